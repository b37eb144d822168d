/*
 * Shows, hides and toggles the soft keyboard through the input method service, which is taken from
 * the application context so that callers need no Context of their own.
 */
package com.jalterel.catdrive.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.jalterel.catdrive.MyApplication;

/**
 * 软键盘
 */
public class KeyBoardUtil {

    private static InputMethodManager getInputMethodManager() {
        return (InputMethodManager) MyApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * 输入框获取焦点并弹出键盘；延迟弹出，等对话框或界面显示出来
     */
    public static void showKeyboard(final EditText editText) {
        // Making the field focusable in touch mode first lets requestFocus succeed, so the
        // keyboard is requested for a focused view.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // The runnable runs on the view's UI thread 200 ms later, and the service is looked up at
        // that moment.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                getInputMethodManager().showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 200);
    }

    /**
     * 收起当前界面的键盘
     */
    public static void hideKeyboard() {
        // Returns quietly when no activity is current.
        Activity activity = AppManager.getInstance().currentActivity();
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view still supplies a window token, so the hide
            // request targets the current window.
            view = activity.getWindow().getDecorView();
        }
        getInputMethodManager().hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 键盘显示时收起，收起时显示
     */
    public static void showOrhideKeyBoard() {
        getInputMethodManager().toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
