/* Stand-in for AndEngine's Music: a track with its volume, looping and playing state. Nothing is heard. */
package org.andengine.audio.music;

public class Music {

	private float mLeftVolume = 1;
	private float mRightVolume = 1;
	private boolean mLooping;
	private boolean mPlaying;

	public void setVolume(float pLeftVolume, float pRightVolume) {
		mLeftVolume = pLeftVolume;
		mRightVolume = pRightVolume;
	}

	public void setLooping(boolean pLooping) {
		mLooping = pLooping;
	}

	/**
	 * Only sets the flag that isPlaying returns; AndEngine's Music starts its MediaPlayer here.
	 */
	public void play() {
		mPlaying = true;
	}

	public boolean isPlaying() {
		return mPlaying;
	}
}
