/*
 * Handles push events from the XG push library. A tapped notification opens a screen chosen by the
 * integer "status" in its custom JSON. A pass-through message carrying a "usn" field is sent on as
 * an app broadcast. A shown notification with status 5 or 6 plays a short sound, but only when the
 * app-level notification switch is on. The registration and tag callbacks are left empty. In each
 * of the three JSON handlers a JSONException is printed and swallowed, so a malformed payload
 * leads to no navigation, broadcast or sound.
 */
package com.jalterel.catdrive.ui.receiver;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.util.Log;

import com.jalterel.catdrive.MainActivity;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.SplashActivity;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.ui.activity.StartActivity;
import com.jalterel.catdrive.ui.activity.me.familymemeber.FamilyMemberActivity;
import com.jalterel.catdrive.utils.AppManager;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.SPUtils;
import com.orhanobut.hawk.Hawk;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 继承XGPushBaseReceiver的类 用于接收反馈消息和通知消息
 */

public class MessageReceiver extends XGPushBaseReceiver {

    // 通知被点击的时候回调
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onNotifactionClickedResult(final Context context, XGPushClickedResult message) {
        // Both arguments are used below, so if either is missing, handling ends silently.
        if (context == null || message == null) {
            return;
        }
        Log.d("applog", "XGPushTextMessage onNotifactionClickedResult: " + message);

        // 获取自定义key-value
        if (message.getActionType() == message.NOTIFACTION_CLICKED_TYPE) {
            // activityname is passed to AppManager.finishActivityclass after cases 1 and 2 launch
            // their screen; case 3 does not pass it.
            String customContent = message.getCustomContent();
            String activityname = message.getActivityName();
            if (customContent != null && customContent.length() != 0) {
                try {
                    JSONObject obj = new JSONObject(customContent);
                    // A payload without "status", or with a null one, is ignored. For example,
                    // {"status":1} opens the family member screen, while {"foo":1} does nothing.
                    if (!obj.isNull("status")) {
                        // The session check comes before status is read, so a user who is not
                        // logged in reaches the start screen whatever status was sent.
                        if (FileManager.session == null) {//若未登录进入欢迎界面再打开动画
                            context.startActivity(new Intent(context, StartActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            return;
                        }
                        int status = obj.getInt("status");
                        Log.d("ttt", "211111"+ status);
                        // The status is saved under "OpenStatus" for every value, including values
                        // the switch below ignores, such as 4.
                        SPUtils.saveInt("OpenStatus", status);
                        switch (status) {//1:家庭成员邀请通知的推送
                            case 1:
                                Intent intent = new Intent(context, FamilyMemberActivity.class);
                                // The flag is needed because the context here belongs to a
                                // receiver, not an activity, and Android requires a new task when
                                // starting an activity from such a context.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                                AppManager.getInstance().finishActivityclass(activityname);
                                break;
                            case 2://若token过期，进入登录界面
                                // Wipes every value held by SPUtils and by Hawk before the splash
                                // screen is launched, so no stored login state survives into the
                                // next start.
                                SPUtils.removeAll();
                                Hawk.deleteAll();
                                Intent intent2 = new Intent(context, SplashActivity.class);
                                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent2);
                                AppManager.getInstance().finishActivityclass(activityname);
                                break;
                            case 3://猫使用情况通知
                                Intent intent3 = new Intent(context, MainActivity.class);
                                intent3.putExtra("setfragment", 2); //setfragment :1:首页；2我的
                                intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // Unlike cases 1 and 2, this case does not finish the activity
                                // named by activityname.
                                context.startActivity(intent3);
                                break;
                            default:
                                break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (message.getActionType() == message.NOTIFACTION_DELETED_TYPE) {

        }
    }

    // 消息透传的的回调
    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        Log.d("applog", "XGPushTextMessage onTextMessage: " + message);
        String text = "" + message.toString();
        String content = message.getContent();
        if (content != null && content.length() != 0) {
            try {
                JSONObject obj = new JSONObject(content);
                // Only a payload with a non-null "usn" is forwarded. For example, content
                // {"usn":"42"} sends a broadcast with action "com.bluehalos.xgpush" and an int
                // extra USN of 42.
                if (obj != null && !obj.isNull("usn")) {
                    String usn = obj.getString("usn");
                    Log.d("applog", "XGPushTextMessage usn: " + usn);

                    Intent intent = new Intent("com.bluehalos.xgpush");
                    // The string is converted so that receivers read USN as an int extra.
                    intent.putExtra("USN", Integer.parseInt(usn));
                    context.sendBroadcast(intent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    // 反注册的回调
    @Override
    public void onUnregisterResult(Context context, int errorCode) {
    }

    // 注册设备token的回调
    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
    }

    // 设置标签的回调
    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
    }

    // 删除标签的回调
    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
    }

    // 通知被展示的时候回调
    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult notifiShowedRlt) {
        // When the "switch_notification" app flag is off, the payload is neither parsed nor logged
        // and no sound plays.
        if (SPUtils.getBoolean_APP("switch_notification")) {  //是否接受系统推送
            String customContent = notifiShowedRlt.getCustomContent();
            LogUtils.LogE("onNotifactionShowedResult:" + customContent);
            if (customContent != null && customContent.length() != 0) {
                try {
                    JSONObject obj = new JSONObject(customContent);
                    if (!obj.isNull("status")) {
                        int status = obj.getInt("status");
                        switch (status) {
                            // Statuses 5 and 6 share this branch by fall-through; every other
                            // status is ignored.
                            case 5://提现成功到账通知
                            case 6:
                                SoundPool soundPool = null;
                                // SoundPool.Builder exists only from API 21. Older devices use the
                                // constructor with one stream on the music stream.
                                if (Build.VERSION.SDK_INT >= 21) {
                                    soundPool = new SoundPool.Builder()
                                            .setMaxStreams(1)   // 设置允许同时播放流的最大值

                                            .build();
                                } else {
                                    soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
                                }
                                // load returns a sample id at once but decodes in the background,
                                // which is why playback is issued from the load-complete listener
                                // rather than here.
                                int id = soundPool.load(context, R.raw.money, 1);

                                // These are copied into final locals so the anonymous listener can
                                // capture them.
                                final SoundPool finalSoundPool = soundPool;
                                final int finalId = id;
                                soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                                    @Override
                                    public void onLoadComplete(SoundPool soundPool,
                                                               int sampleId, int status) {
                                        // Plays at full left and right volume, with priority 1, no
                                        // loop (0) and normal rate (1.0).
                                        finalSoundPool.play(finalId, 1, 1, 1, 0, 1);

                                        // A new pool is built for each such notification, and this
                                        // delayed task releases it 2000 ms after playback starts.
                                        Handler mHandler = new Handler();
                                        mHandler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                finalSoundPool.unload(R.raw.money);

                                                finalSoundPool.release();
                                            }
                                        }, 2000);

                                    }
                                });
                                break;
                            default:
                                break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
