/*
 * Test helpers that drive a game the way a player does. abre goes through the main menu, so the
 * game gets the same Intent, language extra included, that main sends. toca and arrastra turn
 * camera coordinates into view pixels. idle advances the main Looper that runs the engine's
 * updates. campo reads private game state by reflection for the assertions.
 */
package com.dralaria.smart.kidslite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.time.Duration;

import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.robolectric.Robolectric;

/** Test helpers: a game started from main as the player starts it, touches and time. */
final class Juegos {
	private Juegos() {
	}

	/** Starts main, picks Castellano when asked, presses the button and opens what it starts. */
	static <T extends Activity> T abre(Class<T> juego, int boton, boolean castellano) {
		main menu = Robolectric.buildActivity(main.class).setup().get();
		if (castellano) {
			// The menu item is clicked before the button because main puts the chosen language
			// into the Intent it starts.
			shadowOf(menu).clickMenuItem(R.id.SubMnuOpc1);
		}
		menu.findViewById(boton).performClick();
		Intent intent = shadowOf(menu).getNextStartedActivity();
		// Checks that the button leads to the expected class before building that class from the
		// very same Intent.
		assertEquals(juego.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(juego, intent).setup().get();
	}

	/** A MotionEvent on the game's content view at camera point (x, y). */
	static void toca(Activity juego, float anchoCamara, float altoCamara, int accion, float x, float y) {
		// The first child of the content frame is the view the game set. Its measured size, not
		// the camera's, is what the event coordinates must be in.
		View vista = ((ViewGroup) juego.findViewById(android.R.id.content)).getChildAt(0);
		long ahora = SystemClock.uptimeMillis();
		MotionEvent evento = MotionEvent.obtain(ahora, ahora, accion,
				x * vista.getWidth() / anchoCamara, y * vista.getHeight() / altoCamara, 0);
		vista.dispatchTouchEvent(evento);
		// The event is returned to the pool once dispatched and never used again.
		evento.recycle();
	}

	/** Touch down at one camera point and move to another in small steps while time runs. */
	static void arrastra(Activity juego, float anchoCamara, float altoCamara, float x0, float y0, float x1, float y1) {
		toca(juego, anchoCamara, altoCamara, MotionEvent.ACTION_DOWN, x0, y0);
		// Forty moves of 0.02 s each take 0.8 s, then 0.5 s more lets things settle. No ACTION_UP
		// is sent, so the finger stays down until the caller lifts it.
		for (int paso = 1; paso <= 40; paso++) {
			toca(juego, anchoCamara, altoCamara, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * paso / 40, y0 + (y1 - y0) * paso / 40);
			idle(0.02);
		}
		idle(0.5);
	}

	/** A camera point that no shape of the physics world covers. */
	static float[] puntoLibre(PhysicsWorld mundo, float anchoCamara, float altoCamara) {
		// Scans rows 40 px apart from y = 20 down, each row from the right edge leftwards. On an
		// 800×480 camera the first point tried is (780, 20).
		for (float y = 20; y < altoCamara; y += 40) {
			for (float x = anchoCamara - 20; x > 0; x -= 40) {
				boolean libre = true;
				for (PhysicsConnector conector : mundo.getPhysicsConnectorManager()) {
					// A point is free only if no shape contains it, so with an empty world the
					// first point tried is returned.
					libre &= !conector.getShape().contains(x, y);
				}
				if (libre) {
					return new float[] { x, y };
				}
			}
		}
		// Reached only when every point of the 40 px grid is covered.
		throw new AssertionError("no free point");
	}

	/** Lets the main Looper, and so the engine's update loop, run for the given seconds. */
	static void idle(double segundos) {
		// The cast drops fractions of a millisecond, so 0.0205 s idles 20 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (segundos * 1000)));
	}

	/** A private field of a game: the state behind what its screen shows. */
	static Object campo(Object objeto, String nombre) {
		try {
			// getDeclaredField looks only at the object's own class, so a field declared in a
			// superclass, such as carta for a cardsesp, is not found.
			Field campo = objeto.getClass().getDeclaredField(nombre);
			campo.setAccessible(true);
			return campo.get(objeto);
		} catch (ReflectiveOperationException e) {
			// A wrong field name fails the test instead of returning null.
			throw new AssertionError(e);
		}
	}
}
