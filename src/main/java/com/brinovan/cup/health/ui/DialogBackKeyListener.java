/*
 * Dialog key listener that returns true for the Back key, consuming it so the dialog is not
 * cancelled by Back; every other key is left unhandled.
 */
package com.brinovan.cup.health.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogBackKeyListener implements DialogInterface.OnKeyListener {
	final ScheduleCheckClickListener host;

	DialogBackKeyListener(ScheduleCheckClickListener host) {
		this.host = host;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		return keyCode == KeyEvent.KEYCODE_BACK;
	}
}
