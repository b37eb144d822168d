package com.jalterel.catdrive.recyclerviewslide;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

/**
 * ItemTouchHelper whose swipe opens a row's side action instead of removing the row. The
 * callback limits how far the row slides; a swipe past the action's width stays open.
 */
public class SlideTouchHelper extends ItemTouchHelper {

    public SlideTouchHelper(Callback callback) {
        super(callback);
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

        @Override
        public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
            float width = viewHolder.itemView.getWidth();
            float actionWidth = getSlideViewWidth();
            if (actionWidth <= 0 && viewHolder instanceof SlideCallBack) {
                actionWidth = ((SlideCallBack) viewHolder).getActionWidth();
            }
            if (width > 0 && actionWidth > 0) {
                return Math.min(1f, actionWidth / width);
            }
            return super.getSwipeThreshold(viewHolder);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            View slideView = viewHolder.itemView.findViewWithTag(getItemSlideType());
            if (slideView != null) {
                slideView.setTranslationX(0);
            }
        }
    }
}
