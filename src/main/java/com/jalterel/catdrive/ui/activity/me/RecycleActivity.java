/*
 * Lists the files in the drive's recycle folder and lets each be restored or deleted for good, or
 * all of them at once from the title's right button. loadList fetches the folder into mList, which
 * the adapter shares, and showList redraws the list and toggles the empty text. Restoring moves a
 * file through CatOperateUtils.moveFile, and deleting posts a manage request with cmd deleteshift.
 * Every successful change reloads the whole list from the drive rather than editing mList locally.
 */
package com.jalterel.catdrive.ui.activity.me;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.base.BaseAdapter;
import com.jalterel.catdrive.base.HolderHandle;
import com.jalterel.catdrive.base.MyViewHolder;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.core.titlebar.CommTitleBar;
import com.jalterel.catdrive.core.titlebar.SimpleTitleBarClick;
import com.jalterel.catdrive.core.widget.pullable.recyclerview.PullableRecyclerView;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.util.CatOperatInterface;
import com.jalterel.catdrive.util.CatOperateUtils;
import com.jalterel.catdrive.utils.DateUtil;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.net.CallBack;
import com.jalterel.catdrive.utils.net.NetUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 回收站：列出删除到 /.recycle/ 的文件，可还原到根目录或彻底删除，右上角清空
 */
public class RecycleActivity extends APPBaseActivity {
    private static final String RECYCLE_DIR = "/.recycle/";

    private CommTitleBar mCommTitleBar;
    private PullableRecyclerView mRcv;
    private TextView emptyTv;
    private RecycleAdapter mAdapter;
    /**
     * The same list object is handed to RecycleAdapter, so it must be changed in place with clear
     * and addAll, never replaced.
     */
    private List<BeanFile> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycle);
        initView();
        loadList();
    }

    private void initView() {
        mCommTitleBar = (CommTitleBar) findview(R.id.common_title);
        mCommTitleBar.setCommTitleText(R.string.recycle);
        mCommTitleBar.showRightTextView(R.string.recycle_clear);
        mCommTitleBar.setOnClick(new SimpleTitleBarClick() {
            @Override
            public void onLeftClick() {
                super.onLeftClick();
                finish();
            }

            @Override
            public void onRightClick() {
                super.onRightClick();
                // Clearing takes the paths of the rows currently loaded; with nothing loaded,
                // deleteShift returns at once and no request goes out.
                List<String> paths = new ArrayList<>();
                for (BeanFile file : mList) {
                    paths.add(file.getPath());
                }
                deleteShift(paths);
            }
        });
        emptyTv = (TextView) findview(R.id.tv_empty);
        mRcv = (PullableRecyclerView) findview(R.id.rcv);
        mRcv.setVerticalLinearlayoutmanager();
        mAdapter = new RecycleAdapter(mActivity, mList);
        mRcv.setAdapter(mAdapter);
    }

    private void loadList() {
        CatOperateUtils.getFileList("all", 0, 1000, RECYCLE_DIR, "time_desc", TAG, new CatOperatInterface.getFileCallback() {
            @Override
            public void onReturnSuccess(String path, long timestamp, boolean hasMore, List<BeanFile> fileList) {
                // hasMore is not read, so only what this one call returns is shown, in the order
                // asked for by time_desc.
                mList.clear();
                mList.addAll(fileList);
                showList();
            }

            @Override
            public void onNoFile(String parentPath) {
                // An empty folder leaves the list empty, and showList then shows the empty text.
                mList.clear();
                showList();
            }

            @Override
            public void onError(String path, long timestamp, ErrorBean errorBean) {
                // A failed request is not reported here; the screen simply shows as empty.
                mList.clear();
                showList();
            }
        });
    }

    private void showList() {
        mAdapter.notifyDataSetChanged();
        // The empty text shows exactly when mList has no entries, including after an error.
        emptyTv.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * 还原到根目录
     */
    private void restore(BeanFile file) {
        List<BeanFile> files = new ArrayList<>();
        files.add(file);
        // A one-item list is built because moveFile takes a list; the destination is
        // FileManager.UPLOAD_TODIR.
        CatOperateUtils.moveFile(TAG, files, FileManager.UPLOAD_TODIR, new CatOperatInterface.moveFileCallBack() {
            @Override
            public void onError() {

            }

            @Override
            public void onSucess(String fileName) {
                showToast(R.string.recycle_restore_success);
                // Reloading after the move makes the restored file drop out of the recycle list.
                loadList();
            }
        });
    }

    /**
     * 彻底删除 paths（manage deleteshift）
     */
    private void deleteShift(List<String> paths) {
        if (paths.isEmpty()) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "deleteshift");
        // The request body becomes {"session": ..., "method": "manage", "params": {"cmd":
        // "deleteshift", "path": [paths]}}, with Gson writing the path list as a JSON array, so
        // one request removes either one file or the whole bin.
        params.put("path", paths);
        Map<String, Object> p = new HashMap<>();
        p.put("session", FileManager.session);
        p.put("method", "manage");
        p.put("params", params);
        NetUtil.getInstance().post(FileManager.fileUrl, TAG, new Gson().toJson(p), new CallBack() {
            @Override
            protected boolean enableShowToastOnError() {
                // Failures are shown as a toast, and the list is not reloaded.
                return true;
            }

            @Override
            public void onNetRequestSuccess(String result, Call call, Response response) {
                loadList();
            }
        });
    }

    private class RecycleAdapter extends BaseAdapter<BeanFile> {

        RecycleAdapter(Activity mActivity, List<BeanFile> mList) {
            super(mActivity, mList);
        }

        @Override
        protected int getLayoutId(int viewType) {
            return R.layout.item_recycle;
        }

        @Override
        protected void Convert(MyViewHolder holder, HolderHandle handle, int position) {
            // Captured as final so both buttons act on the file this row was bound to.
            final BeanFile file = mList.get(position);
            TextView nameTv = handle.getViewById(R.id.tv_name);
            TextView detailTv = handle.getViewById(R.id.tv_detail);
            nameTv.setText(file.getName());
            // udtime is multiplied by 1000, so it is treated as seconds and the date formatter
            // gets milliseconds; for example, 1500 becomes 1500000. Date and size are separated by
            // two spaces.
            detailTv.setText(DateUtil.getyyyyMMMdd_CH_EN(mActivity, file.getUdtime() * 1000) + "  " + FileUtil.forMatSize(file.getSize()));
            handle.getViewById(R.id.tv_restore).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    restore(file);
                }
            });
            handle.getViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    List<String> paths = new ArrayList<>();
                    paths.add(file.getPath());
                    deleteShift(paths);
                }
            });
        }
    }
}
