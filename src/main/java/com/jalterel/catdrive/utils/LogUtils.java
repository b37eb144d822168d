/*
 * Static logging helpers over android.util.Log, each gated by the isShowLog flag. out and LogE
 * find the calling code from the stack trace and tag the output with the caller's class or file
 * and line. LogE also splits long messages into chunks. The show* methods log under fixed tags.
 */
package com.jalterel.catdrive.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "==";
    private static final String TAG2 = "====";
    private static boolean isShowLog = true;


    ////打印出类名(行号) 用法 LogUtil.out("send data"+name)
    public static void out(Object msg) {
        // ste[0] is out itself, so ste[1] is its direct caller, and that frame's class name and
        // line form the log tag.
        final StackTraceElement[] ste = new Throwable().getStackTrace();
        int line = 0;
        String className = "";
        if (ste.length >= 2) {
            className = ste[1].getClassName();
            line = ste[1].getLineNumber();
            if (isShowLog) {
                // Only String, Integer and Boolean messages reach the log; any other type produces
                // no output.
                if (msg instanceof String) {
                    Log.e(className + "(" + line + ") :", (String) msg);
                } else if (msg instanceof Integer) {
                    int aaa = (int) msg;
                    Log.e(className + "(" + line + ") :", aaa + "");
                } else if (msg instanceof Boolean) {
                    boolean aaa = (boolean) msg;
                    Log.e(className + "(" + line + ") :", aaa + "");
                } else {
                    new ClassCastException("not String Integer Boolen");
                }
            }
        } else
            new NullPointerException("can't get class name");
    }


    public static void showOkPost(String message) {
        if (isShowLog) {
            Log.e("okPost", message);
        }
    }

    public static void showMsg(String showmsg, String message) {
        if (isShowLog) {
            Log.e("showMsg", showmsg + ":" + message);
        }
    }

    public static void showThumbMsg(String message) {
        if (isShowLog) {
            Log.d("showThumb", message);
        }
    }

    public static void showBigMsg(String message) {
        if (isShowLog) {
            Log.d("showBigPic", message);
        }
    }

    public static void showOkResult(String message) {
        if (isShowLog) {
            Log.d("showOkResult", message);
        }

    }

    public static void showUpLoad(String message) {
        if (isShowLog) {
            Log.d("showUpLoad", message);
        }

    }

    public static void showDownLoad(String message) {
        if (isShowLog) {
            Log.d("showDownLoad", message);
        }

    }

    // 支持log文本过长
    public static void LogE(String message) {
        if (isShowLog) {
            StackTraceElement stackTraceElement = getTargetStackTraceElement();
            // The caller's file:line goes out as a separate entry under TAG, and the message
            // follows under TAG2.
            Log.e(TAG, "(" + stackTraceElement.getFileName() + ":" + stackTraceElement.getLineNumber() + ")");
            // Long text is sent in 4000-character slices tagged with their start offset. For
            // example, a 9000-character message logs under ====0, ====4000 and ====8000, and the
            // last slice holds 1000 characters.
            if (message.length() > 4000) {
                for (int i = 0; i < message.length(); i += 4000) {
                    if (i + 4000 < message.length()) Log.e(TAG2 + i, message.substring(i, i + 4000));
                    else Log.e(TAG2 + i, message.substring(i, message.length()));
                }
            } else
                Log.e(TAG2, message);
        }

    }

    // 支持log文本过长
    public static void LogE(String message, Exception e) {
        if (isShowLog) {
            StackTraceElement stackTraceElement = getTargetStackTraceElement();
            Log.e(TAG, "(" + stackTraceElement.getFileName() + ":" + stackTraceElement.getLineNumber() + ")");
            // Uses the same slicing as the one-argument LogE, but the exception is attached to
            // every slice, so its stack trace repeats once per chunk.
            if (message.length() > 4000) {
                for (int i = 0; i < message.length(); i += 4000) {
                    if (i + 4000 < message.length()) Log.e(TAG2 + i, message.substring(i, i + 4000), e);
                    else Log.e(TAG2 + i, message.substring(i, message.length()), e);
                }
            } else
                Log.e(TAG2, message, e);
        }

    }

    /**
     * Returns the first frame after a run of LogUtils frames, which is the code that called into
     * LogUtils. Returns null if no such frame is found.
     */
    private static StackTraceElement getTargetStackTraceElement() {
        StackTraceElement targetStackTrace = null;
        boolean shouldTrace = false;
        for (StackTraceElement stackTraceElement : Thread.currentThread().getStackTrace()) {
            boolean isLogMethod = stackTraceElement.getClassName().equals(LogUtils.class.getName());
            if (shouldTrace && !isLogMethod) {
                targetStackTrace = stackTraceElement;
                break;
            }
            // shouldTrace records whether the previous frame was in LogUtils. The frames before it
            // (Thread.getStackTrace and the VM) are not LogUtils frames, so they are passed over.
            shouldTrace = isLogMethod;
        }
        return targetStackTrace;
    }

}
