/*
 * Compact overlay for an item's video player with the same loading, error and finished panels as
 * the full overlay, but with no back button or title and with a hint animation while loading.
 * initView() takes no arguments, reads the context from the view itself, and must run before any
 * show method, since they use the views it looks up. showVideoLoadingView starts the hint
 * animation, and stopLoadingAnim both hides the overlay and clears it; the other show methods
 * switch panels without touching it. Replay, share and the error panel's refresh tap go to one
 * VideoLoadingListener.
 */
package com.jalterel.catdrive.weui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class VideoLoadingFinishView_ItemPlay extends RelativeLayout {

    private LinearLayout videoFinishLl;
    private LinearLayout videoReplayLl;
    private LinearLayout videoShareLl;
    private RelativeLayout videoLoadingRela;
    private RelativeLayout videoErrorRela;
    private TextView videoTipsTV;
    private ImageView videoLoadingTipsIV;
    /**
     * Set in initView and used by startLoadingAnim to load the animation resource.
     */
    private Context context;
    private TextView mVideoErrorRefreshTV;


    private VideoLoadingListener listener;
    public VideoLoadingFinishView_ItemPlay(Context context) {
        this(context, null);
    }

    public VideoLoadingFinishView_ItemPlay(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoLoadingFinishView_ItemPlay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initView() {
        context =getContext();
        // Attached to this view, so the returned view is this overlay and the lookups below search
        // its new children.
        View view = LayoutInflater.from(context).inflate(R.layout.include_video_loading_itemplay, this, true);
        videoTipsTV = view.findViewById(R.id.videoTips);
        videoLoadingRela = view.findViewById(R.id.videoLoadingRela);
        videoErrorRela = view.findViewById(R.id.videoErrorRela);
        videoLoadingTipsIV = view.findViewById(R.id.videoLoadingTipsIV);
        videoFinishLl = view.findViewById(R.id.videoFinishRela);
        videoReplayLl = view.findViewById(R.id.videoReplayLl);
        videoShareLl = view.findViewById(R.id.videoShareLl);
        mVideoErrorRefreshTV = view.findViewById(R.id.mVideoErrorRefreshTV);
        // Every handler reports the click to the Sensors Data helper first, then calls the
        // listener only if one has been set.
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
        // A refresh on the error panel is reported as onReplay.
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
    }

    /**
     * Like the full-screen view, this hides videoErrorRela, so an error panel shown earlier does
     * not stay visible beneath the finish panel.
     */
    public void showVideoFinishView(boolean canShare) {
        setVisibility(VISIBLE);
        videoLoadingRela.setVisibility(INVISIBLE);
        videoErrorRela.setVisibility(INVISIBLE);
        videoFinishLl.setVisibility(VISIBLE);
        videoFinishLl.setScaleX(0.1f);
        videoFinishLl.setScaleY(0.1f);
        // The finish panel grows from 10% to full size over 300ms each time this is called.
        videoFinishLl.animate().scaleX(1f).scaleY(1f).setDuration(300).start();
        // The share button stays clickable from setOnClickListener unless disabled here; alpha 0.5
        // marks it as disabled.
        if (canShare) {
            videoShareLl.setClickable(true);
            videoShareLl.setAlpha(1f);
        }else {
            videoShareLl.setClickable(false);
            videoShareLl.setAlpha(0.5f);
        }
    }

    public void setVideoPlayerseekTips(String secondStr) {
        videoTipsTV.setText(secondStr);
    }

    /**
     * This also hides videoErrorRela, so moving from the error state to loading does not leave
     * the error panel showing.
     */
    public void showVideoLoadingView() {
        setVisibility(VISIBLE);
        videoLoadingRela.setVisibility(VISIBLE);
        videoErrorRela.setVisibility(INVISIBLE);
        videoFinishLl.setVisibility(INVISIBLE);
        // A new animation is loaded and started on each call; startAnimation replaces any
        // animation already set on the image.
        startLoadingAnim();
    }

    public void showVideoPlayingErrorView() {
        setVisibility(VISIBLE);
        videoLoadingRela.setVisibility(INVISIBLE);
        videoFinishLl.setVisibility(INVISIBLE);
        videoErrorRela.setVisibility(VISIBLE);
    }

    private void startLoadingAnim() {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.translate_lift2right);
        // REVERSE only changes anything if the animation resource sets a repeat count, in which
        // case each repeat plays backwards instead of restarting.
        animation.setRepeatMode(Animation.REVERSE);
        videoLoadingTipsIV.startAnimation(animation);
    }

    public void stopLoadingAnim() {
        setVisibility(GONE);
        // Cancels the animation started by showVideoLoadingView; the error and finish show methods
        // never clear it.
        videoLoadingTipsIV.clearAnimation();
    }
    public interface VideoLoadingListener{
        void onReplay();
        void onShare();
    }
    public void setListener(VideoLoadingListener listener){
        this.listener=listener;
    }


}
