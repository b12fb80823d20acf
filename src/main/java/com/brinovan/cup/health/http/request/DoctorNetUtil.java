/*
 * Sends doctor favourite and search requests. Each method picks a request constant, then either
 * builds a form body or extends the URL. It hands over an EventCallback whose prefix names the
 * events, and nothing is returned to the caller.
 */
package com.brinovan.cup.health.http.request;

import com.brinovan.cup.health.http.HttpRequestHelper;
import com.brinovan.cup.health.http.service.DoctorService.DoctorRequest;
import com.brinovan.cup.health.http.service.SearchService.SearchRequest;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;

/**
 * 功能：医生收藏与搜索网络请求。
 */
public class DoctorNetUtil {

    /**
     * 获取收藏的医生 → collection_doctor_*。
     */
    public static void getCollectionDoctors() {
        DoctorRequest r = DoctorRequest.getCollectionDoctors;
        HttpRequestHelper.getInstance().asyncOkHttpRequest(r.getHttpMethod(), r.getUrl(), r.name(), new EventCallback("collection_doctor"));
    }

    /**
     * 收藏医生（表单 doctorId）→ add_collect_doctor_*。
     */
    public static void addCollectDoctor(String doctorId) {
        // FormEncodingBuilder produces a form-urlencoded body holding the single doctorId field.
        RequestBody body = new FormEncodingBuilder().add("doctorId", doctorId).build();
        DoctorRequest r = DoctorRequest.addCollectDoctor;
        // Add and cancel send the same doctorId form shape; only the request constant differs, and
        // with it the URL and method.
        HttpRequestHelper.getInstance().asyncOkHttpRequest(r, body, r.name(), new EventCallback("add_collect_doctor"));
    }

    /**
     * 取消收藏医生（表单 doctorId）→ cancel_doctor_*。
     */
    public static void cancelDoctor(String doctorId) {
        RequestBody body = new FormEncodingBuilder().add("doctorId", doctorId).build();
        DoctorRequest r = DoctorRequest.cancelDoctor;
        HttpRequestHelper.getInstance().asyncOkHttpRequest(r, body, r.name(), new EventCallback("cancel_doctor"));
    }

    /**
     * 按关键字搜索医生（key 接在 URL 后）→ search_*。
     */
    public static void getSearchDoctors(String key) {
        SearchRequest r = SearchRequest.getSearchDoctors;
        // key is concatenated onto the URL exactly as given; this method does no encoding.
        HttpRequestHelper.getInstance().asyncOkHttpRequest(r.getHttpMethod(), r.getUrl() + key, r.name(), new EventCallback("search"));
    }
}
