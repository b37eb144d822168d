package com.jalterel.catdrive.camerareplay;

import android.support.annotation.IdRes;

/**
 * Resource IDs for the camera replay module, with one nested class per resource type, for the
 * ButterKnife annotations of its screens. Every field is a static final int set from a literal,
 * so it is a compile-time constant that can be used as an annotation argument. Within a class no
 * two values are equal.
 */
public final class R2 {
    public static final class id {
        @IdRes
        public static final int appLinear = 0x7f0b0001;

        @IdRes
        public static final int app_back = 0x7f0b0002;

        @IdRes
        public static final int app_title = 0x7f0b0003;

        @IdRes
        public static final int mCameraAddTV = 0x7f0b0004;

        @IdRes
        public static final int mCameraAddTips1TV = 0x7f0b0005;

        @IdRes
        public static final int mCameraAddTipsTV = 0x7f0b0006;

        @IdRes
        public static final int mCameraAddressLL = 0x7f0b0007;

        @IdRes
        public static final int mCameraNameET = 0x7f0b0008;

        @IdRes
        public static final int mCameraNameTV = 0x7f0b0009;

        @IdRes
        public static final int mPlayStatusIV = 0x7f0b000a;

        @IdRes
        public static final int mPlayStatusRL = 0x7f0b000b;

        @IdRes
        public static final int mSambaOpenTV = 0x7f0b000c;

        @IdRes
        public static final int mSambaStatusLL = 0x7f0b000d;

        @IdRes
        public static final int mVideoTimeDayTV = 0x7f0b000e;

        @IdRes
        public static final int mVideoTimeNextIV = 0x7f0b000f;

        @IdRes
        public static final int mVideoTimePreviousIV = 0x7f0b0010;
    }
}
