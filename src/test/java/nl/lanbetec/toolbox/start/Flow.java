/*
 * Walks a new user from the launcher through each first-run screen, with each helper that reaches
 * a screen calling the one for the screen before it. Every step acts on the current view model and
 * then waits, through the Driver, for the next screen's layout or activity, so a caller gets back
 * the view model of the screen it asked for. The class holds no state; all shared state lives in
 * the Driver and the app.
 */
package nl.lanbetec.toolbox.start;

import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import nl.lanbetec.toolbox.HomeActivity;
import nl.lanbetec.toolbox.IntroActivity;
import nl.lanbetec.toolbox.R;
import nl.lanbetec.toolbox.viewmodels.EnschedeFietstLoginChoicesViewModel;
import nl.lanbetec.toolbox.viewmodels.EnschedeFietstRegisterViewModel;
import nl.lanbetec.toolbox.viewmodels.EnschedeFietstTermsViewModel;
import nl.lanbetec.toolbox.viewmodels.OnBoardingSurveyViewModel;
import nl.lanbetec.toolbox.viewmodels.PermissionViewModel;

/** The way a new user goes through the app, screen by screen, from the launcher to home. */
public final class Flow {
    /**
     * Every user registered here gets this password, so logging in again later can use it.
     */
    public static final String PASSWORD = "secret7";

    private Flow() {}

    /** The login/register choice; on the first run after the intro, left with its "Next" menu. */
    public static EnschedeFietstLoginChoicesViewModel toChoice(Driver driver) {
        // On a later run the intro is skipped, so either screen may come up first.
        driver.until("the intro or the choice", () -> driver.top() instanceof IntroActivity
                || driver.viewModel() instanceof EnschedeFietstLoginChoicesViewModel);
        if (driver.top() instanceof IntroActivity) shadowOf(driver.top()).clickMenuItem(R.id.action_next);
        return driver.awaitLayout(R.layout.activity_login_register_only);
    }

    public static EnschedeFietstTermsViewModel toTerms(Driver driver) {
        toChoice(driver).onChoiceRegister();
        return driver.awaitLayout(R.layout.activity_terms);
    }

    public static EnschedeFietstRegisterViewModel toRegister(Driver driver) {
        EnschedeFietstTermsViewModel terms = toTerms(driver);
        terms.onAccept();
        terms.onContinue();
        return driver.awaitLayout(R.layout.activity_register_with_address);
    }

    /** Fills the registration form for a new user name, which it returns. */
    public static String fill(EnschedeFietstRegisterViewModel form) {
        // nanoTime makes each call register a distinct user name and e-mail.
        String name = "rider" + System.nanoTime();
        form.setUsername(name);
        form.setEmail(name + "@example.org");
        form.setPassword(PASSWORD);
        form.setPasswordRepeat(PASSWORD);
        form.setAddress("Hengelosestraat 1");
        form.setCity("Enschede");
        return name;
    }

    public static PermissionViewModel toPermission(Driver driver) {
        EnschedeFietstRegisterViewModel form = toRegister(driver);
        fill(form);
        form.onRegister();
        return driver.awaitLayout(R.layout.activity_permission);
    }

    /** The user taps Continue and grants what is asked, again, until the permission screen is left. */
    public static void grantAll(Driver driver, PermissionViewModel permission) {
        // At most three rounds of Continue, stopping early once the top activity is gone or
        // finishing. Each round pumps, then keeps pumping for as long as Host.grantAsked returns
        // true.
        for (int taps = 0; taps < 3 && driver.top() != null && !driver.top().isFinishing(); taps++) {
            permission.onContinue();
            driver.pump();
            while (Host.grantAsked(driver.top())) driver.pump();
        }
        // If three rounds did not leave the permission screen, this wait fails.
        driver.until("the permission screen to close", () -> !(driver.viewModel() instanceof PermissionViewModel));
    }

    public static OnBoardingSurveyViewModel toOnboarding(Driver driver) {
        grantAll(driver, toPermission(driver));
        return driver.awaitLayout(R.layout.activity_onboard_survey);
    }

    /** Answers both onboarding pages: the first purpose on page 1, rides on page 2. */
    public static void answer(Driver driver, OnBoardingSurveyViewModel page1) {
        // Clicks the first CheckBox found in the window, which is the first purpose.
        Driver.find(driver.top().getWindow().getDecorView(), CheckBox.class).performClick();
        page1.nextOnBoardingPage();
        // Waits on the driver's current view model, not on page1: both its type and its page
        // number must match.
        driver.until("onboarding page 2", () -> driver.viewModel() instanceof OnBoardingSurveyViewModel
                && ((OnBoardingSurveyViewModel) driver.viewModel()).getPage() == 2);
        OnBoardingSurveyViewModel page2 = driver.viewModel();
        // The three page-2 answers are given as text; FirstRunTest checks the first one on the
        // server.
        page2.setAnswerPageTwoOne("2");
        page2.setAnswerPageTwoTwo("0");
        page2.setAnswerPageTwoThree("1");
        page2.nextOnBoardingPage();
    }

    /** A new user from the launcher to home. */
    public static HomeActivity toHome(Driver driver) {
        answer(driver, toOnboarding(driver));
        return driver.await(HomeActivity.class);
    }

}
