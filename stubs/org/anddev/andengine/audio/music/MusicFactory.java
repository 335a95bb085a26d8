// Stand-in for AndEngine (not AndEngine's code): makes music from an asset, which must exist.
package org.anddev.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public class MusicFactory {
	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
		// Only opens and closes the asset; AndEngine's factory opens it as a file descriptor and
		// prepares a MediaPlayer from it.
		pContext.getAssets().open(pAssetPath).close();
		final Music musica = new Music(pAssetPath);
		pMusicManager.add(musica);
		return musica;
	}
}
