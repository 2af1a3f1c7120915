/*
 * Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: places an asset image on an
 * atlas and returns its region, at the image's real size. No pixels are loaded.
 */
package org.andengine.opengl.texture.atlas.bitmap;

import java.io.IOException;
import java.io.InputStream;

import android.content.Context;
import android.graphics.BitmapFactory;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {

	public static TextureRegion createFromAsset(BitmapTextureAtlas pBitmapTextureAtlas, Context pContext,
			String pAssetPath, int pTextureX, int pTextureY) {
		int[] size = place(pBitmapTextureAtlas, pContext, pAssetPath, pTextureX, pTextureY);
		return new TextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY, size[0], size[1]);
	}

	public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas pBitmapTextureAtlas, Context pContext,
			String pAssetPath, int pTextureX, int pTextureY, int pTileColumns, int pTileRows) {
		int[] size = place(pBitmapTextureAtlas, pContext, pAssetPath, pTextureX, pTextureY);
		return new TiledTextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY, size[0], size[1], pTileColumns, pTileRows);
	}

	/** Reads the image's size from the asset and checks that it fits the atlas at that place. */
	private static int[] place(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pX, int pY) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// The path is opened as given here; AndEngine's factory prefixes the base path set with
		// setAssetBasePath.
		try (InputStream in = pContext.getAssets().open(pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new IllegalArgumentException("Failed loading Bitmap from asset: " + pAssetPath, e);
		}
		if (pX + options.outWidth > pAtlas.getWidth() || pY + options.outHeight > pAtlas.getHeight()) {
			throw new IllegalArgumentException(pAssetPath + " exceeds the bounds of its texture atlas.");
		}
		return new int[] { options.outWidth, options.outHeight };
	}
}
