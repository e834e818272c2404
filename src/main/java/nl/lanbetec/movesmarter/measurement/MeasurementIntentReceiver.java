/*
 * Relays broadcasts from other apps to MeasurementService: it builds an explicit service intent
 * that carries the broadcast's extras and starts it, after logging the broadcast's data URI.
 */
package nl.lanbetec.movesmarter.measurement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import nl.lanbetec.AppUtils;
import nl.lanbetec.DebugLog;

/**
 * A broadcast receiver to receive intents from external applications.
 */
public class MeasurementIntentReceiver extends BroadcastReceiver {

	/**
	 * On receipt of an intent.
	 * Passes the intent on to the measurement service.
	 * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		DebugLog.info("MeasurementIntentRcv", "Received measurement intent, intent URI = " + intent.getData());
		Intent targetIntent = new Intent(context, MeasurementService.class);
		// Only the extras are copied; the broadcast's action and data URI are not passed to the
		// service.
		targetIntent.putExtras(intent);
        try {
        	// The foreground start is chosen only on Android O and later when measuring is
        	// enabled; every other case falls through to startService.
        	if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && AppUtils.isMeasuringEnabled(context)) {
				DebugLog.info("MeasurementIntentRcv", "Starting foreground service from MeasurementIntentReceiver");
        		context.getApplicationContext().startForegroundService(AppUtils.resolveService(context, targetIntent));
        	} else {
        		context.getApplicationContext().startService(AppUtils.resolveService(context, targetIntent));
        	}
        } catch (IllegalStateException e) {
            // The exception is logged and swallowed, and the start is not retried.
            DebugLog.error("MeasurementIntentRcv", "Error starting service as foreground, giving up", e);
        }
	}

}
