/*
 * Turns a list of BeanFile entries into a RecyclerView grid that mixes full-width date header
 * rows, photo cells and an optional trailing footer showing the photo count. getItemCount adds one
 * slot after the data when hasFooter is set and the list is not empty, and getItemViewType maps
 * that slot to the footer and every other slot to a date or photo type by isDate. Photo cells take
 * their width from the screen width split across the layout manager's span count, and staggered
 * mode derives their height from the image's aspect ratio. Entries whose path is "-1" are
 * invisible placeholders that pad rows, and removeBeanFileByPosition rewrites them around a
 * removed photo. Clicks go out through OnItemOperateListener, and edit mode shows checkboxes
 * backed by each entry's checked flag.
 */
package com.jalterel.catdrive.view.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.core.util.glide.CatImg;
import com.jalterel.catdrive.core.widget.pullable.recyclerview.fastscroller.SelectNameAdapter;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.util.GlideUtils;
import com.jalterel.catdrive.util.ThubRequestListener;
import com.jalterel.catdrive.util.TimeUtil;
import com.jalterel.catdrive.utils.DateUtil;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.UiUtlis;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class NewPhotowallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SelectNameAdapter {

    public static final int TYPE_NORMAL = 0;//普通图片
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_TIME=3;
    private OnItemOperateListener mOnItemOperateListener;
    private Context context;
    private List<BeanFile> datas;

    /**
     * Type returned for the extra last slot when hasFooter is set; nothing here changes it, so
     * that slot is the footer.
     */
    private int mCurrentItemType = TYPE_FOOTER;

    private int normalFootColor;
    private int footViewHeight;

    private StaggeredGridLayoutManager manager;
    /**
     * Screen width in pixels, read once in the constructor and used for every cell width.
     */
    private int totalwidth = 0;
    /**
     * When true, setView sizes and shows imageView2 instead of imageView.
     */
    private boolean LastLandscpe = false;
    private boolean isEdit = false;
    private boolean hasFooter = true;

    /**
     * Cache of the last count computed by getItemCount, data size plus one for the footer.
     */
    private int allcount = 0;
    private boolean isStaggered=true;
    /**
     * Number shown in the footer text; the caller sets it, and removeBeanFileByPosition lowers it
     * by one.
     */
    private int fileSize=0;
    public NewPhotowallAdapter(Context context, List<BeanFile> datas, StaggeredGridLayoutManager manager) {
        this.context = context;
        this.datas = datas;
        // Read once here, so a later change of screen width is not seen until a new adapter is
        // built.
        totalwidth = context.getResources().getDisplayMetrics().widthPixels;
        this.manager = manager;
        this.normalFootColor = ContextCompat.getColor(context, R.color.list_bottomcolor);
        footViewHeight = context.getResources().getDimensionPixelOffset(R.dimen.footerheight);
    }

    public void setFileSize(int fileSize){
        this.fileSize=fileSize;
    }
    public int getFileSize(){
        return fileSize;
    }
    public void setStaggered(boolean staggered){
        this.isStaggered=staggered;
    }

    @Override
    public String getSelectName(int position) {
        if(isStaggered){
            return "";
        }else {
            if(position>datas.size()-1){
                position=datas.size()-1;
            }
            String time=TimeUtil.getTime(datas.get(position).getCttime());
            return time;
        }

    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        if (position == getItemCount() - 1) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
                p.setFullSpan(true);
            }
        }
    }

    /**
     * Only the entry's flag changes; no notify is sent, so the caller must refresh the row.
     */
    public void setItemCheck(int position,boolean ischeck){
        datas.get(position).setChecked(ischeck);
    }
    public void setAllItemCheck(boolean ischeck){
        for (int i=0;i<datas.size();i++){
            datas.get(i).setChecked(ischeck);
        }

    }
    /**
     * Keeps the given list itself rather than a copy, then rebinds everything.
     */
    public void updateList(List<BeanFile> data) {
        this.datas = data;
        notifyDataSetChanged();
    }
    public interface OnItemOperateListener {
        void onItemClick(int position, BeanFile file, boolean isSelect);

        void onItemLongClick(int position, BeanFile file);
    }
    /**
     * Linear scan returning the first entry whose path equals the argument, or -1;
     * TextUtils.equals accepts null on either side.
     */
    public int getPositionByPath(String path){
        for (int i=0;i<datas.size();i++){
            BeanFile beanFile=datas.get(i);
            if(TextUtils.equals(beanFile.getPath(),path)){
                return i;
            }
        }
        return -1;
    }

    /**
     * Synchronized so two path removals cannot interleave their index lookups and list edits. In
     * staggered mode the entry is simply dropped; otherwise the row is rebuilt through
     * removeBeanFileByPosition.
     */
    public synchronized void removeBeanFileByPath(String path){
        int position = getPositionByPath(path);
        if(position!=-1){
            if(isStaggered){
                datas.remove(position);
                notifyItemRemoved(position);
                // Rebinds the entry that has just shifted into the freed index.
                notifyItemChanged(position);
            }else {
                removeBeanFileByPosition(position);
            }
        }
    }
    /**
     * Removes a photo from a date-grouped list and keeps that group's rows padded with "-1"
     * placeholder entries. Index 0 and -1 are ignored. The scan from position+1 to the next date
     * header counts the placeholders and records the first one, and a count of three, zero or
     * something else picks the branch below. Afterwards the footer count drops and the whole list
     * is rebound, because several indices shift.
     */
    public void removeBeanFileByPosition(int position){
        if(position==-1 || position==0){
            return;
        }
        if(isStaggered){
            datas.remove(position); //删除图片数据
        }

        //判断是否要删除或是修改时间
        BeanFile beanFile = datas.get(position);
        BeanFile mygirl = datas.get(position-1);
        int mygitlsdatePositon=-1;
        // Remembers the date header directly above the photo, so the header can be dropped if the
        // group becomes empty.
        if(mygirl.isDate()){
            mygitlsdatePositon=position-1;
        }
        int myselflatest_Position=-1;
        int myPlaceholder_num=0;
        //下一个日期的位置，后面没有日期时为-1
        int nextdate_Position=-1;
        for(int i=(position+1);i<datas.size();i++){//找到同一个时间的图片
            BeanFile myanyone = datas.get(i);
            // Placeholders are counted wherever they appear; only a non-placeholder entry marked
            // as a date ends the scan.
            if(TextUtils.equals(myanyone.getPath(),"-1")){
                if(myselflatest_Position==-1){
                    myselflatest_Position=i;
                }
                myPlaceholder_num++;
            }else{
                if(myanyone.isDate()){
                    nextdate_Position=i;
                    break;
                }
            }
        }
        //myselflatest_Position记录占位图涉及的最前的那张图
        //myPlaceholder_num 记录一共涉及了多少采位的图片
        if(myPlaceholder_num==3){
            // Removing at the same index three times deletes three consecutive entries, because
            // each removal shifts the rest left. Trace for [date, photo, -1, -1, -1] at position
            // 1: the three removals leave [date, photo], removing 1 leaves [date], and since the
            // first placeholder followed the photo, the header at 0 goes too.
            for(int i=0;i<myPlaceholder_num;i++){
                datas.remove(myselflatest_Position);
            }
            datas.remove(position);
            if(mygitlsdatePositon!=-1 && (myselflatest_Position-1)==position) {
                datas.remove(mygitlsdatePositon);
            }

        }else {
            // No placeholders in the group: a placeholder cloned from the entry just before the
            // next date header, or from the list's last entry, is appended with cttime lowered by
            // one. The insert lands after position, so the following remove at position still hits
            // the photo.
            if(myPlaceholder_num==0){ //被删除的图片在一行的最后一张或者是独张的
                if(nextdate_Position!=-1){
                    BeanFile replaceBeanFile=datas.get(nextdate_Position-1).clone();
                    replaceBeanFile.setPath("-1");
                    replaceBeanFile.setCttime(replaceBeanFile.getCttime()-1);
                    datas.add(nextdate_Position,replaceBeanFile);
                }else {
                    BeanFile replaceBeanFile=datas.get(datas.size()-1).clone();
                    replaceBeanFile.setCttime(replaceBeanFile.getCttime()-1);
                    replaceBeanFile.setPath("-1");
                    datas.add(replaceBeanFile);
                }
                datas.remove(position);
            }else {
                if(myselflatest_Position!=-1){
                    // Adds the first placeholder's own object again at its index after lowering
                    // its cttime by one; both list slots then hold the same object. The insert is
                    // after position, so the photo's index is unchanged.
                    BeanFile replaceBeanFile = datas.get(myselflatest_Position);
                    replaceBeanFile.setCttime(replaceBeanFile.getCttime()-1);
                    datas.add(myselflatest_Position,replaceBeanFile);
                    datas.remove(position);
                }else{
                    //说明被删的是一行的第一张但不是一行只有一张
                    BeanFile replaceBeanFile=datas.get(nextdate_Position-1);
                    replaceBeanFile.setPath("-1");
                    replaceBeanFile.setCttime(replaceBeanFile.getCttime()-1);
                    datas.add(nextdate_Position-1,replaceBeanFile);
                    datas.remove(position);
                }
            }

        }

        fileSize--;
        // A full refresh is used because the inserts and removes above shift many indices at once.
        notifyDataSetChanged();


    }

    public void setLastLandscpe(boolean lastLandscpe) {
        LastLandscpe = lastLandscpe;
    }

    public void setOnItemOperateListener(OnItemOperateListener mOnItemOperateListener) {
        this.mOnItemOperateListener = mOnItemOperateListener;
    }

    @Override
    public int getItemViewType(int position) {
        if(!hasFooter){//没有底部的最后一个cell 需要判断position上的模型是不是一个日期
            return datas.get(position).isDate()?TYPE_TIME:TYPE_NORMAL;
        }else {
            return datas.size()>0 && position == getItemCount() - 1 ?
                    mCurrentItemType :datas.get(position).isDate()?TYPE_TIME:TYPE_NORMAL;
        }
    }

    /**
     * Clears every checked flag whichever way the mode switches, but sends no notify; the caller
     * must rebind to show or hide the checkboxes.
     */
    public void setEdit(boolean isEdit) {
        for (int i=0;i<datas.size();i++){
            datas.get(i).setChecked(false);
        }
        this.isEdit = isEdit;
    }

    public void setFooter(boolean hasFooter) {
        this.hasFooter = hasFooter;
    }

    /**
     * Data entries only, without the footer slot.
     */
    public int getDataCount(){
        return datas==null?0:datas.size();
    }
    @Override
    public int getItemCount() {
        if(datas!=null && !datas.isEmpty()){
            allcount=datas.size();
            if(allcount>0 && hasFooter){//最后一个带有底部view
                allcount++;
            }
            return allcount;
        }else {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        return 10000 + position;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_FOOTER) {
            holder = getNoMoreViewHolder();
        } else if(viewType==TYPE_NORMAL){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photowall, parent, false);
            holder = new OneViewHolder(v);
        }else if(viewType==TYPE_TIME){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_text, parent, false);
            holder = new TimeViewHolder(v);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        if(payloads==null || payloads.isEmpty()){
            onBindViewHolder(holder,position);
        }else{
            if(holder instanceof OneViewHolder){
                OneViewHolder oneViewHolder=(OneViewHolder) holder;
                if(isEdit){
                    oneViewHolder.checkbox.setVisibility(View.VISIBLE);
                    if(datas.get(position).isChecked()){
                        oneViewHolder.checkbox.setChecked(true);
                    }else {
                        oneViewHolder.checkbox.setChecked(false);
                    }
                }else {
                    oneViewHolder.checkbox.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = holder.getItemViewType();
        if (type == TYPE_FOOTER) {
            // The footer text is the hasphoto string formatted with fileSize, so it changes only
            // when the footer is rebound.
            String noMore = context.getResources().getString(R.string.hasphoto, fileSize);
            ((TextView) holder.itemView).setText(noMore + "");
        } else if(type==TYPE_NORMAL){
            setView((OneViewHolder) holder, position);
        } else if(type==TYPE_TIME){
            TimeViewHolder timeViewHolder=(TimeViewHolder) holder;
            BeanFile beanFile = datas.get(position);
            // The header row gets fresh full-width staggered layout params, and the item view is
            // then set to span every column.
            timeViewHolder.item_rlay.setLayoutParams(new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams)timeViewHolder.itemView.getLayoutParams();
            layoutParams.setFullSpan(true);
            timeViewHolder.mTimeText.setText(DateUtil.getyyyyMMMdd_CH_EN(context,datas.get(position).getCttime()));
            timeViewHolder.checkbox.setVisibility(isEdit?View.VISIBLE:View.GONE);
            timeViewHolder.checkbox.setChecked(beanFile.isChecked());
            timeViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    if(isEdit){
                        // The checkbox shows the inverse of the entry's flag, and the listener
                        // gets that inverse as isSelect; the entry's own flag is not changed here.
                        timeViewHolder.checkbox.setChecked(!beanFile.isChecked());
                        if(mOnItemOperateListener!=null){
                            mOnItemOperateListener.onItemClick(position,beanFile,beanFile.isChecked()?false:true);
                        }
                    }
                }
            });
        }
    }
    /**
     * Binds one photo cell. A "-1" placeholder is made invisible and nothing else is bound, so it
     * keeps grid space without content. Otherwise the cell picks imageView or imageView2 by
     * LastLandscpe, sizes it, starts the thumbnail load and attaches click handlers that capture
     * this position and entry.
     */
    public void setView(OneViewHolder oneViewHolder, final int position) {
        final BeanFile beanFile = datas.get(position);
        if(TextUtils.equals(beanFile.getPath(),"-1")){//占位footview
            oneViewHolder.itemView.setVisibility(View.INVISIBLE);
            return;
        }

        oneViewHolder.itemView.setVisibility(View.VISIBLE);
        if (isEdit) {
            oneViewHolder.checkbox.setVisibility(View.VISIBLE);
            if (beanFile.isChecked()) {
                oneViewHolder.checkbox.setChecked(true);
            } else {
                oneViewHolder.checkbox.setChecked(false);
            }
        } else {
            oneViewHolder.checkbox.setVisibility(View.GONE);
        }
        if (!LastLandscpe) {
            float gw = beanFile.getWidth();
            float gh = beanFile.getHeight();

            LogUtils.LogE("setView（gw: " + gw + ", gh: " + gh +"）exif"+beanFile.getHas_exif());
            // For has_exif values 1 and 3, the stored width and height are swapped before the cell
            // is sized.
            if (beanFile.getHas_exif() == 1 || beanFile.getHas_exif() == 3 ) {
                gh = beanFile.getWidth();
                gw = beanFile.getHeight();
            }
            oneViewHolder.imageView.setVisibility(View.VISIBLE);
            oneViewHolder.imageView2.setVisibility(View.GONE);
            int dimens = UiUtlis.dip2px(context, 1.5F);
            int widthcell = totalwidth - dimens;
            // Width left after a 1.5dp margin, split evenly over the spans. If the margin is 4 px
            // on a 1080 px screen with 3 spans, the cell is 1076 / 3 ≈ 358.67 px.
            float cellwidth = widthcell / (float) manager.getSpanCount();
            float cellHeight = cellwidth;
            boolean musticenterCrop = false;

            if(isStaggered){
                // 设置 imgage（view）大小
                if (gw > 10 && gh > 10) {
                    //缩放完成的尺寸
                    cellHeight = cellwidth * gh / gw;
                    if (cellHeight > 10 && cellHeight < 2000) {
                    } else {
                        musticenterCrop = true;
                        cellHeight = cellwidth;
                    }
                } else {
                    musticenterCrop = true;
                }
                oneViewHolder.imageView.setScaleType(musticenterCrop ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_XY);
                RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) oneViewHolder.imageView.getLayoutParams();
                para.width = (int) cellwidth;
                para.height = (int) cellHeight;
                oneViewHolder.imageView.setLayoutParams(para);
            }else {
                // Non-staggered cells are squares of the column width minus the margin,
                // center-cropped.
                setImageHieght(oneViewHolder.imageView, (int) cellwidth);
            }


            {
                String localpath = "";
                if (TextUtils.isEmpty(localpath)) {
                    // The thumbnail comes from the path that FileUtil builds for the entry,
                    // wrapped in CatImg, and ThubRequestListener is tied to this entry and view.
                    String cathods = FileUtil.getBeanFileNetNailPath(beanFile);
                    ThubRequestListener thubRequestListener = new ThubRequestListener(beanFile, oneViewHolder.imageView);
                    GlideUtils.getInstance().loadPhotoWallImage(context, new CatImg(cathods), oneViewHolder.imageView, thubRequestListener);
                } else {
                    GlideUtils.getInstance().loadPhotoWallImage(context, localpath, oneViewHolder.imageView);
                }
            }

        } else {
            //横屏状态处理
            float gw = beanFile.getWidth();
            float gh = beanFile.getHeight();
            if (beanFile.getHas_exif() == 1 || beanFile.getHas_exif() == 3 ) {
                gh = beanFile.getWidth();
                gw = beanFile.getHeight();
            }
            oneViewHolder.imageView.setVisibility(View.GONE);
            oneViewHolder.imageView2.setVisibility(View.VISIBLE);
            int dimens = UiUtlis.dip2px(context, 1.5F);
            int widthcell = totalwidth - dimens;
            float cellwidth = widthcell / (float) manager.getSpanCount();
            float cellheight = cellwidth;
            boolean musticenterCrop = false;

            if(isStaggered){
                if (gw > 10 && gh > 10) {
                    // Landscape sizing uses the inverse ratio, truncated to int, as the cell's
                    // width while the column width becomes its height. A 400×300 image in a 358.67
                    // px cell gives 478 px wide and about 358 px high.
                    cellheight = (int) (gw * cellwidth / gh);
                    if (cellheight > 10 && cellheight < 2000) {
                    } else {
                        musticenterCrop = true;
                        cellheight = cellwidth;
                    }
                } else {
                    musticenterCrop = true;
                }
                // 设置 imgage（view）大小
                RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) oneViewHolder.imageView.getLayoutParams();
                para.width = (int) cellheight;
                para.height = (int) cellwidth;
                oneViewHolder.imageView2.setScaleType(musticenterCrop ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_XY);
                oneViewHolder.imageView2.setLayoutParams(para);
            }else {
                // Non-staggered landscape cells use a fixed 100 px square minus the 1.5dp margin.
                setImageHieght(oneViewHolder.imageView2, 100);
            }
            {
                String localpath = "";
                if (TextUtils.isEmpty(localpath)) {
                    String cathods = FileUtil.getBeanFileNetNailPath(beanFile);
                    ThubRequestListener thubRequestListener = new ThubRequestListener(beanFile, oneViewHolder.imageView2);
                    GlideUtils.getInstance().loadPhotoWallImage(context, new CatImg(cathods), oneViewHolder.imageView2, thubRequestListener);
                } else {
                    GlideUtils.getInstance().loadPhotoWallImage(context, localpath, oneViewHolder.imageView2);
                }
            }
        }
        oneViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                // The checkbox state is read before toggling, and the listener always receives its
                // negation. In edit mode the toggle is also written to the entry through
                // setItemCheck.
                boolean isCheck = oneViewHolder.checkbox.isChecked();
                if (isEdit) {
                    oneViewHolder.checkbox.setChecked(!isCheck);
                    setItemCheck(position,!isCheck);

                }
                if (mOnItemOperateListener != null) {
                    mOnItemOperateListener.onItemClick(position, beanFile,isCheck?false:true);
                }
            }
        });
        oneViewHolder.imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                if (mOnItemOperateListener != null) {
                    // The landscape image never toggles selection, and it always reports isSelect
                    // as false.
                    mOnItemOperateListener.onItemClick(position, beanFile,false);
                }
            }
        });
        oneViewHolder.imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mOnItemOperateListener != null) {
                    mOnItemOperateListener.onItemLongClick(position, beanFile);
                }
                // Returning true consumes the long press, so no click fires after it.
                return true;
            }
        });

    }

    /**
     * Replaces the image's layout params with a square of size minus the 1.5dp margin and
     * center-crops the image to fill it.
     */
    private void setImageHieght(ImageView img, int size) {
        int dimens = UiUtlis.dip2px(context, 1.5F);
        img.setLayoutParams(new RelativeLayout.LayoutParams(size - dimens, size - dimens));
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    /**
     * Holds both the portrait image (imageView) and the landscape image (imageView2); setView
     * shows exactly one of them per bind.
     */
    public class OneViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private ImageView imageView2;//横屏的
        private CheckBox checkbox;

        public OneViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.waterfall_image);
            imageView2= (ImageView) itemView.findViewById(R.id.waterfall_image2);
            checkbox = (CheckBox) itemView.findViewById(R.id.waterfall_checkbox);
        }
    }
    /**
     * Plain holder around the footer TextView built in getNoMoreViewHolder.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }
    public class TimeViewHolder extends RecyclerView.ViewHolder {
        private TextView mTimeText;
        private CheckBox checkbox;
        private RelativeLayout item_rlay;
        public TimeViewHolder(View itemView) {
            super(itemView);
            item_rlay=(RelativeLayout) itemView.findViewById(R.id.item_rlay);
            mTimeText=(TextView) itemView.findViewById(R.id.time_text);
            checkbox=(CheckBox) itemView.findViewById(R.id.waterfall_checkbox);
        }
    }

    /**
     * 底部view
     */
    private MyViewHolder getNoMoreViewHolder() {
        // Each footer holder gets its own TextView, since RecyclerView may create a second footer
        // holder while the first is still attached; onBindViewHolder writes to the holder's view.
        TextView noMoreView = new TextView(context);
        noMoreView.setPadding(20, 20, 20, 20);
        noMoreView.setTextColor(normalFootColor);
        // Full width, with its height taken from the footerheight dimension.
        noMoreView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, footViewHeight));
        noMoreView.setGravity(Gravity.CENTER);
        return new MyViewHolder(noMoreView);
    }

    /**
     * Looks back over at most the last four entries (with 10 entries, indices 9 to 6) and returns
     * the first non-zero id, skipping entries whose id is 0; returns 0 for an empty list or when
     * all four are 0.
     */
    public long getLastId() {
        if (datas == null || datas.isEmpty()) {
            return 0;
        }
        for (int i = datas.size() - 1; i >= 0 && i > datas.size() - 5; i--) {
            long id = datas.get(i).getId();
            if (id != 0) {
                return id;
            }
        }
        return 0;
    }


}
