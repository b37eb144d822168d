/*
 * Backs an AdapterView list of share posts (SItem); each row shows a date header, a clock time and
 * the shared files. A post with exactly one picture or video gets a single preview sized from the
 * file's stored dimensions. Any other post is shown in a NestedGridview filled by a fresh
 * ImageAdapter. getView picks the layout, loads thumbnails through GlideUtils and wires clicks:
 * the single preview opens the picture or video viewer, and grid cells go through toGo or open
 * ShareDetailActivity for the overflow cell. Long presses are reported to the ShareDelInterface
 * set through setDelClick.
 */
package com.jalterel.catdrive.view.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.bean.TransforBean;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.core.util.filetype.UtilsFileClass;
import com.jalterel.catdrive.model.entity.FileEntity;
import com.jalterel.catdrive.model.entity.SItem;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.ui.widget.MaskImageView2;
import com.jalterel.catdrive.util.GlideUtils;
import com.jalterel.catdrive.util.OpenFileUtils;
import com.jalterel.catdrive.util.ThubRequestListener;
import com.jalterel.catdrive.util.TimeUtil;
import com.jalterel.catdrive.util.TypeUtil;
import com.jalterel.catdrive.utils.Compareutils;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.utils.read.DensityUtil;
import com.jalterel.catdrive.view.Interface.ShareDelInterface;
import com.jalterel.catdrive.view.activity.ShareDetailActivity;
import com.jalterel.catdrive.view.widget.NestedGridview;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class NewPersonalShareAdapter extends BaseAdapter {

    /**
     * 数据原
     */
    private List<SItem> items;
    private Activity activity;
    /**
     * Formatters are created once per adapter and reused on every bind; previousFormatter is built
     * in the constructor because its pattern comes from the monthday string resource.
     */
    SimpleDateFormat todayFormatter = new SimpleDateFormat("HH:mm");
    SimpleDateFormat previousFormatter;
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat YFormatter = new SimpleDateFormat("yyyy");
    private String count_username = "";
    private int mWidthPixels;//当前窗口宽
    private ShareDelInterface mDelClick;


    private int mHeightPixels;
    private int maxWidth;

    public NewPersonalShareAdapter(Activity activity, List<SItem> items) {
        this.activity = activity;
        this.items = items;
        previousFormatter = new SimpleDateFormat(this.activity.getString(R.string.monthday));
        count_username = SPUtils.getString("username");
        // Usable row width is the screen width minus 30dp, and maxWidth is two thirds of it.
        // Example: a 1080px screen where 30dp is 90px gives mWidthPixels 990 and maxWidth 660.
        mWidthPixels = activity.getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(activity, 30);
        mHeightPixels = activity.getResources().getDisplayMetrics().heightPixels;
        maxWidth = mWidthPixels * 2 / 3;
    }

    /**
     * Optional. Without a listener, long presses are still consumed but do nothing.
     */
    public void setDelClick(ShareDelInterface mDelClick) {
        this.mDelClick = mDelClick;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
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
     * Refills the same list object instead of replacing it, so anything else holding that list
     * sees the new contents.
     */
    public void changeList(ArrayList<SItem> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // Standard view recycling with the holder kept in the view's tag. Anything a branch below
        // sets (visibility, layout params, scale type, listeners) stays on the view until a later
        // bind overwrites it.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.person_share_item2, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final SItem itemEntity = items.get(position);
        // The owner's username is reused for the video TransforBean and the detail screen intent.
        final String username = itemEntity.getUser().getUsername();
        viewHolder.tvDate.setText(getDate(itemEntity.time) + "");//时间
        viewHolder.tvTime.setText(getTime(itemEntity.time) + "");//时间
        // True only when every file name is a picture or a video; an empty file list leaves it
        // true.
        boolean isAllPicOrVideo = true;
        for (FileEntity fileEntity : itemEntity.files) {
            if (!UtilsFileClass.isHasPicClass(fileEntity.name) && !UtilsFileClass.isHasVideoClass(fileEntity.name)) {
                isAllPicOrVideo = false;
                break;
            }
        }
        // The single preview is used only for exactly one picture or video. A single document or
        // folder, or any post with several files, falls through to the grid.
        if (itemEntity.files.size() == 1 && isAllPicOrVideo) {
            viewHolder.allgridview.setVisibility(View.GONE);
            viewHolder.oneLay.setVisibility(View.VISIBLE);

            final FileEntity file = itemEntity.files.get(0);
            final boolean isVideo = UtilsFileClass.isHasVideoClass(file.name);
            final BeanFile beanfile = file.toBeanfile();
            long imgWidth = file.width;
            long imgHeight = file.height;
            // When has_exif is 1 or 3, the stored width and height are swapped before the aspect
            // ratio is worked out.
            if (file.has_exif == 1 || file.has_exif == 3) {
                imgWidth = file.height;
                imgHeight = file.width;
            }

            int end_width, end_height;
            // The default box is a 200dp square, shrunk to maxWidth on narrow screens. It is also
            // used when either dimension is 20px or less, e.g. 0 x 0.
            end_width = end_height = DensityUtil.dip2px(activity, 200);
            if (end_width > maxWidth) {
                end_width = end_height = maxWidth;
            }
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(end_width, end_height);
            // Landscape fills maxWidth and scales the height: maxWidth 660 and a 1200x800 image
            // give 660 x 440. Portrait mirrors this with the height fixed at maxWidth. Videos
            // always get a square of half the row width, and square images keep the default box.
            // The multiply happens in long arithmetic before dividing, so large pixel sizes do not
            // overflow int.
            if (imgWidth > 20 && imgHeight > 20) {
                if (isVideo) {
                    layoutParams.width = mWidthPixels / 2;
                    layoutParams.height = mWidthPixels / 2;
                } else if (imgWidth > imgHeight) {
                    layoutParams.width = maxWidth;
                    layoutParams.height = (int) (layoutParams.width * imgHeight / imgWidth);
                    viewHolder.ivOne.setScaleType(ImageView.ScaleType.FIT_XY);
                } else if (imgWidth < imgHeight) {
                    layoutParams.height = maxWidth;
                    layoutParams.width = (int) (layoutParams.height * imgWidth / imgHeight);
                    viewHolder.ivOne.setScaleType(ImageView.ScaleType.FIT_XY);
                } else {
                    layoutParams.width = end_width;
                    layoutParams.height = end_width;
                }
                viewHolder.ivOne.setLayoutParams(layoutParams);
                // The image and its container get the same size.
                viewHolder.oneLay.setLayoutParams(layoutParams);
            } else {
                viewHolder.ivOne.setLayoutParams(new RelativeLayout.LayoutParams(end_width, end_height));
                viewHolder.oneLay.setLayoutParams(new RelativeLayout.LayoutParams(end_width, end_height));
            }
            String filePath = "";
            // 102400 bytes is 100 KiB; files above it pass true to getNetPath instead of false.
            if (file.size <= 102400L) {//小于100k查看原图
                filePath = FileUtil.getNetPath(file.dir, file.name, false);
            } else {
                filePath = FileUtil.getNetPath(file.dir, file.name, true);
            }
            ThubRequestListener requestListener = new ThubRequestListener(beanfile, viewHolder.ivOne);
            if (!isVideo) {
                viewHolder.vimgPlay.setVisibility(View.GONE);
                GlideUtils.getInstance().loadImage(activity, viewHolder.ivOne, filePath, false, requestListener);
            } else {
                viewHolder.vimgPlay.setVisibility(View.VISIBLE);
                GlideUtils.getInstance().loadVideo(activity, viewHolder.ivOne, filePath, false, requestListener);
            }

            viewHolder.ivOne.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    // Video opens the player with every file of the post converted to BeanFile,
                    // plus a share TransforBean built from the post id and the owner's username.
                    if (!isVideo) {
                        OpenFileUtils.shareToPicActivity2(activity, file, itemEntity);
                    } else {
                        TransforBean transforBean = new TransforBean(itemEntity.pid, "share", true, username);
                        List<BeanFile> calendarImgs = new ArrayList<>(itemEntity.count);
                        for (FileEntity entity : itemEntity.files) {
                            calendarImgs.add(entity.toBeanfile());
                        }
                        OpenFileUtils.toVideoActivity(activity, calendarImgs, file.toBeanfile(), transforBean);
                    }
                }
            });
            // Returns true to consume the press so the click does not also fire. File index 0 is
            // reported because the preview is the post's only file.
            viewHolder.ivOne.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mDelClick != null) {
                        mDelClick.onDelClick(v, position, itemEntity, 0);
                    }
                    return true;
                }
            });
        } else {
            // Two columns for a post of exactly two pictures or videos; three otherwise, including
            // any post that holds another file type.
            int row = 3;
            if (isAllPicOrVideo) {
                row = (itemEntity.files.size() == 2) ? 2 : 3;
            }
            viewHolder.allgridview.setNumColumns(row);
            viewHolder.allgridview.setVisibility(View.VISIBLE);
            viewHolder.oneLay.setVisibility(View.GONE);
            // A new ImageAdapter is created on each bind, so a recycled row always shows this
            // post's files.
            ImageAdapter imageAdapter = new ImageAdapter(activity, itemEntity, isAllPicOrVideo);
            viewHolder.allgridview.setAdapter(imageAdapter);
            viewHolder.allgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    // Here position is the grid cell and shadows the row position. With more than
                    // six files, the sixth cell (index 5) opens the whole post instead of a file.
                    if (!itemEntity.isFromPhone) {//自己分享的，不去详情
                        if (position == 5 && itemEntity.count > 6) {//点击了最后一个，切count>6跳转到详情
                            Intent intent = new Intent(activity, ShareDetailActivity.class);
                            intent.putExtra("username", username);
                            intent.putExtra("flag", "share");
                            intent.putExtra("nickname", itemEntity.getUser().getNickname());
                            intent.putExtra("time", "" + TimeUtil.sortTime(itemEntity.time));
                            intent.putExtra("id", itemEntity.pid);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                        } else
                            toGo(itemEntity, position);
                    }
                }
            });

            // The long press reports both the row position (getView's argument) and the cell index
            // pos. The overflow cell and posts shared from the phone are skipped, and the event is
            // consumed in every case.
            viewHolder.allgridview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int pos, long id) {
                    //自己分享的，点击到更多，不长按删除
                    if (!itemEntity.isFromPhone) {
                        if (pos == 5 && itemEntity.count > 6) {//点击了最后一个，切count>6跳转到详情
                            LogUtils.LogE("最后一个不可点击");
                        } else {
                            if (mDelClick != null) {
                                mDelClick.onDelClick(view, position, itemEntity, pos);
                            }
                        }
                    }
                    return true;
                }
            });
        }
        return convertView;
    }


    /**
     * Returns the clock time of a post for the row header.
     */
    private String getTime(long time) {
        // Ten-digit values are treated as seconds and scaled to milliseconds, e.g. 1234567890
        // becomes 1234567890000; values of any other length are used as milliseconds.
        if (String.valueOf(time).length() == 10) {
            time = time * 1000;
        }
        Calendar now = Calendar.getInstance();
        long cTim = now.getTimeInMillis();
        // quot is the current time rounded down to a whole multiple of one day (midnight UTC), and
        // z is one day earlier. Together they bound the "today" and "yesterday" ranges.
        long quot = cTim - cTim % (1000 * 60 * 60 * 24);
        long z = quot - (1000 * 60 * 60 * 24);
        now.setTimeInMillis(quot);
        String YMy = YFormatter.format(now.getTime());
        String date;
        // Every branch formats with HH:mm, so the result is the clock time whichever day range the
        // value falls in.
        if (Compareutils.LongCompare(time, quot) > 0) {
            now.setTimeInMillis(time);
            date = todayFormatter.format(now.getTime());
        } else if (Compareutils.LongCompare(time, z) > 0) {
            now.setTimeInMillis(time);
            date = todayFormatter.format(now.getTime());
        } else {

            now.setTimeInMillis(time);
            String YM = YFormatter.format(now.getTime());
            if (YMy.equals(YM))
                date = todayFormatter.format(now.getTime());
            else
                date = todayFormatter.format(now.getTime());
        }
        return date;
    }

    /**
     * Returns the day label of a post, using the same seconds-to-milliseconds scaling and day
     * bounds as getTime.
     */
    private String getDate(long time) {
        if (String.valueOf(time).length() == 10) {
            time = time * 1000;
        }
        Calendar now = Calendar.getInstance();
        long cTim = now.getTimeInMillis();
        long quot = cTim - cTim % (1000 * 60 * 60 * 24);
        long z = quot - (1000 * 60 * 60 * 24);
        now.setTimeInMillis(quot);
        String YMy = YFormatter.format(now.getTime());
        String date;
        // A time after quot gives the today string, and one after z gives the month-day pattern.
        // Older values use month-day when their year text matches the year of quot, and yyyy-MM-dd
        // otherwise.
        if (Compareutils.LongCompare(time, quot) > 0) {
            now.setTimeInMillis(time);
            date = activity.getString(R.string.today);
        } else if (Compareutils.LongCompare(time, z) > 0) {
            now.setTimeInMillis(time);
            date = previousFormatter.format(now.getTime());
        } else {

            now.setTimeInMillis(time);
            String YM = YFormatter.format(now.getTime());
            if (YMy.equals(YM))
                date = previousFormatter.format(now.getTime());
            else
                date = formatter.format(now.getTime());
        }
        return date;
    }

    /**
     * Opens one file of a post, using position directly as an index into item.files. Folders open
     * ShareDetailActivity in dir mode with their path. Other files are routed by BeanFile type to
     * the picture, video, music, document or pre-download screens, each with a share TransforBean.
     */
    public void toGo(SItem item, int position) {
        FileEntity fileEntity = item.files.get(position);
        BeanFile bean = fileEntity.toBeanfile();
        if ("dir".equals(bean.getType())) {
            Intent intent = new Intent(activity, ShareDetailActivity.class);
            intent.putExtra("username", item.getUser().getUsername());
            intent.putExtra("nickname", fileEntity.name);
            intent.putExtra("time", "" + TimeUtil.sortTime(fileEntity.time));
            intent.putExtra("path", fileEntity.path);
            intent.putExtra("id", item.pid);
            intent.putExtra("flag", "dir");
            activity.startActivity(intent);
        } else {
            TransforBean transforBean = new TransforBean(item.pid, "share", true, item.getUser().getUsername());
            switch (bean.getType()) {
                case "pic":
                    OpenFileUtils.shareToPicActivity2(activity, fileEntity, item);
                    break;
                case "video":
                    // The video and audio screens receive all files of the post as BeanFile
                    // objects, with the chosen file passed separately.
                    List<BeanFile> calendarImgs = new ArrayList<>(item.count);
                    for (FileEntity entity : item.files)
                        calendarImgs.add(entity.toBeanfile());
                    OpenFileUtils.toVideoActivity(activity, calendarImgs, fileEntity.toBeanfile(), transforBean);
                    break;
                case "audio":
                    List<BeanFile> musicData = new ArrayList<>();
                    for (FileEntity entity1 : item.files) {
                        musicData.add(entity1.toBeanfile());
                    }
                    OpenFileUtils.toMusicActivity(activity, musicData, bean, transforBean);
                    break;
                default:
                    if (TypeUtil.isDocumentFile(bean))
                        OpenFileUtils.toDocumentFileActivity(activity, bean, transforBean);
                    else
                        OpenFileUtils.toPredownloadActivity(activity, fileEntity.toBeanfile(), transforBean);
                    break;
            }
        }
    }

    /**
     * The fields are filled by NewPersonalShareAdapter$ViewHolder_ViewBinding when the constructor
     * calls ButterKnife.bind.
     */
    class ViewHolder {

        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.allgridview)
        NestedGridview allgridview;
        @BindView(R.id.one_lay)
        RelativeLayout oneLay;
        @BindView(R.id.iv_one)
        MaskImageView2 ivOne;
        @BindView(R.id.vimg_play)
        ImageView vimgPlay;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
