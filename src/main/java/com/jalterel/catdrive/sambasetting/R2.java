package com.jalterel.catdrive.sambasetting;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Resource IDs for the samba settings module, with one nested class per resource type. Every field
 * is a static final int set from a literal, so it is a compile-time constant. Callers that read it
 * get the number copied into their own bytecode, and a value changed here does not reach them
 * until they are recompiled. Because these are constant expressions, they can also be used as
 * annotation arguments and switch case labels.
 */
public final class R2 {
    /**
     * Integer resource IDs. All share the upper half 0x7f0d and differ only in the low 16 bits,
     * which run from 0x0001 to 0x000b with no gaps, so the class holds 11 entries. Two names given
     * the same number would resolve to the same resource, so each value must stay unique.
     */
    public static final class integer {

        /**
         * The IntegerRes annotation lets Android lint flag a call that passes this ID where
         * another resource type is expected, for example to a parameter marked StringRes. The same
         * applies to every annotated field below.
         */
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 0x7f0d0001;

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

        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 0x7f0d000b;
    }

    /**
     * String resource IDs, all with upper half 0x7f15. The low half runs from 0x0001 to 0x009f
     * with no gaps, which is 159 entries. IDs rise in the ASCII order of the names. That is why
     * Release_to_loading, which starts with a capital, takes 0x0001 ahead of
     * abc_action_bar_home_description at 0x0002, since uppercase letters sort before lowercase
     * ones.
     */
    public static final class string {

        /**
         * This is not release_to_load further down. The two names differ in case and suffix and
         * carry different IDs, so using one in place of the other points at a different string.
         */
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

        @StringRes
        public static final int cancel = 0x7f150026;

        @StringRes
        public static final int catdrive = 0x7f150027;

        @StringRes
        public static final int character_counter_pattern = 0x7f150028;

        @StringRes
        public static final int configuring = 0x7f150029;

        @StringRes
        public static final int confirm = 0x7f15002a;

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
         * Two constants share the ec_40000 prefix but have different suffixes and IDs, 0x7f150038
         * and 0x7f150039. The numeric prefix alone does not pick out one resource.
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

        @StringRes
        public static final int ec_45001_cat_drive_updating = 0x7f150045;

        /**
         * ec_45001, ec_47000 and ec_47001 all end in cat_drive_updating, yet they are three
         * separate IDs, 0x7f150045 to 0x7f150047. Each one refers to its own string entry.
         */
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

        /**
         * This is not Release_to_loading at the top of the class. The names differ in case and
         * suffix, and the IDs differ: 0x7f15005f here against 0x7f150001 there.
         */
        @StringRes
        public static final int release_to_load = 0x7f15005f;

        @StringRes
        public static final int release_to_refresh = 0x7f150060;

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
         * This is the highest ID in the class, 0x7f15009f. 0x9f is 159, which matches the entry
         * count because numbering starts at 0x0001 and has no gaps.
         */
        @StringRes
        public static final int yearmonthdayhhmm = 0x7f15009f;
    }

}
