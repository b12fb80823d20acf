/*
 * Lists the doctor plan and resource endpoints as enum constants with a path and a verb. getUrl
 * prefixes the fixed base.
 */
package com.brinovan.cup.health.http.service;

import com.brinovan.cup.health.core.RequestEnumInterface;

/**
 * Its endpoints are listed in the nested enum PlanRequest.
 */
public interface PlanService {
    public enum PlanRequest implements RequestEnumInterface {

        getListTodayHISPlan("/v1/opc/plans/listTodayHISPlan/", "GET"),
        getDoctorSourceByPlanIds("/v2/opc/resources/listByPlanIds", "POST"),
        /**
         * Ends in "hospitalId=", so getUrl returns ".../listByPlanId?hospitalId=" and the hospital
         * id is appended; any further parameters follow it.
         */
        getDoctorPlanSource("/v1/opc/resources/listByPlanId?hospitalId=", "GET");


        private String mUrl;
        private String mHttpMethod;

        PlanRequest(String url, String httpMethod) {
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
