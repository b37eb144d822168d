/*
 * Lets the user pick an expiry time and hands it to an OnItemClick callback as epoch milliseconds,
 * or -1 for no expiry. The constructor inflates the layout and fills six wheels (year to second)
 * with the current time. It then attaches listeners and opens on the wheel panel at the bottom of
 * the screen. Every wheel change rebuilds a timestamp from the six selected items in
 * getSelectTimeStr, which also refreshes the showTV label; year and month changes first rebuild
 * the day wheel. Preset buttons report now plus one or seven days, or -1, and the preset, cancel
 * and confirm buttons all end in dismiss().
 */
package com.jalterel.catdrive.customdialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalterel.catdrive.weui.wheelview.Common;
import com.jalterel.catdrive.weui.wheelview.WheelView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TimeChoosDialog extends Dialog implements View.OnClickListener {

    /**
     * Panel holding the six wheels; made visible by the constructor and by the towhellviewtv
     * button, with normalRl hidden at the same time.
     */
    private View wheelContainer;
    private WheelView wheelViewYear;
    private WheelView wheelViewMonth;
    private WheelView wheelViewDay;
    private WheelView wheelViewHour;
    private WheelView wheelViewMinute;
    private WheelView wheelViewSecond;
    private TextView foreverTv;
    private TextView toWheelTv;
    private TextView cancelTv;
    private TextView wheelCancelTv;
    private TextView wheelConfirmTV;
    private TextView for7Tv;
    private TextView for1TV;
    /**
     * Sized to the year wheel's height and full width once layout has run.
     */
    private LinearLayout shadowcontainer;
    /**
     * Shows the selected time as yyyy-MM-dd HH:mm and is rewritten by calculateTime after every
     * wheel change.
     */
    private TextView showTV;

    /**
     * May stay null; every call site checks it before reporting a value.
     */
    private OnItemClick onItemClick;
    private Activity mActivity;
    private LinearLayout normalRl;

    public TimeChoosDialog(Activity context) {
        this(context, R.style.dialog);
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Highlights the preset that matches an existing expiry, where -1 highlights forever and
     * otherwise the whole days left decide. Integer division truncates toward zero, so 36 hours
     * left gives 129,600,000 / 86,400,000 = 1 and highlights the 1-day option, and 3 days left
     * highlights the 7-day option. Less than 24 hours left, more than 7 days, or a past time
     * leaves all three black. It relies on the views bound in the constructor.
     */
    public void setCurrentType(long expires) {
        if (expires == -1) {
            foreverTv.setTextColor(ContextCompat.getColor(mActivity, R.color.blue_light));
            for7Tv.setTextColor(ContextCompat.getColor(mActivity, R.color.me_text_black));
            for1TV.setTextColor(ContextCompat.getColor(mActivity, R.color.me_text_black));
        } else {
            int day = (int) ((expires - System.currentTimeMillis()) / ONEDAY_MILLS);
            if (day > 0 && day <= 1) {
                for1TV.setTextColor(ContextCompat.getColor(mActivity, R.color.blue_light));
                for7Tv.setTextColor(ContextCompat.getColor(mActivity, R.color.me_text_black));
                foreverTv.setTextColor(ContextCompat.getColor(mActivity, R.color.me_text_black));
            } else if (day <= 7 && day > 1) {
                for7Tv.setTextColor(ContextCompat.getColor(mActivity, R.color.blue_light));
                for1TV.setTextColor(ContextCompat.getColor(mActivity, R.color.me_text_black));
                foreverTv.setTextColor(ContextCompat.getColor(mActivity, R.color.me_text_black));
            } else {
                foreverTv.setTextColor(ContextCompat.getColor(mActivity, R.color.me_text_black));
                for7Tv.setTextColor(ContextCompat.getColor(mActivity, R.color.me_text_black));
                for1TV.setTextColor(ContextCompat.getColor(mActivity, R.color.me_text_black));
            }
        }
    }

    /**
     * Binds every view before initWheelData and initListener use them.
     */
    public TimeChoosDialog(Activity context, int theme) {
        super(context, theme);
        mActivity = context;
        View view = LayoutInflater.from(context).inflate(R.layout.platformshare_choosetime_dialoglayout, null);
        normalRl = view.findViewById(R.id.normal);
        wheelContainer = view.findViewById(R.id.whellviewcontainer);
        wheelViewYear = view.findViewById(R.id.wheel_view_wv_year);
        wheelViewMonth = view.findViewById(R.id.wheel_view_wv_month);
        wheelViewDay = view.findViewById(R.id.wheel_view_wv_day);
        wheelViewHour = view.findViewById(R.id.wheel_view_wv_hour);
        wheelViewMinute = view.findViewById(R.id.wheel_view_wv_minute);
        wheelViewSecond = view.findViewById(R.id.wheel_view_wv_second);

        foreverTv = (TextView) view.findViewById(R.id.forevertv);
        toWheelTv = (TextView) view.findViewById(R.id.towhellviewtv);
        cancelTv = (TextView) view.findViewById(R.id.cancel);
        wheelCancelTv = (TextView) view.findViewById(R.id.wheelcancel);
        wheelConfirmTV = (TextView) view.findViewById(R.id.wheelconfirm);
        for7Tv = view.findViewById(R.id.for7);
        for1TV = view.findViewById(R.id.for1);
        shadowcontainer = view.findViewById(R.id.shadowcontainer);
        showTV = view.findViewById(R.id.time_end);
        for7Tv.setText(mActivity.getString(R.string.type_days, 7));
        for1TV.setText(mActivity.getString(R.string.type_days, 1));
        // Items are set before any listener is attached, so the initial fill cannot run the
        // handlers in initListener.
        initWheelData();
        initListener();
        setContentView(view);
        setOrientation();
        // The cast requires showTV's parent to be a RelativeLayout; horizontal centering is added
        // to whatever rules the layout already set.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) showTV.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        showTV.setLayoutParams(layoutParams);

        // The dialog opens straight on the wheels with the normal panel hidden.
        normalRl.setVisibility(View.GONE);
        wheelContainer.setVisibility(View.VISIBLE);
        wheelViewYear.post(() -> {
            // 布局完成后才能拿到wheelViewYear的高度，阴影容器与之等高
            ViewGroup.LayoutParams layoutParams1 =shadowcontainer.getLayoutParams();
            layoutParams1.height = wheelViewYear.getHeight();
            layoutParams1.width = ViewGroup.LayoutParams.MATCH_PARENT;
            shadowcontainer.setLayoutParams(layoutParams1);
        });
    }

    private void initListener() {
        foreverTv.setOnClickListener(this);
        for7Tv.setOnClickListener(this);
        for1TV.setOnClickListener(this);
        toWheelTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
        wheelCancelTv.setOnClickListener(this);
        wheelConfirmTV.setOnClickListener(this);
        // Year and month handlers rebuild the day wheel for the new year and month and keep the
        // old day where it still exists; lastIndexOf gives -1 when it does not, and that index
        // goes to setItems as is.
        wheelViewYear.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index, String item) {
                // A parse or rebuild failure is printed and skipped, so getSelectTimeStr below
                // still runs.
                try {
                    int yearint = Integer.parseInt(item);
                    int monthint = Integer.parseInt(wheelViewMonth.getSelectedItem());
                    List<String> strings = Common.buildDayOther1(yearint, monthint);
                    wheelViewDay.setItems(strings, strings.lastIndexOf(wheelViewDay.getSelectedItem()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                getSelectTimeStr();
            }
        });
        wheelViewMonth.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index, String item) {
                int yearint = Integer.parseInt(wheelViewYear.getSelectedItem());
                int monthint = Integer.parseInt(item);
                List<String> strings = Common.buildDayOther1(yearint, monthint);
                wheelViewDay.setItems(strings, strings.lastIndexOf(wheelViewDay.getSelectedItem()));
                getSelectTimeStr();
            }
        });
        // The remaining wheels only refresh the label.
        wheelViewDay.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index, String item) {
                getSelectTimeStr();
            }
        });
        wheelViewHour.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index, String item) {
                getSelectTimeStr();
            }
        });
        wheelViewMinute.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index, String item) {
                getSelectTimeStr();
            }
        });
        wheelViewSecond.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index, String item) {
                getSelectTimeStr();
            }
        });
    }

    /**
     * Makes the window full width and as tall as its content, pinned to the bottom edge.
     */
    private void setOrientation() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setAttributes(lp);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Reports the click to the analytics helper before handling it.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        int i= v.getId();
        // Preset results: -1 means no expiry, 7 days is now + 604,800,000 ms, and 1 day is now +
        // 86,400,000 ms.
        if (i == R.id.forevertv) {
            if (onItemClick != null) {
                onItemClick.onItemClick(-1);
            }
            dismiss();
        } else if (i == R.id.for7) {
            if (onItemClick != null) {
                onItemClick.onItemClick(System.currentTimeMillis() + ONEDAY_MILLS * 7);
            }
            dismiss();
        } else if (i == R.id.for1) {
            if (onItemClick != null) {
                onItemClick.onItemClick(System.currentTimeMillis() + ONEDAY_MILLS);
            }
            dismiss();
        } else if (i == R.id.towhellviewtv) {
            normalRl.setVisibility(View.GONE);
            wheelContainer.setVisibility(View.VISIBLE);
            wheelViewYear.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams layoutParams = shadowcontainer.getLayoutParams();
                    layoutParams.height = wheelViewYear.getHeight();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    shadowcontainer.setLayoutParams(layoutParams);
                }
            });
        } else if (i == R.id.cancel) {
            dismiss();
        } else if (i == R.id.wheelcancel) {
            dismiss();
        } else if (i == R.id.wheelconfirm) {

            // Reads the wheels' current selection, so confirm reports the time the wheels show,
            // seconds included, even though the label omits them.
            long value = getSelectTimeStr();
            if (onItemClick != null) {
                onItemClick.onItemClick(value);
            }
            dismiss();
        }
    }


    /**
     * Selects the current local time on each wheel. The pattern yields six '-'-separated,
     * zero-padded fields (hour 9 becomes "09"), so indexOf matches only if the Common lists use
     * the same text. A miss gives -1, which is passed to setItems unchanged.
     */
    private void initWheelData() {

        String strTime = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date());

        String[] split = strTime.split("-");
        List<String> strings1 = Common.buildYear1970();
        List<String> strings2 = Common.buildMonthOther1();
        List<String> strings3 = Common.buildDay();
        List<String> strings4 = Common.buildHour();
        List<String> strings5 = Common.buildMinute();
        List<String> strings6 = Common.buildSecondOther1();

        wheelViewYear.setItems(strings1, strings1.indexOf(split[0]));
        wheelViewMonth.setItems(strings2, strings2.indexOf(split[1]));
        wheelViewDay.setItems(strings3, strings3.indexOf(split[2]));
        wheelViewHour.setItems(strings4, strings4.indexOf(split[3]));
        wheelViewMinute.setItems(strings5, strings5.indexOf(split[4]));
        wheelViewSecond.setItems(strings6, strings6.indexOf(split[5]));

    }

    /**
     * Joins the six selected items with '-' in the same order initWheelData splits them, parses
     * that text to epoch milliseconds with Common.getDateyyyyMMdd2LongTime, updates showTV and
     * returns the value; the result is a long, not a string.
     */
    private long getSelectTimeStr() {

        String year = wheelViewYear.getSelectedItem();
        String month = wheelViewMonth.getSelectedItem();
        String day = wheelViewDay.getSelectedItem();
        String hour = wheelViewHour.getSelectedItem();
        String minute = wheelViewMinute.getSelectedItem();
        String second = wheelViewSecond.getSelectedItem();

        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(year);
        stringBuffer.append("-");
        stringBuffer.append(month);
        stringBuffer.append("-");
        stringBuffer.append(day);
        stringBuffer.append("-");
        stringBuffer.append(hour);
        stringBuffer.append("-");
        stringBuffer.append(minute);
        stringBuffer.append("-");
        stringBuffer.append(second);

        long resultLong = Common.getDateyyyyMMdd2LongTime(stringBuffer.toString());
        long ms = resultLong - System.currentTimeMillis();
        calculateTime(resultLong);

        return resultLong;
    }


    /**
     * Only writes the label; the argument is the absolute selected time.
     */
    private void calculateTime(long mls) {
        showTV.setText(formatTimeyyyyMMddHHmm(mls));
    }

    /**
     * Computed in int arithmetic (86,400,000 fits) and then widened to long; a product past
     * Integer.MAX_VALUE would overflow before widening. ONEDAY_MILLS is the step used by the
     * presets and by setCurrentType.
     */
    public static final long ONEDAY_MILLS = 24 * 60 * 60 * 1000;
    public static final long ONEHOUR_MILLS = 60 * 60 * 1000;
    public static final long ONEMINUTE_MILLS = 60 * 1000;



    /**
     * Formats with the default locale and time zone to minute precision, so seconds are dropped; a
     * new formatter is made on each call.
     */
    public static String formatTimeyyyyMMddHHmm(long mls) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(mls);
    }


    /**
     * time is epoch milliseconds, or -1 for the forever option.
     */
    public interface OnItemClick {
        void onItemClick(long time);
    }
}
