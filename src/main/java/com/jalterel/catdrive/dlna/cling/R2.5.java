package com.jalterel.catdrive.dlna.cling;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;

/**
 * Holds resource IDs as `public static final int` constants. Because they are compile-time
 * constants, they can be used in `switch` case labels and annotation arguments. The compiler also
 * copies each value into the code that uses it, so changing a number here has no effect on
 * already-compiled callers until they are rebuilt. Each value must equal the ID the resource table
 * assigns to a resource of that name and type. Otherwise a lookup silently resolves to some other
 * resource, or throws `Resources.NotFoundException` if no resource has that ID.
 */
public final class R2 {

    /**
     * Theme and style attribute IDs. Each ID packs three fields: the top byte is the package
     * (0x7F), the next byte is the resource type, and the low 16 bits are the entry index within
     * that type. So 2130968577 is 0x7F040001: package 0x7F, type 0x04, entry 1. Every attribute
     * here shares the 0x7F04 prefix, and entries run up by one per field.
     */
    public static final class attr {
        /**
         * Entries are in ASCII order, so names starting with an upper-case letter come before all
         * lower-case ones. That is why this is entry 1 and `actionBarDivider` follows as
         * 0x7F040006, after the four other capitalised names.
         */
        @AttrRes
        public static final int CanFastScroll = 2130968577;
        @AttrRes
        public static final int HorizontalThumbDrawable = 2130968578;
        @AttrRes
        public static final int HorizontalTrackDrawable = 2130968579;
        @AttrRes
        public static final int VerticalThumbDrawable = 2130968580;
        @AttrRes
        public static final int VerticalTrackDrawable = 2130968581;
        @AttrRes
        public static final int actionBarDivider = 2130968582;
        @AttrRes
        public static final int actionBarItemBackground = 2130968583;
        @AttrRes
        public static final int actionBarPopupTheme = 2130968584;
        @AttrRes
        public static final int actionBarSize = 2130968585;
        @AttrRes
        public static final int actionBarSplitStyle = 2130968586;
        @AttrRes
        public static final int actionBarStyle = 2130968587;
        @AttrRes
        public static final int actionBarTabBarStyle = 2130968588;
        @AttrRes
        public static final int actionBarTabStyle = 2130968589;
        @AttrRes
        public static final int actionBarTabTextStyle = 2130968590;
        @AttrRes
        public static final int actionBarTheme = 2130968591;
        @AttrRes
        public static final int actionBarWidgetTheme = 2130968592;
        @AttrRes
        public static final int actionButtonStyle = 2130968593;
        @AttrRes
        public static final int actionDropDownStyle = 2130968594;
        @AttrRes
        public static final int actionLayout = 2130968595;
        @AttrRes
        public static final int actionMenuTextAppearance = 2130968596;
        @AttrRes
        public static final int actionMenuTextColor = 2130968597;
        @AttrRes
        public static final int actionModeBackground = 2130968598;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 2130968599;
        @AttrRes
        public static final int actionModeCloseDrawable = 2130968600;
        @AttrRes
        public static final int actionModeCopyDrawable = 2130968601;
        @AttrRes
        public static final int actionModeCutDrawable = 2130968602;
        @AttrRes
        public static final int actionModeFindDrawable = 2130968603;
        @AttrRes
        public static final int actionModePasteDrawable = 2130968604;
        @AttrRes
        public static final int actionModePopupWindowStyle = 2130968605;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 2130968606;
        @AttrRes
        public static final int actionModeShareDrawable = 2130968607;
        @AttrRes
        public static final int actionModeSplitBackground = 2130968608;
        @AttrRes
        public static final int actionModeStyle = 2130968609;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 2130968610;
        @AttrRes
        public static final int actionOverflowButtonStyle = 2130968611;
        @AttrRes
        public static final int actionOverflowMenuStyle = 2130968612;
        @AttrRes
        public static final int actionProviderClass = 2130968613;
        @AttrRes
        public static final int actionViewClass = 2130968614;
        @AttrRes
        public static final int activityChooserViewStyle = 2130968615;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 2130968616;
        @AttrRes
        public static final int alertDialogCenterButtons = 2130968617;
        @AttrRes
        public static final int alertDialogStyle = 2130968618;
        @AttrRes
        public static final int alertDialogTheme = 2130968619;
        @AttrRes
        public static final int alignOnlyOneLine = 2130968620;
        @AttrRes
        public static final int allowStacking = 2130968621;
        /**
         * This name matches a common word, but it still holds the ID of an attribute, not an alpha
         * value. Passing it where a float or int alpha is expected compiles without error and
         * gives a meaningless result.
         */
        @AttrRes
        public static final int alpha = 2130968622;
        @AttrRes
        public static final int alphabeticModifiers = 2130968623;
        @AttrRes
        public static final int arrowHeadLength = 2130968624;
        @AttrRes
        public static final int arrowShaftLength = 2130968625;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 2130968626;
        @AttrRes
        public static final int autoSizeMaxTextSize = 2130968627;
        @AttrRes
        public static final int autoSizeMinTextSize = 2130968628;
        @AttrRes
        public static final int autoSizePresetSizes = 2130968629;
        @AttrRes
        public static final int autoSizeStepGranularity = 2130968630;
        @AttrRes
        public static final int autoSizeTextType = 2130968631;
        @AttrRes
        public static final int background = 2130968632;
        @AttrRes
        public static final int backgroundSplit = 2130968633;
        @AttrRes
        public static final int backgroundStacked = 2130968634;
        @AttrRes
        public static final int backgroundTint = 2130968635;
        @AttrRes
        public static final int backgroundTintMode = 2130968636;
        @AttrRes
        public static final int barLength = 2130968637;
        @AttrRes
        public static final int behavior_autoHide = 2130968638;
        @AttrRes
        public static final int behavior_hideable = 2130968639;
        @AttrRes
        public static final int behavior_overlapTop = 2130968640;
        @AttrRes
        public static final int behavior_peekHeight = 2130968641;
        @AttrRes
        public static final int behavior_skipCollapsed = 2130968642;
        @AttrRes
        public static final int borderWidth = 2130968643;
        @AttrRes
        public static final int borderlessButtonStyle = 2130968644;
        @AttrRes
        public static final int bottomSheetDialogTheme = 2130968645;
        @AttrRes
        public static final int bottomSheetStyle = 2130968646;
        @AttrRes
        public static final int buttonBarButtonStyle = 2130968647;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 2130968648;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 2130968649;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 2130968650;
        @AttrRes
        public static final int buttonBarStyle = 2130968651;
        @AttrRes
        public static final int buttonGravity = 2130968652;
        @AttrRes
        public static final int buttonIconDimen = 2130968653;
        @AttrRes
        public static final int buttonPanelSideLayout = 2130968654;
        @AttrRes
        public static final int buttonStyle = 2130968655;
        @AttrRes
        public static final int buttonStyleSmall = 2130968656;
        @AttrRes
        public static final int buttonTint = 2130968657;
        @AttrRes
        public static final int buttonTintMode = 2130968658;
        @AttrRes
        public static final int checkboxStyle = 2130968659;
        @AttrRes
        public static final int checkedTextViewStyle = 2130968660;
        @AttrRes
        public static final int closeIcon = 2130968661;
        @AttrRes
        public static final int closeItemLayout = 2130968662;
        @AttrRes
        public static final int collapseContentDescription = 2130968663;
        @AttrRes
        public static final int collapseIcon = 2130968664;
        @AttrRes
        public static final int collapsedTitleGravity = 2130968665;
        @AttrRes
        public static final int collapsedTitleTextAppearance = 2130968666;
        /**
         * Distinct from the IDs in the `color` class below, even though the name matches a nested
         * class. This one has the attribute type byte, 0x7F04xxxx, not the color type byte
         * 0x7F06xxxx.
         */
        @AttrRes
        public static final int color = 2130968667;
        @AttrRes
        public static final int colorAccent = 2130968668;
        @AttrRes
        public static final int colorBackgroundFloating = 2130968669;
        @AttrRes
        public static final int colorButtonNormal = 2130968670;
        @AttrRes
        public static final int colorControlActivated = 2130968671;
        @AttrRes
        public static final int colorControlHighlight = 2130968672;
        @AttrRes
        public static final int colorControlNormal = 2130968673;
        @AttrRes
        public static final int colorError = 2130968674;
        @AttrRes
        public static final int colorPrimary = 2130968675;
        @AttrRes
        public static final int colorPrimaryDark = 2130968676;
        @AttrRes
        public static final int colorSwitchThumbNormal = 2130968677;
        @AttrRes
        public static final int commitIcon = 2130968678;
        /**
         * Attribute IDs between 0x7F040001 and this one, 0x7F040067, are consecutive with no gaps.
         * Inserting a field by hand would break that pattern and would not match the resource
         * table.
         */
        @AttrRes
        public static final int constraintSet = 2130968679;
        @AttrRes
        public static final int contentDescription = 2130968680;
        @AttrRes
        public static final int contentInsetEnd = 2130968681;
        @AttrRes
        public static final int contentInsetEndWithActions = 2130968682;
        @AttrRes
        public static final int contentInsetLeft = 2130968683;
        @AttrRes
        public static final int contentInsetRight = 2130968684;
        @AttrRes
        public static final int contentInsetStart = 2130968685;
        @AttrRes
        public static final int contentInsetStartWithNavigation = 2130968686;
        @AttrRes
        public static final int contentScrim = 2130968687;
        @AttrRes
        public static final int controlBackground = 2130968688;
        @AttrRes
        public static final int coordinatorLayoutStyle = 2130968689;
        @AttrRes
        public static final int counterEnabled = 2130968690;
        @AttrRes
        public static final int counterMaxLength = 2130968691;
        @AttrRes
        public static final int counterOverflowTextAppearance = 2130968692;
        @AttrRes
        public static final int counterTextAppearance = 2130968693;
        @AttrRes
        public static final int customNavigationLayout = 2130968694;
        @AttrRes
        public static final int defaultQueryHint = 2130968695;
        @AttrRes
        public static final int dialogPreferredPadding = 2130968696;
        @AttrRes
        public static final int dialogTheme = 2130968697;
        @AttrRes
        public static final int displayOptions = 2130968698;
        @AttrRes
        public static final int divider = 2130968699;
        @AttrRes
        public static final int dividerHorizontal = 2130968700;
        @AttrRes
        public static final int dividerPadding = 2130968701;
        @AttrRes
        public static final int dividerVertical = 2130968702;
        @AttrRes
        public static final int drawableSize = 2130968703;
        @AttrRes
        public static final int drawerArrowStyle = 2130968704;
        @AttrRes
        public static final int dropDownListViewStyle = 2130968705;
        @AttrRes
        public static final int dropdownListPreferredItemHeight = 2130968706;
        @AttrRes
        public static final int editTextBackground = 2130968707;
        @AttrRes
        public static final int editTextColor = 2130968708;
        @AttrRes
        public static final int editTextStyle = 2130968709;
        @AttrRes
        public static final int elevation = 2130968710;
        @AttrRes
        public static final int errorEnabled = 2130968711;
        @AttrRes
        public static final int errorTextAppearance = 2130968712;
        @AttrRes
        public static final int expandActivityOverflowButtonDrawable = 2130968713;
        @AttrRes
        public static final int expanded = 2130968714;
        @AttrRes
        public static final int expandedTitleGravity = 2130968715;
        @AttrRes
        public static final int expandedTitleMargin = 2130968716;
        @AttrRes
        public static final int expandedTitleMarginBottom = 2130968717;
        @AttrRes
        public static final int expandedTitleMarginEnd = 2130968718;
        @AttrRes
        public static final int expandedTitleMarginStart = 2130968719;
        @AttrRes
        public static final int expandedTitleMarginTop = 2130968720;
        @AttrRes
        public static final int expandedTitleTextAppearance = 2130968721;
        @AttrRes
        public static final int fabCustomSize = 2130968722;
        @AttrRes
        public static final int fabSize = 2130968723;
        @AttrRes
        public static final int fastScrollEnabled = 2130968724;
        @AttrRes
        public static final int fastScrollHorizontalThumbDrawable = 2130968725;
        @AttrRes
        public static final int fastScrollHorizontalTrackDrawable = 2130968726;
        @AttrRes
        public static final int fastScrollVerticalThumbDrawable = 2130968727;
        @AttrRes
        public static final int fastScrollVerticalTrackDrawable = 2130968728;
        @AttrRes
        public static final int font = 2130968729;
        @AttrRes
        public static final int fontFamily = 2130968730;
        @AttrRes
        public static final int fontProviderAuthority = 2130968731;
        @AttrRes
        public static final int fontProviderCerts = 2130968732;
        @AttrRes
        public static final int fontProviderFetchStrategy = 2130968733;
        @AttrRes
        public static final int fontProviderFetchTimeout = 2130968734;
        @AttrRes
        public static final int fontProviderPackage = 2130968735;
        @AttrRes
        public static final int fontProviderQuery = 2130968736;
        @AttrRes
        public static final int fontStyle = 2130968737;
        @AttrRes
        public static final int fontWeight = 2130968738;
        @AttrRes
        public static final int foregroundInsidePadding = 2130968739;
        @AttrRes
        public static final int gapBetweenBars = 2130968740;
    }

    /**
     * Boolean resource IDs, all with the prefix 0x7F05. For example, 2131034113 is 0x7F050001,
     * entry 1 of the bool type. Read the values with `Resources.getBoolean`, which can return a
     * different result per device configuration. Callers should therefore fetch the value when
     * needed rather than caching it across configuration changes.
     */
    public static final class bool {
        /**
         * Entry 1 of the bool type. All five bool entries here are consecutive, numbered 1 to 5.
         */
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 2131034113;
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 2131034114;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 2131034115;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 2131034116;
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131034117;
    }

    /**
     * Color resource IDs, all with the prefix 0x7F06. For example, 2131099649 is 0x7F060001. Some
     * names ending in `_selector` or starting with `abc_tint_` may point to color state lists
     * rather than single colors. For those, a single-color lookup only yields the default state.
     */
    public static final class color {
        /**
         * Entry 1 of the color type. The list is in ASCII name order, so `abc_` names come first
         * and `white` is last at 0x7F06006A.
         */
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 2131099649;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 2131099650;
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = 2131099651;
        @ColorRes
        public static final int abc_btn_colored_text_material = 2131099652;
        @ColorRes
        public static final int abc_color_highlight_material = 2131099653;
        @ColorRes
        public static final int abc_hint_foreground_material_dark = 2131099654;
        @ColorRes
        public static final int abc_hint_foreground_material_light = 2131099655;
        @ColorRes
        public static final int abc_input_method_navigation_guard = 2131099656;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 2131099657;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 2131099658;
        @ColorRes
        public static final int abc_primary_text_material_dark = 2131099659;
        @ColorRes
        public static final int abc_primary_text_material_light = 2131099660;
        @ColorRes
        public static final int abc_search_url_text = 2131099661;
        @ColorRes
        public static final int abc_search_url_text_normal = 2131099662;
        @ColorRes
        public static final int abc_search_url_text_pressed = 2131099663;
        @ColorRes
        public static final int abc_search_url_text_selected = 2131099664;
        @ColorRes
        public static final int abc_secondary_text_material_dark = 2131099665;
        @ColorRes
        public static final int abc_secondary_text_material_light = 2131099666;
        @ColorRes
        public static final int abc_tint_btn_checkable = 2131099667;
        @ColorRes
        public static final int abc_tint_default = 2131099668;
        @ColorRes
        public static final int abc_tint_edittext = 2131099669;
        @ColorRes
        public static final int abc_tint_seek_thumb = 2131099670;
        @ColorRes
        public static final int abc_tint_spinner = 2131099671;
        @ColorRes
        public static final int abc_tint_switch_thumb = 2131099672;
        @ColorRes
        public static final int abc_tint_switch_track = 2131099673;
        @ColorRes
        public static final int accent_material_dark = 2131099674;
        @ColorRes
        public static final int accent_material_light = 2131099675;
        @ColorRes
        public static final int background_floating_material_dark = 2131099676;
        @ColorRes
        public static final int background_floating_material_light = 2131099677;
        @ColorRes
        public static final int background_material_dark = 2131099678;
        @ColorRes
        public static final int background_material_light = 2131099679;
        /**
         * A color ID, not a color value. Passing it directly to an API that takes an ARGB int,
         * such as `setTextColor(int)`, compiles but draws whatever color those bits encode.
         * Resolve it first with `ContextCompat.getColor` or `Resources.getColor`.
         */
        @ColorRes
        public static final int blue_light = 2131099680;
        @ColorRes
        public static final int bright_foreground_disabled_material_dark = 2131099681;
        @ColorRes
        public static final int bright_foreground_disabled_material_light = 2131099682;
        @ColorRes
        public static final int bright_foreground_inverse_material_dark = 2131099683;
        @ColorRes
        public static final int bright_foreground_inverse_material_light = 2131099684;
        @ColorRes
        public static final int bright_foreground_material_dark = 2131099685;
        @ColorRes
        public static final int bright_foreground_material_light = 2131099686;
        @ColorRes
        public static final int button_material_dark = 2131099687;
        @ColorRes
        public static final int button_material_light = 2131099688;
        @ColorRes
        public static final int common_black = 2131099689;
        @ColorRes
        public static final int design_bottom_navigation_shadow_color = 2131099690;
        @ColorRes
        public static final int design_error = 2131099691;
        @ColorRes
        public static final int design_fab_shadow_end_color = 2131099692;
        @ColorRes
        public static final int design_fab_shadow_mid_color = 2131099693;
        @ColorRes
        public static final int design_fab_shadow_start_color = 2131099694;
        @ColorRes
        public static final int design_fab_stroke_end_inner_color = 2131099695;
        @ColorRes
        public static final int design_fab_stroke_end_outer_color = 2131099696;
        @ColorRes
        public static final int design_fab_stroke_top_inner_color = 2131099697;
        @ColorRes
        public static final int design_fab_stroke_top_outer_color = 2131099698;
        @ColorRes
        public static final int design_snackbar_background_color = 2131099699;
        @ColorRes
        public static final int design_tint_password_toggle = 2131099700;
        @ColorRes
        public static final int dialog_line_color = 2131099701;
        @ColorRes
        public static final int dialog_more_text_selector = 2131099702;
        @ColorRes
        public static final int dim_foreground_disabled_material_dark = 2131099703;
        @ColorRes
        public static final int dim_foreground_disabled_material_light = 2131099704;
        @ColorRes
        public static final int dim_foreground_material_dark = 2131099705;
        @ColorRes
        public static final int dim_foreground_material_light = 2131099706;
        @ColorRes
        public static final int divider_color_bg = 2131099707;
        @ColorRes
        public static final int divider_color_line = 2131099708;
        @ColorRes
        public static final int dlna_color_blue_white = 2131099709;
        @ColorRes
        public static final int error_color_material = 2131099710;
        @ColorRes
        public static final int foreground_material_dark = 2131099711;
        @ColorRes
        public static final int foreground_material_light = 2131099712;
        @ColorRes
        public static final int highlighted_text_material_dark = 2131099713;
        @ColorRes
        public static final int highlighted_text_material_light = 2131099714;
        @ColorRes
        public static final int material_blue_grey_800 = 2131099715;
        @ColorRes
        public static final int material_blue_grey_900 = 2131099716;
        @ColorRes
        public static final int material_blue_grey_950 = 2131099717;
        @ColorRes
        public static final int material_deep_teal_200 = 2131099718;
        @ColorRes
        public static final int material_deep_teal_500 = 2131099719;
        @ColorRes
        public static final int material_grey_100 = 2131099720;
        @ColorRes
        public static final int material_grey_300 = 2131099721;
        @ColorRes
        public static final int material_grey_50 = 2131099722;
        @ColorRes
        public static final int material_grey_600 = 2131099723;
        @ColorRes
        public static final int material_grey_800 = 2131099724;
        @ColorRes
        public static final int material_grey_850 = 2131099725;
        @ColorRes
        public static final int material_grey_900 = 2131099726;
        @ColorRes
        public static final int me_text_black = 2131099727;
        @ColorRes
        public static final int notification_action_color_filter = 2131099728;
        @ColorRes
        public static final int notification_icon_bg_color = 2131099729;
        @ColorRes
        public static final int notification_material_background_media_default_color = 2131099730;
        @ColorRes
        public static final int primary_dark_material_dark = 2131099731;
        @ColorRes
        public static final int primary_dark_material_light = 2131099732;
        @ColorRes
        public static final int primary_material_dark = 2131099733;
        @ColorRes
        public static final int primary_material_light = 2131099734;
        @ColorRes
        public static final int primary_text_default_material_dark = 2131099735;
        @ColorRes
        public static final int primary_text_default_material_light = 2131099736;
        @ColorRes
        public static final int primary_text_disabled_material_dark = 2131099737;
        @ColorRes
        public static final int primary_text_disabled_material_light = 2131099738;
        @ColorRes
        public static final int ripple_material_dark = 2131099739;
        @ColorRes
        public static final int ripple_material_light = 2131099740;
        @ColorRes
        public static final int secondary_text_default_material_dark = 2131099741;
        @ColorRes
        public static final int secondary_text_default_material_light = 2131099742;
        @ColorRes
        public static final int secondary_text_disabled_material_dark = 2131099743;
        @ColorRes
        public static final int secondary_text_disabled_material_light = 2131099744;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 2131099745;
        @ColorRes
        public static final int switch_thumb_disabled_material_light = 2131099746;
        @ColorRes
        public static final int switch_thumb_material_dark = 2131099747;
        @ColorRes
        public static final int switch_thumb_material_light = 2131099748;
        @ColorRes
        public static final int switch_thumb_normal_material_dark = 2131099749;
        @ColorRes
        public static final int switch_thumb_normal_material_light = 2131099750;
        @ColorRes
        public static final int tooltip_background_dark = 2131099751;
        @ColorRes
        public static final int tooltip_background_light = 2131099752;
        /**
         * The ID of a color resource named `transparent`, not the value 0. The two are only
         * interchangeable after the resource has been resolved.
         */
        @ColorRes
        public static final int transparent = 2131099753;
        @ColorRes
        public static final int white = 2131099754;
    }

    /**
     * Dimension resource IDs, all with the prefix 0x7F08. The entry indices here are high:
     * 2131232915 is 0x7F080893, entry 2195. So many other dimen entries sort before these names,
     * and the IDs of every `dimen` field depend on that full set.
     */
    public static final class dimen {
        /**
         * `y996` through `y999` are consecutive entries 0x7F080893 to 0x7F080896. Resolve them
         * with `getDimensionPixelSize` or `getDimension` to get pixels for the current screen
         * density.
         */
        @DimenRes
        public static final int y996 = 2131232915;
        @DimenRes
        public static final int y997 = 2131232916;
        @DimenRes
        public static final int y998 = 2131232917;
        @DimenRes
        public static final int y999 = 2131232918;
        /**
         * Sorts after `y999` because `_` (0x5F) comes after the digits (0x30 to 0x39) in ASCII.
         * That gives it the next entry, 0x7F080897, even though its number is smaller.
         */
        @DimenRes
        public static final int y_100 = 2131232919;
    }
}
