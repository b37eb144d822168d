/*
 * Draws scroll thumbs as an item decoration and turns touches on them into list scrolls. The
 * constructor attaches the object to the list as decoration, item touch listener and scroll
 * listener; each scroll recomputes thumb sizes and positions in updateScrollPosition and shows the
 * thumbs, and mHideRunnable hides them again later. onDrawOver paints only from those cached
 * fields. A touch down on a visible thumb switches to STATE_DRAGGING, after which moves are turned
 * back into scroll offsets by scrollVerticalTo or scrollHorizontalTo. Subclass hooks supply the
 * track insets, label colours and sizes, and whether thumbs may show.
 */
package com.jalterel.catdrive.core.widget.pullable.recyclerview.fastscroller;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draggable scroll thumbs drawn over a RecyclerView: a vertical one at the right edge and a
 * horizontal one at the bottom. A thumb shows while the list scrolls and hides 1.5 s after; while
 * the vertical thumb is dragged, the label that a SelectNameAdapter gives for the item beside it
 * is shown to its left. Subclasses decide when the thumbs may show, the track insets and the label
 * style.
 */
public abstract class FastScroller extends RecyclerView.ItemDecoration implements RecyclerView.OnItemTouchListener {

    /**
     * HIDDEN draws nothing and lets touches through; VISIBLE draws and accepts a touch down on a
     * thumb; DRAGGING intercepts every touch.
     */
    private static final int STATE_HIDDEN = 0;
    private static final int STATE_VISIBLE = 1;
    private static final int STATE_DRAGGING = 2;

    /**
     * Which thumb the current drag moves; it chooses both the scroll axis and which label is
     * drawn.
     */
    private static final int DRAG_NONE = 0;
    private static final int DRAG_X = 1;
    private static final int DRAG_Y = 2;

    private static final int HIDE_DELAY_MS = 1500;
    /**
     * Applied to the vertical thumb drawable only, on entering and leaving a drag.
     */
    private static final int[] PRESSED_STATE_SET = new int[]{android.R.attr.state_pressed};
    private static final int[] EMPTY_STATE_SET = new int[]{};

    private final RecyclerView mRecyclerView;
    private final StateListDrawable mVerticalThumbDrawable;
    private final Drawable mVerticalTrackDrawable;
    private final StateListDrawable mHorizontalThumbDrawable;
    private final Drawable mHorizontalTrackDrawable;
    /**
     * Thumb thickness comes from the drawable's intrinsic size, or 8 dp when the drawable is
     * missing or reports none.
     */
    private final int mVerticalThumbWidth;
    private final int mHorizontalThumbHeight;
    /**
     * 48 dp; a track shorter than this gets no thumb, and a proportional thumb is never shorter
     * than this.
     */
    private final int mMinThumbLength;

    /**
     * Cached thumb geometry, valid only while the matching mNeed flag is true and refreshed only
     * from the scroll listener.
     */
    private int mVerticalThumbHeight;
    private int mVerticalThumbTop;
    private int mHorizontalThumbWidth;
    private int mHorizontalThumbLeft;
    private boolean mNeedVerticalScrollbar;
    private boolean mNeedHorizontalScrollbar;

    private int mState = STATE_HIDDEN;
    private int mDragState = DRAG_NONE;

    private final Paint mPopTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPopBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mPopRect = new RectF();

    private final Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            setState(STATE_HIDDEN);
        }
    };

    public FastScroller(RecyclerView recyclerView, StateListDrawable verticalThumbDrawable, Drawable verticalTrackDrawable,
                        StateListDrawable horizontalThumbDrawable, Drawable horizontalTrackDrawable) {
        mRecyclerView = recyclerView;
        mVerticalThumbDrawable = verticalThumbDrawable;
        mVerticalTrackDrawable = verticalTrackDrawable;
        mHorizontalThumbDrawable = horizontalThumbDrawable;
        mHorizontalTrackDrawable = horizontalTrackDrawable;
        Context context = recyclerView.getContext();
        int defaultSize = dp(context, 8);
        mMinThumbLength = dp(context, 48);
        mVerticalThumbWidth = verticalThumbDrawable != null && verticalThumbDrawable.getIntrinsicWidth() > 0
                ? verticalThumbDrawable.getIntrinsicWidth() : defaultSize;
        mHorizontalThumbHeight = horizontalThumbDrawable != null && horizontalThumbDrawable.getIntrinsicHeight() > 0
                ? horizontalThumbDrawable.getIntrinsicHeight() : defaultSize;
        // Registering here means constructing the object is all that is needed to attach it to the
        // list.
        mRecyclerView.addItemDecoration(this);
        mRecyclerView.addOnItemTouchListener(this);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The thumbs stay hidden until this listener first runs, because the mNeed flags
                // start false.
                updateScrollPosition();
                // Skipped during a drag so the hide timer is not started while the thumb is held.
                if ((mNeedVerticalScrollbar || mNeedHorizontalScrollbar) && mState != STATE_DRAGGING) {
                    setState(STATE_VISIBLE);
                }
            }
        });
    }

    /**
     * Whether the list is long enough to show the thumbs at all.
     */
    protected abstract boolean showScrollerCondition(RecyclerView recyclerView);

    /**
     * Track insets in pixels, measured in from each edge of the list; they are cut to whole pixels
     * before use.
     */
    protected abstract float paddingTop(Context context);

    protected abstract float paddingBottom(Context context);

    protected abstract float paddingLeft(Context context);

    protected abstract float paddingRight(Context context);

    /**
     * Label style for each thumb, read each time a label is drawn.
     */
    protected abstract float verticalPopTextSzie(Context context);

    protected abstract int verticalPopTextColor(Context context);

    protected abstract int verticalPopBgColor(Context context);

    protected abstract float horizontalPopTextSzie(Context context);

    protected abstract int horizontalPopTextColor(Context context);

    protected abstract int horizontalPopBgColor(Context context);

    /**
     * DRAG_NONE (0) unless a thumb is being dragged.
     */
    public int getDragState() {
        return mDragState;
    }

    /**
     * Pull to refresh and load more are held back while a thumb is dragged.
     */
    public boolean canPullDownOrUpToLoad() {
        // True while the thumbs are hidden or only shown.
        return mState != STATE_DRAGGING;
    }

    /**
     * Every call cancels the pending hide and only VISIBLE re-arms it, so each scroll restarts the
     * 1.5 s countdown. Hiding also clears the drag axis, and the final invalidate redraws the
     * decoration.
     */
    private void setState(int state) {
        if (state == STATE_DRAGGING && mState != STATE_DRAGGING) {
            if (mVerticalThumbDrawable != null) mVerticalThumbDrawable.setState(PRESSED_STATE_SET);
        }
        if (state != STATE_DRAGGING && mState == STATE_DRAGGING) {
            if (mVerticalThumbDrawable != null) mVerticalThumbDrawable.setState(EMPTY_STATE_SET);
        }
        mRecyclerView.removeCallbacks(mHideRunnable);
        if (state == STATE_VISIBLE) {
            mRecyclerView.postDelayed(mHideRunnable, HIDE_DELAY_MS);
        }
        if (state == STATE_HIDDEN) {
            mDragState = DRAG_NONE;
        }
        mState = state;
        mRecyclerView.invalidate();
    }

    private Context context() {
        return mRecyclerView.getContext();
    }

    private int trackTop() {
        return (int) paddingTop(context());
    }

    private int trackBottom() {
        return mRecyclerView.getHeight() - (int) paddingBottom(context());
    }

    private int trackLeft() {
        return (int) paddingLeft(context());
    }

    private int trackRight() {
        return mRecyclerView.getWidth() - (int) paddingRight(context());
    }

    /**
     * Works out from the list's scroll range and offset whether each thumb is needed, its length
     * and where it sits on its track.
     */
    private void updateScrollPosition() {
        // Example: range 10000, extent 1000, track 800 gives a proportional length of 800 * 1000 /
        // 10000 = 80, which is raised to the 48 dp minimum (144 px at density 3). Offset 4500 of
        // 9000 scrollable gives fraction 0.5, so the top is trackTop + (800 - 144) * 0.5 =
        // trackTop + 328.
        int verticalRange = mRecyclerView.computeVerticalScrollRange();
        int verticalExtent = mRecyclerView.computeVerticalScrollExtent();
        int verticalOffset = mRecyclerView.computeVerticalScrollOffset();
        int verticalTrack = trackBottom() - trackTop();
        boolean canShow = mRecyclerView.getLayoutManager() != null && showScrollerCondition(mRecyclerView);
        // A thumb needs a layout manager, the subclass's consent, a drawable, content longer than
        // the viewport, and a track at least the minimum length.
        mNeedVerticalScrollbar = canShow && mVerticalThumbDrawable != null && verticalRange > verticalExtent
                && verticalTrack >= mMinThumbLength;
        if (mNeedVerticalScrollbar) {
            // A drawable with its own height gets a fixed-size thumb; only otherwise is the length
            // proportional to the visible share. The long cast keeps track * extent from
            // overflowing an int.
            mVerticalThumbHeight = mVerticalThumbDrawable.getIntrinsicHeight() > 0 ? mVerticalThumbDrawable.getIntrinsicHeight()
                    : Math.max(mMinThumbLength, (int) ((long) verticalTrack * verticalExtent / verticalRange));
            // Capped at the track so the thumb never runs past the track's end.
            mVerticalThumbHeight = Math.min(mVerticalThumbHeight, verticalTrack);
            // The denominator is positive because range exceeds extent here; the fraction is still
            // clamped to 0..1 in case the offset runs past the range.
            float fraction = (float) verticalOffset / (verticalRange - verticalExtent);
            mVerticalThumbTop = trackTop() + (int) ((verticalTrack - mVerticalThumbHeight) * Math.min(1f, Math.max(0f, fraction)));
        }

        int horizontalRange = mRecyclerView.computeHorizontalScrollRange();
        int horizontalExtent = mRecyclerView.computeHorizontalScrollExtent();
        int horizontalOffset = mRecyclerView.computeHorizontalScrollOffset();
        int horizontalTrack = trackRight() - trackLeft();
        // Same rules as the vertical thumb, with widths and left edges.
        mNeedHorizontalScrollbar = canShow && mHorizontalThumbDrawable != null && horizontalRange > horizontalExtent
                && horizontalTrack >= mMinThumbLength;
        if (mNeedHorizontalScrollbar) {
            mHorizontalThumbWidth = mHorizontalThumbDrawable.getIntrinsicWidth() > 0 ? mHorizontalThumbDrawable.getIntrinsicWidth()
                    : Math.max(mMinThumbLength, (int) ((long) horizontalTrack * horizontalExtent / horizontalRange));
            mHorizontalThumbWidth = Math.min(mHorizontalThumbWidth, horizontalTrack);
            float fraction = (float) horizontalOffset / (horizontalRange - horizontalExtent);
            mHorizontalThumbLeft = trackLeft() + (int) ((horizontalTrack - mHorizontalThumbWidth) * Math.min(1f, Math.max(0f, fraction)));
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Hidden thumbs draw nothing, even when their geometry is valid.
        if (mState == STATE_HIDDEN) {
            return;
        }
        if (mNeedVerticalScrollbar) {
            // The vertical thumb and its track share one column ending at trackRight, as wide as
            // the thumb.
            int right = trackRight();
            int left = right - mVerticalThumbWidth;
            if (mVerticalTrackDrawable != null) {
                mVerticalTrackDrawable.setBounds(left, trackTop(), right, trackBottom());
                mVerticalTrackDrawable.draw(canvas);
            }
            mVerticalThumbDrawable.setBounds(left, mVerticalThumbTop, right, mVerticalThumbTop + mVerticalThumbHeight);
            mVerticalThumbDrawable.draw(canvas);
            if (mDragState == DRAG_Y) {
                // The label is centred on the thumb's middle.
                drawPop(canvas, left, mVerticalThumbTop + mVerticalThumbHeight / 2f, true);
            }
        }
        if (mNeedHorizontalScrollbar) {
            int bottom = trackBottom();
            // The horizontal thumb and its track share one row ending at trackBottom, as tall as
            // the thumb.
            int top = bottom - mHorizontalThumbHeight;
            if (mHorizontalTrackDrawable != null) {
                mHorizontalTrackDrawable.setBounds(trackLeft(), top, trackRight(), bottom);
                mHorizontalTrackDrawable.draw(canvas);
            }
            mHorizontalThumbDrawable.setBounds(mHorizontalThumbLeft, top, mHorizontalThumbLeft + mHorizontalThumbWidth, bottom);
            mHorizontalThumbDrawable.draw(canvas);
            if (mDragState == DRAG_X) {
                drawPop(canvas, mHorizontalThumbLeft + mHorizontalThumbWidth / 2f, top, false);
            }
        }
    }

    /**
     * Draws the label of the item at the thumb: left of the vertical thumb, or above the
     * horizontal one. Nothing is drawn when the adapter gives no labels.
     */
    private void drawPop(Canvas canvas, float x, float y, boolean vertical) {
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        if (!(adapter instanceof SelectNameAdapter)) {
            return;
        }
        // The label belongs to the item under the thumb's centre: for the vertical thumb, the item
        // at mid-width at that y; for the horizontal one, the item at that x at mid-height.
        View child = vertical ? mRecyclerView.findChildViewUnder(mRecyclerView.getWidth() / 2f, y)
                : mRecyclerView.findChildViewUnder(x, mRecyclerView.getHeight() / 2f);
        int position = child == null ? RecyclerView.NO_POSITION : mRecyclerView.getChildAdapterPosition(child);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        String name = ((SelectNameAdapter) adapter).getSelectName(position);
        if (name == null || name.length() == 0) {
            return;
        }
        Context context = context();
        mPopTextPaint.setTextSize(vertical ? verticalPopTextSzie(context) : horizontalPopTextSzie(context));
        mPopTextPaint.setColor(vertical ? verticalPopTextColor(context) : horizontalPopTextColor(context));
        mPopBgPaint.setColor(vertical ? verticalPopBgColor(context) : horizontalPopBgColor(context));
        // Example: text 100 px wide with 24 px padding gives a 148 px wide label; its height is
        // the font height plus one padding, split above and below the text.
        float padding = dp(context, 8);
        float textWidth = mPopTextPaint.measureText(name);
        Paint.FontMetrics fm = mPopTextPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float width = textWidth + padding * 2;
        float height = textHeight + padding;
        if (vertical) {
            // The vertical label ends one padding left of the thumb and is centred on y; the
            // horizontal one ends one padding above the thumb's top and is centred on x.
            mPopRect.set(x - padding - width, y - height / 2, x - padding, y + height / 2);
        } else {
            mPopRect.set(x - width / 2, y - padding - height, x + width / 2, y - padding);
        }
        // A corner radius of half the height gives fully rounded ends.
        canvas.drawRoundRect(mPopRect, height / 2, height / 2, mPopBgPaint);
        // Shifting the baseline by half of ascent plus descent centres the glyphs vertically in
        // the box.
        canvas.drawText(name, mPopRect.left + padding, mPopRect.centerY() - (fm.ascent + fm.descent) / 2, mPopTextPaint);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent ev) {
        // Only a touch down while thumbs are shown can start a drag; when hidden, a touch on the
        // thumb area goes to the list as usual.
        if (mState == STATE_VISIBLE && ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isOnVerticalThumb(ev.getX(), ev.getY())) {
                mDragState = DRAG_Y;
            } else if (isOnHorizontalThumb(ev.getX(), ev.getY())) {
                mDragState = DRAG_X;
            } else {
                return false;
            }
            setState(STATE_DRAGGING);
            return true;
        }
        // Returning true while dragging sends the rest of the gesture to onTouchEvent instead of
        // the list.
        return mState == STATE_DRAGGING;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent me) {
        if (mState != STATE_DRAGGING) {
            return;
        }
        switch (me.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (mDragState == DRAG_Y) {
                    scrollVerticalTo(me.getY());
                } else if (mDragState == DRAG_X) {
                    scrollHorizontalTo(me.getX());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragState = DRAG_NONE;
                // Going back to VISIBLE re-arms the hide timer, so the thumb fades 1.5 s after
                // release.
                setState(STATE_VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private boolean isOnVerticalThumb(float x, float y) {
        // The hit area reaches twice the thumb width left of trackRight and has no right bound;
        // vertically it is the thumb itself. Example: thumb 24 px, trackRight 1000, so any x of at
        // least 952 counts.
        return mNeedVerticalScrollbar && x >= trackRight() - mVerticalThumbWidth * 2
                && y >= mVerticalThumbTop && y <= mVerticalThumbTop + mVerticalThumbHeight;
    }

    private boolean isOnHorizontalThumb(float x, float y) {
        return mNeedHorizontalScrollbar && y >= trackBottom() - mHorizontalThumbHeight * 2
                && x >= mHorizontalThumbLeft && x <= mHorizontalThumbLeft + mHorizontalThumbWidth;
    }

    /**
     * Scrolls the list so the thumb's centre follows the finger on the track.
     */
    private void scrollVerticalTo(float y) {
        // Free travel for the thumb; when the thumb fills the track it is 0 or less and there is
        // nothing to map.
        int track = trackBottom() - trackTop() - mVerticalThumbHeight;
        if (track <= 0) {
            return;
        }
        // Example: free travel 656, finger at trackTop + 72 + 328 with a 144 px thumb gives
        // fraction 0.5; with 9000 px scrollable the target offset is 4500.
        float fraction = Math.min(1f, Math.max(0f, (y - trackTop() - mVerticalThumbHeight / 2f) / track));
        int scrollable = mRecyclerView.computeVerticalScrollRange() - mRecyclerView.computeVerticalScrollExtent();
        // scrollBy is relative, so the current offset is subtracted from the target.
        int delta = (int) (fraction * scrollable) - mRecyclerView.computeVerticalScrollOffset();
        if (delta != 0) {
            mRecyclerView.scrollBy(0, delta);
        }
    }

    private void scrollHorizontalTo(float x) {
        int track = trackRight() - trackLeft() - mHorizontalThumbWidth;
        if (track <= 0) {
            return;
        }
        // Same mapping as the vertical drag, along x.
        float fraction = Math.min(1f, Math.max(0f, (x - trackLeft() - mHorizontalThumbWidth / 2f) / track));
        int scrollable = mRecyclerView.computeHorizontalScrollRange() - mRecyclerView.computeHorizontalScrollExtent();
        int delta = (int) (fraction * scrollable) - mRecyclerView.computeHorizontalScrollOffset();
        if (delta != 0) {
            mRecyclerView.scrollBy(delta, 0);
        }
    }

    private static int dp(Context context, float value) {
        // Converts dp to pixels for the current screen density and cuts the result to a whole
        // number.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
