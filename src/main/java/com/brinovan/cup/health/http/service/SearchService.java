/*
 * Declares the doctor search endpoint as an enum constant holding a path and a verb. getUrl
 * prefixes the fixed base.
 */
package com.brinovan.cup.health.http.service;

import com.brinovan.cup.health.core.RequestEnumInterface;

/**
 * Its endpoints are listed in the nested enum SearchRequest.
 */
public interface SearchService {
    public enum SearchRequest implements RequestEnumInterface {

        getSearchDoctors("/v1/search/doctors?key=", "GET");

        private String mUrl;
        private String mHttpMethod;

        SearchRequest(String url, String httpMethod) {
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
