/*
 * Lists the devices logged in to the account for the current cat, grouped into logged-in and
 * logged-out sections, and lets the user log one device out or clear the logged-out ones. initData
 * posts the device query to userUrl and rebuilds mList, the list shown by the adapter, adding a
 * header marker bean for each section. The logout and clear requests both call initData again on
 * success, so the list is rebuilt from the server. Each request shows mLoadingDialog first and
 * dismisses it on both success and error.
 */
package com.jalterel.catdrive.view.activity;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.bean.LoginDeviceBean;
import com.jalterel.catdrive.core.bean.ConvertBean;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.core.titlebar.CommTitleBar;
import com.jalterel.catdrive.core.titlebar.SimpleTitleBarClick;
import com.jalterel.catdrive.core.widget.pullable.recyclerview.PullableRecyclerView;
import com.jalterel.catdrive.ui.widget.LoadingDialog;
import com.jalterel.catdrive.customdialog.SimpleDialogClick;
import com.jalterel.catdrive.util.CatOperateUtils;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.net.CallBack;
import com.jalterel.catdrive.utils.net.ConvertCallBack;
import com.jalterel.catdrive.utils.net.NetUtil;
import com.jalterel.catdrive.view.adapter.LoginDeviceAdapter;
import com.jalterel.catdrive.view.widget.dialog.LoginDeviceQuitDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class LoginDeviceActivity extends APPBaseActivity {
    private CommTitleBar mCommTitleBar;
    private PullableRecyclerView mRcv;
    /**
     * Handed to the adapter in initView and refilled in place by initData; after a load it also
     * holds the two marker beans, so click positions index this list including them.
     */
    private List<LoginDeviceBean> mList = new ArrayList<>();
    private LoginDeviceAdapter mAdapter;
    private LoadingDialog mLoadingDialog;
    /**
     * Number of logged-in entries, which is also the index of the first logged-out entry before
     * the markers are inserted.
     */
    private int mLoginCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_device);
        mLoadingDialog = new LoadingDialog(this);
        // initView must come first because the load callback uses mAdapter.
        initView();
        initData();
    }

    private void initData() {
        //获取请求报文
        mLoadingDialog.showTitle(R.string.loading);
        mLoadingDialog.show();
        String json_map = new Gson().toJson(CatOperateUtils.loginDeviceMap(FileManager.getCatSn()));
        NetUtil.getInstance().post(FileManager.userUrl, TAG, json_map, new ConvertCallBack<ConvertBean<List<LoginDeviceBean>>, List<LoginDeviceBean>>() {
            @Override
            protected boolean enableShowToastOnError() {
                return true;
            }

            @Override
            protected void onNetRequestError(String ex, ErrorBean errorBean) {
                super.onNetRequestError(ex, errorBean);
                mLoadingDialog.dismiss();
            }

            @Override
            public void onNetRequestSuccess(List<LoginDeviceBean> loginDeviceBeans, Call call, Response response) {
                mLoadingDialog.dismiss();
                mList.clear();
                mList.addAll(loginDeviceBeans);
                // The scan below takes the index of the first entry with isLogin 0 as the
                // logged-in count, so it relies on the sort placing those entries ahead of the
                // rest.
                Collections.sort(mList);
                // Stays at the full size when no entry has isLogin 0, so every device counts as
                // logged in and offLineCount is 0.
                mLoginCount = mList.size();
                for (int i = 0, size = mList.size(); i < size; i++) {
                    int isLogin = mList.get(i).getIsLogin();
                    if (isLogin == 0) {
                        mLoginCount = i;
                        break;
                    }
                }
                int offLineCount = mList.size() - mLoginCount;
                // Example: sorted isLogin values 1,1,0,0,0 give mLoginCount 2 and offLineCount 3;
                // marker 2 goes in at index 2, then marker 1 at index 0, giving M1,1,1,M2,0,0,0.
                // The inner insert is done first because inserting at 0 first would shift that
                // index by one.
                mList.add(mLoginCount, new LoginDeviceBean(2));
                mList.add(0, new LoginDeviceBean(1));
                // The counts passed exclude the two markers.
                mAdapter.setCount(mLoginCount, offLineCount);
                mAdapter.notifyDataSetChanged();

            }
        });
    }

    private void initView() {
        mCommTitleBar = (CommTitleBar) findview(R.id.common_title);
        mCommTitleBar.setCommTitleText(R.string.securitycenter_logindevice);
        mRcv = (PullableRecyclerView) findview(R.id.rcv);
        mRcv.setVerticalLinearlayoutmanager();
        mAdapter = new LoginDeviceAdapter(mActivity, mList);
        mRcv.setAdapter(mAdapter);
        mCommTitleBar.setOnClick(new SimpleTitleBarClick() {
            @Override
            public void onLeftClick() {
                super.onLeftClick();
                finish();
            }
        });

        mAdapter.setOnclickListener(mAdapter.new SimpleClickListener() {
            @Override
            public void onClick(View view, int position) {
                super.onClick(view, position);
                LoginDeviceBean loginDeviceBean = mList.get(position);
                // Only a logged-in device that is not the owner can be logged out from here; taps
                // on other rows do nothing.
                if (!loginDeviceBean.isOwner() && loginDeviceBean.getIsLogin() == 1) {
                    //退出该设备
                    LoginDeviceQuitDialog quitDialog = new LoginDeviceQuitDialog(mActivity);
                    quitDialog.setContentText(getString(R.string.exitthisdevice_tip, loginDeviceBean.getDevice_name()));
                    quitDialog.show();
                    quitDialog.setDialogClick(new SimpleDialogClick() {
                        @Override
                        public void onSure(String content) {
                            super.onSure(content);
                            quitLoginDevice(loginDeviceBean, position);
                        }
                    });
                }
            }

            @Override
            public void onRightClick(View view, int position) {
                super.onRightClick(view, position);
                mLoadingDialog.showTitle(R.string.processting);
                mLoadingDialog.show();
                String json_map = new Gson().toJson(CatOperateUtils.clearLogoutDeviceMap(FileManager.getCatSn()));
                // Error toasts are turned off for this request, unlike the initial load; on
                // success the list is fetched again.
                NetUtil.getInstance().post(FileManager.userUrl, TAG, json_map, new CallBack() {
                    @Override
                    protected boolean enableShowToastOnError() {
                        return false;
                    }

                    @Override
                    protected void onNetRequestError(String ex, ErrorBean errorBean) {
                        super.onNetRequestError(ex, errorBean);
                        mLoadingDialog.dismiss();
                    }

                    @Override
                    public void onNetRequestSuccess(String result, Call call, Response response) throws Exception {
                        mLoadingDialog.dismiss();
                        initData();
                    }
                });
            }
        });
    }

    /**
     * Builds the logout request body by hand instead of through CatOperateUtils, naming the device
     * by its own deviceId and sn, and sends it with post_not_addsn rather than post.
     */
    private void quitLoginDevice(LoginDeviceBean loginDeviceBean, int position) {
        Map<String, Object> data = new HashMap<>();
        data.put("method", "logout");
        data.put("session", FileManager.getSession());
        data.put("deviceId", loginDeviceBean.getDeviceId());
        data.put("sn", loginDeviceBean.getSn());
        // Gson writes the empty map as an empty JSON object.
        data.put("params", new HashMap<String, Object>());
        String json_map = new Gson().toJson(data);
        mLoadingDialog.showTitle(R.string.processting);
        mLoadingDialog.show();
        NetUtil.getInstance().post_not_addsn(FileManager.userUrl, TAG, json_map, new CallBack() {
            @Override
            public void onBefore() {
                super.onBefore();
            }

            @Override
            protected void onNetRequestError(String ex, ErrorBean errorBean) {
                super.onNetRequestError(ex, errorBean);
                mLoadingDialog.dismiss();
            }

            @Override
            public void onNetRequestSuccess(String result, Call call, Response response) throws Exception {
                // The dialog is dismissed before reloading because initData shows it again.
                mLoadingDialog.dismiss();
                initData();
            }

            @Override
            protected boolean enableShowToastOnError() {
                return false;
            }
        });
    }


}
