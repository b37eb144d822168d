/*
 * Shows a message in a dialog that neither the back key nor a tap outside can close, so the owner
 * must dismiss it. The text can be swapped while the dialog is shown, through either setMessage
 * overload.
 */
package com.jalterel.catdrive.view.widget.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.util.CustomeDialog;

public class ChangeStateDialog extends CustomeDialog {
    private Activity mActivity;
    private TextView tv;

    public ChangeStateDialog(Activity activity) {

        this(activity, R.style.dialog);
    }

    public ChangeStateDialog(Activity activity, int theme) {
        super(activity, theme);
        mActivity = activity;
        View view = LayoutInflater.from(mActivity).inflate(R.layout.changestatedialog_layout, null);
        setContentView(view);
        tv = (TextView) view.findViewById(R.id.tv);
        setCancelable(false);//不响应返回键
        setCanceledOnTouchOutside(false);
    }

    /**
     * 更换message
     *
     * @param message
     */
    public void setMessage(String message) {
        tv.setText(message);
    }

    /**
     * Treats the int as a string resource id, as TextView.setText(int) does.
     */
    public void setMessage(int msg) {
        tv.setText(msg);
    }
}
