/*
 * Checks the state right after launch. The scene holds only the intro, whose sprites are the
 * title, Play and help in that order and whose one text shows the default best of 1; the
 * background music plays and the HUD is hidden.
 */
package com.zenvivik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launchShowsTheIntroWithTheHudHidden() {
		Player player = new Player();
		AssetManager assets = AssetManager.getAssetManager();
		List<Entity> onScene = Player.children(player.game.getEngine().getScene());
		assertEquals(1, onScene.size());
		IntroLayer intro = (IntroLayer) onScene.get(0);

		List<ITextureRegion> shown = new ArrayList<ITextureRegion>();
		// Only sprites are gathered, in child order, so texts and other entities do not count.
		for (Entity child : Player.children(intro)) {
			if (child instanceof Sprite) {
				shown.add(((Sprite) child).getTextureRegion());
			}
		}
		assertEquals(Arrays.asList(assets.mTitleTextureRegion, assets.mButtonPlay, assets.mButtonHelp), shown);
		assertEquals(Arrays.asList("High Score: 1"), Player.texts(intro));
		assertTrue(assets.backgroundTrack.isPlaying());
		assertFalse(player.game.mHUD.isVisible());
	}
}
