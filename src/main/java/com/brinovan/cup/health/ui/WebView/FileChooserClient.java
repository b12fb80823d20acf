/*
 * Chrome client that answers file inputs for FreeContactActivity. It stores the page's
 * ValueCallback in the activity. Image accept types then get the camera/gallery dialog; anything
 * else gets a generic picker under REQUEST_FILE_CHOOSER. The activity's onActivityResult later
 * hands the resulting Uri, or null, to that callback and clears it.
 */
package com.brinovan.cup.health.ui.WebView;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

class FileChooserClient extends WebChromeClient {

    final FreeContactActivity activity;

    FileChooserClient(FreeContactActivity activity) {
        this.activity = activity;
    }


    public void openFileChooser(ValueCallback<Uri> valueCallback) {
        // An empty accept type never matches "image/", so this variant always opens the generic
        // picker.
        openFileChooser(valueCallback, "");
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback,
                                String acceptType) {
        // Only one request runs at a time: while a callback is pending, new requests are dropped
        // until onActivityResult clears it.
        if (activity.filePathCallback == null) {
            activity.filePathCallback = valueCallback;
            if (acceptType != null && acceptType.startsWith("image/")) {
                activity.showImageSourceDialog();
                return;
            }

            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            activity.startActivityForResult(Intent.createChooser(intent,
                    "File Chooser"), FreeContactActivity.REQUEST_FILE_CHOOSER);
        }
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback,
                                String acceptType, String capture) {
        // The capture hint is ignored; only the accept type steers the choice.
        openFileChooser(valueCallback, acceptType);
    }
}
