/*
 * Supplies a wheel's item count and the text shown at each index.
 */
package com.brinovan.cup.health.ui.view.widget;

/**
 * The items of a WheelView.
 */
public interface WheelViewAdapter {
    int getItemsCount();

    CharSequence getItemText(int index);
}
