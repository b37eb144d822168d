/*
 * Parameters for a delete request: a cmd string and a list of path strings, so several paths go in
 * one call.
 */
package com.jalterel.catdrive.vcard.vo;

import java.util.List;

public class ReqParamsDelFile   {
    public String cmd;
    public List<String> path;

    @Override
    public String toString() {
        return "ReqParamsDelFile{" +
                "cmd='" + cmd + '\'' +
                ", path=" + path +
                '}';
    }
}
