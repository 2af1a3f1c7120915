/* Stand-in for AndEngine's Color: red, green, blue and alpha, each from 0 to 1. */
package org.andengine.util.adt.color;

public class Color {

	public static final Color WHITE = new Color(1, 1, 1);
	public static final Color BLACK = new Color(0, 0, 0);
	public static final Color RED = new Color(1, 0, 0);
	public static final Color GREEN = new Color(0, 1, 0);
	public static final Color YELLOW = new Color(1, 1, 0);

	private float mRed, mGreen, mBlue, mAlpha;

	public Color(float pRed, float pGreen, float pBlue) {
		this(pRed, pGreen, pBlue, 1);
	}

	public Color(float pRed, float pGreen, float pBlue, float pAlpha) {
		set(pRed, pGreen, pBlue, pAlpha);
	}

	public void set(float pRed, float pGreen, float pBlue, float pAlpha) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
		mAlpha = pAlpha;
	}

	public float getRed() {
		return mRed;
	}

	public float getGreen() {
		return mGreen;
	}

	public float getBlue() {
		return mBlue;
	}

	public float getAlpha() {
		return mAlpha;
	}
}
