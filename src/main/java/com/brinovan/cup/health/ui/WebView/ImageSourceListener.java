/*
 * Click handler for the image source dialog: index 0 launches the camera and index 1 the gallery.
 * Afterwards it creates the temp folder under external storage and points compressedImagePath at
 * "compress.jpg" inside it, ready before any result returns.
 */
package com.brinovan.cup.health.ui.WebView;

import android.content.DialogInterface;
import android.os.Environment;

import java.io.File;

class ImageSourceListener implements DialogInterface.OnClickListener {

    final FreeContactActivity activity;

    ImageSourceListener(FreeContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                activity.launchCamera();
                break;
            case 1:
                activity.launchGallery();
                break;
            default:
                break;
        }
        // Runs after the launch call, yet still before onActivityResult, which reads this path.
        activity.compressedImagePath = Environment.getExternalStorageDirectory().getPath() + "/fuiou_wmp"
                + "/temp";
        File folder = new File(activity.compressedImagePath);
        folder.mkdirs();

        // The file name is fixed, so each new upload overwrites the previous compressed image.
        activity.compressedImagePath = activity.compressedImagePath + File.separator + "compress.jpg";
    }
}
