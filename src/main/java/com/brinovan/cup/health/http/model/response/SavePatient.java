/*
 * Holds the newly added patient as a PatientInfo.DataEntity, so it has the same fields as a list
 * entry; the whole answer parcels as one JSON string.
 */
package com.brinovan.cup.health.http.model.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The patient just added.
 */
public class SavePatient implements Parcelable {
    public static final Creator<SavePatient> CREATOR = new GsonParcelCreator<>(SavePatient.class);
    private PatientInfo.DataEntity data;

    public PatientInfo.DataEntity getData() {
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
}
