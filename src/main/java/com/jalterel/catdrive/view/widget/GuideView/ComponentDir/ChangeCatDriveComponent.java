/*
 * Inflates changecatdrivelayout with no parent, holds no state, and always returns anchor code 4,
 * fit-position code 32 and zero offsets; every getView call builds a fresh view.
 */
package com.jalterel.catdrive.view.widget.GuideView.ComponentDir;

import android.view.LayoutInflater;
import android.view.View;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.view.widget.GuideView.Component;

public class ChangeCatDriveComponent implements Component {
    @Override
    public View getView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.changecatdrivelayout, null);
    }

    @Override
    public int getAnchor() {
        return 4;
    }

    @Override
    public int getFitPosition() {
        return 32;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }



}
