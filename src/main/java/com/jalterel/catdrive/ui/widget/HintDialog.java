/*
 * Builds a confirmation dialog from one of two inflated layouts and reports button taps to a
 * caller-supplied callback. The caller first picks a layout: builder gives a confirm button only,
 * and builder2 gives cancel and confirm. Either one inflates the view, stores its text views in
 * the shared fields and sets the dialog content. A matching listener method must come after it,
 * because that method attaches click handlers to those fields. Colors from setLeftColor and
 * setRightColor are read only inside builder2, so they must be set before it, and every builder
 * and setter returns the dialog so calls can be chained.
 */
package com.jalterel.catdrive.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class HintDialog extends Dialog {

    /**
     * 内容部分
     */
    private TextView tvTitle;                      //标题
    private TextView tvCancle;                     //取消按钮
    private TextView tvConfirm;                    //确认按钮
    private TextView tvContent;                    //内容部分
    private View rootView;                         //整体布局

    private Context mContext;
    private OnClickListener listener;


    /**
     * Zero means no custom color, so builder2 keeps the layout's own color; a real color value of
     * 0, fully transparent black, therefore cannot be chosen.
     */
    private int leftColor = 0;
    private int rightColor = 0;


    public HintDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public HintDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }


    /**
     * Callback for the two buttons; setOnClickListener2 ties onCilickRight to the confirm view and
     * onClickLeft to the cancel view.
     */
    public interface OnClickListener{
        void onCilickRight(View v);
        void onClickLeft(View v);
    }


    // 这里提供了两种格式的创建：一种是只有确定按钮，另一种是取消和确定都有
    public HintDialog builder(String title, String content, String confirmBtnText) {
        // 获取Dialog布局
        rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_hint_one, null);

        // 获取自定义Dialog布局中的控件
        tvTitle = rootView.findViewById(R.id.title);
        tvContent= rootView.findViewById(R.id.content);
        tvConfirm = rootView.findViewById(R.id.tv_confirm);

        // With null content the content view is hidden, and the title gets new wrap-content
        // params, centered, with top and bottom margins taken from the y50 and y20 dimensions.
        if (content==null){
            tvContent.setVisibility(View.GONE);
            //手动设置比例
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0,(int) (mContext.getResources().getDimension(R.dimen.y50)),0,(int) (mContext.getResources().getDimension(R.dimen.y20)));
            params.gravity= Gravity.CENTER;
            tvTitle.setLayoutParams(params);
        }


        tvConfirm.setText(confirmBtnText);
        tvTitle.setText(title);
        tvContent.setText(content);

        // 定义Dialog布局和参数
        setContentView(rootView);
        return this;
    }


    public HintDialog builder2(String title, String content, String cancelBtnText,String confirmBtnText ) {
        // 获取Dialog布局
        rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_hint_two, null);

        // 获取自定义Dialog布局中的控件
        tvTitle = rootView.findViewById(R.id.title);
        tvContent= rootView.findViewById(R.id.content);
        tvCancle = rootView.findViewById(R.id.tv_cancle);
        tvConfirm = rootView.findViewById(R.id.tv_confirm);

        if (content==null){
            tvContent.setVisibility(View.GONE);
            //手动设置比例
            RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0,(int) (mContext.getResources().getDimension(R.dimen.y50)),0,(int) (mContext.getResources().getDimension(R.dimen.y20)));
        }
        // Colors are applied only when non-zero and only here, so a setRightColor or setLeftColor
        // call made after builder2 does not change the view already built.
        if (rightColor!=0) {
            tvConfirm.setTextColor(rightColor);
        }
        if (leftColor!=0) {
            tvCancle.setTextColor(leftColor);
        }
        tvConfirm.setText(confirmBtnText);
        tvCancle.setText(cancelBtnText);
        tvTitle.setText(title);
        tvContent.setText(content);

        // 定义Dialog布局和参数
          setContentView(rootView);
        return this;
    }

    /**
     * Needs builder or builder2 first, since tvConfirm stays null until one of them runs. A
     * confirm tap is logged with the Sensors Data tracker, passed to the listener and then closes
     * the dialog.
     */
    public HintDialog setOnClickListener(final OnClickListener listener) {

        this.listener = listener;

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                listener.onCilickRight(view);
                listener.onClickLeft(view);
                dismiss();
            }

        });

        return this;
    }

    /**
     * Needs builder2 first: builder never assigns tvCancle, so calling this after builder throws a
     * NullPointerException. Confirm taps go to onCilickRight and cancel taps to onClickLeft, and
     * each tap then dismisses the dialog.
     */
    public HintDialog setOnClickListener2(final OnClickListener listener) {

        this.listener = listener;

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                listener.onCilickRight(view);
                dismiss();
            }

        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                listener.onClickLeft(v);
                dismiss();
            }
        });

        return this;
    }

    public HintDialog setLeftColor(int color){
        leftColor=color;
        return  this;
    }

    public HintDialog setRightColor(int color){
        rightColor=color;
        return  this;
    }

}
