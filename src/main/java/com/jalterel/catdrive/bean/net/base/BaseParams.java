/*
 * Plain parameter base holding one session string, with a toString for logging.
 */
package com.jalterel.catdrive.bean.net.base;

public class BaseParams {
    public String session;

    @Override
    public String toString() {
        return "BaseParams{" +
                "session='" + session + '\'' +
                '}';
    }
}
