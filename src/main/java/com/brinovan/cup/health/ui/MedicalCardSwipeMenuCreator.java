/*
 * Builds the swipe menu for each medical card row: a single delete item with a red-orange
 * background (RGB F9 3F 25), a 90 dp width converted to pixels, and the ic_delete icon.
 */
package com.brinovan.cup.health.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.ui.view.swipemenulistview.SwipeMenu;
import com.brinovan.cup.health.ui.view.swipemenulistview.SwipeMenuCreator;
import com.brinovan.cup.health.ui.view.swipemenulistview.SwipeMenuItem;
import com.brinovan.cup.health.utils.DensityUtil;

class MedicalCardSwipeMenuCreator implements SwipeMenuCreator {
    final MedicalCardManagerActivity activity;

    MedicalCardSwipeMenuCreator(MedicalCardManagerActivity medicalCardManagerActivity) {
        this.activity = medicalCardManagerActivity;
    }

    @Override
    public void create(SwipeMenu menu) {
        // The item is built on the application context rather than on the activity.
        SwipeMenuItem deleteItem = new SwipeMenuItem(
                activity.getApplicationContext());
        deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                0x3F, 0x25)));
        // The pixel width comes from DensityUtil.dip2px(90), so it depends on the
        // display density.
        deleteItem.setWidth(DensityUtil.dip2px(90.0F));
        deleteItem.setIcon(R.mipmap.ic_delete);
        // Only this one item is added, so it sits at index 0 of the menu.
        menu.addMenuItem(deleteItem);
    }
}
