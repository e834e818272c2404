package nl.lanbetec.toolbox.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import nl.lanbetec.toolbox.HomeActivity;
import nl.lanbetec.toolbox.R;
import nl.lanbetec.toolbox.viewmodels.OnBoardingSurveyViewModel;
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
    private Driver driver;

    @After
    public void tearDown() {
        if (driver != null) driver.close();
    }

    @Test
    public void start() throws Exception {
        String screen = System.getProperty("start.screen", System.getenv().getOrDefault("START_SCREEN", ""));
        if (screen.isEmpty()) screen = "home";
        driver = Driver.launch();
        go(screen);
        driver.pump();
        driver.write(screen);
        System.out.println("start: " + screen + " -> " + driver.top().getClass().getSimpleName() + ", written to target/start/" + screen + ".png/.txt");
    }

    private void go(String screen) {
        switch (screen) {
            case "boot": return;
            case "intro": driver.await(nl.lanbetec.toolbox.IntroActivity.class); return;
            case "choice": Flow.toChoice(driver); return;
            case "terms": Flow.toTerms(driver); return;
            case "register": Flow.toRegister(driver); return;
            case "permission": Flow.toPermission(driver); return;
            case "onboarding": Flow.toOnboarding(driver); return;
            case "home": Flow.toHome(driver); return;
            default: Screens.open(driver, Flow.toHome(driver), screen);
        }
    }
}
