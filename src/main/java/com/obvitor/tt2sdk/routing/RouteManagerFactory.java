/*
 * Dagger factory: each get call builds a new RouteManagerImpl from whatever store the provider
 * yields at that moment. create wraps a provider in a new factory.
 */
package com.obvitor.tt2sdk.routing;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory to create {@link RouteManagerImpl} instances.
 */
public final class RouteManagerFactory implements Factory<RouteManagerImpl> {

	private final Provider<RouteStore> repositoryProvider;

	public RouteManagerFactory(Provider<RouteStore> repositoryProvider) {
		this.repositoryProvider = repositoryProvider;
	}

	@Override
	public RouteManagerImpl get() {
		// Returns a new instance on every call; the factory itself keeps none.
		return new RouteManagerImpl(repositoryProvider.get());
	}

	public static Factory<RouteManagerImpl> create(Provider<RouteStore> repositoryProvider) {
		return new RouteManagerFactory(repositoryProvider);
	}
}
