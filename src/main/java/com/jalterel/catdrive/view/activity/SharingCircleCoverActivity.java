/*
 * Lets the user pick a sharing-circle cover and then opens CatDriveInviteActivity. The cover is
 * either one of three default images listed by the server or a gallery photo run through a crop
 * step. onCreate requests the default list, sizes the preview and the thumbnail row from the
 * screen width, and prepares the cache file and Uri that the crop writes to. Choosing a default
 * cover downloads it into FileManager.cover and stores its local path in path. A finished crop
 * sets path to the cache file instead. The next-step button uploads whatever file path names, then
 * starts the invite screen.
 */
package com.jalterel.catdrive.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.util.GlideUtils;
import com.jalterel.catdrive.util.Utils;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.PhotoFileUtils;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.utils.net.CallBack;
import com.jalterel.catdrive.utils.net.NetUtil;
import com.jalterel.catdrive.utils.read.DensityUtil;
import com.jalterel.catdrive.utils.share.CropUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 共享圈封面设置
 */
public class SharingCircleCoverActivity extends APPBaseActivity {
    /**
     * Holds the invite-screen intent most recently started from the next-step button.
     */
    private Intent intent;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.iv_cover1)
    ImageView ivCover1;
    /**
     * Marker on thumbnail 1. onViewClicked and uploadAvatarFromPhoto keep at most one of the three
     * markers visible.
     */
    @BindView(R.id.iv_coverxuanzhong1)
    ImageView ivCoverxuanzhong1;
    @BindView(R.id.rl_cover1)
    RelativeLayout rlCover1;
    @BindView(R.id.iv_cover2)
    ImageView ivCover2;
    @BindView(R.id.iv_coverxuanzhong2)
    ImageView ivCoverxuanzhong2;
    @BindView(R.id.rl_cover2)
    RelativeLayout rlCover2;
    @BindView(R.id.iv_cover3)
    ImageView ivCover3;
    @BindView(R.id.iv_coverxuanzhong3)
    ImageView ivCoverxuanzhong3;
    @BindView(R.id.rl_cover3)
    RelativeLayout rlCover3;
    @BindView(R.id.iv_cover4)
    ImageView ivCover4;
    @BindView(R.id.rl_cover4)
    RelativeLayout rlCover4;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;
    @BindView(R.id.activity_sharing_circle_cover)
    RelativeLayout activitySharingCircleCover;
    @BindView(R.id.rl_cover)
    LinearLayout rlCover;
    @BindView(R.id.ll_colection)
    LinearLayout llColection;
    /**
     * Screen metrics read once by initView. Every size below is derived from widthPixels.
     */
    private DisplayMetrics mMetrics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned ahead of super.onCreate, so anything the base class reads during its own
        // onCreate already sees the transparent color.
        barColor = R.color.transparent;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sharing_circle_cover);
        // Binding must follow setContentView and come before getDefCover and initView, because
        // both of them touch the bound views.
        ButterKnife.bind(this);
        getDefCover();
        initView();
        init();
    }

    /**
     * Lets W = widthPixels - 50dp. For example, with widthPixels 1080 and 50dp at 150 px, W is
     * 930. The cover frame is then 930 x 576, since (int)(930*0.62) is 576. Each thumbnail is (930
     * - 3*15)/4 = 221 px square.
     */
    private void initView() {
        mMetrics = getResources().getDisplayMetrics();

        // The cover frame is W wide and 0.62W tall, with 25dp left and 20dp top margins, matching
        // the thumbnail row's left edge.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                mMetrics.widthPixels - DensityUtil.dip2px(this, 50f), (int) ((mMetrics.widthPixels - DensityUtil.dip2px(this, 50f)) * 0.62));
        params.setMargins(DensityUtil.dip2px(this, 25f), DensityUtil.dip2px(this, 20f), 0, 0);
        rlCover.setLayoutParams(params);

        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                mMetrics.widthPixels - DensityUtil.dip2px(this, 50f), mMetrics.widthPixels - DensityUtil.dip2px(this, 50f));
        // The square W x W image gets a negative top margin of 0.38W. That is exactly W minus the
        // frame height, since 0.62 + 0.38 = 1. In the example this is -(int)(353.4) = -353.
        params2.setMargins(0, 0 - (int) ((mMetrics.widthPixels - DensityUtil.dip2px(this, 50f)) * 0.38), 0, 0);
        ivCover.setLayoutParams(params2);

        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
                mMetrics.widthPixels - DensityUtil.dip2px(this, 50f), mMetrics.widthPixels - DensityUtil.dip2px(this, 50f));
        params3.setMargins(DensityUtil.dip2px(this, 25f), DensityUtil.dip2px(this, 10f), 0, 0);
        llColection.setLayoutParams(params3);

        // Four tiles and three 5dp gaps share W, so side = (W - 3*5dp)/4. Integer division drops
        // any leftover pixels.
        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(
                (mMetrics.widthPixels - DensityUtil.dip2px(this, 50f) - DensityUtil.dip2px(this, 5f) * 3) / 4, (mMetrics.widthPixels - DensityUtil.dip2px(this, 50f) - DensityUtil.dip2px(this, 5f) * 3) / 4);
        // Only the first three tiles get the 5dp right margin, through this shared params object.
        // rlCover4 gets params5 without a margin, so the row ends flush.
        params4.setMargins(0, 0, DensityUtil.dip2px(this, 5f), 0);
        rlCover1.setLayoutParams(params4);
        rlCover2.setLayoutParams(params4);
        rlCover3.setLayoutParams(params4);

        LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(
                (mMetrics.widthPixels - DensityUtil.dip2px(this, 50f) - DensityUtil.dip2px(this, 5f) * 3) / 4, (mMetrics.widthPixels - DensityUtil.dip2px(this, 50f) - DensityUtil.dip2px(this, 5f) * 3) / 4);
        rlCover4.setLayoutParams(params5);

    }

    /**
     * URLs of the three default covers, filled by getDefCover. They stay null until the defcover
     * response arrives. downLoadDef skips null or empty URLs.
     */
    private String family;
    private String company;
    private String friend;

    private void getDefCover() {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("method", "defcover");
        // Posts {"method":"defcover"} as JSON to centercontroller. The response handler fills
        // family, company and friend.
        NetUtil.getInstance().post(FileManager.centercontroller, TAG, new Gson().toJson(paramMap), new CallBack() {
            @Override
            public void onNetRequestSuccess(String s, Call call, Response response) throws Exception {
                LogE("defcover" + s.toString());
                JSONObject object = new JSONObject(s);
                JSONObject data = object.getJSONObject("data");
                if (data == null) onError(new IllegalArgumentException("data  is null"));
                // org.json's getJSONArray throws JSONException when "coverurl" is missing or is
                // not an array. onNetRequestSuccess declares throws Exception, so that exception
                // leaves the handler.
                JSONArray jsonArray = data.getJSONArray("coverurl");
                // At least three entries are required. Index 0 is family, 1 is company and 2 is
                // friend. Any further entries are ignored.
                if (jsonArray == null || jsonArray.length() < 3) {
                    onError(new IllegalArgumentException("coverurl  is not useful"));
                } else {
                    family = jsonArray.get(0).toString();
                    company = jsonArray.get(1).toString();
                    friend = jsonArray.get(2).toString();
                    // The family cover is preselected: it is shown in the preview, its marker is
                    // shown, and it is downloaded. That way path names a file even if the user
                    // never taps a thumbnail.
                    GlideUtils.getInstance().loadSimple(mActivity, family, ivCover);
                    GlideUtils.getInstance().loadSimpleFitCenter(mActivity, family, ivCover1);
                    GlideUtils.getInstance().loadSimpleFitCenter(mActivity, company, ivCover2);
                    GlideUtils.getInstance().loadSimpleFitCenter(mActivity, friend, ivCover3);
                    ivCoverxuanzhong1.setVisibility(View.VISIBLE);
                    downLoadDef(family, "family");
                }
            }

            @Override
            protected boolean enableShowToastOnError() {
                return true;
            }
        });
    }

    /**
     * Request code 2 is the gallery pick started by uploadAvatarFromAlbumRequest. Request code 3
     * is the crop started by startPhotoZoom.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && data != null) {
            if (resultCode == RESULT_CANCELED) {
                return;
            }

            Uri uri = null;
            if (Build.VERSION.SDK_INT < 24) {
                String file = "file:///" + CropUtils.getPath(SharingCircleCoverActivity.this, data.getData());
                uri = Uri.parse(file);
            } else {
                uri = data.getData();
            }
            // data.getData() can be null on API 24 and above, and in that case no crop is started.
            if (uri == null) {
                return;
            }
            startPhotoZoom(uri);
        } else if (requestCode == 3 && resultCode != RESULT_CANCELED && this.uri != null) {
            uploadAvatarFromPhoto();
        }
    }

    /**
     * Cache file user_cover.jpg and its Uri, both set by init. The crop is asked to write into
     * file, and uploadAvatarFromPhoto reads it back.
     */
    private File file;
    private Uri uri;

    /**
     * @param uri
     * @description 裁剪照片
     */
    public void startPhotoZoom(Uri uri) {
        // Requests a 700 x 700 crop into file. The result returns to onActivityResult with request
        // code 3.
        startActivityForResult(CommonUtil.getPhotoZoomIntent(uri, file, 700, 700), 3);
    }

    /**
     * 显示裁剪后的封面
     */
    private void uploadAvatarFromPhoto() {
        ivCoverxuanzhong3.setVisibility(View.GONE);
        ivCoverxuanzhong2.setVisibility(View.GONE);
        ivCoverxuanzhong1.setVisibility(View.GONE);
        // BitmapFactory.decodeFile returns null if the file cannot be decoded. The preview is then
        // cleared, while path is still set.
        Bitmap bm = BitmapFactory.decodeFile(file.getPath());
        ivCover.setImageBitmap(bm);
        path = file.getPath();

    }

    /**
     * Posts method set_cover with the session, plus params holding the stored "sn" and the given
     * path, as JSON to userUrl.
     */
    private void upLoadDef(String path) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("method", "set_cover");
        paramsMap.put("session", FileManager.session);

        Map<String, Object> mapPapcams = new HashMap<>();
        mapPapcams.put("sn", SPUtils.getString("sn"));
        mapPapcams.put("path", path);

        paramsMap.put("params", mapPapcams);

        NetUtil.getInstance().post(FileManager.userUrl, TAG, new Gson().toJson(paramsMap), new CallBack() {
            @Override
            public void onNetRequestSuccess(String response, Call call, okhttp3.Response response1) {
                LogE("photo_onSuccess: " + response);
                try {
                    JSONObject object = new JSONObject(response);
                    boolean result = object.optBoolean("result");

                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

            }

            @Override
            protected boolean enableShowToastOnError() {
                return true;
            }


        });


    }

    /**
     * 封面上传接口
     *
     * @param file
     */
    private void upLoad(File file) {
        HttpParams paramsMap = new HttpParams();
        paramsMap.put("session", FileManager.session);
        paramsMap.put("name", file.getName());
        paramsMap.put("file", file);
        paramsMap.put("size", file.length());
        paramsMap.put("udtime", System.currentTimeMillis());

        NetUtil.getInstance().uploadFile(FileManager.userCoverUrl, paramsMap, new CallBack() {
            @Override
            public void onNetRequestSuccess(String response, Call call, okhttp3.Response response1) {
                LogE("photo_onSuccess: " + response);
                try {
                    JSONObject object = new JSONObject(response);
                    boolean result = object.optBoolean("result");
                    // Reads data.cover only when result is true. A missing "data" or "cover" key
                    // throws JSONException, which the catch below prints.
                    if (result) {
                        String cover = object.getJSONObject("data").getString("cover");
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

            }

            @Override
            protected boolean enableShowToastOnError() {
                return true;
            }

        });
    }


    @OnClick({R.id.back, R.id.rl_cover1, R.id.rl_cover2, R.id.rl_cover3, R.id.rl_cover4, R.id.tv_next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Each default tile shows its cover in the preview, keeps only its own marker visible
            // and starts a download. path keeps the earlier choice until that download's onSuccess
            // runs.
            case R.id.rl_cover1:
                GlideUtils.getInstance().loadSimple(mActivity, family, ivCover);
                ivCoverxuanzhong1.setVisibility(View.VISIBLE);
                ivCoverxuanzhong2.setVisibility(View.GONE);
                ivCoverxuanzhong3.setVisibility(View.GONE);
                downLoadDef(family, "family");
                break;
            case R.id.rl_cover2:
                GlideUtils.getInstance().loadSimple(mActivity, company, ivCover);
                ivCoverxuanzhong2.setVisibility(View.VISIBLE);
                ivCoverxuanzhong1.setVisibility(View.GONE);
                ivCoverxuanzhong3.setVisibility(View.GONE);
                downLoadDef(company, "company");
                break;
            case R.id.rl_cover3:
                GlideUtils.getInstance().loadSimple(mActivity, friend, ivCover);
                ivCoverxuanzhong3.setVisibility(View.VISIBLE);
                ivCoverxuanzhong2.setVisibility(View.GONE);
                ivCoverxuanzhong1.setVisibility(View.GONE);
                downLoadDef(friend, "friend");
                break;
            // The fourth tile opens the gallery. The crop and uploadAvatarFromPhoto run later
            // through onActivityResult.
            case R.id.rl_cover4:
                uploadAvatarFromAlbumRequest();
                break;
            case R.id.tv_next_step:
                // The body runs only when Utils.isFastClick(1000) returns true.
                if(Utils.isFastClick(1000)){
                    // Uploads only when path is non-empty and the file exists. The invite screen
                    // is started right after upLoad returns, whether or not a file was found.
                    if(path!=null&&!TextUtils.isEmpty(path)){
                        File file1=new File(path);
                        if(file1.exists()){
                            upLoad(file1);
                        }
                    }
                    intent = new Intent(mActivity, CatDriveInviteActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Runs last in onCreate. It must complete before any crop, because startPhotoZoom uses file
     * and the request-3 branch needs uri to be non-null.
     */
    private void init() {
        file = new File(PhotoFileUtils.getCachePath(this), "user_cover.jpg");
        if (Build.VERSION.SDK_INT < 24) {
            uri = Uri.fromFile(file);
        } else {
            // From API 24 on, the crop receives a content Uri from FileProvider. The authority
            // "com.jalterel.catdrive" must match a provider declared in the manifest, or
            // getUriForFile throws.
            uri = FileProvider.getUriForFile(this, "com.jalterel.catdrive", file);
        }
    }

    /**
     * 从相册中选择封面
     */
    private void uploadAvatarFromAlbumRequest() {
        Intent i = new Intent(Intent.ACTION_PICK);
        i.setType("image/*");
        startActivityForResult(i, 2);
    }

    /**
     * Local path of the cover the next-step button will upload. It is set by a successful default
     * download or by a finished crop.
     */
    private String path;

    /**
     * Downloads url into the FileManager.cover directory under the given name (family, company or
     * friend). An empty or null url does nothing. A failed download leaves path as it was, and
     * progress reports are ignored.
     */
    private void downLoadDef(String url, String name) {
        if (!TextUtils.isEmpty(url)) {
            OkGo.get(url).execute(new FileCallback(FileManager.cover, name) {
                @Override
                public void onSuccess(File file, Call call, okhttp3.Response response) {
                    if (file != null && file.exists()) {
                        LogE("cover_path" + file.getPath());
                        path = file.getPath();
                    }
                }

                @Override
                public void onError(Call call, okhttp3.Response response, Exception e) {
                    super.onError(call, response, e);
                }

                @Override
                public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

                }
            });
        }
    }
}
