/*
 * Shows the name, size and icon of a file that is opened with another app, and follows that file's
 * download state. The ViewActivity base drives the flow through the FileReturn callback from
 * getReturnCallback: continueExcute, downloadProgress, downLoadSuccess and onDownloadError each
 * call setStatus. setStatus switches between not downloaded, downloading and downloaded by
 * toggling the progress block, the open button and the bottom bar's download and delete actions.
 * Event-bus messages start a copy or a download to a chosen place. Download listener events are
 * routed into the same FileReturn, so the screen updates the same way.
 */
package com.jalterel.catdrive.ui.activity.preview;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.network.okserver.download.DownloadInfo;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.projo.eventbus.EventBusMessage;
import com.jalterel.catdrive.utils.FileDownloadManager;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.UtilsBitmap;
import com.jalterel.catdrive.view.activity.ViewActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 不是选择的APP预加载页面
 */

public class PredownloadActivity extends ViewActivity implements View.OnClickListener {
    private TextView mTvFileName;
    private TextView mTvFileSize;
    private ImageView fileLogoImg;
    /**
     * Created in getReturnCallback; the download listeners in onEvent forward events only once it
     * exists.
     */
    private FileReturn fileReturn;
    private TextView mTvDownloadInfo;
    private ProgressBar mProgressBar;
    private LinearLayout mLlDownloadInfo;
    private TextView mTvOpen;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is in place during the base activity's creation.
        setType(2);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OnGetFileReturn getReturnCallback() {
        // Kept in a field so onEvent can feed download events into the same callback the base
        // uses.
        fileReturn = new FileReturn();
        return fileReturn;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_predownload;
    }

    @Override
    protected void initView() {

        fileLogoImg = (ImageView) findViewById(R.id.logo);
        // mBeanFile, mTitle and mFile come from the base activity.
        UtilsBitmap.getInstance().getDefImage(fileLogoImg, mBeanFile, "catnet");
        mTvFileName = (TextView) findViewById(R.id.tv_file_name);
        mTvFileName.setText(mTitle);
        mTvFileSize = (TextView) findViewById(R.id.filesize_TextView);
        mTvFileSize.setText(FileUtil.forMatSize(mBeanFile.getSize()));
        mTvDownloadInfo = (TextView) findViewById(R.id.tv_download_info);
        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        mLlDownloadInfo = (LinearLayout) findViewById(R.id.ll_download_info);
        mTvOpen = (TextView) findViewById(R.id.tv_open);

    }

    @Override
    protected void setPreDownloadName() {
        // Re-applies mTitle to the name view after the base version has run.
        super.setPreDownloadName();
        mTvFileName.setText(mTitle);
    }

    @Override
    protected void initListener() {
        mTvOpen.setOnClickListener(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        switch (v.getId()) {
            case R.id.tv_open:
                // Opening needs a local file; until mFile is set the click does nothing.
                if (mFile != null) {
                    FileManager.openWithOtherApp(mFile.getAbsolutePath(), mTitle);
                }
                break;
            default:
                break;
        }


    }

    // 0: not downloaded, 1: downloading, 2: downloaded
    private void setStatus(int status) {
        // Case 2 enables delete but leaves the download flag as it was. Case 1 disables both while
        // a transfer runs. 0 and any other value enable both and hide the progress and open views.
        switch (status) {
            case 2:
                mLlDownloadInfo.setVisibility(View.GONE);
                mTvOpen.setVisibility(View.VISIBLE);
                bottomLayout.setCanDelete(true);
                break;
            case 1:
                mLlDownloadInfo.setVisibility(View.VISIBLE);
                mTvOpen.setVisibility(View.GONE);
                bottomLayout.setCandownload(false);
                bottomLayout.setCanDelete(false);
                break;
            case 0:
            default:
                mLlDownloadInfo.setVisibility(View.GONE);
                mTvOpen.setVisibility(View.GONE);
                bottomLayout.setCandownload(true);
                bottomLayout.setCanDelete(true);

                break;
        }
    }

    private class FileReturn extends SimpleOnGetFileReturn {
        @Override
        public void continueExcute() {
            super.continueExcute();
            // A usable local file means downloaded; otherwise the screen starts as not downloaded.
            if (FileUtil.isUsefulFile2(mFile)) {
                setStatus(2);
            } else {
                setStatus(0);
            }
        }

        @Override
        public void downLoadSuccess(File file) {
            super.downLoadSuccess(file);
            // An unusable file leaves both the status and mFile unchanged.
            if (FileUtil.isUsefulFile2(file)) {
                mFile = file;
                setStatus(2);
            }
        }

        @Override
        public void downloadProgress(long availableBytes, long totalBytes, float speed, long settime) {
            super.downloadProgress(availableBytes, totalBytes, speed, settime);
            // Called on every tick, so the downloading layout is re-applied each time.
            setStatus(1);
            mTvDownloadInfo.setText(getResources().getString(R.string.downloading_ing) + "(" + FileUtil.forMatSize(availableBytes) + "/" + FileUtil.forMatSize(totalBytes) + ")");
            // The speed argument, fed from DownloadInfo.getProgress() in onEvent, scales the bar:
            // with a max of 100 and a value of 0.42, the bar shows 42.
            mProgressBar.setProgress((int) (mProgressBar.getMax() * speed));
        }

        @Override
        public void onDownloadError() {
            super.onDownloadError();
            // Returns to not downloaded so that download is offered again.
            setStatus(0);

        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMessage message) {
        // The tag picks the action, and the message's string is passed as the destination to the
        // copy or to the download task.
        if ("changegxqsavedir".equals(message.getTag())) {
            FileManager.GXQSave2CatDrive(this, message.getString_message(), mBeanFile, new FileManager.CopyFileCallBack() {
                @Override
                public void onSucess(String path) {
                }

                @Override
                public void onError() {

                }
            });

        } else if ("changedownloaddir".equals(message.getTag())) {
            // Queues a one-item download of this file and maps its listener events onto
            // FileReturn.
            List<BeanFile> mListData = new ArrayList<>(1);
            mListData.add(mBeanFile);
            FileDownloadManager.getInstance().addTask(mActivity, mListData, message.getString_message()).setListener(new FileDownloadManager.DownloadInfoListener() {
                @Override
                public void onProgress(DownloadInfo downloadinfo, int count, long size) {
                    // Maps downloaded length, total length, progress and network speed onto the
                    // callback's four arguments in that order.
                    if (fileReturn != null)
                        fileReturn.downloadProgress(downloadinfo.getDownloadLength(), downloadinfo.getTotalLength(), downloadinfo.getProgress(), downloadinfo.getNetworkSpeed());
                }

                @Override
                public void onSuccess(DownloadInfo downloadinfo, int count, int sizeor) {
                    if (fileReturn != null)
                        fileReturn.downLoadSuccess(new File(downloadinfo.getTargetPath()));
                }

                @Override
                public void onError(DownloadInfo downinfo, String errorMsg, Exception e) {
                    if (fileReturn != null) {
                        fileReturn.onDownloadError();
                        // A message containing 404 also reports the file as not found, after the
                        // general error handling.
                        if (errorMsg.contains("404")) {
                            fileReturn.onFileNotFond();
                        }
                    }
                }

                @Override
                public void onCancel() {

                }
            });

        }
    }
}
