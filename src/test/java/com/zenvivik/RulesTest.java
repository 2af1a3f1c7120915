/*
 * Checks the score panel's arithmetic by setting the GameManager singleton's grid, hints, timer
 * and moves directly and reading the values a new ScoreLayer shows. It also checks that the grid
 * grows over twelve solved boards.
 */
package com.zenvivik;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	/** Time bonus, accuracy bonus, hint penalty, round score and total of a panel for this round. */
	private static List<String> score(int rows, int cols, int hints, int barsLeft, int moves) {
		GameManager gm = GameManager.getGameManager();
		gm.rows = rows;
		gm.cols = cols;
		gm.hintSlideUsed = hints;
		// The timer's nextBar is set one below the bar count wanted, so barsLeft 10 gives 9.
		gm.getTimerBar().nextBar = barsLeft - 1;
		GameManager.moveCount = moves;
		// The panel's texts are read straight after construction, so it takes the values as it is
		// built; labels sit at odd indices and values at the even ones after them.
		List<String> texts = Player.texts(new ScoreLayer());
		return Arrays.asList(texts.get(2), texts.get(4), texts.get(6), texts.get(8), texts.get(10));
	}

	@Test
	public void theScorePanelAddsBonusesLessHintsWithAFloorOfOneHundred() {
		// Only launches the game, so the singletons and assets are set up.
		new Player();
		// The time bonus is 100 per bar left here: 10 bars give 1000, 21 give 2100 and 0 give 0;
		// the round is 1000 + 500 - 800 = 700.
		assertEquals(Arrays.asList("1000", "500", "800", "700", "700"), score(3, 2, 2, 10, 12));
		// The total carries over on the singleton: 700 + 2400 = 3100.
		assertEquals(Arrays.asList("2100", "500", "200", "2400", "3100"), score(3, 3, 1, 21, 18));
		// 0 + 0 - 600 falls below the floor, so the round scores 100 and the total becomes 3200.
		assertEquals(Arrays.asList("0", "0", "600", "100", "3200"), score(2, 2, 1, 0, 9));
	}

	@Test
	public void gridsGrowWithTheLevel() {
		Player player = new Player();
		player.play();
		for (int level = 1; level <= 12; level++) {
			// One spot starts empty, so a board holds one piece fewer than rows x cols: 3 pieces
			// for levels 1 to 3, 5 up to level 11 and 7 at level 12.
			int pieces = level < 4 ? 2 * 2 : level < 12 ? 3 * 2 : 4 * 2;
			assertEquals("level " + level, pieces - 1, player.board().pics.size());
			player.solve();
			player.nextBoard();
		}
		// After twelve boards the next one is 4 rows by 2 columns.
		assertEquals(4, GameManager.getGameManager().getRows());
		assertEquals(2, GameManager.getGameManager().getCols());
	}
}
