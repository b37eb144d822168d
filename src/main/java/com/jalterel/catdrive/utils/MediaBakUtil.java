/*
 * Reads and writes backup records through the DAO that Dbutils returns. Every lookup and insert
 * takes the drive serial from FileManager.getCatSn() at call time, so switching drives switches
 * the set of records that is seen.
 */
package com.jalterel.catdrive.utils;

import android.content.Context;

import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.db.MediaBeanDao;
import com.jalterel.catdrive.projo.dbbean.MediaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录已备份的相册文件：以系统媒体库的 id 为主键，按当前猫盘 sn 区分
 */
public class MediaBakUtil {

    /**
     * 当前猫盘已备份文件的系统 id
     */
    public static List<Long> huntMediaBackedId(Context context) {
        // Only rows whose serial matches the current drive are returned, in query order.
        List<MediaBean> list = Dbutils.getMediaBackDao().queryBuilder()
                .where(MediaBeanDao.Properties.Catsn.eq(FileManager.getCatSn())).list();
        List<Long> ids = new ArrayList<>(list.size());
        for (MediaBean bean : list) {
            ids.add(bean.getId());
        }
        return ids;
    }

    /**
     * 记为已备份；path 是本地文件路径，只用于日志
     */
    public static void insertMediaBacked(long sysTemId, String path) {
        // insertOrReplace means that recording the same id twice keeps a single row, which carries
        // the latest serial.
        Dbutils.getMediaBackDao().insertOrReplace(new MediaBean(sysTemId, FileManager.getCatSn()));
        LogUtils.d("MediaBakUtil", "backed " + sysTemId + ":" + path);
    }

    /**
     * 取消已备份的记录，下次备份时重新上传
     */
    public static void deleteMediaBacked(long sysTemId) {
        Dbutils.getMediaBackDao().deleteByKey(sysTemId);
    }
}
