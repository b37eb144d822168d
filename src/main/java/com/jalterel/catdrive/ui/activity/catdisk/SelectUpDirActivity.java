/*
 * Lets the user walk down folders on the drive, or on the phone for the two local flags, and acts
 * on the folder at the end of the crumb list. initData reads the intent into flag, isLocal, paths
 * and the starting crumbs. initView builds the controls and one listing fragment, which afterwards
 * is only told to refresh. mCrubList is the only navigation state: adapters push crumbs through
 * the CrubBean event, while crumb clicks and back pop them. onConfirm branches on flag to a move,
 * an upload queue, a returned result or a posted event, and most branches finish the screen.
 */
package com.jalterel.catdrive.ui.activity.catdisk;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.bean.CrubBean;
import com.jalterel.catdrive.bean.UserConfigBean;
import com.jalterel.catdrive.core.titlebar.CommTitleBar;
import com.jalterel.catdrive.core.titlebar.SimpleTitleBarClick;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.projo.eventbus.CreateDirMessage;
import com.jalterel.catdrive.projo.eventbus.EventBusMessage;
import com.jalterel.catdrive.projo.eventbus.MoveMessage;
import com.jalterel.catdrive.projo.eventbus.UploadMessage;
import com.jalterel.catdrive.ui.fragment.DirFragment;
import com.jalterel.catdrive.ui.fragment.LocalDirFragment;
import com.jalterel.catdrive.ui.widget.LoadingDialog;
import com.jalterel.catdrive.util.CatOperatInterface;
import com.jalterel.catdrive.util.CatOperateUtils;
import com.jalterel.catdrive.util.FileCacheUtil;
import com.jalterel.catdrive.util.InitUploadBeanUtils;
import com.jalterel.catdrive.util.OpenFileUtils;
import com.jalterel.catdrive.util.SelectUpdate;
import com.jalterel.catdrive.utils.CustomToast;
import com.jalterel.catdrive.utils.Dbutils;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.FileUploadManager;
import com.jalterel.catdrive.view.activity.BackupSettingTrafficActivity;
import com.jalterel.catdrive.view.widget.NewCrumbView;
import com.jalterel.catdrive.view.widget.dialog.CreateDirDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择文件夹：在猫盘（或手机）里逐级打开文件夹，选定当前文件夹作为目标。
 * <p>
 * extra "flag" 决定选定后做什么：
 * <ul>
 * <li>move：把要移动的文件（FileCacheUtil.intentTempFile 或 extra "paths"）移到这里，结果由 MoveMessage 通知</li>
 * <li>choosuploadDir / choossharesaveir / phone：把手机文件（intentTempFile 或 extra "list"）加入上传队列，
 * 上传到这里；extra "dirEtc" 为所选手机文件夹的根，其下的子文件夹结构保留</li>
 * <li>choossaveir：转存目标，返回 RESULT_OK 和 extra "CatDrivePath"，并发 EventBusMessage "changegxqsavedir"</li>
 * <li>backup_dir：相册备份目录，保存后发 EventBusMessage "select_backup_dir"；extra "next" 为 true 时接着打开流量设置页</li>
 * <li>phone_move / choosdownloadDir：浏览手机文件夹，移动手机文件（MoveMessage）或选下载目录（EventBusMessage "changedownloaddir"）</li>
 * </ul>
 * extra "dir" 为开始浏览的文件夹，空为根目录。
 */
public class SelectUpDirActivity extends APPBaseActivity {

    /**
     * 4194304 bytes is 4 MiB; it is used only to count upload chunks.
     */
    private static final long CHUNK_SIZE = 4194304L;

    private CommTitleBar mTitleBar;
    private NewCrumbView mCrumbView;
    private TextView mNewDirTv;
    private TextView mConfirmTv;
    private LoadingDialog mLoadingDialog;

    /**
     * Never null after initData; an empty or unknown flag reaches the last branch of onConfirm,
     * which only finishes.
     */
    private String flag;
    /**
     * True only for the phone-move and download-folder flags. It picks the root, the fragment type
     * and whether new folders can be made.
     */
    private boolean isLocal;
    /**
     * Always ends with "/" after initData, so crumb paths are built by appending "name/".
     */
    private String rootPath;
    /**
     * 面包屑，最后一个为当前文件夹
     */
    private List<CrubBean> mCrubList = new ArrayList<>();
    /**
     * Held through SelectUpdate so both fragment kinds are refreshed by the same call.
     */
    private SelectUpdate mDirFragment;
    /**
     * 要移动或上传的文件
     */
    private List<BeanFile> paths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_up_dir);
        // initData must come first, because initView reads flag, isLocal and the crumb list.
        initData();
        initView();
    }

    /**
     * 要移动或上传的文件；DirFragment、LocalDirFragment 据此不列出它们本身
     */
    public List<BeanFile> getPaths() {
        return paths;
    }

    @SuppressWarnings("unchecked")
    private void initData() {
        Intent intent = getIntent();
        flag = intent.getStringExtra("flag");
        if (flag == null) {
            flag = "";
        }
        isLocal = OpenFileUtils.PHONE_MOVE.equals(flag) || OpenFileUtils.CHOOSE_DOWNLOAD_DIR.equals(flag);
        // "paths" wins; "list" is read only when "paths" is absent, and the static list only when
        // both are.
        List<BeanFile> extraList = (List<BeanFile>) intent.getSerializableExtra("paths");
        if (extraList == null) {
            extraList = (List<BeanFile>) intent.getSerializableExtra("list");
        }
        if (extraList != null) {
            paths.addAll(extraList);
        } else {
            // The static list is copied because the caller may clear or refill it later.
            paths.addAll(FileCacheUtil.intentTempFile);
        }
        rootPath = isLocal ? FileManager.mSDCardPath : "/";
        if (!rootPath.endsWith("/")) {
            rootPath = rootPath + "/";
        }
        CrubBean root = new CrubBean();
        root.setName(getString(isLocal ? R.string.phone_storage : R.string.my_files));
        root.setPath(rootPath);
        mCrubList.add(root);
        // The start folder becomes one crumb per level below the root, e.g. "/a/b/" gives "/",
        // "/a/", "/a/b/".
        String dir = intent.getStringExtra("dir");
        // A dir that is outside the root, or equal to it, leaves only the root crumb; "/a/b"
        // without a trailing slash still gives "/a/" and "/a/b/".
        if (!TextUtils.isEmpty(dir) && dir.startsWith(rootPath) && dir.length() > rootPath.length()) {
            String[] names = dir.substring(rootPath.length()).split("/");
            String path = rootPath;
            for (String name : names) {
                // Doubled slashes leave empty pieces: "a//b/" splits into "a", "" and "b", and the
                // empty one is skipped.
                if (TextUtils.isEmpty(name)) {
                    continue;
                }
                path = path + name + "/";
                CrubBean crubBean = new CrubBean();
                crubBean.setName(name);
                crubBean.setPath(path);
                mCrubList.add(crubBean);
            }
        }
    }

    private void initView() {
        mTitleBar = (CommTitleBar) findViewById(R.id.titleBar);
        mCrumbView = (NewCrumbView) findViewById(R.id.crumbView);
        mNewDirTv = (TextView) findViewById(R.id.tv_newdir);
        mConfirmTv = (TextView) findViewById(R.id.tv_confirm);
        mLoadingDialog = new LoadingDialog(this);
        // Set once, since the dialog is shared by the move and the backup save.
        mLoadingDialog.showTitle(R.string.processting);

        mTitleBar.setCommTitleText(R.string.select_dir_title);
        mTitleBar.setOnClick(new SimpleTitleBarClick() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
        if (OpenFileUtils.MOVE.equals(flag) || OpenFileUtils.PHONE_MOVE.equals(flag)) {
            mConfirmTv.setText(R.string.move);
        } else if (isUpload()) {
            mConfirmTv.setText(R.string.upload);
        } else {
            mConfirmTv.setText(R.string.confirm);
        }
        // Folders can only be created on the drive.
        mNewDirTv.setVisibility(isLocal ? View.GONE : View.VISIBLE);
        mNewDirTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateDirDialog dialog = new CreateDirDialog(SelectUpDirActivity.this, 2);
                // The dialog's parent is the folder now shown; a created folder comes back through
                // the CreateDirMessage event.
                dialog.setDir(getCurrentPath());
                dialog.show();
            }
        });
        mConfirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirm(getCurrentPath());
            }
        });
        mCrumbView.setOnclick(new NewCrumbView.onclick() {
            @Override
            public void onitemClick(View view, int postion) {
                // Trims so the clicked crumb is last: with 4 crumbs, a click on position 1 leaves
                // 2. A click on the last crumb removes nothing but still refreshes.
                while (mCrubList.size() > postion + 1) {
                    mCrubList.remove(mCrubList.size() - 1);
                }
                openCurrent();
            }
        });
        mCrumbView.updateCrumbs(mCrubList);

        Fragment fragment;
        if (isLocal) {
            // The listing starts at the deepest crumb, which may come from the "dir" extra rather
            // than the root.
            LocalDirFragment localDirFragment = LocalDirFragment.create(getCurrentPath());
            mDirFragment = localDirFragment;
            fragment = localDirFragment;
        } else {
            DirFragment dirFragment = DirFragment.create(getCurrentPath());
            mDirFragment = dirFragment;
            fragment = dirFragment;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commit();
    }

    private String getCurrentPath() {
        // The list is never empty: back stops at one crumb and a crumb click keeps at least
        // position + 1 entries.
        return mCrubList.get(mCrubList.size() - 1).getPath();
    }

    private boolean isUpload() {
        return OpenFileUtils.CHOOSE_UPLOAD_DIR.equals(flag) || OpenFileUtils.CHOOSE_SHARE_SAVE_DIR.equals(flag)
                || OpenFileUtils.PHONE.equals(flag);
    }

    private void openCurrent() {
        mCrumbView.updateCrumbs(mCrubList);
        mDirFragment.Refresh(getCurrentPath());
    }

    /**
     * 打开了下一级文件夹（SelectDirAdapter、LocalSelectDirAdapter 发出）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CrubBean crubBean) {
        // Only the crumbs are updated here; this method does not refresh the listing.
        mCrubList.add(crubBean);
        mCrumbView.updateCrumbs(mCrubList);
    }

    /**
     * 新建了文件夹，刷新当前文件夹
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CreateDirMessage message) {
        mDirFragment.Refresh(getCurrentPath());
    }

    @Override
    public void onBackPressed() {
        // Back climbs one level at a time and leaves the screen only from the root crumb.
        if (mCrubList.size() > 1) {
            mCrubList.remove(mCrubList.size() - 1);
            openCurrent();
        } else {
            super.onBackPressed();
        }
    }

    private void onConfirm(String dir) {
        if (OpenFileUtils.MOVE.equals(flag)) {
            moveFiles(dir);
        } else if (isUpload()) {
            uploadFiles(dir);
        } else if (OpenFileUtils.CHOOSE_GXQSAVE_DIR.equals(flag)) {
            // The folder is given both as an activity result and as an event, so a waiting caller
            // and an event subscriber each receive it.
            Intent data = new Intent();
            data.putExtra("CatDrivePath", dir);
            setResult(RESULT_OK, data);
            EventBus.getDefault().post(new EventBusMessage("changegxqsavedir", dir));
            finish();
        } else if (OpenFileUtils.BACKLUP_DIR.equals(flag)) {
            saveBackupDir(dir);
        } else if (OpenFileUtils.PHONE_MOVE.equals(flag)) {
            moveLocalFiles(dir);
        } else if (OpenFileUtils.CHOOSE_DOWNLOAD_DIR.equals(flag)) {
            EventBus.getDefault().post(new EventBusMessage("changedownloaddir", dir));
            finish();
        } else {
            finish();
        }
    }

    /**
     * 猫盘上移动；成功后 CatOperateUtils 发出 MoveMessage
     */
    private void moveFiles(String dir) {
        // With nothing to move, the screen closes without sending a request.
        if (paths.isEmpty()) {
            finish();
            return;
        }
        mLoadingDialog.show();
        // A copy of the list is passed, so later changes to paths do not reach the request.
        CatOperateUtils.moveFile(TAG, new ArrayList<>(paths), dir, new CatOperatInterface.moveFileCallBack() {
            @Override
            public void onError() {
                // On failure the screen stays open, so another folder can be tried.
                mLoadingDialog.dismiss();
                CustomToast.makeText(SelectUpDirActivity.this, R.string.move_failed).show();
            }

            @Override
            public void onSucess(String fileName) {
                mLoadingDialog.dismiss();
                CustomToast.makeText(SelectUpDirActivity.this, R.string.move_success).show();
                finish();
            }
        });
    }

    /**
     * 手机文件加入上传队列（上传表里状态为 UPLOAD_NONE），再由 FileUploadManager 逐个上传
     */
    private void uploadFiles(String dir) {
        // May be null when the caller sent no "dirEtc"; it is passed on unchanged.
        String localRoot = getIntent().getStringExtra("dirEtc");
        // With a local root the sub-folder path is appended to the target, which must then not
        // end with "/": "/a/" + "/DCIM" would give "/a//DCIM/".
        String uploadType = dir.endsWith("/") ? dir.substring(0, dir.length() - 1) : dir;
        List<BeanFile> tasks = new ArrayList<>();
        long udTime = System.currentTimeMillis();
        for (BeanFile file : paths) {
            // Folders and entries without a local path are skipped and do not count toward the
            // toast.
            if (file.isDirectory() || TextUtils.isEmpty(file.getLocalPath())) {
                continue;
            }
            // The task is a clone, so the selected BeanFile objects are not changed.
            BeanFile task = file.clone();
            // One second apart, so sorting by udtime keeps the selection order.
            udTime += 1000;
            InitUploadBeanUtils.initUploadBeanFileWithBasicInfo(task, uploadType, localRoot, udTime, task.getSysTemId());
            // Cleared so the stored task does not carry the id of the source record.
            task.set_id(null);
            task.setCatsn(FileManager.getCatSn());
            // State and chunk position are reset, so the task starts from its first chunk.
            task.setDownloadState(0);
            task.setCurrentChunk(0);
            // Multiplying by 1.0 makes the division floating point. 10 MiB gives 2.5 and rounds up
            // to 3, exactly 4 MiB gives 1, and 0 bytes gives 0, which is raised to 1.
            task.setChunkCount(Math.max(1, (int) Math.ceil(task.getSize() * 1.0 / CHUNK_SIZE)));
            tasks.add(task);
        }
        // When every item was skipped, the screen closes without a toast or event.
        if (tasks.isEmpty()) {
            finish();
            return;
        }
        // The tasks are stored in one transaction before the event is posted and before the upload
        // manager is started.
        Dbutils.getUploadDao().insertOrReplaceInTx(tasks);
        UploadMessage message = new UploadMessage();
        message.setTag("event_status_upload_startall");
        message.setAllUploadCount(tasks.size());
        message.setAllUploadList(tasks);
        EventBus.getDefault().post(message);
        // Unlike the stored tasks, the manager gets dir with its trailing slash kept.
        FileUploadManager.getInstance().addTask2(dir);
        CustomToast.makeText(this, getString(R.string.addtasks, tasks.size())).show();
        finish();
    }

    /**
     * 保存备份目录到服务器的配置和本地设置
     */
    private void saveBackupDir(final String dir) {
        mLoadingDialog.show();
        CatOperateUtils.updateCatBackupDir(dir, new CatOperateUtils.SaveBackupListener() {
            @Override
            public void result(boolean result) {
                mLoadingDialog.dismiss();
                if (!result) {
                    CustomToast.makeText(SelectUpDirActivity.this, R.string.backup_dir_save_failed).show();
                    return;
                }
                // The local config and the static field change only after the server accepted the
                // new folder.
                UserConfigBean config = Dbutils.getCurrentUerConfig();
                config.setCatBackDir(dir);
                Dbutils.getUserConfigBeanDao().insertOrReplace(config);
                FileManager.BACKUP_TODIR = dir;
                EventBus.getDefault().post(new EventBusMessage("select_backup_dir", dir));
                // With "next" the screen stays open under the traffic settings page.
                if (getIntent().getBooleanExtra("next", false)) {
                    // BackupSettingTrafficActivity closes this screen when it is confirmed.
                    startActivity(new Intent(SelectUpDirActivity.this, BackupSettingTrafficActivity.class));
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * 手机文件移到 dir（同一存储内改名）；移成功的文件由 MoveMessage 通知
     */
    private void moveLocalFiles(String dir) {
        List<BeanFile> successList = new ArrayList<>();
        String currentPath = null;
        // Each file is moved on its own; one failure does not stop the loop.
        for (BeanFile file : paths) {
            File src = new File(file.getPath());
            File dest = new File(dir, src.getName());
            // An existing target is never overwritten. renameTo returns false when the rename
            // cannot be done, such as across storage volumes.
            if (!dest.exists() && src.renameTo(dest)) {
                // Ends as the parent of the last moved file, or null when none moved.
                currentPath = src.getParent();
                successList.add(file);
            }
        }
        // A single toast covers any number of failures; the successes are still reported below.
        if (successList.size() < paths.size()) {
            CustomToast.makeText(this, R.string.move_failed).show();
        }
        // Posted even when nothing moved, with an empty list and a null current path.
        MoveMessage message = new MoveMessage();
        message.setSuccessList(successList);
        message.setCurrentPath(currentPath);
        message.setToPath(dir);
        EventBus.getDefault().post(message);
        finish();
    }
}
