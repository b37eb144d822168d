/*
 * Floating playback control bar that inflates its own layout, wires the full-screen, back and play
 * buttons and a seek bar, and drives a bound VideoPlayerIJK. Player state reaches it through the
 * updateUi* methods. Entering the playing state starts a Timer that posts onPositionUpdate to the
 * main thread, which copies the player position into the seek bar, the position label and the
 * callback. While the user drags, those refreshes are held back; on release the player seeks to
 * the chosen point. onMeasure records screen rectangles so isInTouchRect can tell touches on the
 * bar from touches on the video.
 */
package com.jalterel.catdrive.utils.ijkplayer;

import android.content.Context;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.view.playmusic.StringUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 视频播放界面控制条
 *
 */
public class SimpleMediaControllerIjk_FLoat extends RelativeLayout {
    private static final String TAG = "SimpleMediaController";

    /**
     * Refresh period in milliseconds; the first refresh runs at once because the timer is
     * scheduled with zero delay.
     */
    private static final int POSITION_REFRESH_TIME = 500;
    private SeekBar seekBar;
    /**
     * True from onStartTrackingTouch until onStopTrackingTouch; while set, onPositionUpdate
     * neither records the player position nor moves the thumb, so the drag is not overwritten.
     */
    private boolean mbIsDragging = false;
    private VideoPlayerIJK mVideoView = null;
    private ImageView playButton, fullButton;
    private TextView positionView, durationView, nameTv;
    private Timer positionTimer;
    private MediaControllerCallBack mControllerCallBack;
    private RelativeLayout topLayout;
    private LinearLayout bottomLinearLayout;
    /**
     * Screen-coordinate bounds rebuilt in each onMeasure and read by isInTouchRect; they start
     * empty, so no point matches before the first measure.
     */
    private RectF topRectF = new RectF(), bottomRectF = new RectF(), playRectF = new RectF();
    /**
     * Main-looper handler that moves timer ticks and cache updates onto the UI thread, where views
     * may be touched.
     */
    private Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    /**
     * Latched by setMax once it gets a positive max, so later setMax calls are ignored until
     * updateUiMaxDuration clears it.
     */
    private boolean isMaxSetted = false;
    /**
     * Last position in milliseconds, set by timer refreshes and by a finished drag, and restored
     * to the seek bar by show().
     */
    private long currentPositionInMilliSeconds = 0;

    public SimpleMediaControllerIjk_FLoat(Context context) {
        super(context);
        initUI();
    }

    public SimpleMediaControllerIjk_FLoat(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUI();
    }

    public Handler getMainThreadHandler() {
        return mainThreadHandler;
    }

    public void setControllerCallBack(MediaControllerCallBack callBack) {
        this.mControllerCallBack = callBack;
    }

    /**
     * Reverses the full-screen click: shows the full-screen button again and hides the top layout.
     */
    public void resetScreen(){
        fullButton.setVisibility(VISIBLE);
        topLayout.setVisibility(GONE);
    }

    public void setName(String name){
        nameTv.setText(name);
    }

    /**
     * 初始化
     */
    private void initUI() {
        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated views as children of this layout, so
        // later lookups find them here.
        View layout = inflater.inflate(R.layout.bar_simple_media_controller_float_layout, this);

        topLayout = (RelativeLayout) layout.findViewById(R.id.topLayout);
        nameTv = (TextView) layout.findViewById(R.id.tv_name);
        bottomLinearLayout = (LinearLayout) layout.findViewById(R.id.bottomLinearLayout);
        fullButton = (ImageView) layout.findViewById(R.id.btn_full);

        // Only when a callback is set does the click swap to the top layout and report true; with
        // no callback nothing changes on screen.
        fullButton.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if(mControllerCallBack!=null){
                    fullButton.setVisibility(GONE);
                    topLayout.setVisibility(VISIBLE);
                    mControllerCallBack.onClick(true);
                }
            }
        });

        // Back control in the top layout; reports false to the callback, the counterpart of the
        // full-screen click.
        findViewById(R.id.fl_more_back).setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                mControllerCallBack.onClick(false);
            }
        });

        playButton = (ImageView) layout.findViewById(R.id.btn_play);
        // Toggles on the player's current isPlaying, and the icon is set to match the new state:
        // the play icon when pausing, the pause icon when starting.
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (mVideoView == null) {
                    LogUtils.d(TAG, "playButton checkstatus changed, but bindView=null");
                    return;
                }

                if (mVideoView.isPlaying()) {
                    LogUtils.d(TAG, "playButton: Will invoke pause()");
                    playButton.setImageResource(R.mipmap.video_list_play);
                    mVideoView.pause();
                } else {
                    LogUtils.d(TAG, "playButton: Will invoke resume()");
                    playButton.setImageResource(R.mipmap.video_list_pause);
                    mVideoView.start();
                }
            }
        });

        positionView = (TextView) layout.findViewById(R.id.tv_position);

        seekBar = (SeekBar) layout.findViewById(R.id.seekbar);
        // Zero until a duration is known; updateUiPrepared or setMax later sets it to the duration
        // in milliseconds.
        seekBar.setMax(0);

        durationView = (TextView) layout.findViewById(R.id.tv_duration);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStartTrackingTouch(SeekBar bar) {
                mbIsDragging = true;
            }

            // Runs for user drags and for programmatic setProgress alike, so the position label
            // always follows the thumb.
            public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
                updatePostion(progress);
            }

            // On release with a known duration, the thumb value is stored, sought to and reported,
            // e.g. releasing at 30000 of 120000 calls seekTo(30000) and onProgress(30000, 120000);
            // the drag flag is cleared in every case.
            @SensorsDataInstrumented
            public void onStopTrackingTouch(SeekBar bar) {
                SensorsDataAutoTrackHelper.trackViewOnClick(bar);
                if (mVideoView.getDuration() > 0) {
                    currentPositionInMilliSeconds = bar.getProgress();
                    if (mVideoView != null) mVideoView.seekTo(bar.getProgress());
                    if (mControllerCallBack != null) {
                        mControllerCallBack.onProgress(bar.getProgress(), mVideoView.getDuration());
                    }
                }

                mbIsDragging = false;
            }
        });
        // Both controls stay disabled until a player state callback enables them.
        enableControllerBar(false);
    }

    /**
     * Idle or error state: the timer stops and seeking is blocked, and the labels show the
     * player's values, or 0 when no player is bound.
     */
    public void updateUiIdle() {
        stopPositionTimer();
        playButton.setEnabled(true);
        playButton.setImageResource(R.mipmap.video_list_play);
        seekBar.setEnabled(false);
        updatePostion(mVideoView == null ? 0 : mVideoView.getCurrentPosition());
        updateDuration(mVideoView == null ? 0 : mVideoView.getDuration());
    }

    public void updateUiPreparing() {
        playButton.setEnabled(false);
        seekBar.setEnabled(false);
    }

    /**
     * Sets the seek bar max to the duration, so progress values are milliseconds from here on.
     */
    public void updateUiPrepared() {
        playButton.setEnabled(true);
        playButton.setImageResource(R.mipmap.video_list_play);
        seekBar.setEnabled(true);
        updateDuration(mVideoView == null ? 0 : mVideoView.getDuration());
        seekBar.setMax(mVideoView.getDuration());
    }

    /**
     * Stops refreshes and moves the thumb to its max so the bar shows as full.
     */
    public void updateUiCompleted() {
        stopPositionTimer();
        seekBar.setProgress(seekBar.getMax());
        seekBar.setEnabled(false);
        playButton.setEnabled(true);
        playButton.setImageResource(R.mipmap.video_list_play);
    }

    /**
     * Restarts the refresh timer; startPositionTimer cancels any earlier one first.
     */
    public void updateUiPlaying() {
        startPositionTimer();
        seekBar.setEnabled(true);
        playButton.setEnabled(true);
        playButton.setImageResource(R.mipmap.video_list_pause);
    }

    /**
     * The timer keeps running here, but while the position stays the same onPositionUpdate makes
     * no change.
     */
    public void updateUiPaused() {
        playButton.setEnabled(true);
        playButton.setImageResource(R.mipmap.video_list_play);
    }

    private void startPositionTimer() {
        // Cancelling first keeps at most one timer alive, so ticks are never doubled.
        stopPositionTimer();
        positionTimer = new Timer();
        positionTimer.schedule(new TimerTask() {
            public void run() {
                // The TimerTask runs on the Timer's own thread, so the view work is posted to the
                // main thread.
                mainThreadHandler.post(new Runnable() {
                    public void run() {
                        onPositionUpdate();
                    }
                });

            }
        }, 0, POSITION_REFRESH_TIME);
    }

    private void stopPositionTimer() {
        if (positionTimer != null) {
            positionTimer.cancel();
            positionTimer = null;
        }
    }

    /**
     * 绑定视频的View
     */
    public void setVideoPlayer(VideoPlayerIJK vv) {
        mVideoView = vv;
    }

    /**
     * 显示控制器
     */
    public void show() {
        // Shown only once a player is bound, with the thumb restored to the last recorded
        // position.
        if (mVideoView != null) {
            setProgress((int) currentPositionInMilliSeconds);
            setVisibility(VISIBLE);
        }
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public boolean getIsDragging() {
        return mbIsDragging;
    }

    private void updateDuration(int duration) {
        if (durationView != null) durationView.setText(StringUtils.generateTime(duration));
    }

    public void updatePostion(int postion) {
        if (positionView != null) {
            positionView.setText(StringUtils.generateTime(postion));
        }
    }

    /**
     * Example: setMax(0) updates the label but leaves the latch open, setMax(120000) latches, and
     * a later setMax(130000) is ignored until updateUiMaxDuration runs.
     */
    public void setMax(int max) {
        if (!isMaxSetted) {
            if (seekBar != null) {
                seekBar.setMax(max);
            }
            updateDuration(max);
            if (max > 0) {
                isMaxSetted = true;
            }
        }
    }

    public void setProgress(int progress) {
        if (seekBar != null) {
            seekBar.setProgress(progress);
        }
    }

    /**
     * Secondary progress is set to the raw value passed, in the same millisecond scale as the max
     * when called from onTotalCacheUpdate; it is written only when it differs.
     */
    public void setCache(int percent) {
        if (seekBar != null) {
            if (percent != seekBar.getSecondaryProgress()) {
                seekBar.setSecondaryProgress(percent);
            }
        }
    }

    public void enableControllerBar(boolean enable) {
        seekBar.setEnabled(enable);
        playButton.setEnabled(enable);
    }

    /**
     * Called on the main thread by the timer. Example: last 5000, player 5500, duration 120000
     * gives stored 5500, setMax (a no-op once latched), setProgress(5500) and onProgress(5500,
     * 120000). The return value is always false.
     */
    public boolean onPositionUpdate() {
        if (mVideoView != null) {
            long positionInMilliSeconds = mVideoView.getCurrentPosition();
            long lastPositionInMilliSeconds = currentPositionInMilliSeconds;

            // 进度为零时不更新
            if (positionInMilliSeconds > 0 && !getIsDragging()) {
                currentPositionInMilliSeconds = positionInMilliSeconds; // 更新记录的位置
            }

            if (!getIsDragging()) {
                int duration = mVideoView.getDuration();
                if (duration > 0) {
                    setMax(duration);

                    // Compared with the value from before this tick, so an unchanged position,
                    // such as while paused, moves nothing and fires no callback.
                    if (lastPositionInMilliSeconds != positionInMilliSeconds) {
                        setProgress((int) positionInMilliSeconds);

                        if (mControllerCallBack != null) {
                            mControllerCallBack.onProgress(positionInMilliSeconds, duration);
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * May be called off the main thread; the seek bar and callback are updated inside the posted
     * Runnable.
     */
    public void onTotalCacheUpdate(final long milliSeconds, final int duration) {
        mainThreadHandler.post(new Runnable() {
            public void run() {
                setCache((int) milliSeconds);
                if (mControllerCallBack != null) {
                    mControllerCallBack.onSecondProgress(milliSeconds, duration);
                }
            }
        });
    }

    /**
     * Reopens setMax so the next positive duration is applied; VideoPlayerIJKImpl calls this on
     * every state change.
     */
    public void updateUiMaxDuration() {
        isMaxSetted = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Positions are read after measuring, but widths and heights come from the last layout, so
        // before the first layout the rectangles have zero size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int[] location = new int[2];
        topLayout.getLocationOnScreen(location);
        topRectF = new RectF(location[0], location[1], location[0] + topLayout.getWidth(), location[1] + topLayout.getHeight());

        bottomLinearLayout.getLocationOnScreen(location);
        bottomRectF = new RectF(location[0], location[1], location[0] + bottomLinearLayout.getWidth(), location[1]
                + bottomLinearLayout.getHeight());

        playButton.getLocationOnScreen(location);
        playRectF = new RectF(location[0], location[1], location[0] + playButton.getWidth(), location[1] + playButton.getHeight());
    }

    /**
     * x and y must be screen coordinates, matching the rectangles built in onMeasure.
     */
    public boolean isInTouchRect(float x, float y) {
        if (bottomRectF.contains(x, y) || playRectF.contains(x, y) || topRectF.contains(x, y)) {
            return true;
        }
        return false;
    }

    //////////////////////////////////////////////////////
    ///////////////////////  接口  ////////////////////////
    /////////////////////////////////////////////////////

    public interface MediaControllerCallBack {
        void onProgress(long progress, long max);

        void onSecondProgress(long progress, long max);

        void onClick(boolean isFullScreen);
    }
}
