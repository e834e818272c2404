/*
 * Declares four injection bindings. Each is a static method that constructs a new object: a
 * ListenerRegistry, a NarrowMatchStrategy exposed as MatchStrategy, an NtpClock built with the
 * logger, and a RouteRepository exposed as RouteStore built from a Context and the logger. The
 * methods keep no state of their own. Called directly, through the factories, they build a new
 * object on every call.
 */
package com.obvitor.tt2sdk.engine;

import android.content.Context;

import com.obvitor.tt2sdk.applog.AppLogger;
import com.obvitor.tt2sdk.controller.MatchStrategy;
import com.obvitor.tt2sdk.controller.NarrowMatchStrategy;
import com.obvitor.tt2sdk.routing.RouteRepository;
import com.obvitor.tt2sdk.routing.RouteStore;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Spawning instances of classes provided by routing and controller functions groups.
 */
@Module
class SdkModule {

    /**
     * All provides methods are static, so the module never needs an instance.
     */
    private SdkModule() {
    }

    @Provides @Singleton
    static ListenerRegistry provideListenerRegistry() {
        return new ListenerRegistry();
    }

    @Provides  @Singleton
    static MatchStrategy provideMatchStrategy()
    {
        // Callers depend only on MatchStrategy, so changing the strategy means changing only this
        // line.
        return new NarrowMatchStrategy();
    }

    @Provides @Singleton
    static NtpClock provideNtpClock(AppLogger logger)
    {
        // The logger passed in becomes the clock's dependency; this method does not check it for
        // null.
        return new NtpClock(logger);
    }

    /**
     * Binds the RouteRepository implementation under the RouteStore type. Each binding here
     * is singleton-scoped.
     */
    @Provides @Singleton
    static RouteStore provideRouteStore(Context context, AppLogger logger)
    {
        return new RouteRepository(context, logger);
    }
}
