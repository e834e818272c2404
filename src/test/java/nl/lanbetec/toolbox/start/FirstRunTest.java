/*
 * Drives the app's first run from the launcher, each test reaching its screen through Flow and
 * then checking preferences, the SensingLib login state and the properties the server holds for
 * the user. Every step acts on the current screen's view model and then waits for the next
 * screen's layout or activity through the driver, so a check only runs once the screen before it
 * has been replaced. launch(), driver, home() and serverProperties() come from AppRun, which each
 * test shares.
 */
package nl.lanbetec.toolbox.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.widget.TextView;
import nl.lanbetec.toolbox.IntroActivity;
import nl.lanbetec.toolbox.R;
import nl.lanbetec.toolbox.core.SensingLib;
import nl.lanbetec.toolbox.core.Toolbox;
import nl.lanbetec.toolbox.viewmodels.EnschedeFietstLoginChoicesViewModel;
import nl.lanbetec.toolbox.viewmodels.EnschedeFietstRegisterViewModel;
import nl.lanbetec.toolbox.viewmodels.EnschedeFietstTermsViewModel;
import nl.lanbetec.toolbox.viewmodels.LoginViewModel;
import nl.lanbetec.toolbox.viewmodels.OnBoardingSurveyViewModel;
import nl.lanbetec.toolbox.viewmodels.PermissionViewModel;
import nl.lanbetec.toolbox.viewmodels.RecoverPasswordViewModel;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The first run: intro, login/register choice, terms, register, recover password, permissions, onboarding. */
public class FirstRunTest extends AppRun {

    @Test
    public void introNextLeadsToTheLoginChoice() {
        IntroActivity intro = launch().await(IntroActivity.class);
        shadowOf(intro).clickMenuItem(R.id.action_next);
        driver.awaitLayout(R.layout.activity_login_register_only);
        // The intro's Next action writes this preference; the false default makes the assertion
        // fail if it was never written.
        assertTrue(Toolbox.INSTANCE.getPreferences().getBoolean("didIntroScreen", false));
    }

    @Test
    public void termsThenRegisterCreatesTheAccount() {
        EnschedeFietstTermsViewModel terms = Flow.toTerms(launch());
        // Before acceptance the terms property holds the text "false", so it is compared as a
        // string, not a boolean.
        assertEquals("false", SensingLib.INSTANCE.userProperties().get("user.terms_accepted"));
        terms.onAccept();
        terms.onContinue();
        EnschedeFietstRegisterViewModel form = driver.awaitLayout(R.layout.activity_register_with_address);
        // fill returns the generated user name, which is compared with the display name the server
        // stores.
        String name = Flow.fill(form);
        form.onRegister();

        // Reaching the permission layout proves registration went through; the login and server
        // checks come only after it.
        driver.awaitLayout(R.layout.activity_permission);
        assertTrue(SensingLib.INSTANCE.amLoggedIn());
        assertEquals(name, serverProperties().get("user.displayName"));
        // The app's push token must arrive on the server as user.push_token, equal to
        // Host.PUSH_TOKEN.
        assertEquals(Host.PUSH_TOKEN, serverProperties().get("user.push_token"));
    }

    @Test
    public void registerWithPasswordsThatDifferIsRefused() {
        EnschedeFietstRegisterViewModel form = Flow.toRegister(launch());
        Flow.fill(form);
        // Overwrites the repeat that fill set, so it no longer matches Flow.PASSWORD.
        form.setPasswordRepeat("other77");
        form.onRegister();
        // No layout change follows a refused registration, so pump lets the dialog appear before
        // it is looked up.
        driver.pump();

        assertNotNull(driver.dialog("dg_register_failed"));
        assertTrue(driver.shown().contains(driver.app.getString(R.string.register_repeat_incorrect)));
        assertFalse(SensingLib.INSTANCE.amLoggedIn());
    }

    @Test
    public void trialChoiceLogsInWithAToken() {
        EnschedeFietstLoginChoicesViewModel choice = Flow.toChoice(launch());
        choice.onChoiceTrial();
        // A trial login has no single layout to wait for, so the wait ends once the choice
        // screen's view model is no longer on top.
        driver.until("the trial login", () -> !(driver.viewModel() instanceof EnschedeFietstLoginChoicesViewModel));

        assertTrue(SensingLib.INSTANCE.amLoggedIn());
        assertTrue(Toolbox.INSTANCE.getPreferences().getBoolean("account_is_trial", false));
        assertEquals(Host.PUSH_TOKEN, serverProperties().get("user.push_token"));
    }

    @Test
    public void recoverPasswordForAKnownAndAnUnknownEmail() {
        // Creates the account on the server first, so the second submit uses a known e-mail built
        // from the same name.
        String name = Server.newUser();
        Flow.toChoice(launch()).onChoiceLogin();
        LoginViewModel login = driver.awaitLayout(R.layout.activity_login);
        login.onForgotPassword();
        RecoverPasswordViewModel recover = driver.awaitLayout(R.layout.activity_recover_password);

        recover.setEmail("nobody@example.org");
        recover.onSubmit();
        // An unknown e-mail must set the error flag and raise the dg_email_unknown dialog while
        // the screen stays, so the same view model takes the second attempt.
        driver.until("the unknown e-mail", recover::getHasError);
        driver.until("its dialog", () -> driver.dialog("dg_email_unknown") != null);

        recover.setEmail(name + "@example.org");
        recover.onSubmit();
        // A known e-mail returns to the login layout and confirms with a toast carrying
        // recover_email_send.
        driver.awaitLayout(R.layout.activity_login);
        assertEquals(driver.app.getString(R.string.recover_email_send), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void permissionsAskedAreGrantedAndTheFlowGoesOn() {
        PermissionViewModel permission = Flow.toPermission(launch());
        Flow.grantAll(driver, permission);

        driver.awaitLayout(R.layout.activity_onboard_survey);
        assertTrue(Toolbox.INSTANCE.getPreferences().getBoolean("didPermissionScreen", false));
        // All four permissions must be granted after grantAll; the message names the one that is
        // not.
        for (String asked : new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.POST_NOTIFICATIONS}) {
            assertEquals(asked, PackageManager.PERMISSION_GRANTED, driver.app.checkSelfPermission(asked));
        }
    }

    @Test
    public void restartFromTheLauncherBootsSignedInToHome() {
        // Restarting from the launcher with a signed-in user must go straight to HomeActivity,
        // skipping every first-run screen.
        home();
        driver.restart();
        driver.await(nl.lanbetec.toolbox.HomeActivity.class);
        assertTrue(SensingLib.INSTANCE.amLoggedIn());
    }

    @Test
    public void onboardingNeedsAPurposeAndSendsTheAnswers() {
        OnBoardingSurveyViewModel page1 = Flow.toOnboarding(launch());
        page1.nextOnBoardingPage();
        // Moving on with no purpose checked must raise the selection error.
        assertTrue(page1.getShowSelectionError());

        Flow.answer(driver, page1);
        driver.await(nl.lanbetec.toolbox.HomeActivity.class);
        java.util.Map<String, String> properties = serverProperties();
        assertNotNull(properties.get("user.onboarding_questions.cycling_purpose_last_3_days"));
        // Flow.answer sets the first page-2 answer to "2"; the stored value for rides_1_day_ago
        // must end with ":2".
        assertTrue(properties.get("user.onboarding_questions.rides_1_day_ago").endsWith(":2"));
        // Finishing onboarding leaves measuring switched on.
        assertTrue(SensingLib.INSTANCE.measuring());
    }
}
