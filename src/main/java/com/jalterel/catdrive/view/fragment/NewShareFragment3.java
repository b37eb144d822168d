/*
 * Runs the share feed screen: a pull-to-refresh list of shared items under a header with cover
 * image, avatar and nickname. Pages of items come from the presenter into showList, and
 * ShareMessage and push events edit the same listData in place. Upload progress events change
 * per-file states, and completion posts back to the server. Every full rebuild is cached with Hawk
 * under "SHARE_LIST_JSON" so the next launch starts from the last list. onCreateView must run
 * first: it builds the header views, the adapter and the listeners that every other method uses.
 * The cover can be replaced by picking a photo, cropping it and uploading it, and a native ad row
 * can be kept at index 0.
 */
package com.jalterel.catdrive.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.gson.Gson;
import com.jalterel.catdrive.MyApplication;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.base.BaseFragment;
import com.jalterel.catdrive.bean.CompeleteShareBean;
import com.jalterel.catdrive.bean.CoverBean;
import com.jalterel.catdrive.bean.ShareCoverBean;
import com.jalterel.catdrive.bean.UserInfoBean;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.core.titlebar.CommTitleBar;
import com.jalterel.catdrive.core.titlebar.SimpleTitleBarClick;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.core.util.filetype.UtilsFileClass;
import com.jalterel.catdrive.db.CompeleteShareBeanDao;
import com.jalterel.catdrive.model.entity.FileEntity;
import com.jalterel.catdrive.model.entity.SItem;
import com.jalterel.catdrive.model.entity.SShareEntity;
import com.jalterel.catdrive.model.entity.ShareMessage;
import com.jalterel.catdrive.presenter.ShareContract;
import com.jalterel.catdrive.presenter.SharePresenterImpl;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.projo.eventbus.XgPushMessage;
import com.jalterel.catdrive.ui.activity.me.familymemeber.FamilyMemberActivity;
import com.jalterel.catdrive.ui.activity.share.PersonalShareActivity;
import com.jalterel.catdrive.util.CatOperatInterface;
import com.jalterel.catdrive.util.CatOperateUtils;
import com.jalterel.catdrive.util.GlideUtils;
import com.jalterel.catdrive.utils.AppManager;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.CustomToast;
import com.jalterel.catdrive.utils.Dbutils;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.PhotoFileUtils;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.utils.TTAdManagerHolder;
import com.jalterel.catdrive.utils.UIHelper;
import com.jalterel.catdrive.utils.net.CallBack;
import com.jalterel.catdrive.utils.net.NetUtil;
import com.jalterel.catdrive.utils.read.DensityUtil;
import com.jalterel.catdrive.utils.share.CropUtils;
import com.jalterel.catdrive.view.Interface.ShareDelInterface;
import com.jalterel.catdrive.view.adapter.ShareListViewAdapter2;
import com.jalterel.catdrive.view.widget.dialog.CoverDialog;
import com.jalterel.catdrive.view.widget.dialog.SelectFileDialog;
import com.jalterel.catdrive.view.widget.popwindow.ShareDelPopwindow;
import com.jalterel.catdrive.view.widget.xlistview.XListView;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.hawk.Hawk;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the presenter's view, so getShares results arrive in showList, getShareCover results in
 * showCover, and failures of either in showOnFailure.
 */
public class NewShareFragment3 extends BaseFragment implements ShareContract.View {


    /**
     * Progress bar inside the header. It is shown on pull-to-refresh and hidden 1.5 seconds after
     * a list result or failure arrives.
     */
    ProgressBar pbHead;
    private ImageView headImg;
    private TextView mTVMembers;
    private ImageView mIvCover;
    private RelativeLayout vHead;
    private RelativeLayout rl_head;
    private TTAdNative mTTAdNative;

    ShareListViewAdapter2 listadapter;
    /**
     * The list handed to the adapter in initView. Every later change is made in place (clear, add,
     * remove, set) so the adapter keeps seeing the same object.
     */
    private List<SItem> listData = new ArrayList<>();
    /**
     * Zero-based page index for getShares; each page asks for size (30) items.
     */
    private int page = 0;
    private int size = 30;
    /**
     * isRefresh and isLoadmore mark a pending request. Pull gestures are ignored while either is
     * set, and showList uses them to decide which spinner to stop.
     */
    private boolean isRefresh = false;
    private boolean isLoadmore = false;
    /**
     * Maps an upload pid to a counter that starts at 1 when the upload is queued and grows by one
     * on each "event_share_upload_end" for that pid. It is cleared when all uploads end.
     */
    private HashMap<String, Integer> countMap = new HashMap<>();
    /**
     * Starts true and follows onHiddenChanged; push-driven reloads happen only while it is false.
     */
    private boolean frghidden = true;
    private DisplayMetrics mMetrics;
    /**
     * True from "event_share_init" until "event_share_upload_all_end", so push and "refresh_share"
     * reloads do not replace the list while local upload items are on it.
     */
    private boolean uploadShareing = false;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private UserInfoBean userInfoBean;
    private List<TTNativeExpressAd> mData;
    private TTNativeExpressAd mTTAd;
    /**
     * Set once an ad view renders and cleared when the user dislikes it. While true, list rebuilds
     * put an ad placeholder SItem back at index 0 if none is present.
     */
    private Boolean isLoadAd = false;
    SShareEntity mShareEntity;
    private SharePresenterImpl mpresenter;

    /**
     * Stores the bean used by the avatar click, but the header text and avatar are read from
     * SPUtils rather than from the bean. It needs onCreateView to have run, since mTVMembers and
     * headImg are created in initView.
     */
    public void setUserInfoBean(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
        mTVMembers.setText(SPUtils.getString("nickname", ""));
        GlideUtils.getInstance().loadMoreAvatar(getActivity(), SPUtils.getString("avatar"), headImg);
    }


    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.rl_title_position)
    RelativeLayout rlTitlePosition;
    @BindView(R.id.titleBar)
    CommTitleBar mTitleBar;
    @BindView(R.id.ll_main_listView)
    XListView llMainListView;

    private Unbinder unbinder;

    /**
     * Exposes the title bar's left image, which initListener wires to open the family member
     * screen.
     */
    public ImageView getIv_toMember() {
        return mTitleBar.getLeftImageView();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.share_fragment2_new, container, false);
        unbinder = ButterKnife.bind(this, view);
        mMetrics = MyApplication.getInstance().getResources().getDisplayMetrics();
        mpresenter = new SharePresenterImpl(getActivity(), this, getActivity().getLocalClassName());
        initView();
        init();
        initListener();
        page = 0;
        mpresenter.getShares(page, size);
        mTTAdNative = TTAdManagerHolder.get().createAdNative(getActivity().getApplicationContext());
        TTAdManagerHolder.get().requestPermissionIfNecessary(getActivity());
        return view;
    }

    private void initListener() {
        //title 点击事件
        mTitleBar.setOnClick(new SimpleTitleBarClick() {

            @Override
            public void onLeftClick() {
                super.onLeftClick();
                UIHelper.start(getActivity(), FamilyMemberActivity.class);
            }

            @Override
            public void onRightClick() {
                super.onRightClick();
                if (CommonUtil.hasStoragePermission(getActivity(), getString(R.string.needauthor_photo))) {

                    new SelectFileDialog(getActivity(), "share").show();
                }
            }

            @Override
            public void onDoubleClick() {
                super.onDoubleClick();
                llMainListView.smoothScrollToPositionFromTop(0, 0);
            }
        });

        //上下拉加载
        llMainListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Ignores the gesture while any page request is in flight, so two responses cannot
                // both overwrite the list.
                if (!isRefresh && !isLoadmore) {
                    if (pbHead != null) {
                        pbHead.setVisibility(View.VISIBLE);
                    }
                    page = 0;
                    isRefresh = true;
                    isLoadmore = false;
                    mpresenter.getShares(page, size);
                }

            }

            @Override
            public void onLoadMore() {
                // page is increased before the request. If the page comes back empty, showList
                // steps it back, so the next pull asks for the same page again.
                if (!isRefresh && !isLoadmore) {
                    page++;
                    isRefresh = false;
                    isLoadmore = true;
                    Log.d("method=publish", "3");
                    mpresenter.getShares(page, size);
                }

            }
        });
        /**
         * 删除点击事件
         */
        listadapter.setDelClick(new ShareDelInterface() {
            @Override
            public void onDelClick(View v, int realPosition, SItem itemEntity, int imageIndex) {
                // Only the current user's own items can be deleted, and only when imageIndex
                // points inside files. For example, with 3 files an imageIndex of 3 fails the
                // bound of 3 - 1 = 2 and nothing opens.
                if (itemEntity.getUser().getUsername().equals(SPUtils.getString("username"))
                        && imageIndex <= itemEntity.files.size() - 1) {

                    ShareDelPopwindow popwindow = new ShareDelPopwindow((APPBaseActivity) getActivity());
                    popwindow.setFileEntity(itemEntity.files.size(), itemEntity.files.get(imageIndex), itemEntity.pid);
                    popwindow.show(v);
                    popwindow.setDelClick(new ShareDelPopwindow.OnDelClick() {

                        @Override
                        public void onSuccess() {
                        /*
                        本地删除图片
                         */
                            itemEntity.files.remove(imageIndex);
                            // Keeps count matching the shrunken files list. A share with no files
                            // left is taken off the feed; otherwise the same object is written
                            // back at realPosition, which must be its index in listData.
                            itemEntity.count -= 1;
                            if (itemEntity.files.isEmpty()) {
                                listData.remove(itemEntity);
                            } else {
                                listData.set(realPosition, itemEntity);
                            }
                            listadapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onError() {

                        }
                    });
                }


            }
        });

        headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // The personal share screen needs the bean passed through setUserInfoBean; until
                // that call a tap is only logged.
                if (userInfoBean == null) {
                    LogUtils.LogE(getClass() + "headImg" + "userinfo is null");
                    return;
                }
                Intent intent = new Intent(getActivity(), PersonalShareActivity.class);
                intent.putExtra("userbean", userInfoBean);
                startActivity(intent);

            }
        });

        mIvCover.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                /**
                 * 点击封面，弹出修改封面的dialog
                 */
                new CoverDialog(getActivity()) {
                    @Override
                    public void update() {
                        // The dialog's update action starts the pick, crop and upload chain that
                        // ends in upLoad.
                        uploadAvatarFromAlbumRequest();
                    }
                }.show();
            }
        });

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        frghidden = hidden;
    }

    //event 接收
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(XgPushMessage xgPushMessage) {
        // A push with usn 0 reloads page 0, but only when the fragment is visible and no upload is
        // showing local items that a reload would drop.
        if (xgPushMessage != null) {
            if (xgPushMessage.usn == 0) {
                //更新分享数据
                LogUtils.LogE("XGPush share usn: " + xgPushMessage.usn);
                if (!frghidden && !uploadShareing) {
                    page = 0;
                    mpresenter.getShares(page, size);
                }
            }
        }
    }


    private void initView() {
        // Also loads the cached list before the adapter is built, so the feed shows cached items
        // before the first network page arrives.
        mTitleBar.setCommTitleText(R.string.cat_share);
        mTitleBar.showRightImageView(R.mipmap.shangchuan_maopan);
        mTitleBar.showLeftImageView(R.mipmap.member);
        llMainListView.setPullLoadEnable(true);
        //1、取出 listData
        initCatch();
        // 2、设置封面 margin
        int mPortrait_wh = DensityUtil.dip2px(getActivity(), 65);
        // The root is pulled up by mCover and the title row pushed down by the same amount, which
        // keeps the title in place over the cover. Example: width 1080 px at density 3 gives 1080
        // * 0.38 - 195 = 215.4, so mCover is 215.
        int mCover = (int) (mMetrics.widthPixels * 0.38 - mPortrait_wh);

        RelativeLayout.LayoutParams mParamRootView = (RelativeLayout.LayoutParams) rlRoot.getLayoutParams();
        mParamRootView.setMargins(0, -mCover, 0, DensityUtil.dip2px(getActivity(), 50));
        LogE("cover_margins" + mCover + "==========>>>>>>>>>" + mMetrics.widthPixels);
        rlRoot.setLayoutParams(mParamRootView);

        RelativeLayout.LayoutParams mParamTitleRoot = (RelativeLayout.LayoutParams) rlTitlePosition.getLayoutParams();
        mParamTitleRoot.setMargins(0, mCover, 0, 0);
        rlTitlePosition.setLayoutParams(mParamTitleRoot);

            /*
      3、添加头布局
     */
        vHead = (RelativeLayout) View.inflate(getActivity(), R.layout.share_head, null);
        pbHead = (ProgressBar) vHead.findViewById(R.id.pb_head);
        rl_head = (RelativeLayout) vHead.findViewById(R.id.rl_head);
        headImg = (ImageView) vHead.findViewById(R.id.iv_head_photo);
        mIvCover = (ImageView) vHead.findViewById(R.id.iv_share_cover);
        // Makes the header a square as wide as the screen, so the cover image fills a width by
        // width area.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(mMetrics.widthPixels, mMetrics.widthPixels);
        rl_head.setLayoutParams(params);
        mTVMembers = (TextView) vHead.findViewById(R.id.tv_members);
        // 4、设置 pbHead 位置
        RelativeLayout.LayoutParams pbHeadParams = (RelativeLayout.LayoutParams) pbHead.getLayoutParams();
        // Puts the header progress bar 25 dp from the left and halfway down the square header. For
        // example, 1080 >> 1 = 540 px.
        pbHeadParams.setMargins(DensityUtil.dip2px(getActivity(), 25), mMetrics.widthPixels >> 1, 0, 0);
        pbHead.setLayoutParams(pbHeadParams);
        // 5、添加头布局
        llMainListView.addHeaderView(vHead);
        // 6、设置 adapter
        listadapter = new ShareListViewAdapter2(getActivity(), (ArrayList) listData);
        llMainListView.setAdapter(listadapter);
        // 7、判断 listview 是否含有数据
        if (listData.size() == 0) {
            llMainListView.setEmptyState();
        } else {
            llMainListView.setPullLoadEnable(true);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks for the cover on every resume; the result arrives in showCover, or in
        // showOnFailure, which loads the cached cover instead.
        mpresenter.getShareCover();
        mTVMembers.setText(SPUtils.getString("nickname", ""));
        GlideUtils.getInstance().loadMoreAvatar(getActivity(), SPUtils.getString("avatar"), headImg);
    }

    //event接收
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShareMessage message) {
        String Tag = message.getTag();
        // Swaps in the list returned by FileUtil.removeAllRepeat for the cancelled items. The
        // clear and addAll keep the adapter's list object, and the ad placeholder is put back if
        // an ad is active.
        if (Tag.equals("event_share_upload_needcancel")) {
            List<SItem> cancelList = FileUtil.removeAllRepeat(listData, message.getCancelList());
            listData.clear();
            listData.addAll(cancelList);
            if (isLoadAd) {
                Boolean isLoadAdFlag = true;
                for (int i = 0; i < listData.size(); i++) {
                    if (listData.get(i).isAd) {
                        isLoadAdFlag = false;
                        break;
                    }
                }
                if (isLoadAdFlag) {
                    SItem sItem = new SItem();
                    sItem.isAd = true;
                    listData.add(0, sItem);
                }
            }

            listadapter.notifyDataSetChanged();

        } else if (Tag.equals("event_share_upload_start")) {
            // Upload states written to the matching file are 2 on start, 1 while uploading and 0
            // at the end; an error (3) removes the file instead.
            updateShareFile(message, 2);

        } else if (Tag.equals("event_share_upload_error")) {
            updateShareFile(message, 3);

        } else if (Tag.equals("event_share_upload_ing")) {
            updateShareFile(message, 1);

        } else if (Tag.equals("event_share_upload_end")) {
            updateShareFile(message, 0);
        } else if ("event_share_upload_all_end".equals(Tag)) {
            // When every upload is done, the counters and request flags are reset so pulls and
            // push reloads work again.
            countMap.clear();
            isRefresh = false;
            isLoadmore = false;
            uploadShareing = false;
            HashMap<String, List<BeanFile>> successMap = message.getSuccessMap();
            if (successMap != null) {
                Iterator<Map.Entry<String, List<BeanFile>>> it = successMap.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, List<BeanFile>> entry = it.next();
                    String pid = entry.getKey();
                    // The server is told each pid is complete before the local item is looked up,
                    // so completion is sent even when the item is no longer on the list.
                    CompleteShare(pid);
                    SItem itemEntity = new SItem();
                    itemEntity.pid = pid;
                    // The lookup uses a probe SItem that carries only pid. Matching is through
                    // SItem equality, as in every other pid lookup in this file.
                    if (listData.contains(itemEntity)) {
                        int index = listData.indexOf(itemEntity);
                        List<BeanFile> successList = entry.getValue();
                        SItem sitem = listData.get(index);
                        sitem.isFromPhone = false;
                        sitem.time = System.currentTimeMillis() / 1000L;
                        List<FileEntity> files = sitem.files;
                        for (BeanFile beanFile : successList) {
                            for (FileEntity fileEntity : files) {
                                // Files are matched by the local path recorded at
                                // "event_share_init". The server's path, name, ids and times then
                                // replace the local values, and uploadState 0 marks the file done.
                                if (fileEntity.path.equals(beanFile.getLocalPath())) {//取出已存在的元素修改
                                    fileEntity.path = beanFile.getPath();
                                    fileEntity.name = beanFile.getName();
                                    fileEntity.dir = beanFile.getDir();
                                    fileEntity.uploadState = 0;
                                    fileEntity.cttime = beanFile.getCttime();
                                    fileEntity.time = beanFile.getTime();
                                    fileEntity.udtime = beanFile.getUdtime();
                                    fileEntity.id = beanFile.getId();
                                    fileEntity.width = (int) beanFile.getWidth();
                                    fileEntity.height = (int) beanFile.getHeight();
                                    fileEntity.has_exif = beanFile.getHas_exif();
                                }
                            }
                        }
                        LogE("===============" + sitem);
                        listData.set(index, sitem);
                        listadapter.notifyDataSetChanged();
                        llMainListView.setSelection(0);

                        // Reports how many files of this pid were uploaded, once for each pid in
                        // the success map.
                        doSync(successList.size());
                    }
                }
            }
        } else if ("event_share_init".equals(Tag)) {//上传分享的数据，加载到列表顶部
            LogE("AAAA: " + Tag);
            // Setting both flags blocks pull refresh and load more while the local placeholder
            // item is on top. They are cleared only by "event_share_upload_all_end" or a later
            // showList.
            isRefresh = true;
            uploadShareing = true;
            isLoadmore = true;
            Log.d("method=publish", "1");
            List<BeanFile> list = message.getAllList();
            UserInfoBean userInfoBean = new UserInfoBean();
            // When no nickname is stored, the phone value from SPUtils is shown as the author name
            // of the local item.
            userInfoBean.setNickname(
                    TextUtils.isEmpty(SPUtils.getString("nickname")) ?
                            SPUtils.getString("phone") : SPUtils.getString("nickname"));
            String userName = SPUtils.getString("username");
            LogE("CommonKey.USERNAME_share3" + userName);
            userInfoBean.setUsername(userName);
            userInfoBean.setAvatar(SPUtils.getString("avatar"));
            //itemEntity
            SItem itemEntity = new SItem();
            itemEntity.setUser(userInfoBean);
            itemEntity.count = list.size();
            itemEntity.isFromPhone = true;
            // Stored in seconds here, as the all-end branch also does for the same field.
            itemEntity.time = System.currentTimeMillis() / 1000L;
            itemEntity.pid = message.getPid();
            itemEntity.uploadStaus = 1;
            // Seeds the finished-file counter that updateShareFile reads and increments for this
            // pid.
            countMap.put(itemEntity.pid, 1);
            //fileEntity赋值
            List<FileEntity> fileEntities = new ArrayList<>();
            if (list != null) {
                for (int i = 0, listSize = list.size(); i < listSize; i++) {
                    BeanFile beanFile = list.get(i);
                    FileEntity fileEntity = new FileEntity();
                    fileEntity.size = beanFile.getSize();
                    fileEntity.name = beanFile.getName();
                    fileEntity.path = beanFile.getLocalPath();
                    fileEntity.uploadState = 2;
                    fileEntity.width = (int) beanFile.getWidth();
                    fileEntity.height = (int) beanFile.getHeight();
                    fileEntity.has_exif = beanFile.getHas_exif();
                    String type = "";
                    // The type comes from the file name: picture first, then audio, then video. A
                    // name matching none of them keeps the empty type.
                    if (UtilsFileClass.isHasPicClass(beanFile.getName())) {
                        type = "pic";
                    } else if (UtilsFileClass.isHasMusicClass(beanFile.getName())) {
                        type = "audio";
                    } else if (UtilsFileClass.isHasVideoClass(beanFile.getName())) {
                        type = "video";
                    }
                    fileEntity.type = type;
                    fileEntities.add(fileEntity);
                }
            }
            itemEntity.files = fileEntities;
            // The new upload is put first and the list is scrolled to the top, so the user sees
            // its progress at once.
            listData.add(0, itemEntity);
            if (listData.size() != 0 && listData != null) {
                llMainListView.setPullLoadEnable(true);
            } else {
                llMainListView.setEmptyState();
            }
            listadapter.notifyDataSetChanged();
            llMainListView.setSelection(0);
        } else if ("event_share_wait".equals(Tag)) {
            LogUtils.LogE("有新增任务");

        } else if ("DELETE_share".equals(Tag)) {
            LogUtils.LogE("删除分享刷新：" + message);
            List<String> delShareSuccessPaths = message.getDelShareSuccessPaths();
            String pid = message.getPid();
            SItem targetItem = new SItem(pid);
            // Finds the share by pid from the end of the list.
            int indexOf = listData.lastIndexOf(targetItem);
            if (indexOf >= 0) {
                SItem sItem = listData.get(indexOf);
                List<FileEntity> removeList = new ArrayList<>();
                List<FileEntity> files = sItem.files;
                boolean needloaddata2refresh = false;
                // If any deleted path is not among the local files, the local copy is out of date.
                // The whole file list for that pid is then fetched from the server instead of
                // being edited.
                for (String path : delShareSuccessPaths) {
                    int index = files.lastIndexOf(new FileEntity(path));
                    if (index < 0) {
                        needloaddata2refresh = true;
                        break;
                    } else {
                        FileEntity fileEntity = files.get(index);
                        removeList.add(fileEntity);
                    }
                }
                if (needloaddata2refresh) {
                    needLoadDataToRefresh(pid);
                    return;
                }
                // Removes all matched files at once after the loop, so the list being searched
                // does not change during the search. count drops by the number removed.
                files.removeAll(removeList);
                sItem.count -= removeList.size();
                if (files.isEmpty()) {
                    listData.remove(indexOf);
                }
                if (listData.isEmpty()) {
                    llMainListView.setEmptyState();
                }
                // The cache is rewritten so a restart does not bring back the deleted files.
                Hawk.put("SHARE_LIST_JSON", listData);
                listadapter.notifyDataSetChanged();
            }

        } else if ("DELETE_share_popwindow".equals(Tag)) {
            String pid = message.getPid();
            needLoadDataToRefresh(pid);
        } else if ("refresh_share".equals(Tag)) {
            if (!uploadShareing) {
                page = 0;
                isRefresh = false;
                // isLoadmore is set so that showList ends the load-more state; page 0 still
                // replaces the list.
                isLoadmore = true;
                Log.d("method=publish", "2");
                mpresenter.getShares(page, size);
            }
        } else if ("refresh_info".equals(Tag)) {
            listadapter.notifyDataSetChanged();
        }
    }

    private void needLoadDataToRefresh(String pid) {
        // Fetches the files of one pid (arguments 0 and 9) and replaces that item's files and
        // count with the server's answer. Errors are ignored, and a pid that is no longer listed
        // is skipped.
        CatOperateUtils.getShareListByPid(TAG, pid, 0, 9, new CatOperatInterface.getShareListByPidCallback() {
            @Override
            public void onError(ErrorBean error) {
            }

            @Override
            public void onReturnSuccess(String pid, boolean hasdata, List<FileEntity> list, int count) {

                SItem targetItem = new SItem(pid);
                int indexOf = listData.lastIndexOf(targetItem);
                if (indexOf >= 0) {
                    SItem sItem = listData.get(indexOf);
                    sItem.count = count;
                    sItem.files = list;
                    listadapter.notifyDataSetChanged();
                    Hawk.put("SHARE_LIST_JSON", listData);
                }
            }
        });
    }

    private void updateShareFile(ShareMessage message, int status) {
        String Tag = message.getTag();
        BeanFile currentFile = message.getCurrentFile();
        // The item to update is found by the pid carried on the current file, not on the message.
        String pid = currentFile.getPid();
        SItem itemEntity = new SItem();
        itemEntity.pid = pid;
        if (listData.contains(itemEntity)) {
            int index = listData.indexOf(itemEntity);
            SItem sItem = listData.get(index);
            List<FileEntity> fileList = sItem.files;
            // Removing through the iterator lets an errored file be dropped while the loop is
            // still walking the same list.
            for (Iterator<FileEntity> it = fileList.iterator(); it.hasNext(); ) {
                FileEntity fileEntity = it.next();
                if (fileEntity.path.equals(currentFile.getLocalPath())) {
                    if (status != 3) {
                        fileEntity.uploadState = status;
                    } else {
                        it.remove();
                    }

                }
            }
            // A share whose last file failed is removed from the list altogether.
            if (fileList.isEmpty()) {
                listData.remove(index);
                listadapter.notifyDataSetChanged();
            } else {
                sItem.count = fileList.size();
                int currentcount = 0;
                if (countMap.containsKey(pid)) {
                    // Only an end event advances the counter. For example, a counter at 1 becomes
                    // 2 on the first finished file, while start and progress events just read the
                    // current value.
                    if (Tag.equals("event_share_upload_end")) {
                        LogE(pid + ":countmap:" + countMap + "index:" + index);
                        currentcount = countMap.get(pid);
                        currentcount++;
                        countMap.put(pid, currentcount);
                    } else {
                        currentcount = countMap.get(pid);
                    }
                }
                LogUtils.LogE("currentcount:" + currentcount + "---totalcount:" + sItem.count);
                // Adding 2 to the data index turns it into a ListView position past the rows
                // placed before the data. The array passes the finished counter, the file total
                // and the item time, cast to int, to the adapter.
                updateView(fileList.size(), index + 2, new int[]{currentcount, sItem.count, (int) sItem.time});
            }
        }
    }


    //本地化
    public void initCatch() {
        // Reads the cached feed, or an empty ArrayList on the first run. It must run before the
        // adapter is built, because the adapter keeps the list object it is given.
        listData = (List<SItem>) Hawk.get("SHARE_LIST_JSON", new ArrayList<SItem>());
    }


    @Override
    protected void HandlerDispatch(Message msg, BaseFragment fragment) {


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView when the view is destroyed.
        unbinder.unbind();
    }

    public void back() {
        // A second back press within 2000 ms goes to the home screen. A slower press only records
        // the time and shows the "press again" toast.
        if ((System.currentTimeMillis() - mLastClickTime) <= 2000) {
            AppManager.getInstance().ToHome();
        } else {
            mLastClickTime = System.currentTimeMillis();
            CustomToast.makeText(getActivity(), R.string.exit_twoclick).show();
        }
    }

    @Override
    public void showOnFailure(String s) {
        FragmentActivity activity = getActivity();
        // Skips all UI work when the activity is gone or finishing.
        if (activity != null && !activity.isFinishing()) {


            if (pbHead != null) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Hides the header bar 1.5 seconds later, matching showList.
                        pbHead.setVisibility(View.INVISIBLE);
                    }
                }, 1500);
            }
            /* 网络未返回的默认封面*/
            GlideUtils.getInstance().loadShareCoverImage(activity, SPUtils.getString("cover"),
                    mIvCover, false);
        } else {
            LogE("newsharefragment is destroy");
        }


    }


    @Override
    public void showList(SShareEntity shareEntity) {
        Log.d("method=publish", "11");
        if (llMainListView == null) {
            return;
        }
        Log.d("method=publish", "12");

        // Each spinner is stopped only if its own flag is set, and both flags are cleared so new
        // pulls are accepted again.
        if (isRefresh) {
            isRefresh = false;
            isLoadmore = false;
            if (llMainListView == null) {
                return;
            }
            llMainListView.stopRefresh();
        }
        if (isLoadmore) {
            isRefresh = false;
            isLoadmore = false;
            llMainListView.stopLoadMore();
        }

        LogUtils.LogE("Httpdata:  sharelist: " + shareEntity.publish);
        mShareEntity = null;
        mShareEntity = shareEntity;

        if (mShareEntity.publish != null && mShareEntity.publish.size() > 0) {
            // A first page replaces the list; a later page is appended. Shares without files are
            // left out of the list.
            if (page == 0 && listData.size() > 0) {
                listData.clear();
            }
            List<SItem> sList = new ArrayList<>();
            if (mShareEntity != null && mShareEntity.publish != null) {
                for (int i = 0; i < mShareEntity.publish.size(); i++) {
                    if (mShareEntity.publish.get(i).files != null && mShareEntity.publish.get(i).files.size() > 0) {
                        sList.add(mShareEntity.publish.get(i));
                    }
                }
            }

            listData.addAll(sList);
            // The ad placeholder goes back to index 0 only when an ad is active and none is in the
            // list yet, so at most one is added here.
            if (isLoadAd) {
                Boolean isLoadAdFlag = true;
                for (int i = 0; i < listData.size(); i++) {
                    if (listData.get(i).isAd) {
                        isLoadAdFlag = false;
                        break;
                    }
                }
                if (isLoadAdFlag) {
                    SItem sItem = new SItem();
                    sItem.isAd = true;
                    listData.add(0, sItem);
                }
            }
            Hawk.put("SHARE_LIST_JSON", listData);
            listadapter.notifyDataSetChanged();

        } else {
            // An empty first page empties the list and the cache. An empty later page takes back
            // the page++ from onLoadMore. For example, page 2 empty becomes 1, so the next load
            // more asks for 2 again.
            if (page == 0) {
                listData.clear();
                Hawk.put("SHARE_LIST_JSON", listData);
            }
            if (page > 0) {
                page--;
            }

        }


        Log.d("method=publish", "4");


        Log.d("method=publish", "5");

        if (pbHead != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    pbHead.setVisibility(View.INVISIBLE);
                }
            }, 1500);
        }


        Log.d("method=publish", "6");

        // Load more is turned off when there is nothing to show, and turned back on otherwise.
        if (listData.size() == 0) {

            llMainListView.setEmptyState();
            llMainListView.setPullLoadEnable(false);
            Log.d("method=publish", "7");

        } else {
            llMainListView.setPullLoadEnable(true);

            Log.d("method=publish", "8");

        }

    }

    @Override
    public void showCover(CoverBean coverBean) {
        FragmentActivity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            CoverBean.DataBean data = coverBean.getData();
            String cover = data.getCover();
            // Saving the cover path lets showOnFailure show the last known cover when the request
            // fails.
            SPUtils.saveString("cover", cover);
            data.getAvatar();

            GlideUtils.getInstance().loadShareCoverImage(activity, cover,
                    mIvCover, true);
        } else {
            LogE("newsharefragment is destroy");
        }
    }

    /**
     * 通知服务端新分享的文件数
     *
     * @param sucesscount 上传成功的文件数
     */
    public void doSync(int sucesscount) {
        // Posts a "publish_notice" command with the device id and the number of uploaded files to
        // the user URL. The reply is ignored and error toasts are turned off.
        String url = FileManager.userUrl;
        Map<String, Object> httpBody = new HashMap<String, Object>();
        httpBody.put("method", "publish_notice");
        httpBody.put("session", FileManager.session);
        httpBody.put("reqData", "reqdata");
        httpBody.put("resData", "resdata");
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("deviceId", CommonUtil.getDeviceId());
        params.put("cmd", "publish_notice");
        params.put("count", sucesscount);
        httpBody.put("params", params);

        NetUtil.getInstance().post(url, TAG, JSON.toJSONString(httpBody), new CallBack() {
            @Override
            public void onNetRequestSuccess(String json, Call call, Response response) {
            }

            @Override
            protected boolean enableShowToastOnError() {
                return false;
            }
        });


    }

    /**
     * 局部刷新
     *
     * @param visibleindex
     */
    private void delupdateView(int visibleindex) {
        // Redraws one row only if it is on screen, by passing the row's current child view to the
        // adapter's getView.
        int first = llMainListView.getFirstVisiblePosition();
        int last = llMainListView.getLastVisiblePosition();
        if (visibleindex >= first && visibleindex <= last) {
            View view = llMainListView.getChildAt(visibleindex - first);
            listadapter.getView(visibleindex, view, llMainListView);
        }

    }

    /**
     * 局部刷新上传时的进度条
     *
     * @param count
     * @param visibleindex
     */
    private void updateView(int count, int visibleindex, int[] visibleitem) {


        // Children are numbered from the first visible position. For example, with first = 3,
        // position 5 is child 2; rows off screen are left for the next full refresh.
        int first = llMainListView.getFirstVisiblePosition();
        int last = llMainListView.getLastVisiblePosition();
        if (visibleindex >= first && visibleindex <= last) {
            View view = llMainListView.getChildAt(visibleindex - first);

            listadapter.updateView(count, view, visibleindex, visibleitem);
        }

    }


    /**
     * head方法
     */

    private File file;
    private Uri uri;

    private void init() {
        // Sets up the cache file the crop step writes into. From Android N on, the file is shared
        // through a FileProvider whose authority is the package name; below N a plain file URI is
        // used.
        file = new File(PhotoFileUtils.getCachePath(getActivity()), "user_cover.jpg");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            uri = Uri.fromFile(file);
        } else {
            uri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName(), file);
        }
    }

    /**
     * 更换封面
     */
    private void uploadAvatarFromAlbumRequest() {
        // Request code 2 marks the gallery pick, which onActivityResult then sends on to cropping.
        Intent SdIntent = new Intent(Intent.ACTION_PICK);
        SdIntent.setType("image/*");
        startActivityForResult(SdIntent, 2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Below Android N, the picked URI is turned into a file URI built from the resolved path.
        // From N on, the URI from the picker is used as it is.
        if (requestCode == 2 && data != null) {
            if (resultCode != Activity.RESULT_CANCELED) {
                Uri uri;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    uri = Uri.parse("file:///" + CropUtils.getPath(getActivity(), data.getData()));
                } else {
                    uri = data.getData();
                }

                if (uri != null) {
                    startPhotoZoom(uri);
                }
            }
        } else if (requestCode == 3) {
            // Request code 3 is the crop result. The checked uri is the field set in init, not the
            // local variable from the pick branch.
            if (resultCode != Activity.RESULT_CANCELED && uri != null) {
                uploadAvatarFromPhoto();
            }
        }
    }

    /**
     * 获取系统裁剪图片的intent
     *
     * @param uri
     */
    public void startPhotoZoom(Uri uri) {
        // Sends the picked image to a 700 by 700 crop whose output is written to the cache file,
        // with the result returned under request code 3.
        startActivityForResult(CommonUtil.getPhotoZoomIntent(uri, file, 700, 700), 3);
    }

    private void uploadAvatarFromPhoto() {
        BitmapFactory.decodeFile(file.getPath());
        // Uploads the cropped cache file.
        upLoad(file.getPath());
    }


    /**
     * 上传文件
     */
    private void upLoad(String path) {
        File file = new File(path);
        HttpParams httpParams = new HttpParams();
        // Multipart upload with the session, file name, file, byte length and the current time in
        // milliseconds.
        httpParams.put("session", FileManager.session, new boolean[0]);
        httpParams.put("name", file.getName(), new boolean[0]);
        httpParams.put("file", file);
        httpParams.put("size", file.length(), new boolean[0]);
        httpParams.put("udtime", System.currentTimeMillis(), new boolean[0]);
        NetUtil.getInstance().uploadFile(FileManager.userCoverUrl, httpParams, new CallBack() {

            @Override
            public void onNetRequestSuccess(final String response, Call call, Response responses) throws Exception {

                LogE("photo_onSuccess: " + response);
                ShareCoverBean shareCoverBean = new Gson().fromJson(response, ShareCoverBean.class);
                ShareCoverBean.DataBean dataBean = shareCoverBean.getData();
                if (dataBean != null) {
                    String coverPath = dataBean.getCover();
                    // A reply without data or without a cover path goes to onError; error toasts
                    // are turned off for this request.
                    if (!TextUtils.isEmpty(coverPath)) {
                        SPUtils.saveString("cover", coverPath);
                        GlideUtils.getInstance().loadShareCoverImage(getActivity(), coverPath, mIvCover, false);
                    } else {
                        onError(new IllegalArgumentException("cover is null"));
                    }
                } else {
                    onError(new IllegalArgumentException("data is null"));
                }
            }

            @Override
            protected boolean enableShowToastOnError() {
                return false;
            }
        });
    }

    /**
     * 发起完成分享请求
     */
    public void CompleteShare(String pid) {
        Map<String, Object> body = new HashMap<String, Object>();
        // Posts method "publish" with the "complete" command for the pid to the file URL, with the
        // session taken from FileManager.
        body.put("cmd", "complete");

        body.put("pid", pid);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("session", FileManager.getSession());
        params.put("method", "publish");
        params.put("params", body);
        String url = FileManager.fileUrl;
        String json = new Gson().toJson(params);
        NetUtil.getInstance().post(url, TAG, json, new CallBack() {
            @Override
            public void onNetRequestSuccess(String response, Call call, Response responses) throws Exception {
                LogE("完成共享: " + response.toString());
                CompeleteShareBeanDao compeleteShareBeanDao = Dbutils.getCompeleteShareBeanDao();
                if (compeleteShareBeanDao != null) {
                    // On success, removes the local CompeleteShareBean rows recorded for this cat
                    // serial and pid.
                    List<CompeleteShareBean> compeleteShareBeans = compeleteShareBeanDao.queryBuilder()
                            .where(CompeleteShareBeanDao.Properties.Catsn.eq(FileManager.getCatSn()),
                            CompeleteShareBeanDao.Properties.Pid.eq(pid)).list();
                    if (compeleteShareBeans != null && !compeleteShareBeans.isEmpty()) {
                        for (CompeleteShareBean compeleteShareBean : compeleteShareBeans) {
                            compeleteShareBean.delete();
                        }
                    }
                }
            }

            @Override
            protected void onNetRequestError(String response, ErrorBean errorBean) {
                super.onNetRequestError(response, errorBean);
                LogE(pid + ":共享失败: " + response.toString());
                SItem targetItem = new SItem();
                targetItem.pid = pid;
                // If completion fails, the share is taken off the list, and an error toast is
                // shown.
                int indexOf = listData.indexOf(targetItem);
                if (indexOf < listData.size() && indexOf >= 0) {
                    listData.remove(indexOf);
                    listadapter.notifyDataSetChanged();
                }
            }

            @Override
            protected boolean enableShowToastOnError() {
                return true;
            }

        });
    }

    /**
     * 社区加载信息流广告
     */
    private void loadListAd() {
        // Ads are not loaded for these two cat serials.
        if ("C1CS42M0GFKX2B0Z".equals(FileManager.getCatSn()) || "C1CS0PL7AG7G0DBV".equals(FileManager.getCatSn())) {
            return;
        }
        // Asks for up to three template ads with a 350 by 350 dp view size. The first loaded ad is
        // kept and rendered, and the list row itself is added when a render succeeds.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_AD_CODE_ID") //广告位ID
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setExpressViewAcceptedSize(350, 350)//期望模板广告view的size,单位dp
                .setAdCount(3) //请求广告数量为1到3条
                .build();
        //调用信息流广告，第二个参数传入NativeExpressAd.NativeExpressAdListener后，在onNativeExpressAdLoad接口回调返回NativeExpressAd
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("admsg", "loadNativeExpressAd" + message);
            }


            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                Log.d("admsg", "loadNativeExpressAdsuccess");
                if (ads == null || ads.isEmpty()) {
                    return;
                }
                bindAdListener(ads);
                if (ads == null || ads.size() == 0) {
                    return;
                }
                mTTAd = ads.get(0);
                bindAdListener(ads);
                mTTAd.render();


            }
        });
    }


    private void bindAdListener(List<TTNativeExpressAd> ads) {
        for (TTNativeExpressAd ad : ads) {
            listadapter.notifyDataSetChanged();
            Log.d("admsg", "bindAdListener");
            ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {

                @Override
                public void onAdClicked(View view, int type) {

                }

                @Override
                public void onAdShow(View view, int type) {

                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    Log.d("admsg", msg);
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    Log.d("admsg", "success");
                    // The first successful render adds one ad placeholder at index 0. Later
                    // renders only set isLoadAd, because a placeholder is already there.
                    isLoadAd = true;
                    for (int i = 0; i < listData.size(); i++) {
                        if (listData.get(i).isAd) {
                            return;
                        }
                    }
                    SItem sItem = new SItem();
                    sItem.isAd = true;
                    listData.add(0, sItem);
                    listadapter.setViewAd(view);
                    listadapter.notifyDataSetChanged();

                }
            });
            //设置当前广告的交互方式
            bindDislike(ad, false);
            ad.render();
        }
    }

    /**
     * 设置广告点击"不喜欢"的选项
     *
     * @param ad          广告
     * @param customStyle 是否自定义样式，true:样式自定义
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
            //使用自定义样式
            List<FilterWord> words = ad.getFilterWords();
            if (words == null || words.isEmpty()) {
                return;
            }
        } else {
            //使用默认模板中默认样式
            ad.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value) {
                    // Clearing isLoadAd stops later rebuilds from adding the ad again, and the
                    // first ad placeholder found is removed.
                    isLoadAd = false;
                    //用户选择不喜欢原因后，移除广告展示
                    for (int i = 0; i < listData.size(); i++) {
                        SItem sitem = listData.get(i);
                        if (sitem.isAd) {
                            listData.remove(sitem);
                            listadapter.notifyDataSetChanged();
                            break;

                        }
                    }
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }


}
