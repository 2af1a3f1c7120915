/*
 * Builds the title screen layer, sized to the camera and centred on it: a title sprite scaled by
 * 2, Play and Help buttons, and a high-score line read from UserData. The buttons' touch areas are
 * registered on the scene passed to the constructor, so disposeIntroLayer must get that same scene
 * to unregister them. Help reacts to every release by asking GameManager to show the help layer.
 * Play reacts only to its first release: it sets GameManager.isGameStarted, asks GameManager to
 * prepare the next puzzle with this layer, and plays a sound.
 */
package com.zenvivik;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

public class IntroLayer extends Entity {

	private final Sprite mHelpButton;
	private final Sprite mPlayButton;

	public IntroLayer(Scene mScene) {
		super(ZenviVikGame.CAMERA_WIDTH / 2, ZenviVikGame.CAMERA_HEIGHT / 2,
				ZenviVikGame.CAMERA_WIDTH, ZenviVikGame.CAMERA_HEIGHT);

		AssetManager assetManager = AssetManager.getAssetManager();
		// The score is read once here, so the text does not change if the high score changes while
		// the layer is shown.
		String highest = "High Score: " + UserData.getUserData().getHighScore();

		float x = ZenviVikGame.CAMERA_WIDTH / 2;
		// The title's y is one unscaled texture height below the camera height; the scale of 2 is
		// applied after positioning.
		float y = assetManager.mTitleTextureRegion.getHeight();
		Sprite title = new Sprite(x, ZenviVikGame.CAMERA_HEIGHT - y,
				assetManager.mTitleTextureRegion, assetManager.getVertexBufferObjectManager());
		title.setScale(2);

		mHelpButton = new Sprite(ZenviVikGame.CAMERA_WIDTH - 190, 250, assetManager.mButtonHelp,
				assetManager.getVertexBufferObjectManager()) {

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				// Only a release acts, but returning true consumes every event on the button.
				if (pSceneTouchEvent.isActionUp()) {
					GameManager.getGameManager().showHelpLayer();
					AssetManager.getAssetManager().soundClick.play();
				}
				return true;
			}
		};

		mPlayButton = new Sprite(190, 250, assetManager.mButtonPlay, assetManager.getVertexBufferObjectManager()) {

			// Latches after the first release, so later taps cannot prepare a second puzzle.
			boolean isPressed = false;

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp() && isPressed == false) {
					isPressed = true;
					GameManager.isGameStarted = true;
					GameManager.getGameManager().prepareNextPuzzle(IntroLayer.this);
					AssetManager.getAssetManager().soundPassLevel.play();

				} else {

					// Down, move and any release after the first lower the blue channel to 0.1;
					// nothing in this class restores it.
					this.setBlue(0.1f);

				}
				return true;
			}

		};

		attachChild(title);

		mPlayButton.setScale(2);
		this.attachChild(mPlayButton);

		mHelpButton.setScale(2);
		this.attachChild(mHelpButton);

		// The capacity equals this string's length, so the text cannot later be set to a longer
		// string.
		Text mHighestText = new Text(x, 120, assetManager.mFont, highest, highest.length(),
				assetManager.getVertexBufferObjectManager());
		this.attachChild(mHighestText);

		// Without registration the scene never delivers onAreaTouched to the buttons.
		mScene.registerTouchArea(mHelpButton);
		mScene.registerTouchArea(mPlayButton);

	}

	/**
	 * Stops pending modifiers and takes the buttons' touch areas off the given scene before
	 * detaching from it.
	 */
	public void disposeIntroLayer(Scene mScene) {
		this.clearEntityModifiers();
		mScene.unregisterTouchArea(mHelpButton);
		mScene.unregisterTouchArea(mPlayButton);
		mScene.detachChild(this);
	}

}
