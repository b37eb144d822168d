/*
 * Plays one video from the "path" intent extra, with a header bar, a SimpleMediaController and a
 * per-file actions dialog. The activity creates a VideoPlayerBDImpl, adds its view to the holder
 * layout and passes itself in as the VideoPlayerView, so player callbacks and updateUi calls come
 * back here and go on to the controller. Touches reach onTouch, which feeds a GestureDetector:
 * taps toggle the bars, and vertical drags set stream volume on the right half of the screen or
 * window brightness on the left. Screen-off, the home key, calls and onPause pause playback, while
 * pausedByScreen and pausedByCall record which pauses may later resume it on their own.
 */
package com.jalterel.catdrive.utils.read.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.cloud.media.player.IMediaPlayer;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.util.CatOperatInterface;
import com.jalterel.catdrive.util.CatOperateUtils;
import com.jalterel.catdrive.util.HomeBroadcast;
import com.jalterel.catdrive.util.ScreenListener;
import com.jalterel.catdrive.utils.CustomToast;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.LogUtils;
import com.jalterel.catdrive.utils.ijkplayer.FullScreenUtils;
import com.jalterel.catdrive.utils.read.video.baiduplayer.VideoPlayerBDImpl;
import com.jalterel.catdrive.view.widget.dialog.ReadMoreDialog;
import com.jalterel.catdrive.view.widget.dialog.simpleReadMoreDialogClick;

import java.util.Timer;
import java.util.TimerTask;

public class SimplePlayActivity extends Activity implements VideoPlayerView {

    private RelativeLayout mViewHolder = null;
    private SimpleMediaController mediaController = null;
    private String url;
    private String title;
    VideoPlayer videoPlayer;
    private volatile boolean isFullScreen = false;
    private int mLastPos = 0;

    private RelativeLayout black_head;
    private ImageView head_back;
    private TextView head_title;
    private FrameLayout fra_edit;
    private ImageButton fullButton;


    private BeanFile beanFile;

    private static final String TAG = "SimplePlayActivity";
    /**
     * At most one auto-hide timer is live, because each scheduling and each tap cancels the
     * previous one before replacing it.
     */
    private Timer barTimer;

    /**
     * Read from the "flag" extra: "cannotedit" hides the edit button, and the value is also handed
     * to ReadMoreDialog. It is never null after initIntentData.
     */
    private String flag = "";

    private RelativeLayout mGesture_volume_layout;
    private TextView mGeture_tv_volume_percentage;
    private ImageView mGesture_iv_player_volume;
    private RelativeLayout mGesture_bright_layout;
    private ImageView mGesture_iv_player_bright;
    private TextView mGeture_tv_bright_percentage;
    private AudioManager mAudioManager;
    private GestureDetector mGestureDetector;
    /**
     * Splits the screen in half: drags starting right of the middle control volume, and drags
     * starting left of it control brightness.
     */
    private int screenWidthPixels;
    /**
     * 最大声音
     */
    private int mMaxVolume;
    /**
     * 当前声音
     */
    private int mVolume = -1;
    /**
     * 当前亮度
     */
    private float brightness = -1;

    private ReadMoreDialog mReadMoreDialog;
    private boolean isShare;
    private String username;
    private String pid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //not dim sreen
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_simple_video_playing);

        screenWidthPixels = this.getResources().getDisplayMetrics().widthPixels;

        mGestureDetector = new GestureDetector(this, new PlayerGestureListener());
        //注册音量管理器
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        //最大声音
        mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        // Must run before initUI, which reads flag, isShare, username and pid when it builds the
        // edit button and the dialog.
        initIntentData();
        // The "beanfile" extra is required: its name becomes the header title, and it is the file
        // the dialog acts on, so getName() throws without it.
        beanFile = (BeanFile) getIntent().getSerializableExtra("beanfile");
        title = beanFile.getName();
        LogUtils.LogE("视频播放：" + beanFile);
        initUI();

        listererTelephony();
    }

    /**
     * flag and username fall back to "" so later equals calls and the dialog never see null, while
     * pid may stay null.
     */
    private void initIntentData() {
        url = getIntent().getStringExtra("path");
        LogUtils.LogE("视频播放" + url);
        flag = getIntent().getStringExtra("flag");
        if (flag == null) {
            flag = "";
        }
        //分享--来自好友分享的视频
        //获取该视频的拥有者名字
        //获取分享者的pid
        isShare = getIntent().getBooleanExtra("isShare", false);
        username = getIntent().getStringExtra("username");
        if (username == null) {
            username = "";
        }
        pid = getIntent().getStringExtra("pid");


    }


    private void initUI() {
        mViewHolder = (RelativeLayout) findViewById(R.id.view_holder);
        mediaController = (SimpleMediaController) findViewById(R.id.media_controller_bar);

        black_head = (RelativeLayout) this.findViewById(R.id.black_head);
        head_back = (ImageView) this.findViewById(R.id.head_back);
        head_title = (TextView) this.findViewById(R.id.head_title);
        fra_edit = (FrameLayout) this.findViewById(R.id.fra_edit);

        if (flag.equals("cannotedit")) {
            fra_edit.setVisibility(View.INVISIBLE);
        } else {
            fra_edit.setVisibility(View.VISIBLE);
        }

        mGesture_volume_layout = (RelativeLayout) this.findViewById(R.id.gesture_volume_layout);
        mGesture_iv_player_volume = (ImageView) this.findViewById(R.id.gesture_iv_player_volume);
        mGeture_tv_volume_percentage = (TextView) this.findViewById(R.id.geture_tv_volume_percentage);
        mGesture_bright_layout = (RelativeLayout) this.findViewById(R.id.gesture_bright_layout);
        mGesture_iv_player_bright = (ImageView) this.findViewById(R.id.gesture_iv_player_bright);
        mGeture_tv_bright_percentage = (TextView) this.findViewById(R.id.geture_tv_bright_percentage);

        head_title.setText(title);
        head_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // mReadMoreDialog is assigned a few lines below, and this listener only reads it on a
        // click, by which time it is set.
        fra_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mReadMoreDialog.setCurrentBeanFile(beanFile);
                mReadMoreDialog.show();
            }
        });
        mReadMoreDialog = new ReadMoreDialog(this, flag, isShare, username, pid);
        mReadMoreDialog.setClick(new simpleReadMoreDialogClick() {
            @Override
            public void onDelClick(boolean isLocal) {
                super.onDelClick(isLocal);
                // Deleting pauses playback but leaves the activity open.
                videoPlayer.pause();
            }

            @Override
            public void onreNameClick(String newName, boolean isLocal) {
                super.onreNameClick(newName, isLocal);
                // isLocal chooses between renaming on disk and renaming through CatOperateUtils.
                if (isLocal) {
                    changeLocalFileName(beanFile, newName);
                } else {
                    chageFileName(beanFile, newName);
                }
            }
        });

        // init receives this activity as the VideoPlayerView, so the player reports back to
        // onBufferingUpdate, onCompletion and the updateUi methods here. The controller and the
        // view holder are wired only after init has run.
        videoPlayer = new VideoPlayerBDImpl();
        videoPlayer.init(this, this, url);

        mediaController.setVideoPlayer(videoPlayer);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.FILL_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mViewHolder.addView(videoPlayer.getVideoView(), layoutParams);
        // onResume, which also follows onCreate, calls start again.
        videoPlayer.start();
        hideOuterAfterFiveSeconds();


        screenListener = new ScreenListener(this);
        homeBroadcast = new HomeBroadcast(this);
        screenListener.begin(new ScreenListener.ScreenStateListener() {
            @Override
            public void onScreenOn() {

            }

            @Override
            public void onScreenOff() {
                // The flag is set only when the video was playing, so a video the user had paused
                // stays paused after unlock.
                if (videoPlayer.isPlaying()) {
                    pausedByScreen = true;
                }
                videoPlayer.pause();
            }

            // Playback resumes on unlock, not on screen-on, so it does not start while the lock
            // screen shows; and only when the screen going off paused it.
            @Override
            public void onUserPresent() {
                if (pausedByScreen) {
                    videoPlayer.start();
                }
                pausedByScreen = false;
            }
        });
        homeBroadcast.begin(new HomeBroadcast.HomekeyListener() {
            @Override
            public void onHomekeyDownListener() {
                // No flag is set here, so after the home key only onResume starts playback again.
                videoPlayer.pause();
            }
        });

    }


    @Override
    protected void onPause() {
        super.onPause();
        Log.v(TAG, "onPause");
        if (videoPlayer != null)
            videoPlayer.pause();
        // onResume starts playback again, so the end of a call or an unlock must not start it
        // while the screen is away.
        phoneStateListener.pausedByCall = false;
        pausedByScreen = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.v(TAG, "onResume");
        // Starts playback every time, even for a video the user had paused before leaving.
        videoPlayer.start();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.v(TAG, "onRestart");
        // Pairs with enterBackground in onStop.
        if (videoPlayer != null)
            videoPlayer.enterForeground();
    }

    @Override
    protected void onStop() {
        Log.v(TAG, "onStop");
        if (videoPlayer != null)
            videoPlayer.enterBackground();
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        // The two listeners started in initUI and the call listener are unregistered here;
        // skipping this would leak them past the activity.
        super.onDestroy();
        if (videoPlayer != null)
            videoPlayer.stopPlayback();
        screenListener.unregisterListener();
        homeBroadcast.unregister();
        ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        Log.v(TAG, "onDestroy");
    }

    /**
     * Toggles both bars together: they are hidden only when both are visible, and otherwise both
     * are shown and the auto-hide timer is armed again. Cancelling the pending timer first keeps
     * an old hide from firing right after a show.
     */
    public void showOrHideController() {
        if (barTimer != null) {
            barTimer.cancel();
            barTimer = null;
        }
        if (mediaController != null) {
            if (mediaController.getVisibility() == View.VISIBLE && black_head.getVisibility() == View.VISIBLE) {
                mediaController.hide();
                black_head.setVisibility(View.GONE);
            } else {
                mediaController.show();
                black_head.setVisibility(View.VISIBLE);
                hideOuterAfterFiveSeconds();
            }
        }
    }

    /**
     * Hides the controller and header after 2000 ms. Timer runs its task on its own background
     * thread, so the view changes are posted to the controller's main-thread handler, because
     * Android views may only be changed on the UI thread.
     */
    private void hideOuterAfterFiveSeconds() {
        if (barTimer != null) {
            barTimer.cancel();
            barTimer = null;
        }
        barTimer = new Timer();
        barTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (mediaController != null) {
                    mediaController.getMainThreadHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            mediaController.hide();
                            black_head.setVisibility(View.GONE);
                        }
                    });
                }
            }
        }, 2000);
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        return false;

    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        // Shows the bars when playback ends, so the controls can be reached without a tap.
        mediaController.show();
        black_head.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {

    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        if (mediaController == null || videoPlayer == null) {
            return;
        }
        LogUtils.LogE("onBufferingUpdate" + percent + " d= " + mp.getDuration());
        // Converts the buffered percentage into milliseconds of cached video: a 120000 ms video at
        // 25 percent gives 30000.
        mediaController.onTotalCacheUpdate(videoPlayer.getDuration() * percent / 100);
    }

    @SuppressLint("NewApi")
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the bars and portrait shows them. toggleHideyBar is called for both, so
        // it switches the system bars on each orientation change.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            black_head.setVisibility(View.GONE);
            mediaController.hide();
            FullScreenUtils.toggleHideyBar(this);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            black_head.setVisibility(View.VISIBLE);
            mediaController.show();
            FullScreenUtils.toggleHideyBar(this);
        }

        if (mReadMoreDialog != null) {
            mReadMoreDialog.onConfigChange();
        }
    }

    ScreenListener screenListener;
    /**
     * Set by onScreenOff, consumed by onUserPresent and cleared by onPause.
     */
    private boolean pausedByScreen = false;
    HomeBroadcast homeBroadcast;
    MobliePhoneStateListener phoneStateListener;

    /*
    * 来电状态监听
    * */
    private void listererTelephony() {
        TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        // Listens only to call state; onDestroy removes the listener.
        phoneStateListener = new MobliePhoneStateListener();
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);

    }

    private class MobliePhoneStateListener extends PhoneStateListener {
        /**
         * True once ringing or a call has paused a video that was playing.
         */
        private boolean pausedByCall = false;
        //这是一个回调函数，呼叫状态改变是触发。状态包括无音（挂断），振铃（响铃）和摘机（通话）
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            // Ringing or an active call pauses playback; returning to idle restarts it only when
            // a call paused it.
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE://没有电话，无音
                    if (pausedByCall) {
                        videoPlayer.start();
                    }
                    pausedByCall = false;
                    break;
                // Ringing pauses playback and sets pausedByCall. The OFFHOOK that follows finds
                // the player already paused and leaves the flag true, so the IDLE after the call
                // still restarts playback.
                case TelephonyManager.CALL_STATE_RINGING://响铃
                case TelephonyManager.CALL_STATE_OFFHOOK://通话
                    if (videoPlayer.isPlaying()) {
                        videoPlayer.pause();
                        pausedByCall = true;
                    }

                    break;
            }
        }
    }

































    /**
     * 手势监听类
     */
    public class PlayerGestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * 是否是按下的标识，默认为其他动作，true为按下标识，false为其他动作
         */
        private boolean firstTouch;
        /**
         * 是否是声音控制,true为屏幕右边控制声音，false为屏幕左边控制亮度
         */
        private boolean volumeControl;
        /**
         * 是否为横向拖动，横向拖动时不调节声音和亮度
         */
        private boolean toSeek;


        // 双击
        //双击后不会执行onSingleTapUp()方法
        @Override
        public boolean onDoubleTap(MotionEvent e) {

            return true;
        }

        /**
         * 每次按下的时候都会执行的动作
         */
        @Override
        public boolean onDown(MotionEvent e) {

            // onDown comes before every gesture, so this marks the next onScroll as the gesture's
            // first.
            firstTouch = true;
            return super.onDown(e);
        }

        // 滑动
        //当单击后不放手时，执行onScroll()（必先执行onDown()）
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // distanceX  每次执行时的两次事件之间的横向位移   x 正负值分别代表向左向右
            // distanceY  每次执行时的两次事件之间的纵向位移   y 正负值分别代表向下向上

            float mOldX = e1.getX();
            // Measured from the gesture's first event, not the previous one, so an upward drag is
            // positive and grows over the whole gesture.
            float preY = e1.getY() - e2.getY();
            LogUtils.LogE("onScroll---" + preY);

            //第一次按下
            if (firstTouch) {
                //首先判断是拖动进度还是调节音量
                toSeek = Math.abs(distanceX) >= Math.abs(distanceY);
                //然后判断是调节亮度还是声音
                volumeControl = mOldX > screenWidthPixels * 0.5f;


                // Clearing it fixes the drag direction and the screen half for the rest of the
                // gesture.
                firstTouch = false;
            }

            // Horizontal drags change neither volume nor brightness.
            if (!toSeek) {
                // For example, a 300 px upward drag on a 600 px view gives 0.5, and downward drags
                // give negative values.
                final float percent = preY / videoPlayer.getVideoView().getHeight();
                if (volumeControl) {
                    //声音控制
                    onVolumeSlide(percent);
                } else {
                    //亮度控制
                    onBrightnessSlide(percent);
                }
            }

            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        /**
         * 手放开始后会执行的动作
         */
        @Override
        public boolean onSingleTapUp(MotionEvent e) {

            showOrHideController();
            return true;
        }

    }

    /*
    * 改变文件名称
    * */
    public void changeLocalFileName(BeanFile beanFile, String newName) {

        // Passes the file's current path along with the new name.
        FileManager.changeLocalFileName(beanFile, beanFile.getPath(), newName);
    }

    /**
     * Renames a remote file and keeps the path's extension for files: path "v/clip.mp4" with
     * newName "trip" gives "trip.mp4". Directories and paths without a dot use newName as it is.
     * Success closes the activity, and failure shows a toast.
     */
    public void chageFileName(final BeanFile beanFile, String newName) {

        String newFileName;
        if (!beanFile.getType().equals("dir")) {//文件
            String path = beanFile.getPath();
            if (path.contains(".")) {
                String wexi = path.substring(path.lastIndexOf("."), path.length());
                newFileName = newName + wexi;
            } else {
                newFileName = newName;
            }
        } else {
            newFileName = newName;
        }
        CatOperateUtils.RenameFile(this, beanFile, newName, newFileName, new CatOperatInterface.ReNameCallBack() {
            @Override
            public void onError() {
                CustomToast.makeText(SimplePlayActivity.this, getResources().getString(R.string.rename_faile) + "").show();
            }

            @Override
            public void onSucess(String message, String renamed) {
                finish();

            }
        });
    }

    /**
     * 滑动改变声音大小
     *
     * @param percent 纵向滑动距离占视频高度的比例
     */
    private void onVolumeSlide(float percent) {
        mGesture_volume_layout.setVisibility(View.VISIBLE);//显示声音控制条
        // -1 means the volume has not been read yet. onTouch reloads it from AudioManager on each
        // finger-up, so every step within one gesture is relative to the volume at the gesture's
        // start.
        if (mVolume == -1) {
            mVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        if (mVolume < 0) {
            mVolume = 0;
        }

        // For example, with max 15, start 5 and percent 0.5, (int)7.5 is 7, so index is 12 and the
        // label shows 80%. A full-height drag down from 5 clamps to 0 and shows "off".
        int index = (int) (percent * mMaxVolume) + mVolume;
        if (index > mMaxVolume)
            index = mMaxVolume;
        else if (index < 0)
            index = 0;
        //调节声音
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);

        // 变更进度条,当前声音大小的百分比
        int i = (int) (index * 1.0 / mMaxVolume * 100);
        String s = i + "%";
        if (i == 0) {
            s = "off";
        }
        LogUtils.LogE("onVolumeSlide:" + s);
        // 显示
        mGeture_tv_volume_percentage.setText(s);
    }

    /**
     * 滑动改变亮度
     *
     * @param percent 纵向滑动距离占视频高度的比例
     */
    private void onBrightnessSlide(float percent) {
        // A base of 0 or less covers both the initial -1 and a window with no brightness override,
        // whose screenBrightness is -1. In both cases the drag starts from 0.5.
        mGesture_bright_layout.setVisibility(View.VISIBLE);//显示亮度控制条
        //当前亮度
        if (brightness <= 0.00f)
            brightness = 0.50f;
        else if (brightness < 0.01f)
            brightness = 0.01f;
        LogUtils.LogE("brightness:" + brightness + ",percent:" + percent);

        Window window = this.getWindow();
        WindowManager.LayoutParams lpa = window.getAttributes();
        //改变亮度
        lpa.screenBrightness = brightness + percent;
        // Clamped to the range 0.01 to 1.0: a base of 0.5 plus 0.3 gives 0.8 and the label "80%",
        // while 0.5 plus 0.7 caps at 1.0.
        if (lpa.screenBrightness > 1.0f)
            lpa.screenBrightness = 1.0f;
        else if (lpa.screenBrightness < 0.01f)
            lpa.screenBrightness = 0.01f;
        window.setAttributes(lpa);

        // 变更进度条
        String i = (int) (lpa.screenBrightness / 1.0f * 100) + "%";

        //显示
        mGeture_tv_bright_percentage.setText(i);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Finger-up hides both overlays and saves the current volume and brightness as the base
        // for the next drag.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            mGesture_bright_layout.setVisibility(View.GONE);
            mGesture_volume_layout.setVisibility(View.GONE);
            //标识复位
            mVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            brightness = this.getWindow().getAttributes().screenBrightness;
        }
        // Every event, ACTION_UP included, still reaches the detector so that taps are recognized.
        mGestureDetector.onTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this listener after ACTION_DOWN.
        return true;
    }

    /**
     * These updateUi methods pass player state on to the controller bar.
     */
    public void updateUiIdle() {
        mediaController.updateUiIdle();
    }

    public void updateUiPreparing() {
        mediaController.updateUiPreparing();
    }

    public void updateUiPrepared() {
        mediaController.updateUiPrepared();
    }

    public void updateUiCompleted() {
        mediaController.updateUiCompleted();
    }

    public void updateUiPlaying() {
        mediaController.updateUiPlaying();
    }

    public void updateUiPaused() {
        mediaController.updateUiPaused();
    }

    public void updateUiMaxDuration() {
        mediaController.updateUiMaxDuration();
    }
}
