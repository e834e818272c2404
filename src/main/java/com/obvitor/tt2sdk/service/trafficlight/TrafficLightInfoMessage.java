package com.obvitor.tt2sdk.service.trafficlight;

import com.obvitor.tt2sdk.service.InfoMessage;
import com.obvitor.tt2sdk.visualisation.GeoPoint;

/**
 * Abstract value type for one traffic light message; instances come only from the create methods
 * and cannot be changed. Times are in milliseconds, speeds in metres per second, and distance in
 * whole metres.
 */
public abstract class TrafficLightInfoMessage extends InfoMessage {

    /**
     * Version of the message profile.
     */
    public abstract String getProfile();

    /**
     * Distance from current position to the stopline
     */
    public abstract int getDistanceInMeters();

    /**
     * The maximum end time a traffic signal can become active including delay.
     */
    public abstract int getMaxEndTimeInMillis();

    /**
     * The minimum end time a traffic signal can become active including delay.
     */
    public abstract int getMinEndTimeInMillis();

    /**
     * Position of the intersection in the approach.
     */
    public abstract GeoPoint getLocation();

    /**
     * Reason for waiting at the intersection.
     */
    public abstract ReasonForWaiting getReasonForWaiting();

    /**
     * Speed advice given by this infoMessage.
     */
    public abstract float getSpeedAdviceInMps();

    /**
     * Current highest speed limit.
     */
    public abstract float getSpeedLimitInMps();

    /**
     * The predicted time it takes for the traffic signal to change.
     */
    public abstract int getTimeToChangeInMillis();

    /**
     * Uncertainty on timeToChangeInMillis (one sigma variation).
     */
    public abstract int getTimeToChangeSigmaInMillis();

    /**
     * State of the traffic signal.
     */
    public abstract TrafficLightState getTrafficLightState();

    /**
     * Allowed maneuvers at the intersection for currently used signals.
     */
    public abstract TrafficLightManeuver getTrafficLightManeuver();

    /**
     * Deprecated, but still stored, compared, hashed and parcelled, so it still tells otherwise
     * equal messages apart.
     */
    @Deprecated
    public abstract int SignalGroupId();

    /**
     *  Waiting for vehicle that crosses the current route of the driver at (yellow) stop-line.
     */
    public abstract boolean isConflictingTraffic();

    /**
     *  Whether the stop-line has been passed.
     */
    public abstract boolean isPassedStopline();

    /**
     * Stores -1 as the signal group id. Profile, location, state, maneuver and reason must be
     * non-null. advisedSpeedInMps is returned by getSpeedAdviceInMps.
     */
    public static TrafficLightInfoMessage create(int priority,
                                                long id,
                                                long revision,
                                                String profile,
                                                GeoPoint location,
                                                float speedLimitInMps,
                                                float advisedSpeedInMps,
                                                int distanceInMeters,
                                                TrafficLightState trafficLightState,
                                                TrafficLightManeuver trafficLightManeuver,
                                                int timeToChangeInMillis,
                                                int timeToChangeSigmaInMillis,
                                                int minEndTimeInMillis,
                                                int maxEndTimeInMillis,
                                                ReasonForWaiting reasonForWaiting,
                                                boolean isConflictingTraffic,
                                                boolean isPassedStopline) {
        // A message from this overload equals one from the other overload only when that one was
        // given -1.
        return new AutoValue_TrafficLightInfoMessage(priority,
                id,
                revision,
                profile,
                location,
                speedLimitInMps,
                advisedSpeedInMps,
                distanceInMeters,
                trafficLightState,
                trafficLightManeuver,
                timeToChangeInMillis,
                timeToChangeSigmaInMillis,
                minEndTimeInMillis,
                maxEndTimeInMillis,
                reasonForWaiting,
                isConflictingTraffic,
                isPassedStopline,
                -1
        );
    }

    /**
     * Like the other create, but with an explicit signal group id. Neither it nor any time or
     * distance is range-checked.
     */
    public static TrafficLightInfoMessage create(int priority,
                                                long id,
                                                long revision,
                                                String profile,
                                                GeoPoint location,
                                                float speedLimitInMps,
                                                float advisedSpeedInMps,
                                                int distanceInMeters,
                                                TrafficLightState trafficLightState,
                                                TrafficLightManeuver trafficLightManeuver,
                                                int timeToChangeInMillis,
                                                int timeToChangeSigmaInMillis,
                                                int minEndTimeInMillis,
                                                int maxEndTimeInMillis,
                                                ReasonForWaiting reasonForWaiting,
                                                boolean isConflictingTraffic,
                                                boolean isPassedStopline,
                                                int signalGroupId) {
      // Arguments must follow the constructor's order. Several adjacent int and float slots share
      // a type, so a swap still compiles.
      return new AutoValue_TrafficLightInfoMessage(priority,
          id,
          revision,
          profile,
          location,
          speedLimitInMps,
          advisedSpeedInMps,
          distanceInMeters,
          trafficLightState,
          trafficLightManeuver,
          timeToChangeInMillis,
          timeToChangeSigmaInMillis,
          minEndTimeInMillis,
          maxEndTimeInMillis,
          reasonForWaiting,
          isConflictingTraffic,
          isPassedStopline,
          signalGroupId
      );
    }
}
