/*
 * Holds one lane's seven fields and is built only by code in this package, since the class and its
 * constructor are package-private. It stores exactly what it is given after null checks and
 * returns the same references from its getters. Equality, hashing and the text form cover all
 * seven fields, and equality accepts any Lane by comparing through the other side's getters.
 */
package com.obvitor.tt2sdk.internal.traffic.model.intersection;

import com.obvitor.tt2sdk.geo.Polyline;

import java.util.List;

/**
 * Value class behind Lane; the constructor takes the segment first, while Lane.create
 * takes the id first.
 */
final class LaneValue extends Lane {

    private final Polyline segment;
    private final long id;
    /**
     * Through Lane.create this is an unmodifiable view; direct construction may pass any list.
     */
    private final List<SignalGroup> connectedSignalGroups;
    /**
     * Stored as passed, so later edits by whoever holds the list show through the getters, equals
     * and hashCode.
     */
    private final List<LaneInfo> connectionDataList;
    private final boolean isIngressApproach;
    private final long ingressApproachNumber;
    private final List<SpeedLimit> maxSpeedList;

    LaneValue(Polyline segment,
                           long id,
                           List<SignalGroup> connectedSignalGroups,
                           List<LaneInfo> connectionDataList,
                           boolean isIngressApproach,
                           long ingressApproachNumber,
                           List<SpeedLimit> maxSpeedList) {
        // Nulls are rejected so equals, hashCode and toString can use every reference field
        // directly.
        if (segment == null) {
            // Checks run in field order, so with several nulls the message names the first:
            // segment, then the signal groups, connections and speed limits.
            throw new NullPointerException("Null segment");
        }
        this.segment = segment;
        this.id = id;
        if (connectedSignalGroups == null) {
            throw new NullPointerException("Null connectedSignalGroups");
        }
        this.connectedSignalGroups = connectedSignalGroups;
        if (connectionDataList == null) {
            throw new NullPointerException("Null connectionDataList");
        }
        this.connectionDataList = connectionDataList;
        this.isIngressApproach = isIngressApproach;
        this.ingressApproachNumber = ingressApproachNumber;
        if (maxSpeedList == null) {
            throw new NullPointerException("Null maxSpeedList");
        }
        this.maxSpeedList = maxSpeedList;
    }

    public List<SignalGroup> getConnectedSignalGroups() {
        return connectedSignalGroups;
    }

    public List<LaneInfo> getConnectionDataList() {
        return connectionDataList;
    }

    public long getId() {
        return id;
    }

    public long getIngressApproachNumber() {
        return ingressApproachNumber;
    }

    public boolean isIngressApproach() {
        return isIngressApproach;
    }

    public List<SpeedLimit> getMaxSpeedList() {
        return maxSpeedList;
    }

    /**
     * Part of SegmentWrapper, so controller code can read the lane geometry as a Polyline.
     */
    @Override
    public Polyline getSegment() {
        return segment;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and XORs in
        // that field's hash; int overflow simply wraps. It uses the same fields as equals, so
        // equal lanes hash alike.
        int h = 1;
        h *= 1000003;
        h ^= segment.hashCode();
        h *= 1000003;
        // The compound assignment narrows the long XOR to int and keeps the low 32 bits: id 1L <<
        // 32 folds to 1, the same as id 1.
        h ^= (id >>> 32) ^ id;
        h *= 1000003;
        h ^= connectedSignalGroups.hashCode();
        h *= 1000003;
        h ^= connectionDataList.hashCode();
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        h ^= isIngressApproach ? 1231 : 1237;
        h *= 1000003;
        // Folds the long the same way Long.hashCode does, e.g. 5 gives 5.
        h ^= (ingressApproachNumber >>> 32) ^ ingressApproachNumber;
        h *= 1000003;
        h ^= maxSpeedList.hashCode();
        return h;
    }

    @Override
    public boolean equals(Object o) {
        // The identity shortcut skips comparing seven fields when both sides are the same object.
        if (o == this) {
            return true;
        }
        // Accepts any Lane through its getters. The lists must hold equal elements in the
        // same order. Changing a list that is still modifiable changes the result.
        if (o instanceof Lane) {
            Lane that = (Lane) o;
            return (this.segment.equals(that.getSegment()))
                    && (this.id == that.getId())
                    && (this.connectedSignalGroups.equals(that.getConnectedSignalGroups()))
                    && (this.connectionDataList.equals(that.getConnectionDataList()))
                    && (this.isIngressApproach == that.isIngressApproach())
                    && (this.ingressApproachNumber == that.getIngressApproachNumber())
                    && (this.maxSpeedList.equals(that.getMaxSpeedList()));
        }
        // Objects that are not a Lane, including null, are never equal.
        return false;
    }

    @Override
    public String toString() {
        // Labels the output Lane rather than LaneValue, and prints each list through its own
        // toString.
        return "Lane{"
                + "segment=" + segment + ", "
                + "id=" + id + ", "
                + "connectedSignalGroups=" + connectedSignalGroups + ", "
                + "connectionDataList=" + connectionDataList + ", "
                + "isIngressApproach=" + isIngressApproach + ", "
                + "ingressApproachNumber=" + ingressApproachNumber + ", "
                + "maxSpeedList=" + maxSpeedList
                + "}";
    }

}
