/*
 * dispatchTouchEvent sorts each gesture into a mode, based on where it starts and how its first
 * moves go. A drag down at the top resizes the header container and, if released far enough, calls
 * IXListViewListener.onRefresh. A sideways drag on a row scrolls that MenuRow to reveal its menu,
 * then snaps it open or shut. setAdapter wraps the caller's adapter in MenuAdapter so that each
 * row is a MenuRow. A row builds its menu from mMenuCreator when it is created, so rows made
 * before setMenuCreator keep an empty menu. mRefreshing and mLoading stay set until stopRefresh
 * and stopLoadMore.
 */
package com.brinovan.cup.health.ui.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import com.brinovan.cup.health.ui.view.swipemenulistview.SwipeMenu;
import com.brinovan.cup.health.ui.view.swipemenulistview.SwipeMenuCreator;
import com.brinovan.cup.health.ui.view.swipemenulistview.SwipeMenuItem;

import java.util.List;

/**
 * ListView with a pull-down refresh header (one header row, so item click positions start at 1),
 * a footer with a hint that loads more when tapped, and a menu on each row, made by the
 * SwipeMenuCreator, that a left swipe reveals. Menu clicks report the adapter position.
 */
public class PullToRefreshSwipeMenuListView extends ListView {
    /**
     * Gesture modes. NONE holds until a mode is chosen; PULL drags the header; SWIPE drags a row's
     * menu; BLOCK swallows the rest of a gesture whose DOWN only closed an open menu. Once the
     * mode is not NONE, events stop reaching the ListView.
     */
    private static final int NONE = 0, PULL = 1, SWIPE = 2, BLOCK = 3;
    private final int mTouchSlop;
    /**
     * Header height in pixels (60 dp, so 120 at density 2). A release at or above it starts a
     * refresh, and the header is held at this height while refreshing.
     */
    private final int mRefreshHeight;
    /**
     * Its layout height is the visible pull distance. The list holds the outer LinearLayout, so
     * the header row stays in the list even at zero height.
     */
    private final LinearLayout mHeaderContainer;
    private final TextView mHeaderHint;
    private final TextView mHeaderTime;
    private final TextView mFooter;
    /**
     * mRefreshing and mLoading stay true from start until stopRefresh or stopLoadMore, so a second
     * pull or footer tap in the meantime starts nothing new.
     */
    private boolean mPullRefresh, mPullLoad, mRefreshing, mLoading;
    private String mFooterHint;
    private IXListViewListener mListener;
    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mMenuItemClickListener;
    private OnSwipeListener mSwipeListener;
    /**
     * Captured on ACTION_DOWN. mStartHeight lets a pull during a refresh grow from the held
     * height; mStartScroll lets a swipe continue from an already open menu.
     */
    private int mMode, mStartHeight, mStartScroll;
    private float mDownX, mDownY;
    /**
     * mTouched is the MenuRow under the DOWN, or null. mOpen is the one row whose menu is left
     * open, if any.
     */
    private MenuRow mTouched, mOpen;

    public PullToRefreshSwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRefreshHeight = (int) (60 * dp);
        mHeaderContainer = new LinearLayout(context);
        mHeaderContainer.setOrientation(LinearLayout.VERTICAL);
        // Bottom gravity plus the bottom padding keeps the hint and time pinned low, so they
        // appear first as the container grows.
        mHeaderContainer.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        mHeaderContainer.setPadding(0, 0, 0, (int) (8 * dp));
        mHeaderHint = new TextView(context);
        mHeaderTime = new TextView(context);
        mHeaderTime.setTextSize(12);
        mHeaderContainer.addView(mHeaderHint);
        mHeaderContainer.addView(mHeaderTime);
        LinearLayout header = new LinearLayout(context);
        header.addView(mHeaderContainer, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        // Added in the constructor so it precedes any setAdapter call; passing false means the
        // header row itself can never be clicked.
        addHeaderView(header, null, false);
        mFooter = new TextView(context);
        mFooter.setGravity(Gravity.CENTER);
        mFooter.setPadding(0, (int) (12 * dp), 0, (int) (12 * dp));
        // Hidden until setPullLoadEnable(true, ...). The FrameLayout stays in the list either way,
        // so tapping it still reaches this listener, which checks mPullLoad.
        mFooter.setVisibility(GONE);
        FrameLayout footer = new FrameLayout(context);
        footer.addView(mFooter, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs only when loading is enabled, no load is in progress and a listener is set.
                // mLoading blocks repeat taps until stopLoadMore.
                if (mPullLoad && !mLoading && mListener != null) {
                    mLoading = true;
                    mFooter.setText("正在加载...");
                    mListener.onLoadMore();
                }
            }
        });
        addFooterView(footer, null, false);
        setHeaderHeight(0);
    }

    public void setPullRefreshEnable(boolean enable) {
        mPullRefresh = enable;
    }

    public void setPullLoadEnable(boolean enable, String footerHint) {
        mPullLoad = enable;
        // Kept so that stopLoadMore can restore this text after the loading text.
        mFooterHint = footerHint;
        mFooter.setText(footerHint);
        mFooter.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        mMenuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mMenuItemClickListener = listener;
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        mSwipeListener = listener;
    }

    public void setRefreshTime(String time) {
        // A null time clears the line; any other value is shown after a fixed prefix.
        mHeaderTime.setText(time == null ? "" : "最近更新：" + time);
    }

    public void stopRefresh() {
        // Acts only during a refresh. mRefreshing is cleared before setHeaderHeight, so the hint
        // also resets to the pull text.
        if (mRefreshing) {
            mRefreshing = false;
            setHeaderHeight(0);
        }
    }

    public void stopLoadMore() {
        // Unconditional: restores the footer hint even when no load was running.
        mLoading = false;
        mFooter.setText(mFooterHint);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The wrapped MenuAdapter is what the list sees; a null adapter is passed through
        // unwrapped.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = mHeaderContainer.getLayoutParams();
        // Clamps an upward drag (negative height) to 0.
        lp.height = Math.max(0, height);
        mHeaderContainer.setLayoutParams(lp);
        // Picks the hint by state. The refreshing text wins; otherwise the release text shows at
        // or past mRefreshHeight, and the pull text below it. For example, with mRefreshHeight
        // 120, a height of 130 shows the release text.
        mHeaderHint.setText(mRefreshing ? "正在刷新..." : lp.height >= mRefreshHeight ? "松开刷新" : "下拉刷新");
    }

    /** Sends the list a cancel, so it drops a gesture that the pull or the swipe takes over. */
    private void cancel(MotionEvent ev) {
        MotionEvent c = MotionEvent.obtain(ev);
        c.setAction(MotionEvent.ACTION_CANCEL);
        // Goes to super so that this class's own mode handling does not see the synthetic cancel.
        super.dispatchTouchEvent(c);
        c.recycle();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = y;
                mMode = NONE;
                mStartHeight = mHeaderContainer.getLayoutParams().height;
                // pointToPosition gives -1 off any row, and getChildAt returns null for an
                // out-of-range index, so mTouched ends up null there.
                View child = getChildAt(pointToPosition((int) x, (int) y) - getFirstVisiblePosition());
                mTouched = child instanceof MenuRow ? (MenuRow) child : null;
                mStartScroll = mTouched == null ? 0 : mTouched.getScrollX();
                // A touch outside the open menu only closes it.
                if (mOpen != null && mOpen != mTouched) {
                    mOpen.scrollTo(0, 0);
                    mOpen = null;
                    // In BLOCK mode the rest of the gesture is consumed, so the tap neither clicks
                    // a row nor starts a swipe or pull.
                    mMode = BLOCK;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - mDownX;
                float dy = y - mDownY;
                // A swipe needs a row with at least one menu button and a move past the slop that
                // is more horizontal than vertical. It is tested before pull, so a mostly sideways
                // drag never becomes a pull.
                if (mMode == NONE && mTouched != null && mTouched.mMenuView.getChildCount() > 0
                        && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    mMode = SWIPE;
                    // Cancels the list's own handling so the row loses its pressed state and no
                    // item click fires.
                    cancel(ev);
                    if (mSwipeListener != null) {
                        mSwipeListener.onSwipeStart(mTouched.mPosition);
                    }
                } else if (mMode == NONE && mPullRefresh && dy > mTouchSlop && getFirstVisiblePosition() == 0
                        && getChildCount() > 0 && getChildAt(0).getTop() >= getPaddingTop()) {
                    // Reached only with the list at its very top: position 0 (the header row) is
                    // first and has not moved above the padding, and the drag is downward past the
                    // slop.
                    mMode = PULL;
                    cancel(ev);
                }
                if (mMode == SWIPE) {
                    int max = mTouched.mMenuView.getWidth();
                    // scrollX is the start scroll minus dx, clamped to 0..menu width. With a 200
                    // px menu closed, dx -80 gives 80, dx -300 gives 200 and dx +50 gives 0.
                    mTouched.scrollTo((int) Math.max(0, Math.min(max, mStartScroll - dx)), 0);
                } else if (mMode == PULL) {
                    // The header grows by half the finger's travel: a 200 px drag adds 100 px.
                    setHeaderHeight(mStartHeight + (int) (dy / 2));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mMode == SWIPE) {
                    int max = mTouched.mMenuView.getWidth();
                    // Snaps by the halfway point. With a 200 px menu, scrollX 120 opens to 200 and
                    // 90 closes to 0.
                    boolean open = mTouched.getScrollX() > max / 2;
                    mTouched.scrollTo(open ? max : 0, 0);
                    // Only one row is tracked as open; a new DOWN elsewhere closes it.
                    mOpen = open ? mTouched : null;
                    if (mSwipeListener != null) {
                        mSwipeListener.onSwipeEnd(mTouched.mPosition);
                    }
                } else if (mMode == PULL) {
                    // A refresh starts only if none is running and the header reached the
                    // threshold. A pull during a refresh just springs back to the held height.
                    boolean start = !mRefreshing && mHeaderContainer.getLayoutParams().height >= mRefreshHeight;
                    // OR-ing keeps a refresh already in progress flagged.
                    mRefreshing |= start;
                    setHeaderHeight(mRefreshing ? mRefreshHeight : 0);
                    if (start && mListener != null) {
                        mListener.onRefresh();
                    }
                }
                break;
            default:
                break;
        }
        // In any mode but NONE the event is handled here alone. mMode is reset only by the next
        // DOWN, so the UP of a pull or swipe is consumed too.
        return mMode != NONE || super.dispatchTouchEvent(ev);
    }

    /** A row: the adapter's view with the swipe menu laid out beyond its right edge. */
    private class MenuRow extends ViewGroup {
        /**
         * Each row owns one SwipeMenu, built once in the constructor; a recycled row keeps its
         * menu.
         */
        final SwipeMenu mMenu = new SwipeMenu();
        final LinearLayout mMenuView;
        /**
         * Adapter position set by MenuAdapter.getView on every bind, and reported to the swipe and
         * menu listeners.
         */
        int mPosition;

        MenuRow(View content) {
            super(content.getContext());
            setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            addView(content);
            // Without a creator the menu stays empty, and a row with no buttons cannot be swiped.
            if (mMenuCreator != null) {
                mMenuCreator.create(mMenu);
            }
            mMenuView = new LinearLayout(getContext());
            List<SwipeMenuItem> items = mMenu.getMenuItems();
            for (int i = 0; i < items.size(); i++) {
                final int index = i;
                ImageView button = new ImageView(getContext());
                button.setBackground(items.get(i).getBackground());
                button.setImageDrawable(items.get(i).getIcon());
                button.setScaleType(ImageView.ScaleType.CENTER);
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes this row and clears mOpen before reporting, so the listener sees
                        // the menu already shut.
                        scrollTo(0, 0);
                        mOpen = null;
                        if (mMenuItemClickListener != null) {
                            mMenuItemClickListener.onMenuItemClick(mPosition, mMenu, index);
                        }
                    }
                });
                // The width comes from SwipeMenuItem.getWidth in pixels; buttons fill the row's
                // height.
                mMenuView.addView(button, new LinearLayout.LayoutParams(items.get(i).getWidth(),
                        LinearLayout.LayoutParams.MATCH_PARENT));
            }
            addView(mMenuView);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            View content = getChildAt(0);
            ViewGroup.LayoutParams lp = content.getLayoutParams();
            // The content is measured at its fixed LayoutParams height if positive, otherwise
            // unbounded so it takes its own height. lp may be null when the content was inflated
            // without a parent.
            content.measure(widthMeasureSpec, lp != null && lp.height > 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // The menu takes its natural width and exactly the content's height.
            mMenuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(content.getMeasuredHeight(), MeasureSpec.EXACTLY));
            // The row's size is the content's alone; the menu lies outside it and is reached only
            // by scrolling the row.
            setMeasuredDimension(content.getMeasuredWidth(), content.getMeasuredHeight());
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int w = getMeasuredWidth();
            int h = getMeasuredHeight();
            getChildAt(0).layout(0, 0, w, h);
            // The menu sits from x = w to w + menu width, beyond the right edge, so scrollTo(menu
            // width, 0) reveals it fully.
            mMenuView.layout(w, 0, w + mMenuView.getMeasuredWidth(), h);
        }
    }

    /** Wraps each row of the caller's adapter in a MenuRow. */
    private class MenuAdapter implements WrapperListAdapter {
        final ListAdapter mAdapter;

        MenuAdapter(ListAdapter adapter) {
            mAdapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled view is reused only if it is a MenuRow; its content child is offered to
            // the caller's adapter for reuse.
            MenuRow row = convertView instanceof MenuRow ? (MenuRow) convertView : null;
            View content = mAdapter.getView(position, row == null ? null : row.getChildAt(0), parent);
            // If the caller returned a different content view than the one offered, that view gets
            // a fresh MenuRow, since a row holds its content as child 0.
            if (row == null || row.getChildAt(0) != content) {
                row = new MenuRow(content);
            }
            row.mPosition = position;
            // Resets the scroll so that a recycled row never shows a menu left open at its old
            // position.
            row.scrollTo(0, 0);
            return row;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return mAdapter;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return mAdapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return mAdapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // Observers attach to the wrapped adapter, so its data-change notifications reach the
            // list directly.
            mAdapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mAdapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            // View types pass through unchanged, so a recycled MenuRow only returns to getView for
            // content of the same type.
            return mAdapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return mAdapter.isEmpty();
        }
    }

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    public interface OnMenuItemClickListener {
        /**
         * position is the row's adapter position; index is the tapped button's place in the menu,
         * counted from the left.
         */
        void onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public interface OnSwipeListener {
        void onSwipeStart(int position);

        void onSwipeEnd(int position);
    }
}
