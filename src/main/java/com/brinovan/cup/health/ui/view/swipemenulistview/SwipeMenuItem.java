/*
 * Plain holder read by PullToRefreshSwipeMenuListView when it builds a row's buttons. The icon is
 * kept as a resource id and turned into a Drawable through the stored context only when getIcon is
 * called.
 */
package com.brinovan.cup.health.ui.view.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One button of a swipe menu: its background, width in pixels and icon.
 */
public class SwipeMenuItem {
    private final Context mContext;
    private Drawable mBackground;
    private int mWidth;
    /**
     * Resource id of the icon; 0, the default, means no icon.
     */
    private int mIcon;

    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    public void setBackground(Drawable background) {
        mBackground = background;
    }

    public void setWidth(int width) {
        // In pixels, used as the button's width, so an unset 0 gives a zero-width button.
        mWidth = width;
    }

    public void setIcon(int resId) {
        mIcon = resId;
    }

    public Drawable getBackground() {
        return mBackground;
    }

    public int getWidth() {
        return mWidth;
    }

    public Drawable getIcon() {
        // Each call loads a new Drawable from resources; a zero id returns null, leaving only the
        // background.
        return mIcon == 0 ? null : mContext.getResources().getDrawable(mIcon);
    }
}
