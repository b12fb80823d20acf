/*
 * Runs a camera preview with face detection, waits for one face to stay inside fixed screen bounds
 * for five seconds, then takes a photo and passes it to the host page as Base64. bindData builds
 * the DetectorProxy and feeds each detection result to a listener. That listener either calls
 * tryCapture, which arms two timers, or calls resetDetection, which cancels them and restores the
 * tip text. After the shutter fires, the photo is scaled, JPEG-compressed and rotated into
 * photo.jpg, and a square crop around the face goes into avatar.jpg. Luban then compresses
 * photo.jpg, and sendFaceImage hands the result to a JavaScript function through activity.loadUrl.
 */
package com.brinovan.cup.health.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.brinovan.cup.health.R;
import com.brinovan.cup.health.utils.Base64Util;
import com.brinovan.cup.health.utils.BaseFragment;
import com.brinovan.cup.health.utils.MyLog;
import com.brinovan.cup.health.utils.MyUtils;
import com.brinovan.cup.health.utils.ToastUtil;
import com.brinovan.cup.health.viseface.CameraPreview;
import com.brinovan.cup.health.viseface.CircleCameraLayout;
import com.brinovan.cup.health.viseface.DetectorData;
import com.brinovan.cup.health.viseface.DetectorProxy;
import com.brinovan.cup.health.viseface.FaceUtil;
import com.brinovan.cup.health.viseface.ICameraCheckListener;
import com.brinovan.cup.health.viseface.IDataListener;
import com.brinovan.cup.health.viseface.SystemFaceDetector;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 人脸识别
 */

public class FaceDetectionFragment extends BaseFragment {

    private TextView cancelText;
    private TextView tipText;
    private ImageView detectingImage;
    private CircleCameraLayout faceRectLayout;
    private CircleCameraLayout cameraLayout;
    private DetectorProxy detectorProxy;
    private CameraPreview cameraPreview;
    /**
     * Written by savePicture through compressAndSave. avatarFile holds the square crop, and
     * photoFile holds the full rotated photo that compressAndRecognize later feeds to Luban.
     */
    private File avatarFile;
    private File photoFile;
    /**
     * The timers and flags are volatile because they are read and written from the detector
     * callback, from the Timer threads and from the UI thread.
     */
    private volatile TimerTask flagTask;
    private volatile TimerTask countdownTask;
    private volatile Timer flagTimer;
    private volatile Timer countdownTimer;
    /**
     * Set once takePicture2 starts. It stops the countdown from changing the tip text and stops
     * tryCapture from taking a second picture. Nothing in this class clears it.
     */
    private volatile boolean capturing = false;
    /**
     * Set to true only by flagTask after a face has been held in bounds for five seconds. Any
     * resetDetection clears it.
     */
    private volatile boolean readyToCapture = false;
    private Bitmap faceBitmap;
    /**
     * Guards startTimers so that repeated detection frames don't restart the timers. It is cleared
     * when flagTask fires and on every reset.
     */
    private volatile boolean timerRunning = false;
    private final int maxCountdown = 5;
    /**
     * Counts the countdown ticks down from maxCountdown, never below 0. The tip text switches to
     * the second prompt once the value drops below 3.
     */
    private volatile int countdown = maxCountdown;
    /**
     * Holds the latest detection result. savePicture uses its first face rect to place the avatar
     * crop.
     */
    private DetectorData detectorData;

    public FaceDetectionFragment() {

    }

    public static FaceDetectionFragment newInstance() {
        FaceDetectionFragment fragment = new FaceDetectionFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_face_detection, container, false);
        cancelText = view.findViewById(R.id.tv_cancel);
        tipText = view.findViewById(R.id.tv_tip);
        detectingImage = view.findViewById(R.id.iv_detecting);
        faceRectLayout = view.findViewById(R.id.rootLayout);
        cameraLayout = view.findViewById(R.id.rootLayout);
        MyLog.d("状态栏高 " + ImmersionBar.getStatusBarHeight(activity));
        return view;
    }

    @Override
    public void initListeners() {
        cancelText.setOnClickListener(this);
    }

    @Override
    public void bindData() {
        // The preview is recreated and put into an emptied cameraLayout, so each bindData call
        // leaves the layout holding exactly one preview.
        cameraPreview = new CameraPreview(activity);

        cameraLayout.removeAllViews();

        cameraLayout.setCameraPreview(cameraPreview);

        MyLog.d("手机型号 " + DeviceUtils.getModel());
        MyUtils.trace("手机型号" + DeviceUtils.getModel());
        SystemFaceDetector detector = new SystemFaceDetector();

        IDataListener listener = new IDataListener() {
            @Override
            public void onDetectorData(DetectorData detectorData) {
                FaceDetectionFragment.this.detectorData = detectorData;
                // Only exactly one face counts. Zero faces or several faces reset the countdown.
                if (detectorData.getFaceCount() == 1) {
                    Rect rect = detectorData.getFaceRects()[0];
                    MyLog.d("发现一张人脸  left:" + rect.left + " top:" + rect.top + " right:" + rect.right + " bottom:" + rect.bottom);
                    MyUtils.trace("人脸识别1 FaceUtil.force " + FaceUtil.force);
                    MyLog.d("FaceUtil.force " + FaceUtil.force);
                    // Any one of three fixed pixel windows can accept the face rect. The first
                    // applies when FaceUtil.force is set, the second applies in general, and the
                    // third applies only when DeviceUtils.getModel() equals "MIX2". Any face
                    // outside all three resets the timers.
                    if (FaceUtil.force && rect.bottom < 1700 && rect.left > -550 && rect.right < 500 && rect.top > 250) {
                        tryCapture();
                    } else if (rect.bottom < 1700 && rect.left > 25 && rect.right < 1000 && rect.top > 500) {
                        tryCapture();
                    } else if ("MIX2".equals(DeviceUtils.getModel()) && rect.bottom < 1400 && rect.left > 50 && rect.right < 1000 && rect.top > 300) {
                        tryCapture();
                    } else {
                        resetDetection();
                    }
                } else {
                    resetDetection();
                }
            }
        };

        // The proxy draws face outlines into faceRectLayout in a custom yellow. It asks for at
        // least 1,000,000 camera pixels, opens camera id 1 and tracks up to 5 faces, although the
        // listener acts only when there is a single face.
        detectorProxy = new DetectorProxy.Builder(cameraPreview)
                .setCameraCheckListener(createCameraCheckListener())
                .setFaceDetector(detector)
                .setDataListener(listener)
                .setFaceRectView(faceRectLayout.getFaceRectView())
                .setDrawFaceRect(true)
                .setMinCameraPixels(1000 * 1000)
                .setCameraId(1)
                .setMaxFacesCount(5)
                .setFaceIsRect(false)
                .setFaceRectColor(Color.rgb(255, 203, 15))
                .build();
        if (detectorProxy != null) {
            detectorProxy.startDetect();
        }
    }

    /**
     * startTimers runs on every in-bounds frame but only arms the timers when they are idle. A
     * picture is taken only on the first in-bounds frame after flagTask has set readyToCapture,
     * and then resetDetection cancels the timers.
     */
    private void tryCapture() {
        startTimers();
        if (!this.capturing && this.readyToCapture) {
            takePicture2();
            resetDetection();
        }
    }

    private void takePicture2() {
        // capturing is set before the asynchronous takePicture call, so detection frames that
        // arrive meanwhile can't start a second capture.
        capturing = true;
        activity.runOnUiThread(new Runnable() {
            public void run() {
                detectingImage.setVisibility(View.VISIBLE);
            }
        });
        cameraPreview.getCamera().takePicture(new Camera.ShutterCallback() {
            @Override
            public void onShutter() {

            }
        }, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] bytes, Camera camera) {
                // The preview is stopped and the detector released before the file work, so no
                // more detection callbacks arrive while the photo is processed.
                cameraPreview.getCamera().stopPreview();
                if (detectorProxy != null) {
                    detectorProxy.release();
                }
                Bitmap bitmap = savePicture(bytes);
                if (bitmap != null) {
                    compressAndRecognize();
                }
            }
        });
    }

    private void compressAndRecognize() {
        MyLog.d("存在 " + photoFile.exists());
        // Luban compresses photoFile into the "face" cache directory. ignoreBy(100) is the
        // kilobyte size below which Luban leaves the file as it is. The filter skips empty paths
        // and GIF files.
        Luban.with(activity).load(photoFile).ignoreBy(100).setTargetDir(MyUtils.getCacheDirPath(activity, "face")).filter(new CompressionPredicate() {
            @Override
            public boolean apply(String s) {
                return !TextUtils.isEmpty(s) && !s.toLowerCase().endsWith(".gif");
            }
        }).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                // The fragment is removed 500 ms after the compressed file is decoded. The toast
                // and the send to the page run at once, before that delay ends.
                faceBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                removeFragmentAllowingStateLoss();
                            }
                        });

                    }
                }, 500);
                ToastUtil.showToast("人脸识别中...");
                sendFaceImage(faceBitmap);
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
            }
        }).launch();
    }


    /**
     * When idle, cancels any earlier tasks and timers, then creates new ones. Fresh Timer objects
     * are needed because a cancelled Timer can't schedule tasks again.
     */
    private void startTimers() {
        if (!timerRunning) {
            timerRunning = true;
            if (flagTask != null) {
                flagTask.cancel();
            }
            if (flagTimer != null) {
                flagTimer.cancel();
            }

            if (countdownTask != null) {
                countdownTask.cancel();
            }
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }
            //启动新线程
            flagTimer = new Timer();
            countdownTimer = new Timer();
            flagTask = new TimerTask() {
                @Override
                public void run() {
                    // timerRunning is cleared here, so the next tryCapture call rebuilds the
                    // timers. readyToCapture stays true, so that same call also captures.
                    readyToCapture = true;
                    timerRunning = false;
                }
            };

            countdownTask = new TimerTask() {
                public void run() {
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            if (!capturing) {
                                // Example tick sequence starting from countdown 5: ticks 0 to 2
                                // show the first prompt and leave 4, 3 and 2. Ticks 3 and 4 show
                                // the second prompt and leave 1 and 0. Tick 5 and later show the
                                // second prompt and return before decrementing.
                                if (countdown < 3) {
                                    tipText.setText("请再眨眨眼");
                                } else {
                                    tipText.setText("请眨眨眼");
                                }
                                if (countdown - 1 < 0) {
                                    return;
                                }
                                countdown--;
                            }
                        }
                    });
                }
            };

            // flagTask fires once after 5 seconds. countdownTask runs at once and then every
            // second.
            flagTimer.schedule(flagTask, 5 * 1000);
            countdownTimer.schedule(countdownTask, 0, 1000);
        }

    }


    /**
     * Returns everything to the waiting state: no readiness, no running timers, and countdown back
     * at maxCountdown. The tip text is only reset while no capture is in progress.
     */
    private void resetDetection() {
        readyToCapture = false;
        if (flagTask != null) {
            flagTask.cancel();
        }
        if (flagTimer != null) {
            flagTimer.cancel();
        }
        timerRunning = false;

        if (countdownTask != null) {
            countdownTask.cancel();
        }
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        countdown = maxCountdown;

        activity.runOnUiThread(new Runnable() {
            public void run() {
                if (!capturing) {
                    // getString throws when the fragment is no longer attached, for example when a
                    // late detection frame arrives. The exception is ignored, so that frame
                    // doesn't crash the app.
                    try {
                        tipText.setText(getString(R.string.please_watch_screen));
                    } catch (Exception ee) {
                        //do nothing
                    }
                }
            }
        });
    }

    /**
     * 把人脸图片以 Base64 传给网页
     */
    private void sendFaceImage(Bitmap faceBitmap) {
        // The bitmap is stored in the field so that onDestroy can recycle it.
        this.faceBitmap = faceBitmap;
        if (faceBitmap != null) {
            final String base64 = Base64Util.encodeBitmapToBase64(this.faceBitmap);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The Base64 text is wrapped in a JPEG data URI and passed as a single-quoted
                    // argument to the page function appReturnFaceRecognitionBase64Str. The page
                    // call runs on the UI thread.
                    final String str = "data:image/jpeg;base64," + base64;
                    activity.loadUrl("javascript:appReturnFaceRecognitionBase64Str('" + str + "')");
                }
            });
        } else {
            ToastUtil.showToast("拍照异常");
        }
    }


    @NonNull
    private ICameraCheckListener createCameraCheckListener() {
        return new ICameraCheckListener() {
            @Override
            public void checkPixels(long pixels, boolean isBlur) {
                MyLog.d("checkPixels" + pixels);
            }
        };
    }

    private void bindSwitchCamera() {
        // Each click on the preview switches between camera ids 0 and 1. Nothing happens when the
        // device has only one camera or no proxy exists. The camera is closed before the id
        // changes and reopened afterwards.
        cameraPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int cameraNums = Camera.getNumberOfCameras();
                if (1 == cameraNums) {
                    return;
                }
                if (null == detectorProxy) {
                    return;
                }
                detectorProxy.closeCamera();
                if (1 == detectorProxy.getCameraId()) {
                    detectorProxy.setCameraId(0);
                } else {
                    detectorProxy.setCameraId(1);
                }
                detectorProxy.openCamera();

            }
        });
    }

    @Override
    public void handleClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                removeFragment();
                break;
        }
    }

    @Override
    protected void onPositiveClick(int action) {

    }

    @Override
    protected void onNegativeClick(int action) {

    }

    private Bitmap savePicture(byte[] data) {
        // Both files live in the "face" cache directory under fixed names, so each capture
        // overwrites the previous files. The method returns null when that directory can't be
        // created.
        photoFile = createCacheFile(activity, "face", "photo.jpg");
        avatarFile = createCacheFile(activity, "face", "avatar.jpg");
        if (null == photoFile || null == avatarFile) {
            return null;
        }
        MyLog.d("kkk avatarFile " + avatarFile.getAbsolutePath());
        MyLog.d("kkk pictureFile " + photoFile.getAbsolutePath());
        if (photoFile.exists()) {
            photoFile.delete();
        }
        if (avatarFile.exists()) {
            avatarFile.delete();
        }
        Rect rect = new Rect();
        // An empty Rect has right equal to 0. compressAndSave reads that as "no face" and centres
        // the crop instead.
        if (detectorData == null || detectorData.getFaceRects() == null
                || detectorData.getFaceRects().length <= 0
                || detectorData.getFaceRects()[0].right <= 0) {
        } else {
            rect = detectorData.getFaceRects()[0];
        }
        MyLog.i("save picture start!");
        Bitmap picture = scaleAndSave(data, rect, 1500, 2000, photoFile, avatarFile);
        MyLog.i("save picture complete!");
        return picture;
    }


    /**
     * Scales so that the short side reaches maxWidth and the long side reaches maxHeight,
     * whichever needs the larger factor. Example: a 4000x3000 photo takes the else branch, where
     * 1500/3000 = 0.5 and 2000/4000 = 0.5, giving 2000x1500. A 2000x2000 photo gets factors 0.75
     * and 1.0 and stays 2000x2000.
     */
    private Bitmap scaleAndSave(byte[] data, Rect rect, float maxWidth, float maxHeight, File pictureFile, File avatarFile) {
        BitmapFactory.Options bfOptions = new BitmapFactory.Options();
        Bitmap pic = BitmapFactory.decodeByteArray(data, 0, data.length, bfOptions);
        int pictWidth = bfOptions.outWidth;
        int pictHeight = bfOptions.outHeight;
        float scaleX;
        float scaleY;
        if (pictWidth < pictHeight) {
            scaleX = maxWidth / pictWidth;
            scaleY = maxHeight / pictHeight;
        } else {
            scaleX = maxWidth / pictHeight;
            scaleY = maxHeight / pictWidth;
        }
        float scale = scaleX;
        if (scaleY > scaleX) {
            scale = scaleY;
        }
        int ww = (int) (pictWidth * scale);
        int hh = (int) (pictHeight * scale);
        Bitmap scaled = scaleBitmap(pic, ww, hh);
        if (pic != null && !pic.isRecycled()) {
            pic.recycle();
        }
        return compressAndSave(scaled, rect, 1536, pictureFile, avatarFile);
    }


    /**
     * Lowers JPEG quality from 100 in steps of 5 until the encoding is at most maxSize KB, where
     * the integer division means whole kilobytes. The photo is then rotated and written to
     * pictureFile at that quality. A square crop goes to avatarFile at quality 50. The decoded
     * buffer in baos serves only to measure the size.
     */
    private Bitmap compressAndSave(Bitmap pic, Rect rect, int maxSize, File pictureFile, File avatarFile) {
        FileOutputStream fos = null;
        Bitmap retPic = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int tryNumber = 100;
        pic.compress(Bitmap.CompressFormat.JPEG, tryNumber, baos);
        while (baos.toByteArray().length / 1024 > maxSize) {
            baos.reset();
            tryNumber -= 5;
            pic.compress(Bitmap.CompressFormat.JPEG, tryNumber, baos);
        }
        try {
            fos = new FileOutputStream(pictureFile);
            if (cameraPreview != null) {
                // When the camera id is 1, the rotation is 360 minus the display orientation,
                // which mirrors the angle used for other camera ids. For example, an orientation
                // of 90 becomes 270 for id 1 and stays 90 otherwise.
                if (cameraPreview.getCameraId() == 1) {
                    retPic = rotateBitmap(360 - cameraPreview.getDisplayOrientation(), pic);
                } else {
                    retPic = rotateBitmap(cameraPreview.getDisplayOrientation(), pic);
                }


            } else {
                retPic = pic;
            }
            retPic.compress(Bitmap.CompressFormat.JPEG, tryNumber, fos);
        } catch (FileNotFoundException e) {
            retPic = pic;
            MyLog.e("File not found: " + e.getMessage());
        } finally {
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    MyLog.e("Error accessing file: " + e.getMessage());
                }

            }
        }
        // Maps detector rect coordinates onto the photo by the ratio of the photo height to
        // ScreenUtils.getScreenHeight().
        float scale = retPic.getHeight() / (float) ScreenUtils.getScreenHeight();
        // The crop is square with the photo's width and centred on the scaled face. Example: with
        // scale 1.0, a 1500-wide photo and a face spanning 600 to 1100, the padding is (1500 -
        // 500) / 2 = 500, so the crop runs from 100 to 1600.
        if (rect.right > 0) {
            int top = (int) (rect.top * scale);
            int bottom = (int) (rect.bottom * scale);
            rect.left = 0;
            rect.right = retPic.getWidth();
            rect.top = top - (retPic.getWidth() - (bottom - top)) / 2;
            rect.bottom = bottom + (retPic.getWidth() - (bottom - top)) / 2;
        } else {
            // Without a face, a width-sized square is centred vertically. A 1500x2000 photo gives
            // rows 250 to 1750.
            rect.left = 0;
            rect.right = retPic.getWidth();
            rect.top = (retPic.getHeight() - retPic.getWidth()) / 2;
            rect.bottom = (retPic.getHeight() - retPic.getWidth()) / 2 + retPic.getWidth();
        }
        Bitmap avatarJpg = null;
        try {
            // createBitmap throws IllegalArgumentException when the square reaches beyond the
            // photo. That exception is logged, and in that case no avatar is written.
            avatarJpg = Bitmap.createBitmap(retPic, rect.left, rect.top, rect.right - rect.left, rect.bottom - rect.top);
            fos = new FileOutputStream(avatarFile);
            avatarJpg.compress(Bitmap.CompressFormat.JPEG, 50, fos);
        } catch (FileNotFoundException e) {
            MyLog.e("File not found: " + e.getMessage());
        } catch (IllegalArgumentException e) {
            MyLog.e("IllegalArgumentException: " + e.getMessage());
        } finally {
            if (null != avatarJpg) {
                if (!avatarJpg.isRecycled()) {
                    avatarJpg.recycle();
                }
            }
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    MyLog.e("Error accessing file: " + e.getMessage());
                }
            }
        }
        if (baos != null) {
            try {
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (pic != null) {
            if (!pic.isRecycled()) {
                pic.recycle();
            }
        }
        return retPic;
    }

    //缩放图片
    private Bitmap scaleBitmap(Bitmap origin, int ww, int hh) {
        // Stretches origin to exactly ww by hh and recycles origin, so callers must not use the
        // source bitmap afterwards.
        if (origin == null) {
            return null;
        }
        int w = origin.getWidth();
        int h = origin.getHeight();
        Matrix matrix = new Matrix();
        float scaleX = (float) ww / w;
        float scaleY = (float) hh / h;
        matrix.postScale(scaleX, scaleY);// 使用后乘
        Bitmap newBmp = Bitmap.createBitmap(origin, 0, 0, w, h, matrix, true);
        if (!origin.isRecycled()) {
            origin.recycle();
        }
        return newBmp;
    }


    /**
     * Create a file for saving an image
     *
     * @param dir      缓存路径
     * @param fileName 缓存文件名--加类型
     * @return 保存的文件，目录创建失败时为 null
     */
    private File createCacheFile(Context context, String dir, String fileName) {
        // MyUtils.getCacheDirPath decides where dir lives. This method only ensures the directory
        // exists and appends fileName.
        File mediaStorageDir = new File(MyUtils.getCacheDirPath(context, dir));
        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                MyLog.d("failed to create directory");
                return null;
            }
        }
        return new File(mediaStorageDir.getPath() + File.separator + fileName);
    }

    private Bitmap rotateBitmap(int angle, Bitmap bitmaptosave) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmaptosave, 0, 0,
                bitmaptosave.getWidth(), bitmaptosave.getHeight(), matrix, true);
        // createBitmap may return the source itself, for example for a 0-degree turn. The source
        // is recycled only when a new bitmap was produced, so the returned bitmap stays usable.
        if (rotatedBitmap != bitmaptosave) {
            if (null != bitmaptosave) {
                if (!bitmaptosave.isRecycled()) {
                    bitmaptosave.recycle();
                }
            }
        }
        return rotatedBitmap;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels both timers so that no queued task touches views after destroy, then frees the
        // last face bitmap and the detector.
        resetDetection();
        if (faceBitmap != null) {
            faceBitmap.recycle();
            faceBitmap = null;
        }
        if (detectorProxy != null) {
            detectorProxy.release();
        }
    }

}
