/*
 * Drives the home screen in tests. It opens a named screen either through the navigation drawer or
 * by calling one of the home view model's own handlers, and it walks the new-challenge flow
 * through to a running challenge. Every step that starts an activity is followed by driver.until
 * or driver.await, so control returns to the caller only once the next screen is on top. open
 * expects home to be the top activity, because it waits for the top to become something other than
 * home.
 */
package nl.lanbetec.toolbox.start;

import android.view.View;
import nl.lanbetec.toolbox.HomeActivity;
import nl.lanbetec.toolbox.IncentiveActivity;
import nl.lanbetec.toolbox.IncentivesActivity;
import nl.lanbetec.toolbox.R;
import nl.lanbetec.toolbox.data.IncentiveModel;
import nl.lanbetec.toolbox.databinding.ActivityHomeBinding;
import nl.lanbetec.toolbox.viewmodels.HomeViewModel;
import nl.lanbetec.toolbox.viewmodels.IncentivesViewModel;

/** The screens a user opens from home: the drawer's entries and home's own buttons. */
public final class Screens {
    private Screens() {}

    public static HomeViewModel home(HomeActivity home) {
        // Casts the binding to the home layout's binding type, so a home activity bound to another
        // layout throws ClassCastException here.
        return ((ActivityHomeBinding) home.getBinding()).getViewModel();
    }

    /** Opens screen from home: a drawer entry (mobility, challenges, shop, vouchers, help, about, settings, logout) or credits, messages, new-challenges. */
    public static void open(Driver driver, HomeActivity home, String screen) {
        // Drawer entries only pick the label's string resource and fall through to the shared
        // drawer click below. The three home buttons return early from their case, so entry is
        // never read for them. An unknown name throws before anything is clicked.
        int entry;
        switch (screen) {
            case "mobility": entry = R.string.menu_nav_mobility; break;
            case "challenges": entry = R.string.menu_nav_challenges; break;
            case "shop": entry = R.string.menu_nav_shop; break;
            case "vouchers": entry = R.string.menu_nav_vouchers; break;
            case "help": entry = R.string.menu_nav_help; break;
            case "about": entry = R.string.menu_nav_about; break;
            case "settings": entry = R.string.menu_nav_settings; break;
            case "logout": entry = R.string.menu_nav_logout; break;
            case "credits": home(home).onMyCredit(); driver.until(screen, () -> driver.top() != home); return;
            case "messages": home(home).onMyMessages(); driver.until(screen, () -> driver.top() != home); return;
            case "new-challenges": home(home).onNewIncentive(); driver.until(screen, () -> driver.top() != home); return;
            default: throw new IllegalArgumentException("no screen " + screen);
        }
        // The drawer item is found by its label text as resolved through home, so the lookup
        // follows the app's current resources.
        driver.drawer(home.getString(entry));
        // Waits until another activity is on top; screen only names the wait.
        driver.until(screen, () -> driver.top() != home);
    }

    /** From home's "new challenge", the user accepts the first challenge offered with (or without) a group; returns its status page. */
    public static IncentiveActivity accept(Driver driver, HomeActivity home, boolean group) {
        home(home).onNewIncentive();
        // The offered list loads asynchronously, so its items are read only after getAmWaiting
        // turns false.
        IncentivesViewModel offered = driver.await(IncentivesActivity.class).getViewModel();
        driver.until("the challenges offered", () -> !offered.getAmWaiting());
        // Only IncentiveModel items are considered, and the first whose getHasGroup equals group
        // wins. For example, group=true picks the first team challenge. If none matches, the test
        // fails with an AssertionError.
        IncentiveModel template = offered.getItems().stream().filter(IncentiveModel.class::isInstance).map(IncentiveModel.class::cast)
                .filter(it -> it.getHasGroup() == group).findFirst().orElseThrow(() -> new AssertionError("no challenge offered"));
        template.onSelect(new View(driver.app));
        IncentiveActivity description = driver.await(IncentiveActivity.class);
        description.getViewModel().onAccept();
        // Accepting opens another IncentiveActivity. The wait therefore needs a top that is an
        // IncentiveActivity, is not the description page, and shows the status page.
        driver.until("the running challenge", () -> driver.top() instanceof IncentiveActivity && driver.top() != description
                && ((IncentiveActivity) driver.top()).getPage() == IncentiveActivity.Companion.getPAGE_STATUS());
        return (IncentiveActivity) driver.top();
    }
}
