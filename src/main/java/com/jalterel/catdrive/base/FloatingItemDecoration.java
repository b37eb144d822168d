/*
 * Draws section headers for a vertical RecyclerView list. keys maps adapter positions to header
 * text, and each keyed position starts a section. getItemOffsets reserves mTitleHeight above every
 * keyed item, and onDraw paints a header band with its text into that gap. onDrawOver then paints
 * a pinned header at the top for the first visible item's section, shifting it upward as the
 * section's last item scrolls away. For position 0 an optional bitmap, sized by titleHeight2, can
 * replace the text. Taps and long presses inside headRect are reported through onHeaderClick. Both
 * heights start at zero, so no space is reserved until they are set.
 */
package com.jalterel.catdrive.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.Dimension;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class FloatingItemDecoration extends RecyclerView.ItemDecoration {
    private static final String TAG = "FloatingItemDecoration";

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private int mTitleHeight; //title的高
    private Paint mBackgroundPaint;
    private Paint mTextPaint;
    /**
     * Full font height (bottom minus top of the font metrics), used to centre text vertically in a
     * band of mTitleHeight.
     */
    private float mTextHeight;
    private float mTextBaselineOffset;
    /**
     * Band height used instead of mTitleHeight wherever needDrawBitmap is true.
     */
    private int titleHeight2;

    /**
     * Adapter position to header text; the caller's map is copied in by setKeys.
     */
    private Map<Integer, String> keys = new HashMap<>();
    private BaseAdapter mBaseAdapter;

    private boolean showFloatingHeaderOnScrolling = true;//设置悬浮头部可见

    private int dividerWidth, dividerHeight;   //分割线的宽和高

    private Context mContext;
    /**
     * Clickable header area in RecyclerView coordinates: a full-width band of titleHeight2 after
     * setTitleHeight2, the strip above a keyed first item while its top is below 0, or empty,
     * which disables clicks.
     */
    private RectF headRect;
    /**
     * Cleared by onDrawOver when the first visible item is not a keyed item with its top below the
     * list edge, which switches the pinned header for position 0 from the bitmap back to text.
     */
    private boolean needDrawone = true;

    private DisplayMetrics metrics;
    private onHeaderClick mOnHeaderClick;
    private Drawable mDivider;


    public FloatingItemDecoration(Context context) {
        init(context);
    }

    public FloatingItemDecoration(Context context, @DrawableRes int divider) {
        mDivider = ContextCompat.getDrawable(context, divider);
        dividerHeight = mDivider.getIntrinsicHeight();
        dividerWidth = mDivider.getIntrinsicWidth();
        init(context);
    }

    public FloatingItemDecoration(Context context, @ColorInt int dividerColor, @Dimension float dividerWidth, @Dimension float dividerHeight) {
        mDivider = new ColorDrawable(dividerColor);
        // Converts the dp arguments to pixels with the current display density.
        this.dividerWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerWidth, context.getResources().getDisplayMetrics());
        this.dividerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerHeight, context.getResources().getDisplayMetrics());
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics()));
        mTextPaint.setColor(Color.BLACK);
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        // Text metrics are computed once here from the 16sp size, so they stay valid only while
        // the text size is unchanged.
        mTextHeight = fontMetrics.bottom - fontMetrics.top;
        mTextBaselineOffset = fontMetrics.bottom;

        mBackgroundPaint = new Paint();
        mBackgroundPaint.setAntiAlias(true);
        mBackgroundPaint.setColor(Color.WHITE);

        metrics = context.getResources().getDisplayMetrics();
    }

    private Canvas mCanvas;
    private Bitmap mBitmap;

    /**
     * Keeps the bitmap for later drawing and, if a frame has been drawn, paints it at once onto
     * the canvas saved by onDrawOver. It is centred in titleHeight2: a height of 100 with a 60 px
     * bitmap gives top (100-60)>>1 = 20.
     */
    public void setBitmap(final Bitmap bitmap) {
        mBitmap = bitmap;
        float top = (titleHeight2 - mBitmap.getHeight()) >> 1;
        if (mCanvas != null) {
            mCanvas.drawBitmap(mBitmap, 0, top, null);
        }
    }

    /**
     * Paints the in-list headers beneath the items, in the gaps reserved by getItemOffsets.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        drawVertical(c, parent);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Saved so setBitmap can draw onto the most recent overlay canvas.
        mCanvas = canvas;
        super.onDrawOver(canvas, parent, state);
        // The cast below requires a LinearLayoutManager; any other layout manager fails here.
        if (showFloatingHeaderOnScrolling) {
            //第一个可见的item
            int firstVisibleItemPosition = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();

            //确保有title的时候，将title画上去
            if (firstVisibleItemPosition != -1) {
                // getTitle walks back to the nearest keyed position, so groupId is the current
                // section's text, or null (then "") before the first key.
                String groupId = getTitle(firstVisibleItemPosition);//获取到title

                RecyclerView.ViewHolder holder = parent.findViewHolderForAdapterPosition(firstVisibleItemPosition);
                // With no bound holder for that position, no pinned header is drawn in this frame.
                if (holder == null) {
                    return;
                }
                View child = holder.itemView;
                if (TextUtils.isEmpty(groupId))
                    groupId = "";

                int newHeight = mTitleHeight;

                LogUtils.LogE(firstVisibleItemPosition + "onDrawOver: " + child.getMeasuredHeight() + "^" + child.getTop() + "^" + newHeight);

                String headertextString;
                boolean translated;
                // The next position belongs to another section, so this item closes its group.
                // Once its bottom rises above the header height, the header is pushed up by the
                // difference: top -70, height 100 and mTitleHeight 60 give bottom 30 and a shift
                // of 30-60 = -30.
                if (getTitle(firstVisibleItemPosition + 1) != null && !groupId.equals(getTitle(firstVisibleItemPosition + 1))) {
                    LogUtils.LogE("说明是当前组最后一个元素，但不一定碰撞了");
                    if (child.getTop() + child.getMeasuredHeight() < newHeight) {
                        LogUtils.LogE("onDrawOver: " + child.getMeasuredHeight() + "$" + child.getTop() + "$" + firstVisibleItemPosition + "$" + newHeight);
                        canvas.save();
                        translated = true;
                        canvas.translate(0, (child.getTop() + child.getMeasuredHeight()) - newHeight);
                    } else {
                        translated = false;
                    }
                    // The pinned text comes from the item's own TextView with id tv, so every item
                    // layout must contain one.
                    headertextString = ((TextView) child.findViewById(R.id.tv)).getText().toString();
                } else {
                    // When the section continues and the first item's top is between 0 and the
                    // header height, the header slides up by top minus height. For example, top 20
                    // with mTitleHeight 60 shifts it by -40.
                    if (child.getTop() < newHeight && child.getTop() > 0) {
                        canvas.save();
                        LogUtils.LogE("-----");
                        translated = true;
                        canvas.translate(0, child.getTop() - newHeight);
                    } else if (child.getMeasuredHeight() + child.getTop() <= newHeight && child.getTop() < 0) {
                        LogUtils.LogE("1111111");
                        canvas.save();
                        translated = true;
                        canvas.translate(0, (child.getMeasuredHeight() + child.getTop()) - newHeight);
                    } else {
                        translated = false;
                    }
                    // A keyed first item whose top is still below 0 has its own header drawn in
                    // the list below. The pinned strip then shows this key, headRect covers the
                    // strip above the item, and the bitmap is allowed again.
                    if (keys.containsKey(firstVisibleItemPosition) && child.getTop() > 0) {
                        needDrawone = true;
                        headertextString = keys.get(firstVisibleItemPosition);
                        headRect = new RectF(0, 0, metrics.widthPixels, child.getTop());
                    } else {
                        headRect = new RectF(0, 0, 0, 0);
                        needDrawone = false;
                        headertextString = ((TextView) child.findViewById(R.id.tv)).getText().toString();
                    }
                }
                int paddingLeft = parent.getPaddingLeft();
                int paddingRight = parent.getWidth() - parent.getPaddingRight();
                final int paddingTop = parent.getPaddingTop();
                // With a bitmap at position 0 the band is titleHeight2 tall; otherwise
                // mTitleHeight.
                final int bottom = needDrawBitmap(firstVisibleItemPosition) ? paddingTop + titleHeight2 : paddingTop + mTitleHeight;

                canvas.drawRect(paddingLeft, paddingTop, paddingRight, bottom, mBackgroundPaint);
                drawText(canvas, headertextString, bottom, firstVisibleItemPosition);
                // Restores only when a save was made above, so save and restore calls stay paired.
                if (translated) {
                    canvas.restore();
                }
            }
        }
    }

    /**
     * True only for adapter position 0, with a bitmap set and needDrawone not cleared by the last
     * onDrawOver.
     */
    public boolean needDrawBitmap(int position) {
        return mBitmap != null && position == 0 && needDrawone;
    }

    private void drawText(Canvas c, String text, int bottom, int adapterPosition) {
        // The bitmap is placed from the canvas origin, centred in titleHeight2, and bottom is
        // ignored, which is why callers translate the canvas instead.
        if (needDrawBitmap(adapterPosition)) {
            float top = (titleHeight2 - mBitmap.getHeight()) >> 1;
            c.drawBitmap(mBitmap, 0, top, null);
            return;
        }
        float measureText = mTextPaint.measureText(text, 0, text.length());
        // Text that is one of the key values is centred across the screen width; other text starts
        // 10dp from the left. The baseline centres the text box in the band: bottom 100,
        // mTitleHeight 60 and mTextHeight 20 give 100 - 20 - mTextBaselineOffset, so the box spans
        // 60 to 80 inside the band 40 to 100.
        c.drawText(text, keys.containsValue(text) ? metrics.widthPixels / 2 - measureText / 2 : TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, mContext.getResources().getDisplayMetrics()), bottom - (mTitleHeight - mTextHeight) / 2 - mTextBaselineOffset, mTextPaint);
    }


    /**
     * The touch listener is added once, on the first call, and captures the onHeaderClick set at
     * that moment, so setOnHeaderClick must come before the first layout.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isfrist) {
            isfrist = false;
            parent.addOnItemTouchListener(new MyTouchlistener(mContext, mOnHeaderClick));
        }
        super.getItemOffsets(outRect, view, parent, state);
        final int adapterPosition = parent.getChildViewHolder(view).getAdapterPosition();
        // Only keyed positions get a top offset, and it is always mTitleHeight, even where a
        // titleHeight2 band is drawn.
        if (keys.containsKey(adapterPosition)) {
            outRect.set(0, mTitleHeight, 0, 0);//分别是left top right bottom的偏移量
        }

    }

    /**
     * Scans backwards from position to 0 and returns the first key found, or null if none exists.
     */
    private String getTitle(int position) {
        String title = null;
        for (int i = position; i >= 0; i--) {
            if (keys.containsKey(i)) {
                title = keys.get(i);
                break;
            }
        }
        return title;
    }

    private boolean isfrist = true;

    /**
     * For each attached child at a keyed layout position, fills a band of the chosen height ending
     * at the child's top minus its top margin, then draws the text or bitmap into it.
     */
    private void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);


            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int adapterPosition = params.getViewLayoutPosition();
            int height = mTitleHeight;
            if (needDrawBitmap(adapterPosition)) {
                height = titleHeight2;
            } else {
                height = mTitleHeight;
            }
            if (keys.containsKey(adapterPosition)) {
                //该view是header
                LogUtils.LogE(child.getTop() + "画头部" + height);
                final int top = child.getTop() - params.topMargin - height;
                final int bottom = top + height;

                c.drawRect(left, top, right, bottom, mBackgroundPaint);
                String text = keys.get(adapterPosition);
                drawText(c, text, bottom, adapterPosition);
            }
        }
    }

    public void setShowFloatingHeaderOnScrolling(boolean show) {
        showFloatingHeaderOnScrolling = show;
    }

    /**
     * Replaces all previous entries rather than merging with them.
     */
    public void setKeys(Map<Integer, String> keys) {
        this.keys.clear();
        this.keys.putAll(keys);
    }

    /**
     * Feeds every touch to a GestureDetector but never intercepts, so the list and its items still
     * receive all events.
     */
    private class MyTouchlistener implements RecyclerView.OnItemTouchListener {

        private GestureDetector mGestureDetector;


        public MyTouchlistener(Context context, final onHeaderClick headerClick) {
            mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent ev) {
                    final float x = ev.getX();
                    final float y = ev.getY();

                    // The tap point is in RecyclerView coordinates, the same space as headRect, so
                    // only taps on the current header area fire the callback.
                    if (null != headerClick && null != headRect && headRect.contains(x, y)) {
                        headerClick.HeaderClick();

                    }

                    return true;
                }

                @Override
                public void onLongPress(MotionEvent ev) {
                    final float x = ev.getX();
                    final float y = ev.getY();

                    if (null != headerClick && null != headRect && headRect.contains(x, y)) {
                        headerClick.HeaderLongClick();
                    }
                }

            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
            mGestureDetector.onTouchEvent(motionEvent);

            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean b) {

        }

    }

    public void setmTitleHeight(int mTitleHeight) {
        this.mTitleHeight = mTitleHeight;

    }

    /**
     * Also resets headRect to a full-width band of this height at the top of the list.
     */
    public void setTitleHeight2(int titleHeight2) {
        this.titleHeight2 = titleHeight2;
        headRect = new RectF(0, 0, metrics.widthPixels, titleHeight2);
    }

    public void setOnHeaderClick(onHeaderClick mOnHeaderClick) {
        this.mOnHeaderClick = mOnHeaderClick;
    }

    public interface onHeaderClick {
        void HeaderClick();

        void HeaderLongClick();
    }
}
