/*
 * Taps Play twice and follows the new board through its slide-in. At first the scene holds the
 * intro and a 3-piece board shuffled over spots 0 to 2 with spot 3 empty; a single ad banner
 * shows, the HUD is hidden and play is paused. Three seconds later the board is at x 0 and the
 * round has started.
 */
package com.zenvivik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

import ads.AdBanner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartGameTest {

	@Test
	public void playSlidesInAShuffledBoardAndStartsTheRound() {
		Player player = new Player();
		player.tap(190, 250);
		// The second tap adds neither a second board nor a second banner.
		player.tap(190, 250);
		GameLayer board = player.board();
		assertEquals(2, player.game.getEngine().getScene().getChildCount());
		assertEquals(3, board.pics.size());
		// Spot 3, the last of the 2 x 2 grid, starts empty.
		assertEquals(3, board.getEmptySpot().getSpotNumber());
		Set<Integer> spots = new HashSet<Integer>();
		boolean shuffled = false;
		// The three pieces fill three different spots, and at least one piece is away from its
		// home.
		for (int i = 0; i < 3; i++) {
			spots.add(board.pics.get(i).spot.getSpotNumber());
			shuffled |= board.pics.get(i).spot.getSpotNumber() != i;
		}
		assertEquals(3, spots.size());
		assertTrue(shuffled);
		ViewGroup content = player.game.findViewById(android.R.id.content);
		// The banner follows the game's view as content child 1.
		assertTrue(content.getChildAt(1) instanceof AdBanner);
		assertFalse(player.game.mHUD.isVisible());
		assertTrue(GameManager.isPlayPaused);

		player.idle(3);
		assertEquals(0, board.getX(), 0);
		assertTrue(player.game.mHUD.isVisible());
		// One child plus the full 21 bars: the count that shrinks as the round runs.
		assertEquals(1 + 21, GameManager.getGameManager().getTimerBar().getChildCount());
		assertFalse(GameManager.isPlayPaused);
		assertEquals(2, player.game.getEngine().getScene().getChildCount());
	}
}
