/*
 * Lists the album files that still need backing up and lets the user choose which ones to back up
 * again. initData sends ACTION_BACKUP_FULL_CHECK to BackupAlbumService and starts the scan
 * animation. The BackupFullMessage reply then shows a failure with a retry, an all-done panel, or
 * a grid of files grouped under date headers by getBeanFilesByTime. Selection is held on the
 * BeanFile copies in mList and the adapter. Confirming hands the selected files to the service and
 * shows a loading dialog, which stays up until a message with isDataReset dismisses it and closes
 * the screen.
 */
package com.jalterel.catdrive.view.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.JacenBaseActivity;
import com.jalterel.catdrive.core.adapter.AbsBaseViewItem;
import com.jalterel.catdrive.core.adapter.OnItemClickListener;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.projo.eventbus.BackupFullMessage;
import com.jalterel.catdrive.util.FileCacheUtil;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.MediaBakUtil;
import com.jalterel.catdrive.utils.UiUtlis;
import com.jalterel.catdrive.view.adapter.BackupFullAdapter;
import com.jalterel.catdrive.view.adapter.impl.BackupFullImageItemImpl;
import com.jalterel.catdrive.view.adapter.impl.TimeItemImpl;
import com.jalterel.catdrive.view.widget.BackupScanView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class BackupFullActivity extends JacenBaseActivity implements OnItemClickListener {
    @BindView(R.id.backupAnimView)
    BackupScanView backupAnimView;
    @BindView(R.id.checkTextView)
    TextView mCheckTextView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.backupFullRela)
    RelativeLayout mBackupFullRela;
    private BackupFullAdapter mAdapter;
    /**
     * Display rows: date header rows and file rows mixed, in order. The field is null until the
     * first non-empty result.
     */
    private List<BeanFile> mList;
    /**
     * Number of file rows, without headers; compared with the selected count to choose the
     * select-all label.
     */
    private int totalBackupCount = 0;
    /**
     * Number of date headers inserted by getBeanFilesByTime; subtracted from mList.size() to get
     * totalBackupCount.
     */
    private int totalTimeSize = 0;
    private GridLayoutManager mGridLayoutManager;
    /**
     * Loading dialog created on confirm and dismissed when the data-reset message arrives.
     */
    private Dialog mDialog;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        needTransBg = false;
        setContentView(R.layout.activity_backup_full);
    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected void setListener() {
        // The retry button is disabled while a new check runs, so only one check is started per
        // failure.
        backupAnimView.setScanTextViewOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                backupAnimView.setScanTextViewEnable(false);
                backupAnimView.startAnim();
                backupAnimView.setScanTextView(R.string.backup_auto_check);
                mCheckTextView.setText(R.string.backup_auto_checking);
                UiUtlis.intentService(BackupFullActivity.this, BackupAlbumService.class, BackupAlbumService.ACTION_BACKUP_FULL_CHECK, null);

            }
        });
    }

    @Override
    protected void initData() {
        setTitle(R.string.backup_auto_full);
        // The label starts as "unselect all" because getBeanFilesByTime marks every file copy as
        // checked.
        setMoreText(R.string.unselect_all);
        UiUtlis.intentService(this, BackupAlbumService.class, BackupAlbumService.ACTION_BACKUP_FULL_CHECK, null);
        backupAnimView.startAnim();
        // View type 0 is a date header and type 1 is an image cell; the adapter starts with mList,
        // which is still null here.
        SparseArray<AbsBaseViewItem> mTypes = new SparseArray<>();
        TimeItemImpl timeItemImpl = new TimeItemImpl();
        mTypes.put(0, timeItemImpl);
        BackupFullImageItemImpl backupFullImageItemImpl = new BackupFullImageItemImpl();
        mTypes.put(1, backupFullImageItemImpl);
        mAdapter = new BackupFullAdapter(this, mList, mTypes);
        mAdapter.setClickListener(this);
        mGridLayoutManager = new GridLayoutManager(this, 3);
        // In the 3-column grid, headers span the full width and files take one cell; the full span
        // of 3 is also used while mList is null or empty.
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (mList != null && !mList.isEmpty()) {
                    BeanFile model = mList.get(position);
                    return model.isDate() ? 3 : 1;
                }

                return 3;
            }
        });
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BackupFullMessage message) {
        // The data-reset reply answers the confirm action: it dismisses the loading dialog and
        // closes the screen.
        if (message.isDataReset()) {
            mDialog.dismiss();
            mDialog = null;
            finish();
            return;
        }
        List<BeanFile> needBackupList = message.getNeedBackupList();
        backupAnimView.stopAnim();
        // A null list means the check failed: the scan view returns with the retry button enabled,
        // and the grid and confirm button are hidden.
        if (needBackupList == null) {
            backupAnimView.setVisibility(View.VISIBLE);
            mCheckTextView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            confirm.setVisibility(View.GONE);
            mBackupFullRela.setVisibility(View.GONE);
            backupAnimView.setScanTextView(R.string.backup_full_error);
            backupAnimView.setScanTextViewEnable(true);
            mCheckTextView.setText(R.string.backup_full_failure);
        } else {
            // An empty list means nothing needs backing up, so only the all-done panel is shown.
            if (needBackupList.isEmpty()) {
                backupAnimView.setVisibility(View.GONE);
                mCheckTextView.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
                confirm.setVisibility(View.GONE);
                mBackupFullRela.setVisibility(View.VISIBLE);
                return;
            }
            mList = getBeanFilesByTime(needBackupList);
            showMoreBtn();
            // For example, 5 files over 2 dates give 7 rows and 2 headers, so totalBackupCount is
            // 5.
            totalBackupCount = mList.size() - totalTimeSize;
            mAdapter.updateList(mList);
            backupAnimView.setVisibility(View.GONE);
            mCheckTextView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            confirm.setVisibility(View.VISIBLE);
            mBackupFullRela.setVisibility(View.GONE);
        }
    }

    @NonNull
    private synchronized List<BeanFile> getBeanFilesByTime(List<BeanFile> mTimeList) {
        List<BeanFile> modifyList = new ArrayList<>();
        if (mTimeList != null) {
            String preTime = "";
            for (int i = 0; i < mTimeList.size(); i++) {
                BeanFile file = mTimeList.get(i);
                if (file.getSize() <= 0) {
                    continue;
                }
                BeanFile showFile = file.clone();
                showFile.setChecked(true);
                long ctRealTime = file.getCtRealTime();
                String time = FileUtil.PhotoFormatTime(ctRealTime);
                // insert a date header whenever the formatted time changes
                if (!time.equals(preTime)) {
                    BeanFile model = new BeanFile();
                    model.setDate(true);
                    model.setPath(time);
                    model.setCttime(ctRealTime + 1);
                    modifyList.add(model);
                    totalTimeSize++;
                    preTime = time;
                }
                modifyList.add(showFile);
            }
        }
        return modifyList;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Taps on date headers are ignored; only file rows toggle.
        BeanFile data = mAdapter.getData(position);
        if (data.isDate()) {
            return;
        }
        data.setChecked(!data.isChecked());
        mAdapter.updateData(data, position);
        // The label offers "unselect all" only when every file row is selected, and "select all"
        // otherwise.
        if (totalBackupCount == mAdapter.getSelectFile().size()) {
            setMoreText(R.string.unselect_all);
        } else {
            setMoreText(R.string.select_all);
        }

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        super.onClick(view);
        switch (view.getId()) {
            case R.id.moreBtn:
                // If everything is already selected, this clears all rows; otherwise it selects
                // all. The loop sets the checked flag on every row in mList, headers included.
                boolean isChecked = true;
                if (totalBackupCount == mAdapter.getSelectFile().size()) {
                    setMoreText(R.string.select_all);
                    isChecked = false;
                } else {
                    setMoreText(R.string.unselect_all);
                }
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setChecked(isChecked);
                }
                mAdapter.updateList(mList);
                break;
        }
    }

    @OnClick(R.id.confirm)
    public void onViewClicked() {
        if (UiUtlis.isFastClick()) {
            return;
        }
        // For each selected file, MediaBakUtil.deleteMediaBacked is called with its system id
        // before the reset request is sent.
        List<BeanFile> selectFile = mAdapter.getSelectFile();
        for (int i = 0; i < selectFile.size(); i++) {
            long sysTemId = selectFile.get(i).getSysTemId();
            MediaBakUtil.deleteMediaBacked(sysTemId);
        }
        Bundle bundle = new Bundle();
        // The selected files reach the service through the static list
        // FileCacheUtil.intentTempFile, which is appended to here; the bundle itself is empty.
        FileCacheUtil.intentTempFile.addAll(mAdapter.getSelectFile());
        UiUtlis.intentService(this, BackupAlbumService.class, BackupAlbumService.ACTION_BACKUP_FULL_RESET, bundle);
        // The dialog cannot be cancelled, so it stays up until onEvent gets the data-reset message
        // and dismisses it.
        mDialog = showLoadingDialog(this);
        mDialog.setCancelable(false);

    }
}
