/*
 * SimpleBaseGameActivity calls the three overrides in order: engine options, then resources, then
 * the scene. As a result, the HUD and the AssetManager singleton's graphics, font and sounds exist
 * before onCreateScene uses them. The scene is handed to AssetManager, then GameManager and
 * HelpLayer are set up, and the timer bar and slide hint go on a hidden HUD that the camera
 * carries. startAds can be called at any later time, from any thread, and adds at most one banner.
 */
package com.zenvivik;

import ads.AdBanner;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * The game's activity: a portrait 720 x 1280 camera, the HUD with the timer bar and the slide
 * hint, and the intro as the first thing shown.
 */
public class ZenviVikGame extends SimpleBaseGameActivity {

	/**
	 * Every position in the game and in the tests is in these camera units; the ratio policy keeps
	 * the 9:16 shape whatever the screen.
	 */
	public static final int CAMERA_WIDTH = 720;
	public static final int CAMERA_HEIGHT = 1280;

	/**
	 * Read by the tests; null until onCreateResources creates it.
	 */
	public HUD mHUD;
	private Camera mCamera;
	private AdBanner mAdBanner;

	@Override
	public EngineOptions onCreateEngineOptions() {
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// The first argument asks for full screen; the RatioResolutionPolicy fits the view to
		// 720:1280 and leaves bars where the screen's shape differs.
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mCamera);
		// Without both flags AndEngine refuses to hand out its sound and music managers, which the
		// sound loading below needs.
		engineOptions.getAudioOptions().setNeedsSound(true);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		return engineOptions;
	}

	@Override
	protected void onCreateResources() {
		// Made before AssetManager.setup, which receives it, and before onCreateScene attaches the
		// timer and hint to it.
		mHUD = new HUD();
		AssetManager assetManager = AssetManager.getAssetManager();
		assetManager.setup(mEngine, this, mHUD);
		// Graphics load here, before the scene is built, because onCreateScene reads
		// mSceneBackgroundSprite from the AssetManager.
		assetManager.loadGraphics();
		assetManager.loadFont();
		assetManager.loadSounds();
	}

	@Override
	protected Scene onCreateScene() {
		AssetManager assetManager = AssetManager.getAssetManager();
		Scene scene = new Scene();
		// The scene is handed to the AssetManager first, so the setup calls below run with it in
		// place.
		assetManager.setScene(scene);
		scene.setBackground(new SpriteBackground(assetManager.mSceneBackgroundSprite));

		GameManager gameManager = GameManager.getGameManager();
		gameManager.setup();
		gameManager.setupHints();
		HelpLayer.getHelpLayer().setup();

		// The HUD shows only during play; startNewRound shows it.
		mHUD.attachChild(gameManager.getTimerBar());
		mHUD.attachChild(gameManager.hintSlide);
		mHUD.setVisible(false);
		// The camera carries the HUD, so the HUD is drawn over the scene and is offered touches
		// before it.
		mCamera.setHUD(mHUD);

		// Leaves the intro as the scene's only child, which LaunchTest checks.
		gameManager.showIntroLayer(scene);
		return scene;
	}

	/** Shows the ad banner along the bottom of the screen, once. */
	public void startAds() {
		// Android views may only be added on the UI thread, so the work is posted there.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Later calls, such as a second quick Play tap in StartGameTest, find the banner
				// already made and add nothing.
				if (mAdBanner == null) {
					mAdBanner = new AdBanner(ZenviVikGame.this);
					// Added over the game view at full width and its own height, pinned to the
					// bottom, as content child 1.
					addContentView(mAdBanner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
					mAdBanner.load();
				}
			}
		});
	}
}
