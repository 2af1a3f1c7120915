/* Stand-in for AndEngine's VertexBufferObjectManager: handed to every entity; this stand-in has no GL buffers. */
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
