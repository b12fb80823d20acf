/*
 * Adds nothing to ListView; its one constructor is the one XML inflation uses, and it passes the
 * attributes straight through.
 */
package com.brinovan.cup.health.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The plain ListView of the two department columns.
 */
public class CustomListView extends ListView {

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
