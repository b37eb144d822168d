/*
 * Supplies a pull-to-refresh header for the SpringView container by inflating
 * R.layout.my_topheader into the container's header slot. The constructors record drawable ids and
 * a show-text flag, and build a pair of 180 ms rotations that turn a view between 0° and -180°
 * about its centre. The drag, drop, limit and start/finish callbacks that SpringView invokes have
 * empty bodies here.
 */
package com.jalterel.catdrive.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;

import com.jalterel.catdrive.R;
import com.liaoinstan.springview.container.BaseHeader;

/**
 * 刷新header
 */

public class MyTopHeader extends BaseHeader {
    private int logoSrc;// logo
    private int rotationSrc;
    private int arrowSrc;
    private Context context;
    private boolean isShowText;

    /**
     * Duration in milliseconds shared by both rotations, so the flip up and the flip back take
     * equal time.
     */
    private final int ROTATE_ANIM_DURATION = 180;
    private RotateAnimation mRotateUpAnim;
    private RotateAnimation mRotateDownAnim;

    public MyTopHeader(Context context, int rotationSrc, int arrowSrc, int logoSrc, boolean isShowText) {
        this.context = context;
        this.rotationSrc = rotationSrc;
        this.arrowSrc = arrowSrc;
        this.logoSrc = logoSrc;
        this.isShowText = isShowText;

        // Rotates from 0° to -180° around the view's own centre (0.5 relative on both axes);
        // fillAfter keeps the final angle instead of snapping back when the animation ends.
        mRotateUpAnim = new RotateAnimation(0.0f, -180.0f, RotateAnimation.RELATIVE_TO_SELF,
                0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mRotateUpAnim.setDuration(ROTATE_ANIM_DURATION);
        mRotateUpAnim.setFillAfter(true);
        // Mirror of the up rotation, from -180° back to 0°, so running one after the other returns
        // the view to its start angle.
        mRotateDownAnim = new RotateAnimation(-180.0f, 0.0f, RotateAnimation.RELATIVE_TO_SELF,
                0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mRotateDownAnim.setDuration(ROTATE_ANIM_DURATION);
        mRotateDownAnim.setFillAfter(true);
    }

    public MyTopHeader(Context context) {
        // Plain arrow drawable, no rotation or logo resource (0) and no text.
        this(context, 0, R.drawable.arrow, 0, false);
    }

    public MyTopHeader(Context context, boolean showText) {
        this(context, 0, R.drawable.arrow, 0, showText);
    }

    public MyTopHeader(Context context, int logoSrc) {
        this(context, 0, R.drawable.arrow, logoSrc, false);
    }

    public MyTopHeader(Context context, int logoSrc, boolean showText) {
        // Only overload that passes non-zero rotation and arrow resources of its own
        // (refresh_progress and xiajiantou) rather than the plain arrow.
        this(context, R.drawable.refresh_progress, R.mipmap.xiajiantou, logoSrc, showText);
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        // With attachToRoot true, LayoutInflater adds the layout to viewGroup and returns
        // viewGroup itself, not the inflated layout's root.
        return inflater.inflate(R.layout.my_topheader, viewGroup, true);
    }

    @Override
    public void onPreDrag(View rootView) {

    }

    @Override
    public void onDropAnim(View rootView, int dy) {

    }

    @Override
    public void onLimitDes(View rootView, boolean upORdown) {

    }

    @Override
    public void onStartAnim() {
    }

    @Override
    public void onFinishAnim() {
    }
}
