/*
 * Shows the audio files of a folder in a pull-to-refresh list, building on a file-list base
 * activity whose shared fields (dir, num, sorder, adapterList, sparseArray, token) it fills in and
 * reads. onCreate sets the type to "audio", restores the saved sort order, wires the adapter and
 * loads the first rows. A pull-down posts a file-list request, merges the returned files into the
 * list, re-sorts it and starts a sync service with a fresh token. When the list holds two entries
 * or fewer, a banner ad is requested, rendered and placed in a container, and the ad is kept so it
 * can be destroyed with the activity.
 */
package com.jalterel.catdrive.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jalterel.catdrive.MyApplication;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.bean.ConvertBean;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.core.util.ScreenUtils;
import com.jalterel.catdrive.core.widget.pullable.PullToRefreshLayout;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.projo.FileBean;
import com.jalterel.catdrive.util.CatOperateUtils;
import com.jalterel.catdrive.utils.AnimateToast;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.utils.TTAdManagerHolder;
import com.jalterel.catdrive.utils.UiUtlis;
import com.jalterel.catdrive.utils.net.ConvertCallBack;
import com.jalterel.catdrive.utils.net.NetUtil;
import com.jalterel.catdrive.view.adapter.FileListAdapter;
import com.jalterel.catdrive.view.adapter.impl.filelistimpl.FileListHeadItemImpl;
import com.jalterel.catdrive.view.adapter.impl.filelistimpl.FileListItemImpl;
import com.jalterel.catdrive.view.service.SynchronizeService;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CatAudioActivity extends CatFileBaseActivity {
    /**
     * Row renderer for file entries. It is kept in a field so selection mode can be switched on it
     * later.
     */
    protected FileListItemImpl mItem;
    private FrameLayout mExpressContainer;
    /**
     * Last banner ad that was loaded, released in onDestroy; stays null until an ad arrives.
     */
    private TTNativeExpressAd mTTAd;
    /**
     * Set just before render() so both render callbacks can log how many milliseconds rendering
     * took.
     */
    private long startTime = 0;
    private TTAdNative mTTAdNative;
    /**
     * Becomes true on the first download-progress callback and is never reset.
     */
    private boolean mHasShowDownloadActive = false;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_cat_music;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = "audio";
        // The order is saved under "cataudio_sorder" and defaults to "time_desc"; a stored value
        // other than the two known ones leaves the title icon unchanged.
        sorder = SPUtils.getString_APP("cataudio_sorder", "time_desc");
        if(sorder.equals("time_desc")){
            mTitleBar.setSorderImgResId(R.mipmap.catsorder_time_white);
        }else if (sorder.equals("name_asc")){
            mTitleBar.setSorderImgResId(R.mipmap.catsorder_name_white);
        }
        mTitleBar.setTitleText(R.string.music);
        mRcv.setVerticalLinearlayoutmanager();
        mItem = new FileListItemImpl(mActivity, true);
        // Maps view type 0 to the file renderer; it must be registered before the adapter is built
        // from sparseArray.
        sparseArray.append(0, mItem);
        mAdapter = new FileListAdapter(mActivity, adapterList, sparseArray);
        mAdapter.setClickListener(this);
        mRcv.setAdapter(mAdapter);
        // Fills the list for dir through the base class before any network refresh runs.
        initDbList(dir);
        mExpressContainer = findViewById(R.id.express_container);
        // The ad loader must exist before loadExpressAd runs, which only happens from the refresh
        // callbacks below.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
    }

    @Override
    protected void InitView() {

    }

    @Override
    protected void InitListener() {
        refreshLayout.setOnRefreshListener(refreshLayout.new SimpleRefreshListener() {
            @Override
            public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
                super.onRefresh(pullToRefreshLayout);
                // Asks for audio under dir from offset 0, with page size num, in the current sort
                // order.
                String param = CatOperateUtils.fileListParam("audio", dir, 0, num, true, sorder);
                NetUtil.getInstance().post(FileManager.fileUrl, TAG, param, new ConvertCallBack<ConvertBean<FileBean>, FileBean>() {

                    @Override
                    protected boolean enableShowToastOnError() {
                        // Returns false so this callback's own error toast is not shown; the
                        // failure is handled below instead.
                        return false;
                    }

                    @Override
                    protected void onNetRequestError(String error, ErrorBean errorBean) {
                        super.onNetRequestError(error, errorBean);
                        // Passes 1 here and 0 on success, so the layout can tell which outcome
                        // ended the pull.
                        refreshLayout.refreshFinish(1);
                        mRcv.enablePullDownToRefresh(true);
                        sorderList();
                        // getBottomStr counts size minus two as music, so a size of two or less
                        // means no audio is counted and the banner ad is shown instead.
                        if(adapterList.size() <= 2){
                            mExpressContainer.setVisibility(View.VISIBLE);
                            loadExpressAd("935031417");
                        }
                    }

                    @Override
                    public void onNetRequestSuccess(FileBean response, Call call, Response response2) {
                        refreshLayout.refreshFinish(0);
                        mRcv.enablePullDownToRefresh(true);
                        List<BeanFile> list = response.getFiles();
                        // Caches the returned files under the key "/" whatever dir is.
                        MyApplication.getInstance().putCache2Db("/", list);
                        long reqId = 0;
                        for (BeanFile beanFile : list) {
                            // Remove then add swaps an equal existing entry for the fresh object
                            // instead of listing it twice. If A is listed and A' comes back, A
                            // goes and A' is appended, and sorderList restores the order.
                            adapterList.remove(beanFile);
                            adapterList.add(beanFile);
                            // Ends as the id of the last returned file, or 0 when the server
                            // returns no files.
                            reqId = beanFile.getId();
                        }
                        sorderList();
                        sorderList();

                        // Hides the container first so an earlier ad disappears once files exist;
                        // it is shown again only if the list is still small.
                        mExpressContainer.setVisibility(View.GONE);
                        if(adapterList.size() <= 2){
                            mExpressContainer.setVisibility(View.VISIBLE);
                            loadExpressAd("935031417");
                        }
                        // A new token for each successful refresh, passed to the sync service with
                        // the folder, type and reqId.
                        token = System.currentTimeMillis() + "";
                        Bundle bundle = new Bundle();
                        bundle.putString("path", dir);
                        bundle.putString("fType", "audio");
                        bundle.putBoolean("needSubfolder", true);
                        bundle.putLong("reqId", reqId);
                        bundle.putString("token", token);
                        UiUtlis.intentService(mActivity, SynchronizeService.class, "SynchronizeService_" + "getfilelist", bundle);
                    }
                });
            }
        });
    }

    @Override
    protected  String getBottomStr() {
        // Subtracts two from the list size, e.g. 7 entries are reported as 5 musics.
        return mActivity.getString(R.string.musics, adapterList.size() - 2);
    }

    @Override
    public void onBackPressed() {
        // Sends the back key through the base class back() rather than the default finish.
        back();
    }

    @Override
    protected void initNoFileUi(FileListHeadItemImpl item) {
        // Uses the mHeadItem field rather than the item argument.
        mHeadItem.setEmpty(true, true, R.mipmap.a_music, getString(R.string.cat_no_music));
    }

    @Override
    protected void initLoadingUi(FileListHeadItemImpl item) {
        mHeadItem.setLoading(true);
    }

    @Override
    protected void inSelectedMode() {
        // Passes the base class's selection flag on to the row renderer so rows show the current
        // mode.
        mItem.setSelected(isSelect);
    }

    @Override
    protected void dealUploadSuccessList(List<BeanFile> list) {
        for (BeanFile beanFile : list) {
            // Only uploaded files of type "audio" join this list; the others are skipped before
            // the single re-sort.
            if (TextUtils.equals(beanFile.getType(), "audio")) {

                adapterList.add(beanFile);
            }
        }
        sorderList();
    }
    @Override
    protected void onSorderOrChangeClick() {
        // Toggles between the two orders; any value other than "time_desc" switches to
        // "time_desc". The choice is saved so the next onCreate restores it.
        if(sorder.equals("time_desc")){
            sorder = "name_asc";
            AnimateToast.makeTextAnim(mActivity,R.string.sorder_by_name).show();
            mTitleBar.setSorderImgResId(R.mipmap.catsorder_name_white);
        }else {
            sorder = "time_desc";
            AnimateToast.makeTextAnim(mActivity,R.string.sorder_by_time).show();
            mTitleBar.setSorderImgResId(R.mipmap.catsorder_time_white);
        }
        SPUtils.saveString_APP("cataudio_sorder",sorder);
        sorderList();
    }
    /**
     * 加载Banner广告
     */
    private void loadExpressAd(String codeId) {
        // Clears the previous ad view before every request, including the early return below.
        mExpressContainer.removeAllViews();
        // 这两台设备不展示广告
        if ("C1CS42M0GFKX2B0Z".equals(FileManager.getCatSn())||"C1CS0PL7AG7G0DBV".equals(FileManager.getCatSn())) {
            return;
        }
        // Width is the screen width in dp, pixels divided by density, e.g. 1080 px at density 3
        // gives 360 dp, with a height of 70.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("935031417")
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density, 70)
                .setImageAcceptedSize(640, 320)
                .build();
        //请求广告，加载到广告后渲染
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // On a load error the container is left empty rather than keeping an old ad.
                mExpressContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or null result leaves the container as cleared above.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first ad is used. Listeners are bound before render() so the render
                // result is caught.
                mTTAd = ads.get(0);
                bindAdListener(mTTAd);
                startTime = System.currentTimeMillis();
                mTTAd.render();
            }
        });
    }

    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - startTime));
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - startTime));
                // The rendered view replaces whatever the container holds, so at most one ad view
                // is shown.
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);
            }
        });
        //dislike设置
        bindDislike(ad, false);
        // The download listener is attached only to ads whose interaction type is download; other
        // ads stop here.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {

            }
        });
    }

    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
            //使用自定义样式
            List<FilterWord> words = ad.getFilterWords();
            if (words == null || words.isEmpty()) {
                return;
            }
        } else {
            //使用默认
            ad.setDislikeCallback(CatAudioActivity.this, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value) {
                    mExpressContainer.removeAllViews();
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no ad ever loaded; destroy releases the ad held by the SDK.
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }
}
