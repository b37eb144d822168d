/*
 * Gathers string and int constants used as search parameters, backup status codes, setting keys
 * and event names for upload, download and share progress. They carry meaning only where other
 * code compares against them, so the exact strings matter more than the names. Several values
 * repeat ones in CommonKey, so both classes address the same entry.
 */
package com.jalterel.catdrive.config;

public class Flag {

    /**
     * SEARCH_DOC's value is "file", not a word taken from its name, so comparisons must use the
     * constant rather than text guessed from the name.
     */
    public static final String SEARCH_FROM = "search_from";
    public static final String SEARCH_PARTTEN = "partten";
    public static final String SEARCH_TYPE = "search_type";
    public static final String SEARCH_ALL = "all";
    public static final String SEARCH_PIC = "pic";
    public static final String SEARCH_AUDIO = "audio";
    public static final String SEARCH_VIDEO = "video";
    public static final String SEARCH_DOC = "file";

    /**
     * The backup status codes are 0 and the powers of two from 1 to 16, so each nonzero status
     * owns one bit. For example, BACKUP_SUCCESS | BACKUP_ERROR is 5, and 5 & BACKUP_ERROR is 4, so
     * both can be recovered from the combined value.
     */
    public static final int BACKUP_NONE = 0;
    /**
     * A string key sitting among the int status codes; it is not one of them.
     */
    public static final String DELETE_SHARE="DELETE_share";
    public static final int BACKUP_SUCCESS = 1;
    public static final int BACKUP_ING = 2;
    public static final int BACKUP_ERROR = 4;
    public static final int BACKUP_NORMAL = 8;
    public static final int BACKUP_ONEEND = 16;
    /**
     * Equal to CommonKey.SWITCH_NOTIFiCATION, as SWITCH_UP_DOWNLOAD_WITH_FLOW below equals its
     * CommonKey twin, so both classes address the same setting.
     */
    public static final String SWITCH_NOTIFiCATION = "switch_notification";
    public static final String OPEN_REFRESH = "open_refresh";
    public static final String CLOSE_REFRESH = "close_refresh";
    public static final String REFRESH_SHARE = "refresh_share";
    public static final String SWITCH_UP_DOWNLOAD_WITH_FLOW = "switch_up_download_with_flow";
    public static final String HAS_SET_SAFEBOX_PAW = "has_set_safebox_paw";
    public static final String SWITCH_OUTSIDE_WIFI = "switch_outside_wifi";
    public static final String FILELIST="file_list";
    /**
     * Differs from CommonKey.AUTO_PHOTO_CLOSE, whose value is "auto_photo_close", so the two refer
     * to separate entries.
     */
    public static final String AUTO_PHOTO_BAK_CLOSE = "auto_photo_bak_close";
    public static final String AUTO_PHOTO_BAK_NOTOPEN = "auto_photo_bak_close_notinnerwifi";
    public static final String COPYFILE="copyfile";
    public static final String TASKING_RETRYFAILED = "tasking_retryfailed";
    public static final String TASKING_CLEARPROCESSING = "tasking_clearprocessing";
    public static final String TASKING_CLEARFAILED = "tasking_clearfailed";
    public static final String TASKINIT="taskinit";

    /**
     * VIDEO holds the same "video" as SEARCH_VIDEO, so a string check alone cannot tell which
     * constant produced the value.
     */
    public static final String CAT = "cat";
    public static final String FAMILY = "family";
    public static final String DOCUMENT = "document";
    public static final String MUSIC = "music";
    public static final String VIDEO = "video";
    public static final String PICTURE = "picture";
    public static final String SELECT_ALL = "select_all";
    public static final String UNSELECT_ALL = "unselect_all";
    /**
     * EVENT_UPLOAD is a prefix of every other upload event name, and EVENT_DOWNLOAD of every
     * download one. Telling them apart needs an exact comparison, because a startsWith test on the
     * base name would match the whole group.
     */
    public static final String EVENT_UPLOAD = "event_status_upload";
    public static final String EVENT_UPLOAD_START = "event_status_upload_start";
    public static final String EVENT_UPLOAD_STARTING = "event_status_upload_starting";
    public static final String EVENT_UPLOAD_END = "event_status_upload_end";
    public static final String EVENT_UPLOAD_ERROR = "event_status_upload_error";
    public static final String EVENT_UPLOAD_ERROR_NONET = "event_status_upload_error_nonet";
    public static final String EVENT_UPLOAD_ERROR_NOWIFI = "event_status_upload_error_nowifi";
    public static final String EVENT_UPLOAD_PAUSE = "event_status_upload_pause";
    public static final String EVENT_UPLOAD_ENDALL = "event_status_upload_endall";
    public static final String EVENT_UPLOAD_STARTAll = "event_status_upload_startall";
    public static final String EVENT_DOWNLOAD = "event_status_download";
    /**
     * EVENT_SPLIT and EVENT_FINISH share the event_status_ prefix but fall under neither the
     * upload nor the download base name.
     */
    public static final String EVENT_SPLIT = "event_status_split";
    public static final String EVENT_FINISH = "event_status_finish";
    public static final String EVENT_DOWNLOAD_START = "event_status_download_start";
    public static final String EVENT_DOWNLOAD_STARTING = "event_status_download_starting";
    public static final String EVENT_DOWNLOAD_END = "event_status_download_end";
    public static final String EVENT_DOWNLOAD_ERROR = "event_status_download_error";
    public static final String EVENT_DOWNLOAD_ERROR_NONET = "event_status_download_error_nonet";
    public static final String EVENT_DOWNLOAD_ERROR_NOWIFI = "event_status_download_error_nowifi";
    public static final String EVENT_DOWNLOAD_PAUSE = "event_status_download_pause";
    public static final String EVENT_DOWNLOAD_ENDALL = "event_status_download_endall";
    public static final String EVENT_DOWNLOAD_STARTAll = "event_status_download_startall";
    public static final String DOWNLOAD_URLS = "need_download_url";
    public static final String CACHE_PATH = "";
    //主线程通知分享初始化，更新界面
    public static final String EVENT_SHARE_INIT = "event_share_init";
    //加入任务队列，即将开始上传
    public static final String EVENT_SHARE_WAIT = "event_share_wait";
    //通知ui开始上传
    public static final String EVENT_SHARE_UPLOAD_START = "event_share_upload_start";
    //通知ui界面更新100%
    public static final String EVENT_SHARE_UPLOAD_END = "event_share_upload_end";
    //通知ui界面上传失败
    public static final String EVENT_SHARE_UPLOAD_ERROR = "event_share_upload_error";
    //通知ui界面取消分享
    public static final String EVENT_SHARE_CANCLE = "event_share_cancle";
    //通知ui界面正在开始上传
    public static final String EVENT_SHARE_UPLOAD_ING = "event_share_upload_ing";
    //需要分享一个文件，这里发出event,文件在正在上传的uploaderServer已经开始上传了,这个event用于通知ui更新，或者开启handler控制ui更新
    public static final String EVENT_SHARE_UPLOAD = "event_share_upload";
    /**
     * Shares the "event_share_upload" prefix with EVENT_SHARE_UPLOAD and its start, end, error and
     * ing variants, so only exact matching separates them.
     */
    public static final String EVENT_SHARE_UPLOAD_ALL_END = "event_share_upload_all_end";

    /**
     * Same strings as CommonKey.BAK_SERVICE_ISRUNNING and CommonKey.BACKUP_DIRECTORY_NAMES.
     */
    public static final String BAK_SERVICE_ISRUNNING = "bakup_service_is_running";
    public static final String BACKUP_DIRECTORY_NAMES="backup_directory_name_list";//备份文件列表
    public static final String FIRST_INTO_PHOTO_BAK = "first_into_photo_bak";//第一次进入相册备份界面
    public static final String PHOTO_BAK_STATUS = "photo_bak_status";
    public static final String PHOTO_BAK_ERROR = "photo_bak_error";
    public static final String NEDDLESS_BAK_PHOTO = "need_not_bak";
    public static final String EVENT_NET_OK = "event_net_ok";
    public static final String EVENT_NET_ERROR = "event_net_error";
    public static final String BAK_RESETUI = "bak_resetui";
    public static final String STOPERVICE = "stopService";//停止service
    public static final String BACKUPCONFIRM="backupconfirm";//执行备份
    public final static String GETDIRSUCCESS="GETDIRSUCCESS";//获取目录成功通知后台结束Activity
    /**
     * Same value as CommonKey.USERS.
     */
    public static final String USERS = "USERS"; //用户@所需反利用键
    /**
     * Its value "switch_up_download" differs from that of SWITCH_UP_DOWNLOAD_WITH_FLOW, so the two
     * switches are separate keys, even though this string is a prefix of the other.
     */
    public static final String SWITCH_UP_DOWNLOAD_WITH_WIFI = "switch_up_download";
    /**
     * Matches CommonKey.LANGUE; the two constants after it are distinct strings for the language
     * choices.
     */
    public static final String LANGUE = "langue";
    public static final String LANGUE_CHINESE = "langue_chinese";
    public static final String LANGUE_ENGLISH = "langue_english";
    public static final String GESTURE_ANSWER = "gestureAnswer";//手势密码


}
