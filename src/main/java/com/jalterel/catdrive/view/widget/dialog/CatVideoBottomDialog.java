/*
 * Shows a full-width sheet pinned to the bottom of the screen with five actions on one network
 * file: download, delete, share, file details and a shared-file action. The caller must hand over
 * the file with setBeanFile before a tap, since every action reads that field. Each tap first
 * checks the file with FileUtil.isUsefulNetBeanFile. The matching action runs only if that check
 * passes, and the sheet is dismissed either way. Delete goes through a confirmation dialog and, on
 * success, reports the file to the optional CatVideoDialogCallBack before showing a toast.
 */
package com.jalterel.catdrive.view.widget.dialog;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.jalterel.catdrive.customdialog.SureDialog;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.titlebar.TitleBarUtil;
import com.jalterel.catdrive.customdialog.SimpleDialogClick;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.util.CatOperatInterface;
import com.jalterel.catdrive.util.CatOperateUtils;
import com.jalterel.catdrive.utils.AnimateToast;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.FileUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class CatVideoBottomDialog extends Dialog implements View.OnClickListener {

    private LinearLayout downLL;
    private LinearLayout delLL;
    private LinearLayout gxLL;
    private LinearLayout fxLL;
    private LinearLayout detailLL;

    private View rootView;
    private FragmentActivity mActivity;
    private BeanFile beanFile;
    /**
     * Replaced by a new confirmation dialog on each delete tap.
     */
    private SureDialog mDelFileDialog;

    public void setBeanFile(BeanFile beanFile) {
        this.beanFile = beanFile;
    }

    public CatVideoBottomDialog(FragmentActivity activity) {
        this(activity, R.style.dialog_transparent);
    }

    /**
     * Order matters here: the layout is inflated and wired first, then set as content, then the
     * window is pinned to the bottom and given the animation style.
     */
    public CatVideoBottomDialog(FragmentActivity activity, int theme) {
        super(activity, theme);
        this.mActivity = activity;
        initLayout_catnet();
        setContentView(rootView);
        initLocation();
        getWindow().setWindowAnimations(R.style.dialog_animation_style);
    }

    private void initLayout_catnet() {
        // Inflated with a null parent, so the root's own layout params are not applied;
        // initLocation sizes the window instead.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.viewbottomlayout_catnet, null);
        // The background comes from the title bar utility's bottom resource rather than from the
        // layout, so it follows whatever that utility returns.
        rootView.setBackgroundResource(TitleBarUtil.getTitleBarBgResBottom());
        downLL = rootView.findViewById(R.id.lin_download);
        delLL = rootView.findViewById(R.id.lin_delete);
        gxLL = rootView.findViewById(R.id.lin_gongxiang);
        fxLL = rootView.findViewById(R.id.lin_fenxiang);
        detailLL = rootView.findViewById(R.id.lin_filedetail);
        // All five rows share this dialog as their listener, and onClick tells them apart by view
        // id.
        downLL.setOnClickListener(this);
        delLL.setOnClickListener(this);
        gxLL.setOnClickListener(this);
        fxLL.setOnClickListener(this);
        detailLL.setOnClickListener(this);
    }

    private void initLocation() {
        // MATCH_PARENT width, WRAP_CONTENT height and BOTTOM gravity make the dialog span the
        // screen at its lower edge, only as tall as its rows.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setAttributes(params);

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        // When the file check fails, no action runs and the sheet just closes; an id that matches
        // no case also only closes it.
        if (FileUtil.isUsefulNetBeanFile(beanFile)) {
            switch (v.getId()) {
                case R.id.lin_delete:
                    delete();
                    break;
                case R.id.lin_download:
                    add2DownloadTask();
                    break;
                case R.id.lin_fenxiang:
                    fenxiang();
                    break;
                case R.id.lin_filedetail:
                    CommonUtil.toFileDetailActivity(beanFile, false, mActivity);
                    break;
                case R.id.lin_gongxiang:
                    gongxiang();
                    break;
            }

            // Runs after the chosen action has been started, so the sheet closes whatever that
            // action does next.
            dismiss();
        } else {
            dismiss();
        }
    }

    private void add2DownloadTask() {
        // The download helper takes a list, so the single file is wrapped in a one-element list.
        List<BeanFile> listFiles = new ArrayList<>(1);
        listFiles.add(beanFile);
        CommonUtil.toDownload(mActivity, listFiles);
    }

    private void fenxiang() {
        List<BeanFile> listFiles = new ArrayList<>(1);
        listFiles.add(beanFile);
        CommonUtil.fenXiang(listFiles, mActivity);
    }

    protected void delete() {
        // A new confirmation dialog is built on every delete tap, and nothing is deleted until the
        // user confirms in it.
        mDelFileDialog = new SureDialog(mActivity);
        mDelFileDialog.setTitleText(R.string.deletetips);
        mDelFileDialog.setContentText(R.string.deletetips2);
        mDelFileDialog.show();
        mDelFileDialog.setOnDialogClick(new SimpleDialogClick() {
            @Override
            public void onSure(String input) {
                super.onSure(input);
                // Deletion starts only from the confirm button; failure is reported with a toast,
                // and success through the listener and a toast.
                CatOperateUtils.deleteCatDriveBeanFile(beanFile, new CatOperatInterface.deleteCallBack() {
                    @Override
                    public void onError() {
                        AnimateToast.makeTextAnim(mActivity, R.string.deletefail, Toast.LENGTH_SHORT, R.style.Lite_Animation_Toast, true).show();
                    }

                    @Override
                    public void onSucess(List<String> list) {
                        // The listener is optional; the success toast is shown whether or not one
                        // is set.
                        if (mCatVideoDialogCallBack != null) {
                            mCatVideoDialogCallBack.onDeleteSuccess(beanFile);
                        }
                        AnimateToast.makeTextAnim(mActivity, R.string.deletesuccess, Toast.LENGTH_SHORT, R.style.Lite_Animation_Toast).show();
                    }
                });
            }
        });
    }

    private void gongxiang() {
        List<String> pathsList = new ArrayList<>(1);
        // FileManager.gongxiangFile receives the file both as a bean list and as a list holding
        // its path, each with one entry, plus the host activity's class name.
        pathsList.add(beanFile.getPath());
        List<BeanFile> listFiles = new ArrayList<>();
        listFiles.add(beanFile);
        FileManager.gongxiangFile(listFiles, pathsList, mActivity.getLocalClassName());
    }

    private CatVideoDialogCallBack mCatVideoDialogCallBack;

    public void setCatVideoDialogCallBack(CatVideoDialogCallBack catVideoDialogCallBack) {
        this.mCatVideoDialogCallBack = catVideoDialogCallBack;
    }

    /**
     * Tells the owner which file was deleted; it is called only from the delete success path.
     */
    public interface CatVideoDialogCallBack {
        void onDeleteSuccess(BeanFile beanFile);
    }


}
