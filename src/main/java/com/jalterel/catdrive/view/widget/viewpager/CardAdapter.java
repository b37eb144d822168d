/*
 * Contract that ShadowTransformer reads: a base elevation, the card at each page, and the page
 * count, which bounds the positions it asks for.
 */
package com.jalterel.catdrive.view.widget.viewpager;

import android.support.v7.widget.CardView;

/**
 * Pager adapter of cards whose elevation ShadowTransformer raises on the page in focus.
 */
public interface CardAdapter {
    /**
     * The card in focus gets base elevation times this factor.
     */
    int MAX_ELEVATION_FACTOR = 8;

    float getBaseElevation();

    CardView getCardViewAt(int position);

    int getCount();
}
