// Stand-in for the handmark Android-PullToRefresh library, which no registry serves: the labels
// of a pull-to-refresh indicator, as this app sets them.
package com.handmark.pulltorefresh.library;

/**
 * The library's interface also declares setRefreshingLabel, setLoadingDrawable and
 * setTextTypeface.
 */
public interface ILoadingLayout {
    void setLastUpdatedLabel(CharSequence label);

    void setPullLabel(CharSequence pullLabel);

    void setReleaseLabel(CharSequence releaseLabel);
}
