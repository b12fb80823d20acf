/*
 * Web screen for asking a doctor that lets the page upload a file or image. FileChooserClient
 * stores the page's callback in filePathCallback and starts either the generic picker or the
 * source dialog. ImageSourceListener then launches the camera or gallery and sets
 * compressedImagePath. onActivityResult turns the result into a Uri, compressing camera and
 * gallery images into that one path. It then answers and clears the callback.
 */
package com.brinovan.cup.health.ui.WebView;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.widget.Toast;

import com.brinovan.cup.health.utils.ImageUtil;

import java.io.File;

/**
 * Class                 :   免费咨询
 *
 */
public class FreeContactActivity extends BaseWebViewActivity {
    public static final String TAG = "FreeContactActivity";

    /**
     * Package-visible because FileChooserClient starts the generic picker with this request code.
     */
    public static final int REQUEST_FILE_CHOOSER = 1;
    private static final int REQUEST_CAMERA = 2;
    private static final int REQUEST_GALLERY = 3;

    /**
     * A pending page callback; while it is non-null, further chooser requests are ignored.
     */
    ValueCallback<Uri> filePathCallback;
    /**
     * Full path of the photo the camera is asked to write, e.g.
     * "<external>/.../temp/1700000000000.jpg".
     */
    String cameraImagePath;
    Uri cameraImageUri;
    /**
     * ImageSourceListener sets this to the temp folder's "compress.jpg"; both image sources
     * compress into this one file.
     */
    String compressedImagePath = "";

    /**
     * Looks up a gallery result's file path through the DATA column. Only paths ending .png, .PNG,
     * .jpg or .JPG are compressed into compressedImagePath, returning that copy's Uri. Otherwise
     * it shows a png/jpg-only toast and returns null.
     */
    private Uri resolveImageUri(Intent data) {
        Uri uri = null;
        // Uri 转绝对路径
        String[] proj = {MediaStore.Images.Media.DATA};
        if (data != null) {
            Cursor cursor = FreeContactActivity.this.managedQuery(
                    data.getData(), proj, null, null, null);
            if (cursor == null) {
                Toast.makeText(FreeContactActivity.this, "上传的图片仅支持png或jpg格式", Toast.LENGTH_SHORT).show();
            } else {
                int column_index = cursor
                        .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                String imagePath = cursor.getString(column_index);
                // E.g. "a.jpeg" or "a.Jpg" fail this suffix test and are rejected.
                if (imagePath != null &&
                        (imagePath.endsWith(".png") || imagePath.endsWith(".PNG") || imagePath.endsWith(".jpg") || imagePath.endsWith(".JPG"))) {
                    File file = ImageUtil.compressImage(imagePath, compressedImagePath);
                    uri = Uri.fromFile(file);
                } else {
                    Toast.makeText(FreeContactActivity.this, "上传的图片仅支持png或jpg格式", Toast.LENGTH_SHORT).show();
                }
            }
        }
        return uri;
    }

    /**
     * Names the photo after the current time in milliseconds, creates the parent folders or
     * deletes a same-named file, then asks the camera app to write to that path.
     */
    final void launchCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        cameraImagePath = Environment.getExternalStorageDirectory().getPath() + "/fuiou_wmp"
                + "/temp/" + System.currentTimeMillis() + ".jpg";
        File photoFile = new File(cameraImagePath);
        if (!photoFile.exists()) {
            File folder = photoFile.getParentFile();
            folder.mkdirs();
        } else if (photoFile.exists()) {
            // 文件已存在时先删除
            photoFile.delete();
        }
        cameraImageUri = Uri.fromFile(photoFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    final void launchGallery() {
        // ImageSourceListener updates compressedImagePath only after this call, so this deletes
        // the file at the path from the previous choice.
        ImageUtil.deleteFile(compressedImagePath);

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, null), REQUEST_GALLERY);
    }

    /**
     * Runs on a successful camera result: adds a MediaStore images row for the photo, then writes
     * the compressed copy that onActivityResult reports.
     */
    private void onCameraImageTaken() {
        File file = new File(cameraImagePath);
        insertImageIntoMediaStore(file);
        ImageUtil.compressImage(file.getPath(), compressedImagePath);
    }

    private void insertImageIntoMediaStore(File file) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");

        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * The choice opens only when external storage is mounted; otherwise isSdCardMounted shows a
     * toast and no picker opens.
     */
    protected final void showImageSourceDialog() {
        if (isSdCardMounted()) {
            // Order matters: ImageSourceListener maps index 0 to the camera and 1 to the gallery.
            String[] items = new String[]{"camera", "photo"};
            new AlertDialog.Builder(this)
                    .setItems(items, new ImageSourceListener(this))
                    .show();
        }
    }

    public final boolean isSdCardMounted() {
        String status = Environment.getExternalStorageState();
        boolean isMounted = status.equals(Environment.MEDIA_MOUNTED);
        if (!isMounted) {
            Toast.makeText(this, "请插入手机存储卡再使用本功能", Toast.LENGTH_SHORT).show();
        }

        return isMounted;
    }

    /**
     * Every branch answers the pending callback once, with null on cancel or failure. It then
     * clears the callback so FileChooserClient accepts the next request. Results arriving with no
     * pending callback are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Uri uri = null;
        if (requestCode == REQUEST_FILE_CHOOSER && filePathCallback != null) {
            if (intent != null && resultCode == RESULT_OK) {
                uri = intent.getData();
            }
            filePathCallback.onReceiveValue(uri);
            filePathCallback = null;
        } else if (requestCode == REQUEST_CAMERA && filePathCallback != null) {
            if (resultCode == RESULT_OK) {
                onCameraImageTaken();
                // Reports the compressed copy, not the original camera file.
                uri = Uri.fromFile(new File(compressedImagePath));
            }
            filePathCallback.onReceiveValue(uri);
            filePathCallback = null;
        } else if (requestCode == REQUEST_GALLERY && filePathCallback != null) {
            if (resultCode == RESULT_OK) {
                uri = resolveImageUri(intent);
            }
            filePathCallback.onReceiveValue(uri);
            filePathCallback = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavBarTitle("咨询医生");
        loadUrlWithUserId("http://ask.healthportal.example/api/ask/unionpay.php?c=Index-askAdd&userid=");
        // This chrome client routes the page's file inputs to the pickers and dialog above.
        webView.setWebChromeClient(new FileChooserClient(this));

    }
}
