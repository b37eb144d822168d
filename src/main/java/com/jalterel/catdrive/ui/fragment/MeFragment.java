/*
 * Drives the user screen: it fills the header, storage usage and a grid of feature entries, and
 * sends each tap to the matching activity, route, web page or network check. onCreateView inflates
 * the layout, runs initView, then queues two handler messages one second later. NET_CATINFO
 * fetches cat info to fill the usage bar and may add the BAIDU entry. NET_MININGREQUEST posts a
 * show_window request and, for admins, moves MINING to the end of the grid. EventBus events update
 * the online state and the settings badge on the main thread. mOperateTypeList is shared: initView
 * and the callbacks change it, while the adapter and the click listener read it by position.
 */
package com.jalterel.catdrive.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.jalterel.catdrive.MyApplication;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.baidu.bean.BaiduBindInfoBean;
import com.jalterel.catdrive.baidu.util.BaiduParamUtil;
import com.jalterel.catdrive.baidu.util.BaiduUtils;
import com.jalterel.catdrive.base.BaseFragment;
import com.jalterel.catdrive.bean.CatDiskBean;
import com.jalterel.catdrive.bean.ShowMiningBean;
import com.jalterel.catdrive.bean.UserInfoBean;
import com.jalterel.catdrive.bean.net.ReqParamsSN;
import com.jalterel.catdrive.bean.net.RespOpentData;
import com.jalterel.catdrive.core.http.vo.BaseReq;
import com.jalterel.catdrive.core.http.vo.BaseResp;
import com.jalterel.catdrive.core.bean.ConvertBean;
import com.jalterel.catdrive.core.http.Api;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.core.titlebar.TitleBarUtil;
import com.jalterel.catdrive.core.util.Config;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.core.util.ScreenUtils;
import com.jalterel.catdrive.core.widget.pullable.recyclerview.MyGridlayoutManager;
import com.jalterel.catdrive.ui.widget.LoadingDialog;
import com.jalterel.catdrive.customtoast.CenterToast;
import com.jalterel.catdrive.enums.MeOperateType;
import com.jalterel.catdrive.hongbao.GoldHtmlMiningActivity;
import com.jalterel.catdrive.hongbao.utils.EnumUtils;
import com.jalterel.catdrive.hongbao.utils.HttpCallBack;
import com.jalterel.catdrive.hongbao.utils.HttpUtils;
import com.jalterel.catdrive.projo.eventbus.CatOnlineMessage;
import com.jalterel.catdrive.projo.eventbus.NeedUpdateMessage;
import com.jalterel.catdrive.projo.me.userinfo.UserInformation;
import com.jalterel.catdrive.router.ARouterUtils;
import com.jalterel.catdrive.sensors.SensorsUtils;
import com.jalterel.catdrive.ui.activity.me.HtmlMiningActivity;
import com.jalterel.catdrive.ui.activity.me.OpenExploitActivity;
import com.jalterel.catdrive.ui.activity.me.RecycleActivity;
import com.jalterel.catdrive.ui.activity.me.UserGuideActivity;
import com.jalterel.catdrive.ui.activity.me.familymemeber.MemberDetailActivity;
import com.jalterel.catdrive.ui.activity.me.setting.SettingActivity;
import com.jalterel.catdrive.ui.adapter.MeOperateAdapter;
import com.jalterel.catdrive.util.CatOperatInterface;
import com.jalterel.catdrive.util.CatOperateUtils;
import com.jalterel.catdrive.util.GlideUtils;
import com.jalterel.catdrive.utils.AppManager;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.CustomToast;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.utils.UIHelper;
import com.jalterel.catdrive.utils.UiUtlis;
import com.jalterel.catdrive.utils.net.CallBack;
import com.jalterel.catdrive.utils.net.ConvertCallBack;
import com.jalterel.catdrive.utils.net.NetUtil;
import com.jalterel.catdrive.utils.share.ListUtils;
import com.jalterel.catdrive.view.activity.BackUpAlbumActivity;
import com.jalterel.catdrive.view.activity.CatRoomActivity;
import com.jalterel.catdrive.view.activity.MessageActivity;
import com.jalterel.catdrive.view.activity.MyShareActivity;
import com.jalterel.catdrive.view.activity.UpdateAssistantActivity;
import com.jalterel.catdrive.view.activity.mining.MiningJS;
import com.jalterel.catdrive.view.activity.newLocalFileActivity;
import com.jalterel.catdrive.view.activity.preGestureActivity;
import com.jalterel.catdrive.view.widget.BGABadgeView.BGABadgeImageView;
import com.jalterel.catdrive.view.widget.BGABadgeView.BGABadgeTextView;
import com.jalterel.catdrive.view.widget.JumpBeans.JumpingBeans;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * description:用户信息fragment
 */

public class MeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Request code for CatRoomActivity; onActivityResult matches it to read back the updated cat
     * data.
     */
    public static final int REQUESTCODE_CATROOM = 101;
    /**
     * Handler message codes: NET_CATINFO starts the cat info fetch and NET_MININGREQUEST starts
     * the show_window request, both in HandlerDispatch.
     */
    public static final int NET_CATINFO = 0x02;
    public static final int NET_MININGREQUEST = 0x03;
    private ImageView head_img, catLogoImg, clickHandImg;
    private BGABadgeImageView msgImg;
    private TextView usedTv, mTvCatState, tvCatName;
    private ProgressBar usedPb;
    private LinearLayout useRoomLl;
    /**
     * Makes the tail of the usage text jump until cat info arrives; initCatUsed stops it.
     */
    private JumpingBeans jumpingBeans;
    private BGABadgeTextView mBgaView;
    private RelativeLayout headContainer;
    /**
     * Cat disk data, set by the cat info callback or by CatRoomActivity's result, and passed back
     * into CatRoomActivity on the next open; null until one of these happens.
     */
    private UserInformation.DataBean mDataBean;
    /**
     * Set from outside through setUserInfoBean; while it is null, the avatar and cat container
     * taps log an error and open nothing.
     */
    private UserInfoBean userInfo;
    private MeOperateAdapter mOperateAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Feature entries in grid order; adapter positions index straight into this list, so a change
     * must be followed by notifyDataSetChanged.
     */
    private List<MeOperateType> mOperateTypeList = new ArrayList<>();
    private RelativeLayout mRlUpdate;
    /**
     * Banner asking the user to withdraw after mining was closed; updateSwitch shows or hides it.
     */
    FrameLayout mFrameMoney = null;
    TextView mTextMoneySwitch;
    Button mBtnSubmit;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        initView(view);
        // Both requests wait one second and run through HandlerDispatch, which drops them if the
        // fragment is no longer added.
        mMyhandler.sendEmptyMessageDelayed(NET_CATINFO, 1000);
        mMyhandler.sendEmptyMessageDelayed(NET_MININGREQUEST, 1000);
        return view;
    }

    /**
     * Fills the usage text and progress bar from mDataBean and does nothing while it is null.
     */
    private void initCatUsed() {
        if (mDataBean != null) {
            CatDiskBean catDisc = mDataBean.getCatDisc();
            long total = catDisc.getCat_size();
            long used = catDisc.getUsed();
            // Stops the loading animation before real text replaces it.
            jumpingBeans.stopJumping();
            usedTv.setText(getString(R.string.catdrive_spaceused, FileUtil.forMatSize(used), FileUtil.forMatSize(total)));
            usedPb.setMax(100);
            // The bar's max is 100, so the value is a percentage: 25 GB used of 100 GB gives
            // 25.0F, then 25. The float multiply keeps integer division from dropping the
            // fraction.
            usedPb.setProgress((int) (used * 100.0F / total));
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CatRoomActivity may return updated disk data under "catdatabean"; a null Intent, such as
        // when the activity closes without a result, leaves the current data in place.
        if (requestCode == REQUESTCODE_CATROOM) {
            if (data != null) {
                mDataBean = (UserInformation.DataBean) data.getSerializableExtra("catdatabean");
                initCatUsed();
            }
        }
    }


    /**
     * Stores the user info that later taps on the avatar and cat container pass to other
     * activities, and reloads the avatar from the saved "avatar" string.
     */
    public void setUserInfoBean(UserInfoBean userInfo) {
        this.userInfo = userInfo;
        GlideUtils.getInstance().loadMoreAvatar(getActivity(), SPUtils.getString("avatar"), head_img);
    }

    /**
     * Puts a dot badge on the message icon; it needs initView to have run, since msgImg is set
     * there.
     */
    public void showMsgPoint() {
        msgImg.showCirclePointBadge();
    }

    /**
     * Binds all views and listeners and builds the feature list; it runs once per view creation,
     * before either handler message arrives.
     */
    private void initView(View view) {
        mFrameMoney = (FrameLayout) view.findViewById(R.id.fm_frameSubmit);
        SPUtils.getFloat("CLOSECATMONEY" + FileManager.session, 0);

        mBtnSubmit = (Button) view.findViewById(R.id.fm_btnSubmit);
        mTextMoneySwitch = (TextView) view.findViewById(R.id.fm_txtMoneySwitch);
        // The submit button opens the withdrawal web page only when the switch SN list is empty,
        // the same condition updateSwitch uses to show the banner.
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (ListUtils.getSwitchSnList().size() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", FileManager.MINING_URL + "#/mn_cat_close_withdraw");
                    bundle.putString("title", getString(R.string.mining));
                    UiUtlis.intentUI(getActivity(), HtmlMiningActivity.class, bundle, false);
                }

            }
        });
        // Runs after the three money views are bound, since updateSwitch writes to them.
        updateSwitch();
        useRoomLl = (LinearLayout) view.findViewById(R.id.clickhandlayout);
        clickHandImg = (ImageView) view.findViewById(R.id.clickhandimg);
        // On first use, a hand hint bobs from -10 to 10 px every 500 ms, reversing forever;
        // tapping the cat container clears it and the flag.
        if (SPUtils.getBoolean_APP("firstclickcatdisk")) {
            useRoomLl.setVisibility(View.VISIBLE);
            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -10, 10);
            translateAnimation.setDuration(500);
            translateAnimation.setRepeatCount(Animation.INFINITE);
            translateAnimation.setRepeatMode(Animation.REVERSE);
            clickHandImg.startAnimation(translateAnimation);
        } else {
            useRoomLl.setVisibility(View.INVISIBLE);
        }
        headContainer = (RelativeLayout) view.findViewById(R.id.headContainer);
        // Pads the top by the status bar height so header content sits below it, plus 11 dp at the
        // bottom.
        headContainer.setPadding(0, ScreenUtils.getStatusHeight(getActivity()), 0, CommonUtil.dip2px(getActivity(), 11f));
        headContainer.setBackgroundResource(TitleBarUtil.getTitleBarBgResTop());
        usedTv = (TextView) view.findViewById(R.id.usedTv);
        String catdrive_space_ = getString(R.string.catdrive_space_);
        // Animates the last three characters of the space label, a wave that loops every 2000 ms.
        jumpingBeans = JumpingBeans.with(usedTv).
                makeTextJump(catdrive_space_.length() - 3, catdrive_space_.length()).
                setIsWave(true).
                setLoopDuration(2000).
                build();
        usedPb = (ProgressBar) view.findViewById(R.id.useProgressBar);
        head_img = (ImageView) view.findViewById(R.id.head_img);
        head_img.setOnClickListener(this);
        msgImg = (BGABadgeImageView) view.findViewById(R.id.message);
        msgImg.setOnClickListener(this);
        mBgaView = (BGABadgeTextView) view.findViewById(R.id.setting_bgabadegview);
        mTvCatState = (TextView) view.findViewById(R.id.tv_cat_state);
        tvCatName = (TextView) view.findViewById(R.id.tv_cat_name);
        mRlUpdate = (RelativeLayout) view.findViewById(R.id.update_assistant);
        mRlUpdate.setOnClickListener(this);
        catLogoImg = (ImageView) view.findViewById(R.id.me_cat);
        view.findViewById(R.id.catContainerLayout).setOnClickListener(this);
        view.findViewById(R.id.gestureTv).setOnClickListener(this);
        view.findViewById(R.id.shareTv).setOnClickListener(this);
        view.findViewById(R.id.recycleTv).setOnClickListener(this);
        view.findViewById(R.id.feedbackTv).setOnClickListener(this);
        view.findViewById(R.id.settingimg).setOnClickListener(this);
        view.findViewById(R.id.downloadTv).setOnClickListener(this);

        // The first four entries are always present; the Chinese-language branch adds more, and
        // BAIDU and MINING can also be added later from network callbacks.
        mOperateTypeList.add(MeOperateType.ALBUMBACK);
        mOperateTypeList.add(MeOperateType.CONTACTBAK);
        mOperateTypeList.add(MeOperateType.VIDEOPLAYBACK);
        // Each entry has a boolean saved under its message plus the session; Samba and storage
        // start false, while mining and red packet are set true.
        SPUtils.saveBoolean(MeOperateType.SAMBSERVICE.getMsg() + FileManager.getSession(), false);
        mOperateTypeList.add(MeOperateType.SAMBSERVICE);
        if (CommonUtil.IsLanguageChinese()) {
            mOperateTypeList.add(MeOperateType.STROAGE);
            SPUtils.saveBoolean(MeOperateType.STROAGE.getMsg() + FileManager.getSession(), false);
            // MINING is added here only if the switch flag saved for the current cat SN is true;
            // the show_window callback can add it again later for admins.
            if (SPUtils.getBoolean("ISSWitch" + FileManager.getCatSn(), false)) {
                mOperateTypeList.add(MeOperateType.MINING);
                SPUtils.saveBoolean(MeOperateType.MINING.getMsg() + FileManager.getSession(), true);

            }
            mOperateTypeList.add(MeOperateType.HONGBAO);
            SPUtils.saveBoolean(MeOperateType.HONGBAO.getMsg() + FileManager.getSession(), true);
        }
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rcv);
        // Column count is the list size capped at 4: four entries give 4 columns; six entries in
        // the Chinese branch give 4 columns over two rows.
        mRecyclerView.setLayoutManager(new MyGridlayoutManager(getActivity(), mOperateTypeList.size() < 4 ? mOperateTypeList.size() : 4));
        mOperateAdapter = new MeOperateAdapter(getActivity(), mOperateTypeList);
        mRecyclerView.setAdapter(mOperateAdapter);
        mOperateAdapter.setOnclickListener(mOperateAdapter.new SimpleClickListener() {
            @Override
            public void onClick(View v, int position) {
                super.onClick(v, position);
                // Looks up the entry by adapter position, so the list and the adapter must hold
                // the same order.
                MeOperateType meOperateType = mOperateTypeList.get(position);
                switch (meOperateType) {
                    case ALBUMBACK:
                        // Opens album backup only if storage permission is already held; the click
                        // is tracked either way.
                        if (CommonUtil.hasStoragePermission(getActivity(), getString(R.string.needauthor_photo))) {
                            UIHelper.start(getActivity(), BackUpAlbumActivity.class);
                        }
                        SensorsUtils.catDriveClick(Api.sn,"更多-相册备份");
                        break;
                    case CONTACTBAK:
                        ARouterUtils.start(getActivity(), "/contact/ContactBackUpActivity");
                        SensorsUtils.catDriveClick(Api.sn,"更多-通讯录备份");
                        break;
                    case VIDEOPLAYBACK:
                        ARouterUtils.start(getActivity(), "/CameraReplay/CameraListActivity");
                        SensorsUtils.catDriveClick(Api.sn,"更多-录像回放");
                        break;
                    case SAMBSERVICE:
                        // Clears the saved Samba flag for this session before opening the Samba
                        // detail route.
                        SPUtils.saveBoolean(meOperateType.getMsg() + FileManager.getSession(), false);
                        ARouterUtils.start(getActivity(), "/Samba/SambaDetailActivity");
                        SensorsUtils.sambaServiceClick(FileManager.getCatSn(),"Samba服务");
                        SensorsUtils.catDriveClick(Api.sn,"更多-Samba服务");
                        break;
                    case STROAGE:
                        Bundle bundle = new Bundle();
                        bundle.putString("url", FileManager.Stroage_URL);
                        bundle.putString("title", "闪传计划");
                        UiUtlis.intentUI(getActivity(), HtmlMiningActivity.class, bundle, false);
                        SensorsUtils.catDriveClick(Api.sn,"更多-闪存");
                        break;
                    case MINING:
                        // Mining opens only after the cat_check request answers;
                        // reqMiningPermission picks the page.
                        reqMiningPermission();
                        SensorsUtils.catDriveClick(Api.sn,"更多-挖矿");
                        break;
                    case HONGBAO:
                        // The red packet page opens only when the user phone request reports
                        // ReqSuccess; other states do nothing here.
                        HttpUtils.getInstance().userPhone(new HttpCallBack() {
                            @Override
                            public void backState(Object object, EnumUtils.EnumHttp state) {
                                if (state == EnumUtils.EnumHttp.ReqSuccess) {
                                    Intent intent = new Intent(getActivity(), GoldHtmlMiningActivity.class);
                                    intent.putExtra("url", "https://mnt.vendor.example/index_packet.html?sys=a");
                                    startActivity(intent);
                                }
                            }
                        }, true);
                        break;

                    case BAIDU:
                        SensorsUtils.catDriveClick(Api.sn,"更多-百度");
                        String versionno = SPUtils.getString("versionno");
                        boolean canBindBaiDu;

                        // Test and dev network builds skip the firmware version check.
                        if(Config.sIsTestNetworkEnv || Config.sIsDevNetworkEnv){
                            // 开发环境和测试环境皆支持百度网盘
                            canBindBaiDu = true;
                        }else{
                            try {
                                // Compares the saved "versionno" as a number: "40200" passes and
                                // "40100" fails. A missing or non-numeric value makes parseLong
                                // throw, which is read as too old.
                                long version = Long.parseLong(versionno);
                                canBindBaiDu = version >= 40116;

                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                                canBindBaiDu = false;
                            }
                        }

                        // Too old a version shows a centered tip and leaves the switch without a
                        // request.
                        if(!canBindBaiDu){
                            // 猫盘固件版本过低时，无法与百度网盘整合
                            CenterToast.showCenterToast(getActivity(), getString(R.string.baidu_tip));
                            break;
                        }
                        // The loading dialog is dismissed in both the error and the success
                        // callbacks.
                        LoadingDialog loadingDialog = new LoadingDialog(getActivity());
                        loadingDialog.showTitle(R.string.loading);
                        loadingDialog.show();
                        NetUtil.getInstance()
                                .post(BaiduUtils.mBindBaiduUrl, TAG, BaiduParamUtil.baiduBindInfoParam(),
                                        new ConvertCallBack<ConvertBean<BaiduBindInfoBean>, BaiduBindInfoBean>() {

                                            @Override
                                            protected void onNetRequestError(String exceptionCode, ErrorBean bean) {
                                                loadingDialog.dismiss();
                                                // Only -71002 gets a reaction: the flag is cleared
                                                // and the guide route opens. The other listed codes,
                                                // and any code not listed, just close the dialog,
                                                // and no toast shows because enableShowToastOnError
                                                // returns false.
                                                switch (bean.getCode()) {
                                                    case "-71002":
                                                        //猫盘没有百度
                                                        SPUtils.saveBoolean(meOperateType.getMsg() + FileManager.getSession(), false);
                                                        ARouterUtils.start(getActivity(), "/baidu/BaiduGuideActivity", null);
                                                        break;
                                                    case "-40003":
                                                    case "-40002":
                                                    case "-10005":
                                                        break;
                                                }
                                            }

                                            @Override
                                            public void onNetRequestSuccess(BaiduBindInfoBean bean, Call call, Response response) {
                                                loadingDialog.dismiss();
                                                String accessToken = bean.getAccess_token();
                                                String deviceId = bean.getDevice_id();
                                                // Both the token and the device id must be
                                                // non-empty; they are saved, then the file list
                                                // route opens. Otherwise the bean is passed to
                                                // onError.
                                                if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(deviceId)) {
                                                    SPUtils.saveBoolean(meOperateType.getMsg() + FileManager.getSession(), false);
                                                    SPUtils.saveString("baidu_accesstoken", accessToken);
                                                    SPUtils.saveString("baidu_bind_devicesid", deviceId);
                                                    ARouterUtils.start(getActivity(), "/baidu/BaiduFileListActivity", null);
                                                } else {
                                                    onError(new IllegalAccessException("BaiduBindInfoBean is null " + bean));
                                                }
                                            }

                                            @Override
                                            protected boolean enableShowToastOnError() {
                                                return false;
                                            }
                                        });
                        break;
                }
            }
        });
    }


    /**
     * Shared click handler for the header and list views bound in initView; each branch opens a
     * screen and logs a tracking event.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        switch (v.getId()) {
            case R.id.shareTv:
            case R.id.mShareLinear:
                UiUtlis.intentUI(getActivity(), MyShareActivity.class, null, false);
                SensorsUtils.catDriveClick(Api.sn,"更多-我的分享");
                break;
            case R.id.downloadTv:
                // Downloaded files open only if storage permission is held; the event is tracked
                // either way.
                if (CommonUtil.hasStoragePermission(getActivity(), getString(R.string.needauthor))) {
                    startActivity(new Intent(getActivity(), newLocalFileActivity.class));

                }
                SensorsUtils.catDriveClick(Api.sn,"更多-已下载文件");
                break;
            case R.id.recycleTv:
                UIHelper.start(getActivity(), RecycleActivity.class);
                SensorsUtils.catDriveClick(Api.sn,"更多-回收站");
                break;
            case R.id.feedbackTv:
                UIHelper.start(getActivity(), UserGuideActivity.class);
                SensorsUtils.catDriveClick(Api.sn,"更多-帮助与反馈");
                break;
            case R.id.settingimg:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                SensorsUtils.catDriveClick(Api.sn,"更多-手势锁");
                break;
            case R.id.gestureTv:
                UiUtlis.intentUI(getActivity(), preGestureActivity.class, null, false);
                SensorsUtils.gestureLockClick(FileManager.getCatSn());
                SensorsUtils.catDriveClick(Api.sn,"更多-手势锁");
                break;
            case R.id.head_img:
                // Without user info there is nothing to pass to the detail screen, so it logs an
                // error and returns before tracking.
                if (userInfo == null) {
                    LogUtils.LogE(getClass() + "head_img userinfo is null");
                    return;
                }
                Intent intent = new Intent(getActivity(), MemberDetailActivity.class);
                intent.putExtra("databean", userInfo);
                startActivity(intent);
                SensorsUtils.catDriveClick(Api.sn,"更多-个人详情");
                break;
            case R.id.message:
                startActivity(new Intent(getActivity(), MessageActivity.class));
                SensorsUtils.catDriveClick(Api.sn,"更多-通知");
                break;
            case R.id.update_assistant:
                UIHelper.start(getActivity(), UpdateAssistantActivity.class);
                SensorsUtils.catDriveClick(Api.sn,"更多-升级助手");
                break;
            case R.id.catContainerLayout:
                // Any tap dismisses the first-use hint and saves that, even when user info is null
                // and nothing opens.
                clickHandImg.clearAnimation();
                useRoomLl.setVisibility(View.INVISIBLE);
                SPUtils.saveBoolean_APP("firstclickcatdisk", false);
                if (userInfo == null) {
                    LogUtils.LogE(getClass() + "catLogoImg userinfo is null");
                    return;
                }
                Intent intent1 = new Intent(getActivity(), CatRoomActivity.class);
                intent1.putExtra("databean", userInfo);
                intent1.putExtra("catdatabean", mDataBean);
                // Started for a result so onActivityResult can read back the updated disk data.
                startActivityForResult(intent1, REQUESTCODE_CATROOM);
                SensorsUtils.catDriveClick(Api.sn,"更多-猫盘空间");
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Recreates the handler if it is null before the rest of the refresh.
        if (mMyhandler == null) {
            mMyhandler = new Myhandler(this);
        }
        // Each time the screen comes back it reloads the cat name, settings badge, grid, avatar
        // and withdraw banner from saved values.
        tvCatName.setText(SPUtils.getString("cat_name"));
        if (CommonUtil.showCirclePoint()) {
            mBgaView.showCirclePointBadge();
        } else {
            mBgaView.hiddenBadge();
        }
        mOperateAdapter.notifyDataSetChanged();
        GlideUtils.getInstance().loadMoreAvatar(getActivity(), SPUtils.getString("avatar"), head_img);
        updateSwitch();

    }

    /**
     * Shows the withdraw banner only when the saved CLOSECATMONEY value for this session is
     * non-zero and the switch SN list is empty; otherwise it is hidden. It does nothing before
     * initView has bound the frame.
     */
    public void updateSwitch() {
        if (mFrameMoney != null) {
            float float1 = SPUtils.getFloat("CLOSECATMONEY" + FileManager.session, 0);
            if (float1 != 0 && ListUtils.getSwitchSnList().size() <= 0) {
                mFrameMoney.setVisibility(View.VISIBLE);
                mTextMoneySwitch.setText("挖矿业务已关闭，请提取比特币");
                mBtnSubmit.setText("立即提币");
            } else {
                mFrameMoney.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Runs the delayed messages queued in onCreateView.
     */
    @Override
    protected void HandlerDispatch(Message msg, BaseFragment fragment) {
        // Stops here if the fragment is detached when the message arrives, since the callbacks
        // below use its views and activity.
        if (!isAdded()) {
            return;
        }
        switch (msg.what) {
            case NET_CATINFO:
                CatOperateUtils.getCatInfo(TAG, false, new CatOperatInterface.getCatInfoCallback() {

                    @Override
                    public void onReturnSuccess(UserInformation.DataBean bean) {
                        mDataBean = bean;
                        initCatUsed();
                        // The BAIDU entry is added only when the "showbaidu" flag for this SN and
                        // session is set; the contains check stops a repeat fetch from adding it
                        // twice.
                        if (SPUtils.getBoolean("showbaidu" + FileManager.getCatSn() + FileManager.getSession(), false)) {
                            if (!mOperateTypeList.contains(MeOperateType.BAIDU)) mOperateTypeList.add(MeOperateType.BAIDU);
                            mOperateAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(ErrorBean errorBean) {
                    }
                });
                break;
            case NET_MININGREQUEST:
                // Builds the show_window request from the session and the saved "sn", then posts
                // it as JSON.
                ReqParamsSN reqParamsSN = new ReqParamsSN();
                reqParamsSN.session = FileManager.session;
                reqParamsSN.sn = SPUtils.getString("sn");
                BaseReq<ReqParamsSN> baseReq = new BaseReq<>();
                baseReq.method = "show_window";
                baseReq.params = reqParamsSN;

                NetUtil.getInstance().post(FileManager.centersys, TAG, JSON.toJSONString(baseReq), new ConvertCallBack<ConvertBean<ShowMiningBean>, ShowMiningBean>() {

                    @Override
                    protected boolean enableShowToastOnError() {
                        return false;
                    }

                    @Override
                    protected void onNetRequestError(String exceptionCode, ErrorBean bean) {
                        super.onNetRequestError(exceptionCode, bean);
                    }

                    @Override
                    public void onNetRequestSuccess(ShowMiningBean bean, Call call, Response response) {
                        // The response body is not read; only the saved admin flag equal to 1
                        // decides whether MINING is shown.
                        if (SPUtils.getInt("admin", 0) == 1) {
                            // Removing then adding puts MINING last exactly once, whether or not
                            // initView already added it.
                            mOperateTypeList.remove(MeOperateType.MINING);
                            mOperateTypeList.add(MeOperateType.MINING);
                            // Sets the layout manager again so the column count follows the new
                            // list size, still capped at 4.
                            mRecyclerView.setLayoutManager(new MyGridlayoutManager(getActivity(), mOperateTypeList.size() < 4 ? mOperateTypeList.size() : 4));
                            mOperateAdapter.notifyDataSetChanged();
                            SPUtils.saveBoolean("cat_showmining" + FileManager.getCatSn(), true);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Press back twice within 2000 ms to go home: presses at t and t+1500 go home, while t and
     * t+2500 show the toast again and restart the timer.
     */
    public void back() {
        if (System.currentTimeMillis() - mLastClickTime <= 2000) {
            AppManager.getInstance().ToHome();
        } else {
            mLastClickTime = System.currentTimeMillis();
            CustomToast.makeText(getActivity(), R.string.exit_twoclick).show();
        }
    }

    /**
     * Shows the cat name, online text and logo from an online event; ignored when the fragment is
     * not added.
     */
    private void loadCatStatus(CatOnlineMessage catstatus) {
        if (!isAdded()) return;
        String caturl = catstatus.getCaturl();
        String catName = catstatus.getCatName();
        tvCatName.setText(catName);
        switch (catstatus.getOnline()) {
            // Code 2 shows an inner or outer network label, depending on MyApplication.innerWifi,
            // in blue, and loads the logo from the event URL.
            case 2:
                String s1 = MyApplication.innerWifi ? getString(R.string.innerwifi) : getString(R.string.outerwifi);
                mTvCatState.setText(s1);
                mTvCatState.setTextColor(ContextCompat.getColor(getActivity(), R.color.blue_light));
                GlideUtils.getInstance().loadCatDriveLogo(getActivity(), caturl, catLogoImg);
                break;
            // Code 4 shows the offline text in red and picks a local image by the saved model and
            // color; other codes change only the name.
            case 4:
                mTvCatState.setText(getString(R.string.connection_state_offline));
                mTvCatState.setTextColor(Color.parseColor("#FF4141"));
                if (SPUtils.getInt("cat_model", 1) == 2) {
                    catLogoImg.setImageResource(R.mipmap.plus_offline);
                } else {
                    if ("Black".equals(SPUtils.getString("cat_color"))) {
                        catLogoImg.setImageResource(R.mipmap.mine_maopan_red);

                    } else {
                        catLogoImg.setImageResource(R.mipmap.mine_maopan_write_red);
                    }
                }
                break;
            default:
                break;
        }
    }

    //猫盘上线消息通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CatOnlineMessage catstatus) {
        // Delivered on the main thread, so loadCatStatus can touch views directly.
        loadCatStatus(catstatus);
    }

    //需要更新消息通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NeedUpdateMessage needUpdateMessage) {
        // Reapplies the settings badge rule used in onResume when an update notice arrives.
        if (CommonUtil.showCirclePoint()) {
            mBgaView.showCirclePointBadge();
        } else {
            mBgaView.hiddenBadge();
        }
    }


    /**
     * Sends a cat_check request behind a loading dialog that cannot be cancelled, then picks the
     * mining screen by the saved admin flag.
     */
    private void reqMiningPermission() {
        final LoadingDialog loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.showTitle(R.string.mining_dialog);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        ReqParamsSN reqParamsSN = new ReqParamsSN();
        reqParamsSN.session = FileManager.session;
        reqParamsSN.sn = SPUtils.getString("sn");
        BaseReq<ReqParamsSN> baseReq = new BaseReq<>();
        baseReq.method = "cat_check";
        baseReq.params = reqParamsSN;
        NetUtil.getInstance().post(FileManager.centersys, JSON.toJSONString(baseReq), new CallBack() {
            @Override
            protected boolean enableShowToastOnError() {
                return false;
            }

            @Override
            protected void onNetRequestError(String exceptionCode, ErrorBean bean) {
                super.onNetRequestError(exceptionCode, bean);
                // Closes the dialog on failure; no toast shows because enableShowToastOnError
                // returns false.
                loadingDialog.dismiss();

            }

            @Override
            public void onNetRequestSuccess(String resultBody, Call call, Response response) throws Exception {
                // Closes the dialog before parsing, so it closes even if parsing below fails.
                loadingDialog.dismiss();
                try {
                    LogUtils.i(TAG, resultBody);

                    // Parses the body with fastjson, using the generic type taken from a Gson
                    // TypeToken so that data is typed as RespOpentData.
                    BaseResp<RespOpentData> baseResp = JSON.parseObject(resultBody, new com.google.gson.reflect.TypeToken<BaseResp<RespOpentData>>() {
                    }.getType());
                    // Tracks the cat SN, the cats value and the state text; a missing data or
                    // state throws, and the catch below ends the tap with no screen opened.
                    SensorsUtils.miningClick(FileManager.getCatSn(),baseResp.data.cats,baseResp.data.getState().getDesc());
                    // Admins (saved admin equal to 1) get the mining web page, with MiningJS back
                    // state set first; others get OpenExploitActivity.
                    if (SPUtils.getInt("admin", 0) == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", FileManager.MINING_URL);
                        bundle.putString("title", getString(R.string.mining));
                        MiningJS.setBackState(true);
                        UiUtlis.intentUI(getActivity(), HtmlMiningActivity.class, bundle, false);

                    } else {
                        Bundle bundle = new Bundle();
                        UiUtlis.intentUI(getActivity(), OpenExploitActivity.class, bundle, false);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

}
