/*
 * A Dagger factory that assembles DefaultTT2Engine. It holds one javax.inject.Provider per
 * constructor argument, resolves them all when get() runs and passes the results to newInstance.
 * newInstance casts two loosely typed arguments and calls the engine constructor. Building the
 * factory resolves nothing, so every side effect of object creation happens inside get(). Whether
 * two engines share a dependency depends entirely on what each provider returns.
 */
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
 * Assembles DefaultTT2Engine from 25 providers.
 */
public final class DefaultTT2EngineFactory implements Factory<DefaultTT2Engine> {
  /**
   * Resolved first in get(), so the listener registry is obtained before any other dependency of
   * the engine.
   */
  private final Provider<ListenerRegistry> listenerRegistryProvider;

  /**
   * Its value is passed to the engine unchanged, as the second constructor argument.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Configuration> configurationProvider;

  /**
   * Despite the name, this is a Provider that wraps a LocationProvider, and get() calls its get()
   * like every other field.
   */
  private final Provider<LocationProvider> locationProvider;

  /**
   * Likewise a Provider of the SDK's CredentialsProvider, not the CredentialsProvider itself.
   */
  private final Provider<CredentialsProvider> credentialsProvider;

  /**
   * If this is bound to ClaimsParserFactory, each engine gets a fresh ClaimsParser, because that
   * factory builds a new one on every get().
   */
  private final Provider<ClaimsParser> claimsParserProvider;

  private final Provider<AppLogger> loggerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Supplies MqttClientManager.
   */
  private final Provider<MqttClientManager> mqttClientManagerProvider;

  /**
   * Supplies the dispatcher bound in ConfigModule as MessageDispatcher.
   */
  private final Provider<com.obvitor.tt2sdk.decode.MessageDispatcher> messageDispatcherProvider;

  private final Provider<PeriodicIdScheduler> periodicIdSchedulerProvider;

  private final Provider<PerformanceTracker> performanceTrackerProvider;

  /**
   * Its value goes to newInstance's Object-typed parameter and is cast back to LocationWatchdog
   * there.
   */
  private final Provider<LocationWatchdog> locationWatchdogProvider;

  private final Provider<NtpClock> ntpClockProvider;

  /**
   * Same route as the location watchdog: it passes through an Object parameter and is cast to
   * WarningReporter in newInstance.
   */
  private final Provider<WarningReporter> warningReporterProvider;

  private final Provider<SignInfoManager> signInfoManagerProvider;

  private final Provider<TrafficLightManager> trafficLightManagerProvider;

  private final Provider<RouteManagerImpl> routeManagerProvider;

  private final Provider<PriorityManager> priorityManagerProvider;

  /**
   * get() resolves the traffic light and route managers directly, and a CamDispatcherFactory
   * behind this provider resolves its own providers of the same types. The dispatcher and the
   * engine therefore hold the same manager only if those providers return a shared instance.
   */
  private final Provider<CamDispatcher> camDispatcherProvider;

  private final Provider<RouteCalculator> routeCalculatorProvider;

  private final Provider<ManeuverTracker> maneuverTrackerProvider;

  private final Provider<SuppressionManager> suppressionManagerProvider;

  private final Provider<SegmentMatcher> segmentMatcherProvider;

  /**
   * Resolved last in get(). If it builds a new CountryCodeDetector, that detector starts its
   * thread and first poll during this call, after every other dependency already exists.
   */
  private final Provider<CountryCodeDetector> countryCodeDetectorProvider;

  /**
   * The parameter order must stay the same as in create, get and newInstance, because every call
   * passes the arguments by position.
   */
  public DefaultTT2EngineFactory(
      Provider<ListenerRegistry> listenerRegistryProvider,
      Provider<Context> contextProvider,
      Provider<Configuration> configurationProvider,
      Provider<LocationProvider> locationProvider,
      Provider<CredentialsProvider> credentialsProvider,
      Provider<ClaimsParser> claimsParserProvider,
      Provider<AppLogger> loggerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<MqttClientManager> mqttClientManagerProvider,
      Provider<com.obvitor.tt2sdk.decode.MessageDispatcher> messageDispatcherProvider,
      Provider<PeriodicIdScheduler> periodicIdSchedulerProvider,
      Provider<PerformanceTracker> performanceTrackerProvider,
      Provider<LocationWatchdog> locationWatchdogProvider,
      Provider<NtpClock> ntpClockProvider,
      Provider<WarningReporter> warningReporterProvider,
      Provider<SignInfoManager> signInfoManagerProvider,
      Provider<TrafficLightManager> trafficLightManagerProvider,
      Provider<RouteManagerImpl> routeManagerProvider,
      Provider<PriorityManager> priorityManagerProvider,
      Provider<CamDispatcher> camDispatcherProvider,
      Provider<RouteCalculator> routeCalculatorProvider,
      Provider<ManeuverTracker> maneuverTrackerProvider,
      Provider<SuppressionManager> suppressionManagerProvider,
      Provider<SegmentMatcher> segmentMatcherProvider,
      Provider<CountryCodeDetector> countryCodeDetectorProvider) {
    // The constructor only stores the providers. Nothing is resolved until get(), so creating the
    // factory has no side effects.
    this.listenerRegistryProvider = listenerRegistryProvider;
    this.contextProvider = contextProvider;
    this.configurationProvider = configurationProvider;
    this.locationProvider = locationProvider;
    this.credentialsProvider = credentialsProvider;
    this.claimsParserProvider = claimsParserProvider;
    this.loggerProvider = loggerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.mqttClientManagerProvider = mqttClientManagerProvider;
    this.messageDispatcherProvider = messageDispatcherProvider;
    this.periodicIdSchedulerProvider = periodicIdSchedulerProvider;
    this.performanceTrackerProvider = performanceTrackerProvider;
    this.locationWatchdogProvider = locationWatchdogProvider;
    this.ntpClockProvider = ntpClockProvider;
    this.warningReporterProvider = warningReporterProvider;
    this.signInfoManagerProvider = signInfoManagerProvider;
    this.trafficLightManagerProvider = trafficLightManagerProvider;
    this.routeManagerProvider = routeManagerProvider;
    this.priorityManagerProvider = priorityManagerProvider;
    this.camDispatcherProvider = camDispatcherProvider;
    this.routeCalculatorProvider = routeCalculatorProvider;
    this.maneuverTrackerProvider = maneuverTrackerProvider;
    this.suppressionManagerProvider = suppressionManagerProvider;
    this.segmentMatcherProvider = segmentMatcherProvider;
    this.countryCodeDetectorProvider = countryCodeDetectorProvider;
  }

  /**
   * Each call resolves all 25 providers, in parameter order, and builds a new engine. Any side
   * effects in the providers happen in that same order.
   */
  @Override public DefaultTT2Engine get() {
    // Every call yields a separate DefaultTT2Engine. A dependency is shared between two engines
    // only where its provider returns the same object twice.
    return newInstance(listenerRegistryProvider.get(), contextProvider.get(), configurationProvider.get(), locationProvider.get(), credentialsProvider.get(), claimsParserProvider.get(), loggerProvider.get(), errorHandlerProvider.get(), mqttClientManagerProvider.get(), messageDispatcherProvider.get(), periodicIdSchedulerProvider.get(), performanceTrackerProvider.get(), locationWatchdogProvider.get(), ntpClockProvider.get(), warningReporterProvider.get(), signInfoManagerProvider.get(), trafficLightManagerProvider.get(), routeManagerProvider.get(), priorityManagerProvider.get(), camDispatcherProvider.get(), routeCalculatorProvider.get(), maneuverTrackerProvider.get(), suppressionManagerProvider.get(), segmentMatcherProvider.get(), countryCodeDetectorProvider.get());
  }

  /**
   * Equivalent to calling the constructor directly.
   */
  public static Factory<DefaultTT2Engine> create(
      Provider<ListenerRegistry> listenerRegistryProvider,
      Provider<Context> contextProvider,
      Provider<Configuration> configurationProvider,
      Provider<LocationProvider> locationProvider,
      Provider<CredentialsProvider> credentialsProvider,
      Provider<ClaimsParser> claimsParserProvider,
      Provider<AppLogger> loggerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<MqttClientManager> mqttClientManagerProvider,
      Provider<com.obvitor.tt2sdk.decode.MessageDispatcher> messageDispatcherProvider,
      Provider<PeriodicIdScheduler> periodicIdSchedulerProvider,
      Provider<PerformanceTracker> performanceTrackerProvider,
      Provider<LocationWatchdog> locationWatchdogProvider,
      Provider<NtpClock> ntpClockProvider,
      Provider<WarningReporter> warningReporterProvider,
      Provider<SignInfoManager> signInfoManagerProvider,
      Provider<TrafficLightManager> trafficLightManagerProvider,
      Provider<RouteManagerImpl> routeManagerProvider,
      Provider<PriorityManager> priorityManagerProvider,
      Provider<CamDispatcher> camDispatcherProvider,
      Provider<RouteCalculator> routeCalculatorProvider,
      Provider<ManeuverTracker> maneuverTrackerProvider,
      Provider<SuppressionManager> suppressionManagerProvider,
      Provider<SegmentMatcher> segmentMatcherProvider,
      Provider<CountryCodeDetector> countryCodeDetectorProvider) {
    // Returns the factory typed as Factory<DefaultTT2Engine>, so callers never depend on the
    // concrete class.
    return new DefaultTT2EngineFactory(listenerRegistryProvider, contextProvider, configurationProvider, locationProvider, credentialsProvider, claimsParserProvider, loggerProvider, errorHandlerProvider, mqttClientManagerProvider, messageDispatcherProvider, periodicIdSchedulerProvider, performanceTrackerProvider, locationWatchdogProvider, ntpClockProvider, warningReporterProvider, signInfoManagerProvider, trafficLightManagerProvider, routeManagerProvider, priorityManagerProvider, camDispatcherProvider, routeCalculatorProvider, maneuverTrackerProvider, suppressionManagerProvider, segmentMatcherProvider, countryCodeDetectorProvider);
  }

  /**
   * The locationWatchdog and warningReporter parameters are typed Object and are only cast when
   * the engine is built. Any object is accepted here, and a wrong runtime type fails later with
   * ClassCastException.
   */
  public static DefaultTT2Engine newInstance(
      ListenerRegistry listenerRegistry,
      Context context,
      Configuration configuration,
      LocationProvider locationProvider,
      CredentialsProvider credentialsProvider,
      ClaimsParser claimsParser,
      AppLogger logger,
      ErrorHandler errorHandler,
      MqttClientManager mqttClientManager,
      com.obvitor.tt2sdk.decode.MessageDispatcher messageDispatcher,
      PeriodicIdScheduler periodicIdScheduler,
      PerformanceTracker performanceTracker,
      Object locationWatchdog,
      NtpClock ntpClock,
      Object warningReporter,
      SignInfoManager signInfoManager,
      TrafficLightManager trafficLightManager,
      RouteManagerImpl routeManager,
      PriorityManager priorityManager,
      CamDispatcher camDispatcher,
      RouteCalculator routeCalculator,
      ManeuverTracker maneuverTracker,
      SuppressionManager suppressionManager,
      SegmentMatcher segmentMatcher,
      CountryCodeDetector countryCodeDetector) {
    // A null locationWatchdog or warningReporter passes through the casts unchanged and reaches
    // the engine constructor as null.
    return new DefaultTT2Engine(listenerRegistry, context, configuration, locationProvider, credentialsProvider, claimsParser, logger, errorHandler, mqttClientManager, messageDispatcher, periodicIdScheduler, performanceTracker, (LocationWatchdog) locationWatchdog, ntpClock, (WarningReporter) warningReporter, signInfoManager, trafficLightManager, routeManager, priorityManager, camDispatcher, routeCalculator, maneuverTracker, suppressionManager, segmentMatcher, countryCodeDetector);
  }
}
