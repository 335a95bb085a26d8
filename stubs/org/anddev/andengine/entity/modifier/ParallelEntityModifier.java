// Stand-in for AndEngine (not AndEngine's code): runs modifiers side by side.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class ParallelEntityModifier implements IEntityModifier {
	private final IEntityModifier[] mEntityModifiers;

	public ParallelEntityModifier(final IEntityModifier... pEntityModifiers) {
		this.mEntityModifiers = pEntityModifiers;
	}

	public float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		float usados = 0;
		for (final IEntityModifier modificador : this.mEntityModifiers) {
			usados = Math.max(usados, modificador.onUpdate(pSecondsElapsed, pEntity));
		}
		return usados;
	}

	public boolean isFinished() {
		for (final IEntityModifier modificador : this.mEntityModifiers) {
			if (!modificador.isFinished()) {
				return false;
			}
		}
		return true;
	}
}
