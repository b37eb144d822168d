package com.jalterel.catdrive.vcard;

import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;

/**
 * Every field is a public static final int set from a literal, so each one is a compile-time
 * constant. That lets it appear where Java demands a constant, such as an annotation argument or a
 * case label. It also means javac copies the number into each class that reads it. A class
 * compiled against an older value keeps using that value until it is recompiled itself.
 */
public final class R2 {

    public static final class dimen {
        /**
         * 2131230721 is 0x7F080001: package byte 0x7F, type byte 0x08, entry 0x0001. Every dimen
         * value here shares the 0x7F08 prefix. The entries run without gaps from 0x0001 to
         * design_appbar_elevation at 0x0053 (83 names).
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
        /**
         * Last dimen entry, 0x7F080053. The next type's IDs start from 0x7F090001 rather than
         * continuing from here, so the two ranges never overlap however many dimens are added.
         */
        @DimenRes
        public static final int design_appbar_elevation = 2131230803;
    }

    public static final class drawable {
        /**
         * 2131296257 is 0x7F090001. The type byte 0x09 keeps drawable IDs apart from the dimen IDs
         * (0x08), so entry 0x0001 in both classes still yields two different numbers. The entries
         * run without gaps to un_select at 0x00A5 (165 names).
         */
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 2131296257;
        @DrawableRes
        public static final int abc_action_bar_item_background_material = 2131296258;
        @DrawableRes
        public static final int abc_btn_borderless_material = 2131296259;
        @DrawableRes
        public static final int abc_btn_check_material = 2131296260;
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
         * Still part of the contiguous sequence. Removing a name from this class without
         * regenerating the others leaves a gap that the resource table does not have.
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
        /**
         * contact_select_bg_selector sorts ahead of contact_selector because '_' (0x5F) is below
         * 'o' (0x6F). The two are therefore entries 0x66 and 0x67 in that order.
         */
        @DrawableRes
        public static final int contact_select_bg_selector = 2131296358;
        @DrawableRes
        public static final int contact_selector = 2131296359;
        @DrawableRes
        public static final int design_bottom_navigation_item_background = 2131296360;
        @DrawableRes
        public static final int design_fab_background = 2131296361;
        @DrawableRes
        public static final int design_ic_visibility = 2131296362;
        @DrawableRes
        public static final int design_ic_visibility_off = 2131296363;
        @DrawableRes
        public static final int design_password_eye = 2131296364;
        @DrawableRes
        public static final int design_snackbar_background = 2131296365;
        @DrawableRes
        public static final int dialog_catdrive_more_bg = 2131296366;
        @DrawableRes
        public static final int loading_background_50 = 2131296367;
        @DrawableRes
        public static final int navigation_empty_icon = 2131296368;
        @DrawableRes
        public static final int notification_action_background = 2131296369;
        @DrawableRes
        public static final int notification_bg = 2131296370;
        @DrawableRes
        public static final int notification_bg_low = 2131296371;
        @DrawableRes
        public static final int notification_bg_low_normal = 2131296372;
        @DrawableRes
        public static final int notification_bg_low_pressed = 2131296373;
        @DrawableRes
        public static final int notification_bg_normal = 2131296374;
        @DrawableRes
        public static final int notification_bg_normal_pressed = 2131296375;
        @DrawableRes
        public static final int notification_icon_background = 2131296376;
        @DrawableRes
        public static final int notification_template_icon_bg = 2131296377;
        @DrawableRes
        public static final int notification_template_icon_low_bg = 2131296378;
        @DrawableRes
        public static final int notification_tile_bg = 2131296379;
        @DrawableRes
        public static final int notify_panel_notification_icon_bg = 2131296380;
        @DrawableRes
        public static final int operate_small_bg = 2131296381;
        @DrawableRes
        public static final int picture_checkbox_select = 2131296382;
        @DrawableRes
        public static final int popup_tips_content_bg = 2131296383;
        @DrawableRes
        public static final int popup_tips_triangle_down = 2131296384;
        @DrawableRes
        public static final int popup_tips_triangle_up = 2131296385;
        @DrawableRes
        public static final int progress_normal_bg = 2131296386;
        @DrawableRes
        public static final int rect_white = 2131296387;
        @DrawableRes
        public static final int refresh_progress = 2131296388;
        /**
         * refreshheader sorts before refreshheader_1 because it is a prefix of it. It therefore
         * takes entry 0x85, just ahead of the numbered frames.
         */
        @DrawableRes
        public static final int refreshheader = 2131296389;
        /**
         * Entry numbers follow the string order of the names, not the frame number.
         * refreshheader_1 is entry 0x86, refreshheader_10 is 0x87, refreshheader_19 is 0x90, and
         * only then does refreshheader_2 come, at 0x91. refreshheader_9 ends the run at 0x99.
         * Adding N-1 to refreshheader_1 therefore gives the wrong frame for every N from 2 to 20.
         * For example, refreshheader_1 + 1 is refreshheader_10.
         */
        @DrawableRes
        public static final int refreshheader_1 = 2131296390;
        @DrawableRes
        public static final int refreshheader_10 = 2131296391;
        @DrawableRes
        public static final int refreshheader_11 = 2131296392;
        @DrawableRes
        public static final int refreshheader_12 = 2131296393;
        @DrawableRes
        public static final int refreshheader_13 = 2131296394;
        @DrawableRes
        public static final int refreshheader_14 = 2131296395;
        @DrawableRes
        public static final int refreshheader_15 = 2131296396;
        @DrawableRes
        public static final int refreshheader_16 = 2131296397;
        @DrawableRes
        public static final int refreshheader_17 = 2131296398;
        @DrawableRes
        public static final int refreshheader_18 = 2131296399;
        @DrawableRes
        public static final int refreshheader_19 = 2131296400;
        @DrawableRes
        public static final int refreshheader_2 = 2131296401;
        @DrawableRes
        public static final int refreshheader_20 = 2131296402;
        @DrawableRes
        public static final int refreshheader_3 = 2131296403;
        @DrawableRes
        public static final int refreshheader_4 = 2131296404;
        @DrawableRes
        public static final int refreshheader_5 = 2131296405;
        @DrawableRes
        public static final int refreshheader_6 = 2131296406;
        @DrawableRes
        public static final int refreshheader_7 = 2131296407;
        @DrawableRes
        public static final int refreshheader_8 = 2131296408;
        @DrawableRes
        public static final int refreshheader_9 = 2131296409;
        @DrawableRes
        public static final int round_dialog = 2131296410;
        @DrawableRes
        public static final int shape_blue_rectangle_frame = 2131296411;
        @DrawableRes
        public static final int shape_blue_round = 2131296412;
        @DrawableRes
        public static final int shape_round_blue = 2131296413;
        @DrawableRes
        public static final int shape_round_gray = 2131296414;
        @DrawableRes
        public static final int shape_toast_bg = 2131296415;
        @DrawableRes
        public static final int thumb_bar_black = 2131296416;
        @DrawableRes
        public static final int thumb_bar_white = 2131296417;
        @DrawableRes
        public static final int tooltip_frame_dark = 2131296418;
        @DrawableRes
        public static final int tooltip_frame_light = 2131296419;
        @DrawableRes
        public static final int track_bar = 2131296420;
        @DrawableRes
        public static final int un_select = 2131296421;
    }
}
