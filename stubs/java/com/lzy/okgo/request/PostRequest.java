// Stand-in for OkGo's PostRequest (com.lzy.okgo.request), which no registry serves: a POST whose
// parameters go into a form-encoded body.
package com.lzy.okgo.request;

import okhttp3.Request;

public class PostRequest<T> extends BaseRequest<T> {
    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected Request.Builder build() {
        return new Request.Builder().url(url).post(formBody());
    }
}
