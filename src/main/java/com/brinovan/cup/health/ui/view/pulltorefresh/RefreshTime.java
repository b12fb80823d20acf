/*
 * Stores one string under the key time in the private refresh_time preferences. getRefreshTime
 * returns null until something is set, and PullToRefreshSwipeMenuListView.setRefreshTime clears
 * its line on null.
 */
package com.brinovan.cup.health.ui.view.pulltorefresh;

import android.content.Context;

/**
 * Keeps the time of the last pull-to-refresh across screens and restarts.
 */
public class RefreshTime {
    private static final String PREFS = "refresh_time";

    public static String getRefreshTime(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("time", null);
    }

    public static void setRefreshTime(Context context, String time) {
        // apply writes in the background and reports no failure.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("time", time).apply();
    }
}
