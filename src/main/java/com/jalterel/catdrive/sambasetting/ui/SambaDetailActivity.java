/*
 * Screen showing whether samba is open on the device, letting the user open, close or edit it. On
 * start it paints from a JSON cache in SPUtils keyed by samba_status plus sn plus session, then
 * asks the presenter for fresh status, which repaints and rewrites the cache. statusVo is the
 * state shared by the click handlers, and every repaint goes through setSambaInfo, which also
 * replaces it. Opening and editing go to SambaSettingActivity with request code 6666, whose result
 * repaints as open. Closing goes through the presenter; success clears the cache and shows the
 * closed state. The help links open Chinese or English pages in a web view.
 */
package com.jalterel.catdrive.sambasetting.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalterel.catdrive.core.base.BaseMVPActivity;
import com.jalterel.catdrive.core.di.component.AppComponent;
import com.jalterel.catdrive.core.http.Api;
import com.jalterel.catdrive.core.titlebar.TitleBarUtil;
import com.jalterel.catdrive.core.util.JacenUtils;
import com.jalterel.catdrive.core.util.LanguageUtil;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.customdialog.OnDialogClick;
import com.jalterel.catdrive.customdialog.SureDialog;
import com.jalterel.catdrive.customtoast.CenterToast;
import com.jalterel.catdrive.router.ARouterUtils;
import com.jalterel.catdrive.sambasetting.R;
import com.jalterel.catdrive.sambasetting.R2;
import com.jalterel.catdrive.sambasetting.SambUtils;
import com.jalterel.catdrive.sambasetting.contract.SambaContract;
import com.jalterel.catdrive.sambasetting.di.component.DaggerSambaComponent;
import com.jalterel.catdrive.sambasetting.di.module.SambaModule;
import com.jalterel.catdrive.sambasetting.mvp.presenter.SambaPresenter;
import com.jalterel.catdrive.sambasetting.vo.SambaStatusVo;
import com.jalterel.catdrive.sensors.SensorsUtils;

import java.util.Locale;

@Route(path = "/Samba/SambaDetailActivity")
public class SambaDetailActivity extends BaseMVPActivity<SambaPresenter> implements SambaContract.View {
    @BindView(R2.id.app_title)
    TextView appTitle;
    @BindView(R2.id.app_linear)
    LinearLayout appLinear;
    @BindView(R2.id.iconMore)
    ImageView iconMore;
    @BindView(R2.id.more)
    FrameLayout more;
    @BindView(R2.id.mSambaOpenTV)
    TextView mSambaOpenTV;
    @BindView(R2.id.mSambaTips1TV)
    TextView mSambaTips1TV;
    @BindView(R2.id.mSambaUserInfoTV)
    TextView mSambaUserInfoTV;
    /**
     * A null statusVo and one with isopen false are both treated as closed.
     */
    private SambaStatusVo statusVo;
    /**
     * Set once in initData and used only to pick the language of the help pages.
     */
    private boolean chineseLanguage;

    /**
     * Called by the presenter when a request ends; nothing is needed here because the presenter
     * also calls hideLoading.
     */
    @Override
    public void complete() {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.ui_samba_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        appTitle.setText(R.string.samba_service);
        appLinear.setBackgroundResource(TitleBarUtil.getTitleBarBgResTop());
        more.setVisibility(View.VISIBLE);
        iconMore.setImageResource(R.mipmap.samba_icon_setting);
        initTopMenu(appLinear);
        // The cache key includes sn and session, so a new session finds no entry under its key; a
        // null parse result paints the closed state.
        String styleStr = SPUtils.getString("samba_status" + Api.sn + Api.session);
        statusVo = JacenUtils.parseJson2Object(styleStr, SambaStatusVo.class);
        setSambaInfo(statusVo);
        // The cached values show at once and are replaced when the reply reaches showSambaStatus.
        mPresenter.getSambaStatus();
        // Locale equality compares language and country exactly, so only zh_CN sets true; zh_TW or
        // a bare zh gets the English pages.
        if (Locale.SIMPLIFIED_CHINESE.equals(LanguageUtil.getSettinLocal())) {
            chineseLanguage = true;
        } else {
            chineseLanguage = false;
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with a module wrapping this view; inject fills mPresenter through
        // the members injector.
        DaggerSambaComponent
                .builder()
                .appComponent(appComponent)
                .sambaModule(new SambaModule(this))
                .build()
                .inject(this);
    }

    @OnClick({R2.id.app_back, R2.id.more, R2.id.mSambaOpenTV, R2.id.mSambaCameraDetailTV, R2.id.mSambaTVDetailTV, R2.id.mSambaPCDetailTV})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.app_back) {
            finish();
        } else if (id == R.id.more) { //跳转到具体设置
            Bundle bundle = new Bundle();
            bundle.putParcelable("statusVo", statusVo);
            // Request code 6666 is matched in onActivityResult; the current status travels under
            // the key statusVo.
            JacenUtils.intentUI(this, SambaSettingActivity.class, 6666, bundle, false);
            SensorsUtils.sambaServiceClick(Api.sn, "Samba编辑");
        } else if (id == R.id.mSambaOpenTV) {//开启或关闭Samba服务

            // If SambUtils refuses, only a toast is shown and no request is made.
            if (SambUtils.canOperateSamb()){
                // When open, the button closes. Only an admin value of exactly 1 may do it, and a
                // missing entry defaults to 0, which counts as not admin.
                if (statusVo != null && statusVo.isopen) {
                    if (SPUtils.getInt("admin", 0) == 1) {

                        mPresenter.setSambaSetting("close", "", "");
                    } else {

                        CenterToast.showCenterToast(this, getString(R.string.samba_close_tips1));
                    }
                    // The analytics event is recorded whether or not the user was allowed to act.
                    SensorsUtils.sambaServiceClick(Api.sn, "Samba关闭");
                } else {
                    if (SPUtils.getInt("admin", 0) == 1) {
                        // Opening makes no request here; it goes to the setting screen with no
                        // bundle, and the result is handled in onActivityResult.
                        JacenUtils.intentUI(this, SambaSettingActivity.class, 6666, null, false);
                    } else {
                        CenterToast.showCenterToast(this, getString(R.string.samba_open_tips1));
                    }
                    SensorsUtils.sambaServiceClick(Api.sn, "Samba开启");
                }
            }else {
                CenterToast.showCenterToast(mActivity,getString(R.string.sambatip2));
            }
        } else if (id == R.id.mSambaCameraDetailTV) {
            Bundle bundle = new Bundle();
            if (chineseLanguage) {
                // The two URLs differ only in the cn or en path segment.
                bundle.putString("url", "http://help.vendor.example/docs/cn/camera.html");
            } else {
                bundle.putString("url", "http://help.vendor.example/docs/en/camera.html");
            }
            ARouterUtils.start(this, "/AppAction/WebViewActivity", bundle);
            SensorsUtils.sambaServiceClick(Api.sn, "Samba摄像头使用详情");
        } else if (id == R.id.mSambaTVDetailTV) {
            Bundle bundle = new Bundle();
            if (chineseLanguage) {
                bundle.putString("url", "http://help.vendor.example/docs/cn/TV.html");
            } else {
                bundle.putString("url", "http://help.vendor.example/docs/en/TV.html");
            }
            ARouterUtils.start(this, "/AppAction/WebViewActivity", bundle);
            SensorsUtils.sambaServiceClick(Api.sn, "Samba电视使用详情");
        } else if (id == R.id.mSambaPCDetailTV) {
            Bundle bundle = new Bundle();
            if (chineseLanguage) {
                bundle.putString("url", "http://help.vendor.example/docs/cn/computer.html");
            } else {
                bundle.putString("url", "http://help.vendor.example/docs/en/computer.html");
            }
            ARouterUtils.start(this, "/AppAction/WebViewActivity", bundle);
            SensorsUtils.sambaServiceClick(Api.sn, "Samba电脑使用详情");
        }
    }

    @Override
    public void showSambaStatus(SambaStatusVo statusVo) {
        setSambaInfo(statusVo);
        // Caches the latest status as JSON under the same key that initData reads.
        SPUtils.saveString("samba_status" + Api.sn + Api.session, new Gson().toJson(statusVo));
    }

    @Override
    public void showSambaSettingSuccess(SambaStatusVo settingVo) {
        // Every successful setting reply paints the closed state, blanks the cache and reports a
        // close to analytics. The presenter sends successes from both setSambaSetting and
        // updateSambaSetting here.
        setSambaInfo(null);
        SPUtils.saveString("samba_status" + Api.sn + Api.session, "");
        SensorsUtils.sambaServiceStatus(Api.sn, "关闭");
    }

    @Override
    public void showSambaSettingFault() {
        // The sure button retries the close with an empty name and password; cancel does nothing.
        SureDialog sureDialog = new SureDialog(this);
        sureDialog.setTitleText(R.string.samba_close_fault);
        sureDialog.setSureText(R.string.samba_open_restart);
        sureDialog.show();
        sureDialog.setDdialogClick(new OnDialogClick() {
            @Override
            public void oncancel() {

            }

            @Override
            public void onSure(String content) {
                mPresenter.setSambaSetting("close", "", "");
            }
        });
        SensorsUtils.sambaServiceClick(Api.sn, "Samba关闭失败");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with request code 6666 is handled, and data is read without a null check.
        // The returned extras build an open status without querying the device again, and the
        // cache is not updated here.
        if (resultCode == RESULT_OK && requestCode == 6666) {
            String sambaName = data.getStringExtra("sambaName");
            String sambapassword = data.getStringExtra("sambaPassword");
            String username = data.getStringExtra("username");
            setSambaInfo(new SambaStatusVo(true, sambaName, username, sambapassword));
        }

    }

    /**
     * The only place that paints samba state. It stores statusVo first, so the click handlers act
     * on the same state that is shown.
     */
    private void setSambaInfo(SambaStatusVo statusVo) {
        this.statusVo = statusVo;
        if (statusVo != null && statusVo.isopen) {
            more.setVisibility(View.VISIBLE);
            mSambaOpenTV.setText(R.string.samba_close);
            mSambaTips1TV.setVisibility(View.GONE);
            mSambaUserInfoTV.setVisibility(View.VISIBLE);
            // The samba_info resource is formatted with name, username and password and then
            // rendered as HTML.
            mSambaUserInfoTV.setText(Html.fromHtml(getString(R.string.samba_info, statusVo.samname, statusVo.username, statusVo.passwd)));
        } else {
            mSambaTips1TV.setVisibility(View.VISIBLE);
            mSambaUserInfoTV.setVisibility(View.GONE);
            mSambaOpenTV.setText(R.string.samba_open);
            // Hides the edit entry when closed, overriding the VISIBLE set in initData.
            more.setVisibility(View.GONE);
        }
    }
}
