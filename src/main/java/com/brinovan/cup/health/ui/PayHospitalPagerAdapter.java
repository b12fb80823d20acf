/*
 * Pages between exactly two fragments kept in PayHospitalActivity's fragmentCache. That cache must
 * hold entries at indices 0 and 1 before the pager asks for them.
 */
package com.brinovan.cup.health.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class PayHospitalPagerAdapter extends FragmentPagerAdapter {

    final PayHospitalActivity activity;

    public PayHospitalPagerAdapter(PayHospitalActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 1 falls back to the cached fragment at index 0.
        if (position == 1) {
            return activity.fragmentCache.get(1);
        } else {
            return activity.fragmentCache.get(0);
        }
    }
}
