/*
 * The updateUi* methods are driven by the player's state. They set which controls are enabled and
 * whether the button shows play or pause. While playing, a java.util.Timer posts a refresh to the
 * main thread every 500 ms, which moves the seek bar to the player's position. A drag on the seek
 * bar only changes the position label until the finger lifts, and then the player seeks once.
 * Until setVideoPlayer is called, the play button does nothing and the labels show 0.
 */
package com.jalterel.catdrive.utils.read.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.view.playmusic.StringUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Control bar of SimplePlayActivity over a VideoPlayer: play/pause, position, seek bar with the
 * buffered part, and duration. Times are in milliseconds.
 */
public class SimpleMediaController extends RelativeLayout {
    /**
     * Poll interval of the position label and seek bar.
     */
    private static final int POSITION_REFRESH_TIME = 500;
    private VideoPlayer mVideoPlayer = null;
    private ImageView playButton;
    private TextView positionView, durationView;
    private SeekBar seekBar;
    private Timer positionTimer;
    /**
     * Tied to the main looper, so the Timer thread and buffering callbacks can hand view updates
     * to the UI thread.
     */
    private Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    /**
     * True while the finger is on the thumb. Polling is skipped then, so the thumb does not jump
     * back under the finger.
     */
    private boolean mbIsDragging = false;
    /**
     * Latches once a positive duration is set; updateUiMaxDuration clears it.
     */
    private boolean isMaxSetted = false;

    public SimpleMediaController(Context context) {
        super(context);
        initUI();
    }

    public SimpleMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUI();
    }

    public Handler getMainThreadHandler() {
        return mainThreadHandler;
    }

    private void initUI() {
        // Inflated with this view as root, so the returned layout is this view itself and the
        // bar's children are attached directly.
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.bar_simple_media_controller, this);
        playButton = (ImageView) layout.findViewById(R.id.btn_play);
        positionView = (TextView) layout.findViewById(R.id.tv_position);
        durationView = (TextView) layout.findViewById(R.id.tv_duration);
        seekBar = (SeekBar) layout.findViewById(R.id.seekbar);
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mVideoPlayer == null) {
                    return;
                }
                if (mVideoPlayer.isPlaying()) {
                    mVideoPlayer.pause();
                } else {
                    mVideoPlayer.start();
                }
            }
        });
        // Max stays 0 until a duration arrives through setMax.
        seekBar.setMax(0);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Fires both for user drags and for the timer's setProgress, so the label follows
                // either one.
                updatePostion(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                mbIsDragging = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                // Seeks only on release and only once a duration is known. One drag gives one
                // seekTo, with the progress in ms.
                if (mVideoPlayer != null && mVideoPlayer.getDuration() > 0) {
                    mVideoPlayer.seekTo(bar.getProgress());
                }
                mbIsDragging = false;
            }
        });
        // Both controls stay disabled until the player reports preparing, prepared or playing.
        seekBar.setEnabled(false);
        playButton.setEnabled(false);
    }

    public void setVideoPlayer(VideoPlayer videoPlayer) {
        mVideoPlayer = videoPlayer;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    private void updatePostion(int position) {
        positionView.setText(StringUtils.generateTime(position));
    }

    private void updateDuration(int duration) {
        durationView.setText(StringUtils.generateTime(duration));
    }

    /**
     * After a positive max, later calls are ignored until updateUiMaxDuration. A 0 is still
     * written but does not latch. For example, 0 and then 60000 ends with max 60000, and a later
     * 50000 is ignored.
     */
    private void setMax(int max) {
        if (!isMaxSetted) {
            seekBar.setMax(max);
            updateDuration(max);
            if (max > 0) {
                isMaxSetted = true;
            }
        }
    }

    public void updateUiIdle() {
        stopPositionTimer();
        playButton.setEnabled(true);
        playButton.setImageResource(R.mipmap.video_list_play);
        seekBar.setEnabled(false);
        // Reads the player directly, because the timer has just been stopped and will not refresh
        // the labels.
        updatePostion(mVideoPlayer == null ? 0 : mVideoPlayer.getCurrentPosition());
        updateDuration(mVideoPlayer == null ? 0 : mVideoPlayer.getDuration());
    }

    public void updateUiPreparing() {
        playButton.setEnabled(false);
        seekBar.setEnabled(false);
    }

    public void updateUiPrepared() {
        playButton.setEnabled(true);
        playButton.setImageResource(R.mipmap.video_list_play);
        seekBar.setEnabled(true);
        // The duration may still be 0 here. onPositionUpdate fills it in once the player reports
        // one.
        setMax(mVideoPlayer == null ? 0 : mVideoPlayer.getDuration());
    }

    public void updateUiCompleted() {
        stopPositionTimer();
        // Jumps to the end because the timer stops here, and its last tick may have left the thumb
        // short of the end.
        seekBar.setProgress(seekBar.getMax());
        seekBar.setEnabled(false);
        playButton.setEnabled(true);
        playButton.setImageResource(R.mipmap.video_list_play);
    }

    public void updateUiPlaying() {
        startPositionTimer();
        seekBar.setEnabled(true);
        playButton.setEnabled(true);
        playButton.setImageResource(R.mipmap.video_list_pause);
    }

    public void updateUiPaused() {
        stopPositionTimer();
        playButton.setEnabled(true);
        playButton.setImageResource(R.mipmap.video_list_play);
    }

    /**
     * Lets the next positive duration through to the seek bar again.
     */
    public void updateUiMaxDuration() {
        // Only clears the latch. The new max is written by the next setMax, from updateUiPrepared
        // or the timer.
        isMaxSetted = false;
    }

    /**
     * Buffered position in milliseconds; callable from any thread.
     */
    public void onTotalCacheUpdate(final int milliSeconds) {
        // Posted because SeekBar must be changed on the main thread.
        mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                seekBar.setSecondaryProgress(milliSeconds);
            }
        });
    }

    private void startPositionTimer() {
        // Stopping first means repeated updateUiPlaying calls never leave two timers posting.
        stopPositionTimer();
        positionTimer = new Timer();
        positionTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mainThreadHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onPositionUpdate();
                    }
                });
            }
        }, 0, POSITION_REFRESH_TIME);
    }

    private void stopPositionTimer() {
        if (positionTimer != null) {
            // Cancelling stops further ticks. A runnable already posted to the handler may still
            // run once.
            positionTimer.cancel();
            positionTimer = null;
        }
    }

    private void onPositionUpdate() {
        if (mVideoPlayer == null || mbIsDragging) {
            return;
        }
        int duration = mVideoPlayer.getDuration();
        // Nothing moves without a duration. For example, duration 60000 with position 30000 puts
        // the thumb halfway.
        if (duration > 0) {
            setMax(duration);
            seekBar.setProgress(mVideoPlayer.getCurrentPosition());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Leaving the window stops the timer, so it no longer posts to the main handler.
        stopPositionTimer();
    }
}
