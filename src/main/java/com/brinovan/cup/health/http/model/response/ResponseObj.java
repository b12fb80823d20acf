/*
 * Adds a generic payload to Response; hasData is true for any non-null value, including an empty
 * collection.
 */
package com.brinovan.cup.health.http.model.response;

import com.brinovan.cup.health.http.model.request.Response;

public class ResponseObj<T> extends Response {

    private T mData;

    public T getData() {
        return mData;
    }

    public boolean hasData() {
        return mData != null;
    }

    public void setData(T mData) {
        this.mData = mData;
    }
}
