/*
 * Hosts a floating IJK video player inside a RelativeLayout, overlaid by a media controller, a
 * thin progress bar, a loading/finish view and a drag holder that seeks by sliding. The
 * constructor wires these parts, and playNewVideo attaches the player's video view and starts it.
 * The player then reports state back through the VideoPlayerIJKView callbacks, which update the
 * controller and the overlays. The host must call setActivity before onResume, since registering
 * the phone, screen and home listeners needs the Activity. Taps toggle the controller, and a
 * delayed handler message hides it again after four seconds.
 */
package com.jalterel.catdrive.utils.ijkplayer;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.ijkui.IjkVideoView;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.util.HomeBroadcast;
import com.jalterel.catdrive.util.ScreenListener;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.view.listener.MobliePhoneStateListener;
import com.jalterel.catdrive.view.widget.IjkVideoViewPlayHolder;
import com.jalterel.catdrive.weui.VideoLoadingFinishView_ItemPlay;

import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class FloatPlayVideoView extends RelativeLayout implements VideoPlayerIJKView {

    private IjkVideoViewPlayHolder mIjkVideoViewPlayHolder = null;
    private RelativeLayout mPlayViewHolder;
    private VideoPlayerIJK videoPlayer;
    private ProgressBar mVideoProgressBar;
    private VideoLoadingFinishView_ItemPlay mVideoLoadingFinishView;
    private SimpleMediaControllerIjk_FLoat mSimpleMediaControllerIjk_fLoat;
    private BeanFile mBeanFile;
    private PlayCallBack mPlayCallBack;
    /**
     * Set while the host is paused, so that updateUiPlaying can stop any playback that starts in
     * the background.
     */
    private boolean isPause = false;
    private Activity mActivity;

    private MobliePhoneStateListener mobliePhoneStateListener;
    private TelephonyManager telManager;
    private ScreenListener screenListener;
    private HomeBroadcast homeBroadcast;
    /**
     * Raw screen coordinates of the last ACTION_DOWN, compared against the controller's touch
     * rectangle.
     */
    private float downX, downY;
    private int TouchSlop;
    private static final int HIDE_MEDIACONTROLER = 2;
    private static final int HIDE_MEDIACONTROLER_DELAY = 4 * 1000;
    /**
     * Delivers the delayed HIDE_MEDIACONTROLER message posted by ShowOrHideController_Click, so
     * the controller disappears on its own after a tap shows it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case HIDE_MEDIACONTROLER://隐藏控制栏以及进度条
                    ShowOrHideController(false);
                    break;
            }
        }
    };

    public FloatPlayVideoView(Context context) {
        this(context, null);
    }

    public FloatPlayVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatPlayVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        LayoutInflater.from(context).inflate(R.layout.layout_float_video, this, true);
        mIjkVideoViewPlayHolder = (IjkVideoViewPlayHolder) findViewById(R.id.ijkvideoview_playholder);
        mPlayViewHolder = (RelativeLayout) findViewById(R.id.view_holder);
        mVideoProgressBar = (ProgressBar) findViewById(R.id.video_progress_bar);
        mVideoLoadingFinishView = (VideoLoadingFinishView_ItemPlay) findViewById(R.id.videoLoadingFinishView);
        mVideoLoadingFinishView.initView();
        mSimpleMediaControllerIjk_fLoat = (SimpleMediaControllerIjk_FLoat) findViewById(R.id.media_controller_bar);
        mSimpleMediaControllerIjk_fLoat.setControllerCallBack(new SimpleMediaControllerIjk_FLoat.MediaControllerCallBack() {
            @Override
            public void onProgress(long d, long duration) {
                // The controller reports position and duration as longs, but ProgressBar takes
                // ints, so both are cast before mirroring them onto the thin bar.
                mVideoProgressBar.setMax((int) duration);
                mVideoProgressBar.setProgress((int) d);
            }

            @Override
            public void onSecondProgress(long d, long duration) {
                mVideoProgressBar.setMax((int) duration);
                mVideoProgressBar.setSecondaryProgress((int) d);
            }

            @Override
            public void onClick(boolean enableSlide) {

                // Drag seeking in the holder follows the controller's flag, and the click is then
                // forwarded to the PlayCallBack, which must be set before the controller can be
                // clicked.
                if (enableSlide) {
                    mIjkVideoViewPlayHolder.setEnableSlop(true);
                } else {
                    mIjkVideoViewPlayHolder.setEnableSlop(false);
                }
                mPlayCallBack.onClick(enableSlide);
            }
        });
        mVideoLoadingFinishView.setListener(new VideoLoadingFinishView_ItemPlay.VideoLoadingListener() {
            @Override
            public void onReplay() {
                // Replay restarts the current player and stops the loading animation shown by the
                // finish view.
                videoPlayer.start();
                mVideoLoadingFinishView.stopLoadingAnim();
            }

            @Override
            public void onShare() {
                // Wraps the current file in a one-element list because CommonUtil.fenXiang takes a
                // list.
                List<BeanFile> data = new ArrayList<>(1);
                data.add(mBeanFile);
                CommonUtil.fenXiang(data, mActivity);
            }


        });
        mIjkVideoViewPlayHolder.setIjkVideoViewPlayHolderCallBack(new IjkVideoViewPlayHolder.IjkVideoViewPlayHolderCallBack() {
            @Override
            public void onSlopStart() {
                // Pausing first and handing the holder the duration and current position gives the
                // drag gesture a fixed base to compute the target progress from.
                videoPlayer.pause();
                mIjkVideoViewPlayHolder.setOperateTime(videoPlayer.getDuration(), videoPlayer.getCurrentPosition());
            }

            @Override
            public void onSlopEnd(int progress) {
                // When playback has not completed, it resumes and seeks to the dragged position; a
                // completed video is only started again, with no seek.
                if (!videoPlayer.isPlayCompleted()) {
                    videoPlayer.start();
                    videoPlayer.seekTo(progress);
                } else {
                    videoPlayer.start();
                }
                // The controller's position and play state are updated to match the drag result
                // whichever branch ran.
                mSimpleMediaControllerIjk_fLoat.updatePostion(progress);
                mSimpleMediaControllerIjk_fLoat.updateUiPlaying();
            }

            @Override
            public void onSingleTap(float mX, float mY) {

            }
        });
        videoPlayer = new VideoPlayerIJKImpl(getContext());
    }

    /**
     * Must precede onResume, because registerListener asks this Activity for the telephony service
     * and passes it to the screen and home listeners.
     */
    public void setActivity(Activity activity) {
        mActivity = activity;
        mIjkVideoViewPlayHolder.Init(mActivity);
    }

    public void playNewVideo(BeanFile beanFile) {
        // Stops a running video before init rebinds the same player object to the new file's play
        // path.
        if (videoPlayer.isPlaying()) {
            videoPlayer.stopPlayback();
        }
        mBeanFile = beanFile;
        videoPlayer.init(getContext(), this, FileUtil.getVideoPlayPath(beanFile), false);
        mSimpleMediaControllerIjk_fLoat.setVideoPlayer(videoPlayer);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Removing the video view before adding it means a repeated call does not add the same
        // child twice, and the view is always centered and full-size.
        mPlayViewHolder.removeView(videoPlayer.getVideoView());
        mPlayViewHolder.addView(videoPlayer.getVideoView(), layoutParams);
        videoPlayer.start();
        mSimpleMediaControllerIjk_fLoat.hide();
        mSimpleMediaControllerIjk_fLoat.setName(beanFile.getName());
        // Position, maximum and both progress values are reset to zero so nothing from the
        // previous video shows before the new one reports.
        mSimpleMediaControllerIjk_fLoat.updatePostion(0);
        mSimpleMediaControllerIjk_fLoat.setMax(0);
        mSimpleMediaControllerIjk_fLoat.setProgress(0);
        mVideoProgressBar.setProgress(0);
        mVideoProgressBar.setSecondaryProgress(0);
        // Records the file as recently played through CommonUtil.
        CommonUtil.uploadRecentlyInfo(getContext(), mBeanFile, null, true, null);
    }


    public void onPause() {
        isPause = true;
        unRegisterListener();
        // Listeners are dropped before pausing, so phone, screen and home events cannot act on the
        // player while the host is in the background.
        if (videoPlayer != null && videoPlayer.isPlaying()) {
            videoPlayer.pause();
        }
    }

    public void onResume() {
        isPause = false;

        registerListener();

        // A completed video is not restarted when the host returns.
        if (videoPlayer != null && !videoPlayer.isPlayCompleted()) {
            videoPlayer.start();
        }
    }


    public void stopAnyPlayback() {
        if (videoPlayer != null) {
            videoPlayer.stopPlayback();
        }
    }

    /**
     * Stops playback and drops the phone, screen and home listeners together.
     */
    public void resetMediaPlayer() {
        stopAnyPlayback();
        unRegisterListener();
    }

    public void setPlayCallBack(PlayCallBack playCallBack) {
        mPlayCallBack = playCallBack;
    }

    @Override
    public void updateUiIdle() {
        if (mPlayCallBack != null) {
            mPlayCallBack.onReset();
        }
    }

    @Override
    public void updateUiPreparing() {
        mVideoLoadingFinishView.showVideoLoadingView();
    }

    @Override
    public void updateUiPrepared() {
        mVideoLoadingFinishView.stopLoadingAnim();
    }

    @Override
    public void updateUiCompleted() {
        mSimpleMediaControllerIjk_fLoat.hide();
        // Fills the thin bar to its maximum so it reads as finished, then shows the finish view
        // and tells the callback to reset.
        mVideoProgressBar.setProgress(mVideoProgressBar.getMax());
        mVideoLoadingFinishView.showVideoFinishView(true);
        mSimpleMediaControllerIjk_fLoat.updateUiCompleted();
        if (mPlayCallBack != null) {
            mPlayCallBack.onReset();
        }
    }

    @Override
    public void updateUiPlaying() {
        mSimpleMediaControllerIjk_fLoat.updateUiPlaying();
        // A prepare that finishes after onPause would otherwise leave video playing in the
        // background, so playback is paused again here.
        if (isPause) {
            videoPlayer.pause();
        }
    }

    @Override
    public void updateUiPaused() {
        mSimpleMediaControllerIjk_fLoat.updateUiPaused();

    }

    @Override
    public void updateUiMaxDuration() {
        mSimpleMediaControllerIjk_fLoat.updateUiMaxDuration();

    }

    @Override
    public void onPrepared(IMediaPlayer mp) {

    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        // Turns the buffered percentage into a position. For example, a duration of 120000 at 25
        // percent gives 120000 * 25 / 100 = 30000. Multiplying before dividing keeps integer
        // precision.
        if (mSimpleMediaControllerIjk_fLoat != null && videoPlayer != null) {
            mSimpleMediaControllerIjk_fLoat.onTotalCacheUpdate(videoPlayer.getDuration() * percent / 100, videoPlayer.getDuration());
        }
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        mSimpleMediaControllerIjk_fLoat.show();
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        // Only clears the loading animation; returning false leaves the error unhandled here.
        mVideoLoadingFinishView.stopLoadingAnim();


        return false;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        switch (what) {
            // Hides the thin progress bar once the first video frame is rendered.
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START://视频开始播放
                mVideoProgressBar.setVisibility(GONE);
                break;
        }
        return false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops a pending hide message so the handler cannot touch the controller after the view
        // leaves the window.
        mHandler.removeMessages(HIDE_MEDIACONTROLER);
    }

    /**
     * Returns the controller to its default screen state and turns off drag seeking.
     */
    public void resetScreen() {
        if (mSimpleMediaControllerIjk_fLoat != null) {
            mSimpleMediaControllerIjk_fLoat.resetScreen();
        }

        if (mIjkVideoViewPlayHolder != null) {
            mIjkVideoViewPlayHolder.setEnableSlop(false);
        }

    }

    /**
     * onReset fires when the player goes idle or completes; onClick forwards the controller's
     * slide-enable flag.
     */
    public interface PlayCallBack {
        void onReset();

        void onClick(boolean enableSlop);
    }

    /**
     * Showing the controller restarts the four-second hide countdown; removing the old message
     * first keeps an earlier tap from hiding it too soon.
     */
    public void ShowOrHideController_Click() {
        // 播放完成后不切换控制栏
        if (videoPlayer == null || !videoPlayer.isPlayCompleted()) {
            if (mSimpleMediaControllerIjk_fLoat.getVisibility() == VISIBLE) {
                ShowOrHideController(false);
            } else {
                ShowOrHideController(true);

                mHandler.removeMessages(HIDE_MEDIACONTROLER);
                mHandler.sendEmptyMessageDelayed(HIDE_MEDIACONTROLER, HIDE_MEDIACONTROLER_DELAY);
            }

        }
    }

    /**
     * Both branches hide the thin progress bar; only the controller's visibility differs.
     */
    private void ShowOrHideController(boolean isShow) {
        if (isShow) {
            mSimpleMediaControllerIjk_fLoat.show();
            mVideoProgressBar.setVisibility(GONE);
        } else {
            mSimpleMediaControllerIjk_fLoat.hide();
            mVideoProgressBar.setVisibility(GONE);
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            // Touches landing on the controller itself do not toggle it, so its own buttons stay
            // usable.
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                //触摸点不在控制栏内时才切换控制栏显示
                if (!mSimpleMediaControllerIjk_fLoat.isInTouchRect(downX, downY)) {
                    ShowOrHideController_Click();
                }

                break;
            case MotionEvent.ACTION_MOVE:
                Log.e("applog", "disACTION_MOVE");
            case MotionEvent.ACTION_UP:
                Log.e("applog", "disACTION_MOVE");
                break;
        }
        // The event always continues to the children, so the holder and controller still receive
        // it after this check.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Reports portrait by comparing the frame size with the rotation. At 90 or 270 degrees,
     * 1920x1080 counts as portrait because the frame is turned. At 0 or 360 degrees, 1080x1920
     * counts as portrait. Square frames count as portrait in both cases. Other angles such as 180
     * return false, and with no player it returns true.
     */
    public boolean isVideoPorTrait() {
        if (videoPlayer != null) {
            IjkVideoView ijkVideoView = videoPlayer.getVideoView();
            int degree = ijkVideoView.getVideoRotationDegree();//角度
            int ijkWidth = ijkVideoView.getVideoWidth();
            int ijkHeight = ijkVideoView.getVideoHeight();
            Log.e("applog", "degree:" + degree + ",width" + ijkWidth + ",height:" + ijkHeight);
            if (degree == 90 || degree == 270) {
                if (ijkWidth >= ijkHeight) {
                    //纵向视频
                    return true;
                }
            } else if (degree == 0 || degree == 360) {
                if (ijkWidth <= ijkHeight) {
                    //纵向视频
                    return true;

                }
            }
            return false;
        }
        return true;
    }

    /**
     * Needs this view to already have RelativeLayout layout params, since it casts them, changes
     * the height and centers the view in its parent.
     */
    public void setHeight(int videoHeight) {
        LayoutParams layoutParams = (LayoutParams) getLayoutParams();
        layoutParams.height = videoHeight;
        layoutParams.addRule(CENTER_IN_PARENT);
        setLayoutParams(layoutParams);

    }

    /**
     * Each reference is set to null after unregistering, so the next registerListener creates
     * fresh listeners and a second call does nothing.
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
     * Creates each listener only if it is missing, binds it to the current player and then starts
     * it. Call-state events come from the telephony service obtained through mActivity.
     */
    private void registerListener() {
        if (telManager == null) {
            telManager = (TelephonyManager) mActivity.getSystemService(Context.TELEPHONY_SERVICE);//获取电话服务
        }

        if (mobliePhoneStateListener == null) {
            mobliePhoneStateListener = new MobliePhoneStateListener(videoPlayer);
        }
        telManager.listen(mobliePhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        if (screenListener == null) {
            screenListener = new ScreenListener(mActivity, videoPlayer);
        }

        screenListener.begin();

        if (homeBroadcast == null) {
            homeBroadcast = new HomeBroadcast(mActivity, videoPlayer);
        }
        homeBroadcast.begin();
    }
}
