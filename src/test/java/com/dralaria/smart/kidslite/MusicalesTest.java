package com.dralaria.smart.kidslite;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.anddev.andengine.audio.music.Music;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Plays the musicales screen on a 1280×768 camera with 15 instruments in a 5×3 grid of 256 px
 * cells. Each instrument's Music is the private field mMusic0 to mMusic14. Its isPlaying is the
 * flag that the Music stub sets in play and clears in pause.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicalesTest {
	private musicales juego;

	@Test
	public void touchingAnInstrumentPausesTheOneSoundingAndPlaysIt() {
		juego = Juegos.abre(musicales.class, R.id.buttonmusicales, false);
		toca(0);
		assertTrue(musica(0).isPlaying());
		toca(1);
		assertFalse(musica(0).isPlaying());
		assertTrue(musica(1).isPlaying());
		toca(5);
		// After the touch on instrument 5, none of the 15 instruments reports playing.
		for (int i = 0; i < 15; i++) {
			assertFalse("instrument " + i, musica(i).isPlaying());
		}
	}

	private void toca(int instrumento) {
		// Gives the centre of the instrument's cell; instrument 7 is at (2 × 256 + 128, 1 × 256 +
		// 128) = (640, 384).
		float x = instrumento % 5 * 256 + 128;
		float y = instrumento / 5 * 256 + 128;
		Juegos.toca(juego, 1280, 768, MotionEvent.ACTION_DOWN, x, y);
		Juegos.toca(juego, 1280, 768, MotionEvent.ACTION_UP, x, y);
	}

	private Music musica(int instrumento) {
		return (Music) Juegos.campo(juego, "mMusic" + instrumento);
	}
}
