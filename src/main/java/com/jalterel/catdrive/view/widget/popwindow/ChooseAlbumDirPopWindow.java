/*
 * A drop-down list of album directories the user can pick from. initData fills mAlbumList, leaving
 * out folders whose path contains "CatDrive" and passing the rest together with cloudList through
 * FileUtil.removeAllRepeat, then refreshes the adapter. Tapping a row closes the popup and hands
 * that row's BakDirInfo to the onClick listener set by setOnClick.
 */
package com.jalterel.catdrive.view.widget.popwindow;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.model.entity.BakDirInfo;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.view.adapter.PopWindowChooseAlbumAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChooseAlbumDirPopWindow extends PopupWindow {

    private Activity activity;
    private ListView mListView;
    private PopWindowChooseAlbumAdapter mAdapter;
    private List<BakDirInfo> mAlbumList = new ArrayList<>();
    private onClick mOnClick;

    public ChooseAlbumDirPopWindow(Activity mActivity) {
        this(LayoutInflater.from(mActivity).inflate(R.layout.popwindow_choosealbumdir, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false, mActivity);
    }

    public ChooseAlbumDirPopWindow(View contentView, int width, int height, boolean focusable, Activity mActivity) {
        super(contentView, width, height, focusable);
        CommonUtil.settLanguage();
        activity = mActivity;
        setTouchable(true);

        mListView = (ListView) contentView.findViewById(R.id.lv);
        mAdapter = new PopWindowChooseAlbumAdapter(mActivity, mAlbumList);
        mListView.setAdapter(mAdapter);
        // The adapter reports only a position, which is looked up in mAlbumList, the list passed
        // to the adapter above; initData therefore refills that list in place instead of replacing
        // it.
        mAdapter.setOnClick(new PopWindowChooseAlbumAdapter.onClick() {
            @Override
            public void onClick(View view, int position) {
                dismiss();
                BakDirInfo dirInfo = mAlbumList.get(position);
                // With no listener set, a tap only closes the popup.
                if (mOnClick != null) {
                    mOnClick.onClick(dirInfo);
                }
            }
        });
    }

    public void initData(String source, List<BakDirInfo> list, List<BakDirInfo> cloudList) {
        for (int i = 0; i < list.size(); i++) {
            // The match is case-sensitive and can occur anywhere in the path:
            // "/sdcard/CatDrive/photos" is skipped, while "/sdcard/catdrive" is kept.
            if (list.get(i).dirPath.contains("CatDrive")) {
                continue;
            }
            mAlbumList.add(list.get(i));
        }
        List<BakDirInfo> newList = FileUtil.removeAllRepeat(mAlbumList, cloudList);
        mAlbumList.clear();
        mAlbumList.addAll(newList);
        mAdapter.setSource(source);
        mAdapter.notifyDataSetChanged();
    }

    public void setOnClick(onClick mOnClick) {
        this.mOnClick = mOnClick;
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        // Each drop-down opens scrolled back to the first directory.
        mListView.setSelection(0);
    }

    public interface onClick {
        void onClick(BakDirInfo dirInfo);
    }
}
