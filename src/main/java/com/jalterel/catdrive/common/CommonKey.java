/*
 * Collects string keys for stored settings and state, plus three methods that turn the current
 * network environment into the key naming the API, link or cat server address. Each method starts
 * from the release key, swaps in the dev key when Config.sIsDevNetworkEnv is set, then the test
 * key when Config.sIsTestNetworkEnv is set. Only Config.init writes those flags, so it must run
 * before these methods. Otherwise both flags are still false and the methods return the release
 * keys.
 */
package com.jalterel.catdrive.common;

import com.jalterel.catdrive.config.Config;

public class CommonKey {

    /**--------------- SP KEY ----------------**/
    public static final String FIRST_CLICKCATDISK = "firstclickcatdisk";//第一次点击猫盘
    public static final String FIRST_CLICK_SHARECIRCLE = "firstclicksharecircle";//第一次点击猫圈
    /**
     * The stored string is spelled differently from the constant name, so code must go through
     * this constant rather than retype the text.
     */
    public static final String FIRST_INCATDRIVE = "firstincatdirve";//第一次开机jinroucatdrive界面
    public static final String FIRST_LOGIN = "firstlogin" ;//用于判断是否第一次登录
    public static final String FIRST_UPLOAD = "firstupload" ;//用于判断是否第一次上传
    public static final String BIND = "bind" ;//用于家庭圈显示
    public static final String MEMBERNUM = "membernum" ;//用于家庭圈显示
    public static final String LANGUE = "langue";//语言
    public static final String AVATAR = "avatar" ;//用于家庭圈显示
    public static final String NICKNAME = "nickname" ;//用于家庭圈显示
    public static final String RECEIVEIP = "receiveip" ;//用于家庭圈显示
    public static final String LBUT = "lastbackuptime" ;//上次备份时间
    public static final String SESSION = "session";
    public static final String CODE = "code";
    public static final String DEVICE_ID = "deviceId";
    public static final String MESSAGE="message";
    public static final String SN="sn";
    public static final String CAT_COLOR="cat_color";
    public static final String MAC = "mac";
    public static final String IS_INNER_WIFI = "isInnerWifi";
    public static final String ONLINE = "online";
    public static final String AREA_CODE = "areaCode";
    public static final String PHONE = "phone";
    public static final String TOKEN = "token";
    public static final String USERNAME = "username";
    public static final String CAT_NAME = "cat_name";//猫盘昵称
    public static final String USN = "USN";//猫盘id
    public static final String VERSION = "version";
    public static final String MEMBERDETAILLIST = "memberDetailList";
    public static final String MEMBERSHARECONTENTLIST = "memberShareContentList";
    public static final String SHARE_LIST_JSON = "SHARE_LIST_JSON";
    public static final String USERINFO = "userinfo" ;//用户信息
    public static final String CONTACTS_LIST = "contacts_list";
    public static final String PHONELIST = "phoneList";
    public static final String LASTSYNCTIME = "lastsynctime";
    public static final String CAT_AREA_CODE = "cat_area_code";
    public static final String MEMS_LIST = "mems_list";
    public static final String CAT_DATA = "cat_data";
    public static final String BACK_DIR = "back_dir";
    public static final String CAT_LOGO = "cat_logo";
    public static final String BACKUP_SELETEALBUMS = "seletsAlbums";
    public static final String AUTO_PHOTO_BAK_TRAFFIC = "auto_photo_bak_traffic";//是否允许上传(下载)使用流量
    public static final String AUTO_PHOTO_BAK = "auto_photo_bak";//是否允许后台自动备份
    public static final String AUTO_PHOTO_CLOSE = "auto_photo_close";//图像备份的开关
    public static final String GENDER = "gender";//用户性别
    public static final String COVER = "cover";//封面
    public static final String CAT_USED = "cat_used";//是否被占用
    public static final String CAT_LEFT = "cat_left";//是否被占用剩余空间
    /**
     * Holds the same string as Flag.BAK_SERVICE_ISRUNNING, as BACKUP_DIRECTORY_NAMES below matches
     * Flag.BACKUP_DIRECTORY_NAMES, so either class names the same entry.
     */
    public static final String BAK_SERVICE_ISRUNNING = "bakup_service_is_running";
    public static final String BACKUP_DIRECTORY_NAMES="backup_directory_name_list";//备份文件列表
    public static final String ADMIN = "admin";//管理员
    public static final String USERS = "USERS"; //用户@
    /**
     * Same value as Flag.SWITCH_NOTIFiCATION; SWITCH_UP_DOWNLOAD_WITH_FLOW, USERS and LANGUE here
     * likewise equal their Flag counterparts.
     */
    public static final String SWITCH_NOTIFiCATION = "switch_notification";
    public static final String SHARE_OBJ_PERSONAL = "SHARE_OBJ_PERSONAL";
    public static final String MEMBER_DETAIL_SHARE = "member_detail_share";//猫圈分享给我的
    public static final String PHOTOWALL_LIST_JSON = "PHOTOWALL_LIST_JSON";//相册墙的数据
    public static final String FIRST_CAMERA_BACK="FIRST_CAMERA_BACK";
    public static final String TOTALSIZE="totalsize";
    public static final String SWITCH_UP_DOWNLOAD_WITH_FLOW = "switch_up_download_with_flow";
    /**
     * The nine environment keys are private, so callers reach them only through API_URL, LINK_URL
     * and CAT_URL; each group of three differs only in its suffix.
     */
    private static final String API_URL_REL = "api_url";
    private static final String API_URL_TST = "api_url_tst";
    private static final String API_URL_DEV = "api_url_dev";
    private static final String CAT_URL_REL = "caturl";
    private static final String CAT_URL_TST = "caturl_tst";
    private static final String CAT_URL_DEV = "caturl_dev";
    private static final String LINK_URL_REL = "link_url";
    private static final String LINK_URL_TST = "link_url_tst";
    private static final String LINK_URL_DEV = "link_url_dev";

    public static final String API_URL() {
        String api_key = API_URL_REL;

        if (Config.sIsDevNetworkEnv) {
            api_key = API_URL_DEV;
        }

        // Checked after dev so test wins when both flags are set: dev and test both true yields
        // "api_url_tst", dev alone yields "api_url_dev", and neither yields "api_url".
        if (Config.sIsTestNetworkEnv) {
            api_key = API_URL_TST;
        }

        return api_key;
    }

    /**
     * Same selection as API_URL: release by default, dev if flagged, and test overriding dev.
     */
    public static final String LINK_URL() {
        String link_key = LINK_URL_REL;

        if (Config.sIsDevNetworkEnv) {
            link_key = LINK_URL_DEV;
        }
        if (Config.sIsTestNetworkEnv) {
            link_key = LINK_URL_TST;
        }

        return link_key;
    }

    /**
     * Same order again; with only the test flag set it returns "caturl_tst".
     */
    public static final String CAT_URL() {
        String cat_key = CAT_URL_REL;

        if (Config.sIsDevNetworkEnv) {
            cat_key = CAT_URL_DEV;
        }
        if (Config.sIsTestNetworkEnv) {
            cat_key = CAT_URL_TST;
        }
        return cat_key;
    }
}
