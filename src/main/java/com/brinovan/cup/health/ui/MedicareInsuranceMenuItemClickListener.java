/*
 * Opens the unbind popup from a row's swipe menu. It records the row in selectedPosition, has the
 * activity prepare the popup, shows it centred over mRoot and dims the background to 0.6 alpha.
 */
package com.brinovan.cup.health.ui;

import android.view.Gravity;

import com.brinovan.cup.health.ui.view.PullToRefreshSwipeMenuListView;
import com.brinovan.cup.health.ui.view.swipemenulistview.SwipeMenu;

class MedicareInsuranceMenuItemClickListener implements PullToRefreshSwipeMenuListView.OnMenuItemClickListener {
    final MedicareInsuranceCardActivity activity;

    MedicareInsuranceMenuItemClickListener(MedicareInsuranceCardActivity medicareInsuranceCardActivity) {
        this.activity = medicareInsuranceCardActivity;
    }

    @Override
    public void onMenuItemClick(int position, SwipeMenu menu, int index) {
        activity.selectedPosition = position;
        activity.showUnbindPopup();
        activity.popupWindow.showAtLocation(activity.mRoot, Gravity.CENTER, 0, 0);
        // MedicareInsurancePopupDismissListener sets the alpha back to 1 when the popup closes.
        activity.backgroundAlpha(0.6f);
    }
}
