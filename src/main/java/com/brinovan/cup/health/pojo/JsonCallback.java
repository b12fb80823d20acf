/*
 * Generic OkGo callback that reads its subclass's type argument at runtime and lets Gson parse the
 * body into that type.
 */
package com.brinovan.cup.health.pojo;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * OkGo callback that parses the response body as JSON into T, the type argument given by the
 * subclass (e.g. new JsonCallback&lt;AdModel&gt;() {...}).
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    @Override
    public T convertSuccess(Response response) throws Exception {
        // This needs a direct subclass with a concrete type argument. A raw subclass makes this
        // cast throw ClassCastException.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        String body = response.body().string();
        // The body has already been read into a string, so closing the response here loses
        // nothing.
        response.close();
        return new Gson().fromJson(body, type);
    }
}
