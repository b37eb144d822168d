/*
 * Bottom sheet that offers one link for sharing. The embedded platformShareLayout gets the link
 * and takes this dialog as its callback. When it reports QQ, WeChat or Moments, share() builds the
 * text from the count set by setShareSize and hands text, link and count to UMengShareUtil. It
 * then tells the optional SimpleDialogClick through onSure(link) and dismisses the sheet. Cancel
 * calls oncancel and dismisses. Call setShareSize before a platform can be tapped, or the count
 * used is 0.
 */
package com.jalterel.catdrive.view.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.customdialog.SimpleDialogClick;
import com.jalterel.catdrive.util.CustomeDialog;
import com.jalterel.catdrive.utils.share.UMengShareUtil;
import com.jalterel.catdrive.view.widget.platformShareLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Bottom sheet that shares the web link of some drive files to WeChat, Moments or QQ, or copies
 * it. After a platform share the click's onSure gets the link; cancel calls oncancel.
 */
public class shareDialog extends CustomeDialog implements platformShareLayout.CallBack {
    private final Activity mActivity;
    private final String mLink;
    private final TextView countTv;
    /**
     * Stays 0 until setShareSize runs; share() passes it on unchanged as both text argument and
     * count.
     */
    private int shareSize;
    /**
     * Optional: every use checks for null, so the dialog works without a listener.
     */
    private SimpleDialogClick mSimpleDialogClick;

    public shareDialog(Activity activity, String link) {
        super(activity, R.style.dialog);
        mActivity = activity;
        mLink = link;
        View view = LayoutInflater.from(activity).inflate(R.layout.share_dialog_layout, null);
        countTv = (TextView) view.findViewById(R.id.sharecount);
        platformShareLayout shareLayout = (platformShareLayout) view.findViewById(R.id.platformsharelayout);
        shareLayout.setLink(link);
        shareLayout.setmCallBack(this);
        TextView cancelTv = (TextView) view.findViewById(R.id.cancel);
        cancelTv.setText(R.string.cancel);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (mSimpleDialogClick != null) {
                    mSimpleDialogClick.oncancel();
                }
                dismiss();
            }
        });
        setContentView(view);
        // The window attributes are changed after setContentView. Full width, a height that wraps
        // the content and bottom gravity together make the dialog a sheet.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setAttributes(params);
    }

    /**
     * Number of files behind the link; shown in the sheet and in the shared text.
     */
    public void setShareSize(int size) {
        shareSize = size;
        countTv.setText(mActivity.getString(R.string.sharewithcount, size));
    }

    public void setSimpleDialogClick(SimpleDialogClick simpleDialogClick) {
        mSimpleDialogClick = simpleDialogClick;
    }

    /**
     * The steps run in this order: the share is handed off, the listener gets the link, then the
     * dialog closes. No result from shareToPlatform is checked, so onSure runs every time a
     * platform is chosen.
     */
    private void share(int platform) {
        UMengShareUtil.shareToPlatform(platform, mActivity.getString(R.string.sharewithcount, shareSize), mLink, shareSize);
        if (mSimpleDialogClick != null) {
            mSimpleDialogClick.onSure(mLink);
        }
        dismiss();
    }

    @Override
    public void onQQ(boolean isChinese, String link) {
        // The isChinese flag and the link passed in by the layout are not used. The dialog's own
        // link and count go out, as for the other two platforms.
        share(UMengShareUtil.QQ);
    }

    @Override
    public void onWeixin(boolean isChinese, String link) {
        share(UMengShareUtil.WEIXIN);
    }

    @Override
    public void onPYQ(boolean isChinese, String link) {
        share(UMengShareUtil.PYQ);
    }
}
