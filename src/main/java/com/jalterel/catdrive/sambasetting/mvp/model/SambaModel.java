/*
 * Model that holds the SambaApiManager for the presenter and adds nothing beyond what BaseModel
 * does with it.
 */
package com.jalterel.catdrive.sambasetting.mvp.model;

import com.jalterel.catdrive.core.mvp.module.BaseModel;
import com.jalterel.catdrive.sambasetting.http.SambaApiManager;

/**
 * samba信息相关处理
 */

public class SambaModel extends BaseModel<SambaApiManager> {
    public SambaModel(SambaApiManager apiManager) {
        super(apiManager);
    }


}
