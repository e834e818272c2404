package com.obvitor.tt2sdk.routing;

import io.requery.Entity;
import io.requery.Generated;
import io.requery.Key;

/**
 * Interface for self learned vim requery entity
 */
@Entity
interface SelfLearnedVimDataEntity {

	@Key
	@Generated
	long getId();

	long getEgressLaneId();

	long getIngressLaneId();

	long getIntersectionId();

	long getIngressApproachNumber();
}
