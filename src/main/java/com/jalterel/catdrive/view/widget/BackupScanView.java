/*
 * Scanning indicator built in code: two images spinning in opposite directions, with a white label
 * centred over them. Every constructor calls init, which adds the three views and builds one
 * endless rotation for each image. The label starts disabled; callers can change its text, enable
 * it and give it a click listener. startAnim and stopAnim start or cancel both rotations together.
 */
package com.jalterel.catdrive.view.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.utils.UiUtlis;

public class BackupScanView extends RelativeLayout  {



    /**
     * cwAnim runs from 360 to 0 degrees and ccwAnim from 0 to 360, so the two images turn in
     * opposite directions at the same speed.
     */
    private ImageView cw;
    private ImageView ccw;
    private RotateAnimation cwAnim;
    private RotateAnimation ccwAnim;
    private TextView mScanTextView;

    public BackupScanView(Context context) {
        super(context);
        init(context);

    }


    public BackupScanView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public BackupScanView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }



    /**
     * Four-argument super constructor exists only from API 21, hence the annotation; every
     * constructor ends in init.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BackupScanView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);

    }
    private void init(Context context){
        LayoutParams params;
        cw = new ImageView(context);
        ccw = new ImageView(context);
        cw.setImageResource(R.mipmap.icon_backup_scan_cw);
        ccw.setImageResource(R.mipmap.icon_backup_scan_ccw);

        mScanTextView = new TextView(context);
        mScanTextView.setTextColor(getResources().getColor(R.color.white));
        mScanTextView.setTextSize(UiUtlis.dip2px(context, 6));
        mScanTextView.setText(R.string.backup_auto_check);
        mScanTextView.setEnabled(false);
        // Added in this order, so the text is drawn above both images. The images get no layout
        // rules, so RelativeLayout places them at its top-left.
        addView(cw);
        addView(ccw);
        addView(mScanTextView);
        params =new  LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        mScanTextView.setLayoutParams(params);
        // The pivot at 0.5 of its own size is the image centre. The linear interpolator gives a
        // steady speed of one turn per 2000 ms, and a repeat count of -1 is Animation.INFINITE.
        ccwAnim = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator ccwLin = new LinearInterpolator();
        ccwAnim.setInterpolator(ccwLin);
        ccwAnim.setDuration(2000);//设置动画持续周期
        ccwAnim.setRepeatCount(-1);//设置重复次数
        ccwAnim.setFillAfter(true);//动画执行完后是否停留在执行完的状态
        ccwAnim.setStartOffset(10);//执行前的等待时间
        // Each image keeps its own animation object; startAnim and stopAnim act on these same
        // objects.
        ccw.setAnimation(ccwAnim);


        cwAnim = new RotateAnimation(360, 0,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator cwLin = new LinearInterpolator();
        cwAnim.setInterpolator(cwLin);
        cwAnim.setDuration(2000);//设置动画持续周期
        cwAnim.setRepeatCount(-1);//设置重复次数
        cwAnim.setFillAfter(true);//动画执行完后是否停留在执行完的状态
        cwAnim.setStartOffset(10);//执行前的等待时间
        cw.setAnimation(cwAnim);
    }

    public void setScanTextView(int textId) {
        this.mScanTextView.setText(textId);
    }

    /**
     * Enabling the label matters with setScanTextViewOnClickListener, since init leaves it
     * disabled.
     */
    public void setScanTextViewEnable(boolean enable) {
        this.mScanTextView.setEnabled(enable);
    }
    public void setScanTextViewOnClickListener(OnClickListener on){
        this.mScanTextView.setOnClickListener(on);
    }
    public void startAnim(){
        cwAnim.start();
        ccwAnim.start();
    }
    public void stopAnim(){
        cwAnim.cancel();
        ccwAnim.cancel();
    }
}
