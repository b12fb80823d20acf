/*
 * Lists the help category and user feedback endpoints as enum constants with a relative path and a
 * verb. getUrl joins the fixed base with the path, and several paths end open so that the caller
 * completes them.
 */
package com.brinovan.cup.health.http.service;

import com.brinovan.cup.health.core.RequestEnumInterface;

/**
 * Its endpoints are listed in the nested enum HelpAndFeedbackRequest.
 */
public interface HelpAndFeedbackService {
    public enum HelpAndFeedbackRequest implements RequestEnumInterface {

        getProblemCategories("/v1/outUser/help/categories", "GET"),
        /**
         * The path ends in "?&page=", so the page value is appended straight after getUrl's
         * result.
         */
        getFeedbackList("/v1/user/feedbackList?&page=", "GET"),
        reply("/v1/user/feedback/reply", "POST"),
        /**
         * The trailing slash means a further path segment is appended after getUrl, e.g.
         * ".../help/category/" + a category value.
         */
        getProblemByCategory("/v1/outUser/help/category/", "GET"),
        getFeedbackDetail("/v1/user/feedback/", "GET"),
        /**
         * Same path prefix as getFeedbackDetail plus "read/", sent as POST instead of GET.
         */
        setFeedbackRead("/v1/user/feedback/read/", "POST"),
        getNotReadFeedback("/v1/user/feedback/unReadNumber", "GET"),
        createFeedback("/v1/user/feedback/create", "POST");

        private String mUrl;
        private String mHttpMethod;

        HelpAndFeedbackRequest(String url, String httpMethod) {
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
