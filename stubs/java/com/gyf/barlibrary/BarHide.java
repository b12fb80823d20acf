// Stand-in for ImmersionBar's BarHide (com.gyf.barlibrary), which no registry serves: which
// system bars ImmersionBar.init() hides.
package com.gyf.barlibrary;

/**
 * The library's enum also has FLAG_HIDE_STATUS_BAR and FLAG_HIDE_BAR.
 */
public enum BarHide {
    FLAG_HIDE_NAVIGATION_BAR,
    FLAG_SHOW_BAR
}
