/*
 * Screen shown to confirm mobile-data backup. It loads the stored traffic flag, lets the user
 * toggle it with the change saved at once, and on confirm turns on automatic backup. Confirming
 * also starts BackupAlbumService in auto mode and closes this screen along with the album and
 * folder pickers tracked by AppManager.
 */
package com.jalterel.catdrive.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.JacenBaseActivity;
import com.jalterel.catdrive.bean.UserConfigBean;
import com.jalterel.catdrive.ui.activity.catdisk.SelectUpDirActivity;
import com.jalterel.catdrive.utils.AppManager;
import com.jalterel.catdrive.utils.Dbutils;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.utils.UiUtlis;

public class BackupSettingTrafficActivity extends JacenBaseActivity {
    /**
     * Local copy of the traffic flag; every toggle also writes it to the stored user config.
     */
    private boolean isTrafficAutoBack;
    @BindView(R.id.autoBackTrfficBtn)
    ImageView mAutoBackTrfficBtn;
    @BindView(R.id.confirm)
    TextView confirm;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_backup_traffic);
    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        // Starts from the stored value, so the icon matches what was last saved.
        isTrafficAutoBack = Dbutils.getCurrentUerConfig().isAutoBackUpTraffic();
        mAutoBackTrfficBtn.setImageResource(isTrafficAutoBack ? R.mipmap.kai : R.mipmap.guan);
        setTitle(R.string.backup_auto);
    }


    @OnClick({R.id.autoBackTrfficBtn, R.id.confirm})
    public void onViewClicked(View view) {
        // Fetches the config fresh on every click, so each branch saves the latest stored fields
        // plus its own change.
        UserConfigBean currentUerConfig = Dbutils.getCurrentUerConfig();
        switch (view.getId()) {
            case R.id.autoBackTrfficBtn:
                // The toggle is saved immediately, even if the user later leaves without
                // confirming.
                isTrafficAutoBack = !isTrafficAutoBack;
                mAutoBackTrfficBtn.setImageResource(isTrafficAutoBack ? R.mipmap.kai : R.mipmap.guan);
                currentUerConfig.setAutoBackUpTraffic(isTrafficAutoBack);
                Dbutils.getUserConfigBeanDao().insertOrReplace(currentUerConfig);
                break;
            case R.id.confirm:
                // Confirming always sets the master auto-backup switch to on, whatever it was
                // before.
                currentUerConfig.setAutoBackUp(true);
                Dbutils.getUserConfigBeanDao().insertOrReplace(currentUerConfig);
                // Clears the app-level "autobackup" preference before the service is started.
                SPUtils.saveBoolean_APP("autobackup",false);

                UiUtlis.intentService(this, BackupAlbumService.class, BackupAlbumService.ACTION_BACKUP_AUTO, null);
                // Finishes this screen first, then closes the picker screens through AppManager,
                // so the user does not return to them.
                this.finish();
                AppManager.getInstance().finishActivity(SeleteAlbumActivity.class);
                AppManager.getInstance().finishActivity(SelectUpDirActivity.class);
                break;
        }
    }

}
