/*
 * Shows the members of two groups returned by a "change_hd_info" request and lets the user confirm
 * syncing them with a "change_hd_confirm" request. A single int field, SYNC_MODE, holds the screen
 * state; every transition assigns it and then calls changeMode, which switches the list scroll
 * view, the in-progress layout, the result layout and the confirm button to match. onResume calls
 * initData, so the member lists are reloaded each time the screen comes to the foreground. The hid
 * returned by the info request is stored in a field and must be set before confirmSyncMember sends
 * it.
 */
package com.jalterel.catdrive.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.bean.CatHDMemberBean;
import com.jalterel.catdrive.core.bean.ConvertBean;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.core.titlebar.CommTitleBar;
import com.jalterel.catdrive.core.titlebar.SimpleTitleBarClick;
import com.jalterel.catdrive.ui.widget.LoadingDialog;
import com.jalterel.catdrive.projo.eventbus.CatHDStateMessage;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.net.CallBack;
import com.jalterel.catdrive.utils.net.ConvertCallBack;
import com.jalterel.catdrive.utils.net.NetUtil;
import com.jalterel.catdrive.view.widget.ConfirmTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.GifImageView;

public class SyncCatMembersActivity extends APPBaseActivity {

    private TextView catMemberTv;
    private TextView catMemberContentTv;
    private TextView hdMemberTv;
    private TextView hdMemberContentTv;
    private CommTitleBar mCommTitleBar;
    private ConfirmTextView mConfirmTextView;
    private LinearLayout syncResultLl;
    private LinearLayout syncIngLl;
    private ImageView syncResultImg;
    private TextView syncResultTv;
    private LoadingDialog mDialog;
    /**
     * Identifier from the last info response; confirmSyncMember sends it, so it only has a usable
     * value after getCatHdMembers has succeeded with a non-empty hid.
     */
    private String hid;
    private ScrollView syncingSv;
    private GifImageView mGifImageView;
    /**
     * Current screen state, one of the four constants below; it starts as SYNC_NEED, so the first
     * changeMode in onCreate shows the member list layout before any data arrives.
     */
    private int SYNC_MODE = 1;
    /**
     * The state values are distinct bits (1, 2, 4, 8), but the code only assigns them and compares
     * them one at a time in switches and checks, never combining them.
     */
    public static final int SYNC_NEED = 1;
    public static final int SYNC_ING = 2;
    public static final int SYNC_SUCCESS = 4;
    public static final int SYNC_FAILED = 8;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync_cat_members);
        initView();
        initListener();
        // Renders the initial SYNC_NEED layout; the data request itself starts from onResume,
        // which runs after onCreate.
        changeMode();
    }

    private void initListener() {
        mCommTitleBar.setOnClick(new SimpleTitleBarClick() {
            @Override
            public void onLeftClick() {
                super.onLeftClick();
                onBackPressed();
            }
        });
        mConfirmTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // In SYNC_NEED the state becomes SYNC_ING and the layout is updated before the
                // request is sent, which hides the button so it cannot be pressed twice. SYNC_ING
                // ignores clicks. SYNC_SUCCESS notifies subscribers through EventBus and closes
                // the screen. SYNC_FAILED retries by refetching the member lists.
                switch (SYNC_MODE) {
                    case SYNC_NEED:
                        SYNC_MODE = SYNC_ING;
                        changeMode();
                        confirmSyncMember();
                        break;
                    case SYNC_ING:
                        break;
                    case SYNC_SUCCESS:
                        EventBus.getDefault().post(new CatHDStateMessage());
                        finish();
                        break;
                    case SYNC_FAILED:
                        initData();
                        break;
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while a sync request is running. Leaving after a successful sync posts
        // the same CatHDStateMessage as the success button, so subscribers are notified whichever
        // way the user exits.
        if (SYNC_MODE != SYNC_ING) {
            if (SYNC_MODE == SYNC_SUCCESS) {
                EventBus.getDefault().post(new CatHDStateMessage());
            }
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every branch of getCatHdMembers assigns SYNC_MODE, so returning to this screen replaces
        // any success or failure state with the one derived from the new response.
        initData();
    }

    private void initData() {
        mCommTitleBar.setCommTitleText(R.string.sync_member_title);
        getCatHdMembers();
    }

    /**
     * Sends the stored hid under the change_hd_confirm method. Any successful response moves the
     * screen to SYNC_SUCCESS and any error moves it to SYNC_FAILED; the response body is never
     * inspected.
     */
    private void confirmSyncMember() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("hid", hid);

        HashMap<String, Object> variables = new HashMap<>();
        variables.put("method", "change_hd_confirm");
        variables.put("session", FileManager.getSession());
        variables.put("params", params);
        NetUtil.getInstance().post(FileManager.userUrl, TAG, new Gson().toJson(variables), new CallBack() {

            @Override
            protected boolean enableShowToastOnError() {
                return false;
            }

            @Override
            public void onNetRequestSuccess(String method, Call call, Response response) throws Exception {
                // The success path does not read the response, so reaching this callback alone
                // decides the outcome.
                SYNC_MODE = SYNC_SUCCESS;
                changeMode();
            }

            @Override
            protected void onNetRequestError(String method, ErrorBean mErrorBean) {
                super.onNetRequestError(method, mErrorBean);
                SYNC_MODE = SYNC_FAILED;
                changeMode();
            }
        });
    }

    /**
     * Requests the member lists with an empty params map and shows the loading dialog; both the
     * success and the error callback dismiss it.
     */
    private void getCatHdMembers() {
        HashMap<String, Object> variables = new HashMap<>();
        variables.put("method", "change_hd_info");
        variables.put("session", FileManager.getSession());
        variables.put("params", new HashMap<String, Object>());
        mDialog.show();
        NetUtil.getInstance().post(FileManager.userUrl, TAG, new Gson().toJson(variables), new
                ConvertCallBack<ConvertBean<CatHDMemberBean>, CatHDMemberBean>() {
                    @Override
                    protected boolean enableShowToastOnError() {
                        return false;
                    }

                    @Override
                    public void onNetRequestSuccess(CatHDMemberBean data, Call call, Response response) {
                        mDialog.dismiss();
                        hid = data.getHid();
                        // An empty or null hid is treated as failure, since there would be nothing
                        // to send in the confirm request.
                        if (!TextUtils.isEmpty(hid)) {
                            List<CatHDMemberBean.CatUserBean> catUserBeanList = data.getCatUser();
                            List<CatHDMemberBean.HdUserBean> hdUserBeanList = data.getHdUser();
                            // When the second list is empty there is nothing to show or decide, so
                            // the sync is confirmed at once without user input. Both lists are
                            // expected to be non-null here.
                            if(hdUserBeanList.isEmpty()){
                                SYNC_MODE = SYNC_ING;
                                changeMode();
                                confirmSyncMember();
                            }else{
                                SYNC_MODE = SYNC_NEED;
                                changeMode();
                                // Builds "username(nickname)" entries joined by "、" with no
                                // trailing separator. For users a and b with nicknames A and B,
                                // the text is "a(A)、b(B)"; an empty list gives an empty string.
                                StringBuilder stringBuilder = new StringBuilder();
                                final int catUserBeanListSize = catUserBeanList.size();
                                for (int i = 0; i < catUserBeanListSize; i++) {
                                    CatHDMemberBean.CatUserBean catUserBean = catUserBeanList.get(i);
                                    stringBuilder.append(String.format("%s(%s)", catUserBean.getUsername(), catUserBean
                                            .getNickname()));
                                    if (i < catUserBeanListSize - 1) {
                                        stringBuilder.append("、");
                                    }
                                }
                                // The count string resource takes the list size as its format
                                // argument.
                                catMemberTv.setText(getString(R.string.cat_member_count, catUserBeanList.size()));
                                catMemberContentTv.setText(stringBuilder.toString());

                                // The second list is joined the same way; a fresh builder ensures
                                // the first list's text is not carried over.
                                stringBuilder = new StringBuilder();
                                final int hdUserBeanListSize = hdUserBeanList.size();
                                for (int i = 0; i < hdUserBeanListSize; i++) {
                                    CatHDMemberBean.HdUserBean hdUserBean = hdUserBeanList.get(i);
                                    stringBuilder.append(String.format("%s(%s)", hdUserBean.getUsername(), hdUserBean
                                            .getNickname()));
                                    if (i < hdUserBeanListSize - 1) {
                                        stringBuilder.append("、");
                                    }
                                }
                                hdMemberTv.setText(getString(R.string.hd_member_count, hdUserBeanList.size()));
                                hdMemberContentTv.setText(stringBuilder.toString());
                            }

                        } else {
                            SYNC_MODE = SYNC_FAILED;
                            changeMode();
                        }
                    }

                    @Override
                    protected void onNetRequestError(String method, ErrorBean mErrorBean) {
                        super.onNetRequestError(method, mErrorBean);
                        mDialog.dismiss();
                        // Error code "-50001" from the info request is treated as already synced
                        // and shows the success state. Every other error shows the failed state
                        // with its retry button.
                        if ("-50001".equals(mErrorBean.getCode())) {
                            SYNC_MODE = SYNC_SUCCESS;
                            changeMode();
                        } else {
                            SYNC_MODE = SYNC_FAILED;
                            changeMode();
                        }
                    }
                });
    }

    private void initView() {
        catMemberTv = (TextView) findview(R.id.catdrive_member_tip);
        catMemberContentTv = (TextView) findview(R.id.catdrive_member_content);
        hdMemberTv = (TextView) findview(R.id.hd_member_tip);
        hdMemberContentTv = (TextView) findview(R.id.hd_member_content);
        mCommTitleBar = (CommTitleBar) findview(R.id.common_title);
        mConfirmTextView = (ConfirmTextView) findview(R.id.confirm);
        syncResultLl = (LinearLayout) findview(R.id.sync_result_layout);
        syncIngLl = (LinearLayout) findview(R.id.sync_ing_layout);
        syncResultImg = (ImageView) findview(R.id.sync_result_img);
        syncResultTv = (TextView) findview(R.id.sync_result_tv);
        syncingSv = (ScrollView) findview(R.id.syncing_scrollview);
        mGifImageView = (GifImageView) findview(R.id.syncmembersgifview);
        // The loading dialog is created once here and reused by every getCatHdMembers call.
        mDialog = new LoadingDialog(mActivity);
        mDialog.showTitle(R.string.getsyncmember);
    }

    private void changeMode() {
        // The button is made visible first, so only SYNC_ING, which hides it, has to override
        // that. The other three states keep it visible with a state-specific label.
        mConfirmTextView.setVisibility(View.VISIBLE);
        switch (SYNC_MODE) {
            case SYNC_NEED:
                syncingSv.setVisibility(View.VISIBLE);
                syncResultLl.setVisibility(View.GONE);
                syncIngLl.setVisibility(View.GONE);
                mConfirmTextView.setText(R.string.sync_member_confirm);
                break;
            case SYNC_ING:
                syncingSv.setVisibility(View.GONE);
                syncResultLl.setVisibility(View.GONE);
                syncIngLl.setVisibility(View.VISIBLE);
                mConfirmTextView.setVisibility(View.GONE);
                break;
            case SYNC_SUCCESS:
                syncingSv.setVisibility(View.GONE);
                syncResultLl.setVisibility(View.VISIBLE);
                syncIngLl.setVisibility(View.GONE);
                syncResultImg.setImageResource(R.mipmap.sync_success);
                syncResultTv.setText(R.string.sync_member_success);
                mConfirmTextView.setText(R.string.goincatdrive);
                break;
            case SYNC_FAILED:
                syncingSv.setVisibility(View.GONE);
                syncResultLl.setVisibility(View.VISIBLE);
                syncIngLl.setVisibility(View.GONE);
                syncResultImg.setImageResource(R.mipmap.sync_failed);
                syncResultTv.setText(R.string.sync_member_failed);
                mConfirmTextView.setText(R.string.retry);
                break;
        }
    }
}
