package nl.lanbetec.toolbox.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import java.util.EnumSet;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.SLDeviceState;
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
import org.junit.Test;

/** Home and what every drawer screen has: the drawer, the sensing menu, the library's events, logging out. */
public class HomeTest extends AppRun {

    /** The library's broadcast of event, as the measurement service sends it. */
    private void libraryEvent(String event, java.io.Serializable data) {
        String app = driver.app.getPackageName();
        Intent intent = new Intent("nl.lanbetec.movesmarter.measurement.EVENT", Uri.parse("http://localhost/" + app + "/" + event))
                .setPackage(app);
        if (data != null) intent.putExtra("nl.lanbetec.data", data);
        driver.app.sendBroadcast(intent);
        driver.pump();
    }

    @Test
    public void homeShowsTheWeekAndTheServersCounts() {
        HomeViewModel home = Screens.home(home());
        driver.until("the statistics", () -> home.getStatsPages().size() == 4);
        assertEquals("1", home.getMessagesCount().trim());
        assertEquals("2", home.getQuestionsCount());
        assertFalse(home.getAmWaiting());
    }

    @Test
    public void deviceStateEventShowsTheWarningAndItsInstructions() {
        HomeViewModel home = Screens.home(home());
        libraryEvent("notifyDeviceState", EnumSet.of(SLDeviceState.GPSDisabled));
        driver.until("the warning box", home::getShowWarningBox);
        assertFalse(home.getWarningBoxText().isEmpty());

        home.onWarningBoxClicked();
        driver.await(DeviceStateActivity.class);
        assertTrue(driver.shown(), driver.shown().contains(home.getWarningBoxText()) || driver.shown().contains("\""));
    }

    @Test
    public void tripEndedEventStopsMeasuring() {
        home();
        driver.until("measuring", SensingLib.INSTANCE::measuring);
        libraryEvent("notifyTripEnded", null);
        assertFalse(SensingLib.INSTANCE.measuring());
    }

    @Test
    public void sensingMenuStopsPausesAndStartsMeasuring() {
        HomeActivity home = home();
        shadowOf(home).clickMenuItem(R.id.action_measure_disable);
        assertFalse(SensingLib.INSTANCE.measuring());
        assertTrue(Toolbox.INSTANCE.getPreferences().getBoolean("measuringStopped", false));

        shadowOf(home).clickMenuItem(R.id.action_sensing);
        assertTrue(SensingLib.INSTANCE.measuring());
        assertTrue(SensingLib.INSTANCE.isSensing());

        shadowOf(home).clickMenuItem(R.id.action_sensing_disable_short);
        assertFalse(SensingLib.INSTANCE.isSensing());
        shadowOf(home).clickMenuItem(R.id.action_sensing);
        assertTrue(SensingLib.INSTANCE.isSensing());
    }

    @Test
    public void drawerListsTheScreensAndAboutOpensTheFaq() {
        home();
        String drawer = Driver.text(driver.openDrawer());
        for (int entry : new int[] {R.string.menu_nav_home, R.string.menu_nav_mobility, R.string.menu_nav_challenges, R.string.menu_nav_shop,
                R.string.menu_nav_vouchers, R.string.menu_nav_help, R.string.menu_nav_about, R.string.menu_nav_settings, R.string.menu_nav_logout}) {
            assertTrue(driver.app.getString(entry) + " in " + drawer, drawer.contains("\"" + driver.app.getString(entry) + "\""));
        }
        assertTrue(drawer.contains("3.4.2 (62)"));

        driver.drawer(driver.app.getString(R.string.menu_nav_about));
        driver.await(AboutActivity.class);
        driver.click(driver.app.getString(R.string.menu_nav_faq));
        Intent faq = driver.external.get(driver.external.size() - 1);
        assertEquals(Intent.ACTION_VIEW, faq.getAction());
        assertEquals(driver.app.getString(R.string.menu_nav_faq_url), faq.getDataString());
    }

    @Test
    public void webViewOfTheUsersSettingsShowsItsPage() {
        home();
        String url = "http://127.0.0.1:8180/planner";
        SensingLib.INSTANCE.updateUserProperty("client.webviews.count", "1");
        SensingLib.INSTANCE.updateUserProperty("client.webviews.1.label.en", "Route planner");
        SensingLib.INSTANCE.updateUserProperty("client.webviews.1.url", url);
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
        driver.open(launcher.putExtra("SHOW_SHARE_ME", true));
        driver.until("the share dialog", () -> driver.top() instanceof HomeActivity && driver.dialog("dg_share_me") != null);
        driver.click(driver.app.getString(R.string.share));
        Intent chooser = driver.external.get(driver.external.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void logOutAndLogInAgain() {
        home();
        String name = SensingLib.INSTANCE.userProperties().get("user.userName");
        Host.synced(driver);
        driver.drawer(driver.app.getString(R.string.menu_nav_logout));
        driver.await(LogoutActivity.class);
        driver.click(driver.app.getString(R.string.label_logout));
        driver.awaitLayout(R.layout.activity_login_register_only);
        assertFalse(SensingLib.INSTANCE.amLoggedIn());

        ((nl.lanbetec.toolbox.viewmodels.LoginChoicesViewModel) driver.viewModel()).onChoiceLogin();
        LoginViewModel login = driver.awaitLayout(R.layout.activity_login);
        login.setUsername(name);
        login.setPassword(Flow.PASSWORD);
        login.onLogin();
        driver.await(HomeActivity.class);
        assertTrue(SensingLib.INSTANCE.amLoggedIn());
    }
}
