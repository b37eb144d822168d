/*
 * Screen for naming a cat drive during binding. The field starts with a default name, is capped at
 * 20 characters and opens the keyboard, and confirm is enabled only while the field has text.
 * Confirm sends the typed name through CatOperateUtils.ChangeCatDriveName; on success it opens
 * CatDrivePerfectInfoActivity with flag "bind". Back presses are ignored.
 */
package com.jalterel.catdrive.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.jalterel.catdrive.MyApplication;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.util.CatOperatInterface;
import com.jalterel.catdrive.util.CatOperateUtils;
import com.jalterel.catdrive.utils.ContainsEmojiEditText;
import com.jalterel.catdrive.utils.KeyBoardUtil;
import com.jalterel.catdrive.utils.NickNameLengthFilter;
import com.jalterel.catdrive.view.widget.ConfirmTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SettingCatNameByBindActivity extends APPBaseActivity {

    private ContainsEmojiEditText editText;
    private ConfirmTextView confirmTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the value is already in place while the base class's
        // creation runs.
        barColor = R.color.transparent;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_cat_name_by_bind);
        // initView must run before initListener, because the listeners are attached to the views
        // that initView looks up.
        initView();
        initListener();
    }

    /**
     * Left empty, so the system back key neither finishes this screen nor navigates away from it.
     */
    @Override
    public void onBackPressed() {

    }

    private void initListener() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any character, spaces included, enables confirm; clearing the field to zero
                // length disables it.
                if (s.length() > 0) {
                    confirmTv.setCanClickable(true);
                } else {
                    confirmTv.setCanClickable(false);
                }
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
                String catname = editText.getText().toString();
                // The name is sent untrimmed. On success the next screen opens without finishing
                // this one; errors are ignored and leave the screen as it is.
                CatOperateUtils.ChangeCatDriveName(mActivity, TAG, true, catname, new CatOperatInterface.changeCatNameCallback() {
                    @Override
                    public void onReturnSuccess() {
                        Intent intent = new Intent(mActivity, CatDrivePerfectInfoActivity.class);
                        intent.putExtra("flag","bind");
                        startActivity(intent);
                    }

                    @Override
                    public void onError(ErrorBean errorbean) {

                    }
                });
            }
        });
    }

    private void initView() {
        confirmTv = (ConfirmTextView) findview(R.id.confirm);
        editText = (ContainsEmojiEditText) findview(R.id.ed_catname);
        // The default text is set before the watcher is attached, so the watcher does not fire for
        // it; because that text is non-empty, confirm is enabled directly.
        editText.setText(R.string.my_cat);
        confirmTv.setCanClickable(true);
        // Caps the input at 20 characters and gives the maxcatnamelength string to the filter as
        // its message.
        NickNameLengthFilter.lengthFilter(this, editText, 20, MyApplication.getInstance().getString(R.string.maxcatnamelength));
        KeyBoardUtil.showKeyboard(editText);
    }
}
