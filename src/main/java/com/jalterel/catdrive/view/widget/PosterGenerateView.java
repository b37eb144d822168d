/*
 * Builds a shareable poster. setData fills in a QR code, a title, a description and the stored
 * nickname and avatar, then snapshots the poster view into a bitmap after its next layout pass.
 * Tapping a share or save item writes that snapshot to a uniquely named file in the download
 * directory. The file is then either handed to another app through an explicit send intent, or the
 * view reports success and finishes the host activity. Tapping the view itself toggles between a
 * smaller poster with the action bar shown and a larger poster with the bar slid down.
 * setmActyivity must be called before any share or save item is tapped, because those paths use
 * that activity for app checks, toasts and intents.
 */
package com.jalterel.catdrive.view.widget;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.util.ScreenUtils;
import com.jalterel.catdrive.qrcode.QRCodeUtil;
import com.jalterel.catdrive.util.GlideUtils;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.CustomToast;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.SPUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.UMShareListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class PosterGenerateView extends RelativeLayout implements View.OnClickListener {

    private OvalImageView mOvalImageView;

    //允许误差的距离，构造时取系统的触摸判定阈值
    private int DRAG_GAP_PX = 50;
    private LinearLayout posterWeixin;
    private LinearLayout posterFriendCircle;
    private LinearLayout posterQQ;
    private LinearLayout posterSavelocal;
    private ImageView qrcodeImg;
    private TextView titleTv;
    private TextView descriptionTv;
    private TextView nameTv;
    private CircleImageView headImg;
    private Activity mActyivity;
    private UMShareListener umShareListener;
    private Button cancelBtn;
    private LinearLayout centerLayout;
    /**
     * Records which of the two zoom states initScale last animated to; false means the poster is
     * at 0.8 with the action bar in place.
     */
    private boolean isScaled = false;
    /**
     * Animation length in milliseconds, shared by the scale and the slide in initScale.
     */
    private int duration = 400;
    /**
     * Snapshot of posterLayout taken in initBitmap. It stays null until the first layout after
     * setData, and saveBitmapAndShare does nothing while it is null.
     */
    private Bitmap cache;
    private LinearLayout posterOperateLL;
    private View posterLayout;
    /**
     * Last file written by saveBitmapAndShare. Each save replaces it, so delSaveFile can only
     * remove the most recent poster.
     */
    private File saveFile;

    public PosterGenerateView(Context context) {
        this(context, null);
    }

    public PosterGenerateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PosterGenerateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        DRAG_GAP_PX = ViewConfiguration.get(context).getScaledTouchSlop();
        // Inflating with attachToRoot true makes this view the parent, so initView can find the
        // children directly with findViewById.
        LayoutInflater.from(context).inflate(R.layout.generate_poster_layout, this, true);
        initView();
        initListener();
    }

    public void setmActyivity(Activity mActyivity) {
        this.mActyivity = mActyivity;
    }

    public void setUmShareListener(UMShareListener umShareListener) {
        this.umShareListener = umShareListener;
    }

    public void setData(String title, String description, String url) {
        // The QR code is requested at 13.4% of the screen height; on a 1920-pixel-high screen that
        // is (int) 257.28 = 257.
        Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(url, (int) (ScreenUtils.getScreenHeight(getContext()) * 0.134f));
        qrcodeImg.setImageBitmap(bitmap);
        titleTv.setText(title);
        descriptionTv.setText(description);

        // Nickname and avatar come from stored preferences, not from the arguments.
        nameTv.setText(SPUtils.getString("nickname"));
        GlideUtils.getInstance().loadMoreAvatar(getContext(), SPUtils.getString("avatar"), headImg);
        //默认缩小0.8
        posterLayout.setScaleX(0.8f);
        posterLayout.setScaleY(0.8f);
        // Resets to the unzoomed state so that the next tap on the view starts from 0.8 with the
        // bar in place, matching isScaled false.
        posterOperateLL.setTranslationY(0);
        isScaled = false;
        // The snapshot has to wait for layout, because the texts and images just set are not
        // measured yet.
        initBitmap();
    }

    private void initBitmap() {
        posterLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the snapshot one-shot per setData call;
                // without this, later layout passes would capture again.
                posterLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // getWidth and getHeight ignore the 0.8 scale, so the bitmap holds the poster at
                // full layout size; RGB_565 has no alpha and uses two bytes per pixel.
                cache = Bitmap.createBitmap(posterLayout.getWidth(), posterLayout.getHeight(), Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(cache);
                // View.draw renders the view's own content without the scale that its parent
                // applies when drawing it.
                posterLayout.draw(canvas);
            }
        });
    }

    private void initView() {
        mOvalImageView = (OvalImageView) findViewById(R.id.ovalimg);
        posterLayout = findViewById(R.id.posterlayout);
        qrcodeImg = findViewById(R.id.qrcodeimg);
        titleTv = findViewById(R.id.title);
        descriptionTv = findViewById(R.id.description);
        nameTv = findViewById(R.id.username);
        headImg = findViewById(R.id.head_img);
        centerLayout = findViewById(R.id.centelayout);
        posterOperateLL = findViewById(R.id.poster_operate_linearlayout);

        posterWeixin = findViewById(R.id.lin_weixin);
        posterFriendCircle = findViewById(R.id.lin_pyq);
        posterQQ = findViewById(R.id.lin_qq);
        posterSavelocal = findViewById(R.id.line_save_local);
        cancelBtn = findViewById(R.id.cancel);
        // Elevation and translationZ exist only from API 21, so older devices keep a flat center
        // layout.
        if (Build.VERSION.SDK_INT >= 21) {// 5.0
            centerLayout.setElevation(2);
            centerLayout.setTranslationZ(4);
        }
    }

    private void initListener() {
        posterWeixin.setOnClickListener(this);
        posterFriendCircle.setOnClickListener(this);
        posterQQ.setOnClickListener(this);
        posterSavelocal.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        // A tap on this view that no child consumes toggles the zoom; initScale reads isScaled
        // before it is flipped.
        setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                initScale();
                isScaled = !isScaled;
            }
        });
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Reports the click to the analytics helper before dispatching on the view id.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        switch (v.getId()) {
            case R.id.lin_weixin:
                // Each share target is checked by package name first. If it is not installed, a
                // toast is shown and nothing is saved.
                if (CommonUtil.isAPPInstalled(mActyivity, "com.tencent.mm")) {
                    saveBitmapAndShare(true,
                            new ComponentName("com.tencent.mm",
                                    "com.tencent.mm.ui.tools.ShareImgUI")
                    );
                } else {
                    CustomToast.makeText(mActyivity, com.jalterel.catdrive.R.string.no_app).show();
                }

                break;
            case R.id.lin_pyq:
                if (CommonUtil.isAPPInstalled(mActyivity, "com.tencent.mm")) {
                    saveBitmapAndShare(true,
                            new ComponentName("com.tencent.mm",
                                    "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
                } else {
                    CustomToast.makeText(mActyivity, com.jalterel.catdrive.R.string.no_app).show();
                }
                break;
            case R.id.lin_qq:
                // The third target uses a different package but follows the same save-then-send
                // path.
                if (CommonUtil.isAPPInstalled(mActyivity, "com.tencent.mobileqq")) {
                    saveBitmapAndShare(true,
                            new ComponentName("com.tencent.mobileqq",
                                    "com.tencent.mobileqq.activity.JumpActivity"));
                } else {
                    CustomToast.makeText(mActyivity, com.jalterel.catdrive.R.string.no_app).show();
                }
                break;
            case R.id.line_save_local:
                // Save-only path: no component is given, and saveBitmapAndShare finishes the
                // activity after saving.
                saveBitmapAndShare(false, null);
                break;
            case R.id.cancel:
                // Only hides the view; cache, saveFile and the zoom state are kept until the next
                // setData.
                setVisibility(GONE);
                break;
        }
    }

    /**
     * Turns the saved file into a Uri the target app can read, then launches an explicit send
     * intent wrapped in a chooser.
     */
    private void shareLocalPic(File file, ComponentName componentName) {
        try {
            Uri uri;
            // Below API 24 a plain file Uri is used. From 24 on, file Uris cannot be passed
            // between apps, so the image is inserted into the media store and the returned content
            // Uri string is parsed.
            if (Build.VERSION.SDK_INT < 24) {
                uri = Uri.fromFile(file);
            } else {
                uri = Uri.parse(MediaStore.Images.Media.insertImage(mActyivity.getContentResolver(),
                        file.getAbsolutePath(), file.getName(), null));
            }
            Intent share_intent = new Intent();
            share_intent.setComponent(componentName);
            share_intent.setAction(Intent.ACTION_SEND);//设置分享行为
            share_intent.putExtra(Intent.EXTRA_STREAM, uri);
            share_intent.setType("image/jpeg");//设置分享内容的类型
            // The chooser has an empty title and wraps the inner intent, which keeps its explicit
            // component.
            share_intent = Intent.createChooser(share_intent, "");
            //用startActivityForResult方法，待会儿有回调
            mActyivity.startActivityForResult(share_intent, 100);
        } catch (FileNotFoundException e) {
            // insertImage throws FileNotFoundException when the file cannot be read; the share is
            // then skipped without a message.
            e.printStackTrace();
        }
    }

    //截屏，并保存到本地相册
    private void   saveBitmapAndShare(boolean needShare, ComponentName componentName) {
        // Without a snapshot, taps on share or save do nothing and show no message.
        if (cache != null) {
            try {
                File dir = new File(FileManager.download);
                if (!dir.exists()) dir.mkdirs();
                saveFile = new File(dir, "catdriveposter" + ".png");
                // Picks the first free name: catdriveposter.png, then catdriveposter_1.png,
                // catdriveposter_2.png and so on, so earlier posters are not overwritten.
                int i = 1;
                while (saveFile.exists()) {
                    saveFile = new File(dir, "catdriveposter_" + i++ + ".png");
                }
                saveFile.createNewFile();
                FileOutputStream fos = new FileOutputStream(saveFile);
                // Writes the whole snapshot at quality 100; the stream is flushed and closed
                // before the file is registered or shared.
                cache.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
                CommonUtil.AddtoPhonePhoto(saveFile.getAbsolutePath(), System.currentTimeMillis());
                if (needShare) {
                    shareLocalPic(saveFile, componentName);
                } else {
                    CustomToast.makeText(mActyivity, R.string.postershare_savesuccess).show();
                    // Saving locally closes the host activity after the toast; sharing leaves it
                    // open for the result callback.
                    mActyivity.finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A failure while creating, writing or sharing the file ends up here. The message
                // depends on whether a share was requested.
                CustomToast.makeText(mActyivity,needShare?R.string.share_erro: R.string.postershare_savefailed).show();
            }
        }
    }

    /**
     * Deletes only the most recent poster file, if one was saved; earlier numbered copies remain.
     */
    public void  delSaveFile(){
        if(saveFile!=null){
            saveFile.delete();
        }
    }
    /**
     * Animates from the current isScaled state to the other one, and the caller flips the flag
     * afterwards. Zooming in grows the poster to 0.9 and slides the action bar down by its full
     * height; zooming out reverses both.
     */
    private void initScale() {
        if(isScaled){
            posterLayout.animate().scaleY(0.8f).scaleX(0.8f).setDuration(duration).start();
            posterOperateLL.animate().translationY(0).setDuration(duration).start();

        }else{
            posterLayout.animate().scaleY(0.9f).scaleX(0.9f).setDuration(duration).start();
            posterOperateLL.animate().translationY(posterOperateLL.getHeight()).setDuration(duration).start();

        }

    }
}
