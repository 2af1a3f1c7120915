/*
 * Tiled sprite for one puzzle piece. On a touch down, if the piece is not locked and
 * GameManager.isPlayPaused is false, it asks its GameLayer to move it into the empty spot, so game
 * must be assigned before the piece can be touched. spot and puzzleSpotNumber record where the
 * piece sits. highlight frames the piece with four 4-pixel bars in a given colour, attached as
 * children.
 */
package com.zenvivik;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.color.Color;

public class PhotoPieceSprite extends TiledSprite {

	/**
	 * Must be set before the first touch reaches the piece, or onAreaTouched throws a
	 * NullPointerException.
	 */
	public GameLayer game;

	public PuzzleSpot spot;
	public int puzzleSpotNumber;

	// tells us if it's ok to move the photo in puzzle, to avoid event overrun
	// tells us if it should be touchable
	public boolean isLocked = false;

	public PhotoPieceSprite(float pX, float pY, float pWidth, float pHeight,
			ITiledTextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
		this.setScale(2);

	}

	/**
	 * Unlike the sized constructor's fixed scale of 2, the scale comes from GameManager's
	 * mPhotoResScale at construction time.
	 */
	public PhotoPieceSprite(float pX, float pY, ITiledTextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.setScale(GameManager.getGameManager().mPhotoResScale);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {

		if (!isLocked) {

			// Only action down triggers, so one tap moves the piece once. Returning false lets the
			// event reach other touch areas.
			if (pSceneTouchEvent.isActionDown() && GameManager.isPlayPaused == false) {

				this.game.MoveToEmpty(this);
			}

		}

		return false;
	}

	/**
	 * Bars run along y = mHeight and y = 0, centred at mLocalOffsetCenterX, and along x = 0 and x
	 * = mWidth, centred at mLocalOffsetCenterY. Each call adds four more children and never
	 * removes earlier ones.
	 */
	public void highlight(Color mColor) {
		final Rectangle myline = new Rectangle(this.mLocalOffsetCenterX, this.mHeight, this.mWidth,
				4, AssetManager.getAssetManager().getVertexBufferObjectManager());
		myline.setColor(mColor);
		this.attachChild(myline);

		final Rectangle myline2 = new Rectangle(this.mLocalOffsetCenterX, 0, this.mWidth, 4,
				AssetManager.getAssetManager().getVertexBufferObjectManager());
		myline2.setColor(mColor);
		this.attachChild(myline2);

		final Rectangle myline3 = new Rectangle(0, this.mLocalOffsetCenterY, 4, this.mHeight,
				AssetManager.getAssetManager().getVertexBufferObjectManager());
		myline3.setColor(mColor);
		this.attachChild(myline3);

		final Rectangle myline4 = new Rectangle(this.mWidth, this.mLocalOffsetCenterY, 4,
				this.mHeight, AssetManager.getAssetManager().getVertexBufferObjectManager());
		myline4.setColor(mColor);
		this.attachChild(myline4);

	}
}
