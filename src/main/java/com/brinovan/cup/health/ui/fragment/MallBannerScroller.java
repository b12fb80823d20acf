/*
 * Auto-pages the mall banner: each run moves the pager one page forward, wrapping from the last
 * page to page 0, then reposts itself after 2500 ms until stop() removes it.
 */
package com.brinovan.cup.health.ui.fragment;

import android.os.Handler;

class MallBannerScroller extends Handler implements Runnable {
    final MallFragment fragment;

    MallBannerScroller(MallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {

        int currentItem = fragment.mViewPager.getCurrentItem();
        if (currentItem == fragment.mViewPager.getAdapter().getCount()- 1) {
            currentItem = 0;
        } else {
            currentItem += 1;
        }
        fragment.mViewPager.setCurrentItem(currentItem);
        postDelayed(this, 2500);
    }

    public void start() {
        // Removing any pending run first keeps one cycle queued, so repeated starts never speed up
        // paging.
        stop();
        postDelayed(this, 2500);
    }

    public void stop() {
        removeCallbacks(this);
    }
}
