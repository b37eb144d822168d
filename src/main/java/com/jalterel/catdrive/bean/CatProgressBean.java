/*
 * Describes one colored arc segment by its start angle and sweep. Segments are chained around a
 * circle by starting each one at the previous segment's end angle.
 */
package com.jalterel.catdrive.bean;

/**
 * 封装按比例绘画的 图形 信息
 * 颜色 ，以及在整体圆中开始的角度，划过的角度；
 */
public class CatProgressBean {
    /**
     * 结束的时候角度+开始的角度即为下一个开始的角度；
     */
    private float stratAngle = 0;
    /**
     * 划过的角度
     */
    private float weepAngle = 0;
    //画笔颜色
    private int color;

    public CatProgressBean(){}

    public CatProgressBean(int color, float stratAngle, float weepAngle){
        this.color = color;
        this.stratAngle = stratAngle;
        this.weepAngle = weepAngle;
    }

    /**
     * Adds the sweep to the start, and the result serves as the next segment's start; for example,
     * start 90 and sweep 45 give 135.
     */
    public float getEndAngle(){
        return stratAngle + weepAngle;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getStratAngle() {
        return stratAngle;
    }

    public void setStratAngle(float stratAngle) {
        this.stratAngle = stratAngle;
    }

    public float getWeepAngle() {
        return weepAngle;
    }

    public void setWeepAngle(float weepAngle) {
        this.weepAngle = weepAngle;
    }
}
