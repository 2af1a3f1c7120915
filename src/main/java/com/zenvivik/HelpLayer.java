/*
 * Two-page help screen kept as one shared instance. setup rebuilds its children: a black
 * full-screen background, a tap prompt and two page sprites, of which reset attaches only the
 * touch page. Each release advances a page counter. The second release hands back to
 * GameManager.hideHelpLayer and rewinds to page one.
 */
package com.zenvivik;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.color.Color;

public class HelpLayer extends Entity {

	private static HelpLayer INSTANCE = new HelpLayer();
	private Sprite touchHelpSprite;
	private Sprite hintHelpSprite;
	/**
	 * Page being shown, either 1 or 2.
	 */
	private int messageNumber = 1;

	private HelpLayer() {
		super(ZenviVikGame.CAMERA_WIDTH / 2,
				ZenviVikGame.CAMERA_HEIGHT / 2,
				ZenviVikGame.CAMERA_WIDTH,
				ZenviVikGame.CAMERA_HEIGHT);
	}

	public static HelpLayer getHelpLayer() {
		return INSTANCE;
	}

	public void setup() {
		detachChildren();
		AssetManager assetManager = AssetManager.getAssetManager();
		// get screen dimensions
		float midX = ZenviVikGame.CAMERA_WIDTH / 2;
		// Both page sprites share this y, which is computed from the hint page's height.
		float midY = ZenviVikGame.CAMERA_HEIGHT
				- (assetManager.mHelpHintSlide.getHeight() / 2);

		// create background for help layer
		Rectangle background = new Rectangle(midX, ZenviVikGame.CAMERA_HEIGHT / 2,
				ZenviVikGame.CAMERA_WIDTH,
				ZenviVikGame.CAMERA_HEIGHT, AssetManager
						.getAssetManager().getVertexBufferObjectManager());
		background.setColor(Color.BLACK);
		attachChild(background);

		// display text saying what to do
		String layerText = "Tap to continue";
		Text text = new Text(midX, 140, assetManager.mFont, layerText,
				layerText.length(), assetManager.getVertexBufferObjectManager());

		touchHelpSprite = new Sprite(midX, midY, assetManager.mHelpTouch,
				assetManager.getVertexBufferObjectManager());
		hintHelpSprite = new Sprite(midX, midY, assetManager.mHelpHintSlide,
				assetManager.getVertexBufferObjectManager());
		attachChild(text);
		reset();
	}

	@Override
	public void reset() {
		// Detaching first lets reset work from either page without attaching a sprite twice. setup
		// must already have created both sprites.
		if (touchHelpSprite.hasParent()) {
			detachChild(touchHelpSprite);
		}
		if (hintHelpSprite.hasParent()) {
			detachChild(hintHelpSprite);
		}
		attachChild(touchHelpSprite);
		messageNumber = 1;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionUp()) {
			if (messageNumber == 1) {
				messageNumber++;
				AssetManager.getAssetManager().soundClick.play();
				detachChild(touchHelpSprite);
				attachChild(hintHelpSprite);
			} else if (messageNumber == 2) {
				AssetManager.getAssetManager().soundClick.play();
				GameManager.getGameManager().hideHelpLayer();
				// Rewinds to page one so the next showing starts there.
				this.reset();
				GameManager.isHelpShowing = false;
			}
		}
		return true;
	}
}
