/*
 * Lists the exam scheduling and beacon sign-in endpoints as enum constants, each holding a
 * relative path and a verb string. getUrl joins the fixed base with the path, and getHttpMethod
 * gives the verb to send with it.
 */
package com.brinovan.cup.health.http.service;

import com.brinovan.cup.health.core.RequestEnumInterface;

/**
 * Its endpoints are listed in the nested enum DeviceScheduleRequest.
 */
public interface DeviceScheduleService {
    public enum DeviceScheduleRequest implements RequestEnumInterface {

        getListExamApply("/v1/opc/exam/listExamApply", "GET"),
        confirmSchedule("/v1/opc/exam/confirmSchedule", "POST"),
        /**
         * The query string is fixed inside the path, so every use of this constant asks for the
         * CHECK_REGISTER business type.
         */
        getIBeaconList("/v1/device/ibeacon/listByBussType?bussType=CHECK_REGISTER", "POST"),
        getOrderByIBeaconId("/v1/device/ibeacon/listSignOrder?iBeaconId=", "POST"),
        signOrder("/v1/device/ibeacon/sign?", "POST"),
        delScheduleApm("/v1/opc/exam/delScheduleApm", "POST"),
        getExamHospitalListByIcCard("/v1/opc/exam/listHospitals", "POST"),
        getListScheduleDates("/v1/opc/exam/listScheduleDates", "POST"),
        getListEnabledScheduleApm("/v1/opc/exam/listEnabledScheduleApm", "POST"),
        editScheduleApm("/v1/opc/exam/editScheduleApm", "POST");

        private String mUrl;
        private String mHttpMethod;

        DeviceScheduleRequest(String url, String httpMethod) {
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
