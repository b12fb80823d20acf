/*
 * Swipe listener for the medical card list. Its start and end callbacks run no code, and the
 * position they receive is not read.
 */
package com.brinovan.cup.health.ui;

import com.brinovan.cup.health.ui.view.PullToRefreshSwipeMenuListView;

class MedicalCardSwipeListener implements PullToRefreshSwipeMenuListView.OnSwipeListener {
    final MedicalCardManagerActivity activity;

    MedicalCardSwipeListener(MedicalCardManagerActivity medicalCardManagerActivity) {
        this.activity = medicalCardManagerActivity;
    }

    @Override
    public void onSwipeStart(int position) {
        // swipe start

    }

    @Override
    public void onSwipeEnd(int position) {
        // swipe end
    }
}
