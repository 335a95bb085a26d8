// Stand-in for AndEngine (not AndEngine's code): counts frames and seconds; logs nothing.
package org.anddev.andengine.entity.util;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public class FPSLogger implements IUpdateHandler {
	private int mFrames;
	private float mSeconds;

	public void onUpdate(final float pSecondsElapsed) {
		this.mFrames++;
		this.mSeconds += pSecondsElapsed;
	}

	public void reset() {
		this.mFrames = 0;
		this.mSeconds = 0;
	}
}
