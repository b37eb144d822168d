/*
 * Bottom action sheet built from plain views in code, with no layout file. builder creates the
 * dialog, the white rounded panel for the items and the separate cancel row. addSheetItem only
 * records entries. show rebuilds the item rows from that list, with dividers between them, and
 * displays the dialog. builder must run before setCancelable, setCanceledOnTouchOutside or show,
 * because each of these uses mDialog or mItemsLayout.
 */
package com.jalterel.catdrive.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalterel.catdrive.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Sheet of choices that slides up from the bottom, with a cancel row under them. Built as
 * new ActionSheetDialog(context).builder().addSheetItem(...)...show(); a tapped item closes the
 * sheet and gets its 1-based position.
 */
public class ActionSheetDialog {
    private final Context mContext;
    /**
     * Null until builder runs; every later call depends on it.
     */
    private Dialog mDialog;
    private LinearLayout mItemsLayout;
    /**
     * Entries are kept in the order they were added, and the rows are built from them again on
     * each show.
     */
    private final List<SheetItem> mSheetItems = new ArrayList<>();

    public ActionSheetDialog(Context context) {
        mContext = context;
    }

    public ActionSheetDialog builder() {
        // The 8dp padding also serves as the gap between the items panel and the cancel row.
        int padding = dip(8);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        mItemsLayout = new LinearLayout(mContext);
        mItemsLayout.setOrientation(LinearLayout.VERTICAL);
        mItemsLayout.setBackground(roundBackground());
        root.addView(mItemsLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The cancel row is always blue and only dismisses; no item listener is called for it.
        TextView cancelTv = itemView(mContext.getString(R.string.cancel), SheetItemColor.Blue.getName());
        cancelTv.setBackground(roundBackground());
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip(48));
        cancelParams.topMargin = padding;
        root.addView(cancelTv, cancelParams);

        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        // A transparent window background leaves only the two white rounded panels visible.
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Bottom gravity with MATCH_PARENT width makes the sheet span the screen width at the
        // bottom edge; x and y of 0 add no offset.
        mDialog.getWindow().setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.x = 0;
        lp.y = 0;
        mDialog.getWindow().setAttributes(lp);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        mDialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * @param color text colour of the row; null gives blue
     */
    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color, OnSheetItemClickListener listener) {
        mSheetItems.add(new SheetItem(strItem, color, listener));
        return this;
    }

    public void show() {
        // Clearing first means a second call to show does not duplicate the rows.
        mItemsLayout.removeAllViews();
        for (int i = 0; i < mSheetItems.size(); i++) {
            // Positions are 1-based: the first item added reports 1, the third reports 3.
            final int index = i + 1;
            final SheetItem sheetItem = mSheetItems.get(i);
            // A 1-pixel divider goes before every row except the first, so n items get n-1
            // dividers.
            if (i > 0) {
                View line = new View(mContext);
                line.setBackgroundColor(Color.parseColor("#E5E5E5"));
                mItemsLayout.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            // An item added with a null colour is drawn in blue.
            SheetItemColor color = sheetItem.color == null ? SheetItemColor.Blue : sheetItem.color;
            TextView textView = itemView(sheetItem.name, color.getName());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is optional, but the sheet always closes after a tap on an
                    // item.
                    if (sheetItem.itemClickListener != null) {
                        sheetItem.itemClickListener.onClick(index);
                    }
                    mDialog.dismiss();
                }
            });
            mItemsLayout.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip(48)));
        }
        mDialog.show();
    }

    private TextView itemView(String text, String color) {
        TextView textView = new TextView(mContext);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor(color));
        return textView;
    }

    private GradientDrawable roundBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setCornerRadius(dip(10));
        return drawable;
    }

    private int dip(float dp) {
        // Converts dp to pixels and rounds to the nearest pixel: with a density of 2.75, 8dp gives
        // 22 + 0.5, which truncates to 22.
        return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private static class SheetItem {
        final String name;
        final OnSheetItemClickListener itemClickListener;
        final SheetItemColor color;

        SheetItem(String name, SheetItemColor color, OnSheetItemClickListener itemClickListener) {
            this.name = name;
            this.color = color;
            this.itemClickListener = itemClickListener;
        }
    }

    public enum SheetItemColor {
        /**
         * Each constant holds the hex colour that itemView passes to Color.parseColor.
         */
        Blue("#037BFF"), Red("#FD4A2E");

        private final String name;

        SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
