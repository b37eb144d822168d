/*
 * Model for the contact backup screen; it holds the ContactApiManager, and the presenter reaches
 * the Retrofit API through getApiManager().
 */
package com.jalterel.catdrive.vcard.mvp.module;

import com.jalterel.catdrive.core.mvp.module.BaseModel;
import com.jalterel.catdrive.vcard.http.ContactApiManager;

/**
 * module 只管请求数据
 */
public class ContactModel extends BaseModel<ContactApiManager> {

    public ContactModel(ContactApiManager apiManager) {
        super(apiManager);
    }

}
