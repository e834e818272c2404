/*
 * Subscribes to Google Play activity recognition and turns recognized activities into
 * ActivityEvent objects handed to the base class's listeners. Updates arrive through a
 * PendingIntent aimed at MeasurementService. Its request code is saved in shared preferences, so a
 * later instance rebuilds a matching intent and can cancel a subscription made before a restart.
 * start and stop share the started flag under the object's lock, and whichever runs first creates
 * the recognition client. recordActivity is the entry point for results received elsewhere.
 */
package nl.lanbetec;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityRecognitionClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.io.PrintStream;
import java.util.Random;

import nl.lanbetec.movesmarter.measurement.MeasurementService;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityType;

public class ActivitySensor extends SensorBase {

    /**
     * Created on the first start or stop, not in the constructor.
     */
    private ActivityRecognitionClient client;
    private PendingIntent pendingIntent;
    private boolean started = false;

    public ActivitySensor(Context context, PrintStream stream) {

        super(context, stream);
        // Construction fails outright when Play services report anything other than SUCCESS, so
        // callers must catch this or check isPlayServicesAvailable first.
        if(!isPlayServicesAvailable(context)) throw new RuntimeException("Google Play not available");
        DebugLog.info("ActivitySensor", "Creating activity recognizer");
        Intent intent = new Intent(context, MeasurementService.class);
        int intId;
        SharedPreferences preferences = context.getSharedPreferences(MeasurementService.class.getName(), Context.MODE_PRIVATE);
        // Keep the same request code across restarts
        if(preferences.contains("activitySensorIntentId")) intId = preferences.getInt("activitySensorIntentId", 0);
        else {
            // Any int, including a negative one, serves as the request code.
            intId = new Random().nextInt();
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("activitySensorIntentId", intId);
            editor.commit();
        }
        // The same request code and intent yield a matching PendingIntent, so
        // removeActivityUpdates after a restart targets the earlier subscription. The intent is
        // mutable, since the result is filled in by Play services.
        pendingIntent = PendingIntent.getService(context, intId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    /**
     * Value holder for one recognized activity, its confidence and the time it was recognized;
     * nothing changes it after construction.
     */
    public static class ActivityEvent {

        private int confidence;
        private long timestamp;
        private ModalityType type;

        ActivityEvent(ModalityType type, int confidence, long timestamp) {

            this.type = type;
            this.confidence = confidence;
            this.timestamp = timestamp;
        }

        public int getConfidence() {
            return confidence;
        }

        public ModalityType getType() {
            return type;
        }

        public long getTimestamp() {
            return timestamp;
        }
    }

    @Override
    public void stop() {

        DebugLog.debug("ActivitySensor", "Stopping...");
        synchronized(this) {
            if(started) {

                if(client == null) client = ActivityRecognition.getClient(context);
                // Removal is requested without waiting for its outcome, and started drops to false
                // at once.
                client.removeActivityUpdates(pendingIntent);
                started = false;
            }
        }
        DebugLog.info("ActivitySensor", "ActivitySensor stopped");
    }

    @Override
    public void start(Object... objects) {

        DebugLog.debug("ActivitySensor", "Starting...");
        synchronized(this) {

            // Without the activity recognition permission start does nothing and started stays
            // false.
            if(AppUtils.hasActivityRecognitionPermission(context)) {
                if(!started) {

                    try {

                        if(client == null) client = ActivityRecognition.getClient(context);
                        // Requests updates every 120000 ms, which is two minutes; the call returns
                        // a task before Play services answer.
                        Task<Void> task = client.requestActivityUpdates(120000, pendingIntent);
                        // Set before the task completes so a second start cannot subscribe twice;
                        // the failure listener sets it back to false so a later start can retry.
                        started = true;
                        task.addOnSuccessListener(new OnSuccessListener<Void>() {

                            public void logConnected(Void result) {
                                DebugLog.warn("ActivitySensor", "Activity client connected");
                            }

                            @Override
                            public void onSuccess(Void result) {
                                logConnected(result);
                            }
                        });
                        task.addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception err) {
                                DebugLog.warn("ActivitySensor", "Error subscribing to activity changes: " + err);
                                // Runs on the task's callback thread, outside the synchronized
                                // block, so the lock does not order it with start or stop.
                                started = false;
                            }
                        });
                    } catch(Exception err) {

                        // Exceptions from creating the client or from the request call are logged
                        // and swallowed, and started stays false in those cases.
                        DebugLog.warn("ActivitySensor", "Error subscribing to activity changes: " + err);
                    }
                }
            }
        }
        DebugLog.info("ActivitySensor", "ActivitySensor started");
    }

    public static boolean isPlayServicesAvailable(Context context) {

        int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        // Any status other than SUCCESS, including one that an update of Play services could
        // resolve, counts as unavailable.
        return code == ConnectionResult.SUCCESS;
    }

    public void recordActivity(ModalityType modality, int confidence, long timestamp) {

        ActivityEvent activityEvent = new ActivityEvent(modality, confidence, timestamp);
        // Listeners receive the current wall-clock time alongside the event, whose own timestamp
        // is the one passed in here.
        notifyListeners(System.currentTimeMillis(), activityEvent);
    }
}
