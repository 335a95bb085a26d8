/*
 * Plays the fireworks tap game on an 800×480 camera. empiezaAnillo opens it from main, taps the
 * centre to start a ring and keeps the physics world. The world's connector count is then the
 * number of faces still flying, and marcador holds the score.
 */
package com.dralaria.smart.kidslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.MotionEvent;

import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FireworksTest {
	/**
	 * The camera size; Juegos.toca scales camera points by the real view size divided by these
	 * values.
	 */
	private static final float ANCHO = 800;
	private static final float ALTO = 480;
	private fireworks juego;
	private PhysicsWorld mundo;

	@Test
	public void aHitScoresTenAndAMissCostsTwo() {
		empiezaAnillo(false);
		// The start tap plus 0.1 s of updates put nine faces in the world.
		assertEquals(9, mundo.getPhysicsConnectorManager().size());
		aciertaUnaCara();
		assertEquals(8, mundo.getPhysicsConnectorManager().size());
		assertEquals(10, Juegos.campo(juego, "marcador"));
		falla();
		// A miss removes no face and costs 2, so 10 becomes 8.
		assertEquals(8, mundo.getPhysicsConnectorManager().size());
		assertEquals(8, Juegos.campo(juego, "marcador"));
	}

	@Test
	public void clearingTheRingGivesABonusAndANewRingAndTheSecondClearEndsInTheChosenLanguage() {
		empiezaAnillo(true);
		falla();
		// A miss at 0 leaves 0, so the score is held at zero rather than going negative.
		assertEquals(0, Juegos.campo(juego, "marcador"));

		for (int i = 0; i < 9; i++) {
			aciertaUnaCara();
		}
		assertEquals(9, mundo.getPhysicsConnectorManager().size());
		// Nine hits give 90 and the remaining 25 is the clearing bonus. The count back at 9 is the
		// new ring.
		assertEquals(115, Juegos.campo(juego, "marcador"));
		assertNull(ShadowDialog.getLatestDialog());

		for (int i = 0; i < 9; i++) {
			aciertaUnaCara();
		}
		Dialog fin = ShadowDialog.getLatestDialog();
		// 205 is 115 plus 90 for the second nine hits, with no second bonus in the end dialog's
		// total.
		assertEquals("Consigue la version completa. Has conseguido 205 puntos!", shadowOf(fin).getTitle().toString());
		fin.findViewById(R.id.imagendialogo).performClick();
		assertTrue(juego.isFinishing());
	}

	private void empiezaAnillo(boolean castellano) {
		juego = Juegos.abre(fireworks.class, R.id.buttonfireworks, castellano);
		// The centre tap starts the first ring, and the idle lets the engine create its faces.
		Juegos.toca(juego, ANCHO, ALTO, MotionEvent.ACTION_DOWN, 400, 240);
		Juegos.idle(0.1);
		mundo = (PhysicsWorld) Juegos.campo(juego, "mPhysicsWorld");
	}

	/** Touches a face where it is now. */
	private void aciertaUnaCara() {
		// Takes whichever face is first in the connector list and touches its centre.
		IShape cara = mundo.getPhysicsConnectorManager().get(0).getShape();
		Juegos.toca(juego, ANCHO, ALTO, MotionEvent.ACTION_DOWN, cara.getX() + cara.getWidth() / 2, cara.getY() + cara.getHeight() / 2);
		// The short idle lets the engine handle the touch before the next face is looked up or the
		// count is read.
		Juegos.idle(0.02);
	}

	private void falla() {
		// The point is free at this moment; no time runs between finding it and touching it.
		float[] vacio = Juegos.puntoLibre(mundo, ANCHO, ALTO);
		Juegos.toca(juego, ANCHO, ALTO, MotionEvent.ACTION_DOWN, vacio[0], vacio[1]);
	}
}
