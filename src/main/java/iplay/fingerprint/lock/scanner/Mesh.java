/*
 * Base drawable whose draw does nothing; SimplePlane overrides it to draw a textured quad.
 */
package iplay.fingerprint.lock.scanner;

import javax.microedition.khronos.opengles.GL10;

/**
 * Something the renderers draw: each frame calls draw with the GL of the drawing thread.
 */
public class Mesh {
	public void draw(GL10 gl) {
	}
}
