/*
 * Collects the string keys the app uses to name saved or passed values, plus three methods that
 * choose an environment-specific key for a URL. The public keys are compile-time constants, so
 * their text is copied into every class that uses them; changing one means rebuilding those
 * classes. Lookups match on the exact text, so a value must stay as it is, spelling and case
 * included. API_URL, LINK_URL and CAT_URL read the static flags in Config, so Config.init has to
 * run first or the release key is always chosen.
 */
package com.jalterel.catdrive.core.util;

/**
 * Holds only static members and no instance state.
 */
public class CommonKey {
    /**
     * 当前账号名
     */
    public static final String USERNAME = "username";
    /**
     * 当前账号手机号
     */
    public static final String PHONE = "phone";
    /**
     * 当前会话id
     */
    public static final String SESSION = "session";
    /**
     * 当前邀请码
     */
    public static final String CODE = "code";
    /**
     * Token标识
     */
    public static final String TOKEN = "token";
    /**
     * userinfo标识
     */
    public static final String USERINFO = "userinfo";
    /**
     * avatar标识
     */
    public static final String AVATAR = "avatar";
    /**
     * nickname标识
     */
    public static final String NICKNAME = "nickname";
    /**
     * gender标识
     */
    public static final String GENDER = "gender";
    /**
     * online标识
     */
    public static final String ONLINE = "online";
    /**
     * 邀请人或者被邀请人标识
     */
    public static final String BIND = "bind";
    /**
     * cover标识
     */
    public static final String COVER = "cover";
    /**
     * version标识
     */
    public static final String VERSION = "version";
    /**
     * sn标识
     */
    public static final String SN = "sn";
    /**
     * mac标识
     */
    public static final String MAC = "mac";
    /**
     * admin标识
     */
    public static final String ADMIN = "admin";
    /**
     * admin_country标识
     */
    public static final String ADMIN_COUNTRY = "admin_country";
    /**
     * cat类型
     */
    public static final String CAT_MODEL = "cat_model";
    /**
     * 版本号
     */
    public static final String VERSIONNO = "versionno";
    /**
     * message标识
     */
    public static final String MESSAGE = "message";
    /**
     * 成员列表标识
     */
    public static final String MEMBERS_LIST = "memberslist";

    /**
     * 上次备份文件的时间
     */
    public static final String LBUT = "lastbackuptime";

    /**
     * showbaidu
     */
    public static final String SHOWBAIDU = "showbaidu";
    /**
     * appmainFristAutobackup 是否切换进入自动备份页面
     */
    public static final String APP_MAIN_FIRST_AUTOBACK = "autobackup";

    /**
     * 最近访问
     */
    public static final String RECENTLY_LIST = "RECENTLY_LIST";

    /**
     * 语言
     */
    public static final String LANGUE = "langue";
    /**
     * These values repeat their constant names exactly, case included, unlike most keys here,
     * which are lowercase.
     */
    public static final String NKNIpPort = "NKNIpPort";
    public static final String NKNAddress = "NKNAddress";
    public static final String CATLIGHT = "catlight";
    /**
     * 文件夹大小
     */
    public static final String StorageNum = "StorageNum";
    /**
     * 过期时间戳
     */
    public static final String StorageOver = "StorageOver";
    /**
     * Sits between StorageOver and StorageValidTip with no note of its own; its value matches its
     * name.
     */
    public static final String StorageValid = "StorageValid";
    /**
     * 过期提示
     */
    public static final String StorageValidTip = "StorageValidTip";

    /**
     * MEMBERNUM and MEMS_LIST sit beside MEMBERS_LIST, whose value is memberslist; all three
     * values differ, so each names its own entry.
     */
    public static final String MEMBERNUM = "membernum";
    /**
     * These two values end in an underscore, as do YESTERDAY_PROFIT and
     * USER_PERMISSION_SERVICE_NEED_SHOW; the underscore is part of the value and of any string
     * built from it.
     */
    public static final String MEMBERDETAILBEAN = "memberDetailListBean_";
    public static final String MEMBERSHARECONTENT = "memberShareContent_";
    public static final String MEMS_LIST = "mems_list";
    /**
     * Value is the lowercase form of the name.
     */
    public static final String SHOW_BANNER = "show_banner";

    /**
     * Value is the lowercase form of the name.
     */
    public static final String AUTO_BACKUP_DIR = "auto_backup_dir";

    /**
     * Value is camel-cased, unlike the upper-case constant name.
     */
    public static final String IS_INNER_WIFI = "isInnerWifi";
    /**
     * 首次点击需上锁图标弹框提示
     */
    public static final String FIRST_CLICKCATDISK = "firstclickcatdisk";
    /**
     * 同步文件夹状态
     */
    public static final String SAMBA_STATUS = "samba_status";
    /**
     * The value is all lowercase, though the constant name mixes case in NOTIFiCATION.
     */
    public static final String SWITCH_NOTIFiCATION = "switch_notification";
    public static final String AUTO_PHOTO_BAK = "auto_photo_bak";
    public static final String AUTO_PHOTO_BAK_TRAFFIC = "auto_photo_bak_traffic";
    /**
     * Value is catip, without the underscore the constant name has.
     */
    public static final String CAT_IP = "catip";

    /**
     * 展示APP左菜单首次点击
     */
    public static final String FIRST_INCATDRIVE = "firstincatdirve_new";
    /**
     * 设置的区域码
     */
    public static final String CAT_AREA_CODE = "cat_area_code";

    /**
     * 主页所有文件的排列方式
     */
    public static final String MAIN_ALL_FILE_SORT = "main_all_file_sort";

    /**
     * The photo and video keys end in present, while the audio, document and all-file keys end in
     * sorder; every value is distinct.
     */
    public static final String CATPHOTO_PRESENT = "catphoto_present";

    public static final String CATAUDIO_SORDER = "cataudio_sorder";
    public static final String CATAVIDEO_PRESENT = "catvideo_present";
    public static final String CATDOCUMENT_SORDER = "catdocument_sorder";

    public static final String CATALLFILE_SORDER = "catallfile_sorder";
    /**
     * 最近一次备份的图片id
     */
    public static final String NEW_UPLOAD_IMAGE_ID = "new_upload_image_id";
    /**
     * 是否关闭猫干支币
     */
    public static final String CLOSECATMONEY = "CLOSECATMONEY";

    /**
     * Value is the lowercase form of the name.
     */
    public static final String TITLEBAR_BGRES = "titlebar_bgres";
    /**
     * 备份选中的相册
     */
    public static final String BACKUP_SELETEALBUMS = "seletsAlbums";
    /**
     * 引导页是否需要显示的标识
     */
    public static final String MININGGUIDE_NEEDSHOW = "miningguide_needshow";
    /**
     * 挖矿收益
     */
    public static final String YESTERDAY_PROFIT = "yesterday_profit_";
    /**
     * 钱包首页新人挖矿是否显示
     */
    public static final String MININGNEW_NEEDSHOW = "miningnew_needshow";
    /**
     * 百度云备份返回的用户信息和AccessToken标识
     */
    public static final String BAIDU_ACCESSTOKEN = "baidu_accesstoken";
    /**
     * Both values are lowercase; the user-info value spells userinfo in full, unlike the constant
     * name.
     */
    public static final String BAIDU_USEINFO = "baidu_userinfo";
    public static final String BAIDU_GUIDE = "baidu_guide";

    /**
     * Value is the lowercase form of the name.
     */
    public static final String CAT_NAME = "cat_name";

    /**
     * 备份到百度云的设备ID
     */
    public static final String BAIDU_BIND_DEVICEID = "baidu_bind_devicesid";

    /**
     * 返回catbox的颜色
     */

    public static final String CAT_COLOR = "cat_color";

    /**
     *  是否是新手 ,是 跳转到新手协议界面
     */
    public static final String IS_FirstSwitch = "IS_FirstSwitch";

    /**
     * 手势密码是否设置选项
     */
    public static final String GESTURE_LOCK = "GESTURE_LOCK";
    /**
     * Value is GESTURE_LOCK_TRACK; the INVISIBLE part of the constant name is not in the key text.
     */
    public static final String GESTURE_LOCK_TRACK_INVISIBLE = "GESTURE_LOCK_TRACK";

    /**
     * 分享信息的列表
     */
    public static final String SHARE_LIST_JSON = "SHARE_LIST_JSON";
    /**
     * 新人挖矿引导缓存
     */
    public static final String FIRST_LOGIN = "firstlogin";
    /**
     * 是否是第一次上传文件
     */
    public static final String FIRST_UPLOAD = "firstupload";

    /**
     * 是否是第一次点击分享圈
     */
    public static final String FIRST_CLICK_SHARECIRCLE = "firstclicksharecircle_new";
    /**
     * Value is the lowercase form of the name.
     */
    public static final String SWITCH_UP_DOWNLOAD_WITH_FLOW = "switch_up_download_with_flow";


    /**
     * Value repeats the name in upper case, apart from the lowercase langue key above.
     */
    public static final String CATDRIVE_LANGUAGE = "CATDRIVE_LANGUAGE";
    /**
     * Ends in an underscore, so the text built from it keeps that separator.
     */
    public static final String USER_PERMISSION_SERVICE_NEED_SHOW= "user_permission_service_need_show_";


    /**
     * Private key names, in release, dev and test forms for each of the three URLs; outside this
     * class they are reachable only through the matching method below.
     */
    private static final String CAT_URL_REL = "caturl";
    private static final String CAT_URL_DEV = "caturl_dev";
    private static final String CAT_URL_TST = "caturl_tst";

    /**
     * Public keys that sit among the private URL keys but take no part in environment selection.
     */
    public static final String CAT_LOGO = "cat_logo";
    public static final String CAT_SHOWMINING = "cat_showmining";
    private static final String API_URL_REL = "api_url";
    private static final String API_URL_DEV = "api_url_dev";
    private static final String API_URL_TST = "api_url_tst";

    private static final String LINK_URL_REL = "link_url";
    private static final String LINK_URL_DEV = "link_url_dev";
    private static final String LINK_URL_TST = "link_url_tst";

    /**
     * Picks the API URL key from Config's static flags and returns the key name, not a URL.
     */
    public static final String API_URL() {
        String apiUrl = Config.sIsDevNetworkEnv ? API_URL_DEV : API_URL_REL;
        // The test check runs second, so it wins: with both flags true the result is api_url_tst;
        // with only dev true it is api_url_dev; with neither it is api_url.
        apiUrl = Config.sIsTestNetworkEnv ? API_URL_TST : apiUrl;
        return apiUrl;
    }


    /**
     * Same selection as API_URL over the link keys: test overrides dev, and release is the
     * fallback.
     */
    public static final String LINK_URL() {
        String apiLinkUrl = Config.sIsDevNetworkEnv ? LINK_URL_DEV : LINK_URL_REL;
        apiLinkUrl = Config.sIsTestNetworkEnv ? LINK_URL_TST : apiLinkUrl;
        return apiLinkUrl;
    }

    /**
     * Same selection again over the cat URL keys; with only the test flag set the result is
     * caturl_tst.
     */
    public static final String CAT_URL() {
        String catCjyUrl = Config.sIsDevNetworkEnv ? CAT_URL_DEV : CAT_URL_REL;
        catCjyUrl = Config.sIsTestNetworkEnv ? CAT_URL_TST : catCjyUrl;
        return catCjyUrl;
    }


}
