// Stand-in for the handmark Android-PullToRefresh library, which no registry serves: the
// indicator shown at a pulled end, whose height follows the pull.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Text labels only here, whereas the library's indicator also shows an image and a progress
 * spinner.
 */
class LoadingLayout extends LinearLayout implements ILoadingLayout {
    private final LinearLayout mContainer;
    private final TextView mLabel;
    private final TextView mSubLabel;
    private final int mThreshold;
    private final CharSequence mRefreshingLabel;
    private CharSequence mPullLabel;
    private CharSequence mReleaseLabel;

    LoadingLayout(Context context, boolean start, int threshold, CharSequence pull, CharSequence release,
                  CharSequence refreshing) {
        super(context);
        mThreshold = threshold;
        mPullLabel = pull;
        mReleaseLabel = release;
        mRefreshingLabel = refreshing;
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(VERTICAL);
        mContainer.setGravity(Gravity.CENTER_HORIZONTAL | (start ? Gravity.BOTTOM : Gravity.TOP));
        int pad = threshold / 6;
        mContainer.setPadding(0, pad, 0, pad);
        mLabel = new TextView(context);
        mLabel.setTextColor(0xFF555555);
        mSubLabel = new TextView(context);
        mSubLabel.setTextSize(12);
        mSubLabel.setTextColor(0xFF888888);
        mSubLabel.setVisibility(GONE);
        mContainer.addView(mLabel);
        mContainer.addView(mSubLabel);
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    int getPulledHeight() {
        return mContainer.getLayoutParams().height;
    }

    void setPulledHeight(int height, boolean refreshing) {
        ViewGroup.LayoutParams lp = mContainer.getLayoutParams();
        lp.height = Math.max(0, height);
        mContainer.setLayoutParams(lp);
        mLabel.setText(refreshing ? mRefreshingLabel : lp.height >= mThreshold ? mReleaseLabel : mPullLabel);
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label) {
        mSubLabel.setText(label);
        mSubLabel.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setPullLabel(CharSequence pullLabel) {
        mPullLabel = pullLabel;
    }

    @Override
    public void setReleaseLabel(CharSequence releaseLabel) {
        mReleaseLabel = releaseLabel;
    }
}
