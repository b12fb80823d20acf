/*
 * String checks and URL builders. The checks work by whole-string regex matches, substring tests
 * against fixed or Constant links, or comparisons of parsed hosts and schemes. Most checks call
 * isBlank first, so null or whitespace-only input gives false. The builders join a fixed appId and
 * appCode, a user id and the login account stored in SPUtils under "cookiesLoginAccount" into
 * query strings. buildDeviceInfoJson assembles a small JSON object by hand from device and app
 * details.
 */
package com.brinovan.cup.health.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.brinovan.cup.health.core.BaseApplication;
import com.brinovan.cup.health.Constant;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Locale;
import java.util.regex.Pattern;

public class TextUtil {

    public static boolean isPhoneNumber(String phoneNumber) {
        // phonePattern needs "1", then one of 3, 4, 5, 7 or 8, then nine more digits, making 11
        // digits. For example, "13812345678" matches and "12812345678" does not.
        return !isBlank(phoneNumber)&&Pattern.matches(phonePattern, phoneNumber);
    }

    //是否包含指定链接之一
    public static boolean containsH5Link(String link) {
        // These are substring tests, so a link that contains any of the four Constant links
        // anywhere, including inside its query, counts.
        return !isBlank(link)&&(link.contains(Constant.toHomePageUrl) || link.contains(Constant.otherHomeUrl) || link.contains(Constant.msgListUrl) || link.contains(Constant.personUrl));
    }

    //是否包含指定链接之一
    public static boolean containsWebLink(String link) {
        return !isBlank(link)&&(link.contains(Constant.toHomePageUrl) || link.contains(Constant.otherHomeUrl));
    }

    //是否包含首页链接
    public static boolean containsPrimaryLink(String link) {
        return !isBlank(link)&&link.contains(Constant.toHomePageUrl);
    }

    //功能名称
    public static boolean isFunctionName(String functionName) {
        // The names must match exactly and are not trimmed, so " 咨询医生" with a leading space fails.
        return !isBlank(functionName)&&(functionName.equals("咨询医生") || functionName.equals("小熊代办") || functionName.equals("幸孕时光") ||
                functionName.equals("代办疗卡说明"));
    }

    //是否为微信小程序的链接
    public static boolean isWxappUrl(String link) {
        return !isBlank(link)&&(link.contains("lyh.healthone.example/wxapp/index.php?c=Search-mobile_lists&userid=") || link.contains("www.wxapp.healthone.example/wxapp/?c=WomanTime&hospitalid=2000000&userid=") || link.contains("mp.weixin.qq.com") || link.contains("www.wxapp.healthtwo.example/wxapp/?c=WomanTime&hospitalid=2000000&userid=") || link.contains("lyh.healthtwo.example/wxapp/index.php?c=Search-mobile_lists&userid="));
    }

    //判空
    public static boolean isBlank(String word) {
        // trim removes characters up to U+0020, so "  \t" counts as blank while a full-width space
        // does not.
        return word == null || word.trim().length() == 0 ? true : false;
    }

    //判断字符串是否满足身份证规则
    public static boolean isIdCardNumber(String idCard) {
        // The whole string must match: either 15 characters (14 digits plus one letter or digit)
        // or 18 characters (17 digits plus one letter or digit). The check digit is not verified.
        if (Pattern.matches(idCardPattern, idCard)) {  //正则
            return true;
        }
        return false;
    }

    //处理为空显示
    public static String nullToEmpty(String word) {
        // Whitespace-only input also becomes "" instead of being returned unchanged.
        return isBlank(word) ? "" : word;
    }

    //是否为指定系统环境内部链接
    public static boolean isInternalHost(String link) {
        String host = hostOf(link);
        // This tests the parsed host, not the raw text. "a.healthone.example" passes, the bare
        // "healthone.example" fails because it lacks the leading dot, and
        // "x.example/?h=.healthone.example" fails because the query is not part of the host.
        return host != null && (host.endsWith(".healthtwo.example") || host.endsWith(".healthone.example"));
    }

    //取链接的主机名（小写），无法解析时返回null
    private static String hostOf(String url) {
        if (isBlank(url)) return null;
        // Uri.parse does not validate its input. A string with no scheme, such as
        // "healthone.example/a", has no host, so this returns null.
        String host = Uri.parse(url.trim()).getHost();
        // Locale.ROOT keeps the lowercasing the same whatever the device language is.
        return host == null ? null : host.toLowerCase(Locale.ROOT);
    }

    //链接的协议与主机是否与基础链接一致
    private static boolean isUnderBaseUrl(String url, String baseUrl) {
        // This method has no blank check of its own, so its only caller checks isBlank before
        // calling it.
        Uri uri = Uri.parse(url.trim());
        Uri base = Uri.parse(baseUrl);
        return base.getScheme().equalsIgnoreCase(uri.getScheme())
                && base.getHost().equalsIgnoreCase(uri.getHost());
    }

    //是否为营财通链接
    public static boolean isYctUrl(String url) {
        // The replace produces the same base URL on the healthtwo domain, so both hosts are
        // accepted.
        String yctAltBaseUrl = "https://yct.healthone.example".replace("healthone", "healthtwo");
        return !isBlank(url)&&((isUnderBaseUrl(url, "https://yct.healthone.example") || (isUnderBaseUrl(url, yctAltBaseUrl))));
    }

    //是否为商城首页的链接
    public static boolean isShopUrl(String url) {
        return !isBlank(url)&&(url.contains("http://shop.mall.example/#/index"));
    }

    //是否为合作商城的链接
    public static boolean isBenewitUrl(String url) {
        return !isBlank(url)&&url.contains("www.partner-mall.example");
    }

    //是否为银联二维码链接
    public static boolean isUnionPayQrUrl(String qrUrl) {
        return !isBlank(qrUrl)&&qrUrl.contains("https://qr.95516.com/");
    }

    //是否为扫码就医的订单二维码链接（如 http://203.0.113.10:8080/orderMsg?orgCode=...）
    public static boolean isScanUrl(String qrUrl) {
        // Any text containing "orderMsg" anywhere is treated as an order QR link.
        return !isBlank(qrUrl)&&qrUrl.contains("orderMsg");
    }

    //是否为http链接
    public static boolean isHttpUrl(String qrUrl) {
        return !isBlank(qrUrl)&&qrUrl.startsWith("http");
    }

    //手机号码规则
    public static final String phonePattern = "^1[34578]\\d{9}$";

    //用户名规则，6-16位字母或数字
    public static final String alphanumericPattern = "^[A-Za-z0-9]{6,16}$";

    //身份证规则
    public static final String idCardPattern = "(\\d{14}[0-9a-zA-Z])|(\\d{17}[0-9a-zA-Z])";

    public static boolean isValidUsername(String username) {
        if (isBlank(username))
            return false;
        // The username must be 6 to 16 ASCII letters or digits. "abc12" is too short, and
        // "abc_123" fails because of the underscore.
        return Pattern.matches(alphanumericPattern, username);
    }

    /**
     * 获取设备信息json
     */
    public static String buildDeviceInfoJson() {
        StringBuilder deviceInfoBuilder = new StringBuilder();
        // If any step throws, the exception is reported and the partial text built so far is
        // returned. For example, a failure on the first field leaves just "{".
        try {
            deviceInfoBuilder.append("{");
            deviceInfoBuilder.append(String.format("\"DeviceId\":\"%s\",", DeviceUtil.getSavedDeviceId(BaseApplication.application)));
            deviceInfoBuilder.append(String.format("\"appVersion\":\"%s\",", DeviceUtil.getVersionName(BaseApplication.application)));
            deviceInfoBuilder.append(String.format("\"OS\":\"Android %s\",", android.os.Build.VERSION.RELEASE));
            // The last field has no trailing comma, so the closing brace ends a valid object.
            deviceInfoBuilder.append(String.format("\"mobileType\":\"%s %s\"", android.os.Build.MANUFACTURER, android.os.Build.MODEL));
            deviceInfoBuilder.append("}");
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
        String deviceInfo = deviceInfoBuilder.toString();
        MyLog.d("设备信息:" + deviceInfo);
        // An empty ANDROID_ID is only reported as a marked non-error event. It does not change the
        // returned text.
        if (TextUtils.isEmpty(DeviceUtil.getAndroidId(BaseApplication.application))) {
            MyUtils.reportException(new Exception("【非异常】设备信息：" + deviceInfo), "获取设备信息是ANDROID_ID为空");
        }
        return deviceInfo;
    }

    public static String getSecondWord(String sourceStr) {
        if (isBlank(sourceStr)) return "";
        try {
            // split(" ") keeps empty pieces between spaces, so "a  b" with two spaces returns "".
            // A single word throws on index 1, and the catch turns that into "".
            String[] words = sourceStr.split(" ");
            return words[1];
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 构造扫码登录的链接
     */
    public static String buildQrLoginUrl(String targetUrl, String userId,
                                         String yctBackUrl) {
        // targetUrl is URL-encoded; yctBackUrl is appended as given.
        return Constant.scanUserUrl + "appId=appId123456789&appCode=yctApp&userId=" + userId + "&account="
                + SPUtils.getStringValue("cookiesLoginAccount", Constant.homePageUrl)
                + "&qrCode=" + Uri.encode(targetUrl) + "&backUrl=" + yctBackUrl;
    }


    /**
     * 构造对应营财通账户的链接
     *
     * @return
     */
    public static String buildAccountUrl(String userId, String accountUrl) {
        String backUrl = TextUtil.stripYctHost(accountUrl);
        String accountUrlNew = Constant.bankCardScanUrl + "?appId=appId123456789&appCode=yctApp&userId=" + userId + "&account="
                + SPUtils.getStringValue("cookiesLoginAccount", Constant.homePageUrl) + "&backUrl=" + backUrl;
        return accountUrlNew;
    }

    /**
     * 当前用户覆盖入参的链接
     *
     * @param userId 用户id
     * @param url    入参链接
     * @return
     */
    public static String appendUserParams(String url, String userId) {
        // The account is read from SPUtils under "cookiesLoginAccount", falling back to
        // Constant.homePageUrl when nothing is stored.
        String newUrl = url + "?appId=appId123456789&appCode=yctApp&userId=" + userId + "&account="
                + SPUtils.getStringValue("cookiesLoginAccount", Constant.homePageUrl);
        return newUrl;
    }

    /**
     * 构造提交就诊人信息的链接
     *
     * @param orderMsg      订单信息
     * @param isORCodeScan  是否是二维码扫码
     * @return
     */
    public static String buildScanUrl(String orderMsg, boolean isORCodeScan) {
        String temp = "";
        if (!isORCodeScan) {
            // The scan suffix is added only when the scan did not come from a QR code.
            temp = ScanManager.getScanSuffix();
        }
        String orderMsgParam = extractQueryParams(orderMsg);
        // Unlike the other builders, this one reads the user id from SPUtils rather than taking it
        // as a parameter.
        String accountUrlNew = Constant.choosePatientUrl + "?appId=appId123456789&appCode=yctApp&userId="
                + SPUtils.getString(BaseApplication.application, "userId", "") + "&account="
                + SPUtils.getStringValue("cookiesLoginAccount", Constant.homePageUrl) + orderMsgParam + temp;
        return accountUrlNew;
    }

    //http://203.0.113.10:8080/orderMsg?orgCode=01201005&deptCode=03&flowNumber=1 --> &orgCode=01201005&deptCode=03&flowNumber=1
    private static String extractQueryParams(String orderMsg) {
        if (isBlank(orderMsg)) return "";
        try {
            // When there is no "?", indexOf returns -1 and substring(0) keeps the whole text, so
            // "abc" becomes "&abc".
            return "&" + orderMsg.substring(orderMsg.indexOf("?") + 1);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 给相应url添加backUrl参数
     */
    public static String appendBackUrl(String appendingUrl, String parentUrl) {
        // A blank target falls back to the home page URL. A blank parent returns the target
        // unchanged.
        if (isBlank(appendingUrl)) return Constant.homePageUrl;
        if (isBlank(parentUrl)) {
            return appendingUrl;
        }
        // The separator depends on whether a query already exists: "a?x=1" with "p" gives
        // "a?x=1&backUrl=p", and "a" gives "a?backUrl=p". parentUrl is appended without encoding.
        if (appendingUrl.contains("?")) {
            return appendingUrl + "&backUrl=" + parentUrl;
        } else {
            return appendingUrl + "?backUrl=" + parentUrl;
        }

    }

    /**
     * 去掉营财通基础链接
     *
     * @return
     */
    public static String stripYctHost(String url) {
        if (isBlank(url)) return "";
        return url.replace("https://yct.healthone.example", "").replace("/", "%2F");

    }

    /**
     * 是否是收银台的链接
     *
     * @param url
     * @return
     */
    public static boolean isCashierUrl(String url) {
        String host = hostOf(url);
        // The ".95516.com" suffix test already accepts the three exact hosts above. The bare host
        // "95516.com" fails it.
        return host != null && (host.equals("mcashier.test.95516.com") // 测试 https://mcashier.test.95516.com/
                || host.equals("mcashier.95516.com")// support wap
                || host.equals("cashier.95516.com") // support web
                || host.endsWith(".95516.com")); // sure pass
    }

    //是否为建行支付链接
    public static boolean isCcbPayUrl(String payUrl) {
        // This check uses TextUtils.isEmpty instead of isBlank, so a whitespace-only string
        // reaches contains and fails there.
        return !TextUtils.isEmpty(payUrl)&&payUrl.contains("https://ibsbjstar.ccb.com.cn/CCBIS/B2CMainPlat_02_EPAY");
    }

    //是否为绑定银行卡扫一扫
    public static boolean isBankCardScanUrl(String url) {
        return !TextUtils.isEmpty(url)&&url.contains("mobileapp/bankcard/myBankCardByScan");

    }

    /**
     * 是否是数字
     *
     * @param value
     * @return
     */
    public static boolean isNumeric(String value) {
        // Null and "" return false here. The regex needs at least one digit before any point, so
        // ".5" fails while "12." passes.
        if (TextUtils.isEmpty(value)) return false;
        // An optional minus, digits, then an optional decimal point and digits: "12.5" is
        // accepted, "12abc" and "abc" are not.
        return value.matches("-?[0-9]+(\\.[0-9]*)?");
    }

}
