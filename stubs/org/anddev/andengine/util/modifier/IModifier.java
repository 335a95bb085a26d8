// Stand-in for AndEngine (not AndEngine's code): a modifier that changes an item over time.
package org.anddev.andengine.util.modifier;

public interface IModifier<T> {
	/** Runs the modifier for up to the given seconds and returns the seconds it used. */
	float onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();
}
