/*
 * Runs the measuring library as an Android service: onCreate wires the private preferences,
 * database, OAuth manager, comms manager, sensors, a trip detector and a power collector together,
 * loads optional extensions by reflection and starts a one-minute heartbeat on the main looper.
 * Trips, fixes and detected modalities flow from the detector and the activity sensor through the
 * inner Bridge to the registered data listeners, and trip-end and device-state events also reach
 * the app as broadcasts limited to this package. Upload and download passes run one after another
 * on a dedicated sync thread. startMeasuring and stopMeasuring switch the measuring flag, and
 * updateSensing derives from it and the stored suspension whether the collectors actually run.
 */
package nl.lanbetec.movesmarter.measurement;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;

import java.io.Serializable;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import nl.lanbetec.ActivitySensor;
import nl.lanbetec.AppUtils;
import nl.lanbetec.DataListener;
import nl.lanbetec.DatabaseManager;
import nl.lanbetec.HandlerScheduler;
import nl.lanbetec.LibraryConfig;
import nl.lanbetec.LocationCollector;
import nl.lanbetec.TripDetector;
import nl.lanbetec.LocationFix;
import nl.lanbetec.LocationMessage;
import nl.lanbetec.LogAdapter;
import nl.lanbetec.DebugLog;
import nl.lanbetec.OAuthManager;
import nl.lanbetec.PowerCollector;
import nl.lanbetec.SensorListener;
import nl.lanbetec.Sensors;
import nl.lanbetec.SystemClock;
import nl.lanbetec.TripListener;
import nl.lanbetec.TripLocationListener;
import nl.lanbetec.movesmarter.measurement.comms.CommsManager;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityType;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.TripType;

/**
 * The foreground service that owns the library's parts: database, OAuth settings, server
 * communication, sensors, the location collector (trip detection), the power collector and the
 * extensions. Its class name is also the name of the library's preferences file.
 */
public class MeasurementService extends Service {

    private static final String TAG = "MeasurementService";
    /**
     * Fixed id passed to startForeground, so each call to updateNotification replaces the same
     * foreground notification instead of adding another.
     */
    private static final int NOTIFICATION_ID = 4711;
    /**
     * The channel with this id is created in updateNotification only on Android O and later, and
     * only when no V2 resource interface builds the notification itself.
     */
    private static final String CHANNEL_ID = "sensing";
    /** The extra that carries an event's value in the broadcasts to the app. */
    public static final String EXTRA_DATA = "nl.lanbetec.data";
    /** Heartbeat of the location collector and the device state check. */
    private static final long HEARTBEAT_MILLIS = 60 * 1000L;
    /** Interval of the upload and download pass. */
    private static final long SYNC_MILLIS = 15 * 60 * 1000L;
    /**
     * Class names tried one by one in onCreate through Class.forName; a class that is absent or
     * fails to initialise is logged and skipped, so the service runs with any subset of them.
     */
    private static final String[] EXTENSIONS = {
            "nl.lanbetec.movesmarter.measurement.rtl.RTLExtension",
            "nl.lanbetec.movesmarter.measurement.tt2.TT2Extension" };

    /**
     * In-process binding: a client casts the IBinder from onBind to LocalBinder and calls
     * getService to reach this instance directly.
     */
    public class LocalBinder extends Binder {
        public MeasurementService getService() {
            return MeasurementService.this;
        }
    }

    private final IBinder binder = new LocalBinder();
    /**
     * Raw list holding DataListenerInterface objects; copy-on-write lets the bridge iterate on
     * whatever thread a callback arrives while listeners are added or removed. Duplicates are
     * kept, so a listener added twice is called twice and needs two removals.
     */
    private final List dataListeners = new CopyOnWriteArrayList();
    private SharedPreferences preferences;
    private Map<String, String> configuration;
    private DatabaseManager database;
    private OAuthManager oauth;
    private CommsManager comms;
    private Sensors sensorManager;
    private TripDetector collector;
    private PowerCollector powerCollector;
    private Bridge bridge;
    private MeasurementServiceResourceInterface resources;
    private Handler handler;
    private HandlerThread syncThread;
    private Handler syncHandler;
    /**
     * The user's on/off choice, changed only inside the synchronized startMeasuring and
     * stopMeasuring.
     */
    private boolean measuring = false;
    /** The collectors run while measuring, except while sensing is suspended. */
    private boolean collecting = false;
    /**
     * Time of the most recent transition into measuring; stopMeasuring leaves it unchanged.
     */
    private long startedSince = 0L;
    /**
     * Time of the last requestSync call, not of a finished pass; starting at 0 makes the very
     * first heartbeat request a pass.
     */
    private long lastSync = 0L;

    /**
     * Runs every HEARTBEAT_MILLIS on the main looper and reposts itself at the end, so it
     * continues until onDestroy removes it. Example: with lastSync 14 minutes back a tick only
     * updates device state; the tick a minute later sees 15 minutes, queues a pass and thereby
     * resets lastSync.
     */
    private final Runnable heartbeat = new Runnable() {
        @Override
        public void run() {
            // Heartbeats go to the detector only while it is started, so stopped or suspended
            // sensing sends it none.
            if (collecting) {
                collector.onHeartbeat();
            }
            comms.updateDeviceState();
            if (System.currentTimeMillis() - lastSync >= SYNC_MILLIS) {
                requestSync();
            }
            handler.postDelayed(this, HEARTBEAT_MILLIS);
        }
    };

    /**
     * Passes the collector's trips and fixes, the activity sensor's modalities and the comms
     * events on to the data listeners and to the app.
     */
    private class Bridge implements TripListener, TripLocationListener, SensorListener, DataListener {
        /**
         * Starts as STATIC so the first ENROUTE trip seen counts as a trip start.
         */
        private TripType lastType = TripType.STATIC;
        private long tripStart = 0L;

        /**
         * Reacts only to transitions between ENROUTE and any other type; repeated updates of the
         * same kind change nothing except lastType. The tripStart saved at the start is handed on
         * again with the matching end.
         */
        @Override
        public void notify(LocationCollector.Trip trip) {
            TripType type = trip.getTripType();
            if (type == TripType.ENROUTE && lastType != TripType.ENROUTE) {
                tripStart = trip.getStartTime();
                for (Object l : dataListeners) ((DataListenerInterface) l).tripStarted(tripStart);
            } else if (type != TripType.ENROUTE && lastType == TripType.ENROUTE) {
                // The trip that replaces an ENROUTE one begins where it ended, so its start time
                // serves as the end time.
                long tripEnd = trip.getStartTime();
                for (Object l : dataListeners) ((DataListenerInterface) l).tripEnded(tripEnd, tripStart);
                notifyEvent("notifyTripEnded", tripEnd);
                // A finished trip triggers a pass at once instead of waiting for the heartbeat's
                // 15-minute interval.
                requestSync();
            }
            lastType = type;
        }

        @Override
        public void onTripLocation(long time, LocationFix fix) {
        }

        @Override
        public void onLocationUpdate(long time, LocationFix fix) {
            for (Object l : dataListeners) {
                ((DataListenerInterface) l).receivedLocation(new LocationMessage(time, fix));
            }
        }

        @Override
        public void onSensorUpdate(long timestamp, Object value) {
            // onCreate registers the bridge as a SensorListener only with the activity sensor, so
            // each value arriving here is an ActivityEvent.
            ActivitySensor.ActivityEvent event = (ActivitySensor.ActivityEvent) value;
            for (Object l : dataListeners) {
                ((DataListenerInterface) l).modalityDetected(event.getType(), event.getConfidence());
            }
        }

        @Override
        public void manualTripEnded() {
        }

        @Override
        public void manualTripEndDetected(boolean automatic) {
            // The boolean is autoboxed and goes through the Serializable branch of notifyEvent.
            notifyEvent("notifyTripMayHaveEnded", automatic);
        }

        @Override
        public void sensingResumed() {
        }

        @Override
        public void tripAdded() {
        }

        @Override
        public void deviceStateChanged(EnumSet newState) {
            // EnumSet is Serializable, so the whole set travels as a Serializable extra.
            notifyEvent("notifyDeviceState", newState);
        }

        /**
         * Only a running detector is told; a stopped one gets no call here.
         */
        @Override
        public void sensingConfigurationChanged() {
            if (collecting) {
                collector.onConfigurationChanged();
            }
        }

        @Override
        public void awardsChanged() {
        }

        @Override
        public void tripsChanged() {
        }

        @Override
        public void mobilityProfilesChanged() {
        }

        @Override
        public void userPropertiesChanged(Map properties) {
        }

        @Override
        public void incentivesChanged() {
        }

        @Override
        public void dataChanged(String type) {
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DebugLog.info(TAG, "Creating measurement service");
        // The private preferences file named after this class is handed to the OAuth manager,
        // comms, detector and extensions, and holds the sensing_stopped, suspended_until and
        // notification flags read further down.
        preferences = getSharedPreferences(MeasurementService.class.getName(), Context.MODE_PRIVATE);
        // The resource manager is optional; without it resources stays null and updateNotification
        // falls back to the app's own icon and label.
        try {
            resources = (MeasurementServiceResourceInterface) Class.forName(
                    "nl.lanbetec.movesmarter.measurement.MeasurementServiceResourceManager").newInstance();
        } catch (Throwable t) {
            DebugLog.warn(TAG, "No resource manager: " + t);
        }
        database = DatabaseManager.getInstance(this);
        oauth = OAuthManager.getInstance(this, preferences);
        // An existing comms instance is reused as it is; database, oauth and preferences are
        // passed only when one has to be created.
        comms = CommsManager.getInstance();
        if (comms == null) {
            comms = CommsManager.create(this, database, oauth, preferences);
        }
        // A missing library configuration becomes an empty map, so later lookups such as
        // server_url and intent_uri simply return null.
        configuration = LibraryConfig.loadLibraryConfiguration(this);
        if (configuration == null) {
            configuration = new HashMap<String, String>();
        }
        // When the configuration names a server, it replaces the one the OAuth manager uses.
        String serverUrl = configuration.get("server_url");
        if (serverUrl != null) {
            oauth.setServerUrl(serverUrl);
        }
        bridge = new Bridge();
        sensorManager = new Sensors(this, (LocationManager) getSystemService(Context.LOCATION_SERVICE));
        collector = new TripDetector();
        collector.init(this, null, null, sensorManager, database, preferences, new SystemClock(),
                new HandlerScheduler(), new LogAdapter(), comms);
        collector.addTripListener(comms);
        collector.addTripListener(bridge);
        collector.addLocationListener(bridge);
        // The activity sensor is optional; without one no modalities reach the listeners and
        // onStartCommand drops recognition results.
        if (sensorManager.hasActivitySensor()) {
            sensorManager.getActivitySensor().addListener(bridge, false);
        }
        comms.addListener(bridge);
        powerCollector = new PowerCollector(sensorManager, database);
        // Heartbeats run on the main thread, while passes queued through requestSync and
        // runOnSyncThread run on the separate looper created next, one after another.
        handler = new Handler(Looper.getMainLooper());
        syncThread = new HandlerThread("SensingSync");
        syncThread.start();
        syncHandler = new Handler(syncThread.getLooper());
        // Each extension receives the same database, sensors, configuration and preferences; a
        // failure is logged and the loop moves on to the next name.
        for (String name : EXTENSIONS) {
            try {
                ILibraryExtension extension = (ILibraryExtension) Class.forName(name).newInstance();
                extension.init(this, database, sensorManager, configuration, preferences);
            } catch (Throwable t) {
                DebugLog.warn(TAG, "Extension " + name + " not loaded: " + t);
            }
        }
        // Measuring resumes on creation when enabled, which covers the system restarting the
        // sticky service.
        if (AppUtils.isMeasuringEnabled(this)) {
            startMeasuring();
        }
        // Posted after everything is wired, so its first tick finds comms and the collectors in
        // place.
        handler.post(heartbeat);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A recognition result is reduced to its most probable activity and recorded on the
        // activity sensor with the current time.
        if (intent != null && ActivityRecognitionResult.hasResult(intent)) {
            DetectedActivity activity = ActivityRecognitionResult.extractResult(intent).getMostProbableActivity();
            if (sensorManager.hasActivitySensor()) {
                ((ActivitySensor) sensorManager.getActivitySensor()).recordActivity(
                        toModality(activity.getType()), activity.getConfidence(), System.currentTimeMillis());
            }
        } else if (intent != null && intent.getExtras() != null) {
            // extras forwarded by MeasurementIntentReceiver: run a pass now
            requestSync();
        }
        // Every start command refreshes the foreground notification, including the restart with a
        // null intent that START_STICKY leads to after the process is killed.
        updateNotification();
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        DebugLog.info(TAG, "Destroying measurement service");
        // The heartbeat is removed first so no tick runs against collectors that are being
        // stopped.
        handler.removeCallbacks(heartbeat);
        if (collecting) {
            collector.stop();
            powerCollector.stop();
        }
        comms.removeListener(bridge);
        // Quitting the looper drops any passes still queued without running them.
        syncThread.quit();
        super.onDestroy();
    }

    /**
     * Maps activity recognition types to modalities: IN_VEHICLE gives CAR, ON_BICYCLE gives BIKE,
     * the three foot types give FOOT, and every other type, such as STILL, gives UNKNOWN.
     */
    private static ModalityType toModality(int activityType) {
        switch (activityType) {
            case DetectedActivity.IN_VEHICLE:
                return ModalityType.CAR;
            case DetectedActivity.ON_BICYCLE:
                return ModalityType.BIKE;
            case DetectedActivity.ON_FOOT:
            case DetectedActivity.WALKING:
            case DetectedActivity.RUNNING:
                return ModalityType.FOOT;
            default:
                return ModalityType.UNKNOWN;
        }
    }

    /**
     * A second call leaves measuring and the logged event alone but still rewrites sensing_stopped
     * and the notification. The detector is activated before updateSensing starts it, and the
     * start is recorded as a sensing event at startedSince.
     */
    public synchronized void startMeasuring() {
        if (!measuring) {
            measuring = true;
            startedSince = System.currentTimeMillis();
            collector.setActive(true);
            updateSensing();
            database.insertSensingEvent(startedSince, AppUtils.getTimezoneOffset(), true, false, "Sensing", "Measuring", "true");
        }
        // commit writes synchronously, so the flag is stored by the time the method returns.
        preferences.edit().putBoolean("sensing_stopped", false).commit();
        updateNotification();
    }

    /**
     * Reverse order of startMeasuring: updateSensing stops the collectors before the detector is
     * deactivated.
     */
    public synchronized void stopMeasuring() {
        if (measuring) {
            measuring = false;
            updateSensing();
            collector.setActive(false);
            database.insertSensingEvent(System.currentTimeMillis(), AppUtils.getTimezoneOffset(), false, false, "Sensing", "Measuring", "false");
        }
        preferences.edit().putBoolean("sensing_stopped", true).commit();
        updateNotification();
    }

    /**
     * Starts or stops the collectors: they run while measuring, unless sensing is suspended until
     * suspended_until.
     */
    public synchronized void updateSensing() {
        // suspended_until defaults to 0, so sensing is suspended only while the stored time lies
        // in the future. Example: measuring with suspended_until ten minutes ahead gives collect
        // false and stops running collectors; a call after that moment starts them again.
        boolean collect = measuring && preferences.getLong("suspended_until", 0L) <= System.currentTimeMillis();
        if (collect && !collecting) {
            collector.start();
            powerCollector.start();
        } else if (!collect && collecting) {
            collector.stop();
            powerCollector.stop();
        }
        // Assigned in every branch so collecting always mirrors the last decision.
        collecting = collect;
    }

    public synchronized boolean isMeasuring() {
        return measuring;
    }

    public long getStartedSince() {
        return startedSince;
    }

    /**
     * Runs one upload and download pass on the sync thread.
     */
    public void requestSync() {
        // Set when the pass is queued, not when it finishes; the heartbeat counts its 15 minutes
        // from here. All passes share one thread, so several requests run one after another, never
        // in parallel.
        lastSync = System.currentTimeMillis();
        syncHandler.post(new Runnable() {
            @Override
            public void run() {
                comms.runSync();
            }
        });
    }

    /** Runs a transfer on the sync thread, after the passes already queued there. */
    public void runOnSyncThread(Runnable transfer) {
        // Same queue as requestSync, so a transfer runs after every pass queued before it and
        // never alongside one.
        syncHandler.post(transfer);
    }

    public LocationCollector getTripDetector() {
        return collector;
    }

    public Sensors getSensorManager() {
        return sensorManager;
    }

    public void addDataListener(DataListenerInterface listener) {
        dataListeners.add(listener);
    }

    public void removeDataListener(DataListenerInterface listener) {
        dataListeners.remove(listener);
    }

    /**
     * Properties changed locally (for example by an extension) are sent with the next pass.
     */
    public void updateUserProperties(Map properties) {
        // The map is not read here; the pass queued by requestSync is what carries the changes.
        requestSync();
    }

    /**
     * Broadcasts an event to the app: the data is the configured intent_uri followed by the event
     * name, the value travels in the extra nl.lanbetec.data. The broadcast is limited to this
     * package.
     */
    public void notifyEvent(String event, Object value) {
        String uri = configuration.get(SensingLibraryInterface.INTENT_URI);
        if (uri == null) {
            uri = "http://localhost/" + getPackageName() + "/";
        }
        Intent intent = new Intent("nl.lanbetec.movesmarter.measurement.EVENT", Uri.parse(uri + event));
        intent.setPackage(getPackageName());
        // Integer and String get typed extras; a Long such as a trip end time, a Boolean or an
        // EnumSet goes through Serializable, and any other value is broadcast without an extra.
        if (value instanceof Integer) {
            intent.putExtra(EXTRA_DATA, (int) (Integer) value);
        } else if (value instanceof String) {
            intent.putExtra(EXTRA_DATA, (String) value);
        } else if (value instanceof Serializable) {
            intent.putExtra(EXTRA_DATA, (Serializable) value);
        }
        sendBroadcast(intent);
    }

    /**
     * Shows the foreground notification while measuring (or always, with permanent_notification),
     * unless no_notification is set.
     */
    private void updateNotification() {
        // Shown while measuring or with permanent_notification set, but no_notification overrides
        // both; the flags are stored as strings, so only the exact text "true" counts.
        boolean show = (measuring || "true".equals(preferences.getString("permanent_notification", "false")))
                && !"true".equals(preferences.getString("no_notification", "false"));
        if (!show) {
            // Removes the notification and leaves the foreground state together.
            stopForeground(true);
            return;
        }
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification;
        // A V2 resource interface builds the whole notification itself, so none of the builder
        // settings below apply to it.
        if (resources instanceof MeasurementServiceResourceInterfaceV2) {
            notification = ((MeasurementServiceResourceInterfaceV2) resources).createNotification(this, nm);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getApplicationInfo().loadLabel(getPackageManager()), NotificationManager.IMPORTANCE_LOW));
            }
            Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? new Notification.Builder(this, CHANNEL_ID) : new Notification.Builder(this);
            builder.setOngoing(true);
            if (resources != null) {
                // The content text differs between measuring and merely running, and the optional
                // colour is applied only when the resources return one.
                builder.setSmallIcon(resources.getNotificationIcon(this))
                        .setContentTitle(resources.getServiceTitle(this))
                        .setContentText(measuring ? resources.getServiceActiveText(this) : resources.getServiceStartedMessage(this));
                Integer color = resources.getNotificationBackgroundColor(this);
                if (color != null) {
                    builder.setColor(color);
                }
                Intent main = new Intent().setComponent(new ComponentName(this, resources.getMainActivityClassName(this)));
                // Immutable pending intent that opens the activity named by the resources.
                builder.setContentIntent(PendingIntent.getActivity(this, 0, main, PendingIntent.FLAG_IMMUTABLE));
            } else {
                // Without a resource manager the notification has only the app's icon and label
                // and no content intent.
                builder.setSmallIcon(getApplicationInfo().icon).setContentTitle(getApplicationInfo().loadLabel(getPackageManager()));
            }
            notification = builder.build();
        }
        startForeground(NOTIFICATION_ID, notification);
    }
}
