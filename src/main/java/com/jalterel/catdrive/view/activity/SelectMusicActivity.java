/*
 * Lists the audio files MediaStore reports on external storage so the user can check some and
 * either pass them to the upload-folder picker or, when started with source "shareother", share
 * them through CommonUtil.StartShare after a mobile-data check. onCreate reads source, builds the
 * views, then initData loads getAllMusic through an RxJava Observable whose Observer refills
 * fileList in place; the adapter shares that list. fileList, selects and isSelect are shared by
 * the adapter callbacks, the title bar handler and checlSelect, which keeps the action button's
 * visibility and label and the select-all state in line with selects. Adapter positions are one
 * greater than fileList indexes.
 */
package com.jalterel.catdrive.view.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.core.titlebar.SimpleTitleBarClick;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.core.util.filetype.UtilsFileClass;
import com.jalterel.catdrive.core.widget.pullable.recyclerview.PullableRecyclerView;
import com.jalterel.catdrive.customdialog.SimpleDialogClick;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.textreader.utils.RxUtils;
import com.jalterel.catdrive.ui.activity.catdisk.SelectUpDirActivity;
import com.jalterel.catdrive.ui.receiver.NetStateBroadcastReceiver;
import com.jalterel.catdrive.util.FileCacheUtil;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.view.adapter.BaseRvadapter;
import com.jalterel.catdrive.view.adapter.SelectMusicAdapter;
import com.jalterel.catdrive.view.widget.AllTextViewTitleBar;
import com.jalterel.catdrive.view.widget.dialog.NormalDialog;
import com.orhanobut.hawk.Hawk;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SelectMusicActivity extends APPBaseActivity {
    private List<BeanFile> fileList = new ArrayList<>();
    private SelectMusicAdapter musicAdapter;
    private List<BeanFile> selects = new ArrayList<>();
    /**
     * Starts true, so taps toggle rows as soon as the list has loaded; the code here only ever
     * sets it to true.
     */
    private boolean isSelect = true;
    private TextView uploadTv;
    private PullableRecyclerView mRcv;
    private LinearLayout emptyLL;
    private AllTextViewTitleBar mTitleBar;
    /**
     * Read from the Intent in onCreate and may be null. TextUtils.equals treats null as not
     * matching "shareother", so the upload path is taken.
     */
    private String source = "";//页面跳转来源

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_music);
        source = getIntent().getStringExtra("source");
        initView();
        initData();
        initListener();
    }

    /**
     * Subscription for the music load, disposed in onDestroy.
     */
    private Disposable musicDisposable;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CommonUtil.unSubscribeRxJava(musicDisposable);
    }

    private void initListener() {
        uploadTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (TextUtils.equals(source, "shareother"))//分享其他上传
                    startShareUpload();
                else
                    startUpload();
            }
        });

        musicAdapter.setOnclick(new BaseRvadapter.onAdapterClick() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int pos) {
                // Adapter positions are offset by one, so pos 1 is fileList[0], and the guard lets
                // pos go up to fileList.size().
                if (fileList != null && fileList.size() != 0 && pos <= fileList.size()) {
                    BeanFile data = fileList.get(pos - 1);
                    if (isSelect) {
                        Boolean isselect = data.isChecked();
                        data.setChecked(!isselect);
                        fileList.set(pos - 1, data);
                        if (isselect) {
                            selects.remove(data);
                        } else {
                            selects.add(data);
                        }
                        // The adapter position pos is notified, not pos - 1, with a "refresh"
                        // payload.
                        musicAdapter.notifyItemChanged(pos, "refresh");
                        checlSelect();
                    }
                }
            }

            @Override
            public void onOpreateClick(RecyclerView.ViewHolder holder, int pos) {
                if (fileList != null && fileList.size() != 0 && pos <= fileList.size()) {
                    BeanFile data = fileList.get(pos - 1);
                    // Outside selection mode, the side action checks this row, turns selection
                    // mode on and redraws every row through notifyAlldata(true). Otherwise it
                    // toggles the row like a tap.
                    if (!isSelect) {
                        data.setChecked(true);
                        fileList.set(pos - 1, data);
                        selects.add(data);
                        isSelect = true;
                        musicAdapter.setSelected(isSelect);
                        musicAdapter.notifyAlldata(true);
                    } else {
                        Boolean isselect = data.isChecked();
                        data.setChecked(!isselect);
                        if (isselect) {
                            selects.remove(data);
                        } else {
                            selects.add(data);
                        }
                        musicAdapter.notifyItemChanged(pos, "refresh");
                    }
                    checlSelect();
                }
            }
        });
        mTitleBar.setOnClick(new SimpleTitleBarClick() {
            @Override
            public void onLeftClick() {
                super.onLeftClick();
                finish();
            }

            @Override
            public void onRightClick() {
                super.onRightClick();
                isSelect = true;
                musicAdapter.setSelected(isSelect);
                // Passes true unless every row is already selected: 2 of 4 gives true, 4 of 4
                // gives false.
                musicAdapter.selectAll(selects.size() != fileList.size());
                checlSelect();
            }
        });
    }

    /**
     * 跳转选择目录上传文件
     */
    private void startUpload() {
        // Files travel to SelectUpDirActivity in the static list, cleared first so an earlier
        // batch is not included.
        FileCacheUtil.intentTempFile.clear();
        FileCacheUtil.intentTempFile.addAll(selects);
        Intent it = new Intent(mActivity, SelectUpDirActivity.class);
        it.putExtra("flag", "choosuploadDir");//上传
        it.putExtra("dir", "/");//默认上传目录
        startActivity(it);
    }

    /**
     * 分享其他 -上传
     */
    private void startShareUpload() {
        //判断当前网络状况
        if (NetStateBroadcastReceiver.isTraffic && !Hawk.get("switch_up_download_with_flow", false)) {
            final NormalDialog dialog = new NormalDialog(mActivity);
            dialog.setContentTvText(R.string.up_download_with_3G);
            dialog.show();
            dialog.setDialogClick(new SimpleDialogClick() {
                @Override
                public void onSure(String s) {
                    Hawk.put("switch_up_download_with_flow", true);//标记允许3g上传
                    startShare();
                }
            });
        } else
            startShare();
    }

    /**
     * 开始分享
     */
    private void startShare() {
        // The activity closes right after selects is handed to StartShare.
        CommonUtil.StartShare(selects);
        mActivity.finish();
    }

    private void checlSelect() {
        if (selects.size() > 0)
            uploadTv.setVisibility(View.VISIBLE);
        else
            uploadTv.setVisibility(View.GONE);
        // The label uses the count of picks, with share2 or upload2 chosen by the same source
        // check as the click handler.
        if (TextUtils.equals(source, "shareother"))//其他分享过来
            uploadTv.setText(getString(R.string.share2, selects.size()));
        else
            uploadTv.setText(getString(R.string.upload2, selects.size()));
        // Title bar shows all-selected only when the counts match.
        mTitleBar.setSelectAll(selects.size() == fileList.size());
    }

    private void initData() {
        final Observable<List<BeanFile>> observable = Observable.create(new ObservableOnSubscribe<List<BeanFile>>() {
            @Override
            public void subscribe(ObservableEmitter<List<BeanFile>> emitter) throws Exception {
                emitter.onNext(getAllMusic());
                emitter.onComplete();
            }
        });
        observable.compose((ObservableTransformer<List<BeanFile>, List<BeanFile>>) RxUtils::toSimpleSingle)
                .subscribe(new Observer<List<BeanFile>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        musicDisposable = d;
                    }

                    @Override
                    public void onNext(List<BeanFile> phoneFileInfos) {
                        fileList.clear();
                        fileList.addAll(phoneFileInfos);
                        musicAdapter.notifyAlldata(false);
                        // checkEmpty runs only when results arrive; onError leaves the views as
                        // initView left them.
                        checkEmpty();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initView() {
        emptyLL = (LinearLayout) findview(R.id.maopan_empty);

        mTitleBar = (AllTextViewTitleBar) findViewById(R.id.titleBar);
        mTitleBar.setTitleTxt(R.string.phone_music);
        mTitleBar.setRightTxt(R.string.select_all);
        uploadTv = (TextView) findview(R.id.uploadtextview);

        mRcv = (PullableRecyclerView) findview(R.id.rcv);
        mRcv.setVerticalLinearlayoutmanager();
        // The adapter holds fileList and selects themselves, so in-place edits here are what it
        // draws.
        musicAdapter = new SelectMusicAdapter(fileList, selects, mActivity);
        mRcv.setAdapter(musicAdapter);
    }

    /**
     * 检查当前视图状态
     */
    private void checkEmpty() {
        // Select-all is enabled only when at least one track was found.
        mTitleBar.setCanSelect(!fileList.isEmpty());
        emptyLL.setVisibility(fileList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * 获取所有音频文件
     */
    private List<BeanFile> getAllMusic() {
        // Reads the whole Audio table with no filter, newest modification first. It keeps rows
        // whose path passes UtilsFileClass.isHasMusicClass and whose file FileUtil.isUsefulFile
        // accepts.
        List<BeanFile> fileInfos = new ArrayList<>();
        final String[] projection = new String[]{
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.SIZE,
                MediaStore.Audio.Media.DATE_ADDED
        };
        final String sortOrder = MediaStore.Audio.Media.DATE_MODIFIED + " desc";
        Cursor cursor;
        cursor = getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                sortOrder
        );
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                if (!TextUtils.isEmpty(path) && UtilsFileClass.isHasMusicClass(path)) {
                    File file = new File(path);
                    if (FileUtil.isUsefulFile(file)) {

                        String fileName = file.getName();
                        long time = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DATE_ADDED));
                        // Size is taken from the file on disk, not from the SIZE column the
                        // projection requests.
                        long size = file.length();

                        BeanFile beanFile = new BeanFile();
                        beanFile.setName(fileName);
                        beanFile.setPath(path);
                        beanFile.setLocalPath(path);
                        // DATE_ADDED is in seconds and is stored as is, the same raw value the
                        // search screen stores.
                        beanFile.setTime(time);
                        beanFile.setCttime(time);
                        beanFile.setWidth(0L);
                        beanFile.setHeight(0L);
                        beanFile.setSize(size);
                        // Type is always "audio" here, because every path already passed the music
                        // check.
                        beanFile.setType("audio");
                        beanFile.setCurrentChunk(0);
                        // 4 MB per chunk
                        beanFile.setChunkCount((int) Math.ceil(1.0 * size / (4 * 1024 * 1024)));
                        beanFile.setHas_exif(0);
                        fileInfos.add(beanFile);
                    }
                }
            }
            cursor.close();
            // Logs how many tracks were kept after filtering, not how many rows the cursor had.
            LogUtils.LogE(getClass() + "-getAllMusic-size-" + fileInfos.size());
        }
        return fileInfos;
    }

}
