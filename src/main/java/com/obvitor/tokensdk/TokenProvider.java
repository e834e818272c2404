/*
 * Wraps an ObvitorTokenProvider as the credentials provider and adds country tracking on top. The
 * constructors build the delegate and start a background HandlerThread that re-checks the device
 * country every 10 seconds. When the country changes to a non-empty value, the delegate gets the
 * new country code and a fresh credentials request. These checks do nothing until
 * setCredentialsListener has run, since that call sets isReady. Region changes, identity and
 * explicit credential requests go straight to the delegate.
 */
package com.obvitor.tokensdk;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import com.obvitor.tokensdk.api.ObvitorTokenProvider;
import com.obvitor.tokensdk.helper.IsoCountryCodeHelper;
import com.obvitor.tokensdk.helper.IsoHelper;
import com.obvitor.tt2sdk.credentials.CredentialsListener;
import com.obvitor.tt2sdk.credentials.CredentialsProvider;

/**
 * This class provides the credentials provider implementation, delegating to the token provider
 * and watching the current country.
 */
public class TokenProvider implements CredentialsProvider {

    //-------------------------------------------------------
    //    PRIVATE MEMBERS
    //-------------------------------------------------------

    private Context context;
    private TokenConfiguration configuration;
    private TokenApi tokenProviderImpl;
    private String token = "";
    private CredentialsListener credentialsListener;
    private FlowSenseTokenListener flowSenseTokenListener = null;
    /**
     * Boxed flag read by manageCC. initialize sets it to false before the first check, so unboxing
     * it there does not meet null.
     */
    private Boolean isReady;

    //Country Management
    private String currentCountryCode = "";
    private IsoCountryCodeHelper isoHelper = new IsoHelper();
    private HandlerThread handlerThread;
    private Handler handler;
    private Runnable monitorTrigger;

    //-------------------------------------------------------
    //    CONSTRUCTORS
    //-------------------------------------------------------

    /**
     * Constructor where you are still asked for the token but not flowsense updated one
     */
    public TokenProvider(TokenConfiguration configuration,
                         Context context) {
        initialize(configuration, null, context);
    }

    /**
     * Constructor where you are still asked for the token and also flowsense updated one
     */
    public TokenProvider(TokenConfiguration configuration,
                         FlowSenseTokenListener listener,
                         Context context) {
        initialize(configuration, listener, context);
    }

    //-------------------------------------------------------
    //    PRIVATE METHODS
    //-------------------------------------------------------

    private void initialize(TokenConfiguration configuration,
                            FlowSenseTokenListener listener,
                            Context context) {
        this.configuration = configuration;
        this.context = context;
        this.flowSenseTokenListener = listener;
        isReady = false;

        tokenProviderImpl = new ObvitorTokenProvider(configuration, listener, context);

        //For seamless country transition
        monitoringCountry();
    }

    private void monitoringCountry() {

        // Runs once at once, but isReady is still false here, so it returns without looking up the
        // country.
        manageCC();

        //Create handler thread
        if (handlerThread == null) {
            handlerThread = new HandlerThread("monitor", Process.THREAD_PRIORITY_BACKGROUND);
        }

        //Start handler thread
        handlerThread.start();
        // The handler is bound to the background thread's looper, so every later manageCC call
        // runs on that thread rather than on the caller's.
        handler = new Handler(handlerThread.getLooper());

        //Check the country every 10 seconds
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                manageCC();
                // Reposts itself after each run, giving checks 10000 ms apart for as long as the
                // thread's looper runs.
                handler.postDelayed(this, 10000);
            }
        }, 10000);
    }

    private void manageCC() {
        if (isReady) {
            try {
                String newCc = isoHelper.getCountry(context);
                //Test if already actualize and if cc not equal to ""
                if (!newCc.equals(currentCountryCode) && !newCc.equals("")) {
                    //New token request
                    tokenProviderImpl.setCountryCode(newCc);
                    tokenProviderImpl.requestNewCredentials();
                    currentCountryCode = newCc;
                }
                // Also stores an empty result, so a sequence "NL", "", "NL" makes the third tick
                // see a change and request credentials again.
                currentCountryCode = newCc;
            } catch (Exception e) {
                return;
            }
        }
    }

    //------------------------------------------------------
    // PUBLIC METHODS
    //-------------------------------------------------------

    public String getIdentity() {
        return this.tokenProviderImpl.getIdentity();
    }


    public String getCurrentCountryCode() {
        return currentCountryCode;
    }

    public void setRegionCode(String regionCode) {
        // Requests new credentials only when the code differs from the delegate's current one, so
        // repeating the same code does nothing. A null argument throws here.
        if (!regionCode.equals(tokenProviderImpl.getRegionCode())) {
            tokenProviderImpl.setRegionCode(regionCode);
            tokenProviderImpl.requestNewCredentials();
        }
    }

    @Override
    public void setCredentialsListener(CredentialsListener listener) {
        tokenProviderImpl.setCredentialsListener(listener);
        // Set after the listener is handed over, so country-driven requests start on the next
        // periodic tick rather than at once.
        isReady = true;
    }

    @Override
    public void requestNewCredentials() {
        tokenProviderImpl.requestNewCredentials();
    }
}
