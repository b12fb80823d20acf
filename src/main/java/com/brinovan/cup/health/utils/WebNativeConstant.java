/*
 * Holds H5-related values in one static H5ConstantBean: the pay callback URL, the mall URL and the
 * back-key flag. Since they live only in memory, they are gone once the process ends. setMallUrl
 * also keeps the raw mall base URL separately so that isMallUrl can recognise mall pages.
 */
package com.brinovan.cup.health.utils;

import com.brinovan.cup.health.core.BaseApplication;
import com.brinovan.cup.health.pojo.H5ConstantBean;

/**
 * web与移动端相互调转时所需链接
 */
public class WebNativeConstant {

    //H5常量，用于存储内存
    private static H5ConstantBean h5ConstantBean = new H5ConstantBean();

    //支付后回调的地址
    public static String getPayCallBackUrl() {
        return h5ConstantBean.getPayCallBackUrl();
    }

    public static void setPayCallBackUrl(String payCallBackUrl) {
        h5ConstantBean.setPayCallBackUrl(payCallBackUrl);
    }

    /**
     * The raw URL is kept without user parameters, so isMallUrl matches any mall page by plain
     * substring.
     */
    private static String mallBaseUrl;

    public static void setMallUrl(String mallUrl) {
        mallBaseUrl = mallUrl;
        String userId = SPUtils.getString(BaseApplication.application, "userId", "");
        // The stored mall URL has user parameters built from the userId saved at the moment of the
        // call. A later login change does not update it until setMallUrl runs again.
        h5ConstantBean.setMallUrl(TextUtil.appendUserParams(mallUrl, userId));
    }

    public static String getMallUrl() {
        return h5ConstantBean.getMallUrl();
    }

    public static String getMallBaseUrl() {
        return mallBaseUrl;
    }

    public static boolean isMallUrl(String url) {
        // This returns false until setMallUrl has stored a non-blank base URL.
        return !TextUtil.isBlank(mallBaseUrl) && url.contains(mallBaseUrl);
    }

    //网页是否截取物理返回键
    public static void setIsBackHandH5(boolean isBackHandH5) {
        h5ConstantBean.setIsBackHandH5(isBackHandH5);
    }

    public static boolean isBackHandH5() {
        return h5ConstantBean.isBackHandH5();
    }

}
