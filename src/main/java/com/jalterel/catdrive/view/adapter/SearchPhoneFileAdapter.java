/*
 * Lists phone storage search results and adds one footer row after them that counts folders and
 * files. Rows show name, size, date, and a check box in selection mode or a radio button
 * otherwise. Taps on a row and on its operate area go to the base adapter's click listener.
 * Selection is held both in each BeanFile's checked flag and in the shared selects list, and
 * setSelectAll updates both together. updateFileAndCount rebinds only the footer so its counts
 * refresh.
 */
package com.jalterel.catdrive.view.adapter;

import android.app.Activity;
import android.content.res.Resources;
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

public class SearchPhoneFileAdapter extends BaseAdapter<BeanFile> {
    /**
     * Row types: TYPE_FOOTER is used for the position just past the last entry.
     */
    public static int TYPE_NORMAL = 1;
    public static int TYPE_FOOTER = 2;
    private List<BeanFile> selects;
    /**
     * The adapter starts in selection mode.
     */
    private boolean isselect = true;
    private String path;


    public boolean isselect() {
        return isselect;
    }

    @Override
    public int getItemCount() {
        // One more than the list for the footer, so an empty list still has one row.
        return mList.size() + 1;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
        // Leaving selection mode unchecks every entry and removes them from selects; entering it
        // changes no checks.
        if (!isselect) {
            setSelectAll(isselect);
        }
    }

    public SearchPhoneFileAdapter(Activity mActivity, List<BeanFile> mList, List<BeanFile> selects) {
        super(mActivity, mList);
        this.selects = selects;
    }

    @Override
    public int getItemViewType(int position) {
        // e.g. with 4 files, positions 0 to 3 are files and position 4 is the footer.
        return position == mList.size() ? TYPE_FOOTER : TYPE_NORMAL;
    }

    @Override
    protected int getLayoutId(int i) {
        return i == TYPE_FOOTER ? R.layout.layout_footer_new : R.layout.catfile_list_itemlayout;
    }

    @Override
    protected void Convert(final MyViewHolder holder, HolderHandle handle, final int position) {
        // The view type is worked out again here to choose between footer and file binding.
        int itemViewType = getItemViewType(position);
        if (itemViewType == TYPE_FOOTER) {
            //底部
            showFileCount(handle);
        } else {
            RelativeLayout aClass = handle.getViewById(R.id.operate_RelativeLayout);
            ImageView typeImg = handle.getViewById(R.id.type_ImageView);

            RadioButton mRadioButton = handle.getViewById(R.id.operate_RadioButton);
            CheckBox mCheckBox = handle.getViewById(R.id.operate_CheckBox);

            TextView nameTv = handle.getViewById(R.id.filename_TextView);
            TextView sizeTv = handle.getViewById(R.id.filesize_TextView);
            TextView timeTv = handle.getViewById(R.id.filetime_TextView);
            final BeanFile catFile = mList.get(position);
            String filetime = FileUtil.getFileTime(catFile.getTime());
            // Splits off the last five characters of the time text and shows them after two
            // spaces; the text must have at least five characters.
            String substring = filetime.substring(0, filetime.length() - 5);
            String year = filetime.substring(filetime.length() - 5);
            nameTv.setText(catFile.getName());
            sizeTv.setText(catFile.getFileSize());
            timeTv.setText(substring + "  " + year);
            // Directories hide the size. Files show it again, because holders are reused.
            if (catFile.isDirectory()) {
                sizeTv.setVisibility(View.GONE);
            } else {
                sizeTv.setVisibility(View.VISIBLE);
            }
            UtilsBitmap.getInstance().getDefImage(typeImg,
                    catFile, "phone");
            final boolean uncheck = catFile.isChecked();
            // In selection mode the check box shows the entry's checked flag; otherwise only the
            // radio button is shown.
            if (isselect) {
                mRadioButton.setVisibility(View.GONE);
                mCheckBox.setVisibility(View.VISIBLE);
                mCheckBox.setChecked(uncheck);
            } else {
                mRadioButton.setVisibility(View.VISIBLE);
                mCheckBox.setVisibility(View.GONE);
            }

            // mOnclickListener is called without a null check, so it must be set before rows are
            // tapped.
            handle.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    // The position is fixed at bind time and goes stale if rows move without being
                    // rebound.
                    mOnclickListener.onClick(view, position);
                }
            });
            aClass.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    mOnclickListener.onRightClick(view, position);
                }
            });


        }
    }

    /**
     * Sets every entry's checked flag and adds missing entries to selects, or removes present
     * ones, so no entry is added twice. Then it redraws all rows. e.g. 3 files with 1 already in
     * selects: selecting all adds the other 2.
     */
    public void setSelectAll(boolean isselectall) {
        for (BeanFile beanFile : mList) {
            beanFile.setChecked(isselectall);
            if (isselectall) {
                if (!selects.contains(beanFile)) {
                    selects.add(beanFile);
                }
            } else {
                if (selects.contains(beanFile)) {
                    selects.remove(beanFile);
                }
            }
        }
        notifyDataSetChanged();

    }

    /**
     * Rebinds only the footer row, whose counts come from mList in showFileCount.
     */
    public void updateFileAndCount() {
        // the footer is the last item
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * Counts directories in one pass; files are the rest. With no entries the count line is
     * hidden. Otherwise it shows folders only, files only, or both joined by a full-width comma.
     * e.g. 2 folders and 3 files show the folders text, "，", then the files text.
     */
    private void showFileCount(HolderHandle handle) {
        int dircount = 0;
        int filecount = 0;
        TextView amountTv = handle.getViewById(R.id.amount);
        LinearLayout lin_num = handle.getViewById(R.id.lin_num);
        for (int i = 0; i < mList.size(); i++) {
            boolean isdir = mList.get(i).isDirectory();
            if (isdir) {
                dircount++;
            }
        }
        filecount = mList.size() - dircount;
        // Both counts are zero only when mList is empty.
        if (dircount == 0 && filecount == 0) {
            lin_num.setVisibility(View.GONE);
        } else {
            Resources resources = mActivity.getResources();
            lin_num.setVisibility(View.VISIBLE);
            if (dircount == 0 && filecount != 0) {
                String format = resources.getString(R.string.files, filecount);
                amountTv.setText(format);
            } else if (filecount == 0 && dircount != 0) {
                String format = resources.getString(R.string.folders, dircount);
                amountTv.setText(format);
            } else {
                String folders = resources.getString(R.string.folders, dircount);
                String files = resources.getString(R.string.files, filecount);
                amountTv.setText(folders + "，" + files);
            }
        }
    }


    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

}
