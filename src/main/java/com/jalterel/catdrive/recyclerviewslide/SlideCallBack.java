/*
 * Lets an implementer report, as a float, how far a row may slide.
 */
package com.jalterel.catdrive.recyclerviewslide;

/**
 * 返回侧滑action的最大宽度
 */
public interface SlideCallBack {
    float getActionWidth();
}
