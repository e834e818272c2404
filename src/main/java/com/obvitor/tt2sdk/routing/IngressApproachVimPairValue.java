/*
 * Immutable value pairing an ingress approach number with a non-null maneuver, read through the
 * SelfLearnedVimEntry getters, where the approach number is returned as the ingress lane id.
 * Equality and hashing use both fields, so instances can serve as set members or map keys.
 */
package com.obvitor.tt2sdk.routing;

import com.obvitor.tt2sdk.service.route.VehicleIntersectionManeuver;

final class IngressApproachVimPairValue extends SelfLearnedVimEntry {
    private final long ingressApproachNumber;
    private final VehicleIntersectionManeuver vehicleIntersectionManeuver;

    IngressApproachVimPairValue(
            long ingressApproachNumber,
            VehicleIntersectionManeuver vehicleIntersectionManeuver) {
        this.ingressApproachNumber = ingressApproachNumber;
        // The maneuver is rejected here because equals and hashCode call methods on it without a
        // null check.
        if (vehicleIntersectionManeuver == null) {
            throw new NullPointerException("Null vehicleIntersectionManeuver");
        }
        this.vehicleIntersectionManeuver = vehicleIntersectionManeuver;
    }

    @Override
    public long getIngressLaneId() {
        return ingressApproachNumber;
    }

    @Override
    public VehicleIntersectionManeuver getManeuver() {
        return vehicleIntersectionManeuver;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any SelfLearnedVimEntry can compare equal, not only this class, when its
        // getIngressLaneId and getManeuver values match.
        if (o instanceof SelfLearnedVimEntry) {
            SelfLearnedVimEntry that = (SelfLearnedVimEntry) o;
            return (this.ingressApproachNumber == that.getIngressLaneId())
                    && (this.vehicleIntersectionManeuver.equals((that.getManeuver())));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // The 64-bit number is folded to 32 bits by XOR of its high and low halves, as
        // Long.hashCode does, and each field is mixed in after multiplying by 1000003.
        h$ ^= (int) (ingressApproachNumber ^ (ingressApproachNumber >>> 32));
        h$ *= 1000003;
        h$ ^= vehicleIntersectionManeuver.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "IngressApproachVimPair{"
                + "ingressApproachNumber=" + ingressApproachNumber + ", "
                + "vehicleIntersectionManeuver=" + vehicleIntersectionManeuver
                + "}";
    }
}
