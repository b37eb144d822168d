/*
 * Turns an epoch-millisecond time into minute-precision text in the default locale and the default
 * time zone.
 */
package com.jalterel.catdrive.vcard.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the time of a contact backup.
 */
public class ContactTimeUtils {

    /**
     * time in milliseconds, as in the backup file names; e.g. "2019-03-08 14:05".
     */
    public static String parseContactUploadTime(long time) {
        // A new formatter is made on every call, so no formatter is shared between threads.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }
}
