/*
 * Plays the memory game on an 800×480 camera. Baraja_Faces gives the face on each of the 18 cards,
 * nine pairs in all, and CoordenadaX and CoordenadaY give each card's corner. The test reads turno
 * and pausado to follow the turns and the wait after a mismatch.
 */
package com.dralaria.smart.kidslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MemoryTest {
	private memory juego;

	@Test
	public void aMismatchTurnsBackAfterTheWaitAndNinePairsGiveTheScore() {
		juego = Juegos.abre(memory.class, R.id.buttonmemory, false);
		Integer[] caras = (Integer[]) Juegos.campo(juego, "Baraja_Faces");
		// The first card after 0 with a different face, so cards 0 and otra are surely a mismatch.
		int otra = 1;
		while (caras[otra].equals(caras[0])) {
			otra++;
		}
		toca(0);
		toca(otra);
		// One second gives the mismatched pair time to turn back before the next touch.
		Juegos.idle(1.0);
		toca(2);
		assertEquals(2, Juegos.campo(juego, "turno"));
		Juegos.idle(0.3);
		// 0.3 s after that touch, the game is no longer paused.
		assertEquals(false, Juegos.campo(juego, "pausado"));

		for (int cara = 0; cara < 9; cara++) {
			assertNull(ShadowDialog.getLatestDialog());
			int primera = -1;
			for (int carta = 0; carta < 18; carta++) {
				// The Integer face is unboxed here, so this compares face numbers, not objects.
				if (caras[carta] == cara) {
					toca(carta);
					primera = primera < 0 ? carta : primera;
				}
			}
			// A pair stays up and ignores touches.
			int turno = (Integer) Juegos.campo(juego, "turno");
			// Touching a card of a found pair leaves turno unchanged.
			toca(primera);
			assertEquals(turno, Juegos.campo(juego, "turno"));
		}
		// One mismatch before nine clean pairs ends at 800 points.
		assertEquals(" Ok, Well done. Your score is 800 points!.", shadowOf(ShadowDialog.getLatestDialog()).getTitle().toString());
		ShadowDialog.getLatestDialog().findViewById(R.id.imagendialogo).performClick();
		assertEquals(true, juego.isFinishing());
	}

	private void toca(int carta) {
		Integer[] x = (Integer[]) Juegos.campo(juego, "CoordenadaX");
		Integer[] y = (Integer[]) Juegos.campo(juego, "CoordenadaY");
		// The corner plus 64 is the centre of the card's 128 px square.
		Juegos.toca(juego, 800, 480, MotionEvent.ACTION_DOWN, x[carta] + 64, y[carta] + 64);
		Juegos.toca(juego, 800, 480, MotionEvent.ACTION_UP, x[carta] + 64, y[carta] + 64);
		Juegos.idle(0.05);
	}
}
