/*
 * Starts a check on each shake. If Bluetooth is off, the shake only enables it. Otherwise, unless
 * signing is set or the error dialog shows, it begins scanning with feedback, pauses the shake
 * adapter and posts ShakeRestartRunnable 2000 ms later.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

import com.brinovan.cup.health.ui.adapter.ShakeListener;

class ShakeCheckListener implements ShakeListener {
    final ShakeCheckActivity activity;
    ShakeCheckListener(ShakeCheckActivity activity){
        this.activity=activity;
    }

    @Override
    public void onShake() {
        if (!this.activity.bluetoothAdapter.isEnabled()) {
            this.activity.bluetoothAdapter.enable();
        } else if (!this.activity.signing && !this.activity.mErrorDialog.isShowing()) {
            // signing is set first, so further shakes are ignored while it stays true.
            this.activity.signing = true;
            this.activity.setScanning(true);
            this.activity.startShakeAnimation();
            this.activity.mLoading.setVisibility(View.VISIBLE);
            this.activity.adapter.stop();
            this.activity.mErrorDialog.dismiss();
            this.activity.vibrate();
            // Plays the sound id in soundMap slot 0, loaded by ShakeSoundLoader, at full volume
            // and rate 1.2.
            this.activity.soundPool.play((Integer) this.activity.soundMap.get(0), 1, 1, 0, 0, 1.2f);
            this.activity.mHandler.postDelayed(new ShakeRestartRunnable(this), 2000);
        }
    }
}
