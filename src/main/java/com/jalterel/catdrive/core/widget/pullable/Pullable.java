/*
 * Contract for a scrollable view to report whether it is at a position where a pull-down refresh
 * or a pull-up load-more may start.
 */
package com.jalterel.catdrive.core.widget.pullable;

public interface Pullable {
    boolean canPullDownToRefresh();

    boolean canPullUpToLoadMore();
}
