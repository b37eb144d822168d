/*
 * Shows a confirm or cancel dialog with a title, optional content text and an optional list of
 * warning tips. Both buttons dismiss the dialog first and then notify the SimpleDialogClick
 * listener if one is set. One setConfirmText overload disables the confirm button behind a
 * countdown and restores its text and state when the timer finishes. dismiss cancels that timer so
 * it stops updating the button after the dialog closes.
 */
package com.jalterel.catdrive.view.widget.dialog;

import android.app.Activity;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.customdialog.SimpleDialogClick;
import com.jalterel.catdrive.util.CustomeDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class CatOperateDialog extends CustomeDialog {
    private Activity mActivity;
    private TextView titleTv;
    private TextView contentTv;
    private TextView cancelTv;
    private TextView confirmTv;
    private LinearLayout tipsLayout;
    /**
     * Optional; when null the buttons only dismiss.
     */
    private SimpleDialogClick simpleDialogClick;
    /**
     * Created only by the countdown overload of setConfirmText, so it stays null when that
     * overload is never called.
     */
    private CountDownTimer downTimer;

    public CatOperateDialog(Activity context) {
        this(context, R.style.dialog);
    }

    public CatOperateDialog(Activity context, int theme) {
        super(context, theme);
        this.mActivity = context;
        View view = LayoutInflater.from(context).inflate(R.layout.cat_operatedialog_layout,
                null);
        titleTv = view.findViewById(R.id.titletv);
        contentTv = view.findViewById(R.id.contenttv);
        cancelTv = view.findViewById(R.id.canceltv);
        confirmTv = view.findViewById(R.id.confirmtv);
        tipsLayout = view.findViewById(R.id.tipslayout);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                dismiss();
                if (simpleDialogClick != null) {
                    simpleDialogClick.oncancel();
                }
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                dismiss();
                if (simpleDialogClick != null) {
                    // The confirm path always passes an empty string to onSure.
                    simpleDialogClick.onSure("");
                }
            }
        });
        setContentView(view);
        // Passes 0.84f to the base dialog's size method.
        setWidandHeight(.84f);
    }

    @Override
    public void dismiss() {
        if(downTimer != null){
            downTimer.cancel();
        }
        super.dismiss();
    }


    public CatOperateDialog setSimpleDialogClick(SimpleDialogClick simpleDialogClick) {
        this.simpleDialogClick = simpleDialogClick;
        return this;
    }

    public CatOperateDialog setContentText(int resId) {
        contentTv.setText(resId);
        return this;
    }

    public CatOperateDialog setConfirmText(int resId) {
        confirmTv.setText(resId);
        return this;
    }

    public CatOperateDialog setConfirmText(final String confirmText, final String tip, long second) {
        confirmTv.setEnabled(false);
        confirmTv.setAlpha(.5f);
        confirmTv.setText(tip + "(" + second + "s)");
        // The extra 500 ms keeps the first tick's integer division at the full count, e.g. second
        // 5 gives 5500 ms and 5500 / 1000 shows 5s instead of 4s.
        downTimer = new CountDownTimer(second * 1000 + 500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                confirmTv.setText(tip + "(" + (millisUntilFinished / 1000) + "s)");
            }

            @Override
            public void onFinish() {
                confirmTv.setEnabled(true);
                confirmTv.setText(confirmText);
                confirmTv.setAlpha(1.f);
            }
        };
        downTimer.start();
        return this;
    }

    public CatOperateDialog setTitleText(int resId) {
        titleTv.setText(resId);
        return this;
    }

    public CatOperateDialog showContent(boolean showContent) {
        contentTv.setVisibility(showContent ? View.VISIBLE : View.GONE);
        return this;
    }


    /**
     * Clears earlier tips first, so calling again replaces the list; a null or empty list hides
     * the tip area.
     */
    public CatOperateDialog setMoreTips(List<String> list) {
        tipsLayout.removeAllViews();
        if (list != null && !list.isEmpty()) {
            tipsLayout.setVisibility(View.VISIBLE);
            for (String tip : list) {
                addTextView(tip);
            }
        } else {
            tipsLayout.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Builds each tip as a 14sp text view with a warning icon on its left and a bottom margin
     * between items.
     */
    private void addTextView(String tip) {
        TextView tipTv = new TextView(mActivity);
        tipTv.setText(tip);
        tipTv.setTextColor(ContextCompat.getColor(mActivity,R.color.text_black));
        tipTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        tipTv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mActivity, R.mipmap.jingshi), null, null, null);
        tipTv.setCompoundDrawablePadding(mActivity.getResources().getDimensionPixelSize(R.dimen.drawablepadding));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = mActivity.getResources().getDimensionPixelSize(R.dimen.bottommargin_15dp);
        tipsLayout.addView(tipTv,layoutParams);
    }

}
