/*
 * Keeps the local file cache in step with uploads, deletions, renames and restores, and finds
 * duplicate photos. Rows with state 1 are marked as deleted. syncDelete sets that mark; its upload
 * mode and recycleSync delete marked rows that match given files. syncUpdate reads the marked
 * rows, and getSeleteReplist skips them. Every query is limited to the current
 * FileManager.getCatSn(). Photo duplicates are found either by the size-and-cttime rule in
 * doContrastPic or by BeanFileWrapper equality.
 */
package com.jalterel.catdrive.util;

import android.util.Log;

import com.jalterel.catdrive.MyApplication;
import com.jalterel.catdrive.bean.BeanFileWrapper;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.db.BeanFileDao;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.utils.Dbutils;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.FileUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SyncDbUtil {

    /**
     *
     * @param upsamelist //已选中的上传重复的文件
     * @return 获取 数据库中与已选中的上传重复的文件
     */
    public static List<BeanFile> getSeleteReplist(List<BeanFile> upsamelist) {

        // Loads the cached pictures for the current catsn that are not marked deleted; these are
        // the candidates matched against the selected uploads.
        List<BeanFile> beanFileList = Dbutils.getCacheDao().queryBuilder()
                .where(BeanFileDao.Properties.Type.eq(TypeUtil.PIC), BeanFileDao.Properties.Catsn.eq(FileManager.getCatSn()), BeanFileDao.Properties.State.notEq(1))
                .list();

        long d = System.currentTimeMillis();
        // 排序
        Collections.sort(beanFileList);
        Collections.sort(upsamelist);

        List<BeanFile> finallist = new ArrayList<>();
        // Wrapping the selected files in a hash set turns each lookup below into a set probe
        // instead of a scan; files match when BeanFileWrapper's equals and hashCode say so, not by
        // BeanFile identity.
        Set<BeanFileWrapper> upbeanFileWrapperSet = new HashSet<>(upsamelist.size());
        for (BeanFile mBeanFile: upsamelist) {
            BeanFileWrapper beanFileWrapper = new BeanFileWrapper(mBeanFile);
            upbeanFileWrapperSet.add(beanFileWrapper);
        }
        Log.e("计算时间getSeleteReplist", beanFileList.size() + "," + upsamelist.size() + "," + upbeanFileWrapperSet.size());
        for (BeanFile beanFile: beanFileList) {
            BeanFileWrapper beanFileWrapper = new BeanFileWrapper(beanFile);
            // A cached row is kept when some selected file has an equal wrapper, so the result
            // holds database rows, not the caller's objects.
            if (upbeanFileWrapperSet.contains(beanFileWrapper)) {
                finallist.add(beanFile);
            }
        }
        Log.e("计算时间getSeleteReplist", finallist.size() + "");
        // The matched rows and the selected list then go through FileUtil.removeAllRepeat, and its
        // result is what gets returned.
        finallist = FileUtil.removeAllRepeat(finallist, upsamelist);

        Log.e("计算时间getSeleteReplist", finallist.size() + "," + (System.currentTimeMillis() - d));

        return finallist;
    }

    //同步上传列表
    public static List<BeanFile> syncUpdate(List<BeanFile> uplist){
        LogUtils.LogE("SyncDbUtil syncUpdate uplist= "+ uplist.size());
        // Reads every row marked deleted (state 1) for the current catsn from the main cache DAO.
        List<BeanFile> delelist= MyApplication.getInstance().getCacheMainDao().queryBuilder()
                .where(BeanFileDao.Properties.State.eq(1),BeanFileDao.Properties.Catsn.eq(FileManager.getCatSn())).build().list();
        LogUtils.LogE(" SyncDbUtil syncUpdate delelist= "+ delelist.size());

        if (delelist!=null){
            // The upload list and the marked rows are handed to FileUtil.removeAllRepeat, and its
            // result replaces uplist.
            uplist = FileUtil.removeAllRepeat(uplist,delelist);
        }else {
            LogUtils.LogE("SyncDbUtil syncUpdate uplist2= "+ uplist.size());
        }
        return uplist;
    }
    //同步删除列表
    public static void  syncDelete(List<BeanFile> mlist,Boolean isUpload){
        BeanFileDao mBeanFileDao = MyApplication.getInstance().getCacheMainDao();
        LogUtils.LogE(" SyncDbUtil syncDelete isUpload= "+ isUpload);
        LogUtils.LogE(" SyncDbUtil syncDelete mlist= "+ mlist.size());
        // isUpload is unboxed here, so it must not be null.
        if(isUpload){
            if(mlist!=null&&mlist.size()>0){
                // In upload mode deletion marks are cleared: retainAll narrows the marked rows to
                // those equal, by BeanFile.equals, to an entry of mlist, and only those rows are
                // deleted.
                List<BeanFile> delelist= mBeanFileDao.queryBuilder()
                        .where(BeanFileDao.Properties.State.eq(1),BeanFileDao.Properties.Catsn.eq(FileManager.getCatSn())).build().list();
                delelist.retainAll(mlist);
                mBeanFileDao.deleteInTx(delelist);
            }
        }else {
            if(mlist!=null&&mlist.size()>0){
                // Otherwise each given file is marked deleted in place, which also changes the
                // caller's objects, and written back with insertOrReplace so rows with the same
                // key are replaced.
                for(int i=0;i< mlist.size();i++){
                    mlist.get(i).setState(1);//1标记删除
                }
                mBeanFileDao.insertOrReplaceInTx(mlist);

            }

        }



    }
//修改名字更行本地缓存
    public static void changName(BeanFile bf,String name){
        BeanFileDao mBeanFileDao = MyApplication.getInstance().getCacheMainDao();
        // Cached rows for this file are found by size, cttime and dir rather than by name, since
        // the name is what changes; marked rows and other catsn values are excluded.
        List<BeanFile> mBeanFiles=mBeanFileDao.queryBuilder().where(BeanFileDao.Properties.Size.eq(bf.getSize()),BeanFileDao.Properties.Cttime.eq(bf.getCttime())
                ,BeanFileDao.Properties.Dir.eq(bf.getDir()),BeanFileDao.Properties.State.notEq(1),BeanFileDao.Properties.Catsn.eq(FileManager.getCatSn()))
                .build().list();

        // Old rows go first so an entry under the old name does not remain beside the new one when
        // its key differs.
        mBeanFileDao.deleteInTx(mBeanFiles);//删除原有数据
        bf.setName(name);//设置新名字
        // The path is plain concatenation, e.g. dir "/photos/" and name "b.jpg" give
        // "/photos/b.jpg", so dir must already end with its separator.
        bf.setPath(bf.getDir()+name);
        mBeanFileDao.insertOrReplaceInTx(bf);//插入新的数据

    }

    //恢复再次同步回收站
    public static void recycleSync(List<BeanFile> files){
        LogUtils.LogE("SyncDbUtil recycleSync files= "+ files.size());
        BeanFileDao mBeanFileDao = MyApplication.getInstance().getCacheMainDao();
        // Marked rows that equal an entry of files are kept by retainAll and then deleted, which
        // removes the deletion mark from restored files.
        List<BeanFile> delelist= mBeanFileDao.queryBuilder()
                .where(BeanFileDao.Properties.State.eq(1),BeanFileDao.Properties.Catsn.eq(FileManager.getCatSn())).build().list();
        LogUtils.LogE(" SyncDbUtil recycleSync delelist= "+ delelist.size());
        if (delelist!=null) {

             delelist.retainAll(files);
        }

        LogUtils.LogE("SyncDbUtil recycleSync uplist2= "+ delelist.size());
        mBeanFileDao.deleteInTx(delelist);

    }

/**
 * 本地缓存方法去重，同大小，同创建时间
 *
 * */
    public static List<BeanFile> removeRepeatPic(List<BeanFile> list){
        // Sorting first matters because the first kept item of each group decides which later
        // items count as duplicates.
        Collections.sort(list);

        List<BeanFile> arr = null;
        if (list == null && list.size() == 0) {
            return new ArrayList<>();
        } else {
            arr = new ArrayList<>();
        }
        // Each item is compared only with items already kept, so order matters: for one size and
        // cttime values 100, 103, 106, 100 is kept, 103 is dropped (3 apart), and 106 is kept,
        // being 6 from 100, since 103 was never kept.
        for (int i = 0; i < list.size(); i++) {
            if (!doContrastPic(list.get(i), arr)) {
                arr.add(list.get(i));
            }
        }
        return arr;
    }

    /**
     * 照片大小相同，创建时间相差不超过4
     */
    public static boolean doContrastPic(BeanFile item, List<BeanFile> arr) {
        // False means the caller keeps the item, so null items, items without a dir and items with
        // an id of 0 or less are never treated as duplicates.
        if (item == null  || item.getDir() == null || item.getId() <= 0) {
            return false;
        }
        for (int i = 0; i < arr.size(); i++) {
            BeanFile file = arr.get(i);
            if (file.getSize() == item.getSize() && isPicCttimeSame(file.getCttime(), item.getCttime())) {
                return true;
            }
        }
        return false;
    }

    // 按包装类的相等规则去重
    public static List<BeanFile> removeRepeatPic2(List<BeanFile> arr) {
        LogUtils.d("计算时间removeRepeatPic2:", "照片个数：" + arr.size());
        // The sort decides which duplicate survives, because a HashSet keeps the first of equal
        // wrappers added; the returned list follows HashSet iteration order, not sorted order.
        Collections.sort(arr);
        long l = System.currentTimeMillis();
        List<BeanFileWrapper> beanFileWrappers = new ArrayList<>(arr.size());
        for (BeanFile mBeanFile: arr) {
            BeanFileWrapper beanFileWrapper = new BeanFileWrapper(mBeanFile);
            beanFileWrappers.add(beanFileWrapper);
        }
        HashSet<BeanFileWrapper> beanFileWrapperSet = new HashSet<>(beanFileWrappers);

        List<BeanFile> beanFiles = new ArrayList<>(beanFileWrapperSet.size());
        for (BeanFileWrapper beanFileWrapper: beanFileWrapperSet) {
            beanFiles.add(beanFileWrapper.mBeanFile);
        }
        LogUtils.d("计算时间removeRepeatPic2:", "照片个数：" + beanFiles.size() + ",耗时" + (System.currentTimeMillis() - l));
        return beanFiles;
    }
    public static boolean isPicCttimeSame(long cttime, long cttime2) {
        // The tolerance is inclusive in both directions: 100 and 104 match, 100 and 105 do not.
        return Math.abs(cttime - cttime2) <= 4;
    }
    public static boolean isPicSizeSame(long size, long size2) {
        // Equivalent to size == size2; no tolerance is applied.
        return Math.abs(size - size2) == 0;
    }

}
