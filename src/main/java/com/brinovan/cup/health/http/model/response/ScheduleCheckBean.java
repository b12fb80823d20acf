/*
 * Holds the parsed exam applications of a card with errorMsg beside them. Only DataEntity is
 * Parcelable, so one application can be passed on alone as one JSON string, together with its
 * hospital and exam items. Fields are filled by reflection from JSON, and anything omitted stays
 * null.
 */
package com.brinovan.cup.health.http.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The exam applications of a card.
 */
public class ScheduleCheckBean {
    private List<DataEntity> data;
    private String errorMsg;

    public List<DataEntity> getData() {
        return data;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * One exam application. scheduleStatus: "0" not booked, "1" awaiting confirmation, "2" booked.
     */
    public static class DataEntity implements Parcelable {
        /**
         * Reads back the one JSON string writeToParcel wrote and returns a new DataEntity.
         */
        public static final Creator<DataEntity> CREATOR = new GsonParcelCreator<>(DataEntity.class);
        private String applyNo;
        private String examClass;
        private String name;
        private String icCard;
        /**
         * A string, so compare it with equals against the values the class comment lists, not with
         * ==.
         */
        private String scheduleStatus;
        private String scheduleDate;
        private String scheduleApm;
        /**
         * hospitalCode and scheduleHospital are separate fields; nothing here keeps them
         * describing the same hospital.
         */
        private String hospitalCode;
        /**
         * Null when the JSON has no scheduleHospital object, so check it before reading its name.
         */
        private ScheduleHospitalEntity scheduleHospital;
        /**
         * Null when omitted; each item holds only a name.
         */
        private List<ExamItemsEntity> examItems;

        public String getApplyNo() {
            return applyNo;
        }

        public String getExamClass() {
            return examClass;
        }

        public String getName() {
            return name;
        }

        public String getIcCard() {
            return icCard;
        }

        public String getScheduleStatus() {
            return scheduleStatus;
        }

        public String getScheduleDate() {
            return scheduleDate;
        }

        public String getScheduleApm() {
            return scheduleApm;
        }

        public String getHospitalCode() {
            return hospitalCode;
        }

        public ScheduleHospitalEntity getScheduleHospital() {
            return scheduleHospital;
        }

        public List<ExamItemsEntity> getExamItems() {
            return examItems;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            GsonParcelCreator.write(dest, this);
        }

        public static class ScheduleHospitalEntity {
            private String name;

            public String getName() {
                return name;
            }
        }

        public static class ExamItemsEntity {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
