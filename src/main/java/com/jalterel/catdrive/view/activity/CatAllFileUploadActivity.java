/*
 * Shows the contents of one remote directory, loaded from a local cache and refreshed by pulling
 * down, and lets the user pick files to submit to a Baidu pan upload request. Tapping a folder
 * moves into it and back() moves out, with hierarchy tracking how deep the user is. Long-press
 * style operateClick enters selection mode, and item taps then toggle files in the inherited
 * selects list. The upload button sends at most the first 100 selected entries, then shows a short
 * banner linking to the transport screen. The sort order is kept in shared preferences and applied
 * through sorderList().
 */
package com.jalterel.catdrive.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import com.jalterel.catdrive.MyApplication;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.baidu.bean.BaiduBaseBean;
import com.jalterel.catdrive.baidu.bean.BaiduExcuteTaskBean;
import com.jalterel.catdrive.baidu.bean.CatFileUploadBean;
import com.jalterel.catdrive.baidu.http.BaiduNetUtil;
import com.jalterel.catdrive.baidu.http.BaiduServerCallBack;
import com.jalterel.catdrive.baidu.util.BaiduParamUtil;
import com.jalterel.catdrive.baidu.util.BaiduUtils;
import com.jalterel.catdrive.core.bean.ConvertBean;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.core.widget.pullable.PullToRefreshLayout;
import com.jalterel.catdrive.ui.widget.LoadingDialog;
import com.jalterel.catdrive.customdialog.SimpleDialogClick;
import com.jalterel.catdrive.customdialog.SureDialog;
import com.jalterel.catdrive.customtoast.CenterToast;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.projo.FileBean;
import com.jalterel.catdrive.router.ARouterUtils;
import com.jalterel.catdrive.util.CatOperateUtils;
import com.jalterel.catdrive.utils.AnimateToast;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.utils.UiUtlis;
import com.jalterel.catdrive.utils.net.ConvertCallBack;
import com.jalterel.catdrive.utils.net.NetUtil;
import com.jalterel.catdrive.view.adapter.FileListAdapter;
import com.jalterel.catdrive.view.adapter.impl.filelistimpl.FileListHeadItemImpl;
import com.jalterel.catdrive.view.adapter.impl.filelistimpl.FileListItemImpl;
import com.jalterel.catdrive.view.service.SynchronizeService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Response;

public class CatAllFileUploadActivity extends CatFileBaseActivity {

    /**
     * Folder depth below the directory the screen opened on. It goes up on forward dirClick and
     * down on back navigation, and back() finishes the activity once it is 0.
     */
    private int hierarchy=0;
    private TextView uploadTv,click2seeTv;
    private LinearLayout add2TransportLinear;
    /**
     * Count of non-folder entries, recomputed by getBottomStr() and used as the total shown in the
     * selection popup.
     */
    private int mFileCount;
    /**
     * Subscription for the banner show/hide timer started after a successful upload, disposed in
     * stop().
     */
    private  Disposable mTaskDisposable;
    protected FileListItemImpl mItem;
    protected String selectName = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        needEventBus=false;
        super.onCreate(savedInstanceState);
        // Restores the saved order, defaulting to time_desc; any stored value other than the two
        // known ones leaves the head item's sort icon untouched.
        sorder= SPUtils.getString_APP("catallfile_sorder","time_desc");
        if (sorder.equals("time_desc")){
            mHeadItem.setSorederResid(R.mipmap.icon_main_sort_time);
        }else if(sorder.equals("name_asc")){
            mHeadItem.setSorederResid(R.mipmap.icon_main_sort_name);
        }
        type="all";
        mTitleBar.dismissSorderFL();
        Intent intent = getIntent();
        dir= intent.getStringExtra("dir");

        mTitleBar.dismissUploadFL();
        selectName = intent.getStringExtra("selectName");
        // A missing or empty "dir" extra falls back to the root "/", which also picks the root
        // title below.
        if (TextUtils.isEmpty(dir)){
            dir="/";
        }

        if (TextUtils.equals(dir,"/")){
            mTitleBar.setTitleText(R.string.uploadcatfile);
        }else {
            mTitleBar.setTitleText(getTitleName());
        }

        // Only view type 0 is registered, so every list row is built by mItem.
        mRcv.setVerticalLinearlayoutmanager();
        mItem = new FileListItemImpl(mActivity,false);
        sparseArray.append(0, mItem);
        mAdapter = new FileListAdapter(mActivity, adapterList, sparseArray);
        mAdapter.setClickListener(this);
        mRcv.setAdapter(mAdapter);
        initDbList(dir);

    }

    @NonNull
    private String getTitleName() {
        String tmp = dir.substring(0, dir.length() - 1);
        String name = tmp.substring(tmp.lastIndexOf("/") + 1);
        return name;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_cat_all_file_upload;
    }

    @Override
    protected void InitView() {
        uploadTv=(TextView)findViewById(R.id.uploadTv);
        click2seeTv=(TextView)findViewById(R.id.click2seeTv);
        add2TransportLinear=(LinearLayout)findViewById(R.id.add2transportLinear);
    }

    @Override
    protected void InitListener() {
        click2seeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                ARouterUtils.start(mActivity, "/baidu/BaiduTransportActivity");
            }
        });
        uploadTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // More than 100 selections triggers a confirmation first; excuteUpload() still
                // sends only the first 100.
                if (selects.size()> 100){
                    SureDialog sureDialog=new SureDialog(mActivity);
                    sureDialog.setTitleText(R.string.baidu_selectsover);
                    sureDialog.setContentText(R.string.baidu_selectsover_tip);
                    sureDialog.setSureText(R.string.baidu_continue);
                    sureDialog.show();
                    sureDialog.setDdialogClick(new SimpleDialogClick(){
                        @Override
                        public void onSure(String sureText) {
                            excuteUpload();
                        }
                    });
                }else {
                    excuteUpload();
                }

            }
        });
        refreshLayout.setOnRefreshListener(refreshLayout.new SimpleRefreshListener() {
            @Override
            public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
                super.onRefresh(pullToRefreshLayout);
                // Requests a fresh listing of the current dir with the current page size and sort
                // order.
                String params= CatOperateUtils.fileListParam("all",dir,0L,num,false,sorder);
                NetUtil.getInstance().post(FileManager.fileUrl, TAG, params, new ConvertCallBack<ConvertBean<FileBean>, FileBean>() {

                    @Override
                    protected boolean enableShowToastOnError() {
                        return false;
                    }

                    @Override
                    protected void onNetRequestError(String url, ErrorBean errorBean) {
                        super.onNetRequestError(url, errorBean);
                        // Error path ends the refresh with code 1 and re-sorts whatever is already
                        // in adapterList, leaving it otherwise unchanged.
                        refreshLayout.refreshFinish(1);
                        mRcv.enablePullDownToRefresh(true);
                        sorderList();
                    }

                    @Override
                    public void onNetRequestSuccess(FileBean data, Call call, Response response) {
                        refreshLayout.refreshFinish(0);
                        mRcv.enablePullDownToRefresh(true);List<BeanFile> beanList = data.getFiles();
                        MyApplication.getInstance().putCache2Db("/",beanList);
                        long id = 0L;
                        // Remove-then-add swaps any entry equal to a fetched file (per BeanFile
                        // equality) for the fresh copy instead of duplicating it. id ends up as
                        // the last fetched file's id, or 0 for an empty result.
                        for (BeanFile file : beanList) {
                            adapterList.remove(file);
                            adapterList.add(file);
                            id = file.getId();
                        }
                        sorderList();
                        // A millisecond timestamp string tags this sync request; it goes to
                        // SynchronizeService along with the dir, the "all" type and the last id.
                        token=System.currentTimeMillis()+"";
                        Bundle bundle=new Bundle();
                        bundle.putString("path",dir);
                        bundle.putString("fType","all");
                        bundle.putBoolean("needSubfolder",false);
                        bundle.putLong("reqId",id);
                        bundle.putString("token",token);
                        UiUtlis.intentService(mActivity,SynchronizeService.class,"SynchronizeService_getfilelist",bundle);
                    }
                });

            }
        });
    }

    /**
     * Builds path and size pairs for up to 100 selected files, posts them to the xpan nas upload
     * method, and shows a loading dialog that is dismissed on success or error. Selection is
     * released right after the post is queued, without waiting for the reply.
     */
    private void excuteUpload() {
        // Capacity is min(size, 100), matching the loop's i<100 cap; 150 selections give 100
        // entries, 3 give 3.
        int initialCapacity=selects.size()>100?100:selects.size();
        List<CatFileUploadBean> uploadBeanList=new ArrayList<>(initialCapacity);
        for (int i = 0,size=selects.size(); i < size&&i<100; i++) {
            BeanFile file=selects.get(i);
            uploadBeanList.add(new CatFileUploadBean(file.getPath(),file.getSize()));
        }
        LoadingDialog dialog=new LoadingDialog(mActivity);
        dialog.showTitle(R.string.loading);
        dialog.show();
        String param= BaiduParamUtil.catDriveFileUpload2BaiduParam(uploadBeanList);
        String url=String.format("https://pan.baidu.com/rest/2.0/xpan/nas?method=upload%s",BaiduUtils.mCommParameter);
        BaiduNetUtil.getInstance().PostBaidu_(url, TAG, param, new BaiduServerCallBack<BaiduExcuteTaskBean>(mActivity) {
            @Override
            public void onNetRequestSuccess(BaiduExcuteTaskBean data) {
                dialog.dismiss();
                CenterToast.showCenterToast(mActivity,CatAllFileUploadActivity.this.getString(R.string.addtasks,data.getSucc_count()));
                //显示"已添加到传输列表"提示,3s后隐藏

                mTaskDisposable = Observable.interval(200L, 3000L, TimeUnit.MILLISECONDS)
                        .take(2L).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {

                                if (aLong==0){
                                    add2TransportLinear.setVisibility(View.VISIBLE);
                                }else {
                                    add2TransportLinear.setVisibility(View.GONE);
                                }
                            }
                        });
            }

            @Override
            public void onNetRequestError(BaiduBaseBean data) {
                super.onNetRequestError(data);
                dialog.dismiss();
            }
        });
        releaseSelect();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the banner on return in case stop() disposed the timer before its second tick
        // could hide it.
        add2TransportLinear.setVisibility(View.GONE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Disposing here keeps the timer from touching the view after the activity stops.
        stop();
    }

    public void stop() {
        if (mTaskDisposable!=null&&!mTaskDisposable.isDisposed()){
            mTaskDisposable.dispose();
        }
    }

    @Override
    protected void dirClick(String mpath, boolean isBack) {
        // Cancels in-flight requests and the pending cache load for the old folder first, so late
        // results cannot fill the list for the new one.
        NetUtil.getInstance().cancelRequest(TAG);
        super.dirClick(mpath,isBack);
        CommonUtil.unSubscribeRxJava(dbDisposable);
        // An empty path changes nothing beyond the cancellations above.
        if (!TextUtils.isEmpty(mpath)){
            String oldDir=dir;
            if (isBack){
                hierarchy--;
            }else {
                hierarchy++;
            }
            dir=mpath;
            if (TextUtils.equals(dir,"/")){
                mTitleBar.setTitleText(R.string.uploadcatfile);
            }else {
                mTitleBar.setTitleText(getTitleName());
            }

            // Going back clears the stored scroll state of the folder being left; going forward
            // records it under the old dir.
            if (isBack){
                mRcv.clearState(oldDir);
            }else {
                mRcv.setScrollerState(oldDir);
            }

            initDbList(dir);
        }
    }

    @Override
    public void onBackPressed() {
       back();
    }

    @Override
    protected void back() {
        // Order matters: leave selection mode first, then go up one level, and finish only at the
        // starting depth.
        if (isSelect) {
            releaseSelect();
        }else if (hierarchy>0){
            // Parent path from a trailing-slash dir: "/a/b/" becomes "/a/b" and then "/a/",
            // keeping the trailing separator that getTitleName() expects.
            String tmp = dir.substring(0, dir.length() - 1);
            String parent = tmp.substring(0, tmp.lastIndexOf(File.separator) + 1);
            dirClick(parent,true);
        } else {
            finish();
        }
    }

    @Override
    protected String getBottomStr() {
        int folderCount=0;
        // Index 0 and the last index are skipped as non-file rows, which is why two more are
        // subtracted below. Example: size 7 with 2 folders gives mFileCount = 7 - 2 - 2 = 3.
        for (int i = 1,size=adapterList.size(); i <size-1; i++) {
            BeanFile file=adapterList.get(i);
            if (file.getType().equals("dir")){
                folderCount++;
            }
        }
        mFileCount=adapterList.size()-folderCount-2;
        String folderStr="";
        if (folderCount>0){
            folderStr=mActivity.getResources().getString(R.string.folders,folderCount);
        }
        String fileStr="";
        if (mFileCount>0){
            fileStr=mActivity.getResources().getString(R.string.files,mFileCount);
        }
        // The comma is added only when both parts are non-empty; zero of either yields just the
        // other string, or "" when both are zero.
        if (!TextUtils.isEmpty(folderStr)&&!TextUtils.isEmpty(fileStr)){
            folderStr = folderStr+ ",";
        }
        return folderStr+fileStr;
    }

    @Override
    protected void initNoFileUi(FileListHeadItemImpl headItem) {
        // The root and subfolder empty states differ in the second flag and the message shown.
        if (TextUtils.equals(dir,"/")){
            mHeadItem.setEmpty(true,true,R.mipmap.a_files,getString(R.string.cat_no_file));
        }else {
            mHeadItem.setEmpty(true,false,R.mipmap.a_files,getString(R.string.no_file));
        }
    }
    @Override
    protected void initLoadingUi(FileListHeadItemImpl headItem) {
        mHeadItem.setLoading(true);
    }

    @Override
    protected void inSelectedMode() {
        mItem.setSelected(isSelect);
    }

    @Override
    protected void dealUploadSuccessList(List<BeanFile> beanFiles) {
        // Only uploaded files whose dir matches the folder on screen are added, then the whole
        // list is re-sorted.
        for (BeanFile beanFile : beanFiles) {
            if (TextUtils.equals(beanFile.getDir(), dir)) {
                adapterList.add(beanFile);
            }
        }
        sorderList();
    }

    @Override
    protected void onSorderOrChangeClick() {
        // Toggles between the two orders; any value other than time_desc switches to time_desc.
        // The choice is persisted and applied at once.
        if (sorder.equals("time_desc")){
            sorder="name_asc";
            AnimateToast.makeTextAnim(mActivity,R.string.sorder_by_name).show();
            mHeadItem.setSorederResid(R.mipmap.icon_main_sort_name);
        }else {
            sorder="time_desc";
            AnimateToast.makeTextAnim(mActivity,R.string.sorder_by_time).show();
            mHeadItem.setSorederResid(R.mipmap.icon_main_sort_time);
        }
        SPUtils.saveString_APP("catallfile_sorder",sorder);
        sorderList();
    }

    @Override
    protected void updateSelectState() {
        // Only runs in selection mode. The upload button shows the selected count and is disabled
        // and greyed when nothing is picked.
        if (isSelect){
            topPopWindow.setConText(selects.size(),mFileCount);
            boolean uploadenable=!selects.isEmpty();
            uploadTv.setText(getString(R.string.save2baidu,selects.size()));
            uploadTv.setEnabled(uploadenable);
            uploadTv.setTextColor(ContextCompat.getColor(mActivity,uploadenable?R.color.white:R.color.baiduupload_gray));
        }
    }

    @Override
    protected void selectAll(boolean isSelectAll) {
        // Uses the same interior range as getBottomStr(). Every row's checked flag follows
        // isSelectAll, but only non-folders are put into selects.
        selects.clear();
        for (int i = 1; i <adapterList.size()-1; i++) {
            BeanFile file=adapterList.get(i);
            file.setChecked(isSelectAll);
            if (isSelectAll&&!TextUtils.equals(file.getType(),"dir")){
               selects.add(file);
            }
        }
        mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount(), "refresh");
    }
    @Override
    protected void releaseSelect(){
        // Hides the upload button that operateClick showed on entering selection mode.
        super.releaseSelect();
        uploadTv.setVisibility(View.GONE);
    }

    @Override
    protected void onItemClick(int position, BeanFile bean) {
        // In selection mode, folder taps are ignored and file taps toggle both the checked flag
        // and membership in selects. Removing the last selection calls back(), which leaves
        // selection mode because isSelect is still true.
        if (isSelect){
            if (!bean.isDir()){
                Boolean isCheck=bean.isChecked();
                bean.setChecked(!isCheck);

                if (isCheck){
                    selects.remove(bean);
                }else {
                    selects.add(bean);
                }
                updateSelectState();
                mAdapter.notifyItemChanged(position, "refresh");

                if (selects.size()==0){
                    back();
                }
            }
        }else {
            // Outside selection mode only folders react, by opening them; file taps do nothing
            // here.
            if (bean.isDir()){
                dirClick(bean.getPath(),false);
            }
        }
    }

    @Override
    protected void operateClick(int position, BeanFile bean) {
        // Ignored while a pull-to-refresh is running. The first call enters selection mode with
        // this item checked and selected, disables pull-down, and shows the popup and upload
        // button.
        if (!refreshLayout.isRefreshing()){
            if (!isSelect){
                isSelect=true;
                mRcv.enablePullDownToRefresh(false);
                bean.setChecked(true);
                selects.add(bean);
                topPopWindow.show();
                uploadTv.setVisibility(View.VISIBLE);
                inSelectedMode();
                mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount(), "refresh");
            }else {
                // Once in selection mode, this toggles files the same way as onItemClick; folders
                // are ignored.
                if (!bean.isDir()){
                    Boolean isCheck=bean.isChecked();
                    bean.setChecked(!isCheck);
                    if (isCheck){
                        selects.remove(bean);
                    }else {
                        selects.add(bean);
                    }
                    mAdapter.notifyItemChanged(position, "refresh");
                }
            }
            updateSelectState();
            // An empty selection after a toggle leaves selection mode through back().
            if (selects.size()==0){
                back();
            }
        }
    }



}
