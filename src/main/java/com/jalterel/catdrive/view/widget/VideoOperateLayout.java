/*
 * A panel that slides in over a video player and offers picture-size presets, brightness and
 * volume sliders, and file actions such as share, download, delete, details and save-to.
 * setTransforBean must be called first: it stores the Activity, inflates one of two menu layouts
 * depending on whether the flag is "share", and then binds the shared size and slider controls
 * through initPublicView, which needs that Activity. setBeanFile supplies the file and the
 * IjkVideoView that the size buttons and file actions act on. The sizetype field links the size
 * buttons, initTextViewColor and onConfigChanged. Brightness is written to the Activity's window
 * attributes, and volume to the music audio stream.
 */
package com.jalterel.catdrive.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PointF;
import android.media.AudioManager;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.animation.AnimationUtil;
import com.jalterel.catdrive.bean.TransforBean;
import com.jalterel.catdrive.core.util.ScreenUtils;
import com.jalterel.catdrive.customdialog.SimpleDialogClick;
import com.jalterel.catdrive.ijkui.IjkVideoView;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.ui.activity.catdisk.SelectUpDirActivity;
import com.jalterel.catdrive.util.CatOperatInterface;
import com.jalterel.catdrive.util.CatOperateUtils;
import com.jalterel.catdrive.utils.AnimateToast;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.customdialog.SureDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class VideoOperateLayout extends LinearLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private Activity mActivity;
    private LinearLayout contentLayout;
    private View dismissView;
    private TextView fullTV,_100Tv,_75Tv,_125Tv;//画面大小切换
    private SeekBar lightBar,volumeBar;
    private AudioManager mAudioManager;
    private int mMaxVolume;
    /**
     * Holds -1 until initPublicView reads the window's brightness and normalises it into the range
     * 0.01 to 1.
     */
    private float brightness = -1;
    private int mVolume = -1;

    private LinearLayout delLL;//删除
    private LinearLayout detailLL;//详情
    private LinearLayout gxqLL;//共享全
    private LinearLayout downLL;//下载
    /**
     * The four constants are compared only for equality. Their numeric order does not follow the
     * scale they stand for.
     */
    public static final int SIZETYPE_FULL = 1;//填充全屏
    public static final int SIZETYPE_100 = 3;//100全屏
    public static final int SIZETYPE_125 = 2;//125全屏
    public static final int SIZETYPE_75 = 4;//75全屏
    private int sizetype = SIZETYPE_100;//默认100全屏
    private SureDialog mDelFileDialog;//删除的对话框
    private BeanFile mBeanFile;
    private IjkVideoView mVideoView;

    //------------分享的时候文件
    private LinearLayout mOperaSubTitleLL,delLL_share,detailLL_share,downLL_share,zcLL_share;
    private TransforBean mTransforBean;



    public VideoOperateLayout(Context context) {
        this(context,null);
    }

    public VideoOperateLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Inflates nothing. The children exist only after setTransforBean, so any view lookup before
     * that returns null.
     */
    public VideoOperateLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


    }

    /**
     * Looks up views that both menu layouts must contain, so it runs after one of them has been
     * inflated. It dereferences mActivity for the audio service and the window, so that field must
     * already be set.
     */
    private void initPublicView() {
        contentLayout = findViewById(R.id.contentlayout);
        dismissView = findViewById(R.id.dismissview);
        fullTV = findViewById(R.id.full);
        _100Tv = findViewById(R.id._100Tv);
        _75Tv = findViewById(R.id._75Tv);
        _125Tv = findViewById(R.id._125Tv);
        lightBar = findViewById(R.id.seekbar_light);
        volumeBar = findViewById(R.id.seekbar_volume);
        dismissView.setOnClickListener(this);
        fullTV.setOnClickListener(this);
        _100Tv.setOnClickListener(this);
        _75Tv.setOnClickListener(this);
        _125Tv.setOnClickListener(this);
        // The starting highlight matches the default SIZETYPE_100.
        fullTV.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        _100Tv.setTextColor(ContextCompat.getColor(getContext(), R.color.blue_light));
        _75Tv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        _125Tv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

        lightBar.setOnSeekBarChangeListener(this);
        volumeBar.setOnSeekBarChangeListener(this);
        mAudioManager = (AudioManager) mActivity.getSystemService(Context.AUDIO_SERVICE);
        mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // The bar runs from 0 to the stream's maximum index, so each progress step is one volume
        // step.
        volumeBar.setMax(mMaxVolume);
        volumeBar.setProgress(mVolume);
        //当前亮度
        brightness = mActivity.getWindow().getAttributes().screenBrightness;
        // A value of 0 or below, for example -1, becomes 0.50 so the bar starts in the middle. A
        // value between 0 and 0.01 is raised to 0.01.
        if (brightness <= 0.00f) {
            brightness = 0.50f;
        } else if (brightness < 0.01f) {
            brightness = 0.01f;
        }

        lightBar.setMax(100);
        // Maps brightness 0.01 to 1 onto the range 0 to 100. For example, 0.5 gives progress 50.
        lightBar.setProgress((int) (brightness * 100));
    }
    /**
     * The highlight is refreshed here because setSizetype and onConfigChanged change sizetype
     * without recolouring the labels.
     */
    public void show(){
        setVisibility(VISIBLE);
        AnimationUtil.translateViewRight_Right2Left(mActivity, contentLayout, 0);
        initTextViewColor();
    }

    /**
     * Only stores the value. The labels are recoloured on the next show, and the video is not
     * rescaled.
     */
    public void setSizetype(int sizetype) {
        this.sizetype = sizetype;
    }

    /**
     * The flag must not be null, because equals is called on it. The layout has to be inflated
     * before initPublicView so that its views can be found.
     */
    public void setTransforBean(Activity mActivity, TransforBean mTransforBean) {
        this.mActivity = mActivity;
        this.mTransforBean = mTransforBean;
        if( mTransforBean.getFlag().equals( "share" ) ){//共享的 操作
            initLayout_share();
        }else{
            initLayout_catnet();
        }

        initPublicView();
    }
    /**
     * Must be called before any size or file button is tapped, because onClick dereferences both
     * fields.
     */
    public void setBeanFile(BeanFile mBeanFile,IjkVideoView mVideoView){
        this.mBeanFile = mBeanFile;
        this.mVideoView = mVideoView;
    }

    private void initLayout_catnet(){
        LayoutInflater.from(getContext()).inflate(R.layout.video_operate_layout, this, true);
        gxqLL = (LinearLayout) findViewById(R.id.gongxiangquan);
        downLL = (LinearLayout) findViewById(R.id.download);
        delLL = (LinearLayout) findViewById(R.id.delete);
        detailLL = (LinearLayout) findViewById(R.id.detail);
        gxqLL.setOnClickListener(this);
        downLL.setOnClickListener(this);
        delLL.setOnClickListener(this);
        detailLL.setOnClickListener(this);
    }

    /**
     * The delete button is shown only when the "username" saved in SPUtils equals the username of
     * the transfer bean.
     */
    private void initLayout_share(){
        LayoutInflater.from(getContext()).inflate(R.layout.video_operate_gongxiangquan_layout, this, true);
        mOperaSubTitleLL =  findViewById(R.id.mOperaSubTitleLL);
        downLL_share =  findViewById(R.id.download_share);
        delLL_share =  findViewById(R.id.delete_share);
        zcLL_share =  findViewById(R.id.zhuancun);//转存
        detailLL_share = findViewById(R.id.detail_share);

        mOperaSubTitleLL.setOnClickListener(this);
        downLL_share.setOnClickListener(this);
        delLL_share.setOnClickListener(this);
        zcLL_share.setOnClickListener(this);
        detailLL_share.setOnClickListener(this);

        if( SPUtils.getString("username").equals(mTransforBean.getUsername()) )delLL_share.setVisibility(VISIBLE);
        else delLL_share.setVisibility(GONE);
    }

    /**
     * One switch serves the ids of both layouts. Only the layout inflated by setTransforBean is
     * present, so only its ids can arrive here.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        switch (v.getId()) {
            case R.id.dismissview:
                // The content first slides out to the right, and then the whole panel is hidden.
                AnimationUtil.translateViewRight_Left2Right(mActivity, contentLayout, View.GONE);
                setVisibility(GONE);
                break;
            case R.id.full:
                sizetype = SIZETYPE_FULL;
                initTextViewColor();
                // Computes the scale that makes the render view cover the screen in both
                // directions, clamped between 1 and 3. For a 1920x1080 screen and a 1280x720 view,
                // both ratios are 1.5, so the scale is 1.5. For a 1920x1200 view, the ratios are
                // 1.0 and 0.9, so the larger one, 1.0, is used. A view size of 0 gives an infinite
                // ratio, which the clamp turns into 3.
                PointF mVideoSize = new PointF(mVideoView.getRendViewWidth(),mVideoView.getRendViewHeight());

                float scalex = (float) ScreenUtils.getScreenWidth(mActivity)/mVideoSize.x;
                float scaley = (float) ScreenUtils.getScreenHeight(mActivity)/mVideoSize.y;
                float maxscale = Math.max(scalex,scaley);
                if( maxscale<1f )maxscale = 1f;
                if( maxscale>3 )maxscale = 3;
                mVideoView.scale( maxscale,maxscale );

                break;
            case R.id._100Tv:
                sizetype = SIZETYPE_100;
                initTextViewColor();
                // The fixed presets scale relative to the render view and not to the screen.
                mVideoView.scale( 1f,1f );
                break;
            case R.id._75Tv:
                sizetype = SIZETYPE_75;
                initTextViewColor();
                mVideoView.scale( 0.75f,0.75f );
                break;
            case R.id._125Tv:
                sizetype = SIZETYPE_125;
                initTextViewColor();
                mVideoView.scale( 1.25f,1.25f );
                break;
            //====菜单操作
            case R.id.gongxiangquan://共享
                // FileManager.gongxiangFile receives two parallel one-element lists, one holding
                // the file's path and one holding the bean itself.
                List<String> list = new ArrayList<>(1);
                list.add(mBeanFile.getPath());
                List<BeanFile> beanFiles = new ArrayList<>();
                beanFiles.add(mBeanFile);
                FileManager.gongxiangFile(beanFiles, list,"gongxiangquan");
                break;
            case R.id.detail://详情
                // TextUtils.equals tolerates a null flag and passes false in that case.
                CommonUtil.toFileDetailActivity( mBeanFile, TextUtils.equals( mTransforBean.getFlag(),"share" ),mActivity);
                break;
            case R.id.detail_share://详情
                CommonUtil.toFileDetailActivity( mBeanFile, TextUtils.equals( mTransforBean.getFlag(),"share" ),mActivity);
                break;
            case R.id.download://下载
                download();
                break;
            case R.id.download_share://下载
                download();
                break;
            case R.id.delete://删除
                delete();
                break;
            case R.id.delete_share://删除
                delete_share();
                break;
            case R.id.zhuancun://转存
                // Opens SelectUpDirActivity at the root "/" and does not wait for a result.
                // Nothing about the current file is put in the intent.
                Intent transIntent = new Intent( mActivity, SelectUpDirActivity.class );
                transIntent.putExtra( "flag","choossaveir" );
                transIntent.putExtra( "dir","/" );
                mActivity.startActivity( transIntent );
                break;
        }
    }
    /**
     * Exactly one of the four size labels becomes blue_light, matching sizetype. Any other value
     * leaves the colours unchanged.
     */
    private void initTextViewColor() {
        if (sizetype == SIZETYPE_100) {
            fullTV.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            _100Tv.setTextColor(ContextCompat.getColor(getContext(), R.color.blue_light));
            _75Tv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            _125Tv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else if (sizetype == SIZETYPE_FULL) {
            fullTV.setTextColor(ContextCompat.getColor(getContext(), R.color.blue_light));
            _100Tv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            _75Tv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            _125Tv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else if (sizetype == SIZETYPE_75) {
            fullTV.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            _100Tv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            _75Tv.setTextColor(ContextCompat.getColor(getContext(), R.color.blue_light));
            _125Tv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else if (sizetype == SIZETYPE_125) {
            fullTV.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            _100Tv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            _75Tv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            _125Tv.setTextColor(ContextCompat.getColor(getContext(), R.color.blue_light));
        }
    }
    /**
     * 删除
     */
    protected void delete_share(){
        // On confirmation, the file's path is deleted under the transfer bean's pid, and the
        // Activity is finished on success.
        mDelFileDialog = new SureDialog(mActivity);
        mDelFileDialog.setTitleText(R.string.deletetips);
        mDelFileDialog.setContentText(R.string.deletecannotfind);
        mDelFileDialog.show();
        mDelFileDialog.setOnDialogClick(new SimpleDialogClick() {
            @Override
            public void onSure(String pwd) {
                super.onSure(pwd);
                List<String> deletePaths = new ArrayList<>();
                deletePaths.add(mBeanFile.getPath());
                CatOperateUtils.deleteShareFile( deletePaths,mTransforBean.getPid(), new CatOperatInterface.deleteCallBack() {
                    @Override
                    public void onSucess(List<String> paths) {
                        mActivity.finish();
                    }

                    @Override
                    public void onError() {

                    }
                });
            }
        });
    }
    /**
     * 下载
     */
    private void download() {
        List<BeanFile> list = new ArrayList<>(1);
        list.add(mBeanFile);
        CommonUtil.toDownload(mActivity,list);
    }

    /**
     * 删除
     */
    protected void delete(){
        // On confirmation, the current file is deleted through CatOperateUtils. A toast reports
        // the result, and the Activity closes only on success.
        mDelFileDialog = new SureDialog(mActivity);
        mDelFileDialog.setTitleText(R.string.deletetips);
        mDelFileDialog.setContentText(R.string.deletetips2);
        mDelFileDialog.show();
        mDelFileDialog.setOnDialogClick(new SimpleDialogClick() {
            @Override
            public void onSure(String pwd) {
                super.onSure(pwd);
                CatOperateUtils.deleteCatDriveBeanFile(mBeanFile, new CatOperatInterface.deleteCallBack() {
                    @Override
                    public void onSucess(List<String> paths) {
                        AnimateToast.makeTextAnim(mActivity, R.string.deletesuccess, Toast.LENGTH_SHORT,
                                R.style.Lite_Animation_Toast).show();
                        mActivity.finish();
                    }

                    @Override
                    public void onError() {
                        AnimateToast.makeTextAnim(mActivity, R.string.deletefail, Toast.LENGTH_SHORT,
                                R.style.Lite_Animation_Toast,true).show();
                    }
                });
            }
        });
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The bars' starting values set in code are not applied, only changes from the user.
        if (!fromUser) {
            return;
        }
        // Turns progress into a fraction of the bar's maximum. For example, brightness 40 of 100
        // gives 0.4, and volume 8 of 16 gives 0.5.
        switch (seekBar.getId()) {
            case R.id.seekbar_light:
                onBrightnessSlide((float) progress / seekBar.getMax());
                break;
            case R.id.seekbar_volume:
                onVolumeSlide((float) progress / seekBar.getMax());
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    @SensorsDataInstrumented
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Reports the end of a drag to analytics only. The value was already applied in
        // onProgressChanged.
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
    }

    /**
     * 滑动改变声音大小
     */
    private void onVolumeSlide(float percent) {
        if (mActivity != null) {
            int index = (int) (percent * mMaxVolume);
            if (index > mMaxVolume)
                index = mMaxVolume;
            else if (index < 0)
                index = 0;

            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
        }
    }
    /**
     * 滑动改变亮度
     * percent
     */
    private void onBrightnessSlide(float percent) {
        if (mActivity != null) {
            WindowManager.LayoutParams lpa = mActivity.getWindow().getAttributes();
            lpa.screenBrightness = percent;
            if (lpa.screenBrightness > 1.0f)
                lpa.screenBrightness = 1.0f;
            else if (lpa.screenBrightness < 0.01f)
                lpa.screenBrightness = 0.01f;
            mActivity.getWindow().setAttributes(lpa);
        }
    }

    /**
     * An open delete dialog is resized for the new orientation, and the panel is hidden while
     * keeping its space in the layout. Portrait resets sizetype to 100 percent without rescaling
     * the video, and the labels follow on the next show.
     */
    public void onConfigChanged(Configuration newConfig) {
        if (mDelFileDialog!=null && mDelFileDialog.isShowing()) {
            mDelFileDialog.setWidandHeight();
        }
        setVisibility(INVISIBLE);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setSizetype(VideoOperateLayout.SIZETYPE_100);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

        }
    }

}
