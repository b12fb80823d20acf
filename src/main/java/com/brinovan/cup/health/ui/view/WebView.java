/*
 * Adds nothing to the platform WebView; layouts refer to it by this package's name.
 */
package com.brinovan.cup.health.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The WebView that the in-app web pages' layouts hold.
 */
public class WebView extends android.webkit.WebView {

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
