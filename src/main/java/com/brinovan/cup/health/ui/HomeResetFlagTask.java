/*
 * Timer task that resets the static HomeActivity2.backPressed flag to false when its Timer fires.
 */
package com.brinovan.cup.health.ui;

import java.util.TimerTask;

class HomeResetFlagTask extends TimerTask {
    final HomeActivity2 homeActivity2;

    HomeResetFlagTask(HomeActivity2 homeActivity2) {
        this.homeActivity2 = homeActivity2;
    }
    @Override
    public void run() {
        HomeActivity2.backPressed=false;
    }
}
