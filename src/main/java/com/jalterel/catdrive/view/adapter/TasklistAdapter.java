/*
 * Drives a RecyclerView list of upload and download tasks. The list mixes header rows (a BeanFile
 * whose ishead() is true) with task rows. A full bind of a task row loads its thumbnail, fills its
 * status through downLoadAndUpload and wires its delete and open clicks. A bind that carries a
 * payload only re-runs downLoadAndUpload, so progress refreshes leave the thumbnail alone. The
 * activity and this adapter share one list and two counters: a swipe-delete removes the bean from
 * that list and from the upload DAO, cancels the transfer if it is unfinished, posts a
 * DeleteOneTaskMessage and passes the decremented count back to the activity.
 */
package com.jalterel.catdrive.view.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalterel.catdrive.MyApplication;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.projo.eventbus.DeleteOneTaskMessage;
import com.jalterel.catdrive.util.GlideUtils;
import com.jalterel.catdrive.util.OpenFileUtils;
import com.jalterel.catdrive.utils.Dbutils;
import com.jalterel.catdrive.utils.FileDownloadManager;
import com.jalterel.catdrive.utils.FileUploadManager;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.UtilsBitmap;
import com.jalterel.catdrive.view.activity.TaskListActivity;
import com.jalterel.catdrive.view.widget.CircleProgressView;
import com.jalterel.catdrive.view.widget.swipe.SwipeItemLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 传输适配器
 */
public class  TasklistAdapter extends RecyclerView.Adapter<TasklistAdapter.RecyclerViewHolder> {
    /**
     * Returned by getItemViewType and switched on in onCreateViewHolder to pick item_task or
     * item_task_header.
     */
    public static final int VIEW_TYPE_REPLY = 0;
    public static final int VIEW_TYPE_HEADER = 1;
    /**
     * Held by reference, not copied: the delete handler removes entries from this same list, so
     * the caller's list changes too.
     */
    private List<BeanFile> mtaskList;
    private TaskListActivity mListActivity;
    /**
     * Shown by the header at position 0 (tasks in progress), while alreadyCount is shown by every
     * other header (finished tasks).
     */
    private int taskingCount = 0;
    private int alreadyCount = 0;
    /**
     * When true, running transfers show their speed in blue and make the flash icon visible; when
     * false they stay grey with the icon hidden.
     */
    private boolean isFlash = false;

    public void setFlash(boolean flash) {
        isFlash = flash;
    }

    public int getTaskingCount() {
        return taskingCount;
    }

    /**
     * Only item 0 is refreshed, because only the position-0 header prints this count.
     */
    public void setTaskingCount(int taskingCount) {
        this.taskingCount = taskingCount;
        notifyItemChanged(0);
    }

    public int getAlreadyCount() {
        return alreadyCount;
    }

    /**
     * A negative value is clamped to 0 (for example -1 becomes 0), and nothing is refreshed here,
     * so the caller must rebind the completed header itself.
     */
    public void setAlreadyCount(int alreadyCount) {
        this.alreadyCount = alreadyCount;
        if (this.alreadyCount < 0) {
            this.alreadyCount = 0;
        }
    }

    /**
     * Swaps the backing list without any notify call; the caller has to trigger the refresh.
     */
    public void setDatas(List<BeanFile> datas) {
        mtaskList = datas;
    }

    public TasklistAdapter(TaskListActivity mListActivity, List<BeanFile> mtaskList) {
        this.mtaskList = mtaskList;
        this.mListActivity = mListActivity;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a view type other than the two constants, which getItemViewType
        // never returns.
        RecyclerViewHolder holder = null;
        switch (viewType) {
            case VIEW_TYPE_REPLY:
                holder = new RecyclerViewHolder(LayoutInflater.from(mListActivity).
                        inflate(R.layout.item_task, parent, false));
                break;
            case VIEW_TYPE_HEADER:
                holder = new RecyclerViewHolder(LayoutInflater.from(mListActivity).
                        inflate(R.layout.item_task_header, parent, false));
                break;
        }

        return holder;
    }

    /**
     * An empty or null payload list falls back to the full bind. Otherwise only the status views
     * are refreshed, and the row is treated as a task row.
     */
    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position, List<Object> payloads) {
        if (payloads == null || payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        BeanFile beanFile = mtaskList.get(position);
        downLoadAndUpload(holder, beanFile);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case VIEW_TYPE_REPLY:
                final BeanFile beanFile = mtaskList.get(position);
                downLoadAndUpload(holder, beanFile);
                // Hidden first because holders are recycled; only the video branch below turns it
                // back on.
                holder.iv_video.setVisibility(View.GONE);
                // An empty local path marks the row as a download, so the thumbnail comes from a
                // network path instead. Files of at most 100 * 1024 = 102400 bytes pass false to
                // getNetPath2, larger ones pass true; for example an 80 KB file takes the false
                // branch.
                String netPath = beanFile.getLocalPath();
                boolean isDownload = TextUtils.isEmpty(netPath);
                if (isDownload) {
                    if (beanFile.getSize() <= 100 * 1024) {
                        netPath = FileUtil.getNetPath2(beanFile.getPath(), beanFile.getName(), false);
                    } else {
                        netPath = FileUtil.getNetPath2(beanFile.getPath(), beanFile.getName(), true);
                    }
                }
                // Pictures load as bitmaps. Videos load as bitmaps when downloading and as a video
                // frame from the local file when uploading, and they also show the play icon.
                // Every other type gets a default icon chosen by "catnet" (download) or "phone"
                // (upload).
                if ("pic".equals(beanFile.getType())) {
                    GlideUtils.getInstance().loadBitmap(mListActivity, netPath, holder.face);
                } else if ("video".equals(beanFile.getType())) {
                    if (isDownload) {
                        GlideUtils.getInstance().loadBitmap(mListActivity, netPath, holder.face);
                    } else {
                        GlideUtils.getInstance().LoadVideoImg(mListActivity, netPath, holder.face);
                    }
                    holder.iv_video.setVisibility(View.VISIBLE);
                } else {
                    UtilsBitmap.getInstance().getDefImage(holder.face, beanFile, isDownload ? "catnet" : "phone");
                }
                // The listener captures the bean bound here but reads the position at click time,
                // since earlier removals may have shifted this row.
                holder.swipe_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        if (FileUtil.isDoubleClick()) {
                            return;
                        }
                        boolean isChange = false;
                        int position = holder.getAdapterPosition();
                        // getAdapterPosition returns -1 while the row is being removed or is not
                        // yet laid out, and removing at -1 would throw, so the click is dropped.
                        if (position < 0) {
                            return;
                        }
                        // The entry is removed from the list before notifyItemRemoved so that the
                        // list size matches what RecyclerView expects when it animates the change.
                        mtaskList.remove(position);
                        Dbutils.getUploadDao().delete(beanFile);
                        notifyItemRemoved(position);
                        DeleteOneTaskMessage deleteOneTaskMessage = new DeleteOneTaskMessage();
                        // State 0 is the finished state (it is the state that shows the
                        // destination text), so deleting a finished task cancels nothing. Any
                        // other state cancels the transfer, keyed by the remote path for downloads
                        // and by the local path for uploads, and posts the bean on the event bus.
                        if (beanFile.isDownLoad()) {
                            if (beanFile.getDownloadState() == 0) {
                                Log.e("deltask", "删除下载成功的");
                            } else {
                                Log.e("deltask", "删除下载中的：" + beanFile.getName());
                                FileDownloadManager.getInstance().cancelTask(beanFile.getPath());
                                isChange = true;
                                deleteOneTaskMessage.currentBeanFile = beanFile;
                                EventBus.getDefault().post(deleteOneTaskMessage);
                            }

                        } else {
                            if (beanFile.getUploadState() == 0) {
                                Log.e("deltask", "删除上传成功的");
                            } else {
                                Log.e("deltask", "删除上传中的：" + beanFile.getName());
                                deleteOneTaskMessage.currentBeanFile = beanFile;
                                FileUploadManager.getInstance().cancelOneTask(beanFile.getLocalPath());
                                isChange = true;
                                EventBus.getDefault().post(deleteOneTaskMessage);

                            }
                        }
                        // isChange picks which counter the activity receives, reduced by one: for
                        // example, deleting a running task while taskingCount is 3 calls
                        // setOnGoingText(2).
                        if (isChange) {
                            mListActivity.setOnGoingText(getTaskingCount() - 1);
                        } else {
                            mListActivity.setCompleteText(getAlreadyCount() - 1);
                        }
                    }
                });
                // Tapping opens the file only when both upload and download states are 0, that is,
                // when the transfer has finished; a one-element list is passed with the
                // "cannotedit" mode.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        if(beanFile.getUploadState()==0&&beanFile.getDownloadState()==0){
                            List<BeanFile> list = new ArrayList<>(1);
                            list.add(beanFile);
                            OpenFileUtils.openNetFile(beanFile, mListActivity, list,
                                    "cannotedit", "");
                        }
                    }
                });

                break;

            case VIEW_TYPE_HEADER:
                // Position 0 is the in-progress header. Its action is hidden when the count is 0,
                // and its listener is cleared because a recycled holder may still carry the
                // clear-all listener from a completed header.
                if (position == 0) {
                    String temp = mListActivity.getString(R.string.processing, taskingCount);
                    if (taskingCount == 0) {
                        holder.tv_op.setVisibility(View.GONE);
                    } else {
                        holder.tv_op.setVisibility(View.VISIBLE);
                    }
                    holder.tv_type.setText(temp);
                    holder.tv_op.setText(R.string.continue_);
                    holder.tv_op.setOnClickListener(null);


                } else {
                    // Every header except position 0 is the completed header, whose action asks
                    // the activity to clear finished tasks; the action is hidden when alreadyCount
                    // is 0.
                    holder.tv_type.setText(mListActivity.getString(R.string.compeletealready, alreadyCount));
                    holder.tv_op.setText(R.string.task_clearall);
                    holder.tv_op.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View view) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            mListActivity.clearCompeleted();
                        }
                    });
                    if (alreadyCount > 0) {
                        holder.tv_op.setVisibility(View.VISIBLE);
                        holder.tv_op.setClickable(true);
                    } else {
                        holder.tv_op.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }


    /**
     * Resets the views that every state touches (speed visible, flash hidden, grey text, empty
     * text), then fills them by state. Uploads: 7 and 3 show two different red failure texts, 2
     * and 5 waiting, 1 running, 4 paused, 0 finished. Downloads use 3, 2, 1, 4 and 0 the same way.
     * Any other code leaves the speed text empty.
     */
    private void downLoadAndUpload(RecyclerViewHolder holder, BeanFile beanFile) {
        MyApplication mm = MyApplication.getInstance();
        int upstate = beanFile.getUploadState();
        int downstate = beanFile.getDownloadState();
        holder.sizeTv.setText(beanFile.getFileSize());
        holder.file_name.setText(beanFile.getName());
        holder.speedTv.setVisibility(View.VISIBLE);
        holder.flashImageView.setVisibility(View.INVISIBLE);
        int textColor = Color.parseColor("#a1a1a1");
        String tempSp = "";
        long size = beanFile.getSize();
        if (!beanFile.isDownLoad()) {
            holder.arrowImg.setImageResource(R.mipmap.baidu_upload);
            holder.arrowImg.setVisibility(View.VISIBLE);
            holder.pb.setVisibility(View.INVISIBLE);
            if (upstate == 7) {
                tempSp = mm.getString(R.string.uploaded_failed_);
                textColor = Color.parseColor("#fa544f");
            } else if (upstate == 3) {
                tempSp = mm.getString(R.string.uploaded_failed);
                textColor = Color.parseColor("#fa544f");
            } else if (upstate == 2 || upstate == 5) {
                tempSp = mm.getString(R.string.waitforupload);
            } else if (upstate == 1) {
                // Transferred bytes are capped at the file size before the percentage is taken, so
                // the ring never passes 100. For example, 512 of 2048 bytes gives (int)(51200f /
                // 2048) = 25. With a size of 0 the float division gives NaN, and the int cast
                // turns that into 0.
                long upsize = beanFile.getUploadSize();
                upsize = upsize > size ? size : upsize;
                holder.pb.setVisibility(View.VISIBLE);
                holder.pb.setProgress((int) ((upsize * 100.0f) / size));
                // The speed is the manager's overall upload speed, not a per-file value, and the
                // text gets "/s" appended.
                tempSp = FileUtil.forMatSize(FileUploadManager.getInstance().getUploadSpeed()) + "/s";
                textColor = isFlash ? Color.parseColor("#00B5ff") : Color.parseColor("#a1a1a1");
                holder.flashImageView.setVisibility(isFlash ? View.VISIBLE : View.INVISIBLE);
            } else if (upstate == 4) {
                tempSp = mm.getString(R.string.pausetoupload);
            } else if (upstate == 0) {
                holder.pb.setVisibility(View.GONE);
                holder.arrowImg.setVisibility(View.GONE);
                holder.speedTv.setVisibility(View.GONE);
                // A root directory "/" shows just the app's drive name; any other directory is
                // appended to it, so "/Photos" becomes the drive name followed by "/Photos".
                String dir = beanFile.getDir();
                if ("/".equals(dir)) {
                    dir = mm.getString(R.string.catdrive);
                } else {
                    dir = mm.getString(R.string.catdrive) + dir;
                }
                holder.sizeTv.setText(mm.getString(R.string.upload_to_, dir));

            }

        } else {
            holder.arrowImg.setImageResource(R.mipmap.baidu_download);
            holder.arrowImg.setVisibility(View.VISIBLE);
            holder.pb.setVisibility(View.INVISIBLE);
            if (downstate == 3) {
                tempSp = mm.getString(R.string.download_failed);
                textColor = Color.parseColor("#fa544f");
            } else if (downstate == 2) {
                tempSp = mm.getString(R.string.waitfordownload);
            } else if (downstate == 1) {
                long upsize = beanFile.getDownloadSize();
                upsize = upsize > size ? size : upsize;
                holder.pb.setVisibility(View.VISIBLE);
                holder.pb.setProgress((int) ((upsize * 100.0f) / size));
                tempSp = FileUtil.forMatSize(FileDownloadManager.getInstance().getDownloadSpeed()) + "/s";
                textColor = isFlash ? Color.parseColor("#00B5ff") : Color.parseColor("#a1a1a1");
                holder.flashImageView.setVisibility(isFlash ? View.VISIBLE : View.INVISIBLE);
            } else if (downstate == 4) {
                tempSp = mm.getString(R.string.pausetodownload);
            } else if (downstate == 0) {
                holder.pb.setVisibility(View.GONE);
                holder.arrowImg.setVisibility(View.GONE);
                holder.speedTv.setVisibility(View.GONE);
                holder.sizeTv.setText(mm.getString(R.string.downloading_to));

            }
        }
        // Text and colour are applied once, after the branches; in the finished state the text is
        // empty and the view is already gone.
        holder.speedTv.setText(tempSp);
        holder.speedTv.setTextColor(textColor);

    }

    @Override
    public int getItemViewType(int position) {
        // The row type depends only on the bean's ishead flag, not on the position.
        BeanFile beanFile = mtaskList.get(position);
        return beanFile.ishead() ? VIEW_TYPE_HEADER : VIEW_TYPE_REPLY;
    }

    @Override
    public int getItemCount() {
        return mtaskList.size();
    }


    /**
     * True only for a task row whose next row is not a header, or for a task row in the last
     * position. For example, in [H, T, T, H, T] positions 1 and 4 return true, while 0, 2 and 3
     * return false.
     */
    public boolean canDraw(int position) {
        boolean isTrue;
        if (position < getItemCount() - 1) {
            BeanFile beanFile = mtaskList.get(position + 1);
            isTrue = getItemViewType(position) == VIEW_TYPE_REPLY && !beanFile.ishead();
        } else {
            isTrue = getItemViewType(position) == VIEW_TYPE_REPLY;
        }
        return isTrue;
    }

    /**
     * One holder class serves both layouts. findViewById returns null for ids that the inflated
     * layout lacks, so a header holder has null task views and a task holder may have null header
     * views.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        public SwipeItemLayout swipe_root;
        private TextView swipe_delete;
        public TextView file_name;
        public ImageView flashImageView;
        public TextView sizeTv;
        public TextView speedTv;
        public ImageView face, arrowImg;
        public ImageView iv_video;
        public CircleProgressView pb;
        TextView tv_type;
        TextView tv_op;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            swipe_root = (SwipeItemLayout) itemView.findViewById(R.id.swipe_root);
            swipe_delete = (TextView) itemView.findViewById(R.id.swipe_delete);
            file_name = (TextView) itemView.findViewById(R.id.file_name);
            sizeTv = (TextView) itemView.findViewById(R.id.sizeTv);
            speedTv = (TextView) itemView.findViewById(R.id.speedTv);
            face = (ImageView) itemView.findViewById(R.id.face);
            arrowImg = itemView.findViewById(R.id.updown_arrow);
            flashImageView = itemView.findViewById(R.id.flashImageView);
            iv_video = itemView.findViewById(R.id.video_icon_ImageView);
            pb = itemView.findViewById(R.id.progress);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_op = itemView.findViewById(R.id.tv_op);
        }
    }
}
