/*
 * Shows a bottom action bar for one file and runs the chosen action on it. setFlag picks one of
 * three layouts: "share", "phone", or any other value for the network-drive layout. It inflates
 * that layout and wires its buttons to onClick. onClick acts on the bean given to setBeanFile, and
 * most actions borrow AppManager's current activity to open screens, show dialogs or finish. Call
 * setFlag before setBackgroud, setCandownload or setCanDelete, because rootView and the button
 * fields stay null until then. Each call to setFlag inflates and attaches another layout under
 * this view.
 */
package com.jalterel.catdrive.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.bean.TransforBean;
import com.jalterel.catdrive.core.titlebar.TitleBarUtil;
import com.jalterel.catdrive.customdialog.SimpleDialogClick;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.projo.eventbus.DeleteMessage;
import com.jalterel.catdrive.ui.activity.catdisk.SelectUpDirActivity;
import com.jalterel.catdrive.util.CatOperatInterface;
import com.jalterel.catdrive.util.CatOperateUtils;
import com.jalterel.catdrive.utils.AnimateToast;
import com.jalterel.catdrive.utils.AppManager;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.customdialog.SureDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FileBottomLayout extends LinearLayout implements View.OnClickListener {
    private View rootView;
    private LinearLayout downLL;
    private LinearLayout delLL;
    private LinearLayout gxLL;
    private LinearLayout fxLL;
    private LinearLayout detailLL;
    private LinearLayout delLL_phone;
    private LinearLayout openLL_phone;
    /**
     * The file every action works on; until setBeanFile is called, onClick passes null to
     * FileUtil.isUsefulNetBeanFile.
     */
    private BeanFile beanFile;
    /**
     * Holds the most recent delete confirmation so onConfigChange can resize it while it is
     * showing.
     */
    private SureDialog mDelFileDialog;
    //分享文件
    private LinearLayout downLL_share;
    private LinearLayout zcLL_share;
    private LinearLayout delLL_share;
    private LinearLayout fxLL_share;
    private LinearLayout detailLL_share;
    /**
     * Supplies the layout flag, the username compared in the share layout, and the pid used when
     * deleting a shared file.
     */
    private TransforBean transforBean;

    /**
     * Stores the bean before inflating, because initLayout_share reads transforBean. A null flag
     * makes the String switch throw a NullPointerException.
     */
    public void setFlag(TransforBean transforBean) {
        this.transforBean = transforBean;
        switch (this.transforBean.getFlag()) {
            case "share":
                initLayout_share();
                break;
            case "phone":
                initLayout_phone();
                break;
            default:
                initLayout_catnet();
                break;
        }
    }

    public void setBackgroud(int src) {
        // rootView is set only by the initLayout methods, so calling this before setFlag throws a
        // NullPointerException.
        rootView.setBackgroundResource(src);
    }

    private void initLayout_catnet() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // With attachToRoot true, inflate returns this view itself, so findViewById is needed to
        // reach the inner container that takes the background.
        rootView = inflater.inflate(R.layout.viewbottomlayout_catnet, this, true).findViewById(R.id.rootView);
        rootView.setBackgroundResource(TitleBarUtil.getTitleBarBgResBottom());
        downLL = rootView.findViewById(R.id.lin_download);
        delLL = rootView.findViewById(R.id.lin_delete);
        gxLL = rootView.findViewById(R.id.lin_gongxiang);
        fxLL = rootView.findViewById(R.id.lin_fenxiang);
        detailLL = rootView.findViewById(R.id.lin_filedetail);
        downLL.setOnClickListener(this);
        delLL.setOnClickListener(this);
        gxLL.setOnClickListener(this);
        fxLL.setOnClickListener(this);
        detailLL.setOnClickListener(this);
    }

    private void initLayout_share() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        rootView = inflater.inflate(R.layout.viewbottomlayout_share, this, true).findViewById(R.id.rootView);
        rootView.setBackgroundResource(TitleBarUtil.getTitleBarBgResBottom());
        downLL_share = rootView.findViewById(R.id.lin_download_share);
        delLL_share = rootView.findViewById(R.id.lin_delete_share);
        zcLL_share = rootView.findViewById(R.id.lin_zhauncun_share);
        fxLL_share = rootView.findViewById(R.id.lin_fenxiang_share);
        detailLL_share = rootView.findViewById(R.id.lin_filedetail_share);
        downLL_share.setOnClickListener(this);
        delLL_share.setOnClickListener(this);
        zcLL_share.setOnClickListener(this);
        fxLL_share.setOnClickListener(this);
        detailLL_share.setOnClickListener(this);

        // The delete button stays visible only when the stored "username" equals the bean's
        // username; a null stored value makes this equals call throw.
        if (SPUtils.getString("username").equals(transforBean.getUsername())) {
            delLL_share.setVisibility(VISIBLE);
        } else {
            delLL_share.setVisibility(GONE);
        }

    }

    private void initLayout_phone() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        rootView = inflater.inflate(R.layout.viewbottomlayout_phone, this, true).findViewById(R.id.rootView);
        rootView.setBackgroundResource(TitleBarUtil.getTitleBarBgResBottom());
        openLL_phone = rootView.findViewById(R.id.lin_open_phone);
        delLL_phone = rootView.findViewById(R.id.lin_delete_phone);
        openLL_phone.setOnClickListener(this);
        delLL_phone.setOnClickListener(this);
    }

    public void setBeanFile(BeanFile beanFile) {
        this.beanFile = beanFile;
    }

    public FileBottomLayout(Context context) {
        this(context, null);
    }

    public FileBottomLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FileBottomLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        // No button does anything unless FileUtil.isUsefulNetBeanFile accepts the current bean,
        // and that check also covers the phone layout's buttons.
        if (FileUtil.isUsefulNetBeanFile(beanFile)) {
            switch (v.getId()) {
                case R.id.lin_download:
                    add2DownloadTask();
                    break;
                case R.id.lin_download_share:
                    add2DownloadTask();
                    break;
                case R.id.lin_delete:
                    delete();
                    break;
                case R.id.lin_delete_phone:
                    deleLocalFile();
                    break;
                case R.id.lin_delete_share:
                    delete_share();
                    break;
                case R.id.lin_fenxiang:
                    fenxiang();
                    break;
                case R.id.lin_fenxiang_share:
                    fenxiang();
                    break;
                case R.id.lin_filedetail:
                    toFileDetailActivity();
                    break;
                case R.id.lin_filedetail_share:
                    toFileDetailActivity();
                    break;
                case R.id.lin_gongxiang:
                    gongxiang();
                    break;
                case R.id.lin_open_phone:
                    // Opens the file by its path and name; unlike the other actions, this one does
                    // not look up the current activity.
                    FileManager.openWithOtherApp(beanFile.getPath(), beanFile.getName());
                    break;
                case R.id.lin_zhauncun_share:
                    zhuancun();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 跳转详情
     */
    private void toFileDetailActivity() {
        Activity currentActivity = AppManager.getInstance().currentActivity();
        if (currentActivity != null) {
            // The boolean is true only for the "share" flag; TextUtils.equals returns false rather
            // than throwing when the flag is null.
            CommonUtil.toFileDetailActivity(beanFile, TextUtils.equals(transforBean.getFlag(), "share"), currentActivity);
        }
    }

    /**
     * 加入下载队列
     */
    private void add2DownloadTask() {
        Activity currentActivity = AppManager.getInstance().currentActivity();
        if (currentActivity != null) {
            List<BeanFile> list = new ArrayList<>(1);
            list.add(beanFile);
            CommonUtil.toDownload(currentActivity, list);
        }
    }

    /**
     * 删除手机中的文件
     */
    private void deleLocalFile() {
        Activity currentActivity = AppManager.getInstance().currentActivity();
        if (currentActivity != null) {
            File file = new File(beanFile.getPath());
            // Deletes straight from local storage with java.io.File, with no confirmation dialog.
            boolean deleteSuccess = file.delete();
            if (deleteSuccess) {
                // The DeleteMessage with flag "phone" is posted on the EventBus only when the
                // delete succeeded.
                DeleteMessage deleteMessage = new DeleteMessage();
                deleteMessage.setFlag("phone");
                EventBus.getDefault().post(deleteMessage);
            }
            // A toast reports success or failure, and the activity then finishes whatever the
            // result was.
            AnimateToast.makeTextAnim(currentActivity, deleteSuccess ? R.string.deletesuccess : R.string.deletefail, Toast.LENGTH_SHORT, R.style.Lite_Animation_Toast).show();
            currentActivity.finish();
        }
    }

    /**
     * 分享
     */
    private void fenxiang() {
        Activity currentActivity = AppManager.getInstance().currentActivity();
        if (currentActivity != null) {
            List<BeanFile> list = new ArrayList<>(1);
            list.add(beanFile);
            CommonUtil.fenXiang(list, currentActivity);
        }
    }

    /**
     * 删除
     */
    protected void delete() {
        final Activity activity = AppManager.getInstance().currentActivity();
        if (activity != null) {
            // Each call builds a new SureDialog and replaces the stored reference.
            mDelFileDialog = new SureDialog(activity);
            mDelFileDialog.setTitleText(R.string.deletetips);
            mDelFileDialog.setContentText(R.string.deletetips2);
            mDelFileDialog.show();
            mDelFileDialog.setOnDialogClick(new SimpleDialogClick() {
                @Override
                public void onSure(String type) {
                    super.onSure(type);
                    // The network-drive delete runs only after the user confirms. On success it
                    // shows a toast and closes the current activity; on failure it only shows a
                    // toast.
                    CatOperateUtils.deleteCatDriveBeanFile(beanFile, new CatOperatInterface.deleteCallBack() {
                        @Override
                        public void onError() {
                            if (activity != null) {
                                AnimateToast.makeTextAnim(activity, R.string.deletefail, Toast.LENGTH_SHORT, R.style.Lite_Animation_Toast, true).show();
                            }
                        }

                        @Override
                        public void onSucess(List<String> needLoadPaths) {
                            if (activity != null) {
                                AnimateToast.makeTextAnim(activity, R.string.deletesuccess, Toast.LENGTH_SHORT, R.style.Lite_Animation_Toast).show();
                                activity.finish();
                            }
                        }
                    });
                }
            });
        }

    }

    /**
     * 分享文件的删除
     */
    protected void delete_share() {
        final Activity activity = AppManager.getInstance().currentActivity();
        if (activity != null) {
            mDelFileDialog = new SureDialog(activity);
            mDelFileDialog.setTitleText(R.string.deletetips);
            // Uses a different content string from delete, then deletes by path together with the
            // bean's pid.
            mDelFileDialog.setContentText(R.string.deletecannotfind);
            mDelFileDialog.show();
            mDelFileDialog.setOnDialogClick(new SimpleDialogClick() {
                @Override
                public void onSure(String type) {
                    super.onSure(type);
                    List<String> list = new ArrayList<>();
                    list.add(beanFile.getPath());
                    CatOperateUtils.deleteShareFile(list, transforBean.getPid(), new CatOperatInterface.deleteCallBack() {
                        @Override
                        public void onError() {

                        }

                        @Override
                        public void onSucess(List<String> needSyncPathList) {
                            if (activity != null) {
                                // On success the activity closes without a toast.
                                activity.finish();
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * 共享文件
     */
    private void gongxiang() {
        List<String> list = new ArrayList<>(1);
        list.add(beanFile.getPath());
        // Passes an empty first list and a one-element list holding the file's path, plus
        // CommonUtil.getTAG(); no activity is needed here.
        FileManager.gongxiangFile(new ArrayList<String>(), list, CommonUtil.getTAG());
    }

    /**
     * 转存文件
     */
    private void zhuancun() {
        Activity activity = AppManager.getInstance().currentActivity();
        if (activity != null) {

            // Opens the folder picker with flag "choossaveir", starting at the root "/".
            Intent intent = new Intent(activity, SelectUpDirActivity.class);
            intent.putExtra("flag", "choossaveir");
            intent.putExtra("dir", "/");
            activity.startActivity(intent);
        }
    }

    public void onConfigChange() {
        // Refits the open delete dialog after a configuration change; it does nothing if no dialog
        // was ever built or it is hidden.
        if (mDelFileDialog != null && mDelFileDialog.isShowing()) {
            mDelFileDialog.setWidandHeight();

        }
    }

    /**
     * A disabled button is drawn at half opacity and an enabled one at full opacity. The null
     * checks are needed because only the buttons of the inflated variant exist; with the phone
     * layout this call changes nothing.
     */
    public void setCandownload(boolean candownload) {
        if (candownload) {
            if (downLL_share != null) {
                downLL_share.setEnabled(true);
                downLL_share.setAlpha(1);
            }
            if (downLL != null) {
                downLL.setEnabled(true);
                downLL.setAlpha(1);
            }

        } else {
            if (downLL_share != null) {
                downLL_share.setEnabled(false);
                downLL_share.setAlpha(0.5f);
            }
            if (downLL != null) {
                downLL.setEnabled(false);
                downLL.setAlpha(0.5f);
            }
        }
    }

    /**
     * Works like setCandownload but for the delete buttons. setEnabled does not change visibility,
     * so a share delete button hidden by the username check stays hidden.
     */
    public void setCanDelete(boolean candelete) {
        if (candelete) {
            if (delLL_share != null) {
                delLL_share.setEnabled(true);
                delLL_share.setAlpha(1f);
            }
            if (delLL != null) {
                delLL.setEnabled(true);
                delLL.setAlpha(1f);
            }
        } else {
            if (delLL_share != null) {
                delLL_share.setEnabled(false);
                delLL_share.setAlpha(0.5f);
            }
            if (delLL != null) {
                delLL.setEnabled(false);
                delLL.setAlpha(0.5f);
            }
        }
    }
}
