/*
 * Parameters for making a directory: cmd, path, newname and an int overwrite setting.
 */
package com.jalterel.catdrive.camerareplay.vo;

public class ReqParamsMkDir {

    public String cmd;
    public String path;
    public String newname;
    public int overwrite;
}
