/*
 * Lists phone photos, videos or both for upload or sharing, choosing by the suffix of "source",
 * and gives them to a TimelineFragment along with a grouping by folder name. The fragment is
 * attached in onCreate but receives its source and files only in the first onStart. In the
 * new-photos mode the files arrive later as a NewUploadImageMessage, with empty folder lists.
 * Otherwise loadMedia reads the MediaStore image and video tables on an io thread, newBeanFile
 * turns each usable file into a BeanFile, and the result is delivered on the main thread.
 * mDisposable keeps that subscription until onDestroy.
 */
package com.jalterel.catdrive.view.activity;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.core.util.filetype.UtilsFileClass;
import com.jalterel.catdrive.model.entity.BakDirInfo;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.projo.eventbus.NewUploadImageMessage;
import com.jalterel.catdrive.util.MediaUtil;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.UiUtlis;
import com.jalterel.catdrive.view.fragment.TimelineFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择手机里的照片、视频去上传或分享，按日期分组显示（TimelineFragment）。
 * extra "source"：upload_pic / share_pic 照片，upload_video / share_video 视频，
 * upload_new_pic_video 相册备份发现的新照片（由 BackupAlbumService 提供），其它为照片和视频；
 * extra "uploadpath" 为默认上传目录。
 */
public class SelectPicAndVideoActivity extends APPBaseActivity {

    private TimelineFragment mTimelineFragment;
    private String source;
    private String uploadPath;
    /**
     * Set on the first onStart so setSource and the load run once, not on every return to the
     * screen.
     */
    private boolean isInit;
    private Disposable mDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_pic_video);
        source = getIntent().getStringExtra("source");
        if (TextUtils.isEmpty(source)) {
            // Default when no "source" extra is given: photos only, for upload.
            source = "upload_pic";
        }
        uploadPath = getIntent().getStringExtra("uploadpath");
        if (TextUtils.isEmpty(uploadPath)) {
            // Default upload directory when "uploadpath" is missing or empty.
            uploadPath = FileManager.UPLOAD_TODIR;
        }
        mTimelineFragment = new TimelineFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, mTimelineFragment).commit();
    }

    /**
     * The fragment's views exist only from onStart on, and setSource needs them.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (isInit) {
            return;
        }
        isInit = true;
        mTimelineFragment.setSource(source, uploadPath);
        if (TextUtils.equals(source, "upload_new_pic_video")) {
            // The service answers with a NewUploadImageMessage holding the new photos.
            UiUtlis.intentService(this, BackupAlbumService.class, BackupAlbumService.ACTION_UPLOAD_NEW_IMAGE, null);
        } else {
            loadMedia();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NewUploadImageMessage message) {
        // Ignored in any other mode and when the list is null; the fragment gets a new ArrayList
        // over the message's list and no folder groups.
        if (TextUtils.equals(source, "upload_new_pic_video") && message.newUploadImageList != null) {
            mTimelineFragment.setFileList(new ArrayList<>(message.newUploadImageList), new ArrayList<BakDirInfo>(), new ArrayList<BakDirInfo>());
        }
    }

    private void loadMedia() {
        // Examples: "share_video" loads only videos, "upload_pic" only photos, and a source ending
        // in neither, such as "upload", loads both, photos first.
        final boolean needPic = !source.endsWith("_video");
        final boolean needVideo = !source.endsWith("_pic");
        Observable.create(new ObservableOnSubscribe<List<BeanFile>>() {
            @Override
            public void subscribe(ObservableEmitter<List<BeanFile>> emitter) throws Exception {
                List<BeanFile> list = new ArrayList<>();
                if (needPic) {
                    list.addAll(getImages());
                }
                if (needVideo) {
                    list.addAll(getVideos());
                }
                emitter.onNext(list);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<BeanFile>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable = d;
            }

            @Override
            public void onNext(List<BeanFile> list) {
                // The folder groups are built from the same list the fragment receives.
                mTimelineFragment.setFileList(list, getDirs(list), new ArrayList<BakDirInfo>());
            }

            @Override
            public void onError(Throwable e) {
                // Only logged; the fragment then receives no list.
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 按所在文件夹（名称）分组，供标题栏的文件夹选择
     */
    private List<BakDirInfo> getDirs(List<BeanFile> list) {
        // Keyed by folder name only, so folders with the same name under different parents merge
        // into one group; LinkedHashMap keeps groups in the order their first file appears in the
        // list.
        Map<String, BakDirInfo> map = new LinkedHashMap<>();
        for (BeanFile bean : list) {
            BakDirInfo info = map.get(bean.getDir());
            if (info == null) {
                info = new BakDirInfo(bean.getDir());
                // A group's thumbnail is its first file in list order.
                info.nailPath = bean.getLocalPath();
                info.flist = new ArrayList<>();
                map.put(bean.getDir(), info);
            }
            info.flist.add(bean);
            // Anything not typed "pic" counts as a video.
            if (TextUtils.equals(bean.getType(), "pic")) {
                info.picnum++;
            } else {
                info.videonum++;
            }
        }
        for (BakDirInfo info : map.values()) {
            // Both counts are the group's size as text; for example, 3 photos and 2 videos give
            // "5".
            info.allnum = info.flist.size() + "";
            info.fnum = info.allnum;
        }
        return new ArrayList<>(map.values());
    }

    private List<BeanFile> getImages() {
        List<BeanFile> list = new ArrayList<>();
        ContentResolver resolver = getContentResolver();
        // Every column read below must be in MediaUtil.imageNeed, since getColumnIndex returns -1
        // for a column outside the projection.
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaUtil.imageNeed, null, null, MediaUtil.IMAGE_ID_DESC);
        if (cursor == null) {
            return list;
        }
        while (cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            // Skips rows with no path or whose path UtilsFileClass does not class as a picture;
            // files that FileUtil.isUsefulFile rejects are skipped next.
            if (TextUtils.isEmpty(path) || !UtilsFileClass.isHasPicClass(path)) {
                continue;
            }
            File file = new File(path);
            if (!FileUtil.isUsefulFile(file)) {
                continue;
            }
            long addTime = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED));//秒
            // DATE_TAKEN is in milliseconds and becomes seconds below: 1,600,000,123,000 gives
            // 1,600,000,123.
            long cttime = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN));//毫秒
            // 没有拍摄时间就用添加时间
            cttime = cttime == 0 ? addTime : cttime / 1000;
            // In degrees; 90, 180 and 270 become has_exif 1, 2 and 3 below, and any other value
            // becomes 0.
            int orientation = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.ORIENTATION));
            BeanFile beanFile = newBeanFile(file, cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID)), addTime, cttime);
            beanFile.setWidth(cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.WIDTH)));
            beanFile.setHeight(cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.HEIGHT)));
            beanFile.setType("pic");
            // 按照片方向设置 has_exif
            beanFile.setHas_exif(orientation == 90 ? 1 : orientation == 180 ? 2 : orientation == 270 ? 3 : 0);
            list.add(beanFile);
        }
        cursor.close();
        return list;
    }

    private List<BeanFile> getVideos() {
        List<BeanFile> list = new ArrayList<>();
        ContentResolver resolver = getContentResolver();
        Cursor cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaUtil.videoNeed, null, null, MediaUtil.VIDEO_ID_DESC);
        if (cursor == null) {
            return list;
        }
        while (cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
            if (TextUtils.isEmpty(path) || !UtilsFileClass.isHasVideoClass(path)) {
                continue;
            }
            File file = new File(path);
            if (!FileUtil.isUsefulFile(file)) {
                continue;
            }
            long addTime = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED));//秒
            // Videos read no taken time, so the added time serves as both time and cttime.
            BeanFile beanFile = newBeanFile(file, cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media._ID)), addTime, addTime);
            beanFile.setWidth(cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.WIDTH)));
            beanFile.setHeight(cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.HEIGHT)));
            // DURATION is in milliseconds; integer division gives whole seconds, so 65,400 becomes
            // 65.
            beanFile.setDuration(cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.DURATION)) / 1000);
            beanFile.setType("video");
            beanFile.setHas_exif(0);
            list.add(beanFile);
        }
        cursor.close();
        return list;
    }

    /**
     * 本地文件的 BeanFile，dir 为所在文件夹的名称（与相册备份相同）
     */
    private BeanFile newBeanFile(File file, long sysTemId, long time, long cttime) {
        BeanFile beanFile = new BeanFile();
        beanFile.setName(file.getName());
        beanFile.setPath(file.getAbsolutePath());
        beanFile.setLocalPath(file.getAbsolutePath());
        // Only the folder's own name, such as "Camera" for a file inside a folder named Camera,
        // which is what getDirs groups by.
        beanFile.setDir(file.getParentFile().getName());
        beanFile.setSysTemId(sysTemId);
        beanFile.setTime(time);
        beanFile.setCttime(cttime);
        beanFile.setSize(file.length());
        beanFile.setCurrentChunk(0);
        // Example: a 5,000,000-byte file gives ceil(5,000,000 / 4,194,304) = ceil(1.19) = 2.
        beanFile.setChunkCount((int) Math.ceil(file.length() * 1.0 / 4194304f));
        return beanFile;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Gives the load's subscription to CommonUtil.unSubscribeRxJava when the screen goes away.
        CommonUtil.unSubscribeRxJava(mDisposable);
    }
}
