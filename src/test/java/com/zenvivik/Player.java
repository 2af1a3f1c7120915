/*
 * Builds the activity through Robolectric and drives it only through the main looper and the
 * content view. idle advances the looper's clock, which runs the engine's 60-per-second steps that
 * fall due in that time, so animations and timers move only while a test idles. tap turns a camera
 * point into view pixels and sends a down and an up. play, solve and nextBoard chain taps with
 * waits timed to the game's slides.
 */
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

	/**
	 * setup runs the activity through create, start and resume, so the engine, scene and HUD exist
	 * once this field is set.
	 */
	final ZenviVikGame game = Robolectric.buildActivity(ZenviVikGame.class).setup().get();

	void idle(float seconds) {
		// Rounded to whole milliseconds: 0.05 s becomes 50 ms, about three steps of 16 ms.
		ShadowLooper.idleMainLooper(Math.round(seconds * 1000), TimeUnit.MILLISECONDS);
	}

	void tap(float x, float y) {
		// Child 0 of the content view is the game's view; the ad banner, once shown, is child 1.
		View view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		// This inverts the engine's mapping, with y flipped because camera y points up: on a 720 x
		// 1280 view, (190, 250) becomes pixel (190, 1030).
		float px = x / ZenviVikGame.CAMERA_WIDTH * view.getWidth();
		float py = (1 - y / ZenviVikGame.CAMERA_HEIGHT) * view.getHeight();
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, px, py, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, px, py, 0));
		// 50 ms lets a few engine steps run, so the tap's first effects show.
		idle(0.05f);
	}

	IntroLayer intro() {
		// The intro is taken to be the scene's first child; the cast fails when something else is
		// first.
		return (IntroLayer) game.getEngine().getScene().getChildByIndex(0);
	}

	/** The panel on top of the HUD: the score or game-over panel while one shows. */
	Entity panel() {
		// With no panel up, this is whatever the HUD got last, such as the slide hint.
		return (Entity) game.mHUD.getChildByIndex(game.mHUD.getChildCount() - 1);
	}

	void tapHint() {
		// Camera point (640, 1240), near the top right, where the tests tap the slide-hint button.
		tap(ZenviVikGame.CAMERA_WIDTH - 80, ZenviVikGame.CAMERA_HEIGHT - 40);
	}

	GameLayer board() {
		return GameManager.getGameManager().currentGameLayer;
	}

	/** Taps Play and waits until the board has slid in and the round has started. */
	void play() {
		tap(190, 250);
		idle(3);
	}

	/** Taps pieces into the empty spot, each the one that belongs there, until all are home. */
	void solve() {
		GameLayer board = board();
		// A piece's index in pics is the number of the spot it belongs in, and a tap sends the
		// tapped piece into the empty spot.
		while (!GameManager.IsPuzzleCorrect(board.pics)) {
			int empty = board.getEmptySpot().getSpotNumber();
			int next = empty;
			// When the empty spot is the last one, which no piece in pics owns, the first piece
			// not yet home is sent there to free its own spot. With pieces at 1, 0, 2 and spot 3
			// empty, the taps go to pieces 0, 1, then 0 again.
			if (empty == board.pics.size()) {
				for (next = 0; board.pics.get(next).spot.getSpotNumber() == next; next++) {
				}
			}
			PhotoPieceSprite piece = board.pics.get(next);
			tap(piece.getX(), piece.getY());
			// 0.3 s lets the slide finish, as SlidePieceTest shows, before the next piece is
			// chosen.
			idle(0.3f);
		}
	}

	/** Taps away the score panel once it has landed and waits for the next board to start. */
	void nextBoard() {
		// 1.5 s for the panel to land, then 4 s for the next board to slide in and start.
		idle(1.5f);
		tap(360, 640);
		idle(4);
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
			// getChildByIndex returns the entity interface, so each child is cast.
			children.add((Entity) entity.getChildByIndex(i));
		}
		return children;
	}
}
