/*
 * Tests SensingModule against a local server at SERVER. setUp builds a fresh module with the
 * server URL and OAuth consumer and attaches a Recorder. It also picks a user name made unique by
 * nanoTime. Account calls such as createAccountForUser and login return result codes that are
 * asserted directly. Loading calls such as getTrips, getAwards and getUserProperties answer
 * through the listener; Recorder queues each answer and await picks out the one wanted while
 * running the main looper. SERVER, await and Recorder are package-visible and reused by
 * MeasurementServiceTest. tearDown releases the CommsManager and DatabaseManager instances so each
 * test starts with new ones.
 */
package nl.lanbetec.movesmarter.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.Location;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import nl.lanbetec.AppUtils;
import nl.lanbetec.ClientMeasurement;
import nl.lanbetec.DatabaseManager;
import nl.lanbetec.LocationFix;
import nl.lanbetec.movesmarter.measurement.comms.CommsManager;
import nl.lanbetec.movesmarter.measurement.domain.SLAward;
import nl.lanbetec.movesmarter.measurement.domain.SLIncentive;
import nl.lanbetec.movesmarter.measurement.domain.SLMeasurement;
import nl.lanbetec.movesmarter.measurement.domain.SLPeriodStatistic;
import nl.lanbetec.movesmarter.measurement.domain.SLPersonalPlace;
import nl.lanbetec.movesmarter.measurement.domain.SLRegularTrip;
import nl.lanbetec.movesmarter.measurement.domain.SLSpentAward;
import nl.lanbetec.movesmarter.measurement.domain.SLVRIPath;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.DataQuality;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.DecisionLevel;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityRole;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityType;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.SLDeviceState;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.SLPeriodType;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.TravelObjectiveType;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.TripType;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.UnitType;

/**
 * The facade against the server stand-in (stubs/server/AppServer.java on 127.0.0.1:8180, started
 * by start-services.sh).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SensingModuleTest {

    /**
     * Package-visible so MeasurementServiceTest talks to the same server.
     */
    static final String SERVER = "http://127.0.0.1:8180";
    private final BlockingQueue<Object[]> events = new LinkedBlockingQueue<Object[]>();
    private SensingModule module;
    private String user;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        module = new SensingModule();
        module.initContext(app);
        Map<String, String> config = new HashMap<String, String>();
        config.put("server_url", SERVER);
        module.setLibraryConfiguration(config);
        module.setOAuthConsumer("enschede-smart", "enschede-smart-secret", "EnschedeProductie");
        module.addSensingModuleListener(new Recorder(events));
        // Unique per test, so registration never reports a duplicate name from an earlier test or
        // run.
        user = "sensing" + System.nanoTime();
    }

    @After
    public void tearDown() {
        CommsManager.getInstance().destroyInstance();
        DatabaseManager.peekInstance().close();
    }

    /** Waits for the listener call of that name, running the main looper meanwhile. */
    static Object[] await(BlockingQueue<Object[]> events, String name) throws InterruptedException {
        // Up to 300 rounds: each round idles the main looper so posted listener calls run, then
        // drains the queue; with 50 ms sleeps this gives at least 15 s before the AssertionError.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Object[] event;
            // Events with other names are removed and dropped here, so a later await for one of
            // them will not see it.
            while ((event = events.poll()) != null) {
                // Slot 0 is always the listener method's name, as Recorder.add builds it.
                if (event[0].equals(name)) return event;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no " + name);
    }

    private void register() {
        Map<String, String> details = new HashMap<String, String>();
        details.put("domain", "enschede");
        details.put("group", "Smart2.0");
        // Registration must return AUTH_RESULT_OK; afterwards the module holds OAuth credentials,
        // as logoutClearsCredentials relies on.
        assertEquals(SensingLibraryInterface.AUTH_RESULT_OK, module.createAccountForUser(user, "secret", user + "@example.org", user, details));
    }

    @Test
    public void registerThenLogin() {
        register();
        module.logout();
        // Logging back in after logout proves the account exists server-side and restores the
        // OAuth credentials.
        assertEquals(SensingLibraryInterface.AUTH_RESULT_OK, module.login(user, "secret", "nl"));
        assertTrue(module.hasOAuthCredentials());
        assertNotNull(module.getOAuthKey());
    }

    @Test
    public void userWithAnAccentedNameLogsIn() {
        // The accented é checks that a non-ASCII name survives both registration and login.
        user = "fiétser" + System.nanoTime();
        register();
        module.logout();
        assertEquals(SensingLibraryInterface.AUTH_RESULT_OK, module.login(user, "secret", "nl"));
    }

    @Test
    public void passwordOfATokenAccountIsNoUserProperty() throws Exception {
        // Creates a token account, whose password must not show up among the loaded user
        // properties.
        assertEquals(SensingLibraryInterface.AUTH_RESULT_OK, module.createAccountForToken("device" + System.nanoTime(), user + "@example.org", user, "tokensecret"));
        module.getUserProperties(true);
        Map loaded = (Map) await(events, "userPropertiesLoaded")[1];
        // The map's toString is the failure message, so a failing run shows every loaded property.
        assertFalse(loaded.toString(), loaded.containsValue("tokensecret"));
    }

    @Test
    public void wrongPasswordIsRefusedAndDuplicateNameReported() {
        register();
        module.logout();
        // A wrong password returns REQUEST_REFUSED and leaves no credentials; registering the same
        // name again, even with other details, returns DUPLICATE_USERNAME.
        assertEquals(SensingLibraryInterface.AUTH_RESULT_REQUEST_REFUSED, module.login(user, "wrong", "nl"));
        assertFalse(module.hasOAuthCredentials());
        Map<String, String> details = new HashMap<String, String>();
        details.put("domain", "enschede");
        details.put("group", "Smart2.0");
        assertEquals(SensingLibraryInterface.AUTH_RESULT_DUPLICATE_USERNAME,
                module.createAccountForUser(user, "other", "x@example.org", user, details));
    }

    /**
     * Inserts a 20-minute en-route bike trip of 4000 m, plus one location per minute from start to
     * end inclusive (21 rows). Latitude climbs 0.002 per minute, so lat 52.22 runs to 52.26. The
     * division is exact because t steps by whole minutes.
     */
    private static long storeTrip(DatabaseManager db, long start, double lat) {
        long end = start + 20 * 60000L;
        db.insertTrip(start, AppUtils.getTimezoneOffset(), end, 4000D, TripType.ENROUTE, ModalityType.BIKE, DecisionLevel.AUTOMATIC,
                ModalityRole.UNKNOWN, TravelObjectiveType.UNKNOWN, 3.3D, 0L, null);
        for (long t = start; t <= end; t += 60000L) {
            Location l = new Location("fused");
            // Example: at t = start + 5 min the latitude is 52.22 + 5 × 0.002 = 52.23.
            l.setLatitude(lat + (t - start) / 60000L * 0.002);
            l.setLongitude(6.89);
            l.setAccuracy(10f);
            db.insertLocation(t, AppUtils.getTimezoneOffset(), DataQuality.UNKNOWN, new LocationFix(t, l), null, 0L, null, null);
        }
        return end;
    }

    @Test
    public void uploadedTripsAreListedDetailedAndCountedPerDay() throws Exception {
        register();
        // Local midnight at the start of yesterday; the trips are placed at 08:00 and 17:00 that
        // day, so both fall in one day period.
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DAY_OF_MONTH, -1);
        long midnight = day.getTimeInMillis();
        storeTrip(DatabaseManager.peekInstance(), midnight + 8 * 3600000L, 52.22);
        storeTrip(DatabaseManager.peekInstance(), midnight + 17 * 3600000L, 52.26);

        module.getTrips(true);
        // Both stored trips are listed and given ids.
        List trips = (List) await(events, "tripsLoaded")[1];
        assertEquals(2, trips.size());
        ClientMeasurement trip = (ClientMeasurement) trips.get(0);
        assertNotNull(trip.getId());

        // Details are fetched by the trip id as a string; slot 3 is the success flag.
        module.getTripDetails(String.valueOf(trip.getId()));
        Object[] details = await(events, "tripMeasurementLoaded");
        assertTrue((Boolean) details[3]);

        // The request id returned here comes back in slot 1 of periodStatisticsLoaded. Both bike
        // trips fall on the one day, so they yield a single BIKE statistic with count 2.
        long requestId = module.getPeriodStatistics(SLPeriodType.SLPeriodType_Day, false, midnight, midnight + 24 * 3600000L);
        Object[] stats = await(events, "periodStatisticsLoaded");
        assertEquals(requestId, stats[1]);
        SLPeriodStatistic[] statistics = (SLPeriodStatistic[]) stats[2];
        assertEquals(1, statistics.length);
        assertEquals(ModalityType.BIKE, statistics[0].getModality());
        assertEquals(Long.valueOf(2), statistics[0].getTotalcount());
    }

    @Test
    public void incentivesAndAwardsAreListedAndUnfundedSpendingFails() throws Exception {
        register();
        module.getIncentives(true);
        // Slot 2 is the success flag of incentivesLoaded, and slot 3 that of awardsLoaded, after
        // the two lists.
        assertTrue((Boolean) await(events, "incentivesLoaded")[2]);
        module.getAwards(true);
        assertTrue((Boolean) await(events, "awardsLoaded")[3]);
        // a new user has no credits (point type 3), so the server refuses the spending
        long requestId = module.spendAwards(5, UnitType.Point, 3, "coffee", "shop-1");
        // spendAwards returns the id that awardsSpent reports in slot 1; slot 2 is the result,
        // false here.
        Object[] spent = await(events, "awardsSpent");
        assertEquals(requestId, spent[1]);
        assertFalse((Boolean) spent[2]);
    }

    @Test
    public void userPropertyIsReadBackFromTheServer() throws Exception {
        register();
        Map<String, String> properties = new HashMap<String, String>();
        properties.put("user.nickname", "fietser");
        // The property is added, then the list is reloaded with true; the name given at
        // registration comes back as user.userName.
        module.addUserProperties(properties);
        module.getUserProperties(true);
        Map loaded = (Map) await(events, "userPropertiesLoaded")[1];
        assertEquals("fietser", loaded.get("user.nickname"));
        assertEquals(user, loaded.get("user.userName"));
    }

    @Test
    public void logoutClearsCredentials() {
        register();
        assertTrue(module.hasOAuthCredentials());
        module.logout();
        assertFalse(module.hasOAuthCredentials());
        // After logout there are no credentials and the OAuth key is null.
        assertEquals(null, module.getOAuthKey());
    }

    /** Records each listener call as {name, arguments...}. */
    static class Recorder implements SensingLibraryListener {
        /**
         * Shared with the test, which reads what this listener adds.
         */
        private final BlockingQueue<Object[]> events;

        Recorder(BlockingQueue<Object[]> events) {
            this.events = events;
        }

        /**
         * Varargs pack the name and arguments into one Object[], so slot 0 is the name and slots
         * 1.. are the arguments.
         */
        private void add(Object... event) {
            events.add(event);
        }

        public void statusChanged(boolean isRunning, Boolean isSuspended, Long since, Double sinceInMeters, String confidence) {
            // Only isRunning is kept; the other status arguments are dropped.
            add("statusChanged", isRunning);
        }

        public void notifySensingResumed() {
            add("notifySensingResumed");
        }

        public void notifyDeviceState(java.util.EnumSet<SLDeviceState> state) {
            add("notifyDeviceState", state);
        }

        public void notifyTripListChanged() {
            add("notifyTripListChanged");
        }

        public void notifyTripMayHaveEnded() {
            add("notifyTripMayHaveEnded");
        }

        public void libraryStarted() {
            add("libraryStarted");
        }

        /**
         * Callbacks with empty bodies record nothing, so await on one of their names always times
         * out.
         */
        public void notifyMobilityProfilesChanged() {
        }

        public void notifyIncentivesChanged() {
        }

        public void notifyAwardsChanged() {
        }

        public void locationChanged() {
        }

        public void notifyUserPropertiesChanged() {
        }

        public void notifyCustomEvent(String intentResult, Map<String, String> properties) {
        }

        public void periodStatisticsLoaded(long timePeriod, SLPeriodStatistic[] tripStats) {
            add("periodStatisticsLoaded", timePeriod, tripStats);
        }

        public void awardsLoaded(List<SLAward> recentAwards, List<SLAward> expiredAwards, boolean success) {
            add("awardsLoaded", recentAwards, expiredAwards, success);
        }

        public void spentAwardsLoaded(List<SLSpentAward> spentAwards, List<SLSpentAward> pendingAwards, boolean success) {
        }

        public void awardsSpent(long awardId, boolean result, String refId) {
            // refId is not recorded; awardId lands in slot 1, where tests compare it with
            // spendAwards' return value.
            add("awardsSpent", awardId, result);
        }

        public void personalPlacesLoaded(List<SLPersonalPlace> personalPlaces, boolean success) {
        }

        public void regularTripsLoaded(List<SLRegularTrip> regularTrips, boolean success) {
        }

        public void regularTripLoaded(long tripId, SLRegularTrip regularTrip, boolean success) {
        }

        public void incentivesLoaded(List<SLIncentive> incentives, boolean success) {
            add("incentivesLoaded", incentives, success);
        }

        public void mobilityProfileLoaded(SLMeasurement location, boolean success) {
        }

        public void vriPathsLoaded(List<SLVRIPath> locations, boolean success) {
        }

        public void currentTripLocationsLoaded(List<SLMeasurement> measurements, boolean success) {
        }

        public void tripsLoaded(List<SLMeasurement> trips, boolean success) {
            add("tripsLoaded", trips, success);
        }

        public void tripMeasurementLoaded(String timestamp, SLMeasurement measurement, boolean success) {
            // Slots: 1 timestamp, 2 measurement, 3 success flag.
            add("tripMeasurementLoaded", timestamp, measurement, success);
        }

        public void userPropertiesLoaded(Map<String, String> properties) {
            add("userPropertiesLoaded", properties);
        }
    }
}
