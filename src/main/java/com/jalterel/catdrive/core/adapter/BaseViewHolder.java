/*
 * RecyclerView holder that caches child views by id and offers chainable setters for text, color,
 * visibility, images, checked and enabled state. Each setter goes through getView, so findViewById
 * runs once per id and later calls read from the SparseArray. Click and long-click listeners are
 * stored here, and the holder registers itself on itemView to pass the layout position to them.
 */
package com.jalterel.catdrive.core.adapter;

import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Maps a view id to its child view. When findViewById returns null, that null is stored, and
     * the next call searches again because a null read counts as a miss.
     */
    private final SparseArray<View> views;
    private OnItemClickListener clickListener;
    private OnItemLongClickListener longClickListener;

    public BaseViewHolder(View itemView) {
        super(itemView);
        this.views = new SparseArray<>();
    }

    /**
     * set text
     *
     * @param viewId view id
     * @param text   text str
     * @return myViewHolder
     */
    public BaseViewHolder setText(@IdRes int viewId, CharSequence text) {
        // getView's cast is unchecked, so an id whose view is not a TextView throws
        // ClassCastException at this assignment. An id that is absent from itemView leads to a
        // NullPointerException on setText.
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    /**
     * set text
     *
     * @param viewId view id
     * @param strId  text str
     * @return myViewHolder
     */
    public BaseViewHolder setText(@IdRes int viewId, @StringRes int strId) {
        TextView textView = getView(viewId);
        textView.setText(strId);
        return this;
    }


    public BaseViewHolder setVisibility(@IdRes int viewId, int visibility) {
        View view = getView(viewId);
        view.setVisibility(visibility);
        return this;
    }


    /**
     * set text color
     *
     * @param viewId view id
     * @param color  color value
     * @return myViewHolder
     */
    public BaseViewHolder setTextColor(@IdRes int viewId, @ColorInt int color) {
        TextView textView = getView(viewId);
        textView.setTextColor(color);
        return this;
    }

    /*****************************image*******************************/

    public BaseViewHolder setImageResource(@IdRes int viewId, @DrawableRes int drawableRes) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(drawableRes);
        return this;
    }

    /**
     * A view that is not Checkable is left unchanged without error, and the holder is still
     * returned for chaining.
     */
    public BaseViewHolder setChecked(@IdRes int viewId, boolean checked) {
        View view = getView(viewId);
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(checked);
        }
        return this;
    }

    public BaseViewHolder setEnabled(@IdRes int viewId, boolean enabled) {
        View view = getView(viewId);
        view.setEnabled(enabled);
        return this;
    }


    /**
     * The first call for an id searches itemView and caches the result, and each later call
     * returns the cached view. T is taken from the caller's variable type, so the cast is checked
     * only where the result is used.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * Passing null clears the stored listener, but an earlier registration on itemView stays in
     * place. onClick then still runs its tracking call and forwards nothing.
     */
    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
        if (clickListener != null) {
            itemView.setOnClickListener(this);
        }
    }

    public void setLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
        if (longClickListener != null) {
            itemView.setOnLongClickListener(this);
        }
    }

    /**
     * The Sensors Data tracking helper runs before the listener is consulted, so each tap is
     * tracked even with no listener. The position comes from getLayoutPosition, which can be
     * RecyclerView.NO_POSITION when the item is not laid out.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        if (clickListener != null) {
            clickListener.onItemClick(view, getLayoutPosition());
        }
    }

    @Override
    public boolean onLongClick(View view) {
        if (longClickListener != null) {
            longClickListener.onItemLongClick(view, getLayoutPosition());
        }
        return true;
    }
}
