/*
 * Immutable-field value behind LaneInfo, made by LaneInfo.create, holding a connection id, a lane
 * id and a maneuver BitSet. Only the BitSet can be null, so it alone is checked; equals and
 * hashCode use all three fields, and toString labels the value ConnectionData.
 */
package com.obvitor.tt2sdk.internal.traffic.model.intersection;

import java.util.BitSet;

final class LaneInfoValue extends LaneInfo {

    private final long connectionId;
    private final long laneId;
    private final BitSet maneuver;

    LaneInfoValue(long connectionId, long laneId, BitSet maneuver) {
        this.connectionId = connectionId;
        this.laneId = laneId;
        if (maneuver == null) {
            throw new NullPointerException("Null maneuver");
        }
        // The BitSet is kept and returned as passed, so changing it later through any held
        // reference also changes this value's equality and hash code.
        this.maneuver = maneuver;
    }

    public long getConnectionId() {
        return connectionId;
    }

    public long getLaneId() {
        return laneId;
    }

    public BitSet getManeuver() {
        return maneuver;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LaneInfo) {
            LaneInfo that = (LaneInfo) o;
            return (this.connectionId == that.getConnectionId())
                    && (this.laneId == that.getLaneId())
                    && (this.maneuver.equals(that.getManeuver()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (connectionId >>> 32) ^ connectionId;
        h *= 1000003;
        h ^= (laneId >>> 32) ^ laneId;
        h *= 1000003;
        h ^= maneuver.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "ConnectionData{"
                + "connectionId=" + connectionId + ", "
                + "laneId=" + laneId + ", "
                + "maneuver=" + maneuver
                + "}";
    }

}
