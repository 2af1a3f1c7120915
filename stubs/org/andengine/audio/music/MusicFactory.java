/* Stand-in for AndEngine's MusicFactory: opens a music asset and returns its Music. */
package org.andengine.audio.music;

import java.io.IOException;

import android.content.Context;

public class MusicFactory {

	public static Music createMusicFromAsset(MusicManager pMusicManager, Context pContext, String pAssetPath)
			throws IOException {
		// The manager is ignored here; AndEngine's factory registers the new Music with it.
		pContext.getAssets().open(pAssetPath).close();
		return new Music();
	}
}
