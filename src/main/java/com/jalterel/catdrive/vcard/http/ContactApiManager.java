/*
 * API manager for the contact module; it only passes its Retrofit instance to BaseApiManager.
 */
package com.jalterel.catdrive.vcard.http;

import com.jalterel.catdrive.core.http.BaseApiManager;

import retrofit2.Retrofit;

public class ContactApiManager extends BaseApiManager {

    public ContactApiManager(Retrofit retrofit) {
        super(retrofit);
    }
}
