/*
 * Builds the SDK's dependency graph from Dagger providers. The builder collects four required
 * objects and an optional log handler, and the constructor runs initialize. initialize wraps each
 * supplied object in an InstanceFactory and each internal service in a factory chained to the
 * providers it depends on. No service exists until getSdk or getNtpClock calls get on a provider.
 * DoubleCheck then builds each memoized object once and pulls its dependencies through the same
 * providers, so the logger, error handler, MQTT manager, message cache and clock are single
 * instances shared by the engine and its collaborators.
 */
package com.obvitor.tt2sdk.engine;

import android.content.Context;

import com.obvitor.tt2sdk.configuration.Configuration;
import com.obvitor.tt2sdk.credentials.CredentialsProvider;
import com.obvitor.tt2sdk.applog.AppLogger;
import com.obvitor.tt2sdk.applog.AppLoggerFactory;
import com.obvitor.tt2sdk.controller.MatchStrategy;
import com.obvitor.tt2sdk.controller.SegmentMatcher;
import com.obvitor.tt2sdk.controller.SegmentMatcherFactory;
import com.obvitor.tt2sdk.decode.DecodeThread;
import com.obvitor.tt2sdk.decode.DecodeThreadAndSinkFactory;
import com.obvitor.tt2sdk.decode.DecodeThreadFactory;
import com.obvitor.tt2sdk.decode.MessageDispatcher;
import com.obvitor.tt2sdk.srem.CamMessageBuilder;
import com.obvitor.tt2sdk.srem.CamMessageBuilderFactory;
import com.obvitor.tt2sdk.srem.SremBuilder;
import com.obvitor.tt2sdk.srem.SremBuilderFactory;
import com.obvitor.tt2sdk.mqtt.connection.MqttClientManager;
import com.obvitor.tt2sdk.mqtt.connection.MqttClientManagerFactory;
import com.obvitor.tt2sdk.routing.RouteManagerFactory;
import com.obvitor.tt2sdk.routing.RouteManagerImpl;
import com.obvitor.tt2sdk.routing.RouteStore;
import com.obvitor.tt2sdk.cache.IviFilter;
import com.obvitor.tt2sdk.cache.IviFilterFactory;
import com.obvitor.tt2sdk.cache.MessageBuffer;
import com.obvitor.tt2sdk.cache.MessageBufferFactory;
import com.obvitor.tt2sdk.cache.MessageCache;
import com.obvitor.tt2sdk.cache.MessageCacheFactory;
import com.obvitor.tt2sdk.location.LocationProvider;
import com.obvitor.tt2sdk.logging.LogHandler;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the SDK object graph. Everything is reachable through getSdk and getNtpClock.
 */
public final class DaggerSdkComponent implements SdkComponent {
  /**
   * Memoized registry passed to the error handler, MQTT manager, performance tracker, location
   * watchdog, priority manager and engine, so all of them hold the same registry instance.
   */
  private Provider<ListenerRegistry> listenerRegistryProvider;

  private Provider<Context> contextProvider;

  private Provider<Configuration> configurationProvider;

  private Provider<LocationProvider> locationProviderProvider;

  private Provider<CredentialsProvider> credentialsProviderProvider;

  private Provider<ClaimsParser> claimsParserProvider;

  private Provider<LogHandler> logHandlerProvider;

  private Provider<AppLogger> loggerProvider;

  private Provider<ErrorHandler> errorHandlerProvider;

  private Provider<MqttClientManager> mqttClientManagerProvider;

  private Provider<NtpClock> ntpClockProvider;

  private Provider<IviFilter> iviFilterProvider;

  private Provider<MessageCache> messageCacheProvider;

  private Provider<MessageBuffer> messageBufferProvider;

  private Provider<DecodeThread> decodeThreadProvider;

  private Provider<MessageDispatcher> messageDispatcherProvider;

  private Provider<PeriodicIdScheduler> periodicIdSchedulerProvider;

  private Provider<PerformanceTracker> performanceTrackerProvider;

  private Provider<LocationWatchdog> locationWatchdogProvider;

  private Provider<MatchStrategy> matchStrategyProvider;

  private Provider<SegmentMatcher> segmentMatcherProvider;

  private Provider<WarningReporter> warningReporterProvider;

  private Provider<SignInfoManager> signInfoManagerProvider;

  private Provider<TrafficLightManager> trafficLightManagerProvider;

  private Provider<RouteStore> routeStoreProvider;

  private Provider<RouteManagerImpl> routeManagerProvider;

  private Provider<SremBuilder> sremBuilderProvider;

  private Provider<PriorityManager> priorityManagerProvider;

  private Provider<CamMessageBuilder> camMessageBuilderProvider;

  private Provider<CamDispatcher> camDispatcherProvider;

  private Provider<RouteCalculator> routeCalculatorProvider;

  private Provider<ManeuverTracker> maneuverTrackerProvider;

  private Provider<SuppressionManager> suppressionManagerProvider;

  private Provider<CountryCodeDetector> countryCodeDetectorProvider;

  /**
   * Root of the graph. messageCacheProvider, routeStoreProvider, sremBuilderProvider,
   * camMessageBuilderProvider and several others are not passed to its factory directly; they only
   * feed other factories.
   */
  private Provider<DefaultTT2Engine> sdkProvider;

  /**
   * Private, so instances come only from the nested builder's build, which has already checked the
   * required inputs before initialize reads them.
   */
  private DaggerSdkComponent(DaggerSdkComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a fresh builder; building twice yields two independent graphs whose memoized
   * singletons are not shared.
   */
  public static SdkComponent.SdkComponentBuilder builder() {
    return new DaggerSdkComponentBuilder();
  }

  /**
   * Assignment order matters: each factory captures the current value of the provider fields
   * passed to it. A provider must therefore be assigned before any line that passes it on, or the
   * factory would hold null. Nothing is constructed here; DoubleCheck defers creation to the first
   * get and returns that same instance afterwards.
   */
  @SuppressWarnings("unchecked")
  private void initialize(DaggerSdkComponentBuilder builder) {
    this.listenerRegistryProvider = DoubleCheck.provider(SdkListenerRegistryFactory.create());
    // The four required inputs are wrapped as constant providers; InstanceFactory.create rejects
    // null, which the builder's checks already rule out.
    this.contextProvider = InstanceFactory.create(builder.context);
    this.configurationProvider = InstanceFactory.create(builder.configuration);
    this.locationProviderProvider = InstanceFactory.create(builder.locationProvider);
    this.credentialsProviderProvider = InstanceFactory.create(builder.credentialsProvider);
    this.claimsParserProvider = DoubleCheck.provider(ClaimsParserFactory.getFactory());
    // The log handler is optional, so createNullable is used and the AppLogger factory may receive
    // a provider that yields null.
    this.logHandlerProvider = InstanceFactory.createNullable(builder.logHandler);
    this.loggerProvider = DoubleCheck.provider(AppLoggerFactory.create(logHandlerProvider));
    this.errorHandlerProvider = DoubleCheck.provider(ErrorHandlerFactory.create(listenerRegistryProvider));
    // One MQTT manager, shared with TrafficLightManager, SremBuilder, PriorityManager,
    // CamMessageBuilder and the engine.
    this.mqttClientManagerProvider =
        DoubleCheck.provider(
            MqttClientManagerFactory.create(
                loggerProvider, errorHandlerProvider, credentialsProviderProvider, listenerRegistryProvider));
    // The clock depends only on the logger and is also handed to the IVI filter, performance
    // tracker, location watchdog and SremBuilder.
    this.ntpClockProvider =
        DoubleCheck.provider(NtpClockFactory.create(loggerProvider));
    this.iviFilterProvider =
        DoubleCheck.provider(IviFilterFactory.create(loggerProvider, ntpClockProvider));
    // The cache reads through the memoized IVI filter; the dispatcher, warning reporter,
    // SignInfoManager, TrafficLightManager, PriorityManager and SuppressionManager all get this
    // one cache.
    this.messageCacheProvider =
        DoubleCheck.provider(MessageCacheFactory.create(iviFilterProvider, loggerProvider));
    this.messageBufferProvider = DoubleCheck.provider(MessageBufferFactory.create());
    this.decodeThreadProvider = DoubleCheck.provider(DecodeThreadFactory.getInstance());
    // Left unwrapped, but its inputs are memoized, so every dispatcher it produces shares the same
    // cache, buffer, logger, error handler and decode thread.
    this.messageDispatcherProvider =
        DecodeThreadAndSinkFactory.create(
            messageCacheProvider, messageBufferProvider, loggerProvider, errorHandlerProvider, decodeThreadProvider);
    this.periodicIdSchedulerProvider = DoubleCheck.provider(PeriodicIdSchedulerFactory.create());
    this.performanceTrackerProvider =
        DoubleCheck.provider(
            PerformanceTrackerFactory.create(listenerRegistryProvider, ntpClockProvider));
    this.locationWatchdogProvider =
        DoubleCheck.provider(
            WatchdogFactory.create(
                loggerProvider, errorHandlerProvider, listenerRegistryProvider, ntpClockProvider));
    this.matchStrategyProvider = DoubleCheck.provider(SdkMatchStrategyFactory.create());
    // The matcher takes its memoized strategy; the warning reporter, SignInfoManager,
    // TrafficLightManager and the engine share one matcher.
    this.segmentMatcherProvider = DoubleCheck.provider(SegmentMatcherFactory.create(matchStrategyProvider));
    this.warningReporterProvider =
        DoubleCheck.provider(
            WarningReporterProviderFactory.create(
                messageCacheProvider, segmentMatcherProvider, loggerProvider));
    // SignInfoManager receives ntpClockProvider as its NtpClock. That is the same memoized instance
    // getNtpClock returns.
    this.signInfoManagerProvider =
        DoubleCheck.provider(
            SignInfoManagerFactory.create(
                messageCacheProvider, segmentMatcherProvider, ntpClockProvider, loggerProvider));
    this.trafficLightManagerProvider =
        DoubleCheck.provider(
            TrafficLightManagerFactory.create(
                locationProviderProvider,
                messageCacheProvider,
                segmentMatcherProvider,
                loggerProvider,
                mqttClientManagerProvider));
    // Route storage needs the Android Context; the route manager built on it is shared by
    // PriorityManager, CamDispatcher, RouteCalculator, ManeuverTracker and the engine.
    this.routeStoreProvider =
        DoubleCheck.provider(RouteRepositoryFactory.create(contextProvider, loggerProvider));
    this.routeManagerProvider = DoubleCheck.provider(RouteManagerFactory.create(routeStoreProvider));
    this.sremBuilderProvider =
        DoubleCheck.provider(
            SremBuilderFactory.create(
                loggerProvider, ntpClockProvider, mqttClientManagerProvider, performanceTrackerProvider));
    this.priorityManagerProvider =
        DoubleCheck.provider(
            PriorityManagerFactory.create(
                sremBuilderProvider,
                loggerProvider,
                mqttClientManagerProvider,
                messageCacheProvider,
                listenerRegistryProvider,
                routeManagerProvider));
    this.camMessageBuilderProvider =
        DoubleCheck.provider(
            CamMessageBuilderFactory.create(
                loggerProvider, errorHandlerProvider, mqttClientManagerProvider, performanceTrackerProvider));
    this.camDispatcherProvider =
        DoubleCheck.provider(
            CamDispatcherFactory.create(
                loggerProvider, camMessageBuilderProvider, trafficLightManagerProvider, routeManagerProvider));
    this.routeCalculatorProvider =
        DoubleCheck.provider(RouteCalculatorFactory.create(routeManagerProvider, loggerProvider));
    this.maneuverTrackerProvider =
        DoubleCheck.provider(ManeuverTrackerFactory.create(routeManagerProvider, loggerProvider));
    this.suppressionManagerProvider =
        DoubleCheck.provider(SuppressionManagerFactory.create(messageCacheProvider, loggerProvider));
    this.countryCodeDetectorProvider =
        DoubleCheck.provider(
            CountryCodeDetectorFactory.create(loggerProvider, errorHandlerProvider, contextProvider));
    // The engine receives every provider above. All of them except messageDispatcherProvider are
    // memoized, so the engine shares instances with the objects built from them.
    this.sdkProvider =
        DoubleCheck.provider(
            DefaultTT2EngineFactory.create(
                listenerRegistryProvider,
                contextProvider,
                configurationProvider,
                locationProviderProvider,
                credentialsProviderProvider,
                claimsParserProvider,
                loggerProvider,
                errorHandlerProvider,
                mqttClientManagerProvider,
                messageDispatcherProvider,
                periodicIdSchedulerProvider,
                performanceTrackerProvider,
                locationWatchdogProvider,
                ntpClockProvider,
                warningReporterProvider,
                signInfoManagerProvider,
                trafficLightManagerProvider,
                routeManagerProvider,
                priorityManagerProvider,
                camDispatcherProvider,
                routeCalculatorProvider,
                maneuverTrackerProvider,
                suppressionManagerProvider,
                segmentMatcherProvider,
                countryCodeDetectorProvider));
  }

  /**
   * The first call builds the engine and, through the providers, every memoized dependency it
   * needs; DoubleCheck makes later calls, including concurrent ones, return that same engine.
   */
  @Override
  public DefaultTT2Engine getSdk() {
    return sdkProvider.get();
  }

  /**
   * Returns the memoized instance from ntpClockProvider, the same one injected into SignInfoManager
   * and the others.
   */
  @Override
  public NtpClock getNtpClock() {
    return ntpClockProvider.get();
  }

  /**
   * Collects the inputs for one component; setters return this for chaining and can be called in
   * any order before build.
   */
  private static final class DaggerSdkComponentBuilder implements SdkComponent.SdkComponentBuilder {
    private Context context;

    private Configuration configuration;

    private LocationProvider locationProvider;

    private CredentialsProvider credentialsProvider;

    /**
     * The only optional input: no setter check and no build check, so it stays null when never
     * set.
     */
    private LogHandler logHandler;

    @Override
    public DaggerSdkComponentBuilder setContext(Context context) {
      // Preconditions.checkNotNull throws NullPointerException at set time, and the other three
      // required setters do the same, so a null never reaches build.
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public DaggerSdkComponentBuilder setConfiguration(Configuration configuration) {
      this.configuration = Preconditions.checkNotNull(configuration);
      return this;
    }

    @Override
    public DaggerSdkComponentBuilder setLocationProvider(LocationProvider locationProvider) {
      this.locationProvider = Preconditions.checkNotNull(locationProvider);
      return this;
    }

    @Override
    public DaggerSdkComponentBuilder setCredentialsProvider(CredentialsProvider credentialsProvider) {
      this.credentialsProvider = Preconditions.checkNotNull(credentialsProvider);
      return this;
    }

    @Override
    public DaggerSdkComponentBuilder setLogHandler(LogHandler logHandler) {
      this.logHandler = logHandler;
      return this;
    }

    /**
     * Rejects a missing required input with an IllegalStateException naming its type; an unset
     * context, for example, gives "android.content.Context must be set". Checks run in the order
     * context, configuration, location provider, credentials provider, so only the first missing
     * one is reported.
     */
    @Override
    public SdkComponent build() {
      if (context == null) {
        throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
      }
      if (configuration == null) {
        throw new IllegalStateException(Configuration.class.getCanonicalName() + " must be set");
      }
      if (locationProvider == null) {
        throw new IllegalStateException(LocationProvider.class.getCanonicalName() + " must be set");
      }
      if (credentialsProvider == null) {
        throw new IllegalStateException(CredentialsProvider.class.getCanonicalName() + " must be set");
      }
      // The component does not keep the builder, so later setter calls do not affect it, and
      // another build creates a separate graph.
      return new DaggerSdkComponent(this);
    }
  }
}
