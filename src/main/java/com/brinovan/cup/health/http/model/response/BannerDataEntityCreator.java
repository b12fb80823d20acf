/*
 * Creator that Android calls to rebuild Banner.DataEntity entries from a parcel, through their
 * protected constructor, and to allocate arrays of them.
 */
package com.brinovan.cup.health.http.model.response;

import android.os.Parcel;
import android.os.Parcelable;

final class BannerDataEntityCreator implements Parcelable.Creator<Banner.DataEntity> {

    @Override
    public Banner.DataEntity createFromParcel(Parcel source) {
        return new Banner.DataEntity(source);
    }

    @Override
    public Banner.DataEntity[] newArray(int size) {
        return new Banner.DataEntity[size];
    }
}
