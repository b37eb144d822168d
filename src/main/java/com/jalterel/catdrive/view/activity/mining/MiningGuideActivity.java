/*
 * Runs a one-off guide screen that plays a Lottie animation in a loop by driving its progress from
 * a repeating ValueAnimator. The animator is cancelled both when the screen leaves for the main
 * screen and in onDestroy. Skip goes straight to MainActivity. The mining button first asks for
 * mining permission, then opens MainActivity and, depending on the state returned, one of three
 * mining screens. The "state" and "url" extras sent to MiningActivity are the same ones its
 * initData reads back.
 */
package com.jalterel.catdrive.view.activity.mining;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.jalterel.catdrive.MainActivity;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.bean.net.RespOpentData;
import com.jalterel.catdrive.core.http.vo.BaseResp;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.enums.MiningOpenType;
import com.jalterel.catdrive.ui.activity.me.HtmlMiningActivity;
import com.jalterel.catdrive.util.CatOperatInterface;
import com.jalterel.catdrive.util.CatOperateUtils;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.utils.UiUtlis;

/**
 * 挖矿引导页
 */
public class MiningGuideActivity extends APPBaseActivity implements View.OnClickListener {

    private TextView skipTv;
    private TextView goMiningTv;
    private LottieAnimationView mLottieAnimationView;
    private ValueAnimator mAnimator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the value is already set while the base class's
        // creation code runs.
        this.barColor = R.color.transparent;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mining_guide);
        // Must run before startAnimate, because the animator's update listener uses
        // mLottieAnimationView on every frame.
        initView();
        startAnimate();
        initListener();
        // Stores false under "miningguide_needshow" as soon as the screen is created, whichever
        // button is used afterwards.
        SPUtils.saveBoolean_APP("miningguide_needshow", false);
    }

    private void initListener() {
        skipTv.setOnClickListener(this);
        goMiningTv.setOnClickListener(this);
    }

    private void startAnimate() {
        // Drives the Lottie progress from 0 to 1 over 5000 ms, then restarts at 0 with no limit.
        // It runs until stopAnimate cancels it.
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(5000);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mLottieAnimationView.setProgress((float) animation.getAnimatedValue());
            }
        });
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setRepeatMode(ValueAnimator.RESTART);
        mAnimator.start();
    }

    private void initView() {
        skipTv = (TextView) findview(R.id.skiptv);
        goMiningTv = (TextView) findview(R.id.gotominingtv);

        mLottieAnimationView = (LottieAnimationView) findViewById(R.id.animation_view);
        // Sizes the animation view to the full display width and height and centres it in its
        // FrameLayout parent.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mLottieAnimationView.getLayoutParams();
        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        params.width = width;
        params.height = height;
        params.gravity = Gravity.CENTER;
        mLottieAnimationView.setLayoutParams(params);
        mLottieAnimationView.useHardwareAcceleration(true);
        // Lottie loads the animation's images from the "images" assets folder.
        mLottieAnimationView.setImageAssetsFolder("images");

    }

    private void stopAnimate() {
        // The null checks allow this to run from toMain and again from onDestroy without harm.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (mLottieAnimationView != null)
            mLottieAnimationView.cancelAnimation();
    }

    @Override
    protected void onDestroy() {
        stopAnimate();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.skiptv:
                toMain();
                break;
            case R.id.gotominingtv:
                go();
                break;
        }
    }

    private void toMain() {
        stopAnimate();
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP reuses an existing MainActivity and removes the activities above it, instead
        // of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.alpha_out, R.anim.alpha_in);
        finish();
    }

    private void go() {
        CatOperateUtils.getMiningPermission(this, TAG, new CatOperatInterface.getMiningPermissionCallBack() {
            @Override
            public void onError(ErrorBean bean) {
                // Any permission error just goes on to the main screen.
                toMain();
            }

            @Override
            public void onReturnSuccess(BaseResp<RespOpentData> data) {
                // The main screen is opened before any mining screen, so those screens start above
                // it. OPEN opens the mining web page only if the ROM check reports support;
                // otherwise, or on a check error, nothing more opens.
                toMain();
                if (MiningOpenType.OPEN.equals(data.data.getState())) {
                    CatOperateUtils.IsROMSupportMining(TAG, MiningGuideActivity.this, new CatOperatInterface.isROMSupportMiningCallBack() {
                        @Override
                        public void onSupportReturn(boolean isSupport) {
                            if (isSupport) {
                                Bundle bundle = new Bundle();
                                bundle.putString("url", FileManager.MINING_URL);
                                bundle.putString("title", getString(R.string.mining));
                                UiUtlis.intentUI(MiningGuideActivity.this, HtmlMiningActivity.class, bundle, false);
                            }

                        }

                        @Override
                        public void onError(ErrorBean bean) {

                        }
                    });
                } else if (MiningOpenType.VALID.equals(data.data.getState())) {
                    // VALID goes to the pre-pay screen with no extras.
                    UiUtlis.intentUI(MiningGuideActivity.this, MiningPrePayActivity.class, null, false);
                } else {
                    // Every other state opens MiningActivity with the returned urlPath and the
                    // state's type string, which it turns back into a MiningOpenType.
                    Bundle bundle = new Bundle();
                    bundle.putString("url", data.data.urlPath);
                    bundle.putString("state", data.data.getState().getType());
                    UiUtlis.intentUI(MiningGuideActivity.this, MiningActivity.class, bundle, false);
                }
            }
        });
    }
}
