/*
 * Lets the user set a nickname and an avatar, then moves on to the next setup screen. The avatar
 * can come from three sources: the camera, the photo album, or (in "bind" mode) the avatar URL
 * already stored. Camera and album images go through a crop step that writes into one shared cache
 * file, and that file is then shown in the header and uploaded. The nickname is sent as a JSON
 * "update" request. Successful server responses are written back into SPUtils under "nickname" and
 * "avatar", the same keys initView reads on the next visit.
 */
package com.jalterel.catdrive.view.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import io.reactivex.functions.Consumer;

import com.google.gson.Gson;
import com.jalterel.catdrive.MyApplication;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.bean.UserInfo;
import com.jalterel.catdrive.bean.UserInfoBean;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.core.util.PermissionUtil;
import com.jalterel.catdrive.ui.view.ActionSheetDialog;
import com.jalterel.catdrive.util.Utils;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.ContainsEmojiEditText;
import com.jalterel.catdrive.utils.CustomToast;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.NickNameLengthFilter;
import com.jalterel.catdrive.utils.PhotoFileUtils;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.utils.net.CallBack;
import com.jalterel.catdrive.utils.net.NetUtil;
import com.jalterel.catdrive.utils.share.CropUtils;
import com.jalterel.catdrive.view.widget.CircleImageView;
import com.jalterel.catdrive.view.widget.ConfirmTextView;
import com.lzy.okgo.model.HttpParams;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

public class CatDrivePerfectInfoActivity extends APPBaseActivity implements View.OnClickListener {
    private static final int REQUEST_CODE_TAKE_PHOTO = 1;  // 拍照
    private static final int REQUEST_CODE_ALBUM = 2;   // 选择相册
    /**
     * Request code for the crop step; its result is what triggers showing and uploading the shared
     * file.
     */
    private static final int REQUEST_CODE_CROUP_PHOTO = 3;

    /**
     * Launch mode taken from the "flag" extra. The value "bind" makes initView fetch the stored
     * avatar, and makes confirm open SharingCircleCoverActivity without finishing; any other value
     * opens SambGuideActivity and finishes.
     */
    private String flag;

    private ContainsEmojiEditText nichengEt;
    private CircleImageView headImg;
    private ConfirmTextView nextImg;


    private String nick;
    /**
     * One cache file, user_photo.jpg, is the camera's output target, the crop's output target and
     * the upload source; uri is its shareable form, built once in init.
     */
    private File file;
    private Uri uri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The inherited bar colour is assigned before super.onCreate, so anything the base class
        // does with it during onCreate already sees transparent.
        barColor = R.color.transparent;

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cat_drive_perfect_info);
        // initView must run before initListener, because initListener attaches handlers to the
        // views initView looks up; init only prepares file and uri for the picker paths used
        // later.
        initView();
        init();
        initListener();
    }

    private void initView() {
        flag = getIntent().getStringExtra("flag");


        nichengEt = findview(R.id.ed_num);
        // 22 matches the limit given to NickNameLengthFilter in initListener.
        nichengEt.setMaxLenghth(22);
        headImg = findview(R.id.headimg);
        nextImg = findview(R.id.confirm);
        nextImg.setCanClickable(true);

        String nickString = SPUtils.getString("nickname");

        // With no saved nickname the stored phone number is prefilled instead, so the field is
        // never empty on first entry unless both values are missing.
        if (TextUtils.isEmpty(nickString)) {
            nick = SPUtils.getString("phone");
        } else {
            nick = nickString;
        }
        nichengEt.setText(nick);
        // Puts the cursor after the prefilled text.
        nichengEt.setSelection(nichengEt.getText().toString().length());




        // In bind mode a stored avatar URL is downloaded into FileManager.cache, and the
        // downloaded file is shown and re-uploaded through uploadAvatarFromPhoto; download errors
        // and progress are ignored.
        if("bind".equals(flag)) {
            String avatarurl = SPUtils.getString("avatar");
            if (!TextUtils.isEmpty(avatarurl)) {
                NetUtil.getInstance().downLoadFile(avatarurl, FileManager.cache, "cache", new NetUtil.DownloadCallback() {
                    @Override
                    public void onSuccess(File data, Call call, Response response) {
                        Log.d("下载成功", data.getAbsolutePath());
                        uploadAvatarFromPhoto(data);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e, ErrorBean errorBean) {

                    }

                    @Override
                    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

                    }
                });
            }
        }


    }

    private void init() {
        file = new File(PhotoFileUtils.getCachePath(this), "user_photo.jpg");
        if (Build.VERSION.SDK_INT < 24) {
            uri = Uri.fromFile(file);
        } else {
            uri = FileProvider.getUriForFile(this, this.getPackageName(), file);
        }
    }

    private void initListener() {
        headImg.setOnClickListener(this);
        nextImg.setOnClickListener(this);
        // Uses the same 22 limit as setMaxLenghth and the maxnichenlength message string.
        NickNameLengthFilter.lengthFilter(mActivity, nichengEt, 22, MyApplication.getInstance().getString(R.string.maxnichenlength));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        switch (v.getId()) {
            case R.id.confirm:
                // Goes on only when Utils.isFastClick(1000) returns true; otherwise the tap is
                // dropped.
                if (!Utils.isFastClick(1000)) {
                    return;
                }
                String nickname = nichengEt.getText().toString();
                if (TextUtils.isEmpty(nickname)) {
                    showToast(R.string.nicknamecan_null);
                    return;
                }
                // Empty names and names with characters that CommonUtil rejects are stopped here
                // with a toast, before any request is sent.
                if (CommonUtil.containIllegalCharacter(nickname)) {
                    showToast(R.string.contains_unchar);
                    return;
                }
                // This only sends the rename request. The screen change below happens at once
                // without waiting for the response, and the saved nickname changes later in
                // modifyName's callback.
                modifyName(nickname);

                if ("bind".equals(flag)) {
                    startActivity(new Intent(mActivity, SharingCircleCoverActivity.class));
                }else {
                    startActivity(new Intent(mActivity, SambGuideActivity.class));
                    finish();
                }


                break;


            case R.id.headimg:


                // Action sheet with two entries, camera and album; touching outside dismisses it,
                // but it is built as not cancelable.
                new ActionSheetDialog(mActivity).builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem(getResources().getString(R.string.take_photo), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // Camera permission is requested on every tap. If it is denied, a
                                // toast is shown and the app's system settings page is opened
                                // instead of the camera.
                                new RxPermissions(mActivity)
                                        .request(Manifest.permission.CAMERA)
                                        .subscribe(new Consumer<Boolean>() { // 监听权限申请回调
                                            @Override
                                            public void accept(Boolean aBoolean) throws Exception {
                                                if (aBoolean) {
                                                    uploadAvatarFromPhotoRequest();
                                                } else {
                                                    CustomToast.makeText(mActivity, R.string.needauthor_camera).show();
                                                    startActivity(PermissionUtil.getAppDetailSettingIntent(mActivity));
                                                }


                                            }
                                        });

                            }
                        }).addSheetItem(getResources().getString(R.string.choose_photo), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {

                        uploadAvatarFromAlbumRequest();


                    }
                }).show();


                break;

            default:
                break;
        }
    }

    private void uploadAvatarFromPhotoRequest() {
        // The camera writes the full photo straight into file through uri; the read grant lets the
        // camera app use a content Uri.
        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
        getImageByCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        getImageByCamera.putExtra(MediaStore.Images.Media.ORIENTATION, 0);
        getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(getImageByCamera, REQUEST_CODE_TAKE_PHOTO);
    }

    private void uploadAvatarFromAlbumRequest() {
        // Album pick limited to images; the chosen item comes back as data.getData() under
        // REQUEST_CODE_ALBUM.
        Intent albumIntent = new Intent(Intent.ACTION_PICK);
        albumIntent.setType("image/*");
        startActivityForResult(albumIntent, REQUEST_CODE_ALBUM);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera, album or crop result leaves everything as it was.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        if (requestCode == REQUEST_CODE_ALBUM && data != null) {

            Uri uri;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                String path = CropUtils.getPath(this, data.getData());
                uri = Uri.parse("file:///" + path);
            } else {
                uri = data.getData();
            }
            if (uri != null) {
                startPhotoZoom(uri);
            }

        } else if (requestCode == REQUEST_CODE_TAKE_PHOTO) {
            // The camera has already written to file, so cropping starts from the field uri that
            // points at it.
            startPhotoZoom(uri);
        } else if (requestCode == REQUEST_CODE_CROUP_PHOTO && uri != null) {

            // The crop result is read from the shared file, not from the returned intent.
            uploadAvatarFromPhoto(file);

        }
    }



    private void uploadAvatarFromPhoto(File file) {

        // The file is decoded at full size for the header image before the same file is uploaded.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());

        headImg.setImageBitmap(bitmap);

        upLoad(file);

    }


    private void upLoad(File file) {
        HttpParams params = new HttpParams();

        // Multipart fields: session token, file name, the file itself, its size in bytes, and the
        // current time in milliseconds.
        params.put("session", FileManager.session, new boolean[0]);
        params.put("name", file.getName(), new boolean[0]);
        params.put("file", file);
        params.put("size", file.length(), new boolean[0]);
        params.put("udtime", System.currentTimeMillis(), new boolean[0]);

        NetUtil.getInstance().uploadFile(FileManager.userIconUrl, params, new CallBack() {
            @Override
            public void onNetRequestSuccess(String data, Call call, Response response) throws JSONException {
                LogE("photo_onSuccess: " + data);

                Gson gson = new Gson();
                try {
                    // The avatar URL is saved only when the response parses and reports result
                    // true with non-null data; parse failures are caught and only printed.
                    UserInfo userInfo = gson.fromJson(data, UserInfo.class);
                    if (userInfo.isResult()){
                        UserInfoBean userInfoBean = userInfo.getData();
                        if (userInfoBean != null)
                            SPUtils.saveString("avatar", userInfoBean.getAvatar());

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            protected boolean enableShowToastOnError() {
                // Lets the shared callback show a toast when the upload fails.
                return true;
            }
        });

    }


    public void startPhotoZoom(Uri uri) {
        // Hands the source Uri, the shared file and a 200 by 200 size to
        // CommonUtil.getPhotoZoomIntent; the result returns under REQUEST_CODE_CROUP_PHOTO.
        Intent intent = CommonUtil.getPhotoZoomIntent(uri, file, 200, 200);
        startActivityForResult(intent, REQUEST_CODE_CROUP_PHOTO);
    }


    private void modifyName(final String name) {
        // Builds a body of the form {"method":"update","session":…,"params":{"nickname":name}}.
        Map<String, Object> map = new HashMap<>();
        map.put("method", "update");
        map.put("session", FileManager.session);
        Map<String, String> map1 = new HashMap<>();
        map1.put("nickname", name);
        map.put("params", map1);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        NetUtil.getInstance().post(FileManager.userUrl, TAG, json, new CallBack() {
            @Override
            protected boolean enableShowToastOnError() {
                return true;
            }

            @Override
            public void onNetRequestSuccess(String data, Call call, Response response) {
                LogE("TAG:" + data);
                Gson gson = new Gson();
                UserInfo userInfo = gson.fromJson(data, UserInfo.class);
                // The nickname is saved locally only when the server reports result true, so a
                // failed rename keeps the old value for the next prefill.
                if (userInfo.isResult()) {
                    SPUtils.saveString("nickname", name);
                }
            }
        });
    }


}
