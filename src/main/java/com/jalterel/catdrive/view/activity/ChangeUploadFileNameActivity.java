/*
 * Lets the user give a batch of files one shared base name before upload, numbering each file by
 * its place in the list. The files arrive through the static FileCacheUtil.intentTempFile list,
 * which is drained on entry. Typing in the edit box renames every BeanFile in place, and dragging
 * rows reorders them, after which the numbers are reassigned. Confirming with non-empty text puts
 * the reordered, renamed list back into intentTempFile and returns the text as the "newname" extra
 * with RESULT_OK. Cancel, back or confirming with empty text resets the names to the local file
 * names and returns RESULT_CANCELED.
 */
package com.jalterel.catdrive.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.base.BaseAdapter;
import com.jalterel.catdrive.base.HolderHandle;
import com.jalterel.catdrive.base.MyViewHolder;
import com.jalterel.catdrive.core.widget.pullable.recyclerview.PullableRecyclerView;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.util.FileCacheUtil;
import com.jalterel.catdrive.utils.KeyBoardUtil;
import com.jalterel.catdrive.utils.UtilsBitmap;
import com.jalterel.catdrive.view.widget.ClearEditText;
import com.jalterel.catdrive.view.widget.recyclerview.ItemTouchHelperAdapter;
import com.jalterel.catdrive.view.widget.recyclerview.SimpleTouchCallBack;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 上传界面
 */
public class ChangeUploadFileNameActivity extends APPBaseActivity {
    private PullableRecyclerView mRcv;
    private ClearEditText mClearEditText;
    private ChangeUploadFileNameAdapter mAdapter;
    /**
     * Holds the same BeanFile objects taken from intentTempFile, so renames here change those
     * objects directly; list order is the upload order and drives the sequence numbers.
     */
    private List<BeanFile> mList = new ArrayList<>();
    /**
     * Base name from the "refreshname" extra; while the edit box is empty, names fall back to it
     * instead of the original file names, until back() clears it.
     */
    private String lastRefreshName;

    private ItemTouchHelper mItemTouchHelper;
    /**
     * Zero-padding pattern for sequence numbers, sized in onCreate from the file count.
     */
    private java.text.DecimalFormat mDecimalFormat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_upload_file_name);
        // Takes the handed-over files and empties the shared list, so the handoff is used once;
        // with nothing to show, the screen closes before any view is set up.
        mList.addAll(FileCacheUtil.intentTempFile);
        FileCacheUtil.intentTempFile.clear();
        if (mList.isEmpty()) {
            finish();
        } else {
            String fillZero;
            // Pad width equals the digit count of the file count, so numbers line up as text: 7
            // files give pattern "0" and numbers 1 to 7, 12 files give "00" and 01 to 12, 250
            // files give "000".
            if (mList.size() < 10) {
                fillZero = "0";
            } else if (mList.size() < 100) {
                fillZero = "00";
            } else if (mList.size() < 1000) {
                fillZero = "000";
            } else if (mList.size() < 10000) {
                fillZero = "0000";
            } else {
                fillZero = "";
            }
            mDecimalFormat = new java.text.DecimalFormat(fillZero);
            // Order matters: initView reads lastRefreshName, which initData then applies, and the
            // text watcher is attached last so initData's setText does not fire it.
            initView();
            initData();
            initListener();
        }
    }

    private void initListener() {
        mClearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String string = s.toString();
                // Each keystroke renames the whole list; clearing the text falls back to
                // lastRefreshName, or to the original names when that is empty.
                refreshData(string);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    //1：使用原名称显示 2：使用上次的名字刷新 3：使用输入的名字刷新
    private void initListData(String keyName) {
        // A non-empty keyName wins, otherwise lastRefreshName if set, otherwise the name of the
        // file at getLocalPath().
        int which = TextUtils.isEmpty(keyName) ? TextUtils.isEmpty(lastRefreshName) ? 1 : 2 : 3;
        int size = mList.size();
        for (int i = 0; i < size; i++) {
            BeanFile beanFile = mList.get(i);
            // The extension for cases 2 and 3 comes from the current name, which after an earlier
            // rename is already a generated one, so the extension survives repeated edits.
            String oldName = beanFile.getName();
            String name;
            switch (which) {
                case 1:
                    name = new File(beanFile.getLocalPath()).getName();
                    break;
                case 2:
                    name = InitNewName(oldName, lastRefreshName, i, size);
                    break;
                case 3:
                    name = InitNewName(oldName, keyName, i, size);
                    break;
                default:
                    name = new File(beanFile.getLocalPath()).getName();
                    break;
            }
            beanFile.setName(name);
        }

    }

    private void refreshData(String newName) {
        initListData(newName);
        // Passes a payload so the payload overload of Convert can update just the name text rather
        // than rebinding the icon as well.
        mAdapter.notifyItemRangeChanged(0, mList.size(), "refresh");
    }

    /**
     * Builds keyName plus the text from the last "." of oldName onward; with more than one file, a
     * "_" and the 1-based, zero-padded position go between. Example: keyName "trip", 12 files,
     * position 0, oldName "a.jpg" gives "trip_01.jpg"; a single file gives "trip.jpg"; oldName
     * "readme" at position 2 of 12 gives "trip_03".
     */
    private String InitNewName(String oldName, String keyName, int position, int size) {
        StringBuilder builder = new StringBuilder();
        if (size == 1) {//单个文件不加序号
            builder.append(keyName);
            if (!TextUtils.isEmpty(oldName) && oldName.contains(".")) {
                String back = oldName.substring(oldName.lastIndexOf("."), oldName.length());
                builder.append(back);
            }
        } else {
            builder.append(keyName);
            if (!TextUtils.isEmpty(oldName) && oldName.contains(".")) {
                String back = oldName.substring(oldName.lastIndexOf("."), oldName.length());
                builder.append("_").append(mDecimalFormat.format(position + 1)).append(back);
            } else {
                builder.append("_").append(mDecimalFormat.format(position + 1));
            }
        }
        return builder.toString();
    }

    private void initData() {
        mAdapter = new ChangeUploadFileNameAdapter(this, mList);
        mRcv.setAdapter(mAdapter);
        //拖拽相关
        mItemTouchHelper = new ItemTouchHelper(new SimpleTouchCallBack(mAdapter, ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0));
        mItemTouchHelper.attachToRecyclerView(mRcv);

        // The text watcher is not attached yet, so the saved name is applied explicitly after
        // prefilling the box.
        if (!TextUtils.isEmpty(lastRefreshName)) {
            mClearEditText.setText(lastRefreshName);
            refreshData(lastRefreshName);
        }
    }

    private void initView() {
        lastRefreshName = getIntent().getStringExtra("refreshname");
        mRcv = findview(R.id.rcv);
        mRcv.setVerticalLinearlayoutmanager();
        mRcv.setAnimationDuration(200);
        mClearEditText = findview(R.id.edittext);
        mClearEditText.setMaxLenghth(30);
    }

    @SensorsDataInstrumented
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        switch (view.getId()) {
            case R.id.cancel:
                back();

                break;
            case R.id.confirm:
                //重命名
                String string = mClearEditText.getText().toString();

                // Confirming with an empty box is handled like cancel.
                if (TextUtils.isEmpty(string)) {
                    back();
                } else {
                    // Hands the current order and names back through the shared list; the caller
                    // gets the typed base name as the "newname" extra.
                    FileCacheUtil.intentTempFile.clear();
                    FileCacheUtil.intentTempFile.addAll(mList);
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("newname", string);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }

                break;
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Clears lastRefreshName first so that initListData("") takes case 1 and restores each
     * BeanFile's name to its local file name, undoing the renames on these shared objects before
     * closing.
     */
    private void back() {
        setResult(RESULT_CANCELED);
        lastRefreshName = "";
        initListData("");
        finish();
    }

    private class ChangeUploadFileNameAdapter extends BaseAdapter<BeanFile> implements ItemTouchHelperAdapter {

        public ChangeUploadFileNameAdapter(Activity mActivity, List<BeanFile> mList) {
            super(mActivity, mList);
        }

        @Override
        protected int getLayoutId(int position) {
            return R.layout.change_uploadfilename_item_layout;
        }

        @Override
        protected void Convert(MyViewHolder holder, HolderHandle handle, int position) {
            BeanFile beanFile = mList.get(position);
            handle.setTextViewText(R.id.nametv, beanFile.getName());
            ImageView icon = (ImageView) handle.getViewById(R.id.icon_img);
            UtilsBitmap.getInstance().getDefImage(icon, beanFile, "phone");
            ImageView dragimg = (ImageView) handle.getViewById(R.id.dragimg);
            // Only a long press on the handle, not on the whole row, starts dragging this row.
            dragimg.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    mItemTouchHelper.startDrag(holder);
                    KeyBoardUtil.showOrhideKeyBoard();
                    return true;
                }
            });
        }

        @Override
        protected void Convert(MyViewHolder holder, HolderHandle handle, int position, List<Object> playdoads) {
            super.Convert(holder, handle, position, playdoads);
            BeanFile beanFile = mList.get(position);
            handle.setTextViewText(R.id.nametv, beanFile.getName());

        }

        @Override
        public void onItemMove(int fromPosition, int toPosition) {
            // Swaps the two entries so that mList follows the visible order while a row is
            // dragged.
            Collections.swap(mList, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);

        }

        @Override
        public void onItemDissmiss(int position) {
            mList.remove(position);
            notifyItemRemoved(position);
        }

        @Override
        public void onItemClear() {
            // Runs when a drag ends; renumbering from the current text makes the sequence numbers
            // follow the new order, e.g. moving the third of 12 files to the top turns its _03
            // into _01.
            refreshData(mClearEditText.getText().toString());
        }
    }
}
