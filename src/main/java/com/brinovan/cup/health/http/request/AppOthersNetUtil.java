/*
 * Sends two requests that take no parameters. Each takes its method and URL from its
 * AppOthersRequest constant and passes the constant's name along with an EventCallback. The
 * methods return nothing; the outcome arrives only as a BaseEvent whose key is the given prefix
 * plus _success, _false or _fail.
 */
package com.brinovan.cup.health.http.request;

import com.brinovan.cup.health.http.HttpRequestHelper;
import com.brinovan.cup.health.http.service.AppOthersService.AppOthersRequest;

/**
 * 功能：首页轮播图、IP 所在地区等其它网络请求。
 */
public class AppOthersNetUtil {

    /**
     * 获取首页轮播图 → banner_success（数据为响应原文）/ banner_false / banner_fail。
     */
    public static void getLocalBannerImages() {
        AppOthersRequest r = AppOthersRequest.getLocalBannerImages;
        HttpRequestHelper.getInstance().asyncOkHttpRequest(r.getHttpMethod(), r.getUrl(), r.name(), new EventCallback("banner"));
    }

    /**
     * 按 IP 获取所在地区 → area_by_ip_success / area_by_ip_false / area_by_ip_fail。
     */
    public static void getAreaByIpV2() {
        AppOthersRequest r = AppOthersRequest.getAreaByIpV2;
        HttpRequestHelper.getInstance().asyncOkHttpRequest(r.getHttpMethod(), r.getUrl(), r.name(), new EventCallback("area_by_ip"));
    }
}
