/*
 * Gesture-lock screen that wraps a LockPatternView and a status line and steps through
 * GestureStatus states as patterns are drawn. Setting a lock goes FirstChoice, then NeedToConfirm,
 * then a saved pattern. ResetChoice first checks the old pattern and then moves to FirstChoice,
 * and ChoiceConfirm only checks. The result reaches the host through GestureCallBack.onBack.
 * initData must run before drawing, because it registers the listener and sets the starting state.
 * A wrong attempt paints the pattern red and clears it after two seconds through a posted
 * runnable.
 */
package com.jalterel.catdrive.view.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalterel.catdrive.MyApplication;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.enums.GestureStatus;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.view.widget.gesture.LockPatternView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class GestureLayout extends LinearLayout implements
        LockPatternView.OnPatternListener {

    LockPatternView mLockPatternView;
    TextView mGestureStatusTV;
    private GestureStatus gestureStatus;
    /**
     * Counts down the attempts left after a wrong check (ResetChoiceError or ChoiceConfirmError);
     * both states share it, and its value is shown in their message.
     */
    private int MAX_GESTURE_ERROR_COUNT = 5;
    /**
     * A copy of the first pattern of at least four cells, compared against the second drawing in
     * NeedToConfirm.
     */
    protected List<LockPatternView.Cell> mChosenPattern = null;
    private GestureCallBack mGestureCallBack;

    public GestureLayout(Context context) {
        this(context, null);
    }

    public GestureLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundResource(R.color.white);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.gesture_layout, this, true);
        mLockPatternView = this.findViewById(R.id.mLockPatternView);
        mGestureStatusTV = this.findViewById(R.id.mGestureStatus);
        headLayout = this.findViewById(R.id.headlayout);
        mBackView = this.findViewById(R.id.app_back);
        mTitleName = this.findViewById(R.id.app_title);
        mTitleName = this.findViewById(R.id.app_title);

        mMore = this.findViewById(R.id.more);
        mMoreImage = this.findViewById(R.id.icon_more);
        mMoreBtn = (TextView) this.findViewById(R.id.moreBtn);


    }

    /**
     * After an error, onPatternDetected has already set gestureStatus back to the state the user
     * returns to. So this restores that state's prompt, for example FirstChoice's text after
     * ChoiceTooShort.
     */
    private Runnable mClearPatternRunnable = new Runnable() {
        public void run() {
            // clear the wrong pattern
            mLockPatternView.clearPattern();
            mGestureStatusTV.setText(getContext().getString(gestureStatus.textId));
        }
    };

    protected FrameLayout mMore;
    private ImageView mMoreImage;
    private TextView mTitleName;
    private ImageView mBackView;
    private RelativeLayout headLayout;
    private TextView mMoreBtn;

    protected void setTitle(int icon) {
        if (mTitleName != null) {
            mTitleName.setText(icon);
        }
    }

    protected void goneBackView() {
        if (mBackView != null) {
            mBackView.setVisibility(View.GONE);
        }
    }


    public void initData(GestureStatus gestureStatus, final Activity activity) {
        mLockPatternView.setOnPatternListener(this);
        // When the "GESTURE_LOCK_TRACK" preference is true, the drawn line is hidden.
        if (SPUtils.getBoolean("GESTURE_LOCK_TRACK", false)) {
            mLockPatternView.invisibleLine();
        }
        this.gestureStatus = gestureStatus;
        updateStatus(gestureStatus);
        // The verification screen hides its back view; the setting and update screens keep it.
        if (gestureStatus == GestureStatus.ChoiceConfirm) {
            setTitle(R.string.gesture_lock_check);
            this.goneBackView();
        } else if (gestureStatus == GestureStatus.FirstChoice) {
            setTitle(R.string.gesture_lock_setting);
        } else if (gestureStatus == GestureStatus.ResetChoice) {
            setTitle(R.string.gesture_lock_update);

        }
        // The listener is installed even when the back view is hidden, and it finishes the
        // activity passed to initData.
        mBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                activity.finish();

            }
        });
    }

    @Override
    public void onPatternStart() {
        // Cancels a pending clear so a pattern the user starts drawing is not wiped two seconds
        // later.
        mLockPatternView.removeCallbacks(mClearPatternRunnable);
        mGestureStatusTV.setText(R.string.gesture_lock_setting_3);
    }

    @Override
    public void onPatternCleared() {
        mLockPatternView.removeCallbacks(mClearPatternRunnable);
    }

    @Override
    public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {

    }

    @Override
    public void onPatternDetected(List<LockPatternView.Cell> pattern) {
        if (pattern == null)
            return;

        if (gestureStatus == GestureStatus.FirstChoice) {
            // A pattern under four cells is rejected; the state then returns to FirstChoice so the
            // next drawing counts as a first choice.
            if (pattern.size() < 4) {
                updateStatus(GestureStatus.ChoiceTooShort);
                gestureStatus = GestureStatus.FirstChoice;
            } else {
                mChosenPattern = new ArrayList<>(pattern);
                updateStatus(GestureStatus.NeedToConfirm);
            }
        } else if (gestureStatus == GestureStatus.NeedToConfirm) {
            // Compares the lists element by element. On a mismatch the state falls back to
            // FirstChoice, so the user must draw a new first pattern and not only repeat the
            // confirmation.
            if (mChosenPattern.equals(pattern)) {
                // Saves the pattern, marks the lock enabled in "GESTURE_LOCK", and reports
                // NeedToConfirm with canUse true.
                MyApplication.getInstance().getLockPatternUtils().saveLockPattern(pattern);
                mLockPatternView.removeCallbacks(mClearPatternRunnable);
                SPUtils.saveBoolean("GESTURE_LOCK", true);
                if (mGestureCallBack != null) {
                    mGestureCallBack.onBack(gestureStatus, true);
                }
            } else {
                updateStatus(GestureStatus.ConfirmWrong);
                gestureStatus = GestureStatus.FirstChoice;
            }

        } else if (gestureStatus == GestureStatus.ResetChoice) {

            // The old pattern must match before the flow moves to choosing a new one.
            if (MyApplication.getInstance().getLockPatternUtils().checkPattern(pattern)) {
                updateStatus(GestureStatus.FirstChoice);
            } else {
                updateStatus(GestureStatus.ResetChoiceError);
                gestureStatus = GestureStatus.ResetChoice;
            }

        } else if (gestureStatus == GestureStatus.ChoiceConfirm) {
            if (MyApplication.getInstance().getLockPatternUtils().checkPattern(pattern)) {
                if (mGestureCallBack != null) {
                    mGestureCallBack.onBack(gestureStatus, true);
                }
            } else {
                updateStatus(GestureStatus.ChoiceConfirmError);
                gestureStatus = GestureStatus.ChoiceConfirm;
            }

        }
    }

    /**
     * 更新状态
     *
     * @param gestureStatus 状态
     */
    private void updateStatus(GestureStatus gestureStatus) {
        // The field is set first, and onPatternDetected may overwrite it after this returns for
        // the error states.
        this.gestureStatus = gestureStatus;

        mGestureStatusTV.setText(getContext().getString(gestureStatus.textId));

        mLockPatternView.removeCallbacks(mClearPatternRunnable);

        switch (gestureStatus) {
            case FirstChoice:
                mLockPatternView.clearPattern();
                break;
            case NeedToConfirm:
                // Switches the view back to Correct mode so the red Wrong display of an earlier
                // error does not carry over.
                mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Correct);
                mLockPatternView.clearPattern();
                break;
            case ConfirmWrong:
            case ChoiceTooShort:
            case ResetChoiceError:
            case ChoiceConfirmError:
                mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
                postClearPatternRunnable();
                // Trace from 5: the first four errors show the count 5 to 2 using the state's own
                // string. The fifth, at count 1, shows gesture_lock_setting_error1. The sixth, at
                // count 0, shows that text again and sends onBack with false. Later errors go
                // negative and send no callback.
                if (GestureStatus.ChoiceConfirmError == gestureStatus || GestureStatus.ResetChoiceError == gestureStatus) {
                    if (MAX_GESTURE_ERROR_COUNT > 1) {
                        mGestureStatusTV.setText(getContext().getString(gestureStatus.textId, MAX_GESTURE_ERROR_COUNT));
                    } else {
                        mGestureStatusTV.setText(getContext().getString(R.string.gesture_lock_setting_error1));
                    }

                    if (MAX_GESTURE_ERROR_COUNT == 0) {
                        mLockPatternView.removeCallbacks(mClearPatternRunnable);
                        if (mGestureCallBack != null) {
                            mGestureCallBack.onBack(gestureStatus, false);
                        }
                    }
                    MAX_GESTURE_ERROR_COUNT -= 1;
                }
                break;
            case ResetChoice:
                mLockPatternView.clearPattern();
                break;
            default:
                break;
        }
    }

    private void postClearPatternRunnable() {
        mLockPatternView.removeCallbacks(mClearPatternRunnable);
        // The wrong pattern stays visible for 2000 milliseconds before mClearPatternRunnable
        // resets it.
        mLockPatternView.postDelayed(mClearPatternRunnable, 2000);
    }


    public void setGestureCallBack(GestureCallBack gestureCallBack) {
        this.mGestureCallBack = gestureCallBack;
    }


    /**
     * onBack receives true when a pattern is saved or verified, and false when the count of wrong
     * checks runs out.
     */
    public interface GestureCallBack {

        /**
         * call 状态 与是否可以重用
         *
         * @param gestureStatus
         * @param canUse
         */
        void onBack(GestureStatus gestureStatus, boolean canUse);
    }
}
