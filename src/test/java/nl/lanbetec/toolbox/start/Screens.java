package nl.lanbetec.toolbox.start;

import nl.lanbetec.toolbox.HomeActivity;
import nl.lanbetec.toolbox.R;
import nl.lanbetec.toolbox.databinding.ActivityHomeBinding;
import nl.lanbetec.toolbox.viewmodels.HomeViewModel;

/** The screens a user opens from home: the drawer's entries and home's own buttons. */
public final class Screens {
    private Screens() {}

    public static HomeViewModel home(HomeActivity home) {
        return ((ActivityHomeBinding) home.getBinding()).getViewModel();
    }

    /** Opens screen from home: a drawer entry (mobility, challenges, shop, vouchers, help, about, settings, logout) or credits, messages, new-challenges. */
    public static void open(Driver driver, HomeActivity home, String screen) {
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
        driver.drawer(home.getString(entry));
        driver.until(screen, () -> driver.top() != home);
    }
}
