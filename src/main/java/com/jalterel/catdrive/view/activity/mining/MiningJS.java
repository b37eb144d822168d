/*
 * Bridges a WebView page and the native app: the page calls halosBridge with a type, a params JSON
 * string and a callback function name, and gets back a Gson-serialized MiningJSBean when that
 * function is run through loadUrl. Static state is shared by every instance and holds both the raw
 * device list and the list shown to the page, so setSnList must run before sn_list, storage_cat or
 * cat_state can find devices. Requests either answer at once, start other activities, or switch
 * the current device by clearing caches and restarting MainActivity. Payment results arrive later
 * as EventBus events and are forwarded to the page.
 */
package com.jalterel.catdrive.view.activity.mining;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.jalterel.catdrive.MainActivity;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.bean.CatDetailBean;
import com.jalterel.catdrive.bean.CatStatusBean;
import com.jalterel.catdrive.bean.SnListBean;
import com.jalterel.catdrive.bean.UserInfo;
import com.jalterel.catdrive.bean.UserInfoBean;
import com.jalterel.catdrive.core.bean.ConvertBean;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.hongbao.GoldHtmlMiningActivity;
import com.jalterel.catdrive.hongbao.utils.EnumUtils;
import com.jalterel.catdrive.hongbao.utils.HttpCallBack;
import com.jalterel.catdrive.hongbao.utils.HttpUtils;
import com.jalterel.catdrive.projo.eventbus.MiningPayMessage;
import com.jalterel.catdrive.ui.activity.WebViewActivity;
import com.jalterel.catdrive.ui.activity.me.setting.ExploitSettingActivity;
import com.jalterel.catdrive.util.CatOperatInterface;
import com.jalterel.catdrive.util.CatOperateUtils;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.Dbutils;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.utils.UiUtlis;
import com.jalterel.catdrive.utils.net.ConvertCallBack;
import com.jalterel.catdrive.utils.net.NetUtil;
import com.jalterel.catdrive.view.widget.dialog.ChangeStateDialog;
import com.jalterel.catdrive.view.widget.dialog.ScanCatDriveDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MiningJS {
    /**
     * Pay SDK handle created once per instance and reused by each weixin_pay_info request.
     */
    private IWXAPI api;
    /**
     * Cast to Activity throughout, so it must be an Activity; webView is the target of every
     * reply.
     */
    public Context context;
    public WebView webView;
    private final String TAG = "MiningJS";
    /**
     * Device chosen by the last storage_cat or cat_state lookup or server fetch; static, so every
     * instance shares it and each lookup overwrites it.
     */
    static CatDetailBean catDetail;
    /**
     * Sent to the page as canBack "1" or "0" in user_info and storage_info replies.
     */
    private static Boolean isBack = false;
    /**
     * Raw device list from the last setSnList call; storage_cat and cat_state search it when the
     * page names an sn.
     */
    private static List<SnListBean.SnBeanDetail> catList = null;
    /**
     * Page-facing copy built by setSnList, with one select flag per device; while it is null,
     * sn_list sends no reply.
     */
    private static List<MiningJsSnList> mCatMingList = null;
    /**
     * Last non-null sn given to setSnList.
     */
    private static String mSn = null;

    /**
     * Registers the new instance with EventBus so onEvent receives MiningPayMessage posts.
     */
    public MiningJS(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
        this.api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        EventBus.getDefault().register(this);
    }

    /**
     * Static, so it changes the next user_info reply of every bridge instance.
     */
    public static void setBackState(Boolean state) {
        isBack = state;
    }

    /**
     * Pushes mCatMingList to the page unasked by calling the fixed function sn_listBakFun, in the
     * same envelope as a page-requested sn_list reply. Unlike halosBridge, it does not post to the
     * WebView, so loadUrl runs on the caller's thread.
     */
    public void updateSnList() {
        MiningJSBean jsonobj = new MiningJSBean();
        jsonobj.code = 0;
        jsonobj.msg = "sn_list";
        MiningJSSn snList = new MiningJSSn();
        snList.setSnList(mCatMingList);
        jsonobj.data = snList;

        // Gson leaves out null fields by default, so before setSnList has run the page gets data
        // with no snList key.
        Gson gson = new Gson();
        String response = gson.toJson(jsonobj);
        try {
            // The JSON is embedded in a single-quoted JavaScript string literal, so the page
            // receives it as text and must parse it.
            webView.loadUrl("javascript: sn_listBakFun('" + response + "')");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds mCatMingList from catList and marks the selected device. With an sn, every device
     * whose sn equals it gets select 1. Without one, the first device with system_type 1 is
     * selected, and its sn becomes the match key for the rest. Example: system types [2, 1, 1]
     * with sn null give select [0, 1, 0] when the third device's sn differs from the second's.
     */
    public static void setSnList(List<SnListBean.SnBeanDetail> catList, String sn) {
        MiningJS.catList = catList;
        // Replaced on every call; from here on mCatMingList is non-null, which is what lets
        // sn_list replies go out.
        mCatMingList = new ArrayList<>();
        // Only a non-null sn overwrites mSn, so a call without one keeps the earlier value.
        if (sn != null) {
            mSn = sn;
        }

        for (int i = 0; i < catList.size(); i++) {
            CatDetailBean cat = catList.get(i).getCatDetail();
            // Six-argument constructor in the order name, photo, type, sn, system_type, select;
            // every entry starts unselected.
            MiningJsSnList snList = new MiningJsSnList(cat.getCat_name(), cat.getCat_photo(), cat.getCat_type(), cat.getSn(), cat.getSystem_type(), 0);
            // Once an sn is known, selection is by equality, so several devices sharing that sn
            // would all be marked.
            if (sn != null) {
                if (cat.getSn().equals(sn)) {
                    snList.setSelect(1);
                }
            } else {
                if (cat.getSystem_type() == 1) {
                    // later cats are only selected when they match this sn
                    sn = cat.getSn();
                    snList.setSelect(1);
                }
            }

            mCatMingList.add(snList);
        }
    }

    /**
     * Shows a loading dialog at once that ignores outside touches, and returns it so the caller
     * can dismiss it when its request ends.
     */
    private Dialog showLoadingDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_loading_layout);
        dialog.show();

        return dialog;
    }

    /**
     * Entry point for the page. type picks the action, params is a JSON object string read by the
     * actions that need it, and function names the page function that gets the reply. Most types
     * fall through to the common reply at the end. Types that start activities, answer
     * asynchronously or answer through their own call return early.
     */
    @JavascriptInterface
    public void halosBridge(final String type, final String params, final String function) {
        // With no stored user, a placeholder profile is built from FileManager's session and sn,
        // saved field by field to preferences and wrapped in a UserInfo, so later steps always
        // have a user.
        UserInfo userInfo = (UserInfo) SPUtils.getObject("userinfo");
        if (userInfo == null) {
            UserInfoBean userInfoBean = new UserInfoBean();
            userInfoBean.setUsername("猫盘");
            userInfoBean.setNickname("猫盘");
            userInfoBean.setSession(FileManager.session);
            userInfoBean.setSn(FileManager.getCatSn());
            userInfoBean.setPhone("1");
            userInfoBean.setAvatar("1");
            userInfoBean.setGender(1);

            SPUtils.saveString("username", userInfoBean.getUsername());
            SPUtils.saveString("nickname", userInfoBean.getNickname());
            SPUtils.saveString("session", userInfoBean.getSession());
            SPUtils.saveString("phone", userInfoBean.getPhone());
            SPUtils.saveString("avatar", userInfoBean.getAvatar());
            SPUtils.saveInt("gender", userInfoBean.getGender());
            // The key joins the prefix with the current sn and session, so each device and session
            // pair keeps its own flag.
            SPUtils.saveBoolean("showbaidu" + FileManager.getCatSn() + FileManager.getSession(),  userInfoBean.getAdmin() == 1);

            userInfo = new UserInfo();
            userInfo.setData(userInfoBean);
        }

        if(userInfo == null){
            ((Activity)context).finish();
            return;
        }

        LogUtils.i(TAG, "halosBridge = " + type + " params = " + params + ",function = " + function);
        // Copied into a final local so the anonymous Runnable can capture it.
        final UserInfo finalUserInfo = userInfo;
        // Bridge methods are called off the UI thread, while WebView calls such as loadUrl belong
        // on it, so the work is posted to the view.
        webView.post(new Runnable() {
            @Override
            public void run() {
                // Default envelope: code 0, with msg echoing the type; branches below fill data or
                // overwrite code and msg.
                MiningJSBean jsonobj = new MiningJSBean();
                jsonobj.code = 0;
                jsonobj.msg = type;

                if ("user_info".equals(type) || "storage_info".equals(type)) {
                    MiningJSUserInfo info = new MiningJSUserInfo();
                    UserInfoBean userInfoBean = finalUserInfo.getData();
                    info.setNickName(userInfoBean.getNickname());
                    info.setSession(userInfoBean.getSession());
                    info.setUserName(userInfoBean.getUsername());
                    // The storage count is kept per session under a key built from the session
                    // string; it defaults to 0 and is sent as text.
                    info.setStorageCount(SPUtils.getInt("StorageNum" + FileManager.session, 0) + "");
                    info.setAreaCode(userInfoBean.getArea_code());

                    // WaKuang values 5 and 6 ask the page to open a given view through link; the
                    // value is reset to 0 below, so each request is delivered once.
                    if(SPUtils.getInt("WaKuang", 0) == 5){
                        info.setLink("mn_details");
                    }
                    if(SPUtils.getInt("WaKuang", 0) == 6){
                        info.setLink("wd_logs");
                    }

                    if(MiningJS.isBack){
                        info.setCanBack("1");
                    }else{
                        info.setCanBack("0");
                    }

                    info.setHongbao("1");
                    SPUtils.saveInt("WaKuang", 0);

                    info.setPhone(userInfoBean.getPhone());
                    info.setCatModel(SPUtils.getInt("cat_model", 0));
                    info.setSn(FileManager.getCatSn());
                    jsonobj.data = info;
                }else if("to_hongbao".equals(type)){

                    // The packet page opens only when the phone request reports ReqSuccess, but
                    // the common reply below goes out at once with no data, before this request
                    // completes.
                    HttpUtils.getInstance().userPhone(new HttpCallBack() {
                        @Override
                        public void backState(Object o, EnumUtils.EnumHttp enumHttp) {
                            if(enumHttp == EnumUtils.EnumHttp.ReqSuccess){
                                Intent intent = new Intent((Activity)context, GoldHtmlMiningActivity.class);
                                intent.putExtra("url", "https://mining.example/index_packet.html?sys=a");
                                ((Activity)context).startActivity(intent);
                            }
                        }
                    }, true);

                } else if ("showNewWebPage".equals(type)) {
                    // On success the new page opens and no reply is sent; a parse failure falls
                    // through to the common reply, still with code 0.
                    try {
                        com.alibaba.fastjson.JSONObject jsobj = JSON.parseObject(params);
                        String url = jsobj.getString("url");
                        Bundle bundle = new Bundle();
                        bundle.putString("url", url);
                        UiUtlis.intentUI((Activity) context, WebViewActivity.class, bundle, false);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if ("weixin_pay_info".equals(type)) {
                    // Copies the page's fields into a PayReq and hands it to the pay SDK;
                    // optString turns missing keys into empty strings.
                    try {
                        PayReq request = new PayReq();
                        JSONObject json = new JSONObject(params);
                        request.appId = json.optString("appid");
                        request.partnerId = json.optString("partnerid");
                        request.prepayId = json.optString("prepayid");
                        request.nonceStr = json.optString("noncestr");
                        request.timeStamp = json.optString("timestamp");
                        request.packageValue = json.optString("package");
                        request.sign = json.optString("sign");
                        request.extData = "app data";

                        String APP_ID = "YOUR_WECHAT_APP_ID";

                        // registerApp is called again on every request before sendReq.
                        api.registerApp(APP_ID);
                        api.sendReq(request);

                        // Replies 0 as soon as the request is handed off; the final pay result
                        // reaches the page later through onEvent. A JSONException instead falls
                        // through to the common reply with code 0.
                        webView.loadUrl("javascript: " + function + "('" + 0 + "')");
                        return;

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else if ("storage_cat".equals(type)) {
                    // With an sn, the device is looked up in the static catList; without one, the
                    // device list is fetched from the server.
                    com.alibaba.fastjson.JSONObject jsobj = JSON.parseObject(params);

                    String snStr = jsobj.getString("sn");
                    if(snStr != null){
                        catDetail = null;
                        // An exact sn match wins and ends the search; until then each system_type
                        // 2 device overwrites catDetail, so the fallback is the last such device
                        // seen. Example: A (type 2), B (type 2), C (type 1) with no sn match picks
                        // B.
                        for(SnListBean.SnBeanDetail bean : catList){

                            if(bean.getCatDetail().getSn().equals(snStr)){
                                catDetail = bean.getCatDetail();
                                break;
                            }else{
                                if(bean.getCatDetail().getSystem_type() ==2){
                                    catDetail = bean.getCatDetail();
                                }
                            }
                        }

                        // No match and no fallback: a toast is shown and the page gets no reply.
                        if(catDetail == null){
                            Toast.makeText(context, "切换失败", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // The switch clears caches and the old device's database first, then
                        // empties the current sn, loads the chosen device into the cache and
                        // restarts MainActivity. A device that is not isUseful is passed over, and
                        // either way the page gets no reply.
                        if (catDetail != null && catDetail.isUseful()) {
                            Dbutils.ClearCacheWithChangeCatDrive((Activity) context);

                            Dbutils.clearDb(FileManager.getCatSn(), false);

                            try {
                                FileManager.catsn = "";

                                CommonUtil.initCatdetailCache(catDetail);
                                CommonUtil.setIsIneerWifi(false, "");

                                SystemClock.sleep(200);
                                ((Activity) context).finish();
                                Intent intent = new Intent((Activity) context, MainActivity.class);
                                // NEW_TASK with CLEAR_TASK drops every activity in the task, so
                                // MainActivity starts alone with the new device.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                ((Activity) context).startActivity(intent);
                            } catch (Exception e) {
                                LogUtils.LogE(e.getMessage());
                                e.printStackTrace();
                            }
                        }

                        return;
                    }

                    // The dialog cannot be cancelled, so it stays until a callback dismisses it;
                    // because this path does not return, the common reply below is sent at once
                    // with code 0.
                    final Dialog dialog = showLoadingDialog(context);
                    dialog.setCancelable(false);
                    NetUtil.getInstance().post(FileManager.centercontroller, "MiningJS",
                            new Gson().toJson(CatOperateUtils.catListMap()), new ConvertCallBack<ConvertBean<SnListBean>, SnListBean>() {
                                @Override
                                protected boolean enableShowToastOnError() {
                                    dialog.dismiss();
                                    return false;
                                }

                                @Override
                                public void onNetRequestSuccess(SnListBean data, Call call, Response response) {
                                    // The success data must carry a list, since isEmpty is called
                                    // on it directly.
                                    List<SnListBean.SnBeanDetail> snBeans = data.getSnList();
                                    dialog.dismiss();

                                    if (!snBeans.isEmpty()) {
                                        catDetail = null;
                                        // Takes the first device with system_type 2; both is_admin
                                        // branches assign it the same way, so admin status does
                                        // not change the choice.
                                        for (SnListBean.SnBeanDetail bean : snBeans) {
                                            if(bean.getCatDetail().getSystem_type() != 2){
                                                continue;
                                            }
                                            if(bean.getCatDetail().getIs_admin() != 1){
                                                catDetail = bean.getCatDetail();
                                            }else{
                                                catDetail = bean.getCatDetail();
                                            }
                                            break;
                                        }

                                        if(catDetail == null){
                                            Toast.makeText(context, "切换失败", Toast.LENGTH_SHORT).show();
                                            return;
                                        }

                                        if (catDetail != null && catDetail.isUseful()) {
                                            Dbutils.ClearCacheWithChangeCatDrive((Activity) context);

                                            Dbutils.clearDb(FileManager.getCatSn(), false);

                                            // Shadows the outer loading dialog, which is already
                                            // dismissed; it stays up for the fixed 3000 ms delay
                                            // before the same switch steps as the sn path run.
                                            final ChangeStateDialog dialog = new ChangeStateDialog((Activity) context);
                                            dialog.setMessage(context.getResources().getString(R.string.changeingcatdrive));
                                            dialog.show();

                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        dialog.dismiss();
                                                        FileManager.catsn = "";

                                                        CommonUtil.initCatdetailCache(catDetail);
                                                        CommonUtil.setIsIneerWifi(false, "");

                                                        SystemClock.sleep(200);

                                                        ((Activity) context).finish();
                                                        Intent intent = new Intent((Activity) context, MainActivity.class);
                                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                        ((Activity) context).startActivity(intent);
                                                    } catch (Exception e) {
                                                        LogUtils.LogE(e.getMessage());
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }, 3000);
                                        }
                                    }else{
                                        // An empty list from the server only shows a toast.
                                        Toast.makeText(context, "切换失败", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                protected void onNetRequestError(String responseString, ErrorBean error) {
                                    // Runs the base class's handling first, then dismisses the
                                    // dialog and shows a toast.
                                    super.onNetRequestError(responseString, error);
                                    dialog.dismiss();
                                    Toast.makeText(context, "切换失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                } else if ("setting".equals(type)) {
                    // Opens the settings screen with the page's url; the common reply still
                    // follows with code 0.
                    com.alibaba.fastjson.JSONObject jsobj = JSON.parseObject(params);
                    String url = jsobj.getString("url");
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    UiUtlis.intentUI((Activity) context, ExploitSettingActivity.class, bundle, false);
                } else if ("add_cat".equals(type)) {
                    // Shows the add-device scanner dialog with setFrom(1); the common reply
                    // follows.
                    ScanCatDriveDialog dialog = new ScanCatDriveDialog((Activity) context);
                    dialog.setFrom(1);
                    dialog.show();
                } else if ("sn_list".equals(type)) {
                    // Replies with the page's own callback name, unlike updateSnList. With no list
                    // built yet, nothing is sent, and in both cases the common reply is skipped.
                    if (mCatMingList != null) {
                        MiningJSSn snList = new MiningJSSn();
                        snList.setSnList(mCatMingList);
                        jsonobj.data = snList;

                        Gson gson = new Gson();
                        String response = gson.toJson(jsonobj);
                        LogUtils.i(TAG, "halosBridge = " + type + " params = " + params + ",function = " + function + ",response = " + response);
                        try {
                            webView.loadUrl("javascript: " + function + "('" + response + "')");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                }else if(type.startsWith("cat_state")){
                    com.alibaba.fastjson.JSONObject jsobj = JSON.parseObject(params);

                    String snStr = jsobj.getString("sn");

                    // A null sn falls through to the common reply with no data.
                    if(snStr != null){
                        catDetail = null;
                        // Same lookup rule as storage_cat: an exact sn match, else the last
                        // system_type 2 device seen.
                        for(SnListBean.SnBeanDetail bean : catList){

                            if(bean.getCatDetail().getSn().equals(snStr)){
                                catDetail = bean.getCatDetail();
                                break;
                            }else{
                                if(bean.getCatDetail().getSystem_type() ==2){
                                    catDetail = bean.getCatDetail();
                                }
                            }
                        }

                        // Only a system_type 2 device is queried; otherwise, or on error, the page
                        // gets no reply. Example: an exact match of type 1 sends nothing.
                        if(catDetail !=null && catDetail.getSystem_type() == 2){
                            // The status URL is the device's api_url plus /oneapi/user. The reply
                            // carries the sn the page sent, even when a fallback device was
                            // queried.
                            CatOperateUtils.getCurCatOnline(catDetail.getApi_url()+"/oneapi/user", "Tag", snStr, new CatOperatInterface.getCatStatusCallback() {
                                @Override
                                public void onError(ErrorBean error) {
                                }

                                @Override
                                public void onReturnSuccess(CatStatusBean.DataBean data) {
                                    MiningJSBean jsonobj = new MiningJSBean();
                                    jsonobj.code = 0;
                                    jsonobj.msg = type;

                                    // The state text is the outer-network string when status is
                                    // true and the offline string otherwise.
                                    String state = context.getResources().getString(R.string.outerwifi);
                                    if(!data.isStatus()){
                                        state = context.getResources().getString(R.string.connection_state_offline);
                                    }

                                    MiningJSSnStatw catstate = new MiningJSSnStatw();
                                    catstate.setSn(snStr);
                                    catstate.setState(state);

                                    jsonobj.data = catstate;

                                    Gson gson = new Gson();
                                    String response = gson.toJson(jsonobj);

                                    try {
                                        webView.loadUrl("javascript: " + function + "('" + response + "')");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }

                        return;
                    }
                } else {
                    // Unknown types get code 40002 with a fixed message and no data.
                    jsonobj.code = 40002;
                    jsonobj.msg = "参数错误";
                }

                // Common reply for every branch that did not return.
                Gson gson = new Gson();
                String response = gson.toJson(jsonobj);

                LogUtils.i(TAG, "halosBridge = " + type + " params = " + params + ",function = " + function);
                try {
                    webView.loadUrl("javascript: " + function + "('" + response + "')");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @JavascriptInterface
    public void intentUrl(String url) {
        LogUtils.i(TAG, "intentUrl = " + url);
    }

    @JavascriptInterface
    public void wechat(String require, String development) {
        // Passes require under the sn key and starts MiningPayActivity straight from the bridge
        // call.
        Bundle bundle = new Bundle();
        bundle.putString("sn", require);
        UiUtlis.intentUI((Activity) context, MiningPayActivity.class, bundle, false);
    }

    @JavascriptInterface
    public void finish() {
        LogUtils.i(TAG, "finish");
        try {
            Activity activity = (Activity) context;
            if (!activity.isFinishing()) {
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MiningPayMessage payMessage) {
        if(payMessage.payStatus == 0){
            webView.loadUrl("javascript: wx_pay_callback('success')");
        }else{
            webView.loadUrl("javascript: wx_pay_callback('fail')");
        }
    }
}
