// Stand-in for OkGo's AbsCallback (com.lzy.okgo.callback), which no registry serves.
// convertSuccess runs on the network thread; onSuccess and onError run on the main thread.
package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> {
    /** Turns a successful (2xx) response into the value handed to onSuccess. */
    public abstract T convertSuccess(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    /** A failed connection, a non-2xx answer or a failed conversion; call/response may be null. */
    public void onError(Call call, Response response, Exception e) {
    }
}
