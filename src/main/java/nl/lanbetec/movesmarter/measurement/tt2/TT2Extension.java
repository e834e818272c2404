/*
 * Connects the TT2 SDK to the measurement service. init reads the config map, starts a background
 * HandlerThread, and builds a VriTracker that shares the thread's handler. It then posts engine
 * creation onto that thread, while the calling thread immediately registers the tracker and a
 * user-properties listener with the service and CommsManager. The engine is given the tracker as
 * its location provider. It also gets a log handler and an error listener that forward to DebugLog
 * only when logging is enabled, and a traffic-light listener that hands each message to the
 * tracker. engineStarted becomes true only after the whole posted setup runs without throwing.
 */
package nl.lanbetec.movesmarter.measurement.tt2;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteException;
import android.os.Handler;
import android.os.HandlerThread;

import com.obvitor.tt2sdk.TT2Api;
import com.obvitor.tt2sdk.TT2Engine;
import com.obvitor.tt2sdk.configuration.Configuration;
import com.obvitor.tt2sdk.configuration.FlowSenseCredentialsConfiguration;
import com.obvitor.tt2sdk.configuration.VehicleType;
import com.obvitor.tt2sdk.credentials.DefaultCredentialsProvider;
import com.obvitor.tt2sdk.error.ErrorListener;
import com.obvitor.tt2sdk.error.LocationTimeoutException;
import com.obvitor.tt2sdk.error.TT2Exception;
import com.obvitor.tt2sdk.logging.LogHandler;
import com.obvitor.tt2sdk.logging.LogLevel;
import com.obvitor.tt2sdk.service.trafficlight.TrafficLightInfoListener;
import com.obvitor.tt2sdk.service.trafficlight.TrafficLightInfoMessage;

import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import nl.lanbetec.DataListener;
import nl.lanbetec.DatabaseManager;
import nl.lanbetec.DebugLog;
import nl.lanbetec.Sensors;
import nl.lanbetec.UserProperty;
import nl.lanbetec.movesmarter.measurement.ILibraryExtension;
import nl.lanbetec.movesmarter.measurement.MeasurementService;
import nl.lanbetec.movesmarter.measurement.comms.CommsManager;

public class TT2Extension implements ILibraryExtension {
    /**
     * Created with the object but started only in init, so init must run once per instance:
     * starting a Thread a second time throws IllegalThreadStateException.
     */
    private volatile HandlerThread handlerThread = new HandlerThread("TT2_SDK_THREAD", android.os.Process.THREAD_PRIORITY_BACKGROUND);
    private TT2Engine engine;
    private MeasurementService measurementService;
    private DatabaseManager settings;
    private SharedPreferences preferences;
    private VriTracker vriTracker;
    /**
     * Minimum Android log priority that SDK output must reach; TT2_LOGLEVEL overrides it with a
     * raw android.util.Log constant, e.g. "4" (Log.INFO) drops VERBOSE and DEBUG output.
     */
    private int logLevel = LogLevel.DEBUG.getAndroidLogLevel();
    /**
     * Set by VriTracker from its preferences; handleLog and onError both check it before writing
     * anything.
     */
    private boolean loggingEnabled = false;
    /**
     * Set on the handler thread as the last step of engine setup; VriTracker.receivedLocation does
     * nothing until this reads true.
     */
    private boolean engineStarted = false;

    public boolean isEngineStartedOk(){
        return engineStarted;
    }

    public void setTT2Logging(boolean value) {
        this.loggingEnabled = value;
    }

    /**
     * Both the global DebugLog switch and the level threshold must pass; loggingEnabled is checked
     * separately by the callers.
     */
    private final boolean isLogEnabled(LogLevel level) {
        return DebugLog.isLoggingEnabled() && level.getAndroidLogLevel() >= logLevel;
    }

    private Handler handler;

    @Override
    public void init(final MeasurementService measurementService, DatabaseManager settings, Sensors sensorManager, final Map<String, String> config, SharedPreferences preferences) {
        DebugLog.info("TT2Extension", "Initializing TT2 extension");

        this.measurementService = measurementService;
        this.settings = settings;
        this.preferences = preferences;
        // A non-numeric TT2_LOGLEVEL is swallowed below and the DEBUG default stays.
        String logLevelString = config.get("TT2_LOGLEVEL");
        final String apiKey = config.get("TT2_APIKEY");
        if (logLevelString != null) {
            try {
                logLevel = Integer.parseInt(logLevelString);
            } catch (NumberFormatException e) {
            }
        }
        // The looper exists only after start(), so the thread must be started before the handler
        // is built; engine setup and the tracker's location notifications all run on this thread.
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        // The tracker is built before the engine because the engine takes it as its location
        // provider; its constructor already loads preferences and calls setTT2Logging.
        vriTracker = new VriTracker(this, measurementService, settings, preferences, handler);
        // Only the presence of the key matters. A threshold of 0 makes tripEnded report the
        // signaled count even when it is 0.
        if (config.containsKey("TT2_DEBUG_VRI")) {
            vriTracker.setSignalThreshold(0);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                String appName = config.get("TT2_APPNAME");
                String appVersion = config.get("TT2_APPVERSION");
                // Fallback order for each value: the config entry, then the package name or
                // versionName, then a fixed string if the package lookup throws
                // NameNotFoundException.
                if (appName == null || appVersion == null) {
                    PackageInfo packageInfo;
                    try {
                        packageInfo = measurementService.getPackageManager().getPackageInfo(measurementService.getPackageName(), 0);
                        if (appName == null) {
                            appName = measurementService.getPackageName();
                        }
                        if (appVersion == null) {
                            appVersion = packageInfo.versionName;
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        if (appName == null) {
                            appName = "Some app with a Lanbetec sensing library";
                        }
                        if (appVersion == null) {
                            appVersion = "1";
                        }
                    }
                }
                boolean useProduction = true;
                // Only a value that Boolean.parseBoolean reads as true (case-insensitive "true")
                // selects staging. Anything else, e.g. "yes", keeps production.
                String useProductionStr = config.get("TT2_USE_STAGING_CLOUD");
                if (useProductionStr != null) {
                    useProduction = !Boolean.parseBoolean(useProductionStr);
                }
                DebugLog.info("TT2Extension", "TT2 uses production " + useProduction);
                // A missing API key is replaced by a fixed placeholder rather than passed as null.
                FlowSenseCredentialsConfiguration configuration = FlowSenseCredentialsConfiguration.create(appName, appVersion, (apiKey != null) ? apiKey : "LANBETEC_NO_KEY_SPECIFIED", useProduction);
                try {
                    engine = TT2Api.createEngine(measurementService,
                            Configuration.create(VehicleType.CYCLIST, 200, 20, false),
                            vriTracker,
                            new DefaultCredentialsProvider(configuration),
                            new LogHandler() {
                                @Override
                                public void handleLog(LogLevel level, String tag, Throwable throwable) {
                                    // LocationTimeoutException is filtered here and in onError, so
                                    // it is never logged.
                                    if (!loggingEnabled || !isLoggable(level)) return;
                                    if (throwable instanceof LocationTimeoutException) return;
                                    // Only the five priorities below are forwarded. Any other
                                    // value, such as Log.ASSERT, falls through the switch and is
                                    // dropped.
                                    switch (level.getAndroidLogLevel()) {
                                    case android.util.Log.VERBOSE:
                                    case android.util.Log.DEBUG:
                                        DebugLog.debug("TT2SDK", tag, throwable);
                                        break;
                                    case android.util.Log.INFO:
                                        DebugLog.info("TT2SDK", tag, throwable);
                                        break;
                                    case android.util.Log.WARN:
                                        DebugLog.warn("TT2SDK", tag, throwable);
                                        break;
                                    case android.util.Log.ERROR:
                                        DebugLog.error("TT2SDK", tag, throwable);
                                        break;
                                    }
                                }
                                @Override
                                public final boolean isLoggable(LogLevel level) {
                                    return isLogEnabled(level);
                                }
                            });
                    engine.registerErrorListener(new ErrorListener() {
                        @Override
                        public void onError(TT2Exception error) {
                            if (!loggingEnabled || !isLogEnabled(LogLevel.ERROR)) return;
                            if (error instanceof LocationTimeoutException) return;
                            DebugLog.error("TT2SDK", "Error", error);
                        }
                    });
                    engine.registerTrafficLightInfoListener(new TrafficLightInfoListener() {
                        @Override
                        public void onMessagesUpdated(List list) {
                            // The list is raw, so each element is cast; any
                            // non-TrafficLightInfoMessage element would throw ClassCastException
                            // on the handler thread.
                            Iterator iter = list.iterator();
                            while(iter.hasNext()) {
                                TrafficLightInfoMessage msg = (TrafficLightInfoMessage) iter.next();
                                DebugLog.info("TT2Extension", "TrafficLightInfoMessage:" + msg.getId() + ": dist = " + msg.getDistanceInMeters() + "m, ttc = " + msg.getTimeToChangeInMillis() + "ms, " + msg.getTrafficLightState());
                                vriTracker.onTrafficLightMessage(msg);
                            }
                        }
                    });
                    // This local shadows the field; if no DatabaseManager instance exists yet, the
                    // identity step is skipped.
                    DatabaseManager settings = DatabaseManager.peekInstance();
                    if (settings != null) {
                        try {
                            // The engine identity is mirrored into the user property
                            // "user.obvitor.id". It is created when absent, overwritten and
                            // flagged changed when it differs, and left alone when equal.
                            String identity = engine.getIdentity();
                            if (identity != null) {
                                Map userProperties = settings.getUserProperties(false);
                                UserProperty property = (UserProperty) userProperties.get("user.obvitor.id");
                                boolean changed = true;
                                if (property == null) {
                                    userProperties.put("user.obvitor.id", new UserProperty("user.obvitor.id", engine.getIdentity(), true));
                                } else if (!identity.equals(property.getValue())) {
                                    property.setValue(identity);
                                    property.setChanged(true);
                                } else {
                                    changed = false;
                                }
                                // When the property changed, it is pushed to the service first and
                                // then persisted with replaceUserProperties.
                                if (changed) {
                                    DebugLog.info("TT2Extension", "Setting TT2 identity " + identity);
                                    if (measurementService != null) {
                                        measurementService.updateUserProperties(userProperties);
                                    }
                                    settings.replaceUserProperties(userProperties, true);
                                }
                            }
                        } catch (SQLiteException e) {
                            DebugLog.error("TT2Extension", "TT2 Failed to add Identity to user properties", e);
                        }
                    }
                    DebugLog.info("TT2Extension", "TT2 version " + com.obvitor.tt2sdk.TT2Api.getVersion());
                    engineStarted = true;
                } catch (Throwable t) {
                    DebugLog.error("TT2Extension", "Error starting TT2 engine", t);
                }
            }});
        // This block runs on the calling thread at once, usually before the posted engine setup
        // has finished; the tracker's engineStarted check covers that gap.
        try {
            measurementService.addDataListener(vriTracker);
            CommsManager.getInstance().addListener(new UserPropertiesListener());
            CommsManager.getInstance().setVriProfilesRequested(true);
            CommsManager.getInstance().setIncludeAllVris(true);
            DebugLog.info("TT2Extension", "TT2 extension initialized");
        } catch (Throwable t) {
            DebugLog.error("TT2Extension", "Error initializing TT2", t);
        }
    }

    /**
     * Reacts only to user-property changes, passing them to VriTracker.saveSettings so the
     * tracker's preferences and logging flag are reloaded. Every other callback is a no-op.
     */
    private class UserPropertiesListener implements DataListener {

        public UserPropertiesListener() {
        }

        @Override
        public void userPropertiesChanged(Map userProperties) {
            vriTracker.saveSettings(userProperties);
        }

        @Override
        public void dataChanged(String table) {
        }

        @Override
        public void deviceStateChanged(EnumSet flags) {
        }

        @Override
        public void sensingConfigurationChanged() {
        }

        @Override
        public void tripsChanged() {
        }

        @Override
        public void mobilityProfilesChanged() {
        }

        @Override
        public void incentivesChanged() {
        }

        @Override
        public void awardsChanged() {
        }
    }
}
