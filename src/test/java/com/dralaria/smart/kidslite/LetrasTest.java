package com.dralaria.smart.kidslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.MotionEvent;

import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LetrasTest {
	private static final float ANCHO = 800;
	private static final float ALTO = 480;

	@Test
	public void theTargetCubeDroppedOnTheTargetBringsTheNextTargetAndAWrongOneDoesNot() {
		letras juego = Juegos.abre(letras.class, R.id.buttonletras, false);
		int[] baraja = (int[]) Juegos.campo(juego, "Baraja_Array");
		int cubos = Math.max(baraja[0] + 1, 3);
		for (int i = 0; i < cubos; i++) {
			Juegos.toca(juego, ANCHO, ALTO, MotionEvent.ACTION_DOWN, 700, 60);
			Juegos.toca(juego, ANCHO, ALTO, MotionEvent.ACTION_UP, 700, 60);
			Juegos.idle(0.4);
		}
		Juegos.idle(1.5);
		PhysicsWorld mundo = (PhysicsWorld) Juegos.campo(juego, "mPhysicsWorld");
		assertEquals(cubos, mundo.getPhysicsConnectorManager().size());

		IShape objetivo = cubo(mundo, baraja[0]);
		Juegos.arrastra(juego, ANCHO, ALTO, objetivo.getX() + 32, objetivo.getY() + 32, 400, 99);
		assertEquals(1, Juegos.campo(juego, "mAlfaCount"));
		assertNull(mundo.getPhysicsConnectorManager().findPhysicsConnectorByShape(objetivo));

		IShape otro = null;
		for (PhysicsConnector conector : mundo.getPhysicsConnectorManager()) {
			if (conector.getShape().getZIndex() - 1 != baraja[1]) {
				otro = conector.getShape();
			}
		}
		Juegos.arrastra(juego, ANCHO, ALTO, otro.getX() + 32, otro.getY() + 32, 400, 99);
		assertEquals(1, Juegos.campo(juego, "mAlfaCount"));
		assertNotNull(mundo.getPhysicsConnectorManager().findPhysicsConnectorByShape(otro));
	}

	private static IShape cubo(PhysicsWorld mundo, int letra) {
		for (PhysicsConnector conector : mundo.getPhysicsConnectorManager()) {
			if (conector.getShape().getZIndex() == letra + 1) {
				return conector.getShape();
			}
		}
		throw new AssertionError("no cube for letter " + letra);
	}
}
