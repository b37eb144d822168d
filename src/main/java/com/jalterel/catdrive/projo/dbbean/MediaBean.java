/*
 * A plain holder for one media backup row: an id and catsn.
 */
package com.jalterel.catdrive.projo.dbbean;

/**
 * Row of the media backup table; catsn names the drive the row belongs to.
 */
public class MediaBean {
    /**
     * A boxed Long, so a row not yet stored can hold null.
     */
    private Long id;

    private String catsn;

    /**
     * An empty constructor for code that fills the fields afterwards.
     */
    public MediaBean() {

    }

    public MediaBean(Long id, String catsn) {
        this.id = id;
        this.catsn = catsn;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCatsn() {
        return catsn;
    }

    public void setCatsn(String catsn) {
        this.catsn = catsn;
    }
}
