/*
 * Runs the update screen for the unit identified by the saved sn, as a state machine held in mode:
 * 1 update available, 2 downloading, 3 no update, 5 download finished and waiting for the new
 * version, 6 done. checkUpdate loads the latest version details into mCatUpdateMessage. A confirm
 * tap in mode 1 runs link2cat, which on success calls install, which starts a download-progress
 * poll every second. When progress reaches 100 that poll gives way to a version poll every two
 * seconds, which stops once the reported version matches the expected one. Every screen change
 * goes through changemode, and back() refuses to leave while mustupdate is set or the mode is 2 or
 * 5.
 */
package com.jalterel.catdrive.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.bean.RomDonwLoadProgressBean;
import com.jalterel.catdrive.bean.RomVersionBean;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.core.titlebar.CommTitleBar;
import com.jalterel.catdrive.core.titlebar.SimpleTitleBarClick;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.ui.widget.LoadingDialog;
import com.jalterel.catdrive.model.entity.UpdateMessage;
import com.jalterel.catdrive.projo.eventbus.CatUpdateMessage;
import com.jalterel.catdrive.util.CatOperatInterface;
import com.jalterel.catdrive.util.CatOperateUtils;
import com.jalterel.catdrive.util.GlideUtils;
import com.jalterel.catdrive.util.UpdateUtils;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.CustomToast;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.utils.UiUtlis;
import com.jalterel.catdrive.utils.net.CallBack;
import com.jalterel.catdrive.utils.net.NetUtil;
import com.jalterel.catdrive.view.widget.ConfirmTextView;
import com.jalterel.catdrive.view.widget.UpdateTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

public class CatUpdateActivity extends APPBaseActivity {


    private CommTitleBar mTitleBar;
    private TextView currentversionTV;
    private TextView newversionsizeTV;
    private ConfirmTextView confirm;
    private UpdateTextView updatetextview;
    /**
     * Version string shown on screen; changemode rereads it from the SPUtils key "version" on
     * every redraw, so a value saved by getcatversion appears on the next redraw.
     */
    private String curentversion;
    private TextView newversionTv;
    private TextView newversionintroTv;
    private TextView newversionintroTipTv;

    private LinearLayout updatendLayout;

    /**
     * When true, back() ignores every back request in any mode. Set from the launching intent,
     * overwritten by needUp on each successful check, and cleared once the new version is
     * confirmed.
     */
    private boolean mustupdate = false;
    private ImageView catLogo;
    private TextView installIngTv;
    private LoadingDialog dialog;

    /**
     * Shared update record: checkUpdate fills in the new version, log, size string and download
     * link. install sends the link, getDownloadProgress parses the size, and getcatversion
     * compares against the new version. Not null after initData.
     */
    private CatUpdateMessage mCatUpdateMessage;


    private LinearLayout progressLL;
    /**
     * Pattern "0.0" always prints one fraction digit, so a downloaded size of 7 shows as "7.0" and
     * 48.2 as "48.2".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.0");


    /*
    1.有升级，可以升级
    2.升级中，不能点击，不能返回
    3.没有升级，back直接返回
    * */
    private int mode = 3;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both polling messages repost themselves in the handler, so they have to be removed here
        // or they would keep sending requests and touching views after the activity is gone.
        mHandler.removeMessages(CATDOWNLOAD_PROGRESS);
        mHandler.removeMessages(GETCATVERSION);

    }

    private void assignViews() {
        mTitleBar = findViewById(R.id.titleBar);
        mTitleBar.setCommTitleText(R.string.physical_update);
        mTitleBar.showRightTextView(R.string.batchupdate);
        // The left button goes through back(), so it obeys the same blocking rules as the system
        // back key; the right text opens batch update.
        mTitleBar.setOnClick(new SimpleTitleBarClick() {
            @Override
            public void onLeftClick() {
                super.onLeftClick();
                back();
            }

            @Override
            public void onRightClick() {
                super.onRightClick();
                UiUtlis.intentUI(mActivity, BatchUpdateActivity.class, null, false);
            }
        });
        // One dialog is reused by checkUpdate, link2cat and install. link2cat leaves it showing on
        // success and install's reply dismisses it.
        dialog = new LoadingDialog(this);
        dialog.setCancelable(true);

        updatendLayout = findViewById(R.id.rom_update_end_layout);
        confirm = findViewById(R.id.confirm);
        updatetextview = findViewById(R.id.updatetextview);
        catLogo = findViewById(R.id.cat_logo);
        newversionTv = findViewById(R.id.foundnewversion);
        newversionsizeTV = findViewById(R.id.newversionsize);
        currentversionTV = findViewById(R.id.currentversion);
        newversionintroTipTv = findViewById(R.id.newversionintrodus);
        newversionintroTv = findViewById(R.id.newversion_list);
        installIngTv = findViewById(R.id.installing);
        progressLL = findview(R.id.installlayout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // assignViews has to run before initData, because initData ends in changemode, which
        // writes to the views found there; listeners are attached last.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cat_update);
        assignViews();
        initData();
        initListener();

    }

    private void initData() {
        String catlogo = SPUtils.getString("cat_logo");
        GlideUtils.getInstance().loadCatDriveLogo(this, catlogo, catLogo);
        Intent intent = getIntent();
        mustupdate = intent.getBooleanExtra("mustupdate", false);
        mCatUpdateMessage = (CatUpdateMessage) intent.getSerializableExtra("catupdatemessage");
        if (mCatUpdateMessage == null) {
            mCatUpdateMessage = new CatUpdateMessage();//new对象防止空指针
        }
        // Starts in mode 1 when the passed record already flags an update, otherwise mode 3;
        // onResume then runs a fresh check in either case.
        mode = mCatUpdateMessage.isNeedUpdate() ? 1 : 3;

        curentversion = SPUtils.getString("version");
        changemode();


    }

    /**
     * Redraws the screen for the current mode by setting the visibility and text of each view. A
     * mode with no case here, anything other than 1, 2, 3, 5 or 6, leaves the views as they are.
     */
    private void changemode() {
        curentversion = SPUtils.getString("version");
        switch (mode) {
            case 1:
                //有更新
                updatendLayout.setVisibility(View.INVISIBLE);
                // Confirm shows the update label, and the progress layout stays hidden until
                // install succeeds.
                currentversionTV.setVisibility(View.VISIBLE);
                newversionsizeTV.setVisibility(View.VISIBLE);
                confirm.setVisibility(View.VISIBLE);
                updatetextview.setVisibility(View.INVISIBLE);

                installIngTv.setVisibility(View.VISIBLE);
                installIngTv.setText(R.string.romtips);

                confirm.setTextColor(getResources().getColor(R.color.white));
                confirm.setBackgroundResource(R.drawable.confirm);
                confirm.setText(R.string.update_text);

                // Size, version and log come from mCatUpdateMessage, which after a launch without
                // extras stays empty until checkUpdate fills it.
                currentversionTV.setText(getString(R.string.version_current, curentversion));
                newversionsizeTV.setText(mCatUpdateMessage.getTotalsizestring());
                newversionTv.setText(getString(R.string.version_foundnew, mCatUpdateMessage.getNewcode()));
                newversionintroTv.setText(mCatUpdateMessage.getUpdateLog());
                progressLL.setVisibility(View.GONE);
                break;
            case 2:
                //正在升级
                updatendLayout.setVisibility(View.INVISIBLE);
                currentversionTV.setVisibility(View.VISIBLE);
                newversionsizeTV.setVisibility(View.VISIBLE);
                // Confirm is hidden and the progress text view is shown; getDownloadProgress sets
                // its text and bar after each redraw.
                confirm.setVisibility(View.INVISIBLE);
                updatetextview.setVisibility(View.VISIBLE);
                installIngTv.setVisibility(View.VISIBLE);
                installIngTv.setText(R.string.installing_keepcharge);
                confirm.setTextColor(getResources().getColor(R.color.white));
                confirm.setBackgroundResource(R.drawable.confirm);
                confirm.setText(R.string.update_text);

                currentversionTV.setText(getString(R.string.version_current, curentversion));
                newversionsizeTV.setText(mCatUpdateMessage.getTotalsizestring());
                newversionTv.setText(getString(R.string.version_foundnew, mCatUpdateMessage.getNewcode()));
                newversionintroTv.setText(mCatUpdateMessage.getUpdateLog());
                progressLL.setVisibility(View.GONE);
                break;
            case 3:
                //没有更新
                updatendLayout.setVisibility(View.INVISIBLE);
                // The size and current-version lines are removed, and confirm becomes a
                // check-for-new-version button handled by checkUpdate.
                currentversionTV.setVisibility(View.GONE);
                newversionsizeTV.setVisibility(View.GONE);
                installIngTv.setVisibility(View.INVISIBLE);
                confirm.setVisibility(View.VISIBLE);
                updatetextview.setVisibility(View.INVISIBLE);
                confirm.setTextColor(getResources().getColor(R.color.blue_light));
                confirm.setBackgroundResource(R.drawable.update_bg);
                confirm.setText(R.string.checkfornewversion);
                newversionTv.setText(getString(R.string.isthenewversion) + curentversion);
                newversionintroTv.setText(mCatUpdateMessage.getUpdateLog());
                progressLL.setVisibility(View.GONE);
                break;
            case 5:
                //安装完毕，正在连接猫
                updatendLayout.setVisibility(View.INVISIBLE);
                currentversionTV.setVisibility(View.VISIBLE);
                newversionsizeTV.setVisibility(View.VISIBLE);
                // Confirm stays visible with the installing label, but onClick ignores taps in
                // this mode; the progress layout is shown while the version poll runs.
                confirm.setVisibility(View.VISIBLE);
                updatetextview.setVisibility(View.INVISIBLE);

                installIngTv.setVisibility(View.VISIBLE);
                installIngTv.setText(R.string.installing_keepcharge);
                confirm.setTextColor(getResources().getColor(R.color.white));
                confirm.setBackgroundResource(R.drawable.confirm);
                String text = getString(R.string.installing);
                confirm.setText(text);
                currentversionTV.setText(getString(R.string.version_current, curentversion));
                newversionsizeTV.setText(mCatUpdateMessage.getTotalsizestring());
                newversionTv.setText(getString(R.string.version_foundnew, mCatUpdateMessage.getNewcode()));
                newversionintroTv.setText(mCatUpdateMessage.getUpdateLog());
                progressLL.setVisibility(View.VISIBLE);
                break;
            case 6:
                //安装完毕，连接成功
                updatendLayout.setVisibility(View.VISIBLE);
                currentversionTV.setVisibility(View.GONE);
                newversionsizeTV.setVisibility(View.GONE);
                installIngTv.setVisibility(View.INVISIBLE);
                confirm.setVisibility(View.INVISIBLE);
                updatetextview.setVisibility(View.INVISIBLE);
                confirm.setTextColor(getResources().getColor(R.color.blue_light));
                confirm.setBackgroundResource(R.drawable.update_bg);
                confirm.setText(R.string.checkfornewversion);
                newversionTv.setText(getString(R.string.isthenewversion) + curentversion);
                newversionintroTv.setText(mCatUpdateMessage.getUpdateLog());
                progressLL.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume except while a download or install is running (modes 2 and 5). The
        // 2-second double-click guard inside checkUpdate() also keeps a resume right after a button
        // tap from sending a second request.
        if (mode != 2 && mode != 5) {
            checkUpdate();
        }
    }

    private void initListener() {
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // Only modes 1 and 3 act on a tap: 1 starts the link and install sequence, 3
                // checks again. Taps in 2, 5, 6 or any other mode do nothing.
                switch (mode) {
                    case 1:
                        link2cat();
                        break;
                    case 2:
                        break;
                    case 3:
                        checkUpdate();
                        break;
                    case 5:
                        break;
                }
            }
        });
    }

    /**
     * Message codes for the handler; removeMessages also uses them to cancel the queued poll of
     * each kind.
     */
    private final static int CATDOWNLOAD_PROGRESS = 1;
    private final static int GETCATVERSION = 2;

    /**
     * Each handled message sends its request and then reposts itself, which makes a loop that runs
     * until removeMessages is called: the version poll every 2000 ms and the progress poll every
     * 1000 ms. The requests are asynchronous, so the next poll is queued before the reply to the
     * current one arrives.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case GETCATVERSION:
                    getcatversion();
                    sendEmptyMessageDelayed(GETCATVERSION, 2000);
                    break;
                case CATDOWNLOAD_PROGRESS:
                    getDownloadProgress();
                    sendEmptyMessageDelayed(CATDOWNLOAD_PROGRESS, 1000);
                    break;
            }
        }
    };


    private void checkUpdate() {
        // When FileUtil.isDoubleClick(2000) reports a repeat, the check returns before showing the
        // dialog or sending anything.
        if (FileUtil.isDoubleClick(2000)) {
            return;
        }
        dialog.showTitle(R.string.checking);
        dialog.show();

        CatOperateUtils.GetCatDriveVersion(TAG, FileManager.getCatSn(), false, true, new CatOperatInterface.CheckRomUpdateCallback() {
            @Override
            public void onError(ErrorBean errorBean) {
                dialog.dismiss();
                // Any error falls back to the no-update screen.
                mode = 3;
                changemode();

            }

            @Override
            public void onRom(boolean canUp, boolean needUp, String platform, UpdateMessage.DataBean.CatVersionBean catVersionBean) {
                dialog.dismiss();
                // A null version bean means there is nothing newer: the stored update flag is
                // cleared and mode 3 is shown.
                if (catVersionBean == null) {
                    CustomToast.makeText(CatUpdateActivity.this, R.string.isthenewversion).show();
                    UpdateUtils.setCatNotUpdate();
                    mode = 3;
                    changemode();
                    return;
                }

                // needUp is copied before the canUp check, so a forced update can still block
                // back() when the screen ends in mode 3.
                mustupdate = needUp;

                String newcode = catVersionBean.getVer();
                String size = catVersionBean.getSize();

                String updatelog;
                // Chooses the Chinese log or the us_log text depending on the device language.
                if (CommonUtil.IsLanguageChinese()) {
                    updatelog = catVersionBean.getLog();
                } else {
                    updatelog = catVersionBean.getUs_log();
                }

                mCatUpdateMessage.setNewcode(newcode);
                mCatUpdateMessage.setUpdateLog(updatelog);
                mCatUpdateMessage.setDownloadLink(catVersionBean.getDllink());
                mCatUpdateMessage.setTotalsizestring(size);
                // The record is saved once with the new details, and saved again below with
                // needUpdate set when canUp allows the update.
                UpdateUtils.putCatUpdatemessage(mCatUpdateMessage);
                if (!canUp) {
                    CustomToast.makeText(CatUpdateActivity.this, R.string.isthenewversion).show();
                    UpdateUtils.setCatNotUpdate();
                    mode = 3;
                    changemode();
                } else {
                    mCatUpdateMessage.setNeedUpdate(true);
                    UpdateUtils.putCatUpdatemessage(mCatUpdateMessage);
                    mode = 1;
                    changemode();
                }

            }
        });
    }


    /**
     * Sends static_link with the saved sn to the center controller. Only a successful reply moves
     * on to install(); on error the dialog is dismissed and nothing else changes.
     */
    private void link2cat() {
        if (FileUtil.isDoubleClick(2000)) {
            return;
        }
        Map<String, Object> allparmas = new HashMap<>();
        allparmas.put("method", "static_link");
        Map<String, String> params = new HashMap<>();
        params.put("sn", SPUtils.getString("sn"));
        allparmas.put("params", params);
        dialog.showTitle(R.string.processting);
        dialog.show();

        NetUtil.getInstance().post(FileManager.centercontroller, TAG, new Gson().toJson(allparmas), new CallBack() {
            @Override
            public void onNetRequestSuccess(String data, Call call, Response response) throws JSONException {
                LogE(getClass() + ":link2cat: " + data);
                install();
            }

            @Override
            protected void onNetRequestError(String errormsg, ErrorBean errorBean) {
                super.onNetRequestError(errormsg, errorBean);
                dialog.dismiss();
            }

            @Override
            protected boolean enableShowToastOnError() {
                // This is the only request in this class that returns true here; the progress,
                // install and version requests return false.
                return true;
            }
        });
    }



    /**
     * Called by the handler every second while downloading. The reply's data is a percentage that
     * selects the next mode.
     */
    public void getDownloadProgress() {
        Map<String, Object> allparmas = new HashMap<>();
        Map<String, String> params = new HashMap<>();
        params.put("sn", SPUtils.getString("sn"));
        allparmas.put("method", "down_progress");
        allparmas.put("session", FileManager.session);
        allparmas.put("params", params);

        NetUtil.getInstance().post(FileManager.serverSysUrl, TAG, new Gson().toJson(allparmas), new CallBack() {
            @Override
            public void onNetRequestSuccess(String data, Call call, Response response) throws Exception {

                RomDonwLoadProgressBean downLoadProgressBean = new Gson().fromJson(data, RomDonwLoadProgressBean.class);
                int progress = downLoadProgressBean.getData();
                // 100 or more ends the download: mode 5, and the version poll starts in 2000 ms. A
                // negative value means failure, so the screen returns to mode 1 with a toast. Any
                // other value redraws mode 2 and updates the bar.
                if (progress >= 100) {
                    //下载完成
                    mHandler.removeMessages(CATDOWNLOAD_PROGRESS);
                    mode = 5;
                    changemode();
                    mHandler.sendEmptyMessageDelayed(GETCATVERSION, 2000);

                } else if (progress < 0) {
                    //error
                    mHandler.removeMessages(CATDOWNLOAD_PROGRESS);
                    mode = 1;
                    changemode();
                    CustomToast.makeText(CatUpdateActivity.this, R.string.downloadromfailed).show();
                } else {
                    //0-100
                    mode = 2;
                    changemode();
                    // The current size is derived from the size string. With "120.5MB" and
                    // progress 40, 120.5 / 100 * 40 = 48.2, which shows "48.2MB/120.5MB". If the
                    // text left after removing "MB" is not a number, the current size stays "0MB".
                    String totalsizestr = mCatUpdateMessage.getTotalsizestring();
                    String currentsize = "0MB";
                    try {
                        float totalsize = Float.parseFloat(totalsizestr.replace("MB", ""));
                        currentsize = decimalFormat.format(totalsize / 100 * progress) + "MB";
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    updatetextview.setText(currentsize + "/" + totalsizestr);
                    updatetextview.setProgress(progress);
                }
            }

            @Override
            protected boolean enableShowToastOnError() {
                return false;
            }
        });
    }

    /**
     * Asks the server to install from the saved download link with online set to true. On success
     * the screen enters mode 2, the bar resets to 0 with "0MB/total", and the first progress poll
     * is queued after 500 ms. On error only the dialog is dismissed.
     */
    private void install() {
        String downloadLink = mCatUpdateMessage.getDownloadLink();
        LogUtils.LogE("安装包路径：" + downloadLink);
        Map<String, Object> allparmas = new HashMap<>();
        allparmas.put("method", "install");
        allparmas.put("session", FileManager.session);
        Map<String, Object> params = new HashMap<>();
        params.put("url", downloadLink);
        params.put("online", true);
        allparmas.put("params", params);

        NetUtil.getInstance().post(FileManager.serverSysUrl, TAG, new Gson().toJson(allparmas), new CallBack() {
            @Override
            public void onNetRequestSuccess(String data, Call call, Response response) {
                LogE(getClass() + ":install: " + data);
                dialog.dismiss();
                mode = 2;
                changemode();
                mHandler.sendEmptyMessageDelayed(CATDOWNLOAD_PROGRESS, 500);
                updatetextview.setText("0MB" + "/" + mCatUpdateMessage.getTotalsizestring());
                updatetextview.setProgress(0);
            }

            @Override
            protected void onNetRequestError(String errormsg, ErrorBean errorBean) {
                super.onNetRequestError(errormsg, errorBean);
                dialog.dismiss();
            }

            @Override
            protected boolean enableShowToastOnError() {
                return false;
            }
        });
    }


    /**
     * Polled every 2000 ms after the download finishes. A reported version equal to the expected
     * new version completes the update. A different version, or no data, leaves the poll running.
     */
    private void getcatversion() {
        Map<String, Object> allparmas = new HashMap<>();
        allparmas.put("method", "getversion");
        allparmas.put("session", FileManager.session);
        Map<String, String> params = new HashMap<>();
        allparmas.put("params", params);

        NetUtil.getInstance().post(FileManager.serverSysUrl, TAG, new Gson().toJson(allparmas), new CallBack() {
            @Override
            public void onNetRequestSuccess(String data, Call call, Response response) throws JSONException {

                RomVersionBean downLoadProgressBean = new Gson().fromJson(data, RomVersionBean.class);
                RomVersionBean.DataBean dataBean = downLoadProgressBean.getData();
                if (dataBean != null) {
                    String newcode = dataBean.getVersion();
                    if (newcode.equals(mCatUpdateMessage.getNewcode())) {
                        //更新完毕
                        curentversion = newcode;
                        // Saved before changemode, which rereads "version" so that mode 6 shows
                        // the new value.
                        SPUtils.saveString("version", newcode);
                        SPUtils.saveString("versionno", dataBean.getVerno());
                        // Stops the poll, clears the stored update flag and mustupdate, shows mode
                        // 6 and reports completion for the saved sn.
                        mHandler.removeMessages(GETCATVERSION);
                        UpdateUtils.setCatNotUpdate();
                        mode = 6;
                        changemode();
                        mustupdate = false;
                        //上报更新成功
                        CatOperateUtils.finishUpDateForCatDrive(TAG, FileManager.serverSysUrl, SPUtils.getString("sn"));

                    }
                }

            }

            @Override
            protected boolean enableShowToastOnError() {
                return false;
            }
        });
    }


    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * With mustupdate set, every back request is ignored with no message. Otherwise modes 2 and 5
     * show a toast and stay on screen, and any other mode closes the activity.
     */
    private void back() {
        LogUtils.LogE(getClass() + "---返回---" + mode);
        if (mustupdate) {
            //强制升级时不能返回
        } else {
            switch (mode) {
                case 2:
                case 5:
                    //升级中不容许操作
                    CustomToast.makeText(this, R.string.romisupdateing).show();
                    break;
                default:
                    finish();
                    break;
            }
        }
    }
}
