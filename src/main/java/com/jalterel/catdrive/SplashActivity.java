/*
 * Decides where a cold start goes, using values saved through SPUtils. A first launch with no
 * binding runs the runtime permission request and a one-time agreement dialog. A pending phone
 * number goes to the code input screen. Other launches either go straight on or show a splash ad
 * first. On the ad path, the ad callbacks race a delayed MSG_GO_MAIN message: whichever comes
 * first calls getToMain, and mHasLoaded stops the message from acting once an ad result has
 * arrived.
 */
package com.jalterel.catdrive;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.MainThread;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import io.reactivex.functions.Consumer;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.jalterel.catdrive.core.util.CommonKey;
import com.jalterel.catdrive.core.util.LanguageUtil;
import com.jalterel.catdrive.core.util.PermissionUtil;
import com.jalterel.catdrive.customdialog.SimpleDialogClick;
import com.jalterel.catdrive.ui.activity.StartActivity;
import com.jalterel.catdrive.ui.activity.me.HtmlMiningActivity;
import com.jalterel.catdrive.utils.AppManager;
import com.jalterel.catdrive.utils.DateTools;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.OpenFiles;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.utils.TTAdManagerHolder;
import com.jalterel.catdrive.utils.UiUtlis;
import com.jalterel.catdrive.utils.WeakHandler;
import com.jalterel.catdrive.utils.ijkplayer.FullScreenUtils;
import com.jalterel.catdrive.view.activity.CatDriveInputCodeActivity;
import com.jalterel.catdrive.view.activity.mining.MiningJS;
import com.jalterel.catdrive.view.widget.dialog.NormalDialog;
import com.jalterel.catdrive.view.widget.dialog.UserPermissionDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;

public class SplashActivity extends AppCompatActivity implements WeakHandler.IHandler {

    /**
     * Plain main-thread handler that is only touched in onDestroy; the delayed navigation message
     * goes through mHandler instead.
     */
    private Handler handler = new Handler();
    /**
     * Read from the "firstlogin" preference in onCreate, default true; together with bind it
     * selects the first-launch permission flow both in onCreate and in getToMain.
     */
    public boolean firstLogin = true;
    /**
     * Binding flag kept as a string; only the exact value "false" counts as unbound, and a missing
     * preference also yields "false".
     */
    private String bind = "false";
    private static String TAG = "SplashActivity";
    /**
     * Delivers MSG_GO_MAIN back to handleMsg through the WeakHandler.IHandler interface this
     * activity implements; onSplashAdLoad clears its pending messages.
     */
    private final WeakHandler mHandler = new WeakHandler(this);
    /**
     * Both permissions are requested together, and RxPermissions emits a single true only when
     * every one of them is granted.
     */
    private static final String[] PERMISSIONS = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"};
    /**
     * 开屏广告加载超时时间
     */
    private static final int AD_TIME_OUT = 3000;
    /**
     * The what value of the fallback message posted 3000 ms after the ad request starts.
     */
    private static final int MSG_GO_MAIN = 1;
    private boolean mForceGoMain;
    private Activity mActivity;
    private TTAdNative mTTAdNative;
    private FrameLayout mSplashContainer;
    //是否已经收到广告加载结果
    private boolean mHasLoaded;
    private UserPermissionDialog mUserPermissionDialog;
    private NormalDialog normalDialog;
    /**
     * Set when the user leaves for the app settings page from the denial dialog, so that onResume
     * requests permissions once more on return.
     */
    private boolean mWentToSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Marks the window's content frame to fit system windows, so the splash layout set below
        // is inset by the system bars.
        ViewGroup contentParent = (ViewGroup) findViewById(android.R.id.content);
        contentParent.setFitsSystemWindows(true);
        super.onCreate(savedInstanceState);
        mActivity = this;
        FullScreenUtils.toggleHideyBar(mActivity);
        // setBackground needs API 16; older versions clear the window background drawable instead,
        // so either way the default window background is removed.
        if (Build.VERSION.SDK_INT >= 16)
            getWindow().getDecorView().setBackground(null);
        else getWindow().setBackgroundDrawable(null);

        setContentView(R.layout.activity_splash);
        firstLogin = SPUtils.getBoolean("firstlogin", true);


        bind = SPUtils.getString("bind", "false");


        mSplashContainer = (FrameLayout) findViewById(R.id.splash_container);
        mUserPermissionDialog = new UserPermissionDialog(mActivity);
        normalDialog = new NormalDialog(mActivity);

        // Ad loader taken from the shared holder; only loadSplashAd uses it.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);

        // Only a first launch with no saved binding goes through the permission and user agreement
        // flow. Every other launch goes to the gesture lock check or the splash ad when no phone
        // number is pending, and to the code input screen otherwise.
        if (firstLogin && "false".equals(bind)) {

            requestPermission();

        } else {
            if (SPUtils.getString("phone_numberW", null) == null) {
                boolean isSupportGestureLock = SPUtils.getBoolean("GESTURE_LOCK", false);
                boolean savedPatternExists = MyApplication.getInstance().getLockPatternUtils().savedPatternExists();
                // With gesture lock enabled and a saved pattern, the splash ad is skipped
                // entirely.
                if (isSupportGestureLock && savedPatternExists) {
                    getToMain();
                } else {
                    // Queued before the ad request, so the screen still moves on if no ad callback
                    // ever arrives; its 3000 ms matches AD_TIME_OUT, and mHasLoaded decides
                    // whether it acts.
                    mHandler.sendEmptyMessageDelayed(MSG_GO_MAIN, 3000);
                    loadSplashAd();
                }
            } else {
                Intent intent = new Intent(mActivity, CatDriveInputCodeActivity.class);
                intent.putExtra("phone_number", SPUtils.getString("phone_numberW"));
                intent.putExtra("phone_area", SPUtils.getString("cat_area_code"));
                startActivity(intent);
                // Clearing the pending number after the intent has copied it makes the next launch
                // skip this branch.
                SPUtils.saveString("phone_numberW", null);
                finish();
            }
        }


    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Resources of this activity come from the context LanguageUtil returns for newBase.
        super.attachBaseContext(LanguageUtil.attachBaseContext(newBase));
    }

    /**
     * Asks for both PERMISSIONS at once and branches on the single result. If granted, it shows
     * the agreement dialog while its flag is still true, otherwise it routes at once by
     * phone_numberW. If denied, it shows a dialog leading to the app settings page. Called from
     * onCreate, onResume and getToMain.
     */
    private void requestPermission() {
        new RxPermissions(this).request(PERMISSIONS).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {


                    // The agreement flag is stored with the _APP variants of SPUtils; once the
                    // user confirms, it becomes false and later grants skip the dialog.
                    if (SPUtils.getBoolean_APP("user_permission_service_need_show_2", true)) {
                        // The isShowing check keeps a repeated grant, such as one after returning
                        // from settings, from showing the dialog again or replacing its listener.
                        if (!mUserPermissionDialog.isShowing()) {
                            mUserPermissionDialog.show();

                            mUserPermissionDialog.setDialogClick(new SimpleDialogClick() {
                                @Override
                                public void onSure(String text) {
                                    super.onSure(text);

                                    // Cleared before routing, so the agreement is not shown again
                                    // whichever screen follows.
                                    SPUtils.saveBoolean_APP("user_permission_service_need_show_2", false);
                                    if (SPUtils.getString("phone_numberW", null) != null) {
                                        Intent intent = new Intent(mActivity, CatDriveInputCodeActivity.class);
                                        intent.putExtra("phone_number", SPUtils.getString("phone_numberW"));
                                        intent.putExtra("phone_area", SPUtils.getString("cat_area_code"));
                                        startActivity(intent);
                                        SPUtils.saveString("phone_numberW", null);


                                    } else {
                                        // Resets both the saved flag and the static OpenFiles
                                        // copy, so newGuide does not pick the mining page because
                                        // of this flag.
                                        SPUtils.saveBoolean("isOpenExploitActivity", false);
                                        OpenFiles.isOpenExploitActivity = false;
                                        Intent intent = new Intent(mActivity, StartActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);


                                    }

                                }

                                @Override
                                public void oncancel() {
                                    super.oncancel();
                                    // Declining the agreement exits the whole app through
                                    // AppManager, not just this screen.
                                    AppManager.getInstance().exit();
                                }
                            });
                        }


                    } else {
                        // Same routing as the dialog's confirm path, for when the agreement was
                        // already accepted.
                        if (SPUtils.getString("phone_numberW", null) != null) {
                            Intent intent = new Intent(mActivity, CatDriveInputCodeActivity.class);
                            intent.putExtra("phone_number", SPUtils.getString("phone_numberW"));
                            intent.putExtra("phone_area", SPUtils.getString("cat_area_code"));
                            startActivity(intent);
                            SPUtils.saveString("phone_numberW", null);
                        } else {
                            SPUtils.saveBoolean("isOpenExploitActivity", false);
                            OpenFiles.isOpenExploitActivity = false;
                            Intent intent = new Intent(mActivity, StartActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);


                        }
                    }


                } else {
                    // Only one denial dialog is shown at a time; its confirm button sets
                    // mWentToSettings before opening settings, so the request repeats in onResume.
                    if (!normalDialog.isShowing()) {
                        normalDialog.setSureTvText(R.string.tosetting).setContentTvText(R.string.needauthor)
                                .setDialogClick(new SimpleDialogClick() {
                                    @Override
                                    public void onSure(String text) {
                                        super.onSure(text);
                                        mWentToSettings = true;
                                        mActivity.startActivity(PermissionUtil.getAppDetailSettingIntent(mActivity));

                                    }
                                }).show();
                    }

                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWentToSettings) {
            // Reset before the request, so a later onResume without another settings trip does not
            // ask again.
            mWentToSettings = false;
            requestPermission();
        }
    }

    /**
     * Common exit of every splash route: the gesture lock path, ad error, timeout, missing view,
     * skip or time over, and the fallback message. It starts the next screen and then finishes
     * this activity.
     */
    private void getToMain() {

        if (firstLogin && "false".equals(bind)) {
            requestPermission();
        } else {
            newGuide();
        }

        finish();
    }


    /**
     * Runs log cleanup and upload, then picks the next screen. It opens the mining page when
     * isOpenExploitActivity is set, or when the saved API URL is missing or has length zero; it
     * opens MainActivity only when that value is non-empty.
     */
    private void newGuide() {
        delAndUploadLog();

        if (SPUtils.getBoolean("isOpenExploitActivity", false)) {
            Bundle bundle = new Bundle();
            bundle.putString("url", FileManager.MINING_URL);
            bundle.putString("title", getString(R.string.mining));
            MiningJS.setBackState(false);
            UiUtlis.intentUI(this, HtmlMiningActivity.class, bundle, false);


        } else {
            if (SPUtils.getString(CommonKey.API_URL()) != null) {
                if (SPUtils.getString(CommonKey.API_URL()).length() != 0) {
                    Intent intent = new Intent(this, MainActivity.class);
                    // CLEAR_TOP closes activities above an existing MainActivity in the task
                    // instead of stacking another; the fade animations replace the default
                    // transition.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    overridePendingTransition(R.anim.alpha_out, R.anim.alpha_in);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", FileManager.MINING_URL);
                    bundle.putString("title", getString(R.string.mining));
                    MiningJS.setBackState(false);
                    UiUtlis.intentUI(this, HtmlMiningActivity.class, bundle, false);
                }

            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", FileManager.MINING_URL);
                bundle.putString("title", getString(R.string.mining));
                MiningJS.setBackState(false);
                UiUtlis.intentUI(this, HtmlMiningActivity.class, bundle, false);

            }

        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        handler.removeCallbacks(null);

    }

    /**
     * 删除1周前的日志并上传日志
     */
    private void delAndUploadLog() {
        // Log files are named by date plus ".log". An empty or unlistable folder skips straight to
        // the upload, and the upload also runs when the folder is absent.
        File log = new File(FileManager.logcat);
        long cu = System.currentTimeMillis();
        if (log.exists() && log.isDirectory()) {
            File[] listFiles = log.listFiles();
            if (listFiles == null || listFiles.length == 0) {
                FileManager.uploadLogReal(this);
                return;
            }
            for (File file : listFiles) {
                if (FileUtil.isUsefulFile2(file)) {
                    String name = file.getName();
                    if (name.endsWith(".log")) {
                        String replace = name.replace(".log", "");
                        // The name without ".log" is parsed as a time; anything older than
                        // 7*24*60*60*1000 = 604,800,000 ms is deleted. That product fits in an int
                        // and widens to long in the subtraction.
                        if ((cu - DateTools.getLongTim_(replace)) > 7 * 24 * 60 * 60 * 1000) {
                            file.delete();
                        }
                    }
                }
            }
        }

        FileManager.uploadLogReal(this);


    }

    /**
     * Requests one splash ad unless the serial from FileManager.getCatSn equals either listed
     * value. In that case nothing is requested, and only the fallback message from onCreate moves
     * the screen on.
     */
    private void loadSplashAd() {

        String TestCatSn = "C1CS42M0GFKX2B0Z", MyCatSn = "C1CS0PL7AG7G0DBV";

        //这两台设备不加载广告
        if (!TestCatSn.equals(FileManager.getCatSn()) && !MyCatSn.equals(FileManager.getCatSn())) {
            //创建开屏广告请求参数AdSlot
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId("835031733")
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .build();
            //加载开屏广告
            mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
                // Error and timeout both set mHasLoaded, so the fallback message finds a result
                // already received and does nothing, then they leave at once.
                @MainThread
                @Override
                public void onError(int code, String message) {
                    mHasLoaded = true;
                    getToMain();
                }

                @MainThread
                @Override
                public void onTimeout() {
                    mHasLoaded = true;
                    getToMain();
                }

                @MainThread
                @Override
                public void onSplashAdLoad(TTSplashAd ad) {
                    // Removing all mHandler messages cancels the fallback, so from here only a
                    // missing view or the ad's skip or time-over callbacks end the splash.
                    mHasLoaded = true;
                    mHandler.removeCallbacksAndMessages(null);
                    if (ad != null) {
                        //获取SplashView
                        View view = ad.getSplashView();
                        if (view != null) {
                            // Clearing the container first keeps exactly one splash view in it.
                            mSplashContainer.removeAllViews();
                            //把SplashView 添加到ViewGroup中
                            mSplashContainer.addView(view);
                        } else {
                            getToMain();
                        }
                        //设置SplashView的交互监听器
                        ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                            // Clicks and shows are ignored; navigation waits for skip or time
                            // over.
                            @Override
                            public void onAdClicked(View view, int i) {
                            }

                            @Override
                            public void onAdShow(View view, int i) {
                            }

                            // Skip and time over both leave through getToMain.
                            @Override
                            public void onAdSkip() {
                                getToMain();
                            }

                            @Override
                            public void onAdTimeOver() {
                                getToMain();
                            }
                        });
                        //为SplashView的下载类广告添加下载状态的监听
                        if (ad.getInteractionType() == 4) {
                            ad.setDownloadListener(new TTAppDownloadListener() {
                                boolean hasShow = false;

                                @Override
                                public void onIdle() {
                                }

                                @Override
                                public void onDownloadActive(long l, long l1, String s, String s1) {
                                    if (!hasShow) {
                                        hasShow = true;
                                    }
                                }

                                @Override
                                public void onDownloadPaused(long l, long l1, String s, String s1) {
                                }

                                @Override
                                public void onDownloadFailed(long l, long l1, String s, String s1) {
                                }

                                @Override
                                public void onDownloadFinished(long l, String s, String s1) {
                                }

                                @Override
                                public void onInstalled(String s, String s1) {
                                }
                            });
                        }
                    }
                }
            }, AD_TIME_OUT);
        }

    }


    @Override
    public void handleMsg(Message msg) {
        // Only MSG_GO_MAIN is handled; it navigates unless an ad callback already set mHasLoaded.
        // For example, an error at 800 ms calls getToMain and sets the flag, so the message at
        // 3000 ms does nothing.
        switch (msg.what) {
            case MSG_GO_MAIN:
                if (!mHasLoaded) {
                    getToMain();
                }
                break;

        }
    }
}
