/*
 * Shows a text book from a remote file service as a paged reader, downloading the file first
 * unless a complete local copy already exists. initData reads the intent extras, wires the views
 * to a PageLoader obtained from the PageView, and registers callbacks so chapter, page and
 * load-error events from the loader update the catalogue drawer and the chapter seek bar. A bottom
 * menu switches among three modes (chapter, brightness, font size), and the shared pre/next
 * buttons act on whichever mode settingMode holds. Brightness and text-size choices are saved
 * through ReadSettingManager. A "more" dialog forwards share, save, delete and similar actions to
 * CatDriveMoreService.
 */
package com.jalterel.catdrive.textreader;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalterel.catdrive.core.adapter.JacenRecylerViewAdapter;
import com.jalterel.catdrive.core.adapter.OnItemClickListener;
import com.jalterel.catdrive.core.base.BaseNormalActivity;
import com.jalterel.catdrive.core.di.component.AppComponent;
import com.jalterel.catdrive.core.http.Api;
import com.jalterel.catdrive.core.http.HttpManager;
import com.jalterel.catdrive.core.http.download.DownloadListener;
import com.jalterel.catdrive.core.http.vo.FileInfo;
import com.jalterel.catdrive.core.util.JacenFileUtils;
import com.jalterel.catdrive.core.util.JacenUtils;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.core.util.TimeUtils;
import com.jalterel.catdrive.customdialog.CatDriveMoreDialog;
import com.jalterel.catdrive.router.ARouterUtils;
import com.jalterel.catdrive.router.CatDriveMoreService;
import com.jalterel.catdrive.sensors.SensorsUtils;
import com.jalterel.catdrive.textreader.adapter.TextCatalogueItemImpl;
import com.jalterel.catdrive.textreader.bean.CollBookBean;
import com.jalterel.catdrive.textreader.page.PageLoader;
import com.jalterel.catdrive.textreader.page.PageView;
import com.jalterel.catdrive.textreader.page.TxtChapter;
import com.jalterel.catdrive.textreader.utils.BrightnessUtils;
import com.jalterel.catdrive.textreader.utils.ReadSettingManager;
import com.jalterel.catdrive.textreader.utils.ScreenUtils;
import com.jalterel.catdrive.textreader.utils.StatusBarUtils;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;


/**
 * Registered with ARouter under this path. The caller supplies the extras textUrl, textTitle,
 * textSize, beanFileString and flag, which initData reads.
 */
@Route(path = "/textreader/TextReadActivity")
public class TextReadActivity extends BaseNormalActivity implements OnItemClickListener, CatDriveMoreDialog.OnClickListener {

    @BindView(com.jalterel.catdrive.R.mipmap.au)
    ImageView appBack;
    @BindView(com.jalterel.catdrive.R.mipmap.az)
    TextView appTitle;
    @BindView(com.jalterel.catdrive.R.mipmap.cr)
    DrawerLayout readDlSlide;
    @BindView(com.jalterel.catdrive.R.mipmap.device_tv)
    RecyclerView rvReadCategory;
    @BindView(com.jalterel.catdrive.R.mipmap.at)
    LinearLayout mAppLayout;
    @BindView(com.jalterel.catdrive.R.mipmap.countrycode_down)
    PageView pvReadPage;
    @BindView(com.jalterel.catdrive.R.mipmap.cv)
    TextView readTvCategory;
    @BindView(com.jalterel.catdrive.R.mipmap.default_album)
    TextView readTvSetting;
    @BindView(com.jalterel.catdrive.R.mipmap.dakai)
    TextView readTvPagePercent;
    @BindView(com.jalterel.catdrive.R.mipmap.cz)
    TextView readTvLightMode;
    @BindView(com.jalterel.catdrive.R.mipmap.cy)
    TextView readTvFontMode;
    @BindView(com.jalterel.catdrive.R.mipmap.dashipin)
    TextView readTvPageTip;
    @BindView(com.jalterel.catdrive.R.mipmap.cu)
    LinearLayout readLlBottomMenu;
    @BindView(com.jalterel.catdrive.R.mipmap.cundaowode)
    SeekBar readSbChapterProgress;
    @BindView(com.jalterel.catdrive.R.mipmap.de)
    TextView readTvPreChapter;
    @BindView(com.jalterel.catdrive.R.mipmap.da)
    TextView readTvNextChapter;
    @BindView(R.mipmap.cd_icon_more_detail)
    TextView mTxtTitleTV;
    @BindView(com.jalterel.catdrive.R.mipmap.catsorder_name)
    ImageView mTextReaderLightPreIV;
    @BindView(com.jalterel.catdrive.R.mipmap.catpluslist_color_black)
    ImageView mTextReaderLightNextIV;
    @BindView(com.jalterel.catdrive.R.mipmap.catsorder_name_white)
    SeekBar mTextReaderLightProgressSB;
    @BindView(com.jalterel.catdrive.R.mipmap.catvideo_list_play_white)
    CheckBox mTextReaderLightSystemCB;
    @BindView(com.jalterel.catdrive.R.mipmap.catlist_color_black)
    ImageView mTextReaderFontPreIV;
    @BindView(com.jalterel.catdrive.R.mipmap.cathas)
    ImageView mTextReaderFontNextIV;
    @BindView(com.jalterel.catdrive.R.mipmap.catlist_color_white)
    SeekBar mTextReaderFontProgressSB;
    @BindView(com.jalterel.catdrive.R.mipmap.catvideo_list_white)
    ProgressBar mTextReaderProgressPB;
    @BindView(com.jalterel.catdrive.R.mipmap.catphotowall_wall)
    CheckBox mTextReaderFontSystemCB;
    @BindView(com.jalterel.catdrive.R.mipmap.catsorder_time_white)
    LinearLayout mTextReaderLightSelectorLL;
    @BindView(com.jalterel.catdrive.R.mipmap.catvideo_suolvetu_white)
    LinearLayout mTextReaderProgressTipLL;
    @BindView(com.jalterel.catdrive.R.mipmap.catphotowall_photonail)
    LinearLayout mTextReaderFontSelectorLL;
    @BindView(com.jalterel.catdrive.R.mipmap.catdriveprepare_centerbg)
    LinearLayout mTextReaderChapterSelectorLL;
    /**
     * Controls whether hideSystemBar and showSystemBar also touch the navigation bar. It starts
     * false and initData sets it true partway through.
     */
    private boolean isFullScreen = false;
    private Animation mTopInAnim;
    private Animation mTopOutAnim;
    private Animation mBottomInAnim;
    private Animation mBottomOutAnim;
    /**
     * Chapter list shared by the catalogue adapter and setCategorySelect. onCategoryFinish
     * replaces its contents, so the seek bar progress and the drawer positions both index into it.
     */
    public ArrayList<TxtChapter> mTxtChapters = new ArrayList<>();
    /**
     * Remote path of the book. It is the key for the download URL and the source of the local
     * cache file name.
     */
    private String textUrl = "";
    private String textTitle = "";
    /**
     * Expected byte length of the book. A cached file is opened only when its length equals this
     * value; the default is 0 when the extra is missing.
     */
    private long textSize = 0L;
    private PowerManager.WakeLock mWakeLock;

    /**
     * Brightness-mode, brightness and auto-adjust setting URIs, watched by mBrightObserver and
     * compared against the URI it receives to decide what changed.
     */
    private final Uri BRIGHTNESS_MODE_URI =
            Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS_MODE);
    private final Uri BRIGHTNESS_URI =
            Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
    private final Uri BRIGHTNESS_ADJ_URI =
            Settings.System.getUriFor("screen_auto_brightness_adj");
    /**
     * Guards the content observer against double registration and double unregistration.
     */
    private boolean isRegistered = false;

    private PageLoader mPageLoader;
    private LinearLayoutManager linearLayoutManager;
    JacenRecylerViewAdapter<TxtChapter> mAdapter;
    /**
     * Current bottom-menu mode: 0 for chapter navigation, or the view id of the light or font tab
     * set by showReadDialogSetting. settingPreNext branches on it.
     */
    private int settingMode = 0;
    private String beanFileString;
    /**
     * Action dialog whose type is chosen from flag in initData; its callbacks are the On* methods
     * at the end of the class.
     */
    private CatDriveMoreDialog catDriveMoreDialog;
    private String flag = "";
    /**
     * Set once a download completes, so a later load error reports chapterError instead of
     * starting yet another download.
     */
    private boolean isBookDownloaded = false;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_read;
    }

    public final static String EXTRA_COLL_BOOK = "extra_coll_book";

    CollBookBean mCollBook = new CollBookBean();
    public final static String EXTRA_IS_COLLECTED = "extra_is_collected";
    /**
     * Uptime when reading started; onDestroy subtracts it to report the reading duration.
     */
    private long startReadTime = 0;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Missing string extras come back as null here and replace the "" defaults. flag is
        // compared with TextUtils.equals, which tolerates null.
        textUrl = getIntent().getStringExtra("textUrl");
        textTitle = getIntent().getStringExtra("textTitle");
        textSize = getIntent().getLongExtra("textSize", 0L);
        beanFileString = getIntent().getStringExtra("beanFileString");
        flag = getIntent().getStringExtra("flag");

        // The book id starts as the remote path. It is replaced by a local file path before the
        // book is opened, either the cache path below or the downloaded file's path.
        mCollBook.set_id(textUrl);
        mCollBook.setTitle(textTitle);
        mCollBook.setLocal(true);

        appTitle.setText(mCollBook.getTitle());
        mTxtTitleTV.setText(mCollBook.getTitle());
        // The loader must exist before the listeners further down are attached and before the book
        // is opened.
        mPageLoader = pvReadPage.getPageLoader(true);
        // The catalogue drawer cannot be swiped open; it is opened only from the category button
        // and closed in code.
        readDlSlide.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // The adapter renders items through delegates keyed by view type; type 0 uses the
        // catalogue item layout.
        SparseArray delegateSparseArray = new SparseArray<>();
        delegateSparseArray.put(0, new TextCatalogueItemImpl());
        mAdapter = new JacenRecylerViewAdapter<>(this, mTxtChapters, delegateSparseArray);
        linearLayoutManager = new LinearLayoutManager(this);
        rvReadCategory.setLayoutManager(linearLayoutManager);
        rvReadCategory.setAdapter(mAdapter);
        mAdapter.setClickListener(this);
        int virtualBarHeigh = StatusBarUtils.getVirtualBarHeigh(this);
        // Pads the bottom menu by the virtual navigation bar height so its controls are not
        // covered by that bar.
        readLlBottomMenu.setPadding(0, 0, 0, virtualBarHeigh);
        // isFullScreen is still false at this point, so only the status bar is hidden here. The
        // posted call below runs after it becomes true and also hides the navigation bar.
        hideSystemBar();
        mWakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(
                PowerManager.SCREEN_DIM_WAKE_LOCK, TAG);

        // Both seek bars use a 0–255 range. For the font bar the value is passed straight to
        // setTextSize, with a floor of 10 applied elsewhere.
        mTextReaderLightProgressSB.setMax(255);
        mTextReaderLightSystemCB.setChecked(ReadSettingManager.getInstance().isBrightnessAuto());
        mTextReaderLightProgressSB.setProgress(ReadSettingManager.getInstance().getBrightness());
        mTextReaderFontProgressSB.setMax(255);
        mTextReaderFontSystemCB.setChecked(ReadSettingManager.getInstance().isDefaultTextSize());

        catDriveMoreDialog = new CatDriveMoreDialog(this);
        catDriveMoreDialog.setListener(this);
        // flag selects the dialog variant: "share" and "phone" each get their own type, and
        // anything else, including null, gets the default type.
        if (TextUtils.equals(flag, "share")) {
            catDriveMoreDialog.setDialogType(245);
        } else if (TextUtils.equals(flag, "phone")) {
            catDriveMoreDialog.setDialogType(200);
        } else {
            catDriveMoreDialog.setDialogType(243);
        }

        initTopMenu();

        // uptimeMillis excludes deep sleep, so the reported duration does not count time the
        // device was asleep.
        startReadTime = SystemClock.uptimeMillis();

        // Battery and clock broadcasts feed the page footer; onDestroy unregisters this receiver.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        registerReceiver(mReceiver, intentFilter);

        isFullScreen = true;

        // With auto brightness on, the current system brightness is applied to the window;
        // otherwise the saved manual level is applied.
        if (ReadSettingManager.getInstance().isBrightnessAuto()) {
            BrightnessUtils.setBrightness(TextReadActivity.this, BrightnessUtils.getScreenBrightness(TextReadActivity.this));
        } else {
            BrightnessUtils.setBrightness(TextReadActivity.this, ReadSettingManager.getInstance().getBrightness());
        }
        // Posting defers the call until the page view has been attached and laid out.
        pvReadPage.post(new Runnable() {
            @Override
            public void run() {
                hideSystemBar();
            }
        });
        // The listener is attached before openBook or loadTxtBook runs, so no loader callback from
        // opening the book is missed.
        mPageLoader.setOnPageChangeListener(new PageLoader.OnPageChangeListener() {
            @Override
            public void onChapterChange(int pos) {
                setCategorySelect(pos);
            }

            @Override
            public void onLoadChapter(List<TxtChapter> chapters, int pos) {
                // Syncs the drawer selection and seek bar to the loader's current chapter rather
                // than the pos argument.
                setCategorySelect(mPageLoader.getChapterPos());

                // For these page statuses the chapter seek bar is disabled; only onCategoryFinish
                // enables it again.
                if (mPageLoader.getPageStatus() == 1
                        || mPageLoader.getPageStatus() == 5
                        || mPageLoader.getPageStatus() == 3) {

                    readSbChapterProgress.setEnabled(false);
                }
                readTvPageTip.setVisibility(View.GONE);
            }

            @Override
            public void onCategoryFinish(List<TxtChapter> chapters) {
                // Copies the loader's list into the shared field so setCategorySelect marks the
                // same objects the adapter shows.
                mTxtChapters.clear();
                mTxtChapters.addAll(chapters);
                mAdapter.updateList(chapters);
                readSbChapterProgress.setEnabled(true);
                // The maximum is the last chapter index, so progress maps one-to-one onto
                // chapters; with 12 chapters the bar runs 0–11.
                readSbChapterProgress.setMax(chapters.size() - 1);
            }

            @Override
            public void onPageCountChange(int count) {
            }

            @Override
            public void onPageChange(int pos) {
            }

            @Override
            public void onBookLoadError() {
                // A load failure of a cached book falls back to downloading it again. A freshly
                // downloaded book that fails reports the error instead.
                if (isBookDownloaded) {
                    mPageLoader.chapterError();
                } else {
                    loadTxtBook(mCollBook);
                }
            }
        });
        // Open the cached copy when it is already fully downloaded, otherwise fetch it
        String localPath = TextReaderFileManager.downloadDirectory + mCollBook.get_id()
                .substring(mCollBook.get_id().lastIndexOf("/") + 1);
        File file = new File(localPath);
        // A partial or stale file whose length differs from textSize is not trusted and is
        // downloaded again.
        if (file.exists() && file.length() == textSize) {
            mCollBook.set_id(localPath);
            mPageLoader.openBook(mCollBook);
            // Records the file with the service only once the book is actually being opened, in
            // the same way as after a download completes.
            ARouterUtils.startService(CatDriveMoreService.class).toRecordFile(beanFileString);
        } else {
            loadTxtBook(mCollBook);
        }
        readSbChapterProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress also changes when setCategorySelect moves the bar from code, so the tip
                // is shown only while the bottom menu is on screen.
                if (readLlBottomMenu.getVisibility() == View.VISIBLE) {
                    readTvPageTip.setText(mAdapter.getData(progress).getTitle());
                    // Integer math keeps one decimal. With progress 3 and max 9: 3*1000/9 = 333,
                    // and 333/10f gives "33.3%".
                    readTvPagePercent.setText((progress * 1000 / readSbChapterProgress.getMax()) / 10f + "%");
                    mTextReaderProgressTipLL.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int pos = readSbChapterProgress.getProgress();
                // Jumps only when the released position differs from the loader's current chapter,
                // which avoids reloading the chapter already shown.
                if (pos != mPageLoader.getChapterPos()) {
                    mPageLoader.skipToChapter(pos);
                }
                mTextReaderProgressTipLL.setVisibility(View.GONE);
            }
        });
        pvReadPage.setTouchListener(new PageView.TouchListener() {
            @Override
            public boolean onTouch() {
                // hideReadMenu returns true when it closed a visible menu. That touch is then
                // consumed instead of turning a page.
                return !hideReadMenu();
            }

            @Override
            public void center() {
                toggleMenu(true);
            }

            @Override
            public boolean prePage() {
                // Returning true lets every previous/next page turn proceed.
                return true;
            }

            @Override
            public boolean nextPage() {
                return true;
            }

            @Override
            public void cancel() {
            }
        });

        mTextReaderLightProgressSB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                // Dragging the slider leaves auto mode. Unchecking fires the checkbox listener,
                // which applies the slider value before the line below applies it again and saves
                // it.
                if (mTextReaderLightSystemCB.isChecked()) {
                    mTextReaderLightSystemCB.setChecked(false);
                }
                BrightnessUtils.setBrightness(mActivity, progress);
                ReadSettingManager.getInstance().setBrightness(progress);
            }
        });

        mTextReaderLightSystemCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Checked applies the system's current brightness; unchecked returns to the
                // slider's manual value. The choice is persisted either way.
                if (isChecked) {
                    BrightnessUtils.setBrightness(mActivity, BrightnessUtils.getScreenBrightness(mActivity));
                } else {
                    BrightnessUtils.setBrightness(mActivity, mTextReaderLightProgressSB.getProgress());
                }

                ReadSettingManager.getInstance().setAutoBrightness(isChecked);
            }
        });

        mTextReaderFontSystemCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The default size is 16dp converted to pixels; on a 3x density screen the loader
                // and slider both get 48.
                if (isChecked) {
                    int defaultSize = ScreenUtils.dpToPx(16);
                    mPageLoader.setTextSize(defaultSize);
                    mTextReaderFontProgressSB.setProgress(defaultSize);
                }
                ReadSettingManager.getInstance().setDefaultTextSize(isChecked);
            }
        });

        mTextReaderFontProgressSB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                // A manual size leaves default mode. The checkbox listener then only records
                // default=false, because its reset branch runs only when checked.
                if (mTextReaderFontSystemCB.isChecked()) {
                    mTextReaderFontSystemCB.setChecked(false);
                }
                // Never go below the minimum text size of 10
                int textSize = progress >= 10 ? progress : 10;

                mPageLoader.setTextSize(textSize);
            }
        });
    }

    /**
     * The parameter is the same bean held in the field; onComplete rewrites its id to the
     * downloaded file before opening it.
     */
    private void loadTxtBook(CollBookBean mCollBook) {
        // The download is keyed by the URL built from textUrl; onDestroy rebuilds the same URL to
        // unsubscribe. The two match only while the Api session and serial values are unchanged.
        HttpManager.getInstance().downLoad(getDownLoadUrl(textUrl),
                TextReaderFileManager.downloadDirectory, new DownloadListener() {
                    @Override
                    public void onStart(FileInfo info) {
                        mTextReaderProgressPB.setVisibility(View.VISIBLE);
                        // Logs the start timestamp; onComplete logs a matching end timestamp.
                        LogUtils.i(TAG, "开始下载 = " + System.currentTimeMillis());
                    }

                    @Override
                    public void onUpdate(FileInfo info) {
                        LogUtils.i(TAG, info.toString());
                    }

                    @Override
                    public void onStop(FileInfo info) {
                        mTextReaderProgressPB.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete(FileInfo info) {
                        LogUtils.i(TAG, "结束下载 = " + System.currentTimeMillis());
                        // The downloaded file's directory and name become the id the loader opens.
                        mCollBook.set_id(info.getPath() + "/" + info.getName());
                        // Must be set before openBook, so an error raised while opening the fresh
                        // file goes to chapterError instead of downloading again.
                        isBookDownloaded = true;
                        mPageLoader.openBook(mCollBook);
                        mTextReaderProgressPB.setVisibility(View.GONE);
                        ARouterUtils.startService(CatDriveMoreService.class).toRecordFile(beanFileString);
                    }


                    @Override
                    public void onCancel(FileInfo info) {
                        mTextReaderProgressPB.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(FileInfo info, String errorMsg) {
                        LogUtils.e(TAG, "errorMsg = " + errorMsg);
                        mTextReaderProgressPB.setVisibility(View.GONE);
                        // The error page is shown one second later rather than immediately.
                        new Handler().postDelayed(() -> mPageLoader.chapterError(), 1000);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Acquired on every resume and released on every pause, so the dim wake lock is held only
        // while the reader is in the foreground.
        mWakeLock.acquire();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWakeLock.release();
        // The reading position is saved each time the screen leaves the foreground, not only on
        // destroy.
        mPageLoader.saveRecord();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPageLoader.closeBook();
        unregisterReceiver(mReceiver);
        // Stops delivery of download callbacks for this book once the activity is gone.
        HttpManager.getInstance().unSubscrible(getDownLoadUrl(textUrl));
        // Reports title, raw and formatted size, and reading time. The elapsed uptime is cast to
        // int, for example 90,000 ms for a minute and a half of reading.
        SensorsUtils.textReader(textTitle, textSize, JacenFileUtils.getFileSizeLong2String(textSize),
                TimeUtils.getStringTime((int) (SystemClock.uptimeMillis() - startReadTime)), Api.sn);
    }

    @NonNull
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @OnClick({2131492890,
            2131493034,
            2131493037,
            2131493040,
            2131493036,
            2131493035,
            2131493041,
            2131492989,
            2131492988,
            2131492984,
            2131492983})
    public void onViewClicked(View view) {
        // Clicks within 200 ms of the previous one are ignored, which keeps double taps from
        // skipping two chapters.
        if (JacenUtils.isFastClick(200)) {
            return;
        }
        if (R.id.app_back == view.getId()) {
            finish();
        } else if (R.id.read_tv_category == view.getId()) {
            readDlSlide.openDrawer(Gravity.START);
            hideReadMenu();
        } else if (R.id.read_tv_next_chapter == view.getId()) {
            // Chapter skips from the chapter pre/next buttons need a loaded catalogue. The light
            // buttons below call settingPreNext without this check.
            if (mAdapter.getItemCount() != 0) {
                settingPreNext(true);
            }
        } else if (R.id.read_tv_pre_chapter == view.getId()) {
            if (mAdapter.getItemCount() != 0) {
                settingPreNext(false);
            }
        } else if (R.id.read_tv_light_mode == view.getId()) {
            showReadDialogSetting(R.id.read_tv_light_mode);
        } else if (R.id.mTextReaderLightPreIV == view.getId()) {
            settingPreNext(false);
        } else if (R.id.mTextReaderLightNextIV == view.getId()) {
            settingPreNext(true);
        } else if (R.id.read_tv_font_mode == view.getId()) {
            showReadDialogSetting(R.id.read_tv_font_mode);
        } else if (R.id.mTextReaderFontPreIV == view.getId()) {
            if (mAdapter.getItemCount() != 0) {
                settingPreNext(false);
            }
        } else if (R.id.mTextReaderFontNextIV == view.getId()) {
            if (mAdapter.getItemCount() != 0) {
                settingPreNext(true);
            }
        } else if (R.id.read_tv_setting == view.getId()) {
            // The dialog is shown first, then the reading menu is hidden behind it.
            catDriveMoreDialog.show();
            hideReadMenu();
        }
    }

    /**
     * Exactly one chapter is marked selected, or none when index is outside the list. The seek
     * bar, list scroll and adapter are then synced to that index.
     */
    private void setCategorySelect(int index) {
        for (int i = 0; i < mTxtChapters.size(); i++) {
            TxtChapter chapter = mTxtChapters.get(i);
            if (i == index) {
                chapter.setSelect(true);
            } else {
                chapter.setSelect(false);
            }
        }
        // Setting progress here fires the seek bar listener, which shows the tip only while the
        // bottom menu is visible.
        readSbChapterProgress.setProgress(index);
        linearLayoutManager.scrollToPosition(index);
        mAdapter.updateList(mTxtChapters);
    }

    /**
     * Always re-hides the system bars. Returns true only when a visible menu was closed, which the
     * touch listener uses to consume the tap.
     */
    private boolean hideReadMenu() {
        hideSystemBar();
        if (mAppLayout.getVisibility() == View.VISIBLE) {
            toggleMenu(true);
            return true;
        }
        return false;
    }

    /**
     * The status bar is always shown; the navigation bar is shown only once isFullScreen is true.
     */
    private void showSystemBar() {
        StatusBarUtils.showUnStableStatusBar(this);
        if (isFullScreen) {
            StatusBarUtils.showUnStableNavBar(this);
        }
    }

    private void hideSystemBar() {
        StatusBarUtils.hideStableStatusBar(this);
        if (isFullScreen) {
            StatusBarUtils.hideStableNavBar(this);
        }
    }

    private void initTopMenu() {
        // From KitKat on, the top menu is padded by the status bar height so its contents sit
        // below the status bar.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            mAppLayout.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0);
        }
    }

    private void initBottomMenu() {
        // In full-screen reading mode the bottom menu gets a margin equal to the navigation bar
        // height; otherwise the margin is cleared.
        if (ReadSettingManager.getInstance().isFullScreen()) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) readLlBottomMenu.getLayoutParams();
            params.bottomMargin = ScreenUtils.getNavigationBarHeight();
            readLlBottomMenu.setLayoutParams(params);
        } else {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) readLlBottomMenu.getLayoutParams();
            params.bottomMargin = 0;
            readLlBottomMenu.setLayoutParams(params);
        }
    }

    private void settingPreNext(boolean isNext) {
        // In chapter mode the loader performs the skip and returns the new chapter index, which is
        // then selected in the drawer and seek bar.
        if (settingMode == 0) {
            if (isNext) {
                setCategorySelect(mPageLoader.skipNextChapter());
            } else {
                setCategorySelect(mPageLoader.skipPreChapter());
            }
        } else if (settingMode == R.id.read_tv_light_mode) {
            // Stepping brightness by hand leaves auto mode, as the slider does.
            if (mTextReaderLightSystemCB.isChecked()) {
                mTextReaderLightSystemCB.setChecked(false);
            }
            if (isNext) {
                // Steps by one within 0–255. A step past either end does nothing, so at 255 "next"
                // has no effect.
                int mItemValues = mTextReaderLightProgressSB.getProgress() + 1;
                if (mItemValues > mTextReaderLightProgressSB.getMax()) {
                }else {
                    mTextReaderLightProgressSB.setProgress(mItemValues);
                    BrightnessUtils.setBrightness(mActivity, mItemValues);
                    ReadSettingManager.getInstance().setBrightness(mItemValues);
                }
            } else {
                int mItemValues = mTextReaderLightProgressSB.getProgress() - 1;
                if (mItemValues < 0) {
                } else {
                    mTextReaderLightProgressSB.setProgress(mItemValues);
                    BrightnessUtils.setBrightness(mActivity, mItemValues);
                    ReadSettingManager.getInstance().setBrightness(mItemValues);
                }
            }
        } else if (settingMode == R.id.read_tv_font_mode) {
            // Starts from the saved text size rather than the slider's position. Setting the
            // slider here keeps the step below relative to the size actually in use.
            int textSize = ReadSettingManager.getInstance().getTextSize();
            mTextReaderFontProgressSB.setProgress(textSize);
            if (mTextReaderFontSystemCB.isChecked()) {
                mTextReaderFontSystemCB.setChecked(false);
            }

            if (isNext) {
                // Increases by one up to the slider maximum of 255; beyond that nothing changes.
                int mItemValues = mTextReaderFontProgressSB.getProgress() + 1;
                if (mItemValues > mTextReaderFontProgressSB.getMax()) {
                }else {
                    mTextReaderFontProgressSB.setProgress(mItemValues);
                    mPageLoader.setTextSize(mItemValues);
                }
            } else {
                int mItemValues = mTextReaderFontProgressSB.getProgress() - 1;
                // Decreases by one but never below 10; from 10 the result stays at 10.
                int textSizes = mItemValues < 10 ? 10 : mItemValues;
                mTextReaderFontProgressSB.setProgress(textSizes);
                mPageLoader.setTextSize(textSizes);
            }
        }
    }

    /**
     * Stores the mode that settingPreNext acts on and shows only the matching selector. The active
     * tab's button is disabled, so it cannot be reselected.
     */
    private void showReadDialogSetting(int settingMode) {
        this.settingMode = settingMode;
        // The pre/next labels are cleared first and refilled only in chapter mode.
        readTvNextChapter.setText("");
        readTvPreChapter.setText("");
        mTextReaderChapterSelectorLL.setVisibility(View.GONE);
        mTextReaderLightSelectorLL.setVisibility(View.GONE);
        mTextReaderFontSelectorLL.setVisibility(View.GONE);
        if (R.id.read_tv_light_mode == settingMode) {
            readTvLightMode.setEnabled(false);
            readTvFontMode.setEnabled(true);
            mTextReaderLightSelectorLL.setVisibility(View.VISIBLE);
        } else if (R.id.read_tv_font_mode == settingMode) {
            readTvLightMode.setEnabled(true);
            readTvFontMode.setEnabled(false);
            mTextReaderFontSelectorLL.setVisibility(View.VISIBLE);
            // The font slider is moved to the saved size whenever the font tab opens.
            mTextReaderFontProgressSB.setProgress(ReadSettingManager.getInstance().getTextSize());
        } else {
            readTvLightMode.setEnabled(true);
            readTvFontMode.setEnabled(true);
            mTextReaderChapterSelectorLL.setVisibility(View.VISIBLE);
            readTvNextChapter.setText(R.string.textreader_next);
            readTvPreChapter.setText(R.string.textreader_pre);
        }

    }

    /**
     * Hides both menus and the progress tip if the top menu is visible, otherwise shows them.
     * Showing also resets the bottom menu to chapter mode and reveals the system bars.
     */
    private void toggleMenu(boolean hideStatusBar) {
        initMenuAnim();

        if (mAppLayout.getVisibility() == View.VISIBLE) {
            mAppLayout.startAnimation(mTopOutAnim);
            readLlBottomMenu.startAnimation(mBottomOutAnim);
            mAppLayout.setVisibility(View.GONE);
            readLlBottomMenu.setVisibility(View.GONE);
            mTextReaderProgressTipLL.setVisibility(View.GONE);

            // Callers pass true, so closing the menu also re-hides the system bars.
            if (hideStatusBar) {
                hideSystemBar();
            }
        } else {
            mAppLayout.setVisibility(View.VISIBLE);
            readLlBottomMenu.setVisibility(View.VISIBLE);
            mAppLayout.startAnimation(mTopInAnim);
            readLlBottomMenu.startAnimation(mBottomInAnim);
            showReadDialogSetting(0);
            showSystemBar();
        }
    }

    /**
     * Loads the four slide animations once and reuses them. The two exit animations are forced to
     * 200 ms.
     */
    private void initMenuAnim() {
        if (mTopInAnim != null) {
            return;
        }
        mTopInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
        mTopOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_out);
        mBottomInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in);
        mBottomOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);
        mTopOutAnim.setDuration(200);
        mBottomOutAnim.setDuration(200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. One request code returns a chapter position (0 if
        // the extra is missing) to select and jump to; the other returns a save path that is
        // passed to the service with the file description.
        if (RESULT_OK == resultCode) {
            if (requestCode == 888) {
                int position = data.getIntExtra("position", 0);
                setCategorySelect(position);
                mPageLoader.skipToChapter(position);
            } else if (requestCode == 8888) {
                String filePath = data.getStringExtra("CatDrivePath");
                ARouterUtils.startService(CatDriveMoreService.class).onSave(filePath, beanFileString);
            }
        }
    }

    private String getDownLoadUrl(String path) {
        // The download path is added to the center URL. When the URL already ends with "oneapi/"
        // that segment is not repeated. The remote path is form-encoded, so "/a b.txt" becomes
        // "%2Fa+b.txt".
        return Api.centerUrl.endsWith("oneapi/") ?
                Api.centerUrl + "file/download?session="
                        + Api.session + "&sn=" + Api.sn
                        + "&path=" + URLEncoder.encode(path) :
                Api.centerUrl + "oneapi/file/download?session="
                        + Api.session + "&sn=" + Api.sn
                        + "&path=" + URLEncoder.encode(path);
    }

    @Override
    public void onItemClick(View view, int pos) {
        // Selects the tapped chapter in the list, closes the drawer, then jumps the reader to it.
        setCategorySelect(pos);
        readDlSlide.closeDrawer(Gravity.START);
        mPageLoader.skipToChapter(pos);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open catalogue drawer; only a second back leaves the reader.
        if (readDlSlide.isDrawerOpen(Gravity.START)) {
            readDlSlide.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Reacts to system brightness changes. A new manual brightness value, or a new auto-adjust
     * value while in auto mode, is applied to the window again; other changes are only logged.
     */
    private ContentObserver mBrightObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            // Older callbacks carry no URI. Forwarding null sends them to the final branch, which
            // only logs.
            onChange(selfChange, null);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange);
            if (BRIGHTNESS_MODE_URI.equals(uri)) {
                LogUtils.d(TAG, "亮度模式改变");
            } else if (BRIGHTNESS_URI.equals(uri) && !BrightnessUtils.isAutoBrightness(TextReadActivity.this)) {
                LogUtils.d(TAG, "亮度模式为手动模式 值改变");
                BrightnessUtils.setBrightness(TextReadActivity.this,
                        BrightnessUtils.getScreenBrightness(TextReadActivity.this));
            } else if (BRIGHTNESS_ADJ_URI.equals(uri) && BrightnessUtils.isAutoBrightness(TextReadActivity.this)) {
                LogUtils.d(TAG, "亮度模式为自动模式 值改变");
                BrightnessUtils.setBrightness(TextReadActivity.this,
                        BrightnessUtils.getScreenBrightness(TextReadActivity.this));
            } else {
                LogUtils.d(TAG, "亮度调整 其他");
            }
        }
    };

    /**
     * Does nothing while already registered. Before registering, it removes any earlier
     * registration so the observer is never attached twice. It watches all three brightness URIs,
     * and any error is logged rather than thrown.
     */
    private void registerBrightObserver() {
        try {
            if (mBrightObserver != null) {
                if (isRegistered) {
                    return;
                }
                final ContentResolver resolver = getContentResolver();
                resolver.unregisterContentObserver(mBrightObserver);
                resolver.registerContentObserver(BRIGHTNESS_MODE_URI,
                        false, mBrightObserver);
                resolver.registerContentObserver(BRIGHTNESS_URI,
                        false, mBrightObserver);
                resolver.registerContentObserver(BRIGHTNESS_ADJ_URI,
                        false, mBrightObserver);
                isRegistered = true;
            }
        } catch (Throwable t) {
            LogUtils.e(TAG, "[jdoe] register mBrightObserver error! " + t);
        }
    }

    /**
     * Removes the observer only if it is registered and clears the flag, so a second call does
     * nothing.
     */
    private void unregisterBrightObserver() {
        try {
            if (mBrightObserver != null) {
                if (!isRegistered) {
                    return;
                }
                final ContentResolver resolver = getContentResolver();
                resolver.unregisterContentObserver(mBrightObserver);
                isRegistered = false;
            }
        } catch (Throwable t) {
            LogUtils.e(TAG, "unregister BrightnessObserver error! " + t);
        }
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The battery level extra defaults to 0 when absent. The clock tick arrives each
            // minute and refreshes the footer time.
            if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
                int level = intent.getIntExtra("level", 0);
                mPageLoader.updateBattery(level);
            }
            else if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
                mPageLoader.updateTime();
            }
        }
    };

    @Override
    public void onShare() {
        // Each dialog action dismisses the dialog, then hands the file description string to the
        // service.
        catDriveMoreDialog.dismiss();
        ARouterUtils.startService(CatDriveMoreService.class).onShare(beanFileString);
    }

    @Override
    public void onShared() {
        catDriveMoreDialog.dismiss();
        ARouterUtils.startService(CatDriveMoreService.class).onShared(beanFileString);
    }

    @Override
    public void onDownload() {
        catDriveMoreDialog.dismiss();
        ARouterUtils.startService(CatDriveMoreService.class).onDownload(beanFileString);
    }

    @Override
    public void onDetail() {
        catDriveMoreDialog.dismiss();
        ARouterUtils.startService(CatDriveMoreService.class).onDetail(beanFileString);
    }

    @Override
    public void onDel() {
        catDriveMoreDialog.dismiss();
        // The delete request passes true as the service's second argument.
        ARouterUtils.startService(CatDriveMoreService.class).onDel(beanFileString,true);
    }

    @Override
    public void onClose() {
        catDriveMoreDialog.dismiss();
    }

    @Override
    public void onSave() {
        catDriveMoreDialog.dismiss();
        ARouterUtils.startService(CatDriveMoreService.class).onSelectSavePath(beanFileString);
    }

    @Override
    public void onThirdAppOpen() {
        // Unlike the other actions, this one leaves the dialog open while the service handles the
        // request.
        ARouterUtils.startService(CatDriveMoreService.class).onThirdAppOpen(beanFileString);
    }
}
