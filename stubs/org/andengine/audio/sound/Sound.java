/* Stand-in for AndEngine's Sound: a short effect with its volume. Nothing is heard. */
package org.andengine.audio.sound;

public class Sound {

	private float mLeftVolume = 1;
	private float mRightVolume = 1;

	public void setVolume(float pVolume) {
		setVolume(pVolume, pVolume);
	}

	public void setVolume(float pLeftVolume, float pRightVolume) {
		mLeftVolume = pLeftVolume;
		mRightVolume = pRightVolume;
	}

	/**
	 * Empty here, while AndEngine's Sound plays through its SoundManager's SoundPool.
	 */
	public void play() {
	}
}
