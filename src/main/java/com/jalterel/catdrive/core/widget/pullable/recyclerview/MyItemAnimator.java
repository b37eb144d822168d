package com.jalterel.catdrive.core.widget.pullable.recyclerview;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * The item animator the project's lists use; callers set its durations and whether changes
 * animate.
 */
public class MyItemAnimator extends DefaultItemAnimator {
}
