/*
 * Supplies a three-page view pager whose fragments come from FragmentFactory by position.
 * FragmentPagerAdapter asks for a page's fragment only when it does not already hold one for that
 * position.
 */
package com.brinovan.cup.health.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brinovan.cup.health.ui.fragment.FragmentFactory;

public class TabPagerAdapter extends FragmentPagerAdapter {
    private final int tabCount;

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
        this.tabCount = 3;
    }

    @Override
    public int getCount() {
        return tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        return FragmentFactory.getFragment(position);
    }
}
