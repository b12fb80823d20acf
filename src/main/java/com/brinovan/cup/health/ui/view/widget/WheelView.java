/*
 * The wheel holds only the index mCurrent and a pixel shift mOffset. onDraw renders the items
 * around mCurrent, displaced by mOffset. onTouchEvent moves mOffset with the finger and trades
 * each half item of travel for a step of mCurrent through change, which notifies the listeners.
 * setCurrentItem jumps through the same change path. Without an adapter, only the two selection
 * lines are drawn and touches are ignored.
 */
package com.brinovan.cup.health.ui.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker showing VISIBLE_ITEMS items with the current one in the middle between two lines.
 * Dragging moves the items; each item that passes the middle becomes current and is reported to the
 * changing listeners. On release the wheel settles on the current item.
 */
public class WheelView extends View {
    /**
     * Rows shown; with the 36 dp item height the default view height is 180 dp.
     */
    private static final int VISIBLE_ITEMS = 5;
    private final List<OnWheelChangedListener> mListeners = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private final int mItemHeight;
    private WheelViewAdapter mAdapter;
    private int mCurrent;
    /**
     * mOffset shifts all items in pixels and stays within half an item either way after each move.
     * mLastY is the previous event's y, used to compute each move.
     */
    private float mOffset;
    private float mLastY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mItemHeight = (int) (36 * mDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        mAdapter = adapter;
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrent;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /** Out-of-range and unchanged indexes are ignored. The wheel moves at once, animated or not. */
    public void setCurrentItem(int index, boolean animated) {
        // Nothing happens without an adapter, so an index set before setViewAdapter is dropped and
        // mCurrent stays 0.
        if (mAdapter == null || index < 0 || index >= mAdapter.getItemsCount() || index == mCurrent) {
            return;
        }
        // Clears any drag shift so the new item is drawn exactly in the middle.
        mOffset = 0;
        change(index);
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mListeners.add(listener);
    }

    private void change(int index) {
        int old = mCurrent;
        if (index != old) {
            mCurrent = index;
            // Loops over a copy so a listener may add listeners during the callback without
            // breaking the iteration.
            for (OnWheelChangedListener l : new ArrayList<>(mListeners)) {
                l.onChanged(this, old, index);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 80 dp by VISIBLE_ITEMS rows; resolveSize yields to an exact parent size or caps
        // at an AT_MOST size.
        setMeasuredDimension(resolveSize((int) (80 * mDensity), widthMeasureSpec),
                resolveSize(mItemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float center = getHeight() / 2f;
        mPaint.setColor(0xFFCCCCCC);
        // The two lines sit half an item above and below the middle, framing the current row.
        canvas.drawLine(0, center - mItemHeight / 2f, getWidth(), center - mItemHeight / 2f, mPaint);
        canvas.drawLine(0, center + mItemHeight / 2f, getWidth(), center + mItemHeight / 2f, mPaint);
        if (mAdapter == null) {
            return;
        }
        // Centres the text on the middle; ascent is negative, so ascent -30 and descent 8 put the
        // baseline 11 px below centre.
        float baseline = center - (mPaint.descent() + mPaint.ascent()) / 2;
        // half is 3, so rows -3..3 are drawn: one more than is visible on each side, so the next
        // item can slide in during a drag.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = mCurrent + i;
            // Positions before the first item or after the last are left blank.
            if (index < 0 || index >= mAdapter.getItemsCount()) {
                continue;
            }
            mPaint.setColor(i == 0 ? 0xFF222222 : 0xFF999999);
            canvas.drawText(String.valueOf(mAdapter.getItemText(index)), getWidth() / 2f,
                    baseline + i * mItemHeight + mOffset, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mAdapter == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                // Stops a parent such as a ScrollView from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                // Moving down brings earlier items to the middle, moving up later ones.
                while (mOffset > mItemHeight / 2f && mCurrent > 0) {
                    // For example, with item height 72, a 100 px drag down gives offset 100 > 36,
                    // so mCurrent drops by one and the offset becomes 28, now in range.
                    mOffset -= mItemHeight;
                    change(mCurrent - 1);
                }
                while (mOffset < -mItemHeight / 2f && mCurrent < mAdapter.getItemsCount() - 1) {
                    mOffset += mItemHeight;
                    change(mCurrent + 1);
                }
                // At either end no step is possible, so the shift is clamped to half an item
                // instead of growing.
                mOffset = Math.max(-mItemHeight / 2f, Math.min(mItemHeight / 2f, mOffset));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release snaps straight onto the current item, with no animation.
                mOffset = 0;
                break;
            default:
                break;
        }
        invalidate();
        // Returning true keeps the MOVE and UP events coming to this view.
        return true;
    }
}
