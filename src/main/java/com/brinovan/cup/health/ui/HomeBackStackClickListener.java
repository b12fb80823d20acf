/*
 * Click listener that empties the home activity's support fragment back stack when pressed, if any
 * entries exist.
 */
package com.brinovan.cup.health.ui;

import android.support.v4.app.FragmentManager;
import android.view.View;

class HomeBackStackClickListener implements View.OnClickListener {
    final HomeActivity homeActivity;

    HomeBackStackClickListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onClick(View v) {
        FragmentManager fragmentManager = homeActivity.getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            // Flag 1 is POP_BACK_STACK_INCLUSIVE, and with a null name it pops every entry on the
            // back stack.
            fragmentManager.popBackStack(null, 1);
        }
    }
}
