/*
 * Describes one intersection lane: id, geometry, signal groups, connections, ingress data and
 * speed limits, with LaneValue as the concrete value create builds. It also serves as an
 * ApproachInfo and a SegmentWrapper, so approach and controller code can read it without knowing
 * LaneValue. create reorders its arguments for LaneValue and wraps two lists. A null for either
 * wrapped list throws NullPointerException from Collections.unmodifiableList before LaneValue
 * checks anything.
 */
package com.obvitor.tt2sdk.internal.traffic.model.intersection;

import com.obvitor.tt2sdk.controller.SegmentWrapper;
import com.obvitor.tt2sdk.geo.Polyline;

import java.util.Collections;
import java.util.List;

/**
 * One lane of an intersection; it exposes its geometry through SegmentWrapper.
 */
public abstract class Lane implements SegmentWrapper<Polyline>, ApproachInfo {
    /**
     * Returns the identifier of this lane.
     *
     * @return the id.
     */
    public abstract long getId();

    /**
     * Returns to which signal group(s) this lane is connected to.
     *
     * @return list of which signal group(s) this lane is connected to.
     */
    public abstract List<SignalGroup> getConnectedSignalGroups();

    /**
     * Returns the connection data of this lane.
     *
     * @return connection lane id and maneuver flags.
     */
    public abstract List<LaneInfo> getConnectionDataList();

    /**
     * Returns whether this Lane is an ingress approach.
     *
     * @return true for an ingress approach, false otherwise.
     */
    public abstract boolean isIngressApproach();

    /**
     * Returns is the number used to identify the approach into the node.
     *
     * @return number used to identify the approach into the node
     */
    public abstract long getIngressApproachNumber();

    /**
     * Returns speed limits of this lane.
     *
     * @return max speed defined for this lane.
     */
    public abstract List<SpeedLimit> getMaxSpeedList();

    /**
     * The approach id is the ingress approach number, not the lane id.
     */
    @Override
    public long getApproachId() {
        return getIngressApproachNumber();
    }

    /**
     * Active is the ingress flag, so any egress lane reports false.
     */
    @Override
    public boolean isActive() {
        return isIngressApproach();
    }

    /**
     * Returns the connection data list itself, the same list that equals and hashCode read.
     */
    @Override
    public List<LaneInfo> getLanes() {
        return getConnectionDataList();
    }

    /**
     * Creates a new {@link Lane} for the given data.
     */
    public static Lane create(long id,
                                          Polyline segment,
                                          List<SignalGroup> connectedSignalGroups,
                                          List<LaneInfo> connectionDataList,
                                          boolean isIngressApproach,
                                          long ingressApproachNumber,
                                          List<SpeedLimit> maxSpeedList) {
        // connectedSignalGroups and maxSpeedList become read-only views. connectionDataList is
        // passed as given, so the caller's edits change this lane's equality and hash.
        return new LaneValue(segment, id,
                Collections.unmodifiableList(connectedSignalGroups),
                connectionDataList,
                isIngressApproach,
                ingressApproachNumber,
                Collections.unmodifiableList(maxSpeedList));
    }
}
