package com.zenvivik;

//The class that defines and flags a position on the screen where the photo piece can reside

public class PuzzleSpot {

	private float x;
	private float y;
	private int spotNumber;

	/**
	 * Fixed screen position and index, unchanged after construction.
	 */
	public PuzzleSpot(float px, float py, int loc) {
		this.x = px;
		this.y = py;
		this.spotNumber = loc;

	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public int getSpotNumber() {
		return spotNumber;

	}

}
