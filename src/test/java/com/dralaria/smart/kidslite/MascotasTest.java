/*
 * Plays the mascotas pet gallery. The Gallery selection picks a pet, and a click on the image
 * switcher plays its sound in the private MediaPlayer mp0. Each new sound releases the previous
 * player, a pet without a sound leaves mp0 untouched, and finishing the activity releases the
 * current player.
 */
package com.dralaria.smart.kidslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.widget.Gallery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MascotasTest {

	@Test
	public void theChosenPetPlaysItsSoundTheHamsterNoneAndLeavingReleasesIt() {
		// 5000 ms is long enough that the sound is still playing at any click made within the
		// test.
		ShadowMediaPlayer.setMediaInfoProvider(fuente -> new ShadowMediaPlayer.MediaInfo(5000, 0));
		mascotas juego = Juegos.abre(mascotas.class, R.id.buttonmascotas, false);
		Gallery galeria = (Gallery) juego.findViewById(R.id.gallery);

		// Position 2 is the parrot, whose player takes its source from R.raw.loro.
		galeria.setSelection(2);
		// The idle lets the selection reach the game before the click.
		Juegos.idle(0.1);
		juego.findViewById(R.id.imgswitcher).performClick();
		MediaPlayer loro = (MediaPlayer) Juegos.campo(juego, "mp0");
		assertEquals(R.raw.loro, shadowOf(loro).getSourceResId());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(loro).getState());

		galeria.setSelection(1);
		Juegos.idle(0.1);
		juego.findViewById(R.id.imgswitcher).performClick();
		// Position 1, the hamster, makes no new player, so mp0 is the same object as before.
		assertSame(loro, Juegos.campo(juego, "mp0"));

		juego.finish();
		// END is the state ShadowMediaPlayer reports after release.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(loro).getState());
	}

	@Test
	public void aTapWhileItPlaysStartsItAgainAndEachTapReleasesTheOldPlayer() {
		ShadowMediaPlayer.setMediaInfoProvider(fuente -> new ShadowMediaPlayer.MediaInfo(5000, 0));
		mascotas juego = Juegos.abre(mascotas.class, R.id.buttonmascotas, false);
		((Gallery) juego.findViewById(R.id.gallery)).setSelection(2);
		Juegos.idle(0.1);
		juego.findViewById(R.id.imgswitcher).performClick();
		MediaPlayer primero = (MediaPlayer) Juegos.campo(juego, "mp0");

		juego.findViewById(R.id.imgswitcher).performClick();
		MediaPlayer segundo = (MediaPlayer) Juegos.campo(juego, "mp0");
		assertNotSame(primero, segundo);
		// A click while the sound plays releases the old player and starts a new one.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(primero).getState());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(segundo).getState());

		// Six seconds outlast the 5000 ms sound, and a click after it ended still releases the
		// player.
		Juegos.idle(6);
		juego.findViewById(R.id.imgswitcher).performClick();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(segundo).getState());
	}
}
