/*
 * Passes the Retrofit instance to BaseApiManager, through which the presenter obtains SambaApi.
 */
package com.jalterel.catdrive.sambasetting.http;

import com.jalterel.catdrive.core.http.BaseApiManager;

import retrofit2.Retrofit;

public class SambaApiManager extends BaseApiManager {

    public SambaApiManager(Retrofit retrofit) {
        super(retrofit);
    }
}
