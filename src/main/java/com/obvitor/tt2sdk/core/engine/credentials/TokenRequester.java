/*
 * Fetches tokens from a remote endpoint and passes them to listeners. requestNewCredentials signs
 * the request fields with the TokenKeyStore key, builds a Retrofit client over either custom
 * certificates or the device store, and enqueues the call with this object as its callback.
 * onResponse or onFailure then publishes the credentials or schedules a retry on a background
 * HandlerThread. Every country-code change from the detector starts a new request, requestPending
 * keeps at most one request in flight, and stop turns later callbacks into no-ops.
 */
package com.obvitor.tt2sdk.core.engine.credentials;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.util.Log;

import com.obvitor.tt2sdk.applog.AppLogger;
import com.obvitor.tt2sdk.engine.CountryCodeDetector;
import com.obvitor.tt2sdk.engine.ErrorHandler;
import com.obvitor.tt2sdk.configuration.FlowSenseCredentialsConfiguration;
import com.obvitor.tt2sdk.configuration.VehicleType;
import com.obvitor.tt2sdk.credentials.Credentials;
import com.obvitor.tt2sdk.credentials.CredentialsListener;
import com.obvitor.tt2sdk.credentials.FlowSenseTokenListener;
import com.obvitor.tt2sdk.error.CloudConnectivityException;
import com.obvitor.tt2sdk.support.CertificateStore;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.Enumeration;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public class TokenRequester
    implements Callback<TokenResponse>, CountryCodeDetector.CountryCodeListener {

  static final String TAG = TokenRequester.class.getName();
  /**
   * Started in the constructor; its Looper backs handler, so scheduled retries run on this
   * background thread.
   */
  final HandlerThread handlerThread = new HandlerThread("Token handling", Process.THREAD_PRIORITY_BACKGROUND);
  private final ErrorHandler errorReporter;
  private final AppLogger logger;
  private final CountryCodeDetector identityProvider;
  private final Object lock = new Object();
  private ObvitorTokenApiService apiService;
  private FlowSenseCredentialsConfiguration configuration;
  private VehicleType vehicleType;
  private TokenKeyStore keyStore;
  private CredentialsListener credentialsListener;
  private FlowSenseTokenListener flowSenseTokenListener;
  /**
   * A transport failure or exception waits ten seconds; an HTTP error, or a reply without an MQTT
   * token, waits LONG_RETRY_DELAY_MS, which is sixty seconds.
   */
  static final long RETRY_DELAY_MS = 10 * 1000L;
  static final long LONG_RETRY_DELAY_MS = 60 * 1000L;
  private Handler handler;
  private Runnable retryRunnable;
  /**
   * Set when a request starts and cleared on every exit path, including both callbacks, so a
   * second call made while one is in flight returns at once.
   */
  private boolean requestPending = false;
  private boolean retryEnabled = false;
  private boolean stopped = false;
  private CertificateStore certificateStore = new CertificateStore();
  private String regionCode = "";
  private String token;

  public TokenRequester(final VehicleType vehicleType,
      final FlowSenseCredentialsConfiguration config,
      AppLogger logger,
      ErrorHandler errorReporter,
      CountryCodeDetector identityProvider,
      Context context,
      CredentialsListener listener) {
    this.configuration = config;
    this.vehicleType = vehicleType;
    this.keyStore = new TokenKeyStore(context);
    regionCode = configuration.getRegionCode();
    this.errorReporter = errorReporter;
    this.logger = logger;
    this.identityProvider = identityProvider;
    this.credentialsListener = listener;
    identityProvider.addListener(this);

    // requestNewCredentials and signRequest call isEmpty on regionCode, so a null from the
    // configuration is replaced by the empty string, which means no region.
    if (regionCode == null) {
      regionCode = "";
    }

    handlerThread.start();
    if (handler == null) {
      handler = new Handler(handlerThread.getLooper());
    }

    if (retryRunnable == null) {
      // A retry goes through requestNewCredentials again, so it passes the same pending and
      // country checks.
      retryRunnable = () -> requestNewCredentials();
    }
    flowSenseTokenListener = null;

    certificateStore.addCertificate("res/raw/fleetportalflowsensedynniqcom.pem");
    certificateStore.addCertificate("res/raw/letsencryptr3.pem");
  }

  private void logDeviceCertificates() {
    try {
      KeyStore keyStore = KeyStore.getInstance("AndroidCAStore");
      if (keyStore != null) {
        keyStore.load(null, null);
        Enumeration<String> aliases = keyStore.aliases();
        while (aliases.hasMoreElements()) {
          String alias = aliases.nextElement();
          X509Certificate cert = (X509Certificate) keyStore.getCertificate(alias);
          logger.debug("Certificate:" + cert.getIssuerDN().getName());
        }
      }

    } catch (IOException e) {
      e.printStackTrace();
    } catch (KeyStoreException e) {
      e.printStackTrace();
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    } catch (CertificateException e) {
      e.printStackTrace();
    }
  }

  public void setFlowSenseTokenListener(FlowSenseTokenListener listener) {
    flowSenseTokenListener = listener;
  }

  public String getIdentity() {
    return keyStore.getIdentity();
  }

  public synchronized String getRegionCode() {
    return regionCode;
  }

  /**
   * Synchronized with setRegionCode, so the region used for the signature and the one sent as a
   * form field are the same value within one request.
   */
  public synchronized void requestNewCredentials() {
    if (requestPending) {
      logger.debug("A request for credentials is already sent.");
      return;
    }

    requestPending = true;
    logger.debug("Request new credentials");

    // An empty code means no country is known yet; the request is dropped without scheduling a
    // retry, and onCountryCodeChanged is the path that starts it again.
    final String country = identityProvider.getCountryCode2();
    if (country.equals("")) {
      requestPending = false;
      return;
    }

    try {
      initApiService();
      final String timestamp = "" + new Date().getTime();
      String signature = signRequest(timestamp, country);

      Call<TokenResponse> response;

      // With an empty region, the plain variant is used and signRequest also leaves region out, so
      // the signed string and the form fields agree.
      if (regionCode.isEmpty()) {
        response = apiService.requestToken(configuration.getApiKey(), configuration.getAppName(),
            configuration.getVersion(), country,
            keyStore.getEncodedPublicKey(), timestamp, "" + vehicleTypeCode(vehicleType), signature);
      } else {
        response = apiService.requestTokenWithRegion(configuration.getApiKey(),
            configuration.getAppName(),
            configuration.getVersion(), country,
            keyStore.getEncodedPublicKey(), regionCode, timestamp, "" + vehicleTypeCode(vehicleType),
            signature);
      }

      // The call runs asynchronously; requestPending stays true until onResponse or onFailure
      // clears it.
      response.enqueue(this);
    } catch (Exception e) {
      requestPending = false;
      certificateStore.clearCache();
      e.printStackTrace();
      if (!stopped) {
        handler.postDelayed(retryRunnable, RETRY_DELAY_MS);
      }
    }
  }

  /**
   * A call already in flight still completes, but its callback sees stopped and returns without
   * retrying or notifying anyone.
   */
  public void stop() {
    handler.removeCallbacks(retryRunnable);
    stopped = true;
  }

  /**
   * Transport-level failure: the pending flag is cleared first so that the retry is not refused, a
   * TLS handshake error also clears the certificate cache, a connectivity error is reported, and
   * the retry runs after RETRY_DELAY_MS.
   */
  @Override
  public void onFailure(Call<TokenResponse> call, Throwable t) {
    requestPending = false;
    if (stopped) {
      logger.debug("Engine stopped, ignore the token response");
      return;
    }
    logger.debug("ERROR Response");

    if (t instanceof SSLHandshakeException) {
      //Try to reinitialize the certificates
      certificateStore.clearCache();
    }

    errorReporter.report(new CloudConnectivityException("Failed to request token"));
    logger.debug("Wait 10 seconds before requesting again");
      handler.postDelayed(retryRunnable, RETRY_DELAY_MS);
  }

  /**
   * A 2xx reply carrying an MQTT token stores that token, passes the second token (possibly null)
   * to the token listener and sends Credentials to the credentials listener; any other reply
   * retries after sixty seconds. Nothing is scheduled after success, so a fresh token needs
   * another call to requestNewCredentials.
   */
  @Override
  public void onResponse(Call<TokenResponse> call, final Response<TokenResponse> response) {
    requestPending = false;

    if (stopped) {
      logger.debug("Engine stopped, ignore the token response");
      return;
    }

    if (response.isSuccessful()) {
      TokenResponse body = response.body();
      // TokenResponse defines no toString, so this line logs the object's identity and not the
      // token values.
      logger.debug("Body received" + body.toString());
      logger.debug("MQTT TOKEN:" + (body.getMqtt() == null ? "null" : "[redacted]"));
      logger.debug("FLOWSENSE TOKEN:" + (body.getFlowsense() == null ? "null" : "[redacted]"));

      if (body.getMqtt() == null) {
        logger.debug("No mqtt token, retrying in 60 seconds");
        errorReporter.report(new CloudConnectivityException("No token in response"));
        handler.postDelayed(retryRunnable, LONG_RETRY_DELAY_MS);
      } else {
        token = body.getMqtt();
        notifyFlowSenseToken(body.getFlowsense());
        if (credentialsListener != null) {

          if (body.getFlowsense() == null) {
            credentialsListener.onCredentialsChanged(Credentials.create(body.getMqtt()));
          } else {
            credentialsListener
                .onCredentialsChanged(Credentials.create(body.getMqtt(), body.getFlowsense()));
          }
        }
      }
    } else {
      // The retry is scheduled before the error body is read, so a failure to read it cannot
      // cancel the retry; only text content types are decoded and reported.
      handler.postDelayed(retryRunnable, LONG_RETRY_DELAY_MS);

      if (response.errorBody().contentType() != null
          && response.errorBody().contentType().type().equals("text")) {
        try {

          String error = new String(response.errorBody().bytes());
          logger.debug("Error in response:" + error);
          errorReporter.report(new CloudConnectivityException(error));

        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
  }

  private void notifyFlowSenseToken(final String flowSenseToken) {
    if (flowSenseTokenListener != null) {
      flowSenseTokenListener.onNewFlowSenseToken(flowSenseToken);
    }
  }

  public String getToken() {
    return token;
  }

  public void setToken(String token) {
    this.token = token;
  }

  public void setCredentialsListener(CredentialsListener listener) {
    credentialsListener = listener;
  }

  public synchronized void setRegionCode(String code) {
    regionCode = code;
  }

  /**
   * Joins each field name directly to its value with no separators, in form-field order, adding
   * region only when it is set; for a PASSENGER_CAR with region "eu", the string ends
   * "regioneutimestamp<ts>vehicle_type5". Calling getEncodedPublicKey also loads or generates the
   * key pair before keyStore.sign uses privateKey.
   */
  private String signRequest(String timestamp, String country) {
    String signatureData =
        "app_key" + configuration.getApiKey() + "app_name" + configuration.getAppName() +
            "app_version" + configuration.getVersion() + "country_code" + country +
            "public_key" + keyStore.getEncodedPublicKey();

    if (!regionCode.isEmpty()) {
      signatureData += "region" + regionCode;
    }

    signatureData += "timestamp" + timestamp +
        "vehicle_type" + vehicleTypeCode(vehicleType);

    return keyStore.sign(signatureData);
  }

  /**
   * The argument is not compared with the stored listener: any call clears whatever listener is
   * set.
   */
  public void removeFlowSenseTokenListener(FlowSenseTokenListener listener) {
    if (flowSenseTokenListener != null) {
      flowSenseTokenListener = null;
    }
  }

  /**
   * Rebuilds the OkHttp client and Retrofit service on every request. When the store has custom
   * certificates, its socket factory is paired with the platform's default X509 trust manager, and
   * if that fails the cache is cleared and apiService keeps its previous value. Otherwise the
   * default TLS setup is used. Both clients log at BASIC level and use 10-second connect and read
   * timeouts.
   */
  private void initApiService() {
    X509TrustManager trustManager = null;
    SSLSocketFactory socketFactory = null;
    OkHttpClient client = null;
    boolean failedToCreateClient = false;

    if (!certificateStore.getCustomCertificates().isEmpty()) {
      try {
        socketFactory = certificateStore.createSocketFactory();

        TrustManagerFactory trustManagerFactory;
        trustManagerFactory = TrustManagerFactory
            .getInstance(TrustManagerFactory.getDefaultAlgorithm());

        // A null KeyStore makes the factory use the system's default trust anchors, and the first
        // manager it returns is taken as the X509 one.
        trustManagerFactory.init((KeyStore) null);
        TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
        trustManager = (X509TrustManager) trustManagers[0];

        if (socketFactory == null || trustManager == null) {
          logger.debug("Failed to create socketFactory or trustManager");
          certificateStore.clearCache();
          failedToCreateClient = true;
        }
      } catch (KeyStoreException | NoSuchAlgorithmException e) {
        Log.d(TAG, e.getMessage());
        certificateStore.clearCache();
        failedToCreateClient = true;
      }

      if (!failedToCreateClient) {
        client = new OkHttpClient.Builder().sslSocketFactory(socketFactory, trustManager).
            addInterceptor(new HttpLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.BASIC))
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();
      }
    } else {
      logger.debug("Using the device certificate factory");

      client = new OkHttpClient.Builder().addInterceptor(new HttpLoggingInterceptor()
          .setLevel(HttpLoggingInterceptor.Level.BASIC))
          .connectTimeout(10, TimeUnit.SECONDS)
          .readTimeout(10, TimeUnit.SECONDS)
          .build();
    }

    // When the property is absent, useProduction chooses between the two built-in base URLs.
    if (!failedToCreateClient) {
      // The system property tt2sdk.token.url, when set, points the requests at another server.
      String serviceUrl = System.getProperty("tt2sdk.token.url", configuration.useProduction() ?
          "https://token.example/" :
          "https://token-test.example/");

      Retrofit retrofit = new Retrofit.Builder()
          .baseUrl(serviceUrl)
          .client(client)
          .addConverterFactory(MoshiConverterFactory.create(new Moshi.Builder().build()).asLenient())
          .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
          .build();

      apiService = retrofit.create(ObvitorTokenApiService.class);
    }
  }

  /**
   * Maps a type to the numeric code sent as vehicle_type; the codes skip 9, UNKNOWN gives 0, TRAM
   * gives 11 and BUS gives 6, and a null type throws NullPointerException at the switch.
   */
  public static int vehicleTypeCode(VehicleType type) {
    switch (type) {
      case PEDESTRIAN:
        return 1;
      case CYCLIST:
        return 2;
      case MOPED:
        return 3;
      case MOTORCYCLE:
        return 4;
      case PASSENGER_CAR:
        return 5;
      case BUS:
        return 6;
      case LIGHT_TRUCK:
        return 7;
      case HEAVY_TRUCK:
        return 8;
      case SPECIAL_VEHICLES:
        return 10;
      case TRAM:
        return 11;
      default:
        return 0;
    }
  }

  /**
   * Every change starts a request; if one is already pending, requestPending makes this call a
   * no-op.
   */
  @Override
  public void onCountryCodeChanged(String countryCode) {
    requestNewCredentials();
  }
}
