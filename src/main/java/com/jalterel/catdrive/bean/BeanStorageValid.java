/*
 * Holds storage subscription and data-recovery state, and turns the subscription dates into a
 * prompt code in getBeanState. Both setBeanValidTime and getBeanState write to SharedPreferences
 * through SPUtils. getBeanState records the valid time it has already prompted for under
 * "StorageOver" or "StorageValid", so a given valid time triggers its prompt only once.
 */
package com.jalterel.catdrive.bean;

import com.jalterel.catdrive.utils.SPUtils;

public class BeanStorageValid {
    /**
     * A boxed Boolean; getBeanState unboxes it, which throws NullPointerException if it was never
     * set.
     */
    private Boolean beanOpen;
    private String beanCurTime;
    private String beanValidTime;
    private boolean beanCycle;
    private boolean beanRecPay;
    private int beanRecState;
    private String beanRecCount;
    private String beanRecSpace;
    private String beanRecTime;

    public Boolean getBeanOpen() {
        return beanOpen;
    }

    public void setBeanOpen(Boolean beanOpen) {
        this.beanOpen = beanOpen;
    }

    public String getBeanCurTime() {
        return beanCurTime;
    }

    public void setBeanCurTime(String beanCurTime) {
        this.beanCurTime = beanCurTime;
    }

    public String getBeanValidTime() {
        return beanValidTime;
    }

    public void setBeanValidTime(String beanValidTime) {
        this.beanValidTime = beanValidTime;
        // Every set also stores the value under "StorageValidTip", even when it is null.
        SPUtils.saveString("StorageValidTip", beanValidTime);
    }

    /**
     * 未开通 1，过期 1，即将过期2，其余 0（AlertList 对 1 弹出开通）
     * @return
     */
    public int getBeanState() {
        int result = 0;
        if (beanOpen) {
            // Removing the dashes turns a yyyy-MM-dd string into the eight-digit number yyyyMMdd,
            // so numeric order follows calendar order. A null string throws NullPointerException;
            // any other leftover character throws NumberFormatException.
            int valid = Integer.valueOf(beanValidTime.replace("-", ""));

            int cur = Integer.valueOf(beanCurTime.replace("-", ""));
            // This is a difference of yyyyMMdd numbers, not a count of days. Inside a month, last
            // digits 10 and 14 give 4. Across a month boundary, last four digits 0131 and 0201
            // give 70.
            if(cur - valid >= 4)
            {
                String over = SPUtils.getString("StorageOver");
                // If the stored "StorageOver" already equals this valid time, the prompt was shown
                // before and the result stays 0.
                if (over == null || !over.equals(beanValidTime)) {
                    if (cur > valid)
                    {
                        // The valid time is saved before returning 1, so the next call for the
                        // same valid time returns 0.
                        SPUtils.saveString("StorageOver", beanValidTime);
                        result = 1;
                    }
                    else {
                        String valid_string = SPUtils.getString("StorageValid");
                        if(valid_string == null || !valid_string.equals(beanValidTime))
                        {
                            SPUtils.saveString("StorageValid", beanValidTime);
                            result = 2;
                        }

                    }
                }
            }
        } else {
            // When the service is not open, every call returns 1, without any preference check.
            result = 1;
        }
        return  result;
    }

    /**
     * 为 true 时本次不弹窗，直接看下一个
     */
    public boolean getBeanCycle() {
        return beanCycle;
    }

    public void setBeanCycle(boolean beanCycle) {
        this.beanCycle = beanCycle;
    }

    /**
     * 是否有云端数据找回（恢复）的结果要提示
     */
    public boolean getBeanRecPay() {
        return beanRecPay;
    }

    public void setBeanRecPay(boolean beanRecPay) {
        this.beanRecPay = beanRecPay;
    }

    /**
     * 找回状态，-1 为失败
     */
    public int getBeanRecState() {
        return beanRecState;
    }

    public void setBeanRecState(int beanRecState) {
        this.beanRecState = beanRecState;
    }

    public String getBeanRecCount() {
        return beanRecCount;
    }

    public void setBeanRecCount(String beanRecCount) {
        this.beanRecCount = beanRecCount;
    }

    public String getBeanRecSpace() {
        return beanRecSpace;
    }

    public void setBeanRecSpace(String beanRecSpace) {
        this.beanRecSpace = beanRecSpace;
    }

    public String getBeanRecTime() {
        return beanRecTime;
    }

    public void setBeanRecTime(String beanRecTime) {
        this.beanRecTime = beanRecTime;
    }

}
