/*
 * Reports progress of a split upload as a count of finished pieces against the total. It also
 * carries a tag and a backup flag. getSplitPercent turns the two counts into a percentage string
 * for display.
 */
package com.jalterel.catdrive.projo.eventbus;

import java.text.DecimalFormat;

/**
 * @desc：分片上传进度消息，带上自行定义的tag
 */
public class SPlitMessage {
    public boolean isbackUp() {
        return isbackUp;
    }

    public void setIsbackUp(boolean isbackUp) {
        this.isbackUp = isbackUp;
    }

    private boolean isbackUp;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    private String tag;

    public SPlitMessage() {
    }

    public int getAllCount() {
        return allCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    private int allCount;
    private int currentCount;

    /**
     * A zero total counts as finished and returns "100%", which avoids dividing by zero. A current
     * count above the total is capped at "100%". Otherwise the float percentage is formatted with
     * the pattern "00": at least two integer digits and no decimals. For example, 1 of 20 gives
     * 5.0 and "05%", 1 of 3 gives 33.33 and "33%", and 3 of 3 gives "100%".
     */
    public String getSplitPercent() {
        String result = "0%";
        DecimalFormat df = new DecimalFormat("00");
        if (allCount == 0) {
            return "100%";
        } else {
            if (currentCount > allCount) {
                return "100%";
            } else {
                float temp = (float) currentCount * 100 / allCount;
                String str = df.format(temp);
                result = str + "%";
            }
        }
        return result;
    }

    @Override
    public String toString() {
        // Prints only the two counts, and the text begins with ", " after the brace; tag and
        // isbackUp are left out.
        return "SPlitMessage{" +

                ", allCount=" + allCount +
                ", currentCount=" + currentCount +
                '}';
    }
}
