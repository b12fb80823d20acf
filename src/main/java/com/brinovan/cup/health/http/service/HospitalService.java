/*
 * Lists the city, hospital, department and doctor plan endpoints as enum constants, most in v1/v2
 * pairs that differ only in the version segment. getUrl prefixes the fixed base and getHttpMethod
 * returns the verb. Paths ending in "=" or "/" expect the caller to append a query value or a path
 * segment.
 */
package com.brinovan.cup.health.http.service;

import com.brinovan.cup.health.core.RequestEnumInterface;

/**
 * Its endpoints are listed in the nested enum HospitalRequest.
 */
public interface HospitalService {
    public enum HospitalRequest implements RequestEnumInterface {

        /**
         * The v1 path fixes "user=1" in its query, while getCityV2 carries no query at all.
         */
        getCity("/v1/system/area/getCity?user=1", "GET"),
        getCityV2("/v2/system/area/getCity", "GET"),
        /**
         * getUrl yields ".../v1/opc/hospitals?cityId=", so the city id is concatenated after it.
         */
        getScheduleHospitals("/v1/opc/hospitals?cityId=", "GET"),
        getScheduleHospitalsV2("/v2/opc/hospitals?cityId=", "GET"),
        getTodayScheduleHospitals("/v1/opc/hospitals/today?cityId=", "GET"),
        getTodayScheduleHospitalsV2("/v2/opc/hospitals/today?cityId=", "GET"),
        getTodayHospitalDepts("/v1/opc/depts/today/", "GET"),
        getTodayHospitalDeptsV2("/v2/opc/depts/today/", "GET"),
        getHospitalDepts("/v1/opc/depts/", "GET"),
        getHospitalDeptsV2("/v2/opc/depts/", "GET"),
        getListHISPlan("/v1/opc/plans/listHISPlan/", "GET"),
        getListHISPlanV2("/v2/opc/plans/listHISPlan/", "GET"),
        /**
         * This endpoint exists only in a v2 form; there is no v1 constant for it.
         */
        getListAllByDoctorId("/v2/opc/plans/listAllByDoctorId/", "GET"),
        getOtherHospitalByHospitalId("/v1/opc/hospitals/sonlist?hospitalId=", "GET"),
        getOtherHospitalByHospitalIdV2("/v2/opc/hospitals/sonlist?hospitalId=", "GET"),
        getListTodayHISPlanV2("/v2/opc/plans/listTodayHISPlan/", "GET"),
        /**
         * Same path as PlanRequest.getListTodayHISPlan, so both constants produce an identical
         * URL.
         */
        getListTodayHISPlan("/v1/opc/plans/listTodayHISPlan/", "GET"),
        getDoctorById("/v1/opc/plans/listByDoctorId", "GET"),
        getDoctorByIdV2("/v2/opc/plans/listByDoctorId", "GET");

        private String mUrl;
        private String mHttpMethod;

        HospitalRequest(String url, String httpMethod) {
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
