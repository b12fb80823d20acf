/*
 * Lists the lab report, inspection report, patient and queue endpoints as enum constants with a
 * path and a verb. getUrl prefixes the fixed base, and getHttpMethod gives the verb.
 */
package com.brinovan.cup.health.http.service;

import com.brinovan.cup.health.core.RequestEnumInterface;

/**
 * Its endpoints are listed in the nested enum PatientRequest.
 */
public interface PatientService {
    public enum PatientRequest implements RequestEnumInterface {

        getListLaboratoryReport("/v1/opc/lab/listLaboratoryReport", "POST"),
        getLaboratoryReportByVisitNo("/v1/opc/lab/getLaboratoryReport", "POST"),
        getListInspectionReport("/v1/opc/lab/listInspectionReport", "POST"),
        getInspectionReportByVisitNo("/v1/opc/lab/getInspectionReport", "POST"),
        /**
         * This constant sits under the "/v1/pay/" prefix, unlike the other patient paths.
         */
        findYBaoCardByPatient("/v1/pay/ybCard/findYBaoCardByPatient", "POST"),
        getPatients("/v1/user/patients", "GET"),
        getPatientsV2("/v2/user/patients", "GET"),
        /**
         * Same path as getPatients; only getHttpMethod ("POST" versus "GET") tells the two calls
         * apart.
         */
        savePatients("/v1/user/patients", "POST"),
        getUserQueues("/v1/user/inPat/queues","GET");

        private String mUrl;
        private String mHttpMethod;

        PatientRequest(String url, String httpMethod) {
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
