/*
 * Shows and edits the signed-in user's profile: a round avatar, a name and a phone number read
 * from UserUtils preferences. Tapping the avatar row opens an action sheet for camera or gallery,
 * and each choice starts an activity for result. onActivityResult routes the image through
 * startPhotoZoom into a 200×200 crop written to the cached file; uploadAvatarFromPhoto then shows
 * it and upLoad posts it as multipart form data. A successful upload stores the returned avatar
 * URL under "GoldHeader", which onResume downloads each time the screen returns. The request-code
 * constants, uri and file are the shared state that ties each launch to its result.
 */
package com.jalterel.catdrive.hongbao;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import io.reactivex.functions.Consumer;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.JacenBaseActivity;
import com.jalterel.catdrive.core.util.PermissionUtil;
import com.jalterel.catdrive.hongbao.utils.GFRActionSheetDialog;
import com.jalterel.catdrive.hongbao.utils.UserUtils;
import com.jalterel.catdrive.qrcode.okhttp.builder.PostFormBuilder;
import com.jalterel.catdrive.qrcode.okhttp.callback.BitmapCallback;
import com.jalterel.catdrive.qrcode.okhttp.callback.StringCallback;
import com.jalterel.catdrive.qrcode.okhttp.utils.OkHttpUtils;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.share.CropUtils;
import com.jalterel.catdrive.view.widget.CircleImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class GFRInfoActivity extends JacenBaseActivity{
    private Context context;
    private CircleImageView headImg;
    /**
     * Request codes pair each startActivityForResult call with its branch in onActivityResult; the
     * camera launch passes the literal 1, which equals REQUEST_CODE_TAKE_PHOTO.
     */
    private static final int REQUEST_CODE_TAKE_PHOTO = 1;
    private static final int REQUEST_CODE_ALBUM = 2;
    private static final int REQUEST_CODE_CROUP_PHOTO = 3;
    /**
     * Output target handed to the camera as EXTRA_OUTPUT and cropped after capture when non-null;
     * when it is null, onActivityResult falls back to the thumbnail bitmap in the result extras.
     */
    private Uri uri;
    /**
     * Crop destination, set by init() to user_photo.jpg in the cache directory; the crop-result
     * branch uploads it only if it exists.
     */
    private File file;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        // Assigned before initView() because init(), called at its end, passes it to getCachePath
        // to build the crop file.
        context = this;
        setContentView(R.layout.activity_cfrinfo);
        initView();
    }

    private void initView(){
        // Lets the layout draw under the status bar and requests dark status-bar icons for a light
        // background.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        TextView mTxtTitle = (TextView)findViewById(R.id.lh_txtTitle);
        mTxtTitle.setText("个人信息");
        headImg = (CircleImageView)findViewById(R.id.acfri_imgHeader);

        ImageButton mBtnBack = (ImageButton)findViewById(R.id.lh_btn_back);
        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                finish();
            }
        });

        findViewById(R.id.acfri_linearHeader).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // The action sheet ignores the back key but closes when the user touches outside
                // it; each item starts a different image source.
                new GFRActionSheetDialog(mActivity)
                        .builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem("拍照", GFRActionSheetDialog.SheetItemColor.Blue,
                                new GFRActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // Camera use is gated on the runtime CAMERA permission; on
                                        // denial the user gets a toast and is sent to this app's
                                        // settings page to grant it manually.
                                        new RxPermissions(mActivity)
                                                .request(Manifest.permission.CAMERA)
                                                .subscribe(new Consumer<Boolean>() {
                                                    @Override
                                                    public void accept(Boolean aBoolean) throws Exception {
                                                        if (aBoolean) {
                                                            uploadAvatarFromPhotoRequest();
                                                        } else {
                                                            Toast.makeText(GFRInfoActivity.this,"本程序需要获取摄像头权限",Toast.LENGTH_SHORT).show();
                                                            startActivity(PermissionUtil.getAppDetailSettingIntent(mActivity));
                                                        }
                                                    }
                                                });
                                    }
                                })
                        .addSheetItem("相册选择", GFRActionSheetDialog.SheetItemColor.Blue,
                                new GFRActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // The gallery path asks for no permission before launching
                                        // the picker.
                                        uploadAvatarFromAlbumRequest();
                                    }
                                }).show();
            }
        });

        findViewById(R.id.acfri_linearName).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                Intent intent = new Intent(GFRInfoActivity.this, FixActivity.class);
                startActivity(intent);
            }
        });
        findViewById(R.id.acfri_linearPhone).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                Intent intent = new Intent(GFRInfoActivity.this, GFRChangePhoneNumActivity.class);
                startActivity(intent);
            }
        });

        init();
    }

    /**
     * Picks the app-specific external cache directory when external storage is mounted or is built
     * in (not removable), otherwise the internal cache directory; for example, non-removable
     * emulated storage takes the external branch even if the mount check fails.
     */
    public static String getCachePath(Context context) {
        String cachePath;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return cachePath;
    }

    private void init() {
        file = new File(getCachePath(context), "user_photo.jpg");
    }

    /**
     * Empty hooks required by JacenBaseActivity; all view lookup and listener wiring happens in
     * initView().
     */
    @Override
    protected void findViewById() {
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        // Reloaded on every resume rather than once, so a name, phone or avatar saved by other
        // screens appears when the user comes back here.
        super.onResume();

        TextView mTxtPhone = (TextView)findViewById(R.id.acfri_txtPhone);
        mTxtPhone.setText(UserUtils.getString("GoldUserPhone",""));

        TextView mTxtName = (TextView)findViewById(R.id.acfri_txtName);
        mTxtName.setText(UserUtils.getString("GoldUserName",""));
        // An empty stored name falls back to showing the phone number.
        if(mTxtName.getText().length()==0)
            mTxtName.setText(mTxtPhone.getText());
        String photoURL =UserUtils.getString("GoldHeader","");
        // No request is made when no avatar URL is stored, and a failed download is ignored, so
        // the current image stays.
        if(photoURL.length()>0) {
            OkHttpUtils//
                    .get()//
                    .url(photoURL)
                    .tag(this)
                    .build()//
                    .connTimeOut(20000)
                    .readTimeOut(20000)
                    .writeTimeOut(20000)
                    .execute(new BitmapCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                        }
                        @Override
                        public void onResponse(Bitmap bitmap, int id) {
                            if(bitmap!=null)
                                headImg.setImageBitmap(bitmap);
                        }
                    });
        }
    }

    /**
     * 调用系统相机拍摄照片
     */
    private void uploadAvatarFromPhotoRequest() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 1 equals REQUEST_CODE_TAKE_PHOTO, so the result goes to the camera branch of
        // onActivityResult.
        int requestCode = 1;
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("orientation", 0);
        // When uri is null the camera app returns a small bitmap in the "data" extra instead of
        // writing a file, and the last block of onActivityResult handles that.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, requestCode);

    }
    /**
     * Writes bmp as JPEG at quality 100, overwriting any file at file_path, and returns the path,
     * or null if opening, compressing or closing throws; callers use null to skip the upload.
     */
    public static String saveImage(Bitmap bmp, String file_path) {
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file_path, false));
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (Exception e) {
            e.printStackTrace();file_path=null;
        }
        return file_path;
    }

    /**
     * 从相册获取图片
     */
    private void uploadAvatarFromAlbumRequest() {
        Intent intentFromGallery = new Intent(Intent.ACTION_PICK);
        intentFromGallery.setType("image/*"); // 设置文件类型
        startActivityForResult(intentFromGallery,
                REQUEST_CODE_ALBUM);
    }

    /**
     * Resolves a content URI to a filesystem path through the MediaStore DATA column; if the
     * resolver returns no cursor, the URI's own path component is used instead, and a row with no
     * DATA value yields null.
     */
    public static String getRealPathFromURI(Context contentResolver, Uri contentUri) {
        String filePath = null;
        Cursor cursor = contentResolver.getContentResolver().query(contentUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            filePath = contentUri.getPath();
        } else {
            cursor.moveToFirst();
            int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            filePath = cursor.getString(index);
            cursor.close();
        }
        return filePath;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera, picker or crop leaves everything unchanged.
        if(resultCode == RESULT_CANCELED){
            return;
        }
        if (requestCode == REQUEST_CODE_ALBUM && data != null) {
            Uri contentURI = null;
            if (Build.VERSION.SDK_INT < 24) {
                contentURI = Uri.parse(("file:///" + CropUtils.getPath(this, data.getData())));
            }else{
                contentURI = data.getData();
            }
            if (contentURI != null) {
                startPhotoZoom(contentURI);
            }
        }else if (requestCode == REQUEST_CODE_TAKE_PHOTO) {
            if (uri != null) {
                startPhotoZoom(uri);
            }
        } else if (requestCode == REQUEST_CODE_CROUP_PHOTO) {
            // The crop writes into file, so uploading only when it exists skips crops that
            // produced nothing.
            if (file != null && file.exists()) {
                uploadAvatarFromPhoto(file);
            }
        }
        // Runs after whichever branch above matched: with no camera output URI, a bitmap in the
        // "data" extra is squared, scaled to 200×200, saved and uploaded.
        if (uri == null && data != null) {
            Bundle extra = data.getExtras();
            if (extra != null) {
                Bitmap photo = (Bitmap) extra.get("data"); //获取相机返回的数据，并转换为Bitmap图片格式
                if(photo==null)
                    return;
                int w = 200;
                int h = 200;
                Matrix matrix = new Matrix();
                // The shorter side becomes the square size; for example, a 320×240 thumbnail gives
                // w=h=240 and a scale of 200/240≈0.833, so its top-left 240×240 square becomes
                // 200×200.
                if(photo.getWidth()>photo.getHeight())
                    w=h=photo.getHeight();
                else
                    w=h=photo.getWidth();
                float sW = ((float) 200) / w;
                float sH = ((float) 200) / h;
                matrix.setScale(sW, sH);
                photo = Bitmap.createBitmap(photo,0, 0, w, h,matrix, true);
                // Saved in the internal cache; saveImage returns null on failure, and that skips
                // the upload.
                String path = getCacheDir() + "/header.png";
                path = saveImage(photo, path);
                if(path!=null)
                    uploadAvatarFromPhoto(new File(path));
            }
        }
    }
    /**
     * 上传拍照后的图片
     */
    private void uploadAvatarFromPhoto(final File file) {
        // Shows the local image at once, before the server responds; a file that cannot be decoded
        // yields a null bitmap.
        Bitmap bMap = BitmapFactory.decodeFile(file.getPath());
        headImg.setImageBitmap(bMap);
        upLoad(file);
    }

    /**
     * 上传图片至服务器，同时通知Activity界面做相应的修改
     */
    private void upLoad(File file) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Disposition", "form-data;filename=enctype");
        // A missing file is reported as an upload failure and nothing is sent.
        if(!file.exists()) {
            Toast.makeText(GFRInfoActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // The multipart part is always named header.jpg, whatever the local file is called, and
        // the same name goes in the avatar form field.
        final String filename = "header.jpg";
        Map<String, String> mapParam = new HashMap<>();
        mapParam.put("avatar",filename);
        // Session token read from preferences under the key "GoldSessiopn"; it is empty if none is
        // stored.
        mapParam.put("token",UserUtils.getString("GoldSessiopn",""));
        OkHttpUtils   //
                .post()  //
                .params(mapParam)
                .headers(headers)
                .url("https://hongbao.vendor.example/api/modify")
                .addFile("avatar",filename, file)
                .build()
                .execute(new StringCallback() {
                    // Network errors are ignored, so the locally shown image stays and no message
                    // appears.
                    @Override
                    public void onError(Call call, Exception e,int id)
                    {
                    }

                    @Override
                    public void onResponse(String strData,int id)
                    {
                        try {
                            JSONObject json = new JSONObject(strData);
                            // Status 1 means success: the returned avatar URL is stored under
                            // GoldHeader for later onResume downloads, and the header is redrawn
                            // from the local file.
                            int iStatus = json.optInt("status");
                            if(iStatus==1){
                                JSONObject result = json.optJSONObject("result");
                                UserUtils.saveString("GoldHeader",result.optString("avatar"));
                                headImg.setImageBitmap(getLoacalBitmap(file.getAbsolutePath()));
                                Toast.makeText(GFRInfoActivity.this,"修改成功",Toast.LENGTH_SHORT).show();
                            }else{
                                String strError = json.getString("message");

                            }

                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Returns null if the file does not exist or cannot be decoded as an image.
     */
    public static Bitmap getLoacalBitmap(String url) {
        Bitmap bitmap =null;
        try {
            FileInputStream fis = new FileInputStream(url);
            bitmap = BitmapFactory.decodeStream(fis);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * First uploads the picked image as it is, when its path resolves, then launches a 200×200
     * crop that writes to file; the crop result arrives under REQUEST_CODE_CROUP_PHOTO and is
     * uploaded again, so one selection can produce two uploads.
     */
    public void startPhotoZoom(Uri data){
        if(data!=null){
            String url = getRealPathFromURI(this,data);
            if(url!=null)
                uploadAvatarFromPhoto(new File(url));
        }
        Intent intent = CommonUtil.getPhotoZoomIntent(data,file, 200, 200);
        startActivityForResult(intent, REQUEST_CODE_CROUP_PHOTO);
    }

}
