/*
 * Shows a play list of file names with their extensions dropped, and marks the entry at
 * playPosition with a highlight colour and a visible play image. Taps on the name and on the
 * delete icon go to the base adapter's click listener. A delete first removes the entry from mList
 * and notifies the recycler view, then calls onRightClick with the removed position.
 */
package com.jalterel.catdrive.view.adapter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.BaseAdapter;
import com.jalterel.catdrive.base.HolderHandle;
import com.jalterel.catdrive.base.MyViewHolder;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.util.GlideUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class PlayListAdapter extends BaseAdapter<BeanFile> {

    /**
     * -1 marks no entry as playing, since row positions start at 0. Setting it does not refresh
     * any rows, so the highlight moves only when rows are rebound.
     */
    private int playPosition=-1;

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public PlayListAdapter(Activity mActivity, List<BeanFile> mList) {
        super(mActivity, mList);
    }

    @Override
    protected int getLayoutId(int i) {
        return R.layout.play_list_adapter_itemlayout;
    }

    @Override
    protected void Convert(final MyViewHolder holder, HolderHandle handle, final int position) {
        ImageView img = handle.getViewById(R.id.yinyueimg);
        final ImageView delimg = handle.getViewById(R.id.yinyuedel);
        TextView tv = handle.getViewById(R.id.play_list_textview);
        String name = mList.get(position).getName();
        // Drops the extension; a name without a dot is shown as it is.
        name = name.lastIndexOf(".") >= 0 ? name.substring(0, name.lastIndexOf(".")) : name;
        tv.setText(name);
        // Compares the position this row was bound at. Other rows reset colour and hide the image,
        // because holders are reused.
        if (position==playPosition){
            tv.setTextColor(ContextCompat.getColor(mActivity,R.color.blue_light));
            img.setVisibility(View.VISIBLE);
            GlideUtils.getInstance().loadMusicPlayImg(mActivity,img);
        }else {
            tv.setTextColor(ContextCompat.getColor(mActivity,R.color.playlist_dialog_normal));
            img.setVisibility(View.GONE);
        }
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                // With no listener set, taps on the name do nothing.
                if (mOnclickListener != null) {
                    // Reads the holder's current position at click time; -1 means it is no longer bound.
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition >= 0) {
                        mOnclickListener.onClick(view, adapterPosition);
                    }
                }
            }
        });
        delimg.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                // Deletion also depends on the listener: without one, the delete icon leaves the
                // list as it is.
                if (mOnclickListener != null) {
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition>=0){
                        mList.remove(adapterPosition);
                        notifyItemRemoved(adapterPosition);
                        // The list is changed before the callback, and the callback gets the
                        // removed position, adapterPosition.
                        mOnclickListener.onRightClick(view, adapterPosition);
                    }
                }
            }
        });
    }

    public int getPlayPosition() {
        return playPosition;
    }
}
