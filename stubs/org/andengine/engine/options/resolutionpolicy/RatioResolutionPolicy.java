/* Stand-in for AndEngine's RatioResolutionPolicy: keeps the camera's ratio on the screen. */
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {

	/**
	 * Both ratios are ignored in this stub; AndEngine's policy keeps them to size the view.
	 */
	public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
	}
}
