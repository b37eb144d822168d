/*
 * Parameters for deleting files: a cmd string and a list of paths, so one request can name several
 * files.
 */
package com.jalterel.catdrive.camerareplay.vo;

import java.util.List;

public class ReqParamsDeleteFile {

    public String cmd;
    public List<String> path;
}
