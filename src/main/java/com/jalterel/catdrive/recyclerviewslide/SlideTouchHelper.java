/*
 * Lets a RecyclerView row slide aside to show an action and stay open, by adding touch handling on
 * top of ItemTouchHelper. attachToRecyclerView registers openRowTouch together with the helper, so
 * every gesture goes through onOpenRowTouch. On a down, onOpenRowTouch looks for a visible row
 * whose tagged sliding view is shifted; if it finds one, it takes the whole gesture from the
 * helper. When that gesture ends, detaching and attaching again puts the row back through
 * Callback.clearView, and a tap on a revealed child then clicks that child. The Callback supplies
 * the slide tag and the width that sets the swipe threshold.
 */
package com.jalterel.catdrive.recyclerviewslide;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * ItemTouchHelper whose swipe opens a row's side action instead of removing the row. The
 * callback limits how far the row slides; a swipe past the action's width stays open. While a row
 * is open, a tap on its revealed action clicks that action, and any other touch closes the row.
 */
public class SlideTouchHelper extends ItemTouchHelper {
    /**
     * Kept for its slide tag, which is how a row's sliding view is found.
     */
    private final Callback callback;
    /**
     * The list currently attached, so the listener can be removed from it before switching to
     * another one.
     */
    private RecyclerView recyclerView;
    /**
     * Row found open at the last ACTION_DOWN; while it is non-null, the current gesture belongs to
     * onOpenRowTouch.
     */
    private View openRow;
    /**
     * Where the gesture began, in list coordinates, used to tell a tap from a drag.
     */
    private float downX, downY;

    /**
     * Sees each touch before the helper does, which would start a new swipe on the open row.
     */
    private final RecyclerView.OnItemTouchListener openRowTouch = new RecyclerView.SimpleOnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            // Returning true makes RecyclerView send the rest of the gesture to onTouchEvent here,
            // so the children and the helper do not get it.
            return onOpenRowTouch(rv, e);
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            // Receives the moves and the end of a gesture already taken; the return value does not
            // matter here.
            onOpenRowTouch(rv, e);
        }
    };

    public SlideTouchHelper(Callback callback) {
        super(callback);
        this.callback = callback;
    }

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        // Removing first means that repeated attaching, including the re-attach in onOpenRowTouch,
        // never leaves two listeners registered.
        if (this.recyclerView != null) {
            this.recyclerView.removeOnItemTouchListener(openRowTouch);
        }
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            // Added before the call to super, so it is registered ahead of the helper's own touch
            // handling.
            recyclerView.addOnItemTouchListener(openRowTouch);
        }
        super.attachToRecyclerView(recyclerView);
    }

    /**
     * Takes the gesture that starts while a row is open; returns whether it is taken.
     */
    private boolean onOpenRowTouch(RecyclerView rv, MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Cleared on every down, so a row from an earlier gesture is never reused.
                openRow = null;
                // Stops at the first visible row whose sliding view is shifted; rows without the
                // tagged view are skipped.
                for (int i = 0; i < rv.getChildCount() && openRow == null; i++) {
                    View slideView = rv.getChildAt(i).findViewWithTag(callback.getItemSlideType());
                    if (slideView != null && slideView.getTranslationX() != 0) {
                        openRow = rv.getChildAt(i);
                    }
                }
                downX = e.getX();
                downY = e.getY();
                // The down is taken only when a row is open, so normal scrolling and swiping are
                // left alone.
                return openRow != null;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (openRow == null) {
                    return false;
                }
                // Touch slop in pixels for this device; a gesture that moved less than this on
                // both axes since the down counts as a tap.
                int slop = ViewConfiguration.get(rv.getContext()).getScaledTouchSlop();
                // A cancel is never a tap, so it only closes the row. Example: with a slop of 8,
                // lifting 3 px right and 2 px down clicks, while lifting 10 px right only closes.
                boolean tap = e.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(e.getX() - downX) < slop && Math.abs(e.getY() - downY) < slop;
                // Looked up before the re-attach below, while the sliding view is still shifted
                // and the revealed area can still be worked out.
                View action = tap ? revealedActionAt(openRow, e.getX(), e.getY()) : null;
                // Cleared before re-attaching, so the re-attach and the click run with no row
                // counted as open.
                openRow = null;
                // Attached anew, the helper lets go of the swiped row and puts it back in place.
                attachToRecyclerView(null);
                attachToRecyclerView(rv);
                if (action != null) {
                    // The click comes after the row has been put back in place.
                    action.performClick();
                }
                // The whole gesture is consumed, so the touch that closes a row never reaches the
                // row underneath.
                return true;
            default:
                // Moves within a taken gesture stay taken; all other moves pass on.
                return openRow != null;
        }
    }

    /**
     * The clickable part of the row, other than its sliding part, that shows at x, y (list
     * coordinates), or null.
     */
    private View revealedActionAt(View row, float x, float y) {
        // The same tagged view that marked the row as open.
        View slideView = row.findViewWithTag(callback.getItemSlideType());
        // Converts list coordinates to the row's own. Example: a tap at (300, 520) on a row with
        // left 0 and top 480 gives (300, 40).
        float rowX = x - row.getLeft(), rowY = y - row.getTop();
        // Nothing is revealed outside the row's height, or where the sliding view is now drawn,
        // which is its layout bounds plus its translationX.
        if (!(row instanceof ViewGroup) || rowY < 0 || rowY >= row.getHeight()
                || (rowX >= slideView.getLeft() + slideView.getTranslationX() && rowX < slideView.getRight() + slideView.getTranslationX())) {
            return null;
        }
        ViewGroup group = (ViewGroup) row;
        // The first child in order that is clickable, visible and under the point wins; children
        // are tested by their unshifted layout bounds.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child != slideView && child.isClickable() && child.getVisibility() == View.VISIBLE
                    && rowX >= child.getLeft() && rowX < child.getRight() && rowY >= child.getTop() && rowY < child.getBottom()) {
                return child;
            }
        }
        return null;
    }

    /**
     * Callback of a sliding list. Rows whose holder is a SlideCallBack count as swiped once the
     * action is fully shown; the sliding part of a row carries the tag getItemSlideType() and is
     * put back in place when the row is released.
     */
    public abstract static class Callback extends ItemTouchHelper.Callback {

        /**
         * Tag of the view inside a row that slides.
         */
        public abstract String getItemSlideType();

        /**
         * Width the row may slide, or 0 to take it from the holder's SlideCallBack.
         */
        protected abstract int getSlideViewWidth();

        /**
         * The threshold is a fraction of the row width, so a swipe that fully shows the action
         * counts as swiped. Example: a 180 px action on a 720 px row gives 0.25; an action wider
         * than the row is capped at 1.
         */
        @Override
        public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
            float width = viewHolder.itemView.getWidth();
            float actionWidth = getSlideViewWidth();
            // The holder's own width is used only when getSlideViewWidth returns 0 or less.
            if (actionWidth <= 0 && viewHolder instanceof SlideCallBack) {
                actionWidth = ((SlideCallBack) viewHolder).getActionWidth();
            }
            if (width > 0 && actionWidth > 0) {
                return Math.min(1f, actionWidth / width);
            }
            // If the row has not been laid out or no width is known, the helper's default
            // threshold applies.
            return super.getSwipeThreshold(viewHolder);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // After the default cleanup, the tagged sliding view is moved back as well, so a
            // released or re-attached row shows closed.
            super.clearView(recyclerView, viewHolder);
            View slideView = viewHolder.itemView.findViewWithTag(getItemSlideType());
            if (slideView != null) {
                slideView.setTranslationX(0);
            }
        }
    }
}
