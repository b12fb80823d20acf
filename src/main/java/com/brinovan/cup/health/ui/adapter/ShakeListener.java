/*
 * Callback that ShakeDetector invokes each time a shake is detected.
 */
package com.brinovan.cup.health.ui.adapter;

public interface ShakeListener {
  public void onShake();
}
