/*
 * PullToRefreshSwipeMenuListView calls create once per new row, on that row's empty SwipeMenu.
 */
package com.brinovan.cup.health.ui.view.swipemenulistview;

/**
 * Fills the swipe menu of a list row with its items.
 */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
