/*
 * Shows a swipeable full-screen preview of the files handed over through the static
 * FileCacheUtil.listTempFiles list, and lets the user tick files for upload or sharing. onCreate
 * moves that list into mList and empties the static one. On each way out (back button, back key,
 * drag-to-close, upload button), backClick copies mList with its checked flags back into
 * listTempFiles. It then returns a result whose uploadClick extra says whether the upload button
 * was used. Pages are drawn with four recycled PinchImageViews, and the position field tracks the
 * current page for the title, the size line and the select icon.
 */
package com.jalterel.catdrive.ui.activity.picture;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.core.titlebar.TitleBarUtil;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.util.FileCacheUtil;
import com.jalterel.catdrive.util.GlideUtils;
import com.jalterel.catdrive.utils.DateUtil;
import com.jalterel.catdrive.view.widget.DragViewPager;
import com.jalterel.catdrive.view.widget.PinchImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 与上传相关的
 */

public class PictureUploadActivity extends APPBaseActivity implements View.OnClickListener {
    private TextView uploadTv, sizeTv;
    private ImageView selectImg;
    private RelativeLayout rootRl;
    private LinearLayout header;
    private View headProve;
    private boolean isVisibie = true;
    private TextView title;
    /**
     * Files owned by this screen; the adapter holds the same list object, and the BeanFile checked
     * flags set here are what the caller gets back.
     */
    private List<BeanFile> mList = new ArrayList<>();
    /**
     * Pool of four zoomable views reused across pages; page i uses entry i % 4.
     */
    private LinkedList<PinchImageView> mPinchImageViews = new LinkedList<>();
    private DragViewPager mViewPager;
    private MyAdapter mAdapter;
    /**
     * Index of the page shown, kept in step by onPageSelected; setTitle and the select click both
     * read it.
     */
    private int position;
    private static final String STATE_POSITION = "STATE_POSITION";
    /**
     * Taken from the intent extra of the same name; true shows the size and select controls and
     * uses the upload text instead of the share text.
     */
    private boolean isUpload = false;

    protected void initView() {
        uploadTv = findview(R.id.uploadtextview);
        sizeTv = findview(R.id.sizeTv);
        selectImg = findview(R.id.selectImageView);
        rootRl = findview(R.id.rl_root);
        // Four views are enough because ViewPager by default keeps only the current page and one
        // on each side alive. Pages that share a view, such as 1 and 5 (5 % 4 = 1), are therefore
        // never alive together.
        for (int i = 0; i < 4; i++) {//设置了4个PinchImageView 循环使用
            PinchImageView pinchImageView = new PinchImageView(mActivity);
            pinchImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    setVisibie();
                }
            });
            mPinchImageViews.add(pinchImageView);
        }

        header = (LinearLayout) findViewById(R.id.header);
        header.setBackgroundResource(TitleBarUtil.getTitleBarBgResTop());
        headProve = findview(R.id.headinprove);
        setProveHeight(headProve, true);

        mViewPager = (DragViewPager) findViewById(R.id.viewer);
        mAdapter = new MyAdapter(mList, mPinchImageViews);

        mViewPager.setPageMargin(0);
        mViewPager.setAdapter(mAdapter);
        // position holds the intent value here, since initIntentData runs before initView in
        // onCreate.
        mViewPager.setCurrentItem(position);
        mViewPager.setCurrentShowView(rootRl, findViewById(android.R.id.content));
        title = (TextView) findViewById(R.id.title);
        setTitle();
        initUploadTxt();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Outside upload mode these two keep whatever visibility the layout gives them.
        if (isUpload) {
            sizeTv.setVisibility(View.VISIBLE);
            selectImg.setVisibility((View.VISIBLE));
        }

        findViewById(R.id.back).setOnClickListener(this);
        selectImg.setOnClickListener(this);
        uploadTv.setOnClickListener(this);


    }


    protected void initIntentData() {
        Intent intent = getIntent();
        isUpload = intent.getBooleanExtra("isUpload", false);
        position = intent.getIntExtra("position", 0);
    }


    protected void initListener() {
        // Drag-to-close ends the screen like back: the selection is written back without the
        // upload flag, then a fade transition plays.
        mViewPager.setIAnimClose(mViewPager.new SimpleIanimClose() {

            @Override
            public void onPictureRelease(View view) {
                backClick(false);
                PictureUploadActivity.this.finish();
                PictureUploadActivity.this.overridePendingTransition(R.anim.alpha_out, R.anim.alpha_in);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The parameter shadows the field, hence the qualified assignment.
                PictureUploadActivity.this.position = position;
                setTitle();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Finds the current page's pooled view with the same modulo rule as instantiateItem,
        // clears its zoom and reloads the image so it fits the new screen size.
        PinchImageView pinchImageView = mPinchImageViews.get(mViewPager.getCurrentItem() % mPinchImageViews.size());
        pinchImageView.reset();
        BeanFile beanFile = mList.get(mViewPager.getCurrentItem());
        GlideUtils.getInstance().loadBitmap(mActivity, beanFile.getPath(), pinchImageView);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The saved index is read back in onCreate.
        outState.putInt(STATE_POSITION, mViewPager.getCurrentItem());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate runs, so the value is already in place during the base
        // activity's creation.
        barColor = R.color.transparent;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_upload);
        mList.clear();
        // Takes the files out of the shared static list and empties it, so the files are held only
        // here until backClick puts them back.
        mList.addAll(FileCacheUtil.listTempFiles);
        FileCacheUtil.listTempFiles.clear();
        // With nothing to show, the screen closes at once and no views or listeners are set up.
        if (mList.isEmpty()) {
            finish();
        } else {
            initIntentData();
            initView();
            initListener();
            // This runs after initView, so the restored index only updates the position field.
            if (savedInstanceState != null) {
                position = savedInstanceState.getInt(STATE_POSITION, 0);
            }
        }
    }

    public void setVisibie() {
    }


    /**
     * Pager adapter that binds each BeanFile to a pooled PinchImageView instead of creating a new
     * view per page.
     */
    class MyAdapter extends PagerAdapter {
        List<BeanFile> list;
        List<PinchImageView> mPinchImageViews;

        public MyAdapter(List<BeanFile> list, List<PinchImageView> mPinchImageViews) {
            this.list = list;
            this.mPinchImageViews = mPinchImageViews;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed, so notifyDataSetChanged
            // rebuilds all pages.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The key object returned by instantiateItem is the view itself.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            //ViewPage在预加载的时候会加载左边和右边的View 在创建新的View的时候从pinchImageViews里面取，

            PinchImageView pinchImageView = mPinchImageViews.get(position % mPinchImageViews.size());

            // Reads the outer mList, which is the same list passed to the constructor. Items typed
            // "video" go through the video image loader; all others load as bitmaps.
            BeanFile item = mList.get(position);
            if (TextUtils.equals("video", item.getType())) {
                GlideUtils.getInstance().LoadVideoImg(mActivity, item.getPath(), pinchImageView);
            } else {
                GlideUtils.getInstance().loadBitmap(mActivity, item.getPath(), pinchImageView);
            }
            container.addView(pinchImageView, 0);
            return pinchImageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Resetting the zoom and clearing Glide keep a recycled view from showing the old
            // image or scale when another page takes it over.
            PinchImageView pinchImageView = (PinchImageView) object;

            if (pinchImageView != null) {
                //把缩放状态重置
                pinchImageView.reset();
                //清除glide
                GlideUtils.getInstance().clear(pinchImageView);
            }
            container.removeView((View) object);
        }
    }

    private void setTitle() {
        // Builds the header from the current file: the date comes from getCtRealTime, and the size
        // line joins width, height and file size, e.g. 1080*1920 followed by three spaces and the
        // size.
        BeanFile beanFile = mList.get(position);
        long time = beanFile.getCtRealTime();

        title.setText(DateUtil.getyyyyMMMddHHmm_CH_EN(this, time));

        String info = beanFile.getWidth() + "*" + beanFile.getHeight() + "   " + beanFile.getFileSize();

        sizeTv.setText(info);
        // The icon follows the stored checked flag, so swiping back to a page shows the earlier
        // choice.
        selectImg.setImageResource(beanFile.isChecked() ? R.mipmap.zhong : R.drawable.un_select);


    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        switch (v.getId()) {
            case R.id.back:
                backClick(false);
                finish();
                break;
            case R.id.selectImageView:
                BeanFile beanFile = mList.get(position);
                boolean isChecked = beanFile.isChecked();
                beanFile.setChecked(!isChecked);
                // isChecked still holds the old value, so the icon is picked from its inverse;
                // initUploadTxt then recounts.
                selectImg.setImageResource(isChecked ? R.drawable.un_select : R.mipmap.zhong);
                initUploadTxt();
                break;
            case R.id.uploadtextview:
                // Only this path reports uploadClick as true.
                backClick(true);
                finish();
                break;
        }
    }

    private void initUploadTxt() {
        // Counts checked files. With 3 of 5 ticked, the button shows the upload or share string
        // formatted with 3; with none ticked it is hidden.
        int size = 0;
        for (BeanFile beanFile : mList) {
            size = beanFile.isChecked() ? size + 1 : size;
        }
        if (size > 0) {
            uploadTv.setVisibility(View.VISIBLE);
            if (isUpload) {
                uploadTv.setText(getString(R.string.upload2, size));
            } else {
                uploadTv.setText(getString(R.string.share2, size));
            }
        } else {
            uploadTv.setVisibility(View.GONE);
        }
    }

    /**
     * The parameter shadows the field: it tells whether the upload button closed the screen, not
     * which mode the screen is in. Hands mList back through the static list so the caller can read
     * the checked flags, then sets RESULT_OK; finishing is left to the caller.
     */
    private void backClick(boolean isUpload) {
        FileCacheUtil.listTempFiles.clear();
        FileCacheUtil.listTempFiles.addAll(mList);
        Intent intent = new Intent();
        intent.putExtra("uploadClick", isUpload);
        setResult(RESULT_OK, intent);
    }

    @Override
    public void onBackPressed() {
        // The result is set before super, which finishes the activity.
        backClick(false);
        super.onBackPressed();
    }
}
