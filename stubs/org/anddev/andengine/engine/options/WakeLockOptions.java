// Stand-in for AndEngine (not AndEngine's code): how the screen is kept on.
package org.anddev.andengine.engine.options;

/**
 * Only SCREEN_ON here; AndEngine's enum has further wake-lock levels.
 */
public enum WakeLockOptions {
	SCREEN_ON
}
