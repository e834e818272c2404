package com.obvitor.tt2sdk.service.route;

import android.os.Parcelable;

/**
 * An intersection maneuver, the item on which a check is based.
 */
public abstract class VehicleIntersectionManeuver implements Parcelable {

    /**
     * Create a Vehicle Intersection Maneuver object.
     *
     * @param intersectionId the intersection ID
     * @param ingressLaneId the ingress lane ID
     * @param egressLaneId the egress lane ID
     * @return VehicleIntersectionManeuver
     */
    public static VehicleIntersectionManeuver create(long intersectionId, long ingressLaneId, long egressLaneId) {
        // Any long is accepted for each ID, with no range check. Equal IDs give equal objects, so
        // maneuvers can serve as set elements and map keys.
        return new AutoValue_VehicleIntersectionManeuver(intersectionId, ingressLaneId, egressLaneId);
    }

    /**
     * Egress lane ID of this VIM.
     *
     * @return egressLaneId
     */
    public abstract long getEgressLaneId();

    /**
     * Ingress lane ID of this VIM.
     *
     * @return ingressLaneId
     */
    public abstract long getIngressLaneId();

    /**
     * Intersection ID of this VIM.
     *
     * @return intersectionId
     */
    public abstract long getIntersectionId();
}
