/*
 * Sends analytics events for the app's file, video, casting, contact-backup, gesture-lock,
 * device-binding, mining and samba actions through the SensorsDataAPI SDK. init configures the
 * shared SDK instance with the collection endpoint and debug mode, registers a PlatformType super
 * property, switches on automatic tracking and stores the Context that every tracking method later
 * hands back to sharedInstance, so init has to run before anything else here. Every public method
 * first checks the same private flag. When the flag allows it, each method builds a fresh
 * JSONObject, mostly from its arguments plus fixed strings, and passes it to track under a fixed
 * event name. The only state shared between calls is that flag and the stored Context.
 */
package com.jalterel.catdrive.sensors;

import android.content.Context;
import android.os.Build;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sensors埋点
 */
public class SensorsUtils {

    /**
     * Collection endpoint handed to the SDK once, in init, when the shared instance is created.
     * The later lookups only pass a Context or nothing, so changing the endpoint means changing
     * this constant and the init call together.
     */
    private static final String SA_SERVER_URL = "http://bigdata.example:8106/sa?project=production";

    /**
     * DEBUG_OFF keeps the SDK in its normal sending mode instead of one of its debug modes. Like
     * the endpoint, it only takes effect through the three-argument sharedInstance call in init.
     */
    private static final SensorsDataAPI.DebugMode SA_DEBUG_MODE = SensorsDataAPI.DebugMode.DEBUG_OFF;

    //数据采集开关，false 时关闭数据采集功能
    private static boolean TORECORD = false;

    /**
     * Gate checked first by every public method. It only returns TORECORD, which starts false and
     * is assigned nowhere in this class, so as written each call returns at once: no event is
     * built, nothing reaches the SDK, and init never stores a Context.
     */
    private static boolean isDebug() {
        return TORECORD;
    }

    /**
     * Context saved by init and passed to sharedInstance by every tracking method. It stays null
     * until init runs with the flag on, so the tracking methods rely on init having been called
     * first.
     */
    private static Context mContext;

    /**
     * Call once at startup, before any other method here. It stores the Context and creates the
     * shared SDK instance with the endpoint and debug mode. The later sharedInstance(context) and
     * no-argument sharedInstance calls in this class look up that instance instead of configuring
     * one.
     */
    public static void init(Context context) {
        if (isDebug()) {
            mContext = context;
            JSONObject properties = new JSONObject();
            try {
                // A super property is attached by the SDK to every event tracked after
                // registration. PlatformType therefore reaches all events without each method
                // adding it, unlike the per-event fileSource and videoSource markers further down.
                properties.put("PlatformType", "Android");
            } catch (JSONException e) {
                // With a literal key and a String value this put has nothing that can throw. If it
                // did, the trace is printed and registration still goes ahead with whatever the
                // object holds.
                e.printStackTrace();
            }
            // This is the only place the endpoint and debug mode are supplied. Every other lookup
            // in the class depends on this call having run first.
            SensorsDataAPI.sharedInstance(context, SA_SERVER_URL, SA_DEBUG_MODE).registerSuperProperties(properties);

            //采集 App 启动或切换到前台、后台退出或切换到后台事件 AppStart，AppEnd，AppClick，AppViewScreen
            List<SensorsDataAPI.AutoTrackEventType> eventTypeList = new ArrayList<>();
            // Four automatic event types are enabled: app start, app end, clicks and screen views.
            // The SDK collects these on its own, apart from the hand-built events in the methods
            // below, so they appear even for screens that never call this class.
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_START);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_END);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_CLICK);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN);
            // The instance is looked up by Context here because it was already created with the
            // endpoint two steps earlier.
            SensorsDataAPI.sharedInstance(context).enableAutoTrack(eventTypeList);
        }
    }

    /**
     * Records a login event with an empty property object. It does not set the user identity;
     * loginSensors does that separately, so callers wanting both must call both.
     */
    public static void login() {
        if (isDebug()) {
            JSONObject properties = new JSONObject();
            SensorsDataAPI.sharedInstance(mContext).track("login", properties);
        }
    }

    public static void loginSensors(String phone) {
        if (isDebug()) {
            // Unlike every other method, this one tracks no event. It passes the phone string to
            // the SDK's login call, which sets the login id that later events are tied to. It uses
            // the no-argument sharedInstance, so it too depends on init having created the
            // instance.
            SensorsDataAPI.sharedInstance().login(phone);
        }
    }

    public static void exitLogin() {
        // Records the exitLogin event only. Nothing here clears the login id that loginSensors
        // set, so later events keep that id unless other code resets it.
        if (isDebug()) {
            JSONObject properties = new JSONObject();
            SensorsDataAPI.sharedInstance(mContext).track("exitLogin", properties);
        }
    }

    /**
     * 上传文件
     *
     * @param fileType             文件类型
     * @param fileExt              后缀
     * @param fileName             文件名
     * @param fileSize             文件大小
     * @param fileId               文件ID
     * @param catId                猫盘编号
     * @param netStatus            网络状态
     * @param loadingTime          耗时
     * @param uploadType           上传类型
     * @param fileUploadSpeed 上传网速
     */
    public static void uploadFile(String fileType, String fileExt, String fileName, long fileSize, String fileId, String catId, String netStatus, int loadingTime, String uploadType, String fileUploadSpeed) {
        // Properties are added in call order, and catId is sent under the key sn, the key every
        // other method uses for the device number. Android's JSONObject.put removes the mapping
        // when a String value is null, so for example a null fileName simply leaves that key out.
        // If any put throws, the trace is printed and the event is still tracked with the keys
        // added before the failure. The same pattern holds for every method below.
        if (isDebug()) {
            JSONObject properties = new JSONObject();
            try {
                properties.put("fileType", fileType);
                properties.put("fileExt", fileExt);
                // fileSize and loadingTime go in as JSON numbers, while fileUploadSpeed and
                // uploadType stay as the caller's strings. Any unit or formatting of the speed is
                // therefore decided by the caller, not here.
                properties.put("fileSize", fileSize);
                properties.put("fileName", fileName);
                properties.put("fileId", fileId);
                properties.put("sn", catId);
                properties.put("netStatus", netStatus);
                properties.put("loadingTime", loadingTime);
                // fileSource is always the literal Android. It is set per event, on top of the
                // PlatformType super property registered in init.
                properties.put("fileSource", "Android");
                properties.put("fileUploadSpeed", fileUploadSpeed);
                properties.put("uploadType", uploadType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsDataAPI.sharedInstance(mContext).track("uploadFile", properties);
        }
    }

    /**
     * 下载文件
     *
     * @param fileType             文件类型
     * @param fileExt              后缀
     * @param fileName             文件名称
     * @param fileSize             文件大小
     * @param fileId               文件ID
     * @param sn            猫盘编号
     * @param netStatus            网络状态
     * @param downloadCount        下载数量
     * @param fileDownloadSpeed 下载网速
     */
    public static void downloadFile(String fileType, String fileExt, String fileName, long fileSize, String fileId, String sn, String netStatus, int downloadCount, String fileDownloadSpeed) {
        // Same file keys as uploadFile, but downloadCount is reported under fileCount and the
        // speed under fileDownloadSpeed. No timing value is recorded for downloads.
        if (isDebug()) {
            JSONObject properties = new JSONObject();
            try {
                properties.put("fileType", fileType);
                properties.put("fileExt", fileExt);
                properties.put("fileName", fileName);
                properties.put("fileSize", fileSize);
                properties.put("fileId", fileId);
                properties.put("sn", sn);
                properties.put("netStatus", netStatus);
                properties.put("fileCount", downloadCount);
                properties.put("fileDownloadSpeed", fileDownloadSpeed);
                properties.put("fileSource", "Android");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsDataAPI.sharedInstance(mContext).track("downloadFile", properties);
        }
    }

    /**
     * 播放视频
     *
     * @param netStatus  网络状态
     * @param videoSize  视频文件大小
     * @param fileName   视频文件名称
     * @param fileId     视频ID
     * @param sn  猫盘编号
     * @param videoLength
     */
    public static void playVideo(String netStatus, long videoSize, String fileName, String fileId, String sn, int videoLength) {
        // Video events mark their origin with videoSource instead of fileSource. videoSize (long)
        // and videoLength (int) are stored as JSON numbers, in whatever units the caller uses.
        if (isDebug()) {
            JSONObject properties = new JSONObject();
            try {
                properties.put("netStatus", netStatus);
                properties.put("videoSize", videoSize);
                properties.put("fileName", fileName);
                properties.put("fileId", fileId);
                properties.put("sn", sn);
                properties.put("videoLength", videoLength);
                properties.put("videoSource", "Android");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsDataAPI.sharedInstance(mContext).track("playVideo", properties);
        }
    }

    /**
     * 完成播放视频
     *
     * @param videoSize
     * @param fileName
     * @param fileId
     * @param sn
     * @param videoLength        视频时长
     * @param videoPlayTime      播放时间
     * @param videoPercentPlay 观看进度
     */
    public static void finishVideo(long videoSize, String fileName, String fileId, String sn, int videoLength, int videoPlayTime, String videoPercentPlay) {
        // videoPlayTime is stored under videoCurrentLength next to the total videoLength.
        // videoPercentPlay arrives as a ready-made string: nothing here derives it from the two
        // ints, so with 30 played of 120 the caller must itself supply the text for 25 percent. No
        // source marker is added to this event.
        if (isDebug()) {
            JSONObject properties = new JSONObject();
            try {
                properties.put("videoSize", videoSize);
                properties.put("fileName", fileName);
                properties.put("fileId", fileId);
                properties.put("sn", sn);
                properties.put("videoLength", videoLength);
                properties.put("videoCurrentLength", videoPlayTime);
                properties.put("videoPercentPlay", videoPercentPlay);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsDataAPI.sharedInstance(mContext).track("finishVideo", properties);
        }
    }

    /**
     * 阅读文件
     *
     * @param fileType  文件类型
     * @param fileExt   后缀
     * @param fileName  文件名称
     * @param fileSize  文件大小
     * @param fileId    文件ID
     * @param sn  猫盘编号
     * @param netStatus 网络状态
     * @param readCount 阅读次数
     */
    public static void readFile(String fileType, String fileExt, String fileName, long fileSize, String fileId, String sn, String netStatus, int readCount) {
        // Same file identity keys as uploadFile, without the speed and upload-type fields.
        // fileSize is added after fileId, which makes no difference to the event since its keys
        // are looked up by name.
        if (isDebug()) {
            JSONObject properties = new JSONObject();
            try {
                properties.put("fileType", fileType);
                properties.put("fileExt", fileExt);
                properties.put("fileName", fileName);
                properties.put("fileId", fileId);
                properties.put("fileSize", fileSize);
                properties.put("sn", sn);
                properties.put("netStatus", netStatus);
                properties.put("loadingTime", readCount);
                properties.put("fileSource", "Android");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsDataAPI.sharedInstance(mContext).track("readFile", properties);
        }
    }

    /**
     * 分享文件
     *
     * @param fileType             文件类型
     * @param fileExt              后缀
     * @param fileName             文件名称
     * @param fileId               文件id
     * @param sn            猫盘编号
     * @param fileUploadSpeed 上传网速
     */
    public static void sharedFile(String fileType, String fileExt, String fileName, String fileId, String sn, String fileUploadSpeed) {
        // Two share events exist. sharedFile carries only the file identity and upload speed,
        // while shareFile below additionally records the target, description and validity.
        if (isDebug()) {
            JSONObject properties = new JSONObject();
            try {
                properties.put("fileType", fileType);
                properties.put("fileExt", fileExt);
                properties.put("fileName", fileName);
                properties.put("fileId", fileId);
                properties.put("sn", sn);
                properties.put("fileUploadSpeed", fileUploadSpeed);
                properties.put("fileSource", "Android");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsDataAPI.sharedInstance(mContext).track("sharedFile", properties);
        }
    }

    /**
     * 分享文件(至猫盘用户)
     *
     * @param fileType             文件类型
     * @param fileExt              后缀
     * @param fileName             文件名称
     * @param fileId               文件id
     * @param sn            猫盘编号
     * @param fileUploadSpeed 上传网速
     * @param shareTo              分享至
     * @param detail               文件描述
     * @param validity             有效期
     */
    public static void shareFile(String fileType, String fileExt, String fileName, String fileId, String sn, String fileUploadSpeed, String shareTo, String detail, long validity) {
        // shareTo and detail are stored as the caller's strings, and validity as a long number in
        // whatever unit the caller uses. The event name differs by one letter from sharedFile
        // above, so queries must pick the right one.
        if (isDebug()) {
            JSONObject properties = new JSONObject();
            try {
                properties.put("fileType", fileType);
                properties.put("fileExt", fileExt);
                properties.put("fileName", fileName);
                properties.put("fileId", fileId);
                properties.put("sn", sn);
                properties.put("fileUploadSpeed", fileUploadSpeed);
                properties.put("fileSource", "Android");
                properties.put("shareTo", shareTo);
                properties.put("detail", detail);
                properties.put("validity", validity);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsDataAPI.sharedInstance(mContext).track("shareFile", properties);
        }
    }

    /**
     * 移动文件
     *
     * @param fileType      文件类型
     * @param fileExt       后缀
     * @param fileName      文件名称
     * @param fileId        文件ID
     * @param sn     猫盘编号
     * @param movePath 移动路径(eg：/);
     */
    public static void moveFile(String fileType, String fileExt, String fileName, String fileId, String sn, String movePath) {
        // movePath is the destination as a string, for example / for the root as the parameter
        // note shows. No fileSource marker is added here, nor in renameFile, delFile, recycleFile
        // or createFileDir.
        if (isDebug()) {
            JSONObject properties = new JSONObject();
            try {
                properties.put("fileType", fileType);
                properties.put("fileExt", fileExt);
                properties.put("fileName", fileName);
                properties.put("fileId", fileId);
                properties.put("sn", sn);
                properties.put("movePath", movePath);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsDataAPI.sharedInstance(mContext).track("moveFile", properties);
        }
    }

    /**
     * 文件重命名
     *
     * @param fileType 文件类型
     * @param fileExt  后缀
     * @param fileName 文件名称
     * @param fileId   文件ID
     * @param sn  猫盘编号
     * @param newName  文件新名称
     */
    public static void renameFile(String fileType, String fileExt, String fileName, String fileId, String sn, String newName) {
        // Both the old fileName and newName are sent. fileExt is whatever the caller passes; it is
        // not recomputed from newName.
        if (isDebug()) {
            JSONObject properties = new JSONObject();
            try {
                properties.put("fileType", fileType);
                properties.put("fileExt", fileExt);
                properties.put("fileName", fileName);
                properties.put("fileId", fileId);
                properties.put("sn", sn);
                properties.put("newName", newName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsDataAPI.sharedInstance(mContext).track("renameFile", properties);
        }
    }

    /**
     * 删除文件
     *
     * @param fileType 文件类型
     * @param fileExt  后缀
     * @param fileName 文件名称
     * @param fileId   文件ID
     * @param sn  猫盘编号
     */
    public static void delFile(String fileType, String fileExt, String fileName, String fileId, String sn) {
        // Carries exactly the same five keys as recycleFile, so only the event name separates
        // deletions from recycle-bin actions.
        if (isDebug()) {
            JSONObject properties = new JSONObject();
            try {
                properties.put("fileType", fileType);
                properties.put("fileExt", fileExt);
                properties.put("fileName", fileName);
                properties.put("fileId", fileId);
                properties.put("sn", sn);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsDataAPI.sharedInstance(mContext).track("delFile", properties);
        }
    }

    /**
     * 回收站文件操作
     *
     * @param fileType 文件类型
     * @param fileExt  后缀
     * @param fileName 文件名称
     * @param fileId   文件ID
     * @param sn  猫盘编号
     */
    public static void recycleFile(String fileType, String fileExt, String fileName, String fileId, String sn) {
        // The payload does not say which recycle-bin operation happened. Every such action is
        // recorded as one recycleFile event with the file's five identity keys.
        if (isDebug()) {
            JSONObject properties = new JSONObject();
            try {
                properties.put("fileType", fileType);
                properties.put("fileExt", fileExt);
                properties.put("fileName", fileName);
                properties.put("fileId", fileId);
                properties.put("sn", sn);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsDataAPI.sharedInstance(mContext).track("recycleFile", properties);
        }
    }

    /**
     * 新建文件夹
     *
     * @param fileName
     * @param fileId
     * @param sn
     */
    public static void createFileDir(String fileName, String fileId, String sn) {
        // Folders are recorded by name, id and sn only, with no type, extension or size keys.
        if (isDebug()) {
            JSONObject properties = new JSONObject();
            try {
                properties.put("fileName", fileName);
                properties.put("fileId", fileId);
                properties.put("sn", sn);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsDataAPI.sharedInstance(mContext).track("createFileDir", properties);
        }
    }

    /**
     * 添加猫盘
     *
     * @param wayForBind 绑定方式
     * @param time 绑定时长
     * @param resultOK 绑定结果
     * @param bindType 绑定类型
     * @param sn 猫盘编号
     * @param catSize 猫盘容量
     * @param catRun 猫盘状态
     */
    public static void addCatDrive(String wayForBind, int time, boolean resultOK, String bindType, String sn, String catSize, String catRun) {
        // time is renamed spendTime and catRun goes under groupCount. resultOK is turned into text
        // rather than a JSON boolean: true sends 成功 and false sends 失败, so dashboards must filter
        // on those strings.
        if (isDebug()) {
            JSONObject properties = new JSONObject();
            try {
                properties.put("wayForBind", wayForBind);
                properties.put("spendTime", time);
                properties.put("bindResult", (resultOK ? "成功" : "失败"));
                properties.put("bindType", bindType);
                properties.put("catSize", catSize);
                properties.put("groupCount", catRun);
                properties.put("sn", sn);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsDataAPI.sharedInstance(mContext).track("addCatDrive", properties);
        }
    }

    /**
     * 猫盘转移
     *
     * @param name 转移对象 (电话号码)
     * @param sn 猫盘编号
     * @param catSize 猫盘容量
     * @param catRun 猫盘状态
     */
    public static void transferCatDrive(String name, String sn, String catSize, String catRun) {
        // name, the transfer target's phone number per the parameter note, is stored under
        // username. catRun again goes under groupCount, as in addCatDrive.
        if (isDebug()) {
            JSONObject properties = new JSONObject();
            try {
                properties.put("username", name);
                properties.put("catSize", catSize);
                properties.put("groupCount", catRun);
                properties.put("sn", sn);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsDataAPI.sharedInstance(mContext).track("transferCatDrive", properties);
        }
    }

    /**
     * 退出猫盘
     *
     * @param exitMethod 退出方式
     * @param sn 猫盘编号
     * @param catSize 猫盘容量
     * @param catRun 猫盘状态
     */
    public static void exitCatDrive(String exitMethod, String sn, String catSize, String catRun) {
        // exitMethod is reported under unbindType, next to catSize and sn.
        if (isDebug()) {
            JSONObject properties = new JSONObject();
            try {
                properties.put("unbindType", exitMethod);
                properties.put("catSize", catSize);
                properties.put("sn", sn);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsDataAPI.sharedInstance(mContext).track("exitCatDrive", properties);
        }
    }

    /**
     * dlna点击投播按钮
     */
    public static void dlnaClick(long videoSize, String fileName, String fileId, String sn, int videoLength) {
        // Every dlna method sends the same core payload: video size and length, file name and id,
        // sn, and the Android fileSource marker. The others add deviceFriendlyName; this one takes
        // no device argument, so its events carry no device key.
        if (isDebug()) {
            JSONObject properties = new JSONObject();
            try {
                properties.put("videoSize", videoSize);
                properties.put("fileName", fileName);
                properties.put("fileId", fileId);
                properties.put("sn", sn);
                properties.put("videoLength", videoLength);
                properties.put("fileSource", "Android");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsDataAPI.sharedInstance(mContext).track("dlnaClick", properties);
        }
    }

    /**
     * dlna 已选择设备 投播
     */
    public static void dlnaSelectDevice(String device, long videoSize, String fileName, String fileId, String sn, int videoLength) {
        // device is stored as deviceFriendlyName. The rest of the payload matches dlnaClick.
        if (isDebug()) {
            JSONObject properties = new JSONObject();
            try {
                properties.put("deviceFriendlyName", device);
                properties.put("videoSize", videoSize);
                properties.put("fileName", fileName);
                properties.put("fileId", fileId);
                properties.put("sn", sn);
                properties.put("videoLength", videoLength);
                properties.put("fileSource", "Android");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsDataAPI.sharedInstance(mContext).track("dlnaSelectDevice", properties);
        }
    }

    /**
     * dlna,  设备未连接
     */
    public static void dlnaUnConnectDevice(String device, long videoSize, String fileName, String fileId, String sn, int videoLength) {
        // Same payload as dlnaSelectDevice; only the event name dlnaUnConnectDevice sets it apart.
        if (isDebug()) {
            JSONObject properties = new JSONObject();
            try {
                properties.put("deviceFriendlyName", device);
                properties.put("videoSize", videoSize);
                properties.put("fileName", fileName);
                properties.put("fileId", fileId);
                properties.put("sn", sn);
                properties.put("videoLength", videoLength);
                properties.put("fileSource", "Android");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsDataAPI.sharedInstance(mContext).track("dlnaUnConnectDevice", properties);
        }
    }

    /**
     * dlna, 播放
     */
    public static void dlnaPlay(String device, long videoSize, String fileName, String fileId, String sn, int videoLength) {
        // Same payload as dlnaSelectDevice, tracked as dlnaPlay.
        if (isDebug()) {
            JSONObject properties = new JSONObject();
            try {
                properties.put("deviceFriendlyName", device);
                properties.put("videoSize", videoSize);
                properties.put("fileName", fileName);
                properties.put("fileId", fileId);
                properties.put("sn", sn);
                properties.put("videoLength", videoLength);
                properties.put("fileSource", "Android");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsDataAPI.sharedInstance(mContext).track("dlnaPlay", properties);
        }
    }

    /**
     * dlna, 暂停
     */
    public static void dlnaPause(String device, long videoSize, String fileName, String fileId, String sn, int videoLength) {
        // Same payload as dlnaSelectDevice, tracked as dlnaPause.
        if (isDebug()) {
            JSONObject properties = new JSONObject();
            try {
                properties.put("deviceFriendlyName", device);
                properties.put("videoSize", videoSize);
                properties.put("fileName", fileName);
                properties.put("fileId", fileId);
                properties.put("sn", sn);
                properties.put("videoLength", videoLength);
                properties.put("fileSource", "Android");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsDataAPI.sharedInstance(mContext).track("dlnaPause", properties);
        }
    }

    /**
     * dlna, seek
     */
    public static void dlnaSeek(int percent, String device, long videoSize, String fileName, String fileId, String sn, int videoLength) {
        if (isDebug()) {
            JSONObject properties = new JSONObject();
            try {
                // percent is stored as an int under the key seek, ahead of the shared dlna
                // payload.
                properties.put("seek", percent);
                properties.put("deviceFriendlyName", device);
                properties.put("videoSize", videoSize);
                properties.put("fileName", fileName);
                properties.put("fileId", fileId);
                properties.put("sn", sn);
                properties.put("videoLength", videoLength);
                properties.put("fileSource", "Android");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsDataAPI.sharedInstance(mContext).track("dlnaPause", properties);
        }
    }

    /**
     * dlna, set volume
     *
     * @param volume 音量大小
     */
    public static void dlnaSetVolume(int volume, String deviceFriendlyName, long videoSize, String fileName, String fileId, String catId, int videoLength) {
        // volume is stored as an int. catId goes under sn like the device number in the other dlna
        // methods, and the parameter deviceFriendlyName maps to the key of the same name.
        if (isDebug()) {
            JSONObject properties = new JSONObject();
            try {
                properties.put("volume", volume);
                properties.put("deviceFriendlyName", deviceFriendlyName);
                properties.put("videoSize", videoSize);
                properties.put("fileName", fileName);
                properties.put("fileId", fileId);
                properties.put("sn", catId);
                properties.put("videoLength", videoLength);
                properties.put("fileSource", "Android");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsDataAPI.sharedInstance(mContext).track("dlnaSetVolume", properties);
        }
    }

    /**
     * dlna,  help
     */
    public static void dlnaHelp(String device, long videoSize, String fileName, String fileId, String sn, int videoLength) {
        // Same payload as dlnaSelectDevice, tracked as dlnaHelp.
        if (isDebug()) {
            JSONObject properties = new JSONObject();
            try {
                properties.put("deviceFriendlyName", device);
                properties.put("videoSize", videoSize);
                properties.put("fileName", fileName);
                properties.put("fileId", fileId);
                properties.put("sn", sn);
                properties.put("videoLength", videoLength);
                properties.put("fileSource", "Android");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsDataAPI.sharedInstance(mContext).track("dlnaHelp", properties);
        }
    }

    /**
     * dlna,  main
     */
    public static void dlnaMain(String device, long videoSize, String fileName, String fileId, String sn, int videoLength) {
        // Same payload as dlnaSelectDevice, tracked as dlnaMain.
        if (isDebug()) {
            JSONObject properties = new JSONObject();
            try {
                properties.put("deviceFriendlyName", device);
                properties.put("videoSize", videoSize);
                properties.put("fileName", fileName);
                properties.put("fileId", fileId);
                properties.put("sn", sn);
                properties.put("videoLength", videoLength);
                properties.put("fileSource", "Android");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsDataAPI.sharedInstance(mContext).track("dlnaMain", properties);
        }
    }

    /**
     * 联系人备份
     *
     * @param contactCount 通讯录联系人总数
     * @param backupCount  备份通讯录联系人总数
     * @param sn  猫盘绑定IMEI
     */
    public static void contactBackUp(int contactCount, int backupCount, String sn) {
        // contactCount goes to contact_count and backupCount to contact_cat_count. A run that
        // backs up 180 of 200 contacts therefore sends 200 and 180 under those two keys.
        if (isDebug()) {
            JSONObject properties = new JSONObject();
            try {
                properties.put("contact_count", contactCount);
                properties.put("contact_cat_count", backupCount);
                properties.put("sn", sn);
                properties.put("fileSource", "Android");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsDataAPI.sharedInstance(mContext).track("contactBackUp", properties);
        }
    }

    /**
     * 联系人备份解析错误
     *
     * @param error 错误描述
     * @param sn    猫盘绑定IMEI
     */
    public static void contactParserError(String error, String sn) {
        // The three contact error events, parser error, backup error and recover error, send the
        // same three keys: errorMsg, sn and fileSource. Only their event names tell them apart.
        if (isDebug()) {
            JSONObject properties = new JSONObject();
            try {
                properties.put("errorMsg", error);
                properties.put("sn", sn);
                properties.put("fileSource", "Android");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsDataAPI.sharedInstance(mContext).track("contactParserError", properties);
        }
    }

    /**
     * 联系人备份失败记录
     *
     * @param error 错误描述
     * @param sn    猫盘绑定IMEI
     */
    public static void contactBackUpError(String error, String sn) {
        // Same keys as contactParserError, tracked as contactBackUpError.
        if (isDebug()) {
            JSONObject properties = new JSONObject();
            try {
                properties.put("errorMsg", error);
                properties.put("sn", sn);
                properties.put("fileSource", "Android");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsDataAPI.sharedInstance(mContext).track("contactBackUpError", properties);
        }
    }

    /**
     * 联系人恢复失败记录
     *
     * @param error 错误描述
     * @param sn    猫盘绑定IMEI
     */
    public static void contactRecoverError(String error, String sn) {
        // Same keys as contactParserError, tracked as contactRecoverError.
        if (isDebug()) {
            JSONObject properties = new JSONObject();
            try {
                properties.put("errorMsg", error);
                properties.put("sn", sn);
                properties.put("fileSource", "Android");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsDataAPI.sharedInstance(mContext).track("contactRecoverError", properties);
        }
    }

    /**
     * 联系人恢复成功
     *
     * @param contactCount 恢复联系人成功的条数
     * @param sn           猫盘绑定IMEI
     */
    public static void contactRecoverSuccess(int contactCount, String sn) {
        if (isDebug()) {
            JSONObject properties = new JSONObject();
            try {
                // The restored count reuses contact_cat_count, the key contactBackUp uses for the
                // backed-up count. The two are told apart only by event name.
                properties.put("contact_cat_count", contactCount);
                properties.put("sn", sn);
                properties.put("fileSource", "Android");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsDataAPI.sharedInstance(mContext).track("contactRecoverSuccess", properties);
        }
    }

    /**
     * 联系人列表查询
     *
     * @param contactCat 通讯录联系人总数
     * @param sn         猫盘绑定IMEI
     */
    public static void contactCatList(int contactCat, String sn) {
        if (isDebug()) {
            JSONObject properties = new JSONObject();
            try {
                // The list count has its own key, contact_cat_list_count, so it never mixes with
                // the backup and restore counts.
                properties.put("contact_cat_list_count", contactCat);
                properties.put("sn", sn);
                properties.put("fileSource", "Android");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsDataAPI.sharedInstance(mContext).track("contactCatList", properties);
        }
    }

    /**
     * 文本阅读
     *
     * @param name
     * @param size
     * @param readTime
     * @param sn
     */
    public static void textReader(String name,long size,String fileSizeString,String readTime,String sn) {
        // Both the raw size as a long and the caller's formatted fileSizeString are sent. readTime
        // is a String, so any duration formatting is the caller's choice.
        if (isDebug()) {
            JSONObject properties = new JSONObject();
            try {
                properties.put("fileName", name);
                properties.put("fileSize", size);
                properties.put("fileSizeString",fileSizeString);
                properties.put("readTime", readTime);
                properties.put("sn",sn);
                properties.put("fileSource","Android");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsDataAPI.sharedInstance(mContext).track("textReader", properties);
        }
    }

    /**
     * 手势解锁点击
     *
     * @param sn IMEI
     */
    public static void gestureLockClick(String sn) {
        // Sends only sn and the fileSource marker. The four gesture button events below carry the
        // same two keys and differ only by event name.
        if (isDebug()) {
            JSONObject properties = new JSONObject();
            try {
                properties.put("sn",sn);
                properties.put("fileSource","Android");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsDataAPI.sharedInstance(mContext).track("gestureLockClick", properties);
        }
    }

    /**
     * 手势解锁 设置手势密码按钮点击
     *
     * @param sn IMEI
     */
    public static void gestureLockSetPwd(String sn) {
        // Same two keys as gestureLockClick, tracked as gestureLockSetPwd.
        if (isDebug()) {
            JSONObject properties = new JSONObject();
            try {
                properties.put("sn",sn);
                properties.put("fileSource","Android");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsDataAPI.sharedInstance(mContext).track("gestureLockSetPwd", properties);
        }
    }

    /**
     * 手势解锁 忘记手势密码按钮点击
     *
     * @param sn IMEI
     */
    public static void gestureLockUpdatePwd(String sn) {
        // Same two keys as gestureLockClick, tracked as gestureLockUpdatePwd.
        if (isDebug()) {
            JSONObject properties = new JSONObject();
            try {
                properties.put("sn",sn);
                properties.put("fileSource","Android");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsDataAPI.sharedInstance(mContext).track("gestureLockUpdatePwd", properties);
        }
    }

    /**
     * 手势解锁 解锁按钮点击
     *
     * @param sn IMEI
     */
    public static void gestureLockUnLock(String sn) {
        // Same two keys as gestureLockClick, tracked as gestureLockUnLock.
        if (isDebug()) {
            JSONObject properties = new JSONObject();
            try {
                properties.put("sn",sn);
                properties.put("fileSource","Android");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsDataAPI.sharedInstance(mContext).track("gestureLockUnLock", properties);
        }
    }

    /**
     * 手势轨迹
     *
     * @param TrackShow 轨迹展示
     */
    public static void gestureLockTrack(String TrackShow,String sn) {
        if (isDebug()) {
            JSONObject properties = new JSONObject();
            try {
                // TrackShow is sent under a key with the same capitalised spelling as the
                // parameter, unlike the lower-camel keys used elsewhere.
                properties.put("TrackShow",TrackShow);
                properties.put("sn",sn);
                properties.put("fileSource","Android");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsDataAPI.sharedInstance(mContext).track("gestureLockTrack", properties);
        }
    }
    /**
     * 备份错误信息
     * @param sn 序列号
     * @param filePath 文件路径
     * @param fileSize 文件大小
     * @param errorMessage 错误信息
     * @param backupRange 备份范围
     * @param errorClassName 错误类和方法
     * @param errorType 错误类型
     */
    public static void backupErrorInfo(String sn,String filePath, long fileSize, String errorMessage, String backupRange,String errorClassName,int errorType) {
        // backupRange goes under beanfileEtc, the key shareUploadErrorInfo and uploadErrorInfo
        // also use for their ranges. errorType is stored as the caller's int code, and no
        // fileSource marker is added to any of the error-info events.
        if (isDebug()) {
            JSONObject properties = new JSONObject();
            try {
                properties.put("sn",sn);
                properties.put("filePath",filePath);
                properties.put("fileSize",fileSize);
                properties.put("beanfileEtc",backupRange);
                properties.put("errorMsg", errorMessage);
                properties.put("errorClassName",errorClassName);
                properties.put("errorType",errorType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsDataAPI.sharedInstance(mContext).track("backupErrorInfo", properties);
        }
    }
    /**
     * 视频播放错误异常信息
     * @param sn 序列号
     * @param filePath 文件路径
     * @param fileSize 文件大小
     * @param errorMessage 错误信息
     * @param errorClassName 错误类和方法
     * @param netStatus 当前网络
     */
    public static void videoPlayErrorInfo(String sn,String filePath, long fileSize, String errorMessage, String errorClassName,String netStatus) {
        // Instead of a range and an error type, this event records netStatus next to the common
        // sn, path, size, message and class keys.
        if (isDebug()) {
            JSONObject properties = new JSONObject();
            try {
                properties.put("sn",sn);
                properties.put("filePath",filePath);
                properties.put("fileSize",fileSize);
                properties.put("errorMsg", errorMessage);
                properties.put("errorClassName",errorClassName);
                properties.put("netStatus",netStatus);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsDataAPI.sharedInstance(mContext).track("videoPlayErrorInfo", properties);
        }
    }
    /**
     * 分享上传错误信息
     * @param sn 序列号
     * @param filePath 文件路径
     * @param fileSize 文件大小
     * @param errorMessage 错误信息
     * @param shareRange 分享范围
     * @param errorClassName 错误类和方法
     * @param errorType 错误类型
     */
    public static void shareUploadErrorInfo(String sn,String filePath, long fileSize, String errorMessage, String  shareRange,String errorClassName,int errorType) {
        // Same seven-key shape as backupErrorInfo, with shareRange under beanfileEtc.
        if (isDebug()) {
            JSONObject properties = new JSONObject();
            try {
                properties.put("sn",sn);
                properties.put("filePath",filePath);
                properties.put("fileSize",fileSize);
                properties.put("errorMsg", errorMessage);
                properties.put("beanfileEtc",shareRange);
                properties.put("errorClassName",errorClassName);
                properties.put("errorType",errorType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsDataAPI.sharedInstance(mContext).track("shareUploadErrorInfo", properties);
        }
    }
    /**
     * 手机上传错误异常信息
     * @param sn 序列号
     * @param filePath 文件路径
     * @param fileSize 文件大小
     * @param errorMessage 上传错误信息
     * @param uploadRange 上传范围
     * @param errorClassName 错误类和方法
     * @param errorType 错误类型
     */
    public static void uploadErrorInfo(String sn,String filePath, long fileSize, String errorMessage, String uploadRange,String errorClassName,int errorType) {
        // Same seven-key shape as backupErrorInfo, with uploadRange under beanfileEtc.
        if (isDebug()) {
            JSONObject properties = new JSONObject();
            try {
                properties.put("sn",sn);
                properties.put("filePath",filePath);
                properties.put("fileSize",fileSize);
                properties.put("errorMsg", errorMessage);
                properties.put("beanfileEtc",uploadRange);
                properties.put("errorClassName",errorClassName);
                properties.put("errorType",errorType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsDataAPI.sharedInstance(mContext).track("uploadErrorInfo", properties);
        }
    }
    /**
     * 下载错误异常信息
     * @param sn 序列号
     * @param filePath 文件路径
     * @param fileSize 文件大小
     * @param errorMessage 下载错误信息
     * @param errorClassName 错误类和方法
     */
    public static void downloadErrorInfo(String sn,String filePath, long fileSize, String errorMessage, String errorClassName) {
        // Sends only the five common error keys, with no range, error type or network field.
        if (isDebug()) {
            JSONObject properties = new JSONObject();
            try {
                properties.put("sn",sn);
                properties.put("filePath",filePath);
                properties.put("fileSize",fileSize);
                properties.put("errorMsg", errorMessage);
                properties.put("errorClassName",errorClassName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsDataAPI.sharedInstance(mContext).track("downloadErrorInfo", properties);
        }
    }
    /**
     * 绑定错误
     * @param errorMsg 错误信息
     * @param sn 序列号
     * @param isScan 是否扫码首次绑定
     * @param from 绑定类型
     */
    public static void bindErrorInfo(String errorMsg, String sn, boolean isScan, int from,String errorMethod) {
        if (isDebug()) {
            JSONObject properties = new JSONObject();
            try {
                properties.put("errorMsg",errorMsg);
                properties.put("sn",sn);
                properties.put("isScan",isScan);
                // from is turned into text: exactly 1 gives 新增猫盘, and any other value, for example
                // 0 or 2, gives 第一次绑定猫盘. isScan, by contrast, stays a JSON boolean.
                properties.put("from",from == 1 ? "新增猫盘" : "第一次绑定猫盘");
                properties.put("errorMethod",errorMethod);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsDataAPI.sharedInstance(mContext).track("bindErrorInfo", properties);
        }
    }
    /**
     * 点击挖矿记录
     * @param sn 猫盘序列号
     * @param catCount 猫盘挖矿数量
     * @param status 猫盘状态
     */
    public static void miningClick(String sn,int catCount,String status) {
        // catCount is stored as an int and status as the caller's string, next to sn.
        if (isDebug()) {
            JSONObject properties = new JSONObject();
            try {
                properties.put("sn",sn);
                properties.put("catCount",catCount);
                properties.put("status",status);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsDataAPI.sharedInstance(mContext).track("miningClick", properties);
        }
    }
    /**
     *上传头像错误
     * @param sn 猫盘序列号
     */
    public static void catWebUploadPic(String sn){
        if (isDebug()) {
            JSONObject properties = new JSONObject();
            try {
                properties.put("sn",sn);
                // Adds the device's API level from Build.VERSION.SDK_INT under androidversion, for
                // example 29 on Android 10. Together with sn, it is the only data this event
                // carries.
                properties.put("androidversion", Build.VERSION.SDK_INT);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            SensorsDataAPI.sharedInstance(mContext).track("catWebUploadPic", properties);
        }
    }
    /**
     *sambaService点击事件统计
     * @param sn 猫盘序列号
     * @param clickType 点击类型
     */
    public static void sambaServiceClick(String sn,String clickType){
        if (isDebug()) {
            JSONObject properties = new JSONObject();
            try {
                properties.put("sn",sn);
                properties.put("clickType",clickType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Tracked under the event name sambaService rather than the method's name, with the
            // kind of click under clickType.
            SensorsDataAPI.sharedInstance(mContext).track("sambaService", properties);
        }
    }
    /**
     *sambaService运行状态统计
     * @param sn 猫盘序列号
     * @param sambaStatus samba运行状态
     */
    public static void sambaServiceStatus(String sn ,String sambaStatus){
        if (isDebug()) {
            JSONObject properties = new JSONObject();
            try {
                properties.put("sn",sn);
                // sambaStatus is passed through as the caller's string, next to sn.
                properties.put("sambaStatus",sambaStatus);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsDataAPI.sharedInstance(mContext).track("sambaServiceStatus", properties);
        }
    }
    /**
     *catDriveClick 点击应用时统计
     * @param sn 猫盘序列号
     * @param clickType 点击类型
     */
    public static void catDriveClick(String sn,String clickType){
        if (isDebug()) {
            JSONObject properties = new JSONObject();
            try {
                properties.put("sn",sn);
                // clickType is stored under the key catDriveClick, the same string that is used as
                // the event name.
                properties.put("catDriveClick",clickType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsDataAPI.sharedInstance(mContext).track("catDriveClick", properties);
        }
    }
}
