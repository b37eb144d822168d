/*
 * Playback runs as a state machine. play sets PREPARING, onPrepared starts the player (PLAYING),
 * pause and start move between PLAYING and PAUSE, and reset or an error returns to IDLE. While
 * playing, a main-thread Handler posts the position every 300 ms. The headset-unplug receiver is
 * registered only during playback. Cover and tag info load apart from the audio, and a result for
 * a file no longer playing is dropped. next, prev and completion read the saved play mode each
 * time to pick the next entry. The service is not bound: onBind returns null, and callers reach it
 * through AppManager.
 */
package com.jalterel.catdrive.view.playmusic;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.projo.dbbean.MusicBean;
import com.jalterel.catdrive.util.AudioImageLoader;
import com.jalterel.catdrive.utils.AppManager;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Plays the music list handed over by PlayMusicActivity with android.media.MediaPlayer. While it
 * runs it is registered with AppManager, keeps the notification in step through MusicNotifier and
 * reports every change to the one OnPlayerEventListener set on it. Positions and durations are in
 * milliseconds.
 */
public class PlayService extends Service implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener {
    /**
     * IDLE goes to PREPARING in play, then to PLAYING in onPrepared. PLAYING and PAUSE switch
     * through pause and start. reset and onError go back to IDLE.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSE = 3;
    /**
     * Interval of the progress reports while playing.
     */
    private static final long TIME_UPDATE = 300L;

    /**
     * Created lazily by createPlayer on the first play, reused for every later file, and released
     * only in onDestroy.
     */
    private MediaPlayer mPlayer;
    /**
     * The caller's list itself, not a copy: the play list dialog removes entries from it.
     */
    private List<BeanFile> mMusicList = new ArrayList<>();
    /**
     * -1 before any play. playPause while idle calls play(-1), which wraps to the last entry.
     */
    private int mPlayingPosition = -1;
    private BeanFile mPlayingBeanFile;
    private MusicBean mPlayusicBean;
    /**
     * Only "phone" changes behaviour, in getPlayPath; setFlag turns null into "" so that check
     * never sees null.
     */
    private String mFlag = "";
    private int mPlayState = STATE_IDLE;
    private OnPlayerEventListener mListener;
    /**
     * Bound to the main looper, so progress reports and their rescheduling always run on the main
     * thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final NoisyAudioStreamReceiver mNoisyReceiver = new NoisyAudioStreamReceiver();
    private boolean isNoisyRegistered = false;
    private final Random mRandom = new Random();

    private final Runnable mPublishRunnable = new Runnable() {
        @Override
        public void run() {
            // The runnable reschedules itself only while playing. After a pause or error the loop
            // stops at its next run even without removeCallbacks.
            if (isPlaying()) {
                if (mListener != null) {
                    mListener.onPublish((int) getCurrentPosition());
                }
                mHandler.postDelayed(this, TIME_UPDATE);
            }
        }
    };

    /**
     * Starts the service, or hands an action to the running one.
     */
    public static void startCommand(Context context, String action) {
        // A plain start with no matching action only creates the service; onStartCommand acts on
        // ACTION_MEDIA_PLAY_PAUSE alone.
        Intent intent = new Intent(context, PlayService.class);
        intent.setAction(action);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registers with AppManager so screens can reach this instance; onDestroy clears it to
        // null.
        AppManager.setPlayService(this);
        MusicNotifier.init(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && Actions.ACTION_MEDIA_PLAY_PAUSE.equals(intent.getAction())) {
            playPause();
        }
        // START_NOT_STICKY: if the system kills the service, it is not restarted until the next
        // startService.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // reset runs before release, so the publish loop and the headset receiver are stopped
        // while the player still exists.
        reset();
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        MusicNotifier.cancelMusicNotification();
        AppManager.setPlayService(null);
        super.onDestroy();
    }

    public void createPlayer() {
        // Listeners are attached only once, when the player is built; later calls reuse it.
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
            mPlayer.setOnPreparedListener(this);
            mPlayer.setOnCompletionListener(this);
            mPlayer.setOnBufferingUpdateListener(this);
            mPlayer.setOnErrorListener(this);
            mPlayer.setOnInfoListener(this);
        }
    }

    public void setFlag(String flag) {
        mFlag = flag == null ? "" : flag;
    }

    public void setMusicList(List<BeanFile> list) {
        // A null list is accepted; play then returns without doing anything.
        mMusicList = list;
    }

    public void setOnPlayEventListener(OnPlayerEventListener listener) {
        mListener = listener;
    }

    public void removeOnPlayEventListener(OnPlayerEventListener listener) {
        // Only clears the listener if it is the same object. A screen that leaves after another
        // has taken over does not remove the newer listener.
        if (mListener == listener) {
            mListener = null;
        }
    }

    /**
     * Plays the list entry at position; a position past either end wraps round.
     */
    public void play(int position) {
        if (mMusicList == null || mMusicList.isEmpty()) {
            return;
        }
        // Wraps by one step only. With 5 entries, play(5) gives 0 and play(-1) gives 4, but
        // play(7) also gives 0, not 2.
        if (position < 0) {
            position = mMusicList.size() - 1;
        } else if (position >= mMusicList.size()) {
            position = 0;
        }
        mPlayingPosition = position;
        mPlayingBeanFile = mMusicList.get(position);
        createPlayer();
        // Stops old-file progress before switching, so no stale position is reported for the new
        // file.
        stopPublish();
        String path = getPlayPath(mPlayingBeanFile);
        // The listener hears about the new file before preparing starts, so a screen can show it
        // during buffering.
        if (mListener != null) {
            mListener.onChange(mPlayingBeanFile);
        }
        loadMusicInfo(mPlayingBeanFile, path);
        try {
            // MediaPlayer needs reset before a new setDataSource once it has held a source.
            mPlayer.reset();
            mPlayer.setDataSource(path);
            // prepareAsync returns at once; playback begins in onPrepared, which calls start.
            mPlayer.prepareAsync();
            // Set only after prepareAsync succeeds. If setDataSource throws, the catch below
            // leaves the state IDLE through onError.
            mPlayState = STATE_PREPARING;
        } catch (Exception e) {
            e.printStackTrace();
            // The local onError is called directly, so a bad path reaches the listener's
            // onPlayError like any player error.
            onError(mPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    /**
     * Files on the phone play from their path; the others from a downloaded copy or the drive.
     */
    private String getPlayPath(BeanFile beanFile) {
        if ("phone".equals(mFlag)) {
            return beanFile.getPath();
        }
        return FileUtil.getVideoPlayPath(beanFile);
    }

    /**
     * Takes the cached cover, artist and album of the file, or reads them in the background.
     */
    private void loadMusicInfo(final BeanFile beanFile, String path) {
        AudioImageLoader loader = AudioImageLoader.getInstance(3, AudioImageLoader.FIFO);
        // The cache is keyed by the file's own path, while loading reads from the play path; for
        // drive files the two can differ.
        MusicBean cache = loader.getCacheFromUrl(beanFile.getPath());
        if (cache != null && cache.isGetedMusicInfo()) {
            mPlayusicBean = cache;
            if (mListener != null) {
                mListener.upDatePlayInfo(beanFile, cache);
            }
            return;
        }
        // MusicNotifier needs a bean, so an empty one stands until the real one is read.
        mPlayusicBean = new MusicBean();
        // Meanwhile the file name serves as the title in the notification and in getmPlayusicBean.
        mPlayusicBean.setTitle(beanFile.getName());
        // Example: the user skips from A to B before A's tags arrive. A's result finds beanFile !=
        // mPlayingBeanFile and is dropped, so B's info is not overwritten.
        loader.loadBitmap(path, beanFile.getPath(), new AudioImageLoader.MusicBeanCallback() {
            @Override
            public void Success(MusicBean musicBean) {
                // A result for a file that is no longer playing is dropped.
                if (beanFile != mPlayingBeanFile) {
                    return;
                }
                mPlayusicBean = musicBean;
                if (mListener != null) {
                    mListener.upDatePlayInfo(beanFile, musicBean);
                }
                // The notification is refreshed only while playing. When paused, the new info
                // shows at the next start or pause.
                if (isPlaying()) {
                    MusicNotifier.showPlay(mPlayingBeanFile, mPlayusicBean);
                }
            }

            @Override
            public void onError(String url, Exception e) {
            }
        });
    }

    public void playPause() {
        // Preparing cancels, playing pauses and paused resumes. Idle, after a reset or error,
        // plays the current position again.
        if (isPreparing()) {
            reset();
        } else if (isPlaying()) {
            pause();
        } else if (isPausing()) {
            start();
        } else {
            play(mPlayingPosition);
        }
    }

    private void start() {
        // Only a preparing or paused player may start, so start is never called on an idle or
        // reset player.
        if (!isPreparing() && !isPausing()) {
            return;
        }
        mPlayer.start();
        mPlayState = STATE_PLAYING;
        // Posted rather than run inline, so the first report also goes through the handler on the
        // main thread.
        mHandler.post(mPublishRunnable);
        MusicNotifier.showPlay(mPlayingBeanFile, mPlayusicBean);
        // Only while playing: the receiver turns every headset unplug into a play/pause.
        if (!isNoisyRegistered) {
            // Registered only while playing; the receiver turns each headset unplug into a
            // play/pause.
            registerReceiver(mNoisyReceiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
            isNoisyRegistered = true;
        }
        if (mListener != null) {
            mListener.onPlayerStart();
        }
    }

    private void pause() {
        if (!isPlaying()) {
            return;
        }
        mPlayer.pause();
        mPlayState = STATE_PAUSE;
        // Stops progress reports so the position stays frozen while paused.
        stopPublish();
        MusicNotifier.showPause(mPlayingBeanFile, mPlayusicBean);
        unregisterNoisy();
        if (mListener != null) {
            mListener.onPlayerPause();
        }
    }

    public void next() {
        // Shuffle draws any index, so the same entry may play again. LOOP and SINGLE both step
        // forward by one, wrapping through play.
        if (PlayModeEnum.valueOf(SPUtils.getPlayMode()) == PlayModeEnum.SHUFFLE) {
            play(randomPosition());
        } else {
            play(mPlayingPosition + 1);
        }
    }

    public void prev() {
        if (PlayModeEnum.valueOf(SPUtils.getPlayMode()) == PlayModeEnum.SHUFFLE) {
            play(randomPosition());
        } else {
            play(mPlayingPosition - 1);
        }
    }

    private int randomPosition() {
        // An empty list gives 0, which play then ignores because the list is empty.
        return mMusicList == null || mMusicList.isEmpty() ? 0 : mRandom.nextInt(mMusicList.size());
    }

    public void seekTo(int msec) {
        // Seeks are ignored while idle or preparing. The new position is reported at once rather
        // than at the next 300 ms tick.
        if (isPlaying() || isPausing()) {
            mPlayer.seekTo(msec);
            if (mListener != null) {
                mListener.onPublish(msec);
            }
        }
    }

    /**
     * Stops playback and forgets the current file; the list and position stay.
     */
    public void reset() {
        // Leaves mPlayingPosition and the list untouched, so a later playPause replays the same
        // entry.
        stopPublish();
        if (mPlayer != null) {
            mPlayer.reset();
        }
        // Unregistering here keeps headset unplugs from toggling a stopped player.
        unregisterNoisy();
        mPlayState = STATE_IDLE;
        mPlayingBeanFile = null;
        mPlayusicBean = null;
    }

    private void stopPublish() {
        mHandler.removeCallbacks(mPublishRunnable);
    }

    private void unregisterNoisy() {
        if (isNoisyRegistered) {
            unregisterReceiver(mNoisyReceiver);
            isNoisyRegistered = false;
        }
    }

    public boolean isPlaying() {
        return mPlayState == STATE_PLAYING;
    }

    public boolean isPausing() {
        return mPlayState == STATE_PAUSE;
    }

    private boolean isPreparing() {
        return mPlayState == STATE_PREPARING;
    }

    public long getCurrentPosition() {
        // Outside playing or paused it returns 0, so callers never ask a player that has no
        // prepared source.
        if (isPlaying() || isPausing()) {
            return mPlayer.getCurrentPosition();
        }
        return 0;
    }

    public long getDuration() {
        if (isPlaying() || isPausing()) {
            return mPlayer.getDuration();
        }
        return 0;
    }

    public int getPlayingPosition() {
        return mPlayingPosition;
    }

    public void setPlayingPosition(int playingPosition) {
        mPlayingPosition = playingPosition;
    }

    public BeanFile getCurrentPlayBeanfile() {
        return mPlayingBeanFile;
    }

    public MusicBean getmPlayusicBean() {
        return mPlayusicBean;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Starts only if still preparing, so a prepare that finishes after a state change does not
        // start playback.
        if (isPreparing()) {
            start();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (mListener != null) {
            // The listener hears completion before play or next sends onChange for the following
            // entry.
            mListener.onPlayCompeleted();
        }
        // SINGLE repeats the same position; LOOP and SHUFFLE go through next.
        if (PlayModeEnum.valueOf(SPUtils.getPlayMode()) == PlayModeEnum.SINGLE) {
            play(mPlayingPosition);
        } else {
            next();
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        if (mListener != null) {
            mListener.onBufferingUpdate(percent);
        }
    }

    /**
     * Returns true, so the player does not go on to onCompletion and skip to the next file.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Stops reports and the receiver and sets IDLE, so a later playPause retries through
        // play(mPlayingPosition).
        stopPublish();
        unregisterNoisy();
        mPlayState = STATE_IDLE;
        if (mListener != null) {
            mListener.onPlayError(what, extra, 0);
        }
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (mListener != null) {
            mListener.onInfo(what, extra);
        }
        // Returns false after passing the event to the listener.
        return false;
    }
}
