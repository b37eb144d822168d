/*
 * Finds a device on the local Wi-Fi network and records its address when its serial matches the
 * stored one. getNetIp checks Wi-Fi, opens two UDP sockets on port 7979 and holds a multicast
 * lock, then broadcasts "scan". For 6 s it collects the addresses of other hosts whose reply
 * passes BindUtil.stringIsMac. When the scan ends, each collected address is asked for its bind
 * info over HTTP. 3 s later checkSn looks up FileManager.getCatSn() among the serials received and
 * passes the matching IP to CommonUtil.setIsIneerWifi. Missing Wi-Fi or socket setup failure
 * instead opens CatDriveNotFoundActivity after 2 s.
 */
package com.jalterel.catdrive.view.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jalterel.catdrive.bindcatdrive.BindUtil;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.ui.activity.login.bean.CatBindInfo;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.net.CallBack;
import com.jalterel.catdrive.utils.net.NetUtil;
import com.jalterel.catdrive.view.activity.CatDriveNotFoundActivity;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 扫描猫盘
 */
public class ScanCatDrive {
    private DatagramSocket datagramSocket;//发送单播或者发送广播
    private DatagramSocket socketReceive;//接收单播

    /**
     * Unique sender addresses collected during the scan, excluding this device's own address.
     */
    private List<String> receiveIpList = new ArrayList<>();

    /**
     * sns and sendIpList are parallel: a serial and the IP that reported it are always added
     * together, so one index finds both.
     */
    private ArrayList<String> sns = new ArrayList<>();

    private ArrayList<String> sendIpList = new ArrayList<>();

    private static final int GETSNS_DURATION = 3000;

    private static final int NOTFOUND_DELAY = 2000;

    private static final int SCANCATDRIVE_DURATION = 6000;

    /**
     * Static, so every instance shares it and the most recent constructor call decides whether
     * toasts are shown.
     */
    private static boolean isShowtip = false;

    private WifiManager.MulticastLock lock;

    /**
     * Read by the receive thread as its loop condition and set by the handler when the scan time
     * runs out.
     */
    private boolean scanEnd = false;

    private static final int SCANEND = 1;

    private static final int FOUND = 2;
    private static final int NOTFOUND = 3;

    /**
     * Sent to CatDriveNotFoundActivity as the "from" extra; the value 1 also keeps the current
     * activity open.
     */
    private int from = FOUND;

    private String localAddress;

    private Activity mActivity;

    /**
     * Created without an explicit Looper, so it runs on the thread that built this object; the
     * timed steps SCANEND, FOUND and NOTFOUND run there in that order.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case SCANEND:
                    // The flag is set before the socket is closed; closing it unblocks the pending
                    // receive(), which throws, and the loop then sees the flag and exits.
                    scanEnd = true;
                    if (socketReceive != null) {
                        if(!socketReceive.isClosed()){
                            socketReceive.close();
                        }
                        socketReceive.disconnect();
                        if (lock.isHeld())
                            lock.release();
                    }
                    getSns();
                    break;
                case FOUND:
                    checkSn();
                    break;
                case NOTFOUND:
                    notFound();
                    break;
            }
        }
    };

    public ScanCatDrive(Activity activity, boolean showtip) {
        // The multicast lock is created here but only acquired in getNetIp, once the sockets are
        // open.
        WifiManager wakeLock = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        lock = wakeLock.createMulticastLock("localWifi");
        localAddress = BindUtil.getLocalIpAddress();
        isShowtip = showtip;
        mActivity = activity;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    private void initSocket() {
        try {
            // Created unbound so that reuse-address can be set before binding; the send and
            // receive sockets share port 7979 only because of it.
            datagramSocket = new DatagramSocket(null);
            datagramSocket.setReuseAddress(true);
            datagramSocket.setBroadcast(true);
            datagramSocket.bind(new InetSocketAddress(7979));

            socketReceive = new DatagramSocket(null);
            socketReceive.setReuseAddress(true);
            socketReceive.bind(new InetSocketAddress(7979));
        } catch (Exception e) {
            LogUtils.LogE("initSocket初始化套接字失败");
            e.printStackTrace();
        }
    }

    /**
     * Entry point for a scan; each failed check schedules NOTFOUND after 2 s instead of scanning.
     */
    public void getNetIp() {

        ConnectivityManager connectivityManager = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            mHandler.sendEmptyMessageDelayed(NOTFOUND, NOTFOUND_DELAY);
            return;
        }
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiInfo == null || !wifiInfo.isConnected()) {
            mHandler.sendEmptyMessageDelayed(NOTFOUND, NOTFOUND_DELAY);
            return;
        }

        initSocket();
        if (socketReceive == null || datagramSocket == null) {
            Log.e("GetCatDriveTask", "初始化套接字失败");
            mHandler.sendEmptyMessageDelayed(NOTFOUND, NOTFOUND_DELAY);
            return;
        }
        // The lock is held from here until SCANEND releases it.
        lock.acquire();
        sendUdpBroadcast();
    }

    public void sendUdpBroadcast() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // One datagram goes to the limited broadcast address, and the sending socket
                    // is closed in finally whether or not the send worked.
                    InetAddress inetAddr = InetAddress.getByName("255.255.255.255");
                    byte[] message = "scan".getBytes();
                    DatagramPacket datagramPacket = new DatagramPacket(message, message.length, inetAddr, 7979);
                    datagramSocket.send(datagramPacket);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (datagramSocket != null) {
                        if(!datagramSocket.isClosed()){
                            datagramSocket.close();
                        }
                        datagramSocket.disconnect();
                    }
                }
            }
        }).start();
        // Reset before the receive thread starts, so its loop runs, and before SCANEND is queued 6
        // s later.
        scanEnd = false;
        //监听数据列表
        receiveUdp();
        mHandler.sendEmptyMessageDelayed(SCANEND, SCANCATDRIVE_DURATION);
    }

    private void receiveUdp() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (!scanEnd) {
                    try {
                        // A new 1024-byte buffer for each packet; the reply is decoded using only
                        // the received length.
                        byte[] data = new byte[1024];
                        DatagramPacket packet = new DatagramPacket(data, data.length);
                        socketReceive.receive(packet);

                        String ip = packet.getAddress().getHostAddress();
                        Log.d("scanip", "扫描猫盘-获取到的IP:" + ip);
                        String receive_messag = new String(packet.getData(), packet.getOffset(), packet.getLength());
                        // Replies from this device's own address, and payloads that do not pass
                        // stringIsMac, are ignored; duplicates from one IP are kept once.
                        if (!TextUtils.equals(ip, localAddress) && BindUtil.stringIsMac(receive_messag)) {
                            //同时需要加入是mac地址，搜搜猫盘
                            if (!receiveIpList.contains(ip)) {
                                receiveIpList.add(ip);
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Log.e("scanip", "扫描猫盘-获取反馈的数据包失败：", ex);
                    }
                }
            }
        }).start();
    }

    private void getSns() {
        LogUtils.LogE("扫描猫盘:结束扫描");
        if (receiveIpList != null || receiveIpList.size() != 0) {
            // One HTTP request is made per collected IP, and FOUND is queued 3 s after they are
            // sent; replies that arrive after that are not included in the check.
            for (int i = 0; i < receiveIpList.size(); i++) {
                getCatBindInfo(receiveIpList.get(i));
            }
            mHandler.sendEmptyMessageDelayed(FOUND, GETSNS_DURATION);
        }
    }

    private void checkSn() {
        // The stored serial's index in sns picks its IP from sendIpList; with no match, only the
        // failure toast (if enabled) appears.
        if (sns.contains(FileManager.getCatSn())) {
            CommonUtil.setIsIneerWifi(true, sendIpList.get(sns.indexOf(FileManager.getCatSn())));
            if (isShowtip) {
                Toast.makeText(mActivity, "" + sendIpList.get(sns.indexOf(FileManager.getCatSn())), Toast.LENGTH_SHORT).show();
            }
        } else {
            if (isShowtip) {
                Toast.makeText(mActivity, "获取失败！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void notFound() {
        // Does nothing when already on the not-found screen. Otherwise, unless from is 1, the
        // stack is cleared and the current activity finished.
        if (!(mActivity instanceof CatDriveNotFoundActivity)) {
            Intent i = new Intent(mActivity, CatDriveNotFoundActivity.class);
            if (from != 1) {
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            i.putExtra("from", from);
            mActivity.startActivity(i);
            if (from != 1)
                mActivity.finish();
        }
    }

    private void getCatBindInfo(final String ip) {
        // POSTs {"method":"bindinfo","params":{}} as JSON to the device's /oneapi/sys endpoint on
        // port 80, with error toasts turned off.
        String urlPrefix = "http://" + ip + ":80";
        String url = urlPrefix + "/oneapi/sys";
        Map param = new HashMap();
        param.put("method", "bindinfo");
        param.put("params", new HashMap<String,String>());
        NetUtil.getInstance().post(url, new Gson().toJson(param), new CallBack() {
            @Override
            protected boolean enableShowToastOnError() {
                return false;
            }

            @Override
            public void onNetRequestSuccess(String str, Call call, Response response) {
                LogUtils.LogE("扫描猫盘:" + str);
                CatBindInfo catBindInfo = new Gson().fromJson(str, CatBindInfo.class);
                if (catBindInfo != null) {
                    String sn = catBindInfo.getData().getSn();
                    if (!TextUtils.isEmpty(sn)) {
                        // A reply is recorded only when both its serial and its IP are new, so the
                        // parallel lists stay index-aligned.
                        if (sns.contains(sn)) {

                        } else {
                            if (sendIpList.contains(ip)) {
                            } else {
                                LogUtils.LogE("onNetRequestSuccess: "+sn + "====ip====" + ip);
                                sns.add(sn);
                                sendIpList.add(ip);
                            }
                        }
                    }
                }
            }
        });
    }

}
