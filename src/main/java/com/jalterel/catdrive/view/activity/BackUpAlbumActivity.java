/*
 * Shows the album backup status screen, where the user can switch automatic backup on or off,
 * start a full backup, open backup settings or browse earlier backups. initData asks
 * BackupAlbumService for backup info without waiting for a reply, so the screen changes only
 * through the main-thread EventBus handlers. Those handlers pass lists and states to refreshUI and
 * startBackIngAnim. isAutoBackup is reloaded from the user config in onResume and written back on
 * each toggle. isNeedFullBackup, set by refreshUI, decides whether the main button opens the full
 * backup screen or toggles automatic backup.
 */
package com.jalterel.catdrive.view.activity;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.JacenBaseActivity;
import com.jalterel.catdrive.bean.UserConfigBean;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.projo.eventbus.BackingMessage;
import com.jalterel.catdrive.projo.eventbus.EventBusMessage;
import com.jalterel.catdrive.projo.eventbus.InitPicVideoMessage;
import com.jalterel.catdrive.ui.activity.catdisk.SelectUpDirActivity;
import com.jalterel.catdrive.utils.Dbutils;
import com.jalterel.catdrive.utils.DialogUtils;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.utils.UiUtlis;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class BackUpAlbumActivity extends JacenBaseActivity {

    @BindView(R.id.more)
    FrameLayout more;
    @BindView(R.id.backupStatusIcon)
    ImageView mBackupStatusIcon;
    @BindView(R.id.backupStatusContent)
    TextView mBackupStatusContent;
    @BindView(R.id.backupBtn)
    TextView mBackupBtn;
    @BindView(R.id.backupAddress)
    TextView mBackupAddress;
    @BindView(R.id.backupLookLinear)
    RelativeLayout mBackupLookLinear;
    @BindView(R.id.lastBackupTime)
    TextView mLastBackupTime;
    @BindView(R.id.totalBackupCount)
    TextView mTotalBackupCount;
    @BindView(R.id.backupAnim)
    ImageView mBackupAnim;
    @BindView(R.id.backing_animationimg_cat)
    ImageView mBackupAnimCat;
    /**
     * Cached copy of the "lastbackuptime" preference; an empty value hides the last-backup label.
     */
    private String lastBackupTime = "";
    /**
     * Set by refreshUI: true when no backup is running and nothing is left to back up, so the main
     * button offers a full backup instead of a toggle.
     */
    private boolean isNeedFullBackup = false;
    /**
     * Mirrors the user config's autoBackUp value; onResume reloads it and each toggle in
     * onViewClicked writes it back.
     */
    private boolean isAutoBackup;


    @Override
    protected void setContentView(Bundle savedInstanceState) {
        needTransBg = false;
        setContentView(R.layout.activity_backup_album_layout);
    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        setTitle(R.string.album_bakup);
        showMoreView();
        setMoreImageResource(R.mipmap.setting_white);
        // The stored time is shown at once; the service request that follows returns nothing here,
        // and its results can only reach the screen through the onEvent handlers.
        setLaskBackupTime();
        UiUtlis.intentService(this, BackupAlbumService.class, BackupAlbumService.ACTION_BACKUP_GET_BACKUP_INFO, null);
        // Initial backup folder text comes from the stored user config; a later
        // "select_backup_dir" event replaces it.
        String catBackDir = Dbutils.getCurrentUerConfig().getCatBackDir();
        mBackupAddress.setText(getString(R.string.backup_location) + catBackDir);


    }


    @OnClick({R.id.more, R.id.backupBtn, R.id.backupLookLinear})
    public void onViewClicked(View view) {
        // Taps that isFastClick reports as repeated are dropped, so a double tap cannot toggle
        // automatic backup twice.
        if (UiUtlis.isFastClick()) {
            return;
        }
        Bundle bundle;
        switch (view.getId()) {
            case R.id.more:
                UiUtlis.intentUI(this, BackupSettingActivity.class, null, false);
                break;
            case R.id.backupBtn:
                // With nothing left to back up, the button opens the full backup screen, and the
                // automatic backup flag stays unchanged.
                if (isNeedFullBackup) {
                    UiUtlis.intentUI(this, BackupFullActivity.class, null, false);
                } else {

                    // The label shows the next action: after stopping it reads "open", after
                    // starting it reads "close".
                    if (isAutoBackup) {
                        UiUtlis.intentService(this, BackupAlbumService.class, BackupAlbumService.ACTION_BACKUP_STOP, null);
                        mBackupBtn.setText(R.string.backup_auto_open);
                    } else {
                        UiUtlis.intentService(this, BackupAlbumService.class, BackupAlbumService.ACTION_BACKUP_AUTO, null);
                        mBackupBtn.setText(R.string.backup_auto_close);
                    }
                    // The flag is flipped only after the service intent that matches the old
                    // value, then saved with insertOrReplace so onResume later reads the same
                    // value.
                    isAutoBackup = !isAutoBackup;
                    UserConfigBean currentUerConfig = Dbutils.getCurrentUerConfig();
                    currentUerConfig.setAutoBackUp(isAutoBackup);
                    Dbutils.getUserConfigBeanDao().insertOrReplace(currentUerConfig);
                }
                break;
            //查看历史备份
            case R.id.backupLookLinear:
                // Opens CatAllFileActivity on FileManager.BACKUP_TODIR, with uploading local files
                // turned off.
                bundle = new Bundle();
                bundle.putString("dir", FileManager.BACKUP_TODIR);
                bundle.putBoolean("canUploadLoaclFile", false);
                UiUtlis.intentUI(this, CatAllFileActivity.class, bundle, false);
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Two flags are compared: the app-level preference "autobackup" and the user config's
        // autoBackUp. The dialog appears only when the preference is on and the config is off.
        // Because this runs on every onStart, it shows again each time the screen returns while
        // the config stays off.
        boolean autobackup = SPUtils.getBoolean_APP("autobackup");
        boolean autoBackUp = Dbutils.getCurrentUerConfig().isAutoBackUp();
        if (autobackup && !autoBackUp) {
            DialogUtils.getInstance().showAutoBackUpDialog(this, false, new DialogUtils.DialogCallBack() {
                @Override
                public void result(boolean confirm) {
                    // Confirming opens the directory picker at "/" with the "backup_dir" flag and
                    // "next" set; declining closes this screen.
                    if (confirm) {
                        Bundle bundle = new Bundle();
                        bundle.putString("flag", "backup_dir");
                        bundle.putString("dir", "/");
                        bundle.putBoolean("next", true);
                        UiUtlis.intentUI(BackUpAlbumActivity.this, SelectUpDirActivity.class, bundle, false);
                    } else {
                        finish();
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded here so the next toggle in onViewClicked starts from the saved value after the
        // user returns from another screen.
        isAutoBackup = Dbutils.getCurrentUerConfig().isAutoBackUp();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InitPicVideoMessage message) {
        // InitPicVideoMessage always refreshes with isBackup false, so it never starts the
        // animation.
        refreshUI(message.getBackList(), message.getSuccessList(), false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMessage message) {
        // Only the "select_backup_dir" tag is handled; other EventBusMessage tags are ignored.
        if (TextUtils.equals(message.getTag(), "select_backup_dir")) {
            String messageString = message.getString_message();
            mBackupAddress.setText(getString(R.string.backup_location) + messageString);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BackingMessage backingMessage) {
        Log.e("applog", "备份：onEvent" + backingMessage);
        int state = backingMessage.getState();
        if ("bak_resetui".equals(backingMessage.getTag())) {
            refreshUI(backingMessage.getmBackList(), backingMessage.getSuccessList(), backingMessage.isBackup());
        } else if ("photo_bak_status".equals(backingMessage.getTag())) {
            switch (state) {
                // State 1 (finished) stops both animations, shows the success icon, sends
                // ACTION_BACKUP_RESETDIR to the service and reloads the last backup time.
                case 1: //备份完毕
                    startBackIngAnim(false);
                    mBackupStatusIcon.setImageResource(R.mipmap.backupsuccess);
                    UiUtlis.intentService(this, BackupAlbumService.class, BackupAlbumService.ACTION_BACKUP_RESETDIR, null);
                    setLaskBackupTime();
                    break;
                // States 2, 16 and 32 are all shown as in progress. The current file name is
                // shown, or an empty name when no file is attached. The count is the remaining
                // files: for example, 120 queued with 45 done shows 75.
                case 2://备份中
                case 16:
                case 32:
                    startBackIngAnim(true);
                    BeanFile beanFile = backingMessage.getBeanFile();
                    String showBean = beanFile == null ? "" : beanFile.getName();
                    mBackupStatusContent.setText(getString(R.string.backup_auto_content, showBean));
                    mBackupBtn.setText(getString(R.string.backup_auto_close));
                    mTotalBackupCount.setText(String.valueOf(backingMessage.getmBackList().size() - backingMessage.getSuccessList().size()));
                    break;
                // State 4 (error) stops the animation, and the count view then shows the error
                // count instead of the remaining count.
                case 4://错误
                    startBackIngAnim(false);
                    mTotalBackupCount.setText(String.valueOf(backingMessage.getErrorCount()));
                    break;
            }

        }

    }

    private void refreshUI(List<BeanFile> mBackList, List<BeanFile> successList, boolean isBackup) {
        // Remaining count: for example, 10 queued with 3 done gives 7, which shows the count and
        // the "open" label. With 10 queued and 10 done it gives 0, which offers a full backup and
        // shows the finished text.
        int size = mBackList.size() - successList.size();
        startBackIngAnim(isBackup);
        // The button is re-enabled on every refresh, whatever state it had before.
        mBackupBtn.setEnabled(true);
        // While a backup is running, isNeedFullBackup keeps its previous value.
        if (isBackup) {
            mBackupBtn.setText(getString(R.string.backup_auto_close));
        } else {
            if (size > 0) {
                mBackupBtn.setText(getString(R.string.backup_auto_open));
                isNeedFullBackup = false;
            } else {
                isNeedFullBackup = true;
                mBackupBtn.setText(getString(R.string.backup_auto_full));
            }
        }

        // The count, status text and icon depend only on size, not on isBackup.
        if (size <= 0) {
            mTotalBackupCount.setVisibility(View.GONE);
            mBackupStatusContent.setText(getString(R.string.backup_auto_content_finish));
            mBackupStatusIcon.setImageResource(R.mipmap.backupsuccess);
        } else {
            mTotalBackupCount.setVisibility(View.VISIBLE);

            mBackupStatusContent.setText(getString(R.string.backup_auto_content_count, String.valueOf(size)));
            mTotalBackupCount.setText(String.valueOf(size));
            mBackupStatusIcon.setImageDrawable(null);
        }
        setLaskBackupTime();
    }

    public void startBackIngAnim(boolean backup) {
        // Both image views follow the same rule. When the current drawable is not an
        // AnimationDrawable, the first call with backup true only swaps in the animation list. A
        // later call with backup true starts it if it is not running. Passing false replaces it
        // with a static image, so the next start loads the animation again.
        Drawable drawable = mBackupAnim.getDrawable();
        if (backup) {
            if (!(drawable instanceof AnimationDrawable)) {
                mBackupAnim.setImageResource(R.drawable.backing_progress);
            } else {
                if (!((AnimationDrawable) drawable).isRunning()) {
                    ((AnimationDrawable) drawable).start();
                }
            }
        } else {
            mBackupAnim.setImageResource(R.mipmap.backinganimation5);
        }
        Drawable drawablecat = mBackupAnimCat.getDrawable();
        if (backup) {
            if (!(drawablecat instanceof AnimationDrawable)) {
                mBackupAnimCat.setImageResource(R.drawable.backing_progress_cat);
            } else {
                if (!((AnimationDrawable) drawablecat).isRunning()) {
                    ((AnimationDrawable) drawablecat).start();
                }
            }
        } else {
            mBackupAnimCat.setImageResource(R.mipmap.backinganimation_cat_backing_gray);
        }
    }


    private void setLaskBackupTime() {
        // A missing or empty preference hides the label instead of showing an empty time.
        lastBackupTime = SPUtils.getString("lastbackuptime");
        if (TextUtils.isEmpty(lastBackupTime)) {
            mLastBackupTime.setVisibility(View.GONE);
        } else {
            mLastBackupTime.setVisibility(View.VISIBLE);
            mLastBackupTime.setText(getString(R.string.lastbackuptime, lastBackupTime));
        }
    }

}
