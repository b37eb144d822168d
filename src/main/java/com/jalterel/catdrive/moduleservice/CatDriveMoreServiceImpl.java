package com.jalterel.catdrive.moduleservice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.ui.widget.LoadingDialog;
import com.jalterel.catdrive.customdialog.SimpleDialogClick;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.router.CatDriveMoreService;
import com.jalterel.catdrive.sensors.SensorsUtils;
import com.jalterel.catdrive.ui.activity.catdisk.SelectUpDirActivity;
import com.jalterel.catdrive.util.CatOperatInterface;
import com.jalterel.catdrive.util.CatOperateUtils;
import com.jalterel.catdrive.util.SyncDbUtil;
import com.jalterel.catdrive.utils.AnimateToast;
import com.jalterel.catdrive.utils.AppManager;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.net.FinishListener;
import com.jalterel.catdrive.customdialog.SureDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles calls that arrive as a file JSON string and passes them to the app's file helpers. init
 * must run first, since gson is only created there and every handler parses with it.
 */
public class CatDriveMoreServiceImpl implements CatDriveMoreService {
    Activity mContext;
    private final String TAG = "CatDriveMoreServiceImpl";
    Gson gson;

    @Override
    public void toRecordFile(String fileJson) {
        // Re-read on every call so dialogs and new screens attach to whichever activity is in
        // front now.
        mContext = AppManager.getInstance().currentActivity();
        BeanFile file = gson.fromJson(fileJson, BeanFile.class);
        CommonUtil.uploadRecentlyInfo(mContext, file, null, true, null);
    }

    @Override
    public void onShare(String fileJson) {
        mContext = AppManager.getInstance().currentActivity();
        BeanFile file = gson.fromJson(fileJson, BeanFile.class);
        // Helpers take lists, so the single parsed file is wrapped in a one-element list.
        List<BeanFile> list = new ArrayList<>(1);
        list.add(file);
        CommonUtil.fenXiang(list, mContext);
    }

    @Override
    public void onShared(String fileJson) {
        mContext = AppManager.getInstance().currentActivity();
        BeanFile file = gson.fromJson(fileJson, BeanFile.class);
        List<BeanFile> list = new ArrayList<>(1);
        list.add(file);
        // Paths are passed in the same order as the files list.
        List<String> listpathStrings = new ArrayList<>(1);
        listpathStrings.add(file.getPath());
        FileManager.gongxiangFile(list, listpathStrings, TAG);
    }

    @Override
    public void onDownload(String fileJson) {
        mContext = AppManager.getInstance().currentActivity();
        BeanFile file = gson.fromJson(fileJson, BeanFile.class);
        List<BeanFile> list = new ArrayList<>(1);
        list.add(file);
        CommonUtil.toDownload(mContext, list);
    }

    @Override
    public void onDetail(String fileJson) {
        mContext = AppManager.getInstance().currentActivity();
        BeanFile file = gson.fromJson(fileJson, BeanFile.class);
        CommonUtil.toFileDetailActivity(file, false, mContext);
    }

    @Override
    public void onDel(String fileJson, boolean isFinishActivity) {
        mContext = AppManager.getInstance().currentActivity();
        BeanFile file = gson.fromJson(fileJson, BeanFile.class);
        List<BeanFile> beanFiles = new ArrayList<>(1);
        beanFiles.add(file);
        List<String> delPath = new ArrayList<>(1);
        delPath.add(file.getPath());
        // Nothing is deleted until the user confirms in this dialog.
        SureDialog sureDialog = new SureDialog(mContext);
        sureDialog.setTitleText(R.string.deletetips);
        sureDialog.setContentText(R.string.deletetips2);
        sureDialog.show();
        sureDialog.setOnDialogClick(new SimpleDialogClick() {
            @Override
            public void onSure(String value) {
                // Clears the path from recent records. The listener ignores the result, so
                // deletion goes ahead without waiting for it.
                CommonUtil.uploadRecentlyInfo(mContext, null, delPath, false, new FinishListener() {
                    @Override
                    public void finish(boolean isdel) {}
                });

                // Reports one analytics event per file before the delete request is sent.
                for (int i = 0; i < beanFiles.size(); i++) {
                    SensorsUtils.delFile(beanFiles.get(i).getType(), FileUtil.getExtensionName(
                            beanFiles.get(i).getName()), beanFiles.get(i).getName(), beanFiles.get(i).getId() + "",
                            FileManager.getCatSn());
                }

                delFile(beanFiles, isFinishActivity);
            }
        });


    }

    /**
     * 弹出文件夹选择 VC
     */
    @Override
    public void onSelectSavePath(String data) {
        mContext = AppManager.getInstance().currentActivity();
        Intent intent = new Intent(mContext, SelectUpDirActivity.class);
        intent.putExtra("flag", "choossaveir");
        intent.putExtra("dir", "/");
        // Browsing starts at the root folder, and the picked folder comes back to the current
        // activity's onActivityResult under request code 8888.
        mContext.startActivityForResult(intent, 8888);
    }

    /**
     * 保存。获取存放文件的地址之后进行网盘保存
     *
     * @param savePath
     */
    @Override
    public void onSave(String savePath, String fileJson) {
        mContext = AppManager.getInstance().currentActivity();
        BeanFile file = gson.fromJson(fileJson, BeanFile.class);
        FileManager.GXQSave2CatDrive(mContext, savePath, file, new FileManager.CopyFileCallBack() {
            @Override
            public void onSucess(String msgPath) {

            }

            @Override
            public void onError() {

            }
        });
    }


    /**
     * 第三方打开相应的 应用
     *
     * @param fileJson
     */
    @Override
    public void onThirdAppOpen(String fileJson) {
        // Does not update mContext, unlike the other handlers.
        BeanFile file = gson.fromJson(fileJson, BeanFile.class);
        FileManager.openWithOtherApp(file.getPath(), file.getName());
    }

    private LoadingDialog deledialog;

    private void delFile(List<BeanFile> beanFiles, boolean isFinishActivity) {
        // The delete call gets its own copy of the list, and beanFiles stays intact for the later
        // database sync.
        List<BeanFile> alldelfiles = new ArrayList<>();
        alldelfiles.addAll(beanFiles);
        if (deledialog != null) {
            deledialog = null;
        }
        // Any earlier dialog reference is dropped and replaced; the callbacks dismiss only the
        // newest one.
        deledialog = new LoadingDialog(mContext);
        deledialog.showTitle(R.string.deleting);
        deledialog.show();

        CatOperateUtils.deleteCatDriveBeanFile(alldelfiles, new CatOperatInterface.deleteCallBack() {
            @Override
            public void onSucess(List<String> listpath) {
                AnimateToast.makeTextAnim(mContext, R.string.deletesuccess, Toast.LENGTH_SHORT, R.style.Lite_Animation_Toast).show();
                if (deledialog != null && deledialog.isShowing()) {
                    deledialog.dismiss();
                    deledialog = null;
                }
                // Finishes whichever activity was current when the handler last ran.
                if (isFinishActivity) {
                    mContext.finish();
                }

                // Local sync records are removed only after the delete succeeds.
                SyncDbUtil.syncDelete(beanFiles, false);
            }

            @Override
            public void onError() {
                AnimateToast.makeTextAnim(mContext, R.string.deletefail, Toast.LENGTH_SHORT, R.style.Lite_Animation_Toast, true).show();
                deledialog.dismiss();
                deledialog = null;
            }
        });
    }

    @Override
    public void init(Context context) {
        LogUtils.i(TAG, "init");
        gson = new Gson();
    }
}
