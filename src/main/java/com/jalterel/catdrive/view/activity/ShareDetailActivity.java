/*
 * Shows the contents of one shared resource in a grid and lets the user open items or pick several
 * at once. onCreate binds the views, reads the intent extras in initView, then loads one of two
 * lists: a folder listing by path when flag is "dir", otherwise the share's files by pid. Both
 * loaders fill fileList in place and refresh the adapter. A tap opens the item through toGo, or,
 * while isSelected is on, toggles it in selects, which the top pop window, the bottom layout and
 * the save event all read. isSelected is set false only in cancelSelect, which also resets every
 * checked flag.
 */
package com.jalterel.catdrive.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.bean.TransforBean;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.core.titlebar.CommTitleBar;
import com.jalterel.catdrive.core.titlebar.SimpleTitleBarClick;
import com.jalterel.catdrive.core.widget.popwindow.TopPopWindow;
import com.jalterel.catdrive.ui.widget.LoadingDialog;
import com.jalterel.catdrive.model.entity.FileEntity;
import com.jalterel.catdrive.model.entity.ShareMessage;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.projo.FileResult;
import com.jalterel.catdrive.projo.eventbus.EventBusMessage;
import com.jalterel.catdrive.util.CatOperatInterface;
import com.jalterel.catdrive.util.CatOperateUtils;
import com.jalterel.catdrive.util.OpenFileUtils;
import com.jalterel.catdrive.util.TimeUtil;
import com.jalterel.catdrive.util.TypeUtil;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.JsonUtil;
import com.jalterel.catdrive.utils.net.CallBack;
import com.jalterel.catdrive.utils.net.NetUtil;
import com.jalterel.catdrive.view.adapter.ShareDetailAdapter;
import com.jalterel.catdrive.view.widget.ShareDetailBottomLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * 共享中资源的详情页
 */
public class ShareDetailActivity extends APPBaseActivity {

    @BindView(R.id.titleBar)
    CommTitleBar mTitleBar;
    @BindView(R.id.gv_share_detail)
    GridView gvShareDetail;
    @BindView(R.id.activity_share_detail)
    LinearLayout activityShareDetail;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.sharedetailLayout)
    ShareDetailBottomLayout mBottomLayout;
    /**
     * Starts as "" but initView overwrites it with the extra, which is null if the caller did not
     * pass one.
     */
    private String username = "";
    private ShareDetailAdapter shareDetailAdapter;
    /**
     * Backing data for the grid: it is changed only in place (clear, addAll, iterator remove),
     * never reassigned, so it stays the instance handed to the adapter in initView, and each
     * change is followed by notifyDataSetChanged.
     */
    private List<BeanFile> fileList = new ArrayList<>();
    private String nickname;
    private String path;
    /**
     * "dir" means this screen lists a folder by path; any other value, including null, lists the
     * share by pid.
     */
    private String flag;
    /**
     * Share id from the "id" extra; it is passed unchanged to child folder screens and to every
     * opened file.
     */
    private String pid;
    private String titletime;
    private TopPopWindow mTopPopWindow;
    /**
     * Checked items in the order they were picked; each entry is also an element of fileList whose
     * checked flag is true.
     */
    private List<BeanFile> selects = new ArrayList<>();
    /**
     * True while in multi-select mode, where a tap toggles an item instead of opening it.
     */
    private boolean isSelected = false;

    private LoadingDialog delDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        barColor = R.color.common_black;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_detail);
        // Binding must come before initView, which uses the bound title bar, grid and bottom
        // layout.
        ButterKnife.bind(this);
        initView();
        // flag is only known once initView has read the extras, so the loader is chosen after it.
        if ("dir".equals(flag)) {
            loadData();
        } else {
            loadShareData();
        }
        onItemClick();

        delDialog = new LoadingDialog(this);
        delDialog.showTitle(R.string.deleting);
    }

    //itemclick
    private void onItemClick() {
        gvShareDetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                final BeanFile bean = fileList.get(position);
                if (isSelected) {
                    // The old state is read before toggling: a checked item leaves selects and an
                    // unchecked one joins, so selects keeps matching the flags.
                    Boolean aBoolean = bean.isChecked();
                    bean.setChecked(!aBoolean);
                    //state true代表已经选中
                    if (aBoolean) {
                        selects.remove(bean);
                    } else {
                        selects.add(bean);
                    }
                    shareDetailAdapter.notifyDataSetChanged();
                    // The counter shows selected over total, e.g. 3 and 10 after three taps in a
                    // ten-item folder.
                    mTopPopWindow.setConText(selects.size(), fileList.size());
                    mBottomLayout.enableButton();
                } else {
                    toGo(bean);
                }
            }
        });
    }

    /**
     * 初始化view
     */
    private void initView() {
        username = getIntent().getStringExtra("username");
        nickname = getIntent().getStringExtra("nickname");
        titletime = getIntent().getStringExtra("time");
        flag = getIntent().getStringExtra("flag");
        pid = getIntent().getStringExtra("id");
        path = getIntent().getStringExtra("path");

        mBottomLayout.initData(pid, username, this);
        shareDetailAdapter = new ShareDetailAdapter(mActivity, fileList, username);
        gvShareDetail.setAdapter(shareDetailAdapter);
        // The title is the nickname, with the time appended after a space only when a non-empty
        // time was passed.
        if (TextUtils.isEmpty(titletime)) {
            mTitleBar.setCommTitleText(nickname);
        } else {
            mTitleBar.setCommTitleText(nickname + " " + titletime);
        }
        mTitleBar.showRightTextView(R.string.select_empty);
        mTitleBar.setOnClick(new SimpleTitleBarClick() {
            @Override
            public void onLeftClick() {
                super.onLeftClick();
                finish();
            }

            @Override
            public void onRightClick() {
                super.onRightClick();
                // Selection mode is only entered when there is something to select; on an empty
                // grid the right button does nothing.
                if (shareDetailAdapter.getCount() != 0) {
                    isSelected = true;
                    shareDetailAdapter.setSelect(true);
                    shareDetailAdapter.notifyDataSetChanged();
                    mTopPopWindow.show();
                    // The bottom layout receives the selects instance that later taps and
                    // selectAll go on changing.
                    mBottomLayout.setSelectList(selects);
                    mBottomLayout.enableButton();
                    mBottomLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        // Created after the title bar listener is set; the listener only reads mTopPopWindow when
        // clicked, by which time it exists.
        mTopPopWindow = new TopPopWindow(mActivity);
        mTopPopWindow.setPopwindowItemClick(new TopPopWindow.PopwindowItemClick() {
            @Override
            public void onCancleClick() {
                cancelSelect();
            }

            @Override
            public void onAllseleteClick(boolean state) {
                //state true代表已经选中
                selectAll(state);
                shareDetailAdapter.notifyDataSetChanged();
                mTopPopWindow.setConText(selects.size(), fileList.size());
                mBottomLayout.enableButton();
            }
        });
    }


    /**
     * 全选事件
     *
     * @param state
     */
    public void selectAll(boolean state) {
        // Sets every item's flag and brings selects into line; the contains checks prevent
        // duplicates, e.g. with 2 of 5 items already tapped, select-all leaves 5 entries, not 7.
        for (int i = 0; i < fileList.size(); i++) {
            BeanFile bean = fileList.get(i);
            bean.setChecked(state);
            fileList.set(i, bean);
            if (state) {
                if (!selects.contains(bean)) {
                    selects.add(bean);
                }
            } else {
                if (selects.contains(bean)) {
                    selects.remove(bean);
                }
            }
        }
    }


    /**
     * 根据pid 分享的文件返回列表
     */
    private void loadShareData() {
        // Asks for page 0 with up to 1000 entries; hasMore and the page count are ignored, so only
        // this one page is ever requested.
        CatOperateUtils.getShareListByPid(TAG, pid, 0, 1000, new CatOperatInterface.getShareListByPidCallback() {
            @Override
            public void onError(ErrorBean errorBean) {
            }

            @Override
            public void onReturnSuccess(String result, boolean hasMore, List<FileEntity> resultList, int totalPag) {
                // Each FileEntity is converted to a BeanFile before replacing fileList; an empty
                // result shows the empty text instead and leaves fileList untouched.
                if (resultList.size() > 0) {
                    fileList.clear();
                    List<BeanFile> list = new ArrayList<>(resultList.size());
                    for (FileEntity result1 : resultList) {
                        list.add(result1.toBeanfile());
                    }
                    fileList.addAll(list);
                    shareDetailAdapter.notifyDataSetChanged();
                } else {
                    tvEmpty.setVisibility(View.VISIBLE);
                    gvShareDetail.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 刷新
     */
    private void loadData() {
        // Builds the listdir request: params ask for all file types, page 0, up to 1000 entries,
        // newest first, under path; the outer map adds the session and method name and is posted
        // as JSON to FileManager.fileUrl.
        Map<String, Object> mapParam = new HashMap<>();
        mapParam.put("ftype", "all");
        mapParam.put("page", 0);
        mapParam.put("num", 1000);
        mapParam.put("path", path);
        mapParam.put("order", "time_desc");

        Map<String, Object> map = new HashMap<>();
        map.put("session", FileManager.session);//用户信息
        map.put("method", "listdir");
        map.put("params", mapParam);
        NetUtil.getInstance().post(FileManager.fileUrl, TAG, new Gson().toJson(map), new CallBack() {
            @Override
            public void onNetRequestSuccess(String result, Call call, Response response) throws Exception {
                List<BeanFile> list = JsonUtil.getJson(FileResult.class, result).getData().getFiles();
                // A null list is treated like an empty one and shows the empty text.
                if (list != null && list.size() > 0) {
                    fileList.clear();
                    fileList.addAll(list);
                    shareDetailAdapter.notifyDataSetChanged();
                } else {
                    tvEmpty.setVisibility(View.VISIBLE);
                    gvShareDetail.setVisibility(View.GONE);
                }
            }

            @Override
            protected boolean enableShowToastOnError() {
                return false;
            }
        });
    }


    /**
     * 点击文件之后的操作
     *
     * @param bean
     */
    private void toGo(BeanFile bean) {
        // Folders open another instance of this screen in "dir" mode with the same pid and
        // username, so deeper files still open against this share; the folder name becomes the
        // title and its time, formatted by TimeUtil, is appended to it.
        if ("dir".equals(bean.getType())) {
            Intent mIntent = new Intent(this, ShareDetailActivity.class);
            mIntent.putExtra("username", username);
            mIntent.putExtra("flag", "dir");
            mIntent.putExtra("nickname", bean.getName());
            mIntent.putExtra("path", bean.getPath());
            mIntent.putExtra("time", TimeUtil.sortTime(bean.getTime()));
            LogE("time" + bean.getTime());
            mIntent.putExtra("id", pid);
            startActivity(mIntent);
        } else {
            // All non-folder items open with the same TransforBean built from the share pid, the
            // "share" label, true and username; pictures, video and audio also receive the whole
            // fileList next to the tapped bean.
            TransforBean tf = new TransforBean(pid, "share", true, username);
            switch (bean.getType()) {
                case "pic":
                    OpenFileUtils.normalToPicActivity(this, bean, fileList, tf);
                    break;
                case "video":
                    OpenFileUtils.toVideoActivity(this, fileList, bean, tf);
                    break;
                case "audio":
                    OpenFileUtils.toMusicActivity(this, fileList, bean, tf);
                    break;
                default:
                    //文档类型
                    if (TypeUtil.isDocumentFile(bean)) {
                        OpenFileUtils.toDocumentFileActivity(mActivity, bean, tf);
                    } else {
                        OpenFileUtils.toPredownloadActivity(mActivity, bean, tf);
                    }
                    break;
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShareMessage message) {
        // Drops every item whose path is among the successfully deleted paths; using the
        // iterator's remove avoids the ConcurrentModificationException that removing from fileList
        // inside a for-each would throw.
        if (message.getTag().equals("DELETE_share")) {
            List<String> paths = message.getDelShareSuccessPaths();
            Iterator<BeanFile> iterator = fileList.iterator();
            while (iterator.hasNext()) {
                BeanFile next = iterator.next();

                if (paths.contains(next.getPath())) {
                    iterator.remove();
                }
            }
            shareDetailAdapter.notifyDataSetChanged();
            // If the deletion empties the list, the empty text replaces the grid.
            if (fileList.isEmpty()) {
                tvEmpty.setVisibility(View.VISIBLE);
                gvShareDetail.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMessage eventBean) {
        // The message carries the destination folder; the selected beans are cloned before
        // cancelSelect, which empties selects and unchecks every bean, and the copies go to
        // FileManager.GXQSave2CatDrive with savePath.
        if ("changegxqsavedir".equals(eventBean.getTag())) {
            String savePath = eventBean.getString_message();
            List<BeanFile> list = new ArrayList<>(selects.size());
            for (BeanFile Bf : selects) {
                list.add(Bf.clone());
            }
            cancelSelect();

            FileManager.GXQSave2CatDrive(this, savePath, list, new FileManager.CopyFileCallBack() {
                // Success and failure both leave this screen unchanged.
                @Override
                public void onSucess(String dir) {
                }

                @Override
                public void onError() {

                }
            });
        }
    }


    @Override
    public void onBackPressed() {
        // Back leaves selection mode first; only a press outside selection mode closes the screen.
        if (isSelected) {
            cancelSelect();
        } else {

            super.onBackPressed();
        }
    }

    /**
     * 取消选择
     */
    public void cancelSelect() {
        // Clearing selects before selectAll(false) turns its removals into no-ops; selectAll then
        // resets each item's checked flag so the adapter draws no checks.
        isSelected = false;
        selects.clear();
        selectAll(false);
        mTopPopWindow.dismiss();
        //设置不显示
        mBottomLayout.setVisibility(View.GONE);
        shareDetailAdapter.setSelect(false);
        shareDetailAdapter.notifyDataSetChanged();
    }
}
