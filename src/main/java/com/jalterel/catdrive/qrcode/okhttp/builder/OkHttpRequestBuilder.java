/*
 * Base of the fluent builders. T is the subclass itself, so each setter returns the concrete
 * builder and chaining reaches its build.
 */
package com.jalterel.catdrive.qrcode.okhttp.builder;

import com.jalterel.catdrive.qrcode.okhttp.request.RequestCall;

import java.util.Map;

/**
 * What every request builder collects: url, tag, headers and params; build turns them into a
 * RequestCall.
 */
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder> {
    protected String url;
    protected Object tag;
    protected Map<String, String> headers;
    protected Map<String, String> params;

    public T url(String url) {
        this.url = url;
        // An unchecked cast, correct as long as each subclass names itself as T.
        return (T) this;
    }

    public T tag(Object tag) {
        this.tag = tag;
        return (T) this;
    }

    /**
     * The map is stored as given. Every builder reads it only when build runs.
     */
    public T headers(Map<String, String> headers) {
        this.headers = headers;
        return (T) this;
    }

    public T params(Map<String, String> params) {
        this.params = params;
        return (T) this;
    }

    public abstract RequestCall build();
}
