// Stand-in for AndEngine (not AndEngine's code): called on every update with the seconds elapsed.
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
