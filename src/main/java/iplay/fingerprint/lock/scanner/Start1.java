/*
 * The launcher activity. On create it reads the saved lock switch and password into Constant, then
 * shows layout game1 with a VortexView1 drawing GameRenderer1. Both values are saved back on every
 * onPause, so changes made on screen are persisted only once the activity leaves the foreground.
 * Back starts StartLockScreen and finishes this screen.
 */
package iplay.fingerprint.lock.scanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.ads.InterstitialAd;

/**
 * The settings screen and the app's launcher, drawn by GameRenderer1 on a VortexView1. The lock
 * switch and the password are saved when the user leaves it; Back then arms the lock.
 */
public class Start1 extends Activity {
	public int change = 0;
	InterstitialAd interstitialAds = null;
	View adView = null;
	GameRenderer1 mGR = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		M.ScreenWidth = dm.widthPixels;
		M.ScreenHieght = dm.heightPixels;

		// The switch and the password are saved together, so a switch never saved means no
		// password was saved either.
		String lock = M.ReadSettings(this, "LOCKENABLE");
		// Any stored value other than "true", including the "0" of a key never saved, leaves the
		// lock off.
		Constant.LOCKENABLE = lock.equals("true");
		if (!lock.equals("0"))
			Constant.Password = M.ReadSettings(this, "Password");

		interstitialAds = new InterstitialAd(this,
				"ca-app-pub-0000000000000000/0000000000");
		mGR = new GameRenderer1(this);
		setContentView(R.layout.game1);
		VortexView1 view = findViewById(R.id.vortexview);
		view.setRenderer(mGR);
		view.showRenderer(mGR);
		adView = findViewById(R.id.addgame);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Concatenating with "" stores the boolean as "true" or "false", the text onCreate
		// compares with equals("true").
		M.SaveSettings(this, "LOCKENABLE", "" + Constant.LOCKENABLE);
		// Saved even when empty. Because the switch is then saved as well, an empty password reads
		// back as "" on the next start, not as "0".
		M.SaveSettings(this, "Password", Constant.Password);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// onPause of this activity runs before the started one is created, so StartLockScreen
			// reads settings that have already been saved.
			startActivity(new Intent(this, StartLockScreen.class));
			finish();
			// Returning true consumes Back, so the default handling does not run after this
			// finish.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
