/*
 * Turns a layout resource id and an inflated, tagged root view into the matching binding object,
 * and answers the reverse and naming lookups that the data binding runtime asks of a mapper.
 * getDataBinder converts the R.layout id to a dense internal number from 1 to 80 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It splits those numbers into blocks of 50 and hands each block to its
 * own switch method, which checks the view's tag string before constructing the binding.
 * getLayoutId runs the other way, from tag string to R.layout id, and convertBrIdToString names
 * binding property ids. All tables are static, filled once in static initializers and only read
 * afterwards.
 */
package nl.lanbetec.toolbox;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import nl.lanbetec.toolbox.databinding.ActivityAboutBindingImpl;
import nl.lanbetec.toolbox.databinding.ActivityBootBindingImpl;
import nl.lanbetec.toolbox.databinding.ActivityCreditBindingImpl;
import nl.lanbetec.toolbox.databinding.ActivityHeatmapBindingImpl;
import nl.lanbetec.toolbox.databinding.ActivityHomeBindingImpl;
import nl.lanbetec.toolbox.databinding.ActivityIncentiveBindingImpl;
import nl.lanbetec.toolbox.databinding.ActivityIncentiveGroupChatBindingImpl;
import nl.lanbetec.toolbox.databinding.ActivityIncentiveGroupContribBindingImpl;
import nl.lanbetec.toolbox.databinding.ActivityIncentiveGroupInviteBindingImpl;
import nl.lanbetec.toolbox.databinding.ActivityIncentiveGroupOverviewBindingImpl;
import nl.lanbetec.toolbox.databinding.ActivityIncentiveGroupProgressBindingImpl;
import nl.lanbetec.toolbox.databinding.ActivityIncentiveGroupRankingBindingImpl;
import nl.lanbetec.toolbox.databinding.ActivityIncentiveGroupSettingsBindingImpl;
import nl.lanbetec.toolbox.databinding.ActivityIncentiveStatusBindingImpl;
import nl.lanbetec.toolbox.databinding.ActivityIncentivesBindingImpl;
import nl.lanbetec.toolbox.databinding.ActivityIntroBindingImpl;
import nl.lanbetec.toolbox.databinding.ActivityLoginBindingImpl;
import nl.lanbetec.toolbox.databinding.ActivityLoginChoicesBindingImpl;
import nl.lanbetec.toolbox.databinding.ActivityLoginRegisterOnlyBindingImpl;
import nl.lanbetec.toolbox.databinding.ActivityLogoutBindingImpl;
import nl.lanbetec.toolbox.databinding.ActivityMessageBindingImpl;
import nl.lanbetec.toolbox.databinding.ActivityMessagesBindingImpl;
import nl.lanbetec.toolbox.databinding.ActivityMobilityBindingImpl;
import nl.lanbetec.toolbox.databinding.ActivityOnboardSurveyBindingImpl;
import nl.lanbetec.toolbox.databinding.ActivityPermissionBindingImpl;
import nl.lanbetec.toolbox.databinding.ActivityProductCashInBindingImpl;
import nl.lanbetec.toolbox.databinding.ActivityProductShowBindingImpl;
import nl.lanbetec.toolbox.databinding.ActivityQuestionMultiBindingImpl;
import nl.lanbetec.toolbox.databinding.ActivityQuestionOpenBindingImpl;
import nl.lanbetec.toolbox.databinding.ActivityQuestionScaleBindingImpl;
import nl.lanbetec.toolbox.databinding.ActivityRecoverPasswordBindingImpl;
import nl.lanbetec.toolbox.databinding.ActivityRegisterBindingImpl;
import nl.lanbetec.toolbox.databinding.ActivityRegisterWithAddressBindingImpl;
import nl.lanbetec.toolbox.databinding.ActivitySettingAccountDeleteBindingImpl;
import nl.lanbetec.toolbox.databinding.ActivitySettingGroupCodeBindingImpl;
import nl.lanbetec.toolbox.databinding.ActivitySettingMessagesBindingImpl;
import nl.lanbetec.toolbox.databinding.ActivitySettingPeriodBindingImpl;
import nl.lanbetec.toolbox.databinding.ActivitySettingProfileBindingImpl;
import nl.lanbetec.toolbox.databinding.ActivitySettingsBindingImpl;
import nl.lanbetec.toolbox.databinding.ActivityShopBindingImpl;
import nl.lanbetec.toolbox.databinding.ActivityShopCategoryBindingImpl;
import nl.lanbetec.toolbox.databinding.ActivitySplashBindingImpl;
import nl.lanbetec.toolbox.databinding.ActivityTermsBindingImpl;
import nl.lanbetec.toolbox.databinding.ActivityTripDetailBindingImpl;
import nl.lanbetec.toolbox.databinding.ActivityVoucherBindingImpl;
import nl.lanbetec.toolbox.databinding.ActivityVouchersBindingImpl;
import nl.lanbetec.toolbox.databinding.ActivityWebViewsBindingImpl;
import nl.lanbetec.toolbox.databinding.DialogGroupMemberBindingImpl;
import nl.lanbetec.toolbox.databinding.DrawerBaseBindingImpl;
import nl.lanbetec.toolbox.databinding.PartButtonEntryBindingImpl;
import nl.lanbetec.toolbox.databinding.PartCreditEntryBindingImpl;
import nl.lanbetec.toolbox.databinding.PartGroupMemberIconBindingImpl;
import nl.lanbetec.toolbox.databinding.PartGroupMemberRankingBindingImpl;
import nl.lanbetec.toolbox.databinding.PartGroupMessageOtherBindingImpl;
import nl.lanbetec.toolbox.databinding.PartGroupMessageSelfBindingImpl;
import nl.lanbetec.toolbox.databinding.PartHeaderChatBindingImpl;
import nl.lanbetec.toolbox.databinding.PartHeaderSimpleBindingImpl;
import nl.lanbetec.toolbox.databinding.PartHomeEmptyBindingImpl;
import nl.lanbetec.toolbox.databinding.PartHomeStatisticsBindingImpl;
import nl.lanbetec.toolbox.databinding.PartIncentiveEntryBindingImpl;
import nl.lanbetec.toolbox.databinding.PartListEmptyBindingImpl;
import nl.lanbetec.toolbox.databinding.PartListFreeChoiceBindingImpl;
import nl.lanbetec.toolbox.databinding.PartListGroupRankingBindingImpl;
import nl.lanbetec.toolbox.databinding.PartListHeaderBindingImpl;
import nl.lanbetec.toolbox.databinding.PartListParticipantBindingImpl;
import nl.lanbetec.toolbox.databinding.PartListToggleableBindingImpl;
import nl.lanbetec.toolbox.databinding.PartListTripBindingImpl;
import nl.lanbetec.toolbox.databinding.PartMedalEntryBindingImpl;
import nl.lanbetec.toolbox.databinding.PartMenuOptionBindingImpl;
import nl.lanbetec.toolbox.databinding.PartMessageEntryBindingImpl;
import nl.lanbetec.toolbox.databinding.PartMobilityFilterBindingImpl;
import nl.lanbetec.toolbox.databinding.PartPageIntroBindingImpl;
import nl.lanbetec.toolbox.databinding.PartProductEntryBindingImpl;
import nl.lanbetec.toolbox.databinding.PartQuestionEntryBindingImpl;
import nl.lanbetec.toolbox.databinding.PartShopCategoryBindingImpl;
import nl.lanbetec.toolbox.databinding.PartToolbarBindingImpl;
import nl.lanbetec.toolbox.databinding.PartTripDetailSpinnerItemBindingImpl;
import nl.lanbetec.toolbox.databinding.PartTripDetailSpinnerSelectedItemBindingImpl;
import nl.lanbetec.toolbox.databinding.PartTripEntryBindingImpl;
import nl.lanbetec.toolbox.databinding.PartVoucherEntryBindingImpl;

/**
 * Each layout handled here appears in four places that must agree: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the switch method its number falls into, and a tag entry in
 * InnerLayoutIdLookup. If one of these is left out, that layout either falls through to null or
 * throws on the tag check.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get answers 0 for a key it does not
   * hold, so 0 has to stand for an unknown layout in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYBOOT = 2;

  private static final int LAYOUT_ACTIVITYCREDIT = 3;

  private static final int LAYOUT_ACTIVITYHEATMAP = 4;

  private static final int LAYOUT_ACTIVITYHOME = 5;

  private static final int LAYOUT_ACTIVITYINCENTIVE = 6;

  private static final int LAYOUT_ACTIVITYINCENTIVEGROUPCHAT = 7;

  private static final int LAYOUT_ACTIVITYINCENTIVEGROUPCONTRIB = 8;

  private static final int LAYOUT_ACTIVITYINCENTIVEGROUPINVITE = 9;

  private static final int LAYOUT_ACTIVITYINCENTIVEGROUPOVERVIEW = 10;

  private static final int LAYOUT_ACTIVITYINCENTIVEGROUPPROGRESS = 11;

  private static final int LAYOUT_ACTIVITYINCENTIVEGROUPRANKING = 12;

  private static final int LAYOUT_ACTIVITYINCENTIVEGROUPSETTINGS = 13;

  private static final int LAYOUT_ACTIVITYINCENTIVESTATUS = 14;

  private static final int LAYOUT_ACTIVITYINCENTIVES = 15;

  private static final int LAYOUT_ACTIVITYINTRO = 16;

  /**
   * activity_login (17), activity_login_choices (18) and activity_login_register_only (19) are
   * three separate layouts with three ids, even though their names share a prefix.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 17;

  private static final int LAYOUT_ACTIVITYLOGINCHOICES = 18;

  private static final int LAYOUT_ACTIVITYLOGINREGISTERONLY = 19;

  private static final int LAYOUT_ACTIVITYLOGOUT = 20;

  private static final int LAYOUT_ACTIVITYMESSAGE = 21;

  private static final int LAYOUT_ACTIVITYMESSAGES = 22;

  private static final int LAYOUT_ACTIVITYMOBILITY = 23;

  private static final int LAYOUT_ACTIVITYONBOARDSURVEY = 24;

  private static final int LAYOUT_ACTIVITYPERMISSION = 25;

  private static final int LAYOUT_ACTIVITYPRODUCTCASHIN = 26;

  private static final int LAYOUT_ACTIVITYPRODUCTSHOW = 27;

  private static final int LAYOUT_ACTIVITYQUESTIONMULTI = 28;

  private static final int LAYOUT_ACTIVITYQUESTIONOPEN = 29;

  private static final int LAYOUT_ACTIVITYQUESTIONSCALE = 30;

  private static final int LAYOUT_ACTIVITYRECOVERPASSWORD = 31;

  private static final int LAYOUT_ACTIVITYREGISTER = 32;

  private static final int LAYOUT_ACTIVITYREGISTERWITHADDRESS = 33;

  private static final int LAYOUT_ACTIVITYSETTINGACCOUNTDELETE = 34;

  private static final int LAYOUT_ACTIVITYSETTINGGROUPCODE = 35;

  private static final int LAYOUT_ACTIVITYSETTINGMESSAGES = 36;

  private static final int LAYOUT_ACTIVITYSETTINGPERIOD = 37;

  private static final int LAYOUT_ACTIVITYSETTINGPROFILE = 38;

  private static final int LAYOUT_ACTIVITYSETTINGS = 39;

  private static final int LAYOUT_ACTIVITYSHOP = 40;

  private static final int LAYOUT_ACTIVITYSHOPCATEGORY = 41;

  private static final int LAYOUT_ACTIVITYSPLASH = 42;

  private static final int LAYOUT_ACTIVITYTERMS = 43;

  private static final int LAYOUT_ACTIVITYTRIPDETAIL = 44;

  private static final int LAYOUT_ACTIVITYVOUCHER = 45;

  private static final int LAYOUT_ACTIVITYVOUCHERS = 46;

  private static final int LAYOUT_ACTIVITYWEBVIEWS = 47;

  /**
   * Id 48: (48 - 1) / 50 = 0, so dialog_group_member is served by the first switch method like the
   * activity layouts.
   */
  private static final int LAYOUT_DIALOGGROUPMEMBER = 48;

  private static final int LAYOUT_DRAWERBASE = 49;

  /**
   * 50 is the last id served by internalGetViewDataBinding0, because (50 - 1) / 50 gives offset 0.
   */
  private static final int LAYOUT_PARTBUTTONENTRY = 50;

  /**
   * 51 opens the second block: (51 - 1) / 50 gives offset 1, so this constant and every later one
   * must have its case in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_PARTCREDITENTRY = 51;

  private static final int LAYOUT_PARTGROUPMEMBERICON = 52;

  private static final int LAYOUT_PARTGROUPMEMBERRANKING = 53;

  private static final int LAYOUT_PARTGROUPMESSAGEOTHER = 54;

  private static final int LAYOUT_PARTGROUPMESSAGESELF = 55;

  private static final int LAYOUT_PARTHEADERCHAT = 56;

  private static final int LAYOUT_PARTHEADERSIMPLE = 57;

  private static final int LAYOUT_PARTHOMEEMPTY = 58;

  private static final int LAYOUT_PARTHOMESTATISTICS = 59;

  private static final int LAYOUT_PARTINCENTIVEENTRY = 60;

  private static final int LAYOUT_PARTLISTEMPTY = 61;

  private static final int LAYOUT_PARTLISTFREECHOICE = 62;

  private static final int LAYOUT_PARTLISTGROUPRANKING = 63;

  private static final int LAYOUT_PARTLISTHEADER = 64;

  private static final int LAYOUT_PARTLISTPARTICIPANT = 65;

  private static final int LAYOUT_PARTLISTTOGGLEABLE = 66;

  private static final int LAYOUT_PARTLISTTRIP = 67;

  private static final int LAYOUT_PARTMEDALENTRY = 68;

  private static final int LAYOUT_PARTMENUOPTION = 69;

  private static final int LAYOUT_PARTMESSAGEENTRY = 70;

  private static final int LAYOUT_PARTMOBILITYFILTER = 71;

  private static final int LAYOUT_PARTPAGEINTRO = 72;

  private static final int LAYOUT_PARTPRODUCTENTRY = 73;

  private static final int LAYOUT_PARTQUESTIONENTRY = 74;

  private static final int LAYOUT_PARTSHOPCATEGORY = 75;

  private static final int LAYOUT_PARTTOOLBAR = 76;

  private static final int LAYOUT_PARTTRIPDETAILSPINNERITEM = 77;

  private static final int LAYOUT_PARTTRIPDETAILSPINNERSELECTEDITEM = 78;

  private static final int LAYOUT_PARTTRIPENTRY = 79;

  /**
   * 80 is the highest id. (80 - 1) / 50 is still 1, so the second block has room for ids up to 100
   * before getDataBinder would need an offset 2 case and a third switch method.
   */
  private static final int LAYOUT_PARTVOUCHERENTRY = 80;

  /**
   * Maps R.layout resource ids, which are ints assigned at build time, to the small contiguous ids
   * 1 to 80 above that the switch statements work on. The initial capacity of 80 equals the number
   * of puts below, so the array fills without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(80);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the array.
    // Each layout must be put exactly once, because a second put for the same resource id would
    // replace the earlier internal id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_boot, LAYOUT_ACTIVITYBOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_credit, LAYOUT_ACTIVITYCREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_heatmap, LAYOUT_ACTIVITYHEATMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_incentive, LAYOUT_ACTIVITYINCENTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_incentive_group_chat, LAYOUT_ACTIVITYINCENTIVEGROUPCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_incentive_group_contrib, LAYOUT_ACTIVITYINCENTIVEGROUPCONTRIB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_incentive_group_invite, LAYOUT_ACTIVITYINCENTIVEGROUPINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_incentive_group_overview, LAYOUT_ACTIVITYINCENTIVEGROUPOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_incentive_group_progress, LAYOUT_ACTIVITYINCENTIVEGROUPPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_incentive_group_ranking, LAYOUT_ACTIVITYINCENTIVEGROUPRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_incentive_group_settings, LAYOUT_ACTIVITYINCENTIVEGROUPSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_incentive_status, LAYOUT_ACTIVITYINCENTIVESTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_incentives, LAYOUT_ACTIVITYINCENTIVES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_choices, LAYOUT_ACTIVITYLOGINCHOICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_register_only, LAYOUT_ACTIVITYLOGINREGISTERONLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logout, LAYOUT_ACTIVITYLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_messages, LAYOUT_ACTIVITYMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mobility, LAYOUT_ACTIVITYMOBILITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboard_survey, LAYOUT_ACTIVITYONBOARDSURVEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission, LAYOUT_ACTIVITYPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_cash_in, LAYOUT_ACTIVITYPRODUCTCASHIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_show, LAYOUT_ACTIVITYPRODUCTSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question_multi, LAYOUT_ACTIVITYQUESTIONMULTI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question_open, LAYOUT_ACTIVITYQUESTIONOPEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question_scale, LAYOUT_ACTIVITYQUESTIONSCALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recover_password, LAYOUT_ACTIVITYRECOVERPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_with_address, LAYOUT_ACTIVITYREGISTERWITHADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_account_delete, LAYOUT_ACTIVITYSETTINGACCOUNTDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_group_code, LAYOUT_ACTIVITYSETTINGGROUPCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_messages, LAYOUT_ACTIVITYSETTINGMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_period, LAYOUT_ACTIVITYSETTINGPERIOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_profile, LAYOUT_ACTIVITYSETTINGPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop, LAYOUT_ACTIVITYSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_category, LAYOUT_ACTIVITYSHOPCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_terms, LAYOUT_ACTIVITYTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trip_detail, LAYOUT_ACTIVITYTRIPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voucher, LAYOUT_ACTIVITYVOUCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vouchers, LAYOUT_ACTIVITYVOUCHERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_views, LAYOUT_ACTIVITYWEBVIEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_group_member, LAYOUT_DIALOGGROUPMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drawer_base, LAYOUT_DRAWERBASE);
    // The put order has no effect on lookups, because SparseIntArray keeps its keys sorted by
    // resource id and searches them. The order only mirrors the numbering of the constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.part_button_entry, LAYOUT_PARTBUTTONENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.part_credit_entry, LAYOUT_PARTCREDITENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.part_group_member_icon, LAYOUT_PARTGROUPMEMBERICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.part_group_member_ranking, LAYOUT_PARTGROUPMEMBERRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.part_group_message_other, LAYOUT_PARTGROUPMESSAGEOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.part_group_message_self, LAYOUT_PARTGROUPMESSAGESELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.part_header_chat, LAYOUT_PARTHEADERCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.part_header_simple, LAYOUT_PARTHEADERSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.part_home_empty, LAYOUT_PARTHOMEEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.part_home_statistics, LAYOUT_PARTHOMESTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.part_incentive_entry, LAYOUT_PARTINCENTIVEENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.part_list_empty, LAYOUT_PARTLISTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.part_list_free_choice, LAYOUT_PARTLISTFREECHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.part_list_group_ranking, LAYOUT_PARTLISTGROUPRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.part_list_header, LAYOUT_PARTLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.part_list_participant, LAYOUT_PARTLISTPARTICIPANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.part_list_toggleable, LAYOUT_PARTLISTTOGGLEABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.part_list_trip, LAYOUT_PARTLISTTRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.part_medal_entry, LAYOUT_PARTMEDALENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.part_menu_option, LAYOUT_PARTMENUOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.part_message_entry, LAYOUT_PARTMESSAGEENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.part_mobility_filter, LAYOUT_PARTMOBILITYFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.part_page_intro, LAYOUT_PARTPAGEINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.part_product_entry, LAYOUT_PARTPRODUCTENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.part_question_entry, LAYOUT_PARTQUESTIONENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.part_shop_category, LAYOUT_PARTSHOPCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.part_toolbar, LAYOUT_PARTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.part_trip_detail_spinner_item, LAYOUT_PARTTRIPDETAILSPINNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.part_trip_detail_spinner_selected_item, LAYOUT_PARTTRIPDETAILSPINNERSELECTEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.part_trip_entry, LAYOUT_PARTTRIPENTRY);
    // This is the last entry. With 80 puts, the array size equals the capacity passed to its
    // constructor.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.part_voucher_entry, LAYOUT_PARTVOUCHERENTRY);
  }

  /**
   * Builds bindings for internal ids 1 to 50. For the matching case it requires the tag to be
   * exactly layout/<name>_0. Any other tag makes it throw an IllegalArgumentException that names
   * the layout and the tag received, so a view is never bound with the class of a different
   * layout. An id without a case reaches the final return null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // internalId is the value taken from INTERNAL_LAYOUT_ID_LOOKUP, not an R.layout id. Passing a
    // resource id here would match no case and return null.
    switch(internalId) {
      // LAYOUT_ACTIVITYABOUT is 1, the smallest internal id; (1 - 1) / 50 = 0 is what sends it to
      // this method.
      case  LAYOUT_ACTIVITYABOUT: {
        // equals is called on the string literal, so a tag of another type, such as an Integer,
        // simply fails the test and leads to the exception below instead of a ClassCastException.
        // A null tag never arrives, because getDataBinder rejects it first.
        if ("layout/activity_about_0".equals(tag)) {
          return new ActivityAboutBindingImpl(component, view);
        }
        // The message is built by string concatenation, which renders the tag through
        // String.valueOf, so a tag of any type can appear in it.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      // Every case follows the same pattern: an exact tag comparison, then the constructor with
      // the shared component and the root view. Each case block ends in a throw, so no case falls
      // through into the next.
      case  LAYOUT_ACTIVITYBOOT: {
        if ("layout/activity_boot_0".equals(tag)) {
          return new ActivityBootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_boot is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREDIT: {
        if ("layout/activity_credit_0".equals(tag)) {
          return new ActivityCreditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_credit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHEATMAP: {
        if ("layout/activity_heatmap_0".equals(tag)) {
          return new ActivityHeatmapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_heatmap is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOME: {
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINCENTIVE: {
        if ("layout/activity_incentive_0".equals(tag)) {
          return new ActivityIncentiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_incentive is invalid. Received: " + tag);
      }
      // The tag string keeps the underscores of the layout file name, as in
      // activity_incentive_group_chat_0, while the constant drops them. Comparisons are made
      // against the string, not the constant name.
      case  LAYOUT_ACTIVITYINCENTIVEGROUPCHAT: {
        if ("layout/activity_incentive_group_chat_0".equals(tag)) {
          return new ActivityIncentiveGroupChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_incentive_group_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINCENTIVEGROUPCONTRIB: {
        if ("layout/activity_incentive_group_contrib_0".equals(tag)) {
          return new ActivityIncentiveGroupContribBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_incentive_group_contrib is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINCENTIVEGROUPINVITE: {
        if ("layout/activity_incentive_group_invite_0".equals(tag)) {
          return new ActivityIncentiveGroupInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_incentive_group_invite is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINCENTIVEGROUPOVERVIEW: {
        if ("layout/activity_incentive_group_overview_0".equals(tag)) {
          return new ActivityIncentiveGroupOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_incentive_group_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINCENTIVEGROUPPROGRESS: {
        if ("layout/activity_incentive_group_progress_0".equals(tag)) {
          return new ActivityIncentiveGroupProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_incentive_group_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINCENTIVEGROUPRANKING: {
        if ("layout/activity_incentive_group_ranking_0".equals(tag)) {
          return new ActivityIncentiveGroupRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_incentive_group_ranking is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINCENTIVEGROUPSETTINGS: {
        if ("layout/activity_incentive_group_settings_0".equals(tag)) {
          return new ActivityIncentiveGroupSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_incentive_group_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINCENTIVESTATUS: {
        if ("layout/activity_incentive_status_0".equals(tag)) {
          return new ActivityIncentiveStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_incentive_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINCENTIVES: {
        if ("layout/activity_incentives_0".equals(tag)) {
          return new ActivityIncentivesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_incentives is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTRO: {
        if ("layout/activity_intro_0".equals(tag)) {
          return new ActivityIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
      }
      // The tag for activity_login_0 is a different string from activity_login_choices_0. A view
      // tagged with either is accepted only by its own case, and reaching the other case throws.
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINCHOICES: {
        if ("layout/activity_login_choices_0".equals(tag)) {
          return new ActivityLoginChoicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_choices is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINREGISTERONLY: {
        if ("layout/activity_login_register_only_0".equals(tag)) {
          return new ActivityLoginRegisterOnlyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_register_only is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGOUT: {
        if ("layout/activity_logout_0".equals(tag)) {
          return new ActivityLogoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_logout is invalid. Received: " + tag);
      }
      // activity_message and activity_messages are separate layouts with ids 21 and 22. Because
      // the tag comparison is exact, a view tagged layout/activity_messages_0 that reaches this
      // case throws instead of being bound as the singular layout.
      case  LAYOUT_ACTIVITYMESSAGE: {
        if ("layout/activity_message_0".equals(tag)) {
          return new ActivityMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGES: {
        if ("layout/activity_messages_0".equals(tag)) {
          return new ActivityMessagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_messages is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMOBILITY: {
        if ("layout/activity_mobility_0".equals(tag)) {
          return new ActivityMobilityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mobility is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONBOARDSURVEY: {
        if ("layout/activity_onboard_survey_0".equals(tag)) {
          return new ActivityOnboardSurveyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_onboard_survey is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERMISSION: {
        if ("layout/activity_permission_0".equals(tag)) {
          return new ActivityPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRODUCTCASHIN: {
        if ("layout/activity_product_cash_in_0".equals(tag)) {
          return new ActivityProductCashInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_cash_in is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRODUCTSHOW: {
        if ("layout/activity_product_show_0".equals(tag)) {
          return new ActivityProductShowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_show is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUESTIONMULTI: {
        if ("layout/activity_question_multi_0".equals(tag)) {
          return new ActivityQuestionMultiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_question_multi is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUESTIONOPEN: {
        if ("layout/activity_question_open_0".equals(tag)) {
          return new ActivityQuestionOpenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_question_open is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUESTIONSCALE: {
        if ("layout/activity_question_scale_0".equals(tag)) {
          return new ActivityQuestionScaleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_question_scale is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECOVERPASSWORD: {
        if ("layout/activity_recover_password_0".equals(tag)) {
          return new ActivityRecoverPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recover_password is invalid. Received: " + tag);
      }
      // activity_register (32) and activity_register_with_address (33) have distinct tags and
      // distinct binding classes, so each must keep its own case.
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTERWITHADDRESS: {
        if ("layout/activity_register_with_address_0".equals(tag)) {
          return new ActivityRegisterWithAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_with_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGACCOUNTDELETE: {
        if ("layout/activity_setting_account_delete_0".equals(tag)) {
          return new ActivitySettingAccountDeleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_account_delete is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGGROUPCODE: {
        if ("layout/activity_setting_group_code_0".equals(tag)) {
          return new ActivitySettingGroupCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_group_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGMESSAGES: {
        if ("layout/activity_setting_messages_0".equals(tag)) {
          return new ActivitySettingMessagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_messages is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGPERIOD: {
        if ("layout/activity_setting_period_0".equals(tag)) {
          return new ActivitySettingPeriodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_period is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGPROFILE: {
        if ("layout/activity_setting_profile_0".equals(tag)) {
          return new ActivitySettingProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGS: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new ActivitySettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHOP: {
        if ("layout/activity_shop_0".equals(tag)) {
          return new ActivityShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shop is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHOPCATEGORY: {
        if ("layout/activity_shop_category_0".equals(tag)) {
          return new ActivityShopCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shop_category is invalid. Received: " + tag);
      }
      // Trace: R.layout.activity_splash maps to 42, (42 - 1) / 50 = 0 selects this method, and the
      // tag layout/activity_splash_0 yields an ActivitySplashBindingImpl.
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTERMS: {
        if ("layout/activity_terms_0".equals(tag)) {
          return new ActivityTermsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_terms is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRIPDETAIL: {
        if ("layout/activity_trip_detail_0".equals(tag)) {
          return new ActivityTripDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_trip_detail is invalid. Received: " + tag);
      }
      // activity_voucher (45) and activity_vouchers (46) differ only by a trailing s. The exact
      // comparison keeps their views apart.
      case  LAYOUT_ACTIVITYVOUCHER: {
        if ("layout/activity_voucher_0".equals(tag)) {
          return new ActivityVoucherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_voucher is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVOUCHERS: {
        if ("layout/activity_vouchers_0".equals(tag)) {
          return new ActivityVouchersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vouchers is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEWS: {
        if ("layout/activity_web_views_0".equals(tag)) {
          return new ActivityWebViewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_views is invalid. Received: " + tag);
      }
      // dialog_ and drawer_ layouts go through the same tag check as activity layouts; the prefix
      // of the name plays no part in dispatch.
      case  LAYOUT_DIALOGGROUPMEMBER: {
        if ("layout/dialog_group_member_0".equals(tag)) {
          return new DialogGroupMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_group_member is invalid. Received: " + tag);
      }
      case  LAYOUT_DRAWERBASE: {
        if ("layout/drawer_base_0".equals(tag)) {
          return new DrawerBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for drawer_base is invalid. Received: " + tag);
      }
      // Id 50 is the last case of the first block. If a constant moves across the 50 boundary, its
      // case has to move to the other method as well.
      case  LAYOUT_PARTBUTTONENTRY: {
        if ("layout/part_button_entry_0".equals(tag)) {
          return new PartButtonEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for part_button_entry is invalid. Received: " + tag);
      }
    }
    // getDataBinder sends only ids 1 to 50 to this method, and each of them has a case. On that
    // path the method therefore either returns a binding or throws, and this line only covers
    // other id values.
    return null;
  }

  /**
   * Second block, for ids 51 to 80, chosen by getDataBinder when (id - 1) / 50 is 1. It applies
   * the same tag rule and the same exception as the first block.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Trace: R.layout.part_credit_entry maps to 51, (51 - 1) / 50 = 1 sends it here, and a view
      // tagged layout/part_credit_entry_0 yields a PartCreditEntryBindingImpl.
      case  LAYOUT_PARTCREDITENTRY: {
        if ("layout/part_credit_entry_0".equals(tag)) {
          return new PartCreditEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for part_credit_entry is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTGROUPMEMBERICON: {
        if ("layout/part_group_member_icon_0".equals(tag)) {
          return new PartGroupMemberIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for part_group_member_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTGROUPMEMBERRANKING: {
        if ("layout/part_group_member_ranking_0".equals(tag)) {
          return new PartGroupMemberRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for part_group_member_ranking is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTGROUPMESSAGEOTHER: {
        if ("layout/part_group_message_other_0".equals(tag)) {
          return new PartGroupMessageOtherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for part_group_message_other is invalid. Received: " + tag);
      }
      // part_group_message_self and part_group_message_other are two layouts with their own tags.
      // A view inflated from one cannot pass the tag check of the other.
      case  LAYOUT_PARTGROUPMESSAGESELF: {
        if ("layout/part_group_message_self_0".equals(tag)) {
          return new PartGroupMessageSelfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for part_group_message_self is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTHEADERCHAT: {
        if ("layout/part_header_chat_0".equals(tag)) {
          return new PartHeaderChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for part_header_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTHEADERSIMPLE: {
        if ("layout/part_header_simple_0".equals(tag)) {
          return new PartHeaderSimpleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for part_header_simple is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTHOMEEMPTY: {
        if ("layout/part_home_empty_0".equals(tag)) {
          return new PartHomeEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for part_home_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTHOMESTATISTICS: {
        if ("layout/part_home_statistics_0".equals(tag)) {
          return new PartHomeStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for part_home_statistics is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTINCENTIVEENTRY: {
        if ("layout/part_incentive_entry_0".equals(tag)) {
          return new PartIncentiveEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for part_incentive_entry is invalid. Received: " + tag);
      }
      // part_list_empty has id 61; (61 - 1) / 50 = 1, so its case must stay in this method even
      // though it shares a list prefix with other layouts.
      case  LAYOUT_PARTLISTEMPTY: {
        if ("layout/part_list_empty_0".equals(tag)) {
          return new PartListEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for part_list_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTLISTFREECHOICE: {
        if ("layout/part_list_free_choice_0".equals(tag)) {
          return new PartListFreeChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for part_list_free_choice is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTLISTGROUPRANKING: {
        if ("layout/part_list_group_ranking_0".equals(tag)) {
          return new PartListGroupRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for part_list_group_ranking is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTLISTHEADER: {
        if ("layout/part_list_header_0".equals(tag)) {
          return new PartListHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for part_list_header is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTLISTPARTICIPANT: {
        if ("layout/part_list_participant_0".equals(tag)) {
          return new PartListParticipantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for part_list_participant is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTLISTTOGGLEABLE: {
        if ("layout/part_list_toggleable_0".equals(tag)) {
          return new PartListToggleableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for part_list_toggleable is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTLISTTRIP: {
        if ("layout/part_list_trip_0".equals(tag)) {
          return new PartListTripBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for part_list_trip is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTMEDALENTRY: {
        if ("layout/part_medal_entry_0".equals(tag)) {
          return new PartMedalEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for part_medal_entry is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTMENUOPTION: {
        if ("layout/part_menu_option_0".equals(tag)) {
          return new PartMenuOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for part_menu_option is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTMESSAGEENTRY: {
        if ("layout/part_message_entry_0".equals(tag)) {
          return new PartMessageEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for part_message_entry is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTMOBILITYFILTER: {
        if ("layout/part_mobility_filter_0".equals(tag)) {
          return new PartMobilityFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for part_mobility_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTPAGEINTRO: {
        if ("layout/part_page_intro_0".equals(tag)) {
          return new PartPageIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for part_page_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTPRODUCTENTRY: {
        if ("layout/part_product_entry_0".equals(tag)) {
          return new PartProductEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for part_product_entry is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTQUESTIONENTRY: {
        if ("layout/part_question_entry_0".equals(tag)) {
          return new PartQuestionEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for part_question_entry is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTSHOPCATEGORY: {
        if ("layout/part_shop_category_0".equals(tag)) {
          return new PartShopCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for part_shop_category is invalid. Received: " + tag);
      }
      // part_toolbar has id 76, the case reached in the getDataBinder trace below.
      case  LAYOUT_PARTTOOLBAR: {
        if ("layout/part_toolbar_0".equals(tag)) {
          return new PartToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for part_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTTRIPDETAILSPINNERITEM: {
        if ("layout/part_trip_detail_spinner_item_0".equals(tag)) {
          return new PartTripDetailSpinnerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for part_trip_detail_spinner_item is invalid. Received: " + tag);
      }
      // This tag, part_trip_detail_spinner_selected_item_0, starts with the same words as the
      // spinner item tag above. equals compares whole strings, so neither layout's view is
      // accepted by the other case.
      case  LAYOUT_PARTTRIPDETAILSPINNERSELECTEDITEM: {
        if ("layout/part_trip_detail_spinner_selected_item_0".equals(tag)) {
          return new PartTripDetailSpinnerSelectedItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for part_trip_detail_spinner_selected_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTTRIPENTRY: {
        if ("layout/part_trip_entry_0".equals(tag)) {
          return new PartTripEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for part_trip_entry is invalid. Received: " + tag);
      }
      // Id 80 is the last case in the class. A new layout numbered 81 to 100 would add its case
      // after this one.
      case  LAYOUT_PARTVOUCHERENTRY: {
        if ("layout/part_voucher_entry_0".equals(tag)) {
          return new PartVoucherEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for part_voucher_entry is invalid. Received: " + tag);
      }
    }
    // Only ids 51 to 80 reach this method from getDataBinder, and each has a case, so on that path
    // this line is not reached. It covers any other value a caller might pass.
    return null;
  }

  /**
   * Returns the binding for a root view inflated from layoutId, or null when layoutId is not one
   * of the 80 layouts in the lookup. Trace for R.layout.part_toolbar: the lookup gives 76 and the
   * tag is checked to be non-null. Then (76 - 1) / 50 = 1 selects internalGetViewDataBinding1,
   * where the tag layout/part_toolbar_0 produces a PartToolbarBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An R.layout id that was never put into the lookup yields 0, the default of
    // SparseIntArray.get.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip the tag check entirely and return null below, so only known layouts can
    // throw here.
    if(localizedLayoutId > 0) {
      // view must be non-null, because getTag is called on it without a check.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag is treated as an error instead of returning
        // null, because the switch methods need the tag for their comparison.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division puts ids 1 to 50 at offset 0 and ids 51 to 100 at offset 1. Subtracting 1
      // first keeps 50 in the first group, since 50 / 50 would be 1.
      int offset = (localizedLayoutId - 1) / 50;
      // Internal ids are at most 80, so the offset is 0 or 1. Any other value would leave the
      // switch and return null.
      switch(offset) {
        case  0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case  1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layout ids that are not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Variant that receives an array of root views. It looks up the layout and, for a known one,
   * requires a tag on the first view. No branch builds a binding, so it returns null in every case
   * that does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null and empty guard comes before views[0] is read, so an empty array returns null
    // instead of throwing ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: turns a tag string such as layout/part_toolbar_0 into
   * R.layout.part_toolbar. It returns 0 when the tag is null or is not one of the 80 known
   * strings, the same not-found value that INTERNAL_LAYOUT_ID_LOOKUP produces.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here means a null tag never touches InnerLayoutIdLookup, so it does not trigger
    // that class's static initializer.
    if (tag == null) {
      return 0;
    }
    // The match is exact and case-sensitive; a tag without the _0 suffix, or with different
    // underscores, gets null here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing, because converting a null Integer to int throws
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name registered for a binding property id, for example 22 gives viewModel and 0
   * gives _all. Ids outside 0 to 22 return null, the default of SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call triggers InnerBrLookup's static initializer, so the name table is built only
    // if a name is ever requested.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns three other mappers: one from the androidx base adapters library and two from the
   * binding collection adapter library. Each call creates new instances and a new list; nothing is
   * cached here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 3 matches the three adds, so the list does not grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Fully qualified names are required, because each of these classes has the same simple name
    // as this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the property id to name table in its own nested class. The table is filled on the first
   * access to sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 23 equals the number of entries: keys 0 through 22 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(23);

    static {
      // Key 0 is _all; keys 1 to 22 hold the property names in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "condition");
      sKeys.put(2, "displayNav");
      sKeys.put(3, "drawerBottomViewModel");
      sKeys.put(4, "drawerTopViewModel");
      sKeys.put(5, "heading");
      sKeys.put(6, "hideIcon");
      sKeys.put(7, "image");
      sKeys.put(8, "incentive");
      sKeys.put(9, "index");
      sKeys.put(10, "label");
      sKeys.put(11, "medal");
      sKeys.put(12, "message");
      sKeys.put(13, "modality");
      sKeys.put(14, "model");
      sKeys.put(15, "name");
      sKeys.put(16, "option");
      sKeys.put(17, "product");
      sKeys.put(18, "question");
      sKeys.put(19, "showNewChallenges");
      sKeys.put(20, "subHeading");
      sKeys.put(21, "userId");
      // Last entry, key 22; convertBrIdToString returns null for 23 and above.
      sKeys.put(22, "viewModel");
    }
  }

  /**
   * Tag to resource id table, used only by getLayoutId. As a nested class it is initialized on the
   * first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 80 gives a HashMap table of 128 buckets with a resize threshold of 96
     * at the default 0.75 load factor, so the 80 puts never cause a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(80);

    static {
      // Each key here must equal, character for character, the string that the matching case in
      // the switch methods compares against. Otherwise getLayoutId and getDataBinder would
      // disagree about the same view.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_boot_0", R.layout.activity_boot);
      sKeys.put("layout/activity_credit_0", R.layout.activity_credit);
      sKeys.put("layout/activity_heatmap_0", R.layout.activity_heatmap);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_incentive_0", R.layout.activity_incentive);
      sKeys.put("layout/activity_incentive_group_chat_0", R.layout.activity_incentive_group_chat);
      sKeys.put("layout/activity_incentive_group_contrib_0", R.layout.activity_incentive_group_contrib);
      sKeys.put("layout/activity_incentive_group_invite_0", R.layout.activity_incentive_group_invite);
      sKeys.put("layout/activity_incentive_group_overview_0", R.layout.activity_incentive_group_overview);
      sKeys.put("layout/activity_incentive_group_progress_0", R.layout.activity_incentive_group_progress);
      sKeys.put("layout/activity_incentive_group_ranking_0", R.layout.activity_incentive_group_ranking);
      sKeys.put("layout/activity_incentive_group_settings_0", R.layout.activity_incentive_group_settings);
      sKeys.put("layout/activity_incentive_status_0", R.layout.activity_incentive_status);
      sKeys.put("layout/activity_incentives_0", R.layout.activity_incentives);
      sKeys.put("layout/activity_intro_0", R.layout.activity_intro);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_choices_0", R.layout.activity_login_choices);
      sKeys.put("layout/activity_login_register_only_0", R.layout.activity_login_register_only);
      sKeys.put("layout/activity_logout_0", R.layout.activity_logout);
      sKeys.put("layout/activity_message_0", R.layout.activity_message);
      sKeys.put("layout/activity_messages_0", R.layout.activity_messages);
      sKeys.put("layout/activity_mobility_0", R.layout.activity_mobility);
      sKeys.put("layout/activity_onboard_survey_0", R.layout.activity_onboard_survey);
      sKeys.put("layout/activity_permission_0", R.layout.activity_permission);
      sKeys.put("layout/activity_product_cash_in_0", R.layout.activity_product_cash_in);
      sKeys.put("layout/activity_product_show_0", R.layout.activity_product_show);
      sKeys.put("layout/activity_question_multi_0", R.layout.activity_question_multi);
      sKeys.put("layout/activity_question_open_0", R.layout.activity_question_open);
      sKeys.put("layout/activity_question_scale_0", R.layout.activity_question_scale);
      sKeys.put("layout/activity_recover_password_0", R.layout.activity_recover_password);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_register_with_address_0", R.layout.activity_register_with_address);
      sKeys.put("layout/activity_setting_account_delete_0", R.layout.activity_setting_account_delete);
      sKeys.put("layout/activity_setting_group_code_0", R.layout.activity_setting_group_code);
      sKeys.put("layout/activity_setting_messages_0", R.layout.activity_setting_messages);
      sKeys.put("layout/activity_setting_period_0", R.layout.activity_setting_period);
      sKeys.put("layout/activity_setting_profile_0", R.layout.activity_setting_profile);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_shop_0", R.layout.activity_shop);
      sKeys.put("layout/activity_shop_category_0", R.layout.activity_shop_category);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_terms_0", R.layout.activity_terms);
      sKeys.put("layout/activity_trip_detail_0", R.layout.activity_trip_detail);
      sKeys.put("layout/activity_voucher_0", R.layout.activity_voucher);
      sKeys.put("layout/activity_vouchers_0", R.layout.activity_vouchers);
      sKeys.put("layout/activity_web_views_0", R.layout.activity_web_views);
      sKeys.put("layout/dialog_group_member_0", R.layout.dialog_group_member);
      sKeys.put("layout/drawer_base_0", R.layout.drawer_base);
      // part_button_entry is listed among the part_ entries but has id 50 in the first switch
      // block. This table has no block split, so its order does not matter.
      sKeys.put("layout/part_button_entry_0", R.layout.part_button_entry);
      sKeys.put("layout/part_credit_entry_0", R.layout.part_credit_entry);
      sKeys.put("layout/part_group_member_icon_0", R.layout.part_group_member_icon);
      sKeys.put("layout/part_group_member_ranking_0", R.layout.part_group_member_ranking);
      sKeys.put("layout/part_group_message_other_0", R.layout.part_group_message_other);
      sKeys.put("layout/part_group_message_self_0", R.layout.part_group_message_self);
      sKeys.put("layout/part_header_chat_0", R.layout.part_header_chat);
      sKeys.put("layout/part_header_simple_0", R.layout.part_header_simple);
      sKeys.put("layout/part_home_empty_0", R.layout.part_home_empty);
      sKeys.put("layout/part_home_statistics_0", R.layout.part_home_statistics);
      sKeys.put("layout/part_incentive_entry_0", R.layout.part_incentive_entry);
      sKeys.put("layout/part_list_empty_0", R.layout.part_list_empty);
      sKeys.put("layout/part_list_free_choice_0", R.layout.part_list_free_choice);
      sKeys.put("layout/part_list_group_ranking_0", R.layout.part_list_group_ranking);
      sKeys.put("layout/part_list_header_0", R.layout.part_list_header);
      sKeys.put("layout/part_list_participant_0", R.layout.part_list_participant);
      sKeys.put("layout/part_list_toggleable_0", R.layout.part_list_toggleable);
      sKeys.put("layout/part_list_trip_0", R.layout.part_list_trip);
      sKeys.put("layout/part_medal_entry_0", R.layout.part_medal_entry);
      sKeys.put("layout/part_menu_option_0", R.layout.part_menu_option);
      sKeys.put("layout/part_message_entry_0", R.layout.part_message_entry);
      sKeys.put("layout/part_mobility_filter_0", R.layout.part_mobility_filter);
      sKeys.put("layout/part_page_intro_0", R.layout.part_page_intro);
      sKeys.put("layout/part_product_entry_0", R.layout.part_product_entry);
      sKeys.put("layout/part_question_entry_0", R.layout.part_question_entry);
      sKeys.put("layout/part_shop_category_0", R.layout.part_shop_category);
      sKeys.put("layout/part_toolbar_0", R.layout.part_toolbar);
      sKeys.put("layout/part_trip_detail_spinner_item_0", R.layout.part_trip_detail_spinner_item);
      sKeys.put("layout/part_trip_detail_spinner_selected_item_0", R.layout.part_trip_detail_spinner_selected_item);
      sKeys.put("layout/part_trip_entry_0", R.layout.part_trip_entry);
      // This is the last of 80 entries, matching the 80 puts into INTERNAL_LAYOUT_ID_LOOKUP one
      // for one.
      sKeys.put("layout/part_voucher_entry_0", R.layout.part_voucher_entry);
    }
  }
}
