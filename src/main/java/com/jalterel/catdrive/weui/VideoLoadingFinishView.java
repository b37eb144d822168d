/*
 * Overlay for a video player that shows one of three panels (loading, playback error or playback
 * finished) and passes replay and share taps to a VideoLoadingListener. initView(Activity) must
 * run first: it inflates the layout, looks up the child views and wires the click handlers that
 * the show and set methods rely on. Each show method makes the overlay and exactly one panel
 * visible, and stopLoadingAnim hides the whole overlay. The background is chosen by
 * showVideoLoadingView's flag and again on orientation changes.
 */
package com.jalterel.catdrive.weui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class VideoLoadingFinishView extends RelativeLayout {

    private LinearLayout videoFinishLl;
    private LinearLayout videoReplayLl;
    private LinearLayout videoShareLl;
    private View mRootView;
    private Activity mActivity;
    private ImageView backImg;
    private TextView nameTv;
    private RelativeLayout videoLoadingRela;
    private RelativeLayout videoErrorRela;
    private TextView videoTipsTV;
    private TextView mVideoErrorRefreshTV;
    private VideoLoadingListener listener;
    private TextView speedTv;

    public VideoLoadingFinishView(Context context) {
        this(context, null);
    }

    public VideoLoadingFinishView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoLoadingFinishView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initView(Activity activity) {
        mActivity = activity;
        // With attachToRoot true, inflate returns this view itself, so mRootView is this overlay
        // and the layout's children become its children.
        mRootView = LayoutInflater.from(mActivity).inflate(R.layout.include_video_loading, this, true);
        View heandView = mRootView.findViewById(R.id.headinprove);
        ViewGroup.LayoutParams lp = heandView.getLayoutParams();
        // The header spacer is the status-bar height plus 7dp; for example a 63px status bar at
        // density 3.0 gives 63 + 21 = 84px, and if getStatusHeight fails it returns -1, giving
        // 20px.
        lp.height = (getStatusHeight(getContext()) + dip2px(getContext(), 7));
        heandView.setLayoutParams(lp);
        backImg = mRootView.findViewById(R.id.back);
        nameTv = mRootView.findViewById(R.id.video_name);
        speedTv = mRootView.findViewById(R.id.speedTv);
        videoTipsTV = mRootView.findViewById(R.id.videoTips);
        videoLoadingRela = mRootView.findViewById(R.id.videoLoadingRela);
        videoErrorRela = mRootView.findViewById(R.id.videoErrorRela);
        videoFinishLl = mRootView.findViewById(R.id.videoFinishRela);
        videoReplayLl = mRootView.findViewById(R.id.videoReplayLl);
        videoShareLl = mRootView.findViewById(R.id.videoShareLl);
        mVideoErrorRefreshTV = mRootView.findViewById(R.id.mVideoErrorRefreshTV);
        // Each handler first reports the click to the Sensors Data analytics helper, then forwards
        // to the listener only if one is set.
        videoReplayLl.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (listener != null) {
                    listener.onReplay();
                }
            }
        });
        videoShareLl.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (listener != null) {
                    listener.onShare();
                }
            }
        });
        // The error panel's refresh button also calls onReplay, so a listener cannot tell a retry
        // from a replay.
        mVideoErrorRefreshTV.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (listener != null) {
                    listener.onReplay();
                }
            }
        });
        backImg.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // Back closes the hosting activity directly instead of going through the listener.
                if (mActivity != null) mActivity.finish();
            }
        });
        // A clickable root consumes touches, so taps on empty parts of the overlay do not reach
        // the player views beneath it.
        mRootView.setClickable(true);
    }

    public void showVideoLoadingView(boolean isFillet) {
        setVisibility(VISIBLE);
        videoLoadingRela.setVisibility(VISIBLE);
        videoFinishLl.setVisibility(INVISIBLE);
        videoErrorRela.setVisibility(INVISIBLE);
        if (isFillet) {
            setBackgroundResource(R.mipmap.video_bg1);
        } else {
            setBackgroundResource(R.mipmap.video_bg2);
        }
    }

    public void showVideoPlayingErrorView() {
        setVisibility(VISIBLE);
        videoLoadingRela.setVisibility(INVISIBLE);
        videoFinishLl.setVisibility(INVISIBLE);
        videoErrorRela.setVisibility(VISIBLE);
    }

    /**
     * Unlike the other setters this null-checks its view, so it does nothing if called before
     * initView.
     */
    public void setVideoName(String name) {
        if (nameTv != null) {
            nameTv.setText(name);
        }
    }

    /**
     * Only hides the whole overlay; this class runs no loading animation of its own.
     */
    public void stopLoadingAnim() {
        setVisibility(GONE);
    }

    public void showVideoFinishView(boolean canShare) {
        setVisibility(VISIBLE);
        videoLoadingRela.setVisibility(INVISIBLE);
        videoErrorRela.setVisibility(INVISIBLE);
        videoFinishLl.setVisibility(VISIBLE);
        videoFinishLl.setScaleX(0.1f);
        videoFinishLl.setScaleY(0.1f);
        videoFinishLl.animate().scaleX(1f).scaleY(1f).setDuration(300).start();
        if (canShare) {
            // setOnClickListener in initView already made the share button clickable, so
            // setClickable(false) is what blocks onShare when sharing is not allowed, and the 0.5
            // alpha shows it as disabled.
            videoShareLl.setClickable(true);
            videoShareLl.setAlpha(1f);
        } else {
            videoShareLl.setClickable(false);
            videoShareLl.setAlpha(0.5f);
        }
    }

    public void setVideoPlayerseekTips(String secondStr) {
        videoTipsTV.setText(secondStr);
    }

    public void setSpeed(String speed) {
        speedTv.setText(speed);
    }


    public interface VideoLoadingListener {
        void onReplay();

        void onShare();
    }

    public void setListener(VideoLoadingListener link) {
        this.listener = link;
    }

    /**
     * Orientations other than portrait and landscape leave the current background unchanged.
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setBackgroundResource(R.mipmap.video_bg1);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setBackgroundResource(R.mipmap.video_bg2);
        }
    }


    /**
     * 获取状态栏高度
     */
    private int getStatusHeight(Context context) {
        // Reads the platform's internal status_bar_height resource id by reflection, then resolves
        // it to pixels for the current display; any exception is printed and -1 is returned.
        int statusHeight = -1;
        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(object).toString());
            statusHeight = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }

    /**
     * Rounds to nearest by adding 0.5 before truncating: 7dp at density 2.625 is 18.375 + 0.5 =
     * 18.875, giving 18px.
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
