/*
 * Holds the parsed department tree of a hospital, at most two levels deep, with errorMsg beside
 * it; every field comes from JSON by reflection.
 */
package com.brinovan.cup.health.http.model.response;

import java.util.List;

/**
 * Departments of a hospital. A two-level hospital lists its sub-departments under childs.
 */
public class HospitalDepartment {
    private List<DataEntity> data;
    private String errorMsg;

    public List<DataEntity> getData() {
        return data;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public static class DataEntity {
        private String hisDeptId;
        private String deptName;
        /**
         * Null when the JSON has no childs key, so check it before listing sub-departments.
         */
        private List<Childs> childs;

        public String getHisDeptId() {
            return hisDeptId;
        }

        public String getDeptName() {
            return deptName;
        }

        public List<Childs> getChilds() {
            return childs;
        }
    }

    /**
     * Declared beside DataEntity rather than inside it, and it has no childs field, so the tree
     * stops at the second level.
     */
    public static class Childs {
        private String hisDeptId;
        private String deptName;

        public String getHisDeptId() {
            return hisDeptId;
        }

        public String getDeptName() {
            return deptName;
        }
    }
}
