/* Stand-in for AndEngine's TextureRegion: a rectangle of a texture atlas. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureRegion implements ITextureRegion {

	private final float mWidth;
	private final float mHeight;

	/**
	 * Atlas and position are dropped here; AndEngine's region keeps them.
	 */
	public TextureRegion(BitmapTextureAtlas pTexture, float pTextureX, float pTextureY, float pWidth, float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}
}
