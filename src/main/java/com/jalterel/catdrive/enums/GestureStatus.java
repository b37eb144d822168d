/*
 * Pairs each step or error in setting a gesture lock with the string resource shown for it. The
 * resource is read through the public final textId field.
 */
package com.jalterel.catdrive.enums;

import com.jalterel.catdrive.R;

public enum GestureStatus {
    /**
     * 第一次选择
     */
    FirstChoice(R.string.gesture_lock_setting_1),
    /**
     * 手势密码设置过于简单
     */
    ChoiceTooShort(R.string.gesture_lock_setting_error_1),
    /**
     * 请确认解锁手势
     */
    NeedToConfirm(R.string.gesture_lock_setting_2),
    /**
     * 在确认解锁手势时,两次绘制密码不匹配
     */
    ConfirmWrong(R.string.gesture_lock_setting_error_2),
    ResetChoice(R.string.gesture_lock_setting_4),
    ChoiceConfirm(R.string.gesture_lock_setting_5),
    /**
     * Both error states share one message resource.
     */
    ChoiceConfirmError(R.string.gesture_lock_setting_error),
    ResetChoiceError(R.string.gesture_lock_setting_error);

    GestureStatus(int _textId) {
        this.textId = _textId;
    }

    public final int textId;
}
