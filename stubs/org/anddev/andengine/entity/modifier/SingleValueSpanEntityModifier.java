// Stand-in for AndEngine (not AndEngine's code): moves one value linearly from one end to the
// other over a duration.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public abstract class SingleValueSpanEntityModifier implements IEntityModifier {
	private final float mDuration;
	private final float mFromValue;
	private final float mToValue;
	private float mSecondsElapsed;
	private boolean mFinished;

	public SingleValueSpanEntityModifier(final float pDuration, final float pFromValue, final float pToValue) {
		this.mDuration = pDuration;
		this.mFromValue = pFromValue;
		this.mToValue = pToValue;
	}

	public float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		if (this.mFinished) {
			return 0;
		}
		final float usados = Math.min(pSecondsElapsed, this.mDuration - this.mSecondsElapsed);
		this.mSecondsElapsed += usados;
		this.mFinished = this.mSecondsElapsed >= this.mDuration;
		final float avance = this.mFinished ? 1 : this.mSecondsElapsed / this.mDuration;
		this.onSetValue(pEntity, this.mFromValue + (this.mToValue - this.mFromValue) * avance);
		return usados;
	}

	public boolean isFinished() {
		return this.mFinished;
	}

	protected abstract void onSetValue(IEntity pEntity, float pValue);
}
