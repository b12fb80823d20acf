/*
 * Click listener whose every click calls postGetPayStart on the fragment it holds; the clicked
 * view is ignored.
 */
package com.brinovan.cup.health.ui.fragment;

import android.view.View;

class PayedActionClickListener implements View.OnClickListener {
    final PayedFragment fragment;

    PayedActionClickListener(PayedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.postGetPayStart();
    }
}
