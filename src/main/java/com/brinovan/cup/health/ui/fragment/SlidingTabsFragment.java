/*
 * Shows a tab strip over a ViewPager. The layout is inflated in onCreateView; once it exists,
 * onViewCreated gives the pager a FourTabPagerAdapter and links the SlidingTabLayout to that
 * pager.
 */
package com.brinovan.cup.health.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.ui.adapter.FourTabPagerAdapter;
import com.brinovan.cup.health.ui.view.SlidingTabLayout;

public class SlidingTabsFragment extends Fragment {
    static final String LOG_TAG = "SlidingTabsBasicFragment";

    private SlidingTabLayout slidingTabs;
    private ViewPager mViewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_slidingtabs, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mViewPager = (ViewPager) view.findViewById(R.id.viewpager);
        // The pages use this fragment's child FragmentManager.
        mViewPager.setAdapter(new FourTabPagerAdapter(getChildFragmentManager()));

        slidingTabs = (SlidingTabLayout) view.findViewById(R.id.sliding_tabs);
        // The tab strip is linked after the adapter is set, so the pager already has its pages.
        slidingTabs.setViewPager(mViewPager);
    }

}
