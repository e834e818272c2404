/*
 * Gives the app one object for accounts, settings and data. It shares the preferences file,
 * database, OAuth settings and comms singleton with MeasurementService, and reaches the running
 * service through the binding made in start(). initContext must run first, because every other
 * method uses the context, preferences, database or comms it sets. Downloads that merge into local
 * data go through the service's sync thread when it is bound. Changes made here are stored locally
 * and pushed with a sync pass. A suspension is kept in suspended_until, and a main-thread timer
 * ends it.
 */
package nl.lanbetec.movesmarter.measurement;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.CookieManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import nl.lanbetec.AppUtils;
import nl.lanbetec.ClientMeasurement;
import nl.lanbetec.DataListener;
import nl.lanbetec.DatabaseManager;
import nl.lanbetec.LibraryConfig;
import nl.lanbetec.LocationCollector;
import nl.lanbetec.DebugLog;
import nl.lanbetec.MeasurementPeriods;
import nl.lanbetec.OAuthManager;
import nl.lanbetec.PersonalPlace;
import nl.lanbetec.SensingSuspension;
import nl.lanbetec.StatusRecord;
import nl.lanbetec.TravelPath;
import nl.lanbetec.UserProperty;
import nl.lanbetec.VriPathAdapter;
import nl.lanbetec.Zone;
import nl.lanbetec.movesmarter.measurement.comms.CommsManager;
import nl.lanbetec.movesmarter.measurement.comms.HTTPResponseCodeException;
import nl.lanbetec.movesmarter.measurement.comms.NoOAuthException;
import nl.lanbetec.movesmarter.measurement.comms.OAuthRequestHelperInterface;
import nl.lanbetec.movesmarter.measurement.domain.SLPeriodTimePoint;
import nl.lanbetec.movesmarter.measurement.domain.SLPersonalPlace;
import nl.lanbetec.movesmarter.measurement.domain.SLSensingSuspendedState;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.DecisionLevel;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityRole;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityType;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.SLPeriodType;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.SLSuspendType;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.TravelObjectiveType;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.TripType;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.UnitType;

/**
 * The Sensing Library's public facade. Account calls block and return an AUTH_RESULT_ code;
 * list requests run on a background thread and answer through the SensingLibraryListeners.
 * Measuring runs in MeasurementService, which start() binds.
 */
public class SensingModule implements SensingLibraryInterface, MeasurementServiceBinder.ServiceListener {

    private static final String TAG = "SensingModule";
    private static final String VERSION = "1.0";

    /**
     * Copy-on-write because the worker thread and comms callbacks loop over it while the app may
     * add or remove listeners.
     */
    private final List listeners = new CopyOnWriteArrayList();
    /**
     * Kept here as well as on the service, so listeners added before the service is bound are
     * attached in serviceBound.
     */
    private final List dataListeners = new CopyOnWriteArrayList();
    /**
     * A single thread, so list requests and background logout run strictly in submission order.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    /**
     * Main-looper handler, used only for the timed end of a suspension.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    private SharedPreferences preferences;
    private DatabaseManager database;
    private OAuthManager oauth;
    private CommsManager comms;
    private MeasurementService service;
    /**
     * Changed only in the synchronized spendAwards and periodStatistics; the first id handed out
     * is 1.
     */
    private long requestCounter = 0;

    /**
     * Posted with the remaining suspension time; running it ends the suspension through
     * resumeSensing.
     */
    private final Runnable resume = new Runnable() {
        @Override
        public void run() {
            resumeSensing();
        }
    };

    /** Passes the server communication's events on to the listeners. */
    private final DataListener commsListener = new DataListener() {
        @Override
        public void awardsChanged() {
            for (Object l : listeners) ((SensingLibraryListener) l).notifyAwardsChanged();
        }

        @Override
        public void deviceStateChanged(EnumSet newState) {
            for (Object l : listeners) ((SensingLibraryListener) l).notifyDeviceState(newState);
        }

        @Override
        public void tripsChanged() {
            for (Object l : listeners) ((SensingLibraryListener) l).notifyTripListChanged();
        }

        @Override
        public void mobilityProfilesChanged() {
            for (Object l : listeners) ((SensingLibraryListener) l).notifyMobilityProfilesChanged();
        }

        @Override
        public void sensingConfigurationChanged() {
        }

        /** The values last passed on: a download that brings the same values again changes nothing. */
        private Map<String, String> lastValues;

        @Override
        public void userPropertiesChanged(Map properties) {
            Map<String, String> values = new HashMap<String, String>();
            for (Object p : properties.values()) values.put(((UserProperty) p).getKey(), ((UserProperty) p).getValue());
            // On the first call lastValues is null, so listeners are always notified once.
            // Example: a download that brings {a=1} twice notifies only the first time, and {a=2}
            // afterwards notifies again.
            if (values.equals(lastValues)) return;
            lastValues = values;
            for (Object l : listeners) ((SensingLibraryListener) l).notifyUserPropertiesChanged();
        }

        @Override
        public void incentivesChanged() {
            for (Object l : listeners) ((SensingLibraryListener) l).notifyIncentivesChanged();
        }

        @Override
        public void dataChanged(String type) {
        }
    };

    @Override
    public String getVersion() {
        return VERSION;
    }

    @Override
    public void initContext(Context context) {
        // Later calls, including those through initActivity, keep the first context and do
        // nothing.
        if (this.context != null) {
            return;
        }
        // The application context is kept, so the module never holds on to an activity.
        this.context = context.getApplicationContext();
        preferences = this.context.getSharedPreferences(MeasurementService.class.getName(), Context.MODE_PRIVATE);
        database = DatabaseManager.getInstance(this.context);
        oauth = OAuthManager.getInstance(this.context, preferences);
        comms = CommsManager.getInstance();
        if (comms == null) {
            comms = CommsManager.create(this.context, database, oauth, preferences);
        }
        comms.addListener(commsListener);
        // A suspension that outlived the process is re-armed with the remaining time. One already
        // past gives a negative delay, so resume runs on the main thread straight away.
        if (preferences.contains("suspended_until")) {
            handler.postDelayed(resume, preferences.getLong("suspended_until", 0L) - System.currentTimeMillis());
        }
    }

    @Override
    public void initActivity(Activity activity) {
        initContext(activity);
    }

    @Override
    public void addSensingModuleListener(SensingLibraryListener sml) {
        listeners.add(sml);
    }

    @Override
    public void removeSensingModuleListener(SensingLibraryListener sml) {
        listeners.remove(sml);
    }

    @Override
    public void addDataListener(DataListenerInterface dll) {
        dataListeners.add(dll);
        // When the service is already bound, the listener is attached at once; otherwise
        // serviceBound attaches it.
        if (service != null) service.addDataListener(dll);
    }

    @Override
    public void removeDataListener(DataListenerInterface dll) {
        dataListeners.remove(dll);
        if (service != null) service.removeDataListener(dll);
    }

    @Override
    public void setSensingConfiguration(Map<String, Object> config) {
        // Each value becomes its String.valueOf form, so a number becomes its decimal text and
        // null becomes "null".
        Map<String, String> map = new HashMap<String, String>();
        for (Map.Entry<String, Object> entry : config.entrySet()) {
            map.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        setLibraryConfiguration(map);
    }

    /**
     * Besides the library keys, "server_url" points the library at its server.
     */
    @Override
    public void setLibraryConfiguration(Map<String, String> config) {
        // The server address goes to the OAuth settings before the whole map is applied.
        if (config.get("server_url") != null) {
            oauth.setServerUrl(config.get("server_url"));
        }
        LibraryConfig.applyLibraryConfiguration(context, config);
    }

    @Override
    public void start() {
        LibraryConfig.loadLibraryConfiguration(context);
        // The binding hands the service back through serviceBound. Until then service is null, and
        // calls that need it fall back to working without it.
        new MeasurementServiceBinder(context, this).bind();
    }

    @Override
    public void serviceBound(MeasurementService measurementService) {
        service = measurementService;
        // Listeners registered before the binding are attached now; only then is the app told the
        // library has started.
        for (Object l : dataListeners) service.addDataListener((DataListenerInterface) l);
        for (Object l : listeners) ((SensingLibraryListener) l).libraryStarted();
    }

    @Override
    public void serviceUnbound() {
        // After unbinding, measuring changes only touch preferences, and syncs run on the worker.
        service = null;
    }

    @Override
    public void setLogging(boolean enabled) {
        DebugLog.setLogcatEnabled(enabled);
    }

    @Override
    public void checkDeviceState() {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                comms.applyDeviceState();
            }
        });
    }

    @Override
    public void refreshStatus() {
        for (Object l : listeners) {
            ((SensingLibraryListener) l).statusChanged(isMeasuring(), getSuspendedState().isSuspended(), getStartedSince(), null, null);
        }
    }

    @Override
    public boolean isMeasuring() {
        // Read from AppUtils rather than from the service's flag, so it answers even before the
        // service is bound.
        return AppUtils.isMeasuringEnabled(context);
    }

    @Override
    public void startMeasuring() {
        // Without a bound service, starting it is enough: its onCreate starts measuring when
        // AppUtils.isMeasuringEnabled says so.
        preferences.edit().putBoolean("sensing_stopped", false).commit();
        if (service != null) {
            service.startMeasuring();
        } else {
            context.startService(new Intent(context, MeasurementService.class));
        }
        refreshStatus();
    }

    @Override
    public void stopMeasuring() {
        preferences.edit().putBoolean("sensing_stopped", true).commit();
        // When unbound, only the preference changes; the service is not asked to stop.
        if (service != null) {
            service.stopMeasuring();
        }
        refreshStatus();
    }

    /**
     * Outside the sensing period (start_date to end_date, in seconds) measuring starts only with
     * allow_manual_outside_sensing_period.
     */
    @Override
    public boolean startMeasuringManually() {
        long now = System.currentTimeMillis() / 1000L;
        // start_date and end_date are seconds. Missing keys default to 0 and Long.MAX_VALUE, so
        // with no stored period every time is inside it. Example: start 1000, end 2000 and now
        // 2500 fall outside, and measuring starts only when ALLOW_MANUAL_OUTSIDE_SENSING_PERIOD is
        // "true".
        boolean inPeriod = now >= preferences.getLong("start_date", 0L) && now <= preferences.getLong("end_date", Long.MAX_VALUE);
        if (!inPeriod && !"true".equals(preferences.getString(ALLOW_MANUAL_OUTSIDE_SENSING_PERIOD, "false"))) {
            return false;
        }
        startMeasuring();
        return true;
    }

    /**
     * Stops collecting for timeout milliseconds while measuring stays on; sensing resumes by
     * itself afterwards.
     */
    @Override
    public void suspendSensingForTimeout(long timeout) {
        // Example: a timeout of 600000 stores now + 600000 and schedules resume in ten minutes. A
        // second suspension replaces the first timer.
        long until = System.currentTimeMillis() + timeout;
        preferences.edit().putLong("suspended_until", until).commit();
        // The service stops its collectors through updateSensing, which compares suspended_until
        // with the current time.
        if (service != null) service.updateSensing();
        handler.removeCallbacks(resume);
        handler.postDelayed(resume, timeout);
        refreshStatus();
    }

    @Override
    public void resumeSensing() {
        handler.removeCallbacks(resume);
        // Removing the key, rather than storing a time, also keeps initContext from re-arming the
        // timer on the next start.
        preferences.edit().remove("suspended_until").commit();
        // The service restarts its collectors only if measuring is still on.
        if (service != null) service.updateSensing();
        refreshStatus();
        for (Object l : listeners) ((SensingLibraryListener) l).notifySensingResumed();
    }

    @Override
    public SLSensingSuspendedState getSuspendedState() {
        long until = preferences.getLong("suspended_until", 0L);
        // A stored time in the past counts as not suspended, even when the key is still present.
        if (until > System.currentTimeMillis()) {
            return new SensingSuspension(true, SLSuspendType.Timeout, until);
        }
        return new SensingSuspension(false, SLSuspendType.None, 0L);
    }

    @Override
    public long getStartedSince() {
        return service != null ? service.getStartedSince() : 0L;
    }

    @Override
    public void setDefaultModality(ModalityType modality) {
        // Stored as the decimal text of the modality's int value.
        preferences.edit().putString("manual_trip_modality", String.valueOf(modality.getValue())).commit();
    }

    @Override
    public void displayNotification(int id, CharSequence mainTitle, CharSequence content, CharSequence tag, Integer resourceMask) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        android.app.Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel messages takes the title as its name and is created again on every call.
            nm.createNotificationChannel(new NotificationChannel("messages", mainTitle, NotificationManager.IMPORTANCE_DEFAULT));
            builder = new android.app.Notification.Builder(context, "messages");
        } else {
            builder = new android.app.Notification.Builder(context);
        }
        // resourceMask, when given, is the small icon resource; otherwise the app icon is used.
        builder.setSmallIcon(resourceMask != null ? resourceMask : context.getApplicationInfo().icon)
                .setContentTitle(mainTitle).setContentText(content).setAutoCancel(true);
        // A null tag is allowed. Tag and id together identify the notification, so a repeated call
        // replaces it.
        nm.notify(tag == null ? null : tag.toString(), id, builder.build());
    }

    @Override
    public int setMeasurementPeriods(List<SLPeriodTimePoint[]> periods) {
        StringBuilder sb = new StringBuilder();
        for (SLPeriodTimePoint[] p : periods) {
            if (sb.length() > 0) sb.append(';');
            // Each entry is a pair of time points. Example: day 1 at 8:05 to day 1 at 17:30
            // becomes 1,08:05-1,17:30, and periods are joined with ';'.
            sb.append(String.format("%d,%02d:%02d-%d,%02d:%02d", p[0].getDOW(), p[0].getHour(), p[0].getMinute(),
                    p[1].getDOW(), p[1].getHour(), p[1].getMinute()));
        }
        preferences.edit().putString("client.android.measurementperiods", sb.toString()).commit();
        return AUTH_RESULT_OK;
    }

    @Override
    public List<SLPeriodTimePoint[]> getMeasurementPeriods() {
        // When nothing was stored, null is passed to MeasurementPeriods.
        return new MeasurementPeriods(preferences.getString("client.android.measurementperiods", null)).getPeriods();
    }

    // ---------------------------------------------------------------- accounts

    private interface AccountCall {
        /**
         * Performs the server request and returns its JSON array answer. It may throw, and account
         * turns the exception into a result code.
         */
        JSONArray call() throws Exception;
    }

    /**
     * Runs an account request and stores the access token it answers ([{token, tokenSecret}]).
     */
    private int account(AccountCall request) {
        // Checked in this order: library started, consumer credentials present, device online. The
        // request runs only when all three pass.
        if (comms == null) return AUTH_RESULT_LIBRARY_NOT_STARTED;
        if (!oauth.hasService()) return AUTH_RESULT_NO_CONSUMER_CREDENTIALS;
        if (!comms.isOnline()) return AUTH_RESULT_NOT_ONLINE;
        try {
            JSONArray result = request.call();
            // A null or empty answer gives AUTH_RESULT_VALIDATION_REQUIRED and stores nothing.
            if (result == null || result.length() == 0) return AUTH_RESULT_VALIDATION_REQUIRED;
            JSONObject token = result.getJSONObject(0);
            // Only the first element is read. A missing token or tokenSecret key throws
            // JSONException, which authResult maps to AUTH_RESULT_INTERNAL_ERROR.
            oauth.setCredentials(token.getString("token"), token.getString("tokenSecret"));
            comms.resetDownloadTimes();
            return AUTH_RESULT_OK;
        } catch (Exception e) {
            // For account requests, 409 means the user name is taken and 404 means an unknown
            // activation code.
            return authResult(e, AUTH_RESULT_DUPLICATE_USERNAME, AUTH_RESULT_UNKNOWN_ACTIVATIONCODE);
        }
    }

    /**
     * Each caller chooses what 409 and 404 mean. Example: 401 or 403 gives REQUEST_REFUSED, 502
     * gives SERVER_ERROR, 418 gives REQUEST_INVALID, and a plain IOException gives IO_ERROR.
     */
    private int authResult(Exception e, int conflict, int notFound) {
        DebugLog.warn(TAG, "Account request failed: " + e);
        if (e instanceof HTTPResponseCodeException) {
            int code = ((HTTPResponseCodeException) e).getResponseCode();
            if (code == 401 || code == 403) return AUTH_RESULT_REQUEST_REFUSED;
            if (code == 409) return conflict;
            if (code == 404) return notFound;
            if (code == 400) return AUTH_RESULT_PARAMETER_ERROR;
            if (code >= 500) return AUTH_RESULT_SERVER_ERROR;
            return AUTH_RESULT_REQUEST_INVALID;
        }
        if (e instanceof NoOAuthException) return AUTH_RESULT_NO_CONSUMER_CREDENTIALS;
        if (e instanceof IOException) return AUTH_RESULT_IO_ERROR;
        return AUTH_RESULT_INTERNAL_ERROR;
    }

    /**
     * Copies the details into a JSON object, leaving out domain and group, which travel separately
     * through detail. A null map gives an empty object.
     */
    private JSONObject details(Map<String, String> details) throws Exception {
        JSONObject json = new JSONObject();
        if (details != null) {
            for (Map.Entry<String, String> entry : details.entrySet()) {
                if (!"domain".equals(entry.getKey()) && !"group".equals(entry.getKey())) json.put(entry.getKey(), entry.getValue());
            }
        }
        return json;
    }

    private String detail(Map<String, String> details, String key) {
        String value = details == null ? null : details.get(key);
        // Falls back to the consumer_name preference, set by setOAuthConsumer, when the key or the
        // whole map is missing.
        return value != null ? value : preferences.getString("consumer_name", null);
    }

    @Override
    public int createAccountForUser(String login, String password, String email, String name, String surname) {
        Map<String, String> details = new HashMap<String, String>();
        // The single surname is wrapped in a details map, so it ends up under details.surname.
        details.put("surname", surname);
        return createAccountForUser(login, password, email, name, details);
    }

    @Override
    public int createAccountForUser(final String login, final String password, final String email, final String name, final Map<String, String> language) {
        return account(new AccountCall() {
            @Override
            public JSONArray call() throws Exception {
                JSONObject post = new JSONObject().put("userName", login).put("password", password).put("email", email)
                        .put("name", name).put("details", details(language));
                // Domain and group come from the map, or else from consumer_name.
                return comms.fetchUserInDomain(detail(language, "domain"), detail(language, "group"), post);
            }
        });
    }

    @Override
    public int renameAccount(String newname, String email, Map<String, String> detail) {
        // Unlike account, this skips the started, credential and online checks; any failure comes
        // back through authResult.
        try {
            JSONObject post = new JSONObject().put("userName", newname).put("email", email).put("details", details(detail));
            // Anything but an explicit TRUE, null included, counts as refused.
            return Boolean.TRUE.equals(comms.rename(post)) ? AUTH_RESULT_OK : AUTH_RESULT_REQUEST_REFUSED;
        } catch (Exception e) {
            return authResult(e, AUTH_RESULT_DUPLICATE_USERNAME, AUTH_RESULT_REQUEST_INVALID);
        }
    }

    @Override
    public int renameAccountForToken(String newname, Map<String, String> token) {
        try {
            // The answer is not read; a request that returns normally counts as success.
            comms.renameForToken(new JSONObject().put("userName", newname).put("details", details(token)));
            return AUTH_RESULT_OK;
        } catch (Exception e) {
            return authResult(e, AUTH_RESULT_DUPLICATE_USERNAME, AUTH_RESULT_REQUEST_INVALID);
        }
    }

    @Override
    public int createAccountForToken(String token, String email, String name, String password) {
        Map<String, String> details = new HashMap<String, String>();
        details.put("password", password);
        return createAccountForToken(token, email, name, details);
    }

    @Override
    public int createAccountForToken(final String token, final String email, final String name, final Map<String, String> details) {
        return account(new AccountCall() {
            @Override
            public JSONArray call() throws Exception {
                JSONObject post = new JSONObject().put("email", email).put("name", name).put("details", details(details));
                // A password in the details is lifted to the top level of the request and then
                // removed from the nested details object, so it is sent only once.
                if (details != null && details.get("password") != null) post.put("password", details.get("password"));
                post.getJSONObject("details").remove("password");
                return comms.fetchUserForTokenInDomain(detail(details, "domain"), token, post);
            }
        });
    }

    @Override
    public int createAccountForUserWithActivationCode(final String login, final String password, final String email, final String name, final String activationcode, final Map<String, String> language) {
        return account(new AccountCall() {
            @Override
            public JSONArray call() throws Exception {
                JSONObject post = new JSONObject().put("userName", login).put("password", password).put("email", email)
                        .put("name", name).put("details", details(language));
                // Unlike the other creation calls, the domain has no consumer_name fallback and
                // may be null.
                return comms.fetchUserByActivationCode(language == null ? null : language.get("domain"), activationcode, post);
            }
        });
    }

    @Override
    public int forgotPassword(String login, String email) {
        try {
            Boolean known = comms.forgotPassword(login, new JSONObject().put("userName", login).put("email", email));
            return Boolean.TRUE.equals(known) ? AUTH_RESULT_OK : AUTH_RESULT_UNKNOWN_EMAIL;
        } catch (Exception e) {
            return authResult(e, AUTH_RESULT_REQUEST_INVALID, AUTH_RESULT_UNKNOWN_EMAIL);
        }
    }

    @Override
    public int deleteCurrentUser() {
        try {
            comms.deleteAccount();
        } catch (Exception e) {
            return authResult(e, AUTH_RESULT_REQUEST_INVALID, AUTH_RESULT_REQUEST_INVALID);
        }
        // Local credentials and data are removed only after the server call succeeded. On failure
        // the user stays logged in locally.
        oauth.clearCredentials();
        database.clearAllData();
        return AUTH_RESULT_OK;
    }

    @Override
    public int login(final String login, final String password, final String language) {
        return account(new AccountCall() {
            @Override
            public JSONArray call() throws Exception {
                return comms.login(login, new JSONObject().put("userName", login).put("password", password).put("language", language));
            }
        });
    }

    @Override
    public void setOAuthCredentials(String login, String token) {
        oauth.setCredentials(login, token);
    }

    @Override
    public void setOAuthConsumer(String key, String secret, String name) {
        // consumer_name is kept for detail, which uses it as the default domain and group.
        preferences.edit().putString("consumer_name", name).commit();
        oauth.setConsumerCredentials(key, secret, null);
    }

    @Override
    public String getOAuthKey() {
        return oauth.getToken();
    }

    @Override
    public String getOAuthSecret() {
        return oauth.getTokenSecret();
    }

    @Override
    public String getOAuthConsumerKey() {
        return oauth.getConsumerKey();
    }

    @Override
    public String getOAuthConsumerSecret() {
        return oauth.getConsumerSecret();
    }

    @Override
    public boolean hasOAuthCredentials() {
        return oauth.isAuthorized();
    }

    @Override
    public OAuthRequestHelperInterface getOAuthRequestHelper() {
        return comms.getRequestHelper();
    }

    /**
     * The credentials and local data are cleared at once; the server is told with a copy of the
     * settings in the background.
     */
    @Override
    public void logout() {
        final OAuthManager settings = oauth.copy();
        oauth.clearCredentials();
        database.clearAllData();
        // A failed server logout is only logged; the local credentials and data are already gone
        // and are not restored.
        worker.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    comms.logout(settings);
                } catch (Exception e) {
                    DebugLog.warn(TAG, "Logout request failed: " + e);
                }
            }
        });
    }

    @Override
    public void clearCookies() {
        // Passing null means no callback is told when the removal finishes.
        CookieManager.getInstance().removeAllCookies(null);
    }

    /**
     * HMAC-SHA256 of "dateInMillis:mimeType" with the consumer secret, Base64 encoded.
     */
    @Override
    public String generateSignature(long dateInMillis, String mimeType) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            // Any failure, such as a missing consumer secret or an unsupported algorithm, is
            // logged and makes the method return null.
            mac.init(new SecretKeySpec(oauth.getConsumerSecret().getBytes("UTF-8"), "HmacSHA256"));
            byte[] signature = mac.doFinal((dateInMillis + ":" + mimeType).getBytes("UTF-8"));
            return android.util.Base64.encodeToString(signature, android.util.Base64.NO_WRAP);
        } catch (Exception e) {
            DebugLog.error(TAG, "Cannot sign", e);
            return null;
        }
    }

    // ---------------------------------------------------------------- properties, events

    /**
     * Runs a download that merges into local data. With the service bound it waits for the upload
     * pass on the service's sync thread, so what is sent meanwhile is not overwritten with what the
     * server held before.
     */
    private void transfer(Runnable download) {
        // When unbound, the worker runs the download with no ordering against passes in the
        // service.
        if (service != null) service.runOnSyncThread(download); else worker.execute(download);
    }

    /** Runs a pass through the service, or here when it is not bound. */
    private void sync() {
        if (service != null) {
            service.requestSync();
        } else {
            worker.execute(new Runnable() {
                @Override
                public void run() {
                    comms.runSync();
                }
            });
        }
    }

    private void storeProperties(Map<String, String> properties, boolean replace) {
        // With replace, the map starts empty, so every stored property is dropped. Otherwise new
        // keys are added and matching keys are overwritten. Each entry written here is marked for
        // upload.
        Map stored = replace ? new HashMap() : database.getUserProperties(false);
        for (Map.Entry<String, String> entry : properties.entrySet()) {
            stored.put(entry.getKey(), new UserProperty(entry.getKey(), entry.getValue(), true));
        }
        database.replaceUserProperties(stored, true);
        // A pass is requested so the marked values reach the server.
        sync();
    }

    @Override
    public void setUserProperties(Map<String, String> properties) {
        storeProperties(properties, true);
    }

    @Override
    public void addUserProperties(Map<String, String> properties) {
        storeProperties(properties, false);
    }

    @Override
    public boolean addEvent(String eventProperty, String eventAction, String eventData) {
        // The event is stamped with the current time and whether measuring is enabled; a negative
        // row id from the insert means it was not stored.
        return database.insertSensingEvent(System.currentTimeMillis(), AppUtils.getTimezoneOffset(), isMeasuring(), false,
                eventProperty, eventAction, eventData) >= 0;
    }

    @Override
    public void handlePushMessage(String type, Bundle params) {
        handlePushMessage(context, type, params);
    }

    @Override
    public void handlePushMessage(Context context, String type, Map<String, String> params) {
        // AnalysisReady refreshes the trip list, which reaches listeners through tripsLoaded.
        // Every other type is handed to the app unchanged.
        if ("AnalysisReady".equals(type)) {
            getTrips(false);
        } else {
            for (Object l : listeners) ((SensingLibraryListener) l).notifyCustomEvent(type, params);
        }
    }

    @Override
    public void handlePushMessage(Context context, String type, Bundle params) {
        Map<String, String> map = new HashMap<String, String>();
        if (params != null) {
            // Each bundle value becomes text through String.valueOf; a null bundle gives an empty
            // map.
            for (String key : params.keySet()) map.put(key, String.valueOf(params.get(key)));
        }
        handlePushMessage(context, type, map);
    }

    @Override
    public void sendFeedback(String feedback, Long tripTime, String feedbackType) {
        database.insertFeedback(new StatusRecord(null, feedbackType, tripTime, feedback));
        sync();
    }

    // ---------------------------------------------------------------- trips, places

    /**
     * Uploads what is waiting, then downloads the trip list and reports the stored trips.
     */
    @Override
    public void getTrips(final boolean includeGeometry) {
        transfer(new Runnable() {
            @Override
            public void run() {
                boolean success = true;
                // The upload runs first on the same thread, so local trip edits are sent before
                // the server's list is merged in.
                comms.uploadMeasurements();
                try {
                    List trips = comms.downloadTrips();
                    if (trips != null) database.mergeTrips(trips);
                } catch (Exception e) {
                    DebugLog.warn(TAG, "Trips not downloaded: " + e);
                    success = false;
                }
                // Listeners always get the local list; success says only whether the download
                // worked.
                List trips = database.getEnrouteTrips();
                for (Object l : listeners) ((SensingLibraryListener) l).tripsLoaded(trips, success);
            }
        });
    }

    @Override
    public void getTripDetails(final String tripId) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                ClientMeasurement trip = null;
                try {
                    // A non-numeric id throws inside the try and is reported like a failed
                    // download, with trip null.
                    trip = comms.downloadTripDetails(Long.parseLong(tripId), true);
                } catch (Exception e) {
                    DebugLog.warn(TAG, "Trip details not downloaded: " + e);
                }
                for (Object l : listeners) ((SensingLibraryListener) l).tripMeasurementLoaded(tripId, trip, trip != null);
            }
        });
    }

    @Override
    public void getCurrentTripLocations() {
        getCurrentTripLocations(0);
    }

    @Override
    public void getCurrentTripLocations(final int limit) {
        // The snapshot is taken on the caller's thread. With no bound service or no current trip,
        // listeners get an empty list and false.
        final LocationCollector.Trip trip = service == null ? null : service.getTripDetector().snapshotTrip(false);
        worker.execute(new Runnable() {
            @Override
            public void run() {
                // Reads the locations from the current trip's start until now. The limit, 0 from
                // the no-argument form, is passed to the database unchanged.
                List locations = trip == null ? new ArrayList() : database.getLocations(trip.getStartTime(), System.currentTimeMillis(), limit);
                for (Object l : listeners) ((SensingLibraryListener) l).currentTripLocationsLoaded(locations, trip != null);
            }
        });
    }

    @Override
    public void setTripListMaxLength(int limit, long cutoff) {
        preferences.edit().putInt("max_trip_count", limit).putLong("max_trip_age", cutoff).commit();
    }

    @Override
    public boolean createTrip(long start, long end, ModalityType modality, SLPersonalPlace origin, SLPersonalPlace destination, Double distance, TravelObjectiveType objective, ModalityRole role, Long referenceId) {
        double meters = distance == null ? 0D : distance;
        // Speed is in meters per second from millisecond times: 1500 m from start 0 to end 300000
        // gives 1000 × 1500 / 300000 = 5.0. An end not after the start gives 0, and a null
        // reference id is stored as 0.
        long rowId = database.insertTrip(start, AppUtils.getTimezoneOffset(), end, meters, TripType.ENROUTE, modality,
                DecisionLevel.MANUAL, role, objective, end > start ? 1000D * meters / (end - start) : 0D,
                referenceId == null ? 0L : referenceId, null);
        sync();
        // A negative row id from the insert means the trip was not stored.
        return rowId >= 0;
    }

    @Override
    public void setTripProperties(String tripId, Map<String, Object> properties) {
        long id = Long.parseLong(tripId);
        // The id is first looked up as a server trip id; when no row matches, it is used as the
        // local row id itself.
        long rowId = database.getTripRowId(id);
        if (rowId < 0) rowId = id;
        for (Map.Entry<String, Object> entry : properties.entrySet()) {
            Object value = entry.getValue();
            String key = entry.getKey();
            if ("tripModality".equals(key)) {
                // A value may be the enum itself or its int code, and a modality set here is
                // marked MANUAL. Keys other than the four handled are ignored.
                ModalityType modality = value instanceof ModalityType ? (ModalityType) value : ModalityType.fromInt(((Number) value).intValue());
                database.updateTripModality(rowId, modality, DecisionLevel.MANUAL);
            } else if ("userRole".equals(key)) {
                database.updateTripRole(rowId, value instanceof ModalityRole ? (ModalityRole) value : ModalityRole.fromInt(((Number) value).intValue()));
            } else if ("tripMainObjective".equals(key)) {
                database.updateTripObjective(rowId, value instanceof TravelObjectiveType ? (TravelObjectiveType) value : TravelObjectiveType.fromInt(((Number) value).intValue()));
            } else if ("numberOfPassengers".equals(key)) {
                database.updateTripPassengers(rowId, ((Number) value).intValue());
            }
        }
        sync();
    }

    @Override
    public void setTripProperty(String tripId, String property, Object value) {
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put(property, value);
        setTripProperties(tripId, properties);
    }

    @Override
    public void setRegularTripProperties(long regularTripID, Map<String, Object> properties) {
        Object objective = properties.get("defaultObjective");
        Object role = properties.get("defaultRole");
        // Only defaultObjective and defaultRole are read; an absent key passes null through to the
        // database.
        database.updateRegularTrip(regularTripID, objective == null ? null : ((Number) objective).intValue(),
                role == null ? null : ((Number) role).intValue(), true);
        sync();
    }

    @Override
    public void setRegularTripProperty(long regularTripId, String property, Object value) {
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put(property, value);
        setRegularTripProperties(regularTripId, properties);
    }

    @Override
    public void getPersonalPlaces() {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                List places = database.getPlaces(null);
                for (Object l : listeners) ((SensingLibraryListener) l).personalPlacesLoaded(places, true);
            }
        });
    }

    @Override
    public SLPersonalPlace createPersonalPlace(String name, double latitude, double longitude, String type) {
        // Local places get negative ids below every stored one. Example: a smallest stored id of
        // -3 gives -4, and if the smallest id is 17 the new id is -1.
        long id = Math.min(database.getMinPlaceId(), 0L) - 1;
        PersonalPlace place = new PersonalPlace(0L, id, name, type, null, latitude, longitude, null,
                System.currentTimeMillis(), null, null, null, null, null, null);
        // Stored without a sync request, unlike property changes on places.
        database.insertPlace(place);
        return place;
    }

    @Override
    public void setPersonalPlaceProperties(long personalPlaceId, Map<String, Object> properties) {
        Object objective = properties.get("defaultObjective");
        database.updatePlace(personalPlaceId, (String) properties.get("name"), (String) properties.get("type"),
                objective == null ? null : ((Number) objective).intValue(), true);
        sync();
    }

    @Override
    public void setPersonalPlaceProperty(long personalPlaceId, String property, Object value) {
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put(property, value);
        setPersonalPlaceProperties(personalPlaceId, properties);
    }

    @Override
    public void getUserProperties() {
        getUserProperties(false);
    }

    @Override
    public void getUserProperties(final boolean update) {
        transfer(new Runnable() {
            @Override
            public void run() {
                if (update) {
                    try {
                        // A failed download is only logged, and listeners still get what the
                        // database holds.
                        comms.downloadMembershipAndSettings(System.currentTimeMillis());
                    } catch (Exception e) {
                        DebugLog.warn(TAG, "User properties not downloaded: " + e);
                    }
                }
                Map<String, String> properties = new HashMap<String, String>();
                // Only keys and values reach listeners; the upload flags are dropped.
                for (Object p : database.getUserProperties(false).values()) {
                    properties.put(((UserProperty) p).getKey(), ((UserProperty) p).getValue());
                }
                for (Object l : listeners) ((SensingLibraryListener) l).userPropertiesLoaded(properties);
            }
        });
    }

    @Override
    public void refreshMobilityProfiles() {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    List profiles = comms.downloadMobilityProfiles();
                    // A null or empty download keeps the stored profiles. Listeners are told the
                    // profiles changed in either case.
                    if (profiles != null && !profiles.isEmpty()) database.replaceMobilityProfiles(profiles);
                    commsListener.mobilityProfilesChanged();
                } catch (Exception e) {
                    DebugLog.warn(TAG, "Mobility profiles not downloaded: " + e);
                }
            }
        });
    }

    @Override
    public void getMobilityProfile(final long profileId) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                Object profile = database.getMobilityProfile(profileId);
                for (Object l : listeners) {
                    ((SensingLibraryListener) l).mobilityProfileLoaded((nl.lanbetec.ReadingMeasurement) profile, profile != null);
                }
            }
        });
    }

    /**
     * Easting and northing are the longitude and latitude of the centre of the area searched.
     */
    @Override
    public void getVRIPaths(final double easting, final double northing) {
        // The flag is set on comms at once; the paths listed below come only from the database.
        comms.setVriProfilesRequested(true);
        worker.execute(new Runnable() {
            @Override
            public void run() {
                List paths = new ArrayList();
                // The search box reaches 0.05 degrees each way from the centre. Example: centre
                // 5.10, 52.00 searches latitude 51.95 to 52.05 and longitude 5.05 to 5.15. Each
                // VRI found is paired with every path stored under its id.
                for (Object vri : database.getVris(northing - 0.05, easting - 0.05, northing + 0.05, easting + 0.05)) {
                    for (Object path : database.getVriPaths(((Zone) vri).getId())) {
                        paths.add(new VriPathAdapter((Zone) vri, (TravelPath) path));
                    }
                }
                for (Object l : listeners) ((SensingLibraryListener) l).vriPathsLoaded(paths, true);
            }
        });
    }

    @Override
    public void getRegularTrips() {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                List trips = database.getRegularTrips();
                for (Object l : listeners) ((SensingLibraryListener) l).regularTripsLoaded(trips, true);
            }
        });
    }

    @Override
    public void getRegularTripDetails(final long regularTripId) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                nl.lanbetec.movesmarter.measurement.domain.SLRegularTrip trip = null;
                try {
                    trip = comms.downloadRegularTrip(regularTripId);
                } catch (Exception e) {
                    DebugLog.warn(TAG, "Regular trip not downloaded: " + e);
                }
                for (Object l : listeners) ((SensingLibraryListener) l).regularTripLoaded(regularTripId, trip, trip != null);
            }
        });
    }

    // ---------------------------------------------------------------- incentives, statistics

    @Override
    public void getSpentAwards() {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                List spent = database.getSpentAwards();
                // The second list is always empty here.
                for (Object l : listeners) ((SensingLibraryListener) l).spentAwardsLoaded(spent, new ArrayList(), true);
            }
        });
    }

    /**
     * Returns the request id that SensingLibraryListener.awardsSpent reports the result under.
     */
    @Override
    public synchronized long spendAwards(double value, UnitType subscriptionUnit, long serviceId, String description, String notificationTitle) {
        // Pre-increment gives ids 1, 2, 3 and so on. The counter is shared with the statistics
        // requests, so no two requests get the same id.
        long requestId = ++requestCounter;
        comms.spendAwards(listeners, requestId, value, subscriptionUnit, serviceId, description, notificationTitle);
        return requestId;
    }

    private synchronized long periodStatistics(int source, SLPeriodType periodType, boolean rebateAsCurrency, long since, long until) {
        long requestId = ++requestCounter;
        // Converts to seconds. Example: since 1000000 ms and until 4600000 ms give a start of 1000
        // s and a length of 3600 s. Source 1 serves the recent statistics and 0 the full ones.
        comms.loadPeriodStatistics(listeners, requestId, source, rebateAsCurrency, periodType.getValue(), since / 1000L, (until - since) / 1000L);
        return requestId;
    }

    @Override
    public long getRecentPeriodStatistics(SLPeriodType periodType, boolean rebateAsCurrency, long since, long until) {
        return periodStatistics(1, periodType, rebateAsCurrency, since, until);
    }

    @Override
    public long getPeriodStatistics(SLPeriodType periodType, boolean rebateAsCurrency, long since, long until) {
        return periodStatistics(0, periodType, rebateAsCurrency, since, until);
    }

    @Override
    public void getAwards() {
        getAwards(false);
    }

    @Override
    public void getAwards(final boolean refresh) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                boolean success = true;
                if (refresh) {
                    try {
                        // On failure the stored awards stay as they were, and listeners get them
                        // with success false.
                        database.storeAwards(comms.downloadAwards());
                    } catch (Exception e) {
                        DebugLog.warn(TAG, "Awards not downloaded: " + e);
                        success = false;
                    }
                }
                List awards = database.getAwards();
                for (Object l : listeners) ((SensingLibraryListener) l).awardsLoaded(awards, new ArrayList(), success);
            }
        });
    }

    @Override
    public void getIncentives() {
        getIncentives(false);
    }

    @Override
    public void getIncentives(final boolean refresh) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                boolean success = true;
                if (refresh) {
                    try {
                        // As in getAwards, a failed refresh still reports the stored active
                        // incentives, with success false.
                        database.setIncentives(comms.downloadIncentives());
                    } catch (Exception e) {
                        DebugLog.warn(TAG, "Incentives not downloaded: " + e);
                        success = false;
                    }
                }
                List incentives = database.getActiveIncentives();
                for (Object l : listeners) ((SensingLibraryListener) l).incentivesLoaded(incentives, success);
            }
        });
    }

    /**
     * The sensing period in epoch milliseconds, kept as start_date and end_date (seconds) like
     * the membership period the server sends.
     */
    @Override
    public void setSensingPeriod(long from, long until) {
        // Integer division drops the millisecond part: 90500 ms becomes 90 s.
        preferences.edit().putLong("start_date", from / 1000L).putLong("end_date", until / 1000L).commit();
    }
}
