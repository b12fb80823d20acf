/*
 * Declares a single no-argument onDismiss callback that implementers receive when a dismissal
 * happens.
 */
package com.brinovan.cup.health.ui;

public interface OnDismissionListener {
    public void onDismiss();
}
