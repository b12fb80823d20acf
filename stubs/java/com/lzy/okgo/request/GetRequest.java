// Stand-in for OkGo's GetRequest (com.lzy.okgo.request), which no registry serves: a GET whose
// parameters go into the query string.
package com.lzy.okgo.request;

import okhttp3.Request;

public class GetRequest<T> extends BaseRequest<T> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request.Builder build() {
        return new Request.Builder().url(urlWithParams().build()).get();
    }
}
