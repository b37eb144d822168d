/*
 * Inflates guide_sharecircle with no parent and always returns anchor code 2, fit-position code 32
 * and zero offsets; it keeps no state, so each getView call yields an independent view.
 */
package com.jalterel.catdrive.view.widget.GuideView.ComponentDir;

import android.view.LayoutInflater;
import android.view.View;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.view.widget.GuideView.Component;

public class ShareCircleComponent implements Component {
    @Override
    public View getView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.guide_sharecircle, null);
    }

    @Override
    public int getAnchor() {
        return 2;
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
