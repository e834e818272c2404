/*
 * Decides during a trip when the user is approaching a VRI zone and, while near one, feeds
 * locations tagged with a turn intention to the TT2 engine. The measurement service drives it
 * through tripStarted, tripEnded, modalityDetected and receivedLocation. receivedLocation picks
 * the closest approached zone from the database, and startTracking derives the turn intention from
 * the best stored path through that zone, then requests GPS updates. The engine sets the listener
 * and interval through the LocationProvider methods. GPS fixes re-enter receivedLocation and are
 * posted to the listener on the shared handler. Settings come from SharedPreferences and are
 * reloaded whenever user properties change.
 */
package nl.lanbetec.movesmarter.measurement.tt2;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;

import com.obvitor.tt2sdk.location.LocationListener;
import com.obvitor.tt2sdk.location.LocationProvider;
import com.obvitor.tt2sdk.location.TurnIntention;
import com.obvitor.tt2sdk.service.trafficlight.TrafficLightInfoMessage;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import nl.lanbetec.AppUtils;
import nl.lanbetec.DatabaseManager;
import nl.lanbetec.LocationFilter;
import nl.lanbetec.LocationFix;
import nl.lanbetec.LocationMessage;
import nl.lanbetec.DebugLog;
import nl.lanbetec.PeriodDowWeekStrategy;
import nl.lanbetec.TravelPath;
import nl.lanbetec.WeekStrategyFactory;
import nl.lanbetec.Zone;
import nl.lanbetec.movesmarter.measurement.DataListenerInterface;
import nl.lanbetec.movesmarter.measurement.MeasurementService;
import nl.lanbetec.movesmarter.measurement.domain.SLLocation;
import nl.lanbetec.movesmarter.measurement.domain.SLMeasurement;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityType;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.TripType;

public class VriTracker implements DataListenerInterface, LocationProvider {
    private TT2Extension owner;
    private MeasurementService measurementService;
    private DatabaseManager settings;
    private SharedPreferences preferences;
    private TripType tripType = TripType.STATIC;
    private LocationManager locationManager;
    private android.location.LocationListener platformListener;
    /**
     * Zone currently tracked; non-null means locations are being forwarded to the engine.
     */
    private Zone currentVri = null;
    private TravelPath currentTurnData = null;
    /**
     * These initial values make isCycling true before any modality arrives: foot 10 > bike 1 and
     * bike 1 > other 0.
     */
    private long bikeTime = 1;
    private long footTime = 10;
    private long otherTime = 0;
    /**
     * Used only when countFeedback is on: cleared on each startTracking and set by the first
     * traffic-light message after it, so each tracking start is counted at most once.
     */
    private boolean signalPending;
    /**
     * Signals counted during the current trip; reported and reset in tripEnded once it reaches
     * signalThreshold.
     */
    private int signaledCount = 0;
    private TurnIntention turnIntention = TurnIntention.UNKNOWN;
    private Handler handler;

    /**
     * Delivers one location to the engine's listener when run on the handler thread.
     */
    private static class LocationNotifier implements Runnable {
        private LocationListener listener;
        private com.obvitor.tt2sdk.location.Location location;

        public LocationNotifier(LocationListener listener, com.obvitor.tt2sdk.location.Location location) {
            this.listener = listener;
            this.location = location;
        }

        @Override
        public void run() {
            listener.onLocationChanged(location);
        }
    }

    /**
     * Last interval set by the engine. A value of 0 or less stops both GPS requests and forwarding
     * in receivedLocation.
     */
    private long updateInterval = 1000;
    private LocationListener locationListener;
    private SLLocation lastLocation;
    private boolean enabled = false;
    private boolean logEvents = false;
    private boolean tripActive = false;
    private long tripStartTime;
    /**
     * Zones found by the last database query, reused until the user is more than 50 m from
     * searchLocation.
     */
    private List nearbyVris;
    private SLLocation searchLocation;
    /**
     * Default 1 means a trip with no signals is not reported; TT2Extension sets 0 when
     * TT2_DEBUG_VRI is configured.
     */
    private int signalThreshold = 1;
    private LocationFilter strategy;
    private boolean countFeedback;

    /**
     * Leaves currentVri null, so forwarding stops until receivedLocation selects a zone again.
     */
    private void stopTracking() {
        currentVri = null;
        locationManager.removeUpdates(platformListener);
        turnIntention = TurnIntention.UNKNOWN;
    }

    /**
     * Called from the constructor and after every settings save.
     */
    private void loadPreferences() {
        // "client.android.tt2" is a master switch defaulting to false, and "user.tt2" (default
        // true) is read only when the master switch is on.
        enabled = Boolean.parseBoolean(preferences.getString("client.android.tt2", "false"));
        if (enabled) {
            // this is just the non-user configurable setting, if it's on, we need to know the user preference next
            enabled = Boolean.parseBoolean(preferences.getString("user.tt2", "true"));
        }
        DebugLog.info("TT2Extension", "TT2 enabled: " + enabled);
        logEvents = Boolean.parseBoolean(preferences.getString("client.android.tt2events", "false"));
        DebugLog.info("TT2Extension", "TT2 logSensingEvents: " + logEvents);
        boolean logging = Boolean.parseBoolean(preferences.getString("client.android.tt2.logging", "false"));
        DebugLog.info("TT2Extension", "TT2 logging: " + logging);
        owner.setTT2Logging(logging);
        countFeedback = Boolean.parseBoolean(preferences.getString("client.android.tt2.countfeedback", "false"));
        // The strategy descriptor is split at its first comma into a name and a message, e.g.
        // "X,a,b" gives name "X" and message "a,b". A comma at index 0, or no comma, leaves the
        // whole string as the name with an empty message.
        String desc = preferences.getString("client.android.vristrategy", null);
        if (desc != null) {
            String msg = "";
            int idx = desc.indexOf(",");
            if (idx > 0) {
                msg = desc.substring(idx + 1);
                desc = desc.substring(0, idx);
            }
            strategy = WeekStrategyFactory.createStrategy(desc);
            if (strategy != null) {
                strategy.onMessage(msg);
            }
        }
        // Used when no descriptor is stored or the factory returns null. If the preference is
        // removed later, a strategy built by an earlier load stays in place, because only a null
        // strategy is replaced.
        if (strategy == null) {
            strategy = new PeriodDowWeekStrategy();
            strategy.onMessage("");
        }
        // Disabling mid-trip stops any tracking immediately; enabling waits for the next
        // qualifying location.
        if (!enabled) {
            stopIfOutOfRange();
        }
    }

    private void stopIfOutOfRange() {
        if (currentVri != null) {
            DebugLog.info("TT2Extension", "Stopping TT2 tracking because we're no longer in range of a VRI");
            stopTracking();
            currentVri = null;
        }
    }

    @Override
    public void modalityDetected(ModalityType mod, int confidence) {
        // Bike counts only above 55 confidence; a low-confidence bike detection falls to the last
        // branch and updates otherTime. Unknown is treated like foot.
        if (mod == ModalityType.BIKE && confidence > 55) {
            bikeTime = System.currentTimeMillis();
        } else if (mod == ModalityType.FOOT || mod == ModalityType.UNKNOWN) {
            footTime = System.currentTimeMillis();
        } else {
            otherTime = System.currentTimeMillis();
        }
    }

    @Override
    public void receivedLocation(SLMeasurement meas) {
        // All three conditions must hold, so locations are ignored outside a trip, when disabled,
        // or before the engine finished starting.
        if (tripActive && this.enabled && owner.isEngineStartedOk()) {
            SLLocation thisLocation = (SLLocation) meas.getReading();
            // Zone selection runs only on the first fix or after moving more than 30 m. Fixes
            // closer than that skip straight to forwarding.
            if ((lastLocation == null) || (LocationFix.distanceBetween(lastLocation, thisLocation) > 30)) {
                SLLocation oldLocation = lastLocation;
                lastLocation = thisLocation;
                // The first fix and any fix within 30 s of trip start only update lastLocation and
                // return without forwarding.
                if ((oldLocation != null) && ((System.currentTimeMillis() - tripStartTime) >= 30 * 1000)) {
                    // The query box is ±0.005 degrees around the fix. It is re-queried on first
                    // use or after moving more than 50 m from the point of the last query.
                    if ((nearbyVris == null) || (LocationFix.distanceBetween(searchLocation, thisLocation) > 50)) {
                        // need to do a query
                        nearbyVris = settings.getVris(thisLocation.getLatitude() - 0.005, thisLocation.getLongitude() - 0.005, thisLocation.getLatitude() + 0.005, thisLocation.getLongitude() + 0.005);
                        searchLocation = thisLocation;
                    }
                    double closestDistance = 0;
                    Zone closestVri = null;
                    Iterator i = nearbyVris.iterator();
                    while (i.hasNext()) {
                        Zone zone = (Zone) i.next();
                        DebugLog.info("TT2Extension", "Found VRI " + zone.getName());
                        double distance = LocationFix.distanceBetween(thisLocation.getLatitude(), thisLocation.getLongitude(), zone.getLatitude(), zone.getLongitude());
                        // A zone qualifies when the fix is inside its radius and it is closer than
                        // from the previous fix (approaching), or it is the zone already tracked.
                        // Among qualifying zones the nearest wins.
                        if (distance < zone.getRadius()) {
                            double otherDistance = LocationFix.distanceBetween(oldLocation.getLatitude(), oldLocation.getLongitude(), zone.getLatitude(), zone.getLongitude());
                            if ((closestVri == null) || (distance < closestDistance)) {
                                if ((otherDistance > distance) || ((currentVri != null) && (zone.getId() == currentVri.getId()))) {
                                    DebugLog.debug("TT2Extension", "VRI " + zone.getName() + " is in range and closest at " + distance);
                                    closestDistance = distance;
                                    closestVri = zone;
                                }
                            }
                        }
                    }
                    // No qualifying zone ends any current tracking.
                    if (closestVri == null) {
                        stopIfOutOfRange();
                    } else {
                        // Switching zones clears currentVri so the block below starts tracking the
                        // new one.
                        if ((currentVri != null) && (closestVri.getId() != currentVri.getId())) {
                            currentVri = null;
                        }
                        if (currentVri == null) {
                            currentVri = closestVri;
                            Calendar now = Calendar.getInstance();
                            // Calendar.DAY_OF_WEEK runs 1 (Sunday) to 7, so period runs 0 to 6.
                            int period = now.get(Calendar.DAY_OF_WEEK) - 1;
                            int hour = now.get(Calendar.HOUR_OF_DAY);
                            String slot;
                            // Hours 6–8 give "OchtendSpits" and 16–18 give "AvondSpits"; e.g.
                            // 17:30 gives "AvondSpits" and 19:00 gives "Daluur".
                            if ((hour >= 6) && (hour < 9)) {
                                slot = "OchtendSpits";
                            }
                            else if ((hour >= 16) && (hour < 19)) {
                                slot = "AvondSpits";
                            } else {
                                slot = "Daluur";
                            }
                            List allPaths = settings.getVriPaths(currentVri.getId());
                            // The strategy picks matching paths for this zone, day and slot; a
                            // null result makes startTracking fall back to NO_TURN.
                            List bestPaths = strategy.findLocations(currentVri, allPaths, period, slot, thisLocation);
                            // currentVri is already set here, so startTracking always runs
                            // stopTracking first; if the user is not cycling, currentVri stays
                            // null and the next qualifying fix retries.
                            startTracking(meas, closestVri, bestPaths);
                        }
                    }
                } else {
                    return;
                }
            }
            if ((currentVri != null) && (locationListener != null)) {
                // Null altitude, accuracy, bearing and speed become 0, and the measurement
                // timestamp is multiplied by 1000 before being handed to the SDK. The callback
                // runs on the handler thread, not the caller's.
                if (updateInterval > 0) {
                    // we should keep reporting in this mode
                    handler.post(new LocationNotifier(locationListener, com.obvitor.tt2sdk.location.Location.create(thisLocation.getLatitude(), thisLocation.getLongitude(), (thisLocation.getAltitude() == null) ? 0 : thisLocation.getAltitude().floatValue(), (thisLocation.getAccuracy() == null) ? 0 : thisLocation.getAccuracy().floatValue(), (thisLocation.getBearing() == null) ? 0 : thisLocation.getBearing().floatValue(), (thisLocation.getSpeed() == null) ? 0 : thisLocation.getSpeed().floatValue(), meas.getTimestamp() * 1000L, turnIntention)));
                }
            }
        }
    }

    protected VriTracker(TT2Extension owner, MeasurementService measurementService, DatabaseManager settings, SharedPreferences preferences, Handler handler) {
        this.owner = owner;
        this.measurementService = measurementService;
        this.settings = settings;
        this.preferences = preferences;
        this.handler = handler;
        // Safe before locationManager is set: with currentVri still null, stopIfOutOfRange does
        // nothing.
        loadPreferences();
        locationManager = (LocationManager) measurementService.getSystemService(Context.LOCATION_SERVICE);
        platformListener = new android.location.LocationListener() {
            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onLocationChanged(Location location) {
                // Mock-provider fixes are dropped. Real GPS fixes re-enter the same path as
                // service locations, stamped with the current time.
                if (location.isFromMockProvider()) return;
                receivedLocation(new LocationMessage(System.currentTimeMillis(), location));
            }
        };
    }

    @Override
    public void setInterval(final long interval) {
        updateInterval = interval;
        // GPS updates are requested only while a zone is tracked, with no minimum distance. A
        // missing location permission throws SecurityException, which is swallowed, leaving no GPS
        // updates.
        if ((interval > 0) && (currentVri != null)) {
            try {
                locationManager.requestLocationUpdates("gps", interval, 0.0F, platformListener);
            } catch (SecurityException e) {
            }
        } else {
            locationManager.removeUpdates(platformListener);
        }
    }

    @Override
    public void setLocationListener(LocationListener listener) {
        locationListener = listener;
    }

    @Override
    public void tripEnded(long timestamp, long duration) {
        // Tracking is stopped before the trip flag is cleared.
        stopIfOutOfRange();
        tripActive = false;
        // Counts below the threshold are kept and carried into the next trip.
        if (signaledCount >= signalThreshold) {
            measurementService.notifyEvent("notifyTrafficLightSignaledCount", signaledCount);
            signaledCount = 0;
        }
    }

    @Override
    public void tripStarted(long timestamp) {
        tripActive = true;
        this.tripStartTime = timestamp;
    }

    private boolean isCycling() {
        // Reduces to bikeTime > otherTime with bikeTime ≠ footTime. A later foot detection still
        // counts as cycling as long as the latest bike detection is newer than the latest other
        // one.
        return ((bikeTime > footTime) && (bikeTime > otherTime)) || ((footTime > bikeTime) && (bikeTime > otherTime));
    }

    /**
     * Returns a point of the path roughly the given straight-line distance from (lat, lon),
     * searching backward (direction -1) or forward (1), or null when no segment lies near the
     * point.
     */
    private SLLocation findPathPoint(double lat, double lon, List path, double distance, int direction) {
        int index = -1;
        // A segment is near when both its endpoints are within the segment's own length of the
        // point. The last such segment wins, and paths with fewer than two points give null.
        for (int i = 0; i < path.size() - 1; i++) {
            SLLocation point1 = (SLLocation) path.get(i);
            SLLocation point2 = (SLLocation) path.get(i + 1);
            double distance1 = LocationFix.distanceBetween(lat, lon, point1.getLatitude(), point1.getLongitude());
            double distance2 = LocationFix.distanceBetween(lat, lon, point2.getLatitude(), point2.getLongitude());
            double line = LocationFix.distanceBetween(point1.getLatitude(), point1.getLongitude(), point2.getLatitude(), point2.getLongitude());
            if ((distance1 <= line) && (distance2 <= line)) {
                index = i;
            }
        }
        if (index < 0) {
            return null;
        }
        // Going forward starts from the segment's far endpoint, going backward from its near one.
        if (direction == 1) {
            index++;
        }
        // walk along the path until a point lies at least the given distance away
        double covered = 0;
        // covered is the straight distance from the point to the current path point, not a running
        // sum. The walk stops at the first point at least distance away, or at the path's ends.
        while ((index > 0) && (index < path.size()) && (covered < distance)) {
            SLLocation point1 = (SLLocation) path.get(index);
            covered = LocationFix.distanceBetween(lat, lon, point1.getLatitude(), point1.getLongitude());
            index += direction;
        }
        // Undoes the final step, returning the last point examined. E.g. forward from index 2:
        // point 2 at 20 m and point 3 at 45 m with distance 40 returns point 3.
        return (SLLocation) path.get(index - direction);
    }

    protected void saveSettings(Map userProperties) {
        SharedPreferences.Editor editor = preferences.edit();
        // Only these keys are copied from the user properties into the preferences.
        AppUtils.applyPreferences(userProperties, editor,
                Arrays.asList(new String[] {
                        "client.android.tt2",
                        "client.android.tt2events",
                        "user.tt2",
                        "client.android.vristrategy",
                        "client.android.tt2.logging",
                        "client.android.tt2.countfeedback",
                }));
        // commit writes synchronously, so loadPreferences below reads the new values.
        editor.commit();
        loadPreferences();
    }

    public void setSignalThreshold(int value) {
        signalThreshold = value;
    }

    private void startTracking(SLMeasurement meas, Zone closestVri, List bestPaths) {
        if (currentVri != null) {
            DebugLog.info("TT2Extension", "Stopping TT2 tracking because we're switching to another VRI");
            stopTracking();
        }
        // When not cycling, this returns before currentVri is set and before anything is signaled
        // or counted.
        if (!isCycling()) {
            DebugLog.info("TT2Extension", "Close to VRI, but am not cycling");
            return;
        }
        currentVri = closestVri;
        double direction;
        if (bestPaths == null) {
            // no matches, stop turnIntention.
            turnIntention = TurnIntention.NO_TURN;
            direction = -1000;
        } else {
            // Only the first path returned by the strategy is used.
            currentTurnData = (TravelPath) bestPaths.get(0);
            // Points about one zone radius before (p1) and after (p2) the zone centre along the
            // path give the approach and exit directions.
            SLLocation p1 = findPathPoint(currentVri.getLatitude(), currentVri.getLongitude(), currentTurnData.getLocations(), currentVri.getRadius(), -1);
            SLLocation p2 = findPathPoint(currentVri.getLatitude(), currentVri.getLongitude(), currentTurnData.getLocations(), currentVri.getRadius(), 1);
            if ((p1 == null) || (p2 == null)) {
                DebugLog.warn("TT2Extension", "Cannot determine direction, guessing straight ahead");
                direction = -1000;
                turnIntention = TurnIntention.NO_TURN;
            } else {
                // The sign of the cross product picks the side. Outputs within ±1 count as
                // straight, as does -1000 when no direction could be found.
                direction = turnSide(p1.getLatitude(), p1.getLongitude(), currentVri.getLatitude(), currentVri.getLongitude(), p2.getLatitude(), p2.getLongitude());
                if (direction > 1) {
                    turnIntention = TurnIntention.RIGHT_TURN;
                } else if (direction < -1) {
                    turnIntention = TurnIntention.LEFT_TURN;
                } else {
                    turnIntention = TurnIntention.NO_TURN;
                }
            }
        }
        DebugLog.info("TT2Extension", "Starting TT2 tracking near " + currentVri.getName() + " with turn intention " + turnIntention + " based on direction " + direction);
        if (logEvents) {
            settings.insertSensingEvent(System.currentTimeMillis(), AppUtils.getTimezoneOffset(), false, false, "Vri", "Path", currentVri.getName());
        }
        // The service is notified on every tracking start, whether or not it is counted.
        measurementService.notifyEvent("notifyTrafficLightSignaled", currentVri.getName());
        if (countFeedback) {
            // reported by engine
            signalPending = false;
        } else {
            // simply count the call to signal
            signaledCount++;
        }
        // Re-applies the engine's last interval now that currentVri is set, which starts GPS
        // updates.
        setInterval(updateInterval);
    }

    /**
     * Called by TT2Extension for each traffic-light message from the engine; it counts only in
     * countFeedback mode.
     */
    public void onTrafficLightMessage(TrafficLightInfoMessage msg) {
        if (countFeedback && !signalPending) {
            signalPending = true;
            signaledCount++;
        }
    }

    /**
     * Takes (x,y) as latitude and longitude scaled by 1000, so the cross product is scaled by
     * 10^6. E.g. p1 (0, 0), centre (0.001, 0), p2 (0.001, 0.002) gives x=0, y=0, x2=1, y2=0, x3=1,
     * y3=2, deter = (-1)(2) - 0 = -2. The method returns 2, which means RIGHT_TURN.
     */
    private double turnSide(double x, double y, double x2, double y2, double x3, double y3) {
        x *= 1000;
        y *= 1000;
        x2 *= 1000;
        y2 *= 1000;
        x3 *= 1000;
        y3 *= 1000;
        double deter = (x - x2) * (y3 - y2) - (y - y2) * (x3 - x2);
        return -deter;
    }
}
