/*
 * Renders a settings and passcode screen with OpenGL ES, bound to Start1 and drawn each frame by a
 * Group1. The constructor casts the context to Start1 and stores it statically, creates root, then
 * init loads menu, icon, number-pad and background textures and the vibrator. Unlike GameRenderer,
 * init makes no Unlocker and loads the background through add on the 480 by 800 base. onDrawFrame
 * clears, draws root and sleeps to keep each frame at about 33 ms.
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

public class GameRenderer1 implements GLSurfaceView.Renderer {

	/**
	 * Static, so every instance uses the Start1 of the last renderer built.
	 */
	public static Start1 mStart;
	Context mContext;

	SimplePlane mImg_BG;
	SimplePlane mImg_EnterPass;
	SimplePlane[] mImg_Number, mImg_Icon;
	SimplePlane mTex_Slider, mTex_SlideBar, mTex_Cancle, mTex_Go;

	SimplePlane mImg_PinOn;

	SimplePlane[] mTex_Button, mTex_PassButton;

	SimplePlane mTex_SetAlaramText, mTex_TextGlow, mTex_SetPassString,
			mTex_Enable, mTex_TextBox;

	public int change = 0;
	int mState = 0;
	int mSel = -1;
	final Group1 root;

	boolean THUMB_IS_TOUCH = false;
	int OPEN_LOCK_COUNTER = 0;
	float LineY = -0.4f;
	int counter = 0;
	boolean isTruePointTouch = false;
	Vibrator mVibrator = null;
	public boolean isFirstTime = true;
	public int isFirstState = 0;
	public String First = "", Sec = "";

	public boolean isSetting = true;
	long startTime = System.currentTimeMillis();

	/**
	 * msg.what is handed to setVisibility unchanged, so it must hold a View visibility constant;
	 * the call runs on the thread that built the renderer.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			mStart.adView.setVisibility(msg.what);
		}
	};

	public GameRenderer1(Context context) {
		mContext = context;
		// Throws ClassCastException if the context is not a Start1.
		mStart = (Start1) mContext;
		// root is built before init, so Group1's constructor sees the texture fields still null.
		root = new Group1(this);
		init();
	}

	void init() {
		// Missing assets don't land in this catch: add returns null for them and loading goes on;
		// only other failures, such as getSystemService, end loading silently.
		try {

			mImg_Icon = new SimplePlane[3];
			mImg_Icon[0] = add("icon/app_03.png");
			mImg_Icon[1] = add("icon/app_02.png");
			mImg_Icon[2] = add("icon/app_01.png");

			mTex_Slider = add("Menu/slider.png");
			mTex_SlideBar = add("Menu/soundbar.png");

			mTex_TextGlow = add("Menu/textbelow.png");
			mTex_SetAlaramText = add("Menu/setalarm.png");

			mTex_PassButton = new SimplePlane[2];
			mTex_PassButton[0] = add("Menu/passen.png");
			mTex_PassButton[1] = add("Menu/passdis.png");

			mTex_SetPassString = add("Menu/setpasstype.png");
			mTex_Button = new SimplePlane[2];
			mTex_Button[0] = add("Menu/On_bt.png");
			mTex_Button[1] = add("Menu/Off_bt.png");

			mTex_Enable = add("Menu/boxset1.png");

			mTex_TextBox = add("textbox.png");

			// Uses add, so the background is sized on the 480 by 800 base like the other images.
			mImg_BG = add("bg.jpg");
			mImg_Number = new SimplePlane[10];
			for (int i = 0; i < mImg_Number.length; i++)
				mImg_Number[i] = add("number1/no_" + i + ".png");

			mImg_PinOn = add("pin_step_on.png");
			mImg_EnterPass = add("enterpasscode.png");

			mTex_Cancle = add("number1/no_x.png");
			mTex_Go = add("number1/go.png");

			mVibrator = (Vibrator) mStart
					.getSystemService(mStart.VIBRATOR_SERVICE);
		} catch (Exception e) {

		}
	}

	void gameReset() {

	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config) {

		gl.glClearColor(0.0f, 0.0f, 0.0f, 0.5f);
		gl.glShadeModel(GL10.GL_SMOOTH);
		gl.glClearDepthf(1.0f);
		gl.glEnable(GL10.GL_DEPTH_TEST);
		gl.glDepthFunc(GL10.GL_LEQUAL);
		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);

	}

	public void onDrawFrame(GL10 gl) {

		// clear the screen
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		gl.glLoadIdentity();

		root.draw(gl);

		// try -- preventing too fasty rendering..
		long dt = System.currentTimeMillis() - startTime;
		// Example: a 20 ms frame sleeps 13 ms; a frame of 33 ms or more does not sleep.
		if (dt < 33) // faster the 30 Frames/Second ...
		{
			// we have time to sleep
			try {
				Thread.sleep(33 - dt); // sleep 33 milliseconds minus dt
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
		}
		// Taken after the sleep so the next dt starts at the end of this frame.
		startTime = System.currentTimeMillis();

	}

	public void onSurfaceChanged(GL10 gl, int width, int height) {

		// projecion matrix
		gl.glViewport(0, 0, width, height);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();

		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();

	}

	public void onAccelerationChanged(float x, float y, float z) {

	}

	public void onShake(float force) {

	}

	SimplePlane add(String ID) {
		Bitmap b = LoadImgfromAsset(ID);

		SimplePlane SP = null;
		try {

			// A 480 by 800 image gives 1.0 by 1.0; a null bitmap throws here, is logged by name
			// and yields null.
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

			// Uses a 320 by 480 base: a 320 by 240 image gives 1.0 by 0.5.
			SP = new SimplePlane((float) (b.getWidth()) / 320,
					(float) (b.getHeight()) / 480);
			SP.loadBitmap(b);

		} catch (Exception e) {
			Log.d("----------------=>  " + ID, ID + "   -----------    " + ID);
		}

		return SP;
	}

	SimplePlane addBitmap(Bitmap b) {

		SimplePlane SP = null;
		try {

			// Wraps a caller's bitmap on the 320 by 480 base; any failure returns null without a
			// log.
			SP = new SimplePlane((float) (b.getWidth()) / 320,
					(float) (b.getHeight()) / 480);
			SP.loadBitmap(b);

		} catch (Exception e) {

		}
		return SP;
	}

	/**
	 * Null if the asset cannot be opened or decoded.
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

	void font() {

	}
}
