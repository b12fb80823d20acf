/*
 * Holds one OkHttp client for the whole app and sends every request asynchronously through send,
 * which builds the request and enqueues it with the given tag and callback. The three public
 * overloads differ only in the body: none, a form body, or JSON text. The method and URL come
 * either from a request enum or from the raw strings passed in.
 */
package com.brinovan.cup.health.http;

import android.content.Context;

import com.brinovan.cup.health.core.RequestEnumInterface;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.net.CookieManager;

/**
 * 功能：网络请求工具类，所有 NetUtil 的请求都经由此处用 OkHttp 异步发出。
 * The client keeps the cookies the server sets (the session given at login), so later calls are
 * the logged-in user's. The system property "health.api.base", if set, replaces the base address
 * the request enums name, e.g. to point the app at a local server.
 */
public class HttpRequestHelper {
    private static final String BASE_URL = "https://service.example/api";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static HttpRequestHelper sInstance;

    /**
     * Shared by all requests, so they share one connection pool and one cookie store.
     */
    private final OkHttpClient mClient = new OkHttpClient();

    private HttpRequestHelper() {
        // A java.net.CookieManager built this way keeps cookies in memory only, so they are lost
        // when the process ends.
        mClient.setCookieHandler(new CookieManager());
    }

    public static synchronized HttpRequestHelper getInstance() {
        if (sInstance == null) {
            sInstance = new HttpRequestHelper();
        }
        return sInstance;
    }

    /**
     * Called once from the Application. The client and its cookie store need nothing from the
     * context, so there is nothing more to set up.
     */
    public void init(Context context) {
    }

    /**
     * 发送不带请求体的请求（GET、DELETE；POST 时发送空请求体）。
     */
    public void asyncOkHttpRequest(String method, String url, String tag, Callback callback) {
        // OkHttp refuses a POST or PUT without a body and a GET with one, so an empty body is made
        // only for POST and PUT.
        RequestBody body = ("POST".equals(method) || "PUT".equals(method)) ? RequestBody.create(null, new byte[0]) : null;
        send(method, url, body, tag, callback);
    }

    /**
     * 发送表单请求体。
     */
    public void asyncOkHttpRequest(RequestEnumInterface request, RequestBody formBody, String tag, Callback callback) {
        send(request.getHttpMethod(), request.getUrl(), formBody, tag, callback);
    }

    /**
     * 发送 JSON 请求体。
     */
    public void asyncOkHttpRequest(RequestEnumInterface request, String json, String tag, Callback callback) {
        send(request.getHttpMethod(), request.getUrl(), RequestBody.create(JSON, json), tag, callback);
    }

    private void send(String method, String url, RequestBody body, String tag, Callback callback) {
        // The property is read on every call, so setting it affects the next request. For example,
        // BASE_URL + "/x" becomes the property's value + "/x", while URLs with any other prefix
        // are sent unchanged.
        String base = System.getProperty("health.api.base");
        if (base != null && url.startsWith(BASE_URL)) {
            url = base + url.substring(BASE_URL.length());
        }
        Request request = new Request.Builder().url(url).method(method, body).tag(tag).build();
        // The callback runs on an OkHttp worker thread, not on the main thread.
        mClient.newCall(request).enqueue(callback);
    }
}
