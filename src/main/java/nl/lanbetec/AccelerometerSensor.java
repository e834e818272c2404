/*
 * Records accelerometer readings as CSV rows tagged with the user's current activity label. Rows
 * go to the log stream held by the base class, and the sensor switches to a fresh log file once
 * more than 15 minutes have passed. start acquires a wake lock, registers this object as the
 * sensor listener and listens for screen-off broadcasts; stop undoes all three, and the registered
 * flag keeps each from acting twice. The activity tag is saved in the preferences file named after
 * MeasurementService, so it is reloaded by the constructor after a restart.
 */
package nl.lanbetec;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.PowerManager;

import androidx.core.content.ContextCompat;

import java.io.PrintStream;
import java.util.Locale;

import nl.lanbetec.movesmarter.measurement.MeasurementService;

public class AccelerometerSensor extends SensorBase implements SensorEventListener {

    private final Sensor accelerometer;
    private final SensorManager sensorManager;
    /**
     * Volatile because setActivityTag may run on a different thread from the sensor callback that
     * reads the tag in writeSample.
     */
    private volatile String activityTag = "";
    /**
     * Wall-clock time of the last file switch; it is set at construction, so the first switch
     * comes 15 minutes after the object is built, not after start.
     */
    private long lastFileRotation;
    private PowerManager.WakeLock wakeLock;
    private SharedPreferences preferences;

    /**
     * start registers this receiver for SCREEN_OFF only; the action check below still ignores any
     * other intent.
     */
    public BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            DebugLog.info("Accelerometer", "onReceive(" + intent + ")");
            if(intent != null && intent.getAction().equals("android.intent.action.SCREEN_OFF")) {

                // Re-register the listener shortly after the screen turns off
                Runnable runnable = new Runnable() {

                    @Override
                    public void run() {

                        sensorManager.unregisterListener(AccelerometerSensor.this);
                        // The same rate start uses.
                        sensorManager.registerListener(AccelerometerSensor.this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
                    }
                };
                // A Handler built with no arguments binds to the looper of the thread running
                // onReceive, so the re-registration runs on that thread 500 ms later.
                new Handler().postDelayed(runnable, 500);
            }
        }
    };

    private boolean registered = false;

    public AccelerometerSensor(Context context, PrintStream logStream) {

        super(context, logStream);
        DebugLog.info("Accelerometer", "logStream is null: " + (logStream == null));
        // The sensor is null on devices without one; isAvailable reports this.
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        lastFileRotation = System.currentTimeMillis();
        preferences = context.getSharedPreferences(MeasurementService.class.getName(), Context.MODE_PRIVATE);
        // Without a saved tag the field keeps the empty string, which still leaves a trailing
        // comma on each row.
        if(preferences.contains("user.activitytag")) activityTag = preferences.getString("user.activitytag", "");
    }

    @Override
    public synchronized void stop() {

        // Everything here depends on the flag that start sets, so the receiver is only
        // unregistered after it was registered.
        if(registered) {

            context.unregisterReceiver(screenOffReceiver);
            sensorManager.unregisterListener(this);
            if(wakeLock != null) {

                wakeLock.release();
                wakeLock = null;
            }
            registered = false;
        }
    }

    public boolean isAvailable() {
        return accelerometer != null;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }


    @Override
    public void onSensorChanged(SensorEvent event) {

        // Values 0, 1 and 2 are the x, y and z acceleration of the event.
        writeSample(event.values[0], event.values[1], event.values[2]);
    }


    public void setActivityTag(String value) {

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("user.activitytag", value);
        // commit writes synchronously, so the tag is on disk before samples start carrying it.
        editor.commit();
        activityTag = value;
    }

    private final void writeSample(double a, double b, double c) {

        if(stream != null) {

            long now = System.currentTimeMillis();
            // Locale.ENGLISH keeps the decimal separator a dot, so commas only separate fields; a
            // row looks like 1000,0.120000,9.810000,-0.050000,walking.
            stream.printf(Locale.ENGLISH, "%d,%f,%f,%f,%s%n", now, a, b, c, activityTag);

            // Start a new log file every 15 minutes
            if(now - lastFileRotation > 900000L) {

                // The row that triggered the switch has already gone to the old file; the new
                // stream is swapped in before the old one is closed, so this method does not write
                // to the closed stream.
                PrintStream newStream = AppUtils.openLogStream(context, "accelerometer", false);
                PrintStream oldStream = stream;
                stream = newStream;
                lastFileRotation = System.currentTimeMillis();
                oldStream.close();
            }
        }
    }

    @Override
    public synchronized void start(Object... objects) {

        if(!registered) {

            DebugLog.info("Accelerometer", "Requesting accelerometer wake lock");
            // The wake lock is taken before registering so the CPU stays awake to deliver samples;
            // stop releases it.
            wakeLock = AppUtils.newWakeLock(context, "Accelerometer wake lock");
            wakeLock.acquire();
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
            IntentFilter intentFilter = new IntentFilter("android.intent.action.SCREEN_OFF");
            ContextCompat.registerReceiver(context, screenOffReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
        // Also set when the sensor was already registered, which leaves the state unchanged.
        registered = true;
    }
}
