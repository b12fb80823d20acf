/*
 * One-method contract for asking an implementer to reload its data.
 */
package com.brinovan.cup.health.ui.fragment;

public interface RefreshCallback {
    void refreshData();
}
