/*
 * A row of 21 rectangles on a black strip at the camera's top counts down the time. Each removeBar
 * call detaches the highest-index bar still attached; once none are left, each further call
 * reports game over to GameManager. resetBars reattaches every bar. ScoreLayer reads nextBar as
 * the number of bars left minus one.
 */
package com.zenvivik;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.util.adt.color.Color;

public class TimerBar extends Entity {

	public int nextBar;

	int barWidth = 17;
	int barHeight = 80;
	int x = 20;
	/**
	 * Half a bar height below the camera height, so the strip and bars share one centre line.
	 */
	int y = ZenviVikGame.CAMERA_HEIGHT - barHeight / 2;

	/**
	 * Bar i sits at x = 20 + spacing * i.
	 */
	int spacing = ZenviVikGame.CAMERA_WIDTH / 30;
	private Rectangle background;
	public ArrayList<Rectangle> bars;

	public int size;

	public TimerBar() {
		this.background = new Rectangle(ZenviVikGame.CAMERA_WIDTH / 2, y,
				ZenviVikGame.CAMERA_WIDTH, barHeight, AssetManager.getAssetManager()
						.getVertexBufferObjectManager());
		background.setColor(new Color(0, 0, 0));
		this.attachChild(background);

		bars = new ArrayList<Rectangle>();

		size = 21;

		createBars();
		fillBars();

	}

	private void createBars() {
		for (int i = 0; i < size; i++) {
			Rectangle bar = new Rectangle(x + spacing * i, y, barWidth, barHeight, AssetManager
					.getAssetManager().getVertexBufferObjectManager());
			// Indices 0 to 3 are red, 4 to 7 yellow, 8 to 20 green; removal starts at index 20, so
			// green goes first and red last.
			if (i >= 8)
				bar.setColor(Color.GREEN);
			else if (i >= 4)
				bar.setColor(Color.YELLOW);
			else
				bar.setColor(Color.RED);

			bars.add(bar);
		}
	}

	private void fillBars() {
		for (int i = 0; i < size; i++) {
			this.attachChild(bars.get(i));
		}
		// Points at index 20, the last bar.
		nextBar = size - 1;
	}

	public TimerBar resetBars() {
		// detachChildren also removes the background, so it is attached again before the bars to
		// stay behind them.
		this.detachChildren();
		this.attachChild(background);
		fillBars();
		return this;
	}

	public void removeBar() {
		// Post-decrement removes bars[nextBar] and then steps down; with nextBar at -1, every call
		// reports game over.
		if (nextBar < 0)
			GameManager.getGameManager().setGameOver();
		else
			this.detachChild(bars.get(nextBar--));

	}
}
