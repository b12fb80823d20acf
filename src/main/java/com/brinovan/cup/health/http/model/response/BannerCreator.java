/*
 * Creator that Android calls to rebuild Banner objects from a parcel and to allocate Banner
 * arrays.
 */
package com.brinovan.cup.health.http.model.response;

import android.os.Parcel;
import android.os.Parcelable;

final class BannerCreator implements Parcelable.Creator<Banner> {

    @Override
    public Banner createFromParcel(Parcel source) {
        return new Banner(source);
    }

    @Override
    public Banner[] newArray(int size) {
        return new Banner[size];
    }
}
