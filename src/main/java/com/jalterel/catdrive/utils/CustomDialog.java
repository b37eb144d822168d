/*
 * Wraps a platform Dialog around a layout that is inflated on demand. Callers construct it with a
 * Context, then call builder to inflate the layout and size its FrameLayout with id fl. Next comes
 * setOnViewClickListener, whose listener runs at once with the root view so it can wire up child
 * views. Finally, show or dismiss drive the wrapped dialog.
 */
package com.jalterel.catdrive.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalterel.catdrive.R;

public class CustomDialog {
    private Context mContext;
    private EditText et_create;
    private Display mDisplay;
    private Dialog mDialog;
    private TextView tv_confirm, tv_cancle;
    private FrameLayout mBgLinearLayout;

    private View rootView;

    public CustomDialog(Context context) {
        mContext = context;
        mDisplay = ((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    }

    /**
     * This must run before the other methods, because it creates rootView and mDialog. The layout
     * needs a FrameLayout with id fl; without one, setLayoutParams is called on null.
     */
    public CustomDialog builder(final int layout, final FrameLayout.LayoutParams lparams) {
        rootView = LayoutInflater.from(mContext).inflate(layout, null);
        mBgLinearLayout = (FrameLayout) rootView.findViewById(R.id.fl);
        mDialog = new Dialog(mContext);
        mDialog.setContentView(rootView);
        mBgLinearLayout.setLayoutParams(lparams);
        return this;
    }

    public interface OnClickViewListener {
        void onClick(View root, CustomDialog dialog);
    }

    private OnClickViewListener mListener;

    /**
     * The listener is not deferred: it is called right here with the current rootView, so builder
     * has to come first.
     */
    public CustomDialog setOnViewClickListener(OnClickViewListener mListener2) {
        mListener = mListener2;
        if (this.mListener != null)
            this.mListener.onClick(rootView, this);
        return this;
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

}
