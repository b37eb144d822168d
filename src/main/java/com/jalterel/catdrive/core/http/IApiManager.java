package com.jalterel.catdrive.core.http;

/**
 * API manager
 */
public interface IApiManager {
    /**
     * get api service
     */
    public <T> T getApi(Class<T> service);

    /**
     * clear api service
     */
    public <T> void clearApi(Class<T> service);

    /**
     * clear all service
     */
    public void clearAllApiCache();
}
