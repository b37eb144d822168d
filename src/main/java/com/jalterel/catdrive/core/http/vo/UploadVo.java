/*
 * Upload reply data: the path string from the upload response.
 */
package com.jalterel.catdrive.core.http.vo;

public class UploadVo {

    public String path;
}
