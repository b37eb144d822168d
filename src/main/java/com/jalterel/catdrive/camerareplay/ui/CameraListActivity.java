/*
 * Shows the camera folders as a pull-to-refresh list and swaps in an empty-state panel when there
 * are none. initData sets up the title bar, adapter, row spacing and a cached Samba name, then
 * asks the presenter for the folder list. The presenter answers through showCameraList, complete,
 * showSambaStatus and deleteDirSuccess. A long press records the row in editIndex, which the
 * delete dialog, the rename result (request 7777) and deleteDirSuccess all read later. The add
 * buttons start CameraNewActivity with request 6666, and onActivityResult inserts the folder it
 * returns at the top of the list.
 */
package com.jalterel.catdrive.camerareplay.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.camerareplay.adapter.CameraListItemImpl;
import com.jalterel.catdrive.camerareplay.contract.CameraContract;
import com.jalterel.catdrive.camerareplay.di.component.DaggerCameraReplayComponent;
import com.jalterel.catdrive.camerareplay.di.module.CameraReplayModule;
import com.jalterel.catdrive.camerareplay.enums.CameraParseType;
import com.jalterel.catdrive.camerareplay.mvp.presenter.CameraPresenter;
import com.jalterel.catdrive.camerareplay.vo.CatDriveFile;
import com.jalterel.catdrive.sambasetting.vo.SambaStatusVo;
import com.jalterel.catdrive.core.adapter.JacenRecylerViewAdapter;
import com.jalterel.catdrive.core.adapter.OnItemClickListener;
import com.jalterel.catdrive.core.adapter.OnItemLongClickListener;
import com.jalterel.catdrive.core.base.BaseMVPActivity;
import com.jalterel.catdrive.core.di.component.AppComponent;
import com.jalterel.catdrive.core.http.Api;
import com.jalterel.catdrive.core.titlebar.TitleBarUtil;
import com.jalterel.catdrive.core.util.JacenUtils;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.core.widget.pullable.PullToRefreshLayout;
import com.jalterel.catdrive.core.widget.pullable.recyclerview.PullableRecyclerView;
import com.jalterel.catdrive.customdialog.OnDialogClick;
import com.jalterel.catdrive.customdialog.SureDialog;
import com.jalterel.catdrive.customdialog.TipsPopupWindow;

import java.util.List;
import java.util.Map;

/**
 * Registers this screen under this path so ARouter can open it by route string.
 */
@Route(path = "/CameraReplay/CameraListActivity")
public class CameraListActivity extends BaseMVPActivity<CameraPresenter>
        implements CameraContract.View
        ,
        OnItemClickListener,
        OnItemLongClickListener,
        TipsPopupWindow.TipsPopupClickListener<CatDriveFile> {

  /**
   * The view fields below are assigned by CameraListActivity_ViewBinding and set back to null by
   * its unbind.
   */
  @BindView(R.id.appLinear)
  LinearLayout appLinear;
  @BindView(R.id.app_title)
  TextView appTitle;
  @BindView(R.id.icon_more)
  ImageView iconMore;
  @BindView(R.id.rcv)
  PullableRecyclerView mRecyclerView;
  @BindView(R.id.mSwipeRefreshLayout)
  PullToRefreshLayout mSwipeRefreshLayout;
  @BindView(R.id.more)
  FrameLayout moreFL;
  @BindView(R.id.mCameraEmptyRL)
  RelativeLayout mCameraEmptyRL;
  @BindView(R.id.mCameraEmptyIV)
  ImageView mCameraEmptyIV;

  /**
   * Starts with no data (see initData); its item count decides whether checkEmpty shows the list
   * or the empty panel.
   */
  JacenRecylerViewAdapter<CatDriveFile> mAdapter;
  private TipsPopupWindow<CatDriveFile> tipsPopupWindow;

  /**
   * Renders each row and holds the Samba name shown on it; set from the cache in initData and from
   * the presenter in showSambaStatus.
   */
  private CameraListItemImpl cameraListItem;
  private SambaStatusVo sambaStatusVo;

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    // The layout comes from the camerareplay module's R, not the app-level R used by the bound
    // ids.
    return com.jalterel.catdrive.camerareplay.R.layout.ui_camera_list;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    //设置标题
    appLinear.setBackgroundResource(TitleBarUtil.getTitleBarBgResTop());
    initTopMenu(appLinear);
    appTitle.setText(com.jalterel.catdrive.camerareplay.R.string.camera_replay_title);
    moreFL.setVisibility(View.VISIBLE);
    iconMore.setImageResource(com.jalterel.catdrive.camerareplay.R.mipmap.camera_icon_add_camera);

    tipsPopupWindow = new TipsPopupWindow<>(this);
    tipsPopupWindow.setTipsPopupClickListener(this);

    cameraListItem = new CameraListItemImpl();
    // A null list is passed here; rows only arrive once the presenter calls showCameraList.
    mAdapter = new JacenRecylerViewAdapter<CatDriveFile>(this, null, cameraListItem);

    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    //配置mRecyclerView的Item
    mRecyclerView.setLayoutManager(linearLayoutManager);
    mRecyclerView.setAdapter(mAdapter);
    mRecyclerView.enablePullDownToRefresh(true);
    // Only pull-down refresh is used; onLoadMore below ends any load-more gesture at once.
    mRecyclerView.enablePullUpToLoadMore(false);

    //读取缓存的samba状态
    String sambaStatus = SPUtils.getString("samba_status" + Api.sn + Api.session);
    // If no status object results, or its samname is empty, the row label falls back to the
    // app_name string.
    sambaStatusVo = (SambaStatusVo) JacenUtils.parseJson2Object(sambaStatus, SambaStatusVo.class);
    if (sambaStatusVo != null) {
      //判断samname是否为空
      cameraListItem.setSambaName(TextUtils.isEmpty(sambaStatusVo.samname) ? getString(com.jalterel.catdrive.camerareplay.R.string.app_name) : sambaStatusVo.samname);
    } else {
      cameraListItem.setSambaName(getString(com.jalterel.catdrive.camerareplay.R.string.app_name));
    }

    mAdapter.setLongClickListener(this);
    mAdapter.setClickListener(this);
    // Adds 40 px above, left and right of every row and nothing below, so the top offset alone
    // spaces the rows.
    mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.top = 40;
        outRect.left = 40;
        outRect.right = 40;
      }
    });

    // First load; the list comes back through showCameraList and the spinner is stopped in
    // complete.
    mPresenter.getCameraListDir();
    Glide.with(this).load(Integer.valueOf(com.jalterel.catdrive.camerareplay.R.mipmap.camera_welcome_bg)).into(mCameraEmptyIV);

    mSwipeRefreshLayout.setOnRefreshListener(mSwipeRefreshLayout.new SimpleRefreshListener() {
      @Override
      public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        mPresenter.getCameraListDir();
      }

      @Override
      public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Ends the load-more gesture immediately because this list does not page.
        pullToRefreshLayout.loadmoreFinish(0);
      }
    });
  }

  @NonNull
  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    // Builds the module around this activity as the contract view; inject is what sets mPresenter
    // before initData uses it.
    DaggerCameraReplayComponent
            .builder()
            .cameraReplayModule(new CameraReplayModule(this))
            .appComponent(appComponent)
            .build()
            .inject(this);
  }

  @Override
  public void complete() {
    // Stops the pull-to-refresh spinner once the presenter finishes a load, whether or not data
    // came back.
    mSwipeRefreshLayout.refreshFinish(0);
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Runs each time the screen becomes visible, so returning from another screen refreshes the
    // Samba name through showSambaStatus.
    mPresenter.getSambaStatus();
  }

  @Override
  public void showSambaStatus(SambaStatusVo sambaStatusVo) {
    // Uses the same app_name fallback as initData; only the row label changes, the sambaStatusVo
    // field keeps the cached value.
    cameraListItem.setSambaName(TextUtils.isEmpty(sambaStatusVo.samname) ? getString(com.jalterel.catdrive.camerareplay.R.string.app_name) : sambaStatusVo.samname);
  }

  @Override
  public void showEmptyDir() {
  }

  @Override
  public void showCameraList(List<CatDriveFile> data) {
    // Replaces the whole list, then flips between list and empty panel.
    mAdapter.updateList(data);
    checkEmpty();
  }

  @Override
  public void showCameraRePlay(Map<String, List<CatDriveFile>> videosMap, String image, List<String> path, String videoTitle, boolean isRecursion, CameraParseType cameraParseType) {
  }

  @Override
  public void showCameraLoadingFault() {
  }

  @Override
  public void showCameraLoadMoreEmpty() {
  }

  /**
   * 创建文件夹成功
   *
   * @param catDriveFile
   */
  @Override
  public void createDirSuccess(CatDriveFile catDriveFile) {
  }

  @Override
  public void createDirFaultFileExits() {
  }

  /**
   * 重命名成功
   *
   * @param newName
   */
  @Override
  public void renameDirSuccess(String newName) {
  }

  /**
   * 删除成功，移除对应条目
   */
  @Override
  public void deleteDirSuccess() {
    // editIndex is the row from the last long press, whose path was sent to deleteFile in
    // onPopupDelete.
    mAdapter.removeData(editIndex);
    checkEmpty();
  }

  @OnClick({R.id.app_back, R.id.app_title, R.id.more, R.id.mCameraAddCameraTV})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.app_back:
        finish();
        break;
      case R.id.app_title:
        break;
      case R.id.more:
      case R.id.mCameraAddCameraTV:
        // Request code 6666 is matched in onActivityResult to insert the new folder.
        JacenUtils.intentUI(this, CameraNewActivity.class, 6666, null, false);
        break;
    }
  }

  /**
   * Zero items hides the refresh layout and shows the empty panel; any item reverses it. Called
   * after every change to the list.
   */
  private void checkEmpty() {
    if (mAdapter.getItemCount() == 0) {
      mCameraEmptyRL.setVisibility(View.VISIBLE);
      mSwipeRefreshLayout.setVisibility(View.GONE);
    } else {
      mCameraEmptyRL.setVisibility(View.GONE);
      mSwipeRefreshLayout.setVisibility(View.VISIBLE);
    }
  }

  /**
   * 处理新建或重命名文件夹的返回结果
   *
   * @param requestCode
   * @param resultCode
   * @param data
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Cancelled or failed results leave the list untouched.
    if (resultCode == RESULT_OK) {
      if (requestCode == 6666) {
        //新建文件夹成功
        CatDriveFile tempDir = data.getParcelableExtra("data");
        // The new folder goes to position 0 and the list scrolls there so it is visible.
        mAdapter.addData(tempDir, 0);
        mRecyclerView.scrollToPosition(0);
      } else if (requestCode == 7777) {
        //重命名成功
        CatDriveFile oldDir = mAdapter.getData(editIndex);
        String newName = data.getStringExtra("newName");
        //设置新的文件夹路径
        String newPath = oldDir.getPath().substring(0, oldDir.getPath().lastIndexOf("/") - oldDir.getName().length()) + newName + "/";
        oldDir.setPath(newPath);
        oldDir.setName(newName);
        // Updates the same object in place at its original row.
        mAdapter.updateData(oldDir, editIndex);
      }
      // Runs for both request codes, so adding to an empty list swaps the empty panel away.
      checkEmpty();
    }
  }

  /**
   * Stays -1 until the first long press; shared by delete, rename and deleteDirSuccess, so each
   * acts on the last long-pressed row.
   */
  private int editIndex = -1;

  @Override
  public void onItemLongClick(View view, int position) {
    // Stored before the popup opens so the popup's delete and edit callbacks can find the row
    // again.
    editIndex = position;
    tipsPopupWindow.show(view, mAdapter.getData(position));
  }

  @Override
  public void onPopupDelete(CatDriveFile object) {
    SureDialog sureDialog = new SureDialog(this);
    sureDialog.setTitleText(com.jalterel.catdrive.camerareplay.R.string.camera_replay_remove);
    sureDialog.setSureText(com.jalterel.catdrive.camerareplay.R.string.camera_replay_delete);
    sureDialog.setSureTextColor(getResources().getColor(com.jalterel.catdrive.camerareplay.R.color.camera_replay_red));
    sureDialog.show();
    sureDialog.setDdialogClick(new OnDialogClick() {
      @Override
      public void oncancel() {
      }

      @Override
      public void onSure(String text) {
        // Reads the row through editIndex instead of the popup's object; success comes back
        // through deleteDirSuccess.
        mPresenter.deleteFile(mAdapter.getData(editIndex).getPath());
      }
    });
  }

  @Override
  public void onPopupEdit(CatDriveFile object) {
    Bundle bundle = new Bundle();
    bundle.putString("path", object.getPath());
    bundle.putString("name", object.getName());
    // Passes the current path and name; a 7777 result is applied to the row at editIndex in
    // onActivityResult.
    JacenUtils.intentUI(this, CameraNewActivity.class, 7777, bundle, false);
  }

  @Override
  public void onItemClick(View view, int position) {
    Bundle bundle = new Bundle();
    bundle.putString("title", mAdapter.getData(position).getName());
    bundle.putString("path", mAdapter.getData(position).getPath());
    // Opens playback with the folder name as title and its path; no request code, so no result
    // comes back here.
    JacenUtils.intentUI(this, CameraPlayActivity.class, bundle, false);
  }
}
