/*
 * Row model for choosing cats to pay for. Parsing fills sn, name, photo, type and price, and the
 * list toggles select as the user checks rows. The object travels in a Bundle with select
 * included, so the receiver sees the checked state.
 */
package com.jalterel.catdrive.bean;

import java.io.Serializable;

/**
 * One cat of the pay_snList reply. Parsed with fastjson, which fills fields through the setters;
 * select is only the local check state. Passed on in a Bundle, hence Serializable.
 */
public class PayCatDriveList implements Serializable {
    private String sn;
    private String cat_name;
    private String cat_photo;
    private String cat_type;
    private double price;
    /**
     * Defaults to false, and parsing sets it only if the reply happens to hold a select key.
     */
    private boolean select;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public String getCat_photo() {
        return cat_photo;
    }

    public void setCat_photo(String cat_photo) {
        this.cat_photo = cat_photo;
    }

    public String getCat_type() {
        return cat_type;
    }

    public void setCat_type(String cat_type) {
        this.cat_type = cat_type;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
