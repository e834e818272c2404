/*
 * Supplies the engine's Dagger bindings. Four host-supplied objects captured in the constructor
 * are handed back unchanged by instance providers. Static providers build the listener registry, a
 * NarrowMatchStrategy, an in-memory route store, a random station ID, the message dispatcher and
 * the NTP clock. Every binding here is @Singleton, so within one component each provider runs at
 * most once and all consumers share its result. The dispatcher provider takes MessageCache,
 * AppLogger, ErrorHandler and DecodeThread from the rest of the graph, so those must be available
 * for the component to build.
 */
package com.obvitor.tt2sdk.engine;

import com.obvitor.tt2sdk.applog.AppLogger;
import com.obvitor.tt2sdk.cache.MessageCache;
import com.obvitor.tt2sdk.configuration.Configuration;
import com.obvitor.tt2sdk.controller.MatchStrategy;
import com.obvitor.tt2sdk.controller.NarrowMatchStrategy;
import com.obvitor.tt2sdk.credentials.CredentialsProvider;
import com.obvitor.tt2sdk.decode.DecodeThread;
import com.obvitor.tt2sdk.location.LocationProvider;
import com.obvitor.tt2sdk.logging.LogHandler;
import com.obvitor.tt2sdk.routing.InMemoryRouteRepository;
import com.obvitor.tt2sdk.routing.RouteStore;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class ConfigModule {

    private final Configuration configuration;
    private final LocationProvider locationProvider;
    private final CredentialsProvider credentialsProvider;
    private final LogHandler logHandler;

    /**
     * Stores the four objects as given; a null is not rejected here but by the generated
     * factories' checkNotNull when that binding is requested.
     */
    public ConfigModule(Configuration configuration, LocationProvider locationProvider,
                        CredentialsProvider credentialsProvider, LogHandler logHandler) {
        this.configuration = configuration;
        this.locationProvider = locationProvider;
        this.credentialsProvider = credentialsProvider;
        this.logHandler = logHandler;
    }

    @Provides @Singleton
    static ListenerRegistry provideListenerRegistry() {
        return new ListenerRegistry();
    }

    @Provides @Singleton
    static MatchStrategy provideMatchStrategy()
    {
        return new NarrowMatchStrategy();
    }

    /**
     * Unlike SdkModule, which binds RouteRepository, this binds an in-memory repository.
     */
    @Provides @Singleton
    static RouteStore provideRouteStore() {
        return new InMemoryRouteRepository();
    }

    @Provides @Named("stationId") @Singleton
    static int provideStationId() {
        // Math.random() lies in [0, 1), so scaling by 1000 and truncating yields 0 to 999, e.g.
        // 0.4567 gives 456; singleton scope fixes that one value for the component's lifetime.
        long time = (long) (Math.random() * 1000);
        return (int)time;
    }
    @Provides @Singleton
    Configuration provideConfiguration(){
        return configuration;
    };

    @Provides @Singleton
    CredentialsProvider provideCredentials(){
        return credentialsProvider;
    }

    @Provides @Singleton
    LocationProvider provideLocation(){
        return locationProvider;
    }

    @Provides @Singleton
    LogHandler provideLogHandler(){
        return logHandler;
    }

    /**
     * Exposes the router under its MessageDispatcher supertype, so consumers of MessageDispatcher
     * share this one instance.
     */
    @Provides @Singleton
    static com.obvitor.tt2sdk.decode.MessageDispatcher provideMessageRouter(MessageCache repository, AppLogger logger,
                                                                           ErrorHandler errorHandler, DecodeThread decodeThread)
    {
        return new MessageRouter(repository, logger, errorHandler, decodeThread);
    }

    @Provides @Singleton
    static NtpClock provideNtpClock(AppLogger logger)
    {
        return new NtpClock(logger);
    }
}
