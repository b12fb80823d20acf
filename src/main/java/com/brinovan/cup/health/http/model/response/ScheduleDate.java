/*
 * Holds the parsed open dates for an exam with errorMsg beside them; value is the date as raw
 * text.
 */
package com.brinovan.cup.health.http.model.response;

import java.util.List;

/**
 * Dates open for an exam, with their free counts.
 */
public class ScheduleDate {
    private List<DataEntity> data;
    private String errorMsg;

    public List<DataEntity> getData() {
        return data;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public static class DataEntity {
        private String value;
        /**
         * An int, so a missing count reads as 0.
         */
        private int limitCount;

        public String getValue() {
            return value;
        }

        public int getLimitCount() {
            return limitCount;
        }
    }
}
