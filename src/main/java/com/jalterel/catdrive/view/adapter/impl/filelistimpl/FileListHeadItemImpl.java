/*
 * Header row of a file list with a search bar, a sort icon, a new-folder button, and a status area
 * that switches between a loading animation and an empty-state message. All display state lives in
 * fields of this item. The setters change only those fields, and onBindViewHolder reads them, so a
 * change shows only after the header is rebound. Loading wins: while isLoading is true the empty
 * area is hidden whatever isEmpty holds. The holder is the click listener for the new-folder, sort
 * and search views.
 */
package com.jalterel.catdrive.view.adapter.impl.filelistimpl;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.adapter.AbsBaseViewItem;
import com.jalterel.catdrive.core.adapter.BaseViewHolder;
import com.jalterel.catdrive.projo.BeanFile;

public class FileListHeadItemImpl extends AbsBaseViewItem<BeanFile, FileListHeadItemImpl.MainAllFileIconViewHolder> {

    /**
     * Saved in onCreateViewHolder; nothing else in this class reads it.
     */
    private Context context;
    private boolean isEmpty;
    private boolean showEmptyImg;
    /**
     * Default empty-state image, used until setEmpty passes another resource.
     */
    private int emptyImgResId = R.mipmap.a_files;
    private boolean isLoading;
    private boolean showSearch = false;
    /**
     * Default sort icon, applied on every bind until setSorederResid replaces it.
     */
    private int sorederResid = R.mipmap.icon_main_sort_time;
    private String emptyTxt;


    @Override
    public MainAllFileIconViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.filelist_header_layout, parent, false);
        MainAllFileIconViewHolder mainAllFileIconViewHolder = new MainAllFileIconViewHolder(view);
        return mainAllFileIconViewHolder;
    }


    public void setLoading(boolean loading) {
        isLoading = loading;
    }


    public boolean isShowSearch() {
        return showSearch;
    }

    public void setShowSearch(boolean showSearch) {
        this.showSearch = showSearch;
    }

    public void setSorederResid(int sorederResid) {
        this.sorederResid = sorederResid;
    }

    /**
     * Also clears isLoading, so one call moves the header from loading to a result state. For
     * example, setEmpty(true, false, id, text) shows the empty area with its text, while the image
     * keeps its space but is invisible.
     */
    public void setEmpty(boolean empty, boolean isShowEmptyImg, int emptyImgResId, String emptyStr) {
        this.isLoading = false;
        isEmpty = empty;
        showEmptyImg = isShowEmptyImg;
        emptyTxt = emptyStr;
        this.emptyImgResId = emptyImgResId;
    }

    @Override
    public void onBindViewHolder(MainAllFileIconViewHolder holder, BeanFile beanFile) {
        // Applied before the loading check, so search visibility updates in both states.
        holder.searchLinear.setVisibility(showSearch ? View.VISIBLE : View.GONE);
        holder.sorderImg.setImageResource(sorederResid);
        if (isLoading) {
            holder.loadingLinear.setVisibility(View.VISIBLE);
            holder.emptyLinear.setVisibility(View.GONE);
            startAnimation(holder.aniImg, true);
        } else {
            // Stops the frames before the loading area is hidden, so no animation keeps running
            // off screen.
            startAnimation(holder.aniImg, false);
            holder.loadingLinear.setVisibility(View.GONE);
            holder.emptyLinear.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            // INVISIBLE rather than GONE keeps the image's space, so the empty text stays in the
            // same place whether or not the image is shown.
            holder.emptyImg.setVisibility(showEmptyImg ? View.VISIBLE : View.INVISIBLE);
            holder.emptyImg.setImageResource(emptyImgResId);
            holder.emptyTv.setText(emptyTxt);
        }
    }

    /**
     * Starts or stops the loading frames only when the view holds an AnimationDrawable; a null
     * view or any other drawable makes this a no-op. Start is skipped while the animation is
     * already running, so repeated binds during loading don't restart it.
     */
    private void startAnimation(ImageView aniImg, boolean startL) {
        if (aniImg != null) {
            Drawable drawable = aniImg.getDrawable();
            if (drawable != null && drawable instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                if (!startL) {
                    animationDrawable.stop();
                } else {
                    //启动
                    if (!animationDrawable.isRunning()) {
                        animationDrawable.start();
                    }
                }
            }
        }
    }

    class MainAllFileIconViewHolder extends BaseViewHolder {
        private ImageView mkDirImg;
        private TextView searchTextView;
        private LinearLayout searchLinear;
        private ImageView sorderImg;
        private LinearLayout emptyLinear;
        private ImageView emptyImg;
        private TextView emptyTv;
        private LinearLayout loadingLinear;
        private ImageView aniImg;

        public MainAllFileIconViewHolder(View itemView) {
            super(itemView);
            searchLinear = (LinearLayout) itemView.findViewById(R.id.search_linear);
            mkDirImg = (ImageView) itemView.findViewById(R.id.mainNewFolderIV);
            sorderImg = (ImageView) itemView.findViewById(R.id.mainSortIV);
            searchTextView = (TextView) itemView.findViewById(R.id.searchTextView);
            emptyLinear = (LinearLayout) itemView.findViewById(R.id.emptyLinear);
            emptyImg = (ImageView) itemView.findViewById(R.id.emptyImg);
            emptyTv = (TextView) itemView.findViewById(R.id.emptyTv);
            loadingLinear = (LinearLayout) itemView.findViewById(R.id.loadingLayout);
            aniImg = (ImageView) itemView.findViewById(R.id.loadingImg);
            // The holder itself is passed as the listener, so BaseViewHolder handles clicks on
            // these three views.
            mkDirImg.setOnClickListener(this);
            sorderImg.setOnClickListener(this);
            searchTextView.setOnClickListener(this);
        }
    }
}
