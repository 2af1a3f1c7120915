/*
 * Builds the end-of-game panel on the HUD: it shows the final score, compares it to the stored
 * best and saves a higher score. show drops the panel in from y 2000, and a tap is accepted only
 * once that animation ends. The tap slides the panel back out. When that finishes, the scene is
 * cleared, GameManager is reset and the intro returns. isGameOverShowing is true from the start of
 * the drop-in until the panel is removed.
 */
package com.zenvivik;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.color.Color;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBackIn;
import org.andengine.util.modifier.ease.EaseBounceOut;

public class GameOverLayer extends Entity {
	final String totalText = "Final Score:";
	final String layerText = "Tap to continue";
	final String highScoreText = "You beat the high score!";
	final String highScoreLoseText = "High Score:";
	Text tapText;
	/**
	 * isTouched stops a second release from starting another move-out. isTouchAvailable stays
	 * false until show's animation finishes.
	 */
	boolean isTouched;
	boolean isTouchAvailable;
	public GameOverLayer() {

		GameManager gm = GameManager.getGameManager();
		AssetManager am = AssetManager.getAssetManager();
		
		isTouched = false;
		isTouchAvailable = false;
		
		this.setWidth(ZenviVikGame.CAMERA_WIDTH);
		// Full camera width by two thirds of the height; midX and midY are the panel's local
		// centre.
		this.setHeight(ZenviVikGame.CAMERA_HEIGHT / 1.5f);
		// get the middle of the screen
		float midX = mWidth / 2;
		float midY = mHeight / 2;

		// add in a semi-transparent colored rectangle entity so the game behind
		// it is more clear
		this.setColor(Color.WHITE);
		this.setAlpha(0.5f);

		// get the users final total score
		int theScore = gm.getScore();
		String strTotalScore = String.valueOf(theScore);
		String strHighScore = String.valueOf(UserData.getUserData().getHighScore());
		
		Rectangle background = new Rectangle(midX, midY,
				mWidth, mHeight, AssetManager
				.getAssetManager().getVertexBufferObjectManager());
		background.setColor(0.3f, 0.2f, 0.2f, 0.8f);
		attachChild(background);

		// add in game over sprite
		Sprite gameOver = new Sprite(midX, 300 + midY,
				am.mGameOverTextureRegion, am.getVertexBufferObjectManager());
		attachChild(gameOver);

		// add in the users final score graphics
		Text text = new Text(midX - 200, midY + 70, AssetManager
				.getAssetManager().mFont, totalText, totalText.length(),
				AssetManager.getAssetManager().getVertexBufferObjectManager());
		text.setWidth(300);
		attachChild(text);
		Text text2 = new Text(midX + 100, midY + 70, AssetManager.getAssetManager().mFont,
				strTotalScore, strTotalScore.length(),
				AssetManager.getAssetManager().getVertexBufferObjectManager());
		text2.setWidth(100);
		attachChild(text2);
		// The comparison uses the stored best. A tie counts as not beaten.
		if(UserData.getUserData().getHighScore() < theScore){
			Text text3 = new Text(midX, midY - 100, AssetManager.getAssetManager().mFont,
					highScoreText, highScoreText.length(),
					AssetManager.getAssetManager().getVertexBufferObjectManager());
			attachChild(text3);
			// Building the panel stores the new best at once, before any tap.
			UserData.getUserData().setHighScore(theScore);
		}else{
			Text text3 = new Text(midX - 200, midY - 100, AssetManager.getAssetManager().mFont,
					highScoreLoseText, highScoreLoseText.length(),
					AssetManager.getAssetManager().getVertexBufferObjectManager());

			text3.setWidth(300);
			attachChild(text3);
			Text text4 = new Text(midX + 100, midY - 100, AssetManager.getAssetManager().mFont,
					strHighScore, strHighScore.length(),
					AssetManager.getAssetManager().getVertexBufferObjectManager());
			text4.setWidth(100);
			attachChild(text4);
		}

		// display the message to continue
		// show this later when the intro animation is done
		tapText = new Text(midX, midY - 300, AssetManager
				.getAssetManager().mFont, layerText, layerText.length(),
				AssetManager.getAssetManager().getVertexBufferObjectManager());
		attachChild(tapText);
		// Hidden until the move-in listener reveals it, together with enabling touch.
		tapText.setVisible(false);    

		// Registered with the HUD here; the move-out listener unregisters it.
		AssetManager.getAssetManager().getHUD().registerTouchArea(this);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionUp() && !isTouched && isTouchAvailable) {
			isTouched = true;
			// if the touch is used, reset the level data and move the progress
			// layer out

			MoveYModifier moveOut = new MoveYModifier(1f, this.mY, 2000,
					EaseBackIn.getInstance());
			moveOut.addModifierListener(new IModifier.IModifierListener<IEntity>() {
				@Override
				public void onModifierStarted(
						IModifier<IEntity> pModifier, IEntity pItem) {
				}

				@Override
				public void onModifierFinished(
						IModifier<IEntity> pModifier, IEntity pItem) {
					// The scene loses its children and touch areas before GameManager.reset
					// re-registers the hint and showIntroLayer attaches a new intro. Only after
					// that is the panel unregistered and detached from the HUD.
					AssetManager.getAssetManager().getScene().reset();
					AssetManager.getAssetManager().getScene().detachChildren();
					AssetManager.getAssetManager().getScene().clearTouchAreas();
					AssetManager.getAssetManager().getHUD().setVisible(false);
					
					// for safety reasons, remove pieces from old
					// PlayLayer scene
					GameManager.getGameManager().currentGameLayer
							.removePhotoPics();
					GameManager.getGameManager().reset();
					GameManager.getGameManager().showIntroLayer(
							AssetManager.getAssetManager().getScene());

					AssetManager.getAssetManager().getHUD().unregisterTouchArea(GameOverLayer.this);
					AssetManager.getAssetManager().getHUD().detachChild(GameOverLayer.this);
					GameManager.isGameOverShowing = false;
				}
			});
			this.registerEntityModifier(moveOut);

		}
		// Returns true for every event, so the panel consumes each touch it receives.
		return true;

	}

	public void show() {
		// Starts at y 2000, outside the camera, and bounces to mid-height over 1.5 seconds.
		this.setPosition(ZenviVikGame.CAMERA_WIDTH / 2, 2000);
		this.setZIndex(50);

		MoveYModifier moveIn = new MoveYModifier(1.5f, 2000,
				ZenviVikGame.CAMERA_HEIGHT / 2,
				EaseBounceOut.getInstance());
		
		moveIn.addModifierListener(new IModifier.IModifierListener<IEntity>() {
			@Override
			public void onModifierStarted(
					IModifier<IEntity> pModifier, IEntity pItem) {
				GameManager.isGameOverShowing = true;
				AssetManager.getAssetManager().soundGameOver.play();
			}

			@Override
			public void onModifierFinished(
					IModifier<IEntity> pModifier, IEntity pItem) {
				isTouchAvailable = true;
				tapText.setVisible(true);
			}
		});
		this.registerEntityModifier(moveIn);
		AssetManager.getAssetManager().getGame().mHUD.attachChild(this);
	}
}
