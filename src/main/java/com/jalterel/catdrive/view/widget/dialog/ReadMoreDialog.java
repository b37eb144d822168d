/*
 * Shows a bottom-anchored action sheet for one file and runs the action picked from it, either on
 * a file stored on the phone or on one held remotely, optionally inside a share. The constructor
 * picks a layout by language and relabels the slots by mode, so the same click handlers do
 * different jobs: in phone mode the share, download and rename slots upload, rename and open with
 * another app. The caller must set the file with setCurrentBeanFile and may set a DialogItemClick.
 * onClick then routes to one helper, which looks up the foreground activity through AppManager and
 * opens follow-up dialogs, network requests or activities there. Results return through the
 * DialogItemClick, EventBus messages and toasts.
 */
package com.jalterel.catdrive.view.widget.dialog;

import com.jalterel.catdrive.customdialog.SureDialog;
import com.jalterel.catdrive.customdialog.SimpleDialogClick;
import okhttp3.Call;
import okhttp3.Response;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalterel.catdrive.MyApplication;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.bean.CopyResultBean;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.projo.eventbus.DeleteMessage;
import com.jalterel.catdrive.projo.eventbus.UploadMessage;
import com.jalterel.catdrive.ui.activity.catdisk.SelectUpDirActivity;
import com.jalterel.catdrive.util.CatOperatInterface;
import com.jalterel.catdrive.util.CatOperateUtils;
import com.jalterel.catdrive.util.Utils;
import com.jalterel.catdrive.utils.AnimateToast;
import com.jalterel.catdrive.utils.AppManager;
import com.jalterel.catdrive.utils.CustomToast;
import com.jalterel.catdrive.utils.FileDownloadManager;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.JsonUtil;
import com.jalterel.catdrive.utils.LogUtils;
import com.jalterel.catdrive.utils.OpenFiles;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.utils.net.CallBack;
import com.jalterel.catdrive.utils.net.NetUtil;
import com.jalterel.catdrive.utils.read.DensityUtil;
import com.jalterel.catdrive.utils.share.UMengShareUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every tap is handled by this instance's onClick, and the sheet is dismissed after any tap, so
 * the follow-up dialogs are built on the current activity rather than on this dialog.
 */
public class ReadMoreDialog extends Dialog implements View.OnClickListener {


    private Button cancel;
    /**
     * May be null; every call site checks it before use.
     */
    private DialogItemClick mClick;
    /**
     * Kept in fields so onConfigChange can resize them while they are showing.
     */
    private SureDialog mDelFileDialog;
    /**
     * Set once in the constructor; it chooses the layout, the platform codes passed from onClick
     * and the "language" value sent with link requests.
     */
    private boolean isChinese = true;
    private String flag = "";//"phone"为手机本地，其他为cat上
    /**
     * True when the file is viewed inside a share: then the share slot saves a copy to the user's
     * own storage, the delete slot is hidden, and the rename slot becomes delete for the share's
     * owner only.
     */
    private boolean isShare;
    private RenameDialog mMRenameDialog;
    /**
     * Owner of the share; compared with the stored "username" to decide whether the user may
     * delete.
     */
    private String userName = "";
    /**
     * Empty means the file is deleted as the user's own file; non-empty routes deletion through
     * deleteShareFile with this value.
     */
    private String pid = "";
    /**
     * Must be set before any tap reaches an action; while it is null onClick only dismisses.
     */
    private BeanFile currentBeanFile;

    public void setCurrentBeanFile(BeanFile currentBeanFile) {
        this.currentBeanFile = currentBeanFile;
    }

    /**
     * Delegates with the R.style.dialog theme.
     */
    public ReadMoreDialog(Context context, String flag, boolean isShare, String userName, String pid) {
        this(context, R.style.dialog, flag, isShare, userName, pid);
    }

    public ReadMoreDialog(Context context, int theme, String flag, boolean isShare, String userName, String pid) {
        super(context, theme);
        this.flag = flag;
        this.isShare = isShare;
        this.userName = userName;
        this.pid = pid;
        // Null or empty arguments are stored in the fields as "", so the later flag, userName and
        // pid comparisons in the click helpers can call methods on them.
        if (TextUtils.isEmpty(this.flag)) {
            this.flag = "";
        }
        if (TextUtils.isEmpty(this.userName)) {
            this.userName = "";
        }
        if (TextUtils.isEmpty(this.pid)) {
            this.pid = "";
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        // The saved "langue" preference is resolved to a Locale; only an exact match with
        // Locale.SIMPLIFIED_CHINESE selects pic_more_pop, any other selects pic_more_pop_en.
        isChinese = MyApplication.getInstance().getLanguage(SPUtils.getString("langue")).equals(Locale.SIMPLIFIED_CHINESE);
        View view;
        if (isChinese) {
            view = inflater.inflate(R.layout.pic_more_pop, null);
        } else {
            view = inflater.inflate(R.layout.pic_more_pop_en, null);
        }
        getWindow().setContentView(view);
        cancel = (Button) view.findViewById(R.id.cancel);
        ImageButton shareButton = (ImageButton) view.findViewById(R.id.share_button);
        TextView tvShare = (TextView) view.findViewById(R.id.tv_share);
        ImageButton downloadButton = (ImageButton) view.findViewById(R.id.download_button);
        TextView tvdown = (TextView) view.findViewById(R.id.tv_download);
        ImageButton mRenameButton = (ImageButton) view.findViewById(R.id.rename_button);
        TextView tvrename = (TextView) view.findViewById(R.id.tv_rename);
        // Phone mode hides the popuwindow1 row and relabels three slots; the click ids stay the
        // same, so lin_share now triggers an upload through dialogShare, lin_download a rename
        // through download, and lin_rename opening with another app through reName.
        if (flag.equals("phone")) {
            view.findViewById(R.id.popuwindow1).setVisibility(View.GONE);
            shareButton.setImageResource(R.mipmap.shangchuan2);
            downloadButton.setImageResource(R.mipmap.chongmingming);
            mRenameButton.setImageResource(R.mipmap.qitadakai);
            tvShare.setText(context.getResources().getString(R.string.upload));
            tvdown.setText(context.getResources().getString(R.string.rename));
            tvrename.setText(context.getResources().getString(R.string.open_with_other_app));
        }
        // Runs after the phone block, so in share mode popuwindow1 is shown again; INVISIBLE
        // rather than GONE keeps the hidden slot's space in the row.
        if (isShare) {
            view.findViewById(R.id.popuwindow1).setVisibility(View.VISIBLE);
            view.findViewById(R.id.lin_delete).setVisibility(View.INVISIBLE);
            // Only the share's owner gets the rename slot, relabelled as delete; reName repeats
            // the same owner check and routes to the delete confirmation.
            if (SPUtils.getString("username").equals(userName)) {
                view.findViewById(R.id.lin_rename).setVisibility(View.VISIBLE);
                mRenameButton.setImageResource(R.mipmap.qita1);
                tvrename.setText(context.getResources().getString(R.string.delete));
            } else {
                view.findViewById(R.id.lin_rename).setVisibility(View.INVISIBLE);
            }
            shareButton.setImageResource(R.mipmap.zhuancun1);
            tvShare.setText(context.getResources().getString(R.string.zhuancun));
        }

        // All eight rows and cancel share this onClick; rows hidden or relabelled above keep their
        // listener.
        view.findViewById(R.id.lin_weixin).setOnClickListener(this);
        view.findViewById(R.id.lin_qq).setOnClickListener(this);
        view.findViewById(R.id.lin_pyq).setOnClickListener(this);
        view.findViewById(R.id.lin_fz).setOnClickListener(this);
        view.findViewById(R.id.lin_share).setOnClickListener(this);
        view.findViewById(R.id.lin_download).setOnClickListener(this);
        view.findViewById(R.id.lin_rename).setOnClickListener(this);
        view.findViewById(R.id.lin_delete).setOnClickListener(this);
        cancel.setOnClickListener(this);
        // Full-width and anchored to the bottom edge of the screen.
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setAttributes(p);
    }

    @Override
    public void onClick(View v) {
        // Without a file every action has nothing to work on, so the tap just closes the sheet.
        if (null == currentBeanFile) {
            dismiss();
            return;
        }
        switch (v.getId()) {
            // The four link rows each build a one-file list and request a share link; the code
            // given to getWebUrl depends on language, e.g. lin_qq passes 2 when isChinese and 32
            // otherwise, while lin_fz passes 8 in both cases.
            case R.id.lin_weixin:
                List list = getShareList();
                if (isChinese) {
                    getWebUrl(list, 1);
                } else {
                    getWebUrl(list, 16);
                }
                break;
            case R.id.lin_qq:
                List list2 = getShareList();
                if (isChinese) {
                    getWebUrl(list2, 2);
                } else {
                    getWebUrl(list2, 32);
                }
                break;
            case R.id.lin_pyq:
                List list3 = getShareList();
                if (isChinese) {
                    getWebUrl(list3, 4);
                } else {
                    getWebUrl(list3, 64);
                }
                break;
            case R.id.lin_fz:
                List list4 = getShareList();
                getWebUrl(list4, 8);
                break;
            case R.id.lin_share:
                dialogShare();
                break;
            case R.id.lin_download:
                download();
                break;
            case R.id.lin_rename:
                reName();
                break;
            case R.id.lin_delete:
                onCreateDialog();
                break;
            // The cancel case and the trailing dismiss both call dismiss; the isShowing guard in
            // the override makes the second call do nothing.
            case R.id.cancel:
                dismiss();
                break;
        }
        // Runs for every id, so the sheet closes after whatever action was started.
        dismiss();
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            super.dismiss();
        }
    }


    /**
     * Handles the rename slot, whose job depends on mode: for the share's owner it opens the
     * delete confirmation, in phone mode it opens the file in another app, otherwise it shows a
     * RenameDialog and hands the entered name to onreNameClick with isDownload false. Nothing
     * happens when AppManager reports no current activity.
     */
    private void reName() {
        Activity activity = AppManager.getInstance().currentActivity();
        if (null != activity) {
            if (isShare && SPUtils.getString("username").equals(userName)) {
                onCreateDialog();
            } else {
                List<BeanFile> list = new ArrayList<>();
                list.add(currentBeanFile);
                if (flag.equals("phone")) {
                    // The file is opened through an intent built from its local path; the current
                    // activity finishes after the launch, while if no app resolves the intent the
                    // activity stays and a toast is shown.
                    Intent intent = OpenFiles.getHtmlFileIntent(list.get(0).getPath());
                    if (null != intent.resolveActivity(activity.getPackageManager())) {
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        CustomToast.makeText(activity, R.string.no_app_open, R.color.toast_color, R.color.toast_text, 0).show();
                    }
                } else {
                    // Stored in a field so onConfigChange can resize it.
                    mMRenameDialog = new RenameDialog(activity);
                    mMRenameDialog.setEditText(list.get(0));
                    mMRenameDialog.show();
                    mMRenameDialog.setOnDialogClick(new SimpleDialogClick() {
                        @Override
                        public void onSure(String content) {
                            super.onSure(content);
                            if (null != mClick)
                                mClick.onreNameClick(content, false);
                        }
                    });
                }
            }
        }
    }

    /**
     * Handles the download slot: in phone mode it is relabelled as rename, so it shows a
     * RenameDialog and reports the name with isDownload true; for a remote file it queues a
     * one-file task with FileDownloadManager using the FileManager.download value.
     */
    private void download() {
        Activity activity = AppManager.getInstance().currentActivity();
        if (null != activity) {
            if (flag.equals("phone")) {
                // Held only in this local variable, so onConfigChange does not reach this dialog.
                RenameDialog myDialog = new RenameDialog(activity);
                myDialog.setEditText(currentBeanFile);
                myDialog.show();
                myDialog.setOnDialogClick(new SimpleDialogClick() {
                    @Override
                    public void onSure(String content) {
                        super.onSure(content);
                        if (null != mClick) {
                            mClick.onreNameClick(content, true);
                        }
                    }
                });
            } else {
                List<BeanFile> list = new ArrayList<>();
                list.add(currentBeanFile);
                FileDownloadManager.getInstance()
                        .addTask(activity, list, FileManager.download);
            }
        }

    }

    /**
     * Handles the share slot in three ways: phone mode starts SelectUpDirActivity to pick an
     * upload target, a shared remote file is copied to the user's own storage, and any other
     * remote file is passed as a one-path list to FileManager.shareFile.
     */
    private void dialogShare() {
        Activity activity = AppManager.getInstance().currentActivity();
        if (null != activity) {
            if (flag.equals("phone")) {
                List list = new ArrayList<>();
                list.add(currentBeanFile);
                Intent intent = new Intent(activity, SelectUpDirActivity.class);
                intent.putExtra("flag", flag);
                // The list goes as a Serializable extra, together with the flag, for
                // SelectUpDirActivity to read.
                intent.putExtra("list", (Serializable) list);
                activity.startActivity(intent);
            } else {
                final List<String> list = new ArrayList<>();
                list.add(currentBeanFile.getPath());
                if (isShare) {
                    View dialogView = LayoutInflater.from(activity).inflate(R.layout.delete_loading, null);
                    final Dialog decompressionDialog = new AlertDialog.Builder(activity).create();
                    //        初始化dialog中的内容
                    TextView textView = (TextView) dialogView.findViewById(R.id.tv_title);
                    textView.setText(activity.getResources().getString(R.string.saving_to_mycat));
                    // The content view is set after show() because an AlertDialog installs its own
                    // content when first shown, which would replace a view set earlier; the window
                    // is then sized from 170 by 120 dp through DensityUtil.
                    decompressionDialog.show();
                    decompressionDialog.setCanceledOnTouchOutside(false);
                    Window window = decompressionDialog.getWindow();
                    window.setContentView(dialogView);
                    int height = DensityUtil.dip2px(activity, 120);
                    int width = DensityUtil.dip2px(activity, 170);
                    window.setLayout(width, height);
                    // The loading dialog stays up, not cancellable by outside taps, until copyFile
                    // reports success or error.
                    FileManager.copyFile(list, new FileManager.CopyFileCallBack() {
                        @Override
                        public void onSucess(String data) {
                            LogUtils.LogE("转存成功：" + data);
                            // The loading dialog is closed before parsing, so an exception caught
                            // below leaves only a stack trace and no toast.
                            decompressionDialog.dismiss();
                            try {
                                CopyResultBean copyResultBean = JsonUtil.getJson(CopyResultBean.class, data);
                                // Success needs result true, a data object and a non-empty success
                                // list; each missing piece falls to onError, which shows the
                                // saving error toast.
                                if (copyResultBean != null && copyResultBean.isResult()) {
                                    CopyResultBean.DataBean dataBean = copyResultBean.getData();
                                    if (dataBean != null) {
                                        List<CopyResultBean.DataBean.SuccessBean> successList = dataBean.getSuccess();
                                        if (successList != null && !successList.isEmpty()) {
                                            // The copied files' destination entries (tofile) are
                                            // cached under "/" and posted as an UploadMessage
                                            // tagged "copyfile" so listeners can pick up the new
                                            // files.
                                            List<BeanFile> beanList = new ArrayList<>(successList.size());
                                            for (CopyResultBean.DataBean.SuccessBean sb : successList) {
                                                beanList.add(sb.getTofile());
                                            }
                                            MyApplication.getInstance().putCache2Db("/", beanList);
                                            UploadMessage uploadMessage = new UploadMessage();
                                            uploadMessage.setTag("copyfile");
                                            uploadMessage.setSuccessList(beanList);
                                            EventBus.getDefault().post(uploadMessage);
                                            CustomToast.makeText(activity, MyApplication.getInstance().getResources().getString(R.string.saving_success), R.color.toast_color, R.color.toast_text, 0).show();
                                        } else {
                                            onError();
                                        }
                                    } else {
                                        onError();
                                    }
                                } else {
                                    onError();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError() {
                            CustomToast.makeText(activity, MyApplication.getInstance().getResources().getString(R.string.saving_error), R.color.toast_color, R.color.toast_text, 0).show();
                            decompressionDialog.dismiss();
                        }
                    });

                } else {
                    FileManager.shareFile(activity, list);
                }
            }
        }
    }

    /**
     * Requests a share link for the given paths and either copies it or hands it to
     * UMengShareUtil. An empty list only logs, and no request is made unless
     * FileManager.serverUserUrl passes Utils.isURL.
     */
    private void getWebUrl(List<HashMap<String, String>> list, final int platform) {
        if (list.isEmpty()) {
            LogUtils.LogE("getWebUrl list is empty");
            return;
        }
        // The body is JSON of the form
        // {"method":"get_link","session":...,"params":{"paths":[...],"sourceType":1,"language":1
        // or 2}}, with language 1 when isChinese and 2 otherwise.
        Map<String, Object> jsonMap2 = new HashMap<>();
        final Map<String, Object> jsonParms = new HashMap<>();
        jsonMap2.put("method", "get_link");
        jsonMap2.put("session", FileManager.session);
        jsonParms.put("paths", list);
        jsonParms.put("sourceType", 1);
        if (isChinese) {
            jsonParms.put("language", 1);
        } else {
            jsonParms.put("language", 2);
        }
        jsonMap2.put("params", jsonParms);
        if (Utils.isURL(FileManager.serverUserUrl)) {
            // The activity is captured when the request starts and used for the clipboard once the
            // response arrives.
            final Activity activity = AppManager.getInstance().currentActivity();
            NetUtil.getInstance().post(activity, FileManager.serverUserUrl, new Gson().toJson(jsonMap2), new CallBack() {
                @Override
                public void onNetRequestSuccess(String result, Call call, Response response) throws JSONException {
                    // With org.json, getJSONObject and getString throw JSONException when "data"
                    // or "link" is absent; that exception leaves this callback as its signature
                    // declares.
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject jsondata = jsonObject.getJSONObject("data");
                    if (null != jsondata) {
                        String link = jsondata.getString("link");
                        if (!TextUtils.isEmpty(link)) {
                            LogUtils.LogE("readmoredialog_onSuccess: " + link);
                            // 8: copy the link to the clipboard instead of sharing
                            if (platform == 8) {
                                if (activity != null) {
                                    ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                                    ClipData mClipData = ClipData.newPlainText("Label", link);
                                    cm.setPrimaryClip(mClipData);
                                    CustomToast.makeText(activity, R.string.fuzhisuccess).show();
                                }
                            } else {
                                // Any other platform code goes to UMengShareUtil with the link,
                                // the path count and a title built from the sharewithcount string;
                                // with getShareList's list the count is 1.
                                UMengShareUtil.shareToPlatform(platform, MyApplication.getInstance().getString(R.string.sharewithcount, list.size()), link, list.size());
                            }
                        } else {
                            // An empty link, like a null data object, is reported to the
                            // CallBack's onError.
                            onError(new IllegalAccessException(this.getClass() + "  getweburl link is null"));
                        }
                    } else {
                        onError(new IllegalAccessException(this.getClass() + "  getweburl data is null"));
                    }

                }

                @Override
                protected boolean enableShowToastOnError() {
                    return true;
                }
            });
        }
    }

    /**
     * Builds a one-element list holding a map of the current file's path and type plus, converted
     * to strings, its size, update time, real width, real height and duration; a size of 2048
     * becomes "2048".
     */
    private List<HashMap<String, String>> getShareList() {
        List<HashMap<String, String>> list = new ArrayList<>();
        HashMap<String, String> map = new HashMap<>();
        map.put("path", currentBeanFile.getPath());
        map.put("type", currentBeanFile.getType());
        map.put("size", currentBeanFile.getSize() + "");
        map.put("udtime", currentBeanFile.getUdtime() + "");
        map.put("width", currentBeanFile.getRealWidth() + "");
        map.put("height", currentBeanFile.getRealHeight() + "");
        map.put("duration", currentBeanFile.getDuration() + "");
        list.add(map);
        return list;
    }

    /**
     * Delete的dialog
     */
    protected void onCreateDialog() {
        // Shows a SureDialog with share-specific or general text and deletes on confirmation. A
        // local file is deleted from disk, a DeleteMessage with flag "phone" is posted only when
        // that works, the result goes to onDelClick, and the current activity finishes either way.
        // A remote file goes to deleteCatDriveBeanFile when pid is empty, otherwise to
        // deleteShareFile with its path and pid.
        final Activity activity = AppManager.getInstance().currentActivity();
        if (null != activity) {
            mDelFileDialog = new SureDialog(activity);
            mDelFileDialog.setTitleText(R.string.deletetips);
            if (isShare) {
                mDelFileDialog.setContentText(R.string.deletecannotfind);
            } else {
                mDelFileDialog.setContentText(R.string.deletetips2);
            }
            mDelFileDialog.show();
            mDelFileDialog.setOnDialogClick(new SimpleDialogClick() {
                @Override
                public void onSure(String content) {
                    super.onSure(content);
                    if (flag.equals("phone")) {
                        boolean fileDelete = new File(currentBeanFile.getPath()).delete();
                        if (fileDelete) {
                            DeleteMessage deleteMessage = new DeleteMessage();
                            deleteMessage.setFlag("phone");
                            EventBus.getDefault().post(deleteMessage);
                        }
                        if (null != mClick) {
                            mClick.onDelClick(fileDelete);
                        }
                        if (activity != null) {
                            AnimateToast.makeTextAnim(activity, fileDelete ? R.string.deletesuccess : R.string.deletefail, 0, R.style.Lite_Animation_Toast).show();
                            activity.finish();
                        }
                    } else {
                        // The one-path list is used only by deleteShareFile.
                        List<String> list = new ArrayList<>();
                        list.add(currentBeanFile.getPath());
                        if (TextUtils.isEmpty(pid)) {
                            CatOperateUtils.deleteCatDriveBeanFile(currentBeanFile, new CatOperatInterface.deleteCallBack() {
                                @Override
                                public void onSucess(List<String> sucList) {
                                    if (null != mClick) {
                                        mClick.onDelClick(true);
                                    }
                                    // On success of an own-file delete a toast is shown and the
                                    // activity finishes; on error the activity stays and
                                    // onDelClick(false) is reported.
                                    if (activity != null) {
                                        AnimateToast.makeTextAnim(activity, R.string.deletesuccess, 0, R.style.Lite_Animation_Toast).show();
                                        activity.finish();
                                    }
                                }

                                @Override
                                public void onError() {
                                    if (null != mClick) {
                                        mClick.onDelClick(false);
                                    }
                                    if (activity != null) {
                                        AnimateToast.makeTextAnim(activity, R.string.deletefail, 0, R.style.Lite_Animation_Toast, true).show();
                                    }
                                }

                            });
                        } else {
                            CatOperateUtils.deleteShareFile(list, pid, new CatOperatInterface.deleteCallBack() {
                                @Override
                                public void onSucess(List<String> sucList) {
                                    if (null != mClick) {
                                        mClick.onDelClick(true);
                                    }
                                    // A share deletion finishes the activity on success without a
                                    // toast, and its error path only reports onDelClick(false).
                                    if (activity != null) {
                                        activity.finish();
                                    }
                                }

                                @Override
                                public void onError() {
                                    if (null != mClick) {
                                        mClick.onDelClick(false);
                                    }
                                }

                            });
                        }
                    }
                }
            });
        }
    }

    public void setClick(DialogItemClick mClick) {
        this.mClick = mClick;
    }

    /**
     * Callbacks to the owner: onDelClick gets whether the deletion worked; onreNameClick gets the
     * entered name, with isDownload true when it came from the download slot in phone mode and
     * false when it came from the rename slot.
     */
    public interface DialogItemClick {
        void onDelClick(boolean isSuc);

        void onreNameClick(String newFileName, boolean isDownload);
    }


    /**
     * Resizes the delete and rename dialogs held in fields while they are showing; the phone-mode
     * rename dialog opened by download is not held and is not resized here.
     */
    public void onConfigChange() {
        if (mDelFileDialog != null && mDelFileDialog.isShowing()) {
            mDelFileDialog.setWidandHeight();
        }
        if (mMRenameDialog != null && mMRenameDialog.isShowing()) {
            mMRenameDialog.setWidandHeight();
        }
    }

}
