/*
 * Shows a swipeable full-screen picture viewer over a copy of FileCacheUtil.listTempFiles, opening
 * at the intent's position. A pager reuses four PinchImageView instances, chosen by position
 * modulo four. Each page first gets a thumbnail through loadNailPic. The full image through
 * loadOriPic is requested half a second after start via MyHandler, and again whenever a page is
 * selected. The transforBean flag decides whether files are read as local paths or network
 * addresses, whether the bottom bar appears, and whether viewing is reported as recent; onCreate
 * must call initIntentData before initView and initListener, since both read transforBean and the
 * views built there.
 */
package com.jalterel.catdrive.ui.activity.picture;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.animation.AnimationUtil;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.bean.LocalInfoBean;
import com.jalterel.catdrive.bean.TransforBean;
import com.jalterel.catdrive.core.titlebar.TitleBarUtil;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.core.util.glide.CatImg;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.projo.eventbus.EventBusMessage;
import com.jalterel.catdrive.projo.eventbus.RenameMessage;
import com.jalterel.catdrive.util.FileCacheUtil;
import com.jalterel.catdrive.util.GlideUtils;
import com.jalterel.catdrive.util.SambOperateManager;
import com.jalterel.catdrive.util.largepic.HugeImageRegionLoader;
import com.jalterel.catdrive.util.largepic.TileDrawable;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.DateUtil;
import com.jalterel.catdrive.utils.Dbutils;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.ijkplayer.FullScreenUtils;
import com.jalterel.catdrive.view.widget.DragViewPager;
import com.jalterel.catdrive.view.widget.FileBottomLayout;
import com.jalterel.catdrive.view.widget.PinchImageView;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PictureDetailActivity extends APPBaseActivity implements View.OnClickListener, CancelAdapt {
    /**
     * Bundle key under which the current pager item is saved and read back in onCreate.
     */
    private static final String            STATE_POSITION = "STATE_POSITION";
    /**
     * Index into listadta of the file on screen; setTitle, the bottom bar and both event handlers
     * all read the file at this index.
     */
    private              int               position;
    private              DragViewPager     mViewPager;
    private              MyAdapter         mAdapter;
    protected            FileBottomLayout  bottomLayout;
    private              LinearLayout      header;
    private              View              headProve;
    /**
     * True while the header and bottom bar are shown; setVisibie flips it after each toggle.
     */
    private              boolean           isVisibie      = true;
    /**
     * The activity's own list; the adapter holds this same object, so its size is the page count.
     */
    private              List<BeanFile>    listadta       = new ArrayList<>();
    private              TextView          title;
    private              TransforBean      transforBean;
    private              ImageView         midimg;
    /**
     * Tiled drawable for very large pictures; any existing one is recycled before a new one is
     * made and again in finish.
     */
    private              TileDrawable      mTileDrawable;
    /**
     * Message codes handled by MyHandler: LOADLARGEPIC carries a File in obj, LOADSTART only a
     * position in arg1.
     */
    private static final int               LOADLARGEPIC   = 1;
    private static final int LOADSTART = 2;
    private              MyHandler         mHandler;
    private              RelativeLayout    rootRl;
    /**
     * Pool of four image views filled in initView; pages pick one by position modulo four, so
     * positions 0, 4 and 8 share a view.
     */
    private              LinkedList<PinchImageView> mPinchImageViews = new LinkedList<>();


    protected void initView() {

        bottomLayout = findview(R.id.bottomlayout);
        rootRl = findview(R.id.rl_root);
        // Requires position to index listadta; onCreate only calls this when the list is not
        // empty.
        bottomLayout.setBeanFile(listadta.get(position));
        bottomLayout.setFlag(transforBean);

        // The bottom bar is made visible only when editing is allowed; with "cannotedit" it keeps
        // the layout's own visibility.
        if (!transforBean.getFlag().equals("cannotedit"))
            bottomLayout.setVisibility(View.VISIBLE);

        mHandler = new MyHandler(this);
        // Each view toggles the header and bars on tap, so a tap on any page shows or hides them.
        for (int i = 0; i < 4; i++) {
            final PinchImageView pinchImageView = new PinchImageView(mActivity);
            pinchImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setVisibie();
                }
            });
            mPinchImageViews.add(pinchImageView);
        }
        header = (LinearLayout) findViewById(R.id.header);
        header.setBackgroundResource(TitleBarUtil.getTitleBarBgResTop());
        headProve = findview(R.id.headinprove);
        setProveHeight(headProve, true);
        midimg = (ImageView) findViewById(R.id.midimg);
        mViewPager = (DragViewPager) findViewById(R.id.viewer);
        // The adapter receives the same list and pool objects, so loadNailPic and loadOriPic draw
        // into the views the pager displays.
        mAdapter = new MyAdapter(listadta, mPinchImageViews);
        mViewPager.setPageMargin(0);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(position);
        mViewPager.setCurrentShowView(rootRl, findViewById(android.R.id.content));
        // The page-change listener is only added later in initListener, so the start page never
        // gets onPageSelected; its thumbnail loads here and its full image comes from the
        // LOADSTART message 500 ms later.
        loadNailPic(position);
        Message message = mHandler.obtainMessage(LOADSTART);
        message.arg1 = position;
        mHandler.sendMessageDelayed(message, 500);
        title = (TextView) findViewById(R.id.title);
        findViewById(R.id.back).setOnClickListener(this);
        setTitle();
        // Viewing is reported as recent for every flag except "phone" and "share", and again on
        // each page change.
        if (!transforBean.getFlag().equals("phone") && !transforBean.getFlag().equals("share")) {
            CommonUtil.uploadRecentlyInfo(PictureDetailActivity.this, listadta.get(position), null, true, null);
        }
    }


    // 从 intent 中初始化数据
    protected void initIntentData() {
        // Reads the start index, defaulting to 0, and the flag holder sent by the caller.
        Intent intent = getIntent();
        position = intent.getIntExtra("position", 0);
        transforBean = (TransforBean) intent.getSerializableExtra("transforBean");
        // Without a transforBean extra a default object is built, so later getFlag calls always
        // have an object to use.
        if (null == transforBean) {
            transforBean = new TransforBean("", "catnet", false, "");
        }
    }


    protected void initListener() {
        // Drag-to-close ends the activity with a fade, going through finish so the tile drawable
        // is recycled.
        mViewPager.setIAnimClose(mViewPager.new SimpleIanimClose() {
            @Override
            public void onPictureRelease(View v) {

                finish();
                overridePendingTransition(R.anim.alpha_out, R.anim.alpha_in);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The field is updated first because setTitle and the bottom bar read the file at
                // the current position.
                PictureDetailActivity.this.position = position;
                setTitle();
                loadOriPic(PictureDetailActivity.this.position);
                bottomLayout.setBeanFile(listadta.get(PictureDetailActivity.this.position));
                if (!transforBean.getFlag().equals("phone") && !transforBean.getFlag().equals("share")) {
                    CommonUtil.uploadRecentlyInfo(mActivity, listadta.get(PictureDetailActivity.this.position), null, true, null);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Resets zoom on the current page's view and reloads its full image, so it fits the new
        // screen size.
        mPinchImageViews.get(mViewPager.getCurrentItem() % mPinchImageViews.size()).reset();
        loadOriPic(mViewPager.getCurrentItem());
        if (null != bottomLayout) {
            bottomLayout.onConfigChange();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the pager's item rather than the field; both match after any page change.
        outState.putInt(STATE_POSITION, mViewPager.getCurrentItem());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 不进行防截图提醒
        neePrompt = false;
        barColor = R.color.transparent;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_detail);

        // Copies the references in the shared cache list so later changes to that list do not
        // alter the pages shown.
        listadta.clear();
        listadta.addAll(FileCacheUtil.listTempFiles);

        // With nothing to show the activity finishes at once and no views, listeners or handler
        // are created.
        if(listadta.isEmpty()){
            finish();
        }else {

            initIntentData();
            initView();
            initListener();
            if (savedInstanceState != null) {
                position = savedInstanceState.getInt(STATE_POSITION, 0);
            }
            bottomLayout.setBackgroud(R.drawable.pic_bottom_bg);
        }
    }

    public void setVisibie() {
        // Hides both bars when shown; when hidden, the header slides back in and the bottom bar
        // returns only if editing is allowed.
        if (isVisibie) {
            AnimationUtil.translateViewTop_Bottom2Top(mActivity, header, View.GONE);
            AnimationUtil.translateViewBottom_Top2Bottom(mActivity, bottomLayout, View.GONE);
        } else {
            AnimationUtil.translateViewTop_Top2Bottom(mActivity, header, View.VISIBLE);
            if (!transforBean.getFlag().equals("cannotedit"))
                AnimationUtil.translateViewBottom_Bottom2Top(mActivity, bottomLayout, View.VISIBLE);
        }
        // System bars are toggled together with the header, and the flag flips only after both
        // animations start.
        FullScreenUtils.toggleHideyBar(mActivity);
        isVisibie = !isVisibie;
    }

    private void setTitle() {
        // The title is the current file's timestamp, formatted by DateUtil.
        long ctRealTime = listadta.get(position).getCtRealTime();
        title.setText(DateUtil.getyyyyMMMddHHmm_CH_EN(this, ctRealTime));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Page adapter over the shared file list and view pool; it builds no views of its own.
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
            // POSITION_NONE makes every page be rebuilt when the data set is reported changed,
            // since pooled views carry no position.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // The pooled view for this position gets a thumbnail before it is added to the
            // container.
            final PinchImageView pinchImageView = mPinchImageViews.get(position % mPinchImageViews.size());
            loadNailPic(position);
            container.addView(pinchImageView, 0);
            return pinchImageView;
        }

        @Override
        public void destroyItem(ViewGroup container, final int position, final Object object) {
            // Resets zoom and clears the pending Glide load, so a view reused four pages later
            // does not show this page's image.
            PinchImageView img = ((PinchImageView) object);
            if (null != img) {
                img.reset();
                GlideUtils.getInstance().clear(img);
            }
            container.removeView((View) (object));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the UMeng share SDK, which needs them to finish share flows.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Returns "" for an unusable file. Local files give their path, and their width and height are
     * written back into the bean. Remote files first try a path from Dbutils, then a network path:
     * with flag true the thumbnail form, or the full form when size is under 102400 bytes; with
     * flag false always the full form. For example, an 80,000-byte file asked for with flag true
     * gets the full path.
     */
    public String getloadPicUrl(BeanFile beanFile, boolean flag) {
        String loadUrl = "";
        if (!FileUtil.isUsefulBeanFile(beanFile)) {
        } else if (isLocal()) {
            LocalInfoBean localInfoBean = FileUtil.getCttTimeAndWidHei(new File(beanFile.getPath()));

            beanFile.setWidth(localInfoBean.getWidth());
            beanFile.setHeight(localInfoBean.getHeight());
            loadUrl = beanFile.getPath();
        } else {
            loadUrl = Dbutils.getLocalPicNailPath(beanFile, flag);
            if (TextUtils.isEmpty(loadUrl)) {
                if (flag) {
                    String netPath = FileUtil.getNetPath(beanFile.getDir(), beanFile.getName(), true);
                    loadUrl = netPath;

                    if (beanFile.getSize() < 102400L) {  // 当图片小于100K的时候，直接加载大图
                        loadUrl = FileUtil.getNetPath(beanFile.getDir(), beanFile.getName(), false);
                    }
                } else {
                    loadUrl = FileUtil.getNetPath(beanFile.getDir(), beanFile.getName(), false);
                }

            }
        }
        return loadUrl;
    }

    @Override
    public void finish() {
        // Recycles the tile drawable on every way out: back button, drag close and the empty-list
        // case.
        if (null != mTileDrawable) {
            mTileDrawable.recycle();
            mTileDrawable = null;
        }
        super.finish();
    }

    private void loadNailPic(final int position) {
        // Out-of-range positions are ignored.
        if(position >= listadta.size()){
            return ;
        }
        final BeanFile beanFile = listadta.get(position);
        final String loadUrl = getloadPicUrl(beanFile, true);
        LogUtils.LogE("Pic_loadNailPic:" + loadUrl);
        // midimg is shown here; only loadOriPic, its callbacks and the large-picture path hide it.
        midimg.setVisibility(View.VISIBLE);

        PinchImageView pinchImageView = mPinchImageViews.get(position % mPinchImageViews.size());
        RequestListener requestListener = new RequestListener<Object, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, Object model, Target<GlideDrawable> target, boolean isFirstResource) {
                LogUtils.LogE(":加载缩略图失败：" + model, e);
                SambOperateManager.getInstance().Download(e, beanFile);
                loadOriPic(position);
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, Object model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                Log.d("applog", isFromMemoryCache + ",加载成功缩略图" + model);
                return false;
            }
        };
        GlideUtils.getInstance().loadSimple(mActivity, loadUrl, pinchImageView, requestListener);
    }
    // 加载大图
    private void loadOriPic(final int position) {

        // Skipped while finishing, because the delayed LOADSTART message or a thumbnail failure
        // can arrive after finish.
        if (isFinishing()) {
            LogE("picdetailactivity isdestroy");
            return;
        }

        if(position >= listadta.size()){
            return ;
        }

        // Hidden before loading and again in both callbacks, whichever way the load ends.
        midimg.setVisibility(View.GONE);
        final BeanFile beanFile = listadta.get(position);
        final String loadUrl = getloadPicUrl(beanFile, false);
        LogUtils.LogE("Pic_loadRealPic:" + loadUrl);
        PinchImageView pinchImageView = mPinchImageViews.get(position % mPinchImageViews.size());

        RequestListener<Object , GlideDrawable> requestListener = new RequestListener<Object, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, Object model, Target<GlideDrawable> target, boolean isFirstResource) {
                LogUtils.LogE("加载失败原图:" + model, e);
                midimg.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, Object model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                midimg.setVisibility(View.GONE);
                Log.d("applog", model + ",加载成功原图:" + isFromMemoryCache);
                return false;
            }
        };
        // 缩略图先加载出来
        DrawableRequestBuilder thumbnailRequest = Glide.with(mActivity).load(getLoadUrl(getloadPicUrl(beanFile, true))).thumbnail(0.5f);
        // The full image is loaded with the file's rotation degree so it appears turned as stored.
        GlideUtils.getInstance().loadSimple(mActivity, loadUrl, pinchImageView, thumbnailRequest, requestListener,beanFile.getRotationDegree());
    }

    // 网络地址包装为 CatImg，本地路径原样返回
    private Object getLoadUrl(String originalUrl) {
        Object loadUrl = originalUrl;
        // Only http and https addresses are wrapped; local paths and "" are returned unchanged.
        if(originalUrl.startsWith("http:")||originalUrl.startsWith("https:")){
            loadUrl = new CatImg(originalUrl);
        }
        return loadUrl;
    }

    private boolean isLocal() {
        // Only the "phone" and "phone_move" flags treat the bean's path as a file on this device.
        return (transforBean.getFlag().equals("phone") || transforBean.getFlag().equals("phone_move"));
    }


    private void loadLargrpic(File fileforlargepic, final int position) {
        // Skipped while finishing so no new drawable is built after finish has recycled the old
        // one.
        if (isFinishing()) {
            LogE("picdetailactivity isdestroy");
            return;
        }
        midimg.setVisibility(View.GONE);
        if (FileUtil.isUsefulFile(fileforlargepic)) {
            // The previous drawable is recycled before a new one is made, so only one is held at a
            // time.
            if (null != mTileDrawable) {
                mTileDrawable.recycle();
                mTileDrawable = null;
            }
            if (null == mTileDrawable) {
                mTileDrawable = new TileDrawable();
            }
            mTileDrawable.setIsiniting(false);
            final PinchImageView pinchImageView = mPinchImageViews.get(position % mPinchImageViews.size());
            // The drawable is put on the view only once its init reports ready; onOther only hides
            // midimg.
            mTileDrawable.setInitCallback(new TileDrawable.InitCallback() {
                @Override
                public void onInit() {
                    midimg.setVisibility(View.GONE);
                    pinchImageView.setImageDrawable(mTileDrawable);
                }

                @Override
                public void onOther() {
                    midimg.setVisibility(View.GONE);
                }
            });
            // Tiles are sized to the view's current width and height.
            mTileDrawable.init(new HugeImageRegionLoader(mActivity, Uri.fromFile(fileforlargepic)), new Point(pinchImageView.getWidth(), pinchImageView.getHeight()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMessage message) {
        // Both tags act on the file at the current position, using the directory sent in the
        // message.
        if ("changegxqsavedir".equals(message.getTag())) {
            FileManager.GXQSave2CatDrive(this, message.getString_message(), listadta.get(position), new FileManager.CopyFileCallBack() {
                @Override
                public void onError() {

                }

                @Override
                public void onSucess(String filepath) {

                }
            });
        } else if ("changedownloaddir".equals(message.getTag())) {
            // Download takes a list, so the single current file is wrapped in a one-item list.
            List<BeanFile> listdata = new ArrayList<>(1);
            listdata.add(listadta.get(position));
            CommonUtil.StartDownload(this, listdata, message.getString_message());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RenameMessage eventBusMessage) {
        // Renames with the "phone" flag are ignored here.
        if (TextUtils.equals(eventBusMessage.getFlag(), "phone")) {
            return;
        }
        // Updates the current bean in place; the adapter and bottom bar see the same object. For
        // example, dir "/a/" with new name "b.jpg" gives path "/a/b.jpg", and a "dir" type named
        // "c" gives "/a/c/".
        BeanFile fileUsed = listadta.get(position);
        String type = fileUsed.getType();
        String netname = eventBusMessage.getNetName();
        fileUsed.setName(netname);
        // path 由 dir 与新名称拼接，目录末尾再加 '/'
        fileUsed.setPath(fileUsed.getDir() + netname + (type.equals("dir") ? "/" : ""));
        bottomLayout.setBeanFile(fileUsed);
    }

    // 自定义handler 避免内存泄露
    private static class MyHandler extends Handler {
        private WeakReference<PictureDetailActivity> mWeakReference;

        public MyHandler(PictureDetailActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void dispatchMessage(Message msg) {
            // Normal handling runs first, then the activity is read through the weak reference; if
            // it has been collected the message is dropped.
            super.dispatchMessage(msg);
            PictureDetailActivity mActivity = mWeakReference.get();
            if (null != mActivity) {
                switch (msg.what) {
                    // LOADLARGEPIC passes the file in obj and the page in arg1; LOADSTART passes
                    // only the page.
                    case LOADLARGEPIC:
                        mActivity.loadLargrpic((File) msg.obj, msg.arg1);
                        break;
                    case LOADSTART:
                        mActivity.loadOriPic(msg.arg1);
                        break;
                }
            }

        }
    }

}
