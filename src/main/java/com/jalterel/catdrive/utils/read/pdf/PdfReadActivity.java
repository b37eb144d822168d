/*
 * Shows a cached or downloaded PDF in a PDFView, driven by the file callback handed to
 * ViewActivity. The callback opens the local file when FileUtil judges it usable and otherwise
 * downloads it, then opens the download. Any failure hides the loading view and shows the failed
 * view, whose click downloads again. pageNumber is shared by the page-change listeners and
 * readPdf, so a reopened document starts on the last page seen.
 */
package com.jalterel.catdrive.utils.read.pdf;

import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.view.activity.ViewActivity;
import com.joanzapata.pdfview.listener.OnPageChangeListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;

public class PdfReadActivity extends ViewActivity implements View.OnClickListener, OnPageChangeListener {

    private PDFView pdfView;
    private int pageNumber = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        setType(1);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OnGetFileReturn getReturnCallback() {
        return new SimpleOnGetFileReturn() {
            @Override
            public void continueExcute() {
                super.continueExcute();
                if (FileUtil.isUsefulFile_OpenFile(mFile)) {// 文件可用则直接打开，否则重新下载
                	// Exceptions from building the view are logged with the bean and file and
                	// turned into the failed view.
                	try {
                		readPdf(mFile);
                	} catch (Exception e) {
                		e.printStackTrace();
                		LogUtils.LogE(mBeanFile+":打开失败:"+mFile, e);
                		OpenError();
                	}
                } else {
                    downLoadFile();
                }
            }
            
            @Override
            public void downLoadSuccess(File file) {
                super.downLoadSuccess(file);
                // Unlike continueExcute, an unusable downloaded file is not fetched again; it is
                // logged and shown as a failure.
                if (FileUtil.isUsefulFile_OpenFile(file)) {// 文件不可用则显示打开失败
                	try {
                		readPdf(file);
                	} catch (Exception e) {
                		e.printStackTrace();
                		LogUtils.LogE(mBeanFile+":打开失败:"+file, e);
                		OpenError();
                	}
                } else {
                	LogE("打开pdf失败："+mBeanFile);
                    OpenError();
                }
            }
            
            @Override
            public void downloadProgress(long downloadedSize, long totalSize, float speed, long netSpeed) {
                super.downloadProgress(downloadedSize, totalSize, speed, netSpeed);
                // Each progress tick shows the loading view and hides the failed view, so a retry
                // from the failed view switches the screen back to loading.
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

    @Override
    protected int getContentViewId() {
        return R.layout.act_pdf;
    }
    
    private void OpenError() {
        loadingView.setVisibility(View.GONE);
        failedView.setVisibility(View.VISIBLE);
    }
    
	//打开pdf文件
	private void readPdf(File file) {
		
		pdfView.fromFile(file)
		.defaultPage(pageNumber)//页码
		.swipeHorizontal(false)//是否横向滑动
		.onLoad(new OnLoadCompleteListener() {
			@Override
			public void loadComplete(int nbPages) {
				loadingView.setVisibility(View.GONE);
			}
		}).onDrawAll(new OnDrawListener() {
		    @Override
		    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {
		    }
		})
		.onPageChange(new com.github.barteksc.pdfviewer.listener.OnPageChangeListener() {
			@Override
			public void onPageChanged(int page, int pageCount) {
                // A page event with no pages is ignored, so an empty document cannot overwrite the
                // remembered page.
                if (pageCount != 0) {
                    pageNumber = page;
                }
			}
		}).enableDoubletap(true)//是否支持双击
		.spacing(2)//页面间距
		.onRender(new OnRenderListener() {
			@Override
			public void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight) {
				if (nbPages != 0) {
					// Once the first render has pages, the view is scaled to the width at the
					// remembered page.
					pdfView.fitToWidth(pageNumber);
				}
			}
		})
		.enableAntialiasing(true)
		.enableSwipe(true)
		.load();
	}


    @Override
    protected void initView() {
    	pdfView = (PDFView) findViewById(R.id.pdfview); 
    }

    @Override
    protected void initListener() {
        failedView.setOnClickListener(this);
    }
    
    @Override
    public void onPageChanged(int page, int pageCount) {
        // Same bookkeeping for the other library's listener interface, but without the zero-page
        // check.
        pageNumber = page;
    }
	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		// Every click is reported to the analytics helper before it is handled.
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
		switch (v.getId()) {
		case R.id.back:// 标题的关闭窗口按钮
			finish();
			break;
        case R.id.ll_open_failed:// 打开失败后用来重新加载的按钮
            // Retrying goes through downLoadFile, whose progress callbacks restore the loading
            // view.
            downLoadFile();
            break;
        default:
            break;
		}
	}
}
