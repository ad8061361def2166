/*
 * Reacts to screen and boot broadcasts: screen-off records M.wasScreenOn as false and, when the
 * lock is enabled, opens Start; boot opens Start1.
 */
package iplay.fingerprint.lock.scanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class lockScreenReeiver extends BroadcastReceiver {
	boolean check;
	private static Context CONTEXT;

	@Override
	public void onReceive(Context context, Intent intent) {
		
		CONTEXT = context;
		
		 if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF))
		  {
			  M.wasScreenOn=false;
			  if(Constant.LOCKENABLE)
			  {
			    Intent i = new Intent(context, Start.class);
			    // NEW_TASK is required because a receiver's context is not an activity.
			    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			    context.startActivity(i);
			  }			                	    		  
		  }
	 else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON))
	 {
		  M.wasScreenOn=true;		  
		  Intent i = new Intent(context, Start1.class);
		     i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		     
	 }
	 else if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED))
	 {
		  Intent i = new Intent(context, Start1.class);
    	  i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    	  context.startActivity(i);  
	 }
}
}
