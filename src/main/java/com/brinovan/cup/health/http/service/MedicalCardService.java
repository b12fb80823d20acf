/*
 * Declares the endpoint for removing a saved patient as an enum constant holding a path and a
 * verb. getUrl prefixes the fixed base.
 */
package com.brinovan.cup.health.http.service;

import com.brinovan.cup.health.core.RequestEnumInterface;

/**
 * Its endpoints are listed in the nested enum MedicalCardRequest.
 */
public interface MedicalCardService {
    public enum MedicalCardRequest implements RequestEnumInterface {

        /**
         * The only constant here uses DELETE, and the trailing slash leaves room for a path
         * segment appended after getUrl.
         */
        deletePatients("/v1/user/patients/", "DELETE");

        private String mUrl;
        private String mHttpMethod;

        MedicalCardRequest(String url, String httpMethod) {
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
