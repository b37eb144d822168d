/*
 * Base RecyclerView adapter for a list of BeanFile items that always has a header row at position
 * 0 and one footer row after the last item, so the adapter index of an item is its list index plus
 * one. Subclasses bind the normal rows through getNormalHolder, excuteNormalHolder and
 * excuteNormalHolderNotifyItem. The footer's view type lives in mCurrentItemType and is switched
 * by showLoadMore, showLoadError and showLoadComplete, each of which rebinds the last row. A
 * scroll listener added in onAttachedToRecyclerView asks OnLoadListener for more data only while
 * canLoadmore is true and no load error is shown. It clears canLoadmore when a load starts, so the
 * caller must call setCanLoadmore(true) before another load can run. The header row offers search,
 * new folder and a sort toggle that saves the choice and posts a SorderMessage.
 */
package com.jalterel.catdrive.view.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.MyViewHolder;
import com.jalterel.catdrive.core.widget.pullable.recyclerview.LoadMoreScrollListener;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.projo.eventbus.SorderMessage;
import com.jalterel.catdrive.utils.AnimateToast;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.utils.UIHelper;
import com.jalterel.catdrive.view.activity.SearchCatFileActivity;
import com.jalterel.catdrive.view.widget.dialog.CreateDirDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * description: 封装Adapter:,实现单击事件、多选
 */
public abstract class BaseRvadapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 头部、尾部、加载更多数据、加载更多失败NUll布局
    public static final int TYPE_NORMAL = 0x00;
    /**
     * Footer and header view types sit just below Integer.MAX_VALUE, so they differ from
     * TYPE_NORMAL and from each other; onCreateViewHolder picks the holder by comparing against
     * them.
     */
    protected static final int TYPE_FOOT = Integer.MAX_VALUE - 2;
    protected static final int TYPE_LOAD_MORE_VIEW = Integer.MAX_VALUE - 3;
    protected static final int TYPE_LOAD_FAILED_VIEW = Integer.MAX_VALUE - 1;

    /**
     * Multi-select mode flag; turning it off through setSelected also unchecks every item.
     */
    protected boolean isSelected;
    protected List<BeanFile> mList;// 数据集合
    /**
     * Selected items; the list comes from the constructor and is emptied and refilled in place by
     * selectAll.
     */
    protected List<BeanFile> selects;// 选中集合
    protected Activity mActivity;
    protected onAdapterClick onclick;
    protected LayoutInflater inflater;

    // Header
    protected static final int TYPE_HEADER = Integer.MAX_VALUE - 4;
    protected boolean hasSearch = false;
    protected String path = "/";//搜索、新建文件夹
    protected String type = "";// all、audio、video、doc

    /**
     * View type of the last row; it starts as the plain count footer and is changed only by the
     * three show* methods.
     */
    protected int mCurrentItemType = TYPE_FOOT;
    /**
     * Key under which the sort choice is saved by the header's sort click.
     */
    protected String sorderType = "";
    /**
     * The sort click switches only between "time_desc" and "name_asc"; any other value leaves it
     * unchanged but is still saved and posted.
     */
    protected String sorder = "";//time_desc, name_asc

    private LoadMoreScrollListener mLoadMoreScrollListener;
    /**
     * Gate for load-more; it is cleared when a load or retry starts and is set again only through
     * setCanLoadmore.
     */
    private boolean canLoadmore = false;
    /**
     * While true, scroll-triggered loads are blocked until showLoadMore or showLoadComplete clears
     * it.
     */
    private boolean isLoadError = false;

    /**
     * Each footer TextView is built once on first use and then reused by every holder made for
     * that footer type.
     */
    protected TextView mLoadMoreView;
    protected TextView mNoMoreView;
    protected TextView mLoadMoreFailedView;
    protected int normalFootColor;
    private int footViewHeight;
    /**
     * When not empty, this text replaces the computed folder and file counts in the footer.
     */
    private String footStr;

    public boolean isCanLoadmore() {
        return canLoadmore;
    }

    public void setCanLoadmore(boolean canLoadmore) {
        this.canLoadmore = canLoadmore;
    }

    public void setHasSearch(boolean hasSearch) {
        this.hasSearch = hasSearch;
        // The header is always adapter position 0.
        notifyItemChanged(0);
    }

    public void setFootStr(String footStr) {
        this.footStr = footStr;
        // The footer is always the last position, mList.size() + 1.
        notifyItemChanged(getItemCount() - 1);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
        // Only "all" shows the search bar; no notify is sent here, so the header changes on its
        // next bind.
        if (type.equals("all")) {
            hasSearch = true;
        } else {
            hasSearch = false;
        }
    }

    public interface onAdapterClick {
        void onItemClick(RecyclerView.ViewHolder holder, int position);

        void onOpreateClick(RecyclerView.ViewHolder holder, int position);
    }

    public BaseRvadapter(List<BeanFile> mlist, List<BeanFile> selects, Activity activity) {
        mList = mlist;
        this.selects = selects;
        mActivity = activity;
        inflater = LayoutInflater.from(mActivity);
        // Footer height comes from a dimension resource and is shared by all three footer views.
        footViewHeight = activity.getResources().getDimensionPixelOffset(R.dimen.footerheight);
        normalFootColor = ContextCompat.getColor(activity, R.color.list_bottomcolor);
    }

    public void setOnclick(onAdapterClick onclick) {
        this.onclick = onclick;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    protected boolean isConnect = true;// 网络是否可用

    public void setConnect(boolean connect) {
        isConnect = connect;
    }

    /**
     * 标题：根目录显示猫盘名称，其余显示当前目录名
     */
    public String getCatDiskName() {
        // The root path, or an empty path, shows the saved name instead of a folder name.
        if (TextUtils.isEmpty(path) || "/".equals(path)) {
            return SPUtils.getString("cat_name");
        }
        // Drops one trailing slash and keeps the last segment, e.g. "/a/b/" becomes "/a/b" and
        // then "b"; "/a" gives "a".
        String dir = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        return dir.substring(dir.lastIndexOf("/") + 1);
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
        // Leaving multi-select unchecks all items and empties selects; entering it leaves the
        // current checks alone.
        if (!selected) selectAll(selected);
    }

    public void selectAll(boolean selected) {
        // Clearing first keeps selects free of duplicates; when selected is true it ends up
        // holding every item of mList in list order.
        selects.clear();
        int size = mList.size();
        for (int i = 0; i < size; i++) {
            BeanFile file = mList.get(i);
            file.setChecked(selected);
            if (selected) selects.add(file);
        }
        // Uses the payload path, so normal rows go through excuteNormalHolderNotifyItem instead of
        // a full rebind.
        notifyAlldata(true);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mLoadMoreScrollListener = new LoadMoreScrollListener() {
            @Override
            public void loadMore() {
                super.loadMore();
                // canLoadmore is cleared before the callback so further scroll events cannot start
                // a second load; showLoadMore swaps the footer to the loading view.
                if (mOnLoadListener != null && !isLoadError && canLoadmore) {
                    canLoadmore = false;
                    showLoadMore();
                    mOnLoadListener.onLoadMore();
                }
            }
        };
        recyclerView.addOnScrollListener(mLoadMoreScrollListener);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // In a staggered grid the footer row is made to span all columns.
        if (holder.getLayoutPosition() == getItemCount() - 1) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
                p.setFullSpan(true);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 3 items: position 0 is the header, 1 to 3 are normal rows, and 4 gets
        // mCurrentItemType.
        return position == 0 ? TYPE_HEADER : position == mList.size() + 1 ? mCurrentItemType : TYPE_NORMAL;
    }

    protected abstract RecyclerView.ViewHolder getNormalHolder(ViewGroup parent, int viewType);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 布局分类

        return viewType == TYPE_FOOT ? getNoMoreViewHolder() : viewType == TYPE_LOAD_MORE_VIEW ? getLoadMoreViewHolder() :
                viewType == TYPE_LOAD_FAILED_VIEW ? getLoadFailedViewHolder() : viewType == TYPE_HEADER ? new HeaderHolder(inflater
                        .inflate(R.layout.header_search_layout, parent, false)) : getNormalHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // No payload means a full bind; with a payload only the header, count footer and normal
        // rows are refreshed, and the loading and failed footers are left as they are.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            int itemType = holder.getItemViewType();

            if (itemType == TYPE_FOOT) {
                initFoot(mNoMoreView);
            } else if (itemType == TYPE_HEADER) {
                initHead((HeaderHolder) holder);
            } else if (itemType == TYPE_NORMAL) {
                excuteNormalHolderNotifyItem(holder, position);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        int itemType = holder.getItemViewType();

        // The click listener goes on the shared failed view; a retry runs only if canLoadmore is
        // true at click time.
        if (itemType == TYPE_LOAD_FAILED_VIEW) { // 加载失败需要重新加载最后一条数据
            mLoadMoreFailedView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    if (mOnLoadListener != null && canLoadmore) {
                        canLoadmore = false;
                        mOnLoadListener.onRetry();
                        // After onRetry the footer switches to the loading view and the error flag
                        // is cleared.
                        showLoadMore();
                    }
                }
            });
        } else if (itemType == TYPE_FOOT) {
            initFoot(mNoMoreView);
        } else if (itemType == TYPE_HEADER) {
            initHead((HeaderHolder) holder);
        } else if (itemType == TYPE_NORMAL) {
            excuteNormalHolder(holder, position);
        }
    }

    private void initFoot(TextView textview) {
        if (!TextUtils.isEmpty(footStr)) {
            textview.setVisibility(View.VISIBLE);
            textview.setText(footStr);
            return;
        }

        // Items whose type is "dir" count as folders; every other item counts as a file.
        int folderSize = 0;//文件夹个数
        int fileSize;//文件个数
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getType().equals("dir")) {
                folderSize++;
            }
        }
        fileSize = mList.size() - folderSize;
        // An empty list hides the footer text.
        if (folderSize == 0 && fileSize == 0) {
            textview.setVisibility(View.GONE);
        } else {
            textview.setVisibility(View.VISIBLE);
            // For "audio", "video" and "doc" only the file count is shown; otherwise, e.g. 2
            // folders and 3 files gives the folders text for 2, a full-width comma, then the files
            // text for 3.
            textview.setText(type.equals("audio") ?
                    mActivity.getString(R.string.musics, fileSize) :
                    type.equals("video") ? mActivity.getString(R.string.videos, fileSize) :
                            type.equals("doc") ? mActivity.getString(R.string.documents, fileSize) :
                                    folderSize == 0 && fileSize != 0 ? mActivity.getResources().getString(R.string.files, fileSize) :
                                            fileSize == 0 && folderSize != 0 ? mActivity.getResources().getString(R.string.folders, folderSize) :
                                                    mActivity.getResources().getString(R.string.folders, folderSize) + "，" +
                                                            mActivity.getResources().getString(R.string.files, fileSize));
        }
    }

    protected abstract void excuteNormalHolder(RecyclerView.ViewHolder holder, int pos);

    protected abstract void excuteNormalHolderNotifyItem(RecyclerView.ViewHolder holder, int pos);

    @Override
    public int getItemCount() {
        // Two extra rows for the header and footer, so the count is 2 even when the list is empty.
        return mList.size() + 2;
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {

        private TextView searchLL;
        private ImageView mkDirImg;
        private ImageView mSorderImg;
        private LinearLayout llcontainer;

        public HeaderHolder(View itemView) {
            super(itemView);
            searchLL = itemView.findViewById(R.id.searchTextView);
            mkDirImg = itemView.findViewById(R.id.mainNewFolderIV);
            mSorderImg = itemView.findViewById(R.id.mainSortIV);
            llcontainer = itemView.findViewById(R.id.search_linear);

            // The sort icon is chosen when the holder is built; if sorder is neither value, the
            // layout's own icon stays.
            if (TextUtils.equals(sorder, "time_desc")) {
                mSorderImg.setImageResource(R.mipmap.icon_main_sort_time);
            } else if (TextUtils.equals(sorder, "name_asc")) {
                mSorderImg.setImageResource(R.mipmap.icon_main_sort_name);
            }
        }
    }

    // headerHolder
    private void initHead(HeaderHolder viewholder) {
        // Listeners are set again on every bind, replacing the earlier ones on the same views.
        viewholder.searchLL.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                Bundle bundle = new Bundle();
                // The search screen gets the current path under "searchdir".
                bundle.putString("searchdir", path);
                UIHelper.startWithBundle(mActivity, SearchCatFileActivity.class, bundle);
            }
        });

        viewholder.mkDirImg.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                CreateDirDialog dialog = new CreateDirDialog(mActivity, 2);
                // The new folder dialog is opened for the current path.
                dialog.setDir(path);
                dialog.show();
            }
        });

        viewholder.mSorderImg.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                // Toggles the sort, shows a toast and swaps the icon in one step so they stay in
                // agreement.
                if (TextUtils.equals(sorder, "time_desc")) {
                    sorder = "name_asc";
                    AnimateToast.makeTextAnim(mActivity, R.string.sorder_by_name).show();
                    viewholder.mSorderImg.setImageResource(R.mipmap.icon_main_sort_name);
                } else if (TextUtils.equals(sorder, "name_asc")) {
                    sorder = "time_desc";
                    AnimateToast.makeTextAnim(mActivity, R.string.sorder_by_time).show();
                    viewholder.mSorderImg.setImageResource(R.mipmap.icon_main_sort_time);
                }
                // Saves the choice under sorderType and posts it on the default EventBus for
                // subscribers to act on.
                SPUtils.saveString_APP(sorderType, sorder);
                EventBus.getDefault().post(new SorderMessage(sorder));
            }
        });

        // The search bar container is shown only when hasSearch is true.
        if (hasSearch) {
            viewholder.llcontainer.setVisibility(View.VISIBLE);
        } else {
            viewholder.llcontainer.setVisibility(View.GONE);
        }
    }

    public interface OnLoadListener {
        /**
         * 加载更多
         */
        void onLoadMore();

        /**
         * 重新加载
         */
        void onRetry();
    }

    private OnLoadListener mOnLoadListener;

    /**
     * @param onLoadListener 加载监听
     * @return 当前adapter
     */
    public BaseRvadapter setOnLoadListener(OnLoadListener onLoadListener) {
        this.mOnLoadListener = onLoadListener;
        return this;
    }

    /**
     * 更新全部数据
     */
    public void notifyAlldata(boolean refresh) {
        if (refresh) {
            // The "refresh" payload covers every row, header and footer included, and routes
            // binding through the payload overload.
            notifyItemRangeChanged(0, getItemCount(), "refresh");
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Each of these three methods sets the footer type and the error flag, then rebinds the last
     * row so the matching footer view is created.
     */
    public void showLoadMore() {
        mCurrentItemType = TYPE_LOAD_MORE_VIEW;
        isLoadError = false;
        notifyItemChanged(getItemCount() - 1);
    }

    public void showLoadError() {
        mCurrentItemType = TYPE_LOAD_FAILED_VIEW;
        isLoadError = true;
        notifyItemChanged(getItemCount() - 1);
    }

    public void showLoadComplete() {
        mCurrentItemType = TYPE_FOOT;
        isLoadError = false;
        notifyItemChanged(getItemCount() - 1);
    }

    private boolean isFoot(int viewType) {
        return viewType == TYPE_LOAD_FAILED_VIEW || viewType == TYPE_FOOT || viewType == TYPE_LOAD_MORE_VIEW;
    }

    /**
     * 获得加载更多的ViewHolder
     */
    private MyViewHolder getLoadMoreViewHolder() {
        // Built on first use with a loading label; later calls wrap the same TextView in a new
        // holder.
        if (mLoadMoreView == null) {
            mLoadMoreView = new TextView(mActivity);
            mLoadMoreView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, footViewHeight));
            mLoadMoreView.setText(R.string.loading);
            mLoadMoreView.setTextColor(normalFootColor);
            mLoadMoreView.setGravity(Gravity.CENTER);
        }
        return new MyViewHolder(mLoadMoreView);
    }

    private MyViewHolder getLoadFailedViewHolder() {
        if (mLoadMoreFailedView == null) {
            mLoadMoreFailedView = new TextView(mActivity);
            mLoadMoreFailedView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, footViewHeight));
            mLoadMoreFailedView.setText(R.string.loadfailed_clickretry);
            mLoadMoreFailedView.setTextColor(normalFootColor);
            mLoadMoreFailedView.setGravity(Gravity.CENTER);
        }
        return new MyViewHolder(mLoadMoreFailedView);
    }

    private MyViewHolder getNoMoreViewHolder() {
        if (mNoMoreView == null) {
            mNoMoreView = new TextView(mActivity);
            // Padding is in pixels; this footer's text is filled in by initFoot on bind.
            mNoMoreView.setPadding(20, 20, 20, 20);
            mNoMoreView.setTextColor(normalFootColor);
            mNoMoreView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, footViewHeight));
            mNoMoreView.setGravity(Gravity.CENTER);
        }
        return new MyViewHolder(mNoMoreView);
    }

    public long getLastId() {
        // Returns 0 for an empty list, otherwise the id of the last item.
        return mList.isEmpty() ? 0 : mList.get(mList.size() - 1).getId();
    }
}
