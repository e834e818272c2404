/*
 * Declares the graph contract that DaggerSdkComponent implements: the engine and its NTP clock as
 * entry points, and a builder taking five outside objects through @BindsInstance before build.
 */
package com.obvitor.tt2sdk.engine;

import android.content.Context;

import com.obvitor.tt2sdk.configuration.Configuration;
import com.obvitor.tt2sdk.credentials.CredentialsProvider;
import com.obvitor.tt2sdk.location.LocationProvider;
import com.obvitor.tt2sdk.logging.LogHandler;

import dagger.BindsInstance;
import dagger.Component;

import javax.inject.Singleton;

@Component(modules = SdkModule.class)
@Singleton
public interface SdkComponent {

    DefaultTT2Engine getSdk();

    NtpClock getNtpClock();

    @Component.Builder
    interface SdkComponentBuilder {

        @BindsInstance
        SdkComponentBuilder setContext(Context context);

        @BindsInstance
        SdkComponentBuilder setConfiguration(Configuration configuration);

        @BindsInstance
        SdkComponentBuilder setLocationProvider(LocationProvider locationProvider);

        @BindsInstance
        SdkComponentBuilder setCredentialsProvider(CredentialsProvider credentialsProvider);

        /**
         * DaggerSdkComponent's builder accepts null here, and build does not require it.
         */
        @BindsInstance
        SdkComponentBuilder setLogHandler(LogHandler logHandler);

        /**
         * In DaggerSdkComponent this throws IllegalStateException when any of the other four
         * setters was not called.
         */
        SdkComponent build();
    }
}
