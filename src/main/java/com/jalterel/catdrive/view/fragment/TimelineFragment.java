/*
 * Shows local photos and videos as a four-column grid grouped under per-day header rows, lets the
 * user select items, and hands the selection either to an upload directory picker or to a share
 * call. The host must call setSource after the view exists, because it sets the mode and attaches
 * the listeners, and then setFileList, which passes the list to dealList. dealList sorts and
 * groups files on an IO thread, marks files already recorded in the local database in upload
 * modes, and publishes the rows on the main thread. Selection lives in selectList, which the
 * adapter shares, and day headers are kept in step by multplySelect and checkMultply.
 */
package com.jalterel.catdrive.view.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.jalterel.catdrive.MyApplication;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.BaseFragment;
import com.jalterel.catdrive.core.titlebar.SimpleTitleBarClick;
import com.jalterel.catdrive.core.widget.pullable.recyclerview.MyGridlayoutManager;
import com.jalterel.catdrive.core.widget.pullable.recyclerview.PullableRecyclerView;
import com.jalterel.catdrive.customdialog.SimpleDialogClick;
import com.jalterel.catdrive.db.BeanFileDao;
import com.jalterel.catdrive.model.entity.BakDirInfo;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.ui.activity.catdisk.SelectUpDirActivity;
import com.jalterel.catdrive.ui.activity.picture.PictureUploadActivity;
import com.jalterel.catdrive.ui.receiver.NetStateBroadcastReceiver;
import com.jalterel.catdrive.util.FileCacheUtil;
import com.jalterel.catdrive.util.SyncDbUtil;
import com.jalterel.catdrive.utils.BeanFileCtTimeNameComparator;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.view.adapter.TimelineAdapter;
import com.jalterel.catdrive.view.widget.AllTextViewTitleBar;
import com.jalterel.catdrive.view.widget.dialog.NormalDialog;
import com.jalterel.catdrive.view.widget.popwindow.ChooseAlbumDirPopWindow;
import com.orhanobut.hawk.Hawk;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TimelineFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "TimelineFragment";
    /**
     * Request code for PictureUploadActivity. onActivityResult syncs the selection back only when
     * a result has this code and non-null data.
     */
    private static final int TOPICUPLOAD = 100;
    /**
     * When true, the bottom button opens the upload directory picker. setSource clears it for the
     * three share modes, so the button shares instead.
     */
    private boolean isUpload = true;
    private AllTextViewTitleBar mTitleBar;
    private TextView selectTv;
    private TextView centerTv;
    private TextView cancelTv;
    private TextView emptyTv;
    /**
     * Day string of the most recent header created while dealList builds rows. It is reset to
     * empty so the first file always gets a header.
     */
    private String bean_lastTime = "";
    /**
     * Full list from setFileList, covering all directories. The directory popup filters it and
     * never replaces it.
     */
    private List<BeanFile> mFileList = new ArrayList<>();
    private PullableRecyclerView mRecyclerView;
    /**
     * Rows shown by the adapter: day headers, file items and one trailing blank footer. Loops over
     * items therefore stop at size() - 1.
     */
    private List<BeanFile> mItemList = new ArrayList<>();
    private TimelineAdapter mAdapter;
    /**
     * Passed to the adapter constructor, so both sides work on the same selection list.
     */
    private List<BeanFile> selectList = new ArrayList<>();
    private RelativeLayout loadingLayout;
    private ChooseAlbumDirPopWindow mPopWindow;
    /**
     * Header rows only, in display order. checktimeLineSelect uses them to find each day's range.
     */
    private List<BeanFile> timelineList = new ArrayList<BeanFile>();
    private Drawable drawableRight;
    private Disposable dealDisposable;
    private String source;
    private TextView uploadTv;
    /**
     * Database entries that contains compares against, to flag local files already in the drive.
     */
    private List<BeanFile> uploadList = new ArrayList<>();
    private boolean isSelectAll = false;
    private String uploadPath = "";
    private String currentDir = "";
    /**
     * Number of files flagged as already present in upload modes. It is subtracted from picCount
     * when deciding whether everything is selected.
     */
    private int alreadyUpLoadCount = 0;
    /**
     * Size of the list last passed to dealList, with headers excluded.
     */
    private int picCount = 0;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_select_bak_photo, container, false);
        // Loads records that are not in state 1, are not directories and belong to the current
        // device serial. They are loaded once per view creation and sorted later in dealList.
        uploadList = MyApplication.getInstance().getCacheMainDao()
                .queryBuilder()
                .where(BeanFileDao.Properties.State.notEq(1),
                        BeanFileDao.Properties.Type.notEq("dir"),
                        BeanFileDao.Properties.Catsn.eq(FileManager.getCatSn()))
                .list();
        initView();
        return rootView;
    }

    @Override
    protected void HandlerDispatch(Message msg, BaseFragment fragment) {
    }

    /**
     * Attaches the item and popup listeners. It runs from setSource and needs mAdapter and
     * mPopWindow from initView. The title buttons stay disabled until dealList's onNext enables
     * them.
     */
    private void initListener() {
        topCanClick(false);
        mAdapter.setOnclickListener(mAdapter.new SimpleClickListener() {
            @Override
            public void onRightClick(View v, int position) {
                super.onRightClick(v, position);
                BeanFile file = mItemList.get(position);
                boolean fileSelect = file.isChecked();
                file.setChecked(!fileSelect);
                // The payload makes this a partial rebind of this row only.
                mAdapter.notifyItemChanged(position, "=======");
                if (file.isDate()) {
                    multplySelect(file, position);
                } else {
                    if (fileSelect) {
                        selectList.remove(file);
                    } else {
                        selectList.add(file);
                    }
                    // The BeanFile built from the formatted day serves only as a lookup key.
                    // checkMultply finds the header with indexOf, so this relies on BeanFile
                    // equality matching the header row.
                    String filePath = FileUtil.PhotoFormatTime(file.getCttime());
                    BeanFile bean = new BeanFile(filePath);
                    checkMultply(bean);
                }
                checkSelect();
                setSelectText();
            }

            @Override
            public void onClick(View v, int position) {
                super.onClick(v, position);
                BeanFile beanFile = mItemList.get(position);
                if (TextUtils.equals(beanFile.getType(), "pic")) {
                    // Collects every non-header picture, except the footer, into the shared temp
                    // list, so the viewer's position is an index into pictures only. Example: rows
                    // [header, pic A, pic B, header, video, pic C, footer] give [A, B, C], and
                    // tapping C sends position 2.
                    FileCacheUtil.listTempFiles.clear();
                    int size = mItemList.size() - 1;
                    for (int i = 0; i < size; i++) {
                        BeanFile bean = mItemList.get(i);
                        if (!bean.isDate() && TextUtils.equals(bean.getType(), "pic")) {
                            FileCacheUtil.listTempFiles.add(bean);
                        }
                    }
                    int index = FileCacheUtil.listTempFiles.indexOf(beanFile);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isUpload", isUpload);
                    bundle.putInt("position", index);
                    Intent intent = new Intent(getActivity(), PictureUploadActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, TOPICUPLOAD);
                } else {
                    onRightClick(v, position);
                }
            }
        });
        // Picking a directory always restores the title bar. The grid is rebuilt from the matching
        // part of mFileList only when a different directory is picked.
        mPopWindow.setOnClick(new ChooseAlbumDirPopWindow.onClick() {
            @Override
            public void onClick(BakDirInfo info) {
                loadingLayout.setVisibility(View.VISIBLE);
                cancelTv.setVisibility(View.VISIBLE);
                selectTv.setVisibility(View.VISIBLE);
                centerTv.setCompoundDrawables(null, null, drawableRight, null);

                LogE(currentDir + ":backinfo:" + info);
                if (!currentDir.equals(info.dirPath)) {
                    currentDir = info.dirPath;
                    centerTv.setText(currentDir);
                    List<BeanFile> tempList = new ArrayList<>();
                    for (BeanFile file : mFileList) {
                        if (file.getDir().equals(currentDir)) {
                            tempList.add(file);
                        }
                    }
                    // The buttons are disabled and the upload button is hidden until the new rows
                    // are published.
                    topCanClick(false);
                    uploadTv.setVisibility(View.GONE);
                    dealList(tempList);
                }
            }
        });
    }

    /**
     * Shows the unselect-all text when everything is selected. Otherwise the select-all label
     * depends on the mode, and an unlisted mode leaves the text unchanged.
     */
    private void setSelectText() {
        if (isSelectAll) {
            selectTv.setText(R.string.unselect_all);
        } else {
            switch (source) {
                case "upload_pic":
                case "upload_video":
                    selectTv.setText(R.string.select_all_notincatdrive);
                    break;
                case "notbackup":
                case "share_pic":
                case "share_video":
                case "share":
                case "upload_new_pic_video":
                    selectTv.setText(R.string.select_all);
                    break;
            }
        }
    }

    /**
     * Shows or hides the bottom button, recomputes isSelectAll from the counts, and puts the
     * selection count into the button text.
     */
    private void checkSelect() {
        LogE("选择=" + selectList.size() + "=总共=" + picCount + "=已上传=" + alreadyUpLoadCount);
        if (selectList.size() == 0) {
            uploadTv.setVisibility(View.GONE);
            isSelectAll = false;
        } else {
            uploadTv.setVisibility(View.VISIBLE);
            int alreadyCount = 0;
            // In upload_pic mode, selected items that are already in the drive are also counted,
            // so they are taken off the target below.
            if (source.equals("upload_pic")) {
                for (BeanFile file : selectList) {
                    if (file.isCathas()) {
                        alreadyCount++;
                    }
                }
            }
            LogE("已选择已上传的个数=" + alreadyCount);
            // Everything counts as selected when the selection size equals the files not already
            // in the drive. Example: picCount 10 with 3 already uploaded, none of those selected,
            // means 7 selected items set isSelectAll.
            if (selectList.size() == (picCount - alreadyUpLoadCount - alreadyCount)) {
                isSelectAll = true;
            } else {
                isSelectAll = false;
            }
            switch (source) {
                case "notbackup":
                    uploadTv.setText(getString(R.string.backimmediatewithcount, selectList.size()));
                    break;
                case "upload_pic":
                case "upload_video":
                case "upload_new_pic_video":
                    uploadTv.setText(getString(R.string.upload2, selectList.size()));
                    break;
                case "share_pic":
                case "share_video":
                case "share":
                    uploadTv.setText(getString(R.string.share2, selectList.size()));
                    break;
            }
        }
    }

    /**
     * Merges the selection made inside the viewer. Each picture's checked state is copied onto its
     * matching row, selectList is rebuilt for those pictures, and each affected day header is
     * recomputed once.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TOPICUPLOAD && data != null) {
            List<BeanFile> dateList = new ArrayList<>();
            // Removes all viewer pictures first, so re-adding only the checked ones leaves no
            // duplicates.
            selectList.removeAll(FileCacheUtil.listTempFiles);
            for (BeanFile file : FileCacheUtil.listTempFiles) {
                int index = mItemList.indexOf(file);
                if (index >= 0 && index < mItemList.size()) {
                    BeanFile cacheBean = mItemList.get(index);
                    cacheBean.setChecked(file.isChecked());
                }
                if (file.isChecked()) {
                    selectList.add(file);
                }
                String filePath = FileUtil.PhotoFormatTime(file.getCttime());
                BeanFile bean = new BeanFile(filePath);
                // Keeps one key per day, so checkMultply runs once per header even when many
                // pictures share a day.
                if (!dateList.contains(bean)) {
                    dateList.add(bean);
                }
            }
            for (BeanFile file : dateList) {
                checkMultply(file);
            }
            mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount(), "refresh");
            dateList.clear();
            // The temp list is cleared after use, so a later viewer launch starts from an empty
            // list.
            FileCacheUtil.listTempFiles.clear();
            checkSelect();
            // The viewer can ask for the upload to start at once. performClick runs the same path
            // as tapping the bottom button.
            if (data.getBooleanExtra("uploadClick", false)) {
                uploadTv.performClick();
            }
        }
    }

    /**
     * Binds the views, builds the adapter and popup, and sets the title bar actions. setSource and
     * initListener rely on these fields being set.
     */
    private void initView() {
        mTitleBar = (AllTextViewTitleBar) findViewById(R.id.titleBar);
        drawableRight = ContextCompat.getDrawable(MyApplication.getInstance(),
                R.mipmap.xiala);
        // Bounds must be set explicitly because setCompoundDrawables draws with the drawable's own
        // bounds rather than its intrinsic size.
        drawableRight.setBounds(0, 0, drawableRight.getIntrinsicWidth(),
                drawableRight.getIntrinsicHeight());
        mPopWindow = new ChooseAlbumDirPopWindow(getActivity());
        uploadTv = (TextView) findViewById(R.id.uploadtextview);
        uploadTv.setOnClickListener(this);
        cancelTv = mTitleBar.getCancelTv();
        centerTv = mTitleBar.getTitleTv();
        selectTv = mTitleBar.getRightTv();
        emptyTv = (TextView) findViewById(R.id.tv_empty);
        mRecyclerView = (PullableRecyclerView) findViewById(R.id.rcv);
        loadingLayout = (RelativeLayout) findViewById(R.id.loadinglayout);
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new TimelineAdapter(getActivity(), mItemList, selectList);
        mRecyclerView.setAdapter(mAdapter);
        mTitleBar.setOnClick(new SimpleTitleBarClick() {
            @Override
            public void onLeftClick() {
                super.onLeftClick();
                getActivity().finish();
            }

            @Override
            public void onRightClick() {
                super.onRightClick();
                // Toggling select-all hands the list change to the adapter, then refreshes the
                // bottom button and the title text.
                isSelectAll = !isSelectAll;
                mAdapter.setSelectAll(isSelectAll);
                checkSelect();
                setSelectText();
            }

            @Override
            public void onDoubleClick() {
                super.onDoubleClick();
                mRecyclerView.doubleClick2Position(0);
            }

            @Override
            public void onCenterClick() {
                super.onCenterClick();
                // The video mode and the mixed new-media mode have no directory popup.
                if (source.equals("upload_video") || source.equals("upload_new_pic_video")) {
                    return;
                }
                if (mPopWindow.isShowing()) {
                    disiPopwindow();
                } else {
                    cancelTv.setVisibility(View.GONE);
                    selectTv.setVisibility(View.GONE);
                    centerTv.setCompoundDrawables(null, null, null, null);
                    // The popup height is taken from the empty-text view, whose getHeight is 0
                    // until it has been laid out.
                    mPopWindow.setHeight(emptyTv.getHeight());
                    mRecyclerView.stopScroll();
                    mPopWindow.showAsDropDown(mTitleBar);
                }
            }
        });
    }

    /**
     * Sets the mode before any list is loaded. It chooses upload or share, passes the mode to the
     * adapter, sets the title texts, and finally attaches the listeners.
     */
    public void setSource(String flag, String path) {
        // A null or empty flag becomes "", so the string switches below get a non-null value. A
        // switch on a null String throws NullPointerException.
        if (TextUtils.isEmpty(flag)) {
            flag = "";
        }
        if (flag.equals("share") || flag.equals("share_pic") || flag.equals("share_video")) {
            isUpload = false;
        }
        source = flag;
        mAdapter.setSource(source);
        uploadPath = path;
        // Maps the mode string to an index so that modes sharing a title layout are grouped. An
        // unknown mode stays at -1 and leaves the title untouched.
        int index = -1;
        switch (source) {
            case "upload_new_pic_video":
                index = 0;
                break;
            case "upload_pic":
                index = 1;
                break;
            case "upload_video":
                index = 2;
                break;
            case "share_pic":
                index = 3;
                break;
            case "share_video":
                index = 4;
                break;
            case "share":
                index = 5;
                break;
            case "notbackup":
                index = 6;
                break;
        }
        switch (index) {
            case 0:
                selectTv.setText(R.string.select_all);
                centerTv.setText(R.string.upload_new_image_video);
                centerTv.setCompoundDrawables(null, null, null, null);
                break;
            case 2:
                selectTv.setText(R.string.select_all_notincatdrive);
                centerTv.setText(R.string.phone_video);
                centerTv.setCompoundDrawables(null, null, null, null);
                break;
            case 4:
                selectTv.setText(R.string.select_all);
                centerTv.setText(R.string.phone_video);
                centerTv.setCompoundDrawables(null, null, null, null);
                break;
            // Modes with a directory popup show the drop-down arrow beside the title.
            case 1:
                centerTv.setCompoundDrawables(null, null, drawableRight, null);
                selectTv.setText(R.string.select_all_notincatdrive);
                centerTv.setText(R.string.uploadto_dir);
                break;
            case 3:
                centerTv.setCompoundDrawables(null, null, drawableRight, null);
                selectTv.setText(R.string.select_all);
                centerTv.setText(R.string.uploadto_dir);
                break;
            case 5:
                centerTv.setCompoundDrawables(null, null, drawableRight, null);
                selectTv.setText(R.string.select_all);
                break;
            case 6:
                centerTv.setCompoundDrawables(null, null, drawableRight, null);
                selectTv.setText(R.string.select_all);
                break;
        }
        initListener();
    }

    /**
     * Gives the popup its directory lists, then builds rows from the full list. source must
     * already be set, because both dealList and the popup use it.
     */
    public void setFileList(List<BeanFile> list, List<BakDirInfo> mUploadDirList, List<BakDirInfo> mWeiXinDirList) {
        if (mPopWindow != null)
            mPopWindow.initData(source, mUploadDirList, mWeiXinDirList);
        mFileList = list;
        uploadTv.setVisibility(View.GONE);
        dealList(mFileList);
    }

    @Override
    public void onDestroy() {
        // Disposes any pending row build so it does not deliver to a destroyed view.
        super.onDestroy();
        CommonUtil.unSubscribeRxJava(dealDisposable);
    }

    /**
     * @param mList 需要处理的列表
     */
    private void dealList(final List<BeanFile> mList) {
        // Resets all row, selection and count state synchronously, before the background build
        // starts, so stale rows disappear at once.
        mItemList.clear();
        mAdapter.notifyClearAlldata();
        timelineList.clear();
        selectList.clear();
        isSelectAll = false;
        setSelectText();
        bean_lastTime = "";
        alreadyUpLoadCount = 0;
        picCount = mList.size();
        // contains resumes from forIndex, so each build must start it at the beginning of
        // uploadList.
        forIndex = 0;
        final List<BeanFile> simpleList = new ArrayList<>();
        final List<BeanFile> dateList = new ArrayList<>();
        // Emits the number of input files, or 0 when there are none. onNext uses 0 to show the
        // empty view.
        Observable.create((ObservableOnSubscribe<Integer>) e -> {
            if (mList.isEmpty()) {
                e.onNext(0);
            } else {
                // Both lists are sorted with the same comparator, so contains can walk uploadList
                // with a cursor that only moves forward.
                Collections.sort(mList, new BeanFileCtTimeNameComparator());
                Collections.sort(uploadList, new BeanFileCtTimeNameComparator());

                SimpleDateFormat dateFormat = new SimpleDateFormat(MyApplication.getInstance().getString(R.string.yearmonthday));
                for (BeanFile bean : mList) {
                    try {
                        // Drops entries whose path is not a regular file, so they get no row.
                        File file = new File(bean.getPath());
                        if (!file.isFile()) {
                            continue;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        continue;
                    }
                    // Rows hold clones, so flags set here, such as cathas, do not change the
                    // caller's objects.
                    BeanFile item = bean.clone();
                    long ctime = bean.getCtRealTime();
                    // Ten digits means the time is in seconds. Converting it to milliseconds gives
                    // the formatter one unit. Example: 1500000000 becomes 1500000000000.
                    if (String.valueOf(ctime).length() == 10) {
                        ctime = ctime * 1000;
                    }
                    String date = dateFormat.format(ctime);
                    // A header is added whenever the day string changes. Each header therefore
                    // groups consecutive files of one day in sorted order.
                    if (!date.equals(bean_lastTime)) {
                        bean_lastTime = date;
                        BeanFile fileTime = new BeanFile();
                        fileTime.setDate(true);
                        fileTime.setPath(date);
                        fileTime.setCttime(ctime);
                        simpleList.add(fileTime);
                        dateList.add(fileTime);
                    }
                    if ((source.equals("upload_pic") || source.equals("upload_video"))
                            && contains(uploadList, item)) {
                        alreadyUpLoadCount++;
                        item.setCathas(true);
                    }
                    simpleList.add(item);
                }
                // Adds a blank trailing row as a footer. The index loops, the span lookup and the
                // viewer list all skip this last position.
                simpleList.add(new BeanFile());
                e.onNext(mList.size());
            }
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Disposes a build still running from an earlier dealList call, so only
                        // the latest call fills the rows.
                        CommonUtil.unSubscribeRxJava(dealDisposable);
                        dealDisposable = d;
                    }

                    @Override
                    public void onNext(Integer item) {
                        // The lists filled on the IO thread are read only here, after emission, on
                        // the main thread.
                        mItemList.addAll(simpleList);
                        timelineList.addAll(dateList);
                        if (item == 0) {
                            emptyTv.setVisibility(View.VISIBLE);
                            // With no files, bottom padding of common_height is added under the
                            // empty view. With files, the grid layout manager is installed
                            // instead.
                            mRecyclerView.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.common_height));
                        } else {
                            emptyTv.setVisibility(View.GONE);
                            mRecyclerView.setPadding(0, 0, 0, 0);
                            setLayoutManager();
                        }
                        loadingLayout.setVisibility(View.GONE);
                        mAdapter.setPhotoSize(item);
                        mAdapter.notifyAllData();
                        topCanClick(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Cursor into uploadList, kept across contains calls within one build.
     */
    int forIndex = 0;

    /**
     * Tells whether newFile matches a database entry, scanning uploadList from forIndex. Videos
     * match on equal size plus either an equal name or the stored name without extension
     * containing the new one. Pictures match on equal size and cttimes that
     * SyncDbUtil.isPicCttimeSame accepts. The scan passes over entries whose cttime is greater
     * than the file's and moves forIndex past them. It stops at the first entry that is not later,
     * leaving it for the next file, and a match moves the cursor past the matched entry.
     */
    public boolean contains(List<BeanFile> uploadList, BeanFile newFile) {
        boolean b = false;
        for (int i = forIndex; i < uploadList.size(); i++) {
            BeanFile bean = uploadList.get(i);
            String oldtype = bean.getType();
            String newtype = newFile.getType();
            if (oldtype.equals("video") && newtype.equals("video")) {
                long oldSize = bean.getSize();
                long newSize = newFile.getSize();
                String name_old = bean.getName();
                String name_new = newFile.getName();
                if (oldSize == newSize && (TextUtils.equals(name_new, name_old) || FileUtil.getFileNameNoEx(name_old)
                        .contains(FileUtil.getFileNameNoEx(name_new)))) {
                    b = true;
                    forIndex++;
                    break;
                } else if (newFile.getCttime() >= bean.getCttime()) {
                    break;
                }
            } else if (oldtype.equals("pic") && newtype.equals("pic")) {
                long oldCatcTime = bean.getCttime();
                long oldSize = bean.getSize();
                long newCatcTime = newFile.getCttime();
                long newSize = newFile.getSize();
                if (SyncDbUtil.isPicCttimeSame(oldCatcTime, newCatcTime) && oldSize == newSize) {
                    b = true;
                    forIndex++;
                    break;
                } else if (newFile.getCttime() >= bean.getCttime()) {
                    break;
                }
            }
            // Also covers entries of a different type, which are skipped only when they are later
            // than the file. Example: with the cursor at an entry with cttime 300 and a file of
            // another type with cttime 200, the test 200 >= 300 fails and forIndex moves to the
            // next entry.
            if (newFile.getCttime() >= bean.getCttime()) {
                break;
            }
            forIndex++;
        }
        return b;
    }

    /**
     * Applies a header's new checked state to the rows after it while their formatted day equals
     * the header's path. It stops at the first row of another day or just before the footer.
     */
    private void multplySelect(final BeanFile beanDate, final int postion) {
        // 如果不是最后一个
        if (postion < mItemList.size() - 1) {
            boolean isSelect = beanDate.isChecked();
            String time = beanDate.getPath();
            SimpleDateFormat format = new SimpleDateFormat(MyApplication.getInstance().getString(R.string.yearmonthday));
            for (int i = postion + 1; i < mItemList.size() - 1; i++) {
                BeanFile bean = mItemList.get(i);
                long ctime = bean.getCttime();
                if (String.valueOf(ctime).length() == 10) {
                    ctime = ctime * 1000;
                }
                String itemTime = format.format(ctime);
                if (time.equals(itemTime)) {
                    if (isSelect) {
                        // Only rows that were unchecked are added, so this path never puts a
                        // duplicate into selectList.
                        if (!bean.isChecked()) {
                            bean.setChecked(true);
                            selectList.add(bean);
                        }
                    } else {
                        bean.setChecked(false);
                        selectList.remove(bean);
                    }
                } else {
                    break;
                }
            }
            mAdapter.notifyAllData();
        }
    }

    /**
     * 判断当前选中的图片是否需要修改时间清单
     *
     * @param bean_date
     */
    private void checkMultply(BeanFile bean_date) {
        // Checks the header when every following row of its day is checked, and clears it
        // otherwise. A day with no rows gives 0 == 0, so its header is checked.
        int index_date = mItemList.indexOf(bean_date);
        if (index_date >= 0) {
            BeanFile bean = mItemList.get(index_date);
            int selectCount = 0;
            int sumCount = 0;
            String time_date = bean_date.getPath();
            SimpleDateFormat format = new SimpleDateFormat(MyApplication.getInstance().getString(R.string.yearmonthday));
            // Counts the day's rows, stopping at the first row of another day or before the
            // footer. Example: a header followed by three same-day rows, two of them checked,
            // gives sumCount 3 and selectCount 2, so the header is cleared.
            for (int i = index_date + 1; i < mItemList.size() - 1; i++) {
                BeanFile item = mItemList.get(i);
                long ctime = item.getCttime();
                if (String.valueOf(ctime).length() == 10) {
                    ctime = ctime * 1000;
                }
                String itemTime = format.format(ctime);
                if (time_date.equals(itemTime)) {
                    sumCount++;
                    if (item.isChecked()) {
                        selectCount++;
                    }
                } else {
                    break;
                }
            }
            if (sumCount == selectCount) {
                bean.setChecked(true);
            } else {
                bean.setChecked(false);
            }
            mAdapter.notifyItemChanged(index_date, "==========");
        }
    }

    /**
     * Acts only in upload_pic mode with select-all on. Each header is checked exactly when every
     * row up to the next header is checked, or up to the footer for the last header.
     */
    private void checktimeLineSelect() {
        if (source.equals("upload_pic")) {
            if (isSelectAll) {
                int mitemSize = mItemList.size();
                int size = timelineList.size();
                for (int i = 0; i < size; i++) {
                    BeanFile bean = timelineList.get(i);
                    int index = mItemList.indexOf(bean);
                    if (index < 0 || index > mitemSize - 1) {
                        continue;
                    }
                    BeanFile dateBean = mItemList.get(index);
                    if (i == size - 1) {
                        boolean isSelect = true;
                        for (int j = index + 1; j < mitemSize - 1; j++) {
                            BeanFile picBean = mItemList.get(j);
                            if (!picBean.isChecked()) {
                                isSelect = false;
                                break;
                            }
                        }
                        dateBean.setChecked(isSelect);
                    } else {
                        BeanFile bean2 = timelineList.get(i + 1);
                        int index2 = mItemList.indexOf(bean2);
                        // Skips a header whose next header is missing from the rows or comes
                        // before it.
                        if (index2 < 0 || index2 > mitemSize - 1 || index2 < index) {
                            continue;
                        }
                        boolean isSelect = true;
                        for (int j = index + 1; j < index2; j++) {
                            BeanFile picBean = mItemList.get(j);
                            if (!picBean.isChecked()) {
                                isSelect = false;
                                break;
                            }
                        }
                        dateBean.setChecked(isSelect);
                    }
                }
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        switch (v.getId()) {
            case R.id.uploadtextview:
                if (isUpload) {
                    Intent start = new Intent(getActivity(), SelectUpDirActivity.class);
                    start.putExtra("flag", "choosuploadDir");
                    start.putExtra("dir", "/");
                    // Cleared first, so the picker sees only the current selection.
                    FileCacheUtil.intentTempFile.clear();
                    FileCacheUtil.intentTempFile.addAll(selectList);
                    startActivity(start);
                } else {
                    startShareUpload();
                }
                break;
        }
    }

    private void startShareUpload() {
        // On mobile data without saved consent, a dialog asks first. Confirming stores the consent
        // in Hawk, so the dialog is skipped after that, and then shares.
        if (NetStateBroadcastReceiver.isTraffic && !Hawk.get("switch_up_download_with_flow", false)) {
            final NormalDialog dialog = new NormalDialog(getActivity());
            dialog.setContentTvText(R.string.up_download_with_3G);
            dialog.show();
            dialog.setDialogClick(new SimpleDialogClick() {
                @Override
                public void onSure(String etFile) {
                    Hawk.put("switch_up_download_with_flow", true);
                    startShare();
                }
            });
        } else {
            startShare();
        }
    }

    private void startShare() {
        // Closes the host activity after starting the share.
        CommonUtil.StartShare(selectList);
        getActivity().finish();
    }

    private String getUploadPath() {
        return uploadPath;
    }

    /**
     * Closes an open popup and restores the title bar before passing the back press to the
     * activity.
     */
    public void back() {
        if (mPopWindow.isShowing()) {
            disiPopwindow();
        }
        getActivity().onBackPressed();
    }

    /**
     * Dismisses the popup and brings back the title buttons and arrow that onCenterClick hid.
     */
    private void disiPopwindow() {
        mPopWindow.dismiss();
        cancelTv.setVisibility(View.VISIBLE);
        selectTv.setVisibility(View.VISIBLE);
        centerTv.setCompoundDrawables(null, null, drawableRight, null);
    }

    private void setLayoutManager() {
        MyGridlayoutManager manager = new MyGridlayoutManager(getActivity(), 4);
        // The first row, header rows and the footer take all four columns, and file rows take one.
        // Example: [header, a, b, c, d, e, header, f, footer] puts a to d on one line and e alone
        // on the next, before the second header.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int spanSize = 1;
                if (position == 0 || position == mItemList.size() - 1) {
                    spanSize = 4;
                } else if (position <= mItemList.size()) {
                    spanSize = mItemList.get(position).isDate() ? 4 : 1;
                }
                return spanSize;
            }
        });
        mRecyclerView.setLayoutManager(manager);
    }

    /**
     * Turns the cancel and select-all title buttons on or off. They are off while rows are
     * rebuilt, and dealList's onNext turns them back on.
     */
    private void topCanClick(boolean canClick) {
        cancelTv.setClickable(canClick);
        selectTv.setClickable(canClick);
    }
}
