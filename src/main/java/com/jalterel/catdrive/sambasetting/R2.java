/*
 * Holds integer constants that name Android resources, sorted into nested classes by resource
 * kind: integer, string, id, drawable, dimen, color, bool and attr. Each field carries the
 * matching support annotation, such as @StringRes or @IdRes, so lint can flag a value passed where
 * a different kind of resource is expected. There are no methods and no mutable state. Every field
 * is a public static final int with a literal value, so readers get compile-time constants that
 * can appear in annotation arguments and switch case labels. Within one nested class all values
 * share their upper 16 bits, and the lower 16 bits rise with each field in declaration order.
 */
package com.jalterel.catdrive.sambasetting;

import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;
import android.support.annotation.IdRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;

/**
 * R2 declares no fields or methods of its own and serves only as the outer scope for the eight
 * kind-specific classes. Callers therefore write the kind and the name together, as in
 * R2.string.cancel or R2.id.cancel. Those two are different constants even though their names
 * match. Because every value here is a constant variable, Java copies it into each class that
 * reads it when that class is compiled. A changed value reaches a caller only after the caller is
 * compiled again.
 */
public final class R2 {
    /**
     * Holds 11 entries, running from 0x7f0d0001 to 0x7f0d000b, all with the upper half 0x7f0d. The
     * low half equals the entry's position in declaration order: show_password_duration is the
     * tenth field and its value is 0x7f0d000a, since 0xa is 10. Names are sorted as strings, which
     * is why the abc_ entries come first and status_bar_notification_info_maxnum comes last.
     */
    public static final class integer {

        @IntegerRes
        public static final int abc_config_activityDefaultDur = 0x7f0d0001;

        /**
         * Names keep their mixed case, as in abc_config_activityShortDur. Java field access and
         * resource name lookups are both case-sensitive, so the name must be matched exactly.
         */
        @IntegerRes
        public static final int abc_config_activityShortDur = 0x7f0d0002;

        @IntegerRes
        public static final int abc_max_action_buttons = 0x7f0d0003;

        @IntegerRes
        public static final int app_bar_elevation_anim_duration = 0x7f0d0004;

        @IntegerRes
        public static final int bottom_sheet_slide_duration = 0x7f0d0005;

        @IntegerRes
        public static final int cancel_button_image_alpha = 0x7f0d0006;

        @IntegerRes
        public static final int config_tooltipAnimTime = 0x7f0d0007;

        @IntegerRes
        public static final int design_snackbar_text_max_lines = 0x7f0d0008;

        @IntegerRes
        public static final int hide_password_duration = 0x7f0d0009;

        @IntegerRes
        public static final int show_password_duration = 0x7f0d000a;

        /**
         * Shares its name stem with string.status_bar_notification_info_overflow, but the two live
         * in different kind classes. They have different values, 0x7f0d000b and 0x7f150091, so
         * neither can stand in for the other.
         */
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 0x7f0d000b;
    }

    /**
     * Holds 159 entries, from 0x7f150001 to 0x7f15009f; 0x9f is 159, which confirms the values are
     * contiguous. Names are sorted by character code, so uppercase letters come before lowercase
     * ones. That puts Release_to_loading first, ahead of every abc_ entry. An underscore (code 95)
     * sorts after digits and uppercase letters but before lowercase letters, and that rule decides
     * several of the orderings below.
     */
    public static final class string {

        @StringRes
        public static final int Release_to_loading = 0x7f150001;

        @StringRes
        public static final int abc_action_bar_home_description = 0x7f150002;

        @StringRes
        public static final int abc_action_bar_home_description_format = 0x7f150003;

        @StringRes
        public static final int abc_action_bar_home_subtitle_description_format = 0x7f150004;

        @StringRes
        public static final int abc_action_bar_up_description = 0x7f150005;

        @StringRes
        public static final int abc_action_menu_overflow_description = 0x7f150006;

        @StringRes
        public static final int abc_action_mode_done = 0x7f150007;

        @StringRes
        public static final int abc_activity_chooser_view_see_all = 0x7f150008;

        @StringRes
        public static final int abc_activitychooserview_choose_application = 0x7f150009;

        @StringRes
        public static final int abc_capital_off = 0x7f15000a;

        @StringRes
        public static final int abc_capital_on = 0x7f15000b;

        @StringRes
        public static final int abc_font_family_body_1_material = 0x7f15000c;

        @StringRes
        public static final int abc_font_family_body_2_material = 0x7f15000d;

        @StringRes
        public static final int abc_font_family_button_material = 0x7f15000e;

        @StringRes
        public static final int abc_font_family_caption_material = 0x7f15000f;

        @StringRes
        public static final int abc_font_family_display_1_material = 0x7f150010;

        @StringRes
        public static final int abc_font_family_display_2_material = 0x7f150011;

        @StringRes
        public static final int abc_font_family_display_3_material = 0x7f150012;

        @StringRes
        public static final int abc_font_family_display_4_material = 0x7f150013;

        @StringRes
        public static final int abc_font_family_headline_material = 0x7f150014;

        @StringRes
        public static final int abc_font_family_menu_material = 0x7f150015;

        @StringRes
        public static final int abc_font_family_subhead_material = 0x7f150016;

        @StringRes
        public static final int abc_font_family_title_material = 0x7f150017;

        @StringRes
        public static final int abc_search_hint = 0x7f150018;

        @StringRes
        public static final int abc_searchview_description_clear = 0x7f150019;

        @StringRes
        public static final int abc_searchview_description_query = 0x7f15001a;

        @StringRes
        public static final int abc_searchview_description_search = 0x7f15001b;

        @StringRes
        public static final int abc_searchview_description_submit = 0x7f15001c;

        @StringRes
        public static final int abc_searchview_description_voice = 0x7f15001d;

        @StringRes
        public static final int abc_shareactionprovider_share_with = 0x7f15001e;

        @StringRes
        public static final int abc_shareactionprovider_share_with_application = 0x7f15001f;

        @StringRes
        public static final int abc_toolbar_collapse_description = 0x7f150020;

        /**
         * app_name is the 33rd string entry, so its value is 0x7f150021 (0x21 is 33). This is an
         * example of the position rule that holds across the whole string class.
         */
        @StringRes
        public static final int app_name = 0x7f150021;

        @StringRes
        public static final int appbar_scrolling_view_behavior = 0x7f150022;

        @StringRes
        public static final int backgroundservice_content = 0x7f150023;

        @StringRes
        public static final int backgroundservice_title = 0x7f150024;

        @StringRes
        public static final int bottom_sheet_behavior = 0x7f150025;

        /**
         * cancel is the 38th string entry, so its value is 0x7f150026 (0x26 is 38). R2.id.cancel
         * is also the 38th entry of its class and ends in 0x0026 too, but its upper half is
         * 0x7f0c, so the full ints 0x7f150026 and 0x7f0c0026 differ. The upper half is what keeps
         * identifiers of different kinds apart.
         */
        @StringRes
        public static final int cancel = 0x7f150026;

        @StringRes
        public static final int catdrive = 0x7f150027;

        @StringRes
        public static final int character_counter_pattern = 0x7f150028;

        /**
         * configuring sorts before confirm because the two names first differ at their sixth
         * character, 'g' against 'r'. Their values follow that order: 0x7f150029 and then
         * 0x7f15002a.
         */
        @StringRes
        public static final int configuring = 0x7f150029;

        @StringRes
        public static final int confirm = 0x7f15002a;

        /**
         * day_, hour_, minute_, month_, second_ and year_ are spread through the class in
         * alphabetical order, not in calendar order. For example day_ is 0x7f15002b while hour_ is
         * 0x7f150051. Code that needs these in time order must list them explicitly rather than
         * rely on their values.
         */
        @StringRes
        public static final int day_ = 0x7f15002b;

        @StringRes
        public static final int delete = 0x7f15002c;

        @StringRes
        public static final int detail = 0x7f15002d;

        @StringRes
        public static final int dialog_formathd_content = 0x7f15002e;

        @StringRes
        public static final int dialog_formathd_deletedata = 0x7f15002f;

        @StringRes
        public static final int dialog_formathd_title = 0x7f150030;

        @StringRes
        public static final int download = 0x7f150031;

        /**
         * Each ec_ name contains a number, but the constant's value is not that number.
         * ec_10000_verification_code_expired is the 50th string entry, so it is 0x7f150032 (0x32
         * is 50). Turning a numeric code from elsewhere into one of these fields therefore needs
         * an explicit mapping; arithmetic on the value cannot produce it.
         */
        @StringRes
        public static final int ec_10000_verification_code_expired = 0x7f150032;

        @StringRes
        public static final int ec_10001_verification_code_error = 0x7f150033;

        @StringRes
        public static final int ec_10002_verification_code_too_many = 0x7f150034;

        @StringRes
        public static final int ec_10003_verification_code_too_fast = 0x7f150035;

        @StringRes
        public static final int ec_10004_fail_to_send_sms = 0x7f150036;

        @StringRes
        public static final int ec_10005_cat_exception = 0x7f150037;

        /**
         * ec_40000_cat_not_connect and the next field, ec_40000_request_fail, both carry 40000 in
         * their names but are separate resources, 0x7f150038 and 0x7f150039. A mapping keyed only
         * on the number in the name would find two candidates here.
         */
        @StringRes
        public static final int ec_40000_cat_not_connect = 0x7f150038;

        @StringRes
        public static final int ec_40000_request_fail = 0x7f150039;

        @StringRes
        public static final int ec_40002_parameter_error = 0x7f15003a;

        @StringRes
        public static final int ec_40003_no_permission = 0x7f15003b;

        @StringRes
        public static final int ec_40005_already_exist = 0x7f15003c;

        @StringRes
        public static final int ec_41001_user_not_exist = 0x7f15003d;

        @StringRes
        public static final int ec_41010_deleting_user = 0x7f15003e;

        @StringRes
        public static final int ec_43001_user_not_bind_cat_drive = 0x7f15003f;

        @StringRes
        public static final int ec_43002_user_already_bind_cat_drive = 0x7f150040;

        @StringRes
        public static final int ec_43003_cat_not_bind = 0x7f150041;

        @StringRes
        public static final int ec_43004_cat_already_bind = 0x7f150042;

        @StringRes
        public static final int ec_43005_adm_not_found = 0x7f150043;

        @StringRes
        public static final int ec_44001_cat_drive_offline = 0x7f150044;

        /**
         * ec_45001_cat_drive_updating, ec_47000_cat_drive_updating and ec_47001_cat_drive_updating
         * end in the same words but are three resources: 0x7f150045, 0x7f150046 and 0x7f150047.
         * Each can hold its own text.
         */
        @StringRes
        public static final int ec_45001_cat_drive_updating = 0x7f150045;

        @StringRes
        public static final int ec_47000_cat_drive_updating = 0x7f150046;

        @StringRes
        public static final int ec_47001_cat_drive_updating = 0x7f150047;

        @StringRes
        public static final int ec_48002_mining_pay_unpay = 0x7f150048;

        @StringRes
        public static final int ec_48003_mining_pay_order_not_found = 0x7f150049;

        @StringRes
        public static final int ec_50000_no_data = 0x7f15004a;

        @StringRes
        public static final int ec_51000_already_newest_version = 0x7f15004b;

        @StringRes
        public static final int ec_80001_del_member_first = 0x7f15004c;

        /**
         * ec_cat_not_connect has no number in its name and is its own entry, 0x7f15004d. It is
         * distinct from ec_40000_cat_not_connect at 0x7f150038.
         */
        @StringRes
        public static final int ec_cat_not_connect = 0x7f15004d;

        @StringRes
        public static final int ec_unknow_error_header = 0x7f15004e;

        @StringRes
        public static final int end_shareTime_ = 0x7f15004f;

        @StringRes
        public static final int geting = 0x7f150050;

        @StringRes
        public static final int hour_ = 0x7f150051;

        @StringRes
        public static final int item_select = 0x7f150052;

        @StringRes
        public static final int loading = 0x7f150053;

        @StringRes
        public static final int minute_ = 0x7f150054;

        @StringRes
        public static final int month_ = 0x7f150055;

        @StringRes
        public static final int open_with_other_app = 0x7f150056;

        @StringRes
        public static final int password_toggle_content_description = 0x7f150057;

        @StringRes
        public static final int path_password_eye = 0x7f150058;

        @StringRes
        public static final int path_password_eye_mask_strike_through = 0x7f150059;

        @StringRes
        public static final int path_password_eye_mask_visible = 0x7f15005a;

        @StringRes
        public static final int path_password_strike_through = 0x7f15005b;

        @StringRes
        public static final int pull_to_refresh = 0x7f15005c;

        @StringRes
        public static final int pullup_to_load = 0x7f15005d;

        @StringRes
        public static final int refreshing = 0x7f15005e;

        @StringRes
        public static final int release_to_load = 0x7f15005f;

        @StringRes
        public static final int release_to_refresh = 0x7f150060;

        /**
         * The samba_ entries run from 0x7f150061 to 0x7f150087 in string order. The position rule
         * holds across them: samba_click_detail is the 97th string entry and has the low half
         * 0x61, which is 97.
         */
        @StringRes
        public static final int samba_click_detail = 0x7f150061;

        @StringRes
        public static final int samba_close = 0x7f150062;

        @StringRes
        public static final int samba_close_fault = 0x7f150063;

        @StringRes
        public static final int samba_close_tips1 = 0x7f150064;

        @StringRes
        public static final int samba_edit_fault = 0x7f150065;

        @StringRes
        public static final int samba_fix = 0x7f150066;

        @StringRes
        public static final int samba_info = 0x7f150067;

        @StringRes
        public static final int samba_name = 0x7f150068;

        @StringRes
        public static final int samba_name_hint = 0x7f150069;

        @StringRes
        public static final int samba_open = 0x7f15006a;

        @StringRes
        public static final int samba_open_fault = 0x7f15006b;

        @StringRes
        public static final int samba_open_restart = 0x7f15006c;

        @StringRes
        public static final int samba_open_tips1 = 0x7f15006d;

        @StringRes
        public static final int samba_password = 0x7f15006e;

        @StringRes
        public static final int samba_password_hint = 0x7f15006f;

        @StringRes
        public static final int samba_service = 0x7f150070;

        @StringRes
        public static final int samba_setting = 0x7f150071;

        @StringRes
        public static final int samba_setting_tips1 = 0x7f150072;

        @StringRes
        public static final int samba_setting_tips2 = 0x7f150073;

        @StringRes
        public static final int samba_setting_tips3 = 0x7f150074;

        @StringRes
        public static final int samba_success = 0x7f150075;

        @StringRes
        public static final int samba_success_tips = 0x7f150076;

        /**
         * In string order a suffix like _1 sorts before _1_1, which in turn sorts before _2. The
         * result is samba_success_tips_1 at 0x7f150077, samba_success_tips_1_1 at 0x7f150078 and
         * samba_success_tips_2 at 0x7f150079, so each base entry sits directly before its _1
         * companion.
         */
        @StringRes
        public static final int samba_success_tips_1 = 0x7f150077;

        @StringRes
        public static final int samba_success_tips_1_1 = 0x7f150078;

        @StringRes
        public static final int samba_success_tips_2 = 0x7f150079;

        @StringRes
        public static final int samba_success_tips_2_1 = 0x7f15007a;

        @StringRes
        public static final int samba_success_tips_3 = 0x7f15007b;

        @StringRes
        public static final int samba_success_tips_3_1 = 0x7f15007c;

        @StringRes
        public static final int samba_success_tips_4 = 0x7f15007d;

        @StringRes
        public static final int samba_success_tips_4_1 = 0x7f15007e;

        @StringRes
        public static final int samba_sure = 0x7f15007f;

        /**
         * samba_tips_1 has no _1_1 companion, while samba_tips_2 through samba_tips_4 each have a
         * _1 variant. The resulting values are samba_tips_1 at 0x7f150080, then samba_tips_2 and
         * samba_tips_2_1 at 0x81 and 0x82, and so on through samba_tips_4_1 at 0x86.
         */
        @StringRes
        public static final int samba_tips_1 = 0x7f150080;

        @StringRes
        public static final int samba_tips_2 = 0x7f150081;

        @StringRes
        public static final int samba_tips_2_1 = 0x7f150082;

        @StringRes
        public static final int samba_tips_3 = 0x7f150083;

        @StringRes
        public static final int samba_tips_3_1 = 0x7f150084;

        @StringRes
        public static final int samba_tips_4 = 0x7f150085;

        @StringRes
        public static final int samba_tips_4_1 = 0x7f150086;

        @StringRes
        public static final int samba_username = 0x7f150087;

        /**
         * sambatip1 comes after every samba_ entry because the names first differ at their sixth
         * character, where '_' (code 95) sorts before 't' (code 116). That places sambatip1 at
         * 0x7f150088, right after samba_username at 0x7f150087.
         */
        @StringRes
        public static final int sambatip1 = 0x7f150088;

        @StringRes
        public static final int sambatip2 = 0x7f150089;

        @StringRes
        public static final int save = 0x7f15008a;

        @StringRes
        public static final int search_menu_title = 0x7f15008b;

        @StringRes
        public static final int second_ = 0x7f15008c;

        @StringRes
        public static final int select_all = 0x7f15008d;

        @StringRes
        public static final int selected = 0x7f15008e;

        @StringRes
        public static final int share = 0x7f15008f;

        @StringRes
        public static final int shared = 0x7f150090;

        @StringRes
        public static final int status_bar_notification_info_overflow = 0x7f150091;

        @StringRes
        public static final int tosetting = 0x7f150092;

        @StringRes
        public static final int type_days = 0x7f150093;

        @StringRes
        public static final int type_forever = 0x7f150094;

        @StringRes
        public static final int unselect_all = 0x7f150095;

        @StringRes
        public static final int user_defined = 0x7f150096;

        @StringRes
        public static final int video_error = 0x7f150097;

        @StringRes
        public static final int video_prepared = 0x7f150098;

        @StringRes
        public static final int video_prepared_time = 0x7f150099;

        @StringRes
        public static final int video_refresh = 0x7f15009a;

        @StringRes
        public static final int videoreplay = 0x7f15009b;

        @StringRes
        public static final int videoshare = 0x7f15009c;

        @StringRes
        public static final int year_ = 0x7f15009d;

        @StringRes
        public static final int yearmonthday = 0x7f15009e;

        /**
         * yearmonthdayhhmm is the last string entry at 0x7f15009f; 0x9f equals the entry count of
         * 159. yearmonthday sorts just before it because a shorter name that is a prefix of a
         * longer one comes first.
         */
        @StringRes
        public static final int yearmonthdayhhmm = 0x7f15009f;
    }
  /**
   * Holds 281 entries, from 0x7f0c0001 to 0x7f0c0119 (0x119 is 281). The names follow string order
   * up to wrap_content at 0x7f0c0117. The last two, app_linear and iconMore, break that order, yet
   * their values still continue the rising sequence at 0x118 and 0x119. In this class a value
   * therefore follows declaration order, not alphabetical order.
   */
  public static final class id {
    @IdRes
    public static final int action0=0x7f0c0001;

    @IdRes
    public static final int action_bar=0x7f0c0002;

    @IdRes
    public static final int action_bar_activity_content=0x7f0c0003;

    @IdRes
    public static final int action_bar_container=0x7f0c0004;

    @IdRes
    public static final int action_bar_root=0x7f0c0005;

    @IdRes
    public static final int action_bar_spinner=0x7f0c0006;

    @IdRes
    public static final int action_bar_subtitle=0x7f0c0007;

    @IdRes
    public static final int action_bar_title=0x7f0c0008;

    @IdRes
    public static final int action_container=0x7f0c0009;

    @IdRes
    public static final int action_context_bar=0x7f0c000a;

    @IdRes
    public static final int action_divider=0x7f0c000b;

    @IdRes
    public static final int action_image=0x7f0c000c;

    @IdRes
    public static final int action_menu_divider=0x7f0c000d;

    @IdRes
    public static final int action_menu_presenter=0x7f0c000e;

    @IdRes
    public static final int action_mode_bar=0x7f0c000f;

    @IdRes
    public static final int action_mode_bar_stub=0x7f0c0010;

    @IdRes
    public static final int action_mode_close_button=0x7f0c0011;

    @IdRes
    public static final int action_text=0x7f0c0012;

    @IdRes
    public static final int actions=0x7f0c0013;

    @IdRes
    public static final int activity_chooser_view_content=0x7f0c0014;

    @IdRes
    public static final int add=0x7f0c0015;

    @IdRes
    public static final int alertTitle=0x7f0c0016;

    /**
     * all, always, never, none and similar short words are plain identifiers in this class, each
     * with its own value. For example all is 0x7f0c0017 and never is 0x7f0c008f.
     */
    @IdRes
    public static final int all=0x7f0c0017;

    @IdRes
    public static final int always=0x7f0c0018;

    /**
     * appLinear (0x7f0c0019) and app_linear (0x7f0c0118) are two different identifiers. A lookup
     * with one will not find a view tagged with the other, so callers must use the exact name the
     * layout uses.
     */
    @IdRes
    public static final int appLinear=0x7f0c0019;

    @IdRes
    public static final int app_back=0x7f0c001a;

    @IdRes
    public static final int app_title=0x7f0c001b;

    @IdRes
    public static final int async=0x7f0c001c;

    @IdRes
    public static final int auto=0x7f0c001d;

    @IdRes
    public static final int back=0x7f0c001e;

    @IdRes
    public static final int backImageView=0x7f0c001f;

    @IdRes
    public static final int backReal=0x7f0c0020;

    @IdRes
    public static final int basic=0x7f0c0021;

    @IdRes
    public static final int beginning=0x7f0c0022;

    @IdRes
    public static final int blocking=0x7f0c0023;

    @IdRes
    public static final int bottom=0x7f0c0024;

    @IdRes
    public static final int buttonPanel=0x7f0c0025;

    /**
     * Several cancel-like identifiers exist side by side: cancel (0x7f0c0026), cancelTv
     * (0x7f0c0027), cancel_action (0x7f0c0028), top_cancel, tv_cancle and wheelcancel. They are
     * all distinct values, and each matches only the view declared with that exact name.
     */
    @IdRes
    public static final int cancel=0x7f0c0026;

    @IdRes
    public static final int cancelTv=0x7f0c0027;

    @IdRes
    public static final int cancel_action=0x7f0c0028;

    @IdRes
    public static final int center=0x7f0c0029;

    @IdRes
    public static final int chains=0x7f0c002a;

    @IdRes
    public static final int checkbox=0x7f0c002b;

    @IdRes
    public static final int chronometer=0x7f0c002c;

    @IdRes
    public static final int collapseActionView=0x7f0c002d;

    /**
     * conatiner (0x7f0c002e) and container (0x7f0c0030) are separate identifiers that differ only
     * in spelling. Swapping one for the other silently makes a view lookup miss.
     */
    @IdRes
    public static final int conatiner=0x7f0c002e;

    /**
     * confirmTv, tv_confirm and wheelconfirm are separate identifiers with the values 0x7f0c002f,
     * 0x7f0c00fb and 0x7f0c0113.
     */
    @IdRes
    public static final int confirmTv=0x7f0c002f;

    @IdRes
    public static final int container=0x7f0c0030;

    @IdRes
    public static final int content=0x7f0c0031;

    @IdRes
    public static final int contentPanel=0x7f0c0032;

    @IdRes
    public static final int contentTv=0x7f0c0033;

    @IdRes
    public static final int coordinator=0x7f0c0034;

    @IdRes
    public static final int custom=0x7f0c0035;

    @IdRes
    public static final int customPanel=0x7f0c0036;

    @IdRes
    public static final int decor_content_parent=0x7f0c0037;

    @IdRes
    public static final int default_activity_button=0x7f0c0038;

    @IdRes
    public static final int design_bottom_sheet=0x7f0c0039;

    @IdRes
    public static final int design_menu_item_action_area=0x7f0c003a;

    @IdRes
    public static final int design_menu_item_action_area_stub=0x7f0c003b;

    @IdRes
    public static final int design_menu_item_text=0x7f0c003c;

    @IdRes
    public static final int design_navigation_view=0x7f0c003d;

    @IdRes
    public static final int disableHome=0x7f0c003e;

    @IdRes
    public static final int edit_query=0x7f0c003f;

    @IdRes
    public static final int end=0x7f0c0040;

    @IdRes
    public static final int end_padder=0x7f0c0041;

    @IdRes
    public static final int expand_activities_button=0x7f0c0042;

    @IdRes
    public static final int expanded_menu=0x7f0c0043;

    @IdRes
    public static final int fill=0x7f0c0044;

    @IdRes
    public static final int fixed=0x7f0c0045;

    @IdRes
    public static final int for1=0x7f0c0046;

    @IdRes
    public static final int for7=0x7f0c0047;

    @IdRes
    public static final int forever=0x7f0c0048;

    @IdRes
    public static final int forevertv=0x7f0c0049;

    @IdRes
    public static final int ghost_view=0x7f0c004a;

    @IdRes
    public static final int head_view=0x7f0c004b;

    @IdRes
    public static final int headinprove=0x7f0c004c;

    @IdRes
    public static final int headlayout=0x7f0c004d;

    @IdRes
    public static final int headlogo=0x7f0c004e;

    @IdRes
    public static final int home=0x7f0c004f;

    @IdRes
    public static final int homeAsUp=0x7f0c0050;

    @IdRes
    public static final int icon=0x7f0c0051;

    @IdRes
    public static final int icon_group=0x7f0c0052;

    /**
     * icon_more (0x7f0c0053) and iconMore (0x7f0c0119) are different identifiers. iconMore is one
     * of the two entries declared after the alphabetical run.
     */
    @IdRes
    public static final int icon_more=0x7f0c0053;

    @IdRes
    public static final int ifRoom=0x7f0c0054;

    @IdRes
    public static final int image=0x7f0c0055;

    @IdRes
    public static final int info=0x7f0c0056;

    @IdRes
    public static final int italic=0x7f0c0057;

    @IdRes
    public static final int item_touch_helper_previous_elevation=0x7f0c0058;

    @IdRes
    public static final int iv=0x7f0c0059;

    @IdRes
    public static final int iv1=0x7f0c005a;

    @IdRes
    public static final int largeLabel=0x7f0c005b;

    @IdRes
    public static final int left=0x7f0c005c;

    @IdRes
    public static final int line1=0x7f0c005d;

    @IdRes
    public static final int line3=0x7f0c005e;

    @IdRes
    public static final int listMode=0x7f0c005f;

    @IdRes
    public static final int list_item=0x7f0c0060;

    @IdRes
    public static final int loading_icon=0x7f0c0061;

    @IdRes
    public static final int loadmore_view=0x7f0c0062;

    @IdRes
    public static final int loadstate_iv=0x7f0c0063;

    @IdRes
    public static final int loadstate_tv=0x7f0c0064;

    /**
     * Names that start with a lowercase m followed by an uppercase letter, such as mDialogCloseIV,
     * sort before masked, because 'D' (code 68) and the other capitals come before 'a' (code 97).
     * The whole m-plus-capital group runs from 0x7f0c0065 to mVideoErrorTV at 0x7f0c0085, and
     * masked follows at 0x7f0c0086.
     */
    @IdRes
    public static final int mDialogCloseIV=0x7f0c0065;

    @IdRes
    public static final int mDialogCloseTV=0x7f0c0066;

    @IdRes
    public static final int mDialogDelTV=0x7f0c0067;

    @IdRes
    public static final int mDialogDetailTV=0x7f0c0068;

    @IdRes
    public static final int mDialogDownloadTV=0x7f0c0069;

    @IdRes
    public static final int mDialogSaveTV=0x7f0c006a;

    @IdRes
    public static final int mDialogShareTV=0x7f0c006b;

    @IdRes
    public static final int mDialogSharedTV=0x7f0c006c;

    @IdRes
    public static final int mDialogThirdOpenTV=0x7f0c006d;

    @IdRes
    public static final int mDialogTimeChooseSecondTV=0x7f0c006e;

    @IdRes
    public static final int mPopupDelTV=0x7f0c006f;

    @IdRes
    public static final int mPopupEditTV=0x7f0c0070;

    @IdRes
    public static final int mPopupTipsDownIV=0x7f0c0071;

    @IdRes
    public static final int mPopupTipsTopIV=0x7f0c0072;

    @IdRes
    public static final int mRecyclerView=0x7f0c0073;

    /**
     * The mSamba identifiers occupy 13 consecutive values, from mSambaCameraDetailTV at 0x7f0c0074
     * to mSambaUserInfoTV at 0x7f0c007f. They are ordered by the rest of their names, not by where
     * the views sit on screen.
     */
    @IdRes
    public static final int mSambaCameraDetailTV=0x7f0c0074;

    @IdRes
    public static final int mSambaFix=0x7f0c0075;

    @IdRes
    public static final int mSambaNameET=0x7f0c0076;

    @IdRes
    public static final int mSambaOpenTV=0x7f0c0077;

    @IdRes
    public static final int mSambaPCDetailTV=0x7f0c0078;

    @IdRes
    public static final int mSambaPasswordET=0x7f0c0079;

    @IdRes
    public static final int mSambaStartFaultTV=0x7f0c007a;

    @IdRes
    public static final int mSambaStartSuccessLinear=0x7f0c007b;

    @IdRes
    public static final int mSambaSureTV=0x7f0c007c;

    @IdRes
    public static final int mSambaTVDetailTV=0x7f0c007d;

    @IdRes
    public static final int mSambaTips1TV=0x7f0c007e;

    @IdRes
    public static final int mSambaUserInfoTV=0x7f0c007f;

    @IdRes
    public static final int mSwipeRefreshLayout=0x7f0c0080;

    @IdRes
    public static final int mToastContentTV=0x7f0c0081;

    @IdRes
    public static final int mToastStatusIV=0x7f0c0082;

    @IdRes
    public static final int mUserNameTV=0x7f0c0083;

    @IdRes
    public static final int mVideoErrorRefreshTV=0x7f0c0084;

    @IdRes
    public static final int mVideoErrorTV=0x7f0c0085;

    @IdRes
    public static final int masked=0x7f0c0086;

    @IdRes
    public static final int media_actions=0x7f0c0087;

    @IdRes
    public static final int message=0x7f0c0088;

    @IdRes
    public static final int middle=0x7f0c0089;

    @IdRes
    public static final int mini=0x7f0c008a;

    @IdRes
    public static final int more=0x7f0c008b;

    @IdRes
    public static final int moreBtn=0x7f0c008c;

    @IdRes
    public static final int multiply=0x7f0c008d;

    @IdRes
    public static final int navigation_header_container=0x7f0c008e;

    @IdRes
    public static final int never=0x7f0c008f;

    @IdRes
    public static final int none=0x7f0c0090;

    @IdRes
    public static final int normal=0x7f0c0091;

    @IdRes
    public static final int notification_background=0x7f0c0092;

    @IdRes
    public static final int notification_main_column=0x7f0c0093;

    @IdRes
    public static final int notification_main_column_container=0x7f0c0094;

    @IdRes
    public static final int packed=0x7f0c0095;

    @IdRes
    public static final int parallax=0x7f0c0096;

    @IdRes
    public static final int parent=0x7f0c0097;

    @IdRes
    public static final int parentPanel=0x7f0c0098;

    @IdRes
    public static final int parent_matrix=0x7f0c0099;

    @IdRes
    public static final int pb_wait_select_result=0x7f0c009a;

    @IdRes
    public static final int pin=0x7f0c009b;

    @IdRes
    public static final int present=0x7f0c009c;

    @IdRes
    public static final int progressBar1=0x7f0c009d;

    @IdRes
    public static final int progress_circular=0x7f0c009e;

    @IdRes
    public static final int progress_horizontal=0x7f0c009f;

    @IdRes
    public static final int proveView=0x7f0c00a0;

    @IdRes
    public static final int pullup_icon=0x7f0c00a1;

    @IdRes
    public static final int radio=0x7f0c00a2;

    @IdRes
    public static final int rcv=0x7f0c00a3;

    @IdRes
    public static final int rela=0x7f0c00a4;

    @IdRes
    public static final int right=0x7f0c00a5;

    @IdRes
    public static final int rightImageView=0x7f0c00a6;

    @IdRes
    public static final int rightTextView=0x7f0c00a7;

    @IdRes
    public static final int right_icon=0x7f0c00a8;

    @IdRes
    public static final int right_side=0x7f0c00a9;

    @IdRes
    public static final int rl_title=0x7f0c00aa;

    @IdRes
    public static final int rootLayout=0x7f0c00ab;

    @IdRes
    public static final int rootview=0x7f0c00ac;

    @IdRes
    public static final int save_image_matrix=0x7f0c00ad;

    @IdRes
    public static final int save_non_transition_alpha=0x7f0c00ae;

    @IdRes
    public static final int save_scale_type=0x7f0c00af;

    @IdRes
    public static final int screen=0x7f0c00b0;

    @IdRes
    public static final int scrollIndicatorDown=0x7f0c00b1;

    @IdRes
    public static final int scrollIndicatorUp=0x7f0c00b2;

    @IdRes
    public static final int scrollView=0x7f0c00b3;

    @IdRes
    public static final int scrollable=0x7f0c00b4;

    @IdRes
    public static final int search_badge=0x7f0c00b5;

    @IdRes
    public static final int search_bar=0x7f0c00b6;

    @IdRes
    public static final int search_button=0x7f0c00b7;

    @IdRes
    public static final int search_close_btn=0x7f0c00b8;

    @IdRes
    public static final int search_edit_frame=0x7f0c00b9;

    @IdRes
    public static final int search_go_btn=0x7f0c00ba;

    @IdRes
    public static final int search_mag_icon=0x7f0c00bb;

    @IdRes
    public static final int search_plate=0x7f0c00bc;

    @IdRes
    public static final int search_src_text=0x7f0c00bd;

    @IdRes
    public static final int search_voice_btn=0x7f0c00be;

    @IdRes
    public static final int select_dialog_listview=0x7f0c00bf;

    @IdRes
    public static final int sensors_analytics_tag_view_activity=0x7f0c00c0;

    @IdRes
    public static final int sensors_analytics_tag_view_fragment_name=0x7f0c00c1;

    @IdRes
    public static final int sensors_analytics_tag_view_fragment_name2=0x7f0c00c2;

    @IdRes
    public static final int sensors_analytics_tag_view_id=0x7f0c00c3;

    @IdRes
    public static final int sensors_analytics_tag_view_ignored=0x7f0c00c4;

    @IdRes
    public static final int sensors_analytics_tag_view_onclick_timestamp=0x7f0c00c5;

    @IdRes
    public static final int sensors_analytics_tag_view_properties=0x7f0c00c6;

    @IdRes
    public static final int sensors_analytics_tag_view_value=0x7f0c00c7;

    @IdRes
    public static final int shadowcontainer=0x7f0c00c8;

    @IdRes
    public static final int shape_id=0x7f0c00c9;

    @IdRes
    public static final int shortcut=0x7f0c00ca;

    @IdRes
    public static final int showCustom=0x7f0c00cb;

    @IdRes
    public static final int showHome=0x7f0c00cc;

    @IdRes
    public static final int showTitle=0x7f0c00cd;

    @IdRes
    public static final int smallLabel=0x7f0c00ce;

    @IdRes
    public static final int snackbar_action=0x7f0c00cf;

    @IdRes
    public static final int snackbar_text=0x7f0c00d0;

    @IdRes
    public static final int spacer=0x7f0c00d1;

    @IdRes
    public static final int speedTv=0x7f0c00d2;

    @IdRes
    public static final int split_action_bar=0x7f0c00d3;

    @IdRes
    public static final int spread=0x7f0c00d4;

    @IdRes
    public static final int spread_inside=0x7f0c00d5;

    @IdRes
    public static final int src_atop=0x7f0c00d6;

    @IdRes
    public static final int src_in=0x7f0c00d7;

    @IdRes
    public static final int src_over=0x7f0c00d8;

    @IdRes
    public static final int start=0x7f0c00d9;

    @IdRes
    public static final int state_tv=0x7f0c00da;

    @IdRes
    public static final int status_bar_latest_event_content=0x7f0c00db;

    @IdRes
    public static final int submenuarrow=0x7f0c00dc;

    @IdRes
    public static final int submit_area=0x7f0c00dd;

    @IdRes
    public static final int tabMode=0x7f0c00de;

    @IdRes
    public static final int tag_transition_group=0x7f0c00df;

    @IdRes
    public static final int text=0x7f0c00e0;

    @IdRes
    public static final int text2=0x7f0c00e1;

    @IdRes
    public static final int textSpacerNoButtons=0x7f0c00e2;

    @IdRes
    public static final int textSpacerNoTitle=0x7f0c00e3;

    @IdRes
    public static final int text_input_password_toggle=0x7f0c00e4;

    @IdRes
    public static final int textinput_counter=0x7f0c00e5;

    @IdRes
    public static final int textinput_error=0x7f0c00e6;

    @IdRes
    public static final int time=0x7f0c00e7;

    @IdRes
    public static final int time_end=0x7f0c00e8;

    /**
     * title, titleTextView, titleTv, tv_title, app_title and rl_title are six distinct
     * identifiers. A lookup must use the one the inflated layout declares; a near name returns no
     * view rather than a different title.
     */
    @IdRes
    public static final int title=0x7f0c00e9;

    @IdRes
    public static final int titleDividerNoCustom=0x7f0c00ea;

    @IdRes
    public static final int titleTextView=0x7f0c00eb;

    @IdRes
    public static final int titleTv=0x7f0c00ec;

    @IdRes
    public static final int title_template=0x7f0c00ed;

    @IdRes
    public static final int top=0x7f0c00ee;

    @IdRes
    public static final int topPanel=0x7f0c00ef;

    @IdRes
    public static final int top_all_select=0x7f0c00f0;

    @IdRes
    public static final int top_cancel=0x7f0c00f1;

    @IdRes
    public static final int top_select_num=0x7f0c00f2;

    @IdRes
    public static final int touch_outside=0x7f0c00f3;

    @IdRes
    public static final int towhellviewtv=0x7f0c00f4;

    @IdRes
    public static final int transition_current_scene=0x7f0c00f5;

    @IdRes
    public static final int transition_layout_save=0x7f0c00f6;

    @IdRes
    public static final int transition_position=0x7f0c00f7;

    @IdRes
    public static final int transition_scene_layoutid_cache=0x7f0c00f8;

    @IdRes
    public static final int transition_transform=0x7f0c00f9;

    @IdRes
    public static final int tv_cancle=0x7f0c00fa;

    @IdRes
    public static final int tv_confirm=0x7f0c00fb;

    @IdRes
    public static final int tv_title=0x7f0c00fc;

    @IdRes
    public static final int uniform=0x7f0c00fd;

    @IdRes
    public static final int up=0x7f0c00fe;

    @IdRes
    public static final int useLogo=0x7f0c00ff;

    @IdRes
    public static final int videoErrorRela=0x7f0c0100;

    @IdRes
    public static final int videoFinishRela=0x7f0c0101;

    @IdRes
    public static final int videoLoadingRela=0x7f0c0102;

    @IdRes
    public static final int videoLoadingTipsIV=0x7f0c0103;

    @IdRes
    public static final int videoReplayIV=0x7f0c0104;

    @IdRes
    public static final int videoReplayLl=0x7f0c0105;

    @IdRes
    public static final int videoShareIV=0x7f0c0106;

    @IdRes
    public static final int videoShareLl=0x7f0c0107;

    @IdRes
    public static final int videoTips=0x7f0c0108;

    @IdRes
    public static final int video_name=0x7f0c0109;

    @IdRes
    public static final int view_offset_helper=0x7f0c010a;

    @IdRes
    public static final int visible=0x7f0c010b;

    /**
     * The six wheel_view_wv_ identifiers are ordered alphabetically: day 0x7f0c010c, hour 0x10d,
     * minute 0x10e, month 0x10f, second 0x110 and year 0x111. Code that walks them by value gets
     * day, hour, minute, month, second, year, not year, month, day, hour, minute, second.
     */
    @IdRes
    public static final int wheel_view_wv_day=0x7f0c010c;

    @IdRes
    public static final int wheel_view_wv_hour=0x7f0c010d;

    @IdRes
    public static final int wheel_view_wv_minute=0x7f0c010e;

    @IdRes
    public static final int wheel_view_wv_month=0x7f0c010f;

    @IdRes
    public static final int wheel_view_wv_second=0x7f0c0110;

    @IdRes
    public static final int wheel_view_wv_year=0x7f0c0111;

    @IdRes
    public static final int wheelcancel=0x7f0c0112;

    @IdRes
    public static final int wheelconfirm=0x7f0c0113;

    @IdRes
    public static final int whellviewcontainer=0x7f0c0114;

    @IdRes
    public static final int withText=0x7f0c0115;

    @IdRes
    public static final int wrap=0x7f0c0116;

    @IdRes
    public static final int wrap_content=0x7f0c0117;

    /**
     * app_linear and the iconMore field after it come after wrap_content even though they sort
     * earlier by name. Their values still keep rising (0x118, then 0x119), so every value stays
     * unique.
     */
    @IdRes
    public static final int app_linear=0x7f0c0118;

    @IdRes
    public static final int iconMore=0x7f0c0119;
    }
    public static final class drawable {
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 0x7f090001;
        /**
         * The first entry, abc_ab_share_pack_mtrl_alpha, is 0x7f090001, so position and low half
         * coincide from the start. The second entry is 0x7f090002, and the pattern continues in
         * the same way.
         */
        @DrawableRes
        public static final int abc_action_bar_item_background_material = 0x7f090002;
        @DrawableRes
        public static final int abc_btn_borderless_material = 0x7f090003;
        @DrawableRes
        public static final int abc_btn_check_material = 0x7f090004;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 0x7f090005;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 0x7f090006;
        @DrawableRes
        public static final int abc_btn_colored_material = 0x7f090007;
        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 0x7f090008;
        @DrawableRes
        public static final int abc_btn_radio_material = 0x7f090009;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f09000a;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f09000b;
        @DrawableRes
        public static final int abc_btn_rating_star_off_mtrl_alpha = 0x7f09000c;
        @DrawableRes
        public static final int abc_btn_rating_star_on_mtrl_alpha = 0x7f09000d;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f09000e;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f09000f;
        @DrawableRes
        public static final int abc_cab_background_internal_bg = 0x7f090010;
        @DrawableRes
        public static final int abc_cab_background_top_material = 0x7f090011;
        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 0x7f090012;
        @DrawableRes
        public static final int abc_control_background_material = 0x7f090013;
        @DrawableRes
        public static final int abc_dialog_material_background = 0x7f090014;
        @DrawableRes
        public static final int abc_dialog_material_background_dark = 0x7f090015;
        @DrawableRes
        public static final int abc_dialog_material_background_light = 0x7f090016;
        @DrawableRes
        public static final int abc_edit_text_material = 0x7f090017;
        @DrawableRes
        public static final int abc_ic_ab_back_material = 0x7f090018;
        @DrawableRes
        public static final int abc_ic_ab_back_mtrl_am_alpha = 0x7f090019;
        @DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f09001a;
        @DrawableRes
        public static final int abc_ic_clear_material = 0x7f09001b;
        @DrawableRes
        public static final int abc_ic_clear_mtrl_alpha = 0x7f09001c;
        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f09001d;
        @DrawableRes
        public static final int abc_ic_go_search_api_material = 0x7f09001e;
        @DrawableRes
        public static final int abc_ic_go_search_api_mtrl_alpha = 0x7f09001f;
        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f090020;
        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f090021;
        @DrawableRes
        public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 0x7f090022;
        @DrawableRes
        public static final int abc_ic_menu_overflow_material = 0x7f090023;
        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f090024;
        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f090025;
        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 0x7f090026;
        @DrawableRes
        public static final int abc_ic_search_api_material = 0x7f090027;
        @DrawableRes
        public static final int abc_ic_search_api_mtrl_alpha = 0x7f090028;
        @DrawableRes
        public static final int abc_ic_star_black_16dp = 0x7f090029;
        @DrawableRes
        public static final int abc_ic_star_black_36dp = 0x7f09002a;
        @DrawableRes
        public static final int abc_ic_star_black_48dp = 0x7f09002b;
        @DrawableRes
        public static final int abc_ic_star_half_black_16dp = 0x7f09002c;
        @DrawableRes
        public static final int abc_ic_star_half_black_36dp = 0x7f09002d;
        @DrawableRes
        public static final int abc_ic_star_half_black_48dp = 0x7f09002e;
        @DrawableRes
        public static final int abc_ic_voice_search_api_material = 0x7f09002f;
        @DrawableRes
        public static final int abc_ic_voice_search_api_mtrl_alpha = 0x7f090030;
        @DrawableRes
        public static final int abc_item_background_holo_dark = 0x7f090031;
        @DrawableRes
        public static final int abc_item_background_holo_light = 0x7f090032;
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 0x7f090033;
        @DrawableRes
        public static final int abc_list_focused_holo = 0x7f090034;
        @DrawableRes
        public static final int abc_list_longpressed_holo = 0x7f090035;
        @DrawableRes
        public static final int abc_list_pressed_holo_dark = 0x7f090036;
        @DrawableRes
        public static final int abc_list_pressed_holo_light = 0x7f090037;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 0x7f090038;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 0x7f090039;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 0x7f09003a;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 0x7f09003b;
        @DrawableRes
        public static final int abc_list_selector_holo_dark = 0x7f09003c;
        @DrawableRes
        public static final int abc_list_selector_holo_light = 0x7f09003d;
        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f09003e;
        @DrawableRes
        public static final int abc_popup_background_mtrl_mult = 0x7f09003f;
        @DrawableRes
        public static final int abc_ratingbar_full_material = 0x7f090040;
        @DrawableRes
        public static final int abc_ratingbar_indicator_material = 0x7f090041;
        @DrawableRes
        public static final int abc_ratingbar_material = 0x7f090042;
        @DrawableRes
        public static final int abc_ratingbar_small_material = 0x7f090043;
        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f090044;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f090045;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f090046;
        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha = 0x7f090047;
        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha = 0x7f090048;
        @DrawableRes
        public static final int abc_seekbar_thumb_material = 0x7f090049;
        @DrawableRes
        public static final int abc_seekbar_tick_mark_material = 0x7f09004a;
        @DrawableRes
        public static final int abc_seekbar_track_material = 0x7f09004b;
        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 0x7f09004c;
        @DrawableRes
        public static final int abc_spinner_textfield_background_material = 0x7f09004d;
        @DrawableRes
        public static final int abc_switch_thumb_material = 0x7f09004e;
        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha = 0x7f09004f;
        @DrawableRes
        public static final int abc_tab_indicator_material = 0x7f090050;
        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha = 0x7f090051;
        @DrawableRes
        public static final int abc_text_cursor_material = 0x7f090052;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_dark = 0x7f090053;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_light = 0x7f090054;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f090055;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_light = 0x7f090056;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_dark = 0x7f090057;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_light = 0x7f090058;
        @DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha = 0x7f090059;
        @DrawableRes
        public static final int abc_textfield_default_mtrl_alpha = 0x7f09005a;
        @DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f09005b;
        @DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha = 0x7f09005c;
        @DrawableRes
        public static final int abc_textfield_search_material = 0x7f09005d;
        @DrawableRes
        public static final int abc_vector_test = 0x7f09005e;
        /**
         * avd_hide_password and avd_show_password are adjacent at 0x7f09005f and 0x7f090060
         * because "hide" sorts before "show".
         */
        @DrawableRes
        public static final int avd_hide_password = 0x7f09005f;
        @DrawableRes
        public static final int avd_show_password = 0x7f090060;
        @DrawableRes
        public static final int basetitlebar_background_black_bottom = 0x7f090061;
        @DrawableRes
        public static final int basetitlebar_background_black_top = 0x7f090062;
        @DrawableRes
        public static final int btn_blue_selector = 0x7f090063;
        @DrawableRes
        public static final int choosetime_wheel_bottomshadwer = 0x7f090064;
        @DrawableRes
        public static final int choosetime_wheel_topshadwer = 0x7f090065;
        @DrawableRes
        public static final int commdecorationdrawable = 0x7f090066;
        @DrawableRes
        public static final int design_bottom_navigation_item_background = 0x7f090067;
        @DrawableRes
        public static final int design_fab_background = 0x7f090068;
        @DrawableRes
        public static final int design_ic_visibility = 0x7f090069;
        @DrawableRes
        public static final int design_ic_visibility_off = 0x7f09006a;
        @DrawableRes
        public static final int design_password_eye = 0x7f09006b;
        @DrawableRes
        public static final int design_snackbar_background = 0x7f09006c;
        @DrawableRes
        public static final int dialog_catdrive_more_bg = 0x7f09006d;
        @DrawableRes
        public static final int loading_background_50 = 0x7f09006e;
        @DrawableRes
        public static final int navigation_empty_icon = 0x7f09006f;
        @DrawableRes
        public static final int notification_action_background = 0x7f090070;
        @DrawableRes
        public static final int notification_bg = 0x7f090071;
        @DrawableRes
        public static final int notification_bg_low = 0x7f090072;
        @DrawableRes
        public static final int notification_bg_low_normal = 0x7f090073;
        @DrawableRes
        public static final int notification_bg_low_pressed = 0x7f090074;
        @DrawableRes
        public static final int notification_bg_normal = 0x7f090075;
        @DrawableRes
        public static final int notification_bg_normal_pressed = 0x7f090076;
        @DrawableRes
        public static final int notification_icon_background = 0x7f090077;
        @DrawableRes
        public static final int notification_template_icon_bg = 0x7f090078;
        @DrawableRes
        public static final int notification_template_icon_low_bg = 0x7f090079;
        @DrawableRes
        public static final int notification_tile_bg = 0x7f09007a;
        @DrawableRes
        public static final int notify_panel_notification_icon_bg = 0x7f09007b;
        @DrawableRes
        public static final int operate_small_bg = 0x7f09007c;
        @DrawableRes
        public static final int picture_checkbox_select = 0x7f09007d;
        @DrawableRes
        public static final int popup_tips_content_bg = 0x7f09007e;
        @DrawableRes
        public static final int popup_tips_triangle_down = 0x7f09007f;
        @DrawableRes
        public static final int popup_tips_triangle_up = 0x7f090080;
        @DrawableRes
        public static final int progress_normal_bg = 0x7f090081;
        @DrawableRes
        public static final int rect_white = 0x7f090082;
        @DrawableRes
        public static final int refresh_progress = 0x7f090083;
        /**
         * refreshheader and its numbered variants are sorted as strings, not as numbers. The
         * values run refreshheader 0x84, _1 0x85, _10 0x86 through _19 0x8f, _2 0x90, _20 0x91, _3
         * 0x92, and on to _9 0x98. Building a frame sequence by counting up from refreshheader_1's
         * value therefore gives 1, 10, 11 and so on instead of 1, 2, 3.
         */
        @DrawableRes
        public static final int refreshheader = 0x7f090084;
        @DrawableRes
        public static final int refreshheader_1 = 0x7f090085;
        @DrawableRes
        public static final int refreshheader_10 = 0x7f090086;
        @DrawableRes
        public static final int refreshheader_11 = 0x7f090087;
        @DrawableRes
        public static final int refreshheader_12 = 0x7f090088;
        @DrawableRes
        public static final int refreshheader_13 = 0x7f090089;
        @DrawableRes
        public static final int refreshheader_14 = 0x7f09008a;
        @DrawableRes
        public static final int refreshheader_15 = 0x7f09008b;
        @DrawableRes
        public static final int refreshheader_16 = 0x7f09008c;
        @DrawableRes
        public static final int refreshheader_17 = 0x7f09008d;
        @DrawableRes
        public static final int refreshheader_18 = 0x7f09008e;
        @DrawableRes
        public static final int refreshheader_19 = 0x7f09008f;
        /**
         * refreshheader_2 comes only after refreshheader_19, because its next character, the end
         * of the name, sorts before any digit. That sets its value to 0x7f090090, eleven places
         * after refreshheader_1 at 0x7f090085.
         */
        @DrawableRes
        public static final int refreshheader_2 = 0x7f090090;
        @DrawableRes
        public static final int refreshheader_20 = 0x7f090091;
        @DrawableRes
        public static final int refreshheader_3 = 0x7f090092;
        @DrawableRes
        public static final int refreshheader_4 = 0x7f090093;
        @DrawableRes
        public static final int refreshheader_5 = 0x7f090094;
        @DrawableRes
        public static final int refreshheader_6 = 0x7f090095;
        @DrawableRes
        public static final int refreshheader_7 = 0x7f090096;
        @DrawableRes
        public static final int refreshheader_8 = 0x7f090097;
        @DrawableRes
        public static final int refreshheader_9 = 0x7f090098;
        @DrawableRes
        public static final int round_dialog = 0x7f090099;
        /**
         * samba_shape_blue_rectangle_20 (0x7f09009a) sorts before samba_shape_cccccc_rectangle_20
         * (0x7f09009b) because 'b' comes before 'c'.
         */
        @DrawableRes
        public static final int samba_shape_blue_rectangle_20 = 0x7f09009a;
        @DrawableRes
        public static final int samba_shape_cccccc_rectangle_20 = 0x7f09009b;
        @DrawableRes
        public static final int shape_black_round = 0x7f09009c;
        @DrawableRes
        public static final int shape_blue_round = 0x7f09009d;
        @DrawableRes
        public static final int shape_cursor_color_333 = 0x7f09009e;
        @DrawableRes
        public static final int shape_toast_bg = 0x7f09009f;
        @DrawableRes
        public static final int thumb_bar_black = 0x7f0900a0;
        @DrawableRes
        public static final int thumb_bar_white = 0x7f0900a1;
        @DrawableRes
        public static final int tooltip_frame_dark = 0x7f0900a2;
        @DrawableRes
        public static final int tooltip_frame_light = 0x7f0900a3;
        @DrawableRes
        public static final int track_bar = 0x7f0900a4;
        @DrawableRes
        public static final int un_select = 0x7f0900a5;
    }

    /**
     * Holds 438 entries in three runs of consecutive values. The first 83 run from 0x7f080001 to
     * 0x7f080053. The next 352 run from 0x7f080302 (x612) to 0x7f080461 (y118). The last three run
     * from 0x7f080896 to 0x7f080898. Values still rise in declaration order, but here the low half
     * does not equal the position: x612 is the 84th field, while its low half 0x302 is 770.
     */
    public static final class dimen {
        @DimenRes
        public static final int abc_action_bar_content_inset_material = 0x7f080001;
        @DimenRes
        public static final int abc_action_bar_content_inset_with_nav = 0x7f080002;
        @DimenRes
        public static final int abc_action_bar_default_height_material = 0x7f080003;
        @DimenRes
        public static final int abc_action_bar_default_padding_end_material = 0x7f080004;
        @DimenRes
        public static final int abc_action_bar_default_padding_start_material = 0x7f080005;
        @DimenRes
        public static final int abc_action_bar_elevation_material = 0x7f080006;
        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 0x7f080007;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 0x7f080008;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 0x7f080009;
        @DimenRes
        public static final int abc_action_bar_progress_bar_size = 0x7f08000a;
        @DimenRes
        public static final int abc_action_bar_stacked_max_height = 0x7f08000b;
        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 0x7f08000c;
        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f08000d;
        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 0x7f08000e;
        @DimenRes
        public static final int abc_action_button_min_height_material = 0x7f08000f;
        @DimenRes
        public static final int abc_action_button_min_width_material = 0x7f080010;
        @DimenRes
        public static final int abc_action_button_min_width_overflow_material = 0x7f080011;
        @DimenRes
        public static final int abc_alert_dialog_button_bar_height = 0x7f080012;
        @DimenRes
        public static final int abc_alert_dialog_button_dimen = 0x7f080013;
        @DimenRes
        public static final int abc_button_inset_horizontal_material = 0x7f080014;
        @DimenRes
        public static final int abc_button_inset_vertical_material = 0x7f080015;
        @DimenRes
        public static final int abc_button_padding_horizontal_material = 0x7f080016;
        @DimenRes
        public static final int abc_button_padding_vertical_material = 0x7f080017;
        @DimenRes
        public static final int abc_cascading_menus_min_smallest_width = 0x7f080018;
        @DimenRes
        public static final int abc_config_prefDialogWidth = 0x7f080019;
        @DimenRes
        public static final int abc_control_corner_material = 0x7f08001a;
        @DimenRes
        public static final int abc_control_inset_material = 0x7f08001b;
        @DimenRes
        public static final int abc_control_padding_material = 0x7f08001c;
        @DimenRes
        public static final int abc_dialog_fixed_height_major = 0x7f08001d;
        @DimenRes
        public static final int abc_dialog_fixed_height_minor = 0x7f08001e;
        @DimenRes
        public static final int abc_dialog_fixed_width_major = 0x7f08001f;
        @DimenRes
        public static final int abc_dialog_fixed_width_minor = 0x7f080020;
        @DimenRes
        public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f080021;
        @DimenRes
        public static final int abc_dialog_list_padding_top_no_title = 0x7f080022;
        @DimenRes
        public static final int abc_dialog_list_padding_vertical_material = 0x7f080023;
        @DimenRes
        public static final int abc_dialog_min_width_major = 0x7f080024;
        @DimenRes
        public static final int abc_dialog_min_width_minor = 0x7f080025;
        @DimenRes
        public static final int abc_dialog_padding_material = 0x7f080026;
        @DimenRes
        public static final int abc_dialog_padding_top_material = 0x7f080027;
        @DimenRes
        public static final int abc_dialog_title_divider_material = 0x7f080028;
        /**
         * abc_disabled_alpha_material_dark and abc_disabled_alpha_material_light sit in the dimen
         * class with the values 0x7f080029 and 0x7f08002a. They are read with dimen lookups like
         * every other entry here.
         */
        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 0x7f080029;
        @DimenRes
        public static final int abc_disabled_alpha_material_light = 0x7f08002a;
        @DimenRes
        public static final int abc_dropdownitem_icon_width = 0x7f08002b;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 0x7f08002c;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 0x7f08002d;
        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 0x7f08002e;
        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 0x7f08002f;
        @DimenRes
        public static final int abc_edit_text_inset_top_material = 0x7f080030;
        @DimenRes
        public static final int abc_floating_window_z = 0x7f080031;
        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 0x7f080032;
        @DimenRes
        public static final int abc_panel_menu_list_width = 0x7f080033;
        @DimenRes
        public static final int abc_progress_bar_height_material = 0x7f080034;
        @DimenRes
        public static final int abc_search_view_preferred_height = 0x7f080035;
        @DimenRes
        public static final int abc_search_view_preferred_width = 0x7f080036;
        @DimenRes
        public static final int abc_search_view_text_min_width = 0x7f080037;
        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 0x7f080038;
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 0x7f080039;
        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 0x7f08003a;
        @DimenRes
        public static final int abc_switch_padding = 0x7f08003b;
        @DimenRes
        public static final int abc_text_size_body_1_material = 0x7f08003c;
        @DimenRes
        public static final int abc_text_size_body_2_material = 0x7f08003d;
        @DimenRes
        public static final int abc_text_size_button_material = 0x7f08003e;
        @DimenRes
        public static final int abc_text_size_caption_material = 0x7f08003f;
        @DimenRes
        public static final int abc_text_size_display_1_material = 0x7f080040;
        @DimenRes
        public static final int abc_text_size_display_2_material = 0x7f080041;
        @DimenRes
        public static final int abc_text_size_display_3_material = 0x7f080042;
        @DimenRes
        public static final int abc_text_size_display_4_material = 0x7f080043;
        @DimenRes
        public static final int abc_text_size_headline_material = 0x7f080044;
        @DimenRes
        public static final int abc_text_size_large_material = 0x7f080045;
        @DimenRes
        public static final int abc_text_size_medium_material = 0x7f080046;
        @DimenRes
        public static final int abc_text_size_menu_header_material = 0x7f080047;
        @DimenRes
        public static final int abc_text_size_menu_material = 0x7f080048;
        @DimenRes
        public static final int abc_text_size_small_material = 0x7f080049;
        @DimenRes
        public static final int abc_text_size_subhead_material = 0x7f08004a;
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 0x7f08004b;
        @DimenRes
        public static final int abc_text_size_title_material = 0x7f08004c;
        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 0x7f08004d;
        @DimenRes
        public static final int compat_button_inset_horizontal_material = 0x7f08004e;
        @DimenRes
        public static final int compat_button_inset_vertical_material = 0x7f08004f;
        @DimenRes
        public static final int compat_button_padding_horizontal_material = 0x7f080050;
        @DimenRes
        public static final int compat_button_padding_vertical_material = 0x7f080051;
        @DimenRes
        public static final int compat_control_corner_material = 0x7f080052;
        /**
         * design_appbar_elevation at 0x7f080053 ends the first run. The next field, x612, starts
         * at 0x7f080302, so nothing can be inferred about one field's value from the previous one
         * across this boundary.
         */
        @DimenRes
        public static final int design_appbar_elevation = 0x7f080053;
        /**
         * The x-prefixed names are sorted as strings, so numeric order and value order disagree.
         * x62 (0x7f08030a) falls between x619 and x620, and x63 (0x7f080315) falls between x629
         * and x630. Comparing two of these constants therefore says nothing about the numbers in
         * their names.
         */
        @DimenRes
        public static final int x612=0x7f080302;

        @DimenRes
        public static final int x613=0x7f080303;

        @DimenRes
        public static final int x614=0x7f080304;

        @DimenRes
        public static final int x615=0x7f080305;

        @DimenRes
        public static final int x616=0x7f080306;

        @DimenRes
        public static final int x617=0x7f080307;

        @DimenRes
        public static final int x618=0x7f080308;

        @DimenRes
        public static final int x619=0x7f080309;

        @DimenRes
        public static final int x62=0x7f08030a;

        @DimenRes
        public static final int x620=0x7f08030b;

        @DimenRes
        public static final int x621=0x7f08030c;

        @DimenRes
        public static final int x622=0x7f08030d;

        @DimenRes
        public static final int x623=0x7f08030e;

        @DimenRes
        public static final int x624=0x7f08030f;

        @DimenRes
        public static final int x625=0x7f080310;

        @DimenRes
        public static final int x626=0x7f080311;

        @DimenRes
        public static final int x627=0x7f080312;

        @DimenRes
        public static final int x628=0x7f080313;

        @DimenRes
        public static final int x629=0x7f080314;

        /**
         * x63 is 0x7f080315, which is larger than x629 at 0x7f080314, even though 63 is less than
         * 629. This is because the name x63 sorts after every name that starts with x62.
         */
        @DimenRes
        public static final int x63=0x7f080315;

        @DimenRes
        public static final int x630=0x7f080316;

        @DimenRes
        public static final int x631=0x7f080317;

        @DimenRes
        public static final int x632=0x7f080318;

        @DimenRes
        public static final int x633=0x7f080319;

        @DimenRes
        public static final int x634=0x7f08031a;

        @DimenRes
        public static final int x635=0x7f08031b;

        @DimenRes
        public static final int x636=0x7f08031c;

        @DimenRes
        public static final int x637=0x7f08031d;

        @DimenRes
        public static final int x638=0x7f08031e;

        @DimenRes
        public static final int x639=0x7f08031f;

        @DimenRes
        public static final int x64=0x7f080320;

        @DimenRes
        public static final int x640=0x7f080321;

        @DimenRes
        public static final int x641=0x7f080322;

        @DimenRes
        public static final int x642=0x7f080323;

        @DimenRes
        public static final int x643=0x7f080324;

        @DimenRes
        public static final int x644=0x7f080325;

        @DimenRes
        public static final int x645=0x7f080326;

        @DimenRes
        public static final int x646=0x7f080327;

        @DimenRes
        public static final int x647=0x7f080328;

        @DimenRes
        public static final int x648=0x7f080329;

        @DimenRes
        public static final int x649=0x7f08032a;

        @DimenRes
        public static final int x65=0x7f08032b;

        @DimenRes
        public static final int x650=0x7f08032c;

        @DimenRes
        public static final int x651=0x7f08032d;

        @DimenRes
        public static final int x652=0x7f08032e;

        @DimenRes
        public static final int x653=0x7f08032f;

        @DimenRes
        public static final int x654=0x7f080330;

        @DimenRes
        public static final int x655=0x7f080331;

        @DimenRes
        public static final int x656=0x7f080332;

        @DimenRes
        public static final int x657=0x7f080333;

        @DimenRes
        public static final int x658=0x7f080334;

        @DimenRes
        public static final int x659=0x7f080335;

        @DimenRes
        public static final int x66=0x7f080336;

        @DimenRes
        public static final int x660=0x7f080337;

        @DimenRes
        public static final int x661=0x7f080338;

        @DimenRes
        public static final int x662=0x7f080339;

        @DimenRes
        public static final int x663=0x7f08033a;

        @DimenRes
        public static final int x664=0x7f08033b;

        @DimenRes
        public static final int x665=0x7f08033c;

        @DimenRes
        public static final int x666=0x7f08033d;

        @DimenRes
        public static final int x667=0x7f08033e;

        @DimenRes
        public static final int x668=0x7f08033f;

        @DimenRes
        public static final int x669=0x7f080340;

        @DimenRes
        public static final int x67=0x7f080341;

        @DimenRes
        public static final int x670=0x7f080342;

        @DimenRes
        public static final int x671=0x7f080343;

        @DimenRes
        public static final int x672=0x7f080344;

        @DimenRes
        public static final int x673=0x7f080345;

        @DimenRes
        public static final int x674=0x7f080346;

        @DimenRes
        public static final int x675=0x7f080347;

        @DimenRes
        public static final int x676=0x7f080348;

        @DimenRes
        public static final int x677=0x7f080349;

        @DimenRes
        public static final int x678=0x7f08034a;

        @DimenRes
        public static final int x679=0x7f08034b;

        @DimenRes
        public static final int x68=0x7f08034c;

        @DimenRes
        public static final int x680=0x7f08034d;

        @DimenRes
        public static final int x681=0x7f08034e;

        @DimenRes
        public static final int x682=0x7f08034f;

        @DimenRes
        public static final int x683=0x7f080350;

        @DimenRes
        public static final int x684=0x7f080351;

        @DimenRes
        public static final int x685=0x7f080352;

        @DimenRes
        public static final int x686=0x7f080353;

        @DimenRes
        public static final int x687=0x7f080354;

        @DimenRes
        public static final int x688=0x7f080355;

        @DimenRes
        public static final int x689=0x7f080356;

        @DimenRes
        public static final int x69=0x7f080357;

        @DimenRes
        public static final int x690=0x7f080358;

        @DimenRes
        public static final int x691=0x7f080359;

        @DimenRes
        public static final int x692=0x7f08035a;

        @DimenRes
        public static final int x693=0x7f08035b;

        @DimenRes
        public static final int x694=0x7f08035c;

        @DimenRes
        public static final int x695=0x7f08035d;

        @DimenRes
        public static final int x696=0x7f08035e;

        @DimenRes
        public static final int x697=0x7f08035f;

        @DimenRes
        public static final int x698=0x7f080360;

        @DimenRes
        public static final int x699=0x7f080361;

        @DimenRes
        public static final int x7=0x7f080362;

        @DimenRes
        public static final int x70=0x7f080363;

        @DimenRes
        public static final int x700=0x7f080364;

        @DimenRes
        public static final int x701=0x7f080365;

        @DimenRes
        public static final int x702=0x7f080366;

        @DimenRes
        public static final int x703=0x7f080367;

        @DimenRes
        public static final int x704=0x7f080368;

        @DimenRes
        public static final int x705=0x7f080369;

        @DimenRes
        public static final int x706=0x7f08036a;

        @DimenRes
        public static final int x707=0x7f08036b;

        @DimenRes
        public static final int x708=0x7f08036c;

        @DimenRes
        public static final int x709=0x7f08036d;

        @DimenRes
        public static final int x71=0x7f08036e;

        @DimenRes
        public static final int x710=0x7f08036f;

        @DimenRes
        public static final int x711=0x7f080370;

        @DimenRes
        public static final int x712=0x7f080371;

        @DimenRes
        public static final int x713=0x7f080372;

        @DimenRes
        public static final int x714=0x7f080373;

        @DimenRes
        public static final int x715=0x7f080374;

        @DimenRes
        public static final int x716=0x7f080375;

        @DimenRes
        public static final int x717=0x7f080376;

        @DimenRes
        public static final int x718=0x7f080377;

        @DimenRes
        public static final int x719=0x7f080378;

        @DimenRes
        public static final int x72=0x7f080379;

        @DimenRes
        public static final int x720=0x7f08037a;

        @DimenRes
        public static final int x73=0x7f08037b;

        @DimenRes
        public static final int x74=0x7f08037c;

        @DimenRes
        public static final int x75=0x7f08037d;

        @DimenRes
        public static final int x76=0x7f08037e;

        @DimenRes
        public static final int x77=0x7f08037f;

        @DimenRes
        public static final int x78=0x7f080380;

        @DimenRes
        public static final int x79=0x7f080381;

        @DimenRes
        public static final int x8=0x7f080382;

        @DimenRes
        public static final int x80=0x7f080383;

        @DimenRes
        public static final int x81=0x7f080384;

        @DimenRes
        public static final int x82=0x7f080385;

        @DimenRes
        public static final int x83=0x7f080386;

        @DimenRes
        public static final int x84=0x7f080387;

        @DimenRes
        public static final int x85=0x7f080388;

        @DimenRes
        public static final int x86=0x7f080389;

        @DimenRes
        public static final int x87=0x7f08038a;

        @DimenRes
        public static final int x88=0x7f08038b;

        @DimenRes
        public static final int x89=0x7f08038c;

        @DimenRes
        public static final int x9=0x7f08038d;

        @DimenRes
        public static final int x90=0x7f08038e;

        @DimenRes
        public static final int x91=0x7f08038f;

        @DimenRes
        public static final int x92=0x7f080390;

        @DimenRes
        public static final int x93=0x7f080391;

        @DimenRes
        public static final int x94=0x7f080392;

        @DimenRes
        public static final int x95=0x7f080393;

        @DimenRes
        public static final int x96=0x7f080394;

        @DimenRes
        public static final int x97=0x7f080395;

        @DimenRes
        public static final int x98=0x7f080396;

        @DimenRes
        public static final int x99=0x7f080397;

        @DimenRes
        public static final int y1=0x7f080398;

        @DimenRes
        public static final int y10=0x7f080399;

        /**
         * y100 (0x7f08039a) is followed by y1000 through y1009, and only then by y101 at
         * 0x7f0803a5. This is the same string ordering as in the x names, applied to longer names.
         */
        @DimenRes
        public static final int y100=0x7f08039a;

        @DimenRes
        public static final int y1000=0x7f08039b;

        @DimenRes
        public static final int y1001=0x7f08039c;

        @DimenRes
        public static final int y1002=0x7f08039d;

        @DimenRes
        public static final int y1003=0x7f08039e;

        @DimenRes
        public static final int y1004=0x7f08039f;

        @DimenRes
        public static final int y1005=0x7f0803a0;

        @DimenRes
        public static final int y1006=0x7f0803a1;

        @DimenRes
        public static final int y1007=0x7f0803a2;

        @DimenRes
        public static final int y1008=0x7f0803a3;

        @DimenRes
        public static final int y1009=0x7f0803a4;

        /**
         * y101 is eleven values after y100 (0x3a5 minus 0x39a is 11), because the ten names y1000
         * through y1009 sort between them.
         */
        @DimenRes
        public static final int y101=0x7f0803a5;

        @DimenRes
        public static final int y1010=0x7f0803a6;

        @DimenRes
        public static final int y1011=0x7f0803a7;

        @DimenRes
        public static final int y1012=0x7f0803a8;

        @DimenRes
        public static final int y1013=0x7f0803a9;

        @DimenRes
        public static final int y1014=0x7f0803aa;

        @DimenRes
        public static final int y1015=0x7f0803ab;

        @DimenRes
        public static final int y1016=0x7f0803ac;

        @DimenRes
        public static final int y1017=0x7f0803ad;

        @DimenRes
        public static final int y1018=0x7f0803ae;

        @DimenRes
        public static final int y1019=0x7f0803af;

        @DimenRes
        public static final int y102=0x7f0803b0;

        @DimenRes
        public static final int y1020=0x7f0803b1;

        @DimenRes
        public static final int y1021=0x7f0803b2;

        @DimenRes
        public static final int y1022=0x7f0803b3;

        @DimenRes
        public static final int y1023=0x7f0803b4;

        @DimenRes
        public static final int y1024=0x7f0803b5;

        @DimenRes
        public static final int y1025=0x7f0803b6;

        @DimenRes
        public static final int y1026=0x7f0803b7;

        @DimenRes
        public static final int y1027=0x7f0803b8;

        @DimenRes
        public static final int y1028=0x7f0803b9;

        @DimenRes
        public static final int y1029=0x7f0803ba;

        @DimenRes
        public static final int y103=0x7f0803bb;

        @DimenRes
        public static final int y1030=0x7f0803bc;

        @DimenRes
        public static final int y1031=0x7f0803bd;

        @DimenRes
        public static final int y1032=0x7f0803be;

        @DimenRes
        public static final int y1033=0x7f0803bf;

        @DimenRes
        public static final int y1034=0x7f0803c0;

        @DimenRes
        public static final int y1035=0x7f0803c1;

        @DimenRes
        public static final int y1036=0x7f0803c2;

        @DimenRes
        public static final int y1037=0x7f0803c3;

        @DimenRes
        public static final int y1038=0x7f0803c4;

        @DimenRes
        public static final int y1039=0x7f0803c5;

        @DimenRes
        public static final int y104=0x7f0803c6;

        @DimenRes
        public static final int y1040=0x7f0803c7;

        @DimenRes
        public static final int y1041=0x7f0803c8;

        @DimenRes
        public static final int y1042=0x7f0803c9;

        @DimenRes
        public static final int y1043=0x7f0803ca;

        @DimenRes
        public static final int y1044=0x7f0803cb;

        @DimenRes
        public static final int y1045=0x7f0803cc;

        @DimenRes
        public static final int y1046=0x7f0803cd;

        @DimenRes
        public static final int y1047=0x7f0803ce;

        @DimenRes
        public static final int y1048=0x7f0803cf;

        @DimenRes
        public static final int y1049=0x7f0803d0;

        @DimenRes
        public static final int y105=0x7f0803d1;

        @DimenRes
        public static final int y1050=0x7f0803d2;

        @DimenRes
        public static final int y1051=0x7f0803d3;

        @DimenRes
        public static final int y1052=0x7f0803d4;

        @DimenRes
        public static final int y1053=0x7f0803d5;

        @DimenRes
        public static final int y1054=0x7f0803d6;

        @DimenRes
        public static final int y1055=0x7f0803d7;

        @DimenRes
        public static final int y1056=0x7f0803d8;

        @DimenRes
        public static final int y1057=0x7f0803d9;

        @DimenRes
        public static final int y1058=0x7f0803da;

        @DimenRes
        public static final int y1059=0x7f0803db;

        @DimenRes
        public static final int y106=0x7f0803dc;

        @DimenRes
        public static final int y1060=0x7f0803dd;

        @DimenRes
        public static final int y1061=0x7f0803de;

        @DimenRes
        public static final int y1062=0x7f0803df;

        @DimenRes
        public static final int y1063=0x7f0803e0;

        @DimenRes
        public static final int y1064=0x7f0803e1;

        @DimenRes
        public static final int y1065=0x7f0803e2;

        @DimenRes
        public static final int y1066=0x7f0803e3;

        @DimenRes
        public static final int y1067=0x7f0803e4;

        @DimenRes
        public static final int y1068=0x7f0803e5;

        @DimenRes
        public static final int y1069=0x7f0803e6;

        @DimenRes
        public static final int y107=0x7f0803e7;

        @DimenRes
        public static final int y1070=0x7f0803e8;

        @DimenRes
        public static final int y1071=0x7f0803e9;

        @DimenRes
        public static final int y1072=0x7f0803ea;

        @DimenRes
        public static final int y1073=0x7f0803eb;

        @DimenRes
        public static final int y1074=0x7f0803ec;

        @DimenRes
        public static final int y1075=0x7f0803ed;

        @DimenRes
        public static final int y1076=0x7f0803ee;

        @DimenRes
        public static final int y1077=0x7f0803ef;

        @DimenRes
        public static final int y1078=0x7f0803f0;

        @DimenRes
        public static final int y1079=0x7f0803f1;

        @DimenRes
        public static final int y108=0x7f0803f2;

        @DimenRes
        public static final int y1080=0x7f0803f3;

        @DimenRes
        public static final int y1081=0x7f0803f4;

        @DimenRes
        public static final int y1082=0x7f0803f5;

        @DimenRes
        public static final int y1083=0x7f0803f6;

        @DimenRes
        public static final int y1084=0x7f0803f7;

        @DimenRes
        public static final int y1085=0x7f0803f8;

        @DimenRes
        public static final int y1086=0x7f0803f9;

        @DimenRes
        public static final int y1087=0x7f0803fa;

        @DimenRes
        public static final int y1088=0x7f0803fb;

        @DimenRes
        public static final int y1089=0x7f0803fc;

        @DimenRes
        public static final int y109=0x7f0803fd;

        @DimenRes
        public static final int y1090=0x7f0803fe;

        @DimenRes
        public static final int y1091=0x7f0803ff;

        @DimenRes
        public static final int y1092=0x7f080400;

        @DimenRes
        public static final int y1093=0x7f080401;

        @DimenRes
        public static final int y1094=0x7f080402;

        @DimenRes
        public static final int y1095=0x7f080403;

        @DimenRes
        public static final int y1096=0x7f080404;

        @DimenRes
        public static final int y1097=0x7f080405;

        @DimenRes
        public static final int y1098=0x7f080406;

        @DimenRes
        public static final int y1099=0x7f080407;

        @DimenRes
        public static final int y11=0x7f080408;

        @DimenRes
        public static final int y110=0x7f080409;

        @DimenRes
        public static final int y1100=0x7f08040a;

        @DimenRes
        public static final int y1101=0x7f08040b;

        @DimenRes
        public static final int y1102=0x7f08040c;

        @DimenRes
        public static final int y1103=0x7f08040d;

        @DimenRes
        public static final int y1104=0x7f08040e;

        @DimenRes
        public static final int y1105=0x7f08040f;

        @DimenRes
        public static final int y1106=0x7f080410;

        @DimenRes
        public static final int y1107=0x7f080411;

        @DimenRes
        public static final int y1108=0x7f080412;

        @DimenRes
        public static final int y1109=0x7f080413;

        @DimenRes
        public static final int y111=0x7f080414;

        @DimenRes
        public static final int y1110=0x7f080415;

        @DimenRes
        public static final int y1111=0x7f080416;

        @DimenRes
        public static final int y1112=0x7f080417;

        @DimenRes
        public static final int y1113=0x7f080418;

        @DimenRes
        public static final int y1114=0x7f080419;

        @DimenRes
        public static final int y1115=0x7f08041a;

        @DimenRes
        public static final int y1116=0x7f08041b;

        @DimenRes
        public static final int y1117=0x7f08041c;

        @DimenRes
        public static final int y1118=0x7f08041d;

        @DimenRes
        public static final int y1119=0x7f08041e;

        @DimenRes
        public static final int y112=0x7f08041f;

        @DimenRes
        public static final int y1120=0x7f080420;

        @DimenRes
        public static final int y1121=0x7f080421;

        @DimenRes
        public static final int y1122=0x7f080422;

        @DimenRes
        public static final int y1123=0x7f080423;

        @DimenRes
        public static final int y1124=0x7f080424;

        @DimenRes
        public static final int y1125=0x7f080425;

        @DimenRes
        public static final int y1126=0x7f080426;

        @DimenRes
        public static final int y1127=0x7f080427;

        @DimenRes
        public static final int y1128=0x7f080428;

        @DimenRes
        public static final int y1129=0x7f080429;

        @DimenRes
        public static final int y113=0x7f08042a;

        @DimenRes
        public static final int y1130=0x7f08042b;

        @DimenRes
        public static final int y1131=0x7f08042c;

        @DimenRes
        public static final int y1132=0x7f08042d;

        @DimenRes
        public static final int y1133=0x7f08042e;

        @DimenRes
        public static final int y1134=0x7f08042f;

        @DimenRes
        public static final int y1135=0x7f080430;

        @DimenRes
        public static final int y1136=0x7f080431;

        @DimenRes
        public static final int y1137=0x7f080432;

        @DimenRes
        public static final int y1138=0x7f080433;

        @DimenRes
        public static final int y1139=0x7f080434;

        @DimenRes
        public static final int y114=0x7f080435;

        @DimenRes
        public static final int y1140=0x7f080436;

        @DimenRes
        public static final int y1141=0x7f080437;

        @DimenRes
        public static final int y1142=0x7f080438;

        @DimenRes
        public static final int y1143=0x7f080439;

        @DimenRes
        public static final int y1144=0x7f08043a;

        @DimenRes
        public static final int y1145=0x7f08043b;

        @DimenRes
        public static final int y1146=0x7f08043c;

        @DimenRes
        public static final int y1147=0x7f08043d;

        @DimenRes
        public static final int y1148=0x7f08043e;

        @DimenRes
        public static final int y1149=0x7f08043f;

        @DimenRes
        public static final int y115=0x7f080440;

        @DimenRes
        public static final int y1150=0x7f080441;

        @DimenRes
        public static final int y1151=0x7f080442;

        @DimenRes
        public static final int y1152=0x7f080443;

        @DimenRes
        public static final int y1153=0x7f080444;

        @DimenRes
        public static final int y1154=0x7f080445;

        @DimenRes
        public static final int y1155=0x7f080446;

        @DimenRes
        public static final int y1156=0x7f080447;

        @DimenRes
        public static final int y1157=0x7f080448;

        @DimenRes
        public static final int y1158=0x7f080449;

        @DimenRes
        public static final int y1159=0x7f08044a;

        @DimenRes
        public static final int y116=0x7f08044b;

        @DimenRes
        public static final int y1160=0x7f08044c;

        @DimenRes
        public static final int y1161=0x7f08044d;

        @DimenRes
        public static final int y1162=0x7f08044e;

        @DimenRes
        public static final int y1163=0x7f08044f;

        @DimenRes
        public static final int y1164=0x7f080450;

        @DimenRes
        public static final int y1165=0x7f080451;

        @DimenRes
        public static final int y1166=0x7f080452;

        @DimenRes
        public static final int y1167=0x7f080453;

        @DimenRes
        public static final int y1168=0x7f080454;

        @DimenRes
        public static final int y1169=0x7f080455;

        @DimenRes
        public static final int y117=0x7f080456;

        @DimenRes
        public static final int y1170=0x7f080457;

        @DimenRes
        public static final int y1171=0x7f080458;

        @DimenRes
        public static final int y1172=0x7f080459;

        @DimenRes
        public static final int y1173=0x7f08045a;

        @DimenRes
        public static final int y1174=0x7f08045b;

        @DimenRes
        public static final int y1175=0x7f08045c;

        @DimenRes
        public static final int y1176=0x7f08045d;

        @DimenRes
        public static final int y1177=0x7f08045e;

        @DimenRes
        public static final int y1178=0x7f08045f;

        @DimenRes
        public static final int y1179=0x7f080460;

        /**
         * y118 at 0x7f080461 ends the second run. The next field, y998, is at 0x7f080896, so
         * consecutive fields here are not consecutive values.
         */
        @DimenRes
        public static final int y118=0x7f080461;

        /**
         * y998 and y999 sit at 0x7f080896 and 0x7f080897. y_100 follows at 0x7f080898 because '_'
         * (code 95) sorts after every digit (codes 48 to 57).
         */
        @DimenRes
        public static final int y998 = 0x7f080896;
        @DimenRes
        public static final int y999 = 0x7f080897;
        /**
         * y_100 is a different resource from y100 (0x7f08039a) despite the similar name. A lookup
         * with one never returns the other's size.
         */
        @DimenRes
        public static final int y_100 = 0x7f080898;

    }

    public static final class color {

            @ColorRes
            public static final int abc_background_cache_hint_selector_material_dark = 0x7f060001;
            @ColorRes
            public static final int abc_background_cache_hint_selector_material_light = 0x7f060002;
            @ColorRes
            public static final int abc_btn_colored_borderless_text_material = 0x7f060003;
            @ColorRes
            public static final int abc_btn_colored_text_material = 0x7f060004;
            @ColorRes
            public static final int abc_color_highlight_material = 0x7f060005;
            @ColorRes
            public static final int abc_hint_foreground_material_dark = 0x7f060006;
            @ColorRes
            public static final int abc_hint_foreground_material_light = 0x7f060007;
            @ColorRes
            public static final int abc_input_method_navigation_guard = 0x7f060008;
            @ColorRes
            public static final int abc_primary_text_disable_only_material_dark = 0x7f060009;
            @ColorRes
            public static final int abc_primary_text_disable_only_material_light = 0x7f06000a;
            @ColorRes
            public static final int abc_primary_text_material_dark = 0x7f06000b;
            @ColorRes
            public static final int abc_primary_text_material_light = 0x7f06000c;
            @ColorRes
            public static final int abc_search_url_text = 0x7f06000d;
            @ColorRes
            public static final int abc_search_url_text_normal = 0x7f06000e;
            @ColorRes
            public static final int abc_search_url_text_pressed = 0x7f06000f;
            @ColorRes
            public static final int abc_search_url_text_selected = 0x7f060010;
            @ColorRes
            public static final int abc_secondary_text_material_dark = 0x7f060011;
            @ColorRes
            public static final int abc_secondary_text_material_light = 0x7f060012;
            @ColorRes
            public static final int abc_tint_btn_checkable = 0x7f060013;
            @ColorRes
            public static final int abc_tint_default = 0x7f060014;
            @ColorRes
            public static final int abc_tint_edittext = 0x7f060015;
            @ColorRes
            public static final int abc_tint_seek_thumb = 0x7f060016;
            @ColorRes
            public static final int abc_tint_spinner = 0x7f060017;
            @ColorRes
            public static final int abc_tint_switch_thumb = 0x7f060018;
            @ColorRes
            public static final int abc_tint_switch_track = 0x7f060019;
            @ColorRes
            public static final int accent_material_dark = 0x7f06001a;
            @ColorRes
            public static final int accent_material_light = 0x7f06001b;
            @ColorRes
            public static final int background_floating_material_dark = 0x7f06001c;
            @ColorRes
            public static final int background_floating_material_light = 0x7f06001d;
            @ColorRes
            public static final int background_material_dark = 0x7f06001e;
            @ColorRes
            public static final int background_material_light = 0x7f06001f;
            @ColorRes
            public static final int blue_light = 0x7f060020;
            @ColorRes
            public static final int bright_foreground_disabled_material_dark = 0x7f060021;
            @ColorRes
            public static final int bright_foreground_disabled_material_light = 0x7f060022;
            @ColorRes
            public static final int bright_foreground_inverse_material_dark = 0x7f060023;
            @ColorRes
            public static final int bright_foreground_inverse_material_light = 0x7f060024;
            @ColorRes
            public static final int bright_foreground_material_dark = 0x7f060025;
            @ColorRes
            public static final int bright_foreground_material_light = 0x7f060026;
            @ColorRes
            public static final int button_material_dark = 0x7f060027;
            @ColorRes
            public static final int button_material_light = 0x7f060028;
            @ColorRes
            public static final int common_black = 0x7f060029;
            @ColorRes
            public static final int design_bottom_navigation_shadow_color = 0x7f06002a;
            @ColorRes
            public static final int design_error = 0x7f06002b;
            @ColorRes
            public static final int design_fab_shadow_end_color = 0x7f06002c;
            @ColorRes
            public static final int design_fab_shadow_mid_color = 0x7f06002d;
            @ColorRes
            public static final int design_fab_shadow_start_color = 0x7f06002e;
            @ColorRes
            public static final int design_fab_stroke_end_inner_color = 0x7f06002f;
            @ColorRes
            public static final int design_fab_stroke_end_outer_color = 0x7f060030;
            @ColorRes
            public static final int design_fab_stroke_top_inner_color = 0x7f060031;
            @ColorRes
            public static final int design_fab_stroke_top_outer_color = 0x7f060032;
            @ColorRes
            public static final int design_snackbar_background_color = 0x7f060033;
            @ColorRes
            public static final int design_tint_password_toggle = 0x7f060034;
            @ColorRes
            public static final int dialog_line_color = 0x7f060035;
            @ColorRes
            public static final int dialog_more_text_selector = 0x7f060036;
            @ColorRes
            public static final int dim_foreground_disabled_material_dark = 0x7f060037;
            @ColorRes
            public static final int dim_foreground_disabled_material_light = 0x7f060038;
            @ColorRes
            public static final int dim_foreground_material_dark = 0x7f060039;
            @ColorRes
            public static final int dim_foreground_material_light = 0x7f06003a;
            @ColorRes
            public static final int divider_color_bg = 0x7f06003b;
            @ColorRes
            public static final int divider_color_line = 0x7f06003c;
            @ColorRes
            public static final int error_color_material = 0x7f06003d;
            @ColorRes
            public static final int foreground_material_dark = 0x7f06003e;
            @ColorRes
            public static final int foreground_material_light = 0x7f06003f;
            @ColorRes
            public static final int highlighted_text_material_dark = 0x7f060040;
            @ColorRes
            public static final int highlighted_text_material_light = 0x7f060041;
            @ColorRes
            public static final int hint_foreground_material_dark = 0x7f060042;
            @ColorRes
            public static final int hint_foreground_material_light = 0x7f060043;
            @ColorRes
            public static final int material_blue_grey_800 = 0x7f060044;
            @ColorRes
            public static final int material_blue_grey_900 = 0x7f060045;
            @ColorRes
            public static final int material_blue_grey_950 = 0x7f060046;
            @ColorRes
            public static final int material_deep_teal_200 = 0x7f060047;
            @ColorRes
            public static final int material_deep_teal_500 = 0x7f060048;
            @ColorRes
            public static final int material_grey_100 = 0x7f060049;
            @ColorRes
            public static final int material_grey_300 = 0x7f06004a;
            @ColorRes
            public static final int material_grey_50 = 0x7f06004b;
            @ColorRes
            public static final int material_grey_600 = 0x7f06004c;
            @ColorRes
            public static final int material_grey_800 = 0x7f06004d;
            @ColorRes
            public static final int material_grey_850 = 0x7f06004e;
            @ColorRes
            public static final int material_grey_900 = 0x7f06004f;
            @ColorRes
            public static final int me_text_black = 0x7f060050;
            @ColorRes
            public static final int notification_action_color_filter = 0x7f060051;
            @ColorRes
            public static final int notification_icon_bg_color = 0x7f060052;
            @ColorRes
            public static final int notification_material_background_media_default_color = 0x7f060053;
            @ColorRes
            public static final int primary_dark_material_dark = 0x7f060054;
            @ColorRes
            public static final int primary_dark_material_light = 0x7f060055;
            @ColorRes
            public static final int primary_material_dark = 0x7f060056;
            @ColorRes
            public static final int primary_material_light = 0x7f060057;
            @ColorRes
            public static final int primary_text_default_material_dark = 0x7f060058;
            @ColorRes
            public static final int primary_text_default_material_light = 0x7f060059;
            @ColorRes
            public static final int primary_text_disabled_material_dark = 0x7f06005a;
            @ColorRes
            public static final int primary_text_disabled_material_light = 0x7f06005b;
            @ColorRes
            public static final int ripple_material_dark = 0x7f06005c;
            @ColorRes
            public static final int ripple_material_light = 0x7f06005d;
            @ColorRes
            public static final int secondary_text_default_material_dark = 0x7f06005e;
            @ColorRes
            public static final int secondary_text_default_material_light = 0x7f06005f;
            @ColorRes
            public static final int secondary_text_disabled_material_dark = 0x7f060060;
            @ColorRes
            public static final int secondary_text_disabled_material_light = 0x7f060061;
            @ColorRes
            public static final int switch_thumb_disabled_material_dark = 0x7f060062;
            @ColorRes
            public static final int switch_thumb_disabled_material_light = 0x7f060063;
            @ColorRes
            public static final int switch_thumb_material_dark = 0x7f060064;
            @ColorRes
            public static final int switch_thumb_material_light = 0x7f060065;
            @ColorRes
            public static final int switch_thumb_normal_material_dark = 0x7f060066;
            @ColorRes
            public static final int switch_thumb_normal_material_light = 0x7f060067;
            @ColorRes
            public static final int tooltip_background_dark = 0x7f060068;
            @ColorRes
            public static final int tooltip_background_light = 0x7f060069;
            /**
             * transparent (0x7f06006a) and white (0x7f06006b) close the colour class in string
             * order. Like every entry here they are identifiers, so neither value is itself a
             * transparent or white colour.
             */
            @ColorRes
            public static final int transparent = 0x7f06006a;
            @ColorRes
            public static final int white = 0x7f06006b;

    }

    public static final class bool {

        @BoolRes
        public static final int abc_action_bar_embed_tabs = 0x7f050001;
        @BoolRes
        public static final int abc_action_bar_embed_tabs_pre_jb = 0x7f050002;
        @BoolRes
        public static final int abc_action_bar_expanded_action_views_exclusive = 0x7f050003;
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 0x7f050004;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 0x7f050005;
        @BoolRes
        public static final int abc_config_allowActionMenuItemTextWithIcon = 0x7f050006;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 0x7f050007;
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f050008;

    }

    public static final class attr {

        /**
         * Capitalised names sort before lowercase ones, so CanFastScroll and the four Horizontal
         * and Vertical entries take the first five values. fastScrollEnabled (0x7f040094) and
         * fastScrollHorizontalThumbDrawable (0x7f040095) are separate attributes from
         * CanFastScroll (0x7f040001) and HorizontalThumbDrawable (0x7f040002).
         */
        @AttrRes
        public static final int CanFastScroll = 0x7f040001;
        @AttrRes
        public static final int HorizontalThumbDrawable = 0x7f040002;
        @AttrRes
        public static final int HorizontalTrackDrawable = 0x7f040003;
        @AttrRes
        public static final int VerticalThumbDrawable = 0x7f040004;
        @AttrRes
        public static final int VerticalTrackDrawable = 0x7f040005;
        @AttrRes
        public static final int actionBarDivider = 0x7f040006;
        @AttrRes
        public static final int actionBarItemBackground = 0x7f040007;
        @AttrRes
        public static final int actionBarPopupTheme = 0x7f040008;
        @AttrRes
        public static final int actionBarSize = 0x7f040009;
        @AttrRes
        public static final int actionBarSplitStyle = 0x7f04000a;
        @AttrRes
        public static final int actionBarStyle = 0x7f04000b;
        @AttrRes
        public static final int actionBarTabBarStyle = 0x7f04000c;
        @AttrRes
        public static final int actionBarTabStyle = 0x7f04000d;
        @AttrRes
        public static final int actionBarTabTextStyle = 0x7f04000e;
        @AttrRes
        public static final int actionBarTheme = 0x7f04000f;
        @AttrRes
        public static final int actionBarWidgetTheme = 0x7f040010;
        @AttrRes
        public static final int actionButtonStyle = 0x7f040011;
        @AttrRes
        public static final int actionDropDownStyle = 0x7f040012;
        @AttrRes
        public static final int actionLayout = 0x7f040013;
        @AttrRes
        public static final int actionMenuTextAppearance = 0x7f040014;
        @AttrRes
        public static final int actionMenuTextColor = 0x7f040015;
        @AttrRes
        public static final int actionModeBackground = 0x7f040016;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 0x7f040017;
        @AttrRes
        public static final int actionModeCloseDrawable = 0x7f040018;
        @AttrRes
        public static final int actionModeCopyDrawable = 0x7f040019;
        @AttrRes
        public static final int actionModeCutDrawable = 0x7f04001a;
        @AttrRes
        public static final int actionModeFindDrawable = 0x7f04001b;
        @AttrRes
        public static final int actionModePasteDrawable = 0x7f04001c;
        @AttrRes
        public static final int actionModePopupWindowStyle = 0x7f04001d;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 0x7f04001e;
        @AttrRes
        public static final int actionModeShareDrawable = 0x7f04001f;
        @AttrRes
        public static final int actionModeSplitBackground = 0x7f040020;
        @AttrRes
        public static final int actionModeStyle = 0x7f040021;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 0x7f040022;
        @AttrRes
        public static final int actionOverflowButtonStyle = 0x7f040023;
        @AttrRes
        public static final int actionOverflowMenuStyle = 0x7f040024;
        @AttrRes
        public static final int actionProviderClass = 0x7f040025;
        @AttrRes
        public static final int actionViewClass = 0x7f040026;
        @AttrRes
        public static final int activityChooserViewStyle = 0x7f040027;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 0x7f040028;
        @AttrRes
        public static final int alertDialogCenterButtons = 0x7f040029;
        @AttrRes
        public static final int alertDialogStyle = 0x7f04002a;
        @AttrRes
        public static final int alertDialogTheme = 0x7f04002b;
        @AttrRes
        public static final int alignOnlyOneLine = 0x7f04002c;
        @AttrRes
        public static final int allowStacking = 0x7f04002d;
        /**
         * alpha comes after allowStacking because the names first differ at their third character,
         * where 'l' sorts before 'p'. That gives allowStacking 0x7f04002d and alpha 0x7f04002e.
         */
        @AttrRes
        public static final int alpha = 0x7f04002e;
        @AttrRes
        public static final int alphabeticModifiers = 0x7f04002f;
        @AttrRes
        public static final int arrowHeadLength = 0x7f040030;
        @AttrRes
        public static final int arrowShaftLength = 0x7f040031;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 0x7f040032;
        @AttrRes
        public static final int autoSizeMaxTextSize = 0x7f040033;
        @AttrRes
        public static final int autoSizeMinTextSize = 0x7f040034;
        @AttrRes
        public static final int autoSizePresetSizes = 0x7f040035;
        @AttrRes
        public static final int autoSizeStepGranularity = 0x7f040036;
        @AttrRes
        public static final int autoSizeTextType = 0x7f040037;
        @AttrRes
        public static final int background = 0x7f040038;
        @AttrRes
        public static final int backgroundSplit = 0x7f040039;
        @AttrRes
        public static final int backgroundStacked = 0x7f04003a;
        @AttrRes
        public static final int backgroundTint = 0x7f04003b;
        @AttrRes
        public static final int backgroundTintMode = 0x7f04003c;
        @AttrRes
        public static final int barLength = 0x7f04003d;
        @AttrRes
        public static final int behavior_autoHide = 0x7f04003e;
        @AttrRes
        public static final int behavior_hideable = 0x7f04003f;
        @AttrRes
        public static final int behavior_overlapTop = 0x7f040040;
        @AttrRes
        public static final int behavior_peekHeight = 0x7f040041;
        @AttrRes
        public static final int behavior_skipCollapsed = 0x7f040042;
        @AttrRes
        public static final int borderWidth = 0x7f040043;
        @AttrRes
        public static final int borderlessButtonStyle = 0x7f040044;
        @AttrRes
        public static final int bottomSheetDialogTheme = 0x7f040045;
        @AttrRes
        public static final int bottomSheetStyle = 0x7f040046;
        @AttrRes
        public static final int buttonBarButtonStyle = 0x7f040047;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 0x7f040048;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 0x7f040049;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 0x7f04004a;
        @AttrRes
        public static final int buttonBarStyle = 0x7f04004b;
        @AttrRes
        public static final int buttonGravity = 0x7f04004c;
        @AttrRes
        public static final int buttonIconDimen = 0x7f04004d;
        @AttrRes
        public static final int buttonPanelSideLayout = 0x7f04004e;
        @AttrRes
        public static final int buttonStyle = 0x7f04004f;
        @AttrRes
        public static final int buttonStyleSmall = 0x7f040050;
        @AttrRes
        public static final int buttonTint = 0x7f040051;
        @AttrRes
        public static final int buttonTintMode = 0x7f040052;
        @AttrRes
        public static final int checkboxStyle = 0x7f040053;
        @AttrRes
        public static final int checkedTextViewStyle = 0x7f040054;
        @AttrRes
        public static final int closeIcon = 0x7f040055;
        @AttrRes
        public static final int closeItemLayout = 0x7f040056;
        @AttrRes
        public static final int collapseContentDescription = 0x7f040057;
        @AttrRes
        public static final int collapseIcon = 0x7f040058;
        @AttrRes
        public static final int collapsedTitleGravity = 0x7f040059;
        @AttrRes
        public static final int collapsedTitleTextAppearance = 0x7f04005a;
        /**
         * R2.attr.color is an int field, while R2.color is a nested class. They sit in different
         * scopes, so both compile, and the qualified form tells them apart. This field's value,
         * 0x7f04005b, has the attribute upper half 0x7f04, not the colour half 0x7f06.
         */
        @AttrRes
        public static final int color = 0x7f04005b;
        @AttrRes
        public static final int colorAccent = 0x7f04005c;
        @AttrRes
        public static final int colorBackgroundFloating = 0x7f04005d;
        @AttrRes
        public static final int colorButtonNormal = 0x7f04005e;
        @AttrRes
        public static final int colorControlActivated = 0x7f04005f;
        @AttrRes
        public static final int colorControlHighlight = 0x7f040060;
        @AttrRes
        public static final int colorControlNormal = 0x7f040061;
        @AttrRes
        public static final int colorError = 0x7f040062;
        @AttrRes
        public static final int colorPrimary = 0x7f040063;
        @AttrRes
        public static final int colorPrimaryDark = 0x7f040064;
        @AttrRes
        public static final int colorSwitchThumbNormal = 0x7f040065;
        @AttrRes
        public static final int commitIcon = 0x7f040066;
        @AttrRes
        public static final int constraintSet = 0x7f040067;
        @AttrRes
        public static final int contentDescription = 0x7f040068;
        @AttrRes
        public static final int contentInsetEnd = 0x7f040069;
        @AttrRes
        public static final int contentInsetEndWithActions = 0x7f04006a;
        @AttrRes
        public static final int contentInsetLeft = 0x7f04006b;
        @AttrRes
        public static final int contentInsetRight = 0x7f04006c;
        @AttrRes
        public static final int contentInsetStart = 0x7f04006d;
        @AttrRes
        public static final int contentInsetStartWithNavigation = 0x7f04006e;
        @AttrRes
        public static final int contentScrim = 0x7f04006f;
        @AttrRes
        public static final int controlBackground = 0x7f040070;
        @AttrRes
        public static final int coordinatorLayoutStyle = 0x7f040071;
        @AttrRes
        public static final int counterEnabled = 0x7f040072;
        @AttrRes
        public static final int counterMaxLength = 0x7f040073;
        @AttrRes
        public static final int counterOverflowTextAppearance = 0x7f040074;
        @AttrRes
        public static final int counterTextAppearance = 0x7f040075;
        @AttrRes
        public static final int customNavigationLayout = 0x7f040076;
        @AttrRes
        public static final int defaultQueryHint = 0x7f040077;
        @AttrRes
        public static final int dialogPreferredPadding = 0x7f040078;
        @AttrRes
        public static final int dialogTheme = 0x7f040079;
        @AttrRes
        public static final int displayOptions = 0x7f04007a;
        @AttrRes
        public static final int divider = 0x7f04007b;
        @AttrRes
        public static final int dividerHorizontal = 0x7f04007c;
        @AttrRes
        public static final int dividerPadding = 0x7f04007d;
        @AttrRes
        public static final int dividerVertical = 0x7f04007e;
        @AttrRes
        public static final int drawableSize = 0x7f04007f;
        @AttrRes
        public static final int drawerArrowStyle = 0x7f040080;
        @AttrRes
        public static final int dropDownListViewStyle = 0x7f040081;
        @AttrRes
        public static final int dropdownListPreferredItemHeight = 0x7f040082;
        @AttrRes
        public static final int editTextBackground = 0x7f040083;
        @AttrRes
        public static final int editTextColor = 0x7f040084;
        @AttrRes
        public static final int editTextStyle = 0x7f040085;
        /**
         * elevation is an attribute identifier at 0x7f040086. The dimen entry
         * abc_action_bar_elevation_material at 0x7f080006 names a size resource instead, and the
         * two are read through different lookups.
         */
        @AttrRes
        public static final int elevation = 0x7f040086;
        @AttrRes
        public static final int errorEnabled = 0x7f040087;
        @AttrRes
        public static final int errorTextAppearance = 0x7f040088;
        @AttrRes
        public static final int expandActivityOverflowButtonDrawable = 0x7f040089;
        @AttrRes
        public static final int expanded = 0x7f04008a;
        @AttrRes
        public static final int expandedTitleGravity = 0x7f04008b;
        @AttrRes
        public static final int expandedTitleMargin = 0x7f04008c;
        @AttrRes
        public static final int expandedTitleMarginBottom = 0x7f04008d;
        @AttrRes
        public static final int expandedTitleMarginEnd = 0x7f04008e;
        @AttrRes
        public static final int expandedTitleMarginStart = 0x7f04008f;
        @AttrRes
        public static final int expandedTitleMarginTop = 0x7f040090;
        @AttrRes
        public static final int expandedTitleTextAppearance = 0x7f040091;
        @AttrRes
        public static final int fabCustomSize = 0x7f040092;
        @AttrRes
        public static final int fabSize = 0x7f040093;
        @AttrRes
        public static final int fastScrollEnabled = 0x7f040094;
        @AttrRes
        public static final int fastScrollHorizontalThumbDrawable = 0x7f040095;
        @AttrRes
        public static final int fastScrollHorizontalTrackDrawable = 0x7f040096;
        @AttrRes
        public static final int fastScrollVerticalThumbDrawable = 0x7f040097;
        @AttrRes
        public static final int fastScrollVerticalTrackDrawable = 0x7f040098;
        @AttrRes
        public static final int font = 0x7f040099;
        @AttrRes
        public static final int fontFamily = 0x7f04009a;
        @AttrRes
        public static final int fontProviderAuthority = 0x7f04009b;
        @AttrRes
        public static final int fontProviderCerts = 0x7f04009c;
        @AttrRes
        public static final int fontProviderFetchStrategy = 0x7f04009d;
        @AttrRes
        public static final int fontProviderFetchTimeout = 0x7f04009e;
        @AttrRes
        public static final int fontProviderPackage = 0x7f04009f;
        @AttrRes
        public static final int fontProviderQuery = 0x7f0400a0;
        @AttrRes
        public static final int fontStyle = 0x7f0400a1;
        /**
         * fontWeight is the last attribute, at 0x7f0400a2. 0xa2 is 162, the number of entries in
         * this class, so the attribute values have no jumps from first to last.
         */
        @AttrRes
        public static final int fontWeight = 0x7f0400a2;


    }

}
