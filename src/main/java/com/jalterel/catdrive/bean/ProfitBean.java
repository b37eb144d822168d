/*
 * Read-only reply: income_detail is the text to display, and secretKey is the value the caller
 * uses to mark that text as shown.
 */
package com.jalterel.catdrive.bean;

/**
 * Reply of day_income_detail: yesterday's income text and the key that marks it as shown.
 */
public class ProfitBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String income_detail;
        private String secretKey;

        public String getIncome_detail() {
            return income_detail;
        }

        public String getSecretKey() {
            return secretKey;
        }
    }
}
