/*
 * Works through JacenBaseActivity's hooks. initData attaches a BakUpAlbumAdapter over mAlbums and
 * asks BackupAlbumService for the album list, and the reply event refills mAlbums with copies
 * ticked from the choice stored in Dbutils. The select row and the next button then act on the
 * same mAlbums through the adapter.
 */
package com.jalterel.catdrive.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.JacenBaseActivity;
import com.jalterel.catdrive.core.titlebar.CommTitleBar;
import com.jalterel.catdrive.core.titlebar.SimpleTitleBarClick;
import com.jalterel.catdrive.model.entity.BakDirInfo;
import com.jalterel.catdrive.projo.eventbus.InitPicVideoMessage;
import com.jalterel.catdrive.utils.Dbutils;
import com.jalterel.catdrive.utils.UiUtlis;
import com.jalterel.catdrive.view.adapter.BakUpAlbumAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Picks the phone albums to back up. The album list comes from BackupAlbumService, with the
 * stored choice ticked; "next" returns the ticked folder paths as the "Albums" extra with
 * RESULT_OK. The row above the list ticks all albums, or clears them when all are ticked.
 */
public class SeleteAlbumActivity extends JacenBaseActivity {
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.select_bak_photo)
    LinearLayout selectBakPhoto;
    @BindView(R.id.next)
    TextView mNext;
    @BindView(R.id.titleBar)
    CommTitleBar mTitleBar;

    /**
     * The list the adapter shows; it is cleared and refilled in place, never replaced.
     */
    private final List<BakDirInfo> mAlbums = new ArrayList<>();
    private BakUpAlbumAdapter mAdapter;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_selete_album);
    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected void setListener() {
        mTitleBar.setOnClick(new SimpleTitleBarClick() {
            @Override
            public void onLeftClick() {
                super.onLeftClick();
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        mTitleBar.setCommTitleText(R.string.select_backup_album);
        mAdapter = new BakUpAlbumAdapter(this, mAlbums);
        lv.setAdapter(mAdapter);
        // The service answers with an InitPicVideoMessage once it has scanned the albums.
        UiUtlis.intentService(this, BackupAlbumService.class, BackupAlbumService.ACTION_BACKUP_GET_PHOTOGROUPMAP_ALBUMLIST, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InitPicVideoMessage message) {
        // A reply without albums leaves the current list unchanged.
        if (message.albumList == null) {
            return;
        }
        // Stored album paths; an album is ticked when its dirPath is among them.
        List<String> selected = Dbutils.getSelectALbums();
        mAlbums.clear();
        for (BakDirInfo album : message.albumList) {
            // Copies, so ticking here leaves the service's albums untouched.
            BakDirInfo copy = album.clone();
            copy.isseleted = selected.contains(album.dirPath);
            mAlbums.add(copy);
        }
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.select_bak_photo, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_bak_photo:
                // Starts true, so an empty list counts as all ticked and the second loop has
                // nothing to change. Example: 3 albums with 2 ticked give false, so all 3 become
                // ticked; with all 3 ticked, all are cleared.
                boolean allSelected = true;
                for (BakDirInfo album : mAlbums) {
                    allSelected &= album.isseleted;
                }
                for (BakDirInfo album : mAlbums) {
                    album.isseleted = !allSelected;
                }
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.next:
                Intent data = new Intent();
                // Copied into an ArrayList before it goes into the result intent.
                data.putExtra("Albums", new ArrayList<>(mAdapter.getSeletedDirs()));
                setResult(RESULT_OK, data);
                finish();
                break;
        }
    }
}
