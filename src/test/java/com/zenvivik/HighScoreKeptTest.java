/*
 * Writes 4321 as highScore to the SUPERPHOTO_USERDATA preferences before launch and checks that
 * the intro shows it.
 */
package com.zenvivik;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HighScoreKeptTest {

	@Test
	public void theIntroShowsTheBestScoreStoredByAnEarlierRun() {
		// commit writes at once, so the value is in place when Player builds the activity.
		RuntimeEnvironment.getApplication().getSharedPreferences("SUPERPHOTO_USERDATA", Context.MODE_PRIVATE)
				.edit().putInt("highScore", 4321).commit();
		Player player = new Player();
		assertEquals(Arrays.asList("High Score: 4321"), Player.texts(player.intro()));
	}
}
