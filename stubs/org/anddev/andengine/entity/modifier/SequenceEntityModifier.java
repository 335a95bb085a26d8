// Stand-in for AndEngine (not AndEngine's code): runs modifiers one after another, then tells
// its listener.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class SequenceEntityModifier implements IEntityModifier {
	private final IEntityModifierListener mEntityModifierListener;
	private final IEntityModifier[] mEntityModifiers;
	private int mActual;

	public SequenceEntityModifier(final IEntityModifier... pEntityModifiers) {
		this(null, pEntityModifiers);
	}

	/**
	 * An empty list counts as finished at once here, with no listener call; AndEngine rejects it
	 * with IllegalArgumentException.
	 */
	public SequenceEntityModifier(final IEntityModifierListener pEntityModifierListener, final IEntityModifier... pEntityModifiers) {
		this.mEntityModifierListener = pEntityModifierListener;
		this.mEntityModifiers = pEntityModifiers;
	}

	public float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		float usados = 0;
		while (!this.isFinished()) {
			final IEntityModifier modificador = this.mEntityModifiers[this.mActual];
			usados += modificador.onUpdate(pSecondsElapsed - usados, pEntity);
			if (!modificador.isFinished()) {
				return usados;
			}
			this.mActual++;
			if (this.isFinished() && this.mEntityModifierListener != null) {
				this.mEntityModifierListener.onModifierFinished(this, pEntity);
			}
		}
		return usados;
	}

	public boolean isFinished() {
		return this.mActual >= this.mEntityModifiers.length;
	}
}
