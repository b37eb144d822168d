/*
 * Runs a fixed sequence of startup prompts through static state, showing at most one prompt per
 * call to showNextAlert. Stage 0 checks for a newer app build. Stage 1 checks for newer disk
 * firmware. Stage 2 walks a server-supplied list of cloud backup and transfer-plan prompts, sorted
 * by their "sort" field. Each outcome goes back through the DialogCallback: onCancel(0) when there
 * is nothing to show, onCancel(1) when an update is found, onCancel(2) when its dialog is
 * dismissed or suppressed, onCancel(99) when the list cursor moves on, and onError when a stage
 * fails, is skipped or runs out of entries. Progress lives in alertIndex, listIndex and alertList
 * between calls, so the list only advances when showNextAlert is called again.
 */
package com.jalterel.catdrive.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.bean.AppUpdateLinkBean;
import com.jalterel.catdrive.bean.BeanStorageValid;
import com.jalterel.catdrive.bean.net.RespCheckAppUpdate;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.customdialog.SimpleDialogClick;
import com.jalterel.catdrive.model.entity.UpdateMessage;
import com.jalterel.catdrive.projo.eventbus.AppUpdateMessage;
import com.jalterel.catdrive.projo.eventbus.CatUpdateMessage;
import com.jalterel.catdrive.projo.eventbus.NeedUpdateMessage;
import com.jalterel.catdrive.ui.activity.cloud.CloudOpenActivity;
import com.jalterel.catdrive.ui.activity.cloud.CloudRecStateActivity;
import com.jalterel.catdrive.ui.activity.storage.StorageOpenActivity;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.utils.SavedPreferenceUtils;
import com.jalterel.catdrive.view.activity.CatUpdateActivity;
import com.jalterel.catdrive.view.widget.dialog.AppUpdateDialog;
import com.jalterel.catdrive.view.widget.dialog.RomUpdateDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, so all callers share one sequence; nothing here lowers alertIndex, so
 * once it passes 2 a call to showNextAlert only sets isShowDialog.
 */
public class AlertList {
    /**
     * Stage selector for showNextAlert: 0 is app update, 1 is firmware update and 2 is the prompt
     * list; any other value matches no case.
     */
    public static int alertIndex = 0;
    /**
     * Set true on every showNextAlert entry and cleared on most exit paths; nothing in this class
     * reads it.
     */
    public static Boolean isShowDialog = false;
    /**
     * Prompt entries from the last successful list fetch, kept in ascending "sort" order and
     * rebuilt from scratch on each fetch.
     */
    public static List<JSONObject> alertList = new ArrayList<>();
    /**
     * One-based cursor into alertList: 0 means the list has not been fetched for this pass, and n
     * means entry n-1 is the next one to show.
     */
    public static int listIndex = 0;
    /**
     * Passed as the request tag to every CatOperateUtils call made here.
     */
    public static String TAG = "AlertList";
    /**
     * Dispatches on alertIndex; results arrive later through callback, and the switch itself never
     * changes alertIndex.
     */
    public static void showNextAlert(Context context, CatOperatInterface.DialogCallback callback){
        // Raised at once, before any network result, and lowered by the individual paths as they
        // finish.
        isShowDialog = true;
        switch (alertIndex){
            case 0:
                onAppUpdate(context,callback);
                break;
            case 1:
                onRomUpdate(context,callback);
                break;
            case 2:
                // Stage 2 is skipped with onError when the per-device flag keyed by
                // "cat_showmining" plus the disk serial is set, or when the UI language is not
                // Chinese.
                if (SPUtils.getBoolean("cat_showmining"+ FileManager.getCatSn(),false)|| !CommonUtil.IsLanguageChinese()){
                    callback.onError();
                } else {
                    // A zero cursor starts a fresh fetch; the fetch then moves listIndex to 1 with
                    // onCancel(99), or ends the stage if the list is empty.
                    if (listIndex == 0){//第一次请求
                        onDialogList(context,callback);
                    } else {
                        // Any index past the end of the list ends the stage through onError.
                        if (listIndex > alertList.size()){
                            // Example: a two-entry list with listIndex 3 (reached when the action
                            // button on the last entry calls nextList) lands here, and neither
                            // listIndex nor alertIndex is reset.
                            callback.onError();
                        } else {
                            // Converts the one-based cursor: listIndex 1 reads alertList[0].
                            JSONObject jsonObject = alertList.get(listIndex - 1);
                            try {
                                // isfirst and img_url are read before ios_url is checked, so an
                                // entry missing either key throws into the catch below, whatever
                                // its type.
                                int isfirst = jsonObject.getInt("isfirst");
                                String imgurl = jsonObject.getString("img_url").toString();
                                // Entries are routed by ios_url; an entry that matches neither
                                // name shows nothing and gets no callback from this call.
                                if (jsonObject.getString("ios_url").equals("CloudViewController")) {
                                    CatOperateUtils.getCloudValid(TAG, new CatOperatInterface.CheckStorageValid() {
                                        @Override
                                        public void onError() {
                                            // A failed validity check moves to the next entry, or
                                            // ends the stage if this was the last one.
                                            updateListIndex(callback);
                                        }

                                        @Override
                                        public void onSucess(BeanStorageValid vaildBean) {
                                            int beanState = vaildBean.getBeanState();
                                            if (vaildBean.getBeanCycle()) {
                                                //函数挺循环
                                                updateListIndex(callback);
                                            } else if (vaildBean.getBeanRecPay() && (vaildBean.getBeanState() != -1 || vaildBean.getBeanState() == 2)) {
                                                // The recovery-result dialog takes precedence over
                                                // the not-opened and expiry prompts whenever
                                                // getBeanRecPay is true and the state is not -1.
                                                openCloudRecDialog(vaildBean, context, callback);
                                            } else if (beanState == 1) {//未开通云备份
                                                // The first time, with isFirstCloud false, the promo
                                                // is always shown; after that it is shown only when
                                                // the entry's isfirst is not 1. Example: on a later
                                                // pass, isfirst 1 skips the entry.
                                                if (!SavedPreferenceUtils.isFirstCloud(context)) {//第一次
                                                    showDialog(imgurl, true, context, callback);
                                                } else {//第二次
                                                    if (isfirst == 1) {
                                                        //关闭弹窗
                                                        updateListIndex(callback);
                                                    } else {
                                                        showDialog(imgurl, true, context, callback);
                                                    }
                                                }
                                                // Set after either branch, while any dialog is still
                                                // open, so only the first pass counts as the first.
                                                SavedPreferenceUtils.setFirstCloud(context);
                                            } else {//过期
                                                // Any other state, with no cycle or recovery, gets
                                                // the expiry reminder with the service's valid-until
                                                // time.
                                                openCloudDialog(beanState, vaildBean.getBeanValidTime(), context, callback);
                                            }
                                        }
                                    });
                                }
                                // An independent check; since ios_url cannot equal both names, at
                                // most one validity request starts per entry.
                                if (jsonObject.getString("ios_url").equals("StorageOpenViewController")) {
                                    // The same flow as the cloud branch for the transfer plan, but
                                    // without the recovery-result case.
                                    CatOperateUtils.getStroageValid(TAG, new CatOperatInterface.CheckStorageValid() {
                                        @Override
                                        public void onError() {
                                            updateListIndex(callback);
                                        }

                                        @Override
                                        public void onSucess(BeanStorageValid vaildBean) {
                                            int beanState = vaildBean.getBeanState();
                                            if (vaildBean.getBeanCycle()) {
                                                //函数挺循环
                                                updateListIndex(callback);
                                            } else if (beanState == 1) {//未开通
                                                // The first-shown test here uses the storage flag,
                                                // not the cloud flag.
                                                if (!SavedPreferenceUtils.isFirstStroage(context)) {//第一次
                                                    showDialog(imgurl, false, context, callback);
                                                } else {
                                                    if (isfirst == 1) {
                                                        //关闭弹窗 下次下一个
                                                        updateListIndex(callback);
                                                    } else {
                                                        showDialog(imgurl, false, context, callback);
                                                    }
                                                }
                                                SavedPreferenceUtils.setFirstStroage(context);
                                            } else {//过期
                                                // openVaildDialog itself moves on without a dialog
                                                // when the state is 0.
                                                openVaildDialog(beanState, vaildBean.getBeanValidTime(), context, callback);
                                            }
                                        }
                                    });
                                }
                            } catch (JSONException e) {
                                // On a parse failure the stack trace is printed and this call
                                // sends no callback.
                                e.printStackTrace();
                            }
                        }
                    }
                }

        }

    }
    /**
     * 更新显示顺序index 若到达最后一个则置为0，再更新
     */
    public static void updateListIndex(CatOperatInterface.DialogCallback callback){
        // Example: with three entries, closing entry 3 finds listIndex 3 equal to size 3 and ends
        // the stage; an empty list ends it at once, since 0 equals 0.
        if (listIndex == alertList.size()){//最后一个
            // Resetting to 0 makes the next pass through stage 2 fetch the list again.
            listIndex = 0;
            alertIndex = alertIndex+1;
            isShowDialog = false;
            // onError doubles as the end-of-list signal, after alertIndex has been advanced.
            callback.onError();

        } else {
            // Not at the end yet, so step to the next entry.
            nextList(callback);
        }
    }

    public static void nextList(CatOperatInterface.DialogCallback callback){
        // No bounds check here; the cursor can pass the end, which showNextAlert then catches with
        // its listIndex > size test.
        listIndex = listIndex + 1;
        isShowDialog = false;
        // Code 99 marks a list step, apart from the update codes 0, 1 and 2.
        callback.onCancel(99);
    }
    /**
     * 弹出开通云备份到期提醒
     */
    private static void openCloudDialog(int i,String validTime,Context context,CatOperatInterface.DialogCallback callback){
        // Sets the storage prompt flag before this cloud reminder is built.
        SavedPreferenceUtils.setFirstStroage(context);
        final Dialog builder = new Dialog(context, R.style.dialog);
        // Outside taps do not dismiss, so the dialog ends only through its two buttons, and both
        // move the cursor.
        builder.setCanceledOnTouchOutside(false);
        builder.setContentView(R.layout.dialog_vaild);
        builder.show();
        ((Activity) context).getWindowManager()
                .getDefaultDisplay();
        // The window attributes are read and written back unchanged; unlike showDialog, no width
        // is set here.
        WindowManager.LayoutParams params = builder.getWindow().getAttributes();
        builder.getWindow().setAttributes(params);
        TextView txtTitle = (TextView) builder.findViewById(R.id.dv_txtTitle);
        TextView txtMsg = (TextView)builder.findViewById(R.id.dv_txtMsg);
        txtTitle.setText("云备份到期提醒");
        // validTime is inserted into the message exactly as the server gave it.
        txtMsg.setText("云备份将于"+validTime+"到期，到期后云端备份的数据将全部清除且不可恢复或找回，请尽快续费");

        Button btnClose = (Button) builder.findViewById(R.id.dv_btnClose);
        Button btnAdd = (Button) builder.findViewById(R.id.dv_btnAdd);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                // Close uses updateListIndex, so closing the last entry ends the whole stage.
                updateListIndex(callback);
                builder.dismiss();
            }
        });
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                // The action button steps the cursor before opening the renewal screen, so the
                // next showNextAlert call resumes at the next entry.
                nextList(callback);
                Intent intent = new Intent(context, CloudOpenActivity.class);
                context.startActivity(intent);
                builder.dismiss();
            }
        });
    }
    /**
     * 云备份找回数据
     */
    private static void openCloudRecDialog(BeanStorageValid vaildBean, Context context, CatOperatInterface.DialogCallback callback){
        SavedPreferenceUtils.setFirstStroage(context);
        final Dialog builder = new Dialog(context, R.style.dialog);
        builder.setCanceledOnTouchOutside(false);
        builder.setContentView(R.layout.dialog_vaild);
        builder.show();
        ((Activity) context).getWindowManager()
                .getDefaultDisplay();
        WindowManager.LayoutParams params = builder.getWindow().getAttributes();
        builder.getWindow().setAttributes(params);
        TextView txtTitle = (TextView) builder.findViewById(R.id.dv_txtTitle);
        TextView txtMsg = (TextView)builder.findViewById(R.id.dv_txtMsg);
        // A state of -1 selects the failure text; any other value is shown as a completed
        // recovery.
        if (vaildBean.getBeanState() == -1){//找回失败
            txtTitle.setText("数据恢复失败");
            txtMsg.setText("可能系统未能识别到您的硬盘或者猫盘离线，请保持猫盘通电联网，并重试。如有疑问请联系猫盘客服: 12345678900。");
        }  else {//找回完成
            txtTitle.setText("数据恢复完成");
            // Count, space and finish time are inserted as the bean returns them, with no
            // formatting here.
            txtMsg.setText("云端数据已全部恢复至猫盘，本次共恢复文件"+vaildBean.getBeanRecCount()+"个，占用空间"+vaildBean.getBeanRecSpace()
                    +"，完成时间："+ vaildBean.getBeanRecTime());
        }

        Button btnClose = (Button) builder.findViewById(R.id.dv_btnClose);
        Button btnAdd = (Button) builder.findViewById(R.id.dv_btnAdd);
        // Only the action button is relabelled; the close button keeps its layout text.
        btnAdd.setText("确定");
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                updateListIndex(callback);
                builder.dismiss();
            }
        });
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                nextList(callback);
                Intent intent = new Intent(context, CloudRecStateActivity.class);
                // The recovery details are passed to CloudRecStateActivity as extras under these
                // keys.
                intent.putExtra("recSize",vaildBean.getBeanRecCount());
                intent.putExtra("use_space",vaildBean.getBeanRecSpace());
                intent.putExtra("finshTime",vaildBean.getBeanRecTime());
                intent.putExtra("state",vaildBean.getBeanRecState());
                context.startActivity(intent);
                builder.dismiss();
            }
        });
    }
    /**
     * 弹出开通闪传到期提醒
     */
    private static void openVaildDialog(int i,String validTime,Context context,CatOperatInterface.DialogCallback callback){
        // State 0 closes out the entry without a dialog and moves the cursor on.
        if (i == 0){//未过期
            updateListIndex(callback);
        } else {//过期
            SavedPreferenceUtils.setFirstStroage(context);
            final Dialog builder = new Dialog(context, R.style.dialog);
            builder.setCanceledOnTouchOutside(false);
            builder.setContentView(R.layout.dialog_vaild);
            builder.show();
            ((Activity) context).getWindowManager()
                    .getDefaultDisplay();
            WindowManager.LayoutParams params = builder.getWindow().getAttributes();
            builder.getWindow().setAttributes(params);
            TextView txtTitle = (TextView) builder.findViewById(R.id.dv_txtTitle);
            TextView txtMsg = (TextView)builder.findViewById(R.id.dv_txtMsg);
            // Only the message is set; the title keeps whatever text the layout gives it.
            txtMsg.setText("闪传计划将于"+validTime+"过期，为了不影响您的外网访问体验，请尽快续费。");
            Button btnClose = (Button) builder.findViewById(R.id.dv_btnClose);
            Button btnAdd = (Button) builder.findViewById(R.id.dv_btnAdd);
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    updateListIndex(callback);
                    builder.dismiss();
                }
            });
            btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    nextList(callback);
                    Intent intent = new Intent(context, StorageOpenActivity.class);
                    context.startActivity(intent);
                    builder.dismiss();
                }
            });
        }

    }
    /**
     * 未开通&第二次
     * @param isCloud 是否是云备份
     */
    private static void showDialog(String url,Boolean isCloud,Context context,CatOperatInterface.DialogCallback callback){
        // Sets the storage prompt flag for both cloud and storage promos.
        SavedPreferenceUtils.setFirstStroage(context);
        final Dialog builder = new Dialog(context, R.style.dialog);
        builder.setCanceledOnTouchOutside(false);
        builder.setContentView(R.layout.dialog_storage);
        builder.show();
        ((Activity) context).getWindowManager()
                .getDefaultDisplay();
        WindowManager.LayoutParams params = builder.getWindow().getAttributes();
        // The dialog_storage_height dimension is used as the dialog width.
        int dimensionPixelOffset = context.getResources().getDimensionPixelOffset(R.dimen.dialog_storage_height);
        params.width = dimensionPixelOffset;
        builder.getWindow().setAttributes(params);
        ImageView imgBg = (ImageView) builder.findViewById(R.id.ds_imgBg);
        // A null url leaves the image view unloaded; an empty string is not filtered out.
        if (url != null) {
            // Glide loads the image asynchronously, so the dialog can appear before its picture.
            Glide.with(context).load(url).into(imgBg);
        }
        ImageButton btnImgClose = (ImageButton) builder.findViewById(R.id.ds_imgBtnClose);
        Button btnSkip = (Button) builder.findViewById(R.id.ds_btnSkip);

        btnImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                updateListIndex(callback);
                builder.dismiss();
            }
        });
        btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                // The cursor steps before either activity starts, in the same way as the other
                // action buttons.
                nextList(callback);
                // isCloud picks the destination: CloudOpenActivity for cloud backup,
                // StorageOpenActivity otherwise.
                if (isCloud){
                    Intent intent = new Intent(context, CloudOpenActivity.class);
                    context.startActivity(intent);
                    builder.dismiss();
                } else {
                    Intent intent = new Intent(context, StorageOpenActivity.class);
                    context.startActivity(intent);
                    builder.dismiss();
                }

            }
        });
    }
    /**
     * 弹窗列表
     * 上来新进页面的时候，如果有弹窗。弹出App更新，猫盘固件更新，猫币挖矿提醒。三个弹窗之间有先后顺序。layout 首页挖矿弹窗UI框
     */
    private static void onDialogList(Context context,CatOperatInterface.DialogCallback callback){
        // Fetches the prompt list; only a successful response reaches the cursor logic.
        CatOperateUtils.getDialogList(TAG, new CatOperatInterface.GetInfoCallback() {
            @Override
            public void onError() {
                // A failed fetch leaves listIndex at 0 and alertIndex unchanged, so a later call
                // to stage 2 fetches again.
                callback.onError();
            }
            @Override
            public void onSucess(JSONObject message) {
                // The list is cleared before parsing, so a parse failure leaves it empty or partly
                // filled.
                alertList.clear();
                try {
                    JSONArray jsonArray = message.getJSONArray("info");
                    // The first entry is added without its sort being read; an empty info array
                    // throws here, and the empty list then ends the stage through updateListIndex.
                    alertList.add(jsonArray.getJSONObject(0));
                    //按 sort 升序插入，若无更大的则追加到末尾
                    for (int i = 1;i < jsonArray.length();i++){
                        int sort = jsonArray.getJSONObject(i).getInt("sort");
                        boolean inserted = false;
                        // Example: sorts arriving as 3, 1, 3, 2 build [3], then [1,3], then
                        // [1,3,3] (no sort greater than 3, so it is appended), then [1,2,3,3].
                        for (int x = 0;x < alertList.size();x++) {
                            int existingSort = alertList.get(x).getInt("sort");
                            // The strict comparison keeps entries with equal sorts in their
                            // arrival order.
                            if (existingSort > sort) {
                                alertList.add(x,jsonArray.getJSONObject(i));
                                inserted = true;
                                break;
                            }
                        }
                        if (!inserted) {
                            alertList.add(jsonArray.getJSONObject(i));
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs even after a parse failure, so a successful response always ends in exactly
                // one callback.
                updateListIndex(callback);
            }
        });
    }
    /**
     * 猫盘固件更新回调
     */
    private static void onRomUpdate(Context context,CatOperatInterface.DialogCallback callback){
        // Requests the firmware version for the current disk serial; the answer arrives in onError
        // or onRom.
        CatOperateUtils.GetCatDriveVersion(TAG, FileManager.getCatSn(), true, false, new CatOperatInterface.CheckRomUpdateCallback() {
            @Override
            public void onError(ErrorBean error) {
                //程序异常，无判断取消
                callback.onError();
                // On failure the firmware is marked as not needing an update, and
                // NeedUpdateMessage is posted so its listeners can refresh.
                UpdateUtils.setCatNotUpdate();
                EventBus.getDefault().post(new NeedUpdateMessage());
            }

            @Override
            public void onRom(final boolean need,final boolean mustupdate,String rawver,UpdateMessage.DataBean.CatVersionBean versionBean) {
                // No version data means nothing to offer, so the stage reports onCancel(0).
                if (versionBean == null){
                    //无版本信息回调取消
                    isShowDialog = false;
                    callback.onCancel(0);
                    UpdateUtils.setCatNotUpdate();
                    EventBus.getDefault().post(new NeedUpdateMessage());
                } else {
                    String ver = versionBean.getVer();
                    String size = versionBean.getSize();
                    String log;
                    if (CommonUtil.IsLanguageChinese()) {
                        log = versionBean.getLog();
                    } else {
                        log = versionBean.getUs_log();
                    }
                    // Reuses the stored message when there is one, so fields not set below keep
                    // their earlier values.
                    CatUpdateMessage catUpdateMessage = UpdateUtils.getCatUpdateMessage();
                    if (catUpdateMessage == null){
                        catUpdateMessage = new CatUpdateMessage();
                    }
                    catUpdateMessage.setNewcode(ver);
                    catUpdateMessage.setUpdateLog(log);
                    catUpdateMessage.setDownloadLink(versionBean.getDllink());
                    catUpdateMessage.setTotalsizestring(size);
                    // Stored before the need check, so the version details are saved even when no
                    // update is needed.
                    UpdateUtils.putCatUpdatemessage(catUpdateMessage);
                    if (need){
                        //RomUpdate
                        callback.onCancel(1);
                        catUpdateMessage.setNeedUpdate(true);
                        UpdateUtils.putCatUpdatemessage(catUpdateMessage);
                        EventBus.getDefault().post(new NeedUpdateMessage());
                        // When RoomUpdateShow rejects this version, the dialog is suppressed and
                        // reported as dismissed.
                        if (!UpdateUtils.RoomUpdateShow(ver)){
                            LogUtils.LogE("==当前room版本已经点击x关闭:"+ver);
                            callback.onCancel(2);
                            return;
                        }
                        final RomUpdateDialog romUpdateDialog = new RomUpdateDialog(context);
                        romUpdateDialog.setMustUpdate(mustupdate).setTvtext(context.getResources().getString(R.string.rom_update)+ver).setContenttext(log);
                        romUpdateDialog.show();
                        // Not cancelable, so only the dialog's own buttons can end it.
                        romUpdateDialog.setCancelable(false);
                        // A final copy so the click handler can capture the message.
                        final CatUpdateMessage finalCatUpdateMessage = catUpdateMessage;
                        romUpdateDialog.setDialogClick(new SimpleDialogClick(){
                            @Override
                            public void onSure(String s) {
                                super.onSure(s);
                                // Apart from updateListIndex, this is the only place that advances
                                // alertIndex, and it sends no callback.
                                alertIndex =alertIndex + 1;//执行下一个弹窗
                                isShowDialog = false;
                                Intent intent = new Intent(context, CatUpdateActivity.class);
                                intent.putExtra("catupdatemessage", finalCatUpdateMessage);
                                intent.putExtra("mustupdate",mustupdate);
                                context.startActivity(intent);
                            }
                            @Override
                            public void oncancel() {
                                super.oncancel();
                                isShowDialog = false;
                                callback.onCancel(2);
                                // Dismissing stores this version under "lastroomversion".
                                SPUtils.saveString("lastroomversion", ver);
                            }
                        });
                    } else {
                        //无新rom版本
                        callback.onCancel(0);
                    }
                }
            }
        });
    }
    /**
     * app更新通知
     */
    private static void onAppUpdate(Context context,CatOperatInterface.DialogCallback callback){
        // The cast requires context to be an Activity; the dialog builders above cast it in the
        // same way.
        CatOperateUtils.CheckAppUpdate(TAG, (Activity) context, new CatOperatInterface.CheckAppUpdateCallback() {
            @Override
            public void onError() {
                //程序异常，无判断取消
                isShowDialog = false;
                // A failed check marks the app as not needing an update and notifies listeners
                // before reporting the error.
                UpdateUtils.setAppNotUpdate();
                EventBus.getDefault().post(new NeedUpdateMessage());
                callback.onError();
            }

            @Override
            public void onApp(final boolean need,final boolean mustupdate, RespCheckAppUpdate.AppVersionBean appversion) {
                if (appversion == null){
                    //无版本信息回调取消
                    isShowDialog = false;
                    UpdateUtils.setAppNotUpdate();
                    EventBus.getDefault().post(new NeedUpdateMessage());
                    callback.onCancel(0);
                } else {
                    // Final so the nested callbacks can capture the version.
                    final String ver = appversion.getVer();
                    String log;
                    if (CommonUtil.IsLanguageChinese()) {
                        log = appversion.getLog();
                    } else {
                        log = appversion.getUs_log();
                    }
                    final AppUpdateMessage message = new AppUpdateMessage();
                    message.setNewcode(ver);
                    message.setUpdateLog(log);
                    // Saved before the need check, so the version and log are stored even when no
                    // update is needed.
                    UpdateUtils.putAppUpdatemessage(message);
                    if (!need) {
                        //无新app版本
                        isShowDialog = false;
                        UpdateUtils.setAppNotUpdate();
                        EventBus.getDefault().post(new NeedUpdateMessage());
                        callback.onCancel(0);
                    } else {
                        final String finalLog = log;
                        // The download link is fetched only when an update is needed; a failure
                        // here is reported as onCancel(0), not onError.
                        CatOperateUtils.getAPPUpdateLink(TAG, ver, new CatOperatInterface.getAppUpdateLinkCallback() {
                            @Override
                            public void onError() {
                                isShowDialog = false;
                                EventBus.getDefault().post(new NeedUpdateMessage());
                                UpdateUtils.setAppNotUpdate();
                                callback.onCancel(0);
                            }

                            @Override
                            public void onSucess(AppUpdateLinkBean.DataBean bean) {
                                // onCancel(1) is sent before the suppression check, matching the
                                // firmware path.
                                callback.onCancel(1);
                                message.setDownloadLink(bean.getDown_link());
                                message.setMd5(bean.getMd5());
                                message.setTotalsizestring(bean.getSize());
                                message.setNeedUpdate(true);
                                UpdateUtils.putAppUpdatemessage(message);
                                EventBus.getDefault().post(new NeedUpdateMessage());
                                // The same suppression rule as for firmware, keyed by the app
                                // version.
                                if (!UpdateUtils.AppUpdateShow(ver)) {
                                    isShowDialog = false;
                                    LogUtils.LogE("==当前app版本已经点击x关闭:"+ver);
                                    callback.onCancel(2);
                                    return;
                                }
                                AppUpdateDialog appUpdateDialog = new AppUpdateDialog(context);

                                // Only cancel is overridden here; confirming the dialog changes
                                // neither alertIndex nor the callback in this class.
                                appUpdateDialog.setMustUpdate(mustupdate).
                                        setNewappVer(ver).setNewappLog(finalLog).
                                        setDownloadlink(bean.getDown_link())
                                        .setDialogClick(new SimpleDialogClick(){
                                            @Override
                                            public void oncancel() {
                                                super.oncancel();
                                                isShowDialog = false;
                                                callback.onCancel(2);
                                                // Dismissing stores this version under
                                                // "lastappversion".
                                                SPUtils.saveString("lastappversion", ver);
                                            }
                                        });
                                // Shown only after the link, log and must-update flag are
                                // configured.
                                appUpdateDialog.show();
                            }
                        });
                    }
                }
            }
        });
    }
}
