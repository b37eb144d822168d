/*
 * Shows a bottom-anchored menu for the file being played, with file actions that depend on where
 * the file comes from, plus brightness and volume sliders. The constructor picks one of three menu
 * layouts from the TransforBean flag, then wires the sliders and close text that every layout
 * shares, sets the content and docks the window at the bottom. Every tap goes to the single
 * onClick, which checks the file given through setBeanFile, runs the matching action and
 * dismisses. Delete actions open a SureDialog whose confirm callback calls CatOperateUtils and
 * finishes the host activity on success. Slider moves change the host window's brightness and the
 * system music volume.
 */
package com.jalterel.catdrive.view.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.jalterel.catdrive.customdialog.SureDialog;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.bean.TransforBean;
import com.jalterel.catdrive.customdialog.SimpleDialogClick;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.projo.eventbus.DeleteMessage;
import com.jalterel.catdrive.ui.activity.catdisk.SelectUpDirActivity;
import com.jalterel.catdrive.util.CatOperatInterface;
import com.jalterel.catdrive.util.CatOperateUtils;
import com.jalterel.catdrive.utils.AnimateToast;
import com.jalterel.catdrive.utils.AppManager;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.SPUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频，音乐播放页面对应的文件详情弹窗
 */

public class MediaOperateDialogVertical extends Dialog  implements View.OnClickListener,SeekBar.OnSeekBarChangeListener {
    /**
     * The layout method must run before initPublicView and setContentView, because it assigns
     * rootView and both of them read it. Any flag other than "phone" or "share" falls to the drive
     * layout.
     */
    public MediaOperateDialogVertical(APPBaseActivity context, int themeResId, TransforBean tBean,int mediaType) {
        super(context, themeResId);
        this.mediaType = mediaType;
        this.mActivity = context;
        this.transforBean = tBean;


        //根据不同实例化不同的菜单布局
        switch (transforBean.getFlag()){
            case "phone":
                initLayout_phone();

                break;
            case "share":
                initLayout_share();

                break;
            default:
                initLayout_catnet();

                break;
        }

        //公共View处理
        initPublicView();
        // Content is set only after initPublicView has found the shared views inside rootView.
        // Each of the three layouts must therefore contain the brightness row, the volume row,
        // both seekbars and the close text.
        setContentView(rootView);
        initLocation();
        getWindow().setWindowAnimations(R.style.dialog_animation_style);
    }


    /**
     * Every menu action works on this file, and onClick checks it with
     * FileUtil.isUsefulNetBeanFile before doing anything, so it should be set before the dialog is
     * shown.
     */
    public void setBeanFile(BeanFile beanFile) {
        this.beanFile = beanFile;
    }

    /**
     * Defaults to the transparent dialog theme.
     */
    public MediaOperateDialogVertical(APPBaseActivity context, TransforBean tBean, int mediaType) {
        this(context, R.style.dialog_transparent,tBean,mediaType);


    }




    /**
     * Finds the controls common to every layout and hides the brightness row for music. It then
     * loads both sliders from the current device state, so they open at the present volume and
     * brightness.
     */
    private void initPublicView()
    {

        lightLl = (LinearLayout) rootView.findViewById(R.id.light_LinearLayout);

        volumeLl = (LinearLayout) rootView.findViewById(R.id.volume_LinearLayout);



        closeTv = (TextView) rootView.findViewById(R.id.closeTextView);

        lightBar = (SeekBar) rootView.findViewById(R.id.seekbar_light);
        volumeBar = (SeekBar) rootView.findViewById(R.id.seekbar_volume);

        lightBar.setOnSeekBarChangeListener(this);
        volumeBar.setOnSeekBarChangeListener(this);

        closeTv.setOnClickListener(this);

        // Only MEDIATYPE_MUSIC hides the brightness row; MEDIATYPE_VIDEO or any other value shows
        // it.
        if (mediaType==MEDIATYPE_MUSIC)
        {
            lightLl.setVisibility(View.GONE);


        }else {
            lightLl.setVisibility(View.VISIBLE);

        }

        // 获取系统音量
        mAudioManager = (AudioManager) mActivity.getSystemService(Context.AUDIO_SERVICE);
        // The volume bar's max equals the music stream's own max, so each bar position is one
        // volume step. For example, a max of 15 gives 16 positions, 0 through 15.
        mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        volumeBar.setMax(mMaxVolume);
        volumeBar.setProgress(mVolume);

        // 获取亮度
        brightness = mActivity.getWindow().getAttributes().screenBrightness;
        // screenBrightness is negative when the window does not override the system level, so the
        // bar then starts at the midpoint: -1 or 0 becomes 0.5, which is progress 50. A small
        // positive value such as 0.005 is raised to 0.01, which is progress 1.
        if (brightness <= 0.00f) {
            brightness = 0.50f;
        } else if (brightness < 0.01f) {
            brightness = 0.01f;
        }
        // Brightness is shown as a percentage from 0 to 100 and turned back into a 0 to 1 fraction
        // in onProgressChanged.
        lightBar.setMax(100);
        lightBar.setProgress((int) (brightness * 100));

    }


    /**
     * 初始化猫窝侧拉出的详情弹窗布局
     **/
    private void initLayout_catnet(){
        // Drive layout: the download, delete, lin_gongxiang, lin_fenxiang and details rows all
        // report to onClick.
        rootView= LayoutInflater.from(getContext()).inflate(R.layout.mediaoperatedialog_layout_catnet, null);
        downLL = (LinearLayout) rootView.findViewById(R.id.lin_download);//下载
        delLL = (LinearLayout) rootView.findViewById(R.id.lin_delete);//删除
        gxLL = (LinearLayout) rootView.findViewById(R.id.lin_gongxiang);//共享
        fxLL = (LinearLayout) rootView.findViewById(R.id.lin_fenxiang);//分享
        detailLL = (LinearLayout) rootView.findViewById(R.id.lin_filedetail);//详情

        //添加监听
        downLL.setOnClickListener(this);
        delLL.setOnClickListener(this);
        gxLL.setOnClickListener(this);
        fxLL.setOnClickListener(this);
        detailLL.setOnClickListener(this);

    }
    /**
     * 初始化共享侧拉出的详情弹窗布局
     **/
    private void initLayout_share(){
        rootView= LayoutInflater.from(getContext()).inflate(R.layout.mediaoperatedialog_layout_share, null);
        downLL_share = (LinearLayout) rootView.findViewById(R.id.lin_download_share);//下载
        delLL_share = (LinearLayout) rootView.findViewById(R.id.lin_delete_share);//删除
        zcLL_share = (LinearLayout) rootView.findViewById(R.id.lin_zhauncun_share);//转存
        fxLL_share = (LinearLayout) rootView.findViewById(R.id.lin_fenxiang_share);//分享
        detailLL_share = (LinearLayout) rootView.findViewById(R.id.lin_filedetail_share);//详情

        //添加监听
        downLL_share.setOnClickListener(this);
        delLL_share.setOnClickListener(this);
        zcLL_share.setOnClickListener(this);
        fxLL_share.setOnClickListener(this);
        detailLL_share.setOnClickListener(this);

        // The delete row appears only when the username stored in SPUtils equals the share's
        // username, so a share owned by another user cannot be deleted from this menu.
        if(SPUtils.getString("username").equals(transforBean.getUsername())){//判断分享是不是自己的所有，如果是能删除，不是不能删除
            delLL_share.setVisibility(View.VISIBLE);
        } else{
            delLL_share.setVisibility(View.GONE);
        }

    }

    /**
     * 初始化手机侧拉出的详情弹窗布局
     **/
    private void initLayout_phone(){
        // The phone layout offers only opening and deleting the local file.
        rootView= LayoutInflater.from(getContext()).inflate(R.layout.viewbottomdialog_layout_phone, null);
        openLL_phone = (LinearLayout) rootView.findViewById(R.id.lin_open_phone);//打开
        delLL_phone = (LinearLayout) rootView.findViewById(R.id.lin_delete_phone);//删除

        //添加监听
        openLL_phone.setOnClickListener(this);
        delLL_phone.setOnClickListener(this);
    }



    /**
     * 自定适配的背景
     **/
    public void setBackGroundResource(int res){
        // Applies to whichever of the three layouts the constructor inflated.
        rootView.setBackgroundResource(res);
    }

    /***
     * 定位弹窗位置
     * */
    private void initLocation(){
        // 获取Window 对象，这样才可以对Dialog 的位置进行改变（Window 对应的是PhoneWindow）
        Window mWindow = getWindow();
        // 获取当前WindowManager.LayoutParams 对象，才可以对Dialog 的属性进行设定
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        // 设置宽高
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Full screen width, height that fits the content and bottom gravity together make the
        // dialog sit as a sheet along the bottom edge.
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setGravity(Gravity.BOTTOM);
        // 设置属性
        mWindow.setAttributes(lp);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        // When the file fails FileUtil.isUsefulNetBeanFile, the dialog just closes and no action
        // runs. This check applies to every row, including the phone rows and the close text.
        if(!FileUtil.isUsefulNetBeanFile(beanFile)){
            dismiss();
        }else {
            // The close text's id has no case here, so a tap on it only reaches the dismiss below.
            // The two download ids, the two details ids and the two lin_fenxiang ids each run the
            // same action. Details also passes whether the flag equals "share".
            switch (v.getId()){
                case R.id.lin_delete:
                    delete();
                    break;
                case R.id.lin_zhauncun_share:
                    zhuancun();
                    break;
                case R.id.lin_gongxiang:
                    gongxiang();
                    break;
                case R.id.lin_filedetail_share:
                    CommonUtil.toFileDetailActivity(beanFile,
                            TextUtils.equals(transforBean.getFlag(), "share"), mActivity);
                    break;
                case R.id.lin_filedetail:
                    CommonUtil.toFileDetailActivity(beanFile,
                            TextUtils.equals(transforBean.getFlag(), "share"), mActivity);
                    break;
                case R.id.lin_download_share:
                    add2DownloadTask();
                    break;
                case R.id.lin_download:
                    add2DownloadTask();
                    break;
                case R.id.lin_delete_share:
                    delete_share();
                    break;
                case R.id.lin_fenxiang:

                    fenxiang();

                    break;
                case R.id.lin_fenxiang_share:

                    fenxiang();
                    break;
                case R.id.lin_open_phone:
                    FileManager.openWithOtherApp(beanFile.getPath(),beanFile.getName());
                    break;
                case R.id.lin_delete_phone:

                    deleLocalFile();
                    break;

            }
            // This dismiss does not close the SureDialog opened by delete or delete_share. That
            // dialog is a separate window and stays up until the user answers it.
            dismiss();
        }

    }

    /***下载**/
    private void add2DownloadTask() {
        List<BeanFile>  list = new ArrayList<>(1);
        list.add(beanFile);
        CommonUtil.toDownload(mActivity,list);
    }

    /***删除文件**/
    private void deleLocalFile() {
        // The deletion is tied to the foreground activity from AppManager. When that activity is
        // null, nothing is deleted, no toast is shown and nothing is finished.
        Activity ac = AppManager.getInstance().currentActivity();
        boolean deleLocal = false;
        if(ac!=null){
            File file = new File(beanFile.getPath());
            if(file.delete()){
                deleLocal =true;
            }
            // The DeleteMessage with flag "phone" is posted only when File.delete returned true.
            if(deleLocal) {
                DeleteMessage msg = new DeleteMessage();
                msg.setFlag("phone");
                EventBus.getDefault().post(msg);//发消息给手机中文件列表，通知删除文件
            }
            // The toast reports either result, and the activity is finished whether the delete
            // succeeded or failed.
            AnimateToast.makeTextAnim(ac,
                    deleLocal?R.string.deletesuccess:R.string.deletefail,
                    Toast.LENGTH_SHORT,
                    R.style.Lite_Animation_Toast).show();
            ac.finish();
        }
    }

    /***分享**/
    private void fenxiang() {
        // Uses the same one-element list as the download path and passes it along with the host
        // activity.
        List<BeanFile>  list = new ArrayList<>(1);
        list.add(beanFile);
        CommonUtil.fenXiang(list,mActivity);

    }

    /**
     * Shows a confirmation first; the drive delete starts only from its confirm callback. The
     * listener is attached after show. The dialog is kept in mDelFileDialog so that
     * onConfigChanged can resize it.
     */
    protected void delete(){


        mDelFileDialog = new SureDialog(mActivity);
        mDelFileDialog.setTitleText(R.string.deletetips);
        mDelFileDialog.setContentText(R.string.deletetips2);
        mDelFileDialog.show();
        mDelFileDialog.setOnDialogClick(new SimpleDialogClick() {
            @Override
            public void onSure(String mobile) {
                super.onSure(mobile);
                CatOperateUtils.deleteCatDriveBeanFile(beanFile,
                        new CatOperatInterface.deleteCallBack() {
                            @Override
                            public void onError() {
                                // On failure the host stays open and only a toast is shown.
                                AnimateToast.makeTextAnim(mActivity,R.string.deletefail,Toast.LENGTH_SHORT,R.style.Lite_Animation_Toast,true).show();

                            }

                            @Override
                            public void onSucess(List<String> paths) {
                                AnimateToast.makeTextAnim(mActivity,R.string.deletesuccess,Toast.LENGTH_SHORT,R.style.Lite_Animation_Toast).show();
                                // After the success toast the host activity is finished.
                                mActivity.finish();


                            }
                        });
            }
        });

    }

    /**
     * Removes the file from the share identified by transforBean's pid, sending only the file's
     * path in a one-element list. The confirmation text differs from delete, and a failure gives
     * no feedback.
     */
    protected void delete_share(){
        mDelFileDialog = new SureDialog(mActivity);
        mDelFileDialog.setTitleText(R.string.deletetips);
        mDelFileDialog.setContentText(R.string.deletecannotfind);
        mDelFileDialog.show();
        mDelFileDialog.setOnDialogClick(new SimpleDialogClick() {
            @Override
            public void onSure(String mobile) {
                super.onSure(mobile);
                List<String> list = new ArrayList<>();
                list.add(beanFile.getPath());
                CatOperateUtils.deleteShareFile(list, transforBean.getPid(), new CatOperatInterface.deleteCallBack() {
                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onSucess(List<String> paths) {
                        // On success the host activity closes, as in delete but without a toast.
                        mActivity.finish();
                    }
                });
            }
        });
    }

    /**
     * 文件共享
     */
    private void gongxiang() {

        // gongxiangFile receives the same file twice, once as a path list and once as a BeanFile
        // list, plus the host activity's TAG.
        List<String>list = new ArrayList<>(1);
        list.add(beanFile.getPath());
        List<BeanFile> list1 = new ArrayList<>();
        list1.add(beanFile);
        FileManager.gongxiangFile(list1,list, mActivity.TAG);
    }



    /*** 转存
     * */
    private void zhuancun() {
        // Opens the directory picker in "choossaveir" mode at the root "/"; the intent carries no
        // file.
        Intent intent = new Intent(mActivity, SelectUpDirActivity.class);
        intent.putExtra("flag","choossaveir");
        intent.putExtra("dir","/");
        mActivity.startActivity(intent);
    }

    /**
     * Only the delete confirmation is resized, and only while it is showing. This dialog's own
     * window keeps the attributes set in initLocation.
     */
    public void onConfigChanged(){
        if(mDelFileDialog!=null && mDelFileDialog.isShowing()){
            mDelFileDialog.setWidandHeight();
        }


    }
    /**
     * Only the layout method chosen by the constructor fills its row fields, so the row fields of
     * the other two layouts stay null.
     */
    private LinearLayout downLL;//下载
    private LinearLayout delLL;//删除
    private LinearLayout gxLL;//共享
    private LinearLayout fxLL;//分享
    private LinearLayout detailLL;//详情

    private LinearLayout downLL_share;//下载_share
    private LinearLayout delLL_share;//删除_share
    private LinearLayout zcLL_share;//转存_share
    private LinearLayout fxLL_share;//分享_share
    private LinearLayout detailLL_share;//详情_share

    private LinearLayout openLL_phone;//打开_phone
    private LinearLayout delLL_phone;//删除_phone




    private APPBaseActivity mActivity;
    private TransforBean transforBean;
    private SureDialog mDelFileDialog;

    private LinearLayout volumeLl;
    private LinearLayout lightLl;

    /**
     * initPublicView replaces these -1 starting values before any slider event can arrive.
     */
    private float brightness = -1; // 亮度
    private int mVolume = -1; // 音量
    private int mMaxVolume; // 最大音量
    private BeanFile beanFile;
    private AudioManager mAudioManager;
    private TextView closeTv;
    private SeekBar lightBar;
    private SeekBar volumeBar;

    private View rootView;

    /**
     * The constructor always overwrites this default with its mediaType argument.
     */
    private int mediaType = MEDIATYPE_VIDEO;
    public static final int MEDIATYPE_VIDEO=1;
    public static final int MEDIATYPE_MUSIC=2;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // Progress is turned into a fraction of the bar's max before it is applied. Changes made
        // in code are not applied, only changes from the user.
        if (!fromUser) {
            return;
        }
        switch (seekBar.getId()) {
            case R.id.seekbar_light:
                // For example, brightness progress 25 of max 100 gives 0.25, and volume progress
                // 15 of max 15 gives 1.0.
                onBrightnessSlide((float) progress * 1.0f / seekBar.getMax());
                break;
            case R.id.seekbar_volume:
                onVolumeSlide((float) progress * 1.0f / seekBar.getMax());
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @SensorsDataInstrumented
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Ending a drag only records an analytics event; the value was already applied in
        // onProgressChanged.
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
    }


    /**
     * 滑动改变声音大小
     *
     * @param percent
     */
    private void onVolumeSlide(float percent) {
        // 变更声音
        if (mActivity != null) {
            // Truncating percent times max gives the stream index, which is then clamped to
            // 0..mMaxVolume; for example, percent 1.0 with max 15 gives 15. Flags 0 change the
            // volume without showing the system volume panel.
            int index = (int) (percent * mMaxVolume);
            if (index > mMaxVolume) {
                index = mMaxVolume;
            } else if (index < 0) {
                index = 0;
            }
            // 变更声音
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
        }
    }

    /**
     * 滑动改变亮度
     *
     * @param percent
     */
    private void onBrightnessSlide(float percent) {
        if (mActivity != null) {
            WindowManager.LayoutParams params = mActivity.getWindow()
                    .getAttributes();
            // Brightness is set only on the host activity's window, not system-wide, and is
            // clamped to 0.01..1. Progress 0 therefore gives 0.01, not a negative value that would
            // hand control back to the system level.
            params.screenBrightness = percent;
            if (params.screenBrightness > 1) {
                params.screenBrightness = 1;
            } else if (params.screenBrightness < 0.01f) {
                params.screenBrightness = 0.01f;
            }
            mActivity.getWindow().setAttributes(params);
        }
    }

}
