package com.jalterel.catdrive.vcard.http;

import com.jalterel.catdrive.core.http.BaseApiManager;

import d.n;

public class ContactApiManager extends BaseApiManager {

    /**
     * Holds the Retrofit instance passed to the base manager, from which getApi builds ContactApi.
     */
    public ContactApiManager(n retrofit) {
        super(retrofit);
    }
}
