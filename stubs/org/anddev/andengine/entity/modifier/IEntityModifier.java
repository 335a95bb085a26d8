// Stand-in for AndEngine (not AndEngine's code): a modifier of an entity.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.IModifier;

public interface IEntityModifier extends IModifier<IEntity> {
	public interface IEntityModifierListener {
		void onModifierFinished(IModifier<IEntity> pEntityModifier, IEntity pEntity);
	}
}
