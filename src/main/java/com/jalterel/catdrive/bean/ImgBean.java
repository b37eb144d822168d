package com.jalterel.catdrive.bean;

/**
 * Entry of the thumbnail list kept in Thumb.
 */
public class ImgBean {
}
