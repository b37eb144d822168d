/*
 * Caches Retrofit service proxies by the interface's class name, so each interface is created once
 * per manager. clearApi and clearAllApiCache drop entries, and the next getApi then builds a new
 * proxy. All three methods are synchronized on the manager, so two threads asking at once still
 * get one shared proxy.
 */
package com.jalterel.catdrive.core.http;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

/**
 * Creates each Retrofit API interface once from the given Retrofit and hands out the cached
 * instance until it is cleared.
 */
public class BaseApiManager implements IApiManager {

    protected Retrofit mRetrofit;
    private final Map<String, Object> mApiCache = new HashMap<>();

    public BaseApiManager(Retrofit retrofit) {
        this.mRetrofit = retrofit;
    }

    @Override
    public synchronized <T> T getApi(Class<T> service) {
        Object api = mApiCache.get(service.getName());
        if (api == null) {
            api = mRetrofit.create(service);
            mApiCache.put(service.getName(), api);
        }
        // Unchecked cast; it holds because the value stored under a class's name was created from
        // that same class.
        return (T) api;
    }

    @Override
    public synchronized <T> void clearApi(Class<T> service) {
        mApiCache.remove(service.getName());
    }

    @Override
    public synchronized void clearAllApiCache() {
        mApiCache.clear();
    }
}
