/*
 * Holds a lazily created shared instance that shows common confirmation dialogs and reports the
 * user's choice through DialogCallBack. The instance keeps no state, so every call builds and
 * shows a fresh SureDialog.
 */
package com.jalterel.catdrive.utils;

import android.app.Activity;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.customdialog.OnDialogClick;
import com.jalterel.catdrive.customdialog.SureDialog;

/**
 * 常用的确认对话框
 */
public class DialogUtils {

    private static DialogUtils mInstance;

    public static DialogUtils getInstance() {
        // The first check skips locking once the instance exists; the second, inside the lock,
        // stops two threads from each creating one.
        if (mInstance == null) {
            synchronized (DialogUtils.class) {
                if (mInstance == null) {
                    mInstance = new DialogUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * 询问是否开启相册自动备份；确定回调 result(true)，取消回调 result(false)。
     * cancelable 为 false 时不能用返回键或点外面关闭，只能选一个按钮。
     */
    public void showAutoBackUpDialog(Activity activity, boolean cancelable, final DialogCallBack callBack) {
        SureDialog dialog = new SureDialog(activity);
        dialog.setTitleText(R.string.backup_auto_open);
        dialog.setContentText(R.string.backup_auto_dialog_content);
        dialog.setCancelable(cancelable);
        // Each button maps to one boolean. callBack may be null, in which case the choice is
        // simply dropped.
        dialog.setOnDialogClick(new OnDialogClick() {
            @Override
            public void oncancel() {
                if (callBack != null) {
                    callBack.result(false);
                }
            }

            @Override
            public void onSure(String content) {
                if (callBack != null) {
                    callBack.result(true);
                }
            }
        });
        dialog.show();
    }

    public interface DialogCallBack {
        void result(boolean confirm);
    }
}
