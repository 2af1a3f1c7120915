/*
 * Holds the puzzle game's state and flow in one shared instance, reached through getGameManager.
 * setup must run first: it loads user data, fills the image list and builds the timer bar, and
 * reset then uses all of these. For each round, getNextPuzzleImage picks an image and sets the
 * grid from the level. createNewPuzzle then builds a GameLayer from it, and swapLayers slides that
 * layer in over the old one. doLevelPassed and setGameOver pause play and hand control to
 * ScoreLayer or GameOverLayer. The static flags, such as isPlayPaused, are read by the touch
 * handlers of the other layers.
 */
package com.zenvivik;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.adt.color.Color;

public class GameManager {

	// /// VARIABLES ///
	public GameLayer currentGameLayer;
	public HintSprite hintSlide;
	public int rows, cols;
	/**
	 * doSlideHint increments the slide count. reset zeroes all three counters, while
	 * prepareNextPuzzle zeroes only the slide and glow counters.
	 */
	public int hintSlideUsed, hintGlowUsed, hintLockUsed;
	public int highScore;
	public static int moveCount;
	/**
	 * Scale applied to the photo size when building a GameLayer: 450 × 1.33 rounds to 599, and 600
	 * × 1.33 rounds to 798.
	 */
	public float mPhotoResScale = 1.33F;
	static public boolean isGameStarted = false;
	static public int INTRO_LAYER = 1;
	static public int GAME_LAYER = 2;
	static public boolean isHelpShowing = false, isScoreShowing = false,
			isGameOverShowing = false;

	/**
	 * Starts true. Only startNewRound, or hideHelpLayer during a started game, clears it, and
	 * HintSprite rejects taps while it is set.
	 */
	static public boolean isPlayPaused = true;

	/**
	 * Created eagerly, so getGameManager returns this object.
	 */
	private static GameManager INSTANCE = new GameManager();
	private int currentLevel, currentPuzzleIndex;
	// the user's total accumulated points
	private int totalScore;
	private TimerBar timerBar;
	private ArrayList<String> puzzleImageNames;
	private int photoResWidth = 450;
	private int photoResHeight = 600;
	/**
	 * Level thresholds; getNextPuzzleImage compares the current level against them from the
	 * highest down.
	 */
	private int[] difficultyLevels = { 4, 12, 22, 32, 42 };
	private float barTime = 2f;
	/**
	 * Stays null until showIntroLayer runs; the help methods check it before moving the intro.
	 */
	private Entity introScreen = null;

	// /// METHODS ///
	private GameManager() { // constructor is private, use getGameManager()
	}

	// singleton method
	public static GameManager getGameManager() {
		if (INSTANCE == null) {
			return new GameManager();
		} else {
			return INSTANCE;
		}
	}

	// call this to update the puzzle images list, etc.
	public void setup() {
		// user data sets up its own data
		UserData.getUserData().init(AssetManager.getAssetManager().getGame());
		this.highScore = UserData.getUserData().getHighScore();

		puzzleImageNames = new ArrayList<String>();
		// get the list of all the photos
		puzzleImageNames = AssetManager.getAssetManager().getImageFileNames();
		// The timer bar and image list must both exist before reset runs, because reset calls
		// resetBars and shuffles the list.
		timerBar = new TimerBar();
		reset();
	}

	/**
	 * Returns to a fresh-game state. It re-registers the slide hint's touch area because
	 * GameOverLayer clears the scene's touch areas just before calling here.
	 */
	public void reset() {
		// re-shuffle all the puzzle images
		Collections.shuffle(puzzleImageNames);
		timerBar.resetBars();
		if (hintSlide != null) {
			hintSlide.registerHintTouch();
		}
		currentPuzzleIndex = 0;
		totalScore = 0;
		// getNextPuzzleImage overwrites these values before the first puzzle is built; at level 1
		// it sets 2 × 2.
		rows = 3;
		cols = 2;
		currentLevel = 1;
		moveCount = 0;
		isGameStarted = false;
		isHelpShowing = false;
		hintSlideUsed = 0;
		hintGlowUsed = 0;
		hintLockUsed = 0;
	}

	/**
	 * Must run before startNewRound, which dereferences hintSlide.
	 */
	public void setupHints() {
		hintSlide = new HintSprite(ZenviVikGame.CAMERA_WIDTH - 80,
				ZenviVikGame.CAMERA_HEIGHT - 40,
				AssetManager.getAssetManager().mHintMoveTextureRegion,
				AssetManager.getAssetManager().getVertexBufferObjectManager(),
				HintSprite.HINT_TYPE.SLIDE);
	}

	/**
	 * The index moves before it is read. After reset, the first puzzle therefore uses the second
	 * shuffled image. A one-image list keeps index 0, and an empty list makes get(0) throw.
	 */
	public String getNextPuzzleImage() {
		// go to the next puzzle image
		if (currentPuzzleIndex < puzzleImageNames.size() - 1) {
			currentPuzzleIndex++;
		} else {
			currentPuzzleIndex = 0;
		}
		// get the image in the current puzzle image array
		String name = puzzleImageNames.get(currentPuzzleIndex);
		// adjust the difficulty based on current level
		if (currentLevel >= difficultyLevels[4]) {
			rows = 4;
			cols = 4;
		} else if (currentLevel >= difficultyLevels[3]) {
			rows = 4;
			cols = 3;
		} else if (currentLevel >= difficultyLevels[2]) {
			rows = 3;
			cols = 3;
		} else if (currentLevel >= difficultyLevels[1]) {
			rows = 4;
			cols = 2;
		} else if (currentLevel >= difficultyLevels[0]) {
			rows = 3;
			cols = 2;
		} else {
			rows = 2;
			cols = 2;
		}
		return name;
	}

	// builds a new Layer object to present the new game round
	public GameLayer createNewPuzzle(String imagePath, int pRows, int pCols,
			Scene pScene) {
		// the texture atlas that will hold the photo
		BitmapTextureAtlas photoTextureAtlas = new BitmapTextureAtlas(
				AssetManager.getAssetManager().getEngine()
						.getTextureManager(), photoResWidth, photoResHeight,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// add in the photo to the texture atlas in TiledTextureRegion format
		TiledTextureRegion photoTiles = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(photoTextureAtlas, AssetManager
						.getAssetManager().getGame(), imagePath, 0, 0, pCols,
						pRows);
		// load it!
		AssetManager.getAssetManager().getEngine().getTextureManager()
				.loadTexture(photoTextureAtlas);

		// the puzzle layer adds in the list of photo pieces
		GameLayer gameLayer = new GameLayer(photoTiles, Math.round(photoResWidth * mPhotoResScale),
				Math.round(photoResHeight * mPhotoResScale), pRows, pCols,
				barTime, pScene);

		// The 450 × 600 atlas is cut into pCols by pRows tiles, so a 3-row, 2-column grid gives
		// 225 × 200 pieces. The layer itself is sized at the scaled 599 × 798.
		return gameLayer;
	}

	// alternative createNewPuzzle method for quicker access in other classes
	public GameLayer createNewPuzzle() {
		// Fetching the image first updates rows and cols, so the grid passed on the next line
		// matches the current level.
		String imagePath = getNextPuzzleImage();
		return createNewPuzzle(imagePath, rows, cols, AssetManager
				.getAssetManager().getScene());
	}

	public TimerBar getTimerBar() {
		return timerBar;
	}

	public TimerBar resetTimerBar() {
		return timerBar.resetBars();
	}

	public int getRows() {
		return rows;
	}

	public int getCols() {
		return cols;
	}

	public void removeBarFromTimerBar() {
		timerBar.removeBar();
	}

	public void setGameOver() {
		isPlayPaused = true;
		GameOverLayer gol = new GameOverLayer();
		gol.show();
	}

	/**
	 * Re-enables the slide hint that a successful use disabled, and unpauses play.
	 */
	public void startNewRound() {
		AssetManager.getAssetManager().getGame().mHUD.setVisible(true);
		resetTimerBar();
		hintSlide.isAvailable = true;
		isPlayPaused = false;
	}

	public void prepareNextPuzzle() {
		// Uses the stored current layer as the one to slide out.
		prepareNextPuzzle(getGameManager().currentGameLayer);
	}

	public void prepareNextPuzzle(Entity currentLayer) {
		GameLayer newGameLayer = createNewPuzzle();
		// The old layer is swapped out before currentGameLayer is replaced. Only per-puzzle
		// counters are cleared; score, level and the lock counter carry over.
		swapLayers(newGameLayer, currentLayer);
		currentGameLayer = newGameLayer;
		hintGlowUsed = 0;
		hintSlideUsed = 0;
		moveCount = 0;
	}

	public void addToScore(int score) {
		totalScore += score;
	}

	/**
	 * True when the piece at each list index i sits in spot i. It scans the whole list, and an
	 * empty list counts as correct; spots 0, 2, 1 fail at index 1.
	 */
	public static boolean IsPuzzleCorrect(
			List<PhotoPieceSprite> pics) {
		boolean success = true;
		for (int i = 0; i < pics.size(); i++) {
			if (pics.get(i).spot.getSpotNumber() != i)
				success = false;
		}
		return success;
	}

	public void doLevelPassed() {
		// Raising the level here makes the next getNextPuzzleImage call size its grid from the new
		// level.
		isPlayPaused = true;
		// increase the level!!
		currentLevel++;
		// play the pass level sound
		AssetManager.getAssetManager().soundPassLevel.play();
		// show the hidden photo for the puzzle piece spot
		currentGameLayer.showEmptySpotPic();

		ScoreLayer scoreLayer = new ScoreLayer();
		scoreLayer.show();
	}

	public void showIntroLayer(Scene pScene) {
		AssetManager.getAssetManager().getScene().reset();
		introScreen = new IntroLayer(pScene);
		// The tag tells swapLayers that the intro is leaving, so it uses mMoveOutModifier and
		// starts ads.
		introScreen.setTag(INTRO_LAYER);	
		AssetManager.getAssetManager().backgroundTrack.play();
		pScene.attachChild(introScreen);
	}
	
	/**
	 * Moves the piece that belongs in the empty spot into that spot, locks it, tints it green and
	 * counts the use. True means the hint was used, and HintSprite then disables the button.
	 */
	public boolean doSlideHint() {
		boolean isHintAvailable = true;
		PuzzleSpot empty = currentGameLayer.getEmptySpot();
		int emptySpotNum = empty.getSpotNumber();

		// check if the last position is the empty one
		if (emptySpotNum == currentGameLayer.pics.size()) {
			Random rand = new Random();
			int picNum = rand.nextInt(currentGameLayer.pics.size() - 1);
			PhotoPieceSprite pieceThatBelongsInEmpty = currentGameLayer.pics
					.get(picNum);

			while (pieceThatBelongsInEmpty.spot.getSpotNumber() == picNum) {
				picNum = rand.nextInt(currentGameLayer.pics.size() - 1);
				pieceThatBelongsInEmpty = currentGameLayer.pics.get(picNum);
			}

			currentGameLayer.MoveToEmpty(pieceThatBelongsInEmpty);
			doSlideHint();
			return isHintAvailable;
		}

		// get the pic that actually goes in the empty spot
		PhotoPieceSprite pieceThatBelongsInEmpty = currentGameLayer.pics
				.get(emptySpotNum);
		// A missing piece plays the invalid sound and returns false, which leaves the button
		// available.
		if (pieceThatBelongsInEmpty != null) {
			hintSlideUsed++;
			currentGameLayer.MoveToEmpty(pieceThatBelongsInEmpty);
			pieceThatBelongsInEmpty.isLocked = true;
			pieceThatBelongsInEmpty.highlight(Color.GREEN);
		} else {
			// error
			AssetManager.getAssetManager().soundInvalid.play();
			isHintAvailable = false;
		}
		return isHintAvailable;
	}

	public int getScore() {
		return totalScore;
	}

	public void showHelpLayer() { // show help from the game
		// Before a game starts, the intro is parked offscreen at x −1000 and frozen, so it neither
		// shows nor reacts behind help.
		if (!isGameStarted && introScreen != null) {
			introScreen.setX(-1000);
			introScreen.setIgnoreUpdate(true);
			introScreen.setChildrenIgnoreUpdate(true);
		}
		isPlayPaused = true;
		
		HUD theHUD = AssetManager.getAssetManager().getHUD();
		
		AssetManager.getAssetManager().getScene()
				.setBackground(new Background(Color.BLACK));
		
		// The shared help layer is detached and rebuilt only if it still has a parent; setup also
		// rewinds it to page one.
		if (HelpLayer.getHelpLayer().hasParent()) {
			HelpLayer.getHelpLayer().detachSelf();
			HelpLayer.getHelpLayer().setup();
		}
		
		theHUD.attachChild(HelpLayer.getHelpLayer());	
		theHUD.setVisible(true);
		HelpLayer.getHelpLayer().setIgnoreUpdate(false);
		// Registering on the HUD lets HelpLayer receive taps; hideHelpLayer unregisters it.
		AssetManager.getAssetManager().getHUD()
				.registerTouchArea(HelpLayer.getHelpLayer());
		isHelpShowing = true;
	}

	public void hideHelpLayer() {
		AssetManager.getAssetManager().getScene()
				.setBackground(new SpriteBackground(AssetManager.getAssetManager().mSceneBackgroundSprite));
		AssetManager.getAssetManager().getHUD()
				.unregisterTouchArea(HelpLayer.getHelpLayer());
		AssetManager.getAssetManager().getHUD()
				.detachChild(HelpLayer.getHelpLayer());
		// Play resumes only in a started game; before one it stays paused, as at the intro.
		isPlayPaused = !isGameStarted;
		HelpLayer.getHelpLayer().setIgnoreUpdate(true);
		if (!isGameStarted) {
			AssetManager.getAssetManager().getHUD().setVisible(false);
			if(introScreen != null){
				introScreen.setIgnoreUpdate(false);
				introScreen.setChildrenIgnoreUpdate(false);
				// Undoes the −1000 offset from showHelpLayer by re-centring the intro.
				introScreen.setX(ZenviVikGame.CAMERA_WIDTH / 2);
			}
			
		} else {
			AssetManager.getAssetManager().getHUD().setVisible(true);
		}
		
	}
	

	/**
	 * Attaches the incoming layer parked at x −1000 and lets the move-in modifier bring it on. All
	 * three modifiers are shared AssetManager fields, so each is reset to replay from its start.
	 * An outgoing intro gets mMoveOutModifier and starts ads; any other outgoing layer gets
	 * mMoveOutModifier2.
	 */
	public void swapLayers(IEntity pLayerIn, IEntity pLayerOut) {
		AssetManager.getAssetManager().getScene().attachChild(pLayerIn);
		pLayerIn.setIgnoreUpdate(false);
		pLayerIn.setPosition(-1000, 0);
		pLayerIn.setVisible(true);

		AssetManager.getAssetManager().mMoveInModifier.reset();
		AssetManager.getAssetManager().mMoveOutModifier.reset();
		AssetManager.getAssetManager().mMoveOutModifier2.reset();
		pLayerIn.registerEntityModifier(AssetManager.getAssetManager().mMoveInModifier);

		// if there's a previous layer
		if (pLayerOut != null) {
			if(pLayerOut.getTag() == INTRO_LAYER){
				pLayerOut.registerEntityModifier(AssetManager.getAssetManager().mMoveOutModifier);
				AssetManager.getAssetManager().getGame().startAds();
			}else{
				pLayerOut.registerEntityModifier(AssetManager.getAssetManager().mMoveOutModifier2);
			}
			
		}

	}
}
