/*
 * Shows the contents of one folder of the drive, across all file types, and lets the user move
 * through subfolders. onCreate reads the folder from the intent and the saved sort order, then
 * fills the list from the local database through initDbList. A pull-to-refresh posts a file-list
 * request, merges the returned files into adapterList, sorts the list and starts
 * SynchronizeService with a fresh token. The fields dir and hierarchy track the current folder and
 * its depth below the starting folder, and back() climbs one level per press until that depth is
 * zero. EventBus messages and finished uploads add entries or reload the list for the current
 * folder.
 */
package com.jalterel.catdrive.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jalterel.catdrive.MyApplication;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.bean.ConvertBean;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.core.widget.pullable.PullToRefreshLayout;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.projo.FileBean;
import com.jalterel.catdrive.projo.eventbus.CreateDirMessage;
import com.jalterel.catdrive.projo.eventbus.MoveMessage;
import com.jalterel.catdrive.projo.eventbus.SorderMessage;
import com.jalterel.catdrive.util.CatOperateUtils;
import com.jalterel.catdrive.utils.AnimateToast;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.utils.UiUtlis;
import com.jalterel.catdrive.utils.net.ConvertCallBack;
import com.jalterel.catdrive.utils.net.NetUtil;
import com.jalterel.catdrive.view.adapter.FileListAdapter;
import com.jalterel.catdrive.view.adapter.impl.filelistimpl.FileListHeadItemImpl;
import com.jalterel.catdrive.view.adapter.impl.filelistimpl.FileListItemImpl;
import com.jalterel.catdrive.view.service.SynchronizeService;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CatAllFileActivity extends CatFileBaseActivity{
    /**
     * Number of levels entered below the starting folder. dirClick adds or subtracts one, and
     * back() finishes the activity once it reaches 0.
     */
    private int hierarchy = 0;
    protected FileListItemImpl mItem;
    protected String selectName = "";
    private boolean canUploadLoaclFile = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to "time_desc" when nothing is stored. A stored value other than the two
        // checked below leaves the header icon unchanged.
        sorder = SPUtils.getString_APP("catallfile_sorder", "time_desc");
        if (sorder.equals("time_desc")) {
            mHeadItem.setSorederResid(R.mipmap.icon_main_sort_time);
        } else if (sorder.equals("name_asc")) {
            mHeadItem.setSorederResid(R.mipmap.icon_main_sort_name);
        }

        mHeadItem.setShowSearch(true);
        type = "all";
        mTitleBar.dismissSorderFL();
        Intent intent = getIntent();

        dir = intent.getStringExtra("dir");
        // When the extra is false, the upload entry is hidden from the title bar.
        canUploadLoaclFile = intent.getBooleanExtra("canUploadLoaclFile", true);
        if (!canUploadLoaclFile) mTitleBar.dismissUploadFL();
        selectName = intent.getStringExtra("selectName");
        // A missing or empty extra opens the root "/", which is titled with a fixed string. Any
        // other folder is titled by getTitleName.
        if (TextUtils.isEmpty(dir)) {
            dir = "/";
        }
        if (TextUtils.equals(dir, "/")) {
            mTitleBar.setTitleText(R.string.all);
        } else {
            mTitleBar.setTitleText(getTitleName());
        }

        mRcv.setVerticalLinearlayoutmanager();
        mItem = new FileListItemImpl(mActivity, true);
        // mItem is registered under key 0 in the sparseArray given to the adapter. inSelectedMode
        // later toggles selection on this same instance.
        sparseArray.append(0, mItem);
        mAdapter = new FileListAdapter(mActivity, adapterList, sparseArray);
        mAdapter.setClickListener(this);
        mRcv.setAdapter(mAdapter);
        initDbList(dir);
    }

    @NonNull private String getTitleName() {
        // Expects dir to end with a separator, for example "/a/b/". Dropping the last character
        // gives "/a/b", and the text after the last "/" is "b". For "/" the result would be empty,
        // which is why onCreate titles the root separately.
        String s_dir = dir.substring(0, dir.length() - 1);
        s_dir = s_dir.substring(s_dir.lastIndexOf("/") + 1);
        return s_dir;
    }

    @Override protected int getContentViewId() {
        return R.layout.activity_cat_all_file;
    }

    @Override protected void InitView() {

    }

    @Override protected void InitListener() {
        refreshLayout.setOnRefreshListener(refreshLayout.new SimpleRefreshListener() {
            @Override public void onRefresh(PullToRefreshLayout layout) {
                super.onRefresh(layout);
                String param = CatOperateUtils.fileListParam("all", dir, 0L, num, false, sorder);
                NetUtil.getInstance()
                        .post(FileManager.fileUrl, TAG, param, new ConvertCallBack<ConvertBean<FileBean>, FileBean>() {

                            @Override protected boolean enableShowToastOnError() {
                                return false;
                            }

                            @Override protected void
                            onNetRequestError(String msg, ErrorBean errorBean) {
                                super.onNetRequestError(msg, errorBean);
                                // Ends the refresh with code 1 here and code 0 on success. The
                                // list already shown is still re-sorted.
                                refreshLayout.refreshFinish(1);
                                mRcv.enablePullDownToRefresh(true);
                                sorderList();
                            }

                            @Override public void onNetRequestSuccess(FileBean result, Call call, Response response) {
                                refreshLayout.refreshFinish(0);
                                mRcv.enablePullDownToRefresh(true);
                                List<BeanFile> list = result.getFiles();
                                MyApplication.getInstance().putCache2Db("/", list);
                                // the id of the last returned file is used as the sync request id
                                long lastId = 0L;
                                for (BeanFile beanFile : list) {
                                    // Removing before adding replaces an entry that equals the
                                    // returned file, so a refresh does not leave a duplicate. The
                                    // new copy is appended and then positioned by sorderList.
                                    adapterList.remove(beanFile);
                                    adapterList.add(beanFile);
                                    lastId = beanFile.getId();
                                }
                                sorderList();
                                // A new token is made on each successful refresh and passed to the
                                // service together with the last file id.
                                token = System.currentTimeMillis() + "";
                                Bundle args = new Bundle();
                                args.putString("path", dir);
                                args.putString("fType", "all");
                                args.putBoolean("needSubfolder", false);
                                args.putLong("reqId", lastId);
                                args.putString("token", token);
                                UiUtlis.intentService(mActivity, SynchronizeService.class, "SynchronizeService_getfilelist", args);
                            }
                        });

            }
        });
    }

    @Override protected void dirClick(String dir, boolean isBack) {
        // Cancels requests tagged with TAG before switching folders. Without this, a response for
        // the folder being left could still arrive and change the list.
        NetUtil.getInstance().cancelRequest(TAG);
        super.dirClick(dir, isBack);
        CommonUtil.unSubscribeRxJava(dbDisposable);
        // An empty dir skips the state change, though the base call and the cleanup above still
        // run.
        if (!TextUtils.isEmpty(dir)) {
            String dir0 = this.dir;
            if (isBack) {
                hierarchy -= 1;
            } else {
                hierarchy += 1;
            }
            this.dir = dir;
            mTitleBar.setTitleText(getTitleName());
            if (isBack) {
                // Scroll state is keyed by the folder being left. It is cleared when going back
                // and set when going deeper.
                mRcv.clearState(dir0);
            } else {
                mRcv.setScrollerState(dir0);
            }
            initDbList(this.dir);
        }

    }

    @Override public void onBackPressed() {
        back();
    }

    @Override protected void back() {
        if (isSelect) {
            releaseSelect();
        } else {
            if (hierarchy > 0) {
                // Builds the parent path: "/a/b/" becomes "/a/b", and cutting after its last
                // separator gives "/a/". dirClick then lowers hierarchy by one.
                String s_dir = dir;

                s_dir = s_dir.substring(0, s_dir.length() - 1);

                dirClick(s_dir.substring(0, s_dir.lastIndexOf(File.separator) + 1), true);
            } else {
                finish();
            }
        }
    }

    @Override protected int getBottomWindowType() {
        return 2;
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(MoveMessage message) {
        LogE("MoveMessage:" + message.toString());
        // Reloads the current folder from the database after a move.
        initDbList(dir, 2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(SorderMessage msg) {
        this.sorder = msg.sorder;
        sorderList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(CreateDirMessage msg) {
        BeanFile beanFile = msg.getBeanFile();
        // The new folder is added only if its parent path matches dir exactly, so trailing
        // separators must agree.
        if (TextUtils.equals(beanFile.getDir(), this.dir)) {
            adapterList.add(beanFile);
            sorderList();
        }
    }

    @Override protected String getBottomStr() {
        int size = adapterList.size();
        int foldersCount = 0;
        int filesCount;
        String s_floder = "";
        String s_files = "";
        // The first and last positions of adapterList are left out of the count. filesCount
        // subtracts those two along with the folders. For example, size 7 with 2 folders among
        // positions 1 to 5 gives 3 files.
        for (int i = 1; i < size - 1; i++) {
            BeanFile beanFile = adapterList.get(i);
            if (beanFile.getType().equals("dir")) {
                foldersCount += 1;
            }
        }
        filesCount = size - foldersCount - 2;
        if (foldersCount > 0) {
            s_floder = mActivity.getResources().getString(R.string.folders, foldersCount);
        }
        if (filesCount > 0) {
            s_files = mActivity.getResources().getString(R.string.files, filesCount);
        }
        // A comma joins the two parts only when both are present. When both counts are zero, the
        // result is an empty string.
        if (!TextUtils.isEmpty(s_floder) && !TextUtils.isEmpty(s_files)) {
            s_floder = s_floder + ",";
        }
        return s_floder + s_files;
    }

    @Override protected void initNoFileUi(FileListHeadItemImpl noFileItem) {
        // Only the root gets the drive-level empty message, passed with true as its second flag.
        if (TextUtils.equals(dir, "/")) {
            mHeadItem.setEmpty(true,true,R.mipmap.a_files,getString(R.string.cat_no_file));
        }else {
            mHeadItem.setEmpty(true,false,R.mipmap.a_files,getString(R.string.no_file));
        }
    }

    @Override protected void initLoadingUi(FileListHeadItemImpl loadingItem) {
        mHeadItem.setLoading(true);
    }

    @Override protected void inSelectedMode() {
        mItem.setSelected(isSelect);
    }


    @Override protected void dealUploadSuccessList(List<BeanFile> list) {
        for (BeanFile beanFile : list) {
            // Only uploads whose parent path equals the open folder are shown. Others are dropped
            // from this list.
            if (TextUtils.equals(beanFile.getDir(), dir)) {
                adapterList.add(beanFile);
            }
        }
        sorderList();
    }


    @Override protected void onSorderOrChangeClick() {
        // Any value other than "time_desc" switches back to time order. The choice is saved under
        // the same key that onCreate reads.
        if (sorder.equals("time_desc")) {
            sorder = "name_asc";
            AnimateToast.makeTextAnim(mActivity,R.string.sorder_by_name).show();
            mHeadItem.setSorederResid(R.mipmap.icon_main_sort_name);
        } else {
            sorder = "time_desc";
            AnimateToast.makeTextAnim(mActivity,R.string.sorder_by_time).show();
            mHeadItem.setSorederResid(R.mipmap.icon_main_sort_time);
        }
        SPUtils.saveString_APP("catallfile_sorder", sorder);
        sorderList();
    }
}
