// Stand-in for AndEngine (not AndEngine's code): what a TimerHandler calls back.
package org.anddev.andengine.engine.handler.timer;

public interface ITimerCallback {
	void onTimePassed(TimerHandler pTimerHandler);
}
