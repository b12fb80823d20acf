/*
 * Builds an ID-card capture screen in code: a full-screen SurfaceView preview with a centred
 * card-shaped outline, a hint and a shutter button. The camera is opened in onResume and released
 * in onPause. startPreview runs from both onResume and surfaceCreated, and only the later of the
 * two finds both the camera and the surface ready. A shutter press disables the button and calls
 * takePicture. onPictureTaken then either writes the JPEG to the cache directory and finishes with
 * its path, or restarts the preview and re-enables the button.
 */
package com.brinovan.cup.health.idcardcamera.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 身份证拍摄：后置摄像头预览，身份证放入框内后拍照，照片存为 JPEG，路径随结果返回。
 * startScanIdCard 以请求码 0x11 启动，成功时结果码为 0x12，getImagePath 取出照片路径。
 */
public class CameraActivity extends Activity implements SurfaceHolder.Callback, Camera.PictureCallback {
    public static final int REQUEST_CODE = 0x11;
    public static final int RESULT_CODE = 0x12;
    private static final String TAKE_TYPE = "take_type";
    private static final String IMAGE_PATH = "image_path";

    private Camera camera;
    private SurfaceHolder holder;
    private Button take;
    private int type;

    /**
     * type 为拍摄类型（1 身份证人像面），用于照片文件名
     */
    public static void startScanIdCard(Activity activity, int type) {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra(TAKE_TYPE, type);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * 结果中的照片路径，没有时为 null
     */
    public static String getImagePath(Intent data) {
        return data == null ? null : data.getStringExtra(IMAGE_PATH);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the extra is missing, type falls back to 1, which gives the file name idcard_1.jpg.
        type = getIntent().getIntExtra(TAKE_TYPE, 1);
        // density converts the dp sizes below to pixels; for example, 48 dp is 144 px at density
        // 3.
        float dp = getResources().getDisplayMetrics().density;

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        SurfaceView preview = new SurfaceView(this);
        // Callbacks on this holder start and stop the preview alongside the lifecycle methods.
        holder = preview.getHolder();
        holder.addCallback(this);
        root.addView(preview);

        // 身份证框：宽高比 85.6 : 54
        View frame = new View(this);
        GradientDrawable border = new GradientDrawable();
        border.setStroke((int) (2 * dp), Color.WHITE);
        border.setCornerRadius(8 * dp);
        frame.setBackground(border);
        int frameWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.85f);
        // Height follows the card's ratio. On a 1080 px wide screen, frameWidth is 918 and the
        // height is 918 * 54 / 85.6 ≈ 579 px.
        root.addView(frame, new FrameLayout.LayoutParams(frameWidth, (int) (frameWidth * 54 / 85.6f), Gravity.CENTER));

        TextView hint = new TextView(this);
        hint.setText("请将身份证人像面放入框内，并对齐四周边缘");
        hint.setTextColor(Color.WHITE);
        // -2 is WRAP_CONTENT for both width and height.
        FrameLayout.LayoutParams hintParams = new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        hintParams.topMargin = (int) (48 * dp);
        root.addView(hint, hintParams);

        take = new Button(this);
        take.setText("拍照");
        take.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no open camera, a tap does nothing. Disabling the button blocks a second
                // takePicture while one is in progress, and only restartPreview or finish ends
                // that state.
                if (camera != null) {
                    v.setEnabled(false);
                    camera.takePicture(null, null, CameraActivity.this);
                }
            }
        });
        FrameLayout.LayoutParams takeParams = new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        takeParams.bottomMargin = (int) (32 * dp);
        root.addView(take, takeParams);
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Camera.open() returns the first back-facing camera, or null when there is none. It
            // throws RuntimeException when the camera cannot be opened, for example when another
            // app holds it. Both failures leave camera null, so the shutter stays inert.
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera != null) {
            // 竖屏时后置摄像头画面需转 90 度，照片按同样角度保存
            camera.setDisplayOrientation(90);
            Camera.Parameters parameters = camera.getParameters();
            parameters.setRotation(90);
            // getParameters returns a copy, so the rotation takes effect only once it is written
            // back here.
            camera.setParameters(parameters);
            startPreview();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing here frees the camera for other apps while this screen is hidden, and onResume
        // opens it again.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void startPreview() {
        // Both callers can run before the camera or the surface is ready, and this check lets only
        // the call that finds both do the work.
        if (camera == null || holder.getSurface() == null || !holder.getSurface().isValid()) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存照片并带路径返回；没有拍到内容时重新预览
     */
    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        // An empty capture keeps the screen open for another try instead of returning an empty
        // file.
        if (data == null || data.length == 0) {
            restartPreview();
            return;
        }
        // There is one file per type in the app cache, so a new photo of the same type overwrites
        // the previous one.
        File file = new File(getCacheDir(), "idcard_" + type + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            e.printStackTrace();
            restartPreview();
            return;
        }
        // Only a saved photo sets RESULT_CODE. Leaving with back keeps the Activity default
        // RESULT_CANCELED, with no path.
        setResult(RESULT_CODE, new Intent().putExtra(IMAGE_PATH, file.getAbsolutePath()));
        finish();
    }

    private void restartPreview() {
        if (camera != null) {
            // Taking a picture stops the preview, so it must be started again before another shot.
            camera.startPreview();
        }
        take.setEnabled(true);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            // The preview stops along with the surface, but the camera itself is released only in
            // onPause.
            camera.stopPreview();
        }
    }
}
