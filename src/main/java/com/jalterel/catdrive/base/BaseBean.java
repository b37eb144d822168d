/*
 * data keeps the reply's data part as raw text, so each caller can parse it into its own type. The
 * setter lets the parser fill it in.
 */
package com.jalterel.catdrive.base;

/**
 * Reply envelope read by BeseParse.parseObject: the data part kept as JSON text.
 */
public class BaseBean {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
