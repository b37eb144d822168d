/*
 * Takes the user through formatting the device disk and waiting for the device to come back
 * online. The field MODE holds the current state, and changeMode shows the panel for it; network
 * callbacks and Handler messages move MODE forward. Once a format request is accepted, the Handler
 * polls format progress every 5 s for up to 30 minutes from lastStateTime. After that it shows a
 * restart notice, switches to a rebooting panel 5 s later, and polls online status every 5 s for
 * up to 10 minutes. Once the device is online, it waits 5 s and runs a two-step user sync that
 * ends on the success panel or the reboot-failed panel.
 */
package com.jalterel.catdrive.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.jalterel.catdrive.bean.CatHDMemberBean;
import com.jalterel.catdrive.bean.CatStatusBean;
import com.jalterel.catdrive.core.http.vo.BaseResp;
import com.jalterel.catdrive.core.bean.ConvertBean;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.core.util.CommonKey;
import com.jalterel.catdrive.customdialog.FormatHdDialog;
import com.jalterel.catdrive.customdialog.SimpleDialogClick;
import com.jalterel.catdrive.projo.eventbus.CatHDStateMessage;
import com.jalterel.catdrive.util.CatOperatInterface;
import com.jalterel.catdrive.util.CatOperateUtils;
import com.jalterel.catdrive.utils.CustomToast;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.utils.net.CallBack;
import com.jalterel.catdrive.utils.net.ConvertCallBack;
import com.jalterel.catdrive.utils.net.NetUtil;
import com.jalterel.catdrive.view.widget.ConfirmTextView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.GifImageView;

public class FormatCatHDActivity extends APPBaseActivity {

    //格式化最大等待时间
    private static final long FORMAT_MAXTIME = 30 * 60 * 1000;
    //连接猫盘最大等待时间
    private static final long ONLINE_MAXTIME = 10 * 60 * 1000;
    /**
     * How long the restart notice stays before the rebooting panel replaces it: 5 * 1000 = 5000
     * ms.
     */
    private static final long REBOOT_START_SHOWTIME = 5 * 1000;
    @BindView(R.id.wouldRestartLinear)
    LinearLayout wouldRestartLinear;
    @BindView(R.id.operateLinear)
    LinearLayout operateLinear;
    @BindView(R.id.operateTv)
    TextView operateTv;
    @BindView(R.id.operateTipTv)
    TextView operateTipTv;
    @BindView(R.id.initgifview)
    GifImageView initGifView;
    @BindView(R.id.formationTipTv)
    TextView formatTipTv;
    @BindView(R.id.initLinear)
    LinearLayout initLinear;
    @BindView(R.id.initTv)
    TextView initTv;
    @BindView(R.id.initTipTv)
    TextView initTipTv;
    @BindView(R.id.catLogoImg)
    ImageView catLogoImg;
    @BindView(R.id.initfailedtv)
    TextView failedTipTv;
    @BindView(R.id.connectKefuTv)
    TextView connectKefuTv;
    @BindView(R.id.confirmTv)
    ConfirmTextView mConfirmTextView;
    @BindView(R.id.successlayout)
    RelativeLayout successLayout;
    /**
     * Values for MODE; each has one case in changeMode that decides which of the four containers
     * is visible and what text they show.
     */
    private static final int MODE_INIT_FORMAT_NEED = 2;
    private static final int MODE_INIT_FORMATING = 3;
    private static final int MODE_INIT_FORMAT_FAILED = 4;
    private static final int MODE_INIT_REBOOT_WOULD = 5;
    private static final int MODE_INIT_REBOOTING = 6;
    private static final int MODE_INIT_REBOOT_FAILED = 7;
    private static final int MODE_INIT_SUCCESS = 8;
    /**
     * Handler message codes, separate from the MODE values; onDestroy removes pending messages
     * with these codes.
     */
    private static final int GET_FORMAT_STATE = 10;
    private static final int GET_CONTECT_STATE = 12;
    private static final int SYNCUSER = 13;
    /**
     * Every transition assigns MODE and then calls changeMode. onViewClicked and onBackPressed
     * also read MODE to decide what a tap or the back key does.
     */
    private int MODE = MODE_INIT_FORMAT_NEED;
    /**
     * Both URLs stay empty until initView builds them from the stored API base.
     */
    private String CatHdStateUrl = "";
    private String CatHdFormatResultUrl = "";
    private String apiUrl;
    private String sn;
    /**
     * Start of the current wait window. It is set when a format request is accepted, when
     * formatting reports "success", and when a reconnect retry starts; it is compared against
     * FORMAT_MAXTIME and ONLINE_MAXTIME.
     */
    private long lastStateTime;

    /**
     * Created as a field with no explicit Looper, so it runs on the thread that builds the
     * activity, the main thread. This lets the callbacks below touch views and MODE directly.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case GET_FORMAT_STATE:
                    // One progress poll against the /oneapi/sys URL, with a body built from
                    // hdFormatProgressMap(sn). Error toasts are switched off, so failed polls stay
                    // silent and only lead to a retry.
                    NetUtil.getInstance().post_not_addsn(CatHdFormatResultUrl, TAG, new Gson().toJson(CatOperateUtils.hdFormatProgressMap(sn)),
                            new ConvertCallBack<ConvertBean<String>, String>() {

                                @Override
                                protected boolean enableShowToastOnError() {
                                    return false;
                                }

                                @Override
                                protected void onNetRequestError(String code, ErrorBean errorBean) {
                                    super.onNetRequestError(code, errorBean);
                                    // A failed request counts as "not finished yet", so polling
                                    // continues until the 30-minute window runs out.
                                    calculteGetFormatResultTime();
                                }

                                @Override
                                public void onNetRequestSuccess(String json, Call call, Response response) {
                                    // "success" ends formatting. The method shows step 4 and
                                    // resets lastStateTime so the 10-minute online limit counts
                                    // from here. It schedules the first online check in 20 s,
                                    // shows the restart notice, and switches to the rebooting
                                    // panel after 5 s.
                                    if (TextUtils.equals(json, "success")) {
                                        formatingState(4);
                                        lastStateTime = System.currentTimeMillis();
                                        mHandler.sendEmptyMessageDelayed(GET_CONTECT_STATE, 20 * 1000);
                                        MODE = MODE_INIT_REBOOT_WOULD;
                                        changeMode();
                                        mHandler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                MODE = MODE_INIT_REBOOTING;
                                                changeMode();
                                            }
                                        }, REBOOT_START_SHOWTIME);


                                    } else {
                                        // The replies "umount", "inode" and "block" map to steps
                                        // 1, 2 and 3 of formatingState. Any other reply leaves the
                                        // shown step unchanged, but polling still continues.
                                        if (TextUtils.equals(json, "umount")) {
                                            formatingState(1);
                                        } else if (TextUtils.equals(json, "inode")) {
                                            formatingState(2);
                                        } else if (TextUtils.equals(json, "block")) {
                                            formatingState(3);
                                        }
                                        calculteGetFormatResultTime();
                                    }
                                }
                            });
                    break;
                case GET_CONTECT_STATE:
                    connectState();
                    break;
                case SYNCUSER:
                    syncUsers();
                    break;
            }
        }
    };

    /**
     * Schedules the next progress poll in 5 s while less than 1,800,000 ms have passed since
     * lastStateTime; otherwise it shows the format-failed panel. For example, a poll that fails
     * 1,799,000 ms in schedules another; the next failure, 1,804,000 ms in, ends polling.
     */
    private void calculteGetFormatResultTime() {
        if (System.currentTimeMillis() - lastStateTime < FORMAT_MAXTIME) {
            mHandler.sendEmptyMessageDelayed(GET_FORMAT_STATE, 5000);
        } else {
            MODE = MODE_INIT_FORMAT_FAILED;
            changeMode();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        barColor = R.color.transparent;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_format_cat_hd);
        ButterKnife.bind(this);
        // Must run before any request, because it fills sn, apiUrl and both endpoint URLs.
        initView();
        getCatHDState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the queued poll messages stops them from firing network requests and view
        // updates after the activity is destroyed.
        mHandler.removeMessages(GET_FORMAT_STATE);
        mHandler.removeMessages(GET_CONTECT_STATE);
        mHandler.removeMessages(SYNCUSER);
    }

    private void initView() {
        apiUrl = SPUtils.getString(CommonKey.API_URL());
        sn = FileManager.getCatSn();
        // The /oneapi/file URL is the one passed to FormatCatHD to start formatting; progress is
        // read from the /oneapi/sys URL.
        CatHdStateUrl = apiUrl + "/oneapi/file";
        CatHdFormatResultUrl = apiUrl + "/oneapi/sys";
    }

    /**
     * The screen always opens in the "format needed" state; no request is made until the user
     * confirms.
     */
    private void getCatHDState() {
        MODE = MODE_INIT_FORMAT_NEED;
        changeMode();
    }

    /**
     * Checks whether the device is online through FileManager.userUrl. On success it waits 5 s and
     * then runs syncUsers. On error it retries every 5 s until 600,000 ms have passed since
     * lastStateTime; after that it shows reboot failed, toasting the server message only for code
     * -44001.
     */
    private void connectState() {
        CatOperateUtils.getCatOnline(FileManager.userUrl, TAG, false, sn, new CatOperatInterface.getCatStatusCallback() {
            @Override
            public void onReturnSuccess(CatStatusBean.DataBean data) {
                mHandler.sendEmptyMessageDelayed(SYNCUSER, 5 * 1000);
            }

            @Override
            public void onError(ErrorBean errorBean) {
                if (System.currentTimeMillis() - lastStateTime < ONLINE_MAXTIME) {
                    mHandler.sendEmptyMessageDelayed(GET_CONTECT_STATE, 5 * 1000);
                } else {
                    if ("-44001".equals(errorBean.getCode())) {
                        CustomToast.makeText(mActivity, errorBean.getMsg()).show();
                    }
                    MODE = MODE_INIT_REBOOT_FAILED;
                    changeMode();
                }
            }
        });
    }

    /**
     * Every case sets all four containers, so exactly one of them is visible afterwards. An
     * unknown MODE changes nothing. The init panel is shared by the needed, format-failed and
     * reboot-failed states with different texts and button labels, and the contact text is shown
     * only in the two failure states.
     */
    private void changeMode() {
        switch (MODE) {
            case MODE_INIT_FORMAT_NEED:
                wouldRestartLinear.setVisibility(View.GONE);
                operateLinear.setVisibility(View.GONE);
                successLayout.setVisibility(View.GONE);
                initLinear.setVisibility(View.VISIBLE);
                initTv.setText(R.string.catdrive_inithd_need);
                initTipTv.setText(R.string.catdrive_inithd_tip1);
                mConfirmTextView.setText(R.string.catdrive_init_sure);
                connectKefuTv.setVisibility(View.GONE);
                failedTipTv.setVisibility(View.VISIBLE);
                break;
            case MODE_INIT_FORMATING:
                // The formatting panel always starts at step 1; later steps come from the progress
                // replies.
                formatingState(1);
                break;
            case MODE_INIT_FORMAT_FAILED:
                wouldRestartLinear.setVisibility(View.GONE);
                operateLinear.setVisibility(View.GONE);
                successLayout.setVisibility(View.GONE);
                initLinear.setVisibility(View.VISIBLE);
                initTv.setText(R.string.catdrive_inithd_failed);
                initTipTv.setText(R.string.catdrive_inithd_failed_tip);
                mConfirmTextView.setText(R.string.catdrive_init_again);
                connectKefuTv.setVisibility(View.VISIBLE);
                failedTipTv.setVisibility(View.GONE);
                break;
            case MODE_INIT_REBOOT_WOULD:
                wouldRestartLinear.setVisibility(View.VISIBLE);
                operateLinear.setVisibility(View.GONE);
                successLayout.setVisibility(View.GONE);
                initLinear.setVisibility(View.GONE);
                break;
            case MODE_INIT_REBOOTING:
                wouldRestartLinear.setVisibility(View.GONE);
                operateLinear.setVisibility(View.VISIBLE);
                successLayout.setVisibility(View.GONE);
                initLinear.setVisibility(View.GONE);
                // INVISIBLE keeps the tip's space in the layout; formatingState makes it visible
                // again.
                formatTipTv.setVisibility(View.INVISIBLE);
                operateTv.setText(R.string.catdrive_inithd_rebooting);
                operateTipTv.setText(R.string.catdrive_reboot_ingtip);
                break;
            case MODE_INIT_REBOOT_FAILED:
                wouldRestartLinear.setVisibility(View.GONE);
                operateLinear.setVisibility(View.GONE);
                successLayout.setVisibility(View.GONE);
                initLinear.setVisibility(View.VISIBLE);
                initTv.setText(R.string.catdrive_reboot_failed);
                initTipTv.setText(R.string.catdrive_reboot_failedtip);
                mConfirmTextView.setText(R.string.retry);
                connectKefuTv.setVisibility(View.VISIBLE);
                failedTipTv.setVisibility(View.GONE);
                break;
            case MODE_INIT_SUCCESS:
                wouldRestartLinear.setVisibility(View.GONE);
                operateLinear.setVisibility(View.GONE);
                initLinear.setVisibility(View.GONE);
                successLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Shows the formatting panel with num inserted into the formatstate_show string. The Handler
     * calls it directly for steps 1 to 4 without changing MODE.
     */
    private void formatingState(int num) {
        wouldRestartLinear.setVisibility(View.GONE);
        operateLinear.setVisibility(View.VISIBLE);
        successLayout.setVisibility(View.GONE);
        initLinear.setVisibility(View.GONE);
        operateTv.setText(R.string.catdrive_inithd_ing);
        operateTipTv.setText(R.string.catdrive_inithd_tip2);
        formatTipTv.setVisibility(View.VISIBLE);
        formatTipTv.setText(getString(R.string.formatstate_show, num));
    }

    /**
     * What the confirm button does depends on MODE. It does nothing in modes without a case here,
     * such as formatting or rebooting.
     */
    @OnClick({R.id.confirmTv, R.id.goincatdrivetv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirmTv:
                switch (MODE) {
                    // After a failure this case sends a format request at once, without the confirm
                    // dialog.
                    case MODE_INIT_FORMAT_FAILED:
                        CatOperateUtils.FormatCatHD(mActivity, TAG, CatHdStateUrl, sn, new CatOperatInterface.FormatCatHDCallBack() {
                            @Override
                            public void onSuccess(BaseResp resp) {
                                // A response with result false is handled the same as a network
                                // error. On acceptance, the first progress poll comes 2 s later.
                                if (resp.result) {
                                    lastStateTime = System.currentTimeMillis();
                                    MODE = MODE_INIT_FORMATING;
                                    changeMode();
                                    mHandler.sendEmptyMessageDelayed(GET_FORMAT_STATE, 2 * 1000);
                                } else {
                                    MODE = MODE_INIT_FORMAT_FAILED;
                                    changeMode();
                                }
                            }

                            @Override
                            public void onError(ErrorBean error) {
                                MODE = MODE_INIT_FORMAT_FAILED;
                                changeMode();
                            }
                        });
                        break;
                    // First attempt: FormatHdDialog must be confirmed. Its onSure sends the same
                    // request and handles the result the same way as the failure case above.
                    case MODE_INIT_FORMAT_NEED:
                        FormatHdDialog dialog = new FormatHdDialog(mActivity);
                        dialog.show();
                        dialog.setOnDialogClick(new SimpleDialogClick() {
                            @Override
                            public void onSure(String text) {
                                super.onSure(text);
                                CatOperateUtils.FormatCatHD(mActivity, TAG, CatHdStateUrl, sn, new CatOperatInterface.FormatCatHDCallBack() {
                                    @Override
                                    public void onSuccess(BaseResp resp) {
                                        if (resp.result) {
                                            lastStateTime = System.currentTimeMillis();
                                            MODE = MODE_INIT_FORMATING;
                                            changeMode();
                                            mHandler.sendEmptyMessageDelayed(GET_FORMAT_STATE, 2 * 1000);
                                        } else {
                                            MODE = MODE_INIT_FORMAT_FAILED;
                                            changeMode();
                                        }

                                    }

                                    @Override
                                    public void onError(ErrorBean error) {
                                        MODE = MODE_INIT_FORMAT_FAILED;
                                        changeMode();
                                    }
                                });
                            }
                        });
                        break;
                    case MODE_INIT_REBOOT_FAILED://检测重连猫盘是否成功
                        // A retry starts a new 10-minute window from now and checks online status
                        // at once rather than after a delay.
                        MODE = MODE_INIT_REBOOTING;
                        changeMode();
                        lastStateTime = System.currentTimeMillis();
                        connectState();
                        break;
                }
                break;
            case R.id.goincatdrivetv:
                // Posts a CatHDStateMessage on the default EventBus before closing, so any
                // subscriber hears about the finished format.
                EventBus.getDefault().post(new CatHDStateMessage());
                finish();
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // Back is ignored while formatting, waiting for the restart or rebooting, so the flow
        // cannot be left half done; in the other modes it behaves normally.
        if (MODE == MODE_INIT_FORMATING || MODE == MODE_INIT_REBOOTING || MODE == MODE_INIT_REBOOT_WOULD) {
            return;
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Two-step sync. It sends change_hd_info with the current session; if the reply holds a
     * non-empty hid, it sends change_hd_confirm with that hid. A confirm success shows the success
     * panel. An empty hid or any error shows reboot failed, except error code -50001 on the first
     * request, which is treated as success.
     */
    private void syncUsers() {
        Map<String, Object> map = new HashMap<>();
        map.put("method", "change_hd_info");
        map.put("session", FileManager.getSession());
        // An empty params map serializes to {} in the JSON body.
        map.put("params", new HashMap<>());
        NetUtil.getInstance().post(FileManager.userUrl, TAG, new Gson().toJson(map), new ConvertCallBack<ConvertBean<CatHDMemberBean>, CatHDMemberBean>() {

            @Override
            protected boolean enableShowToastOnError() {
                return false;
            }


            @Override
            public void onNetRequestSuccess(CatHDMemberBean data, Call call, Response response) {
                final String hid = data.getHid();
                if (!TextUtils.isEmpty(hid)) {
                    Map<String, String> hidMap = new HashMap<>();
                    hidMap.put("hid", hid);
                    Map<String, Object> confirmMap = new HashMap<>();
                    confirmMap.put("method", "change_hd_confirm");
                    confirmMap.put("session", FileManager.getSession());
                    confirmMap.put("params", hidMap);
                    // The confirm request carries the hid from the first reply, so it can only run
                    // after change_hd_info succeeds.
                    NetUtil.getInstance().post(FileManager.userUrl, TAG, new Gson().toJson(confirmMap), new CallBack() {
                        @Override
                        protected boolean enableShowToastOnError() {
                            return false;
                        }

                        @Override
                        public void onNetRequestSuccess(String json, Call call, Response response) throws Exception {
                            MODE = MODE_INIT_SUCCESS;
                            changeMode();
                        }

                        @Override
                        protected void onNetRequestError(String code, ErrorBean errorBean) {
                            super.onNetRequestError(code, errorBean);
                            MODE = MODE_INIT_REBOOT_FAILED;
                            changeMode();
                        }
                    });
                } else {
                    MODE = MODE_INIT_REBOOT_FAILED;
                    changeMode();
                }
            }

            @Override
            protected void onNetRequestError(String code, ErrorBean errorBean) {
                super.onNetRequestError(code, errorBean);
                if ("-50001".equals(errorBean.getCode())) {
                    MODE = MODE_INIT_SUCCESS;
                    changeMode();
                } else {
                    MODE = MODE_INIT_REBOOT_FAILED;
                    changeMode();
                }
            }
        });
    }
}
