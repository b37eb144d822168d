/*
 * Binds a RecentlyBean for a document into a row of the recent-activity list. When the bean
 * carries no BeanFile, one is built from its path. The row then shows the name, the formatted
 * size, an action label, an HH:mm time and a default icon for the file. The action label is looked
 * up by exec type id in a string array loaded when holders are created. The checkbox mirrors the
 * bean's check flag and appears only in edit mode.
 */
package com.jalterel.catdrive.view.adapter.impl.recently;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.adapter.AbsBaseViewItem;
import com.jalterel.catdrive.core.adapter.BaseViewHolder;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.projo.RecentlyBean;
import com.jalterel.catdrive.utils.DateUtil;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.UtilsBitmap;

public class MainRecentlyDocItemImpl extends AbsBaseViewItem<RecentlyBean, MainRecentlyDocItemImpl.MainRecentlyDocViewHolder> {

    private Context mContext;

    /**
     * Loaded from resources each time a holder is created. onBindViewHolder indexes it by the exec
     * type id, so every id must lie within the array's length.
     */
    private String[] recentlyExeType;

    private boolean isEdit;


    public MainRecentlyDocItemImpl() {

    }

    /**
     * Read only during bind, so visible rows change only when they are bound again.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    @Override
    public MainRecentlyDocViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        mContext = context;
        recentlyExeType = mContext.getResources().getStringArray(R.array.recently_exe_type);
        View convertView = LayoutInflater.from(context)
                .inflate(R.layout.item_mail_recently_doc, parent, false);

        return new MainRecentlyDocViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(MainRecentlyDocViewHolder holder, RecentlyBean item) {
        BeanFile beanFile = item.getBeanFile();
        // Name, size and icon all come from the BeanFile, so a path-only bean still fills the row
        // through a BeanFile built from that path.
        if(beanFile ==null){
            beanFile = new BeanFile(item.getPath());
        }
        holder.mDocName.setText(beanFile.getName());
        holder.mDocSize.setText(FileUtil.forMatSize(beanFile.getSize()));
        holder.mDocStatus.setText(recentlyExeType[item.getExecType().getId()]);
        holder.mDocTime.setText(DateUtil.showTimeHHmm(item.getCreateTime()));
        // The helper picks the icon from the BeanFile itself, so a file built from the path alone
        // also gets one.
        UtilsBitmap.getInstance().getDefImage(holder.mImage, beanFile);
        holder.mCheckBox.setChecked(item.isCheck());
        // The check state is set whether or not the box is visible, so it is correct as soon as
        // edit mode shows it.
        holder.mCheckBox.setVisibility(isEdit?View.VISIBLE:View.GONE);
    }


    class MainRecentlyDocViewHolder extends BaseViewHolder {
        TextView mDocName;
        TextView mDocTime;
        TextView mDocStatus;
        TextView mDocSize;
        ImageView mImage;
        CheckBox mCheckBox;
        public MainRecentlyDocViewHolder(View view) {
            super(view);
            mDocName = view.findViewById(R.id.name);
            mDocTime = view.findViewById(R.id.time);
            mDocStatus = view.findViewById(R.id.status);
            mDocSize = view.findViewById(R.id.size);
            mImage = view.findViewById(R.id.image);
            mCheckBox = view.findViewById(R.id.selected);
        }
    }
}
