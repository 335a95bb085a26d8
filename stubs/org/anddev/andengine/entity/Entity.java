// Stand-in for AndEngine (not AndEngine's code): position, scale, rotation, z-index, user data,
// children and modifiers. Nothing is drawn.
package org.anddev.andengine.entity;

import java.util.ArrayList;

import org.anddev.andengine.entity.modifier.IEntityModifier;

public class Entity implements IEntity {
	protected float mX;
	protected float mY;
	protected float mScaleX = 1;
	protected float mScaleY = 1;
	protected float mRotation;
	private int mZIndex;
	private Object mUserData;
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

	public Entity() {
	}

	public Entity(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public int getZIndex() {
		return this.mZIndex;
	}

	public void setZIndex(final int pZIndex) {
		this.mZIndex = pZIndex;
	}

	public Object getUserData() {
		return this.mUserData;
	}

	public void setUserData(final Object pUserData) {
		this.mUserData = pUserData;
	}

	public void setScale(final float pScale) {
		this.setScale(pScale, pScale);
	}

	public void setScale(final float pScaleX, final float pScaleY) {
		this.mScaleX = pScaleX;
		this.mScaleY = pScaleY;
	}

	public void setRotation(final float pRotation) {
		this.mRotation = pRotation;
	}

	/** An entity that already has a parent leaves it and goes to the end of this one's children. */
	public void attachChild(final IEntity pEntity) {
		final Entity hijo = (Entity) pEntity;
		if (hijo.mParent != null) {
			hijo.mParent.detachChild(hijo);
		}
		this.mChildren.add(hijo);
		hijo.mParent = this;
	}

	public boolean detachChild(final IEntity pEntity) {
		final boolean quitado = this.mChildren.remove(pEntity);
		if (quitado) {
			((Entity) pEntity).mParent = null;
		}
		return quitado;
	}

	/**
	 * An entity without children throws IndexOutOfBoundsException here, while AndEngine returns
	 * null for an entity that has never had a child.
	 */
	public IEntity getFirstChild() {
		return this.mChildren.get(0);
	}

	public IEntity getLastChild() {
		return this.mChildren.get(this.mChildren.size() - 1);
	}

	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		this.mEntityModifiers.add(pEntityModifier);
	}

	/** Runs the modifiers, then the children; callbacks may change both lists while they run. */
	public void onUpdate(final float pSecondsElapsed) {
		for (final IEntityModifier modificador : new ArrayList<IEntityModifier>(this.mEntityModifiers)) {
			modificador.onUpdate(pSecondsElapsed, this);
			if (modificador.isFinished()) {
				this.mEntityModifiers.remove(modificador);
			}
		}
		for (final Entity hijo : new ArrayList<Entity>(this.mChildren)) {
			hijo.onUpdate(pSecondsElapsed);
		}
	}
}
