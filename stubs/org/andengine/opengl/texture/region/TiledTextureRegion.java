/* Stand-in for AndEngine's TiledTextureRegion: a region cut into columns and rows; its size is one tile's. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {

	public TiledTextureRegion(BitmapTextureAtlas pTexture, float pTextureX, float pTextureY, float pWidth,
			float pHeight, int pTileColumns, int pTileRows) {
		super(pTexture, pTextureX, pTextureY, pWidth / pTileColumns, pHeight / pTileRows);
	}
}
