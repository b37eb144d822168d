/*
 * Holds a session string and prints it in toString.
 */
package com.jalterel.catdrive.core.http.vo;

public class BaseParams {
    public String session;

    @Override
    public String toString() {
        return "BaseParams{" +
                "session='" + session + '\'' +
                '}';
    }
}
