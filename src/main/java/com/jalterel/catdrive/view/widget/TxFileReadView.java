/*
 * Hosts a TbsReaderView that fills this frame and renders a local document in place. displayFile
 * prepares a temp folder and a bundle holding the file path, then asks the reader whether the
 * file's extension can be opened; it either opens the file or reports false at once. The reader
 * answers later through onCallBackAction, which turns two of its action codes into true or false
 * for the registered DisplayFileCallback. onStopDisplay stops, detaches and drops the reader, so
 * the next displayFile builds a fresh one.
 */
package com.jalterel.catdrive.view.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.jalterel.catdrive.core.util.LogUtils;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

public class TxFileReadView extends FrameLayout implements TbsReaderView.ReaderCallback {

    private TbsReaderView tbsReaderView;
    private Context      context;

    /**
     * Returns null after onStopDisplay until displayFile runs again.
     */
    public TbsReaderView getTbsReaderView() {
        return tbsReaderView;
    }

    public TxFileReadView(Context context) {
        this(context, null);
    }

    public TxFileReadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TxFileReadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The reader is built with this view as its callback, so its results arrive in
        // onCallBackAction; -1, -1 are MATCH_PARENT for both sides.
        tbsReaderView = getTbsReaderView(context);
        addView(tbsReaderView, new LinearLayout.LayoutParams(-1, -1));
        this.context = context;
    }

    private TbsReaderView getTbsReaderView(Context context) {
        return new TbsReaderView(context, this);
    }


    public void displayFile(File file) {
        // Creates the reader's temp folder if it does not exist yet; the result of mkdirs is not
        // read.
        File localFile = new File("/storage/emulated/0/TbsReaderTemp");
        if (!localFile.exists()) {
            localFile.mkdirs();
        }
        Bundle bundle = new Bundle();
        bundle.putString("filePath",file.toString());
        bundle.putString("tempPath", Environment.getExternalStorageDirectory() + "/" + "TbsReaderTemp");
        // The reader is null only after onStopDisplay; a new one is built and attached here so
        // display can resume in the same view.
        if(tbsReaderView == null){
            tbsReaderView = getTbsReaderView(context);
            if(tbsReaderView.getParent() == null){
                addView(tbsReaderView,new LinearLayout.LayoutParams(-1,-1));
            }
        }
        // preOpen gets the extension from getFileType, so report.pdf gives pdf. On false, no open
        // is attempted and the callback hears false right away.
        boolean b = tbsReaderView.preOpen(getFileType(file.toString()), false);
        LogUtils.LogE("txFileReadView displayFile:"+b);
        if (b) {
            tbsReaderView.openFile(bundle);
        }else{
            if(mDisplayFileCallback != null)mDisplayFileCallback.callBack(false);
        }
    }

    /**
     * Returns the text after the last dot, or an empty string for a null or empty path or one with
     * no dot; /a/b.tar.gz gives gz.
     */
    private String getFileType(String paramString) {
        String str = "";

        if (TextUtils.isEmpty(paramString)) {
            return str;
        }
        int i = paramString.lastIndexOf('.');
        if (i > -1) {
            str = paramString.substring(i + 1);
        }
        return str;
    }

    @Override
    public void onCallBackAction(Integer actionType, Object arg1, Object arg2) {
        LogUtils.LogE("canOpenFile:"+actionType + "," + arg1 + "," + arg2);
        if(mDisplayFileCallback != null) {
            // Only action types 12 and 19 reach the callback. For 19 the outcome is carried in
            // arg1, where the string 0 gives true and anything else, null included, gives false.
            // Every other action is only logged.
            if (actionType == 12) {
                mDisplayFileCallback.callBack(true);
            } else if (actionType == 19) {
                if (arg1 != null && TextUtils.equals("0", arg1.toString())) {
                    mDisplayFileCallback.callBack(true);
                } else {
                    mDisplayFileCallback.callBack(false);
                }
            }
        }
    }

    public void onStopDisplay(){
        // Repeated calls do nothing once the reader is null.
        if(tbsReaderView != null){
            tbsReaderView.onStop();
            removeView(tbsReaderView);
            tbsReaderView = null;
        }
    }

    public void setmDisplayFileCallback(DisplayFileCallback mDisplayFileCallback) {
        this.mDisplayFileCallback = mDisplayFileCallback;
    }

    private DisplayFileCallback mDisplayFileCallback;
    /**
     * Receives true when the reader reports it can show the file, and false when preOpen or action
     * 19 reports otherwise.
     */
    public interface DisplayFileCallback{
        void callBack(boolean support);
    };

}
