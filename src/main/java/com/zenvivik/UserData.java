/*
 * Singleton that caches the high score and sound flag from SharedPreferences. init must be called
 * with a Context before either setter, because mEditor is null until then. Before init the getters
 * return 0 and false. Setters commit at once, writing on the calling thread while holding this
 * object's lock.
 */
package com.zenvivik;

import android.content.Context;
import android.content.SharedPreferences;

public class UserData {
	private static final String PREFS_NAME = "SUPERPHOTO_USERDATA";
	private static final String HIGH_SCORE_KEY = "highScore";
	private static final String SOUND_KEY = "soundKey";

	private static UserData INSTANCE;

	private int mHighScore;
	private boolean mSoundEnabled;
	private SharedPreferences mSettings;
	private SharedPreferences.Editor mEditor;

	UserData() {
	}

	public static synchronized UserData getUserData() {
		if (INSTANCE == null) {
			INSTANCE = new UserData();
		}
		return INSTANCE;
	}

	public synchronized void init(Context pContext) {
		// Only the first call loads; later calls, with any Context, change nothing.
		if (mSettings == null) {
			mSettings = pContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
			mEditor = mSettings.edit();
			// Defaults when no value is stored: high score 1, sound flag true.
			mHighScore = mSettings.getInt(HIGH_SCORE_KEY, 1);
			mSoundEnabled = mSettings.getBoolean(SOUND_KEY, true);
		}
	}

	public synchronized int getHighScore() {
		return mHighScore;
	}

	public synchronized boolean isSoundMuted() {
		// Returns the value last stored by setSoundMuted, or true after init when none was stored.
		return mSoundEnabled;
	}

	public synchronized void setHighScore(int score) {
		mHighScore = score;
		mEditor.putInt(HIGH_SCORE_KEY, mHighScore);
		mEditor.commit();
	}

	public synchronized void setSoundMuted(boolean pEnableSound) {
		mSoundEnabled = pEnableSound;
		mEditor.putBoolean(SOUND_KEY, mSoundEnabled);
		mEditor.commit();
	}
}
