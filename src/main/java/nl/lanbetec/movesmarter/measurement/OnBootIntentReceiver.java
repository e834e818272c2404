/*
 * Starts MeasurementService after the device boots, choosing between a foreground start and a
 * plain start. On Android O and later with measuring enabled, it starts in the foreground only
 * when background location permission plus coarse or fine location permission are granted;
 * otherwise it just logs and starts nothing. An IllegalStateException from either start is logged
 * rather than rethrown.
 */
package nl.lanbetec.movesmarter.measurement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import nl.lanbetec.AppUtils;
import nl.lanbetec.DebugLog;

/**
 * On boot of the phone, starts the measurement service.
 */
public class OnBootIntentReceiver extends BroadcastReceiver {

    /**
     * On receipt of the boot intent.
     * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        DebugLog.info("OnBootIntentReceiver", "Received BOOT_COMPLETED action; starting service...");
        // The service intent is explicit and takes no extras or data from the boot broadcast.
        Intent targetIntent = new Intent(context, MeasurementService.class);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && AppUtils.isMeasuringEnabled(context)) {
                // A foreground service is only started when the location permissions are present
                if (AppUtils.hasBackgroundLocationPermission(context) &&
                        (AppUtils.hasCoarseLocationPermission(context) || AppUtils.hasFineLocationPermission(context))
                ) {
                    DebugLog.info("OnBootIntentReceiver", "Starting foreground service from OnBootIntentReceiver");
                    context.getApplicationContext()
                            .startForegroundService(AppUtils.resolveService(context, targetIntent));
                } else {
                    DebugLog.info("OnBootIntentReceiver",
                            "Not starting foreground service because we do not have the location permissions");
                }
            } else {
                // Reached below Android O or when measuring is disabled, so no permission check is
                // made on this path.
                context.getApplicationContext().startService(AppUtils.resolveService(context, targetIntent));
            }
        } catch (IllegalStateException e) {
            DebugLog.error("OnBootIntentReceiver", "Error starting service as foreground, cannot measure", e);
        }
    }

}
