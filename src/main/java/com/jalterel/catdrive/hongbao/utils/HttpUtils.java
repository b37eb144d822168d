/*
 * Runs every red-packet API call through one shared OkHttpClient and turns each reply into a
 * single HttpCallBack call. A public method builds its form fields, mostly starting from
 * tokenParams so the stored token goes along, and passes them to post(). post() checks the URL,
 * enqueues the request and moves every outcome onto the main thread through handler. An accepted
 * reply goes to the method's Result, which may store values through UserUtils before reporting
 * ReqSuccess; anything else reaches the callback directly as ReqFail. The other calls send the
 * token that userPhone stores, or an empty string if it never has.
 */
package com.jalterel.catdrive.hongbao.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.jalterel.catdrive.MyApplication;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.util.Config;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.utils.net.NetUtil;

import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Client of the red-packet (hongbao) server. Every request is a form POST to
 * <cloud address>/hongbao/api/<name>; the cloud address is the app's defined one
 * (Config.getDefinedUrl(), as FileManager uses), so with none defined every request fails.
 * The server answers {"status":1,"result":…} on success and {"status":…,"message":"…"} otherwise.
 * The session token it hands out at login is kept as "GoldSessiopn" and sent as "token".
 */
public class HttpUtils {

    private static final String TAG = "HttpUtils";

    /**
     * Created lazily by getInstance and then reused, so all requests share one client.
     */
    private static HttpUtils mHttpUtils;

    private OkHttpClient okHttpClient;

    /**
     * Bound to the main looper. Every callback is posted here, so callers may touch views from
     * backState.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Receives the whole reply of a request the server accepted (status 1).
     */
    private interface Result {
        void onSuccess(JSONObject json);
    }

    /**
     * The second null check inside the lock means two threads arriving together still create only
     * one instance.
     */
    public static HttpUtils getInstance() {
        if (mHttpUtils == null) {
            synchronized (HttpUtils.class) {
                if (mHttpUtils == null) {
                    mHttpUtils = new HttpUtils();
                }
            }
        }
        return mHttpUtils;
    }

    private HttpUtils() {
        // Twenty-second limits for connecting, writing and reading. A request exceeding any of
        // them ends in onFailure and so in ReqFail.
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
    }

    private static String apiUrl(String name) {
        String center = Config.getDefinedUrl();
        // Example: name "login" gives the defined address followed by "/hongbao/api/login". An
        // empty address gives "" instead of a bare path.
        return TextUtils.isEmpty(center) ? "" : center + "/hongbao/api/" + name;
    }

    /**
     * Signs in to the red-packet server with the phone and session of the signed-in app user and
     * stores the returned token and profile. isToast shows a failure as a toast as well.
     */
    public void userPhone(final HttpCallBack callBack, final boolean isToast) {
        Map<String, String> params = new HashMap<>();
        // Both values come from app storage. A null value is sent by post as an empty field.
        params.put("phone", SPUtils.getString("phone"));
        params.put("session", FileManager.getSession());
        post("login", params, new HttpCallBack() {
            @Override
            public void backState(Object object, EnumUtils.EnumHttp enumHttp) {
                // On ReqFail the object is the String from failMessage, so toString yields the
                // message shown.
                if (enumHttp != EnumUtils.EnumHttp.ReqSuccess && isToast) {
                    Toast.makeText(MyApplication.getContext(), object.toString(), Toast.LENGTH_SHORT).show();
                }
                callBack.backState(object, enumHttp);
            }
        }, new Result() {
            @Override
            public void onSuccess(JSONObject json) {
                // When the reply has no result object, nothing is stored and the callback still
                // gets ReqSuccess, with null.
                JSONObject result = json.optJSONObject("result");
                if (result != null) {
                    // Stored before the callback runs, so code reacting to the success already
                    // finds the new token and profile.
                    UserUtils.saveString("GoldSessiopn", result.optString("token"));
                    UserUtils.saveString("GoldUserPhone", result.optString("phone"));
                    UserUtils.saveString("GoldUserName", result.optString("nickname"));
                    UserUtils.saveString("GoldHeader", result.optString("avatar"));
                }
                callBack.backState(result, EnumUtils.EnumHttp.ReqSuccess);
            }
        });
    }

    /**
     * Asks for an SMS code to phone; ticket is the answer of the verify (slider) dialog.
     */
    public void JudageImg(final HttpCallBack callBack, String phone, String ticket) {
        // Starts from a fresh map that already holds the token.
        Map<String, String> params = tokenParams();
        params.put("phone", phone);
        params.put("ticket", ticket);
        post("send_code", params, callBack, new Result() {
            @Override
            public void onSuccess(JSONObject json) {
                // opt hands back whatever type result has, or null when the reply has none.
                callBack.backState(json.opt("result"), EnumUtils.EnumHttp.ReqSuccess);
            }
        });
    }

    /**
     * Changes the account's phone to phone, proven by the SMS code.
     */
    public void SaveUserPhone(final HttpCallBack callBack, final String phone, String code) {
        Map<String, String> params = tokenParams();
        params.put("phone", phone);
        params.put("code", code);
        post("modify_phone", params, callBack, new Result() {
            @Override
            public void onSuccess(JSONObject json) {
                // The local copy takes the phone that was sent, not a value from the reply, and is
                // written only after the server accepted.
                UserUtils.saveString("GoldUserPhone", phone);
                callBack.backState(json.opt("result"), EnumUtils.EnumHttp.ReqSuccess);
            }
        });
    }

    /**
     * Changes the account's nickname.
     */
    public void SaveUserName(final HttpCallBack callBack, final String name) {
        Map<String, String> params = tokenParams();
        params.put("nickname", name);
        post("modify", params, callBack, new Result() {
            @Override
            public void onSuccess(JSONObject json) {
                // As with the phone, the nickname is saved locally only on ReqSuccess and from the
                // sent value.
                UserUtils.saveString("GoldUserName", name);
                callBack.backState(json.opt("result"), EnumUtils.EnumHttp.ReqSuccess);
            }
        });
    }

    /**
     * Asks whether the packet packetId may be opened now.
     */
    public void judateState(final HttpCallBack callBack, String packetId) {
        Map<String, String> params = tokenParams();
        params.put("packetId", packetId);
        post("packet_state", params, callBack, new Result() {
            @Override
            public void onSuccess(JSONObject json) {
                callBack.backState(json.opt("result"), EnumUtils.EnumHttp.ReqSuccess);
            }
        });
    }

    /**
     * Plants the packet packetId once its reward video was watched; hands back the id of the
     * planted packet.
     */
    public void sendPlant(final HttpCallBack callBack, String packetId) {
        Map<String, String> params = tokenParams();
        params.put("packetId", packetId);
        post("plant_packet", params, callBack, new Result() {
            @Override
            public void onSuccess(JSONObject json) {
                JSONObject result = json.optJSONObject("result");
                // A missing result object yields "" instead of null. optString also gives "" when
                // plantPacketId is absent.
                callBack.backState(result == null ? "" : result.optString("plantPacketId"), EnumUtils.EnumHttp.ReqSuccess);
            }
        });
    }

    /**
     * Builds a new map on each call, so fields one request adds never leak into another.
     */
    private Map<String, String> tokenParams() {
        Map<String, String> params = new HashMap<>();
        params.put("token", UserUtils.getString("GoldSessiopn", ""));
        return params;
    }

    /**
     * Sends the form and hands an accepted reply to result, anything else to callBack as ReqFail
     * with the message; both on the main thread.
     */
    private void post(String name, Map<String, String> params, final HttpCallBack callBack, final Result result) {
        final String url = apiUrl(name);
        LogUtils.i(TAG, "post " + url);
        // Even this early failure is posted rather than called directly. callBack therefore always
        // runs after post has returned, on the main thread.
        if (!NetUtil.isURL(url)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.backState(failMessage(null), EnumUtils.EnumHttp.ReqFail);
                }
            });
            return;
        }
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Null values become empty fields, so a missing stored value still sends the key.
            builder.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        Request request = new Request.Builder().url(url).post(builder.build()).build();
        // enqueue runs the call on OkHttp's own threads. Both callbacks below arrive off the main
        // thread, hence the handler posts.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(TAG, "post " + url + " failed: " + e);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.backState(failMessage(null), EnumUtils.EnumHttp.ReqFail);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Stays null unless the response is 2xx and its body could be read.
                String s = null;
                try {
                    if (response.isSuccessful()) {
                        s = response.body().string();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Closing in finally releases the connection whether or not the body was read.
                    response.close();
                }
                final String body = s;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject json = null;
                        try {
                            // A null body or text that is not a JSON object throws here. It is
                            // caught, json stays null, and the outcome becomes ReqFail.
                            json = new JSONObject(body);
                        } catch (Exception e) {
                            LogUtils.e(TAG, "post " + url + " bad reply: " + body);
                        }
                        // Only status 1 counts as accepted; a missing status reads as 0. The
                        // caller's own callBack is used only on the failure branch, because each
                        // Result calls it itself.
                        if (json != null && json.optInt("status") == 1) {
                            result.onSuccess(json);
                        } else {
                            callBack.backState(failMessage(json), EnumUtils.EnumHttp.ReqFail);
                        }
                    }
                });
            }
        });
    }

    private static String failMessage(JSONObject json) {
        // Example: a null json, or a reply whose message is missing or empty, falls back to the
        // app's generic request-failure string. The ReqFail message is therefore never empty.
        String message = json == null ? "" : json.optString("message");
        return TextUtils.isEmpty(message) ? MyApplication.getContext().getString(R.string.ec_40000_request_fail) : message;
    }
}
