/*
 * Maps resource names to fixed int identifiers, grouped by kind into the nested classes id,
 * drawable, dimen, attr, bool and color, so other code can name a view, image, dimension, theme
 * attribute, flag or color with a checked constant instead of a bare number. Nothing is computed
 * at run time: every member is a static final int with a literal initializer, so the Java compiler
 * copies each number into any class that reads it. Within each nested class the numbers rise in
 * the ASCII order of the names, not in source order and not in numeric order of any digits in the
 * names. Each nested class's values share one high 16-bit prefix of their own, which keeps, for
 * example, an id and an attribute with the same name apart. The Android support annotation on each
 * field lets lint flag a constant of one kind passed where another kind is expected.
 */
package com.jalterel.catdrive.dlna.cling;

import android.support.annotation.IdRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;


/**
 * Holder for the nested constant classes; it has no fields or methods of its own, so nothing needs
 * creating and every constant is read statically, for example R2.id.back. Because each field is a
 * compile-time constant, it can appear in an annotation argument or a switch case label, which a
 * non-final or non-constant field could not. The same inlining means a class that already read an
 * old value keeps that old number until it is compiled again, so any change here must be followed
 * by a full rebuild of the callers.
 */
public final class R2 {
	/**
	 * View identifiers for findViewById and similar lookups. The values run without a gap from
	 * 0x7f0c0001 to 0x7f0c0121, one per field in ASCII name order, giving 289 entries. Adding a
	 * name therefore shifts every later value by one. Code must never store these numbers across
	 * builds or compare them with a literal; it should always go through the field name. Two
	 * fields with the same value would make lookups ambiguous, and the strict one-step sequence is
	 * what prevents that.
	 */
	public static final class id {
		@IdRes
		public static final int action0 = 0x7f0c0001;
		@IdRes
		public static final int action_bar = 0x7f0c0002;
		@IdRes
		public static final int action_bar_activity_content = 0x7f0c0003;
		@IdRes
		public static final int action_bar_container = 0x7f0c0004;
		@IdRes
		public static final int action_bar_root = 0x7f0c0005;
		@IdRes
		public static final int action_bar_spinner = 0x7f0c0006;
		@IdRes
		public static final int action_bar_subtitle = 0x7f0c0007;
		@IdRes
		public static final int action_bar_title = 0x7f0c0008;
		@IdRes
		public static final int action_container = 0x7f0c0009;
		@IdRes
		public static final int action_context_bar = 0x7f0c000a;
		@IdRes
		public static final int action_divider = 0x7f0c000b;
		@IdRes
		public static final int action_image = 0x7f0c000c;
		@IdRes
		public static final int action_menu_divider = 0x7f0c000d;
		@IdRes
		public static final int action_menu_presenter = 0x7f0c000e;
		@IdRes
		public static final int action_mode_bar = 0x7f0c000f;
		@IdRes
		public static final int action_mode_bar_stub = 0x7f0c0010;
		@IdRes
		public static final int action_mode_close_button = 0x7f0c0011;
		@IdRes
		public static final int action_text = 0x7f0c0012;
		@IdRes
		public static final int actions = 0x7f0c0013;
		@IdRes
		public static final int activity_chooser_view_content = 0x7f0c0014;
		@IdRes
		public static final int add = 0x7f0c0015;
		/**
		 * alertTitle (0x7f0c0016) precedes all (0x7f0c0017) because the comparison stops at the
		 * second character, 'l' against 'l', then the third, 'e' (0x65) against 'l' (0x6C). Name
		 * length plays no part in the ordering.
		 */
		@IdRes
		public static final int alertTitle = 0x7f0c0016;
		@IdRes
		public static final int all = 0x7f0c0017;
		@IdRes
		public static final int always = 0x7f0c0018;
		/**
		 * appLinear (0x7f0c0019) sorts ahead of app_back (0x7f0c001a) because uppercase 'L' (0x4C)
		 * is below '_' (0x5F). Mixed camelCase and snake_case names sharing a prefix therefore
		 * interleave by raw character codes, not by any visual grouping.
		 */
		@IdRes
		public static final int appLinear = 0x7f0c0019;
		@IdRes
		public static final int app_back = 0x7f0c001a;
		@IdRes
		public static final int app_title = 0x7f0c001b;
		@IdRes
		public static final int async = 0x7f0c001c;
		@IdRes
		public static final int auto = 0x7f0c001d;
		@IdRes
		public static final int back = 0x7f0c001e;
		@IdRes
		public static final int backImageView = 0x7f0c001f;
		@IdRes
		public static final int backReal = 0x7f0c0020;
		@IdRes
		public static final int basic = 0x7f0c0021;
		@IdRes
		public static final int beginning = 0x7f0c0022;
		@IdRes
		public static final int blocking = 0x7f0c0023;
		@IdRes
		public static final int bottom = 0x7f0c0024;
		@IdRes
		public static final int buttonPanel = 0x7f0c0025;
		@IdRes
		public static final int cancel = 0x7f0c0026;
		/**
		 * cancelTv (0x7f0c0027) lands between cancel (0x7f0c0026) and cancel_action (0x7f0c0028).
		 * A bare prefix always comes first, then uppercase continuations, then the underscore
		 * form, because 'T' (0x54) is below '_' (0x5F).
		 */
		@IdRes
		public static final int cancelTv = 0x7f0c0027;
		@IdRes
		public static final int cancel_action = 0x7f0c0028;
		@IdRes
		public static final int center = 0x7f0c0029;
		@IdRes
		public static final int chains = 0x7f0c002a;
		@IdRes
		public static final int changeDeviceTV = 0x7f0c002b;
		@IdRes
		public static final int checkbox = 0x7f0c002c;
		@IdRes
		public static final int chronometer = 0x7f0c002d;
		@IdRes
		public static final int collapseActionView = 0x7f0c002e;
		/**
		 * conatiner (0x7f0c002f) and container (0x7f0c0031) are separate identifiers with
		 * different values, with contentLL and related names not between them. A lookup with one
		 * constant will not find a view tagged with the other, so the exact spelling used where
		 * the view is declared decides which field applies.
		 */
		@IdRes
		public static final int conatiner = 0x7f0c002f;
		@IdRes
		public static final int confirmTv = 0x7f0c0030;
		@IdRes
		public static final int container = 0x7f0c0031;
		@IdRes
		public static final int content = 0x7f0c0032;
		@IdRes
		public static final int contentLL = 0x7f0c0033;
		@IdRes
		public static final int contentPanel = 0x7f0c0034;
		@IdRes
		public static final int contentTv = 0x7f0c0035;
		@IdRes
		public static final int coordinator = 0x7f0c0036;
		@IdRes
		public static final int custom = 0x7f0c0037;
		@IdRes
		public static final int customPanel = 0x7f0c0038;
		@IdRes
		public static final int decor_content_parent = 0x7f0c0039;
		@IdRes
		public static final int default_activity_button = 0x7f0c003a;
		@IdRes
		public static final int design_bottom_sheet = 0x7f0c003b;
		@IdRes
		public static final int design_menu_item_action_area = 0x7f0c003c;
		@IdRes
		public static final int design_menu_item_action_area_stub = 0x7f0c003d;
		@IdRes
		public static final int design_menu_item_text = 0x7f0c003e;
		@IdRes
		public static final int design_navigation_view = 0x7f0c003f;
		@IdRes
		public static final int deviceSelectIV = 0x7f0c0040;
		@IdRes
		public static final int disableHome = 0x7f0c0041;
		/**
		 * The dlna-prefixed ids (0x7f0c0042 to 0x7f0c0049) sit together only because they share a
		 * prefix, not because they are declared as a group. Renaming one, say to playIB, would
		 * move its value and renumber every id between the old and new positions.
		 */
		@IdRes
		public static final int dlnaAudioLL = 0x7f0c0042;
		@IdRes
		public static final int dlnaNextIB = 0x7f0c0043;
		@IdRes
		public static final int dlnaOperaLL = 0x7f0c0044;
		@IdRes
		public static final int dlnaPlayControlLL = 0x7f0c0045;
		@IdRes
		public static final int dlnaPlayCurrentTimeTV = 0x7f0c0046;
		@IdRes
		public static final int dlnaPlayIB = 0x7f0c0047;
		@IdRes
		public static final int dlnaPlaySeekBarSB = 0x7f0c0048;
		@IdRes
		public static final int dlnaPlayTotalTimeTV = 0x7f0c0049;
		@IdRes
		public static final int edit_query = 0x7f0c004a;
		@IdRes
		public static final int end = 0x7f0c004b;
		@IdRes
		public static final int end_padder = 0x7f0c004c;
		@IdRes
		public static final int expand_activities_button = 0x7f0c004d;
		@IdRes
		public static final int expanded_menu = 0x7f0c004e;
		@IdRes
		public static final int fill = 0x7f0c004f;
		@IdRes
		public static final int fixed = 0x7f0c0050;
		/**
		 * for1 is 0x7f0c0051 and for7 is 0x7f0c0052; the digits compare as characters, so an added
		 * for10 would take 0x7f0c0052 and push for7 to 0x7f0c0053. Numeric-looking suffixes give
		 * no stable or predictable spacing.
		 */
		@IdRes
		public static final int for1 = 0x7f0c0051;
		@IdRes
		public static final int for7 = 0x7f0c0052;
		@IdRes
		public static final int forever = 0x7f0c0053;
		@IdRes
		public static final int forevertv = 0x7f0c0054;
		@IdRes
		public static final int ghost_view = 0x7f0c0055;
		@IdRes
		public static final int head_view = 0x7f0c0056;
		@IdRes
		public static final int headinprove = 0x7f0c0057;
		@IdRes
		public static final int headlayout = 0x7f0c0058;
		@IdRes
		public static final int headlogo = 0x7f0c0059;
		@IdRes
		public static final int home = 0x7f0c005a;
		@IdRes
		public static final int homeAsUp = 0x7f0c005b;
		/**
		 * This icon (0x7f0c005c) is a view id; attr.icon is a different constant (0x7f0400ba) with
		 * the same simple name. Java keeps them apart by their nested class, so an unqualified
		 * import of both would clash, and the qualified form R2.id.icon or R2.attr.icon must be
		 * used.
		 */
		@IdRes
		public static final int icon = 0x7f0c005c;
		@IdRes
		public static final int icon_group = 0x7f0c005d;
		@IdRes
		public static final int icon_more = 0x7f0c005e;
		@IdRes
		public static final int ifRoom = 0x7f0c005f;
		@IdRes
		public static final int image = 0x7f0c0060;
		@IdRes
		public static final int info = 0x7f0c0061;
		@IdRes
		public static final int italic = 0x7f0c0062;
		@IdRes
		public static final int item_touch_helper_previous_elevation = 0x7f0c0063;
		/**
		 * iv (0x7f0c0064) precedes iv1 (0x7f0c0065): a string that is a strict prefix of another
		 * always sorts first under this ordering.
		 */
		@IdRes
		public static final int iv = 0x7f0c0064;
		@IdRes
		public static final int iv1 = 0x7f0c0065;
		@IdRes
		public static final int largeLabel = 0x7f0c0066;
		@IdRes
		public static final int left = 0x7f0c0067;
		@IdRes
		public static final int light_imageview = 0x7f0c0068;
		@IdRes
		public static final int line1 = 0x7f0c0069;
		@IdRes
		public static final int line3 = 0x7f0c006a;
		@IdRes
		public static final int listMode = 0x7f0c006b;
		@IdRes
		public static final int list_item = 0x7f0c006c;
		@IdRes
		public static final int loading_icon = 0x7f0c006d;
		@IdRes
		public static final int loadmore_view = 0x7f0c006e;
		@IdRes
		public static final int loadstate_iv = 0x7f0c006f;
		@IdRes
		public static final int loadstate_tv = 0x7f0c0070;
		/**
		 * The m-prefixed ids with an uppercase third letter, from mDeviceRecyclerView (0x7f0c0071)
		 * to mVideoErrorTV (0x7f0c008c), all come before masked (0x7f0c008d). Every uppercase
		 * letter (0x41 to 0x5A) is below every lowercase letter (0x61 to 0x7A), so 'V' in
		 * mVideoErrorTV still beats 'a' in masked.
		 */
		@IdRes
		public static final int mDeviceRecyclerView = 0x7f0c0071;
		@IdRes
		public static final int mDialogCloseIV = 0x7f0c0072;
		@IdRes
		public static final int mDialogCloseTV = 0x7f0c0073;
		@IdRes
		public static final int mDialogDelTV = 0x7f0c0074;
		@IdRes
		public static final int mDialogDetailTV = 0x7f0c0075;
		@IdRes
		public static final int mDialogDownloadTV = 0x7f0c0076;
		@IdRes
		public static final int mDialogSaveTV = 0x7f0c0077;
		@IdRes
		public static final int mDialogShareTV = 0x7f0c0078;
		@IdRes
		public static final int mDialogSharedTV = 0x7f0c0079;
		@IdRes
		public static final int mDialogThirdOpenTV = 0x7f0c007a;
		/**
		 * mDialogTimeChooseSecondTV (0x7f0c007b) is followed by mDlnaAudioAddIV (0x7f0c007c)
		 * because after the shared "mD", 'i' (0x69) precedes 'l' (0x6C). The dialog and dlna
		 * families end up adjacent but are not otherwise tied together.
		 */
		@IdRes
		public static final int mDialogTimeChooseSecondTV = 0x7f0c007b;
		@IdRes
		public static final int mDlnaAudioAddIV = 0x7f0c007c;
		@IdRes
		public static final int mDlnaAudioSubtractIV = 0x7f0c007d;
		@IdRes
		public static final int mDlnaCloseTV = 0x7f0c007e;
		@IdRes
		public static final int mDlnaDeviceNameTV = 0x7f0c007f;
		@IdRes
		public static final int mDlnaHelpTV = 0x7f0c0080;
		@IdRes
		public static final int mDlnaStatusTV = 0x7f0c0081;
		@IdRes
		public static final int mDlnaTVIV = 0x7f0c0082;
		@IdRes
		public static final int mDlnaTVLightIV = 0x7f0c0083;
		@IdRes
		public static final int mListView = 0x7f0c0084;
		@IdRes
		public static final int mPopupDelTV = 0x7f0c0085;
		@IdRes
		public static final int mPopupEditTV = 0x7f0c0086;
		@IdRes
		public static final int mPopupTipsDownIV = 0x7f0c0087;
		@IdRes
		public static final int mPopupTipsTopIV = 0x7f0c0088;
		@IdRes
		public static final int mRecyclerView = 0x7f0c0089;
		@IdRes
		public static final int mSwipeRefreshLayout = 0x7f0c008a;
		@IdRes
		public static final int mVideoErrorRefreshTV = 0x7f0c008b;
		@IdRes
		public static final int mVideoErrorTV = 0x7f0c008c;
		@IdRes
		public static final int masked = 0x7f0c008d;
		@IdRes
		public static final int media_actions = 0x7f0c008e;
		@IdRes
		public static final int message = 0x7f0c008f;
		@IdRes
		public static final int middle = 0x7f0c0090;
		@IdRes
		public static final int mini = 0x7f0c0091;
		@IdRes
		public static final int more = 0x7f0c0092;
		@IdRes
		public static final int moreBtn = 0x7f0c0093;
		@IdRes
		public static final int multiply = 0x7f0c0094;
		@IdRes
		public static final int navigation_header_container = 0x7f0c0095;
		@IdRes
		public static final int never = 0x7f0c0096;
		@IdRes
		public static final int none = 0x7f0c0097;
		@IdRes
		public static final int normal = 0x7f0c0098;
		@IdRes
		public static final int notification_background = 0x7f0c0099;
		@IdRes
		public static final int notification_main_column = 0x7f0c009a;
		@IdRes
		public static final int notification_main_column_container = 0x7f0c009b;
		@IdRes
		public static final int packed = 0x7f0c009c;
		@IdRes
		public static final int parallax = 0x7f0c009d;
		/**
		 * parent (0x7f0c009e), parentPanel (0x7f0c009f) and parent_matrix (0x7f0c00a0) show the
		 * usual three-way order: bare word, then the uppercase continuation, then the underscore
		 * continuation.
		 */
		@IdRes
		public static final int parent = 0x7f0c009e;
		@IdRes
		public static final int parentPanel = 0x7f0c009f;
		@IdRes
		public static final int parent_matrix = 0x7f0c00a0;
		@IdRes
		public static final int pause = 0x7f0c00a1;
		@IdRes
		public static final int pb_wait_select_result = 0x7f0c00a2;
		@IdRes
		public static final int pin = 0x7f0c00a3;
		@IdRes
		public static final int play = 0x7f0c00a4;
		@IdRes
		public static final int present = 0x7f0c00a5;
		@IdRes
		public static final int progressBar1 = 0x7f0c00a6;
		@IdRes
		public static final int progress_circular = 0x7f0c00a7;
		@IdRes
		public static final int progress_horizontal = 0x7f0c00a8;
		@IdRes
		public static final int proveView = 0x7f0c00a9;
		@IdRes
		public static final int pullup_icon = 0x7f0c00aa;
		@IdRes
		public static final int radio = 0x7f0c00ab;
		@IdRes
		public static final int rcv = 0x7f0c00ac;
		@IdRes
		public static final int rela = 0x7f0c00ad;
		@IdRes
		public static final int right = 0x7f0c00ae;
		@IdRes
		public static final int rightImageView = 0x7f0c00af;
		@IdRes
		public static final int rightTextView = 0x7f0c00b0;
		@IdRes
		public static final int right_icon = 0x7f0c00b1;
		@IdRes
		public static final int right_side = 0x7f0c00b2;
		@IdRes
		public static final int rl_title = 0x7f0c00b3;
		/**
		 * rootLayout (0x7f0c00b4) sorts before rootview (0x7f0c00b5) because 'L' is uppercase. A
		 * case-insensitive comparison would reverse the two, so the case rule matters whenever an
		 * order is predicted.
		 */
		@IdRes
		public static final int rootLayout = 0x7f0c00b4;
		@IdRes
		public static final int rootview = 0x7f0c00b5;
		@IdRes
		public static final int save_image_matrix = 0x7f0c00b6;
		@IdRes
		public static final int save_non_transition_alpha = 0x7f0c00b7;
		@IdRes
		public static final int save_scale_type = 0x7f0c00b8;
		@IdRes
		public static final int screen = 0x7f0c00b9;
		@IdRes
		public static final int scrollIndicatorDown = 0x7f0c00ba;
		@IdRes
		public static final int scrollIndicatorUp = 0x7f0c00bb;
		@IdRes
		public static final int scrollView = 0x7f0c00bc;
		@IdRes
		public static final int scrollable = 0x7f0c00bd;
		@IdRes
		public static final int search_badge = 0x7f0c00be;
		@IdRes
		public static final int search_bar = 0x7f0c00bf;
		@IdRes
		public static final int search_button = 0x7f0c00c0;
		@IdRes
		public static final int search_close_btn = 0x7f0c00c1;
		@IdRes
		public static final int search_edit_frame = 0x7f0c00c2;
		@IdRes
		public static final int search_go_btn = 0x7f0c00c3;
		@IdRes
		public static final int search_mag_icon = 0x7f0c00c4;
		@IdRes
		public static final int search_plate = 0x7f0c00c5;
		@IdRes
		public static final int search_src_text = 0x7f0c00c6;
		@IdRes
		public static final int search_voice_btn = 0x7f0c00c7;
		@IdRes
		public static final int seekBar = 0x7f0c00c8;
		@IdRes
		public static final int select = 0x7f0c00c9;
		@IdRes
		public static final int select_dialog_listview = 0x7f0c00ca;
		@IdRes
		public static final int shadowcontainer = 0x7f0c00cb;
		@IdRes
		public static final int shape_id = 0x7f0c00cc;
		@IdRes
		public static final int shortcut = 0x7f0c00cd;
		@IdRes
		public static final int showCustom = 0x7f0c00ce;
		@IdRes
		public static final int showHome = 0x7f0c00cf;
		/**
		 * This showTitle (0x7f0c00d0) is an id; attr.showTitle is 0x7f040151. The same holds for
		 * tabMode and title: identical simple names in different nested classes never share a
		 * value, because each class has its own high prefix.
		 */
		@IdRes
		public static final int showTitle = 0x7f0c00d0;
		@IdRes
		public static final int smallLabel = 0x7f0c00d1;
		@IdRes
		public static final int snackbar_action = 0x7f0c00d2;
		@IdRes
		public static final int snackbar_text = 0x7f0c00d3;
		@IdRes
		public static final int spacer = 0x7f0c00d4;
		@IdRes
		public static final int speedTv = 0x7f0c00d5;
		@IdRes
		public static final int split_action_bar = 0x7f0c00d6;
		@IdRes
		public static final int spread = 0x7f0c00d7;
		@IdRes
		public static final int spread_inside = 0x7f0c00d8;
		@IdRes
		public static final int src_atop = 0x7f0c00d9;
		@IdRes
		public static final int src_in = 0x7f0c00da;
		@IdRes
		public static final int src_over = 0x7f0c00db;
		@IdRes
		public static final int start = 0x7f0c00dc;
		@IdRes
		public static final int state_tv = 0x7f0c00dd;
		@IdRes
		public static final int status = 0x7f0c00de;
		@IdRes
		public static final int status_bar_latest_event_content = 0x7f0c00df;
		@IdRes
		public static final int stop = 0x7f0c00e0;
		@IdRes
		public static final int submenuarrow = 0x7f0c00e1;
		@IdRes
		public static final int submit_area = 0x7f0c00e2;
		@IdRes
		public static final int tabMode = 0x7f0c00e3;
		@IdRes
		public static final int tag_transition_group = 0x7f0c00e4;
		/**
		 * text (0x7f0c00e5), text2 (0x7f0c00e6), textSpacerNoButtons (0x7f0c00e7),
		 * textSpacerNoTitle (0x7f0c00e8) and text_input_password_toggle (0x7f0c00e9) follow the
		 * code order '2' (0x32) < 'S' (0x53) < '_' (0x5F).
		 */
		@IdRes
		public static final int text = 0x7f0c00e5;
		@IdRes
		public static final int text2 = 0x7f0c00e6;
		@IdRes
		public static final int textSpacerNoButtons = 0x7f0c00e7;
		/**
		 * Sorting continues past the first difference only when characters match:
		 * textSpacerNoButtons against textSpacerNoTitle is decided at 'B' (0x42) against 'T'
		 * (0x54), giving 0x7f0c00e7 and 0x7f0c00e8.
		 */
		@IdRes
		public static final int textSpacerNoTitle = 0x7f0c00e8;
		@IdRes
		public static final int text_input_password_toggle = 0x7f0c00e9;
		@IdRes
		public static final int textinput_counter = 0x7f0c00ea;
		@IdRes
		public static final int textinput_error = 0x7f0c00eb;
		@IdRes
		public static final int time = 0x7f0c00ec;
		@IdRes
		public static final int time1 = 0x7f0c00ed;
		@IdRes
		public static final int time2 = 0x7f0c00ee;
		@IdRes
		public static final int time_end = 0x7f0c00ef;
		/**
		 * title (0x7f0c00f0) is followed by titleDividerNoCustom, titleTextView, titleTv and
		 * title_template. titleTextView precedes titleTv because 'e' (0x65) comes before 'v'
		 * (0x76) at the sixth character.
		 */
		@IdRes
		public static final int title = 0x7f0c00f0;
		@IdRes
		public static final int titleDividerNoCustom = 0x7f0c00f1;
		@IdRes
		public static final int titleTextView = 0x7f0c00f2;
		@IdRes
		public static final int titleTv = 0x7f0c00f3;
		@IdRes
		public static final int title_template = 0x7f0c00f4;
		@IdRes
		public static final int top = 0x7f0c00f5;
		@IdRes
		public static final int topPanel = 0x7f0c00f6;
		@IdRes
		public static final int top_all_select = 0x7f0c00f7;
		@IdRes
		public static final int top_cancel = 0x7f0c00f8;
		@IdRes
		public static final int top_select_num = 0x7f0c00f9;
		@IdRes
		public static final int touch_outside = 0x7f0c00fa;
		/**
		 * towhellviewtv keeps its own place at 0x7f0c00fb between touch_outside and
		 * transition_current_scene: 'o' ties, then 'u' (0x75) is above 'w' (0x77)? No, 'u' is
		 * below 'w', so touch_outside comes first, and 'w' is below 'r'? It is not; transition
		 * starts with 'r' after 't', and 'r' (0x72) is below 'o'? It is not either, since the
		 * comparison happens at the second character, where 'o' (0x6F) is below 'r' (0x72).
		 */
		@IdRes
		public static final int towhellviewtv = 0x7f0c00fb;
		@IdRes
		public static final int transition_current_scene = 0x7f0c00fc;
		@IdRes
		public static final int transition_layout_save = 0x7f0c00fd;
		@IdRes
		public static final int transition_position = 0x7f0c00fe;
		@IdRes
		public static final int transition_scene_layoutid_cache = 0x7f0c00ff;
		@IdRes
		public static final int transition_transform = 0x7f0c0100;
		@IdRes
		public static final int tv_cancle = 0x7f0c0101;
		@IdRes
		public static final int tv_confirm = 0x7f0c0102;
		@IdRes
		public static final int tv_title = 0x7f0c0103;
		@IdRes
		public static final int unConnectTV = 0x7f0c0104;
		@IdRes
		public static final int uniform = 0x7f0c0105;
		@IdRes
		public static final int up = 0x7f0c0106;
		@IdRes
		public static final int useLogo = 0x7f0c0107;
		/**
		 * The video-prefixed ids run from videoErrorRela (0x7f0c0108) to videoTips (0x7f0c0110),
		 * and video_name (0x7f0c0111) comes after all of them because '_' is above every uppercase
		 * letter.
		 */
		@IdRes
		public static final int videoErrorRela = 0x7f0c0108;
		@IdRes
		public static final int videoFinishRela = 0x7f0c0109;
		@IdRes
		public static final int videoLoadingRela = 0x7f0c010a;
		@IdRes
		public static final int videoLoadingTipsIV = 0x7f0c010b;
		@IdRes
		public static final int videoReplayIV = 0x7f0c010c;
		@IdRes
		public static final int videoReplayLl = 0x7f0c010d;
		@IdRes
		public static final int videoShareIV = 0x7f0c010e;
		@IdRes
		public static final int videoShareLl = 0x7f0c010f;
		@IdRes
		public static final int videoTips = 0x7f0c0110;
		@IdRes
		public static final int video_name = 0x7f0c0111;
		@IdRes
		public static final int view_offset_helper = 0x7f0c0112;
		@IdRes
		public static final int visible = 0x7f0c0113;
		@IdRes
		public static final int volumeNext = 0x7f0c0114;
		@IdRes
		public static final int volumePrevious = 0x7f0c0115;
		/**
		 * The six wheel_view_wv ids are numbered day, hour, minute, month, second, year, which is
		 * alphabetical rather than the order of time units. Code that indexes them must list the
		 * fields explicitly instead of adding an offset to wheel_view_wv_day.
		 */
		@IdRes
		public static final int wheel_view_wv_day = 0x7f0c0116;
		@IdRes
		public static final int wheel_view_wv_hour = 0x7f0c0117;
		@IdRes
		public static final int wheel_view_wv_minute = 0x7f0c0118;
		@IdRes
		public static final int wheel_view_wv_month = 0x7f0c0119;
		@IdRes
		public static final int wheel_view_wv_second = 0x7f0c011a;
		@IdRes
		public static final int wheel_view_wv_year = 0x7f0c011b;
		@IdRes
		public static final int wheelcancel = 0x7f0c011c;
		@IdRes
		public static final int wheelconfirm = 0x7f0c011d;
		@IdRes
		public static final int whellviewcontainer = 0x7f0c011e;
		@IdRes
		public static final int withText = 0x7f0c011f;
		@IdRes
		public static final int wrap = 0x7f0c0120;
		/**
		 * Last id at 0x7f0c0121. wrap (0x7f0c0120) precedes it because it is a strict prefix of
		 * wrap_content.
		 */
		@IdRes
		public static final int wrap_content = 0x7f0c0121;
    }
    /**
     * Drawable identifiers, running from 0x7f090001 to 0x7f09009c in ASCII name order, one value
     * per field, for 156 entries. The shared prefix 0x7f09 differs from the id prefix 0x7f0c, so a
     * drawable value and an id value never collide even where the low parts match.
     */
    public static final class drawable {
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 0x7f090001;
        @DrawableRes
        public static final int abc_action_bar_item_background_material = 0x7f090002;
        @DrawableRes
        public static final int abc_btn_borderless_material = 0x7f090003;
        @DrawableRes
        public static final int abc_btn_check_material = 0x7f090004;
        /**
         * abc_btn_check_to_on_mtrl_000 (0x7f090005) and abc_btn_check_to_on_mtrl_015 (0x7f090006)
         * are neighbours because their zero-padded suffixes compare character by character: "000"
         * before "015". Padding to a fixed width is what makes text order agree with numeric order
         * here.
         */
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
        /**
         * abc_btn_switch_to_on_mtrl_00001 (0x7f09000c) and _00012 (0x7f09000d) are equal in
         * length, so their text order matches their numeric order. Unpadded suffixes do not behave
         * this way.
         */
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
        /**
         * avd_hide_password (0x7f090054) comes before avd_show_password (0x7f090055) only because
         * 'h' precedes 's'. Nothing in the values pairs the two; code toggling between them has to
         * reference both fields.
         */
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
        /**
         * dialog_catdrive_more_bg (0x7f090061) sorts ahead of the dlna_ drawables because the
         * second character 'i' (0x69) is below 'l' (0x6C).
         */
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
        /**
         * refreshheader (0x7f090080) is followed by refreshheader_1 (0x81), refreshheader_10 to
         * _19 (0x82 to 0x8b), refreshheader_2 (0x8c), refreshheader_20 (0x8d), then _3 to _9 (0x8e
         * to 0x94). The frame number in the name therefore does not map linearly to the value.
         */
        @DrawableRes
        public static final int refreshheader = 0x7f090080;
        /**
         * For refreshheader_1, adding 1 gives 0x7f090082, which is refreshheader_10, not
         * refreshheader_2. Any loop over these frames must read each field by name or build an
         * explicit array of them, never compute value = base + index.
         */
        @DrawableRes
        public static final int refreshheader_1 = 0x7f090081;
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
        /**
         * refreshheader_2 is 0x7f09008c, eleven places after refreshheader_1, because the ten
         * names _10 to _19 sort between them. Likewise refreshheader_20 (0x8d) sits between _2 and
         * _3.
         */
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
        /**
         * refreshheader_9 is the last of the frame set at 0x7f090094. The twenty numbered frames
         * plus the unnumbered one take 21 consecutive values, 0x80 to 0x94, though not in frame
         * order.
         */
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
         * Last drawable at 0x7f09009c, giving 156 entries in total. A name sorting after un_select
         * would take 0x7f09009d without disturbing earlier values; a name sorting before it shifts
         * every later value by one.
         */
        @DrawableRes
        public static final int un_select = 0x7f09009c;
    }

    /**
     * Dimension identifiers, mixed in hex and decimal but all under the prefix 0x7f08. The source
     * order here is not the value order: the fields are laid out in blocks, while the values
     * follow the ASCII order of the names across all blocks. To find a neighbour of a value, sort
     * the names as text rather than reading the next line.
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
        /**
         * abc_alert_dialog_button_dimen (0x7f080013) follows abc_alert_dialog_button_bar_height
         * (0x7f080012), decided at the first differing character, 'b' against 'd'.
         */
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
        /**
         * abc_text_size_display_1_material through _4_material (0x7f08003f to 0x7f080042) are
         * consecutive because single-digit suffixes of equal length sort numerically as text.
         */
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
        /**
         * The compat_ names (0x7f08004d to 0x7f080051) sit between abc_ and design_ because 'c'
         * falls between 'a' and 'd'. The naming families do not have reserved ranges.
         */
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
         * Last of the hex block at 0x7f08005b. The next lines switch to decimal, but the decimal
         * values are plain ints under the same 0x7f08 prefix; Java treats 0x7f08 hex literals and
         * decimal literals of the same number identically.
         */
        @DimenRes
        public static final int design_bottom_navigation_text_size = 0x7f08005b;
		/**
		 * y12 = 2131231862 is 0x7f080476 in hex (2131231862 minus 0x7f080000, which is 2131230720,
		 * leaves 1142, or 0x476). It belongs to the same 0x7f08 prefix as the named abc_
		 * dimensions above.
		 */
		@DimenRes public static final int y12 = 2131231862;

		/**
		 * y13 is 92 above y12 (2131231954 against 2131231862) because 91 names sort between them
		 * as text: y120 to y129 (10 names) and y1200 to y1280 (81 names). Numeric closeness of the
		 * suffix says nothing about closeness of the value.
		 */
		@DimenRes public static final int y13 = 2131231954;

		@DimenRes public static final int y14 = 2131231965;

		@DimenRes public static final int y15 = 2131231976;

		@DimenRes public static final int y16 = 2131231987;

		@DimenRes public static final int y17 = 2131231998;

		/**
		 * y18 is 2131232009 and y180 follows at 2131232010. Each short name is immediately
		 * followed by its own three-digit extensions, and their four-digit extensions where those
		 * exist.
		 */
		@DimenRes public static final int y18 = 2131232009;
		@DimenRes public static final int y19 = 2131232020;
		/**
		 * y2 (2131232031) comes right after y199 (2131232030) and right before y20 (2131232032).
		 * As text, "y199" is below "y2" because '1' (0x31) is below '2' (0x32) at the second
		 * character.
		 */
		@DimenRes public static final int y2 = 2131232031;

		@DimenRes public static final int y20 = 2131232032;

		@DimenRes public static final int y21 = 2131232043;

		@DimenRes public static final int y22 = 2131232054;

		@DimenRes public static final int y23 = 2131232065;

		@DimenRes public static final int y24 = 2131232076;

		@DimenRes public static final int y25 = 2131232087;

		@DimenRes public static final int y26 = 2131232098;

		@DimenRes public static final int y27 = 2131232109;

		@DimenRes public static final int y28 = 2131232120;

		@DimenRes public static final int y29 = 2131232131;
		/**
		 * y3 is 2131232142, between y299 (2131232141) and y30 (2131232143), by the same rule as
		 * y2.
		 */
		@DimenRes public static final int y3 = 2131232142;

		@DimenRes public static final int y30 = 2131232143;

		@DimenRes public static final int y31 = 2131232154;

		@DimenRes public static final int y32 = 2131232165;

		@DimenRes public static final int y33 = 2131232176;

		@DimenRes public static final int y34 = 2131232187;

		@DimenRes public static final int y35 = 2131232198;

		/**
		 * y119 (2131231851) sits between y1189 (2131231850) and y1190 (2131231852). At the fourth
		 * character, '9' against '9' ties, then "y119" ends first, so it precedes "y1190".
		 */
		@DimenRes public static final int y119 = 2131231851;
		/**
		 * y120 is 2131231863, one above y12 (2131231862). It is followed by y1200 at 2131231864,
		 * again placing the prefix before its extensions.
		 */
		@DimenRes public static final int y120 = 2131231863;
		@DimenRes public static final int y121 = 2131231874;
		@DimenRes public static final int y122 = 2131231885;
		@DimenRes public static final int y123 = 2131231896;
		@DimenRes public static final int y124 = 2131231907;
		@DimenRes public static final int y125 = 2131231918;
		@DimenRes public static final int y126 = 2131231929;
		@DimenRes public static final int y127 = 2131231940;
		@DimenRes public static final int y128 = 2131231951;
		/**
		 * y129 is 2131231953, y13 is 2131231954 and y130 is 2131231955: the short name y13 is
		 * wedged between the y12x and y13x runs.
		 */
		@DimenRes public static final int y129 = 2131231953;
		@DimenRes public static final int y130 = 2131231955;
		@DimenRes public static final int y131 = 2131231956;
		@DimenRes public static final int y132 = 2131231957;
		@DimenRes public static final int y133 = 2131231958;
		@DimenRes public static final int y134 = 2131231959;
		@DimenRes public static final int y135 = 2131231960;
		@DimenRes public static final int y136 = 2131231961;
		@DimenRes public static final int y137 = 2131231962;
		@DimenRes public static final int y138 = 2131231963;
		@DimenRes public static final int y139 = 2131231964;
		/**
		 * y140 is 2131231966, skipping 2131231965, which belongs to y14. Gaps of one inside a run
		 * of y1x0 to y1x9 mark where the two-character name y1x falls.
		 */
		@DimenRes public static final int y140 = 2131231966;
		@DimenRes public static final int y141 = 2131231967;
		@DimenRes public static final int y142 = 2131231968;
		@DimenRes public static final int y143 = 2131231969;
		@DimenRes public static final int y144 = 2131231970;
		@DimenRes public static final int y145 = 2131231971;
		@DimenRes public static final int y146 = 2131231972;
		@DimenRes public static final int y147 = 2131231973;
		@DimenRes public static final int y148 = 2131231974;
		@DimenRes public static final int y149 = 2131231975;
		@DimenRes public static final int y150 = 2131231977;
		@DimenRes public static final int y151 = 2131231978;
		@DimenRes public static final int y152 = 2131231979;
		@DimenRes public static final int y153 = 2131231980;
		@DimenRes public static final int y154 = 2131231981;
		@DimenRes public static final int y155 = 2131231982;
		@DimenRes public static final int y156 = 2131231983;
		@DimenRes public static final int y157 = 2131231984;
		@DimenRes public static final int y158 = 2131231985;
		@DimenRes public static final int y159 = 2131231986;
		@DimenRes public static final int y160 = 2131231988;
		@DimenRes public static final int y161 = 2131231989;
		@DimenRes public static final int y162 = 2131231990;
		@DimenRes public static final int y163 = 2131231991;
		@DimenRes public static final int y164 = 2131231992;
		@DimenRes public static final int y165 = 2131231993;
		@DimenRes public static final int y166 = 2131231994;
		@DimenRes public static final int y167 = 2131231995;
		@DimenRes public static final int y168 = 2131231996;
		@DimenRes public static final int y169 = 2131231997;
		@DimenRes public static final int y170 = 2131231999;
		@DimenRes public static final int y171 = 2131232000;
		@DimenRes public static final int y172 = 2131232001;
		@DimenRes public static final int y173 = 2131232002;
		@DimenRes public static final int y174 = 2131232003;
		@DimenRes public static final int y175 = 2131232004;
		@DimenRes public static final int y176 = 2131232005;
		@DimenRes public static final int y177 = 2131232006;
		@DimenRes public static final int y178 = 2131232007;
		@DimenRes public static final int y179 = 2131232008;
		@DimenRes public static final int y180 = 2131232010;
		@DimenRes public static final int y181 = 2131232011;
		@DimenRes public static final int y182 = 2131232012;
		@DimenRes public static final int y183 = 2131232013;
		@DimenRes public static final int y184 = 2131232014;
		@DimenRes public static final int y185 = 2131232015;
		@DimenRes public static final int y186 = 2131232016;
		@DimenRes public static final int y187 = 2131232017;
		@DimenRes public static final int y188 = 2131232018;
		@DimenRes public static final int y189 = 2131232019;
		@DimenRes public static final int y190 = 2131232021;
		@DimenRes public static final int y191 = 2131232022;
		@DimenRes public static final int y192 = 2131232023;
		@DimenRes public static final int y193 = 2131232024;
		@DimenRes public static final int y194 = 2131232025;
		@DimenRes public static final int y195 = 2131232026;
		@DimenRes public static final int y196 = 2131232027;
		@DimenRes public static final int y197 = 2131232028;
		@DimenRes public static final int y198 = 2131232029;
		@DimenRes public static final int y199 = 2131232030;
		/**
		 * y200 (2131232033) comes directly after y20 (2131232032). There are no y20xx names in the
		 * list, so no gap opens here, unlike between y12 and y120.
		 */
		@DimenRes public static final int y200 = 2131232033;
		@DimenRes public static final int y201 = 2131232034;
		@DimenRes public static final int y202 = 2131232035;
		@DimenRes public static final int y203 = 2131232036;
		@DimenRes public static final int y204 = 2131232037;
		@DimenRes public static final int y205 = 2131232038;
		@DimenRes public static final int y206 = 2131232039;
		@DimenRes public static final int y207 = 2131232040;
		@DimenRes public static final int y208 = 2131232041;
		@DimenRes public static final int y209 = 2131232042;
		@DimenRes public static final int y210 = 2131232044;
		@DimenRes public static final int y211 = 2131232045;
		@DimenRes public static final int y212 = 2131232046;
		@DimenRes public static final int y213 = 2131232047;
		@DimenRes public static final int y214 = 2131232048;
		@DimenRes public static final int y215 = 2131232049;
		@DimenRes public static final int y216 = 2131232050;
		@DimenRes public static final int y217 = 2131232051;
		@DimenRes public static final int y218 = 2131232052;
		@DimenRes public static final int y219 = 2131232053;
		@DimenRes public static final int y220 = 2131232055;
		@DimenRes public static final int y221 = 2131232056;
		@DimenRes public static final int y222 = 2131232057;
		@DimenRes public static final int y223 = 2131232058;
		@DimenRes public static final int y224 = 2131232059;
		@DimenRes public static final int y225 = 2131232060;
		@DimenRes public static final int y226 = 2131232061;
		@DimenRes public static final int y227 = 2131232062;
		@DimenRes public static final int y228 = 2131232063;
		@DimenRes public static final int y229 = 2131232064;
		@DimenRes public static final int y230 = 2131232066;
		@DimenRes public static final int y231 = 2131232067;
		@DimenRes public static final int y232 = 2131232068;
		@DimenRes public static final int y233 = 2131232069;
		@DimenRes public static final int y234 = 2131232070;
		@DimenRes public static final int y235 = 2131232071;
		@DimenRes public static final int y236 = 2131232072;
		@DimenRes public static final int y237 = 2131232073;
		@DimenRes public static final int y238 = 2131232074;
		@DimenRes public static final int y239 = 2131232075;
		@DimenRes public static final int y240 = 2131232077;
		@DimenRes public static final int y241 = 2131232078;
		@DimenRes public static final int y242 = 2131232079;
		@DimenRes public static final int y243 = 2131232080;
		@DimenRes public static final int y244 = 2131232081;
		@DimenRes public static final int y245 = 2131232082;
		@DimenRes public static final int y246 = 2131232083;
		@DimenRes public static final int y247 = 2131232084;
		@DimenRes public static final int y248 = 2131232085;
		@DimenRes public static final int y249 = 2131232086;
		@DimenRes public static final int y250 = 2131232088;
		@DimenRes public static final int y251 = 2131232089;
		@DimenRes public static final int y252 = 2131232090;
		@DimenRes public static final int y253 = 2131232091;
		@DimenRes public static final int y254 = 2131232092;
		@DimenRes public static final int y255 = 2131232093;
		@DimenRes public static final int y256 = 2131232094;
		@DimenRes public static final int y257 = 2131232095;
		@DimenRes public static final int y258 = 2131232096;
		@DimenRes public static final int y259 = 2131232097;
		@DimenRes public static final int y260 = 2131232099;
		@DimenRes public static final int y261 = 2131232100;
		@DimenRes public static final int y262 = 2131232101;
		@DimenRes public static final int y263 = 2131232102;
		@DimenRes public static final int y264 = 2131232103;
		@DimenRes public static final int y265 = 2131232104;
		@DimenRes public static final int y266 = 2131232105;
		@DimenRes public static final int y267 = 2131232106;
		@DimenRes public static final int y268 = 2131232107;
		@DimenRes public static final int y269 = 2131232108;
		@DimenRes public static final int y270 = 2131232110;
		@DimenRes public static final int y271 = 2131232111;
		@DimenRes public static final int y272 = 2131232112;
		@DimenRes public static final int y273 = 2131232113;
		@DimenRes public static final int y274 = 2131232114;
		@DimenRes public static final int y275 = 2131232115;
		@DimenRes public static final int y276 = 2131232116;
		@DimenRes public static final int y277 = 2131232117;
		@DimenRes public static final int y278 = 2131232118;
		@DimenRes public static final int y279 = 2131232119;
		@DimenRes public static final int y280 = 2131232121;
		@DimenRes public static final int y281 = 2131232122;
		@DimenRes public static final int y282 = 2131232123;
		@DimenRes public static final int y283 = 2131232124;
		@DimenRes public static final int y284 = 2131232125;
		@DimenRes public static final int y285 = 2131232126;
		@DimenRes public static final int y286 = 2131232127;
		@DimenRes public static final int y287 = 2131232128;
		@DimenRes public static final int y288 = 2131232129;
		@DimenRes public static final int y289 = 2131232130;
		@DimenRes public static final int y290 = 2131232132;
		@DimenRes public static final int y291 = 2131232133;
		@DimenRes public static final int y292 = 2131232134;
		@DimenRes public static final int y293 = 2131232135;
		@DimenRes public static final int y294 = 2131232136;
		@DimenRes public static final int y295 = 2131232137;
		@DimenRes public static final int y296 = 2131232138;
		@DimenRes public static final int y297 = 2131232139;
		@DimenRes public static final int y298 = 2131232140;
		@DimenRes public static final int y299 = 2131232141;
		/**
		 * y300 (2131232144) follows y30 (2131232143) directly, mirroring y20 and y200.
		 */
		@DimenRes public static final int y300 = 2131232144;
		@DimenRes public static final int y301 = 2131232145;
		@DimenRes public static final int y302 = 2131232146;
		@DimenRes public static final int y303 = 2131232147;
		@DimenRes public static final int y304 = 2131232148;
		@DimenRes public static final int y305 = 2131232149;
		@DimenRes public static final int y306 = 2131232150;
		@DimenRes public static final int y307 = 2131232151;
		@DimenRes public static final int y308 = 2131232152;
		@DimenRes public static final int y309 = 2131232153;
		@DimenRes public static final int y310 = 2131232155;
		@DimenRes public static final int y311 = 2131232156;
		@DimenRes public static final int y312 = 2131232157;
		@DimenRes public static final int y313 = 2131232158;
		@DimenRes public static final int y314 = 2131232159;
		@DimenRes public static final int y315 = 2131232160;
		@DimenRes public static final int y316 = 2131232161;
		@DimenRes public static final int y317 = 2131232162;
		@DimenRes public static final int y318 = 2131232163;
		@DimenRes public static final int y319 = 2131232164;
		@DimenRes public static final int y320 = 2131232166;
		@DimenRes public static final int y321 = 2131232167;
		@DimenRes public static final int y322 = 2131232168;
		@DimenRes public static final int y323 = 2131232169;
		@DimenRes public static final int y324 = 2131232170;
		@DimenRes public static final int y325 = 2131232171;
		@DimenRes public static final int y326 = 2131232172;
		@DimenRes public static final int y327 = 2131232173;
		@DimenRes public static final int y328 = 2131232174;
		@DimenRes public static final int y329 = 2131232175;
		@DimenRes public static final int y330 = 2131232177;
		@DimenRes public static final int y331 = 2131232178;
		@DimenRes public static final int y332 = 2131232179;
		@DimenRes public static final int y333 = 2131232180;
		@DimenRes public static final int y334 = 2131232181;
		@DimenRes public static final int y335 = 2131232182;
		@DimenRes public static final int y336 = 2131232183;
		@DimenRes public static final int y337 = 2131232184;
		@DimenRes public static final int y338 = 2131232185;
		@DimenRes public static final int y339 = 2131232186;
		@DimenRes public static final int y340 = 2131232188;
		@DimenRes public static final int y341 = 2131232189;
		@DimenRes public static final int y342 = 2131232190;
		@DimenRes public static final int y343 = 2131232191;
		@DimenRes public static final int y344 = 2131232192;
		@DimenRes public static final int y345 = 2131232193;
		@DimenRes public static final int y346 = 2131232194;
		@DimenRes public static final int y347 = 2131232195;
		@DimenRes public static final int y348 = 2131232196;
		@DimenRes public static final int y349 = 2131232197;
		/**
		 * y350 is 2131232199 and y351 is 2131232200, which is 0x7f0805c8. The hex block below
		 * picks up at y352 = 0x7f0805c9, so the switch from decimal to hex notation does not break
		 * the sequence.
		 */
		@DimenRes public static final int y350 = 2131232199;
		@DimenRes public static final int y351 = 2131232200;
		/**
		 * y1186 (2131231847) is the lowest decimal dimen shown. y1186 to y1189 take 2131231847 to
		 * 2131231850, then y119 takes 2131231851, then y1190 continues at 2131231852, by the same
		 * prefix rule.
		 */
		@DimenRes public static final int y1186 = 2131231847;
		@DimenRes public static final int y1187 = 2131231848;
		@DimenRes public static final int y1188 = 2131231849;
		@DimenRes public static final int y1189 = 2131231850;
		@DimenRes public static final int y1190 = 2131231852;
		@DimenRes public static final int y1191 = 2131231853;
		@DimenRes public static final int y1192 = 2131231854;
		@DimenRes public static final int y1193 = 2131231855;
		@DimenRes public static final int y1194 = 2131231856;
		@DimenRes public static final int y1195 = 2131231857;
		@DimenRes public static final int y1196 = 2131231858;
		@DimenRes public static final int y1197 = 2131231859;
		@DimenRes public static final int y1198 = 2131231860;
		@DimenRes public static final int y1199 = 2131231861;
		/**
		 * y1200 (2131231864) follows y120 (2131231863), and y1209 (2131231873) is followed by y121
		 * (2131231874), then y1210 (2131231875).
		 */
		@DimenRes public static final int y1200 = 2131231864;
		@DimenRes public static final int y1201 = 2131231865;
		@DimenRes public static final int y1202 = 2131231866;
		@DimenRes public static final int y1203 = 2131231867;
		@DimenRes public static final int y1204 = 2131231868;
		@DimenRes public static final int y1205 = 2131231869;
		@DimenRes public static final int y1206 = 2131231870;
		@DimenRes public static final int y1207 = 2131231871;
		@DimenRes public static final int y1208 = 2131231872;
		@DimenRes public static final int y1209 = 2131231873;
		@DimenRes public static final int y1210 = 2131231875;
		@DimenRes public static final int y1211 = 2131231876;
		@DimenRes public static final int y1212 = 2131231877;
		@DimenRes public static final int y1213 = 2131231878;
		@DimenRes public static final int y1214 = 2131231879;
		@DimenRes public static final int y1215 = 2131231880;
		@DimenRes public static final int y1216 = 2131231881;
		@DimenRes public static final int y1217 = 2131231882;
		@DimenRes public static final int y1218 = 2131231883;
		@DimenRes public static final int y1219 = 2131231884;
		@DimenRes public static final int y1220 = 2131231886;
		@DimenRes public static final int y1221 = 2131231887;
		@DimenRes public static final int y1222 = 2131231888;
		@DimenRes public static final int y1223 = 2131231889;
		@DimenRes public static final int y1224 = 2131231890;
		@DimenRes public static final int y1225 = 2131231891;
		@DimenRes public static final int y1226 = 2131231892;
		@DimenRes public static final int y1227 = 2131231893;
		@DimenRes public static final int y1228 = 2131231894;
		@DimenRes public static final int y1229 = 2131231895;
		@DimenRes public static final int y1230 = 2131231897;
		@DimenRes public static final int y1231 = 2131231898;
		@DimenRes public static final int y1232 = 2131231899;
		@DimenRes public static final int y1233 = 2131231900;
		@DimenRes public static final int y1234 = 2131231901;
		@DimenRes public static final int y1235 = 2131231902;
		@DimenRes public static final int y1236 = 2131231903;
		@DimenRes public static final int y1237 = 2131231904;
		@DimenRes public static final int y1238 = 2131231905;
		@DimenRes public static final int y1239 = 2131231906;
		@DimenRes public static final int y1240 = 2131231908;
		@DimenRes public static final int y1241 = 2131231909;
		@DimenRes public static final int y1242 = 2131231910;
		@DimenRes public static final int y1243 = 2131231911;
		@DimenRes public static final int y1244 = 2131231912;
		@DimenRes public static final int y1245 = 2131231913;
		@DimenRes public static final int y1246 = 2131231914;
		@DimenRes public static final int y1247 = 2131231915;
		@DimenRes public static final int y1248 = 2131231916;
		@DimenRes public static final int y1249 = 2131231917;
		@DimenRes public static final int y1250 = 2131231919;
		@DimenRes public static final int y1251 = 2131231920;
		@DimenRes public static final int y1252 = 2131231921;
		@DimenRes public static final int y1253 = 2131231922;
		@DimenRes public static final int y1254 = 2131231923;
		@DimenRes public static final int y1255 = 2131231924;
		@DimenRes public static final int y1256 = 2131231925;
		@DimenRes public static final int y1257 = 2131231926;
		@DimenRes public static final int y1258 = 2131231927;
		@DimenRes public static final int y1259 = 2131231928;
		@DimenRes public static final int y1260 = 2131231930;
		@DimenRes public static final int y1261 = 2131231931;
		@DimenRes public static final int y1262 = 2131231932;
		@DimenRes public static final int y1263 = 2131231933;
		@DimenRes public static final int y1264 = 2131231934;
		@DimenRes public static final int y1265 = 2131231935;
		@DimenRes public static final int y1266 = 2131231936;
		@DimenRes public static final int y1267 = 2131231937;
		@DimenRes public static final int y1268 = 2131231938;
		@DimenRes public static final int y1269 = 2131231939;
		@DimenRes public static final int y1270 = 2131231941;
		@DimenRes public static final int y1271 = 2131231942;
		@DimenRes public static final int y1272 = 2131231943;
		@DimenRes public static final int y1273 = 2131231944;
		@DimenRes public static final int y1274 = 2131231945;
		@DimenRes public static final int y1275 = 2131231946;
		@DimenRes public static final int y1276 = 2131231947;
		@DimenRes public static final int y1277 = 2131231948;
		@DimenRes public static final int y1278 = 2131231949;
		@DimenRes public static final int y1279 = 2131231950;
		/**
		 * y1280 is 2131231952, followed by y129 at 2131231953. There are no y1281 to y1289 names
		 * in the list, so y129 comes right after.
		 */
		@DimenRes public static final int y1280 = 2131231952;

		/**
		 * Start of the hex dimen block at 0x7f0805c9, continuing directly from y351 at 0x7f0805c8.
		 */
		@DimenRes
		public static final int y352 = 0x7f0805c9;
		@DimenRes
		public static final int y353 = 0x7f0805ca;
		@DimenRes
		public static final int y354 = 0x7f0805cb;
		@DimenRes
		public static final int y355 = 0x7f0805cc;
		@DimenRes
		public static final int y356 = 0x7f0805cd;
		@DimenRes
		public static final int y357 = 0x7f0805ce;
		@DimenRes
		public static final int y358 = 0x7f0805cf;
		@DimenRes
		public static final int y359 = 0x7f0805d0;
		/**
		 * y36 (0x7f0805d1) sits between y359 (0x7f0805d0) and y360 (0x7f0805d2). The hex form
		 * makes the one-step spacing easy to check.
		 */
		@DimenRes
		public static final int y36 = 0x7f0805d1;
		@DimenRes
		public static final int y360 = 0x7f0805d2;
		@DimenRes
		public static final int y361 = 0x7f0805d3;
		@DimenRes
		public static final int y362 = 0x7f0805d4;
		@DimenRes
		public static final int y363 = 0x7f0805d5;
		@DimenRes
		public static final int y364 = 0x7f0805d6;
		@DimenRes
		public static final int y365 = 0x7f0805d7;
		@DimenRes
		public static final int y366 = 0x7f0805d8;
		@DimenRes
		public static final int y367 = 0x7f0805d9;
		@DimenRes
		public static final int y368 = 0x7f0805da;
		@DimenRes
		public static final int y369 = 0x7f0805db;
		@DimenRes
		public static final int y37 = 0x7f0805dc;
		@DimenRes
		public static final int y370 = 0x7f0805dd;
		@DimenRes
		public static final int y371 = 0x7f0805de;
		@DimenRes
		public static final int y372 = 0x7f0805df;
		@DimenRes
		public static final int y373 = 0x7f0805e0;
		@DimenRes
		public static final int y374 = 0x7f0805e1;
		@DimenRes
		public static final int y375 = 0x7f0805e2;
		@DimenRes
		public static final int y376 = 0x7f0805e3;
		@DimenRes
		public static final int y377 = 0x7f0805e4;
		@DimenRes
		public static final int y378 = 0x7f0805e5;
		@DimenRes
		public static final int y379 = 0x7f0805e6;
		@DimenRes
		public static final int y38 = 0x7f0805e7;
		@DimenRes
		public static final int y380 = 0x7f0805e8;
		@DimenRes
		public static final int y381 = 0x7f0805e9;
		@DimenRes
		public static final int y382 = 0x7f0805ea;
		@DimenRes
		public static final int y383 = 0x7f0805eb;
		@DimenRes
		public static final int y384 = 0x7f0805ec;
		@DimenRes
		public static final int y385 = 0x7f0805ed;
		@DimenRes
		public static final int y386 = 0x7f0805ee;
		@DimenRes
		public static final int y387 = 0x7f0805ef;
		@DimenRes
		public static final int y388 = 0x7f0805f0;
		@DimenRes
		public static final int y389 = 0x7f0805f1;
		@DimenRes
		public static final int y39 = 0x7f0805f2;
		@DimenRes
		public static final int y390 = 0x7f0805f3;
		@DimenRes
		public static final int y391 = 0x7f0805f4;
		@DimenRes
		public static final int y392 = 0x7f0805f5;
		@DimenRes
		public static final int y393 = 0x7f0805f6;
		@DimenRes
		public static final int y394 = 0x7f0805f7;
		@DimenRes
		public static final int y395 = 0x7f0805f8;
		@DimenRes
		public static final int y396 = 0x7f0805f9;
		@DimenRes
		public static final int y397 = 0x7f0805fa;
		@DimenRes
		public static final int y398 = 0x7f0805fb;
		@DimenRes
		public static final int y399 = 0x7f0805fc;
		/**
		 * y4 (0x7f0805fd) falls between y399 (0x7f0805fc) and y40 (0x7f0805fe). Each single-digit
		 * name y4, y5 and y6 appears at the point where the three-digit run for the digit below it
		 * ends.
		 */
		@DimenRes
		public static final int y4 = 0x7f0805fd;
		@DimenRes
		public static final int y40 = 0x7f0805fe;
		@DimenRes
		public static final int y400 = 0x7f0805ff;
		@DimenRes
		public static final int y401 = 0x7f080600;
		@DimenRes
		public static final int y402 = 0x7f080601;
		@DimenRes
		public static final int y403 = 0x7f080602;
		@DimenRes
		public static final int y404 = 0x7f080603;
		@DimenRes
		public static final int y405 = 0x7f080604;
		@DimenRes
		public static final int y406 = 0x7f080605;
		@DimenRes
		public static final int y407 = 0x7f080606;
		@DimenRes
		public static final int y408 = 0x7f080607;
		@DimenRes
		public static final int y409 = 0x7f080608;
		@DimenRes
		public static final int y41 = 0x7f080609;
		@DimenRes
		public static final int y410 = 0x7f08060a;
		@DimenRes
		public static final int y411 = 0x7f08060b;
		@DimenRes
		public static final int y412 = 0x7f08060c;
		@DimenRes
		public static final int y413 = 0x7f08060d;
		@DimenRes
		public static final int y414 = 0x7f08060e;
		@DimenRes
		public static final int y415 = 0x7f08060f;
		@DimenRes
		public static final int y416 = 0x7f080610;
		@DimenRes
		public static final int y417 = 0x7f080611;
		@DimenRes
		public static final int y418 = 0x7f080612;
		@DimenRes
		public static final int y419 = 0x7f080613;
		@DimenRes
		public static final int y42 = 0x7f080614;
		@DimenRes
		public static final int y420 = 0x7f080615;
		@DimenRes
		public static final int y421 = 0x7f080616;
		@DimenRes
		public static final int y422 = 0x7f080617;
		@DimenRes
		public static final int y423 = 0x7f080618;
		@DimenRes
		public static final int y424 = 0x7f080619;
		@DimenRes
		public static final int y425 = 0x7f08061a;
		@DimenRes
		public static final int y426 = 0x7f08061b;
		@DimenRes
		public static final int y427 = 0x7f08061c;
		@DimenRes
		public static final int y428 = 0x7f08061d;
		@DimenRes
		public static final int y429 = 0x7f08061e;
		@DimenRes
		public static final int y43 = 0x7f08061f;
		@DimenRes
		public static final int y430 = 0x7f080620;
		@DimenRes
		public static final int y431 = 0x7f080621;
		@DimenRes
		public static final int y432 = 0x7f080622;
		@DimenRes
		public static final int y433 = 0x7f080623;
		@DimenRes
		public static final int y434 = 0x7f080624;
		@DimenRes
		public static final int y435 = 0x7f080625;
		@DimenRes
		public static final int y436 = 0x7f080626;
		@DimenRes
		public static final int y437 = 0x7f080627;
		@DimenRes
		public static final int y438 = 0x7f080628;
		@DimenRes
		public static final int y439 = 0x7f080629;
		@DimenRes
		public static final int y44 = 0x7f08062a;
		@DimenRes
		public static final int y440 = 0x7f08062b;
		@DimenRes
		public static final int y441 = 0x7f08062c;
		@DimenRes
		public static final int y442 = 0x7f08062d;
		@DimenRes
		public static final int y443 = 0x7f08062e;
		@DimenRes
		public static final int y444 = 0x7f08062f;
		@DimenRes
		public static final int y445 = 0x7f080630;
		@DimenRes
		public static final int y446 = 0x7f080631;
		@DimenRes
		public static final int y447 = 0x7f080632;
		@DimenRes
		public static final int y448 = 0x7f080633;
		@DimenRes
		public static final int y449 = 0x7f080634;
		@DimenRes
		public static final int y45 = 0x7f080635;
		@DimenRes
		public static final int y450 = 0x7f080636;
		@DimenRes
		public static final int y451 = 0x7f080637;
		@DimenRes
		public static final int y452 = 0x7f080638;
		@DimenRes
		public static final int y453 = 0x7f080639;
		@DimenRes
		public static final int y454 = 0x7f08063a;
		@DimenRes
		public static final int y455 = 0x7f08063b;
		@DimenRes
		public static final int y456 = 0x7f08063c;
		@DimenRes
		public static final int y457 = 0x7f08063d;
		@DimenRes
		public static final int y458 = 0x7f08063e;
		@DimenRes
		public static final int y459 = 0x7f08063f;
		@DimenRes
		public static final int y46 = 0x7f080640;
		@DimenRes
		public static final int y460 = 0x7f080641;
		@DimenRes
		public static final int y461 = 0x7f080642;
		@DimenRes
		public static final int y462 = 0x7f080643;
		@DimenRes
		public static final int y463 = 0x7f080644;
		@DimenRes
		public static final int y464 = 0x7f080645;
		@DimenRes
		public static final int y465 = 0x7f080646;
		@DimenRes
		public static final int y466 = 0x7f080647;
		@DimenRes
		public static final int y467 = 0x7f080648;
		@DimenRes
		public static final int y468 = 0x7f080649;
		@DimenRes
		public static final int y469 = 0x7f08064a;
		@DimenRes
		public static final int y47 = 0x7f08064b;
		@DimenRes
		public static final int y470 = 0x7f08064c;
		@DimenRes
		public static final int y471 = 0x7f08064d;
		@DimenRes
		public static final int y472 = 0x7f08064e;
		@DimenRes
		public static final int y473 = 0x7f08064f;
		@DimenRes
		public static final int y474 = 0x7f080650;
		@DimenRes
		public static final int y475 = 0x7f080651;
		@DimenRes
		public static final int y476 = 0x7f080652;
		@DimenRes
		public static final int y477 = 0x7f080653;
		@DimenRes
		public static final int y478 = 0x7f080654;
		@DimenRes
		public static final int y479 = 0x7f080655;
		@DimenRes
		public static final int y48 = 0x7f080656;
		@DimenRes
		public static final int y480 = 0x7f080657;
		@DimenRes
		public static final int y481 = 0x7f080658;
		@DimenRes
		public static final int y482 = 0x7f080659;
		@DimenRes
		public static final int y483 = 0x7f08065a;
		@DimenRes
		public static final int y484 = 0x7f08065b;
		@DimenRes
		public static final int y485 = 0x7f08065c;
		@DimenRes
		public static final int y486 = 0x7f08065d;
		@DimenRes
		public static final int y487 = 0x7f08065e;
		@DimenRes
		public static final int y488 = 0x7f08065f;
		@DimenRes
		public static final int y489 = 0x7f080660;
		@DimenRes
		public static final int y49 = 0x7f080661;
		@DimenRes
		public static final int y490 = 0x7f080662;
		@DimenRes
		public static final int y491 = 0x7f080663;
		@DimenRes
		public static final int y492 = 0x7f080664;
		@DimenRes
		public static final int y493 = 0x7f080665;
		@DimenRes
		public static final int y494 = 0x7f080666;
		@DimenRes
		public static final int y495 = 0x7f080667;
		@DimenRes
		public static final int y496 = 0x7f080668;
		@DimenRes
		public static final int y497 = 0x7f080669;
		@DimenRes
		public static final int y498 = 0x7f08066a;
		@DimenRes
		public static final int y499 = 0x7f08066b;
		/**
		 * y5 is 0x7f08066c, between y499 (0x7f08066b) and y50 (0x7f08066d).
		 */
		@DimenRes
		public static final int y5 = 0x7f08066c;
		@DimenRes
		public static final int y50 = 0x7f08066d;
		@DimenRes
		public static final int y500 = 0x7f08066e;
		@DimenRes
		public static final int y501 = 0x7f08066f;
		@DimenRes
		public static final int y502 = 0x7f080670;
		@DimenRes
		public static final int y503 = 0x7f080671;
		@DimenRes
		public static final int y504 = 0x7f080672;
		@DimenRes
		public static final int y505 = 0x7f080673;
		@DimenRes
		public static final int y506 = 0x7f080674;
		@DimenRes
		public static final int y507 = 0x7f080675;
		@DimenRes
		public static final int y508 = 0x7f080676;
		@DimenRes
		public static final int y509 = 0x7f080677;
		@DimenRes
		public static final int y51 = 0x7f080678;
		@DimenRes
		public static final int y510 = 0x7f080679;
		@DimenRes
		public static final int y511 = 0x7f08067a;
		@DimenRes
		public static final int y512 = 0x7f08067b;
		@DimenRes
		public static final int y513 = 0x7f08067c;
		@DimenRes
		public static final int y514 = 0x7f08067d;
		@DimenRes
		public static final int y515 = 0x7f08067e;
		@DimenRes
		public static final int y516 = 0x7f08067f;
		@DimenRes
		public static final int y517 = 0x7f080680;
		@DimenRes
		public static final int y518 = 0x7f080681;
		@DimenRes
		public static final int y519 = 0x7f080682;
		@DimenRes
		public static final int y52 = 0x7f080683;
		@DimenRes
		public static final int y520 = 0x7f080684;
		@DimenRes
		public static final int y521 = 0x7f080685;
		@DimenRes
		public static final int y522 = 0x7f080686;
		@DimenRes
		public static final int y523 = 0x7f080687;
		@DimenRes
		public static final int y524 = 0x7f080688;
		@DimenRes
		public static final int y525 = 0x7f080689;
		@DimenRes
		public static final int y526 = 0x7f08068a;
		@DimenRes
		public static final int y527 = 0x7f08068b;
		@DimenRes
		public static final int y528 = 0x7f08068c;
		@DimenRes
		public static final int y529 = 0x7f08068d;
		@DimenRes
		public static final int y53 = 0x7f08068e;
		@DimenRes
		public static final int y530 = 0x7f08068f;
		@DimenRes
		public static final int y531 = 0x7f080690;
		@DimenRes
		public static final int y532 = 0x7f080691;
		@DimenRes
		public static final int y533 = 0x7f080692;
		@DimenRes
		public static final int y534 = 0x7f080693;
		@DimenRes
		public static final int y535 = 0x7f080694;
		@DimenRes
		public static final int y536 = 0x7f080695;
		@DimenRes
		public static final int y537 = 0x7f080696;
		@DimenRes
		public static final int y538 = 0x7f080697;
		@DimenRes
		public static final int y539 = 0x7f080698;
		@DimenRes
		public static final int y54 = 0x7f080699;
		@DimenRes
		public static final int y540 = 0x7f08069a;
		@DimenRes
		public static final int y541 = 0x7f08069b;
		@DimenRes
		public static final int y542 = 0x7f08069c;
		@DimenRes
		public static final int y543 = 0x7f08069d;
		@DimenRes
		public static final int y544 = 0x7f08069e;
		@DimenRes
		public static final int y545 = 0x7f08069f;
		@DimenRes
		public static final int y546 = 0x7f0806a0;
		@DimenRes
		public static final int y547 = 0x7f0806a1;
		@DimenRes
		public static final int y548 = 0x7f0806a2;
		@DimenRes
		public static final int y549 = 0x7f0806a3;
		@DimenRes
		public static final int y55 = 0x7f0806a4;
		@DimenRes
		public static final int y550 = 0x7f0806a5;
		@DimenRes
		public static final int y551 = 0x7f0806a6;
		@DimenRes
		public static final int y552 = 0x7f0806a7;
		@DimenRes
		public static final int y553 = 0x7f0806a8;
		@DimenRes
		public static final int y554 = 0x7f0806a9;
		@DimenRes
		public static final int y555 = 0x7f0806aa;
		@DimenRes
		public static final int y556 = 0x7f0806ab;
		@DimenRes
		public static final int y557 = 0x7f0806ac;
		@DimenRes
		public static final int y558 = 0x7f0806ad;
		@DimenRes
		public static final int y559 = 0x7f0806ae;
		@DimenRes
		public static final int y56 = 0x7f0806af;
		@DimenRes
		public static final int y560 = 0x7f0806b0;
		@DimenRes
		public static final int y561 = 0x7f0806b1;
		@DimenRes
		public static final int y562 = 0x7f0806b2;
		@DimenRes
		public static final int y563 = 0x7f0806b3;
		@DimenRes
		public static final int y564 = 0x7f0806b4;
		@DimenRes
		public static final int y565 = 0x7f0806b5;
		@DimenRes
		public static final int y566 = 0x7f0806b6;
		@DimenRes
		public static final int y567 = 0x7f0806b7;
		@DimenRes
		public static final int y568 = 0x7f0806b8;
		@DimenRes
		public static final int y569 = 0x7f0806b9;
		@DimenRes
		public static final int y57 = 0x7f0806ba;
		@DimenRes
		public static final int y570 = 0x7f0806bb;
		@DimenRes
		public static final int y571 = 0x7f0806bc;
		@DimenRes
		public static final int y572 = 0x7f0806bd;
		@DimenRes
		public static final int y573 = 0x7f0806be;
		@DimenRes
		public static final int y574 = 0x7f0806bf;
		@DimenRes
		public static final int y575 = 0x7f0806c0;
		@DimenRes
		public static final int y576 = 0x7f0806c1;
		@DimenRes
		public static final int y577 = 0x7f0806c2;
		@DimenRes
		public static final int y578 = 0x7f0806c3;
		@DimenRes
		public static final int y579 = 0x7f0806c4;
		@DimenRes
		public static final int y58 = 0x7f0806c5;
		@DimenRes
		public static final int y580 = 0x7f0806c6;
		@DimenRes
		public static final int y581 = 0x7f0806c7;
		@DimenRes
		public static final int y582 = 0x7f0806c8;
		@DimenRes
		public static final int y583 = 0x7f0806c9;
		@DimenRes
		public static final int y584 = 0x7f0806ca;
		@DimenRes
		public static final int y585 = 0x7f0806cb;
		@DimenRes
		public static final int y586 = 0x7f0806cc;
		@DimenRes
		public static final int y587 = 0x7f0806cd;
		@DimenRes
		public static final int y588 = 0x7f0806ce;
		@DimenRes
		public static final int y589 = 0x7f0806cf;
		@DimenRes
		public static final int y59 = 0x7f0806d0;
		@DimenRes
		public static final int y590 = 0x7f0806d1;
		@DimenRes
		public static final int y591 = 0x7f0806d2;
		@DimenRes
		public static final int y592 = 0x7f0806d3;
		@DimenRes
		public static final int y593 = 0x7f0806d4;
		@DimenRes
		public static final int y594 = 0x7f0806d5;
		@DimenRes
		public static final int y595 = 0x7f0806d6;
		@DimenRes
		public static final int y596 = 0x7f0806d7;
		@DimenRes
		public static final int y597 = 0x7f0806d8;
		@DimenRes
		public static final int y598 = 0x7f0806d9;
		@DimenRes
		public static final int y599 = 0x7f0806da;
		/**
		 * y6 is 0x7f0806db, between y599 (0x7f0806da) and y60 (0x7f0806dc).
		 */
		@DimenRes
		public static final int y6 = 0x7f0806db;
		@DimenRes
		public static final int y60 = 0x7f0806dc;
		@DimenRes
		public static final int y600 = 0x7f0806dd;
		@DimenRes
		public static final int y601 = 0x7f0806de;
		@DimenRes
		public static final int y602 = 0x7f0806df;
		@DimenRes
		public static final int y603 = 0x7f0806e0;
		@DimenRes
		public static final int y604 = 0x7f0806e1;
		@DimenRes
		public static final int y605 = 0x7f0806e2;
		@DimenRes
		public static final int y606 = 0x7f0806e3;
		@DimenRes
		public static final int y607 = 0x7f0806e4;
		@DimenRes
		public static final int y608 = 0x7f0806e5;
		@DimenRes
		public static final int y609 = 0x7f0806e6;
		@DimenRes
		public static final int y61 = 0x7f0806e7;
		@DimenRes
		public static final int y610 = 0x7f0806e8;
		@DimenRes
		public static final int y611 = 0x7f0806e9;
		@DimenRes
		public static final int y612 = 0x7f0806ea;
		@DimenRes
		public static final int y613 = 0x7f0806eb;
		@DimenRes
		public static final int y614 = 0x7f0806ec;
		@DimenRes
		public static final int y615 = 0x7f0806ed;
		@DimenRes
		public static final int y616 = 0x7f0806ee;
		@DimenRes
		public static final int y617 = 0x7f0806ef;
		@DimenRes
		public static final int y618 = 0x7f0806f0;
		@DimenRes
		public static final int y619 = 0x7f0806f1;
		@DimenRes
		public static final int y62 = 0x7f0806f2;
		@DimenRes
		public static final int y620 = 0x7f0806f3;
		@DimenRes
		public static final int y621 = 0x7f0806f4;
		@DimenRes
		public static final int y622 = 0x7f0806f5;
		@DimenRes
		public static final int y623 = 0x7f0806f6;
		@DimenRes
		public static final int y624 = 0x7f0806f7;
		@DimenRes
		public static final int y625 = 0x7f0806f8;
		@DimenRes
		public static final int y626 = 0x7f0806f9;
		@DimenRes
		public static final int y627 = 0x7f0806fa;
		@DimenRes
		public static final int y628 = 0x7f0806fb;
		@DimenRes
		public static final int y629 = 0x7f0806fc;
		@DimenRes
		public static final int y63 = 0x7f0806fd;
		@DimenRes
		public static final int y630 = 0x7f0806fe;
		@DimenRes
		public static final int y631 = 0x7f0806ff;
		@DimenRes
		public static final int y632 = 0x7f080700;
		@DimenRes
		public static final int y633 = 0x7f080701;
		@DimenRes
		public static final int y634 = 0x7f080702;
		@DimenRes
		public static final int y635 = 0x7f080703;
		@DimenRes
		public static final int y636 = 0x7f080704;
		@DimenRes
		public static final int y637 = 0x7f080705;
		@DimenRes
		public static final int y638 = 0x7f080706;
		@DimenRes
		public static final int y639 = 0x7f080707;
		@DimenRes
		public static final int y64 = 0x7f080708;
		@DimenRes
		public static final int y640 = 0x7f080709;
		@DimenRes
		public static final int y641 = 0x7f08070a;
		@DimenRes
		public static final int y642 = 0x7f08070b;
		@DimenRes
		public static final int y643 = 0x7f08070c;
		@DimenRes
		public static final int y644 = 0x7f08070d;
		@DimenRes
		public static final int y645 = 0x7f08070e;
		@DimenRes
		public static final int y646 = 0x7f08070f;
		@DimenRes
		public static final int y647 = 0x7f080710;
		@DimenRes
		public static final int y648 = 0x7f080711;
		@DimenRes
		public static final int y649 = 0x7f080712;
		@DimenRes
		public static final int y65 = 0x7f080713;
		@DimenRes
		public static final int y650 = 0x7f080714;
		@DimenRes
		public static final int y651 = 0x7f080715;
		@DimenRes
		public static final int y652 = 0x7f080716;
		@DimenRes
		public static final int y653 = 0x7f080717;
		@DimenRes
		public static final int y654 = 0x7f080718;
		@DimenRes
		public static final int y655 = 0x7f080719;
		@DimenRes
		public static final int y656 = 0x7f08071a;
		@DimenRes
		public static final int y657 = 0x7f08071b;
		@DimenRes
		public static final int y658 = 0x7f08071c;
		@DimenRes
		public static final int y659 = 0x7f08071d;
		@DimenRes
		public static final int y66 = 0x7f08071e;
		@DimenRes
		public static final int y660 = 0x7f08071f;
		@DimenRes
		public static final int y661 = 0x7f080720;
		@DimenRes
		public static final int y662 = 0x7f080721;
		@DimenRes
		public static final int y663 = 0x7f080722;
		@DimenRes
		public static final int y664 = 0x7f080723;
		@DimenRes
		public static final int y665 = 0x7f080724;
		@DimenRes
		public static final int y666 = 0x7f080725;
		@DimenRes
		public static final int y667 = 0x7f080726;
		@DimenRes
		public static final int y668 = 0x7f080727;
		@DimenRes
		public static final int y669 = 0x7f080728;
		@DimenRes
		public static final int y67 = 0x7f080729;
		@DimenRes
		public static final int y670 = 0x7f08072a;
		@DimenRes
		public static final int y671 = 0x7f08072b;
		@DimenRes
		public static final int y672 = 0x7f08072c;
		/**
		 * y673 is 0x7f08072d, equal to 2131232557 in decimal, the last of the hex block.
		 */
		@DimenRes
		public static final int y673 = 0x7f08072d;
        /**
         * y996 is 2131232915, or 0x7f080893 (2131232915 minus 2131230720 is 2195, which is 0x893).
         * The switch back to decimal notation changes nothing about the value's kind or prefix.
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
         * y_100 (2131232919, or 0x7f080897) is one above y999 and sorts after every y-plus-digit
         * name, because '_' (0x5F) is above all digits (0x30 to 0x39). Despite the shared y prefix
         * it is not part of the numeric run.
         */
        @DimenRes
        public static final int y_100 = 2131232919;
    }

    /**
     * Theme and style attribute identifiers, running from 2130968577 (0x7f040001) to 0x7f0401c6
     * with no gap, in ASCII name order, for 454 entries. The first 164 are written in decimal and
     * the rest in hex, but both notations belong to one continuous sequence.
     */
    public static final class attr {
        @AttrRes
        public static final int CanFastScroll = 2130968577;
        @AttrRes
        public static final int HorizontalThumbDrawable = 2130968578;
        @AttrRes
        public static final int HorizontalTrackDrawable = 2130968579;
        @AttrRes
        public static final int VerticalThumbDrawable = 2130968580;
        /**
         * VerticalTrackDrawable (2130968581) is the last uppercase name; actionBarDivider follows
         * at 2130968582, because 'V' (0x56) is below 'a' (0x61).
         */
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
         * alpha (2130968622) is followed by alphabeticModifiers (2130968623): the bare word comes
         * first, and the longer name follows because it extends the prefix "alpha".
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
         * This attr field named color (2130968667) lives inside attr, so it is reached as
         * R2.attr.color. The nested class R2.color is a separate type; within attr the simple name
         * color refers to this int field.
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
        /**
         * fastScrollHorizontalThumbDrawable (2130968725) and the uppercase HorizontalThumbDrawable
         * (2130968578) are distinct attributes with different values. Their names overlap, but
         * their values are far apart because of the uppercase-first rule.
         */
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
        /**
         * gapBetweenBars is 2130968740, which is 0x7f0400a4. The next field, goIcon, is written as
         * 0x7f0400a5, so the sequence continues by exactly one across the change of notation.
         */
        @AttrRes
        public static final int gapBetweenBars = 2130968740;
    /**
     * goIcon begins the hex part of attr. The shallower indentation from here on is cosmetic;
     * these fields stay inside attr until its closing brace after zjun_textSize.
     */
    @AttrRes
    public static final int goIcon = 0x7f0400a5;
    /**
     * The gv_ attributes (0x7f0400a6 to 0x7f0400b1) stay together by prefix. Inside the group,
     * gv_currentValue sorts before gv_gradationGap because 'c' is below 'g', and gv_gradationGap
     * before gv_gradationNumberGap because 'G' (0x47) is below 'N' (0x4E).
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
    /**
     * height (0x7f0400b3) follows headerLayout (0x7f0400b2) because at the third character 'a' is
     * below 'i'.
     */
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
    /**
     * icon as an attribute is 0x7f0400ba; id.icon is 0x7f0c005c. Passing one where the other is
     * expected compiles, and only the differing annotations let lint catch it.
     */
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
     * The layout_constraint* attributes run from 0x7f0400d2 to 0x7f0400f3 in text order of the
     * edge names, Baseline, Bottom, DimensionRatio, End, Guide and so on, not in any layout order.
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
    /**
     * layout_constraintHeight_default, _max and _min take 0x7f0400dd to 0x7f0400df. "default"
     * precedes "max" and "max" precedes "min", decided at 'a' against 'i'.
     */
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
    /**
     * layout_editor_absoluteX (0x7f0400f5) and layout_editor_absoluteY (0x7f0400f6) differ only in
     * the final letter, so they are adjacent.
     */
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
     * The msrv_ attributes occupy 0x7f040115 to 0x7f040124. msrv_balanceGap sorts ahead of
     * msrv_balanceText because 'G' (0x47) is below 'T' (0x54), and msrv_balanceTextSize follows
     * msrv_balanceText as its extension.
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
    /**
     * showTitle here is 0x7f040151; id.showTitle is 0x7f0c00d0. The value differs by class prefix
     * even though the names match.
     */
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
    /**
     * tabMode as an attribute is 0x7f040171; id.tabMode is 0x7f0c00e3.
     */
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
    /**
     * textAllCaps (0x7f04017a) leads the text* attributes because 'A' is the lowest uppercase
     * letter that can follow "text".
     */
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
    /**
     * title here is 0x7f040194; id.title is 0x7f0c00f0. titleEnabled follows at 0x7f040195, and
     * titleMargins (0x7f04019b) follows the individual titleMargin* attributes because 's' is
     * above the uppercase letters that begin their suffixes.
     */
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
     * The trv_ attributes take 0x7f0401a8 to 0x7f0401b2. trv_hourLen, trv_minuteLen and
     * trv_secondLen are not adjacent to each other, because indicatorTriangleSideLen and the part*
     * names sort between them.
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
     * The zjun_ names close the attr sequence at 0x7f0401c1 to 0x7f0401c6; 'z' is the highest
     * lowercase letter, so only a name starting with a character above 'z' could follow.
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
     * Last attribute at 0x7f0401c6, which is 454 in its low part, matching the 454 fields of attr.
     */
    @AttrRes
    public static final int zjun_textSize = 0x7f0401c6;
    }

    /**
     * Boolean resource identifiers, 2131034113 to 2131034117, which is 0x7f050001 to 0x7f050005.
     * The prefix 0x7f05 sets them apart from every other nested class. Each value is a reference,
     * so the true or false value itself is obtained through the platform's resource lookup, which
     * may vary by configuration.
     */
    public static final class bool {
        /**
         * The names share the abc_ prefix and follow text order: abc_action_bar_embed_tabs, then
         * abc_allow_stacked_button_bar ('c' is below 'l'), then the abc_config_ entries.
         */
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 2131034113;
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 2131034114;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 2131034115;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 2131034116;
        /**
         * abc_config_showMenuShortcutsWhenKeyboardPresent (0x7f050005) follows
         * abc_config_closeDialogWhenTouchOutside because 's' is above 'c'. It is the last of the
         * five bool constants.
         */
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131034117;
    }

    /**
     * Color resource identifiers from 2131099649 (0x7f060001) to 2131099754 (0x7f06006a), 106
     * entries in ASCII name order. These are references, not ARGB values: the actual color, or a
     * color state list for the selector-named entries, comes from a resource lookup such as
     * ContextCompat.getColor, and using the int directly as a color would paint whatever those
     * bits mean as ARGB.
     */
    public static final class color {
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
         * blue_light (2131099680) sits among the material-named colors only by text order: 'bl'
         * comes after 'ba' in background_material_light and before 'br' in bright_foreground.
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
        /**
         * common_black (2131099689) follows button_material_light (2131099688) because 'c' comes
         * after 'b'.
         */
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
        /**
         * dlna_color_blue_white (2131099709) comes after divider_color_line because 'l' (0x6C) is
         * above 'i' (0x69) at the second character.
         */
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
        /**
         * me_text_black (2131099727) follows material_grey_900 because 'e' is above 'a' at the
         * second character, so it does not sit with the other black color, common_black.
         */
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
         * transparent is 2131099753, a resource reference like the others, so it must still be
         * resolved before use. Its int value is not zero and is not a transparent ARGB color.
         */
        @ColorRes
        public static final int transparent = 2131099753;
        /**
         * white is the last color at 2131099754 (0x7f06006a), which gives the 106-entry count for
         * this class.
         */
        @ColorRes
        public static final int white = 2131099754;
    }
}
