/*
 * Screen that checks for and installs app updates, driven by an int mode: 1 new version, 2
 * downloading, 3 up to date, 4 package downloaded. onCreate reads an AppUpdateMessage from the
 * intent, and checkLocalFile may raise the mode to 4 if a cached package matches. changeMode
 * repaints the views for the current mode. The button dispatches on mode: a download, a server
 * check or installing the cached file. Download progress is posted on EventBus and handled in
 * onEvent on the main thread, which moves the mode to 2 and then to 4.
 */
package com.jalterel.catdrive.view.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.bean.AppUpdateLinkBean;
import com.jalterel.catdrive.bean.net.RespCheckAppUpdate;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.core.titlebar.CommTitleBar;
import com.jalterel.catdrive.core.titlebar.SimpleTitleBarClick;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.ui.widget.LoadingDialog;
import com.jalterel.catdrive.projo.eventbus.AppUpdateMessage;
import com.jalterel.catdrive.util.CatOperatInterface;
import com.jalterel.catdrive.util.CatOperateUtils;
import com.jalterel.catdrive.util.UpdateUtils;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.CustomToast;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.net.NetUtil;
import com.jalterel.catdrive.view.widget.ConfirmTextView;
import com.jalterel.catdrive.view.widget.UpdateTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AppUpdateActivity extends APPBaseActivity {

    private CommTitleBar mTitleBar;
    private TextView currentVersionTV;
    private TextView newVersionTv;
    private TextView newVersionSizeTv;
    private TextView newversionintroTipTv;
    //更新mode: 1 有新版本, 2 下载中, 3 已是最新版本, 4 安装包已下载
    private int mode = 3;
    //当前的版本号
    private String curentversion = "";
    private TextView newversionIntroTv;
    private ConfirmTextView mConfirmTextView;
    /**
     * Loading dialog shown while checkUpdate waits for the server and dismissed in both of its
     * callbacks.
     */
    private LoadingDialog dialog;
    /**
     * Shared state read by changeMode and download and filled in by checkUpdate and onEvent. It
     * must never be null after initData.
     */
    private AppUpdateMessage mAppUpdateMessage;
    private UpdateTextView mUpdateTextView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initData, because initData calls changeMode, which writes to
        // the views it finds.
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_app_update);
        initView();
        initData();
        initListener();
    }

    /**
     * A missing intent extra becomes an empty message, so later getters never hit null. The mode
     * starts at 1 or 3 from isNeedUpdate, and checkLocalFile may raise it to 4 before the first
     * repaint.
     */
    private void initData() {
        mTitleBar.setCommTitleText(R.string.titleBar);
        Intent intent = getIntent();
        curentversion = FileUtil.getAppVersion();
        mAppUpdateMessage = (AppUpdateMessage) intent.getSerializableExtra("appupdatemessage");
        if(mAppUpdateMessage==null) {
            mAppUpdateMessage = new AppUpdateMessage();
        }
        //如果为true 那么进入后可点击更新
        mode = mAppUpdateMessage.isNeedUpdate()?1:3;
        checkLocalFile(mAppUpdateMessage.getMd5());
        changeMode();
    }

    /**
     * 更改模式
     */
    private void changeMode() {
        // Modes outside 1 to 4 leave the views as they were.
        switch (mode) {
            // While downloading, the button is INVISIBLE, which keeps its space, and the progress
            // view takes its place. The button is still restyled so it looks right when the mode
            // returns to 1.
            case 2:
                currentVersionTV.setVisibility(View.VISIBLE);
                newVersionSizeTv.setVisibility(View.VISIBLE);
                mConfirmTextView.setVisibility(View.INVISIBLE);
                mUpdateTextView.setVisibility(View.VISIBLE);
                mConfirmTextView.setTextColor(getResources().getColor(R.color
                        .white));
                mConfirmTextView.setBackgroundResource(R.drawable.confirm);
                mConfirmTextView.setText(R.string.update_text);
                currentVersionTV.setText(getString(R.string.version_current,curentversion));
                newVersionSizeTv.setText(mAppUpdateMessage.getTotalsizestring());
                newVersionTv.setText(getString(R.string.version_foundnew, mAppUpdateMessage
                        .getNewcode()));
                newversionIntroTv.setText(mAppUpdateMessage.getUpdateLog());
                break;
            // Modes 1 and 4 look the same. They differ only in what the click handler does.
            case 1:
            case 4:
                currentVersionTV.setVisibility(View.VISIBLE);
                newVersionSizeTv.setVisibility(View.VISIBLE);
                mConfirmTextView.setVisibility(View.VISIBLE);
                mUpdateTextView.setVisibility(View.INVISIBLE);
                mConfirmTextView.setTextColor(getResources().getColor(R.color.white));
                mConfirmTextView.setBackgroundResource(R.drawable.confirm);
                mConfirmTextView.setText(R.string.update_text);
                currentVersionTV.setText(getString(R.string.version_current, curentversion));
                newVersionSizeTv.setText(mAppUpdateMessage.getTotalsizestring());
                newVersionTv.setText(getString(R.string.version_foundnew, mAppUpdateMessage
                        .getNewcode()));
                newversionIntroTv.setText(mAppUpdateMessage.getUpdateLog());
                break;
            // Up to date: the current-version line is hidden, the size line is removed from layout
            // and the button turns into the "check for new version" style. The found-version line
            // shows the up-to-date text followed by the current version.
            case 3:
                currentVersionTV.setVisibility(View.INVISIBLE);
                newVersionSizeTv.setVisibility(View.GONE);
                mConfirmTextView.setVisibility(View.VISIBLE);
                mUpdateTextView.setVisibility(View.INVISIBLE);
                mConfirmTextView.setTextColor(getResources().getColor(R.color.blue_light));
                mConfirmTextView.setBackgroundResource(R.drawable.update_bg);
                mConfirmTextView.setText(R.string.checkfornewversion);
                newVersionTv.setText(getString(R.string.isthenewversion) + curentversion);
                newversionIntroTv.setText(mAppUpdateMessage.getUpdateLog());
                break;
        }
    }

    private void initView() {

        dialog = new LoadingDialog(this);
        dialog.setCancelable(true );

        mTitleBar = ((CommTitleBar) findview(R.id.title));
        currentVersionTV = ((TextView) findview(R.id.currentversion));
        newVersionTv = ((TextView) findview(R.id.foundnewversion));
        newVersionSizeTv = ((TextView) findview(R.id.newversionsize));
        newversionIntroTv = ((TextView) findview(R.id.newversion_list));
        newversionintroTipTv = ((TextView) findview(R.id.newversionintrodus));
        //更新按钮
        mConfirmTextView = ((ConfirmTextView) findview(R.id.confirm));
        //更新中的textview
        mUpdateTextView = (UpdateTextView) findview(R.id.updatetextview);
    }

    private void initListener() {
        mConfirmTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // Mode 2 has no case, so taps during a download do nothing.
                switch (mode) {
                    case 1:
                        download();
                        break;
                    case 3:
                        checkUpdate();
                        break;

                    case 4:
                        // The cached file is checked again at click time rather than trusting the
                        // earlier checkLocalFile result. An unusable file, an MD5 mismatch or a
                        // failed install each drop to mode 1, so the next tap downloads again.
                        File file = new File(FileManager.cache, FileManager.NEWERSION_NAME);
                        if (FileUtil.isUsefulFile2(file)) {
                            String fileMD5 = FileUtil.getFileMD5(file);
                            String md5 = mAppUpdateMessage.getMd5();
                            // A null md5 in the message counts as a mismatch, as in download.
                            if(md5 != null && md5.equals(fileMD5)) {
                                boolean install = CommonUtil.install(file);
                                if (!install) {
                                    mode = 1;
                                    changeMode();
                                }
                            } else {
                                mode = 1;
                                changeMode();
                            }
                        } else {//如果文件 不可用
                            mode = 1;
                            changeMode();
                        }
                        break;
                }

            }
        });
        // The title bar's left button closes the screen.
        mTitleBar.setOnClick(new SimpleTitleBarClick() {
            @Override
            public void onLeftClick() {
                super.onLeftClick();
                finish();
            }
        });
    }

    /**
     * 下载APP
     */
    private void download() {
        // A tap within 2000 ms of the previous one, as judged by isDoubleClick, only logs and
        // returns.
        if(FileUtil.isDoubleClick(2000)){
            LogUtils.LogE("频繁点击download");
            return;
        }
        //Google更新
        if("google".equals(FileUtil.getAppMetaData("UMENG_CHANNEL"))){
            CommonUtil.launchAppDetailGoogle();
        }else{
            // An empty link only logs. The mode stays the same, so the button keeps its download
            // role.
            if (TextUtils.isEmpty(mAppUpdateMessage.getDownloadLink()))
                LogUtils.LogE("app下载地址is  null");
            else {
                // Any request already registered under this link is cancelled before the new
                // download starts, so repeated taps do not run two downloads into the same cache
                // file.
                NetUtil.getInstance().cancelRequest(mAppUpdateMessage.getDownloadLink());
                NetUtil.getInstance().downLoadFile(mAppUpdateMessage.getDownloadLink(),
                        FileManager.cache, FileManager.NEWERSION_NAME, new NetUtil
                                .DownloadCallback() {
                    @Override
                    public void onSuccess(File file, Call call, Response response) {
                        // Installation is attempted only when the downloaded file's MD5 equals the
                        // expected one. A null or mismatched value returns to mode 1.
                        String md5 = mAppUpdateMessage.getMd5();
                        if (md5 == null || !md5.equals(FileUtil.getFileMD5(file))) {
                            mode = 1;
                            changeMode();
                            return;
                        }
                        boolean res = CommonUtil.install(file);
                        if (!res) {
                            mode = 1;
                            changeMode();
                        }
                    }

                    // Errors return to mode 1 so the button is shown again for another attempt.
                    @Override
                    public void onError(Call call, Response response, Exception e, ErrorBean
                            business) {
                        mode = 1;
                        changeMode();
                    }

                    @Override
                    public void downloadProgress(long current, long total, float progress, long
                            networkSpeed) {
                        // Progress goes out as a fresh message with sizes, log and version code,
                        // not link or md5. onEvent then applies it on the main thread, because
                        // this callback may not run there.
                        AppUpdateMessage message = new AppUpdateMessage();
                        message.setCurrentSize(current);
                        message.setTotalSize(total);
                        message.setUpdateLog(mAppUpdateMessage.getUpdateLog());
                        message.setNewcode(mAppUpdateMessage.getNewcode());
                        //发送EVENTBUS
                        EventBus.getDefault().post(message);
                    }
                });
            }
        }

    }

    /**
     * 检查本地的有没有
     */
    private void checkLocalFile(String md5) {
        // Only sets mode 4; every other outcome, including a null md5, leaves mode as it was.
        File file = new File(FileManager.cache, FileManager.NEWERSION_NAME);
        if(FileUtil.isUsefulFile2(file) ) {
            String fileMD5 = FileUtil.getFileMD5(file);
            if(md5 != null && md5.equals(fileMD5)) {//判断MD5
                // The archive is parsed to read its versionCode. A null result means it could not
                // be parsed, and only a strictly newer code counts. For example, cached 120 vs
                // installed 118 gives mode 4, while 118 vs 118 leaves the mode unchanged.
                PackageInfo packageArchiveInfo = getPackageManager
                        ().getPackageArchiveInfo(file
                                .getAbsolutePath(), PackageManager.GET_ACTIVITIES);
                if(packageArchiveInfo!=null) {
                    //判断版本号
                    if (packageArchiveInfo.versionCode > FileUtil.getAppVersioncode()) {
                        mode = 4;
                    }
                }
            }
        }
    }

    /**
     * 检查APP更新
     */
    private void checkUpdate() {
        // The same 2000 ms repeat-tap guard as in download.
        if(FileUtil.isDoubleClick(2000)){
            LogUtils.LogE("频繁点击checkUpdate");
            return;
        }
        // The dialog is dismissed in both onError and onApp, so every path of the check closes it.
        dialog.showTitle(R.string.checking);
        dialog.show();
        CatOperateUtils.CheckAppUpdate(TAG, this, new CatOperatInterface
                .CheckAppUpdateCallback() {
            @Override
            public void onError() {
                // A failed check clears both the app and the cat update flags and shows the
                // up-to-date state.
                dialog.dismiss();
                UpdateUtils.setAppNotUpdate();
                UpdateUtils.setCatNotUpdate();
                mode = 3;
                changeMode();
            }

            @Override
            public void onApp(boolean needUpdate, final boolean showUpdate,
                              final RespCheckAppUpdate.AppVersionBean app) {
                dialog.dismiss();
                if (app==null) {//不需要更新
                    CustomToast.makeText(AppUpdateActivity.this, R.string.isthenewversion).show();
                    mode = 3;
                    UpdateUtils.setAppNotUpdate();
                    changeMode();
                } else {//需要更新
                    // The changelog is taken in Chinese or in the other language according to the
                    // device locale. The message is saved before the link request, so the version
                    // and log persist even if that request fails.
                    String newVersion = app.getVer();
                    boolean mIsChinese = CommonUtil.IsLanguageChinese();
                    String desc = mIsChinese ? app.getLog() : app.getUs_log();
                    mAppUpdateMessage.setNewcode(newVersion);
                    mAppUpdateMessage.setUpdateLog(desc);
                    UpdateUtils.putAppUpdatemessage(mAppUpdateMessage);
                    //从网络上获取App的下载地址
                    if (needUpdate) {
                        // A second request fetches the link, MD5 and size for the new version. Its
                        // error callback does not touch the dialog, which onApp has already
                        // dismissed.
                        CatOperateUtils.getAPPUpdateLink(TAG, newVersion, new
                                CatOperatInterface.getAppUpdateLinkCallback() {
                                    @Override
                                    public void onError() {
                                        UpdateUtils.setAppNotUpdate();
                                        mode = 3;
                                        changeMode();
                                    }

                                    @Override
                                    public void onSucess(AppUpdateLinkBean.DataBean mData) {
                                        mAppUpdateMessage.setDownloadLink(mData.getDown_link());
                                        mAppUpdateMessage.setMd5(mData.getMd5());
                                        mAppUpdateMessage.setTotalsizestring(mData.getSize());
                                        mAppUpdateMessage.setNeedUpdate(true);
                                        UpdateUtils.putAppUpdatemessage(mAppUpdateMessage);
                                        // The mode must be set to 1 before checkLocalFile, because
                                        // that method can only raise it to 4. If the cached
                                        // package already matches the new MD5, the screen goes
                                        // straight to install.
                                        mode = 1;
                                        checkLocalFile(mData.getMd5());
                                        changeMode();
                                    }
                                });
                    } else {
                        CustomToast.makeText(AppUpdateActivity.this, R.string.isthenewversion)
                                .show();
                        mode = 3;
                        UpdateUtils.setAppNotUpdate();
                        changeMode();
                    }
                }
            }

        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AppUpdateMessage update) {
        mode = 2;
        long currentSize = update.getCurrentSize();
        long totalSize = update.getTotalSize();
        String totalSizeString = FileUtil.forMatSize(totalSize);
        mAppUpdateMessage.setTotalsizestring(totalSizeString);
        mAppUpdateMessage.setUpdateLog(update.getUpdateLog());
        mAppUpdateMessage.setNewcode(update.getNewcode());
        changeMode();
        if(currentSize>=totalSize){
            mode = 4;
            changeMode();
        }else{
            mUpdateTextView.setText(FileUtil.forMatSize(currentSize)+"/"+totalSizeString);
            // Percentage as a float, then truncated: 5 MB of 20 MB gives 5*100/20 = 25.
            int progress = (int) (currentSize * 100.0F / totalSize);
            mUpdateTextView.setProgress(progress);
        }
    }
}
