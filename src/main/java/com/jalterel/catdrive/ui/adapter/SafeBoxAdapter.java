/*
 * Lists file entries and keeps a checked flag for each position in a map from row index to
 * Boolean, seeded false for every item at construction. Rows start with a radio button. The first
 * tap on any row, or selectAll, switches every row to a checkbox that reflects the map, and the
 * adapter never switches back. Taps toggle the flag, report to the optional CallBack and redraw;
 * getSelectCount and getFileNames read the same map. selectAll and cancleAll rewrite the map
 * without calling the CallBack.
 */
package com.jalterel.catdrive.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.projo.BeanFile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SafeBoxAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    private CallBack callBack;
    /**
     * Keyed by list position, not by file, so reordering or resizing the list leaves flags on the
     * old indices.
     */
    HashMap<Integer, Boolean> mChecked;
    HashMap<Integer, View> map = new HashMap<>();
    /**
     * Starts false and only ever becomes true, in a row tap or in selectAll.
     */
    private boolean isSelect=false;
    List<BeanFile> listFile = new ArrayList<>();

    public SafeBoxAdapter(Context mContext, List<BeanFile> list) {
        this.listFile = list;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        mChecked = new HashMap<Integer, Boolean>();
        for (int i = 0; i < list.size(); i++) {
            mChecked.put(i, false);
        }
    }

    @Override
    public int getCount() {
        return listFile.size();
    }

    @Override
    public Object getItem(int position) {
        return listFile.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_recycle_bin, null);
            holder = new ViewHolder();
            holder.time = (TextView) convertView.findViewById(R.id.tv_file_time);
            holder.name = (TextView) convertView.findViewById(R.id.cat_file_name);
            holder.size = (TextView) convertView.findViewById(R.id.tv_file_size);
            holder.ll= (LinearLayout) convertView.findViewById(R.id.lin);
            holder.fl= (FrameLayout) convertView.findViewById(R.id.fl_checkbox);
            holder.cb = (CheckBox) convertView.findViewById(R.id.cx);
            holder.rb = (RadioButton) convertView.findViewById(R.id.cat_rb);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // In select mode the checkbox replaces the radio button and shows this position's flag. A
        // missing entry reads as unchecked.
        if (isSelect){
            holder.cb.setVisibility(View.VISIBLE);
            holder.cb.setChecked(Boolean.TRUE.equals(mChecked.get(position)));
            holder.rb.setVisibility(View.GONE);

        }else{
            holder.cb.setVisibility(View.GONE);
            holder.rb.setVisibility(View.VISIBLE);

        }
        holder.cb.setChecked(Boolean.TRUE.equals(mChecked.get(position)));
        holder.name.setText(listFile.get(position).getName());
        holder.size.setText(listFile.get(position).getFileSize());
        holder.time.setText("2017-04-13");
        // A new listener is set on every bind, so it captures this row's current position even
        // when the view was recycled from another row.
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSelect=true;
                // Toggles the flag. Boolean.TRUE.equals treats a missing entry as false, so the
                // first tap on such a position stores true.
                mChecked.put(position, !Boolean.TRUE.equals(mChecked.get(position)));
                if(callBack!=null) {
                    callBack.selected();
                    // The count is taken after the toggle: with two rows checked, tapping a third
                    // reports 3.
                    callBack.selectCount(getSelectCount());
                }
                // Redraws all rows so the switch to checkboxes reaches the rows already on screen.
                notifyDataSetChanged();
            }
        });

        holder.cb.setChecked((mChecked.containsKey(position)) ? mChecked
                .get(position) : false);
        return convertView;
    }

    /**
     * Returns the live map, so changes the caller makes alter what the adapter shows.
     */
    public Map<Integer, Boolean> getCheckedMap() {
        return mChecked;
    }

    static class ViewHolder {
        TextView name;
        TextView size;
        TextView time;
        CheckBox cb;
        LinearLayout  ll;
        FrameLayout fl;
        RadioButton rb;

    }

    //选中数量
    public int getSelectCount() {
        // Counts true entries across the whole map, so rows that are off screen count too.
        int sum = 0;
        for (Map.Entry<Integer, Boolean> b : mChecked.entrySet()) {
            if (b.getValue()) {
                sum++;
            }
        }
        return sum;
    }

    //选中名字
    public List<String> getFileNames() {
        List<String> selectFileNames = new ArrayList<>();
        // Names come out in HashMap iteration order, which is not guaranteed to follow list order.
        for (Map.Entry<Integer, Boolean> b : mChecked.entrySet()) {
            if (b.getValue()) {
                selectFileNames.add(listFile.get(b.getKey()).getName());
            }
        }
        return selectFileNames;
    }

    // 全不选
    public void cancleAll() {
        // Select mode stays on, so the checkboxes remain visible but cleared. The CallBack is not
        // told, so the caller must refresh any count it shows.
        for (int i = 0; i < listFile.size(); i++) {
            mChecked.put(i, false);
        }
        notifyDataSetChanged();
    }

    // 全选
    public void selectAll() {
        // Unlike a tap, this fills every position and does not call the CallBack.
        for (int i = 0; i < listFile.size(); i++) {
            mChecked.put(i, true);
        }
        isSelect=true;
        notifyDataSetChanged();
    }

    /**
     * Called on every row tap: selected first, then selectCount with the new total.
     */
    public interface CallBack {
        void selectCount(int count);

        void selected();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack=callBack;
    }





}
