/*
 * Lists the visible subdirectories of a local folder so one can be picked. create stores the start
 * path in the arguments. initView reads it into mpath and builds the adapter over mList, and each
 * onResume and Refresh call rebuilds mList through getFileList. getFileList turns each non-hidden
 * directory into a BeanFile with a slash-terminated path, sorts the entries with
 * BeanFileDirCompartor and removes those the hosting SelectUpDirActivity already holds.
 */
package com.jalterel.catdrive.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.BaseFragment;
import com.jalterel.catdrive.core.widget.pullable.recyclerview.MyLinearLayoutManager;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.ui.activity.catdisk.SelectUpDirActivity;
import com.jalterel.catdrive.ui.adapter.LocalSelectDirAdapter;
import com.jalterel.catdrive.util.SelectUpdate;
import com.jalterel.catdrive.util.compartor.BeanFileDirCompartor;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 本地文件夹列表
 */

public class LocalDirFragment extends BaseFragment implements SelectUpdate {




    private static final String ABSOLUTEPAHT = "path";

    private RecyclerView mRecyclerView;
    private LocalSelectDirAdapter adapter;
    private TextView tvEmpty;

    private String mpath = "/";

    /**
     * Shared with the adapter; getFileList clears and refills it in place so the adapter keeps
     * seeing the same list.
     */
    private List<BeanFile> mList = new ArrayList<>();

    /**
     * 当前路径
     */
    public String getMpath() {
        return mpath;
    }

    /**
     * Only stores the path; the shown listing changes at the next onResume or Refresh.
     */
    public void setMpath(String mpath) {
        this.mpath = mpath;
    }

    public static LocalDirFragment create(String path) {
        LocalDirFragment fragment = new LocalDirFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ABSOLUTEPAHT,path);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view  = inflater.inflate(R.layout.fragment_file,container,false);
        initView(view);
        return view;
    }



    @Override
    protected void HandlerDispatch(Message msg, BaseFragment fragment) {

    }


    /**
     * 通过path获取本地文件夹列表
     */
    public void getFileList(String folderPath) {
        // Cleared first so every early return below leaves an empty list, and each return notifies
        // the adapter so stale rows disappear.
        mList.clear();
        if (TextUtils.isEmpty(folderPath)) {
            adapter.notifyDataSetChanged();
            LogE("LocalDirFragment:folderPath is empty");
            return;
        }
        File f = new File(folderPath);
        // A missing or hidden folder is treated as having no subfolders.
        if (!f.exists() || f.isHidden()) {
            adapter.notifyDataSetChanged();
            LogE("LocalDirFragment:file is empty");
            return;
        }
        // listFiles() returns null if this path does not denote a directory
        File[] fileDirectory = f.listFiles();
        if (fileDirectory == null || fileDirectory.length == 0) {
            adapter.notifyDataSetChanged();
            LogE("LocalDirFragment:fileDirectory is empty");
            return;
        }
        List<File> fileList = Arrays.asList(fileDirectory);
        if (fileList != null && fileList.size() > 0) {
            // The empty text is hidden as soon as the folder has any entries, even when all of
            // them are files or hidden and the list ends up empty.
            tvEmpty.setVisibility(View.GONE);
            for (File file : fileList) {
                // Only visible directories pass, so setDirectory below always receives true.
                if (file.isHidden() || !file.isDirectory())
                    continue;
                BeanFile beanFile = new BeanFile();
                beanFile.setDirectory(file.isDirectory());
                beanFile.setType("dir");
                beanFile.setFileFixDate(file.lastModified());
                beanFile.setSize(file.length());
                beanFile.setName(file.getName());
                // lastModified is in milliseconds; FileFixDate keeps that value while time keeps
                // whole seconds, e.g. 1500000000999 becomes 1500000000.
                beanFile.setTime(file.lastModified() / 1000);
                String absolutePath = file.getAbsolutePath();
                // Every stored path ends in a slash, e.g. /sdcard/DCIM becomes /sdcard/DCIM/.
                if (!absolutePath.endsWith("/")) {
                    absolutePath = absolutePath + "/";
                }
                beanFile.setPath(absolutePath);
                mList.add(beanFile);
            }
        } else {
            //空页面
            tvEmpty.setVisibility(View.VISIBLE);
        }
        Collections.sort(mList, new BeanFileDirCompartor());
        // removeAll compares through BeanFile.equals with the activity's selected entries.
        mList.removeAll(getSelectBeanfiles());
        adapter.notifyDataSetChanged();
    }

    private void initView(View view) {
        mRecyclerView = view.findViewById(R.id.rcv);
        final MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        tvEmpty = view.findViewById(R.id.tv_empty);
        // Read here, during onCreateView, so mpath is set before the first getFileList call from
        // onResume.
        if (getArguments() != null) {
            mpath = getArguments().getString(ABSOLUTEPAHT);
        }
        adapter = new LocalSelectDirAdapter(getActivity(), mList, this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the listing each time the fragment resumes, so folders created or removed
        // meanwhile show up.
        getFileList(mpath);
    }

    @Override
    public void Refresh(String path) {
        this.mpath = path;
        getFileList(mpath);
    }

    /**
     * 获取选中item的本地路径
     * @return List
     */
    private List<BeanFile> getSelectBeanfiles(){
        // Returns an empty list when not hosted by SelectUpDirActivity or when detached, which
        // makes the removeAll in getFileList a no-op.
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof SelectUpDirActivity){
            return ((SelectUpDirActivity) activity).getPaths();
        }
        return new ArrayList<BeanFile>();
    }
}
