/*
 * Wraps a BeanFile so that collections apply a looser identity. Sorting delegates to
 * BeanFile.compareTo. Equality holds when SyncDbUtil judges both the size and the ctime values to
 * match. hashCode is constant, so hashed collections always fall back to equals.
 */
package com.jalterel.catdrive.bean;

import android.support.annotation.NonNull;

import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.util.SyncDbUtil;

public class BeanFileWrapper implements Comparable<BeanFileWrapper> {

    public BeanFile mBeanFile;

    public BeanFileWrapper(BeanFile beanFile) {
        this.mBeanFile = beanFile;
    }

    @Override
    public int compareTo(@NonNull BeanFileWrapper another) {
        return mBeanFile.compareTo(another.mBeanFile);
    }

    /**
     * 大小相同且创建时间相同的图片认为是同一个文件。
     *
     * @param obj
     * @return
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof BeanFileWrapper) {
            BeanFile beanFile = ((BeanFileWrapper) obj).mBeanFile;
            if (mBeanFile != null && beanFile != null) {
                return SyncDbUtil.isPicSizeSame(beanFile.getSize(), mBeanFile.getSize())
                        && SyncDbUtil.isPicCttimeSame(beanFile.getCttime(), mBeanFile.getCttime());
            }
        }
        // When the other object is not a wrapper, or either BeanFile is null, equality falls back
        // to plain reference identity.
        return super.equals(obj);
    }

    /**
     * 固定值，让比较始终交给equals判断
     */
    @Override
    public int hashCode() {
        // All wrappers share one hash bucket, so HashSet and HashMap compare every entry with
        // equals; lookups become linear in the number of entries.
        int hashCode = 111;
        return hashCode;
    }
}
