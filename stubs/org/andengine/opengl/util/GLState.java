/* Stand-in for AndEngine's GLState: the GL switches; this stand-in has no GL and draws nothing. */
package org.andengine.opengl.util;

public class GLState {

	/**
	 * Does nothing here; AndEngine's GLState enables GL dithering.
	 */
	public void enableDither() {
	}
}
