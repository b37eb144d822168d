/*
 * Title bar for the upload-file screen that wires three tap areas, the back, sorder and upload
 * frames, to the click listener held by BaseTitleBar. The constructor finds the views in the
 * inflated layout and registers itself on the three frames. onClick first records the tap for
 * analytics and then maps each frame to one of the listener's callbacks. Setters change the title
 * text and the sorder icon, and two methods hide the sorder or upload area.
 */
package com.jalterel.catdrive.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.titlebar.BaseTitleBar;
import com.jalterel.catdrive.core.util.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class UploadFileTitleBar extends BaseTitleBar implements View.OnClickListener {
    private TextView diskTv;
    private FrameLayout backFL, sorderFl, uploadFl;
    private ImageView sorderImg;


    public UploadFileTitleBar(Context context) {
        this(context, null);
    }

    public UploadFileTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected int getLayoutId() {
        // Layout resource this bar hands to BaseTitleBar; the lookups in the constructor assume
        // its ids are present.
        return R.layout.uploadfile_title_layout;
    }


    public UploadFileTitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // rootView is read straight after super returns, so the base constructor must already have
        // inflated the layout from getLayoutId.
        diskTv = (TextView) rootView.findViewById(R.id.tv_disk_select);
        backFL = (FrameLayout) rootView.findViewById(R.id.fl_more_back);
        sorderFl = (FrameLayout) rootView.findViewById(R.id.sorderfl);
        sorderImg = (ImageView) rootView.findViewById(R.id.sorderimg);
        uploadFl = (FrameLayout) rootView.findViewById(R.id.uploadfl);


        backFL.setOnClickListener(this);
        sorderFl.setOnClickListener(this);
        uploadFl.setOnClickListener(this);

    }

    public void setTitleText(int resId) {
        diskTv.setText(resId);
    }
    public void setTitleText(String diskName) {
        diskTv.setText(diskName);
    }


    public void setSorderImgResId(int resId) {
        sorderImg.setImageResource(resId);
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The tap is tracked even when no listener is set; the click is then dropped after
        // logging.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (mTitleBarClick == null) {
            LogUtils.LogE("CatDiskSelectLayout无点击事件");
            return;
        }
        // The back frame maps to onLeftClick, sorderfl to onRightLeftClick and uploadfl to
        // onRightClick; any other id does nothing.
        switch (v.getId()) {
            case R.id.fl_more_back:
                mTitleBarClick.onLeftClick();
                break;
            case R.id.sorderfl:
                mTitleBarClick.onRightLeftClick();
                break;
            case R.id.uploadfl:
                mTitleBarClick.onRightClick();
                break;
        }

    }


    /**
     * INVISIBLE hides the frame but keeps its space in the layout, unlike GONE.
     */
    public void dismissUploadFL(){
        uploadFl.setVisibility(View.INVISIBLE);
    }
    public void dismissSorderFL(){
        sorderFl.setVisibility(View.INVISIBLE);
    }


    /**
     * 设置 textview 文字过长滚动
     */
    public void focus() {
        // Marquee scrolling runs only while the text is single-line and the view is selected;
        // focusability is set as well.
        if (diskTv != null) {
            diskTv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            diskTv.setSingleLine(true);
            diskTv.setSelected(true);
            diskTv.setFocusable(true);
            diskTv.setFocusableInTouchMode(true);
        }
    }


}
