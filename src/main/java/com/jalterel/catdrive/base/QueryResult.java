/*
 * Plain holder that BeseParse fills. result says whether the reply succeeded, while data and error
 * stay raw JSON text. The parsed form of one of them is stored back as either a single object or a
 * list, so callers read whichever field the parse step set.
 */
package com.jalterel.catdrive.base;

import java.util.List;

/**
 * Reply envelope read by BeseParse: the result flag, the data and error parts kept as JSON text,
 * and what BeseParse parsed out of one of them, as one object or as a list.
 */
public class QueryResult {
    private boolean result;
    private String data;
    private String error;
    private Object resultObject;
    /**
     * Raw List: the element type depends on what was parsed into it.
     */
    private List resultList;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setResultObject(Object resultObject) {
        this.resultObject = resultObject;
    }

    public List getResultList() {
        return resultList;
    }

    public void setResultList(List resultList) {
        this.resultList = resultList;
    }
}
