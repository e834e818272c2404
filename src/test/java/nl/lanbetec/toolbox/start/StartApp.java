/*
 * Runs the app under Robolectric from launch to one named screen and saves what that screen shows.
 * start resolves the name and launches a Driver. go() then advances through the Flow steps or, for
 * screens past home, through before() and Screens.open. Finally the top screen is pumped and
 * written. before() builds up user history first (rides, accepted challenges) so mobility and
 * challenges have content, back() unwinds to home between steps, and tearDown closes the driver
 * however the test ended.
 */
package nl.lanbetec.toolbox.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityType;
import nl.lanbetec.toolbox.GroupDetailActivity;
import nl.lanbetec.toolbox.HomeActivity;
import nl.lanbetec.toolbox.IncentiveActivity;
import nl.lanbetec.toolbox.MobilityActivity;
import nl.lanbetec.toolbox.R;
import nl.lanbetec.toolbox.TripDetailActivity;
import nl.lanbetec.toolbox.data.TripModel;
import nl.lanbetec.toolbox.viewmodels.GroupDetailViewModel;
import nl.lanbetec.toolbox.viewmodels.MobilityViewModel;
import nl.lanbetec.toolbox.viewmodels.OnBoardingSurveyViewModel;
import nl.lanbetec.toolbox.viewmodels.TripDetailViewModel;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (./start-app.sh [screen]): the app from its launcher, as a new user goes through it,
 * up to the screen named by system property start.screen or variable START_SCREEN (home when
 * none); what that screen shows is written to target/start/&lt;screen&gt;.png and .txt.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Host.PlayServices.class, Host.Messaging.class, Host.FusedLocation.class}, qualifiers = "w360dp-h720dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    // Set in start; it stays null only if the test failed before launch, which tearDown checks.
    private Driver driver;

    @After
    public void tearDown() {
        if (driver != null) driver.close();
    }

    @Test
    public void start() throws Exception {
        // The system property wins over START_SCREEN; an empty value from either source falls back
        // to home.
        String screen = System.getProperty("start.screen", System.getenv().getOrDefault("START_SCREEN", ""));
        if (screen.isEmpty()) screen = "home";
        driver = Driver.launch();
        go(screen);
        // Pumping before writing lets pending layout and background work settle, so the image and
        // text show the final state.
        driver.pump();
        driver.write(screen);
        System.out.println("start: " + screen + " -> " + driver.top().getClass().getSimpleName() + ", written to target/start/" + screen + ".png/.txt");
    }

    private void go(String screen) {
        switch (screen) {
            case "boot": return;
            // Intro only waits for its activity; boot returns right after launch.
            case "intro": driver.await(nl.lanbetec.toolbox.IntroActivity.class); return;
            case "choice": Flow.toChoice(driver); return;
            case "terms": Flow.toTerms(driver); return;
            case "register": Flow.toRegister(driver); return;
            case "permission": Flow.toPermission(driver); return;
            case "onboarding": Flow.toOnboarding(driver); return;
            case "home": Flow.toHome(driver); return;
            case "chat": chat(Flow.toHome(driver)); return;
            default:
                // Any other name counts as a screen reached from home; Screens.open throws
                // IllegalArgumentException for names it does not know.
                HomeActivity home = Flow.toHome(driver);
                before(home, screen);
                // Uses driver.top() rather than home, because before() may have returned to a
                // different HomeActivity through back().
                Screens.open(driver, (HomeActivity) driver.top(), screen);
                // Mobility is written only after its trips have loaded; otherwise the capture
                // would show the loading state.
                if (screen.equals("mobility")) driver.until("the trips", () -> !((MobilityActivity) driver.top()).getViewModel().getAmWaiting());
        }
    }

    /**
     * What the user has done before opening screen: ridden to work and back (mobility); accepted a
     * challenge and ridden its 20 km by bike, then accepted the team challenge (challenges).
     */
    private void before(HomeActivity home, String screen) {
        if (screen.equals("mobility")) {
            // A ride that set off two hours ago (2 × 3600000 ms) going 0.045 degrees north. The
            // return ride starts 15 minutes (15 × 60000 ms) after the arrival time it returns.
            long arrived = Host.ride(driver, System.currentTimeMillis() - 2 * 3600000L, Host.LAT, Host.LAT + 0.045);
            // the trip's end stopped measuring: the user switches it on again
            shadowOf(home).clickMenuItem(R.id.action_sensing);
            Host.ride(driver, arrived + 15 * 60000L, Host.LAT + 0.045, Host.LAT);
        } else if (screen.equals("challenges")) {
            // The challenge without a group comes first, so the bike ride below counts toward it.
            Screens.accept(driver, home, false);
            // the user sets off at once, so the ride counts for the challenge; the server lists it once it has begun
            long setOff = System.currentTimeMillis();
            Host.ride(driver, setOff, Host.LAT, Host.LAT + 0.19);
            // Waits until the clock passes into the next whole second after setOff. For example,
            // setOff 1000500 ms is second 1000, so the wait ends at 1001000 ms or later.
            driver.until("the ride under way", () -> System.currentTimeMillis() / 1000 > setOff / 1000);
            // the ride marked as a bike ride, in its details
            Screens.open(driver, back(), "mobility");
            MobilityViewModel trips = ((MobilityActivity) driver.top()).getViewModel();
            // Trip items are not all TripModel, so it waits for one and selects the first.
            driver.until("the ride", () -> trips.getTripItems().stream().anyMatch(TripModel.class::isInstance));
            trips.getTripItems().stream().filter(TripModel.class::isInstance).map(TripModel.class::cast).findFirst().get()
                    .onSelect(new View(driver.app));
            TripDetailViewModel ride = driver.await(TripDetailActivity.class).getViewModel();
            driver.until("the ride's details", () -> ride.getTrip() != null);
            // The modality is chosen by its position in the offered list; indexOf gives -1 if BIKE
            // is not among them.
            ride.onModalitySelected(ride.getModalities().indexOf(ModalityType.BIKE));
            Host.upload(driver);
            // The team challenge is then accepted from home, reached again through back().
            Screens.accept(driver, back(), true);
            back();
        }
    }

    /** The user goes back to home, which is returned. */
    private HomeActivity back() {
        // The condition presses back on each check until home is on top, so it relies on until
        // checking repeatedly, with each check popping at most one screen.
        driver.until("home", () -> {
            if (driver.top() instanceof HomeActivity) return true;
            driver.top().onBackPressed();
            return false;
        });
        return (HomeActivity) driver.top();
    }

    /** The team challenge's group chat, after the user has accepted it and written two messages. */
    private void chat(HomeActivity home) {
        IncentiveActivity accepted = Screens.accept(driver, home, true);
        // the user taps the chat once the page shows the group's members
        driver.until("the group's members", () -> accepted.getViewModel().getTotalMembers() == 1);
        accepted.getViewModel().onShowGroupMessages();
        GroupDetailViewModel chat = driver.await(GroupDetailActivity.class).getViewModel();
        for (String message : new String[] {"Who rides along tomorrow?", "I leave at eight."}) {
            chat.onSendChatMessage(message);
            // Each message must come back in the chat list before the next is sent, which keeps
            // the two in order.
            driver.until("the message back from the server", () -> chat.getMessages().stream().anyMatch(it -> message.equals(it.getMessage())));
        }
    }
}
