/* Stand-in for AndEngine's SoundFactory: opens a sound asset and returns its Sound. */
package org.andengine.audio.sound;

import java.io.IOException;

import android.content.Context;

public class SoundFactory {

	public static Sound createSoundFromAsset(SoundManager pSoundManager, Context pContext, String pAssetPath)
			throws IOException {
		// The manager is ignored here; AndEngine's factory loads the sound into the manager's
		// pool.
		pContext.getAssets().open(pAssetPath).close();
		return new Sound();
	}
}
