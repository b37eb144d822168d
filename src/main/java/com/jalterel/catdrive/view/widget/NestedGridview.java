/*
 * GridView that measures all of its rows instead of scrolling, so it can sit inside another
 * scrolling container.
 */
package com.jalterel.catdrive.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 *
 * 嵌套gridview的
 */

public class NestedGridview extends GridView {

    public NestedGridview(Context context) {
        super(context);
    }

    public NestedGridview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedGridview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A huge AT_MOST height lets GridView measure every row at full size; shifting right by 2
        // keeps the value clear of the mode bits MeasureSpec packs into the top of the int.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
