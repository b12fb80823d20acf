/*
 * Sends the user to the login screen when any of the first three list rows is tapped.
 */
package com.brinovan.cup.health.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brinovan.cup.health.ui.LoginActivity;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final DataFragment fragment;

    ItemClickListener(DataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions 0, 1 and 2 open the login screen; 3 and above do nothing.
        if (position < 3) {
            Intent loginintent = new Intent(fragment.getContext(), LoginActivity.class);
            fragment.startActivity(loginintent);
        }
    }
}
