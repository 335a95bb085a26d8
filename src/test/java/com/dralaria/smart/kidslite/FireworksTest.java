package com.dralaria.smart.kidslite;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FireworksTest {
	private static final float ANCHO = 800;
	private static final float ALTO = 480;

	@Test
	public void aHitScoresTenAndAMissCostsTwo() {
		fireworks juego = Juegos.abre(fireworks.class, R.id.buttonfireworks, false);
		Juegos.toca(juego, ANCHO, ALTO, MotionEvent.ACTION_DOWN, 400, 240);
		Juegos.idle(0.1);
		PhysicsWorld mundo = (PhysicsWorld) Juegos.campo(juego, "mPhysicsWorld");
		assertEquals(9, mundo.getPhysicsConnectorManager().size());

		IShape cara = mundo.getPhysicsConnectorManager().get(0).getShape();
		Juegos.toca(juego, ANCHO, ALTO, MotionEvent.ACTION_DOWN, cara.getX() + cara.getWidth() / 2, cara.getY() + cara.getHeight() / 2);
		assertEquals(8, mundo.getPhysicsConnectorManager().size());
		assertEquals(10, Juegos.campo(juego, "marcador"));

		float[] vacio = lejosDeLasCaras(mundo);
		Juegos.toca(juego, ANCHO, ALTO, MotionEvent.ACTION_DOWN, vacio[0], vacio[1]);
		assertEquals(8, mundo.getPhysicsConnectorManager().size());
		assertEquals(8, Juegos.campo(juego, "marcador"));
	}

	private static float[] lejosDeLasCaras(PhysicsWorld mundo) {
		for (float x = 20; x < ANCHO; x += 40) {
			for (float y = 20; y < ALTO; y += 40) {
				boolean libre = true;
				for (PhysicsConnector conector : mundo.getPhysicsConnectorManager()) {
					libre &= !conector.getShape().contains(x, y);
				}
				if (libre) {
					return new float[] { x, y };
				}
			}
		}
		throw new AssertionError("no free point");
	}
}
