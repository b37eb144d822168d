/*
 * Shows storage usage for the currently bound cat device and offers device operations. Usage data
 * comes from the launching intent or from CatOperateUtils.getCatInfo. initData copies it into the
 * size fields, setProgress turns them into three ring segments, and show prints the remaining
 * space. The mode field records the screen state, and changeMode switches between the loading,
 * result and error layouts to match it. Admin users also get LED, reboot, halt and unbind actions;
 * each posts a JSON body of method, session and params through NetUtil, and pressing back hands
 * the latest data bean to the caller.
 */
package com.jalterel.catdrive.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalterel.catdrive.MainActivity;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.SplashActivity;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.bean.CatDetailBean;
import com.jalterel.catdrive.bean.CatDiskBean;
import com.jalterel.catdrive.bean.CatProgressBean;
import com.jalterel.catdrive.bean.SnListBean;
import com.jalterel.catdrive.bean.UserInfoBean;
import com.jalterel.catdrive.bean.net.RespOpentData;
import com.jalterel.catdrive.core.http.vo.BaseResp;
import com.jalterel.catdrive.core.bean.ConvertBean;
import com.jalterel.catdrive.core.bean.FormatSizeBean;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.core.util.FormaterUtil;
import com.jalterel.catdrive.core.util.JacenUtils;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.ui.widget.LoadingDialog;
import com.jalterel.catdrive.customdialog.SimpleDialogClick;
import com.jalterel.catdrive.enums.MiningOpenType;
import com.jalterel.catdrive.projo.me.userinfo.UserInformation;
import com.jalterel.catdrive.sensors.SensorsUtils;
import com.jalterel.catdrive.ui.activity.me.familymemeber.FamilyMemberActivity;
import com.jalterel.catdrive.ui.activity.me.familymemeber.InviteFromTelephoneActivity;
import com.jalterel.catdrive.ui.activity.me.familymemeber.MemberDetailActivity;
import com.jalterel.catdrive.ui.activity.me.personal.SettingNameActivity;
import com.jalterel.catdrive.ui.receiver.NetStateBroadcastReceiver;
import com.jalterel.catdrive.util.CatOperatInterface;
import com.jalterel.catdrive.util.CatOperateUtils;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.CustomToast;
import com.jalterel.catdrive.utils.Dbutils;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.utils.UIHelper;
import com.jalterel.catdrive.utils.net.CallBack;
import com.jalterel.catdrive.utils.net.ConvertCallBack;
import com.jalterel.catdrive.utils.net.NetUtil;
import com.jalterel.catdrive.view.widget.CatRoomProgressView;
import com.jalterel.catdrive.view.widget.JumpBeans.JumpingBeans;
import com.jalterel.catdrive.view.widget.MarqueeTextView;
import com.jalterel.catdrive.view.widget.dialog.CatOperateDialog;
import com.jalterel.catdrive.view.widget.dialog.ChangeStateDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles every click itself through onClick, switching on the view id; each clickable view is
 * registered in initView or initListener.
 */
public class CatRoomActivity extends APPBaseActivity implements View.OnClickListener {
    private TextView meTV;
    private TextView otherTv;
    private TextView wakuangTv;
    private ImageView mBack;
    private TextView catTypeTv;
    private LinearLayout useContainer;
    private LinearLayout errorTipLayout;
    private TextView errorTv1, errorTv2;
    private CatRoomProgressView progressView;
    private TextView refreshTv;
    private LinearLayout centerUseRl;
    private TextView calcultingTv;
    private TextView unitTv;
    private TextView remaindSizeTv;
    private TextView showTv;

    /**
     * Values for the mode field; changeMode reads them to pick a layout, and onClick reads them to
     * decide what tapping the other-members text does.
     */
    private static final int GETING = 1;
    private static final int SUCCESS_NORMAL = 2;
    private static final int SUCCESS_INVITE = 3;
    private static final int ERROR_CATOFFLINE = 4;
    private static final int ERROR_NETERROR = 5;
    private static final int ERROR_OTHER = 6;
    /**
     * Starts in the loading state until data arrives or a request fails.
     */
    private int mode = GETING;
    /**
     * Kept so stopjumpbean can stop the text animation that the GETING branch of changeMode
     * starts.
     */
    private JumpingBeans jumpingBeans;
    private TextView mSeriesNum;
    private TextView catMacAddress;
    private TextView catIP;
    private MarqueeTextView catName;
    private RelativeLayout setCatName;
    private UserInfoBean userInfo;
    private RelativeLayout mRl_indicator_light;
    private ImageView mIv_indicator_light;
    /**
     * Holds only the current user after initData, and is handed to InviteFromTelephoneActivity as
     * the "datas" extra.
     */
    private List<UserInfoBean> lists = new ArrayList<>();
    /**
     * Sizes copied from the disk and user beans in initData; show and setProgress divide them by
     * cat_size to get percentages.
     */
    private long cat_size, all_used, me_used, other_used;
    private int memberNum;
    /**
     * Cached LED state, persisted under "catlight" so the icon is right before the device answers.
     */
    private boolean isLighton = false;
    private LinearLayout catoperateLayout;
    private LinearLayout settingLL;
    /**
     * Chooses between percent and size for the remaining-space text; it flips each time that text
     * is tapped.
     */
    private boolean showpercent = false;
    private DecimalFormat decimalFormat;
    /**
     * Filled from the "catdatabean" extra or by a successful getCatInfo; it is returned to the
     * caller when the screen closes.
     */
    private UserInformation.DataBean mDataBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Assigned before super.onCreate, so it is already set when the base class's onCreate
        // runs.
        barColor = R.color.common_black;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catroom);
        // Also passed as the request tag on every NetUtil and CatOperateUtils call in this screen.
        TAG = getLocalClassName();
        userInfo = (UserInfoBean) getIntent().getSerializableExtra("databean");
        mDataBean = (UserInformation.DataBean) getIntent().getSerializableExtra("catdatabean");
        if (userInfo == null) {
            finish();
        }
        initView();
        // With cached data from the caller the usage is drawn at once; getData below still runs
        // and refreshes it.
        if (null != mDataBean){
            initData();
        }
        // Always requests fresh data, whether or not the intent carried some.
        getData();
        initListener();
    }

    private void initListener() {
        remaindSizeTv.setOnClickListener(this);
    }

    /**
     * Loads usage data through getCatInfo; success goes to initData, and failure sets an error
     * mode only when nothing is shown yet.
     */
    private void getData() {
        // The loading layout appears only when there is no data, so a refresh over existing data
        // keeps it on screen.
        if (mDataBean == null){
            // 1 is the GETING value.
            mode = 1;
            changeMode();
        }
        CatOperateUtils.getCatInfo(TAG, false, new CatOperatInterface.getCatInfoCallback() {
            @Override
            public void onError(ErrorBean bean) {
                // If data is already shown, the error is ignored and the older figures stay
                // visible.
                if (mDataBean == null){
                    // The app-wide network flag separates a phone with no connection from a
                    // failure reported by the server.
                    if (NetStateBroadcastReceiver.isNetOk) {
                        // Any error code ending in "-44001" is treated as the device being
                        // offline.
                        if (bean.getCode().endsWith("-44001")) {
                            CatRoomActivity.this.mode = CatRoomActivity.ERROR_CATOFFLINE;
                            errorTv1.setText(getString(R.string.cat_is_offline));
                            errorTv2.setText(getString(R.string.check_cat_network));
                        } else {
                            CatRoomActivity.this.mode = CatRoomActivity.ERROR_OTHER;
                            // Shows the server message in the first line; errorTv2 keeps whatever
                            // text it had before.
                            errorTv1.setText(bean.getMsg());
                        }
                    } else {
                        CatRoomActivity.this.mode = CatRoomActivity.ERROR_NETERROR;
                        errorTv1.setText(getString(R.string.ec_40000_request_fail));
                        errorTv2.setText(getString(R.string.check_phone_network));
                    }
                    changeMode();

                }
            }

            @Override
            public void onReturnSuccess(UserInformation.DataBean dataBean) {
                // Stored before initData runs, because initData reads every figure from mDataBean
                // and the back result returns it.
                mDataBean = dataBean;
                initData();
            }
        });
    }

    /**
     * Copies the disk and user figures into fields, picks the success or error mode from the
     * member count, then refreshes the layout.
     */
    private void initData() {
        CatDiskBean catdisk = mDataBean.getCatDisc();
        UserInfoBean userInfo = mDataBean.getUserInfo();
        // Reset to a single entry so repeated refreshes do not pile up copies of the user.
        lists.clear();
        lists.add(userInfo);
        cat_size = catdisk.getCat_size();
        all_used = catdisk.getUsed();
        me_used = userInfo.getUsed();
        other_used = mDataBean.getOtherSpace();
        memberNum = mDataBean.getMemberNum();
        // A model value of 1 shows the plain cat label; any other value shows the plus label.
        catTypeTv.setText(catdisk.getCat_model() == 1 ? getString(R.string.cat) : getString(R.string.cat_plus));
        // Saved so unBindCat can report the member count, which defaults to 1 there.
        SPUtils.saveInt("membernum", memberNum);
        useContainer.setVisibility(View.VISIBLE);
        // More than one member shows the other members' usage; exactly one turns the other text
        // into an invite; zero or fewer is an error.
        if (memberNum > 1) {
            mode = SUCCESS_NORMAL;
            setProgress();
            meTV.setText(getString(R.string.me, FileUtil.forMatSize(me_used)));
            otherTv.setText(getString(R.string.othermembers, FileUtil.forMatSize(other_used)));
            // Runs after the fields are set, since show reads all_used and cat_size.
            show();
        } else if (memberNum == 1) {
            mode = SUCCESS_INVITE;
            setProgress();
            meTV.setText(getString(R.string.me, FileUtil.forMatSize(me_used)));
            otherTv.setText(getString(R.string.invite_member));
            show();
        } else {
            mode = ERROR_OTHER;
            errorTv1.setText(getString(R.string.ec_40000_request_fail));
        }
        // Called last so the visible layout matches the mode chosen above.
        changeMode();
    }

    private void initView() {
        // With FLOOR and "#.0", 37.46 becomes "37.4", and 0.5 becomes ".5" because the pattern has
        // no required integer digit.
        decimalFormat = new DecimalFormat("#.0");//保留一位小数，向下取整
        decimalFormat.setRoundingMode(RoundingMode.FLOOR);

        useContainer = (LinearLayout) findViewById(R.id.useContainer);
        meTV = ((TextView) findview(R.id.meusetv));
        otherTv = ((TextView) findview(R.id.otherusetv));
        wakuangTv = ((TextView) findview(R.id.wakuangusetv));
        mBack = ((ImageView) findview(R.id.back));
        errorTipLayout = (LinearLayout) findViewById(R.id.errorTipLayout);
        errorTv1 = ((TextView) findview(R.id.errortv1));
        errorTv2 = ((TextView) findview(R.id.errortv2));
        progressView = ((CatRoomProgressView) findview(R.id.progress));
        refreshTv = ((TextView) findview(R.id.refresh));
        centerUseRl = ((LinearLayout) findview(R.id.centerrl));
        calcultingTv = ((TextView) findview(R.id.calculteingtv));
        unitTv = ((TextView) findview(R.id.unittv));
        remaindSizeTv = ((TextView) findview(R.id.remaindsizetv));
        showTv = ((TextView) findview(R.id.showtv));
        mBack.setOnClickListener(this);
        refreshTv.setOnClickListener(this);
        otherTv.setOnClickListener(this);
        meTV.setOnClickListener(this);
        catTypeTv = (TextView) findViewById(R.id.catTypeTv);
        mSeriesNum = (TextView) findViewById(R.id.series_num);
        // Serial number, MAC address and IP are shown exactly as stored in SPUtils; nothing here
        // fetches them.
        mSeriesNum.setText(SPUtils.getString("sn"));
        catMacAddress = (TextView) findViewById(R.id.cat_macaddress);
        catMacAddress.setText(SPUtils.getString("mac"));
        catIP = (TextView) findViewById(R.id.cat_ip);
        catIP.setText(SPUtils.getString("catip"));
        catName = (MarqueeTextView) findViewById(R.id.cat_name);
        setCatName = (RelativeLayout) findViewById(R.id.set_catname);
        setCatName.setOnClickListener(this);
        //关机，重启，注销
        JacenUtils.setViewOnClickListener(this,
                findViewById(R.id.mCatDriveRebootLL),
                findViewById(R.id.mCatDriveCloseLL),
                findViewById(R.id.mCatDriveUnbindLL));
        mRl_indicator_light = (RelativeLayout) findViewById(R.id.rl_indicator_light);
        mRl_indicator_light.setOnClickListener(this);
        mIv_indicator_light = (ImageView) findViewById(R.id.iv_indicator_light);
        mIv_indicator_light.setOnClickListener(this);
        // The cached state fills the icon first; for admins, LightOperate(1) below then asks the
        // device for the real state.
        isLighton = SPUtils.getBoolean("catlight", false);
        changeLisghtState();


        catoperateLayout = (LinearLayout) findViewById(R.id.catoperateLayout);
        settingLL = (LinearLayout) findview(R.id.setting);

        // Only an admin flag of 1 shows the settings and operations panels and allows renaming;
        // other users also skip the LED query.
        if (SPUtils.getInt("admin", 0) == 1) {
            settingLL.setVisibility(View.VISIBLE);
            catoperateLayout.setVisibility(View.VISIBLE);
            setCatName.setClickable(true);
            LightOperate(1);
        } else {
            settingLL.setVisibility(View.GONE);
            catoperateLayout.setVisibility(View.GONE);
            setCatName.setClickable(false);
        }
    }

    /**
     * Sets the LED icon from isLighton; callers update isLighton first.
     */
    private void changeLisghtState() {
        if (isLighton) {
            mIv_indicator_light.setImageResource(R.mipmap.kai);
        } else {
            mIv_indicator_light.setImageResource(R.mipmap.guan);
        }
    }

    /**
     * Sends one LED command to the device: type 1 queries the state, 2 turns it off and 3 turns it
     * on. Any other type sends params with no cmd.
     */
    public void LightOperate(final int type) {
        Map<String, Object> mapBody = new HashMap<>();
        mapBody.put("method", "light_led");
        mapBody.put("session", FileManager.session);

        Map<String, String> params = new HashMap<>();

        if (type == 1) {
            params.put("cmd", "state");
        } else if (type == 2) {
            params.put("cmd", "turnoff");
        } else if (type == 3) {
            params.put("cmd", "turnon");
        }
        mapBody.put("params", params);

        // For a query the body looks like
        // {"method":"light_led","session":...,"params":{"cmd":"state"}}.
        final String bodyString = new Gson().toJson(mapBody);
        NetUtil.getInstance().post(FileManager.catSysUrl, TAG, bodyString, new CallBack() {

            @Override
            public void onNetRequestSuccess(String response, Call call, Response mResponse) throws JSONException {
                LogE("light_onSuccess: " + response);
                // Only the query reads the response, taking the boolean "data" field, which
                // optBoolean turns into false when it is absent. The on and off commands set the
                // state without reading the reply.
                switch (type) {
                    case 1:
                        JSONObject jsonObject = new JSONObject(response);
                        isLighton = jsonObject.optBoolean("data");
                        break;
                    case 2:
                        isLighton = false;
                        break;
                    case 3:
                        isLighton = true;
                        break;
                    default:
                        isLighton = false;
                        break;
                }
                // Persisted so the next visit shows this state before the query returns.
                SPUtils.saveBoolean("catlight", isLighton);
                changeLisghtState();
            }

            @Override
            protected boolean enableShowToastOnError() {
                // LED failures show no toast and leave the icon as it was.
                return false;
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Reports the click to the analytics SDK before any handling.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.meusetv:
                Intent intent = new Intent(this, MemberDetailActivity.class);
                intent.putExtra("databean", userInfo);
                startActivity(intent);
                break;
            case R.id.otherusetv:
                // In invite mode, request code 100 makes onActivityResult reload the data when the
                // invite screen returns. In normal mode the family list opens, and in loading or
                // error modes the tap does nothing.
                if (mode == SUCCESS_INVITE) {
                    Bundle bundle = new Bundle();
                    bundle.putString("flag", "");
                    bundle.putSerializable("datas", (Serializable) lists);
                    UIHelper.startWithBundleForResult(this, InviteFromTelephoneActivity.class, bundle, 100);
                } else {
                    if (mode == SUCCESS_NORMAL) {
                        startActivity(new Intent(this, FamilyMemberActivity.class));
                    }
                }
                break;
            case R.id.refresh:
                // Retry from the error layout; with no data shown it returns to the loading
                // animation first.
                getData();
                break;
            case R.id.remaindsizetv:
                // Each tap flips between remaining percent and remaining size.
                showpercent = !showpercent;
                show();
                break;
            case R.id.rl_close_cat://关机
            // Both ids open the same confirmation; the halt request is sent only from onSure.
            case R.id.mCatDriveCloseLL:
                CatOperateDialog closeCatDialog = new CatOperateDialog(mActivity);
                closeCatDialog.setContentText(R.string.sure_to_closet_cat_tips)
                        .setTitleText(R.string.sure_to_closet_cat)
                        .setConfirmText(R.string.goto_close_cat)
                        .showContent(true)
                        .setMoreTips(null)
                        .setSimpleDialogClick(new SimpleDialogClick() {
                            @Override
                            public void onSure(String input) {
                                super.onSure(input);
                                closeCat();
                            }
                        });
                closeCatDialog.show();
                break;
            case R.id.rl_restart_cat://重启cat
            // Same pattern as the close case; rebooting starts only after confirmation.
            case R.id.mCatDriveRebootLL:
                CatOperateDialog restartCatDialog = new CatOperateDialog(mActivity);
                restartCatDialog.setContentText(R.string.sure_to_restart_cat_tips)
                        .setTitleText(R.string.sure_to_restart_cat)
                        .setConfirmText(R.string.goto_restart_cat)
                        .showContent(true)
                        .setMoreTips(null)
                        .setSimpleDialogClick(new SimpleDialogClick() {
                            @Override
                            public void onSure(String input) {
                                super.onSure(input);
                                restartCat();
                            }
                        });
                restartCatDialog.show();
                break;
            case R.id.unbindTv:
            case R.id.mCatDriveUnbindLL://解绑catdrive
                // The mining-permission check runs before any unbind dialog appears.
                startUnbind();
                break;
            case R.id.iv_indicator_light://灯光
                // The command sent is the opposite of the cached state; the icon changes only once
                // the request succeeds.
                if (isLighton) {
                    LightOperate(2);
                } else {
                    LightOperate(3);
                }
                break;
            case R.id.set_catname://设置catname
                Intent nameIntent = new Intent(this, SettingNameActivity.class);
                nameIntent.putExtra("name", SPUtils.getString("cat_name"));
                nameIntent.putExtra("type", 2);
                // onActivityResult ignores request code 0; the new name appears through onResume,
                // which reads "cat_name" again.
                startActivityForResult(nameIntent, 0);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reread on every resume so a name changed in SettingNameActivity shows up when the user
        // comes back.
        catName.setText(SPUtils.getString("cat_name"));
        catName.Focus();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the invite flow, started with code 100, triggers a reload.
        if (requestCode == 100) {
            getData();
        }
    }

    /**
     * Lists the allowed mode values for lint checks; SOURCE retention means it does not exist at
     * runtime.
     */
    @IntDef({GETING, SUCCESS_NORMAL, SUCCESS_INVITE, ERROR_CATOFFLINE, ERROR_NETERROR, ERROR_OTHER})
    @Retention(RetentionPolicy.SOURCE)
    private @interface mode {
    }

    /**
     * Sets each area's visibility for the current mode: loading shows only the animated text,
     * success shows the usage views, and every error mode shows the error tip.
     */
    private void changeMode() {
        switch (mode) {
            case GETING:
                useContainer.setVisibility(View.INVISIBLE);
                errorTv1.setVisibility(View.GONE);
                errorTipLayout.setVisibility(View.GONE);
                centerUseRl.setVisibility(View.GONE);
                calcultingTv.setVisibility(View.VISIBLE);
                String calcultTv = getString(R.string.calculteing);
                calcultingTv.setText(calcultTv);
                // Only the last three characters of the loading string bounce; for a 10-character
                // string that is indices 7 to 9.
                int start = calcultTv.length() - 3;
                int end = calcultTv.length();
                // Waves through the chosen characters on a 2000 ms loop until stopjumpbean stops
                // it.
                jumpingBeans = JumpingBeans.with(calcultingTv).makeTextJump(start, end).setIsWave(true).setLoopDuration(2000).build();
                break;
            case SUCCESS_NORMAL:
                // Stops the loading animation before showing the results.
                stopjumpbean();
                useContainer.setVisibility(View.VISIBLE);
                errorTv1.setVisibility(View.GONE);
                errorTipLayout.setVisibility(View.GONE);
                centerUseRl.setVisibility(View.VISIBLE);
                calcultingTv.setVisibility(View.GONE);
                break;
            // Same layout as SUCCESS_NORMAL; the two differ only in otherTv's text and what
            // tapping it does.
            case SUCCESS_INVITE:
                stopjumpbean();
                useContainer.setVisibility(View.VISIBLE);
                errorTv1.setVisibility(View.GONE);
                errorTipLayout.setVisibility(View.GONE);
                centerUseRl.setVisibility(View.VISIBLE);
                calcultingTv.setVisibility(View.GONE);
                break;
            case ERROR_CATOFFLINE:
            case ERROR_NETERROR:
            case ERROR_OTHER:
                // Every error mode shares one layout; errorTv1 and errorTv2 were filled in before
                // changeMode was called.
                stopjumpbean();
                useContainer.setVisibility(View.INVISIBLE);
                errorTv1.setVisibility(View.VISIBLE);
                errorTipLayout.setVisibility(View.VISIBLE);
                centerUseRl.setVisibility(View.GONE);
                calcultingTv.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Guarded because jumpingBeans stays null until the loading mode has run at least once.
     */
    private void stopjumpbean() {
        if (jumpingBeans != null) {
            jumpingBeans.stopJumping();
        }
    }

    /**
     * Writes used/total to showTv, then the free space as either a percentage or a size with its
     * unit in a separate view.
     */
    private void show() {
        showTv.setText(FileUtil.forMatSize(all_used) + "/" + FileUtil.forMatSize(cat_size));
        if (showpercent) {
            // With cat_size 800 and all_used 500: (800 - 500) * 100 / 800 = 37.5, shown as "37.5"
            // with the unit "%".
            float remaindPercent = (cat_size - all_used) * 100.0f / cat_size;
            String s = decimalFormat.format(remaindPercent);
            remaindSizeTv.setText(s);
            unitTv.setText("%");
        } else {
            // FormaterUtil splits the free space into a number and a unit, which go into the two
            // views.
            FormatSizeBean forMatSizeBean = FormaterUtil.formatSizeBean(cat_size - all_used);
            remaindSizeTv.setText(forMatSizeBean.getSize());
            unitTv.setText(forMatSizeBean.getUnit());
        }
    }

    /**
     * Builds three arc segments for the ring: the user's usage, other members' usage, and the
     * remaining used space. Each segment starts where the one before it ends.
     */
    private void setProgress() {
        float mePercent = me_used * 100.0f / cat_size;
        float otherPercent = other_used * 100.0f / cat_size;
        // The third share is whatever used space is not counted as the user's or the other
        // members'.
        float wakuangPercent = (all_used - me_used - other_used) * 100.0f / cat_size;
        List<CatProgressBean> list = new ArrayList<>();
        CatProgressBean meBean = new CatProgressBean();
        meBean.setColor(ContextCompat.getColor(this, R.color.catroom_progress_me));
        // Every ring is drawn from -90, and the later segments chain on through getEndAngle.
        meBean.setStratAngle(-90);
        // With cat_size 1000 and me_used 250 the share is 25%, so the sweep is 360 * 25 / 100 = 90
        // degrees.
        meBean.setWeepAngle(360 * mePercent / 100);
        list.add(meBean);

        CatProgressBean otherBean = new CatProgressBean();
        otherBean.setColor(ContextCompat.getColor(this, R.color.catroom_progress_other));
        otherBean.setStratAngle(meBean.getEndAngle());
        otherBean.setWeepAngle(360 * otherPercent / 100);
        list.add(otherBean);

        CatProgressBean wakuangBean = new CatProgressBean();
        wakuangBean.setColor(ContextCompat.getColor(this, R.color.catroom_progress_system));
        wakuangBean.setStratAngle(otherBean.getEndAngle());
        wakuangBean.setWeepAngle(360 * wakuangPercent / 100);
        list.add(wakuangBean);
        progressView.setProgressBeanList(list);
    }

    /**
     * Fetches the mining permission state first, because the unbind dialog's warnings and content
     * depend on it.
     */
    private void startUnbind() {
        CatOperateUtils.getMiningPermission(this, TAG, new CatOperatInterface.getMiningPermissionCallBack() {
            @Override
            public void onReturnSuccess(BaseResp<RespOpentData> respMinningOpentData) {
                List<String> tipsList = new ArrayList<>();
                CatOperateDialog unbindDialog = new CatOperateDialog(mActivity);

                //开启挖矿状态
                if (MiningOpenType.OPEN.equals(respMinningOpentData.data.getState())) {
                    //如果只有一只猫
                    if (respMinningOpentData.data.cats == 1) {
                        // When mining is open and the account has exactly one cat, an extra
                        // warning goes at the top of the list.
                        tipsList.add(CatRoomActivity.this.getResources().getString(R.string.catdrive_tip5));
                    }
                    tipsList.add(CatRoomActivity.this.getResources().getString(R.string.catdrive_tip1));
                    tipsList.add(CatRoomActivity.this.getResources().getString(R.string.catdrive_tip2));
                    tipsList.add(CatRoomActivity.this.getResources().getString(R.string.catdrive_tip3));
                    // In the mining case the content text is hidden and only the tips are shown.
                    unbindDialog.showContent(false);
                } else {
                    // Without open mining the dialog warns that account info and device data will
                    // be deleted, and shows its content text.
                    tipsList.add(CatRoomActivity.this.getResources().getString(R.string.delete_account_info));
                    tipsList.add(CatRoomActivity.this.getResources().getString(R.string.delete_cat_data));
                    unbindDialog.showContent(true);
                }
                unbindDialog.setContentText(R.string.unbind_cat_release_data)
                        .setTitleText(R.string.sure_to_unbind_cat)
                        .setConfirmText(CatRoomActivity.this.getString(R.string.goto_unbind_cat), CatRoomActivity.this.getString(R.string.goto_unbind_cat), 10L)
                        .setMoreTips(tipsList)
                        .setSimpleDialogClick(new SimpleDialogClick() {
                            @Override
                            public void onSure(String input) {
                                super.onSure(input);
                                // The unbind request is sent only once the user confirms.
                                unBindCat();
                            }
                        });
                unbindDialog.show();
            }


            // On failure nothing is shown and no dialog appears.
            @Override
            public void onError(ErrorBean error) {

            }
        });

    }

    /**
     * Shows a loading dialog, posts "reboot" to the device system URL, and dismisses the dialog on
     * success or failure.
     */
    private void restartCat() {
        final LoadingDialog loadingDialog = new LoadingDialog(mActivity);
        loadingDialog.showTitle(R.string.restarting);
        loadingDialog.show();
        Map<String, Object> mapBody = new HashMap<>();
        mapBody.put("method", "reboot");
        mapBody.put("session", FileManager.session);
        Map<String, String> params = new HashMap<>();
        mapBody.put("params", params);
        final String bodyString = new Gson().toJson(mapBody);
        NetUtil.getInstance().post(FileManager.catSysUrl, TAG, bodyString, new CallBack() {

            @Override
            public void onNetRequestSuccess(String response, Call call, Response mResponse) {
                LogE("restart_onSuccess: " + response);
                loadingDialog.dismiss();
                // The success toast only means the request was accepted; this code does not wait
                // for the device to come back.
                showToast(R.string.restartsuccess);
            }

            @Override
            protected void onNetRequestError(String code, ErrorBean errorBean) {
                super.onNetRequestError(code, errorBean);
                loadingDialog.dismiss();
            }

            @Override
            protected boolean enableShowToastOnError() {
                // On failure the base callback shows its error toast.
                return true;
            }
        });
    }

    /**
     * Works like restartCat, but sends "halt" to power the device off.
     */
    private void closeCat() {
        final LoadingDialog loadingDialog = new LoadingDialog(mActivity);
        loadingDialog.showTitle(R.string.closing);
        loadingDialog.show();
        Map<String, Object> mapBody = new HashMap<>();
        mapBody.put("method", "halt");
        mapBody.put("session", FileManager.session);
        Map<String, String> params = new HashMap<>();
        mapBody.put("params", params);
        final String bodyString = new Gson().toJson(mapBody);
        NetUtil.getInstance().post(FileManager.catSysUrl, TAG, bodyString, new CallBack() {

            @Override
            public void onNetRequestSuccess(String response, Call call, Response mResponse) {
                LogE("close_onSuccess: " + response);
                loadingDialog.dismiss();
                showToast(R.string.closecatdrive);
            }

            @Override
            protected void onNetRequestError(String code, ErrorBean errorBean) {
                super.onNetRequestError(code, errorBean);
                loadingDialog.dismiss();
            }

            @Override
            protected boolean enableShowToastOnError() {
                return true;
            }
        });
    }

    /**
     * Posts the unbind request with the session and phone device id, then queries the remaining
     * cat list to decide where to go next. With no usable cat left, unBindDeleteAll clears
     * everything and restarts at the splash screen. When the first remaining cat has usable
     * details, the app switches to it.
     */
    private void unBindCat() {
        final LoadingDialog loadingDialog = new LoadingDialog(mActivity);
        loadingDialog.showTitle(R.string.unbounding);
        loadingDialog.show();
        Map<String, Object> mapBody = new HashMap<>();
        mapBody.put("method", "cat_unbund");
        mapBody.put("session", FileManager.getSession());
        mapBody.put("deviceId", CommonUtil.getDeviceId());
        Map<String, String> params = new HashMap<>();
        mapBody.put("params", params);
        final String bodyString = new Gson().toJson(mapBody);
        NetUtil.getInstance().post(FileManager.userUrl, TAG, bodyString, new CallBack() {
            @Override
            public void onNetRequestSuccess(String bodyString, Call mCall, Response mResponse) throws JSONException {
                loadingDialog.dismiss();
                // The member count saved in initData is sent along, falling back to 1 when none
                // was saved.
                SensorsUtils.exitCatDrive("unbind",FileManager.getCatSn(),"1000000000000",SPUtils.getInt("membernum",1)+"");
                showToast(CatRoomActivity.this.getResources().getString(R.string.unbind_success));
                //查询cat列表数据
                NetUtil.getInstance().post(FileManager.centercontroller, CatRoomActivity.this.TAG, new Gson().toJson(CatOperateUtils.catListMap()), new ConvertCallBack<ConvertBean<SnListBean>, SnListBean>() {
                    @Override
                    public void onNetRequestSuccess(SnListBean catnum, Call mCall, Response mResponse) {
                        List<SnListBean.SnBeanDetail> snLists = catnum.getSnList();
                        // With no cats left on the account, everything is cleared.
                        if (snLists.isEmpty()) {
                            unBindDeleteAll();
                        } else {
                            final CatDetailBean catdetail = snLists.get(0).getCatDetail();
                            if (catdetail != null && catdetail.isUseful()) {  //catDetail获取到, 就是说切换猫
                                Dbutils.ClearCacheWithChangeCatDrive(mActivity);
                                // Must run before catsn is cleared below, because it uses the
                                // current serial to find the database to remove.
                                Dbutils.clearDb(FileManager.getCatSn(), false);
                                final ChangeStateDialog dialog = new ChangeStateDialog(mActivity);
                                dialog.setMessage(mActivity.getResources().getString(R.string.changeingcatdrive));
                                dialog.show();

                                // The 3000 ms delay keeps the switching dialog on screen before
                                // the app restarts.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            dialog.dismiss();
                                            FileManager.catsn = "";
                                            // The new cat's details are cached before MainActivity
                                            // starts, so it opens on that device.
                                            CommonUtil.initCatdetailCache(catdetail);
                                            CommonUtil.setIsIneerWifi(false, "");
                                            // Blocks the current thread for 200 ms before this
                                            // screen finishes.
                                            SystemClock.sleep(200);
                                            mActivity.finish();
                                            Intent intent = new Intent(mActivity, MainActivity.class);
                                            // NEW_TASK together with CLEAR_TASK removes every
                                            // existing activity, so MainActivity starts in a fresh
                                            // task.
                                            intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            mActivity.startActivity(intent);
                                        } catch (Exception e) {
                                            LogUtils.LogE(e.getMessage());
                                            e.printStackTrace();
                                        }
                                    }
                                }, 3000);
                            } else {
                                // A first entry with missing or unusable details is handled like
                                // an empty list.
                                unBindDeleteAll();
                            }
                        }
                    }

                    @Override
                    protected boolean enableShowToastOnError() {
                        return false;
                    }

                    @Override
                    protected void onNetRequestError(String code, ErrorBean errorBean) {
                        super.onNetRequestError(code, errorBean);
                        // If the cat list cannot be loaded after a successful unbind, the app
                        // falls back to clearing everything.
                        unBindDeleteAll();
                    }
                });
            }

            @Override
            protected boolean enableShowToastOnError() {
                // Automatic error toasts are off; only the code checked below gets a message.
                return false;
            }

            @Override
            public void onNetRequestError(String code, ErrorBean errorBean) {
                super.onNetRequestError(code, errorBean);
                loadingDialog.dismiss();
                // Code "-80001" tells the user to remove the members first; any other error just
                // closes the loading dialog.
                if ("-80001".equals(errorBean.getCode())) {
                    CustomToast.makeText(CatRoomActivity.this.mActivity, R.string.please_delete_member).show();
                }
            }
        });
    }

    /**
     * Clears the cached data through Dbutils, then restarts at SplashActivity in a new task with
     * the old activities removed.
     */
    private void unBindDeleteAll() {
        Dbutils.ClearCache(CatRoomActivity.this.mActivity, true, true);
        Intent SplashIntent = new Intent(CatRoomActivity.this.mActivity, SplashActivity.class);
        SplashIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        CatRoomActivity.this.startActivity(SplashIntent);
    }

    @Override
    public void onBackPressed() {
        // Every back press goes through finishWithReturn, so the caller always gets a result.
        finishWithReturn();
    }

    private void finishWithReturn(){
        Intent intent = new Intent();
        // May be null if no data was ever loaded; the caller receives whatever is current.
        intent.putExtra("catdatabean", mDataBean);
        setResult(RESULT_OK, intent);
        finish();
    }
}
