/*
 * Fetches MQTT and FlowSense credentials over HTTP and hands them to two optional listeners.
 * requestNewCredentials builds a signed request from the configuration, the country and region
 * codes and the device key, then enqueues it through Retrofit. Retrofit then calls onResponse or
 * onFailure, which clear the pending flag and either deliver the tokens or schedule retryRunnable
 * on a private background Handler thread. requestPending, countryCode and regionCode are read and
 * written under the instance lock. A retry goes through requestNewCredentials again, so it obeys
 * the same guards as a caller's request.
 */
package com.obvitor.tokensdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.util.Log;

import com.obvitor.tokensdk.BuildConfig;
import com.obvitor.tokensdk.FlowSenseTokenListener;
import com.obvitor.tokensdk.TokenApi;
import com.obvitor.tokensdk.TokenConfiguration;
import com.obvitor.tt2sdk.core.engine.credentials.TokenRequester;
import com.obvitor.tt2sdk.credentials.Credentials;
import com.obvitor.tt2sdk.credentials.CredentialsListener;

import java.io.IOException;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * Requests MQTT and FlowSense tokens from the credentials server with a request signed by the
 * app's own EC key (IdentityProvider). No request is sent while the country code is unknown.
 * A failed request is reported in the log and retried: after 10 s when the server could not be
 * reached, after 60 s when it refused the request or sent no MQTT token.
 */
public class ObvitorTokenProvider implements TokenApi, Callback<TokenResponse> {

    static final String TAG = ObvitorTokenProvider.class.getName();
    /**
     * System property that overrides BuildConfig.CREDENTIALS_URL, e.g. to point a run at a local server.
     */
    public static final String CREDENTIALS_URL_SETTING = "tokensdk.credentials.url";
    static final long RETRY_DELAY_MS = 10 * 1000L;
    static final long LONG_RETRY_DELAY_MS = 60 * 1000L;

    private final TokenConfiguration configuration;
    private final FlowSenseTokenListener flowSenseTokenListener;
    private final IdentityProvider identityProvider;
    private final ObvitorTokenApiService apiService;
    private final Handler handler;
    /**
     * One shared instance, so removeCallbacks can find and cancel a retry that is already
     * scheduled before a new request starts.
     */
    private final Runnable retryRunnable = this::requestNewCredentials;
    private CredentialsListener credentialsListener;
    /**
     * Starts empty, so requestNewCredentials does nothing until setCountryCode has run with a
     * non-empty code.
     */
    private String countryCode = "";
    /**
     * Seeded from the configuration. An empty value selects the request without a region and also
     * leaves the region out of the signed string.
     */
    private String regionCode;
    /**
     * True from the moment a call is enqueued until one of the Retrofit callbacks runs. While it
     * is true, further requestNewCredentials calls return at once, so at most one request is in
     * flight.
     */
    private boolean requestPending = false;

    public ObvitorTokenProvider(TokenConfiguration configuration, FlowSenseTokenListener listener, Context context) {
        this.configuration = configuration;
        this.flowSenseTokenListener = listener;
        // The same IdentityProvider answers getIdentity, supplies the public key and signs each
        // request.
        this.identityProvider = new IdentityProvider(context);
        this.regionCode = configuration.getRegionCode();

        // This thread only runs delayed retries. The HTTP calls are enqueued through Retrofit and
        // OkHttp, not on this looper.
        HandlerThread handlerThread = new HandlerThread("Token handling", Process.THREAD_PRIORITY_BACKGROUND);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());

        // Caps how long connecting, and each read, may stall before the call fails and onFailure
        // clears requestPending.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
        // The base URL is read once here, so the system property has to be set before this
        // provider is constructed.
        apiService = new Retrofit.Builder()
                .baseUrl(System.getProperty(CREDENTIALS_URL_SETTING, BuildConfig.CREDENTIALS_URL))
                .client(client)
                .addConverterFactory(MoshiConverterFactory.create().asLenient())
                .build()
                .create(ObvitorTokenApiService.class);
    }

    /**
     * Only stores the code and does not start a request, so the caller still has to call
     * requestNewCredentials afterwards.
     */
    @Override
    public synchronized void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    @Override
    public synchronized void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    @Override
    public synchronized String getRegionCode() {
        return regionCode;
    }

    @Override
    public String getIdentity() {
        return identityProvider.getIdentity();
    }

    @Override
    public void setCredentialsListener(CredentialsListener listener) {
        credentialsListener = listener;
    }

    @Override
    public synchronized void requestNewCredentials() {
        if (requestPending || countryCode.isEmpty()) {
            return;
        }
        requestPending = true;
        // Drops any retry still waiting, so a manual request and a scheduled one cannot both go
        // out.
        handler.removeCallbacks(retryRunnable);
        try {
            // Milliseconds since the epoch as decimal text. The same string is both signed and
            // sent, so the two always agree.
            String timestamp = "" + new Date().getTime();
            String publicKey = identityProvider.getPublicKey();
            // The configured vehicle type is turned into its numeric code and sent as text.
            String vehicleType = "" + TokenRequester.vehicleTypeCode(configuration.getVehicleType());
            // Keys and values are joined with no separators, in alphabetical key order. For
            // example, with region R the piece "regionR" sits between the public key and
            // "timestamp", and with an empty region nothing is inserted there. Changing the order
            // or the fields here changes the signed text for the same request parameters.
            String signatureData = "app_key" + configuration.getApiKey() + "app_name" + configuration.getAppName()
                    + "app_version" + configuration.getVersion() + "country_code" + countryCode
                    + "public_key" + publicKey + (regionCode.isEmpty() ? "" : "region" + regionCode)
                    + "timestamp" + timestamp + "vehicle_type" + vehicleType;
            String signature = identityProvider.sign(signatureData);

            // The region is sent only when non-empty, which matches whether it was included in
            // signatureData.
            Call<TokenResponse> call = regionCode.isEmpty()
                    ? apiService.requestToken(configuration.getApiKey(), configuration.getAppName(),
                    configuration.getVersion(), countryCode, publicKey, timestamp, vehicleType, signature)
                    : apiService.requestTokenWithRegion(configuration.getApiKey(), configuration.getAppName(),
                    configuration.getVersion(), countryCode, publicKey, regionCode, timestamp, vehicleType, signature);
            // Asynchronous: the method returns with requestPending still true, and only onResponse
            // or onFailure on this object ends the request.
            call.enqueue(this);
        } catch (Exception e) {
            // No callback will come for a call that was never enqueued. Without clearing the flag
            // here, every later request would return early.
            requestPending = false;
            Log.e(TAG, "Failed to request token", e);
            handler.postDelayed(retryRunnable, RETRY_DELAY_MS);
        }
    }

    @Override
    public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {
        // Cleared first, under the same lock that requestNewCredentials takes, so any later call
        // there sees no pending request.
        synchronized (this) {
            requestPending = false;
        }
        TokenResponse body = response.body();
        // Any non-2xx status counts as a refusal, whatever the body holds.
        if (!response.isSuccessful()) {
            String error = "HTTP " + response.code();
            try {
                // The error body text is appended for the log only. An IOException while reading
                // it leaves just the status code.
                error += ": " + response.errorBody().string();
            } catch (IOException ignored) {
            }
            Log.e(TAG, "Token request refused, " + error);
            handler.postDelayed(retryRunnable, LONG_RETRY_DELAY_MS);
        } else if (body == null || body.getMqtt() == null) {
            Log.e(TAG, "No mqtt token in response, retrying in 60 seconds");
            handler.postDelayed(retryRunnable, LONG_RETRY_DELAY_MS);
        } else {
            // No retry is scheduled after success, so the next request has to come from a caller.
            // The FlowSense token is passed on even when it is null.
            if (flowSenseTokenListener != null) {
                flowSenseTokenListener.onNewFlowSenseToken(body.getFlowsense());
            }
            if (credentialsListener != null) {
                // Without a FlowSense token, the credentials are built from the MQTT token alone.
                credentialsListener.onCredentialsChanged(body.getFlowsense() == null
                        ? Credentials.create(body.getMqtt())
                        : Credentials.create(body.getMqtt(), body.getFlowsense()));
            }
        }
    }

    @Override
    public void onFailure(Call<TokenResponse> call, Throwable t) {
        synchronized (this) {
            requestPending = false;
        }
        Log.e(TAG, "Failed to request token, retrying in 10 seconds", t);
        // Transport failures use the shorter delay, so they are retried sooner than refusals.
        handler.postDelayed(retryRunnable, RETRY_DELAY_MS);
    }
}
