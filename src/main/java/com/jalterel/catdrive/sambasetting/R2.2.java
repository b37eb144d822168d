package com.jalterel.catdrive.sambasetting;

import android.support.annotation.IdRes;

/**
 * Holds only static final int fields with literal values, so they are compile-time constants. Java
 * copies each value into every class that reads it, and that class keeps the old number until it
 * is recompiled too. The same property lets these fields appear in annotation arguments and in
 * switch case labels, which a non-constant int could not.
 */
public final class R2 {
  /**
   * 279 entries with values running from 0x7f0c0001 to 0x7f0c0117 in steps of one (0x117 = 279),
   * so no value is skipped or repeated. Values follow the plain character order of the names, with
   * upper case before lower case and digits before letters. For example, mVideoErrorTV (0x85)
   * comes before masked (0x86), and action0 (0x01) comes before action_bar (0x02).
   */
  public static final class id {
    @IdRes
    public static final int action0=0x7f0c0001;

    @IdRes
    public static final int action_bar=0x7f0c0002;

    @IdRes
    public static final int action_bar_activity_content=0x7f0c0003;

    @IdRes
    public static final int action_bar_container=0x7f0c0004;

    @IdRes
    public static final int action_bar_root=0x7f0c0005;

    @IdRes
    public static final int action_bar_spinner=0x7f0c0006;

    @IdRes
    public static final int action_bar_subtitle=0x7f0c0007;

    @IdRes
    public static final int action_bar_title=0x7f0c0008;

    @IdRes
    public static final int action_container=0x7f0c0009;

    @IdRes
    public static final int action_context_bar=0x7f0c000a;

    @IdRes
    public static final int action_divider=0x7f0c000b;

    @IdRes
    public static final int action_image=0x7f0c000c;

    @IdRes
    public static final int action_menu_divider=0x7f0c000d;

    @IdRes
    public static final int action_menu_presenter=0x7f0c000e;

    @IdRes
    public static final int action_mode_bar=0x7f0c000f;

    @IdRes
    public static final int action_mode_bar_stub=0x7f0c0010;

    @IdRes
    public static final int action_mode_close_button=0x7f0c0011;

    @IdRes
    public static final int action_text=0x7f0c0012;

    @IdRes
    public static final int actions=0x7f0c0013;

    @IdRes
    public static final int activity_chooser_view_content=0x7f0c0014;

    @IdRes
    public static final int add=0x7f0c0015;

    @IdRes
    public static final int alertTitle=0x7f0c0016;

    @IdRes
    public static final int all=0x7f0c0017;

    @IdRes
    public static final int always=0x7f0c0018;

    @IdRes
    public static final int appLinear=0x7f0c0019;

    @IdRes
    public static final int app_back=0x7f0c001a;

    @IdRes
    public static final int app_title=0x7f0c001b;

    @IdRes
    public static final int async=0x7f0c001c;

    @IdRes
    public static final int auto=0x7f0c001d;

    @IdRes
    public static final int back=0x7f0c001e;

    @IdRes
    public static final int backImageView=0x7f0c001f;

    @IdRes
    public static final int backReal=0x7f0c0020;

    @IdRes
    public static final int basic=0x7f0c0021;

    @IdRes
    public static final int beginning=0x7f0c0022;

    @IdRes
    public static final int blocking=0x7f0c0023;

    @IdRes
    public static final int bottom=0x7f0c0024;

    @IdRes
    public static final int buttonPanel=0x7f0c0025;

    @IdRes
    public static final int cancel=0x7f0c0026;

    @IdRes
    public static final int cancelTv=0x7f0c0027;

    @IdRes
    public static final int cancel_action=0x7f0c0028;

    @IdRes
    public static final int center=0x7f0c0029;

    @IdRes
    public static final int chains=0x7f0c002a;

    @IdRes
    public static final int checkbox=0x7f0c002b;

    @IdRes
    public static final int chronometer=0x7f0c002c;

    @IdRes
    public static final int collapseActionView=0x7f0c002d;

    /**
     * conatiner (0x2e) and container (0x30) are separate ids. A lookup with one never matches a
     * view tagged with the other, so renaming either to the other's spelling changes which views
     * are found.
     */
    @IdRes
    public static final int conatiner=0x7f0c002e;

    @IdRes
    public static final int confirmTv=0x7f0c002f;

    /**
     * container follows confirmTv (0x2f) in the order, which is why it is two above conatiner
     * rather than one.
     */
    @IdRes
    public static final int container=0x7f0c0030;

    @IdRes
    public static final int content=0x7f0c0031;

    @IdRes
    public static final int contentPanel=0x7f0c0032;

    @IdRes
    public static final int contentTv=0x7f0c0033;

    @IdRes
    public static final int coordinator=0x7f0c0034;

    @IdRes
    public static final int custom=0x7f0c0035;

    @IdRes
    public static final int customPanel=0x7f0c0036;

    @IdRes
    public static final int decor_content_parent=0x7f0c0037;

    @IdRes
    public static final int default_activity_button=0x7f0c0038;

    @IdRes
    public static final int design_bottom_sheet=0x7f0c0039;

    @IdRes
    public static final int design_menu_item_action_area=0x7f0c003a;

    @IdRes
    public static final int design_menu_item_action_area_stub=0x7f0c003b;

    @IdRes
    public static final int design_menu_item_text=0x7f0c003c;

    @IdRes
    public static final int design_navigation_view=0x7f0c003d;

    @IdRes
    public static final int disableHome=0x7f0c003e;

    @IdRes
    public static final int edit_query=0x7f0c003f;

    @IdRes
    public static final int end=0x7f0c0040;

    @IdRes
    public static final int end_padder=0x7f0c0041;

    @IdRes
    public static final int expand_activities_button=0x7f0c0042;

    @IdRes
    public static final int expanded_menu=0x7f0c0043;

    @IdRes
    public static final int fill=0x7f0c0044;

    @IdRes
    public static final int fixed=0x7f0c0045;

    /**
     * for1 and for7 sit next to each other with consecutive values. The gap in their names says
     * nothing about the values between them.
     */
    @IdRes
    public static final int for1=0x7f0c0046;

    @IdRes
    public static final int for7=0x7f0c0047;

    @IdRes
    public static final int forever=0x7f0c0048;

    @IdRes
    public static final int forevertv=0x7f0c0049;

    @IdRes
    public static final int ghost_view=0x7f0c004a;

    @IdRes
    public static final int head_view=0x7f0c004b;

    @IdRes
    public static final int headinprove=0x7f0c004c;

    @IdRes
    public static final int headlayout=0x7f0c004d;

    @IdRes
    public static final int headlogo=0x7f0c004e;

    @IdRes
    public static final int home=0x7f0c004f;

    @IdRes
    public static final int homeAsUp=0x7f0c0050;

    @IdRes
    public static final int icon=0x7f0c0051;

    @IdRes
    public static final int icon_group=0x7f0c0052;

    @IdRes
    public static final int icon_more=0x7f0c0053;

    @IdRes
    public static final int ifRoom=0x7f0c0054;

    @IdRes
    public static final int image=0x7f0c0055;

    @IdRes
    public static final int info=0x7f0c0056;

    @IdRes
    public static final int italic=0x7f0c0057;

    @IdRes
    public static final int item_touch_helper_previous_elevation=0x7f0c0058;

    @IdRes
    public static final int iv=0x7f0c0059;

    @IdRes
    public static final int iv1=0x7f0c005a;

    @IdRes
    public static final int largeLabel=0x7f0c005b;

    @IdRes
    public static final int left=0x7f0c005c;

    /**
     * line1 and line3 are consecutive (0x5d, 0x5e), and no id for a middle line exists in this
     * class.
     */
    @IdRes
    public static final int line1=0x7f0c005d;

    @IdRes
    public static final int line3=0x7f0c005e;

    @IdRes
    public static final int listMode=0x7f0c005f;

    @IdRes
    public static final int list_item=0x7f0c0060;

    @IdRes
    public static final int loading_icon=0x7f0c0061;

    @IdRes
    public static final int loadmore_view=0x7f0c0062;

    @IdRes
    public static final int loadstate_iv=0x7f0c0063;

    @IdRes
    public static final int loadstate_tv=0x7f0c0064;

    @IdRes
    public static final int mDialogCloseIV=0x7f0c0065;

    @IdRes
    public static final int mDialogCloseTV=0x7f0c0066;

    @IdRes
    public static final int mDialogDelTV=0x7f0c0067;

    @IdRes
    public static final int mDialogDetailTV=0x7f0c0068;

    @IdRes
    public static final int mDialogDownloadTV=0x7f0c0069;

    @IdRes
    public static final int mDialogSaveTV=0x7f0c006a;

    @IdRes
    public static final int mDialogShareTV=0x7f0c006b;

    @IdRes
    public static final int mDialogSharedTV=0x7f0c006c;

    @IdRes
    public static final int mDialogThirdOpenTV=0x7f0c006d;

    @IdRes
    public static final int mDialogTimeChooseSecondTV=0x7f0c006e;

    @IdRes
    public static final int mPopupDelTV=0x7f0c006f;

    @IdRes
    public static final int mPopupEditTV=0x7f0c0070;

    @IdRes
    public static final int mPopupTipsDownIV=0x7f0c0071;

    @IdRes
    public static final int mPopupTipsTopIV=0x7f0c0072;

    @IdRes
    public static final int mRecyclerView=0x7f0c0073;

    @IdRes
    public static final int mSambaCameraDetailTV=0x7f0c0074;

    @IdRes
    public static final int mSambaFix=0x7f0c0075;

    @IdRes
    public static final int mSambaNameET=0x7f0c0076;

    @IdRes
    public static final int mSambaOpenTV=0x7f0c0077;

    @IdRes
    public static final int mSambaPCDetailTV=0x7f0c0078;

    @IdRes
    public static final int mSambaPasswordET=0x7f0c0079;

    @IdRes
    public static final int mSambaStartFaultTV=0x7f0c007a;

    @IdRes
    public static final int mSambaStartSuccessLinear=0x7f0c007b;

    @IdRes
    public static final int mSambaSureTV=0x7f0c007c;

    @IdRes
    public static final int mSambaTVDetailTV=0x7f0c007d;

    @IdRes
    public static final int mSambaTips1TV=0x7f0c007e;

    @IdRes
    public static final int mSambaUserInfoTV=0x7f0c007f;

    @IdRes
    public static final int mSwipeRefreshLayout=0x7f0c0080;

    @IdRes
    public static final int mToastContentTV=0x7f0c0081;

    @IdRes
    public static final int mToastStatusIV=0x7f0c0082;

    @IdRes
    public static final int mUserNameTV=0x7f0c0083;

    @IdRes
    public static final int mVideoErrorRefreshTV=0x7f0c0084;

    @IdRes
    public static final int mVideoErrorTV=0x7f0c0085;

    @IdRes
    public static final int masked=0x7f0c0086;

    @IdRes
    public static final int media_actions=0x7f0c0087;

    @IdRes
    public static final int message=0x7f0c0088;

    @IdRes
    public static final int middle=0x7f0c0089;

    @IdRes
    public static final int mini=0x7f0c008a;

    @IdRes
    public static final int more=0x7f0c008b;

    @IdRes
    public static final int moreBtn=0x7f0c008c;

    @IdRes
    public static final int multiply=0x7f0c008d;

    @IdRes
    public static final int navigation_header_container=0x7f0c008e;

    @IdRes
    public static final int never=0x7f0c008f;

    @IdRes
    public static final int none=0x7f0c0090;

    @IdRes
    public static final int normal=0x7f0c0091;

    @IdRes
    public static final int notification_background=0x7f0c0092;

    @IdRes
    public static final int notification_main_column=0x7f0c0093;

    @IdRes
    public static final int notification_main_column_container=0x7f0c0094;

    @IdRes
    public static final int packed=0x7f0c0095;

    @IdRes
    public static final int parallax=0x7f0c0096;

    @IdRes
    public static final int parent=0x7f0c0097;

    @IdRes
    public static final int parentPanel=0x7f0c0098;

    @IdRes
    public static final int parent_matrix=0x7f0c0099;

    @IdRes
    public static final int pb_wait_select_result=0x7f0c009a;

    @IdRes
    public static final int pin=0x7f0c009b;

    @IdRes
    public static final int present=0x7f0c009c;

    @IdRes
    public static final int progressBar1=0x7f0c009d;

    @IdRes
    public static final int progress_circular=0x7f0c009e;

    @IdRes
    public static final int progress_horizontal=0x7f0c009f;

    @IdRes
    public static final int proveView=0x7f0c00a0;

    @IdRes
    public static final int pullup_icon=0x7f0c00a1;

    @IdRes
    public static final int radio=0x7f0c00a2;

    @IdRes
    public static final int rcv=0x7f0c00a3;

    @IdRes
    public static final int rela=0x7f0c00a4;

    @IdRes
    public static final int right=0x7f0c00a5;

    @IdRes
    public static final int rightImageView=0x7f0c00a6;

    @IdRes
    public static final int rightTextView=0x7f0c00a7;

    @IdRes
    public static final int right_icon=0x7f0c00a8;

    @IdRes
    public static final int right_side=0x7f0c00a9;

    @IdRes
    public static final int rl_title=0x7f0c00aa;

    @IdRes
    public static final int rootLayout=0x7f0c00ab;

    @IdRes
    public static final int rootview=0x7f0c00ac;

    @IdRes
    public static final int save_image_matrix=0x7f0c00ad;

    @IdRes
    public static final int save_non_transition_alpha=0x7f0c00ae;

    @IdRes
    public static final int save_scale_type=0x7f0c00af;

    @IdRes
    public static final int screen=0x7f0c00b0;

    @IdRes
    public static final int scrollIndicatorDown=0x7f0c00b1;

    @IdRes
    public static final int scrollIndicatorUp=0x7f0c00b2;

    @IdRes
    public static final int scrollView=0x7f0c00b3;

    @IdRes
    public static final int scrollable=0x7f0c00b4;

    @IdRes
    public static final int search_badge=0x7f0c00b5;

    @IdRes
    public static final int search_bar=0x7f0c00b6;

    @IdRes
    public static final int search_button=0x7f0c00b7;

    @IdRes
    public static final int search_close_btn=0x7f0c00b8;

    @IdRes
    public static final int search_edit_frame=0x7f0c00b9;

    @IdRes
    public static final int search_go_btn=0x7f0c00ba;

    @IdRes
    public static final int search_mag_icon=0x7f0c00bb;

    @IdRes
    public static final int search_plate=0x7f0c00bc;

    @IdRes
    public static final int search_src_text=0x7f0c00bd;

    @IdRes
    public static final int search_voice_btn=0x7f0c00be;

    @IdRes
    public static final int select_dialog_listview=0x7f0c00bf;

    /**
     * The eight sensors_analytics_tag_view_* entries hold consecutive values 0xc0 to 0xc7. Each is
     * distinct, so code that stores data on a view under one of these ids keeps it apart from data
     * stored under the others.
     */
    @IdRes
    public static final int sensors_analytics_tag_view_activity=0x7f0c00c0;

    @IdRes
    public static final int sensors_analytics_tag_view_fragment_name=0x7f0c00c1;

    @IdRes
    public static final int sensors_analytics_tag_view_fragment_name2=0x7f0c00c2;

    @IdRes
    public static final int sensors_analytics_tag_view_id=0x7f0c00c3;

    @IdRes
    public static final int sensors_analytics_tag_view_ignored=0x7f0c00c4;

    @IdRes
    public static final int sensors_analytics_tag_view_onclick_timestamp=0x7f0c00c5;

    @IdRes
    public static final int sensors_analytics_tag_view_properties=0x7f0c00c6;

    @IdRes
    public static final int sensors_analytics_tag_view_value=0x7f0c00c7;

    @IdRes
    public static final int shadowcontainer=0x7f0c00c8;

    @IdRes
    public static final int shape_id=0x7f0c00c9;

    @IdRes
    public static final int shortcut=0x7f0c00ca;

    @IdRes
    public static final int showCustom=0x7f0c00cb;

    @IdRes
    public static final int showHome=0x7f0c00cc;

    @IdRes
    public static final int showTitle=0x7f0c00cd;

    @IdRes
    public static final int smallLabel=0x7f0c00ce;

    @IdRes
    public static final int snackbar_action=0x7f0c00cf;

    @IdRes
    public static final int snackbar_text=0x7f0c00d0;

    @IdRes
    public static final int spacer=0x7f0c00d1;

    @IdRes
    public static final int speedTv=0x7f0c00d2;

    @IdRes
    public static final int split_action_bar=0x7f0c00d3;

    @IdRes
    public static final int spread=0x7f0c00d4;

    @IdRes
    public static final int spread_inside=0x7f0c00d5;

    @IdRes
    public static final int src_atop=0x7f0c00d6;

    @IdRes
    public static final int src_in=0x7f0c00d7;

    @IdRes
    public static final int src_over=0x7f0c00d8;

    @IdRes
    public static final int start=0x7f0c00d9;

    @IdRes
    public static final int state_tv=0x7f0c00da;

    @IdRes
    public static final int status_bar_latest_event_content=0x7f0c00db;

    @IdRes
    public static final int submenuarrow=0x7f0c00dc;

    @IdRes
    public static final int submit_area=0x7f0c00dd;

    @IdRes
    public static final int tabMode=0x7f0c00de;

    @IdRes
    public static final int tag_transition_group=0x7f0c00df;

    /**
     * text (0xe0) and text2 (0xe1) are adjacent. textSpacerNoButtons follows because '2' sorts
     * before 'S'.
     */
    @IdRes
    public static final int text=0x7f0c00e0;

    @IdRes
    public static final int text2=0x7f0c00e1;

    @IdRes
    public static final int textSpacerNoButtons=0x7f0c00e2;

    @IdRes
    public static final int textSpacerNoTitle=0x7f0c00e3;

    @IdRes
    public static final int text_input_password_toggle=0x7f0c00e4;

    @IdRes
    public static final int textinput_counter=0x7f0c00e5;

    @IdRes
    public static final int textinput_error=0x7f0c00e6;

    @IdRes
    public static final int time=0x7f0c00e7;

    @IdRes
    public static final int time_end=0x7f0c00e8;

    @IdRes
    public static final int title=0x7f0c00e9;

    @IdRes
    public static final int titleDividerNoCustom=0x7f0c00ea;

    @IdRes
    public static final int titleTextView=0x7f0c00eb;

    @IdRes
    public static final int titleTv=0x7f0c00ec;

    @IdRes
    public static final int title_template=0x7f0c00ed;

    @IdRes
    public static final int top=0x7f0c00ee;

    @IdRes
    public static final int topPanel=0x7f0c00ef;

    @IdRes
    public static final int top_all_select=0x7f0c00f0;

    @IdRes
    public static final int top_cancel=0x7f0c00f1;

    @IdRes
    public static final int top_select_num=0x7f0c00f2;

    @IdRes
    public static final int touch_outside=0x7f0c00f3;

    @IdRes
    public static final int towhellviewtv=0x7f0c00f4;

    @IdRes
    public static final int transition_current_scene=0x7f0c00f5;

    @IdRes
    public static final int transition_layout_save=0x7f0c00f6;

    @IdRes
    public static final int transition_position=0x7f0c00f7;

    @IdRes
    public static final int transition_scene_layoutid_cache=0x7f0c00f8;

    @IdRes
    public static final int transition_transform=0x7f0c00f9;

    /**
     * tv_cancle and tv_confirm are separate ids with adjacent values. Code that switches on both
     * must keep the two case labels distinct, which the unique values here guarantee.
     */
    @IdRes
    public static final int tv_cancle=0x7f0c00fa;

    @IdRes
    public static final int tv_confirm=0x7f0c00fb;

    @IdRes
    public static final int tv_title=0x7f0c00fc;

    @IdRes
    public static final int uniform=0x7f0c00fd;

    @IdRes
    public static final int up=0x7f0c00fe;

    @IdRes
    public static final int useLogo=0x7f0c00ff;

    @IdRes
    public static final int videoErrorRela=0x7f0c0100;

    @IdRes
    public static final int videoFinishRela=0x7f0c0101;

    @IdRes
    public static final int videoLoadingRela=0x7f0c0102;

    @IdRes
    public static final int videoLoadingTipsIV=0x7f0c0103;

    @IdRes
    public static final int videoReplayIV=0x7f0c0104;

    @IdRes
    public static final int videoReplayLl=0x7f0c0105;

    @IdRes
    public static final int videoShareIV=0x7f0c0106;

    @IdRes
    public static final int videoShareLl=0x7f0c0107;

    @IdRes
    public static final int videoTips=0x7f0c0108;

    @IdRes
    public static final int video_name=0x7f0c0109;

    @IdRes
    public static final int view_offset_helper=0x7f0c010a;

    @IdRes
    public static final int visible=0x7f0c010b;

    /**
     * The six wheel_view_wv_* values are in name order: day, hour, minute, month, second, year.
     * Walking them by ascending value does not give calendar order, so code that needs
     * year-to-second order has to list the ids itself.
     */
    @IdRes
    public static final int wheel_view_wv_day=0x7f0c010c;

    @IdRes
    public static final int wheel_view_wv_hour=0x7f0c010d;

    @IdRes
    public static final int wheel_view_wv_minute=0x7f0c010e;

    @IdRes
    public static final int wheel_view_wv_month=0x7f0c010f;

    @IdRes
    public static final int wheel_view_wv_second=0x7f0c0110;

    @IdRes
    public static final int wheel_view_wv_year=0x7f0c0111;

    @IdRes
    public static final int wheelcancel=0x7f0c0112;

    @IdRes
    public static final int wheelconfirm=0x7f0c0113;

    /**
     * whellviewcontainer and towhellviewtv are spelled as they stand. Searching for "wheel" finds
     * the wheel_view_* and wheelcancel/wheelconfirm ids but not these two.
     */
    @IdRes
    public static final int whellviewcontainer=0x7f0c0114;

    @IdRes
    public static final int withText=0x7f0c0115;

    @IdRes
    public static final int wrap=0x7f0c0116;

    /**
     * The highest value in the class, 0x7f0c0117. Any id added by hand must not reuse a value from
     * 0x7f0c0001 through here. If it did, two names would compare equal, and a switch listing both
     * would fail to compile with a duplicate case label.
     */
    @IdRes
    public static final int wrap_content=0x7f0c0117;
  }

}
