/*
 * Opens help from the intro's help button, turns its two pages with taps and closes it with a
 * third. Help lives on the HUD, which it makes visible and hides again on close, and play stays
 * paused because no round was running.
 */
package com.zenvivik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpFromIntroTest {

	@Test
	public void helpTurnsItsPagesThenGivesBackTheIntro() {
		Player player = new Player();
		AssetManager assets = AssetManager.getAssetManager();
		HelpLayer help = HelpLayer.getHelpLayer();
		IntroLayer intro = player.intro();

		player.tap(530, 250);
		assertSame(player.game.mHUD, help.getParent());
		assertTrue(player.game.mHUD.isVisible());
		// Child 2 of the help layer is the page picture: the touch page first, then the slide-hint
		// page.
		assertEquals(assets.mHelpTouch, ((Sprite) Player.children(help).get(2)).getTextureRegion());

		player.tap(360, 640);
		assertEquals(assets.mHelpHintSlide, ((Sprite) Player.children(help).get(2)).getTextureRegion());

		player.tap(360, 640);
		assertFalse(help.hasParent());
		assertFalse(player.game.mHUD.isVisible());
		// The intro is back at the centre, x = 360.
		assertEquals(ZenviVikGame.CAMERA_WIDTH / 2, intro.getX(), 0);
		// Play is still paused: the slide-hint button answers with a refusal, not a move.
		player.tapHint();
		assertTrue(GameManager.isPlayPaused);
	}
}
