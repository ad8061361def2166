/*
 * Sets up a fullscreen window without a title that keeps the screen on, and stores the display
 * size in M. It then shows layout game, whose GLSurfaceView is driven by a new GameRenderer. Every
 * touch on that view is handed to mGR.root.TouchEvent. The interstitial is constructed here but
 * not loaded.
 */
package iplay.fingerprint.lock.scanner;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.ads.InterstitialAd;

/**
 * The lock screen, drawn by GameRenderer. Every touch goes to the renderer's root, as VortexView1
 * does for Start1.
 */
public class Start extends Activity {
	public int change = 0;
	InterstitialAd interstitialAds = null;
	View adView = null;
	GameRenderer mGR = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		M.ScreenWidth = dm.widthPixels;
		M.ScreenHieght = dm.heightPixels;

		interstitialAds = new InterstitialAd(this,
				"ca-app-pub-0000000000000000/0000000000");
		mGR = new GameRenderer(this);
		setContentView(R.layout.game);
		GLSurfaceView view = findViewById(R.id.lsc);
		view.setRenderer(mGR);
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				mGR.root.TouchEvent(event);
				// Returning true claims the gesture, so its move and up events keep coming to this
				// listener.
				return true;
			}
		});
		adView = findViewById(R.id.addgame);
	}
}
