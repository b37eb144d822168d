/*
 * Shows a full-screen update prompt whose title and body are set through chained setters. The body
 * text scrolls inside a box capped at a quarter of the screen height. The close icon reports
 * oncancel and the action button reports onSure("normal"); either way the dialog then dismisses
 * itself. setMustUpdate hides the close icon, so only the action button is left.
 */
package com.jalterel.catdrive.view.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.customdialog.OnDialogClick;
import com.jalterel.catdrive.util.CustomeDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class RomUpdateDialog extends CustomeDialog {
    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_btn_invite;
    private ImageView cancle;
    private RelativeLayout contanerRL;

    /**
     * Optional: both buttons check for null, so the dialog still dismisses when no listener is
     * set.
     */
    private OnDialogClick dialogClick;
    public void setDialogClick(OnDialogClick dialogClick) {
        this.dialogClick = dialogClick;
    }

    public RomUpdateDialog(@NonNull Context context) {
        this(context, R.style.dialog);
    }

    public RomUpdateDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        View inflate = LayoutInflater.from(context).inflate(R.layout.update_dialog_rom, null);
        setContentView(inflate);
        cancle = (ImageView) inflate.findViewById(R.id.iv_cancle);
        tv_title = (TextView) inflate.findViewById(R.id.tv_title);
        tv_content = (TextView) inflate.findViewById(R.id.tv_content);
        tv_btn_invite = (TextView) inflate.findViewById(R.id.tv_btn_invite);
        contanerRL = (RelativeLayout) inflate.findViewById(R.id.container);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if(dialogClick != null){
                    dialogClick.oncancel();
                }
                RomUpdateDialog.this.dismiss();
            }
        });
        tv_btn_invite.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if(dialogClick!=null){
                    dialogClick.onSure("normal");
                }
                RomUpdateDialog.this.dismiss();
            }
        });
        // Shifting right by 2 divides by four, so a 1920 px tall screen caps the body at 480 px;
        // the movement method lets longer text scroll.
        tv_content.setMaxHeight(context.getResources().getDisplayMetrics().heightPixels >> 2);
        tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        // This must come after tv_content is looked up, because the override touches that view.
        setWidandHeight();
    }

    /**
     * Each setter returns the dialog, so calls can be chained before show().
     */
    public RomUpdateDialog setTvtext(String string){
        tv_title.setText(string);
        return this;
    }
    public RomUpdateDialog setContenttext(String string){
        tv_content.setText(string);
        return this;
    }

    /**
     * Passing true removes the close icon from the layout; false restores it.
     */
    public RomUpdateDialog setMustUpdate(boolean flag){
        if(flag){
            cancle.setVisibility(View.GONE);
        }else {
            cancle.setVisibility(View.VISIBLE);
        }
        return this;
    }

    @Override
    public void setWidandHeight() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The window fills the screen both ways; the visible card size comes from the layout, not
        // from these params.
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        tv_content.setMaxHeight((int) (metrics.heightPixels>>2));
        tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());
    }
}
