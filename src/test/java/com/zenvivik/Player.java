package com.zenvivik;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** Plays the game as a person would: launches it, lets time pass and taps camera points. */
final class Player {

	final ZenviVikGame game = Robolectric.buildActivity(ZenviVikGame.class).setup().get();

	void wait(float seconds) {
		ShadowLooper.idleMainLooper(Math.round(seconds * 1000), TimeUnit.MILLISECONDS);
	}

	void tap(float x, float y) {
		View view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		float px = x / ZenviVikGame.CAMERA_WIDTH * view.getWidth();
		float py = (1 - y / ZenviVikGame.CAMERA_HEIGHT) * view.getHeight();
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, px, py, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, px, py, 0));
		wait(0.05f);
	}

	/** The texts of the entity and all under it, in tree order. */
	static List<String> texts(Entity entity) {
		List<String> texts = new ArrayList<String>();
		if (entity instanceof Text) {
			texts.add(((Text) entity).getText().toString());
		}
		for (Entity child : children(entity)) {
			texts.addAll(texts(child));
		}
		return texts;
	}

	static List<Entity> children(Entity entity) {
		List<Entity> children = new ArrayList<Entity>();
		for (int i = 0; i < entity.getChildCount(); i++) {
			children.add((Entity) entity.getChildByIndex(i));
		}
		return children;
	}
}
