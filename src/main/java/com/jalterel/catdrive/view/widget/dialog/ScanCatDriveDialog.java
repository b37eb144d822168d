/*
 * Shows a non-cancelable waiting dialog that finds devices on the local Wi-Fi network by UDP
 * broadcast, asks each one that answers for its serial over HTTP, and then opens a result screen.
 * show() checks Wi-Fi, opens two sockets on port 7979 and takes a multicast lock.
 * sendUdpBroadcast() then sends one "scan" datagram on a background thread while receiveUdp()
 * collects reply addresses on another. A Handler drives the timeline: SCANEND after six seconds
 * closes the receiver and calls getSns(), which sends HTTP requests and posts FOUND three seconds
 * later. FOUND or NOTFOUND dismisses the dialog and starts the found or not-found activity.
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
import android.view.LayoutInflater;

import com.google.gson.Gson;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.bindcatdrive.BindUtil;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.ui.activity.login.bean.CatBindInfo;
import com.jalterel.catdrive.util.CustomeDialog;
import com.jalterel.catdrive.utils.net.CallBack;
import com.jalterel.catdrive.utils.net.NetUtil;
import com.jalterel.catdrive.view.activity.CatDriveNotFoundActivity;
import com.jalterel.catdrive.view.activity.CatDriverFoundActivity;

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

public class ScanCatDriveDialog extends CustomeDialog {


    /**
     * Timings in milliseconds: the listening window before SCANEND, the wait for bindinfo replies
     * before FOUND, and the delay before NOTFOUND when Wi-Fi or the sockets are unavailable.
     */
    private static final int SCANCATDRIVE_DURATION = 6 * 1000;
    private static final int GETSNS_DURATION = 3 * 1000;
    private static final int SCANEND = 1;
    private static final int FOUND = 2;
    private static final int NOTFOUND = 3;
    private static final int NOTFOUND_DELAY = 2 * 1000;

    private Activity mActivity;


    private WifiManager.MulticastLock lock;


    private DatagramSocket socketReceive;
    private DatagramSocket datagramSocket;
    private String localAddress;
    /**
     * Addresses that replied with a MAC-shaped payload, each kept once and never the device's own
     * address; the receive thread fills it and getSns reads it.
     */
    private List<String> receiveIpList = new ArrayList<>();

    /**
     * Filled together with sendIpList in the HTTP callback, so index i of both lists describes the
     * same device; both are passed on as the "sn" and "ips" extras.
     */
    private ArrayList<String> sns = new ArrayList<>();   //sn列表
    private ArrayList<String> sendIpList = new ArrayList<>();   //发送数据包的IP列表
    /**
     * Stop flag for the receive loop, cleared before each scan and set by SCANEND.
     */
    private boolean scanEnd = false;
    /**
     * Passed on as the "from" extra; when it is 1, the result activities are started without
     * CLEAR_TOP and notFound does not finish the current activity.
     */
    private int from=2;

    /**
     * Created with the no-argument constructor, so messages run on the looper of the thread that
     * built the dialog.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                // Closing socketReceive makes a blocked receive() throw, and with scanEnd already
                // true the receive loop then exits.
                case SCANEND:
                    scanEnd = true;
                    if (socketReceive != null) {
                        if (!socketReceive.isClosed()) {
                            socketReceive.close();
                        }
                        socketReceive.disconnect();
                        if (lock.isHeld())
                            lock.release();
                    }

                    getSns();
                    break;
                case FOUND:
                    // At least one device must have answered bindinfo by now; replies that arrive
                    // after FOUND are ignored, and no replies is treated like not found.
                    if (sns != null && !sns.isEmpty() && sendIpList != null && !sendIpList.isEmpty()) {
                        dismiss();

                        Intent foundIntent = new Intent(mActivity, CatDriverFoundActivity.class);
                        if (from!=1)
                            foundIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        foundIntent.putExtra("from",from);
                        foundIntent.putStringArrayListExtra("sn",sns);
                        foundIntent.putStringArrayListExtra("ips",sendIpList);
                        mActivity.startActivity(foundIntent);
                    } else {
                        notFound();
                    }
                    break;
                case NOTFOUND:
                    notFound();
                    break;
            }


        }
    };

    /**
     * The multicast lock is only created here and is taken in show(); the local IP is kept so that
     * the dialog's own broadcast echo can be filtered out.
     */
    public ScanCatDriveDialog(Activity activity, int themeResId) {

        super(activity, themeResId);
        mActivity = activity;

        setContentView(LayoutInflater.from(mActivity).inflate(R.layout.scancatdrive_dialog_layout, null));

        WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        lock = wifiManager.createMulticastLock("localWifi");

        localAddress = BindUtil.getLocalIpAddress();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
    /**
     * Read only when the Handler reaches FOUND or NOTFOUND, so it must be set before those
     * messages run.
     */
    public void setFrom(int from) {
        this.from = from;
    }

    public ScanCatDriveDialog(Activity activity) {

        this(activity, R.style.dialog);

    }

    /**
     * 初始化套接字
     */
    private void initSocket() {
        try {
            // Both sockets are created unbound so that SO_REUSEADDR can be set before binding,
            // which lets sender and receiver share port 7979; only the sender needs broadcast
            // enabled.
            datagramSocket = new DatagramSocket(null);
            datagramSocket.setReuseAddress(true);
            datagramSocket.setBroadcast(true);
            datagramSocket.bind(new InetSocketAddress(7979));

            socketReceive = new DatagramSocket(null);
            socketReceive.setReuseAddress(true);
            socketReceive.bind(new InetSocketAddress(7979));

        } catch (Exception e) {
            // If a step throws, the socket that was not yet built stays null, which show() checks.
            LogUtils.LogE("initSocket初始化套接字失败");
            e.printStackTrace();
        }
    }

    @Override
    public void show() {

        super.show();
        // Each failure path (no ConnectivityManager, Wi-Fi not connected, socket setup failing)
        // ends in notFound after NOTFOUND_DELAY.
        ConnectivityManager cm = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            mHandler.sendEmptyMessageDelayed(NOTFOUND, NOTFOUND_DELAY);
            return;
        }
        NetworkInfo net = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (net != null && net.isConnected()) {

            initSocket();
            if (socketReceive != null && datagramSocket != null) {

                // Taken only when both sockets exist and released in the SCANEND branch.
                lock.acquire();
                //发送udp广播
                sendUdpBroadcast();

            } else {

                Log.e("GetCatDriveTask", "初始化套接字失败");
                mHandler.sendEmptyMessageDelayed(NOTFOUND, NOTFOUND_DELAY);
            }
        } else {
            mHandler.sendEmptyMessageDelayed(NOTFOUND, NOTFOUND_DELAY);
        }

    }

    /**
     * The send runs on its own thread and closes the sender socket when it finishes; the receive
     * thread and the SCANEND timer start at once on the calling thread, without waiting for the
     * send.
     */
    public void sendUdpBroadcast() {
        new Thread(new Runnable() {

            @Override
            public void run() {

                try {
                    InetAddress bcEndIP = InetAddress.getByName("255.255.255.255");
                    String message = "scan";
                    byte[] sendData = message.getBytes();
                    // Initialized a send packet
                    final DatagramPacket sendPacket = new DatagramPacket(sendData, sendData.length, bcEndIP, 7979);
                    datagramSocket.send(sendPacket);
                } catch (Exception e) {
                    e.printStackTrace();

                } finally {
                    if (datagramSocket != null) {

                        if (!datagramSocket.isClosed()) {

                            datagramSocket.close();
                        }
                        datagramSocket.disconnect();

                    }

                }
            }
        }).start();

        // Reset before the receive thread starts, so that a repeated scan loops again.
        scanEnd = false;
        receiveUdp();
        mHandler.sendEmptyMessageDelayed(SCANEND, SCANCATDRIVE_DURATION);

    }

    private void receiveUdp() {
        new Thread(new Runnable() {

            @Override
            public void run() {
                // receive() blocks, so the condition is only checked again after a packet arrives
                // or an exception occurs, such as when SCANEND closes the socket.
                while (isShowing() && !scanEnd) {

                    DatagramPacket packet;
                    String receiveData = null;
                    String ip;
                    try {
                        // Datagrams longer than 1024 bytes are truncated.
                        byte[] buf = new byte[1024];
                        packet = new DatagramPacket(buf, buf.length);
                        socketReceive.receive(packet);
                        ip = packet.getAddress().getHostAddress();
                        Log.d("scanip", "扫描猫盘-获取到的IP:" + ip);
                        receiveData = new String(packet.getData(), packet.getOffset(), packet.getLength());
                        // The port-7979 broadcast also reaches this socket from the local address,
                        // so packets from that address are skipped.
                        if (!TextUtils.equals(ip, localAddress))        //过滤掉自身
                        {

                            if (BindUtil.stringIsMac(receiveData) && !receiveIpList.contains(ip))
                                receiveIpList.add(ip);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("scanip", "扫描猫盘-获取反馈的数据包失败：", e);
                    }
                }

            }

        }).start();
    }

    /**
     * With no responders it goes straight to notFound; otherwise it sends one bindinfo request per
     * address and posts FOUND after GETSNS_DURATION, however many have answered by then.
     */
    private void getSns() {
        LogUtils.LogE("扫描猫盘:结束扫描");

        if (receiveIpList == null || receiveIpList.size() == 0) {
            notFound();
        } else {

            for (int i = 0; i < receiveIpList.size(); i++) {
                getCatBindInfo(receiveIpList.get(i));
            }
            mHandler.sendEmptyMessageDelayed(FOUND, GETSNS_DURATION);

        }

    }

    /**
     * If the current screen is already CatDriveNotFoundActivity, the dialog is only dismissed.
     */
    private void notFound() {
        dismiss();

        if (!(mActivity instanceof CatDriveNotFoundActivity)) {
            Intent intent = new Intent(mActivity, CatDriveNotFoundActivity.class);
            if (from!=1)
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            intent.putExtra("from",from);
            mActivity.startActivity(intent);
            if (from!=1)
                mActivity.finish();
        }
    }


    /**
     * POSTs {"method":"bindinfo","params":{}} as JSON to port 80 of the device; failures show no
     * toast because hosts that do not answer are expected.
     */
    private void getCatBindInfo(final String ip) {

        String url = "http://" + ip + ":80/oneapi/sys";

        Map<String, Object> params = new HashMap<>();
        params.put("method", "bindinfo");

        Map<String, Object> obj = new HashMap<>();

        params.put("params", obj);

        NetUtil.getInstance().post(url, new Gson().toJson(params), new CallBack() {

            @Override
            protected boolean enableShowToastOnError() {
                return false;
            }

            @Override
            public void onNetRequestSuccess(String resultMsg, Call call, Response response) {
                LogUtils.LogE("扫描猫盘:" + resultMsg);
                CatBindInfo bindInfo = new Gson().fromJson(resultMsg, CatBindInfo.class);

                if (bindInfo != null) {

                    String sn = bindInfo.getData().getSn();

                    // The serial and the address are added only together, and only when the serial
                    // is non-empty and neither value was seen before, which keeps the two lists
                    // aligned.
                    if (!TextUtils.isEmpty(sn) && !sns.contains(sn) && !sendIpList.contains(ip)) {

                        LogUtils.LogE("onNetRequestSuccess: " + sn + "====ip====" + ip);
                        sns.add(sn);
                        sendIpList.add(ip);
                    }
                }
            }
        });

    }




}
