/*
 * Polls this app's own TrafficStats byte counters every 200 ms and turns each delta into upload
 * and download rates per second. It also adds the speeds reported by FileDownloadManager and
 * FileUploadManager into a combined total and tracks whether that total passed 10 MB/s within the
 * last 10 seconds. A self-reposting Runnable takes each sample and hands it to a Handler, which
 * reports through NetSpeedReturn. While polling runs, the object is registered on EventBus to keep
 * the latest CatOnlineMessage status. doSpeed starts the loop, stop ends it, and detach also
 * clears the activity and callback.
 */
package com.jalterel.catdrive.presenter;

import android.app.Activity;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Message;

import com.jalterel.catdrive.projo.eventbus.CatOnlineMessage;
import com.jalterel.catdrive.utils.FileDownloadManager;
import com.jalterel.catdrive.utils.FileUploadManager;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NetSpeedGetImpl {

    /**
     * Activity
     */
    private Activity mActivity;
    private NewCatdiskget.NetSpeedReturn mNetSpeedReturn;

    /**
     * App应用的 uid
     */
    private int uid;


    public NetSpeedGetImpl(Activity mActivity, NewCatdiskget.NetSpeedReturn mNetSpeedReturn) {
        this.mNetSpeedReturn = mNetSpeedReturn;
        this.mActivity = mActivity;
        // The application uid limits the traffic counters to this app's own bytes.
        uid = this.mActivity.getApplicationInfo().uid;
    }

    /**
     * 功能说明：分离activity
     */
    public void detach() {
        stop();
        mActivity = null;
        mNetSpeedReturn = null;
    }

    //>>--------------实时网速计算实现------------------
    /**
     * 指定流量阈值（10MB/s）
     */
    private long maxBytes = 10485760;
    /**
     * 是否停止轮询任务
     */
    private boolean isStop = true;
    /**
     * 10秒内 网速有没有大于指定流量
     */
    private boolean mContinue10 = true;

    /**
     * Online status from the last CatOnlineMessage; it starts at 2 until an event arrives and is
     * passed unchanged to every onSpeed call.
     */
    private int catStatus = 2;
    /**
     * 最后大于指定流量的时间
     */
    private long lastRecordTime;
    /**
     * 上一次读流量的时间
     */
    private long startTime;

    /**
     * Counter snapshots from the previous sample; each poll subtracts them from fresh readings.
     */
    private long downloadtotal;
    private long uploadTotal;

    /**
     * 功能说明:初始化
     */
    public void doSpeed() {
        // The isStop guard makes repeated calls no-ops while polling runs, so only one runnable
        // chain is ever posted.
        if (isStop) {
            isStop = false;
            registerEventBus();

            downloadtotal = TrafficStats.getUidRxBytes(uid);
            uploadTotal = TrafficStats.getUidTxBytes(uid);
            startTime = System.currentTimeMillis();

            lastRecordTime = System.currentTimeMillis();
            mContinue10 = true;
            mHandler.postDelayed(mRunnable, 200);
        }
    }


    /**
     * 功能说明:停止
     */
    public void stop() {
        if (!isStop) {
            isStop = true;
            unregisterEventBus();
            mHandler.removeCallbacks(mRunnable);

            // Sends one last zero-speed report; this is skipped after detach because the callback
            // is null by then.
            if (mNetSpeedReturn != null)
                mNetSpeedReturn.onSpeed(0, 0, 0, mContinue10, catStatus);
        }
    }

    protected void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    protected void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * creates this object, and the runnable's messages arrive there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);

            NetSpeedBean netSpeedBean = (NetSpeedBean) msg.obj;
            if (netSpeedBean != null) {
                long total = FileDownloadManager.getInstance().getDownloadSpeed() + FileUploadManager.getInstance().getUploadSpeed();
                // Each time the combined manager speed exceeds maxBytes, the timestamp is
                // refreshed. The flag turns false only after 10000 ms pass with no new high
                // reading: an exceed at t = 0 keeps it true at 9.8 s and false at 10 s.
                if (total > maxBytes) {
                    lastRecordTime = System.currentTimeMillis();
                    mContinue10 = true;
                }
                if ((System.currentTimeMillis() - lastRecordTime) >= 10000)
                    mContinue10 = false;

                if (mNetSpeedReturn != null)
                    mNetSpeedReturn.onSpeed(netSpeedBean.uploadSpeed, netSpeedBean.downloadSpeed, total, mContinue10, catStatus);
            }
        }
    };

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Reposts itself first so the 200 ms chain keeps going until stop removes the
            // callbacks.
            mHandler.postDelayed(mRunnable, 200);

            Message message = mHandler.obtainMessage();

            /**
             * 当前时间
             */
            long endTime = System.currentTimeMillis();

            /**
             * 时间差
             */
            long diff = endTime - startTime;
            // Keeps the divisor at least 1 when two samples fall in the same millisecond.
            diff = diff > 0 ? diff : 1;

            NetSpeedBean netSpeedBean = new NetSpeedBean();
            netSpeedBean.downloadSpeed = getdownloadBytes(diff);
            netSpeedBean.uploadSpeed = getuploadBytes(diff);

            // Snapshots are reset after the rates are computed, so the next delta covers only the
            // next interval.
            startTime = System.currentTimeMillis();
            downloadtotal = TrafficStats.getUidRxBytes(uid);
            uploadTotal = TrafficStats.getUidTxBytes(uid);

            message.what = 1;
            message.obj = netSpeedBean;
            message.sendToTarget();
        }
    };

    public class NetSpeedBean {
        /**
         * 实时上传总网速
         */
        public long uploadSpeed;
        /**
         * 实时下载总网速
         */
        public long downloadSpeed;

        @Override
        public String toString() {
            return "NetSpeedBean{" +
                    "uploadSpeed=" + uploadSpeed +
                    ", downloadSpeed=" + downloadSpeed +
                    '}';
        }
    }

    /**
     * 读取下载网速
     */
    private long getdownloadBytes(long diff) {
        long downloadtotal = TrafficStats.getUidRxBytes(uid);
        // Divides before multiplying: 50000 bytes over 200 ms gives 50000 / 200 * 1000 = 250000
        // bytes/s, and any delta smaller than diff gives 0.
        long download = (downloadtotal - this.downloadtotal) / diff * 1000;
        return download;
    }

    /**
     * 读取上传网速
     */
    private long getuploadBytes(long diff) {
        long uploadTotal = TrafficStats.getUidTxBytes(uid);
        // Same per-second calculation as the download rate, using the transmitted-byte counter.
        long upload = (uploadTotal - this.uploadTotal) / diff * 1000;
        return upload;
    }

    //>>---------------------EventBus 得到在线状态--------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CatOnlineMessage event) {
        catStatus = event.getOnline();
    }


}
