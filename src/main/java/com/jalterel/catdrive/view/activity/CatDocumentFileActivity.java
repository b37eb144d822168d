/*
 * Lists the document files of the current directory, with a row of type filters above the list and
 * a sort order stored in app preferences. allList holds every loaded document, while adapterList
 * holds only those that pass the active filter. Filter clicks, refreshes, uploads and sync events
 * each rebuild one or both lists and then call sorderList. A pull-down refresh posts a search
 * request, merges the returned files into both lists and the cache, and then starts
 * SynchronizeService with a new token. The matching SyncReqBean event later reloads both lists
 * from the cache, and a banner ad is loaded below the list whenever two or fewer entries remain.
 */
package com.jalterel.catdrive.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jalterel.catdrive.MyApplication;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.bean.SearchBean;
import com.jalterel.catdrive.bean.SyncReqBean;
import com.jalterel.catdrive.core.bean.ConvertBean;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.core.util.ScreenUtils;
import com.jalterel.catdrive.core.util.filetype.UtilsEnum;
import com.jalterel.catdrive.core.util.filetype.UtilsFileClass;
import com.jalterel.catdrive.core.widget.pullable.PullToRefreshLayout;
import com.jalterel.catdrive.projo.BeanFile;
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
import com.jalterel.catdrive.view.widget.GuideLayoutRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class CatDocumentFileActivity extends CatFileBaseActivity {
    private GuideLayoutRecyclerView mGuideRcv;
    /**
     * Empty means no type filter; otherwise it holds the selected guide item's extension string,
     * which is sent with refresh requests, used to filter uploads and used to choose the
     * empty-list text.
     */
    private String pattern = "";
    /**
     * Unfiltered set of loaded documents; adapterList is always rebuilt from it or updated
     * alongside it, so both must be changed together.
     */
    private List<BeanFile> allList = new ArrayList<BeanFile>();

    protected FileListItemImpl mItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = "doc";
        // Only "time_desc" and "name_asc" are handled; the title-bar icon is set to match the
        // stored value, which defaults to time order.
        sorder = SPUtils.getString_APP("catdocument_sorder", "time_desc");
        if(sorder.equals("time_desc")){
            mTitleBar.setSorderImgResId(R.mipmap.catsorder_time_white);
        }else if(sorder.equals("name_asc")) {
            mTitleBar.setSorderImgResId(R.mipmap.catsorder_name_white);
        }
        mTitleBar.setTitleText(R.string.document);
        mRcv.setVerticalLinearlayoutmanager();
        mItem = new FileListItemImpl(mActivity, true);
        // The item renderer is registered under key 0 before the adapter is built, because the
        // adapter receives sparseArray in its constructor.
        sparseArray.append(0, mItem);
        mAdapter = new FileListAdapter(mActivity, adapterList, sparseArray);
        mAdapter.setClickListener(this);
        mRcv.setAdapter(mAdapter);
        initDbList(dir);
        mGuideRcv.setCallBack(new GuideLayoutRecyclerView.CallBack() {
            @Override
            public void onItemClick(int position) {
                // Clears any selection and stops scrolling before the list under the adapter is
                // emptied and refilled.
                releaseSelect();
                mRcv.stopScroll();
                adapterList.clear();
                // Position 0 shows every document; any other position keeps only files whose type,
                // worked out from their path, equals the selected guide item's type.
                if(position == 0){
                    pattern= "";
                    adapterList.addAll(allList);
                }else{
                    pattern= mGuideRcv.getSelectFileBean().getExterTypeStr();
                    UtilsEnum.UEFileType filetype = mGuideRcv.getSelectFileBean().getType();
                    for (BeanFile beanFile : allList) {
                        if(UtilsFileClass.getFileType(beanFile.getPath()).equals(filetype)){
                            adapterList.add(beanFile);
                        }
                    }
                }
                // Reorders the rebuilt list with the current sort order.
                sorderList();
            }
        });
        mExpressContainer = (FrameLayout) findViewById(R.id.express_container);
        mTTAdNative =  TTAdManagerHolder.get().createAdNative(this);
    }

    @Override
    protected void initDbReturnDocument() {
        super.initDbReturnDocument();
        // Runs after the base class has put the loaded documents into adapterList, so allList
        // starts as a full copy of it.
        allList.addAll(adapterList);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_cat_document_file;
    }

    @Override
    protected void InitView() {
        mGuideRcv = (GuideLayoutRecyclerView) findview(R.id.guide_rcv);
        mGuideRcv.initData(2);
    }

    @Override
    protected void InitListener() {
        refreshLayout.setOnRefreshListener(refreshLayout.new SimpleRefreshListener() {
            @Override
            public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
                super.onRefresh(pullToRefreshLayout);
                // Request built from the current directory, the document type, the active filter
                // pattern and the sort order, so the server returns results that match the current
                // view.
                String params = CatOperateUtils.searchListParam(dir, "doc", 0, num, pattern, sorder);

                NetUtil.getInstance().post(FileManager.fileUrl, TAG, params, new ConvertCallBack<ConvertBean<SearchBean>,SearchBean>(){

                    @Override
                    protected boolean enableShowToastOnError() {
                        // No error toast for refresh failures; the error branch below still ends
                        // the refresh.
                        return false;
                    }

                    @Override
                    public void onNetRequestSuccess(SearchBean searchBean, Call call, Response response) {
                        // Finish code 0 here and 1 in the error branch, so the layout can tell
                        // success from failure.
                        refreshLayout.refreshFinish(0);
                        mRcv.enablePullDownToRefresh(true);

                        List<BeanFile> beanFileList = searchBean.getFiles();
                        MyApplication.getInstance().putCache2Db("/", beanFileList);
                        long req_id = 0;
                        // Remove-then-add replaces any equal entry already present and moves it to
                        // the end, which avoids duplicates when a file comes back again; req_id
                        // ends as the id of the last returned file, or 0 if none came back.
                        for (BeanFile beanFile: beanFileList)
                        {
                            adapterList.remove(beanFile);
                            adapterList.add(beanFile);
                            req_id = beanFile.getId();
                            allList.remove(beanFile);
                            allList.add(beanFile);
                        }
                        sorderList();
                        // The container is hidden first and shown again only when the list is
                        // short; for example, a list of two entries loads an ad and a list of
                        // three leaves it hidden.
                        mExpressContainer.setVisibility(View.GONE);
                        if(adapterList.size() <= 2) {
                            mExpressContainer.setVisibility(View.VISIBLE);
                            loadExpressAd("AD_CODE_ID_PLACEHOLDER");
                        }
                        // A new token per refresh; onEvent ignores sync results that carry any
                        // other token, so results from older requests cannot overwrite the lists.
                        token = System.currentTimeMillis()+"";
                        Bundle bundle = new Bundle();
                        bundle.putString("path", dir);
                        bundle.putString("fType", "doc");
                        bundle.putBoolean("needSubfolder", true);
                        bundle.putLong("reqId", req_id);
                        bundle.putString("token", token);
                        UiUtlis.intentService(mActivity, SynchronizeService.class, "SynchronizeService_getfilelist", bundle);
                    }

                    @Override
                    protected void onNetRequestError(String errMsg, ErrorBean bean) {
                        super.onNetRequestError(errMsg, bean);
                        refreshLayout.refreshFinish(1);
                        mRcv.enablePullDownToRefresh(true);

                        // On failure the lists keep their current contents; they are only
                        // re-sorted and the ad rule is applied again.
                        sorderList();
                        mExpressContainer.setVisibility(View.GONE);
                        if(adapterList.size() <= 2) {
                            mExpressContainer.setVisibility(View.VISIBLE);
                            loadExpressAd("AD_CODE_ID_PLACEHOLDER");
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Routes the back key to back() instead of the default finish.
        back();
    }

    @Override
    protected String getBottomStr() {
        return mActivity.getString(R.string.documents, adapterList.size()-2);
    }

    @Override
    protected void initNoFileUi(FileListHeadItemImpl headItem) {
        // The empty-state text tells "no documents at all" apart from "no documents of the
        // selected type".
        headItem.setEmpty(true,true, R.mipmap.a_document,
                getString(TextUtils.isEmpty(pattern)?R.string.cat_no_document:R.string.cat_no_document_type));
    }

    @Override
    protected void initLoadingUi(FileListHeadItemImpl headItem) {
        mHeadItem.setLoading(true);
    }

    @Override
    protected void inSelectedMode() {
        // Passes the current selection mode to the item renderer so rows draw their selection
        // state.
        mItem.setSelected(isSelect);
    }

    @Override
    protected void dealUploadSuccessList(List<BeanFile> uploadBeans) {
        // Only uploads typed "doc" are added. They always join allList, but join adapterList only
        // when no filter is set or the name ends with the pattern, ignoring case; for example,
        // "Report.PDF" matches the pattern "pdf".
        for (BeanFile beanFile : uploadBeans) {
            if (TextUtils.equals(beanFile.getType(), "doc")) {
                allList.add(beanFile);
                if (TextUtils.isEmpty(pattern) || beanFile.getName().toLowerCase().endsWith(pattern.toLowerCase())) {
                    adapterList.add(beanFile);
                }
            }
        }
        sorderList();
    }

    @Override
    protected void onSorderOrChangeClick() {
        // Any value other than "time_desc" switches back to time order, so the toggle only ever
        // moves between the two supported orders.
        if (sorder.equals("time_desc")) {
            sorder = "name_asc";
            AnimateToast.makeTextAnim(mActivity, R.string.sorder_by_name).show();
            mTitleBar.setSorderImgResId(R.mipmap.catsorder_name_white);
        } else {
            sorder = "time_desc";
            AnimateToast.makeTextAnim(mActivity, R.string.sorder_by_time).show();
            mTitleBar.setSorderImgResId(R.mipmap.catsorder_time_white);
        }
        // Saved under the key that onCreate reads, so the order survives a restart.
        SPUtils.saveString_APP("catdocument_sorder", sorder);
        sorderList();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final SyncReqBean syncReqBean) {
        Log.d(TAG, token+"---syncReqBean:"+syncReqBean.toString());
        // All three checks must pass, so results for an older refresh, another file type or
        // another folder are dropped.
        if(TextUtils.equals(syncReqBean.getToken(), token)
                && TextUtils.equals(syncReqBean.getfType(), "doc")
                && TextUtils.equals(syncReqBean.getPath(), dir)){
            // Replaces both lists with every cached document and then applies the current type
            // filter again, just as a guide-item click does.
            List<BeanFile> allDocList = MyApplication.getInstance().getCacheBeanFileListByFileType("doc");
            allList.clear();
            allList.addAll(allDocList);
            adapterList.clear();
            if(TextUtils.isEmpty(pattern)){
                adapterList.addAll(allList);
            }else{
                UtilsEnum.UEFileType filetype = mGuideRcv.getSelectFileBean().getType();
                for (BeanFile beanFile : allList) {
                    if(UtilsFileClass.getFileType(beanFile.getPath()).equals(filetype)){
                        adapterList.add(beanFile);
                    }
                }
            }
            sorderList();
        }
    }

    private FrameLayout mExpressContainer;
    /**
     * Last loaded banner ad; it is released in onDestroy.
     */
    private TTNativeExpressAd mTTAd;
    /**
     * Set when rendering starts, so the render callbacks can log how long rendering took in
     * milliseconds.
     */
    private long startTime = 0;
    private TTAdNative mTTAdNative;
    private boolean mHasShowDownloadActive = false;
    /**
     * Clears any previous ad first, so an early return or a failed load leaves the container
     * empty.
     */
    private void loadExpressAd(String codeId){
        mExpressContainer.removeAllViews();
        if ("C1CS42M0GFKX2B0Z".equals(FileManager.getCatSn()) || "C1CS0PL7AG7G0DBV".equals(FileManager.getCatSn())) {
            return;
        }
        // Accepted width is the screen width in dp, for example 1080 px at density 3 gives 360,
        // with a fixed height of 70.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density, 70f)
                .setImageAcceptedSize(640,320)
                .build();
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                mExpressContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Returns quietly when no ad comes back; otherwise only the first ad is used.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                mTTAd = ads.get(0);
                bindAdListener(mTTAd);
                startTime = System.currentTimeMillis();
                // The ad view is added to the container only when onRenderSuccess fires, not here.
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
                Log.e("ExpressView","render fail:"+(System.currentTimeMillis() - startTime));
            }
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView","render suc:"+(System.currentTimeMillis() - startTime));
                // Clearing before adding keeps at most one ad view in the container.
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);
            }
        });
        //dislike设置
        bindDislike(ad, false);
        // only download-type ads get a download listener
        if (ad.getInteractionType() != 4) {
            // Ads of any other interaction type get no download listener.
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

    /**
     * Only the default-style branch registers a callback; choosing a dislike reason removes the ad
     * from the container.
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
            //使用自定义样式
            List<FilterWord> words = ad.getFilterWords();
            if (words == null || words.isEmpty()) {
                return;
            }
        } else {
            //使用默认样式
            ad.setDislikeCallback(this, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int index, String enforce) {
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

        // mTTAd stays null when no ad was ever loaded.
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }
}
