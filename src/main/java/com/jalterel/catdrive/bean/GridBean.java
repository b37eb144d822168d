package com.jalterel.catdrive.bean;

/**
 * One grid item of an {@link ImageBean2} group.
 */
public class GridBean {
}
