// Stand-in for the handmark Android-PullToRefresh library, which no registry serves: a vertical
// wrapper whose refreshable view can be pulled at its start (and, in Mode.BOTH, at its end) to
// ask the listener for a refresh. Only the members this app calls.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    private static final int START = 1, END = 2;
    final LoadingLayout mHeader;
    final LoadingLayout mFooter;
    final T mRefreshableView;
    private final int mTouchSlop;
    private final int mThreshold;
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> mListener;
    private OnRefreshListener2<T> mListener2;
    private int mPulling;
    private int mRefreshing;
    private float mInitialY;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // A fixed 60dp release distance here, whereas the library releases once the pull reaches
        // the indicator's own height.
        mThreshold = (int) (60 * context.getResources().getDisplayMetrics().density);
        mHeader = new LoadingLayout(context, true, mThreshold, "下拉刷新", "松开刷新", "正在刷新...");
        mFooter = new LoadingLayout(context, false, mThreshold, "上拉加载更多", "松开加载更多", "正在加载...");
        mHeader.setPulledHeight(0, false);
        mFooter.setPulledHeight(0, false);
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Makes the wrapped view; it may place mHeader inside itself. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final void setMode(Mode mode) {
        mMode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        mListener = listener;
        mListener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mListener2 = listener;
        mListener = null;
    }

    public final ILoadingLayout getLoadingLayoutProxy() {
        return getLoadingLayoutProxy(true, true);
    }

    public final ILoadingLayout getLoadingLayoutProxy(final boolean includeStart, final boolean includeEnd) {
        return new ILoadingLayout() {
            @Override
            public void setLastUpdatedLabel(CharSequence label) {
                if (includeStart) mHeader.setLastUpdatedLabel(label);
                if (includeEnd) mFooter.setLastUpdatedLabel(label);
            }

            @Override
            public void setPullLabel(CharSequence label) {
                if (includeStart) mHeader.setPullLabel(label);
                if (includeEnd) mFooter.setPullLabel(label);
            }

            @Override
            public void setReleaseLabel(CharSequence label) {
                if (includeStart) mHeader.setReleaseLabel(label);
                if (includeEnd) mFooter.setReleaseLabel(label);
            }
        };
    }

    /** Ends a refresh: the indicators close and the view can be pulled again. */
    public final void onRefreshComplete() {
        // Snaps shut at once here, whereas the library scrolls the indicator closed.
        mRefreshing = 0;
        mHeader.setPulledHeight(0, false);
        mFooter.setPulledHeight(0, false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mInitialY = ev.getY();
            mPulling = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mPulling == 0 && mRefreshing == 0) {
            float dy = ev.getY() - mInitialY;
            if (dy > mTouchSlop && mMode != Mode.DISABLED && isReadyForPullStart()) {
                mPulling = START;
            } else if (-dy > mTouchSlop && mMode == Mode.BOTH && isReadyForPullEnd()) {
                mPulling = END;
            }
        }
        return mPulling != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mPulling == 0) {
            return false;
        }
        LoadingLayout layout = mPulling == START ? mHeader : mFooter;
        float dy = (ev.getY() - mInitialY) * (mPulling == START ? 1 : -1);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Grows the indicator here, whereas the library scrolls the whole wrapper by that
                // half distance.
                layout.setPulledHeight((int) (dy / 2), false);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int end = mPulling;
                mPulling = 0;
                if (layout.getPulledHeight() < mThreshold) {
                    layout.setPulledHeight(0, false);
                    break;
                }
                mRefreshing = end;
                layout.setPulledHeight(mThreshold, true);
                if (mListener != null) {
                    mListener.onRefresh(this);
                } else if (mListener2 != null && end == START) {
                    mListener2.onPullDownToRefresh(this);
                } else if (mListener2 != null) {
                    mListener2.onPullUpToRefresh(this);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Only three values here, whereas the library's Mode also has PULL_FROM_END and
     * MANUAL_REFRESH_ONLY.
     */
    public enum Mode {
        DISABLED, PULL_FROM_START, BOTH
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }
}
