/*
 * Chooses an icon or thumbnail for a file entry and puts it into an ImageView. getDefImage first
 * rejects entries that fail FileUtil.isUsefulBeanFile, then branches on the directory flag, the
 * "pic" and "video" types and finally a file class derived from the path. Folders and most files
 * get a bundled mipmap through loadRes. Pictures, and videos when the source is "catnet", go to
 * loadNetNailPic, which loads from a local path, a cached thumbnail path from Dbutils, or a
 * network path wrapped in CatImg. getDefImageGongXiang does a similar mapping with
 * setImageResource and loads pictures itself.
 */
package com.jalterel.catdrive.utils;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jalterel.catdrive.MyApplication;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.core.util.filetype.UtilsEnum;
import com.jalterel.catdrive.core.util.filetype.UtilsFileClass;
import com.jalterel.catdrive.core.util.filetype.UtilsFileType;
import com.jalterel.catdrive.core.util.glide.CatImg;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.util.GlideUtils;
import com.jalterel.catdrive.util.SambOperateManager;

/**
 * @Description: 加载缩略图工具
 */

public class UtilsBitmap {

    /**
     * Created eagerly when the class loads. The class holds no other fields, so every call through
     * this instance works on its arguments alone.
     */
    private static UtilsBitmap instance = new UtilsBitmap();

    /**
     * Returns the shared instance. getLocalBeanFileResId is static and needs no instance.
     */
    public static UtilsBitmap getInstance() {
        return instance;
    }

    /**
     * 显示资源图片
     *
     * @param resource
     * @param view
     */
    public void loadRes(int resource, ImageView view) {
        // Glide is given the application rather than the view's Activity, so the request follows
        // the application's lifecycle, not a screen's.
        Glide.with(MyApplication.getInstance())
                .load(resource)
                .into(view);
    }

    public void getDefImage(ImageView view, BeanFile beanFile) {
        // An empty source never matches "catnet", so backup folders get the plain folder icon and
        // videos get the static icon. A "pic" entry still reaches loadNetNailPic and takes its
        // non-phone branch there.
        getDefImage(view, beanFile, "");
    }

    /**
     * 获取网盘小图
     *
     * @param view
     * @param beanFile
     * @param from     数据来源 phone,catnet
     */
    public void getDefImage(ImageView view, BeanFile beanFile, String from) {
        //若file为空
        if (!FileUtil.isUsefulBeanFile(beanFile)) {
            // Shows the generic icon and returns early, so the getPath and getType calls below
            // never run for a rejected entry.
            int resReource = R.mipmap.other;
            loadRes(resReource, view);
            return;
        }

        String filePath = beanFile.getPath();
        String fileType = beanFile.getType();

        // Either the directory flag or a type of "dir" counts as a folder. The constant-first
        // equals tolerates a null type here.
        if (beanFile.isDirectory() || "dir".equals(fileType)) {
            // from must be non-null, since equals is called on it. The photo-folder icon is shown
            // only for "catnet" entries whose path FileManager treats as a backup directory.
            if (from.equals("catnet") && FileManager.isBackUpDir(filePath)) {
                int resReource = R.mipmap.folder_photo;
                loadRes(resReource, view);
            } else {
                int resReource = R.mipmap.folder;
                loadRes(resReource, view);
            }
        } else if (fileType.equals("pic")) {
            loadNetNailPic(view, beanFile, from);
        } else if (fileType.equals("video")) {
            // Only "catnet" videos get a real thumbnail. Every other source, including "phone",
            // shows the static video icon.
            if (from.equals("catnet")) {
                loadNetNailPic(view, beanFile, from);
            } else {
                int resReource = R.mipmap.video;
                loadRes(resReource, view);
            }
        } else {
            int resReource;
            // Falls back to the local path when the entry has no path, so local-only entries can
            // still be classified by their name.
            String path = TextUtils.isEmpty(filePath) ? beanFile.getLocalPath() : filePath;
            // Video, Pic and Folder classes have no case here and land in default. For example, a
            // path classified as video whose type is not "video" shows the generic icon.
            switch (UtilsFileClass.getFileType(path)) {
                case UEFileTypeOther:
                    resReource = R.mipmap.other;
                    break;
                case UEFileTypeWord:
                    resReource = R.mipmap.word;
                    break;
                case UEFileTypeExcel:
                    resReource = R.mipmap.excel;
                    break;
                case UEFileTypePPt:
                    resReource = R.mipmap.ppt;
                    break;
                case UEFileTypePdf:
                    resReource = R.mipmap.pdf;
                    break;
                case UEFileTypeMusic:
                    resReource = R.mipmap.music;
                    break;
                case UEFileTypePages:
                    resReource = R.mipmap.pages;
                    break;
                case UEFileTypeKey:
                    resReource = R.mipmap.key;
                    break;
                case UEFileTypeNumbers:
                    resReource = R.mipmap.numbers;
                    break;
                case UEFileTypeTxt:
                    resReource = R.mipmap.txt;
                    break;
                case UEFileTypeHtml:
                    resReource = R.mipmap.xml;
                    break;
                case UEFileTypeFont:
                    resReource = R.mipmap.font;
                    break;
                case UEFileTypeFlash:
                    resReource = R.mipmap.flash;
                    break;
                case UEFileTypeZip:
                    resReource = R.mipmap.zip;
                    break;
                case UEFileTypeApk:
                    resReource = R.mipmap.apk;
                    break;
                case UEFileTypePsd:
                    resReource = R.mipmap.psd;
                    break;
                default:
                    resReource = R.mipmap.other;
            }

            loadRes(resReource, view);
        }
    }

    /**
     * Same mapping as getDefImage but static and returning the id instead of loading it. It reads
     * only getPath, with no local-path fallback and no null check, and Video, Pic and Folder keep
     * the initial generic icon.
     */
    public static int getLocalBeanFileResId(BeanFile beanFile) {
        int resID = R.mipmap.other;
        switch (UtilsFileClass.getFileType(beanFile.getPath())) {
            case UEFileTypeOther:
                resID = R.mipmap.other;
                break;
            case UEFileTypeWord:
                resID = R.mipmap.word;
                break;
            case UEFileTypeExcel:
                resID = R.mipmap.excel;
                break;
            case UEFileTypePPt:
                resID = R.mipmap.ppt;
                break;
            case UEFileTypePdf:
                resID = R.mipmap.pdf;
                break;
            case UEFileTypeMusic:
                resID = R.mipmap.music;
                break;
            case UEFileTypePages:
                resID = R.mipmap.pages;
                break;
            case UEFileTypeNumbers:
                resID = R.mipmap.numbers;
                break;
            case UEFileTypeKey:
                resID = R.mipmap.key;
                break;
            case UEFileTypeTxt:
                resID = R.mipmap.txt;
                break;
            case UEFileTypeHtml:
                resID = R.mipmap.xml;
                break;
            case UEFileTypeZip:
                resID = R.mipmap.zip;
                break;
            case UEFileTypeFlash:
                resID = R.mipmap.flash;
                break;
            case UEFileTypeFont:
                resID = R.mipmap.font;
                break;
            case UEFileTypeApk:
                resID = R.mipmap.apk;
                break;
            case UEFileTypePsd:
                resID = R.mipmap.psd;
                break;
        }
        return resID;
    }

    /**
     * from must be non-null. "phone" and "phone_move" mean the path is a local file. Any other
     * value means the file is remote and may have a cached thumbnail.
     */
    private void loadNetNailPic(ImageView view, BeanFile beanFile, String from) {
        MyApplication app = MyApplication.getInstance();
        // Fallback drawable used as both placeholder and error image. It stays as this default
        // only when the type is neither "pic" nor "video".
        int def = R.mipmap.friends_sends_pictures_no;
        String fileType = beanFile.getType();
        if (fileType.equals("pic")) {
            def = R.mipmap.pic;
        } else if (fileType.equals("video")) {
            def = R.mipmap.video;
        }
        // Local videos go through GlideUtils.LoadVideoImg, while local images are loaded directly
        // by Glide.
        if (from.equals("phone") || from.equals("phone_move")) {
            String filePath = beanFile.getPath();
            if (UtilsFileType.isFileVideo(filePath)) {
                GlideUtils.getInstance().LoadVideoImg(app, filePath, view);
            } else {
                // thumbnail(.5f) also requests a half-size version to show while the full one
                // loads. SOURCE caches the original data on disk, and dontAnimate shows the result
                // without a cross-fade.
                Glide.with(app)
                        .load(filePath)
                        .placeholder(def)
                        .error(def)
                        .thumbnail(.5f)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .dontAnimate()
                        .into(view);
            }
        } else {
            // Looks up a locally stored thumbnail for the entry. An empty result means none is
            // stored and the network must be used.
            String addressPicNail = Dbutils.getLocalPicNailPath(beanFile);

            // Files of at most 102400 bytes (100 × 1024) pass false to getNetPath and larger ones
            // pass true. For example, a 50,000-byte file passes false and a 200,000-byte file
            // passes true.
            if (TextUtils.isEmpty(addressPicNail)) {
                /* 加载网络小图 */
                String picNailPath = beanFile.getSize() <= 102400
                        ? FileUtil.getNetPath(beanFile.getDir(), beanFile.getName(), false)
                        : FileUtil.getNetPath(beanFile.getDir(), beanFile.getName(), true);
                // The path is wrapped in CatImg rather than loaded as a plain string. This is the
                // only request here with a listener.
                Glide.with(app)
                        .load(new CatImg(picNailPath))
                        .thumbnail(.5f)
                        .placeholder(def)
                        .error(def)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .dontAnimate()
                        .listener(new RequestListener() {
                            @Override
                            public boolean onException(Exception e, Object model, Target target, boolean b) {
                                // On failure, logs the model and entry, then hands the exception
                                // and entry to SambOperateManager.Download. The error drawable is
                                // already set, so the row still shows an image.
                                LogUtils.LogE("加载失败列表小图：" + model + beanFile, e);
                                /*此处已经是在onerror或者placeholder有值的前提下*/
                                SambOperateManager.getInstance().Download(e, beanFile);
                                // Returning false lets Glide go on and show the error drawable in
                                // the view.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, boolean b, boolean b2) {
                                // Returning false lets Glide put the loaded image into the view as
                                // usual.
                                return false;
                            }
                        })
                        .into(view);
            } else if (UtilsFileType.isFileVideo(addressPicNail)) {
                // A cached thumbnail path that points to a video is handled like a local video.
                GlideUtils.getInstance().LoadVideoImg(app, addressPicNail, view);
            } else {
                // Cached image thumbnail loaded directly. Without a listener, failures here are
                // neither logged nor passed to SambOperateManager.
                Glide.with(app)
                        .load(addressPicNail)
                        .thumbnail(.5f)
                        .placeholder(def)
                        .error(def)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .dontAnimate()
                        .into(view);
            }
        }
    }


    /**
     * Unlike getDefImage, icons are set at once with setImageResource, videos get the video icon
     * for any source, and no backup-folder icon exists. The constant-first comparisons of from
     * tolerate a null source, but a null type still fails at getType().equals unless the directory
     * flag is set.
     */
    public void getDefImageGongXiang(ImageView view, BeanFile beanFile, String from) {
        //若file为空
        if (!FileUtil.isUsefulBeanFile(beanFile)) {
            // Returns before any getType or getPath call, matching getDefImage's guard.
            view.setImageResource(R.mipmap.other);
            return;
        }
        // Forces the Folder class for directories, so the switch needs only one enum value to
        // cover both directory checks.
        UtilsEnum.UEFileType type = beanFile.isDirectory() ||
                beanFile.getType().equals("dir") ?
                UtilsEnum.UEFileType.UEFileTypeFolder :
                UtilsFileClass.getFileType(beanFile.getPath());
        switch (type) {
            case UEFileTypeOther:
                view.setImageResource(R.mipmap.other);
                break;
            case UEFileTypeWord:
                view.setImageResource(R.mipmap.word);
                break;
            case UEFileTypeExcel:
                view.setImageResource(R.mipmap.excel);
                break;
            case UEFileTypePPt:
                view.setImageResource(R.mipmap.ppt);
                break;
            case UEFileTypePdf:
                view.setImageResource(R.mipmap.pdf);
                break;
            case UEFileTypeMusic:
                view.setImageResource(R.mipmap.music);
                break;
            case UEFileTypePages:
                view.setImageResource(R.mipmap.pages);
                break;
            case UEFileTypeNumbers:
                view.setImageResource(R.mipmap.numbers);
                break;
            case UEFileTypeKey:
                view.setImageResource(R.mipmap.key);
                break;
            case UEFileTypeTxt:
                view.setImageResource(R.mipmap.txt);
                break;
            case UEFileTypeHtml:
                view.setImageResource(R.mipmap.xml);
                break;
            case UEFileTypeVideo:
                view.setImageResource(R.mipmap.video);
                break;
            case UEFileTypeZip:
                view.setImageResource(R.mipmap.zip);
                break;
            case UEFileTypeFlash:
                view.setImageResource(R.mipmap.flash);
                break;
            case UEFileTypeFont:
                view.setImageResource(R.mipmap.font);
                break;
            case UEFileTypeApk:
                view.setImageResource(R.mipmap.apk);
                break;
            case UEFileTypePsd:
                view.setImageResource(R.mipmap.psd);
                break;
            case UEFileTypePic:
                // Local pictures use icon_def_img as placeholder and error image, unlike the
                // per-type fallback drawable in loadNetNailPic.
                if ("phone".equals(from) || "phone_move".equals(from)) {
                    /* 本地路径-加载本地小图 */
                    String path = beanFile.getPath();
                    Glide.with(MyApplication.getInstance().getApplicationContext())
                            .load(path)
                            .placeholder(R.mipmap.icon_def_img)
                            .error(R.mipmap.icon_def_img)
                            .thumbnail(.5f)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .dontAnimate()
                            .into(view);
                } else {
                    // Same 102400-byte split as loadNetNailPic. This path skips the Dbutils
                    // thumbnail lookup and has no failure listener.
                    String netPicNailPath = beanFile.getSize() <= 102400
                            ? FileUtil.getNetPath(beanFile.getDir(), beanFile.getName(), false)
                            : FileUtil.getNetPath(beanFile.getDir(), beanFile.getName(), true);
                    /* 网络路径-加载网络小图 */

                    Glide.with(MyApplication.getInstance().getApplicationContext())
                            .load(new CatImg(netPicNailPath))
                            .thumbnail(.5f)
                            .placeholder(R.mipmap.pic)
                            .error(R.mipmap.pic)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .dontAnimate()
                            .into(view);
                }
                break;
            // Reached through the directory check above. The folder icon shows for every source.
            case UEFileTypeFolder:
                view.setImageResource(R.mipmap.folder);
                break;
            default:
                // Catches any file class not listed above and shows the generic icon.
                view.setImageResource(R.mipmap.other);
                break;
        }
    }

}
