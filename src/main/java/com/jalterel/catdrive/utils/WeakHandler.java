/*
 * Dispatches every message on the main looper to an IHandler that is kept only through a weak
 * reference.
 */
package com.jalterel.catdrive.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread Handler that holds its owner only weakly, so a delayed message cannot keep a
 * closed screen alive; messages that arrive after the owner is gone are dropped.
 */
public class WeakHandler extends Handler {

    public interface IHandler {
        void handleMsg(Message msg);
    }

    private final WeakReference<IHandler> mRef;

    public WeakHandler(IHandler handler) {
        super(Looper.getMainLooper());
        // The owner must be held strongly elsewhere: an IHandler referenced only here can be
        // collected, and its messages are then silently dropped.
        mRef = new WeakReference<>(handler);
    }

    @Override
    public void handleMessage(Message msg) {
        IHandler handler = mRef.get();
        if (handler != null) {
            handler.handleMsg(msg);
        }
    }
}
