/*
 * Builds engines and exposes a clock that follows the latest real engine. createEngine assembles a
 * Dagger SdkComponent from the given collaborators, stores it in a static field and returns its
 * engine. getCurrentTime reads that field to reach the component's NtpClock. Simulated engines
 * never touch the field, so creating one leaves the clock as it was.
 */
package com.obvitor.tt2sdk;

import android.content.Context;

import com.obvitor.tt2sdk.configuration.Configuration;
import com.obvitor.tt2sdk.credentials.CredentialsProvider;
import com.obvitor.tt2sdk.engine.DaggerSdkComponent;
import com.obvitor.tt2sdk.engine.SdkComponent;
import com.obvitor.tt2sdk.engine.SimulatedTT2Engine;
import com.obvitor.tt2sdk.location.LocationProvider;
import com.obvitor.tt2sdk.logging.LogHandler;

import java.util.Date;

/**
 * Entry point of the SDK: creates engines and gives the SDK's clock.
 */
public final class TT2Api {

    private static final String VERSION = "1.0";

    /**
     * Volatile, so a component set by createEngine on one thread is seen by getCurrentTime on
     * another. Each new engine replaces the previous component here.
     */
    private static volatile SdkComponent component;

    private TT2Api() {
    }

    /**
     * Wires a new engine and starts it.
     */
    public static TT2Engine createEngine(Context context, Configuration configuration,
                                         LocationProvider locationProvider,
                                         CredentialsProvider credentialsProvider,
                                         LogHandler logHandler) {
        SdkComponent created = DaggerSdkComponent.builder()
                .setContext(context)
                .setConfiguration(configuration)
                .setLocationProvider(locationProvider)
                .setCredentialsProvider(credentialsProvider)
                .setLogHandler(logHandler)
                .build();
        component = created;
        return created.getSdk();
    }

    /**
     * An engine that publishes fixed example messages on every location update.
     */
    public static TT2Engine createSimulatedEngine(LocationProvider locationProvider) {
        return new SimulatedTT2Engine(locationProvider);
    }

    public static String getVersion() {
        return VERSION;
    }

    /**
     * The engine's NTP-corrected time, or the device time before an engine exists.
     */
    public static Date getCurrentTime() {
        // Read once into a local, so the null check and the call use the same reference even while
        // createEngine runs on another thread.
        SdkComponent current = component;
        return current != null ? current.getNtpClock().now() : new Date();
    }
}
