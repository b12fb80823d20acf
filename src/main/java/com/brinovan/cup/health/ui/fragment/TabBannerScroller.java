/*
 * Auto-pages the home tab's banner every 2500 ms, wrapping from the last page of bannerAdapter to
 * page 0, and reposts itself until stop() removes it.
 */
package com.brinovan.cup.health.ui.fragment;

import android.os.Handler;

class TabBannerScroller extends Handler implements Runnable {
    final TabHomeFragment fragment;

    TabBannerScroller(TabHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {

        int currentItem = fragment.mViewPager.getCurrentItem();
        if (currentItem == fragment.bannerAdapter.getCount()- 1) {
            currentItem = 0;
        } else {
            currentItem += 1;
        }
        fragment.mViewPager.setCurrentItem(currentItem);
        postDelayed(this, 2500);
    }

    public void start() {
        // Stopping first keeps a single pending run, so calling start repeatedly does not speed up
        // paging.
        stop();
        postDelayed(this, 2500);
    }

    public void stop() {
        removeCallbacks(this);
    }
}
