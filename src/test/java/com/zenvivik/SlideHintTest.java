/*
 * Taps the slide-hint button in several states. Before the board has slid in, the hint does
 * nothing. With the empty spot in the corner, it costs two moves and locks a piece at home. With a
 * piece's home empty, it sends that piece home and frames it in green, and a second hint or a tap
 * on the locked piece changes nothing.
 */
package com.zenvivik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.util.adt.color.Color;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SlideHintTest {

	private final Player player = new Player();

	private void tapHint() {
		player.tapHint();
		// 0.3 s lets a hinted slide finish.
		player.idle(0.3f);
	}

	private List<PhotoPieceSprite> locked() {
		List<PhotoPieceSprite> locked = new ArrayList<PhotoPieceSprite>();
		for (PhotoPieceSprite piece : player.board().pics) {
			if (piece.isLocked) {
				locked.add(piece);
			}
		}
		return locked;
	}

	@Test
	public void theHintSlidesHomeAndLocksThePieceForTheEmptySpot() {
		player.tap(190, 250);
		// About 0.35 s after Play the board is still sliding in, so the hint is refused.
		tapHint();
		assertEquals(0, GameManager.moveCount);
		assertTrue(locked().isEmpty());

		// The round starts with the empty spot in the corner: a stray piece goes there first.
		player.idle(2.7f);
		tapHint();
		// One hint here adds two moves and locks a piece that is now at its home spot.
		assertEquals(2, GameManager.moveCount);
		PhotoPieceSprite piece = locked().get(0);
		assertEquals(player.board().pics.indexOf(piece), piece.spot.getSpotNumber());
		player.solve();
		// One hint on this 2 x 2 board costs 600, as in RulesTest's third case.
		assertEquals("600", Player.texts(player.panel()).get(6));

		player.nextBoard();
		piece = player.board().pics.get(0);
		// One move first empties piece 0's old spot, which belongs to another piece in pics.
		player.tap(piece.getX(), piece.getY());
		player.idle(0.3f);
		int empty = player.board().getEmptySpot().getSpotNumber();
		tapHint();
		// The piece whose index equals the empty spot's number is the one the hint sends home.
		piece = player.board().pics.get(empty);
		assertEquals(Arrays.asList(piece), locked());
		assertEquals(empty, piece.spot.getSpotNumber());
		assertEquals(piece.spot.getX(), piece.getX(), 0);
		// moveCount starts again at each board: the one tap plus this hint make 2.
		assertEquals(2, GameManager.moveCount);
		List<Entity> frame = Player.children(piece);
		// The locked piece gets a frame of four children, each pure green.
		assertEquals(4, frame.size());
		for (Entity line : frame) {
			Color color = line.getColor();
			assertEquals(Arrays.asList(0f, 1f, 0f), Arrays.asList(color.getRed(), color.getGreen(), color.getBlue()));
		}

		// A second hint and a tap on the locked piece leave the count at 2 and the piece at home.
		tapHint();
		player.tap(piece.getX(), piece.getY());
		assertEquals(2, GameManager.moveCount);
		assertEquals(empty, piece.spot.getSpotNumber());
	}
}
