/*
 * Decides from a stream of location fixes whether the user is static or travelling, splits time
 * into static and enroute trips, and chooses which fixes to store. Sensor updates and the periodic
 * onHeartbeat both feed processLocation, which judges each fix against the last stored one by
 * speed, accuracy overlap and time since movement. Its verdicts close or retype the current trip
 * through resolveStaticTrip and endEnrouteTrip, and reprogram the location sensor through the
 * switchTo...Sensing methods and applySensorSettings. Settings come from SharedPreferences in
 * refreshConfig. A power curve, geo regions, random sampling and personal places gate or tune
 * collection.
 */
package nl.lanbetec;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteException;
import android.location.Location;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;

import nl.lanbetec.movesmarter.measurement.comms.CommsManager;
import nl.lanbetec.movesmarter.measurement.domain.SLPersonalPlace;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.DecisionLevel;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityType;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.TripType;

public class TripDetector extends LocationCollector implements SensorListener {

    /**
     * Time of the last sensor callback, whether or not its value was used. onHeartbeat treats more
     * than 10 minutes since then as a stalled sensor.
     */
    private long lastUpdateTime;
    /**
     * Time movement was last seen. An enroute trip ends once now minus this exceeds
     * shortStaticTime. A very inaccurate fix may set it into the past.
     */
    private long lastMovementTime;
    /**
     * Time of the last store that counts as progress. The speed test divides by the time since it,
     * and onHeartbeat re-feeds the last fix and schedules polls relative to it.
     */
    private long lastStoredTime;
    /**
     * Time of the last real fix that passed the power, region and random gates. Static polling
     * pauses while it lies within the poll interval.
     */
    private long lastLocationTime;
    /**
     * Reference fix for the distance, speed and overlap tests. When null, the next fix is handled
     * as the first one and opens a static trip.
     */
    private LocationFix lastLocation;
    /**
     * Created in startSensing, then removed and cleared in stop.
     */
    private SensorListener activityListener;
    private SensorListener powerListener;
    /**
     * Last enroute fix that added distance. Later overlapping enroute fixes set the trip's
     * distance delta as measured from it.
     */
    private LocationFix lastStaticLocation = null;
    /**
     * A rejected enroute fix kept so it can be stored just before the next accepted one. It is
     * cleared whenever a fix is stored or a rejected fix is not worth keeping.
     */
    private LocationFix ignoredLocation = null;
    private Set enrouteModalities;
    /**
     * Selects the profile applySensorSettings applies: the static interval with onValue 0 or 1, or
     * the enroute interval with onValue 2 or 0.
     */
    private boolean staticMode;
    /**
     * In static mode, onValue receives 0 when this is true and 1 while a network poll runs with it
     * false.
     */
    private boolean passiveSensing;
    /**
     * Set by an accurate enroute fix when gpsInterval is positive. It makes enroute settings send
     * 0 instead of 2 until onHeartbeat clears it.
     */
    private boolean gpsIntermitting;
    /**
     * Time without movement after which an enroute trip ends, or the first static trip is stored.
     * It equals staticDetectionTime unless applyPersonalPlaces has replaced it for a nearby place.
     */
    private long shortStaticTime;
    /**
     * Set when a very inaccurate fix backdated movement and cleared by the next real movement.
     * While set, worse overlapping or very inaccurate fixes do not renew lastMovementTime.
     */
    private boolean stationaryFlag;
    
    /**
     * Window of recent reference fixes. isScattering decides whether enroute movement bookkeeping
     * is suspended, and its samples feed isShortTrip.
     */
    private ScatterParameters scatterParams;
    
    /**
     * Last level reported by the battery listener. It starts at 0, so any positive limit from the
     * power curve blocks collection until a level arrives.
     */
    private int batteryLevel;
    /**
     * Counts heartbeats that found no trip, a static trip or a stale sensor. It is reset to 0
     * after a forced sensor restart.
     */
    private int sensorFailCount;
    /**
     * Time the last active network poll began. Polls are spaced from the later of this and
     * lastStoredTime, and a poll ends passiveTimeoutMinutes after it.
     */
    private long networkRequestTime;
    
    /**
     * Accuracy in metres below which an enroute fix can start GPS intermitting.
     */
    private int accuracyThreshold;
    private PowerCurve powerCurve;
    
    // config -----------------
    private int gpsInterval;
    /**
     * This and the enroute interval below are in milliseconds and are passed to setInterval by
     * applySensorSettings.
     */
    private long staticSensingInterval;
    private long enrouteSensingInterval;
    /**
     * When true, applySensorSettings starts the activity sensor in enroute mode and stops it in
     * static mode. stop() stops it regardless.
     */
    private boolean useActivitySensor;
    
    /**
     * Set by parsePersonalPlaceParams. A radius of 0 turns personal places off.
     */
    private double personalPlaceRadius;
    private long personalPlaceEnrouteTime;
    private long personalPlaceShortStayTime;
    private long personalPlaceStaticTime;
    private String personalPlaceStaticParams;
    /**
     * When true, enroute fixes without overlap of the clamped accuracies, and fixes above 500 m
     * accuracy, are stored instead of rejected.
     */
    private boolean acceptInaccurateLocations;
    /**
     * Cap applied to accuracies for the maximum-overlap and intermitting tests. Zero or below
     * means no cap.
     */
    private long maxLocationAccuracy;
    /**
     * Milliseconds without movement that make a static trip final. Past this, movement closes the
     * static trip instead of retyping it, and the trip's end is capped at this long after the last
     * movement.
     */
    private long staticDetectionTime;
    private String powerParams;
    /**
     * This and passiveTimeoutMinutes are never read from preferences. Polling starts after 5
     * minutes without a store or poll, and an active poll lasts at most 1 minute.
     */
    private long pollIntervalMinutes;
    private long passiveTimeoutMinutes;
    private String geoRegionParams;
    /**
     * Polygon points parsed from geoRegionParams. Fixes outside it are refused by the gate in
     * processLocation.
     */
    private List geoRegions;
    /**
     * Chance in percent that an update stored during a static trip wins the random draw.
     */
    private double tripRecordingPercentage;
    private Random random;
    /**
     * Time of the last random draw. After a losing draw the gate in processLocation blocks for 15
     * minutes from this time.
     */
    private long lastRandomCheckTime;
    /**
     * Result of the last draw. It starts false, but lastRandomCheckTime 0 keeps the gate open
     * until the first draw.
     */
    private boolean randomPowerAllowed;
    
    ///////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////// Switching between static and enroute sensing ////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////

    public TripDetector() {
        // lastUpdateTime starts at now so onHeartbeat does not treat the sensor as stale right after
        // construction; shortStaticTime starts equal to staticDetectionTime so it follows config
        // changes.
        lastUpdateTime = System.currentTimeMillis();
        // These start at 0 and lastLocation at null, so the first fix takes the first-location
        // path and sets all three clocks.
        lastStoredTime = lastMovementTime = lastLocationTime = 0L;
        lastLocation = null;
        lastStaticLocation = null;
        ignoredLocation = null;
        enrouteModalities = new HashSet();
        // Starts in static, passive mode. startSensing and the sensing switches program the sensor
        // later.
        staticMode = true;
        passiveSensing = true;
        gpsIntermitting = false;
        shortStaticTime = 10 * 60 * 1000L;
        stationaryFlag = false;
        scatterParams = new ScatterParameters();
        batteryLevel = 0;
        sensorFailCount = 0;
        networkRequestTime = 0L;
        accuracyThreshold = 50;
        powerCurve = new PowerCurve();
        gpsInterval = 0;
        staticSensingInterval = 2 * 60 * 1000L;
        enrouteSensingInterval = 15 * 1000L;
        useActivitySensor = false;
        
        personalPlaceRadius = 0;
        personalPlaceEnrouteTime = 0;
        personalPlaceShortStayTime = 0;
        personalPlaceStaticTime = 0;
        personalPlaceStaticParams = "0;0";
        acceptInaccurateLocations = false;
        maxLocationAccuracy = -1;
        staticDetectionTime = 10 * 60 * 1000L;
        powerParams = "";
        pollIntervalMinutes = 5L;
        passiveTimeoutMinutes = 1L;
        
        geoRegionParams = "";
        geoRegions = new ArrayList();
        
        tripRecordingPercentage = 100.0;
        random = new Random();
        lastRandomCheckTime = 0;
        randomPowerAllowed = false;
    }
    
    /**
     * Reached when a static trip sees movement. If the user has been still longer than
     * staticDetectionTime, or the trip is already finalized, the static trip is closed and a new
     * enroute trip begins; otherwise the static trip is only retyped as enroute.
     */
    private void resolveStaticTrip(long now, boolean dueToModalityChange) {
        if (currentTrip != null) {
            String msgCause = dueToModalityChange ? "modality change" : "non-overlapping location update";
            
            // Example: with detection 600000 and the last movement 700000 ms ago, the trip is
            // closed. At 300000 ms it is only retyped.
            long timeSinceMovement = now - lastMovementTime;
            if (timeSinceMovement > this.staticDetectionTime || currentTrip.finalized) {
                // Already exceeded the threshold for a static trip.
                // Now mark the END of the (previous) trip. 
                long tripEnd =  Math.min(now, lastMovementTime + this.staticDetectionTime);
                logger.debug("LocationCollector", "Marking static trip started at " + DateFormats.formatTimeMillis(currentTrip.getStartTime()) + " as completed at " + DateFormats.formatTimeMillis(tripEnd) + " since it exceeds the TRIP_MIN_STATIC_TIME threshold");
                // A finalized trip is not written twice. The end is capped at staticDetectionTime
                // after the last movement: with lastMovementTime 0, detection 600000 and now
                // 1500000, the trip and the last fix are stored at 600000.
                if (!currentTrip.finalized) {
                    currentTrip.finalized = true;
                    storeLocation(tripEnd, null, lastLocation, 0, this.staticDetectionTime, 0D, 0D, tripEnd - currentTrip.getStartTime(), null, false);
                    storeStaticTrip(currentTrip.getStartTime(), tripEnd, 0D, ModalityType.UNKNOWN, active);
                }
                
                // And start a new enroute trip
                logger.debug("LocationCollector", "Starting a new enroute trip due to " + msgCause + " while static at " + DateFormats.formatTimeMillis(now));
                startTrip(now, TripType.ENROUTE);
                // The new trip's movement clock is set to the last store rather than to now. The
                // movement bookkeeping in processLocation runs after this call and can move it
                // forward.
                this.lastMovementTime = lastStoredTime;
                // The new trip starts with the configured detection time; personal places may
                // shorten it again once a fix is stored.
                this.shortStaticTime = this.staticDetectionTime;
            } else {
                // Not yet static for too long: mark the trip as enroute
                logger.debug("LocationCollector", "Marking static trip started at " + DateFormats.formatTimeMillis(currentTrip.getStartTime()) + " as enroute since a " + msgCause + " has been received and static trip duration < TRIP_MIN_STATIC_TIME seconds");
                setTripType(TripType.ENROUTE);
            }
        }
        
        // Cleared so that the next scatter and short-trip checks see only fixes from the coming
        // enroute period.
        scatterParams.reset();
        
        // Runs in both branches, so any movement that leaves a static trip switches the sensor to
        // enroute settings.
        switchToEnrouteSensing();
    }
   
    /**
     * With no location sensor available, it returns before touching either the location or the
     * activity sensor. Otherwise the onValue argument and the interval both come from the mode
     * flags.
     */
    private synchronized void applySensorSettings(boolean active) {
        if (!sensorManager.ensureLocationSensor()) {
            logger.info("LocationCollector", "No location sensor available (?)");
            return;
        }
        
        if (this.staticMode) {
            ((LocationSensor) sensorManager.getLocationSensor()).onValue(this.passiveSensing ? 0 : 1);
            sensorManager.getLocationSensor().setInterval(Long.valueOf(staticSensingInterval));
            if (sensorManager.hasActivitySensor() && useActivitySensor) sensorManager.getActivitySensor().stop(); 
        } else {
            ((LocationSensor) sensorManager.getLocationSensor()).onValue(this.gpsIntermitting ? 0 : 2);
            sensorManager.getLocationSensor().setInterval(Long.valueOf(enrouteSensingInterval));
            if (sensorManager.hasActivitySensor() && useActivitySensor) sensorManager.getActivitySensor().start(); 
        }
    }

    private synchronized void switchToStaticSensing(boolean passive) {
        logger.debug("LocationCollector", "Switching from enroute to static sensing, passive = " + passive);

        // Battery state is refreshed only on an actual enroute to static transition.
        if (!staticMode) {
            ((BatteryMonitor) sensorManager.getBatteryMonitor()).refreshBatteryState();            
        }

        // The sensor is stopped before configuration is reloaded and settings are reapplied, the
        // same stop-then-apply order used by every mode change.
        stopLocationSensor(true);
     
        // Config is refreshed before the mode is set and settings applied, so new intervals take
        // effect in this switch.
        refreshConfig();
        
        staticMode = true;
        passiveSensing = passive;
        clearIntermitting();
        // applySensorSettings reads staticMode, passiveSensing and gpsIntermitting, so those are
        // set first.
        applySensorSettings(false);
    }

    private void endEnrouteTrip() {
        // Counts as travel only with over 200 m of trip distance and a scatter window that
        // isShortTrip accepts. Otherwise the trip is retyped static, and while awaitingFirstTrip
        // it is stored at once and finalized so it is not written again.
        if (currentTrip.getDistance() > 200 && !isShortTrip(scatterParams.getSamples())) {
            // We've travelled some distance
            logger.debug("LocationCollector", "Marking enroute trip started at " + DateFormats.formatTimeMillis(currentTrip.getStartTime()) + " as completed at " + DateFormats.formatTimeMillis(lastStoredTime) + " since there has been no movement for TRIP_MIN_STATIC_TIME seconds");
            // The enroute trip ends at lastStoredTime, the last fix that counted as movement, and
            // the static trip starts there too. The idle period before the end test fired
            // therefore belongs to the static trip.
            storeCurrentTrip(currentTrip, lastStoredTime, active);
            logger.debug("LocationCollector", "Starting new static trip at " + DateFormats.formatTimeMillis(lastStoredTime));
            startTrip(lastStoredTime, TripType.STATIC);
        } else {
            // The user did not travel: turn the trip into a static one
            logger.debug("LocationCollector", "Marking enroute trip started at " + DateFormats.formatTimeMillis(currentTrip.getStartTime()) + " as static since user did not travel");
            setTripType(TripType.STATIC);
            if (awaitingFirstTrip) {
                // The first static trip runs from its start to the last movement and is not
                // extended to now.
                storeStaticTrip(currentTrip.getStartTime(), lastMovementTime, 0D, ModalityType.UNKNOWN, active);
                currentTrip.finalized = true;
            }
        }
    }
    
    /**
     * Uses the device's wall clock through Date, not the clock source used elsewhere in this
     * class.
     */
    private boolean isPowerAllowed() {
        Date date = new Date();
        return isWithinPowerLimit(date);
    }
    
    private void clearIntermitting() {
        gpsIntermitting = false;
    }
    
    private void parseGeoRegions() {
        // Points are lat,lon separated by semicolons. Entries without exactly two parts or with
        // bad numbers are skipped, and the list is swapped in whole at the end.
        String[] geoRegionParamParts = geoRegionParams.split(";");
        List regions = new ArrayList();
        for (int i = 0; i < geoRegionParamParts.length; i++) {
            String geoRegionString = geoRegionParamParts[i];
            String[] geoRegionParts = geoRegionString.split(",");
            if (geoRegionParts.length == 2) {
                try {
                    double lat = Double.parseDouble(geoRegionParts[0]);
                    double lon = Double.parseDouble(geoRegionParts[1]);
                    LocationFix pointFix = new LocationFix(0, lat, lon, 0, 0, null);
                    regions.add(pointFix);
                } catch (Throwable th) {
                    // Avoid floating point parsing errors to crash
                    DebugLog.error("LocationCollector", "Error parsing power parameters: " + this.powerParams);
                }
            }
        }
        // An empty or wholly malformed setting, including the default empty string, yields an
        // empty list.
        geoRegions = regions;
    }
    
    private void parsePersonalPlaceParams() {
        // Reset first: fewer than two parts, or any parse failure (all parsing precedes the
        // assignments), leaves radius 0, which disables personal places. The default "0;0" does
        // the same.
        this.personalPlaceRadius = 0;
        this.personalPlaceEnrouteTime = 0;
        this.personalPlaceShortStayTime = 0;
        this.personalPlaceStaticTime = 0;
        // Format is enroute;radius[;shortStay[;static]]. Times under 1000 are minutes, otherwise
        // milliseconds. Example: "5;150" gives 300000 ms for enroute, short stay and static time,
        // radius 150; "2;100" raises the static time to 3 minutes, 180000 ms. A fourth part
        // replaces the static time without the minimum.
        String[] parts = this.personalPlaceStaticParams.split(";");
        if (parts.length >= 2) {
            try {
                int enrouteTime = Integer.parseInt(parts[0]);
                double radius = Double.parseDouble(parts[1]);
                int shortStayTime;
                if (parts.length >= 3) {
                    shortStayTime = Integer.parseInt(parts[2]);
                } else {
                    shortStayTime = enrouteTime;
                }
                // minimum of 3 minutes
                int staticTime = Math.max(shortStayTime, 3);
                // A value above 1000 is milliseconds, so the minimum becomes 180000.
                if (staticTime > 1000) {
                    // given in milliseconds: minimum of 3 minutes
                    staticTime = Math.max(staticTime, 3 * 60 * 1000);
                }
                if (parts.length >= 4) {
                    // The fourth part is taken without the 3-minute minimum, but a value under
                    // 1000 is still converted from minutes below.
                    staticTime = Integer.parseInt(parts[3]);
                }
                personalPlaceEnrouteTime = enrouteTime;
                // Example of the unit rule: 20 becomes 1200000 ms, 90000 stays 90000 ms, and
                // exactly 1000 stays 1000 ms, since neither the under-1000 nor the over-1000 test
                // matches it.
                if (enrouteTime < 1000) {
                    // minutes --> milliseconds
                    personalPlaceEnrouteTime = 1L * personalPlaceEnrouteTime * 60 * 1000;
                }
                personalPlaceShortStayTime = shortStayTime;
                if (shortStayTime < 1000) {
                    // minutes --> milliseconds
                    personalPlaceShortStayTime = 1L * personalPlaceShortStayTime * 60 * 1000;
                }
                personalPlaceStaticTime = staticTime;
                if (staticTime < 1000) {
                    // minutes --> milliseconds
                    personalPlaceStaticTime = 1L * personalPlaceStaticTime * 60 * 1000;
                }
                this.personalPlaceRadius = radius;
                
            } catch (NumberFormatException ex) {
                DebugLog.error("LocationCollector", "Could not parse personal place static parameters", ex);
            }
        }
    }
    
    /**
     * Pairs are minute,level separated by semicolons. Malformed pairs are skipped one by one, and
     * the new curve replaces the old only after the loop.
     */
    private void parsePowerParams() {
        String[] powerParamParts = this.powerParams.split(";");
        PowerCurve newCurve = new PowerCurve();
        
        for (int i = 0; i < powerParamParts.length; i++) {
            String powerString = powerParamParts[i];
            String[] powerParts = powerString.split(",");
            if (powerParts.length == 2) {
                try {
                    int min = Integer.parseInt(powerParts[0]);
                    int power = Integer.parseInt(powerParts[1]);
                    newCurve.addPoint(min, power);
                } catch (Throwable th) {
                    // Avoid parsing errors to crash
                    DebugLog.error("LocationCollector", "Error parsing power parameters: " + this.powerParams);
                }
            }
        }
        
        this.powerCurve = newCurve;
    }

    /**
     * Called from resolveStaticTrip whenever a static trip sees movement. The battery is refreshed
     * only when actually leaving static mode.
     */
    private synchronized void switchToEnrouteSensing() {
        logger.debug("LocationCollector", "Switching from static to enroute sensing...");
        if (staticMode) {
            ((BatteryMonitor) sensorManager.getBatteryMonitor()).refreshBatteryState();
        }
        stopLocationSensor(false);
        refreshConfig();
        // Unlike the static switch, this does not clear gpsIntermitting, so an intermitting sensor
        // stays intermitting after the switch.
        staticMode = false;
        applySensorSettings(true);
    }

    private void refreshConfig() {
        Set modalities = new HashSet();
        modalities.add(ModalityType.BIKE);
        this.enrouteModalities = modalities;
        
        // Stored in minutes and converted here: the default 10 gives 600000 ms. The sensing
        // intervals below are read as milliseconds already.
        long staticLocationDetectionTime = preferences.getLong("client.static_location_detection_time", 10L);
        staticLocationDetectionTime *= 60 * 1000;
        String personalPlaceStaticParams = preferences.getString("client.android.personalPlaceStatic", "0;0");
        long enrouteSensingInterval = preferences.getLong("client.android.enroute_network_sensing_interval", 15 * 1000L);
        long staticSensingInterval = preferences.getLong("client.android.static_network_sensing_interval", 2 * 60 * 1000L);
        long maxLocationAccuracy = preferences.getLong("client.android.maxLocationAccuracy", -1);
        boolean acceptInaccurateLocations = Boolean.parseBoolean(preferences.getString("client.android.acceptInaccurateLocations", "false"));
        boolean useActivitySensor = sdkAtLeast(preferences.getString("client.android.activitysensor", "false"));
        String scatterParams = preferences.getString("client.android.scatterparams", "20;25;3;1000");
        String powerParams = preferences.getString("client.android.powerparams", "");
        int gpsInterval = preferences.getInt("client.android.gpsInterval", 0);
        
        String geoRegionParams = preferences.getString("client.android.georegionparams", "");
        // Read as a float and widened to double. The field always holds such a widened value, so
        // the change check below compares like with like.
        double tripRecordingPercentage = preferences.getFloat("client.android.triprecordingpercentage", 100.0f);

        // Returns without reparsing when nothing changed; enrouteModalities above is still rebuilt
        // on every call.
        if (staticLocationDetectionTime == this.staticDetectionTime
                && staticSensingInterval == this.staticSensingInterval
                && enrouteSensingInterval == this.enrouteSensingInterval
                && maxLocationAccuracy == this.maxLocationAccuracy
                && useActivitySensor == this.useActivitySensor 
                && scatterParams.equals(this.scatterParams.getSettings()) 
                && acceptInaccurateLocations == this.acceptInaccurateLocations
                && gpsInterval == this.gpsInterval
                && personalPlaceStaticParams.equals(this.personalPlaceStaticParams)
                && powerParams.equals(this.powerParams)
                && geoRegionParams.equals(this.geoRegionParams)
                && tripRecordingPercentage == this.tripRecordingPercentage) {
            
            // Unchanged settings leave the parsed power curve, regions, personal place times and
            // scatter settings as they were.
            return;
        }
        
        // shortStaticTime follows a new staticDetectionTime only while no personal place has
        // overridden it; an override stays until applyPersonalPlaces runs again.
        if (this.shortStaticTime == this.staticDetectionTime) {
            this.shortStaticTime = staticLocationDetectionTime;
        }
        
        this.staticDetectionTime = staticLocationDetectionTime;
        this.staticSensingInterval = staticSensingInterval;
        this.enrouteSensingInterval = enrouteSensingInterval;
        this.maxLocationAccuracy = maxLocationAccuracy;
        this.useActivitySensor = useActivitySensor;
        this.acceptInaccurateLocations = acceptInaccurateLocations;
        this.gpsInterval = gpsInterval;
        this.personalPlaceStaticParams = personalPlaceStaticParams;
        // Each raw string is assigned before its parse method runs, since the parsers read the
        // fields rather than arguments.
        parsePersonalPlaceParams();
        this.powerParams = powerParams;
        parsePowerParams();
        this.geoRegionParams = geoRegionParams;
        parseGeoRegions();
        this.scatterParams.setSettings(scatterParams);
        this.scatterParams.parseSettings();
        this.tripRecordingPercentage = tripRecordingPercentage;
        
        logger.debug("LocationCollector", "Sensing configuration has changed: " +
                "staticLocationDetectionTime = " + this.staticDetectionTime +
                "; enrouteNetworkSensingInterval = " + this.enrouteSensingInterval +
                "; staticNetworkSensingInterval = " + this.staticSensingInterval +
                "; maxLocationAccuracy = " + this.maxLocationAccuracy +
                "; acceptInaccurateLocations = " + this.acceptInaccurateLocations +
                "; useActivitySensor = " + this.useActivitySensor +
                "; scatterParameters = " + this.scatterParams.toString() +
                "; gpsInterval = " + this.gpsInterval +
                "; personalPlaceStaticParams = " + 
                this.personalPlaceEnrouteTime + ";" + this.personalPlaceRadius + ";" + this.personalPlaceShortStayTime + ";" + this.personalPlaceStaticTime +
                "; tripRecordingPercentage = " + this.tripRecordingPercentage);
    }
    
    @Override
    protected void onModalityChanged(ModalityType type) {
    }
    
    ///////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////// Start, stop (of the service) methods ////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public long getStaleLimit() {
        return 1 * 60 * 1000L;
    }

    private boolean isShortTrip(List locations) {
        // Fewer than two locations is always short. More than half a window counts as travel
        // without the scan; otherwise the largest distance from the first location must reach 200
        // m.
        if (locations.size() < 2) {
            logger.debug("LocationCollector", "Ignore trip because it contains only a single location");
            return true;
        }
        // Example: with a window size of 20, more than 10 samples counts as travel without
        // measuring distances.
        if (locations.size() > scatterParams.getWindowSize() / 2) {
            // Avoid traversing the array below
            return false;
        }
        
        // Distance is measured from the first sample only, so a route that goes 200 m out and
        // comes back still counts as travel.
        LocationFix start = (LocationFix)locations.get(0);
        double maxDistance = 0.0;
        Iterator it = locations.iterator();
        while (it.hasNext()) {
            LocationFix location = (LocationFix)it.next();
            maxDistance = Math.max(maxDistance, start.distanceTo(location));
        }
        
        if (maxDistance < 200.0) {
            logger.debug("LocationCollector", "Ignore trip because it has less than 200m of movement");
            return true;
        }
        return false;
    }
 
    /**
     * Active only with a positive radius and at least one positive place time. shortStaticTime is
     * reset to staticDetectionTime and then the last matching place wins. Places at level NONE are
     * skipped. An unknown stay or one of at most 3 hours (10800 s) selects the short stay time, a
     * longer one the enroute time, each only when positive.
     */
    private void applyPersonalPlaces(double latitude, double longitude) {
        if (personalPlaceRadius > 0 && (personalPlaceEnrouteTime > 0 || personalPlaceShortStayTime > 0)) {
            // The storage query picks candidate places, and the radius test below filters them
            // again.
            List personalPlaces = storage.getPlacesNear(latitude, longitude);
            Iterator it = personalPlaces.iterator();
            
            // The reset happens only while the feature is active. When it is disabled,
            // shortStaticTime keeps any earlier value.
            shortStaticTime = staticDetectionTime;
            
            while (it.hasNext()) {
                SLPersonalPlace place = (SLPersonalPlace)it.next();
                int placeLevel = place.getLevel().intValue();
                if (placeLevel == DecisionLevel.NONE.getValue()) {
                    continue;
                }
                
                double placeRadius = personalPlaceRadius;
                double distance = LocationFix.distanceBetween(latitude, longitude, place.getLatitude(), place.getLongitude());
                
                // Strictly less than the radius, so a place exactly at the radius does not match.
                if (distance < placeRadius) {
                    if (place.getStayDuration() == null || place.getStayDuration() <= 3 * 60 * 60L /* seconds */) {
                        if (personalPlaceShortStayTime > 0) {
                            shortStaticTime = personalPlaceShortStayTime;
                            logger.debug("LocationCollector", "Short static time (short stay) because am near " + place.getName() + ": " + shortStaticTime);
                        }
                    } else if (personalPlaceEnrouteTime > 0) {
                        shortStaticTime = personalPlaceEnrouteTime;
                        logger.debug("LocationCollector", "Short static time because am near " + place.getName() + ": " + shortStaticTime);
                    }
                }
            }
        }
    }
    
    private void setPowerLevel(int powerLevel) {
        this.batteryLevel = powerLevel;
    }
    
    private boolean isWithinPowerLimit(Date currentTime) {
        // Minutes since local midnight in the default time zone, 0 to 1439; 14:30 gives 870.
        // Allowed when the curve's level is at most the last reported battery level.
        int totalMinutes = currentTime.getHours() * 60 + currentTime.getMinutes();
        int powerLimit = this.powerCurve.interpolatePower(totalMinutes);
        return (powerLimit <= batteryLevel);
    }
    
    private boolean isInGeoRegion(LocationFix location) {
        return GeoPolygon.containsPoint(this.geoRegions, location);
    }
    
    /**
     * Battery level required per minute of the day, kept as a sorted list of {minute, level}
     * Integer pairs and interpolated linearly between neighbours.
     */
    private class PowerCurve {
        /**
         * Index of the segment used last. It is tried first on the next call so that nearby
         * minutes skip the search, and it indexes the cached list, which holds one more entry than
         * points.
         */
        private int segmentIndex;
        /**
         * Ascending {minute, level} Integer pairs, without the sentinel.
         */
        private List points;
        /**
         * points plus the one-day sentinel. It is rebuilt lazily after addPoint clears it.
         */
        private List cachedPoints; 
        
        PowerCurve() {
            this.segmentIndex = 0;
            this.points = new ArrayList();
            this.cachedPoints = null;
        }
        
        /**
         * Keeps points sorted by minute and ignores a second level for a minute already present,
         * so the first value in the config string wins and neighbouring minutes stay distinct. Any
         * insert clears the cached list.
         */
        public void addPoint(int minute, int powerLevel) {
            // insert, preserving sorting
            int index = 0;
            while (index < points.size()) {
                int curMinute = ((Integer[])points.get(index))[0].intValue();
                if (minute <= curMinute) {
                    break;
                }
                index += 1;
            }
            // ignore replacement of existing points (different power level for same point)
            if (index < points.size()) {
                int curMinute = ((Integer[])points.get(index))[0].intValue();
                if (minute == curMinute) {
                    return;
                }
            }
            // Inserting before the first minute that is not smaller keeps ascending order. Adding
            // 600 to minutes 360 and 1320 places it at index 1.
            points.add(index, new Integer[] { Integer.valueOf(minute), Integer.valueOf(powerLevel) });
            this.cachedPoints = null;
        }
        
        public int interpolatePower(int minute) {
            // assume curve is cyclic
            if (points.isEmpty()) {
                // With no points the limit is 0, so with the default empty powerParams any battery
                // level passes.
                return 0;
            }
            
            // window with adjacent points
            List pointList = getSortedPoints();
            Integer[] first, second;
            
            // a minute before the first point belongs to the segment from the previous day's last point
            if (minute < ((Integer[])pointList.get(0))[0].intValue()) {
                minute += 24 * 60;
            }
            
            // select window around minute
            if ((segmentIndex + 1) < pointList.size()) {
                first = (Integer[])pointList.get(segmentIndex);
                second = (Integer[])pointList.get(segmentIndex + 1);
                if (minute < first[0].intValue() || minute > second[0].intValue()) {
                    segmentIndex = findSegment(minute);
                }
            } else {
                segmentIndex = findSegment(minute);
            }
            first = (Integer[])pointList.get(segmentIndex);
            second = (Integer[])pointList.get(segmentIndex + 1);
            
            // interpolate linearly
            return first[1].intValue() + (second[1].intValue() - first[1].intValue()) * (minute - first[0].intValue()) / (second[0].intValue() - first[0].intValue());
        }
        
        private List getSortedPoints() {
            if (this.cachedPoints == null) {
                cachedPoints = new ArrayList(points.size() + 1);
                // Add points, including a sentinel at the end (the first point, one day later)
                cachedPoints.addAll(points);
                if (!points.isEmpty()) {
                    Integer[] minute = (Integer[])points.get(0);  
                    // The sentinel repeats the first point 1440 minutes later, so minutes after
                    // the last point interpolate towards the next day's first point. Example:
                    // (360,20),(1320,50) also caches (1800,20); minute 600 gives 20 + 30 * 240 /
                    // 960 = 27 with integer division, minute 1400 gives 50 - 30 * 80 / 480 = 45.
                    cachedPoints.add(new Integer[] { Integer.valueOf(minute[0].intValue() + 24 * 60), minute[1] } );
                }
            }
            return this.cachedPoints;
        }
        
        /**
         * Returns the first index whose following point is at or after the minute.
         */
        private int findSegment(int minute) {
            // assume curve is cyclic
            int index = 0;
            
            // interpolatePower returns before calling this on an empty curve, so this early return
            // only guards other callers.
            if (points.isEmpty())  {
                return index;
            }
            List pointList = getSortedPoints();
                      
            // For minutes from 0 to 1439, the day shift in interpolatePower keeps the minute
            // between the first point and the sentinel, so the search finds a segment containing
            // it.
            while (index + 1 < pointList.size()) {
                Integer[] second = (Integer[])pointList.get(index + 1);
                if (minute <= second[0].intValue()) {
                    break;
                }
                index += 1;
            }
            
            return index;
        }
    }
    
    @Override
    public void start() {
        // Starts in static mode with no last fix, so the first sensor update is handled as the
        // first location.
        startSensing(null, 0L, TripType.STATIC);
    }

    @Override
    public void onHeartbeat() {
        // Counts calls made with no trip, in a static trip, or after 10 minutes without a sensor
        // update. A stale sensor is reset on each such call; otherwise the sensor is restarted on
        // the 11th counted call and the count starts over.
        if (this.currentTrip == null || this.currentTrip.getTripType() == TripType.STATIC || clock.getTimeMillis() - lastUpdateTime > 10 * 60 * 1000L ) {
            // static or more than 10 minutes no updates. try restart.
            sensorFailCount += 1;
            // The stale test is repeated because the outer condition also admits calls made with
            // no trip or a static trip while the sensor is live. Those calls only count towards
            // the restart.
            if (clock.getTimeMillis() - lastUpdateTime > 10 * 60 * 1000L && sensorManager.ensureLocationSensor()) {
                logger.debug("LocationCollector", "Resetting location sensor ...");
                sensorManager.getLocationSensor().reset();
            } else if (sensorFailCount > 10) {
                // A forced restart stops the sensor and reapplies the settings of whatever mode is
                // current.
                stopLocationSensor(false);
                applySensorSettings(false);
                sensorFailCount = 0;
            }
        }
        
        if (sensorManager.ensureLocationSensor() && lastLocation != null && clock.getTimeMillis() - lastStoredTime > 30*1000 && 
                (currentTrip == null || currentTrip.getTripType() != TripType.STATIC)) {
            
            // Re-feeds the last fix as a heartbeat after 30 s without a store while not static, so
            // processLocation can end an enroute trip even when no new fix arrives.
            processLocation(clock.getTimeMillis(), lastLocation, false);
            // A re-feed also ends any GPS intermitting by restarting the sensor in its current
            // mode with the flag cleared.
            if (gpsIntermitting) {
                clearIntermitting();
                logger.debug("LocationCollector", "Ending GPS intermitting");
                stopLocationSensor(staticMode);
                applySensorSettings(!staticMode);
            }
        }
        
        if (currentTrip == null || currentTrip.getTripType() == TripType.STATIC) {
            if (this.passiveSensing) { 
                // poll for location if necessary
                if (clock.getTimeMillis() - Math.max(this.lastStoredTime, this.networkRequestTime) > this.pollIntervalMinutes * 60 * 1000 && isPowerAllowed()) {
                    // Switch to accepting network updates
                    DebugLog.info("LocationCollector", "Asking for network location because no location in poll interval");
                    // Set before switching, so the timeout in the other branch counts from this
                    // request.
                    this.networkRequestTime = clock.getTimeMillis();
                    switchToStaticSensing(false);
                }
            } else { 
                // stop polling once the poll has timed out
                if (clock.getTimeMillis() - this.networkRequestTime > this.passiveTimeoutMinutes * 60 * 1000) {
                    DebugLog.info("LocationCollector", "Stop asking for network location poll timed out");
                    switchToStaticSensing(true);
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged() {
        // Reloads configuration before running the same checks as onHeartbeat.
        refreshConfig();
        onHeartbeat();
    }

    @Override
    public void stop() {
        logger.debug("LocationCollector", "Stopping...");
        if (sensorManager.ensureLocationSensor()) sensorManager.getLocationSensor().removeListener(this);
        sensorManager.getNetworkLocationSensor().removeListener(this);
        sensorManager.getGpsSensor().removeListener(this);
        if (sensorManager.isTripSensorActive()) sensorManager.getTripSensor().stop();
        if (sensorManager.hasActivitySensor()) { 
            if (activityListener != null) { 
                sensorManager.getActivitySensor().removeListener(activityListener);
                activityListener = null;   
            }
            sensorManager.getActivitySensor().stop();
        }
        
        // The battery monitor is stopped only when a power listener exists, which requires
        // startSensing to have found a location sensor.
        if (powerListener != null) {
            sensorManager.getBatteryMonitor().removeListener(powerListener);
            powerListener = null;
            sensorManager.getBatteryMonitor().stop();
        }
        
        modalityValue = null;
        stopLocationSensor(true);
        
        long now = clock.getTimeMillis();
        if (lastLocation != null) {
            // End the last trip
            if (currentTrip.getTripType() == TripType.STATIC || currentTrip.getDistance() < 200 || isShortTrip(scatterParams.getSamples())) {
                // Assume the trip was static
                setTripType(TripType.STATIC);
            } else {
                // Assume the trip was enroute
                setTripType(TripType.ENROUTE);
            }
            logger.debug("LocationCollector", "Storing last known location as trip endpoint...");
            // The last fix is stored again at stop time as the trip endpoint, with the time since
            // the last store as its interval.
            storeLocation(now, null, lastLocation, 0D, now - lastStoredTime, 0D, currentTrip.getDistance(), now - currentTrip.getStartTime(), null, false);
            logger.debug("LocationCollector", "Marking trip started at " + DateFormats.formatTimeMillis(currentTrip.getStartTime()) + " as completed; type = " + currentTrip.getTripType().toString());
            // Only write the trip if not yet finalized, e.g. by first static trip logic
            if (!currentTrip.finalized) {
                // Trips finalized earlier, such as a stored first static trip, are not written
                // again.
                currentTrip.finalized = true;
                if (currentTrip.getTripType() == TripType.ENROUTE) {
                    storeCurrentTrip(currentTrip, now, active);
                } else {
                    storeStaticTrip(currentTrip.getStartTime(), now, currentTrip.getDistance(), ModalityType.UNKNOWN, active);
                }
                
            }
            
            // Start the next trip
            startTrip(clock.getTimeMillis(), TripType.STATIC);
        }
    }

    /**
     * Passes everything to the base class and then loads the configuration, so the fields hold the
     * preference values before sensing starts.
     */
    @Override
    public void init(Context context, PrintStream out, PrintStream err, Sensors sensor, DatabaseManager storage, SharedPreferences preferences, ClockSource clock, Scheduler scheduler, Logger logger, CommsManager comms) {
        super.init(context, out, err, sensor, storage, preferences, clock, scheduler, logger, comms);
        refreshConfig();
    }
  
    /**
     * With no location sensor available, it returns before registering any listener. Otherwise it
     * registers this collector for fixes, an activity listener that feeds updateModality, and a
     * battery listener that feeds the power limit. STATIC or ENROUTE picks the initial sensor
     * settings.
     */
    public synchronized void startSensing(LocationFix fix, long time, TripType tripType) {
        
        // Set even when no sensor is present; start() passes null, so the next fix is handled as
        // the first one.
        this.lastLocation = fix;
        
        if (!sensorManager.ensureLocationSensor()) {
            DebugLog.warn("LocationCollector", "No location sensor, so cannot start location collector");
            
            return;
        }
        
        sensorManager.getLocationSensor().addListener(this, false);
        if (sensorManager.hasActivitySensor()) {
            // Registered whenever the activity sensor exists, while applySensorSettings starts
            // that sensor only when useActivitySensor is set.
            activityListener = new SensorListener() {
                @Override
                public void onSensorUpdate(long timestamp, Object data) {
                    ActivitySensor.ActivityEvent event = (ActivitySensor.ActivityEvent)data;
                    // Passes on the event's own timestamp and confidence, not the callback
                    // timestamp.
                    updateModality(event.getType(), event.getConfidence(), event.getTimestamp());
                }
            };
            sensorManager.getActivitySensor().addListener(activityListener, false);
        }
        
        // Any other trip type leaves the sensor settings untouched.
        if (tripType == TripType.STATIC) {
            logger.debug("LocationCollector", "Starting in static sensing mode...");
            staticMode = true;
            clearIntermitting();
            applySensorSettings(false);
        } else if (tripType == TripType.ENROUTE) {
            logger.debug("LocationCollector", "Starting in enroute sensing mode...");
            staticMode = false;
            clearIntermitting();
            applySensorSettings(true);
        }
        
        powerListener = new SensorListener() {
            @Override
            public void onSensorUpdate(long timestamp, Object sensorValue) {
                try{
                    BatteryState powerValue = (BatteryState)sensorValue;
                    int value = powerValue.getLevel();
                    // status 1 and 2 count as full power
                    switch (powerValue.getStatus()) {
                    case 1:
                        value = 100;
                        break;
                    case 2:
                        value = 100;
                        break;
                    }
                    setPowerLevel(value);
                } catch (SQLiteException ex) {
                    DebugLog.error("LocationCollector", "Failed to store power measurement", ex);
                }
            }
        };
        sensorManager.getBatteryMonitor().addListener(powerListener, false);
        
        // Refreshed after the listener is registered, so the level it reports reaches
        // setPowerLevel.
        sensorManager.getBatteryMonitor().start();
        ((BatteryMonitor) sensorManager.getBatteryMonitor()).refreshBatteryState();
    }
    
    private synchronized void stopLocationSensor(boolean active) {
        if (sensorManager.ensureLocationSensor()) {
            sensorManager.getLocationSensor().stop();
        }
    }
    
    ///////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////// Location processing ////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////

    // Called by the sensors this collector listens to
    @Override
    public void onSensorUpdate(long timestamp, Object sensorValue) {
        long now = clock.getTimeMillis();
        lastUpdateTime = now;
        
        // snap the timestamp to now if it is very close
        if (timestamp < now && now - timestamp < 30*1000) {
            timestamp = now;
        }
        
        // Platform Location values are wrapped in a LocationFix. Other value types are ignored but
        // still renew lastUpdateTime, so they count as sensor activity.
        if (sensorValue instanceof Location) {
            processLocation(timestamp, new LocationFix(timestamp, (Location)sensorValue), true);
            
        }
        else if (sensorValue instanceof LocationFix) {
            processLocation(timestamp, (LocationFix)sensorValue, true);
        }
   
    }
    
    // MAIN STATE MACHINE - contains all logic to decide whether a location update should be stored
    private void processLocation(long now, LocationFix newLocation, boolean fixed) {
        // The whole state machine holds this monitor, shared with the sensor switching methods;
        // the nested block re-enters it.
        synchronized (this) {
            if (logger.isEnabled()) logger.warn("LocationCollector", "Processing location update: " + AppUtils.formatLocation(newLocation) +
                    " Static mode: " + staticMode);
            
            // notify listeners
            Iterator iter = getLocationListeners().iterator();
            // Listeners see every update, including heartbeats and ones discarded below.
            while (iter.hasNext()) { 
              ((TripLocationListener)iter.next()).onLocationUpdate(now, newLocation);
            }
            
            // First location - immediately store it and switch to static sensing
            if (this.lastLocation == null) {
                // The first fix is stored at once, opens a static trip, and sends an active poll
                // back to passive sensing.
                this.lastLocation = newLocation;
                // All three clocks start at the first fix, so movement, store and poll timing
                // count from here.
                this.lastStoredTime = this.lastMovementTime = this.lastLocationTime = now;
                
                applyPersonalPlaces(lastLocation.getLatitude(), lastLocation.getLongitude());
                this.stationaryFlag = false;
                startTrip(now, TripType.STATIC);
                // The first fix is stored with zero distance, interval and speed.
                storeLocation(now, null, newLocation, 0D, 0, 0D, 0D, 0D, null, true);
                if (logger.isEnabled()) {
                    logger.debug("LocationCollector", "Storing location update " + AppUtils.formatLocation(newLocation) +
                            "; reason: first location; trip distance: " + this.currentTrip.getDistance() + "; trip type: " + this.currentTrip.getTripType().toString());
                    logger.debug("LocationCollector", "Starting static trip at " + DateFormats.formatTimeMillis(now) + " upon reception of first location");
                }
                if (!passiveSensing) {
                    DebugLog.debug("LocationCollector", "Go to passive upon receiving first location");
                    switchToStaticSensing(true);
                }
                
                return;
            }
            
            // Check power limit, geo region and random sampling for location collection
            if (!isPowerAllowed() || !isInGeoRegion(newLocation) || (!this.randomPowerAllowed && (now - this.lastRandomCheckTime < 15 * 60 * 1000))) {
                if (this.currentTrip.getTripType() == TripType.ENROUTE) {
                    // Ensure the enroute trip is terminated and convert to static passive sensing 
                    DebugLog.debug("LocationCollector", "Go to passive static because we're out of power/region");
                    endEnrouteTrip();
                    switchToStaticSensing(true);
                }
                if (!fixed) {
                    logger.warn("LocationCollector", "Ignoring heartbeat location");
                    return;
                }
                this.lastLocationTime = now;
                if (logger.isEnabled()) {
                    logger.debug("LocationCollector", "Storing location update " + AppUtils.formatLocation(newLocation) +
                            "; reason: out of power; trip distance: " + this.currentTrip.getDistance() + "; trip type: " + this.currentTrip.getTripType().toString());
                }
                storeLocation(now, null, newLocation, 0D, 0, 0D, this.currentTrip.getDistance(), now - this.currentTrip.getStartTime(), null, true);
                return;
            }
            
            boolean computeScatter = false;
            if (this.currentTrip.getTripType() != TripType.STATIC) {
                // Only compute scatter when in enroute mode
                computeScatter = scatterParams.isScattering();
            }
             
            // Quick statistics
            long deltaSinceLastStored = now - lastStoredTime;
            long deltaSinceLastMoved = now - lastMovementTime;
            
            // If we are in an enroute trip, check if it has ended
            if (this.currentTrip.getTripType() == TripType.ENROUTE && deltaSinceLastMoved > shortStaticTime) {
                DebugLog.debug("LocationCollector", "Go to passive static because we're, well, static");
                endEnrouteTrip();
                switchToStaticSensing(true);
                           
            } else if (this.awaitingFirstTrip && this.currentTrip.getTripType() == TripType.STATIC && deltaSinceLastMoved > shortStaticTime) {
                logger.debug("LocationCollector", "Storing first static trip");
                // Example: a trip started at 1000000 with lastMovementTime 1000000 is stored as
                // ending at 1001001.
                storeStaticTrip(currentTrip.getStartTime(), Math.max(lastMovementTime, currentTrip.getStartTime() + 1001 /* avoid equal timestamps */), 0D, ModalityType.UNKNOWN, active);
                currentTrip.finalized = true;
            }
            
            // Now finally check if we should store the event
            boolean acceptUpdate = false;
            boolean ignoreLocationForScatter = false;
            boolean tooInaccurate = false;
            boolean modalityChangeUpdate = false;
            
            // Heartbeats (fixed == false) stop here, after the enroute end test, so a silent
            // sensor still lets an enroute trip end on time; they are never stored.
            if (!fixed) {
                logger.warn("LocationCollector", "Ignoring heartbeat location");
                return;
            }
            lastLocationTime = now;
            
            if (now < lastStoredTime) {
                logger.info("LocationCollector", "Discarding location update - it is older than the last stored location");
                return;
            }
            
            // Speed counts only the distance beyond both accuracy radii, over the time since
            // lastStoredTime, using the unclamped accuracies. Example: 300 m apart with accuracies
            // 20 and 30 after 10 s gives (300 - 50) / 10 = 25 m/s. When no time has passed, the
            // double division yields an infinity, which counts as a jump if the excess is
            // positive.
            double distance = this.lastLocation.distanceTo(newLocation);
            float lastAccuracy = this.lastLocation.getAccuracy();
            float newAccuracy = newLocation.getAccuracy();
            // speed over the distance that exceeds both accuracies
            double speed = (distance - lastAccuracy - newAccuracy) / (deltaSinceLastStored / 1000D);
            
            // Corner case if a location is extremely inaccurate
            long maxAccuracy = this.maxLocationAccuracy;
            // Clamping comes after the speed calculation and only feeds maximumOverlap and the GPS
            // intermitting test. A maxLocationAccuracy of zero or below (default -1) turns it off.
            if (maxAccuracy > 0) { 
                if (lastAccuracy > maxAccuracy) {
                    lastAccuracy = maxAccuracy;
                }
                if (newAccuracy > maxAccuracy) {
                    newAccuracy = maxAccuracy;
                }
            }
            
            // Track GPS intermitting
            synchronized (this) {
                // A fix better than accuracyThreshold (50 m) during an enroute trip with
                // gpsInterval set turns on intermitting, and the sensor is restarted with the
                // intermitting setting until onHeartbeat clears it on the next heartbeat.
                if (newAccuracy < accuracyThreshold && gpsInterval > 0 && !gpsIntermitting && currentTrip.getTripType() == TripType.ENROUTE) { 
                    logger.debug("LocationCollector", ", interval = " + gpsInterval);
                    gpsIntermitting = true;
                    stopLocationSensor(false);
                    applySensorSettings(false);
                }
            }

            // Both overlap tests treat any accuracy under 20 m as 20 m and add 20 m tolerance.
            // Clamped accuracies never exceed the raw ones, so maximumOverlap implies
            // minimumOverlap. Example: accuracies 10 and 400, maxLocationAccuracy 100, distance
            // 300: the minimum threshold is 20 + 400 + 20 = 440 (overlap), the maximum one 20 +
            // 100 + 20 = 140 (no overlap).
            boolean minimumOverlap = distance < Math.max(this.lastLocation.getAccuracy(), 20) + Math.max(newLocation.getAccuracy(), 20) + 20; // 20 is the 'tolerance'
            
            // Check for max overlap using clamped accuracies
            boolean maximumOverlap = distance < Math.max(lastAccuracy, 20) + Math.max(newAccuracy, 20) + 20;

            String logStr = null;
            if (logger.isEnabled()) {
                logStr = String.format("Time since last measurement: %.1f; distance: %.1f; speed: %.1f", Double.valueOf(deltaSinceLastStored / 1000D), Double.valueOf(distance), Double.valueOf(speed)) + ": " + minimumOverlap + ", " + maximumOverlap;
            }
            
            String reason = null;
            // More than 60 m/s (216 km/h) beyond the accuracy radii is rejected as a jump, though
            // like other rejected fixes it may be kept below for injection.
            if (speed > 60) {
                // Most likely an invalid jump
                reason = "speed";
            } else {
                if (minimumOverlap) {
                    // Little movement
                    if (newLocation.getAccuracy() < this.lastLocation.getAccuracy()) {
                        if (currentTrip.getTripType() == TripType.STATIC) {
                            ignoreLocationForScatter = true;
                        } else {
                            acceptUpdate = true;
                        }
                        reason = "overlap / more accurate";
                    } else {
                        if (!maximumOverlap && !computeScatter && currentTrip.getTripType() != TripType.STATIC) {
                            if (acceptInaccurateLocations) {
                                // No overlap of the clamped accuracies: still record this location
                                reason = "no max overlap";
                                acceptUpdate = true;
                            } else {
                                // A worse overlapping fix still counts as movement when the
                                // previous update did not set the stationary flag and the last
                                // store is recent: with shortStaticTime at 10 minutes, within 20
                                // minutes.
                                if (!this.stationaryFlag && now - lastStoredTime < 2L * shortStaticTime) {
                                    // last location update reported movement, but now we have an update with worse location     
                                    lastMovementTime = now;
                                }
                                reason = "overlap / less accurate";
                            }
                        } else {
                            reason = "overlap / less accurate";
                        }
                    }
                } else {
                    // if the accuracy exceeds 500m, do not count it as movement
                    if (newLocation.getAccuracy() > 500) {
                        if (currentTrip.getTripType() == TripType.STATIC) {
                            tooInaccurate = true;
                        } else {
                            // will not store but indicate movement
                            if (!computeScatter && !stationaryFlag && now - lastStoredTime < 2L * shortStaticTime) {
                                lastMovementTime = now; 
                            }
                        }
                        if (acceptInaccurateLocations) {
                            reason = "no max overlap";
                            acceptUpdate = true;
                        } else {
                            reason = "too inaccurate";
                        }
                    } else {
                        // Clear movement is stored in every trip type. In a static trip it is what
                        // can lead to the random draw and resolveStaticTrip.
                        reason = "no overlap";
                        acceptUpdate = true;
                    }
                }
                
                // A modality change while enroute is stored as an update of its own
                if (!acceptUpdate && modalityChanged && currentTrip.getTripType() == TripType.ENROUTE && newLocation.getAccuracy() < 200) {
                    // The flag is cleared only when it produces a store, so a fix that fails the
                    // accuracy or trip-type test leaves it set for the next fix.
                    modalityChanged = false;
                    reason = "modality change";
                    acceptUpdate = true;
                    modalityChangeUpdate = true;
                }
            }
            
            // Very inaccurate static fixes and more accurate static overlaps skip this branch, so
            // they are not logged as rejected and leave ignoredLocation as it was.
            if (!acceptUpdate && !tooInaccurate && !ignoreLocationForScatter) {
                if (logger.isEnabled()) logger.debug("LocationCollector", "NOT storing location update " + AppUtils.formatLocation(newLocation) + "; reason: " + reason + "; trip distance: " + this.currentTrip.getDistance() + "; trip type: " + this.currentTrip.getTripType().toString() + " " + logStr);
                // remember the ignored location so it can be injected later
                if (newLocation.getAccuracy() < this.lastLocation.getAccuracy() * 2 && currentTrip.getTripType() != TripType.STATIC) {
                    ignoredLocation = newLocation;
                } else {
                    ignoredLocation = null;
                }
            } else {

                // A very inaccurate static fix also reaches the store below and becomes the
                // reference, even though it was not accepted.
                if (!ignoreLocationForScatter) {
                                      
                    if (currentTrip.getTripType() == TripType.STATIC) {
                        // Decide randomly whether this trip is recorded
                        boolean wakeUp = (random.nextDouble() * 100.0) < tripRecordingPercentage;
                        // The draw is made for each update that reaches storing during a static
                        // trip. Example: tripRecordingPercentage 25 wakes about one draw in four;
                        // 100 always wakes since nextDouble() * 100 stays below 100, and 0 never
                        // does. A losing draw makes the gate above apply for the next 15 minutes.
                        this.randomPowerAllowed = wakeUp;
                        this.lastRandomCheckTime = now;
                        // Only a fix outside the clamped overlap ends the static period.
                        // resolveStaticTrip retypes or replaces the trip, so the checks that
                        // follow see the updated trip.
                        if (wakeUp && !maximumOverlap) {
                            this.resolveStaticTrip(now, false);
                        }
                    } else if (!minimumOverlap) {
                        // Trip distance grows only by non-overlapping enroute fixes.
                        addDistance(distance);
                        lastStaticLocation = newLocation;
                    } else if (this.lastStaticLocation != null) { 
                        // Overlapping enroute fixes replace the trip's distance delta instead of
                        // adding distance, measured from the last fix that added distance.
                        currentTrip.setDistanceDelta(this.lastStaticLocation.distanceTo(newLocation));
                    }
                    
                    // Inject an ignored update that occurred between the previous stored location and this one
                    if (acceptUpdate && ignoredLocation != null && lastLocation != null) {
                        
                        // Injected only when the new fix is at least 20 s after the last stored
                        // one and the kept fix is under twice the new accuracy; it is stored with
                        // its own time, before the new fix. Example: stored 30, kept 50, new 40:
                        // 50 < 60 and 50 < 80, so it is injected.
                        if (newLocation.getTime() - lastLocation.getTime() >= 20 * 1000 && ignoredLocation.getAccuracy() < newLocation.getAccuracy() * 2) {
                            if (logger.isEnabled()) logger.debug("LocationCollector", "Inject ignored location: " + AppUtils.formatLocation(ignoredLocation));
                            storeLocation(ignoredLocation.getTime(), null, ignoredLocation, 0D, 0, 0D, 0D, 0D, null, false);
                        
                        }
                    }
                                    
                    ignoredLocation = null;
                    if (logger.isEnabled()) logger.debug("LocationCollector", "Storing location update " + AppUtils.formatLocation(newLocation) + "; reason: " + reason + "; trip distance: " + this.currentTrip.getDistance() + "; trip type: " + this.currentTrip.getTripType().toString() + " " + logStr + " null");
                    // Distance, interval and speed are relative to the previous reference fix,
                    // even when an ignored fix was injected just before.
                    storeLocation(now, null, newLocation, distance, deltaSinceLastStored, speed, currentTrip.getDistance(), now - currentTrip.getStartTime(), null, true);
                    
                    // A modality change point is stored but not made lastLocation or added to the
                    // scatter window, so the next distance and overlap tests still use the
                    // previous fix.
                    if (!modalityChangeUpdate) {
                        lastLocation = newLocation;
                        scatterParams.addSample(newLocation);
        
                        if (!ignoreLocationForScatter) {
                            // Personal places are re-evaluated at each new reference fix, which
                            // may shorten shortStaticTime or restore staticDetectionTime.
                            applyPersonalPlaces(lastLocation.getLatitude(), lastLocation.getLongitude());
                        }
                    }
                }
                
                // When scatterParams.compute() reported true, movement and store times are left
                // unchanged, so the enroute end test can fire.
                if (currentTrip.getTripType() != TripType.STATIC && !computeScatter) {
                    // update lastMovementTime if not in static trip and no scatter
                    if (tooInaccurate) {
                        // Backdates movement by two thirds of shortStaticTime and leaves
                        // lastStoredTime alone, so a run of very inaccurate fixes ends the trip
                        // sooner. With shortStaticTime at 10 minutes, lastMovementTime lands 6 min
                        // 40 s back. The enroute end test above then fires after about 3 min 20 s
                        // more without real movement.
                        lastMovementTime = now - 2L * shortStaticTime / 3;
                        stationaryFlag = true;
                    } else {
                        lastMovementTime = now;
                        stationaryFlag = false;
                        // Apart from the first fix, this is the only place lastStoredTime
                        // advances. During static trips it stays at the last enroute store, and
                        // deltaSinceLastStored, the speed and the poll timer in onHeartbeat all count
                        // from there.
                        lastStoredTime = now;
                    }
                }
                
            }
            
            // Check if we should pause polling
            if (currentTrip.getTripType() == TripType.STATIC && clock.getTimeMillis() - this.lastLocationTime < this.pollIntervalMinutes * 60 * 1000) {
                DebugLog.debug("LocationCollector", "Go to passive static because we were polling but we received a location");
                switchToStaticSensing(true);
            }
        }
    }

}
