/*
 * Tracks connectivity changes for a logged-in user. Each broadcast reads the Wi-Fi and mobile
 * state, updates the static isNetOk and isTraffic flags, and then resumes or pauses upload and
 * download tasks. With a connection it also starts automatic album backup and checks for the inner
 * Wi-Fi through CatOperateUtils. It records that result through CommonUtil and then requests the
 * online status. Without a connection it pauses transfers, shows a network warning and points
 * FileManager back at serverUrl. In both cases a missing "NKNIpPort" value triggers a fetch.
 */
package com.jalterel.catdrive.ui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.text.TextUtils;

import com.jalterel.catdrive.MyApplication;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.bean.CatStatusBean;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.projo.eventbus.EventBusMessage;
import com.jalterel.catdrive.ui.activity.login.bean.CatBindInfo;
import com.jalterel.catdrive.util.CatOperatInterface;
import com.jalterel.catdrive.util.CatOperateUtils;
import com.jalterel.catdrive.utils.AppManager;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.CustomToast;
import com.jalterel.catdrive.utils.FileDownloadManager;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.FileUploadManager;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.utils.UiUtlis;
import com.jalterel.catdrive.view.activity.BackupAlbumService;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;

public class NetStateBroadcastReceiver extends BroadcastReceiver {
    private final String TAG = "NetStateBroadcastReceiver";
    /**
     * Ends up true whenever a mobile connection is up, even when Wi-Fi is also connected, because
     * the mobile check runs after the Wi-Fi check.
     */
    public static boolean isTraffic = false;//是否使用移动网络
    /**
     * Starts true and becomes false only after a logged-in broadcast finds neither network
     * connected.
     */
    public static boolean isNetOk = true;//是否有网络

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.i(TAG, "onReceive=================" + intent.getAction());
        // Broadcasts that arrive before login are only logged, so both flags keep their previous
        // values until a logged-in broadcast arrives.
        if (SPUtils.isLogin()) {
            NetworkState(context);
        } else {
            LogUtils.i(TAG, "onReceive=================没有成功登录");
        }
    }

    /**
     * 网络状态监听，两种(wifi) (手机网络)，保存当前网络类型
     *
     * @param context
     */
    private void NetworkState(final Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobile = cm.getNetworkInfo(cm.TYPE_MOBILE);
        NetworkInfo wifi = cm.getNetworkInfo(cm.TYPE_WIFI);
        // Either network may have no NetworkInfo on a device, so both are null-checked
        // before use.
        if ((wifi != null && wifi.isConnected()) || (mobile != null && mobile.isConnected())) {//有网
            isNetOk = true;
            // With both networks up, this branch schedules a restore and the mobile branch runs
            // afterwards. For example, with the flow switch off, tasks are paused at once and
            // isTraffic ends true, while the delayed restore still runs 2000 ms later.
            if (wifi != null && wifi.isConnected()) {
                LogUtils.LogE(getClass() + "-onReceive=========iswifi");
                isTraffic = false;
                restoreUploadDownload();
            }
            if (mobile != null && mobile.isConnected()) {
                LogUtils.LogE(getClass() + "-onReceive=========ismobile");
                isTraffic = true;
                // The Hawk key defaults to false, so on mobile data transfers are paused unless
                // the user has switched this on.
                if (Hawk.get("switch_up_download_with_flow", false)) {
                    restoreUploadDownload();
                } else {
                    LogUtils.LogE("移动网，上传下载开关没开");
                    stopUploadDownload();
                }
            } else {
                // Reached only when mobile is down, which here means Wi-Fi alone is up.
                isTraffic = false;
            }
            // Backup is requested on every connected broadcast, whether on Wi-Fi or mobile.
            UiUtlis.intentService(context, BackupAlbumService.class, BackupAlbumService.ACTION_BACKUP_AUTO, null);
            //重新设置网络
            CatOperateUtils.checkInnerWifi("NetStateBroadcastReceiver", FileManager.userUrl, new CatOperatInterface.checkNetIninnerCallback() {
                @Override
                public void onCallback(boolean isInnerNet, CatBindInfo.DataBean dataBean, String innerWifiSn) {
                    LogUtils.LogE(getClass() + ":是否是内网：" + isInnerNet);
                    if (isInnerNet) {//在内网中
                        // The inner network counts only if the serial reported on it matches the
                        // stored cat serial. A different serial clears the flag with an empty SN.
                        if (TextUtils.equals(dataBean.getSn(), FileManager.getCatSn())) {
                            CommonUtil.setIsIneerWifi(true, innerWifiSn);
                        } else {
                            CommonUtil.setIsIneerWifi(false, "");
                        }
                    } else {
                        CommonUtil.setIsIneerWifi(false, "");
                    }
                    // Runs inside the inner Wi-Fi callback, so it always follows that decision;
                    // both of its callbacks are empty, so this method ignores the result.
                    CatOperateUtils.getCatOnline(FileManager.userUrl, "NetStateBroadcastReceiver", true, SPUtils.getString("sn"), new CatOperatInterface.getCatStatusCallback() {
                        @Override
                        public void onError(ErrorBean errorBean) {
                        }

                        @Override
                        public void onReturnSuccess(CatStatusBean.DataBean onlineBean) {
                        }
                    });
                }
            });

        } else {//没网络
            LogUtils.LogE("没网");
            // Transfers are paused before the flags are cleared. FileManager.init runs only after
            // baseUrl is set back to serverUrl, and the stored "isInnerWifi" is then set false.
            stopUploadDownload();
            isNetOk = false;
            isTraffic = false;
            MyApplication.innerWifi = false;
            CustomToast.makeText(context, context.getResources().getString(R.string.check_network)).show();
            FileManager.baseUrl = FileManager.serverUrl;
            FileManager.init();
            SPUtils.saveBoolean("isInnerWifi", false);
        }
        // Runs whether or not a network was found, and fetches only when no value is stored.
        if (SPUtils.getString("NKNIpPort", null) == null) {
            CatOperateUtils.getNknIpPort("NetStateBroadcastReceiver");
        }
    }

    /**
     * Pauses both managers unconditionally. The toast appears on the current activity only if
     * either manager still reports work in progress after the pause calls.
     */
    private void stopUploadDownload() {
        FileUploadManager uploadManager = FileUploadManager.getInstance();
        FileDownloadManager downloadManager = FileDownloadManager.getInstance();
        uploadManager.pauseAll();
        downloadManager.pauseAllTask();
        if (uploadManager.isUoloading() || downloadManager.isDownloading()) {
            CustomToast.makeText(AppManager.getInstance().currentActivity(), MyApplication.getInstance().getApplicationContext().getResources().getString(R.string.phonenet)).show();
        }
    }


    /**
     * 恢复上传下载任务
     */
    private void restoreUploadDownload() {
        LogUtils.LogE("准备恢复上传下载");
        // The restore runs 2000 ms later, on the thread whose looper the new Handler binds to.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LogUtils.LogE("恢复上传下载");
                FileUploadManager uploadManager = FileUploadManager.getInstance();
                FileDownloadManager downloadManager = FileDownloadManager.getInstance();
                // The key combines "task_", the session and the cat serial. When it is true, no
                // tasks are restored, but the task-list refresh event is still posted.
                if (!SPUtils.getBoolean_APP("task_" + FileManager.getSession() + FileManager.getCatSn(), false)) {
                    uploadManager.restoreToUpload();
                    downloadManager.restoreToDownload();
                } else {
                    LogUtils.LogE("用户之前已手动暂停 不恢复上传下载");
                }

                //刷新上传下载列表
                EventBusMessage message = new EventBusMessage();
                message.setTag("event_refresh_tasklist");
                EventBus.getDefault().post(message);
            }
        }, 2000);
    }

}
