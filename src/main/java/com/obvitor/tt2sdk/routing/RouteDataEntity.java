package com.obvitor.tt2sdk.routing;

import io.requery.CascadeAction;
import io.requery.Column;
import io.requery.Entity;
import io.requery.Generated;
import io.requery.Index;
import io.requery.Key;
import io.requery.OneToMany;

import java.util.Set;
import java.util.UUID;

/**
 * Requery interface for {@link RouteData}.
 */
@Entity
interface RouteDataEntity {

	@Key
	@Generated
	long getId();

	@Column(unique = true)
	@Index(value = "route_primary")
	UUID getRouteId();

	@Index(value = "selected")
	boolean isSelected();

	String getName();

	@OneToMany(cascade = {CascadeAction.SAVE, CascadeAction.DELETE})
	Set<RouteManeuverEntity> getVims();
}
