// Stand-in for AndEngine (not AndEngine's code): a region cut into columns and rows of tiles; its
// size is one tile's.
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.Texture;

public class TiledTextureRegion extends TextureRegion {
	private final int mTileColumns;
	private final int mTileRows;

	public TiledTextureRegion(final Texture pTexture, final int pX, final int pY, final int pWidth, final int pHeight, final int pTileColumns, final int pTileRows) {
		// AndEngine keeps the whole size, giving a tile's by getTileWidth.
		super(pTexture, pX, pY, pWidth / pTileColumns, pHeight / pTileRows);
		this.mTileColumns = pTileColumns;
		this.mTileRows = pTileRows;
	}
}
