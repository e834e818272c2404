package com.obvitor.tt2sdk.internal.traffic.model.intersection;

import java.util.BitSet;

/**
 * One connection from a lane: the target connection, the lane id and maneuver flags in a BitSet.
 */
public abstract class LaneInfo {
    /**
     * To which connection ID this theLink is connected to.
     *
     * @return identifier of the connection.
     */
    public abstract long getConnectionId();

    /**
     * Returns the connection lane Id.
     *
     * @return connection lane Id.
     */
    public abstract long getLaneId();

    public abstract BitSet getManeuver();

    public BitSet getManeuverBits() {
        return getManeuver();
    }

    /**
     * A null maneuvers argument throws NullPointerException.
     */
    public static LaneInfo create(long connectionID, long laneID, BitSet maneuvers) {
        return new LaneInfoValue(connectionID, laneID, maneuvers);
    }
}
