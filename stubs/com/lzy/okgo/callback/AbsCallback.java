// Stand-in for OkGo 2.x callback base (com.lzy.okgo.callback.AbsCallback). Written from the app's overrides:
// onBefore, onSuccess, onError, onAfter, downloadProgress. convertSuccess runs on OkHttp's worker thread;
// every other method is called on the Android main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

/**
 * OkGo 2.x's AbsCallback also declares upProgress for upload progress, which this stub does not
 * have.
 */
public abstract class AbsCallback<T> {

    /** Called just before the request is sent. */
    public void onBefore(BaseRequest request) {
    }

    /** Turns a successful response into the result; runs off the main thread. */
    public abstract T convertSuccess(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    /** Network failure, non-2xx status or conversion failure; {@code response} may be null. */
    public void onError(Call call, Response response, Exception e) {
    }

    /** Called last, after onSuccess (with the result) or onError (with the exception). */
    public void onAfter(T t, Exception e) {
    }

    /** Download progress: bytes so far, total bytes (-1 if unknown), fraction 0..1, bytes per second. */
    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }
}
