/*
 * Builds the mall tab. It inflates the layout, binds views with ButterKnife, wires the three menu
 * items to the click handler, fills the list with a MallListAdapter and sets up an image banner
 * with page-indicator dots. A MallBannerScroller advances the pager every 2500 ms. Page selection
 * recolours the dots, a touch on the pager pauses auto-paging until release or cancel, and onPause
 * stops it. The scroller reads mViewPager and its adapter directly, so the banner must be bound
 * and given an adapter before the scroller starts.
 */
package com.brinovan.cup.health.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.core.BaseFragment;
import com.brinovan.cup.health.ui.adapter.ImagePagerAdapter;
import com.brinovan.cup.health.ui.adapter.MallListAdapter;
import com.brinovan.cup.health.utils.DensityUtil;

public class MallFragment extends BaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener, View.OnTouchListener {

    @Bind(R.id.vp_banner)
    ViewPager mViewPager;
    @Bind(R.id.dots_container)
    LinearLayout mDotContainer;

    @Bind(R.id.menu_item1)
    LinearLayout mMenuItem1;
    @Bind(R.id.menu_item2)
    LinearLayout mMenuItem2;
    @Bind(R.id.menu_item3)
    LinearLayout mMenuItem3;
    @Bind(R.id.listView)
    ListView mListView;
    Toolbar mToolbar;

    private int[] bannerImages;
    private MallBannerScroller bannerScroller;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout_* attributes are not resolved
        // against a container.
        View view = inflater.inflate(R.layout.fragment_tab_mall, null);
        ButterKnife.bind(this, view);
        initEvents();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here releases the ButterKnife-bound view fields together with the destroyed
        // view.
        ButterKnife.unbind(this);
    }

    private void initEvents() {
        mMenuItem1.setOnClickListener(this);
        mMenuItem2.setOnClickListener(this);
        mMenuItem3.setOnClickListener(this);

        mListView.setAdapter(new MallListAdapter(mActivity));

        initBanner();
    }

    private void initBanner() {
        // Each entry is a drawable resource id; the array length sets both the page count and the
        // dot count, here three.
        bannerImages = new int[] {
                R.mipmap.homepage_banner, R.mipmap.homepage_banner,
                R.mipmap.homepage_banner};
        // Old dots are cleared first so the dot count still equals the page count when the banner
        // is built again on a recreated view.
        mDotContainer.removeAllViews();
        for (int i = 0; i < bannerImages.length; i++) {
            View dot = new View(mActivity);
            dot.setBackgroundResource(R.mipmap.page_marker_nor);
            // Dots are 12 by 12 raw pixels while the gap is converted from 14 dip, so spacing
            // scales with screen density and dot size does not.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(12, 12);
            // The first dot gets no left margin and starts with the selected marker, matching the
            // pager's initial page 0.
            if (i != 0) {
                layoutParams.leftMargin = DensityUtil.dip2px(14f);
            } else {
                dot.setBackgroundResource(R.mipmap.page_marker_pre);
            }
            mDotContainer.addView(dot, layoutParams);
        }
        mViewPager.setAdapter(new ImagePagerAdapter(mActivity, bannerImages));
        mViewPager.setOnTouchListener(this);
        mViewPager.setOnPageChangeListener(this);

        // The scroller survives view recreation, and start() cancels any pending run, so building
        // the banner again still leaves a single cycle.
        if (bannerScroller == null) {
            bannerScroller = new MallBannerScroller(this);
        }
        bannerScroller.start();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                return;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only the dot whose index equals the new page gets the selected marker; on page 2 of 3,
        // dots 0 and 1 show the normal marker and dot 2 the selected one.
        for (int i = 0; i < mDotContainer.getChildCount(); i++) {
            mDotContainer.getChildAt(i).setBackgroundResource(i == position ? R.mipmap.page_marker_pre : R.mipmap.page_marker_nor);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Auto-paging halts while the fragment is paused; it restarts on the next touch release or
        // cancel on the pager, or when initBanner runs again.
        if (bannerScroller != null) bannerScroller.stop();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // A press pauses auto-paging so it does not move the page under the user's drag; release
        // or cancel restarts the full 2500 ms delay.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                bannerScroller.stop();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                bannerScroller.start();
                break;
        }
        // Returning false leaves the event unconsumed, so the ViewPager still handles the swipe.
        return false;
    }
}
