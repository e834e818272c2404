/*
 * Runs the exchange between the device and its server through one shared instance: create builds
 * it, getInstance hands it out and destroyInstance clears it. runSync drives two passes in order.
 * uploadMeasurements drains locally stored logs, sensing events, trips, locations, powers, errors,
 * places, regular trips, properties, feedback and accelerometer files to the server.
 * checkAutoDownloads then refreshes trips, user properties, profiles, incentives, awards and VRI
 * paths once their interval has passed. Both passes check connectivity and a per-feature wifi-only
 * list before each step, keep in-progress flags so overlapping calls return early, and report
 * changes to registered DataListener objects from a cached snapshot list. Two AsyncTask subclasses
 * run one-off award and statistics requests off the main thread and report to the listener list
 * they were given.
 */
package nl.lanbetec.movesmarter.measurement.comms;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteException;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Scanner;
import java.util.Set;
import java.util.StringTokenizer;

import nl.lanbetec.AbstractMeasurement;
import nl.lanbetec.AppUtils;
import nl.lanbetec.AuthListener;
import nl.lanbetec.ClientMeasurement;
import nl.lanbetec.Corridor;
import nl.lanbetec.DataListener;
import nl.lanbetec.DatabaseManager;
import nl.lanbetec.GeoPoint;
import nl.lanbetec.JsonPeriodStatistic;
import nl.lanbetec.JsonSerializer;
import nl.lanbetec.LogEntry;
import nl.lanbetec.DebugLog;
import nl.lanbetec.OAuthManager;
import nl.lanbetec.PersonalPlace;
import nl.lanbetec.ReadingMeasurement;
import nl.lanbetec.RegularTrip;
import nl.lanbetec.Rewards;
import nl.lanbetec.RouteSet;
import nl.lanbetec.SensingEvent;
import nl.lanbetec.StatusRecord;
import nl.lanbetec.TripListener;
import nl.lanbetec.UserProperty;
import nl.lanbetec.movesmarter.measurement.SensingLibraryListener;
import nl.lanbetec.movesmarter.measurement.domain.SLMeasurement;
import nl.lanbetec.movesmarter.measurement.domain.SLRegularTrip;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.FootprintPeriodType;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.SLDeviceState;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.TripType;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.UnitType;
import nl.lanbetec.LocationCollector.Trip;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommsManager implements TripListener {

    /**
     * Typed accessor that lets applyPreference parse, compare, read and write int-valued settings;
     * the Object overloads cast and forward to the Integer overloads below.
     */
    private class IntPreference implements PreferenceAccessor {
        @Override
        public Integer parse(String string) {
            // Throws NumberFormatException for text such as "5.0" or "abc". Neither
            // applyPreference nor downloadMembershipAndSettings catches it, so in
            // checkAutoDownloads it reaches only the final Throwable handler and the remaining
            // downloads of that pass are skipped.
            return Integer.valueOf(string);
        }

        @Override
        public boolean equalsValue(Object value1, Object value2) {
            // The casts throw ClassCastException if either value is not an Integer; in
            // applyPreference both values come from parse and read of this same accessor.
            return equalsValue((Integer) value1, (Integer) value2);
        }

        @Override
        public Object read(SharedPreferences sharedPreferences, String key, Object defaultValue) {
            // defaultValue must be non-null, because the Integer overload hands it to getInt,
            // which unboxes it.
            return read(sharedPreferences, key, (Integer) defaultValue);
        }

        @Override
        public void write(SharedPreferences.Editor editor, String key, Object value) {
            write(editor, key, (Integer) value);
        }

        public Integer read(SharedPreferences sharedPreferences, String key, Integer defaultValue) {
            return sharedPreferences.getInt(key, defaultValue);
        }

        public boolean equalsValue(Integer value1, Integer value2) {
            // Null-safe equality: two nulls are equal, exactly one null is not, otherwise
            // Integer.equals compares the values. Example: 5 and 5 give true, 5 and null give
            // false.
            return value1 == null && value2 == null || value1 != null && value2 != null && value1.equals(value2);
        }

        public void write(SharedPreferences.Editor editor, String key, Integer value) {
            // Only stages the value on the editor; nothing is stored until the caller commits,
            // which downloadMembershipAndSettings does once after all settings have been compared.
            editor.putInt(key, value);
        }
    }

    /**
     * Long counterpart of IntPreference, used for interval and other whole-number settings.
     */
    private class LongPreference implements PreferenceAccessor {
        @Override
        public Long parse(String string) {
            // Long.valueOf accepts only whole numbers, so a server value such as "1.5" throws
            // NumberFormatException out of applyPreference.
            return Long.valueOf(string);
        }

        @Override
        public boolean equalsValue(Object value1, Object value2) {
            return equalsValue((Long) value1, (Long) value2);
        }

        @Override
        public Object read(SharedPreferences sharedPreferences, String key, Object defaultValue) {
            return read(sharedPreferences, key, (Long) defaultValue);
        }

        @Override
        public void write(SharedPreferences.Editor editor, String key, Object value) {
            write(editor, key, (Long) value);
        }

        public Long read(SharedPreferences sharedPreferences, String key, Long defaultValue) {
            // getLong unboxes defaultValue, so a null default would throw; applyPreference passes
            // the result of parse, which Long.valueOf never returns as null.
            return sharedPreferences.getLong(key, defaultValue);
        }

        public boolean equalsValue(Long value1, Long value2) {
            return value1 == null && value2 == null || value1 != null && value2 != null && value1.equals(value2);
        }

        public void write(SharedPreferences.Editor editor, String key, Long value) {
            editor.putLong(key, value);
        }
    }

    /**
     * Pass-through accessor: parse returns its input unchanged, so string settings are compared
     * and stored exactly as the server sends them, including flags such as "true" that are later
     * read with Boolean.parseBoolean.
     */
    private class StringPreference implements PreferenceAccessor {
        @Override
        public String parse(String string) {
            return string;
        }

        @Override
        public boolean equalsValue(Object value1, Object value2) {
            return equalsValue((String) value1, (String) value2);
        }

        @Override
        public Object read(SharedPreferences sharedPreferences, String key, Object defaultValue) {
            return read(sharedPreferences, key, (String) defaultValue);
        }

        @Override
        public void write(SharedPreferences.Editor editor, String key, Object value) {
            write(editor, key, (String) value);
        }

        public String read(SharedPreferences sharedPreferences, String key, String defaultValue) {
            // Unlike the numeric accessors, a null default is allowed here because getString takes
            // a String default directly.
            return sharedPreferences.getString(key, defaultValue);
        }

        public boolean equalsValue(String value1, String value2) {
            // The comparison is case-sensitive, so "True" and "true" count as different and a
            // change of case alone rewrites the setting and marks it changed.
            return value1 == null && value2 == null || value1 != null && value2 != null && value1.equals(value2);
        }

        public void write(SharedPreferences.Editor editor, String key, String value) {
            editor.putString(key, value);
        }
    }

    /**
     * Float accessor; in this class it is used only for the trip recording percentage.
     */
    private class FloatPreference implements PreferenceAccessor {
        @Override
        public Float parse(String string) {
            // Float.valueOf accepts whole and decimal text, so "100" gives 100.0f and "87.5" gives
            // 87.5f; non-numeric text throws NumberFormatException.
            return Float.valueOf(string);
        }

        @Override
        public boolean equalsValue(Object value1, Object value2) {
            return equalsValue((Float) value1, (Float) value2);
        }

        @Override
        public Object read(SharedPreferences sharedPreferences, String key, Object defaultValue) {
            return read(sharedPreferences, key, (Float) defaultValue);
        }

        @Override
        public void write(SharedPreferences.Editor editor, String key, Object value) {
            write(editor, key, (Float) value);
        }

        public Float read(SharedPreferences sharedPreferences, String key, Float defaultValue) {
            return sharedPreferences.getFloat(key, defaultValue);
        }

        public boolean equalsValue(Float value1, Float value2) {
            // Float.equals compares bit patterns, so NaN equals NaN while 0.0f and -0.0f differ;
            // for ordinary numbers it matches numeric equality.
            return value1 == null && value2 == null || value1 != null && value2 != null && value1.equals(value2);
        }

        public void write(SharedPreferences.Editor editor, String key, Float value) {
            editor.putFloat(key, value);
        }
    }

    /**
     * Contract that applyPreference relies on: parse turns the server's text into the typed value,
     * read returns the stored value or the given default, equalsValue compares two such values,
     * and write stages a new value on an editor.
     */
    private interface PreferenceAccessor {
        Object parse(String string);

        boolean equalsValue(Object value1, Object value2);

        Object read(SharedPreferences sharedPreferences, String key, Object defaultValue);

        void write(SharedPreferences.Editor editor, String key, Object value);
    }

    /**
     * Background task that posts one spent award to the server and then reports the outcome to
     * each listener in the list it was given; the task's result is always null and only the failed
     * field carries the outcome.
     */
    private class AwardSpendTask extends AsyncTask {
        /**
         * Set only in work, on the background thread, and read in deliver after AsyncTask has
         * moved back to the main thread.
         */
        boolean failed;
        long id;
        /**
         * Raw list whose elements are cast to SensingLibraryListener in deliver; an element of
         * another type throws ClassCastException there.
         */
        List listeners;
        double units;
        String description, externalReference;
        UnitType unitType;
        /**
         * Echoed back to listeners in awardsSpent so they can match the callback to their request;
         * it is not part of the request body.
         */
        long awardId;

        /**
         * Only stores the parameters; nothing is sent until execute is called, which spendAwards
         * does right after construction.
         */
        AwardSpendTask(List listeners, long awardId, double units, UnitType unitType, long id, String description,
                       String externalReference) {
            super();
            this.failed = false;
            this.listeners = listeners;
            this.awardId = awardId;
            this.units = units;
            this.unitType = unitType;
            this.id = id;
            this.description = description;
            this.externalReference = externalReference;
        }

        /**
         * Any of the four checked failures only sets failed. Listeners are still called, with
         * result false.
         */
        protected Void work(Void... params) {
            try {
                postSpentAward(this.units, this.unitType, this.id, this.description, this.externalReference);
            } catch (IOException e) {
                this.failed = true;
            } catch (JSONException e) {
                this.failed = true;
            } catch (NoOAuthException e) {
                this.failed = true;
            } catch (HTTPResponseCodeException e) {
                this.failed = true;
            }
            return null;
        }

        /**
         * Runs on the AsyncTask worker thread; the raw-typed signature forwards to work, which
         * does not use the array.
         */
        @Override
        protected Object doInBackground(Object[] args) {
            return work((Void[]) args);
        }

        /**
         * Runs on the main thread after doInBackground has returned, so listeners are called there
         * and not on the worker thread.
         */
        @Override
        protected void onPostExecute(Object result) {
            deliver((Void) result);
        }

        /**
         * Builds the body from units, the unit type's value, description, reference and a
         * timestamp, then nests {"id": id} under a key chosen from the unit type. Example:
         * unitType Medal and id 7 add "medal": {"id": 7}. The server's reply text is returned, but
         * work discards it.
         */
        private String postSpentAward(double units, UnitType unitType, long id, String description,
                                      String externalReference) throws IOException, HTTPResponseCodeException,
                NoOAuthException, JSONException {
            String serverUrl = serverSettings.getServerUrl() + "/api/incentivemanager/user/addspentaward";
            JSONObject postContent = new JSONObject();
            postContent.put("units", units);
            postContent.put("unitType", unitType.getValue());
            postContent.put("description", description);
            postContent.put("externalReference", externalReference);
            // Unix time in seconds, as in the other upload bodies of this class.
            postContent.put("timestamp", System.currentTimeMillis() / 1000L);
            String subType = null;
            switch (unitType) {
                case Badge:
                    subType = "badge";
                    break;
                case Medal:
                    subType = "medal";
                    break;
                case Point:
                    subType = "pointType";
                    break;
            }
            // Any unit type other than Badge, Medal or Point leaves subType null; the IOException
            // thrown here is caught in work, so the spend is reported as failed without a request
            // being sent.
            if (subType == null)
                throw new IOException("Illegal subType");
            JSONObject subContent = new JSONObject();
            subContent.put("id", id);
            postContent.put(subType, subContent);
            return sendRequest(serverUrl, postContent, false);
        }

        /**
         * Calls awardsSpent once per listener with success as the negation of failed and an empty
         * message, so no error text reaches listeners even when the request failed.
         */
        protected void deliver(Void result) {
            for (Iterator itListener = this.listeners.iterator(); itListener.hasNext(); ) {
                SensingLibraryListener sensingLibraryListener = (SensingLibraryListener) itListener.next();
                sensingLibraryListener.awardsSpent(this.awardId, !this.failed, "");
            }
        }

    }

    /**
     * Background task that downloads aggregated period statistics and hands the parsed array to
     * each listener, tagged with the caller's requestId.
     */
    private class PeriodStatisticsTask extends AsyncTask {
        List listeners;
        long requestId;
        /**
         * 0 selects the PeriodStatistics endpoint; any other value selects RecentStatistics.
         */
        int mode;
        boolean verbose;
        /**
         * Encoded in fetch as 2 Week, 3 Month and 4 Year; every other number, including 0 and 1,
         * means Day.
         */
        int period;
        long start;
        long duration;

        PeriodStatisticsTask(List listeners, long requestId, int mode, boolean verbose, int period, long start,
                             long duration) {
            super();
            this.listeners = listeners;
            this.requestId = requestId;
            this.mode = mode;
            this.verbose = verbose;
            this.period = period;
            this.start = start;
            this.duration = duration;
        }

        /**
         * Network, HTTP status and authorization failures are printed and turned into null, which
         * deliver replaces with an empty array, so listeners cannot tell a failed request from a
         * period without data.
         */
        protected JsonPeriodStatistic[] work(Void... params) {
            try {
                return fetch(this.mode, this.verbose, this.period, this.start, this.duration);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } catch (HTTPResponseCodeException e) {
                e.printStackTrace();
                return null;
            } catch (NoOAuthException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected Object doInBackground(Object[] args) {
            return work((Void[]) args);
        }

        @Override
        protected void onPostExecute(Object result) {
            deliver((JsonPeriodStatistic[]) result);
        }

        private JsonPeriodStatistic[] fetch(int mode, boolean verbose, int period, long start, long duration)
                throws IOException, HTTPResponseCodeException, NoOAuthException {
            String method = mode == 0 ? "PeriodStatistics" : "RecentStatistics";
            String verboseParam = verbose ? "true" : "false";
            // Example: mode 0, verbose false, period 3, start 1000 and duration 86400 give the
            // path PeriodStatistics/Month/false/1000/86400 under /api/personalmobility/; start and
            // duration are inserted as given, with no unit conversion.
            String periodParam = period == 2 ? "Week" : period == 3 ? "Month" : period == 4 ? "Year" : "Day";
            String serverUrl = CommsManager.this.serverSettings.getServerUrl() + "/api/personalmobility/" + method
                    + "/" + periodParam + "/" + verboseParam + "/" + start + "/" + duration;
            // A null response skips parsing and makes fetch return null.
            String response = CommsManager.this.requestHelper.getText(serverUrl);
            if (response != null) {
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    int jsonArrayLength = jsonArray.length();
                    JsonPeriodStatistic[] statistics = new JsonPeriodStatistic[jsonArrayLength];
                    for (int i = 0; i < jsonArrayLength; ++i) {
                        // Each array element must be a JSON object; a null or non-object element
                        // raises JSONException, which is rethrown as IOException and ends as null
                        // in work.
                        statistics[i] = new JsonPeriodStatistic(jsonArray.getJSONObject(i));
                    }
                    return statistics;
                } catch (JSONException e) {
                    DebugLog.error("CommsManager", "Failed to parse JSON response", e);
                    throw new IOException(e.getMessage());
                }
            }
            return null;
        }

        /**
         * Listeners are called once each, in list order, with a non-null array, empty when the
         * download failed or returned nothing.
         */
        protected void deliver(JsonPeriodStatistic[] result) {
            if (result == null) {
                result = new JsonPeriodStatistic[0];
            }
            for (Iterator itListener = this.listeners.iterator(); itListener.hasNext(); ) {
                SensingLibraryListener sensingLibraryListener = (SensingLibraryListener) itListener.next();
                sensingLibraryListener.periodStatisticsLoaded(this.requestId, result);
            }
        }
    }

    /**
     * Single shared instance, set by create and cleared by destroyInstance; getInstance returns
     * null outside that window.
     */
    private static CommsManager instance;
    private static final String TAG = "CommsManager";
    private Context context;
    private LocationManager locationManager;
    private DatabaseManager database;
    private OAuthManager serverSettings;
    private OAuthRequestHelper requestHelper;
    private String clientId;
    /**
     * uploadInProgress and downloadInProgress guard uploadMeasurements and checkAutoDownloads;
     * they change only inside synchronized (this) blocks and are cleared in finally blocks so an
     * exception cannot leave them set.
     */
    private boolean uploadInProgress = false;
    private boolean downloadInProgress = false;
    /**
     * These feature flags start false; loadSettings and the two VRI setters change them, and they
     * gate the matching automatic downloads.
     */
    private boolean downloadMobilityProfiles = false;
    private boolean storeTripLocations = false;
    private boolean downloadIncentives = false;
    private boolean downloadAwards = false;
    private boolean downloadVris = false;
    private boolean vriProfilesRequested = false;
    private boolean includeAllVris = false;
    /**
     * Times in milliseconds from System.currentTimeMillis of the last successful download of each
     * kind; 0 makes the next checkAutoDownloads treat that download as due, because now minus 0
     * exceeds every interval used there.
     */
    private long lastTripsDownload = 0;
    private long lastMobilityProfilesDownload = 0;
    private long lastVrisDownload = 0;
    private long lastIncentivesDownload = 0;
    private long lastAwardsDownload = 0;
    private long lastPropertiesDownload = 0;
    /**
     * Registered DataListener objects; changed only through the synchronized addListener and
     * removeListener.
     */
    private List listeners = new ArrayList();
    /**
     * Snapshot of listeners used by the notify methods; set to null on every add or remove so the
     * next notification builds a fresh copy, while a loop already iterating the old copy is
     * unaffected.
     */
    private List cachedListeners = null;
    /**
     * Last known device state flags; the constructor restores it from preferences and
     * updateDeviceState replaces it when the collected state differs.
     */
    private EnumSet deviceState = EnumSet.noneOf(SLDeviceState.class);
    private WifiManager wifiManager = null;
    private ConnectivityManager connectivityManager = null;
    /**
     * Latest trip state pushed through notify; uploadMeasurements reads it to decide whether loose
     * locations may be uploaded while no trips are pending.
     */
    private Trip tripState;
    /**
     * Starts true so the first offline uploadMeasurements call logs once; every upload pass that
     * finds the device online sets it back to true.
     */
    private boolean offlineReportPending = true;
    /**
     * transferInProgress marks a running runSync, transferPending records that another sync was
     * requested meanwhile, and retryCount counts consecutive reruns caused by such requests.
     */
    private boolean transferInProgress = false;
    private boolean transferPending = false;
    private int retryCount = 0;
    private SharedPreferences preferences;
    /**
     * Called with the server URL and request helper at the end of each upload pass in which no
     * exception reached the outer catch.
     */
    private AuthListener listener;

    /**
     * Forces the next checkAutoDownloads to fetch trips, profiles, incentives, awards and
     * properties. lastVrisDownload is not reset, so VRI fetching keeps its 24 h spacing. Removing
     * the wifionly list lets every feature use any network until properties are downloaded again.
     */
    public final void resetDownloadTimes() {
        this.lastTripsDownload = 0l;
        this.lastMobilityProfilesDownload = 0l;
        this.lastIncentivesDownload = 0l;
        this.lastAwardsDownload = 0l;
        this.lastPropertiesDownload = 0l;
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.remove("client.android.wifionly");
        editor.commit();
    }

    /**
     * Runs one upload pass followed by one download pass. A call made while a sync is running does
     * not wait; it only sets transferPending, and the running call reruns itself when it finishes.
     * retryCount counts these chained reruns: on the fifth consecutive pending request it resets
     * to 0 and no rerun follows, so one call makes at most five passes in a row.
     */
    public void runSync() {
        synchronized (this) {
            // Checked and set in one synchronized block so two threads cannot both start a sync.
            if (this.transferInProgress) {
                DebugLog.debug(CommsManager.TAG, "Still up/downloading, so cancelling new up/download");
                this.transferPending = true;
                return;
            }
            this.transferInProgress = true;
        }
        try {
            // Uploads run first, so locally changed data such as user properties reach the server
            // before the download pass fetches server copies.
            CommsManager.getInstance().uploadMeasurements();
            CommsManager.getInstance().checkAutoDownloads();
        } finally {
            // The rerun decision is taken under the lock, but the recursive call below is made
            // after the lock is released, so it is not held during the next network pass.
            boolean willRunAgain = false;
            synchronized (this) {
                this.transferInProgress = false;
                if (this.transferPending) {
                    this.transferPending = false;
                    ++this.retryCount;
                    if (this.retryCount < 5)
                        willRunAgain = true;
                    else {
                        this.retryCount = 0;
                    }
                } else {
                    // A pass during which no new request arrived ends the chain and clears the
                    // rerun count.
                    this.retryCount = 0;
                }
            }
            if (willRunAgain) {
                runSync();
            }
        }
    }

    /**
     * Sends an authenticated DELETE to the account endpoint; failures surface as the declared
     * exceptions, so reaching the return means the request completed, and true is the only value
     * returned.
     */
    public Boolean deleteAccount() throws IOException, HTTPResponseCodeException, NoOAuthException {
        String serverUrl = this.serverSettings.getServerUrl() + "/api/identity/user/deleteme";
        this.requestHelper.delete(serverUrl);
        return true;
    }

    /**
     * Clears only the static reference so create can be called again; the old object's listeners,
     * flags and timestamps are left as they are, and references held elsewhere still point to it.
     */
    public void destroyInstance() {
        DebugLog.warn(CommsManager.TAG, "Destroying singleton instance...");
        CommsManager.instance = null;
    }

    /**
     * Requests Point awards for the last seven days, both bounds as Unix seconds. Example: at now
     * = 1,000,000 s the window runs from 395,200 to 1,000,000, since seven days are 604,800 s.
     * Returns null when the helper returns no body; unparsable JSON becomes IOException.
     */
    public Rewards downloadAwards() throws IOException, HTTPResponseCodeException, NoOAuthException {
        DebugLog.info(CommsManager.TAG, "Downloading awards...");
        long now = System.currentTimeMillis() / 1000L;
        long start = now - 7 * 24 * 60 * 60;
        String serverUrl = this.serverSettings.getServerUrl() + "/api/incentivemanager/combined/user/awards/?type=Point" + "&startDate=" + start + "&endDate=" + now;
        String response = this.requestHelper.getText(serverUrl);
        if (response != null) {
            try {
                JSONObject json = new JSONObject(response);
                return new Rewards(json);
            } catch (JSONException e) {
                DebugLog.error(CommsManager.TAG, "Failed to parse JSON response", e);
                throw new IOException(e.getMessage());
            }
        }
        return null;
    }

    /**
     * Fetches all incentives without a time window; null and parse errors are handled as in
     * downloadAwards, and both results are wrapped in Rewards.
     */
    public Rewards downloadIncentives() throws IOException, HTTPResponseCodeException, NoOAuthException {
        DebugLog.info(CommsManager.TAG, "Downloading incentives...");
        String serverUrl = this.serverSettings.getServerUrl() + "/api/incentivemanager/combined/user/incentives/";
        String response = this.requestHelper.getText(serverUrl);
        if (response != null) {
            try {
                JSONObject json = new JSONObject(response);
                return new Rewards(json);
            } catch (JSONException e) {
                DebugLog.error(CommsManager.TAG, "Failed to parse JSON response", e);
                throw new IOException(e.getMessage());
            }
        }
        return null;
    }

    /**
     * Asks for summaries over three period lengths, two weeks, two months and six months, starting
     * at the current time in milliseconds, which downloadProfileSummaries converts to seconds.
     */
    public List downloadMobilityProfiles() throws IOException, HTTPResponseCodeException, NoOAuthException {
        long now = System.currentTimeMillis();
        FootprintPeriodType[] durations = new FootprintPeriodType[3];
        durations[0] = FootprintPeriodType.TWO_WEEKS;
        durations[1] = FootprintPeriodType.TWO_MONTHS;
        durations[2] = FootprintPeriodType.SIX_MONTHS;
        List profileSummaries = downloadProfileSummaries(now, durations);
        return profileSummaries;
    }

    /**
     * At most max_trip_count trips (default 50) within the last max_trip_age milliseconds; the
     * default 21 days is 1,814,400,000 ms, which still fits in an int before widening to long.
     */
    public List downloadTrips() throws IOException, HTTPResponseCodeException, NoOAuthException {
        List tripSummaries = null;
        DebugLog.debug(CommsManager.TAG, "Downloading trips...");
        int maxTripCount = this.preferences.getInt("max_trip_count", 50);
        long maxTripAge = this.preferences.getLong("max_trip_age", 3 * 7 * 24 * 60 * 60 * 1000);
        long now = Calendar.getInstance().getTimeInMillis();
        // Example: with the default age, start is now minus 1,814,400,000 ms, and
        // downloadTripSummaries sends both start and duration in seconds.
        long start = now - maxTripAge;
        tripSummaries = downloadTripSummaries(maxTripCount, start, maxTripAge);
        return tripSummaries;
    }

    /**
     * Reads the body through requestHelper.get and AppUtils.readStream instead of getText;
     * includeAllVris adds includeAll=true to the query.
     */
    public RouteSet downloadVriProfile() throws IOException, HTTPResponseCodeException, NoOAuthException {
        DebugLog.info(CommsManager.TAG, "Downloading vri profile...");
        String serverUrl = this.serverSettings.getServerUrl() + "/api/personalmobility/VRIPaths";
        if (includeAllVris)
            serverUrl += "?includeAll=true";
        String response = AppUtils.readStream(this.requestHelper.get(serverUrl));
        if (response != null) {
            try {
                JSONObject json = new JSONObject(response);
                return new RouteSet(json);
            } catch (JSONException e) {
                DebugLog.error(CommsManager.TAG, "Failed to parse JSON response", e);
                throw new IOException(e.getMessage());
            }
        }
        return null;
    }

    /**
     * The TripListener callbacks here do nothing, except notify, which keeps the latest trip
     * state.
     */
    @Override
    public final void manualTripEnded() {
    }

    @Override
    public void manualTripEndDetected(boolean endPending) {
    }

    @Override
    public void notify(Trip tripState) {
        // Only stores the reference; a trip state change does not start an upload by itself.
        this.tripState = tripState;
    }

    @Override
    public void sensingResumed() {
    }

    @Override
    public void tripAdded() {
    }

    /**
     * Each notify method iterates the snapshot from getListenersCopy, casts every element to
     * DataListener and calls it on the caller's thread in registration order.
     */
    public final void notifyAwardsChanged() {
        Iterator itListener = this.getListenersCopy().iterator();
        while (itListener.hasNext()) {
            DataListener dataListener = (DataListener) itListener.next();
            dataListener.awardsChanged();
        }
    }

    /**
     * type is passed unchanged to each listener's dataChanged.
     */
    public final void notifyDataChanged(String type) {
        Iterator itListener = this.getListenersCopy().iterator();
        while (itListener.hasNext()) {
            DataListener dataListener = (DataListener) itListener.next();
            dataListener.dataChanged(type);
        }
    }

    public final void notifyIncentivesChanged() {
        Iterator itListener = this.getListenersCopy().iterator();
        while (itListener.hasNext()) {
            DataListener dataListener = (DataListener) itListener.next();
            dataListener.incentivesChanged();
        }
    }

    private void notifyMobilityProfilesChanged() {
        Iterator itListener = this.getListenersCopy().iterator();
        while (itListener.hasNext()) {
            DataListener dataListener = (DataListener) itListener.next();
            dataListener.mobilityProfilesChanged();
        }
    }

    private void notifySensingConfigurationChanged() {
        Iterator itListener = this.getListenersCopy().iterator();
        while (itListener.hasNext()) {
            DataListener dataListener = (DataListener) itListener.next();
            dataListener.sensingConfigurationChanged();
        }
    }

    public final void notifyTripsChanged() {
        Iterator itListener = this.getListenersCopy().iterator();
        while (itListener.hasNext()) {
            DataListener dataListener = (DataListener) itListener.next();
            dataListener.tripsChanged();
        }
    }

    /**
     * Listeners receive the same map instance that was just stored in the database, not a copy.
     */
    private void notifyUserPropertiesChanged(Map userProperties) {
        Iterator itListener = this.getListenersCopy().iterator();
        while (itListener.hasNext()) {
            DataListener dataListener = (DataListener) itListener.next();
            dataListener.userPropertiesChanged(userProperties);
        }
    }

    private void notifyDeviceStateChanged(EnumSet deviceState) {
        Iterator itListener = this.getListenersCopy().iterator();
        while (itListener.hasNext()) {
            DataListener dataListener = (DataListener) itListener.next();
            dataListener.deviceStateChanged(deviceState);
        }
    }

    /**
     * Synchronized on the class like create, so a caller that runs after create has returned sees
     * the instance; before create or after destroyInstance it returns null.
     */
    public static synchronized CommsManager getInstance() {
        return CommsManager.instance;
    }

    public AuthListener getAuthListener() {
        return this.listener;
    }

    /**
     * Exposes the helper used for every authenticated request of this instance.
     */
    public OAuthRequestHelperInterface getRequestHelper() {
        return this.requestHelper;
    }

    public String getServerUrl() {
        return this.serverSettings.getServerUrl();
    }

    /**
     * Builds the snapshot lazily and reuses it until a listener is added or removed; callers must
     * only iterate it, since changing the returned list would change the shared snapshot.
     */
    private synchronized List getListenersCopy() {
        if (this.cachedListeners == null) {
            this.cachedListeners = new ArrayList(this.listeners);
        }
        return this.cachedListeners;
    }

    public final boolean isMobilityProfilesEnabled() {
        return this.downloadMobilityProfiles;
    }

    public boolean isOnline() {
        return CommsManager.isNetworkConnected(this.context);
    }

    /**
     * Returns defaultValue both when the key is absent and when its UserProperty holds a null
     * value; an empty string is returned as it is.
     */
    private String getStringProperty(Map properties, String name, String defaultValue) {
        UserProperty up = (UserProperty) properties.get(name);
        if (up != null && up.getValue() != null) {
            return up.getValue();
        }
        return defaultValue;
    }

    /**
     * Uploads pending local data in a fixed order: log events, sensing events, trips with
     * locations or loose locations, powers, errors, places, regular trips, user properties, one
     * feedback record and accelerometer files. Each step rechecks connectivity and, except errors,
     * the wifi-only list. Local rows are deleted or marked only after their upload succeeds.
     * NoOAuthException is ignored and HTTP errors are reported per step, but an IOException from
     * the log, sensing, trip or property steps jumps to the outer catch and skips every later step
     * and the auth callback.
     */
    public void uploadMeasurements() {
        // Read once per pass: true keeps uploaded trips and locations in the database as marked
        // rows, false deletes them and stores the trips the server returned instead.
        boolean useRawDataOnly = this.preferences.getBoolean("use_raw_data_only", false);
        if (this.isOnline()) {
            this.offlineReportPending = true;
            DebugLog.debug(CommsManager.TAG, "Checking if we need to upload measurements...");
            synchronized (this) {
                // Returns before the try block, so uploadInProgress stays set by the call already
                // running and is cleared only by that call's finally.
                if (this.uploadInProgress) {
                    DebugLog.debug(CommsManager.TAG, "Still uploading, so cancelling new upload");
                    return;
                }
                this.uploadInProgress = true;
            }
        } else if (this.offlineReportPending) {
            DebugLog.info(CommsManager.TAG, "Am offline");
            this.offlineReportPending = false;
            return;
        } else {
            return;
        }
        try {
            List logEvents;
            if (this.isOnline() && this.isNetworkAllowed("UPLOAD_LOGEVENTS")) {
                if (DebugLog.isRemoteEnabled()) {
                    // Up to 500 log entries are read, but they are sent only once more than 100
                    // have accumulated. Example: 80 entries wait for a later pass; 150 are
                    // uploaded and deleted together.
                    logEvents = this.database.getLogs(500);
                    if (logEvents.size() > 100) {
                        try {
                            this.uploadLogEvents(logEvents);
                            // Deleted only after uploadLogEvents returns; on any exception the
                            // entries stay in the database for the next pass.
                            this.database.deleteLogs(logEvents);
                        } catch (NoOAuthException e) {
                        } catch (HTTPResponseCodeException e) {
                            DebugLog.reportError(CommsManager.TAG, "Failed to upload log events.", e, 2);
                        }
                    }
                }
                if (DebugLog.isAnalyticsEnabled()) {
                    // Runs whenever analytics logging is on, whether or not a log upload happened
                    // in this pass.
                    this.database.deleteOldLogs();
                }
            }
            if (this.isOnline() && this.isNetworkAllowed("UPLOAD_SENSINGEVENTS")) {
                // Up to 1000 sensing events per pass; unlike log events, any non-empty batch is
                // sent.
                logEvents = this.database.getSensingEvents(1000);
                if (!logEvents.isEmpty()) {
                    try {
                        this.uploadSensingEvents(logEvents);
                        this.database.deleteSensingEvents(logEvents);
                    } catch (NoOAuthException e) {
                    } catch (HTTPResponseCodeException e) {
                        DebugLog.reportError(CommsManager.TAG, "Failed to upload sensing events.", e, 2);
                    }
                }
            }
            if (this.isOnline() && this.isNetworkAllowed("UPLOAD_TRIPS")) {
                // One more trip than the batch size is requested to detect leftovers: if 11 come
                // back, the first is dropped, 10 are sent and allDataSubmitted becomes false so
                // the server knows more follow. The dropped trip stays in the database for a later
                // pass.
                logEvents = this.database.getTripsToUpload(11);
                boolean flag = true;
                if (logEvents.size() > 10) {
                    logEvents.remove(0);
                    flag = false;
                }
                if (logEvents.size() > 0) {
                    DebugLog.debug(CommsManager.TAG, "Time to upload trips and locations...");
                    // Locations follow the same rule with a limit of 500: 501 rows mean one is
                    // dropped and allDataSubmitted is false.
                    List locations = this.database.getLocations(false, 501);
                    if (locations.size() > 500) {
                        locations.remove(0);
                        flag = false;
                    }
                    try {
                        DebugLog.info(CommsManager.TAG, "Uploading " + logEvents.size() + " trips and " + locations.size() + " locations to server.");
                        List uploadedTrips = this.uploadTrips(logEvents, locations, this.serverSettings.getServerUrl() + "/api/measurement/Trips/withLocations", flag);
                        if (uploadedTrips != null) {
                            DebugLog.info(CommsManager.TAG, "Server returned " + uploadedTrips.size() + " trips");
                            // In raw-data mode the sent trips are only marked; otherwise they are
                            // deleted and replaced by the trips the server returned.
                            if (useRawDataOnly) {
                                this.database.markTripsUploaded(logEvents);
                            } else {
                                this.database.deleteMeasurements(logEvents, "trip");
                                this.database.storeTrips(uploadedTrips, true, false);
                            }
                            if (locations.size() > 0) {
                                if (useRawDataOnly) {
                                    DebugLog.info(CommsManager.TAG, "Marking uploaded location measurements");
                                    this.database.markLocationsUploaded(locations);
                                } else {
                                    DebugLog.info(CommsManager.TAG, "Deleting uploaded location measurements from database");
                                    this.database.deleteMeasurements(locations, "location");
                                }
                            }
                            // Listeners hear about the change only when the server returned a trip
                            // list; a null result leaves local data untouched.
                            this.notifyTripsChanged();
                        }
                    } catch (NoOAuthException e) {
                    } catch (HTTPResponseCodeException e) {
                        DebugLog.reportError(CommsManager.TAG, "Failed to upload trips.", e, 2);
                    }
                } else {
                    // No trips are pending. Loose locations are sent only when no trip is being
                    // recorded, that is, when there is no trip state or its type is STATIC.
                    Trip currentTrip = this.tripState;
                    if ((currentTrip == null || currentTrip.getTripType() == TripType.STATIC) && this.isOnline()) {
                        List locations = this.database.getLocations(false, 501);
                        Iterator itLocation = locations.iterator();
                        // Count the locations recorded before the first indoor reading
                        int outdoorCount = 0;
                        while (itLocation.hasNext()) {
                            GeoPoint reading = (GeoPoint) ((SLMeasurement) itLocation.next()).getReading();
                            if (reading.getType() != null && reading.getType().equals("Indoor")) {
                                break;
                            }
                            ++outdoorCount;
                        }
                        // outdoorCount only decides whether to send; the whole list read above is
                        // uploaded. Example: two readings of another type followed by an Indoor
                        // one give outdoorCount 2 and all three are sent, while an empty list or
                        // one starting with Indoor gives 0 and nothing is sent. A reading with a
                        // null type counts toward outdoorCount.
                        if (outdoorCount > 0) {
                            if (locations.size() > 500) {
                                locations.remove(0);
                                flag = false;
                            }
                            try {
                                DebugLog.info(CommsManager.TAG, "Uploading " + logEvents.size() + " trips and " + locations.size() + " locations to server.");
                                // logEvents is empty in this branch, so uploadTrips omits the
                                // trips key and sends only locations.
                                List uploadedTrips = this.uploadTrips(logEvents, locations, this.serverSettings.getServerUrl() + "/api/measurement/Trips/withLocations", flag);
                                if (uploadedTrips != null) {
                                    DebugLog.info(CommsManager.TAG, "Server returned " + uploadedTrips.size() + " trips");
                                    // Returned trips update existing local trips rather than being
                                    // stored as new ones, and only outside raw-data mode.
                                    if (!uploadedTrips.isEmpty() && !useRawDataOnly) {
                                        this.database.updateTrips(uploadedTrips);
                                        this.notifyTripsChanged();
                                    }
                                }
                                // These run whenever uploadTrips returns without throwing,
                                // including when it returned null after an unparsable reply.
                                if (useRawDataOnly) {
                                    DebugLog.info(CommsManager.TAG, "Marking uploaded location measurements");
                                    this.database.markLocationsUploaded(locations);
                                } else {
                                    DebugLog.info(CommsManager.TAG, "Deleting uploaded location measurements from database");
                                    this.database.deleteMeasurements(locations, "location");
                                }
                            } catch (NoOAuthException e) {
                            } catch (HTTPResponseCodeException e) {
                                DebugLog.reportError(CommsManager.TAG, "Failed to upload trips.", e, 2);
                            }
                        }
                    }
                }
            }
            if (this.isOnline() && this.isNetworkAllowed("UPLOAD_POWERS")) {
                // uploadPowers handles all of its own exceptions, so it cannot end the pass early.
                this.uploadPowers();
            }
            // Errors are uploaded whenever the device is online; this step does not consult the
            // wifi-only list.
            if (this.isOnline()) {
                this.uploadErrors();
            }
            if (this.isOnline() && this.isNetworkAllowed("UPLOAD_PLACES")) {
                // Up to 10 places per pass; each is sent separately and any exception for one
                // place is swallowed, so the remaining places still go out.
                logEvents = this.database.getPlacesToUpload(10);
                Iterator itPlace = logEvents.iterator();
                while (itPlace.hasNext()) {
                    PersonalPlace place = (PersonalPlace) itPlace.next();
                    try {
                        this.renamePlace(place.getId(), place.getName(), place.getType(), place.getDefaultObjective());
                        // Called only after renamePlace succeeded, so a place whose upload failed
                        // is left unchanged in the database.
                        this.database.updatePlace(place.getLocalId(), null, null, null, false);
                        // Fires once per successfully uploaded place, so ten uploads produce ten
                        // notifications.
                        this.notifyTripsChanged();
                    } catch (Exception e) {
                    }
                }
            }
            if (this.isOnline() && this.isNetworkAllowed("UPLOAD_REGULARTRIPS")) {
                logEvents = this.database.getRegularTripsToUpload(10);
                Iterator it = logEvents.iterator();
                while (it.hasNext()) {
                    RegularTrip item = (RegularTrip) it.next();
                    try {
                        // updateRegularTrip sends nothing when both objective and role are null,
                        // yet the local update and notification below still run.
                        this.updateRegularTrip(item.getId(), item.getDefaultObjective(), item.getDefaultRole());
                        this.database.updateRegularTrip(item.getRowId(), null, null, false);
                        this.notifyMobilityProfilesChanged();
                    } catch (Exception e) {
                    }
                }
            }
            // getUserProperties(true) serves only as a trigger: when it returns any entries, the
            // full map from getUserProperties(false) is uploaded and marked.
            if (this.isOnline() && this.isNetworkAllowed("UPLOAD_PROPERTIES") && this.database.getUserProperties(true).size() > 0) {
                Map properties = this.database.getUserProperties(false);
                DebugLog.info(CommsManager.TAG, "Uploading " + properties.size() + " properties to server");
                try {
                    this.uploadUserProperties(properties);
                    this.database.markUserPropertiesUploaded(properties);
                    // Zeroing the timestamp makes the next checkAutoDownloads fetch the properties
                    // back from the server, whatever the refresh interval.
                    this.lastPropertiesDownload = 0l;
                } catch (NoOAuthException e) {
                } catch (HTTPResponseCodeException e) {
                    DebugLog.reportError(CommsManager.TAG, "Failed to upload user properties.", e, 2);
                }
            }
            if (this.isOnline() && this.isNetworkAllowed("UPLOAD_FEEDBACK")) {
                List feedbacks = this.database.getFeedback();
                if (feedbacks.size() > 0) {
                    try {
                        // Only the first feedback record is sent per pass; the others wait for
                        // later passes.
                        this.uploadFeedback((StatusRecord) feedbacks.get(0));
                        this.database.deleteFeedback((StatusRecord) feedbacks.get(0));
                    } catch (NoOAuthException e) {
                    } catch (HTTPResponseCodeException e) {
                        DebugLog.reportError(CommsManager.TAG, "Failed to upload feedback.", e, 2);
                    }
                }
            }
            if (this.isOnline() && this.isNetworkAllowed("UPLOAD_ACCELEROMETER")) {
                DebugLog.debug(CommsManager.TAG, "Can upload accelerometer logs");
                List logDirPaths = AppUtils.getLogDirs(this.context);
                if (logDirPaths != null && !logDirPaths.isEmpty()) {
                    Iterator itLogDirPath = logDirPaths.iterator();
                    while (itLogDirPath.hasNext()) {
                        File logDir = (File) itLogDirPath.next();
                        File[] logFiles = logDir.listFiles(new FileFilter() {
                            @Override
                            public boolean accept(File pathname) {
                                // Accepts regular files whose name begins with accelerometer;
                                // directories and other entries are skipped.
                                if (!pathname.isFile() || pathname.isDirectory())
                                    return false;
                                return pathname.getName().startsWith("accelerometer");
                            }
                        });
                        if (logFiles != null) {
                            // The try wraps the whole file loop, so one failure ends the loop for
                            // this directory and leaves that file and the later ones in place,
                            // while the next directory is still processed.
                            try {
                                int sizeLogFiles = logFiles.length;
                                for (int i = 0; i < sizeLogFiles; ++i) {
                                    File logFile = logFiles[i];
                                    // Files modified within the last hour (3,600,000 ms) are left
                                    // for a later pass; only older files are read.
                                    if (System.currentTimeMillis() - logFile.lastModified() <= 1 * 60 * 60 * 1000) {
                                        continue;
                                    }
                                    Scanner sc = new Scanner(logFile);
                                    String content = null;
                                    try {
                                        // The \Z delimiter matches only at the end of input, so
                                        // next returns the whole file as one token; an empty file
                                        // has no token and content becomes an empty string.
                                        sc.useDelimiter("\\Z");
                                        content = sc.hasNext() ? sc.next() : "";
                                    } finally {
                                        sc.close();
                                    }
                                    // Empty files are not posted but are still deleted below.
                                    if (content.length() > 0) {
                                        Map headers = new HashMap();
                                        headers.put("Content-Type", "text/plain");
                                        headers.put("Charset", "UTF-8");
                                        // The body is the file's text as UTF-8, posted with
                                        // plain-text headers; the response stream is read and its
                                        // content discarded.
                                        AppUtils.readStream(this.requestHelper.post(this.serverSettings.getServerUrl() + "/api/measurement/SensorData?measurementType=Accelerometer&timeUnit=ms&accUnit=mps2&verbose=true", content.getBytes("UTF-8"), headers));
                                    }
                                    // Deletion follows a successful post; the return value of
                                    // delete is not checked, so a file that cannot be deleted is
                                    // sent again in a later pass.
                                    logFile.delete();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (NoOAuthException e) {
                                e.printStackTrace();
                            } catch (HTTPResponseCodeException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
            // The field is read once into a local, so the check and the call below use the same
            // listener even if setAuthListener runs meanwhile.
            AuthListener authListener = this.listener;
            if (authListener != null) {
                // Reached only when every step above either completed or handled its own
                // exceptions.
                authListener.onAuthorize(this.serverSettings.getServerUrl(), this.requestHelper);
            }
        } catch (IOException e) {
            DebugLog.reportError(CommsManager.TAG, "Failed to upload trips or properties or log events.", e, 2);
        } catch (SQLiteException e) {
            DebugLog.error(CommsManager.TAG, "Failed to retrieve or store data from/in database", e);
        } catch (Throwable e) {
            // Catches everything else, including runtime exceptions from parsing or casts, so the
            // finally block clears uploadInProgress and the exception does not escape to the
            // caller.
            DebugLog.error(CommsManager.TAG, "run() method encountered an exception that would have caused it to terminate: ", e);
        } finally {
            synchronized (this) {
                this.uploadInProgress = false;
            }
        }
    }

    /**
     * Creates the shared instance; a second call before destroyInstance throws
     * IllegalStateException instead of replacing the live instance.
     */
    public static synchronized CommsManager create(Context context, DatabaseManager database,
                                                   OAuthManager serverSettings, SharedPreferences preferences) {
        if (CommsManager.instance != null)
            throw new IllegalStateException("CommsManager instance already exists");
        CommsManager.instance = new CommsManager(context, database, serverSettings, preferences);
        return CommsManager.instance;
    }

    /**
     * Runs each automatic download that is due, enabled and allowed on the current network: trips
     * every 12 hours, user properties on a configurable interval, then mobility profiles,
     * incentives, awards and VRI paths every 24 hours. A step's timestamp advances only when it
     * got data, so a failed step is retried on the next call. IOException, SQLiteException and
     * NoOAuthException are handled per step, but an HTTPResponseCodeException from any step jumps
     * to the outer catch and skips all later steps.
     */
    public void checkAutoDownloads() {
        synchronized (this) {
            if (this.downloadInProgress) {
                DebugLog.debug(CommsManager.TAG, "Still downloading, so cancelling new download");
                return;
            }
            this.downloadInProgress = true;
        }
        try {
            long now = System.currentTimeMillis();
            // In raw-data mode no trips are downloaded; instead local data older than max_trip_age
            // is deleted on every call, with no interval check.
            if (this.preferences.getBoolean("use_raw_data_only", false)) {
                long oldestAge = this.preferences.getLong("max_trip_age", 3 * 7 * 24 * 60 * 60 * 1000);
                long oldestTime = now - oldestAge;
                this.database.deleteOldData(oldestTime);
            } else if (now - lastTripsDownload > (12 * 60 * 60 * 1000)
                    && isOnline()
                    && isNetworkAllowed("DOWNLOAD_TRIPS")) {
                try {
                    // Trips are due once 43,200,000 ms (12 hours) have passed since the last
                    // successful merge.
                    DebugLog.debug(TAG, "Auto downloading trips");
                    List trips = downloadTrips();
                    // A null list, meaning no response body, leaves lastTripsDownload unchanged so
                    // the download is retried next call; an empty list still counts as success.
                    if (trips != null) {
                        this.database.mergeTrips(trips);
                        this.notifyTripsChanged();
                        this.lastTripsDownload = now;
                    }
                } catch (IOException e) {
                    DebugLog.reportError(TAG, "Failed to download trips", e, 2);
                } catch (SQLiteException e) {
                    DebugLog.error(TAG, "Failed to retrieve or store data from/in database", e);
                } catch (NoOAuthException e) {
                }
            }
            long elapsed = now - this.lastPropertiesDownload;
            // The preference holds seconds and is converted to milliseconds; values below one hour
            // or above two days, including 0 or -1, fall back to 24 hours. Example: 7200 s gives
            // 7,200,000 ms and is kept, while 30 s gives 30,000 ms and becomes 86,400,000.
            long refresh = this.preferences.getLong("client.userPropsRefreshInterval", Long.valueOf(0)) * 1000;
            if (refresh < 60 * 60 * 1000 || refresh > 2 * 24 * 60 * 60 * 1000) {
                refresh = 24 * 60 * 60 * 1000;
            }
            if (elapsed >= refresh && isOnline() && this.isNetworkAllowed("DOWNLOAD_PROPERTIES")) {
                DebugLog.debug(TAG, "Downloading user properties from server...");
                try {
                    // downloadMembershipAndSettings sets lastPropertiesDownload itself, and only
                    // when it received a membership object.
                    downloadMembershipAndSettings(now);
                } catch (IOException e) {
                    DebugLog.error(TAG, "Failed to download user properties", e);
                } catch (SQLiteException e) {
                    DebugLog.error(TAG, "Failed to store user properties in database", e);
                } catch (NoOAuthException e) {
                } catch (JSONException e) {
                    DebugLog.error(TAG, "Failed to parse user properties", e);
                }
            }
            if ((now - this.lastMobilityProfilesDownload) >= (24 * 60 * 60 * 1000) && this.downloadMobilityProfiles
                    && isOnline() && this.isNetworkAllowed("DOWNLOAD_PROFILES")) {
                DebugLog.debug(TAG, "Downloading mobility profiles from server...");
                try {
                    List profiles = downloadMobilityProfiles();
                    if (profiles != null) {
                        // An empty list here only arises when every element of the server array
                        // was null; it advances the timestamp without replacing stored profiles.
                        // An empty server array yields null and is retried on the next call.
                        if (!profiles.isEmpty()) {
                            this.database.replaceMobilityProfiles(profiles);
                            this.notifyMobilityProfilesChanged();
                        }
                        this.lastMobilityProfilesDownload = now;
                    }
                } catch (IOException e) {
                    DebugLog.error(CommsManager.TAG, "Failed to download mobility profiles", e);
                } catch (SQLiteException e) {
                    DebugLog.error(CommsManager.TAG, "Failed to store mobility profiles in database", e);
                } catch (NoOAuthException e) {
                }
            }
            if ((now - this.lastIncentivesDownload) >= (24 * 60 * 60 * 1000) && this.downloadIncentives &&
                    isOnline() && this.isNetworkAllowed("DOWNLOAD_INCENTIVES")) {
                DebugLog.debug(CommsManager.TAG, "Downloading incentives from server...");
                try {
                    Rewards incentives = this.downloadIncentives();
                    if (incentives != null) {
                        this.database.setIncentives(incentives);
                        this.notifyIncentivesChanged();
                        this.lastIncentivesDownload = now;
                    }
                } catch (IOException e) {
                    DebugLog.error(CommsManager.TAG, "Failed to download incentives", e);
                } catch (SQLiteException e) {
                    DebugLog.error(CommsManager.TAG, "Failed to store incentives in database", e);
                } catch (NoOAuthException e) {
                }
            }
            if ((now - this.lastAwardsDownload) >= (24 * 60 * 60 * 1000) && this.downloadAwards
                    && isOnline() && this.isNetworkAllowed("DOWNLOAD_AWARDS")) {
                DebugLog.debug(CommsManager.TAG, "Downloading awards from server...");
                try {
                    Rewards awards = this.downloadAwards();
                    if (awards != null) {
                        this.database.storeAwards(awards);
                        this.notifyAwardsChanged();
                        this.lastAwardsDownload = now;
                    }
                } catch (IOException e) {
                    DebugLog.error(CommsManager.TAG, "Failed to download awards", e);
                } catch (SQLiteException e) {
                    DebugLog.error(CommsManager.TAG, "Failed to store awards in database", e);
                } catch (NoOAuthException e) {
                }
            }
            // VRI paths are fetched when enabled through loadSettings or requested through
            // setVriProfilesRequested; the request flag is not cleared after a download.
            if ((now - this.lastVrisDownload) >= (24 * 60 * 60 * 1000) && (this.downloadVris || this.vriProfilesRequested)
                    && this.isOnline() && this.isNetworkAllowed("DOWNLOAD_VRIS")) {
                DebugLog.debug(CommsManager.TAG, "Downloading vri profiles from server...");
                try {
                    RouteSet vriProfile = this.downloadVriProfile();
                    if (vriProfile != null) {
                        this.database.storeVri(vriProfile);
                        this.lastVrisDownload = now;
                    }
                } catch (IOException e) {
                    DebugLog.error(CommsManager.TAG, "Failed to download vri profile", e);
                } catch (SQLiteException e) {
                    DebugLog.error(CommsManager.TAG, "Failed to store vri profile in database", e);
                } catch (NoOAuthException e) {
                }
            }
        } catch (HTTPResponseCodeException e) {
            DebugLog.error(TAG, "Failed to download stuff", e);
        } catch (Throwable e) {
            DebugLog.error(TAG, "checkAutoDownloads() method encountered an exception that would have caused it to terminate: ", e);
        } finally {
            synchronized (this) {
                this.downloadInProgress = false;
            }
        }
    }

    /**
     * Tries a whole-number parse first and a decimal one second, so the result is a Long or a
     * Double. Example: "12" gives Long 12, "1.5" gives Double 1.5, and "abc" is logged and yields
     * defaultValue, as does a missing key or a null value.
     */
    private Number getNumberProperty(Map properties, String name, Number defaultValue) {
        UserProperty up = (UserProperty) properties.get(name);
        if (up != null && up.getValue() != null) {
            try {
                return Long.valueOf(up.getValue());
            } catch (Throwable e) {
            }
            try {
                return Double.valueOf(up.getValue());
            } catch (Throwable e) {
                DebugLog.info(TAG, "Error parsing " + name + ": " + up.getValue());
            }
            return defaultValue;
        }
        return defaultValue;
    }

    /**
     * Static so it can be used without the instance; returns false when there is no active network
     * or it is not connected yet.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        }
        return false;
    }

    /**
     * Posts without OAuth to a portal path built on the server's scheme, host and port only.
     * domainName and groupName go into the path before URI quoting. Any response must parse as a
     * JSON array, otherwise JSONException is thrown as is, and it zeroes lastPropertiesDownload so
     * the next download pass refetches properties.
     */
    public JSONArray fetchUserInDomain(String domainName, String groupName, JSONObject postContent) throws IOException,
            URISyntaxException, HTTPResponseCodeException, NoOAuthException, JSONException {
        String serverUrl = this.buildServerUrl("/portal/service/identity/userindomain/" + domainName + "/andgroup/"
                + groupName);
        String response = this.sendRequest(serverUrl, postContent, true);
        if (response != null) {
            this.lastPropertiesDownload = 0l;
            return new JSONArray(response);
        }
        return null;
    }

    /**
     * Sends at most 10 error records and deletes them only when the server returned exactly one
     * identifier per record; returns the number deleted, or 0 on a mismatch or a handled failure.
     * Every exception it declares is handled here, so it never ends the upload pass early.
     */
    private int uploadErrors() {
        try {
            List list = this.database.getErrors(false, 10);
            if (list.size() > 0) {
                DebugLog.info(CommsManager.TAG, "Uploading " + list.size() + " powers to server.");
                long[] identifiers = this.uploadRecords(list, "errors", this.serverSettings.getServerUrl() + "/api/measurement/Error");
                if (identifiers != null && list.size() == identifiers.length) {
                    this.database.deleteMeasurements(list, "tbl_error");
                    return identifiers.length;
                }
            } else {
                DebugLog.debug(CommsManager.TAG, "No errors to upload");
            }
        } catch (IOException | NoOAuthException | HTTPResponseCodeException e) {
            DebugLog.reportError(CommsManager.TAG, "Failed to upload errors.", e, 2);
        } catch (SQLiteException e) {
            DebugLog.error(CommsManager.TAG, "Failed to upload errors.", e);
        }
        return 0;
    }

    /**
     * Same contract as uploadErrors, with a batch of up to 500 power events.
     */
    private int uploadPowers() {
        try {
            List list = this.database.getPowerEvents(false, 500);
            if (list.size() > 0) {
                DebugLog.info(CommsManager.TAG, "Uploading " + list.size() + " powers to server.");
                long[] identifiers = this.uploadRecords(list, "powers", this.serverSettings.getServerUrl() + "/api/measurement/Power");
                if (identifiers != null && list.size() == identifiers.length) {
                    this.database.deleteMeasurements(list, "power");
                    return identifiers.length;
                }
            } else {
                DebugLog.debug(TAG, "No powers to upload");
            }
        } catch (IOException | NoOAuthException | HTTPResponseCodeException e) {
            DebugLog.reportError(TAG, "Failed to upload powers.", e, 2);
        } catch (SQLiteException e) {
            DebugLog.error(TAG, "Failed to upload powers.", e);
        }
        return 0;
    }

    /**
     * Sends each property as an object with its name under k and its value under v, for example
     * {"k":"client.sensingStrategy","v":"Default"}; a JSON failure is rethrown as IOException.
     */
    private String uploadUserProperties(Map properties) throws IOException, HTTPResponseCodeException, NoOAuthException {
        JSONArray jsonObject = new JSONArray();
        try {
            for (Map.Entry entry : (Set<Map.Entry>) properties.entrySet()) {
                JSONObject item = new JSONObject();
                item.put("k", entry.getKey());
                item.put("v", ((UserProperty) entry.getValue()).getValue());
                jsonObject.put(item);
            }
        } catch (JSONException e) {
            DebugLog.error(TAG, "JSON exception while preparing request to server", e);
            throw new IOException("Failed to produce JSON output");
        }
        return this.requestHelper.postText(this.serverSettings.getServerUrl() + "/api/identity/user/properties", jsonObject.toString(), false);
    }

    /**
     * A feature may use any connection unless it is listed as wifi-only, in which case a wifi
     * connection is required. Example: with client.android.wifionly set to
     * UPLOAD_TRIPS;DOWNLOAD_VRIS, trip uploads wait for wifi while sensing events go out over any
     * network.
     */
    private boolean isNetworkAllowed(String feature) {
        return !this.isWifiOnlyFeature(feature) || AppUtils.isWifiConnected(this.connectivityManager);
    }

    /**
     * Each failed check adds one flag, so an empty set means location, wifi, network location,
     * connectivity, each checked permission, exact alarms and the battery-optimization exemption
     * are all in place.
     */
    private EnumSet collectDeviceState() {
        EnumSet state = EnumSet.noneOf(SLDeviceState.class);
        if (!AppUtils.isLocationEnabled(this.context.getContentResolver(), this.locationManager)) {
            state.add(SLDeviceState.GPSDisabled);
        }
        if (!AppUtils.isWifiEnabled(this.wifiManager)) {
            state.add(SLDeviceState.WifiDisabled);
        }
        if (!AppUtils.isNetworkProviderEnabled(this.locationManager)) {
            state.add(SLDeviceState.NetworkLocationDisabled);
        }
        if (!AppUtils.isNetworkAvailable(this.connectivityManager)) {
            state.add(SLDeviceState.NoConnectivity);
        }
        if (!AppUtils.hasCoarseLocationPermission(this.context)) {
            state.add(SLDeviceState.NoCoarseLocationPermission);
        }
        if (!AppUtils.hasFineLocationPermission(this.context)) {
            state.add(SLDeviceState.NoFineLocationPermission);
        }
        if (!AppUtils.hasBackgroundLocationPermission(this.context)) {
            state.add(SLDeviceState.NoBackgroundLocationPermission);
        }
        if (!AppUtils.hasActivityRecognitionPermission(this.context)) {
            state.add(SLDeviceState.NoActivityRecognitionPermission);
        }
        if (!AppUtils.canScheduleExactAlarms(this.context)) {
            state.add(SLDeviceState.NoScheduleExactAlarmPermission);
        }
        if (!AppUtils.isIgnoringBatteryOptimizations(this.context)) {
            state.add(SLDeviceState.NotIgnoringBatteryOptimizations);
        }
        return state;
    }

    /**
     * Returns the parsed membership object, or null when the helper returned no body; unparsable
     * JSON becomes IOException.
     */
    private JSONObject downloadGroupMembership() throws IOException, HTTPResponseCodeException, NoOAuthException {
        DebugLog.info(CommsManager.TAG, "Downloading user properties...");
        String serverUrl = this.serverSettings.getServerUrl() + "/api/identity/user/groupmembership";
        String response = this.requestHelper.getText(serverUrl);
        JSONObject userJson = null;
        if (response != null) {
            try {
                userJson = new JSONObject(response);
            } catch (JSONException e) {
                DebugLog.error(TAG, "Failed to parse JSON response", e);
                throw new IOException(e.getMessage());
            }
        }
        return userJson;
    }

    /**
     * A later put under the same name replaces the earlier one, so a userInformation entry named
     * like one of the user.* keys overrides it.
     */
    private void addProperty(Map properties, String name, String value) {
        properties.put(name, new UserProperty(name, value, false));
    }

    /**
     * Reads the server property name, falling back to defaultValue when it is missing, and
     * compares its parsed value with the preference stored under newName, which defaults to the
     * parsed default. Only a difference stages a write and returns true. Example: for
     * client.android.gpsInterval with default "0", a server value "5" and nothing stored give 5
     * against 0, so 5 is staged and true returned; a missing server value gives 0 against 0 and
     * false.
     */
    private boolean applyPreference(String name, String defaultValue, String newName, Map properties,
                                    SharedPreferences.Editor editor, PreferenceAccessor preferenceAccessor) {
        Object defaultProperty = preferenceAccessor.parse(defaultValue);
        Object newProperty = preferenceAccessor.parse(this.getStringProperty(properties, name, defaultValue));
        Object current = preferenceAccessor.read(this.preferences, newName, defaultProperty);
        if (!preferenceAccessor.equalsValue(newProperty, current)) {
            DebugLog.info(CommsManager.TAG, "Setting changed " + newName + " = " + newProperty);
            preferenceAccessor.write(editor, newName, newProperty);
            return true;
        }
        return false;
    }

    /**
     * Pushes the freshly collected state to listeners every time, without comparing it with
     * deviceState or storing it; updateDeviceState is the variant that records changes.
     */
    public void applyDeviceState() {
        EnumSet newDeviceState = this.collectDeviceState();
        this.notifyDeviceStateChanged(newDeviceState);
    }

    /**
     * Fetches group membership, updates the stored sensing period, turns the user fields and
     * profile entries into a property map, mirrors selected server properties into
     * SharedPreferences, reconfigures logging when any of them changed, and finally stores the
     * map, notifies listeners and records the download time. Returns null, with no preference or
     * database change, when the server sent no body.
     */
    public Map downloadMembershipAndSettings(long now) throws IOException, HTTPResponseCodeException,
            NoOAuthException, JSONException {
        JSONObject membership = this.downloadGroupMembership();
        if (membership != null) {
            // Missing membership dates fall back to 0 and the large end value, while the stored
            // defaults are -1 and that same end value, so a first run with no stored start differs
            // unless the server's start is -1, and writes both dates.
            long membershipStart = membership.optLong("membershipStart", 0L);
            long membershipEnd = membership.optLong("membershipEnd", 223372036854775807L);
            long startDate = this.preferences.getLong("start_date", -1L);
            long endDate = this.preferences.getLong("end_date", 223372036854775807L);
            if (startDate != membershipStart || endDate != membershipEnd) {
                DebugLog.info(CommsManager.TAG, "Sensing period has changed!");
                SharedPreferences.Editor editor = this.preferences.edit();
                editor.putLong("start_date", membershipStart);
                editor.putLong("end_date", membershipEnd);
                if (!editor.commit()) {
                    DebugLog.error(CommsManager.TAG, "Failed to commit new sensing period to preferences");
                }
            }
            // getJSONObject throws JSONException when the membership has no user object;
            // checkAutoDownloads logs that as a parse failure.
            JSONObject userJson = membership.getJSONObject("user");
            HashMap properties = new HashMap();
            if (userJson.has("userName")) {
                this.addProperty(properties, "user.userName", userJson.getString("userName"));
            }
            if (userJson.has("displayName")) {
                this.addProperty(properties, "user.displayName", userJson.getString("displayName"));
            }
            if (userJson.has("email")) {
                this.addProperty(properties, "user.email", userJson.getString("email"));
            }
            this.addProperty(properties, "user.membershipStart", Long.toString(membershipStart));
            this.addProperty(properties, "user.membershipEnd", Long.toString(membershipEnd));
            if (userJson.has("profile")) {
                JSONObject profileJson = userJson.getJSONObject("profile");
                if (profileJson.has("userInformation")) {
                    JSONArray userInformation = profileJson.getJSONArray("userInformation");
                    for (int i = 0; i < userInformation.length(); ++i) {
                        JSONObject item = userInformation.getJSONObject(i);
                        // optString yields an empty string when an entry has no v, while an entry
                        // without k throws JSONException.
                        this.addProperty(properties, item.getString("k"), item.optString("v"));
                    }
                }
            }
            this.getNumberProperty(properties, "client.maxGPSMeasurementTime", Long.valueOf(-1L)).longValue();
            // One editor collects every staged setting and is committed once after all
            // comparisons.
            SharedPreferences.Editor editor = this.preferences.edit();
            LongPreference longPreference = new LongPreference();
            StringPreference stringPreference = new StringPreference();
            IntPreference intPreference = new IntPreference();
            FloatPreference floatPreference = new FloatPreference();
            // The bitwise | instead of || makes every applyPreference call run, so each changed
            // setting is staged even after the first change is found; with || the later ones would
            // be skipped. Several server names differ from their preference keys, such as
            // client.staticLocationDetectionTime being stored as
            // client.static_location_detection_time.
            boolean changed = this.applyPreference("client.staticLocationDetectionTime", "10",
                    "client.static_location_detection_time", properties, editor, longPreference)
                    | this.applyPreference("client.android.staticNetworkSensingInterval", Long.toString(120000L),
                    "client.android.static_network_sensing_interval", properties, editor, longPreference)
                    | this.applyPreference("client.android.enrouteNetworkSensingInterval", Long.toString(15000L),
                    "client.android.enroute_network_sensing_interval", properties, editor, longPreference)
                    | this.applyPreference("client.android.globalWakelock", "false", "client.android.globalWakelock",
                    properties, editor, stringPreference)
                    | this.applyPreference("client.android.localWakelock", "false", "client.android.localWakelock",
                    properties, editor, stringPreference)
                    | this.applyPreference("client.android.localWakelockDuration", Long.toString(15000L),
                    "client.android.localWakelockDuration", properties, editor, longPreference)
                    | this.applyPreference("client.android.maxLocationAccuracy", "-1",
                    "client.android.maxLocationAccuracy", properties, editor, longPreference)
                    | this.applyPreference("client.android.logging", "false", "client.android.logging", properties,
                    editor, stringPreference)
                    | this.applyPreference("client.android.remoteLogging", "false", "client.android.remoteLogging",
                    properties, editor, stringPreference)
                    | this.applyPreference("client.android.cachedLogging", "false", "client.android.cachedLogging",
                    properties, editor, stringPreference)
                    | this.applyPreference("client.android.fileLogging", "false", "client.android.fileLogging",
                    properties, editor, stringPreference)
                    | this.applyPreference("client.android.accelerometer", "false", "client.android.accelerometer",
                    properties, editor, stringPreference)
                    | this.applyPreference("client.android.locationsensor", "false", "client.android.locationsensor",
                    properties, editor, stringPreference)
                    | this.applyPreference("client.android.activitysensor", "false", "client.android.activitysensor",
                    properties, editor, stringPreference)
                    | this.applyPreference("client.android.activitysensorstatic", "false",
                    "client.android.activitysensorstatic", properties, editor, stringPreference)
                    | this.applyPreference("client.android.acceptInaccurateLocations", "false",
                    "client.android.acceptInaccurateLocations", properties, editor, stringPreference)
                    | this.applyPreference("client.android.measurepower", "true", "client.android.measurepower",
                    properties, editor, stringPreference)
                    | this.applyPreference("client.android.gpsInterval", "0", "client.android.gpsInterval",
                    properties, editor, intPreference);
            // Kept in its own variable because a strategy change also records a sensing event
            // below.
            boolean strategyChanged = this.applyPreference("client.sensingStrategy", "Default",
                    "client.sensingStrategy", properties, editor, stringPreference);
            boolean settingsChanged = changed | strategyChanged
                    | this.applyPreference("client.android.senderrors", "1", "client.android.senderrors", properties,
                    editor, stringPreference)
                    | this.applyPreference("client.android.personalPlaceStatic", "0;0",
                    "client.android.personalPlaceStatic", properties, editor, stringPreference)
                    | this.applyPreference("client.android.corridors", "", "client.android.corridors", properties,
                    editor, stringPreference)
                    | this.applyPreference("client.android.scatterparams", "20;25;3;1000",
                    "client.android.scatterparams", properties, editor, stringPreference)
                    | this.applyPreference("client.android.filterparams", "2;2;200;50;0;2",
                    "client.android.filterparams", properties, editor, stringPreference)
                    | this.applyPreference("client.android.measurementperiods", "",
                    "client.android.measurementperiods", properties, editor, stringPreference)
                    | this.applyPreference("client.android.powerparams", "", "client.android.powerparams", properties,
                    editor, stringPreference)
                    | this.applyPreference("client.android.georegionparams", "", "client.android.georegionparams",
                    properties, editor, stringPreference)
                    | this.applyPreference("client.android.triprecordingpercentage", "100",
                    "client.android.triprecordingpercentage", properties, editor, floatPreference)
                    | this.applyPreference("client.clientIDPrefix", "", "client.clientIDPrefix", properties, editor,
                    stringPreference)
                    | this.applyPreference("client.android.detectfalsewakeups", "false",
                    "client.android.detectfalsewakeups", properties, editor, stringPreference)
                    | this.applyPreference("client.android.gpsonly", "no", "client.android.gpsonly", properties,
                    editor, stringPreference)
                    | this.applyPreference("client.manualtripduration", "0;0", "client.manualtripduration", properties,
                    editor, stringPreference)
                    | this.applyPreference("client.android.wifionly", "", "client.android.wifionly", properties,
                    editor, stringPreference)
                    | this.applyPreference("client.android.maxLocationIntervals", "",
                    "client.android.maxLocationIntervals", properties, editor, stringPreference)
                    | this.applyPreference("client.userPropsRefreshInterval", "-1", "client.userPropsRefreshInterval",
                    properties, editor, longPreference)
                    | this.applyPreference("client.android.maxSpeedLocations", "10",
                    "client.android.maxSpeedLocations", properties, editor, intPreference)
                    | this.applyPreference("client.android.changeToFootSettings", "-1;-1",
                    "client.android.changeToFootSettings", properties, editor, stringPreference);
            boolean anyChanged = this.applyPreference("client.android.staticNetworkOnly", "true",
                    "client.android.staticNetworkOnly", properties, editor, stringPreference) | settingsChanged;
            // The commit must precede the logging setup below, which reads the new values back
            // from preferences; staged edits are not visible there before commit.
            if (!editor.commit()) {
                DebugLog.error(CommsManager.TAG, "Failed to commit new sensing configuration to preferences");
            }
            if (anyChanged) {
                if (strategyChanged) {
                    // Records the new strategy as a sensing event through the database singleton,
                    // with the current time and timezone offset.
                    DatabaseManager.peekInstance().insertSensingEvent(System.currentTimeMillis(),
                            AppUtils.getTimezoneOffset(), false, false, "Sensing strategy", "SensingStrategy",
                            this.preferences.getString("client.sensingStrategy", "Default"));
                }
                // These flags and the error report threshold are parsed from the stored strings; a
                // senderrors value that is not an integer throws NumberFormatException after the
                // commit, and checkAutoDownloads catches it only in its final handler.
                DebugLog.setRemoteEnabled(Boolean.parseBoolean(this.preferences.getString("client.android.remoteLogging", "false")));
                DebugLog.setAnalyticsEnabled(Boolean.parseBoolean(this.preferences.getString("client.android.cachedLogging", "false")));
                DebugLog.setFileLoggingEnabled(Boolean.parseBoolean(this.preferences.getString("client.android.fileLogging", "false")));
                DebugLog.setReportThreshold(Integer.parseInt(this.preferences.getString("client.android.senderrors", "1")));
                this.notifySensingConfigurationChanged();
            } else {
                // With nothing changed, file logging is still started or stopped to match
                // DebugLog's current logging flag.
                if (DebugLog.isLoggingEnabled()) {
                    DebugLog.startFileLogging();
                } else {
                    DebugLog.stopFileLogging();
                }
                DebugLog.debug(CommsManager.TAG, "Sensing configuration is still the same... Ignoring call");
            }
            // The map is stored, listeners notified and the timestamp set whether or not any
            // setting changed.
            this.database.replaceUserProperties(properties, false);
            this.notifyUserPropertiesChanged(properties);
            this.lastPropertiesDownload = now;
            return properties;
        }
        return null;
    }

    /**
     * Loads or creates the client id, looks up system services, builds the OAuth request helper
     * and restores the last device state; it is protected, so outside subclasses it is reached
     * through create.
     */
    protected CommsManager(Context context, DatabaseManager database, OAuthManager serverSettings, SharedPreferences preferences) {
        super();
        this.context = context;
        this.database = database;
        this.preferences = preferences;
        this.clientId = preferences.getString("clientid", null);
        this.serverSettings = serverSettings;
        // A missing id, or one without the Android_1.0_ prefix, is replaced by the prefix plus a
        // random long, which may be negative, and saved at once so later runs reuse it.
        if (this.clientId == null || !this.clientId.startsWith("Android_1.0_")) {
            this.clientId = "Android_1.0_" + new Random(System.currentTimeMillis()).nextLong();
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("clientid", this.clientId);
            editor.commit();
        }
        if (context != null) {
            this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            this.wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        // Built after clientId is settled, since the id is passed into the helper.
        this.requestHelper = new OAuthRequestHelper(serverSettings, this.clientId, context.getPackageName());
        String deviceStateList = preferences.getString("last.device.state", null);
        // With no saved state every flag is assumed set, so the first updateDeviceState call sees
        // a difference unless every flag really is set, and then records and broadcasts the real
        // state.
        if (deviceStateList == null) {
            this.deviceState = EnumSet.allOf(SLDeviceState.class);
        } else {
            StringTokenizer deviceStateTokens = new StringTokenizer(deviceStateList, ";");
            while (deviceStateTokens.hasMoreTokens()) {
                // Each ';'-separated token must be an exact SLDeviceState constant name, otherwise
                // valueOf throws IllegalArgumentException; updateDeviceState writes this string by
                // joining the flags' toString values with ';'.
                this.deviceState.add(SLDeviceState.valueOf(deviceStateTokens.nextToken()));
            }
        }
    }

    /**
     * Authenticated POST; the reply body is ignored and true is returned whenever no exception was
     * thrown.
     */
    public Boolean renameForToken(JSONObject postContent) throws IOException, HTTPResponseCodeException, NoOAuthException {
        String serverUrl = this.serverSettings.getServerUrl() + "/api/identity/user/renameForToken";
        this.sendRequest(serverUrl, postContent, false);
        return true;
    }

    /**
     * Posts without OAuth, with userName percent-encoded by urlEncode, so "a b" becomes "a%20b".
     * Unlike the fetchUser methods, the path is appended to the full server URL, keeping any path
     * it already has. A response zeroes lastPropertiesDownload and must parse as a JSON array,
     * otherwise JSONException is thrown.
     */
    public JSONArray login(String userName, JSONObject postContent) throws IOException, HTTPResponseCodeException,
            NoOAuthException, JSONException {
        String serverUrl = this.serverSettings.getServerUrl() + "/portal/service/identity/login/" + this.urlEncode(userName);
        String response = this.sendRequest(serverUrl, postContent, true);
        if (response != null) {
            this.lastPropertiesDownload = 0l;
            return new JSONArray(response);
        }
        return null;
    }

    /**
     * Appends one dur parameter per period type, in seconds, and then requests the summaries.
     * Example: startTime 5,000,000 ms gives start=5000 followed by &dur= once per type, each
     * getDuration() divided by 1000. Returns null both for no body and for an empty array; null
     * elements are skipped, so an array holding only nulls yields an empty list.
     */
    private List downloadProfileSummaries(long startTime, FootprintPeriodType[] periodTypes) throws IOException, HTTPResponseCodeException, NoOAuthException {
        DebugLog.info(CommsManager.TAG, "Downloading mobility profiles...");
        String serverUrl = this.serverSettings.getServerUrl() + "/api/personalmobility/MobilityProfileSummaries?" + "start=" + startTime / 1000L;
        int i = 0;
        int periodTypesLength = periodTypes.length;
        // The loop only builds the URL; the request runs once i has passed the last period type.
        while (true) {
            if (i >= periodTypesLength) {
                String response = this.requestHelper.getText(serverUrl);
                if (response != null) {
                    try {
                        JSONArray jsonArray = new JSONArray(response);
                        List list = null;
                        int jsonArrayLength = jsonArray.length();
                        if (jsonArrayLength > 0) {
                            list = new ArrayList();
                            for (int j = 0; j < jsonArrayLength; ++j) {
                                if (!jsonArray.isNull(j)) {
                                    list.add(new ReadingMeasurement(jsonArray.getJSONObject(j)));
                                }
                            }
                            DebugLog.info(TAG, "Received " + list.size() + " non-null mobility profiles from server...");
                        } else {
                            DebugLog.warn(TAG, "Did not receive any mobility profiles from server...");
                        }
                        return list;
                    } catch (JSONException e) {
                        DebugLog.error(TAG, "Failed to parse JSON response", e);
                        throw new IOException(e.getMessage());
                    }
                }
                return null;
            }
            FootprintPeriodType duration = periodTypes[i];
            serverUrl = serverUrl + "&dur=" + duration.getDuration() / 1000L;
            ++i;
        }
    }

    /**
     * Wraps the serialized events with a signature field and the upload time in seconds, and
     * returns the server's reply text, which uploadMeasurements ignores.
     */
    private String uploadSensingEvents(List sensingEvents) throws IOException, HTTPResponseCodeException, NoOAuthException {
        JSONObject postContent;
        try {
            postContent = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < sensingEvents.size(); ++i) {
                jsonArray.put(JsonSerializer.toJson((SensingEvent) sensingEvents.get(i)));
            }
            postContent.put("sensingevents", jsonArray);
            postContent.put("signature", "UPLOAD_SIGNATURE_PLACEHOLDER");
            postContent.put("uploadTime", System.currentTimeMillis() / 1000L);
        } catch (JSONException e) {
            DebugLog.error(CommsManager.TAG, "JSON exception while preparing request to server", e);
            throw new IOException("Failed to produce JSON output");
        }
        String serverUrl = this.serverSettings.getServerUrl() + "/api/measurement/SensingEvent";
        return this.sendRequest(serverUrl, postContent, false);
    }

    /**
     * Returns the parsed RegularTrip, or null for no body; it is stored locally only when
     * storeTripLocations is on. Parse and storage failures are both rethrown as IOException.
     */
    public SLRegularTrip downloadRegularTrip(long identifier) throws IOException, HTTPResponseCodeException, NoOAuthException {
        DebugLog.info(CommsManager.TAG, "Downloading regular trip details - id = " + identifier);
        String serverUrl = this.serverSettings.getServerUrl() + "/api/personalmobility/RegularTripDetails/" + identifier;
        String response = this.requestHelper.getText(serverUrl);
        RegularTrip regularTrip = null;
        if (response != null) {
            try {
                JSONObject json = new JSONObject(response);
                regularTrip = new RegularTrip(json);
                if (this.storeTripLocations) {
                    this.database.storeRegularTrip(regularTrip);
                }
            } catch (JSONException e) {
                DebugLog.error(TAG, "Failed to parse JSON response", e);
                throw new IOException(e.getMessage());
            } catch (SQLiteException e) {
                DebugLog.error(TAG, "Failed to store regular trip details", e);
                throw new IOException(e.getMessage());
            }
        }
        return regularTrip;
    }

    /**
     * Sends the records under the key dataName and expects back a JSON array with one identifier
     * per record, in order. Returns null when there is no body, the count differs, which is
     * logged, or the reply is not a numeric array, so callers treat null as failure and keep their
     * records.
     */
    private long[] uploadRecords(List records, String dataName, String serverUrl) throws IOException, HTTPResponseCodeException, NoOAuthException {
        JSONObject postContent;
        try {
            postContent = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < records.size(); ++i) {
                jsonArray.put(JsonSerializer.toJson((AbstractMeasurement) records.get(i)));
            }
            postContent.put(dataName, jsonArray);
            postContent.put("signature", "UPLOAD_SIGNATURE_PLACEHOLDER");
            postContent.put("uploadTime", System.currentTimeMillis() / 1000L);
        } catch (JSONException e) {
            DebugLog.error(TAG, "JSON exception while preparing request to server", e);
            throw new IOException("Failed to produce JSON output");
        }
        String response = this.sendRequest(serverUrl, postContent, false);
        if (response != null) {
            try {
                JSONArray resultJson = new JSONArray(response);
                // Example: 3 records and a reply [11, 12, 13] give {11, 12, 13}; a reply [11, 12]
                // gives null.
                if (resultJson.length() == records.size()) {
                    long[] identifiers = new long[resultJson.length()];
                    for (int i = 0; i < records.size(); ++i) {
                        identifiers[i] = resultJson.getLong(i);
                    }
                    return identifiers;
                }
                DebugLog.error(TAG, "Invalid response from server - server returned " + resultJson.length() + " identifiers; expected " + records.size());
            } catch (JSONException e) {
                DebugLog.error(TAG, "Failed to parse JSON", e);
            }
        }
        return null;
    }

    /**
     * Posts a bare JSON array of serialized entries, without the signature or upload time that the
     * measurement uploads add.
     */
    private String uploadLogEvents(List events) throws IOException, HTTPResponseCodeException, NoOAuthException {
        JSONArray jsonObject;
        try {
            jsonObject = new JSONArray();
            for (int i = 0; i < events.size(); ++i) {
                jsonObject.put(JsonSerializer.toJson((LogEntry) events.get(i)));
            }
        } catch (JSONException e) {
            DebugLog.error(TAG, "JSON exception while preparing request to server", e);
            throw new IOException("Failed to produce JSON output");
        }
        String serverUrl = this.serverSettings.getServerUrl() + "/api/logevent/AddEvents";
        return this.requestHelper.postText(serverUrl, jsonObject.toString(), false);
    }

    /**
     * Sends only the item, item id and feedback text of the record; the reply is returned and
     * ignored by the caller.
     */
    private String uploadFeedback(StatusRecord event) throws IOException, HTTPResponseCodeException, NoOAuthException {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("item", event.getItem());
            jsonObject.put("itemId", event.getItemId());
            jsonObject.put("feedback", event.getFeedback());
        } catch (JSONException e) {
            DebugLog.error(TAG, "JSON exception while preparing request to server", e);
            throw new IOException("Failed to produce JSON output");
        }
        String serverUrl = this.serverSettings.getServerUrl() + "/api/logevent/AddFeedback";
        return this.requestHelper.postText(serverUrl, jsonObject.toString(), false);
    }

    /**
     * Posts the given locations with the trip part and fixed matching settings, accuracy 250 and
     * minimalMatch 10, and keeps only returned corridors with at least two locations. Returns an
     * empty list rather than null when there is no body; unparsable JSON becomes IOException.
     */
    public List downloadCorridors(List locations, int tripPart) throws IOException, HTTPResponseCodeException, NoOAuthException {
        DebugLog.info(CommsManager.TAG, "Downloading corridors...");
        JSONObject postContent;
        try {
            postContent = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < locations.size(); ++i) {
                jsonArray.put(JsonSerializer.toJson((SLMeasurement) locations.get(i)));
            }
            postContent.put("locations", jsonArray);
            postContent.put("uploadTime", System.currentTimeMillis() / 1000L);
            postContent.put("tripPart", tripPart);
            postContent.put("accuracy", 250);
            postContent.put("minimalMatch", 10);
        } catch (JSONException e) {
            DebugLog.error(TAG, "JSON exception while preparing request to server", e);
            throw new IOException("Failed to produce JSON output");
        }
        String serverUrl = this.serverSettings.getServerUrl() + "/api/measurement/Trip/corridors";
        String response = this.sendRequest(serverUrl, postContent, false);
        if (response != null) {
            try {
                JSONArray corridorsJson = new JSONArray(response);
                List<Corridor> corridors = new ArrayList<Corridor>(corridorsJson.length());
                for (int i = 0; i < corridorsJson.length(); ++i) {
                    Corridor corridor = new Corridor(corridorsJson.getJSONObject(i));
                    if (corridor.getLocations() != null && corridor.getLocations().size() > 1) {
                        corridors.add(corridor);
                    }
                }
                return corridors;
            } catch (JSONException e) {
                DebugLog.error(TAG, "Failed to parse JSON response", e);
                throw new IOException(e.getMessage());
            }
        }
        return new ArrayList<Corridor>();
    }

    /**
     * Requests up to maxCount trips in the window from startTime, both times converted from
     * milliseconds to seconds. Unlike downloadProfileSummaries, an empty server array gives an
     * empty list and only a missing body gives null. Example: maxCount 50, start 2,000,000 ms and
     * duration 1,814,400,000 ms produce TripSummaries/50?start=2000&dur=1814400.
     */
    private List downloadTripSummaries(int maxCount, long startTime, long duration) throws IOException,
            HTTPResponseCodeException, NoOAuthException {
        DebugLog.info(CommsManager.TAG, "Downloading trips...");
        String serverUrl = this.serverSettings.getServerUrl() + "/api/personalmobility/TripSummaries/" + maxCount
                + "?start=" + startTime / 1000L + "&dur=" + duration / 1000L;
        String response = this.requestHelper.getText(serverUrl);
        if (response != null) {
            try {
                JSONArray tripsArray = new JSONArray(response);
                int tripsArrayLength = tripsArray.length();
                List trips = new ArrayList(tripsArrayLength);
                if (tripsArrayLength > 0) {
                    for (int i = 0; i < tripsArrayLength; ++i) {
                        ClientMeasurement m = new ClientMeasurement(tripsArray.getJSONObject(i));
                        trips.add(m);
                    }
                    DebugLog.info(TAG, "Received " + tripsArrayLength + " trips from server...");
                } else {
                    DebugLog.warn(TAG, "Did not receive any trips from server...");
                }
                return trips;
            } catch (JSONException e) {
                DebugLog.error(TAG, "Failed to parse JSON response", e);
                throw new IOException(e.getMessage());
            }
        }
        return null;
    }

    /**
     * Clearing cachedListeners lets the next notification snapshot the updated list, while loops
     * already running keep the old copy.
     */
    public final synchronized void removeListener(DataListener item) {
        this.listeners.remove(item);
        this.cachedListeners = null;
    }

    /**
     * Updates only the flags whose keys are present. Each value must be a String, another type
     * throws ClassCastException, and only the exact text "true" enables a feature, so "TRUE" or
     * "1" disables it.
     */
    public void loadSettings(Map properties) {
        if (properties.containsKey("load_trip_locations")) {
            this.storeTripLocations = ((String) properties.get("load_trip_locations")).equals("true");
            DebugLog.info(CommsManager.TAG, "storeTripLocations = " + this.storeTripLocations);
        }
        if (properties.containsKey("load_mobility_profiles")) {
            this.downloadMobilityProfiles = ((String) properties.get("load_mobility_profiles")).equals("true");
            DebugLog.info(CommsManager.TAG, "downloadMobilityProfiles = " + this.downloadMobilityProfiles);
        }
        if (properties.containsKey("load_incentives")) {
            this.downloadIncentives = ((String) properties.get("load_incentives")).equals("true");
            DebugLog.info(CommsManager.TAG, "downloadIncentives = " + this.downloadIncentives);
        }
        if (properties.containsKey("load_awards")) {
            this.downloadAwards = ((String) properties.get("load_awards")).equals("true");
            DebugLog.info(CommsManager.TAG, "downloadAwards = " + this.downloadAwards);
        }
        if (properties.containsKey("load_vris")) {
            this.downloadVris = ((String) properties.get("load_vris")).equals("true");
            DebugLog.info(CommsManager.TAG, "downloadVris = " + this.downloadVris);
        }
    }

    /**
     * Same flow as fetchUserInDomain, with the token placed where the group name goes in the path.
     */
    public JSONArray fetchUserForTokenInDomain(String domainName, String token, JSONObject postContent) throws IOException,
            URISyntaxException, HTTPResponseCodeException, NoOAuthException, JSONException {
        String serverUrl = this.buildServerUrl("/portal/service/identity/userfortokenindomain/" + domainName
                + "/andgroup/" + token);
        String response = this.sendRequest(serverUrl, postContent, true);
        if (response != null) {
            this.lastPropertiesDownload = 0l;
            return new JSONArray(response);
        }
        return null;
    }

    /**
     * Substring test on the stored list: an empty or missing list matches nothing, and the list
     * needs no particular separator. resetDownloadTimes removes the key, and downloaded properties
     * can set it again.
     */
    private boolean isWifiOnlyFeature(String feature) {
        String wifiOnlyFeatures = this.preferences.getString("client.android.wifionly", "");
        return wifiOnlyFeatures.contains(feature);
    }

    /**
     * Sends trips and locations under their own keys, omitting a key when its list is null or
     * empty, plus a signature and the upload time, with allDataSubmitted as a query flag. Returns
     * the server's trip list, null for no body, and also null when the reply cannot be parsed,
     * which is logged rather than thrown.
     */
    private List uploadTrips(List trips, List locations, String serverUrl, boolean allDataSubmitted) throws IOException, HTTPResponseCodeException, NoOAuthException {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject();
            if (trips != null && trips.size() > 0) {
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < trips.size(); ++i) {
                    jsonArray.put(JsonSerializer.toJson((SLMeasurement) trips.get(i)));
                }
                jsonObject.put("trips", jsonArray);
            }
            if (locations != null && locations.size() > 0) {
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < locations.size(); ++i) {
                    jsonArray.put(JsonSerializer.toJson((SLMeasurement) locations.get(i)));
                }
                jsonObject.put("locations", jsonArray);
            }
            jsonObject.put("signature", "UPLOAD_SIGNATURE_PLACEHOLDER");
            jsonObject.put("uploadTime", System.currentTimeMillis() / 1000L);
        } catch (JSONException e) {
            DebugLog.error(TAG, "JSON exception while preparing request to server", e);
            throw new IOException("Failed to produce JSON output");
        }
        // Example: a false flag gives
        // .../api/measurement/Trips/withLocations?allDataSubmitted=false.
        String requestUrl = serverUrl + "?allDataSubmitted=" + allDataSubmitted;
        String response = this.sendRequest(requestUrl, jsonObject, false);
        if (response != null) {
            try {
                JSONArray tripsJson = new JSONArray(response);
                List returnedTrips = new ArrayList(tripsJson.length());
                for (int i = 0; i < tripsJson.length(); ++i) {
                    ClientMeasurement m = new ClientMeasurement(tripsJson.getJSONObject(i));
                    returnedTrips.add(m);
                }
                return returnedTrips;
            } catch (JSONException e) {
                DebugLog.error(TAG, "Failed to parse JSON", e);
                return null;
            }
        }
        return null;
    }

    /**
     * Replaces each UTF-8 byte of a reserved character with '%' followed by two uppercase hex digits. Example: ' '
     * (32) becomes "%20" and '/' (47) becomes "%2F". All other characters pass through unchanged.
     */
    private String urlEncode(String token) {
        StringBuilder sb = new StringBuilder();
        char[] chars = token.toCharArray();
        for (int i = 0; i < chars.length; ++i) {
            char pc = chars[i];
            if (this.isReservedChar(pc)) {
                // A high surrogate followed by a low one is encoded as one code point, giving four
                // UTF-8 bytes; i += n - 1 below then skips the low surrogate so it is not encoded
                // twice.
                int n = Character.isHighSurrogate(pc) && i + 1 < chars.length
                        && Character.isLowSurrogate(chars[i + 1]) ? 2 : 1;
                byte[] bytes = new String(chars, i, n).getBytes(Charset.forName("UTF-8"));
                for (byte b : bytes) {
                    sb.append('%');
                    sb.append(this.toHexDigit((b & 0xFF) / 16));
                    sb.append(this.toHexDigit((b & 0xFF) % 16));
                }
                i += n - 1;
                continue;
            }
            sb.append(pc);
        }
        return sb.toString();
    }

    /**
     * Every char at or above 128 counts as reserved, plus space and the listed punctuation, so
     * ASCII letters, digits and marks such as '-', '.', '_', '~' and '!' pass through unencoded.
     */
    private boolean isReservedChar(char c) {
        if (c >= 128)
            return true;
        String s = " %$&+,/:;=?@<>#%";
        return s.indexOf(c) >= 0;
    }

    /**
     * Maps 0 to 9 onto '0' to '9' (48 is '0') and 10 to 15 onto 'A' to 'F' (10 + 55 = 65 is 'A');
     * urlEncode calls it only with values from 0 to 15.
     */
    private char toHexDigit(int d) {
        return (char) (d < 10 ? d + 48 : d + 55);
    }

    /**
     * Sends the place id, name and type, and the default objective only when it is non-null; the
     * reply is ignored.
     */
    private void renamePlace(long userPlaceId, String name, String type, Integer defaultObjective) throws IOException, HTTPResponseCodeException, NoOAuthException {
        JSONObject postContent;
        try {
            postContent = new JSONObject();
            JSONObject placeJson = new JSONObject();
            placeJson.put("id", userPlaceId);
            placeJson.put("name", name);
            placeJson.put("type", type);
            if (defaultObjective != null) {
                placeJson.put("defaultObjective", defaultObjective);
            }
            postContent.put("place", placeJson);
        } catch (JSONException e) {
            DebugLog.error(TAG, "JSON exception while preparing request to server", e);
            throw new IOException("Failed to produce JSON output");
        }
        String serverUrl = this.serverSettings.getServerUrl() + "/api/measurement/Place/rename";
        this.sendRequest(serverUrl, postContent, false);
    }

    /**
     * A listener already present is not added twice; the snapshot is invalidated in either case.
     */
    public final synchronized void addListener(DataListener item) {
        if (!this.listeners.contains(item)) {
            this.listeners.add(item);
        }
        this.cachedListeners = null;
    }

    /**
     * Returns the parsed trip, or null for no body; it is stored locally only when both
     * updateDatabase and storeTripLocations are true. Parse and storage failures are rethrown as
     * IOException.
     */
    public ClientMeasurement downloadTripDetails(long identifier, boolean updateDatabase) throws IOException, HTTPResponseCodeException, NoOAuthException {
        DebugLog.info(CommsManager.TAG, "Downloading trip details - id = " + identifier);
        String serverUrl = this.serverSettings.getServerUrl() + "/api/personalmobility/TripDetails/" + identifier;
        String response = this.requestHelper.getText(serverUrl);
        ClientMeasurement trip = null;
        if (response != null) {
            try {
                JSONObject json = new JSONObject(response);
                trip = new ClientMeasurement(json);
                if (updateDatabase && this.storeTripLocations) {
                    DebugLog.info(CommsManager.TAG, "Storing trip details - id = " + identifier);
                    this.database.storeTrip(trip);
                }
            } catch (JSONException e) {
                DebugLog.error(TAG, "Failed to parse JSON response", e);
                throw new IOException(e.getMessage());
            } catch (SQLiteException e) {
                DebugLog.error(TAG, "Failed to store trip details", e);
                throw new IOException(e.getMessage());
            }
        }
        return trip;
    }

    /**
     * The activation code sits in the path and is quoted by buildServerUrl, while domainName, when
     * given, goes in the query through URLEncoder form encoding, where a space becomes '+'.
     */
    public JSONArray fetchUserByActivationCode(String domainName, String activationCode, JSONObject postContent) throws IOException,
            URISyntaxException, HTTPResponseCodeException, NoOAuthException, JSONException {
        String serverUrl = this.buildServerUrl("/portal/service/identity/userforactivationcode/" + activationCode);
        if (domainName != null) {
            serverUrl = serverUrl + "?domainName=" + URLEncoder.encode(domainName, "UTF-8");
        }
        String response = this.sendRequest(serverUrl, postContent, true);
        if (response != null) {
            this.lastPropertiesDownload = 0l;
            return new JSONArray(response);
        }
        return null;
    }

    /**
     * Starts a PeriodStatisticsTask and returns at once; results arrive later on the main thread
     * through periodStatisticsLoaded. source selects the statistics method, aggregatePeriod the
     * period name and debug the verbose flag.
     */
    public void loadPeriodStatistics(List listeners, long requestId, int source, boolean debug,
                                     int aggregatePeriod, long startTime, long duration) {
        PeriodStatisticsTask periodStatisticsTask = new PeriodStatisticsTask(listeners, requestId, source, debug,
                aggregatePeriod, startTime, duration);
        periodStatisticsTask.execute(new Void[0]);
    }

    /**
     * Does nothing when the collected state equals the stored set. Otherwise it replaces
     * deviceState, notifies listeners, logs the state as a sensing event and saves it joined with
     * ';' for the constructor. Example: a set of two flags becomes "First;Second", in the enum's
     * declaration order, which EnumSet iteration follows.
     */
    public void updateDeviceState() {
        EnumSet currentState = this.collectDeviceState();
        if (!currentState.equals(this.deviceState)) {
            this.deviceState = currentState;
            this.notifyDeviceStateChanged(currentState);
            Iterator itDeviceState = currentState.iterator();
            String stateString = "";
            while (itDeviceState.hasNext()) {
                SLDeviceState deviceState = (SLDeviceState) itDeviceState.next();
                if (stateString.length() > 0) {
                    stateString += ";";
                }
                stateString += deviceState.toString();
            }
            try {
                // If storing the event fails, the preference write is skipped too while
                // deviceState has already been replaced, so the saved state can lag the in-memory
                // one until the next change.
                DatabaseManager.peekInstance().insertSensingEvent(System.currentTimeMillis(), AppUtils.getTimezoneOffset(), true, true,
                        "SensingSettings", "Value", stateString);
                this.preferences.edit().putString("last.device.state", stateString).commit();
            } catch (SQLiteException e) {
                DebugLog.error(TAG, "Failed to store sensing event", e);
            }
        }
    }

    /**
     * Starts an AwardSpendTask and returns immediately; listeners learn the outcome through
     * awardsSpent, and reference is sent as externalReference.
     */
    public void spendAwards(List listeners, long awardId, double units, UnitType unitType, long id, String description,
                            String reference) {
        new AwardSpendTask(listeners, awardId, units, unitType, id, description, reference).execute(new Void[0]);
    }

    /**
     * Unauthenticated POST; returns true only for a body equal to "true" ignoring case, false for
     * any other body, and null when there is none.
     */
    public Boolean forgotPassword(String name, JSONObject postContent) throws IOException, URISyntaxException,
            HTTPResponseCodeException, NoOAuthException {
        String serverUrl = this.buildServerUrl("/portal/service/identity/forgotpassword/" + name);
        String response = this.sendRequest(serverUrl, postContent, true);
        if (response != null) {
            return response.equalsIgnoreCase("true");
        }
        return null;
    }


    private String buildServerUrl(String path) throws URISyntaxException {
        URI uri = new URI(this.serverSettings.getServerUrl());
        String scheme = uri.getScheme();
        String host = uri.getHost();
        int port = uri.getPort();
        URI base = new URI(scheme, null, host, port, path, null, null);
        return base.toString();
    }


    /**
     * Authenticated POST; returns true only for a body equal to "true" ignoring case, false for
     * any other body, and null when there is none.
     */
    public Boolean rename(JSONObject postContent) throws IOException, HTTPResponseCodeException, NoOAuthException {
        String serverUrl = this.serverSettings.getServerUrl() + "/api/identity/user/rename";
        String response = this.sendRequest(serverUrl, postContent, false);
        if (response != null) {
            return response.equalsIgnoreCase("true");
        }
        return null;
    }

    /**
     * JSON POSTs go through here; unauthenticated is passed to postText, and the portal identity
     * calls set it to true.
     */
    private String sendRequest(String url, JSONObject jsonObject, boolean unauthenticated) throws IOException,
            HTTPResponseCodeException, NoOAuthException {
        String content = jsonObject.toString();
        return this.requestHelper.postText(url, content, unauthenticated);
    }

    /**
     * Sends nothing when both values are null; otherwise posts the trip id plus whichever of
     * objective and role is non-null, nested under rtrip.
     */
    private void updateRegularTrip(long userPlaceId, Integer defaultobjective, Integer defaultRole)
            throws IOException, HTTPResponseCodeException, NoOAuthException {
        if (defaultRole != null || defaultobjective != null) {
            JSONObject postContent;
            try {
                postContent = new JSONObject();
                JSONObject tripJson = new JSONObject();
                tripJson.put("id", userPlaceId);
                if (defaultobjective != null) {
                    tripJson.put("defaultObjective", defaultobjective);
                }
                if (defaultRole != null) {
                    tripJson.put("defaultRole", defaultRole);
                }
                postContent.put("rtrip", tripJson);
            } catch (JSONException e) {
                DebugLog.error(TAG, "JSON exception while preparing request to server", e);
                throw new IOException("Failed to produce JSON output");
            }
            String serverUrl = this.serverSettings.getServerUrl() + "/api/measurement/RegularTrip/update";
            this.sendRequest(serverUrl, postContent, false);
        }
    }

    /**
     * Builds a fresh helper from the given settings but takes the URL from this instance's server
     * settings, issues a GET to the logout path and then clears that helper's back-off state.
     */
    public void logout(OAuthManager settings) throws IOException, HTTPResponseCodeException, NoOAuthException {
        OAuthRequestHelper helper = new OAuthRequestHelper(settings, this.clientId, this.context.getPackageName());
        String serverUrl = this.serverSettings.getServerUrl() + "/api/identity/user/logout";
        helper.get(serverUrl);
        helper.clearBackOff();
    }

    /**
     * Read at the end of each upload pass; setting null stops the callback.
     */
    public void setAuthListener(AuthListener listener) {
        this.listener = listener;
    }

    /**
     * Takes effect on the next downloadVriProfile call.
     */
    public void setIncludeAllVris(boolean includeAllVris) {
        this.includeAllVris = includeAllVris;
    }

    /**
     * Enables VRI downloads even when load_vris is off; checkAutoDownloads does not reset it.
     */
    public void setVriProfilesRequested(boolean vriProfilesRequested) {
        this.vriProfilesRequested = vriProfilesRequested;
    }
}
