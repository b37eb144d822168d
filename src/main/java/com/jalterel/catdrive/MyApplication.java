/*
 * Sets up the app's libraries at startup: player, router, network, storage, ads, push and the X5
 * web kernel. In the main process it also tracks activities to detect foreground switches, shows
 * an interstitial ad at most once per four hours and opens the gesture-lock screen. It is also the
 * hub for the local greenDAO cache of drive listings. Every cache query is scoped to the current
 * device serial from FileManager.getCatSn(), and rows with state 1 are treated as deleted. Delete,
 * move and rename updates run on an RxJava io thread, then post a DeleteMessage, MoveMessage or
 * RenameMessage through EventBus on the main thread.
 */
package com.jalterel.catdrive;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.danikula.videocache.HttpProxyCacheServer;
import com.jalterel.catdrive.core.base.BaseApplication;
import com.jalterel.catdrive.core.util.Config;
import com.jalterel.catdrive.core.util.LanguageUtil;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.db.BeanFileDao;
import com.jalterel.catdrive.enums.GestureStatus;
import com.jalterel.catdrive.hongbao.GoldMiningJS;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.projo.eventbus.DeleteMessage;
import com.jalterel.catdrive.projo.eventbus.MoveMessage;
import com.jalterel.catdrive.projo.eventbus.RenameMessage;
import com.jalterel.catdrive.utils.AppManager;
import com.jalterel.catdrive.utils.Dbutils;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.MediaCacheFileNameGenerator;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.utils.TTAdManagerHolder;
import com.jalterel.catdrive.utils.UiUtlis;
import com.jalterel.catdrive.view.activity.GestureActivity;
import com.jalterel.catdrive.view.activity.ShareActivity;
import com.jalterel.catdrive.view.widget.gesture.LockPatternUtils;
import com.lzy.okgo.OkGo;
import com.orhanobut.hawk.Hawk;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;
import com.umeng.socialize.PlatformConfig;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import org.json.JSONException;
import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class MyApplication extends BaseApplication {
    /**
     * Set in onCreate from getApplicationContext(), so getContext() returns null if called before
     * the Application has been created.
     */
    private static Context mContext;
    public static Context getContext() {
        return mContext;
    }
    /**
     * Option codes shared by getBeanFileList and getBeanfileUnique to pick the column matched
     * against the parameter: Dir, Path or Name; any other value falls back to Dir.
     */
    public static final int DIREQ = 1;
    public static final int PATHEQ = 2;
    public static final int NAMEEQ = 3;
    /**
     * Assigned in onCreate; getInstance() returns null before that, and the foreground check in
     * onActivityStarted depends on it being set.
     */
    private static MyApplication globalContext = null;
    public static boolean innerWifi = false;
    public static String PROCESS_NAME_CATDRIVE = "process_name_catdrive";


    //判断程序处于前台还是后台
    public static boolean isAppInBackground = false;


    /**
     * Built on first use by getProxy and then reused for the process lifetime.
     */
    private HttpProxyCacheServer proxy;
    private TTAdNative mTTAdNative;

    /**
     * Count of started but not yet stopped activities. A step from 0 in onActivityStarted marks a
     * switch to foreground, and reaching 0 again in onActivityStopped marks a switch to
     * background.
     */
    private int activityCount = 0;
    /**
     * Set on each foreground switch and each resume; onRenderSuccess shows the loaded interstitial
     * in this activity.
     */
    private Activity lastActivity = null;

    /**
     * The ad most recently delivered to loadExpressAd; onRenderSuccess shows this field, not the
     * listener's parameter.
     */
    private TTNativeExpressAd mTTAd;

    //微信登录用到
    {
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }

    /**
     * Falls back to the literal "username" when nothing, or an empty string, is stored.
     */
    public String getUserName() {
        String name = SPUtils.getString("username");
        if (TextUtils.isEmpty(name)) {
            name = "username";
        }
        return name;
    }

    /**
     * Converts milliseconds to whole seconds by cutting the last three digits of the decimal
     * string. For example, getTime() 1234567 gives "1234567", which is cut to "1234" and returns
     * 1234. A null date, or a value with three or fewer digits, returns 0.
     */
    public static int getSecondTimestamp(Date date) {
        if (null == date) {
            return 0;
        }
        String timestamp = String.valueOf(date.getTime());
        int length = timestamp.length();
        if (length > 3) {
            return Integer.valueOf(timestamp.substring(0, length - 3));
        } else {
            return 0;
        }
    }


    /**
     * Created in onCreate before the lifecycle callbacks are registered, because onActivityStarted
     * calls savedPatternExists() on it through getInstance().
     */
    private LockPatternUtils mLockPatternUtils;

    public LockPatternUtils getLockPatternUtils() {
        return mLockPatternUtils;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();

        //加载IjkPlayer
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");

        ARouter.init(this);

        globalContext = this;
        context = this;


        mLockPatternUtils = new LockPatternUtils(this);

        // One-time migration: a language stored under "langue" in the default store is copied to
        // "applanguage" in the app store and the old key is removed. The branch therefore runs
        // only while the old key still holds a value.
        if (!TextUtils.isEmpty(SPUtils.getString("langue"))) {
            SPUtils.saveString_APP("applanguage", SPUtils.getString("langue"));
            SPUtils.removeKey("langue");
        }
        Config.init();

        FileManager.init();
        OkGo.init(this);
        Hawk.init(this).build();
        // 穿山甲广告代码
        //初始化广告
        TTAdManagerHolder.init(this);
        // TTAdManagerHolder.init must run before get().createAdNative. The resulting loader is
        // kept for loadExpressAd.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);

        // Everything above runs in every process that starts this Application. The block below
        // runs only in the process whose name equals the package name; if getProcessName returns
        // null, the block is skipped.
        int pid = android.os.Process.myPid();
        String processAppName = getProcessName(getApplicationContext(), pid);
        // 读取进程id所对应的进程名字，与包名相等的就是主进程(有多进程的情况下需要，没有的话可以不用)
        if (getPackageName().equals(processAppName)) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
            initXgPush();
            initX5Reader();
            closeAndroidPDialog();
            FileManager.initDir();


            // These callbacks keep AppManager's activity list and activityCount in step with the
            // real activity lifecycle. They are the only place where lastActivity and
            // isAppInBackground change.
            registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle bundle) {
                    LogUtils.LogE(activity + "onActivityCreated");
                    AppManager.getInstance().addActivity(activity);
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    if (activity.getClass().getSimpleName().equals("TTRewardExpressVideoActivity")) {
                        //将广告的Activity传给JS控制其结束
                        LogUtils.LogE(">>>>>>>>>>>>>>>>>>>TTRewardExpressVideoActivity切到前台  lifecycle:" + activity);
                        GoldMiningJS.setAdActivity(activity);
                    }
                    // Tested before activityCount++, so the branch runs only for the first start
                    // after the count was zero: at launch or on return from background.
                    if (activityCount == 0) {
                        //应用切前台
                        isAppInBackground = false;
                        LogUtils.i("MyApplication", "APP切换到前台了");
                        lastActivity = activity;
                        // The ad is skipped on the splash screen and when fewer than 14400 seconds
                        // (four hours) have passed since the stored time. The new time is saved
                        // before the request, so a failed or empty load still waits another four
                        // hours.
                        if (null != activity && !(activity instanceof SplashActivity) && (getSecondTimestamp(new Date()) - SPUtils.getInt_APP("lastExpressAd") > 14400)) {
                            SPUtils.saveInt_APP("lastExpressAd", getSecondTimestamp(new Date()));
                            loadExpressAd();
                        }
                        boolean saveLock = SPUtils.getBoolean("GESTURE_LOCK", false);
                        boolean ifsavedPatternExists = getInstance().getLockPatternUtils().savedPatternExists();
                        // The lock screen opens only when the gesture lock is enabled and a
                        // pattern is saved. ShareActivity never triggers it.
                        if (saveLock && ifsavedPatternExists && null != activity && !(activity instanceof ShareActivity)) {
                            // The splash screen gets a longer delay (600 ms versus 100 ms).
                            // Clearing the handler first drops any lock screen still pending, so
                            // rapid switches post only one.
                            delayTime = activity instanceof SplashActivity ? 600 : 100;
                            mHandler.removeCallbacksAndMessages(null);
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("status", GestureStatus.ChoiceConfirm);
                                    UiUtlis.intentUI4NewTask(BaseApplication.context, GestureActivity.class, bundle);
                                }
                            }, delayTime);
                        }
                    }
                    // Incremented for every start, including the first, so the count stays
                    // balanced with the decrement in onActivityStopped.
                    activityCount++;
                    LogUtils.LogE(">>>>>>>>>>>>>>>>>>>切到前台  lifecycle:" + activity);
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    LogUtils.LogE(activity + "onActivityResumed");
                    // Keeping the resumed activity here gives a later-rendered ad a current host
                    // even after navigation within the app.
                    lastActivity = activity;
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    LogUtils.LogE(activity + "onActivityPaused");
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    // When the last started activity stops, the count returns to 0 and the app
                    // counts as being in the background until the next start.
                    activityCount--;
                    if (activityCount == 0) {
                        //应用切后台
                        isAppInBackground = true;
                        LogUtils.i("MyApplication", "APP退到后台了");
                    }
                    LogUtils.LogE(">>>>>>>>>>>>>>>>>>>切到后台  lifecycle:" + activity);
                    if (activity instanceof MainActivity) {
                    }
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    LogUtils.LogE(activity + "onActivitySaveInstanceState");
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    LogUtils.LogE(activity + "onActivityDestroyed");
                    // Paired with addActivity in onActivityCreated, so AppManager holds only
                    // activities that have not been destroyed.
                    AppManager.getInstance().removeActivity(activity);
                }
            });
        }
    }

    /**
     * Requests one interstitial express ad sized 300 by 300 dp. On load, the first ad receives
     * listeners from bindAdListener and is rendered; it is displayed only once onRenderSuccess
     * fires. Load errors are ignored.
     */
    private void loadExpressAd() {
        // 这两台设备不展示广告
        if ("C1CS42M0GFKX2B0Z".equals(FileManager.getCatSn()) || "C1CS0PL7AG7G0DBV".equals(FileManager.getCatSn()))
            return;
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_AD_CODE_ID") //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(300, 300) //期望模板广告view的size,单位dp
                .setImageAcceptedSize(640, 320)
                .build();
        //请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result returns early and leaves any earlier mTTAd in place.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                mTTAd = ads.get(0);
                bindAdListener(mTTAd);
                startTime = System.currentTimeMillis();
                mTTAd.render();

            }
        });
    }

    /**
     * Of the interaction callbacks, only render success acts: it shows mTTAd in lastActivity and
     * does nothing if no activity has resumed yet. As called from loadExpressAd, ad and mTTAd are
     * the same object.
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
            }

            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                if (null != lastActivity) {
                    mTTAd.showInteractionExpressAd(lastActivity);
                }
            }
        });
        //可选，下载类广告的下载监听设置
        if (ad.getInteractionType() == 4) {
            ad.setDownloadListener(new TTAppDownloadListener() {
                @Override
                public void onIdle() {
                }

                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                    // Flips the flag on the first progress callback; later calls leave it true.
                    if (!mHasShowDownloadActive) {
                        mHasShowDownloadActive = true;
                    }
                }

                @Override
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                }

                @Override
                public void onInstalled(String fileName, String appName) {
                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                }
            });
        }
    }

    private Handler mHandler = new Handler();
    private int delayTime = 600;
    private long startTime = 0;
    private boolean mHasShowDownloadActive = false;

    /**
     * Lazily builds one proxy per application and returns it on later calls. The context's
     * application context is cast to MyApplication, so the context must belong to this app.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        MyApplication app = (MyApplication) context.getApplicationContext();
        return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
    }

    private HttpProxyCacheServer newProxy() {
        // The limit is 1024*1024*1024, which fits in an int as 1073741824, times 2L, which makes
        // the product a long: 2147483648 bytes, or 2 GiB. Files go to FileManager.MediaCache and
        // are named by MediaCacheFileNameGenerator.
        return new HttpProxyCacheServer.Builder(this)
                .maxCacheSize(1024 * 1024 * 1024 * 2L)
                .cacheDirectory(new File(FileManager.MediaCache))
                .fileNameGenerator(new MediaCacheFileNameGenerator())
                .build();
    }


    /**
     * Uses reflection on hidden framework members. Each block has its own catch, so a missing
     * class, method or field on a given Android version only prints a stack trace, and the next
     * block still runs.
     */
    private void closeAndroidPDialog() {
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Obtains the current ActivityThread and sets its mHiddenApiWarningShown field to
            // true, so the platform treats its hidden-API warning dialog as already shown.
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers a download and install listener that only logs, then starts kernel initialisation
     * with a callback that logs whether the kernel loaded.
     */
    private void initX5Reader() {
        QbSdk.PreInitCallback preInitCallback = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {
                // x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
                LogUtils.LogE("X5内核onViewInitFinished is " + b);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        //x5内核初始化接口
        QbSdk.setTbsListener(new TbsListener() {
            @Override
            public void onDownloadFinish(int i) {
                LogUtils.LogE("X5内核下载完成回调");
            }

            @Override
            public void onInstallFinish(int i) {
                LogUtils.LogE("X5内核安装完成回调：" + i);
            }

            @Override
            public void onDownloadProgress(int i) {
                LogUtils.LogE("X5内核下载回调：" + i);
            }
        });
        // Allows the kernel download on mobile data as well as Wi-Fi.
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.initX5Environment(getApplicationContext(), preInitCallback);
    }

    //信鸽初始化,开启推送
    private void initXgPush() {
        // 关闭xg调试模式
        XGPushConfig.enableDebug(this, false);
        //注册信鸽推送服务
        XGPushManager.registerPush(this, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                //token在设备卸载重装的时候有可能会变
                LogUtils.d("TPush", "信鸽推送注册成功，设备token为：" + data);
                SPUtils.saveString("token", data.toString());
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                // Failure is only logged; no token is saved, so any token stored earlier stays
                // under "token".
                LogUtils.d("TPush", "信鸽推送注册失败，错误码：" + errCode + ",错误信息：" + msg);
            }
        });
    }

    /**
     * Every cache method below goes through this DAO obtained from Dbutils.
     */
    public BeanFileDao getCacheMainDao() {
        return Dbutils.getCacheDao();
    }

    /**
     * Scans the running processes for an entry whose pid matches. Returns null when the system
     * gives no list or when nothing matches.
     */
    public String getProcessName(Context context, int pid) {

        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = manager.getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            LogUtils.LogE(procInfo.processName + "----" + procInfo.pid);
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }

    public static MyApplication getInstance() {
        return globalContext;
    }

    /**
     * Soft-deletes cached rows for the removed paths on an io thread. It then posts a
     * DeleteMessage on the main thread, with catsn as its flag, the paths and delList. An
     * exception goes to the empty onError, so no message is posted.
     */
    public void delFileFromDb(List<String> delFilePaths, List<BeanFile> delList, String catsn) {
        Observable.create(new ObservableOnSubscribe<DeleteMessage>() {
            @Override
            public void subscribe(ObservableEmitter<DeleteMessage> e) throws Exception {
                for (String path : delFilePaths) {
                    List<BeanFile> filelist;
                    // A path ending in "/" is a folder. Its direct children (Dir equals path) and
                    // its own row (Path equals path) are soft-deleted, and deeper descendants are
                    // hard-deleted by deleAllDirlist. A file path matches only its own row.
                    if (path.endsWith("/")) {
                        filelist = getBeanFileList(DIREQ, path);
                        filelist.addAll(getBeanFileList(PATHEQ, path));
                        deleAllDirlist(path);
                    } else {
                        filelist = getBeanFileList(PATHEQ, path);
                    }
                    // State 1 keeps the rows but hides them from every read, since each query
                    // filters on State not equal to 1. putCache2Db later removes such rows when
                    // the same entries arrive again.
                    for (BeanFile bean : filelist) {
                        bean.setState(1);
                    }
                    getCacheMainDao().saveInTx(filelist);
                }

                DeleteMessage deleteMessage = new DeleteMessage();
                deleteMessage.setFlag(catsn);
                deleteMessage.setDelPaths(delFilePaths);
                deleteMessage.setDelList(delList);
                e.onNext(deleteMessage);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DeleteMessage>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DeleteMessage deleteMessage) {
                EventBus.getDefault().post(deleteMessage);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Returns the current device's live rows matching the chosen column, newest Time first. As a
     * side effect, rows that FileUtil.isUsefulNetBeanFile rejects are deleted from the database
     * and dropped from the result.
     */
    private List<BeanFile> getBeanFileList(int option, String paramater) {
        QueryBuilder<BeanFile> builder = null;
        WhereCondition condition = null;
        switch (option) {
            case DIREQ:
                condition = BeanFileDao.Properties.Dir.eq(paramater);
                break;
            case PATHEQ:
                condition = BeanFileDao.Properties.Path.eq(paramater);
                break;
            case NAMEEQ:
                condition = BeanFileDao.Properties.Name.eq(paramater);
                break;
            default:
                condition = BeanFileDao.Properties.Dir.eq(paramater);
                break;
        }

        builder = getCacheMainDao().queryBuilder()
                .where(condition,
                        BeanFileDao.Properties.Catsn.eq(FileManager.getCatSn()),
                        BeanFileDao.Properties.State.notEq(1));

        builder.orderDesc(BeanFileDao.Properties.Time);
        List<BeanFile> beanFiles = builder.list();

        List<BeanFile> uselessFiles = new ArrayList<>();
        for (BeanFile file : beanFiles) {
            if (!FileUtil.isUsefulNetBeanFile(file)) {
                uselessFiles.add(file);
            }
        }
        LogUtils.LogE("未知文件列表：" + uselessFiles);
        getCacheMainDao().deleteInTx(uselessFiles);
        beanFiles.removeAll(uselessFiles);
        return beanFiles;
    }

    /**
     * Upserts by path. Copying the id of an existing live row with the same path makes save update
     * that row instead of inserting a second one; with no match, bean keeps its own id. The device
     * serial is always overwritten.
     */
    public void upDateCacheBeanFile(BeanFile bean) {
        BeanFile cacheDirFile = getBeanfileUnique(PATHEQ, bean.getPath());
        if (null != cacheDirFile) {
            bean.set_id(cacheDirFile.get_id());
        }
        bean.setCatsn(FileManager.getCatSn());
        getCacheMainDao().save(bean);
    }


    /**
     * object maps each moved item's old path to its name in the target folder. optString returns
     * an empty string for a missing key, so such items keep their cached row unchanged.
     */
    public void operateMoveFileInSp(String currentPath, String toDirPath, List<BeanFile> successList, JSONObject object) throws JSONException {
        Observable.create(new ObservableOnSubscribe<MoveMessage>() {
            @Override
            public void subscribe(ObservableEmitter<MoveMessage> e) throws Exception {
                for (BeanFile beanFile : successList) {
                    String type = beanFile.getType();
                    String oldPath = beanFile.getPath();
                    BeanFile cacheFile = getBeanfileUnique(PATHEQ, oldPath);
                    if (null != cacheFile && object != null) {
                        String newName = object.optString(oldPath);
                        if (!TextUtils.isEmpty(newName)) {
                            cacheFile.setName(newName);
                            cacheFile.setDir(toDirPath);
                            // Folder paths end in "/". For toDirPath "/b/", folder "x" becomes
                            // "/b/x/" and file "y.jpg" becomes "/b/y.jpg".
                            cacheFile.setPath(toDirPath + newName + (type.equals("dir") ? "/" : ""));
                            cacheFile.setCatsn(FileManager.getCatSn());
                            getCacheMainDao().save(cacheFile);
                        }
                    }
                    // Cached rows below the old folder still carry the old prefix, so they are
                    // removed and must reload. This runs even when the folder itself had no cached
                    // row.
                    if (type.equals("dir")) {
                        deleAllDirlist(oldPath);
                    }
                }
                // The message carries the caller's successList and paths, not the updated database
                // rows.
                MoveMessage moveSuccessMsg = new MoveMessage();
                moveSuccessMsg.setSuccessList(successList);
                moveSuccessMsg.setToPath(toDirPath);
                moveSuccessMsg.setCurrentPath(currentPath);
                e.onNext(moveSuccessMsg);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MoveMessage>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(MoveMessage moveMessage) {
                EventBus.getDefault().post(moveMessage);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Keeps the cached row's Dir and replaces only the last segment: Dir "/a/" with newName "b"
     * gives "/a/b/" for a folder and "/a/b" for a file. The posted RenameMessage has flag "catnet"
     * and carries the original file, newName and inPutName.
     */
    public void reNameSuccessUpdateDb(BeanFile oriFile, String newName, String inPutName) {
        Observable.create(new ObservableOnSubscribe<RenameMessage>() {
            @Override
            public void subscribe(ObservableEmitter<RenameMessage> e) throws Exception {
                String oldPath = oriFile.getPath();
                String type = oriFile.getType();
                BeanFile cacheFile = getBeanfileUnique(PATHEQ, oldPath);
                if (null != cacheFile) {
                    cacheFile.setName(newName);
                    cacheFile.setPath(cacheFile.getDir() + newName + (type.equals("dir") ? "/" : ""));
                    cacheFile.setCatsn(FileManager.getCatSn());
                    getCacheMainDao().save(cacheFile);
                }
                if (type.equals("dir")) {
                    deleAllDirlist(oldPath);
                }
                RenameMessage renameMessage = new RenameMessage();
                renameMessage.setFlag("catnet");
                renameMessage.setFile(oriFile);
                renameMessage.setInputName(inPutName);
                renameMessage.setNetName(newName);
                e.onNext(renameMessage);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RenameMessage>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(RenameMessage renameMessage) {
                EventBus.getDefault().post(renameMessage);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads all rows of the current device and hard-deletes those whose path starts with oldPath
     * but is not equal to it. For "/a/", it removes "/a/x.jpg" and "/a/b/c.mp3" but keeps "/a/".
     * The test is a plain string prefix, so it relies on oldPath ending in "/", as folder paths do
     * here.
     */
    private void deleAllDirlist(String oldPath) {
        List<BeanFile> beanFiles = getCacheMainDao().queryBuilder().where(BeanFileDao.Properties.Catsn.eq(FileManager.getCatSn())).list();
        List<BeanFile> childCacheList = new ArrayList<>();
        for (BeanFile beanFile : beanFiles) {
            String cachePath = beanFile.getPath();
            if (cachePath.startsWith(oldPath) && !cachePath.equals(oldPath)) {
                beanFile.setState(1);
                childCacheList.add(beanFile);
            }
        }
        getCacheMainDao().deleteInTx(childCacheList);
    }

    //缓存目录列表到本地sqlite
    public void putCache2Db(String path, List<BeanFile> cacheFiles) {
        // A null or empty list does nothing, so an empty listing leaves old rows in place. The
        // list is copied first, so later changes by the caller do not affect what the io thread
        // writes.
        if (cacheFiles == null || cacheFiles.isEmpty()) {
            return;
        }
        final List<BeanFile> cacheList = new ArrayList<>(cacheFiles);
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                try {
                    //删除标记
                    List<BeanFile> delList = getCacheMainDao().queryBuilder().where(BeanFileDao.Properties.State.eq(1), BeanFileDao.Properties.Catsn.eq(FileManager.getCatSn())).build().list();
                    // Of the soft-deleted rows, only those equal under BeanFile.equals to an
                    // incoming entry are removed; other soft-deleted rows stay hidden.
                    delList.retainAll(cacheList);
                    getCacheMainDao().deleteInTx(delList);


                    // Next, every row of this device equal to an incoming entry is deleted, so the
                    // insert below replaces those rows rather than adding copies beside them.
                    List<BeanFile> cacheBeanFiles = getCacheMainDao().queryBuilder()
                            .where(BeanFileDao.Properties.Catsn.eq(FileManager.getCatSn()))
                            .list();
                    ArrayList<BeanFile> customers = new ArrayList<BeanFile>(cacheList);
                    cacheBeanFiles.retainAll(customers);
                    getCacheMainDao().deleteInTx(cacheBeanFiles);


                    for (BeanFile beanFile : customers) {
                        beanFile.setCatsn(FileManager.getCatSn());
                    }
                    // detachAll clears the DAO's identity scope, so later queries build fresh
                    // objects instead of returning instances held from before these bulk changes.
                    getCacheMainDao().insertOrReplaceInTx(customers);
                    getCacheMainDao().detachAll();

                    e.onNext(Integer.valueOf(1));
                    e.onComplete();
                } catch (Exception ex) {
                    // Exceptions stop here, so neither onNext nor onError fires. The deletes
                    // already done stay committed even if the insert fails.
                    ex.printStackTrace();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Integer deleteMessage) {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Uses the same option codes as getBeanFileList and returns one live row of the current
     * device, or null if none matches. Unlike getBeanFileList, it does not purge rejected rows.
     */
    private BeanFile getBeanfileUnique(int option, String paramater) {
        QueryBuilder<BeanFile> builder = null;
        WhereCondition condition = null;
        switch (option) {
            case DIREQ:
                condition = BeanFileDao.Properties.Dir.eq(paramater);
                break;
            case PATHEQ:
                condition = BeanFileDao.Properties.Path.eq(paramater);
                break;
            case NAMEEQ:
                condition = BeanFileDao.Properties.Name.eq(paramater);
                break;
            default:
                condition = BeanFileDao.Properties.Dir.eq(paramater);
                break;
        }
        builder = getCacheMainDao().queryBuilder()
                .where(condition,
                        BeanFileDao.Properties.State.notEq(1),
                        BeanFileDao.Properties.Catsn.eq(FileManager.getCatSn()));

        BeanFile bean = null;
        //查询有多条数据时unique()会抛异常，改用list取第一条
        try {
            bean = builder.unique();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.LogE(paramater + "===getBeanfileUnique============" + e);
            // Which of several matching rows comes first is not fixed, since this query has no
            // order clause.
            List<BeanFile> list = builder.list();
            if (list.isEmpty()) {
                bean = null;
            } else {
                bean = list.get(0);
            }
        }
        return bean;
    }

    /**
     * Lists live children of dirPath, newest Udtime first, and deletes rows that
     * isUsefulNetBeanFile rejects. Entries equal under BeanFile's equals and hashCode are
     * collapsed through a HashSet, so the returned order is the set's iteration order. The extra
     * copies that FileUtil.removeAllRepeat returns are deleted from the database.
     */
    public List<BeanFile> getCacheBeanFileList(String dirPath) {
        List<BeanFile> beanFiles = getCacheMainDao().queryBuilder()
                .where(BeanFileDao.Properties.Catsn.eq(FileManager.getCatSn()),
                        BeanFileDao.Properties.Dir.eq(dirPath),
                        BeanFileDao.Properties.State.notEq(1)).orderDesc(BeanFileDao.Properties.Udtime).list();


        List<BeanFile> uselessFiles = new ArrayList<>();
        for (BeanFile file : beanFiles) {
            if (!FileUtil.isUsefulNetBeanFile(file)) {
                uselessFiles.add(file);
            }
        }
        LogUtils.LogE("未知文件列表：" + uselessFiles);
        getCacheMainDao().deleteInTx(uselessFiles);
        beanFiles.removeAll(uselessFiles);

        List<BeanFile> cacheFiles = new ArrayList<>(beanFiles);
        LogUtils.LogE(dirPath + "---去重前：" + cacheFiles.size());
        Set<BeanFile> hs = new HashSet<>(cacheFiles);
        cacheFiles.clear();
        cacheFiles.addAll(hs);
        LogUtils.LogE(dirPath + "---去重后：" + cacheFiles.size());
        List<BeanFile> allRepeat = FileUtil.removeAllRepeat(beanFiles, cacheFiles);
        LogUtils.LogE(dirPath + "---重复数据：" + allRepeat.size());
        getCacheMainDao().deleteInTx(allRepeat);

        return cacheFiles;
    }

    /**
     * Same steps as getCacheBeanFileList, but it selects every live row of the given Type across
     * all folders rather than one folder's children.
     */
    public List<BeanFile> getCacheBeanFileListByFileType(String paramater) {
        //处理已经删除的素材
        List<BeanFile> beanFiles = getCacheMainDao().queryBuilder()
                .where(BeanFileDao.Properties.Catsn.eq(FileManager.getCatSn()),
                        BeanFileDao.Properties.Type.eq(paramater),
                        BeanFileDao.Properties.State.notEq(1)).orderDesc(BeanFileDao.Properties.Udtime).list();
        List<BeanFile> uselessFiles = new ArrayList<>();
        for (BeanFile file : beanFiles) {
            if (!FileUtil.isUsefulNetBeanFile(file)) {
                uselessFiles.add(file);
            }
        }
        LogUtils.LogE("未知文件列表：" + uselessFiles);
        getCacheMainDao().deleteInTx(uselessFiles);
        beanFiles.removeAll(uselessFiles);


        List<BeanFile> cacheFiles = new ArrayList<>(beanFiles);
        LogUtils.LogE(paramater + "---去重前：" + cacheFiles.size());
        Set<BeanFile> hs = new HashSet<>(cacheFiles);
        cacheFiles.clear();
        cacheFiles.addAll(hs);
        LogUtils.LogE(paramater + "---去重后：" + cacheFiles.size());

        List<BeanFile> allRepeat = FileUtil.removeAllRepeat(beanFiles, cacheFiles);
        LogUtils.LogE(paramater + "---重复数据：" + allRepeat.size());
        getCacheMainDao().deleteInTx(allRepeat);

        return cacheFiles;
    }

    /**
     * Up to limit cached rows of the current device for one listing, lowest id first. With option
     * DIREQ, or for type "all", the rows directly inside paramater; otherwise every row below it,
     * as the recursive audio and video listings hold. A type other than "all" keeps only rows of
     * that type.
     */
    public List<BeanFile> getCacheDataFromDb(int option, String paramater, String type, int limit) {
        // For example, paramater "/Music/" with option PATHEQ and type "audio" matches
        // "/Music/a.mp3" and "/Music/x/b.mp3", while Path.notEq excludes the folder's own row.
        WhereCondition place = (option == DIREQ || "all".equals(type))
                ? BeanFileDao.Properties.Dir.eq(paramater)
                : BeanFileDao.Properties.Path.like(paramater + "%");
        QueryBuilder<BeanFile> builder = getCacheMainDao().queryBuilder()
                .where(BeanFileDao.Properties.Catsn.eq(FileManager.getCatSn()),
                        BeanFileDao.Properties.State.notEq(1),
                        BeanFileDao.Properties.Path.notEq(paramater),
                        place);
        if (!"all".equals(type)) {
            // A second where call is combined with the first by AND.
            builder.where(BeanFileDao.Properties.Type.eq(type));
        }
        // The limit is applied in SQL before the isUsefulNetBeanFile filter, so fewer than limit
        // rows may come back. Rejected rows are only skipped here, not deleted.
        List<BeanFile> beanFiles = builder.orderAsc(BeanFileDao.Properties.Id).limit(limit).list();
        List<BeanFile> cacheFiles = new ArrayList<>();
        for (BeanFile file : beanFiles) {
            if (FileUtil.isUsefulNetBeanFile(file)) {
                cacheFiles.add(file);
            }
        }
        return cacheFiles;
    }

    /**
     * Remembers how many entries were loaded for a folder of the current device.
     */
    public void LoadCount(String path, int count) {
        // The key joins prefix, serial and path with no separator: serial "S1" and path "/a/" give
        // "loadcountS1/a/".
        SPUtils.saveInt("loadcount" + FileManager.getCatSn() + path, count);
    }

    /**
     * Drops every cached listing row of the current device, so lists load again from the drive.
     */
    public void clearCache() {
        // The bulk delete leaves loaded entities attached, so detachAll is needed afterwards to
        // keep later queries from returning rows that no longer exist.
        getCacheMainDao().queryBuilder()
                .where(BeanFileDao.Properties.Catsn.eq(FileManager.getCatSn()))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        getCacheMainDao().detachAll();
    }

    /**
     * The locale of a stored language value: "zh_simple" and "en" as LanguageUtil reads them,
     * anything else the app's current setting.
     */
    public Locale getLanguage(String language) {
        if (TextUtils.equals(language, "zh_simple")) {
            return Locale.SIMPLIFIED_CHINESE;
        } else if (TextUtils.equals(language, "en")) {
            return Locale.ENGLISH;
        }
        return LanguageUtil.getSettinLocal();
    }

    //只提取视频素材，并且除去摄像头录像的视频
    public List<BeanFile> getCacheBeanFileListByVideo() {

        // Collects live video rows of the current device, skipping rows that isUsefulNetBeanFile
        // rejects (without deleting them) and anything under "/摄像头录像/" or "/Camera/". It then
        // dedupes and deletes repeats as getCacheBeanFileList does. No ordering is applied.
        List<BeanFile> beanFiles = getCacheMainDao().queryBuilder()
                .where(BeanFileDao.Properties.Catsn.eq(FileManager.getCatSn()),
                        BeanFileDao.Properties.Type.eq("video"),
                        BeanFileDao.Properties.State.notEq(1)).list();

        List<BeanFile> videos = new ArrayList<>();
        for (BeanFile bean : beanFiles) {
            if (FileUtil.isUsefulNetBeanFile(bean)) {
                String path = bean.getPath();
                boolean result = TextUtils.equals(SPUtils.getString("CATDRIVE_LANGUAGE",
                        "cn"), "cn");
                if ((path.startsWith("/摄像头录像/") || path.startsWith("/Camera/"))) {
                    continue;
                }
                videos.add(bean);
            }
        }
        List<BeanFile> cacheFiles = new ArrayList<>(videos);

        Set<BeanFile> hs = new HashSet<>(cacheFiles);
        cacheFiles.clear();
        cacheFiles.addAll(hs);
        List<BeanFile> allRepeat = FileUtil.removeAllRepeat(videos, cacheFiles);
        getCacheMainDao().deleteInTx(allRepeat);
        return cacheFiles;
    }
}
