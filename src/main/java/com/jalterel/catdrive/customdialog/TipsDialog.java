/*
 * Shows a title and a message with a close icon that dismisses the dialog after reporting the
 * click to the analytics helper. The constructor installs the layout before binding views. Title
 * setters only change text, while content setters also force the content view visible.
 */
package com.jalterel.catdrive.customdialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.jalterel.catdrive.util.CustomeDialog;

public class TipsDialog extends CustomeDialog {
    private TextView titleTv;
    private TextView contentTv;
    private ImageView closeIV;

    public TipsDialog(Context context) {
        this(context, R.style.dialog);
    }

    public TipsDialog(Context context, int themeResId) {
        super(context, themeResId);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tips, null);
        setContentView(view);
        setWidandHeight();
        titleTv = (TextView) view.findViewById(R.id.title);
        contentTv = (TextView) view.findViewById(R.id.content);
        closeIV=(ImageView) view.findViewById(R.id.mDialogCloseIV);

        closeIV.setOnClickListener((View v) -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            dismiss();
        });

    }

    public void setTitleText(int resId) {
        titleTv.setText(resId);
    }

    public void setTitleText(String resId) {
        titleTv.setText(resId);
    }

    public void setContentText(int resId) {
        contentTv.setVisibility(View.VISIBLE);
        contentTv.setText(resId);
    }

    /**
     * name is passed as the format argument of the string resource resId.
     */
    public void setContentTitle(int resId, String name) {
        contentTv.setVisibility(View.VISIBLE);
        String string = getContext().getString(resId, name);
        contentTv.setText(string);
    }

}
