/*
 * init must be called first. It builds the SurfaceView and the BDCloudMediaPlayer, wires every
 * player listener to the VideoPlayerView, sets the url and starts async preparation. mState
 * records where the player is. isInPlaybackState gates the calls the player only accepts once
 * prepared: before that they return 0 or do nothing. The surface callbacks attach and detach the
 * player's display as the surface comes and goes. stopPlayback releases the player for good, after
 * which the queries return 0 and the player calls are skipped.
 */
package com.jalterel.catdrive.utils.read.video.baiduplayer;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.baidu.cloud.media.player.BDCloudMediaPlayer;
import com.baidu.cloud.media.player.IMediaPlayer;
import com.jalterel.catdrive.utils.read.video.VideoPlayer;
import com.jalterel.catdrive.utils.read.video.VideoPlayerView;

/**
 * VideoPlayer over the Baidu cloud media player drawing into a SurfaceView. Player events go to
 * the VideoPlayerView, and each state change becomes one of its updateUi* calls. A start() before
 * the player is prepared takes effect once it is.
 */
public class VideoPlayerBDImpl implements VideoPlayer {
    /**
     * ERROR, IDLE and PREPARING count as not ready, which blocks position, duration, seek and
     * start.
     */
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_PLAYBACK_COMPLETED = 5;

    private SurfaceView mSurfaceView;
    private SurfaceHolder mSurfaceHolder;
    private BDCloudMediaPlayer mPlayer;
    private VideoPlayerView mVideoPlayerView;
    private int mState = STATE_IDLE;
    /**
     * Remembers a start() made before preparing finished. pause() clears it.
     */
    private boolean mStartWhenPrepared = false;

    @Override
    public void init(Context context, VideoPlayerView videoPlayerView, String url) {
        mVideoPlayerView = videoPlayerView;
        mSurfaceView = new SurfaceView(context);
        // The activity turns drags on the picture into volume and brightness changes.
        mSurfaceView.setOnTouchListener(videoPlayerView);
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The holder is kept so that enterForeground can reattach the display later.
                mSurfaceHolder = holder;
                if (mPlayer != null) {
                    mPlayer.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                mSurfaceHolder = null;
                if (mPlayer != null) {
                    // Detaching when the surface is destroyed stops the player from drawing into a
                    // surface that no longer exists.
                    mPlayer.setDisplay(null);
                }
            }
        });
        mPlayer = new BDCloudMediaPlayer(context);
        mPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                // The state is set first, so any getDuration made during the prepared UI update
                // returns the player's value rather than 0.
                setState(STATE_PREPARED);
                mVideoPlayerView.onPrepared(mp);
                if (mStartWhenPrepared) {
                    // The deferred start now passes the isInPlaybackState check and moves to
                    // PLAYING.
                    start();
                }
            }
        });
        mPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                setState(STATE_PLAYBACK_COMPLETED);
                mVideoPlayerView.onCompletion(mp);
            }
        });
        mPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                setState(STATE_ERROR);
                mVideoPlayerView.onError(mp, what, extra);
                // Returning true marks the error as handled by this listener.
                return true;
            }
        });
        mPlayer.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                return mVideoPlayerView.onInfo(mp, what, extra);
            }
        });
        mPlayer.setOnBufferingUpdateListener(new IMediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(IMediaPlayer mp, int percent) {
                mVideoPlayerView.onBufferingUpdate(mp, percent);
            }
        });
        mPlayer.setDataSource(url);
        mPlayer.prepareAsync();
        // Until onPrepared arrives, the UI stays in its preparing state with both controls
        // disabled.
        setState(STATE_PREPARING);
    }

    private void setState(int state) {
        mState = state;
        // Runs on every state change before the state-specific update.
        mVideoPlayerView.updateUiMaxDuration();
        switch (state) {
            case STATE_PREPARING:
                mVideoPlayerView.updateUiPreparing();
                break;
            case STATE_PREPARED:
                mVideoPlayerView.updateUiPrepared();
                break;
            case STATE_PLAYING:
                mVideoPlayerView.updateUiPlaying();
                break;
            case STATE_PAUSED:
                mVideoPlayerView.updateUiPaused();
                break;
            case STATE_PLAYBACK_COMPLETED:
                mVideoPlayerView.updateUiCompleted();
                break;
            // ERROR and IDLE both fall through to the idle UI.
            default:
                mVideoPlayerView.updateUiIdle();
                break;
        }
    }

    private boolean isInPlaybackState() {
        // Also false after stopPlayback has set mPlayer to null.
        return mPlayer != null && mState != STATE_ERROR && mState != STATE_IDLE && mState != STATE_PREPARING;
    }

    @Override
    public View getVideoView() {
        return mSurfaceView;
    }

    @Override
    public int getDuration() {
        // The player reports a long in ms, which is cast to int for the VideoPlayer interface.
        return isInPlaybackState() ? (int) mPlayer.getDuration() : 0;
    }

    @Override
    public int getCurrentPosition() {
        return isInPlaybackState() ? (int) mPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(int msec) {
        if (isInPlaybackState()) {
            mPlayer.seekTo(msec);
        }
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mPlayer.isPlaying();
    }

    @Override
    public void start() {
        // Accepted in PREPARED, PAUSED and PLAYBACK_COMPLETED as well as PLAYING. Earlier states
        // only defer it.
        if (isInPlaybackState()) {
            mPlayer.start();
            setState(STATE_PLAYING);
        } else {
            mStartWhenPrepared = true;
        }
    }

    @Override
    public void pause() {
        mStartWhenPrepared = false;
        // Only a playing player is paused. In any other state the call just drops a deferred
        // start.
        if (mState == STATE_PLAYING) {
            mPlayer.pause();
            setState(STATE_PAUSED);
        }
    }

    @Override
    public void stopPlayback() {
        if (mPlayer != null) {
            // Stop, then release. Setting the field to null makes the other methods skip the
            // player afterwards.
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
            setState(STATE_IDLE);
        }
    }

    /**
     * Lets go of the display while the screen is not shown; enterForeground takes it again.
     */
    @Override
    public void enterBackground() {
        if (mPlayer != null) {
            mPlayer.setDisplay(null);
        }
    }

    @Override
    public void enterForeground() {
        // Needs a live surface. If it was destroyed meanwhile, surfaceCreated attaches the display
        // when it comes back.
        if (mPlayer != null && mSurfaceHolder != null) {
            mPlayer.setDisplay(mSurfaceHolder);
        }
    }
}
