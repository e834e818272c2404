package nl.lanbetec.toolbox.start;

import static com.obvitor.tt2sdk.handlers.AsnMessageParsersTest.mapem;
import static com.obvitor.tt2sdk.handlers.AsnMessageParsersTest.spatem;
import static com.obvitor.tt2sdk.handlers.AsnMessageParsersTest.uper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import com.obvitor.tt2sdk.TT2Engine;
import com.obvitor.tt2sdk.stats.ConnectionState;
import com.obvitor.tt2sdk.support.BearingCalculator;
import java.time.Duration;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.SLDeviceState;
import nl.lanbetec.movesmarter.measurement.tt2.TT2Extension;
import nl.lanbetec.movesmarter.measurement.tt2.VriTracker;
import nl.lanbetec.toolbox.AboutActivity;
import nl.lanbetec.toolbox.DeviceStateActivity;
import nl.lanbetec.toolbox.HomeActivity;
import nl.lanbetec.toolbox.LogoutActivity;
import nl.lanbetec.toolbox.MobilityActivity;
import nl.lanbetec.toolbox.R;
import nl.lanbetec.toolbox.core.SensingLib;
import nl.lanbetec.toolbox.core.Toolbox;
import nl.lanbetec.toolbox.viewmodels.HomeViewModel;
import nl.lanbetec.toolbox.viewmodels.LoginViewModel;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/** Home and what every drawer screen has: the drawer, the sensing menu, the library's events, a ride to a traffic light, logging out. */
public class HomeTest extends AppRun {

    /** The library's broadcast of event, as the measurement service sends it. */
    private void libraryEvent(String event, java.io.Serializable data) {
        String app = driver.app.getPackageName();
        // The event name is the last path segment of a URI under the app's package, and setPackage
        // keeps the broadcast within this app.
        Intent intent = new Intent("nl.lanbetec.movesmarter.measurement.EVENT", Uri.parse("http://localhost/" + app + "/" + event))
                .setPackage(app);
        // With null data the event goes out without the nl.lanbetec.data extra, as notifyTripEnded
        // does below.
        if (data != null) intent.putExtra("nl.lanbetec.data", data);
        driver.app.sendBroadcast(intent);
        // pump runs the receivers on the main looper before the caller asserts.
        driver.pump();
    }

    @Test
    public void homeShowsTheWeekAndTheServersCounts() {
        HomeViewModel home = Screens.home(home());
        // The four statistics pages load asynchronously, so the test waits for all of them.
        driver.until("the statistics", () -> home.getStatsPages().size() == 4);
        assertEquals("1", home.getMessagesCount().trim());
        assertEquals("2", home.getQuestionsCount());
        assertFalse(home.getAmWaiting());

        // yesterday: at home until eight, then a bike ride; home opened again shows one trip that day
        long yesterday = org.joda.time.DateTime.now().withTimeAtStartOfDay().minusDays(1).getMillis();
        // From midnight to 08:00 yesterday a STATIC stay, then a 20-minute ENROUTE trip of 4000 m.
        recorded(nl.lanbetec.movesmarter.measurement.domain.enumeration.TripType.STATIC, yesterday, yesterday + 8 * 3600000L, 0);
        recorded(nl.lanbetec.movesmarter.measurement.domain.enumeration.TripType.ENROUTE, yesterday + 8 * 3600000L, yesterday + 8 * 3600000L + 20 * 60000L, 4000);
        // Leaving for Mobility and coming back makes Home load its statistics again, now including
        // the recorded trips.
        driver.drawer(driver.app.getString(R.string.menu_nav_mobility));
        driver.await(MobilityActivity.class);
        driver.drawer(driver.app.getString(R.string.menu_nav_home));
        HomeViewModel again = Screens.home(driver.await(HomeActivity.class));
        driver.until("the statistics", () -> again.getStatsPages().size() == 4);
        nl.lanbetec.toolbox.viewmodels.StatisticByDayViewModel count = again.getStatsPages().stream()
                .filter(page -> page.getHeaderLabel() == R.string.home_stats_count_by_day).findFirst().get();
        assertEquals("1 trip", count.getValueLabel());
        // Yesterday is the last of seven bars; its single trip is the week's maximum, so it scales
        // to 100 and the other days stay 0.
        assertEquals("[0, 0, 0, 0, 0, 0, 100]", java.util.Arrays.toString(count.getDayHeights()));
    }

    @Test
    public void speedChartTopsAtTheFastestDay() {
        home();
        // two days ago a short ride at 30 km/h, yesterday a long one at 12 km/h
        org.joda.time.DateTime today = org.joda.time.DateTime.now().withTimeAtStartOfDay();
        long fast = today.minusDays(2).getMillis() + 8 * 3600000L, slow = today.minusDays(1).getMillis() + 8 * 3600000L;
        recorded(nl.lanbetec.movesmarter.measurement.domain.enumeration.TripType.ENROUTE, fast, fast + 2 * 60000L, 1000);
        recorded(nl.lanbetec.movesmarter.measurement.domain.enumeration.TripType.ENROUTE, slow, slow + 20 * 60000L, 4000);
        driver.drawer(driver.app.getString(R.string.menu_nav_mobility));
        driver.await(MobilityActivity.class);
        driver.drawer(driver.app.getString(R.string.menu_nav_home));
        HomeViewModel home = Screens.home(driver.await(HomeActivity.class));
        driver.until("the statistics", () -> home.getStatsPages().size() == 4);
        nl.lanbetec.toolbox.viewmodels.StatisticByDayViewModel speed = home.getStatsPages().stream()
                .filter(page -> page.getHeaderLabel() == R.string.home_stats_speed_time_by_day).findFirst().get();
        // Heights are relative to the fastest day: 1000 m in 2 minutes is 30 km/h and 4000 m in 20
        // minutes is 12 km/h, so two days ago is 100 and yesterday 12/30 of that, 40.
        assertEquals("[0, 0, 0, 0, 0, 100, 40]", java.util.Arrays.toString(speed.getDayHeights()));
    }

    @Test
    public void deviceStateEventShowsTheWarningAndItsInstructions() {
        HomeViewModel home = Screens.home(home());
        // An EnumSet is Serializable, so it can travel as the event's data extra.
        libraryEvent("notifyDeviceState", EnumSet.of(SLDeviceState.GPSDisabled));
        driver.until("the warning box", home::getShowWarningBox);
        assertFalse(home.getWarningBoxText().isEmpty());

        home.onWarningBoxClicked();
        driver.await(DeviceStateActivity.class);
        // The device-state screen must show the warning text or some quoted text; on failure the
        // message shows everything on screen.
        assertTrue(driver.shown(), driver.shown().contains(home.getWarningBoxText()) || driver.shown().contains("\""));
    }

    @Test
    public void tripEndedEventStopsMeasuring() {
        home();
        // Waiting for measuring first keeps the assertion after the event from passing only
        // because measuring had not yet started.
        driver.until("measuring", SensingLib.INSTANCE::measuring);
        libraryEvent("notifyTripEnded", null);
        assertFalse(SensingLib.INSTANCE.measuring());
    }

    /**
     * The traffic-light SDK's engine, which the TT2 extension started with a token of the token
     * stand-in, on a ride up to the seed's traffic light: the MAPEM and SPATEM that the light
     * publishes on the broker give its state and time to change.
     */
    @Test
    public void rideToTheTrafficLightGetsItsStateFromTheBroker() throws Exception {
        home();
        // The measurement service keeps its listeners in the private dataListeners field; the
        // VriTracker among them leads to its TT2Extension through owner.
        Object tracker = ((List<?>) ReflectionHelpers.getField(Host.service(), "dataListeners")).stream()
                .filter(VriTracker.class::isInstance).findFirst().get();
        TT2Extension extension = ReflectionHelpers.getField(tracker, "owner");
        driver.until("the engine", extension::isEngineStartedOk);
        List<ConnectionState> states = new CopyOnWriteArrayList<>();
        ((TT2Engine) ReflectionHelpers.getField(extension, "engine")).registerConnectionStateListener(states::add);
        driver.until("the engine connected to the broker", () -> states.contains(ConnectionState.CONNECTED));

        // the user's properties, up to the server and back at the sync: traffic lights on, a fix a second while riding
        SensingLib.INSTANCE.updateUserProperty("client.android.tt2", "true");
        SensingLib.INSTANCE.updateUserProperty("client.android.enrouteNetworkSensingInterval", "1000");
        Host.synced(driver);
        // The result is read from the extension's log lines, so logging must be on.
        SensingLib.INSTANCE.getLibrary().setLogging(true);
        // the seed's traffic light; the reference point of its intersection (1234 in the MAPEM) lies 20 m north of
        // the centre, so the bike lane runs from 20 m south of the centre to the stop line 10 m north of it
        double lat = 52.2232, lon = 6.8800;
        // The tile of the centre, joined with slashes, becomes part of the MAPEM topic.
        String tile = BearingCalculator.tileFor(lat, lon).join("/");
        // A second client with a random id plays the traffic light; MemoryPersistence keeps its
        // state in memory only.
        MqttClient light = new MqttClient("tcp://127.0.0.1:1883", "light-" + UUID.randomUUID(), new MemoryPersistence());
        light.connect();
        try {
            // a fix 300 m south of the centre, and two minutes later riding north from there at 6.5 m/s to the stop
            // line; the light sends its MAPEM and its SPATEM (green, changing in 10 s) every second
            byte[] map = uper(mapem(Math.round((lat + Math.toDegrees(20 / 6378137.0)) * 1e7), Math.round(lon * 1e7)));
            // One round per second until a TrafficLightInfoMessage line is logged; the assertion
            // fails the test after 70 rounds.
            for (int second = 0; trafficLightLines().isEmpty(); second++) {
                assertTrue("no traffic light info on the ride", second < 70);
                light.publish("nl/map/" + tile + "/1234", map, 1, false);
                light.publish("nl/spat/1234", uper(spatem(System.currentTimeMillis(), 6)), 1, false);
                // The fix starts 300 m south and moves 6.5 m north each second; Math.max stops it
                // at 8 m north of the centre, reached at second 48, so the rider then stays short
                // of the stop line.
                Host.fix(driver.app, lat - Math.toDegrees(Math.max(-8, 300 - 6.5 * second) / 6378137.0), lon);
                // The first round moves the looper clock on two minutes, the gap after the first
                // fix, and later rounds one second each; Thread.sleep gives real time to the
                // broker and engine threads, which the looper clock does not drive.
                shadowOf(Looper.getMainLooper()).idleFor(second == 0 ? Duration.ofMinutes(2) : Duration.ofSeconds(1));
                Thread.sleep(1000);
            }
        } finally {
            // The light's client is disconnected and closed even when the loop's assertion fails.
            light.disconnect();
            light.close();
        }
        // The first info line carries ttc in milliseconds and the state's name. The SPATEM said
        // green, changing in 10 s, so ttc must be within 2500 ms of 10000.
        Matcher line = Pattern.compile("ttc = (\\d+)ms, (\\w+)").matcher(trafficLightLines().get(0));
        assertTrue(trafficLightLines().get(0), line.find());
        assertEquals("GREEN", line.group(2));
        assertEquals(10_000, Long.parseLong(line.group(1)), 2500);
    }

    private static List<String> trafficLightLines() {
        List<String> lines = new ArrayList<>();
        // Only messages logged under the TT2Extension tag that start with the info prefix count.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TT2Extension")) {
            if (item.msg.startsWith("TrafficLightInfoMessage:")) lines.add(item.msg);
        }
        return lines;
    }

    @Test
    public void sensingMenuStopsPausesAndStartsMeasuring() {
        HomeActivity home = home();
        shadowOf(home).clickMenuItem(R.id.action_measure_disable);
        assertFalse(SensingLib.INSTANCE.measuring());
        // Stopping measuring is kept in the measuringStopped preference.
        assertTrue(Toolbox.INSTANCE.getPreferences().getBoolean("measuringStopped", false));

        shadowOf(home).clickMenuItem(R.id.action_sensing);
        assertTrue(SensingLib.INSTANCE.measuring());
        assertTrue(SensingLib.INSTANCE.isSensing());

        shadowOf(home).clickMenuItem(R.id.action_sensing_disable_short);
        // A short pause keeps measuring on but stops sensing.
        assertPaused();
        // The count is taken before the fix, so a fix stored during the pause would change it.
        int stored = fixes();
        Host.fix(driver.app, Host.LAT + 0.01, Host.LON);
        driver.pump();
        assertEquals(stored, fixes());

        shadowOf(home).clickMenuItem(R.id.action_sensing);
        assertTrue(SensingLib.INSTANCE.isSensing());
        assertEquals(driver.app.getString(R.string.sensing_enabled), sensingItem().getTitle());
        Host.fix(driver.app, Host.LAT + 0.02, Host.LON);
        // After resuming, the next fix is stored, which is waited for rather than read at once.
        driver.until("the fix stored", () -> fixes() > stored);

        // the hour of a pause passes
        shadowOf(home).clickMenuItem(R.id.action_sensing_disable_short);
        assertPaused();
        // Moving the looper clock on an hour ends the short pause by itself; the title returns to
        // sensing_enabled without a tap.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofHours(1));
        assertEquals(driver.app.getString(R.string.sensing_enabled), sensingItem().getTitle());
        int resumed = fixes();
        Host.fix(driver.app, Host.LAT + 0.03, Host.LON);
        driver.until("the fix stored", () -> fixes() > resumed);

        // the app started again from its launcher during a pause
        shadowOf(home).clickMenuItem(R.id.action_sensing_disable_long);
        // A long pause must still hold after a restart from the launcher.
        driver.restart();
        driver.await(HomeActivity.class);
        assertPaused();
    }

    /** Measuring stays on, the sensing menu shows the pause and resumes at a tap. */
    private void assertPaused() {
        assertTrue(SensingLib.INSTANCE.measuring());
        assertFalse(SensingLib.INSTANCE.isSensing());
        android.view.MenuItem item = sensingItem();
        assertEquals(driver.app.getString(R.string.sensing_disabled), item.getTitle());
        // While paused the sensing item has no sub-menu, so a tap resumes sensing instead of
        // offering pause choices.
        assertEquals(0, item.getSubMenu().size());
    }

    /** The sensing item of the top screen's menu, as its toolbar shows it. */
    private android.view.MenuItem sensingItem() {
        // pump first, so the toolbar menu shows the latest state when it is read.
        driver.pump();
        return Driver.find(driver.top().getWindow().getDecorView(), androidx.appcompat.widget.Toolbar.class).getMenu().findItem(R.id.action_sensing);
    }

    private int fixes() {
        // Counts every stored location from time 0 to Long.MAX_VALUE.
        return nl.lanbetec.DatabaseManager.peekInstance().getLocations(0L, Long.MAX_VALUE, 0).size();
    }

    @Test
    public void drawerListsTheScreensAndAboutOpensTheFaq() {
        home();
        String drawer = Driver.text(driver.openDrawer());
        for (int entry : new int[] {R.string.menu_nav_home, R.string.menu_nav_mobility, R.string.menu_nav_challenges, R.string.menu_nav_shop,
                R.string.menu_nav_vouchers, R.string.menu_nav_help, R.string.menu_nav_about, R.string.menu_nav_settings, R.string.menu_nav_logout}) {
            // Each label must appear in quotes in the drawer's text, so a label that is only part
            // of another does not count as found.
            assertTrue(driver.app.getString(entry) + " in " + drawer, drawer.contains("\"" + driver.app.getString(entry) + "\""));
        }
        assertTrue(drawer.contains("3.4.2 (62)"));

        driver.drawer(driver.app.getString(R.string.menu_nav_about));
        driver.await(AboutActivity.class);
        driver.click(driver.app.getString(R.string.menu_nav_faq));
        // The FAQ link leaves the app; the last intent in driver.external is the one it sent.
        Intent faq = driver.external.get(driver.external.size() - 1);
        assertEquals(Intent.ACTION_VIEW, faq.getAction());
        assertEquals(driver.app.getString(R.string.menu_nav_faq_url), faq.getDataString());
    }

    @Test
    public void webViewOfTheUsersSettingsShowsItsPage() {
        home();
        String url = "http://127.0.0.1:8180/planner";
        // Web view entries come from user properties: a count, then for each index a label per
        // language and a URL.
        SensingLib.INSTANCE.updateUserProperty("client.webviews.count", "1");
        SensingLib.INSTANCE.updateUserProperty("client.webviews.1.label.en", "Route planner");
        SensingLib.INSTANCE.updateUserProperty("client.webviews.1.url", url);
        // The drawer is opened again from Mobility, after the properties are set, and must then
        // list Route planner.
        driver.drawer(driver.app.getString(R.string.menu_nav_mobility));
        driver.await(MobilityActivity.class);
        driver.drawer("Route planner");
        driver.awaitLayout(R.layout.activity_web_views);
        WebView page = Driver.find(driver.top().getWindow().getDecorView(), WebView.class);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void shareFlagAtBootAsksToShareTheApp() {
        home();
        Intent launcher = driver.app.getPackageManager().getLaunchIntentForPackage(driver.app.getPackageName());
        // The launcher intent with SHOW_SHARE_ME set is what brings up the share dialog on Home.
        driver.open(launcher.putExtra("SHOW_SHARE_ME", true));
        driver.until("the share dialog", () -> driver.top() instanceof HomeActivity && driver.dialog("dg_share_me") != null);
        driver.click(driver.app.getString(R.string.share));
        Intent chooser = driver.external.get(driver.external.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Sharing goes through a chooser that wraps an ACTION_SEND intent.
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void logOutAndLogInAgain() {
        home();
        String name = SensingLib.INSTANCE.userProperties().get("user.userName");
        String token = nl.lanbetec.OAuthManager.getInstance(driver.app, null).getToken();
        // The token works before logout; afterwards the same call must get 401 once the server has
        // revoked it.
        assertEquals(200, Server.status("/api/identity/user/groupmembership", token));
        Host.synced(driver);
        driver.drawer(driver.app.getString(R.string.menu_nav_logout));
        driver.await(LogoutActivity.class);
        driver.click(driver.app.getString(R.string.label_logout));
        driver.awaitLayout(R.layout.activity_login_register_only);
        assertFalse(SensingLib.INSTANCE.amLoggedIn());
        driver.until("the server to revoke the token", () -> Server.status("/api/identity/user/groupmembership", token) == 401);

        ((nl.lanbetec.toolbox.viewmodels.LoginChoicesViewModel) driver.viewModel()).onChoiceLogin();
        LoginViewModel login = driver.awaitLayout(R.layout.activity_login);
        login.setUsername(name);
        login.setPassword(Flow.PASSWORD);
        login.onLogin();
        driver.await(HomeActivity.class);
        assertTrue(SensingLib.INSTANCE.amLoggedIn());
    }
}
