/*
 * Item decoration for the recent-files list. It adds 20dp left and right insets to picture items,
 * deciding the type by looking up the item in the list given at construction.
 */
package com.jalterel.catdrive.view.Interface;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalterel.catdrive.enums.RecentlyType;
import com.jalterel.catdrive.projo.RecentlyBean;
import com.jalterel.catdrive.utils.UiUtlis;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecentlyItemDecoration extends RecyclerView.ItemDecoration {
    private int picPosition = 0;
    /**
     * Cleared by clearItemOffsets.
     */
    private Map<Integer, Integer[]> itemOffsets = new HashMap<>();
    private Context context;
    private List<RecentlyBean> mList;

    /**
     * The list is stored by reference, so it must be the same list the adapter shows. Otherwise
     * layout positions would index the wrong items.
     */
    public RecentlyItemDecoration(Context context, List<RecentlyBean> list) {
        this.context = context;
        this.mList = list;
    }

    public void clearItemOffsets() {
        itemOffsets.clear();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The layout position is used directly as an index into mList, so the list must hold an
        // entry for every laid-out position.
        int childLayoutPosition = parent.getChildLayoutPosition(view);
        // Only TYPE_PIC items get the horizontal inset, converted from 20dp to pixels for the
        // current screen density. Other items keep the offsets set by super.
        if (mList.get(childLayoutPosition).getFileType().getId() == RecentlyType.TYPE_PIC.getId()) {
            outRect.left = UiUtlis.dip2px(context, 20);
            outRect.right = UiUtlis.dip2px(context, 20);
        } else {
            picPosition = 0;
        }
    }
}
