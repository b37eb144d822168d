/*
 * Shows a player screen for the cached music list and drives a shared PlayService that does the
 * playback. onCreate gets the service and the list, reads the launch extras, builds the views,
 * restores the saved play mode and registers a player listener. It then either resyncs the screen
 * with a track that is already playing or asks the service to play the chosen index. After that
 * the UI follows service callbacks for track change, start, pause, progress, buffering and errors,
 * while the buttons and the seek bar send commands back. EventBus messages for save, download and
 * rename act on mBeanFile, the track being shown.
 */
package com.jalterel.catdrive.view.playmusic;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalterel.catdrive.MainActivity;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.bean.TransforBean;
import com.jalterel.catdrive.core.util.ScreenUtils;
import com.jalterel.catdrive.ui.widget.LoadingDialog;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.projo.dbbean.MusicBean;
import com.jalterel.catdrive.projo.eventbus.EventBusMessage;
import com.jalterel.catdrive.projo.eventbus.MusicServiceMessgae;
import com.jalterel.catdrive.projo.eventbus.RenameMessage;
import com.jalterel.catdrive.util.FileCacheUtil;
import com.jalterel.catdrive.util.GlideUtils;
import com.jalterel.catdrive.utils.AppManager;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.CustomToast;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.view.widget.CircleImageView;
import com.jalterel.catdrive.view.widget.dialog.MediaOperateDialogVertical;
import com.jalterel.catdrive.view.widget.dialog.PlayListDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PlayMusicActivity extends APPBaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private TextView musicName;
    private ImageView backiv;
    private SeekBar seekBar;
    private ImageView fontButton;
    private ImageView nextButton;
    private ImageView playButton;
    private ImageView playListButton;
    private ImageView sorderButton;
    private PlayService mPlayService;
    private OnPlayerEventListener mPlayerListener;
    private TextView playTime;
    private TextView allTime;
    private CircleImageView play_music_image;
    private ProgressBar progressBar;
    /**
     * True while the user holds the seek bar thumb, so progress callbacks from the service do not
     * move it under their finger.
     */
    private boolean isDraggingProgress;
    private Animation operatingAnim;
    private PlayListDialog playListDialog;
    private List<BeanFile> musiclist;
    /**
     * Current play mode; it starts from the value stored by SPUtils and is cycled and saved again
     * by the mode button.
     */
    private PlayModeEnum platMode;
    /**
     * Index into musiclist to start when the screen is not just resyncing with a track already
     * playing; taken from the "playindex" extra, default 0.
     */
    private int playindex;
    private LoadingDialog loadingDialog;
    /**
     * Position last written to the playTime label; it limits label updates to whole-second steps
     * and is reset to 0 on each track change.
     */
    private int mLastProgress = 0;
    protected FrameLayout fra_edit;
    /**
     * Launch context whose flag controls editing, recent-play upload and service behaviour; it is
     * shared through Actions.transforBean so a launch from the notification can recover it.
     */
    private TransforBean transforBean;
    protected BeanFile mBeanFile;
    protected MediaOperateDialogVertical mMediaOperateDialogVertical;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        barColor = R.color.transparent;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_musicplay2);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mPlayService = AppManager.getPlayService();
        musiclist = FileCacheUtil.getListMusicFiles();
        // Without a service nothing can play, so a message is posted on EventBus instead and the
        // screen closes.
        if (mPlayService == null) {
            EventBus.getDefault().post(new MusicServiceMessgae());
            finish();
        } else {
            if (musiclist == null || musiclist.isEmpty()) {
                finish();
                return;
            }
            // The steps below depend on their order: initIntentData must set transforBean before
            // initView reads its flag, and initView must create the views that initPlayMode and
            // initListener use.
            mPlayService.createPlayer();


            initIntentData();
            initView();

            initPlayMode();

            initListener();
            mLastProgress = 0;
            mPlayService.setFlag(transforBean.getFlag());
            playindex = getIntent().getIntExtra("playindex", 0);
            mPlayService.setMusicList(musiclist);

            loadingDialog = new LoadingDialog(this);
            loadingDialog.showTitle(R.string.loading);
            loadingDialog.setCancelable(true);
            loadingDialog.show();

            // Play dismisses the loading dialog as its first step.
            Play();
        }
    }

    /**
     * Decides whether to restart playback. When the screen was opened from the notification, or
     * the requested file equals the one the service is playing, only the UI is synced to the
     * service state: title, list position, times, play or pause icon and cover. Otherwise the
     * service is told to play playindex. The inner null check matters on the notification path,
     * where mBeanFile is whatever the service was playing and may be null.
     */
    private void Play() {
        loadingDialog.dismiss();
        BeanFile currentPlayBeanfile = mPlayService.getCurrentPlayBeanfile();
        if (parseIntent() || (mBeanFile != null && currentPlayBeanfile != null && currentPlayBeanfile.equals(mBeanFile))) {
            if (mBeanFile != null) {
                mMediaOperateDialogVertical.setBeanFile(mBeanFile);
                musicName.setText(mBeanFile.getName());
                playListDialog.setPlayPosition(mPlayService.getPlayingPosition());
                changePlayTime();
                if (mPlayService.isPlaying()) {
                    progressBar.setVisibility(View.GONE);
                    play_music_image.startAnimation(operatingAnim);
                    playButton.setImageResource(R.mipmap.music_pause);

                } else {
                    play_music_image.clearAnimation();
                    playButton.setImageResource(R.mipmap.music_play);

                }
                updatePlayPhoto(mPlayService.getmPlayusicBean());

            }
        } else {
            mPlayService.play(playindex);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs the same notification-extra check as Play; its result is not used here.
        parseIntent();
    }

    /**
     * Returns true only when the current intent carries the "catdrive_click_notification" extra.
     */
    private boolean parseIntent() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("catdrive_click_notification")) {
            setIntent(intent);
            return true;
        }
        return false;
    }

    /**
     * Sets the mode button icon from the stored mode; SHUFFLE and SINGLE have their own icons and
     * any other mode shows the loop icon.
     */
    private void initPlayMode() {
        platMode = PlayModeEnum.valueOf(SPUtils.getPlayMode());
        switch (platMode) {
            case SHUFFLE:
                sorderButton.setImageResource(R.mipmap.music_shffle);
                break;
            case SINGLE:
                sorderButton.setImageResource(R.mipmap.music_singe);
                break;
            default:
                sorderButton.setImageResource(R.mipmap.music_loop);
                break;
        }
    }

    protected void initListener() {
        seekBar.setOnSeekBarChangeListener(this);
        backiv.setOnClickListener(this);
        fra_edit.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        fontButton.setOnClickListener(this);
        sorderButton.setOnClickListener(this);
        playListButton.setOnClickListener(this);
        // The listener is kept in mPlayerListener so onDestroy can unregister that same instance
        // from the service.
        mPlayService.setOnPlayEventListener(mPlayerListener = new OnPlayerEventListener() {

            @Override
            public void onChange(BeanFile music) {
                play_music_image.clearAnimation();
                mBeanFile = music;
                mMediaOperateDialogVertical.setBeanFile(music);
                mLastProgress = 0;
                musicName.setText(music.getName());
                playTime.setText(StringUtils.generateTime(0L));
                allTime.setText(StringUtils.generateTime(0L));
                seekBar.setProgress(0);
                if (!transforBean.getFlag().equals("phone") && !transforBean.getFlag().equals("share")) {
                    CommonUtil.uploadRecentlyInfo(mActivity, music, null, true, null);
                }
                playListDialog.setPlayPosition(mPlayService.getPlayingPosition());
                progressBar.setVisibility(View.VISIBLE);

            }

            @Override
            public void upDatePlayInfo(BeanFile music, MusicBean musicBean) {
                updatePlayPhoto(musicBean);
            }

            @Override
            public void onPlayerStart() {
                progressBar.setVisibility(View.GONE);
                play_music_image.startAnimation(operatingAnim);
                playButton.setImageResource(R.mipmap.music_pause);
            }

            @Override
            public void onPlayerPause() {
                play_music_image.clearAnimation();
                playButton.setImageResource(R.mipmap.music_play);
            }

            @Override
            public void onPublish(int progress) {
                // The seek bar is not moved while it is being dragged; changePlayTime then
                // refreshes the time labels and the bar range from the service.
                if (!isDraggingProgress) {
                    seekBar.setProgress(progress);
                }
                changePlayTime();
            }

            @Override
            public void onBufferingUpdate(int percent) {
                // Scales the buffered percentage onto the bar's range; for example max 200000 and
                // percent 50 give a secondary progress of 100000. Values outside 1..100 are
                // ignored.
                if (percent > 0 && percent <= 100)
                    seekBar.setSecondaryProgress(seekBar.getMax() * percent / 100);
            }

            @Override
            public void onPlayCompeleted() {

            }

            @Override
            public void onPlayError(int what, int extra, int errorCode) {
                play_music_image.clearAnimation();
                progressBar.setVisibility(View.GONE);
                playTime.setText(StringUtils.generateTime(0L));
                allTime.setText(StringUtils.generateTime(0L));
                seekBar.setProgress(0);

            }

            @Override
            public void onInfo(int what, int extra) {
                // Buffering start shows the spinner; buffering end and any other info code hide
                // it.
                switch (what) {
                    case MediaPlayer.MEDIA_INFO_BUFFERING_START://开始缓冲
                        progressBar.setVisibility(View.VISIBLE);
                        break;
                    case MediaPlayer.MEDIA_INFO_BUFFERING_END://结束缓冲
                        progressBar.setVisibility(View.GONE);
                        break;

                    default:
                        progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Uses the default album image when there is no bean or its music info has not been fetched
     * yet; otherwise GlideUtils loads getBitmapStr into the cover, with the default image passed
     * along.
     */
    private void updatePlayPhoto(MusicBean musicBean) {
        if (musicBean == null) {
            play_music_image.setImageResource(R.mipmap.default_album);
        } else {
            if (musicBean.isGetedMusicInfo()) {

                GlideUtils.getInstance().loadMusicActivityCenter(mActivity, musicBean.getBitmapStr(), play_music_image, R.mipmap.default_album);

            } else {
                play_music_image.setImageResource(R.mipmap.default_album);

            }
        }
    }

    /**
     * Sets the bar's max to the track duration and its progress to the current position, so
     * progress values and getDuration share one unit, the millisecond unit that
     * onProgressChanged's one-second threshold assumes. Both values are cast to int.
     */
    private void changePlayTime() {
        playTime.setText(StringUtils.generateTime(mPlayService.getCurrentPosition()));
        allTime.setText(StringUtils.generateTime(mPlayService.getDuration()));
        seekBar.setMax((int) mPlayService.getDuration());
        seekBar.setProgress((int) mPlayService.getCurrentPosition());
    }

    protected void initIntentData() {
        Intent intent = getIntent();
        // A launch from the notification has no extras, so the context saved by an earlier launch
        // in Actions.transforBean is reused, or an empty TransforBean if there is none, and the
        // track is whatever the service is playing.
        if (intent.hasExtra("catdrive_click_notification")) {
            transforBean = Actions.transforBean;
            if (null == transforBean) {
                transforBean = new TransforBean();
            }
            mBeanFile = mPlayService.getCurrentPlayBeanfile();
        } else {
            transforBean = (TransforBean) intent.getSerializableExtra("transforBean");
            mBeanFile = (BeanFile) intent.getSerializableExtra("beanfile");
            // Saved statically so that a later launch from the notification can restore this
            // context.
            Actions.transforBean = transforBean;
        }
    }

    protected void initView() {
        View title_layout = findViewById(R.id.headinprove);
        ViewGroup.LayoutParams params = title_layout.getLayoutParams();
        // The header is sized to the status bar height, which fits the transparent bar colour set
        // in onCreate.
        params.height = ScreenUtils.getStatusHeight(this);
        title_layout.setLayoutParams(params);

        progressBar = (ProgressBar) findViewById(R.id.progress);
        fra_edit = (FrameLayout) findViewById(R.id.fra_edit);
        // The edit entry is hidden only when the flag is "cannotedit".
        if (!transforBean.getFlag().equals("cannotedit")) {
            fra_edit.setVisibility(View.VISIBLE);
        } else {
            fra_edit.setVisibility(View.GONE);
        }
        backiv = (ImageView) findViewById(R.id.back);
        musicName = (TextView) findViewById(R.id.title);
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        fontButton = (ImageView) findViewById(R.id.font);
        nextButton = (ImageView) findViewById(R.id.next);
        playButton = (ImageView) findViewById(R.id.play);
        playListButton = (ImageView) findViewById(R.id.play_list);
        sorderButton = (ImageView) findViewById(R.id.play_sorder);
        playTime = (TextView) findViewById(R.id.play_time);
        allTime = (TextView) findViewById(R.id.all_time);
        play_music_image = (CircleImageView) findViewById(R.id.play_music_image);
        operatingAnim = AnimationUtils.loadAnimation(this, R.anim.tip);
        // A linear interpolator makes the cover animation run at constant speed instead of easing
        // in and out.
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        playListDialog = new PlayListDialog(this);
        playListDialog.setmList(musiclist, mPlayService);
        mMediaOperateDialogVertical = new MediaOperateDialogVertical(this, transforBean, 2);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        // Playback commands go straight to the service; the UI changes later through the player
        // listener callbacks.
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.fra_edit:
                mMediaOperateDialogVertical.show();
                break;
            case R.id.next:
                mPlayService.next();
                break;
            case R.id.play:
                mPlayService.playPause();
                break;
            case R.id.font:
                mPlayService.prev();
                break;
            case R.id.play_list:
                playListDialog.show();
                break;
            case R.id.play_sorder:
                // Each press cycles SHUFFLE to SINGLE to LOOP and back to SHUFFLE, since the
                // default branch covers LOOP. The new mode is saved with SPUtils, which
                // initPlayMode reads on the next launch.
                switch (platMode) {
                    case SHUFFLE:
                        platMode = PlayModeEnum.SINGLE;
                        sorderButton.setImageResource(R.mipmap.music_singe);
                        CustomToast.makeText(this, R.string.music_single).show();
                        break;
                    case SINGLE:
                        platMode = PlayModeEnum.LOOP;
                        sorderButton.setImageResource(R.mipmap.music_loop);
                        CustomToast.makeText(this, R.string.music_loop).show();
                        break;
                    default:
                        platMode = PlayModeEnum.SHUFFLE;
                        sorderButton.setImageResource(R.mipmap.music_shffle);
                        CustomToast.makeText(this, R.string.music_shuffle).show();
                        break;
                }
                SPUtils.savePlaymode(platMode.value());
                break;
        }
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The label changes only after a move of at least one second from the value last shown.
        // For example, from 5000 a move to 5600 leaves the label as it is, while 6000 updates it
        // and becomes the new mLastProgress.
        if (Math.abs(progress - mLastProgress) >= DateUtils.SECOND_IN_MILLIS) {
            playTime.setText(StringUtils.generateTime(progress));
            mLastProgress = progress;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isDraggingProgress = true;
    }

    @Override
    @SensorsDataInstrumented
    public void onStopTrackingTouch(SeekBar seekBar) {
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
        isDraggingProgress = false;
        // Seeking applies only while a track is playing or paused; otherwise the bar snaps back to
        // 0. Dropping the thumb at or past the duration skips to the next track, for example
        // progress 180000 with duration 180000; any smaller value seeks there.
        if (mPlayService.isPlaying() || mPlayService.isPausing()) {
            int progress = seekBar.getProgress();
            if (progress >= mPlayService.getDuration()) {
                mPlayService.next();
            } else {
                mPlayService.seekTo(progress);
            }
        } else {
            seekBar.setProgress(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMessage event) {
        // The tag picks the action on the shown track: "changegxqsavedir" copies it into the
        // directory carried in the message, and "changedownloaddir" starts a download of it, as a
        // one-item list, into that directory.
        if ("changegxqsavedir".equals(event.getTag())) {
            FileManager.GXQSave2CatDrive(this, event.getString_message(), mBeanFile, new FileManager.CopyFileCallBack() {
                @Override
                public void onError() {

                }

                @Override
                public void onSucess(String dstPath) {

                }
            });
        } else if ("changedownloaddir".equals(event.getTag())) {
            List<BeanFile> list = new ArrayList<>(1);
            list.add(mBeanFile);
            CommonUtil.StartDownload(this, list, event.getString_message());
        }


    }

    @Override
    protected void onDestroy() {
        // When this is the only activity on AppManager's stack, MainActivity is started so that
        // closing the player returns to the main screen instead of leaving the app.
        if (AppManager.getInstance().getActivityStack().size() == 1) {
            startActivity(new Intent(this, MainActivity.class));
        }
        if (mPlayService != null) {
            // Unregisters the listener so the service stops calling into this activity's views
            // once it is destroyed.
            mPlayService.removeOnPlayEventListener(mPlayerListener);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RenameMessage message) {
        // Renames from the "phone" flag are ignored. Otherwise the title and mBeanFile take the
        // new name, and the path is rebuilt as dir plus name, with "/" added when the message's
        // file type is "dir". For example, dir "/music/" and name "a.mp3" give "/music/a.mp3".
        if (!TextUtils.equals(message.getFlag(), "phone")) {
            BeanFile file = message.getFile();
            String type = file.getType();
            String newName = message.getNetName();
            musicName.setText(newName);
            mBeanFile.setName(newName);//更新文件名
            mBeanFile.setPath(mBeanFile.getDir() + newName + (type.equals("dir") ? "/" : ""));
        }
    }
}
