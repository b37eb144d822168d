/*
 * Places a count badge over a corner of a target view, chosen from five position constants. The
 * constructor styles the badge, attaches it beside the target and sets its layout params from the
 * current position. setBadgePosition rebuilds the layout params to match the parent's type:
 * alignment rules in a RelativeLayout, gravity in a FrameLayout.
 */
package com.jalterel.catdrive.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Small rounded count badge shown over a corner of a target view. A FrameLayout or RelativeLayout
 * target holds the badge itself; any other target is wrapped in a FrameLayout that holds both.
 * The badge starts hidden; show() and hide() switch it.
 */
public class BadgeView extends TextView {
    public static final int POSITION_TOP_LEFT = 1;
    public static final int POSITION_TOP_RIGHT = 2;
    public static final int POSITION_BOTTOM_LEFT = 3;
    public static final int POSITION_BOTTOM_RIGHT = 4;
    public static final int POSITION_CENTER = 5;

    /**
     * This is the one rounded red background drawable. setBadgeBackgroundColor recolours it in
     * place.
     */
    private final GradientDrawable mBackground = new GradientDrawable();
    private int mBadgePosition = POSITION_TOP_RIGHT;

    public BadgeView(Context context, View target) {
        super(context);
        // Sizes are converted from dp with dip(). For example, the 16 dp minimum width keeps a
        // one-digit count at least as wide as the 8 dp corner radius allows for a round shape.
        int padding = dip(5);
        setPadding(padding, 0, padding, 0);
        setMinWidth(dip(16));
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTypeface(Typeface.DEFAULT_BOLD);
        mBackground.setCornerRadius(dip(8));
        mBackground.setColor(Color.RED);
        setBackground(mBackground);
        // The badge starts GONE and stays hidden until show() is called, even after text is set.
        setVisibility(View.GONE);
        applyTo(target);
    }

    private void applyTo(View target) {
        // These layout types can overlap children, so the badge is added as a child of the target
        // itself.
        if (target instanceof FrameLayout || target instanceof RelativeLayout) {
            ((ViewGroup) target).addView(this);
        } else {
            // Wrapping needs the target to already have a parent ViewGroup. Without one,
            // indexOfChild is called on null.
            ViewGroup parent = (ViewGroup) target.getParent();
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            // The target is removed before the container is added so the container takes the
            // target's old index and layout params. The target then goes into the container first,
            // so the badge is drawn above it.
            parent.removeView(target);
            FrameLayout container = new FrameLayout(getContext());
            parent.addView(container, index, lp);
            container.addView(target);
            container.addView(this);
        }
        // This runs after the badge has been added, when addView has given it the parent's default
        // layout params type.
        applyPosition();
    }

    public void setBadgeBackgroundColor(int color) {
        mBackground.setColor(color);
        invalidate();
    }

    /**
     * Any value other than the five constants falls to the default case, which is top right.
     */
    public void setBadgePosition(int position) {
        mBadgePosition = position;
        applyPosition();
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    private void applyPosition() {
        ViewGroup.LayoutParams current = getLayoutParams();
        // The params type tells which parent holds the badge. RelativeLayout uses parent-alignment
        // rules, and a new params object drops the rules of the previous position.
        if (current instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            switch (mBadgePosition) {
                case POSITION_TOP_LEFT:
                    lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    break;
                case POSITION_BOTTOM_LEFT:
                    lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    break;
                case POSITION_BOTTOM_RIGHT:
                    lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    break;
                case POSITION_CENTER:
                    lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                    break;
                default:
                    lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    break;
            }
            setLayoutParams(lp);
        } else if (current != null) {
            int gravity;
            switch (mBadgePosition) {
                case POSITION_TOP_LEFT:
                    gravity = Gravity.LEFT | Gravity.TOP;
                    break;
                case POSITION_BOTTOM_LEFT:
                    gravity = Gravity.LEFT | Gravity.BOTTOM;
                    break;
                case POSITION_BOTTOM_RIGHT:
                    gravity = Gravity.RIGHT | Gravity.BOTTOM;
                    break;
                case POSITION_CENTER:
                    gravity = Gravity.CENTER;
                    break;
                default:
                    gravity = Gravity.RIGHT | Gravity.TOP;
                    break;
            }
            setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        }
    }

    private int dip(float dp) {
        // Rounds to the nearest pixel. At density 1.5, dip(5) is 7.5 + 0.5 = 8, and dip(8) is
        // 12.5, which truncates to 12.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
