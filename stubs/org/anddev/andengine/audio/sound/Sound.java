// Stand-in for AndEngine (not AndEngine's code): a sound from the assets; playing it makes no
// audio output (a device).
package org.anddev.andengine.audio.sound;

public class Sound {
	private final String mAssetPath;

	Sound(final String pAssetPath) {
		this.mAssetPath = pAssetPath;
	}

	/**
	 * Empty here; AndEngine's play hands the sound's id, volume, loop count and rate to a
	 * SoundPool.
	 */
	public void play() {
	}
}
