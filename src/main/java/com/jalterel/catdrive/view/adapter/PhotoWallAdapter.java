/*
 * Sorts photo-wall entries into three row kinds (date header, photo, footer) for a recycler view,
 * and gives a fast scroller a time label for each position. An entry counts as the footer when its
 * path is "footbean", but only while hasFooter is true. When hasFooter is false, getItemCount
 * reports one item fewer than the list holds, so the last list element is not shown.
 */
package com.jalterel.catdrive.view.adapter;

import android.content.Context;
import android.util.SparseArray;

import com.jalterel.catdrive.core.adapter.AbsBaseViewItem;
import com.jalterel.catdrive.core.adapter.JacenRecylerViewAdapter;
import com.jalterel.catdrive.core.widget.pullable.recyclerview.fastscroller.SelectNameAdapter;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.util.TimeUtil;

import java.util.List;

public class PhotoWallAdapter extends JacenRecylerViewAdapter<BeanFile> implements SelectNameAdapter {

    public static final int TYPE_TIME = 0;          // 时间
    public static final int TYPE_NORMAL = 1;        // 正常条目
    public static final int TYPE_FOOT = 2;        // 底部提示条
    private boolean hasFooter = true;
    private boolean isStaggered;

    public PhotoWallAdapter(Context context, List<BeanFile> mList, SparseArray<AbsBaseViewItem> mBaseViewItemSparseArray) {
        super(context, mList, mBaseViewItemSparseArray);

    }


    public void setStaggered(boolean staggered) {
        isStaggered = staggered;
    }

    public void setHasFooter(boolean hasFooter) {
        this.hasFooter = hasFooter;
    }

    @Override
    public int getItemViewType(int position) {
        BeanFile b = getData(position);
        // With the footer turned off, the "footbean" check is skipped, and every entry is classed
        // only by isDate.
        if (!hasFooter) {
            return b.isDate() ? TYPE_TIME : TYPE_NORMAL;
        }
        if ("footbean".equals(b.getPath())) {
            return TYPE_FOOT;
        }
        return b.isDate() ? TYPE_TIME : TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        if (null == mList || mList.isEmpty()) {
            return 0;
        }
        int count = mList.size();
        // Drops the last list element from the count, e.g. 11 entries with hasFooter false gives
        // 10 rows.
        if (!hasFooter) {
            --count;
        }
        return count;
    }

    @Override
    public String getSelectName(int position) {
        // Staggered layouts get no fast-scroller label.
        if (isStaggered) {
            return "";
        }
        // Caps the index at size - 2, the element before the last one, e.g. size 10: position 9
        // reads index 8, and position 5 reads index 5.
        int index = position > mList.size() - 2 ? mList.size() - 2 : position;
        return TimeUtil.getTime(mList.get(index).getCttime());
    }
}
