/*
 * Each parameter row inflates one layout through DataBindingUtil on a bare, themed
 * FragmentActivity. When the row names a variable, the test binds a value and then searches the
 * view tree for the text that value should produce. layouts() builds the rows: plain ones from
 * LAYOUTS, with the value rows after them. inflatesAndBinds looks the layout id up by name, then
 * sets either a view model property by reflection or a binding variable, and runs the bindings
 * before calling shows. Toolbox's preferences are set before inflating, since the layouts can read
 * them.
 */
package nl.lanbetec.toolbox.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityType;

import nl.lanbetec.toolbox.BR;
import nl.lanbetec.toolbox.GroupDetailActivity;
import nl.lanbetec.toolbox.IncentivesActivity;
import nl.lanbetec.toolbox.MessagesActivity;
import nl.lanbetec.toolbox.MobilityActivity;
import nl.lanbetec.toolbox.QuestionActivity;
import nl.lanbetec.toolbox.R;
import nl.lanbetec.toolbox.core.Toolbox;
import nl.lanbetec.toolbox.data.QuestionModel;
import nl.lanbetec.toolbox.data.UserMessageModel;
import nl.lanbetec.toolbox.util.IdOrResource;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;

/**
 * Inflates every data-binding layout through DataBindingUtil, so a layout whose tags, view types or includes do
 * not meet its binding class fails; where a variable is given it is set and its value must show in a TextView.
 * A screen row sets the view model its activity makes, with one property given, as the variable viewModel.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class LayoutBindingTest {

    /**
     * Names of layout resources; a name with no such layout gets id 0 from getIdentifier, and its
     * row fails.
     */
    private static final String[] LAYOUTS = {
        "activity_about", "activity_boot", "activity_credit", "activity_heatmap", "activity_home", "activity_incentive",
        "activity_incentive_group_contrib", "activity_incentive_group_invite",
        "activity_incentive_group_overview", "activity_incentive_group_progress", "activity_incentive_group_ranking",
        "activity_incentive_group_settings", "activity_incentive_status", "activity_intro",
        "activity_login", "activity_login_choices", "activity_login_register_only", "activity_logout", "activity_message",
        "activity_onboard_survey", "activity_permission",
        "activity_product_cash_in", "activity_product_show", "activity_question_open",
        "activity_question_scale", "activity_recover_password", "activity_register", "activity_register_with_address",
        "activity_setting_account_delete", "activity_setting_group_code", "activity_setting_messages",
        "activity_setting_period", "activity_setting_profile", "activity_settings", "activity_shop",
        "activity_shop_category", "activity_splash", "activity_terms", "activity_trip_detail", "activity_voucher",
        "activity_vouchers", "activity_web_views", "dialog_group_member", "drawer_base", "part_button_entry",
        "part_credit_entry", "part_group_member_icon", "part_group_member_ranking", "part_group_message_other",
        "part_group_message_self", "part_header_chat", "part_header_simple", "part_home_empty", "part_home_statistics",
        "part_incentive_entry", "part_list_empty", "part_list_free_choice", "part_list_group_ranking",
        "part_list_header", "part_list_participant", "part_list_toggleable", "part_list_trip", "part_medal_entry",
        "part_menu_option", "part_message_entry", "part_mobility_filter", "part_page_intro", "part_product_entry",
        "part_question_entry", "part_shop_category", "part_toolbar",
        "part_trip_entry", "part_voucher_entry",
    };

    /**
     * Rows are named by their layout ("{0}"), so a layout listed both plain and with a value
     * appears twice under one name.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> layouts() {
        List<Object[]> rows = new ArrayList<>();
        for (String layout : LAYOUTS) {
            // Columns in constructor order: layout, screen, variable, value, shownText. A row that
            // is null apart from the layout only inflates.
            rows.add(new Object[] {layout, null, null, null, null});
        }
        UserMessageModel.SenderModel me = new UserMessageModel.SenderModel(1L, "Me", null, new IdOrResource(R.drawable.img_avatar, null));
        // Variable rows: BR.heading set to "Group" must show exactly "Group" in some TextView of
        // the layout.
        rows.add(new Object[] {"part_header_simple", null, BR.heading, "Group", "Group"});
        rows.add(new Object[] {"part_list_header", null, BR.heading, "Running", "Running"});
        rows.add(new Object[] {"part_header_chat", null, BR.heading, "Today", "Today"});
        rows.add(new Object[] {"dialog_group_member", null, BR.name, "Anna", "Anna"});
        rows.add(new Object[] {"part_group_message_self", null, BR.model, new UserMessageModel(2L, 0L, me, "Hello"), "Hello"});
        // the modality spinner of activity_trip_detail binds each modality into these two
        rows.add(new Object[] {"part_trip_detail_spinner_item", null, BR.modality, ModalityType.BIKE, "Bike"});
        rows.add(new Object[] {"part_trip_detail_spinner_selected_item", null, BR.modality, ModalityType.CAR, "Car"});
        // Screen rows: the variable is a view model property name, and the shown text may wrap the
        // value. For example, 4 becomes "4 challenges" and "May" becomes "Period: May".
        rows.add(new Object[] {"activity_incentive_group_chat", GroupDetailActivity.class, "subHeading", "Ends in 3 days", "Ends in 3 days"});
        rows.add(new Object[] {"activity_incentives", IncentivesActivity.class, "totalIncentives", 4, "4 challenges"});
        rows.add(new Object[] {"activity_messages", MessagesActivity.class, "unreadMessages", 3, "3 unread messages"});
        rows.add(new Object[] {"activity_mobility", MobilityActivity.class, "periodText", "May", "Period: May"});
        QuestionModel question = new QuestionModel(1, "q-1", 1, "Why did you ride?", new DateTime(), "Pick one", Collections.emptyList(), null);
        rows.add(new Object[] {"activity_question_multi", QuestionActivity.class, "question", question, "Why did you ride?"});
        return rows;
    }

    private final String layout;
    private final Class<?> screen;
    /**
     * A String property name on screen rows, an Integer BR id otherwise.
     */
    private final Object variable;
    private final Object value;
    private final String shownText;

    /**
     * With a screen (an activity class), variable names a property of the view model that activity makes, set to
     * value before the view model is bound; else it is a variable id of the binding.
     */
    public LayoutBindingTest(String layout, Class<?> screen, Object variable, Object value, String shownText) {
        this.layout = layout;
        this.screen = screen;
        this.variable = variable;
        this.value = value;
        this.shownText = shownText;
    }

    @Test
    public void inflatesAndBinds() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Themed before the inflate below, so theme attributes in the layouts resolve against
        // AppTheme.
        activity.setTheme(R.style.AppTheme);
        // the preferences the app's start (Toolbox.initialise) opens: user properties such as the allowed modalities
        Toolbox.INSTANCE.setPreferences(activity.getSharedPreferences(Toolbox.PREFERENCE_NAME, Context.MODE_PRIVATE));
        // getIdentifier returns 0 when the package has no layout of that name.
        int id = activity.getResources().getIdentifier(layout, "layout", activity.getPackageName());
        ViewDataBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(), id, null, false);
        // The failure message is the layout name, so a layout that yields no binding is reported
        // by name.
        assertNotNull(layout, binding);
        if (screen != null) {
            // get() without setup(): the activity exists only as an object handed to the view
            // model constructor, and none of its lifecycle runs.
            Activity owner = Robolectric.buildActivity(screen.asSubclass(Activity.class)).get();
            // getDeclaredField looks only at the screen class itself, and getConstructor needs a
            // public constructor taking exactly that class.
            Class<?> type = screen.getDeclaredField("viewModel").getType();
            Object viewModel = type.getConstructor(screen).newInstance(owner);
            String property = (String) variable;
            // Bean setter name: "periodText" gives "setPeriodText".
            String setter = "set" + Character.toUpperCase(property.charAt(0)) + property.substring(1);
            for (Method method : type.getMethods()) {
                // Every public one-argument method of that name gets the value, and reflection
                // unboxes 4 for an int parameter. With no match nothing is set, and only the text
                // check shows it.
                if (method.getName().equals(setter) && method.getParameterCount() == 1) {
                    method.invoke(viewModel, value);
                }
            }
            // setVariable returns false when the layout declares no viewModel variable.
            assertTrue(binding.setVariable(BR.viewModel, viewModel));
        } else if (variable != null) {
            assertTrue(binding.setVariable((Integer) variable, value));
        }
        // Bindings otherwise wait for the next frame; running them now lets shows see the bound
        // text.
        binding.executePendingBindings();
        if (shownText != null) {
            assertTrue(layout + " shows " + shownText, shows(binding.getRoot(), shownText));
        }
    }

    private static boolean shows(View view, String text) {
        // An exact character match against the TextView's text, searched depth first. Visibility
        // is not checked, so a hidden TextView with the text also passes.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
