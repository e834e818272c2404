/*
 * Groups what priority-request code calls on its owner. sendPriorityRequest carries every field of
 * one request in its parameters, and the getters supply the configuration, identity, topics,
 * lightbar state and vehicle type that go with it.
 */
package com.obvitor.tt2sdk.engine;

import com.obvitor.tt2sdk.configuration.DynamicConfiguration;
import com.obvitor.tt2sdk.configuration.VehicleType;
import com.obvitor.tt2sdk.internal.mqtt.stream.MessageStream;
import com.obvitor.tt2sdk.location.TurnIntention;
import com.obvitor.tt2sdk.service.priority.PriorityRequest;
import com.obvitor.tt2sdk.service.route.VehicleIntersectionManeuver;

import java.util.List;

/**
 * What a priority request context needs from its owner: the vehicle, the route maneuver, sending
 * an SREM and reporting a state change.
 */
public interface PrioritySender {

    VehicleIntersectionManeuver getManeuver(TurnIntention turnIntention);

    // True when requests name the approach instead of a lane connection.
    boolean isApproachBased();

    /**
     * Called after the context's state has changed so the owner can react to it.
     */
    void notifyStateChanged();

    /**
     * Both connectionId and approachId are passed. isApproachBased tells which of the two the
     * request is built around.
     */
    void sendPriorityRequest(long stationId, int requestId, int sequenceNumber, long intersectionId, long regionId,
                             double travelTime, long connectionId, long approachId, PriorityRequest priorityRequest);

    DynamicConfiguration getConfiguration();

    String getIdentity();

    List<MessageStream> getTopics();

    boolean isLightbarActive();

    VehicleType getVehicleType();
}
