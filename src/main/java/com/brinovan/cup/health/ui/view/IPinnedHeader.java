/*
 * PinnedHeaderListView asks for the state of its first visible position after each layout, and
 * calls configurePinnedSectionView only when that state is non-zero.
 */
package com.brinovan.cup.health.ui.view;

import android.view.View;

/**
 * Adapter side of PinnedHeaderListView. getPinnedHeaderState answers 0 (no header), 1 (header at
 * the top) or 2 (header pushed up by the next section row).
 */
public interface IPinnedHeader {
    void configurePinnedSectionView(View v, int position);

    int getPinnedHeaderState(int position);
}
