/*
 * Runs the update of one device as a background task. It asks the central controller for a static
 * link, then sends the device an install command. It polls the download progress every 500 ms
 * until it reaches 100, then polls the version until the device reports the new one. Each step is
 * a synchronous JSON POST that names a method and its params. State changes are written to the
 * shared CatDetailBean and saved along the way, while progress, version polls and errors go
 * through a Handler to the CatUpdateListener.
 */
package com.jalterel.catdrive.network.okserver.catupdate;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jalterel.catdrive.bean.CatDetailBean;
import com.jalterel.catdrive.bean.RomDonwLoadProgressBean;
import com.jalterel.catdrive.bean.RomVersionBean;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.network.okserver.listener.CatUpdateListener;
import com.jalterel.catdrive.network.okserver.task.PriorityAsyncTask;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.net.NetUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONObject;

/**
 * desc   : 升级任务
 */
public class CatUpdateTask extends PriorityAsyncTask<Void, CatDetailBean, CatDetailBean> {

    /**
     * Message codes for mHandler: a progress update, a finished version poll and an error; the
     * values only need to differ from one another.
     */
    private final static int DOWN_PROGRESS = 3;
    private final static int GETVERSION = 4;
    private final static int ERROR = 5;
    private CatUpdateListener catUpdateListener;
    private CatDetailBean catDetailBean;
    private String TAG = "CatUpdateTask";
    /**
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that constructs the task, which must have one. Listener callbacks then run on that thread
     * rather than on the thread making the network calls.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case DOWN_PROGRESS:
                    if (catUpdateListener != null)
                        catUpdateListener.onDownloadROMProgress(catDetailBean, (int) msg.obj);
                    break;
                case GETVERSION:
                    if (catUpdateListener != null)
                        catUpdateListener.onInstallROM(catDetailBean);
                    break;
                case ERROR:
                    if (catUpdateListener != null)
                        catUpdateListener.onError(catDetailBean, (String) msg.obj);
                    break;
            }
        }
    };


    public CatUpdateTask(CatDetailBean catDetailBean, CatUpdateListener catUpdateListener) {
        this.catDetailBean = catDetailBean;
        this.catUpdateListener = catUpdateListener;
        // Submits the task as soon as it is built; the bean and listener are assigned first
        // because onPreExecute and doInBackground read them.
        this.executeOnExecutor(CatUpdateManager.getInstance().getThreadPool().getExecutor());
    }

    @Override
    protected void onPreExecute() {
        if (catUpdateListener != null) {
            catUpdateListener.onAdd(catDetailBean);
        }
    }


    @Override
    protected CatDetailBean doInBackground(Void... voids) {
        // Does nothing if the device is already installing. Otherwise static_link and install must
        // both succeed, and && stops at the first failure, which has already reported itself
        // through onError.
        if (catDetailBean.getUpdatestate() != CatUpdateType.UPDATE_INSTALL_ING && static_link() && install()) {
            catDetailBean.setUpdatestate(CatUpdateType.UPDATE_DOWNLOAD_ING);
            catDetailBean.save();
            // Short pause before the first query, then a poll every 500 ms. getDownloadProgress
            // returns -1 on any failure, which ends the loop. For example, readings 12, 57, 100
            // stop at 100, while 12 followed by a failed call stops at -1 and skips the install
            // phase.
            SystemClock.sleep(300);
            int progress = getDownloadProgress();
            while (progress >= 0 && progress < 100) {
                SystemClock.sleep(500);
                progress = getDownloadProgress();
            }

            if (progress >= 100) {
                catDetailBean.setUpdatestate(CatUpdateType.UPDATE_INSTALL_ING);
                catDetailBean.save();
                //ROM安装成功，尝试getversion读取版本
                getcatversion();
                //	getversion修改成功，ROM安装结束；否则就一直getversion直到修改成功
                while (!catDetailBean.updateSuccess()) {
                    SystemClock.sleep(500);
                    getcatversion();
                }

            }
        }
        return catDetailBean;
    }

    @Override
    protected void onPostExecute(CatDetailBean catDetailBean) {
        // Runs on every path, including the skipped and failed ones, because doInBackground always
        // returns the bean.
        CatUpdateManager.getInstance().removeTask(catDetailBean);
    }

    /**
     * Reports a failed call whose body was read. The body is parsed as an ErrorBean, and code
     * -45001 moves the device to UPDATE_INSTALL_ING; the listener gets "method,body". A body that
     * Gson cannot parse throws out of here, so callers invoke this inside their try blocks.
     * Without a listener nothing happens at all.
     */
    private void onError(String mathod, String response) {
        if (catUpdateListener != null) {
            ErrorBean fileError = new Gson().fromJson(response, ErrorBean.class);
            if (fileError != null && TextUtils.equals(fileError.getCode(), "-45001")) {
                //ROM安装成功，尝试getversion读取版本
                catDetailBean.setUpdatestate(CatUpdateType.UPDATE_INSTALL_ING);
                catDetailBean.save();
            }
            Message msg = mHandler.obtainMessage(ERROR);
            msg.obj = mathod + "," + response;
            msg.sendToTarget();
        }
    }

    /**
     * Reports a failure that has no usable body and marks the device UPDATE_FAILED. As in the
     * other overload, without a listener even the state change is skipped.
     */
    private void onError(String error) {
        if (catUpdateListener != null) {
            catDetailBean.setUpdatestate(CatUpdateType.UPDATE_FAILED);
            catDetailBean.save();
            Message msg = mHandler.obtainMessage(ERROR);
            msg.obj = error;
            msg.sendToTarget();
        }
    }



    /**
     * Asks the central controller for the device's download link; only success or failure comes
     * back, since decodeResponse keeps nothing from the body.
     */
    private boolean static_link() {
        //获取下载链接
        Map params = new HashMap();
        params.put("sn", catDetailBean.getSn());
        Map map = new HashMap();
        map.put("method", "static_link");
        map.put("params", params);
        map.put("sn", catDetailBean.getSn());
        Gson gson = new Gson();
        Response response = NetUtil.getInstance().post_sync(FileManager.centercontroller, TAG, gson.toJson(map));
        return decodeResponse("static_link", response);
    }

    /**
     * Tells the device, at its update URL and with the current session, to install from
     * getUpdateLink() with online set to true.
     */
    private boolean install() {
        String downloadaddrstr = catDetailBean.getUpdateLink();
        LogUtils.LogE("ROM安装包路径：" + downloadaddrstr);
        Map params = new HashMap();
        params.put("url", downloadaddrstr);
        params.put("online", true);
        //安装ROM
        Map map = new HashMap();
        map.put("method", "install");
        map.put("session", FileManager.getSession());
        map.put("sn", catDetailBean.getSn());
        map.put("params", params);
        Gson gson = new Gson();
        Response response = NetUtil.getInstance().post_sync(catDetailBean.getUpdateUrl(), TAG, gson.toJson(map));
        return decodeResponse("install", response);
    }

    //查询下载进度
    private int getDownloadProgress() {
        // Returns the percentage on success and -1 otherwise: no response, HTTP 404 or 5xx, result
        // false, a negative value or an exception. Every one of these except a null response is
        // reported through onError.
        Map params;
        Gson gson;
        Map map;
        Response response;
        map = new HashMap();
        params = new HashMap();
        //查看下载进度
        params.put("sn", catDetailBean.getSn());
        map.put("method", "down_progress");
        map.put("session", FileManager.getSession());
        map.put("params", params);
        map.put("sn", catDetailBean.getSn());
        gson = new Gson();
        response = NetUtil.getInstance().post_sync(catDetailBean.getUpdateUrl(), TAG, gson.toJson(map));
        if (response


                != null) {
            int code = response.code();
            // Other 4xx codes still have their body parsed, as in decodeResponse.
            if (code != 404 && code < 500) {
                try {
                    String string = null;
                    string = response.body().string();
                    LogUtils.d("批量升级", "down_progress," + string);
                    RomDonwLoadProgressBean romDonwLoadProgressBean = new Gson().fromJson(string, RomDonwLoadProgressBean.class);
                    if (romDonwLoadProgressBean.isResult()) {
                        int progress = romDonwLoadProgressBean.getData();
                        // A negative reading means the device failed; it becomes UPDATE_FAILED
                        // through onError(String) and the method returns -1.
                        if (progress < 0) {//安装失败
                            onError("down_progress,progress is " + progress);
                        } else {
                            // A reading of 45 is saved to the bean, posted as DOWN_PROGRESS and
                            // returned, while 100 or more is returned without being saved or
                            // posted and ends the polling loop. The bean is updated only when a
                            // listener exists.
                            if (progress < 100 && catUpdateListener != null) {
                                catDetailBean.setProgress(progress);
                                catDetailBean.save();
                                Message msg = mHandler.obtainMessage(DOWN_PROGRESS);
                                msg.obj = progress;
                                msg.sendToTarget();
                            }
                            return progress;
                        }
                    } else {
                        onError("down_progress", string);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onError("down_progress" + " exception " + (e == null ? "e is null" : e.getLocalizedMessage()));
                }
            } else {
                onError("down_progress,code is " + code);
            }
        }
        return -1;
    }

    /**
     * Queries the device's version once, and looks only at an HTTP 200. If the reported version
     * equals getNewdiskId(), the bean takes it as its diskId, is marked UPDATE_INSTALL_SUCCESS and
     * the device is told via FinishUpDateForCatDrive. Exceptions, including one from a null
     * version, are only printed.
     */
    private void getcatversion() {
        Map map = new HashMap();
        map.put("method", "getversion");
        map.put("session", FileManager.getSession());
        map.put("params", new HashMap());
        map.put("sn", catDetailBean.getSn());
        Gson gson = new Gson();
        Response response = NetUtil.getInstance().post_sync(catDetailBean.getUpdateUrl(), TAG, gson.toJson(map));
        if (response != null && response.code() == 200) {
            try {
                String string = response.body().string();
                LogUtils.d("批量升级", "getversion," + string);
                RomVersionBean versionBean = new Gson().fromJson(string, RomVersionBean.class);

                if (versionBean.isResult()) {
                    RomVersionBean.DataBean data = versionBean.getData();
                    if (data != null) {
                        String version = data.getVersion();
                        if (version.equals(catDetailBean.getNewdiskId())) {
                            catDetailBean.setDiskId(version);
                            catDetailBean.setUpdatestate(CatUpdateType.UPDATE_INSTALL_SUCCESS);
                            catDetailBean.save();
                            FinishUpDateForCatDrive(TAG, catDetailBean.getUpdateUrl(), catDetailBean.getSn());
                        }
                    }
                } else {
                    onError("getversion", string);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mHandler.obtainMessage(GETVERSION).sendToTarget();
    }


    /**
     * Sends modify_catdisc for the given sn, with the current session, to url. The reply body is
     * only logged on HTTP 200, and nothing is returned to the caller.
     */
    public static void FinishUpDateForCatDrive(String TAG, String url, String sn) {

        Map modifyDiscMap = new HashMap();
        modifyDiscMap.put("method", "modify_catdisc");
        modifyDiscMap.put("session", FileManager.getSession());
        Map params = new HashMap();
        params.put("sn", sn);
        modifyDiscMap.put("params", params);
        Gson gsonModify = new Gson();
        Response responseModify = NetUtil.getInstance().post_sync(url, TAG, gsonModify.toJson(modifyDiscMap));
        if (responseModify != null && responseModify.code() == 200) {
            try {
                LogUtils.d("批量升级", "modify_catdisc," + responseModify.body().string());
            } catch (IOException e) {
                e.printStackTrace();
                LogUtils.LogE("批量升级，" +
                        "modify_catdisc" + ",error:", e);
            }
        }
    }

    /**
     * Any non-null response other than 404 or 5xx has its body parsed as JSON, and only a "result"
     * of true counts as success. optString yields "true" for both a JSON boolean and the string,
     * so either form passes. Each failure path reports through an onError overload before false is
     * returned.
     */
    private boolean decodeResponse(String method, Response response) {
        if (response == null) {
            onError(method + "," + "response is " + "null");
            return false;
        }
        int code = response.code();
        if (code != 404 && code < 500) {
            try {
                String string = response.body().string();
                LogUtils.d("批量升级", method + "," + string);
                JSONObject jsonObject = new JSONObject(string);
                String result = jsonObject.optString("result");
                if ("true".equals(result)) {
                    return true;
                } else {
                    onError(method, string);
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A parse failure here, including one thrown from onError(method, body), ends with
                // the device in UPDATE_FAILED.
                onError(method + " exception " + (e == null ? "e is null" : e.getLocalizedMessage()));
            }
        } else {
            onError(method + "," + "code is " + code);
        }
        return false;
    }
}
