/*
 * Update-check callback for the home screen with an empty body, so every update result is ignored.
 */
package com.brinovan.cup.health.ui;

import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class HomeUpdateListener implements UmengUpdateListener {
    final HomeActivity2 homeActivity2;
    HomeUpdateListener(HomeActivity2 homeActivity2) {
        this.homeActivity2 = homeActivity2;
    }

    @Override
    public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
    }
}
