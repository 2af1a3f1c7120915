/* Stand-in for AndEngine's Font: a typeface at a size; no glyphs are drawn. */
package org.andengine.opengl.font;

import android.graphics.Typeface;

public class Font {

	private final Typeface mTypeface;
	private final float mSize;
	private boolean mLoaded;

	Font(Typeface pTypeface, float pSize) {
		mTypeface = pTypeface;
		mSize = pSize;
	}

	public void load() {
		mLoaded = true;
	}
}
