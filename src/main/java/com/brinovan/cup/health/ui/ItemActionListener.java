/*
 * Callback for an action on a list row, given the row's view and position.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

public interface ItemActionListener{
    void onItemAction(View view, int position);
}
