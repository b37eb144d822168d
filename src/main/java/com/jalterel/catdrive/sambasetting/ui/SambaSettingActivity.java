/*
 * Screen for entering or changing the Samba share name and its six-character password. initData
 * fills the fields from an optional "statusVo" intent extra; when that extra is present, the
 * screen is in edit mode. It also wires a repair request and keeps the confirm button enabled only
 * while the name is non-empty and the password is exactly six characters. A confirm click
 * validates again and asks the injected presenter either to update or to open the share. The
 * presenter answers through showSambaSettingSuccess, which returns and caches the values, or
 * through showSambaSettingFault, which offers a retry. setupActivityComponent must have injected
 * mPresenter before any of this runs.
 */
package com.jalterel.catdrive.sambasetting.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.base.BaseMVPActivity;
import com.jalterel.catdrive.core.di.component.AppComponent;
import com.jalterel.catdrive.core.http.Api;
import com.jalterel.catdrive.core.titlebar.TitleBarUtil;
import com.jalterel.catdrive.core.util.JacenUtils;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.customdialog.OnDialogClick;
import com.jalterel.catdrive.customdialog.SureDialog;
import com.jalterel.catdrive.customtoast.CenterToast;
import com.jalterel.catdrive.sambasetting.SambUtils;
import com.jalterel.catdrive.sambasetting.contract.SambaContract;
import com.jalterel.catdrive.sambasetting.di.component.DaggerSambaComponent;
import com.jalterel.catdrive.sambasetting.di.module.SambaModule;
import com.jalterel.catdrive.sambasetting.mvp.presenter.SambaPresenter;
import com.jalterel.catdrive.sambasetting.vo.SambaStatusVo;
import com.jalterel.catdrive.sensors.SensorsUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import okhttp3.Call;
import okhttp3.Response;

/**
 * <p>
 * Samba设置
 */
public class SambaSettingActivity extends BaseMVPActivity<SambaPresenter> implements SambaContract.View {

    @BindView(R.mipmap.at)
    LinearLayout appLinear;
    @BindView(R.mipmap.az)
    TextView appTitle;

    @BindView(R.mipmap.catdriveprepare_centerbg)
    EditText mSambaNameET;

    @BindView(R.mipmap.catlist_color_white)
    EditText mSambaPasswordET;

    @BindView(R.mipmap.catpluslist_color_black)
    TextView mSambaSureTV;
    @BindView(R.mipmap.cd)
    TextView mUserNameTV;


    /**
     * True only when a statusVo extra was supplied; it chooses update versus open on confirm,
     * finish versus the result screen on success, and the fault dialog title.
     */
    private boolean isEdit = false;
    /**
     * Shared by the click handler, the presenter callbacks and the retry dialog; a retry sends
     * whatever name and password were last written here.
     */
    private SambaStatusVo statusVo;
    private  boolean isOpen;


    @Override
    public int initView(@Nullable Bundle bundle) {
        return com.jalterel.catdrive.sambasetting.R.layout.ui_samba_setting;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {

        appTitle.setText(com.jalterel.catdrive.sambasetting.R.string.samba_setting);
        appLinear.setBackgroundResource(TitleBarUtil.getTitleBarBgResTop());
        initTopMenu(appLinear);
        // A null extra leaves isEdit false and both fields empty, which is the first-open flow.
        statusVo = getIntent().getParcelableExtra("statusVo");
        if (statusVo != null) {
            isEdit = true;
            mSambaNameET.setText(statusVo.samname);
            mSambaPasswordET.setText(statusVo.passwd);
        }

        // 修复samba
        findViewById(com.jalterel.catdrive.sambasetting.R.id.mSambaFix).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                // The click is reported to analytics first. The repair URL comes from
                // Api.serverUrl: the scheme is switched to http, the "/oneapi/" segment is
                // replaced by a port, the smbconf path and an "sn=" query, and Api.sn is appended.
                // NO_CACHE makes every tap reach the device. Only a success callback is handled,
                // and it shows a toast.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                ((GetRequest) OkGo.get(Api.serverUrl.replace("https:", "http:")
                        .replace("/oneapi/", ":8399/m/smbconf?sn=") + Api.sn)
                        .tag(this)
                        .cacheKey("cacheKey")
                        .cacheMode(CacheMode.NO_CACHE))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String result, Call call, Response response) {
                                Toast.makeText(SambaSettingActivity.this, "修复成功！", Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });

        // Shows the stored account name for display only; it is not sent with the settings.
        mUserNameTV.setText(SPUtils.getString("username"));
        mSambaNameET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Confirm is enabled only when the name is non-empty and the password is exactly 6
                // characters: with name "share", password "12345" keeps it disabled and "123456"
                // enables it. The password watcher applies the same rule, so editing either field
                // rechecks both.
                if (TextUtils.isEmpty(s)) {
                    mSambaSureTV.setEnabled(false);
                } else {
                    if (mSambaPasswordET.getText().toString().length() == 6) {
                        mSambaSureTV.setEnabled(true);
                    } else {
                        mSambaSureTV.setEnabled(false);
                    }
                }
            }
        });
        mSambaPasswordET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    mSambaSureTV.setEnabled(false);
                } else {
                    // Mirror of the name watcher, read from the password side.
                    if (s.length() == 6 && !TextUtils.isEmpty(mSambaNameET.getText().toString())) {
                        mSambaSureTV.setEnabled(true);
                    } else {
                        mSambaSureTV.setEnabled(false);
                    }
                }
            }
        });
        // The name is editable only when the stored "admin" int is 1; the default of 0 locks it,
        // leaving non-admins able to change just the password. Enabled, clickable and focusable
        // are set together, which blocks both taps and keyboard focus.
        if (SPUtils.getInt("admin", 0) != 1) {
            mSambaNameET.setEnabled(false);
            mSambaNameET.setClickable(false);
            mSambaNameET.setFocusable(false);

        } else {
            mSambaNameET.setEnabled(true);
            mSambaNameET.setClickable(true);
            mSambaNameET.setFocusable(true);
        }

    }

    @NonNull
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a SambaModule bound to this view and injects
        // mPresenter; this must happen before any confirm click or retry uses the presenter.
        DaggerSambaComponent
                .builder()
                .sambaModule(new SambaModule(this))
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void complete() {

    }


    /**
     * Dispatches on the clicked view's id: back closes the screen, confirm validates and then
     * submits, and any other id does nothing.
     */
    @OnClick({2131492890, 2131492988})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == com.jalterel.catdrive.sambasetting.R.id.app_back) {
            finish();
        } else if (id == com.jalterel.catdrive.sambasetting.R.id.mSambaSureTV) {
            // A precondition from SambUtils; when it refuses, a tip is shown and nothing is stored
            // or sent.
            if (!SambUtils.canOperateSamb()) {
                CenterToast.showCenterToast(mActivity, getString(com.jalterel.catdrive.sambasetting.R.string.sambatip1));
                return;
            }
            // trim removes only the outer spaces, so " 123456 " counts as six characters and
            // passes.
            String samName = mSambaNameET.getText().toString().trim();
            String samPassword = mSambaPasswordET.getText().toString().trim();
            // statusVo takes the typed values before the checks below, so input that is then
            // rejected still replaces what a later retry would send.
            if (statusVo==null){
                statusVo = new SambaStatusVo(samName, samPassword);
            }else{
                statusVo.samname=samName;
                statusVo.passwd=samPassword;
            }
            // These checks repeat the watchers' rule, so a submission is not accepted on the
            // button's enabled state alone.
            if (TextUtils.isEmpty(samName)) {
                showMessage(getString(com.jalterel.catdrive.sambasetting.R.string.samba_setting_tips1));
                return;
            }
            if (TextUtils.isEmpty(samPassword)) {
                showMessage(getString(com.jalterel.catdrive.sambasetting.R.string.samba_setting_tips2));
                return;
            }
            if (samPassword.length() != 6) {
                showMessage(getString(com.jalterel.catdrive.sambasetting.R.string.samba_setting_tips3));
                return;
            }

            // Edit sends updateSambaSetting with "1", and first open sends setSambaSetting with
            // "open". Only the edit path logs a click here; success of either path is logged in
            // showSambaSettingSuccess.
            if (isEdit) {
                mPresenter.updateSambaSetting("1", statusVo.samname, statusVo.passwd);
                SensorsUtils.sambaServiceClick(Api.sn,"Samba修改密码");
            } else {
                mPresenter.setSambaSetting("open", statusVo.samname, statusVo.passwd);

            }
        }
    }

    @Override
    public void showSambaStatus(SambaStatusVo sambaStatusVo) {

    }

    @Override
    public void showSambaSettingSuccess(SambaStatusVo statusVo) {
        // The presenter's result replaces the local copy, so the username and the values returned
        // below come from that reply.
        this.statusVo = statusVo;

        // The "result" flag makes SambaSettingResultActivity show its success panel.
        Bundle bundle = new Bundle();
        bundle.putBoolean("result", true);

        Intent intent = new Intent();
        intent.putExtra("sambaName", statusVo.samname);
        intent.putExtra("sambaPassword", statusVo.passwd);
        intent.putExtra("username", statusVo.username);

        // The caller receives name, password and username with RESULT_OK.
        setResult(RESULT_OK, intent);


        // Cached as JSON under a key joining "samba_status", Api.sn and Api.session, so each
        // device and session pair keeps its own copy.
        SPUtils.saveString("samba_status" + Api.sn + Api.session, new com.google.gson.Gson().toJson(statusVo));
        // Edit returns straight to the caller; first open goes on to the result screen.
        if (isEdit) {
            finish();
        } else {
            JacenUtils.intentUI(this, SambaSettingResultActivity.class, bundle, true);
        }
        SensorsUtils.sambaServiceClick(Api.sn,"Samba开启/修改成功");
        SensorsUtils.sambaServiceStatus(Api.sn,"开启");

    }

    @Override
    public void showSambaSettingFault() {
        // The title depends on isEdit, and the confirm text is the retry string. onSure resends
        // the same request with statusVo's current values, while cancel does nothing.
        SureDialog sureDialog = new SureDialog(this);
        sureDialog.setTitleText(isEdit ? com.jalterel.catdrive.sambasetting.R.string.samba_edit_fault
                : com.jalterel.catdrive.sambasetting.R.string.samba_open_fault);
        sureDialog.setSureText(com.jalterel.catdrive.sambasetting.R.string.samba_open_restart);
        sureDialog.show();
        sureDialog.setDdialogClick(new OnDialogClick() {
            @Override
            public void oncancel() {

            }

            @Override
            public void onSure(String dialog) {
                if (isEdit) {
                    mPresenter.updateSambaSetting("1", statusVo.samname, statusVo.passwd);
                } else {
                    mPresenter.setSambaSetting("open", statusVo.samname, statusVo.passwd);
                }
            }
        });
        SensorsUtils.sambaServiceClick(Api.sn,"Samba开启/修改失败");
    }
}
