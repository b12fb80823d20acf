/*
 * Key listener for a dialog: onKey returns true for key code 4, the back key, which marks the
 * event handled, and false for every other key so normal handling proceeds.
 */
package com.brinovan.cup.health.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener {
    final ScheduleCheckPopClickListener clickListener;

    BackKeyListener(ScheduleCheckPopClickListener schedulePopClickListener2) {
        this.clickListener = schedulePopClickListener2;
    }

    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Consume the back key so the dialog stays open
        return i == 4;
    }
}
