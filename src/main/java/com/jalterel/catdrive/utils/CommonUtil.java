/*
 * Gathers app-wide static helpers: switching requests between the device's local address and the
 * server, caching the current device's details in SPUtils, permission checks, intents for home,
 * crop, install, store, SMS and QR scanning, screen capture and blur, and several server calls
 * that post JSON through NetUtil with the session and sn from FileManager. Scan text is handled by
 * DecyptScanResult2, which either authorises a login code with the current session or passes the
 * text to DecyptScanResult to open CatDriverFoundActivity. Sharing saves rows and posts an event
 * before ShareUploadManager starts uploading. Most methods read static state in MyApplication and
 * FileManager instead of taking it as arguments.
 */
package com.jalterel.catdrive.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalterel.catdrive.MyApplication;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.bean.CatDetailBean;
import com.jalterel.catdrive.bean.CompeleteShareBean;
import com.jalterel.catdrive.bean.QrCodeBean;
import com.jalterel.catdrive.bean.net.RespDecyptSnData;
import com.jalterel.catdrive.core.http.vo.BaseResp;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.core.util.CommonKey;
import com.jalterel.catdrive.core.util.FormaterUtil;
import com.jalterel.catdrive.core.util.LanguageUtil;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.core.util.filetype.UtilsFileClass;
import com.jalterel.catdrive.enums.NetStatus;
import com.jalterel.catdrive.model.entity.ShareMessage;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.projo.eventbus.AppUpdateMessage;
import com.jalterel.catdrive.projo.eventbus.CatUpdateMessage;
import com.jalterel.catdrive.qrcode.activity.CaptureActivity;
import com.jalterel.catdrive.ui.activity.login.bean.CountryBean;
import com.jalterel.catdrive.ui.receiver.NetStateBroadcastReceiver;
import com.jalterel.catdrive.util.CatOperatInterface;
import com.jalterel.catdrive.util.CatOperateUtils;
import com.jalterel.catdrive.util.FileCacheUtil;
import com.jalterel.catdrive.util.InitUploadBeanUtils;
import com.jalterel.catdrive.util.UpdateUtils;
import com.jalterel.catdrive.utils.net.CallBack;
import com.jalterel.catdrive.utils.net.FinishListener;
import com.jalterel.catdrive.utils.net.NetUtil;
import com.jalterel.catdrive.utils.share.ShareUploadManager;
import com.jalterel.catdrive.view.activity.CatDriverFoundActivity;
import com.jalterel.catdrive.view.activity.FileDetailActivity;
import com.jalterel.catdrive.view.activity.PlatFormShareActivity;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.InputStream;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import io.reactivex.disposables.Disposable;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 公共工具类
 */
public class CommonUtil {

    private static final String TAG = "CommonUtil";

    /**
     * 扫码请求码，扫码结果在 onActivityResult 的 requestCode 1 中返回
     */
    private static final int REQUEST_SCAN = 1;

    /**
     * 是否显示扫码绑定入口（发现猫盘页的测试按钮和扫码卡片）
     */
    public static boolean CanScanCode = false;

    /**
     * Holds the object FormaterUtil.decimalFormat referred to when this class was loaded, so both
     * names share one formatter.
     */
    public static DecimalFormat decimalFormat = FormaterUtil.decimalFormat;

    /**
     * 请求的 tag：当前界面的类名
     */
    public static String getTAG() {
        // currentActivity can be null when no screen is current, hence the TAG fallback;
        // DecyptScanResult2 passes this tag to NetUtil.post.
        Activity activity = AppManager.getInstance().currentActivity();
        return activity == null ? TAG : activity.getClass().getSimpleName();
    }

    /**
     * 手机的设备 id
     */
    public static String getDeviceId() {
        return Settings.Secure.getString(MyApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String MD5Password(String password) {
        return FileUtil.getStrMD5(password);
    }

    public static int dip2px(Context context, float dipValue) {
        return UiUtlis.dip2px(context, dipValue);
    }

    /**
     * 当前设置的语言是否是中文
     */
    public static boolean IsLanguageChinese() {
        // Only the language code is compared, so every Chinese variant, such as zh-TW or zh-CN,
        // counts.
        return "zh".equals(LanguageUtil.getSettinLocal().getLanguage());
    }

    /**
     * 动态修改app语言
     */
    public static void settLanguage() {
        LanguageUtil.settLanguage();
    }

    /**
     * 标记是否在猫盘内网，内网时请求直接发往猫盘的 ip
     *
     * @param isInner 是否内网
     * @param catIp   内网中猫盘的 ip
     */
    public static void setIsIneerWifi(boolean isInner, String catIp) {
        MyApplication.innerWifi = isInner;
        // Persisted as well as kept in memory, so getNetStatus still sees it after a process
        // restart.
        SPUtils.saveBoolean("isInnerWifi", isInner);
        if (isInner) {
            // catIp becomes the host of the base address; FileManager.init runs after baseUrl is
            // set, so it sees the new base.
            FileManager.baseUrl = "http://" + catIp;
        } else {
            FileManager.baseUrl = FileManager.serverUrl;
        }
        FileManager.init();
    }

    /**
     * 当前网络：内网、外网WiFi、外网流量
     */
    public static NetStatus getNetStatus() {
        boolean isInnerWifi = MyApplication.innerWifi;
        if (!isInnerWifi)
            isInnerWifi = SPUtils.getBoolean("isInnerWifi", false);
        if (isInnerWifi) {
            return NetStatus.local;
        }
        // Outside the local network the result rests on isTraffic: true gives mobile, false gives
        // wifi.
        return NetStateBroadcastReceiver.isTraffic ? NetStatus.mobile : NetStatus.wifi;
    }

    /**
     * 是否设置了 WiFi 代理
     */
    public static boolean isWifiProxy(Context context) {
        String proxyAddress = System.getProperty("http.proxyHost");
        String portStr = System.getProperty("http.proxyPort");
        // A missing port becomes -1, so the result is false even with a host set; a non-numeric
        // port makes parseInt throw NumberFormatException to the caller.
        int proxyPort = Integer.parseInt(portStr != null ? portStr : "-1");
        return !TextUtils.isEmpty(proxyAddress) && proxyPort != -1;
    }

    /**
     * 保存当前猫盘的信息（切换猫盘、刷新猫盘列表时）
     */
    public static void initCatdetailCache(CatDetailBean catDetail) {
        String sn = catDetail.getSn();
        // The sn goes both to FileManager.catsn for this process and to SPUtils for later
        // launches; the other fields are only persisted.
        FileManager.catsn = sn;
        SPUtils.saveString("sn", sn);
        SPUtils.saveString("mac", catDetail.getMac());
        SPUtils.saveString(CommonKey.LINK_URL(), catDetail.getLink_url());
        SPUtils.saveString(CommonKey.API_URL(), catDetail.getApi_url());
        SPUtils.saveString("cat_name", catDetail.getCat_name());
        SPUtils.saveString("cat_logo", catDetail.getCat_photo());
        SPUtils.saveString("cat_color", catDetail.getCat_color());
        SPUtils.saveInt("cat_model", catDetail.getCat_model());
        SPUtils.saveInt("admin", (int) catDetail.getIs_admin());
    }

    /**
     * 当前猫盘是否显示挖矿
     */
    public static boolean CanShowMining() {
        // Stored per device: the key is "cat_showmining" followed by the current sn, defaulting to
        // false.
        return SPUtils.getBoolean("cat_showmining" + FileManager.getCatSn(), false);
    }

    /**
     * app 或猫盘有新版本时显示小红点
     */
    public static boolean showCirclePoint() {
        AppUpdateMessage appUpdateMessage = UpdateUtils.getAppUpdateMessage();
        CatUpdateMessage catUpdateMessage = UpdateUtils.getCatUpdateMessage();
        // A null message counts as no update.
        return (appUpdateMessage != null && appUpdateMessage.isNeedUpdate())
                || (catUpdateMessage != null && catUpdateMessage.isNeedUpdate());
    }

    /**
     * 登录可选的国家和区号，来自 assets/country.json
     */
    public static List<CountryBean> getLoginCountryBean() {
        List<CountryBean> list = new ArrayList<>();
        InputStream inputStream = null;
        try {
            inputStream = MyApplication.getContext().getAssets().open("country.json");
            // The buffer is sized from available() and filled by a single read, and the bytes are
            // decoded as UTF-8 before Gson parses them.
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            List<CountryBean> countryBeans = new Gson().fromJson(new String(buffer, "UTF-8"), new TypeToken<List<CountryBean>>() {
            }.getType());
            if (countryBeans != null) {
                list.addAll(countryBeans);
            }
        } catch (Exception e) {
            // Any failure, such as a missing asset or bad JSON, leaves the list empty; the method
            // never returns null.
            e.printStackTrace();
        } finally {
            NetUtil.closeIo(inputStream);
        }
        return list;
    }

    /**
     * 默认的国家：系统所在国家，找不到时为中国(86)
     */
    public static CountryBean initCounteryBean() {
        String country = Locale.getDefault().getCountry();
        CountryBean china = null;
        // Returns the first entry whose cc matches the system country; until then it keeps the
        // entry numbered "86" as the fallback.
        for (CountryBean bean : getLoginCountryBean()) {
            if (country.equalsIgnoreCase(bean.getCc())) {
                return bean;
            }
            if ("86".equals(bean.getNo())) {
                china = bean;
            }
        }
        // The inline China record is used only when country.json is unreadable or has no "86"
        // entry.
        if (china == null) {
            china = new Gson().fromJson("{\"cc\":\"CN\",\"no\":\"86\",\"cn\":\"中国\",\"en\":\"China\"}", CountryBean.class);
        }
        return china;
    }

    /**
     * 昵称中是否含有不允许的字符
     */
    public static boolean containIllegalCharacter(String name) {
        // True if any one of / : * ? < > | \ " occurs anywhere: "a:b" gives true, "ab" false.
        return Pattern.compile("[/:*?<>|\\\\\"]").matcher(name).find();
    }

    /**
     * 上传时的文件名：编码后放在 multipart 的头里
     */
    public static String dealUploadFileName(String name) {
        // Without a charset URLEncoder uses the platform default, UTF-8 on Android, and turns
        // spaces into "+": "a b.txt" becomes "a+b.txt".
        return URLEncoder.encode(name);
    }

    public static void unSubscribeRxJava(Disposable disposable) {
        // Null or already-disposed values are ignored, so calls after the first do nothing.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public static boolean isAPPInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, the
            // only false case.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 是否有存储权限，没有时提示并申请
     */
    public static boolean hasStoragePermission(Activity activity, String tip) {
        return hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, tip);
    }

    /**
     * 是否有权限，没有时提示并申请
     */
    public static boolean hasPermission(Context context, String permission, String tip) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        CustomToast.makeText(context, tip).show();
        // The context is cast to Activity, so any other context throws ClassCastException after
        // the toast. The request uses code 0 and this returns false at once; the user's answer
        // reaches onRequestPermissionsResult later.
        ActivityCompat.requestPermissions((Activity) context, new String[]{permission}, 0);
        return false;
    }

    /**
     * 回到桌面
     */
    public static Intent getHomeIntent() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // NEW_TASK lets the intent be started from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * 裁剪图片，结果写入 file
     */
    public static Intent getPhotoZoomIntent(Uri uri, File file, int width, int height) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        // Aspect and output are both width by height, so the crop keeps that ratio and comes out
        // at exactly that size.
        intent.putExtra("aspectX", width);
        intent.putExtra("aspectY", height);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("scale", true);
        // With return-data false the crop is not placed in the result intent; it is written to
        // file through EXTRA_OUTPUT as JPEG.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        return intent;
    }

    /**
     * 安装 apk
     */
    public static boolean install(File file) {
        try {
            Context context = MyApplication.getContext();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From Android N a FileProvider Uri with read permission is used; its authority is
                // the package name, so the manifest's provider must use that authority and cover
                // file's path.
                uri = FileProvider.getUriForFile(context, context.getPackageName(), file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            // Any failure, such as file outside the provider's paths or no activity to open it, is
            // logged and reported as false.
            LogUtils.LogE("install", e);
            return false;
        }
    }

    /**
     * 到应用商店的详情页更新
     */
    public static void launchAppDetailGoogle() {
        Context context = MyApplication.getContext();
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
            // Limited to com.android.vending; if that is missing, startActivity throws
            // ActivityNotFoundException, which is caught, and nothing opens.
            intent.setPackage("com.android.vending");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发短信
     */
    public static void sendSmsWithBody(Context context, String areaCode, String phone, String body) {
        // An empty area code keeps phone as given; otherwise a plus and the code are prefixed:
        // area 86 with phone 12345 gives +8612345.
        String number = TextUtils.isEmpty(areaCode) ? phone : "+" + areaCode + phone;
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number));
        intent.putExtra("sms_body", body);
        context.startActivity(intent);
    }

    /**
     * 把文件加入手机相册
     *
     * @param time 拍摄时间，秒或毫秒
     */
    public static void AddtoPhonePhoto(String path, long time) {
        File file = new File(path);
        // A time of 0 or less leaves the modification time alone; the file is scanned either way.
        if (time > 0) {
            // 13 or more digits count as milliseconds, fewer as seconds: 1500000000 becomes
            // 1500000000000. It is set before the scan so the scanner reads the new time.
            file.setLastModified(String.valueOf(time).length() >= 13 ? time : time * 1000);
        }
        MediaScannerConnection.scanFile(MyApplication.getContext(), new String[]{path}, null, null);
    }

    /**
     * 截取当前界面
     */
    public static Bitmap shotActivity(Activity activity) {
        View view = activity.getWindow().getDecorView();
        // Sized to the decor view, so before layout, when width or height is 0, createBitmap
        // throws IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 高斯模糊
     */
    public static Bitmap getRendBitmap(Activity activity, Bitmap bitmap) {
        // The blur runs on a mutable ARGB_8888 copy, so the bitmap passed in is unchanged.
        Bitmap blurredBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        RenderScript rs = RenderScript.create(activity);
        Allocation input = Allocation.createFromBitmap(rs, blurredBitmap);
        Allocation output = Allocation.createTyped(rs, input.getType());
        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        script.setInput(input);
        // ScriptIntrinsicBlur accepts radii above 0 up to 25.
        script.setRadius(10);
        script.forEach(output);
        // The blur writes into a separate allocation, which is copied back into the copy that is
        // returned.
        output.copyTo(blurredBitmap);
        rs.destroy();
        return blurredBitmap;
    }

    /**
     * 打开扫码界面，结果在 requestCode 1 中返回
     */
    public static void ToScanQrCode(Context context, String tipTitle, String tipLabel, String title) {
        ((Activity) context).startActivityForResult(getScanIntent(context, tipTitle, tipLabel, title), REQUEST_SCAN);
    }

    /**
     * 打开扫码界面，结果回到 fragment 的 onActivityResult
     */
    public static void ToScanQrCode_Fragment(Fragment fragment, String tipTitle, String tipLabel, String title) {
        // Started from the fragment, so the result reaches the fragment's own onActivityResult
        // with request code 1.
        fragment.startActivityForResult(getScanIntent(fragment.getActivity(), tipTitle, tipLabel, title), REQUEST_SCAN);
    }

    private static Intent getScanIntent(Context context, String tipTitle, String tipLabel, String title) {
        Intent intent = new Intent(context, CaptureActivity.class);
        // These keys must match what CaptureActivity reads.
        intent.putExtra("scantiptitle", tipTitle);
        intent.putExtra("scantiplabel", tipLabel);
        intent.putExtra("title", title);
        return intent;
    }

    /**
     * 扫猫盘的二维码：由服务器解出 sn 后进入发现猫盘界面
     */
    public static void DecyptScanResult(final Activity activity, String scanResult, final int from) {
        CatOperateUtils.DecyptSn(activity, scanResult, new CatOperatInterface.DecyptSnCallBack() {
            @Override
            public void onSuccess(BaseResp<RespDecyptSnData> resp) {
                // A reply without data or sn ends silently, with no toast.
                if (resp == null || resp.data == null || TextUtils.isEmpty(resp.data.sn)) {
                    return;
                }
                ArrayList<String> sns = new ArrayList<>();
                sns.add(resp.data.sn);
                ArrayList<String> ips = new ArrayList<>();
                // One empty ip is added, so the sn and ip lists each hold one entry.
                ips.add("");
                Intent foundIntent = new Intent(activity, CatDriverFoundActivity.class);
                // DecyptScanResult2 passes 1; any other value also clears the activities above an
                // existing CatDriverFoundActivity.
                if (from != 1)
                    foundIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                foundIntent.putExtra("from", from);
                foundIntent.putStringArrayListExtra("sn", sns);
                foundIntent.putStringArrayListExtra("ips", ips);
                activity.startActivity(foundIntent);
            }

            @Override
            public void onError(ErrorBean errorBean) {
                CustomToast.makeText(activity, errorBean.getMsg()).show();
            }
        });
    }

    /**
     * 首页扫码：授权登录的二维码用当前账号授权，其它当作猫盘的二维码
     */
    public static void DecyptScanResult2(final Activity activity, String scanResult) {
        QrCodeBean qrCodeBean = null;
        try {
            // Text that is not JSON makes Gson throw; that is logged and qrCodeBean stays null.
            qrCodeBean = new Gson().fromJson(scanResult, QrCodeBean.class);
        } catch (Exception e) {
            LogUtils.LogE("DecyptScanResult2", e);
        }
        // Without a data object the text is treated as a device code, with from 1.
        if (qrCodeBean == null || qrCodeBean.data == null) {
            DecyptScanResult(activity, scanResult, 1);
            return;
        }
        // The code's session is replaced by the current account's, so the login is authorised for
        // this account.
        qrCodeBean.data.session = FileManager.getSession();
        NetUtil.getInstance().post(FileManager.centeruser, getTAG(), new Gson().toJson(CatOperateUtils.qrCodeLogin(qrCodeBean.data)), new CallBack() {
            @Override
            protected boolean enableShowToastOnError() {
                return true;
            }

            @Override
            public void onNetRequestSuccess(String result, Call call, Response response) throws Exception {
                CustomToast.makeText(activity, R.string.success_tip).show();
            }
        });
    }

    /**
     * 记录或删除最近列表中的记录
     *
     * @param file   打开或上传的文件，为空时删除 paths 的记录
     * @param paths  要删除记录的路径
     * @param isOpen file 是打开(true)还是上传(false)
     */
    public static void uploadRecentlyInfo(Context context, BeanFile file, List<String> paths, boolean isOpen, final FinishListener listener) {
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> send = new HashMap<>();
        // With a file an open or upload record is added and paths is ignored; without one the
        // records for paths are deleted.
        if (file != null) {
            send.put("method", "add_operationInfo");
            params.put("path", file.getPath());
            params.put("operation", isOpen ? "open" : "upload");
        } else {
            send.put("method", "del_operationInfo");
            params.put("paths", paths);
        }
        send.put("session", FileManager.getSession());
        send.put("sn", FileManager.getCatSn());
        // Sent as an object with method, session, sn and params, params nested as a JSON object.
        send.put("params", params);
        NetUtil.getInstance().post(FileManager.userUrl, new Gson().toJson(send), new CallBack() {
            @Override
            protected boolean enableShowToastOnError() {
                // No toast on failure; the caller learns the outcome only through listener, which
                // may be null.
                return false;
            }

            @Override
            public void onNetRequestSuccess(String result, Call call, Response response) throws Exception {
                if (listener != null)
                    listener.finish(true);
            }

            @Override
            protected void onNetRequestError(String msg, ErrorBean errorBean) {
                super.onNetRequestError(msg, errorBean);
                if (listener != null)
                    listener.finish(false);
            }
        });
    }

    /**
     * 分享猫盘文件（链接、海报）
     */
    public static void fenXiang(List<BeanFile> list, Activity activity) {
        // Cleared first so files from an earlier share are not passed on; the intent carries no
        // extras, so PlatFormShareActivity gets the selection only through this static list.
        FileCacheUtil.intentTempFile.clear();
        FileCacheUtil.intentTempFile.addAll(list);
        activity.startActivity(new Intent(activity, PlatFormShareActivity.class));
    }

    /**
     * 下载到默认下载目录
     */
    public static void toDownload(Activity activity, List<BeanFile> list) {
        // FileManager.download is the default folder; StartDownload takes any folder.
        StartDownload(activity, list, FileManager.download);
    }

    /**
     * 下载到选择的目录
     */
    public static void StartDownload(Activity activity, List<BeanFile> list, String dir) {
        FileDownloadManager.getInstance().addTask(activity, list, dir);
    }

    public static void toFileDetailActivity(BeanFile beanFile, boolean isShare, Activity activity) {
        Intent intent = new Intent(activity, FileDetailActivity.class);
        intent.putExtra("beanfile_detail", beanFile);
        intent.putExtra("isShare", isShare);
        activity.startActivity(intent);
    }

    /**
     * 把手机文件共享到共享圈：记入共享队列后逐个上传
     */
    public static void StartShare(List<BeanFile> files) {
        if (files == null || files.isEmpty()) {
            return;
        }
        // The pid ties this batch together: the CompeleteShareBean, every file, the event and
        // executeAll all use it, so two calls in the same millisecond get the same pid.
        String pid = String.valueOf(System.currentTimeMillis());
        new CompeleteShareBean(null, FileManager.getSession(), FileManager.getCatSn(), pid).insertOrReplace();
        long udtime = System.currentTimeMillis();
        for (BeanFile beanFile : files) {
            InitUploadBeanUtils.initShareBeanFileWithBasicInfo(beanFile, "public", udtime, beanFile.getSysTemId(),
                    UtilsFileClass.isHasPicClass(beanFile.getName()), pid);
            // The id is cleared and catsn set so saveInTx stores each file as a new row for the
            // current device; the caller's objects are changed in place.
            beanFile.set_id(null);
            beanFile.setCatsn(FileManager.getCatSn());
        }
        // Rows are saved in one transaction, then the init event is posted, and only then does
        // executeAll start the uploads for pid.
        Dbutils.getShareDao().saveInTx(files);
        ShareMessage message = new ShareMessage();
        message.setTag("event_share_init");
        message.setPid(pid);
        message.setAllList(files);
        EventBus.getDefault().post(message);
        ShareUploadManager.getInstance().executeAll(pid);
    }
}
