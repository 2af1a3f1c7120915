/*
 * Sets a hand-built MainMenu as the engine's scene and follows its text after a touch. The text
 * starts just left of the screen and slides to the centre over about three seconds.
 */
package com.zenvivik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	@Test
	public void aTouchSlidesTheTextToTheCentre() {
		Player player = new Player();
		MainMenu menu = new MainMenu();
		menu.loadMenu();
		player.game.getEngine().setScene(menu);
		assertEquals(Arrays.asList("Touch Scene to start"), Player.texts(menu));

		player.tap(100, 100);
		float x = menu.introText.getX();
		// Right after the tap the text is between x = -100 and 0, off the left edge.
		assertTrue(x > -100 && x < 0);
		player.idle(1.5f);
		// Halfway through, it has moved right but has not yet reached 360.
		assertTrue(menu.introText.getX() > x && menu.introText.getX() < ZenviVikGame.CAMERA_WIDTH / 2);
		player.idle(1.5f);
		assertEquals(ZenviVikGame.CAMERA_WIDTH / 2, menu.introText.getX(), 0);
	}
}
