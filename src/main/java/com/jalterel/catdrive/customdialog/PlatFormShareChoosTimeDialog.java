/*
 * Bottom-anchored dialog for choosing an end time: no end, one or seven days from now, or an exact
 * moment picked on six linked year-to-second wheels. The first panel holds the quick choices, and
 * its custom option swaps in the wheel panel. Changing a wheel rebuilds the item lists of every
 * finer wheel from the coarser selections. getSelectTimeStr then turns the six selections into
 * epoch milliseconds and shows the time remaining. Each choice reaches the caller through
 * OnItemClick as one long, with -1 meaning no end, and the dialog then dismisses itself.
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
import android.widget.TextView;

import com.jalterel.catdrive.weui.wheelview.Common;
import com.jalterel.catdrive.weui.wheelview.WheelView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class PlatFormShareChoosTimeDialog extends Dialog implements View.OnClickListener{
    /**
     * Durations used both to build the quick choices and to split a remaining time into parts, for
     * example ONEDAY_MILLS = 86,400,000.
     */
    public static final long ONEDAY_MILLS = 24 * 60 * 60 * 1000L;
    public static final long ONEHOUR_MILLS = 60 * 60 * 1000L;
    public static final long ONEMINUTE_MILLS = 60 * 1000L;
    /**
     * Panel with the quick choices; hidden when the user switches to the wheels.
     */
    private LinearLayout normalRl;
    /**
     * Panel holding the six wheels and their cancel and confirm buttons, made visible by the
     * towhellviewtv click.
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
     * Overlay whose height is matched to the year wheel once that wheel has been laid out.
     */
    private LinearLayout shadowcontainer;
    private Activity mActivity;
    /**
     * Shows the time left until the current wheel selection, refreshed by calculateTime.
     */
    private TextView showTV;
    public PlatFormShareChoosTimeDialog(Activity activity) {
        this(activity, R.style.dialog);
    }

    /**
     * Inflates the layout, fills the wheels, then wires the listeners. The window is sized only
     * after setContentView has attached the view.
     */
    public PlatFormShareChoosTimeDialog(Activity activity,int themeResId){
        super(activity, themeResId);
        mActivity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.platformshare_choosetime_dialoglayout,null);
        normalRl = (LinearLayout) view.findViewById(R.id.normal);
        wheelContainer = view.findViewById(R.id.whellviewcontainer);
        wheelViewYear = (WheelView) view.findViewById(R.id.wheel_view_wv_year);
        wheelViewMonth = (WheelView)view.findViewById(R.id.wheel_view_wv_month);
        wheelViewDay = (WheelView)view.findViewById(R.id.wheel_view_wv_day);
        wheelViewHour = (WheelView)view.findViewById(R.id.wheel_view_wv_hour);
        wheelViewMinute = (WheelView)view.findViewById(R.id.wheel_view_wv_minute);
        wheelViewSecond = (WheelView)view.findViewById(R.id.wheel_view_wv_second);
        foreverTv = (TextView)view.findViewById(R.id.forevertv);
        toWheelTv = (TextView)view.findViewById(R.id.towhellviewtv);
        cancelTv = (TextView) view.findViewById(R.id.cancel);
        wheelCancelTv = (TextView) view.findViewById(R.id.wheelcancel);
        wheelConfirmTV = (TextView) view.findViewById(R.id.wheelconfirm);
        for7Tv = (TextView) view.findViewById(R.id.for7);
        for1TV = (TextView) view.findViewById(R.id.for1);
        shadowcontainer = (LinearLayout) view.findViewById(R.id.shadowcontainer);
        showTV = (TextView) view.findViewById(R.id.time_end);
        // Both quick-choice labels come from one format string; only the day count differs.
        for7Tv.setText(activity.getString(R.string.type_days,7));
        for1TV.setText(activity.getString(R.string.type_days,1));
        // Each wheel starts at index 0 of its initial list, so the first selection read back is
        // the first item of each list.
        initWheelData();
        initListener();
        setContentView(view);
        setOrientation();
    }
    /**
     * Attaches this dialog as the click handler for every button and gives each wheel a listener.
     * A change at one level recomputes all levels below it.
     */
    private void initListener(){
        foreverTv.setOnClickListener(this);
        for7Tv.setOnClickListener(this);
        for1TV.setOnClickListener(this);
        toWheelTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
        wheelCancelTv.setOnClickListener(this);
        wheelConfirmTV.setOnClickListener(this);
        // Year changed: rebuilds months, then days, hours, minutes and seconds in that order. Each
        // list depends on the values already chosen above it.
        wheelViewYear.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                try {
                    int selectedYear = Integer.parseInt(item);
                    ArrayList<String> monthList = Common.buildMonth(selectedYear);
                    // Tries to keep the previously chosen month by finding its string in the new
                    // list. lastIndexOf returns -1 when that value is not in the new list.
                    wheelViewMonth.setItems(Common.buildMonth(selectedYear), monthList.lastIndexOf(wheelViewMonth.getSelectedItem()));
                    // Reads the month back after setItems, so the day list is built from whatever
                    // month the wheel now shows.
                    int selectedMonth = Integer.parseInt(wheelViewMonth.getSelectedItem());
                    ArrayList<String> dayList = Common.buildDay(selectedYear, selectedMonth);
                    wheelViewDay.setItems(dayList, dayList.lastIndexOf(wheelViewDay.getSelectedItem()));
                    int selectedDay = Integer.parseInt(wheelViewDay.getSelectedItem());
                    ArrayList<String> hourList = Common.buildHour(selectedYear, selectedMonth, selectedDay);
                    wheelViewHour.setItems(hourList, hourList.lastIndexOf(wheelViewHour.getSelectedItem()));
                    int selectedHour = Integer.parseInt(wheelViewHour.getSelectedItem());
                    ArrayList<String> minList = Common.buildMinute(selectedYear, selectedMonth, selectedDay, selectedHour);
                    wheelViewMinute.setItems(minList, minList.lastIndexOf(wheelViewMinute.getSelectedItem()));
                    int selectedMin = Integer.parseInt(wheelViewMinute.getSelectedItem());
                    ArrayList<String> secondList = Common.buildSecond(selectedYear, selectedMonth, selectedDay, selectedHour, selectedMin);
                    wheelViewSecond.setItems(secondList, secondList.lastIndexOf(wheelViewSecond.getSelectedItem()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // Called for its side effect of updating showTV; the returned millis are ignored
                // here.
                getSelectTimeStr();
            }
        });

        // Month changed: same cascade as for the year, starting with the day list.
        wheelViewMonth.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                try {
                    int selectedYear = Integer.parseInt(wheelViewYear.getSelectedItem());
                    int selectedMonth = Integer.parseInt(item);
                    ArrayList<String> dayList = Common.buildDay(selectedYear, selectedMonth);
                    wheelViewDay.setItems(dayList, dayList.lastIndexOf(wheelViewDay.getSelectedItem()));
                    int selectedDay = Integer.parseInt(wheelViewDay.getSelectedItem());
                    ArrayList<String> hourList = Common.buildHour(selectedYear, selectedMonth, selectedDay);
                    wheelViewHour.setItems(hourList, hourList.lastIndexOf(wheelViewHour.getSelectedItem()));
                    int selectedHour = Integer.parseInt(wheelViewHour.getSelectedItem());
                    ArrayList<String> minList = Common.buildMinute(selectedYear, selectedMonth, selectedDay, selectedHour);
                    wheelViewMinute.setItems(minList, minList.lastIndexOf(wheelViewMinute.getSelectedItem()));
                    int selectedMin = Integer.parseInt(wheelViewMinute.getSelectedItem());
                    ArrayList<String> secondList = Common.buildSecond(selectedYear, selectedMonth, selectedDay, selectedHour, selectedMin);
                    wheelViewSecond.setItems(secondList, secondList.lastIndexOf(wheelViewSecond.getSelectedItem()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                getSelectTimeStr();
            }
        });

        // Day changed: rebuilds hours, minutes and seconds from the current year, month and new
        // day.
        wheelViewDay.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                try {
                    int selectedYear = Integer.parseInt(wheelViewYear.getSelectedItem());
                    int selectedMonth = Integer.parseInt(wheelViewMonth.getSelectedItem());
                    int selectedDay = Integer.parseInt(item);
                    ArrayList<String> hourList = Common.buildHour(selectedYear, selectedMonth, selectedDay);
                    wheelViewHour.setItems(hourList, hourList.lastIndexOf(wheelViewHour.getSelectedItem()));
                    int selectedHour = Integer.parseInt(wheelViewHour.getSelectedItem());
                    ArrayList<String> minList = Common.buildMinute(selectedYear, selectedMonth, selectedDay, selectedHour);
                    wheelViewMinute.setItems(minList, minList.lastIndexOf(wheelViewMinute.getSelectedItem()));
                    int selectedMin = Integer.parseInt(wheelViewMinute.getSelectedItem());
                    ArrayList<String> secondList = Common.buildSecond(selectedYear, selectedMonth, selectedDay, selectedHour, selectedMin);
                    wheelViewSecond.setItems(secondList, secondList.lastIndexOf(wheelViewSecond.getSelectedItem()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                getSelectTimeStr();
            }
        });

        // Hour changed: rebuilds minutes and seconds.
        wheelViewHour.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                try {
                    int selectedYear = Integer.parseInt(wheelViewYear.getSelectedItem());
                    int selectedMonth = Integer.parseInt(wheelViewMonth.getSelectedItem());
                    int selectedDay = Integer.parseInt(wheelViewDay.getSelectedItem());
                    int selectedHour = Integer.parseInt(item);
                    ArrayList<String> minList = Common.buildMinute(selectedYear, selectedMonth, selectedDay, selectedHour);
                    wheelViewMinute.setItems(minList, minList.lastIndexOf(wheelViewMinute.getSelectedItem()));
                    int selectedMin = Integer.parseInt(wheelViewMinute.getSelectedItem());
                    ArrayList<String> secondList = Common.buildSecond(selectedYear, selectedMonth, selectedDay, selectedHour, selectedMin);
                    wheelViewSecond.setItems(secondList, secondList.lastIndexOf(wheelViewSecond.getSelectedItem()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                getSelectTimeStr();
            }
        });

        // Minute changed: only the second list depends on it.
        wheelViewMinute.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                try {
                    int selectedYear = Integer.parseInt(wheelViewYear.getSelectedItem());
                    int selectedMonth = Integer.parseInt(wheelViewMonth.getSelectedItem());
                    int selectedDay = Integer.parseInt(wheelViewDay.getSelectedItem());
                    int selectedHour = Integer.parseInt(wheelViewHour.getSelectedItem());
                    int selectedMin = Integer.parseInt(item);
                    ArrayList<String> secondList = Common.buildSecond(selectedYear, selectedMonth, selectedDay, selectedHour, selectedMin);
                    wheelViewSecond.setItems(secondList, secondList.lastIndexOf(wheelViewSecond.getSelectedItem()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                getSelectTimeStr();
            }
        });

        // Seconds have no dependent wheel, so only the remaining-time text is refreshed.
        wheelViewSecond.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                getSelectTimeStr();
            }
        });
    }

    /**
     * Stretches the window to full width, wraps its height to the content and pins it to the
     * bottom of the screen.
     */
    private void setOrientation(){
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setGravity( Gravity.BOTTOM);
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Dispatches on the clicked view's id. Quick choices report a time relative to the moment of
     * the click, and every branch except the wheel switch dismisses the dialog.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        int i = v.getId();
        // No end is reported as -1, the same sentinel setCurrentType checks for.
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
            // Posting defers the height read until the newly visible wheel has been measured; read
            // right away it could still be 0.
            wheelViewYear.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams layoutParams = shadowcontainer.getLayoutParams();
                    layoutParams.height = wheelViewYear.getHeight();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    shadowcontainer.setLayoutParams(layoutParams);
                }
            });
            return;

        } else if (i == R.id.cancel) {
            dismiss();

        } else if (i == R.id.wheelcancel) {
            dismiss();

        } else if (i == R.id.wheelconfirm) {
            long mills = getSelectTimeStr();
            if (onItemClick != null) {
                onItemClick.onItemClick(mills);
            }
            dismiss();

        }
    }
    /**
     * Year gets buildYear and every finer wheel its "Current" list. Until a wheel changes, the
     * lower lists do not come from the cascade in initListener.
     */
    private void initWheelData() {
        wheelViewYear.setItems(Common.buildYear(), 0);
        wheelViewMonth.setItems(Common.buildMonthCurrent(), 0);
        wheelViewDay.setItems(Common.buildDayCurrent(), 0);
        wheelViewHour.setItems(Common.buildHourCurrent(), 0);
        wheelViewMinute.setItems(Common.buildMinuteCurrent(), 0);
        wheelViewSecond.setItems(Common.buildSecondCurrent(), 0);
    }

    /**
     * Joins the six selections with "-" in year-month-day-hour-minute-second order, for example
     * "Y-M-D-h-m-s". Common.getDateyyyyMMdd2LongTime parses that string into epoch millis. The
     * result also updates the remaining-time text.
     */
    private long getSelectTimeStr() {
        String selectedYear = wheelViewYear.getSelectedItem();
        String selectedMonth = wheelViewMonth.getSelectedItem();
        String selectedDay = wheelViewDay.getSelectedItem();
        String selectedHour = wheelViewHour.getSelectedItem();
        String selectedMin = wheelViewMinute.getSelectedItem();
        String selectedSec = wheelViewSecond.getSelectedItem();
        StringBuffer sb = new StringBuffer();
        sb.append(selectedYear);
        sb.append("-");
        sb.append(selectedMonth);
        sb.append("-");
        sb.append(selectedDay);
        sb.append("-");
        sb.append(selectedHour);
        sb.append("-");
        sb.append(selectedMin);
        sb.append("-");
        sb.append(selectedSec);
        // The separator and field order above must match what this parser expects.
        long millis = Common.getDateyyyyMMdd2LongTime(sb.toString());

        // Passes the gap from now to the selection, so a past selection yields a negative
        // duration.
        calculateTime(millis -System.currentTimeMillis());
        return millis;
    }
    /**
     * Splits a duration into days, hours, minutes and seconds and omits any part that is zero or
     * less. For 90,061,000 ms: 1 day, remainder 3,661,000 gives 1 hour, 61,000 gives 1 minute,
     * 1,000 gives 1 second. A negative duration yields only non-positive parts, so the text gets
     * an empty string.
     */
    private void calculateTime(long millis) {
        int day = (int) (millis / ONEDAY_MILLS);
        StringBuffer stringBuffer = new StringBuffer();
        if (day > 0) {
            stringBuffer.append(day);
            stringBuffer.append(mActivity.getString(R.string.day_));
        }
        // Taking the remainder by the next larger unit first keeps each part in range: hours 0–23,
        // minutes and seconds 0–59.
        int hour = (int) (millis % ONEDAY_MILLS / ONEHOUR_MILLS);
        if (hour > 0) {
            stringBuffer.append(hour);
            stringBuffer.append(mActivity.getString(R.string.hour_));
        }
        int min = (int) (millis % ONEHOUR_MILLS / ONEMINUTE_MILLS);
        if (min > 0) {
            stringBuffer.append(min);
            stringBuffer.append(mActivity.getString(R.string.minute_));
        }
        int second = (int) (millis % ONEMINUTE_MILLS / 1000);
        if (second > 0) {
            stringBuffer.append(second);
            stringBuffer.append(mActivity.getString(R.string.second_));
        }
        // The assembled parts fill the single placeholder of the end-time string.
        showTV.setText(mActivity.getString(R.string.end_shareTime_, stringBuffer.toString()));
    }
    /**
     * Highlights the quick choice that matches a stored end time; -1 highlights the no-end option.
     * Any other value is turned into whole days from now, truncated.
     */
    public void setCurrentType(long readttime){
        if (readttime == -1) {
            foreverTv.setTextColor(ContextCompat.getColor(mActivity,R.color.blue_light));
            for7Tv.setTextColor(ContextCompat.getColor(mActivity,R.color.me_text_black));
            for1TV.setTextColor(ContextCompat.getColor(mActivity,R.color.me_text_black));
        } else {
            // Integer division truncates: 36 hours ahead gives 1 and highlights the one-day
            // choice, while 12 hours ahead gives 0 and falls to the last branch.
            int day = (int) ((readttime - System.currentTimeMillis()) / ONEDAY_MILLS);
            if (day > 0 && day <= 1) {
                for1TV.setTextColor(ContextCompat.getColor(mActivity,R.color.blue_light));
                for7Tv.setTextColor(ContextCompat.getColor(mActivity,R.color.me_text_black));
                foreverTv.setTextColor(ContextCompat.getColor(mActivity,R.color.me_text_black));
            } else if (day <= 7 && day > 1) {
                for7Tv.setTextColor(ContextCompat.getColor(mActivity,R.color.blue_light));
                for1TV.setTextColor(ContextCompat.getColor(mActivity,R.color.me_text_black));
                foreverTv.setTextColor(ContextCompat.getColor(mActivity,R.color.me_text_black));
            } else {
                foreverTv.setTextColor(ContextCompat.getColor(mActivity,R.color.me_text_black));
                for7Tv.setTextColor(ContextCompat.getColor(mActivity,R.color.me_text_black));
                for1TV.setTextColor(ContextCompat.getColor(mActivity,R.color.me_text_black));
            }
        }
    }
    /**
     * Optional receiver of the chosen time; every call site checks it for null.
     */
    private OnItemClick onItemClick;
    public void setOnItemClick(OnItemClick onItemClick){
        this.onItemClick = onItemClick;
    }
    /**
     * Receives either -1 for no end or an absolute epoch time in milliseconds.
     */
    public interface OnItemClick{
        public abstract void onItemClick(long mills);
    }
}
