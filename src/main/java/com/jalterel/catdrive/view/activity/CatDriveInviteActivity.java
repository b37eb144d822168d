/*
 * Shows the invite step after login and keeps a member list ready for the phone-invite screen.
 * Each onResume posts a "listdb" request with the session to FileManager.userUrl. A non-empty
 * reply is cached under "mems_list" and parsed into lists, and a failed request falls back to that
 * cache. Next step passes lists in a Bundle to InviteFromTelephoneActivity, while skip opens
 * SambGuideActivity and closes this screen.
 */
package com.jalterel.catdrive.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONException;
import com.google.gson.Gson;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.bean.UserInfoBean;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.projo.me.UsersBean;
import com.jalterel.catdrive.ui.activity.me.familymemeber.InviteFromTelephoneActivity;
import com.jalterel.catdrive.util.Utils;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.utils.UIHelper;
import com.jalterel.catdrive.utils.net.CallBack;
import com.jalterel.catdrive.utils.net.NetUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class CatDriveInviteActivity extends APPBaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_tiaoguo)
    TextView tvTiaoguo;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;
    @BindView(R.id.activity_sharing_circle_cover)
    RelativeLayout activitySharingCircleCover;
    /**
     * Starts empty, so a tap on next step before any reply arrives passes an empty list; both
     * callbacks replace it with bean.getData().
     */
    private List<UserInfoBean> lists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        barColor = R.color.transparent;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cat_drive_invite);
        // Binding must follow setContentView, since the generated binding looks up views in the
        // window's decor view.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back, R.id.tv_next_step, R.id.tv_tiaoguo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_next_step:
                if (!Utils.isFastClick(1000)) return;
                Bundle ss = new Bundle();
                ss.putString("flag", "login");
                // Sent under "datas" with flag "login", the same flag the phone screen uses for
                // the login flow's country picker.
                ss.putSerializable("datas", (Serializable) lists);
                UIHelper.startWithBundle(mActivity, InviteFromTelephoneActivity.class, ss);
                break;
            case R.id.tv_tiaoguo:
                startActivity(new Intent(mActivity, SambGuideActivity.class));
                // Finishing here means back from the guide does not return to the invite step.
                finish();

                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the list reflects members added while another
        // screen was open.
        loadUserList();
    }

    public void loadUserList() {
        // Sent as an empty JSON object under "params"; the method name alone selects the call.
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("session", FileManager.session);
        requestMap.put("method", "listdb");
        requestMap.put("params", params);
        NetUtil.getInstance().post(FileManager.userUrl, TAG, new Gson().toJson(requestMap), new CallBack() {
            @Override
            public void onNetRequestSuccess(String result, Call call, Response response) throws JSONException {
                // An empty reply leaves both the cache and lists unchanged.
                if (!TextUtils.isEmpty(result)) {
                    SPUtils.saveString("mems_list", result);
                    UsersBean bean = new Gson().fromJson(result, UsersBean.class);
                    lists = bean.getData();
                }

            }

            @Override
            protected boolean enableShowToastOnError() {
                return false;
            }

            @Override
            public void onNetRequestError(String errorMsg, ErrorBean errorBean) {
                // The base handling runs first; the last cached reply, if there is one, then
                // stands in for the failed request.
                super.onNetRequestError(errorMsg, errorBean);
                String value = SPUtils.getString("mems_list");
                if (!TextUtils.isEmpty(value)) {
                    UsersBean bean = new Gson().fromJson(value, UsersBean.class);
                    lists = bean.getData();
                }
            }

        });
    }
}
