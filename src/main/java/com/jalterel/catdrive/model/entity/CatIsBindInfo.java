/*
 * Holds the parsed reply of a drive detail query: a success flag and one nested record with the
 * drive's name, photo, model, size, system type and binding. There are no setters or constructors,
 * so values can only arrive through reflection-based parsing, and renaming a field changes what a
 * name-based mapper fills.
 */
package com.jalterel.catdrive.model.entity;

/**
 * Reply of cat_detail: the drive and whether it is bound, and to whom.
 */
public class CatIsBindInfo {

    private boolean result;
    private DataBean data;

    public boolean isResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String cat_name;
        private String cat_photo;
        private int cat_model;
        /**
         * A long, so sizes above 2147483647 (the int maximum) still fit; the unit is not stated
         * here.
         */
        private long cat_size;
        private int system_type;
        private boolean bind;
        private String username;

        public String getCat_name() {
            return cat_name;
        }

        public String getCat_photo() {
            return cat_photo;
        }

        public int getCat_model() {
            return cat_model;
        }

        public long getCat_size() {
            return cat_size;
        }

        public int getSystem_type() {
            return system_type;
        }

        public boolean isBind() {
            return bind;
        }

        public String getUsername() {
            return username;
        }
    }
}
