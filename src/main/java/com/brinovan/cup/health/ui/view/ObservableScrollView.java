/*
 * Keeps a list of Callbacks. After the platform's own onScrollChanged has run, it passes each
 * callback the new horizontal and vertical offsets, in the order the callbacks were added.
 */
package com.brinovan.cup.health.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * ScrollView that reports each scroll change to its callbacks.
 */
public class ObservableScrollView extends ScrollView {
    private final List<Callbacks> mCallbacks = new ArrayList<>();

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addCallbacks(Callbacks callbacks) {
        // contains uses equals, so a callback added twice is still called only once per change.
        if (!mCallbacks.contains(callbacks)) {
            mCallbacks.add(callbacks);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The old offsets are dropped; callbacks receive only the new ones.
        for (Callbacks c : mCallbacks) {
            c.onScrollChanged(l, t);
        }
    }

    public interface Callbacks {
        void onScrollChanged(int l, int t);
    }
}
