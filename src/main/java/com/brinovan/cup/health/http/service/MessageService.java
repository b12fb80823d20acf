/*
 * Lists the user message endpoints as enum constants, each a path under "/v1/message/noteMessage/"
 * with a POST verb. getUrl prefixes the fixed base.
 */
package com.brinovan.cup.health.http.service;

import com.brinovan.cup.health.core.RequestEnumInterface;

/**
 * Its endpoints are listed in the nested enum MessageRequest.
 */
public interface MessageService {
    public enum MessageRequest implements RequestEnumInterface {

        /**
         * All three constants use POST, including the ones that only read the page or the unread
         * state.
         */
        getUserAllMessagePage("/v1/message/noteMessage/getUserAllMessagePage", "POST"),
        setMessageRead("/v1/message/noteMessage/setMessageRead", "POST"),
        checkUserHaveNotReadMessage("/v1/message/noteMessage/checkUserHaveNotReadMessage", "POST");

        private String mUrl;
        private String mHttpMethod;

        MessageRequest(String url, String httpMethod) {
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
