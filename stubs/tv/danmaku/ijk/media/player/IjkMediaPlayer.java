// Stand-in for ijkplayer's IjkMediaPlayer (tv.danmaku.ijk.media.player), which no registry serves.
// There is no native library or decoder here, and no picture: prepareAsync reads the clip's length
// from its MP4 header (0 where it has none) and reports onPrepared, then the first frame
// (MEDIA_INFO_VIDEO_RENDERING_START), as a phone's decoder does; a source it can't read reports
// onError. Once started, the position runs with Android's clock (SystemClock), holds on pause and
// moves on seekTo; buffering is reported every half second, the whole clip counted as buffered, and
// the end of the clip reports onCompletion.
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.jalterel.catdrive.standin.Mp4Header;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import tv.danmaku.ijk.media.player.misc.ITrackInfo;

public class IjkMediaPlayer implements IMediaPlayer {
    private static final int BUFFERING_MS = 500;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnInfoListener onInfoListener;
    private OnErrorListener onErrorListener;
    private Context context;
    private String source;
    private boolean prepared;
    private long duration, position;
    // SystemClock.uptimeMillis() when position was last set while playing; -1 when not playing.
    private long playingSince = -1;

    private final Runnable playing = new Runnable() {
        @Override
        public void run() {
            long left = duration - getCurrentPosition();
            if (duration > 0 && left <= 0) {
                position = duration;
                playingSince = -1;
                if (onCompletionListener != null) onCompletionListener.onCompletion(IjkMediaPlayer.this);
                return;
            }
            if (onBufferingUpdateListener != null) onBufferingUpdateListener.onBufferingUpdate(IjkMediaPlayer.this, 100);
            mainHandler.postDelayed(this, duration > 0 ? Math.min(BUFFERING_MS, left) : BUFFERING_MS);
        }
    };

    /**
     * The loader is ignored and nothing is loaded; ijkplayer's version loads its native libraries
     * once, through this loader or through System.loadLibrary when it is null.
     */
    public static void loadLibrariesOnce(IjkLibLoader libLoader) {
    }

    /**
     * Empty here, whereas ijkplayer's is a native method.
     */
    public static void native_profileBegin(String libName) {
    }

    @Override
    public void setDataSource(String path) {
        source = path;
    }

    @Override
    public void setDataSource(Context context, Uri uri) {
        this.context = context;
        source = uri.toString();
    }

    private InputStream open(String path) throws IOException {
        if (path.startsWith("http://") || path.startsWith("https://")) return new URL(path).openStream();
        if (path.startsWith("content:")) return context.getContentResolver().openInputStream(Uri.parse(path));
        return new FileInputStream(path.startsWith("file:") ? Uri.parse(path).getPath() : path);
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
    }

    @Override
    public void setSurface(Surface surface) {
    }

    @Override
    public void prepareAsync() {
        final String path = source;
        new Thread(new Runnable() {
            @Override
            public void run() {
                long length = -1;
                try (InputStream in = open(path)) {
                    length = Mp4Header.durationMillis(in);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                final long read = length;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (path != source) return;   // reset or released meanwhile
                        if (read < 0) {
                            if (onErrorListener != null) onErrorListener.onError(IjkMediaPlayer.this, MEDIA_ERROR_UNKNOWN, 0);
                            return;
                        }
                        duration = read;
                        prepared = true;
                        if (onPreparedListener != null) onPreparedListener.onPrepared(IjkMediaPlayer.this);
                        if (onInfoListener != null) onInfoListener.onInfo(IjkMediaPlayer.this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
                    }
                });
            }
        }).start();
    }

    @Override
    public void start() {
        if (!prepared || isPlaying()) return;
        if (duration > 0 && position >= duration) position = 0;
        playingSince = SystemClock.uptimeMillis();
        mainHandler.post(playing);
    }

    @Override
    public void pause() {
        position = getCurrentPosition();
        playingSince = -1;
        mainHandler.removeCallbacks(playing);
    }

    @Override
    public void stop() {
        pause();
        prepared = false;
    }

    @Override
    public void reset() {
        stop();
        source = null;
        duration = 0;
        position = 0;
    }

    @Override
    public void release() {
        reset();
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void seekTo(long msec) {
        position = duration > 0 ? Math.min(msec, duration) : msec;
        if (isPlaying()) playingSince = SystemClock.uptimeMillis();
    }

    @Override
    public boolean isPlaying() {
        return playingSince >= 0;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public long getCurrentPosition() {
        if (!isPlaying()) return position;
        long now = position + SystemClock.uptimeMillis() - playingSince;
        return duration > 0 ? Math.min(now, duration) : now;
    }

    @Override
    public int getVideoWidth() {
        // Always 0 here, as is the height below; ijkplayer reports the decoded video's size.
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    @Override
    public ITrackInfo[] getTrackInfo() {
        return null;
    }

    public void selectTrack(int track) {
    }

    public int getSelectedTrack(int trackType) {
        return -1;
    }

    /**
     * Here this is simply the time left to the clip's end; ijkplayer's value is how much video its
     * buffer holds, read from the native player.
     */
    public long getVideoCachedDuration() {
        return duration - getCurrentPosition();
    }

    /**
     * Fixed at 0 here; ijkplayer reports its current network download speed.
     */
    public long getTcpSpeed() {
        return 0;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }
}
