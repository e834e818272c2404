/*
 * Runs a polling loop on its own HandlerThread, which the constructor starts. Each poll resolves
 * the code, tells the listeners of any change on that thread, and schedules the next poll.
 * setLastLocation may be called from any thread; it only swaps a volatile field that the next poll
 * reads. countryCode is volatile as well, so getCountryCode2 needs no lock. Three-letter codes are
 * turned into two-letter ones before they are compared, and stop ends the loop.
 */
package com.obvitor.tt2sdk.engine;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.obvitor.tt2sdk.applog.AppLogger;
import com.obvitor.tt2sdk.core.engine.credentials.CountryCodeResolver;
import com.obvitor.tt2sdk.location.Location;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps the country code of the device current: every 10 s it asks the resolver (SIM, last known
 * location, then the engine's last fix) and tells the listeners when the code changes.
 */
@Singleton
public class CountryCodeDetector {

    public interface CountryCodeListener {
        void onCountryCodeChanged(String countryCode);
    }

    static final long POLL_INTERVAL_MS = 10 * 1000L;

    private final CountryCodeResolver resolver = new CountryCodeResolver();
    private final List<CountryCodeListener> listeners = new CopyOnWriteArrayList<>();
    private final AppLogger logger;
    private final ErrorHandler errorHandler;
    private final Context context;
    private final HandlerThread handlerThread = new HandlerThread("Country code");
    private final Handler handler;
    private volatile android.location.Location lastLocation;
    private volatile String countryCode = "";

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            resolve();
            // Rescheduled even when resolve gave up on an exception, so a failure only skips one
            // round.
            handler.postDelayed(this, POLL_INTERVAL_MS);
        }
    };

    @Inject
    CountryCodeDetector(AppLogger logger, ErrorHandler errorHandler, Context context) {
        this.logger = logger;
        this.errorHandler = errorHandler;
        this.context = context;
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        // The first resolve runs as soon as the thread picks it up, without waiting a full
        // interval.
        handler.post(poll);
    }

    /**
     * Upper-case ISO 3166 alpha-2 code, or "" while none is known.
     */
    public String getCountryCode2() {
        return countryCode;
    }

    public void setLastLocation(Location location) {
        // Only latitude and longitude are copied into a platform Location, which is the type the
        // resolver's location lookup takes.
        android.location.Location androidLocation = new android.location.Location("tt2sdk");
        androidLocation.setLatitude(location.getLatitude());
        androidLocation.setLongitude(location.getLongitude());
        lastLocation = androidLocation;
    }

    /**
     * The listener is added on the detector's thread, after the resolve under way, and is told the
     * code known then, so a code found before it was added still reaches it.
     */
    public void addListener(CountryCodeListener listener) {
        handler.post(() -> {
            listeners.add(listener);
            if (!countryCode.isEmpty()) {
                listener.onCountryCodeChanged(countryCode);
            }
        });
    }

    public void stop() {
        handler.removeCallbacks(poll);
        // quitSafely still runs messages that are already due. Anything posted later, including
        // addListener calls, is not run.
        handlerThread.quitSafely();
    }

    private void resolve() {
        String code;
        try {
            code = toAlpha2(resolver.getCountryCode(context));
            // The last location is consulted only when the first lookup gave nothing.
            if ((code == null || code.isEmpty()) && lastLocation != null) {
                code = resolver.getCountryCodeFromLocation(lastLocation, context);
            }
        } catch (RuntimeException e) {
            logger.warn(e, "Unable to determine the country code");
            return;
        }
        // Converted again so that a code from the location lookup gets the same
        // three-to-two-letter treatment as the first one.
        code = toAlpha2(code);
        // A null or empty result never replaces a known code, so the last good code is kept.
        if (code != null && !code.isEmpty() && !code.equals(countryCode)) {
            logger.info("Country code changed to %1$s", code);
            countryCode = code;
            for (CountryCodeListener listener : listeners) {
                listener.onCountryCodeChanged(code);
            }
        }
    }

    private static String toAlpha2(String code) {
        if (code == null || code.length() != 3) {
            return code;
        }
        // Example: "DEU" matches the locale whose three-letter code is DEU, and "DE" is returned.
        // A three-letter code with no match becomes empty, which resolve then ignores.
        for (String iso : Locale.getISOCountries()) {
            if (new Locale("", iso).getISO3Country().equalsIgnoreCase(code)) {
                return iso;
            }
        }
        return "";
    }
}
