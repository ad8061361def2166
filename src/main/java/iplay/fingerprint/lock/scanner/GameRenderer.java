/*
 * Draws a lock screen with OpenGL ES by loading image assets into SimplePlane objects and leaving
 * each frame's drawing to a Group built on this renderer. The constructor casts the context to
 * Start and stores it statically, creates root, then runs init, which loads the textures, gets the
 * vibrator and makes the static Unlocker. On the GL thread, onSurfaceCreated and onSurfaceChanged
 * set fixed state and identity matrices, and onDrawFrame clears, draws root and caps the rate near
 * 30 frames per second. Unlocker lets any thread close Start through a handler.
 */
package iplay.fingerprint.lock.scanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;

import java.io.InputStream;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GameRenderer implements GLSurfaceView.Renderer {

	/**
	 * Static, so every instance and the Unlocker use the Start of the last renderer built.
	 */
	public static Start mStart;
	Context mContext;

	SimplePlane mImg_BG;
	SimplePlane mImg_Button;
	SimplePlane[] mImg_Access;
	SimplePlane[] mImg_Font;
	SimplePlane mImg_Point;
	SimplePlane mImg_Middle;
	SimplePlane[] mImg_Touch;
	SimplePlane mImg_Thumb, mImg_ScanLine, mImg_PinOff, mImg_PinOn,
			mImg_Setting, mImg_EnterNew, mImg_EnterPass, mImg_Retype, mImg_Kep;
	SimplePlane[] mImg_Number;

	public int change = 0;
	int mState = 0;
	int mSel = -1;
	final Group root;

	boolean SCANNER_FINGRE_STATE = false;
	boolean THUMB_IS_TOUCH = false;
	int OPEN_LOCK_COUNTER = 0;
	float LineY = -0.4f;
	int counter = 0;
	boolean isTruePointTouch = false;
	Vibrator mVibrator = null;
	public String First = "", Sec = "";
	long startTime = System.currentTimeMillis();
	public static Unlocker unlocker;

	/**
	 * Bound to the thread that builds the renderer; msg.what goes straight to setVisibility, so a
	 * sender must put a View visibility constant in it.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			mStart.adView.setVisibility(msg.what);
		}
	};

	public GameRenderer(Context context) {
		mContext = context;
		// Throws ClassCastException if the context is not a Start.
		mStart = (Start) mContext;
		// root is built before init runs, so Group's constructor sees every image field still
		// null.
		root = new Group(this);
		init();
	}

	void init() {
		// Any exception ends loading silently, and every later field stays null. That includes
		// mVibrator and unlocker.
		try {
			mImg_Font = new SimplePlane[10];
			// A missing asset never reaches the catch below: add catches the null-bitmap failure
			// itself and returns null, so loading goes on with a null entry.
			for (int i = 0; i < mImg_Font.length; i++)
				mImg_Font[i] = add("hhmm_" + i + ".png");

			mImg_Point = add("time_point.png");
			mImg_Middle = add("middle.png");

			mImg_Access = new SimplePlane[4];
			mImg_Access[0] = add("ind0.png");
			mImg_Access[1] = add("ind1.png");
			mImg_Access[2] = add("ind2.png");
			mImg_Access[3] = add("ind3.png");

			mImg_Touch = new SimplePlane[2];
			mImg_Touch[0] = add("touchbox.png");
			mImg_Touch[1] = add("touchbox2.png");

			mImg_Thumb = add("thumb1.png");
			// The background goes through add1, sized against a 320 by 480 base instead of 480 by
			// 800.
			mImg_BG = add1("bg.jpg");

			mImg_Button = add("button11.png");

			mImg_Number = new SimplePlane[10];
			for (int i = 0; i < mImg_Number.length; i++)
				mImg_Number[i] = add("number/no_" + i + ".png");

			mImg_ScanLine = add("scan_line.png");
			mImg_PinOff = add("pin_step_off.png");
			mImg_PinOn = add("pin_step_on.png");
			mImg_Setting = add("settings.png");
			mImg_EnterNew = add("enternewpasscode.png");
			mImg_EnterPass = add("enterpasscode.png");
			mImg_Retype = add("retypepasscode.png");
			mImg_Kep = add("keypad.png");

			mVibrator = (Vibrator) mStart
					.getSystemService(mStart.VIBRATOR_SERVICE);
			// Created here, during the constructor, so its handler posts to that thread's looper.
			unlocker = new Unlocker();
		} catch (Exception e) {

		}
	}

	public void onAccelerationChanged(float x, float y, float z) {

	}

	public void onShake(float force) {

	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {

		// init 3D
		gl.glClearColor(0.0f, 0.0f, 0.0f, 0.5f);
		gl.glShadeModel(GL10.GL_SMOOTH);
		gl.glClearDepthf(1.0f);
		gl.glEnable(GL10.GL_DEPTH_TEST);
		gl.glDepthFunc(GL10.GL_LEQUAL);
		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);

	}

	@Override
	public void onDrawFrame(GL10 gl) {

		// clear the screen
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		gl.glLoadIdentity();

		root.draw(gl);

		// try -- preventing too fasty rendering..
		long dt = System.currentTimeMillis() - startTime;
		// Example: if drawing took 10 ms the thread sleeps 23 ms; if it took 40 ms there is no
		// sleep and the rate falls below 30 frames per second.
		if (dt < 33) // faster the 30 Frames/Second ...
		{
			// we have time to sleep
			try {
				Thread.sleep(33 - dt); // sleep 33 milliseconds minus dt
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
		}
		// Reset after the sleep, so the next dt counts only time spent since this frame ended.
		startTime = System.currentTimeMillis();

	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {

		// projecion matrix
		gl.glViewport(0, 0, width, height);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();

		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();

	}

	SimplePlane add(String ID) {
		Bitmap b = LoadImgfromAsset(ID);

		SimplePlane SP = null;
		try {

			// Size is the bitmap's fraction of a 480 by 800 base: a 240 by 400 image gives 0.5 by
			// 0.5; a null bitmap throws here, is logged by name and yields null.
			SP = new SimplePlane((float) (b.getWidth()) / 480,
					(float) (b.getHeight()) / 800);
			SP.loadBitmap(b);

		} catch (Exception e) {
			Log.d("----------------=>  " + ID, ID + "   -----------    " + ID);
		}

		return SP;
	}

	SimplePlane add1(String ID) {
		Bitmap b = LoadImgfromAsset(ID);

		SimplePlane SP = null;
		try {

			// Same as add but on a 320 by 480 base: a 160 by 240 image gives 0.5 by 0.5.
			SP = new SimplePlane((float) (b.getWidth()) / 320,
					(float) (b.getHeight()) / 480);
			SP.loadBitmap(b);

		} catch (Exception e) {
			Log.d("----------------=>  " + ID, ID + "   -----------    " + ID);
		}

		return SP;
	}

	/**
	 * Takes a ready bitmap on the 320 by 480 base; failure returns null without logging.
	 */
	SimplePlane addBitmap(Bitmap b) {

		SimplePlane SP = null;
		try {

			SP = new SimplePlane((float) (b.getWidth()) / 320,
					(float) (b.getHeight()) / 480);
			SP.loadBitmap(b);

		} catch (Exception e) {

		}
		return SP;
	}

	/**
	 * Returns null when the asset can't be opened or decoded, which add and add1 then turn into a
	 * null plane.
	 */
	Bitmap LoadImgfromAsset(String ID) {
		Bitmap bitmap = null;
		try {

			InputStream in = mContext.getAssets().open(ID);
			bitmap = BitmapFactory.decodeStream(in);
			in.close();

		} catch (Exception e) {

		}
		return bitmap;
	}

	Bitmap resizeImg(Bitmap bitmapOrg, int newWidth, int newHeight) {
		int width = bitmapOrg.getWidth();
		int height = bitmapOrg.getHeight();

		// calculate scalings
		float scaleWidth = ((float) newWidth / width);
		float scaleHeight = ((float) newHeight / height);

		// create a matrix for manipulation
		Matrix matrix = new Matrix();

		// resize bitmap
		matrix.postScale(scaleWidth, scaleHeight);

		matrix.postRotate(0);

		Bitmap resizedBitmap = Bitmap.createBitmap(bitmapOrg, 0, 0, width,
				height, matrix, true);
		Log.d("resizeImg========", "newWidth [" + newWidth + "] newHeight ["
				+ newHeight + "]");
		return resizedBitmap;
	}

	Bitmap FlipHorizontal(Bitmap bitmapOrg) {

		// create a matrix for manipulation
		Matrix matrix = new Matrix();

		// mirror bitmap horizontally
		matrix.postScale(-1, 1);

		matrix.postRotate(0);

		return Bitmap.createBitmap(bitmapOrg, 0, 0,
				bitmapOrg.getWidth(), bitmapOrg.getHeight(), matrix, true);
	}

	/**
	 * Finishes the Start activity through a handler bound to the thread that created the renderer.
	 */
	public class Unlocker {
		/**
		 * Tied to the looper of the thread that constructs the Unlocker, which is the renderer's
		 * constructing thread.
		 */
		private final Handler uiHandler = new Handler();

		public Unlocker() {

		}

		final Runnable finishRunnable = new Runnable() {
			public void run() {
				finishLockScreen();
			}
		};

		private void finishLockScreen() {
			mStart.finish();

		}

		/**
		 * Posting instead of calling finish directly runs it on the handler's thread even when
		 * unlock is called from the GL render thread.
		 */
		public void unlock() {
			uiHandler.post(finishRunnable);
		}

	}
}
