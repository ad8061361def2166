/*
 * The constructor builds two direct float buffers: four vertices forming a triangle strip, and
 * their texture coordinates. The first draw after loadBitmap uploads the held bitmap as a GL
 * texture. Every draw then binds that texture with alpha blending and draws the strip at the
 * current matrix. drawPos, drawScal and drawRotet push the matrix, move the plane (and scale or
 * rotate it), draw it and pop again, so the caller's transform is left as it was.
 */
package iplay.fingerprint.lock.scanner;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * A textured rectangle, width by height in the renderers' -1..1 world, centred where it is drawn.
 * The bitmap is kept until the first draw uploads it, since only the GL thread has a context.
 */
public class SimplePlane extends Mesh {
	private final float mWidth, mHeight;
	private final FloatBuffer mVertices, mTexture;
	private Bitmap mBitmap = null;
	private int mTextureId = -1;

	public SimplePlane(float width, float height) {
		mWidth = width;
		mHeight = height;
		float w = width / 2, h = height / 2;
		// The order is bottom-left, bottom-right, top-left, top-right, which makes two triangles
		// covering the rectangle. For example, width 2 and height 1 give x from -1 to 1 and y from
		// -0.5 to 0.5.
		mVertices = buffer(new float[] { -w, -h, w, -h, -w, h, w, h });
		// Bitmap rows run downward, so the top edge takes t = 0.
		mTexture = buffer(new float[] { 0, 1, 1, 1, 0, 0, 1, 0 });
	}

	private static FloatBuffer buffer(float[] values) {
		// GL reads these buffers outside the Java heap, so they must be direct and in native byte
		// order; each float takes 4 bytes.
		FloatBuffer fb = ByteBuffer.allocateDirect(values.length * 4)
				.order(ByteOrder.nativeOrder()).asFloatBuffer();
		// Rewinds the buffer so GL starts reading at the first value rather than at the end of the
		// put.
		fb.put(values).position(0);
		return fb;
	}

	public void loadBitmap(Bitmap bitmap) {
		mBitmap = bitmap;
		// Resetting the id makes the next draw upload this bitmap instead of keeping the earlier
		// texture.
		mTextureId = -1;
	}

	public float width() {
		return mWidth;
	}

	public float Height() {
		return mHeight;
	}

	@Override
	public void draw(GL10 gl) {
		// This block runs once per loaded bitmap. Afterwards mTextureId holds the generated name,
		// so later draws skip the upload and only bind.
		if (mTextureId == -1 && mBitmap != null) {
			int[] ids = new int[1];
			gl.glGenTextures(1, ids, 0);
			mTextureId = ids[0];
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextureId);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
			// Uploads the bitmap as mip level 0 only. That is enough because the min filter set
			// above is GL_LINEAR, which needs no mipmaps.
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, mBitmap, 0);
		}
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		// Source-alpha blending lets transparent bitmap pixels show whatever was drawn earlier in
		// the frame.
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextureId);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, mVertices);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, mTexture);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		// Turning the client states off again leaves GL as it was before this mesh drew.
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	}

	public void drawPos(GL10 gl, float x, float y) {
		// Scale 1 draws the plane at its own width and height.
		drawScal(gl, x, y, 1);
	}

	public void drawScal(GL10 gl, float x, float y, float scale) {
		// The push and pop keep this translation and scale from affecting planes drawn afterwards.
		gl.glPushMatrix();
		gl.glTranslatef(x, y, 0);
		gl.glScalef(scale, scale, 1);
		draw(gl);
		gl.glPopMatrix();
	}

	public void drawRotet(GL10 gl, float angle, float x, float y) {
		gl.glPushMatrix();
		gl.glTranslatef(x, y, 0);
		// Rotates about the z axis by angle degrees around the plane's own centre, because the
		// plane is moved to (x, y) first.
		gl.glRotatef(angle, 0, 0, 1);
		draw(gl);
		gl.glPopMatrix();
	}
}
