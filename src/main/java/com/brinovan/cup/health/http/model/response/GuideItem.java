/*
 * Holds one parsed guide; with no setters, data and htmlMsg come only from JSON and stay null when
 * absent.
 */
package com.brinovan.cup.health.http.model.response;

/**
 * One payment guide; htmlMsg is an HTML fragment.
 */
public class GuideItem {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String htmlMsg;

        public String getHtmlMsg() {
            return htmlMsg;
        }
    }
}
