/*
 * Receives files that other apps send or open and lets the user either upload them to a cat drive
 * or share them again. onCreate first redirects to SplashActivity when the stored login flags show
 * that nobody is signed in. Otherwise initData reads the incoming intent into the files list and
 * fills in the name, size and icon, and each onResume fetches the cat drive list behind the title
 * popup. Both buttons pass the files list onward and return to MainActivity through toMain, which
 * picks the tab from mode. An optional gesture lock overlay blocks back navigation until it is
 * confirmed; failing it clears local data and logs out.
 */
package com.jalterel.catdrive.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalterel.catdrive.MainActivity;
import com.jalterel.catdrive.MyApplication;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.SplashActivity;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.bean.CatDetailBean;
import com.jalterel.catdrive.bean.SnListBean;
import com.jalterel.catdrive.core.bean.ConvertBean;
import com.jalterel.catdrive.core.titlebar.SimpleTitleBarClick;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.customdialog.SimpleDialogClick;
import com.jalterel.catdrive.enums.GestureStatus;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.ui.activity.catdisk.SelectUpDirActivity;
import com.jalterel.catdrive.ui.receiver.NetStateBroadcastReceiver;
import com.jalterel.catdrive.util.CatOperateUtils;
import com.jalterel.catdrive.util.FileCacheUtil;
import com.jalterel.catdrive.util.InitUploadBeanUtils;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.CustomToast;
import com.jalterel.catdrive.utils.Dbutils;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.utils.UtilsBitmap;
import com.jalterel.catdrive.utils.net.CallBack;
import com.jalterel.catdrive.utils.net.ConvertCallBack;
import com.jalterel.catdrive.utils.net.NetUtil;
import com.jalterel.catdrive.view.widget.AllTextViewTitleBar;
import com.jalterel.catdrive.view.widget.GestureLayout;
import com.jalterel.catdrive.view.widget.dialog.NormalDialog;
import com.jalterel.catdrive.view.widget.popwindow.ChangeCatDrivePopwindow;
import com.orhanobut.hawk.Hawk;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

public class ShareActivity extends APPBaseActivity implements View.OnClickListener {

    private AllTextViewTitleBar mTitleBar;
    private TextView file_name;
    private ImageView iv;
    private TextView file_size;
    private Intent mIntent;
    private LinearLayout shareLL, uploadLL;
    /**
     * Holds only the usable files taken from the incoming intent; when nothing readable arrived it
     * stays empty, and both buttons then show a not-supported toast.
     */
    private List<BeanFile> files = new ArrayList<>();
    private int mode = 1;//1:upload,2:share
    private static final int MODE_UPLOAD = 1, MODE_SHARE = 2;
    private TextView centerTv;
    private ChangeCatDrivePopwindow changeCatPopwindow;
    /**
     * Replaced wholesale by each getSnList response and passed to the popup each time it opens, so
     * the popup shows the most recently fetched list.
     */
    private List<SnListBean.SnBeanDetail> snList = new ArrayList<>();
    private TextView saveTv;
    private boolean firstLogin;
    private String bind;
    private GestureLayout mGestureLayout;
    /**
     * True while the gesture lock overlay is up; onBackPressed ignores back presses until a
     * confirmed pattern clears it.
     */
    private boolean isgestureShow=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        mIntent = getIntent();

        firstLogin = SPUtils.getBoolean("firstlogin", true);
        bind = SPUtils.getString("bind", "false");

        // The user is sent to log in only when both flags say so: firstlogin is still at its
        // default true and bind is still "false". If either flag has changed, the share screen
        // loads.
        if (firstLogin&&"false".equals(bind)){
            CustomToast.makeText(ShareActivity.this, R.string.loginplease).show();
            LogUtils.LogE(TAG + ",需要登录");
            startActivity(new Intent(ShareActivity.this, SplashActivity.class));
            // Calling finish inside onCreate makes Android skip onStart and onResume, so getSnList
            // never runs against views that initView left unset.
            finish();
        }else {

            initView();
            initData();

            boolean mGesture_lock = SPUtils.getBoolean("GESTURE_LOCK", false);
            //判断是否有锁存在
            boolean patternExists = MyApplication.getInstance().getLockPatternUtils().savedPatternExists();
            // The overlay appears only when the lock setting is on and a saved pattern exists; a
            // setting that is on without a pattern leaves the screen open.
            if (mGesture_lock&&patternExists){
                isgestureShow = true;
                mGestureLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the cat list and the title refresh each time the user returns
        // to this screen.
        getSnList();
    }

    private void initView() {
        mTitleBar = (AllTextViewTitleBar) findViewById(R.id.titleBar);
        file_name = (TextView) findViewById(R.id.file_name);
        iv = (ImageView) findViewById(R.id.iv);
        file_size = (TextView) findViewById(R.id.file_size);
        shareLL = (LinearLayout) findViewById(R.id.share_button);
        uploadLL = (LinearLayout) findViewById(R.id.upload_button);
        centerTv = mTitleBar.getTitleTv();
        saveTv = (TextView) findViewById(R.id.saveTextView);
        mGestureLayout = (GestureLayout) findViewById(R.id.gesturelayout);

        shareLL.setOnClickListener(this);
        uploadLL.setOnClickListener(this);

        centerTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // A tap while the popup is showing dismisses it; otherwise the arrow icon is
                // swapped and the list is shown under the title bar.
                if (changeCatPopwindow.isShowing()){
                    changeCatPopwindow.dismiss();
                }else {
                    centerTv.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mActivity, R.mipmap.laqi), null);
                    changeCatPopwindow.show(mTitleBar, snList, true);
                }
            }
        });

        mTitleBar.setOnClick(new SimpleTitleBarClick() {
            @Override
            public void onLeftClick() {
                super.onLeftClick();
                onBackPressed();
            }
        });

        // Created after the title click listener is set but within the same initView call, so it
        // exists before any tap can reach that listener.
        changeCatPopwindow = new ChangeCatDrivePopwindow(mActivity);
        changeCatPopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the other arrow icon however the popup closes, undoing the swap made
                // when it opened.
                centerTv.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mActivity, R.mipmap.xiala), null);
            }
        });
        changeCatPopwindow.setOnCatClick(new ChangeCatDrivePopwindow.onCatClick() {
            @Override
            public void onClick(CatDetailBean catDeatailBean) {
                String catname = catDeatailBean.getCat_name();
                // An empty cat name leaves both the title and the save-to label unchanged.
                if (!TextUtils.isEmpty(catname)) {
                    centerTv.setText(catname);
                    saveTv.setText(getString(R.string.share_saveto, catname));
                }
            }
        });

        mGestureLayout.initData(GestureStatus.ChoiceConfirm, mActivity);
        mGestureLayout.setGestureCallBack(new GestureLayout.GestureCallBack() {
            @Override
            public void onBack(GestureStatus gestureStatus, boolean success) {
                // On success only ChoiceConfirm is handled: it hides the overlay and lets back
                // navigation work again.
                if (success) {
                    switch (gestureStatus) {
                        case ChoiceConfirm:
                            isgestureShow = false;
                            mGestureLayout.setVisibility(View.GONE);
                            break;
                    }
                } else {
                    switch (gestureStatus) {

                        case ChoiceTooShort:
                        case ChoiceConfirmError:
                        case ConfirmWrong:
                        case ResetChoiceError:
                            // A failed pattern wipes local state: the cache is cleared and the
                            // database closed, a fresh SplashActivity starts, logout ends the
                            // server session, and this screen finishes.
                            Dbutils.ClearCache(mActivity, false, false);
                            Dbutils.closeDb();
                            Intent intent = new Intent(mActivity,SplashActivity.class);
                            // NEW_TASK together with CLEAR_TASK removes every existing activity in
                            // the task, so nothing from before the failed check can be reached
                            // with back.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            showToast(R.string.gesture_lock_setting_error_3);
                            logout();
                            ShareActivity.this.finish();
                            break;
                    }
                }
            }
        });
    }

    private void initData() {
        String action = mIntent.getAction();
        // Any action other than SEND, SEND_MULTIPLE or VIEW leaves files empty and the labels
        // unfilled.
        if (TextUtils.equals(Intent.ACTION_SEND, action)) {
            handleSend();
        } else if (TextUtils.equals(Intent.ACTION_SEND_MULTIPLE, action)) {
            handleSendMultipleImages();
        } else if (TextUtils.equals(Intent.ACTION_VIEW, action)) {
            handleView();
        }
    }

    /**
     * 处理 ACTION_VIEW 打开的文件
     */
    private void handleView() {
        // ACTION_VIEW carries its file in the intent data rather than in EXTRA_STREAM as
        // handleSend expects.
        Uri uri = mIntent.getData();

        if (uri != null) {
            String filePath = getFilePath(uri);
            if (!TextUtils.isEmpty(filePath)) {
                File file = new File(filePath);
                // A file rejected by isUsefulFile is skipped silently, leaving files empty and the
                // labels unfilled.
                if (FileUtil.isUsefulFile(file)) {
                    BeanFile beanFile = InitUploadBeanUtils.File2BeanFile(file);
                    files.add(beanFile);
                    file_name.setText(file.getName());
                    file_size.setText(FileUtil.forMatSize(file.length()));
                    UtilsBitmap.getInstance().getDefImage(iv,beanFile,"phone");
                }
            }
        }
    }

    /**
     * 处理分享的单个文件
     */
    private void handleSend() {
        // A single shared item arrives as a Uri in EXTRA_STREAM; the rest of the steps match
        // handleView.
        Uri fileUri = mIntent.getParcelableExtra(Intent.EXTRA_STREAM);

        if (fileUri != null) {
            String filePath = getFilePath(fileUri);
            if (!TextUtils.isEmpty(filePath)) {
                File file = new File(filePath);
                if (FileUtil.isUsefulFile(file)) {
                    BeanFile beanFile = InitUploadBeanUtils.File2BeanFile(file);
                    files.add(beanFile);
                    file_name.setText(file.getName());
                    file_size.setText(FileUtil.forMatSize(file.length()));
                    UtilsBitmap.getInstance().getDefImage(iv,beanFile,"phone");
                }
            }
        }
    }

    /***
     * 处理分享的多个文件
     */
    private void handleSendMultipleImages() {
        String fileName = "";
        ArrayList<Uri> imageList = mIntent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        if (imageList != null && !imageList.isEmpty()) {
            int count = 0;
            long allSize = 0;
            // Each usable Uri adds one entry, adds its length to allSize and overwrites fileName,
            // so the label names the last usable file. Example: three Uris, two of them usable at
            // 1000 and 2000 bytes, give count 2 and allSize 3000.
            for (Uri fileUri : imageList) {
                String filePath = getFilePath(fileUri);
                if (!TextUtils.isEmpty(filePath)) {
                    File file = new File(filePath);
                    if (FileUtil.isUsefulFile(file)) {
                        files.add(InitUploadBeanUtils.File2BeanFile(file));
                        allSize = allSize + file.length();
                        fileName = file.getName();
                        count++;
                    }
                }
            }

            // Labels are set only when at least one usable file was found and the total size is
            // above zero; unlike the single-file paths, no icon is loaded here.
            if (!TextUtils.isEmpty(fileName) && allSize > 0) {
                // A count above 1 uses the plural string with the name and the count; exactly one
                // file uses the single-file string.
                if (count > 1) {
                    file_name.setText(MyApplication.getInstance().getString(R.string.getsendfiles, fileName, count));
                } else if (allSize > 0) {
                    file_name.setText(MyApplication.getInstance().getString(R.string.getsendfile, fileName));
                }
                file_size.setText(FileUtil.forMatSize(allSize));
            }
        }
    }


    //获取文件路径
    private String getFilePath(Uri fileUri){
        // Tries getFilePathBelow_N first and falls back to getFilePath_N only when that returns
        // empty; if both come back empty, the callers skip the Uri.
        String complexPath = FileUtil.getFilePathBelow_N(fileUri);
        return TextUtils.isEmpty(complexPath)?FileUtil.getFilePath_N(this, fileUri):complexPath;
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        switch (view.getId()) {
            case R.id.share_button:
                if (files != null && !files.isEmpty()) {
                    mode = 2;

                    // On mobile traffic, sharing goes ahead only if the stored flag allows it.
                    // Without the flag a dialog asks first, and confirming stores the flag so
                    // later shares on traffic skip the dialog. Only onSure is handled, so sharing
                    // starts only after confirming.
                    if (NetStateBroadcastReceiver.isTraffic) {
                        boolean isUpDownWithFlow = Hawk.get("switch_up_download_with_flow", false);
                        if (isUpDownWithFlow) {
                            startShare();
                        } else {
                            NormalDialog dialog = new NormalDialog(this);
                            dialog.setContentTvText(R.string.up_download_with_3G);
                            dialog.show();
                            dialog.setDialogClick(new SimpleDialogClick() {
                                @Override
                                public void onSure(String inputText) {
                                    Hawk.put("switch_up_download_with_flow", true);
                                    startShare();
                                }
                            });
                        }
                    } else {
                        startShare();
                    }
                } else {
                    CustomToast.makeText(this, R.string.notsupprtofileshare).show();
                }
                break;
            case R.id.upload_button:
                if (files != null && !files.isEmpty()) {
                    // toMain starts MainActivity first. The files are then copied into the shared
                    // FileCacheUtil.intentTempFile list, which is cleared first so entries from an
                    // earlier share stay out of this upload. SelectUpDirActivity starts last, on
                    // top, at the root directory "/".
                    mode = 1;
                    toMain();
                    FileCacheUtil.intentTempFile.clear();
                    FileCacheUtil.intentTempFile.addAll(files);
                    Intent intent = new Intent(this, SelectUpDirActivity.class);
                    intent.putExtra("flag", "choossharesaveir");
                    intent.putExtra("dir", "/");
                    startActivity(intent);
                } else {
                    CustomToast.makeText(this, R.string.notsupprtofileshare).show();
                }
                break;
        }
    }

    private void toMain() {
        Intent toMainIntent = new Intent(this, MainActivity.class);
        // Mode 1 sends tab value 1 and mode 2 sends value 2; any other value starts MainActivity
        // without the setfragment extra.
        switch (mode) {
            case MODE_UPLOAD:
                toMainIntent.putExtra("setfragment", 1);
                break;
            case MODE_SHARE:
                toMainIntent.putExtra("setfragment", 2);
                break;
        }
        startActivity(toMainIntent);
    }


    private void startShare() {
        // onBackPressed opens MainActivity and finishes this screen first. The share itself is
        // posted one second later through a Handler on the main thread, and the Runnable keeps its
        // reference to files.
        onBackPressed();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CommonUtil.StartShare(files);
            }
        }, 1000);
    }

    @Override
    public void onBackPressed() {
        // While the gesture overlay is showing, back presses are swallowed entirely; otherwise
        // MainActivity opens on the tab chosen by mode before this screen closes.
        if (!isgestureShow) {
            toMain();
            super.onBackPressed();
        }

    }

    private void getSnList() {
        // Posts the JSON of CatOperateUtils.catListMap to FileManager.centercontroller with error
        // toasts turned off.
        NetUtil.getInstance().post(FileManager.centercontroller, TAG, new Gson().toJson(CatOperateUtils.catListMap()), new ConvertCallBack<ConvertBean<SnListBean>, SnListBean>() {
            @Override
            protected boolean enableShowToastOnError() {
                return false;
            }

            @Override
            public void onNetRequestSuccess(SnListBean convertBean, Call call, Response response) {
                // The title becomes clickable on both success and error, so after a failed fetch
                // the popup still opens with the last list it had.
                centerTv.setClickable(true);
                snList = convertBean.getSnList();

                if (snList != null && !snList.isEmpty()) {

                    centerTv.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mActivity, R.mipmap.xiala), null);

                    // Finds the entry whose getSn matches FileManager.getCatSn and copies its name
                    // to the title and the save-to label. Entries without cat details are skipped,
                    // and the loop stops at the first match.
                    for (SnListBean.SnBeanDetail snBeanDetail : snList) {
                        CatDetailBean catDetail = snBeanDetail.getCatDetail();
                        if (catDetail != null) {
                            if (catDetail.getSn().equals(FileManager.getCatSn())) {
                                String catname = catDetail.getCat_name();
                                if (!TextUtils.isEmpty(catname)) {
                                    centerTv.setText(catname);
                                    saveTv.setText(getString(R.string.share_saveto, catname));
                                }
                                break;
                            }
                        }
                    }

                } else {
                    // An empty or missing list removes the dropdown arrow, though the title stays
                    // clickable.
                    centerTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            }

            @Override
            protected void onError(Exception e) {
                super.onError(e);
                centerTv.setClickable(true);
            }
        });
    }

    private void logout() {
        // The request body has method "logout", the current session and an empty params map, and
        // it goes to FileManager.userUrl. The reply is only logged, and errors show no toast.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("method", "logout");
        paramsMap.put("session", FileManager.session);
        paramsMap.put("params", new HashMap());
        NetUtil.getInstance().post(FileManager.userUrl, TAG, new Gson().toJson(paramsMap), new CallBack() {
            @Override
            protected boolean enableShowToastOnError() {
                return false;
            }

            @Override
            public void onNetRequestSuccess(String rspstr, Call call, Response response) throws JSONException {
                LogE("logout_s==" + rspstr);
            }
        });
    }



}
