/*
 * Drives the colores tilt game through real physics steps. abre adds a shadow accelerometer and
 * opens the game from main. inclina sends one accelerometer reading that acts as gravity. The
 * tests then advance the Looper and read the ball's Box2D body, the latest dialog and the private
 * turno.
 */
package com.dralaria.smart.kidslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class ColoresTest {

	/**
	 * This one Sensor object is both registered by abre and named as the source of the events that
	 * inclina sends.
	 */
	private final Sensor acelerometro = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

	private colores abre() {
		// The sensor is registered before the game activity is built, so it is present from the
		// game's start.
		shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE)).addSensor(acelerometro);
		return Juegos.abre(colores.class, R.id.buttoncolores, false);
	}

	@Test
	public void aGentleTiltRollsTheBallIntoTheHoleAndTheNextColourIsBrown() {
		colores juego = abre();

		inclina(juego, acelerometro, 5);
		// Waits in 0.1 s steps for up to 20 s, four times the 5 s aimed at, and stops at the first
		// dialog that appears.
		for (int i = 0; i < 200 && ShadowDialog.getLatestDialog() == null; i++) {
			Juegos.idle(0.1);
		}
		Dialog dialogo = ShadowDialog.getLatestDialog();
		assertEquals("Well Done!, now try to get the BROWN one into the hole.", shadowOf(dialogo).getTitle().toString());
		// turno counts balls caught, so it is 1 after the first success.
		assertEquals(1, Juegos.campo(juego, "turno"));
	}

	@Test
	public void aBallThatReachesTheHoleTooFastIsNotCaught() {
		colores juego = abre();
		// A 1.2 s flight needs a much stronger tilt, so the ball reaches the hole point moving
		// fast.
		inclina(juego, acelerometro, 1.2f);
		Body bola = (Body) Juegos.campo(juego, "BodyBolaColor");
		double masCerca = Double.MAX_VALUE;
		for (int i = 0; i < 100; i++) {
			Juegos.idle(0.02);
			// Body positions are in metres, and scl(32) turns them into pixels before measuring
			// from the hole point. The minimum over 100 steps of 0.02 s is the closest pass.
			masCerca = Math.min(masCerca, bola.getPosition().cpy().scl(32).dst(200, 240));
		}
		// The ball came within 16 px, so it did cross the hole. The missing dialog and turno 0
		// then show that its speed kept it out.
		assertTrue(masCerca <= 16);
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals(0, Juegos.campo(juego, "turno"));
	}

	/**
	 * Tilts the device so that gravity brings the ball, from where it is and as it moves, to the
	 * hole point (200, 240) in the given seconds. Sensor Y drives world x, sensor X world y.
	 */
	private static void inclina(colores juego, Sensor acelerometro, float segundos) {
		Body bola = (Body) Juegos.campo(juego, "BodyBolaColor");
		// Uses constant-acceleration kinematics, a = 2(target − position − velocity·t)/t², in
		// metres at 32 px per metre. For example, a ball at rest 5.25 m short of the hole in x,
		// with segundos 5, gets 2 × 5.25 / 25 = 0.42 in x.
		Vector2 gravedad = new Vector2(200 / 32f, 240 / 32f).sub(bola.getPosition())
				.mulAdd(bola.getLinearVelocity(), -segundos).scl(2 / (segundos * segundos));
		shadowOf((SensorManager) juego.getSystemService(Context.SENSOR_SERVICE)).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(acelerometro).setTimestamp(1)
						.setValues(new float[] { gravedad.y, gravedad.x, 0 }).build());
	}
}
