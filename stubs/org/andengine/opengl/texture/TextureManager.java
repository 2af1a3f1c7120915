/* Stand-in for AndEngine's TextureManager: records the textures that are loaded; nothing goes to a GPU. */
package org.andengine.opengl.texture;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureManager {

	private final List<BitmapTextureAtlas> mTexturesLoaded = new ArrayList<BitmapTextureAtlas>();

	public boolean loadTexture(BitmapTextureAtlas pTexture) {
		return !mTexturesLoaded.contains(pTexture) && mTexturesLoaded.add(pTexture);
	}
}
