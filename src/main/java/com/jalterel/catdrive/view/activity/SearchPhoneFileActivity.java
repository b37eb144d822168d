/*
 * Lets the user search the phone's external storage for files whose names contain a typed string,
 * check some of them, and pass them to the upload-folder picker. A search runs searchFiles, a
 * MediaStore query, inside an RxJava Observable, and its Observer refills fileList in place. The
 * adapter was built on that same list, so notifying the adapter redraws the results. fileList,
 * selects and isSelect are shared by the click listeners, checkSelect and unSelect. Each toggle
 * updates a BeanFile's checked flag and the selects list together, so the upload label and the
 * title bar's select-all state follow the count. Chosen files reach SelectUpDirActivity through
 * the static FileCacheUtil.intentTempFile list, not through Intent extras.
 */
package com.jalterel.catdrive.view.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.core.titlebar.SimpleTitleBarClick;
import com.jalterel.catdrive.core.util.filetype.UtilsFileClass;
import com.jalterel.catdrive.core.widget.pullable.recyclerview.PullableRecyclerView;
import com.jalterel.catdrive.ui.widget.LoadingDialog;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.textreader.utils.RxUtils;
import com.jalterel.catdrive.ui.activity.catdisk.SelectUpDirActivity;
import com.jalterel.catdrive.util.FileCacheUtil;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.view.adapter.SearchPhoneFileAdapter;
import com.jalterel.catdrive.view.widget.AllTextViewTitleBar;
import com.jalterel.catdrive.view.widget.SearchEditText;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SearchPhoneFileActivity extends APPBaseActivity {

    /**
     * Rows on screen. The adapter holds this same object, so the code only clears and refills it
     * and never reassigns it.
     */
    private List<BeanFile> fileList = new ArrayList<>();
    private SearchPhoneFileAdapter mAdapter;
    /**
     * Checked files in the order they were picked; the adapter is given this list too. Select-all
     * state is worked out by comparing its size with fileList's.
     */
    private List<BeanFile> selects = new ArrayList<>();
    /**
     * Starts true, but the first search calls unSelect and sets it to false before any results are
     * shown.
     */
    private boolean isSelect = true;
    private TextView uploadTv;
    private PullableRecyclerView mRcv;
    protected LinearLayout emptyLL;
    private AllTextViewTitleBar mTitleBar;
    private SearchEditText mEtSearch;
    private LoadingDialog loadingDialog;
    /**
     * Holds the subscription of the most recent search, so onDestroy can dispose it.
     */
    private Disposable searchDisposable;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CommonUtil.unSubscribeRxJava(searchDisposable);
    }

    /**
     * 检查是否为空
     */
    private void checkEmpty() {
        // Select-all in the title bar is enabled only when there is at least one result.
        mTitleBar.setCanSelect(!fileList.isEmpty());
        emptyLL.setVisibility(fileList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_phonefile);
        initView();
        initListener();
    }

    private void initListener() {
        mEtSearch.setOnSearchClick(new SearchEditText.OnSearchClick() {
            @Override
            public void onSearch(String content) {
                // The dialog is dismissed in onNext, or in onError when the search fails.
                loadingDialog.show();
                // Selection mode is turned off and selects is cleared before results are replaced.
                unSelect();
                selects.clear();
                startSearch(content);
            }
        });

        uploadTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // The static list is cleared first so files from an earlier upload don't carry
                // over, then filled with the current entries of selects.
                FileCacheUtil.intentTempFile.clear();
                FileCacheUtil.intentTempFile.addAll(selects);
                Intent it = new Intent(SearchPhoneFileActivity.this, SelectUpDirActivity.class);
                it.putExtra("flag", "choosuploadDir");//上传
                it.putExtra("dir", "/");//默认上传目录
                startActivity(it);
            }
        });

        mTitleBar.setOnClick(new SimpleTitleBarClick() {
            @Override
            public void onLeftClick() {
                super.onLeftClick();
                finish();
            }

            @Override
            public void onRightClick() {
                super.onRightClick();
                // The right title button acts as a toggle. It passes true unless every row is
                // already selected: 3 of 5 selected gives true (select all), 5 of 5 gives false.
                isSelect = true;
                mAdapter.setIsselect(isSelect);
                mAdapter.setSelectAll(selects.size() != fileList.size());
                checkSelect();
            }
        });

        // A tap changes a row only in selection mode; otherwise the tap does nothing here.
        mAdapter.setOnclickListener(mAdapter.new SimpleClickListener() {
            @Override
            public void onClick(View v, int position) {
                BeanFile data = fileList.get(position);
                if (isSelect) {
                    Boolean isselect = data.isChecked();
                    data.setChecked(!isselect);
                    fileList.set(position, data);
                    // isselect holds the state before the toggle, so a row that was checked is
                    // removed from selects and an unchecked one is appended.
                    if (isselect)
                        selects.remove(data);
                    else
                        selects.add(data);
                    checkSelect();
                    mAdapter.notifyItemChanged(position);
                    // Unchecking the last row leaves selection mode and hides the upload button.
                    if (0 == selects.size()) {
                        unSelect();
                    }
                }
            }

            @Override
            public void onRightClick(View v, int position) {
                BeanFile data = fileList.get(position);
                if (!isSelect) {
                    data.setChecked(true);
                    fileList.set(position, data);
                    selects.add(data);
                    uploadTv.setVisibility(View.VISIBLE);
                    isSelect = true;
                    mAdapter.setIsselect(isSelect);
                    mAdapter.notifyDataSetChanged();
                } else {
                    Boolean isselect = data.isChecked();
                    data.setChecked(!isselect);
                    if (isselect)
                        selects.remove(data);
                    else
                        selects.add(data);
                    mAdapter.notifyItemChanged(position);
                }
                checkSelect();
                if (0 == selects.size()) {
                    unSelect();
                }
            }
        });
    }

    private void startSearch(final String content) {
        // The query runs inside subscribe, so it runs once for each subscription, using the
        // content captured when startSearch was called.
        final Observable<List<BeanFile>> observable = Observable.create(new ObservableOnSubscribe<List<BeanFile>>() {
            @Override
            public void subscribe(ObservableEmitter<List<BeanFile>> emitter) throws Exception {
                emitter.onNext(searchFiles(content));
                emitter.onComplete();
            }
        });
        observable.compose((ObservableTransformer<List<BeanFile>, List<BeanFile>>) RxUtils::toSimpleSingle)
                .subscribe(new Observer<List<BeanFile>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        searchDisposable = d;
                    }

                    @Override
                    public void onNext(List<BeanFile> phoneFileInfos) {
                        // The old results are dropped only when new ones arrive. If a search
                        // fails, onError leaves the previous list on screen.
                        fileList.clear();
                        fileList.addAll(phoneFileInfos);
                        mAdapter.notifyDataSetChanged();
                        loadingDialog.dismiss();
                        checkEmpty();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        checkEmpty();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 取消选择
     */
    private void unSelect() {
        // Leaves selects and the rows' checked flags as they are. onSearch clears selects itself
        // right after this call, and the click handlers call this only once selects is already
        // empty.
        isSelect = false;
        uploadTv.setVisibility(View.GONE);
        mAdapter.setIsselect(isSelect);
    }

    /**
     * 更新按钮
     */
    private void checkSelect() {
        if (selects.size() > 0)
            uploadTv.setVisibility(View.VISIBLE);
        else
            uploadTv.setVisibility(View.GONE);
        // upload2 is a format string that takes the selected count, e.g. 2 picks fill it with 2.
        uploadTv.setText(getString(R.string.upload2, selects.size()));
        // The title bar shows all-selected only when the counts match, e.g. 5 of 5 gives true and
        // 4 of 5 gives false.
        mTitleBar.setSelectAll(selects.size() == fileList.size());
    }

    private void initView() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.showTitle(R.string.searching);
        mEtSearch = (SearchEditText) findview(R.id.et_search);
        emptyLL = (LinearLayout) findview(R.id.maopan_empty);
        mTitleBar = (AllTextViewTitleBar) findViewById(R.id.titleBar);
        mTitleBar.setTitleTxt(R.string.phone_file);
        mTitleBar.setRightTxt(R.string.select_all);
        // Select-all stays disabled until checkEmpty sees at least one result.
        mTitleBar.setCanSelect(false);
        uploadTv = (TextView) findview(R.id.uploadtextview);
        mRcv = (PullableRecyclerView) findview(R.id.rcv);
        mRcv.setVerticalLinearlayoutmanager();
        // The adapter is given fileList and selects themselves, so changes made in this activity
        // are what it draws.
        mAdapter = new SearchPhoneFileAdapter(SearchPhoneFileActivity.this, fileList, selects);
        mRcv.setAdapter(mAdapter);
    }

    /**
     * Asks the MediaStore Files table on the external volume for rows whose DATA path contains
     * content, newest modification first. It then keeps only files that FileUtil.isUsefulFile
     * accepts and whose name also contains the text.
     */
    private List<BeanFile> searchFiles(String content) {
        List<BeanFile> files = new ArrayList<>();
        final String[] projection = new String[]{
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.DISPLAY_NAME,
                MediaStore.Files.FileColumns.DATE_MODIFIED,
                MediaStore.Files.FileColumns.SIZE
        };
        // The text is wrapped in % and bound as a LIKE argument, so it matches anywhere in the
        // full path, including folder names.
        final String selection = MediaStore.Files.FileColumns.DATA + " LIKE ? ";
        final String selectionArgs[] = new String[]{"%" + content + "%"};
        final String sortOrder = MediaStore.Files.FileColumns.DATE_MODIFIED + " desc";

        Cursor cursor = getContentResolver().query(MediaStore.Files.getContentUri("external"), projection, selection, selectionArgs, sortOrder);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
                if (!TextUtils.isEmpty(path)) {
                    File file = new File(path);
                    if (FileUtil.isUsefulFile(file)) {
                        String fileName = file.getName();

                        // Second filter on the file name alone, ignoring case. Searching "doc"
                        // lets /sdcard/docs/a.txt through the query, but it is dropped here
                        // because "a.txt" lacks "doc".
                        String searchContentRegex = content.toLowerCase();
                        if (fileName.toLowerCase().contains(searchContentRegex)) {
                            // DATE_MODIFIED is stored unchanged as both time and cttime.
                            long time = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED));
                            long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE));
                            BeanFile beanFile = new BeanFile();
                            beanFile.setPath(path);
                            beanFile.setName(fileName);
                            beanFile.setTime(time);
                            beanFile.setSize(size);
                            beanFile.setLocalPath(path);
                            beanFile.setCttime(time);
                            beanFile.setWidth(0L);
                            beanFile.setHeight(0L);
                            // Type is decided by name checks in the order pic, audio, video, and
                            // the first match wins. Any other file keeps an empty type.
                            String fileType = "";
                            if (UtilsFileClass.isHasPicClass(fileName)) {
                                fileType = "pic";
                            } else if (UtilsFileClass.isHasMusicClass(fileName)) {
                                fileType = "audio";
                            } else if (UtilsFileClass.isHasVideoClass(fileName)) {
                                fileType = "video";
                            }
                            beanFile.setType(fileType);
                            beanFile.setCurrentChunk(0);
                            // 4 MB per chunk
                            beanFile.setChunkCount((int) Math.ceil(1.0 * size / (4 * 1024 * 1024)));
                            beanFile.setHas_exif(0);
                            files.add(beanFile);
                        }
                    }
                }
            }
            // The cursor is closed after the last row. A null cursor yields an empty list, which
            // the Observer shows as no results.
            cursor.close();
        }
        return files;
    }
}
