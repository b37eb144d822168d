/*
 * Gives a TextView a badge by passing show and hide calls to a BGABadgeViewHelper bound to this
 * view. The helper stores the badge state, requests a redraw and paints the badge over the text on
 * each draw.
 */
package com.jalterel.catdrive.view.widget.BGABadgeView;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that can show a red dot or a short red label at its top right corner.
 */
public class BGABadgeTextView extends TextView {
    private final BGABadgeViewHelper mBadgeViewHelper;

    public BGABadgeTextView(Context context) {
        this(context, null);
    }

    public BGABadgeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGABadgeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The helper takes its density from this view's resources, so it must be created after the
        // super constructor.
        mBadgeViewHelper = new BGABadgeViewHelper(this);
    }

    public void showCirclePointBadge() {
        mBadgeViewHelper.showCirclePointBadge();
    }

    public void showTextBadge(String badgeText) {
        mBadgeViewHelper.showTextBadge(badgeText);
    }

    public void hiddenBadge() {
        mBadgeViewHelper.hiddenBadge();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The text is drawn first so the badge covers it. Nothing extra is drawn while the badge
        // is hidden.
        mBadgeViewHelper.drawBadge(canvas);
    }
}
