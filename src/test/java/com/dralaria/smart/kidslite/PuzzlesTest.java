/*
 * Solves the puzz (3×3 on 512×512) and puzzles (4×3 on 1024×512) games by drags. Posicion gives
 * the piece in each slot, and CoordenadaX and CoordenadaY give each slot's corner. Dragging one
 * slot's piece onto another swaps the two, and the end dialog reports the number of drags.
 */
package com.dralaria.smart.kidslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PuzzlesTest {

	@Test
	public void puzzSolvedByDragsShowsTheMovesAndAfterTwoPicturesTheFullVersionEndsIt() {
		puzz juego = Juegos.abre(puzz.class, R.id.buttonpuzz, false);
		int movimientos = resuelve(juego, 512, 512, 3, 3);
		Dialog dialogo = ShadowDialog.getLatestDialog();
		assertEquals(" Ok, Well done. You´ve solve the Puzzle in " + movimientos + " moves.", shadowOf(dialogo).getTitle().toString());
		dialogo.findViewById(R.id.imagendialogo).performClick();

		// The second picture comes after the first dialog has been closed. This version then ends
		// with the full-version dialog.
		resuelve(juego, 512, 512, 3, 3);
		dialogo = ShadowDialog.getLatestDialog();
		assertEquals("Sorry, get the full version to continue", shadowOf(dialogo).getTitle().toString());
		dialogo.findViewById(R.id.imagendialogo).performClick();
		assertTrue(juego.isFinishing());
	}

	@Test
	public void puzzlesSolvedByDragsShowsTheMoves() {
		puzzles juego = Juegos.abre(puzzles.class, R.id.buttonpuzzle, false);
		int movimientos = resuelve(juego, 1024, 512, 4, 3);
		assertEquals(" Ok, Well done. You´ve solve the Puzzle in " + movimientos + " moves.",
				shadowOf(ShadowDialog.getLatestDialog()).getTitle().toString());
	}

	@Test
	public void aTapWithoutMovingAfterADragSwapsNothing() {
		// puzzles takes camera 1024×512 and a 4×3 grid, the same as in
		// puzzlesSolvedByDragsShowsTheMoves.
		tocaSinMover(Juegos.abre(puzz.class, R.id.buttonpuzz, false), 512, 512, 3, 3);
		tocaSinMover(Juegos.abre(puzzles.class, R.id.buttonpuzzle, false), 1024, 512, 4, 3);
	}

	/** Drags the piece of slot 0 onto slot 1, then taps the piece of slot 2 and lifts at once. */
	private static void tocaSinMover(Activity juego, float ancho, float alto, int nx, int ny) {
		// Half a cell, so 512 / 3 / 2 ≈ 85.3 px for puzz and 1024 / 4 / 2 = 128 px for puzzles.
		float medioX = ancho / nx / 2;
		float medioY = alto / ny / 2;
		Juegos.arrastra(juego, ancho, alto, medioX, medioY, 3 * medioX, medioY);
		Juegos.toca(juego, ancho, alto, MotionEvent.ACTION_UP, 3 * medioX, medioY);
		// A copy is needed because campo returns the live array, which the game would change in
		// place.
		Integer[] antes = ((Integer[]) Juegos.campo(juego, "Posicion")).clone();
		// 5 × medioX is the centre of slot 2, and the finger lifts there without moving.
		Juegos.toca(juego, ancho, alto, MotionEvent.ACTION_DOWN, 5 * medioX, medioY);
		Juegos.toca(juego, ancho, alto, MotionEvent.ACTION_UP, 5 * medioX, medioY);
		assertArrayEquals(antes, (Integer[]) Juegos.campo(juego, "Posicion"));
	}

	/** Drags the piece each slot needs onto it, as a player would; returns the drags made. */
	private static int resuelve(Activity juego, float ancho, float alto, int nx, int ny) {
		Integer[] posicion = (Integer[]) Juegos.campo(juego, "Posicion");
		Integer[] x = (Integer[]) Juegos.campo(juego, "CoordenadaX");
		Integer[] y = (Integer[]) Juegos.campo(juego, "CoordenadaY");
		float medioX = ancho / nx / 2;
		float medioY = alto / ny / 2;
		int movimientos = 0;
		for (int hueco = 0; hueco < nx * ny; hueco++) {
			int desde = hueco;
			// Earlier slots already hold their own pieces, so the search starts at hueco itself.
			while (posicion[desde] != hueco) {
				desde++;
			}
			// If the shuffle left every piece in place, one drag of the last piece onto its own
			// slot is still made, so at least one move is counted.
			if (desde != hueco || (hueco == nx * ny - 1 && movimientos == 0)) {
				// The slot corner plus half a cell is the slot's centre.
				Juegos.arrastra(juego, ancho, alto, x[desde] + medioX, y[desde] + medioY, x[hueco] + medioX, y[hueco] + medioY);
				Juegos.toca(juego, ancho, alto, MotionEvent.ACTION_UP, x[hueco] + medioX, y[hueco] + medioY);
				movimientos++;
			}
		}
		return movimientos;
	}
}
