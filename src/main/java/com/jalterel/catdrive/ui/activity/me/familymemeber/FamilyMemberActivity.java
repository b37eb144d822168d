/*
 * Lists the drive's family members and keeps that list current. loadUserList posts a listdb
 * request on every resume and after the invite screen returns. A non-empty reply is cached under
 * "mems_list" and parsed by showList into lists, which the adapter shares, while a failed request
 * falls back to the cached copy. Tapping a row opens MemberDetailActivity with that member, and
 * the title's right button opens InviteFromTelephoneActivity with the current list.
 */
package com.jalterel.catdrive.ui.activity.me.familymemeber;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.bean.UserInfoBean;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.core.titlebar.CommTitleBar;
import com.jalterel.catdrive.core.titlebar.SimpleTitleBarClick;
import com.jalterel.catdrive.core.widget.pullable.recyclerview.PullableRecyclerView;
import com.jalterel.catdrive.projo.me.UsersBean;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.utils.UIHelper;
import com.jalterel.catdrive.utils.net.CallBack;
import com.jalterel.catdrive.utils.net.NetUtil;
import com.jalterel.catdrive.view.adapter.FamilyMemberAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 家庭成员：列出猫盘的成员（listdb），点开看成员详情，右上角邀请新成员
 */
public class FamilyMemberActivity extends APPBaseActivity {
    /**
     * Only a result with this code triggers a reload in onActivityResult.
     */
    private static final int REQUEST_INVITE = 100;

    private CommTitleBar mCommTitleBar;
    private PullableRecyclerView mRcv;
    private FamilyMemberAdapter mAdapter;
    /**
     * Shared by the adapter and handed to the invite screen, so it is only changed in place.
     */
    private List<UserInfoBean> lists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_member);
        initView();
    }

    private void initView() {
        mCommTitleBar = (CommTitleBar) findview(R.id.common_title);
        mCommTitleBar.setCommTitleText(R.string.family_member);
        mCommTitleBar.showRightTextView(R.string.invite);
        mCommTitleBar.setOnClick(new SimpleTitleBarClick() {
            @Override
            public void onLeftClick() {
                super.onLeftClick();
                finish();
            }

            @Override
            public void onRightClick() {
                super.onRightClick();
                Bundle bundle = new Bundle();
                // An empty flag keeps the invite screen from showing its next-step button, which
                // only the "login" flag enables.
                bundle.putString("flag", "");
                // lists is an ArrayList, so the cast holds; the invite screen uses it to mark who
                // is already invited or joined.
                bundle.putSerializable("datas", (Serializable) lists);
                UIHelper.startWithBundleForResult(mActivity, InviteFromTelephoneActivity.class, bundle, REQUEST_INVITE);
            }
        });
        mRcv = (PullableRecyclerView) findview(R.id.rcv);
        mRcv.setVerticalLinearlayoutmanager();
        mAdapter = new FamilyMemberAdapter(mActivity, lists);
        mAdapter.setOnclickListener(mAdapter.new SimpleClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(mActivity, MemberDetailActivity.class);
                // position indexes lists directly, which holds because the adapter draws that same
                // list.
                intent.putExtra("databean", lists.get(position));
                startActivity(intent);
            }
        });
        mRcv.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so names changed on the detail screen show here.
        loadUserList();
    }

    public void loadUserList() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("session", FileManager.session);
        requestMap.put("method", "listdb");
        // The body becomes {"session": ..., "method": "listdb", "params": {}}, posted to
        // FileManager.userUrl.
        requestMap.put("params", new HashMap<>());
        NetUtil.getInstance().post(FileManager.userUrl, TAG, new Gson().toJson(requestMap), new CallBack() {
            @Override
            public void onNetRequestSuccess(String result, Call call, Response response) {
                // An empty reply leaves both the cache and the shown list untouched.
                if (!TextUtils.isEmpty(result)) {
                    SPUtils.saveString("mems_list", result);
                    showList(result);
                }
            }

            @Override
            protected boolean enableShowToastOnError() {
                return true;
            }

            @Override
            public void onNetRequestError(String errorMsg, ErrorBean errorBean) {
                // Falls back to the last list loaded, if any.
                super.onNetRequestError(errorMsg, errorBean);
                // When no earlier reply was saved, nothing is shown from the cache and the current
                // rows stay.
                String value = SPUtils.getString("mems_list");
                if (!TextUtils.isEmpty(value)) {
                    showList(value);
                }
            }
        });
    }

    private void showList(String json) {
        UsersBean bean = new Gson().fromJson(json, UsersBean.class);
        // Cleared before adding so repeated loads never duplicate rows; a reply without data
        // leaves the list empty.
        lists.clear();
        if (bean != null && bean.getData() != null) {
            lists.addAll(bean.getData());
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code reloads, including a cancel, and onResume, which follows, loads again as
        // well.
        if (requestCode == REQUEST_INVITE) {
            loadUserList();
        }
    }
}
