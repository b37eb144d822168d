/*
 * Shows the shares published by one user as a list that loads more pages on pull-up. The user
 * arrives as a UserInfoBean under "userbean" in the arguments. onCreateView first fills lists from
 * the Hawk cache keyed by the uid, then posts a publish/list request for page 0, and onLoadMore
 * requests later pages. The adapter is built on lists, and most updates mutate it in place before
 * notifying. Deletions come either from the adapter's delete popup, which also edits the cached
 * SShareEntity, or from ShareMessage events, which edit lists or refetch one pid. mCurrentAction
 * tells the response handler whether to replace or append and which spinner to finish.
 */
package com.jalterel.catdrive.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.base.BaseFragment;
import com.jalterel.catdrive.bean.UserInfoBean;
import com.jalterel.catdrive.common.SharePersonalKeyIDs;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.core.titlebar.CommTitleBar;
import com.jalterel.catdrive.core.titlebar.SimpleTitleBarClick;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.core.widget.pullable.PullToRefreshLayout;
import com.jalterel.catdrive.core.widget.pullable.PullableListView;
import com.jalterel.catdrive.model.entity.FileEntity;
import com.jalterel.catdrive.model.entity.SItem;
import com.jalterel.catdrive.model.entity.SShareEntity;
import com.jalterel.catdrive.model.entity.ShareMessage;
import com.jalterel.catdrive.ui.activity.me.familymemeber.MemberDetailActivity;
import com.jalterel.catdrive.ui.widget.MaskImageView;
import com.jalterel.catdrive.util.CatOperatInterface;
import com.jalterel.catdrive.util.CatOperateUtils;
import com.jalterel.catdrive.util.GlideUtils;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.OnScrollYListener;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.utils.net.CallBack;
import com.jalterel.catdrive.utils.net.NetUtil;
import com.jalterel.catdrive.view.Interface.ShareDelInterface;
import com.jalterel.catdrive.view.adapter.NewPersonalShareAdapter;
import com.jalterel.catdrive.view.widget.CircleImageView;
import com.jalterel.catdrive.view.widget.popwindow.ShareDelPopwindow;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonalShareFragment extends BaseFragment {


    private PullableListView lvShare;
    private PullToRefreshLayout mRefreshView;
    private CommTitleBar mTitleBar;
    private View headView;
    private CircleImageView iv;
    private TextView headTextView;
    private UserInfoBean userbean;
    /**
     * Sent as the uid request parameter and, as text, used as the Hawk cache key.
     */
    private int uid;


    NewPersonalShareAdapter adapter;


    /**
     * The same text goes to the list header and to the title bar, which the scroll listener makes
     * opaque only after the header has scrolled away.
     */
    private void initTitle( String nickname, String avatar) {
        String s = nickname + getActivity().getResources().
                getString(R.string.person_share_title);
        headTextView.setText(s);
        mTitleBar.setCommTitleText(s);
        GlideUtils.getInstance().loadMoreAvatarOverride(getActivity(),avatar,iv,70 );
    }


    /**
     * Handles three tags: a finished share deletion, a deletion from the popup that needs a
     * reload, and a profile refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShareMessage event){
        String canshu = event.getTag();
        if (Objects.equals("DELETE_share", canshu)) {
            // 删除分享成功回调
            List<String> delPaths = event.getDelShareSuccessPaths();
            String pid = event.getPid();
            // Found through SItem.equals against an item built from the pid alone; -1 means the
            // share is not shown here, so the event is ignored.
            int indexItem = lists.lastIndexOf(new SItem(pid));
            if (indexItem < 0){
                return;
            }
            // 分享列表有pid, 再查看有无删除的子item
            SItem newSItem = lists.get(indexItem);
            List<FileEntity> oldFileEntities = newSItem.files;

            // Every deleted path is looked up before anything is removed. For example, with
            // delPaths [a, b] and only a present locally, b sets hasNotFile, a stays, and the pid
            // is reloaded from the server instead.
            List<FileEntity> newFile = new ArrayList<>();
            boolean hasNotFile = false; // 本地数据与服务器不一致
            for (String path : delPaths) {
                int index = oldFileEntities.lastIndexOf(new FileEntity(path));
                if (index >= 0) {
                    newFile.add(oldFileEntities.get(index));
                    continue;
                }
                hasNotFile = true;
                break;
            }
            if (hasNotFile) {
                // 本地数据与服务器不一致, 重新加载该pid下的列表
                needLoadDataToRefresh(event.getPid());
                return;
            }
            oldFileEntities.removeAll(newFile);
            // The count drops by the number of files removed, e.g. 5 with two deletions gives 3;
            // an item left with no files leaves the list entirely.
            newSItem.count -= newFile.size();
            if (oldFileEntities.isEmpty()) {
                lists.remove(indexItem);
            }
            adapter.notifyDataSetChanged();
        }else if (Objects.equals("DELETE_share_popwindow", canshu)) {
            needLoadDataToRefresh(event.getPid());
        }else if (Objects.equals("refresh_info", canshu)) {
            // Only when viewing one's own shares is the title rebuilt from the locally stored
            // nickname and avatar.
            if (userbean.getUsername().equals(SPUtils.getString("username"))){
                initTitle(SPUtils.getString("nickname"), SPUtils.getString("avatar"));
            }
        }
    }

    /**
     * 刷新当前pid下的列表
     *
     * @param pid
     */
    private void needLoadDataToRefresh(String pid) {
        // Replaces the count and files of the matching item with the server's answer; if the pid
        // is no longer in lists nothing changes, and errors are ignored.
        CatOperateUtils.getShareListByPid(TAG, pid, 0, 9, new CatOperatInterface.getShareListByPidCallback() {
            @Override
            public void onReturnSuccess(String pid, boolean next, List<FileEntity> files, int count) {
                int eindex = lists.lastIndexOf(new SItem(pid));
                if (eindex >= 0){
                    SItem newSItem = lists.get(eindex);
                    newSItem.count = count;
                    newSItem.files = files;
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(ErrorBean error) {

            }
        });
    }


    /**
     * Owned list the adapter was built on; replacing the reference would detach it from the
     * adapter.
     */
    private List<SItem> lists = new ArrayList<>();

    private void initView(View view) {
    }


    /**
     * Values for mCurrentAction, which selects how loadData's response is merged and which finish
     * call updateListViewState makes.
     */
    public static final int LISTVIEW_ACTION_INIT = 1;
    public static final int LISTVIEW_ACTION_REFRESH = 2;
    public static final int LISTVIEW_ACTION_SCROLL = 3;
    public static final int LISTVIEW_ACTION_CHANGE_CATALOG = 4;
    private int mCurrentAction;


    /**
     * Set true just before the first load and false when any response or error arrives, so a
     * pull-up during the first request is finished at once instead of starting another.
     */
    public Boolean isloading = false;
    /**
     * Last page requested; onLoadMore advances it, and the response handler reads it to decide on
     * caching and clearing.
     */
    private int page = 0;

    @Override
    protected void HandlerDispatch(Message msg, BaseFragment fragment) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.personal_share, container, false);
        mTitleBar = view.findViewById(R.id.titleBar);
        lvShare = view.findViewById(R.id.lv_share);
        mRefreshView = view.findViewById(R.id.refresh_view);
        lvShare.setClosePullDown(true);

        headView = LayoutInflater.from(getActivity()).
                inflate(R.layout.share_header, null);
        headTextView = headView.findViewById(R.id.tv_title);
        iv = headView.findViewById(R.id.icon);
        // Added before setAdapter, as older ListView versions require, so the header stays above
        // the shares.
        lvShare.addHeaderView(headView);


        adapter = new NewPersonalShareAdapter(getActivity(), lists);
        lvShare.setAdapter(adapter);

        // The arguments must carry a UserInfoBean under "userbean"; otherwise getArguments() or
        // userbean is null and the calls below throw.
        userbean = (UserInfoBean) getArguments().getSerializable("userbean");
        uid = userbean.getUid();
        // For one's own shares the locally stored nickname and avatar are used, the same values
        // the refresh_info event re-reads.
        if (userbean.getUsername().equals(SPUtils.getString("username"))) {
            initTitle(SPUtils.getString("nickname"), SPUtils.getString("avatar"));
        } else {
            initTitle(userbean.getNickname(), userbean.getAvatar());
        }


        mTitleBar.setOnClick(new SimpleTitleBarClick(){
            @Override
            public void onLeftClick() {
                super.onLeftClick();
                getActivity().finish();
            }
        });

        lvShare.setOnScrollListener(new OnScrollYListener(lvShare){
            @Override
            protected void onScrollY(int scrollY) {
                // Before layout getHeight() is 0, which keeps the bar transparent; afterwards it
                // turns opaque once scrolled past its own height.
                if (mTitleBar.getHeight() > 0 && scrollY > mTitleBar.getHeight()){
                    mTitleBar.setAlpha(1);
                }else {
                    mTitleBar.setAlpha(0);
                }
            }
        });

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), MemberDetailActivity.class);
                intent.putExtra("databean", userbean);
                startActivity(intent);
            }
        });


        adapter.setDelClick(new ShareDelInterface() {
            @Override
            public void onDelClick(View v, int position, SItem itemEntity, int childrenPosition) {
                // Only the owner gets the delete popup, and a child position beyond the file list
                // is ignored.
                if (itemEntity.getUser().getUsername().equals(SPUtils.getString("username"))) {
                    if (childrenPosition > itemEntity.files.size() - 1) {
                        return;
                    }
                    ShareDelPopwindow popwindow = new ShareDelPopwindow((APPBaseActivity) getActivity());
                    popwindow.setFileEntity(itemEntity.files.size(), itemEntity.files.get(childrenPosition), itemEntity.pid);
                    popwindow.show(v);
                    popwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // Dismissing the popup clears the mask on the tapped thumbnail.
                            if (v instanceof MaskImageView){
                                ((MaskImageView)v).setMask(false);
                            };
                        }
                    });
                    popwindow.setDelClick(new ShareDelPopwindow.OnDelClick() {
                        @Override
                        public void onSuccess() {
                            // Mirrors the local change into the cached SShareEntity at the same
                            // position, bounds-checked against the cache's publish size, so the
                            // next initCatch shows the same state.
                            itemEntity.files.remove(childrenPosition);
                            itemEntity.count -= 1;
                            SShareEntity result = Hawk.get(uid + "", null); //缓存数据
                            // Once the last file goes, the whole share item is removed both from
                            // lists and from the cache.
                            if(itemEntity.files.isEmpty()){//完全删除
                                lists.remove(itemEntity);
                                if (position < result.publish.size()){
                                    result.publish.remove(position);
                                }
                            } else {
                                lists.set(position, itemEntity);
                                if (position < result.publish.size()){
                                    result.publish.set(position, itemEntity);
                                }
                            }
                            Hawk.put(uid + "", result);
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onError() {

                        }
                    });
                }
            }
        });


        mRefreshView.setOnRefreshListener(mRefreshView.new SimpleRefreshListener() {
            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Set before the isloading check so the early finish and the later
                // updateListViewState both treat this as a load-more.
                mCurrentAction = LISTVIEW_ACTION_SCROLL;
                if (!isloading) {
                    page = page + 1;
                    loadData(page);
                } else {
                    mRefreshView.loadmoreFinish(0);
                }
            }
        });
        // Cached items are shown first so the list is filled before the network replies.
        initCatch();
        lvShare.setClosePullUp(false);
        // REFRESH makes the first response go through changeList and end with refreshFinish.
        mCurrentAction = LISTVIEW_ACTION_REFRESH;
        isloading = true;
        loadData(0);
        return view;
    }



    public void initCatch() {
        // The cache key is the uid as text, e.g. uid 42 reads key "42"; with no cache the list is
        // just emptied.
        SShareEntity result = Hawk.get(uid + "", null); //缓存数据
        if (result != null && result.publish != null) {
            lists.clear();
            lists.addAll(result.publish);
        }else{
            // The list is emptied in place so the adapter, which was built on it, stays attached.
            lists.clear();
        }
        adapter.notifyDataSetChanged();
    }

    private void loadData(int page) {

        // Gson serializes this to {"session": ..., "method": "publish", "params": {"cmd": "list",
        // "uid": uid, "num": 30, "page": page}} and posts it to FileManager.fileUrl.
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "list");
        params.put("uid", uid);
        params.put("num", 30);
        params.put("page", page);
        Map<String, Object> datas = new HashMap<>();
        datas.put("session", FileManager.session);
        datas.put("method", "publish");
        datas.put("params", params);
        NetUtil.getInstance().post(FileManager.fileUrl, TAG, new Gson().toJson(datas), new CallBack() {
            @Override
            protected boolean enableShowToastOnError() {
                return true;
            }
            @Override
            protected void onNetRequestError(String msg, ErrorBean errorBean) {
                super.onNetRequestError(msg, errorBean);
                // Errors clear the busy flag and stop whichever spinner the current action
                // started.
                PersonalShareFragment.this.isloading = false;
                updateListViewState();
            }
            @Override
            public void onNetRequestSuccess(String response, Call call, Response callBackResponse) throws JSONException {

                PersonalShareFragment.this.isloading = false;
                LogUtils.LogE("APPLOG:  sharelist_person: " + response.toString());
                SShareEntity result = null;
                try {
                    LogUtils.LogE(response);
                    if (!TextUtils.isEmpty(response)) {
                        LogUtils.LogE("APPLOG:  sharelist: " + response.toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Data is parsed only when "result" is true; otherwise, or if parsing
                            // throws, result stays null and a refresh empties the list.
                            boolean showResult = jsonObject.getBoolean("result");
                            if (showResult) {
                                String data = jsonObject.getString("data");
                                result = JSON.parseObject(data, SShareEntity.class);
                                // Only a page 0 reply is cached, stored whole including items
                                // without files, and its key is recorded through
                                // SharePersonalKeyIDs.
                                if (PersonalShareFragment.this.page == 0) {
                                    SharePersonalKeyIDs.putKey(uid + "");
                                    Hawk.put(uid + "", result);//缓存数据
                                    if (result == null || result.publish == null || result.publish.isEmpty()) { //服务器无数据时清空列表
                                        lists.clear();
                                        adapter.notifyDataSetChanged();
                                    }
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                    switch (mCurrentAction) {
                        case LISTVIEW_ACTION_INIT:
                        case LISTVIEW_ACTION_REFRESH:
                        case LISTVIEW_ACTION_CHANGE_CATALOG:
                            // For refresh, items with no files are dropped before changeList; a
                            // null publish list empties the list.
                            if (result != null && result.publish != null && result.publish.size() > 0) {
                                // Items whose files list is null or empty are filtered out before
                                // being handed to changeList.
                                List<SItem> sh = new ArrayList<>();
                                if (result != null && result.publish!=null) {

                                    for (int i = 0; i < result.publish.size(); i++) {
                                        if (result.publish.get(i).files!=null&&result.publish.get(i).files.size()>0){
                                            sh.add(result.publish.get(i));
                                        }
                                    }
                                }
                                adapter.changeList((ArrayList<SItem>) sh);
                            } else {
                                lists.clear();
                                adapter.notifyDataSetChanged();
                            }

                            break;
                        case LISTVIEW_ACTION_SCROLL:
                            if (result != null && result.publish != null && result.publish.size() > 0) {
                                // Reads the field rather than the parameter; after a pull-up it is
                                // at least 1, so the new items are appended after the existing
                                // ones.
                                if (PersonalShareFragment.this.page == 0) {
                                    lists.clear();
                                }
                                lists.addAll(result.publish);
                                adapter.notifyDataSetChanged();
                            } else {
                                // An empty page finishes the load-more spinner, signalling there
                                // is nothing more to add.
                                mRefreshView.loadmoreFinish(0);
                            }
                            break;
                        default:
                            break;
                    }
                    updateListViewState();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * 更新列表显示
     */
    private void updateListViewState() {
        // Only REFRESH and SCROLL stop a spinner; any other action leaves the refresh view
        // untouched.
        if (mCurrentAction == LISTVIEW_ACTION_REFRESH) {
            mRefreshView.refreshFinish(0);
        } else if (mCurrentAction == LISTVIEW_ACTION_SCROLL) {
            mRefreshView.loadmoreFinish(0);
        }
    }
}
