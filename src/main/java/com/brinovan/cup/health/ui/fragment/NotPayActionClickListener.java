/*
 * Click listener that forwards each click to postGetNotPayStart on the fragment it holds; the
 * clicked view is ignored.
 */
package com.brinovan.cup.health.ui.fragment;

import android.view.View;

class NotPayActionClickListener implements View.OnClickListener {
    final NotPayFragment fragment;

    NotPayActionClickListener(NotPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.postGetNotPayStart();
    }
}
