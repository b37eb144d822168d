/*
 * Shows a list of key/value detail rows for one drive file, passed as the "beanfile_detail" extra,
 * with "isShare" turning off editing and hiding the folder path. The rows are built 400 ms after
 * creation by initFileDetail, which makes a new adapter each time it runs, so after a rename the
 * whole list is rebuilt from the updated BeanFile. Rows flagged hasMore show an arrow and are
 * clickable: the name row opens a rename dialog and the path row opens the folder in
 * CatAllFileActivity. The click handler also counts taps on the size row, and once the count has
 * reached five the next tap posts a VideoTrackMessage on EventBus and closes the screen.
 */
package com.jalterel.catdrive.view.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.base.BaseAdapter;
import com.jalterel.catdrive.base.HolderHandle;
import com.jalterel.catdrive.base.MyViewHolder;
import com.jalterel.catdrive.bean.BeanFileDetail;
import com.jalterel.catdrive.core.titlebar.CommTitleBar;
import com.jalterel.catdrive.core.titlebar.SimpleTitleBarClick;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.core.util.filetype.UtilsFileClass;
import com.jalterel.catdrive.core.widget.pullable.recyclerview.PullableRecyclerView;
import com.jalterel.catdrive.core.widget.pullable.recyclerview.VerticalDecoration;
import com.jalterel.catdrive.customdialog.SimpleDialogClick;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.projo.eventbus.VideoTrackMessage;
import com.jalterel.catdrive.util.CatOperatInterface;
import com.jalterel.catdrive.util.CatOperateUtils;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.UiUtlis;
import com.jalterel.catdrive.view.widget.dialog.RenameDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 文件详情；连续点击大小一项可切换音轨
 */
public class FileDetailActivity extends APPBaseActivity {

    private PullableRecyclerView mRcv;
    private CommTitleBar mCommTitleBar;
    private BeanFile mBeanFile;
    /**
     * Row keys are the localized label strings set in initView; the click handler tells rows apart
     * by comparing these labels.
     */
    private String KEY_NAME, KEY_UDTIME, KEY_CTTIME, KEY_LOCATION, KEY_WID_HEI, KEY_SIZE, KEY_PATH;
    private FileDetailAdapter mAdapter;
    /**
     * True for a shared file: the name row is then not clickable and the path row is left out.
     */
    private boolean isShare = false;
    private List<BeanFileDetail> mBeanFileDetailList = new ArrayList<>();
    /**
     * Counts taps on the size row; onPause resets it, so the taps must fall within one visible
     * session.
     */
    private int touchCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_detail);
        mBeanFile = (BeanFile) getIntent().getSerializableExtra("beanfile_detail");
        isShare = getIntent().getBooleanExtra("isShare", false);
        initView();
        initListener();
        // Rows are built after a 400 ms delay through a Handler on the main thread, once initView
        // has already set the row keys.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initFileDetail();
            }
        }, 400);
    }

    @Override
    protected void onPause() {
        super.onPause();
        touchCount = 0;
    }

    private void initFileDetail() {
        // For a bean that FileUtil.isUsefulNetBeanFile rejects, no rows or adapter are set up.
        if (!FileUtil.isUsefulNetBeanFile(mBeanFile)) {
            return;
        }
        // Cleared because a successful rename calls this again to rebuild every row.
        mBeanFileDetailList.clear();
        String name = mBeanFile.getName();
        mBeanFileDetailList.add(new BeanFileDetail(KEY_NAME, name, !isShare));

        long udtime = mBeanFile.getUdtime();

        mBeanFileDetailList.add(new BeanFileDetail(KEY_UDTIME, FileUtil.getFileTime(udtime), false));

        // Creation time is shown only for pictures and videos, judged by file name, and only when
        // it is positive.
        if (UtilsFileClass.isHasPicClass(name) || UtilsFileClass.isHasVideoClass(name)) {
            long cttime = mBeanFile.getCttime();
            if (cttime > 0) {
                mBeanFileDetailList.add(new BeanFileDetail(KEY_CTTIME, FileUtil.getFileTime(cttime), false));
            }
        }
        if (UtilsFileClass.isHasPicClass(name)) {
            try {
                String longitude = mBeanFile.getLongitude();
                String latitude = mBeanFile.getLatitude();
                // A value of 0 or -1 in either coordinate means no location; a value that does not
                // parse throws NumberFormatException, which is caught, so the row is simply left
                // out.
                if (!TextUtils.isEmpty(latitude) && Float.parseFloat(latitude) != 0 && Float.parseFloat(latitude) != -1
                        && !TextUtils.isEmpty(longitude) && Float.parseFloat(longitude) != 0 && Float.parseFloat(longitude) != -1) {
                    mBeanFileDetailList.add(new BeanFileDetail(KEY_LOCATION, "", true));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        long wid = mBeanFile.getRealWidth();
        long hei = mBeanFile.getRealHeight();

        // Dimensions go by the type field rather than the name and need both sides positive, e.g.
        // 4000 and 3000 give "4000*3000".
        if (TextUtils.equals(mBeanFile.getType(), "pic") && wid > 0 && hei > 0) {
            mBeanFileDetailList.add(new BeanFileDetail(KEY_WID_HEI, wid + "*" + hei, false));
        }
        long size = mBeanFile.getSize();
        mBeanFileDetailList.add(new BeanFileDetail(KEY_SIZE, FileUtil.forMatSize(size), false));
        String dir = mBeanFile.getDir();
        String dirShow;

        // Adds a separator only when dir has no leading one, and drops dir's last character, so
        // dir "photos/" shows as the catdrive label plus "/photos" and "/a/b/" as the label plus
        // "/a/b".
        String nextSeparator = dir.startsWith("/") ? "" : "/";
        dirShow = mActivity.getString(R.string.catdrive) + nextSeparator + dir.substring(0, dir.length() - 1);
        if (!isShare) {
            mBeanFileDetailList.add(new BeanFileDetail(KEY_PATH, dirShow, !isShare));
        }

        mAdapter = new FileDetailAdapter(mActivity, mBeanFileDetailList);
        mRcv.setAdapter(mAdapter);

        // The position passed in indexes mBeanFileDetailList, which is the list this adapter
        // displays.
        mAdapter.setOnclickListener(mAdapter.new SimpleClickListener() {
            @Override
            public void onClick(View view, int i) {
                super.onClick(view, i);
                BeanFileDetail beanFileDetail = mBeanFileDetailList.get(i);
                if (TextUtils.equals(beanFileDetail.key, KEY_NAME)) {
                    ReName();
                } else if (TextUtils.equals(beanFileDetail.key, KEY_LOCATION)) {

                } else if (TextUtils.equals(beanFileDetail.key, KEY_PATH)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("dir", mBeanFile.getDir());
                    UiUtlis.intentUI(mActivity, CatAllFileActivity.class, bundle, false);
                } else if (TextUtils.equals(beanFileDetail.key, KEY_SIZE)) {
                    // Taps on the size row raise the counter to 5; the next one posts the
                    // track-switch event, finishes the screen and resets the counter, so the event
                    // needs six taps within one visible session.
                    if (touchCount == 5){
                        EventBus.getDefault().post(new VideoTrackMessage());
                        LogUtils.i(TAG, "正在切换音轨...");
                        finish();
                        touchCount=0;
                    }else {
                        touchCount++;
                    }
                }
            }
        });
    }


    private void initView() {
        mRcv = findview(R.id.rcv);
        mRcv.setVerticalLinearlayoutmanager();
        float leftMargin = getResources().getDimensionPixelSize(R.dimen.common_left_margin);
        Drawable drawable = ContextCompat.getDrawable(mActivity, R.drawable.filedetail_decoration_bg);
        mRcv.addItemDecoration(new VerticalDecoration(drawable, leftMargin));
        mCommTitleBar = findview(R.id.common_title);
        mCommTitleBar.setCommTitleText(R.string.filedetail);
        KEY_NAME = getString(R.string.filedetail_name);
        KEY_UDTIME = getString(R.string.filedetail_udtime);
        KEY_CTTIME = getString(R.string.filedetail_cttime);
        KEY_LOCATION = getString(R.string.filedetail_location);
        KEY_WID_HEI = getString(R.string.filedetail_wid_hei);
        KEY_SIZE = getString(R.string.filedetail_size);
        KEY_PATH = getString(R.string.filedetail_path);
    }

    private void initListener() {
        mCommTitleBar.setOnClick(new SimpleTitleBarClick() {
            @Override
            public void onLeftClick() {
                super.onLeftClick();
                finish();
            }
        });
    }

    /**
     * Shows RenameDialog prefilled from mBeanFile; on confirm, CatOperateUtils renames the file on
     * the drive, and on success the local bean gets the new name and a path of dir plus the new
     * name before the rows are rebuilt. On error, the bean and rows stay as they were.
     */
    private void ReName() {
        RenameDialog reNameDialog = new RenameDialog(mActivity);
        reNameDialog.setEditText(mBeanFile);
        reNameDialog.show();
        reNameDialog.setOnDialogClick(new SimpleDialogClick() {
            @Override
            public void onSure(String name) {
                super.onSure(name);
                CatOperateUtils.ChageCatDriveFileName(mActivity, mBeanFile, name, new CatOperatInterface.ReNameCallBack() {
                    @Override
                    public void onSucess(String oldName, String newName) {
                        mBeanFile.setName(newName);
                        mBeanFile.setPath(mBeanFile.getDir() + newName);
                        initFileDetail();
                    }

                    @Override
                    public void onError() {

                    }
                });
            }
        });

    }


    /**
     * Binds each BeanFileDetail to a key label, a value text and an arrow that shows only for
     * hasMore rows.
     */
    private class FileDetailAdapter extends BaseAdapter<BeanFileDetail> {
        public FileDetailAdapter(Activity mActivity, List<BeanFileDetail> mList) {
            super(mActivity, mList);
        }

        @Override
        protected int getLayoutId(int position) {
            return R.layout.fileadapter_item_layout;
        }

        @Override
        protected void Convert(MyViewHolder holder, HolderHandle handle, int position) {
            BeanFileDetail beanFileDetail = mList.get(position);
            TextView keytv = (TextView) handle.getViewById(R.id.keytv);
            TextView valuetv = (TextView) handle.getViewById(R.id.valuetv);
            ImageView moreImg = (ImageView) handle.getViewById(R.id.moreimg);
            keytv.setText(beanFileDetail.key);
            valuetv.setText(beanFileDetail.value);
            boolean hasMore = beanFileDetail.hasMore;
            moreImg.setVisibility(hasMore ? View.VISIBLE : View.GONE);
            // Only hasMore rows get a click listener, which forwards the bound position to the
            // listener set in initFileDetail when one is present.
            if (hasMore) {
                handle.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        if (mOnclickListener != null) {
                            mOnclickListener.onClick(v, position);
                        }
                    }
                });
            }
        }
    }


}
