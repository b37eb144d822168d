/*
 * Persists small app settings and per-download metadata through Android SharedPreferences. Each
 * static method opens a named preference file in MODE_PRIVATE and then either reads one key with a
 * fallback default or writes one key and commits. The "first_time" file gathers app-wide flags and
 * several per-serial flags, whose keys append FileManager.getCatSn() to a prefix. Each download
 * attribute (size, count, title, address, picture, web, total time, finished, combine) lives in
 * its own file keyed by url. Apart from the in-memory IsShowDialogExploit flag, the class keeps no
 * state, so reads see the last committed write.
 */
package com.jalterel.catdrive.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class SavedPreferenceUtils {
    /**
     * File name shared by the first-run flags, the scan and import flags, the last song path and
     * the playing mode; the other constants serve either as separate file names or as keys inside
     * this file.
     */
    public static final String FIRST_FILE_NAME = "first_time";
    public static final String SONG_ID = "song_id";
    public static final String IS_PAUSED = "is_paused";
    public static final String IS_SCANN_COMPLETED = "is_scann_completed";
    public static final String IS_IMPORTING = "is_importing";
    public static final String IS_COMBINE = "is_combine";
    public static final String IS_FINISHED = "is_finished";
    public static final String DOWNLOAD_TOTAL_TIME = "download_total_time";
    public static final String DOWNLOAD_SIZE = "download_size";
    public static final String DOWNLOAD_NUM = "download_num";
    public static final String DOWNLOAD_NAME = "download_name";
    public static final String DOWNLOAD_TITLE = "download_title";
    public static final String DOWNLOAD_ADDRESS = "download_address";
    public static final String DOWNLOAD_WEB = "download_web";
    public static final String DOWNLOAD_PIC = "download_pic";
    public static final String SUFFIX_IS_VISIBLE = "suffix";
    public static final String IS_BACKUP = "backup";
    public static final String LAST_SONG_PATH = "last_song_path";
    public static final String IS_FIRST_LOADING = "is_first_loading";
    public static final String SONG_PLAYING_MODE = "song_playing_mode";
    public static final String IS_FIRST_INSERT = "is_first_insert";
    /**
     * These four prefixes are never used alone: each is concatenated with a serial, e.g.
     * Storage_First with serial "ABC" gives key "Storage_FirstABC", so every serial has its own
     * flag.
     */
    public static final String Exploit_First = "Exploit_First";
    public static final String Storage_First = "Storage_First";
    public static final String Storage_Open = "Storage_Open";
    public static final String Cloud_First = "Cloud_First";
    /**
     * Held only in memory: it is never written to preferences, starts false in each new process
     * and is shared by all callers through this static field.
     */
    public static Boolean IsShowDialogExploit = false;

    public static boolean isFirstLoading(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FIRST_FILE_NAME,
                Context.MODE_PRIVATE);
        // Defaults to true, so a fresh install reports first loading until changeFirstLoading
        // stores false.
        return sp.getBoolean(IS_FIRST_LOADING, true);
    }


    public static boolean isFirstExploit(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FIRST_FILE_NAME,
                Context.MODE_PRIVATE);
        // Returns false until setFirstExploit stores true under the key for the serial that
        // FileManager.getCatSn() returns at call time; another serial reads its own, initially
        // absent, entry.
        return sp.getBoolean(Exploit_First + FileManager.getCatSn(), false);
    }

    public static void setFirstExploit(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FIRST_FILE_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putBoolean(Exploit_First + FileManager.getCatSn(), true);
        // commit() writes to disk synchronously before returning; its boolean success result is
        // dropped here and in every other setter of this class.
        editor.commit();
    }

    public static boolean isFirstStroage(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FIRST_FILE_NAME,
                Context.MODE_PRIVATE);
        // Same keying as isFirstExploit, with the Storage_First prefix and default false.
        return sp.getBoolean(Storage_First + FileManager.getCatSn(), false);
    }

    public static void setFirstStroage(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FIRST_FILE_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putBoolean(Storage_First + FileManager.getCatSn(), true);
        editor.commit();
    }

    /**
     * Per-serial flag for the cloud backup popup, keyed like isFirstStroage with the Cloud_First
     * prefix.
     */
    public static boolean isFirstCloud(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FIRST_FILE_NAME,
                Context.MODE_PRIVATE);
        // A serial never passed to setFirstCloud reads false; setting it affects only the current
        // serial's entry.
        return sp.getBoolean(Cloud_First + FileManager.getCatSn(), false);
    }

    public static void setFirstCloud(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FIRST_FILE_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putBoolean(Cloud_First + FileManager.getCatSn(), true);
        editor.commit();
    }


    public static boolean isOpenStroage(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FIRST_FILE_NAME,
                Context.MODE_PRIVATE);
        // Reads with the serial from FileManager.getCatSn(), while setOpenStroage takes the serial
        // as a parameter, so a stored value is seen here only when the caller passed the same
        // string getCatSn() returns.
        return sp.getBoolean(Storage_Open + FileManager.getCatSn(), false);
    }

    public static void setOpenStroage(Context context, boolean isopen, String catSn) {
        SharedPreferences sp = context.getSharedPreferences(FIRST_FILE_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        // Unlike the other per-serial setters, this one can store false as well as true, for
        // whichever serial the caller names.
        editor.putBoolean(Storage_Open + catSn, isopen);
        editor.commit();
    }

    public static void changeFirstLoading(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FIRST_FILE_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putBoolean(IS_FIRST_LOADING, false);
        editor.commit();
    }

    /**
     * A null bA throws NullPointerException when unboxed for putBoolean; the same holds for the
     * other Boolean parameters in this class.
     */
    public static void addIsCombine(Context context, String url, Boolean bA) {
        SharedPreferences sp = context.getSharedPreferences(IS_COMBINE,
                Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putBoolean(url, bA);
        editor.commit();
    }

    public static void ClearCombineSp(Context context) {
        Editor editor = context.getSharedPreferences(IS_COMBINE,
                Context.MODE_PRIVATE).edit();
        // Removes every url entry in the combine file, after which getIsCombine returns its
        // default true for all urls.
        editor.clear();
        editor.commit();
    }

    public static boolean getIsCombine(String url, Context context) {
        SharedPreferences sp = context.getSharedPreferences(IS_COMBINE,
                Context.MODE_PRIVATE);
        // Default is true, so a url never recorded counts as combined.
        return sp.getBoolean(url, true);
    }

    /**
     * Shares the IS_FINISHED file with getIsDownfinished, which looks up by its id argument; the
     * two meet only when that id equals the url written here.
     */
    public static void addIsDownFinishedToSp(Context context, String url,
                                             Boolean isfinished) {
        SharedPreferences sp = context.getSharedPreferences(IS_FINISHED,
                Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putBoolean(url, isfinished);
        editor.commit();
    }

    public static int getDownLoadSize(String url, Context context) {
        SharedPreferences sp = context.getSharedPreferences(DOWNLOAD_SIZE,
                Context.MODE_PRIVATE);
        // Returns 0 for a url with no recorded size; getDownLoadNum behaves the same in its own
        // file.
        return sp.getInt(url, 0);
    }

    public static void addDownLoadSize(Context context, String url, int num) {
        SharedPreferences sp = context.getSharedPreferences(DOWNLOAD_SIZE,
                Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putInt(url, num);
        editor.commit();
    }

    public static int getDownLoadNum(String url, Context context) {
        SharedPreferences sp = context.getSharedPreferences(DOWNLOAD_NUM,
                Context.MODE_PRIVATE);
        return sp.getInt(url, 0);
    }

    public static void addDownLoadNum(Context context, String url, int num) {
        SharedPreferences sp = context.getSharedPreferences(DOWNLOAD_NUM,
                Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putInt(url, num);
        editor.commit();
    }

    /**
     * Reads a single value under the fixed key "filename" in the DOWNLOAD_NAME file, independent
     * of the per-url overload below; each addDownLoadName(Context, String) call replaces it.
     */
    public static String getDownLoadName(Context context) {
        SharedPreferences sp = context.getSharedPreferences(DOWNLOAD_NAME,
                Context.MODE_PRIVATE);
        return sp.getString("filename", "");
    }

    public static void addDownLoadName(Context context, String name) {
        SharedPreferences sp = context.getSharedPreferences(DOWNLOAD_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putString("filename", name);
        editor.commit();
    }

    public static String getDownLoadTitle(String url, Context context) {
        SharedPreferences sp = context.getSharedPreferences(DOWNLOAD_TITLE,
                Context.MODE_PRIVATE);
        return sp.getString(url, "");
    }

    public static void addDownLoadTitle(Context context, String url, String name) {
        SharedPreferences sp = context.getSharedPreferences(DOWNLOAD_TITLE,
                Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putString(url, name);
        editor.commit();
    }

    public static String getDownLoadAddress(String url, Context context) {
        SharedPreferences sp = context.getSharedPreferences(DOWNLOAD_ADDRESS,
                Context.MODE_PRIVATE);
        return sp.getString(url, "");
    }

    public static void addDownLoadAddress(Context context, String url, String address) {
        SharedPreferences sp = context.getSharedPreferences(DOWNLOAD_ADDRESS,
                Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putString(url, address);
        editor.commit();
    }

    public static String getPicAddress(String url, Context context) {
        SharedPreferences sp = context.getSharedPreferences(DOWNLOAD_PIC,
                Context.MODE_PRIVATE);
        return sp.getString(url, "");
    }

    public static void addDownPicAddress(Context context, String url, String web) {
        SharedPreferences sp = context.getSharedPreferences(DOWNLOAD_PIC,
                Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putString(url, web);
        editor.commit();
    }

    public static String getDownLoadWeb(String url, Context context) {
        SharedPreferences sp = context.getSharedPreferences(DOWNLOAD_WEB,
                Context.MODE_PRIVATE);
        return sp.getString(url, "");
    }

    public static void addDownLoadWeb(Context context, String url, String web) {
        SharedPreferences sp = context.getSharedPreferences(DOWNLOAD_WEB,
                Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putString(url, web);
        editor.commit();
    }

    /**
     * Looks up the DOWNLOAD_WEB file, not DOWNLOAD_NAME, so it returns whatever addDownLoadWeb or
     * addDownLoadName(Context, String, String) last stored for this url.
     */
    public static String getDownLoadName(String url, Context context) {
        SharedPreferences sp = context.getSharedPreferences(DOWNLOAD_WEB,
                Context.MODE_PRIVATE);
        return sp.getString(url, "");
    }

    /**
     * Writes the same file and key as addDownLoadWeb: for one url, whichever of the two runs last
     * determines what both getters return.
     */
    public static void addDownLoadName(Context context, String url, String filename) {
        SharedPreferences sp = context.getSharedPreferences(DOWNLOAD_WEB,
                Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putString(url, filename);
        editor.commit();
    }

    public static String getDownLoadTotalTime(String url, Context context) {
        SharedPreferences sp = context.getSharedPreferences(DOWNLOAD_TOTAL_TIME,
                Context.MODE_PRIVATE);
        // Total time is kept as a string; an unknown url yields the empty string rather than null.
        return sp.getString(url, "");
    }

    public static void addDownLoadTotalTime(Context context, String url,
                                            String totaltime) {
        SharedPreferences sp = context.getSharedPreferences(DOWNLOAD_TOTAL_TIME,
                Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putString(url, totaltime);
        editor.commit();
    }

    public static boolean getIsDownfinished(String id, Context context) {
        SharedPreferences sp = context.getSharedPreferences(IS_FINISHED,
                Context.MODE_PRIVATE);
        // Returns false for any id never written.
        return sp.getBoolean(id, false);
    }


    /**
     * Stores two entries in one file: the path mapped to id, and the id's decimal text mapped to
     * songid. For example, addToSp(ctx, "/m/a.mp3", 7, 1234L) writes "/m/a.mp3" -> 7 and "7" ->
     * 1234, which getMusicId and getMusicSongId then read back.
     */
    public static void addToSp(Context context, String filePath, int id, long songid) {
        SharedPreferences sp = context.getSharedPreferences(SONG_ID, Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putInt(filePath, id);
        // id + "" turns the int into its decimal text so it can serve as a string key.
        editor.putLong(id + "", songid);
        editor.commit();
    }

    public static void addIsSuffixVisible(Context context, Boolean isVisible) {
        SharedPreferences sp = context.getSharedPreferences(SUFFIX_IS_VISIBLE, Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putBoolean("isSuffixVisible", isVisible);
        editor.commit();
    }

    public static boolean getIsSuffixVisible(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SUFFIX_IS_VISIBLE, Context.MODE_PRIVATE);
        // False until addIsSuffixVisible stores a value; getIsBackup follows the same pattern with
        // its own file and key.
        return sp.getBoolean("isSuffixVisible", false);
    }

    public static void addIsBackup(Context context, Boolean isBackup) {
        SharedPreferences sp = context.getSharedPreferences(IS_BACKUP, Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putBoolean("isBackup", isBackup);
        editor.commit();
    }

    public static boolean getIsBackup(Context context) {
        SharedPreferences sp = context.getSharedPreferences(IS_BACKUP, Context.MODE_PRIVATE);
        return sp.getBoolean("isBackup", false);
    }

    public static int getMusicId(Context context, String filePath) {
        SharedPreferences sp = context.getSharedPreferences(SONG_ID, Context.MODE_PRIVATE);
        // Returns 0 when the path was never passed to addToSp.
        return sp.getInt(filePath, 0);
    }

    public static long getMusicSongId(Context context, int id) {
        SharedPreferences sp = context.getSharedPreferences(SONG_ID, Context.MODE_PRIVATE);
        // Builds the same decimal key that addToSp wrote; returns 0 when absent.
        return sp.getLong(id + "", 0);
    }

    public static boolean isFirstInsert(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FIRST_FILE_NAME,
                Context.MODE_PRIVATE);
        // Defaults to true until changeFirstInsert writes false; nothing in this class sets it
        // back to true.
        return sp.getBoolean(IS_FIRST_INSERT, true);
    }

    public static void changeFirstInsert(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FIRST_FILE_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putBoolean(IS_FIRST_INSERT, false);
        editor.commit();
    }

    public static void changeIsPause(Context context, boolean isPause) {
        SharedPreferences sp = context.getSharedPreferences(IS_PAUSED, Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putBoolean("pause", isPause);
        editor.commit();
    }

    public static boolean getIsPaused(Context context) {
        SharedPreferences sp = context.getSharedPreferences(IS_PAUSED, Context.MODE_PRIVATE);
        // Pause state lives in its own IS_PAUSED file under the key "pause", with default false.
        return sp.getBoolean("pause", false);
    }

    public static boolean isScannCompleted(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FIRST_FILE_NAME,
                Context.MODE_PRIVATE);
        // Scan and import flags share the first_time file with the first-run flags, default to
        // false, and their change methods can set either value.
        return sp.getBoolean(IS_SCANN_COMPLETED, false);
    }

    public static void changeScannCompleted(Context context, boolean b) {
        SharedPreferences sp = context.getSharedPreferences(FIRST_FILE_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putBoolean(IS_SCANN_COMPLETED, b);
        editor.commit();
    }

    public static boolean isImporting(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FIRST_FILE_NAME,
                Context.MODE_PRIVATE);
        return sp.getBoolean(IS_IMPORTING, false);
    }

    public static void changeIsImportin(Context context, boolean b) {
        SharedPreferences sp = context.getSharedPreferences(FIRST_FILE_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putBoolean(IS_IMPORTING, b);
        editor.commit();
    }

    public static String getLastSongPath(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FIRST_FILE_NAME,
                Context.MODE_PRIVATE);
        // Returns the empty string, not null, when no path was saved.
        return sp.getString(LAST_SONG_PATH, "");
    }

    public static void changeLastSongPath(Context context, String s) {
        SharedPreferences sp = context.getSharedPreferences(FIRST_FILE_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putString(LAST_SONG_PATH, s);
        editor.commit();

    }

    public static int getPlayingMode(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FIRST_FILE_NAME,
                Context.MODE_PRIVATE);
        // Returns 1 until changePlayingMode stores another value; the mode is kept as a plain int
        // with no range check.
        return sp.getInt(SONG_PLAYING_MODE, 1);
    }

    public static void changePlayingMode(Context context, int playingmode) {
        SharedPreferences sp = context.getSharedPreferences(FIRST_FILE_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putInt(SONG_PLAYING_MODE, playingmode);
        editor.commit();
    }
}
