/*
 * Checks that the soundKey preference holds the muted flag itself: false stored before launch
 * reads back as not muted, and muting writes true at once.
 */
package com.zenvivik;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SoundSettingTest {

	@Test
	public void theSoundFlagIsStoredAndReadBackAtLaunch() {
		SharedPreferences prefs = RuntimeEnvironment.getApplication()
				.getSharedPreferences("SUPERPHOTO_USERDATA", Context.MODE_PRIVATE);
		prefs.edit().putBoolean("soundKey", false).commit();
		new Player();
		assertFalse(UserData.getUserData().isSoundMuted());

		UserData.getUserData().setSoundMuted(true);
		assertTrue(UserData.getUserData().isSoundMuted());
		assertTrue(prefs.getBoolean("soundKey", false));
	}
}
