package com.jalterel.catdrive.dlna.cling;

import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;

/**
 * This class holds Android resource IDs as static final int fields set from literals, so each one
 * is a compile-time constant. Such constants may appear in annotation arguments and switch case
 * labels, where non-constant fields are rejected. The compiler also copies the literal into every
 * class that reads it. After a value changes, those classes must be recompiled or they keep using
 * the old number. Passing an ID that the packaged resources do not contain to a Resources lookup
 * throws Resources.NotFoundException at run time.
 */
public final class R2 {
    public static final class drawable {
        /**
         * Each ID packs three fields as 0xPPTTEEEE. 0x7f is the package, 0x09 is the type byte
         * shared by every field in this class, and the low 16 bits are the entry index, which
         * starts at 0x0001. The values rise by exactly one per field, in string order of the
         * names.
         */
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 0x7f090001;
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
        public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f09000c;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f09000d;
        @DrawableRes
        public static final int abc_cab_background_internal_bg = 0x7f09000e;
        @DrawableRes
        public static final int abc_cab_background_top_material = 0x7f09000f;
        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 0x7f090010;
        @DrawableRes
        public static final int abc_control_background_material = 0x7f090011;
        @DrawableRes
        public static final int abc_dialog_material_background = 0x7f090012;
        @DrawableRes
        public static final int abc_edit_text_material = 0x7f090013;
        @DrawableRes
        public static final int abc_ic_ab_back_material = 0x7f090014;
        @DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f090015;
        @DrawableRes
        public static final int abc_ic_clear_material = 0x7f090016;
        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f090017;
        @DrawableRes
        public static final int abc_ic_go_search_api_material = 0x7f090018;
        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f090019;
        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f09001a;
        @DrawableRes
        public static final int abc_ic_menu_overflow_material = 0x7f09001b;
        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f09001c;
        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f09001d;
        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 0x7f09001e;
        @DrawableRes
        public static final int abc_ic_search_api_material = 0x7f09001f;
        @DrawableRes
        public static final int abc_ic_star_black_16dp = 0x7f090020;
        @DrawableRes
        public static final int abc_ic_star_black_36dp = 0x7f090021;
        @DrawableRes
        public static final int abc_ic_star_black_48dp = 0x7f090022;
        @DrawableRes
        public static final int abc_ic_star_half_black_16dp = 0x7f090023;
        @DrawableRes
        public static final int abc_ic_star_half_black_36dp = 0x7f090024;
        @DrawableRes
        public static final int abc_ic_star_half_black_48dp = 0x7f090025;
        @DrawableRes
        public static final int abc_ic_voice_search_api_material = 0x7f090026;
        @DrawableRes
        public static final int abc_item_background_holo_dark = 0x7f090027;
        @DrawableRes
        public static final int abc_item_background_holo_light = 0x7f090028;
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 0x7f090029;
        @DrawableRes
        public static final int abc_list_focused_holo = 0x7f09002a;
        @DrawableRes
        public static final int abc_list_longpressed_holo = 0x7f09002b;
        @DrawableRes
        public static final int abc_list_pressed_holo_dark = 0x7f09002c;
        @DrawableRes
        public static final int abc_list_pressed_holo_light = 0x7f09002d;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 0x7f09002e;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 0x7f09002f;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 0x7f090030;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 0x7f090031;
        @DrawableRes
        public static final int abc_list_selector_holo_dark = 0x7f090032;
        @DrawableRes
        public static final int abc_list_selector_holo_light = 0x7f090033;
        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f090034;
        @DrawableRes
        public static final int abc_popup_background_mtrl_mult = 0x7f090035;
        @DrawableRes
        public static final int abc_ratingbar_indicator_material = 0x7f090036;
        @DrawableRes
        public static final int abc_ratingbar_material = 0x7f090037;
        @DrawableRes
        public static final int abc_ratingbar_small_material = 0x7f090038;
        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f090039;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f09003a;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f09003b;
        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha = 0x7f09003c;
        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha = 0x7f09003d;
        @DrawableRes
        public static final int abc_seekbar_thumb_material = 0x7f09003e;
        @DrawableRes
        public static final int abc_seekbar_tick_mark_material = 0x7f09003f;
        @DrawableRes
        public static final int abc_seekbar_track_material = 0x7f090040;
        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 0x7f090041;
        @DrawableRes
        public static final int abc_spinner_textfield_background_material = 0x7f090042;
        @DrawableRes
        public static final int abc_switch_thumb_material = 0x7f090043;
        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha = 0x7f090044;
        @DrawableRes
        public static final int abc_tab_indicator_material = 0x7f090045;
        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha = 0x7f090046;
        @DrawableRes
        public static final int abc_text_cursor_material = 0x7f090047;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_dark = 0x7f090048;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_light = 0x7f090049;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f09004a;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_light = 0x7f09004b;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_dark = 0x7f09004c;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_light = 0x7f09004d;
        @DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha = 0x7f09004e;
        @DrawableRes
        public static final int abc_textfield_default_mtrl_alpha = 0x7f09004f;
        @DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f090050;
        @DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha = 0x7f090051;
        @DrawableRes
        public static final int abc_textfield_search_material = 0x7f090052;
        @DrawableRes
        public static final int abc_vector_test = 0x7f090053;
        @DrawableRes
        public static final int avd_hide_password = 0x7f090054;
        @DrawableRes
        public static final int avd_show_password = 0x7f090055;
        @DrawableRes
        public static final int basetitlebar_background_black_bottom = 0x7f090056;
        @DrawableRes
        public static final int basetitlebar_background_black_top = 0x7f090057;
        @DrawableRes
        public static final int choosetime_wheel_bottomshadwer = 0x7f090058;
        @DrawableRes
        public static final int choosetime_wheel_topshadwer = 0x7f090059;
        @DrawableRes
        public static final int commdecorationdrawable = 0x7f09005a;
        @DrawableRes
        public static final int design_bottom_navigation_item_background = 0x7f09005b;
        @DrawableRes
        public static final int design_fab_background = 0x7f09005c;
        @DrawableRes
        public static final int design_ic_visibility = 0x7f09005d;
        @DrawableRes
        public static final int design_ic_visibility_off = 0x7f09005e;
        @DrawableRes
        public static final int design_password_eye = 0x7f09005f;
        @DrawableRes
        public static final int design_snackbar_background = 0x7f090060;
        @DrawableRes
        public static final int dialog_catdrive_more_bg = 0x7f090061;
        @DrawableRes
        public static final int dlna_player_seekbar_horizontal = 0x7f090062;
        @DrawableRes
        public static final int dlna_shape_round_black = 0x7f090063;
        @DrawableRes
        public static final int dlna_shape_round_blue = 0x7f090064;
        @DrawableRes
        public static final int dlna_shape_round_bottom_left_right = 0x7f090065;
        @DrawableRes
        public static final int dlna_shape_round_left_top_bottom = 0x7f090066;
        @DrawableRes
        public static final int dlna_shape_round_right_top_bottom = 0x7f090067;
        @DrawableRes
        public static final int dlna_shape_round_top_left_right = 0x7f090068;
        @DrawableRes
        public static final int dlna_white_circle = 0x7f090069;
        @DrawableRes
        public static final int loading_background_50 = 0x7f09006a;
        @DrawableRes
        public static final int navigation_empty_icon = 0x7f09006b;
        @DrawableRes
        public static final int notification_action_background = 0x7f09006c;
        @DrawableRes
        public static final int notification_bg = 0x7f09006d;
        @DrawableRes
        public static final int notification_bg_low = 0x7f09006e;
        @DrawableRes
        public static final int notification_bg_low_normal = 0x7f09006f;
        @DrawableRes
        public static final int notification_bg_low_pressed = 0x7f090070;
        @DrawableRes
        public static final int notification_bg_normal = 0x7f090071;
        @DrawableRes
        public static final int notification_bg_normal_pressed = 0x7f090072;
        @DrawableRes
        public static final int notification_icon_background = 0x7f090073;
        @DrawableRes
        public static final int notification_template_icon_bg = 0x7f090074;
        @DrawableRes
        public static final int notification_template_icon_low_bg = 0x7f090075;
        @DrawableRes
        public static final int notification_tile_bg = 0x7f090076;
        @DrawableRes
        public static final int notify_panel_notification_icon_bg = 0x7f090077;
        @DrawableRes
        public static final int operate_small_bg = 0x7f090078;
        @DrawableRes
        public static final int picture_checkbox_select = 0x7f090079;
        @DrawableRes
        public static final int popup_tips_content_bg = 0x7f09007a;
        @DrawableRes
        public static final int popup_tips_triangle_down = 0x7f09007b;
        @DrawableRes
        public static final int popup_tips_triangle_up = 0x7f09007c;
        @DrawableRes
        public static final int progress_normal_bg = 0x7f09007d;
        @DrawableRes
        public static final int rect_white = 0x7f09007e;
        @DrawableRes
        public static final int refresh_progress = 0x7f09007f;
        @DrawableRes
        public static final int refreshheader = 0x7f090080;
        @DrawableRes
        public static final int refreshheader_1 = 0x7f090081;
        /**
         * The values follow the string order of the names, not the numeric suffix. refreshheader_1
         * is 0x7f090081, refreshheader_10 is 0x7f090082, and refreshheader_2 only comes at
         * 0x7f09008c. Stepping through the frames by adding an offset to refreshheader_1 gives
         * _10, _11 and so on after _1. Frames must therefore be picked by name or from an explicit
         * list.
         */
        @DrawableRes
        public static final int refreshheader_10 = 0x7f090082;
        @DrawableRes
        public static final int refreshheader_11 = 0x7f090083;
        @DrawableRes
        public static final int refreshheader_12 = 0x7f090084;
        @DrawableRes
        public static final int refreshheader_13 = 0x7f090085;
        @DrawableRes
        public static final int refreshheader_14 = 0x7f090086;
        @DrawableRes
        public static final int refreshheader_15 = 0x7f090087;
        @DrawableRes
        public static final int refreshheader_16 = 0x7f090088;
        @DrawableRes
        public static final int refreshheader_17 = 0x7f090089;
        @DrawableRes
        public static final int refreshheader_18 = 0x7f09008a;
        @DrawableRes
        public static final int refreshheader_19 = 0x7f09008b;
        @DrawableRes
        public static final int refreshheader_2 = 0x7f09008c;
        @DrawableRes
        public static final int refreshheader_20 = 0x7f09008d;
        @DrawableRes
        public static final int refreshheader_3 = 0x7f09008e;
        @DrawableRes
        public static final int refreshheader_4 = 0x7f09008f;
        @DrawableRes
        public static final int refreshheader_5 = 0x7f090090;
        @DrawableRes
        public static final int refreshheader_6 = 0x7f090091;
        @DrawableRes
        public static final int refreshheader_7 = 0x7f090092;
        @DrawableRes
        public static final int refreshheader_8 = 0x7f090093;
        @DrawableRes
        public static final int refreshheader_9 = 0x7f090094;
        @DrawableRes
        public static final int round_dialog = 0x7f090095;
        @DrawableRes
        public static final int shape_blue_round = 0x7f090096;
        @DrawableRes
        public static final int thumb_bar_black = 0x7f090097;
        @DrawableRes
        public static final int thumb_bar_white = 0x7f090098;
        @DrawableRes
        public static final int tooltip_frame_dark = 0x7f090099;
        @DrawableRes
        public static final int tooltip_frame_light = 0x7f09009a;
        @DrawableRes
        public static final int track_bar = 0x7f09009b;
        /**
         * This is the last drawable entry, at index 0x009c. That is 156, the number of fields in
         * this class, so the indices run 1 to 156 without holes. A new field must take an unused
         * index, and every value must stay distinct. Two equal values used together in one switch
         * would be a duplicate case label and fail to compile.
         */
        @DrawableRes
        public static final int un_select = 0x7f09009c;
    }

    public static final class dimen {
        /**
         * Dimension IDs use type byte 0x08 instead of 0x09. A dimen value can therefore never
         * equal a drawable value, even when the entry indices match. For example,
         * abc_action_bar_content_inset_material is 0x7f080001 while abc_ab_share_pack_mtrl_alpha
         * is 0x7f090001.
         */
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
        public static final int abc_seekbar_track_background_height_material = 0x7f080037;
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 0x7f080038;
        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 0x7f080039;
        @DimenRes
        public static final int abc_switch_padding = 0x7f08003a;
        @DimenRes
        public static final int abc_text_size_body_1_material = 0x7f08003b;
        @DimenRes
        public static final int abc_text_size_body_2_material = 0x7f08003c;
        @DimenRes
        public static final int abc_text_size_button_material = 0x7f08003d;
        @DimenRes
        public static final int abc_text_size_caption_material = 0x7f08003e;
        @DimenRes
        public static final int abc_text_size_display_1_material = 0x7f08003f;
        @DimenRes
        public static final int abc_text_size_display_2_material = 0x7f080040;
        @DimenRes
        public static final int abc_text_size_display_3_material = 0x7f080041;
        @DimenRes
        public static final int abc_text_size_display_4_material = 0x7f080042;
        @DimenRes
        public static final int abc_text_size_headline_material = 0x7f080043;
        @DimenRes
        public static final int abc_text_size_large_material = 0x7f080044;
        @DimenRes
        public static final int abc_text_size_medium_material = 0x7f080045;
        @DimenRes
        public static final int abc_text_size_menu_header_material = 0x7f080046;
        @DimenRes
        public static final int abc_text_size_menu_material = 0x7f080047;
        @DimenRes
        public static final int abc_text_size_small_material = 0x7f080048;
        @DimenRes
        public static final int abc_text_size_subhead_material = 0x7f080049;
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 0x7f08004a;
        @DimenRes
        public static final int abc_text_size_title_material = 0x7f08004b;
        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 0x7f08004c;
        @DimenRes
        public static final int compat_button_inset_horizontal_material = 0x7f08004d;
        @DimenRes
        public static final int compat_button_inset_vertical_material = 0x7f08004e;
        @DimenRes
        public static final int compat_button_padding_horizontal_material = 0x7f08004f;
        @DimenRes
        public static final int compat_button_padding_vertical_material = 0x7f080050;
        @DimenRes
        public static final int compat_control_corner_material = 0x7f080051;
        @DimenRes
        public static final int design_appbar_elevation = 0x7f080052;
        @DimenRes
        public static final int design_bottom_navigation_active_item_max_width = 0x7f080053;
        @DimenRes
        public static final int design_bottom_navigation_active_text_size = 0x7f080054;
        @DimenRes
        public static final int design_bottom_navigation_elevation = 0x7f080055;
        @DimenRes
        public static final int design_bottom_navigation_height = 0x7f080056;
        @DimenRes
        public static final int design_bottom_navigation_item_max_width = 0x7f080057;
        @DimenRes
        public static final int design_bottom_navigation_item_min_width = 0x7f080058;
        @DimenRes
        public static final int design_bottom_navigation_margin = 0x7f080059;
        @DimenRes
        public static final int design_bottom_navigation_shadow_height = 0x7f08005a;
        /**
         * This is the last dimen entry, at index 0x005b. That is 91, which matches the 91 fields
         * in this class, so the indices run 1 to 91 without gaps.
         */
        @DimenRes
        public static final int design_bottom_navigation_text_size = 0x7f08005b;
    }
}
