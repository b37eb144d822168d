/*
 * Shows a short toast centred on screen with a message and an optional status icon: a success
 * icon, no icon, or a fault icon. All three methods share one lazily built Toast held in a static
 * field. Later calls reuse the same view and only swap the icon and text before showing it again.
 */
package com.jalterel.catdrive.customtoast;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class CenterToast {

    /**
     * Created by whichever method runs first and kept for the life of the process; its gravity,
     * duration and view are set only at that moment.
     */
    private static Toast mToast;

    public static void showCenterToastSuccess(Context mContext, String content) {
        TextView mTvMessage;
        ImageView mToastStatusIV;
        // First call only: builds the toast on the application context, centres it with zero
        // offsets and inflates toast_center as its custom view with no parent.
        if (mToast == null) {
            mToast = new Toast(mContext.getApplicationContext());
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.setDuration(Toast.LENGTH_SHORT);
            View mViewToast = LayoutInflater.from(mContext).inflate(R.layout.toast_center, null);
            mTvMessage = mViewToast.findViewById(R.id.mToastContentTV);
            mToastStatusIV = mViewToast.findViewById(R.id.mToastStatusIV);
            mToast.setView(mViewToast);
        } else {
            // Later calls look the text and icon views up again in the stored toast's view instead
            // of inflating a new layout.
            mTvMessage = mToast.getView().findViewById(R.id.mToastContentTV);
            mToastStatusIV = mToast.getView().findViewById(R.id.mToastStatusIV);
        }
        // Visibility is reset on every call because the shared view keeps whatever state the
        // previous call left in it.
        mToastStatusIV.setVisibility(View.VISIBLE);
        mToastStatusIV.setImageResource(R.mipmap.icon_toast_success);
        mTvMessage.setText(content);
        mToast.show();
    }

    public static void showCenterToast(Context mContext, String content) {
        TextView mTvMessage;
        ImageView mToastStatusIV;
        if (mToast == null) {
            mToast = new Toast(mContext.getApplicationContext());
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.setDuration(Toast.LENGTH_SHORT);
            View mViewToast = LayoutInflater.from(mContext).inflate(R.layout.toast_center, null);
            mTvMessage = mViewToast.findViewById(R.id.mToastContentTV);
            mToastStatusIV = mViewToast.findViewById(R.id.mToastStatusIV);
            mToast.setView(mViewToast);
        } else {
            mTvMessage = mToast.getView().findViewById(R.id.mToastContentTV);
            mToastStatusIV = mToast.getView().findViewById(R.id.mToastStatusIV);
        }
        // GONE rather than INVISIBLE, so the hidden icon takes no space; this is needed because an
        // earlier success or fault call may have left it visible.
        mToastStatusIV.setVisibility(View.GONE);
        mTvMessage.setText(content);
        mToast.show();
    }

    public static void showCenterToastFault(Context mContext, String content) {
        TextView mTvMessage;
        ImageView mToastStatusIV;
        if (mToast == null) {
            mToast = new Toast(mContext.getApplicationContext());
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.setDuration(Toast.LENGTH_SHORT);
            View mViewToast = LayoutInflater.from(mContext).inflate(R.layout.toast_center, null);
            mTvMessage = mViewToast.findViewById(R.id.mToastContentTV);
            mToastStatusIV = mViewToast.findViewById(R.id.mToastStatusIV);
            mToast.setView(mViewToast);
        } else {
            mTvMessage = mToast.getView().findViewById(R.id.mToastContentTV);
            mToastStatusIV = mToast.getView().findViewById(R.id.mToastStatusIV);
        }
        mToastStatusIV.setVisibility(View.VISIBLE);
        mToastStatusIV.setImageResource(R.mipmap.icon_toast_fault);
        mTvMessage.setText(content);
        mToast.show();
    }
}
