/*
 * Result of a format-state query; isFormatHDSuccess combines two ways the response can report
 * success.
 */
package com.jalterel.catdrive.bean.net;

import android.text.TextUtils;

public class RespGetFormatHDState {
    public String result; // 格式化状态
    /**
     * Starts at -2, so an object whose state is never set can count as a success only through
     * result.
     */
    public int state = -2;
    public String msg; // 信息

    @Override
    public String toString() {
        return "RespGetFormatHDState{" +
                "result='" + result + '\'' +
                ", state=" + state +
                ", msg='" + msg + '\'' +
                '}';
    }

    /**
     * TextUtils.equals is null-safe. With result null and state -2 this returns false; with result
     * "success" or state 1 it returns true.
     */
    public boolean isFormatHDSuccess() {
        return TextUtils.equals(result, "success") || (state == 1);
    }
}
