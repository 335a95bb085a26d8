// Stand-in for AndEngine's Box2D extension (not AndEngine's code): fixture definitions, and box
// or circle bodies from a shape's centre and scaled size.
package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import org.anddev.andengine.entity.shape.IShape;

public class PhysicsFactory {
	private static final float PIXELES = PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT;

	public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction) {
		final FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = pDensity;
		fixtureDef.restitution = pElasticity;
		fixtureDef.friction = pFriction;
		return fixtureDef;
	}

	public static Body createBoxBody(final PhysicsWorld pPhysicsWorld, final IShape pShape, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final PolygonShape caja = new PolygonShape();
		caja.setAsBox(pShape.getWidthScaled() / 2 / PIXELES, pShape.getHeightScaled() / 2 / PIXELES);
		return createBody(pPhysicsWorld, pShape, pBodyType, pFixtureDef, caja);
	}

	public static Body createCircleBody(final PhysicsWorld pPhysicsWorld, final IShape pShape, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final CircleShape circulo = new CircleShape();
		circulo.setRadius(pShape.getWidthScaled() / 2 / PIXELES);
		return createBody(pPhysicsWorld, pShape, pBodyType, pFixtureDef, circulo);
	}

	private static Body createBody(final PhysicsWorld pPhysicsWorld, final IShape pShape, final BodyType pBodyType, final FixtureDef pFixtureDef, final com.badlogic.gdx.physics.box2d.Shape pForma) {
		final BodyDef bodyDef = new BodyDef();
		bodyDef.type = pBodyType;
		// The centre comes from the shape's own position and unscaled size, ignoring any parent;
		// AndEngine takes the shape's centre in scene coordinates.
		bodyDef.position.set((pShape.getX() + pShape.getWidth() / 2) / PIXELES, (pShape.getY() + pShape.getHeight() / 2) / PIXELES);
		final Body body = pPhysicsWorld.createBody(bodyDef);
		pFixtureDef.shape = pForma;
		body.createFixture(pFixtureDef);
		pForma.dispose();
		return body;
	}
}
