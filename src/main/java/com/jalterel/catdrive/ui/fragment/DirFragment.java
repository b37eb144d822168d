/*
 * Shows the remote directories under one path as a pickable list. The path comes from the
 * arguments that create sets. onCreateView builds the adapter, then a NewCatdiskgetImpl with this
 * fragment as its Returns listener, and initData asks it for the listing. Onsuccess and OnFailed
 * then refill or hide the shared datas list that the adapter draws. Refresh, reached through
 * SelectUpdate, swaps the path and repeats the request, and entries the hosting
 * SelectUpDirActivity already holds are dropped from each result.
 */
package com.jalterel.catdrive.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.BaseFragment;
import com.jalterel.catdrive.core.widget.pullable.recyclerview.MyLinearLayoutManager;
import com.jalterel.catdrive.presenter.NewCatdiskget;
import com.jalterel.catdrive.presenter.NewCatdiskgetImpl;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.projo.FileBean;
import com.jalterel.catdrive.ui.activity.catdisk.SelectUpDirActivity;
import com.jalterel.catdrive.ui.adapter.SelectDirAdapter;
import com.jalterel.catdrive.util.SelectUpdate;

import java.util.ArrayList;
import java.util.List;

public class DirFragment extends BaseFragment implements NewCatdiskget.Returns, SelectUpdate {


    /**
     * Bundle key under which create stores the path and onCreateView reads it back.
     */
    private static final String ABSOLUTEPAHT = "path";
    private String mpath = "/";
    private RecyclerView mRecyclerView;
    private SelectDirAdapter adapter;

    private NewCatdiskgetImpl impl;
    /**
     * The adapter is built on this same list, so results are cleared and refilled in place rather
     * than assigned a new list.
     */
    private List<BeanFile> datas = new ArrayList<>();
    private long lastId;

    private TextView tvEmpty;

    public static DirFragment create(String path)
    {
        DirFragment fragment = new DirFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ABSOLUTEPAHT,path);
        fragment.setArguments(bundle);
        return fragment;


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        //初始化View
        View view  = inflater.inflate(R.layout.fragment_file,container,false);
        // Must run before the adapter is attached, because it is what assigns mRecyclerView.
        initView(view);

        //初始化数据
        if(getArguments()!=null)
        {
            // If arguments exist but lack the key, getString returns null and mpath becomes null.
            mpath = getArguments().getString(ABSOLUTEPAHT);
        }


        adapter = new SelectDirAdapter(getActivity(),datas,this);
        mRecyclerView.setAdapter(adapter);

        impl = new NewCatdiskgetImpl(getActivity(),this);

        initData();
        return view;
    }

    @Override
    protected void HandlerDispatch(Message msg, BaseFragment fragment) {

    }

    //初始化数据
    public void initData()
    {
        // The reply arrives through Onsuccess or OnFailed, since this fragment was handed to impl
        // as its Returns listener.
        impl.getList(0,10000,mpath,"dir",TAG);
    }


    @Override
    public void Refresh(String path) {
        this.mpath = path;
        initData();
    }

    @Override
    public void OnFailed(String message) {
        // On failure the empty text replaces the list; datas keeps whatever the previous success
        // left in it.
        mRecyclerView.setVisibility(View.GONE);
        tvEmpty.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void Onsuccess(String message, String lastid, FileBean returnObj) {
        datas.clear();
        datas.addAll(returnObj.getFiles());
        LogE(returnObj.getFiles().size()+":"+"dir_onSuccess:"+datas.size());
        // Visibility is judged on the full result, before already selected entries are removed
        // below.
        if(datas==null||datas.size()==0)
        {
            mRecyclerView.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
        }
        else
        {
            mRecyclerView.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
        }

        // removeAll matches through BeanFile.equals against the activity's selected list, so
        // picked directories are not offered twice.
        datas.removeAll(getSelectBeanfiles());
        adapter.notifyDataSetChanged();
    }

    private void initView(View view) {
        mRecyclerView = view.findViewById(R.id.rcv);
        final MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        tvEmpty = view.findViewById(R.id.tv_empty);
    }

    /**
     * 获取已选中的item
     * @return List
     */
    private List<BeanFile> getSelectBeanfiles(){
        // Outside a SelectUpDirActivity, or when detached and getActivity() is null, a new empty
        // list is returned, so removeAll removes nothing.
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof SelectUpDirActivity){
            return ((SelectUpDirActivity) activity).getPaths();
        }
        return new ArrayList<BeanFile>();
    }
}
