/*
 * Drives the GPS provider on and off while gathering fixes. start subscribes for one-second GPS
 * updates, registers a receiver and schedules a repeating alarm about every minute. On each alarm
 * the receiver turns GPS off for good once the maximum detection time has passed, turns it off for
 * a while when no fix came within a minute, and turns it back on once it has been off longer than
 * the current retry interval. The listener, the toggle check, subscribeGps and unsubscribeGps
 * share lastUpdateTime, gpsSubscribed, resubscribe and retryIndex; stop undoes what start set up.
 */
package nl.lanbetec;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.os.Handler;

import androidx.core.content.ContextCompat;

import java.io.PrintStream;
import java.util.Locale;

/**
 * This sensor uses the GPS location manager to gather location data. Location updates are requested with an
 * interval of 1000ms.
 */
public class GpsSensor extends SensorBase {
  /** The system location manager */
  private LocationManager locationManager;

  private LocationListener locationListener;

  /**
   * A limit in minutes, since the check multiplies it by 60000. Any value of 0 or below means no
   * limit.
   */
  private long maxDetectionTime = -1;

  /**
   * Set by start; stop treats a value above 0 as a sign that the toggle receiver is registered.
   */
  private long detectionStartTime = 0;

  /**
   * Time of the last fix, or of the last subscribe or unsubscribe. The toggle check uses it to
   * measure both how long GPS has gone without a fix and how long it has been off.
   */
  private long lastUpdateTime = 0;

  private boolean gpsSubscribed;

  /**
   * Whether the toggle check may switch GPS back on after it was turned off.
   */
  private boolean resubscribe;

  private PendingIntent alarmIntent = null;

  /**
   * Index into retryIntervals for the current off period. Only an unsubscribe without resubscribe
   * resets it to 0.
   */
  private int retryIndex = 0;

  /**
   * Every entry is 60000 ms. Entry 0 also sets how long GPS may stay on without a fix.
   */
  private static final long[] retryIntervals = {
      /* 1.0 min */30 * 2 * 1000,
      /* 1.0 min */60 * 1000,
      /* 1.0 min */60 * 1000,
      /* 1.0 min */60 * 1000,
      /* 1.0 min */60 * 1000,
      /* 1.0 min */60 * 1000,

  };

  /**
   * @param context The current application context
   * @param out Output stream to which detected locations will be written; should be null if no logging is wanted
   */
  public GpsSensor(final Context context, LocationManager locationManager, final PrintStream out) {
    super(context, out);
    if (out != null) {
      out.println("#Tdevice,Tsensor,latitude,longitude,accuracy,altitude,bearing,speed");
    } else {
      DebugLog.warn("GPSSensor", "GPS logging disabled");
    }
    alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    this.locationManager = locationManager;

    locationListener = new GpsLocationListener();
  }

  /**
   * Created on the constructing thread, which must have a Looper. subscribeGps posts to it, so
   * location updates are requested, and delivered, on that thread.
   */
  final Handler handler = new Handler();

  AlarmManager alarmManager = null;

  /**
   * This method subscribes to location updates for GPS
   */
  private synchronized void subscribeGps() {
    handler.post(new Runnable() {

      public void run() {
        // Reset the time of the last update so the GPS stays on for a full
        // interval before it may be turned off again
        GpsSensor.this.lastUpdateTime = System.currentTimeMillis();

        DebugLog.info("GPSSensor", "Subscribing to GPS location updates");

        if (!GpsSensor.this.gpsSubscribed) {
          try {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, locationListener);
          } catch (SecurityException e) {
            DebugLog.warn("GPSSensor", new StringBuilder().append("Could not subscribe to gps location updates: ")
                .append(e).toString());
          } catch (Exception e) {
            DebugLog.warn("GPSSensor", new StringBuilder().append("Could not subscribe to gps location updates: ")
                .append(e).toString());
          }
        } else {
          DebugLog.warn("GPSSensor", "Ignoring call to subscribe to GPS location updates - already subscribed");
        }
        // The flags are set even if the request threw. The toggle check then counts this as an on
        // period without fixes and cycles GPS off and on.
        GpsSensor.this.gpsSubscribed = true;
        GpsSensor.this.resubscribe = true;
      }
    });
  }

  /**
   * Handles all location updates from the GPS provider
   */
  private class GpsLocationListener implements LocationListener {
    @Override
    public void onLocationChanged(final Location location) {
      // Device time is used for lastUpdateTime, the log row and the listeners; the fix's own time
      // only appears as the second log column.
      long timestamp = System.currentTimeMillis();

      GpsSensor.this.lastUpdateTime = timestamp;
      DebugLog.debug("GPSSensor", new StringBuilder().append("Location changed: ").append(location).toString());
      if (GpsSensor.this.stream != null) {
        GpsSensor.this.stream
            .printf(
                Locale.ENGLISH,
                "%s,%s,%f,%f,%f,%f,%f,%f%n",
                new Object[] {DateFormats.formatTimeMillis(timestamp), DateFormats.formatTimeMillis(location.getTime()),
                    Double.valueOf(location.getLatitude()), Double.valueOf(location.getLongitude()),
                    Float.valueOf(location.getAccuracy()), Double.valueOf(location.getAltitude()),
                    Float.valueOf(location.getBearing()), Float.valueOf(location.getSpeed()) });
      }
      GpsSensor.this.notifyListeners(timestamp, location);
    }

    @Override
    public void onProviderDisabled(final String provider) {
      DebugLog.warn("GPSSensor", new StringBuilder().append("Provider disabled: ").append(provider).toString());
    }

    @Override
    public void onProviderEnabled(final String provider) {
      DebugLog.info("GPSSensor", new StringBuilder().append("Provider enabled: ").append(provider).toString());
    }

    @Override
    public void onStatusChanged(final String provider, final int status, final Bundle extras) {
      final String reqStatus;
      switch (status) {
        case LocationProvider.OUT_OF_SERVICE:
          reqStatus = "Out of Service";
          break;
        case LocationProvider.TEMPORARILY_UNAVAILABLE:
          reqStatus = "Temporarily unavailable";
          break;
        case LocationProvider.AVAILABLE:
          reqStatus = "Available";
          break;
        default:
          reqStatus = "Unknown";
          break;
      }

      DebugLog.info("GPSSensor",
          new StringBuilder().append("Provider status changed: ").append(provider).append(" is now ")
              .append(reqStatus).toString());
    }
  }

  /**
   * Checks on each toggle alarm whether GPS needs to be turned off or back on.
   */
  private BroadcastReceiver toggleReceiver = new BroadcastReceiver() {

    @Override
    public void onReceive(Context context, Intent intent) {
      final String action = intent.getAction();
      if ("nl.lanbetec.movesmarter.measurement.TOGGLE_GPS_ACTION".equals(action)) {
        DebugLog.info("GPSSensor", "Received a broadcast to check if GPS status needs to be toggled...");
        try {
          long now = System.currentTimeMillis();
          // maxDetectionTime is in minutes: with 10, GPS is shut off for good once more than
          // 600000 ms have passed since start.
          if ((GpsSensor.this.maxDetectionTime > 0)
              && (now - GpsSensor.this.detectionStartTime > GpsSensor.this.maxDetectionTime * 60000)) {
            // Max detection time exceed; disable GPS
            DebugLog.info("GPSSensor", "Turning off GPS since the max detection time has been exceeded");
            // There is no resubscribe, so later alarms only log until start runs again; the alarm
            // itself keeps firing until stop.
            unsubscribeGps(false);
          } else {
            long timeSinceLastLocationUpdate = now - GpsSensor.this.lastUpdateTime;
            DebugLog.debug("GPSSensor", new StringBuilder().append("Checking if we need to toggle GPS status... (")
                .append("last update: ").append(timeSinceLastLocationUpdate / 1000).append("s ago)").toString());
            if (GpsSensor.this.gpsSubscribed) {
              // GPS has been on for more than 60000 ms since the last fix or subscribe.
              if (timeSinceLastLocationUpdate > retryIntervals[0]) {// turns off after 60 sec delay
                if (retryIndex < retryIntervals.length) {
                  DebugLog.info(
                      "GPSSensor",
                      new StringBuilder()
                          .append("Disabling GPS for ")
                          .append(retryIntervals[retryIndex] / 1000)
                          .append("s - No location updates within allowed interval (has been on for ")
                          .append(timeSinceLastLocationUpdate / 1000).append("s); will try again later").toString());
                  // Keeps retryIndex and sets lastUpdateTime to now, so the off time below is
                  // measured from this point.
                  unsubscribeGps(true);
                } else {
                  DebugLog.info("GPSSensor",
                      "Disabling GPS; no location update received after last timeout; will not try again");
                  unsubscribeGps(false);
                }
              }
            } else if (GpsSensor.this.resubscribe) {
              // GPS has been off longer than the interval for the current retry index, counted
              // from the unsubscribe.
              if ((timeSinceLastLocationUpdate > retryIntervals[GpsSensor.this.retryIndex])
                  && (GpsSensor.this.retryIndex < retryIntervals.length)) {
                DebugLog.info("GPSSensor",
                    new StringBuilder().append("Re-enabling GPS again (has been off for ")
                        .append(timeSinceLastLocationUpdate / 1000).append("s)").toString());
                // Advances through the intervals and stays on the last one: with six entries,
                // index 5 becomes 6 and is set back to 5.
                GpsSensor.this.retryIndex += 1;
                if (GpsSensor.this.retryIndex >= retryIntervals.length)
                  GpsSensor.this.retryIndex = (retryIntervals.length - 1);
                // subscribeGps resets lastUpdateTime, so the next on period gets a full minute to
                // deliver a fix.
                subscribeGps();
              }
            }
          }
        } catch (Throwable t) {
          // Logs any failure so it does not escape onReceive; the next alarm runs the check again.
          DebugLog.error("GPSSensor", new StringBuilder()
              .append("run() method to check and toggle GPS status encountered an exception that would have caused it ")
              .append("to terminate: ").toString(), t);
        }
      }
    }
  };

  /**
   * Lifecycle method to stop the GPS. It also cancels the scheduled toggle alarm and unregisters the toggle receiver.
   */
  @Override
  public synchronized void stop() {
    if (this.alarmIntent != null) {
      alarmManager.cancel(this.alarmIntent);
      this.alarmIntent = null;
    }
    // Only unregisters when start ran. An IllegalArgumentException for a receiver that is not
    // registered is ignored.
    if (this.detectionStartTime > 0) {
      try {
        this.context.unregisterReceiver(this.toggleReceiver);
      } catch (IllegalArgumentException e) {
      }
      detectionStartTime = 0;
    }
    unsubscribeGps(false);
    DebugLog.info("GPSSensor", "Stopped");
  }

  @Override
  synchronized public void start(Object... properties) {

    // An optional first argument, a Long, gives the detection limit in minutes; anything else
    // means no limit.
    if ((properties.length > 0) && ((properties[0] instanceof Long))) {
      this.maxDetectionTime = ((Long) properties[0]);
    } else {
      this.maxDetectionTime = -1;
    }
    DebugLog.debug("GPSSensor", "Starting GPS ...");
    // Start time for the detection limit; it also marks the receiver as registered for stop.
    this.detectionStartTime = System.currentTimeMillis();
    DebugLog.info("GPSSensor", new StringBuilder().append("GPS started, detection time = ").append(this.maxDetectionTime)
        .toString());
    subscribeGps();
    // The receiver is not exported, so only broadcasts from this app reach it.
    ContextCompat.registerReceiver(this.context,
        this.toggleReceiver, 
        new IntentFilter("nl.lanbetec.movesmarter.measurement.TOGGLE_GPS_ACTION"),
        ContextCompat.RECEIVER_NOT_EXPORTED);

    Intent toggleintent = new Intent("nl.lanbetec.movesmarter.measurement.TOGGLE_GPS_ACTION");
    // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent on each start. That
    // lets the cancel below remove an alarm left from an earlier start.
    this.alarmIntent = PendingIntent.getBroadcast(this.context, 0, toggleintent,
        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

    this.alarmManager.cancel(this.alarmIntent);
    // check every minute if the gps needs to be turned off or on.
    try {
      // First check is one minute from now, then about every minute. RTC_WAKEUP wakes the device
      // for it, and inexact timing lets the system batch alarms.
      this.alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1 * 60 * 1000, 1
          * 60 * 1000, this.alarmIntent);
    } catch (IllegalStateException e) {
      DebugLog.error("GPSSensor", "Cannot schedule GPS alarm", e);
    }
  }

  /**
   * This method unsubscribes from the GPS provider and records whether GPS should be turned on again later
   */
  private synchronized void unsubscribeGps(boolean resubscribe) {
    DebugLog.info("GPSSensor", new StringBuilder().append("Unsubscribing from GPS location updates (resubscribe: ")
        .append(resubscribe).append(")").toString());
    // removeUpdates is skipped when not subscribed, but the state below is still reset.
    if ((!this.gpsSubscribed) || (this.locationListener == null)) {
      DebugLog.warn("GPSSensor", "Attempting to unsubscribe while not subscribed - ignored");
    } else {
      try {
        this.locationManager.removeUpdates(this.locationListener);
      } catch (IllegalArgumentException e) {
      }
    }
    // Marks the start of the off period that the toggle check compares with the retry interval.
    this.lastUpdateTime = System.currentTimeMillis();
    this.resubscribe = resubscribe;
    this.gpsSubscribed = false;
    // A final stop makes the next start begin the retry sequence afresh; a temporary stop keeps
    // its place in the sequence.
    if (!resubscribe) {
      this.retryIndex = 0;
    }
  }

}
