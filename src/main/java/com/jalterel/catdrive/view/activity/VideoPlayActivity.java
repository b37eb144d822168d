/*
 * Plays one video out of a list handed over through FileCacheUtil statics, on an ijk-based
 * VideoPlayerIJK that reports its state back through the VideoPlayerIJKView callbacks. mHandler
 * drives a simulated loading percentage and a timed pre-buffer loop, both fed from onInfo and the
 * preparing callback. Subtitles are searched beside the clip, downloaded on choice and rendered
 * from onBufferingUpdate. Casting goes through ClingManager and is polled every 500 ms by
 * getPlayStatus. The play position and the subtitle choice are kept in SPUtils under keys built
 * from the clip path, so reopening a clip resumes where it stopped.
 */
package com.jalterel.catdrive.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jalterel.cardrive.video.subtitle.Subtitle;
import com.jalterel.cardrive.video.subtitle.SubtitleParser;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.animation.AnimationUtil;
import com.jalterel.catdrive.core.adapter.JacenRecylerViewAdapter;
import com.jalterel.catdrive.core.adapter.OnItemClickListener;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.core.util.ScreenUtils;
import com.jalterel.catdrive.dlna.cling.util.ClingManager;
import com.jalterel.catdrive.dlna.cling.util.Utils;
import com.jalterel.catdrive.dlna.cling.view.DLNADeviceView;
import com.jalterel.catdrive.dlna.cling.vo.DlnaDevice;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.projo.eventbus.VideoTrackMessage;
import com.jalterel.catdrive.sensors.SensorsUtils;
import com.jalterel.catdrive.util.CatOperatInterface;
import com.jalterel.catdrive.util.CatOperateUtils;
import com.jalterel.catdrive.util.FileCacheUtil;
import com.jalterel.catdrive.util.HomeBroadcast;
import com.jalterel.catdrive.util.ScreenListener;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.utils.TTAdManagerHolder;
import com.jalterel.catdrive.utils.UiUtlis;
import com.jalterel.catdrive.utils.ijkplayer.FullScreenUtils;
import com.jalterel.catdrive.utils.ijkplayer.SimpleMediaControllerIjk;
import com.jalterel.catdrive.utils.ijkplayer.VideoPlayerIJK;
import com.jalterel.catdrive.utils.ijkplayer.VideoPlayerIJKImpl;
import com.jalterel.catdrive.utils.ijkplayer.VideoPlayerIJKView;
import com.jalterel.catdrive.utils.net.NetUtil;
import com.jalterel.catdrive.view.adapter.impl.SubTitleItemImpl;
import com.jalterel.catdrive.view.listener.MobliePhoneStateListener;
import com.jalterel.catdrive.view.playmusic.StringUtils;
import com.jalterel.catdrive.view.widget.IjkVideoViewPlayHolder;
import com.jalterel.catdrive.view.widget.VideoOperateLayout;
import com.jalterel.catdrive.view.widget.dialog.MediaOperateDialogVertical;
import com.jalterel.catdrive.weui.VideoLoadingFinishView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Response;

import org.fourthline.cling.support.model.PositionInfo;
import org.fourthline.cling.support.model.TransportInfo;
import org.fourthline.cling.support.model.TransportState;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.misc.ITrackInfo;

/**
 * 视频播放页，支持本地播放、字幕与DLNA投屏
 */
public class VideoPlayActivity extends ViewActivity implements OnItemClickListener, ClingManager.ScanCallBack, DLNADeviceView.DeviceListener, VideoPlayerIJKView {

    /**
     * Percentage overlay shown during mid-play stalls; HANDLER_GETLOADSPEED with ARG2_LOADING and
     * the HANDLER_CACHE loop both write into loadingTv.
     */
    private LinearLayout loadingLayout;
    private TextView loadingTv;

    private ClingManager clingManager;

    /**
     * Last transport state read from the cast device by getPlayStatus. It starts as PLAYING, so a
     * playPause before the first poll returns sends a pause.
     */
    private TransportState dlnaState = TransportState.PLAYING;

    private LinearLayout mSubTitleLL;
    private LinearLayout mOperaSubTitleLL;
    private RecyclerView mRecyclerView;
    private ImageView mSubtitleSwitchIV;
    private TextView mSubtitleEmptyTV;
    private JacenRecylerViewAdapter<BeanFile> mSubTitleAdapter;
    /**
     * File name of the chosen subtitle as stored under path + "_subtitle"; an empty value means
     * subtitles start switched off.
     */
    private String defaultSubTitleName;
    private SubtitleParser subTitleParse;

    private VideoPlayerIJK mVideoPlayer;
    private VideoLoadingFinishView videoLoadingFinishView;
    /**
     * True while output goes to a cast device; local gestures, resume in onResume and listener
     * registration are skipped while it is set.
     */
    private boolean isDLNA = false;
    private DLNADeviceView mDlnaDeviceView;

    /**
     * Assumed device volume, reset to 30 on each new cast and moved in steps of 10 within 0..100
     * by onVolumeChange.
     */
    private int defaultVolume = 30;

    private boolean isShowSubTitle = false;

    private SimpleMediaControllerIjk mediaController = null;
    private RelativeLayout ijkVideoViewHolder = null;
    private IjkVideoViewPlayHolder mIjkVideoViewPlayHolder = null;

    private VideoOperateLayout mVideoOperateLayout;
    private TelephonyManager telManager;  //监听来电

    /**
     * While set, orientation is pinned, seek gestures are off, back is ignored and taps only
     * toggle the lock icon.
     */
    private volatile boolean isLock = false;

    private ImageView lockImg;

    private boolean isPortrait = true;
    /**
     * Filled once in onCreate from FileCacheUtil.listTempFiles; position indexes into it for
     * next-clip and cast-next.
     */
    private List<BeanFile> mVideoList = new ArrayList<>();
    private int position = 0;

    /**
     * True from updateUiPreparing until the first render or buffering end, so a buffering start
     * during first load does not open the second percentage overlay.
     */
    private boolean isFisrtLoading = false;
    private Random mRandom = new Random();
    /**
     * Set in startPlay for streamed, cacheable clips whose size-to-duration ratio reaches
     * speedWake; it makes a buffering start run the HANDLER_CACHE wait loop instead of the simple
     * overlay.
     */
    private boolean needBuffering = false;

    private MobliePhoneStateListener mobliePhoneStateListener;  //处理电话监听等相关逻辑
    private ScreenListener screenListener;

    private boolean mBackPressed;

    /**
     * Message ids share numeric values with the ARG2 constants, but those travel in arg2, not in
     * what, so they do not clash.
     */
    private static final int HANDLER_GETLOADSPEED = 0x01;
    private static final int ARG2_videoLoadingFinishView = 0x01;
    private static final int ARG2_LOADING = 0x02;

    private static final int HANDLER_HIDEALLVIEW = 0x02;
    private static final int HANDLER_CACHE = 0x03;
    /**
     * Wall-clock start of the current HANDLER_CACHE wait, used to bound it by maxCacheTime.
     */
    private long startCacheTime;
    /**
     * Cached playback, in ms, the pre-buffer loop treats as enough to resume; 5000 ms equals 100%
     * on the overlay.
     */
    private static final int minPlayTime = 5 * 1000;
    /**
     * Upper bound, in ms, on one pre-buffer wait; after 20 s playback restarts whatever is cached.
     */
    private static final int maxCacheTime = 20 * 1000;
    /**
     * Threshold for size divided by getDuration() of the clip (500000) above which a streamed clip
     * is pre-buffered on stalls.
     */
    private static final int speedWake = 50 * 10000;

    private MediaOperateDialogVertical mMediaOperateDialogVertical;
    private HomeBroadcast homeBroadcast;
    private TTNativeExpressAd mTTAd;
    private TTAdNative mTTAdNative;

    /**
     * Handles the simulated loading percentage, the delayed auto-hide of the controls and the
     * pre-buffer polling; all three are removed in onDestroy.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                // Self-rescheduling tick: shows arg1 as a percentage on the view picked by arg2,
                // then posts itself again 500 ms later until stopLoadAni or updateGetSlop removes
                // it.
                case HANDLER_GETLOADSPEED:
                    int speed = msg.arg1;
                    int type = msg.arg2;

                    if (type == ARG2_videoLoadingFinishView) {
                        videoLoadingFinishView.setSpeed(speed + "%");
                    } else {
                        loadingTv.setText(speed + "%");
                    }

                    // Growth slows as it nears the end: below 50 it adds 0-4, below 90 it adds
                    // 0-2, below 100 it adds 1. From 48 the next shown value lies in 48..52.
                    Message msg2 = obtainMessage(HANDLER_GETLOADSPEED);
                    if (speed < 50) {
                        speed += mRandom.nextInt(5);
                    } else if (speed < 90) {
                        speed += mRandom.nextInt(3);
                    } else if (speed < 100) {
                        speed += 1;
                    }
                    // The value never reaches 100: at 99 the +1 gives 100, which is turned back
                    // into 99, so the overlay holds at 99% until playback actually starts.
                    msg2.arg1 = speed >= 100 ? 99 : speed;
                    msg2.arg2 = type;
                    sendMessageDelayed(msg2, 500);
                    break;
                case HANDLER_HIDEALLVIEW:
                    hideAll();
                    break;
                // Polls the native player's cache while playback is held paused by onInfo. If the
                // view has no native player, nothing is rescheduled.
                case HANDLER_CACHE:
                    IjkMediaPlayer player = mVideoPlayer.getVideoView().getIjkMediaPlayer();
                    if (player != null) {
                        long cachedDuration = player.getVideoCachedDuration();
                        long duration = player.getDuration();
                        long curPosition = player.getCurrentPosition();
                        long time = System.currentTimeMillis() - startCacheTime;

                        // True once the cached data plus a 1000 ms margin reaches the end of the
                        // clip. Example: position 100000, cached 19500, duration 120000 gives
                        // 120500 >= 120000, so the rest is already in memory.
                        boolean flag = curPosition + cachedDuration + 1000 >= duration;
                        // Percentage of the 5000 ms target that is cached: 2000 ms cached shows
                        // 40%. It can exceed 100, hence the cap below, and a reached end shows 100
                        // at once.
                        int ret = (int) ((cachedDuration * 100f) / minPlayTime);
                        Log.d("视频缓冲HANDLER_CACHE", ret + "--" + cachedDuration + "--" + time + "--currentPosition:" + curPosition + "--duration:" + duration);

                        int out = flag ? 100 : ret;
                        if (out > 100) out = 100;
                        loadingLayout.setVisibility(View.VISIBLE);
                        loadingTv.setText(out + "%");
                        //本身长度不足以播放，缓存未够时间，本身长度足够，但是缓存未够
                        if (time < maxCacheTime && !flag && (cachedDuration < minPlayTime || time < 1500)) {
                            //加载
                            mHandler.sendEmptyMessageDelayed(HANDLER_CACHE, 500);
                        } else {
                            // Resumes when the end is cached, 20 s have passed, or at least 5 s is
                            // cached after a minimum 1.5 s wait; otherwise it checks again in 500
                            // ms.
                            mVideoPlayer.start();
                            loadingLayout.setVisibility(View.GONE);
                        }
                    }

                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Number of audio tracks counted in onPrepared; onEvent only cycles tracks when it is above 1.
     */
    private int total_Track_Audio_Count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so they are already in place while the base class sets up the
        // screen.
        neePrompt = false;
        barColor = R.color.transparent;
        setType(4);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);

        position = getIntent().getIntExtra("position", 0);
        // The list is handed over through a static and cleared right away, so a later screen
        // opened without a fresh list does not pick up this one.
        mVideoList.addAll(FileCacheUtil.listTempFiles);
        FileCacheUtil.listTempFiles.clear();
        // mediaController is assigned only in initView, so this line needs super.onCreate to have
        // built the views first. With 3 clips, position 2 disables next and position 1 enables it.
        mediaController.setCanNext(position < mVideoList.size() - 1);

        // Reopening while a cast session from an earlier visit is still recorded: the screen is
        // rebuilt straight into its casting state on the stored device, without starting local
        // playback.
        if (FileCacheUtil.dlnaBeanFile != null && dlnaContinue) {
            isDLNA = true;
            defaultVolume = 30;
            mediaController.setDlnaPlay(isDLNA);
            mDlnaDeviceView.setVisibility(View.VISIBLE);
            mDlnaDeviceView.dlnaAudioLL.setVisibility(View.VISIBLE);
            clingManager.setSelectDevice(mBeanFile.getDlnaDevice());
            mDlnaDeviceView.dlnaPlayControlLL.setVisibility(View.VISIBLE);
            mDlnaDeviceView.dlnaOperaLL.setVisibility(View.VISIBLE);
            mDlnaDeviceView.contentLL.setVisibility(View.INVISIBLE);
            mDlnaDeviceView.setDeviceName(mBeanFile.getDlnaDevice());

            // Restarts the 500 ms device polling so the restored controls show live progress.
            getPlayStatus();

            videoLoadingFinishView.stopLoadingAnim();
            mediaController.setVideoName(mBeanFile.getName());
            mediaController.setBottomControllerVisible(View.INVISIBLE);
        }

        // Ad loader used by loadExpressAd when playback is paused.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
    }

    @Override
    protected OnGetFileReturn getReturnCallback() {
        return new SimpleOnGetFileReturn() {

            @Override
            public void continueExcute() {
                super.continueExcute();

                // Clips from the phone play from their local path; all other clips get a playback
                // path built by FileUtil.
                if (transforBean.getFlag().equals("phone")) {
                    operatePath = mBeanFile.getLocalPath();
                } else {
                    operatePath = FileUtil.getVideoPlayPath(mBeanFile);
                }

                // 设置视频播放标题
                mTitle = mBeanFile.getName();
                mediaController.setVideoName(mTitle);
                videoLoadingFinishView.setVideoName(mTitle);
                startPlay(false);
            }

            @Override
            public void onFileNotFond() {
                super.onFileNotFond();

                // A missing or unopenable file stops the simulated percentage and hides the lock
                // icon, leaving no loading state behind.
                stopLoadAni();
                AnimationUtil.alpha2Gone(VideoPlayActivity.this, lockImg);
            }

            @Override
            public void openError() {
                super.openError();
                stopLoadAni();
                AnimationUtil.alpha2Gone(VideoPlayActivity.this, lockImg);
            }
        };
    }

    /**
     * Ends every loading indicator: removing the pending tick stops the 500 ms self-rescheduling,
     * then both loading views are hidden.
     */
    private void stopLoadAni() {
        mHandler.removeMessages(HANDLER_GETLOADSPEED);
        videoLoadingFinishView.stopLoadingAnim();
        loadingLayout.setVisibility(View.GONE);
    }

    private void startPlay(final Boolean reload) {
        // A running playback is stopped first, so a replay or a new clip never overlaps the old
        // one.
        if (mVideoPlayer.isPlaying()) {
            mVideoPlayer.stopPlayback();
        }
        // While a cast session is recorded, the device keeps playing and no local player is set
        // up.
        if (FileCacheUtil.dlnaBeanFile != null && dlnaContinue) {
            LogUtils.LogE("视频播放：投屏中");
            return;
        }
        LogUtils.LogE("视频播放地址1：" + operatePath);
        // Streamed paths are rebuilt from the file and their download prefix is swapped for the
        // preview prefix, so playback uses the preview URL.
        if (operatePath.startsWith("http")) {
            operatePath = FileUtil.getVideoPlayPath(mBeanFile);
            operatePath = operatePath.replace(FileManager.getDownLoadFileUrl(), FileManager.getPreFileUrl());
        }

        //摄像头录像的不缓存
        String path = mBeanFile.getPath();
        // Camera recordings are never cached: they get neither the out-of-network cache flag nor
        // the pre-buffer decision below.
        boolean isCanCache = !path.startsWith("/摄像头录像/") && !path.startsWith("/Camera/");
        boolean isPlayOutNet = false;
        if (isCanCache) {
            // Only streamed clips up to 100 MiB (104857600 bytes) are passed to the player with
            // the cache flag.
            isPlayOutNet = operatePath.startsWith("http") && mBeanFile.getSize() <= 100 * 1024 * 1024;
        }

        // Returns the path the player really opens, which may differ from operatePath; the
        // buffering decision below checks that returned path.
        final String playPath = mVideoPlayer.init(mActivity, this, operatePath, isPlayOutNet);
        LogUtils.d("视频播放地址2:", playPath);

        if (isCanCache) {
            // Size per unit of getDuration(). A clip of 600000000 bytes and a duration of 1000
            // gives 600000, which is above speedWake, so stalls are pre-buffered.
            float fileRate = mBeanFile.getSize() * 1f / mBeanFile.getDuration();
            needBuffering = playPath.startsWith("http") && fileRate >= speedWake;
        }

        mediaController.setVideoPlayer(mVideoPlayer);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The video view is taken out before being added again at index 0, so replays and next
        // clips never add it twice and it stays under the overlays.
        ijkVideoViewHolder.removeView(mVideoPlayer.getVideoView());
        ijkVideoViewHolder.addView(mVideoPlayer.getVideoView(), 0, lp);

        //各种回调
        mIjkVideoViewPlayHolder.Init(this);
        // Started right after init; the preparing, prepared and error states then arrive through
        // the VideoPlayerIJKView callbacks.
        mVideoPlayer.start();

        hideOuterAfterFiveSeconds();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void initView() {
        loadingLayout = (LinearLayout) findViewById(R.id.loadingLayout);
        loadingTv = (TextView) findViewById(R.id.loadingTv);

        mVideoOperateLayout = (VideoOperateLayout) findViewById(R.id.video_operate);
        mVideoOperateLayout.setTransforBean(mActivity, transforBean);

        mOperaSubTitleLL = (LinearLayout) findViewById(R.id.mOperaSubTitleLL);
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        mSubTitleLL = (LinearLayout) findViewById(R.id.mSubTitleLL);
        mSubtitleSwitchIV = (ImageView) findViewById(R.id.mSubtitleSwitchIV);
        mSubtitleEmptyTV = (TextView) findViewById(R.id.mSubtitleEmptyTV);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(VideoPlayActivity.this));
        // Only view type 0 is registered, so every subtitle row uses SubTitleItemImpl.
        SparseArray arrayItem = new SparseArray<>();
        arrayItem.put(0, new SubTitleItemImpl());
        mSubTitleAdapter = new JacenRecylerViewAdapter<>(VideoPlayActivity.this, null, arrayItem);
        mSubTitleAdapter.setClickListener(VideoPlayActivity.this);
        mRecyclerView.setAdapter(mSubTitleAdapter);
        initSubTitle();

        /* 初始化视频播放控件 */
        mVideoPlayer = new VideoPlayerIJKImpl(this);

        videoLoadingFinishView = (VideoLoadingFinishView) findViewById(R.id.videoLoadingFinishView);
        videoLoadingFinishView.initView(mActivity);
        videoLoadingFinishView.setVideoName(mTitle);

        clingManager = new ClingManager();
        mDlnaDeviceView = (DLNADeviceView) findViewById(R.id.mDLNADeviceView);
        clingManager.setScanCallBack(this);
        // Binds the casting service; scan results come back through deviceAdded and deviceRemoved,
        // and onDestroy releases the binding.
        clingManager.bindService(this);
        mDlnaDeviceView.setDeviceSelectListener(this);


        lockImg = (ImageView) findViewById(R.id.video_lock);
        ijkVideoViewHolder = (RelativeLayout) findViewById(R.id.view_holder);
        mIjkVideoViewPlayHolder = (IjkVideoViewPlayHolder) findViewById(R.id.ijkvideoview_playholder);
        mediaController = (SimpleMediaControllerIjk) findViewById(R.id.media_controller_bar);
        mediaController.setBackgroundResource(R.color.transparent);

        // A saved position for this path only changes the tip on the loading view; the actual seek
        // happens in updateUiPrepared.
        int time = SPUtils.getInt(mBeanFile.getPath(), 0);
        if (time != 0) {
            videoLoadingFinishView.setVideoPlayerseekTips(getString(R.string.video_prepared_time, StringUtils.generateTime(time)));
        }
    }

    /**
     * The subtitle state of the clip in mBeanFile: its remembered choice, the parser with that
     * subtitle, and the search for the subtitles beside it. Run for the first clip and for each next one.
     */
    private void initSubTitle() {
        // Same key that selectSubtitle writes and onDestroy clears, so the choice survives between
        // visits.
        defaultSubTitleName = SPUtils.getString(mBeanFile.getPath() + "_subtitle");
        isShowSubTitle = !TextUtils.isEmpty(defaultSubTitleName);
        subTitleParse = new SubtitleParser();
        // With no stored name this loads the bare subtitle directory path; subtitles are shown
        // only once isShowSubTitle enables the parser.
        subTitleParse.load(FileManager.subtitle + defaultSubTitleName);
        // The search keyword is the name up to the last dot: "trip.mp4" searches "trip", and a
        // name without a dot is used whole.
        int separatorIndex = mBeanFile.getName().lastIndexOf(".");
        String keyword = separatorIndex >= 0 ? mBeanFile.getName().substring(0, separatorIndex) :
                mBeanFile.getName();
        // The last clip's subtitles are dropped first, so a search that finds none offers none.
        mSubTitleAdapter.updateList(null);
        // Searches at most 10 files in the clip's folder. The callback fills the adapter later, so
        // the list may still be empty when the panel first opens.
        CatOperateUtils.serachFiles(false, "name_desc", mBeanFile.getDir(), "file", 0, 10, keyword, TAG, new CatOperatInterface.searchFileCallback() {

            @Override
            public void onReturnSuccess(boolean hasMore, int total, List<BeanFile> list) {
                if (list != null && !list.isEmpty()) {
                    List<BeanFile> temp = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        BeanFile item = list.get(i);
                        // Only the suffix is checked, so any name ending in srt or ass is kept.
                        // The entry equal to the stored name is pre-checked.
                        if (!TextUtils.isEmpty(item.getName()) && (item.getName().endsWith("srt") || item.getName().endsWith("ass"))) {
                            item.setChecked(TextUtils.equals(defaultSubTitleName, item.getName()));
                            temp.add(item);
                        }
                    }
                    mSubTitleAdapter.updateList(temp);
                }
            }

            @Override
            public void onError(int errorCode, ErrorBean errMsg) {
            }

            @Override
            public void onNoFile() {
            }
        });
    }

    /**
     * Cycles the audio track on each event. With 3 audio tracks the selected index goes 1, 2, 3,
     * then back to 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VideoTrackMessage event) {
        int curAudioTrackIndex = mVideoPlayer.getSelectedTrack(2);
        if (total_Track_Audio_Count > 1) {
            int nextAudioTrackIndex = (curAudioTrackIndex != total_Track_Audio_Count) ? curAudioTrackIndex + 1 : 1;
            mVideoPlayer.selectTrack(nextAudioTrackIndex);
        } else {
            LogUtils.i(TAG, "no audio track to change");
        }
    }

    @Override
    protected void initListener() {
        /*设置全屏切换 和 回退事件 */
        mediaController.setOnControllerCallBack(new SimpleMediaControllerIjk.OnControllerCallBack() {
            @Override
            public boolean onNextClick() {
                // Moves to the next clip, resets subtitles for it, then fetches its info; the file
                // callback then calls startPlay.
                if (position < (mVideoList.size() - 1)) {
                    position++;
                    mBeanFile = mVideoList.get(position);
                    initSubTitle();
                    getFileInfo(mBeanFile);
                }
                // The return value tells the controller whether yet another clip follows, so the
                // next button can be turned off on the last clip.
                return position < (mVideoList.size() - 1);
            }

            @Override
            public void onMoreClick() {
                hideAll();
                // The operations menu is a dialog in portrait and an in-screen layout in
                // landscape; onConfigurationChanged dismisses the dialog when the orientation
                // changes.
                if (isPortrait) {
                    mMediaOperateDialogVertical = new MediaOperateDialogVertical(VideoPlayActivity.this, transforBean, 1);
                    mMediaOperateDialogVertical.setBeanFile(mBeanFile);
                    mMediaOperateDialogVertical.setBackGroundResource(R.color.transparent_halfblack);
                    mMediaOperateDialogVertical.show();
                } else {
                    mVideoOperateLayout.setBeanFile(mBeanFile, mVideoPlayer.getVideoView());
                    mVideoOperateLayout.show();
                }
            }

            @Override
            public void onPauseClick() {
                //暂停时加载一个穿山甲广告
                loadExpressAd();
            }

            @Override
            public void onShareClick() {
                List<BeanFile> shareList = new ArrayList<>(1);
                shareList.add(mBeanFile);
                CommonUtil.fenXiang(shareList, mActivity);
            }

            @Override
            public void onDLNAClick() {
                if (!UiUtlis.isFastClick()) {
                    if (isPortrait) {
                        AnimationUtil.translateViewBottom_Bottom2Top(VideoPlayActivity.this, mDlnaDeviceView, View.VISIBLE);
                    } else {
                        AnimationUtil.translateViewRight_Right2Left(VideoPlayActivity.this, mDlnaDeviceView, View.VISIBLE);
                    }
                    mDlnaDeviceView.contentLL.setVisibility(View.VISIBLE);
                    mDlnaDeviceView.dlnaOperaLL.setVisibility(View.GONE);
                    hideAll();
                }
            }

            @Override
            public void onSubtitleClick() {
                if (!UiUtlis.isFastClick()) {
                    AnimationUtil.translateViewRight_Right2Left(VideoPlayActivity.this, mSubTitleLL, View.VISIBLE);
                    showSubTitleLinearLayout();
                    hideAll();
                }
            }

            @Override
            public void onBackClick() {
                VideoPlayActivity.this.finish();
            }
        });

        lockImg.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                if (!UiUtlis.isFastClick()) {
                    // Locking pins the current orientation and hides all controls; unlocking hands
                    // orientation back to the sensor and shows the controls again.
                    isLock = !isLock;
                    if (isLock) {
                        if (isPortrait()) {
                            UiUtlis.setScreenOrientation(mActivity, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        } else {
                            UiUtlis.setScreenOrientation(mActivity, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                        }
                        lockImg.setImageResource(R.mipmap.video_lock);
                        hideAll();
                    } else {
                        UiUtlis.setScreenOrientation(mActivity, ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                        lockImg.setImageResource(R.mipmap.video_unlock);
                        showAll();
                    }
                    // Seek and adjust gestures follow the lock: enabled only while unlocked.
                    mIjkVideoViewPlayHolder.setEnableSlop(!isLock);
                }
            }
        });
        mSubtitleSwitchIV.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                if (!UiUtlis.isFastClick()) {
                    isShowSubTitle = !isShowSubTitle;
                    showSubTitleLinearLayout();
                    // Turning subtitles on with no stored choice and at least one found file
                    // selects the first one, so switching on shows text at once.
                    if (isShowSubTitle && TextUtils.isEmpty(SPUtils.getString(mBeanFile.getPath() + "_subtitle")) && mSubTitleAdapter.getItemCount() != 0) {
                        selectSubtitle(0);
                    }
                }
            }
        });

        // The listener only records analytics; having one makes the panel clickable, so taps on it
        // do not fall through to the video area.
        mSubTitleLL.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mOperaSubTitleLL.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                if (!UiUtlis.isFastClick()) {
                    AnimationUtil.translateViewRight_Right2Left(VideoPlayActivity.this, mSubTitleLL, View.VISIBLE);
                    showSubTitleLinearLayout();
                    hideAll();
                    // From the landscape operations layout, the subtitle panel slides in while
                    // that layout slides out.
                    AnimationUtil.translateViewRight_Left2Right(VideoPlayActivity.this, mVideoOperateLayout, View.GONE);
                }
            }
        });

        videoLoadingFinishView.setListener(new VideoLoadingFinishView.VideoLoadingListener() {
            @Override
            public void onReplay() {
                if (!UiUtlis.isFastClick()) {
                    stopLoadAni();
                    // Replay clears any loading state, then runs the full start sequence again on
                    // the same operatePath.
                    startPlay(true);
                }
            }

            @Override
            public void onShare() {
                if (!UiUtlis.isFastClick()) {
                    List<BeanFile> shareList = new ArrayList<>(1);
                    shareList.add(mBeanFile);
                    CommonUtil.fenXiang(shareList, mActivity);
                }
            }
        });

        mIjkVideoViewPlayHolder.setIjkVideoViewPlayHolderCallBack(new IjkVideoViewPlayHolder.IjkVideoViewPlayHolderCallBack() {
            @Override
            public void onSingleTap(float x, float y) { //单击
                if (!UiUtlis.isFastClick()) {
                    showOrHideController();
                }
            }

            @Override
            public void onSlopStart() {
                if (!UiUtlis.isFastClick()) {
                    // Gesture seeking applies only to local playback; the player is paused so the
                    // holder can show the target time from the current position.
                    if (!isDLNA) {
                        mVideoPlayer.pause();
                        mIjkVideoViewPlayHolder.setOperateTime(mVideoPlayer.getDuration(), mVideoPlayer.getCurrentPosition());
                    }
                }
            }

            @Override
            public void onSlopEnd(int seekTo) {

                if (!isDLNA) {
                    // After completion the seek is skipped and playback simply restarts; otherwise
                    // it resumes and jumps to the gesture target.
                    if (!mVideoPlayer.isPlayCompleted()) {
                        mVideoPlayer.start();
                        mVideoPlayer.seekTo(seekTo);
                    } else {
                        mVideoPlayer.start();
                    }
                    mediaController.updatePostion(seekTo);
                    mediaController.updateUiPlaying();
                }
            }
        });


        ijkVideoViewHolder.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                // While locked, taps on the holder only toggle the lock icon through
                // showOrHideController.
                if (isLock) {
                    showOrHideController();
                }
            }
        });
    }

    /**
     * 根据字幕开关刷新字幕面板
     */
    private void showSubTitleLinearLayout() {
        // Enabling or disabling the parser decides whether onBufferingUpdate gets subtitle text;
        // the empty label shows either the no-subtitles text or the closed text.
        if (this.isShowSubTitle) {
            subTitleParse.enable();
            this.mSubtitleSwitchIV.setImageResource(R.mipmap.kai);
            if (mSubTitleAdapter.getItemCount() != 0) {
                this.mSubtitleEmptyTV.setVisibility(View.GONE);
                this.mRecyclerView.setVisibility(View.VISIBLE);
            } else {
                this.mSubtitleEmptyTV.setVisibility(View.VISIBLE);
                this.mSubtitleEmptyTV.setText(R.string.video_subtitle_empty);
                this.mRecyclerView.setVisibility(View.GONE);
            }
        } else {
            subTitleParse.disable();
            this.mSubtitleSwitchIV.setImageResource(R.mipmap.guan);
            this.mSubtitleEmptyTV.setVisibility(View.VISIBLE);
            mSubtitleEmptyTV.setText(R.string.video_subtitle_close);
            this.mRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Both pair with registerListener. Fields are nulled so the next onResume builds fresh
     * listener objects.
     */
    private void unRegisterListener() {
        if (mobliePhoneStateListener != null && telManager != null) {
            telManager.listen(mobliePhoneStateListener, PhoneStateListener.LISTEN_NONE);
            mobliePhoneStateListener = null;
            telManager = null;
        }
        if (screenListener != null) {
            screenListener.unregister();
            screenListener = null;
        }
        if (homeBroadcast != null) {
            homeBroadcast.unregister();
            homeBroadcast = null;
        }
    }

    /**
     * Call state, screen and home-key listeners all receive the local player so they can react to
     * it; they are registered only when not casting.
     */
    private void registerListener() {
        if (telManager == null) {
            telManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        }
        if (mobliePhoneStateListener == null) {
            mobliePhoneStateListener = new MobliePhoneStateListener(mVideoPlayer);
        }
        telManager.listen(mobliePhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);

        if (screenListener == null) {
            screenListener = new ScreenListener(mActivity, mVideoPlayer);
        }
        screenListener.begin();

        if (homeBroadcast == null) {
            homeBroadcast = new HomeBroadcast(mActivity, mVideoPlayer);
        }
        homeBroadcast.begin();
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.i(TAG, "onPause");
        unRegisterListener();

        // The position is saved only while playing, so a paused or finished clip keeps its earlier
        // saved value.
        if (mVideoPlayer != null && mVideoPlayer.isPlaying()) {
            SPUtils.saveInt(mBeanFile.getPath(), mVideoPlayer.getCurrentPosition());
        }

        if (mVideoPlayer != null && mVideoPlayer.isPlaying()) {
            mVideoPlayer.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (!isDLNA) {
            registerListener();
        }

        // Orientation is taken from the real screen size, since it may have changed while the
        // screen was in the background.
        isPortrait = ScreenUtils.getScreenWidth(mActivity) < ScreenUtils.getScreenHeight(mActivity);
        mDlnaDeviceView.onConfigurationChanged(isPortrait ? 1 : 2);
        mediaController.setVideoTransforBean(transforBean, isPortrait);

        // Resumes local playback unless it finished or output goes to a cast device.
        if (mVideoPlayer != null && !mVideoPlayer.isPlayCompleted() && !isDLNA) {
            mVideoPlayer.start();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtils.d(TAG, "onRestart");
        if (mVideoPlayer != null) {
            mVideoPlayer.enterForeground();
        }
    }

    @Override
    protected void onStop() {
        LogUtils.d(TAG, "onStop");
        if (mBackPressed) {
        }
        if (mVideoPlayer != null) {
            mVideoPlayer.enterBackground();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Stops device polling first so no poll callback reaches views that are being torn down.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        clingManager.onDestroy(this);
        if (mVideoPlayer != null) {
            // Watched share is sent as a percent string: position 30000 of 120000 sends "25.0".
            SensorsUtils.finishVideo(mBeanFile.getSize(), mBeanFile.getName(), mBeanFile.getId() + "", FileManager.getCatSn(), mVideoPlayer.getDuration(), mVideoPlayer.getCurrentPosition(), ((float) mVideoPlayer.getCurrentPosition() / mVideoPlayer.getDuration()) * 100 + "");
            mVideoPlayer.stopPlayback();
        }

        // Clearing the stored name when subtitles are off makes initSubTitle start with them off
        // on the next visit.
        if (!isShowSubTitle) {
            SPUtils.saveString(mBeanFile.getPath() + "_subtitle", "");
        }

        unRegisterListener();
        mHandler.removeMessages(HANDLER_GETLOADSPEED);
        mHandler.removeMessages(HANDLER_HIDEALLVIEW);
        mHandler.removeMessages(HANDLER_CACHE);
        super.onDestroy();
    }

    /**
     * 隐藏和显示标题和控制面板
     */
    public void showOrHideController() {
        // With the screen locked only the lock icon toggles. Otherwise the lock icon's visibility
        // stands for the controls being shown: visible means hide all, hidden means close side
        // panels and show the controls with a new auto-hide timer.
        if (mediaController != null) {
            if (isLock) {
                if (lockImg.getVisibility() == View.VISIBLE) {
                    AnimationUtil.alpha2Gone(VideoPlayActivity.this, lockImg);
                } else {
                    AnimationUtil.alpha2Visible(VideoPlayActivity.this, lockImg);
                }
            } else {
                if (lockImg.getVisibility() == View.VISIBLE) {
                    hideAll();
                } else {
                    if (mSubTitleLL.getVisibility() == View.VISIBLE) {
                        AnimationUtil.translateViewRight_Left2Right(VideoPlayActivity.this, mSubTitleLL, View.GONE);
                    }
                    // The device panel is kept while casting because it holds the cast controls.
                    if (mDlnaDeviceView.getVisibility() == View.VISIBLE && !isDLNA) {
                        if (isPortrait) {
                            AnimationUtil.translateViewBottom_Top2Bottom(VideoPlayActivity.this, mDlnaDeviceView, View.GONE);
                        } else {
                            AnimationUtil.translateViewRight_Left2Right(VideoPlayActivity.this, mDlnaDeviceView, View.GONE);
                        }
                    }
                    showAll();
                    hideOuterAfterFiveSeconds();
                }
            }
        }
        // Any tap also slides away an open device list.
        if (mDlnaDeviceView.contentLL.getVisibility() == View.VISIBLE) {
            if (isPortrait) {
                AnimationUtil.translateViewBottom_Top2Bottom(VideoPlayActivity.this, mDlnaDeviceView.contentLL, View.INVISIBLE);
            } else {
                AnimationUtil.translateViewRight_Left2Right(VideoPlayActivity.this, mDlnaDeviceView.contentLL, View.INVISIBLE);
            }
        }

        if (isDLNA) {
        }
    }

    /**
     * 隐藏标题和控制面板延迟
     */
    private void hideOuterAfterFiveSeconds() {
        // Any pending hide is dropped first, so each call restarts the delay; the controls hide 3
        // seconds after the last call.
        mHandler.removeMessages(HANDLER_HIDEALLVIEW);
        mHandler.sendEmptyMessageDelayed(HANDLER_HIDEALLVIEW, 3 * 1000);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {// 设置横竖屏切换
        super.onConfigurationChanged(newConfig);

        // The vertical dialog is closed on any orientation change, since the landscape view uses
        // mVideoOperateLayout instead.
        if (mMediaOperateDialogVertical != null) {
            mMediaOperateDialogVertical.dismiss();
            mMediaOperateDialogVertical.onConfigChanged();
        }
        mVideoOperateLayout.onConfigChanged(newConfig);
        mDlnaDeviceView.onConfigurationChanged(newConfig.orientation);


        // Portrait resets the video scale to 1 and shows the controls; landscape starts with
        // everything hidden.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mVideoPlayer.getVideoView().scale(1f, 1f);
            isPortrait = true;
            showAll();
            mSubTitleLL.setVisibility(View.GONE);
        } else {
            isPortrait = false;
            hideAll();
        }

        FullScreenUtils.toggleHideyBar(mActivity);
    }

    /**
     * 隐藏所有视图
     */
    private void hideAll() {
        // Removing the pending hide keeps the timer from firing again after an explicit hide.
        mediaController.hideOrShowAll(true, isPortrait);
        AnimationUtil.alpha2Gone(VideoPlayActivity.this, lockImg);
        mHandler.removeMessages(HANDLER_HIDEALLVIEW);
    }

    /**
     * 显示所有视图
     */
    private void showAll() {
        mediaController.hideOrShowAll(false, isPortrait);
        AnimationUtil.alpha2Visible(VideoPlayActivity.this, lockImg);
    }

    @Override
    public void updateUiIdle() {
        LogUtils.i(TAG, "updateUiIdle");
        mediaController.updateUiIdle();
    }

    @Override
    public void updateUiPreparing() {
        LogUtils.i(TAG, "updateUiPreparing");
        mediaController.updateUiPreparing();

        // Marks first load so onInfo does not open the mid-play overlay as well; the tick starts
        // from arg1 0 on the finish view.
        isFisrtLoading = true;
        videoLoadingFinishView.showVideoLoadingView(isPortrait);
        Message msg = mHandler.obtainMessage(HANDLER_GETLOADSPEED);
        msg.arg2 = ARG2_videoLoadingFinishView;
        msg.sendToTarget();
    }

    /**
     * Restarts the percentage at 0 on loadingLayout for a mid-play stall, dropping any tick
     * already running.
     */
    public void updateGetSlop() {
        mHandler.removeMessages(HANDLER_GETLOADSPEED);
        loadingLayout.setVisibility(View.VISIBLE);
        Message msg = mHandler.obtainMessage(HANDLER_GETLOADSPEED);
        msg.arg2 = ARG2_LOADING;
        msg.sendToTarget();
    }

    @Override
    public void updateUiPrepared() {
        LogUtils.i(TAG, "updateUiPrepared");
        mediaController.updateUiPrepared();
        mIjkVideoViewPlayHolder.setEnableSlop(true);

        // Resumes from the position saved in onPause or onBackPressed; 0 or a missing value plays
        // from the start.
        int time = SPUtils.getInt(mBeanFile.getPath(), 0);
        if (time > 0) {
            mVideoPlayer.seekTo(time);
        }

        SensorsUtils.playVideo(CommonUtil.getNetStatus().getDesc(), mBeanFile.getSize(), mBeanFile.getName(), mBeanFile.getId() + "", FileManager.getCatSn(), mVideoPlayer.getDuration());
    }

    @Override
    public void updateUiCompleted() {
        boolean isNeedShow = true;
        // The finish view hides its extra actions for phone clips and for the cannotedit flag.
        if (TextUtils.equals(transforBean.getFlag(), "phone") || TextUtils.equals(transforBean.getFlag(), "cannotedit")) {
            isNeedShow = false;
        }
        videoLoadingFinishView.showVideoFinishView(isNeedShow);

        LogUtils.i(TAG, "updateUiCompleted");
        mediaController.updateUiCompleted();
        // A finished clip drops its saved position, so the next open starts from the beginning.
        SPUtils.removeKey(mBeanFile.getPath());

        SensorsUtils.finishVideo(mBeanFile.getSize(), mBeanFile.getName(), mBeanFile.getId() + "", FileManager.getCatSn(), mVideoPlayer.getDuration(), mVideoPlayer.getCurrentPosition(), ((float) mVideoPlayer.getCurrentPosition() / mVideoPlayer.getDuration()) * 100 + "");
    }

    @Override
    public void updateUiPlaying() {
        LogUtils.i(TAG, "updateUiPlaying");
        mediaController.updateUiPlaying();
    }

    @Override
    public void updateUiPaused() {
        LogUtils.i(TAG, "updateUiPaused");
        mediaController.updateUiPaused();
    }

    @Override
    public void updateUiMaxDuration() {
        LogUtils.i(TAG, "updateUiMaxDuration");
        mediaController.updateUiMaxDuration();
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i) {
        if (mediaController != null && mVideoPlayer != null) {
            LogUtils.d(TAG, "视频缓冲:" + i + " d= " + iMediaPlayer.getDuration());
            // Percentages of 92 or more count as fully cached. With duration 200000 and 50%, the
            // controller is told 100000.
            i = i >= 92 ? 100 : i;
            mediaController.onTotalCacheUpdate(mVideoPlayer.getDuration() * i / 100);
        }
        if (iMediaPlayer instanceof IjkMediaPlayer) {
            LogUtils.d(TAG, i + "," + "onBufferingUpdate" + "速度:" + ((IjkMediaPlayer) iMediaPlayer).getTcpSpeed());
        }

        // The current subtitle line is refreshed on each buffering update from the parser; no line
        // at the current position clears the text.
        Subtitle parse = subTitleParse.subtitleAt(mVideoPlayer.getCurrentPosition());
        if (parse != null) {
            mVideoPlayer.setSubTitle(parse.getText());
        } else {
            mVideoPlayer.setSubTitle("");
        }
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        LogUtils.i(TAG, "onCompletion");
        mediaController.show();
        mediaController.hideOrShowAll(false, isPortrait);
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
        LogUtils.LogE("视频播放错误：what:" + i + ",extra:" + i1);
        stopLoadAni();
        videoLoadingFinishView.showVideoPlayingErrorView();
        SensorsUtils.videoPlayErrorInfo(FileManager.getCatSn(), operatePath, mBeanFile.getSize(), i + ",extra:" + i1, "", CommonUtil.getNetStatus().getDesc());
        // Returning false leaves the player's default error handling in place after the error view
        // is shown.
        return false;
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int i1) {
        LogUtils.i(TAG, "onInfo rending:" + what + ",i1:" + i1);
        LogUtils.LogE("播放视频：" + what);
        switch (what) {
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                // First frame or end of a stall both mean playback is running, so all loading
                // indicators stop and the controller gets its normal background.
                isFisrtLoading = false;
                stopLoadAni();
                mediaController.setBackgroundResource(R.drawable.videoplay_controllverbg);
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                // For heavy streamed clips the player is paused and the HANDLER_CACHE loop decides
                // when to start it again; other clips only show the percentage overlay.
                if (needBuffering) {
                    Log.e("视频", "这个视频需要缓冲");
                    startCacheTime = System.currentTimeMillis();
                    mHandler.sendEmptyMessage(HANDLER_CACHE);
                    mVideoPlayer.pause();
                } else {
                    if (!isFisrtLoading) {
                        updateGetSlop();
                    }
                }
                break;
        }
        return false;
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        LogUtils.i(TAG, ",onPrepared,");
        // Recounts audio tracks for each prepared clip so onEvent works with the current one.
        if (iMediaPlayer.getTrackInfo() != null) {
            total_Track_Audio_Count = 0;
            for (int i = 0; i < iMediaPlayer.getTrackInfo().length; i++) {
                ITrackInfo trackInfo = iMediaPlayer.getTrackInfo()[i];
                if (trackInfo.getTrackType() == ITrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
                    total_Track_Audio_Count++;
                }
                LogUtils.i(TAG, "iMediaPlayer.getTrackInfo() Inline = " + trackInfo.getInfoInline() + ", Language=" + trackInfo.getLanguage() + ",TrackType=" + trackInfo.getTrackType());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While locked, back does nothing; otherwise the position is saved if playing before the
        // screen closes.
        if (!isLock) {
            mBackPressed = true;
            if (mVideoPlayer != null && mVideoPlayer.isPlaying()) {
                int value = mVideoPlayer.getCurrentPosition();
                SPUtils.saveInt(mBeanFile.getPath(), value);
            }
            super.onBackPressed();
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        if (!UiUtlis.isFastClick()) {
            selectSubtitle(position);
        }
    }

    /**
     * Nothing happens if this file is already the stored choice. Otherwise the checkmarks move at
     * once, while the stored name and the parser change only after the download succeeds.
     */
    private void selectSubtitle(int position) {
        BeanFile item = mSubTitleAdapter.getData(position);
        String lastItem = SPUtils.getString(mBeanFile.getPath() + "_subtitle");
        if (!TextUtils.equals(item.getName(), lastItem)) {
            for (int i = 0; i < mSubTitleAdapter.getItemCount(); i++) {
                mSubTitleAdapter.getData(i).setChecked(i == position);
            }
            mSubTitleAdapter.notifyDataSetChanged();
            NetUtil.getInstance().downLoadFile(FileUtil.gtDownloadPath(item), FileManager.subtitle, item.getName(), new NetUtil.DownloadCallback() {
                @Override
                public void onSuccess(File file, Call call, Response response) {
                    // The downloaded file's name becomes the stored choice, and it is loaded into
                    // the parser so the next buffering update shows its text.
                    SPUtils.saveString(mBeanFile.getPath() + "_subtitle", file.getName());
                    subTitleParse.load(file.getPath());
                }

                @Override
                public void onError(Call call, Response response, Exception e, ErrorBean errMsg) {
                }

                @Override
                public void downloadProgress(long currentBytes, long totalBytes, float progress, long networkSpeed) {
                }
            });
        }
    }

    @Override
    public void deviceAdded(final DlnaDevice dlnaDevice) {
        // Scan callbacks are handed to the UI thread, because runOnUiThread runs the update there
        // whether or not the caller is on it.
        Runnable r = () -> mDlnaDeviceView.addDevice(dlnaDevice);
        runOnUiThread(r);
    }

    @Override
    public void deviceRemoved(final DlnaDevice dlnaDevice) {
        Runnable r = () -> mDlnaDeviceView.removeDevice(dlnaDevice);
        runOnUiThread(r);
    }

    Disposable disposable;
    private long startTime = 0;
    private boolean mHasShowDownloadActive = false;//仅在投放广告时用

    @Override
    public void onDeviceSelected(DlnaDevice dlnaDevice) {
        if (isPortrait) {
            UiUtlis.setScreenOrientation(mActivity, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            UiUtlis.setScreenOrientation(mActivity, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }

        SensorsUtils.dlnaSelectDevice(dlnaDevice.getDevice().getDetails().getFriendlyName(), mBeanFile.getSize(), mBeanFile.getName(), mBeanFile.getId() + "", FileManager.getCatSn(), mVideoPlayer.getDuration());
        mBeanFile.setDlnaDevice(dlnaDevice);
        // Recording the file in the static lets a reopened screen continue the session in
        // onCreate.
        FileCacheUtil.dlnaBeanFile = mBeanFile;
        isDLNA = true;
        defaultVolume = 30;
        mediaController.setDlnaPlay(isDLNA);
        mDlnaDeviceView.dlnaAudioLL.setVisibility(View.VISIBLE);
        clingManager.setSelectDevice(dlnaDevice);
        clingManager.playVideo(FileUtil.getCatDriveVideoPath(mBeanFile));
        // The device is told to seek to the local position after 2000 ms, giving it time to start
        // the new media; local playback is paused meanwhile.
        new Handler().postDelayed(() -> clingManager.seek(mVideoPlayer.getCurrentPosition()), 2000);
        mVideoPlayer.pause();

        mDlnaDeviceView.dlnaPlayControlLL.setVisibility(View.VISIBLE);
        mDlnaDeviceView.dlnaOperaLL.setVisibility(View.VISIBLE);
        mDlnaDeviceView.contentLL.setVisibility(View.GONE);

        getPlayStatus();

    }

    @Override
    public void onDeviceChange() {
        if (mDlnaDeviceView.contentLL.getVisibility() == View.VISIBLE) {
            if (isPortrait) {
                AnimationUtil.translateViewBottom_Top2Bottom(VideoPlayActivity.this, mDlnaDeviceView.contentLL, View.GONE);
            } else {
                AnimationUtil.translateViewRight_Left2Right(VideoPlayActivity.this, mDlnaDeviceView.contentLL, View.GONE);
            }
        } else {
            if (isPortrait) {
                AnimationUtil.translateViewBottom_Bottom2Top(VideoPlayActivity.this, mDlnaDeviceView.contentLL, View.VISIBLE);
            } else {
                AnimationUtil.translateViewRight_Right2Left(VideoPlayActivity.this, mDlnaDeviceView.contentLL, View.VISIBLE);
            }
            SensorsUtils.dlnaClick(mBeanFile.getSize(), mBeanFile.getName(), mBeanFile.getId() + "", FileManager.getCatSn(), mVideoPlayer.getDuration());
        }

        hideAll();
    }

    @Override
    public void unConnect() {
        // Sends the unconnect event using the selected device's name before the cast is stopped.
        SensorsUtils.dlnaUnConnectDevice(clingManager.getSelectDevice().getDetails().getFriendlyName(), mBeanFile.getSize(), mBeanFile.getName(), mBeanFile.getId() + "", FileManager.getCatSn(), mVideoPlayer.getDuration());

        clingManager.stopVideo();
        isDLNA = false;
        mediaController.setDlnaPlay(isDLNA);
        mDlnaDeviceView.dlnaAudioLL.setVisibility(View.INVISIBLE);
        mDlnaDeviceView.contentLL.setVisibility(View.VISIBLE);
        mDlnaDeviceView.dlnaOperaLL.setVisibility(View.GONE);
        mDlnaDeviceView.setVisibility(View.GONE);
        mDlnaDeviceView.clearDeviceSelect();
        mVideoPlayer.start();
        // Local playback resumes at the last time read from the device.
        mVideoPlayer.seekTo((int) mDlnaDeviceView.getPlayCurrentTime());
        mediaController.setBottomControllerVisible(View.VISIBLE);
        UiUtlis.setScreenOrientation(mActivity, ActivityInfo.SCREEN_ORIENTATION_SENSOR);

        // When a cast session was recorded, its position is saved and startPlay rebuilds local
        // playback, and updateUiPrepared then seeks to that saved time.
        if (FileCacheUtil.dlnaBeanFile != null) {
            LogUtils.i(TAG, "投屏 状态 取消");
            FileCacheUtil.dlnaBeanFile = null;
            showAll();
            SPUtils.saveInt(mBeanFile.getPath(), (int) mDlnaDeviceView.getPlayCurrentTime());
            startPlay(false);
        }
    }

    @Override
    public void playPause() {
        // Chooses pause or play from the last polled state, which can be up to one poll behind the
        // device.
        if (this.dlnaState == TransportState.PLAYING) {
            clingManager.pauseVideo();
            SensorsUtils.dlnaPause(clingManager.getSelectDevice().getDetails().getFriendlyName(), mBeanFile.getSize(), mBeanFile.getName(), mBeanFile.getId() + "", FileManager.getCatSn(), mVideoPlayer.getDuration());
        } else {
            clingManager.play();
            SensorsUtils.dlnaPlay(clingManager.getSelectDevice().getDetails().getFriendlyName(), mBeanFile.getSize(), mBeanFile.getName(), mBeanFile.getId() + "", FileManager.getCatSn(), mVideoPlayer.getDuration());
        }
    }

    @Override
    public void playNext() {
        // Moves the device to the next clip only; local playback and subtitles are not changed.
        if (position < (mVideoList.size() - 1)) {
            position++;
            mBeanFile = mVideoList.get(position);
            operatePath = FileUtil.getVideoPlayPath(mBeanFile);
            clingManager.playVideo(FileUtil.getCatDriveVideoPath(mBeanFile));
            mTitle = mBeanFile.getName();
            mediaController.setVideoName(mTitle);
        }
    }

    @Override
    public void onSeek(int position) {
        clingManager.seek(position);
        SensorsUtils.dlnaSeek(position, clingManager.getSelectDevice().getDetails().getFriendlyName(), mBeanFile.getSize(), mBeanFile.getName(), mBeanFile.getId() + "", FileManager.getCatSn(), mVideoPlayer.getDuration());
    }

    @Override
    public void onVolumeChange(boolean isRead) {
        // Steps of 10 limited to 0..100: from 30 up gives 40, and from 100 up stays 100.
        if (isRead) {
            defaultVolume += 10;
        } else {
            defaultVolume -= 10;
        }

        if (defaultVolume < 0) {
            defaultVolume = 0;
        } else if (defaultVolume > 100) {
            defaultVolume = 100;
        }
        clingManager.setVolume(defaultVolume);
        SensorsUtils.dlnaSetVolume(defaultVolume, clingManager.getSelectDevice().getDetails().getFriendlyName(), mBeanFile.getSize(), mBeanFile.getName(), mBeanFile.getId() + "", FileManager.getCatSn(), mVideoPlayer.getDuration());
    }

    @Override
    public void closeDeviceList() {
        // While casting only the device list hides, keeping the cast controls; otherwise the whole
        // device panel slides away.
        if (isDLNA) {
            if (isPortrait) {
                AnimationUtil.translateViewBottom_Top2Bottom(VideoPlayActivity.this, mDlnaDeviceView.contentLL, View.INVISIBLE);
            } else {
                AnimationUtil.translateViewRight_Left2Right(VideoPlayActivity.this, mDlnaDeviceView.contentLL, View.INVISIBLE);
            }
        } else {
            if (isPortrait) {
                AnimationUtil.translateViewBottom_Top2Bottom(VideoPlayActivity.this, mDlnaDeviceView, View.GONE);
            } else {
                AnimationUtil.translateViewRight_Left2Right(VideoPlayActivity.this, mDlnaDeviceView, View.GONE);
            }
        }
    }

    @Override
    public void onDlnaHelp() {
        UiUtlis.intentUI(this, DlnaGuidanceActivity.class, null, false);
        // Any exception from building the analytics event is caught and printed, after the guide
        // has already been opened.
        try {
            SensorsUtils.dlnaHelp(clingManager.getSelectDevice().getDetails().getFriendlyName(), mBeanFile.getSize(), mBeanFile.getName(), mBeanFile.getId() + "", FileManager.getCatSn(), mVideoPlayer.getDuration());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Request counters for the two polls: a new request is sent only when next equals current,
     * that is when the last answer (success or failure) has come back.
     */
    int currentVideoStatusCount = 0;
    int nextVideoStatusCount = 0;
    int currentTransportInfo = 0;
    int nextTransportInfo = 0;

    /**
     * 每500毫秒轮询一次投屏的播放进度和状态，上一次回调未返回时跳过
     */
    private void getPlayStatus() {
        // Any earlier poll is ended and the counters reset, so only one polling chain runs at a
        // time.
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
            disposable = null;
        }
        currentVideoStatusCount = 0;
        nextVideoStatusCount = 0;
        currentTransportInfo = 0;
        nextTransportInfo = 0;
        // Ticks every 500 ms and is observed on the main thread, so the device view is updated
        // there; each tick first asks for position and then for transport state.
        disposable = Flowable.interval(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {

                    @Override
                    public void accept(Long aLong) throws Exception {
                        // If the previous position request is still out, this tick skips it.
                        // Example: next 3, current 2 means a request is pending.
                        if (nextVideoStatusCount == currentVideoStatusCount) {
                            nextVideoStatusCount++;
                            clingManager.getVideoStatus(new ClingManager.DlnaListener<PositionInfo, String>() {
                                @Override
                                public void success(PositionInfo bean) {
                                    currentVideoStatusCount++;
                                    mDlnaDeviceView.setCurrentPlayTime(bean.getRelTime());
                                    int duration = Utils.getIntTime(bean.getTrackDuration());
                                    int curPosition = Utils.getIntTime(bean.getRelTime());
                                    mDlnaDeviceView.setPlaySeekMax(duration);
                                    mDlnaDeviceView.setPlaySeek(curPosition);
                                    if (!TextUtils.isEmpty(bean.getTrackDuration())) {
                                        mDlnaDeviceView.setTotalTime(bean.getTrackDuration());
                                    }
                                }

                                @Override
                                public void failure(String msg) {
                                    LogUtils.i(TAG, "getVideoStatus error = " + msg);
                                    currentVideoStatusCount++;
                                }
                            });
                        } else {
                            LogUtils.e(TAG, "getVideoStatus 投屏回调还没回来 真墨迹");

                        }
                    }

                })
                .doAfterNext(l -> {
                    // The transport poll is guarded the same way with its own pair of counters.
                    if (nextTransportInfo == currentTransportInfo) {
                        nextTransportInfo++;
                        clingManager.getTransportInfo(new ClingManager.DlnaListener<TransportInfo, String>() {
                            @Override
                            public void success(TransportInfo bean) {
                                currentTransportInfo++;
                                // The polled state is what playPause reads to choose between pause
                                // and play.
                                dlnaState = bean.getCurrentTransportState();
                                mDlnaDeviceView.setPlayStatus(dlnaState);
                                //停止播放 或播放器给意外终止了 就清空缓存中的设备

                                if (dlnaState == TransportState.STOPPED) {
                                    //若自然播放完毕，取消获取
                                    disposable.dispose();
                                    // A stopped device or one without media ends the polling and
                                    // clears the static session, so a reopened screen does not
                                    // restore a cast.
                                    FileCacheUtil.dlnaBeanFile = null;
                                } else if (dlnaState == TransportState.NO_MEDIA_PRESENT) {
                                    disposable.dispose();
                                    FileCacheUtil.dlnaBeanFile = null;
                                }
                            }

                            @Override
                            public void failure(String msg) {
                                currentTransportInfo++;
                                LogUtils.i(TAG, "currentTransportInfo error = " + msg);
                            }
                        });
                    } else {
                        LogUtils.e(TAG, "getTransportInfo 投屏回调还没回来 真墨迹");
                    }

                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        LogUtils.i(TAG, "获取投屏信息 结束");
                    }
                })
                .subscribe();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // While casting, volume keys change the device volume and are consumed, so the phone
        // volume is left alone.
        if (isDLNA) {
            if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                onVolumeChange(false);
                LogUtils.i(TAG, "投屏设置音量 按下 减 ");
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                onVolumeChange(true);
                LogUtils.i(TAG, "投屏设置音量 按下 加");
                return true;
            }
        }

        // Back is routed through onBackPressed, so its lock check and position saving apply to the
        // key as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
        }
        LogUtils.i(TAG, "投屏设置音量 onKeyDown keyCode = " + keyCode);

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Volume key releases are consumed while casting, matching the consumed presses.
        if (isDLNA) {
            if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                LogUtils.i(TAG, "投屏设置音量 放开 减");
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                LogUtils.i(TAG, "投屏设置音量 放开 加");
                return true;
            }
        }
        LogUtils.i(TAG, "投屏设置音量 onKeyUp keyCode = " + keyCode);
        return super.onKeyDown(keyCode, event);
    }


    private void loadExpressAd() {
        // No ad loads when FileManager.getCatSn() equals either of the two fixed values.
        if ("C1CS42M0GFKX2B0Z".equals(FileManager.getCatSn()) || "C1CS0PL7AG7G0DBV".equals(FileManager.getCatSn())) {
            return;
        }
        AdSlot slot = new AdSlot.Builder()
                // 广告位id
                .setCodeId("YOUR_AD_CODE_ID")
                // 是否支持deeplink
                .setSupportDeepLink(true)
                // 设置返回广告数目
                .setAdCount(1)
                // 期望模板广告view的宽高，单位dp
                .setExpressViewAcceptedSize(300, 300)
                // 设置图片宽高
                .setImageAcceptedSize(640, 320)
                .build();
        mTTAdNative.loadInteractionExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or null result loads nothing; otherwise only the first ad is used.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                mTTAd = ads.get(0);
                // The listener is attached before render, so onRenderSuccess is in place to show
                // the ad.
                bindAdListener(mTTAd);
                startTime = System.currentTimeMillis();
                mTTAd.render();
            }
        });
    }


    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onAdDismiss() {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {

            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // The ad is shown only after it rendered; a failed render shows nothing.
                mTTAd.showInteractionExpressAd(VideoPlayActivity.this);
            }
        });
        // 只有下载类广告才需要下载监听
        if (ad.getInteractionType() != 4) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // The flag is set on the first active download callback and stays set.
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

}
