/*
 * Builds a bottom sheet entirely in code. builder() creates the white item column, a separate
 * cancel row beneath it and the CustomeDialog, so it must run before every other method; otherwise
 * dialog or lLayoutContent is still null. Each addSheetItem appends a 48dp row whose index is
 * fixed when it is added. Every tap, cancel included, is first reported to the Sensors tracking
 * helper and then dismisses the dialog.
 */
package com.jalterel.catdrive.hongbao.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.util.CustomeDialog;
import com.jalterel.catdrive.utils.read.DensityUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Sheet of choices at the bottom of the screen with a cancel row under them. Call builder()
 * first, then add the items and show(); a tapped item closes the sheet and gets its listener
 * called with its position (0 for the first item added).
 */
public class GFRActionSheetDialog {

    private Context context;
    /**
     * Created in builder(). setCancelable, setCanceledOnTouchOutside, addSheetItem and show all
     * dereference it.
     */
    private CustomeDialog dialog;
    /**
     * Column that receives the item rows. Its child count supplies each new item's index.
     */
    private LinearLayout lLayoutContent;

    public GFRActionSheetDialog(Context context) {
        this.context = context;
    }

    public GFRActionSheetDialog builder() {
        // Eight dp in pixels. It serves both as the outer padding and as the gap above the cancel
        // row.
        int padding = DensityUtil.dip2px(context, 8);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        lLayoutContent = new LinearLayout(context);
        lLayoutContent.setOrientation(LinearLayout.VERTICAL);
        lLayoutContent.setBackgroundColor(Color.WHITE);
        // The cancel row is added to root rather than to this column. That keeps it outside the
        // item list, separated by the top margin, and it does not count toward item indices.
        root.addView(lLayoutContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView txtCancel = newRow(context.getString(R.string.cancel), Color.BLACK);
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                dialog.dismiss();
            }
        });
        // Cancel and item rows share the same 48dp height. Text size and centring come from
        // newRow.
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 48));
        cancelParams.topMargin = padding;
        root.addView(txtCancel, cancelParams);

        dialog = new CustomeDialog(context, R.style.dialog);
        dialog.setContentView(root);
        // Pins the dialog window to the bottom edge of the screen.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setWidandHeight(1f);
        return this;
    }

    public GFRActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public GFRActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public GFRActionSheetDialog addSheetItem(String strItem, SheetItemColor color, final OnSheetItemClickListener listener) {
        // Read before the row is added, so the first item gets 0, the second 1, and so on. The
        // value is captured once per row for its click handler.
        final int which = lLayoutContent.getChildCount();
        // A null colour falls back to Blue. The enum's hex string is parsed into a colour int.
        TextView textView = newRow(strItem, Color.parseColor((color == null ? SheetItemColor.Blue : color).getName()));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // A null listener is allowed; tapping the row then only closes the sheet.
                if (listener != null) {
                    listener.onClick(which);
                }
                // The listener runs before the dismiss, while the sheet is still showing.
                dialog.dismiss();
            }
        });
        lLayoutContent.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 48)));
        return this;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Shared styling for item and cancel rows: 16sp centred text on white. Height comes from the
     * layout params each caller passes.
     */
    private TextView newRow(String text, int textColor) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
        return textView;
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    public enum SheetItemColor {
        Blue("#037BFF"), Red("#FD4A2E");

        /**
         * Hex colour string handed to Color.parseColor by addSheetItem.
         */
        private String name;

        SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
