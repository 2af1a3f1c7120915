/*
 * Puts a help button on the HUD during a round and checks that tapping it opens help and pauses
 * play. Closing help resumes play and leaves the HUD shown.
 */
package com.zenvivik;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpHintTest {

	@Test
	public void theHelpButtonPausesPlayUntilTheHelpCloses() {
		Player player = new Player();
		AssetManager assets = AssetManager.getAssetManager();
		// The test attaches the button itself, at the point it taps below.
		player.game.mHUD.attachChild(new HintSprite(360, 1120, assets.mButtonHelp,
				assets.getVertexBufferObjectManager(), HintSprite.HINT_TYPE.HELP));
		player.play();

		player.tap(360, 1120);
		assertSame(player.game.mHUD, HelpLayer.getHelpLayer().getParent());
		assertTrue(GameManager.isPlayPaused);

		// Two taps turn the two help pages and close the layer, as they do from the intro.
		player.tap(360, 640);
		player.tap(360, 640);
		assertFalse(HelpLayer.getHelpLayer().hasParent());
		assertFalse(GameManager.isPlayPaused);
		assertTrue(player.game.mHUD.isVisible());
	}
}
