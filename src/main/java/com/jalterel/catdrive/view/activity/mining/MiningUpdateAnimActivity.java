/*
 * Shows a simulated mining update: an animated image plays while a progress label counts up, then
 * the status screen opens with success flags. On start it closes the pre-pay screen and hides back
 * navigation. Back presses are also ignored, so finishing the timer is the only way forward. The
 * timer emits on RxJava's computation scheduler and is switched to the main thread before it
 * touches the UpdateTextView.
 */
package com.jalterel.catdrive.view.activity.mining;

import android.os.Bundle;
import android.widget.ImageView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.JacenBaseActivity;
import com.jalterel.catdrive.utils.AppManager;
import com.jalterel.catdrive.utils.UiUtlis;
import com.jalterel.catdrive.view.widget.UpdateTextView;

import java.util.Random;
import java.util.concurrent.TimeUnit;

public class MiningUpdateAnimActivity extends JacenBaseActivity {


    @BindView(R.id.updatetextview)
    UpdateTextView updatetextview;
    @BindView(R.id.gifIV)
    ImageView gifIV;


    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mining_update_anim);
    }

    @Override
    protected void findViewById() {
        // Loads the animation drawable by resource id into the image view with a cross-fade.
        Glide.with(this)
                .load(Integer.valueOf(R.drawable.mining_update))
                .crossFade()
                .into(gifIV);

    }

    @Override
    protected void setListener() {


    }

    @Override
    protected void initData() {
        setTitle(R.string.mining_update);
        goneBackView();
        // Finishes the pre-pay screen through AppManager, so it is no longer in the stack under
        // this one.
        AppManager.getInstance().finishActivity(MiningPrePayJDActivity.class);

        // Simulated progress: ticks every 200 ms for a random count, then opens the status page
        int updaing = (new Random().nextInt(10) + 10) * 5;
        // nextInt(10) gives 0 to 9, so the tick count is 50 to 95. With no initial delay and a 200
        // ms period, 50 ticks run from 0 to 9.8 s before completion.
        addDisposable(Flowable
                .intervalRange(0, updaing, 0, 200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Values run from 0 to count-1, so the label never reaches 100%. With 50
                        // ticks the last value is 49/50*100 = 98. The cast truncates, so 1/95*100
                        // = 1.05 shows as 1.
                        int progress = (int) ((aLong / (float) updaing) * 100);
                        updatetextview.setProgress(progress);
                        updatetextview.setText(progress + "%");
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // The status screen receives both "status" and "miningUpdate" as true.
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("status", true);
                        bundle.putBoolean("miningUpdate", true);
                        UiUtlis.intentUI(MiningUpdateAnimActivity.this, MiningPayStatusActivity.class, bundle, true);

                    }
                })
                .subscribe());

    }

    /**
     * Left empty so the back key cannot interrupt the update.
     */
    @Override
    public void onBackPressed() {}


}
