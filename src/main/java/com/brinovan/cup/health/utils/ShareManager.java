/*
 * Checks a share URL, packs a title, description and thumbnail into a web share item, and opens
 * the social share board with four platforms. shareWebPage is the public entry point and passes
 * the item to showShareBoard. Nothing is sent when the board opens: sending happens only when the
 * user taps a platform, and CustomShareListener then reports progress through toasts. The success
 * and error toasts are skipped for a fixed set of platforms named in the callbacks.
 */
package com.brinovan.cup.health.utils;

import android.Manifest;
import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareManager {

    private static String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final int permissionRequestCode = 1;

    public static void shareWebPage(String title, String content, String picUrl, String shareUrl, final Activity activity) {
        if (!TextUtil.isHttpUrl(shareUrl)) {
            ToastUtil.showToast("分享的目标网址格式有误！");
            return;
        }

        //分享网页
        final UMWeb web = new UMWeb(shareUrl);
        web.setTitle(title);//标题
        web.setDescription(content);//描述
        // The thumbnail is built from picUrl with the activity as its context and becomes the
        // cover image of the shared web item.
        UMImage image = new UMImage(activity, picUrl);
        web.setThumb(image);

        showShareBoard(web, activity);
    }

    /**
     * 显示平台UI。
     *
     * @param web
     * @param activity
     */
    private static void showShareBoard(UMWeb web, Activity activity) {
        //action 的配置
        ShareAction action = new ShareAction(activity).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ);

        //进行监听
        action.setShareboardclickCallback(new ShareBoardlistener() {
            // The tap builds a second ShareAction that carries the web item and the chosen
            // platform, because the first action only drives the board UI. If the user dismisses
            // the board without tapping, nothing is shared.
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                new ShareAction(activity).withMedia(web)
                        .setPlatform(share_media).setCallback(new CustomShareListener())
                        .share();
            }
        });


        //以下是真正开始显示ui 和一些外观的配置
        ShareBoardConfig config = new ShareBoardConfig();
        //设置分享面板标题头
        config.setTitleText("请选择分享平台");
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
        // The board opens only after the click callback is attached, because that callback is what
        // performs the share.
        action.open(config);
    }

    //自定义回调：
    private static class CustomShareListener implements UMShareListener {

        /**
         * 分享开始的回调
         *
         * @param share_media 平台名称 SHARE_MEDIA
         */
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            // This toast appears for every platform, including the ones whose result toasts are
            // filtered out below.
            ToastUtil.showToast("分享中，请稍后...");
        }

        /**
         * 分享成功的回调
         *
         * @param share_media 平台名称 SHARE_MEDIA
         */
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // No success toast is shown for the twelve platforms listed here. None of them is on
            // the display list (WeChat, WeChat Moments, Sina, QQ), so shares started from the
            // board always get the toast.
            if (share_media != SHARE_MEDIA.MORE
                    && share_media != SHARE_MEDIA.SMS
                    && share_media != SHARE_MEDIA.EMAIL
                    && share_media != SHARE_MEDIA.FLICKR
                    && share_media != SHARE_MEDIA.FOURSQUARE
                    && share_media != SHARE_MEDIA.TUMBLR
                    && share_media != SHARE_MEDIA.POCKET
                    && share_media != SHARE_MEDIA.PINTEREST

                    && share_media != SHARE_MEDIA.INSTAGRAM
                    && share_media != SHARE_MEDIA.GOOGLEPLUS
                    && share_media != SHARE_MEDIA.YNOTE
                    && share_media != SHARE_MEDIA.EVERNOTE) {
                ToastUtil.showToast("分享成功！");
            }

        }

        /**
         * 分享失败的回调
         *
         * @param share_media 平台名称 SHARE_MEDIA
         * @param throwable   错误原因
         */
        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // This uses the same twelve-platform exclusion as onResult, so change both lists
            // together.
            if (share_media != SHARE_MEDIA.MORE
                    && share_media != SHARE_MEDIA.SMS
                    && share_media != SHARE_MEDIA.EMAIL
                    && share_media != SHARE_MEDIA.FLICKR
                    && share_media != SHARE_MEDIA.FOURSQUARE
                    && share_media != SHARE_MEDIA.TUMBLR
                    && share_media != SHARE_MEDIA.POCKET
                    && share_media != SHARE_MEDIA.PINTEREST

                    && share_media != SHARE_MEDIA.INSTAGRAM
                    && share_media != SHARE_MEDIA.GOOGLEPLUS
                    && share_media != SHARE_MEDIA.YNOTE
                    && share_media != SHARE_MEDIA.EVERNOTE) {
                String errorMessage = "";
                if (throwable != null) {
                    Log.e("throw", "throw:" + throwable.getMessage());
                    // getSecondWord splits on single spaces and returns the second piece. For
                    // example, "error 2008 detail" gives "2008", while a one-word or null message
                    // gives "", so the toast reads just "分享失败！".
                    errorMessage = TextUtil.getSecondWord(throwable.getMessage());
                }
                // Any exception thrown while showing the toast is swallowed, so it never leaves
                // this callback.
                try {
                    ToastUtil.showToast("分享失败！" + errorMessage);
                } catch (Exception ignored) {
                }
            }

        }

        /**
         * 分享取消的回调
         *
         * @param share_media 平台名称 SHARE_MEDIA
         */
        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            // Unlike the success and error callbacks, a cancel toast is shown for every platform.
            ToastUtil.showToast("分享取消！");
        }
    }


}
