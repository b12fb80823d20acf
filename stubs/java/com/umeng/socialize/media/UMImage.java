// Stand-in for the UMeng share SDK's UMImage (com.umeng.socialize.media), which no registry
// serves: an image to share, given by its URL.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
