/*
 * Shows a full-screen, title-less list screen with a single image row and loads an interstitial ad
 * when it opens. onCreate sets the window flags, then the layout, then the adapter that inflates
 * the row, and finally registers this activity as ad listener before starting the load.
 * onReceiveAd shows the ad once it is ready. The back key is let through on press and acted on at
 * release, where a new ad load starts before the activity finishes.
 */
package iplay.fingerprint.lock.scanner;

import android.app.ListActivity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;

public class AboutUs extends ListActivity implements AdListener {
	ImageView Img;
	static int counter = 0;
	/**
	 * Static, so it holds the last instance that ran onCreate, not a per-instance value.
	 */
	static Context context = null;
	/**
	 * Filled by the adapter's constructor, so getView works only after that adapter has been built
	 * in onCreate.
	 */
	private LayoutInflater mInflater = null;
	TextView txt0;
	String[] split;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws; the flags
		// are set before the layout for the same reason.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		context = this;
		setContentView(R.layout.about);
		// Building the adapter also sets mInflater on this activity as a side effect.
		ExampleListViewAdapter adapter = new ExampleListViewAdapter(this);
		this.setListAdapter(adapter);

		interstitialAds = new InterstitialAd(this,
				"ca-app-pub-0000000000000000/0000000000");
		// The listener is set before loadAd so the load's callbacks reach this activity.
		interstitialAds.setAdListener(this);
		AdRequest adr = new AdRequest();
		interstitialAds.loadAd(adr);

	}

	void Start() {

	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.d("=>" + getClass().getName(), "onResume");
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.d("=>" + getClass().getName(), "onPause");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean handled = false;
		Log.d(getClass().getName(),
				"********************12344****************onKeyDown************************************"
						+ M.GameScreen);
		// Back is not passed to super on key-down, so closing the screen is left to onKeyUp.
		if (keyCode == KeyEvent.KEYCODE_BACK)
			handled = false;

		else {
			Log.d(getClass().getName(),
					"*******************11111*****************onKeyDown x************************************"
							+ M.GameScreen);

			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		Log.d(getClass().getName(),
				"********************2333333****************onKeyUp************************************"
						+ M.GameScreen);
		// On back release a fresh ad request is started, then the activity is finished.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AdRequest adr = new AdRequest();

			interstitialAds.loadAd(adr);

			finish();
		}

		Log.d(getClass().getName(),
				"********************5444444****************onKeyUp z************************************"
						+ M.GameScreen);
		return super.onKeyUp(keyCode, event);
	}

	private class ExampleListViewAdapter extends BaseAdapter {

		private Context mContext;

		public ExampleListViewAdapter(Context context) {
			mContext = context;
			mInflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			Log.d("=>" + getClass().getName(), "getCount");
			// A count of one gives exactly one row, so getView ignores position.
			return 1;
		}

		@Override
		public Object getItem(int arg0) {
			Log.d("=>" + getClass().getName(), "getItem");
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// With a null parent the row root's layout params are not applied against the list.
			View view = mInflater.inflate(R.layout.aboutusrowlayout, null);
			ImageView Img = view.findViewById(R.id.imageView1);
			Img.setBackgroundResource(R.drawable.about);

			return view;
		}
	}

	@Override
	public void onDismissScreen(Ad arg0) {

	}

	/**
	 * A failed load is ignored: nothing is retried and nothing is shown.
	 */
	@Override
	public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {

	}

	@Override
	public void onLeaveApplication(Ad arg0) {

	}

	@Override
	public void onPresentScreen(Ad arg0) {

	}

	/**
	 * Null until onCreate assigns it, so onKeyUp and onReceiveAd rely on onCreate having run
	 * first.
	 */
	InterstitialAd interstitialAds = null;

	@Override
	public void onReceiveAd(Ad arg0) {
		// show the interstitial as soon as it has loaded
		if (interstitialAds.isReady()) {
			interstitialAds.show();
		}
	}

}
