/*
 * Screen for creating or renaming a camera-recording folder on the Samba share. initData picks a
 * parent folder by stored language, reads an optional edit path and name from the Intent, and
 * restores the cached Samba status. onStart then asks the presenter for a fresh status, which
 * arrives in showSambaStatus and is cached again under the same key. The add button is enabled
 * only while Samba is open and the name field is non-empty. A click validates the name and calls
 * createDir or renameDir on the presenter, and either success callback sets RESULT_OK before
 * opening CameraNewSuccessActivity.
 */
package com.jalterel.catdrive.camerareplay.ui;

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

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalterel.catdrive.camerareplay.R;
import com.jalterel.catdrive.camerareplay.R2;
import com.jalterel.catdrive.camerareplay.contract.CameraContract;
import com.jalterel.catdrive.camerareplay.di.component.DaggerCameraReplayComponent;
import com.jalterel.catdrive.camerareplay.di.module.CameraReplayModule;
import com.jalterel.catdrive.camerareplay.enums.CameraParseType;
import com.jalterel.catdrive.camerareplay.mvp.presenter.CameraPresenter;
import com.jalterel.catdrive.camerareplay.vo.CatDriveFile;
import com.jalterel.catdrive.sambasetting.vo.SambaStatusVo;
import com.jalterel.catdrive.core.base.BaseMVPActivity;
import com.jalterel.catdrive.core.di.component.AppComponent;
import com.jalterel.catdrive.core.http.Api;
import com.jalterel.catdrive.core.titlebar.TitleBarUtil;
import com.jalterel.catdrive.core.util.JacenUtils;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.customdialog.SingleDialog;
import com.jalterel.catdrive.customtoast.CenterToast;
import com.jalterel.catdrive.router.ARouterUtils;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CameraNewActivity extends BaseMVPActivity<CameraPresenter> implements CameraContract.View {

    /**
     * Parent folder used in the path preview. It is set in initData from the stored language, so
     * it is null before initData runs.
     */
    String cameraDir;
    /**
     * Path of the folder being renamed. Null or empty means create mode, anything else means edit
     * mode, which decides the title, the presenter call and the isEdit flag passed on.
     */
    String editPath;
    String editName;
    /**
     * Latest known Samba state. It comes from the preference cache, from the presenter, or from a
     * stub built in onActivityResult, and null is treated as closed.
     */
    private SambaStatusVo sambaStatusVo;
    /**
     * Share name shown before cameraDir. initData sets it to the app name, and it is replaced
     * whenever a status carries a non-empty samname.
     */
    private String sambaName = "";

    @BindView(R2.id.app_title)
    TextView appTitle;
    @BindView(R2.id.appLinear)
    LinearLayout appLinear;
    @BindView(R2.id.mCameraNameET)
    EditText mCameraNameET;
    @BindView(R2.id.mCameraNameTV)
    TextView mCameraNameTV;
    @BindView(R2.id.mCameraAddTV)
    TextView mCameraAddTV;
    @BindView(R2.id.mSambaStatusLL)
    LinearLayout mSambaStatusLL;
    @BindView(R2.id.mCameraAddressLL)
    LinearLayout mCameraAddressLL;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.ui_camera_new;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        appLinear.setBackgroundResource(TitleBarUtil.getTitleBarBgResTop());
        initTopMenu(appLinear);
        appTitle.setText(R.string.camera_replay_add_camera_title);
        String currentLanguage = SPUtils.getString("CATDRIVE_LANGUAGE", "cn");
        cameraDir = "/摄像头录像";
        // Only the exact value "cn" keeps the Chinese folder name. A missing preference defaults
        // to "cn", so only another stored language selects "/Camera".
        if (!TextUtils.equals("cn", currentLanguage)) {
            cameraDir = "/Camera";
        }
        editPath = getIntent().getStringExtra("path");
        editName = getIntent().getStringExtra("name");
        sambaName = getString(R.string.app_name);
        // The button starts disabled and is re-enabled only by the text watcher, showSambaStatus
        // or onActivityResult.
        mCameraAddTV.setAlpha(0.5f);
        mCameraAddTV.setEnabled(false);
        // The cache key joins Api.sn and Api.session, and showSambaStatus writes under the same
        // key, so only a status saved for the same pair is restored.
        sambaStatusVo = JacenUtils.parseJson2Object(SPUtils.getString("samba_status" + Api.sn + Api.session), SambaStatusVo.class);
        // Shows either the address preview or the Samba prompt before the network status arrives,
        // with a missing cache counted as closed.
        sambaStatus(sambaStatusVo != null ? sambaStatusVo.isopen : false);
        if (sambaStatusVo != null && !TextUtils.isEmpty(sambaStatusVo.samname)) {
            sambaName = sambaStatusVo.samname;
        }
        mCameraNameTV.setText(sambaName + cameraDir + "/");
        mCameraNameET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The preview follows the typed text. For example, share "Drive", cameraDir
                // "/Camera" and input "front" show "Drive/Camera/front".
                mCameraNameTV.setText(sambaName + cameraDir + "/" + editable);
                // This is the same enable rule as showSambaStatus. Whitespace-only text counts as
                // non-empty here, because trimming happens only on click.
                if (sambaStatusVo != null && sambaStatusVo.isopen && !TextUtils.isEmpty(editable)) {
                    mCameraAddTV.setAlpha(1f);
                    mCameraAddTV.setEnabled(true);
                } else {
                    mCameraAddTV.setAlpha(0.5f);
                    mCameraAddTV.setEnabled(false);
                }
            }
        });
        // The watcher is registered above, so setText here already updates the preview and the
        // button for the prefilled name. Selecting the whole name lets typing replace it.
        if (!TextUtils.isEmpty(editPath)) {
            appTitle.setText(R.string.camera_replay_edit_camera_title);
            mCameraNameET.setHint(R.string.camera_replay_camera_edit_name_hint);
            mCameraAddTV.setText(R.string.camera_replay_sure);
            mCameraNameET.setText(editName);
            mCameraNameET.setSelection(0, editName.length());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refreshes the Samba status on every start, including a return from the Samba settings
        // screen. The answer comes back through showSambaStatus.
        mPresenter.getSambaStatus();
    }

    @NonNull
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the view of CameraReplayModule, then injects
        // this activity so mPresenter is set before onStart uses it.
        DaggerCameraReplayComponent.builder()
                .cameraReplayModule(new CameraReplayModule(this))
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void complete() {

    }

    @Override
    public void showCameraList(List<CatDriveFile> list) {

    }

    @Override
    public void createDirSuccess(CatDriveFile catDriveFile) {
        // The created folder goes back to the caller under "data", and the success screen gets the
        // mode, the folder name and the share name.
        Intent intent = new Intent();
        intent.putExtra("data", catDriveFile);
        setResult(RESULT_OK, intent);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEdit", !TextUtils.isEmpty(editPath));
        bundle.putString("name", catDriveFile.getName());
        // sambaName is omitted when no status is known, and the success screen then falls back to
        // the app name.
        if (sambaStatusVo != null) {
            bundle.putString("sambaName", sambaStatusVo.samname);
        }
        JacenUtils.intentUI(this, CameraNewSuccessActivity.class, bundle, true);
    }

    @Override
    public void createDirFaultFileExits() {
        // Called when the presenter reports that the name already exists. The typed name stays in
        // the field so the user can edit it.
        SingleDialog singleDialog = new SingleDialog(this);
        singleDialog.setTitleText(R.string.camera_replay_add_fault_file_exits);
        singleDialog.setSureText(R.string.camera_replay_add_reinput);
        singleDialog.show();
    }

    @Override
    public void renameDirSuccess(String newPath) {
        Intent intent = new Intent();
        // The rename result uses the key "newName" rather than "data", so a caller must read a
        // different extra in each mode.
        intent.putExtra("newName", newPath);
        setResult(RESULT_OK, intent);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEdit", !TextUtils.isEmpty(editPath));
        bundle.putString("name", newPath);
        if (sambaStatusVo != null) {
            bundle.putString("sambaName", sambaStatusVo.samname);
        }
        JacenUtils.intentUI(this, CameraNewSuccessActivity.class, bundle, true);
    }

    @Override
    public void deleteDirSuccess() {

    }

    @Override
    public void showSambaStatus(SambaStatusVo sambaStatusVo) {
        // The incoming status may be null, which hides the address row and disables the button.
        this.sambaStatusVo = sambaStatusVo;
        sambaStatus(this.sambaStatusVo != null ? this.sambaStatusVo.isopen : false);
        if (this.sambaStatusVo != null && !TextUtils.isEmpty(this.sambaStatusVo.samname)) {
            sambaName = this.sambaStatusVo.samname;
        }
        mCameraNameTV.setText(sambaName + cameraDir + "/");
        // Uses the untrimmed field text, like the watcher.
        boolean canAdd = this.sambaStatusVo != null && this.sambaStatusVo.isopen && !TextUtils.isEmpty(mCameraNameET.getText());
        mCameraAddTV.setAlpha(canAdd ? 1f : 0.5f);
        mCameraAddTV.setEnabled(canAdd);
        // Persists under the key initData reads, so the next opening starts from this state. Gson
        // writes a null status as the JSON literal null.
        SPUtils.saveString("samba_status" + Api.sn + Api.session, new Gson().toJson(this.sambaStatusVo));
    }


    @Override
    public void showEmptyDir() {

    }

    @Override
    public void showCameraRePlay(Map<String, List<CatDriveFile>> map, String currentSec, List<String> secondStr, String currentThreeStr, boolean showLoading, CameraParseType cameraParseType) {

    }

    @Override
    public void showCameraLoadingFault() {

    }

    @Override
    public void showCameraLoadMoreEmpty() {

    }

    /**
     * Exactly one of the two rows is visible: true shows the address preview, false shows the
     * Samba-closed prompt.
     */
    private void sambaStatus(boolean status) {
        if (status) {
            mSambaStatusLL.setVisibility(View.GONE);
            mCameraAddressLL.setVisibility(View.VISIBLE);
        } else {
            mSambaStatusLL.setVisibility(View.VISIBLE);
            mCameraAddressLL.setVisibility(View.GONE);
        }
    }

    @OnClick({R2.id.app_back, R2.id.mCameraAddTV, R2.id.mSambaOpenTV})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.app_back) {
            finish();
        } else if (i == R.id.mCameraAddTV) {
            // The name is trimmed before validation, so leading and trailing spaces never reach
            // the presenter.
            String name = mCameraNameET.getText().toString().trim();
            // characters that are not allowed in a folder name
            String regEx = "[/\\\\\\\\:\\\\*\\\\?\\\\<\\\\>\\\\|\\\"/]{1,255}";
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(name);
            // Rejects a name that starts with a dot, contains a slash, or has any match of the
            // pattern. Otherwise create mode calls createDir and edit mode calls renameDir with
            // the old path.
            if (name.startsWith(".") || name.contains("/") || m.find()) {
                showMessage(getString(R.string.camera_replay_filename_matcher_error));
            } else {
                if (TextUtils.isEmpty(editPath)) {
                    mPresenter.createDir(name);
                } else {
                    mPresenter.renameDir(editPath, name);
                }
            }
        } else if (i == R.id.mSambaOpenTV) {
            // Only a stored admin value of 1 opens Samba settings; any other value, including the
            // default 0, shows a toast. Request code 6666 is matched in onActivityResult.
            int admin = SPUtils.getInt("admin", 0);
            if (admin == 1) {
                ARouterUtils.start(this, "/Samba/SambaDetailActivity", 6666);
            } else {
                CenterToast.showCenterToast(this, getString(R.string.samba_open_permission));
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An OK result from the Samba screen is taken to mean Samba is now open. The stub status
        // sets only isopen, so sambaName stays as it was until showSambaStatus replaces the stub.
        if (resultCode == RESULT_OK) {
            if (requestCode == 6666) {
                sambaStatusVo = new SambaStatusVo();
                sambaStatusVo.isopen = true;
                boolean canAdd = sambaStatusVo.isopen && !TextUtils.isEmpty(mCameraNameET.getText().toString().trim());
                mCameraAddTV.setAlpha(canAdd ? 1f : 0.5f);
                mCameraAddTV.setEnabled(canAdd);
                sambaStatus(true);
            }
        }
    }
}
