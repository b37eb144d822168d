/*
 * Displays a file inside a TxFileReadView. The file is loaded directly when the local copy passes
 * FileUtil.isUsefulFile_OpenFile, and downloaded first otherwise. The base ViewActivity drives
 * this through the callback object returned by getReturnCallback, while the view reports the
 * outcome through its DisplayFileCallback, which either clears both the loading and failed
 * overlays or shows the failed one. Two text-labelled entries in the window are hidden each time
 * the layout changes.
 */
package com.jalterel.catdrive.view.activity;

import android.os.Bundle;
import android.view.View;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.view.widget.TxFileReadView;

import java.io.File;
import java.util.ArrayList;

public class TxFileReadActivity extends ViewActivity {
    private TxFileReadView txFileReadView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setType is called before super.onCreate, so the base class already has the type during
        // its own creation.
        setType(1);
        super.onCreate(savedInstanceState);

        // Hiding is repeated on every layout change of the decor view, so matching views that
        // appear in later layouts are hidden as well.
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                //隐藏“QQ浏览器”和“最近文件”入口
                dismissTxView("QQ浏览器");
                dismissTxView("最近文件");
            }
        });
    }

    /**
     * Finds every view in the window whose text contains panelName and sets it to GONE; if nothing
     * matches, the list stays empty and nothing changes.
     */
    private void dismissTxView(String panelName) {
        ArrayList<View> views = new ArrayList<>();
        getWindow().getDecorView().findViewsWithText(views, panelName, View.FIND_VIEWS_WITH_TEXT);
        for (View v : views) {
            v.setVisibility(View.GONE);
        }
    }

    @Override
    protected OnGetFileReturn getReturnCallback() {
        return new SimpleOnGetFileReturn() {
            @Override
            public void continueExcute() {
                super.continueExcute();
                if (FileUtil.isUsefulFile_OpenFile(mFile)) {
                    loadFile();
                } else {
                    downLoadFile();
                }
            }

            @Override
            public void downLoadSuccess(File file) {
                super.downLoadSuccess(file);
                if (FileUtil.isUsefulFile_OpenFile(file)) {
                    // The downloaded file replaces mFile before loadFile runs, because loadFile
                    // reads mFile.
                    mFile = file;
                    loadFile();
                } else {

                    LogE("加载失败：" + mBeanFile);
                    OpenError();

                }
            }

            @Override
            public void downloadProgress(long bytesRead, long total, float progress, long expect) {
                super.downloadProgress(bytesRead, total, progress, expect);
                // Progress updates keep the loading overlay visible and hide the failed overlay,
                // which also clears an earlier failure.
                loadingView.setVisibility(View.VISIBLE);
                failedView.setVisibility(View.GONE);
            }

            @Override
            public void openError() {
                super.openError();
                OpenError();
            }
        };
    }

    private void loadFile() {
        // Any file already on display is stopped before the new one is shown.
        txFileReadView.onStopDisplay();
        txFileReadView.displayFile(mFile);
    }

    private void OpenError() {
        loadingView.setVisibility(View.GONE);
        failedView.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_tx_file_read;
    }

    @Override
    protected void initView() {
        txFileReadView = (TxFileReadView) findview(R.id.txfilereadview);
        loadingView.setBackgroundResource(R.color.white);
        failedView.setBackgroundResource(R.color.white);

    }

    @Override
    protected void initListener() {
        txFileReadView.setmDisplayFileCallback(new TxFileReadView.DisplayFileCallback() {
            @Override
            public void callBack(boolean success) {
                if (success) {
                    failedView.setVisibility(View.GONE);
                    loadingView.setVisibility(View.GONE);
                } else {
                    OpenError();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Display is stopped before the base teardown runs.
        txFileReadView.onStopDisplay();
        super.onDestroy();

    }
}
