package com.brinovan.cup.health;

/**
 * Build flags; DEBUG turns on the debug logs, toasts and WebView debugging.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
