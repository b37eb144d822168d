/*
 * Shows a share sheet for selected files and turns each tap into a numeric platform code.
 * getwebLink either reuses a stored link or requests a new one through CatOperateUtils while a
 * loading dialog shows. initShare then uses the link: it copies it to the clipboard, builds poster
 * text, or passes it to UMengShareUtil, and it always notifies OnShareItemClick. The device
 * language picks the layout and the code set, and the poster entry appears only in Chinese.
 * Configure the sheet through the chainable setters, including setmActivity, before it is shown.
 */
package com.jalterel.catdrive.view.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.ui.widget.LoadingDialog;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.sensors.SensorsUtils;
import com.jalterel.catdrive.util.CatOperatInterface;
import com.jalterel.catdrive.util.CatOperateUtils;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.CustomToast;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.share.UMengShareUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.UMShareListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享文件弹出框
 *
 */
public class PlatFormShowDialog extends Dialog implements View.OnClickListener {

    private LinearLayout wxLL;
    private LinearLayout qqLL;
    private LinearLayout pyqLL;
    private LinearLayout fzLL;
    private LinearLayout posterLL;
    private LinearLayout layoutAniLL;
    private Button cancel;
    private OnShareItemClick itemClick;
    private String title;
    private String description;
    private Activity mActivity;
    /**
     * Read once in the constructor. It picks the layout, decides whether the poster entry is
     * hidden, and selects which codes the three social buttons send.
     */
    private boolean isChinese = true;
    private UMShareListener umShareListener;
    /**
     * Passed unchanged to link creation and to every analytics event.
     */
    private long endShareTime;
    private List<BeanFile> shareList = new ArrayList<>();
    /**
     * When true, getwebLink skips the request and shares the link stored by setLink.
     */
    private boolean isShareAgain = false;
    private String link = "";

    public PlatFormShowDialog(Context context) {
        this(context, R.style.dialog);
    }

    public PlatFormShowDialog(Context context, int themeResId) {
        super(context, themeResId);
        isChinese = CommonUtil.IsLanguageChinese();
        View view = LayoutInflater.from(context).inflate(
                isChinese ? R.layout.platformshow_chines : R.layout.platformshow_english, null);
        wxLL = (LinearLayout) view.findViewById(R.id.lin_weixin);
        qqLL = (LinearLayout) view.findViewById(R.id.lin_qq);
        pyqLL = (LinearLayout) view.findViewById(R.id.lin_pyq);
        fzLL = (LinearLayout) view.findViewById(R.id.lin_fz);
        posterLL = (LinearLayout) view.findViewById(R.id.line_poster);
        layoutAniLL = (LinearLayout) view.findViewById(R.id.layoutanimation_ll);
        cancel = (Button) view.findViewById(R.id.cancel);
        wxLL.setOnClickListener(this);
        qqLL.setOnClickListener(this);
        pyqLL.setOnClickListener(this);
        fzLL.setOnClickListener(this);
        posterLL.setOnClickListener(this);
        cancel.setOnClickListener(this);
        setContentView(view);
        setOrientation();
        getWindow().setWindowAnimations(R.style.dialog_animation_style);
        if (!isChinese) {
            posterLL.setVisibility(View.GONE);
        }
    }

    public void setItemClick(OnShareItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public PlatFormShowDialog setLink(String link){
        this.link = link;
        return this;
    }

    public PlatFormShowDialog setShareAgain(boolean isShareAgain){
        this.isShareAgain = isShareAgain;
        return this;
    }

    public PlatFormShowDialog setEndShareTime(long endShareTime){
        this.endShareTime = endShareTime;
        return this;
    }

    public PlatFormShowDialog setUmShareListener(UMShareListener umShareListener) {
        this.umShareListener = umShareListener;
        return this;
    }

    public PlatFormShowDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public PlatFormShowDialog setDescription(String description) {
        this.description = description;
        return this;
    }

    /**
     * Must be set before any tap, because onClick returns early while it is null. It also backs
     * the loading dialog, the clipboard and the poster title.
     */
    public PlatFormShowDialog setmActivity(Activity activity) {
        this.mActivity = activity;
        return this;
    }

    public PlatFormShowDialog setShareList(List<BeanFile> shareList) {
        this.shareList = shareList;
        return this;
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * 設置下浮，宽度全屏
     */
    private void setOrientation() {
        WindowManager.LayoutParams params18 = getWindow().getAttributes();
        params18.width = WindowManager.LayoutParams.MATCH_PARENT;
        params18.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setAttributes(params18);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        // Returning here also skips dismiss, so taps do nothing and the sheet stays open while no
        // live activity is attached.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        switch (v.getId()) {
            case R.id.cancel:// 取消
                break;
            case R.id.lin_fz:// 复制链接
                getwebLink(128);
                break;
            // The three social buttons send 1, 2 and 4 in the Chinese layout and 16, 32 and 64
            // otherwise. Copy sends 128 and poster sends 256.
            case R.id.lin_weixin:
                if (isChinese) {
                    getwebLink(1);
                } else {
                    getwebLink(16);
                }
                break;
            case R.id.lin_qq:
                if (isChinese) {
                    getwebLink(2);
                } else {
                    getwebLink(32);
                }
                break;
            case R.id.lin_pyq:
                if (isChinese) {
                    getwebLink(4);
                } else {
                    getwebLink(64);
                }
                break;
            case R.id.line_poster:
                getwebLink(256);
                break;
            default:
                break;
        }
        // The sheet closes right after the link request starts. The share itself happens later in
        // the callback, which relies on mActivity rather than this dialog.
        dismiss();
    }


    /**
     * Reuses link when isShareAgain is set. Otherwise it requests a link for description,
     * endShareTime and shareList behind a loading dialog. On error the loading dialog simply
     * closes and nothing is shared.
     */
    public void getwebLink(final int platForm) {
        if (isShareAgain) {
            initShare(platForm, link);
        } else {
            final LoadingDialog dialog = new LoadingDialog(mActivity);
            dialog.showTitle(R.string.processting);
            dialog.show();
            CatOperateUtils.getWebUrl(description, endShareTime, shareList,
                    new CatOperatInterface.getWeburlCallback() {
                @Override
                public void onError() {
                    dialog.dismiss();
                }

                @Override
                public void onSucess(String sn, int state) {
                    dialog.dismiss();
                    // The string returned on success is the URL to share. After sharing, one
                    // analytics event is sent per selected file, tagged with the platform label
                    // and the expiry time.
                    initShare(platForm, sn);
                    if (shareList != null && !shareList.isEmpty()) {
                        for (int i = 0; i < shareList.size(); i++) {
                            BeanFile beanFile = shareList.get(i);
                            SensorsUtils.shareFile(beanFile.getType(),
                                    FileUtil.getExtensionName(beanFile.getName()), beanFile.getName(),
                                    "" + beanFile.getId(), FileManager.getCatSn(), "-1",
                                    getPlatFormString(platForm), description, endShareTime);
                        }
                    }
                }
            });
        }
    }

    /**
     * Converts a platform code into the label sent with the analytics events. Codes not listed
     * keep the default label.
     */
    private String getPlatFormString(int platForm) {
        String string = "未知";
        switch (platForm) {
            case 1:
                string = "微信";
                break;
            case 2:
                string = "QQ";
                break;
            case 4:
                string = "微信朋友圈";
                break;
            case 8:
                string = "剪贴板";
                break;
            case 16:
                string = "facebook";
                break;
            case 32:
                string = "facebookMessage";
                break;
            case 64:
                string = "whatsapp";
                break;
            case 128:
                string = "复制";
                break;
            case 256:
                string = "海报";
                break;
        }
        return string;
    }

    /**
     * 获取分享链接成功，并调用
     */

    private void initShare(int platForm, String url) {
      // The listener is notified for every code, including copy and poster, before the
      // code-specific step runs.
      if (itemClick != null) {
        itemClick.onItemClick(platForm, url);
      }
      if (platForm == 128) {// 复制按钮
        // Copy puts the URL on the clipboard as plain text and shows a confirmation toast.
        ClipboardManager clipboardManager = (ClipboardManager) mActivity.getSystemService(
            Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", url));
        CustomToast.makeText(mActivity, R.string.copy).show();
      } else if (platForm == 256) {// 生成海报
        int size = shareList.size();
        // This local title hides the field. The heading is built from the file count, and the
        // names are joined with "、" and no trailing separator; for example, a.jpg and b.png give
        // the content "a.jpg、b.png".
        String title = mActivity.getString(R.string.generate_poster_title, size);
                StringBuilder contentBuilder = new StringBuilder();
                for (int i = 0; i < size; i++) {
                    contentBuilder.append(shareList.get(i).getName());
                    if (i != size - 1) {
                        contentBuilder.append("、");
                    }
                }
                if (itemClick != null) {
                    itemClick.onGeneratePosterClick(title, contentBuilder.toString(), url);
                }
            } else {
                // Any other code goes to the share utility together with the field title from
                // setTitle, the description and the listener from setUmShareListener.
                UMengShareUtil.shareToPlatform(platForm, title, description, url, shareList, umShareListener);
            }
    }

    /**
     * onItemClick fires for every share, while onGeneratePosterClick is called only for code 256.
     */
    public interface OnShareItemClick {
        void onItemClick(int platForm, String url);

        void onGeneratePosterClick(String title, String content, String url);
    }
}
