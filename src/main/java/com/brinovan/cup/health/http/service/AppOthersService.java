package com.brinovan.cup.health.http.service;

import com.brinovan.cup.health.core.RequestEnumInterface;

/**
 * Its endpoints are listed in the nested enum AppOthersRequest.
 */
public interface AppOthersService {
    public enum AppOthersRequest implements RequestEnumInterface {

        getLocalBannerImagesV2("/v2/system/images/getLocalBannerImages","POST"),

        getLocalBannerImages("/v1/system/images/getLocalBannerImages", "POST"),
        getAreaByIp("/v1/system/area/getAreaByIp", "GET"),
        /**
         * The path ends with "?", so getUrl returns a string to which query parameters can be
         * appended directly.
         */
        baiduPush("/v1/push/baiduPush?", "POST"),
        getAreaByIpV2("/v2/system/area/getAreaByIp", "GET"),
        getItemList("/v1/item/item/getItemList", "POST");

        private String mUrl;
        private String mHttpMethod;

        AppOthersRequest(String url, String httpMethod) {
            mUrl = url;
            mHttpMethod = httpMethod;
        }

        @Override
        public String getHttpMethod() {
            return mHttpMethod;
        }

        @Override
        public String getUrl() {

            return "https://service.example/api" + mUrl;
        }
    }
}
