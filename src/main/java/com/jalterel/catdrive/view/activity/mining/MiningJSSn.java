/*
 * Wraps the device list so Gson serializes it under an snList key for the page.
 */
package com.jalterel.catdrive.view.activity.mining;

import java.util.List;

public class MiningJSSn {
    private List<MiningJsSnList> snList;

    public List<MiningJsSnList> getSnList() {
        return snList;
    }

    public void setSnList(List<MiningJsSnList> snList) {
        this.snList = snList;
    }
}
