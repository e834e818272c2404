package com.obvitor.tt2sdk.routing;

import com.obvitor.tt2sdk.service.route.VehicleIntersectionManeuver;

/**
 * Value class for containing VIM that is self learned and the ingress id it was stored for.
 */
public abstract class SelfLearnedVimEntry {

	/**
	 * Pairs a maneuver with the ingress lane it was learned for, keeping the lane separate from
	 * the maneuver.
	 */
	public static SelfLearnedVimEntry create(long ingressLaneId, VehicleIntersectionManeuver maneuver) {
		return new IngressApproachVimPairValue(ingressLaneId, maneuver);
	}

	public abstract long getIngressLaneId();

	public abstract VehicleIntersectionManeuver getManeuver();
}
