/*
 * Supplies a fixed four-page pager; each page is a freshly inflated pager_item layout, titled Item
 * 1 to Item 4.
 */
package com.brinovan.cup.health.ui.fragment;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.brinovan.cup.health.R;

class SlidingTabsPagerAdapter extends PagerAdapter {
    final SlidingTabsFragment fragment;

    SlidingTabsPagerAdapter(SlidingTabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflating with attachToRoot false and adding the view by hand lets the view itself be
        // returned as the page key.
        View view = fragment.getActivity().getLayoutInflater()
                .inflate(R.layout.pager_item, container, false);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return o == view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are one-based: position 0 becomes Item 1.
        return "Item " + (position + 1);
    }

}
