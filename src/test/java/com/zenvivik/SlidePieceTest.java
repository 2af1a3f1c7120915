/*
 * Checks that a tapped piece and the empty spot trade places during play: the piece lands exactly
 * on the spot within 0.3 s and one move is counted. Once the board is solved, a tap moves nothing.
 */
package com.zenvivik;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SlidePieceTest {

	@Test
	public void aTappedPieceMovesIntoTheEmptySpotOnlyDuringPlay() {
		Player player = new Player();
		player.play();
		GameLayer board = player.board();
		PhotoPieceSprite piece = board.pics.get(0);
		PuzzleSpot from = piece.spot;
		PuzzleSpot empty = board.getEmptySpot();
		player.tap(piece.getX(), piece.getY());
		player.idle(0.3f);
		assertEquals(empty, piece.spot);
		// The piece's old spot is now the empty one.
		assertEquals(from, board.getEmptySpot());
		assertEquals(empty.getX(), piece.getX(), 0);
		assertEquals(empty.getY(), piece.getY(), 0);
		assertEquals(1, GameManager.moveCount);

		// Solved, play pauses until the next board: a tapped piece stays.
		player.solve();
		int moves = GameManager.moveCount;
		piece = board.pics.get(0);
		player.tap(piece.getX(), piece.getY());
		// Piece 0 stays in its home spot 0, and no move is counted.
		assertEquals(0, piece.spot.getSpotNumber());
		assertEquals(moves, GameManager.moveCount);
	}
}
