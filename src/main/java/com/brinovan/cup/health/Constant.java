/*
 * Holds the H5 page addresses that the web shell opens. Each is built by string concatenation from
 * a base in BaseApplication when the class initialises, so a later change to that base is not
 * picked up.
 */
package com.brinovan.cup.health;

import com.brinovan.cup.health.core.BaseApplication;

/**
 * 网页壳使用的H5页面地址，均在 BaseApplication.BASE_URL（广告接口在 adUrl）之下。
 * 取值发生在第一次使用时，此时 BaseApplication 已读入环境切换页保存的地址。
 */
public class Constant {
    // 首页路径，用于判断链接是否为首页
    public static final String toHomePageUrl = "mobileapp/toHomePage";
    /**
     * A bare path like toHomePageUrl, with no base address in front, unlike the full addresses
     * below.
     */
    public static final String otherHomeUrl = "mobileapp/toOtherHomePage";
    public static final String homePageUrl = BaseApplication.BASE_URL + "/" + toHomePageUrl + "?appId=appId123456789&appCode=yctApp";
    public static final String msgListUrl = BaseApplication.BASE_URL + "/mobileapp/msgcenter/toMsgList";
    public static final String personUrl = BaseApplication.BASE_URL + "/mobileapp/appUser/toPerson";
    public static final String settingsUrl = BaseApplication.BASE_URL + "/mobileapp/appUser/toSetting?appId=appId123456789&appCode=yctApp";
    public static final String searchViewUrl = BaseApplication.BASE_URL + "/mobileapp/search/toSearch";
    public static final String bankCardScanUrl = BaseApplication.BASE_URL + "/mobileapp/bankcard/myBankCardByScan";
    /**
     * Ends in "?" so the caller can append the query parameters directly.
     */
    public static final String scanUserUrl = BaseApplication.BASE_URL + "/mobileapp/scan/scanUser?";
    public static final String choosePatientUrl = BaseApplication.BASE_URL + "/mobileapp/patient/toChoosePatient";
    // 推送消息打开次数统计，后接 noticeId
    public static final String addOpenCountUrl = BaseApplication.BASE_URL + "/mobileapp/notice/addOpenCount?noticeId=";
    // 首页弹窗广告
    public static final String homeBarrageUrl = BaseApplication.adUrl + "/adverts/getHomeAdverts?appId=appId123456789&appCode=yctApp&resource=android";
}
