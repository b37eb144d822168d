/*
 * Response data holding a price, kept as a string.
 */
package com.jalterel.catdrive.bean.net.base;

public class RespPayPriceData {
    public String price;
}
