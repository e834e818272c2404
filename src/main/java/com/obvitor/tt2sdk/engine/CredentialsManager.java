package com.obvitor.tt2sdk.engine;

import android.content.Context;

import com.obvitor.tt2sdk.applog.AppLogger;
import com.obvitor.tt2sdk.configuration.FlowSenseCredentialsConfiguration;
import com.obvitor.tt2sdk.configuration.VehicleType;
import com.obvitor.tt2sdk.core.engine.credentials.TokenRequester;
import com.obvitor.tt2sdk.credentials.CredentialsListener;
import com.obvitor.tt2sdk.credentials.CredentialsProvider;
import com.obvitor.tt2sdk.credentials.FlowSenseTokenListener;

/**
 * Credentials provider that hands every call to one TokenRequester, which the constructor
 * builds.
 */
public class CredentialsManager implements CredentialsProvider {
    private final AppLogger eventSink;
    private final ErrorHandler dataSource;
    private VehicleType vehicleType;
    private FlowSenseCredentialsConfiguration configuration;
    private CredentialsListener credentialsListener;
    private TokenRequester engine;
    private FlowSenseTokenListener tokenListener = null;

    public CredentialsManager(
            VehicleType vehicleType,
            FlowSenseCredentialsConfiguration configuration,
            AppLogger eventSink,
            ErrorHandler dataSource,
            CountryCodeDetector detector,
            Context context,
            CredentialsListener credentialsListener
    ) {
        this.eventSink = eventSink;
        this.vehicleType = vehicleType;
        this.configuration = configuration;
        this.dataSource = dataSource;
        this.credentialsListener = credentialsListener;
        // The engine is built from the fields assigned above, so this call must stay after those
        // assignments.
        createEngine(detector, context);
    }

    private void createEngine(CountryCodeDetector detector, Context context) {
        tokenListener = this.tokenListener;
        engine = new TokenRequester(
                vehicleType,
                configuration,
                eventSink,
                dataSource,
                detector,
                context,
                credentialsListener
        );
    }

    public void stop() {
        engine.stop();
    }

    public String getIdentity() {
        return engine.getIdentity();
    }

    @Override
    public void requestNewCredentials() {
        engine.requestNewCredentials();
    }

    @Override
    public void setCredentialsListener(CredentialsListener credentialsListener) {
        engine.setCredentialsListener(credentialsListener);
    }

    /**
     * A token equal to the engine's current one changes nothing. A different token is stored and
     * then triggers a new credentials request. A null argument throws NullPointerException at
     * equals.
     */
    public void updateToken(String s) {
        String currentToken = engine.getToken();
        if (!s.equals(currentToken)) {
            // The token is stored before the request is made.
            engine.setToken(s);
            engine.requestNewCredentials();
        }
    }
}
