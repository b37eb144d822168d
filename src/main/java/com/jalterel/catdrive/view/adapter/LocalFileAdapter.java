/*
 * Lists the entries of one phone folder and ends with a footer row that counts its folders and
 * files. getItemCount adds one row for the footer, getItemViewType and getLayoutId send the last
 * position to the footer layout, and Convert binds either the counts or a file row. In select mode
 * each row shows a checkbox that mirrors the bean's checked flag. setSelectAll keeps those flags
 * and the shared selects list in step, and getHeadName turns the selection size or the current
 * path into a title.
 */
package com.jalterel.catdrive.view.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.BaseAdapter;
import com.jalterel.catdrive.base.HolderHandle;
import com.jalterel.catdrive.base.MyViewHolder;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.UtilsBitmap;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 手机文件adapter
 */

public class LocalFileAdapter extends BaseAdapter<BeanFile> {

    /**
     * View-type codes shared by getItemViewType, getLayoutId and Convert; the footer uses 2.
     */
    public static int TYPE_NORMAL = 0;

    public static int TYPE_FOOTER = 2;


    //列表选择状态
    private boolean isselect;

    //当前path
    private String path;

    //已选择列表
    private List<BeanFile> selects;

    //根目录
    private String rootPath;

    /**
     * selects is stored by reference, so setSelectAll's additions and removals change the caller's
     * list; path is not set here, so setPath must run before getHeadName is called outside select
     * mode.
     */
    public LocalFileAdapter(Activity activity, List<BeanFile> datas, List<BeanFile> selects, String rootPath, boolean isselect) {
        super(activity, datas);
        this.selects = selects;
        this.rootPath = rootPath;
        this.isselect = isselect;
    }

    @Override
    public int getItemCount() {

        // The extra item is the footer, so an empty folder still yields one row, and that footer
        // then hides its counts.
        return mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 4 entries, positions 0 to 3 are file rows and position 4 is the footer.
        if (position == mList.size()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        if (viewType == TYPE_FOOTER) {
            return R.layout.layout_footer_new;
        } else {
            return R.layout.catfile_list_itemlayout;
        }
    }

    @Override
    protected void Convert(MyViewHolder holder, HolderHandle handle, final int position) {
        if (getItemViewType(position)==TYPE_FOOTER){
            showFileCount(handle);

        }else {
            RelativeLayout operate_RelativeLayout = handle.getViewById(R.id.operate_RelativeLayout);
            ImageView type_ImageView = handle.getViewById(R.id.type_ImageView);
            RadioButton operate_RadioButton = handle.getViewById(R.id.operate_RadioButton);
            CheckBox operate_CheckBox = handle.getViewById(R.id.operate_CheckBox);
            TextView filename_TextView = handle.getViewById(R.id.filename_TextView);
            TextView filesize_TextView = handle.getViewById(R.id.filesize_TextView);
            TextView filetime_TextView = handle.getViewById(R.id.filetime_TextView);
            BeanFile bean = mList.get(position);
            // The last five characters of the formatted time are split from the rest and shown
            // after two spaces; a formatted string shorter than five characters would make
            // substring throw.
            String time = FileUtil.getFileTime(bean.getTime());
            String timeD = time.substring(0,time.length()-5);
            String timeT = time.substring(time.length()-5);
            filename_TextView.setText(bean.getName());
            filesize_TextView.setText(bean.getFileSize());
            filetime_TextView.setText(timeD+"  "+timeT);
            // Visibility is set in both branches because a recycled row may have belonged to a
            // directory or a file.
            if (bean.isDirectory()) {
                filesize_TextView.setVisibility(View.GONE);
            }else {
                filesize_TextView.setVisibility(View.VISIBLE);
            }
            UtilsBitmap.getInstance().getDefImage(type_ImageView, bean, "phone");
            // Select mode swaps the radio button for a checkbox reflecting the bean's checked
            // flag; outside it the checkbox is hidden.
            if (isselect){
                operate_RadioButton.setVisibility(View.GONE);
                operate_CheckBox.setVisibility(View.VISIBLE);
                operate_CheckBox.setChecked(bean.isChecked());
            }else {
                operate_RadioButton.setVisibility(View.VISIBLE);
                operate_CheckBox.setVisibility(View.GONE);
            }
            // A tap on the row goes to onClick and a tap on the operate area goes to onRightClick,
            // both with the bound position; the listener is called without a null check, so it
            // must be set before rows are tapped.
            handle.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    mOnclickListener.onClick(v,position);
                }
            });
           operate_RelativeLayout.setOnClickListener(new View.OnClickListener() {
               @Override
               @SensorsDataInstrumented
               public void onClick(View v) {
                   SensorsDataAutoTrackHelper.trackViewOnClick(v);
                   mOnclickListener.onRightClick(v,position);
               }
           });
        }

    }

    public boolean isselect() {
        return isselect;
    }

    /**
     * Leaving select mode unchecks every bean and drops those beans from selects through
     * setSelectAll(false); entering select mode checks nothing and does not refresh.
     */
    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
        if (!isselect) {
            setSelectAll(isselect);
        }
    }

    /**
     * Checks or unchecks every bean in mList. Selecting adds a bean to selects only when contains
     * finds no equal one, so no duplicates build up. Deselecting removes only beans of this list,
     * and the full refresh then redraws the checkboxes and footer.
     */
    public void setSelectAll(boolean isSelect) {
        for (BeanFile bean : mList) {
            bean.setChecked(isSelect);
            if (isSelect){
                if (!selects.contains(bean)) {
                    selects.add(bean);
                }
            }else {
                if (selects.contains(bean)) {
                    selects.remove(bean);
                }
            }

        }
        notifyDataSetChanged();
    }

    /**
     * Redraws only the footer row, so its counts follow list changes without rebinding any file
     * row.
     */
    public void updateFileAndCount() {
        // the footer is the last item
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * Directories are counted with isDirectory and files are the rest. With 10 entries and 3
     * directories it shows the folders text for 3 and the files text for 7, joined by a full-width
     * comma. With no entries the count bar is hidden.
     */
    private void showFileCount(HolderHandle handle) {
        TextView amount = handle.getViewById(R.id.amount);
        LinearLayout linNum = handle.getViewById(R.id.lin_num);
        int filecount = 0;
        int dircount = 0;
        for (int i = 0; i < mList.size(); i++) {
            BeanFile bean = mList.get(i);
            if (bean.isDirectory()) {
                dircount++;
            }
        }
        filecount = mList.size() - dircount;
        if (dircount == 0 && filecount == 0) {
            linNum.setVisibility(View.GONE);
        } else {
            linNum.setVisibility(View.VISIBLE);
            String result = "";
            if (dircount == 0 && filecount != 0) {
                result = mActivity.getResources().getString(R.string.files, filecount);
            } else if (filecount == 0 && dircount != 0) {
                result = mActivity.getResources().getString(R.string.folders, dircount);
            } else {
                result = mActivity.getResources().getString(R.string.folders, dircount) + "，" + mActivity.getResources().getString(R.string.files, filecount);
            }
            amount.setText(result);
        }

    }


    /**
     * In select mode the title is the selected count. Otherwise, when rootPath contains path, it
     * is the phone download string; for any other path it is the text after the last "/", so
     * "a/b/Music" gives "Music".
     */
    public String getHeadName() {
        String name;
        if (isselect) {
            name = mActivity.getString(R.string.selected, selects.size());
        } else {
            if (rootPath.contains(path)) {
                name = mActivity.getString(R.string.phone_dowload);
            } else {
                name = path.substring(path.lastIndexOf("/") + 1);
            }
        }
        return name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /**
     * 删除列表recyclerview
     */
    public void notifyClearAlldata(){
        // All rows are refreshed, so the footer stays and its counts update.
        notifyDataSetChanged();
    }
}
