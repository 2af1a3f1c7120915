/*
 * Plays a round with no moves until the timer empties, then taps through the game-over panel back
 * to the intro. A score of 0 does not beat the fresh high score of 1, so the panel shows both
 * lines and the intro still reads 1.
 */
package com.zenvivik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameOverTest {

	@Test
	public void theTimerRunsOutThenATapGoesBackToTheIntro() {
		Player player = new Player();
		player.play();
		TimerBar timer = GameManager.getGameManager().getTimerBar();
		player.idle(4);
		// Four seconds after the round starts, two of the 21 bars are gone.
		assertEquals(1 + 19, timer.getChildCount());
		player.idle(38.5f);
		// By 42.5 seconds only the timer's one other child is left, and the HUD holds just the
		// timer bar and the slide hint.
		assertEquals(1, timer.getChildCount());
		assertEquals(2, player.game.mHUD.getChildCount());

		player.idle(2);
		// Two seconds later the game-over panel sits last on the HUD.
		GameOverLayer over = (GameOverLayer) player.panel();
		assertEquals(Arrays.asList("Final Score:", "0", "High Score:", "1", "Tap to continue"), Player.texts(over));
		player.tap(360, 640);
		player.idle(1.5f);
		// The first tap does not dismiss the panel; the second one removes it within 1.1 seconds
		// and hides the HUD.
		assertSame(player.game.mHUD, over.getParent());

		player.tap(360, 640);
		player.idle(1.1f);
		assertFalse(over.hasParent());
		assertFalse(player.game.mHUD.isVisible());
		IntroLayer intro = player.intro();
		assertEquals(Arrays.asList("High Score: 1"), Player.texts(intro));
	}
}
