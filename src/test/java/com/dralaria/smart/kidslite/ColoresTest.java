package com.dralaria.smart.kidslite;

import static org.junit.Assert.assertEquals;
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

	@Test
	public void aGentleTiltRollsTheBallIntoTheHoleAndTheNextColourIsBrown() {
		Sensor acelerometro = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE)).addSensor(acelerometro);
		colores juego = Juegos.abre(colores.class, R.id.buttoncolores, false);

		// A gentle tilt: the gravity that brings the ball from where it is, as it moves, to the hole
		// point (200, 240) in 5 s. Sensor Y drives world x, sensor X world y.
		Body bola = (Body) Juegos.campo(juego, "BodyBolaColor");
		Vector2 hacia = new Vector2(200 / 32f, 240 / 32f).sub(bola.getPosition())
				.mulAdd(bola.getLinearVelocity(), -5).scl(2 / 25f);
		shadowOf((SensorManager) juego.getSystemService(Context.SENSOR_SERVICE)).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(acelerometro).setTimestamp(1)
						.setValues(new float[] { hacia.y, hacia.x, 0 }).build());

		for (int i = 0; i < 200 && ShadowDialog.getLatestDialog() == null; i++) {
			Juegos.idle(0.1);
		}
		Dialog dialogo = ShadowDialog.getLatestDialog();
		assertEquals("Well Done!, now try to get the BROWN one into the hole.", shadowOf(dialogo).getTitle().toString());
		assertEquals(1, Juegos.campo(juego, "turno"));
	}
}
