/*
 * A screen shows one file in three steps. onCreate fills mBeanFile, transforBean and mFile from
 * the intent, picks the layout by type and hands over to the subclass's initView and initListener.
 * getFileInfo then settles whether the file may be shown. transforBean's flag steers the branches:
 * "phone" and "share" skip the drive check, "phone" also refuses downloads, and "cannotedit" hides
 * the bottom bar. Requests are tagged with TAG and downloadUrl so onDestroy can cancel them, and
 * EventBus messages start a save to the drive or a download of the same mBeanFile.
 */
package com.jalterel.catdrive.view.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.bean.TransforBean;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.projo.eventbus.EventBusMessage;
import com.jalterel.catdrive.util.CatOperatInterface;
import com.jalterel.catdrive.util.CatOperateUtils;
import com.jalterel.catdrive.util.FileCacheUtil;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.CustomToast;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.net.NetUtil;
import com.jalterel.catdrive.view.widget.FileBottomLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the screens that show one file (the readers, the preview page and the video player).
 * It reads the intent ("beanfile", "transforBean", "operatepath"), checks on the drive that the
 * file still exists, and then tells the subclass through its OnGetFileReturn: continueExcute when
 * the file can be shown, and the download and error events of downLoadFile. Subclasses call
 * setType before super.onCreate; super.onCreate runs initView and initListener.
 */
public abstract class ViewActivity extends APPBaseActivity {
    /**
     * A reader: the loading view shows until the file is open.
     */
    private static final int TYPE_READ = 1;
    /**
     * The video player: its own full-screen layout, without title, loading or bottom bar.
     */
    private static final int TYPE_VIDEO = 4;

    /**
     * Taken from the "beanfile" extra, or else from FileCacheUtil.dlnaBeanFile; one of the two
     * must be set, because initIntentData reads its name.
     */
    protected BeanFile mBeanFile;
    /**
     * The local copy to open, from the "operatepath" extra; null when there is none yet.
     */
    protected File mFile;
    /**
     * The "operatepath" extra; when it is empty or null, mFile stays null.
     */
    protected String operatePath;
    /**
     * Holds the flag that decides the drive check, downloads and the bottom bar; never null after
     * initIntentData, because a default one is made.
     */
    protected TransforBean transforBean;
    protected String mTitle;
    /**
     * True when the file is the one being cast, so the player resumes the cast.
     */
    protected boolean dlnaContinue = false;
    protected View loadingView;
    protected View failedView;
    protected FileBottomLayout bottomLayout;
    private TextView titleTv;
    /**
     * Read in onCreate, so setType has effect only before super.onCreate. A value other than
     * TYPE_READ and TYPE_VIDEO, such as 2, gets the shared layout with the loading view hidden.
     */
    private int type = TYPE_READ;
    private OnGetFileReturn mReturnCallback;
    /**
     * Null until downLoadFile runs; kept so onDestroy can cancel the download by it.
     */
    private String downloadUrl;

    protected abstract int getContentViewId();

    protected abstract OnGetFileReturn getReturnCallback();

    protected abstract void initView();

    protected abstract void initListener();

    protected void setType(int type) {
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs first, because the title and bottom bar set up below need mBeanFile and
        // transforBean.
        initIntentData();
        if (type == TYPE_VIDEO) {
            setContentView(getContentViewId());
        } else {
            setContentView(R.layout.activity_view);
            setProveHeight(findViewById(R.id.headinprove), true);
            // The subclass's own layout is inflated into the shared frame's view_content and
            // attached there.
            LayoutInflater.from(this).inflate(getContentViewId(), (ViewGroup) findViewById(R.id.view_content), true);
            titleTv = (TextView) findViewById(R.id.title);
            titleTv.setText(mTitle);
            findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            loadingView = findViewById(R.id.pb_wait_result);
            failedView = findViewById(R.id.ll_open_failed);
            loadingView.setVisibility(type == TYPE_READ ? View.VISIBLE : View.GONE);
            failedView.setVisibility(View.GONE);
            bottomLayout = findview(R.id.bottomlayout);
            bottomLayout.setFlag(transforBean);
            bottomLayout.setBeanFile(mBeanFile);
            // The bottom bar shows for every flag except "cannotedit".
            bottomLayout.setVisibility(TextUtils.equals(transforBean.getFlag(), "cannotedit") ? View.GONE : View.VISIBLE);
        }
        // Must be set before getFileInfo, which calls it at once for phone and shared files.
        mReturnCallback = getReturnCallback();
        initView();
        initListener();
        // Runs last, so any callback comes after the subclass's views and listeners exist.
        getFileInfo(mBeanFile);
    }

    private void initIntentData() {
        Intent intent = getIntent();
        mBeanFile = (BeanFile) intent.getSerializableExtra("beanfile");
        // The cast entry of the main screen passes no file: it reopens the file being cast.
        if (mBeanFile == null) {
            mBeanFile = FileCacheUtil.dlnaBeanFile;
        }
        // True only when a cast file exists and equals this file, which holds whenever the intent
        // had no "beanfile" and a cast file was set.
        dlnaContinue = FileCacheUtil.dlnaBeanFile != null && FileCacheUtil.dlnaBeanFile.equals(mBeanFile);
        transforBean = (TransforBean) intent.getSerializableExtra("transforBean");
        if (transforBean == null) {
            // The default flag "catnet" is neither "phone" nor "share", so such a file goes
            // through the drive check.
            transforBean = new TransforBean("", "catnet", false, "");
        }
        operatePath = intent.getStringExtra("operatepath");
        if (!TextUtils.isEmpty(operatePath)) {
            mFile = new File(operatePath);
        }
        mTitle = mBeanFile.getName();
    }

    /**
     * Makes sure bf still exists on the drive, then calls continueExcute; files on the phone and
     * shared files go straight on.
     */
    protected void getFileInfo(BeanFile bf) {
        String flag = transforBean.getFlag();
        // Local and shared files need no drive lookup and keep the title taken from the intent.
        if (TextUtils.equals(flag, "phone") || TextUtils.equals(flag, "share")) {
            mReturnCallback.continueExcute();
            return;
        }
        // TAG is the request tag that onDestroy cancels.
        CatOperateUtils.getFileInfo(TAG, false, bf, new CatOperatInterface.getFileInfoCallback() {
            @Override
            public void onError(ErrorBean errorBean) {
                mReturnCallback.openError();
            }

            @Override
            public void onFileNotfound() {
                mReturnCallback.onFileNotFond();
            }

            @Override
            public void onSucess(BeanFile beanFile) {
                // The title is refreshed before the subclass goes on.
                setPreDownloadName();
                mReturnCallback.continueExcute();
            }
        });
    }

    protected boolean isPortrait() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Shows the file's name as the title.
     */
    protected void setPreDownloadName() {
        mTitle = mBeanFile.getName();
        if (titleTv != null) {
            titleTv.setText(mTitle);
        }
    }

    /**
     * Downloads the file into the cache folder and reports through the OnGetFileReturn; a file on
     * the phone has nothing to download from and is an open error.
     */
    protected void downLoadFile() {
        if (TextUtils.equals(transforBean.getFlag(), "phone")) {
            LogE("打开本地文件失败：" + mBeanFile);
            mReturnCallback.openError();
            return;
        }
        // loadingView and failedView are assigned only for non-video screens, so a video screen
        // skips this.
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            failedView.setVisibility(View.GONE);
        }
        // Kept in the field for the cancel in onDestroy.
        downloadUrl = FileUtil.gtDownloadPath(mBeanFile);
        NetUtil.getInstance().downLoadFile(downloadUrl, mBeanFile.getName(), new NetUtil.DownloadCallback() {
            @Override
            public void onSuccess(File file, Call call, Response response) {
                mReturnCallback.downLoadSuccess(file);
            }

            @Override
            public void downloadProgress(long current, long total, float progress, long networkSpeed) {
                mReturnCallback.downloadProgress(current, total, progress, networkSpeed);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // A failed download reports both events, first onDownloadError and then openError.
                mReturnCallback.onDownloadError();
                mReturnCallback.openError();
            }
        });
    }

    /**
     * The save and download folders chosen from this screen's menus arrive here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMessage event) {
        // The message string is the chosen folder; both copy callbacks ignore the result.
        if ("changegxqsavedir".equals(event.getTag())) {
            FileManager.GXQSave2CatDrive(this, event.getString_message(), mBeanFile, new FileManager.CopyFileCallBack() {
                @Override
                public void onError() {
                }

                @Override
                public void onSucess(String dstPath) {
                }
            });
        } else if ("changedownloaddir".equals(event.getTag())) {
            List<BeanFile> list = new ArrayList<>(1);
            list.add(mBeanFile);
            // Downloads just this file into the folder named by the message.
            CommonUtil.StartDownload(this, list, event.getString_message());
        }
    }

    @Override
    protected void onDestroy() {
        // Requests still running must not call back into a destroyed screen.
        NetUtil.getInstance().cancelRequest(TAG);
        NetUtil.getInstance().cancelRequest(downloadUrl);
        super.onDestroy();
    }

    /**
     * What the subclass does with the file and its download.
     */
    public interface OnGetFileReturn {
        /**
         * The file exists; mFile is the local copy when there is one.
         */
        void continueExcute();

        void downLoadSuccess(File file);

        void downloadProgress(long current, long total, float progress, long networkSpeed);

        void openError();

        void onFileNotFond();

        void onDownloadError();
    }

    /**
     * OnGetFileReturn doing nothing, except that a file not found is told and shown as an open
     * error.
     */
    public class SimpleOnGetFileReturn implements OnGetFileReturn {
        /**
         * An inner, non-static class, because onFileNotFond uses the enclosing activity's
         * mActivity; subclasses override only the events they need.
         */
        @Override
        public void continueExcute() {
        }

        @Override
        public void downLoadSuccess(File file) {
        }

        @Override
        public void downloadProgress(long current, long total, float progress, long networkSpeed) {
        }

        @Override
        public void openError() {
        }

        @Override
        public void onFileNotFond() {
            CustomToast.makeText(mActivity, R.string.ec_40004_file_not_exist).show();
            // Calls this object's openError, so a subclass that overrides openError handles the
            // not-found case too.
            openError();
        }

        @Override
        public void onDownloadError() {
        }
    }
}
