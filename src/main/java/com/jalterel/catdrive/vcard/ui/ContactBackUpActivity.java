/*
 * Shows how many contacts the phone holds and how many are in the catDrive contact list, uploads
 * the phone contacts on request, and opens the list of stored backups. Work is handed to the
 * presenter, which reports back through the View methods here. showPhoneContact in turn asks the
 * presenter to upload, and showUploadContactSuccess stores the finish time. The isUploading flag
 * and objectAnimator are shared by the click handler, onStart and hideLoading. Together they keep
 * a running upload from being followed by a new permission request, and they stop its spinner at
 * most once.
 */
package com.jalterel.catdrive.vcard.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.reactivex.functions.Consumer;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalterel.catdrive.animation.AnimationUtil;
import com.jalterel.catdrive.core.base.BaseMVPActivity;
import com.jalterel.catdrive.core.di.component.AppComponent;
import com.jalterel.catdrive.core.http.Api;
import com.jalterel.catdrive.core.util.JacenUtils;
import com.jalterel.catdrive.core.util.PermissionUtil;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.customdialog.OnDialogClick;
import com.jalterel.catdrive.customdialog.SureDialog;
import com.jalterel.catdrive.sensors.SensorsUtils;
import com.jalterel.catdrive.vcard.R;
import com.jalterel.catdrive.vcard.R2;
import com.jalterel.catdrive.vcard.contract.ContactBackUpContract;
import com.jalterel.catdrive.vcard.di.component.DaggerContactComponent;
import com.jalterel.catdrive.vcard.di.module.ContactModule;
import com.jalterel.catdrive.vcard.mvp.presenter.ContactBackUpPresenter;
import com.jalterel.catdrive.vcard.util.ContactTimeUtils;
import com.jalterel.catdrive.vcard.vcard.VCardEntry;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

@Route(path = "/contact/ContactBackUpActivity")
public class ContactBackUpActivity extends BaseMVPActivity<ContactBackUpPresenter> implements ContactBackUpContract.View {

    /**
     * SPUtils key for the time of the last successful backup, in epoch milliseconds; a stored 0
     * (the read default) means no backup yet.
     */
    private final String CONTACT_BACKUP_TIME = "contact_backup_time";
    @BindView(R2.id.app_title)
    TextView appTitle;

    /**
     * Created in initData and used by onStart to ask for contact read and write permissions.
     */
    private RxPermissions rxPermissions;

    @BindView(R2.id.mContactPhoneCount)
    TextView mContactPhoneCount;
    @BindView(R2.id.mContactCatDriveCount)
    TextView mContactCatDriveCount;
    @BindView(R2.id.mContactSyncTV)
    TextView mContactSyncTV;
    @BindView(R2.id.mContactAutoBackupIV)
    ImageView mContactAutoBackupIV;
    @BindView(R2.id.mContactRecoverRL)
    RelativeLayout mContactRecoverRL;
    @BindView(R2.id.mSyncAnimIV)
    ImageView mSyncAnimIV;
    @BindView(R2.id.mLastBackupTime)
    TextView mLastBackupTime;
    /**
     * Set only while the sync spinner runs; hideLoading uses the null check so the button text and
     * alpha are reset once per sync.
     */
    private ObjectAnimator objectAnimator;

    /**
     * Set by showPhoneContactPrepareUploadCount and reported with catDriveContactCount in
     * showCatDriveContactListCount; stays 0 until first set.
     */
    private int phoneContactCount;
    private int catDriveContactCount;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_contact_backup;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        rxPermissions = new RxPermissions(this);
        // Starts loading the stored contact list before the rest of the screen is filled in.
        mPresenter.getCatDriveContactListDir();
        appTitle.setText(R.string.contact_backup);
        // A stored 0 hides the label; any other value is formatted by ContactTimeUtils and placed
        // into the contact_backup_time string.
        long contactBackupTime = SPUtils.getLong(CONTACT_BACKUP_TIME, 0);
        if (contactBackupTime == 0) {
            mLastBackupTime.setVisibility(View.GONE);
        } else {
            mLastBackupTime.setVisibility(View.VISIBLE);
            mLastBackupTime.setText(getString(R.string.contact_backup_time, ContactTimeUtils.parseContactUploadTime(contactBackupTime)));
        }
        // The sync button starts disabled at half alpha; showPhoneContactCount enables it once a
        // count above 0 is known.
        mContactSyncTV.setEnabled(false);
        mContactSyncTV.setAlpha(0.5f);
        mContactSyncTV.setText(R.string.contact_synced);


    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerContactComponent //如找不到该类,请编译一下项目
                .builder()
                .contactModule(new ContactModule(this))
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void complete() {

    }

    /**
     * True from the sync tap until hideLoading or showUploadContactSuccess; while it is true
     * onStart skips the permission request, so coming back to the screen mid-upload does not
     * reload contacts.
     */
    private boolean isUploading;

    @Override
    protected void onStart() {
        super.onStart();
        if (!isUploading) {
            // RxPermissions emits true only when both permissions are granted; the subscription is
            // handed to addDisposable.
            addDisposable(rxPermissions.request(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS).subscribe((Consumer<Boolean>) granted -> {
                if (granted) {
                    // With both permissions granted, ask for the number of phone contacts.
                    mPresenter.getPhoneContactListCount();
                } else {
                    // On denial, cancel closes the screen and confirm opens the app's settings
                    // page; onStart runs again on return, so the permission is asked for once
                    // more.
                    SureDialog sureDialog = new SureDialog(this);
                    sureDialog.setTitleText(R.string.contact_permissions);
                    sureDialog.setContentText(R.string.contact_permissions_content);
                    sureDialog.setSureText(R.string.permissions);
                    sureDialog.show();
                    sureDialog.setDdialogClick(new OnDialogClick() {
                        @Override
                        public void oncancel() {
                            finish();
                        }

                        @Override
                        public void onSure(String key) {
                            startActivity(new Intent(PermissionUtil.getAppDetailSettingIntent(mActivity)));
                        }
                    });
                }
            }));
        }

    }


    @OnClick({R2.id.app_back, R2.id.mContactSyncTV, R2.id.mContactRecoverRL})
    public void onViewClicked(View view) {
        // Repeated taps within the fast-click window are dropped before any branch runs.
        if (JacenUtils.isFastClick()) {
            return;
        }
        int i = view.getId();
        if (i == R.id.app_back) {
            finish();
        } else if (i == R.id.mContactSyncTV) {
            // The button is disabled and the spinner started before the upload begins, so a second
            // tap cannot start another upload; hideLoading undoes both.
            mContactSyncTV.setEnabled(false);
            mSyncAnimIV.setVisibility(View.VISIBLE);
            objectAnimator = AnimationUtil.rotateCW(mSyncAnimIV);
            mContactSyncTV.setAlpha(0.5f);
            mContactSyncTV.setText(R.string.contact_sync_ing);
            mPresenter.getPhoneContactUploadList();
            isUploading = true;
        } else if (i == R.id.mContactRecoverRL) {
            startActivity(new Intent(this, ContactRecoverListActivity.class));

        }
    }


    /**
     * Ends an upload whatever its outcome. The button is always re-enabled, but the spinner, alpha
     * and text are restored only when a spinner exists. A hideLoading call with no sync running
     * therefore leaves the label alone.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        isUploading = false;
        mContactSyncTV.setEnabled(true);
        if (objectAnimator != null) {
            objectAnimator.cancel();
            objectAnimator = null;
            mSyncAnimIV.setVisibility(View.GONE);
            mContactSyncTV.setAlpha(1.0f);
            mContactSyncTV.setText(R.string.contact_synced);
        }


    }


    /**
     * Shows the number of entries read, for example 120 entries gives "120" in
     * contact_phone_count, then asks the presenter to upload them.
     */
    @Override
    public void showPhoneContact(List<VCardEntry> vCardEntryList) {
        mContactPhoneCount.setText(getString(R.string.contact_phone_count, vCardEntryList.size() + ""));
        mPresenter.uploadVCardJsonContact();
    }

    /**
     * Keeps the count for the analytics call in showCatDriveContactListCount and shows it in the
     * in-progress sync text.
     */
    @Override
    public void showPhoneContactPrepareUploadCount(int count) {
        phoneContactCount = count;
        mContactSyncTV.setText(getString(R.string.contact_sync_count_ing, phoneContactCount + ""));
    }

    /**
     * A count above 0 enables the sync button at full alpha; 0 or less disables it at half alpha.
     */
    @Override
    public void showPhoneContactCount(int phoneCount) {
        if (phoneCount > 0) {
            mContactSyncTV.setEnabled(true);
            mContactSyncTV.setAlpha(1.0f);
        } else {
            mContactSyncTV.setEnabled(false);
            mContactSyncTV.setAlpha(0.5f);
        }
        mContactPhoneCount.setText(getString(R.string.contact_phone_count, phoneCount + ""));
    }

    /**
     * Stores the count, then reports both counts with Api.sn; phoneContactCount is the last value
     * set, or 0 if none was.
     */
    @Override
    public void showCatDriveContactListCount(int catDriveCount) {
        catDriveContactCount = catDriveCount;
        mContactCatDriveCount.setText(getString(R.string.contact_catdrive_count, catDriveContactCount + ""));
        //统计神策
        SensorsUtils.contactBackUp(phoneContactCount, catDriveContactCount, Api.sn);
    }

    /**
     * Saves the current time under CONTACT_BACKUP_TIME so the next initData shows it, and updates
     * the label text now.
     */
    @Override
    public void showUploadContactSuccess() {
        isUploading = false;
        showMessage(getString(R.string.contact_sync_success));
        long currentTimeMillis = System.currentTimeMillis();
        SPUtils.saveLong(CONTACT_BACKUP_TIME, currentTimeMillis);
        mLastBackupTime.setText(getString(R.string.contact_backup_time, ContactTimeUtils.parseContactUploadTime(currentTimeMillis)));
    }

}
