/*
 * Lists phone documents in a RecyclerView with a header row at position 0, one row per BeanFile,
 * and a footer row after the last file. BeanFiles whose path is "oneweek" or "nearlytoo" are
 * section markers: getItemViewType gives them their own types, getNormalHolder inflates a
 * time-label layout for them, and selectAll skips them. All other files get a row with name, size,
 * formatted time, type icon and a checkbox or radio button, and clicks on that row go to the
 * shared onclick listener. The selection is held by the checked flag on each BeanFile together
 * with the selects list.
 */
package com.jalterel.catdrive.view.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.UtilsBitmap;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class SelectPhoneDocumentFileAdapter extends BaseRvadapter{
    /**
     * View type codes for the two section marker rows; they must stay different from 0 and from
     * the header and footer codes, or getNormalHolder would build the wrong holder.
     */
    private int ONEWEEK=4;
    private int NEARLYTO=5;

    public SelectPhoneDocumentFileAdapter(List<BeanFile> mList, List<BeanFile> selects,Activity activity) {
        super(mList, selects, activity);
        this.setType("doc");
        this.isSelected=true;
    }

    @Override
    public int  getItemViewType(int position) {
        // Example with three files: positions 0 to 4 exist; 0 and 4 get the two large fixed codes,
        // and positions 1 to 3 read mList indices 0 to 2, returning 4, 5 or 0 by path.
        int type=0;
        //顶部头部title 尾部title
        if (position==0)
        {
            type= 2147483643;
        }else if (position==mList.size()+1)
        {
            type= 2147483645;
        }else
        {
            BeanFile file=mList.get(position-1);
            String path=file.getPath();

            if ("oneweek".equals(path))
            {
                type=ONEWEEK;
            }else if ("nearlytoo".equals(path))
            {
                type=NEARLYTO;
            }else
            {
                type=0;
            }
        }
        return  type;
    }
    @Override
    public void selectAll(boolean selectAll) {
        // Selects is rebuilt from scratch: it is cleared first, then every non-marker file gets
        // the new checked flag and is added only when selecting, so deselecting leaves it empty.
        // Example: files [oneweek, a, b, nearlytoo, c] with true give selects [a, b, c].
        selects.clear();

        for (int i = 0; i < mList.size(); i++) {
            BeanFile file = mList.get(i);

            if ("oneweek".equals( file.getPath()))
            {
                continue;
            }
            if ("nearlytoo".equals( file.getPath()))
            {
                continue;
            }
            file.setChecked(selectAll);
            if (selectAll)
            {
                selects.add(file);
            }
        }
        notifyAlldata(true);
    }

    @Override
    protected RecyclerView.ViewHolder getNormalHolder(ViewGroup parents, int viewType) {
        // Both marker types share the time-label layout and differ only in the string each holder
        // sets in its constructor; type 0 and any other code fall through to the file row layout.
        if (viewType==ONEWEEK)
        {
            return new OneWeekHolder(inflater.inflate(R.layout.seleftfilelayout_time, parents, false));
        }else
        if (viewType==NEARLYTO)
        {
            return new NearlyHolder(inflater.inflate(R.layout.seleftfilelayout_time, parents, false));
        }
        return new CatViewHolder(inflater.inflate(R.layout.catfile_list_itemlayout, parents, false));
    }

    @Override
    protected void excuteNormalHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only file rows are bound here; marker holders need no binding because their label is
        // fixed when they are created.
        if (holder instanceof  CatViewHolder)
        {
            if (mList.size()==0)
            {
                return;
            }
            final CatViewHolder catHolder = (CatViewHolder) holder;
            BeanFile file=mList.get(position-1);
            catHolder.nameTV.setText(file.getName());
            catHolder.sizeTv.setText(file.getFileSize());
            String time= FileUtil.getFileTime(file.getTime());
            catHolder.timeTv.setText(time);
            UtilsBitmap.getInstance().getDefImage(catHolder.typeImg,file,"phone");
            boolean ischecked=file.isChecked();
            // In selection mode the checkbox shows and follows the file's checked flag; otherwise
            // the radio button shows and its checked state is not touched here.
            if (isSelected)
            {
                catHolder.mRadioButton.setVisibility(View.GONE);
                catHolder.mCheckBox.setVisibility(View.VISIBLE);
                catHolder.mCheckBox.setChecked(ischecked);
            }else
            {
                catHolder.mCheckBox.setVisibility(View.GONE);
                catHolder.mRadioButton.setVisibility(View.VISIBLE);
            }

            // Clicks on the checkbox area go to onOpreateClick and clicks elsewhere on the row go
            // to onItemClick, both with the position captured at bind time and only when a
            // listener is set.
            catHolder.mOperateLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    if (onclick!=null)
                    {
                        onclick.onOpreateClick(catHolder,position);
                    }
                }
            });

            catHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    if (onclick!=null)
                    {
                        onclick.onItemClick(catHolder,position);
                    }

                }
            });

        }
    }

    /**
     * A partial rebind that refreshes only the selection controls from the file's checked flag,
     * leaving the text and icon as they were last bound.
     */
    @Override
    protected void excuteNormalHolderNotifyItem(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof  CatViewHolder)
        {
            if (mList.size()==0)
            {
                return;
            }
            CatViewHolder catHolder = (CatViewHolder) holder;
            boolean ischecked=mList.get(position-1).isChecked();
            if (isSelected)
            {
                catHolder.mRadioButton.setVisibility(View.GONE);
                catHolder.mCheckBox.setVisibility(View.VISIBLE);
                catHolder.mCheckBox.setChecked(ischecked);
            }else
            {
                catHolder.mCheckBox.setVisibility(View.GONE);
                catHolder.mRadioButton.setVisibility(View.VISIBLE);
            }
        }
    }


    public class CatViewHolder extends RecyclerView.ViewHolder {

        TextView nameTV,sizeTv,timeTv;
        ImageView typeImg;
        RadioButton mRadioButton;
        CheckBox mCheckBox;
        RelativeLayout mOperateLayout;//checkbox或者radiobutton
        public CatViewHolder(View itemView) {
            super(itemView);

            nameTV =  itemView.findViewById(R.id.filename_TextView);
            mRadioButton =  itemView.findViewById(R.id.operate_RadioButton);

            typeImg =  itemView.findViewById(R.id.type_ImageView);

            timeTv =  itemView.findViewById(R.id.filetime_TextView);
            sizeTv =  itemView.findViewById(R.id.filesize_TextView);
            mCheckBox =  itemView.findViewById(R.id.operate_CheckBox);
            mOperateLayout =  itemView.findViewById(R.id.operate_RelativeLayout);

        }
    }
    /**
     * Label row for the "oneweek" marker; its text is read from R.string.oneweek once, at
     * construction, through the adapter's activity.
     */
    public class OneWeekHolder extends RecyclerView.ViewHolder{
        TextView timeTv;
        public OneWeekHolder(View itemView)
        {
            super(itemView);
            timeTv=itemView.findViewById(R.id.timetv);
            timeTv.setText(mActivity.getString(R.string.oneweek));
        }
    }
    /**
     * Label row for the "nearlytoo" marker, filled from R.string.nearlytoo the same way.
     */
    public class NearlyHolder extends RecyclerView.ViewHolder{
        TextView timeTv;
        public NearlyHolder(View itemView)
        {
            super(itemView);
            timeTv=itemView.findViewById(R.id.timetv);
            timeTv.setText(mActivity.getString(R.string.nearlytoo));
        }
    }


}
