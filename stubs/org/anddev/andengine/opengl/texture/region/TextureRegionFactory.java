// Stand-in for AndEngine (not AndEngine's code): regions the size of an asset picture.
package org.anddev.andengine.opengl.texture.region;

import android.content.Context;

import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.source.AssetTextureSource;

public class TextureRegionFactory {
	public static TextureRegion createFromAsset(final Texture pTexture, final Context pContext, final String pAssetPath, final int pTexturePositionX, final int pTexturePositionY) {
		// The picture is not added to the texture here, as AndEngine does; only its size is read.
		final AssetTextureSource fuente = new AssetTextureSource(pContext, pAssetPath);
		return new TextureRegion(pTexture, pTexturePositionX, pTexturePositionY, fuente.getWidth(), fuente.getHeight());
	}

	public static TiledTextureRegion createTiledFromAsset(final Texture pTexture, final Context pContext, final String pAssetPath, final int pTexturePositionX, final int pTexturePositionY, final int pTileColumns, final int pTileRows) {
		final AssetTextureSource fuente = new AssetTextureSource(pContext, pAssetPath);
		return new TiledTextureRegion(pTexture, pTexturePositionX, pTexturePositionY, fuente.getWidth(), fuente.getHeight(), pTileColumns, pTileRows);
	}
}
