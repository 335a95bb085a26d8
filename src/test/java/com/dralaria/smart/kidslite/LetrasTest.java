/*
 * Plays the letras drag game with touches on an 800×480 camera. A touch on free ground spawns the
 * next cube, and the nth cube carries letter n − 1 as z-index n. Baraja_Array gives the order of
 * target letters. mAlfaCount counts cubes accepted at the target, and an accepted cube leaves the
 * physics world.
 */
package com.dralaria.smart.kidslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.MotionEvent;

import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LetrasTest {
	private static final float ANCHO = 800;
	private static final float ALTO = 480;
	/** Where letras measures a drop from: the target's corner (336, 35) plus half a cube. */
	private static final float DROP_X = 368;
	private static final float DROP_Y = 67;

	@Test
	public void theTargetCubeDroppedOnTheTargetBringsTheNextTargetAndAWrongOneDoesNot() {
		letras juego = Juegos.abre(letras.class, R.id.buttonletras, false);
		int[] baraja = (int[]) Juegos.campo(juego, "Baraja_Array");
		PhysicsWorld mundo = (PhysicsWorld) Juegos.campo(juego, "mPhysicsWorld");
		// Spawns cubes up to the first target letter, with at least three. After the right cube is
		// gone, two remain and only one can be the new target, so a wrong cube is left. For
		// example, baraja[0] = 4 gives 5 cubes and baraja[0] = 0 gives 3.
		int cubos = Math.max(baraja[0] + 1, 3);
		for (int i = 0; i < cubos; i++) {
			nuevoCubo(juego, mundo);
		}
		// Lets the spawned cubes fall and settle before any are picked up.
		Juegos.idle(1.5);
		assertEquals(cubos, mundo.getPhysicsConnectorManager().size());

		IShape objetivo = cubo(mundo, baraja[0]);
		// A drop at (700, 300), far from the target, is not counted.
		suelta(juego, objetivo, 700, 300);
		assertEquals(0, Juegos.campo(juego, "mAlfaCount"));
		suelta(juego, objetivo, DROP_X, DROP_Y);
		assertEquals(1, Juegos.campo(juego, "mAlfaCount"));
		// The accepted cube no longer has a connector in the world.
		assertNull(mundo.getPhysicsConnectorManager().findPhysicsConnectorByShape(objetivo));

		IShape otro = null;
		for (PhysicsConnector conector : mundo.getPhysicsConnectorManager()) {
			// Skips the cube for baraja[1], the new target, so the drop below is a wrong one; the
			// last other cube in the list is the one kept.
			if (conector.getShape().getZIndex() - 1 != baraja[1]) {
				otro = conector.getShape();
			}
		}
		suelta(juego, otro, DROP_X, DROP_Y);
		assertEquals(1, Juegos.campo(juego, "mAlfaCount"));
		// A wrong cube is neither counted nor removed.
		assertNotNull(mundo.getPhysicsConnectorManager().findPhysicsConnectorByShape(otro));
	}

	@Test
	public void allTwentySixLettersGiveTheEndDialogInSpanish() {
		letras juego = Juegos.abre(letras.class, R.id.buttonletras, true);
		// The starting hint is shown in Spanish when Castellano was picked in main.
		assertEquals("Arrastra la letra inicial del Dibujo hasta hacerlo coincidir", ShadowToast.getTextOfLatestToast());
		int[] baraja = (int[]) Juegos.campo(juego, "Baraja_Array");
		PhysicsWorld mundo = (PhysicsWorld) Juegos.campo(juego, "mPhysicsWorld");
		int cubos = 0;
		// cubos only grows, so cubes are added only up to the highest letter reached so far. If
		// baraja starts 3, 0, the first pass spawns four cubes and the second spawns none.
		for (int letra : baraja) {
			for (; cubos <= letra; cubos++) {
				nuevoCubo(juego, mundo);
			}
			Juegos.idle(1.2);
			// No dialog may appear before the last letter is dropped.
			assertNull(ShadowDialog.getLatestDialog());
			IShape objetivo = cubo(mundo, letra);
			suelta(juego, objetivo, DROP_X, DROP_Y);
		}
		// After all 26 letters are dropped, the end dialog is the latest one.
		Dialog fin = ShadowDialog.getLatestDialog();
		assertEquals("¡Eres el mejor!. ¡Has conseguido resolver todo el Alfabeto!", shadowOf(fin).getTitle().toString());
		fin.findViewById(R.id.imagendialogo).performClick();
		assertTrue(juego.isFinishing());
	}

	/** A touch on empty ground spawns the next cube. */
	private static void nuevoCubo(letras juego, PhysicsWorld mundo) {
		// A free point keeps the touch on ground rather than on a cube, which would start a drag.
		float[] libre = Juegos.puntoLibre(mundo, ANCHO, ALTO);
		Juegos.toca(juego, ANCHO, ALTO, MotionEvent.ACTION_DOWN, libre[0], libre[1]);
		Juegos.toca(juego, ANCHO, ALTO, MotionEvent.ACTION_UP, libre[0], libre[1]);
		// The idle gives the new cube time to be created before the next free point is searched.
		Juegos.idle(0.4);
	}

	/**
	 * Drags the cube toward (x, y) and lifts the finger on the cube once it swings within 100 px
	 * of there: the mouse joint's force is capped, so the cube sways about the finger.
	 */
	private static void suelta(letras juego, IShape cubo, float x, float y) {
		// A cube is 64 px wide, so its corner plus 32 is its centre, where the drag grabs it.
		Juegos.arrastra(juego, ANCHO, ALTO, cubo.getX() + 32, cubo.getY() + 32, x, y);
		// Waits up to 300 × 0.01 s = 3 s for the sway to bring the cube near the point.
		for (int i = 0; i < 300 && lejos(cubo, x, y); i++) {
			Juegos.idle(0.01);
		}
		assertFalse("the cube stays at " + cubo.getX() + ", " + cubo.getY(), lejos(cubo, x, y));
		// The finger lifts exactly at the cube's centre at that moment, so the release point
		// matches where the cube is.
		Juegos.toca(juego, ANCHO, ALTO, MotionEvent.ACTION_UP, cubo.getX() + 32, cubo.getY() + 32);
	}

	private static boolean lejos(IShape cubo, float x, float y) {
		// The 100 px radius is measured from the cube's centre to the point.
		return Math.hypot(cubo.getX() + 32 - x, cubo.getY() + 32 - y) > 100;
	}

	private static IShape cubo(PhysicsWorld mundo, int letra) {
		for (PhysicsConnector conector : mundo.getPhysicsConnectorManager()) {
			// Letter k is the cube with z-index k + 1.
			if (conector.getShape().getZIndex() == letra + 1) {
				return conector.getShape();
			}
		}
		throw new AssertionError("no cube for letter " + letra);
	}
}
