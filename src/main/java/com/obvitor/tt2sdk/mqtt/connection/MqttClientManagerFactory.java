/*
 * A Dagger factory that builds an MqttClientManager through its injectable four-argument
 * constructor. Each get call reads the logger, error handler, credentials provider and state
 * registry from their providers at that moment. The static create method returns a new factory
 * wrapping the four providers.
 */
package com.obvitor.tt2sdk.mqtt.connection;

import com.obvitor.tt2sdk.applog.AppLogger;
import com.obvitor.tt2sdk.engine.ErrorHandler;
import com.obvitor.tt2sdk.engine.ListenerRegistry;
import com.obvitor.tt2sdk.credentials.CredentialsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MqttClientManagerFactory implements Factory<MqttClientManager> {
  private final Provider<AppLogger> loggerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<CredentialsProvider> credentialsProviderSource;

  private final Provider<ListenerRegistry> stateListenerProvider;

  public MqttClientManagerFactory(Provider<AppLogger> loggerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<CredentialsProvider> credentialsProviderSource,
      Provider<ListenerRegistry> stateListenerProvider) {
    this.loggerProvider = loggerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.credentialsProviderSource = credentialsProviderSource;
    this.stateListenerProvider = stateListenerProvider;
  }

  @Override
  public MqttClientManager get() {
    // This class caches nothing: every get builds a new manager, which loads its certificates and
    // starts its own handler thread.
    return new MqttClientManager(loggerProvider.get(), errorHandlerProvider.get(), credentialsProviderSource.get(), stateListenerProvider.get());
  }

  public static Factory<MqttClientManager> create(Provider<AppLogger> loggerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<CredentialsProvider> credentialsProviderSource,
      Provider<ListenerRegistry> stateListenerProvider) {
    return new MqttClientManagerFactory(loggerProvider, errorHandlerProvider, credentialsProviderSource, stateListenerProvider);
  }
}
