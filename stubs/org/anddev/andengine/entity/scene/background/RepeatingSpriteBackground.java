// Stand-in for AndEngine (not AndEngine's code): holds the size and the picture of a background;
// nothing is drawn.
package org.anddev.andengine.entity.scene.background;

import org.anddev.andengine.opengl.texture.TextureManager;
import org.anddev.andengine.opengl.texture.source.AssetTextureSource;

public class RepeatingSpriteBackground {
	private final float mWidth;
	private final float mHeight;
	private final AssetTextureSource mTextureSource;

	/**
	 * The manager is ignored; AndEngine's loads the texture through it.
	 */
	public RepeatingSpriteBackground(final float pWidth, final float pHeight, final TextureManager pTextureManager, final AssetTextureSource pTextureSource) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mTextureSource = pTextureSource;
	}
}
