/*
 * Builds UMeng share requests and sends each one to a single social platform chosen by an int
 * constant. Every entry point first gets the current foreground activity from AppManager, and logs
 * and returns if there is none. It then wraps the content, either a web link with a thumbnail or a
 * bare bitmap, in a UMImage that is scale-compressed to PNG. Finally it maps the constant onto a
 * SHARE_MEDIA value and calls share(). The static listener turns SDK callbacks into toasts on
 * whichever activity is current when the callback arrives. Only the count-based overload passes
 * that listener; the other methods use the one the caller supplies.
 */
package com.jalterel.catdrive.utils.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.jalterel.catdrive.MyApplication;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.utils.AppManager;
import com.jalterel.catdrive.utils.CustomToast;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.UtilsBitmap;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class UMengShareUtil {

    public static final String ICON_URL = "https://ws3.sinaimg.cn/large/006tNc79ly1fiuuypzzuuj30b40b40up.jpg";
    /**
     * Each constant is one distinct bit (WEIXIN 1, QQ 2, PYQ 4, up to POSTER 256). The switches
     * below match exact values, so an OR of two flags such as WEIXIN | QQ = 3 sets no platform.
     */
    public static final int WEIXIN = 0b1;
    public static final int QQ = 0b1 << 1;
    public static final int PYQ = 0b1 << 2;
    public static final int CLIPBOARD = 0b1 << 3;
    public static final int FB = 0b1 << 4;
    public static final int FBMESSAGE = 0b1 << 5;
    public static final int WHATSAPP = 0b1 << 6;
    public static final int FUZHI = 0b1 << 7;
    public static final int POSTER = 0b1 << 8;

    /**
     * With SOURCE retention and no members, this annotation is dropped at compile time and
     * enforces nothing on the int arguments.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PlatFrom {
    }

    /**
     * Shared by every call that uses the count-based overload, so it must not hold per-share
     * state. It reads the activity afresh in each callback instead of keeping one.
     */
    private static UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogUtils.LogE("platformonResult" + platform);
            // The activity is looked up when the result arrives, so the toast goes to whatever
            // screen is in front then. If no activity is current, only the log line is left.
            final Activity activity = AppManager.getInstance().currentActivity();
            if (activity != null) {
                CustomToast.makeText(activity, R.string.share_success).show();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (t != null) {
                LogUtils.LogE("throw:" + t.getMessage());
            }
            final Activity activity = AppManager.getInstance().currentActivity();
            if (activity != null) {
                // Asks the SDK whether the target app is installed, so a missing app gets its own
                // message. The return keeps the generic error toast from also showing.
                if (!UMShareAPI.get(MyApplication.getInstance().getApplicationContext()).isInstall(activity, platform)) {
                    CustomToast.makeText(activity, R.string.no_app).show();
                    return;
                }
                CustomToast.makeText(activity, R.string.share_erro).show();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            LogUtils.LogE("platformonCancel" + platform);
        }
    };

    /**
     * Shares a web link whose thumbnail is picked from the first file in list; later entries in
     * the list are ignored.
     */
    public static void shareToPlatform(int plat, String title, String text, String weburl,
                                       List<BeanFile> list, UMShareListener umShareListener) {


        final Activity activity = AppManager.getInstance().currentActivity();
        if (activity == null) {
            LogUtils.LogE("==== activity is null");
            return;
        }

        UMWeb web = new UMWeb(weburl);
        UMImage umImage = null;
        if (list != null && !list.isEmpty()) {
            BeanFile b = list.get(0);
            String type = b.getType();
            // Entries that FileUtil rejects get the generic icon before their type is looked at,
            // so a rejected "pic" never tries a network thumbnail.
            if (!FileUtil.isUsefulBeanFile(b)) {
                umImage = new UMImage(activity, R.mipmap.other);
            } else if (TextUtils.equals(type, "pic") || TextUtils.equals(type, "video")) {
                // Pictures and videos use a network thumbnail path, while the other types below
                // use bundled drawables.
                umImage = new UMImage(activity, FileUtil.getBeanFileNetNailPath(b));
            } else if (TextUtils.equals(type, "audio")) {
                umImage = new UMImage(activity, R.mipmap.music);
            } else if (TextUtils.equals(type, "dir")) {
                umImage = new UMImage(activity, R.mipmap.folder);
            } else {
                // Any type other than pic, video, audio or dir gets the icon that UtilsBitmap
                // chooses for that file.
                int resId = UtilsBitmap.getLocalBeanFileResId(b);
                umImage = new UMImage(activity, resId);
            }
        } else {
            // A null or empty list falls back to the app's share logo, so umImage is never null
            // when it reaches compressStyle.
            umImage = new UMImage(activity, R.mipmap.sharelogo);
        }

        umImage.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
        umImage.compressFormat = Bitmap.CompressFormat.PNG;

        web.setThumb(umImage);
        web.setTitle(title);//标题
        web.setDescription(text);//描述


        // The umShareListener parameter shadows the static field, so the caller's listener, which
        // may be null, gets the callbacks here.
        ShareAction share = new ShareAction(activity).withText("hello").setCallback(umShareListener)
                .withMedia(web);
        switch (plat) {
            case WEIXIN:
                share.setPlatform(SHARE_MEDIA.WEIXIN);
                break;
            case QQ:
                share.setPlatform(SHARE_MEDIA.QQ);
                break;
            case PYQ:
                share.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case FB:
                share.setPlatform(SHARE_MEDIA.FACEBOOK);
                break;
            case FBMESSAGE:
                share.setPlatform(SHARE_MEDIA.FACEBOOK_MESSAGER);
                break;
            case WHATSAPP:
                share.setPlatform(SHARE_MEDIA.WHATSAPP);
                break;
            // CLIPBOARD, FUZHI, POSTER and any combined or unknown value leave the platform unset,
            // and share() is still called.
            default:
                break;
        }
        share.share();
    }

    /**
     * Shares a bitmap as a plain image with no link, title or description. It uses the same
     * platform mapping as the link share.
     */
    public static void sharePicToPlatform(int plat, Bitmap bitmap,
                                          UMShareListener umShareListener) {
        final Activity activity = AppManager.getInstance().currentActivity();
        if (activity == null) {
            LogUtils.LogE("==== activity is null");
            return;
        }

        UMImage image = new UMImage(activity, bitmap);

        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
        image.compressFormat = Bitmap.CompressFormat.PNG;

        ShareAction share = new ShareAction(activity).withText("hello").setCallback(umShareListener)
                .withMedia(image);
        switch (plat) {
            case WEIXIN:
                share.setPlatform(SHARE_MEDIA.WEIXIN);
                break;
            case QQ:
                share.setPlatform(SHARE_MEDIA.QQ);
                break;
            case PYQ:
                share.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case FB:
                share.setPlatform(SHARE_MEDIA.FACEBOOK);
                break;
            case FBMESSAGE:
                share.setPlatform(SHARE_MEDIA.FACEBOOK_MESSAGER);
                break;
            case WHATSAPP:
                share.setPlatform(SHARE_MEDIA.WHATSAPP);
                break;
            default:
                break;
        }
        share.share();
    }


    /**
     * Builds the description by formatting the count into a string resource; for example, count 5
     * fills the resource's placeholder with 5. It then shares with no thumbnail file, so the logo
     * is used, and with the static toast listener.
     */
    public static void shareToPlatform(int plat, String title, String weburl, int count) {
        // Read from the application's resources rather than an activity, so this works even before
        // the activity check in the overload it calls.
        String text = MyApplication.getInstance().getResources().getString(R.string.youmeng_share_content, count);
        shareToPlatform(plat, title, text, weburl, new ArrayList<BeanFile>(), umShareListener);
    }

    /**
     * Link share with a fixed icon and default title and description, which the caller can replace
     * through title and desc.
     */
    public static void shareToPlatform(int plat, String weburl, UMShareListener umShareListener,
                                       String title, String desc) {
        final Activity activity = AppManager.getInstance().currentActivity();
        if (activity == null) {
            LogUtils.LogE("==== activity is null");
            return;
        }

        UMWeb web = new UMWeb(weburl);
        UMImage image = new UMImage(activity, R.mipmap.share_icon);
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
        image.compressFormat = Bitmap.CompressFormat.PNG;
        web.setThumb(image);  //缩略图
        web.setTitle("【红包庄园】我送您一个红包庄园，快来种红包得现金！");//标题
        web.setDescription("种红包 偷红包。一亿人都在玩！");//描述

        // Only title decides the override. A non-null title with a null desc replaces the default
        // description with null.
        if (title != null) {
            web.setTitle(title);
            web.setDescription(desc);
        }

        ShareAction share = new ShareAction(activity).withText("hello").setCallback(umShareListener)
                .withMedia(web);
        switch (plat) {
            case WEIXIN:
                share.setPlatform(SHARE_MEDIA.WEIXIN);
                break;
            case QQ:
                share.setPlatform(SHARE_MEDIA.QQ);
                break;
            case PYQ:
                share.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case FB:
                share.setPlatform(SHARE_MEDIA.FACEBOOK);
                break;
            case FBMESSAGE:
                share.setPlatform(SHARE_MEDIA.FACEBOOK_MESSAGER);
                break;
            case WHATSAPP:
                share.setPlatform(SHARE_MEDIA.WHATSAPP);
                break;
            default:
                break;
        }
        share.share();
    }


}
