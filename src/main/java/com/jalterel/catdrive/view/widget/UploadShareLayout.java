/*
 * Builds a bar from upload_share_layout that offers an upload or share action, with an optional
 * destination path and a change-directory link. setMode stores the mode string and shows or hides
 * the path and link and adjusts padding for it. A tap on the text container reports the stored
 * mode to the ClickCallback, and a tap on the change-directory link calls changeDir. The text
 * setters return the layout so calls can be chained.
 */
package com.jalterel.catdrive.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalterel.catdrive.MyApplication;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.utils.FileUtil;

public class UploadShareLayout extends RelativeLayout {

    private LinearLayout containerLl;
    private RelativeLayout uploadContainer;
    private TextView changeDirTv;
    private TextView pathTv;
    private TextView uploadTv;
    /**
     * Starts in upload_directory mode, so a container tap before any setMode reports that string
     * even though the views have not been set up for it.
     */
    private String mode = "upload_directory";
    private ClickCallback callback;

    public UploadShareLayout(Context context) {
        this(context, null);
    }

    public UploadShareLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UploadShareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.upload_share_layout, this, true);
        changeDirTv = (TextView) view.findViewById(R.id.changeuploadDir);
        pathTv = (TextView) view.findViewById(R.id.uploadtextviewpath);
        uploadTv = (TextView) view.findViewById(R.id.uploadtextview);
        containerLl = (LinearLayout) view.findViewById(R.id.tvcontainer);
        uploadContainer = (RelativeLayout) view.findViewById(R.id.uploadcontainer);

        containerLl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // Reads mode at tap time, so it reports the latest value passed to setMode.
                    callback.click(mode);
                }
            }
        });
        changeDirTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.changeDir();
                }
            }
        });
    }

    public void setMode(String m, String path) {
        // Any string is stored; one that matches none of the cases below changes no views but is
        // still reported on later taps.
        mode = m;
        switch (mode) {
            case "share":
                // Both share and notbackup remove all container padding and hide the path and
                // change-directory views.
                uploadContainer.setPadding(0, 0, 0, 0);
                changeDirTv.setVisibility(GONE);
                pathTv.setVisibility(GONE);
                break;
            case "notbackup":
                pathTv.setVisibility(GONE);
                uploadContainer.setPadding(0, 0, 0, 0);
                changeDirTv.setVisibility(GONE);
                break;
            case "upload_directory":
                // 10dp converted to pixels; the vertical padding is half of that, so at a density
                // of 2.0 the padding is 20px left and right and 10px top and bottom.
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
                uploadContainer.setPadding(padding, padding >> 1, padding, padding >> 1);
                uploadTv.setText(MyApplication.getInstance().getString(R.string.saveto_rootpath));
                pathTv.setVisibility(VISIBLE);
                // The path is passed through FileUtil.trimFirstLast and then inserted into the
                // saveto string.
                pathTv.setText(MyApplication.getInstance().getString(R.string.saveto, FileUtil.trimFirstLast(path)));
                break;
        }
    }

    /**
     * Returns this so text and visibility setters can be chained.
     */
    public UploadShareLayout setUploadTvText(String text) {
        uploadTv.setText(text);
        return this;
    }

    public UploadShareLayout setPathTvText(String text) {
        pathTv.setText(text);
        return this;
    }

    public UploadShareLayout setPathTvVisiable(int v) {
        pathTv.setVisibility(v);
        return this;
    }

    public void setCallback(ClickCallback cb) {
        callback = cb;
    }

    public interface ClickCallback {
        void changeDir();

        void click(String mode);
    }
}
