package com.obvitor.tt2sdk.location;

/**
 * Contains the location details of a GPS location that is to be sent to the connected service.
 *
 */
public abstract class Location {
    /**
     * Create Location instance for mandatory fields.
     *
     * @param latitude  The latitude, in degrees.
     * @param longitude The longitude, in degrees.
     * @param altitude  The altitude, in meters.
     * @param accuracy  The estimated horizontal accuracy, in meters.
     * @param bearing   Heading direction of travel in degrees.
     * @param speed     The speed if it is available, in meters/second over ground.
     * @param timestamp The timestamp at which this location was determined.
     *
     * @return location with provided details.
     */
    public static Location create(final double latitude, final double longitude, final double altitude, final float accuracy, final float bearing, final float speed, final long timestamp) {
        // Fills turnIntention with UNKNOWN, so callers without turn information never pass null
        // and never hit the constructor's check.
        return create(latitude, longitude, altitude, accuracy, bearing, speed, timestamp, TurnIntention.UNKNOWN);
    }

    /**
     * Create Location instance.
     *
     * @param latitude      The latitude, in degrees.
     * @param longitude     The longitude, in degrees.
     * @param altitude      The altitude, in meters.
     * @param accuracy      The estimated horizontal accuracy, in meters.
     * @param bearing       Heading direction of travel in degrees.
     * @param speed         The speed if it is available, in meters/second over ground.
     * @param timestamp     The timestamp at which this location was determined.
     * @param turnIntention intention of the user at time of location.
     *
     * @return location with provided details.
     */
    public static Location create(final double latitude, final double longitude, final double altitude, final float accuracy, final float bearing, final float speed, final long timestamp, final TurnIntention turnIntention) {
        // A null turnIntention throws NullPointerException. Other values are not validated, so
        // out-of-range coordinates or negative accuracy are kept as given. Two locations are equal
        // only when all eight values match, so the same position at a different timestamp is a
        // different Location.
        return new AutoValue_Location(latitude, longitude, altitude, accuracy, bearing, speed, timestamp, turnIntention);
    }

    /**
     * Get latitude.
     *
     * @return The latitude, in degrees.
     */
    public abstract double getLatitude();

    /**
     * Get longitude.
     *
     * @return The longitude, in degrees.
     */
    public abstract double getLongitude();

    /**
     * Get altitude.
     *
     * @return The altitude, in meters.
     */
    public abstract double getAltitude();

    /**
     * Get accuracy.
     *
     * @return The estimated horizontal accuracy, in meters.
     */
    public abstract float getAccuracy();

    /**
     * Get heading direction.
     *
     * @return Heading direction of travel in degrees.
     */
    public abstract float getBearing();

    /**
     * Get speed.
     *
     * @return The speed if it is available, in meters/second over ground.
     */
    public abstract float getSpeed();

    /**
     * Get timestamp.
     *
     * @return The timestamp at which this location was determined.
     */
    public abstract long getTimestamp();

    /**
     * Get turn intention
     *
     * @return intention of turn while driving
     */
    public abstract TurnIntention getTurnIntention();
}
