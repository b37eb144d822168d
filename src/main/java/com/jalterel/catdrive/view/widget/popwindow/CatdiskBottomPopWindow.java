/*
 * Presents a bottom action bar over a file selection with four buttons: delete, gongxiang, share
 * and more. The first three only report a PopClickBean of the matching PopClickType to the
 * PopwindowItemClick listener. More asks that listener for the current selection, works out which
 * of download, rename, move and open-with-other-app apply, and shows them in a reused
 * MoreOperateDialog. enableBtn dims or restores all four buttons, and enableEditDir does the same
 * for delete alone based on backup and upload folders. Dismissing the bar also closes that dialog.
 */
package com.jalterel.catdrive.view.widget.popwindow;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.titlebar.TitleBarUtil;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.FileUploadManager;
import com.jalterel.catdrive.view.widget.dialog.MoreOperateDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class CatdiskBottomPopWindow extends PopupWindow implements View.OnClickListener {

    private LinearLayout lin_delete;
    private LinearLayout lin_gongxiang;
    private LinearLayout lin_share;
    private LinearLayout lin_more;
    private PopwindowItemClick mPopwindowItemClick;
    private Activity mActivity;
    private MoreOperateDialog moreOperateDialog;
    /**
     * Caller-supplied origin value; when it is 1 the Move item is disabled.
     */
    private int source;

    public void setSource(int source) {
        this.source = source;
    }

    public CatdiskBottomPopWindow(Activity activity, int source) {
        super(LayoutInflater.from(activity).inflate(R.layout.popwindow_catdiskbottom_layout, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        this.mActivity = activity;
        this.source = source;
        CommonUtil.settLanguage();
        initView();
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    private void initView() {
        getContentView().setBackgroundResource(TitleBarUtil.getTitleBarBgResBottom());
        lin_gongxiang = getContentView().findViewById(R.id.lin_gongxiang);
        lin_delete = getContentView().findViewById(R.id.lin_delete);
        lin_share = getContentView().findViewById(R.id.lin_share);
        lin_more = getContentView().findViewById(R.id.lin_more);
        lin_gongxiang.setOnClickListener(this);
        lin_share.setOnClickListener(this);
        lin_delete.setOnClickListener(this);
        lin_more.setOnClickListener(this);
    }


    public void show() {
        setTouchable(true);
        setAnimationStyle(R.style.pop_bottom_style);
        showAtLocation(getContentView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            super.dismiss();
            // Closes the More dialog along with the bar, but only when the bar itself was showing.
            if (moreOperateDialog != null) {
                moreOperateDialog.dismiss();
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        switch (v.getId()) {
            case R.id.lin_delete:
                if (mPopwindowItemClick != null) {
                    // Simple actions carry an empty label and false in the argument slot that the
                    // More items use for their enabled state.
                    PopClickBean popClickBean = new PopClickBean("", PopClickType.DELETE, false);
                    mPopwindowItemClick.onItemClick(popClickBean);
                }
                break;
            case R.id.lin_gongxiang:
                if (mPopwindowItemClick != null) {
                    PopClickBean popClickBean = new PopClickBean("", PopClickType.GONGXIANG, false);
                    mPopwindowItemClick.onItemClick(popClickBean);
                }
                break;
            case R.id.lin_share:
                if (mPopwindowItemClick != null) {
                    PopClickBean popClickBean = new PopClickBean("", PopClickType.SHARE, false);
                    mPopwindowItemClick.onItemClick(popClickBean);
                }
                break;
            case R.id.lin_more:
                // The dialog is created on the first More tap and reused afterwards, which is why
                // dismiss checks it for null.
                if (moreOperateDialog == null) {
                    moreOperateDialog = new MoreOperateDialog(mActivity);
                }
                // A More tap while the dialog is already open is ignored.
                if (!moreOperateDialog.isShowing()) {
                    // The listener must be set before More is tapped and must return a non-null
                    // list, since neither is checked here; an empty selection shows nothing.
                    List<BeanFile> selects = mPopwindowItemClick.showMoreDialog();
                    if (!selects.isEmpty()) {
                        List<PopClickBean> mItemSet = new ArrayList<>();
                        // 根据条件判断是否可点击
                        boolean isEnabled = true;//多选时可点击，只要有一个不可点击则不可点击
                        boolean isCanEdit = true;//是否是在开启备份同步的文件夹内
                        // One pass over the selection: any item of type "dir" disables download
                        // and open-with, and any path inside a backup folder disables rename and
                        // move.
                        for (int i = 0; i < selects.size(); i++) {
                            BeanFile f = selects.get(i);
                            if (!TextUtils.isEmpty(f.getType()) && f.getType().equals("dir")) {
                                isEnabled = false;
                            }
                            if (FileManager.isBackUpDir(f.getPath())) {
                                isCanEdit = false;
                            }
                        }
                        //判断是否在开启了备份同步的列表内
                        if (isCanEdit) {
                            // Wraps each upload folder path in a BeanFile so the selection can be
                            // tested with contains, which depends on BeanFile equality. Selecting
                            // one of those folders also disables rename and move.
                            List<String> openlist = FileUploadManager.getInstance().getUploadDirList();
                            List<BeanFile> files = new ArrayList<>(openlist.size());
                            for (int i = 0; i < openlist.size(); i++) {
                                files.add(new BeanFile(openlist.get(i)));
                            }
                            for (BeanFile f : files) {
                                if (selects.contains(f)) {
                                    isCanEdit = false;
                                    break;
                                }
                            }
                        }
                        // Download is enabled only when no folder is selected.
                        mItemSet.add(new PopClickBean(mActivity.getString(R.string.download), PopClickType.DOWNLOAD, isEnabled));

                        // Rename needs editable items and exactly one of them: one editable file
                        // gives true, two files give false, and any backup-related item gives
                        // false.
                        mItemSet.add(new PopClickBean(mActivity.getString(R.string.rename), PopClickType.RENAME, isCanEdit ? selects.size() == 1 : false));
                        // Move needs editable items and a source other than 1, whatever the
                        // selection size.
                        mItemSet.add(new PopClickBean(mActivity.getString(R.string.move), PopClickType.MOVE, isCanEdit ? source != 1 : false));
                        // Open-with needs exactly one item that is not a folder, so a single
                        // selected folder leaves it disabled.
                        mItemSet.add(new PopClickBean(mActivity.getString(R.string.open_with_other_app), PopClickType.OPENWITHAPP, selects.size() == 1 ? isEnabled : false));
                        // The dialog receives the listener along with the selection and these four
                        // items, in the order download, rename, move, open-with.
                        moreOperateDialog.setSelects(mPopwindowItemClick, selects, mItemSet);
                        moreOperateDialog.show();
                    }

                }

                break;

        }
    }

    public void setPopwindowItemClick(PopwindowItemClick popwindowItemClick) {
        mPopwindowItemClick = popwindowItemClick;
    }

    public void enableBtn(boolean enable) {
        // Does nothing if the share view was not found; otherwise all four buttons are toggled
        // together.
        if (lin_share == null) {
            return;
        }
        // Disabled buttons stop taking clicks and are drawn at half opacity; enabling restores
        // full opacity.
        if (enable == false) {
            lin_gongxiang.setClickable(false);
            lin_gongxiang.setAlpha(0.5f);
            lin_share.setClickable(false);
            lin_share.setAlpha(0.5f);
            lin_delete.setClickable(false);
            lin_delete.setAlpha(0.5f);
            lin_more.setClickable(false);
            lin_more.setAlpha(0.5f);
        } else {
            lin_gongxiang.setClickable(true);
            lin_gongxiang.setAlpha(1f);
            lin_share.setClickable(true);
            lin_share.setAlpha(1f);
            lin_delete.setClickable(true);
            lin_delete.setAlpha(1f);
            lin_more.setClickable(true);
            lin_more.setAlpha(1f);
        }
    }

    /**
     * 判断是否是备份到或者同步空間
     */
    public void enableEditDir(List<BeanFile> selects, boolean enable) {
        // Delete is blocked for any upload folder and for the backup target folder itself, each
        // matched against the selection through BeanFile equality.
        List<String> openlist = FileUploadManager.getInstance().getUploadDirList();//开启备份同步的文件夹
        List<BeanFile> files = new ArrayList<>(openlist.size());
        for (int i = 0; i < openlist.size(); i++) {
            files.add(new BeanFile(openlist.get(i)));
        }
        files.add(new BeanFile(FileManager.BACKUP_TODIR));
        //文件删除前判断是否包含此文件夹
        boolean isCanEdit = true;
        for (BeanFile f : files) {
            if (selects.contains(f)) {
                isCanEdit = false;
                break;
            }
        }
        // Delete stays enabled only when enable is true and no blocked folder is selected;
        // enable=true with the backup target in the selection still leaves it dimmed.
        boolean isEnable = false;
        if (isCanEdit) {
            isEnable = enable;
        }
        if (isEnable) {
            lin_delete.setClickable(true);
            lin_delete.setAlpha(1f);
        } else {
            lin_delete.setClickable(false);
            lin_delete.setAlpha(0.5f);
        }
    }

    /**
     * Callbacks for the host: onItemClick receives each chosen action, and showMoreDialog supplies
     * the current selection when More is tapped.
     */
    public interface PopwindowItemClick {
        void onItemClick(PopClickBean popClickBean);

        List<BeanFile> showMoreDialog();
    }
}
