// Stand-in for AndEngine (not AndEngine's code): text alignment, held by Text.
package org.anddev.andengine.util;

public enum HorizontalAlign {
	/**
	 * AndEngine also has LEFT and RIGHT.
	 */
	CENTER
}
