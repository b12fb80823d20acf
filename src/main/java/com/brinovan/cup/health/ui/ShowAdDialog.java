/*
 * Shows one ad image in a centered dialog that stays hidden until Glide has loaded the image,
 * sized from the screen. showAd shows and then dismisses the dialog so that onCreate runs, which
 * finds the views and reads the display metrics. It then picks a GIF or bitmap request from the
 * image path. Only a successful load calls show() again and saves the ad's update time under
 * "ad_time" through SPUtils. Tapping the image passes the stored ad to the ClickAdListener, the
 * close view dismisses the dialog, and any throwable during setup is reported through MyUtils.
 */
package com.brinovan.cup.health.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.brinovan.cup.health.BuildConfig;
import com.brinovan.cup.health.R;
import com.brinovan.cup.health.pojo.AdModel;
import com.brinovan.cup.health.utils.MyUtils;
import com.brinovan.cup.health.utils.RsUtil;
import com.brinovan.cup.health.utils.SPUtils;

public class ShowAdDialog extends Dialog {
    /**
     * Set only by the one-argument constructor. It is the Glide lifecycle owner, the source of the
     * display metrics and the context for SPUtils.
     */
    private WebActivity webActivity;
    private ImageView adImageView;
    /**
     * Read in onCreate. Both Glide branches size their request from it, so showAd depends on
     * onCreate having run.
     */
    private DisplayMetrics displayMetrics;
    private ClickAdListener clickAdListener;
    /**
     * The ad most recently passed to showAd. The click handler and both onResourceReady callbacks
     * read it from here.
     */
    private AdModel.ResultBean adResult;

    public ShowAdDialog(Context context) {
        super(context, R.style.dialog);
        // The cast requires the context to be a WebActivity. Any other context throws
        // ClassCastException.
        webActivity = (WebActivity) context;
        setContentView(R.layout.dg_show_banner);
    }

    public ShowAdDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public ShowAdDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dialog.onCreate runs on the first show(), so these lookups happen inside the first
        // showAd call.
        adImageView = (ImageView) findViewById(R.id.iv_show_ad);
        findViewById(R.id.ad_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        adImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the listener with no null check, so setClickAdListener must be called
                // before the user can tap the image.
                clickAdListener.onAdClick(adResult);
            }
        });
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        displayMetrics = webActivity.getResources().getDisplayMetrics();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        // Back and a touch outside the window both close the dialog.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public void showAd(final AdModel.ResultBean adResult) {
        // Show and dismiss right away so that onCreate runs and the views exist
        show();
        dismiss();
        // Without the image view from onCreate there is nothing to load into.
        if (adImageView == null) {
            return;
        }
        try {
            // Stored before the request starts so the asynchronous callbacks and the click handler
            // see this ad.
            this.adResult = adResult;
            String imgPath = adResult.getImgPath();
            if (BuildConfig.DEBUG) {
                Log.d("ShowAdDialog", imgPath);
            }
            // The GIF and bitmap branches differ only in decode type (asGif with GifDrawable,
            // asBitmap with Bitmap).
            if (RsUtil.isGif(imgPath)) {
                // Glide rejects loads for a destroyed activity, so the request is skipped.
                if (webActivity == null || webActivity.isDestroyed()) {
                    return;
                }
                // The request is resized to 84% by 59% of the screen, truncated by the int cast:
                // 1080x1920 pixels gives 907x1132. SOURCE caches the downloaded original on disk.
                Glide.with(webActivity)
                        .load(imgPath)
                        .asGif()
                        .override((int) (displayMetrics.widthPixels * 0.84),
                                (int) (displayMetrics.heightPixels * 0.59))
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .listener(new RequestListener<String, GifDrawable>() {
                            @Override
                            public boolean onException(Exception e,
                                                       String s,
                                                       Target<GifDrawable> target,
                                                       boolean b) {
                                if (BuildConfig.DEBUG) {
                                    Log.d("ShowAdDialog", "onException  " + e);
                                }
                                // Returning false leaves failure handling to Glide's target. The
                                // dialog stays dismissed, so a failed ad is never shown.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GifDrawable gifDrawable,
                                                           String s,
                                                           Target<GifDrawable> target,
                                                           boolean b,
                                                           boolean b1) {
                                // The dialog becomes visible only here. The field is read through
                                // ShowAdDialog.this because the showAd parameter shadows it.
                                show();
                                SPUtils.put(webActivity, "ad_time", ShowAdDialog.this.adResult.getUpdateTime());
                                if (BuildConfig.DEBUG) {
                                    Log.d("ShowAdDialog", "onResourceReady");
                                }
                                // Returning false lets Glide put the loaded GIF into adImageView
                                // itself.
                                return false;
                            }
                        })
                        .into(adImageView);
            } else {
                if (webActivity == null || webActivity.isDestroyed()) {
                    return;
                }
                Glide.with(webActivity)
                        .load(imgPath)
                        .asBitmap()
                        .override((int) (displayMetrics.widthPixels * 0.84),
                                (int) (displayMetrics.heightPixels * 0.59))
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .listener(new RequestListener<String, Bitmap>() {
                            @Override
                            public boolean onException(Exception e,
                                                       String s,
                                                       Target<Bitmap> target,
                                                       boolean b) {
                                if (BuildConfig.DEBUG) {
                                    Log.d("ShowAdDialog", "onException  " + e);
                                }
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap bitmap,
                                                           String s,
                                                           Target<Bitmap> target,
                                                           boolean b,
                                                           boolean b1) {
                                show();
                                SPUtils.put(webActivity, "ad_time", ShowAdDialog.this.adResult.getUpdateTime());
                                if (BuildConfig.DEBUG) {
                                    Log.d("ShowAdDialog", "onResourceReady");
                                }
                                // Returning false lets Glide put the bitmap into adImageView.
                                return false;
                            }
                        })
                        .into(adImageView);
            }
        } catch (Throwable e) {
            // Catching Throwable keeps any setup failure from reaching the caller. It is reported
            // with a fixed label.
            MyUtils.reportException(e, "广告图片显示");
        }
    }

    /**
     * Implemented by the host to act on a tapped ad. It receives the same ad object that was
     * passed to showAd.
     */
    public interface ClickAdListener {
        void onAdClick(AdModel.ResultBean ad);
    }

    public void setClickAdListener(ClickAdListener clickAdListener) {
        this.clickAdListener = clickAdListener;
    }
}
