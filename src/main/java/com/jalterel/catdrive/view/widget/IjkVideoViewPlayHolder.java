/*
 * Overlay placed on a video that turns touch gestures into seek, volume and brightness changes and
 * reports seeks and taps through a callback. Init must supply the activity before touches arrive
 * while enableSlop is on, since lift handling and the slides use its AudioManager and window;
 * setOperateTime supplies the duration and the position a seek is measured from. onTouchEvent
 * feeds events to a GestureDetector whose listener fixes, on the first scroll of each gesture,
 * whether it is a horizontal seek or a vertical drag, with the right half adjusting volume and the
 * left half brightness. On finger lift the overlays are hidden, the baseline volume and brightness
 * are re-read, and a pending seek is delivered through onSlopEnd.
 */
package com.jalterel.catdrive.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.core.util.ScreenUtils;
import com.jalterel.catdrive.view.playmusic.StringUtils;

/**
 * 视频播放打开后的影响视频播放的界面
 */

public class IjkVideoViewPlayHolder extends RelativeLayout {
    private Activity mActivity;
    /**
     * When false, onTouchEvent bypasses the gesture detector entirely and falls back to
     * RelativeLayout's own handling.
     */
    private boolean enableSlop;
    /**
     * Upper bound on how far one full-width swipe can seek, in milliseconds (4 * 60 * 1000 =
     * 240000). Each swipe uses the smaller of this and duration.
     */
    private long maxSlop = 4 * 60 * 1000; //最大滑动步数 时间 多少毫秒
    /**
     * Set on the first scroll of a gesture when sideways movement dominates; cleared on finger
     * lift after onSlopEnd is sent.
     */
    private boolean toSeek;
    private int screenWidthPixels;
    /**
     * Seek target in milliseconds computed during a horizontal drag and clamped to 0..duration.
     */
    private int slopPosition;
    /**
     * -1 means no baseline volume has been read yet, in which case onVolumeSlide reads it from the
     * music stream.
     */
    private int mVolume = -1, mMaxVolume; // 当前声音
    /**
     * Window brightness at the start of a drag; a value at or below 0, such as the -1 a window
     * reports when it sets no override, is treated as 0.5 by onBrightnessSlide.
     */
    private float brightness = -1; // 当前亮度
    private AudioManager mAudioManager;
    private int duration = 0;
    private int currentPosition = 0;

    private LinearLayout slopContainer;
    private TextView slopCurrentTv;
    private TextView slopDurationTv;
    private RelativeLayout mGesture_volume_layout;
    private TextView mGeture_tv_volume_percentage;
    private RelativeLayout mGesture_bright_layout;
    private TextView mGeture_tv_bright_percentage;

    private IjkVideoViewPlayHolderCallBack mIjkVideoViewPlayHolderCallBack;
    private GestureDetector mGestureDetector;

    /**
     * Message 1 hides the seek readout; on finger lift it is posted with zero delay, so the hide
     * runs on a later pass of the looper.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 1:
                    slopContainer.setVisibility(GONE);
                    break;
            }
        }
    };


    public IjkVideoViewPlayHolder(Context context) {
        this(context, null);
    }

    public IjkVideoViewPlayHolder(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IjkVideoViewPlayHolder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Used to turn horizontal drag distance into a seek amount and to split the screen into
        // brightness and volume halves; refreshed on configuration change.
        screenWidthPixels = ScreenUtils.getScreenWidth(context);
        LayoutInflater.from(context).inflate(R.layout.ijkvideoview_playholder_layout, this, true);

        slopContainer = (LinearLayout) findViewById(R.id.slopcontainer);
        slopCurrentTv = (TextView) findViewById(R.id.currentpositiontv);
        slopDurationTv = (TextView) findViewById(R.id.durationtv);

        mGesture_volume_layout = (RelativeLayout) findViewById(R.id.gesture_volume_layout);
        mGeture_tv_volume_percentage = (TextView) findViewById(R.id.geture_tv_volume_percentage);
        mGesture_bright_layout = (RelativeLayout) findViewById(R.id.gesture_bright_layout);
        mGeture_tv_bright_percentage = (TextView) findViewById(R.id.geture_tv_bright_percentage);

        // All three overlays start hidden and are shown only while a matching drag is in progress.
        slopContainer.setVisibility(GONE);
        mGesture_volume_layout.setVisibility(GONE);
        mGesture_bright_layout.setVisibility(GONE);
        mGestureDetector = new GestureDetector(context, new PlayerGestureListener());
    }

    public void Init(Activity activity) {
        this.mActivity = activity;
        mAudioManager = (AudioManager) mActivity.getSystemService(Context.AUDIO_SERVICE);
        mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * Both values are milliseconds; a seek drag starts from currentPosition, so a stale value
     * shifts where the drag begins.
     */
    public void setOperateTime(int duration, int currentPosition) {
        this.duration = duration;
        this.currentPosition = currentPosition;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Takes the display width after rotation so the half split and seek scaling follow the new
        // orientation.
        screenWidthPixels = getResources().getDisplayMetrics().widthPixels;
    }

    public void setEnableSlop(boolean enableSlop) {
        this.enableSlop = enableSlop;
    }

    public void setIjkVideoViewPlayHolderCallBack(IjkVideoViewPlayHolderCallBack ijkVideoViewPlayHolderCallBack) {
        mIjkVideoViewPlayHolderCallBack = ijkVideoViewPlayHolderCallBack;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = true;
        if (enableSlop) {
            // Lift is handled here because the gesture listener gets no callback for the end of a
            // scroll.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                mGesture_bright_layout.setVisibility(GONE);
                mGesture_volume_layout.setVisibility(GONE);
                // The slide methods add the drag fraction to these baselines, so re-reading them
                // makes the next drag start from where this one left off.
                mVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                brightness = mActivity.getWindow().getAttributes().screenBrightness;
                if (toSeek) {
                    mHandler.sendEmptyMessageDelayed(1, 0);
                    toSeek = false;
                    if (mIjkVideoViewPlayHolderCallBack != null) {
                        mIjkVideoViewPlayHolderCallBack.onSlopEnd(slopPosition);
                    }
                }
            }
            // The detector still receives ACTION_UP, which lets a short tap reach onSingleTapUp.
            mGestureDetector.onTouchEvent(event);
        } else {
            result = super.onTouchEvent(event);
        }
        return result;
    }

    public class PlayerGestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * True from onDown until the first onScroll of the gesture, which fixes the mode for the
         * rest of that gesture.
         */
        private boolean firstTouch;
        private boolean volumeControl;

        @Override
        public boolean onDown(MotionEvent event) {
            if (enableSlop) {
                firstTouch = true;
                return super.onDown(event);
            } else {
                return true;
            }
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (enableSlop) {
                // Deltas are measured from the gesture's down event rather than the previous
                // scroll, so each scroll recomputes the full change instead of adding steps.
                float mOldX = e1.getX();
                float mOldY = e1.getY();
                float x = e2.getX();
                float y = e2.getY();
                float deltaY = mOldY - y;
                float deltaX = mOldX - x;
                LogUtils.LogE("onScroll---" + deltaY);
                if (firstTouch) {
                    // A drag starting on the right half controls volume, on the left half
                    // brightness; e.g. on a 1080-pixel width a touch at x 600 controls volume.
                    volumeControl = mOldX > screenWidthPixels * 0.5f;
                    firstTouch = false;
                    if (enableSlop) {
                        // Only the first scroll step decides: if it moved at least as far sideways
                        // as vertically the whole gesture is a seek, so ties go to seeking.
                        toSeek = Math.abs(distanceX) >= Math.abs(distanceY);
                    }
                }
                if (toSeek) {
                    // onSlopStart is sent on every scroll event of a seek drag, not just once.
                    if (mIjkVideoViewPlayHolderCallBack != null) {
                        mIjkVideoViewPlayHolderCallBack.onSlopStart();
                    }
                    // Clamping to duration makes a full-width swipe cover the whole clip when it
                    // is shorter than 4 minutes, e.g. a 60000 ms clip gives a range of 60000.
                    long slop = maxSlop;
                    if (duration < slop) {
                        slop = duration;
                    }
                    // Dragging right makes deltaX negative and seeks forward. E.g. width 1080,
                    // duration 600000, currentPosition 100000: slop is 240000, and a 540-pixel
                    // right drag gives 100000 + 540/1080 * 240000 = 220000.
                    slopPosition = (int) (currentPosition - deltaX / screenWidthPixels * slop);
                    if (slopPosition > duration)
                        slopPosition = duration;
                    if (slopPosition < 0) {
                        slopPosition = 0;
                    }
                    slopContainer.setVisibility(VISIBLE);
                    slopDurationTv.setText("/" + StringUtils.generateTime(duration));
                    slopCurrentTv.setText(StringUtils.generateTime(slopPosition));
                } else {
                    // Dragging up makes deltaY positive, so the fraction of the view height
                    // dragged upward raises the level and a downward drag lowers it.
                    float percent = deltaY / getHeight();
                    if (volumeControl) {
                        onVolumeSlide(percent);
                    } else {
                        onBrightnessSlide(percent);
                    }
                }

                return super.onScroll(e1, e2, distanceX, distanceY);
            } else {
                return true;
            }
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (mIjkVideoViewPlayHolderCallBack != null) {
                mIjkVideoViewPlayHolderCallBack.onSingleTap(e.getRawX(), e.getRawY());
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent event) {
            // Returns true and does nothing else, so a double tap starts no action here.
            return true;
        }
    }

    /**
     * Sets the music stream to the baseline plus the drag fraction of the maximum and shows the
     * result as a percentage, or off at zero.
     */
    private void onVolumeSlide(float percent) {
        if (mAudioManager != null) {
            mGesture_volume_layout.setVisibility(VISIBLE);
            // Only a slide before the first finger lift reads the stream here; afterwards the
            // baseline comes from the re-read on lift.
            if (mVolume == -1) {
                mVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            }
            if (mVolume < 0) {
                mVolume = 0;
            }
            // E.g. max 15, baseline 5, percent 0.4: index = 6 + 5 = 11, clamped to 0..15, shown as
            // 73% after integer truncation of 73.3.
            int index = (int) (percent * mMaxVolume) + mVolume;
            if (index > mMaxVolume) {
                index = mMaxVolume;
            } else if (index < 0) {
                index = 0;
            }
            // 变更声音
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);

            // 变更进度条
            int i = (int) (index * 1.0 / mMaxVolume * 100.0);
            String s = i + "%";
            if (i == 0) {
                s = "off";
            }
            Log.e("applog", "onVolumeSlide:" + s);
            // 显示
            mGeture_tv_volume_percentage.setText(s);
        }
    }

    /**
     * Sets window brightness to the baseline plus the drag fraction, clamped to 0.01..1.0; e.g.
     * baseline 0.5 and percent 0.3 give 0.8, shown as 80%.
     */
    private void onBrightnessSlide(float percent) {
        if (mActivity != null) {
            mGesture_bright_layout.setVisibility(VISIBLE);
            // A baseline at or below zero starts from the 0.5 midpoint; the 0.01 floor next then
            // only affects values between 0 and 0.01.
            if (brightness <= 0.00f)
                brightness = 0.50f;
            if (brightness < 0.01f)
                brightness = 0.01f;
            Log.e("applog", "brightness:" + brightness + ",percent:" + percent);
            WindowManager.LayoutParams lpa = mActivity.getWindow().getAttributes();
            lpa.screenBrightness = brightness + percent;
            if (lpa.screenBrightness > 1.0f) {
                lpa.screenBrightness = 1.0f;
            } else if (lpa.screenBrightness < 0.01f) {
                lpa.screenBrightness = 0.01f;
            }
            // The change applies only to this activity's window, not to the system brightness
            // setting.
            mActivity.getWindow().setAttributes(lpa);
            String s = ((int) (lpa.screenBrightness * 100 / 1)) + "%";
            mGeture_tv_bright_percentage.setText(s);
        }
    }

    /**
     * onSlopStart repeats for each scroll of a seek drag, onSlopEnd gives the final target in
     * milliseconds on lift, and onSingleTap gives raw screen coordinates.
     */
    public interface IjkVideoViewPlayHolderCallBack {
        void onSlopStart();

        void onSlopEnd(int slopPosition);

        void onSingleTap(float x, float y);
    }
}
