/*
 * Wraps the cat-drive client's JSON-over-HTTP calls as static methods. Each one builds a nested
 * session/method/params map, serializes it with Gson or fastjson, posts it through NetUtil to a
 * FileManager endpoint, and turns the reply into caller callbacks, SharedPreferences entries,
 * cache updates and EventBus messages. Each anonymous CallBack's enableShowToastOnError decides
 * whether the base class may show an error toast. Some calls chain: GetCatDriveVersion into
 * CheckRomUpdate, checkInnerWifi into CheckAppCatInSameNetwork, updateCatBackupDir into
 * saveBackupConfig, and getYesterDayProfit after getMiningPermission. getNknIpPort and
 * checkNKNWifi call each other around the stored NKNIpPort value.
 */
package com.jalterel.catdrive.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalterel.catdrive.MyApplication;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.BeseParse;
import com.jalterel.catdrive.base.QueryResult;
import com.jalterel.catdrive.bean.AppUpdateLinkBean;
import com.jalterel.catdrive.bean.BackUpBean;
import com.jalterel.catdrive.bean.BeanStorageValid;
import com.jalterel.catdrive.bean.CatDiskBean;
import com.jalterel.catdrive.bean.CatStatusBean;
import com.jalterel.catdrive.bean.CompeleteShareBean;
import com.jalterel.catdrive.bean.CoverBean;
import com.jalterel.catdrive.bean.CreateDirResult;
import com.jalterel.catdrive.bean.GetFileBean;
import com.jalterel.catdrive.bean.GetShareListBean;
import com.jalterel.catdrive.bean.IPBean;
import com.jalterel.catdrive.bean.MoveBean;
import com.jalterel.catdrive.bean.NetDirConfigBean;
import com.jalterel.catdrive.bean.ProfitBean;
import com.jalterel.catdrive.bean.QrCodeBean;
import com.jalterel.catdrive.bean.RomVersionBean;
import com.jalterel.catdrive.bean.SearchBean;
import com.jalterel.catdrive.bean.UploadResultBean_BeanFile;
import com.jalterel.catdrive.bean.UserConfigBean;
import com.jalterel.catdrive.bean.UserInfo;
import com.jalterel.catdrive.bean.UserInfoBean;
import com.jalterel.catdrive.bean.net.ReqParamsAPPSendCode;
import com.jalterel.catdrive.bean.net.ReqParamsCheckAppUpdate;
import com.jalterel.catdrive.bean.net.ReqParamsDecyptSn;
import com.jalterel.catdrive.bean.net.ReqParamsSN;
import com.jalterel.catdrive.bean.net.RespCatHDState;
import com.jalterel.catdrive.bean.net.RespCheckAppUpdate;
import com.jalterel.catdrive.bean.net.RespDecyptSnData;
import com.jalterel.catdrive.bean.net.RespOpentData;
import com.jalterel.catdrive.core.http.vo.BaseReq;
import com.jalterel.catdrive.core.http.vo.BaseResp;
import com.jalterel.catdrive.core.bean.ConvertBean;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.ui.widget.LoadingDialog;
import com.jalterel.catdrive.customdialog.SimpleDialogClick;
import com.jalterel.catdrive.enums.MiningOpenType;
import com.jalterel.catdrive.model.entity.ShareMessage;
import com.jalterel.catdrive.model.entity.UpdateMessage;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.projo.eventbus.CatOnlineMessage;
import com.jalterel.catdrive.projo.eventbus.CatUpdateMessage;
import com.jalterel.catdrive.projo.eventbus.CreateDirMessage;
import com.jalterel.catdrive.projo.eventbus.DeleteMessage;
import com.jalterel.catdrive.projo.me.userinfo.UserInformation;
import com.jalterel.catdrive.sensors.SensorsUtils;
import com.jalterel.catdrive.ui.activity.login.bean.CatBindInfo;
import com.jalterel.catdrive.ui.receiver.NetStateBroadcastReceiver;
import com.jalterel.catdrive.utils.AnimateToast;
import com.jalterel.catdrive.utils.AppManager;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.CustomToast;
import com.jalterel.catdrive.utils.Dbutils;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.JsonUtil;
import com.jalterel.catdrive.utils.KeyBoardUtil;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.utils.net.CallBack;
import com.jalterel.catdrive.utils.net.ConvertCallBack;
import com.jalterel.catdrive.utils.net.FinishListener;
import com.jalterel.catdrive.utils.net.NetUtil;
import com.jalterel.catdrive.view.activity.CatUpdateActivity;
import com.jalterel.catdrive.view.widget.dialog.TipDialog;
import com.jalterel.catdrive.view.widget.popwindow.ProfitPopWindow;
import com.jalterel.catdrive.weui.wheelview.Common;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class holds no instance state. Apart from the map builders at the end, every method returns
 * before its request completes, so results arrive only through the supplied callback, listener or
 * an EventBus post. The one field, isTestNei, is shared by all callers.
 */
public class CatOperateUtils {


    /**
     * Global switch read by checkInnerWifi and getCatIp: while it is true, both return before any
     * request is built. It is a boxed Boolean that the if statements unbox, so assigning null
     * would make those methods throw NullPointerException.
     */
    public static Boolean isTestNei = false;

    /**
     * 删除文件 单个
     */
    public static void deleteCatDriveBeanFile(BeanFile beanFile, final CatOperatInterface.deleteCallBack callBack) {
        // Wraps the single file in a one-element list and delegates, so the filtering,
        // partial-failure handling and cache cleanup of the list overload apply unchanged.
        List<BeanFile> deleteFiles = new ArrayList<>(1);
        deleteFiles.add(beanFile);
        deleteCatDriveBeanFile(deleteFiles, callBack);
    }

    /**
     * 删除文件  多个
     */
    public static void deleteCatDriveBeanFile(List<BeanFile> beanFiles, final CatOperatInterface.deleteCallBack callBack) {
        // Copies the caller's list so that the filtering below and the later removal of failed
        // entries never alter it. del is the list later handed to the database cleanup, and the
        // request only goes out if something survives the filter.
        final List<BeanFile> del = new ArrayList<>(beanFiles);
        Iterator<BeanFile> it = del.iterator();
        while (it.hasNext()) {
            BeanFile next = it.next();
            // Entries that FileUtil.isUsefulNetBeanFile rejects are dropped silently. If none
            // survive, onError is reported at once and no request is sent. Example: of two files
            // with one rejected, a one-path request is sent.
            if (!FileUtil.isUsefulNetBeanFile(next)) {
                it.remove();
            }
        }
        if (del.isEmpty()) {
            callBack.onError();
            return;
        }
        List<String> delpaths = new ArrayList<>(del.size());
        for (BeanFile beanFile : del) {
            delpaths.add(beanFile.getPath());
        }

        // list holds the same paths as del, in the same order. It is final because the response
        // handler both reads and trims it.
        final List<String> list = delpaths;

        // Produces a body of the form {session, method: manage, params: {cmd: delete, path:
        // [...]}}. Gson writes the path list as a JSON array, so a single file still goes as a
        // one-element array.
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "delete");//delete 指令
        params.put("path", list);//删除的文件path 数组

        Map<String, Object> p = new HashMap<>();
        p.put("session", FileManager.session);
        p.put("method", "manage");
        p.put("params", params);
        String json = new Gson().toJson(p);
        // Error toasts from the base CallBack are turned off here, so failures reach the caller
        // only through callBack.onError.
        NetUtil.getInstance().post(FileManager.fileUrl, json, new CallBack() {
            @Override
            protected boolean enableShowToastOnError() {
                return false;
            }

            @Override
            public void onNetRequestSuccess(String result, Call call, Response response) throws JSONException {
                Activity currentActivity = AppManager.getInstance().currentActivity();
                // A reply that fails to parse, or whose result flag is false, counts as a failure
                // of the whole batch: onError is called and neither the caches nor the recent list
                // are touched.
                QueryResult objectQueryResult = (QueryResult) BeseParse.parseResultObject(result, String.class);

                if ((objectQueryResult == null) || (!objectQueryResult.isResult())) {
                    callBack.onError();
                    return;
                }

                LogUtils.LogE("删除" + list.toString() + "成功:" + result);
                // getResultList is read as the paths the server could not delete. Example: request
                // [/a, /b, /c] with reply list [/b] leaves list as [/a, /c], and onSucess receives
                // those two. Removal from del matches only if BeanFile equality holds for an
                // object built from the path alone.
                List<String> filed = objectQueryResult.getResultList();
                // 删除失败的文件从成功列表中移除
                if ((filed != null) && (!filed.isEmpty())) {
                    for (String path : filed) {
                        list.remove(path);
                        del.remove(new BeanFile(path));
                    }
                }
                //同步删除最近列表中的内容
                CommonUtil.uploadRecentlyInfo(currentActivity, null, list, true, new FinishListener() {
                    @Override
                    public void finish(boolean result) {
                    }
                });
                // Runs after trimming, like the recent-list sync above, so only paths that were
                // actually deleted leave the catnet database cache and reach the caller. The sync
                // listener ignores its result, so a failure there does not change the reported
                // outcome.
                MyApplication.getInstance().delFileFromDb(list,del,"catnet");
                callBack.onSucess(list);
                int failsize = (filed == null) ? 0 : filed.size();
                if (failsize == 0) {
                    MyApplication.getInstance().getString(R.string.deletesuccess);
                } else {
                    MyApplication.getInstance().getString(R.string.filedeletefail, failsize);
                }
            }

            @Override
            public void onNetRequestError(String msg, ErrorBean errorBean) {
                // Lets the base class run its error handling, with toasts off, before failure is
                // reported to the caller.
                super.onNetRequestError(msg, errorBean);
                callBack.onError();
            }
        });
    }

    /**
     * Filters empty paths out of the caller's own list in place, so the caller sees that list
     * shortened. If nothing is left, onError fires and nothing is sent. The request uses method
     * publish with cmd delfile and the share id pid.
     */
    public static void deleteShareFile(List<String> paths, String pid, CatOperatInterface.deleteCallBack callBack) {
        final List<String> list = paths;
        LogUtils.LogE("deleteShareFile:"+list.size());
        Iterator<String> iterator = list.iterator();
        while (iterator.hasNext()) {//去掉为空的路径
            String next = iterator.next();
            if (TextUtils.isEmpty(next)) {
                iterator.remove();
            }
        }
        LogUtils.LogE("deleteShareFile:"+list.size());
        if (list.isEmpty()) {
            callBack.onError();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "delfile");//删除分享文件 指令
        params.put("path", list);//删除的文件path 数组
        params.put("pid", pid);

        Map<String, Object> p = new HashMap<>();
        p.put("session", FileManager.session);
        p.put("method", "publish");
        p.put("params", params);
        String json = new Gson().toJson(p);
        // The activity is captured when the request starts, not when it ends. The toasts in both
        // handlers go to that activity and are skipped when none was current.
        final Activity currentActivity = AppManager.getInstance().currentActivity();
        NetUtil.getInstance().post(FileManager.fileUrl, json, new CallBack() {
            @Override
            protected boolean enableShowToastOnError() {
                // The base class may show its own error toast here, in addition to the deletefail
                // toast shown in the error handler.
                return true;
            }

            @Override
            public void onNetRequestSuccess(String result, Call call, Response response) throws JSONException {
                // The reply body is only logged. Any successful HTTP exchange reports every
                // requested path as deleted; there is no per-path failure list as in
                // deleteCatDriveBeanFile.
                LogUtils.LogE(list+"--删除分享文件--"+result);
                callBack.onSucess(list);
                // The DELETE_share tag, together with the path list and pid, lets subscribers drop
                // exactly those entries from the share they are showing.
                ShareMessage shareMessage = new ShareMessage();
                shareMessage.setTag("DELETE_share");
                shareMessage.setDelShareSuccessPaths(list);
                shareMessage.setPid(pid);
                EventBus.getDefault().post(shareMessage);
                if (currentActivity!=null){
                    AnimateToast.makeTextAnim(currentActivity, R.string.deletesuccess, 0, R.style.Lite_Animation_Toast).show();
                }
            }

        @Override
            public void onNetRequestError(String msg, ErrorBean errorBean) {
            super.onNetRequestError(msg, errorBean);
            callBack.onError();
            if (currentActivity!=null){
                AnimateToast.makeTextAnim(currentActivity, R.string.deletefail, 0, R.style.Lite_Animation_Toast,true).show();
            }
        }
        });
    }

    /**
     * 移动文件
     */
    public static void moveFile(final String TAG, final List<BeanFile> paths, final String todir, final CatOperatInterface.moveFileCallBack callBack) {
        // Like deleteShareFile, removes entries with empty paths from the caller's list in place.
        // On success it also removes the files the server failed to move, so paths ends up holding
        // only the files that moved. An empty list after filtering gives onError with no request.
        LogUtils.LogE("moveFile:"+paths.size());
        Iterator<BeanFile> iterator = paths.iterator();//去掉为空的路径
        while (iterator.hasNext()) {
            BeanFile next = iterator.next();
            String path = next.getPath();
            if (TextUtils.isEmpty(path)) {
                iterator.remove();
            }
        }
        LogUtils.LogE("moveFile:"+paths.size());
        if (paths.isEmpty()) {
            callBack.onError();
            return;
        }

        // movePaths is a separate snapshot of the paths being sent. Unlike paths it is never
        // trimmed on failure, so the recent-list update below covers every requested path.
        List<String> movePaths = new ArrayList<>();
        for (BeanFile p : paths) {
            movePaths.add(p.getPath());
        }

        final List<String> list = movePaths;

        LogUtils.LogE("移动到：" + todir);
        LogUtils.LogE("移动的文件：" + paths);
        // Body: {session, method: manage, params: {cmd: move, path: [...], todir}}. todir is sent
        // exactly as given, while the cache update later uses a slash-terminated copy.
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "move");//move 指令
        params.put("path", list);//移动的文件path 数组
        params.put("todir", todir);//目标文件夹
        Map<String, Object> p = new HashMap<>();
        p.put("session", FileManager.session);
        p.put("method", "manage");
        p.put("params", params);
        String json = new Gson().toJson(p);
        NetUtil.getInstance().post(FileManager.fileUrl, TAG, json, new CallBack() {
            @Override
            protected boolean enableShowToastOnError() {
                return true;
            }

            @Override
            public void onNetRequestSuccess(String result, Call call, Response response) throws JSONException {
                LogUtils.LogE("moveFile:" + result);

                // The reply is parsed twice: Gson into MoveBean for the failure list, and org.json
                // below for the raw success object. A missing data object means onError and no
                // local updates.
                MoveBean objectResult = new Gson().fromJson(result, MoveBean.class);
                MoveBean.DataBean data = objectResult.getData();
                if (data == null) {
                    callBack.onError();
                    return;
                }
                List<String> failure = data.getFailure();
                if (failure != null && failure.size() > 0) {
                    // Each failed path is removed from paths through a BeanFile built from the
                    // path alone, so an entry drops only if BeanFile equality matches on that
                    // path. Example: moving [/a, /b] with failure [/b] leaves paths as [/a].
                    for (String failedPath : failure
                            ) {
                        paths.remove(new BeanFile(failedPath));
                    }
                }
                // The caller gets the raw reply string before any cache work, so it cannot rely on
                // the database having been updated yet.
                callBack.onSucess(result);
                //同步更新最近列表中的内容
                MyApplication application = MyApplication.getInstance();
                // After the recent-list sync finishes, successfully or not, a DeleteMessage with
                // the update-recent flag is posted so the recent screen reloads.
                CommonUtil.uploadRecentlyInfo(application.getApplicationContext(), null, list, true, new FinishListener() {
                    @Override
                    public void finish(boolean finishResult) {
                        //通知更新最近界面的UI
                        DeleteMessage deleteMessage=new DeleteMessage();
                        deleteMessage.setUpdateRecentlyUI(true);
                        EventBus.getDefault().post(deleteMessage);
                    }
                });
                // data.success must be a JSON object. If it is absent or of another type,
                // getJSONObject throws JSONException out of this handler and operateMoveFileInSp
                // is not called.
                JSONObject object = new JSONObject(result);
                String success = object.getJSONObject("data").getJSONObject("success").toString();

                // The source directory is taken from the first file still in paths, so all moved
                // files are treated as sharing that parent.
                String nowDir = paths.get(0).getDir();
                String md5tolder = todir;

                // Normalizes the target to end with a slash: /photos becomes /photos/, and
                // /photos/ stays as it is.
                if (!todir.endsWith("/")) {
                    md5tolder = todir + "/";
                }

                // Receives the source directory, the slash-terminated target, only the files that
                // moved, and the server's success object for the local cache update.
                application.operateMoveFileInSp(nowDir, md5tolder, paths, new JSONObject(success));
            }

            @Override
            public void onNetRequestError(String msg, ErrorBean errorBean) {
                super.onNetRequestError(msg, errorBean);
                callBack.onError();
            }
        });
    }

    /**
     * 创建文件夹
     *
     * @param destDirName 全路径 绝对路径
     */
    public static void createDir(final boolean showToast, int overwrite, final String destDirName, final CatOperatInterface.createDirCallBack callBack) {
        // Sends mkdir for the absolute path destDirName, passing the overwrite value through
        // unchanged. showToast governs both the base-class error toast and the extra
        // directory-exists toast below. An empty path reports onError without a request.
        if (TextUtils.isEmpty(destDirName)) {
            callBack.onError();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "mkdir");//新建文件夹 指令
        params.put("path", destDirName);//需要创建的文件夹全名 路径 绝对路径
        params.put("overwrite", overwrite);//是否覆盖
        Map<String, Object> p2 = new HashMap<>();
        // This request reads the session through FileManager.getSession(), while most sibling
        // requests read the FileManager.session field directly.
        p2.put("session", FileManager.getSession());
        p2.put("method", "manage");
        p2.put("params", params);
        NetUtil.getInstance().post(FileManager.fileUrl, new Gson().toJson(p2), new CallBack() {

            @Override
            protected boolean enableShowToastOnError() {
                return showToast;
            }

            @Override
            public void onNetRequestSuccess(String result, Call call, Response response) throws JSONException {
                LogUtils.LogE(destDirName + ",createDirSuccess：" + result);
                // The reply's data is the created directory. It is cached under destDirName only
                // when isUsefulNetBeanFile accepts it; the callback, the CreateDirMessage and the
                // SensorsUtils event follow either way.
                CreateDirResult directoryObject = new Gson().fromJson(result, CreateDirResult.class);
                BeanFile resultBeanFile = directoryObject.getData();
                //创建文件夹成功  直接更新本地缓存
                if (FileUtil.isUsefulNetBeanFile(resultBeanFile)) {
                    List<BeanFile> newname = new ArrayList<>();
                    newname.add(resultBeanFile);
                    MyApplication.getInstance().putCache2Db(destDirName, newname);
                }
                callBack.onSucess(resultBeanFile);
                EventBus.getDefault().post(new CreateDirMessage(resultBeanFile));
                SensorsUtils.createFileDir(resultBeanFile.getName(), resultBeanFile.getId() + "", FileManager.getCatSn());
            }

            @Override
            public void onNetRequestError(String msg, ErrorBean errorBean) {
                super.onNetRequestError(msg, errorBean);
                LogUtils.LogE(destDirName + ",createDirError：" + msg);
                callBack.onError();
                // Error code -40005 with showToast set adds a makedirfailed_exists toast on top of
                // the base handling. The caller's onError runs first, and errorBean must be
                // non-null because getCode is called on it.
                if ("-40005".equals(errorBean.getCode()) && showToast) {
                    Activity currentActivity = AppManager.getInstance().currentActivity();
                    if (currentActivity!=null) {
                        CustomToast.makeText(currentActivity, R.string.makedirfailed_exists).show();
                    }
                }
            }
        });
    }

    /**
     * Asks the user endpoint (method get_link) for a share link covering filess. Each file becomes
     * a map of string values, with numbers turned into strings by concatenation, so a size of 2048
     * is sent as "2048". The link and the file count go to onSucess.
     */
    public static void getWebUrl(String title, long endData, final List<BeanFile> filess, final CatOperatInterface.getWeburlCallback callback) {
        List<Map<String, String>> paths = new ArrayList<>();
        for (int i = 0; i < filess.size(); i++) {
            Map<String, String> m = new HashMap<>();
            m.put("path", filess.get(i).getPath());
            m.put("type", filess.get(i).getType());
            m.put("size", filess.get(i).getSize() + "");
            m.put("udtime", filess.get(i).getUdtime() + "");
            m.put("width", filess.get(i).getRealWidth() + "");
            m.put("height", filess.get(i).getRealHeight() + "");
            m.put("duration", filess.get(i).getDuration() + "");
            paths.add(m);
        }
        Map<String, Object> par = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        par.put("method", "get_link");
        par.put("session", FileManager.session);


        params.put("paths", paths);
        params.put("sourceType", 1);
        params.put("title", title);

        // endData is taken as milliseconds and sent as whole seconds in a string: 90000 becomes
        // "90" and 1999 becomes "1". Zero or a negative value omits endDate entirely.
        if (endData > 0) {
            params.put("endDate", (endData / 1000) + "");
        }

        // language is 1 when CommonUtil reports a Chinese UI and 2 for every other language.
        if (CommonUtil.IsLanguageChinese()) {
            params.put("language", 1);
        } else {
            params.put("language", 2);
        }

        par.put("params", params);
        String json = new Gson().toJson(par);
        NetUtil.getInstance().post(FileManager.userUrl, CommonUtil.getTAG(), json, new CallBack() {
            @Override
            protected boolean enableShowToastOnError() {
                return true;
            }

            @Override
            public void onNetRequestSuccess(String result, Call call, Response response) throws Exception {
                // The JSON is read with org.json. A missing data object or link key makes
                // getJSONObject or getString throw JSONException; a link that is present but empty
                // goes to onError instead.
                JSONObject object = new JSONObject(result);
                JSONObject dataObject = object.getJSONObject("data");
                String link = "";
                if (dataObject != null) {
                    link = dataObject.getString("link");
                    LogUtils.LogE("TAG_onSuccess: " + link);

                    if (!TextUtils.isEmpty(link)) {
                        // The second argument is the number of files included in the request,
                        // paths.size(), not anything read from the reply.
                        callback.onSucess(link, paths.size());
                    } else {
                        onError(new IllegalAccessException(getClass() + " getWebUrl link is null"));
                    }


                } else {
                    onError(new IllegalAccessException(getClass() + " getWebUrl obj is null"));
                }
            }

            @Override
            protected void onNetRequestError(String msg, ErrorBean errorBean) {
                super.onNetRequestError(msg, errorBean);
                callback.onError();
            }
        });
    }

    /**
     * @param file    //需要重命名的文件
     * @param newName //新名字
     */
    public static void RenameFile(final Context mContext, BeanFile file, final String inputName, final String newName, final CatOperatInterface.ReNameCallBack callBack) {
        // newName is the full name sent to the server, while inputName is passed on to the
        // database update; ChageCatDriveFileName builds newName from inputName plus the kept
        // extension. An empty path shows rename_faile and returns without calling callBack.
        final String path = file.getPath();
        if (TextUtils.isEmpty(path)) {
            LogUtils.LogE("重命名失败： path is null ");
            CustomToast.makeText(mContext, R.string.rename_faile).show();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "rename");//重命名文件指令
        params.put("path", path);//需要重命名的文件全path
        params.put("newname", newName);//新文件名 如  newname.png

        Map<String, Object> p2 = new HashMap<>();
        p2.put("session", FileManager.session);
        p2.put("method", "manage");
        p2.put("params", params);
        // The handlers use a clone of the file, so changes the caller makes to its BeanFile after
        // this call do not affect which record is updated.
        final BeanFile finalFile = file.clone();
        NetUtil.getInstance().post(FileManager.fileUrl, CommonUtil.getTAG(), new Gson().toJson(p2), new CallBack() {

            @Override
            protected boolean enableShowToastOnError() {
                return true;
            }

            @Override
            public void onNetRequestSuccess(String result, Call call, Response response) throws JSONException {
                LogUtils.LogE("rename:" + result);
                // Local updates run before the caller is told: the cached entry first, then the
                // application database with both names. Callbacks that read the cache therefore
                // already see the new name.
                Dbutils.upDatelocalCache(finalFile, newName);
                MyApplication mapp = MyApplication.getInstance();
                mapp.reNameSuccessUpdateDb(finalFile, newName, inputName);

                CustomToast.makeText(mContext, R.string.rename_success).show();
                // KeyBoardUtil.showOrhideKeyBoard runs on both the success and the error path,
                // before the caller's callback in each case.
                KeyBoardUtil.showOrhideKeyBoard();

                callBack.onSucess(result, newName);
                //更新最近列表
                List<String> updatePath=new ArrayList<>();
                // The recent list is updated with the old path of the cloned file, then a
                // DeleteMessage asks the recent screen to reload.
                updatePath.add(finalFile.getPath());
                CommonUtil.uploadRecentlyInfo(mapp.getApplicationContext(), null, updatePath, true, new FinishListener() {
                    @Override
                    public void finish(boolean finishResult) {
                        //通知更新最近界面的UI
                        DeleteMessage deleteMessage=new DeleteMessage();
                        deleteMessage.setUpdateRecentlyUI(true);
                        EventBus.getDefault().post(deleteMessage);
                    }
                });
            }

            @Override
            public void onNetRequestError(String msg, ErrorBean errorBean) {
                super.onNetRequestError(msg, errorBean);
                KeyBoardUtil.showOrhideKeyBoard();

                callBack.onError();

            }
        });
    }


    /**
     * Fetches a file's attributes (cmd attributes). When needUpdateLocalDb is true, the fresh
     * BeanFile is written into the cache before the callback. An empty path returns silently.
     * callBack may be null, and every use of it is guarded.
     */
    public static void getFileInfo(final String TAG, final boolean needUpdateLocalDb, final BeanFile bf, final CatOperatInterface.getFileInfoCallback callBack) {
        final String path = bf.getPath();
        if (TextUtils.isEmpty(path)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "attributes");
        params.put("path", path);
        Map<String, Object> send = new HashMap<>();
        send.put("session", FileManager.session);
        send.put("method", "manage");
        send.put("params", params);
        String json = new Gson().toJson(send);
        NetUtil.getInstance().post(FileManager.fileUrl, TAG, json, new CallBack() {
            @Override
            protected boolean enableShowToastOnError() {
                return false;
            }

            @Override
            public void onNetRequestSuccess(String result, Call call, Response response) throws Exception {
                LogUtils.LogE("getFileInfo:" + result);
                // A reply whose data isUsefulNetBeanFile rejects is treated as an error through
                // onError, with the raw reply in the message.
                UploadResultBean_BeanFile ur = new Gson().fromJson(result, UploadResultBean_BeanFile.class);
                BeanFile nf = ur.getData();
                if (FileUtil.isUsefulNetBeanFile(nf)) {
                    if (needUpdateLocalDb) {
                        MyApplication.getInstance().upDateCacheBeanFile(nf);
                    }
                    if (callBack != null) {
                        callBack.onSucess(nf);
                    }
                } else {
                    onError(new IllegalArgumentException("file info is null:" + result));
                }
            }

            @Override
            public void onNetRequestError(String msg, ErrorBean errorBean) {
                // Code -40004 is handled as the file no longer existing: onFileNotfound fires and
                // both the path and bf are removed from the database cache. That removal sits
                // inside the null check, so without a callback the cache is left as is. Other
                // codes go to onError(errorBean). super runs last, after the caller is told.
                if ("-40004".equals(errorBean.getCode())) {
                    if (callBack != null) {
                        callBack.onFileNotfound();
                        List<String> deletPath = new ArrayList<>(1);
                        deletPath.add(path);
                        List<BeanFile> delBean = new ArrayList<>(1);
                        delBean.add(bf);
                        MyApplication.getInstance().delFileFromDb(deletPath, delBean, "catnet");
                    }
                } else {
                    if (callBack != null) {
                        callBack.onError(errorBean);
                    }
                }

                super.onNetRequestError(msg, errorBean);
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);

            }
        });
    }


    /**
     * Reports the final outcome of updateCatBackupDir. It is true only after the configuration
     * file has been uploaded, and false on a fetch reply without data, a local IO failure or an
     * upload error.
     */
    public interface SaveBackupListener {
        void result(boolean result);
    }

    /**
     * 上传 cat drive 配置目录
     */
    public static void updateCatBackupDir(String backupDirName, final SaveBackupListener listener) {

        // Stores this device's backup directory in the account's backup configuration. It
        // downloads the current list, replaces this device's entry with a new NetDirConfigBean
        // built from the device id and backupDirName, and hands the list to saveBackupConfig. The
        // download request carries only session and method, no params.
        Map<String, Object> p2 = new HashMap<>();
        String deviceId = CommonUtil.getDeviceId();
        NetDirConfigBean mConfig = new NetDirConfigBean(deviceId, backupDirName);
        p2.put("session", FileManager.session);
        p2.put("method", "download_file");
        NetUtil.getInstance().post(FileManager.userUrl, new Gson().toJson(p2), new CallBack() {
            @Override
            protected boolean enableShowToastOnError() {
                return false;
            }

            @Override
            public void onNetRequestSuccess(String result, Call call, Response response) throws JSONException {
                BackUpBean backUpBean = new Gson().fromJson(result, BackUpBean.class);
                LogUtils.LogE("============获取配置文件：" + backUpBean);
                List<NetDirConfigBean> beans = backUpBean.getData();

                // Entries without an SN are stamped with the current cat's SN before the list is
                // saved back, so older entries carry an SN after the next save.
                if (beans != null) {
                    for (NetDirConfigBean b : beans) {
                        if (TextUtils.isEmpty(b.getSn())) {
                            b.setSn(FileManager.getCatSn());
                        }
                    }
                    // Remove-then-add moves this device's entry to the end with the new directory.
                    // It replaces an old entry only if NetDirConfigBean equality matches it;
                    // otherwise both remain. With duplicates, remove drops just the first match.
                    beans.remove(mConfig);
                    beans.add(mConfig);
                    saveBackupConfig(beans, listener);
                } else {
                    // A reply without data tells the listener false and goes to onError, and
                    // nothing is saved.
                    if (listener != null) {
                        listener.result(false);
                    }
                    onError(null);
                }
            }

            @Override
            public void onNetRequestError(String msg, ErrorBean errorBean) {
                LogUtils.LogE("============onNetRequestError获取配置文件失败：" + (TextUtils.isEmpty(msg) ? "======" : msg));
                super.onNetRequestError(msg, errorBean);
                // If the download fails, the saved list holds only this device's entry, so no
                // other entries are carried into the uploaded file.
                List<NetDirConfigBean> beans = new ArrayList<>();
                beans.add(mConfig);
                saveBackupConfig(beans, listener);
            }
        });
    }

    /**
     * Writes the list as JSON to <session>.conf under FileManager.CONFIG_DIR and uploads it to
     * UPLOADCONFIGURL. The session comes from SharedPreferences, not FileManager. If it is empty,
     * nothing is written or uploaded and the listener is never called.
     */
    private static void saveBackupConfig(List<NetDirConfigBean> config, final SaveBackupListener listener) {
        String configs = JsonUtil.getString(config);
        String session = SPUtils.getString("session");
        if (!TextUtils.isEmpty(session)) {
            File dir = new File(FileManager.CONFIG_DIR);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File config_File = new File(dir, session + ".conf");
            try {
                // Deleting and recreating the file means it always holds only the latest list.
                // Bytes are written as UTF-8, and the stream is closed before the upload reads the
                // file and its length.
                if (config_File.exists()) {
                    config_File.delete();
                }
                config_File.createNewFile();
                FileOutputStream fos = new FileOutputStream(config_File);

                fos.write(configs.getBytes("utf-8"));

                fos.close();

                HttpParams params = new HttpParams();
                params.put("file", config_File);
                // The empty boolean arrays fill the varargs parameter of the HttpParams.put
                // overloads for plain values; the file itself goes through the File overload. size
                // is the byte length just written.
                params.put("name", config_File.getName(), new boolean[0]);
                params.put("session", session, new boolean[0]);
                params.put("size", config_File.length(), new boolean[0]);
                NetUtil.getInstance().uploadFile(FileManager.UPLOADCONFIGURL, params, new CallBack() {

                    @Override
                    protected boolean enableShowToastOnError() {
                        return false;
                    }

                    @Override
                    public void onNetRequestSuccess(String result, Call call, Response response) throws Exception {
                        LogUtils.LogE("配置onNetRequestSuccess：" + result);
                        if (listener != null) {
                            listener.result(true);
                        }
                    }

                    @Override
                    public void onNetRequestError(String msg, ErrorBean errorBean) {
                        super.onNetRequestError(msg, errorBean);
                        LogUtils.LogE("配置onNetRequestError：" + msg);
                        if (listener != null) {
                            listener.result(false);
                        }
                    }
                });
            } catch (IOException e) {
                // Any failure creating, writing or closing the file reports false to the listener,
                // and no upload is attempted.
                e.printStackTrace();
                if (listener != null) {
                    listener.result(false);
                }
                LogUtils.LogE("配置IOException：");
            }
        }
    }

    /**
     * Resolves the backup target directory in two steps. First, BACKUP_TODIR is set at once from
     * the locally stored user configuration; then the server list may overwrite it. There is no
     * callback, so callers see the result only through FileManager.BACKUP_TODIR and the stored
     * config.
     */
    public static void getBackUpConfig(final String TAG) {
        FileManager.BACKUP_TODIR = Dbutils.getCurrentUerConfig().getCatBackDir();

        final String deviceId = CommonUtil.getDeviceId();
        Map<String, Object> p2 = new HashMap<>();
        p2.put("session", FileManager.session);
        p2.put("method", "download_file");

        NetUtil.getInstance().post(FileManager.userUrl, TAG, new Gson().toJson(p2), new CallBack() {
            @Override
            protected boolean enableShowToastOnError() {
                return false;
            }

            @Override
            public void onNetRequestSuccess(String result, Call call, Response response) throws JSONException {
                BackUpBean backUpBean = new Gson().fromJson(result, BackUpBean.class);
                LogUtils.LogE("============获取配置文件：" + backUpBean);
                List<NetDirConfigBean> beans = backUpBean.getData();
                // When the server returns no data, the locally loaded directory stays in place.
                if (beans == null) {
                    onError(null);
                    return;
                }
                for (int i = 0; i < beans.size(); i++) {

                    NetDirConfigBean b = beans.get(i);

                    // An entry without an SN is treated as belonging to the current cat, so it
                    // matches whenever its device id equals this device's.
                    if (TextUtils.isEmpty(b.getSn())) {
                        b.setSn(FileManager.getCatSn());
                    }

                    // Only the first entry matching both this device id and the current cat SN is
                    // applied. It updates BACKUP_TODIR, is persisted into the user config with
                    // insertOrReplace, and the loop stops. Example: entries (D1, S1, /a) and (D2,
                    // S1, /b), on device D2 with cat S1, select /b.
                    if (TextUtils.equals(deviceId, b.getDeviceId()) && TextUtils.equals(FileManager.getCatSn(), b.getSn())) {
                        FileManager.BACKUP_TODIR = b.getBackupDirName();
                        UserConfigBean currentUerConfig = Dbutils.getCurrentUerConfig();
                        currentUerConfig.setCatBackDir(b.getBackupDirName());
                        Dbutils.getUserConfigBeanDao().insertOrReplace(currentUerConfig);
                        break;
                    }
                }
            }

            @Override
            public void onNetRequestError(String msg, ErrorBean errorBean) {
                LogUtils.LogE("============onNetRequestError获取配置文件失败：" + (TextUtils.isEmpty(msg) ? "======" : msg));
                super.onNetRequestError(msg, errorBean);
            }
        });
    }

    /**
     * Compares by backup directory name only, ignoring device id and SN. equals is called on the
     * list entry's name, so an entry with a null name would throw.
     */
    private static boolean contains(List<NetDirConfigBean> mConfig, NetDirConfigBean config) {
        for (NetDirConfigBean configBean : mConfig) {
            if (configBean.getBackupDirName().equals(config.getBackupDirName())) {
                return true;
            }
        }
        return false;
    }


    /**
     * Asks the center controller (method get_key, current cat SN) for candidate addresses, clears
     * the stored NKNIpPort, and probes every candidate with checkNKNWifi. The first candidate that
     * answers becomes the stored value. When result is false, nothing is cleared.
     */
    public static void getNknIpPort(final String tag) {

        SPUtils.getString("NKNIpPort", null);


        NetUtil.getInstance().post(FileManager.centercontroller, tag, JSON.toJSONString(getIpPort(FileManager.getCatSn())), new CallBack() {
            @Override
            protected boolean enableShowToastOnError() {
                return false;
            }

            @Override
            public void onNetRequestSuccess(String result, Call call, Response response) throws Exception {
                //转义
                String replace = result.replace("\\", "").replace("\"[", "[").replace("]\"", "]");
                // The reply carries data as a string holding an escaped JSON array. The replace
                // above strips every backslash and the quotes around the brackets so that data
                // becomes a real array. Example: "data":"[\"host:port\"]" turns into
                // "data":["host:port"]. Backslashes elsewhere in the reply are stripped as well.
                JSONObject jsonObject = new JSONObject(replace);
                // getBoolean throws JSONException if result is missing or cannot be read as a
                // boolean.
                boolean data = jsonObject.getBoolean("result");
                if (data) {
                    try {
                        JSONArray dataArray = jsonObject.optJSONArray("data");
                        if (dataArray != null && dataArray.length() > 0) {
                            // The stored value is cleared before probing so the first candidate to
                            // answer can claim it. With an empty or absent array, or any exception
                            // while reading it, the value stays cleared.
                            SPUtils.saveString("NKNIpPort", null);
                            for (int i = 0; i < dataArray.length(); i++) {
                                // The probes run concurrently. Each passes its own candidate as
                                // listIp, so none of them calls getNknIpPort again on failure.
                                checkNKNWifi(tag, dataArray.get(i).toString());
                            }
                        } else {
                            SPUtils.saveString("NKNIpPort", null);
                        }
                    } catch (Exception e) {
                        SPUtils.saveString("NKNIpPort", null);
                    }

                }
            }
        });
    }

    /**
     * Probes only the stored NKNIpPort; if none is stored, nothing happens.
     */
    public static void checkNKNWifi(final String tag) {
        checkNKNWifi(tag, null);
    }


    public static void checkNKNWifi(final String tag, final String listIp) {
        String nknIpPort = SPUtils.getString("NKNIpPort", null);

        String ipPort = null;

        if (listIp == null) {
            if (nknIpPort == null) {
                return;
            }
            ipPort = "http://" + nknIpPort;
        } else {
            ipPort = "http://" + listIp;
        }


        String url = ipPort + "/oneapi/sys";
        Map<String, Object> send = new HashMap<>();
        send.put("method", "bindinfo");
        send.put("params", new HashMap<>());
        NetUtil.getInstance().post(url, tag, new Gson().toJson(send), new CallBack() {
            @Override
            protected boolean enableShowToastOnError() {
                return false;
            }

            @Override
            protected void onNetRequestError(String msg, ErrorBean errorBean) {
                super.onNetRequestError(msg, errorBean);

                // Only a check of the stored value triggers a refresh; a failed candidate is
                // simply dropped.
                if (listIp == null) {
                    getNknIpPort(tag);
                }

            }

            @Override
            public void onNetRequestSuccess(String result, Call call, Response response) {
                CatBindInfo catBindInfo = new Gson().fromJson(result, CatBindInfo.class);

                if (listIp == null) {
                    // A reply without bind data counts as a failure of the stored address, the
                    // same as a network error.
                    if (catBindInfo == null || catBindInfo.getData() == null) {
                        getNknIpPort(tag);
                    }
                } else {


                    if (catBindInfo != null && catBindInfo.getData() != null) {
                        // First answer wins: if another candidate has already stored its address,
                        // this one is ignored. Example: with candidates A and B, B answers first
                        // and is stored, and A's later success returns here.
                        String nknIpPort = SPUtils.getString("NKNIpPort", null);
                        if (nknIpPort != null) {
                            return;
                        }

                        SPUtils.saveString("NKNIpPort", listIp);
                    }
                }

            }

        });
    }


    /**
     * Decides whether the app can reach the cat directly. It asks appAgainUrl for the cat's IP
     * (ip_info), stores it under catip, and then lets CheckAppCatInSameNetwork probe that IP. With
     * no network, or on a mobile data connection, it answers false at once without a request.
     */
    public static void checkInnerWifi(final String tag, final String appAgainUrl, final CatOperatInterface.checkNetIninnerCallback callback) {
        if (!NetStateBroadcastReceiver.isNetOk || NetStateBroadcastReceiver.isTraffic) {
            callback.onCallback(false, null, "");
            return;
        }
        // isTestNei is checked after the network test, so with no network the callback still gets
        // false even in that mode.
        if (isTestNei) {
            return;
        }
        Map<String, Object> send = new HashMap<>();
        send.put("method", "ip_info");
        send.put("session", FileManager.session);
        send.put("params", new HashMap<>());
        NetUtil.getInstance().post(appAgainUrl, tag, new Gson().toJson(send), new CallBack() {

            @Override
            protected boolean enableShowToastOnError() {
                return false;
            }

            @Override
            public void onNetRequestSuccess(String result, Call call, Response response) throws JSONException {
                LogUtils.LogE("IP_onSuccess: " + result.toString());
                IPBean bean = new Gson().fromJson(result, IPBean.class);
                String data = bean.getData();
                if (!TextUtils.isEmpty(data)) {
                    SPUtils.saveString("catip", data);
                    //判断是否为移动网络
                    if (NetStateBroadcastReceiver.isTraffic) {
                        // isTraffic is read again because the connection may have switched to
                        // mobile data while the request was running. The IP has already been saved
                        // by this point.
                        callback.onCallback(false, null, "");
                        return;
                    }
                    CatOperateUtils.CheckAppCatInSameNetwork(tag, data, callback);
                } else {
                    // An empty IP is passed to onError; whether the caller then gets a false
                    // result depends on how the base CallBack routes that error.
                    onError(new IllegalAccessException("cai ip is null"));

                }


            }

            @Override
            public void onNetRequestError(String msg, ErrorBean errorBean) {
                // Network errors skip the base handling entirely and just report false with no
                // bind info.
                callback.onCallback(false, null, "");
            }
        });
    }


    /**
     * Sends the same ip_info request as checkInnerWifi, but without a params entry and without the
     * network precheck. A non-empty IP goes to onReturnSuccess; errors go straight to
     * callback.onError without base handling.
     */
    public static void getCatIp(final String TAG_getCat, final String appAgainUrl, final CatOperatInterface.getCatIpCallback callback) {
        if (isTestNei) {
            return;
        }
        Map<String, Object> send = new HashMap<>();
        send.put("method", "ip_info");
        send.put("session", FileManager.session);
        NetUtil.getInstance().post(appAgainUrl, TAG_getCat, new Gson().toJson(send), new CallBack() {

            @Override
            protected boolean enableShowToastOnError() {
                return false;
            }

            @Override
            public void onNetRequestSuccess(String result, Call call, Response response) throws JSONException {
                IPBean bean = new Gson().fromJson(result, IPBean.class);
                String data = bean.getData();
                if (!TextUtils.isEmpty(data)) {
                    callback.onReturnSuccess(data);
                } else {
                    onError(new IllegalAccessException("cai ip is null"));
                }
            }

            @Override
            public void onNetRequestError(String msg, ErrorBean errorBean) {
                callback.onError(errorBean);
            }
        });
    }

    //判断是否和猫盘在一个网络下
    public static void CheckAppCatInSameNetwork(final String TAG, final String capIp, final CatOperatInterface.checkNetIninnerCallback callback) {
        // Reaching the cat's own HTTP service on port 80 with a bindinfo call is taken as proof
        // that both are on the same network. A reply with bind data gives onCallback(true, data,
        // capIp); errors or missing data give false.
        String url = "http://" + capIp + ":80/oneapi/sys";
        Map<String, Object> send = new HashMap<>();
        send.put("method", "bindinfo");
        send.put("params", new HashMap<>());
        NetUtil.getInstance().post(url, TAG, new Gson().toJson(send), new CallBack() {
            @Override
            protected boolean enableShowToastOnError() {
                return false;
            }

            @Override
            protected void onNetRequestError(String msg, ErrorBean errorBean) {
                super.onNetRequestError(msg, errorBean);
                callback.onCallback(false, null, "");
            }

            @Override
            public void onNetRequestSuccess(String result, Call call, Response response) {
                CatBindInfo catBindInfo = new Gson().fromJson(result, CatBindInfo.class);
                if (catBindInfo != null && catBindInfo.getData() != null) {
                    callback.onCallback(true, catBindInfo.getData(), capIp);
                } else {
                    onError(new IllegalAccessException("CatBindInfo is null"));
                }
            }
        });
    }

    /**
     * Queries method check_valid on the central system, with session and the current cat SN inside
     * params. is_open decides what is filled in. When it is true, valid_date is read as epoch
     * milliseconds and formatted as yyyy-MM-dd in the device's time zone, and current_date is
     * copied as given. Otherwise only the open flag is set, to false.
     */
    public static void getStroageValid(final String TAG, final CatOperatInterface.CheckStorageValid callback) {


        Map<String, Object> param = new HashMap<>();
        param.put("method", "check_valid");

        Map<String, Object> params = new HashMap<>();
        params.put("session", FileManager.session);
        params.put("sn", FileManager.catsn);
        param.put("params", params);

        NetUtil.getInstance().post(FileManager.centersys, TAG, new Gson().toJson(param), new CallBack() {
            @Override
            protected boolean enableShowToastOnError() {
                return true;
            }

            @Override
            public void onNetRequestSuccess(String result, Call call, Response response) throws JSONException {
                JSONObject object = new JSONObject(result);
                JSONObject data = object.getJSONObject("data");

                BeanStorageValid beanStorageValid = new BeanStorageValid();

                // optBoolean makes a missing or non-boolean is_open count as false. By contrast,
                // getLong and getString below throw JSONException if an open reply lacks
                // valid_date or current_date.
                if (data.optBoolean("is_open")) {
                    beanStorageValid.setBeanOpen(true);

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Long tempValidTimeLong = Long.valueOf(data.getLong("valid_date"));
                    String validTime = sdf.format(new Date(tempValidTimeLong));
                    beanStorageValid.setBeanValidTime(validTime);

                    beanStorageValid.setBeanCurTime(data.getString("current_date"));

                } else {
                    beanStorageValid.setBeanOpen(false);
                }
                callback.onSucess(beanStorageValid);
            }

            @Override
            protected void onNetRequestError(String msg, ErrorBean errorBean) {
                super.onNetRequestError(msg, errorBean);
                callback.onError();
            }
        });
    }

    /**
     * 云备份是否开通、到期时间，以及云端数据找回的结果
     */
    public static void getCloudValid(final String TAG, final CatOperatInterface.CheckStorageValid callback) {
        // Extends getStroageValid's reply handling with the cloud recovery fields and shows no
        // error toast. The opt readers give false, 0 or an empty string for any recovery field the
        // reply lacks, so a partial reply still reaches the callback.
        Map<String, Object> param = new HashMap<>();
        param.put("method", "check_cloud_valid");

        Map<String, Object> params = new HashMap<>();
        params.put("session", FileManager.session);
        params.put("sn", FileManager.catsn);
        param.put("params", params);

        NetUtil.getInstance().post(FileManager.centersys, TAG, new Gson().toJson(param), new CallBack() {
            @Override
            protected boolean enableShowToastOnError() {
                return false;
            }

            @Override
            public void onNetRequestSuccess(String result, Call call, Response response) throws JSONException {
                JSONObject object = new JSONObject(result);
                JSONObject data = object.getJSONObject("data");

                BeanStorageValid beanStorageValid = new BeanStorageValid();
                beanStorageValid.setBeanCycle(data.optBoolean("cycle"));
                beanStorageValid.setBeanRecPay(data.optBoolean("rec_pay"));
                beanStorageValid.setBeanRecState(data.optInt("rec_state"));
                beanStorageValid.setBeanRecCount(data.optString("rec_count"));
                beanStorageValid.setBeanRecSpace(data.optString("rec_space"));
                beanStorageValid.setBeanRecTime(data.optString("rec_time"));

                if (data.optBoolean("is_open")) {
                    beanStorageValid.setBeanOpen(true);

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Long tempValidTimeLong = Long.valueOf(data.getLong("valid_date"));
                    String validTime = sdf.format(new Date(tempValidTimeLong));
                    beanStorageValid.setBeanValidTime(validTime);

                    beanStorageValid.setBeanCurTime(data.getString("current_date"));

                } else {
                    beanStorageValid.setBeanOpen(false);
                }
                callback.onSucess(beanStorageValid);
            }

            @Override
            protected void onNetRequestError(String msg, ErrorBean errorBean) {
                super.onNetRequestError(msg, errorBean);
                callback.onError();
            }
        });
    }

    /**
     * 首页弹窗列表，data 里的 info 为弹窗数组
     */
    public static void getDialogList(final String TAG, final CatOperatInterface.GetInfoCallback callback) {
        // Hands the caller the raw data object without parsing it. A reply without data throws
        // JSONException from getJSONObject instead of calling onSucess.
        Map<String, Object> param = new HashMap<>();
        param.put("method", "dialog_list");

        Map<String, Object> params = new HashMap<>();
        params.put("session", FileManager.session);
        params.put("sn", FileManager.catsn);
        param.put("params", params);

        NetUtil.getInstance().post(FileManager.centersys, TAG, new Gson().toJson(param), new CallBack() {
            @Override
            protected boolean enableShowToastOnError() {
                return false;
            }

            @Override
            public void onNetRequestSuccess(String result, Call call, Response response) throws JSONException {
                JSONObject object = new JSONObject(result);
                callback.onSucess(object.getJSONObject("data"));
            }

            @Override
            protected void onNetRequestError(String msg, ErrorBean errorBean) {
                super.onNetRequestError(msg, errorBean);
                callback.onError();
            }
        });
    }

    /**
     * First half of the ROM update check. Asks url for the cat's firmware version, with sn at the
     * top level (post_not_addsn sends the body as given), and on success calls CheckRomUpdate with
     * that version. getVersion_showToast controls the toast for this request and
     * CheckUpdate_showToast the one for the follow-up.
     */
    public static void GetCatDriveVersion(final String TAG,final String url,final String catsn, final boolean getVersion_showToast, final boolean CheckUpdate_showToast, final boolean needErrorsuper, final CatOperatInterface.CheckRomUpdateCallback callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("method", "getversion");
        param.put("session", FileManager.getSession());
        param.put("params", new HashMap<>());
        param.put("sn", catsn);
        NetUtil.getInstance().post_not_addsn(url, TAG, new Gson().toJson(param), new CallBack() {


            @Override
            public void onNetRequestSuccess(String result, Call call, Response response) throws JSONException {
                RomVersionBean bean = new Gson().fromJson(result, RomVersionBean.class);
                RomVersionBean.DataBean bean1 = bean.getData();
                if (bean1 != null) {
                    String version = bean1.getVersion();
                    // The version is cached in version and versionno only when catsn is the
                    // current cat, so checking another cat leaves the stored values alone.
                    if (TextUtils.equals(catsn,FileManager.getCatSn())){
                        SPUtils.saveString("version", version);
                        SPUtils.saveString("versionno", bean1.getVerno());
                    }
                    // The version string is passed into CheckRomUpdate's deviceid parameter, which
                    // is sent as diskId and handed back to onRom.
                    CheckRomUpdate(TAG,url, version,catsn,callback, CheckUpdate_showToast,needErrorsuper);
                } else {
                    onError(new IllegalArgumentException("GetCatDriveVersion databean is null"));
                }
            }

            @Override
            protected void onNetRequestError(String msg, ErrorBean errorBean) {
                // needErrorsuper gates only the base error handling; callback.onError always
                // receives the error.
                if (needErrorsuper) {
                    super.onNetRequestError(msg, errorBean);
                }
                callback.onError(errorBean);
            }

            // Error code -40000 gets the ec_40000_cat_not_connect message in place of the base
            // class text.
            @Override
            protected String getSpecialErrMsgByErrCode(String code) {
                return "-40000".equals(code) ? MyApplication.getInstance().getString(R.string.ec_40000_cat_not_connect) : super.getSpecialErrMsgByErrCode(code);
            }

            @Override
            protected boolean enableShowToastOnError() {
                return getVersion_showToast;
            }

        });
    }

    /**
     * Posts method open_mine with session and sn inside params, unlike GetCatDriveVersion's
     * top-level sn. The reply's result flag goes to onUpdateFinsh, and a missing or non-boolean
     * result counts as false. Errors follow the same needErrorsuper and -40000 rules as
     * GetCatDriveVersion.
     */
    public static void SendUpdateExploit(final String TAG,final String url,final String sn, final boolean getVersion_showToast, final boolean CheckUpdate_showToast, final boolean needErrorsuper, final CatOperatInterface.SwitchUPdate callback) {
        Map<String, Object> pasams = new HashMap<>();
        pasams.put("session", FileManager.getSession());
        pasams.put("sn", sn);

        Map<String, Object> param = new HashMap<>();
        param.put("method", "open_mine");
        param.put("params", pasams);

        NetUtil.getInstance().post_not_addsn(url, TAG, new Gson().toJson(param), new CallBack() {


            @Override
            public void onNetRequestSuccess(String result, Call call, Response response) throws JSONException {
                JSONObject jsonObject = new JSONObject(result);
                boolean result1 = jsonObject.optBoolean("result");
                if (result1) {
                    callback.onUpdateFinsh(true);
                } else {
                    callback.onUpdateFinsh(false);
                }
            }

            @Override
            protected void onNetRequestError(String msg, ErrorBean errorBean) {
                if (needErrorsuper) {
                    super.onNetRequestError(msg, errorBean);
                }
                callback.onError(errorBean);
            }

            @Override
            protected String getSpecialErrMsgByErrCode(String code) {
                return "-40000".equals(code) ? MyApplication.getInstance().getString(R.string.ec_40000_cat_not_connect) : super.getSpecialErrMsgByErrCode(code);
            }

            @Override
            protected boolean enableShowToastOnError() {
                return getVersion_showToast;
            }

        });
    }

    /**
     * Same reply and error handling as SendUpdateExploit, but posts method cat_run_stop with
     * session and the mid value at the top level and only sn in params.
     */
    public static void SendUpdateStorage(final String TAG,final String url,final String sn, final boolean getVersion_showToast, final boolean CheckUpdate_showToast, final boolean needErrorsuper, final CatOperatInterface.SwitchUPdate callback) {
        Map<String, Object> pasams = new HashMap<>();
        pasams.put("sn", sn);

        Map<String, Object> param = new HashMap<>();
        param.put("session", FileManager.getSession());
        param.put("method", "cat_run_stop");
        param.put("mid", "80100100");
        param.put("params", pasams);

        NetUtil.getInstance().post_not_addsn(url, TAG, new Gson().toJson(param), new CallBack() {


            @Override
            public void onNetRequestSuccess(String result, Call call, Response response) throws JSONException {
                JSONObject jsonObject = new JSONObject(result);
                boolean result1 = jsonObject.optBoolean("result");
                if (result1) {
                    callback.onUpdateFinsh(true);
                } else {
                    callback.onUpdateFinsh(false);
                }
            }

            @Override
            protected void onNetRequestError(String msg, ErrorBean errorBean) {
                if (needErrorsuper) {
                    super.onNetRequestError(msg, errorBean);
                }
                callback.onError(errorBean);
            }

            @Override
            protected String getSpecialErrMsgByErrCode(String code) {
                return "-40000".equals(code) ? MyApplication.getInstance().getString(R.string.ec_40000_cat_not_connect) : super.getSpecialErrMsgByErrCode(code);
            }

            @Override
            protected boolean enableShowToastOnError() {
                return getVersion_showToast;
            }

        });
    }

    /**
     * Default form: targets FileManager.serverSysUrl and always applies the base error handling.
     */
    public static void GetCatDriveVersion(final String TAG,final String catsn, final boolean getVersion_showToast, final boolean CheckUpdate_showToast, final CatOperatInterface.CheckRomUpdateCallback callback) {
        GetCatDriveVersion(TAG,FileManager.serverSysUrl,catsn, getVersion_showToast, CheckUpdate_showToast, true,callback);
    }

    //系统升级完成后通知服务器
    public static void finishUpDateForCatDrive(final String TAG,final String url,String sn) {

        // Tells the server an update has finished (modify_catdisc, with sn in params). It is fire
        // and forget: the reply is only logged, and failures get the base handling with the toast
        // off.
        Map<String, Object> param = new HashMap<>();
        param.put("method", "modify_catdisc");
        param.put("session", FileManager.getSession());

        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        param.put("params", params);

        NetUtil.getInstance().post_not_addsn(url, TAG, new Gson().toJson(param), new CallBack() {
            @Override
            protected boolean enableShowToastOnError() {
                return false;
            }


            @Override
            public void onNetRequestSuccess(String result, Call call, Response response) {
                LogUtils.LogE("finishUpDateWithCatDrive: " + result);
            }

        });
    }

    /**
     * Second half of the ROM update check. Posts check_update with this phone's device id, the
     * deviceid argument as diskId, and deviceType 0. The reply's need-update and must-update
     * flags, the deviceid argument and the offered version go to onRom; a reply missing the
     * message or its data goes to onError.
     */
    public static void CheckRomUpdate(final String TAG,final String url,final String deviceid,final String sn, final CatOperatInterface.CheckRomUpdateCallback callback, final boolean showToast, final boolean needErrorsuper) {

        Map<String, Object> params2 = new HashMap<>();
        params2.put("deviceId", CommonUtil.getDeviceId());
        params2.put("diskId", deviceid);
        params2.put("deviceType", "0");

        Map<String, Object> param = new HashMap<>();
        param.put("method", "check_update");
        param.put("session", FileManager.getSession());
        param.put("sn", sn);
        param.put("params", params2);

        NetUtil.getInstance().post_not_addsn(url, TAG, new Gson().toJson(param), new CallBack() {


            @Override
            public void onNetRequestSuccess(String result, Call call, Response response) {
                UpdateMessage updateMessage = new Gson().fromJson(result, UpdateMessage.class);
                if (updateMessage != null) {
                    UpdateMessage.DataBean data = updateMessage.getData();
                    if (data != null) {
                        UpdateMessage.DataBean.CatVersionBean catVersion = data.getCatVersion();
                        boolean catneedup = data.isCatneedup();
                        boolean catmustup = data.isCatmustup();

                        //catmustup  强制更新
                        //catneedup  是否需要更新
                        //version    原来的版本
                        callback.onRom(catneedup, catmustup, deviceid, catVersion);
                    } else {
                        onError(new IllegalArgumentException(" UpdateMessage.DataBean is null"));
                    }
                } else {
                    onError(new IllegalArgumentException(" UpdateMessage is null"));
                }
            }

            @Override
            protected void onNetRequestError(String msg, ErrorBean errorBean) {
                if (needErrorsuper) {
                    super.onNetRequestError(msg, errorBean);
                }
                callback.onError(errorBean);
            }

            @Override
            protected boolean enableShowToastOnError() {
                return showToast;
            }

        });
    }


    /*
     *获取app升级下载的链接地址。
     * */

    public static void getAPPUpdateLink(final String TAG,String appVersion, final CatOperatInterface.getAppUpdateLinkCallback callback) {
        // Looks up the download details for appVersion on the central system, tagged with the
        // install channel read from the app's meta-data. The data object is passed to onSucess as
        // parsed, even when it is null.
        String channel = FileUtil.getAppMetaData("UMENG_CHANNEL");
        LogUtils.LogE("channel:" + channel);
        Map<String, Object> params = new HashMap<>();
        params.put("method", "version_detail");
        params.put("session", FileManager.session);

        Map<String, Object> params2 = new HashMap<>();
        params2.put("channel_name", channel);
        params2.put("version", appVersion);
        params2.put("deviceType", "0");

        params.put("params", params2);
        NetUtil.getInstance().post(FileManager.centersys, TAG, new Gson().toJson(params), new CallBack() {
            @Override
            protected boolean enableShowToastOnError() {
                return true;
            }

            @Override
            public void onNetRequestSuccess(String result, Call call, Response response) throws JSONException {
                LogUtils.LogE("getAPPUpdateLink"+result);
                AppUpdateLinkBean updateMessage = new Gson().fromJson(result, AppUpdateLinkBean.class);
                AppUpdateLinkBean.DataBean data = updateMessage.getData();
                callback.onSucess(data);
            }

            @Override
            protected void onNetRequestError(String msg, ErrorBean errorBean) {
                super.onNetRequestError(msg, errorBean);
                callback.onError();
            }


        });
    }

    //判断是否和猫盘在一个网络下
    public static void CheckAppNknCatInSameNetwork(final String TAG, final String capIp, final CatOperatInterface.checkNetIninnerCallback callback) {
        // Probes the stored NKNIpPort with bindinfo rather than capIp; capIp is only echoed back
        // in a successful callback. With no stored address, it returns without calling the
        // callback.
        String nknIpPort = SPUtils.getString("NKNIpPort", null);
        if (nknIpPort == null) return;
        String url = "http://" + nknIpPort + "/oneapi/sys";

        Map<String, Object> send = new HashMap<>();
        send.put("method", "bindinfo");
        send.put("params", new HashMap<>());

        NetUtil.getInstance().post(url, TAG, new Gson().toJson(send), new CallBack() {
            @Override
            protected boolean enableShowToastOnError() {
                return false;
            }

            @Override
            protected void onNetRequestError(String msg, ErrorBean errorBean) {
                super.onNetRequestError(msg, errorBean);
                callback.onCallback(false, null, "");
            }

            @Override
            public void onNetRequestSuccess(String result, Call call, Response response) {
                CatBindInfo catBindInfo = new Gson().fromJson(result, CatBindInfo.class);
                if (catBindInfo != null && catBindInfo.getData() != null) {
                    callback.onCallback(true, catBindInfo.getData(), capIp);
                } else {
                    onError(new IllegalAccessException("CatBindInfo is null"));
                }
            }
        });
    }

    /**
     * Checks whether cat sn is connected (connection_state, with sn in params) and caches online,
     * cat_name and cat_logo from the reply. isNotBind turns on both the base error handling and
     * the CatOnlineMessage posts. An empty URL returns without calling the callback.
     */
    public static void getCatOnline(String requestUrl, final String TAG, final boolean isNotBind, String sn, final CatOperatInterface.getCatStatusCallback callback) {
        if (requestUrl == null || requestUrl.length() == 0) {
            return;
        }
        Map<String, Object> param = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        params.put("session", FileManager.session);
        params.put("method", "connection_state");
        param.put("sn", sn);
        params.put("params", param);
        NetUtil.getInstance().post(requestUrl, TAG, new Gson().toJson(params), new CallBack() {
            @Override
            protected boolean enableShowToastOnError() {
                return false;
            }

            @Override
            public void onNetRequestSuccess(String result, Call call, Response response) throws JSONException {
                CatStatusBean bean = new Gson().fromJson(result, CatStatusBean.class);
                CatStatusBean.DataBean bean1 = bean.getData();
                if (bean1!=null){
                    boolean status = bean1.isStatus();
                    String catName = bean1.getCatName();
                    String url = bean1.getUrl();

                    SPUtils.saveBoolean("online", status);
                    SPUtils.saveString("cat_name", catName);
                    SPUtils.saveString("cat_logo", url);
                    if (status) {
                        // For an online cat with isNotBind set, a CatOnlineMessage carrying the
                        // fresh logo and name is posted before the caller's success callback.
                        if (isNotBind) {
                            CatOnlineMessage catOnlineMessage = new CatOnlineMessage();
                            catOnlineMessage.setOnline(bean1.isStatus() ? 2 : 4);
                            catOnlineMessage.setCaturl(url);
                            catOnlineMessage.setCatName(catName);
                            EventBus.getDefault().post(catOnlineMessage);
                        }
                        callback.onReturnSuccess(bean1);
                    } else {
                        // An offline status is turned into a synthetic -44001 error and sent
                        // through onNetRequestError, so the caller sees onError and, with
                        // isNotBind, a state-4 message.
                        onNetRequestError("", new ErrorBean("-44001"));
                    }
                }else {
                    onError(new IllegalAccessException("connection_state data isnull "));

                }

            }

            @Override
            public void onNetRequestError(String msg, ErrorBean errorBean) {
                // The caller is told first. The message then takes name and logo from
                // SharedPreferences, which the success path keeps updated. Codes map -45001 to
                // state 2 and -44001 to state 4; any other code posts nothing.
                callback.onError(errorBean);
                if (isNotBind) {
                    super.onNetRequestError(msg, errorBean);
                    CatOnlineMessage catOnlineMessage = new CatOnlineMessage();
                    catOnlineMessage.setCaturl(SPUtils.getString("cat_logo"));
                    catOnlineMessage.setCatName(SPUtils.getString("cat_name"));
                    if ("-45001".equals(errorBean.getCode())) {
                        catOnlineMessage.setOnline(2);
                        EventBus.getDefault().post(catOnlineMessage);
                    } else if ("-44001".equals(errorBean.getCode())) {
                        catOnlineMessage.setOnline(4);
                        EventBus.getDefault().post(catOnlineMessage);
                    }
                }
            }
        });
    }


    /**
     * Sends the same connection_state request as getCatOnline but without side effects: nothing is
     * cached, no message is posted, and the data goes to the caller whatever its status. Errors
     * skip the base handling.
     */
    public static void getCurCatOnline(String requestUrl, final String TAG,String sn, final CatOperatInterface.getCatStatusCallback callback) {
        if (requestUrl == null || requestUrl.length() == 0) {
            return;
        }
        Map<String, Object> param = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        params.put("session", FileManager.session);
        params.put("method", "connection_state");
        param.put("sn", sn);
        params.put("params", param);
        NetUtil.getInstance().post(requestUrl, TAG, new Gson().toJson(params), new CallBack() {
            @Override
            protected boolean enableShowToastOnError() {
                return false;
            }

            @Override
            public void onNetRequestSuccess(String result, Call call, Response response) throws JSONException {
                CatStatusBean bean = new Gson().fromJson(result, CatStatusBean.class);
                CatStatusBean.DataBean bean1 = bean.getData();
                if (bean1 != null) {
                    callback.onReturnSuccess(bean1);
                } else {
                    onError(new IllegalAccessException("connection_state data isnull "));

                }
            }

            @Override
            public void onNetRequestError(String msg, ErrorBean errorBean) {
                callback.onError(errorBean);
            }
        });
    }


    /**
     * Fetches the logged-in user's profile (query_user) and mirrors it into SharedPreferences. The
     * whole parsed UserInfo is stored under userinfo before the data check, so it is saved even
     * when data is missing.
     */
    public static void getUserInfo(final String TAG, final CatOperatInterface.getUserInfoCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("method", "query_user");
        params.put("session", FileManager.session);
        params.put("params", new HashMap<>());

        NetUtil.getInstance().post(FileManager.userUrl, TAG, new Gson().toJson(params), new CallBack() {
            @Override
            protected boolean enableShowToastOnError() {
                return false;
            }

            @Override
            public void onNetRequestSuccess(String result, Call call, Response response) throws JSONException {
                LogUtils.LogE("getUserInfo：" + result);
                UserInfo userInfo = new Gson().fromJson(result, UserInfo.class);
                SPUtils.putObject("userinfo", userInfo);
                UserInfoBean ub = userInfo.getData();
                if (ub != null) {
                    //从后台求数据，判定用户的状态是不是管理员
                    SPUtils.saveInt("admin", ub.getAdmin());
                    Log.d("111111", SPUtils.getInt("admin", 0) + " 17");
                    SPUtils.saveString("username", ub.getUsername());
                    SPUtils.saveString("nickname", ub.getNickname());
                    // Overwrites the session stored in SharedPreferences with the one from the
                    // reply. saveBackupConfig names its file and builds its upload from that
                    // stored value.
                    SPUtils.saveString("session", ub.getSession());
                    SPUtils.saveString("phone", ub.getPhone());
                    SPUtils.saveString("avatar", ub.getAvatar());
                    SPUtils.saveInt("gender", ub.getGender());

                    // The per-cat, per-session flag, keyed by the current cat SN and session, is
                    // true only for admin value 1; any other value stores false.
                    SPUtils.saveBoolean("showbaidu" + FileManager.getCatSn() + FileManager.getSession(), (ub.getAdmin() == 1));

                    callback.onReturnSuccess(ub);
                } else {
                    onError(new IllegalArgumentException("userinfobean is null"));
                }
            }

            @Override
            public void onNetRequestError(String msg, ErrorBean errorBean) {
                super.onNetRequestError(msg, errorBean);
                callback.onError(errorBean);
            }
        });
    }


    /*
    *获取当前猫盘的信息
    *
    * */
    public static void getCatInfo(final String TAG, boolean showTast, final CatOperatInterface.getCatInfoCallback callback) {
        // Fetches the current cat's details and the user's role (cat_info), then caches colour,
        // member count, admin flag, avatar, language and model. Both the cat disk and the user
        // info must be present; if either is missing, nothing is cached and onError is raised.
        Map<String, Object> send = new HashMap<>();
        send.put("session", FileManager.session);
        send.put("method", "cat_info");
        NetUtil.getInstance().post(FileManager.userUrl, TAG, new Gson().toJson(send), new CallBack() {

            @Override
            protected boolean enableShowToastOnError() {
                return showTast;
            }

            @Override
            public void onNetRequestSuccess(String result, Call call, Response response) throws JSONException {

                UserInformation userInfo = new Gson().fromJson(result, UserInformation.class);
                UserInformation.DataBean data = userInfo.getData();
                if (data != null) {

                    CatDiskBean catDisc = data.getCatDisc();
                    UserInfoBean userInfo1 = data.getUserInfo();
                    if (catDisc != null && userInfo1 != null) {
                        SPUtils.saveString("cat_color", catDisc.getCat_color());
                        SPUtils.saveInt("membernum", data.getMemberNum());
                        SPUtils.saveInt("admin", userInfo1.getAdmin());
                        Log.d("111111", userInfo1.getAdmin() + " 11");
                        SPUtils.saveString("avatar", userInfo1.getAvatar());
                        SPUtils.saveString("CATDRIVE_LANGUAGE", catDisc.getLanguage());
                        SPUtils.saveInt("cat_model", catDisc.getCat_model());
                        SPUtils.saveBoolean("showbaidu" + FileManager.getCatSn() + FileManager.getSession(), (userInfo1.getAdmin() == 1));
                        callback.onReturnSuccess(data);
                    } else {
                        onError(new IllegalAccessException("data is null"));
                    }
                } else {
                    onError(new IllegalAccessException("data is null"));

                }


            }


            @Override
            public void onNetRequestError(String msg, ErrorBean errorBean) {
                super.onNetRequestError(msg, errorBean);
                callback.onError(errorBean);
            }
        });
    }

    /**
     * Requests the cover data (query_cover) and passes the whole CoverBean on only when its data
     * part is present; otherwise it goes to onError.
     */
    public static void queryCover(final String TAG, final CatOperatInterface.getCatCoverCallback callback) {
        Map<String, Object> send = new HashMap<>();
        send.put("session", FileManager.session);
        send.put("method", "query_cover");
        NetUtil.getInstance().post(FileManager.userUrl, TAG, new Gson().toJson(send), new CallBack() {

            @Override
            protected boolean enableShowToastOnError() {
                return false;
            }

            @Override
            public void onNetRequestSuccess(String result, Call call, Response response) throws JSONException {

                LogUtils.LogE("queryCover: " + result);
                CoverBean data = new Gson().fromJson(result, CoverBean.class);
                if (data.getData() != null){
                    callback.onReturnSuccess(data);
                }else {
                    onError(new IllegalArgumentException("query_cover  data is null"));
                }
            }


            @Override
            public void onNetRequestError(String msg, ErrorBean errorBean) {
                super.onNetRequestError(msg, errorBean);
                callback.onError(errorBean);
            }
        });
    }

    /**
     * Runs a keyword search through searchListParam. sid is passed into that helper's order slot,
     * so it goes out as order. ConvertCallBack delivers an already unwrapped SearchBean.
     */
    public static void serachFiles(boolean showToastOnError, String sid, String path, String ftype, final int page, int num, final String keyWord, String TAG, final CatOperatInterface.searchFileCallback callback) {

        String params = searchListParam(path, ftype, page, num, keyWord, sid);


        NetUtil.getInstance().post(FileManager.fileUrl, TAG, params, new ConvertCallBack<ConvertBean<SearchBean>, SearchBean>() {

            @Override
            protected boolean enableShowToastOnError() {
                return showToastOnError;
            }

            @Override
            public void onNetRequestSuccess(SearchBean data, Call call, Response response) {
                List<BeanFile> beanFiles = data.getFiles();
                int currentPage = data.getPage();
                int totalPage = data.getPages();
                // Pages are counted from zero, and the flag is true when the returned page is the
                // last one. Example: pages 3 with page 2 gives true, and page 1 gives false. The
                // requested page, not the returned one, is echoed to the caller.
                callback.onReturnSuccess(totalPage == (currentPage + 1), page, beanFiles);
                //判定搜索不到文件
                if (currentPage == 0 && (beanFiles == null || beanFiles.isEmpty())) {
                    // An empty first page also reports no results, after onReturnSuccess has
                    // already delivered the empty list.
                    callback.onNoFile();
                }
            }


            @Override
            protected void onNetRequestError(String msg, ErrorBean errorBean) {
                super.onNetRequestError(msg, errorBean);
                callback.onError(page, errorBean);
            }
        });
    }


    /**
     * Lists one page of files. Listings of type audio, video and pic are recursive; every other
     * type lists a single directory.
     */
    public static void getFileList(final String mtype, final long sid, final int num, final String catid, String sid_type, String TAG, final CatOperatInterface.getFileCallback callback) {
        boolean recurse = false;

        if (mtype.equals("audio") || mtype.equals("video") || mtype.equals("pic")) {
            recurse = true;
        }

        // Arguments map into fileListParam as follows: mtype is sent as ftype, catid as path, sid
        // as sid, and sid_type as order.
        String params = fileListParam(mtype, catid, sid, num, recurse, sid_type);

        NetUtil.getInstance().post(FileManager.fileUrl, TAG, params, new CallBack() {
            @Override
            protected boolean enableShowToastOnError() {
                return false;
            }

            @Override
            public void onNetRequestSuccess(String result, Call call, Response response) throws JSONException {

                GetFileBean data = new Gson().fromJson(result, GetFileBean.class);
                GetFileBean.DataBean dataBean = data.getData();
                if (dataBean != null) {
                    List<BeanFile> files = dataBean.getFiles();
                    // Unusable entries are filtered out before delivery, so a page can hold fewer
                    // than num files while next is still true.
                    Iterator<BeanFile> it = files.iterator();
                    while (it.hasNext()) {
                        BeanFile next = it.next();
                        if (!FileUtil.isUsefulNetBeanFile(next)) {
                            it.remove();
                        }
                    }
                    //判定是否还有分页
                    boolean next = dataBean.isNext();
                    callback.onReturnSuccess(catid, sid, next, files);
                    //判定 文件没有 内容需要显示 没有文件
                    if ((sid == 0) && ((files == null) || (files.isEmpty()))) {
                        // No-files is reported only for the first request (sid 0), after the empty
                        // list has been delivered.
                        callback.onNoFile(catid);
                    }
                } else {
                    onError(new IllegalArgumentException("getFile " + mtype + " is null"));

                }


            }

            @Override
            public void onNetRequestError(String msg, ErrorBean errorBean) {
                super.onNetRequestError(msg, errorBean);
                callback.onError(catid, sid, errorBean);
            }
        });
    }

    /**
     * Removes a share record on the user endpoint (clear_share, with type and shareId). The reply
     * body is only logged, and any successful exchange counts as success.
     */
    public static void DelShare(final String TAG, String shareId, String type, final CatOperatInterface.delShareCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("shareId", shareId);

        Map<String, Object> send = new HashMap<>();
        send.put("session", FileManager.session);
        send.put("method", "clear_share");
        send.put("params", params);
        String json = new Gson().toJson(send);
        NetUtil.getInstance().post(FileManager.userUrl, TAG, json, new CallBack() {
            @Override
            protected boolean enableShowToastOnError() {
                return true;
            }

            @Override
            protected void onNetRequestError(String msg, ErrorBean errorBean) {
                super.onNetRequestError(msg, errorBean);
                callback.onError(errorBean);
            }

            @Override
            public void onNetRequestSuccess(String result, Call call, Response response) {
                LogUtils.LogE("DelShare:" + result);

                callback.onReturnSuccess();
            }
        });
    }


    /**
     * Pages through the files of share pid (publish, cmd info), len files per page, and includes
     * this device's id.
     */
    public static void getShareListByPid(final String TAG, final String pid, final int requestPage, final int len, final CatOperatInterface.getShareListByPidCallback callback) {

        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "info");//分享目录直接写info，
        params.put("pid", pid);//分享的文件id, pid号从列表获取
        params.put("num", len);//一次返回的数量
        params.put("deviceId", CommonUtil.getDeviceId());
        params.put("page", requestPage);//页码 一次num个文件
        Map<String, Object> send = new HashMap<>();
        send.put("session", FileManager.session);
        send.put("method", "publish");
        send.put("params", params);
        String json = new Gson().toJson(send);


        NetUtil.getInstance().post(FileManager.fileUrl, TAG, json, new CallBack() {
            @Override
            protected boolean enableShowToastOnError() {
                return false;
            }

            @Override
            public void onNetRequestSuccess(String result, Call call, Response response) throws Exception {
                LogUtils.LogE("sharedetail==" + result);

                GetShareListBean getShareListBean = JsonUtil.getJson(GetShareListBean.class, result);
                GetShareListBean.FileBean data = getShareListBean.getData();
                if (data != null) {
                    int page = data.getPage();
                    int pages = data.getPages();
                    // hasPageMore is true when the returned page is the last of the set: pages 4
                    // with page 3 gives true, and page 1 gives false. The caller also gets the
                    // files and the total count.
                    boolean hasPageMore=(pages==(page+1));
                    callback.onReturnSuccess(pid,hasPageMore, data.getFiles(), data.getTotal());
                }else {
                    onError(new IllegalArgumentException("sharedetail data is null"));
                }
            }

            @Override
            protected void onNetRequestError(String msg, ErrorBean errorBean) {
                super.onNetRequestError(msg, errorBean);
                callback.onError(errorBean);
            }
        });
    }

    /**
     * Renames the cat via reset with newname on the cat's system URL, behind a loading dialog that
     * both outcomes dismiss. cat_name in SharedPreferences is replaced only on success.
     */
    public static void ChangeCatDriveName(final Activity activity,final String TAG,boolean showToast, final String newCatName, final CatOperatInterface.changeCatNameCallback callBack) {

        final LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.showTitle(R.string.changeing_catname);
        loadingDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("method", "reset");
        params.put("session", FileManager.getSession());
        Map<String, Object> params2 = new HashMap<>();
        params2.put("newname", newCatName);
        params.put("params", params2);
        NetUtil.getInstance().post(FileManager.serverSysUrl, TAG, new Gson().toJson(params), new CallBack() {
            @Override
            protected boolean enableShowToastOnError() {
                return showToast;
            }

            @Override
            public void onNetRequestSuccess(String result, Call call, Response response) {
                SPUtils.saveString("cat_name", newCatName);
                loadingDialog.dismiss();
                callBack.onReturnSuccess();
            }

            @Override
            protected void onNetRequestError(String msg, ErrorBean errorBean) {

                super.onNetRequestError(msg, errorBean);
                loadingDialog.dismiss();

                callBack.onError(errorBean);
            }
        });
    }

    /**
     * Asks the central system (cat_check) for the mining state of the cat whose SN is stored under
     * sn in SharedPreferences, not FileManager's current cat. showLoading only controls whether
     * the dialog is shown; dismiss is called on every path.
     */
    public static void getMiningPermission(final boolean showLoading, final Activity activity,final String TAG, final CatOperatInterface.getMiningPermissionCallBack callBack) {
        final LoadingDialog loadingDialog = new LoadingDialog(activity);
        if (showLoading) {
            loadingDialog.showTitle(R.string.mining_dialog);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        }
        ReqParamsSN reqParams = new ReqParamsSN();
        reqParams.session = FileManager.session;
        reqParams.sn = SPUtils.getString("sn");

        BaseReq<ReqParamsSN> baseReq = new BaseReq<>();
        baseReq.method = "cat_check";
        baseReq.params = reqParams;
        NetUtil.getInstance().post(FileManager.centersys, TAG, JSON.toJSONString(baseReq), new CallBack() {

            @Override
            protected boolean enableShowToastOnError() {
                return false;
            }

            @Override
            protected void onNetRequestError(String msg, ErrorBean errorBean) {
                super.onNetRequestError(msg, errorBean);
                loadingDialog.dismiss();
                callBack.onError(errorBean);
            }

            @Override
            public void onNetRequestSuccess(String result, Call call, Response response) throws Exception {
                loadingDialog.dismiss();
                try {
                    // fastjson parses with the generic type taken from a Gson TypeToken, so data
                    // keeps RespOpentData as its type. A parse failure goes to onError instead of
                    // the caller's success method.
                    BaseResp<RespOpentData> baseResp = JSON.parseObject(result, new TypeToken<BaseResp<RespOpentData>>() {
                    }.getType());
                    callBack.onReturnSuccess(baseResp);
                } catch (Exception e) {
                    onError(e);
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * Same check, with the loading dialog shown.
     */
    public static void getMiningPermission(final Activity activity,final String TAG, final CatOperatInterface.getMiningPermissionCallBack callBack) {
        getMiningPermission(true, activity, TAG, callBack);
    }

    /**
     * 昨日挖矿收益
     */
    public static void getYesterDayProfit(final String TAG, final Activity activity, final View view) {

        // Shows yesterday's income popup at most once per secretKey. Before hour 10 nothing is
        // requested. After that, the mining state is checked silently, and only an OPEN state
        // leads to the day_income_detail request.
        if (Common.getCurrentHour() >= 10) {
            CatOperateUtils.getMiningPermission(false, activity, TAG, new CatOperatInterface.getMiningPermissionCallBack() {
                @Override
                public void onError(ErrorBean errorBean) {

                }

                @Override
                public void onReturnSuccess(BaseResp<RespOpentData> baseResp) {
                    if (MiningOpenType.OPEN.equals(baseResp.data.getState())) {
                        Map<String, Object> params = new HashMap();
                        params.put("method", "day_income_detail");
                        params.put("session", FileManager.getSession());
                        NetUtil.getInstance().post(FileManager.YESTERDAY_PROFIT, TAG, new Gson().toJson(params), new CallBack() {

                            @Override
                            protected boolean enableShowToastOnError() {
                                return false;
                            }

                            @Override
                            public void onNetRequestSuccess(String result, Call call, Response response) {
                                // The last secretKey shown is kept in app-level storage under a
                                // key that ends with the session, so each session tracks its own
                                // popup.
                                String local_key = SPUtils.getString_APP("yesterday_profit_" + FileManager.getSession());
                                ProfitBean b = new Gson().fromJson(result, ProfitBean.class);
                                ProfitBean.DataBean d = b.getData();
                                if (d != null) {
                                    String secretKey = d.getSecretKey();
                                    // The key is saved before the popup is shown, so a second call
                                    // with the same secretKey shows nothing. Example: with k1
                                    // stored and a reply of k2, a showable profit and a live
                                    // activity, k2 is stored and the popup opens; the next reply
                                    // with k2 is skipped.
                                    String profit = d.getIncome_detail();
                                    //判定是否能够显示弹框 1.当前页面Activity不能为空，不能finsh掉 , 2 : 收益可显示，   3.secretKey与缓存的不能相等
                                    if ((activity != null) && (!activity.isFinishing()) && FileUtil.ProfitIsCanshow(profit) && (!TextUtils.equals(secretKey, local_key))) {
                                        //1.更新secretKey到本地
                                        SPUtils.saveString_APP("yesterday_profit_" + FileManager.getSession(), secretKey);
                                        //2 显示收益弹框
                                        ProfitPopWindow pw = new ProfitPopWindow(activity);
                                        pw.setProfitText(profit);
                                        pw.show(view);
                                    }
                                }
                            }

                            @Override
                            protected void onNetRequestError(String msg, ErrorBean errorBean) {
                                super.onNetRequestError(msg, errorBean);

                            }


                        });
                    } else {
                        LogUtils.LogE("day_income_detail" + "_猫盘未开通挖矿不请求收益");
                    }
                }
            });
        }

    }

    /**
     * Reads the cat's firmware version number (getversion) behind a loading dialog, caches version
     * and versionno, and compares the number with 40105. Below it, a TipDialog offers to open
     * CatUpdateActivity and the caller gets false; otherwise the caller gets true.
     */
    public static void IsROMSupportMining(final String TAG, final Activity mActivity, final CatOperatInterface.isROMSupportMiningCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("method", "getversion");
        params.put("session", FileManager.getSession());
        params.put("params", new HashMap<>());

        final LoadingDialog loadingDialog = new LoadingDialog(mActivity);
        loadingDialog.showTitle(R.string.loading);
        loadingDialog.show();
        NetUtil.getInstance().post(FileManager.serverSysUrl, TAG, new Gson().toJson(params), new CallBack() {


            @Override
            protected boolean enableShowToastOnError() {
                return false;
            }

            @Override
            public void onNetRequestSuccess(String result, Call call, Response response) throws JSONException {
                loadingDialog.dismiss();
                RomVersionBean bean = new Gson().fromJson(result, RomVersionBean.class);
                RomVersionBean.DataBean data = bean.getData();
                if (data != null) {
                    SPUtils.saveString("version", data.getVersion());
                    SPUtils.saveString("versionno", data.getVerno());
                    String verno = data.getVerno();
                    // Only an all-digit verno is compared: "40104" gives false and the dialog,
                    // while "40105" gives true. Any other verno goes to onError.
                    if (TextUtils.isDigitsOnly(verno)) {
                        if (Long.parseLong(verno) < 40105) {
                            TipDialog dialog = new TipDialog(mActivity);
                            dialog.setConfimText(R.string.updatenow).setContentText(R.string.needroom415).setSimpleDialogClick(new SimpleDialogClick() {
                                @Override
                                public void onSure(String content) {
                                    super.onSure(content);
                                    Intent intent = new Intent(mActivity, CatUpdateActivity.class);
                                    intent.putExtra("catupdatemessage", new CatUpdateMessage());
                                    mActivity.startActivity(intent);

                                }
                            });
                            dialog.show();
                            callBack.onSupportReturn(false);
                        } else {
                            callBack.onSupportReturn(true);
                        }
                    } else {
                        onError(new IllegalArgumentException("getCatVersion verno is not DigitsOnly:" + verno));
                    }
                } else {
                    onError(new IllegalAccessException("getCatVersion data is null"));
                }
            }

            @Override
            protected void onNetRequestError(String msg, ErrorBean errorBean) {
                super.onNetRequestError(msg, errorBean);
                loadingDialog.dismiss();
                callBack.onError(errorBean);
                // A failed request gives onError followed by onSupportReturn(true), so the caller
                // receives both calls.
                callBack.onSupportReturn(true);
            }
        });
    }

    /**
     * Sends the scanned device token to the center controller (getCatSn) behind a non-cancelable
     * loading dialog, which both outcomes dismiss, and passes the parsed BaseResp to onSuccess.
     */
    public static void DecyptSn(final Activity activity, String deviceToken, final CatOperatInterface.DecyptSnCallBack callBack) {

        final LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.showTitle(R.string.decodeqrcodeing);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        ReqParamsDecyptSn reqParams = new ReqParamsDecyptSn();
        reqParams.session = FileManager.session;
        reqParams.token = deviceToken;

        BaseReq<ReqParamsDecyptSn> baseReq = new BaseReq<>();
        baseReq.method = "getCatSn";
        baseReq.params = reqParams;
        NetUtil.getInstance().post(FileManager.centercontroller, JSON.toJSONString(baseReq), new CallBack() {

            @Override
            protected boolean enableShowToastOnError() {
                return false;
            }

            @Override
            protected void onNetRequestError(String msg, ErrorBean errorBean) {
                super.onNetRequestError(msg, errorBean);
                loadingDialog.dismiss();
                callBack.onError(errorBean);
            }

            @Override
            public void onNetRequestSuccess(String result, Call call, Response response) throws Exception {
                loadingDialog.dismiss();
                try {
                    BaseResp<RespDecyptSnData> baseResp = JSON.parseObject(result, new TypeToken<BaseResp<RespDecyptSnData>>() {
                    }.getType());
                    callBack.onSuccess(baseResp);
                } catch (Exception e) {
                    onError(e);
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Queries the cat's disk state (hd_status) with sn at the top level. Errors go to the caller
     * without base handling, and a reply that fails to parse as BaseResp of RespCatHDState goes to
     * onError.
     */
    public static void GetCatHDState(final Activity activity,String TAG,String url,String sn, final CatOperatInterface.GetCatHDCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("method", "hd_status");
        params.put("session", FileManager.getSession());
        params.put("sn", sn);
        params.put("params", new HashMap<>());
        NetUtil.getInstance().post_not_addsn(url, TAG, new Gson().toJson(params), new CallBack() {
            @Override
            protected boolean enableShowToastOnError() {
                return false;
            }

            @Override
            protected void onNetRequestError(String msg, ErrorBean errorBean) {
                callBack.onError(errorBean);
            }

            @Override
            public void onNetRequestSuccess(String result, Call call, Response response) throws Exception {
                try {
                    BaseResp<RespCatHDState> baseResp = JSON.parseObject(result, new TypeToken<BaseResp<RespCatHDState>>() {
                    }.getType());
                    callBack.onSuccess(baseResp);
                } catch (Exception e) {
                    onError(e);
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Builds the listdir body as a JSON string for getFileList. recurse becomes 1 or 0, and
     * deviceId is always this phone's id. The session is read when the body is built, not when it
     * is sent.
     */
    public static String fileListParam(String ftype, String path, long sid, int num, boolean recurse, String order) {
        Map<String, Object> params = new HashMap<>();
        params.put("ftype", ftype);
        params.put("recurse", recurse ? 1 : 0);
        params.put("num", num);
        params.put("sid", sid);
        params.put("path", path);
        params.put("deviceId", CommonUtil.getDeviceId());
        params.put("order", order);

        Map<String, Object> send = new HashMap<>();
        send.put("session", FileManager.getSession());
        send.put("method", "listdir");
        send.put("params", params);
        String json = new Gson().toJson(send);
        return json;
    }

    /**
     * Builds the searchdb body as a JSON string. keyWord goes out as pattern, and page and num
     * select the slice of results.
     */
    public static String searchListParam(String path, String ftype, int page, int num, String keyWord, String order) {
        Map<String, Object> params = new HashMap<>();
        params.put("path", path);
        params.put("ftype", ftype);
        params.put("num", num);
        params.put("page", page);
        params.put("order", order);
        params.put("pattern", keyWord);

        Map<String, Object> send = new HashMap<>();
        send.put("session", FileManager.getSession());
        send.put("method", "searchdb");
        send.put("params", params);
        String json = new Gson().toJson(send);
        return json;
    }


    /**
     * Asks the cat to format its disk (method hd, cmd format) behind a loading dialog. The sign is
     * computed from the same nonce variable it is sent with, so changing the nonce value keeps the
     * two consistent.
     */
    public static void FormatCatHD(final Activity activity,String TAG,String url,String sn,final CatOperatInterface.FormatCatHDCallBack callBack) {
        Map<String, Object> send_formatCat = new HashMap<>();
        send_formatCat.put("method", "hd");
        send_formatCat.put("session", FileManager.getSession());
        send_formatCat.put("sn", sn);
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "format");
        int nonce = 15978;
        params.put("nonce", nonce);
        params.put("sign", CommonUtil.MD5Password(nonce + ".format@SIGN_SALT_PLACEHOLDER"));
        send_formatCat.put("params", params);
        final LoadingDialog formatLoadingDilog = new LoadingDialog(activity);
        formatLoadingDilog.showTitle(R.string.loading);
        formatLoadingDilog.show();
        NetUtil.getInstance().post_not_addsn(url, TAG, new Gson().toJson(send_formatCat), new CallBack() {
            @Override
            protected boolean enableShowToastOnError() {
                return false;
            }

            @Override
            protected void onNetRequestError(String msg, ErrorBean errorBean) {
                super.onNetRequestError(msg, errorBean);
                formatLoadingDilog.dismiss();
                callBack.onError(errorBean);
            }

            @Override
            public void onNetRequestSuccess(String result, Call call, Response response) throws Exception {
                formatLoadingDilog.dismiss();
                try {
                    // The raw BaseResp is passed to the caller after the dialog closes; a parse
                    // failure goes to onError.
                    BaseResp baseResp = JSON.parseObject(result, new TypeToken<BaseResp>() {
                    }.getType());
                    callBack.onSuccess(baseResp);
                } catch (Exception e) {
                    onError(e);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Requests a verification code (app_send_code) on the user center for username and area_code,
     * with this phone's id. setToken runs after the other fields are assigned. Errors skip the
     * base handling and go straight to the caller; success carries no data.
     */
    public static void SendSmsCode(final String TAG, String username, String ftype, String area_code, String pcode, final CatOperatInterface.SendSmsCodeCallback codeCallback) {

        ReqParamsAPPSendCode reqParamsAPPSendCode = new ReqParamsAPPSendCode();
        reqParamsAPPSendCode.username = username;
        reqParamsAPPSendCode.ftype = ftype;
        reqParamsAPPSendCode.area_code = area_code;
        reqParamsAPPSendCode.deviceId = CommonUtil.getDeviceId();
        reqParamsAPPSendCode.pcode = pcode;
        reqParamsAPPSendCode.setToken();

        BaseReq<ReqParamsAPPSendCode> baseReq = new BaseReq<>();
        baseReq.method = "app_send_code";
        baseReq.params = reqParamsAPPSendCode;

        NetUtil.getInstance().post(FileManager.centeruser, TAG, JSON.toJSONString(baseReq), new CallBack() {
            @Override
            protected boolean enableShowToastOnError() {
                return false;
            }

            @Override
            protected void onNetRequestError(String msg, ErrorBean errorBean) {
                codeCallback.onError(errorBean);
            }

            @Override
            public void onNetRequestSuccess(String result, Call call, Response response) throws Exception {
                codeCallback.onReturnSuccess();
            }
        });

    }

    /**
     * UI wrapper around RenameFile. It shows a loading dialog and keeps the file's extension.
     * After the rename it dismisses the dialog, shows a toast and tells the caller; on success it
     * also records a SensorsUtils rename event with the old name and the new one.
     */
    public static void ChageCatDriveFileName(final Activity mActivity, final BeanFile beanFile, final String inputName, final CatOperatInterface.ReNameCallBack callBack) {
        //1 弹框等待
        //2 返回
        //3 重命名
        LogUtils.LogE("=======重命名：" + beanFile);
        final LoadingDialog loadingDialog = new LoadingDialog(mActivity);
        loadingDialog.showTitle(R.string.processting);
        loadingDialog.show();
        final String name = beanFile.getName();
        String replace = inputName;
        // 非文件夹保留原扩展名
        if (!beanFile.getType().equals("dir") && name.contains(".")) {

            // The extension is taken from the last dot: photo.jpg with input trip gives trip.jpg,
            // and archive.tar.gz with input x gives x.gz. Directories, and names without a dot,
            // use the input unchanged.
            String substring = name.substring(name.lastIndexOf("."), name.length());
            replace = inputName + substring;
        }

        // Both inputName and the extended name are passed, so the database update receives the
        // bare input while the server receives the full name.
        CatOperateUtils.RenameFile(mActivity, beanFile, inputName, replace, new CatOperatInterface.ReNameCallBack() {
            @Override
            public void onError() {

                loadingDialog.dismiss();
                CustomToast.makeText(mActivity, R.string.rename_faile,
                        R.color.toast_color,
                        R.color.toast_text,
                        0).show();
                callBack.onError();
            }

            @Override
            public void onSucess(String result, String newName) {
                loadingDialog.dismiss();
                CustomToast.makeText(mActivity, R.string.rename_success,
                        R.color.toast_color,
                        R.color.toast_text,
                        0).show();

                callBack.onSucess(result, newName);
                SensorsUtils.renameFile(beanFile.getType(),FileUtil.getExtensionName(beanFile.getName()),beanFile.getName(),beanFile.getId() + "", FileManager.getCatSn(),newName);
            }

        });
    }


    /**
     * Asks the central system (update) whether this app version needs an update, passing the
     * session, and stores the reply's noNknUpload flag under the same key. A parse failure goes to
     * onError; network errors go to the caller without base handling.
     */
    public static void CheckAppUpdate(final String TAG, final Activity activity, final CatOperatInterface.CheckAppUpdateCallback callback) {
        ReqParamsCheckAppUpdate reqParams = new ReqParamsCheckAppUpdate();
        reqParams.version = FileUtil.getAppVersion();


        BaseReq<ReqParamsCheckAppUpdate> baseReq = new BaseReq<>();
        baseReq.method = "update";
        baseReq.params = reqParams;
        baseReq.session = FileManager.getSession();
        NetUtil.getInstance().post(FileManager.centersys, TAG, JSON.toJSONString(baseReq), new CallBack() {

            @Override
            protected boolean enableShowToastOnError() {
                return false;
            }

            @Override
            protected void onNetRequestError(String msg, ErrorBean errorBean) {
                callback.onError();
            }

            @Override
            public void onNetRequestSuccess(String result, Call call, Response response) throws Exception {
                try {
                    BaseResp<RespCheckAppUpdate> baseResp = JSON.parseObject(result, new TypeToken<BaseResp<RespCheckAppUpdate>>() {
                    }.getType());
                    RespCheckAppUpdate checkAppUpdate = baseResp.data;
                    SPUtils.saveBoolean("noNknUpload", checkAppUpdate.noNknUpload);//设置是否能够nkn上传
                    if (checkAppUpdate != null) {
                        callback.onApp(checkAppUpdate.appneedup, checkAppUpdate.appmustup, checkAppUpdate.appVersion);
                    } else {
                        onError(new IllegalArgumentException("CheckAppUpdate RespCheckAppUpdate is null"));
                    }
                } catch (Exception e) {
                    onError(e);
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Sends the publish complete command for a recorded share, using the session and cat SN stored
     * in the CompeleteShareBean rather than the current ones. c.delete() is called on both success
     * and error, so whether it runs does not depend on the outcome.
     */
    public static void compeleteShare(final CompeleteShareBean c) {
        Map<String, Object> p = new HashMap<>();
        p.put("cmd", "complete");
        p.put("pid", c.getPid());

        Map<String, Object> send = new HashMap<>();
        send.put("session", c.getSession());
        send.put("method", "publish");
        send.put("params", p);
        send.put("sn", c.getCatsn());
        NetUtil.getInstance().post_not_addsn(FileManager.fileUrl, "", new Gson().toJson(send), new CallBack() {
            @Override
            protected boolean enableShowToastOnError() {
                return true;
            }

            @Override
            public void onNetRequestSuccess(String result, Call call, Response response) throws Exception {
                LogUtils.LogE("失败之后再共享完成: " + result.toString());
                c.delete();
            }

            @Override
            protected void onNetRequestError(String msg, ErrorBean errorBean) {
                super.onNetRequestError(msg, errorBean);
                LogUtils.LogE(c + ":失败之后再共享失败: " + msg.toString());
                c.delete();
            }
        });
    }

    /**
     * Builds, without sending, a gain_link request body for the user stored under username in
     * SharedPreferences; the caller posts it. No session is included.
     */
    public static Map gain_linkMap(String sn, String countryCode, boolean pushType) {
        Map<String, Object> param = new HashMap<>();
        param.put("username", SPUtils.getString("username"));//用户名（手机号码）
        param.put("area_code", countryCode);//手机区号
        param.put("pushType", pushType);
        param.put("sn", sn);

        Map<String, Object> params = new HashMap<>();
        params.put("method", "gain_link");
        params.put("params", param);
        return params;
    }


    /**
     * Builds the format_progress body for cat sn, with session at the top level and sn in params.
     */
    public static Map hdFormatProgressMap(String sn) {
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> p = new HashMap<>();
        p.put("sn", sn);
        params.put("method", "format_progress");
        params.put("session", FileManager.getSession());
        params.put("params", p);
        return params;
    }

    /**
     * Builds the device_detail body, with sn and session at the top level and empty params.
     */
    public static Map loginDeviceMap(String sn) {
        Map<String, Object> params = new HashMap<>();
        HashMap<String, Object> p2 = new HashMap<>();

        params.put("sn", sn);
        params.put("method", "device_detail");
        params.put("session", FileManager.getSession());
        params.put("params", p2);
        return params;
    }

    /**
     * Builds the clear_device body. sn and deviceId sit at the top level beside the session, and
     * params is empty.
     */
    public static Map clearLogoutDeviceMap(String sn) {
        Map<String, Object> params = new HashMap<>();
        HashMap<String, Object> p2 = new HashMap<>();

        params.put("sn", sn);
        params.put("method", "clear_device");
        params.put("deviceId", "");
        params.put("session", FileManager.getSession());
        params.put("params", p2);
        return params;
    }

    /**
     * Builds the sn_list body; here the session is inside params, not at the top level.
     */
    public static Map catListMap() {
        Map<String, Object> params = new HashMap<>();
        params.put("method", "sn_list");
        HashMap<String, Object> params2 = new HashMap<>();
        params2.put("session", FileManager.getSession());
        params.put("params", params2);
        return params;
    }

    /**
     * Builds the account_auto_close body with the session and the fixed mid value, and no params.
     */
    public static Map getCloseCatMap() {
        Map<String, Object> params = new HashMap<>();
        params.put("method", "account_auto_close");
        params.put("session", FileManager.getSession());
        params.put("mid", "80100100");
        return params;
    }

    /**
     * Builds the get_key body that getNknIpPort posts. The session is read at build time, and sn
     * goes into params.
     */
    public static Map getIpPort(String sn) {
        Map<String, Object> params = new HashMap<>();
        params.put("method", "get_key");
        params.put("session", FileManager.getSession());
        Map<String, Object> param = new HashMap<>();
        param.put("sn", sn);
        params.put("params", param);
        return params;
    }


    /**
     * Read counterpart of getCloseCatMap: same session and mid, with method
     * read_account_auto_close.
     */
    public static Map getSendCloseCatMap() {


        Map<String, Object> params = new HashMap<>();
        params.put("method", "read_account_auto_close");
        params.put("session", FileManager.getSession());
        params.put("mid", "80100100");
        return params;
    }

    /**
     * Wraps the scanned QR data as the params of a scan_authorize request; no session is set here.
     */
    public static BaseReq<QrCodeBean.DataBean> qrCodeLogin(QrCodeBean.DataBean codeData) {
        BaseReq<QrCodeBean.DataBean> baseReq = new BaseReq<>();
        baseReq.method = "scan_authorize";
        baseReq.params = codeData;
        return baseReq;
    }


}
