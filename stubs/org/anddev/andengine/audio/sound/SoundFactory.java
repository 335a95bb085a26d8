// Stand-in for AndEngine (not AndEngine's code): makes a sound from an asset, which must exist.
package org.anddev.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public class SoundFactory {
	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
		// Only opens and closes the asset; AndEngine's factory loads it into the manager's
		// SoundPool and wraps the returned sound id.
		pContext.getAssets().open(pAssetPath).close();
		final Sound sonido = new Sound(pAssetPath);
		pSoundManager.add(sonido);
		return sonido;
	}
}
