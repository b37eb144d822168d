/*
 * Camera replay model that holds its API manager through the generic base model and has no
 * behaviour of its own.
 */
package com.jalterel.catdrive.camerareplay.mvp.model;

import com.jalterel.catdrive.camerareplay.http.CameraReplayApiManager;
import com.jalterel.catdrive.core.mvp.module.BaseModel;

public class CameraReplayModel extends BaseModel<CameraReplayApiManager> {
    public CameraReplayModel(CameraReplayApiManager apiManager) {
        super(apiManager);
    }
}
