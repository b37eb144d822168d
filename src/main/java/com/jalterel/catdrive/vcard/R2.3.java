package com.jalterel.catdrive.vcard;

import android.support.annotation.AttrRes;

/**
 * Holds the attribute ids as static final int fields with literal values, so each one is a
 * compile-time constant. Java allows only such constants in annotation arguments and switch case
 * labels. The price is that javac copies the number into every class that reads it: if a value
 * here changes, classes already compiled against the old value keep using it until they are
 * rebuilt.
 */
public final class R2 {
    /**
     * Attribute ids in one unbroken run from 0x7f0400a3 to 0x7f0401c6. That is 0x1c6 - 0xa3 + 1 =
     * 292 ids, one per field. The fields are in alphabetical order and each value is exactly one
     * more than the one before, so the list has no gaps and no duplicates. Adding or removing a
     * name anywhere but the end would shift every later value by one, so keep the order and the
     * values in step.
     */
    public static final class attr {
        @AttrRes
        public static final int foregroundInsidePadding = 0x7f0400a3;
        @AttrRes
        public static final int gapBetweenBars = 0x7f0400a4;
        @AttrRes
        public static final int goIcon = 0x7f0400a5;
        /**
         * The gv_ fields are twelve ids in a row, 0x7f0400a6 through 0x7f0400b1 (0xb1 - 0xa6 + 1 =
         * 12). Sorting by name puts them between goIcon and headerLayout, so together they push
         * every later id up by twelve.
         */
        @AttrRes
        public static final int gv_currentValue = 0x7f0400a6;
        @AttrRes
        public static final int gv_gradationGap = 0x7f0400a7;
        @AttrRes
        public static final int gv_gradationNumberGap = 0x7f0400a8;
        @AttrRes
        public static final int gv_gradationUnit = 0x7f0400a9;
        @AttrRes
        public static final int gv_indicatorLineLen = 0x7f0400aa;
        @AttrRes
        public static final int gv_longGradationLen = 0x7f0400ab;
        @AttrRes
        public static final int gv_longLineWidth = 0x7f0400ac;
        @AttrRes
        public static final int gv_maxValue = 0x7f0400ad;
        @AttrRes
        public static final int gv_minValue = 0x7f0400ae;
        @AttrRes
        public static final int gv_numberPerCount = 0x7f0400af;
        @AttrRes
        public static final int gv_shortGradationLen = 0x7f0400b0;
        @AttrRes
        public static final int gv_shortLineWidth = 0x7f0400b1;
        @AttrRes
        public static final int headerLayout = 0x7f0400b2;
        @AttrRes
        public static final int height = 0x7f0400b3;
        @AttrRes
        public static final int hideOnContentScroll = 0x7f0400b4;
        @AttrRes
        public static final int hintAnimationEnabled = 0x7f0400b5;
        @AttrRes
        public static final int hintEnabled = 0x7f0400b6;
        @AttrRes
        public static final int hintTextAppearance = 0x7f0400b7;
        @AttrRes
        public static final int homeAsUpIndicator = 0x7f0400b8;
        @AttrRes
        public static final int homeLayout = 0x7f0400b9;
        @AttrRes
        public static final int icon = 0x7f0400ba;
        @AttrRes
        public static final int iconTint = 0x7f0400bb;
        @AttrRes
        public static final int iconTintMode = 0x7f0400bc;
        @AttrRes
        public static final int iconifiedByDefault = 0x7f0400bd;
        @AttrRes
        public static final int imageButtonStyle = 0x7f0400be;
        @AttrRes
        public static final int indeterminateProgressStyle = 0x7f0400bf;
        @AttrRes
        public static final int initialActivityCount = 0x7f0400c0;
        @AttrRes
        public static final int insetForeground = 0x7f0400c1;
        @AttrRes
        public static final int isLightTheme = 0x7f0400c2;
        @AttrRes
        public static final int isLoop = 0x7f0400c3;
        @AttrRes
        public static final int itemBackground = 0x7f0400c4;
        @AttrRes
        public static final int itemIconTint = 0x7f0400c5;
        @AttrRes
        public static final int itemPadding = 0x7f0400c6;
        @AttrRes
        public static final int itemTextAppearance = 0x7f0400c7;
        @AttrRes
        public static final int itemTextColor = 0x7f0400c8;
        @AttrRes
        public static final int itemVisibleNum = 0x7f0400c9;
        @AttrRes
        public static final int keylines = 0x7f0400ca;
        @AttrRes
        public static final int layout = 0x7f0400cb;
        @AttrRes
        public static final int layoutManager = 0x7f0400cc;
        @AttrRes
        public static final int layout_anchor = 0x7f0400cd;
        @AttrRes
        public static final int layout_anchorGravity = 0x7f0400ce;
        @AttrRes
        public static final int layout_behavior = 0x7f0400cf;
        @AttrRes
        public static final int layout_collapseMode = 0x7f0400d0;
        @AttrRes
        public static final int layout_collapseParallaxMultiplier = 0x7f0400d1;
        /**
         * The layout_constraint fields run from 0x7f0400d2 to 0x7f0400f3, which is 0xf3 - 0xd2 + 1
         * = 34 ids. The layout_editor and layout_goneMargin names that follow continue the same
         * numbering without a gap.
         */
        @AttrRes
        public static final int layout_constraintBaseline_creator = 0x7f0400d2;
        @AttrRes
        public static final int layout_constraintBaseline_toBaselineOf = 0x7f0400d3;
        @AttrRes
        public static final int layout_constraintBottom_creator = 0x7f0400d4;
        @AttrRes
        public static final int layout_constraintBottom_toBottomOf = 0x7f0400d5;
        @AttrRes
        public static final int layout_constraintBottom_toTopOf = 0x7f0400d6;
        @AttrRes
        public static final int layout_constraintDimensionRatio = 0x7f0400d7;
        @AttrRes
        public static final int layout_constraintEnd_toEndOf = 0x7f0400d8;
        @AttrRes
        public static final int layout_constraintEnd_toStartOf = 0x7f0400d9;
        @AttrRes
        public static final int layout_constraintGuide_begin = 0x7f0400da;
        @AttrRes
        public static final int layout_constraintGuide_end = 0x7f0400db;
        @AttrRes
        public static final int layout_constraintGuide_percent = 0x7f0400dc;
        @AttrRes
        public static final int layout_constraintHeight_default = 0x7f0400dd;
        @AttrRes
        public static final int layout_constraintHeight_max = 0x7f0400de;
        @AttrRes
        public static final int layout_constraintHeight_min = 0x7f0400df;
        @AttrRes
        public static final int layout_constraintHorizontal_bias = 0x7f0400e0;
        @AttrRes
        public static final int layout_constraintHorizontal_chainStyle = 0x7f0400e1;
        @AttrRes
        public static final int layout_constraintHorizontal_weight = 0x7f0400e2;
        @AttrRes
        public static final int layout_constraintLeft_creator = 0x7f0400e3;
        @AttrRes
        public static final int layout_constraintLeft_toLeftOf = 0x7f0400e4;
        @AttrRes
        public static final int layout_constraintLeft_toRightOf = 0x7f0400e5;
        @AttrRes
        public static final int layout_constraintRight_creator = 0x7f0400e6;
        @AttrRes
        public static final int layout_constraintRight_toLeftOf = 0x7f0400e7;
        @AttrRes
        public static final int layout_constraintRight_toRightOf = 0x7f0400e8;
        @AttrRes
        public static final int layout_constraintStart_toEndOf = 0x7f0400e9;
        @AttrRes
        public static final int layout_constraintStart_toStartOf = 0x7f0400ea;
        @AttrRes
        public static final int layout_constraintTop_creator = 0x7f0400eb;
        @AttrRes
        public static final int layout_constraintTop_toBottomOf = 0x7f0400ec;
        @AttrRes
        public static final int layout_constraintTop_toTopOf = 0x7f0400ed;
        @AttrRes
        public static final int layout_constraintVertical_bias = 0x7f0400ee;
        @AttrRes
        public static final int layout_constraintVertical_chainStyle = 0x7f0400ef;
        @AttrRes
        public static final int layout_constraintVertical_weight = 0x7f0400f0;
        @AttrRes
        public static final int layout_constraintWidth_default = 0x7f0400f1;
        @AttrRes
        public static final int layout_constraintWidth_max = 0x7f0400f2;
        @AttrRes
        public static final int layout_constraintWidth_min = 0x7f0400f3;
        @AttrRes
        public static final int layout_dodgeInsetEdges = 0x7f0400f4;
        @AttrRes
        public static final int layout_editor_absoluteX = 0x7f0400f5;
        @AttrRes
        public static final int layout_editor_absoluteY = 0x7f0400f6;
        @AttrRes
        public static final int layout_goneMarginBottom = 0x7f0400f7;
        @AttrRes
        public static final int layout_goneMarginEnd = 0x7f0400f8;
        @AttrRes
        public static final int layout_goneMarginLeft = 0x7f0400f9;
        @AttrRes
        public static final int layout_goneMarginRight = 0x7f0400fa;
        @AttrRes
        public static final int layout_goneMarginStart = 0x7f0400fb;
        @AttrRes
        public static final int layout_goneMarginTop = 0x7f0400fc;
        @AttrRes
        public static final int layout_insetEdge = 0x7f0400fd;
        @AttrRes
        public static final int layout_keyline = 0x7f0400fe;
        @AttrRes
        public static final int layout_optimizationLevel = 0x7f0400ff;
        @AttrRes
        public static final int layout_scrollFlags = 0x7f040100;
        @AttrRes
        public static final int layout_scrollInterpolator = 0x7f040101;
        @AttrRes
        public static final int lineColor = 0x7f040102;
        @AttrRes
        public static final int lineSpaceingDimens = 0x7f040103;
        @AttrRes
        public static final int listChoiceBackgroundIndicator = 0x7f040104;
        @AttrRes
        public static final int listDividerAlertDialog = 0x7f040105;
        @AttrRes
        public static final int listItemLayout = 0x7f040106;
        @AttrRes
        public static final int listLayout = 0x7f040107;
        @AttrRes
        public static final int listMenuViewStyle = 0x7f040108;
        @AttrRes
        public static final int listPopupWindowStyle = 0x7f040109;
        @AttrRes
        public static final int listPreferredItemHeight = 0x7f04010a;
        @AttrRes
        public static final int listPreferredItemHeightLarge = 0x7f04010b;
        @AttrRes
        public static final int listPreferredItemHeightSmall = 0x7f04010c;
        @AttrRes
        public static final int listPreferredItemPaddingLeft = 0x7f04010d;
        @AttrRes
        public static final int listPreferredItemPaddingRight = 0x7f04010e;
        @AttrRes
        public static final int logo = 0x7f04010f;
        @AttrRes
        public static final int logoDescription = 0x7f040110;
        @AttrRes
        public static final int maxActionInlineWidth = 0x7f040111;
        @AttrRes
        public static final int maxButtonHeight = 0x7f040112;
        @AttrRes
        public static final int measureWithLargestChild = 0x7f040113;
        @AttrRes
        public static final int menu = 0x7f040114;
        /**
         * The msrv_ fields are sixteen consecutive ids, 0x7f040115 through 0x7f040124 (0x124 -
         * 0x115 + 1 = 16). msrv_currentValue and msrv_maxValue are separate ids from
         * gv_currentValue and gv_maxValue despite the shared suffix, so code reading one of these
         * attributes must name the matching prefix.
         */
        @AttrRes
        public static final int msrv_balanceGap = 0x7f040115;
        @AttrRes
        public static final int msrv_balanceText = 0x7f040116;
        @AttrRes
        public static final int msrv_balanceTextSize = 0x7f040117;
        @AttrRes
        public static final int msrv_balanceValue = 0x7f040118;
        @AttrRes
        public static final int msrv_currentValue = 0x7f040119;
        @AttrRes
        public static final int msrv_gradationHeight = 0x7f04011a;
        @AttrRes
        public static final int msrv_gradationLongLen = 0x7f04011b;
        @AttrRes
        public static final int msrv_gradationLongWidth = 0x7f04011c;
        @AttrRes
        public static final int msrv_gradationShortLen = 0x7f04011d;
        @AttrRes
        public static final int msrv_gradationShortWidth = 0x7f04011e;
        @AttrRes
        public static final int msrv_gradationTextSize = 0x7f04011f;
        @AttrRes
        public static final int msrv_gradationValueGap = 0x7f040120;
        @AttrRes
        public static final int msrv_maxValue = 0x7f040121;
        @AttrRes
        public static final int msrv_unitGap = 0x7f040122;
        @AttrRes
        public static final int msrv_valuePerCount = 0x7f040123;
        @AttrRes
        public static final int msrv_valueUnit = 0x7f040124;
        @AttrRes
        public static final int multiChoiceItemLayout = 0x7f040125;
        @AttrRes
        public static final int navigationContentDescription = 0x7f040126;
        @AttrRes
        public static final int navigationIcon = 0x7f040127;
        @AttrRes
        public static final int navigationMode = 0x7f040128;
        @AttrRes
        public static final int numericModifiers = 0x7f040129;
        @AttrRes
        public static final int overlapAnchor = 0x7f04012a;
        @AttrRes
        public static final int paddingBottomNoButtons = 0x7f04012b;
        @AttrRes
        public static final int paddingEnd = 0x7f04012c;
        @AttrRes
        public static final int paddingStart = 0x7f04012d;
        @AttrRes
        public static final int paddingTopNoTitle = 0x7f04012e;
        @AttrRes
        public static final int panelBackground = 0x7f04012f;
        @AttrRes
        public static final int panelMenuListTheme = 0x7f040130;
        @AttrRes
        public static final int panelMenuListWidth = 0x7f040131;
        @AttrRes
        public static final int passwordToggleContentDescription = 0x7f040132;
        @AttrRes
        public static final int passwordToggleDrawable = 0x7f040133;
        @AttrRes
        public static final int passwordToggleEnabled = 0x7f040134;
        @AttrRes
        public static final int passwordToggleTint = 0x7f040135;
        @AttrRes
        public static final int passwordToggleTintMode = 0x7f040136;
        @AttrRes
        public static final int popupMenuStyle = 0x7f040137;
        @AttrRes
        public static final int popupTheme = 0x7f040138;
        @AttrRes
        public static final int popupWindowStyle = 0x7f040139;
        @AttrRes
        public static final int preserveIconSpacing = 0x7f04013a;
        @AttrRes
        public static final int pressedTranslationZ = 0x7f04013b;
        @AttrRes
        public static final int progressBarPadding = 0x7f04013c;
        @AttrRes
        public static final int progressBarStyle = 0x7f04013d;
        @AttrRes
        public static final int queryBackground = 0x7f04013e;
        @AttrRes
        public static final int queryHint = 0x7f04013f;
        @AttrRes
        public static final int radioButtonStyle = 0x7f040140;
        @AttrRes
        public static final int ratingBarStyle = 0x7f040141;
        @AttrRes
        public static final int ratingBarStyleIndicator = 0x7f040142;
        @AttrRes
        public static final int ratingBarStyleSmall = 0x7f040143;
        @AttrRes
        public static final int reverseLayout = 0x7f040144;
        @AttrRes
        public static final int rippleColor = 0x7f040145;
        @AttrRes
        public static final int scrimAnimationDuration = 0x7f040146;
        @AttrRes
        public static final int scrimVisibleHeightTrigger = 0x7f040147;
        @AttrRes
        public static final int searchHintIcon = 0x7f040148;
        @AttrRes
        public static final int searchIcon = 0x7f040149;
        @AttrRes
        public static final int searchViewStyle = 0x7f04014a;
        @AttrRes
        public static final int seekBarStyle = 0x7f04014b;
        @AttrRes
        public static final int selectableItemBackground = 0x7f04014c;
        @AttrRes
        public static final int selectableItemBackgroundBorderless = 0x7f04014d;
        @AttrRes
        public static final int showAsAction = 0x7f04014e;
        @AttrRes
        public static final int showDividers = 0x7f04014f;
        @AttrRes
        public static final int showText = 0x7f040150;
        @AttrRes
        public static final int showTitle = 0x7f040151;
        @AttrRes
        public static final int singleChoiceItemLayout = 0x7f040152;
        @AttrRes
        public static final int spanCount = 0x7f040153;
        @AttrRes
        public static final int spinBars = 0x7f040154;
        @AttrRes
        public static final int spinnerDropDownItemStyle = 0x7f040155;
        @AttrRes
        public static final int spinnerStyle = 0x7f040156;
        @AttrRes
        public static final int splitTrack = 0x7f040157;
        @AttrRes
        public static final int srcCompat = 0x7f040158;
        @AttrRes
        public static final int stackFromEnd = 0x7f040159;
        @AttrRes
        public static final int state_above_anchor = 0x7f04015a;
        @AttrRes
        public static final int state_collapsed = 0x7f04015b;
        @AttrRes
        public static final int state_collapsible = 0x7f04015c;
        @AttrRes
        public static final int statusBarBackground = 0x7f04015d;
        @AttrRes
        public static final int statusBarScrim = 0x7f04015e;
        @AttrRes
        public static final int subMenuArrow = 0x7f04015f;
        @AttrRes
        public static final int submitBackground = 0x7f040160;
        @AttrRes
        public static final int subtitle = 0x7f040161;
        @AttrRes
        public static final int subtitleTextAppearance = 0x7f040162;
        @AttrRes
        public static final int subtitleTextColor = 0x7f040163;
        @AttrRes
        public static final int subtitleTextStyle = 0x7f040164;
        @AttrRes
        public static final int suggestionRowLayout = 0x7f040165;
        @AttrRes
        public static final int switchMinWidth = 0x7f040166;
        @AttrRes
        public static final int switchPadding = 0x7f040167;
        @AttrRes
        public static final int switchStyle = 0x7f040168;
        @AttrRes
        public static final int switchTextAppearance = 0x7f040169;
        @AttrRes
        public static final int tabBackground = 0x7f04016a;
        @AttrRes
        public static final int tabContentStart = 0x7f04016b;
        @AttrRes
        public static final int tabGravity = 0x7f04016c;
        @AttrRes
        public static final int tabIndicatorColor = 0x7f04016d;
        @AttrRes
        public static final int tabIndicatorHeight = 0x7f04016e;
        @AttrRes
        public static final int tabMaxWidth = 0x7f04016f;
        @AttrRes
        public static final int tabMinWidth = 0x7f040170;
        @AttrRes
        public static final int tabMode = 0x7f040171;
        @AttrRes
        public static final int tabPadding = 0x7f040172;
        @AttrRes
        public static final int tabPaddingBottom = 0x7f040173;
        @AttrRes
        public static final int tabPaddingEnd = 0x7f040174;
        @AttrRes
        public static final int tabPaddingStart = 0x7f040175;
        @AttrRes
        public static final int tabPaddingTop = 0x7f040176;
        @AttrRes
        public static final int tabSelectedTextColor = 0x7f040177;
        @AttrRes
        public static final int tabTextAppearance = 0x7f040178;
        @AttrRes
        public static final int tabTextColor = 0x7f040179;
        @AttrRes
        public static final int textAllCaps = 0x7f04017a;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 0x7f04017b;
        @AttrRes
        public static final int textAppearanceListItem = 0x7f04017c;
        @AttrRes
        public static final int textAppearanceListItemSecondary = 0x7f04017d;
        @AttrRes
        public static final int textAppearanceListItemSmall = 0x7f04017e;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 0x7f04017f;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 0x7f040180;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 0x7f040181;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 0x7f040182;
        @AttrRes
        public static final int textColorAlertDialogListItem = 0x7f040183;
        @AttrRes
        public static final int textColorCenter = 0x7f040184;
        @AttrRes
        public static final int textColorError = 0x7f040185;
        @AttrRes
        public static final int textColorOuter = 0x7f040186;
        @AttrRes
        public static final int textColorSearchUrl = 0x7f040187;
        @AttrRes
        public static final int textSizeCenter = 0x7f040188;
        @AttrRes
        public static final int textSizeOuter = 0x7f040189;
        @AttrRes
        public static final int theme = 0x7f04018a;
        @AttrRes
        public static final int thickness = 0x7f04018b;
        @AttrRes
        public static final int thumbTextPadding = 0x7f04018c;
        @AttrRes
        public static final int thumbTint = 0x7f04018d;
        @AttrRes
        public static final int thumbTintMode = 0x7f04018e;
        @AttrRes
        public static final int tickMark = 0x7f04018f;
        @AttrRes
        public static final int tickMarkTint = 0x7f040190;
        @AttrRes
        public static final int tickMarkTintMode = 0x7f040191;
        @AttrRes
        public static final int tint = 0x7f040192;
        @AttrRes
        public static final int tintMode = 0x7f040193;
        @AttrRes
        public static final int title = 0x7f040194;
        @AttrRes
        public static final int titleEnabled = 0x7f040195;
        @AttrRes
        public static final int titleMargin = 0x7f040196;
        @AttrRes
        public static final int titleMarginBottom = 0x7f040197;
        @AttrRes
        public static final int titleMarginEnd = 0x7f040198;
        @AttrRes
        public static final int titleMarginStart = 0x7f040199;
        @AttrRes
        public static final int titleMarginTop = 0x7f04019a;
        @AttrRes
        public static final int titleMargins = 0x7f04019b;
        @AttrRes
        public static final int titleTextAppearance = 0x7f04019c;
        @AttrRes
        public static final int titleTextColor = 0x7f04019d;
        @AttrRes
        public static final int titleTextStyle = 0x7f04019e;
        @AttrRes
        public static final int toolbarId = 0x7f04019f;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 0x7f0401a0;
        @AttrRes
        public static final int toolbarStyle = 0x7f0401a1;
        @AttrRes
        public static final int tooltipForegroundColor = 0x7f0401a2;
        @AttrRes
        public static final int tooltipFrameBackground = 0x7f0401a3;
        @AttrRes
        public static final int tooltipText = 0x7f0401a4;
        @AttrRes
        public static final int track = 0x7f0401a5;
        @AttrRes
        public static final int trackTint = 0x7f0401a6;
        @AttrRes
        public static final int trackTintMode = 0x7f0401a7;
        /**
         * The trv_ fields are eleven consecutive ids, 0x7f0401a8 through 0x7f0401b2 (0x1b2 - 0x1a8
         * + 1 = 11). They sit between trackTintMode and useCompatPadding only because of
         * alphabetical order.
         */
        @AttrRes
        public static final int trv_currentTime = 0x7f0401a8;
        @AttrRes
        public static final int trv_gradationTextColor = 0x7f0401a9;
        @AttrRes
        public static final int trv_gradationTextGap = 0x7f0401aa;
        @AttrRes
        public static final int trv_gradationTextSize = 0x7f0401ab;
        @AttrRes
        public static final int trv_gradationWidth = 0x7f0401ac;
        @AttrRes
        public static final int trv_hourLen = 0x7f0401ad;
        @AttrRes
        public static final int trv_indicatorTriangleSideLen = 0x7f0401ae;
        @AttrRes
        public static final int trv_minuteLen = 0x7f0401af;
        @AttrRes
        public static final int trv_partColor = 0x7f0401b0;
        @AttrRes
        public static final int trv_partHeight = 0x7f0401b1;
        @AttrRes
        public static final int trv_secondLen = 0x7f0401b2;
        @AttrRes
        public static final int useCompatPadding = 0x7f0401b3;
        @AttrRes
        public static final int viewInflaterClass = 0x7f0401b4;
        @AttrRes
        public static final int voiceIcon = 0x7f0401b5;
        @AttrRes
        public static final int wheelGravity = 0x7f0401b6;
        @AttrRes
        public static final int windowActionBar = 0x7f0401b7;
        @AttrRes
        public static final int windowActionBarOverlay = 0x7f0401b8;
        @AttrRes
        public static final int windowActionModeOverlay = 0x7f0401b9;
        @AttrRes
        public static final int windowFixedHeightMajor = 0x7f0401ba;
        @AttrRes
        public static final int windowFixedHeightMinor = 0x7f0401bb;
        @AttrRes
        public static final int windowFixedWidthMajor = 0x7f0401bc;
        @AttrRes
        public static final int windowFixedWidthMinor = 0x7f0401bd;
        @AttrRes
        public static final int windowMinWidthMajor = 0x7f0401be;
        @AttrRes
        public static final int windowMinWidthMinor = 0x7f0401bf;
        @AttrRes
        public static final int windowNoTitle = 0x7f0401c0;
        /**
         * The zjun_ fields are the last six ids, 0x7f0401c1 through 0x7f0401c6. A new attribute
         * whose name sorts after them would take 0x7f0401c7 without renumbering anything above.
         */
        @AttrRes
        public static final int zjun_bgColor = 0x7f0401c1;
        @AttrRes
        public static final int zjun_gradationColor = 0x7f0401c2;
        @AttrRes
        public static final int zjun_indicatorLineColor = 0x7f0401c3;
        @AttrRes
        public static final int zjun_indicatorLineWidth = 0x7f0401c4;
        @AttrRes
        public static final int zjun_textColor = 0x7f0401c5;
        /**
         * Last field: the highest value in this class is 0x7f0401c6, and nothing below it is
         * unused.
         */
        @AttrRes
        public static final int zjun_textSize = 0x7f0401c6;
    }
}
