/*
 * Keeps two states. mCurrentState is what the player is doing and changes only through setState,
 * so the listener sees every change; mTargetState is what the caller last asked for. openVideo
 * builds a fresh player for mUri, attaches whichever surface already exists and prepares
 * asynchronously. The prepared callback then applies a pending seek and starts playback if start()
 * was requested. The render view's surface callbacks attach and detach the player as the surface
 * comes and goes, so setting the URI before or after the surface exists both work.
 */
package com.jalterel.catdrive.ijkui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Video view over an IjkMediaPlayer: a render view (SurfaceView or TextureView) with a subtitle
 * line on top. It tracks the player state (the STATE_* values) and reports each change to the
 * OnPlayerStateListener; start and seekTo given before the player is prepared take effect once it
 * is. Times are in milliseconds.
 */
public class IjkVideoView extends FrameLayout {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    public static final int RENDER_SURFACE_VIEW = 1;
    public static final int RENDER_TEXTURE_VIEW = 2;

    /**
     * ijkplayer's MEDIA_INFO_VIDEO_ROTATION_CHANGED; extra is the rotation in degrees.
     */
    private static final int MEDIA_INFO_VIDEO_ROTATION_CHANGED = 10001;

    private Uri mUri;
    /**
     * Null before the first openVideo and after release or stopPlayback. Public methods check for
     * this before use.
     */
    private IjkMediaPlayer mMediaPlayer = null;
    private int mCurrentState = STATE_IDLE;
    /**
     * Set by start, pause, completion and errors even while no player is prepared, so onPrepared
     * can act on the latest request.
     */
    private int mTargetState = STATE_IDLE;
    /**
     * Milliseconds to seek once prepared; 0 means none. A seekTo(0) made before preparation
     * therefore does nothing.
     */
    private int mSeekWhenPrepared = 0;
    private int mVideoWidth = 0;
    private int mVideoHeight = 0;
    /**
     * Updated only from info events. This view does not rotate anything by it.
     */
    private int mVideoRotationDegree = 0;

    private View mRenderView;
    /**
     * At most one of mSurfaceHolder and mSurface is set, depending on the render type. bindSurface
     * checks the holder first.
     */
    private SurfaceHolder mSurfaceHolder;
    private Surface mSurface;
    private TextView mSubtitleDisplay;

    private IMediaPlayer.OnPreparedListener mOnPreparedListener;
    private IMediaPlayer.OnCompletionListener mOnCompletionListener;
    private IMediaPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener;
    private IMediaPlayer.OnInfoListener mOnInfoListener;
    private IMediaPlayer.OnErrorListener mOnErrorListener;
    private OnPlayerStateListener mOnPlayerStateListener;

    public interface OnPlayerStateListener {
        void onPlayerStateChanged(int playerState);
    }

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSubtitleDisplay = new TextView(context);
        mSubtitleDisplay.setTextColor(Color.WHITE);
        mSubtitleDisplay.setShadowLayer(2, 1, 1, Color.BLACK);
        mSubtitleDisplay.setGravity(Gravity.CENTER);
        // The subtitle spans the width at the bottom, 24dp above the edge.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (24 * context.getResources().getDisplayMetrics().density);
        addView(mSubtitleDisplay, lp);
        // The default render is a TextureView. Callers may switch to a SurfaceView with setRender.
        setRender(RENDER_TEXTURE_VIEW);
    }

    /**
     * RENDER_TEXTURE_VIEW draws through a TextureView, anything else through a SurfaceView.
     */
    public void setRender(int render) {
        // Switching renderers detaches the player from the old display before removing the view.
        // Clearing both surface fields keeps bindSurface from reusing a dead surface.
        if (mRenderView != null) {
            if (mMediaPlayer != null) {
                mMediaPlayer.setDisplay(null);
            }
            removeView(mRenderView);
            mSurfaceHolder = null;
            mSurface = null;
        }
        if (render == RENDER_TEXTURE_VIEW) {
            TextureView textureView = new TextureView(getContext());
            textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                    // If no player exists yet, bindSurface returns and openVideo attaches this
                    // surface later.
                    mSurface = new Surface(surfaceTexture);
                    bindSurface();
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                    if (mMediaPlayer != null) {
                        // The player is detached before the Surface is released, so it never draws
                        // into a released Surface. Returning true lets the TextureView release its
                        // SurfaceTexture.
                        mMediaPlayer.setSurface(null);
                    }
                    if (mSurface != null) {
                        mSurface.release();
                        mSurface = null;
                    }
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
                }
            });
            mRenderView = textureView;
        } else {
            SurfaceView surfaceView = new SurfaceView(getContext());
            surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    // Kept so a player opened later can be given this holder.
                    mSurfaceHolder = holder;
                    bindSurface();
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    // Cleared and detached so the player stops drawing to a destroyed surface.
                    mSurfaceHolder = null;
                    if (mMediaPlayer != null) {
                        mMediaPlayer.setDisplay(null);
                    }
                }
            });
            mRenderView = surfaceView;
        }
        // Index 0 places the video underneath the subtitle text added in the constructor.
        addView(mRenderView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    private void bindSurface() {
        // With no player there is nothing to attach; openVideo calls this again after creating
        // one.
        if (mMediaPlayer == null) {
            return;
        }
        if (mSurfaceHolder != null) {
            mMediaPlayer.setDisplay(mSurfaceHolder);
        } else if (mSurface != null) {
            mMediaPlayer.setSurface(mSurface);
        }
    }

    public void setVideoPath(String path) {
        setVideoURI(Uri.parse(path));
    }

    public void setVideoURI(Uri uri) {
        mUri = uri;
        // A pending seek belonged to the previous video and is dropped. The target state is kept.
        mSeekWhenPrepared = 0;
        openVideo();
        requestLayout();
        invalidate();
    }

    private void openVideo() {
        if (mUri == null) {
            return;
        }
        // Any earlier player is dropped, but a start() already asked for still applies.
        release(false);
        mMediaPlayer = new IjkMediaPlayer();
        // The internal listeners are installed; they update the state and then forward to any
        // outer listener.
        mMediaPlayer.setOnPreparedListener(mPreparedListener);
        mMediaPlayer.setOnCompletionListener(mCompletionListener);
        mMediaPlayer.setOnBufferingUpdateListener(mBufferingUpdateListener);
        mMediaPlayer.setOnInfoListener(mInfoListener);
        mMediaPlayer.setOnErrorListener(mErrorListener);
        try {
            // Order matters: data source, then surface, then prepareAsync. Any exception on the
            // way goes through mErrorListener, so it ends in STATE_ERROR with the outer error
            // listener told, just like a player error.
            mMediaPlayer.setDataSource(getContext(), mUri);
            bindSurface();
            mMediaPlayer.prepareAsync();
            setState(STATE_PREPARING);
        } catch (Exception e) {
            e.printStackTrace();
            mErrorListener.onError(mMediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    /**
     * Reports every call, including a repeat of the current state; calling start while already
     * playing reports PLAYING again.
     */
    private void setState(int state) {
        mCurrentState = state;
        if (mOnPlayerStateListener != null) {
            mOnPlayerStateListener.onPlayerStateChanged(state);
        }
    }

    private final IMediaPlayer.OnPreparedListener mPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            // Zero until the first prepare. These values are kept after release.
            mVideoWidth = mp.getVideoWidth();
            mVideoHeight = mp.getVideoHeight();
            // PREPARED is set first so the seekTo and start calls below pass isInPlaybackState.
            // The outer onPrepared runs before the auto-start, so calling pause() there cancels it
            // by changing mTargetState.
            setState(STATE_PREPARED);
            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared(mp);
            }
            if (mSeekWhenPrepared != 0) {
                seekTo(mSeekWhenPrepared);
            }
            if (mTargetState == STATE_PLAYING) {
                start();
            }
        }
    };

    private final IMediaPlayer.OnCompletionListener mCompletionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {
            // Completion counts as fulfilling the earlier start request.
            mTargetState = STATE_PLAYBACK_COMPLETED;
            setState(STATE_PLAYBACK_COMPLETED);
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion(mp);
            }
        }
    };

    private final IMediaPlayer.OnBufferingUpdateListener mBufferingUpdateListener = new IMediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(IMediaPlayer mp, int percent) {
            if (mOnBufferingUpdateListener != null) {
                mOnBufferingUpdateListener.onBufferingUpdate(mp, percent);
            }
        }
    };

    private final IMediaPlayer.OnInfoListener mInfoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            if (what == MEDIA_INFO_VIDEO_ROTATION_CHANGED) {
                mVideoRotationDegree = extra;
            }
            if (mOnInfoListener != null) {
                mOnInfoListener.onInfo(mp, what, extra);
            }
            // Always reports the info as handled, whatever the outer listener returns.
            return true;
        }
    };

    private final IMediaPlayer.OnErrorListener mErrorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            // The target also becomes ERROR, which drops a pending start.
            mTargetState = STATE_ERROR;
            setState(STATE_ERROR);
            if (mOnErrorListener != null) {
                mOnErrorListener.onError(mp, what, extra);
            }
            return true;
        }
    };

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        mOnPreparedListener = l;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
        mOnCompletionListener = l;
    }

    public void setOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener l) {
        mOnBufferingUpdateListener = l;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener l) {
        mOnInfoListener = l;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener l) {
        mOnErrorListener = l;
    }

    public void setOnPlayerStateListener(OnPlayerStateListener l) {
        mOnPlayerStateListener = l;
    }

    /**
     * The player is reset, then released. The state drops to IDLE, which tells the listener. With
     * no player, neither state changes.
     */
    private void release(boolean clearTargetState) {
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
            setState(STATE_IDLE);
            // openVideo passes false so a start requested before the switch still applies.
            // stopPlayback passes true.
            if (clearTargetState) {
                mTargetState = STATE_IDLE;
            }
        }
    }

    public void stopPlayback() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }
        release(true);
    }

    private boolean isInPlaybackState() {
        // True only for PREPARED, PLAYING, PAUSED and PLAYBACK_COMPLETED with a live player.
        return mMediaPlayer != null && mCurrentState != STATE_ERROR && mCurrentState != STATE_IDLE
                && mCurrentState != STATE_PREPARING;
    }

    public void start() {
        // Before preparation only the target is recorded. Example: setVideoPath then start() at
        // once finds STATE_PREPARING, so nothing plays until onPrepared sees the PLAYING target
        // and calls start again.
        if (isInPlaybackState()) {
            mMediaPlayer.start();
            setState(STATE_PLAYING);
        }
        mTargetState = STATE_PLAYING;
    }

    public void pause() {
        // Acts only while actually playing, but the target is recorded regardless. Calling pause
        // during preparation thus cancels a pending auto-start.
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            setState(STATE_PAUSED);
        }
        mTargetState = STATE_PAUSED;
    }

    public void seekTo(int msec) {
        if (isInPlaybackState()) {
            mMediaPlayer.seekTo(msec);
            // Cleared so onPrepared does not seek a second time.
            mSeekWhenPrepared = 0;
        } else {
            // Only the last request is kept and applied once prepared.
            mSeekWhenPrepared = msec;
        }
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    public int getDuration() {
        // Zero until prepared. The player's value is narrowed to int milliseconds.
        return isInPlaybackState() ? (int) mMediaPlayer.getDuration() : 0;
    }

    public int getCurrentPosition() {
        return isInPlaybackState() ? (int) mMediaPlayer.getCurrentPosition() : 0;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    /**
     * Lets go of the render surface while the screen is not shown; enterForeground takes it again.
     */
    public void enterBackground() {
        // Detaches the player only. The surface fields are kept, so enterForeground can reattach.
        if (mMediaPlayer != null) {
            mMediaPlayer.setDisplay(null);
        }
    }

    public void enterForeground() {
        // Reattaches whichever surface is still recorded. If the surface was destroyed meanwhile,
        // its recreation callback binds it instead.
        bindSurface();
    }

    /**
     * Null when no video is open.
     */
    public IjkMediaPlayer getIjkMediaPlayer() {
        return mMediaPlayer;
    }

    public float getRendViewWidth() {
        // Size of the render view, not of the video. It is 0 before layout.
        return mRenderView.getWidth();
    }

    public float getRendViewHeight() {
        return mRenderView.getHeight();
    }

    /**
     * Scales the picture about its centre, 1 being the fitted size.
     */
    public void scale(float scaleX, float scaleY) {
        // Only the render view is scaled; the subtitle line keeps its size.
        mRenderView.setScaleX(scaleX);
        mRenderView.setScaleY(scaleY);
    }

    public int getSelectedTrack(int trackType) {
        // Returns -1 when no player exists.
        return mMediaPlayer == null ? -1 : mMediaPlayer.getSelectedTrack(trackType);
    }

    public void selectTrack(int track) {
        if (mMediaPlayer != null) {
            mMediaPlayer.selectTrack(track);
        }
    }

    public int getVideoWidth() {
        return mVideoWidth;
    }

    public int getVideoHeight() {
        return mVideoHeight;
    }

    public int getVideoRotationDegree() {
        return mVideoRotationDegree;
    }

    /**
     * Shows text as the current subtitle line; an empty text clears it.
     */
    public void setSubtitleDisplay(String text) {
        // Updates the overlay text only and does not touch the player.
        mSubtitleDisplay.setText(text);
    }
}
