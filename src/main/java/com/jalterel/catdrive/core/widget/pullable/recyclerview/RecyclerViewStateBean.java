/*
 * Value pair that PullableRecyclerView.setScrollerState writes and Scroll2StatePosition reads: the
 * first attached child's adapter position and its top in pixels.
 */
package com.jalterel.catdrive.core.widget.pullable.recyclerview;

public class RecyclerViewStateBean {
    private int position = 0;
    /**
     * Negative when that child is partly scrolled above the top edge.
     */
    private int lastoffset = 0;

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
