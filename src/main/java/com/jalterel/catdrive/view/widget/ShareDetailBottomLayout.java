/*
 * A bottom action bar for a share detail screen, offering download, delete, a directory-picker
 * action and a share action on the files the host has selected. initData binds the host activity
 * and the pid value, and records whether the stored username matches the given user. setSelectList
 * hands over the selection, and enableButton greys out actions according to it. Clicks do nothing
 * while the selection is empty. Delete asks for confirmation, then sends the selected paths with
 * pid to CatOperateUtils.
 */
package com.jalterel.catdrive.view.widget;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.titlebar.TitleBarUtil;
import com.jalterel.catdrive.customdialog.SimpleDialogClick;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.ui.activity.catdisk.SelectUpDirActivity;
import com.jalterel.catdrive.util.CatOperatInterface;
import com.jalterel.catdrive.util.CatOperateUtils;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.view.activity.ShareDetailActivity;
import com.jalterel.catdrive.customdialog.SureDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ShareDetailBottomLayout extends LinearLayout implements View.OnClickListener {

    private View rootView;
    private LinearLayout delLL_share;
    private LinearLayout zcLL_share;
    private LinearLayout fxLL_share;
    private LinearLayout downLL_share;
    private ShareDetailActivity activity;
    /**
     * setSelectList stores the caller's list itself, so enableButton and onClick see it as it is
     * at call time.
     */
    private List<BeanFile> mSelectList;
    private SureDialog mDelFileDialog;
    private String pid;

    public void setSelectList(List<BeanFile> selectList) {
        mSelectList = selectList;
    }
    public void enableButton(){
        // Requires setSelectList to have been called first, since mSelectList is read without a
        // null check.
        boolean enable=!mSelectList.isEmpty();
        float alph=enable?1f:0.5f;
        // Delete is only changed for owners, so a non-owner's delete item stays disabled as
        // initData left it.
        if(isOwner){
            delLL_share.setEnabled(enable);
            delLL_share.setAlpha(alph);
        }
        downLL_share.setEnabled(enable);
        downLL_share.setAlpha(alph);
        zcLL_share.setEnabled(enable);
        zcLL_share.setAlpha(alph);
        fxLL_share.setEnabled(enable);
        fxLL_share.setAlpha(alph);
        // Download is checked again on a non-empty selection: any item whose type is "dir"
        // disables it. Example: two files and one folder selected leave the other actions enabled
        // but put download at 0.5 alpha.
        if(enable){
            Iterator<BeanFile> iterator = mSelectList.iterator();
            boolean e=true;
            while (iterator.hasNext()){
                BeanFile next = iterator.next();
                if(TextUtils.equals(next.getType(),"dir")){
                    e=false;
                    break;
                }
            }
            downLL_share.setEnabled(e);
            downLL_share.setAlpha(e?1f:0.5f);
        }

    }
    /**
     * False until initData runs, so enableButton leaves delete alone before then.
     */
    private boolean isOwner=false;
    public void initData(String param,String user,ShareDetailActivity activity) {
        this.activity = activity;
        pid=param;
        // Ownership compares the stored username with the given user; delete is enabled and opaque
        // only for the owner.
        isOwner = SPUtils.getString("username").equals(user);
        delLL_share.setEnabled(isOwner);
        delLL_share.setAlpha(isOwner?1f:0.5f);
    }

    public ShareDetailBottomLayout(Context context) {
        this(context, null);
    }

    public ShareDetailBottomLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareDetailBottomLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout_share();
    }

    private void initLayout_share() {
        rootView = LayoutInflater.from(getContext()).inflate(com.jalterel.catdrive.R.layout.sharedetail_bottomlayout_share, this, true).findViewById(com.jalterel.catdrive.R.id.rootView);
        rootView.setBackgroundResource(TitleBarUtil.getTitleBarBgResBottom());
        downLL_share = rootView.findViewById(com.jalterel.catdrive.R.id.lin_download_share);
        delLL_share = rootView.findViewById(com.jalterel.catdrive.R.id.lin_delete_share);
        zcLL_share = rootView.findViewById(com.jalterel.catdrive.R.id.lin_zhauncun_share);
        fxLL_share = rootView.findViewById(com.jalterel.catdrive.R.id.lin_fenxiang_share);

        downLL_share.setOnClickListener(this);
        delLL_share.setOnClickListener(this);
        zcLL_share.setOnClickListener(this);
        fxLL_share.setOnClickListener(this);

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        // With no selection every action is ignored, even if a button was left enabled.
        if (mSelectList == null || mSelectList.isEmpty()) return;
        switch (v.getId()) {
            case R.id.lin_delete_share:
                //先弹窗确认
                delete_share();
                break;
            case R.id.lin_download_share:
                // Download and share clear the host's selection right after handing the list over;
                // delete waits for confirmation, and the picker does not clear it.
                CommonUtil.toDownload(activity, mSelectList);
                activity.cancelSelect();
                break;
            case R.id.lin_zhauncun_share:
                zhuancun();
                break;
            case R.id.lin_fenxiang_share:
                CommonUtil.fenXiang(mSelectList, activity);
                activity.cancelSelect();
                break;
        }
    }

    protected void delete_share() {
        // A new dialog is built on each delete tap; its handler is attached right after show,
        // before the user can confirm.
        mDelFileDialog = new SureDialog(activity);
        mDelFileDialog.setTitleText(com.jalterel.catdrive.R.string.deletetips);
        mDelFileDialog.setContentText(com.jalterel.catdrive.R.string.deletecannotfind);
        mDelFileDialog.show();
        mDelFileDialog.setOnDialogClick(new SimpleDialogClick() {
            @Override
            public void onSure(String content) {
                super.onSure(content);
                // Paths are copied into a new list before cancelSelect, so the request does not
                // depend on mSelectList afterwards.
                List<String> lists = new ArrayList<>();
                for (Iterator<BeanFile> iterator = mSelectList.iterator(); iterator.hasNext(); ) {
                    BeanFile file = iterator.next();
                    lists.add(file.getPath());
                }
                activity.cancelSelect();
                CatOperateUtils.deleteShareFile(lists, pid, new CatOperatInterface.deleteCallBack() {
                    @Override
                    public void onSucess(List<String> failpaths) {
                    }

                    @Override
                    public void onError() {
                    }
                });


            }
        });

    }


    /**
     * Opens SelectUpDirActivity at the root "/" with the flag "choossaveir"; no result is
     * requested and the selection is left as it is.
     */
    private void zhuancun() {
        Intent intent = new Intent(activity, SelectUpDirActivity.class);
        intent.putExtra("flag", "choossaveir");
        intent.putExtra("dir", "/");
        activity.startActivity(intent);
    }
}
