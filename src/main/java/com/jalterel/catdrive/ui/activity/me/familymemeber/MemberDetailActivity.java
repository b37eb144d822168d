/*
 * Shows the details of one family member from the UserInfoBean in the "databean" extra. onCreate
 * closes the screen when the bean is missing, works out whether the member is the signed-in user,
 * and then has initView fill every row once. Only for the signed-in user does the nickname row
 * accept taps: onClick opens SettingNameActivity for a result. onActivityResult writes the
 * returned name into the same bean and redraws only the nickname.
 */
package com.jalterel.catdrive.ui.activity.me.familymemeber;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.bean.UserInfoBean;
import com.jalterel.catdrive.core.titlebar.CommTitleBar;
import com.jalterel.catdrive.core.titlebar.SimpleTitleBarClick;
import com.jalterel.catdrive.ui.activity.me.personal.SettingNameActivity;
import com.jalterel.catdrive.util.GlideUtils;
import com.jalterel.catdrive.utils.DateUtil;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.view.widget.CircleImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 成员详情：头像、昵称、手机号、身份、加入时间和占用空间。Extra "databean" is the member; for the
 * current user the nickname row opens SettingNameActivity to change it.
 */
public class MemberDetailActivity extends APPBaseActivity implements View.OnClickListener {
    /**
     * Request code that links the launch in onClick to the check in onActivityResult; a result
     * with any other code is ignored.
     */
    private static final int REQUEST_NAME = 1;

    private CommTitleBar mCommTitleBar;
    private TextView nicknameTv;
    private UserInfoBean userInfo;
    /**
     * True when this member's session equals the session held by FileManager, meaning the viewer
     * is looking at their own entry. It decides both the arrow and the click listener on the
     * nickname row.
     */
    private boolean isMe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_detail);
        userInfo = (UserInfoBean) getIntent().getSerializableExtra("databean");
        // initView reads the bean on nearly every line, so without it the screen closes before any
        // row is filled.
        if (userInfo == null) {
            finish();
            return;
        }
        // TextUtils.equals also treats two null sessions as equal, so that case sets isMe to true.
        isMe = TextUtils.equals(FileManager.getSession(), userInfo.getSession());
        initView();
    }

    private void initView() {
        mCommTitleBar = (CommTitleBar) findview(R.id.common_title);
        mCommTitleBar.setCommTitleText(R.string.member_detail);
        mCommTitleBar.setOnClick(new SimpleTitleBarClick() {
            @Override
            public void onLeftClick() {
                super.onLeftClick();
                finish();
            }
        });
        CircleImageView avatarImg = (CircleImageView) findview(R.id.iv_avatar);
        GlideUtils.getInstance().loadMoreAvatar(mActivity, userInfo.getAvatar(), avatarImg);
        nicknameTv = (TextView) findview(R.id.tv_nickname);
        showNickname();
        ImageView arrowImg = (ImageView) findview(R.id.iv_nickname_arrow);
        // The arrow shows that the row can be edited, so it appears only when the listener below
        // is attached.
        arrowImg.setVisibility(isMe ? View.VISIBLE : View.GONE);
        if (isMe) {
            findview(R.id.rl_nickname).setOnClickListener(this);
        }
        ((TextView) findview(R.id.tv_phone)).setText(userInfo.getPhone());
        ((TextView) findview(R.id.tv_identity)).setText(userInfo.getAdmin() == 1 ? R.string.admin : R.string.member);
        TextView joinTv = (TextView) findview(R.id.tv_join_time);
        // A login time of 0 means the member has been invited but has not joined yet.
        if (userInfo.getLogin_time() == 0) {
            joinTv.setText(R.string.not_join);
        } else {
            // The login time is multiplied by 1000 (seconds to milliseconds) before it is
            // formatted as a date.
            joinTv.setText(DateUtil.getyyyyMMMdd_CH_EN(mActivity, userInfo.getLogin_time() * 1000));
        }
        ((TextView) findview(R.id.tv_used)).setText(FileUtil.forMatSize(userInfo.getUsed()));
    }

    private void showNickname() {
        // A null or empty nickname shows the username instead; only the display falls back, and
        // the bean keeps its empty nickname.
        nicknameTv.setText(TextUtils.isEmpty(userInfo.getNickname()) ? userInfo.getUsername() : userInfo.getNickname());
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (v.getId() == R.id.rl_nickname) {
            Intent intent = new Intent(mActivity, SettingNameActivity.class);
            // Sends the text currently displayed, so when the nickname is empty the editor starts
            // with the username already filled in.
            intent.putExtra("name", nicknameTv.getText().toString());
            intent.putExtra("type", SettingNameActivity.TYPE_NICKNAME);
            startActivityForResult(intent, REQUEST_NAME);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaving the editor with back returns RESULT_CANCELED and changes nothing. The null check
        // covers a result that carries no data.
        if (requestCode == REQUEST_NAME && resultCode == RESULT_OK && data != null) {
            // Only the in-memory bean is changed here; for a nickname, SettingNameActivity has
            // already sent the update and stored it locally before it returned.
            userInfo.setNickname(data.getStringExtra("name"));
            showNickname();
        }
    }
}
