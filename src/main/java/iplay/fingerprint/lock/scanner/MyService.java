/*
 * A started service that registers lockScreenReeiver for screen-on and screen-off broadcasts in
 * onCreate and unregisters it in onDestroy. The receiver therefore lives exactly as long as the
 * service.
 */
package iplay.fingerprint.lock.scanner;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * Keeps lockScreenReeiver registered for screen on and off while the service lives.
 */
public class MyService extends Service {
	BroadcastReceiver mReceiver = null;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		mReceiver = new lockScreenReeiver();
		registerReceiver(mReceiver, filter);
	}

	@Override
	public void onDestroy() {
		// Must be the same instance registered in onCreate, or unregisterReceiver throws
		// IllegalArgumentException.
		unregisterReceiver(mReceiver);
		super.onDestroy();
	}
}
