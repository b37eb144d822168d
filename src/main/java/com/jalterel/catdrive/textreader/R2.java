package com.jalterel.catdrive.textreader;

import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Holds every integer and string resource ID of this module as a compile-time int constant.
 * Because the fields are static final and initialized with literals, javac inlines the values into
 * any class that reads them, so a changed value only reaches callers after they are recompiled
 * too.
 */
public final class R2 {
    /**
     * IDs for integer resources. They run from 2131558401 to 2131558411, one apart in declaration
     * order, and share no value with the string IDs below.
     */
    public static final class integer {

        @IntegerRes
        public static final int abc_config_activityDefaultDur=2131558401;
        @IntegerRes
        public static final int abc_config_activityShortDur=2131558402;
        @IntegerRes
        public static final int abc_max_action_buttons=2131558403;
        @IntegerRes
        public static final int app_bar_elevation_anim_duration=2131558404;
        @IntegerRes
        public static final int bottom_sheet_slide_duration=2131558405;
        @IntegerRes
        public static final int cancel_button_image_alpha=2131558406;
        @IntegerRes
        public static final int config_tooltipAnimTime=2131558407;
        @IntegerRes
        public static final int design_snackbar_text_max_lines=2131558408;
        @IntegerRes
        public static final int hide_password_duration=2131558409;
        @IntegerRes
        public static final int show_password_duration=2131558410;
        @IntegerRes
        public static final int status_bar_notification_info_maxnum=2131558411;

    }

    /**
     * IDs for string resources, alphabetical by field name, uppercase first. The values are
     * consecutive from 2132082689 to 2132082816, so the 128 entries leave no gaps.
     */
    public static final class string {
        /**
         * Differs from release_to_load further down only by case and suffix. Both names are
         * separate fields with separate IDs, so using one in place of the other picks a different
         * string.
         */
        @StringRes
        public static final int Release_to_loading=2132082689;
        @StringRes
        public static final int abc_action_bar_home_description=2132082690;
        @StringRes
        public static final int abc_action_bar_home_description_format=2132082691;
        @StringRes
        public static final int abc_action_bar_home_subtitle_description_format=2132082692;
        @StringRes
        public static final int abc_action_bar_up_description=2132082693;
        @StringRes
        public static final int abc_action_menu_overflow_description=2132082694;
        @StringRes
        public static final int abc_action_mode_done=2132082695;
        @StringRes
        public static final int abc_activity_chooser_view_see_all=2132082696;
        @StringRes
        public static final int abc_activitychooserview_choose_application=2132082697;
        @StringRes
        public static final int abc_capital_off=2132082698;
        @StringRes
        public static final int abc_capital_on=2132082699;
        @StringRes
        public static final int abc_font_family_body_1_material=2132082700;
        @StringRes
        public static final int abc_font_family_body_2_material=2132082701;
        @StringRes
        public static final int abc_font_family_button_material=2132082702;
        @StringRes
        public static final int abc_font_family_caption_material=2132082703;
        @StringRes
        public static final int abc_font_family_display_1_material=2132082704;
        @StringRes
        public static final int abc_font_family_display_2_material=2132082705;
        @StringRes
        public static final int abc_font_family_display_3_material=2132082706;
        @StringRes
        public static final int abc_font_family_display_4_material=2132082707;
        @StringRes
        public static final int abc_font_family_headline_material=2132082708;
        @StringRes
        public static final int abc_font_family_menu_material=2132082709;
        @StringRes
        public static final int abc_font_family_subhead_material=2132082710;
        @StringRes
        public static final int abc_font_family_title_material=2132082711;
        @StringRes
        public static final int abc_search_hint=2132082712;
        @StringRes
        public static final int abc_searchview_description_clear=2132082713;
        @StringRes
        public static final int abc_searchview_description_query=2132082714;
        @StringRes
        public static final int abc_searchview_description_search=2132082715;
        @StringRes
        public static final int abc_searchview_description_submit=2132082716;
        @StringRes
        public static final int abc_searchview_description_voice=2132082717;
        @StringRes
        public static final int abc_shareactionprovider_share_with=2132082718;
        @StringRes
        public static final int abc_shareactionprovider_share_with_application=2132082719;
        @StringRes
        public static final int abc_toolbar_collapse_description=2132082720;
        @StringRes
        public static final int app_name=2132082721;
        @StringRes
        public static final int appbar_scrolling_view_behavior=2132082722;
        @StringRes
        public static final int backgroundservice_content=2132082723;
        @StringRes
        public static final int backgroundservice_title=2132082724;
        @StringRes
        public static final int bottom_sheet_behavior=2132082725;
        @StringRes
        public static final int cancel=2132082726;
        @StringRes
        public static final int catdrive=2132082727;
        @StringRes
        public static final int character_counter_pattern=2132082728;
        @StringRes
        public static final int confirm=2132082729;
        @StringRes
        public static final int day_=2132082730;
        @StringRes
        public static final int delete=2132082731;
        @StringRes
        public static final int detail=2132082732;
        @StringRes
        public static final int dialog_formathd_content=2132082733;
        @StringRes
        public static final int dialog_formathd_deletedata=2132082734;
        @StringRes
        public static final int dialog_formathd_title=2132082735;
        @StringRes
        public static final int download=2132082736;
        /**
         * The ec_ entries carry a number inside the field name, and several numbers repeat or lead
         * to similar wording. Each field still has its own ID, so a lookup keyed by that number
         * has to choose among them explicitly.
         */
        @StringRes
        public static final int ec_10000_verification_code_expired=2132082737;
        @StringRes
        public static final int ec_10001_verification_code_error=2132082738;
        @StringRes
        public static final int ec_10002_verification_code_too_many=2132082739;
        @StringRes
        public static final int ec_10003_verification_code_too_fast=2132082740;
        @StringRes
        public static final int ec_10004_fail_to_send_sms=2132082741;
        @StringRes
        public static final int ec_10005_cat_exception=2132082742;
        /**
         * Shares 40000 with ec_40000_request_fail below. The number alone does not select one of
         * the two strings.
         */
        @StringRes
        public static final int ec_40000_cat_not_connect=2132082743;
        @StringRes
        public static final int ec_40000_request_fail=2132082744;
        @StringRes
        public static final int ec_40002_parameter_error=2132082745;
        @StringRes
        public static final int ec_40003_no_permission=2132082746;
        @StringRes
        public static final int ec_40005_already_exist=2132082747;
        @StringRes
        public static final int ec_41001_user_not_exist=2132082748;
        @StringRes
        public static final int ec_41010_deleting_user=2132082749;
        @StringRes
        public static final int ec_43001_user_not_bind_cat_drive=2132082750;
        @StringRes
        public static final int ec_43002_user_already_bind_cat_drive=2132082751;
        @StringRes
        public static final int ec_43003_cat_not_bind=2132082752;
        @StringRes
        public static final int ec_43004_cat_already_bind=2132082753;
        @StringRes
        public static final int ec_43005_adm_not_found=2132082754;
        @StringRes
        public static final int ec_44001_cat_drive_offline=2132082755;
        /**
         * This entry, ec_47000_cat_drive_updating and ec_47001_cat_drive_updating share a suffix
         * but are three distinct IDs. Merging them changes every caller that relies on a specific
         * one.
         */
        @StringRes
        public static final int ec_45001_cat_drive_updating=2132082756;
        @StringRes
        public static final int ec_47000_cat_drive_updating=2132082757;
        @StringRes
        public static final int ec_47001_cat_drive_updating=2132082758;
        @StringRes
        public static final int ec_48002_mining_pay_unpay=2132082759;
        @StringRes
        public static final int ec_48003_mining_pay_order_not_found=2132082760;
        @StringRes
        public static final int ec_50000_no_data=2132082761;
        @StringRes
        public static final int ec_51000_already_newest_version=2132082762;
        @StringRes
        public static final int ec_80001_del_member_first=2132082763;
        /**
         * Same suffix as ec_40000_cat_not_connect but has no number and a different ID.
         */
        @StringRes
        public static final int ec_cat_not_connect=2132082764;
        @StringRes
        public static final int ec_unknow_error_header=2132082765;
        @StringRes
        public static final int end_shareTime_=2132082766;
        @StringRes
        public static final int hour_=2132082767;
        @StringRes
        public static final int item_select=2132082768;
        @StringRes
        public static final int loading=2132082769;
        @StringRes
        public static final int minute_=2132082770;
        @StringRes
        public static final int month_=2132082771;
        @StringRes
        public static final int open_with_other_app=2132082772;
        @StringRes
        public static final int password_toggle_content_description=2132082773;
        /**
         * The four path_password_* entries are string resources like the rest, and their values
         * follow the same consecutive run.
         */
        @StringRes
        public static final int path_password_eye=2132082774;
        @StringRes
        public static final int path_password_eye_mask_strike_through=2132082775;
        @StringRes
        public static final int path_password_eye_mask_visible=2132082776;
        @StringRes
        public static final int path_password_strike_through=2132082777;
        @StringRes
        public static final int pull_to_refresh=2132082778;
        @StringRes
        public static final int pullup_to_load=2132082779;
        @StringRes
        public static final int refreshing=2132082780;
        @StringRes
        public static final int release_to_load=2132082781;
        @StringRes
        public static final int release_to_refresh=2132082782;
        @StringRes
        public static final int save=2132082783;
        @StringRes
        public static final int search_menu_title=2132082784;
        @StringRes
        public static final int second_=2132082785;
        @StringRes
        public static final int select_all=2132082786;
        @StringRes
        public static final int selected=2132082787;
        @StringRes
        public static final int share=2132082788;
        @StringRes
        public static final int shared=2132082789;
        @StringRes
        public static final int status_bar_notification_info_overflow=2132082790;
        @StringRes
        public static final int textreader_category=2132082791;
        @StringRes
        public static final int textreader_empty=2132082792;
        @StringRes
        public static final int textreader_font=2132082793;
        @StringRes
        public static final int textreader_light=2132082794;
        @StringRes
        public static final int textreader_loading=2132082795;
        @StringRes
        public static final int textreader_loading_fault=2132082796;
        @StringRes
        public static final int textreader_more=2132082797;
        @StringRes
        public static final int textreader_next=2132082798;
        @StringRes
        public static final int textreader_pre=2132082799;
        @StringRes
        public static final int textreader_text_parse=2132082800;
        @StringRes
        public static final int textreader_text_parse_fault=2132082801;
        @StringRes
        public static final int textreader_title=2132082802;
        @StringRes
        public static final int tosetting=2132082803;
        @StringRes
        public static final int type_days=2132082804;
        @StringRes
        public static final int type_forever=2132082805;
        @StringRes
        public static final int unselect_all=2132082806;
        @StringRes
        public static final int user_defined=2132082807;
        @StringRes
        public static final int video_error=2132082808;
        @StringRes
        public static final int video_prepared=2132082809;
        @StringRes
        public static final int video_prepared_time=2132082810;
        @StringRes
        public static final int video_refresh=2132082811;
        @StringRes
        public static final int videoreplay=2132082812;
        @StringRes
        public static final int videoshare=2132082813;
        @StringRes
        public static final int year_=2132082814;
        /**
         * yearmonthday and yearmonthdayhhmm are separate IDs, so switching a caller from one to
         * the other changes which resource is loaded.
         */
        @StringRes
        public static final int yearmonthday=2132082815;
        @StringRes
        public static final int yearmonthdayhhmm=2132082816;

    }
}
