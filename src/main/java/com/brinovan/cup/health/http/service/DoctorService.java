/*
 * Lists the endpoints for a user's collected doctors as enum constants with a path and a verb.
 * getUrl prefixes the fixed base, and getHttpMethod returns the stored verb.
 */
package com.brinovan.cup.health.http.service;

import com.brinovan.cup.health.core.RequestEnumInterface;

/**
 * Its endpoints are listed in the nested enum DoctorRequest.
 */
public interface DoctorService {
    public enum DoctorRequest implements RequestEnumInterface {

        getCollectionDoctors("/v1/user/collection/doctors", "GET"),
        cancelDoctor("/v1/user/collection/cancelDoctor", "POST"),
        /**
         * All three constants share the "/v1/user/collection/" prefix; only the listing is a GET.
         */
        addCollectDoctor("/v1/user/collection/addDoctor", "POST");


        private String mUrl;
        private String mHttpMethod;

        DoctorRequest(String url, String httpMethod) {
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
