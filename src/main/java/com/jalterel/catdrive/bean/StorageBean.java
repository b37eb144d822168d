/*
 * ResultBean is reached as StorageBean.DataBean.ResultBean and is the only class here with fields.
 * Every order field, dates and fee included, is a string exactly as sent, so amounts and dates
 * must be parsed before any arithmetic or comparison.
 */
package com.jalterel.catdrive.bean;

/**
 * Storage orders; ResultBean is one order row.
 */
public class StorageBean {

    public static class DataBean {

        public static class ResultBean {
            private String subject;
            private String order_id;
            private String valid_start_date;
            private String valid_end_date;
            /**
             * fee keeps its string form, so parsing applies no rounding.
             */
            private String fee;
            private String pay_finish_time;
            private String username;
            private String pay_type;

            public String getSubject() {
                return subject;
            }

            public String getOrder_id() {
                return order_id;
            }

            public String getValid_start_date() {
                return valid_start_date;
            }

            public String getValid_end_date() {
                return valid_end_date;
            }

            public String getFee() {
                return fee;
            }

            public String getPay_finish_time() {
                return pay_finish_time;
            }

            public String getUsername() {
                return username;
            }

            public String getPay_type() {
                return pay_type;
            }
        }
    }
}
