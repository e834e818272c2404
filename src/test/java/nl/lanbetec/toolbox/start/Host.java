/*
 * Stands in for the phone and Google's services around the app in Robolectric tests. install sets
 * up the keystore, packages, location, SIM and battery, then creates the measurement service and
 * registers its binder for binding. The static field service holds that service until uninstall
 * destroys it and joins its sync thread. Tests then drive a run through grantAsked, fix, ride and
 * upload, and the last two reach the service through that field, so install must come first. The
 * nested shadow classes replace the Play services availability check, Firebase messaging and the
 * fused location and settings clients.
 */
package nl.lanbetec.toolbox.start;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import nl.lanbetec.DatabaseManager;
import nl.lanbetec.LocationFix;
import nl.lanbetec.SensorListener;
import nl.lanbetec.movesmarter.measurement.MeasurementService;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The device's and Google's part of a run, as a phone gives it to the app: Play services and the
 * Play Store installed, a GPS whose fixes the fused provider passes on, a Dutch SIM, the push token Firebase
 * hands out, the Android keystore, the battery's state, the measurement service created when it is bound, and a user who grants each
 * permission asked for. Robolectric is the rest of the host.
 */
public final class Host {
    /** Enschede, where the app's fixes start. */
    public static final double LAT = 52.2215, LON = 6.8937;
    /**
     * Returned by Messaging.getToken as an already-completed task on every call.
     */
    public static final String PUSH_TOKEN = "host-push-token";

    /**
     * The request grantAsked answered last, compared by identity so the same request, still
     * reported as the last one, is not answered twice; nothing here ever clears it.
     */
    private static ShadowActivity.PermissionsRequest answered;
    /**
     * Set by install and cleared by uninstall; service(), synced, ride and upload dereference it,
     * so calling them before install or after uninstall throws NullPointerException.
     */
    private static ServiceController<MeasurementService> service;

    private Host() {}

    /** Sets the device up for a run of the app in application app. */
    public static void install(Application app) {
        // The key store provider goes in first; Keystore.install adds it at most once per JVM, so
        // a later install keeps the keys generated before.
        Keystore.install();
        // Both packages are registered with the shadow package manager, so lookups find them
        // installed; PlayServices still runs the library's version checks against this version
        // code.
        for (String name : new String[] {"com.google.android.gms", "com.android.vending"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.setLongVersionCode(250000000L);
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Location and both providers are switched on; FusedLocation's settings check reads
        // exactly these three flags.
        shadowOf(locations).setLocationEnabled(true);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // a Dutch SIM, ready, on a Dutch network
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // The SIM is ready, with the country code "nl" for both the SIM and the network.
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(telephony).setSimCountryIso("nl");
        shadowOf(telephony).setNetworkOperatorName("KPN");
        shadowOf(telephony).setNetworkCountryIso("nl");
        // the battery's state, kept by Android as a sticky broadcast
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_PLUGGED, 0).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));
        // Android creates the service when the app binds it.
        service = Robolectric.buildService(MeasurementService.class).create();
        // The binder of the already created service is registered for its component name, so the
        // app's bindService gets this instance rather than a second one; create() has to run
        // before onBind.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MeasurementService.class), service.get().onBind(new Intent()));
    }

    /** Waits until the library's sync thread has done the work queued on it, as in the seconds a user takes. */
    public static void synced(Driver driver) {
        // The flag is set on the sync thread and read on the test thread, hence an AtomicBoolean.
        AtomicBoolean done = new AtomicBoolean();
        // The lambda is queued behind the work already on the sync thread, so once it has set the
        // flag, the work queued before it has run.
        service.get().runOnSyncThread(() -> done.set(true));
        // Blocks through the driver until the flag is set, with this description for the wait.
        driver.until("the queued sync work", done::get);
    }

    /** The measurement service that Android created when the app bound it. */
    public static MeasurementService service() {
        return service.get();
    }

    /** The process ends: Android destroys the measurement service, and its sync thread ends with it. */
    public static void uninstall() {
        // Returns at once if install never ran or uninstall already did, so a second call does
        // nothing.
        if (service == null) return;
        service.destroy();
        // The sync thread is read from the service's private field syncThread by reflection and
        // joined, so none of this run's sync work outlives it; a renamed field breaks this only at
        // run time.
        try {
            ((Thread) ReflectionHelpers.getField(service.get(), "syncThread")).join();
        } catch (InterruptedException e) {
            // An interrupt while joining fails the test.
            throw new AssertionError(e);
        }
        // Cleared only after the join, so the next install starts with a new service.
        service = null;
    }

    /** The user grants what activity asked for last, and Android answers the request. */
    public static boolean grantAsked(Activity activity) {
        // The shadow goes on returning the same request until the activity asks again; comparing
        // with answered makes a repeated call return false.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null || request == answered) return false;
        answered = request;
        // The application gets the permissions first, so checks made inside
        // onRequestPermissionsResult already see them granted.
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        // A new int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
        // permission asked is reported granted; two permissions give {0, 0}.
        int[] granted = new int[request.requestedPermissions.length];
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        // True means a request was answered; false means none was waiting.
        return true;
    }

    /** A GPS fix at lat/lon, now. */
    public static void fix(Context context, double lat, double lon) {
        // Unlike gps(), the fix gets both the wall-clock time and the elapsed-realtime stamp of
        // now, at an accuracy of 5 m.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAccuracy(5f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // The location manager's shadow passes the fix to the listeners registered on it, which
        // include those that FusedLocation's client registers for the GPS provider.
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    /**
     * The user rides from lat to toLat (due north or south), setting off at setOff, later than the
     * fixes the service has had: the GPS fixes of 15 minutes waiting, the ride at about 20 km/h and
     * 20 minutes at the destination, each at its own time, as the service's trip detector gets them
     * (the host cannot take the ride's hour); then the service uploads what it recorded. Returns
     * the time after the last fix.
     */
    public static long ride(Driver driver, long setOff, double lat, double toLat) {
        // The fixes skip the location manager and go straight to the trip detector with their own
        // times, so a ride of half an hour takes no real time; the cast needs the detector to be a
        // SensorListener.
        SensorListener detector = (SensorListener) service.get().getTripDetector();
        // Waiting starts 15 minutes before setOff, with one fix a minute at lat: 15 fixes, the
        // last one minute before setOff.
        long t = setOff - 15 * 60000L;
        for (; t < setOff; t += 60000L) detector.onSensorUpdate(t, gps(t, lat));
        // Steps of at most 0.0015 degrees every 30 seconds give the ride's 20 km/h or so; for
        // example, toLat 0.015 degrees north of lat gives about 10 steps, some 5 minutes of
        // riding. Equal latitudes give 0 steps and no ride fixes.
        int steps = (int) Math.ceil(Math.abs(toLat - lat) / 0.0015);
        // Fix i lies at the fraction i/steps of the way, so the last ride fix is at toLat; t moves
        // on 30 seconds a fix.
        for (int i = 1; i <= steps; i++, t += 30000L) detector.onSensorUpdate(t, gps(t, lat + (toLat - lat) * i / steps));
        // Twenty fixes a minute apart at the destination leave t one minute past the last fix,
        // which is what ride returns.
        for (int i = 0; i < 20; i++, t += 60000L) detector.onSensorUpdate(t, gps(t, toLat));
        // The upload runs only after every fix has gone to the detector.
        upload(driver);
        return t;
    }

    /** The service uploads the trips recorded or changed, as its sync passes do. */
    public static void upload(Driver driver) {
        DatabaseManager db = DatabaseManager.peekInstance();
        // Loops while the database still lists trips to upload, each pass a sync request followed
        // by a wait for the sync thread; after 10 passes it returns even if trips are left.
        for (int pass = 0; pass < 10 && !db.getTripsToUpload(0).isEmpty(); pass++) {
            service.get().requestSync();
            synced(driver);
        }
    }

    /**
     * Builds a fix at the given latitude, the constant longitude LON and the given time only, with
     * no elapsed-realtime stamp; because all of ride's fixes share one longitude, the ride runs
     * due north or south.
     */
    private static LocationFix gps(long time, double lat) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(LON);
        location.setAccuracy(5f);
        location.setTime(time);
        return new LocationFix(time, location);
    }

    /**
     * Play services as installed: the library's own checks run (manifest, versions); only the
     * signature check, which no package that a test installs can pass, counts as passed.
     */
    @Implements(GoogleApiAvailabilityLight.class)
    public static class PlayServices {
        /**
         * The real object this shadow stands for, through which the reflector reaches the
         * library's own code.
         */
        @RealObject private GoogleApiAvailabilityLight real;

        @Implementation
        protected int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
            // The Direct call runs GoogleApiAvailabilityLight's own isGooglePlayServicesAvailable
            // and not this shadow, so it does not recurse.
            int result = reflector(Checks.class, real).isGooglePlayServicesAvailable(context, minApkVersion);
            // Only SERVICE_INVALID becomes SUCCESS; every other result of the library's checks is
            // passed on unchanged.
            return result == ConnectionResult.SERVICE_INVALID ? ConnectionResult.SUCCESS : result;
        }

        /**
         * Reflector interface whose Direct method calls the class's own implementation past the
         * shadow.
         */
        @ForType(GoogleApiAvailabilityLight.class)
        interface Checks {
            @Direct
            int isGooglePlayServicesAvailable(Context context, int minApkVersion);
        }
    }

    /** Firebase's part: the token that it hands to the app. */
    @Implements(FirebaseMessaging.class)
    public static class Messaging {
        @Implementation
        protected static FirebaseMessaging getInstance() {
            // Each call returns a new instance, so callers never share one.
            return Shadow.newInstanceOf(FirebaseMessaging.class);
        }

        @Implementation
        protected Task<String> getToken() {
            // An already-completed task, so anything waiting on it gets PUSH_TOKEN at once.
            return Tasks.forResult(PUSH_TOKEN);
        }
    }

    /**
     * Google's location services on the device: the fused provider passes on the GPS fixes as they
     * come, the settings check reads the location switch.
     */
    @Implements(LocationServices.class)
    public static class FusedLocation {
        @Implementation
        protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // Maps each LocationCallback to the listener wrapping it, so removeLocationUpdates can
            // find what to remove; each client has its own map, so a callback registered through
            // one client is not found through another.
            Map<Object, LocationListener> listeners = new HashMap<>();
            // Proxy.newProxyInstance needs FusedLocationProviderClient to be an interface; every
            // call on the client, Object's methods included, lands in this handler.
            return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                    new Class<?>[] {FusedLocationProviderClient.class}, (proxy, method, args) -> {
                        switch (method.getName()) {
                            case "requestLocationUpdates":
                                // Only the overload with a LocationCallback as second argument is
                                // served; the others break out of the switch and get a failed
                                // task.
                                if (args[1] instanceof LocationCallback) {
                                    LocationRequest request = (LocationRequest) args[0];
                                    LocationCallback callback = (LocationCallback) args[1];
                                    // Each GPS fix reaches the callback as a LocationResult of one
                                    // location.
                                    LocationListener listener = fix -> callback.onLocationResult(
                                            LocationResult.create(Collections.singletonList(fix)));
                                    listeners.put(callback, listener);
                                    // The looper passed as third argument is used when present,
                                    // else the calling thread's looper, else the main looper.
                                    Looper looper = args[2] instanceof Looper ? (Looper) args[2]
                                            : Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
                                    // The request's interval and minimum distance become the GPS
                                    // provider's update criteria on the location manager.
                                    manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getIntervalMillis(),
                                            request.getMinUpdateDistanceMeters(), listener, looper);
                                    return Tasks.forResult(null);
                                }
                                break;
                            case "removeLocationUpdates":
                                // A callback that is unknown or already removed gives null and is
                                // skipped, but the task still succeeds.
                                LocationListener listener = listeners.remove(args[0]);
                                if (listener != null) manager.removeUpdates(listener);
                                return Tasks.forResult(null);
                            case "getLastLocation":
                                // The last GPS fix the location manager holds, null when none has
                                // come yet.
                                return Tasks.forResult(manager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
                            // Object's methods come through the handler too; without these cases
                            // they would get a Task back, which the proxy cannot return as an int,
                            // boolean or String.
                            case "hashCode":
                                return System.identityHashCode(proxy);
                            case "equals":
                                return proxy == args[0];
                            case "toString":
                                return "fused location provider";
                        }
                        // Any other method gets a failed task naming it; a method whose return
                        // type is not Task would instead get a ClassCastException from the proxy.
                        return Tasks.forException(new UnsupportedOperationException(method.getName()));
                    });
        }

        @Implementation
        protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
            // The Activity overload shares the Context one.
            return getFusedLocationProviderClient((Context) activity);
        }

        /** The settings check answers from the device's location switch. */
        @Implementation
        protected static SettingsClient getSettingsClient(Context context) {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            return (SettingsClient) Proxy.newProxyInstance(SettingsClient.class.getClassLoader(), new Class<?>[] {SettingsClient.class},
                    (proxy, method, args) -> {
                        // Every method but checkLocationSettings gets a failed task.
                        if (!method.getName().equals("checkLocationSettings")) return Tasks.forException(new UnsupportedOperationException(method.getName()));
                        boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                        boolean network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                        // Location switched off gives a failed task with
                        // SETTINGS_CHANGE_UNAVAILABLE before the provider flags count; with it on,
                        // the check always succeeds.
                        if (!manager.isLocationEnabled()) return Tasks.forException(new ApiException(new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE)));
                        // The states list usable and then present for GPS, network and BLE; a
                        // provider counts as both exactly when it is enabled, and BLE as neither.
                        return Tasks.forResult(new LocationSettingsResponse(new LocationSettingsResult(Status.RESULT_SUCCESS,
                                new LocationSettingsStates(gps, network, false, gps, network, false))));
                    });
        }

        @Implementation
        protected static SettingsClient getSettingsClient(Activity activity) {
            // The Activity overload shares the Context one.
            return getSettingsClient((Context) activity);
        }
    }
}
