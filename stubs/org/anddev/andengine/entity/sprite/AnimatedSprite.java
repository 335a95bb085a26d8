// Stand-in for AndEngine (not AndEngine's code): a sprite of one tile; animate shows the first
// frame it is given.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AnimatedSprite extends Sprite {
	private int mCurrentTileIndex;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
	}

	/**
	 * Only shows tile 0; AndEngine steps through every tile, each shown for pFrameDurationEach
	 * milliseconds.
	 */
	public void animate(final long pFrameDurationEach) {
		this.mCurrentTileIndex = 0;
	}

	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop) {
		this.mCurrentTileIndex = pFirstTileIndex;
	}
}
