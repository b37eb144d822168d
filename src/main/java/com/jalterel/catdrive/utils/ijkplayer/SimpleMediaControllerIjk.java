/*
 * Builds the video player's on-screen controls from a layout and keeps them in step with a
 * VideoPlayerIJK. The owner calls setVideoPlayer and setOnControllerCallBack, then calls the
 * updateUi methods as playback moves through preparing, prepared, playing, paused, completed and
 * idle. While playing, a Timer polls the player every half second and posts to the main thread to
 * move the seek bar; dragging the bar stops that polling from moving it, and the seek happens on
 * release. The seek bar's max is latched from the first positive duration until
 * updateUiMaxDuration resets it, and the cast flag keeps the bottom bar hidden.
 */
package com.jalterel.catdrive.utils.ijkplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.bean.TransforBean;
import com.jalterel.catdrive.view.playmusic.StringUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Controls of the full video screen: a top bar (back, name, share, cast, subtitle, more) and a
 * bottom bar (play/pause, next, position, seek bar, duration). The buttons report through
 * OnControllerCallBack; play/pause and the seek bar act on the VideoPlayerIJK directly.
 */
public class SimpleMediaControllerIjk extends RelativeLayout implements View.OnClickListener {
    /**
     * Poll interval of the position label and seek bar, in milliseconds.
     */
    private static final int POSITION_REFRESH_TIME = 500;

    /**
     * May be null; every use checks it first, and then clicks and timer ticks do nothing while
     * idle labels fall back to zero.
     */
    private VideoPlayerIJK mVideoPlayer;
    private OnControllerCallBack mCallBack;
    private RelativeLayout topLayout;
    private LinearLayout bottomLinearLayout;
    private TextView nameTv, positionView, durationView;
    private ImageView playButton, nextButton, shareButton, dlnaButton, subtitleButton, moreButton;
    private SeekBar seekBar;
    private Timer positionTimer;
    /**
     * Timer ticks and onTotalCacheUpdate post through this handler, so views are only touched on
     * the main thread.
     */
    private Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    /**
     * True while the user holds the thumb; onPositionUpdate skips its ticks so polling does not
     * pull the thumb away from the finger.
     */
    private boolean mbIsDragging = false;
    /**
     * Latches once a positive duration is set; updateUiMaxDuration clears it.
     */
    private boolean isMaxSetted = false;
    /**
     * While casting, the local bottom bar stays hidden.
     */
    private boolean isDlnaPlay = false;

    /**
     * Only play/pause is handled here without the callback, and of that only the pause is reported
     * through onPauseClick.
     */
    public interface OnControllerCallBack {
        /**
         * Returns whether another video follows the one now started.
         */
        boolean onNextClick();

        void onMoreClick();

        void onPauseClick();

        void onShareClick();

        void onDLNAClick();

        void onSubtitleClick();

        void onBackClick();
    }

    public SimpleMediaControllerIjk(Context context) {
        super(context);
        initUI();
    }

    public SimpleMediaControllerIjk(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUI();
    }

    private void initUI() {
        // Inflates with this view as root, so every view found below is a child of this
        // controller.
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.bar_simple_media_controller_layout, this);
        topLayout = (RelativeLayout) layout.findViewById(R.id.topLayout);
        bottomLinearLayout = (LinearLayout) layout.findViewById(R.id.bottomLinearLayout);
        nameTv = (TextView) layout.findViewById(R.id.tv_name);
        positionView = (TextView) layout.findViewById(R.id.tv_position);
        durationView = (TextView) layout.findViewById(R.id.tv_duration);
        playButton = (ImageView) layout.findViewById(R.id.btn_play);
        nextButton = (ImageView) layout.findViewById(R.id.btn_next);
        shareButton = (ImageView) layout.findViewById(R.id.iv_share);
        dlnaButton = (ImageView) layout.findViewById(R.id.iv_dlna);
        subtitleButton = (ImageView) layout.findViewById(R.id.iv_subtitle);
        moreButton = (ImageView) layout.findViewById(R.id.iv_more);
        seekBar = (SeekBar) layout.findViewById(R.id.seekbar);

        layout.findViewById(R.id.fl_more_back).setOnClickListener(this);
        playButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        dlnaButton.setOnClickListener(this);
        subtitleButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);

        // Max stays zero until setMax gets a real duration, so the bar cannot be moved before the
        // video is prepared.
        seekBar.setMax(0);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Fires for user drags and for timer-driven setProgress alike, so the position
                // label follows the bar either way; the actual seek waits for release.
                updatePostion(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                mbIsDragging = true;
            }

            @Override
            @SensorsDataInstrumented
            public void onStopTrackingTouch(SeekBar bar) {
                SensorsDataAutoTrackHelper.trackViewOnClick(bar);
                // Seeks only once the player reports a positive duration; a drag before that
                // changes only the label.
                if (mVideoPlayer != null && mVideoPlayer.getDuration() > 0) {
                    mVideoPlayer.seekTo(bar.getProgress());
                }
                mbIsDragging = false;
            }
        });
        // Both start disabled; updateUiPrepared or updateUiIdle enables the play button.
        seekBar.setEnabled(false);
        playButton.setEnabled(false);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        int id = v.getId();
        if (id == R.id.btn_play) {
            if (mVideoPlayer == null) {
                return;
            }
            // The toggle reads the player's own state instead of a stored flag, so it stays
            // correct if playback was changed elsewhere.
            if (mVideoPlayer.isPlaying()) {
                mVideoPlayer.pause();
                if (mCallBack != null) {
                    mCallBack.onPauseClick();
                }
            } else {
                mVideoPlayer.start();
            }
        } else if (mCallBack == null) {
            return;
        } else if (id == R.id.btn_next) {
            // The returned flag shows or hides the next button for the video that was just
            // started.
            setCanNext(mCallBack.onNextClick());
        } else if (id == R.id.fl_more_back) {
            mCallBack.onBackClick();
        } else if (id == R.id.iv_share) {
            mCallBack.onShareClick();
        } else if (id == R.id.iv_dlna) {
            mCallBack.onDLNAClick();
        } else if (id == R.id.iv_subtitle) {
            mCallBack.onSubtitleClick();
        } else if (id == R.id.iv_more) {
            mCallBack.onMoreClick();
        }
    }

    public void setOnControllerCallBack(OnControllerCallBack callBack) {
        mCallBack = callBack;
    }

    public void setVideoPlayer(VideoPlayerIJK videoPlayer) {
        mVideoPlayer = videoPlayer;
    }

    public void setVideoName(String name) {
        nameTv.setText(name);
    }

    public void setCanNext(boolean canNext) {
        nextButton.setVisibility(canNext ? VISIBLE : GONE);
    }

    public void setDlnaPlay(boolean dlnaPlay) {
        isDlnaPlay = dlnaPlay;
        // Only turning casting on hides the bar here; turning it off leaves the bar hidden until
        // hideOrShowAll shows it.
        if (dlnaPlay) {
            setBottomControllerVisible(INVISIBLE);
        }
    }

    public void setBottomControllerVisible(int visibility) {
        bottomLinearLayout.setVisibility(visibility);
    }

    /**
     * Share goes for files on the phone and read-only files; casting, for files on the phone. The
     * subtitle button shows in landscape only, where the subtitle panel opens.
     */
    public void setVideoTransforBean(TransforBean transforBean, boolean isPortrait) {
        // Example: flag "phone" hides share and cast but keeps more; "cannotedit" hides share and
        // more but keeps cast; any other flag, null included, shows all three.
        String flag = transforBean.getFlag();
        boolean isPhone = TextUtils.equals(flag, "phone");
        boolean cannotEdit = TextUtils.equals(flag, "cannotedit");
        shareButton.setVisibility(isPhone || cannotEdit ? GONE : VISIBLE);
        moreButton.setVisibility(cannotEdit ? GONE : VISIBLE);
        dlnaButton.setVisibility(isPhone ? GONE : VISIBLE);
        subtitleButton.setVisibility(isPortrait ? GONE : VISIBLE);
    }

    /**
     * hide true hides both bars, false shows them again; the bottom bar not while casting.
     */
    public void hideOrShowAll(boolean hide, boolean isPortrait) {
        if (hide) {
            topLayout.setVisibility(GONE);
            bottomLinearLayout.setVisibility(GONE);
        } else {
            topLayout.setVisibility(VISIBLE);
            if (!isDlnaPlay) {
                bottomLinearLayout.setVisibility(VISIBLE);
            }
            // The subtitle button is set again on every show, using the orientation passed in now
            // rather than the one given to setVideoTransforBean.
            subtitleButton.setVisibility(isPortrait ? GONE : VISIBLE);
        }
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void updatePostion(int position) {
        // Takes the same unit as the seek bar's progress, which is the player's position value.
        positionView.setText(StringUtils.generateTime(position));
    }

    private void updateDuration(int duration) {
        durationView.setText(StringUtils.generateTime(duration));
    }

    private void setMax(int max) {
        // A zero or negative max still reaches the bar and label but does not latch; e.g.
        // setMax(0), then setMax(95000) sets 95000, and a later setMax(96000) is ignored.
        if (!isMaxSetted) {
            seekBar.setMax(max);
            updateDuration(max);
            if (max > 0) {
                isMaxSetted = true;
            }
        }
    }

    public void updateUiIdle() {
        // Idle writes the duration label straight from the player without going through the latch,
        // so the label can differ from the bar's max.
        stopPositionTimer();
        playButton.setEnabled(true);
        playButton.setImageResource(R.mipmap.video_list_play);
        seekBar.setEnabled(false);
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
        // This is where the latch is normally set first; if the duration is still zero here, the
        // timer's ticks call setMax again once it is known.
        setMax(mVideoPlayer == null ? 0 : mVideoPlayer.getDuration());
    }

    public void updateUiCompleted() {
        stopPositionTimer();
        // Pins the thumb to the end so the bar shows full even if the last poll landed short of
        // the duration.
        seekBar.setProgress(seekBar.getMax());
        seekBar.setEnabled(false);
        playButton.setEnabled(true);
        playButton.setImageResource(R.mipmap.video_list_play);
    }

    public void updateUiPlaying() {
        // startPositionTimer cancels any running timer first, so repeated playing updates never
        // stack timers.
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
        // Without this call a second video keeps the first video's max and duration label.
        isMaxSetted = false;
    }

    /**
     * Buffered position in milliseconds, shown as the seek bar's second progress; callable from
     * any thread.
     */
    public void onTotalCacheUpdate(final long milliSeconds) {
        mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                // Narrowed to int because SeekBar progress is an int; the value shares the bar's
                // units with the play position.
                seekBar.setSecondaryProgress((int) milliSeconds);
            }
        });
    }

    private void startPositionTimer() {
        stopPositionTimer();
        // A fresh Timer each time, because a cancelled Timer cannot schedule again.
        positionTimer = new Timer();
        // Delay 0 gives an immediate first tick, then one every POSITION_REFRESH_TIME
        // milliseconds.
        positionTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The TimerTask runs on the Timer's own thread, so the UI work is posted to the
                // main looper.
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
            // Cancelling stops future ticks; a tick already posted to the handler can still run
            // once afterwards.
            positionTimer.cancel();
            positionTimer = null;
        }
    }

    private void onPositionUpdate() {
        if (mVideoPlayer == null || mbIsDragging) {
            return;
        }
        int duration = mVideoPlayer.getDuration();
        // Ticks before the player knows its duration leave the bar untouched.
        if (duration > 0) {
            setMax(duration);
            seekBar.setProgress(mVideoPlayer.getCurrentPosition());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer thread when the view leaves the window, so no ticks keep running for a
        // detached view.
        stopPositionTimer();
    }
}
