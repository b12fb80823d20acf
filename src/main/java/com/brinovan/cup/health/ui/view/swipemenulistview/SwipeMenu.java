/*
 * Holds an ordered list of SwipeMenuItem; PullToRefreshSwipeMenuListView turns each item into an
 * ImageView button in this order.
 */
package com.brinovan.cup.health.ui.view.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

/**
 * The items revealed when a list row is swiped left, in order from left to right.
 */
public class SwipeMenu {
    private final List<SwipeMenuItem> mItems = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        mItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        // Returns the list itself, not a copy, so changes made through it alter the menu.
        return mItems;
    }
}
