/*
 * Tests the token provider end to end against a token server on localhost. Each test builds a
 * provider inside a Robolectric application and advances the shadow clock so that the country poll
 * fires. It then waits on blocking queues filled by the provider's callbacks. Telephony is
 * shadowed as a ready GSM SIM whose country code is nl, so the country can be worked out. The
 * first test decodes the credentials it receives. The second test stores a mismatched key pair and
 * counts the error log lines that report a refused signature.
 */
package com.obvitor.tokensdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;

import com.obvitor.tokensdk.api.ObvitorTokenProvider;
import com.obvitor.tt2sdk.configuration.VehicleType;
import com.obvitor.tt2sdk.credentials.Credentials;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.time.Duration;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Runs against the token server stand-in (stubs/token/TokenServer.java, started by start-services.sh on port 8181),
 * in a plain Application: the SDK does not need the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TokenProviderTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final TokenConfiguration configuration =
            TokenConfiguration.create("toolbox", "1.0", "key", VehicleType.CYCLIST);
    /**
     * The capacity of 4 limits how many callbacks can be buffered; ArrayBlockingQueue.add throws
     * IllegalStateException when the queue is full, and it would throw inside the provider's
     * callback.
     */
    private final BlockingQueue<Credentials> credentials = new ArrayBlockingQueue<>(4);
    private final BlockingQueue<String> flowSenseTokens = new ArrayBlockingQueue<>(4);

    @Before
    public void setUp() {
        // A URL already given as a system property is left in place; otherwise the provider is
        // pointed at port 8181 on localhost.
        if (System.getProperty(ObvitorTokenProvider.CREDENTIALS_URL_SETTING) == null) {
            System.setProperty(ObvitorTokenProvider.CREDENTIALS_URL_SETTING, "http://localhost:8181/");
        }
        // The shadowed network reports country iso nl with a ready SIM; the first test expects the
        // provider to report it upper-cased as NL.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(tm).setNetworkOperatorName("KPN");
        shadowOf(tm).setNetworkCountryIso("nl");
    }

    private TokenProvider startProvider() {
        // The flow-sense listener is passed to the constructor, and the credentials listener is
        // set afterwards; both listeners push into the test's queues.
        TokenProvider provider = new TokenProvider(configuration, flowSenseTokens::add, context);
        provider.setCredentialsListener(credentials::add);
        // the country poll runs every 10 s and requests credentials once the country is known
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        return provider;
    }

    @Test
    public void receivesMqttAndFlowSenseTokensForItsIdentity() throws Exception {
        TokenProvider provider = startProvider();

        // Waits up to 10 s and gets null on timeout, which the next assertion reports.
        Credentials received = credentials.poll(10, TimeUnit.SECONDS);
        assertNotNull("no credentials from the token server", received);
        // The flow-sense token gets only 1 s, since it is expected to have arrived along with the
        // credentials.
        String flowSense = flowSenseTokens.poll(1, TimeUnit.SECONDS);
        assertEquals("NL", provider.getCurrentCountryCode());
        assertEquals(flowSense, received.getFlowSenseToken());
        // Splitting on the escaped dot must give three parts, the header.payload.signature shape.
        assertEquals(3, flowSense.split("\\.").length);
        String[] parts = received.getAuthenticationToken().split("\\.");
        // Part 1 is the claims segment; it is decoded with the URL-safe base64 alphabet and parsed
        // as UTF-8 JSON.
        JSONObject claims = new JSONObject(new String(Base64.decode(parts[1], Base64.URL_SAFE), StandardCharsets.UTF_8));
        assertEquals(provider.getIdentity(), claims.getString("client-id"));
        assertEquals("nl", claims.getJSONArray("claims").getJSONObject(0).getJSONObject("resource").getString("prefix"));
        // exp is in seconds, so the millisecond clock is divided by 1000 before the comparison.
        assertTrue(claims.getLong("exp") > System.currentTimeMillis() / 1000);
    }

    @Test
    public void refusedSignatureIsReportedAndRetried() throws Exception {
        // a stored key pair whose private key does not belong to the public key: every signature is wrong
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(256);
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("TokenPubKey", Base64.encodeToString(generator.generateKeyPair().getPublic().getEncoded(), Base64.NO_WRAP))
                .putString("TokenPrivKey", Base64.encodeToString(generator.generateKeyPair().getPrivate().getEncoded(), Base64.NO_WRAP))
                .commit();
        startProvider();

        assertTrue(awaitRefusals(1));
        // Advancing the shadow clock 60 s lets the provider retry; exactly two refusals must then
        // be logged, and no credentials may have been delivered.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(60));
        assertTrue(awaitRefusals(2));
        assertTrue(credentials.isEmpty());
    }

    /**
     * Scans the provider's log tag for error entries mentioning an invalid signature, up to 100
     * times at 100 ms intervals, so about 10 s. It returns false both on timeout and when the
     * count overshoots, so count 1 with 2 entries already logged gives false.
     */
    private boolean awaitRefusals(int count) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            long refusals = ShadowLog.getLogsForTag(ObvitorTokenProvider.class.getName()).stream()
                    .filter(log -> log.type == Log.ERROR && log.msg.contains("invalid signature")).count();
            if (refusals >= count) {
                return refusals == count;
            }
            Thread.sleep(100);
        }
        return false;
    }
}
