/*
 * Shows the root directory ("/") of the selected device's file store as a sortable list. The list
 * is filled from the app cache and, on pull-to-refresh, from a file-list request. mList keeps a
 * header sentinel first, a footer sentinel last and file rows between, plus an ad row at index 2
 * once a banner ad renders; sortFileList restores that shape after every change. Selecting a row
 * enters edit mode, where selectedList, keyed by adapter position, drives the action popups.
 * EventBus handlers merge uploads, deletions and new folders, keep a pending-task badge and react
 * to disk state codes, while onResume reloads the sort order, cache and device list.
 */
package com.jalterel.catdrive.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.gson.Gson;
import com.jalterel.catdrive.MainActivity;
import com.jalterel.catdrive.MyApplication;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.SplashActivity;
import com.jalterel.catdrive.base.BaseFragment;
import com.jalterel.catdrive.base.JacenBaseFragment;
import com.jalterel.catdrive.bean.CatDetailBean;
import com.jalterel.catdrive.bean.CatLongClickMoreViewBean;
import com.jalterel.catdrive.bean.SnListBean;
import com.jalterel.catdrive.bean.SyncReqBean;
import com.jalterel.catdrive.core.adapter.AbsBaseViewItem;
import com.jalterel.catdrive.core.adapter.OnItemClickListener;
import com.jalterel.catdrive.core.adapter.OnItemLongClickListener;
import com.jalterel.catdrive.core.bean.ConvertBean;
import com.jalterel.catdrive.core.http.Api;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.core.titlebar.TitleBarUtil;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.core.util.MyToast;
import com.jalterel.catdrive.core.util.ScreenUtils;
import com.jalterel.catdrive.core.widget.popwindow.TopPopWindow;
import com.jalterel.catdrive.core.widget.pullable.PullToRefreshLayout;
import com.jalterel.catdrive.core.widget.pullable.recyclerview.PullableRecyclerView;
import com.jalterel.catdrive.ui.widget.LoadingDialog;
import com.jalterel.catdrive.customdialog.SimpleDialogClick;
import com.jalterel.catdrive.enums.DialogType;
import com.jalterel.catdrive.enums.FileSortType;
import com.jalterel.catdrive.hongbao.GoldHtmlMiningActivity;
import com.jalterel.catdrive.hongbao.utils.EnumUtils;
import com.jalterel.catdrive.hongbao.utils.HttpCallBack;
import com.jalterel.catdrive.hongbao.utils.HttpUtils;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.projo.FileBean;
import com.jalterel.catdrive.projo.eventbus.BackupMessage;
import com.jalterel.catdrive.projo.eventbus.CatHDStateMessage;
import com.jalterel.catdrive.projo.eventbus.CatHdResetMessage;
import com.jalterel.catdrive.projo.eventbus.CatOnlineMessage;
import com.jalterel.catdrive.projo.eventbus.CreateDirMessage;
import com.jalterel.catdrive.projo.eventbus.DeleteMessage;
import com.jalterel.catdrive.projo.eventbus.DeleteOneTaskMessage;
import com.jalterel.catdrive.projo.eventbus.DownloadMessage;
import com.jalterel.catdrive.projo.eventbus.MoveMessage;
import com.jalterel.catdrive.projo.eventbus.NewUploadImageMessage;
import com.jalterel.catdrive.projo.eventbus.PlayMusicMessage;
import com.jalterel.catdrive.projo.eventbus.TaskIngMessage;
import com.jalterel.catdrive.projo.eventbus.UploadMessage;
import com.jalterel.catdrive.sensors.SensorsUtils;
import com.jalterel.catdrive.ui.activity.catdisk.SelectUpDirActivity;
import com.jalterel.catdrive.ui.activity.me.HtmlActivity;
import com.jalterel.catdrive.util.CatOperatInterface;
import com.jalterel.catdrive.util.CatOperateUtils;
import com.jalterel.catdrive.util.FileCacheUtil;
import com.jalterel.catdrive.util.OpenFileUtils;
import com.jalterel.catdrive.util.SyncDbUtil;
import com.jalterel.catdrive.util.compartor.BeanFileNameComparatorAsc;
import com.jalterel.catdrive.utils.AnimateToast;
import com.jalterel.catdrive.utils.AppManager;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.CustomToast;
import com.jalterel.catdrive.utils.Dbutils;
import com.jalterel.catdrive.utils.DialogUtils;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.FileUploadManager;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.PinyinUtils;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.utils.SavedPreferenceUtils;
import com.jalterel.catdrive.utils.TTAdManagerHolder;
import com.jalterel.catdrive.utils.UiUtlis;
import com.jalterel.catdrive.utils.net.ConvertCallBack;
import com.jalterel.catdrive.utils.net.FinishListener;
import com.jalterel.catdrive.utils.net.NetUtil;
import com.jalterel.catdrive.view.Interface.CatMoreCallBack;
import com.jalterel.catdrive.view.activity.CatAllFileActivity;
import com.jalterel.catdrive.view.activity.CatAudioActivity;
import com.jalterel.catdrive.view.activity.CatDocumentFileActivity;
import com.jalterel.catdrive.view.activity.CatHDStateHelpActivity;
import com.jalterel.catdrive.view.activity.CatPhotoActivity;
import com.jalterel.catdrive.view.activity.CatVideoActivity;
import com.jalterel.catdrive.view.activity.FormatCatHDActivity;
import com.jalterel.catdrive.view.activity.SearchCatFileActivity;
import com.jalterel.catdrive.view.activity.SelectPicAndVideoActivity;
import com.jalterel.catdrive.view.activity.SyncCatMembersActivity;
import com.jalterel.catdrive.view.activity.TaskListActivity;
import com.jalterel.catdrive.view.activity.VideoPlayActivity;
import com.jalterel.catdrive.view.adapter.FileListAdapter;
import com.jalterel.catdrive.view.adapter.impl.filelistimpl.FileListBottomItemImpl;
import com.jalterel.catdrive.view.adapter.impl.mainallfile.MainAllFileIconItemImpl;
import com.jalterel.catdrive.view.adapter.impl.mainallfile.MainAllFileItemImpl;
import com.jalterel.catdrive.view.playmusic.PlayMusicActivity;
import com.jalterel.catdrive.view.service.SynchronizeService;
import com.jalterel.catdrive.view.widget.BadgeView;
import com.jalterel.catdrive.view.widget.dialog.CatRecentlyMoreOperateDialog;
import com.jalterel.catdrive.view.widget.dialog.CreateDirDialog;
import com.jalterel.catdrive.view.widget.dialog.MemberHdRestoreDialog;
import com.jalterel.catdrive.view.widget.dialog.RenameDialog;
import com.jalterel.catdrive.view.widget.dialog.SelectFileDialog;
import com.jalterel.catdrive.customdialog.SureDialog;
import com.jalterel.catdrive.view.widget.popwindow.CatLongClickMorePopWindow;
import com.jalterel.catdrive.view.widget.popwindow.ChangeCatDrivePopwindow;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@RequiresApi(api = Build.VERSION_CODES.M)
public class MainAllFileFragment extends JacenBaseFragment implements OnItemClickListener, OnItemLongClickListener {
	private static final String TAG = "MainAllFileFragment";
	private PullableRecyclerView mRecyclerView;
	private PullToRefreshLayout mRefreshLayout;
	private FileListAdapter mAdapter;
	/**
	 * Backing list for the adapter. After sortFileList it starts with headBean and ends with
	 * footBean, so real rows sit at indices 1 to size-2. selectedAll and the "size() - 2" counts
	 * depend on that layout.
	 */
	private List<BeanFile> mList;
	/**
	 * Placeholder rows created in initData and told apart only by their paths "headbean" and
	 * "footbean". sortFileList takes them out before sorting and puts them back at both ends.
	 */
	private BeanFile headBean, footBean;
	/**
	 * Placeholder for the ad row, with path "adFrame". sortFileList removes it on every pass and
	 * re-inserts it at index 2 only while isLoadAd is true and at least one real row exists.
	 */
	private BeanFile adBean;
	/**
	 * Row renderers handed to the adapter. mainAllFileItem carries the edit flag and the ad view,
	 * mainAllFileIconItem carries the header state (sort icon, empty, loading, backup and upload
	 * bars), and mBottomItem carries the footer count.
	 */
	private MainAllFileItemImpl mainAllFileItem;
	private MainAllFileIconItemImpl mainAllFileIconItem;
	private FileListBottomItemImpl mBottomItem;
	private FrameLayout taskFl;
	private BadgeView mBadgeView;
	private FrameLayout mBannerContainer;
	private FrameLayout uploadFl, scanCodeFl;
	private ImageView mainDlnaIV;
	/**
	 * Set true by a successful ad render and back to false by a failed render or a dislike choice.
	 * Each change is followed by sortFileList, so the ad row appears or goes away.
	 */
	private boolean isLoadAd = false;

	private FrameLayout mainMusicLinear;
	private ImageView musicImg;
	private LoadingDialog deledialog;
	private TextView catHDStateTv;
	private RelativeLayout catHdStateLl;
	/**
	 * Last code received in a CatHDStateMessage; it is reset to "" whenever disk state handling
	 * returns to normal.
	 */
	private String catHdStateCode = "";

	/**
	 * Null-safe accessor: a null code is reported as "".
	 */
	public String getCatHdStateCode() {
		return catHdStateCode == null ? "" : catHdStateCode;
	}

	/**
	 * Running count of pending upload and download tasks, raised and lowered by the event handlers
	 * below and shown through setTaskCount. Nothing bounds it, and setTaskCount hides the badge
	 * for any value of zero or less.
	 */
	private int allPrecessingCount = 0;
	/**
	 * Device list from the latest successful list request, in the order built there. This is the
	 * list the title popup shows.
	 */
	private List<SnListBean.SnBeanDetail> snList = new ArrayList<>();
	private View rootLay;
	private LinearLayout headContainer;
	private View proView;
	/**
	 * Timestamp string created on each successful refresh and sent to SynchronizeService.
	 * onEvent(SyncReqBean) reloads only for replies carrying this same value, so replies to older
	 * refreshes are ignored.
	 */
	private String token;
	private TTAdNative mTTAdNative;
	private TTNativeExpressAd mTTAd;
	private long startTime = 0;

	private GestureDetector mGestureDetector;

	//编辑相关
	private boolean isEditor;
	/**
	 * Selected rows keyed by their adapter position. Because keys are positions, initDbList skips
	 * reloading while in edit mode, and entering edit mode turns pull-down refresh off.
	 */
	private SparseArray<BeanFile> selectedList = new SparseArray<>();
	/**
	 * Bottom action bar, top select-all bar and the "more" dialog used in edit mode; resetEditor
	 * dismisses the first two.
	 */
	private CatLongClickMorePopWindow mCatLongClickMorePopWindow;
	private CatRecentlyMoreOperateDialog mCatRecentlyMoreOperateDialog;
	private TopPopWindow mTopPopWindow;

	private LinearLayout rightLl;
	private LinearLayout operatecathdlayout;

	/**
	 * Default only; getSorderType replaces it from saved preferences on every onResume.
	 */
	private FileSortType currentFileSortType = FileSortType.udTime;
	private TextView centerNameTV;
	private ChangeCatDrivePopwindow changeCatPopwindow;
	/**
	 * Directory this screen lists. It is also the dir checked by the create-folder and upload
	 * handlers and the start dir passed to the move and backup pickers.
	 */
	private String rootPath = "/";

	int anminState = 0;//位移状态：0 初始状态，1：位移
	private ImageButton imgBtnFirst;


	/**
	 * Screen x of the floating button before any slide, measured on the first showAdAnmin call and
	 * used as the home position for both slides. It is static, so every instance of this fragment
	 * shares that first measurement.
	 */
	private static float imgBtnX = 0;

	/**
	 * Fills the array with window coordinates and then overwrites it with screen coordinates, so
	 * the screen x is what is returned. The slides compare this value against imgBtnX.
	 */
	private float getBtnX() {
		int[] location = new int[2];
		imgBtnFirst.getLocationInWindow(location);
		imgBtnFirst.getLocationOnScreen(location);
		return location[0];
	}

	/**
	 * Slides the floating button 150 px left, and back after five seconds, starting only from the
	 * idle state. The guard refuses a slide when the button already sits more than 140 px left of
	 * home: with imgBtnX 900 and a current x of 750, 740 < 750, so the method returns.
	 */
	private void showAdAnmin() {
		if (anminState == 0) {
			if (imgBtnX == 0) {
				imgBtnX = getBtnX();
			}
			if (getBtnX() - 10 < imgBtnX - 150) {
				return;
			}
			Log.d("11111", imgBtnX + "  " + getBtnX());
			// Marks a slide as running, so the scroll listener and the delayed start cannot launch
			// another one until hiddenAnmin completes.
			anminState = 1;
			// A TranslateAnimation moves only the drawn image, not the view's layout position.
			// That is why the end callback clears it and then shifts the view itself.
			TranslateAnimation animation = new TranslateAnimation(0, -150, 0, 0);
			animation.setDuration(1000);//设置动画持续时间
			animation.setInterpolator(new AnticipateInterpolator());
			animation.setFillAfter(true);//true:图片停在动画结束 的位置
			imgBtnFirst.startAnimation(animation);
			animation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					//解决在动画结束后停留在原位置问题
					imgBtnFirst.clearAnimation();

					Log.d("111112", imgBtnX + "  " + getBtnX());
					// Moves the real view by imgBtnX - 150 - currentX. With home 900 and x back at
					// 900 after clearAnimation, that is -150, so the view stays where the
					// animation left it.
					imgBtnFirst.offsetLeftAndRight((int) (imgBtnX - 150 - getBtnX()));
					Log.d("11113", imgBtnX + "  " + getBtnX());
					// After five seconds hiddenAnmin slides the button back home.
					new Handler().postDelayed(new Runnable() {
						public void run() {
							hiddenAnmin();
						}
					}, 5000);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}
			});
		}
	}

	/**
	 * Reverse slide: animates 150 px right without fill, then on end moves the view by imgBtnX -
	 * currentX. For example, 900 - 750 gives +150, returning it exactly to the measured home
	 * position.
	 */
	private void hiddenAnmin() {
		Log.d("11114", imgBtnX + "  " + getBtnX());
		TranslateAnimation animation = new TranslateAnimation(0, 150, 0, 0);
		animation.setDuration(1000);//设置动画持续时间
		animation.setInterpolator(new AnticipateInterpolator());
		animation.setFillAfter(false);//true:图片停在动画结束 的位置
		imgBtnFirst.startAnimation(animation);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Idle again only once the return slide completes, so no new slide can start
				// during the five-second pause or the return.
				anminState = 0;
				imgBtnFirst.clearAnimation();
				Log.d("11115", imgBtnX + "  " + getBtnX());
				imgBtnFirst.offsetLeftAndRight((int) (imgBtnX - getBtnX()));
				Log.d("111116", imgBtnX + "  " + getBtnX());
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_main_allfile);
	}


	/**
	 * Looks up views and builds the floating button, task badge, header gesture detector, both
	 * edit-mode popups and the ad loader. initData, setListener and the click handlers use the
	 * fields set here.
	 */
	@Override
	protected void initView() {

		imgBtnFirst = (ImageButton) findViewById(R.id.ama_imgFirst);
		imgBtnFirst.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The page opens only when the userPhone request reports ReqSuccess; any other
				// result leaves the tap without visible effect.
				HttpUtils.getInstance().userPhone(new HttpCallBack() {
					@Override
					public void backState(Object t, EnumUtils.EnumHttp enumHttp) {
						if (enumHttp == EnumUtils.EnumHttp.ReqSuccess) {
							Intent intent = new Intent(getActivity(), GoldHtmlMiningActivity.class);
							intent.putExtra("url", "https://mnt.vendor.example/index_packet.html?sys=a");
							startActivity(intent);


						}
					}
				}, true);


			}
		});

		// Set to 1 first, so the scroll listener cannot start a slide before the 3-second delay
		// below clears it. When IsLanguageChinese() is false, the button is hidden and the state
		// stays 1, so scrolling never starts a slide.
		anminState = 1;
		if (!CommonUtil.IsLanguageChinese()) {
			imgBtnFirst.setVisibility(View.GONE);
			anminState = 1;
		}else{

			new Handler().postDelayed(new Runnable() {
				public void run() {
					anminState= 0;

					showAdAnmin();
				}
			}, 3000);
		}
		rootLay = findViewById(R.id.home_lay);
		headContainer = (LinearLayout) findViewById(R.id.headContainer);
		proView = findViewById(R.id.proveView);
		headContainer.setBackgroundResource(TitleBarUtil.getTitleBarBgResTop());
		// The spacer view takes the status bar height, so the header content starts below it.
		ViewGroup.LayoutParams lay1 = proView.getLayoutParams();
		lay1.height = ScreenUtils.getStatusHeight(getContext());
		proView.setLayoutParams(lay1);
		catHDStateTv = (TextView) findViewById(R.id.cathd_tiptv);
		catHdStateLl = (RelativeLayout) findViewById(R.id.cathdstate_layout);
		operatecathdlayout = (LinearLayout) findViewById(R.id.operatecathdlayout);
		mainDlnaIV = (ImageView) findViewById(R.id.mainDlnaIV);
		mainDlnaIV.setOnClickListener(this);
		changeCatPopwindow = new ChangeCatDrivePopwindow(getActivity());
		centerNameTV = (TextView) findViewById(R.id.app_title);
		// The title starts from the saved "cat_name"; setCenterText falls back to R.string.my_cat
		// when that value is empty.
		setCenterText(SPUtils.getString("cat_name"));
		mRefreshLayout = (PullToRefreshLayout) findViewById(R.id.swipeRefreshLayout);
		mRecyclerView = (PullableRecyclerView) findViewById(R.id.rcv);
		// Every scroll state change while idle tries the slide again; showAdAnmin's position guard
		// keeps slides from stacking.
		mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);

				if (anminState == 0) {
					showAdAnmin();
				}
			}
		});
		rightLl = (LinearLayout) findViewById(R.id.rightLl);
		scanCodeFl = (FrameLayout) findViewById(R.id.scanCodeFl);
		uploadFl = (FrameLayout) findViewById(R.id.uploadfl);
		taskFl = (FrameLayout) findViewById(R.id.task_lay);
		// Badge attached to the task layout; setTaskCount shows or hides it.
		mBadgeView = new BadgeView(getActivity(), taskFl);
		mBadgeView.setBadgeBackgroundColor(Color.RED);
		mBadgeView.setBadgePosition(2);
		mBadgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
		musicImg = (ImageView) findViewById(R.id.music_img);
		mainMusicLinear = (FrameLayout) findViewById(R.id.mainMusicLinear);
		mainMusicLinear.setOnClickListener(this);

		// A double tap on the header scrolls the list back to position 0. Touches reach this
		// detector through the header's touch listener in setListener.
		mGestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDoubleTap(MotionEvent e) {
				mRecyclerView.doubleClick2Position(0);
				return true;
			}
		});

		// Bottom action bar for edit mode. Its "more" entry opens mCatRecentlyMoreOperateDialog,
		// and the bar and the dialog share one MyCatMoreCallBack.
		List<CatLongClickMoreViewBean> data = new ArrayList<>();
		data.add(new CatLongClickMoreViewBean(R.mipmap.icon_dialog_share, R.string.share, DialogType.share));
		data.add(new CatLongClickMoreViewBean(R.mipmap.icon_dialog_gongxiangquan, R.string.shared, DialogType.shared));
		data.add(new CatLongClickMoreViewBean(R.mipmap.icon_dialog_del_file, R.string.del_file, DialogType.deleteFile));
		data.add(new CatLongClickMoreViewBean(R.mipmap.icon_dialog_more, R.string.more, DialogType.more));
		mCatLongClickMorePopWindow = new CatLongClickMorePopWindow(getActivity(), data);
		mTopPopWindow = new TopPopWindow(getActivity());

		MyCatMoreCallBack catMoreCallBack = new MyCatMoreCallBack();
		mCatLongClickMorePopWindow.setCallBack(catMoreCallBack);
		List<CatLongClickMoreViewBean> rowData = new ArrayList<>();
		rowData.add(new CatLongClickMoreViewBean(0, R.string.download, DialogType.download));
		rowData.add(new CatLongClickMoreViewBean(0, R.string.rename, DialogType.rename));
		rowData.add(new CatLongClickMoreViewBean(0, R.string.move, DialogType.move));
		mCatRecentlyMoreOperateDialog = new CatRecentlyMoreOperateDialog(getActivity(), rowData);
		mCatRecentlyMoreOperateDialog.setCallBack(catMoreCallBack);
		// Ad loader used by loadExpressAd; the ad helper's permission request is made here as
		// well.
		mTTAdNative = TTAdManagerHolder.get().createAdNative(getActivity());
		TTAdManagerHolder.get().requestPermissionIfNecessary(getActivity());
	}

	/**
	 * Handlers for the edit-mode actions, each reading the current selectedList. Most finish with
	 * selectedAll(false) and resetEditor, so row check flags are cleared and edit mode ends. The
	 * delete and rename actions instead leave edit mode from their request callbacks.
	 */
	class MyCatMoreCallBack extends CatMoreCallBack {

		@Override
		public void onMoreClick() {
			// Rename is enabled only for a single selection. Download is enabled only when
			// something is selected and none of it is a folder. Move is enabled only when canEdit
			// finds no folder being uploaded or the backup target among the selection.
			mCatRecentlyMoreOperateDialog.enableItem(selectedList.size() == 1, DialogType.rename);
			mCatRecentlyMoreOperateDialog.enableItem(selectDirCount == 0 && selectedList.size() > 0, DialogType.download);
			mCatRecentlyMoreOperateDialog.enableItem(canEdit(), DialogType.move);
			mCatRecentlyMoreOperateDialog.show();
		}

		@Override
		public void onShareClick() {
			// valueAt walks the SparseArray in ascending key order, so files are passed in list
			// order.
			List<BeanFile> fileList = new ArrayList<>();
			for (int i = 0; i < selectedList.size(); i++) {
				fileList.add(selectedList.valueAt(i));
			}
			CommonUtil.fenXiang(fileList, getActivity());
			selectedAll(false);
			resetEditor();
			SensorsUtils.catDriveClick(Api.sn, "首页-编辑-分享");
		}

		@Override
		public void onSharedClick() {
			super.onSharedClick();
			List<BeanFile> files = new ArrayList<>(selectedList.size());
			List<String> filePaths = new ArrayList<>(selectedList.size());
			for (int i = 0; i < selectedList.size(); i++) {
				BeanFile beanFile = selectedList.get(selectedList.keyAt(i));
				files.add(beanFile);
				filePaths.add(beanFile.getPath());
			}
			FileManager.gongxiangFile(files, filePaths, "MainAllFileFragment");
			selectedAll(false);
			resetEditor();
			SensorsUtils.catDriveClick(Api.sn, "首页-编辑-共享圈");
		}

		@Override
		public void onDeleteFileClick() {
			// The selection is copied now, when the popup item is tapped, and these copies are
			// what the confirm handler reports and deletes.
			final List<BeanFile> deleteBeanFiles = new ArrayList<>();
			final List<String> deleteFilePaths = new ArrayList<>();
			for (int i = 0; i < selectedList.size(); i++) {
				deleteBeanFiles.add(selectedList.valueAt(i));
				deleteFilePaths.add(selectedList.valueAt(i).getPath());
			}
			final SureDialog dialog = new SureDialog(getActivity());
			dialog.setTitleText(R.string.deletetips);
			dialog.setContentText(R.string.deletetips2);
			dialog.show();
			dialog.setOnDialogClick(new SimpleDialogClick() {
				@Override
				public void onSure(String name) {
					// On confirm, the paths are first reported through uploadRecentlyInfo, whose
					// result is not used, and one analytics event is sent per file. delFile then
					// performs the deletion, and edit mode ends only if that deletion succeeds.
					CommonUtil.uploadRecentlyInfo(MainAllFileFragment.this.getActivity(), null, deleteFilePaths, false, new FinishListener() {
						@Override
						public void finish(boolean finish1) {

						}
					});
					for (int m = 0; m < deleteBeanFiles.size(); m++) {
						SensorsUtils.delFile(deleteBeanFiles.get(m).getType(), FileUtil.getExtensionName(deleteBeanFiles.get(m).getName()), deleteBeanFiles.get(m).getName(), deleteBeanFiles.get(m).getId() + "", FileManager.getCatSn());
					}
					delFile(deleteBeanFiles);
				}
			});

			SensorsUtils.catDriveClick(Api.sn, "首页-编辑-删除文件");
		}

		@Override
		public void onDeleteRecordClick() {
			// Only uploadRecentlyInfo is called here, with no delFile. The success toast depends
			// on the callback's flag, but resetEditor runs either way.
			final SureDialog dialog = new SureDialog(getActivity());
			final List<String> deleteFilePaths = new ArrayList<>();
			for (int i = 0; i < selectedList.size(); i++) {
				deleteFilePaths.add(selectedList.valueAt(i).getPath());
			}
			dialog.setTitleText(R.string.deletetips);
			dialog.setContentText(R.string.dialog_del_record);
			dialog.show();
			dialog.setOnDialogClick(new SimpleDialogClick() {
				@Override
				public void onSure(String name) {
					CommonUtil.uploadRecentlyInfo(getActivity(), null, deleteFilePaths, false, new FinishListener() {
						@Override
						public void finish(boolean finish1) {
							if (finish1) {
								AnimateToast.makeTextAnim(getActivity(), R.string.deletesuccess, 0, R.style.Lite_Animation_Toast).show();
							}
							resetEditor();
						}
					});

				}
			});

			SensorsUtils.catDriveClick(Api.sn, "首页-编辑-删除记录");
		}

		@Override
		public void onDownloadClick() {
			List<BeanFile> fileList = new ArrayList<>();
			for (int i = 0; i < selectedList.size(); i++) {
				fileList.add(selectedList.valueAt(i));
			}
			CommonUtil.toDownload(getActivity(), fileList);
			selectedAll(false);
			resetEditor();
			SensorsUtils.catDriveClick(Api.sn, "首页-编辑-下载");
		}

		@Override
		public void onJumpToFileClick() {
			Bundle bundle = new Bundle();
			// Uses only the selection with the lowest position: its directory and name are passed
			// so that CatAllFileActivity opens that folder.
			bundle.putString("dir", selectedList.valueAt(0).getDir());
			bundle.putString("selectName", selectedList.valueAt(0).getName());
			UiUtlis.intentUI(getActivity(), CatAllFileActivity.class, bundle, false);
			selectedAll(false);
			resetEditor();
			SensorsUtils.catDriveClick(Api.sn, "首页-编辑-跳转");
		}

		@Override
		public void onMoveClick() {
			List<BeanFile> fileList = new ArrayList<>();
			for (int i = 0; i < selectedList.size(); i++) {
				fileList.add(selectedList.valueAt(i));
			}

			Bundle bundle = new Bundle();
			bundle.putString("flag", "move");
			// The files travel through the static FileCacheUtil.intentTempFile list rather than
			// the bundle. Clearing it first keeps entries from an earlier move out of this one.
			FileCacheUtil.intentTempFile.clear();
			FileCacheUtil.intentTempFile.addAll(fileList);
			bundle.putString("dir", rootPath);
			UiUtlis.intentUI(getActivity(), SelectUpDirActivity.class, bundle, false);
			selectedAll(false);
			resetEditor();
			SensorsUtils.catDriveClick(Api.sn, "首页-编辑-移动");
		}

		@Override
		public void onRenameClick() {
			// Works on the selected entry with the lowest key. onMoreClick enables rename only for
			// a single selection, so that key is normally the only one.
			final RenameDialog dialog = new RenameDialog(getActivity());
			dialog.setEditText(selectedList.get(selectedList.keyAt(0)));
			dialog.show();
			dialog.setOnDialogClick(new SimpleDialogClick() {
				@Override
				public void onSure(String name) {
					super.onSure(name);
					CatOperateUtils.ChageCatDriveFileName(getActivity(), selectedList.get(selectedList.keyAt(0)), name, new CatOperatInterface.ReNameCallBack() {
						@Override
						public void onError() {
						}

						@Override
						public void onSucess(String path, String newName) {
							// On success, the adapter row at the selected position gets the new
							// name and a rebuilt path: dir + name, plus "/" for folders. For
							// example, dir "/docs/" and new name "a" give "/docs/a/". The list is
							// then re-sorted, which can move the row, and resetEditor drops the
							// now stale position key.
							int index = selectedList.keyAt(0);
							BeanFile data = mAdapter.getData(index);
							String type = data.getType();
							data.setName(newName);
							data.setPath(data.getDir() + newName + (TextUtils.equals(type, "dir") ? "/" : ""));
							data.setChecked(false);
							mAdapter.updateData(data, index);
							sortFileList();
							resetEditor();
						}
					});

				}
			});
			SensorsUtils.catDriveClick(Api.sn, "首页-编辑-重命名");
		}

		@Override
		public void onCollectClick() {
			// This action and the next one only show a toast.
			MyToast.showToastShort(getActivity(), "功能暂未开发");
		}

		@Override
		public void onBaiduDiskClick() {
			MyToast.showToastShort(getActivity(), "功能暂未开发");
		}
	}

	/**
	 * Leaves edit mode by closing both popups, emptying selectedList and turning pull-down refresh
	 * back on. Row check flags and selectDirCount are not touched here, which is why callers run
	 * selectedAll(false) first.
	 */
	private void resetEditor() {
		mTopPopWindow.dismiss();
		mCatLongClickMorePopWindow.dismiss();
		isEditor = false;
		selectedList.clear();
		mRecyclerView.enablePullDownToRefresh(true);
		mainAllFileItem.setEdit(isEditor);
		mAdapter.notifyDataSetChanged();
	}


	/**
	 * Deletes a copy of the given list through CatOperateUtils behind a loading dialog that is
	 * created once and reused. On failure only a toast is shown and edit mode stays. On success
	 * edit mode ends and SyncDbUtil.syncDelete receives the original list.
	 */
	private void delFile(final List<BeanFile> deleteBeanFiles) {
		final List<BeanFile> deleteList = new ArrayList<>();
		deleteList.addAll(deleteBeanFiles);
		if (null == deledialog) {
			deledialog = new LoadingDialog(getActivity());
		}
		deledialog.showTitle(R.string.deleting);
		deledialog.show();
		CatOperateUtils.deleteCatDriveBeanFile(deleteList, new CatOperatInterface.deleteCallBack() {
			//实际删除某个文件或文件夹
			@Override
			public void onError() {
				AnimateToast.makeTextAnim(getActivity(), R.string.deletefail, 0, R.style.Lite_Animation_Toast, true).show();
				deledialog.dismiss();

			}

			@Override
			public void onSucess(List<String> pathList) {
				deledialog.dismiss();
				resetEditor();
				AnimateToast.makeTextAnim(getActivity(), R.string.deletesuccess, 0, R.style.Lite_Animation_Toast).show();
				SyncDbUtil.syncDelete(deleteBeanFiles, false);
			}
		});
	}

	private void setCenterText(String name) {
		if (TextUtils.isEmpty(name)) {
			name = getString(R.string.my_cat);
		}
		centerNameTV.setText(name);
	}

	/**
	 * Rebuilds mList's layout after any change. The sentinels are taken out so the comparator sees
	 * only files, and a name sort needs a pinyin compare name, computed once per file and kept.
	 * After sorting, the sentinels go back at both ends and the ad row is dropped, then
	 * re-inserted at index 2 when an ad has rendered and real rows exist: [head, A, B, foot]
	 * becomes [head, A, ad, B, foot].
	 */
	protected void sortFileList() {
		mList.remove(headBean);
		mList.remove(footBean);
		Comparator<BeanFile> comparator = currentFileSortType.getComparator();
		// 按名称排序时需要拼音比较名
		if (comparator instanceof BeanFileNameComparatorAsc) {
			for (BeanFile beanFile : mList) {
				if (TextUtils.isEmpty(beanFile.getCompareName())) {
					beanFile.setCompareName(PinyinUtils.ccs2Pinyin(beanFile.getName()));
				}
			}
		}
		Collections.sort(mList, comparator);
		mList.add(0, headBean);
		mList.add(footBean);
		if (mList.contains(adBean)) {
			mList.remove(adBean);
		}
		// Two entries means only the sentinels are left, so the header shows its empty state and
		// the footer count is hidden.
		if (mList.size() <= 2) {
			mainAllFileIconItem.setEmpty(true);
			mBottomItem.setShowThis(false);
		} else {
			if (isLoadAd) {
				mList.add(2, adBean);
			}
			mainAllFileIconItem.setEmpty(false);
			mBottomItem.setShowThis(true);
			mBottomItem.setCountStr(getBottomStr());
		}
		mAdapter.updateList(mList);
	}

	/**
	 * Builds the footer text from rows 1 to size-2. Folders are counted by type "dir", and files
	 * are size minus folders minus the two sentinels: seven entries with two folders give 3 files.
	 * A part is empty when its count is zero, and a comma joins the parts only when both are
	 * present.
	 */
	protected String getBottomStr() {
		int all = mList.size(), folder = 0, file = 0;
		for (int i = 1; i < all - 1; i++) {
			folder = mList.get(i).getType().equals("dir") ? ++folder : folder;
		}
		file = all - folder - 2;
		String folders = "";
		String files = "";
		if (folder > 0) {
			folders = MyApplication.getInstance().getResources().getString(R.string.folders, folder);
		}
		if (file > 0) {
			files = MyApplication.getInstance().getResources().getString(R.string.files, file);
		}
		if (!TextUtils.isEmpty(folders) && !TextUtils.isEmpty(files)) {
			folders = folders + ",";
		}
		return folders + files;
	}


	@Override
	protected void setListener() {
		// Re-checks the disk by posting an "hd_status" request with the current serial and
		// session. Success clears the state code, shows the hidden controls again and broadcasts
		// CatHdResetMessage; users without the admin flag also get the restore dialog.
		operatecathdlayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Map<String, Object> map = new HashMap<>();
				Map<String, Object> innermap = new HashMap<>();
				innermap.put("sn", FileManager.getCatSn());
				map.put("method", "hd_status");
				map.put("session", FileManager.getSession());
				map.put("params", innermap);
				final LoadingDialog loadingDialog = new LoadingDialog(getActivity());
				loadingDialog.showTitle(R.string.loading);
				loadingDialog.show();
				NetUtil.getInstance().post(FileManager.userUrl, "MainAllFileFragment", new Gson().toJson(map), new ConvertCallBack<ConvertBean<Object>, Object>() {
					@Override
					protected boolean enableShowToastOnError() {
						return false;
					}

					@Override
					public void onNetRequestSuccess(Object data, Call call, Response response) {
						loadingDialog.dismiss();
						catHdStateCode = "";
						EventBus.getDefault().post(new CatHdResetMessage());
						taskFl.setVisibility(View.VISIBLE);
						rightLl.setVisibility(View.VISIBLE);
						catHdStateLl.setVisibility(View.GONE);
						if (SPUtils.getInt("admin", 0) != 1) {
							new MemberHdRestoreDialog(getActivity()).show();
						}
					}

					@Override
					protected void onNetRequestError(String result, ErrorBean error) {
						super.onNetRequestError(result, error);
						loadingDialog.dismiss();
						// Three error codes open follow-up screens, and for two of them the saved
						// admin flag picks the screen. Any other code is handled like success and
						// also clears isReset, so resetLocalInfo can run again on a later state
						// message.
						switch (error.getCode()) {
							case "-50006":
								startActivity(new Intent(getActivity(), CatHDStateHelpActivity.class));
								break;
							case "-50004":
								if (SPUtils.getInt("admin", 0) == 1) {
									startActivity(new Intent(getActivity(), SyncCatMembersActivity.class));
								} else {
									startActivity(new Intent(getActivity(), CatHDStateHelpActivity.class));
								}
								break;
							case "-50005":
								if (SPUtils.getInt("admin", 0) == 1) {
									startActivity(new Intent(getActivity(), FormatCatHDActivity.class));
								} else {
									startActivity(new Intent(getActivity(), CatHDStateHelpActivity.class));
								}
								break;
							default:
								isReset = false;
								catHdStateCode = "";
								EventBus.getDefault().post(new CatHdResetMessage());
								taskFl.setVisibility(View.VISIBLE);
								rightLl.setVisibility(View.VISIBLE);
								catHdStateLl.setVisibility(View.GONE);
								if (SPUtils.getInt("admin", 0) != 1) {
									new MemberHdRestoreDialog(getActivity()).show();
								}
								break;
						}
					}
				});
			}
		});
		// Closing the device popup puts back R.mipmap.xiala, which onClick swaps for R.mipmap.laqi
		// when opening it.
		changeCatPopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				centerNameTV.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.mipmap.xiala), null);
			}
		});
		// Choosing a device finishes this activity and starts MainActivity as a fresh task;
		// detailBean itself is not read here.
		changeCatPopwindow.setOnCatClick(new ChangeCatDrivePopwindow.onCatClick() {
			@Override
			public void onClick(CatDetailBean detailBean) {
				getActivity().finish();
				Intent intent = new Intent(getActivity(), MainActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TASK);
				getActivity().startActivity(intent);
			}
		});
		// The title stays unclickable until HandlerDispatch's device list request answers, whether
		// with success or an error.
		UiUtlis.setViewOnClickListener(this, uploadFl, scanCodeFl, findViewById(R.id.task_lay), centerNameTV);
		centerNameTV.setClickable(false);
		// Pull-down refresh goes through refreshData; initDbList triggers this same listener on an
		// empty first load.
		mRefreshLayout.setOnRefreshListener(mRefreshLayout.new SimpleRefreshListener() {

			@Override
			public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
				super.onRefresh(pullToRefreshLayout);
				refreshData();
			}
		});
		// Touches reaching the header container are fed to the gesture detector for its double tap
		// and reported as handled.
		headContainer.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				mGestureDetector.onTouchEvent(event);
				return true;
			}
		});

		mTopPopWindow.setPopwindowItemClick(new TopPopWindow.PopwindowItemClick() {
			@Override
			public void onCancleClick() {
				selectedAll(false);
				resetEditor();
				SensorsUtils.catDriveClick(Api.sn, "首页-编辑-取消");
			}

			// Select-all rebuilds the selection, then refreshes the counter (the total excludes
			// the two sentinels) and the action states. For deleteFile the third enableItem call
			// overrides the first, so it is enabled only when something is selected and canEdit()
			// is true.
			@Override
			public void onAllseleteClick(boolean isAll) {
				selectedAll(isAll);
				mTopPopWindow.setConText(selectedList.size(), mList.size() - 2);
				mCatLongClickMorePopWindow.enableItem(selectedList.size() > 0, DialogType.share, DialogType.shared, DialogType.deleteFile, DialogType.more);
				mCatLongClickMorePopWindow.enableItem(selectDirCount == 0 && selectedList.size() > 0, DialogType.download);
				mCatLongClickMorePopWindow.enableItem(selectedList.size() > 0 ? canEdit() : false, DialogType.deleteFile);
				mAdapter.notifyDataSetChanged();
				SensorsUtils.catDriveClick(Api.sn, isAll ? "首页-编辑-全选" : "首页-编辑-全不选");
			}
		});
	}

	/**
	 * Rebuilds the selection from scratch over rows 1 to size-2, setting every row's check flag to
	 * flag. With true, each row is stored under its index and folders are counted; with false, the
	 * selection and folder count both end up empty.
	 */
	private void selectedAll(boolean flag) {
		selectedList.clear();
		selectDirCount = 0;
		for (int i = 1; i < mList.size() - 1; i++) {
			BeanFile beanFile = mList.get(i);
			beanFile.setChecked(flag);
			if (flag) {
				selectedList.put(i, beanFile);
				if (TextUtils.equals(beanFile.getType(), "dir")) {
					selectDirCount++;
				}
			}
		}
	}

	/**
	 * Creates the sentinel and ad placeholder rows, identified only by their paths, and an adapter
	 * with three row renderers keyed 0, 1 and 2. The renderers are kept in fields because
	 * sortFileList and the event handlers change their state. Only pull-down refresh is enabled.
	 */
	@Override
	protected void initData() {
		mList = new ArrayList<>();
		headBean = new BeanFile();
		headBean.setPath("headbean");
		footBean = new BeanFile();
		footBean.setPath("footbean");
		adBean = new BeanFile();
		adBean.setPath("adFrame");
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		mRecyclerView.setHasFixedSize(true);
		mainAllFileIconItem = new MainAllFileIconItemImpl();
		mainAllFileItem = new MainAllFileItemImpl(getActivity());
		mBottomItem = new FileListBottomItemImpl();
		SparseArray<AbsBaseViewItem> items = new SparseArray<>();
		items.put(1, mainAllFileIconItem);
		items.put(0, mainAllFileItem);
		items.put(2, mBottomItem);
		mAdapter = new FileListAdapter(getActivity(), mList, items);
		mAdapter.setClickListener(this);
		mRecyclerView.setAdapter(mAdapter);
		mRecyclerView.enablePullDownToRefresh(true);
		mRecyclerView.enablePullUpToLoadMore(false);
	}

	/**
	 * The stored main sort is read first and is then replaced by the all-files preference only when
	 * that preference holds a known value. When the preference is unset, the stored value takes
	 * effect.
	 */
	private void getSorderType() {
		int sortType = SPUtils.getInt_APP("main_all_file_sort");
		currentFileSortType = FileSortType.fromId(sortType);

		// For example, a stored id that maps to udTime is replaced by fileName when the preference
		// holds "name_asc". Any string other than "time_desc" or "name_asc" leaves the id's result
		// in place.
		String userSort = SPUtils.getString_APP("catallfile_sorder", "");
		if (userSort.equals("time_desc")) {
			currentFileSortType = FileSortType.udTime;
		} else if (userSort.equals("name_asc")) {
			currentFileSortType = FileSortType.fileName;
		}
		mainAllFileIconItem.setFileSortResId(currentFileSortType.getResId());
	}

	/**
	 * Loads the cached rows of rootPath into mList, and does nothing in edit mode because
	 * selectedList is keyed by positions. With isFirst 1 and an empty cache, a refresh is fired
	 * through the pull listener after 1.4 s; otherwise sortFileList lays the rows out.
	 * onEvent(SyncReqBean) passes 2, so an empty cache after a sync does not start yet another
	 * refresh.
	 */
	private void initDbList(int isFirst) {
		// 编辑状态下不刷新列表
		if (isEditor) {
			return;
		}
		List<BeanFile> list = MyApplication.getInstance().getCacheBeanFileList(rootPath);
		mList.clear();
		mList.addAll(list);
		if (isFirst == 1 && mList.isEmpty() && mRefreshLayout.getRefreshListener() != null) {
			// 缓存为空时显示加载状态，稍后自动触发刷新
			mList.add(0, headBean);
			mainAllFileIconItem.setLoading(true);
			mAdapter.notifyDataSetChanged();
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					mRefreshLayout.getRefreshListener().onRefresh(mRefreshLayout);
				}
			}, 1400);
		} else {
			sortFileList();
		}
	}


	private void initDbList() {
		initDbList(1);
	}

	/**
	 * Message 1, sent by onResume one second after resuming, requests the device list while the
	 * fragment is attached. Rows with system_type 1 go straight into snList. The rest are split
	 * into admin devices with init_status of at least 1 and all others, and both groups are then
	 * put in front: [S(type 1), A(admin), B(other)] becomes [B, A, S].
	 */
	@Override
	protected void HandlerDispatch(Message msg, BaseFragment fragment) {
		if (msg.what == 1 && MainAllFileFragment.this.isAdded()) {
			NetUtil.getInstance().post(FileManager.centercontroller, "MainAllFileFragment", new Gson().toJson(CatOperateUtils.catListMap()), new ConvertCallBack<ConvertBean<SnListBean>, SnListBean>() {
				@Override
				protected boolean enableShowToastOnError() {
					return false;
				}

				@Override
				public void onNetRequestSuccess(SnListBean data, Call call, Response response) {
					// The title becomes clickable once this answer arrives; onError does the same.
					centerNameTV.setClickable(true);
					snList = new ArrayList<>();
					List<SnListBean.SnBeanDetail> snBeanDetails = new ArrayList<>();
					List<SnListBean.SnBeanDetail> catDetails = new ArrayList<>();
					int isContain = 0;
					for (SnListBean.SnBeanDetail snBeanDetail : data.getSnList()) {
						if (snBeanDetail.getCatDetail().getSn().equals(FileManager.getCatSn())) {
							isContain = 1;
						}
						if (snBeanDetail.getCatDetail().getSystem_type() == 1) {
							snBeanDetail.getCatDetail().setOpenExploitNum(1);
							snList.add(snBeanDetail);
						} else {
							if (snBeanDetail.getCatDetail().getInit_status() >= 1 && snBeanDetail.getCatDetail().getIs_admin() == 1) {
								catDetails.add(snBeanDetail);
							} else {
								snBeanDetails.add(snBeanDetail);
							}
						}
					}
					// When the current serial is missing from the returned list, the local cache
					// and database are cleared and the app restarts at SplashActivity in a new
					// task.
					if (isContain == 0) {
						Dbutils.ClearCache(getActivity(), false, false);
						Dbutils.closeDb();
						Intent intent = new Intent(getActivity(), SplashActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_CLEAR_TASK);
						startActivity(intent);
						getActivity().finish();
					} else {
						if (catDetails.size() > 0) {
							snList.addAll(0, catDetails);
						}
						if (snBeanDetails.size() > 0) {
							snList.addAll(0, snBeanDetails);
						}
						if (snList == null || snList.isEmpty()) {
							centerNameTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
							return;
						}
						centerNameTV.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.mipmap.xiala), null);
						// Stops at the entry for the current serial and caches its details through
						// CommonUtil.
						for (SnListBean.SnBeanDetail snBeanDetail : snList) {
							CatDetailBean detailBean = snBeanDetail.getCatDetail();
							if (detailBean != null && detailBean.getSn().equals(FileManager.getCatSn())) {
								CommonUtil.initCatdetailCache(detailBean);
								break;
							}
						}
					}
				}

				@Override
				protected void onError(Exception e) {
					super.onError(e);
					centerNameTV.setClickable(true);
				}
			});
		}
	}

	/**
	 * Request code 1 carries the scan text in the "qr_scan_result" extra, which is passed to
	 * CommonUtil.DecyptScanResult2. Other codes and results other than RESULT_OK are ignored.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 扫描二维码/条码回传
		if (requestCode == 1) {
			if (resultCode == Activity.RESULT_OK) {
				Bundle bundle = data.getExtras();
				String scanResult = bundle.getString("qr_scan_result");
				CommonUtil.DecyptScanResult2(getActivity(), scanResult);
			}
		}
	}

	/**
	 * Position 0 is the header row, whose buttons are told apart by view id and ignored in edit
	 * mode; any other position is a list row. The fast-click guard applies only outside edit mode,
	 * so selection taps are not dropped by it.
	 */
	@Override
	public void onItemClick(View view, int position) {
		if (!isEditor && UiUtlis.isFastClick()) {
			return;
		}
		switch (position) {
			case 0:
				if (!isEditor) {
					switch (view.getId()) {
						case R.id.pic_linear:
							UiUtlis.intentUI(getActivity(), CatPhotoActivity.class, null, false);
							SensorsUtils.catDriveClick(Api.sn, "首页-照片");
							break;
						case R.id.video_linear:
							UiUtlis.intentUI(getActivity(), CatVideoActivity.class, null, false);
							SensorsUtils.catDriveClick(Api.sn, "首页-视频");
							break;
						case R.id.music_linear:
							UiUtlis.intentUI(getActivity(), CatAudioActivity.class, null, false);
							SensorsUtils.catDriveClick(Api.sn, "首页-音乐");
							break;
						case R.id.doc_linear:
							UiUtlis.intentUI(getActivity(), CatDocumentFileActivity.class, null, false);
							SensorsUtils.catDriveClick(Api.sn, "首页-文档");
							break;
						case R.id.backup_close:
							mainAllFileIconItem.setShowBackupLinear(false);
							mAdapter.notifyDataSetChanged();
							SensorsUtils.catDriveClick(Api.sn, "首页-关闭备份提示条");
							break;
						case R.id.backup_open:
							// The dialog answers later through its callback. This case has no
							// break, so the backup_cancle code also runs: "autobackup" is saved as
							// false and the tips layout is hidden right away, whatever the
							// dialog's answer.
							DialogUtils.getInstance().showAutoBackUpDialog(getActivity(), true, new DialogUtils.DialogCallBack() {
								@Override
								public void result(boolean ok) {
									if (ok) {
										Bundle bundle = new Bundle();
										bundle.putString("flag", "backup_dir");
										bundle.putString("dir", rootPath);
										bundle.putBoolean("next", true);
										UiUtlis.intentUI(getActivity(), SelectUpDirActivity.class, bundle, false);
									}
								}
							});
							// 随后同样关闭自动备份提示条
						case R.id.backup_cancle:
							SPUtils.saveBoolean_APP("autobackup", false);
							mainAllFileIconItem.setShowBackupTipsLayout(false);
							mAdapter.notifyDataSetChanged();
							SensorsUtils.catDriveClick(Api.sn, "首页-关闭自动备份提示条");
							break;
						case R.id.backup_look:
							Bundle bundle = new Bundle();
							bundle.putString("dir", FileManager.BACKUP_TODIR);
							bundle.putString("type", "search");
							UiUtlis.intentUI(getActivity(), CatAllFileActivity.class, bundle, false);
							mainAllFileIconItem.setShowBackupLinear(false);
							SensorsUtils.catDriveClick(Api.sn, "首页-点击查看备份文件");
							break;
						case R.id.mainSortIV:
							// Cycles through the sort types by id modulo the id of
							// FileSortType.total, so the last type wraps to id 0. Both preferences
							// are saved, but only fileName maps to "name_asc", so on the next
							// resume getSorderType turns any other type into udTime.
							currentFileSortType = FileSortType.fromId((currentFileSortType.getId() + 1) % FileSortType.total.getId());
							mainAllFileIconItem.setFileSortResId(currentFileSortType.getResId());
							SPUtils.saveInt_APP("main_all_file_sort", currentFileSortType.getId());
							SPUtils.saveString_APP("catallfile_sorder", currentFileSortType == FileSortType.fileName ? "name_asc" : "time_desc");
							AnimateToast.makeTextAnim(getActivity(), currentFileSortType.getDescId()).show();
							sortFileList();
							SensorsUtils.catDriveClick(Api.sn, "首页-排序");
							break;
						case R.id.mainNewFolderIV:
							CreateDirDialog createDirDialog = new CreateDirDialog(getActivity(), 2);
							createDirDialog.setDir(rootPath);
							createDirDialog.show();
							SensorsUtils.catDriveClick(Api.sn, "首页-新建文件夹");
							break;
						case R.id.mImageUploadCloseIV:
							mainAllFileIconItem.setShowImageUploadLinear(false);
							mAdapter.notifyDataSetChanged();
							SensorsUtils.catDriveClick(Api.sn, "首页-关闭上传提示条");
							break;
						case R.id.mImage2UploadTV:
							mainAllFileIconItem.setShowImageUploadLinear(false);
							mAdapter.notifyDataSetChanged();
							Intent intent = new Intent(getActivity(), SelectPicAndVideoActivity.class);
							intent.putExtra("source", "upload_new_pic_video");
							startActivity(intent);
							SensorsUtils.catDriveClick(Api.sn, "首页-去上传图片");
							break;
						case R.id.searchTextView:
							UiUtlis.intentUI(getActivity(), SearchCatFileActivity.class, null, false);
							SensorsUtils.catDriveClick(Api.sn, "首页-搜索");
							break;
						case R.id.scan_qrcodeImageView:
							requestCameraPermission();
							SensorsUtils.catDriveClick(Api.sn, "首页-扫一扫");
							break;
						case R.id.bannerimg:
							Bundle bundleBenner = new Bundle();
							bundleBenner.putString("title", getString(R.string.banner_link));
							bundleBenner.putString("flag", "message_banner");
							bundleBenner.putString("url", "https://mp.weixin.qq.com/s/4XNCVsn_Oq2552ZMNAZYlg");
							UiUtlis.intentUI(getActivity(), HtmlActivity.class, bundleBenner, false);
							SensorsUtils.catDriveClick(Api.sn, "首页-更多广告");
							break;
						default:
							break;
					}
				}
				break;
			default:
				if (isEditor) {
					selectEdit(position);
				} else {
					// Tapping a row's select area enters edit mode, except during a refresh, and
					// turns pull-down refresh off so rows keep their positions while selected. The
					// tapped row becomes the first selection.
					if (view.getId() == R.id.mFileSelectRL) {
						if (!mRefreshLayout.isRefreshing()) {
							isEditor = true;
							mainAllFileItem.setEdit(isEditor);
							mAdapter.notifyDataSetChanged();
							mRecyclerView.enablePullDownToRefresh(false);
							mCatLongClickMorePopWindow.show();
							mTopPopWindow.show();
							selectEdit(position);
							SensorsUtils.catDriveClick(Api.sn, "首页-编辑");
						}
					} else {
						// Folders open in CatAllFileActivity by path; other files go to
						// OpenFileUtils together with the whole list.
						BeanFile bean = mList.get(position);
						if (bean.getType().equals("dir")) {
							String dir = bean.getPath();
							Intent intent = new Intent(getActivity(), CatAllFileActivity.class);
							intent.putExtra("dir", dir);
							startActivity(intent);
						} else {
							OpenFileUtils.openNetFile(bean, getActivity(), mList, "catnet", "");
						}
					}
				}
				break;
		}
	}

	private void requestCameraPermission() {
		// Passes this fragment and three prompt strings to CommonUtil.ToScanQrCode_Fragment;
		// nothing else is done here.
		CommonUtil.ToScanQrCode_Fragment(this, getString(R.string.scane_tip_title), getString(R.string.scan_qrcode), getString(R.string.scan_scan));
	}

	/**
	 * Number of folders in selectedList, kept in step by selectEdit and selectedAll; download is
	 * enabled only while it is zero.
	 */
	int selectDirCount = 0;

	/**
	 * Toggles the row's check flag and adds or removes the row under its position, keeping
	 * selectDirCount in step. It then refreshes the counter and action states, and deselecting the
	 * last row leaves edit mode.
	 */
	private void selectEdit(int position) {
		BeanFile beanFile = mAdapter.getData(position);
		beanFile.setChecked(!beanFile.isChecked());
		if (beanFile.isChecked()) {
			selectedList.put(position, beanFile);
			if (TextUtils.equals(beanFile.getType(), "dir")) {
				selectDirCount++;
			}
		} else {
			selectedList.remove(position);
			if (TextUtils.equals(beanFile.getType(), "dir")) {
				selectDirCount--;
			}
		}
		mTopPopWindow.setConText(selectedList.size(), mList.size() - 2);
		mCatLongClickMorePopWindow.enableItem(selectedList.size() > 0, DialogType.share, DialogType.shared, DialogType.deleteFile, DialogType.more);
		mCatLongClickMorePopWindow.enableItem(selectDirCount == 0 && selectedList.size() > 0, DialogType.download);
		mCatLongClickMorePopWindow.enableItem(selectedList.size() > 0 ? canEdit() : false, DialogType.deleteFile);
		mAdapter.updateData(beanFile, position);
		if (selectedList.size() == 0) {
			selectedAll(false);
			resetEditor();
		}
	}

	/**
	 * Returns false when any selected row equals, by BeanFile's equals, a folder in the upload
	 * manager's dir list or FileManager.BACKUP_TODIR. Otherwise it returns true, including for an
	 * empty selection. It gates the move and delete actions.
	 */
	private boolean canEdit() {
		boolean enableable = false;
		List<BeanFile> currentSelectFileList = new ArrayList<>();
		for (int i = 0; i < selectedList.size(); i++) {
			currentSelectFileList.add(selectedList.valueAt(i));
		}
		List<String> uploadDirList = FileUploadManager.getInstance().getUploadDirList();
		List<BeanFile> uploadDirBeanList = new ArrayList<>(uploadDirList.size());
		for (String dir : uploadDirList) {
			uploadDirBeanList.add(new BeanFile(dir));
		}
		uploadDirBeanList.add(new BeanFile(FileManager.BACKUP_TODIR));
		for (BeanFile uploadBean : uploadDirBeanList) {
			if (currentSelectFileList.contains(uploadBean)) {
				return enableable;
			}
		}
		return !enableable;
	}


	/**
	 * Long clicks have no effect at any position.
	 */
	@Override
	public void onItemLongClick(View view, int position) {
		switch (position) {
			case 0:
				break;
			default:
				if (isEditor) {

				}
				break;
		}
	}

	/**
	 * Handles the top bar views registered in initView and setListener, after the base class's
	 * onClick has run.
	 */
	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		super.onClick(v);

		switch (v.getId()) {
			case R.id.scanCodeFl:
				requestCameraPermission();
				break;
			case R.id.uploadfl:
				new SelectFileDialog(getActivity()).show();
				break;
			case R.id.mainMusicLinear:
				Intent musicintent = new Intent(getActivity(), PlayMusicActivity.class);
				musicintent.putExtra("catdrive_click_notification", true);
				startActivity(musicintent);
				SensorsUtils.catDriveClick(Api.sn, "首页-跳转音乐播放");
				break;
			case R.id.mainDlnaIV:
				Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
				// This branch reads FileCacheUtil.dlnaBeanFile's device name, size, name, id and
				// duration. onResume and the music handler hide this icon while that file is null.
				intent.putExtra("operatepath", FileUtil.getVideoPlayPath(FileCacheUtil.dlnaBeanFile));
				intent.putExtra("position", 0);
				startActivity(intent);
				SensorsUtils.dlnaMain(FileCacheUtil.dlnaBeanFile.getDlnaDevice().getDevice().getDetails().getFriendlyName(), FileCacheUtil.dlnaBeanFile.getSize(), FileCacheUtil.dlnaBeanFile.getName(), FileCacheUtil.dlnaBeanFile.getId() + "", FileManager.getCatSn(), FileCacheUtil.dlnaBeanFile.getDuration());
				SensorsUtils.catDriveClick(Api.sn, "首页-跳转投屏播放");
				break;
			case R.id.app_title:
				// Tapping the title toggles the device popup and shows R.mipmap.laqi while it is
				// open; the popup's dismiss listener restores the other drawable.
				if (changeCatPopwindow.isShowing()) {
					changeCatPopwindow.dismiss();
				} else {
					centerNameTV.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.mipmap.laqi), null);
					changeCatPopwindow.show(headContainer, snList, false);
				}
				SensorsUtils.catDriveClick(Api.sn, "首页-切换猫盘");
				break;
			case R.id.task_lay:
				UiUtlis.intentUI(getActivity(), TaskListActivity.class, null, false);
				SensorsUtils.catDriveClick(Api.sn, "首页-上传列表");
				break;
			case R.id.backup_open:
				DialogUtils.getInstance().showAutoBackUpDialog(getActivity(), true, new DialogUtils.DialogCallBack() {
					@Override
					public void result(boolean ok) {
						if (ok) {
							Bundle bundle = new Bundle();
							bundle.putString("flag", "backup_dir");
							bundle.putString("dir", rootPath);
							bundle.putBoolean("next", true);
							UiUtlis.intentUI(getActivity(), SelectUpDirActivity.class, bundle, false);
						}
					}
				});
				SensorsUtils.catDriveClick(Api.sn, "首页-跳转自动备份页面");
				break;
			default:
				break;
		}
	}


	/**
	 * The header's backup tips follow the "autobackup" preference each time the fragment starts;
	 * only row 0 is redrawn.
	 */
	@Override
	public void onStart() {
		super.onStart();
		if (SPUtils.getBoolean_APP("autobackup")) {
			mainAllFileIconItem.setShowBackupTipsLayout(true);
		} else {
			mainAllFileIconItem.setShowBackupTipsLayout(false);
		}
		mAdapter.notifyItemChanged(0);

	}


	/**
	 * The sort type is read before initDbList because sortFileList uses it. Message 1 reaches
	 * HandlerDispatch a second later for another device list request. The cast icon is hidden
	 * while the music bar is visible, and otherwise follows FileCacheUtil.dlnaBeanFile.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (mMyhandler == null) {
			mMyhandler = new Myhandler(this);
		}
		getSorderType();
		initDbList();
		mMyhandler.sendEmptyMessageDelayed(1, 1000);
		if (mainMusicLinear.getVisibility() == View.VISIBLE) {
			mainDlnaIV.setVisibility(View.GONE);
		} else {
			if (FileCacheUtil.dlnaBeanFile == null) {
				mainDlnaIV.setVisibility(View.GONE);
			} else {
				mainDlnaIV.setVisibility(View.VISIBLE);
			}

		}
		// Same device list handling as HandlerDispatch, but the title's clickable state is left
		// alone. Each entry up to and including the current device has its isSpeed flag stored
		// through SavedPreferenceUtils; entries after it are not visited.
		NetUtil.getInstance().post(FileManager.centercontroller, "MainAllFileFragment", new Gson().toJson(CatOperateUtils.catListMap()), new ConvertCallBack<ConvertBean<SnListBean>, SnListBean>() {
			@Override
			protected boolean enableShowToastOnError() {
				return false;
			}

			@Override
			public void onNetRequestSuccess(SnListBean data, Call call, Response response) {
				snList = new ArrayList<>();
				List<SnListBean.SnBeanDetail> snBeanDetails = new ArrayList<>();
				List<SnListBean.SnBeanDetail> catDetails = new ArrayList<>();
				int isContain = 0;
				for (SnListBean.SnBeanDetail snBeanDetail : data.getSnList()) {
					if (snBeanDetail.getCatDetail().getSn().equals(FileManager.getCatSn())) {
						isContain = 1;
					}
					if (snBeanDetail.getCatDetail().getSystem_type() == 1) {
						snBeanDetail.getCatDetail().setOpenExploitNum(1);
						snList.add(snBeanDetail);
					} else {
						if (snBeanDetail.getCatDetail().getInit_status() >= 1 && snBeanDetail.getCatDetail().getIs_admin() == 1) {
							catDetails.add(snBeanDetail);
						} else {
							snBeanDetails.add(snBeanDetail);
						}
					}
				}

				if (isContain == 0) {
					Dbutils.ClearCache(getActivity(), false, false);
					Dbutils.closeDb();
					Intent intent = new Intent(getActivity(), SplashActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity(intent);
					getActivity().finish();
				} else {
					if (catDetails.size() > 0) {
						snList.addAll(0, catDetails);
					}
					if (snBeanDetails.size() > 0) {

						snList.addAll(0, snBeanDetails);
					}
					if (snList == null || snList.isEmpty()) {
						centerNameTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
						return;
					}
					centerNameTV.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.mipmap.xiala), null);
					for (SnListBean.SnBeanDetail snBeanDetail : snList) {
						CatDetailBean detailBean = snBeanDetail.getCatDetail();
						SavedPreferenceUtils.setOpenStroage(getActivity(), detailBean.getIsSpeed(), detailBean.getSn());
						if (detailBean != null && detailBean.getSn().equals(FileManager.getCatSn())) {
							CommonUtil.initCatdetailCache(detailBean);
							break;
						}
					}
				}
			}

			@Override
			protected void onError(Exception e) {
				super.onError(e);
			}
		});
	}


	/**
	 * Fetches the root listing with a sort order matching the current comparator: "name_asc" for a
	 * name sort, otherwise "time_desc". On error the pull finishes with state 1 and the current
	 * rows are laid out again.
	 */
	private void refreshData() {
		String sorder = "time_desc";
		if (currentFileSortType.getComparator() instanceof BeanFileNameComparatorAsc) {
			sorder = "name_asc";
		}
		String p = CatOperateUtils.fileListParam("all", rootPath, 0, 100, false, sorder);

		NetUtil.getInstance().post(FileManager.fileUrl, "MainAllFileFragment", p, new ConvertCallBack<ConvertBean<FileBean>, FileBean>() {
			@Override
			protected boolean enableShowToastOnError() {
				return false;
			}

			@Override
			protected void onNetRequestError(String result, ErrorBean error) {
				super.onNetRequestError(result, error);
				mRefreshLayout.refreshFinish(1);
				sortFileList();
			}

			@Override
			public void onNetRequestSuccess(FileBean fileBean, Call call, Response response) {
				// On success the result is cached under "/" and merged into mList. Each returned
				// file is removed and appended, replacing an equal row, while rows the server did
				// not return stay. reqId ends as the id of the last returned file, and a new token
				// ties the SynchronizeService request to its reply event.
				mRefreshLayout.refreshFinish(0);
				List<BeanFile> list = fileBean.getFiles();
				MyApplication.getInstance().putCache2Db("/", list);
				long reqId = 0;
				for (BeanFile bean : list) {
					mList.remove(bean);
					mList.add(bean);
					reqId = bean.getId();
				}
				sortFileList();
				token = System.currentTimeMillis() + "";
				Bundle bd = new Bundle();
				bd.putString("path", rootPath);
				bd.putString("fType", "all");
				bd.putBoolean("needSubfolder", false);
				bd.putLong("reqId", reqId);
				bd.putString("token", token);
				UiUtlis.intentService(getActivity(), SynchronizeService.class, "SynchronizeService_getfilelist", bd);
			}
		});
	}

	/**
	 * Deletions flagged "phone" are ignored. Otherwise the list becomes
	 * FileUtil.removeAllRepeat(mList, deleted), and only the header and footer states are updated,
	 * with no re-sort.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(DeleteMessage message) {
		LogUtils.i(TAG, "DeleteMessage = " + message);
		if (TextUtils.equals(message.getFlag(), "phone")) {
			return;
		}
		List<BeanFile> tobedeleted = message.getDelList();
		List<BeanFile> first = mList;
		List<BeanFile> second = tobedeleted;
		List<BeanFile> result = FileUtil.removeAllRepeat(first, second);
		mList.clear();
		mList.addAll(result);
		if (mList.size() <= 2) {
			mainAllFileIconItem.setEmpty(true);
			mBottomItem.setShowThis(false);
		} else {
			mainAllFileIconItem.setEmpty(false);
			mBottomItem.setShowThis(true);
			mBottomItem.setCountStr(getBottomStr());
		}
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * A new folder is added only when it was created directly in rootPath and is not already
	 * listed; the list is then re-sorted.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(CreateDirMessage message) {
		BeanFile beanFile = message.getBeanFile();
		if (!TextUtils.equals(beanFile.getDir(), rootPath)) {
			return;
		}
		if (!mList.contains(beanFile)) {
			mList.add(beanFile);
			sortFileList();
		}
	}


	/**
	 * A move reloads the list from cache through initDbList, which does nothing in edit mode.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(MoveMessage moveMessage) {
		LogE("MoveMessage:" + moveMessage.toString());
		initDbList();
	}

	/**
	 * Reloads only for replies about rootPath, type "all" and the latest token, so answers to
	 * earlier refreshes are dropped. It passes 2 so that an empty cache here does not trigger
	 * another refresh.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(SyncReqBean syncReqBean) {
		Log.d(TAG, token + "---syncReqBean:" + syncReqBean.toString());
		if (!TextUtils.equals(syncReqBean.getPath(), rootPath) || !TextUtils.equals(syncReqBean.getfType(), "all") || !TextUtils.equals(syncReqBean.getToken(), token)) {
			return;
		}
		initDbList(2);
	}

	/**
	 * Start-all adds the batch size to the pending count and each finished download subtracts one;
	 * end-all changes nothing.
	 */
	@Override
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(DownloadMessage downloadMessage) {
		String message = downloadMessage.getTag();
		if (message.equals("event_status_download_startall")) {
			allPrecessingCount = allPrecessingCount + downloadMessage.getAllCount();
			setTaskCount(allPrecessingCount);
		} else if (message.equals("event_status_download_end")) {
			allPrecessingCount--;
			setTaskCount(allPrecessingCount);
		} else if (message.equals("event_status_download_endall")) {

		}
	}

	/**
	 * Clearing processing tasks zeroes the count, clearing failed ones subtracts their number, and
	 * "taskinit" adds its count. In that last case the badge shows the message's own count rather
	 * than the new total: with 3 pending and an init of 2, the field becomes 5 while the badge
	 * reads 2.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(TaskIngMessage taskIngMessage) {
		String message = taskIngMessage.getTag();
		if (message.equals("tasking_clearprocessing")) {
			allPrecessingCount = 0;
			setTaskCount(allPrecessingCount);
		} else if (message.equals("tasking_retryfailed")) {
		} else if (message.equals("tasking_clearfailed")) {
			allPrecessingCount = allPrecessingCount - taskIngMessage.getCount();
			setTaskCount(allPrecessingCount);
		} else if (message.equals("taskinit")) {
			int count = taskIngMessage.getCount();
			allPrecessingCount = allPrecessingCount + count;
			setTaskCount(count);
		}
	}

	/**
	 * Each removed task lowers the pending count by one.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(DeleteOneTaskMessage downloadMessage) {
		allPrecessingCount--;
		Log.e("deltask", "删除一个任务：" + downloadMessage.currentBeanFile.getName() + "," + allPrecessingCount);
		setTaskCount(allPrecessingCount);
	}

	/**
	 * Playback hides the cast icon, shows the music bar and starts its frame animation. Stopping
	 * makes the bar INVISIBLE, keeping its space, and shows the cast icon only when a cast file
	 * exists. The drawable is set again before each cast, so getDrawable returns the animation.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(PlayMusicMessage playMusicMessage) {
		if (playMusicMessage.isPlaying) {
			mainDlnaIV.setVisibility(View.GONE);
			mainMusicLinear.setVisibility(View.VISIBLE);
			musicImg.setImageResource(R.drawable.anim_main_music);
			((AnimationDrawable) musicImg.getDrawable()).start();
		} else {
			if (FileCacheUtil.dlnaBeanFile == null) {
				mainDlnaIV.setVisibility(View.GONE);
			} else {
				mainDlnaIV.setVisibility(View.VISIBLE);
			}
			mainMusicLinear.setVisibility(View.INVISIBLE);
			musicImg.setImageResource(R.drawable.anim_main_music);
			((AnimationDrawable) musicImg.getDrawable()).stop();
		}
	}

	/**
	 * Start-all and per-file end adjust the pending count the same way the download handler does.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(UploadMessage uploadMessage) {
		String message = uploadMessage.getTag();
		if (TextUtils.equals(message, "event_status_upload_startall")) {
			allPrecessingCount = allPrecessingCount + uploadMessage.getAllUploadCount();
			setTaskCount(allPrecessingCount);
		} else if (TextUtils.equals(message, "event_status_upload_end")) {
			allPrecessingCount--;
			Log.e("deltask", "上传完成的：" + uploadMessage.getCurrentUpLoadFile().getName() + "," + allPrecessingCount);
			setTaskCount(allPrecessingCount);
		} else if (TextUtils.equals(message, "event_status_upload_endall")
				|| TextUtils.equals(message, "copyfile")) {
			// Scrolling is stopped before the list changes. Successful files already in mList are
			// dropped from the candidates (retainAll keeps the overlap, removeAllRepeat removes
			// it), and only remaining files whose dir is rootPath are added: success [a, b] with a
			// already listed adds b if it is in "/".
			mRecyclerView.stopScroll();
			List<BeanFile> needUpdateList = uploadMessage.getSuccessList();
			List<BeanFile> needRemove = new ArrayList<>(needUpdateList);
			needRemove.retainAll(mList);
			needUpdateList = FileUtil.removeAllRepeat(needUpdateList, needRemove);
			for (BeanFile bean : needUpdateList) {
				if (TextUtils.equals(bean.getDir(), rootPath)) {
					mList.add(bean);
				}
			}
			sortFileList();
		}
	}

	/**
	 * Backup progress drawn by the header row, whose bean is adapter item 0; messages with an
	 * upload count of 0 are ignored. On end-all the bar hides if nothing was uploaded, and
	 * otherwise shows the finished text with a close button. During the run it shows the current
	 * index and total without the close button.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public synchronized void onEvent(BackupMessage backupMessage) {
		LogUtils.i(TAG, "message = " + backupMessage);
		if (backupMessage.getAllUploadCount() != 0) {
			mainAllFileIconItem.setShowBackupLinear(true);
			BeanFile backupBean = mAdapter.getData(0);
			if (TextUtils.equals(backupMessage.getTag(), "event_status_upload_endall")) {
				if (backupMessage.getUploadSuccessCount() == 0) {
					mainAllFileIconItem.setShowBackupLinear(false);
				} else {
					backupBean.setBackupContent(getString(R.string.main_album_bakup_finish, backupMessage.getUploadSuccessCount() + ""));
					mainAllFileIconItem.setShowBackupClose(true);
				}
			} else {
				backupBean.setBackupContent(getString(R.string.main_album_bakup_content, backupMessage.getCurrIndex() + "", backupMessage.getAllUploadCount() + ""));
				mainAllFileIconItem.setShowBackupClose(false);
			}
			mAdapter.updateData(backupBean, 0);
		}
	}

	/**
	 * The header bean at item 0 also carries the number of newly found images, in its
	 * seletepostion field.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public synchronized void onEvent(NewUploadImageMessage imageMessage) {
		LogUtils.i(TAG, "message = " + imageMessage);
		mainAllFileIconItem.setShowImageUploadLinear(imageMessage.showNewUpload);
		if (imageMessage.newUploadImageList != null) {
			BeanFile backupBean = mAdapter.getData(0);
			backupBean.setSeletepostion(imageMessage.newUploadImageList.size());
			mAdapter.updateData(backupBean, 0);
		}
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * Any count of zero or less hides the badge; positive counts are shown as text.
	 */
	public void setTaskCount(int count) {
		LogUtils.LogE("setTaskCount:" + count);
		if (count <= 0) {
			mBadgeView.hide();
		} else {
			mBadgeView.setText(count + "");
			mBadgeView.show();
		}
	}

	/**
	 * In edit mode, back leaves edit mode. Otherwise a second press within 2000 ms sends the app
	 * home, while a first press only records its time and shows a hint toast.
	 */
	public void back() {
		if (isEditor) {
			selectedAll(false);
			resetEditor();
		} else {
			if (System.currentTimeMillis() - mLastClickTime <= 2000) {
				AppManager.getInstance().ToHome();
			} else {
				mLastClickTime = System.currentTimeMillis();
				CustomToast.makeText(getActivity(), R.string.exit_twoclick).show();
			}
		}
	}

	//用于标记重启cathd的情况是否已经刷新过界面
	private boolean isReset = false;

	/**
	 * Runs once per problem state: isReset blocks repeats until the normal branch of
	 * onEvent(CatHDStateMessage), or the default error branch of the hd_status request, clears it.
	 * It clears cached data and the database for the current serial. It then posts
	 * "tasking_clearprocessing", the tag onEvent(TaskIngMessage) treats as a reset of the pending
	 * count.
	 */
	private void resetLocalInfo() {
		if (isReset) {
			return;
		}
		isReset = true;
		Dbutils.ClearCacheWithChangeCatDrive(getActivity());
		Dbutils.clearDb(FileManager.getCatSn(), false);
		TaskIngMessage taskIngMessage = new TaskIngMessage();
		taskIngMessage.setTag("tasking_clearprocessing");
		EventBus.getDefault().post(taskIngMessage);
		mainAllFileIconItem.setShowBackupLinear(false);
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * For every code the task and right controls are hidden first. The codes -50004 and -50005
	 * show the banner with text chosen by the admin flag and also wipe local data through
	 * resetLocalInfo, while -50006 shows the banner without wiping. Any other code reloads the
	 * cache and restores the normal layout.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(CatHDStateMessage catHDStateMessage) {
		catHdStateCode = catHDStateMessage.code;
		taskFl.setVisibility(View.INVISIBLE);
		rightLl.setVisibility(View.INVISIBLE);
		switch (catHdStateCode) {
			case "-50004":
				EventBus.getDefault().post(new CatHdResetMessage(false));
				catHdStateLl.setVisibility(View.VISIBLE);
				if (SPUtils.getInt("admin", 0) == 1) {
					catHDStateTv.setText(R.string.hdstate_50004);
				} else {
					catHDStateTv.setText(R.string.hdstate_50006);
				}
				resetLocalInfo();
				break;
			case "-50005":
				EventBus.getDefault().post(new CatHdResetMessage(false));
				catHdStateLl.setVisibility(View.VISIBLE);
				if (SPUtils.getInt("admin", 0) == 1) {
					catHDStateTv.setText(R.string.hdstate_50005);
				} else {
					catHDStateTv.setText(R.string.hdstate_50006);
				}
				resetLocalInfo();
				break;
			case "-50006":
				EventBus.getDefault().post(new CatHdResetMessage(false));
				catHdStateLl.setVisibility(View.VISIBLE);
				catHDStateTv.setText(R.string.hdstate_50006);
				break;
			default:
				initDbList();
				isReset = false;
				catHdStateCode = "";
				EventBus.getDefault().post(new CatHdResetMessage());
				taskFl.setVisibility(View.VISIBLE);
				rightLl.setVisibility(View.VISIBLE);
				catHdStateLl.setVisibility(View.GONE);
				break;
		}

	}

	/**
	 * The title shows the device name plus a connection suffix. Online value 2 adds the inner or
	 * outer Wi-Fi label chosen by MyApplication.innerWifi, 4 adds the offline label, and other
	 * values add nothing. A missing name falls back to the saved "cat_name".
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(CatOnlineMessage catOnlineMessage) {
		if (!isAdded()) {
			return;
		}
		int online = catOnlineMessage.getOnline();
		String catName = catOnlineMessage.getCatName();
		String onlineStr = "";
		switch (online) {
			case 2:
				//innerWifi
				onlineStr = "(" + getString(MyApplication.innerWifi ? R.string.innerwifi : R.string.outerwifi) + ")";
				break;
			case 4:
				onlineStr = "(" + getString(R.string.connection_state_offline) + ")";
				break;
		}
		if (TextUtils.isEmpty(catName)) {
			catName = SPUtils.getString("cat_name");
		}
		catName = catName + onlineStr;
		setCenterText(catName);
	}


	/**
	 * Returns early for the two listed serials. Otherwise it asks for one banner ad sized screen
	 * width minus 330 by 55. A load error lays the list out without the ad, and the first returned
	 * ad is bound and rendered, with the outcome arriving in bindAdListener.
	 */
	private void loadExpressAd(String codeId) {
		if ("C1CS42M0GFKX2B0Z".equals(FileManager.getCatSn())||"C1CS0PL7AG7G0DBV".equals(FileManager.getCatSn())) {
			return;
		}

		AdSlot adSlot = new AdSlot.Builder().setCodeId("YOUR_AD_CODE_ID")
				.setSupportDeepLink(true)
				.setAdCount(1)
				.setExpressViewAcceptedSize(ScreenUtils.getScreenWidth(getActivity()) - 330, 55f)
				.setImageAcceptedSize(300, 300)
				.build();
		mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
			@Override
			public void onError(int code, String message) {
				sortFileList();
			}

			@Override
			public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
				if (ads == null || ads.size() == 0) {
					return;
				}
				mTTAd = ads.get(0);
				bindAdListener(mTTAd);
				startTime = System.currentTimeMillis();
				mTTAd.render();
			}
		});
	}

	/**
	 * Set on the first download progress report for an ad's app; nothing in this class clears it.
	 */
	private boolean mHasShowDownloadActive = false;

	/**
	 * Render success hands the ad view to mainAllFileItem and sets isLoadAd before sortFileList,
	 * which puts the ad row at index 2. Render failure clears the flag and lays the list out
	 * again. startTime feeds only the timing logs.
	 */
	private void bindAdListener(TTNativeExpressAd ad) {
		ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
			@Override
			public void onAdClicked(View view, int type) {
			}

			@Override
			public void onAdShow(View view, int type) {
			}

			@Override
			public void onRenderFail(View view, String msg, int code) {
				isLoadAd = false;
				sortFileList();
				Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - startTime));
			}

			@Override
			public void onRenderSuccess(View view, float width, float height) {
				Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - startTime));
				mainAllFileItem.setAdView(view);
				isLoadAd = true;
				sortFileList();
			}
		});
		bindDislike(ad, false);
		// 仅下载类广告需要下载监听
		if (ad.getInteractionType() != 4) {
			return;
		}

		ad.setDownloadListener(new TTAppDownloadListener() {
			@Override
			public void onIdle() {

			}

			@Override
			public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
				if (!mHasShowDownloadActive) {
					mHasShowDownloadActive = true;
				}
			}

			@Override
			public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
			}

			@Override
			public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
			}

			@Override
			public void onInstalled(String fileName, String appName) {
			}

			@Override
			public void onDownloadFinished(long totalBytes, String fileName, String appName) {
			}
		});
	}

	/**
	 * Called here with customStyle false, so the default dislike dialog is used; the custom branch
	 * only reads the filter words. Choosing a reason clears isLoadAd and re-sorts, which drops the
	 * ad row.
	 */
	private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
		if (customStyle) {
			//使用自定义样式
			List<FilterWord> words = ad.getFilterWords();
			return;
		}
		//使用默认模板中默认dislike弹出样式
		ad.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback() {
			@Override
			public void onSelected(int position, String value) {
				//用户选择不喜欢原因后，移除广告展示
				isLoadAd = false;
				sortFileList();
			}

			@Override
			public void onCancel() {
			}
		});
	}

}
