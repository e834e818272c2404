/*
 * Delivers fused location fixes from Google Play services to the listeners managed by SensorBase.
 * The constructor checks that Play services are available and prepares one request per power
 * level, keyed 0 to 2. start registers the shared callback with the request chosen by requestType,
 * and stop removes it; both hold the same lock, and the subscribed flag prevents a double
 * registration. Each result is optionally written as a CSV line to the stream and then passed to
 * listeners with the time it was received.
 */
package nl.lanbetec;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class LocationSensor extends SensorBase implements ValueListener {

    /**
     * Created lazily on the first start and kept across stop and start cycles.
     */
    private FusedLocationProviderClient locationClient;
    // Request types: 0 = no power, 1 = balanced, 2 = high accuracy
    private int requestType = 1;

    private LocationRequest highAccuracyRequest;
    private LocationRequest balancedRequest;
    private LocationRequest lowPowerRequest;

    private boolean subscribed = false;
    private LocationCallback callback;
    private Map requestsByType = new HashMap<>();

    public LocationSensor(Context context, PrintStream stream) {
        super(context, stream);

        if (!isPlayServicesAvailable(context)) {
            throw new RuntimeException("Google Play not available");
        }

        // A single callback instance is kept so that stop passes the same object to
        // removeLocationUpdates.
        this.callback = new FusedLocationCallback();

        // High accuracy uses a one-second interval, updates at most every 500 ms, and only after 2
        // m of movement.
        highAccuracyRequest = new LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, 1000)
                .setMinUpdateIntervalMillis(500)
                .setMinUpdateDistanceMeters(2.0f)
                .build();

        // The balanced and no-power requests share a 30 s interval, a 1 s fastest interval and a
        // 50 m minimum distance; they differ only in priority.
        balancedRequest = new LocationRequest.Builder(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY, 30000)
                .setMinUpdateIntervalMillis(1000)
                .setMinUpdateDistanceMeters(50.0f)
                .build();

        lowPowerRequest = new LocationRequest.Builder(LocationRequest.PRIORITY_NO_POWER, 30000)
                .setMinUpdateIntervalMillis(1000)
                .setMinUpdateDistanceMeters(50.0f)
                .build();

        // Keys are autoboxed Integers, matching the autoboxed requestType used for the lookup in
        // start.
        requestsByType.put(2, highAccuracyRequest);
        requestsByType.put(1, balancedRequest);
        requestsByType.put(0, lowPowerRequest);
    }

    @Override
    public void stop() {
        DebugLog.debug("LocationSensor", "Stopping...");
        synchronized (this) {
            if (subscribed) {
                if (locationClient != null) {
                    try {
                        locationClient.removeLocationUpdates(callback);
                    } catch (IllegalStateException e) {
                        DebugLog.warn("LocationSensor", "Error unsubscribing from location changes: " + e);
                    }
                }
                subscribed = false;
            }
        }
        DebugLog.info("LocationSensor", "LocationSensor stopped");
    }

    @Override
    public void start(Object... args) {
        DebugLog.debug("LocationSensor", "Starting...");
        synchronized (this) {
            // An unknown requestType, such as 3 set through onValue, yields null here, so start
            // logs an error and returns without subscribing.
            LocationRequest request = (LocationRequest) requestsByType.get(requestType);
            if (request == null) {
                DebugLog.error("LocationSensor", "Invalid type: " + requestType);
                return;
            }
            if (!subscribed) {
                if (locationClient == null) {
                    locationClient = LocationServices.getFusedLocationProviderClient(context);
                }
                // Only a boxed Long is honoured, which is what SensorBase.setInterval passes. The
                // interval is set on the stored request, so it stays in effect for later starts,
                // including reset, which passes no arguments.
                if (args.length > 0 && args[0] instanceof Long) {
                    request.setInterval((long) args[0]);
                }
                try {
                    locationClient.requestLocationUpdates(request, callback, null);
                    // Because of this flag, a second start() without a stop() in between does not
                    // register the callback twice. A failed request leaves it false, so the next
                    // start() tries again.
                    subscribed = true;
                } catch (IllegalStateException e) {
                    DebugLog.warn("LocationSensor", "Error subscribing to location changes: " + e);
                } catch (SecurityException e) {
                    DebugLog.warn("LocationSensor", "Error subscribing to location changes: " + e);
                } catch (Exception e) {
                    DebugLog.warn("LocationSensor", "Error subscribing to location changes: " + e);
                }
            }
        }
        DebugLog.info("LocationSensor", "LocationSensor started");
    }

    @Override
    public void reset() {
        // Stopping first ensures that start sees subscribed as false and registers again with the
        // current requestType.
        stop();
        start();
    }

    private class FusedLocationCallback extends LocationCallback {

        @Override
        public void onLocationAvailability(LocationAvailability locationAvailability) {
            DebugLog.info("LocationSensor", "Location availability: " + locationAvailability.isLocationAvailable());
        }

        @Override
        public void onLocationResult(LocationResult locationResult) {

            // now is the receipt time on the device clock, used as the first CSV column and as the
            // listener timestamp; the fix's own time goes in the second column.
            long now = System.currentTimeMillis();
            Location location = locationResult.getLastLocation();
            DebugLog.debug("LocationSensor", "Location changed: " + location);
            if (stream != null) {

                // Locale.ENGLISH keeps the decimal separator a period, so the comma-separated
                // fields stay parseable.
                stream.printf(Locale.ENGLISH,"%s,%s,%f,%f,%f,%f,%f,%f%n",
                        DateFormats.formatTimeMillis(now),
                        DateFormats.formatTimeMillis(location.getTime()),
                        location.getLatitude(),
                        location.getLongitude(),
                        location.getAccuracy(),
                        location.getAltitude(),
                        location.getBearing(),
                        location.getSpeed()
                );
            }
            notifyListeners(now, location);
        }
    }

    @Override
    public void onValue(int value) {
        // The new type is read only when start next runs, so an active subscription keeps its old
        // request until reset, or stop followed by start.
        this.requestType = value;
    }

    public static boolean isPlayServicesAvailable(Context context) {
        // Any result other than SUCCESS, such as an update being required, counts as unavailable.
        int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        return (result == ConnectionResult.SUCCESS);
    }
}
