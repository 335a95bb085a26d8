/*
 * Replaces Nombres after the field initializers of cards have run and before onCreate reads it.
 */
package com.dralaria.smart.kidslite;

// Las mismas tarjetas que cards, con los nombres en castellano.

public class cardsesp extends cards {

	public cardsesp() {
		Nombres = new String[] { "Gato", "Perro", "Pájaro", "Pez", "Vaca", "Caballo" };
	}
}
