/*
 * A model's writeToParcel calls write, and its CREATOR, built with the model's Class, parses that
 * one string into a new object. One static Gson serves every model.
 */
package com.brinovan.cup.health.http.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.lang.reflect.Array;

/**
 * Parcels a response model as its JSON text, so nested lists travel with it. write and
 * createFromParcel are the two halves.
 */
final class GsonParcelCreator<T> implements Parcelable.Creator<T> {
    private static final Gson GSON = new Gson();
    private final Class<T> type;

    GsonParcelCreator(Class<T> type) {
        this.type = type;
    }

    static void write(Parcel dest, Object model) {
        dest.writeString(GSON.toJson(model));
    }

    @Override
    public T createFromParcel(Parcel source) {
        return GSON.fromJson(source.readString(), type);
    }

    @SuppressWarnings("unchecked")
    @Override
    public T[] newArray(int size) {
        // Generics are erased at run time, so the stored Class is what gives the array its element
        // type.
        return (T[]) Array.newInstance(type, size);
    }
}
