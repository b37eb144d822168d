/*
 * Turns a GuideBuilder's settings into a MaskView added over the activity's content view. show()
 * reads the builder at that moment, measures the target's rect relative to the content, converts
 * each component's dp offsets to pixels and attaches the mask. dismiss() detaches the mask and
 * clears mMaskView so that show() can run again. The mask consumes every touch, and when
 * outside-touchable is set, any finger lift on it dismisses the guide.
 */
package com.jalterel.catdrive.view.widget.GuideView;

import android.app.Activity;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * A guide overlay over an activity's content: a dark mask with a hole over the target and the
 * builder's components placed around it. show() adds it to the window, dismiss() removes it.
 */
public class Guide implements View.OnTouchListener {
    /**
     * Kept by reference, not copied, so builder changes made before show() still take effect.
     */
    private final GuideBuilder mBuilder;
    /**
     * Non-null only while the guide is shown; show() and dismiss() both use it as their guard.
     */
    private MaskView mMaskView;
    private boolean mShouldCheckLocInWindow = true;

    Guide(GuideBuilder builder) {
        mBuilder = builder;
    }

    /**
     * With true, the target's place is taken from its location in the window; with false, from
     * its location on screen.
     */
    public void setShouldCheckLocInWindow(boolean shouldCheckLocInWindow) {
        mShouldCheckLocInWindow = shouldCheckLocInWindow;
    }

    public void show(Activity activity) {
        // A second show() while the guide is up does nothing, rather than stacking another mask.
        if (mMaskView != null) {
            return;
        }
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        mMaskView = new MaskView(activity);
        mMaskView.setFullingAlpha(mBuilder.mAlpha);
        mMaskView.setOverlayTarget(mBuilder.mOverlayTarget);
        // The rect is taken once, here, so the target must already be laid out; a target with zero
        // width or height leaves an empty hole.
        mMaskView.setTargetRect(targetRect(content));
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : mBuilder.mComponents) {
            View view = component.getView(inflater);
            MaskView.LayoutParams lp = new MaskView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.anchor = component.getAnchor();
            lp.fit = component.getFitPosition();
            float density = activity.getResources().getDisplayMetrics().density;
            // Offsets are in dp: 10 dp at density 3 gives 30 px, and the cast truncates, so 3 dp
            // at density 1.5 gives 4 px.
            lp.offsetX = (int) (component.getXOffset() * density);
            lp.offsetY = (int) (component.getYOffset() * density);
            mMaskView.addView(view, lp);
        }
        mMaskView.setOnTouchListener(this);
        // Added last, so the mask sits on top of the content and fills it; onShown runs only after
        // it is attached.
        content.addView(mMaskView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mBuilder.mOnVisibilityChangedListener != null) {
            mBuilder.mOnVisibilityChangedListener.onShown();
        }
    }

    public void dismiss() {
        if (mMaskView == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) mMaskView.getParent();
        if (parent != null) {
            parent.removeView(mMaskView);
        }
        // Cleared before onDismiss, so the listener can call show() again.
        mMaskView = null;
        if (mBuilder.mOnVisibilityChangedListener != null) {
            mBuilder.mOnVisibilityChangedListener.onDismiss();
        }
    }

    /**
     * The target's bounds relative to the content view the mask is added to.
     */
    private Rect targetRect(View content) {
        View target = mBuilder.mTargetView;
        if (target == null) {
            return new Rect();
        }
        int[] targetLoc = new int[2];
        int[] contentLoc = new int[2];
        if (mShouldCheckLocInWindow) {
            target.getLocationInWindow(targetLoc);
            content.getLocationInWindow(contentLoc);
        } else {
            target.getLocationOnScreen(targetLoc);
            content.getLocationOnScreen(contentLoc);
        }
        // Both locations are in the same space, so their difference is relative to the content: a
        // target at (40, 400) in content at (0, 75) gives left 40 and top 325.
        int left = targetLoc[0] - contentLoc[0];
        int top = targetLoc[1] - contentLoc[1];
        return new Rect(left, top, left + target.getWidth(), top + target.getHeight());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mBuilder.mOutsideTouchable) {
            dismiss();
        }
        // Always consumed, so nothing under the mask gets touches while the guide is up, not even
        // the target in the hole; only ACTION_UP dismisses.
        return true;
    }
}
