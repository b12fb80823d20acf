/*
 * Holds the parsed list of exam hospitals with errorMsg beside it. Each entry is a code and name
 * pair, both raw strings that stay null when the JSON omits them.
 */
package com.brinovan.cup.health.http.model.response;

import java.util.List;

/**
 * Hospitals (areas) that can take an exam; code is the hospital code.
 */
public class ScheduleArea {
    private List<DataEntity> data;
    private String errorMsg;

    public List<DataEntity> getData() {
        return data;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public static class DataEntity {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
