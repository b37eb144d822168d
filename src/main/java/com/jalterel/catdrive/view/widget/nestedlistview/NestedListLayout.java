/*
 * Shows a list of FileEntity records as a vertical stack of inflated rows, without an adapter or
 * view recycling. setDatas stores the list and calls notifyDataSetChanged, which clears every
 * child and builds one row per entry through getView, adding them in list order. Each row shows a
 * shortened name and an icon. The icon depends on the entity's type, and for document and file
 * types also on the name's extension; picture and video rows load a thumbnail from a network path
 * through GlideUtils. The selector color comes from styled attributes, and a tap on a row reports
 * that row's index to the item click listener.
 */
package com.jalterel.catdrive.view.widget.nestedlistview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.model.entity.FileEntity;
import com.jalterel.catdrive.util.FilesUtil;
import com.jalterel.catdrive.util.GlideUtils;
import com.jalterel.catdrive.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

public class NestedListLayout extends LinearLayout {
    /**
     * Stays null until setDatas is called; notifyDataSetChanged treats null the same as an empty
     * list.
     */
    private List<FileEntity> mDatas;
    /**
     * Read when a row is tapped, not when the row is built, so a listener set after the rows exist
     * still receives clicks.
     */
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private LayoutInflater layoutInflater;
    private int itemColor;
    /**
     * Passed to each row's CircleMovementMethod. Both colors stay 0 when the view is built through
     * the Context-only constructor, because only the attribute-taking constructors call initAttrs.
     */
    private int itemSelectorColor;


    public interface OnItemClickListener {
        void onItemClick(int postion);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int postion);
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemLongClickListener getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    /**
     * A null list is replaced with an empty one, so getDatas returns non-null after this call. The
     * list is stored as given, so later edits by the caller show up only after the next
     * notifyDataSetChanged.
     */
    public void setDatas(List<FileEntity> mList) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mDatas = mList;
        notifyDataSetChanged();
    }

    public List<FileEntity> getDatas() {
        return mDatas;
    }

    public NestedListLayout(Context context) {
        super(context);
    }

    public NestedListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    public NestedListLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(attrs);
    }

    /**
     * Reads indices 0 and 1 of the PraiseListView styleable, with colors from resources as
     * fallbacks. The finally block recycles the TypedArray even if reading a color throws.
     */
    protected void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.PraiseListView, 0, 0);
        try {
            itemColor = typedArray.getColor(0, getResources().getColor(R.color.praise_item_default));
            itemSelectorColor = typedArray.getColor(1, getResources().getColor(R.color.praise_item_selector_default));
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * Rebuilds every row on each call, so the cost grows with the list size. Views are removed
     * before the empty check so that an empty or null list leaves no stale rows.
     */
    public void notifyDataSetChanged() {
        removeAllViews();
        if (mDatas == null || mDatas.size() == 0) {
            return;
        }
        // A single LayoutParams instance is shared by all rows: full width, height sized to
        // content.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < mDatas.size(); i++) {
            View child = getView(i);
            if (child == null) {
                // Stops the rebuild at the first row that fails to build, leaving only the rows
                // added before it.
                throw new NullPointerException("listview item layout is null, please check getView()...");
            } else {
                addView(child, i, layoutParams);
            }
        }
    }

    private View getView(int i) {
        // Created lazily on first use and reused for later rows and rebuilds.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(getContext());
        }
        // Inflated without a parent, so the LayoutParams given to addView decide the row's size.
        View v = layoutInflater.inflate(R.layout.item_nested, null, false);
        RelativeLayout ra_lay = (RelativeLayout) v.findViewById(R.id.ra_lay);
        ImageView iv_sign = (ImageView) v.findViewById(R.id.iv_sign);
        TextView tv_title = (TextView) v.findViewById(R.id.tv_title);

        // Built with the selector color for both arguments; the row's click handler asks it
        // whether the tap should be passed on.
        CircleMovementMethod circleMovementMethod = new CircleMovementMethod(itemSelectorColor, itemSelectorColor);
        // Final copy of the index, captured by the anonymous click listener below.
        final int position = i;
        FileEntity mFileEntity = mDatas.get(position);
        // Concatenating with an empty string turns a null name into the text "null" instead of
        // throwing.
        String mName = "" + mFileEntity.name;
        // Names longer than 23 characters keep their first 10 and last 8 characters around "...":
        // a 30-character name becomes 10 + 3 + 8 = 21 characters. Names of 23 characters or fewer
        // are shown whole.
        if (mName.length() > 23) {
            mName = mName.substring(0, 10) + "..." + mName.substring(mName.length() - 8, mName.length());
        }
        tv_title.setText(mName + "");
        String mType = mFileEntity.type;
        // Each type is checked with a separate if. A type that matches none of them keeps the icon
        // defined in the row layout.
        if ("dir".equals(mType)) {
            iv_sign.setImageResource(R.mipmap.folder);
        }
        if ("pic".equals(mType)) {
            // Builds the network path for the picture, then loads it into the icon view as a
            // fitted thumbnail.
            String url = FileUtil.getNetPath(mFileEntity.dir, mFileEntity.name, true);
            GlideUtils.getInstance().loadSimpleFitCenterOverride(getContext(), url, iv_sign);
        }
        if ("doc".equals(mType)) {
            // The first matching branch below wins, and any extension not listed falls through to
            // the generic icon.
            String ext = FilesUtil.getFileExtension(mFileEntity.name);
            if ("doc".equals(ext) || "docx".equals(ext) || "wps".equals(ext)) {//doc文档
                iv_sign.setImageResource(R.mipmap.icon_def_doc);
            } else if ("ppt".equals(ext) || "pptx".equals(ext)
                    || "pps".equals(ext) || "dps".equals(ext)) {//ppt文档
                iv_sign.setImageResource(R.mipmap.icon_def_pptx);
            } else if ("swf".equals(ext) || "fla".equals(ext)) {//flash文档
                iv_sign.setImageResource(R.mipmap.icon_def_flash);
            } else if ("pdf".equals(ext)) {
                iv_sign.setImageResource(R.mipmap.icon_def_pdf);
            } else if ("wps".equals(ext)) {
                iv_sign.setImageResource(R.mipmap.icon_def_wps);
            } else if ("xls".equals(ext) || "xlsx".equals(ext) || "et".equals(ext)) {
                iv_sign.setImageResource(R.mipmap.icon_def_xlsx);
            } else if ("zip".equals(ext) || "raw".equals(ext) || "7z".equals(ext)) {
                iv_sign.setImageResource(R.mipmap.icon_def_zip);
            } else if ("ttf".equals(ext) || "ttc".equals(ext)) {
                iv_sign.setImageResource(R.mipmap.icon_def_font);
            } else if ("mp1".equals(ext) || "mp2".equals(ext) || "mp3".equals(ext) ||
                    "wav".equals(ext) || "wma".equals(ext) || "aac".equals(ext) ||
                    "mid".equals(ext) || "flac".equals(ext) || "ape".equals(ext)) {
                iv_sign.setImageResource(R.mipmap.icon_def_music);
            } else if ("xml".equals(ext) || "php".equals(ext) || "js".equals(ext) ||
                    "html".equals(ext) || "css".equals(ext) || "java".equals(ext) ||
                    "h".equals(ext) || "apsx".equals(ext) || "jsp".equals(ext)) {
                iv_sign.setImageResource(R.mipmap.icon_def_html);
            } else if ("key".equals(ext)) {
                iv_sign.setImageResource(R.mipmap.icon_def_key);
            } else if ("numbers".equals(ext)) {
                iv_sign.setImageResource(R.mipmap.icon_def_numbers);
            } else if ("pages".equals(ext)) {
                iv_sign.setImageResource(R.mipmap.icon_def_pages);
            } else if ("txt".equals(ext) || "log".equals(ext)) {
                iv_sign.setImageResource(R.mipmap.icon_def_txt);
            } else {
                iv_sign.setImageResource(R.mipmap.icon_def_other);
            }
        }
        // Audio rows always get the music icon, whatever the extension.
        if ("audio".equals(mType)) {
            FileUtil.getNetPath(mFileEntity.dir, mFileEntity.name, true);
            iv_sign.setImageResource(R.mipmap.icon_def_music);
        }
        if ("video".equals(mType)) {
            // Video rows get a thumbnail loaded from the file's network path, the same way as
            // pictures.
            String url = FileUtil.getNetPath(mFileEntity.dir, mFileEntity.name, true);
            GlideUtils.getInstance().loadSimpleFitCenterOverride(getContext(), url, iv_sign);
        }
        if ("file".equals(mType)) {
            // Uses the same extension-to-icon mapping as the doc type above, so a change to one
            // chain must be copied to the other.
            String ext = FilesUtil.getFileExtension(mFileEntity.name);
            if ("doc".equals(ext) || "docx".equals(ext) || "wps".equals(ext)) {//doc文档
                iv_sign.setImageResource(R.mipmap.icon_def_doc);
            } else if ("ppt".equals(ext) || "pptx".equals(ext)
                    || "pps".equals(ext) || "dps".equals(ext)) {//ppt文档
                iv_sign.setImageResource(R.mipmap.icon_def_pptx);
            } else if ("swf".equals(ext) || "fla".equals(ext)) {//flash文档
                iv_sign.setImageResource(R.mipmap.icon_def_flash);
            } else if ("pdf".equals(ext)) {
                iv_sign.setImageResource(R.mipmap.icon_def_pdf);
            } else if ("wps".equals(ext)) {
                iv_sign.setImageResource(R.mipmap.icon_def_wps);
            } else if ("xls".equals(ext) || "xlsx".equals(ext) || "et".equals(ext)) {
                iv_sign.setImageResource(R.mipmap.icon_def_xlsx);
            } else if ("zip".equals(ext) || "raw".equals(ext) || "7z".equals(ext)) {
                iv_sign.setImageResource(R.mipmap.icon_def_zip);
            } else if ("ttf".equals(ext) || "ttc".equals(ext)) {
                iv_sign.setImageResource(R.mipmap.icon_def_font);
            } else if ("mp1".equals(ext) || "mp2".equals(ext) || "mp3".equals(ext) ||
                    "wav".equals(ext) || "wma".equals(ext) || "aac".equals(ext) ||
                    "mid".equals(ext) || "flac".equals(ext) || "ape".equals(ext)) {
                iv_sign.setImageResource(R.mipmap.icon_def_music);
            } else if ("xml".equals(ext) || "php".equals(ext) || "js".equals(ext) ||
                    "html".equals(ext) || "css".equals(ext) || "java".equals(ext) ||
                    "h".equals(ext) || "apsx".equals(ext) || "jsp".equals(ext)) {
                iv_sign.setImageResource(R.mipmap.icon_def_html);
            } else if ("key".equals(ext)) {
                iv_sign.setImageResource(R.mipmap.icon_def_key);
            } else if ("numbers".equals(ext)) {
                iv_sign.setImageResource(R.mipmap.icon_def_numbers);
            } else if ("pages".equals(ext)) {
                iv_sign.setImageResource(R.mipmap.icon_def_pages);
            } else if ("txt".equals(ext) || "log".equals(ext)) {
                iv_sign.setImageResource(R.mipmap.icon_def_txt);
            } else {
                iv_sign.setImageResource(R.mipmap.icon_def_other);
            }
        }

        // The listener is attached to the row's container, not to the title text. It forwards the
        // row index only when the movement method allows it and a listener is set; otherwise the
        // tap is ignored.
        ra_lay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean passToTv = circleMovementMethod.isPassToTv();
                if (passToTv) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            }
        });
        return v;
    }
}
