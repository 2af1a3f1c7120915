/* Stand-in for AndEngine's TextureOptions: how a texture is filtered; this stand-in draws nothing. */
package org.andengine.opengl.texture;

public enum TextureOptions {
	BILINEAR_PREMULTIPLYALPHA
}
