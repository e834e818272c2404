package com.obvitor.tt2sdk.routing;

import io.requery.Entity;
import io.requery.ForeignKey;
import io.requery.Generated;
import io.requery.Key;
import io.requery.ManyToOne;

/**
 * Requery interface to store vehicle intersection maneuvers in SQL database.
 */
@Entity
interface RouteManeuverEntity {

	@Key
	@Generated
	long getId();

	long getIntersectionId();

	long getIngressLaneId();

	long getEgressLaneId();

	@ForeignKey
	@ManyToOne
	RouteDataEntity getRouteData();

	int getSequenceNumber();
}
