package com.brinovan.cup.health.http.service;

import com.brinovan.cup.health.core.RequestEnumInterface;

public enum SearchService$SearchRequest implements RequestEnumInterface {

        /**
         * Ends at "key=", so the search text is appended; getUrl() does no URL encoding of it.
         */
        getSearchDoctors("/v1/search/doctors?key=", "GET");

        private String mUrl;
        private String mHttpMethod;

        SearchService$SearchRequest(String url, String httpMethod) {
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
