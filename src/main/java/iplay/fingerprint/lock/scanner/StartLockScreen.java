/*
 * Restores Constant.LOCKENABLE from the saved LOCKENABLE setting, starts MyService and finishes
 * without showing anything. Only "false" or "0" disables the lock; any other stored value enables
 * it.
 */
package iplay.fingerprint.lock.scanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class StartLockScreen  extends Activity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (M.ReadSettings(StartLockScreen.this,
				"LOCKENABLE").equals("false")
				|| M.ReadSettings(StartLockScreen.this,
						"LOCKENABLE").equals("0"))
			Constant.LOCKENABLE = false;

		else
			Constant.LOCKENABLE = true;
		
		startService(new Intent(StartLockScreen.this, MyService.class));
		finish();
	}

}
