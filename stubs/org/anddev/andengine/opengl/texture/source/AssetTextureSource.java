// Stand-in for AndEngine (not AndEngine's code): reads an asset picture's size; a missing asset
// is logged and its size stays 0.
package org.anddev.andengine.opengl.texture.source;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

/**
 * Unlike AndEngine's class, this stub only reads the size and offers no way to load the bitmap.
 */
public class AssetTextureSource {
	private final String mAssetPath;
	private final int mWidth;
	private final int mHeight;

	public AssetTextureSource(final Context pContext, final String pAssetPath) {
		this.mAssetPath = pAssetPath;
		final BitmapFactory.Options opciones = new BitmapFactory.Options();
		opciones.inJustDecodeBounds = true;
		try {
			final InputStream entrada = pContext.getAssets().open(pAssetPath);
			try {
				BitmapFactory.decodeStream(entrada, null, opciones);
			} finally {
				entrada.close();
			}
		} catch (final IOException e) {
			Log.e("AndEngine", "Cannot read asset " + pAssetPath, e);
		}
		this.mWidth = opciones.outWidth;
		this.mHeight = opciones.outHeight;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}
}
