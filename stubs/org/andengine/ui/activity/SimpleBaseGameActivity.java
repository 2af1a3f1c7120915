/*
 * Stand-in for AndEngine's SimpleBaseGameActivity: makes the engine, the game's resources and
 * scene in onCreate, shows a view that hands its touches to the engine, and runs the engine from
 * onResume to onPause.
 */
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class SimpleBaseGameActivity extends Activity {

	protected Engine mEngine;

	public abstract EngineOptions onCreateEngineOptions();

	protected abstract void onCreateResources();

	protected abstract Scene onCreateScene();

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mEngine = new Engine(onCreateEngineOptions());
		// Resources and scene are made at once in onCreate here; AndEngine's activity makes them
		// later, once its GL surface exists.
		onCreateResources();
		mEngine.setScene(onCreateScene());
		View renderView = new View(this);
		renderView.setOnTouchListener(mEngine);
		setContentView(renderView);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mEngine.start();
	}

	@Override
	protected void onPause() {
		mEngine.stop();
		super.onPause();
	}

	public Engine getEngine() {
		return mEngine;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mEngine.getVertexBufferObjectManager();
	}

	public SoundManager getSoundManager() {
		return mEngine.getSoundManager();
	}

	public MusicManager getMusicManager() {
		return mEngine.getMusicManager();
	}
}
