/*
 * Tappable hint button that registers itself with the scene's touch areas when built and acts on
 * release. Taps work only while play isn't paused and the button is available; otherwise they play
 * the invalid sound.
 */
package com.zenvivik;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class HintSprite extends Sprite {

	public enum HINT_TYPE {
		HELP, SLIDE, GLOW, LOCK
	};

	public boolean isAvailable = true;
	private HINT_TYPE myType;

	public HintSprite(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, HINT_TYPE ht) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);

		this.myType = ht;
		// Public so GameManager.reset can re-register the button after the scene's touch areas are
		// cleared.
		this.registerHintTouch();
	}

	public void registerHintTouch() {
		AssetManager.getAssetManager().getScene().registerTouchArea(this);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionUp()) {
			if (!GameManager.isPlayPaused && isAvailable) {
				switch (myType) {

				case HELP:
					AssetManager.getAssetManager().soundClick.play();
					GameManager.getGameManager().showHelpLayer();
					break;

				case SLIDE:
					// Success disables the button until startNewRound re-enables it; a failed hint
					// keeps it available.
					isAvailable = !GameManager.getGameManager().doSlideHint();
					break;

				// GLOW and LOCK reach here and do nothing.
				default:
					break;

				}
			} else {
				AssetManager.getAssetManager().soundInvalid.play();
			}
		}
		return true;

	}
}
