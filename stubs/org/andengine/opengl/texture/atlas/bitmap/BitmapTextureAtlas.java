/* Stand-in for AndEngine's BitmapTextureAtlas: a texture of a fixed size that images are placed on. */
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;

public class BitmapTextureAtlas {

	private final int mWidth;
	private final int mHeight;

	public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight) {
		this(pTextureManager, pWidth, pHeight, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	}

	public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight, TextureOptions pTextureOptions) {
		this(pTextureManager, pWidth, pHeight, BitmapTextureFormat.RGBA_8888, pTextureOptions);
	}

	/**
	 * Format and options are dropped here; AndEngine's atlas uses them to build its GL texture.
	 */
	public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight,
			BitmapTextureFormat pBitmapTextureFormat, TextureOptions pTextureOptions) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}
}
