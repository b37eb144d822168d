/*
 * Base activity for the app's screens: it sets up a tinted translucent status bar, locks the
 * screen to portrait and starts Umeng session tracking. In onCreate it registers the activity on
 * the default EventBus, and in onDestroy it unregisters it. While registered, the two onEvent
 * handlers react when all uploads or all downloads have ended. Each handler reads every task row
 * from the upload DAO, keeps only its own kind and shows a toast when all of them are in state 0.
 * The first time an upload batch ends this way on the photo wall, it also shows a one-time gesture
 * guide whose dismissal is stored in SPUtils.
 */
package com.jalterel.catdrive.base;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.jalterel.catdrive.MainActivity;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.projo.eventbus.DownloadMessage;
import com.jalterel.catdrive.projo.eventbus.UploadMessage;
import com.jalterel.catdrive.utils.AnimateToast;
import com.jalterel.catdrive.utils.CustomToast;
import com.jalterel.catdrive.utils.Dbutils;
import com.jalterel.catdrive.utils.LogUtils;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.utils.read.SystemBarTintManager;
import com.jalterel.catdrive.view.fragment.NewPhotowallFragment;
import com.jalterel.catdrive.view.widget.GuideView.ComponentDir.ShoushiComponent;
import com.jalterel.catdrive.view.widget.GuideView.Guide;
import com.jalterel.catdrive.view.widget.GuideView.GuideBuilder;
import com.umeng.analytics.MobclickAgent;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseActivity extends AppCompatActivity {
    private ProgressDialog dialog;
    /**
     * Read once in onCreate, before super.onCreate, so a subclass must set it earlier, for example
     * in a field initializer; a null value would throw when it is unboxed.
     */
    public Boolean haveBar = true;
    /**
     * Colour resource for the status bar tint; it is applied only when haveBar is true on API 19
     * or higher.
     */
    public int barColorRes = R.color.common_black;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // 4.4版本及以上
        if (haveBar&&Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Translucent status lets the content draw under the status bar, and the tint manager
            // then paints barColorRes behind it so the bar keeps a solid colour.
            setTranslucentStatus(true);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(barColorRes);
        }
        LogE("Oncreate:"+getLocalClassName());
        super.onCreate(savedInstanceState);


        // Every subclass is locked to portrait; a subclass that wants another orientation must
        // call setRequestedOrientation after this onCreate.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //强制为竖屏
        // Registration is undone only in onDestroy, so an activity in the back stack keeps
        // receiving events while it is paused or stopped.
        registerEventBus();
    }
    /**
     * 注册EventBus
     */
    protected void registerEventBus() {
        // EventBus throws if the same subscriber registers twice, so the check lets a subclass
        // call this again without an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    /**
     * 取消注册EventBus
     */
    protected void unregisterEventBus() {
        // Guarded the same way, so repeated calls do nothing.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before teardown makes the bus drop its reference to the activity and stop
        // calling its handlers.
        unregisterEventBus();
        super.onDestroy();
    }

    /**
     * 透明状态栏
     *
     * @param on
     */
    @TargetApi(19)
    protected void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // OR sets the translucent bit without touching other window flags; AND with its complement
        // clears only that bit.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        // Changes to the params take effect only after they are written back to the window.
        win.setAttributes(winParams);
    }

    public void showToast(String s) {
        CustomToast.makeText(this, s).show();
    }

    public void showToast(int resid) {
        CustomToast.makeText(this, resid).show();
    }

    /**
     * 跳转到应用信息界面
     */
    public Intent getAppDetailSettingIntent() {
        Intent localIntent = new Intent();
        // NEW_TASK lets the intent be started from a context that is not an activity.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // 运行系统在Android 2.3（Api Level 9）以上
        if (Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            // Older levels launch the settings app's details screen by class name and pass the
            // package name in an extra.
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }

        return localIntent;
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogE("onResume:"+getLocalClassName());
        // Umeng session tracking needs onResume and onPause to be paired in every activity;
        // placing the calls here covers all subclasses.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    //=============================通用dialog===========================
    public static Dialog showLoadingDialog(Context context) {
        // Static, so any Context can use it; the caller owns the returned dialog and must dismiss
        // it. Outside touches don't cancel it, but the Dialog default still lets the back key
        // cancel it.
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_loading_layout);
        dialog.show();
        return dialog;
    }

    protected void LogE(String msg) {
        LogUtils.LogE(msg);
    }

    /**
     * Unchecked cast: the type is inferred from the assignment target, so a wrong target type
     * fails with ClassCastException at the caller, not here.
     */
    protected <M extends View> M findview(int id) {
        return (M) findViewById(id);
    }

    /**
     * Runs on the main thread because it shows a toast and may open an overlay; every BaseActivity
     * still registered on the bus gets its own call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UploadMessage message) {
        LogE("============UploadMessage:" + getClass());
        // Only the all-uploads-ended tag is handled and other upload messages are ignored; getTag
        // must not return null or this line throws.
        if (message.getTag().equals("event_status_upload_endall")) {//上传任务清零
            //查询所有任务，包含下载任务
            List<BeanFile> list = Dbutils.getUploadDao().queryBuilder().list();

            // The DAO returns upload and download rows together; removing through the iterator
            // drops the download rows in place without a ConcurrentModificationException.
            for (Iterator<BeanFile> itf = list.iterator(); itf.hasNext(); ) {
                if (itf.next().isDownLoad()) {//过滤掉下载任务
                    itf.remove();
                }
            }

            // An empty list after filtering means no upload task exists, so nothing is announced.
            if (!list.isEmpty()) {
                boolean noflag = true;
                for (BeanFile r : list) {
                    // One non-zero state is enough to stop; for example, states 0, 0, 3 leave
                    // noflag false, and the remaining list is logged instead of toasted.
                    if (r.getUploadState() != 0) {//所有元素必须 是成功的0状态
                        noflag = false;
                        break;
                    }
                }

                if (noflag) {
                    AnimateToast.makeTextAnim(this, R.string.uploaded, Toast.LENGTH_LONG, R.style.Lite_Animation_Toast).show();

                    // The guide appears only while the stored firstupload flag is still true, the
                    // activity is MainActivity, and its photo wall fragment is visible with title
                    // type 1.
                    if(SPUtils.getBooleanGuide("firstupload")){//如果没弹出过
                        if (this instanceof MainActivity) {
                            NewPhotowallFragment fg = ((MainActivity) this).getImageFragment();//是照片墙
                            if (fg!=null&&fg.isVisible()&&(fg.getTitle_type()==1)) {
                                LogUtils.LogE("第一次上传完成并且处于照片墙");
                                View decorView = getWindow().getDecorView();
                                // The decor view is the target, so the overlay spans the whole
                                // window.
                                showShouShiGuide(decorView);
                            }
                        }
                    }
                } else {
                    LogE("上传未完成的集合：" + list.toString());
                }
            } else {
                LogUtils.LogE(getClass() + " 没有上传任务");
            }
        }
    }

    /**
     * Builds a gesture guide over the given view. The firstupload flag is cleared only in
     * onDismiss, so a guide that is never dismissed can appear again on a later upload completion.
     */
    private void showShouShiGuide(View view) {
        GuideBuilder builder3 = new GuideBuilder();
        builder3.setTargetView(view)
                .setAlpha(220)
                .setOverlayTarget(false)
                .setOutsideTouchable(true);
        builder3.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
                LogUtils.LogE("第一次上传完成遮罩显示");
            }

            @Override
            public void onDismiss() {
                LogUtils.LogE("第一次上传完成遮罩消失");
                // Clearing the flag here stops later upload completions from showing the guide
                // again.
                SPUtils.saveBooleanGuide("firstupload",false);
            }
        });

        final ShoushiComponent component = new ShoushiComponent();
        builder3.addComponent(component);
        final Guide guide = builder3.createGuide();
        guide.setShouldCheckLocInWindow(false);
        guide.show(this);
        // The close button dismisses the guide through the final reference captured above.
        component.setmOnClick(new ShoushiComponent.OnCloseClick() {
            @Override
            public void onClose() {
                guide.dismiss();
            }
        });


    }

    /**
     * Mirrors the upload handler for the all-downloads-ended tag, with the filter inverted and
     * getDownloadState checked instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownloadMessage message) {
        if (message.getTag().equals("event_status_download_endall")) {//下载任务清零
            List<BeanFile> list = Dbutils.getUploadDao().queryBuilder().list();

            for (Iterator<BeanFile> itf = list.iterator(); itf.hasNext(); ) {
                // Keeps only download rows, so here the removal drops the upload rows.
                if (!itf.next().isDownLoad()) {//过滤掉上传任务
                    itf.remove();
                }
            }

            if (!list.isEmpty()) {
                boolean noflag = true;
                for (BeanFile r : list) {
                    // Same rule as for uploads: any download not in state 0 means the batch is
                    // unfinished.
                    if (r.getDownloadState() != 0) {//所有元素必须 是成功的0状态
                        noflag = false;
                        break;
                    }
                }
                // Downloads get only the toast, never the guide.
                if (noflag) {
                    AnimateToast.makeTextAnim(this, R.string.downloaded, Toast.LENGTH_LONG, R.style.Lite_Animation_Toast).show();
                } else {
                    LogE("下载未完成的集合：" + list.toString());
                }
            } else {
                LogUtils.LogE(getClass() + " 没有下载任务");
            }
        }
    }

}
