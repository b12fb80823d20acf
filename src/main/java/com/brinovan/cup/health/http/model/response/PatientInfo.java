/*
 * Holds the parsed patient list with errorMsg beside it. Both the whole answer and a single
 * patient are Parcelable, each written as one JSON string and rebuilt by its own CREATOR, so
 * either the list or one chosen entry can be passed on. SavePatient reuses DataEntity for its
 * single patient.
 */
package com.brinovan.cup.health.http.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The user's patients, each bound to one hospital by its medical card.
 */
public class PatientInfo implements Parcelable {
    public static final Creator<PatientInfo> CREATOR = new GsonParcelCreator<>(PatientInfo.class);
    private List<DataEntity> data;
    private String errorMsg;

    public List<DataEntity> getData() {
        return data;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        GsonParcelCreator.write(dest, this);
    }

    public static class DataEntity implements Parcelable {
        /**
         * Rebuilds only a DataEntity, so it must read a parcel written by a DataEntity, not by the
         * outer PatientInfo.
         */
        public static final Creator<DataEntity> CREATOR = new GsonParcelCreator<>(DataEntity.class);
        private String id;
        private String name;
        private String hospitalName;
        private String medicalCardNo;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getMedicalCardNo() {
            return medicalCardNo;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            GsonParcelCreator.write(dest, this);
        }
    }
}
