/*
 * Loads the list of items that can be paid for with the "pay_snList" request and shows it in a
 * RecyclerView, where the user toggles items one at a time or all at once. After every change,
 * showSelectCatDrivePay rebuilds snList and totalPrice from the select flags stored on the
 * adapter's items. The count view then hands that selection and total to MiningPayActivity.
 * Because the two fields are rebuilt from scratch each time, the adapter data is the only source
 * of selection state.
 */
package com.jalterel.catdrive.view.activity.mining;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.bean.PayCatDriveList;
import com.jalterel.catdrive.core.http.vo.BaseParams;
import com.jalterel.catdrive.core.http.vo.BaseReq;
import com.jalterel.catdrive.core.http.vo.BaseResp;
import com.jalterel.catdrive.core.adapter.JacenRecylerViewAdapter;
import com.jalterel.catdrive.core.adapter.OnItemClickListener;
import com.jalterel.catdrive.core.base.BaseNormalActivity;
import com.jalterel.catdrive.core.di.component.AppComponent;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.core.titlebar.TitleBarUtil;
import com.jalterel.catdrive.core.util.MyToast;
import com.jalterel.catdrive.textreader.utils.ScreenUtils;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.UiUtlis;
import com.jalterel.catdrive.utils.net.CallBack;
import com.jalterel.catdrive.utils.net.NetUtil;
import com.jalterel.catdrive.view.adapter.impl.MiningBatchPayListItemImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MiningBatchPayListActivity extends BaseNormalActivity implements OnItemClickListener {

    @BindView(R.id.app_title)
    TextView appTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mMiningPayTotalTV)
    TextView mMiningPayTotalTV;
    @BindView(R.id.mMiningPayCountTV)
    TextView mMiningPayCountTV;
    @BindView(R.id.moreBtn)
    TextView moreBtn;
    @BindView(R.id.appLinear)
    LinearLayout appLinear;
    JacenRecylerViewAdapter<PayCatDriveList> mAdapter;
    /**
     * Sum of the prices of selected items, rebuilt by showSelectCatDrivePay; it starts again from
     * 0 on every call.
     */
    private double totalPrice;
    /**
     * Selected items in adapter order, cleared and refilled on each recompute and passed on as a
     * Serializable extra.
     */
    private ArrayList<PayCatDriveList> snList = new ArrayList<>();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_mining_batchpay_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        appTitle.setText(R.string.mining_update);
        appLinear.setBackgroundResource(TitleBarUtil.getTitleBarBgResTop());

        // Registers a single item delegate under key 0, so every row is drawn by
        // MiningBatchPayListItemImpl.
        SparseArray delegateArray = new SparseArray<>();
        delegateArray.append(0, new MiningBatchPayListItemImpl());
        mAdapter = new JacenRecylerViewAdapter<PayCatDriveList>(mActivity, null, delegateArray);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // The request is asynchronous, so the recompute just below sees an empty adapter and hides
        // the buttons until the response fills the list.
        getSnList();
        mAdapter.setClickListener(this);
        showSelectCatDrivePay();
        initTopMenu();
    }

    @Override
    @NonNull
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }


    @OnClick({R.id.app_back, R.id.mMiningPayCountTV, R.id.moreBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_back:
                finish();
                break;
            case R.id.mMiningPayCountTV:
                // The count view acts as the pay button and does nothing while no item is
                // selected.
                if (snList.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("snList", snList);
                    bundle.putDouble("totalPrice", totalPrice);
                    bundle.putBoolean("miningUpdate", true);
                    UiUtlis.intentUI(this, MiningPayActivity.class, bundle, false);
                }
                break;
            case R.id.moreBtn:
                // If every item is already selected, this deselects them all; otherwise it selects
                // them all. For example, with 2 of 3 selected it selects all 3, and a second tap
                // clears them.
                selectAll(snList.size() == mAdapter.getItemCount() ? false : true);
                showSelectCatDrivePay();
                break;
        }
    }


    private void initTopMenu() {
        // On KitKat and later, pushes the title bar's content down by the status-bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = ScreenUtils.getStatusBarHeight();
            appLinear.setPadding(0, statusBarHeight, 0, 0);
        }
    }

    private void getSnList() {
        BaseParams params = new BaseParams();
        params.session = FileManager.session;
        BaseReq req = new BaseReq();
        req.method = "pay_snList";
        req.params = params;
        NetUtil.getInstance().post(FileManager.centercontroller, JSON.toJSONString(req), new CallBack() {
            @Override
            protected boolean enableShowToastOnError() {
                return true;
            }
            @Override
            protected void onNetRequestError(String error, ErrorBean errorBean) {
                super.onNetRequestError(error, errorBean);
            }
            @Override
            public void onNetRequestSuccess(String data, Call call, Response response) throws Exception {
                BaseResp<List<PayCatDriveList>> respData = JSON.parseObject(data, new TypeToken<BaseResp<List<PayCatDriveList>>>() {
                }.getType());
                // A successful response replaces the adapter's data and recomputes the totals. A
                // failed one shows "[code]message" and leaves the current list as it is.
                if (respData.result) {
                    mAdapter.updateList(respData.data);
                    showSelectCatDrivePay();
                } else {
                    MyToast.showToastShort(getApplicationContext(), "[" + respData.error.getCode() + "]" + respData.error.getRealMsg());
                }
            }
        });
    }

    private void showSelectCatDrivePay() {

        totalPrice = 0;
        snList.clear();
        // An empty list hides the select-all button, the count and the total.
        if (mAdapter.getItemCount() == 0) {
            moreBtn.setVisibility(View.GONE);
            mMiningPayCountTV.setVisibility(View.GONE);
            mMiningPayTotalTV.setVisibility(View.GONE);
        } else {
            moreBtn.setVisibility(View.VISIBLE);
            mMiningPayCountTV.setVisibility(View.VISIBLE);
            mMiningPayTotalTV.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            PayCatDriveList catDrivePay = mAdapter.getData(i);
            if (catDrivePay.isSelect()) {
                totalPrice += catDrivePay.getPrice();
                snList.add(catDrivePay);
            }
        }

        // With an empty list, 0 equals 0, so this reads as all selected, but the button is hidden
        // in that case.
        boolean isAllSelect = snList.size() == mAdapter.getItemCount();
        moreBtn.setText(isAllSelect ? R.string.unselect_all : R.string.select_all);
        mMiningPayCountTV.setText(getString(R.string.mining_batchpay_count, String.valueOf(snList.size())));

        // Rounds half-up to two places before display. For example, 0.1 + 0.2 gives
        // 0.30000000000000004, which becomes 0.30, and floatValue then prints it as "0.3",
        // dropping the trailing zero.
        BigDecimal big = new BigDecimal(totalPrice);
        big = big.setScale(2, BigDecimal.ROUND_HALF_UP);
        mMiningPayTotalTV.setText(Html.fromHtml(getString(R.string.mining_batchpay_total, String.valueOf(big.floatValue()))));
    }


    /**
     * Only changes the flags and redraws the rows. Callers must run showSelectCatDrivePay
     * afterwards to refresh the count and total.
     */
    private void selectAll(boolean isSelect) {
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            PayCatDriveList catDrivePay = mAdapter.getData(i);
            catDrivePay.setSelect(isSelect ? true : false);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int position) {
        PayCatDriveList dataBean = mAdapter.getData(position);
        // Flips the tapped item's flag, refreshes that one row, then recomputes the totals from
        // all the rows.
        dataBean.setSelect(!dataBean.isSelect());
        mAdapter.updateData(dataBean, position);
        showSelectCatDrivePay();
    }


}
