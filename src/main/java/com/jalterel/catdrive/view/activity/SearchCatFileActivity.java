/*
 * Searches the drive's files under one folder for a pattern, lists the matches, and lets the user
 * act on them. A search runs from the search box, or again on resume when the box holds text, and
 * its results refill adapterList, which the adapter shares along with selects. An operation click
 * on an item turns on selection mode. That mode shows a top bar for cancel and select-all and a
 * bottom bar of actions such as open, rename, share, move, delete and download, and back() or
 * releaseSelect() end it. Event-bus delete and rename messages keep the list and the selection in
 * step with changes made elsewhere.
 */
package com.jalterel.catdrive.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.core.util.ScreenUtils;
import com.jalterel.catdrive.core.widget.popwindow.TopPopWindow;
import com.jalterel.catdrive.core.widget.pullable.recyclerview.PullableRecyclerView;
import com.jalterel.catdrive.ui.widget.LoadingDialog;
import com.jalterel.catdrive.customdialog.SimpleDialogClick;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.projo.eventbus.DeleteMessage;
import com.jalterel.catdrive.projo.eventbus.RenameMessage;
import com.jalterel.catdrive.ui.activity.catdisk.SelectUpDirActivity;
import com.jalterel.catdrive.util.CatOperatInterface;
import com.jalterel.catdrive.util.CatOperateUtils;
import com.jalterel.catdrive.util.FileCacheUtil;
import com.jalterel.catdrive.util.OpenFileUtils;
import com.jalterel.catdrive.utils.AnimateToast;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.CustomToast;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.KeyBoardUtil;
import com.jalterel.catdrive.view.adapter.BaseRvadapter;
import com.jalterel.catdrive.view.adapter.SearchFileAdapter;
import com.jalterel.catdrive.view.widget.SearchEditText;
import com.jalterel.catdrive.customdialog.SureDialog;
import com.jalterel.catdrive.view.widget.popwindow.CatdiskBottomPopWindow;
import com.jalterel.catdrive.view.widget.popwindow.PopClickBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchCatFileActivity extends APPBaseActivity {

    private Activity mActivity;

    private SearchEditText mEtSearch;

    private PullableRecyclerView mRcv;

    private TextView cancel;

    private SearchFileAdapter mAdapter;

    /**
     * Result rows. The same list object is handed to SearchFileAdapter, and it is only ever
     * cleared and refilled in place here, never reassigned.
     */
    private List<BeanFile> adapterList = new ArrayList<>();

    /**
     * Files checked in selection mode, also handed to the adapter. Every bottom-bar action reads
     * it, and OPENWITHAPP and RENAME act on its first entry.
     */
    private List<BeanFile> selects = new ArrayList<>();

    private LinearLayout emptyLL;

    /**
     * Folder the search starts from, taken from the "searchdir" extra; it falls back to "/" when
     * the extra is missing or empty.
     */
    private String path = "/";

    /**
     * Text last searched for. searchFiles() sends this field, so it must be set before each call.
     */
    private String pattern = "";

    /**
     * True while selection mode is on. In that mode item clicks toggle checks instead of opening,
     * and back() ends the mode instead of closing the screen.
     */
    private boolean isSelect = false;

    private RelativeLayout headLayout;

    /**
     * Single "searching" dialog, reused by every searchFiles() call.
     */
    private LoadingDialog loadingDialog;

    private void initView() {
        headLayout = findViewById(R.id.title_header);
        // Pads the header down by the status bar height so the title sits below the status bar.
        headLayout.setPadding(0, ScreenUtils.getStatusHeight(mActivity), 0, 0);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.showTitle(R.string.searching);
        emptyLL = findview(R.id.maopan_empty);
        cancel = findview(R.id.cancel);
        mRcv = findview(R.id.rcv);
        // Pull-down refresh starts off; releaseSelect() later switches it on.
        mRcv.enablePullDownToRefresh(false);
        mRcv.setVerticalLinearlayoutmanager();
        mAdapter = new SearchFileAdapter(adapterList, selects, this);
        mRcv.setAdapter(mAdapter);
        mEtSearch = findview(R.id.et_search);
        KeyBoardUtil.showKeyboard(mEtSearch);
        // The top bar (counter, cancel, select all) and the bottom action bar are created once
        // here and afterwards only shown or dismissed.
        topPopWindow = new TopPopWindow(this);
        mPopWindow = new CatdiskBottomPopWindow(this, 2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so it is already in place while the base class's onCreate
        // runs.
        barColor = R.color.common_black;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_catfile);
        path = getIntent().getStringExtra("searchdir");
        if (TextUtils.isEmpty(path)) {
            path = "/";
        }
        mActivity = this;
        initView();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume the box is empty, so nothing is searched. When the user returns from
        // an opened folder, file or move screen with text in the box, the search runs again so the
        // list reflects any changes.
        String tmp = mEtSearch.getText().toString();
        if (!TextUtils.isEmpty(tmp)) {
            pattern = tmp;
            searchFiles();
        }
    }

    /**
     * Shows the loading dialog and requests up to 100000 matches from offset 0 under path for
     * pattern, ordered by the "time_desc" key. The callback refills the list.
     */
    protected void searchFiles() {
        loadingDialog.show();
        CatOperateUtils.serachFiles(true, "time_desc", path, "all",
                0, 100000, pattern, TAG, new CatOperatInterface.searchFileCallback() {
                    @Override
                    public void onError(int errorCode, ErrorBean error) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onReturnSuccess(boolean needMore, int totalNum, List<BeanFile> fileList) {
                        if (needMore) {
                            mRcv.enablePullUpToLoadMore(false);
                        }
                        // Replaces the results in place; the empty view is hidden only on this
                        // path.
                        adapterList.clear();
                        adapterList.addAll(fileList);
                        mAdapter.notifyAlldata(false);
                        emptyLL.setVisibility(View.GONE);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onNoFile() {
                        // No matches: the empty layout is shown over the list.
                        emptyLL.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Wires the search box, the cancel button, the adapter clicks and both pop windows, so
     * initView() must already have created them.
     */
    private void initListener() {
        mEtSearch.setOnSearchClick(new SearchEditText.OnSearchClick() {
            @Override
            public void onSearch(String pattern) {
                // Writes the field, not the parameter of the same name, so searchFiles() sends the
                // new text.
                SearchCatFileActivity.this.pattern = pattern;
                searchFiles();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                finish();
            }
        });

        mAdapter.setOnclick(new BaseRvadapter.onAdapterClick() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                // Adapter positions are one ahead of adapterList indices, as get(position - 1)
                // shows: position 1 is index 0. A position past size() is ignored.
                if (adapterList == null || adapterList.size() == 0 || position > adapterList.size()) {
                    return;
                }

                BeanFile beanFile = adapterList.get(position - 1);
                if (isSelect) {
                    //选择文件
                    Boolean isChecked = beanFile.isChecked();
                    beanFile.setChecked(!isChecked);
                    adapterList.set(position - 1, beanFile);
                    if (isChecked) {
                        selects.remove(beanFile);
                    } else {
                        selects.add(beanFile);
                    }
                    updateSelectState();
                    // Passes "refresh" as the payload, so only this row gets a partial rebind.
                    mAdapter.notifyItemChanged(position, "refresh");
                    if (selects.size() == 0) {
                        back();
                    }
                } else {
                    // Taps that FileUtil.isDoubleClick(500) flags are dropped, so a quick second
                    // tap does not open the same item twice.
                    if (FileUtil.isDoubleClick(500)) { //双击不执行
                        LogE("=================================点击");
                        return;
                    }
                    // Folders open in CatAllFileActivity at their path; other files go to
                    // OpenFileUtils along with the whole result list.
                    if (beanFile.getType().equals("dir")) {
                        String path = beanFile.getPath();
                        Intent intent = new Intent(SearchCatFileActivity.this, CatAllFileActivity.class);
                        intent.putExtra("dir", path);
                        startActivity(intent);
                    } else {
                        OpenFileUtils.openNetFile(beanFile, mActivity, adapterList, "catnet", "");
                    }
                }
            }

            @Override
            public void onOpreateClick(RecyclerView.ViewHolder holder, int position) {
                if (adapterList == null || adapterList.size() == 0 || position > adapterList.size()) {
                    return;
                }

                BeanFile beanFile = adapterList.get(position - 1);
                // The first operation click enters selection mode with this file already checked,
                // shows both bars and redraws every row in selection style. Later operation clicks
                // only toggle, as in onItemClick. Pull-down refresh stays off while the mode
                // lasts.
                if (!isSelect) {
                    mRcv.enablePullDownToRefresh(false);
                    beanFile.setChecked(true);
                    adapterList.set(position - 1, beanFile);
                    selects.add(beanFile);
                    mPopWindow.show();
                    topPopWindow.show();
                    isSelect = true;
                    mAdapter.setSelected(isSelect);
                    mAdapter.notifyAlldata(true);
                } else {
                    Boolean isChecked = beanFile.isChecked();
                    beanFile.setChecked(!isChecked);
                    if (isChecked) {
                        selects.remove(beanFile);
                    } else {
                        selects.add(beanFile);
                    }
                    mAdapter.notifyItemChanged(position, "refresh");
                }
                // Runs in both branches so the counter and bars match selects; an empty selection
                // ends the mode.
                updateSelectState();
                if (selects.size() == 0) {
                    back();
                }
            }
        });

        mPopWindow.setPopwindowItemClick(new CatdiskBottomPopWindow.PopwindowItemClick() {
            @Override
            public void onItemClick(PopClickBean bean) {
                List list;
                List<String> pathList;
                switch (bean.getPopClickType()) {
                    case OPENWITHAPP:
                        // OPENWITHAPP needs exactly one file. With 0 or 3 selected, only a toast
                        // appears and the mode stays on.
                        if (selects.size() != 1) {
                            CustomToast.makeText(mActivity, R.string.chooseonefile, R.color.toast_color,
                                    R.color.toast_text, Toast.LENGTH_SHORT).show();
                        } else {
                            OpenFileUtils.downloadToTemp(selects.get(0));
                            releaseSelect();
                        }
                        break;
                    case RENAME:
                        // RENAME applies the name from bean.getEtc() to the first selected file.
                        // chageFileName's callbacks do nothing, so the row changes only if a
                        // RenameMessage arrives.
                        chageFileName(selects.get(0), bean.getEtc());
                        releaseSelect();
                        break;
                    case GONGXIANG:
                        pathList = new ArrayList<>();
                        // Collects each selected file's path for FileManager.gongxiangFile, which
                        // also receives the files themselves.
                        for (int i = 0; i < selects.size(); i++) {
                            pathList.add(selects.get(i).getPath());
                        }
                        FileManager.gongxiangFile(selects, pathList, TAG);
                        releaseSelect();
                        break;
                    case MOVE:
                        Intent intent = new Intent(mActivity, SelectUpDirActivity.class);
                        intent.putExtra("flag", "move");
                        // Hands the selection to SelectUpDirActivity through the static
                        // FileCacheUtil.intentTempFile. It is cleared first so no files from an
                        // earlier use remain, and the start folder comes from mAdapter.getPath().
                        FileCacheUtil.intentTempFile.clear();
                        FileCacheUtil.intentTempFile.addAll(selects);
                        intent.putExtra("dir", mAdapter.getPath());
                        startActivity(intent);
                        releaseSelect();
                        break;
                    case SHARE:
                        list = selects;
                        CommonUtil.fenXiang(list, mActivity);
                        releaseSelect();
                        break;
                    case DELETE:
                        // Deleting waits for confirmation. Only onSure runs delFile() and then
                        // ends selection mode, so cancelling keeps the selection.
                        SureDialog dialog = new SureDialog(mActivity);
                        dialog.setTitleText(R.string.deletetips);
                        dialog.setContentText(R.string.deletetips2);
                        dialog.show();
                        dialog.setOnDialogClick(new SimpleDialogClick() {
                            @Override
                            public void onSure(String title) {
                                super.onSure(title);
                                delFile();
                                releaseSelect();
                            }
                        });
                        break;
                    case DOWNLOAD:
                        // download() ends selection mode itself, and only when something was
                        // chosen.
                        download();
                        break;
                }
            }

            @Override
            public List<BeanFile> showMoreDialog() {
                // Returns the live selects list, not a copy.
                return selects;
            }
        });

        topPopWindow.setPopwindowItemClick(new TopPopWindow.PopwindowItemClick() {
            @Override
            public void onCancleClick() {
                back();
            }

            @Override
            public void onAllseleteClick(boolean isAllselet) {
                // The adapter selects all or none; the counter and bars are then redrawn from
                // selects and adapterList.
                mAdapter.selectAll(isAllselet);
                updateSelectState();
            }
        });
    }

    /**
     * Back, cancel and an emptied selection all come here. In selection mode it only ends the
     * mode; otherwise it closes the screen.
     */
    protected void back() {
        if (isSelect) {
            releaseSelect();
        } else {
            finish();
        }
    }

    /**
     * Hides both bars, switches the adapter back to plain rows and turns pull-down refresh on.
     */
    protected void releaseSelect() {
        isSelect = false;
        topPopWindow.dismiss();
        mAdapter.setSelected(isSelect);
        mPopWindow.dismiss();
        mRcv.enablePullDownToRefresh(true);
    }

    //处理选择状态下的状态更新
    private void updateSelectState() {
        // The counter gets selects.size() and adapterList.size(), for example 3 and 20. Actions
        // are enabled only while at least one file is chosen.
        topPopWindow.setConText(selects.size(), adapterList.size());
        mPopWindow.enableBtn(selects.size() > 0);
        mPopWindow.enableEditDir(selects, selects.size() > 0);
        //根据所选文件夹个数来设置可选属性  1选择多个父目录 2选择同个父目录
        Set<String> set = new HashSet<>(2);
        // Stops as soon as a second parent folder appears, so the set never holds more than 2
        // entries. Two files in /a/ give one entry and source 2; adding a file in /b/ gives two
        // entries and source 1. An empty selection also gives source 2.
        for (BeanFile beanFile : selects) {
            set.add(beanFile.getDir());
            if (set.size() > 1) {
                break;
            }
        }

        if (set.size() > 1) {
            mPopWindow.setSource(1);
        } else {
            mPopWindow.setSource(2);
        }
    }

    protected CatdiskBottomPopWindow mPopWindow;

    protected TopPopWindow topPopWindow;


    /**
     * Shows a "deleting" dialog and deletes every selected file. On failure it shows a toast and
     * clears selects; on success it only shows a toast. In this class, rows leave adapterList only
     * in onEvent(DeleteMessage).
     */
    private void delFile() {
        LoadingDialog dialog = new LoadingDialog(mActivity);
        dialog.showTitle(R.string.deleting);
        dialog.show();
        CatOperateUtils.deleteCatDriveBeanFile(selects, new CatOperatInterface.deleteCallBack() {
            @Override
            public void onError() {
                AnimateToast.makeTextAnim(mActivity, R.string.deletefail, Toast.LENGTH_SHORT,
                        R.style.Lite_Animation_Toast, true).show();
                selects.clear();
                dialog.dismiss();
            }

            @Override
            public void onSucess(List<String> delNameList) {
                AnimateToast.makeTextAnim(mActivity, R.string.deletesuccess, Toast.LENGTH_SHORT,
                        R.style.Lite_Animation_Toast).show();
                dialog.dismiss();
            }
        });
    }

    private void download() {
        if (selects.size() == 0) {
            CustomToast.makeText(mActivity, R.string.pick_a_file, R.color.toast_color,
                    R.color.toast_text, Toast.LENGTH_SHORT).show();
        } else {
            CommonUtil.toDownload(this, selects);
            releaseSelect();
        }
    }




    /**
     * Asks CatOperateUtils to rename file to name. Both callbacks are empty, so nothing here
     * changes the list.
     */
    public void chageFileName(BeanFile file, String name) {
        CatOperateUtils.ChageCatDriveFileName(this, file, name, new CatOperatInterface.ReNameCallBack() {
            @Override
            public void onError() {

            }

            @Override
            public void onSucess(String oldName,String newName) {

            }
        });
    }

    //处理返回事件
    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Runs on the main thread because it edits adapterList and redraws rows. Messages flagged
     * "phone" are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteMessage msg) {
        LogE("--DeleteMessage:" + msg.toString());
        if (TextUtils.equals(msg.getFlag(), "phone")) return;
        List<BeanFile> delList = msg.getDelList();
        // Drops the deleted files from both the results and the selection, using the lists
        // FileUtil.removeAllRepeat returns. Each list is refilled in place, so the adapter keeps
        // the same objects.
        List<BeanFile> mFileList = FileUtil.removeAllRepeat(adapterList, delList);
        adapterList.clear();
        adapterList.addAll(mFileList);

        List<BeanFile> selectTmpList = FileUtil.removeAllRepeat(selects, delList);
        selects.clear();
        selects.addAll(selectTmpList);
        mAdapter.notifyAlldata(false);
        updateSelectState();
        // If the deletion emptied the list, searchFiles() runs again with the same pattern and
        // path.
        if (adapterList.isEmpty()) {//如果当前列表为空，应该重新拉取数据
            searchFiles();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RenameMessage msg) {
        LogE("---RenameMessage:" + msg.toString());
        if (TextUtils.equals(msg.getFlag(), "phone")) return;
        BeanFile file = msg.getFile();
        // Finds the row with indexOf, so matching the message's file depends on BeanFile's equals.
        int position = adapterList.indexOf(file);
        if (position > -1) {
            String type = file.getType();
            String netName = msg.getNetName();
            BeanFile bean = adapterList.get(position);
            bean.setName(netName);
            // The new path is the parent folder plus the new name, with a trailing slash for
            // folders. Dir "/docs/", name "b" and type "dir" give "/docs/b/"; a file gives
            // "/docs/b".
            bean.setPath(bean.getDir() + netName + (type.equals("dir") ? "/" : ""));
            // Adds 1 because adapter positions are one ahead of list indices.
            mAdapter.notifyItemChanged(position + 1);
        }
    }

}
