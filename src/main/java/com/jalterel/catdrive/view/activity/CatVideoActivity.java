/*
 * Shows the video files of a directory in one of three layouts: a plain list, a list with inline
 * playback, or a four-column thumbnail grid. The title-bar button cycles the layout, and the
 * choice is saved in app preferences. In the inline-play layout, one floating player view sits
 * over the tapped item's play area. It is kept aligned by translating it as the list scrolls or is
 * pulled, and playback stops once the playing item leaves the visible range. Pull-to-refresh posts
 * a file-list request, merges the results into the shared adapter list, caches them and starts a
 * sync service. A banner ad is loaded once and shown only while the list holds at most two
 * entries.
 */
package com.jalterel.catdrive.view.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jalterel.catdrive.MyApplication;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.bean.ConvertBean;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.core.util.ScreenUtils;
import com.jalterel.catdrive.core.widget.pullable.PullToRefreshLayout;
import com.jalterel.catdrive.core.widget.pullable.recyclerview.MyGridlayoutManager;
import com.jalterel.catdrive.core.widget.pullable.recyclerview.MyLinearLayoutManager;
import com.jalterel.catdrive.core.widget.pullable.recyclerview.VerticalDecoration;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.projo.FileBean;
import com.jalterel.catdrive.util.CatOperateUtils;
import com.jalterel.catdrive.utils.AnimateToast;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.utils.TTAdManagerHolder;
import com.jalterel.catdrive.utils.UiUtlis;
import com.jalterel.catdrive.utils.ijkplayer.FloatPlayVideoView;
import com.jalterel.catdrive.utils.ijkplayer.FullScreenUtils;
import com.jalterel.catdrive.utils.net.ConvertCallBack;
import com.jalterel.catdrive.utils.net.NetUtil;
import com.jalterel.catdrive.view.adapter.FileListAdapter;
import com.jalterel.catdrive.view.adapter.impl.filelistimpl.FileListHeadItemImpl;
import com.jalterel.catdrive.view.adapter.impl.filelistimpl.VideoListItemImpl;
import com.jalterel.catdrive.view.adapter.impl.filelistimpl.VideoListPlayItemImpl;
import com.jalterel.catdrive.view.adapter.impl.filelistimpl.VideoNailItemImpl;
import com.jalterel.catdrive.view.service.SynchronizeService;
import com.jalterel.catdrive.view.widget.dialog.CatVideoBottomDialog;

import java.util.List;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Response;

public class CatVideoActivity extends CatFileBaseActivity {

    /**
     * One item renderer per layout; all three are kept alive so switching layouts only swaps which
     * one sits in slot 0 of sparseArray.
     */
    private VideoListItemImpl mListItem;
    private VideoListPlayItemImpl mListPlayItem;
    private VideoNailItemImpl mNailItem;
    /**
     * Holds "video_type_list", "video_type_list_play" or "video_type_nail"; every branch treats
     * any value other than the first two as the thumbnail grid.
     */
    private String presentType;
    /**
     * The item view currently hidden under the floating player; resetAdapterState makes it visible
     * and clickable again.
     */
    private View mCurrentPlayArea;
    /**
     * One-shot guard so scrolling the playing item out of view stops playback only once per play;
     * onPlayClick re-arms it.
     */
    private boolean mCanTriggerStop = true;
    //当前播放的item
    private int mCurrentActiveVideoItem = -1;
    private MyLinearLayoutManager mLayoutManager;
    private MyGridlayoutManager vManager;
    /**
     * Offset added to mOriginalHeight to place the player: the negated scroll total during
     * scrolling, or the pull distance during pull-to-refresh.
     */
    private float mMoveDeltaY;
    /**
     * Player translation at the start of the current gesture, used as the baseline for
     * mMoveDeltaY; first set when a video starts and refreshed whenever scrolling goes idle.
     */
    private float mOriginalHeight;
    private int videoNum ;
    private VerticalDecoration mListDecoration;
    private VerticalDecoration mListPlayDecoration;
    private FloatPlayVideoView mFloatPlayVideoView;
    private boolean mIsClickToStop;

    /**
     * 广告
     */
    private FrameLayout mExpressContainer;
    private TTAdNative mTTAdNative;
    private TTNativeExpressAd mTTAd;
    private long startTime = 0;
    /**
     * Attached only in the list-play layout by initPresentType, and removed before every layout
     * change.
     */
    RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        // Vertical scroll accumulated since the list last went idle.
        int totalDy;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // On idle, the player's current translation becomes the new baseline and the total is
            // cleared, so the next gesture adds to where the player now sits. Example: baseline
            // 300 with 120 px scrolled down gives translation 180, which becomes the baseline when
            // scrolling stops.
            if (newState == RecyclerView.SCROLL_STATE_IDLE){
                mOriginalHeight = mFloatPlayVideoView.getTranslationY();
                Log.d("applog", refreshLayout.getState()+",onMoveonScrollStateChanged:" + (mOriginalHeight));
                totalDy = 0;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            Log.e("applog", "isFullScreen:" + isFullScreen() + ",onScrolled");
            // Skipped in full screen, where the player must stay fixed, and when the linear
            // manager is not attached.
            if (!isFullScreen()&&mLayoutManager.isAttachedToWindow()) {
                totalDy += dy;
                mMoveDeltaY = -totalDy;
                startMoveFloatContainer(false);
                // mCurrentActiveVideoItem is an adapterList index; if it falls outside the visible
                // positions, playback is stopped once until the next play.
                if ((mCurrentActiveVideoItem < mLayoutManager.findFirstVisibleItemPosition()
                        || mCurrentActiveVideoItem > mLayoutManager.findLastVisibleItemPosition()) && mCanTriggerStop) {
                    mCanTriggerStop = false;
                    stopPlaybackImmediately();
                }

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initDbList so the base class loads only video entries.
        type = "video";
        mListItem = new VideoListItemImpl(mActivity);
        mListPlayItem = new VideoListPlayItemImpl(mActivity, new MyPlayCallback());
        mNailItem = new VideoNailItemImpl(mActivity);
        mTitleBar.setTitleText(R.string.video);
        mLayoutManager = new MyLinearLayoutManager(this);
        // Four columns; the span lookup below gives the first and last positions a whole row each.
        // With 10 entries, positions 0 and 9 span 4 and positions 1 to 8 span 1. The size is read
        // at lookup time, so it follows list changes.
        vManager = new MyGridlayoutManager(this, 4);
        vManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {            //首尾两项占满整行
                return (position == 0 || position == adapterList.size() - 1) ? 4 : 1;
            }
        });
        Drawable drawable = ContextCompat.getDrawable(mActivity, R.drawable.divider_bg_10dp);
        // List-play rows are separated by a 10dp divider drawable; plain-list rows use a 15dp gap
        // converted to pixels for this screen.
        mListPlayDecoration = new VerticalDecoration(drawable, 0);
        mListDecoration = new VerticalDecoration(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, this.getResources().getDisplayMetrics()));
        // Defaults to the plain list when nothing is saved; the title-bar icon is set to match
        // before the layout is built.
        presentType = SPUtils.getString_APP("catvideo_present","video_type_list");
        if (presentType.equals("video_type_list")) {
            mTitleBar.setSorderImgResId(R.mipmap.catvideo_list_white);
        } else if (presentType.equals("video_type_list_play")) {
            mTitleBar.setSorderImgResId(R.mipmap.catvideo_list_play_white);
        } else {
            mTitleBar.setSorderImgResId(R.mipmap.catvideo_suolvetu_white);
        }
        // The item renderers and decorations above must exist before this call, because it
        // installs them on mRcv.
        initPresentType();
        initDbList(dir);

        //广告
        mExpressContainer = findViewById(R.id.express_container);
        // Hidden until a rendered ad and a short list make updateAd or onRenderSuccess show it.
        mExpressContainer.setVisibility(View.GONE);
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        loadExpressAd("YOUR_BANNER_CODE_ID");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_cat_video;
    }


    @Override
    protected void InitView() {
        mFloatPlayVideoView = findViewById(R.id.floatplayview);
        mFloatPlayVideoView.setActivity(this);
    }


    @Override
    protected void InitListener() {

        // Pulling the list down moves its content, so in the list-play layout the player follows
        // by moveY, but only while the list itself is not scrolling. Nothing moves in full screen.
        refreshLayout.setOnRefreshListener(Objects.requireNonNull(refreshLayout).new SimpleRefreshListener() {
            @Override
            public void onMove(int state, final int moveY, final int refreshState) {
                super.onMove(state, moveY, refreshState);

                Log.d("applog",",state:"+mRcv.getScrollState()+","+(moveY)+"==onMove==" + refreshState);
                if (isFullScreen)
                    return;
                if (presentType.equals("video_type_list_play") && mRcv.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    mMoveDeltaY = moveY;
                    startMoveFloatContainer(false);
                }
            }

            @Override
            public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
                super.onRefresh(pullToRefreshLayout);
                String params = CatOperateUtils.fileListParam("video", dir, 0L, num, true, sorder);
                NetUtil.getInstance().post(FileManager.fileUrl, TAG, params, new ConvertCallBack<ConvertBean<FileBean>, FileBean>() {

                    @Override
                    protected boolean enableShowToastOnError() {
                        return false;
                    }

                    @Override
                    protected void onNetRequestError(String errorMsg, ErrorBean error) {
                        super.onNetRequestError(errorMsg, error);
                        // On failure, refreshFinish gets 1 rather than 0; pulling is re-enabled
                        // and the existing entries are re-sorted so the UI stays usable.
                        refreshLayout.refreshFinish(1);
                        mRcv.enablePullDownToRefresh(true);
                        sorderList();
                        updateAd();
                    }

                    @Override
                    public void onNetRequestSuccess(FileBean fileBean, Call call, Response response) {
                        refreshLayout.refreshFinish(0);
                        mRcv.enablePullDownToRefresh(true);
                        List<BeanFile> files = fileBean.getFiles();
                        // The response is cached under "/" before merging.
                        MyApplication.getInstance().putCache2Db("/", files);
                        long reqedId =0;
                        // Each file is removed and then added, so an entry equal to an existing
                        // one replaces it instead of appearing twice. reqedId ends as the id of
                        // the last file in the response, or 0 when the response is empty.
                        for (BeanFile beanFile : files) {
                            adapterList.remove(beanFile);
                            adapterList.add(beanFile);
                            reqedId = beanFile.getId();
                        }
                        sorderList();
                        updateAd();
                        // Playback is stopped because re-sorting can move the playing item to
                        // another position.
                        stopPlaybackImmediately();
                        // A fresh token from the current time is passed to SynchronizeService
                        // along with the path, type, subfolder flag and last id.
                        token = System.currentTimeMillis() + "";

                        Bundle extras = new Bundle();
                        extras.putString("path", dir);
                        extras.putString("fType", "video");
                        extras.putBoolean("needSubfolder", true);
                        extras.putLong("reqId", reqedId);
                        extras.putString("token", token);
                        UiUtlis.intentService(mActivity, SynchronizeService.class, "SynchronizeService_getfilelist", extras);
                    }
                });
            }
        });

        mFloatPlayVideoView.setPlayCallBack(new FloatPlayVideoView.PlayCallBack() {
            @Override
            public void onReset() {
                resetAdapterState();
            }

            @Override
            public void onClick(boolean isFullScreen) {
               if(isFullScreen){
                   CatVideoActivity.this.isFullScreen=true;
                   Log.e("applog", "开始放大");
                   if(  mFloatPlayVideoView.isVideoPorTrait()){
                       FullScreen();
                   } else {
                       //去掉下拉刷新
                       refreshLayout.setCanMoveCallBack(false);

                       mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                   }

               }else {
                   // Leaving full screen is ignored unless the flag is set. A portrait video is
                   // restored directly; otherwise the forced portrait orientation triggers
                   // onConfigurationChanged, which calls ResetScreen.
                   if(isFullScreen()){
                       CatVideoActivity.this.isFullScreen=false;
                       mFloatPlayVideoView.resetScreen();
                       refreshLayout.setCanMoveCallBack(true);
                       if(  mFloatPlayVideoView.isVideoPorTrait()){
                           ResetScreen();
                       } else {
                           setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                       }
                   }
               }
            }
        });

    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    protected void back() {
        // Back first leaves full screen, using the same steps as the player's exit click; only
        // outside full screen does it close the activity.
        if (isFullScreen()){
            isFullScreen=false;
            mFloatPlayVideoView.resetScreen();
            refreshLayout.setCanMoveCallBack(true);
            if(  mFloatPlayVideoView.isVideoPorTrait()){
                ResetScreen();
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }else {
            super.back();
        }

    }

    /**
     * Stops playback and removes both decorations and the scroll listener before adding the ones
     * for the new layout, so repeated switching never stacks them. SparseArray.append on the
     * existing key 0 replaces the previous renderer. A new adapter is built each time, and the
     * click listeners must be set again on it.
     */
    private void initPresentType() {
        stopPlaybackImmediately();
        mRcv.removeItemDecoration(mListPlayDecoration);
        mRcv.removeItemDecoration(mListDecoration);
        mRcv.removeOnScrollListener(mOnScrollListener);
        if (presentType.equals("video_type_list")) {
            mRcv.addItemDecoration(mListDecoration, 0);
            mRcv.setVerticalLinearlayoutmanager();
            sparseArray.append(0, mListItem);
            mAdapter = new FileListAdapter(mActivity, adapterList, sparseArray);
        } else if (presentType.equals("video_type_list_play")) {
            mRcv.addItemDecoration(mListPlayDecoration, 0);
            mRcv.setLayoutManager(mLayoutManager);
            sparseArray.append(0, mListPlayItem);
            mAdapter = new FileListAdapter(mActivity, adapterList, sparseArray);
            mRcv.addOnScrollListener(mOnScrollListener);
        } else {
            mRcv.setLayoutManager(vManager);
            sparseArray.append(0, mNailItem);
            mAdapter = new FileListAdapter(mActivity, adapterList, sparseArray);
        }

        mAdapter.setClickListener(this);
        mAdapter.setLongClickListener(this);
        mRcv.setAdapter(mAdapter);
    }

    private void resetAdapterState() {
        if (mCurrentPlayArea != null) {
            mCurrentPlayArea.setClickable(true);
            mCurrentPlayArea.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing while the player is hidden. On the first move the translation is zeroed, and
     * the screen-y difference between the play area and the player becomes both the translation
     * and the baseline. Example: area at y 500 and player at y 200 gives 300. Later moves set
     * baseline plus mMoveDeltaY, so scrolling 50 px down gives 250.
     */
    private void startMoveFloatContainer(boolean isFirstMove) {
        if (mFloatPlayVideoView.getVisibility() != View.VISIBLE)
            return;
        float move = mMoveDeltaY;
        if (isFirstMove) {
            mFloatPlayVideoView.setTranslationY(0);
            int[] array = new int[2];
            mCurrentPlayArea.getLocationOnScreen(array);
            int[] array2 = new int[2];
            mFloatPlayVideoView.getLocationOnScreen(array2);
            move = array[1] - array2[1];
            mOriginalHeight = move;
        }
        float moveOffset = isFirstMove ? 0 : mOriginalHeight;
        move += moveOffset;
        mFloatPlayVideoView.setTranslationY(move);
    }

    /**
     * Restores the hidden item before hiding the player; INVISIBLE keeps the player's layout size,
     * so later alignment still measures correctly.
     */
    public void stopPlaybackImmediately() {
        mIsClickToStop = false;
        resetAdapterState();
        mFloatPlayVideoView.setVisibility(View.INVISIBLE);
        mFloatPlayVideoView.stopAnyPlayback();
    }

    private class MyPlayCallback implements VideoListPlayItemImpl.PlayCallBack {

        @Override
        public void onPlayClick(BeanFile mBeanFile, View itemView) {
            mIsClickToStop = true;
            itemView.setClickable(false);
            if (mCurrentPlayArea != null) {
                if (mCurrentPlayArea != itemView) {
                    resetAdapterState();
                    mCurrentPlayArea = itemView;
                } else if (mFloatPlayVideoView.getVisibility() == View.VISIBLE) {
                    return;
                }
            } else {
                mCurrentPlayArea = itemView;
            }
            itemView.setVisibility(View.INVISIBLE);
            mCurrentActiveVideoItem = adapterList.indexOf(mBeanFile);
            mCanTriggerStop = true;
            mFloatPlayVideoView.setVisibility(View.VISIBLE);
            startMoveFloatContainer(true);
            mFloatPlayVideoView.playNewVideo(mBeanFile);
        }

        @Override
        public void onMoreClick(BeanFile mBeanFile, View itemView) {
            CatVideoBottomDialog catVideoBottomDialog = new CatVideoBottomDialog(CatVideoActivity.this);
            catVideoBottomDialog.setBeanFile(mBeanFile);
            catVideoBottomDialog.setCatVideoDialogCallBack(new CatVideoBottomDialog.CatVideoDialogCallBack() {
                @Override
                public void onDeleteSuccess(BeanFile beanFile) {
                    // After a delete, playback stops and the play area is forgotten, so the
                    // removed item's view is never restored later.
                    stopPlaybackImmediately();
                    mCurrentPlayArea = null;
                }
            });
            catVideoBottomDialog.show();
        }

        @Override
        public void onItemHeight(int height) {

            if (mFloatPlayVideoView != null) {
                ViewGroup.LayoutParams layoutParams = mFloatPlayVideoView.getLayoutParams();
                layoutParams.height = height;
                mFloatPlayVideoView.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is only in use in the list-play layout, so it is released, paused and resumed
        // only in that layout.
        if (TextUtils.equals(presentType, "video_type_list_play")) {
            mFloatPlayVideoView.resetMediaPlayer();
        }
        // Clears Glide's in-memory image cache for the app context.
        Glide.get((Context) mActivity).clearMemory();

        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (TextUtils.equals(presentType, "video_type_list_play")) {
            mFloatPlayVideoView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (TextUtils.equals(presentType, "video_type_list_play")) {
            mFloatPlayVideoView.onResume();
        }
    }



    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(mFloatPlayVideoView!=null) {
            // Orientation alone decides the player layout: portrait restores it, any other
            // orientation makes it full screen. isFullScreen is not changed here.
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                ResetScreen();//竖屏
            } else {
                FullScreen();
            }
        }
    }


    /**
     * 重置为竖屏状态
     */
    private void ResetScreen() {
        // Called with the same argument that FullScreen passes to setScrollerState. The player
        // gets its normal height and screen width, and its translation returns to the baseline so
        // it lines up with its item again.
        mRcv.Scroll2StatePosition("ddd");
        ViewGroup.LayoutParams layoutParams = mFloatPlayVideoView.getLayoutParams();
        layoutParams.height = (int) getResources().getDimension(R.dimen.video_height);
        layoutParams.width = ScreenUtils.getScreenWidth(this);
        mFloatPlayVideoView.setTranslationY(mOriginalHeight);
        mRcv.enablePullDownToRefresh(true);
        mRcv.setEnableScroll(true);
        mTitleBar.setVisibility(View.VISIBLE);
        // toggleHideyBar flips the system-bar state, so each FullScreen must be paired with
        // exactly one ResetScreen.
        FullScreenUtils.toggleHideyBar(mActivity);
        mFloatPlayVideoView.setLayoutParams(layoutParams);

    }

    /**
     * 设置为全屏
     */
    private void FullScreen() {

        // Fills the parent with zero translation so the player covers the screen from the top, and
        // disables pulling and list scrolling underneath.
        ViewGroup.LayoutParams layoutParams = mFloatPlayVideoView.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mFloatPlayVideoView.setLayoutParams(layoutParams);
        mFloatPlayVideoView.setTranslationY(0);
        mRcv.enablePullDownToRefresh(false);
        mRcv.setEnableScroll(false);
        mTitleBar.setVisibility(View.GONE);

        FullScreenUtils.toggleHideyBar(mActivity);
        mRcv.setScrollerState("ddd");

    }
    /**
     * Set only by the player's full-screen click, and cleared by its exit click or by back.
     */
    private boolean isFullScreen=false;

    public boolean isFullScreen() {
        return isFullScreen;
    }

    @Override
    protected String getBottomStr() {
        // Two of the adapter entries are not videos, so 7 entries are reported as 5 videos.
        return mActivity.getString(R.string.videos, adapterList.size() - 2);
    }

    @Override
    protected void initNoFileUi(FileListHeadItemImpl mHeadItem) {
        // Uses the inherited mHeadItem field to show the empty state with the video icon.
        this.mHeadItem.setEmpty(true, true, R.mipmap.a_video, getString(R.string.cat_no_video));
    }

    @Override
    protected void initLoadingUi(FileListHeadItemImpl mHeadItem) {
        this.mHeadItem.setLoading(true);
    }

    @Override
    protected void inSelectedMode() {
        // All three renderers get the flag, so the selection state survives a layout switch.
        mListItem.setSelected(isSelect);
        mNailItem.setSelected(isSelect);
        mListPlayItem.setSelected(isSelect);
    }

    @Override
    protected void dealUploadSuccessList(List<BeanFile> successList) {
        // Only uploads of type "video" are added; nothing is deduplicated here, unlike the refresh
        // merge.
        for (BeanFile beanFile : successList) {
            if(TextUtils.equals(beanFile.getType(), "video")) {
                adapterList.add(beanFile);
            }
        }
        sorderList();
        updateAd();
        // The banner is hidden after an upload even if updateAd has just shown it.
        mExpressContainer.setVisibility(View.GONE);
    }

    private void updateAd() {
        // At most two entries means getBottomStr counts zero videos, so only then is the banner
        // shown.
        if (adapterList.size() <= 2) {
            mExpressContainer.setVisibility(View.VISIBLE);
        } else {
            mExpressContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onSorderOrChangeClick() {
        if (presentType.equals("video_type_list")) {
            presentType = "video_type_nail";
            mTitleBar.setSorderImgResId(R.mipmap.catvideo_suolvetu_white);
            AnimateToast.makeTextAnim(mActivity, R.string.video_nail).show();
        } else if (presentType.equals("video_type_nail")) {
            presentType = "video_type_list_play";
            mTitleBar.setSorderImgResId(R.mipmap.catvideo_list_play_white);
            AnimateToast.makeTextAnim(mActivity, R.string.video_list_play).show();
        } else {
            presentType = "video_type_list";
            mTitleBar.setSorderImgResId(R.mipmap.catvideo_list_white);
            AnimateToast.makeTextAnim(mActivity, R.string.video_list).show();
        }
        SPUtils.saveString_APP("catvideo_present",presentType);
        initPresentType();
    }


    /**
     * 加载广告
     * @param codeId
     */
    private void loadExpressAd(String codeId) {
        // Cleared first so a failed or skipped load leaves no old ad behind; for the two listed
        // serial values of the device, no ad is requested at all.
        mExpressContainer.removeAllViews();

        if ("C1CS42M0GFKX2B0Z".equals(FileManager.getCatSn())) {
            return;
        }
        if("C1CS0PL7AG7G0DBV".equals(FileManager.getCatSn())){
            return;
        }

        // Requests one banner whose width in dp is the screen width in pixels divided by density.
        // Example: 1080 px at density 3 gives 360 dp. The height is 70 dp.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_BANNER_CODE_ID")
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density, 70)
                .setImageAcceptedSize(640,320)
                .build();
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                mExpressContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first ad is used. The listener must be bound before render(), since the
                // view is added only in onRenderSuccess; startTime measures render duration.
                mTTAd = ads.get(0);
                bindAdListener(mTTAd);
                startTime = System.currentTimeMillis();
                mTTAd.render();
            }
        });

    }

    /**
     * Turns true the first time a download reports progress and stays true afterwards.
     */
    private boolean mHasShowDownloadActive = false;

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
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - startTime));
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // The rendered view replaces any earlier one. It is made visible only while the
                // list has at most two entries; otherwise visibility stays as updateAd left it.
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - startTime));
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);
                if(adapterList.size() <= 2){
                    mExpressContainer.setVisibility(View.VISIBLE);
                }
            }
        });
        //dislike设置
        bindDislike(ad, false);
        // The download listener is attached only to ads whose interaction type is download.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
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

    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {

        if (customStyle) {
            //使用自定义样式
            List<FilterWord> words = ad.getFilterWords();
            if (words == null || words.isEmpty()) {
                return;
            }
        } else {
            // Choosing a dislike reason removes the ad view from the container; the container's
            // visibility is left unchanged.
            ad.setDislikeCallback(CatVideoActivity.this, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value) {
                    //用户选择不喜欢原因后，移除广告展示
                    mExpressContainer.removeAllViews();
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }
}
