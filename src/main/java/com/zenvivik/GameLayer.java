/*
 * Builds and runs one sliding-tile puzzle board as an entity. The constructor lays out a grid of
 * spots on a black backing rectangle, shuffles every spot but the last, and places one
 * touch-registered piece on each shuffled spot, leaving the last spot empty. MoveToEmpty swaps a
 * piece's spot with the empty one, animates the slide and asks GameManager whether the puzzle is
 * solved. While play is not paused, each frame advances a timer that removes one bar from
 * GameManager's timer bar per interval.
 */
package com.zenvivik;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseQuadOut;

public class GameLayer extends Entity {

	// ===========================================================
	// Fields
	// ===========================================================
	
	private List<PuzzleSpot> spots;
	private PuzzleSpot emptySpot;
	public List<PhotoPieceSprite> pics;
	private PhotoPieceSprite emptySpotPic;
	private TiledTextureRegion mPhotoTiles;
	/**
	 * Seconds of unpaused play, and the timer value at the last bar removal.
	 */
	private float puzzleTimer = 0;
	private float lastBarRemoved = 0;
	private float barRemovalInterval;
		
	int margin = 2;
	int xOffSet = 50;
	int yOffSet = 200;	
	 
	// ===========================================================
	// Constructors
	// ===========================================================

	public GameLayer(TiledTextureRegion photoTiles, int width, int height, int rows, int cols, float barInterval, Scene scene) {
		mPhotoTiles = photoTiles;
		// One margin is added per column or row: width 400 with 4 cols gives 408. The rectangle is
		// centred at offset plus half size, x = 50 + 204 = 254.
		float backgroundWidth = margin * cols + width;
		float backgroundHeight = margin * rows + height;
		float midX = backgroundWidth / 2;
		float midY = backgroundHeight / 2;

		Rectangle background = new Rectangle(xOffSet + midX, yOffSet + midY, backgroundWidth, backgroundHeight,  
				AssetManager.getAssetManager().getVertexBufferObjectManager());
		background.setColor(0, 0, 0);
		attachChild(background);
		
		spots = new ArrayList<PuzzleSpot>();
		pics = new ArrayList<PhotoPieceSprite>();
		this.createPuzzleSpots(width, height, rows, cols);
		this.loadPhotoPics(scene);
		
		barRemovalInterval = barInterval;
		this.setTag(GameManager.GAME_LAYER);
	}
	
	// ===========================================================
	// Getter & Setter
	// ===========================================================
	
	public PuzzleSpot getEmptySpot() {
		return emptySpot;
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (!GameManager.isPlayPaused) {
			puzzleTimer += pSecondsElapsed;
			// The comparison is strictly greater. With a 2 s interval and 0.5 s frames, the first
			// bar goes at 2.5 s, not 2.0, and the next at 5.0 s.
			if (puzzleTimer - lastBarRemoved > barRemovalInterval) {
				GameManager.getGameManager().removeBarFromTimerBar();
				lastBarRemoved = puzzleTimer;
			}
		}
	}

	// ===========================================================
	// Methods
	// ===========================================================	
	public void loadPhotoPics(final Scene scene) {
		if (!pics.isEmpty()) pics.clear();
		// The loop stops before the last spot, which is the empty one. Piece i shows tile i but
		// sits at shuffled spot i, so the board starts scrambled.
		for (int i = 0; i < this.spots.size()-1; i++) {
			PhotoPieceSprite pic = new PhotoPieceSprite(spots.get(i).getX(), spots.get(i).getY(), this.mPhotoTiles, 
					AssetManager.getAssetManager().getVertexBufferObjectManager());
			pic.spot = spots.get(i);
			pic.game = this;
			pic.setCurrentTileIndex(i);
			pics.add(pic);
			attachChild(pic);
			scene.registerTouchArea(pic);
		}	
		// The last tile stays off the board and untouchable until showEmptySpotPic attaches it.
		emptySpotPic = new PhotoPieceSprite(emptySpot.getX(), emptySpot.getY(), this.mPhotoTiles, 
				AssetManager.getAssetManager().getVertexBufferObjectManager());
		emptySpotPic.spot = emptySpot;
		emptySpotPic.setCurrentTileIndex(spots.size()-1);
		emptySpotPic.game = this;
	}
	
	public void removePhotoPics() {
		for (PhotoPieceSprite pic : pics) {
			AssetManager.getAssetManager().getScene().unregisterTouchArea(pic);
			pic.detachSelf();
		}
	}
	
	public void showEmptySpotPic() {
		attachChild(emptySpotPic);
	}

	public void createPuzzleSpots(int width, int height, int rows, int cols) {
		// Integer division drops leftover pixels: 401 over 4 cols still gives 100 px cells, and
		// column j=1 is centred at x = 50 + 2 + 100 + 50 = 202.
		int picWidth = width/cols; 
		int picHeight = height/rows;
		int spotNumber = 0;
		PuzzleSpot bottomCorner;
		
		if (!spots.isEmpty()) spots.clear();
		
		for (int i = rows-1; i >= 0; i--) {
			for (int j = 0; j < cols; j++) {		
				spots.add(new PuzzleSpot(xOffSet + (margin * j) + (picWidth * j)+(picWidth/2), yOffSet + (margin * i) + (picHeight * i)+(picHeight/2), spotNumber++));
			}	
		}
		
		// The last-numbered spot (row i = 0, last column) is removed before shuffling. Re-adding
		// it at the same index makes emptySpot equal bottomCorner.
		int emptyLocation = spots.size()-1;
		bottomCorner = spots.get(emptyLocation);
		spots.remove(spots.size()-1);
		Collections.shuffle(spots);
		
		// Reshuffles until some spot is out of its numbered place. This needs rows * cols of at
		// least 3: a single remaining spot is always in order, so the loop would never end.
		while (IsSpotListOrdered(spots)) {
			Collections.shuffle(spots);
		}	
		
		spots.add(bottomCorner);
		emptySpot = spots.get(emptyLocation);
	}
	
	void MoveToEmpty(final PhotoPieceSprite sprite) {
		float tox = emptySpot.getX();
		float toy = emptySpot.getY();
		float fromx = sprite.getX();
		float fromy = sprite.getY();
		
		MoveModifier mm = new MoveModifier(0.3f, fromx, fromy, tox, toy, 
				new IEntityModifier.IEntityModifierListener() {
			@Override
            public void onModifierStarted(final IModifier<IEntity> pMoveModifier, final IEntity pItem) {
				// Z index 300 and a re-sort draw the sliding piece above the others; it drops back
				// to 1 when the slide ends.
				sprite.setZIndex(300);
				sprite.getParent().sortChildren();	
				AssetManager.getAssetManager().soundSlide.play();
            }

			@Override
            public void onModifierFinished(final IModifier<IEntity> pMoveModifier, final IEntity pItem) {
				sprite.setZIndex(1);
            }			
		},
				
				EaseQuadOut.getInstance());
		
		// Spots are swapped at once, before the 0.3 s slide finishes, so the solved check below
		// and any further move already see the new layout.
		PuzzleSpot oldSpot = sprite.spot;
		sprite.spot = emptySpot;
		emptySpot = oldSpot;
		
		GameManager.moveCount++;
		sprite.registerEntityModifier(mm);
		
		if (GameManager.IsPuzzleCorrect(pics)) {
			GameManager.getGameManager().doLevelPassed();
		} 
	}
	
	public boolean IsSpotListOrdered(List<PuzzleSpot> spots) {
		boolean success = true;
		for (int i = 0; i < spots.size(); i++) {
			if (spots.get(i).getSpotNumber() != i) success = false;
		}
		return success;
	}
	
	public void disposeLayer(Scene scene) {
		setIgnoreUpdate(true);
	}
}
