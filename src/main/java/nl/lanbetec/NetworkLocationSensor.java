/*
 * Gathers coarse location fixes. start subscribes one listener to the network provider, or to GPS
 * when network is disabled, at the caller's interval. Unless the fixes are for the planner, it
 * also subscribes a second listener to the passive provider every 15 seconds. Both listeners share
 * one throttle, log a CSV row when a stream is set and pass fixes to the sensor's listeners; stop
 * removes whichever subscriptions were made.
 */
package nl.lanbetec;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;

import java.io.PrintStream;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class NetworkLocationSensor
        extends SensorBase
{
    private boolean networkSubscribed = false;
    private LocationManager locationManager;
    /**
     * Used for whichever of the network or gps providers was subscribed.
     */
    private LocationListener networkListener;
    private LocationListener passiveListener;
    private boolean passiveSubscribed;
    /**
     * Time of the last accepted fix from either listener, used to drop fixes closer than 500 ms
     * apart.
     */
    private long lastUpdateTime;
    
    public NetworkLocationSensor(Context context, LocationManager locationManager,  PrintStream out)
    {
        super(context, out);
        this.locationManager = locationManager;

        this.networkListener = new SensorLocationListener();
        this.passiveListener = new SensorLocationListener();
        if (out != null) {
            out.println("#Tdevice,Tsensor,latitude,longitude,accuracy,source");
        } else {
            DebugLog.warn("NetworkLocationSensor", "Network location logging disabled");
        }
    }

    @Override
    public void start(Object... args)
    {
        DebugLog.debug("NetworkLocationSensor", "Starting...");

        // args[0] is the update interval in milliseconds and args[1] the planner flag. With other
        // arguments nothing is subscribed, though the started message is still logged.
        if ((args.length > 1) && ((args[0] instanceof Long)) && ((args[1] instanceof Boolean))) {
            subscribeToLocation((Long)args[0], (Boolean)args[1]);
        } else {
            DebugLog.error("NetworkLocationSensor", "Error in sensor configuration - expected long and boolean argument");
        }
        DebugLog.info("NetworkLocationSensor", "Networklocation started...");

    }

    private class SensorLocationListener implements LocationListener
    {
        @Override
        public void onLocationChanged(Location location)
        {
            long now = System.currentTimeMillis();
            // This throttle is shared by both listeners: after a fix accepted at 10000 ms, one at
            // 10300 is dropped and one at 10600 is accepted. The first fix passes because
            // lastUpdateTime starts at 0.
            if (now - NetworkLocationSensor.this.lastUpdateTime < 500L) {
                return;
            }
            NetworkLocationSensor.this.lastUpdateTime = now;
            if (NetworkLocationSensor.this.stream != null) {
                NetworkLocationSensor.this.stream.printf(Locale.ENGLISH, "%s,%s,%f,%f,%f,%s%n", new Object[] {DateFormats.formatTimeMillis(now), DateFormats.formatTimeMillis(location.getTime()), Double.valueOf(location.getLatitude()), Double.valueOf(location.getLongitude()), Float.valueOf(location.getAccuracy()), location.getProvider() });
            }
            // Listeners get the device time, not the fix's own time.
            NetworkLocationSensor.this.notifyListeners(now, location);
        }
        @Override
        public void onProviderDisabled(String provider)
        {
            DebugLog.warn("NetworkLocationSensor", new StringBuilder().append("Provider disabled: ").append(provider).toString());
        }

        @Override
        public void onProviderEnabled(String provider)
        {
            DebugLog.info("NetworkLocationSensor", new StringBuilder().append("Provider enabled: ").append(provider).toString());
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras)
        {
            StringBuilder aMessage = new StringBuilder();

            aMessage.append("Provider status changed: ");
            aMessage.append(provider);
            aMessage.append(" is now ");
            switch (status)
            {
                case LocationProvider.OUT_OF_SERVICE:
                    aMessage.append("Out of Service");
                    break;
                case LocationProvider.TEMPORARILY_UNAVAILABLE:
                    aMessage.append("Temporarily unavailable");
                    break;
                case LocationProvider.AVAILABLE:
                    aMessage.append("Available");
                    break;
                default:
                    aMessage.append("Unknown");
                    break;
            }

            DebugLog.info("NetworkLocationSensor", aMessage.toString()); }
    }



    @Override
    public synchronized void stop()
    {
        DebugLog.debug("NetworkLocationSensor", "Unsubscribing from Network Location updates");
        // Each listener is removed only if its subscription succeeded. An IllegalArgumentException
        // from removeUpdates is ignored, and the flag is cleared either way.
        if ((this.networkListener != null) && (this.networkSubscribed)) {
            try
            {
                this.locationManager.removeUpdates(this.networkListener);
            } catch (IllegalArgumentException e) {
            }
        }
        this.networkSubscribed = false;
        if ((this.passiveListener != null) && (this.passiveSubscribed)) {
            try
            {
                this.locationManager.removeUpdates(this.passiveListener);
            } catch (IllegalArgumentException e) {
            }
        }
        this.passiveSubscribed = false;
        DebugLog.info("NetworkLocationSensor", "Unsubscribed from Network Location Updates");
    }

    private synchronized void subscribeToLocation(long interval, boolean forplanner) {
        // The network provider is preferred. GPS is used only as a fallback when network is
        // disabled, with the same listener and interval.
        if (this.locationManager.isProviderEnabled("network")) {
            try {
                this.locationManager.requestLocationUpdates("network", interval, 0.0F, this.networkListener);

                // Set only after the request returns, so a failed request leaves it false and stop
                // skips removeUpdates.
                this.networkSubscribed = true;
            } catch (Exception e) {
                DebugLog.warn("NetworkLocationSensor", new StringBuilder().append("Could not subscribe to network provider location updates: ").append(e).toString());
            }

        } else if (this.locationManager.isProviderEnabled("gps")) {
            try {
                this.locationManager.requestLocationUpdates("gps", interval, 0.0F, this.networkListener);

                this.networkSubscribed = true;
            }
            catch (Exception e) {
                DebugLog.warn("NetworkLocationSensor", new StringBuilder().append("Could not subscribe to gps location updates: ").append(e).toString());
            }

        } else {
            // With neither provider enabled nothing is subscribed here, but the passive
            // subscription below is still attempted.
            DebugLog.reportError("NetworkLocationSensor", "No Location Provider available!", null, 2);
        }

        // Skipped when forplanner is true. The passive provider only hands on fixes that other
        // requests produce, requested here at a 15000 ms interval.
        if ((!forplanner) && (this.locationManager.isProviderEnabled("passive"))) {
            try {
                long passiveInterval = TimeUnit.SECONDS.toMillis(15L);
                this.locationManager.requestLocationUpdates("passive", passiveInterval, 0.0F, this.passiveListener);
                this.passiveSubscribed = true;
            } catch (Exception e) {
                DebugLog.warn("NetworkLocationSensor", new StringBuilder().append("Could not subscribe to network provider location updates: ").append(e).toString());
            }
        }
    }
}
