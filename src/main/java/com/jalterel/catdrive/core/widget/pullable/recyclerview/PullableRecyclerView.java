/*
 * RecyclerView that reports to an enclosing pull container, through Pullable, when it sits at the
 * top or fully shows its last item. It also saves scroll positions by tag, scrolls either by
 * jumping or smoothly, and can lock out touch. An XML attribute turns on fast scrolling, which
 * builds a SimpleFastScroller and a default VerticalDecoration divider; when present, that
 * scroller can veto both pull checks. Positions saved by setScrollerState go into stateMap, are
 * read by Scroll2StatePosition, and are cleared on detach. Every touch, including the synthetic
 * cancel that stopScroll sends, passes through dispatchTouchEvent, which drops it while scrolling
 * is disabled.
 */
package com.jalterel.catdrive.core.widget.pullable.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jalterel.catdrive.core.R;
import com.jalterel.catdrive.core.widget.pullable.Pullable;
import com.jalterel.catdrive.core.widget.pullable.recyclerview.fastscroller.FastScroller;
import com.jalterel.catdrive.core.widget.pullable.recyclerview.fastscroller.SimpleFastScroller;

import java.util.HashMap;

public class PullableRecyclerView extends RecyclerView implements Pullable {

    /**
     * The adapter size at or above which doubleClick2Position jumps instead of animating: 300
     * items jump, while 299 smooth-scroll.
     */
    private static final int ScrollthresholdCount = 300;
    /**
     * When false, dispatchTouchEvent consumes every event unhandled, so neither this view nor its
     * children react to touch.
     */
    private boolean mEnableScroll = true;
    /**
     * Read from the CanFastScroll attribute, default false. Only when it is true are mFastScroller
     * and mCommdecoration created, so both stay null otherwise.
     */
    private boolean canFastScroll = true;

    private StateListDrawable mVerticalThumbDrawable;
    private Drawable mVerticalTrackDrawable;
    private StateListDrawable mHorizontalThumbDrawable;
    private Drawable mHorizontalTrackDrawable;
    /**
     * The pull checks treat a null scroller as no objection.
     */
    private FastScroller mFastScroller;
    /**
     * Default divider. The next addItemDecoration call removes it, so a caller's own decoration
     * replaces it.
     */
    private VerticalDecoration mCommdecoration;
    /**
     * Pull-up is on by default and pull-down is off; each can-pull check returns false first when
     * its flag is off.
     */
    private boolean enablePullUpToLoadMore = true;
    private boolean enablePullDownToRefresh = false;
    /**
     * Maps a caller tag to the first child's position and offset; saving again under the same tag
     * overwrites the entry.
     */
    private HashMap<String,RecyclerViewStateBean> stateMap;

    public PullableRecyclerView(Context context) {
        this(context, null);
    }

    public PullableRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullableRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Installs an animator with every duration at 0 and change animations off, so items
        // appear, move and vanish without animation unless this is called again with another
        // value.
        setAnimationDuration(0);
        stateMap = new HashMap<>();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PullableRecyclerView);
        try {
            canFastScroll = a.getBoolean(R.styleable.PullableRecyclerView_CanFastScroll,false);
            if(canFastScroll) {
                // The thumb drawables are cast to StateListDrawable, so these attributes must name
                // state-list drawables or the constructor throws ClassCastException.
                mVerticalThumbDrawable = (StateListDrawable) a
                   .getDrawable(R.styleable.PullableRecyclerView_VerticalThumbDrawable);
                mVerticalTrackDrawable = a.getDrawable(R.styleable.PullableRecyclerView_VerticalTrackDrawable);
                mHorizontalThumbDrawable = (StateListDrawable) a
                   .getDrawable(R.styleable.PullableRecyclerView_HorizontalThumbDrawable);
                mHorizontalTrackDrawable = a
                   .getDrawable(R.styleable.PullableRecyclerView_HorizontalTrackDrawable);
                mFastScroller = new SimpleFastScroller(this,mVerticalThumbDrawable, mVerticalTrackDrawable,
                   mHorizontalThumbDrawable,mHorizontalTrackDrawable);
                mCommdecoration = new VerticalDecoration();
                // This goes through the override below, which first tries to remove the
                // not-yet-added divider and then adds it.
                addItemDecoration(mCommdecoration);
            }
        } finally {
            // Recycled in finally, so the TypedArray is returned even if a cast above throws.
            a.recycle();
         }
    }

    /**
     * The field keeps its reference after removal, so later calls just try to remove the divider
     * again.
     */
    public void removeCommDecoration() {
        if(mCommdecoration != null) {
            removeItemDecoration(mCommdecoration);
        }
    }

    @Override
    public void addItemDecoration(ItemDecoration decor) {
        // Any decoration added from outside displaces the default divider, so a caller's divider
        // and the default one are not drawn together.
        removeCommDecoration();
        super.addItemDecoration(decor);
    }

    @Override
    public void addItemDecoration(ItemDecoration decor, int index) {
        removeCommDecoration();
        super.addItemDecoration(decor, index);
    }

    public FastScroller getFastScroller() {
        return mFastScroller;
    }
    /**
     * Builds and installs a fresh MyItemAnimator on each call. A value of 0 also turns change
     * animations off; any other value turns them on and uses that duration for add, move, remove
     * and change.
     */
    public void setAnimationDuration(long value) {
        MyItemAnimator mDefaultItemAnimator = new MyItemAnimator();
        mDefaultItemAnimator.setChangeDuration(value);
        mDefaultItemAnimator.setSupportsChangeAnimations(value != 0);
        mDefaultItemAnimator.setAddDuration(value);
        mDefaultItemAnimator.setMoveDuration(value);
        mDefaultItemAnimator.setRemoveDuration(value);
        setItemAnimator(mDefaultItemAnimator);
    }
    public void enablePullUpToLoadMore(boolean value) {
        enablePullUpToLoadMore = value;
    }

    public void enablePullDownToRefresh(boolean value) {
        enablePullDownToRefresh = value;
    }

    @Override
    public boolean canPullDownToRefresh() {
        // True only when pull-down is enabled, the fast scroller (if any) allows it, item 0 is the
        // first completely visible item, and the first attached child's top is at or below the
        // view's top edge.
        boolean code = false;
        if(!enablePullDownToRefresh) {
            return code;
        }
        if(mFastScroller == null || mFastScroller.canPullDownOrUpToLoad()) {
            int findFirstCompletelyVisibleItemPosition = -1;
            //第一个可见见的View
            View childAt = null;
            if (getLayoutManager() instanceof LinearLayoutManager) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
                findFirstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
            } else if(getLayoutManager() instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) getLayoutManager();
                int[] findFirstPositions = layoutManager.findFirstCompletelyVisibleItemPositions(null);
                if(findFirstPositions != null && findFirstPositions.length > 0 ) {
                    // For staggered grids, only the first span's entry is used.
                    findFirstCompletelyVisibleItemPosition = findFirstPositions[0];
                }
            }

            // Position -1, from no completely visible item or an unsupported layout manager, keeps
            // the result false. Example: position 0 with child top 0 gives true, while child top
            // -5 gives false.
            if(findFirstCompletelyVisibleItemPosition >= 0) {
                childAt  = getChildAt(0);
                // A completely visible position with no child at index 0 counts as being at the
                // top.
                if(childAt == null) {
                    code = true;
                } else {
                    boolean isTop = !canScrollVertically(1);
                    //已经滑到头部，isChildTop=true
                    boolean isChildTop = (childAt.getTop() >= 0);
                    code  = findFirstCompletelyVisibleItemPosition == 0 && isChildTop;
                }
            }
        }
        return code;
    }
    public void setVerticalLinearlayoutmanager() {
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(getContext(),
           LinearLayoutManager.VERTICAL,false);
        setLayoutManager(layoutManager);
    }

    public void setHORIZONTALLinearlayoutmanager() {
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(getContext(),
           LinearLayoutManager.HORIZONTAL,false);
        setLayoutManager(layoutManager);
    }
    @Override
    public boolean canPullUpToLoadMore() {
        // True only when pull-up is enabled, the fast scroller (if any) allows it, the last
        // visible item is the adapter's last item, and that item's bottom is at or above the
        // padding-inset bottom edge.
        boolean code = false;
        if(!enablePullUpToLoadMore) {
            return code;
        }
        if(mFastScroller == null || mFastScroller.canPullDownOrUpToLoad()) {
            int firstVisibleItemPosition = -1;
            int LastVisibleItemPosition = -1;
            if (getLayoutManager() instanceof LinearLayoutManager) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
                firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                LastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            } else if(getLayoutManager() instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) getLayoutManager();
                int[] findFirstPositions = layoutManager.findFirstVisibleItemPositions(null);
                int[] findLastPositions = layoutManager.findLastVisibleItemPositions(null);

                if(findFirstPositions != null && findFirstPositions.length > 0 ) {
                    int temp = findFirstPositions[0];
                    // Takes the smallest first position over all spans. A -1 from any span makes
                    // the result -1, and the check then returns false.
                    for(int index : findFirstPositions) {
                        temp = temp < index ? temp : index;
                    }
                    firstVisibleItemPosition = temp < 0 ? -1 : temp;
                }
                if(findLastPositions != null && findLastPositions.length > 0) {
                    int temp = findLastPositions[0];
                    for(int index : findLastPositions) {
                        // Takes the largest last position over all spans.
                        temp = temp >= index ? temp : index;
                    }
                    LastVisibleItemPosition = temp < 0 ? -1 : temp;
                }
            }
            if(firstVisibleItemPosition < 0 || LastVisibleItemPosition < 0) {
                return code;
            }

            //最后一条完全显示了，并且是整个列表的行尾
            if(LastVisibleItemPosition == (getLayoutManager().getItemCount() - 1)) {
                // Example: with 20 items, last visible 19, measured height 1000 and bottom padding
                // 20, a bottom of 980 gives true and 990 gives false.
                View childAt  = getLayoutManager().findViewByPosition(LastVisibleItemPosition);
                if(childAt != null) {
                    code = (childAt.getBottom() <=  (getMeasuredHeight() - getPaddingBottom()));
                }
            }
        }
        return code;
    }
    public void setScrollerState(String Tag) {
        // Saves the adapter position and top pixel offset of the first attached child under Tag.
        // With no child attached nothing is saved, and any older entry for the tag is kept. A
        // layout manager must be set.
        LayoutManager layoutManager = getLayoutManager();
        View currentView = layoutManager.getChildAt(0);
        if(currentView != null) {
            int lastoffset = currentView.getTop();
            int position = layoutManager.getPosition(currentView);
            RecyclerViewStateBean bean = new RecyclerViewStateBean(position,lastoffset);
            stateMap.put(Tag,bean);
        }
    }

    public void Scroll2StatePosition(String Tag) {
        LayoutManager layoutManager = getLayoutManager();
        Adapter adapter = getAdapter();
        // Acts only with a LinearLayoutManager (grid managers included) and an adapter. A stored
        // position inside the adapter's range is restored with its offset, an out-of-range one
        // leaves the view as is, and an unknown tag scrolls to the top. Example: saved (12, -40)
        // with 30 items places item 12 forty pixels above the start edge.
        if(layoutManager != null &&
           layoutManager instanceof LinearLayoutManager && adapter != null) {
            RecyclerViewStateBean bean = null;
            if(stateMap.containsKey(Tag)) {
                bean = stateMap.get(Tag);
                int mFirstposition = bean.getPosition();
                int lastoffset = bean.getLastoffset();
                int size = adapter.getItemCount();
                if(mFirstposition >= 0 && mFirstposition < size) {
                    ((LinearLayoutManager)layoutManager).scrollToPositionWithOffset(mFirstposition, lastoffset);
                }
            } else {
                ((LinearLayoutManager)layoutManager).scrollToPositionWithOffset(0, 0);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Positions saved before a detach are gone, so Scroll2StatePosition after reattaching
        // scrolls to the top.
        stateMap.clear();
    }

    public void scroll2Position(int mTargetPosition) {
        // stopScroll runs first. Only linear and grid managers then move, putting the target at
        // the start edge; staggered grids ignore the jump.
        stopScroll();
        LayoutManager layoutManager = getLayoutManager();
        if(layoutManager != null && layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager)layoutManager).scrollToPositionWithOffset(mTargetPosition,0);
        }
    }

    public void smoothScroll2Position(int mTargetPosition) {
        stopScroll();
        // The layout manager serves this call; the managers in this package start a
        // MyLinearSmoothScroller.
        smoothScrollToPosition(mTargetPosition);
    }

    /**
     * 处理滑动到指定位置点，条目较多时直接跳转，否则平滑滚动
     */
    public void doubleClick2Position(final int MTargetPosition) {
        Adapter adapter = getAdapter();
        if(adapter != null) {
            if(adapter.getItemCount() >= ScrollthresholdCount) {
                scroll2Position(MTargetPosition);
            } else {
                smoothScroll2Position(MTargetPosition);
            }
        }
    }
    public void clearState(String tag) {
        // Once the entry is gone, Scroll2StatePosition with this tag scrolls to the top.
        stateMap.remove(tag);
    }

    @Override
    public void stopScroll() {
        // Instead of RecyclerView's own stop, this sends a synthetic ACTION_CANCEL at (0,0)
        // through dispatchTouchEvent; while scrolling is disabled, that event is swallowed too.
        MotionEvent downEvent = MotionEvent.obtain(SystemClock.uptimeMillis(),
           SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0f, 0f, 0);
        dispatchTouchEvent(downEvent);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(!mEnableScroll) {
            // Returning true reports the event as consumed to the parent even though nothing
            // handled it.
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setEnableScroll(boolean mEnableScroll) {
        this.mEnableScroll = mEnableScroll;
    }

    public int[] findFirstLastPosition() {
        // Returns {first visible position, last minus first}, not the last position itself.
        // Example: items 3 through 8 visible gives {3, 5}. No manager or no adapter gives {0, 0}.
        // An empty list reports -1 for both, which also leaves {0, 0}, and so does an unsupported
        // manager.
        int[] result = new int[]{0,0};
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        RecyclerView.Adapter adapter = getAdapter();
        if(layoutManager == null  || adapter == null) {
            return result;
        }
        int firstVisibleItemPosition = 0;
        int LastVisibleItemPosition = 0;
        if(layoutManager instanceof LinearLayoutManager) {
            firstVisibleItemPosition = ((LinearLayoutManager)layoutManager).findFirstVisibleItemPosition();
            LastVisibleItemPosition = ((LinearLayoutManager)layoutManager).findLastVisibleItemPosition();
        } else if(layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager gridLayoutManager = (StaggeredGridLayoutManager)layoutManager;
            // The staggered manager fills these span-sized arrays in place, one entry per span.
            int[] firstPositions = new int[gridLayoutManager.getSpanCount()];
            int[] lastPositions = new int[gridLayoutManager.getSpanCount()];
            gridLayoutManager.findFirstVisibleItemPositions(firstPositions);
            gridLayoutManager.findLastVisibleItemPositions(lastPositions);
            if(firstPositions.length > 0) {
                firstVisibleItemPosition = getMinPositions(firstPositions);
            }
            if(lastPositions.length > 0) {
                LastVisibleItemPosition = getMaxPosition(lastPositions);
            }
        }
        int itemCount = adapter.getItemCount();
        // A first position outside the adapter range leaves index 0 at 0, while the count is still
        // computed from the raw values.
        if(firstVisibleItemPosition >= 0 && firstVisibleItemPosition < itemCount) {
            result[0] = firstVisibleItemPosition;
        }

        int count = LastVisibleItemPosition - firstVisibleItemPosition;
        if(count >= 0) {
            result[1] = count;
        }
        return result;
    }
    private int getMinPositions(int[] lastPositions) {
        // An empty array would return Integer.MAX_VALUE; the caller avoids that by checking the
        // length first.
        int minLastPositions = Integer.MAX_VALUE;
        for (int position : lastPositions) {
            minLastPositions = Math.min(minLastPositions, position);
        }
        return minLastPositions;
    }
    private int getMaxPosition(int[] lastPositions) {
        // An empty array would return Integer.MIN_VALUE; the caller checks the length first.
        int maxSize = Integer.MIN_VALUE;
        for (int lastPosition : lastPositions) {
            maxSize = Math.max(maxSize, lastPosition);
        }
        return maxSize;
    }
}
