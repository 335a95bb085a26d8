/*
 * onCreate reuses the dialogo layout and fills its image from code with fondoexit. The image's
 * click action is finish, so the screen keeps no state of its own.
 */
package com.dralaria.smart.kidslite;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

// Pantalla de salida, que el menú principal abre con la tecla Back; un toque en la imagen la cierra.

public class exit extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialogo);

		ImageView imagen = findViewById(R.id.imagendialogo);
		imagen.setImageResource(R.drawable.fondoexit);
		imagen.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}
}
