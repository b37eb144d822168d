/*
 * Shows the user's messages as a paged list fetched from messageListUrl, and opens a tapped
 * message's link in HtmlActivity. initData posts the current page number, parses the reply into
 * MessageBean and appends its results to mList. Pull-up loading stays enabled only while pages
 * remain; pulling up bumps page and calls initData again, and a failed request rolls page back. A
 * loading label with its last three characters animated stays visible until the first reply or
 * error hides it and stops the animation.
 */
package com.jalterel.catdrive.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.bean.MessageBean;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.core.titlebar.CommTitleBar;
import com.jalterel.catdrive.core.titlebar.SimpleTitleBarClick;
import com.jalterel.catdrive.core.widget.pullable.PullToRefreshLayout;
import com.jalterel.catdrive.core.widget.pullable.recyclerview.PullableRecyclerView;
import com.jalterel.catdrive.ui.activity.me.HtmlActivity;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.net.CallBack;
import com.jalterel.catdrive.utils.net.NetUtil;
import com.jalterel.catdrive.view.adapter.MessageAdapter;
import com.jalterel.catdrive.view.widget.JumpBeans.JumpingBeans;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class MessageActivity extends APPBaseActivity {

    private CommTitleBar mTitleBar;
    private TextView emptyTv;
    private TextView loadingTv;
    private com.jalterel.catdrive.core.widget.pullable.PullToRefreshLayout refreshLayout;
    private PullableRecyclerView mRcv;
    private com.jalterel.catdrive.view.adapter.MessageAdapter mAdapter;
    private List<com.jalterel.catdrive.bean.MessageBean.DataBean.ResultBean> mList = new ArrayList<>();
    /**
     * 1-based page number sent as pageNo; it is raised before each load-more request and lowered
     * again when that request fails.
     */
    private int page = 1;
    private JumpingBeans jumpingBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        initView();
        // initView must run before initData and initListener, since both use the views and adapter
        // it creates.
        initData();
        initListener();
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(refreshLayout.new SimpleRefreshListener(){
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshView) {
                super.onRefresh(pullToRefreshView);
                // A pull-down refresh ends at once without requesting data again.
                refreshLayout.refreshFinish(0);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshView) {
                // Raised before the call so initData sends the next page number.
                page++;
                initData();
            }
        });

        mAdapter.setOnclickListener(mAdapter.new SimpleClickListener(){
            @Override
            public void onClick(View view, int position) {
                // position is used directly as an index into mList, the same list the adapter was
                // built with.
                MessageBean.DataBean.ResultBean bean = mList.get(position);
                super.onClick(view, position);
                Intent intent = new Intent(MessageActivity.this,HtmlActivity.class);
                intent.putExtra("title",bean.getTitle());
                intent.putExtra("flag", "message_banner");
                intent.putExtra("url",bean.getLink());
                startActivity(intent);
            }
        });

    }

    private void initData() {
        Map<String, Object> data = new HashMap<>();
        data.put("pageNo",page);
        String json_map = new Gson().toJson(data);
        NetUtil.getInstance().post(FileManager.messageListUrl, TAG, json_map, new CallBack() {

            @Override
            protected boolean enableShowToastOnError() {
                return false;
            }

            @Override
            public void onNetRequestSuccess(String result, Call call, Response response) throws Exception {
                loadingTv.setVisibility(View.GONE);
                if(jumpingBeans!=null)
                jumpingBeans.stopJumping();
                // Called on every successful reply, the first load included, not only after a
                // pull-up.
                refreshLayout.loadmoreFinish(0);
                LogE("获取消息列表："+result);
                MessageBean messageBean = new Gson().fromJson(result, MessageBean.class);

                if (messageBean != null){
                    MessageBean.DataBean data = messageBean.getData();
                    if (data != null) {
                        int totalCount = data.getTotalCount();
                        int pageSize = data.getPageSize();
                        int pageNo = data.getPageNo();

                        boolean hasMoreData = false;
                        // Example: totalCount 45 and pageSize 20 give ceil(2.25) = 3 pages, so
                        // pageNo 2 leaves more data and pageNo 3 does not. A pageSize of 0 makes
                        // the float division Infinity, which counts as more data.
                        if (totalCount != 0) {
                            double temp = Math.ceil(totalCount * 1.0f / pageSize);
                            if (temp > pageNo) {
                                hasMoreData = true;
                            }
                        }

                        // With no messages at all the empty label is shown and mList is left as it
                        // is.
                        if (totalCount == 0) {
                            emptyTv.setVisibility(View.VISIBLE);
                        } else {
                            emptyTv.setVisibility(View.GONE);
                            List<MessageBean.DataBean.ResultBean> result1 = data.getResult();
                            if (page == 0) {
                                mList.clear();
                            }
                            // New results are appended after those already loaded, so pages build
                            // up in order.
                            mList.addAll(result1);
                            mAdapter.notifyDataSetChanged();
                        }
                        // A total of 0 leaves hasMoreData false, turning pull-up loading off.
                        mRcv.enablePullUpToLoadMore(hasMoreData);
                    }else {
                        // Missing data is routed to CallBack's onError instead of being treated as
                        // an empty list.
                        onError(new IllegalArgumentException("data is null"));
                    }

                }else {
                    onError(new IllegalArgumentException("MessageBean is null"));
                }

            }

            @Override
            protected void onNetRequestError(String ex, ErrorBean errorBean) {
                super.onNetRequestError(ex, errorBean);
                // Only a failure on the first page shows the empty label; later pages keep what is
                // already listed.
                if (page == 1)
                    emptyTv.setVisibility(View.VISIBLE);
                loadingTv.setVisibility(View.GONE);
                if(jumpingBeans!=null)
                jumpingBeans.stopJumping();
                refreshLayout.loadmoreFinish(0);
                // Rolling page back means the next pull-up asks for the same page that just
                // failed.
                if (page > 1)
                    page--;
            }
        });
    }

    private void initView() {
        mTitleBar = (CommTitleBar) findViewById(R.id.titleBar);
        mTitleBar.setCommTitleText(R.string.my_message);
        mTitleBar.setOnClick(new SimpleTitleBarClick(){
            @Override
            public void onLeftClick() {
                super.onLeftClick();
                finish();
            }

            @Override
            public void onDoubleClick() {
                super.onDoubleClick();
                mRcv.doubleClick2Position(0);
            }
        });
        emptyTv = (TextView) findview(R.id.emptytv);
        loadingTv = (TextView) findview(R.id.loadingtv);
        String mmap = getString(R.string.msgloading);
        int length = mmap.length();
        loadingTv.setText(mmap);
        // Animates the last three characters of the loading string as a wave looping every 2000
        // ms; the string needs at least three characters for the start index to be valid.
        jumpingBeans = JumpingBeans.with(loadingTv)
                .makeTextJump(length-3,length)
                .setIsWave(true)
                .setLoopDuration(2000)
                .build();
        refreshLayout = (PullToRefreshLayout) findview(R.id.swipeRefreshLayout);
        mRcv = (PullableRecyclerView) findview(R.id.rcv);
        mRcv.removeCommDecoration();
        mRcv.setVerticalLinearlayoutmanager();
        mAdapter = new MessageAdapter(this,mList);
        mRcv.setAdapter(mAdapter);
    }

    /**
     * Stores the new intent so later getIntent calls return it; the list is not reloaded here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }
}
