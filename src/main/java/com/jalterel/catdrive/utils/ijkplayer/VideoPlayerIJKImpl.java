/*
 * Implements VideoPlayerIJK on one IjkVideoView created in the constructor, passing each control
 * call on to it. init registers the given VideoPlayerIJKView as the view's prepared, completion,
 * error, info and buffering listener, and this object as its state listener. Each state change
 * then goes through changeState, which posts the matching updateUi* call to the main thread.
 */
package com.jalterel.catdrive.utils.ijkplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jalterel.catdrive.MyApplication;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.ijkui.IjkVideoView;
import com.jalterel.catdrive.utils.CommonUtil;

public class VideoPlayerIJKImpl implements IjkVideoView.OnPlayerStateListener, VideoPlayerIJK {
    private IjkVideoView mVV = null;
    private VideoPlayerIJKView videoPlayerView = null;
    private Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    public VideoPlayerIJKImpl(Context context) {
        mVV = new IjkVideoView(context);
        mVV.setRender(2);
    }

    /**
     * Must run before any state change, since changeState uses the view stored here. An http path
     * with isLocation set is swapped for the proxy URL when CommonUtil.isWifiProxy is false, and
     * the returned string is the path handed to the player.
     */
    public String init(Context context, VideoPlayerIJKView vpv, String videoPath, boolean isLocation) {
        // 初始化视频播放器
        videoPlayerView = vpv;
        mVV.setBackgroundResource(R.color.black);
        mVV.setOnPreparedListener(videoPlayerView);
        mVV.setOnCompletionListener(videoPlayerView);
        mVV.setOnErrorListener(videoPlayerView);
        mVV.setOnInfoListener(videoPlayerView);
        mVV.setOnBufferingUpdateListener(videoPlayerView);
        mVV.setOnPlayerStateListener(VideoPlayerIJKImpl.this);
        if (videoPath.startsWith("http") && isLocation) {
            if (!CommonUtil.isWifiProxy(context)) {//数据流量
                videoPath = MyApplication.getProxy(context).getProxyUrl(videoPath);
            }
        }
        mVV.setVideoPath(videoPath);
        return videoPath;
    }

    public IjkVideoView getVideoView() {
        return mVV;
    }

    public void pause() {
        mVV.pause();
    }

    public void enterForeground() {
        mVV.enterForeground();
    }

    public void enterBackground() {
        mVV.enterBackground();
    }

    public void start() {
        mVV.start();
    }

    public void seekTo(int position) {
        mVV.seekTo(position);
    }

    public void stopPlayback() {
        mVV.stopPlayback();
    }

    public boolean isPlaying() {
        return mVV.isPlaying();
    }

    public boolean isPlayCompleted() {
        // 5: 播放完成
        return mVV.getCurrentState() == 5;
    }

    public int getDuration() {
        return mVV.getDuration();
    }

    public int getCurrentPosition() {
        return mVV.getCurrentPosition();
    }

    public void selectTrack(int position) {
        mVV.selectTrack(position);
    }

    public int getSelectedTrack(int trackType) {
        // Returns -1 when there is no video view.
        return mVV == null ? -1 : mVV.getSelectedTrack(trackType);
    }

    public void setSubTitle(String path) {
        mVV.setSubtitleDisplay(path);
    }

    /**
     * The state is read on the calling thread, and the max latch is cleared at once rather than in
     * the posted task. Each listed state maps to one updateUi* call, and any other value leaves
     * the UI unchanged.
     */
    public void changeState() {
        final int status = mVV.getCurrentState();
        videoPlayerView.updateUiMaxDuration();
        mainThreadHandler.post(new Runnable() {
            public void run() {
                // 0: 空闲, -1: 出错, 1: 准备中, 2: 已准备, 5: 播放完成, 3: 播放中, 4: 暂停
                if (status == 0 || status == -1) {
                    videoPlayerView.updateUiIdle();
                } else if (status == 1) {
                    videoPlayerView.updateUiPreparing();
                } else if (status == 2) {
                    videoPlayerView.updateUiPrepared();
                } else if (status == 5) {
                    videoPlayerView.updateUiCompleted();
                } else if (status == 3) {
                    videoPlayerView.updateUiPlaying();
                } else if (status == 4) {
                    videoPlayerView.updateUiPaused();
                }

            }
        });
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        changeState();
    }
}
