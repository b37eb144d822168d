/*
 * Shows the contacts held in one vCard backup file as a list and lets the user restore them into
 * the device address book. initData reads the file path and expected size from the launching
 * Intent. It then asks the presenter either to download the file or, when a local copy of the same
 * size exists, to parse it. The presenter reports back through the view callbacks: the list, the
 * loading overlay, progress, and restore success or failure. The side letter navigation scrolls
 * the list to the header row that matches the touched letter. While a restore is pending,
 * isStartRecoverContact blocks the back button.
 */
package com.jalterel.catdrive.vcard.ui;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalterel.catdrive.animation.AnimationUtil;
import com.jalterel.catdrive.core.adapter.JacenRecylerViewAdapter;
import com.jalterel.catdrive.core.base.BaseMVPActivity;
import com.jalterel.catdrive.core.di.component.AppComponent;
import com.jalterel.catdrive.core.http.Api;
import com.jalterel.catdrive.core.titlebar.TitleBarUtil;
import com.jalterel.catdrive.core.util.JacenUtils;
import com.jalterel.catdrive.core.util.PermissionUtil;
import com.jalterel.catdrive.customdialog.OnDialogClick;
import com.jalterel.catdrive.customdialog.SureDialog;
import com.jalterel.catdrive.customtoast.CenterToast;
import com.jalterel.catdrive.sensors.SensorsUtils;
import com.jalterel.catdrive.vcard.R;
import com.jalterel.catdrive.vcard.R2;
import com.jalterel.catdrive.vcard.adapter.RecoverVCardListItemImpl;
import com.jalterel.catdrive.vcard.contract.ContactVCardDetailContract;
import com.jalterel.catdrive.vcard.custom.ContactNavigation;
import com.jalterel.catdrive.vcard.di.component.DaggerContactComponent;
import com.jalterel.catdrive.vcard.di.module.ContactModule;
import com.jalterel.catdrive.vcard.mvp.presenter.ContactVCardDetailPresenter;
import com.jalterel.catdrive.vcard.util.ContactFileManager;
import com.jalterel.catdrive.vcard.util.ContactTimeUtils;
import com.jalterel.catdrive.vcard.vo.VCardItemVo;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.List;

public class ContactVCardDetailListActivity extends BaseMVPActivity<ContactVCardDetailPresenter> implements SwipeRefreshLayout.OnRefreshListener, ContactVCardDetailContract.View, ContactNavigation.onWordsChangeListener {


    @BindView(R2.id.mRecoverTV)
    TextView mRecoverTV;

    @BindView(R2.id.mSyncAnimIV)
    ImageView mSyncAnimIV;

    @BindView(R2.id.mContactRecoverLoadingRL)
    RelativeLayout mContactRecoverLoadingRL;
    @BindView(R2.id.mContactRecoverPercentTV)
    TextView mContactRecoverPercentTV;

    @BindView(R2.id.mContactNavigation)
    ContactNavigation mContactNavigation;

    @BindView(R2.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R2.id.appLinear)
    LinearLayout appLinear;
    @BindView(R2.id.app_back)
    ImageView appBack;
    @BindView(R2.id.app_title)
    TextView appTitle;

    private ObjectAnimator objectAnimator;
    private LinearLayoutManager mLinearLayoutManager;
    private JacenRecylerViewAdapter<VCardItemVo> mAdapter;
    private RxPermissions rxPermissions;
    /**
     * Set when the restore button is tapped and cleared in the shown code only by
     * showRecoverSuccess or showRecoverFault; while it is true, onBackPressed does nothing.
     */
    private boolean isStartRecoverContact = false;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_contact_recover_vcard_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        appLinear.setBackgroundResource(TitleBarUtil.getTitleBarBgResTop());

        // filePath must be non-null, because substring is called on it directly.
        String filePath = getIntent().getStringExtra("vcardPath");
        // The default of -1 can never equal a real file length, so a missing size extra always
        // leads to a download.
        long fileSize = getIntent().getLongExtra("vcardSize", -1);
        // fileName keeps the leading slash, e.g. "/a/b/backup_123_x.vcf" gives
        // "/backup_123_x.vcf", which is why it is appended directly to the contact directory
        // below.
        String fileName = filePath.substring(filePath.lastIndexOf("/"));

        // The title needs at least two underscore-separated parts with a numeric second one:
        // "/backup_123_x.vcf" splits into ["/backup", "123", "x.vcf"], so arrays[1] is "123";
        // otherwise indexing or parseLong throws.
        String[] arrays = fileName.split("_");

        appTitle.setText(ContactTimeUtils.parseContactUploadTime(Long.parseLong(arrays[1])));

        // Only view type 0 is registered, so every row is drawn by RecoverVCardListItemImpl; the
        // adapter starts with null data until showCatDriveVCardItemList fills it.
        SparseArray recylerViewImplSparseArray
                = new SparseArray<>();
        recylerViewImplSparseArray.put(0, new RecoverVCardListItemImpl());

        mAdapter = new JacenRecylerViewAdapter<>
                (this, null, recylerViewImplSparseArray);
        mLinearLayoutManager = new LinearLayoutManager(this);

        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        // Pull-to-refresh is switched off, which matches the empty onRefresh.
        mSwipeRefreshLayout.setEnabled(false);
        rxPermissions = new RxPermissions(this);

        File file = new File(ContactFileManager.contactDirectory + fileName);

        // A missing file or a size mismatch (for example a partial earlier download) triggers a
        // fresh download; only an exact size match is parsed locally.
        if (!file.exists() || file.length() != fileSize) {
            mPresenter.downloadContactVCard(filePath);
        } else {
            // A parse failure here shows the error message and closes the screen through
            // showVCardParseError.
            try {
                mPresenter.parseVCardByJsonFile(file.getAbsolutePath());
            } catch (Exception e) {
                showVCardParseError();
                e.printStackTrace();
            }
        }

        mContactNavigation.setOnWordsChangeListener(this);

    }

    @NonNull
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerContactComponent
                .builder()
                .contactModule(new ContactModule(this))
                .appComponent(appComponent)
                .build()
                .inject(this);
    }


    @Override
    public void onRefresh() {

    }

    @Override
    public void complete() {

        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showLoading(@NonNull String content) {
        mContactRecoverLoadingRL.setVisibility(View.VISIBLE);
        // The content text is not used; the animator is kept so that hideLoading can cancel it.
        objectAnimator = AnimationUtil.rotateCW(mSyncAnimIV);

    }

    @Override
    public void hideLoading() {

        // The overlay is hidden only while an animator is held, so calling hideLoading without an
        // earlier showLoading leaves the overlay's visibility unchanged.
        if (objectAnimator != null) {
            objectAnimator.cancel();
            objectAnimator = null;

            mContactRecoverLoadingRL.setVisibility(View.GONE);

        }
    }

    @Override
    public void wordsChange(String words) {
        updateListView(words);
    }

    /**
     * Does a linear scan in which only rows with showSimpleName set are compared,
     * case-insensitively, with the letter. The first match is scrolled to the top with no offset;
     * with no match the list stays where it is. words must be non-null.
     */
    private void updateListView(String words) {

        for (int i = 0; i < mAdapter.getItemCount(); i++) {

            if (mAdapter.getData(i).showSimpleName) {

                if (words.equalsIgnoreCase(mAdapter.getData(i).simpleName)) {
                    mLinearLayoutManager.scrollToPositionWithOffset(i, 0);
                    break;
                }

            }
        }


    }

    /**
     * Taps on the loading overlay arrive here but match no branch; because the overlay has a click
     * listener it is clickable, so it takes touches meant for the views beneath it.
     */
    @OnClick({R2.id.app_back, R2.id.mRecoverTV, R2.id.mContactRecoverLoadingRL})
    public void onViewClicked(View view) {
        if (!JacenUtils.isFastClick()) {
            if (view.getId() == R.id.app_back) {
                finish();
            } else if (view.getId() == R.id.mRecoverTV) {
                // The flag is set before the permission result arrives, so back presses are
                // ignored from this point.
                isStartRecoverContact = true;

                // RxPermissions emits a single true only when both contact permissions are
                // granted.
                addDisposable(
                        rxPermissions.request(Manifest.permission.READ_CONTACTS,
                                Manifest.permission.WRITE_CONTACTS)
                                .subscribe(granted -> {
                                    if (granted) {
                                        mPresenter.recoverContact();
                                    } else {
                                        // On refusal, cancelling the dialog closes the screen and
                                        // confirming it opens this app's system settings page so
                                        // the permissions can be granted there.
                                        final SureDialog dialog = new SureDialog(ContactVCardDetailListActivity.this);
                                        dialog.setTitleText(R.string.contact_permissions);
                                        dialog.setContentText(R.string.contact_permissions_content);
                                        dialog.setSureText(R.string.permissions);
                                        dialog.show();
                                        dialog.setDdialogClick(new OnDialogClick() {
                                            @Override
                                            public void oncancel() {

                                                finish();
                                            }

                                            @Override
                                            public void onSure(String sp) {

                                                startActivity(new Intent(PermissionUtil
                                                        .getAppDetailSettingIntent(mActivity)));
                                            }
                                        });

                                    }
                                }));

            }
        }

    }

    @Override
    public void onBackPressed() {

        if (!isStartRecoverContact) {
            super.onBackPressed();
        }
    }

    @Override
    public void showCatDriveVCardItemList(List<VCardItemVo> list) {

        // The adapter's data is replaced, and the restore button is shown with the number of list
        // items filled into its text.
        mAdapter.updateList(list);

        mRecoverTV.setVisibility(View.VISIBLE);
        mRecoverTV.setText(getString(R.string.contact_recover, String.valueOf(list.size())));
    }

    @Override
    public void showVCardParseError() {
        showMessage(getString(R.string.contact_parse_error));
        finish();
    }

    @Override
    public void showRecoverSuccess() {

        CenterToast.showCenterToastSuccess(this, getString(R.string.contact_recover_success));
        isStartRecoverContact = false;
        SensorsUtils.contactRecoverSuccess(mAdapter.getItemCount(), Api.sn);
    }

    @Override
    public void showRecoverFault(String faultReason) {
        CenterToast.showCenterToastSuccess(this, getString(R.string.contact_recover_fault));
        isStartRecoverContact = false;
        SensorsUtils.contactRecoverError(faultReason, Api.sn);
    }

    @Override
    public void showRecoverPercent(int total, int percent) {

        // Shows total minus percent, e.g. total 200 and percent 50 display "150".
        mContactRecoverPercentTV.setText(getString(R.string.contact_recover_percent, (total - percent) + ""));
    }


}
