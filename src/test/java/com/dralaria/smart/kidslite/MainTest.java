/*
 * Tests the main menu through Robolectric. Each test builds main, clicks its buttons and menu
 * items, and reads what was started from getNextStartedActivity, which returns each started Intent
 * once and null when none is left. Games are then built from those Intents, so they see what main
 * put in them.
 */
package com.dralaria.smart.kidslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	/**
	 * All fourteen menu buttons, both the ones that start a game and the ones locked in this
	 * version.
	 */
	private static final int[] BOTONES = { R.id.buttonletras, R.id.buttonnumeros, R.id.buttonformas,
			R.id.buttoncards, R.id.buttoncolores, R.id.buttonmascotas, R.id.buttonmusicales,
			R.id.buttonmarinos, R.id.buttonpuzz, R.id.buttonpuzzle, R.id.buttonsalvajes,
			R.id.buttonfireworks, R.id.buttontransportes, R.id.buttonmemory };

	@Test
	public void mainShowsItsButtonsHintsAndLiteNotice() {
		main menu = Robolectric.buildActivity(main.class).setup().get();
		for (int boton : BOTONES) {
			assertFalse(((Button) menu.findViewById(boton)).getText().toString().isEmpty());
		}
		// Three toasts are shown at start, and the lite notice is the last of them.
		assertEquals(3, ShadowToast.shownToastCount());
		assertEquals("Sorry, some Buttons only works in the full version.", ShadowToast.getTextOfLatestToast());

		menu.findViewById(R.id.buttonmarinos).performClick();
		Intent mercado = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, mercado.getAction());
		// buttonmarinos starts no game; it opens the full version's store page instead.
		assertEquals("market://details?id=com.dralaria.smart.kids", mercado.getDataString());
		for (int boton : new int[] { R.id.buttonnumeros, R.id.buttonformas, R.id.buttonsalvajes, R.id.buttontransportes }) {
			menu.findViewById(boton).performClick();
			// These four buttons start nothing at all.
			assertEquals(null, shadowOf(menu).getNextStartedActivity());
		}
	}

	@Test
	public void languageGoesToLaterGameStartsAndPicksTheCards() {
		main menu = Robolectric.buildActivity(main.class).setup().get();
		// SubMnuOpc1 selects Castellano and SubMnuOpc2 English, as the LENGUA extras asserted
		// below show.
		shadowOf(menu).clickMenuItem(R.id.SubMnuOpc1);
		menu.findViewById(R.id.buttonletras).performClick();
		Intent letras = shadowOf(menu).getNextStartedActivity();
		assertEquals(letras.class.getName(), letras.getComponent().getClassName());
		assertEquals("CASTELLANO", letras.getStringExtra("LENGUA"));
		menu.findViewById(R.id.buttoncards).performClick();
		// The cards language is chosen by the class that is started, not by an extra.
		assertEquals(cardsesp.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

		// Changing the language again affects only the starts that follow.
		shadowOf(menu).clickMenuItem(R.id.SubMnuOpc2);
		menu.findViewById(R.id.buttonletras).performClick();
		assertEquals("ENGLISH", shadowOf(menu).getNextStartedActivity().getStringExtra("LENGUA"));
		menu.findViewById(R.id.buttoncards).performClick();
		assertEquals(cards.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void infoDialogClosesOnTapAndExitDialogFinishesMain() {
		main menu = Robolectric.buildActivity(main.class).setup().get();
		// MnuOpc2 shows the info dialog, and a tap on its image only dismisses it.
		shadowOf(menu).clickMenuItem(R.id.MnuOpc2);
		Dialog info = ShadowDialog.getLatestDialog();
		assertTrue(info.isShowing());
		assertEquals(R.drawable.fondoinfo, shadowOf(((ImageView) info.findViewById(R.id.imagendialogo)).getDrawable()).getCreatedFromResId());
		info.findViewById(R.id.imagendialogo).performClick();
		assertFalse(info.isShowing());
		assertFalse(menu.isFinishing());

		// MnuOpc1 shows the exit dialog, and a tap on its image both dismisses it and finishes
		// main.
		shadowOf(menu).clickMenuItem(R.id.MnuOpc1);
		Dialog salida = ShadowDialog.getLatestDialog();
		assertTrue(salida.isShowing());
		salida.findViewById(R.id.imagendialogo).performClick();
		assertFalse(salida.isShowing());
		assertTrue(menu.isFinishing());
	}

	@Test
	public void backFinishesMainAndOpensTheExitScreen() {
		main menu = Robolectric.buildActivity(main.class).setup().get();
		// Back finishes main and starts the exit screen in the same step.
		menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(menu.isFinishing());
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(exit.class.getName(), intent.getComponent().getClassName());

		exit salida = Robolectric.buildActivity(exit.class, intent).setup().get();
		salida.findViewById(R.id.imagendialogo).performClick();
		assertTrue(salida.isFinishing());
	}

	@Test
	public void cardsShowTheNextNameOnATapAndWrap() {
		cards tarjetas = Juegos.abre(cards.class, R.id.buttoncards, false);
		TextView nombre = (TextView) tarjetas.findViewById(R.id.nombrecarta);
		assertEquals("Cat", nombre.getText().toString());
		tarjetas.findViewById(R.id.imagencarta).performClick();
		assertEquals("Dog", nombre.getText().toString());
		// After Dog, five more taps give index 1 + 5 = 6, and 6 % 6 = 0, which is Cat again.
		for (int i = 0; i < 5; i++) {
			tarjetas.findViewById(R.id.imagencarta).performClick();
		}
		assertEquals("Cat", nombre.getText().toString());

		// With Castellano picked, buttoncards starts cardsesp; a cards variable can hold it
		// because cardsesp extends cards.
		cards espanol = Juegos.abre(cardsesp.class, R.id.buttoncards, true);
		assertEquals("Gato", ((TextView) espanol.findViewById(R.id.nombrecarta)).getText().toString());
	}

	@Test
	public void everyGameOpensFromTheIntentMainSends() {
		Class<?>[] juegos = { letras.class, colores.class, fireworks.class, memory.class, puzz.class,
				puzzles.class, musicales.class, mascotas.class };
		int[] botones = { R.id.buttonletras, R.id.buttoncolores, R.id.buttonfireworks, R.id.buttonmemory,
				R.id.buttonpuzz, R.id.buttonpuzzle, R.id.buttonmusicales, R.id.buttonmascotas };
		// Every media source the games open is given a 300 ms duration, so their players have
		// media info to work with.
		ShadowMediaPlayer.setMediaInfoProvider(fuente -> new ShadowMediaPlayer.MediaInfo(300, 0));
		for (int i = 0; i < juegos.length; i++) {
			@SuppressWarnings("unchecked")
			Activity juego = Juegos.abre((Class<Activity>) juegos[i], botones[i], i % 2 == 1);
			Juegos.idle(1);
			// After 1 s of engine time the game has not finished itself.
			assertFalse(juegos[i].getSimpleName(), juego.isFinishing());
		}
	}
}
