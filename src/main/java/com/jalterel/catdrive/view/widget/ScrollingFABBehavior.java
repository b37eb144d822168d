/*
 * A CoordinatorLayout behavior that slides its view down as an AppBarLayout moves up, in
 * proportion to the bar's offset relative to the theme's action bar height.
 */
package com.jalterel.catdrive.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

import com.jalterel.catdrive.R;

public class ScrollingFABBehavior extends CoordinatorLayout.Behavior<View> {
    private int toolbarHeight;

    public ScrollingFABBehavior(Context context, AttributeSet attrs) {
        // The toolbar height is read once from the theme, in pixels, when the behavior is created.
        toolbarHeight = getToolbarHeight(context);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // Makes any AppBarLayout a dependency, so onDependentViewChanged runs whenever it moves.
        return super.layoutDependsOn(parent, child, dependency) || dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        boolean ret = super.onDependentViewChanged(parent, child, dependency);
        if (dependency instanceof AppBarLayout) {
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            int fabBottomMargin = lp.bottomMargin;
            //按 AppBarLayout 的纵向位置与 toolbar 高度之比平移按钮
            child.setTranslationY(-(fabBottomMargin + child.getHeight()) * (dependency.getY() / toolbarHeight));
        }
        return ret;
    }

    public static int getToolbarHeight(Context context) {
        // Resolves actionBarSize from the context's theme; getDimension falls back to 0 if the
        // attribute is absent, and the array is recycled after use.
        final TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(
                new int[]{R.attr.actionBarSize});
        int toolbarHeight = (int) styledAttributes.getDimension(0, 0);
        styledAttributes.recycle();
        return toolbarHeight;
    }

    /**
     * tab height
     * @param context
     * @return
     */
    public static int getTabsHeight(Context context) {
        // Returns the fixed value 48 whatever the context.
        return (int) (1 * 48);
    }
}
