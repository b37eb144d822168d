/*
 * Shows a fixed 120 dp square, half-transparent loading box with a settable caption, which neither
 * the back key nor an outside tap can close.
 */
package com.jalterel.catdrive.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.utils.read.DensityUtil;

public class LoadingDialog extends Dialog {

    private TextView tv_title;
    public LoadingDialog(Context context) {
        super(context,R.style.dialog);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        getWindow().setLayout(DensityUtil.dip2px(context,120),DensityUtil.dip2px(context,120));
        View inflate = LayoutInflater.from(context).inflate(R.layout.delete_loading, null);
        tv_title = (TextView) inflate.findViewById(R.id.tv_title);
        getWindow().setContentView(inflate);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The window alpha fades the whole box, content included, to half opacity.
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
    }

    /**
     * 设置显示文本
     * @param title
     */
    public void showTitle(String title){
        tv_title.setText(title);
    }
    public void showTitle(int resId){
        tv_title.setText(resId);
    }
    /**
     * Does nothing when the dialog is not showing.
     */
    public void dismiss(){
        if(isShowing())
            super.dismiss();
    }
    public void show() {
        // Calling show while the dialog is already shown closes it and opens it again.
        dismiss();
        super.show();
    }

}
