/*
 * Builds request objects for the device's file API: list the camera recording folder, list any
 * path recursively, make a folder, rename, delete, and query Samba status. Every builder copies
 * deviceId, sn and session from the static Api fields at call time. Those fields must therefore be
 * filled before a request is built, or the request carries whatever values they hold then.
 */
package com.jalterel.catdrive.camerareplay.util;

import android.text.TextUtils;

import com.jalterel.catdrive.camerareplay.vo.ReqMethodDeleteFile;
import com.jalterel.catdrive.camerareplay.vo.ReqMethodListDir;
import com.jalterel.catdrive.camerareplay.vo.ReqMethodMkDir;
import com.jalterel.catdrive.camerareplay.vo.ReqParamsDeleteFile;
import com.jalterel.catdrive.camerareplay.vo.ReqParamsListDir;
import com.jalterel.catdrive.camerareplay.vo.ReqParamsMkDir;
import com.jalterel.catdrive.sambasetting.http.vo.SambaStatusMethodReq;
import com.jalterel.catdrive.core.http.Api;
import com.jalterel.catdrive.core.http.vo.BaseParams;
import com.jalterel.catdrive.utils.SPUtils;

import java.util.Arrays;

public class ApiUtils {

  /**
   * Lists the top-level camera folder, directories only. It returns at most 500 entries, newest
   * first, with sid 0.
   */
  public static ReqMethodListDir getApiCameraListVo() {
    ReqMethodListDir reqMethodListDir = new ReqMethodListDir();
    reqMethodListDir.deviceId = Api.deviceId;
    reqMethodListDir.sn = Api.sn;
    reqMethodListDir.method = "listdir";
    reqMethodListDir.session = Api.session;
    reqMethodListDir.params = new ReqParamsListDir();
    reqMethodListDir.params.deviceId = reqMethodListDir.deviceId;
    // When the language preference is unset it defaults to "cn", which picks the Chinese-named
    // root. Any other stored value picks "/Camera".
    if (TextUtils.equals(SPUtils.getString("CATDRIVE_LANGUAGE","cn"), "cn")) {
      reqMethodListDir.params.path = "/摄像头录像";
    } else {
      reqMethodListDir.params.path = "/Camera";
    }
    reqMethodListDir.params.ftype = "dir";
    reqMethodListDir.params.session = Api.session;
    reqMethodListDir.params.num = 500;
    reqMethodListDir.params.sid = 0;
    reqMethodListDir.params.order = "time_desc";
    return reqMethodListDir;
  }

  /**
   * Unlike the fixed listing above, the caller supplies the path and file type. The search is
   * recursive (recurse 1) with a much larger cap of 500000 entries.
   */
  public static ReqMethodListDir getCameraDirListVo(String path,String fType) {
    ReqMethodListDir reqMethodListDir = new ReqMethodListDir();
    reqMethodListDir.deviceId = Api.deviceId;
    reqMethodListDir.sn = Api.sn;
    reqMethodListDir.method = "listdir";
    reqMethodListDir.session = Api.session;
    reqMethodListDir.params = new ReqParamsListDir();
    reqMethodListDir.params.deviceId = reqMethodListDir.deviceId;
    reqMethodListDir.params.path = path;
    reqMethodListDir.params.ftype = fType;
    reqMethodListDir.params.session = Api.session;
    reqMethodListDir.params.num = 500000;
    reqMethodListDir.params.sid = 0;
    reqMethodListDir.params.order = "time_desc";
    reqMethodListDir.params.recurse = 1;
    return reqMethodListDir;
  }

  /**
   * 新建文件夹
   */
  public static ReqMethodMkDir getMkDirVo(String mkdirName) {
    ReqMethodMkDir reqMethodMkdir = new ReqMethodMkDir();
    reqMethodMkdir.method = "manage";
    reqMethodMkdir.session = Api.session;
    reqMethodMkdir.deviceId = Api.deviceId;
    reqMethodMkdir.sn = Api.sn;
    reqMethodMkdir.params = new ReqParamsMkDir();
    // The test is the reverse of the one in getApiCameraListVo, but the mapping is the same: "cn"
    // gives the Chinese root and anything else gives "/Camera". If the two are ever changed, they
    // must stay in step.
    if (!TextUtils.equals(SPUtils.getString("CATDRIVE_LANGUAGE","cn"),"cn")) {
      // The name is appended as given. For example, "trip1" becomes "/Camera/trip1", and an empty
      // name leaves a path ending in "/".
      reqMethodMkdir.params.path = "/Camera/" + mkdirName;
    } else {
      reqMethodMkdir.params.path = "/摄像头录像/" + mkdirName;
    }
    reqMethodMkdir.params.cmd = "mkdir";
    reqMethodMkdir.params.overwrite = 0;

    return reqMethodMkdir;
  }

  /**
   * 修改名称
   */
  public static ReqMethodMkDir getRenameVo(String oldName, String newName) {
    // Reuses the mkdir request type with cmd "rename". Unlike getMkDirVo, oldName is sent as-is
    // without the camera root prefix, so callers must pass a full path.
    ReqMethodMkDir reqMethodMkdir = new ReqMethodMkDir();
    reqMethodMkdir.method = "manage";
    reqMethodMkdir.session = Api.session;
    reqMethodMkdir.deviceId = Api.deviceId;
    reqMethodMkdir.sn = Api.sn;
    reqMethodMkdir.params = new ReqParamsMkDir();
    reqMethodMkdir.params.cmd = "rename";
    reqMethodMkdir.params.overwrite = 0;
    reqMethodMkdir.params.path = oldName;
    reqMethodMkdir.params.newname = newName;
    return reqMethodMkdir;
  }

  public static SambaStatusMethodReq getSambaStatusReqVo() {
    SambaStatusMethodReq req = new SambaStatusMethodReq();
    req.method = "is_open_samba";
    req.session = Api.session;
    req.deviceId = Api.deviceId;
    req.sn = Api.sn;
    // The Samba query carries an empty BaseParams with no extra fields.
    req.params = new BaseParams();
    return req;
  }

  public static ReqMethodDeleteFile getDeleteFileVo(String... filePath) {
    ReqMethodDeleteFile reqMethodMkdir = new ReqMethodDeleteFile();
    reqMethodMkdir.method = "manage";
    reqMethodMkdir.session = Api.session;
    reqMethodMkdir.deviceId = Api.deviceId;
    reqMethodMkdir.sn = Api.sn;
    reqMethodMkdir.params = new ReqParamsDeleteFile();
    reqMethodMkdir.params.cmd = "delete";
    // Arrays.asList wraps the varargs array in a fixed-size list. With no arguments, the request
    // carries an empty path list.
    reqMethodMkdir.params.path = Arrays.asList(filePath);
    return reqMethodMkdir;
  }

}
