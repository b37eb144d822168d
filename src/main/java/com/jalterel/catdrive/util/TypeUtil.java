/*
 * Holds the string keys used for file-type filters, sort orders and view modes. It also decides
 * whether a BeanFile counts as a document, using the type UtilsFileClass derives from its path.
 */
package com.jalterel.catdrive.util;

import com.jalterel.catdrive.core.util.filetype.UtilsEnum;
import com.jalterel.catdrive.core.util.filetype.UtilsFileClass;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.utils.FileUtil;

public class TypeUtil {
    /**
     * These are the type filter keys; PIC is matched against the Type column when SyncDbUtil
     * queries cached pictures.
     */
    public static final String VIDEO = "video";
    public static final String AUDIO = "audio";
    public static final String PIC = "pic";
    public static final String DOCUMENT = "doc";
    public static final String ALLFILE = "all";
    public static final String FILE = "file";
    public static final String DIR = "dir";

    /**
     * Sort keys come in ascending and descending pairs per field, each written as the field
     * followed by the direction.
     */
    public static final String ASC_NAME = "name_asc";
    public static final String DESC_NAME = "name_desc";
    public static final String ASC_TIME = "time_asc";
    public static final String DESC_TIME = "time_desc";
    public static final String ASC_SIZE = "size_asc";
    public static final String DESC_SIZE = "size_desc";
    public static final String ASC_CTTIME = "cttime_asc";
    public static final String DESC_CTTIME = "cttime_desc";
    public static final String ASC_UDTIME = "udtime_asc";
    public static final String DESC_UDTIME = "udtime_desc";
    public static final String VIDEO_TYPE_NAIL = "video_type_nail";
    public static final String VIDEO_TYPE_LIST = "video_type_list";
    public static final String VIDEO_TYPE_LIST_PLAY = "video_type_list_play";
    public static final String PHOTO_TYPE_NAIL = "photo_type_nail";
    public static final String PHOTO_TYPE_PHOTOWALL = "photo_type_photowall";

    public static boolean isDocumentFile(BeanFile file) {
        boolean b = false;
        // A file that FileUtil.isUsefulNetBeanFile rejects is never a document, whatever its path.
        if (FileUtil.isUsefulNetBeanFile(file)) {
            UtilsEnum.UEFileType type = UtilsFileClass.getFileType(file.getPath());
            // Only the Excel, Word, text, PDF and HTML types count; any other type returns false.
            if (type.equals(UtilsEnum.UEFileType.UEFileTypeExcel) || type.equals(UtilsEnum.UEFileType.UEFileTypeWord)
                    || type.equals(UtilsEnum.UEFileType.UEFileTypeTxt) || type.equals(UtilsEnum.UEFileType.UEFileTypePdf)
                    || type.equals(UtilsEnum.UEFileType.UEFileTypeHtml)) {
                b = true;
            }
        }
        return b;
    }
}
