/*
 * A bubble holding a single delete button, placed above or below a target view with a pointer
 * triangle on the side facing it. Callers pass the item with setFileEntity and then call show.
 * Tapping delete closes the bubble and, only if an item was set, sends a delfile command for its
 * path and pid to FileManager.fileUrl. A loading dialog covers the request, and the outcome
 * reaches the OnDelClick listener as onSuccess or onError.
 */
package com.jalterel.catdrive.view.widget.popwindow;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.ui.widget.LoadingDialog;
import com.jalterel.catdrive.model.entity.FileEntity;
import com.jalterel.catdrive.model.entity.ShareMessage;
import com.jalterel.catdrive.utils.AnimateToast;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.net.CallBack;
import com.jalterel.catdrive.utils.net.NetUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * des:仅仅删除分享文件
 */
public class ShareDelPopwindow extends PopupWindow {
    private ImageView triangleZ, triangleD;
    private TextView delTv;
    private APPBaseActivity activity;
    private OnDelClick mDelClick;
    private FileEntity mFileEntity;
    /**
     * Sent as the pid of the delete request and, when the list is long, in the ShareMessage posted
     * after a success.
     */
    private String pid;

    private int barheight;
    private int fileentitySize;//分享列表的数量
    private int triangleHei;//三角形的高度

    public void setDelClick(OnDelClick delClick) {
        this.mDelClick = delClick;
    }

    public void setFileEntity(int fileEntitySize, FileEntity fileEntity, String pid) {
        this.mFileEntity = fileEntity;
        this.pid = pid;
        this.fileentitySize = fileEntitySize;
    }

    public ShareDelPopwindow(APPBaseActivity activity) {
        // Wraps its content in both directions and is focusable; the dimension fields are read
        // from resources after the chained constructor returns, before any call to show.
        this(LayoutInflater.from(activity).inflate(R.layout.sharedel_layout, null), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup
                .LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        triangleHei = activity.getResources().getDimensionPixelOffset(R.dimen.triangle_height);
        barheight = activity.getResources().getDimensionPixelOffset(R.dimen.common_topmargin);
    }

    public ShareDelPopwindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        CommonUtil.settLanguage();
        /**
         * 得到contentView的宽高
         */
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The content was measured just before with no size limits, so show can read a measured
        // width and height even before the window has ever been laid out.
        initView();
        setTouchable(true);
        // Together with the empty background drawable, this lets a tap outside close the bubble.
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
    }


    private void initView() {
        triangleZ = getContentView().findViewById(R.id.triangle_zheng);
        triangleD = getContentView().findViewById(R.id.triangle_dao);
        delTv = getContentView().findViewById(R.id.delete);
        delTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // The bubble closes before the request starts; the loading dialog is attached to
                // the activity, not to this window.
                dismiss();
                if (mFileEntity != null) {
                    deleteShareFile(pid);
                }
            }
        });
    }


    /**
     * 显示弹出窗口的坐标位置
     */
    public void show(View v) {
        int[] location = new int[2];
        // 获得位置 这里的v 是目标控件
        v.getLocationOnScreen(location);

        int vHeight = v.getHeight();
        int vWidth = v.getWidth();

        int ppHeight = getContentView().getMeasuredHeight();
        int ppWidth = getContentView().getMeasuredWidth();
        /**
         * 将弹出窗口定义在目标控件中心位置
         */
        int x = location[0] + ((vWidth - ppWidth) >> 1);

        LogUtils.LogE(vWidth + "-----" + ppWidth + "==show==" + ppHeight);
        /**
         * 显示弹出窗口
         */
        if (location[1] - barheight < ppHeight) {
            triangleD.setVisibility(View.GONE);
            triangleZ.setVisibility(View.VISIBLE);
            showAtLocation(v, Gravity.NO_GRAVITY, x, location[1] + vHeight);
        } else {
            triangleD.setVisibility(View.VISIBLE);
            triangleZ.setVisibility(View.GONE);
            showAtLocation(v, Gravity.NO_GRAVITY, x, location[1] - ppHeight + triangleHei);
        }
    }


    /**
     * 删除文件
     */
    public void deleteShareFile(String pId) {
        final List<String> paths = new ArrayList<>(1);
        final String path = mFileEntity.path;
        paths.add(path);
        LoadingDialog loadingDialog = null;
        loadingDialog = new LoadingDialog(activity);//生成Dialog
        loadingDialog.showTitle(R.string.deleting);
        loadingDialog.show();
        // A final copy so the network callback can close the same dialog.
        final LoadingDialog finalLoadingDialog = loadingDialog;

        for (Iterator<String> iterator = paths.iterator(); iterator.hasNext(); ) {
            final String uri = iterator.next();
            if (TextUtils.isEmpty(uri)) {
                iterator.remove();
            }
        }

        // An empty path closes the dialog and reports onError without contacting the server.
        if (path.isEmpty()) {
            finalLoadingDialog.dismiss();
            if (mDelClick != null) {
                mDelClick.onError();
            }
            return;
        }

        // Gson builds the body as {session, method: publish, params: {cmd: delfile, path, pid}},
        // and NetUtil tags the request with the activity's TAG.
        HashMap<String, Object> map = new HashMap<>();
        map.put("cmd", "delfile");
        map.put("path", path);
        map.put("pid", pId);
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("session", FileManager.session);
        paramsMap.put("method", "publish");
        paramsMap.put("params", map);
        final String json = new Gson().toJson(paramsMap);

        NetUtil netUtil = NetUtil.getInstance();
        netUtil.post(FileManager.fileUrl, activity.TAG,
                json, new CallBack() {
                    @Override
                    protected boolean enableShowToastOnError() {
                        return true;
                    }

                    @Override
                    public void onNetRequestSuccess(String data, Call call, Response
                            response)
                            throws JSONException {
                        LogUtils.LogE(path + "--删除分享文件--" + data);
                        finalLoadingDialog.dismiss();
                        // A ShareMessage tagged DELETE_share_popwindow is posted on EventBus only
                        // when the share list had more than six entries: seven entries post one,
                        // six do not.
                        if (fileentitySize > 6) {
                            ShareMessage shareMessage = new ShareMessage();
                            shareMessage.setTag("DELETE_share_popwindow");
                            shareMessage.setPid(pId);
                            EventBus.getDefault().post(shareMessage);
                        }
                        if (activity != null) {
                            AnimateToast.makeTextAnim(activity, R.string.deletesuccess, android.widget.Toast.LENGTH_SHORT, R.style
                                    .Lite_Animation_Toast).show();
                        }
                        if (mDelClick != null) {
                            mDelClick.onSuccess();
                        }
                    }

                    @Override
                    public void onNetRequestError(String errMsg, ErrorBean errBean) {
                        // The dialog closes first, the base callback then handles the error, and
                        // this class adds its own failure toast before calling onError.
                        finalLoadingDialog.dismiss();
                        super.onNetRequestError(errMsg, errBean);
                        AnimateToast.makeTextAnim(activity, R.string.deletefail, android.widget.Toast.LENGTH_SHORT, R.style
                                .Lite_Animation_Toast, true).show();
                        if (mDelClick != null) {
                            mDelClick.onError();
                        }
                    }
                });
    }

    public interface OnDelClick {
        void onSuccess();

        void onError();
    }

}
