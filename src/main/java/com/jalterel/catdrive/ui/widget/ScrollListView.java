/*
 * List view that measures itself tall enough to show every row, instead of a scrolling window.
 */
package com.jalterel.catdrive.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ScrollListView extends ListView {

    public ScrollListView(Context context) {
        super(context);
    }

    public ScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Integer.MAX_VALUE >> 2 is the largest size that fits beside the two mode bits MeasureSpec
     * packs into the top of the int. With AT_MOST, the list adds up its rows' heights, up to that
     * bound.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度按内容完整展开，便于嵌套在ScrollView中
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
