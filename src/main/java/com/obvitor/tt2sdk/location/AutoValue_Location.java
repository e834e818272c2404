/*
 * Immutable implementation of Location holding position, accuracy, motion, timestamp and turn
 * intention. Only turnIntention is checked for null, which lets equals and hashCode call its
 * methods directly. equals and hashCode compare floating-point fields by their raw bit patterns
 * rather than with ==, so the two methods always agree.
 */
package com.obvitor.tt2sdk.location;

final class AutoValue_Location extends Location {
    private final double latitude;
    private final double longitude;
    private final double altitude;
    private final float accuracy;
    private final float bearing;
    private final float speed;
    private final long timestamp;
    /**
     * Never null once constructed, because the constructor throws NullPointerException first.
     */
    private final com.obvitor.tt2sdk.location.TurnIntention turnIntention;

    AutoValue_Location(
            final double latitude,
            final double longitude,
            final double altitude,
            final float accuracy,
            final float bearing,
            final float speed,
            final long timestamp,
            final com.obvitor.tt2sdk.location.TurnIntention turnIntention) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.accuracy = accuracy;
        this.bearing = bearing;
        this.speed = speed;
        this.timestamp = timestamp;
        if (turnIntention == null) {
            throw new NullPointerException("Null turnIntention");
        }
        this.turnIntention = turnIntention;
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    @Override
    public double getAltitude() {
        return altitude;
    }

    @Override
    public float getAccuracy() {
        return accuracy;
    }

    @Override
    public float getBearing() {
        return bearing;
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public com.obvitor.tt2sdk.location.TurnIntention getTurnIntention() {
        return turnIntention;
    }

    @Override
    public String toString() {
        return "Location{latitude=" + latitude + ", longitude=" + longitude + ", altitude=" + altitude + ", accuracy="
                + accuracy + ", bearing=" + bearing + ", speed=" + speed + ", timestamp=" + timestamp
                + ", turnIntention=" + turnIntention + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any Location implementation can be equal when every getter matches this object's fields.
        if (o instanceof Location) {
            Location that = (Location) o;
            //noinspection SimplifiableIfStatement
            if (Double.doubleToLongBits(this.latitude) != Double.doubleToLongBits(that.getLatitude())) {
                return false;
            }
            if (Double.doubleToLongBits(this.longitude) != Double.doubleToLongBits(that.getLongitude())) {
                return false;
            }
            if (Double.doubleToLongBits(this.altitude) != Double.doubleToLongBits(that.getAltitude())) {
                return false;
            }
            if (Float.floatToIntBits(this.accuracy) != Float.floatToIntBits(that.getAccuracy())) {
                return false;
            }
            if (Float.floatToIntBits(this.bearing) != Float.floatToIntBits(that.getBearing())) {
                return false;
            }
            if (Float.floatToIntBits(this.speed) != Float.floatToIntBits(that.getSpeed())) {
                return false;
            }
            if (this.timestamp != that.getTimestamp()) {
                return false;
            }
            // TurnIntention is an enum, so this equals is an identity check.
            if (!this.turnIntention.equals(that.getTurnIntention())) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 1000003 and then xors in one field's hash, in
        // declaration order.
        int h = 1;
        h *= 1000003;
        // Folds the 64-bit pattern into the int by xoring its high half into it, and the compound
        // assignment keeps the low 32 bits; for 1.0 the bits 0x3FF0000000000000 fold to
        // 0x3FF00000.
        h ^= (Double.doubleToLongBits(this.latitude) >>> 32) ^ Double.doubleToLongBits(this.latitude);
        h *= 1000003;
        h ^= (Double.doubleToLongBits(this.longitude) >>> 32) ^ Double.doubleToLongBits(this.longitude);
        h *= 1000003;
        h ^= (Double.doubleToLongBits(this.altitude) >>> 32) ^ Double.doubleToLongBits(this.altitude);
        h *= 1000003;
        // A float's bit pattern already fits in an int, so it is xored in directly.
        h ^= Float.floatToIntBits(this.accuracy);
        h *= 1000003;
        h ^= Float.floatToIntBits(this.bearing);
        h *= 1000003;
        h ^= Float.floatToIntBits(this.speed);
        h *= 1000003;
        // The same fold as for the doubles; a timestamp below 2^32, such as 5, contributes itself,
        // here 5.
        h ^= (this.timestamp >>> 32) ^ this.timestamp;
        h *= 1000003;
        h ^= this.turnIntention.hashCode();
        return h;
    }

}
