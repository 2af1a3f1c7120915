/* Stand-in for AndEngine's FontManager: the engine's register of fonts; this stand-in keeps none. */
package org.andengine.opengl.font;

public class FontManager {
}
