/*
 * Lists the medical insurance card endpoints as enum constants with a relative path and a verb.
 * getUrl prefixes the fixed base and getHttpMethod returns the stored verb.
 */
package com.brinovan.cup.health.http.service;

import com.brinovan.cup.health.core.RequestEnumInterface;

/**
 * Its endpoints are listed in the nested enum MedicareInsuranceCardRequest.
 */
public interface MedicareInsuranceCardService {
    public enum MedicareInsuranceCardRequest implements RequestEnumInterface {

        getListMedicalCard("/v1/user/cards", "GET"),
        getMedicalCardBalance("/v1/pay/ybCard/balance", "POST"),
        /**
         * The path ends with "/", so the card's path segment is appended after getUrl before the
         * DELETE is sent.
         */
        deleteMedicalCard("/v1/user/card/delete/", "DELETE");

        private String mUrl;
        private String mHttpMethod;

        MedicareInsuranceCardRequest(String url, String httpMethod) {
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
