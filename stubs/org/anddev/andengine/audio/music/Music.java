// Stand-in for AndEngine (not AndEngine's code): music from the assets that keeps whether it is
// playing; there is no audio output (a device).
package org.anddev.andengine.audio.music;

public class Music {
	private final String mAssetPath;
	private boolean mPlaying;

	Music(final String pAssetPath) {
		this.mAssetPath = pAssetPath;
	}

	public void play() {
		this.mPlaying = true;
	}

	public void pause() {
		this.mPlaying = false;
	}

	/**
	 * play and pause only flip this flag. AndEngine's Music starts and pauses a MediaPlayer, and
	 * its isPlaying turns false when the track ends, while here it stays true until pause.
	 */
	public boolean isPlaying() {
		return this.mPlaying;
	}
}
