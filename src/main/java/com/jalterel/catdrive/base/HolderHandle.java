/*
 * Caches child views of a list item view for reuse. getInstace stores a HolderHandle in the view's
 * tag on first use and returns that same instance on later calls. getViewById looks each id up
 * once with findViewById and keeps the result in a SparseArray. The setters return this, so calls
 * can be chained.
 */
package com.jalterel.catdrive.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class HolderHandle {
    private View convertView = null;
    private SparseArray<View> mSparseArray = null;

    private HolderHandle(View convertView) {
        this.convertView = convertView;
        this.convertView.setTag(this);
        mSparseArray = new SparseArray<View>();
    }

    public static HolderHandle getInstace(View convertView) {
        // The view's tag must be unset or already a HolderHandle, since it is cast without a
        // check.
        HolderHandle holderHandle = (HolderHandle) convertView.getTag();
        if (holderHandle == null) {
            holderHandle = new HolderHandle(convertView);
        }
        return holderHandle;
    }

    /**
     * 获取到布局中id对应的view
     */
    public <T extends View> T getViewById(int viewId) {
        // A lookup that finds nothing stores null, which reads back as a miss, so that id is
        // searched again on every call.
        View v = mSparseArray.get(viewId);
        if (v == null) {
            v = this.convertView.findViewById(viewId);
            mSparseArray.put(viewId, v);
        }
        return (T) v;
    }

    /**
     * 给控件设置内容为String
     */
    public HolderHandle setTextViewText(int viewId, String text) {
        TextView tv = (TextView) getViewById(viewId);
        tv.setText(text);
        return this;
    }

    /**
     * 设置button的内容为String
     */
    public HolderHandle setButtonText(int viewId, String text) {
        Button btn = (Button) getViewById(viewId);
        btn.setText(text);
        return this;
    }

    /**
     * 设置ImageVIew的资源文件
     */
    public HolderHandle setImage(int viewId, int resId) {
        ImageView iv = (ImageView) getViewById(viewId);
        iv.setImageResource(resId);
        return this;
    }

    /**
     * 获取贴到屏幕上的View
     */
    public View getConvertView() {
        return this.convertView;
    }
}
