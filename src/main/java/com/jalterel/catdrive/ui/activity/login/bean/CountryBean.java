/*
 * Holds one country entry, read only through getters; being Serializable, it travels between
 * screens as an Intent extra, such as the "country" result of the country picker.
 */
package com.jalterel.catdrive.ui.activity.login.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * A country for the phone number: code (cc, also the flag's mipmap name in lower case), Chinese
 * and English name, and area number.
 */
public class CountryBean implements Serializable {
    private String cc;
    private String cn;
    private String en;
    private String no;

    public String getCc() {
        return cc;
    }

    public String getCn() {
        return cn;
    }

    public String getEn() {
        return en;
    }

    public String getNo() {
        return no;
    }

    /**
     * Both the code and the area number must be non-empty.
     */
    public boolean isUseful() {
        // TextUtils.isEmpty treats null and "" alike, so an unset field fails this test too.
        return !TextUtils.isEmpty(cc) && !TextUtils.isEmpty(no);
    }
}
