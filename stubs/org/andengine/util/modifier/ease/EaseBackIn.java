/* Stand-in for AndEngine's EaseBackIn: draws back a little before it moves to the end. */
package org.andengine.util.modifier.ease;

public class EaseBackIn implements IEaseFunction {

	private static final float OVERSHOOT = 1.70158f;
	private static final EaseBackIn INSTANCE = new EaseBackIn();

	public static EaseBackIn getInstance() {
		return INSTANCE;
	}

	public float getPercentage(float pSecondsElapsed, float pDuration) {
		float t = pSecondsElapsed / pDuration;
		return t * t * ((OVERSHOOT + 1) * t - OVERSHOOT);
	}
}
