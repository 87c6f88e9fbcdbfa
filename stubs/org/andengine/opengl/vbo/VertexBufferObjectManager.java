// Stand-in for AndEngine's VertexBufferObjectManager: handed to shapes; holds nothing here.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
