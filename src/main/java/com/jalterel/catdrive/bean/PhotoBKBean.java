package com.jalterel.catdrive.bean;

/**
 * Entry of the album backup file list carried by BakAlbumMessage.
 */
public class PhotoBKBean {
}
