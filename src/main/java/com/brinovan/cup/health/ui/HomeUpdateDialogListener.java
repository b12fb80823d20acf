/*
 * Handles the button chosen in the update dialog: status 5 leaves everything as it is, while any
 * other status exits the application and finishes the home activity.
 */
package com.brinovan.cup.health.ui;

import com.brinovan.cup.health.core.BaseApplication;
import com.umeng.update.UmengDialogButtonListener;

class HomeUpdateDialogListener implements UmengDialogButtonListener {
    final HomeActivity2 homeActivity2;
    HomeUpdateDialogListener(HomeActivity2 homeActivity2) {
        this.homeActivity2 = homeActivity2;
    }
    @Override
    public void onClick(int status) {
        switch (status) {
            case 5:
                break;
            default:
                // any other button closes the app
                BaseApplication.getInstance().exit();
                // Exit runs first, then the home activity is finished.
                homeActivity2.finish();
                break;
        }
    }
}
