/*
 * Shows an app update prompt and, on most channels, downloads the new package in place and hands
 * it to the installer. Callers fill in the version, change log and download link through the
 * chained setters before showing it. The update button either opens the Google Play page, when the
 * UMENG_CHANNEL metadata is "google", or swaps the prompt panel for a progress panel and starts
 * the download. Progress goes to the bar, the size label and an AppUpdateMessage posted on the
 * default EventBus. The dialog closes when the download finishes or fails, and on success the file
 * is passed to CommonUtil.install.
 */
package com.jalterel.catdrive.view.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalterel.catdrive.MyApplication;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.customdialog.OnDialogClick;
import com.jalterel.catdrive.projo.eventbus.AppUpdateMessage;
import com.jalterel.catdrive.util.CustomeDialog;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.net.NetUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class AppUpdateDialog extends CustomeDialog {
    /**
     * tv_title and tv_content belong to the prompt panel (container); tv_title2, progressTv and
     * upadteBgTv belong to the download panel (container2).
     */
    private TextView tv_title, tv_content, tv_btn_invite, tv_title2, progressTv, upadteBgTv;
    private static final int UPDATE = 1;
    private static final int UPDATE_BACKGROUND = 2;
    private ImageView cancle;
    private int mode = UPDATE;
    private OnDialogClick dialogClick;
    private ProgressBar mProgressBar;
    /**
     * Set by the chained setters and read later by the update button and the progress callback, so
     * they must be set before the user taps update.
     */
    private String newappLog, newappVer, downloadlink;
    private RelativeLayout contanerRL, contanerRL2;

    public AppUpdateDialog(Context context, int theme) {
        super(context, theme);
        View view = LayoutInflater.from(context).inflate(R.layout.update_dialog_app, null);
        setContentView(view);
        cancle = view.findViewById(R.id.iv_cancle);
        tv_title = view.findViewById(R.id.tv_title);
        tv_content = view.findViewById(R.id.tv_content);
        tv_btn_invite = view.findViewById(R.id.tv_btn_invite);
        contanerRL = view.findViewById(R.id.container);
        contanerRL2 = view.findViewById(R.id.container2);
        tv_title2 = view.findViewById(R.id.tv_title2);
        progressTv = view.findViewById(R.id.tv_progress);
        upadteBgTv = view.findViewById(R.id.upload_background);
        mProgressBar = view.findViewById(R.id.progressBar);

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                // The cancel listener is optional; the dialog is dismissed whether or not one was
                // set.
                if(dialogClick != null){
                    dialogClick.oncancel();
                }
                AppUpdateDialog.this.dismiss();
            }
        });

        tv_btn_invite.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                if ("google".equals(FileUtil.getAppMetaData("UMENG_CHANNEL"))) {
                    CommonUtil.launchAppDetailGoogle();
                    dismiss();
                } else {
                    // Hides the prompt and shows the progress panel so the same dialog reports the
                    // download.
                    contanerRL2.setVisibility(View.VISIBLE);
                    contanerRL.setVisibility(View.GONE);
                    tv_title2.setText(MyApplication.getInstance().getString(R.string.viesiondownloading, newappVer));
                    mProgressBar.setProgress(0);
                    // With no link set, the progress panel is shown but nothing is downloaded and
                    // the dialog stays open.
                    if (!TextUtils.isEmpty(downloadlink)) {
                        // Cancels any earlier request for the same link before starting, so
                        // repeated taps do not run two downloads into the same file.
                        NetUtil.getInstance().cancelRequest(downloadlink);
                        NetUtil.getInstance().downLoadFile(downloadlink, FileManager.cache, FileManager.NEWERSION_NAME, new NetUtil.DownloadCallback() {
                            @Override
                            public void onSuccess(File file, Call call, Response response) {
                                dismiss();
                                CommonUtil.install(file);
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e, ErrorBean msgBean) {
                                dismiss();
                            }

                            @Override
                            public void downloadProgress(long total, long totle, float progress, long netSpeed) {
                                // Converts bytes received into a percent for the bar, e.g.
                                // 5,242,880 of 20,971,520 bytes gives 25.
                                mProgressBar.setProgress((int) ((total * 100f) / totle));
                                progressTv.setText(FileUtil.forMatSize(total) + "/" + FileUtil.forMatSize(totle));
                                // A new message is posted on every progress callback, so
                                // subscribers see the size and version even after this dialog is
                                // dismissed.
                                AppUpdateMessage message = new AppUpdateMessage();
                                message.setCurrentSize(total);
                                message.setTotalSize(totle);
                                message.setUpdateLog(newappLog);
                                message.setNewcode(newappVer);
                                EventBus.getDefault().post(message);
                            }
                        });
                    }
                }
            }
        });

        // Only dismisses the dialog; this handler does not cancel the download, so its callbacks
        // keep running.
        upadteBgTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                AppUpdateDialog.this.dismiss();
            }
        });

        // Limits the change log to a quarter of the screen height, e.g. 1920 pixels gives 480, and
        // makes it scroll past that.
        tv_content.setMaxHeight(context.getResources().getDisplayMetrics().heightPixels >> 2);
        tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        setWidandHeight();
        // The back key cannot close the dialog; only the cancel, update or background buttons do.
        setCancelable(false);

    }

    public AppUpdateDialog(Context context) {
        this(context, R.style.dialog);
    }

    /**
     * For a forced update the cancel icon is hidden, and since the dialog is not cancelable the
     * user has no way to skip.
     */
    public AppUpdateDialog setMustUpdate(boolean must){
        if(must){
            cancle.setVisibility(View.GONE);
        }else {
            cancle.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Makes the window fill the screen in both directions and reapplies the quarter-height limit
     * on the change log.
     */
    @Override
    public void setWidandHeight() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        tv_content.setMaxHeight(dm.heightPixels >> 2);
        tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    public AppUpdateDialog setNewappLog(String newappLog) {
        this.newappLog = newappLog;
        tv_content.setText(newappLog);
        return this;
    }

    public AppUpdateDialog setNewappVer(String newappVer) {
        this.newappVer = newappVer;
        // The title is the app_update string with the version appended directly, with no separator
        // added here.
        tv_title.setText(MyApplication.getInstance().getString(R.string.app_update) + newappVer);
        return this;
    }

    public AppUpdateDialog setDownloadlink(String downloadlink) {
        this.downloadlink = downloadlink;
        return this;
    }

    public void setDialogClick(OnDialogClick dialogClick) {
        this.dialogClick = dialogClick;
    }
}
