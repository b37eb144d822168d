/*
 * An empty failure list means every path moved; data and failure are null when the reply omits
 * them.
 */
package com.jalterel.catdrive.bean;

import java.util.List;

/**
 * Reply of manage move: the paths that could not be moved.
 */
public class MoveBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<String> failure;

        public List<String> getFailure() {
            return failure;
        }
    }
}
