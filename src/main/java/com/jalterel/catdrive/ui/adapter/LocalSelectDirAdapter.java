/*
 * Binds each BeanFile entry to a list row that shows its name, its formatted time and a plain
 * folder icon, with the row's operate area hidden. Tapping a row first asks the owning
 * LocalDirFragment to reload at that entry's path. It then posts a CrubBean carrying the same name
 * and path on the default EventBus.
 */
package com.jalterel.catdrive.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.BaseAdapter;
import com.jalterel.catdrive.base.HolderHandle;
import com.jalterel.catdrive.base.MyViewHolder;
import com.jalterel.catdrive.bean.CrubBean;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.ui.fragment.LocalDirFragment;
import com.jalterel.catdrive.utils.FileUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**   
 * 类描述：查找路径适配器  
 */
public class LocalSelectDirAdapter extends BaseAdapter<BeanFile> {

    /**
     * Fragment whose Refresh is called on every row tap, so it must be non-null by the time any
     * row is clicked.
     */
    private LocalDirFragment mDirFragment;

    public LocalSelectDirAdapter(Activity mActivity, List<BeanFile> mList, LocalDirFragment mDirFragment) {
        super(mActivity, mList);

        this.mDirFragment = mDirFragment;
    }

    @Override
    protected int getLayoutId(int position) {
        return R.layout.catfile_list_itemlayout;
    }

    @Override
    protected void Convert(MyViewHolder myViewHolder, HolderHandle holderHandle, int position) {

        final BeanFile beanFile = mList.get(position);

        ImageView imageTypeIcon = (ImageView) holderHandle.getViewById(R.id.type_ImageView);
        TextView filenameText = (TextView) holderHandle.getViewById(R.id.filename_TextView);
        TextView filetimeText = (TextView) holderHandle.getViewById(R.id.filetime_TextView);
        RelativeLayout operateRelativeLayout = (RelativeLayout) holderHandle.getViewById(R.id.operate_RelativeLayout);

        // INVISIBLE hides the operate area but keeps its space in the row, so name and time keep
        // the same position as in layouts where it shows.
        operateRelativeLayout.setVisibility(View.INVISIBLE);
        filenameText.setText(beanFile.getName());
        filetimeText.setText(FileUtil.getFileTime(beanFile.getTime()));

        // Every row gets the same folder icon; no check on the path is made here.
        imageTypeIcon.setImageResource(R.mipmap.folder);
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // The fragment is told to reload before the crumb is posted, so the new path is
                // requested before any breadcrumb listener hears of it.
                mDirFragment.Refresh(beanFile.getPath());

                // The crumb carries the folder's name and path; it is sent through EventBus so that
                // listeners outside this adapter can follow the navigation.
                CrubBean crubBean = new CrubBean();
                crubBean.setName(beanFile.getName());
                crubBean.setPath(beanFile.getPath());
                EventBus.getDefault().post(crubBean);
            }
        });
    }
}
