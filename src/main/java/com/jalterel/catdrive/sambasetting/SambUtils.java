/*
 * Decides whether Samba operations are allowed by reading the stored "versionno" value and
 * requiring it to be a whole number of at least 40114.
 */
package com.jalterel.catdrive.sambasetting;

import android.text.TextUtils;

import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.utils.SPUtils;

public class SambUtils {
    public static boolean canOperateSamb() {
        String stringValue = SPUtils.getString("versionno");
        try {
            // "40200" passes and "40100" does not; "4.1.2" fails the digit test, and a digit
            // string too long for a long makes parseLong throw, which the catch turns into false.
            if (TextUtils.isDigitsOnly(stringValue)
                    && Long.parseLong(stringValue) >= 40114) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("SambUtils", e.getMessage());

        }
        return false;
    }
}
