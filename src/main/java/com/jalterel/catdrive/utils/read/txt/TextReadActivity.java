/*
 * Shows a text e-book in a ListView, with the lines produced by a BookPageFactory. onCreate works
 * out the font size and page height from the screen width, reads the intent extras and builds the
 * views. It then opens the local file directly if FileUtil.isUsefulFile2 accepts it, or else
 * fetches it through NetUtil and opens the downloaded file the same way. Before each open, the
 * charset that getFileIncode detects is stored in the static BookPageFactory.m_strCharsetName.
 * Failures hide the progress panel and show a retry panel whose click restarts the download, and
 * onDestroy releases the factory and cancels the download keyed by downPath.
 */
package com.jalterel.catdrive.utils.read.txt;

import okhttp3.Response;
import okhttp3.Call;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.BaseActivity;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.util.Utils;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.LogUtils;
import com.jalterel.catdrive.utils.net.NetUtil;
import com.jalterel.catdrive.utils.read.DensityUtil;
import com.jalterel.catdrive.view.widget.dialog.ReadMoreDialog;
import com.jalterel.catdrive.view.widget.dialog.simpleReadMoreDialogClick;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.mozilla.universalchardet.UniversalDetector;

/**
 * 电子书文本阅读Activity
 */
@SuppressLint("WrongCall")
public class TextReadActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * 本地文件
	 */
	private File bookFile;
	/**
	 * Passed unchanged to ReadMoreDialog together with flag, username and pid.
	 */
	private boolean isShare;
	/**
	 * 底部ui
	 */
	private FrameLayout fra_edit;

	/**
	 * 开始on页面显示下载进度的ui
	 */
	private LinearLayout pb_wait_result;
	private LinearLayout tv_open_failed;
	/**
	 * initIntentData replaces a missing extra with "", so the equals checks here never see null;
	 * "cannotedit" hides the more button and "phone" blocks downloading.
	 */
	private String flag = "";
	private ReadMoreDialog mReadMoreDialog;
	private String username;
	private String pid;
	private BeanFile beanFile;
	private String mTitle;
	private TextView operation;
	private ListView lv;
	public List<String> txtList;
	public TxtAdapter txtAdapter;
	/**
	 * Overwritten in onCreate with 20 * width / 320, so a 1080 px wide screen gives 67 after
	 * integer division.
	 */
	private int defaultSize = 30;
	private int readHeight;
	private BookPageFactory pagefactory;
	private static String word = "";// 选择的词;

	private TextView headerTitle, loadingTv;
	private RelativeLayout headerLayout;
	private ImageView back; // 返回

	private String downPath = "";

	/**
	 * Must run after initIntentData, because it reads flag, mTitle, beanFile, isShare, username
	 * and pid.
	 */
	void initView() {
		loadingTv = (TextView) findViewById(R.id.loadingtv);
		lv = (ListView) findViewById(R.id.lv);// listview

		txtList = new ArrayList<String>();
		txtAdapter = new TxtAdapter(this, txtList);
		lv.setAdapter(txtAdapter);
		fra_edit = (FrameLayout) findViewById(R.id.fra_edit);
		fra_edit.setOnClickListener(this);

		if (flag.equals("cannotedit")) {
			fra_edit.setVisibility(View.INVISIBLE);
		} else {
			fra_edit.setVisibility(View.VISIBLE);
		}

		lv.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Both idle and fling ask the factory for the next page, whose lines come back
				// through the loadOk callback set in onCreate.
				switch (scrollState) {
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE: // 状态改变，手指松开
					try {
						pagefactory.nextPage();
					} catch (IOException e) {
						e.printStackTrace();
					}

					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_FLING: // 滚动被手指故意甩出去了
					try {
						pagefactory.nextPage();
					} catch (IOException e) {
						e.printStackTrace();
					}
					break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

			}

		});

		// 标题栏
		headerLayout = (RelativeLayout) findViewById(R.id.fragment_all_header);
		headerLayout.setVisibility(View.VISIBLE);
		headerTitle = (TextView) findViewById(R.id.header_title);
		// The title keeps only the text before the first dot, so "notes.v2.txt" shows as "notes"
		// and ".txt" shows as an empty title.
		String nameParts[] = mTitle.split("\\.");
		headerTitle.setText(nameParts[0]);
		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(this);

		operation = (TextView) findViewById(R.id.operation);
		operation.setVisibility(View.GONE);
		mReadMoreDialog = new ReadMoreDialog(this, flag, isShare, username, pid);
		mReadMoreDialog.setCurrentBeanFile(beanFile);
		mReadMoreDialog.setClick(new simpleReadMoreDialogClick() {
			@Override
			public void onreNameClick(String name, boolean isLocale) {
				headerTitle.setText(name);
				LogE("=======重命名：" + beanFile);
				// isLocale decides whether the rename goes to the local file at beanFile's path or
				// to the network copy.
				if (isLocale) {
					FileManager.changeLocalFileName(beanFile, beanFile.getPath(),
							name);
				} else {
					FileManager.changeNetfileName(beanFile, name);
				}
			}
		});

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back: // 返回
			finish();
			break;
		case R.id.fra_edit: // 更多
			mReadMoreDialog.show();
			break;
		// The retry panel shown by openError restarts the download with the book's name.
		case R.id.ll_open_failed:
			downLoadFile(mTitle);
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.read);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		int w_screen = dm.widthPixels;
		int h_screen = dm.heightPixels;
		// The page height leaves out 20 dp plus 50 * width / 320 px, which is 168 px on a 1080 px
		// wide screen.
		h_screen = h_screen - DensityUtil.dip2px(this, 20);
		defaultSize = 20 * w_screen / 320;
		readHeight = h_screen - 50 * w_screen / 320;
		pb_wait_result = (LinearLayout) findViewById(R.id.pb_wait_result);
		tv_open_failed = (LinearLayout) findViewById(R.id.ll_open_failed);
		tv_open_failed.setOnClickListener(this);

		initIntentData();
		initView();
		// The factory is built after initView, which works because the scroll listener reads the
		// field only when it fires.
		pagefactory = new BookPageFactory(w_screen, readHeight);
		pagefactory
				.setBgBitmap(BitmapFactory.decodeResource(getResources(), android.R.color.white));
		pagefactory.setM_textColor(ContextCompat.getColor(this,R.color.textreadtextcolor));

		// Each loaded line is appended to the list that backs the adapter, and the adapter is
		// refreshed at once.
		pagefactory.setLoadOK(new BookPageFactory.onTextLoadOK() {

			@Override
			public void loadOk(String line) {
				txtList.add(line);
				txtAdapter.notifyDataSetChanged();
			}
		});
		// bookFile is set only when the intent carries a non-empty "file" extra.
		if(FileUtil.isUsefulFile2(bookFile)){
			try {
				// 输入文件编码,文件名和文件所在路径
				BookPageFactory.m_strCharsetName = getFileIncode(bookFile);
				// The charset is stored before openbook, and the font size is set after opening
				// but before the first draw.
				pb_wait_result.setVisibility(View.GONE);
				pagefactory.openbook(bookFile.getAbsolutePath(), 0);
				pagefactory.setM_fontSize(defaultSize);
				pagefactory.onDraw();
			} catch (Exception e) {
				LogUtils.LogE("_打开电子书失败",e);
				openError();
			}
		}else{
			downLoadFile(mTitle);
		}
	}
	private void initIntentData(){
		Intent intent = getIntent();
		beanFile = (BeanFile) intent
				.getSerializableExtra("beanfile");
		LogE("==============" + beanFile);
		// The "beanfile" extra is required, since its pid, name and dir are read at once.
		pid = beanFile.getPid();
		mTitle = beanFile.getName();
		flag = intent.getStringExtra("flag");
		isShare = intent.getBooleanExtra("isShare", false);
		if (flag == null) {
			flag = "";
		}
		username = intent.getStringExtra("username");
		if (username == null) {
			username = "";
		}
		String file = intent.getStringExtra("file");
		if (!TextUtils.isEmpty(file)) {
			bookFile = new File(file);
		}
		// This path is both the download target and the key that onDestroy uses to cancel the
		// download.
		downPath = FileUtil.getNetPath(beanFile.getDir(), beanFile.getName(), false);
	}
	/**
	 * 下载文件并打开
	 */
	private void downLoadFile(final String url) {
		// A file opened from the phone is never downloaded, so a local failure goes straight to
		// the error panel.
		if (flag.equals("phone")){
			LogE("打开本地文件失败"+beanFile);
			openError();
		}
		// 如果下载地址是URL则从网络下载文件
		else if (Utils.isURL(FileManager.downLoadUrl)
				) {
			NetUtil.getInstance().downLoadFile(downPath, url, new NetUtil.DownloadCallback() {
				@Override
				public void onSuccess(File responseInfo, Call requestInfo, Response responseInfo1) {

					// The downloaded file gets the same usefulness check as a local file before it
					// is opened.
					if (!FileUtil.isUsefulFile2(responseInfo)) {
						LogE("打开电子书失败:"+beanFile);
						openError();
					} else {
						pb_wait_result.setVisibility(View.GONE);
						String filePath = responseInfo.getAbsolutePath();
						try {
							BookPageFactory.m_strCharsetName = getFileIncode(responseInfo);
							pagefactory.openbook(filePath, 0);
							pagefactory.setM_fontSize(defaultSize);
							pagefactory.onDraw();
						} catch (Exception e) {
							e.printStackTrace();
							LogUtils.LogE("打开电子书失败",e);
							openError();
						}
					}

				}

				@Override
				public void onError(Call requestInfo, Response responseInfo, Exception error) {
					openError();
				}
				@Override
				public void downloadProgress(long current, long total, float percent, long progress) {
					String pros =  getString(R.string.text_loading) + CommonUtil.decimalFormat.format(percent * 100) + "%";
					// Each progress callback shows the progress panel again and hides the retry
					// panel, so a retry clears the earlier error view.
					pb_wait_result.setVisibility(View.VISIBLE);
					tv_open_failed.setVisibility(View.GONE);
				}
			});
		}
	}
	/**
	 * Used for every failure path: the missing phone file, a rejected download, a download error
	 * and an exception while opening.
	 */
	private void openError(){
		pb_wait_result.setVisibility(View.GONE);
		tv_open_failed.setVisibility(View.VISIBLE);
	}
	/**
	 * 获取文件编码
	 *
	 * @param filePath
	 * @return 检测到的编码
	 */
	private String getFileIncode(File filePath) {
		// UTF-8 is returned when the file is missing, when the detector reports nothing, or when
		// reading throws.
		String code = "UTF-8";
		if (!filePath.exists()) {
			System.err.println("getFileIncode: file not exists!");
			return code;
		}
		byte[] buf = new byte[4096];
		try {
			FileInputStream fis = new FileInputStream(filePath);
			UniversalDetector detector = new UniversalDetector(null);
			// (2)
			int nread;
			// The file is fed in 4096-byte chunks until the end of the file or until the detector
			// says it is done, then dataEnd finalizes the guess.
			while ((nread = fis.read(buf)) > 0 && !detector.isDone()) {
				detector.handleData(buf, 0, nread);
			}
			// (3)
			detector.dataEnd();
			// (4)
			String encoding = detector.getDetectedCharset();
			if (encoding != null) {
				System.out.println("Detected encoding = " + encoding);
				code = encoding;
			} else {
				System.out.println("No encoding detected.");
				code = "UTF-8";
			}
			// (5)
			detector.reset();
			fis.close();
		} catch (Exception e) {
			e.printStackTrace();
			return "UTF-8";
		}
		return code;
	}
	@Override
	protected void onDestroy() {
		// The field is set to null after release, and the pending download for downPath is
		// cancelled before the superclass teardown.
		pagefactory.release();
		pagefactory = null;
		NetUtil.getInstance().cancle(downPath);
		super.onDestroy();
	}

}
