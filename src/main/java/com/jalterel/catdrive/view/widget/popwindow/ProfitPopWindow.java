/*
 * A full-screen popup shown centred over a parent view. The single-argument constructor chains to
 * the four-argument one, which runs initView to find the card, light, close button and text and to
 * wire their taps. mActivity is assigned only after that, and the card listener reads it when
 * tapped, so the card tap relies on the popup having been built through the single-argument
 * constructor. show plays the entrance chain, dismiss stops it, and setProfitText can be called
 * any time after construction.
 */
package com.jalterel.catdrive.view.widget.popwindow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.ui.activity.me.HtmlMiningActivity;
import com.jalterel.catdrive.utils.DateUtil;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.UiUtlis;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Full-screen profit popup: a centre card scales in, then a light image fades in and spins
 * until the popup is dismissed; tapping the card opens the mining page for yesterday.
 */
public class ProfitPopWindow extends PopupWindow {

    private ImageView lightImg, closeImg;
    private RelativeLayout centerContainer;
    private TextView profitTv;
    private Activity mActivity;
    /**
     * Created anew at the end of each entrance in show and null until the first one finishes;
     * dismiss cancels whichever one is current.
     */
    private ObjectAnimator lightAnimation;

    public ProfitPopWindow(Activity mActivity) {
        this(LayoutInflater.from(mActivity).inflate(R.layout.profit_popwindow_layout, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        // Set after initView has run; nothing in initView uses it until a tap arrives.
        this.mActivity = mActivity;
    }

    public ProfitPopWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        initView();
    }

    public void setProfitText(String profit) {
        profitTv.setText(profit);
    }

    public void initView() {
        centerContainer = (RelativeLayout) getContentView().findViewById(R.id.centercontainer);
        lightImg = (ImageView) getContentView().findViewById(R.id.profit_light);
        closeImg = (ImageView) getContentView().findViewById(R.id.profit_close);
        profitTv = (TextView) getContentView().findViewById(R.id.profittextview);
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                dismiss();
            }
        });
        centerContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // Closing first also cancels the spinning light before the next screen opens.
                dismiss();
                Bundle param = new Bundle();
                // The mining page URL is FileManager.MINING_URL_DAY formatted with yesterday's
                // date from DateUtil, and it is passed on with the mining title as the url and
                // title extras.
                String url = String.format(FileManager.MINING_URL_DAY, DateUtil
                        .getYestertDay());
                String title = mActivity.getString(R.string.mining);
                param.putString("url", url);
                param.putString("title", title);
                UiUtlis.intentUI(mActivity, HtmlMiningActivity.class, param, false);
            }
        });
    }

    public void show(View parentView) {
        showAtLocation(parentView, Gravity.CENTER, 0, 0);
        setTouchable(true);
        setAnimationStyle(R.style.pop_top_style);

        // Every show resets the card to a tenth of its size and hides the light, so reopening
        // replays the whole entrance instead of starting from the last end state.
        centerContainer.setScaleX(0.1f);
        centerContainer.setScaleY(0.1f);
        lightImg.setVisibility(View.INVISIBLE);

        // Timeline: the card grows to full size in 320 ms, the light then fades in over 300 ms,
        // and after a further 100 ms the spin starts, about 720 ms after show is called.
        centerContainer.animate()
                .setDuration(320)
                .scaleX(1)
                .scaleY(1)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        lightImg.setVisibility(View.VISIBLE);
                        // Alpha is reset to 0 so the fade always starts from transparent, even if
                        // an earlier run left it at 0.6.
                        lightImg.setAlpha(0);
                        lightImg.animate().setDuration(300)
                                .alpha(0.6f).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // The Handler binds to the looper of the thread running this end
                                // callback, which is the thread the animation ran on.
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A popup dismissed during the entrance does not spin.
                                        if (!isShowing())
                                            return;
                                        // One full turn every 8000 ms at constant speed,
                                        // restarting from 0 with no repeat limit, so it runs until
                                        // dismiss cancels it.
                                        lightAnimation = ObjectAnimator.ofFloat(lightImg, "rotation", new float[]{0.0F, 360.0F});
                                        lightAnimation.setDuration(8000);
                                        lightAnimation.setRepeatMode(ValueAnimator.RESTART);
                                        lightAnimation.setRepeatCount(ValueAnimator.INFINITE);
                                        lightAnimation.setInterpolator(new LinearInterpolator());
                                        lightAnimation.start();
                                    }
                                }, 100);


                            }
                        }).start();

                    }
                }).start();
    }



    @Override
    public void dismiss() {
        // clearAnimation does not stop ViewPropertyAnimator or ObjectAnimator runs, so the spin
        // started in show is cancelled on its own.
        if (lightAnimation != null)
            lightAnimation.cancel();
        lightImg.clearAnimation();
        centerContainer.clearAnimation();
        super.dismiss();
    }
}
