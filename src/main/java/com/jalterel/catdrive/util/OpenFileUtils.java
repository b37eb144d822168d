/*
 * Sends a file picked from a list to the screen that can show it, or to another app after a
 * download. openLocalFile first rejects files that fail FileUtil.isUsefulFile2 or
 * UtilsFileClass.isEnableOpen, while openNetFile goes straight to a switch on BeanFile.getType().
 * The picture, video and audio paths filter the caller's list down to one type and place it in a
 * static list in FileCacheUtil. They then put the picked file's index in that list on the intent.
 * Every launch carries the TransforBean, the BeanFile and, for video, documents and previews, an
 * "operatepath" value. downloadToTemp reuses a matching copy in the download folder, or fetches
 * the file with OkGo after the user confirms, then opens it with another app.
 */
package com.jalterel.catdrive.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.bean.TransforBean;
import com.jalterel.catdrive.core.util.filetype.UtilsFileClass;
import com.jalterel.catdrive.ui.widget.LoadingDialog;
import com.jalterel.catdrive.customdialog.SimpleDialogClick;
import com.jalterel.catdrive.model.entity.FileEntity;
import com.jalterel.catdrive.model.entity.SItem;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.router.ARouterUtils;
import com.jalterel.catdrive.ui.activity.picture.PictureDetailActivity;
import com.jalterel.catdrive.ui.activity.preview.PredownloadActivity;
import com.jalterel.catdrive.utils.AppManager;
import com.jalterel.catdrive.utils.CustomToast;
import com.jalterel.catdrive.utils.Dbutils;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.net.NetUtil;
import com.jalterel.catdrive.utils.read.pdf.PdfReadActivity;
import com.jalterel.catdrive.utils.read.word.FileReadActivity;
import com.jalterel.catdrive.view.activity.TxFileReadActivity;
import com.jalterel.catdrive.view.activity.VideoPlayActivity;
import com.jalterel.catdrive.view.playmusic.PlayMusicActivity;
import com.jalterel.catdrive.view.widget.dialog.NormalDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class OpenFileUtils {
    public static final String
            PHONE_MOVE = "phone_move";
    public static final String
            MOVE = "move";
    public static final String PHONE = "phone";

    public static final String PHOTO = "photo";
    public static final String BACKLUP_DIR = "backup_dir";
    public static final String CAT_NET = "catnet";
    public static final String SHARE = "share";
    public static final String CANNOT_EDIT = "cannotedit";
    public static final String CHOOSE_UPLOAD_DIR = "choosuploadDir";
    public static final String CHOOSE_GXQSAVE_DIR = "choossaveir";
    public static final String CHOOSE_SHARE_SAVE_DIR = "choossharesaveir";
    public static final String CHOOSE_DOWNLOAD_DIR = "choosdownloadDir";


    /**
     * path becomes the second TransforBean constructor argument, the same slot that holds "share"
     * in shareToPicActivity2; operatepath is the file that is checked and, for video, played.
     */
    public static void openLocalFile(BeanFile beanFile, String path, String operatepath, Activity
            mActivity, List<BeanFile> mList) {
        TransforBean transforBean;
        File file = new File(operatepath);
        // A file that fails the check only gets an error toast; no screen is started.
        if (!FileUtil.isUsefulFile2(file)) {
            CustomToast.makeText(mActivity, R.string.openerror).show();
            return;
        }
        // Unlike openNetFile, a local file whose name is not openable, or whose type is not a
        // document, gets a "cannot open" toast instead of the preview page.
        if (UtilsFileClass.isEnableOpen(file.getName())) {
            transforBean = new TransforBean("", path, false, "");
            switch (beanFile.getType()) {
                case "pic":
                    normalToPicActivity(mActivity, beanFile, mList, transforBean);
                    break;
                case "video":
                    // Local video is played from the absolute path of operatepath and gets no
                    // "position" extra, so no sibling list is built as in toVideoActivity.
                    Intent video = new Intent(mActivity, VideoPlayActivity.class);
                    video.putExtra("operatepath", file.getAbsolutePath());
                    video.putExtra("transforBean", transforBean);
                    video.putExtra("beanfile", beanFile);
                    mActivity.startActivity(video);
                    break;
                case "audio":
                    toMusicActivity(mActivity, mList, beanFile, transforBean);
                    break;
                default:
                    if (TypeUtil.isDocumentFile(beanFile)) {
                        toDocumentFileActivity(mActivity, beanFile, transforBean);
                    } else {
                        CustomToast.makeText(mActivity, R.string.cat_cannotopen).show();
                    }
                    break;
            }
        } else {
            CustomToast.makeText(mActivity, R.string.cat_cannotopen).show();
        }
    }

    /**
     * 打开远程文件
     *
     * @param beanFile
     * @param mActivity
     * @param mList
     */
    public static void openNetFile(BeanFile beanFile, Activity mActivity, List<BeanFile> mList, String path, String username) {
        // Remote files are not checked for existence; any type that is not picture, video, audio
        // or document falls through to toPredownloadActivity.
        TransforBean transforBean = new TransforBean("", path, false, username);
        String beanFileType = beanFile.getType();
        switch (beanFileType) {
            case "pic":
                normalToPicActivity(mActivity, beanFile, mList, transforBean);
                break;
            case "video":
                toVideoActivity(mActivity, mList, beanFile, transforBean);
                break;
            case "audio":
                toMusicActivity(mActivity, mList, beanFile, transforBean);
                break;
            default:
                if (TypeUtil.isDocumentFile(beanFile)) {
                    toDocumentFileActivity(mActivity, beanFile, transforBean);
                } else {
                    toPredownloadActivity(mActivity, beanFile, transforBean);
                }
                break;
        }
    }

    /**
     * 跳转音乐播放
     *
     * @param mActivity
     * @param mList
     * @param beanFile
     * @param transforBean
     */
    public static void toMusicActivity(Activity mActivity, List<BeanFile> mList, BeanFile beanFile, TransforBean transforBean) {
        // Keeps only entries whose type is exactly "audio". For example, mList [pic A, audio B,
        // audio C] with C picked gives [B, C] and a play index of 1.
        List<BeanFile> listMusicFiles = new ArrayList<>();
        for (BeanFile file : mList) {
            if (TextUtils.equals(file.getType(), "audio")) {
                listMusicFiles.add(file);
            }
        }
        // The shared static list is cleared and refilled on every call; only the index travels in
        // the intent, so the list has to be filled before startActivity.
        FileCacheUtil.listMusicFiles.clear();
        FileCacheUtil.listMusicFiles.addAll(listMusicFiles);
        // indexOf relies on BeanFile.equals; if the picked file is not found, the index falls back
        // to 0, the first track.
        int playindex = FileCacheUtil.listMusicFiles.indexOf(beanFile);
        if (playindex < 0) playindex = 0;
        // 音频播放
        Intent music = new Intent(mActivity, PlayMusicActivity.class);
        music.putExtra("playindex", playindex);
        music.putExtra("transforBean", transforBean);
        music.putExtra("beanfile", beanFile);
        mActivity.startActivity(music);
    }

    /**
     * 跳转图片预览
     *
     * @param mActivity
     * @param beanFile
     * @param mList
     * @param transforBean
     */
    public static void normalToPicActivity(Activity mActivity, BeanFile beanFile, List<BeanFile> mList, TransforBean transforBean) {
        // Same filtering as the audio path, but on type "pic". The result goes into
        // FileCacheUtil.listTempFiles, which the video path also overwrites.
        List<BeanFile> listTempFiles = new ArrayList<>();
        for (BeanFile file : mList) {
            if (TextUtils.equals(file.getType(), "pic")) {
                listTempFiles.add(file);
            }
        }
        FileCacheUtil.listTempFiles.clear();
        FileCacheUtil.listTempFiles.addAll(listTempFiles);
        int position = FileCacheUtil.listTempFiles.indexOf(beanFile);
        // A picked file missing from the filtered list opens the viewer at the first picture.
        if (position < 0)
            position = 0;
        Intent picIntent = new Intent(mActivity, PictureDetailActivity.class);
        picIntent.putExtra("position", position);
        picIntent.putExtra("transforBean", transforBean);
        picIntent.putExtra("beanfile", beanFile);
        mActivity.startActivity(picIntent);
    }

    /**
     * Builds the picture list from every file in the shared item, converting each FileEntity to a
     * BeanFile before testing its type.
     */
    public static void shareToPicActivity2(Activity mActivity, FileEntity file, SItem item) {
        List<BeanFile> listFiles = new ArrayList<>();
        for (FileEntity f : item.files) {
            BeanFile beanFile = f.toBeanfile();
            if (TextUtils.equals(beanFile.getType(), "pic")) {
                listFiles.add(beanFile);
            }
        }
        FileCacheUtil.listTempFiles.clear();
        FileCacheUtil.listTempFiles.addAll(listFiles);
        // file.toBeanfile() is called again here and for the extra below, so the lookup depends on
        // BeanFile equality rather than on the same instance. lastIndexOf picks the last equal
        // entry when duplicates exist.
        int position = FileCacheUtil.listTempFiles.lastIndexOf(file.toBeanfile());
        if (position < 0)
            position = 0;
        // For shares, the TransforBean carries the item's pid, the literal "share", true, and the
        // sharing user's name, in place of the empty id and caller path used elsewhere.
        TransforBean transforBean = new TransforBean(item.pid, "share", true, item.getUser().getUsername());
        Intent picIntent = new Intent(mActivity, PictureDetailActivity.class);
        picIntent.putExtra("position", position);
        picIntent.putExtra("transforBean", transforBean);
        picIntent.putExtra("beanfile", file.toBeanfile());
        mActivity.startActivity(picIntent);
    }

    /**
     * 转跳到视频播放器
     *
     * @param mActivity
     * @param mList
     * @param beanFile
     * @param transforBean
     */
    public static void toVideoActivity(Activity mActivity, List<BeanFile> mList, BeanFile beanFile, TransforBean transforBean) {
        // Filters to type "video" into the same listTempFiles used for pictures, replacing
        // whatever a picture launch left there.
        List<BeanFile> listTempFiles = new ArrayList<>();
        for (BeanFile file : mList) {
            if (TextUtils.equals(file.getType(), "video")) {
                listTempFiles.add(file);
            }
        }
        FileCacheUtil.listTempFiles.clear();
        FileCacheUtil.listTempFiles.addAll(listTempFiles);
        int videoIndex = FileCacheUtil.listTempFiles.lastIndexOf(beanFile);
        if (videoIndex < 0) {
            videoIndex = 0;
        }
        Intent video = new Intent(mActivity, VideoPlayActivity.class);
        // The play path comes from FileUtil.getVideoPlayPath(beanFile), not from any local copy
        // lookup.
        video.putExtra("operatepath", FileUtil.getVideoPlayPath(beanFile));
        video.putExtra("transforBean", transforBean);
        video.putExtra("beanfile", beanFile);
        video.putExtra("position", videoIndex);
        mActivity.startActivity(video);
    }

    /**
     * 转跳到 文件 打开
     *
     * @param mActivity
     * @param beanFile
     * @param transforBean
     */
    public static void toDocumentFileActivity(Activity mActivity, BeanFile beanFile, TransforBean transforBean) {
        // The flag must be non-null, since equals is called on it directly.
        String flag = transforBean.getFlag();
        String localPath = "";
        if (flag.equals(PHONE)) {
            //   手机
            localPath = beanFile.getPath();
        } else {
            //本地
            localPath = Dbutils.getLocalPath(beanFile);
            // When the database has no local path, a file of the same name in FileManager.download
            // is used only if it passes isUsefulFile2 and its length equals the remote size. For
            // example, a 1024-byte file against a remote size of 2048 is ignored, and localPath
            // stays "".
            if (TextUtils.isEmpty(localPath)) {
                //db为空
                File downLoadFile = new File(FileManager.download, beanFile.getName());
                if (FileUtil.isUsefulFile2(downLoadFile)) {
                    if (downLoadFile.length() == beanFile.getSize()) {
                        localPath = downLoadFile.getAbsolutePath();
                    }
                }
            }
        }

        Intent txfile = null;
        // The reader is chosen from the remote BeanFile path's file type, not from the local path
        // found above.
        switch (UtilsFileClass.getFileType(beanFile.getPath())) {
            case UEFileTypePdf: {
                //  PDF格式文件
                txfile = new Intent(mActivity, PdfReadActivity.class);
                break;
            }
            case UEFileTypeHtml: {
                txfile = new Intent(mActivity, FileReadActivity.class);
                txfile.putExtra("loadHtml", true);
                break;
            }
            // Text files go through ARouter with a Bundle and return early, so the shared intent
            // extras below are never set. The bundle passes the BeanFile path as textUrl with
            // local=true, whatever localPath was found, plus the BeanFile as Gson JSON.
            case UEFileTypeTxt: {
                Bundle bundle = new Bundle();
                bundle.putString("textUrl", beanFile.getPath());
                bundle.putBoolean("local", true);
                bundle.putString("textTitle", beanFile.getName());
                bundle.putLong("textSize", beanFile.getSize());
                bundle.putString("flag", transforBean.getFlag());
                bundle.putString("beanFileString", new Gson().toJson(beanFile));
                ARouterUtils.start(mActivity, "/textreader/TextReadActivity", bundle);
                return;
            }
            // Word and Excel share one reader activity.
            case UEFileTypeWord:
            case UEFileTypeExcel: {
                //Word格式文件
                //Excel格式文件
                txfile = new Intent(mActivity, TxFileReadActivity.class);
                break;
            }
            default:
                break;
        }
        // These extras are common to the PDF, HTML, Word and Excel readers; operatepath may be an
        // empty string when no usable local copy was found.
        txfile.putExtra("transforBean", transforBean);
        txfile.putExtra("operatepath", localPath);
        txfile.putExtra("beanfile", beanFile);
        mActivity.startActivity(txfile);
    }


    //  转跳到 预览页面
    public static void toPredownloadActivity(Activity mActivity, BeanFile beanFile, TransforBean transforBean) {
        String flag = transforBean.getFlag();
        String localPath = "";
        if (flag.equals(PHONE)) {
            //   手机
            localPath = beanFile.getPath();
        } else {
            //本地
            localPath = Dbutils.getLocalPath(beanFile);
            if (TextUtils.isEmpty(localPath)) {
                //db为空
                File downLoadFile = new File(FileManager.download, beanFile.getName());
                if (FileUtil.isUsefulFile2(downLoadFile)) {
                    if (downLoadFile.length() == beanFile.getSize()) {
                        localPath = downLoadFile.getAbsolutePath();
                    }
                }
            }
        }
        // The preview screen always opens, even when localPath is empty.
        Intent predownload = new Intent(mActivity, PredownloadActivity.class);
        predownload.putExtra("transforBean", transforBean);
        predownload.putExtra("operatepath", localPath);
        predownload.putExtra("beanfile", beanFile);
        mActivity.startActivity(predownload);
    }


    /**
     * Takes its host screen from AppManager's current activity rather than from a parameter, and
     * does nothing when there is none or it is finishing.
     */
    public static void downloadToTemp(BeanFile mBeanFile) {
        Activity activity = AppManager.getInstance().currentActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String name = mBeanFile.getName();
        String fileUrl = mBeanFile.getPath();
        // The same database-then-download-folder lookup as the document path, so a file already
        // fetched by this method is found again on the next call if its size still matches.
        String localPath = Dbutils.getLocalPath(mBeanFile);
        if (TextUtils.isEmpty(localPath)) {
            //db为空
            File downLoadFile = new File(FileManager.download, name);
            // As in the document and preview paths, a file under the download folder is opened
            // only when it passes isUsefulFile2 and its length equals the remote size.
            if (FileUtil.isUsefulFile2(downLoadFile) && downLoadFile.length() == mBeanFile.getSize()) {
                localPath = downLoadFile.getAbsolutePath();
            }
        }
        // A usable local copy is handed to another app at once, with no dialog.
        if (!TextUtils.isEmpty(localPath)) {
            FileManager.openWithOtherApp(localPath, name);
        } else {
            // With no valid download base URL, nothing happens: no dialog and no toast.
            if (NetUtil.isURL(FileManager.getDownLoadFileUrl())) {
                NormalDialog normalDialog = new NormalDialog(activity);
                normalDialog.setContentTvText(R.string.download2open).setSureTvText(R.string.download);
                normalDialog.show();
                normalDialog.setDialogClick(new SimpleDialogClick() {
                    @Override
                    public void onSure(String info) {
                        super.onSure(info);
                        // The loading dialog is created only after the user confirms, and is
                        // dismissed by both the success and the error callback.
                        final LoadingDialog loadingDialog = new LoadingDialog(activity);
                        loadingDialog.showTitle(R.string.loading_otherapps);
                        loadingDialog.show();
                        // The download URL is the base URL with the remote path appended directly,
                        // so the path must supply any separator.
                        String downUrl = FileManager.getDownLoadFileUrl() + fileUrl;
                        OkGo.get(downUrl)
                                .execute(new FileCallback(FileManager.download, name) {
                                    @Override
                                    public void onSuccess(File file, Call call, Response response) {
                                        // The dialog is closed before handing the file off, so it
                                        // does not stay over the other app.
                                        loadingDialog.dismiss();
                                        FileManager.openWithOtherApp(file.getAbsolutePath(), name);
                                    }

                                    @Override
                                    public void onError(Call call, Response response, Exception e) {
                                        // The superclass handler runs first, then the dialog
                                        // closes and a failure toast appears on the same activity.
                                        super.onError(call, response, e);
                                        loadingDialog.dismiss();
                                        CustomToast.makeText(activity, R.string.loadingfailed).show();
                                    }

                                    // Progress is ignored; the loading dialog shows only its title
                                    // until the download ends.
                                    @Override
                                    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

                                    }
                                });
                    }
                });
            }
        }
    }


}
