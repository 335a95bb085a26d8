// Stand-in for AndEngine (not AndEngine's code): holds its text, font and alignment; nothing is
// drawn.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

public class Text extends Shape {
	private final Font mFont;
	private final String mText;
	private final HorizontalAlign mHorizontalAlign;

	public Text(final float pX, final float pY, final Font pFont, final String pText, final HorizontalAlign pHorizontalAlign) {
		// Size stays 0 here; AndEngine sizes a Text to its text in the font.
		super(pX, pY, 0, 0);
		this.mFont = pFont;
		this.mText = pText;
		this.mHorizontalAlign = pHorizontalAlign;
	}
}
