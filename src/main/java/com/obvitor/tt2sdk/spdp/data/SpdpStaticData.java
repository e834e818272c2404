/*
 * Package-private, immutable implementation of SpdpData, built only through its factories. The
 * constructor rejects null for each reference field, and equals, hashCode and toString cover all
 * eight fields, so two instances with equal fields act as the same key in maps and sets.
 */
package com.obvitor.tt2sdk.spdp.data;

import com.obvitor.tt2sdk.geo.Point;
import com.obvitor.tt2sdk.service.parking.ParkingOpeningHours;

@SuppressWarnings({"unused", "WeakerAccess"})
final class SpdpStaticData extends SpdpData {

    private final long id;
    private final long revision;
    private final String identifier;
    private final String name;
    private final Point location;
    private final String tariffs;
    private final ParkingOpeningHours parkingOpeningHours;
    // Holds the empty string when the seven-argument SpdpData factory was used.
    private final String dynStreamName;

    // Checks run in parameter order, so with several nulls the exception names the first one; the
    // primitives id and revision take any value unchecked.
    SpdpStaticData(long id, long revision, String identifier, String name, Point location, String tariffs,
            ParkingOpeningHours parkingOpeningHours, String dynStreamName) {
        this.id = id;
        this.revision = revision;
        if (identifier == null) {
            throw new NullPointerException("Null getIdentifier");
        }
        this.identifier = identifier;
        if (name == null) {
            throw new NullPointerException("Null getName");
        }
        this.name = name;
        if (location == null) {
            throw new NullPointerException("Null getLocation");
        }
        this.location = location;
        if (tariffs == null) {
            throw new NullPointerException("Null getTariffs");
        }
        this.tariffs = tariffs;
        if (parkingOpeningHours == null) {
            throw new NullPointerException("Null parkingOpeningHours");
        }
        this.parkingOpeningHours = parkingOpeningHours;
        if (dynStreamName == null) {
            throw new NullPointerException("Null getDynStreamName");
        }
        this.dynStreamName = dynStreamName;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public long getRevision() {
        return revision;
    }

    @Override
    public String getIdentifier() {
        return identifier;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Point getLocation() {
        return location;
    }

    @Override
    public String getTariffs() {
        return tariffs;
    }

    @Override
    public ParkingOpeningHours getParkingOpeningHours() {
        return parkingOpeningHours;
    }

    @Override
    public String getDynStreamName() {
        return dynStreamName;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any SpdpData, not only this class, by comparing through its getters; because the
        // constructor rejected nulls, equals can be called on these fields directly.
        if (o instanceof SpdpData) {
            SpdpData that = (SpdpData) o;
            return id == that.getId()
                    && revision == that.getRevision()
                    && identifier.equals(that.getIdentifier())
                    && name.equals(that.getName())
                    && location.equals(that.getLocation())
                    && tariffs.equals(that.getTariffs())
                    && parkingOpeningHours.equals(that.getParkingOpeningHours())
                    && dynStreamName.equals(that.getDynStreamName());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hash = 1;
        // Each step multiplies by 1000003, then XORs in the next field's hash, so field order
        // changes the result, and the fields hashed must stay the same set that equals compares.
        hash *= 1000003;
        // Folds the 64-bit id into 32 bits by XORing its halves, as Long.hashCode does: id
        // 0x1_0000_0002 gives 1 ^ 2 = 3.
        hash ^= (int) ((id >>> 32) ^ id);
        hash *= 1000003;
        hash ^= (int) ((revision >>> 32) ^ revision);
        hash *= 1000003;
        hash ^= identifier.hashCode();
        hash *= 1000003;
        hash ^= name.hashCode();
        hash *= 1000003;
        hash ^= location.hashCode();
        hash *= 1000003;
        hash ^= tariffs.hashCode();
        hash *= 1000003;
        hash ^= parkingOpeningHours.hashCode();
        hash *= 1000003;
        hash ^= dynStreamName.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        // Lists all eight fields in declaration order.
        return "SpdpStaticData{getId=" + id + ", getRevision=" + revision + ", getIdentifier=" + identifier
                + ", getName=" + name + ", getLocation=" + location + ", getTariffs=" + tariffs
                + ", parkingOpeningHours=" + parkingOpeningHours + ", getDynStreamName=" + dynStreamName + "}";
    }
}
