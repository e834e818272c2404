/*
 * Reads a lane as an approach; Lane implements it by forwarding to its ingress number, ingress
 * flag and connection data.
 */
package com.obvitor.tt2sdk.internal.traffic.model.intersection;

import java.util.List;

/**
 * A MAP lane read as an approach: its ingress approach number, whether it is an ingress lane,
 * and its connections with their maneuver bits. {@link Lane} is the one implementation.
 */
public interface ApproachInfo {
    long getApproachId();

    boolean isActive();

    List<LaneInfo> getLanes();
}
