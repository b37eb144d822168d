/*
 * Presenter for the camera-replay screen: it sends each request through CameraReplayApi and turns
 * each BaseResp into calls on the view. Every request subscribes on an IO thread, observes on the
 * main thread and hands its Disposable to addSubscribe; on error or completion it calls
 * mView.complete, plus hideLoading where a loading dialog was shown. Create, rename and delete
 * report success or the server message. getCameraList first lists date folders with fType "dir",
 * then chains "video" requests across those folders, sharing state through the fields, so a "dir"
 * listing must come before any "video" listing.
 */
package com.jalterel.catdrive.camerareplay.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

import com.jalterel.catdrive.camerareplay.R;
import com.jalterel.catdrive.camerareplay.contract.CameraContract;
import com.jalterel.catdrive.camerareplay.enums.CameraParseType;
import com.jalterel.catdrive.camerareplay.http.CameraReplayApi;
import com.jalterel.catdrive.camerareplay.http.CameraReplayApiManager;
import com.jalterel.catdrive.camerareplay.mvp.model.CameraReplayModel;
import com.jalterel.catdrive.camerareplay.util.ApiUtils;
import com.jalterel.catdrive.camerareplay.vo.CatDriveFile;
import com.jalterel.catdrive.camerareplay.vo.RespListDir;
import com.jalterel.catdrive.sambasetting.vo.SambaStatusVo;
import com.jalterel.catdrive.core.http.Api;
import com.jalterel.catdrive.core.http.RetryWhenNetworkException;
import com.jalterel.catdrive.core.http.vo.BaseResp;
import com.jalterel.catdrive.core.mvp.BasePresenter;
import com.jalterel.catdrive.core.util.RxSchedulersHelper;
import com.jalterel.catdrive.core.util.TimeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class CameraPresenter extends BasePresenter<CameraContract.View, CameraReplayModel> implements CameraContract.Presenter<CameraContract.View> {

    /**
     * Full paths of the date folders recognised by the last "dir" listing, in sorted order.
     * "video" calls walk backwards through this list by index.
     */
    private List<String> datePath;
    /**
     * Merged video list for the folder group last handled; each XIAOBAI or MIJIA "video" response
     * reassigns it.
     */
    private List<CatDriveFile> catDriveFiles;
    /**
     * Video lists keyed by folder. WYZE uses the full folder path; the other formats drop the
     * path's last three characters, so folders sharing that prefix build up one list. Created
     * lazily on the first "video" response and never cleared.
     */
    private Map<String, List<CatDriveFile>> dateCameraPathMap;
    /**
     * Set during the "dir" pass and passed to showCameraRePlay. For WYZE it is the folder three
     * levels above the date folder; for the other formats it is the date folder's parent.
     */
    String cameraName = "";
    String cameraDeviceName = "";
    /**
     * When true, the next getCameraList shows a loading dialog and its onComplete hides it.
     * Chained calls set it false so one dialog spans the whole chain, and each onNext first resets
     * it to true.
     */
    private boolean cancelDialog = true;
    /**
     * Format detected from folder names in the "dir" pass and refined to XIAOBAI or MIJIA from
     * file names. It picks the "video" branch, so a "video" listing before any "dir" listing
     * matches no branch.
     */
    private CameraParseType cameraParseType;
    private Context context;

    /**
     * Receives the model that supplies the API manager, and a Context used only to read
     * loading-dialog strings.
     */
    @Inject
    public CameraPresenter(CameraReplayModel model, Context context) {
        super(model);
        this.context = context;
    }

    /**
     * Lists the camera root directory and passes its files to the view. An unsuccessful result
     * shows nothing; only complete() follows.
     */
    @Override
    public void getCameraListDir() {
        ((CameraReplayApiManager) model.getApiManager()).getApi(CameraReplayApi.class)
                .getListDir(ApiUtils.getApiCameraListVo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResp<RespListDir>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscribe(disposable);
                    }

                    @Override
                    public void onNext(BaseResp<RespListDir> urlVo) {
                        if (urlVo.result) {
                            mView.showCameraList(urlVo.data.files);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.complete();
                    }

                    @Override
                    public void onComplete() {
                        mView.complete();
                    }
                });

    }

    /**
     * Creates a directory named dirName behind a loading dialog. On a failed result, error code
     * "-40005" goes to createDirFaultFileExits; any other code has its message shown.
     */
    @Override
    public void createDir(String dirName) {
        mView.showLoading(context.getString(R.string.adding));
        ((CameraReplayApiManager) model.getApiManager()).getApi(CameraReplayApi.class)
                .createDir(ApiUtils.getMkDirVo(dirName))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResp<CatDriveFile>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscribe(disposable);
                    }

                    @Override
                    public void onNext(BaseResp<CatDriveFile> resp) {
                        if (resp.result) {
                            mView.createDirSuccess(resp.data);
                        } else {
                            if (TextUtils.equals(resp.error.getCode(), "-40005")) {
                                mView.createDirFaultFileExits();
                            } else {
                                mView.showMessage(resp.error.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.complete();
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.complete();
                        mView.hideLoading();
                    }
                });

    }

    /**
     * Renames originPath to newName by sending the rename request body through the createDir
     * endpoint. On success the view gets newName rather than the response data.
     */
    @Override
    public void renameDir(String originPath, String newName) {
        mView.showLoading(context.getString(R.string.changing));
        ((CameraReplayApiManager) model.getApiManager()).getApi(CameraReplayApi.class)
                .createDir(ApiUtils.getRenameVo(originPath, newName))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResp<CatDriveFile>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscribe(disposable);
                    }

                    @Override
                    public void onNext(BaseResp<CatDriveFile> resp) {
                        if (resp.result) {
                            mView.renameDirSuccess(newName);
                        } else {
                            mView.showMessage(resp.error.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.complete();
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.complete();
                        mView.hideLoading();
                    }
                });

    }

    /**
     * Deletes every given path in one request built from the varargs, behind a loading dialog, and
     * shows the server message on failure.
     */
    @Override
    public void deleteFile(String... path) {
        mView.showLoading(context.getString(R.string.deleting));
        ((CameraReplayApiManager) model.getApiManager()).getApi(CameraReplayApi.class)
                .deleteFile(ApiUtils.getDeleteFileVo(path))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResp<CatDriveFile>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscribe(disposable);
                    }

                    @Override
                    public void onNext(BaseResp<CatDriveFile> resp) {
                        if (resp.result) {
                            mView.deleteDirSuccess();
                        } else {
                            mView.showMessage(resp.error.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.complete();
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.complete();
                        mView.hideLoading();
                    }
                });

    }

    /**
     * Queries the Samba status at Api.userUrl and hands the data to the view, or shows the server
     * message on failure. No loading dialog is involved.
     */
    @Override
    public void getSambaStatus() {
        ((CameraReplayApiManager) model.getApiManager()).getApi(CameraReplayApi.class)
                .getSambaStatus(Api.userUrl, ApiUtils.getSambaStatusReqVo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResp<SambaStatusVo>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscribe(disposable);
                    }

                    @Override
                    public void onNext(BaseResp<SambaStatusVo> urlVo) {
                        if (urlVo.result) {
                            mView.showSambaStatus(urlVo.data);
                        } else {
                            mView.showMessage(urlVo.error.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.complete();
                    }

                    @Override
                    public void onComplete() {
                        mView.complete();
                    }
                });

    }

    /**
     * Lists fileName with type fType. A "dir" call sorts the returned folders into datePath and at
     * once chains a "video" call for its last entry. "video" calls merge results into
     * dateCameraPathMap and may recurse to earlier datePath entries before showing the replay.
     * isLoadMore is passed through every recursive call and changes what empty results and errors
     * show.
     */
    @Override
    public void getCameraList(String fileName, String fType, boolean isLoadMore) {
        // Chained calls arrive with cancelDialog false, so only the first call of a chain opens a
        // dialog.
        if (cancelDialog) {
            mView.showLoading(context.getString(R.string.loading));
        }
        ((CameraReplayApiManager) model.getApiManager()).getApi(CameraReplayApi.class)
                .getListDir(ApiUtils.getCameraDirListVo(fileName, fType))
                .compose(RxSchedulersHelper.io_main())
                .retryWhen(new RetryWhenNetworkException(3, 500))
                .subscribe(new Observer<BaseResp<RespListDir>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscribe(disposable);
                    }

                    @Override
                    public void onNext(BaseResp<RespListDir> resp) {
                        Log.i(TAG, "onNext");
                        cancelDialog = true;
                        if (resp.result) {
                            // Sorting uses CatDriveFile's natural ordering, so the order of
                            // datePath and its "last entry" follow that compareTo.
                            Collections.sort(resp.data.files);
                            if ("dir".equals(fType)) {// 取目录列表
                                datePath = new ArrayList<>();
                                for (int i = 0; i < resp.data.files.size(); i++) {
                                    CatDriveFile catDriveFile = resp.data.files.get(i);
                                    File pathFile = new File(catDriveFile.getPath());
                                    String cameraName = pathFile.getName();
                                    String parentName = pathFile.getParentFile().getName();
                                    String deviceName = "";
                                    String folderName = "";
                                    // Deeper ancestors are read only when present; shallow paths
                                    // leave deviceName and folderName empty.
                                    if (pathFile.getParentFile().getParentFile() != null) {
                                        deviceName = pathFile.getParentFile().getParentFile().getName();
                                        if (pathFile.getParentFile().getParentFile().getParentFile() != null) {
                                            folderName = pathFile.getParentFile().getParentFile().getParentFile().getName();
                                        }
                                    }
                                    // WYZE layout: an eight-character folder inside a folder named
                                    // record. For a/b/record/abcdefgh, the camera name is a and
                                    // the device name is b. Folders matching neither rule are left
                                    // out of datePath.
                                    if (cameraName.length() == 8 && TextUtils.equals(parentName, "record")) {
                                        cameraParseType = CameraParseType.WYZE;
                                        cameraDeviceName = deviceName;
                                        CameraPresenter.this.cameraName = folderName;
                                        datePath.add(catDriveFile.getPath());
                                    } else if (cameraName.length() == 10 && TimeUtils.parseTimeyyyyMMddHH(cameraName) != 0) {
                                        cameraParseType = CameraParseType.XIAOBAI_MIJIA;
                                        CameraPresenter.this.cameraName = parentName;
                                        CameraPresenter.this.cameraDeviceName = parentName;
                                        datePath.add(catDriveFile.getPath());
                                    }
                                }
                                // Starts the "video" chain from the last recognised folder with
                                // cancelDialog false, which keeps the current dialog open. With no
                                // folder recognised, the view shows the empty state and the dialog
                                // closes here, because onComplete skips hideLoading for "dir".
                                if (datePath.size() > 0) {
                                    cancelDialog = false;
                                    getCameraList(datePath.get(datePath.size() - 1), "video", isLoadMore);
                                } else {
                                    mView.showEmptyDir();
                                    mView.hideLoading();
                                }
                                Log.i(TAG, "list = " + datePath);
                            } else if ("video".equals(fType)) {// 取给定时间目录下所有录制视频列表
                                if (dateCameraPathMap == null) {
                                    dateCameraPathMap = new HashMap<>();
                                }
                                if (CameraParseType.WYZE == cameraParseType) {
                                    // On a first load, an empty WYZE folder is removed from
                                    // datePath and the previous folder is tried. This repeats
                                    // until one folder is left, which then shows the empty state.
                                    // With three empty folders, the third request finds one entry
                                    // left and calls showEmptyDir.
                                    if (resp.data.files == null || resp.data.files.isEmpty()) {
                                        if (!isLoadMore) {
                                            if (datePath.size() > 1) {
                                                cancelDialog = false;
                                                datePath.remove(datePath.size() - 1);
                                                getCameraList(datePath.get(datePath.size() - 1), "video", isLoadMore);
                                            } else {
                                                mView.showEmptyDir();
                                            }
                                        } else {
                                            // On load-more, an empty folder only reports that
                                            // nothing more was found and leaves datePath
                                            // untouched.
                                            mView.showCameraLoadMoreEmpty();
                                        }
                                    } else {
                                        // WYZE results replace any earlier list stored for the
                                        // same folder path.
                                        dateCameraPathMap.put(fileName, resp.data.files);
                                        mView.showCameraRePlay(dateCameraPathMap, fileName, datePath, cameraName, isLoadMore, cameraParseType);
                                    }
                                } else if (CameraParseType.XIAOBAI_MIJIA == cameraParseType || CameraParseType.MIJIA == cameraParseType || CameraParseType.XIAOBAI == cameraParseType) {
                                    if (resp.data.files == null || resp.data.files.isEmpty()) {
                                        // Position of the requested folder. Index 0 means there is
                                        // no earlier folder to fall back to, so whatever was
                                        // merged for its group is shown, or load-more-empty if
                                        // nothing was.
                                        int index = datePath.indexOf(fileName);
                                        if (index == 0) {
                                            String dirPath = fileName.substring(0, fileName.length() - 3);
                                            catDriveFiles = dateCameraPathMap.get(dirPath);
                                            if (catDriveFiles == null || catDriveFiles.isEmpty()) {
                                                mView.showCameraLoadMoreEmpty();
                                            } else {
                                                mView.showCameraRePlay(dateCameraPathMap, fileName, datePath, cameraName, isLoadMore, cameraParseType);
                                            }
                                        } else {
                                            // Reads the eight characters that end three before the
                                            // end of each path as a yyyyMMdd value; for a
                                            // 30-character path that is substring(19, 27). Equal
                                            // values put both folders in the same group, so the
                                            // earlier folder is fetched and merged before anything
                                            // is shown.
                                            String prePathTime = datePath.get(index - 1).substring(datePath.get(index - 1).length() - 11, datePath.get(index - 1).length() - 3);
                                            long prePathTimell = TimeUtils.parseTimeyyyyMMdd(prePathTime);
                                            String curTime = fileName.substring(fileName.length() - 11, fileName.length() - 3);
                                            long curPathTimell = TimeUtils.parseTimeyyyyMMdd(curTime);
                                            if (prePathTimell == curPathTimell) {
                                                cancelDialog = false;
                                                getCameraList(datePath.get(index - 1), "video", isLoadMore);
                                            } else {
                                                String dirPath = fileName.substring(0, fileName.length() - 3);
                                                catDriveFiles = dateCameraPathMap.get(dirPath);
                                                if (catDriveFiles == null || catDriveFiles.isEmpty()) {
                                                    mView.showCameraLoadMoreEmpty();
                                                } else {
                                                    mView.showCameraRePlay(dateCameraPathMap, fileName, datePath, cameraName, isLoadMore, cameraParseType);
                                                }
                                            }
                                        }
                                    } else {
                                        // Group key: the path without its last three characters,
                                        // the same prefix used by the empty-result branches.
                                        String dirPath = fileName.substring(0, fileName.length() - 3);
                                        catDriveFiles = dateCameraPathMap.get(dirPath);
                                        if (catDriveFiles == null) {
                                            catDriveFiles = new ArrayList<>();
                                        }
                                        // Walking backwards lets remove(i) run without shifting
                                        // entries not yet visited. Each existing file whose path
                                        // reappears in the response is dropped, so the fresh copy
                                        // replaces it.
                                        for (int i = catDriveFiles.size() - 1; i >= 0; i--) {
                                            for (CatDriveFile file : resp.data.files) {
                                                if (TextUtils.equals(catDriveFiles.get(i).getPath(), file.getPath())) {
                                                    catDriveFiles.remove(i);
                                                    break;
                                                }
                                            }
                                        }
                                        // New files go to the front. For example, existing [A, B]
                                        // plus a response of [B2 with B's path, C] becomes [B2, C,
                                        // A].
                                        catDriveFiles.addAll(0, resp.data.files);
                                        dateCameraPathMap.put(dirPath, catDriveFiles);
                                        int index = datePath.indexOf(fileName);
                                        // File names refine the format: a hyphen in the first
                                        // returned name means XIAOBAI, an underscore means MIJIA,
                                        // and otherwise the type stays as it was.
                                        if (resp.data.files.get(0).getName().contains("-")) {
                                            cameraParseType = CameraParseType.XIAOBAI;
                                        } else if (resp.data.files.get(0).getName().contains("_")) {
                                            cameraParseType = CameraParseType.MIJIA;
                                        }
                                        // Same fallback as for empty results. The first folder is
                                        // shown at once; otherwise a previous folder with the same
                                        // date slice is fetched first, so the view gets the merged
                                        // list in one call.
                                        if (index == 0) {
                                            mView.showCameraRePlay(dateCameraPathMap, fileName, datePath, cameraName, isLoadMore, cameraParseType);
                                        } else {
                                            String prePathTime = datePath.get(index - 1).substring(datePath.get(index - 1).length() - 11, datePath.get(index - 1).length() - 3);
                                            long prePathTimell = TimeUtils.parseTimeyyyyMMdd(prePathTime);
                                            String curTime = fileName.substring(fileName.length() - 11, fileName.length() - 3);
                                            long curPathTimell = TimeUtils.parseTimeyyyyMMdd(curTime);
                                            if (prePathTimell == curPathTimell) {
                                                cancelDialog = false;
                                                getCameraList(datePath.get(index - 1), "video", isLoadMore);
                                            } else {
                                                mView.showCameraRePlay(dateCameraPathMap, fileName, datePath, cameraName, isLoadMore, cameraParseType);
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // A failed result closes the dialog here, since for "dir" calls
                            // onComplete would not.
                            mView.showMessage(resp.error.getMsg());
                            mView.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors that reach this point close the dialog whatever cancelDialog
                        // holds. The load-fault screen appears only on a first load, not on
                        // load-more.
                        e.printStackTrace();
                        if (!isLoadMore) {
                            mView.showCameraLoadingFault();
                        }
                        mView.complete();
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete");
                        mView.complete();
                        // A "dir" call leaves the dialog to the chained "video" call or to the
                        // branch that ends the chain. A "video" call that chained another has
                        // cancelDialog false and leaves the dialog open too.
                        if (!"dir".equals(fType)) {
                            if (cancelDialog == true) {
                                mView.hideLoading();
                            }
                        }
                    }
                });
    }
}
