/*
 * Disposes the intro right after Play is tapped, and later the board, and checks that each one
 * leaves its parent and stops. The help button no longer opens help, the intro's pending slide-out
 * never disposes it, and the round timer stops losing bars.
 */
package com.zenvivik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DisposeTest {

	@Test
	public void disposedLayersStopAndTheIntroLeavesTheScene() {
		Player player = new Player();
		Scene scene = player.game.getEngine().getScene();
		IntroLayer intro = player.intro();
		player.tap(190, 250);
		intro.disposeIntroLayer(scene);
		assertFalse(intro.hasParent());
		// The mirror point of Play, where HelpFromIntroTest finds the help button.
		player.tap(ZenviVikGame.CAMERA_WIDTH - 190, 250);
		assertFalse(HelpLayer.getHelpLayer().hasParent());

		// Its slide-out, which would end by disposing it, was stopped with it.
		player.idle(3);
		assertFalse(intro.isDisposed());
		TimerBar timer = GameManager.getGameManager().getTimerBar();
		player.board().disposeLayer(scene);
		player.idle(5);
		// Still 1 + 21, the count at a round's start; GameOverTest loses two bars in four seconds,
		// so five seconds of a running timer would show fewer.
		assertEquals(1 + 21, timer.getChildCount());
	}
}
