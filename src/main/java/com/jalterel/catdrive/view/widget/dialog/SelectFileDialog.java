/*
 * Full-screen dialog that shows phone file categories as a grid; tapping a tile opens the matching
 * picker activity. In UPLOAD mode it adds internal-storage and, when present, SD-card tiles.
 * Before the activity starts, the chosen directory DIR is copied into FileCacheUtil.UPLOADDIR, and
 * the "source" extra tells the picker which mode it is in. The constructor inflates the view,
 * wires the adapter, fills the tiles through initData and sets the background: a rendered
 * screenshot on KitKat and later, a translucent color otherwise. dismiss() unregisters the USB
 * receiver if initUsbDevice registered one.
 */
package com.jalterel.catdrive.view.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.RequiresApi;
import android.support.annotation.StringDef;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.BaseAdapter;
import com.jalterel.catdrive.base.HolderHandle;
import com.jalterel.catdrive.base.MyViewHolder;
import com.jalterel.catdrive.bean.SelectFileTypeBean;
import com.jalterel.catdrive.core.util.SDCardUtils;
import com.jalterel.catdrive.core.util.ScreenUtils;
import com.jalterel.catdrive.util.FileCacheUtil;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.view.activity.SelectMusicActivity;
import com.jalterel.catdrive.view.activity.SelectPhoneDocumentFileActivity;
import com.jalterel.catdrive.view.activity.SelectPicAndVideoActivity;
import com.jalterel.catdrive.view.activity.UploadLocalFileActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class SelectFileDialog extends Dialog {


    /**
     * Source-only string annotation limiting the type argument to UPLOAD or SHARE for lint checks.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({UPLOAD, SHARE})
    public @interface MODE{
    }

    public static final String UPLOAD = "upload";
    public static final String SHARE = "share";

    private TextView titleTv;

    private Activity mActivity;
    private View mView;
    private ImageView closeImageView;
    private RecyclerView mRcv;

    private SelectFileAdapter mAdapter;
    /**
     * Target directory copied into FileCacheUtil.UPLOADDIR when a tile is tapped; it defaults to
     * "/" and is changed through setDIR.
     */
    private String DIR = "/";
    private List<SelectFileTypeBean> mList = new ArrayList<>();

    /**
     * Action used both by the PendingIntent for USB permission requests and by the receiver
     * filter, so the permission results come back to UsbDeviceEventReceiver.
     */
    private static final String ACTION_USB_PERMISSION = "com.android.usb.USB_PERMISSION";
    private UsbDeviceEventReceiver mReceiver;

    /**
     * Mostly opaque white, used as the plain background and painted over the screenshot in
     * rendBitmap.
     */
    private static final String BGCOLOR = "#eeffffff";
    private String uploadType = "";

    /**
     * Paths for tiles 5 and 6; an empty external path leaves out the SD-card tile.
     */
    private String internelPath;
    private String externelPath;

    public SelectFileDialog(Activity activity) {

        this(activity,UPLOAD);
    }
    public SelectFileDialog(Activity activity, @MODE String type) {
        super(activity);

        // requestFeature has to come before setContentView, otherwise Android throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        CommonUtil.settLanguage();
        mActivity = activity;
        uploadType = type;
        mView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_selectfile_layout, null);

        setContentView(mView);
        setOrientation();

        titleTv = mView.findViewById(R.id.title);

        closeImageView = mView.findViewById(R.id.closeImageView);
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // Closing without a choice resets the shared upload directory to the root "/".
                FileCacheUtil.UPLOADDIR = "/";
                dismiss();
            }
        });
        mRcv = mView.findViewById(R.id.mRcv);


        mAdapter = new SelectFileAdapter(mActivity, mList);
        // The adapter holds a reference to mList, so the tiles initData appends later appear after
        // its notifyDataSetChanged.
        mRcv.setAdapter(mAdapter);

        //获取默认内存卡路径
        internelPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        //获取外部内存卡路径

        externelPath = SDCardUtils.getStoragePath(activity, true);


        mAdapter.setOnclickListener(mAdapter.new SimpleClickListener() {
            @Override
            public void onClick(View view, int position) {

                super.onClick(view, position);
                // The dialog closes before the permission check, so if permission is missing it
                // closes without opening anything.
                dismiss();
                if (CommonUtil.hasStoragePermission(mActivity, mActivity.getString(R.string.needauthor_photo))) {
                    // Published before the activity starts so that the picker uploads into the
                    // directory set through setDIR.
                    FileCacheUtil.UPLOADDIR = DIR;


                    SelectFileTypeBean bean = mList.get(position);

                    // Tile types: 1 and 2 open the photo/video picker with
                    // "upload_pic"/"share_pic" or "upload_video"/"share_video"; types 3 to 6 pass
                    // "" in upload mode and "shareother" in share mode, and types 5 and 6 also
                    // pass the storage path and whether it is internal.
                    switch (bean.getType()) {

                        case 1:
                            Intent p = new Intent(mActivity, SelectPicAndVideoActivity.class);
                            p.putExtra("source", uploadType.equals(UPLOAD) ? "upload_pic" : "share_pic");
                            mActivity.startActivity(p);
                            break;
                        case 2:
                            Intent v = new Intent(mActivity, SelectPicAndVideoActivity.class);
                            v.putExtra("source", uploadType.equals(UPLOAD) ? "upload_video" : "share_video");
                            mActivity.startActivity(v);
                            break;
                        case 3:
                            Intent m = new Intent(mActivity, SelectMusicActivity.class);
                            m.putExtra("source", uploadType.equals(UPLOAD) ? "" : "shareother");
                            mActivity.startActivity(m);
                            break;
                        case 4:
                            Intent d = new Intent(mActivity, SelectPhoneDocumentFileActivity.class);
                            d.putExtra("source", uploadType.equals(UPLOAD) ? "" : "shareother");
                            mActivity.startActivity(d);

                            break;
                        // 内部存储卡

                        case 5:
                            Intent inerIntent = new Intent(mActivity, UploadLocalFileActivity.class);
                            inerIntent.putExtra("path", bean.getPath());
                            inerIntent.putExtra("isInnerPath", true);
                            inerIntent.putExtra("source", uploadType.equals(UPLOAD) ? "" : "shareother");
                            mActivity.startActivity(inerIntent);
                            break;
                        // 外部存储卡
                        case 6:
                            Intent externelIntent = new Intent(mActivity, UploadLocalFileActivity.class);
                            externelIntent.putExtra("path", bean.getPath());
                            externelIntent.putExtra("isInnerPath", false);
                            externelIntent.putExtra("source", uploadType.equals(UPLOAD) ? "" : "shareother");
                            mActivity.startActivity(externelIntent);
                            break;

                        default: // 拓展点
                            break;
                    }
                }



            }
        });
        // Has to run after the storage paths are read and the adapter is set, because it reads
        // both.
        initData();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            rendBitmap();
        } else {
            mView.setBackgroundColor(Color.parseColor(BGCOLOR));
        }

    }

    /**
     * The four media tiles are always present; only UPLOAD mode adds storage tiles. More than four
     * tiles uses 3 columns, otherwise 2: share mode gives 4 tiles in a 2x2 grid, and upload mode
     * with an SD card gives 6 tiles in two rows of 3.
     */
    private void initData() {
        mList.add(new SelectFileTypeBean(1, mActivity.getString(R.string.photo), "", R.mipmap.shangchuan_pic));
        mList.add(new SelectFileTypeBean(2, mActivity.getString(R.string.video), "", R.mipmap.shangchuan_video));
        mList.add(new SelectFileTypeBean(3, mActivity.getString(R.string.music), "", R.mipmap.shangchuan_music));
        mList.add(new SelectFileTypeBean(4, mActivity.getString(R.string.document), "", R.mipmap.shangchuan_doc));
        if (TextUtils.equals(uploadType , SHARE)) {
            titleTv.setText(R.string.uploadphonefile);
        } else {
            titleTv.setText(R.string.uploadphonefile);
            mList.add(new SelectFileTypeBean(5, mActivity.getString(R.string.internel_storegae), internelPath, R.mipmap.shangchuan_internel));
            if (!TextUtils.isEmpty(externelPath))
                mList.add(new SelectFileTypeBean(6, mActivity.getString(R.string.externel_storegae), externelPath, R.mipmap.shangchuan_sdcard));
        }
        if (mList.size() > 4)
            mRcv.setLayoutManager(new GridLayoutManager(mActivity, 3));
        else
            mRcv.setLayoutManager(new GridLayoutManager(mActivity, 2));


        mAdapter.notifyDataSetChanged();
    }

    /**
     * Makes the window background transparent and sets the window to fill the screen with the
     * fullscreen flag, replacing the width and wrap-content height set in setOrientation.
     */
    @Override
    protected void onStart() {

        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        //   窗口铺满全屏
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


    }

    /**
     * Anchors the window at the bottom with full width and wrapped height, and uses the dialog
     * slide animation style.
     */
    private void setOrientation() {

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.dialog_animation_style);
    }

    public void setDIR(String DIR) {
        this.DIR = DIR;
    }

    /**
     * mReceiver is set only by initUsbDevice, so unregistering happens only after that method ran.
     */
    @Override
    public void dismiss() {

        if (mReceiver != null)
            mActivity.unregisterReceiver(mReceiver);
        super.dismiss();
    }

    private class SelectFileAdapter extends BaseAdapter<SelectFileTypeBean> {

        public SelectFileAdapter(Activity activity, List<SelectFileTypeBean> list) {
            super(activity, list);
        }

        @Override
        protected int getLayoutId(int viewType) {
            return R.layout.dialog_selectfile_item_layout;
        }

        /**
         * Binds the icon and label of each tile; a click passes the position captured at bind time
         * to the listener set in the constructor.
         */
        @Override
        protected void Convert(final MyViewHolder holder, HolderHandle handler, final int position) {

            SelectFileTypeBean bean = mList.get(position);
            TextView textView = handler.getViewById(R.id.TextView);
            ImageView imageview = handler.getViewById(R.id.ImageView);
            imageview.setImageResource(bean.getImgId());
            textView.setText(bean.getName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    if (mOnclickListener != null) {
                        mOnclickListener.onClick(holder.itemView, position);
                    }
                }
            });

        }
    }

    /**
     * Listens for USB attach, detach and permission broadcasts, then asks for permission on each
     * connected device that does not yet have it; the answers come back to mReceiver as
     * ACTION_USB_PERMISSION broadcasts.
     */
    private void initUsbDevice() {

        mReceiver = new UsbDeviceEventReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        filter.addAction(ACTION_USB_PERMISSION);
        mActivity.registerReceiver(mReceiver, filter);

        UsbManager usbManager = (UsbManager) mActivity.getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
        PendingIntent permissionIntent = PendingIntent.getBroadcast(mActivity, 0, new Intent(ACTION_USB_PERMISSION), 0);
        if (deviceList != null && deviceList.size() != 0) { //有连接的usb设备
            Iterator<UsbDevice> iterator = deviceList.values().iterator();
            while (iterator.hasNext()) {
                UsbDevice device = iterator.next();
                if (!usbManager.hasPermission(device)) //没有权限调用就去检测申请
                {
                    usbManager.requestPermission(device, permissionIntent);

                }

            }
        }


        Log.d("====", "外置otg:" + deviceList);

    }

    /**
     * Crops the status bar off an activity screenshot and halves both sides, e.g. 1080x1920 with a
     * 72 px bar gives 1080x1848 and then 540x924. It paints BGCOLOR over the result and uses the
     * bitmap returned by CommonUtil.getRendBitmap as the background.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void rendBitmap() {
        Bitmap screenShoot = CommonUtil.shotActivity(mActivity);
        int statusBarHeight1 = ScreenUtils.getStatusHeight(mActivity);
        int width = screenShoot.getWidth();
        int height = screenShoot.getHeight() - statusBarHeight1;
        screenShoot = Bitmap.createBitmap(screenShoot, 0, statusBarHeight1, width, height);
        screenShoot = Bitmap.createScaledBitmap(screenShoot, width >> 1, height >> 1, false);
        Canvas canvas = new Canvas(screenShoot);
        canvas.drawColor(Color.parseColor(BGCOLOR));
        mView.setBackground(new BitmapDrawable(mActivity.getResources(),CommonUtil.getRendBitmap(mActivity, screenShoot)));
    }

    /**
     * Only logs the UsbDevice carried by each attach, detach or permission broadcast.
     */
    private class UsbDeviceEventReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {


            Log.d("====", "外置usb设备:" + (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE));
        }
    }
}
