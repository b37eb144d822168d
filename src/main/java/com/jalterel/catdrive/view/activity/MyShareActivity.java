/*
 * Shows the user's shares as a paged pull-to-refresh list, lets the user delete all shares or only
 * the invalid ones, and opens a valid share in HtmlActivity. loadData posts a share_list request
 * for the current page, and the result either replaces or extends mList. Refresh, load more and
 * the delete callbacks all work through three shared fields: page, mList and shareUrl. A
 * MyShareMessage event marks one row invalid by its position, and an entry counts as invalid when
 * its state is -1.
 */
package com.jalterel.catdrive.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.JacenBaseActivity;
import com.jalterel.catdrive.bean.MyShareBean;
import com.jalterel.catdrive.core.adapter.JacenRecylerViewAdapter;
import com.jalterel.catdrive.core.adapter.OnItemClickListener;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.core.widget.pullable.PullToRefreshLayout;
import com.jalterel.catdrive.core.widget.pullable.recyclerview.PullableRecyclerView;
import com.jalterel.catdrive.ui.widget.LoadingDialog;
import com.jalterel.catdrive.projo.eventbus.MyShareMessage;
import com.jalterel.catdrive.ui.activity.me.HtmlActivity;
import com.jalterel.catdrive.util.CatOperatInterface;
import com.jalterel.catdrive.util.CatOperateUtils;
import com.jalterel.catdrive.utils.CustomToast;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.net.CallBack;
import com.jalterel.catdrive.utils.net.NetUtil;
import com.jalterel.catdrive.view.adapter.impl.MyShareItemImpl;
import com.jalterel.catdrive.view.widget.dialog.DelShareDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 我的分享列表界面
 */

public class MyShareActivity extends JacenBaseActivity implements OnItemClickListener {
    private PullToRefreshLayout mRefreshLayout;
    private PullableRecyclerView mRecyclerView;
    private View head;
    private GestureDetector mGestureDetector;
    private FrameLayout moreFl;
    private DelShareDialog delShareDialog;
    private JacenRecylerViewAdapter mAdapter;
    private TextView emptyTv;
    /**
     * Page number sent as pageNo, starting at 1. Refresh and the removal of invalid shares reset
     * it to 1, and load more raises it.
     */
    private int page = 1;
    /**
     * Backing list handed to the adapter. Deletions and loadData change it in place and then
     * notify the adapter, so the adapter must keep reading this same list.
     */
    private List<MyShareBean.DataBean.UserShareBean> mList = new ArrayList<>();
    /**
     * Base share URL taken from the last successful response. onItemClick appends a share id to
     * it.
     */
    private String shareUrl = "";

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_share);
        delShareDialog = new DelShareDialog(this);
    }

    @Override
    protected void findViewById() {
        head = findview(R.id.headlayout);
        moreFl = findview(R.id.more);
        emptyTv = findview(R.id.emptytv);
        mRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        mRecyclerView = findViewById(R.id.rcv);
        mRecyclerView.setVerticalLinearlayoutmanager();
        mRecyclerView.enablePullDownToRefresh(true);
        // A double tap on the header bar scrolls the list back to position 0. The header's touch
        // listener feeds this detector its events.
        mGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                mRecyclerView.doubleClick2Position(0);
                return true;
            }
        });
    }


    @Override
    protected void setListener() {
        head.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mGestureDetector.onTouchEvent(motionEvent);
                // Returning true consumes every header touch, so the detector receives the whole
                // down/up sequence it needs to recognise a double tap.
                return true;
            }
        });
        moreFl.setOnClickListener(this);
        delShareDialog.setOnItemClick(new DelShareDialog.OnItemClick() {
            @Override
            public void onDelALL() {
                // "del" and "inv" are the type strings deleteShare sends to the server, and it
                // branches on them again after success.
                deleteShare("del");
            }

            @Override
            public void onDelInvalide() {
                deleteShare("inv");
            }
        });
        mRefreshLayout.setOnRefreshListener(Objects.requireNonNull(mRefreshLayout).new SimpleRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                super.onRefresh(pullToRefreshLayout);
                // A refresh restarts at page 1 and turns load more back on, because an empty page
                // turns it off.
                page = 1;
                mRecyclerView.enablePullUpToLoadMore(true);
                loadData();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // The page is advanced before the request; it is stepped back if the request
                // fails, so the next load more asks for the same page again.
                page++;
                loadData();
            }
        });
    }

    @Override
    protected void initData() {
        setTitle(R.string.myshare);
        SparseArray viewHolderImplSparseArray = new SparseArray<>();
        // A single view type, 0, maps every row to the share item layout.
        viewHolderImplSparseArray.put(0, new MyShareItemImpl());
        mAdapter = new JacenRecylerViewAdapter<>(this, mList, viewHolderImplSparseArray);
        mAdapter.setClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        showMoreView();
        loadData();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        super.onClick(view);
        switch (view.getId()) {
            case R.id.more:
                // "Delete all" is enabled only if the list has entries. "Delete invalid" is
                // enabled only if at least one entry has state -1.
                delShareDialog.setDelallTvEnable(!mList.isEmpty());
                boolean isExistInvalide = false;
                for (MyShareBean.DataBean.UserShareBean sharebean : mList) {
                    if (sharebean.getState() == -1) {
                        isExistInvalide = true;
                        break;
                    }
                }
                delShareDialog.setDelInvalideTvEnable(isExistInvalide);
                delShareDialog.show();
                break;
        }
    }

    /**
     * Shows a blocking loading dialog and sends the delete request. Errors only dismiss the
     * dialog. On success, "del" empties the list locally and shows the empty text, while "inv"
     * drops the invalid entries locally and reloads from page 1.
     */
    private void deleteShare(final String type) {
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.showTitle(R.string.processting);
        loadingDialog.show();
        CatOperateUtils.DelShare(TAG, "", type, new CatOperatInterface.delShareCallback() {
            @Override
            public void onError(ErrorBean errorBean) {
                loadingDialog.dismiss();
            }

            @Override
            public void onReturnSuccess() {
                loadingDialog.dismiss();
                if ("del".equals(type)) {
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                    emptyTv.setVisibility(View.VISIBLE);

                } else if ("inv".equals(type)) {
                    // An iterator is used because removing from mList inside a for-each loop would
                    // throw ConcurrentModificationException.
                    Iterator<MyShareBean.DataBean.UserShareBean> iterator = mList.iterator();
                    while (iterator.hasNext()) {
                        MyShareBean.DataBean.UserShareBean sharebean = iterator.next();
                        if (sharebean.getState() == -1) {
                            iterator.remove();
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    page = 1;
                    loadData();
                }
            }
        });
    }

    /**
     * Builds the body {"session", "method":"share_list", "params":{"pageNo":page}} and posts it to
     * FileManager.userUrl under this screen's TAG. A JSON building exception is printed and no
     * request is sent.
     */
    private void loadData() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("session", FileManager.session);
            jsonObject.put("method", "share_list");
            JSONObject params = new JSONObject();
            params.put("pageNo", page);
            jsonObject.put("params", params);
            NetUtil.getInstance().post(FileManager.userUrl, TAG, jsonObject.toString(), new CallBack() {
                @Override
                protected boolean enableShowToastOnError() {
                    // Errors show no toast; the handler below stops the refresh and load-more
                    // spinners and steps back a failed later page.
                    return false;
                }

                @Override
                protected void onNetRequestError(String apiTag, ErrorBean errorBean) {
                    super.onNetRequestError(apiTag, errorBean);
                    if (page > 1) {
                        page--;
                    }
                    // Both spinners are stopped because the callback cannot tell whether a refresh
                    // or a load more started the request.
                    mRefreshLayout.refreshFinish(0);
                    mRefreshLayout.loadmoreFinish(0);
                }

                @Override
                public void onNetRequestSuccess(String s, Call call, Response response) throws Exception {
                    LogUtils.LogE("getShare:" + s);
                    Gson gson = new Gson();
                    MyShareBean myShareBean = gson.fromJson(s, MyShareBean.class);
                    // A response with no bean or no data leaves the list untouched, but the
                    // spinners below are still stopped.
                    if (myShareBean != null) {
                        MyShareBean.DataBean data = myShareBean.getData();
                        if (data != null) {
                            shareUrl = data.getShareUrl();
                            List<MyShareBean.DataBean.UserShareBean> userShareBeans = data.getUserShare();
                            // Page 1 clears the list before appending, so a refresh never
                            // duplicates rows, and later pages are appended.
                            if (page == 1) {
                                mList.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            if (userShareBeans != null && !userShareBeans.isEmpty()) {
                                emptyTv.setVisibility(View.GONE);
                                mList.addAll(userShareBeans);
                                LogUtils.LogE("分享的总数量：" + mList.size());
                                mAdapter.updateList(mList);
                            } else {
                                if (page == 1) {
                                    emptyTv.setVisibility(View.VISIBLE);
                                }
                                mRecyclerView.enablePullUpToLoadMore(false);
                            }
                        }
                    }
                    mRefreshLayout.refreshFinish(0);
                    mRefreshLayout.loadmoreFinish(0);
                }
            });
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        MyShareBean.DataBean.UserShareBean bean = mList.get(position);
        // An invalid share only shows a toast. Otherwise HtmlActivity receives the full link
        // (shareUrl followed by the share id), the bean and its list position.
        if (bean.getState() == -1) {
            CustomToast.makeText(this, R.string.type_invalide).show();
        } else {
            Intent intent = new Intent(this, HtmlActivity.class);
            intent.putExtra("title", getString(R.string.catdrive_share));
            intent.putExtra("flag", "myshare");
            intent.putExtra("shareUrl", shareUrl + "" + bean.getShareId());
            intent.putExtra("sharebean", bean);
            intent.putExtra("position", position);
            startActivity(intent);
        }

    }

    /**
     * Runs on the main thread. It marks the row at the message's position as invalid (state -1)
     * and redraws only that row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyShareMessage myShareMessage) {
        int position = myShareMessage.getPosition();
        mList.get(position).setState(-1);
        mAdapter.notifyItemChanged(position);
    }
}
