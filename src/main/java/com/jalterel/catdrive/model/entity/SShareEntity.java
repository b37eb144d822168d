/*
 * One page of share records: the total, the page count, the current page number and the records on
 * that page.
 */
package com.jalterel.catdrive.model.entity;

import java.util.List;

public class SShareEntity {
    public int total;
    public int pages;
    public int page;
    public List<SItem>publish;

}
