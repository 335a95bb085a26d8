/*
 * Both views are drawn from the single index carta. muestra sets the picture from Fotos and the
 * text from Nombres at that index. onCreate calls it once after looking up both views, and each
 * tap on the picture moves carta on and calls it again.
 */
package com.dralaria.smart.kidslite;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

// Tarjetas con dibujos: una cada vez, con su nombre debajo; un toque muestra la siguiente.

public class cards extends Activity {

	private Integer[] Fotos = { R.drawable.gato, R.drawable.perro, R.drawable.pajaro,
			R.drawable.pez, R.drawable.vaca, R.drawable.caballo };

	/** Los nombres de Fotos, en el mismo orden. cardsesp los cambia por los españoles. */
	protected String[] Nombres = { "Cat", "Dog", "Bird", "Fish", "Cow", "Horse" };

	/**
	 * With six cards the step after 5 gives (5 + 1) % 6 = 0. Nombres must be at least as long as
	 * Fotos, or muestra throws once carta passes its end.
	 */
	private int carta = 0;
	private ImageView imagen;
	private TextView nombre;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cards);

		imagen = findViewById(R.id.imagencarta);
		nombre = findViewById(R.id.nombrecarta);
		muestra();

		imagen.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Tras la última vuelve a la primera.
				carta = (carta + 1) % Fotos.length;
				muestra();
			}
		});
	}

	private void muestra() {
		imagen.setImageResource(Fotos[carta]);
		nombre.setText(Nombres[carta]);
	}
}
