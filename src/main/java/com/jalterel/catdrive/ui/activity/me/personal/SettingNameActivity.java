/*
 * Renames either the user's nickname or the cat, depending on the "type" extra. onCreate reads the
 * type, initView sets the title and fills the editor with the current name, and initListener wires
 * the back button, the confirm button's enabled state and the confirm click. On confirm the
 * trimmed name is checked and then sent: through CatOperateUtils for the cat, or as an "update"
 * request for the nickname. Both success paths end in finishWithName, which closes the screen and
 * hands the new name back to the caller.
 */
package com.jalterel.catdrive.ui.activity.me.personal;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.google.gson.Gson;
import com.jalterel.catdrive.MyApplication;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.core.titlebar.CommTitleBar;
import com.jalterel.catdrive.core.titlebar.SimpleTitleBarClick;
import com.jalterel.catdrive.util.CatOperatInterface;
import com.jalterel.catdrive.util.CatOperateUtils;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.ContainsEmojiEditText;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.KeyBoardUtil;
import com.jalterel.catdrive.utils.NickNameLengthFilter;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.utils.net.CallBack;
import com.jalterel.catdrive.utils.net.NetUtil;
import com.jalterel.catdrive.view.widget.ConfirmTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Edits a name. Extra "name" is the current name; extra "type" picks what is renamed: 1 the
 * user's nickname (update), 2 the cat (reset). RESULT_OK with "name" is returned on success.
 */
public class SettingNameActivity extends APPBaseActivity {
    public static final int TYPE_NICKNAME = 1;
    public static final int TYPE_CATNAME = 2;

    private CommTitleBar mCommTitleBar;
    private ContainsEmojiEditText editText;
    private ConfirmTextView confirmTv;
    /**
     * Starts as the nickname type; onCreate uses the same value as the fallback when the extra is
     * missing.
     */
    private int type = TYPE_NICKNAME;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_name);
        // Any value other than TYPE_CATNAME is handled as a nickname rename, both for the title
        // and on confirm.
        type = getIntent().getIntExtra("type", TYPE_NICKNAME);
        initView();
        initListener();
    }

    private void initView() {
        mCommTitleBar = (CommTitleBar) findview(R.id.common_title);
        mCommTitleBar.setCommTitleText(type == TYPE_CATNAME ? R.string.setting_catname : R.string.setting_nickname);
        confirmTv = (ConfirmTextView) findview(R.id.confirm);
        editText = (ContainsEmojiEditText) findview(R.id.ed_name);
        String name = getIntent().getStringExtra("name");
        if (!TextUtils.isEmpty(name)) {
            editText.setText(name);
            // Puts the cursor after the existing text, so typing adds to the end of the name.
            editText.setSelection(name.length());
        }
        // With no starting name the confirm button begins disabled; the text watcher enables it
        // once something is typed.
        confirmTv.setCanClickable(!TextUtils.isEmpty(name));
        // Applies NickNameLengthFilter with a limit of 20 to both the cat name and the nickname.
        NickNameLengthFilter.lengthFilter(this, editText, 20, MyApplication.getInstance().getString(R.string.maxcatnamelength));
        KeyBoardUtil.showKeyboard(editText);
    }

    private void initListener() {
        mCommTitleBar.setOnClick(new SimpleTitleBarClick() {
            @Override
            public void onLeftClick() {
                super.onLeftClick();
                finish();
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enables confirm for any non-empty raw text, including text made only of spaces.
                // That is why the click handler trims the text and checks it again.
                confirmTv.setCanClickable(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // Trimming strips spaces from both ends, so input of "  " becomes empty and is
                // rejected just below.
                final String name = editText.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    showToast(R.string.nicknamecan_null);
                    return;
                }
                // Both checks run before any request, so a rejected name never reaches the network
                // and the text stays in the editor for correction.
                if (CommonUtil.containIllegalCharacter(name)) {
                    showToast(R.string.contains_unchar);
                    return;
                }
                if (type == TYPE_CATNAME) {
                    // On success the cat rename leaves through the same finishWithName path as the
                    // nickname. onError does nothing, so the screen stays open with the typed
                    // text.
                    CatOperateUtils.ChangeCatDriveName(mActivity, TAG, true, name, new CatOperatInterface.changeCatNameCallback() {
                        @Override
                        public void onReturnSuccess() {
                            finishWithName(name);
                        }

                        @Override
                        public void onError(ErrorBean errorBean) {

                        }
                    });
                } else {
                    modifyName(name);
                }
            }
        });
    }

    private void modifyName(final String name) {
        Map<String, Object> map = new HashMap<>();
        // Gson serialises the body as
        // {"method":"update","session":<session>,"params":{"nickname":<name>}} and posts it to
        // FileManager.userUrl.
        map.put("method", "update");
        map.put("session", FileManager.session);
        Map<String, String> map1 = new HashMap<>();
        map1.put("nickname", name);
        map.put("params", map1);
        NetUtil.getInstance().post(FileManager.userUrl, TAG, new Gson().toJson(map), new CallBack() {
            @Override
            protected boolean enableShowToastOnError() {
                return true;
            }

            @Override
            public void onNetRequestSuccess(String data, Call call, Response response) {
                // The new name is stored locally under "nickname" before the screen closes, so
                // code reading SPUtils sees it at once.
                SPUtils.saveString("nickname", name);
                finishWithName(name);
            }
        });
    }

    private void finishWithName(String name) {
        // Hides the keyboard that initView opened, before the screen closes.
        KeyBoardUtil.hideKeyboard();
        // Reuses the launching intent as the result data, with its "name" extra replaced by the
        // new name; MemberDetailActivity reads "name" from it.
        setResult(RESULT_OK, getIntent().putExtra("name", name));
        finish();
    }
}
