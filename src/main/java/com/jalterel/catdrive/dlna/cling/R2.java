package com.jalterel.catdrive.dlna.cling;

import android.support.annotation.IdRes;

/**
 * This class only holds id numbers and is never instantiated for behaviour. Every field is a
 * static final int with a literal value, so Java treats it as a compile-time constant. Any class
 * that reads one, including annotation arguments and switch case labels (which need constants),
 * gets the number copied into its own bytecode. If a value here changes, each user must be
 * recompiled or it keeps the old number.
 */
public final class R2 {
	/**
	 * Every value follows Android's 0xPPTTEEEE resource id layout. The top byte 0x7f is the
	 * package, the next byte 0x0c is the type shared by all entries here, and the low 16 bits are
	 * the entry index. For example, action0 = 0x7f0c0001 splits into package 0x7f, type 0x0c and
	 * entry 0x0001.
	 */
	public static final class id {
		/**
		 * IdRes marks the int as a view id resource, so lint warns when a different kind of
		 * resource id is passed where a view id is expected. It has no effect at runtime.
		 */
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
		@IdRes
		public static final int alertTitle = 0x7f0c0016;
		@IdRes
		public static final int all = 0x7f0c0017;
		@IdRes
		public static final int always = 0x7f0c0018;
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
		 * conatiner and container below are separate ids with different values, 0x7f0c002f and
		 * 0x7f0c0031. A lookup by one never finds a view that was given the other.
		 */
		@IdRes
		public static final int conatiner = 0x7f0c002f;
		@IdRes
		public static final int confirmTv = 0x7f0c0030;
		@IdRes
		public static final int container = 0x7f0c0031;
		/**
		 * content and the other short generic names below, such as add, all, left, top and none,
		 * are each one id in this table. Every layout that uses the same name shares this single
		 * number.
		 */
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
		 * for1 and for7 keep the numbering in name order like every other entry, at 0x51 and 0x52.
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
		 * The names starting with a lowercase m followed by an uppercase letter sort after every
		 * name that has a lowercase second letter, such as loadstate_tv. That places them at
		 * entries 0x71 to 0x8a, before masked at 0x8d.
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
		@IdRes
		public static final int text = 0x7f0c00e5;
		@IdRes
		public static final int text2 = 0x7f0c00e6;
		@IdRes
		public static final int textSpacerNoButtons = 0x7f0c00e7;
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
		 * The wheel_view_wv_ ids follow name order, not unit size. That gives day 0x116, hour
		 * 0x117, minute 0x118, month 0x119, second 0x11a and year 0x11b, so code must not rely on
		 * numeric order to mean larger or smaller time units.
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
		 * This is the last entry. Its index 0x0121 equals 289, which matches the 289 constants in
		 * this class counted from action0 at index 1. A new entry added after it would need a
		 * number no other field here uses.
		 */
		@IdRes
		public static final int wrap_content = 0x7f0c0121;
	}
}
