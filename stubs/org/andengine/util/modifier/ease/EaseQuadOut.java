/* Stand-in for AndEngine's EaseQuadOut: quadratic, fast at the start and slowing to the end. */
package org.andengine.util.modifier.ease;

public class EaseQuadOut implements IEaseFunction {

	private static final EaseQuadOut INSTANCE = new EaseQuadOut();

	public static EaseQuadOut getInstance() {
		return INSTANCE;
	}

	public float getPercentage(float pSecondsElapsed, float pDuration) {
		float t = pSecondsElapsed / pDuration;
		return t * (2 - t);
	}
}
