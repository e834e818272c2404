/*
 * Tests the setting pages reached from the settings screen. Each test opens settings from the
 * drawer, selects a list button, and acts on the resulting page's view model. settings() logs in
 * through home() only when no driver exists yet, and page() hands back the SettingActivity's view
 * model as whatever type the caller assigns it to. Results are checked in local preferences, on a
 * reopened page, in server-side properties, or by the logout that follows account deletion.
 */
package nl.lanbetec.toolbox.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import nl.lanbetec.toolbox.R;
import nl.lanbetec.toolbox.SettingActivity;
import nl.lanbetec.toolbox.SettingsActivity;
import nl.lanbetec.toolbox.core.SensingLib;
import nl.lanbetec.toolbox.core.Toolbox;
import nl.lanbetec.toolbox.data.ListButtonModel;
import nl.lanbetec.toolbox.viewmodels.SettingAccountDeleteViewModel;
import nl.lanbetec.toolbox.viewmodels.SettingGroupCodeViewModel;
import nl.lanbetec.toolbox.viewmodels.SettingMessagesViewModel;
import nl.lanbetec.toolbox.viewmodels.SettingPeriodViewModel;
import nl.lanbetec.toolbox.viewmodels.SettingsViewModel;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The setting pages opened from settings (the display name is in ScreensTest). */
public class SettingsTest extends AppRun {

    private SettingsViewModel settings() {
        // Only the first call goes through home(); later calls in the same test reuse the driver
        // that already exists.
        if (driver == null) home();
        driver.drawer(driver.app.getString(R.string.menu_nav_settings));
        return driver.await(SettingsActivity.class).getViewModel();
    }

    /**
     * The cast is unchecked, so a wrong target type only fails with ClassCastException where the
     * caller stores the result.
     */
    @SuppressWarnings("unchecked")
    private <T> T page(ListButtonModel button) {
        button.onSelect(new View(driver.app));
        return (T) driver.await(SettingActivity.class).getViewModel();
    }

    @Test
    public void periodChosenIsKept() {
        SettingPeriodViewModel period = page(settings().getBtnPeriod());
        // Toggles the choice at index 2, which the assertion below expects to be stored as quarter
        // under smart_period_filter.
        period.getItems().get(2).onToggle(null);
        period.onSave();
        assertEquals("quarter", Toolbox.INSTANCE.getPreferences().getString("smart_period_filter", null));
    }

    @Test
    public void messageInterestsAreSavedOnTheServer() {
        SettingMessagesViewModel interests = page(settings().getBtnMessages());
        // The interests come from the server, so the first item is read only after loading ends.
        driver.until("the interests", () -> !interests.getAmWaiting());
        boolean was = interests.getItems().get(0).isToggledOn();
        interests.getItems().get(0).onToggle(null);
        interests.onSave();
        // Waits until the page is gone or finishing. This makes the page opened next a new
        // instance that reloads from the server.
        driver.until("the save", () -> !(driver.top() instanceof SettingActivity) || driver.top().isFinishing());

        SettingMessagesViewModel again = page(settings().getBtnMessages());
        driver.until("the interests", () -> !again.getAmWaiting());
        // The first interest must have flipped relative to its state before saving, which holds
        // whichever way it started.
        assertNotEquals(was, again.getItems().get(0).isToggledOn());
    }

    @Test
    public void groupCodeIsSavedAsUserProperty() {
        SettingGroupCodeViewModel code = page(settings().getBtnGroupCode());
        code.getGroupCode().setValue("RIDERS42");
        // Saving is attempted only after the view model reports that the typed code may be
        // submitted.
        driver.until("the code to count as new", () -> code.getCanSubmit().getValue());
        code.onSave();
        assertEquals("RIDERS42", serverProperties().get("user.group_code"));
    }

    @Test
    public void deletedAccountLogsOut() {
        settings();
        // The account-deletion page is opened by clicking the label_open_setting_page text rather
        // than through a ListButtonModel.
        driver.click(driver.app.getString(R.string.label_open_setting_page));
        SettingAccountDeleteViewModel delete = (SettingAccountDeleteViewModel) driver.await(SettingActivity.class).getViewModel();
        delete.deleteAccount();
        // The outcome arrives asynchronously as an AlertDialog. Its message must match
        // settings_delete_account_success before the positive button is pressed.
        driver.until("the answer", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog answer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(driver.app.getString(R.string.settings_delete_account_success), ((TextView) answer.findViewById(android.R.id.message)).getText().toString());
        answer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming must end on the login/register layout with SensingLib reporting no logged-in
        // user.
        driver.awaitLayout(R.layout.activity_login_register_only);
        assertFalse(SensingLib.INSTANCE.amLoggedIn());
    }
}
