package com.obvitor.tt2sdk.engine;

import android.content.Context;

import com.obvitor.tt2sdk.applog.AppLogger;
import com.obvitor.tt2sdk.configuration.Configuration;
import com.obvitor.tt2sdk.controller.SegmentMatcher;
import com.obvitor.tt2sdk.credentials.CredentialsProvider;
import com.obvitor.tt2sdk.location.LocationProvider;
import com.obvitor.tt2sdk.mqtt.connection.MqttClientManager;
import com.obvitor.tt2sdk.routing.RouteManagerImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Assembles DefaultTT2Engine from 25 providers. Several field names do not match the types they
 * supply; the Provider type parameter is the one that counts.
 */
public final class DefaultTT2EngineFactory implements Factory<DefaultTT2Engine> {
  private final Provider<ListenerRegistry> sinkProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<LocationProvider> locationProvider;

  private final Provider<CredentialsProvider> credentialsProvider;

  /**
   * Supplies ClaimsParser, whatever the field name says.
   */
  private final Provider<ClaimsParser> timerProvider;

  private final Provider<AppLogger> loggerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Supplies MqttClientManager.
   */
  private final Provider<MqttClientManager> schedulerProvider;

  /**
   * Supplies the dispatcher bound in ConfigModule as MessageDispatcher.
   */
  private final Provider<com.obvitor.tt2sdk.decode.MessageDispatcher> routerProvider;

  private final Provider<PeriodicIdScheduler> pipelineProvider;

  private final Provider<PerformanceTracker> stateProvider;

  private final Provider<LocationWatchdog> sessionProvider;

  private final Provider<NtpClock> serviceAdapterProvider;

  private final Provider<WarningReporter> alarmProvider;

  private final Provider<SignInfoManager> pollerProvider;

  private final Provider<TrafficLightManager> eventProvider;

  private final Provider<RouteManagerImpl> connectionProvider;

  private final Provider<PriorityManager> cacheProvider;

  private final Provider<CamDispatcher> handlerProvider;

  private final Provider<RouteCalculator> routeCalculatorProvider;

  private final Provider<ManeuverTracker> queueProvider;

  private final Provider<SuppressionManager> suppressionProvider;

  private final Provider<SegmentMatcher> storeProvider;

  private final Provider<CountryCodeDetector> monitorProvider;

  /**
   * The parameter order must stay the same as in create, get and newInstance, because every call
   * passes the arguments by position.
   */
  public DefaultTT2EngineFactory(
      Provider<ListenerRegistry> sinkProvider,
      Provider<Context> contextProvider,
      Provider<Configuration> configurationProvider,
      Provider<LocationProvider> locationProvider,
      Provider<CredentialsProvider> credentialsProvider,
      Provider<ClaimsParser> timerProvider,
      Provider<AppLogger> loggerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<MqttClientManager> schedulerProvider,
      Provider<com.obvitor.tt2sdk.decode.MessageDispatcher> routerProvider,
      Provider<PeriodicIdScheduler> pipelineProvider,
      Provider<PerformanceTracker> stateProvider,
      Provider<LocationWatchdog> sessionProvider,
      Provider<NtpClock> serviceAdapterProvider,
      Provider<WarningReporter> alarmProvider,
      Provider<SignInfoManager> pollerProvider,
      Provider<TrafficLightManager> eventProvider,
      Provider<RouteManagerImpl> connectionProvider,
      Provider<PriorityManager> cacheProvider,
      Provider<CamDispatcher> handlerProvider,
      Provider<RouteCalculator> routeCalculatorProvider,
      Provider<ManeuverTracker> queueProvider,
      Provider<SuppressionManager> suppressionProvider,
      Provider<SegmentMatcher> storeProvider,
      Provider<CountryCodeDetector> monitorProvider) {
    this.sinkProvider = sinkProvider;
    this.contextProvider = contextProvider;
    this.configurationProvider = configurationProvider;
    this.locationProvider = locationProvider;
    this.credentialsProvider = credentialsProvider;
    this.timerProvider = timerProvider;
    this.loggerProvider = loggerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.schedulerProvider = schedulerProvider;
    this.routerProvider = routerProvider;
    this.pipelineProvider = pipelineProvider;
    this.stateProvider = stateProvider;
    this.sessionProvider = sessionProvider;
    this.serviceAdapterProvider = serviceAdapterProvider;
    this.alarmProvider = alarmProvider;
    this.pollerProvider = pollerProvider;
    this.eventProvider = eventProvider;
    this.connectionProvider = connectionProvider;
    this.cacheProvider = cacheProvider;
    this.handlerProvider = handlerProvider;
    this.routeCalculatorProvider = routeCalculatorProvider;
    this.queueProvider = queueProvider;
    this.suppressionProvider = suppressionProvider;
    this.storeProvider = storeProvider;
    this.monitorProvider = monitorProvider;
  }

  /**
   * Each call resolves all 25 providers, in parameter order, and builds a new engine. Any side
   * effects in the providers happen in that same order.
   */
  @Override public DefaultTT2Engine get() {
    return newInstance(sinkProvider.get(), contextProvider.get(), configurationProvider.get(), locationProvider.get(), credentialsProvider.get(), timerProvider.get(), loggerProvider.get(), errorHandlerProvider.get(), schedulerProvider.get(), routerProvider.get(), pipelineProvider.get(), stateProvider.get(), sessionProvider.get(), serviceAdapterProvider.get(), alarmProvider.get(), pollerProvider.get(), eventProvider.get(), connectionProvider.get(), cacheProvider.get(), handlerProvider.get(), routeCalculatorProvider.get(), queueProvider.get(), suppressionProvider.get(), storeProvider.get(), monitorProvider.get());
  }

  /**
   * Equivalent to calling the constructor directly.
   */
  public static Factory<DefaultTT2Engine> create(
      Provider<ListenerRegistry> sinkProvider,
      Provider<Context> contextProvider,
      Provider<Configuration> configurationProvider,
      Provider<LocationProvider> locationProvider,
      Provider<CredentialsProvider> credentialsProvider,
      Provider<ClaimsParser> timerProvider,
      Provider<AppLogger> loggerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<MqttClientManager> schedulerProvider,
      Provider<com.obvitor.tt2sdk.decode.MessageDispatcher> routerProvider,
      Provider<PeriodicIdScheduler> pipelineProvider,
      Provider<PerformanceTracker> stateProvider,
      Provider<LocationWatchdog> sessionProvider,
      Provider<NtpClock> serviceAdapterProvider,
      Provider<WarningReporter> alarmProvider,
      Provider<SignInfoManager> pollerProvider,
      Provider<TrafficLightManager> eventProvider,
      Provider<RouteManagerImpl> connectionProvider,
      Provider<PriorityManager> cacheProvider,
      Provider<CamDispatcher> handlerProvider,
      Provider<RouteCalculator> routeCalculatorProvider,
      Provider<ManeuverTracker> queueProvider,
      Provider<SuppressionManager> suppressionProvider,
      Provider<SegmentMatcher> storeProvider,
      Provider<CountryCodeDetector> monitorProvider) {
    return new DefaultTT2EngineFactory(sinkProvider, contextProvider, configurationProvider, locationProvider, credentialsProvider, timerProvider, loggerProvider, errorHandlerProvider, schedulerProvider, routerProvider, pipelineProvider, stateProvider, sessionProvider, serviceAdapterProvider, alarmProvider, pollerProvider, eventProvider, connectionProvider, cacheProvider, handlerProvider, routeCalculatorProvider, queueProvider, suppressionProvider, storeProvider, monitorProvider);
  }

  /**
   * The session and alarm parameters are typed Object and are only cast when the engine is built.
   * Any object is accepted here, and a wrong runtime type fails later with ClassCastException.
   */
  public static DefaultTT2Engine newInstance(
      ListenerRegistry sink,
      Context context,
      Configuration configuration,
      LocationProvider locationProvider,
      CredentialsProvider credentialsProvider,
      ClaimsParser timer,
      AppLogger logger,
      ErrorHandler errorHandler,
      MqttClientManager scheduler,
      com.obvitor.tt2sdk.decode.MessageDispatcher router,
      PeriodicIdScheduler pipeline,
      PerformanceTracker state,
      Object session,
      NtpClock serviceAdapter,
      Object alarm,
      SignInfoManager poller,
      TrafficLightManager eventManager,
      RouteManagerImpl connection,
      PriorityManager cache,
      CamDispatcher handler,
      RouteCalculator archive,
      ManeuverTracker queue,
      SuppressionManager suppressionManager,
      SegmentMatcher segmentMatcher,
      CountryCodeDetector monitor) {
    // A null session or alarm passes through the casts unchanged and reaches the engine
    // constructor as null.
    return new DefaultTT2Engine(sink, context, configuration, locationProvider, credentialsProvider, timer, logger, errorHandler, scheduler, router, pipeline, state, (LocationWatchdog) session, serviceAdapter, (WarningReporter) alarm, poller, eventManager, connection, cache, handler, archive, queue, suppressionManager, segmentMatcher, monitor);
  }
}
