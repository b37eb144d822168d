/*
 * Binds a list of shared posts, each an SItem with an author, a time and a list of files, to rows
 * of a ListView, and also shows a single externally supplied ad view in rows flagged as ads.
 * getView reuses row views through a ViewHolder stored as the view's tag, and updateView later
 * looks up that same tag to refresh upload progress on a row that is already on screen. A row with
 * one picture or video shows one large thumbnail sized from the file's dimensions, and any other
 * row shows a NestedGridview fed by ImageAdapter. Clicks open the matching viewer activity through
 * OpenFileUtils or toGo, and long clicks go to the ShareDelInterface set with setDelClick.
 */
package com.jalterel.catdrive.view.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalterel.catdrive.MyApplication;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.bean.TransforBean;
import com.jalterel.catdrive.bean.UserInfoBean;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.core.util.filetype.UtilsFileClass;
import com.jalterel.catdrive.model.entity.FileEntity;
import com.jalterel.catdrive.model.entity.SItem;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.ui.activity.share.PersonalShareActivity;
import com.jalterel.catdrive.ui.widget.MaskImageView2;
import com.jalterel.catdrive.util.GlideUtils;
import com.jalterel.catdrive.util.OpenFileUtils;
import com.jalterel.catdrive.util.ThubRequestListener;
import com.jalterel.catdrive.util.TimeUtil;
import com.jalterel.catdrive.util.TypeUtil;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.utils.read.DensityUtil;
import com.jalterel.catdrive.utils.share.ShareUploadManager;
import com.jalterel.catdrive.view.Interface.ShareDelInterface;
import com.jalterel.catdrive.view.activity.ShareDetailActivity;
import com.jalterel.catdrive.view.widget.CircleImageView;
import com.jalterel.catdrive.view.widget.NestedGridview;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ShareListViewAdapter2 extends BaseAdapter {

    /**
     * Screen width less a 30dp margin, in pixels; for example a 1080px screen at density 3 gives
     * 1080 - 90 = 990.
     */
    private final int mWidthPixels;
    private final int mHeightPixels;
    /**
     * Two thirds of mWidthPixels (990 * 2 / 3 = 660 in the example above); it caps the long side
     * of a single thumbnail.
     */
    private int maxWidth;
    private Activity activity;
    /**
     * The list handed to the constructor is kept as is, so changeList and the cancel button change
     * the caller's list too.
     */
    private ArrayList<SItem> items;
    private String count_username = "";
    /**
     * One ad view shared by every ad row; it is moved into whichever ad row is bound last.
     */
    private View viewAd;
    private ShareDelInterface mDelClick;


    public ShareListViewAdapter2(Activity activity, ArrayList<SItem> items) {
        this.activity = activity;
        this.items = items;
        count_username = SPUtils.getString("username");
        mWidthPixels = activity.getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(activity, 30);
        mHeightPixels = activity.getResources().getDisplayMetrics().heightPixels;
        maxWidth = mWidthPixels * 2 / 3;
    }

    public void setViewAd(View view) {
        viewAd = view;
    }

    public void setDelClick(ShareDelInterface delClick) {
        mDelClick = delClick;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Empties and refills the list held since construction rather than replacing the reference,
     * then redraws.
     */
    public void changeList(ArrayList<SItem> items2) {
        items.clear();
        items.addAll(items2);
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Holder is created once per inflated row and reused for recycled rows, so every
        // visibility and listener below must be set again on each bind.
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(activity, R.layout.share_listview_item2, null);
            holder.iv_uhead = convertView
                    .findViewById(R.id.iv_uhead);
            holder.tv_nick = convertView
                    .findViewById(R.id.tv_nick);
            holder.tv_time = convertView
                    .findViewById(R.id.tv_time);
            holder.allgridview = convertView
                    .findViewById(R.id.allgridview);
            holder.iv_one = convertView
                    .findViewById(R.id.iv_one);
            holder.vimg_play = convertView
                    .findViewById(R.id.vimg_play);
            holder.one_lay = convertView
                    .findViewById(R.id.one_lay);

            holder.progressBar = convertView
                    .findViewById(R.id.tv_uploading);
            holder.iv_cancle = convertView
                    .findViewById(R.id.iv_cancle);

            holder.linearLayout = convertView
                    .findViewById(R.id.sli_linear);
            holder.frameLayout = convertView
                    .findViewById(R.id.sli_Frame);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final SItem itemEntity = items.get(position);

        // Reset to the normal layout first because a recycled row may have last shown an ad.
        holder.frameLayout.setVisibility(View.GONE);
        holder.linearLayout.setVisibility(View.VISIBLE);

        if (itemEntity.isAd) {
            holder.frameLayout.setVisibility(View.VISIBLE);
            holder.linearLayout.setVisibility(View.GONE);
            if (viewAd != null) {
                // A View can have only one parent, so the ad is detached from the row that held it
                // before being added here; addView would throw otherwise.
                ViewGroup parent1 = (ViewGroup) viewAd.getParent();
                if (parent1 != null && (parent1 instanceof ViewGroup)) {
                    parent1.removeView(viewAd);
                }
                holder.frameLayout.addView(viewAd);
            }
            return convertView;
        }
        if (!itemEntity.isAd) {
            UserInfoBean user = itemEntity.getUser();
            final String username = user.getUsername();
            // Local items still waiting to upload show a cancel button and a waiting label instead
            // of the share time.
            if (itemEntity.isFromPhone) {
                holder.iv_cancle.setVisibility(View.VISIBLE);
                holder.tv_time.setText(activity.getResources().getString(R.string.waiting));
            } else {
                holder.iv_cancle.setVisibility(View.GONE);
                holder.tv_time.setText("" + TimeUtil.sortTime(itemEntity.time));
            }
            String nick = "";
            String url = "";
            // For the signed-in user the nickname and avatar come from SPUtils rather than from
            // the item's user bean.
            if (username.equals(SPUtils.getString("username"))) {
                nick = SPUtils.getString("nickname");
                url = SPUtils.getString("avatar");
            } else {
                nick = user.getNickname();
                url = user.getAvatar();
            }


            holder.tv_nick.setText(nick);
            GlideUtils.getInstance().loadMoreAvatarOverride(activity, url, holder.iv_uhead, 70);
            holder.iv_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    if (itemEntity.isFromPhone) {
                        // Guards against a stale position after earlier removals; the upload task
                        // is cancelled by the item's pid before the row is removed.
                        if (items.size() - 1 >= position) {
                            ShareUploadManager.getInstance().cancleTask(itemEntity.pid);
                            items.remove(position);
                            notifyDataSetChanged();
                        }
                    }
                }
            });
            holder.iv_uhead.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    Intent intent = new Intent(activity, PersonalShareActivity.class);
                    intent.putExtra("userbean", user);
                    activity.startActivity(intent);

                }
            });
            // True when every file is a picture or a video; it stays true for an empty file list,
            // which then takes the grid branch with 3 columns.
            boolean onlyPic = true;
            for (FileEntity f : itemEntity.files) {
                boolean hasPicClass = UtilsFileClass.isHasPicClass(f.name);
                boolean hasVideoClass = UtilsFileClass.isHasVideoClass(f.name);

                if (!hasPicClass && !hasVideoClass) {
                    onlyPic = false;
                    break;
                }
            }

            // Only a single picture or video gets the large thumbnail; a single document falls
            // through to the grid.
            if (itemEntity.files.size() == 1 && onlyPic) {
                final FileEntity fileEntity = itemEntity.files.get(0);
                boolean hasVideoClass = UtilsFileClass.isHasVideoClass(fileEntity.name);
                final BeanFile bf = fileEntity.toBeanfile();
                holder.allgridview.setVisibility(View.GONE);
                holder.one_lay.setVisibility(View.VISIBLE);
                // Mask is on by default and removed only when uploadState is 0; uploadState 1
                // additionally shows the progress bar.
                holder.iv_one.setMask(true);
                holder.progressBar.setVisibility(View.GONE);
                if (fileEntity.uploadState == 0) {
                    holder.iv_one.setMask(false);

                } else if (fileEntity.uploadState == 1) {
                    holder.progressBar.setVisibility(View.VISIBLE);
                }

                long width = fileEntity.width;
                long height = fileEntity.height;
                // For has_exif values 1 and 3 the stored width and height are swapped before
                // sizing.
                if (fileEntity.has_exif == 1 || fileEntity.has_exif == 3) {
                    width = fileEntity.height;
                    height = fileEntity.width;
                }
                // Fallback square side of 200dp, capped at maxWidth on narrow screens.
                int length = DensityUtil.dip2px(activity, 200);
                int minlength = DensityUtil.dip2px(activity, 200);

                if (length > maxWidth) {
                    length = maxWidth;
                    minlength = maxWidth;
                }
                RelativeLayout.LayoutParams roation_layout = (RelativeLayout.LayoutParams) holder.one_lay.getLayoutParams();

                holder.iv_one.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Sizes are used only when both sides exceed 20px; otherwise a fixed square of the
                // fallback side is applied.
                if (width > 20 && height > 20) {
                    if (hasVideoClass) {
                        // Videos always get a square of half mWidthPixels, for example 990 >> 1 =
                        // 495.
                        roation_layout.width = mWidthPixels >> 1;
                        roation_layout.height = mWidthPixels >> 1;
                    } else if (width > height) {
                        roation_layout.width = maxWidth;
                        // Landscape picture keeps its aspect ratio at full maxWidth: 4000x3000
                        // with maxWidth 660 gives 660x495.
                        roation_layout.height = (int) (height * roation_layout.width / width);
                        holder.iv_one.setScaleType(ImageView.ScaleType.FIT_XY);
                    } else if (width < height) {
                        roation_layout.height = maxWidth;
                        // Portrait picture: 3000x4000 with maxWidth 660 gives 495x660.
                        roation_layout.width = (int) (width * roation_layout.height / height);
                        holder.iv_one.setScaleType(ImageView.ScaleType.FIT_XY);
                    } else if (width == height) {
                        roation_layout.width = length;
                        roation_layout.height = length;
                    }
                    // The same params object is mutated in place and applied to both the image and
                    // its container.
                    holder.iv_one.setLayoutParams(roation_layout);
                    holder.one_lay.setLayoutParams(roation_layout);
                } else {
                    holder.iv_one.setLayoutParams(new RelativeLayout.LayoutParams(length, minlength));
                    holder.one_lay.setLayoutParams(new RelativeLayout.LayoutParams(length, minlength));
                }


                String imgurl;
                if (itemEntity.isFromPhone) {
                    imgurl = fileEntity.path;
                } else {
                    // Files above 100 * 1024 = 102400 bytes pass true to getNetPath, smaller ones
                    // pass false.
                    if (fileEntity.size > 100 * 1024) {
                        imgurl = FileUtil.getNetPath(fileEntity.dir, fileEntity.name, true);
                    } else {
                        imgurl = FileUtil.getNetPath(fileEntity.dir, fileEntity.name, false);
                    }
                }
                // Thumbnail listener is passed only for remote items; local files load from their
                // path without it.
                ThubRequestListener thubRequestListener = new ThubRequestListener(bf, holder.iv_one);

                if (!hasVideoClass) {


                    holder.vimg_play.setVisibility(View.GONE);
                    GlideUtils.getInstance().loadImage(activity, holder.iv_one, imgurl, itemEntity.isFromPhone, itemEntity.isFromPhone ? null : thubRequestListener);
                } else {
                    holder.vimg_play.setVisibility(View.VISIBLE);
                    GlideUtils.getInstance().loadVideo(activity, holder.iv_one, itemEntity.isFromPhone ? fileEntity.path : imgurl, itemEntity.isFromPhone, itemEntity.isFromPhone ? null : thubRequestListener);
                }

                holder.iv_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        // Local items still waiting to upload do nothing on tap.
                        if (itemEntity.isFromPhone) {

                        } else {
                            if (!hasVideoClass) {

                                OpenFileUtils.shareToPicActivity2(activity, fileEntity,itemEntity);
                            } else {
                                TransforBean data = new TransforBean(itemEntity.pid, "share", true, username);
                                // All files of the share are passed so the video viewer gets the
                                // whole list together with the tapped file.
                                List<BeanFile> videoList = new ArrayList<>(itemEntity.count);
                                for (FileEntity fileEntity : itemEntity.files) {
                                    videoList.add(fileEntity.toBeanfile());
                                }
                                OpenFileUtils.toVideoActivity(activity, videoList, fileEntity.toBeanfile(), data);
                            }
                        }
                    }
                });
                holder.iv_one.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (!itemEntity.isFromPhone) {
                            if (null != mDelClick) {
                                mDelClick.onDelClick(v, position, itemEntity, 0);
                            }
                        }
                        return true;
                    }
                });
            } else {
                // Initial value is always overwritten: two pictures or videos give 2 columns,
                // everything else 3.
                int numColumns = 1;
                if (onlyPic) {
                    numColumns = itemEntity.files.size() == 2 ? 2 : 3;
                } else {
                    numColumns = 3;
                }
                holder.allgridview.setNumColumns(numColumns);
                holder.allgridview.setVisibility(View.VISIBLE);
                holder.one_lay.setVisibility(View.GONE);
                // A new ImageAdapter is created on every bind, so a recycled grid never shows the
                // previous post's files.
                holder.allgridview.setAdapter(new ImageAdapter(activity, itemEntity, onlyPic));
                holder.allgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onItemClick(AdapterView<?> parent, View view, int psn,
                                            long id) {
                        SensorsDataAutoTrackHelper.trackListView(parent, view, psn);
                        if (itemEntity.isFromPhone) {
                        } else {
                            // When the share holds more than 6 files, the sixth cell (psn 5) opens
                            // the whole share in ShareDetailActivity instead of a single file.
                            if (psn == 5 && itemEntity.count > 6) {
                                Intent intent = new Intent(activity, ShareDetailActivity.class);
                                intent.putExtra("username", username);
                                intent.putExtra("flag", "share");
                                intent.putExtra("nickname", user.getNickname());
                                intent.putExtra("time", "" + TimeUtil.sortTime(itemEntity.time));
                                intent.putExtra("id", itemEntity.pid);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(intent);
                            } else {
                                toGo(itemEntity, psn);
                            }
                        }
                    }
                });
                holder.allgridview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(AdapterView<?> parent, View view, int psn, long id) {
                        if (!itemEntity.isFromPhone) {
                            // The same sixth cell is excluded from delete long presses and only
                            // logged.
                            if (psn == 5 && itemEntity.count > 6) {
                                LogUtils.LogE("最后一个不可点击");
                            } else {
                                if (null != mDelClick) mDelClick.onDelClick(view, position, itemEntity, psn);
                            }

                        }
                        return true;
                    }
                });
            }
        }


        return convertView;
    }

    /**
     * Returns a new list without entries whose type is "video"; the input list is left unchanged.
     */
    public List<FileEntity> removevideo(List<FileEntity> files) {
        List<FileEntity> newList = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            if (!files.get(i).type.equals("video")) {
                newList.add(files.get(i));
            }
        }
        return newList;
    }

    /**
     * psn is the grid cell index and is used directly as an index into the share's files.
     */
    public void toGo(SItem fileEntity, int psn) {
        final FileEntity fe = fileEntity.files.get(psn);
        BeanFile beanFile = fe.toBeanfile();
        // Folders open ShareDetailActivity with the folder path and flag "dir"; files are routed
        // by their BeanFile type.
        if ("dir".equals(beanFile.getType())) {
            Intent intent = new Intent(activity, ShareDetailActivity.class);
            intent.putExtra("username", fileEntity.getUser().getUsername());
            intent.putExtra("nickname", fe.name);
            intent.putExtra("time", "" + TimeUtil.sortTime(fileEntity.time));
            intent.putExtra("path", fe.path);
            intent.putExtra("id", fileEntity.pid);
            intent.putExtra("flag", "dir");
            activity.startActivity(intent);
        } else {

            TransforBean data = new TransforBean(fileEntity.pid, "share", true, fileEntity.getUser().getUsername());
            switch (beanFile.getType()) {
                case "pic":
                    OpenFileUtils.shareToPicActivity2(activity, fe, fileEntity);
                    break;
                case "video":
                    // Video and audio viewers receive every file in the share plus the tapped one,
                    // so they can move between entries.
                    List<BeanFile> videoList=new ArrayList<>(fileEntity.count);
                    for (FileEntity fileEntity1 : fileEntity.files) {
                        videoList.add(fileEntity1.toBeanfile());
                    }
                    OpenFileUtils.toVideoActivity(activity, videoList, fe.toBeanfile(), data);
                    break;
                case "audio":
                    List<BeanFile> list=new ArrayList<>();
                    for (FileEntity fileEntity1 : fileEntity.files) {
                        list.add(fileEntity1.toBeanfile());
                    }

                    OpenFileUtils.toMusicActivity(activity, list, beanFile, data);
                    break;
                default:
                    // Unrecognised types open a document viewer when TypeUtil accepts them,
                    // otherwise a pre-download screen.
                    if (TypeUtil.isDocumentFile(beanFile)) {
                        OpenFileUtils.toDocumentFileActivity(activity, beanFile, data);
                    } else {
                        OpenFileUtils.toPredownloadActivity(activity, fe.toBeanfile(), data);
                    }
                    break;
            }

        }
    }


    class ViewHolder {
        TextView tv_time;
        CircleImageView iv_uhead;
        TextView tv_nick;
        NestedGridview allgridview;
        MaskImageView2 iv_one;
        RelativeLayout one_lay;
        ImageView vimg_play;
        ProgressBar progressBar;
        public ImageView iv_cancle;
        public LinearLayout linearLayout;
        public FrameLayout frameLayout;
    }

    /**
     * Refreshes a row already bound by getView without a full redraw; files holds the uploaded
     * count, the total count and a time, in that order, so it needs at least 3 entries.
     */
    public void updateView(int itemType, View convertView, int position, int[] files) {
        if (null == convertView) return;
        ViewHolder holder = (ViewHolder) convertView.getTag();
        ListAdapter adapter = holder.allgridview.getAdapter();
        // Redraws the nested grid so per-file upload state changes appear.
        if (adapter != null && adapter instanceof ImageAdapter) {
            ((ImageAdapter) adapter).notifyDataSetChanged();
        }
        int upfiles = files[0];
        int allfiles = files[1];

        // A zero count, or more uploaded than the total, means uploading is over: the cancel
        // button hides and the time is shown.
        if (upfiles == 0 || allfiles == 0) {
            holder.iv_cancle.setVisibility(View.GONE);
            holder.tv_time.setText(TimeUtil.sortTime(files[2]));
        } else {
            if (upfiles > allfiles) {
                holder.iv_cancle.setVisibility(View.GONE);
                holder.tv_time.setText(TimeUtil.sortTime(files[2]));
            } else {
                holder.iv_cancle.setVisibility(View.VISIBLE);
                // Otherwise shows progress, for example files {2, 5, t} fills the up_loading2
                // string with 2 and 5 and keeps cancel visible.
                holder.tv_time.setText(MyApplication.getInstance().getString(R.string.up_loading2, upfiles, allfiles));
            }
        }
        // itemType 1 shows the progress bar; nothing here hides it again.
        if (itemType == 1) {
            holder.progressBar.setVisibility(View.VISIBLE);
        }


    }
}
