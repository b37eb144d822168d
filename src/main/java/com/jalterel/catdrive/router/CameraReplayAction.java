/*
 * Router path constants for camera playback screens; each joins the /CameraReplay/ prefix with a
 * screen name, e.g. CAMERA_LIST_ACTIVITY becomes "/CameraReplay/CameraListActivity".
 */
package com.jalterel.catdrive.router;

/**
 * Description:Camera回放相关路由action资源
 */

public class CameraReplayAction {
    /**
     * The leading segment is the route group ARouter uses, so all five paths fall in one group.
     */
    private static final String CameraReplay = "/CameraReplay/";
    public static final String CAMERA_WELCOME_ACTIVITY = CameraReplay + "CameraWelComeActivity";
    public static final String CAMERA_NEW_ACTIVITY = CameraReplay + "CameraNewActivity";
    public static final String CAMERA_NEW_SUCCESS_ACTIVITY = CameraReplay + "CameraNewSuccessActivity";
    public static final String CAMERA_LIST_ACTIVITY = CameraReplay + "CameraListActivity";
    public static final String CAMERA_PLAY_ACTIVITY = CameraReplay + "CameraPlayActivity";
}
