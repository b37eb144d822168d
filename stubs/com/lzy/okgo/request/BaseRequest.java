// Stand-in for OkGo 2.x request base (com.lzy.okgo.request.BaseRequest). Written from the app's calls:
// tag, cacheKey, cacheMode, execute(AbsCallback); plus getUrl, headers and a blocking execute() for the
// download task that is handed a GetRequest. The HTTP work goes over OkHttp 3; asynchronous results are
// delivered on the Android main thread. No response cache is kept (cacheKey/cacheMode are only stored).
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseRequest<R extends BaseRequest> {

    protected final String url;
    protected Object tag;
    protected String cacheKey;
    protected CacheMode cacheMode = CacheMode.NO_CACHE;
    protected final Map<String, String> headers = new LinkedHashMap<>();

    protected BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    /** Builds the OkHttp request for this call. */
    protected abstract Request generateRequest();

    /** A builder carrying url, tag and headers; subclasses set the method and body. */
    protected Request.Builder newRequestBuilder() {
        Request.Builder builder = new Request.Builder().url(url).tag(tag);
        for (Map.Entry<String, String> e : headers.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        return builder;
    }

    /** Runs the request on the calling thread; the caller must close the response. */
    public Response execute() throws IOException {
        return OkGo.getInstance().getOkHttpClient().newCall(generateRequest()).execute();
    }

    /**
     * Runs the request asynchronously. onBefore is called right away on the calling thread; onSuccess or
     * onError, then onAfter, follow on the main thread.
     */
    public <T> void execute(final AbsCallback<T> callback) {
        callback.onBefore(this);
        final Call call;
        try {
            call = OkGo.getInstance().getOkHttpClient().newCall(generateRequest());
        } catch (final RuntimeException e) {
            // A malformed url fails here; report it like a network error.
            deliverError(callback, null, null, e);
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliverError(callback, c, null, e);
            }

            @Override
            public void onResponse(final Call c, final Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    deliverError(callback, c, response, new IOException("server error, code " + response.code()));
                    return;
                }
                final T result;
                try {
                    result = callback.convertSuccess(response);
                } catch (Exception e) {
                    response.close();
                    deliverError(callback, c, response, e);
                    return;
                }
                response.close();
                OkGo.getInstance().getDelivery().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(result, c, response);
                        callback.onAfter(result, null);
                    }
                });
            }
        });
    }

    private static <T> void deliverError(final AbsCallback<T> callback, final Call call, final Response response,
                                         final Exception e) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, response, e);
                callback.onAfter(null, e);
            }
        });
    }
}
