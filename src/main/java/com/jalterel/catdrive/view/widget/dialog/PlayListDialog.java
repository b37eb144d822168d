/*
 * Shows a bottom sheet with the current play queue, sized to 70% of the screen height. setmList
 * must run before setPlayPosition or show, because it creates the adapter both of them read. It
 * also stores the PlayService that row taps and row removals drive. The clear action, and removing
 * the last row, both reset that service, cancel the music notification and finish the host
 * activity.
 */
package com.jalterel.catdrive.view.widget.dialog;

import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalterel.catdrive.customdialog.SureDialog;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.core.widget.pullable.recyclerview.MyItemAnimator;
import com.jalterel.catdrive.core.widget.pullable.recyclerview.PullableRecyclerView;
import com.jalterel.catdrive.customdialog.SimpleDialogClick;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.util.CustomeDialog;
import com.jalterel.catdrive.view.adapter.PlayListAdapter;
import com.jalterel.catdrive.view.playmusic.MusicNotifier;
import com.jalterel.catdrive.view.playmusic.PlayService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is kept separately from the dialog's context so the clear and remove paths can
 * finish it.
 */
public class PlayListDialog extends CustomeDialog {
    private PullableRecyclerView mRcv;
    private List<BeanFile> mList = new ArrayList<>();
    private APPBaseActivity mActivity;
    private PlayListAdapter mAdapter;
    /**
     * Stays null until setmList runs, so every use checks it before calling.
     */
    private PlayService playService;
    private TextView playListClear;
    public PlayListDialog(APPBaseActivity context) {
        this(context, R.style.dialog_transparent);
    }

    public PlayListDialog(APPBaseActivity context, int themeResId) {
        super(context, themeResId);
        mActivity = context;
        View inflate = LayoutInflater.from(context).inflate(R.layout.playlist_dialog_layout, null);
        setContentView(inflate);
        playListClear = (TextView) inflate.findViewById(R.id.play_list_clear);
        mRcv = (PullableRecyclerView) inflate.findViewById(R.id.rcv);
        // The queue draws its own rows, so the list's default divider is removed before any
        // adapter is attached.
        mRcv.removeCommDecoration();
        MyItemAnimator itemAnimator = new MyItemAnimator();
        // Change animations are off, so notifyDataSetChanged in setPlayPosition redraws rows
        // without cross-fading them; removals still animate their moves over 250 ms.
        itemAnimator.setSupportsChangeAnimations(false);
        itemAnimator.setMoveDuration(250);
        mRcv.setItemAnimator(itemAnimator);
        mRcv.setVerticalLinearlayoutmanager();
        playListClear.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // Clearing is confirmed first; nothing is reset unless the user presses sure.
                SureDialog sureDialog = new SureDialog(mActivity);
                sureDialog.setTitleText(R.string.music_list_clear_title);
                sureDialog.show();
                sureDialog.setOnDialogClick(new SimpleDialogClick(){
                    @Override
                    public void onSure(String s) {
                        super.onSure(s);
                        if (null != playService) {
                            playService.reset();
                        }
                        MusicNotifier.cancelMusicNotification();
                        // Finishing the activity is the last step, after the service reset and
                        // notification cancel.
                        mActivity.finish();
                    }
                });
            }
        });

        setWidandHeight();
        Window window = getWindow();
        window.setWindowAnimations(R.style.dialog_animation_style);
    }

    /**
     * The adapter is always given the position, but it only redraws for an index inside 0 to
     * getItemCount() minus 1; with 5 items, -1 or 5 is stored but not shown.
     */
    public void setPlayPosition(int position) {
        mAdapter.setPlayPosition(position);
        if (position < mAdapter.getItemCount() && position >= 0) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Each call builds a new adapter over the given list and replaces the service used by the
     * click handlers.
     */
    public void setmList(List<BeanFile> list, PlayService playService) {
        this.playService = playService;
        mList = list;
        mAdapter = new PlayListAdapter(mActivity, mList);
        mRcv.setAdapter(mAdapter);
        mAdapter.setOnclickListener(mAdapter.new SimpleClickListener() {
            @Override
            public void onClick(View view, int position) {
                super.onClick(view, position);
                if (null != PlayListDialog.this.playService) {
                    playService.play(position);
                }
            }

            @Override
            public void onRightClick(View view, int position) {
                super.onRightClick(view, position);
                // Runs after the adapter's own handling; if the list is empty by then, playback
                // ends the same way as the clear button.
                if (mList.isEmpty()) {
                    if (null != PlayListDialog.this.playService) {
                        playService.reset();
                    }
                    MusicNotifier.cancelMusicNotification();
                    mActivity.finish();
                    return;
                }
                // When the removed row was the one playing, the service position moves back one
                // before next() is called. Removing row 3 while row 3 plays sets 2, then advances.
                if (position == mAdapter.getPlayPosition()) {
                    if (null != playService) {
                        playService.setPlayingPosition(position - 1);
                        playService.next();
                    }
                }
            }
        });
    }

    @Override
    public void setWidandHeight() {
        DisplayMetrics metrics = mActivity.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // For example, a 1920 px tall display gives a 1344 px dialog anchored to the bottom edge.
        lp.height = (int) (metrics.heightPixels * 0.7);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setAttributes(lp);
    }

    @Override
    public void show() {
        super.show();
        int position = mAdapter.getPlayPosition();
        // Only scrolls when the stored play position is a valid row, so an unset or stale index
        // leaves the list where it is.
        if (position < mAdapter.getItemCount() && position >= 0) {
            mRcv.scroll2Position(position);
        }
    }
}
