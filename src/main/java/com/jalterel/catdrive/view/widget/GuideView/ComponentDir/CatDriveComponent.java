/*
 * Builds a guide overlay piece from the guide_catdrive layout and moves its image sideways to a
 * pixel position given by the caller. The anchor and fit-position codes are fixed, and both
 * offsets are zero. The position is stored at construction and applied each time getView inflates
 * a new view.
 */
package com.jalterel.catdrive.view.widget.GuideView.ComponentDir;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.view.widget.GuideView.Component;

public class CatDriveComponent implements Component {
    private int offsetX;

    public CatDriveComponent(int offsetX) {
        this.offsetX = offsetX;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // The layout is inflated with no parent, so its root's XML layout attributes are not
        // applied here.
        View view = inflater.inflate(R.layout.guide_catdrive, null);
        ImageView catGuideImage = view.findViewById(R.id.catguideimg);
        // The image gets new wrap-content params, which replace any set on it in the layout XML.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The left margin places the image that many pixels left of offsetX. For example, offsetX
        // 300 minus a 40px resource gives 260. It goes negative when offsetX is smaller than the
        // resource.
        layoutParams.leftMargin = offsetX  - catGuideImage.getContext().getResources().getDimensionPixelOffset(R.dimen.catdriveguide_leftoffset);
        layoutParams.rightMargin = catGuideImage.getContext().getResources().getDimensionPixelOffset(R.dimen.catdriveguide_rightmargin);
        catGuideImage.setLayoutParams(layoutParams);
        return view;
    }

    @Override
    public int getAnchor() {
        return 2;
    }

    @Override
    public int getFitPosition() {
        return 16;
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
