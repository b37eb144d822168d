/*
 * Tells a single tap from a double tap on a View using a 350 ms window. The first click clears
 * flag and starts a thread that sleeps for that long. A second click inside the window sets flag
 * again and fires OnDoubleClick at once, so the sleeping thread then finds flag set and does
 * nothing. Otherwise the thread sets flag itself and posts the view to a handler that calls
 * OnSingleClick.
 */
package com.jalterel.catdrive.util.doubclick;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 为控件设置双击监听器。
 */

public class DoubleClick {

    public static void registerDoubleClickListener(final View view, final OnDoubleClickListener listener) {

        // With a null listener the method returns and leaves the view's current click listener in
        // place.
        if (null == listener)
            return;

        view.setOnClickListener(new View.OnClickListener() {

            private static final int DOUBLE_CLICK_TIME = 350;

            private boolean flag = true;

            // Created along with the click listener, so OnSingleClick runs on the Looper of the
            // thread that called registerDoubleClickListener.
            private Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    listener.OnSingleClick((View) msg.obj);
                }
            };

            @Override
            public void onClick(final View v) {
                // For example, clicks at 0 and 200 ms give one double click; clicks at 0 and 400
                // ms give a single click near 350 ms, and the second click starts a new window.
                if (flag) {
                    flag = false;
                    // 如果一定时间内没有再次点击,则视为单击
                    new Thread() {
                        public void run() {
                            try {
                                Thread.sleep(DOUBLE_CLICK_TIME);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            if (!flag) {
                                flag = true;
                                Message message = handler.obtainMessage();
                                message.obj = v;
                                handler.sendMessage(message);
                            }
                        }
                    }.start();

                } else {
                    flag = true;
                    listener.OnDoubleClick(v);
                }
            }
        });
    }

}
