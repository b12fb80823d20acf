/*
 * Thread that loads the two shake sounds from assets into the activity's soundPool. Their ids are
 * recorded in soundMap under keys 0 and 1.
 */
package com.brinovan.cup.health.ui;

import java.io.IOException;

class ShakeSoundLoader extends Thread {
    final ShakeCheckActivity activity;

    ShakeSoundLoader(ShakeCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // If the first file fails to open, the second is not loaded either. The error is printed,
        // and soundMap keeps only what was already put.
        try {
            activity.soundMap.put(0,
                    activity.soundPool.load(activity.getAssets().
                            openFd("sound/shake_sound_male.mp3"), 1));
            activity.soundMap.put(1,
                    activity.soundPool.load(activity.getAssets().
                            openFd("sound/shake_match.mp3"), 1));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
