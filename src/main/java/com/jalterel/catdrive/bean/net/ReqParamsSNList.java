/*
 * Request parameters carrying a list of sn strings; toString prints the list through the list's
 * own toString, inside quotes.
 */
package com.jalterel.catdrive.bean.net;

import com.jalterel.catdrive.core.http.vo.BaseParams;

import java.util.List;

public class ReqParamsSNList extends BaseParams {
    public List<String> snList;

    @Override
    public String toString() {
        return "ReqParamsSNList{" +
                "snList='" + snList + '\'' +
                '}';
    }
}
