/*
 * Turns a JSON response string into result beans using fastjson in two passes. The envelope is
 * parsed first as BaseBean or QueryResult. Its data or error field, itself a JSON string, is then
 * parsed again into the caller's class. Single objects go into setResultObject and arrays into
 * setResultList, so callers read the typed payload off the returned envelope.
 */
package com.jalterel.catdrive.base;

import com.alibaba.fastjson.JSON;
import com.jalterel.catdrive.utils.StringUtils;

public class BeseParse {

    /**
     * Returns the data field parsed as cuzz when data is non-empty and cuzz is given; otherwise
     * returns the BaseBean envelope itself cast to T, so the returned type depends on the
     * response.
     */
    public static <T> T parseObject(String responnsesObject, Class<T> cuzz){
        BaseBean  object= JSON.parseObject(responnsesObject, BaseBean.class);
        if(!StringUtils.isEmpty(object.getData())&&cuzz!=null){
          return  JSON.parseObject(object.getData(), cuzz);
        }else {
            return (T)object;
        }
    }
    /**
     * Returns null for an empty input; otherwise the QueryResult envelope, with resultObject
     * filled only when data is non-empty.
     */
    public static <T> Object parseResultObject(String responnsesObject, Class<T> cuzz) {
        QueryResult baseBean = null;
        if (!StringUtils.isEmpty(responnsesObject)) {
            baseBean = JSON.parseObject(responnsesObject, QueryResult.class);
            if (!StringUtils.isEmpty(baseBean.getData())) {
                baseBean.setResultObject(JSON.parseObject(baseBean.getData(), cuzz));
            }
        }
        return baseBean;
    }

    /**
     * Same flow as parseResultObject, but reads the error field instead of data.
     */
    public static <T> Object parseErrorResultObject(String responnsesObject, Class<T> cuzz) {
        QueryResult baseBean = null;
        if (!StringUtils.isEmpty(responnsesObject)) {
            baseBean = JSON.parseObject(responnsesObject, QueryResult.class);
            if (!StringUtils.isEmpty(baseBean.getError())) {
                baseBean.setResultObject(JSON.parseObject(baseBean.getError(), cuzz));
            }
        }
        return baseBean;
    }

    /**
     * Parses the error field as a JSON array of cuzz into resultList; parseResultArray below does
     * the same with data.
     */
    public static <T> Object parseErrorResultArray(String responnsesObject, Class<T> cuzz) {
        QueryResult baseBean = null;
        if (!StringUtils.isEmpty(responnsesObject)) {
            baseBean = JSON.parseObject(responnsesObject, QueryResult.class);
            if (!StringUtils.isEmpty(baseBean.getError())) {
                baseBean.setResultList(JSON.parseArray(baseBean.getError(), cuzz));
            }
        }
        return baseBean;
    }

    public static <T> Object parseResultArray(String responnsesObject, Class<T> cuzz) {
        QueryResult baseBean = null;
        if (!StringUtils.isEmpty(responnsesObject)) {
            baseBean = JSON.parseObject(responnsesObject, QueryResult.class);
            if (!StringUtils.isEmpty(baseBean.getData())) {
                baseBean.setResultList(JSON.parseArray(baseBean.getData(), cuzz));
            }
        }
        return baseBean;
    }
}
