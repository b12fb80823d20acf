/*
 * setViewPager fills mStrip with one equal-width TextView tab per adapter page and registers a
 * page-change listener on the pager. During a scroll that listener stores the left page and its
 * fraction in mPosition and mOffset; mStrip's dispatchDraw reads them to place the underline. On
 * selection, select recolours the tabs and squares up the underline. The pager needs its adapter
 * first, since count and titles are read once.
 */
package com.brinovan.cup.health.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of tabs titled by the pager adapter's page titles. A tap selects its page, and an underline
 * follows the pager as it scrolls.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private static final int SELECTED_COLOR = 0xFF1E88E5;
    private static final int NORMAL_COLOR = 0xFF666666;
    private final LinearLayout mStrip;
    private final Paint mPaint = new Paint();
    private final float mDensity;
    /**
     * mPosition is the tab the underline starts from; mOffset is the fraction (0..1) of a tab
     * width it has moved toward the next tab.
     */
    private int mPosition;
    private float mOffset;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mPaint.setColor(SELECTED_COLOR);
        setHorizontalScrollBarEnabled(false);
        // Stretches mStrip to at least the scroll view's width so the weighted tabs share the
        // whole row.
        setFillViewport(true);
        mStrip = new LinearLayout(context) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                super.dispatchDraw(canvas);
                View tab = getChildAt(mPosition);
                if (tab == null) {
                    return;
                }
                // For example, tabs 180 px wide with position 1 (left edge 180) and offset 0.5 put
                // the underline from 270 to 450, halfway between the second and third tabs.
                float left = tab.getLeft() + mOffset * tab.getWidth();
                // The underline is a 3 dp bar along the strip's bottom edge.
                canvas.drawRect(left, getHeight() - 3 * mDensity, left + tab.getWidth(), getHeight(), mPaint);
            }
        };
        addView(mStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(final ViewPager viewPager) {
        // Clears the tabs from any earlier call before building the new ones.
        mStrip.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int pad = (int) (12 * mDensity);
        for (int i = 0; i < adapter.getCount(); i++) {
            final int page = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, pad, pad, pad);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(page);
                }
            });
            // Zero width with weight 1 splits the strip equally among the tabs.
            mStrip.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mPosition = position;
                mOffset = positionOffset;
                mStrip.invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Colours the tabs and places the underline for the page already showing, since no
        // selection event comes for it.
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        mPosition = position;
        // Drops any partial offset so the underline sits squarely under the selected tab.
        mOffset = 0;
        for (int i = 0; i < mStrip.getChildCount(); i++) {
            ((TextView) mStrip.getChildAt(i)).setTextColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
        }
        mStrip.invalidate();
    }
}
