/*
 * Shows a confirmation with a title, three tip lines and confirm and cancel buttons, used both for
 * leaving and for deleting a member. The constructor inflates the layout, finds every text view
 * and wires the buttons. setMode then fills all the texts from application string resources
 * through one chain of setters. Each button dismisses first and then notifies the optional
 * SimpleDialogClick.
 */
package com.jalterel.catdrive.view.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalterel.catdrive.MyApplication;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.customdialog.SimpleDialogClick;
import com.jalterel.catdrive.util.CustomeDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 自定义删除成员弹窗
 */

public class MemberDelDialog extends CustomeDialog {

    /**
     * Values accepted by setMode; they change only the texts, not the behaviour.
     */
    public static final int MODE_EXIT=1;
    public static final int MODE_DELMEMBER=2;

    public MemberDelDialog(Context context) {
        this(context, R.style.dialog);
    }

    private TextView cancelTv;
    private TextView sureTv;
    private SimpleDialogClick mSimpleDialogClick;

    /***
     * 设置模式：主要是文字变化
     * */
    public void setMode(int mode){
        // Each mode sets the title, all three tips and the confirm label together, and an unknown
        // mode leaves the layout's own texts. Strings come from MyApplication's resources, not
        // from the dialog's context. The views are assigned in the constructor, so this can be
        // called any time after construction.
        switch (mode){
            case MODE_EXIT:
                this.setTitleText(MyApplication.getInstance().getResources().getString(R.string.sure_leave_cat))
                        .setTip1Text(MyApplication.getInstance().getResources().getString(R.string.delete_persondata_to_protect_privvacy))
                        .setTip2Text(MyApplication.getInstance().getResources().getString(R.string.delete_your_info))
                        .setTip3Text(MyApplication.getInstance().getResources().getString(R.string.delete_your_data))
                        .setSureText(MyApplication.getInstance().getResources().getString(R.string.continue_leave));
                break;
            case MODE_DELMEMBER:
                this.setTitleText(MyApplication.getInstance().getResources().getString(R.string.delete_member))
                        .setTip1Text(MyApplication.getInstance().getResources().getString(R.string.delete_data_to_protect_privvacy))
                        .setTip2Text(MyApplication.getInstance().getResources().getString(R.string.delete_personal_info))
                        .setTip3Text(MyApplication.getInstance().getResources().getString(R.string.delete_personal_data))
                        .setSureText(MyApplication.getInstance().getResources().getString(R.string.delete_continue));
                break;
        }
    }

    /**
     * The listener is optional: both buttons skip the callback when it is null and still dismiss.
     */
    public void setSimpleDialogClick(SimpleDialogClick mSimpleDialogClick){
        this.mSimpleDialogClick=mSimpleDialogClick;
    }

    public MemberDelDialog(Context context, int themeResId) {
        super( context,themeResId);
        View view = LayoutInflater.from(context).inflate(R.layout.delete_member, null);
        setContentView(view);

        tipTv1 =  (TextView) view.findViewById(R.id.tip1);
        tipTv2 =  (TextView) view.findViewById(R.id.tip2);
        tipTv3 =  (TextView) view.findViewById(R.id.tip3);
        titleTv =  (TextView) view.findViewById(R.id.title);
        cancelTv = (TextView) view.findViewById(R.id.bt_cannel);
        sureTv = (TextView) view.findViewById(R.id.bt_sure);

        // Dismiss is requested before the callback, so any follow-up work starts with this dialog
        // already closing. The confirm callback always receives an empty string.
        sureTv.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                dismiss();
                if(mSimpleDialogClick!=null){
                    mSimpleDialogClick.onSure("");
                }
            }
        });
        // Cancel works the same way as confirm: it dismisses, then calls oncancel if a listener is
        // set.
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                dismiss();
                if(mSimpleDialogClick!=null){
                    mSimpleDialogClick.oncancel();
                }
            }
        });

        setWidandHeight();
    }

    /**
     * Each setter replaces only its own view's text and returns this, which lets setMode chain
     * them.
     */
    public MemberDelDialog setTitleText(String contentText){
        titleTv.setText(contentText);
        return this;
    }

    public MemberDelDialog setTip1Text(String contentText){
        tipTv1.setText(contentText);
        return this;
    }

    public MemberDelDialog setTip2Text(String contentText){
        tipTv2.setText(contentText);
        return this;
    }
    public MemberDelDialog setTip3Text(String contentText){
        tipTv3.setText(contentText);
        return this;
    }

    public MemberDelDialog setSureText(String contentText) {
        sureTv.setText(contentText);
       return this;
    }

    private TextView tipTv1;
    private TextView tipTv2;
    private TextView tipTv3;
    private TextView titleTv;
}
