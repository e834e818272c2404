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
  private Provider<ListenerRegistry> timeSourceProvider;

  private Provider<Context> contextProvider;

  private Provider<Configuration> configurationProvider;

  private Provider<LocationProvider> locationProviderProvider;

  private Provider<CredentialsProvider> credentialsProviderProvider;

  private Provider<ClaimsParser> timerProvider;

  private Provider<LogHandler> logHandlerProvider;

  private Provider<AppLogger> loggerProvider;

  private Provider<ErrorHandler> clockProvider;

  private Provider<MqttClientManager> tokenProvider;

  private Provider<NtpClock> sessionProvider;

  private Provider<IviFilter> sensorProvider;

  private Provider<MessageCache> ivStoreProvider;

  private Provider<MessageBuffer> userAgentProvider;

  private Provider<DecodeThread> deviceProvider;

  private Provider<MessageDispatcher> cacheProvider;

  private Provider<PeriodicIdScheduler> schedulerProvider;

  private Provider<PerformanceTracker> retryProvider;

  private Provider<LocationWatchdog> locationProcessorProvider;

  private Provider<MatchStrategy> laneDataProvider;

  private Provider<SegmentMatcher> signStoreProvider;

  private Provider<WarningReporter> trackerProvider;

  private Provider<SignInfoManager> signInfoManagerProvider;

  private Provider<TrafficLightManager> syncProvider;

  private Provider<RouteStore> signInfoClientProvider;

  private Provider<RouteManagerImpl> httpClientProvider;

  private Provider<SremBuilder> laneRelevancyProvider;

  private Provider<PriorityManager> polylineProvider;

  private Provider<CamMessageBuilder> restClientProvider;

  private Provider<CamDispatcher> eventProvider;

  private Provider<RouteCalculator> routeCalculatorProvider;

  private Provider<ManeuverTracker> laneStatusProvider;

  private Provider<SuppressionManager> signStatusProvider;

  private Provider<CountryCodeDetector> locationTrackerProvider;

  private Provider<DefaultTT2Engine> sdkProvider;

  private DaggerSdkComponent(DaggerSdkComponentBuilder builder) {
    initialize(builder);
  }

  public static SdkComponent.SdkComponentBuilder builder() {
    return new DaggerSdkComponentBuilder();
  }

  /**
   * Each factory receives the current value of the provider fields passed to it. A provider must
   * therefore be assigned before any line that passes it on, or the dependent factory receives
   * null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(DaggerSdkComponentBuilder builder) {
    // DoubleCheck.provider memoizes: the first get builds the object and later gets return the
    // same instance, which gives singleton scope.
    this.timeSourceProvider = DoubleCheck.provider(SdkListenerRegistryFactory.create());
    // The four required instances wrapped here were already null-checked by the builder's setters
    // and build().
    this.contextProvider = InstanceFactory.create(builder.context);
    this.configurationProvider = InstanceFactory.create(builder.configuration);
    this.locationProviderProvider = InstanceFactory.create(builder.locationProvider);
    this.credentialsProviderProvider = InstanceFactory.create(builder.credentialsProvider);
    this.timerProvider = DoubleCheck.provider(ClaimsParserFactory.getFactory());
    // The log handler is optional; createNullable accepts null and hands it to the AppLogger
    // factory.
    this.logHandlerProvider = InstanceFactory.createNullable(builder.logHandler);
    this.loggerProvider = DoubleCheck.provider(AppLoggerFactory.create(logHandlerProvider));
    this.clockProvider = DoubleCheck.provider(ErrorHandlerFactory.create(timeSourceProvider));
    this.tokenProvider =
        DoubleCheck.provider(
            MqttClientManagerFactory.create(
                loggerProvider, clockProvider, credentialsProviderProvider, timeSourceProvider));
    this.sessionProvider =
        DoubleCheck.provider(NtpClockFactory.create(loggerProvider));
    this.sensorProvider =
        DoubleCheck.provider(IviFilterFactory.create(loggerProvider, sessionProvider));
    this.ivStoreProvider =
        DoubleCheck.provider(MessageCacheFactory.create(sensorProvider, loggerProvider));
    this.userAgentProvider = DoubleCheck.provider(MessageBufferFactory.create());
    this.deviceProvider = DoubleCheck.provider(DecodeThreadFactory.getInstance());
    // Unlike its neighbours this provider is not wrapped in DoubleCheck, so nothing here memoizes
    // its instance. Each get goes straight to the factory.
    this.cacheProvider =
        DecodeThreadAndSinkFactory.create(
            ivStoreProvider, userAgentProvider, loggerProvider, clockProvider, deviceProvider);
    this.schedulerProvider = DoubleCheck.provider(PeriodicIdSchedulerFactory.create());
    this.retryProvider =
        DoubleCheck.provider(
            PerformanceTrackerFactory.create(timeSourceProvider, sessionProvider));
    this.locationProcessorProvider =
        DoubleCheck.provider(
            WatchdogFactory.create(
                loggerProvider, clockProvider, timeSourceProvider, sessionProvider));
    this.laneDataProvider = DoubleCheck.provider(SdkMatchStrategyFactory.create());
    this.signStoreProvider = DoubleCheck.provider(SegmentMatcherFactory.create(laneDataProvider));
    this.trackerProvider =
        DoubleCheck.provider(
            WarningReporterProviderFactory.create(
                ivStoreProvider, signStoreProvider, loggerProvider));
    // SignInfoManager receives sessionProvider as its NtpClock. That is the same memoized instance
    // getNtpClock returns.
    this.signInfoManagerProvider =
        DoubleCheck.provider(
            SignInfoManagerFactory.create(
                ivStoreProvider, signStoreProvider, sessionProvider, loggerProvider));
    this.syncProvider =
        DoubleCheck.provider(
            TrafficLightManagerFactory.create(
                locationProviderProvider,
                ivStoreProvider,
                signStoreProvider,
                loggerProvider,
                tokenProvider));
    this.signInfoClientProvider =
        DoubleCheck.provider(RouteRepositoryFactory.create(contextProvider, loggerProvider));
    this.httpClientProvider = DoubleCheck.provider(RouteManagerFactory.create(signInfoClientProvider));
    this.laneRelevancyProvider =
        DoubleCheck.provider(
            SremBuilderFactory.create(
                loggerProvider, sessionProvider, tokenProvider, retryProvider));
    this.polylineProvider =
        DoubleCheck.provider(
            PriorityManagerFactory.create(
                laneRelevancyProvider,
                loggerProvider,
                tokenProvider,
                ivStoreProvider,
                timeSourceProvider,
                httpClientProvider));
    this.restClientProvider =
        DoubleCheck.provider(
            CamMessageBuilderFactory.create(
                loggerProvider, clockProvider, tokenProvider, retryProvider));
    this.eventProvider =
        DoubleCheck.provider(
            CamDispatcherFactory.create(
                loggerProvider, restClientProvider, syncProvider, httpClientProvider));
    this.routeCalculatorProvider =
        DoubleCheck.provider(RouteCalculatorFactory.create(httpClientProvider, loggerProvider));
    this.laneStatusProvider =
        DoubleCheck.provider(ManeuverTrackerFactory.create(httpClientProvider, loggerProvider));
    this.signStatusProvider =
        DoubleCheck.provider(SuppressionManagerFactory.create(ivStoreProvider, loggerProvider));
    this.locationTrackerProvider =
        DoubleCheck.provider(
            CountryCodeDetectorFactory.create(loggerProvider, clockProvider, contextProvider));
    // The engine receives every provider above. All of them except cacheProvider are memoized, so
    // the engine shares instances with the objects built from them.
    this.sdkProvider =
        DoubleCheck.provider(
            DefaultTT2EngineFactory.create(
                timeSourceProvider,
                contextProvider,
                configurationProvider,
                locationProviderProvider,
                credentialsProviderProvider,
                timerProvider,
                loggerProvider,
                clockProvider,
                tokenProvider,
                cacheProvider,
                schedulerProvider,
                retryProvider,
                locationProcessorProvider,
                sessionProvider,
                trackerProvider,
                signInfoManagerProvider,
                syncProvider,
                httpClientProvider,
                polylineProvider,
                eventProvider,
                routeCalculatorProvider,
                laneStatusProvider,
                signStatusProvider,
                signStoreProvider,
                locationTrackerProvider));
  }

  @Override
  public DefaultTT2Engine getSdk() {
    return sdkProvider.get();
  }

  /**
   * Returns the memoized instance from sessionProvider, the same one injected into SignInfoManager
   * and the others.
   */
  @Override
  public NtpClock getNtpClock() {
    return sessionProvider.get();
  }

  /**
   * Context, configuration, location provider and credentials provider are required. The log
   * handler is optional.
   */
  private static final class DaggerSdkComponentBuilder implements SdkComponent.SdkComponentBuilder {
    private Context context;

    private Configuration configuration;

    private LocationProvider locationProvider;

    private CredentialsProvider credentialsProvider;

    private LogHandler logHandler;

    @Override
    public DaggerSdkComponentBuilder setContext(Context context) {
      // The required setters reject null at once through checkNotNull. The checks in build() only
      // catch a setter that was never called.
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
      // Not null-checked; leaving it unset or passing null gives the logger a null handler.
      this.logHandler = logHandler;
      return this;
    }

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
      return new DaggerSdkComponent(this);
    }
  }
}
