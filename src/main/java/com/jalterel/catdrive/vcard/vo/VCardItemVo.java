/*
 * Contact-list item wrapping a VCardEntry with the simpleName it is grouped under. The item's
 * ordering lets contacts be sorted with the "#" group last.
 */
package com.jalterel.catdrive.vcard.vo;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jalterel.catdrive.vcard.vcard.VCardEntry;

public class VCardItemVo implements Comparable<VCardItemVo>{
    public VCardEntry entry;
    public boolean showSimpleName = true;
    public String simpleName;

    /**
     * Orders items first by simpleName, with "#" after every other value. Other names compare
     * case-insensitively, so "a" vs "B" becomes "a" vs "b", which is negative.
     */
    @Override
    public int compareTo(@NonNull VCardItemVo vo) {
        int ret = 0;
        if ("#".equals(this.simpleName) && !"#".equals(vo.simpleName)) {
            return 1;
        } else if (!"#".equals(this.simpleName) && "#".equals(vo.simpleName)) {
            return -1;
        } else if (!TextUtils.equals(this.simpleName, vo.simpleName)) {
            return this.simpleName.toLowerCase().compareTo(vo.simpleName.toLowerCase());
        }
        // For equal simpleNames the tie breaks on family name joined with given name. Both must be
        // non-empty to compare them directly with a case-sensitive compare.
        String nameData1 = this.entry.getNameData().getFamily() + this.entry.getNameData().getGiven();
        String nameData2 = vo.entry.getNameData().getFamily() + vo.entry.getNameData().getGiven();
        if (!TextUtils.isEmpty(nameData1) && !TextUtils.isEmpty(nameData2)) {
            ret = nameData1.compareTo(nameData2);
        } else {
            // An empty name falls back to the first phone number, or to "" when there are no
            // phones, so contacts without a name sort by number.
            if (TextUtils.isEmpty(nameData1)) {
                if (this.entry.getPhoneList() != null && !this.entry.getPhoneList().isEmpty()) {
                    nameData1 = this.entry.getPhoneList().get(0).getNumber();
                } else {
                    nameData1 = "";
                }
            }
            if (TextUtils.isEmpty(nameData2)) {
                if (vo.entry.getPhoneList() != null && !vo.entry.getPhoneList().isEmpty()) {
                    nameData2 = vo.entry.getPhoneList().get(0).getNumber();
                } else {
                    nameData2 = "";
                }
            }
            ret = nameData1.compareTo(nameData2);
        }
        return ret;
    }
}
