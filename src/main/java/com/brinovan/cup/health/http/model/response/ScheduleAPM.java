/*
 * Holds the parsed half-day slots for one exam date, with errorMsg beside them; values come by
 * reflection from JSON.
 */
package com.brinovan.cup.health.http.model.response;

import java.util.List;

/**
 * Half days (AM/PM) open for an exam on one date, with their free counts.
 */
public class ScheduleAPM {
    private List<DataEntity> data;
    private String errorMsg;

    public List<DataEntity> getData() {
        return data;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public static class DataEntity {
        private String scheduleApm;
        /**
         * An int, so a missing count reads as 0.
         */
        private int limitCount;

        public String getScheduleApm() {
            return scheduleApm;
        }

        public int getLimitCount() {
            return limitCount;
        }
    }
}
