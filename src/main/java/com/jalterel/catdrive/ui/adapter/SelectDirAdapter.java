/*
 * Binds each BeanFile entry to a list row with name, formatted time and a folder icon, hiding the
 * row's operate area. Paths that FileManager reports as backup directories get the photo-folder
 * icon instead of the plain one. Tapping a row makes the owning DirFragment reload at that path,
 * then posts a CrubBean with the entry's name and path on the default EventBus.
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
import com.jalterel.catdrive.ui.fragment.DirFragment;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.FileUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**   
 * 类描述：查找路径适配器  
 */
public class SelectDirAdapter extends BaseAdapter<BeanFile> {

    /**
     * Fragment reloaded on each row tap; it has to be set through the constructor before any click
     * reaches a row.
     */
    private DirFragment mDirFragment;

    public SelectDirAdapter(Activity mActivity, List<BeanFile> mList, DirFragment mDirFragment) {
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

        // INVISIBLE rather than GONE hides the operate controls while leaving their space, so row
        // text stays aligned.
        operateRelativeLayout.setVisibility(View.INVISIBLE);
        filenameText.setText(beanFile.getName());
        filetimeText.setText(FileUtil.getFileTime(beanFile.getTime()));

        // The icon is set in both branches, so a recycled row never keeps the icon of the entry it
        // showed before.
        if (FileManager.isBackUpDir(beanFile.getPath())) {
            imageTypeIcon.setImageResource(R.mipmap.folder_photo);
        } else {
            imageTypeIcon.setImageResource(R.mipmap.folder);
        }
        // Bound on the item view itself, so a tap anywhere in the row navigates.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // Reload is requested before the crumb goes out, so breadcrumb listeners act after
                // the fragment already has the new path.
                mDirFragment.Refresh(beanFile.getPath());
                // The breadcrumb entry mirrors the tapped folder and is posted through EventBus for
                // listeners that track the path trail.
                CrubBean crubBean = new CrubBean();
                crubBean.setName(beanFile.getName());
                crubBean.setPath(beanFile.getPath());
                EventBus.getDefault().post(crubBean);
            }
        });

    }
}
