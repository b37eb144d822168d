/*
 * Constants and accessors that each guide component supplies. Guide.show reads them once per
 * component, and MaskView.onLayout turns them into a position next to the target rect.
 */
package com.jalterel.catdrive.view.widget.GuideView;

import android.view.LayoutInflater;
import android.view.View;

/**
 * One view of a guide overlay, placed next to the highlighted target: getAnchor says on which
 * side (or over it), getFitPosition how it lines up along that side, and the offsets (dp) shift
 * it further.
 */
public interface Component {
    int FIT_START = 16;
    int FIT_END = 32;
    int FIT_CENTER = 48;

    int ANCHOR_LEFT = 1;
    int ANCHOR_TOP = 2;
    int ANCHOR_RIGHT = 3;
    int ANCHOR_BOTTOM = 4;
    /**
     * MaskView places this anchor, and any other unknown value, in its default branch, which fits
     * the view inside the target on both axes.
     */
    int ANCHOR_OVER = 5;

    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
