/*
 * Lets the user share the files handed over through the static FileCacheUtil.intentTempFile list.
 * The files are shown in a horizontal strip, and the user can type a message and pick an expiry
 * before opening PlatFormShowDialog. That dialog receives the title, description, expiry, file
 * list and umShareListener, and it can also ask PosterGenerateView to show a poster. The poster
 * view and the dialog share umShareListener, so a successful share from either one closes the
 * screen. onActivityResult forwards results to UMShareAPI.
 */
package com.jalterel.catdrive.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalterel.catdrive.MyApplication;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.base.BaseAdapter;
import com.jalterel.catdrive.base.HolderHandle;
import com.jalterel.catdrive.base.MyViewHolder;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.core.widget.pullable.recyclerview.PullableRecyclerView;
import com.jalterel.catdrive.customdialog.PlatFormShareChoosTimeDialog;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.util.FileCacheUtil;
import com.jalterel.catdrive.utils.AppManager;
import com.jalterel.catdrive.utils.ContainsEmojiEditText;
import com.jalterel.catdrive.utils.CustomToast;
import com.jalterel.catdrive.utils.DateUtil;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.UtilsBitmap;
import com.jalterel.catdrive.view.widget.PosterGenerateView;
import com.jalterel.catdrive.view.widget.dialog.PlatFormShowDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * 平台分享界面
 */
public class PlatFormShareActivity extends APPBaseActivity implements View.OnClickListener {

    private PullableRecyclerView mRcv;
    private List<BeanFile> shareList = new ArrayList<>();
    private GuideAdapter mAdapter;

    private ContainsEmojiEditText mEdittext;
    private TextView cancelTv, shareTv, validiteTv;
    /**
     * The expiry time in milliseconds, where -1 means the share never expires. It preselects the
     * option in the time dialog and is passed to the share dialog.
     */
    private long endShareTime = -1;
    private RelativeLayout mChoostimell;
    private PosterGenerateView mPosterGenerateView;
    private RelativeLayout mRlTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the value is already set while the base class's
        // onCreate runs.
        barColor = R.color.common_black;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plat_form_share);
        assignViews();
        initListener();

    }


    private void assignViews() {
        mPosterGenerateView = findview(R.id.posterview);
        // The poster view gets the same listener, so a share from a poster also closes this screen
        // on success and shows the same error toasts.
        mPosterGenerateView.setUmShareListener(umShareListener);
        mPosterGenerateView.setmActyivity(mActivity);
        validiteTv = findview(R.id.validite_timetv);
        mRlTitle = findview(R.id.rl_title);
        mEdittext = findview(R.id.edittext);
        mChoostimell = findview(R.id.choostimell);
        cancelTv = findview(R.id.cancel);
        shareTv = findview(R.id.platformshare);
        mRcv = findview(R.id.pic_show);
        mRcv.setHORIZONTALLinearlayoutmanager();
        Bundle bundle = getIntent().getExtras();
        // The files are copied out of the static list, and that list is then cleared, so it is
        // empty after this screen has taken them.
        List<BeanFile> intentTempFile = new ArrayList<>();
        intentTempFile.addAll(FileCacheUtil.intentTempFile);
        FileCacheUtil.intentTempFile.clear();
        shareList.addAll(intentTempFile);
        mAdapter = new GuideAdapter(this, shareList);
        mRcv.setAdapter(mAdapter);
        int count = shareList.size();
        // The button label includes the file count, so three files put 3 into sharewithcount.
        shareTv.setText(getString(R.string.sharewithcount, count));
    }


    private void initListener() {
        cancelTv.setOnClickListener(this);
        shareTv.setOnClickListener(this);
        mChoostimell.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        switch (v.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.choostimell:
                final PlatFormShareChoosTimeDialog choosTimeDialog = new PlatFormShareChoosTimeDialog(this);
                choosTimeDialog.setOnItemClick(new PlatFormShareChoosTimeDialog.OnItemClick() {
                    @Override
                    public void onItemClick(long endTime) {
                        // End times less than one minute in the future are rejected, except -1,
                        // which means the share never expires.
                        if (endTime != -1 && endTime < System.currentTimeMillis() + 60 * 1000) {
                            CustomToast.makeText(mActivity, R.string.sharevalidetime_is_little).show();
                        } else {
                            String endTimeStr = mActivity.getString(R.string.end_shareTime_2, DateUtil.getyyyyMMMddHHmmss_CH_EN(mActivity, endTime));
                            endShareTime = endTime;
                            if (endTime == -1) {
                                validiteTv.setText(R.string.type_forever);
                            } else {
                                // Whole days left, truncated. For example, 30 hours left gives 1
                                // and the "1 day" label, and 3 days left gives 3 and the "7 days"
                                // label. Both 10 days left and anything under 24 hours (days 0)
                                // show the exact end time instead.
                                int days = (int) ((endTime - System.currentTimeMillis()) / (24 * 60 * 60 * 1000));
                                if (days > 0 && days <= 1) {
                                    validiteTv.setText(getString(R.string.type_days, 1));
                                } else if (days <= 7 && days > 1) {
                                    validiteTv.setText(getString(R.string.type_days, 7));
                                } else {
                                    validiteTv.setText(endTimeStr);
                                }
                            }
                        }
                    }
                });
                // The dialog is opened with the current expiry so it can show the choice already
                // made.
                choosTimeDialog.setCurrentType(endShareTime);
                choosTimeDialog.show();
                break;
            case R.id.platformshare:
                String title = "";
                String content = mEdittext.getText().toString();
                // An empty message falls back to a default description built from the file count.
                if (TextUtils.isEmpty(content)) {
                    content = getString(R.string.youmeng_share_content, shareList.size());
                }
                // A single file's title is its name plus its formatted size, and directories get
                // no size. Several files use sharetitle with the first file's name and the count.
                // An empty list leaves the title as "".
                if (shareList.size() == 1) {
                    BeanFile bf = shareList.get(0);
                    String type = bf.getType();
                    String forMatSize = "";
                    if (!TextUtils.equals(type, "dir")) {
                        forMatSize = "   " + FileUtil.forMatSize(bf.getSize());
                    }
                    title = bf.getName() + forMatSize;
                } else if (shareList.size() > 1) {
                    title = getString(R.string.sharetitle, shareList.get(0).getName(), shareList.size());
                }
                PlatFormShowDialog platFormShowDialog = new PlatFormShowDialog(this);
                platFormShowDialog.setmActivity(this)
                        .setTitle(title)
                        .setDescription(content)
                        .setEndShareTime(endShareTime)
                        .setShareList(shareList)
                        .setUmShareListener(umShareListener)
                        .setItemClick(new PlatFormShowDialog.OnShareItemClick() {
                            @Override
                            public void onItemClick(int position, String type) {

                            }

                            @Override
                            public void onGeneratePosterClick(String title, String content, String url) {
                                // The poster view is made visible and filled with the title,
                                // content and url that the dialog supplies.
                                mPosterGenerateView.setVisibility(View.VISIBLE);
                                mPosterGenerateView.setData(title, content, url);
                            }
                        });
                platFormShowDialog.show();
                break;

        }
    }


    /**
     * On success it shows a toast and closes the screen. On error it uses the activity AppManager
     * reports as current to check whether the target app is installed, then shows either "no app"
     * or a generic share error. Cancel is only logged.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogUtils.LogE("开始分享");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogUtils.LogE("分享成功：" + platform);
            CustomToast.makeText(PlatFormShareActivity.this, R.string.share_success).show();
            finish();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (t != null) {
                LogUtils.LogE("throw:" + t.getMessage());
            }
            LogUtils.LogE("分享失败：" + platform);
            Activity activity = AppManager.getInstance().currentActivity();
            // If there is no current activity, the error is only logged.
            if (activity != null) {
                if (!UMShareAPI.get(MyApplication.getInstance().getApplicationContext()).isInstall(activity, platform))
                    CustomToast.makeText(activity, R.string.no_app).show();
                else
                    CustomToast.makeText(activity, com.jalterel.catdrive.R.string.share_erro).show();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            LogUtils.LogE("分享取消：" + platform);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI is given the result so it can complete the share and report back through
        // umShareListener. The poster's saved file is deleted for every result, and request code
        // 100 with RESULT_OK also closes the screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        mPosterGenerateView.delSaveFile();
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    /**
     * Adapter with one row layout. Pictures and videos show a cropped thumbnail without a name,
     * and videos also show a play icon. Other types show a centred icon with the file name.
     */
    private class GuideAdapter extends BaseAdapter<BeanFile> {

        public GuideAdapter(Activity activity, List<BeanFile> mList) {
            super(activity, mList);
        }

        @Override
        protected int getLayoutId(int viewType) {
            return R.layout.platformshare_show_itemlayout;
        }

        @Override
        protected void Convert(MyViewHolder holder, HolderHandle mHolder, int position) {
            ImageView img = mHolder.getViewById(R.id.img);
            ImageView video_icon_ImageView = mHolder.getViewById(R.id.video_icon_ImageView);
            TextView tv_name = mHolder.getViewById(R.id.tv_name);
            BeanFile file = mList.get(position);
            String type = file.getType();
            // The icon is hidden first because rows are reused, and a row that last showed a video
            // would otherwise keep its play icon.
            video_icon_ImageView.setVisibility(View.GONE);
            if (type.equals("pic") || type.equals("video")) {
                if (type.equals("video")) {
                    video_icon_ImageView.setVisibility(View.VISIBLE);
                }
                img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                tv_name.setVisibility(View.GONE);
            } else {
                img.setScaleType(ImageView.ScaleType.CENTER);
                tv_name.setVisibility(View.VISIBLE);
                tv_name.setText(file.getName());
            }
            UtilsBitmap.getInstance().getDefImage(img, file, "catnet");
        }
    }
}
