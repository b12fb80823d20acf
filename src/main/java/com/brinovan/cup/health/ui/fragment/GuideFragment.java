/*
 * Shows the guide as a three-page ViewPager with a FixedIndicatorView, joined in createView
 * through an IndicatorViewPager and the inner GuideAdapter2. The adapter creates the page
 * fragments and stores them in fields. The scroll listener added in initListeners reads those
 * fields to start page animations partway through a drag, and it hides the indicator near the last
 * page. A back press finishes the host activity.
 */
package com.brinovan.cup.health.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.brinovan.cup.health.core.BaseApplication;
import com.brinovan.cup.health.R;
import com.brinovan.cup.health.utils.BaseFragment;

/**
 * 引导页
 */

public class GuideFragment extends BaseFragment {
    private Guide2Fragment guide2Fragment;
    private Guide3Fragment guide3Fragment;
    private Guide1Fragment guide1Fragment;
    private ViewPager viewPager;
    private FixedIndicatorView indicator;
    /**
     * Serves as both the adapter's page count and the offscreen limit. A limit of 3 is more than
     * the two other pages any page can have, so once created, all three page fragments are kept by
     * the pager.
     */
    private int pageCount = 3;

    public static GuideFragment newInstance() {
        Bundle args = new Bundle();
        GuideFragment fragment = new GuideFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_guide, container, false);
        viewPager = rootView.findViewById(R.id.viewPager);
        viewPager.setOffscreenPageLimit(pageCount);
        indicator = rootView.findViewById(R.id.guide_indicator);

        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(indicator, viewPager);
        GuideAdapter2 adapter2 = new GuideAdapter2(getChildFragmentManager());
        indicatorViewPager.setAdapter(adapter2);


        return rootView;
    }

    @Override
    public void initListeners() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Example: position 1 with offset 0.6 (more than halfway to page 2) hides the
                // indicator, and dragging back to offset 0.4 shows it again.
                if (position == 2 || (position == 1 && positionOffset > 0.5)) {//第三页不显示底部指示器
                    indicator.setVisibility(View.GONE);
                } else {
                    indicator.setVisibility(View.VISIBLE);
                }
                try {
                    // Past 70 percent of a drag away from page 0, page 0's Guide2Fragment gets
                    // startGuideAnimation; past 70 percent away from page 1,
                    // Guide3Fragment.startAnimations runs. These calls repeat on every scroll
                    // callback beyond the threshold, and Guide3Fragment's animationStarted flag
                    // turns the repeats into no-ops.
                    if(position == 0 && positionOffset>0.7){
                        GuideFragment.this.guide2Fragment.startGuideAnimation();
                    }
                    if(position == 1 && positionOffset>0.7){
                        GuideFragment.this.guide3Fragment.startAnimations();
                    }
                }catch (Exception e){
                    // 页面尚未创建时忽略
                }

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void bindData() {

    }

    @Override
    public void handleClick(View v) {

    }

    @Override
    protected void onPositiveClick(int from) {

    }

    @Override
    protected void onNegativeClick(int from) {

    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (enter) {
            return AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
        } else {
            return AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Finishes the activity held by BaseFragment and returns true to mark the press as
        // handled.
        activity.finish();
        return true;
    }

    /**
     * Supplies one indicator tab per page from the tab_guide layout and reuses convertView when
     * one is passed in.
     */
    private class GuideAdapter2 extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        public GuideAdapter2(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = LayoutInflater.from(BaseApplication.application).inflate(R.layout.tab_guide, container, false);
            }
            return convertView;
        }

        /**
         * Maps position 0 to Guide2Fragment, 1 to Guide3Fragment and 2 to Guide1Fragment, and
         * stores each instance in its field for the scroll listener.
         */
        @Override
        public Fragment getFragmentForPage(int position) {
            // 初始化每个page
            switch (position) {
                case 0:
                    guide2Fragment = Guide2Fragment.newInstance();
                    return guide2Fragment;
                case 1:
                    guide3Fragment = Guide3Fragment.newInstance();
                    return guide3Fragment;
                case 2:
                    guide1Fragment = Guide1Fragment.newInstance();
                    return guide1Fragment;
                // Not reached while pageCount is 3. Any other position would get a new
                // Guide2Fragment and replace the stored reference.
                default:
                    guide2Fragment = Guide2Fragment.newInstance();
                    return guide2Fragment;
            }
        }

    }
}
