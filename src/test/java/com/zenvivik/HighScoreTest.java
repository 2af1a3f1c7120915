/*
 * Plays two games, solving two boards in the first and one in the second, and checks the game-over
 * panel and the stored highScore. A first score above the default best replaces it and the panel
 * says so; a lower second score leaves it, and the panel shows both.
 */
package com.zenvivik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HighScoreTest {

	/**
	 * JUnit makes a new instance for each test, so each test gets a freshly launched game.
	 */
	private final Player player = new Player();

	/** Lets the timer run out and returns the game-over panel's texts, then taps back to the intro. */
	private List<String> gameOver() {
		// 47 seconds outlasts the 44.5 that GameOverTest needs after a round starts for the timer
		// to run out and the panel to show.
		player.idle(47);
		List<String> texts = Player.texts(player.panel());
		player.tap(360, 640);
		player.idle(1.1f);
		return texts;
	}

	private int stored() {
		// Reads 1 when nothing is stored, the same best that a fresh launch shows.
		return player.game.getSharedPreferences("SUPERPHOTO_USERDATA", Context.MODE_PRIVATE).getInt("highScore", 1);
	}

	@Test
	public void aLowerScoreNeitherBeatsNorReplacesTheBest() {
		player.play();
		player.solve();
		player.nextBoard();
		player.solve();
		player.nextBoard();
		List<String> first = gameOver();
		// Index 1 is the value of the final score.
		String best = first.get(1);
		// When the best is beaten, the panel swaps its two high-score lines for one message.
		assertEquals(Arrays.asList("Final Score:", best, "You beat the high score!", "Tap to continue"), first);
		assertEquals(Integer.parseInt(best), stored());

		player.play();
		player.solve();
		player.nextBoard();
		List<String> second = gameOver();
		assertTrue(Integer.parseInt(second.get(1)) < Integer.parseInt(best));
		assertEquals(Arrays.asList("Final Score:", second.get(1), "High Score:", best, "Tap to continue"), second);
		assertEquals(Integer.parseInt(best), stored());
		assertEquals(Arrays.asList("High Score: " + best), Player.texts(player.intro()));
	}
}
