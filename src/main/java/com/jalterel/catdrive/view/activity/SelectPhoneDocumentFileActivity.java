/*
 * Builds a pickable list of the document files in the external media index, then uploads or shares
 * the ones picked. getAllDocument queries MediaStore newest-first by modification time and keeps
 * only paths that UtilsFileClass counts as documents. initData's result handler turns that list
 * into fileList with group title rows, which the adapter shows next to the selects list it shares
 * with this activity. Item clicks and select-all change selects, and checkSelect follows each
 * change to update the bottom button and the title bar's tick. The bottom button hands selects to
 * a directory picker through FileCacheUtil.intentTempFile, or to CommonUtil.StartShare after an
 * optional mobile-data prompt.
 */
package com.jalterel.catdrive.view.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.core.titlebar.SimpleTitleBarClick;
import com.jalterel.catdrive.core.util.filetype.UtilsFileClass;
import com.jalterel.catdrive.core.widget.pullable.recyclerview.PullableRecyclerView;
import com.jalterel.catdrive.customdialog.SimpleDialogClick;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.textreader.utils.RxUtils;
import com.jalterel.catdrive.ui.activity.catdisk.SelectUpDirActivity;
import com.jalterel.catdrive.ui.receiver.NetStateBroadcastReceiver;
import com.jalterel.catdrive.util.FileCacheUtil;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.view.adapter.BaseRvadapter;
import com.jalterel.catdrive.view.adapter.SelectPhoneDocumentFileAdapter;
import com.jalterel.catdrive.view.widget.AllTextViewTitleBar;
import com.jalterel.catdrive.view.widget.dialog.NormalDialog;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the documents in the media index, the last week's first, for picking; then uploads them
 * or shares them on, depending on the "source" extra (same as SelectMusicActivity).
 */
public class SelectPhoneDocumentFileActivity extends APPBaseActivity {
    /**
     * In seconds, because both sides of the week test are in seconds: MediaStore's DATE_MODIFIED
     * and System.currentTimeMillis() / 1000; 7 * 24 * 60 * 60 is 604800.
     */
    private static final long ONE_WEEK = 7 * 24 * 60 * 60L;//秒

    /**
     * The adapter's rows, group title rows and documents together, so its size can exceed
     * docCount; the same list object is given to the adapter and is refilled in place, never
     * replaced.
     */
    private List<BeanFile> fileList = new ArrayList<>();
    /**
     * The picked documents, also shared with the adapter; the bottom button acts on exactly this
     * list.
     */
    private List<BeanFile> selects = new ArrayList<>();
    private SelectPhoneDocumentFileAdapter mAdapter;
    private TextView uploadTv;
    private PullableRecyclerView mRcv;
    private LinearLayout emptyLL;
    private AllTextViewTitleBar mTitleBar;
    /**
     * Becomes null when the intent has no "source" extra; TextUtils.equals treats that as not
     * "shareother", so the upload path is taken.
     */
    private String source = "";//页面跳转来源
    /**
     * Documents only, without the title rows; selects.size() == docCount is the test for
     * everything being selected.
     */
    private int docCount;
    private Disposable docDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_music);
        source = getIntent().getStringExtra("source");
        // initView must run first: it creates mAdapter, which both initData's result handler and
        // initListener use.
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hands the subscription saved in onSubscribe to CommonUtil.unSubscribeRxJava once the
        // screen is destroyed.
        CommonUtil.unSubscribeRxJava(docDisposable);
    }

    private void initView() {
        emptyLL = (LinearLayout) findview(R.id.maopan_empty);
        mTitleBar = (AllTextViewTitleBar) findViewById(R.id.titleBar);
        mTitleBar.setTitleTxt(R.string.document);
        mTitleBar.setRightTxt(R.string.select_all);
        uploadTv = (TextView) findview(R.id.uploadtextview);
        mRcv = (PullableRecyclerView) findview(R.id.rcv);
        mRcv.setVerticalLinearlayoutmanager();
        mAdapter = new SelectPhoneDocumentFileAdapter(fileList, selects, mActivity);
        mRcv.setAdapter(mAdapter);
    }

    private void initListener() {
        uploadTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(source, "shareother"))//分享其他上传
                    startShareUpload();
                else
                    startUpload();
            }
        });
        BaseRvadapter.onAdapterClick click = new BaseRvadapter.onAdapterClick() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int pos) {
                // Adapter row pos shows fileList.get(pos - 1); row 0 is the header.
                if (pos < 1 || pos > fileList.size()) {
                    return;
                }
                // Example: with fileList [oneweek title, a, nearlytoo title, b], adapter position
                // 2 maps to a and position 4 maps to b.
                BeanFile data = fileList.get(pos - 1);
                boolean isselect = data.isChecked();
                data.setChecked(!isselect);
                // isselect is the state before the toggle: a row that was checked leaves selects,
                // and one that was not joins it.
                if (isselect) {
                    selects.remove(data);
                } else {
                    selects.add(data);
                }
                // Refreshes adapter position pos, not the list index pos - 1, since the adapter
                // counts the header row.
                mAdapter.notifyItemChanged(pos, "refresh");
                checkSelect();
            }

            @Override
            public void onOpreateClick(RecyclerView.ViewHolder holder, int pos) {
                // The row's action button toggles selection exactly like a tap on the row.
                onItemClick(holder, pos);
            }
        };
        mAdapter.setOnclick(click);
        mTitleBar.setOnClick(new SimpleTitleBarClick() {
            @Override
            public void onLeftClick() {
                super.onLeftClick();
                finish();
            }

            @Override
            public void onRightClick() {
                super.onRightClick();
                // Select all unless every document is already selected.
                mAdapter.selectAll(selects.size() != docCount);
                checkSelect();
            }
        });
    }

    /**
     * 跳转选择目录上传文件
     */
    private void startUpload() {
        // intentTempFile is a static hand-off list; clearing it first drops anything left from an
        // earlier hand-off before this selection is copied in.
        FileCacheUtil.intentTempFile.clear();
        FileCacheUtil.intentTempFile.addAll(selects);
        Intent it = new Intent(mActivity, SelectUpDirActivity.class);
        // Opens the directory picker in upload mode, starting at the drive root "/".
        it.putExtra("flag", "choosuploadDir");//上传
        it.putExtra("dir", "/");//默认上传目录
        startActivity(it);
    }

    /**
     * 分享其他 -上传；用流量时先确认
     */
    private void startShareUpload() {
        // Prompts only when on mobile data and the stored "switch_up_download_with_flow" choice is
        // still false, its default; otherwise shares at once.
        if (NetStateBroadcastReceiver.isTraffic && !Hawk.get("switch_up_download_with_flow", false)) {
            final NormalDialog dialog = new NormalDialog(mActivity);
            dialog.setContentTvText(R.string.up_download_with_3G);
            dialog.show();
            dialog.setDialogClick(new SimpleDialogClick() {
                @Override
                public void onSure(String s) {
                    // Stored as true, so later shares on mobile data skip the prompt.
                    Hawk.put("switch_up_download_with_flow", true);//标记允许3g上传
                    startShare();
                }
            });
        } else
            startShare();
    }

    private void startShare() {
        CommonUtil.StartShare(selects);
        // The screen closes right after handing the selection over.
        mActivity.finish();
    }

    /**
     * Brings the bottom button and the title bar in line with selects; called after every
     * selection change.
     */
    private void checkSelect() {
        // Hidden while nothing is selected, so the button cannot be tapped with an empty
        // selection.
        uploadTv.setVisibility(selects.size() > 0 ? View.VISIBLE : View.GONE);
        if (TextUtils.equals(source, "shareother"))//其他分享过来
            uploadTv.setText(getString(R.string.share2, selects.size()));
        else
            uploadTv.setText(getString(R.string.upload2, selects.size()));
        // Example: 5 documents with 5 selected ticks select-all; with 4 selected it is cleared.
        mTitleBar.setSelectAll(selects.size() == docCount);
    }

    /**
     * Loads the documents once and fills fileList, docCount and the empty view from them.
     */
    private void initData() {
        // Emits one list, the whole scan, then completes.
        Observable.create(new ObservableOnSubscribe<List<BeanFile>>() {
            @Override
            public void subscribe(ObservableEmitter<List<BeanFile>> emitter) throws Exception {
                emitter.onNext(getAllDocument());
                emitter.onComplete();
            }
        }).compose((ObservableTransformer<List<BeanFile>, List<BeanFile>>) RxUtils::toSimpleSingle)
                .subscribe(new Observer<List<BeanFile>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        docDisposable = d;
                    }

                    @Override
                    public void onNext(List<BeanFile> documents) {
                        // Counted before the title rows are added, so it is the number of real
                        // documents.
                        docCount = documents.size();
                        fileList.clear();
                        // The last week's documents come first under the "oneweek" title row,
                        // the older ones under "nearlytoo"; the list is newest first.
                        long weekAgo = System.currentTimeMillis() / 1000 - ONE_WEEK;
                        // Makes sure the "nearlytoo" title is added only once, just before the
                        // first older document.
                        boolean hasOld = false;
                        for (int i = 0; i < documents.size(); i++) {
                            BeanFile file = documents.get(i);
                            // Because the list is newest first, a recent document exists only if
                            // the first one is recent, so "oneweek" is added at most once.
                            // Example: now = 1,000,000 s gives weekAgo = 395,200; times 900,000
                            // and 300,000 give [oneweek, first, nearlytoo, second].
                            if (i == 0 && file.getTime() >= weekAgo) {
                                fileList.add(titleRow("oneweek"));
                            }
                            if (!hasOld && file.getTime() < weekAgo) {
                                hasOld = true;
                                fileList.add(titleRow("nearlytoo"));
                            }
                            fileList.add(file);
                        }
                        mAdapter.notifyAlldata(false);
                        // With no documents, select-all is disabled and the empty view shows.
                        mTitleBar.setCanSelect(docCount > 0);
                        emptyLL.setVisibility(docCount == 0 ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only logged: fileList stays as it was and the empty view is not updated.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 分组标题行：path 为 "oneweek" 或 "nearlytoo"，按文件夹记，不计入文件数
     */
    private BeanFile titleRow(String path) {
        BeanFile bean = new BeanFile(path);
        // Flagged as a directory so a title row can be told apart from a document; it never counts
        // toward docCount.
        bean.setDirectory(true);
        return bean;
    }

    /**
     * 媒体库里所有的文档，按修改时间从新到旧
     */
    private List<BeanFile> getAllDocument() {
        List<BeanFile> list = new ArrayList<>();
        String[] projection = new String[]{
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.DATE_MODIFIED
        };
        // No selection clause: every external file row is read, and the document filter runs on
        // each path in the loop below.
        Cursor cursor = getContentResolver().query(MediaStore.Files.getContentUri("external"), projection,
                null, null, MediaStore.Files.FileColumns.DATE_MODIFIED + " desc");
        // A null cursor gives an empty list, which onNext shows as the empty view.
        if (cursor == null) {
            return list;
        }
        while (cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
            // Skips rows with no path or whose path UtilsFileClass does not class as a document.
            if (TextUtils.isEmpty(path) || !UtilsFileClass.isHasDocClass(path)) {
                continue;
            }
            File file = new File(path);
            if (!FileUtil.isUsefulFile(file)) {
                continue;
            }
            // In seconds, matching ONE_WEEK; the same value is used for both time and cttime.
            long time = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED));//秒
            BeanFile beanFile = new BeanFile();
            beanFile.setName(file.getName());
            beanFile.setPath(path);
            beanFile.setLocalPath(path);
            beanFile.setTime(time);
            beanFile.setCttime(time);
            beanFile.setSize(file.length());
            beanFile.setType("doc");
            beanFile.setCurrentChunk(0);
            // Example: a 10,000,000-byte file gives ceil(10,000,000 / 4,194,304) = ceil(2.38) = 3;
            // an empty file gives 0.
            beanFile.setChunkCount((int) Math.ceil(1.0 * file.length() / 4194304f));
            beanFile.setHas_exif(0);
            list.add(beanFile);
        }
        cursor.close();
        return list;
    }
}
