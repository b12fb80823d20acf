/*
 * Empty package-private class with no fields or methods of its own.
 */
package com.brinovan.cup.health.ui.WebView;

class WebViewPlaceholder {

}
