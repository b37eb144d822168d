/*
 * Wraps the error object of a failed chunk; getError is null when the reply has none.
 */
package com.jalterel.catdrive.bean;

import com.jalterel.catdrive.core.http.vo.ErrorBean;

/**
 * Error reply of an upload chunk.
 */
public class UploadErrorBean {

    private ErrorBean error;

    public ErrorBean getError() {
        return error;
    }
}
