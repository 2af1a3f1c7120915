/*
 * Holds one shared instance that keeps the engine, game activity, HUD, scene and vertex buffer
 * manager, along with the texture regions, sounds, font and entity animations the game uses. setup
 * must run first, because loadGraphics, loadSounds, loadFont and getImageFileNames all read the
 * engine or activity it stores. setup also attaches the finish listeners to the three shared
 * animations. Other classes reach the loaded assets through getAssetManager and the public fields.
 * The move-in animation hands control to GameManager to start a round. The two move-out animations
 * dispose the entity they finish on, first detaching a GameLayer's pieces.
 */
package com.zenvivik;

import android.graphics.Typeface;

import java.io.IOException;
import java.util.ArrayList;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;

public class AssetManager {

	// ===========================================================
	// Fields
	// ===========================================================
	
	private static AssetManager INSTANCE = new AssetManager();
	
	/**
	 * Engine, activity and HUD are set only by setup. loadGraphics dereferences the engine and
	 * activity directly, so calling it before setup throws a NullPointerException.
	 */
	private Engine myEngine;
	private ZenviVikGame parentContext;
	private HUD mHud;
	private VertexBufferObjectManager vbom;
	private Scene mScene;
	private TextureRegion mSceneBackgroundRegion;
	
	// textures and TextureRegions
	public Sprite mSceneBackgroundSprite;
	public TextureRegion mTitleTextureRegion;
	public TextureRegion mHintLockTextureRegion;
	public TextureRegion mHintMoveTextureRegion;
	public TextureRegion mButtonHelp;
	public TextureRegion mButtonPlay;
	public TextureRegion mGameOverTextureRegion;
	public TextureRegion mHelpHintSlide;
	public TextureRegion mHelpTouch;
	public TiledTextureRegion mPhotoTiles;
	
	public Font mFont;
	
	// sounds
	public Sound soundPassLevel;
	public Sound soundSlide;
	public Sound soundInvalid;
	public Sound soundClick;
	public Sound soundGameOver;
	public Music backgroundTrack;	
	
	/**
	 * Entry animation waits 0.75 s, then over 2 s slides x from CAMERA_WIDTH to 0 while spinning a
	 * full turn and growing from scale 0 to 1. Its listener starts a round only after the full
	 * 2.75 s.
	 */
	public final SequenceEntityModifier mMoveInModifier = new SequenceEntityModifier(new DelayModifier(0.75f), 
			new ParallelEntityModifier(
					new MoveXModifier(2, ZenviVikGame.CAMERA_WIDTH, 0), 
					new RotationModifier(2, 0, 360), 
					new ScaleModifier(2,0,1)));
	
	/**
	 * Exit animation with no delay: over 1.5 s it moves x from half the camera width to the full
	 * width, turns from 360 back to 0 degrees and shrinks to scale 0.
	 */
	public final ParallelEntityModifier mMoveOutModifier = new ParallelEntityModifier(new MoveXModifier(1.5f, ZenviVikGame.CAMERA_WIDTH / 2, ZenviVikGame.CAMERA_WIDTH), 
			new RotationModifier(1.5f, 360, 0), 
			new ScaleModifier(1.5f, 1, 0));
	
	/**
	 * Second exit holds still for 1.5 s, then within 1 s turns half a turn (360 to 180) and
	 * shrinks to 0, 2.5 s in total before its listener disposes the entity.
	 */
	public final SequenceEntityModifier mMoveOutModifier2 = new SequenceEntityModifier(new DelayModifier(1.5f),
			new ParallelEntityModifier(
					new RotationModifier(1, 360, 180), 
					new ScaleModifier(1, 1, 0)));

	// ===========================================================
	// Constructors
	// ===========================================================	
	private AssetManager() { }

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	public static AssetManager getAssetManager() {
		if (INSTANCE == null ) {
			return new AssetManager();
		} else {
			// INSTANCE is created when the class loads, so callers share the fields that setup and
			// the load methods fill.
			return INSTANCE;
		}
	}
	
	public void setup(Engine pEngine, final ZenviVikGame pContext, HUD pHud) {
		this.myEngine = pEngine;
		this.parentContext = pContext;
		this.vbom = this.parentContext.getVertexBufferObjectManager();
		this.mHud = pHud;
		// Each call adds another set of listeners to the same three modifier objects, so a second
		// call makes every finish action run twice.
		setupMoveModifiers();
	}
	
	private void setupMoveModifiers() {
		
		// start level once moved into view
		mMoveInModifier.addModifierListener(new IModifier.IModifierListener<IEntity>() {
			
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				GameManager.getGameManager().startNewRound();
			}
		});
		
		// remove move outmodifier gracefully
		mMoveOutModifier.addModifierListener(new IModifier.IModifierListener<IEntity>() {

			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) { }

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				// Ignoring updates before dispose stops the entity's own update step. The
				// isDisposed check skips an entity that is already disposed.
				if (pItem != null && !pItem.isDisposed()) {
					pItem.setIgnoreUpdate(true);
					pItem.dispose();
				}
				System.gc();
			} 
		});
		
		// remove move outmodifier2 gracefully
		mMoveOutModifier2.addModifierListener(new IModifier.IModifierListener<IEntity>() {

			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) { }

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				if (pItem != null && !pItem.isDisposed()) {
					// The tag check guards the cast, since GameLayer sets GAME_LAYER in its
					// constructor. Its pieces are unregistered as touch areas and detached before
					// the layer is disposed.
					if (pItem.getTag() == GameManager.GAME_LAYER) {
						GameLayer gLayer = (GameLayer)pItem;
						gLayer.removePhotoPics();						
					}	
					
					pItem.setIgnoreUpdate(true);
					pItem.dispose();
				}
				System.gc();
			} 
		});		
	}

	// ===========================================================
	// Methods
	// ===========================================================

	public Engine getEngine() {
		return myEngine;
	}

	public HUD getHUD() {
		return mHud;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.vbom;
	}

	public void setScene(Scene sc) {
		mScene = sc;
	}

	public Scene getScene() {
		return mScene;
	}
	
	public ZenviVikGame getGame() {
		return parentContext;
	}
	
	public void loadGraphics() {
		// Each atlas is created, filled with regions at fixed pixel offsets, then uploaded with
		// loadTexture. Here title.jpg must fit within 510 by 510 from the origin.
		BitmapTextureAtlas mAtlas = new BitmapTextureAtlas(this.myEngine.getTextureManager(), 510, 510, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mTitleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mAtlas, parentContext, "images/title.jpg", 0, 0);
		myEngine.getTextureManager().loadTexture(mAtlas);	
		
		// Only this atlas asks for RGBA_8888, keeping full 8-bit channels for the gradient image,
		// whose size is bounded by 720 by 1200.
		mAtlas = new BitmapTextureAtlas(this.myEngine.getTextureManager(), 720, 1200, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mSceneBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mAtlas, parentContext, "images/BackgroundGradient2.png", 0, 0);
		myEngine.getTextureManager().loadTexture(mAtlas);	
		
		// Centred on the camera's midpoint. preDraw enables GL dithering after the parent's setup,
		// which softens colour banding in the gradient.
		mSceneBackgroundSprite = new Sprite(ZenviVikGame.CAMERA_WIDTH / 2f, ZenviVikGame.CAMERA_HEIGHT / 2f, getAssetManager().mSceneBackgroundRegion, vbom){
			@Override
			protected void preDraw(final GLState pGLState, final Camera pCamera) {
			super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		
		// Four images are stacked down the left edge at y 0, 184, 224 and 270, so each must be no
		// taller than the gap to the next offset (buttonHint 184 px, buttonHelp2 40, buttonPlay2
		// 46) or they overlap.
		mAtlas = new BitmapTextureAtlas(this.myEngine.getTextureManager(), 500, 500, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mHintMoveTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mAtlas, parentContext, "images/buttonHint.png",	0, 0);
		this.mButtonHelp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mAtlas, parentContext, "images/buttonHelp2.png",	0, 184);	
		this.mButtonPlay = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mAtlas, parentContext, "images/buttonPlay2.png",	0, 224);	
		this.mGameOverTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mAtlas, parentContext, "images/gameOver2.png",	0, 270);	
		myEngine.getTextureManager().loadTexture(mAtlas);		
		
		// Help images sit side by side at x 0 and 510, so each is limited to 510 px wide. This
		// atlas uses default texture options.
		mAtlas = new BitmapTextureAtlas(this.myEngine.getTextureManager(), 1020, 1000);
		this.mHelpHintSlide = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mAtlas, parentContext, "images/help/helpHintSlide.png",	0, 0);	
		this.mHelpTouch = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mAtlas, parentContext, "images/help/helpTouch.png",	510, 0);	
		myEngine.getTextureManager().loadTexture(mAtlas);		
	}
	
	public void loadSounds() {
		// All audio loads inside one try, so a failure on any file skips every later one and
		// leaves those fields null; the error is only printed.
		try {
			soundPassLevel = SoundFactory.createSoundFromAsset(parentContext.getSoundManager(), parentContext, "sounds/button-14.mp3");
			soundPassLevel.setVolume(0.1f, 0.1f);
			soundSlide = SoundFactory.createSoundFromAsset(parentContext.getSoundManager(), parentContext, "sounds/button-41.mp3");
			soundSlide.setVolume(1f, 1f);
			soundInvalid = SoundFactory.createSoundFromAsset(parentContext.getSoundManager(), parentContext, "sounds/button-42.mp3");
			soundInvalid.setVolume(1f, 1f);
			soundClick = SoundFactory.createSoundFromAsset(parentContext.getSoundManager(), parentContext, "sounds/click.mp3");
			soundClick.setVolume(0.7f, 0.7f);
			soundGameOver = SoundFactory.createSoundFromAsset(parentContext.getSoundManager(), parentContext, "sounds/NFF-lose.wav");
			soundGameOver.setVolume(0.5f);
			backgroundTrack = MusicFactory.createMusicFromAsset(parentContext.getMusicManager(), parentContext, "sounds/destination.mp3");
			backgroundTrack.setVolume(0.4f, 0.4f);
			// Looping restarts the background track at its end until it is stopped.
			backgroundTrack.setLooping(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	
	}
	
	public void loadFont() {
		this.mFont = FontFactory.create(this.myEngine.getFontManager(), this.myEngine.getTextureManager(), 256, 256, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 40, true, -1);
		this.mFont.load();
	}
	
	public ArrayList<String> getImageFileNames() {
		String[] allFiles;
		ArrayList<String> filenames = new ArrayList<String>();
		try {
			// An IOException from list is printed and an empty list is returned, since the call
			// happens before any name is added.
			allFiles = parentContext.getAssets().list("images/puzzles");

			for (String afile : allFiles) {
				// Only the exact suffixes .jpg and .JPG match, so photo.Jpg is skipped. Kept names
				// get the folder prefix: cat.jpg becomes images/puzzles/cat.jpg.
				if (afile.endsWith(".jpg") | afile.endsWith(".JPG")) {
					filenames.add("images/puzzles/" + afile);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return filenames;
	}
}
