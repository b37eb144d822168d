package com.jalterel.catdrive.sambasetting;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;

/**
 * Every field is a static final int set from a literal, so it is a compile-time constant. That
 * lets it appear in annotation arguments and in switch case labels, where a non-final field would
 * not compile. Callers get the literal inlined into their own class files. A changed value
 * therefore reaches only the classes that are recompiled against it.
 */
public final class R2 {

    /**
     * Dimension ids, all with type byte 0x08. The shown entries are consecutive and in ASCII name
     * order. y999 sorts before y_100 because '9' (0x39) comes before '_' (0x5F).
     */
    public static final class dimen {

        /**
         * Each id follows the Android resource id layout 0xPPTTEEEE: package byte, type byte, then
         * a 16-bit entry index. For 0x7f080896 that gives package 0x7f, type 0x08 and entry
         * 0x0896, which is 2198. The two ids below continue with entries 2199 and 2200. Every
         * dimen here shares type byte 0x08.
         */
        @DimenRes
        public static final int y998 = 0x7f080896;
        @DimenRes
        public static final int y999 = 0x7f080897;
        @DimenRes
        public static final int y_100 = 0x7f080898;

    }

    /**
     * Color ids, all with type byte 0x06. The entries run consecutively from 0x0001 to 0x006b,
     * which is 107 fields. Two fields of one type must never share a value, because a lookup by id
     * could not tell them apart.
     */
    public static final class color {

            /**
             * The color entries are in ASCII name order with no gaps, from
             * abc_background_cache_hint_selector_material_dark at entry 1 to white at entry 0x6b.
             * Each name is one entry above the name before it.
             */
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
            @ColorRes
            public static final int transparent = 0x7f06006a;
            /**
             * This is the last color entry, 0x6b. A field appended after it would take 0x6c only
             * if it also sorts after white. Otherwise, keeping the entries in order and gap-free
             * means renumbering the fields that follow it.
             */
            @ColorRes
            public static final int white = 0x7f06006b;

    }

    /**
     * Boolean ids, all with type byte 0x05. There are eight consecutive entries, 0x0001 to 0x0008,
     * in ASCII name order. Mixed-case names such as abc_config_actionMenuItemAllCaps sort by their
     * character codes, so uppercase letters come before lowercase ones at the same position.
     */
    public static final class bool {

        /**
         * A field's value is an identifier for a boolean resource, not the boolean itself. Reading
         * the actual true or false needs a resource lookup with this id.
         */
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

    /**
     * Attribute ids, all with type byte 0x04. The entries run from 0x0001 to 0x00a2, which is 162
     * fields. The ordering is ASCII, so the capitalised names (CanFastScroll, Horizontal...,
     * Vertical...) take entries 1 to 5, before any lowercase name.
     */
    public static final class attr {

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
         * This field, R2.attr.color, is a different member from the nested class R2.color. Code
         * that imports both must qualify them to reach the intended one.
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
         * This is the last attribute entry, 0xa2, which is 162. The attribute block keeps the same
         * pattern as the other types: ascending values, one type byte, and no duplicates within
         * the class.
         */
        @AttrRes
        public static final int fontWeight = 0x7f0400a2;


    }

}
