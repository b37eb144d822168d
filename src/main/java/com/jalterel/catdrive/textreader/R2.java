/*
 * Holds Android resource identifiers as static int constants, sorted into four nested classes by
 * resource kind: integer, string, drawable and dimen. Other code can name a resource through a
 * field such as R2.string.app_name and hand that number to an Android Resources lookup or to an
 * annotation argument. Nothing here has methods, instance state or a required order of calls, and
 * every field is a compile-time constant fixed at its declaration. Each value follows the
 * platform's 0xPPTTEEEE layout. The top byte is 0x7F, the second byte is the same for every field
 * of one nested class, and the low 16 bits count entries.
 */
package com.jalterel.catdrive.textreader;

import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;


/**
 * The class is final and holds only static nested classes, so callers reach a value through the
 * qualified path R2.kind.name and never need an instance. Each field is static final with a
 * literal initializer, so Java treats it as a constant expression. It may appear in switch case
 * labels and annotation attributes. The compiler also copies the number into every class that
 * reads it, so a changed value only reaches callers after they are recompiled.
 */
public final class R2 {
    public static final class integer {

        @IntegerRes
        public static final int abc_config_activityDefaultDur=2131558401;
        @IntegerRes
        public static final int abc_config_activityShortDur=2131558402;
        /**
         * abc_max_action_buttons is entry 3, 2131558403 (0x7F0D0003). The field holds a key, not
         * the count itself. Passing the field where a number of buttons is wanted would yield
         * 2131558403 rather than the resource's value, which only a call such as
         * Resources.getInteger returns.
         */
        @IntegerRes
        public static final int abc_max_action_buttons=2131558403;
        @IntegerRes
        public static final int app_bar_elevation_anim_duration=2131558404;
        @IntegerRes
        public static final int bottom_sheet_slide_duration=2131558405;
        /**
         * cancel_button_image_alpha is entry 6, 0x7F0D0006. The field holds only the identifier,
         * and the integer behind it is read at runtime. If the loaded resource table has no entry
         * for this number, lookups such as Resources.getInteger throw Resources.NotFoundException
         * instead of returning a default.
         */
        @IntegerRes
        public static final int cancel_button_image_alpha=2131558406;
        @IntegerRes
        public static final int config_tooltipAnimTime=2131558407;
        /**
         * design_snackbar_text_max_lines is entry 8, 0x7F0D0008. Entries in this class run from 1
         * through 11 with no repeats, each one above the field before it. That keeps every
         * identifier here distinct, so any two of them can sit as separate case labels in one
         * switch without a duplicate-label compile error.
         */
        @IntegerRes
        public static final int design_snackbar_text_max_lines=2131558408;
        @IntegerRes
        public static final int hide_password_duration=2131558409;
        @IntegerRes
        public static final int show_password_duration=2131558410;
        /**
         * The last integer entry, 11, gives 2131558400 + 11 = 2131558411, or 0x7F0D000B. Any
         * further field in this class must take a value no other field here holds. If two names
         * shared one number, they would resolve to the same resource at runtime and could not both
         * label cases in one switch.
         */
        @IntegerRes
        public static final int status_bar_notification_info_maxnum=2131558411;

    }

    /**
     * Identifiers for string resources, all under type byte 0x15. Adding 21 × 65536 = 1376256 to
     * 0x7F000000 gives a class base of 2132082688, and entries count up from 1 to 128 in the order
     * the fields appear. At runtime a string is fetched by passing a field to Context.getString or
     * Resources.getString, which return the text for the device's current configuration.
     */
    public static final class string {
        /**
         * Release_to_loading comes first, at 0x7F150001, ahead of every abc_ field. The field
         * order matches ordering by character code, and a capital R (82) sorts before a lowercase
         * a (97). It is a separate resource from release_to_load further down, and the two hold
         * different numbers, 2132082689 and 2132082781.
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
        /**
         * The abc_font_family_ group, entries 12 through 23 (0x7F15000C to 0x7F150017), runs in
         * name order, so body_1, body_2, button and caption come before display_1 to display_4.
         * The digits in a name such as display_3 do not feed the value. display_3 is 2132082706,
         * found only by counting entries, not by adding 3 to any base.
         */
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
        /**
         * app_name is entry 33 of the string class: 2132082721 − 2132082688 = 33 = 0x21, so the
         * full identifier is 0x7F150021. Any code holding this number resolves the label through
         * Resources.getString. A copy inlined into a class compiled against different values would
         * resolve to whatever string sits at that old number instead.
         */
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
        /**
         * catdrive, entry 39 (0x7F150027), sits between cancel and character_counter_pattern
         * because both start with c-a and then t sorts after n. Moving a field within this class
         * changes nothing at runtime, since each lookup uses the number, not the field's position
         * in the source.
         */
        @StringRes
        public static final int catdrive=2132082727;
        @StringRes
        public static final int character_counter_pattern=2132082728;
        @StringRes
        public static final int confirm=2132082729;
        /**
         * day_, hour_, minute_, month_, second_ and year_ each end in an underscore and are
         * scattered through the class by name order rather than kept together. day_ is entry 42
         * (0x7F15002A) and year_ is entry 126 (0x7F15007E). A caller needing all six must
         * reference each field by name, since no arithmetic links their values.
         */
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
         * The ec_ fields carry a number inside their names, but that number plays no part in the
         * identifier. ec_10000_verification_code_expired is 2132082737, entry 49 (0x7F150031), and
         * ec_10001_verification_code_error is simply the next entry, 2132082738. Mapping a number
         * to one of these strings therefore needs an explicit table or switch; arithmetic on the
         * number in a name cannot produce the identifier.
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
        @StringRes
        public static final int ec_40000_cat_not_connect=2132082743;
        /**
         * ec_40000_request_fail shares the 40000 in its name with ec_40000_cat_not_connect above.
         * The two fields still hold different identifiers, 2132082743 (0x7F150037) and 2132082744
         * (0x7F150038). A lookup keyed only on 40000 cannot tell them apart, so it has to choose
         * between them by some other condition.
         */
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
         * ec_45001_cat_drive_updating, ec_47000_cat_drive_updating and ec_47001_cat_drive_updating
         * end in the same words but are three resources. They are entries 68, 69 and 70
         * (0x7F150044 to 0x7F150046). Each holds its own text, so changing the text behind one
         * leaves the other two as they were.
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
        @StringRes
        public static final int ec_cat_not_connect=2132082764;
        /**
         * ec_unknow_error_header is entry 77, 0x7F15004D. The runtime sees only the number
         * 2132082765, never the field name. Renaming a field here changes which source references
         * compile but not which resource they load.
         */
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
        /**
         * password_toggle_content_description is entry 85, 0x7F150055. The four path_password_
         * strings that follow are entries 86 to 89. Being ordinary string resources, they come
         * back as text from Resources.getString, and what that text means is left to the code that
         * reads it.
         */
        @StringRes
        public static final int password_toggle_content_description=2132082773;
        @StringRes
        public static final int path_password_eye=2132082774;
        @StringRes
        public static final int path_password_eye_mask_strike_through=2132082775;
        @StringRes
        public static final int path_password_eye_mask_visible=2132082776;
        @StringRes
        public static final int path_password_strike_through=2132082777;
        /**
         * pull_to_refresh (entry 90), pullup_to_load (91), refreshing (92), release_to_load (93)
         * and release_to_refresh (94) sit together, at 0x7F15005A through 0x7F15005E, only because
         * their names sort together. Nothing in the values marks them as a group.
         */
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
        /**
         * The textreader_ strings occupy entries 103 through 114 (0x7F150067 to 0x7F150072) in one
         * unbroken run. They are category, empty, font, light, loading, loading_fault, more, next,
         * pre, text_parse, text_parse_fault and title. Their order follows plain letter
         * comparison, with loading before loading_fault because the shorter name sorts first.
         */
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
        @StringRes
        public static final int yearmonthday=2132082815;
        /**
         * yearmonthdayhhmm is the last string, entry 128: 2132082688 + 128 = 2132082816, hex
         * 0x7F150080. It is the largest value in R2, 15400831 below Integer.MAX_VALUE
         * (2147483647), so every identifier here is a positive int. A decimal literal past
         * 2147483647 would not compile, so any identifier whose top byte is 0x80 or more could
         * only be written in hex.
         */
        @StringRes
        public static final int yearmonthdayhhmm=2132082816;

    }

	/**
	 * Identifiers for drawable resources, type byte 0x09. Adding 9 × 65536 = 589824 to 2130706432
	 * gives a base of 2131296256, and entries run from 1 to 175 in field order. A drawable is
	 * loaded by passing a field to ContextCompat.getDrawable or Resources.getDrawable, or set on a
	 * view through setImageResource or setBackgroundResource.
	 */
	public static final class drawable {

		/**
		 * First drawable entry: 2131296257 is 0x7F090001. Its entry number, 1, equals the first
		 * entries of the integer and string classes. Only the type byte (0x09 here, 0x0D and 0x15
		 * there) keeps these identifiers apart, so code must never drop the upper bytes and
		 * compare entry numbers alone.
		 */
		@DrawableRes
		public static final int abc_ab_share_pack_mtrl_alpha = 2131296257;

		@DrawableRes
		public static final int abc_action_bar_item_background_material = 2131296258;

		@DrawableRes
		public static final int abc_btn_borderless_material = 2131296259;

		@DrawableRes
		public static final int abc_btn_check_material = 2131296260;

		/**
		 * abc_btn_check_to_on_mtrl_000 and abc_btn_check_to_on_mtrl_015 are entries 5 and 6
		 * (0x7F090005, 0x7F090006). The digits in their names are not offsets: the second value is
		 * one above the first, not fifteen. No number in a drawable name can be added to a base to
		 * reach another drawable.
		 */
		@DrawableRes
		public static final int abc_btn_check_to_on_mtrl_000 = 2131296261;

		@DrawableRes
		public static final int abc_btn_check_to_on_mtrl_015 = 2131296262;

		@DrawableRes
		public static final int abc_btn_colored_material = 2131296263;

		@DrawableRes
		public static final int abc_btn_default_mtrl_shape = 2131296264;

		@DrawableRes
		public static final int abc_btn_radio_material = 2131296265;

		@DrawableRes
		public static final int abc_btn_radio_to_on_mtrl_000 = 2131296266;

		@DrawableRes
		public static final int abc_btn_radio_to_on_mtrl_015 = 2131296267;

		@DrawableRes
		public static final int abc_btn_rating_star_off_mtrl_alpha = 2131296268;

		@DrawableRes
		public static final int abc_btn_rating_star_on_mtrl_alpha = 2131296269;

		/**
		 * abc_btn_switch_to_on_mtrl_00001 and _00012 are adjacent entries 14 and 15 (0x7F09000E
		 * and 0x7F09000F). The zero padding makes names like these sort in numeric order. The
		 * unpadded refreshheader_ names further down lack that padding and do not sort
		 * numerically.
		 */
		@DrawableRes
		public static final int abc_btn_switch_to_on_mtrl_00001 = 2131296270;

		@DrawableRes
		public static final int abc_btn_switch_to_on_mtrl_00012 = 2131296271;

		@DrawableRes
		public static final int abc_cab_background_internal_bg = 2131296272;

		@DrawableRes
		public static final int abc_cab_background_top_material = 2131296273;

		@DrawableRes
		public static final int abc_cab_background_top_mtrl_alpha = 2131296274;

		@DrawableRes
		public static final int abc_control_background_material = 2131296275;

		@DrawableRes
		public static final int abc_dialog_material_background = 2131296276;

		@DrawableRes
		public static final int abc_dialog_material_background_dark = 2131296277;

		@DrawableRes
		public static final int abc_dialog_material_background_light = 2131296278;

		@DrawableRes
		public static final int abc_edit_text_material = 2131296279;

		@DrawableRes
		public static final int abc_ic_ab_back_material = 2131296280;

		@DrawableRes
		public static final int abc_ic_ab_back_mtrl_am_alpha = 2131296281;

		@DrawableRes
		public static final int abc_ic_arrow_drop_right_black_24dp = 2131296282;

		@DrawableRes
		public static final int abc_ic_clear_material = 2131296283;

		@DrawableRes
		public static final int abc_ic_clear_mtrl_alpha = 2131296284;

		@DrawableRes
		public static final int abc_ic_commit_search_api_mtrl_alpha = 2131296285;

		@DrawableRes
		public static final int abc_ic_go_search_api_material = 2131296286;

		@DrawableRes
		public static final int abc_ic_go_search_api_mtrl_alpha = 2131296287;

		@DrawableRes
		public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131296288;

		@DrawableRes
		public static final int abc_ic_menu_cut_mtrl_alpha = 2131296289;

		@DrawableRes
		public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2131296290;

		@DrawableRes
		public static final int abc_ic_menu_overflow_material = 2131296291;

		@DrawableRes
		public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131296292;

		@DrawableRes
		public static final int abc_ic_menu_selectall_mtrl_alpha = 2131296293;

		@DrawableRes
		public static final int abc_ic_menu_share_mtrl_alpha = 2131296294;

		@DrawableRes
		public static final int abc_ic_search_api_material = 2131296295;

		@DrawableRes
		public static final int abc_ic_search_api_mtrl_alpha = 2131296296;

		/**
		 * abc_ic_star_black_16dp, _36dp and _48dp are entries 41, 42 and 43 (0x7F090029 to
		 * 0x7F09002B). The dp size is part of the name only. The size of the loaded drawable comes
		 * from the resource picked for the device at runtime, not from anything in this number.
		 */
		@DrawableRes
		public static final int abc_ic_star_black_16dp = 2131296297;

		@DrawableRes
		public static final int abc_ic_star_black_36dp = 2131296298;

		@DrawableRes
		public static final int abc_ic_star_black_48dp = 2131296299;

		@DrawableRes
		public static final int abc_ic_star_half_black_16dp = 2131296300;

		@DrawableRes
		public static final int abc_ic_star_half_black_36dp = 2131296301;

		@DrawableRes
		public static final int abc_ic_star_half_black_48dp = 2131296302;

		@DrawableRes
		public static final int abc_ic_voice_search_api_material = 2131296303;

		@DrawableRes
		public static final int abc_ic_voice_search_api_mtrl_alpha = 2131296304;

		@DrawableRes
		public static final int abc_item_background_holo_dark = 2131296305;

		@DrawableRes
		public static final int abc_item_background_holo_light = 2131296306;

		@DrawableRes
		public static final int abc_list_divider_mtrl_alpha = 2131296307;

		@DrawableRes
		public static final int abc_list_focused_holo = 2131296308;

		@DrawableRes
		public static final int abc_list_longpressed_holo = 2131296309;

		@DrawableRes
		public static final int abc_list_pressed_holo_dark = 2131296310;

		@DrawableRes
		public static final int abc_list_pressed_holo_light = 2131296311;

		@DrawableRes
		public static final int abc_list_selector_background_transition_holo_dark = 2131296312;

		@DrawableRes
		public static final int abc_list_selector_background_transition_holo_light = 2131296313;

		@DrawableRes
		public static final int abc_list_selector_disabled_holo_dark = 2131296314;

		@DrawableRes
		public static final int abc_list_selector_disabled_holo_light = 2131296315;

		@DrawableRes
		public static final int abc_list_selector_holo_dark = 2131296316;

		@DrawableRes
		public static final int abc_list_selector_holo_light = 2131296317;

		@DrawableRes
		public static final int abc_menu_hardkey_panel_mtrl_mult = 2131296318;

		@DrawableRes
		public static final int abc_popup_background_mtrl_mult = 2131296319;

		@DrawableRes
		public static final int abc_ratingbar_full_material = 2131296320;

		@DrawableRes
		public static final int abc_ratingbar_indicator_material = 2131296321;

		@DrawableRes
		public static final int abc_ratingbar_material = 2131296322;

		@DrawableRes
		public static final int abc_ratingbar_small_material = 2131296323;

		@DrawableRes
		public static final int abc_scrubber_control_off_mtrl_alpha = 2131296324;

		@DrawableRes
		public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131296325;

		@DrawableRes
		public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131296326;

		@DrawableRes
		public static final int abc_scrubber_primary_mtrl_alpha = 2131296327;

		@DrawableRes
		public static final int abc_scrubber_track_mtrl_alpha = 2131296328;

		@DrawableRes
		public static final int abc_seekbar_thumb_material = 2131296329;

		@DrawableRes
		public static final int abc_seekbar_tick_mark_material = 2131296330;

		@DrawableRes
		public static final int abc_seekbar_track_material = 2131296331;

		@DrawableRes
		public static final int abc_spinner_mtrl_am_alpha = 2131296332;

		@DrawableRes
		public static final int abc_spinner_textfield_background_material = 2131296333;

		@DrawableRes
		public static final int abc_switch_thumb_material = 2131296334;

		@DrawableRes
		public static final int abc_switch_track_mtrl_alpha = 2131296335;

		@DrawableRes
		public static final int abc_tab_indicator_material = 2131296336;

		@DrawableRes
		public static final int abc_tab_indicator_mtrl_alpha = 2131296337;

		@DrawableRes
		public static final int abc_text_cursor_material = 2131296338;

		@DrawableRes
		public static final int abc_text_select_handle_left_mtrl_dark = 2131296339;

		@DrawableRes
		public static final int abc_text_select_handle_left_mtrl_light = 2131296340;

		@DrawableRes
		public static final int abc_text_select_handle_middle_mtrl_dark = 2131296341;

		@DrawableRes
		public static final int abc_text_select_handle_middle_mtrl_light = 2131296342;

		@DrawableRes
		public static final int abc_text_select_handle_right_mtrl_dark = 2131296343;

		@DrawableRes
		public static final int abc_text_select_handle_right_mtrl_light = 2131296344;

		@DrawableRes
		public static final int abc_textfield_activated_mtrl_alpha = 2131296345;

		@DrawableRes
		public static final int abc_textfield_default_mtrl_alpha = 2131296346;

		@DrawableRes
		public static final int abc_textfield_search_activated_mtrl_alpha = 2131296347;

		@DrawableRes
		public static final int abc_textfield_search_default_mtrl_alpha = 2131296348;

		@DrawableRes
		public static final int abc_textfield_search_material = 2131296349;

		/**
		 * abc_vector_test is entry 94 (2131296350, hex 0x7F09005E) and the last of the abc_
		 * drawables. The avd_hide_password and avd_show_password drawables that follow are entries
		 * 95 and 96.
		 */
		@DrawableRes
		public static final int abc_vector_test = 2131296350;

		@DrawableRes
		public static final int avd_hide_password = 2131296351;

		@DrawableRes
		public static final int avd_show_password = 2131296352;

		@DrawableRes
		public static final int basetitlebar_background_black_bottom = 2131296353;

		@DrawableRes
		public static final int basetitlebar_background_black_top = 2131296354;

		@DrawableRes
		public static final int choosetime_wheel_bottomshadwer = 2131296355;

		@DrawableRes
		public static final int choosetime_wheel_topshadwer = 2131296356;

		@DrawableRes
		public static final int commdecorationdrawable = 2131296357;

		@DrawableRes
		public static final int design_bottom_navigation_item_background = 2131296358;

		@DrawableRes
		public static final int design_fab_background = 2131296359;

		@DrawableRes
		public static final int design_ic_visibility = 2131296360;

		@DrawableRes
		public static final int design_ic_visibility_off = 2131296361;

		@DrawableRes
		public static final int design_password_eye = 2131296362;

		@DrawableRes
		public static final int design_snackbar_background = 2131296363;

		@DrawableRes
		public static final int dialog_catdrive_more_bg = 2131296364;

		@DrawableRes
		public static final int fast_scroller_handle_rounded = 2131296365;

		@DrawableRes
		public static final int ic_arrow_back_white_24dp = 2131296366;

		/**
		 * line (entry 111, 0x7F09006F) and line_drawable (entry 112) are distinct resources even
		 * though one name is a prefix of the other. The shorter name sorts first, as it does later
		 * for thumb and thumb_bar_black.
		 */
		@DrawableRes
		public static final int line = 2131296367;

		@DrawableRes
		public static final int line_drawable = 2131296368;

		@DrawableRes
		public static final int loading_background_50 = 2131296369;

		@DrawableRes
		public static final int navigation_empty_icon = 2131296370;

		/**
		 * notification_action_background through notify_panel_notification_icon_bg are entries 115
		 * to 126. notify_panel_ comes after notification_tile_bg because the sixth letters differ,
		 * i against y, and i sorts first.
		 */
		@DrawableRes
		public static final int notification_action_background = 2131296371;

		@DrawableRes
		public static final int notification_bg = 2131296372;

		@DrawableRes
		public static final int notification_bg_low = 2131296373;

		@DrawableRes
		public static final int notification_bg_low_normal = 2131296374;

		@DrawableRes
		public static final int notification_bg_low_pressed = 2131296375;

		@DrawableRes
		public static final int notification_bg_normal = 2131296376;

		@DrawableRes
		public static final int notification_bg_normal_pressed = 2131296377;

		@DrawableRes
		public static final int notification_icon_background = 2131296378;

		@DrawableRes
		public static final int notification_template_icon_bg = 2131296379;

		@DrawableRes
		public static final int notification_template_icon_low_bg = 2131296380;

		@DrawableRes
		public static final int notification_tile_bg = 2131296381;

		@DrawableRes
		public static final int notify_panel_notification_icon_bg = 2131296382;

		@DrawableRes
		public static final int operate_small_bg = 2131296383;

		@DrawableRes
		public static final int picture_checkbox_select = 2131296384;

		@DrawableRes
		public static final int popup_tips_content_bg = 2131296385;

		@DrawableRes
		public static final int popup_tips_triangle_down = 2131296386;

		@DrawableRes
		public static final int popup_tips_triangle_up = 2131296387;

		@DrawableRes
		public static final int progress_normal_bg = 2131296388;

		@DrawableRes
		public static final int read_setting_font_selector = 2131296389;

		@DrawableRes
		public static final int read_setting_light_selector = 2131296390;

		@DrawableRes
		public static final int rect_white = 2131296391;

		@DrawableRes
		public static final int recyclerview_fastscroll_thumb_drawable = 2131296392;

		@DrawableRes
		public static final int recyclerview_fastscroll_track_drawable = 2131296393;

		@DrawableRes
		public static final int refresh_progress = 2131296394;

		/**
		 * refreshheader is entry 139 (0x7F09008B), followed by twenty numbered refreshheader_
		 * drawables in entries 140 to 159. Their names are unpadded, so they sort as text. The
		 * order is refreshheader_1, then _10 through _19, then _2, _20, _3 and on to _9.
		 */
		@DrawableRes
		public static final int refreshheader = 2131296395;

		/**
		 * refreshheader_1 is 2131296396 (entry 140) and refreshheader_10 is the very next value,
		 * 2131296397. So an expression like refreshheader_1 + (n − 1) does not give frame n: for n
		 * = 2 it yields refreshheader_10. A caller stepping through the frames in numeric order
		 * has to list the fields explicitly, for example in an int array written in the order 1,
		 * 2, 3 up to 20.
		 */
		@DrawableRes
		public static final int refreshheader_1 = 2131296396;

		@DrawableRes
		public static final int refreshheader_10 = 2131296397;

		@DrawableRes
		public static final int refreshheader_11 = 2131296398;

		@DrawableRes
		public static final int refreshheader_12 = 2131296399;

		@DrawableRes
		public static final int refreshheader_13 = 2131296400;

		@DrawableRes
		public static final int refreshheader_14 = 2131296401;

		@DrawableRes
		public static final int refreshheader_15 = 2131296402;

		@DrawableRes
		public static final int refreshheader_16 = 2131296403;

		@DrawableRes
		public static final int refreshheader_17 = 2131296404;

		@DrawableRes
		public static final int refreshheader_18 = 2131296405;

		@DrawableRes
		public static final int refreshheader_19 = 2131296406;

		/**
		 * refreshheader_2 sits at entry 151, 2131296407 (0x7F090097). It comes right after
		 * refreshheader_19 at 2131296406 and right before refreshheader_20 at 2131296408, which is
		 * where the text ordering of the numbered names shows most plainly.
		 */
		@DrawableRes
		public static final int refreshheader_2 = 2131296407;

		@DrawableRes
		public static final int refreshheader_20 = 2131296408;

		@DrawableRes
		public static final int refreshheader_3 = 2131296409;

		@DrawableRes
		public static final int refreshheader_4 = 2131296410;

		@DrawableRes
		public static final int refreshheader_5 = 2131296411;

		@DrawableRes
		public static final int refreshheader_6 = 2131296412;

		@DrawableRes
		public static final int refreshheader_7 = 2131296413;

		@DrawableRes
		public static final int refreshheader_8 = 2131296414;

		/**
		 * refreshheader_9 closes the numbered run at entry 159, 2131296415 or 0x7F09009F. The
		 * numerically highest frame, refreshheader_20, is therefore not the largest identifier of
		 * the group. A loop over values from refreshheader_1 up to refreshheader_20 would stop
		 * after refreshheader_2 and skip _3 through _9.
		 */
		@DrawableRes
		public static final int refreshheader_9 = 2131296415;

		@DrawableRes
		public static final int round_dialog = 2131296416;

		@DrawableRes
		public static final int section_indicator_background_default_rounded = 2131296417;

		@DrawableRes
		public static final int seekbar_bg = 2131296418;

		@DrawableRes
		public static final int seekbar_thumb = 2131296419;

		@DrawableRes
		public static final int shape_blue_round = 2131296420;

		@DrawableRes
		public static final int shape_toast_bg = 2131296421;

		@DrawableRes
		public static final int shape_white_round = 2131296422;

		@DrawableRes
		public static final int text_setting_dialog_bg = 2131296423;

		/**
		 * thumb (entry 168, 0x7F0900A8), thumb_bar_black, thumb_bar_white and thumb_drawable
		 * (entry 171) follow one another, each a separate drawable. The values carry no grouping,
		 * so treating the four as a set means naming each field.
		 */
		@DrawableRes
		public static final int thumb = 2131296424;

		@DrawableRes
		public static final int thumb_bar_black = 2131296425;

		@DrawableRes
		public static final int thumb_bar_white = 2131296426;

		@DrawableRes
		public static final int thumb_drawable = 2131296427;

		@DrawableRes
		public static final int tooltip_frame_dark = 2131296428;

		@DrawableRes
		public static final int tooltip_frame_light = 2131296429;

		@DrawableRes
		public static final int track_bar = 2131296430;

		/**
		 * un_select is the last drawable, entry 175: 2131296256 + 175 = 2131296431, hex
		 * 0x7F0900AF. The dimen class below uses type byte 0x08, one lower than this class.
		 */
		@DrawableRes
		public static final int un_select = 2131296431;
    }

	/**
	 * Identifiers for dimension resources, type byte 0x08, with a base of 2131230720 (2130706432 +
	 * 8 × 65536). Unlike the other classes, its fields are written two ways: decimal literals for
	 * the abc_, compat_ and design_ names, and hex literals for the y names. Java reads both forms
	 * as the same int, so the form matters only to a reader: 2131230806 and 0x7F080056 are one
	 * value.
	 */
	public static final class dimen {

		/**
		 * First dimen entry: 2131230721 is 0x7F080001. A dimension is read through
		 * Resources.getDimension, getDimensionPixelSize or getDimensionPixelOffset. Those calls
		 * convert the stored unit to pixels for the current display, and the identifier here only
		 * selects which resource to convert.
		 */
		@DimenRes
		public static final int abc_action_bar_content_inset_material = 2131230721;

		@DimenRes
		public static final int abc_action_bar_content_inset_with_nav = 2131230722;

		@DimenRes
		public static final int abc_action_bar_default_height_material = 2131230723;

		@DimenRes
		public static final int abc_action_bar_default_padding_end_material = 2131230724;

		@DimenRes
		public static final int abc_action_bar_default_padding_start_material = 2131230725;

		@DimenRes
		public static final int abc_action_bar_elevation_material = 2131230726;

		@DimenRes
		public static final int abc_action_bar_icon_vertical_padding_material = 2131230727;

		@DimenRes
		public static final int abc_action_bar_overflow_padding_end_material = 2131230728;

		@DimenRes
		public static final int abc_action_bar_overflow_padding_start_material = 2131230729;

		@DimenRes
		public static final int abc_action_bar_progress_bar_size = 2131230730;

		@DimenRes
		public static final int abc_action_bar_stacked_max_height = 2131230731;

		@DimenRes
		public static final int abc_action_bar_stacked_tab_max_width = 2131230732;

		@DimenRes
		public static final int abc_action_bar_subtitle_bottom_margin_material = 2131230733;

		@DimenRes
		public static final int abc_action_bar_subtitle_top_margin_material = 2131230734;

		@DimenRes
		public static final int abc_action_button_min_height_material = 2131230735;

		@DimenRes
		public static final int abc_action_button_min_width_material = 2131230736;

		@DimenRes
		public static final int abc_action_button_min_width_overflow_material = 2131230737;

		@DimenRes
		public static final int abc_alert_dialog_button_bar_height = 2131230738;

		@DimenRes
		public static final int abc_alert_dialog_button_dimen = 2131230739;

		@DimenRes
		public static final int abc_button_inset_horizontal_material = 2131230740;

		@DimenRes
		public static final int abc_button_inset_vertical_material = 2131230741;

		@DimenRes
		public static final int abc_button_padding_horizontal_material = 2131230742;

		@DimenRes
		public static final int abc_button_padding_vertical_material = 2131230743;

		@DimenRes
		public static final int abc_cascading_menus_min_smallest_width = 2131230744;

		@DimenRes
		public static final int abc_config_prefDialogWidth = 2131230745;

		@DimenRes
		public static final int abc_control_corner_material = 2131230746;

		@DimenRes
		public static final int abc_control_inset_material = 2131230747;

		@DimenRes
		public static final int abc_control_padding_material = 2131230748;

		@DimenRes
		public static final int abc_dialog_fixed_height_major = 2131230749;

		@DimenRes
		public static final int abc_dialog_fixed_height_minor = 2131230750;

		@DimenRes
		public static final int abc_dialog_fixed_width_major = 2131230751;

		@DimenRes
		public static final int abc_dialog_fixed_width_minor = 2131230752;

		@DimenRes
		public static final int abc_dialog_list_padding_bottom_no_buttons = 2131230753;

		@DimenRes
		public static final int abc_dialog_list_padding_top_no_title = 2131230754;

		@DimenRes
		public static final int abc_dialog_list_padding_vertical_material = 2131230755;

		@DimenRes
		public static final int abc_dialog_min_width_major = 2131230756;

		@DimenRes
		public static final int abc_dialog_min_width_minor = 2131230757;

		@DimenRes
		public static final int abc_dialog_padding_material = 2131230758;

		@DimenRes
		public static final int abc_dialog_padding_top_material = 2131230759;

		@DimenRes
		public static final int abc_dialog_title_divider_material = 2131230760;

		/**
		 * abc_disabled_alpha_material_dark and abc_disabled_alpha_material_light are adjacent
		 * entries 41 and 42 (0x7F080029, 0x7F08002A). They are separate resources, and nothing in
		 * the numbers ties a dark variant to its light counterpart.
		 */
		@DimenRes
		public static final int abc_disabled_alpha_material_dark = 2131230761;

		@DimenRes
		public static final int abc_disabled_alpha_material_light = 2131230762;

		@DimenRes
		public static final int abc_dropdownitem_icon_width = 2131230763;

		@DimenRes
		public static final int abc_dropdownitem_text_padding_left = 2131230764;

		@DimenRes
		public static final int abc_dropdownitem_text_padding_right = 2131230765;

		@DimenRes
		public static final int abc_edit_text_inset_bottom_material = 2131230766;

		@DimenRes
		public static final int abc_edit_text_inset_horizontal_material = 2131230767;

		@DimenRes
		public static final int abc_edit_text_inset_top_material = 2131230768;

		@DimenRes
		public static final int abc_floating_window_z = 2131230769;

		@DimenRes
		public static final int abc_list_item_padding_horizontal_material = 2131230770;

		@DimenRes
		public static final int abc_panel_menu_list_width = 2131230771;

		@DimenRes
		public static final int abc_progress_bar_height_material = 2131230772;

		@DimenRes
		public static final int abc_search_view_preferred_height = 2131230773;

		@DimenRes
		public static final int abc_search_view_preferred_width = 2131230774;

		@DimenRes
		public static final int abc_search_view_text_min_width = 2131230775;

		@DimenRes
		public static final int abc_seekbar_track_background_height_material = 2131230776;

		@DimenRes
		public static final int abc_seekbar_track_progress_height_material = 2131230777;

		@DimenRes
		public static final int abc_select_dialog_padding_start_material = 2131230778;

		@DimenRes
		public static final int abc_switch_padding = 2131230779;

		/**
		 * The abc_text_size_ run holds eighteen entries, 60 through 77 (0x7F08003C to 0x7F08004D),
		 * from body_1 to title_material_toolbar. They follow name order, so subhead comes before
		 * subtitle_material_toolbar and title_material before title_material_toolbar.
		 */
		@DimenRes
		public static final int abc_text_size_body_1_material = 2131230780;

		@DimenRes
		public static final int abc_text_size_body_2_material = 2131230781;

		@DimenRes
		public static final int abc_text_size_button_material = 2131230782;

		@DimenRes
		public static final int abc_text_size_caption_material = 2131230783;

		@DimenRes
		public static final int abc_text_size_display_1_material = 2131230784;

		@DimenRes
		public static final int abc_text_size_display_2_material = 2131230785;

		@DimenRes
		public static final int abc_text_size_display_3_material = 2131230786;

		@DimenRes
		public static final int abc_text_size_display_4_material = 2131230787;

		@DimenRes
		public static final int abc_text_size_headline_material = 2131230788;

		@DimenRes
		public static final int abc_text_size_large_material = 2131230789;

		@DimenRes
		public static final int abc_text_size_medium_material = 2131230790;

		@DimenRes
		public static final int abc_text_size_menu_header_material = 2131230791;

		@DimenRes
		public static final int abc_text_size_menu_material = 2131230792;

		@DimenRes
		public static final int abc_text_size_small_material = 2131230793;

		@DimenRes
		public static final int abc_text_size_subhead_material = 2131230794;

		@DimenRes
		public static final int abc_text_size_subtitle_material_toolbar = 2131230795;

		@DimenRes
		public static final int abc_text_size_title_material = 2131230796;

		@DimenRes
		public static final int abc_text_size_title_material_toolbar = 2131230797;

		/**
		 * The compat_button_ fields and compat_control_corner_material are entries 78 to 82.
		 * compat_button_inset_horizontal_material is 2131230798, one past
		 * abc_text_size_title_material_toolbar at 2131230797.
		 */
		@DimenRes
		public static final int compat_button_inset_horizontal_material = 2131230798;

		@DimenRes
		public static final int compat_button_inset_vertical_material = 2131230799;

		@DimenRes
		public static final int compat_button_padding_horizontal_material = 2131230800;

		@DimenRes
		public static final int compat_button_padding_vertical_material = 2131230801;

		@DimenRes
		public static final int compat_control_corner_material = 2131230802;

		@DimenRes
		public static final int design_appbar_elevation = 2131230803;

		@DimenRes
		public static final int design_bottom_navigation_active_item_max_width = 2131230804;

		@DimenRes
		public static final int design_bottom_navigation_active_text_size = 2131230805;

		/**
		 * design_bottom_navigation_elevation, entry 86, is the last decimal literal: 2131230806,
		 * hex 0x7F080056. The next field, y410, is at entry 0x610 (1552), far above 86. Values in
		 * this class rise down the list, but no code may assume the next dimen identifier is this
		 * one plus one.
		 */
		@DimenRes
		public static final int design_bottom_navigation_elevation = 2131230806;
        /**
         * y410 is written in hex as 0x7f080610. The upper half, 0x7f08, matches the decimal dimen
         * fields above, and the entry 0x610 is 1552, so in decimal the value is 2131230720 + 1552
         * = 2131232272. Each following y field is exactly one more than the field above it.
         */
        @DimenRes
        public static final int y410=0x7f080610;
        @DimenRes
        public static final int y411=0x7f080611;
        @DimenRes
        public static final int y412=0x7f080612;
        @DimenRes
        public static final int y413=0x7f080613;
        @DimenRes
        public static final int y414=0x7f080614;
        @DimenRes
        public static final int y415=0x7f080615;
        @DimenRes
        public static final int y416=0x7f080616;
        @DimenRes
        public static final int y417=0x7f080617;
        @DimenRes
        public static final int y418=0x7f080618;
        @DimenRes
        public static final int y419=0x7f080619;
        /**
         * The y fields are ordered as text, not as numbers. y419 is 0x7f080619, y42 is the next
         * entry at 0x7f08061a, and y420 follows at 0x7f08061b. The number in a y name cannot be
         * turned into its identifier by arithmetic, so picking one from a computed number means
         * naming the field or looking it up by name through Resources.getIdentifier.
         */
        @DimenRes
        public static final int y42=0x7f08061a;
        @DimenRes
        public static final int y420=0x7f08061b;
        @DimenRes
        public static final int y421=0x7f08061c;
        @DimenRes
        public static final int y422=0x7f08061d;
        @DimenRes
        public static final int y423=0x7f08061e;
        @DimenRes
        public static final int y424=0x7f08061f;
        @DimenRes
        public static final int y425=0x7f080620;
        @DimenRes
        public static final int y426=0x7f080621;
        @DimenRes
        public static final int y427=0x7f080622;
        @DimenRes
        public static final int y428=0x7f080623;
        @DimenRes
        public static final int y429=0x7f080624;
        @DimenRes
        public static final int y43=0x7f080625;
        @DimenRes
        public static final int y430=0x7f080626;
        @DimenRes
        public static final int y431=0x7f080627;
        @DimenRes
        public static final int y432=0x7f080628;
        @DimenRes
        public static final int y433=0x7f080629;
        @DimenRes
        public static final int y434=0x7f08062a;
        @DimenRes
        public static final int y435=0x7f08062b;
        @DimenRes
        public static final int y436=0x7f08062c;
        @DimenRes
        public static final int y437=0x7f08062d;
        @DimenRes
        public static final int y438=0x7f08062e;
        @DimenRes
        public static final int y439=0x7f08062f;
        @DimenRes
        public static final int y44=0x7f080630;
        @DimenRes
        public static final int y440=0x7f080631;
        @DimenRes
        public static final int y441=0x7f080632;
        @DimenRes
        public static final int y442=0x7f080633;
        @DimenRes
        public static final int y443=0x7f080634;
        @DimenRes
        public static final int y444=0x7f080635;
        @DimenRes
        public static final int y445=0x7f080636;
        @DimenRes
        public static final int y446=0x7f080637;
        @DimenRes
        public static final int y447=0x7f080638;
        @DimenRes
        public static final int y448=0x7f080639;
        @DimenRes
        public static final int y449=0x7f08063a;
        @DimenRes
        public static final int y45=0x7f08063b;
        @DimenRes
        public static final int y450=0x7f08063c;
        @DimenRes
        public static final int y451=0x7f08063d;
        @DimenRes
        public static final int y452=0x7f08063e;
        @DimenRes
        public static final int y453=0x7f08063f;
        @DimenRes
        public static final int y454=0x7f080640;
        @DimenRes
        public static final int y455=0x7f080641;
        @DimenRes
        public static final int y456=0x7f080642;
        @DimenRes
        public static final int y457=0x7f080643;
        @DimenRes
        public static final int y458=0x7f080644;
        @DimenRes
        public static final int y459=0x7f080645;
        @DimenRes
        public static final int y46=0x7f080646;
        @DimenRes
        public static final int y460=0x7f080647;
        @DimenRes
        public static final int y461=0x7f080648;
        @DimenRes
        public static final int y462=0x7f080649;
        @DimenRes
        public static final int y463=0x7f08064a;
        @DimenRes
        public static final int y464=0x7f08064b;
        @DimenRes
        public static final int y465=0x7f08064c;
        @DimenRes
        public static final int y466=0x7f08064d;
        @DimenRes
        public static final int y467=0x7f08064e;
        @DimenRes
        public static final int y468=0x7f08064f;
        @DimenRes
        public static final int y469=0x7f080650;
        @DimenRes
        public static final int y47=0x7f080651;
        @DimenRes
        public static final int y470=0x7f080652;
        @DimenRes
        public static final int y471=0x7f080653;
        @DimenRes
        public static final int y472=0x7f080654;
        @DimenRes
        public static final int y473=0x7f080655;
        @DimenRes
        public static final int y474=0x7f080656;
        @DimenRes
        public static final int y475=0x7f080657;
        @DimenRes
        public static final int y476=0x7f080658;
        @DimenRes
        public static final int y477=0x7f080659;
        @DimenRes
        public static final int y478=0x7f08065a;
        @DimenRes
        public static final int y479=0x7f08065b;
        @DimenRes
        public static final int y48=0x7f08065c;
        @DimenRes
        public static final int y480=0x7f08065d;
        @DimenRes
        public static final int y481=0x7f08065e;
        @DimenRes
        public static final int y482=0x7f08065f;
        @DimenRes
        public static final int y483=0x7f080660;
        @DimenRes
        public static final int y484=0x7f080661;
        @DimenRes
        public static final int y485=0x7f080662;
        @DimenRes
        public static final int y486=0x7f080663;
        @DimenRes
        public static final int y487=0x7f080664;
        @DimenRes
        public static final int y488=0x7f080665;
        @DimenRes
        public static final int y489=0x7f080666;
        @DimenRes
        public static final int y49=0x7f080667;
        @DimenRes
        public static final int y490=0x7f080668;
        @DimenRes
        public static final int y491=0x7f080669;
        @DimenRes
        public static final int y492=0x7f08066a;
        @DimenRes
        public static final int y493=0x7f08066b;
        @DimenRes
        public static final int y494=0x7f08066c;
        @DimenRes
        public static final int y495=0x7f08066d;
        @DimenRes
        public static final int y496=0x7f08066e;
        @DimenRes
        public static final int y497=0x7f08066f;
        @DimenRes
        public static final int y498=0x7f080670;
        @DimenRes
        public static final int y499=0x7f080671;
        /**
         * y5 lands between y499 (0x7f080671) and y50 (0x7f080673), at 0x7f080672, entry 1650. The
         * one-digit name sorts before every longer name that begins with the same digit. In
         * decimal this is 2131230720 + 1650 = 2131232370.
         */
        @DimenRes
        public static final int y5=0x7f080672;
        @DimenRes
        public static final int y50=0x7f080673;
        @DimenRes
        public static final int y500=0x7f080674;
        @DimenRes
        public static final int y501=0x7f080675;
        @DimenRes
        public static final int y502=0x7f080676;
        @DimenRes
        public static final int y503=0x7f080677;
        @DimenRes
        public static final int y504=0x7f080678;
        @DimenRes
        public static final int y505=0x7f080679;
        @DimenRes
        public static final int y506=0x7f08067a;
        @DimenRes
        public static final int y507=0x7f08067b;
        @DimenRes
        public static final int y508=0x7f08067c;
        @DimenRes
        public static final int y509=0x7f08067d;
        @DimenRes
        public static final int y51=0x7f08067e;
        @DimenRes
        public static final int y510=0x7f08067f;
        @DimenRes
        public static final int y511=0x7f080680;
        @DimenRes
        public static final int y512=0x7f080681;
        @DimenRes
        public static final int y513=0x7f080682;
        @DimenRes
        public static final int y514=0x7f080683;
        @DimenRes
        public static final int y515=0x7f080684;
        @DimenRes
        public static final int y516=0x7f080685;
        @DimenRes
        public static final int y517=0x7f080686;
        @DimenRes
        public static final int y518=0x7f080687;
        @DimenRes
        public static final int y519=0x7f080688;
        @DimenRes
        public static final int y52=0x7f080689;
        @DimenRes
        public static final int y520=0x7f08068a;
        @DimenRes
        public static final int y521=0x7f08068b;
        @DimenRes
        public static final int y522=0x7f08068c;
        @DimenRes
        public static final int y523=0x7f08068d;
        @DimenRes
        public static final int y524=0x7f08068e;
        @DimenRes
        public static final int y525=0x7f08068f;
        @DimenRes
        public static final int y526=0x7f080690;
        @DimenRes
        public static final int y527=0x7f080691;
        @DimenRes
        public static final int y528=0x7f080692;
        @DimenRes
        public static final int y529=0x7f080693;
        @DimenRes
        public static final int y53=0x7f080694;
        @DimenRes
        public static final int y530=0x7f080695;
        @DimenRes
        public static final int y531=0x7f080696;
        @DimenRes
        public static final int y532=0x7f080697;
        @DimenRes
        public static final int y533=0x7f080698;
        @DimenRes
        public static final int y534=0x7f080699;
        @DimenRes
        public static final int y535=0x7f08069a;
        @DimenRes
        public static final int y536=0x7f08069b;
        @DimenRes
        public static final int y537=0x7f08069c;
        @DimenRes
        public static final int y538=0x7f08069d;
        @DimenRes
        public static final int y539=0x7f08069e;
        @DimenRes
        public static final int y54=0x7f08069f;
        @DimenRes
        public static final int y540=0x7f0806a0;
        @DimenRes
        public static final int y541=0x7f0806a1;
        @DimenRes
        public static final int y542=0x7f0806a2;
        @DimenRes
        public static final int y543=0x7f0806a3;
        @DimenRes
        public static final int y544=0x7f0806a4;
        @DimenRes
        public static final int y545=0x7f0806a5;
        @DimenRes
        public static final int y546=0x7f0806a6;
        @DimenRes
        public static final int y547=0x7f0806a7;
        @DimenRes
        public static final int y548=0x7f0806a8;
        @DimenRes
        public static final int y549=0x7f0806a9;
        @DimenRes
        public static final int y55=0x7f0806aa;
        @DimenRes
        public static final int y550=0x7f0806ab;
        @DimenRes
        public static final int y551=0x7f0806ac;
        @DimenRes
        public static final int y552=0x7f0806ad;
        @DimenRes
        public static final int y553=0x7f0806ae;
        @DimenRes
        public static final int y554=0x7f0806af;
        @DimenRes
        public static final int y555=0x7f0806b0;
        @DimenRes
        public static final int y556=0x7f0806b1;
        @DimenRes
        public static final int y557=0x7f0806b2;
        @DimenRes
        public static final int y558=0x7f0806b3;
        @DimenRes
        public static final int y559=0x7f0806b4;
        @DimenRes
        public static final int y56=0x7f0806b5;
        @DimenRes
        public static final int y560=0x7f0806b6;
        @DimenRes
        public static final int y561=0x7f0806b7;
        @DimenRes
        public static final int y562=0x7f0806b8;
        @DimenRes
        public static final int y563=0x7f0806b9;
        @DimenRes
        public static final int y564=0x7f0806ba;
        @DimenRes
        public static final int y565=0x7f0806bb;
        @DimenRes
        public static final int y566=0x7f0806bc;
        @DimenRes
        public static final int y567=0x7f0806bd;
        @DimenRes
        public static final int y568=0x7f0806be;
        @DimenRes
        public static final int y569=0x7f0806bf;
        @DimenRes
        public static final int y57=0x7f0806c0;
        @DimenRes
        public static final int y570=0x7f0806c1;
        @DimenRes
        public static final int y571=0x7f0806c2;
        @DimenRes
        public static final int y572=0x7f0806c3;
        @DimenRes
        public static final int y573=0x7f0806c4;
        @DimenRes
        public static final int y574=0x7f0806c5;
        @DimenRes
        public static final int y575=0x7f0806c6;
        @DimenRes
        public static final int y576=0x7f0806c7;
        @DimenRes
        public static final int y577=0x7f0806c8;
        @DimenRes
        public static final int y578=0x7f0806c9;
        @DimenRes
        public static final int y579=0x7f0806ca;
        @DimenRes
        public static final int y58=0x7f0806cb;
        @DimenRes
        public static final int y580=0x7f0806cc;
        @DimenRes
        public static final int y581=0x7f0806cd;
        @DimenRes
        public static final int y582=0x7f0806ce;
        @DimenRes
        public static final int y583=0x7f0806cf;
        @DimenRes
        public static final int y584=0x7f0806d0;
        @DimenRes
        public static final int y585=0x7f0806d1;
        @DimenRes
        public static final int y586=0x7f0806d2;
        @DimenRes
        public static final int y587=0x7f0806d3;
        @DimenRes
        public static final int y588=0x7f0806d4;
        @DimenRes
        public static final int y589=0x7f0806d5;
        @DimenRes
        public static final int y59=0x7f0806d6;
        @DimenRes
        public static final int y590=0x7f0806d7;
        @DimenRes
        public static final int y591=0x7f0806d8;
        @DimenRes
        public static final int y592=0x7f0806d9;
        @DimenRes
        public static final int y593=0x7f0806da;
        @DimenRes
        public static final int y594=0x7f0806db;
        @DimenRes
        public static final int y595=0x7f0806dc;
        @DimenRes
        public static final int y596=0x7f0806dd;
        @DimenRes
        public static final int y597=0x7f0806de;
        @DimenRes
        public static final int y598=0x7f0806df;
        @DimenRes
        public static final int y599=0x7f0806e0;
        /**
         * y6 repeats the pattern: 0x7f0806e1 sits after y599 (0x7f0806e0) and before y60
         * (0x7f0806e2) and y600 (0x7f0806e3). y5 and y6 are 0x6e1 − 0x672 = 0x6f = 111 entries
         * apart. The 110 fields between them are y50 to y59 and y500 to y599.
         */
        @DimenRes
        public static final int y6=0x7f0806e1;
        @DimenRes
        public static final int y60=0x7f0806e2;
        @DimenRes
        public static final int y600=0x7f0806e3;
        @DimenRes
        public static final int y601=0x7f0806e4;
        @DimenRes
        public static final int y602=0x7f0806e5;
        @DimenRes
        public static final int y603=0x7f0806e6;
        @DimenRes
        public static final int y604=0x7f0806e7;
        @DimenRes
        public static final int y605=0x7f0806e8;
        @DimenRes
        public static final int y606=0x7f0806e9;
        @DimenRes
        public static final int y607=0x7f0806ea;
        @DimenRes
        public static final int y608=0x7f0806eb;
        @DimenRes
        public static final int y609=0x7f0806ec;
        @DimenRes
        public static final int y61=0x7f0806ed;
        @DimenRes
        public static final int y610=0x7f0806ee;
        @DimenRes
        public static final int y611=0x7f0806ef;
        @DimenRes
        public static final int y612=0x7f0806f0;
        @DimenRes
        public static final int y613=0x7f0806f1;
        @DimenRes
        public static final int y614=0x7f0806f2;
        @DimenRes
        public static final int y615=0x7f0806f3;
        @DimenRes
        public static final int y616=0x7f0806f4;
        @DimenRes
        public static final int y617=0x7f0806f5;
        @DimenRes
        public static final int y618=0x7f0806f6;
        @DimenRes
        public static final int y619=0x7f0806f7;
        @DimenRes
        public static final int y62=0x7f0806f8;
        @DimenRes
        public static final int y620=0x7f0806f9;
        @DimenRes
        public static final int y621=0x7f0806fa;
        @DimenRes
        public static final int y622=0x7f0806fb;
        @DimenRes
        public static final int y623=0x7f0806fc;
        @DimenRes
        public static final int y624=0x7f0806fd;
        @DimenRes
        public static final int y625=0x7f0806fe;
        /**
         * y626 at 0x7f0806ff is followed by y627 at 0x7f080700. The entry crosses from 0x6ff to
         * 0x700 and the low half simply carries. Entries are 16 bits wide, and this class stays
         * far below the 0xFFFF limit.
         */
        @DimenRes
        public static final int y626=0x7f0806ff;
        @DimenRes
        public static final int y627=0x7f080700;
        @DimenRes
        public static final int y628=0x7f080701;
        @DimenRes
        public static final int y629=0x7f080702;
        @DimenRes
        public static final int y63=0x7f080703;
        @DimenRes
        public static final int y630=0x7f080704;
        @DimenRes
        public static final int y631=0x7f080705;
        @DimenRes
        public static final int y632=0x7f080706;
        @DimenRes
        public static final int y633=0x7f080707;
        @DimenRes
        public static final int y634=0x7f080708;
        @DimenRes
        public static final int y635=0x7f080709;
        @DimenRes
        public static final int y636=0x7f08070a;
        @DimenRes
        public static final int y637=0x7f08070b;
        @DimenRes
        public static final int y638=0x7f08070c;
        @DimenRes
        public static final int y639=0x7f08070d;
        @DimenRes
        public static final int y64=0x7f08070e;
        @DimenRes
        public static final int y640=0x7f08070f;
        @DimenRes
        public static final int y641=0x7f080710;
        @DimenRes
        public static final int y642=0x7f080711;
        @DimenRes
        public static final int y643=0x7f080712;
        @DimenRes
        public static final int y644=0x7f080713;
        @DimenRes
        public static final int y645=0x7f080714;
        @DimenRes
        public static final int y646=0x7f080715;
        @DimenRes
        public static final int y647=0x7f080716;
        @DimenRes
        public static final int y648=0x7f080717;
        @DimenRes
        public static final int y649=0x7f080718;
        @DimenRes
        public static final int y65=0x7f080719;
        @DimenRes
        public static final int y650=0x7f08071a;
        @DimenRes
        public static final int y651=0x7f08071b;
        @DimenRes
        public static final int y652=0x7f08071c;
        @DimenRes
        public static final int y653=0x7f08071d;
        @DimenRes
        public static final int y654=0x7f08071e;
        @DimenRes
        public static final int y655=0x7f08071f;
        @DimenRes
        public static final int y656=0x7f080720;
        @DimenRes
        public static final int y657=0x7f080721;
        @DimenRes
        public static final int y658=0x7f080722;
        @DimenRes
        public static final int y659=0x7f080723;
        @DimenRes
        public static final int y66=0x7f080724;
        @DimenRes
        public static final int y660=0x7f080725;
        @DimenRes
        public static final int y661=0x7f080726;
        @DimenRes
        public static final int y662=0x7f080727;
        @DimenRes
        public static final int y663=0x7f080728;
        @DimenRes
        public static final int y664=0x7f080729;
        @DimenRes
        public static final int y665=0x7f08072a;
        @DimenRes
        public static final int y666=0x7f08072b;
        @DimenRes
        public static final int y667=0x7f08072c;
        @DimenRes
        public static final int y668=0x7f08072d;
        @DimenRes
        public static final int y669=0x7f08072e;
        @DimenRes
        public static final int y67=0x7f08072f;
        @DimenRes
        public static final int y670=0x7f080730;
        @DimenRes
        public static final int y671=0x7f080731;
        @DimenRes
        public static final int y672=0x7f080732;
        @DimenRes
        public static final int y673=0x7f080733;
        @DimenRes
        public static final int y674=0x7f080734;
        @DimenRes
        public static final int y675=0x7f080735;
        @DimenRes
        public static final int y676=0x7f080736;
        @DimenRes
        public static final int y677=0x7f080737;
        @DimenRes
        public static final int y678=0x7f080738;
        @DimenRes
        public static final int y679=0x7f080739;
        @DimenRes
        public static final int y68=0x7f08073a;
        @DimenRes
        public static final int y680=0x7f08073b;
        @DimenRes
        public static final int y681=0x7f08073c;
        @DimenRes
        public static final int y682=0x7f08073d;
        @DimenRes
        public static final int y683=0x7f08073e;
        @DimenRes
        public static final int y684=0x7f08073f;
        @DimenRes
        public static final int y685=0x7f080740;
        @DimenRes
        public static final int y686=0x7f080741;
        @DimenRes
        public static final int y687=0x7f080742;
        @DimenRes
        public static final int y688=0x7f080743;
        @DimenRes
        public static final int y689=0x7f080744;
        @DimenRes
        public static final int y69=0x7f080745;
        @DimenRes
        public static final int y690=0x7f080746;
        @DimenRes
        public static final int y691=0x7f080747;
        @DimenRes
        public static final int y692=0x7f080748;
        @DimenRes
        public static final int y693=0x7f080749;
        @DimenRes
        public static final int y694=0x7f08074a;
        @DimenRes
        public static final int y695=0x7f08074b;
        @DimenRes
        public static final int y696=0x7f08074c;
        @DimenRes
        public static final int y697=0x7f08074d;
        @DimenRes
        public static final int y698=0x7f08074e;
        @DimenRes
        public static final int y699=0x7f08074f;
        /**
         * y7 is 0x7f080750, decimal 2131232592, directly after y699 at 0x7f08074f. From here the y
         * fields run y70, y700 to y709, y71, y710 and so on, in the same text order as before.
         */
        @DimenRes
        public static final int y7=0x7f080750;
        @DimenRes
        public static final int y70=0x7f080751;
        @DimenRes
        public static final int y700=0x7f080752;
        @DimenRes
        public static final int y701=0x7f080753;
        @DimenRes
        public static final int y702=0x7f080754;
        @DimenRes
        public static final int y703=0x7f080755;
        @DimenRes
        public static final int y704=0x7f080756;
        @DimenRes
        public static final int y705=0x7f080757;
        @DimenRes
        public static final int y706=0x7f080758;
        @DimenRes
        public static final int y707=0x7f080759;
        @DimenRes
        public static final int y708=0x7f08075a;
        @DimenRes
        public static final int y709=0x7f08075b;
        @DimenRes
        public static final int y71=0x7f08075c;
        @DimenRes
        public static final int y710=0x7f08075d;
        @DimenRes
        public static final int y711=0x7f08075e;
        @DimenRes
        public static final int y712=0x7f08075f;
        @DimenRes
        public static final int y713=0x7f080760;
        @DimenRes
        public static final int y714=0x7f080761;
        @DimenRes
        public static final int y715=0x7f080762;
        @DimenRes
        public static final int y716=0x7f080763;
        @DimenRes
        public static final int y717=0x7f080764;
        @DimenRes
        public static final int y718=0x7f080765;
        @DimenRes
        public static final int y719=0x7f080766;
        @DimenRes
        public static final int y72=0x7f080767;
        @DimenRes
        public static final int y720=0x7f080768;
        @DimenRes
        public static final int y721=0x7f080769;
        @DimenRes
        public static final int y722=0x7f08076a;
        @DimenRes
        public static final int y723=0x7f08076b;
        @DimenRes
        public static final int y724=0x7f08076c;
        @DimenRes
        public static final int y725=0x7f08076d;
        @DimenRes
        public static final int y726=0x7f08076e;
        @DimenRes
        public static final int y727=0x7f08076f;
        @DimenRes
        public static final int y728=0x7f080770;
        @DimenRes
        public static final int y729=0x7f080771;
        @DimenRes
        public static final int y73=0x7f080772;
        @DimenRes
        public static final int y730=0x7f080773;
        @DimenRes
        public static final int y731=0x7f080774;
        @DimenRes
        public static final int y732=0x7f080775;
        @DimenRes
        public static final int y733=0x7f080776;
        @DimenRes
        public static final int y734=0x7f080777;
        @DimenRes
        public static final int y735=0x7f080778;
        @DimenRes
        public static final int y736=0x7f080779;
        @DimenRes
        public static final int y737=0x7f08077a;
        @DimenRes
        public static final int y738=0x7f08077b;
        @DimenRes
        public static final int y739=0x7f08077c;
        @DimenRes
        public static final int y74=0x7f08077d;
        @DimenRes
        public static final int y740=0x7f08077e;
        @DimenRes
        public static final int y741=0x7f08077f;
        @DimenRes
        public static final int y742=0x7f080780;
        @DimenRes
        public static final int y743=0x7f080781;
        @DimenRes
        public static final int y744=0x7f080782;
        @DimenRes
        public static final int y745=0x7f080783;
        @DimenRes
        public static final int y746=0x7f080784;
        @DimenRes
        public static final int y747=0x7f080785;
        @DimenRes
        public static final int y748=0x7f080786;
        @DimenRes
        public static final int y749=0x7f080787;
        /**
         * y75 is the last field of the dimen class and of R2: 0x7f080788, entry 1928, decimal
         * 2131232648. With y749 (0x7f080787) just before it, the y fields cover 377 consecutive
         * entries, 0x610 through 0x788, with no value repeated.
         */
        @DimenRes
        public static final int y75=0x7f080788;
    }
}
