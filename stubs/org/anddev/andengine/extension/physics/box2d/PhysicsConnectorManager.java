// Stand-in for AndEngine's Box2D extension (not AndEngine's code): finds a connector or a body by
// its shape.
package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;

import java.util.ArrayList;

import org.anddev.andengine.entity.shape.IShape;

public class PhysicsConnectorManager extends ArrayList<PhysicsConnector> {
	public PhysicsConnector findPhysicsConnectorByShape(final IShape pShape) {
		for (final PhysicsConnector conector : this) {
			if (conector.getShape() == pShape) {
				return conector;
			}
		}
		return null;
	}

	public Body findBodyByShape(final IShape pShape) {
		final PhysicsConnector conector = this.findPhysicsConnectorByShape(pShape);
		return conector == null ? null : conector.getBody();
	}
}
