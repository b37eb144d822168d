/*
 * Bridges a WebView page to native code: the page calls halosBridge with a type and JSON params,
 * and answers go back by running page functions such as token_infoBakFun through javascript: URLs.
 * For open_packet, the packet id is checked over HTTP, and a reward video plays while a background
 * thread turns a progress ring in a popup over adActivity. A verified reward unlocks the popup
 * icon, and tapping it plants the packet and reports its id to the page. Login, sharing, status
 * bar style and a feed ad in a FrameLayout are handled too, with the WebView, popup views, packet
 * id and ad flags held in statics shared by all instances.
 */
package com.jalterel.catdrive.hongbao;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.OpenAuthTask;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.jalterel.catdrive.MyApplication;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.core.util.ScreenUtils;
import com.jalterel.catdrive.hongbao.utils.CompletedView;
import com.jalterel.catdrive.hongbao.utils.EnumUtils;
import com.jalterel.catdrive.hongbao.utils.HttpCallBack;
import com.jalterel.catdrive.hongbao.utils.HttpUtils;
import com.jalterel.catdrive.hongbao.utils.UserUtils;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.TTAdManagerHolder;
import com.jalterel.catdrive.utils.share.UMengShareUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GoldMiningJS {

    /**
     * Cast to Activity for runOnUiThread, showing the reward video, the dislike dialog, the Alipay
     * task and finish, so it must be an Activity for those paths.
     */
    public Context context;
    /**
     * Static, so the constructor and setWebView on any instance replace the one WebView that every
     * static helper and callback writes to.
     */
    private static WebView webView;
    private   IWXAPI api;

    private final String TAG = "GoldMiningJS";

    /**
     * Set by open_adv and cleared by close_adv; tells onRenderSuccess whether a newly rendered
     * feed ad should be attached to frameLayout at once.
     */
    private   Boolean isShowAdIng = false;

    private  static  Boolean isBack = false;

    /**
     * Popup views found in setAdActivity; they stay null until it has run.
     */
    private static ImageView imgBg,imgIcon,imgMsg;

    private static  String mSn = null;

    /**
     * 30*60/10 = 180 progress steps per lap of the ring; at 300 ms per step a lap takes at least
     * 54 seconds.
     */
    private static   int mTotalProgress = 30*60/10;
    /**
     * Ring position, written by the progress thread and read on the UI thread in updateLoadView.
     */
    private static   int mCurrentProgress = 0;

    /**
     * isRunAd is true while the reward video runs and keeps the progress thread looping. isClick
     * is set only by adFinsh and gates the icon tap, which clears it again so one reward plants
     * one packet.
     */
    private static Boolean isRunAd = false;
    private static Boolean isClick = false;


    private static Activity adActivity;
    private static CompletedView mTasksView;
    static private ViewGroup contentView;

    /**
     * Packet id from the last open_packet call, reused by the icon tap to plant that same packet.
     */
    private static   String adId;


    private static LinearLayout linearAd;

    /**
     * The ad client must be created before loadListAd, which uses mTTAdNative at once to start
     * fetching a feed ad, so one may already be rendered when the page sends open_adv.
     */
    public GoldMiningJS(Context context, WebView webView) {
        this.context = context;
        GoldMiningJS.webView = webView;
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        TTAdManager ttAdManager = TTAdManagerHolder.get();
        TTAdManagerHolder.get().requestPermissionIfNecessary(context);
        mTTAdNative = ttAdManager.createAdNative(context.getApplicationContext());
        api.registerApp("YOUR_WECHAT_APP_ID");
        loadListAd("945016736");
    }

    /**
     * Prepares the flags for a new video: the ring may run, and the icon stays locked until
     * adFinsh.
     */
    public static void initAd(){
        isRunAd = true;
        isClick = false;
    }
    /**
     * Called from onRewardVerify. It swaps in the finished icon, unlocks the tap and stops the
     * progress thread. imgIcon is only assigned in setAdActivity, so that must have run first.
     */
    public static void adFinsh(){
        imgIcon.setImageResource(R.mipmap.ad_finsh);
        isClick = true;
        isRunAd = false;


    }
    /**
     * Asks the page to reload its data. The payload is constant and holds none of the characters
     * escapeJsString rewrites, so it is sent as written. Does nothing while no WebView is set.
     */
    public static  void updateView(){

        if (webView != null) {
            webView.loadUrl("javascript:refreshData('" + "{\"msg\":\"refreshData\",\"data\":{},\"code\":0}" + "')");
        }

    }



    /**
     * Lays the popup over the activity's content view and wires its two tap targets. The ring
     * restarts from 0 here, the only place that resets it after a finished run.
     */
    public static void setAdActivity(Activity activity){
        adActivity = activity;

        contentView = (ViewGroup) adActivity.findViewById(android.R.id.content);
        TextView textView = new TextView(adActivity);
        textView.setTextColor(Color.RED);
        textView.setText(adActivity.getClass().getSimpleName());


        // The popup fills the whole content view, so it covers everything beneath it.
        View view = LayoutInflater.from(adActivity).inflate(R.layout.popup_menju, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentView.addView(view, layoutParams);
        mTasksView = (CompletedView) view.findViewById(R.id.tasks_view);
        mCurrentProgress = 0;
        imgBg = (ImageView)view.findViewById(R.id.popImg_bg);
        imgMsg = (ImageView) view.findViewById(R.id.pm_imgAdLoad);
        imgIcon = (ImageView) view.findViewById(R.id.popM_img_icon);
        linearAd = (LinearLayout) view.findViewById(R.id.pop_linearAd);

        initAd();


        // The stored flag has length 0 only before the first save below, so the full popup with
        // its backdrop stays up once. On every later call the backdrop is hidden at once with
        // hiddenView(0).
        if (UserUtils.getString("loadAdFirst","").length() !=0) {
            hiddenView(0);
        }

        UserUtils.saveString("loadAdFirst","1");


        // Tapping the backdrop hides it and the loading image; with type 0 the ad area stays
        // visible.
        imgBg.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

                hiddenView(0);
            }
        });

        // Taps are ignored until adFinsh has set isClick. Clearing it before the request stops a
        // second tap from planting the same packet twice while the first is in flight.
        imgIcon.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (isClick == false) {
                    return;
                }
                isClick = false;

                isRunAd = false;
                hiddenView(1);

                // Plants the packet stored in adId. On success the returned value goes to the page
                // as plantPacketId; on failure the returned object's text is shown in a toast.
                HttpUtils.getInstance().sendPlant(new HttpCallBack() {
                    @Override
                    public void backState(Object object, EnumUtils.EnumHttp enumHttp) {

                        if (enumHttp == EnumUtils.EnumHttp.ReqSuccess) {

                            Toast.makeText(MyApplication.getContext(), "红包已种下,20分钟后收取", Toast.LENGTH_SHORT).show();
                            try {
                                // JSONObject.quote turns the value into a JSON string literal, and
                                // escapeJsString then keeps the whole JSON intact inside the
                                // single-quoted JS argument; a value it's becomes "it's" in the
                                // JSON and "it\'s" in the URL.
                                webView.loadUrl("javascript:open_packetBakFun('" + escapeJsString("{\"msg\":\"open_packet\",\"data\":{\"plantPacketId\":" + JSONObject.quote(String.valueOf(object)) + "},\"code\":0}") + "')");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(MyApplication.getContext(), object.toString(), Toast.LENGTH_SHORT).show();
                        }

                    }
                }, adId);



            }
        });



    }
    public static void setBackState(Boolean ret){

        isBack = ret;

    }

    private FrameLayout frameLayout;
    public void setFrameLayoutBg(FrameLayout frameLayout) {
        this.frameLayout = frameLayout;
    }

    /**
     * Assigns the static WebView through this, so it replaces the WebView for every instance and
     * static helper.
     */
    public void setWebView(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }


    /**
     * Passes a WeChat login code to the page's login_thirdBakFun with type wechat, quoted and
     * escaped the same way as the plant result.
     */
    public static  void sendWX(String code){
        if (webView != null) {
            try {
                webView.loadUrl("javascript:login_thirdBakFun('" + escapeJsString("{\"msg\":\"login_third\",\"data\":{\"code\":" + JSONObject.quote(code) + ",\"type\":\"wechat\"},\"code\":0}") + "')");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Only imgMsg is null-checked; the other popup views are assigned together with it in
     * setAdActivity, so they are set whenever it is. Type 1 also hides the ad area, and any other
     * type leaves it shown.
     */
    public static void hiddenView(int type){

        if (imgMsg != null) {
            imgMsg.setVisibility(View.INVISIBLE);
            imgBg.setVisibility(View.GONE);
            ((View) imgBg.getParent()).findViewById(R.id.popWord_close).setVisibility(View.GONE);   // the backdrop's word goes with it
            if (type == 1) linearAd.setVisibility(View.GONE);

        }
    }

    /**
     * Called from the progress thread. The ring is a view, so its update is posted to the UI
     * thread, which needs context to be an Activity.
     */
    public void  updateLoadView(){
        ((Activity)this.context).runOnUiThread(new Runnable() {
            @Override
            public void run() {


                mTasksView.setProgress(mCurrentProgress);
                mTasksView.postInvalidate();

            }
        });
    }



    /**
     * WebView calls interface methods on a background thread, so the work is posted to the
     * WebView's UI thread before any view or loadUrl is touched. type selects the action, params
     * is JSON text for most actions, and function is only logged.
     */
    @JavascriptInterface
    public void halosBridge(String type, final String params, final String function) {
        LogUtils.i(TAG,"halosBridge = "+type+" params = "+params+",function = "+function);



        webView.post(new Runnable() {
            @Override
            public void run() {

                // Returns the token saved under the key as written, or an empty token when none is
                // saved, with version 1.1.
                if ("token_info".equals(type)) {

                    try {
                        webView.loadUrl("javascript:token_infoBakFun('" + escapeJsString("{\"msg\":\"token_info\",\"data\":{\"token\":" + JSONObject.quote(UserUtils.getString("GoldSessiopn","")) + ",\"ver\":1.1},\"code\":0}") + "')");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if ("can_back".equals(type)) {

                    try {
                        webView.loadUrl("javascript:can_backBakFun('" + "{\"msg\":\"can_back\",\"data\":{\"canBack\":\"1\"},\"code\":0}" + "')");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else if ("user_info".equals(type)) {
                    // Opens GFRMineActivity; nothing is sent back to the page.
                    Intent intent = new Intent(context, GFRMineActivity.class);
                    context.startActivity(intent);
                }else if ("showNewWebPage".equals(type)) {

                }  else  if ("login_third".equals(type)) {
                    PayReq req = new PayReq();

                    try {
                        // Parsing only validates params: malformed JSON throws and nothing
                        // happens. The provider is then chosen by whether the raw text contains
                        // wechat anywhere, and any other text starts the Alipay sign-in instead.
                        JSONObject jsonObject = new JSONObject(params);

                        if (!params.contains("wechat")) {
                            openAuthScheme();
                            return;
                        }

                        // With no WeChat app the request is dropped after a toast, and the page
                        // gets no callback.
                        if (!api.isWXAppInstalled()) {
                            Toast.makeText(context,"您的设备未安装微信客户端",Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Only the request is sent here; this branch passes no answer back to the
                        // page.
                        final SendAuth.Req req1 = new SendAuth.Req();
                        req1.scope = "snsapi_userinfo";
                        req1.state = "";
                        req1.openId = "YOUR_WECHAT_APP_ID";
                        api.sendReq(req1);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else  if ("open_packet".equals(type)) {

                    try {
                        // optString gives an empty id when packetId is missing. The id is stored
                        // before the check, so the later icon tap plants the same packet.
                        JSONObject jsonObject = new JSONObject(params);
                        adId = jsonObject.optString("packetId");
                        HttpUtils.getInstance().judateState(new HttpCallBack() {
                            @Override
                            public void backState(Object object, EnumUtils.EnumHttp enumHttp) {

                                // Only a successful check starts the reward video, with the packet
                                // id as the ad's user id; otherwise the returned message is shown.
                                if (enumHttp == EnumUtils.EnumHttp.ReqSuccess) {

                                    loadAd("945016716",1,adId);
                                }   else {


                                    Toast.makeText(context, object.toString(), Toast.LENGTH_SHORT).show();

                                }
                            }
                        },adId+"");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                else  if ("close_adv".equals(type)) {
                    // Detaches and drops the feed ad, then starts loading the next one.
                    isShowAdIng = false;
                    hiddenViewAd();

                } else  if ("open_adv".equals(type)) {

                    // The flag is set first, so if the ad is still rendering, onRenderSuccess
                    // attaches it when the render arrives.
                    isShowAdIng = true;

                    if (adView != null) {
                        adView.setBackgroundColor(Color.parseColor("#00000000"));
                        frameLayout.setVisibility(View.VISIBLE);
                        // A view can have only one parent, and addView throws if it already has
                        // one, so it is detached first. frameLayout must have been set through
                        // setFrameLayoutBg.
                        if (adView.getParent() != null) {
                            ((ViewGroup) adView.getParent()).removeView(adView);
                        }
                        frameLayout.addView(adView);
                        webView.loadUrl("javascript:showAdvCloseBtn('" + "{\"msg\":\"showAdvCloseBtn\",\"data\":{},\"code\":0}" + "')");
                    }else {
                        // Without a rendered ad the page still gets its close button, 5000 ms
                        // later.
                        new android.os.Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                webView.loadUrl("javascript:showAdvCloseBtn('" + "{\"msg\":\"showAdvCloseBtn\",\"data\":{},\"code\":0}" + "')");
                            }
                        },5000);
                    }
                } else   if ("share_info".equals(type)) {
                    try {
                        JSONObject jsonObject = new JSONObject(params);
                        // Missing fields become empty strings. Each type value is tested on its
                        // own, so an unknown type does nothing, and each share runs only when the
                        // target app's package is installed.
                        String sharUrl = jsonObject.optString("url");
                        String shareTitle = jsonObject.optString("title");
                        String shareDes = jsonObject.optString("text");

                        if (jsonObject.optString("type").equals("wechat")) {
                            if(CommonUtil.isAPPInstalled(context,"com.tencent.mm")){
                                ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                                UMengShareUtil.shareToPlatform(1, sharUrl, null, shareTitle, shareDes);

                            }else{
                                Toast.makeText(context, "没有安装应用", Toast.LENGTH_SHORT).show();
                            }
                        }

                        // Only the url goes to the clipboard, not the title or text.
                        if (jsonObject.optString("type").equals("copy")) {
                            // 拷贝
                            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                            // 将文本内容放到系统剪贴板里。
                            cm.setPrimaryClip(ClipData.newPlainText("Label", sharUrl));
                            Toast.makeText(context, "拷贝成功", Toast.LENGTH_SHORT).show();


                        }
                        if (jsonObject.optString("type").equals("wechat_friend")) {

                            if(CommonUtil.isAPPInstalled(context,"com.tencent.mm")){
                                ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                                UMengShareUtil.shareToPlatform(4, sharUrl, null, shareTitle, shareDes);


                            }else{
                                Toast.makeText(context, "没有安装应用", Toast.LENGTH_SHORT).show();

                            }

                        }
                        if (jsonObject.optString("type").equals("qq")) {

                            if(CommonUtil.isAPPInstalled(context,"com.tencent.mobileqq")){
                                ComponentName comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");

                                UMengShareUtil.shareToPlatform(2, sharUrl, null, shareTitle, shareDes);
                            }else{
                                Toast.makeText(context, "没有安装应用", Toast.LENGTH_SHORT).show();

                            }

                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }  else   if ("open_adv".equals(type)) {
                    isShowAdIng = true;
                    if (adView != null) {
                        adView.setBackgroundColor(Color.parseColor("#00000000"));
                        frameLayout.setVisibility(View.VISIBLE);
                        frameLayout.addView(adView);
                    }
                } else   if ("nav_color".equals(type)) {

                    // The second setSystemUiVisibility call replaces the first set of flags rather
                    // than adding to them, so when params contain white only 1280 stays in effect.
                    View decorView = ((Activity)context).getWindow().getDecorView();
                    int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    decorView.setSystemUiVisibility(option);
                    if (params.contains("white")) {
                        decorView.setSystemUiVisibility(1280);

                    }

                }

            }
        });

    }
    /**
     * Only logs params; nothing else is done with them.
     */
    @JavascriptInterface
    public void intentUrl(final String params) {

        LogUtils.i(TAG,"intentUrl = "+params);


    }

    @JavascriptInterface
    public void wechat(String type, String openId){

    }

    /**
     * Requests a reward video for the packet. uid is the packet id and becomes the ad's user id,
     * and orientation is passed through unchanged. The slot is kept in the adSlot field, replacing
     * the previous one.
     */
    private void loadAd(final String codeId, int orientation, String uid){
        adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(100)
                .setUserID(uid)//用户id
                .setMediaExtra("media_extra") //附加参数
                .setOrientation(orientation) //期望视频的播放方向
                .build();


        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {

                // The video is shown as soon as it loads rather than after onRewardVideoCached.
                // isRunAd is set right after, so the progress thread started 1000 ms later finds
                // it true.
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    // Close, completion and error all stop the ring by clearing isRunAd; none of
                    // them unlocks the icon.
                    @Override
                    public void onAdClose() {
                        isRunAd = false;
                    }

                    @Override
                    public void onVideoComplete() {
                        isRunAd = false;
                    }

                    @Override
                    public void onVideoError() {
                        isRunAd = false;
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        // This is the only callback that unlocks the icon, through adFinsh.
                        adFinsh();
                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {

                    }
                });
                mttRewardVideoAd.showRewardVideoAd((Activity)context, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                isRunAd = true;

                // Each loaded video starts its own progress thread one second later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //子线程
                        new Thread( new ProgressRunable()).start();


                    }
                },1000);

            }
        });

    }
    // 支付宝认证授权登录
    public void openAuthScheme() {
        // The options carry the sign-in page address. The result comes back through
        // openAuthCallback, which forwards the code to the page.
        Map<String, String> options = new HashMap<>();

        options.put("url", "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=auth_user&state=alihongbao");

        new OpenAuthTask((Activity) context).execute(
                "__alipaysdkdemo__",
                OpenAuthTask.BizType.AccountAuth, options, openAuthCallback, true);
    }
    /**
     * Any result code other than 9000 is dropped without telling the page. The auth_code extra
     * goes to login_thirdBakFun with type alipay, escaped like the other login result.
     */
    final OpenAuthTask.Callback openAuthCallback = new OpenAuthTask.Callback() {
        @Override
        public void onResult(int resultCode, String resultMessage, Bundle resultExtras) {

            if (resultCode != 9000) return;
            String code = resultExtras.getString("auth_code");

            if (webView != null) {
                try {
                    webView.loadUrl("javascript:login_thirdBakFun('" + escapeJsString("{\"msg\":\"login_third\",\"data\":{\"code\":" + JSONObject.quote(code) + ",\"type\":\"alipay\"},\"code\":0}") + "')");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    };
    
    private static String escapeJsString(String value) {
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (char c : value.toCharArray()) {
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '%': sb.append("\\u0025"); break;
                case '<': sb.append("\\u003c"); break;
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Returns "null" for a missing bundle, and otherwise one key=>value line per entry; a bundle
     * holding auth_code x gives auth_code=>x followed by a newline.
     */
    private static String bundleToString(Bundle resultExtras) {

        if (resultExtras == null) {

            return "null";

        }

        StringBuilder sb = new StringBuilder();
        for (String key : resultExtras.keySet()) {

            sb.append(key + "=>" + resultExtras.get(key) + "\n");

        }
        return sb.toString();

    }

     /**
      * Advances the ring one step every 300 ms while isRunAd holds. Reaching 180 wraps it to 0, so
      * the ring keeps looping while the video runs; the thread ends only when isRunAd is cleared.
      */
     class ProgressRunable implements Runnable {
        @Override
        public void run() {

            while (mCurrentProgress < mTotalProgress) {
                if (isRunAd) {
                    mCurrentProgress += 1;
                    updateLoadView();

                    if(mCurrentProgress >=mTotalProgress){
                        mCurrentProgress = 0;
                    }

                    try {
                        Thread.sleep(300);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Leaving the position at 730, above the 180 limit, keeps any thread started
                    // later from looping at all until setAdActivity resets the ring to 0.
                    mCurrentProgress = 730;
                    break;
                }
            }


        }
    }


    /**
     * adView holds the latest successfully rendered feed ad view; it is null before the first
     * render and after hiddenViewAd. adSlot is the last reward video request.
     */
    AdSlot adSlot;
    View adView;
    private TTRewardVideoAd mttRewardVideoAd;
    private TTAdNative mTTAdNative;

    private TTNativeExpressAd mTTAd;

    /**
     * Requests one feed ad as wide as the screen, with its height scaled from that width by
     * 300/640. Each returned ad gets listeners and is rendered, and its view becomes usable only
     * in onRenderSuccess.
     */
    private void loadListAd(String codeId){
        //创建feed广告请求类型参数AdSlot

        float adfeed_expressViewWidth = ScreenUtils.getScreenWidth(context);
        float adfeed_expressViewHeight = ScreenUtils.getScreenWidth(context)/640*300;

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setExpressViewAcceptedSize(adfeed_expressViewWidth, adfeed_expressViewHeight)
                .setAdCount(1)
                .build();
        //请求广告，调用feed广告异步请求接口
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {

                Log.d("admsg","loadNativeExpressAd" + s);
            }
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty result ends here, so no new ad view will arrive from this
                // request.
                if (list == null || list.isEmpty()) return;





                bindAdListener(list);

                if (list == null || list.size() == 0) {
                    return;
                }

                // mTTAd keeps the first ad of the list.
                mTTAd = list.get(0);
                bindAdListener(list);
                mTTAd.render();



            }
        });
    }

    /**
     * Rendering is asynchronous. Each successful render replaces adView and detaches the previous
     * view from wherever it was shown.
     */
    private void bindAdListener(List<TTNativeExpressAd> ads) {
        for (TTNativeExpressAd ad : ads) {
            ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int i) {

                }

                @Override
                public void onAdShow(View view, int i) {
                }

                @Override
                public void onRenderFail(View view, String s, int i) {
                    Log.d("admsg",s);
                }

                @Override
                public void onRenderSuccess(View view, float v, float v1) {
                    Log.d("admsg","success");


                    if (adView != null) {
                        ViewGroup viewGroup = (ViewGroup) adView.getParent();
                        if (viewGroup != null && viewGroup instanceof ViewGroup) {
                            viewGroup.removeView(adView);
                        }
                        adView = null;
                    }

                    adView = view;
                    // If the page has already asked for the ad it is attached at once; otherwise
                    // it waits for the next open_adv.
                    if (isShowAdIng && view != null) {

                        adView.setBackgroundColor(context.getResources().getColor(R.color.transparent));

                        adView = view;
                        adView.setBackgroundColor(Color.parseColor("#00000000"));
                        frameLayout.setVisibility(View.VISIBLE);
                        frameLayout.addView(adView);
                   }
                }
            });
            bindDislike(ad,false);
            ad.render();
        }
    }

    /**
     * Hides the ad frame and at once requests a fresh feed ad, so a later open_adv can find a
     * rendered one. frameLayout must already be set.
     */
    private void hiddenViewAd(){
        isShowAdIng = false;
        if (adView != null) {
            ViewGroup viewGroup = (ViewGroup) adView.getParent();
            if (viewGroup != null && viewGroup instanceof ViewGroup) {
                viewGroup.removeView(adView);
            }
            adView = null;
        }
        frameLayout.setVisibility(View.GONE);
        loadListAd("945016736");
    }

    /**
     * Every call shown passes false, so the default dislike dialog is used. Choosing any reason
     * hides the ad and loads a new one, just like close_adv.
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
            List<FilterWord> words = ad.getFilterWords();
            return;
        }
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback((Activity) context, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {

                hiddenViewAd();


            }

            @Override
            public void onCancel() {


            }
        });
    }

    /**
     * Lets the page close its activity. The isFinishing check avoids finishing twice, and a
     * context that is not an Activity makes the cast throw, which is caught and printed.
     */
    @JavascriptInterface
    public void finish() {
        LogUtils.i(TAG, "finish");
        try {
            Activity activity = (Activity) this.context;
            if (!activity.isFinishing()) {
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
