/*
 * Scanner screen that hosts the zxing library's CaptureFragment inside a custom scan layout and
 * returns the decoded text to the caller as result extras. Scanning success and failure both end
 * the screen with result code -1 (RESULT_OK); callers tell the two apart by "result_type", 1 for
 * success and 2 for failure with an empty "result_string". A lamp icon toggles the torch and a
 * back view closes the screen.
 */
package com.brinovan.cup.health.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.brinovan.cup.health.R;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class CustomCaptureActivity extends BaseActivity {
    private CaptureFragment captureFragment;
    /**
     * Static, so the torch state persists across instances of this screen for the life of the
     * process.
     */
    public static boolean flashOn=false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cs_capture);
        captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.frag_scan);

        // The callback is a field initialiser, so it already exists when it is attached here,
        // before the fragment is committed.
        captureFragment.setAnalyzeCallback(analyzeCallback);

        getSupportFragmentManager().beginTransaction().replace(R.id.scan_frame, captureFragment).commit();

        initView();
    }

    /**
     * 二维码解析回调函数
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap bitmap, String result) {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 1);
            bundle.putString("result_string", result);
            resultIntent.putExtras(bundle);
            // -1 equals Activity.RESULT_OK; the decoded text is under "result_string".
            CustomCaptureActivity.this.setResult(-1, resultIntent);
            CustomCaptureActivity.this.finish();
        }

        @Override
        public void onAnalyzeFailed() {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 2);
            bundle.putString("result_string", "");
            resultIntent.putExtras(bundle);
            // Failure also reports RESULT_OK, so a caller that checks only the result code cannot
            // tell it from success.
            CustomCaptureActivity.this.setResult(-1, resultIntent);
            CustomCaptureActivity.this.finish();
        }
    };

    private void initView() {
        final  ImageView lightImage = (ImageView) findViewById(R.id.select_light);//开启手电筒
        lightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap inverts flashOn and sets the matching icon.
                if (!flashOn) { //打开闪光灯
                    CodeUtils.isLightEnable(true);
                    flashOn = true;
                    lightImage.setImageResource(R.mipmap.light_open);
                } else { //关闭闪光灯
                    CodeUtils.isLightEnable(false);
                    flashOn = false;
                    lightImage.setImageResource(R.mipmap.light_close);
                }
            }
        });

        findViewById(R.id.scan_back).setOnClickListener(new View.OnClickListener() {//返回
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

}
