/*
 * Listens to pager scrolls and, on every scroll step, splits one lift between the two cards the
 * scroll runs between. The card being left loses elevation and scale in step with how far the
 * other card has come in. It registers itself as page-change listener on construction, and scaling
 * follows mScalingEnabled, set through enableScaling.
 */
package com.jalterel.catdrive.view.widget.viewpager;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;

/**
 * Lifts the card in focus while the pager scrolls: its elevation grows to MAX_ELEVATION_FACTOR
 * times the base and, with scaling on, it grows by a tenth while its neighbour shrinks back.
 */
public class ShadowTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {
    private final ViewPager mViewPager;
    private final CardAdapter mAdapter;
    /**
     * positionOffset of the previous scroll callback; a drop below it means the user is scrolling
     * left.
     */
    private float mLastOffset;
    private boolean mScalingEnabled;

    public ShadowTransformer(ViewPager viewPager, CardAdapter adapter) {
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        mAdapter = adapter;
    }

    public void enableScaling(boolean enable) {
        // With no pages there is no card to resize, so only the flag changes.
        CardView currentCard = mAdapter.getCount() > 0 ? mAdapter.getCardViewAt(mViewPager.getCurrentItem()) : null;
        if (currentCard != null) {
            // 1.1 is the scale onPageScrolled gives the focused card at realOffset 0, so turning
            // scaling on or off lands on the same value.
            float scale = enable ? 1.1f : 1f;
            currentCard.animate().scaleY(scale).scaleX(scale);
        }
        mScalingEnabled = enable;
    }

    @Override
    public void transformPage(View page, float position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int realCurrentPosition;
        int nextPosition;
        float baseElevation = mAdapter.getBaseElevation();
        float realOffset;
        boolean goingLeft = mLastOffset > positionOffset;

        // Scrolling left, the page in focus is the one to the right of position.
        if (goingLeft) {
            realCurrentPosition = position + 1;
            nextPosition = position;
            // positionOffset runs from 1 down to 0 when moving left, so this turns it into
            // progress toward position.
            realOffset = 1 - positionOffset;
        } else {
            nextPosition = position + 1;
            realCurrentPosition = position;
            realOffset = positionOffset;
        }

        // On the last page position + 1 has no card, so nothing is changed and mLastOffset is
        // kept.
        if (nextPosition > mAdapter.getCount() - 1 || realCurrentPosition > mAdapter.getCount() - 1) {
            return;
        }

        CardView currentCard = mAdapter.getCardViewAt(realCurrentPosition);
        if (currentCard != null) {
            if (mScalingEnabled) {
                currentCard.setScaleX((float) (1 + 0.1 * (1 - realOffset)));
                currentCard.setScaleY((float) (1 + 0.1 * (1 - realOffset)));
            }
            // Example: base 2 and realOffset 0.25 give 2 + 2*7*0.75 = 12.5 here and 5.5 on the
            // next card; at offset 0 the focused card reaches 16, eight times the base.
            currentCard.setCardElevation(baseElevation + baseElevation * (CardAdapter.MAX_ELEVATION_FACTOR - 1) * (1 - realOffset));
        }

        CardView nextCard = mAdapter.getCardViewAt(nextPosition);
        if (nextCard != null) {
            if (mScalingEnabled) {
                nextCard.setScaleX((float) (1 + 0.1 * realOffset));
                nextCard.setScaleY((float) (1 + 0.1 * realOffset));
            }
            nextCard.setCardElevation(baseElevation + baseElevation * (CardAdapter.MAX_ELEVATION_FACTOR - 1) * realOffset);
        }

        // Saved after both cards are set, for the direction test of the next call.
        mLastOffset = positionOffset;
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
