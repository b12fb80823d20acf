/*
 * Holds the parsed result of confirming an exam booking and lets it travel in a Parcel. There is
 * no constructor or setter, so the fields are filled only by reflection, as the Gson in
 * GsonParcelCreator does. Any field the JSON lacks stays null. Parcelling writes the whole object,
 * nested DataEntity included, as one JSON string, so DataEntity needs no Parcelable code of its
 * own.
 */
package com.brinovan.cup.health.http.model.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Result of confirming an exam schedule: the booked exam as a ticket. printMsg separates its lines with "|".
 */
public class ConfirmSchedule implements Parcelable {
    /**
     * Android finds this static field by name when unparcelling. It parses back the single string
     * writeToParcel wrote and returns a new object.
     */
    public static final Creator<ConfirmSchedule> CREATOR = new GsonParcelCreator<>(ConfirmSchedule.class);
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        GsonParcelCreator.write(dest, this);
    }

    public static class DataEntity {
        private String applyNo;
        private String examClass;
        private String scheduleStatus;
        private String reqHospital;
        private String name;
        private String icCard;
        private String scheduleDate;
        private String scheduleApm;
        private String printMsg;
        private String notice;

        public String getApplyNo() {
            return applyNo;
        }

        public String getExamClass() {
            return examClass;
        }

        public String getScheduleStatus() {
            return scheduleStatus;
        }

        public String getReqHospital() {
            return reqHospital;
        }

        public String getName() {
            return name;
        }

        public String getIcCard() {
            return icCard;
        }

        public String getScheduleDate() {
            return scheduleDate;
        }

        public String getScheduleApm() {
            return scheduleApm;
        }

        public String getPrintMsg() {
            return printMsg;
        }

        public String getNotice() {
            return notice;
        }
    }
}
