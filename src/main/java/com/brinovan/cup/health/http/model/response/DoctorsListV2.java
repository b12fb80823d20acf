/*
 * Holds the parsed doctor list: each doctor carries identity fields, text fields and a list of
 * dated plans, with errorMsg beside the list. Values arrive only by reflection from JSON, so any
 * field the JSON omits stays null, 0 or false. Callers walk data, then each doctor's
 * regDateDtoList, and must check both for null. setCollectionFlag is the only mutator, so the
 * favourite mark can change in memory without a new request.
 */
package com.brinovan.cup.health.http.model.response;

import java.util.List;

/**
 * Doctors of a department (or one doctor) with their plans. DoctorsList names the same response.
 */
public class DoctorsListV2 {
    private List<DataEntity> data;
    private String errorMsg;

    public List<DataEntity> getData() {
        return data;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public static class DataEntity {
        private String doctorId;
        private String hisDeptId;
        /**
         * A primitive int, so a missing hospitalId reads as 0, not null.
         */
        private int hospitalId;
        private String hospitalName;
        private String deptName;
        private String doctorName;
        private String doctorTitle;
        private String doctorPhoto;
        private String doctorDesc;
        /**
         * False when the JSON lacks it; afterwards it changes only through setCollectionFlag.
         */
        private boolean collectionFlag;
        /**
         * Stored apart from regDateDtoList; nothing in this class keeps it equal to that list's
         * size.
         */
        private int regDateDtoListCount;
        private List<RegDateDtoListEntity> regDateDtoList;

        public String getDoctorId() {
            return doctorId;
        }

        public String getHisDeptId() {
            return hisDeptId;
        }

        public int getHospitalId() {
            return hospitalId;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getDoctorTitle() {
            return doctorTitle;
        }

        public String getDoctorPhoto() {
            return doctorPhoto;
        }

        public String getDoctorDesc() {
            return doctorDesc;
        }

        public boolean isCollectionFlag() {
            return collectionFlag;
        }

        public void setCollectionFlag(boolean collectionFlag) {
            this.collectionFlag = collectionFlag;
        }

        public int getRegDateDtoListCount() {
            return regDateDtoListCount;
        }

        public List<RegDateDtoListEntity> getRegDateDtoList() {
            return regDateDtoList;
        }

        /**
         * One plan (a half day of a doctor's schedule). regDate is yyyy-MM-dd, fees are in fen, leave is the count of free sources.
         */
        public static class RegDateDtoListEntity {
            /**
             * Plan ids and dates are plain strings; this class neither parses regDate nor checks
             * its format.
             */
            private String hisPlanId;
            private String regDate;
            private String regWeekDay;
            private String timeFlag;
            /**
             * An int, so a missing count reads as 0 and cannot be told apart from a 0 that was
             * sent.
             */
            private int leave;
            private int regFee;
            private int treatFee;
            /**
             * Taken as sent; nothing here checks that it equals regFee plus treatFee, and each fee
             * reads 0 when absent.
             */
            private int totalFee;

            public String getHisPlanId() {
                return hisPlanId;
            }

            public String getRegDate() {
                return regDate;
            }

            public String getRegWeekDay() {
                return regWeekDay;
            }

            public String getTimeFlag() {
                return timeFlag;
            }

            public int getLeave() {
                return leave;
            }

            public int getRegFee() {
                return regFee;
            }

            public int getTreatFee() {
                return treatFee;
            }

            public int getTotalFee() {
                return totalFee;
            }

            /**
             * One time slot of a plan, as the response cache keys it.
             */
            public static class TimeRegDtoListEntity {
            }
        }
    }
}
