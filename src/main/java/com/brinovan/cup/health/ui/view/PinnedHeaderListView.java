/*
 * The header is a TextView that is never added as a child. configureHeaderView asks the
 * IPinnedHeader adapter for a position's state, lets the adapter fill the view, then measures and
 * lays it out by hand. onLayout runs this for the first visible position after each layout, and
 * dispatchDraw paints the header after the rows so it covers them. mHeaderVisible carries the
 * decision from configure to draw.
 */
package com.brinovan.cup.health.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView that keeps the current section's title pinned at its top; the adapter (an
 * IPinnedHeader) fills the title and says where it stands.
 */
public class PinnedHeaderListView extends ListView {
    private final TextView mHeader;
    private boolean mHeaderVisible;

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Base padding of 8 dp: the header gets 16 dp at the sides and 4 dp above and below.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        mHeader = new TextView(context);
        mHeader.setPadding(2 * pad, pad / 2, 2 * pad, pad / 2);
        mHeader.setBackgroundColor(0xFFE8E8E8);
        mHeader.setTextColor(0xFF333333);
    }

    public void configureHeaderView(int position) {
        ListAdapter adapter = getAdapter();
        if (!(adapter instanceof IPinnedHeader)) {
            // Returns without touching mHeaderVisible or the header when the adapter does not
            // implement IPinnedHeader.
            return;
        }
        IPinnedHeader pinned = (IPinnedHeader) adapter;
        int state = pinned.getPinnedHeaderState(position);
        // State 0 hides the header; 1 and 2 both show it and differ only in where it sits.
        mHeaderVisible = state != 0;
        if (mHeaderVisible) {
            pinned.configurePinnedSectionView(mHeader, position);
            // Gives the header the list's exact width and lets it choose its own height.
            mHeader.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = mHeader.getMeasuredHeight();
            int top = 0;
            View first = getChildAt(0);
            // Pushed-up case, for example: header height 40 and first child bottom at 25 give top
            // -15, so the header spans -15..25 and rises with the row below it.
            if (state == 2 && first != null && first.getBottom() < height) {
                top = first.getBottom() - height;
            }
            mHeader.layout(0, top, getWidth(), top + height);
        }
        // The header is not a child, so nothing else triggers a redraw when it changes.
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs after super.onLayout so that getWidth and the children's positions are up to date.
        configureHeaderView(getFirstVisiblePosition());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mHeaderVisible) {
            canvas.save();
            // View.draw paints at the view's own origin, so the canvas is shifted to the header's
            // top, which may be negative.
            canvas.translate(0, mHeader.getTop());
            mHeader.draw(canvas);
            canvas.restore();
        }
    }
}
