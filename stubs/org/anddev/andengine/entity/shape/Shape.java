// Stand-in for AndEngine (not AndEngine's code): a rectangle of the scene, scaled and rotated
// about its centre. Nothing is drawn.
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * Concrete here, so it can be built directly; in AndEngine Shape is abstract.
 */
public class Shape extends Entity implements IShape {
	private final float mWidth;
	private final float mHeight;

	public Shape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public float getWidthScaled() {
		return this.mWidth * this.mScaleX;
	}

	public float getHeightScaled() {
		return this.mHeight * this.mScaleY;
	}

	/** Undoes the rotation and the scale about the centre. */
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		final double angulo = Math.toRadians(-this.mRotation);
		final float dx = pX - (this.mX + this.mWidth / 2);
		final float dy = pY - (this.mY + this.mHeight / 2);
		final float rx = (float) (dx * Math.cos(angulo) - dy * Math.sin(angulo));
		final float ry = (float) (dx * Math.sin(angulo) + dy * Math.cos(angulo));
		return new float[] { rx / this.mScaleX + this.mWidth / 2, ry / this.mScaleY + this.mHeight / 2 };
	}

	public boolean contains(final float pX, final float pY) {
		final float[] local = this.convertSceneToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[0] <= this.mWidth && local[1] >= 0 && local[1] <= this.mHeight;
	}

	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
