/*
 * Lists the stored contact backups as CatDriveFile rows and lets the user open or delete one. A
 * tap opens ContactVCardDetailListActivity with the row's path and size. A long press asks for
 * confirmation and then asks the presenter to delete that file. When the presenter confirms
 * through showDelCatContact, the matching recycle entry is also deleted and the row is removed.
 * Each list change ends in checkEmpty, which shows either the list or the empty text.
 */
package com.jalterel.catdrive.vcard.ui;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalterel.catdrive.core.adapter.JacenRecylerViewAdapter;
import com.jalterel.catdrive.core.adapter.OnItemClickListener;
import com.jalterel.catdrive.core.adapter.OnItemLongClickListener;
import com.jalterel.catdrive.core.base.BaseMVPActivity;
import com.jalterel.catdrive.core.di.component.AppComponent;
import com.jalterel.catdrive.core.http.Api;
import com.jalterel.catdrive.customdialog.OnDialogClick;
import com.jalterel.catdrive.customdialog.SureDialog;
import com.jalterel.catdrive.sensors.SensorsUtils;
import com.jalterel.catdrive.vcard.R;
import com.jalterel.catdrive.vcard.R2;
import com.jalterel.catdrive.vcard.adapter.RecoverListItemImpl;
import com.jalterel.catdrive.vcard.contract.ContactRecoverListContract;
import com.jalterel.catdrive.vcard.di.component.DaggerContactComponent;
import com.jalterel.catdrive.vcard.di.module.ContactModule;
import com.jalterel.catdrive.vcard.mvp.presenter.ContactRecoverListPresenter;
import com.jalterel.catdrive.camerareplay.vo.CatDriveFile;

import java.util.List;

public class ContactRecoverListActivity extends BaseMVPActivity<ContactRecoverListPresenter> implements SwipeRefreshLayout.OnRefreshListener, OnItemClickListener, OnItemLongClickListener, ContactRecoverListContract.View {


    @BindView(R2.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Created in initData with no initial list; rows arrive through showCatContactList.
     */
    private JacenRecylerViewAdapter<CatDriveFile> mAdapter;
    @BindView(R2.id.app_back)
    ImageView appBack;
    @BindView(R2.id.app_title)
    TextView appTitle;
    @BindView(R2.id.mContactBackupEmptyTV)
    TextView mContactBackupEmptyTV;
    @BindView(R2.id.mRecyclerViewInclude)
    View mRecyclerViewInclude;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_contact_recover_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        appTitle.setText(R.string.contact_recover_time);

        // Key 0 maps to RecoverListItemImpl, the one row type this list renders.
        SparseArray delegates = new SparseArray<>();
        delegates.put(0, new RecoverListItemImpl());

        mAdapter = new JacenRecylerViewAdapter<>(this, null, delegates);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // Pull-to-refresh is disabled, yet the listener is still set; onRefresh reloads the list
        // and complete stops the indicator.
        mSwipeRefreshLayout.setEnabled(false);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mAdapter.setClickListener(this);
        mAdapter.setLongClickListener(this);

        // First load of the backup list.
        mPresenter.getContactListDir();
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
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @OnClick(R2.id.app_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh() {
        mPresenter.getContactListDir();
    }

    /**
     * Passes the tapped row's path and size under the keys vcardPath and vcardSize.
     */
    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, ContactVCardDetailListActivity.class);
        intent.putExtra("vcardPath", mAdapter.getData(position).getPath());
        intent.putExtra("vcardSize", mAdapter.getData(position).getSize());
        startActivity(intent);
    }

    /**
     * Cancel does nothing; confirm sends both the path and the position so showDelCatContact knows
     * which row to remove.
     */
    @Override
    public void onItemLongClick(View view, int position) {
        SureDialog sureDialog = new SureDialog(this);
        sureDialog.setTitleText(R.string.contact_del_backup);
        sureDialog.show();
        sureDialog.setDdialogClick(new OnDialogClick() {
            @Override
            public void oncancel() {

            }

            @Override
            public void onSure(String key) {
                mPresenter.delCatDriveContactRecode(mAdapter.getData(position).getPath(), position);
            }
        });

    }

    /**
     * Replaces the whole list, reports the new item count with Api.sn, then switches between list
     * and empty text.
     */
    @Override
    public void showCatContactList(List<CatDriveFile> catDriveFileList) {
        mAdapter.updateList(catDriveFileList);
        //统计神策
        SensorsUtils.contactCatList(mAdapter.getItemCount(), Api.sn);
        checkEmpty();
    }


    /**
     * With no rows, the list container is hidden and the empty text shown; otherwise the reverse.
     */
    private void checkEmpty() {
        if (mAdapter.getItemCount() == 0) {
            mRecyclerViewInclude.setVisibility(View.GONE);
            mContactBackupEmptyTV.setVisibility(View.VISIBLE);
        } else {
            mRecyclerViewInclude.setVisibility(View.VISIBLE);
            mContactBackupEmptyTV.setVisibility(View.GONE);
        }
    }

    /**
     * The name is read before removeData, because after removal the same position points at the
     * next row. For a file named "a.vcf" the recycle path is "/.recycle/a.vcf".
     */
    @Override
    public void showDelCatContact(int position) {

        //删除回收站中对应的记录
        mPresenter.delCatDriveContactRecycleRecode("/.recycle/" + mAdapter.getData(position).getName());
        mAdapter.removeData(position);
        //检查一下是否为空
        checkEmpty();
    }
}
