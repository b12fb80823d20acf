/*
 * Swipe listener for the insurance card list. Both of its callbacks run no code, so a swipe
 * triggers nothing beyond what the list view itself does.
 */
package com.brinovan.cup.health.ui;

import com.brinovan.cup.health.ui.view.PullToRefreshSwipeMenuListView;

class MedicareInsuranceSwipeListener implements PullToRefreshSwipeMenuListView.OnSwipeListener {

    final MedicareInsuranceCardActivity activity;

    MedicareInsuranceSwipeListener(MedicareInsuranceCardActivity medicareInsuranceCardActivity) {
        this.activity = medicareInsuranceCardActivity;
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
