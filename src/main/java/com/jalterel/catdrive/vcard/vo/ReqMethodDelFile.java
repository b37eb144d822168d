/*
 * Delete-file request whose params are a ReqParamsDelFile.
 */
package com.jalterel.catdrive.vcard.vo;

public class ReqMethodDelFile extends ReqBaseMethod<ReqParamsDelFile> {
}
