/*
 * Chooses the icon of a Baidu file row. loadListIcon checks for a folder first. Otherwise it maps
 * the file name to a type icon through getTypeIcon. It shows that icon directly, or uses it as
 * Glide's placeholder and error image while a thumbnail loads. loadSmallIcon works from a name
 * alone, and it treats a null name as empty. getTypeIcon switches over the type that
 * UtilsFileClass returns.
 */
package com.jalterel.catdrive.baidu.util;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalterel.catdrive.baidu.R;
import com.jalterel.catdrive.baidu.bean.BaiduFileBean;
import com.jalterel.catdrive.core.util.filetype.UtilsFileClass;

import java.util.Map;

/**
 * Icons of Baidu files: a folder icon, a picture's thumbnail when the listing gives one, else the
 * icon of the file's type.
 */
public class BaiduIconLoadUtil {

    public static void loadListIcon(Activity activity, ImageView imageView, BaiduFileBean bean) {
        // Only isdir equal to 1 counts as a folder; every other value is treated as a file.
        if (bean.getIsdir() == 1) {
            imageView.setImageResource(R.mipmap.folder);
            return;
        }
        int icon = getTypeIcon(bean.getServer_filename());
        Map<String, String> thumbs = bean.getThumbs();
        // Only the url1 thumbnail is used. A missing map, a missing key or an empty string sets
        // the type icon without starting Glide.
        String thumb = thumbs == null ? null : thumbs.get("url1");
        if (TextUtils.isEmpty(thumb)) {
            imageView.setImageResource(icon);
        } else {
            // The type icon shows until the thumbnail arrives and stays if the load fails.
            // Glide.with(activity) ties the load to the activity's lifecycle.
            Glide.with(activity).load(thumb).placeholder(icon).error(icon).into(imageView);
        }
    }

    public static void loadSmallIcon(ImageView imageView, CharSequence name) {
        imageView.setImageResource(getTypeIcon(name == null ? "" : name.toString()));
    }

    private static int getTypeIcon(String name) {
        switch (UtilsFileClass.getFileType(name)) {
            case UEFileTypePic:
                return R.mipmap.pic;
            case UEFileTypeVideo:
                return R.mipmap.video;
            case UEFileTypeWord:
                return R.mipmap.word;
            case UEFileTypeExcel:
                return R.mipmap.excel;
            case UEFileTypePPt:
                return R.mipmap.ppt;
            case UEFileTypePdf:
                return R.mipmap.pdf;
            case UEFileTypeMusic:
                return R.mipmap.music;
            case UEFileTypePages:
                return R.mipmap.pages;
            case UEFileTypeKey:
                return R.mipmap.key;
            case UEFileTypeNumbers:
                return R.mipmap.numbers;
            case UEFileTypeTxt:
                return R.mipmap.txt;
            case UEFileTypeHtml:
                return R.mipmap.xml;
            case UEFileTypeFont:
                return R.mipmap.font;
            case UEFileTypeFlash:
                return R.mipmap.flash;
            case UEFileTypeZip:
                return R.mipmap.zip;
            case UEFileTypeApk:
                return R.mipmap.apk;
            case UEFileTypePsd:
                return R.mipmap.psd;
            // Any file type without a case above gets the generic other icon.
            default:
                return R.mipmap.other;
        }
    }
}
