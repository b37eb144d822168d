/*
 * Screen for automatic album backup settings. It loads the master and mobile-data switches from
 * the current user config, shows them as on/off icons and writes every change back through
 * setAutoBackup. Clicks start or stop BackupAlbumService, or open pickers for the local albums and
 * the remote backup folder. Picker results come back two ways: the album picker through
 * onActivityResult with request code 201, and the folder picker through an EventBus message.
 * Backing messages from the service refresh the album list text.
 */
package com.jalterel.catdrive.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.JacenBaseActivity;
import com.jalterel.catdrive.bean.UserConfigBean;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.projo.eventbus.BackingMessage;
import com.jalterel.catdrive.projo.eventbus.EventBusMessage;
import com.jalterel.catdrive.ui.activity.catdisk.SelectUpDirActivity;
import com.jalterel.catdrive.utils.Dbutils;
import com.jalterel.catdrive.utils.UiUtlis;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class BackupSettingActivity extends JacenBaseActivity
{
    private boolean isAutoBack;//手机端开关
    private boolean isTrafficAutoBack;//手机端流量开关
    @BindView(R.id.autoBackBtn)
    ImageView mAutoBackBtn;
    @BindView(R.id.autoBackTrfficBtn)
    ImageView mAutoBackTrfficBtn;
    @BindView(R.id.trafficBackupRela)
    RelativeLayout mTrafficBackupRela;
    @BindView(R.id.backupLocalAddress)
    TextView mBackupLocalAddress;
    @BindView(R.id.backupLocalAddressRela)
    RelativeLayout mBackupLocalAddressRela;
    @BindView(R.id.backupCatAddress)
    TextView mBackupCatAddress;
    @BindView(R.id.backupCatAddressRela)
    RelativeLayout mBackupCatAddressRela;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_backup_setting);
    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        // Both switch fields start from the stored config, so the screen always opens showing the
        // persisted state.
        isAutoBack = Dbutils.getCurrentUerConfig().isAutoBackUp();
        isTrafficAutoBack = Dbutils.getCurrentUerConfig().isAutoBackUpTraffic();

        setTitle(R.string.backup_auto_setting);

        // Writes the just-read values straight back and syncs the icons and the visibility of the
        // traffic row.
        setAutoBackup(isAutoBack, isTrafficAutoBack);

        List<String> selectALbums = Dbutils.getSelectALbums();

        // Shows only the last path segment of each selected album, joined by 、.
        mBackupLocalAddress.setText(getDirs(selectALbums));

        String catBackDir = Dbutils.getCurrentUerConfig().getCatBackDir();
        mBackupCatAddress.setText(getString(R.string.backup_location) +catBackDir);
    }

    @OnClick({R.id.autoBackBtn, R.id.autoBackTrfficBtn, R.id.backupLocalAddressRela,R.id.backupCatAddressRela})
    public void onViewClicked(View view) {
        // Ignores taps that arrive too quickly after the previous one, so a double tap cannot flip
        // a switch twice.
        if (UiUtlis.isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.autoBackBtn:
                isAutoBack = !isAutoBack;

                // Turning the master switch off also forces the traffic switch off, because both
                // are then saved together and the service is told to stop.
                if (!isAutoBack) {
                    isTrafficAutoBack = isAutoBack;
                    UiUtlis.intentService(this, BackupAlbumService.class, BackupAlbumService.ACTION_BACKUP_STOP, null);

                } else {
                    UiUtlis.intentService(this, BackupAlbumService.class, BackupAlbumService.ACTION_BACKUP_AUTO, null);

                }
                setAutoBackup(isAutoBack, isTrafficAutoBack);
                break;
            case R.id.autoBackTrfficBtn:
                // Disabling the traffic switch only persists the flag; just enabling it asks the
                // service to run an auto backup.
                isTrafficAutoBack = !isTrafficAutoBack;
                if (isTrafficAutoBack) {
                    UiUtlis.intentService(this, BackupAlbumService.class, BackupAlbumService.ACTION_BACKUP_AUTO, null);
                }
                setAutoBackup(isAutoBack, isTrafficAutoBack);
                break;
            case R.id.backupLocalAddressRela:
                // Request code 201 must match the check in onActivityResult, or the chosen albums
                // are never saved.
                UiUtlis.intentUI(this, SeleteAlbumActivity.class, 201, null, false);
                break;
            case R.id.backupCatAddressRela:
                Bundle bundle = new Bundle();
                // The picker is opened at the root folder, and its choice returns through
                // onEvent(EventBusMessage) with tag "select_backup_dir".
                bundle.putString("flag", "backup_dir");
                bundle.putString("dir", "/");
                UiUtlis.intentUI(this, SelectUpDirActivity.class, bundle, false);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a confirmed result from the album picker; a cancelled picker leaves the
        // saved selection unchanged.
        if (resultCode == RESULT_OK && requestCode == 201) {
            List<String> albums = (List<String>) data.getSerializableExtra("Albums");
            // A missing extra becomes an empty list, so the selection is cleared and saved rather
            // than left as it was.
            if (albums==null)
                albums= new ArrayList<>();
            Dbutils.saveSelectALbums(albums);
            Bundle bundle =new Bundle();
            bundle.putSerializable("Albums", (Serializable) albums);
            // Passes the new list to the service so it can re-sort albums; the displayed text is
            // updated later by a "bak_resetui" message.
            UiUtlis.intentService(this, BackupAlbumService.class, BackupAlbumService.ACTION_BACKUP_SORTALBUMS, bundle);
        }
    }


    //事件接收，重置相册显示
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BackingMessage message) {
        LogE("备份：onEvent" + message);


        message.getState();
        // Only the "bak_resetui" tag rebuilds the album text; other backing messages are only
        // logged.
        if ("bak_resetui".equals(message.getTag())) {
            mBackupLocalAddress.setText(getDirs(message.getSeletsAlbums()));
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMessage event) {
        // Updates just the label; the folder is not written to the config here.
        if(TextUtils.equals(event.getTag(), "select_backup_dir")){
            String filePath = event.getString_message();
            mBackupCatAddress.setText(getString(R.string.backup_location)+filePath);
        }
    }
    /**
     * 拼接文件夹
     * @param albums
     */
    public String getDirs(List<String> albums) {
        LogUtils.LogE("BakUpAlbumActivity album=" + albums);
        StringBuilder sb = new StringBuilder();
        if (albums != null && albums.size() > 0) {
            for (int i=0;i<albums.size();i++){
                String s = albums.get(i);
                if (!TextUtils.isEmpty(s)) {
                    String substring = s.substring(s.lastIndexOf("/") + 1, s.length());
                    // The separator depends on the item's index rather than on what has already
                    // been added, so empty entries are skipped without shifting the check.
                    if (i<(albums.size()-1)){
                        sb.append(substring+"、");
                    }else{
                        sb.append(substring);
                    }
                }
            }
        }
        return sb.toString();
    }
    /**
     *
     * @param autoBack          总开关
     * @param trafficAutoBack   流量开关
     */
    private void setAutoBackup(boolean autoBack, boolean trafficAutoBack) {
        UserConfigBean currentUerConfig = Dbutils.getCurrentUerConfig();
        currentUerConfig.setAutoBackUp(autoBack);
        currentUerConfig.setAutoBackUpTraffic(trafficAutoBack);
        Dbutils.getUserConfigBeanDao().insertOrReplace(currentUerConfig);

        mAutoBackBtn.setImageResource(autoBack ? R.mipmap.kai : R.mipmap.guan);
        mAutoBackTrfficBtn.setImageResource(trafficAutoBack ? R.mipmap.kai : R.mipmap.guan);

        mTrafficBackupRela.setVisibility(autoBack ? View.VISIBLE : View.GONE);
    }
}
