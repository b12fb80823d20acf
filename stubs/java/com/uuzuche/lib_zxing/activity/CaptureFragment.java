// Stand-in for uuzuche lib_zxing's CaptureFragment (com.uuzuche.lib_zxing.activity), which no
// registry serves: shows the back camera's preview under the layout given by
// CodeUtils.setFragmentArgs and decodes preview frames with zxing core until one holds a code,
// which goes to the AnalyzeCallback (without a bitmap). Without a camera it shows just the layout.
package com.uuzuche.lib_zxing.activity;

import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

public class CaptureFragment extends Fragment implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /** The open camera, for CodeUtils.isLightEnable. */
    static volatile Camera camera;
    private final Handler main = new Handler(Looper.getMainLooper());
    private CodeUtils.AnalyzeCallback callback;
    private volatile boolean scanning;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        SurfaceView preview = new SurfaceView(inflater.getContext());
        preview.getHolder().addCallback(this);
        root.addView(preview, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Bundle args = getArguments();
        // With no arguments or a layout id of 0, this stub shows only the bare camera preview,
        // whereas lib_zxing falls back to its own built-in capture layout with a viewfinder.
        if (args != null && args.getInt(CodeUtils.LAYOUT_ID) != 0) {
            inflater.inflate(args.getInt(CodeUtils.LAYOUT_ID), root, true);
        }
        return root;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            if (camera == null) {
                return;
            }
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            scanning = true;
            camera.setOneShotPreviewCallback(this);
        } catch (Exception e) {
            release();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        release();
    }

    @Override
    public void onPreviewFrame(final byte[] data, final Camera cam) {
        if (!scanning || data == null) {
            return;
        }
        final Camera.Size size = cam.getParameters().getPreviewSize();
        new Thread(new Runnable() {
            @Override
            public void run() {
                String text = decode(data, size.width, size.height);
                if (text != null) {
                    deliver(text);
                } else {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (scanning && camera == cam) cam.setOneShotPreviewCallback(CaptureFragment.this);
                        }
                    });
                }
            }
        }).start();
    }

    private static String decode(byte[] yuv, int w, int h) {
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(yuv, w, h, 0, 0, w, h, false);
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (ReaderException | IllegalArgumentException e) {
            return null;
        }
    }

    private void deliver(final String text) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (scanning && callback != null) {
                    scanning = false;
                    callback.onAnalyzeSuccess(null, text);
                }
            }
        });
    }

    private void release() {
        scanning = false;
        Camera c = camera;
        camera = null;
        if (c != null) {
            c.setPreviewCallback(null);
            c.stopPreview();
            c.release();
        }
    }

    @Override
    public void onDestroyView() {
        release();
        super.onDestroyView();
    }
}
