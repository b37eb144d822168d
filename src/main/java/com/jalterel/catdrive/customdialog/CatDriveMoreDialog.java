/*
 * Shows a full-window action menu whose rows are switched on by a bit mask and whose taps are
 * forwarded to a listener. The caller sets the mask with setDialogType and the callbacks with
 * setListener. When the dialog is created, onCreate inflates the layout, binds the row views,
 * stretches the window, wires clicks and then hides every row whose bit is not set. Each tap is
 * first reported to the Sensors Data tracker and then mapped by view id to one callback, and taps
 * on the background count the same as the close row.
 */
package com.jalterel.catdrive.customdialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.jalterel.catdrive.util.CustomeDialog;

public class CatDriveMoreDialog extends CustomeDialog implements View.OnClickListener {

    /**
     * Each flag is a distinct power of two, so flags combine with | and are tested with &.
     */
    public static final int DIALOG_SHARE = 1;
    public static final int DIALOG_SHARED = 2;
    public static final int DIALOG_SAVE = 4;
    public static final int DIALOG_THIRD_OPEN = 8;
    public static final int DIALOG_DOWNLOAD = 16;
    public static final int DIALOG_DETAIL = 32;
    public static final int DIALOG_DEL = 64;
    public static final int DIALOG_CLOSE = 128;

    /**
     * This preset is 1+2+16+32+64+128 = 243, which shows every row except save and third-party
     * open.
     */
    public static final int DIALOG_NORMAL_TYPE = DIALOG_SHARE | DIALOG_SHARED | DIALOG_DOWNLOAD | DIALOG_DETAIL
            | DIALOG_DEL | DIALOG_CLOSE;

    /**
     * Equals 8+64+128 = 200, which shows only third-party open, delete and close.
     */
    public static final int DIALOG_THIRD_OPEN_TYPE = DIALOG_THIRD_OPEN | DIALOG_DEL | DIALOG_CLOSE;

    /**
     * Equals 245, which is the normal preset with save in place of the shared row.
     */
    public static final int DIALOG_SHARED_TYPE = DIALOG_SHARE | DIALOG_SAVE | DIALOG_DOWNLOAD | DIALOG_DETAIL
            | DIALOG_DEL | DIALOG_CLOSE;

    /**
     * Defaults to 0, which leaves every row hidden.
     */
    private int dialogType;

    private RelativeLayout rootLayout;
    private TextView mDialogShareTV;
    private TextView mDialogSharedTV;
    private TextView mDialogSaveTV;
    private TextView mDialogThirdOpenTV;
    private TextView mDialogDownloadTV;
    private TextView mDialogDetailTV;
    private TextView mDialogDelTV;
    private TextView mDialogCloseTV;

    private OnClickListener listener;

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public CatDriveMoreDialog(@NonNull Context context) {
        this(context, R.style.CatDriveMoreDialog);
    }

    public CatDriveMoreDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Only initData reads this, during onCreate, so call it before the dialog is first shown;
     * later calls do not change the visible rows.
     */
    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initView must fill the view fields before setListener and initData use
        // them, or those calls would hit null.
        setContentView(R.layout.dialog_catdrive_more);
        initView();
        setUpWindow();
        setListener();
        initData();
    }

    private void initView() {
        rootLayout = findViewById(R.id.rootLayout);
        mDialogShareTV = findViewById(R.id.mDialogShareTV);
        mDialogSharedTV = findViewById(R.id.mDialogSharedTV);
        mDialogSaveTV = findViewById(R.id.mDialogSaveTV);
        mDialogThirdOpenTV = findViewById(R.id.mDialogThirdOpenTV);
        mDialogDownloadTV = findViewById(R.id.mDialogDownloadTV);
        mDialogDetailTV = findViewById(R.id.mDialogDetailTV);
        mDialogDelTV = findViewById(R.id.mDialogDelTV);
        mDialogCloseTV = findViewById(R.id.mDialogCloseTV);
    }

    private void setListener() {
        rootLayout.setOnClickListener(this);
        mDialogShareTV.setOnClickListener(this);
        mDialogSharedTV.setOnClickListener(this);
        mDialogSaveTV.setOnClickListener(this);
        mDialogThirdOpenTV.setOnClickListener(this);
        mDialogDownloadTV.setOnClickListener(this);
        mDialogDetailTV.setOnClickListener(this);
        mDialogDelTV.setOnClickListener(this);
        mDialogCloseTV.setOnClickListener(this);
    }

    private void initData() {
        // A row is VISIBLE when its bit is set in dialogType and GONE otherwise; for 200, only
        // third-party open, delete and close remain.
        mDialogShareTV.setVisibility((dialogType & DIALOG_SHARE) != 0 ? View.VISIBLE : View.GONE);
        mDialogSharedTV.setVisibility((dialogType & DIALOG_SHARED) != 0 ? View.VISIBLE : View.GONE);
        mDialogSaveTV.setVisibility((dialogType & DIALOG_SAVE) != 0 ? View.VISIBLE : View.GONE);
        mDialogThirdOpenTV.setVisibility((dialogType & DIALOG_THIRD_OPEN) != 0 ? View.VISIBLE : View.GONE);
        mDialogDownloadTV.setVisibility((dialogType & DIALOG_DOWNLOAD) != 0 ? View.VISIBLE : View.GONE);
        mDialogDetailTV.setVisibility((dialogType & DIALOG_DETAIL) != 0 ? View.VISIBLE : View.GONE);
        mDialogDelTV.setVisibility((dialogType & DIALOG_DEL) != 0 ? View.VISIBLE : View.GONE);
        mDialogCloseTV.setVisibility((dialogType & DIALOG_CLOSE) != 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Makes the window fill the screen in both directions, so the root layout covers the whole
     * area and catches taps outside the rows.
     */
    private void setUpWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Tracking runs before the null check, so taps are recorded even when no listener is set.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        int id = v.getId();
        if (listener == null) {
            return;
        }
        // The dialog never dismisses itself here; closing, like every other action, is left to the
        // listener.
        if (id == R.id.rootLayout) {
            listener.onClose();
        } else if (id == R.id.mDialogShareTV) {
            listener.onShare();
        } else if (id == R.id.mDialogSharedTV) {
            listener.onShared();
        } else if (id == R.id.mDialogSaveTV) {
            listener.onSave();
        } else if (id == R.id.mDialogThirdOpenTV) {
            listener.onThirdAppOpen();
        } else if (id == R.id.mDialogDownloadTV) {
            listener.onDownload();
        } else if (id == R.id.mDialogDetailTV) {
            listener.onDetail();
        } else if (id == R.id.mDialogDelTV) {
            listener.onDel();
        } else if (id == R.id.mDialogCloseTV) {
            listener.onClose();
        }
    }

    public interface OnClickListener {
        void onShare();
        void onShared();
        void onSave();
        void onThirdAppOpen();
        void onDownload();
        void onDetail();
        void onDel();
        void onClose();
    }

    /**
     * No-op implementation, so callers override only the callbacks they need; as a non-static
     * inner class it needs an enclosing dialog instance to be created.
     */
    public class SimpleClickListener implements OnClickListener {
        @Override
        public void onShare() {
        }

        @Override
        public void onShared() {
        }

        @Override
        public void onSave() {
        }

        @Override
        public void onThirdAppOpen() {
        }

        @Override
        public void onDownload() {
        }

        @Override
        public void onDetail() {
        }

        @Override
        public void onDel() {
        }

        @Override
        public void onClose() {
        }
    }
}
