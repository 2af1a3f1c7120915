/*
 * Solves the first board and follows what comes after: play pauses, the solved board shows a piece
 * at tile index 3, and the score panel lists its bonuses. Two taps dismiss the panel and the next
 * 2 x 2 board slides in. Once the old board is disposed, play resumes and its pieces no longer
 * answer taps.
 */
package com.zenvivik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SolveTest {

	@Test
	public void aSolvedBoardScoresThenTheNextSlidesIn() {
		Player player = new Player();
		player.play();
		GameLayer solved = player.board();
		player.solve();
		assertTrue(GameManager.isPlayPaused);
		boolean missingShown = false;
		for (Entity child : Player.children(solved)) {
			// Some piece on the solved board has been switched to tile index 3.
			missingShown |= child instanceof PhotoPieceSprite && ((PhotoPieceSprite) child).getCurrentTileIndex() == 3;
		}
		assertTrue(missingShown);

		// Labels sit at odd indices, and each value sits at the even index after its label.
		ScoreLayer panel = (ScoreLayer) player.panel();
		List<String> texts = Player.texts(panel);
		assertEquals("Time Bonus:", texts.get(1));
		assertEquals("Accuracy Bonus:", texts.get(3));
		assertEquals("Hint Penalty:", texts.get(5));
		// No hints were used, so the penalty is 0; on the first board the total equals the round
		// score.
		assertEquals("0", texts.get(6));
		assertEquals("Round Score:", texts.get(7));
		assertEquals("Total Score:", texts.get(9));
		assertEquals(texts.get(8), texts.get(10));

		player.tap(360, 640);
		player.idle(1.5f);
		// The first tap leaves both the panel and the board in place.
		assertSame(player.game.mHUD, panel.getParent());
		assertSame(solved, player.board());

		player.tap(360, 640);
		player.idle(1.1f);
		assertFalse(panel.hasParent());
		GameLayer next = player.board();
		assertNotSame(solved, next);
		// Level 2 is still a 2 x 2 grid, so it has 3 pieces.
		assertEquals(3, next.pics.size());
		// 3.9 s after the dismissing tap, the old board is disposed and play has resumed.
		player.idle(2.8f);
		assertTrue(solved.isDisposed());
		PhotoPieceSprite old = solved.pics.get(0);
		assertFalse(old.hasParent());
		assertFalse(GameManager.isPlayPaused);
		player.tap(old.getX(), old.getY());
		// The old piece, now detached, stays in spot 0 when its place is tapped.
		assertEquals(0, old.spot.getSpotNumber());
	}
}
