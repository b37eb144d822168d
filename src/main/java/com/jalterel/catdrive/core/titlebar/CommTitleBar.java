/*
 * Standard title bar with a back area, a title, and a right slot that shows either a text button
 * or an icon with a caption. The constructor looks up the child views from common_title_layout and
 * registers itself for clicks on the back area and both right views, and onClick forwards those to
 * the TitleBarClick set on the base class. The show methods switch visibility so that only one of
 * the two right controls is visible.
 */
package com.jalterel.catdrive.core.titlebar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalterel.catdrive.core.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CommTitleBar extends BaseTitleBar implements View.OnClickListener {


    private RelativeLayout backReal;
    private ImageView leftImageView;
    private TextView titleTv;
    private TextView rightTextView;
    private ImageView rightImageView;
    private TextView rightImageWord;

    public CommTitleBar(Context context) {
        this(context,null);
    }

    public CommTitleBar(Context context,  AttributeSet attrs) {
        this(context, attrs,0);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.common_title_layout;
    }

    public CommTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        // Each id must be present in common_title_layout, as backReal and the two right views are
        // used right after lookup.
        backReal  = rootView.findViewById(R.id.backReal);
        titleTv  = rootView.findViewById(R.id.titleTextView);
        leftImageView  = rootView.findViewById(R.id.backImageView);
        rightTextView  = rootView.findViewById(R.id.rightTextView);
        rightImageView  = rootView.findViewById(R.id.rightImageView);
        rightImageWord = rootView.findViewById(R.id.rightImageWord);

        backReal.setOnClickListener(this);
        rightTextView.setOnClickListener(this);
        rightImageView.setOnClickListener(this);
    }

    public void setCommTitleText(int resId) {
        titleTv.setText(resId);
    }

    public void setCommTitleText(String titleText) {
        titleTv.setText(titleText);
    }

    public void showLeftImageView(int resId) {
        leftImageView.setImageResource(resId);
        ((TextView) rootView.findViewById(R.id.backWord)).setText(R.string.member);   // the share circle's family members in place of back
    }

    /**
     * Hides only the arrow image; the back area stays and still delivers onLeftClick.
     */
    public void hiddenLeftBtn() {
        leftImageView.setVisibility(View.GONE);
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public ImageView getLeftImageView() {
        return leftImageView;
    }

    /**
     * Text mode: hides the icon and its caption so only the text button shows.
     */
    public void showRightTextView(int resId) {
        rightTextView.setVisibility(VISIBLE);
        rightImageView.setVisibility(GONE);
        rightImageWord.setVisibility(GONE);
        rightTextView.setText(resId);
    }

    public void showRightImageView(int resId) {
        rightTextView.setVisibility(GONE);
        rightImageView.setVisibility(VISIBLE);
        rightImageView.setImageResource(resId);
        // The word under the image: the transfer list's task menu, else the share circle's upload.
        rightImageWord.setVisibility(VISIBLE);
        rightImageWord.setText(resId == R.mipmap.gengduoshang_white ? R.string.more : R.string.upload);
    }

    /**
     * Hides the right slot in both modes.
     */
    public void dismissAllRightView() {
        rightTextView.setVisibility(GONE);
        rightImageView.setVisibility(GONE);
        rightImageWord.setVisibility(GONE);
    }

    /**
     * Alpha and enabled are set separately; for example 0.5f with false dims the button and stops
     * its clicks.
     */
    public void setRightTextViewEnabled( float alpha, boolean enabled){
        rightTextView.setAlpha(alpha);
        rightTextView.setEnabled(enabled);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (mTitleBarClick != null) {
            int id = v.getId();
            if (id == R.id.backReal) {
                mTitleBarClick.onLeftClick();
            } else if (id == R.id.rightTextView) {
                mTitleBarClick.onRightClick();
            } else if (id == R.id.rightImageView) {
                mTitleBarClick.onRightClick();
            }
        }
    }

    /**
     * Turns the title into a scrolling marquee; TextView scrolls only when it is single-line and
     * selected, so these calls go together.
     */
    public void focus(){
        if (titleTv != null){
            titleTv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            titleTv.setSingleLine(true);
            titleTv.setSelected(true);
            titleTv.setFocusable(true);
            titleTv.setFocusableInTouchMode(true);
        }
    }

    public TextView getTitleTv() {
        return titleTv;
    }
}
