/*
 * Builds the navigation drawer entries and handles a tapped entry by starting the matching screen.
 * generateMenu returns the top section (home, mobility, challenges, optional shop and vouchers) or
 * the bottom section (configurable web views, help, about, FAQ, settings, logout) depending on
 * top, marking the entry for the current activity as active. goToScreen decodes the same integer
 * ids. Web view entries use negative ids, so their index survives the round trip into the web view
 * screen's intent extra.
 */
package nl.lanbetec.toolbox.util

import android.content.Intent
import android.net.Uri
import nl.lanbetec.toolbox.AboutActivity
import nl.lanbetec.toolbox.EnschedeFietstBaseActivity
import nl.lanbetec.toolbox.HomeActivity
import nl.lanbetec.toolbox.IncentiveActivity
import nl.lanbetec.toolbox.IncentivesActivity
import nl.lanbetec.toolbox.IntroActivity
import nl.lanbetec.toolbox.LogoutActivity
import nl.lanbetec.toolbox.MobilityActivity
import nl.lanbetec.toolbox.ProductActivity
import nl.lanbetec.toolbox.R
import nl.lanbetec.toolbox.SettingActivity
import nl.lanbetec.toolbox.SettingsActivity
import nl.lanbetec.toolbox.ShopActivity
import nl.lanbetec.toolbox.ShopCategoryActivity
import nl.lanbetec.toolbox.TripDetailActivity
import nl.lanbetec.toolbox.ViewModelActivity
import nl.lanbetec.toolbox.VoucherActivity
import nl.lanbetec.toolbox.VouchersActivity
import nl.lanbetec.toolbox.core.SensingLib
import nl.lanbetec.toolbox.data.ListToggleableModel

class DrawerMenuBuilder(val top: Boolean) {
    companion object {
        /**
         * Base for web view ids: entry i gets MENU_OPT_WEB_VIEW - i, so every generated web view
         * id is -2 or lower.
         */
        private const val MENU_OPT_WEB_VIEW = -1
        private const val MENU_OPT_HOME = 0
        private const val MENU_OPT_MOBILITY = 1
        private const val MENU_OPT_PLANNER = 2
        private const val MENU_OPT_SHOP = 3
        private const val MENU_OPT_CHALLENGES = 4
        private const val MENU_OPT_ABOUT = 6
        private const val MENU_OPT_SETTINGS = 7
        private const val MENU_OPT_REGISTER = 8
        private const val MENU_OPT_LOGOUT = 9
        private const val MENU_OPT_HELP = 10
        private const val MENU_OPT_VOUCHERS = 11
        private const val MENU_OPT_FAQ = 12
    }

    fun goToScreen(activity: EnschedeFietstBaseActivity?, menuId: Int) {
        if (activity == null) return

        // Registration opens the generic view-model screen with the register layout and closes the
        // current screen.
        if (menuId == MENU_OPT_REGISTER) {
            val intent = Intent(activity, ViewModelActivity::class.java)
            intent.putExtra("layout", R.layout.activity_register)
            activity.startActivity(intent)
            activity.finish()

            return
        } else if (menuId <= MENU_OPT_WEB_VIEW) {
            // Inverts the id encoding: -2 gives index 1 and -3 gives index 2, matching the i used
            // when the menu was built.
            val selectedIndex = Math.abs(menuId) - 1

            val intent = Intent(activity, ViewModelActivity::class.java)
            intent.putExtra("layout", R.layout.activity_web_views)
            intent.putExtra("index", selectedIndex)
            activity.startActivity(intent)
            activity.finish()

            return
        } else if (menuId == MENU_OPT_FAQ) {
            // The FAQ opens in an external viewer and, unlike the other entries, keeps the current
            // screen open.
            val faqUrl = Uri.parse(activity.getString(R.string.menu_nav_faq_url))
            activity.startActivity(Intent(Intent.ACTION_VIEW, faqUrl))
            return
        }

        // Ids without a branch, such as MENU_OPT_PLANNER, fall back to the home screen.
        val activityClass = when (menuId) {
            MENU_OPT_HOME -> HomeActivity::class.java
            MENU_OPT_CHALLENGES -> IncentivesActivity::class.java
            MENU_OPT_MOBILITY -> MobilityActivity::class.java
            MENU_OPT_LOGOUT -> LogoutActivity::class.java
            MENU_OPT_SHOP -> ShopCategoryActivity::class.java
            MENU_OPT_ABOUT -> AboutActivity::class.java
            MENU_OPT_SETTINGS -> SettingsActivity::class.java
            MENU_OPT_HELP -> IntroActivity::class.java
            MENU_OPT_VOUCHERS -> VouchersActivity::class.java
            else -> HomeActivity::class.java
        }

        // Each destination replaces the current screen rather than stacking on top of it.
        activity.startActivity(Intent(activity, activityClass))
        activity.finish()
    }

    fun generateMenu(activity: EnschedeFietstBaseActivity): List<ListToggleableModel<Int>> {
        // Resource string inserted into the label property key to pick localized web view labels.
        val userLang = activity.getString(R.string.modality_lang)
        val props = SensingLib.userProperties
        val countPropertyString: String? = props["client.webviews.count"]
        // A missing count means no web view entries; a non-numeric value makes parseInt throw
        // NumberFormatException.
        val webViewCount: Int = if (countPropertyString != null) Integer.parseInt(countPropertyString) else 0

        // Eleven is only the initial capacity; the list grows as needed.
        val menu: MutableList<ListToggleableModel<Int>> = java.util.ArrayList(11)
        if (this.top) {
            // The third constructor argument is true when the given activity is that entry's
            // screen, including related detail screens.
            menu.add(
                ListToggleableModel<Int>(
                    MENU_OPT_HOME,
                    IdOrResource(R.string.menu_nav_home, null),
                    activity is HomeActivity
                )
            )
            menu.add(ListToggleableModel<Int>(MENU_OPT_MOBILITY, IdOrResource(R.string.menu_nav_mobility, null),
                    activity is MobilityActivity || activity is TripDetailActivity
                ))

            menu.add(ListToggleableModel<Int>(
                    MENU_OPT_CHALLENGES,
                    IdOrResource(R.string.menu_nav_challenges, null),
                    activity is IncentivesActivity || activity is IncentiveActivity
                )
            )

            // Shop and vouchers appear only when their property is exactly the string true.
            if (props["client.smart.show_webshop"] == "true") {
                menu.add(
                    ListToggleableModel<Int>(
                        MENU_OPT_SHOP,
                        IdOrResource(R.string.menu_nav_shop, null),
                        activity is ShopCategoryActivity
                                || activity is ShopActivity
                                || activity is ProductActivity
                    )
                )
            }

            if (props["client.smart.show_vouchers"] =="true") {
                menu.add(
                    ListToggleableModel<Int>(
                        MENU_OPT_VOUCHERS,
                        IdOrResource(R.string.menu_nav_vouchers, null),
                        activity is VouchersActivity || activity is VoucherActivity
                    )
                )
            }
        } else {
            // For a count of 2 the loop adds ids -2 and -3, labelled from the client.webviews.1
            // and client.webviews.2 keys.
            if (webViewCount > 0) {
                for (i in 1..webViewCount) {
                    // Falls back to the English label when none exists for the user's language;
                    // the label can still be null after that.
                    var label: String? = props["client.webviews.$i.label.$userLang"]
                    if(label == null){
                        label = props["client.webviews.$i.label.en"]
                    }
                    // Example: i = 1 gives id -2, which goToScreen turns back into index 1.
                    val menuIndex = MENU_OPT_WEB_VIEW - i
                    // Active only on the web view screen whose index extra equals this entry's i.
                    val isActive = activity is ViewModelActivity
                            && activity.layout == R.layout.activity_web_views
                            && activity.intent.getIntExtra("index", 0) == i

                    menu.add(
                        ListToggleableModel(
                            menuIndex,
                            IdOrResource(R.string.modality_unknown, label),
                            isActive
                        )
                    )
                }
            }

            menu.add(ListToggleableModel<Int>(
                    MENU_OPT_HELP,
                    IdOrResource(R.string.menu_nav_help, null),
                    activity is IntroActivity
                )
            )

            menu.add(ListToggleableModel<Int>(
                    MENU_OPT_ABOUT,
                    IdOrResource(R.string.menu_nav_about, null),
                    activity is AboutActivity
                )
            )

            val faqUrlString = activity.getString(R.string.menu_nav_faq_url)

            // The FAQ entry is listed only when its URL resource is not blank; it is never marked
            // active and carries an extra false argument.
            if (faqUrlString.isNotBlank()) {
                menu.add(ListToggleableModel<Int>(
                        MENU_OPT_FAQ,
                        IdOrResource(R.string.menu_nav_faq, null),
                        false,
                        false
                    )
                )
            }

            menu.add(ListToggleableModel<Int>(
                    MENU_OPT_SETTINGS,
                    IdOrResource(R.string.menu_nav_settings, null),
                    activity is SettingsActivity || activity is SettingActivity
                )
            )

            menu.add(
                ListToggleableModel<Int>(
                    MENU_OPT_LOGOUT,
                    IdOrResource(R.string.menu_nav_logout, null),
                    activity is LogoutActivity
                )
            )
        }

        return menu
    }
}
