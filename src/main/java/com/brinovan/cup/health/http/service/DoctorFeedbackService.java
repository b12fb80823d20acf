/*
 * Lists the doctor feedback and voting endpoints as enum constants, each holding a relative path
 * and a verb. getUrl prefixes the fixed base, and getHttpMethod returns the verb.
 */
package com.brinovan.cup.health.http.service;

import com.brinovan.cup.health.core.RequestEnumInterface;

/**
 * Its endpoints are listed in the nested enum DoctorFeedbackRequest.
 */
public interface DoctorFeedbackService {
    public enum DoctorFeedbackRequest implements RequestEnumInterface {

        findHisOrderByPatientId("/v1/user/vote/findHisOrderByPatientId", "POST"),
        /**
         * The constant name and the path differ: commitEvaluation posts to "mapVoting", so
         * searching for the path will not find this name.
         */
        commitEvaluation("/v1/user/vote/mapVoting", "POST"),
        getListVoteBussByMap("/v1/user/vote/listVoteBussByMap", "POST");


        private String mUrl;
        private String mHttpMethod;

        DoctorFeedbackRequest(String url, String httpMethod) {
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
