package com.obvitor.tt2sdk.engine;

import com.obvitor.tt2sdk.applog.AppLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a LocationWatchdog from four providers and reads each provider afresh on every get().
 * create wraps providers in a new factory, and newInstance takes dependencies that are already
 * resolved.
 */
public final class WatchdogFactory implements Factory<LocationWatchdog> {

    private final Provider<AppLogger> loggerProvider;

    private final Provider<ErrorHandler> errorHandlerProvider;

    private final Provider<ListenerRegistry> listenersProvider;

    private final Provider<NtpClock> clockProvider;

    public WatchdogFactory(Provider<AppLogger> loggerProvider,
                           Provider<ErrorHandler> errorHandlerProvider,
                           Provider<ListenerRegistry> listenersProvider,
                           Provider<NtpClock> clockProvider) {
        this.loggerProvider = loggerProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.listenersProvider = listenersProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public LocationWatchdog get() {
        // Each call makes a new watchdog, and each constructor posts its own timeout check. Two
        // calls therefore give two independent periodic checks, each reporting on its own.
        return new LocationWatchdog(loggerProvider.get(), errorHandlerProvider.get(), listenersProvider.get(), clockProvider.get());
    }

    public static Factory<LocationWatchdog> create(Provider<AppLogger> loggerProvider,
                                                   Provider<ErrorHandler> errorHandlerProvider,
                                                   Provider<ListenerRegistry> listenersProvider,
                                                   Provider<NtpClock> clockProvider) {
        return new WatchdogFactory(loggerProvider, errorHandlerProvider, listenersProvider, clockProvider);
    }

    /**
     * This skips the providers, but the watchdog still starts its check on a Handler bound to the
     * calling thread.
     */
    public static LocationWatchdog newInstance(AppLogger logger, ErrorHandler errorHandler, ListenerRegistry listeners, NtpClock clock) {
        return new LocationWatchdog(logger, errorHandler, listeners, clock);
    }
}
