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
    private final AppLogger logger;
    private final ErrorHandler errorHandler;
    private VehicleType vehicleType;
    private FlowSenseCredentialsConfiguration configuration;
    private CredentialsListener credentialsListener;
    private TokenRequester tokenRequester;
    private FlowSenseTokenListener tokenListener = null;

    public CredentialsManager(
            VehicleType vehicleType,
            FlowSenseCredentialsConfiguration configuration,
            AppLogger logger,
            ErrorHandler errorHandler,
            CountryCodeDetector detector,
            Context context,
            CredentialsListener credentialsListener
    ) {
        this.logger = logger;
        this.vehicleType = vehicleType;
        this.configuration = configuration;
        this.errorHandler = errorHandler;
        this.credentialsListener = credentialsListener;
        // The token requester is built from the fields assigned above, so this call must stay after
        // those assignments.
        createTokenRequester(detector, context);
    }

    private void createTokenRequester(CountryCodeDetector detector, Context context) {
        tokenListener = this.tokenListener;
        tokenRequester = new TokenRequester(
                vehicleType,
                configuration,
                logger,
                errorHandler,
                detector,
                context,
                credentialsListener
        );
    }

    public void stop() {
        tokenRequester.stop();
    }

    public String getIdentity() {
        return tokenRequester.getIdentity();
    }

    @Override
    public void requestNewCredentials() {
        tokenRequester.requestNewCredentials();
    }

    @Override
    public void setCredentialsListener(CredentialsListener credentialsListener) {
        tokenRequester.setCredentialsListener(credentialsListener);
    }

    /**
     * A token equal to the token requester's current one changes nothing. A different token is
     * stored and then triggers a new credentials request. A null argument throws NullPointerException at
     * equals.
     */
    public void updateToken(String s) {
        String currentToken = tokenRequester.getToken();
        if (!s.equals(currentToken)) {
            // The token is stored before the request is made.
            tokenRequester.setToken(s);
            tokenRequester.requestNewCredentials();
        }
    }
}
