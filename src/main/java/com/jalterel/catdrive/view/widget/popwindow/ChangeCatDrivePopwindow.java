/*
 * Shows a drop-down under an anchor view listing the SnBeanDetail entries passed in, with an
 * optional row for adding a new one. show marks the entry whose serial matches
 * FileManager.getCatSn() and caps the window height to the space below the anchor. It also wires a
 * fresh adapter whose item clicks drive the switch. Picking another entry opens the mining web
 * page when its detail reports a positive getOpenExploitNum. Otherwise it clears cached data,
 * shows a progress dialog, and after three seconds installs that entry's details and notifies the
 * onCatClick listener.
 */
package com.jalterel.catdrive.view.widget.popwindow;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.bean.CatDetailBean;
import com.jalterel.catdrive.bean.SnListBean;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.core.util.ScreenUtils;
import com.jalterel.catdrive.ui.activity.me.HtmlMiningActivity;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.Dbutils;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.JsonUtil;
import com.jalterel.catdrive.utils.UiUtlis;
import com.jalterel.catdrive.view.activity.mining.MiningJS;
import com.jalterel.catdrive.view.adapter.ChangeCatDriveAdapter;
import com.jalterel.catdrive.view.widget.dialog.ChangeStateDialog;
import com.jalterel.catdrive.view.widget.dialog.ScanCatDriveDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ChangeCatDrivePopwindow extends PopupWindow implements View.OnClickListener {
    private onCatClick mOnCatClick;
    private LinearLayout addCatLl;
    private RecyclerView mRcv;
    private ChangeCatDriveAdapter mAdapter;
    private Activity mActivity;

    public ChangeCatDrivePopwindow(Activity activity) {
        // Created focusable; initView also enables outside touches.
        super(LayoutInflater.from(activity).inflate(R.layout.change_catdrive_popwindow_layout, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        CommonUtil.settLanguage();
        // initView must not use mActivity, which is assigned only after it returns; it takes its
        // context from the RecyclerView instead.
        initView();
        this.mActivity = activity;
    }

    private void initView() {
        addCatLl = getContentView().findViewById(R.id.addnewcatdrivelayout);
        mRcv = getContentView().findViewById(R.id.rcv);
        mRcv.setLayoutManager(new LinearLayoutManager(mRcv.getContext(), LinearLayoutManager.VERTICAL, false));
        mRcv.setBackgroundResource(R.color.transparent);
        addCatLl.setOnClickListener(this);
        setTouchable(true);
        setOutsideTouchable(true);
        // No background drawable is set on the window itself.
        setBackgroundDrawable(null);
    }

    public void show(View v, List<SnListBean.SnBeanDetail> catList, boolean isShowAddNewLayout) {
        // Passing true hides the add row and false shows it; the height check below counts the row
        // the same way.
        addCatLl.setVisibility(isShowAddNewLayout ? View.GONE : View.VISIBLE);
        //动态设置高度
        int[] location = new int[2];
        v.getLocationInWindow(location);
        // maxHeight is the space from the anchor's bottom edge to the screen bottom, and the add
        // row counts as one more 65 dp item. For example, an anchor ending at y=300 on a 2000 px
        // screen leaves 1700 px. At 3 px per dp an item is 195 px, so 8 entries plus the add row
        // need 1755 px and the height is capped at 1700.
        int yTop = location[1] + v.getMeasuredHeight();
        int maxHeight = ScreenUtils.getScreenHeight(mActivity) - yTop;
        int catItemheight = CommonUtil.dip2px(mActivity, 65);
        if (((isShowAddNewLayout ? 0 : 1) + catList.size()) * catItemheight > maxHeight) {
            setHeight(maxHeight);
        }


        // Clears every selection first, then marks only the entries whose detail serial equals the
        // current one; entries without details stay unselected.
        for (SnListBean.SnBeanDetail bean : catList) {
            CatDetailBean detailBean = bean.getCatDetail();
            bean.setSelect(false);
            if (detailBean != null && detailBean.getSn().equals(FileManager.getCatSn())) {
                bean.setSelect(true);
            }
        }

        // A new adapter is built on each show, so it binds to this call's list.
        mAdapter = new ChangeCatDriveAdapter(mActivity, catList);
        mRcv.setAdapter(mAdapter);
        mAdapter.setOnclickListener(mAdapter.new SimpleClickListener() {
            @Override
            public void onClick(View itemView, int position) {
                super.onClick(itemView, position);
                SnListBean.SnBeanDetail snBean = catList.get(position);
                CatDetailBean clickDetail = snBean.getCatDetail();
                LogUtils.LogE("切换猫盘：" + (snBean == null ? "bean is null" : snBean.toString()));
                // Tapping the current entry, or one without details, just closes the popup.
                if (clickDetail == null || snBean.isSelect()) {
                    dismiss();
                } else {

                    // Entries with a positive getOpenExploitNum go to the mining page instead.
                    // MiningJS receives the full list and the chosen serial, and the popup is not
                    // dismissed on this path.
                    if (clickDetail.getOpenExploitNum() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", FileManager.MINING_URL);
                        bundle.putString("title", mActivity.getString(R.string.mining));
                        MiningJS.setBackState(false);
                        MiningJS.setSnList(catList, snBean.getCatDetail().getSn());
                        UiUtlis.intentUI(mActivity, HtmlMiningActivity.class, bundle, false);
                    } else {
                        // The cache is cleared and the progress dialog shown at once; the switch
                        // itself runs on this thread's looper 3000 ms later.
                        Dbutils.ClearCacheWithChangeCatDrive(mActivity);
                        ChangeStateDialog dialog = new ChangeStateDialog(mActivity);
                        dialog.setMessage(mActivity.getResources().getString(R.string.changeingcatdrive));
                        dialog.show();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Order inside the delayed task: close both windows, clear
                                    // catsn, load the chosen details into the cache, reset the
                                    // inner-wifi flag, pause, then notify. An exception at any
                                    // step is logged and skips the remaining steps, including the
                                    // callback.
                                    dismiss();
                                    dialog.dismiss();
                                    FileManager.catsn = "";
                                    //更换猫盘
                                    CommonUtil.initCatdetailCache(clickDetail);
                                    //重置内网标记
                                    CommonUtil.setIsIneerWifi(false, "");
                                    // Blocks the handler's thread for 200 ms before the listener
                                    // runs.
                                    SystemClock.sleep(200);
                                    if (mOnCatClick != null) {
                                        mOnCatClick.onClick(clickDetail);
                                    }
                                } catch (Exception e) {
                                    LogUtils.LogE("切换猫盘handler 错误", e);
                                    e.printStackTrace();
                                }
                            }
                        }, 3000);
                    }
                }
            }
        });
        // Anchors directly below v, matching the height budget computed from v's bottom edge.
        showAsDropDown(v);
    }


    @Override
    public void dismiss() {
        if (isShowing()) {
            super.dismiss();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        // Every click closes the popup first; the add row then opens ScanCatDriveDialog with from
        // set to 1.
        dismiss();
        switch (v.getId()) {
            case R.id.addnewcatdrivelayout:
                ScanCatDriveDialog dialog = new ScanCatDriveDialog(mActivity);
                dialog.setFrom(1);
                dialog.show();
                dismiss();
                break;
        }
    }

    public void setOnCatClick(onCatClick onCatClick) {
        mOnCatClick = onCatClick;
    }

    /**
     * Receives the CatDetailBean of the chosen entry, after the cache has been updated and the
     * pause has passed.
     */
    public interface onCatClick {
        void onClick(CatDetailBean catDetailBean);
    }

}
