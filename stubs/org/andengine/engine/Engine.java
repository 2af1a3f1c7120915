/*
 * Stand-in for AndEngine's Engine: holds the camera, the scene and the managers, steps the scene
 * and the HUD 60 times a second on the main looper while started, and hands the view's touches
 * to the HUD, then to the scene. No GL and no drawing.
 */
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine implements View.OnTouchListener {

	private static final long STEP_MILLIS = 1000 / 60;

	private final Camera mCamera;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	/**
	 * Always made here; AndEngine's Engine makes this and the music manager only when the audio
	 * options ask, and throws on get otherwise.
	 */
	private final SoundManager mSoundManager = new SoundManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Scene mScene;
	private long mLastStepMillis;

	private final Runnable mStep = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			onUpdate((now - mLastStepMillis) / 1000f);
			mLastStepMillis = now;
			mHandler.postDelayed(this, STEP_MILLIS);
		}
	};

	public Engine(EngineOptions pEngineOptions) {
		mCamera = pEngineOptions.getCamera();
	}

	public Camera getCamera() {
		return mCamera;
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	public SoundManager getSoundManager() {
		return mSoundManager;
	}

	public MusicManager getMusicManager() {
		return mMusicManager;
	}

	public void start() {
		mHandler.removeCallbacks(mStep);
		mLastStepMillis = SystemClock.uptimeMillis();
		mHandler.postDelayed(mStep, STEP_MILLIS);
	}

	public void stop() {
		mHandler.removeCallbacks(mStep);
	}

	/** Updates the scene, then the camera's HUD, whether it shows or not. */
	public void onUpdate(float pSecondsElapsed) {
		// Takes seconds as a float and runs only the scene and the HUD, while AndEngine's
		// Engine.onUpdate takes nanoseconds and also runs its own registered update handlers.
		if (mScene != null) {
			mScene.onUpdate(pSecondsElapsed);
		}
		if (mCamera.getHUD() != null) {
			mCamera.getHUD().onUpdate(pSecondsElapsed);
		}
	}

	/** Maps the view's pixels to camera coordinates (y up) and offers the touch to the HUD, then the scene. */
	@Override
	public boolean onTouch(View pView, MotionEvent pMotionEvent) {
		float x = pMotionEvent.getX() / pView.getWidth() * mCamera.getWidth();
		float y = (1 - pMotionEvent.getY() / pView.getHeight()) * mCamera.getHeight();
		TouchEvent touchEvent = new TouchEvent(x, y, pMotionEvent.getActionMasked());
		if (mCamera.getHUD() == null || !mCamera.getHUD().onSceneTouchEvent(touchEvent)) {
			if (mScene != null) {
				mScene.onSceneTouchEvent(touchEvent);
			}
		}
		return true;
	}
}
