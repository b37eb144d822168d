/*
 * Plain mutable holder for two ints, an adapter position and an offset, kept as a saved scroll
 * state.
 */
package com.jalterel.catdrive.bean;

/**
 * 自定义类用来存放  Adapter 的每个 item 的到顶部的距离。
 * 用来恢复 RecylerView 的滑动状态
 */
public class RecyclerViewStateBean {
    /**
     * Both fields default to 0, but the only constructor overwrites them, so every instance holds
     * the caller's values.
     */
    private int position=0;
    private int lastoffset=0;

    public RecyclerViewStateBean(int position, int lastoffset) {
        this.position = position;
        this.lastoffset = lastoffset;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getLastoffset() {
        return lastoffset;
    }

    public void setLastoffset(int lastoffset) {
        this.lastoffset = lastoffset;
    }

    @Override
    public String toString() {
        return "RecyclerViewStateBean{" +
                "position=" + position +
                ", lastoffset=" + lastoffset +
                '}';
    }
}
