/*
 * Wraps android.util.Log so that every message, and for LogE with a throwable also the caller
 * location and exception text, is handed to Encypt.getInstance().deal before it is logged. LogE
 * first logs the calling file and line, found by walking the current thread's stack past LogUtils
 * frames, then logs the message in chunks of at most 4000 characters. printJson pretty-prints JSON
 * text and logs it line by line at one of the LEVEL_ constants, and printJsonD is its debug-level
 * shortcut.
 */
package com.jalterel.catdrive.core.util;

import android.text.TextUtils;
import android.util.Log;

import com.jalterel.catdrive.core.util.encypt.Encypt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogUtils {
    /**
     * Level codes understood by printJson; any other value makes it log nothing.
     */
    private static final int LEVEL_V = 1;
    private static final int LEVEL_D = 2;
    private static final int LEVEL_I = 3;
    private static final int LEVEL_W = 4;
    private static final int LEVEL_E = 5;
    /**
     * TAG marks location lines and printJson output; TAG2 marks message chunks, with the chunk's
     * start offset appended when split.
     */
    private static final String TAG = "==";
    private static final String TAG2 = "====";
    /**
     * Used both to join the header to the message and to split the result into lines in printJson.
     */
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");

    /**
     * 下面是传入自定义tag的函数
     */
    public static void d(String tag, String msg) {
        Encypt.getInstance().deal(msg);
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Encypt.getInstance().deal(msg);
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Encypt.getInstance().deal(msg);
        Log.e(tag, msg);
    }

    public static void LogE(String msg) {
        // A null message logs nothing, not even the caller location.
        if (msg != null) {
            StackTraceElement caller = getTargetStackTraceElement();
            Log.e(LogUtils.TAG,
                    "(" + caller.getFileName() + ":" + caller.getLineNumber() + ")");
            Encypt.getInstance().deal(msg);
            // A 9000-character message is logged as three entries tagged ====0, ====4000 and
            // ====8000, covering characters 0–4000, 4000–8000 and 8000–9000.
            if (msg.length() > 4000) {
                for (int i = 0; i < msg.length(); i += 4000) {
                    if (i + 4000 < msg.length())
                        Log.e(LogUtils.TAG2 + i, msg.substring(i, i + 4000));
                    else
                        Log.e(LogUtils.TAG2 + i, msg.substring(i, msg.length()));
                }
            } else {
                Log.e(LogUtils.TAG2, msg);
            }
        }
    }

    public static void LogE(String msg, Throwable e) {
        if (msg != null) {
            StackTraceElement caller =  getTargetStackTraceElement();
            String stackPath = "(" + caller.getFileName() + ":" + caller.getLineNumber() + ")";
            Log.e(LogUtils.TAG,stackPath);
            Encypt.getInstance().deal(stackPath);
            Encypt.getInstance().deal(msg);
            // A null throwable yields placeholder text; a throwable whose localized message is
            // null or empty adds no extra line.
            String msgLog = e==null?"--e is null---":e.getLocalizedMessage();
            if(!TextUtils.isEmpty(msgLog)) {
                Log.e(LogUtils.TAG, msgLog);
                Encypt.getInstance().deal(msgLog);
            }
            if (msg.length() > 4000) {
                for (int i = 0; i < msg.length(); i += 4000) {
                    if (i + 4000 < msg.length())
                        Log.e(LogUtils.TAG2 + i, msg.substring(i, i + 4000),e);
                    else
                        Log.e(LogUtils.TAG2 + i, msg.substring(i, msg.length()),e);
                }
            } else {
                Log.e(LogUtils.TAG2, msg,e);
            }
        }
    }

    /**
     * Returns the first frame that follows a run of LogUtils frames, which is the method that
     * called into LogUtils; frames before that run leave shouldTrace false, and null is returned
     * when no such frame exists.
     */
    private static StackTraceElement getTargetStackTraceElement() {
        // find the target invoked method
        StackTraceElement targetStackTrace = null;
        boolean shouldTrace = false;
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        for (StackTraceElement stackTraceElement : stackTrace) {
            boolean isLogMethod = stackTraceElement.getClassName().equals(LogUtils.class.getName());
            if (shouldTrace && !isLogMethod) {
                targetStackTrace = stackTraceElement;
                break;
            }
            shouldTrace = isLogMethod;
        }
        return targetStackTrace;

    }

    /**
     * The caller's tag becomes the first logged line as the header, while the logcat tag is always
     * TAG.
     */
    public static void printJsonD(String tag, String msg) {
        Encypt.getInstance().deal(msg);
        printJson(LEVEL_D, TAG,tag, msg);
    }

    public static void printJson(int type,String tag, String headString, String msg) {
        String message;
        if (msg != null) {
            try {
                // Only text beginning with { or [ is parsed; parse failures fall back to the raw
                // message, and parsed JSON is re-indented by six spaces per level.
                if (msg.startsWith("{")) {
                    JSONObject jsonObject = new JSONObject(msg);
                    message = jsonObject.toString(6);
                } else if (msg.startsWith("[")) {
                    JSONArray jsonArray = new JSONArray(msg);
                    message = jsonArray.toString(6);
                } else {
                    message = msg;
                }
            } catch (JSONException e) {
                message = msg;
            }

            String string = headString + LINE_SEPARATOR + message;
            // Splitting lets each header or JSON line appear as its own log entry, keeping nesting
            // readable.
            String[] lines = string.split(LINE_SEPARATOR);
            for (String line : lines) {
                // An unknown type matches no case, so every line is silently skipped.
                switch (type) {
                    case LEVEL_V:
                        Log.v(tag, line);
                        break;
                    case LEVEL_D:
                        Log.d(tag, line);
                        break;
                    case LEVEL_I:
                        Log.i(tag, line);
                        break;
                    case LEVEL_W:
                        Log.w(tag, line);
                        break;
                    case LEVEL_E:
                        Log.e(tag, line);
                        break;
                }
            }
        }
    }

}
