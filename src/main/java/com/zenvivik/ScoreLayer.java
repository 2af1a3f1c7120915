/*
 * Computes a round score from GameManager's state when constructed, adds it to the total, and lays
 * out labels and values in two columns on a dark panel two thirds of the camera height tall.
 * Because the constructor adds the score, each construction counts once more. show() drops the
 * layer onto the HUD with a bounce. Taps are ignored until that entrance ends; the first release
 * after it slides the layer away, then prepares the next puzzle, unregisters and detaches the
 * layer, and clears GameManager.isScoreShowing. The touch area is registered on the HUD in the
 * constructor, before show() attaches the layer.
 */
package com.zenvivik;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.color.Color;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBackIn;
import org.andengine.util.modifier.ease.EaseBounceOut;

public class ScoreLayer extends Entity {

	final String layerText = "Tap to continue";
	
	final String timeText = "Time Bonus:";
	final String hintText = "Hint Penalty:";

	final String scoreText = "Round Score:";

	final String totalText = "Total Score:";
	final String accuracyText = "Accuracy Bonus:";
	
	Text tapText;

	/**
	 * Set by the first accepted release so the exit animation runs only once.
	 */
	boolean isTouched;

	/**
	 * Stays false until the entrance animation finishes, so taps during the drop do nothing.
	 */
	boolean isTouchAvailable;

	public ScoreLayer() {

		GameManager gm = GameManager.getGameManager();
		isTouched = false;
		isTouchAvailable = false;
		this.setWidth(ZenviVikGame.CAMERA_WIDTH);
		this.setHeight(ZenviVikGame.CAMERA_HEIGHT / 1.5f);
		this.setColor(Color.WHITE);
		this.setAlpha(0.5f);
		

		// nextBar is the index of the last bar still shown, so each remaining bar is worth 100: a
		// full row of 21 gives (20 + 1) * 100 = 2100, an empty one (nextBar = -1) gives 0.
		int timeBonus = (gm.getTimerBar().nextBar + 1) * 100;
		// Each glow or slide hint costs 200, tripled for 2 rows and doubled for 3 rows by 2
		// columns; for example 2 hints on a 2-row puzzle cost 1200.
		int hintPenalty = (gm.hintGlowUsed + gm.hintSlideUsed) * 200;
		if (gm.getRows() == 2)
			hintPenalty *= 3;
		if (gm.getRows() == 3 && gm.getCols() == 2)
			hintPenalty *= 2;

		int countPieces = gm.cols * gm.rows;

		int accuracyBonus = 0;

		// hard coded the maximum number of moves as 2 times of the number of
		// pieces
		// more than that gets 0
		if (GameManager.moveCount <= countPieces * 2) {
			// Integer division: a 3 by 3 puzzle solved in 12 moves gives 9000 / 12 = 750, while 19
			// moves exceeds 18 and earns 0.
			accuracyBonus = (countPieces * 1000 / GameManager.moveCount);
		}

		if (accuracyBonus == 666)
			accuracyBonus--;

		// Example: 300 + 0 - 1200 = -900.
		int score = timeBonus + accuracyBonus - hintPenalty;

		// Any result of zero or below becomes 100, so each round adds at least 100 to the total.
		if (score <= 0)
			score = 100;

		// Added before the total is read, so the shown total already includes this round.
		gm.addToScore(score);

		String strTimeBonus = String.valueOf(timeBonus);
		String strHintPenalty = String.valueOf(hintPenalty);

		String strRoundScore = String.valueOf(score);

		String strTotalScore = String.valueOf(GameManager.getGameManager().getScore());

		String strAccuracy = String.valueOf(accuracyBonus);

		// mWidth and mHeight come from the setWidth and setHeight calls above, so children are
		// placed relative to the panel's centre.
		float posX = this.mWidth / 2;
		float posY = this.mHeight / 2;

		final Rectangle mBackground = new Rectangle(posX, posY,
				ZenviVikGame.CAMERA_WIDTH, ZenviVikGame.CAMERA_HEIGHT / 1.5f,
				AssetManager.getAssetManager().getVertexBufferObjectManager());
		mBackground.setColor(0.3f, 0.2f, 0.2f, 0.8f);

		this.attachChild(mBackground);

		// Hidden until the entrance animation finishes.
		tapText = new Text(posX, posY - 300, AssetManager.getAssetManager().mFont, layerText,
				layerText.length(), AssetManager.getAssetManager().getVertexBufferObjectManager());
		this.attachChild(tapText);
		tapText.setVisible(false);

		// Labels sit at posX - 200 and values at posX + 100, in rows from top to bottom: time,
		// accuracy, hint, round score, total.
		final Text mText1 = new Text(posX - 200, posY + 250, AssetManager.getAssetManager().mFont,
				timeText, timeText.length(), AssetManager.getAssetManager()
						.getVertexBufferObjectManager());
		mText1.setWidth(300);
		this.attachChild(mText1);

		final Text mText2 = new Text(posX + 100, posY + 250, AssetManager.getAssetManager().mFont,
				strTimeBonus, strTimeBonus.length(), AssetManager.getAssetManager()
						.getVertexBufferObjectManager());
		mText2.setWidth(100);
		this.attachChild(mText2);
		
		final Text mText3 = new Text(posX - 200, posY + 200, AssetManager.getAssetManager().mFont,
				accuracyText, accuracyText.length(), AssetManager.getAssetManager()
						.getVertexBufferObjectManager());
		mText3.setWidth(300);
		this.attachChild(mText3);

		final Text mText3a = new Text(posX + 100, posY + 200, AssetManager.getAssetManager().mFont,
				strAccuracy, strAccuracy.length(), AssetManager.getAssetManager()
						.getVertexBufferObjectManager());
		mText3a.setWidth(100);
		this.attachChild(mText3a);

		final Text mText4 = new Text(posX - 200, posY + 150, AssetManager.getAssetManager().mFont,
				hintText, hintText.length(), AssetManager.getAssetManager()
						.getVertexBufferObjectManager());
		mText4.setWidth(300);
		this.attachChild(mText4);

		final Text mText5 = new Text(posX + 100, posY + 150, AssetManager.getAssetManager().mFont,
				strHintPenalty, strHintPenalty.length(), AssetManager.getAssetManager()
						.getVertexBufferObjectManager());
		mText5.setWidth(100);
		this.attachChild(mText5);

		
		final Text mText6 = new Text(posX - 200, posY, AssetManager.getAssetManager().mFont,
				scoreText, scoreText.length(), AssetManager.getAssetManager()
						.getVertexBufferObjectManager());
		mText6.setWidth(300);
		this.attachChild(mText6);

		final Text mText7 = new Text(posX + 100, posY, AssetManager.getAssetManager().mFont,
				strRoundScore, strRoundScore.length(), AssetManager.getAssetManager()
						.getVertexBufferObjectManager());
		mText7.setWidth(100);
		this.attachChild(mText7);

		final Text mText8 = new Text(posX - 200, posY - 150, AssetManager.getAssetManager().mFont,
				totalText, totalText.length(), AssetManager.getAssetManager()
						.getVertexBufferObjectManager());
		mText8.setWidth(300);
		this.attachChild(mText8);

		final Text mText9 = new Text(posX + 100, posY - 150, AssetManager.getAssetManager().mFont,
				strTotalScore, strTotalScore.length(), AssetManager.getAssetManager()
						.getVertexBufferObjectManager());
		mText9.setWidth(100);
		this.attachChild(mText9);

		AssetManager.getAssetManager().getHUD().registerTouchArea(this);

	}

	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {

		// Only a release can act, yet true is returned for every event, so touches never pass
		// through the panel.
		if (pSceneTouchEvent.isActionUp()) {

			if (!isTouched && isTouchAvailable) {

				isTouched = true;

				// Slides over 1 second back to y = 2000, where show() starts the layer.
				MoveYModifier moveOut = new MoveYModifier(1, this.mY,
						2000, EaseBackIn.getInstance());

				moveOut.addModifierListener(new IModifier.IModifierListener<IEntity>() {

					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
						// The next puzzle is prepared before the layer leaves the HUD, and
						// isScoreShowing is cleared last.
						GameManager.getGameManager().prepareNextPuzzle();
						AssetManager.getAssetManager().getHUD().unregisterTouchArea(ScoreLayer.this);
						AssetManager.getAssetManager().getHUD().detachChild(ScoreLayer.this);

						GameManager.isScoreShowing = false;

					}
				});
				this.registerEntityModifier(moveOut);
			}
		}

		return true;
	}

	public void show() {
		// Starts at y = 2000 and drops to the vertical centre of the camera over 1.5 seconds.
		this.setPosition(ZenviVikGame.CAMERA_WIDTH / 2, 2000);
		this.setZIndex(50);

		MoveYModifier moveIn = new MoveYModifier(1.5f, this.mY,
				ZenviVikGame.CAMERA_HEIGHT / 2, EaseBounceOut.getInstance());

		moveIn.addModifierListener(new IModifier.IModifierListener<IEntity>() {

			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				// The flag is set when the drop starts, not when the layer is attached.
				GameManager.isScoreShowing = true;
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				isTouchAvailable = true;
				tapText.setVisible(true);
			}
		});
		this.registerEntityModifier(moveIn);

		AssetManager.getAssetManager().getGame().mHUD.attachChild(this);
	}

}
