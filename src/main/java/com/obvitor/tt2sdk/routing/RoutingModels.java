package com.obvitor.tt2sdk.routing;

import io.requery.meta.EntityModel;
import io.requery.meta.EntityModelBuilder;

/**
 * Entity models used for storing routes and maneuvers in database.
 */
public class RoutingModels {

	/**
	 * Never instantiated. The class only holds the static model registering all three entity
	 * types.
	 */
	private RoutingModels() {
	}

	/**
	 * Route models registration.
	 */
	public static final EntityModel model = new EntityModelBuilder("default")
		.addType(VimData.TYPE)
		.addType(RouteData.TYPE)
		.addType(SelfLearnedVimData.TYPE)
		.build();
}
