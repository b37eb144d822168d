/*
 * Backs a list of local files for upload, with one row per BeanFile followed by a single footer
 * row that counts the folders and files in the list. Rows show the name, size, time and type icon,
 * and show either a radio button or a checkbox depending on whether multiple selection is on. Taps
 * on a row, and taps on its operate area, go to the listener held by the base adapter along with
 * the position. The caller shares the selects list, and setSelectAll rebuilds it together with
 * each bean's checked flag, so the two stay in step.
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

public class UploadLocalFileAdapter extends BaseAdapter<BeanFile> {
    /**
     * View types returned by getItemViewType; the footer type picks the footer layout in
     * getLayoutId and the count summary in Convert.
     */
    public static int TYPE_NORMAL = 0;
    public static int TYPE_FOOTER = 1;
    /**
     * Selection list supplied by the caller; setSelectAll clears and refills it rather than
     * replacing it, so the caller's reference stays current.
     */
    private List<BeanFile> selects;
    private String rootPath;
    private boolean isselect;//是否可以多选
    private String path;

    public UploadLocalFileAdapter(Activity mActivity, List<BeanFile> mList, List<BeanFile> selects, String rootPath, boolean isselect) {
        super(mActivity, mList);
        this.selects = selects;
        this.rootPath = rootPath;
        this.isselect = isselect;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer, so an empty list still gives a count of 1 and binds only
        // the footer.
        return mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits at index mList.size(), just past the last data row; e.g. with 4 files,
        // positions 0 to 3 are rows and 4 is the footer.
        return position == mList.size() ? TYPE_FOOTER : TYPE_NORMAL;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return viewType == TYPE_FOOTER ? R.layout.layout_footer_new : R.layout.catfile_list_itemlayout;
    }


    @Override
    protected void Convert(MyViewHolder myViewHolder, HolderHandle hanlder, final int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            showFileCount(hanlder);
        } else {
            RelativeLayout operate_RelativeLayout = (RelativeLayout) hanlder.getViewById(R.id.operate_RelativeLayout);
            ImageView type_ImageView = (ImageView) hanlder.getViewById(R.id.type_ImageView);
            RadioButton operate_RadioButton = (RadioButton) hanlder.getViewById(R.id.operate_RadioButton);
            CheckBox operate_CheckBox = (CheckBox) hanlder.getViewById(R.id.operate_CheckBox);
            TextView filename_TextView = (TextView) hanlder.getViewById(R.id.filename_TextView);
            TextView filesize_TextView = (TextView) hanlder.getViewById(R.id.filesize_TextView);
            TextView filetime_TextView = (TextView) hanlder.getViewById(R.id.filetime_TextView);
            BeanFile beanFile = mList.get(position);
            String filetime = FileUtil.getFileTime(beanFile.getTime());
            // Splits the formatted time at its last five characters and joins the parts with two
            // spaces; e.g. a 16-character string becomes 11 characters, two spaces, then 5. A
            // string shorter than five characters would throw here.
            String day = filetime.substring(0, filetime.length() - 5);
            String time = filetime.substring(filetime.length() - 5, filetime.length());
            filename_TextView.setText(beanFile.getName());
            filesize_TextView.setText(beanFile.getFileSize());
            filetime_TextView.setText(day + "  " + time);

            // Folders hide the size field; both branches set visibility because a recycled row may
            // still carry the previous item's state.
            if (beanFile.isDirectory()) {
                filesize_TextView.setVisibility(View.GONE);
            } else {
                filesize_TextView.setVisibility(View.VISIBLE);
            }
            UtilsBitmap.getInstance().getDefImage(type_ImageView, beanFile, "phone");
            // Multi-select shows a checkbox that mirrors the bean's checked flag; otherwise only
            // the radio button shows, and its checked state is not touched here.
            if (isselect) {
                operate_RadioButton.setVisibility(View.GONE);
                operate_CheckBox.setVisibility(View.VISIBLE);
                operate_CheckBox.setChecked(beanFile.isChecked());
            } else {
                operate_RadioButton.setVisibility(View.VISIBLE);
                operate_CheckBox.setVisibility(View.GONE);
            }

            hanlder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Records the click with the analytics SDK before forwarding the final
                    // position captured at bind time.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    mOnclickListener.onClick(v, position);
                }
            });

            // Taps on the operate area go to onRightClick instead of onClick, so the listener can
            // tell the row body from its selection control.
            operate_RelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    mOnclickListener.onRightClick(v, position);
                }
            });
        }
    }

    public boolean isselect() {
        return isselect;
    }

    /**
     * Turning multi-select off also unchecks every item and empties selects through
     * setSelectAll(false), which redraws; turning it on does not redraw by itself.
     */
    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
        if (!isselect) {
            setSelectAll(isselect);
        }
    }

    /**
     * Keeps selects and each bean's checked flag in step: true adds every item to selects and
     * checks it, false leaves selects empty and unchecks all. Clearing first avoids duplicates
     * when this is called twice with true.
     */
    public void setSelectAll(boolean checks) {
        selects.clear();
        for (BeanFile bean : mList) {
            if (checks) {
                selects.add(bean);
            }
            bean.setChecked(checks);
        }
        notifyDataSetChanged();
    }

    private void showFileCount(HolderHandle hanlder) {
        TextView amount = (TextView) hanlder.getViewById(R.id.amount);
        LinearLayout lin_num = (LinearLayout) hanlder.getViewById(R.id.lin_num);
        int countfolder = 0;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isDirectory()) {
                countfolder++;
            }
        }
        // Anything that is not a directory counts as a file; e.g. 8 items with 3 folders gives 5
        // files.
        int countfiles = mList.size() - countfolder;
        if (countfolder == 0 && countfiles == 0) {
            lin_num.setVisibility(View.GONE);
        } else {
            lin_num.setVisibility(View.VISIBLE);
            String text = "";
            // Picks the wording: only files, only folders, or both joined with a full-width comma,
            // folders first; e.g. 3 folders and 5 files gives the folder string, the comma, then
            // the file string.
            if (countfolder == 0 && countfiles != 0) {
                text = mActivity.getResources().getString(R.string.files, countfiles);
            } else if (countfiles == 0 && countfolder != 0) {
                text = mActivity.getResources().getString(R.string.folders, countfolder);
            } else {
                text = mActivity.getResources().getString(R.string.folders, countfolder) + "，" + mActivity.getResources().getString(R.string.files, countfiles);
            }
            amount.setText(text);
        }

    }


    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /**
     * This redraws the whole list but does not clear mList. The caller has to empty the data
     * to keep the adapter consistent.
     */
    public void notifyClearAlldata(){
        notifyDataSetChanged();
    }

}
