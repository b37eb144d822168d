/*
 * Shows the backup-in-progress screen: the two shorter constructors chain to the three-argument
 * one, which inflates backupprocessing_layout into this layout and then calls initView.
 */
package com.jalterel.catdrive.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.jalterel.catdrive.R;

/**
 * 备份过中的展示View
 */

public class BackupProcessingLayout extends RelativeLayout {
    private  View rootView;
    public BackupProcessingLayout(Context context) {
        this(context,null);
    }

    public BackupProcessingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BackupProcessingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With a root given and attachToRoot true, inflate returns that root, so rootView is this
        // layout itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.backupprocessing_layout, this, true);
        initView();

    }

    private void initView() {

    }
}
