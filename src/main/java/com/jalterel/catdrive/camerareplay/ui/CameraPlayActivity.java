/*
 * Plays back one day of a network camera's recordings at a time, with a time ruler to move through
 * it. The presenter lists a day's clips and calls showCameraRePlay. That method writes a local
 * ffconcat playlist of download URLs, gives the ruler the recorded spans, and fills timeMap, which
 * links each clip's offset in the playlist to its second of day. Once the player is prepared, a
 * one-second ticker turns the player position back into clock time through timeMap. Ruler drags,
 * the day buttons and the date dialog post delayed runnables on mHandler, and newTimeValue and
 * newSeekTimeValue carry the target between them; each runnable either seeks inside the loaded day
 * or asks the presenter for another day.
 */
package com.jalterel.catdrive.camerareplay.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.reactivex.disposables.Disposable;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.camerareplay.R2;
import com.jalterel.catdrive.camerareplay.contract.CameraContract;
import com.jalterel.catdrive.camerareplay.di.component.DaggerCameraReplayComponent;
import com.jalterel.catdrive.camerareplay.di.module.CameraReplayModule;
import com.jalterel.catdrive.camerareplay.enums.CameraParseType;
import com.jalterel.catdrive.camerareplay.mvp.presenter.CameraPresenter;
import com.jalterel.catdrive.camerareplay.util.CameraFileManager;
import com.jalterel.catdrive.camerareplay.vo.CatDriveFile;
import com.jalterel.catdrive.sambasetting.vo.SambaStatusVo;
import com.jalterel.catdrive.core.base.BaseMVPActivity;
import com.jalterel.catdrive.core.di.component.AppComponent;
import com.jalterel.catdrive.core.http.Api;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.core.util.TimeUtils;
import com.jalterel.catdrive.customdialog.OnDialogClick;
import com.jalterel.catdrive.customdialog.SureDialog;
import com.jalterel.catdrive.customdialog.TimeChoosDialog;
import com.jalterel.catdrive.ijkui.IjkVideoView;
import com.jalterel.catdrive.weui.TimeRuleView;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Acts as the presenter's view, the ruler's listener and the player's listener, so all of these
 * callbacks arrive on this one object.
 */
public class CameraPlayActivity extends BaseMVPActivity<CameraPresenter> implements CameraContract.View, TimeRuleView.OnTimeChangedListener, IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnPreparedListener {


    @BindView(R.mipmap.az)
    TextView appTitle;
    @BindView(R.mipmap.at)
    LinearLayout appLinear;
    @BindView(R.mipmap.catpluslist_color_black)
    IjkVideoView mIjkVideoView;
    @BindView(R.mipmap.catvideo_list_play_white)
    RelativeLayout mPlayStatusRL;
    @BindView(R.mipmap.catsorder_time_white)
    ImageView mPlayStatusIV;
    @BindView(R.mipmap.catsorder_name)
    ImageView mPlayOrientationIV;
    @BindView(R.mipmap.catsorder_name_white)
    ProgressBar mPlayPreparePB;

    @BindView(R.mipmap.chain_bg)
    LinearLayout mVideoLL;
    @BindView(R.mipmap.cf)
    RelativeLayout mVideoEmptyRL;
    @BindView(R.mipmap.chedishanchu_white)
    ImageView mVideoTimePreviousIV;
    @BindView(R.mipmap.check_verification_circular_button_outline)
    TextView mVideoTimeDayTV;
    @BindView(R.mipmap.checkmark_verification_circular_button_outline)
    ImageView mVideoTimeNextIV;
    @BindView(R.mipmap.chain_centerimg)
    TextView mVideoTimeCurrTimeTV;
    @BindView(com.jalterel.catdrive.camerareplay.R.mipmap.cd_icon_more_shared)
    TimeRuleView mTimeRuleView;

    /**
     * Ticker started in onPrepared; it is disposed on completion, at the next prepare and in
     * onDestroy, so at most one ticker runs.
     */
    private Disposable disposable;
    /**
     * Header, separator and keywords of the ffconcat playlist the parse methods build; each clip
     * adds a blank line, then "file <url>" and "duration <seconds>".
     */
    public static final String HEADER = "ffconcat version 1.0";
    public static final String NEW_LINE = "\r\n";
    public static final String DURATION = "duration ";
    public static final String FILE = "file ";
    private String path;
    /**
     * Midnight of the day the screen opened, set in initData and given to the ruler as its base
     * and centre time.
     */
    private long currVideoTime = 0;
    /**
     * Midnight, in ms, of the loaded day, parsed from the playlist file name; clock times are this
     * plus a second-of-day offset times 1000.
     */
    private long currentDay = 0;

    /**
     * Power Manager
     */
    private PowerManager.WakeLock mWakeLock;
    /**
     * Path of the loaded day as given by the presenter; its length and trailing characters are
     * used to build or match other days' paths.
     */
    private String currDatePath;
    /**
     * Every day path the presenter reported, searched from the end by mLoadMoreRunnable and the
     * date dialog.
     */
    private List<String> totalDatePath;
    /**
     * Hides the play/pause icon; posted 3 s after the icon is shown.
     */
    Runnable mPlayStatusRunnable = new Runnable() {
        @Override
        public void run() {
            mPlayStatusIV.setVisibility(View.INVISIBLE);
        }
    };
    /**
     * Key is the start offset of a clip in the playlist in ms; value is {second of day where the
     * clip starts, clip duration in s}. Two 60 s clips starting 01:00:00 and 01:01:00 give
     * 0→{3600,60} and 60000→{3660,60}.
     */
    Map<Long, Integer[]> timeMap = new HashMap<>();
    /**
     * Cache of the clip last matched by getVideoTime, so the map is scanned only when the position
     * leaves that clip.
     */
    private long currKey = 0;
    private long currDuration = 60;
    /**
     * While isMoving is set the ticker leaves the labels and ruler alone during a drag; postMoving
     * holds the last drag flag from the ruler.
     */
    boolean isMoving = false;
    boolean postMoving = false;
    /**
     * Set while a day-button target is pending, so the ticker does not overwrite the day label
     * that shows it.
     */
    boolean selectDay = false;
    /**
     * Target in seconds relative to currentDay; below 0 or above 86400 means a different day.
     */
    int newTimeValue;
    /**
     * Second of day to seek to once the next playlist is prepared; 0 means no seek.
     */
    int newSeekTimeValue = 0;
    /**
     * True while another day is being requested; complete() clears it, and onTimeChanged posts no
     * new day load while it is set.
     */
    boolean loadMore = false;
    private String cameraName;
    Runnable mLoadMoreRunnable = new Runnable() {
        // Loads the day that holds newTimeValue and stores that time's second of day for
        // onPrepared. A target of 90000 gives the next day at 01:00:00 and a seek value of 3600.
        @Override
        public void run() {
            loadMore = true;
            long newTime = currentDay + newTimeValue * 1000;
            // For this camera, the day path is currDatePath with its last nine characters replaced
            // by the formatted target date and a slash.
            if (TextUtils.equals(cameraName, "dafang")) {
                mPresenter.getCameraList(currDatePath.substring(0, currDatePath.length() - 9) + TimeUtils.formatyyyyMMddHHmmssPath(newTime) + "/", "video", true);
            } else if (TextUtils.equals(cameraName, "XiaoBaiCam") || TextUtils.equals(cameraName, "MIJIA_RECORD_VIDEO")) {
                // For these cameras, the newest entry of totalDatePath is used whose date
                // characters, taken at the same positions as in currDatePath, equal the target
                // date.
                String cli = TimeUtils.formatyyyyMMddHHmmssPath(newTime);
                String currPath = "";
                for (int i = totalDatePath.size() - 1; i >= 0; i--) {
                    if (TextUtils.equals(cli, totalDatePath.get(i).substring(currDatePath.length() - 11, currDatePath.length() - 3))) {
                        currPath = totalDatePath.get(i);
                        break;
                    }
                }
                // No recording for that day, so loadMore is cleared at once and the user is told.
                if (!TextUtils.isEmpty(currPath)) {
                    mPresenter.getCameraList(currPath, "video", true);
                } else {
                    loadMore = false;
                    showCameraLoadMoreEmpty();
                }
            }
            getNewSeekTimeValue(newTime);
            // Reset so the next tap or drag counts from the newly loaded day.
            newTimeValue = 0;
            selectDay = false;
            isMoving = false;
        }
    };
    private Handler mHandler = new Handler();

    Runnable mSeekRunnable = new Runnable() {
        // Seeks inside the loaded playlist: it finds the ruler part that holds newTimeValue, then
        // the timeMap entry that starts at the same second, then seeks to that entry's offset plus
        // the distance into the clip. For part 3660–3720 and target 3675 it picks entry 60000 and
        // seeks to 75000 ms.
        @Override
        public void run() {
            List<TimeRuleView.TimePart> timePartList = mTimeRuleView.getTimePartList();
            // Copies the last drag flag; the seek is tried only if the ruler was released.
            isMoving = postMoving;
            boolean seekOk = false;
            if (timePartList != null && !postMoving) {
                for (int i = 0; i < timePartList.size(); i++) {
                    TimeRuleView.TimePart timePart = timePartList.get(i);
                    // Picks the part whose end lies 1 s to the part's own length after the
                    // target, that is the part containing the target second.
                    if(timePart.endTime -newTimeValue<= timePart.endTime - timePart.startTime && timePart.endTime -newTimeValue> 0){
                        for (Map.Entry<Long, Integer[]> item : timeMap.entrySet()) {
                            if(item.getValue()[0] == timePart.startTime){
                                mIjkVideoView.seekTo((int) (item.getKey() + (newTimeValue - item.getValue()[0]) * 1000));
                                seekOk = true;
                                break;
                            }
                        }
                        if(seekOk)
                            break;
                    }
                }
            }
            newTimeValue = 0;
            newSeekTimeValue = 0;
            // The target lies in no recorded span of the loaded day.
            if (!seekOk)
                showCameraLoadMoreEmpty();
        }
    };

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return com.jalterel.catdrive.camerareplay.R.layout.ui_camera_play;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopMenu(appLinear);
        String title = getIntent().getStringExtra("title");
        path = getIntent().getStringExtra("path");
        appTitle.setText(title);
        // The first request lists the camera's root path as directories; the presenter answers
        // through showCameraRePlay or showEmptyDir.
        mPresenter.getCameraList(path, "dir", false);
        // Midnight today; the ruler's starting position is the number of seconds from then until
        // now.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, 00);
        calendar.set(Calendar.MINUTE, 00);
        calendar.set(Calendar.SECOND, 00);
        currVideoTime = calendar.getTimeInMillis();
        mVideoTimeCurrTimeTV.setText(TimeUtils.formatMMddHHmmss(System.currentTimeMillis()));
        mVideoTimeDayTV.setText(TimeUtils.formatyyyyMMddHHmmss(currVideoTime));

        mTimeRuleView.setCurrentTime((int) ((System.currentTimeMillis() - calendar.getTimeInMillis()) / 1000));
        mTimeRuleView.setOnTimeChangedListener(this);
        final PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Screen-bright wake lock, acquired in onResume and released in onPause.
        mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, TAG);
        initVideo();
        choosTimeDialog = new TimeChoosDialog(this);
        choosTimeDialog.setOnItemClick(new TimeChoosDialog.OnItemClick() {
            @Override
            public void onItemClick(long time) {

                Log.i(TAG, "TimeChoosDialog = " + TimeUtils.formatyyyyMMddHHmmssPath(time) + ", currDay = " + TimeUtils.formatyyyyMMddHHmmssPath(currentDay));
                if (TimeUtils.formatyyyyMMddHHmmssPath(time).equals(TimeUtils.formatyyyyMMddHHmmssPath(currentDay))) {
                    onTimeChanged((int) ((time - currentDay) / 1000), false);
                } else {
                    if (TextUtils.equals(cameraName, "dafang")) {
                        getNewSeekTimeValue(time);
                        mPresenter.getCameraList(currDatePath.substring(0, currDatePath.length() - 9) + TimeUtils.formatyyyyMMddHHmmssPath(time) + "/", "video", true);
                    } else if (TextUtils.equals(cameraName, "XiaoBaiCam") || TextUtils.equals(cameraName, "MIJIA_RECORD_VIDEO")) {
                        String cli = TimeUtils.formatyyyyMMddHHmmssPath(time);
                        String currPath = "";
                        for (int i = totalDatePath.size() - 1; i >= 0; i--) {
                            if (TextUtils.equals(cli, totalDatePath.get(i).substring(currDatePath.length() - 11, currDatePath.length() - 3))) {
                                currPath = totalDatePath.get(i);
                                break;
                            }
                        }
                        if (!TextUtils.isEmpty(currPath)) {
                            getNewSeekTimeValue(time);
                            mPresenter.getCameraList(currPath, "video", true);
                        } else {
                            showCameraLoadMoreEmpty();
                        }
                    }
                }
            }
        });

    }

    /**
     * Converts a timestamp to its local second of day, used for the seek after a load; 13:05:20
     * gives 13*3600 + 5*60 + 20 = 47120.
     */
    private void getNewSeekTimeValue(long newTime) {
        int currHourMinuteSeconds;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(newTime);
        currHourMinuteSeconds = calendar.get(Calendar.HOUR_OF_DAY) * 60 * 60 + calendar.get(Calendar.MINUTE) * 60;
        newSeekTimeValue = currHourMinuteSeconds + calendar.get(Calendar.SECOND);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and a module bound to this view, then
        // injects this activity, which supplies mPresenter.
        DaggerCameraReplayComponent.builder()
                .appComponent(appComponent)
                .cameraReplayModule(new CameraReplayModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void complete() {
        loadMore = false;
    }

    @OnClick({R2.id.app_back, R2.id.mVideoTimePreviousIV, R2.id.mVideoTimeNextIV, R2.id.app_title, R2.id.mVideoTimeDayTV,
            R2.id.mPlayStatusRL, R2.id.mPlayStatusIV})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == com.jalterel.catdrive.camerareplay.R.id.app_back) {
            finish();
        } else if (i == com.jalterel.catdrive.camerareplay.R.id.app_title) {

        } else if (i == com.jalterel.catdrive.camerareplay.R.id.mVideoTimePreviousIV) {
            // The day buttons move the target by a whole day and wait 1 s before loading; taps
            // within that second add up, so two taps back give -172800 and load two days earlier.
            selectDay = true;
            mHandler.removeCallbacks(mSeekRunnable);
            mHandler.removeCallbacks(mLoadMoreRunnable);
            newTimeValue -= 86400;
            mHandler.postDelayed(mLoadMoreRunnable, 1000);
            // Shows the target day at once; selectDay stops the ticker from replacing it before
            // the load.
            mVideoTimeDayTV.setText(TimeUtils.formatyyyyMMddHHmmss(currentDay + newTimeValue * 1000));
        } else if (i == com.jalterel.catdrive.camerareplay.R.id.mVideoTimeNextIV) {
            selectDay = true;
            mHandler.removeCallbacks(mSeekRunnable);
            mHandler.removeCallbacks(mLoadMoreRunnable);
            newTimeValue += 86400;
            mHandler.postDelayed(mLoadMoreRunnable, 1000);
            mVideoTimeDayTV.setText(TimeUtils.formatyyyyMMddHHmmss(currentDay + newTimeValue * 1000));
        } else if (i == com.jalterel.catdrive.camerareplay.R.id.mVideoTimeDayTV) {
            choosTimeDialog.show();

        } else if (i == com.jalterel.catdrive.camerareplay.R.id.mPlayStatusRL) {
            // Tapping the video area shows the play/pause icon for 3 s.
            mPlayStatusIV.setVisibility(View.VISIBLE);
            mHandler.removeCallbacks(mPlayStatusRunnable);
            mHandler.postDelayed(mPlayStatusRunnable, 3000);
        } else if (i == com.jalterel.catdrive.camerareplay.R.id.mPlayStatusIV) {
            // Toggles playback; the icon then shows the action the next tap will do, and the 3 s
            // hide timer restarts.
            if (mIjkVideoView != null) {
                if (mIjkVideoView.isPlaying()) {
                    mIjkVideoView.pause();
                    mPlayStatusIV.setImageResource(com.jalterel.catdrive.camerareplay.R.mipmap.camera_icon_play);
                } else {
                    mIjkVideoView.start();
                    mPlayStatusIV.setImageResource(com.jalterel.catdrive.camerareplay.R.mipmap.camera_icon_pause);
                }
                mHandler.removeCallbacks(mPlayStatusRunnable);
                mHandler.postDelayed(mPlayStatusRunnable, 3000);
            }
        }
    }

    @Override
    public void showCameraList(List<CatDriveFile> list) {

    }

    @Override
    public void createDirSuccess(CatDriveFile file) {

    }

    @Override
    public void createDirFaultFileExits() {

    }

    private boolean mBackPressed;

    @Override
    public void onBackPressed() {
        mBackPressed = true;
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (mBackPressed) {

        }
    }

    @Override
    protected void onDestroy() {
        // The player and its stream go with the screen; before super, which unbinds the views.
        mIjkVideoView.stopPlayback();
        super.onDestroy();
        mHandler.removeCallbacks(mSeekRunnable);
        mHandler.removeCallbacks(mLoadMoreRunnable);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the release in onPause, so the screen is held on only while this screen is
        // in the foreground.
        mWakeLock.acquire();
        // 5: playback completed state
        if (!mIjkVideoView.isPlaying() && mIjkVideoView.getCurrentState() != 5) {

            mIjkVideoView.start();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        mWakeLock.release();
        mIjkVideoView.pause();
    }


    @Override
    public void renameDirSuccess(String newPath) {

    }

    @Override
    public void deleteDirSuccess() {

    }

    @Override
    public void showSambaStatus(SambaStatusVo vo) {

    }

    @Override
    public void showEmptyDir() {

        // Swaps the video area for the empty view; showCameraRePlay swaps them back.
        mVideoEmptyRL.setVisibility(View.VISIBLE);
        mVideoLL.setVisibility(View.GONE);
    }

    @Override
    public void showCameraRePlay(Map<String, List<CatDriveFile>> totalDatas, String currDatePath, List<String> totalDatePath, String cameraName, boolean isSelectDayGet, CameraParseType cameraParseType) {
        mVideoEmptyRL.setVisibility(View.GONE);
        mVideoLL.setVisibility(View.VISIBLE);
        this.totalDatePath = totalDatePath;
        this.currDatePath = currDatePath;
        this.cameraName = cameraName;
        // Offsets are rebuilt from 0 for the new playlist, so old entries and the cached clip must
        // not remain.
        timeMap.clear();
        currDuration = 0;
        File currFile = null;
        if (cameraParseType == CameraParseType.WYZE) {
            currFile = parseCameraDaFang(totalDatas, currDatePath);
        } else if (cameraParseType == CameraParseType.XIAOBAI) {
            currFile = parseCameraXiaoBai(totalDatas, currDatePath);
        } else if (cameraParseType == CameraParseType.MIJIA) {
            currFile = parseCameraMIJIA(totalDatas, currDatePath);
        }
        if (currFile.exists()) {
            // Blocks the calling thread for 200 ms before opening the playlist.
            SystemClock.sleep(200);
            playCameraRePlay(currFile.getPath());
        }
    }

    @NonNull
    private File parseCameraDaFang(Map<String, List<CatDriveFile>> totalDatas, String currDatePath) {
        List<CatDriveFile> fileList = totalDatas.get(currDatePath);
        List<TimeRuleView.TimePart> timePartList = new ArrayList<>();
        File currFile = null;
        // The playlist is named after the day directory; it is deleted first so each load starts
        // with a new file.
        String currPath = CameraFileManager.cameraDirectory + new File(currDatePath).getName() + ".ffcat";
        currFile = new File(currPath);
        StringBuffer stringBuffer = new StringBuffer();
        currFile.delete();
        if (!currFile.exists()) {
            try {
                currFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        stringBuffer.append(HEADER);
        // The day's midnight is parsed from the playlist file name.
        currentDay = TimeUtils.formatString2LongyyyyMMdd(currFile.getName());
        long hourTime = 0;
        for (int i = 0; i < fileList.size(); i++) {
            // A clip whose names don't parse throws before anything is added, so it is left out of
            // the ruler, the map and the playlist alike.
            try {
                File mediaFile = new File(fileList.get(i).getPath());
                String hour = mediaFile.getParentFile().getName();
                String minute = mediaFile.getName().replace(".mp4", "");
                int duration = fileList.get(i).getDuration();
                TimeRuleView.TimePart timePart = new TimeRuleView.TimePart();
                timePart.startTime = Integer.parseInt(hour) * 60 * 60 + Integer.parseInt(minute) * 60;
                timePart.endTime = Integer.parseInt(hour) * 60 * 60 + Integer.parseInt(minute) * 60 + 60;
                timePart.baseTime = currVideoTime;
                timePartList.add(timePart);
                float floatTime = duration;
                // The playlist duration and the step to the next offset are capped at 60 s, which
                // matches the one-minute ruler part.
                if (duration > 60)
                    floatTime = 60;
                // The offset is recorded before it is advanced, so the first clip maps to 0.
                timeMap.put(hourTime, new Integer[]{timePart.startTime, duration});
                hourTime += (floatTime * 1000);
                stringBuffer.append(NEW_LINE).append(NEW_LINE)
                        .append(FILE)
                        .append(getDownLoadUrl(fileList.get(i).getPath() + "&size=" + fileList.get(i).getSize()))
                        .append(NEW_LINE)
                        .append(DURATION).append(floatTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The ruler centres on today's midnight and shows the recorded spans.
        mTimeRuleView.setCenterTime(currVideoTime);
        mTimeRuleView.setTimePartList(timePartList);
        try {
            // Overwrites the file with the whole playlist text.
            FileWriter fw = new FileWriter(currFile, false);
            fw.write(stringBuffer.toString());
            fw.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currFile;
    }

    @NonNull
    private File parseCameraXiaoBai(Map<String, List<CatDriveFile>> totalDatas, String currDatePath) {
        // Clips are looked up under the day path minus its last three characters; the playlist is
        // named after the eight characters just before those.
        List<CatDriveFile> fileList = totalDatas.get(currDatePath.substring(0, currDatePath.length() - 3));
        List<TimeRuleView.TimePart> timePartList = new ArrayList<>();
        File currFile = null;
        String currPath = CameraFileManager.cameraDirectory + currDatePath.substring(currDatePath.length() - 11, currDatePath.length() - 3) + ".ffcat";
        currFile = new File(currPath);
        StringBuffer stringBuffer = new StringBuffer();
        currFile.delete();
        if (!currFile.exists()) {
            try {
                currFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        stringBuffer.append(HEADER);
        currentDay = TimeUtils.formatString2LongyyyyMMdd(currFile.getName());
        long hourTime = 0;
        for (int i = 0; i < fileList.size(); i++) {
            try {
                // Clip names hold "start-end"; TimeUtils.getStringTime turns each side into a
                // second of day.
                String[] currPathArr = fileList.get(i).getName().replace(".mp4", "").split("-");
                int duration = fileList.get(i).getDuration();
                TimeRuleView.TimePart timePart = new TimeRuleView.TimePart();
                timePart.startTime = TimeUtils.getStringTime(currPathArr[0]);
                timePart.endTime = TimeUtils.getStringTime(currPathArr[1]);
                timePart.baseTime = currVideoTime;
                timePartList.add(timePart);
                // Offsets advance by the full reported duration, with no cap.
                float floatTime = duration;
                timeMap.put(hourTime, new Integer[]{timePart.startTime, duration});
                hourTime += (floatTime * 1000);
                stringBuffer.append(NEW_LINE).append(NEW_LINE)
                        .append(FILE)
                        .append(getDownLoadUrl(fileList.get(i).getPath() + "&size=" + fileList.get(i).getSize()))
                        .append(NEW_LINE)
                        .append(DURATION).append(floatTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mTimeRuleView.setCenterTime(currVideoTime);
        mTimeRuleView.setTimePartList(timePartList);
        try {
            FileWriter fw = new FileWriter(currFile, false);
            fw.write(stringBuffer.toString());
            fw.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currFile;
    }

    @NonNull
    private File parseCameraMIJIA(Map<String, List<CatDriveFile>> totalDatas, String currDatePath) {
        // Uses the same list key and playlist name rules as parseCameraXiaoBai.
        List<CatDriveFile> fileList = totalDatas.get(currDatePath.substring(0, currDatePath.length() - 3));
        List<TimeRuleView.TimePart> timePartList = new ArrayList<>();
        File currFile = null;
        String currPath = CameraFileManager.cameraDirectory + currDatePath.substring(currDatePath.length() - 11, currDatePath.length() - 3) + ".ffcat";
        currFile = new File(currPath);
        StringBuffer stringBuffer = new StringBuffer();
        currFile.delete();
        if (!currFile.exists()) {
            try {
                currFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        stringBuffer.append(HEADER);
        currentDay = TimeUtils.formatString2LongyyyyMMdd(currFile.getName());
        long hourTime = 0;
        for (int i = 0; i < fileList.size(); i++) {
            try {
                CatDriveFile file = fileList.get(i);
                // The second "_"-separated token of the name is a Unix time in seconds; the start
                // is its local time of day and the end is start plus duration. A token at 14:30:05
                // local time gives start 52205.
                String[] temp = file.getName().replace(".mp4", "").split("_");
                int duration = file.getDuration();
                TimeRuleView.TimePart timePart = new TimeRuleView.TimePart();
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(Long.parseLong(temp[1]) * 1000);
                timePart.startTime = calendar.get(Calendar.HOUR_OF_DAY) * 60 * 60 + calendar.get(Calendar.MINUTE) * 60 + calendar.get(Calendar.SECOND);
                timePart.endTime = timePart.startTime + duration;
                timePart.baseTime = currVideoTime;
                timePartList.add(timePart);
                float floatTime = duration;
                timeMap.put(hourTime, new Integer[]{timePart.startTime, duration});
                hourTime += (floatTime * 1000);
                stringBuffer.append(NEW_LINE).append(NEW_LINE)
                        .append(FILE)
                        .append(getDownLoadUrl(file.getPath() + "&size=" + file.getSize()))
                        .append(NEW_LINE)
                        .append(DURATION).append(floatTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mTimeRuleView.setCenterTime(currVideoTime);
        mTimeRuleView.setTimePartList(timePartList);
        try {
            FileWriter fw = new FileWriter(currFile, false);
            fw.write(stringBuffer.toString());
            fw.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currFile;
    }

    @Override
    public void showCameraLoadingFault() {
        // Retry repeats the first directory request; cancel closes the screen.
        SureDialog dialog = new SureDialog(this);
        dialog.setTitleText(com.jalterel.catdrive.camerareplay.R.string.camera_loading_fault);
        dialog.setSureText(com.jalterel.catdrive.camerareplay.R.string.camera_retry);
        dialog.show();
        dialog.setDdialogClick(new OnDialogClick() {
            @Override
            public void oncancel() {
                finish();
            }

            @Override
            public void onSure(String sure) {
                mPresenter.getCameraList(path, "dir", false);
            }
        });
    }

    @Override
    public void showCameraLoadMoreEmpty() {
        // Shown when a seek or day load finds no recording.
        showMessage(getString(com.jalterel.catdrive.camerareplay.R.string.camera_loadmore_empty));
    }

    /**
     * Same steps as the String overload below, but takes a Uri.
     */
    private void playCameraRePlay(Uri uri) {
        mIjkVideoView.setRender(2);
        mIjkVideoView.setVideoURI(uri);
        mIjkVideoView.setOnCompletionListener(this);
        mIjkVideoView.setOnPreparedListener(this);
        mIjkVideoView.setOnInfoListener(this);
        mIjkVideoView.requestFocus();
        mIjkVideoView.start();
    }

    private void playCameraRePlay(String uri) {
        // Hands the playlist to the player with this activity as completion, prepared and info
        // listener, then starts it.
        mIjkVideoView.setRender(2);
        mIjkVideoView.setVideoPath(uri);
        mIjkVideoView.setOnCompletionListener(this);
        mIjkVideoView.setOnPreparedListener(this);
        mIjkVideoView.setOnInfoListener(this);
        mIjkVideoView.requestFocus();
        mIjkVideoView.start();
    }

    private void initVideo() {
        // Loads the ijkplayer native libraries before any playback.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
    }

    private String getDownLoadUrl(String path) {
        // Builds a download URL on the API host with session and sn. If centerUrl already ends
        // with "oneapi/", only "/file/download" is added, otherwise "/oneapi/file/download". The
        // path, including its "&size=" suffix, is appended as the last query value.
        StringBuilder url = new StringBuilder();
        if (Api.centerUrl.endsWith("oneapi/")) {
            url.append(Api.centerUrl)
                    .append("/file/download?session=")
                    .append(Api.session)
                    .append("&sn=")
                    .append(Api.sn)
                    .append("&path=")
                    .append(path);
        } else {
            url.append(Api.centerUrl)
                    .append("/oneapi/file/download?session=")
                    .append(Api.session)
                    .append("&sn=")
                    .append(Api.sn)
                    .append("&path=")
                    .append(path);

        }
        return url.toString();
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        // Stops the ticker when playback ends.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        // Drops the previous ticker before a new one starts.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Playlists longer than 30 minutes (1800000 ms) begin 30 minutes before their end; a
        // 50-minute playlist starts at minute 20.
        if (mIjkVideoView.getDuration() > 1800000) {
            mIjkVideoView.seekTo(mIjkVideoView.getDuration() - 1800000);
        }

        // A target left by a day load is sought 1 s later through mSeekRunnable.
        if (newSeekTimeValue != 0) {
            newTimeValue = newSeekTimeValue;
            mHandler.postDelayed(mSeekRunnable, 1000);
        }

        mPlayStatusIV.setImageResource(com.jalterel.catdrive.camerareplay.R.mipmap.camera_icon_play);
        mHandler.postDelayed(mPlayStatusRunnable, 3000);
        // Every second the position is turned into clock time; unless the user is dragging, the
        // time label, day label and ruler are updated. Ticks that arrive before the last one is
        // handled are dropped.
        disposable = Flowable
                .interval(1000, TimeUnit.MILLISECONDS)
                .onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    long currTime = getVideoTime(iMediaPlayer.getCurrentPosition());
                    if (!isMoving) {
                        mVideoTimeCurrTimeTV.setText(TimeUtils.formatMMddHHmmss(currTime));
                        if (!selectDay) {
                            mVideoTimeDayTV.setText(TimeUtils.formatyyyyMMddHHmmss(currentDay));
                        }
                        mTimeRuleView.setCurrentTime((int) ((currTime - currentDay) / 1000));
                    }
                }).subscribe();

    }

    /**
     * Maps a playlist position in ms to clock time. It finds the clip with key < position < key +
     * duration*1000 and returns currentDay + start*1000 + (position − key). With the timeMap
     * example, 75000 ms gives key 60000 and 01:01:15 on the loaded day; it returns 0 when no clip
     * matches.
     */
    private long getVideoTime(long currPos) {
        // The map is scanned only when the position leaves the cached clip; a position exactly on
        // a clip's key counts as outside.
        if (currPos - currKey >= currDuration * 1000L || currPos - currKey <= 0) {
            for (Map.Entry<Long, Integer[]> item : timeMap.entrySet()) {
                if (currPos - item.getKey() >= item.getValue()[1] * 1000L || (currPos - item.getKey()) <= 0) {
                } else {
                    currKey = item.getKey();
                    currDuration = timeMap.get(item.getKey())[1];
                    Log.i(TAG, "getVideoTime find = " + item.getKey());
                    return currentDay + timeMap.get(item.getKey())[0] * 1000 + currPos - currKey;
                }
            }
            return 0;
        } else {
            Log.i(TAG, "getVideoTime = " + currKey);
            currDuration = timeMap.get(currKey)[1];
            return currentDay + timeMap.get(currKey)[0] * 1000 + currPos - currKey;
        }
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        LogUtils.i(TAG, "onInfo rending:" + what + ",i1:" + extra);
        switch (what) {
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                mPlayPreparePB.setVisibility(View.VISIBLE);
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                mPlayPreparePB.setVisibility(View.GONE);
                break;
            default:
                mPlayPreparePB.setVisibility(View.GONE);
                break;
        }
        return false;
    }


    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i) {
        Log.i(TAG, "onBufferingUpdate i = " + i);

    }

    TimeChoosDialog choosTimeDialog;

    @Override
    public void onTimeChanged(int timeValue, boolean postMoving) {
        Log.i(TAG, String.format("newTimeValue = %s isMoving = %s", timeValue, postMoving));
        this.postMoving = postMoving;
        newTimeValue = timeValue;
        if (postMoving) {
            isMoving = postMoving;
        }
        mHandler.removeCallbacks(mSeekRunnable);
        mHandler.removeCallbacks(mLoadMoreRunnable);
        if (postMoving) {
            mVideoTimeCurrTimeTV.setText(TimeUtils.formatMMddHHmmss(currentDay + newTimeValue * 1000));
        } else {
            mHandler.postDelayed(mSeekRunnable, 1000);
        }
        if ((newTimeValue < 0 || newTimeValue > 86400) && !loadMore && !postMoving) {
            mHandler.removeCallbacks(mSeekRunnable);
            mHandler.postDelayed(mLoadMoreRunnable, 1000);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the annotated views to this activity once super.onCreate has run.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
