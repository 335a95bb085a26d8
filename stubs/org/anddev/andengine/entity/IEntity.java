// Stand-in for AndEngine (not AndEngine's code): a node of the scene tree.
package org.anddev.andengine.entity;

import org.anddev.andengine.entity.modifier.IEntityModifier;

public interface IEntity {
	float getX();

	float getY();

	void setPosition(float pX, float pY);

	int getZIndex();

	void setZIndex(int pZIndex);

	Object getUserData();

	void setUserData(Object pUserData);

	void setScale(float pScale);

	void setRotation(float pRotation);

	void attachChild(IEntity pEntity);

	boolean detachChild(IEntity pEntity);

	IEntity getFirstChild();

	IEntity getLastChild();

	void registerEntityModifier(IEntityModifier pEntityModifier);

	void onUpdate(float pSecondsElapsed);
}
