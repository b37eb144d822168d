/*
 * Mutable holder of settings whose setters return this for chaining. createGuide hands this same
 * builder to the Guide, which reads the package-private fields when show() runs.
 */
package com.jalterel.catdrive.view.widget.GuideView;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the settings of a guide overlay: the target to highlight, the overlay's alpha
 * (0-255), whether the target is covered too, whether touches outside the target close it, and
 * the components to show.
 */
public class GuideBuilder {
    View mTargetView;
    /**
     * Given to the mask's black paint; the default of 255 makes the dimmed area fully opaque.
     */
    int mAlpha = 255;
    /**
     * False by default, so MaskView erases the target rect and the target shows through.
     */
    boolean mOverlayTarget;
    boolean mOutsideTouchable = true;
    /**
     * Kept in insertion order; Guide adds their views in that order, so later components are drawn
     * above earlier ones.
     */
    final List<Component> mComponents = new ArrayList<>();
    /**
     * Only one listener is held: a later call replaces it, and null turns the callbacks off.
     */
    OnVisibilityChangedListener mOnVisibilityChangedListener;

    public GuideBuilder setTargetView(View view) {
        mTargetView = view;
        return this;
    }

    public GuideBuilder setAlpha(int alpha) {
        mAlpha = alpha;
        return this;
    }

    public GuideBuilder setOverlayTarget(boolean overlayTarget) {
        mOverlayTarget = overlayTarget;
        return this;
    }

    /**
     * With true, touches outside the target dismiss the guide.
     */
    public GuideBuilder setOutsideTouchable(boolean outsideTouchable) {
        mOutsideTouchable = outsideTouchable;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        mComponents.add(component);
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        mOnVisibilityChangedListener = listener;
        return this;
    }

    public Guide createGuide() {
        return new Guide(this);
    }

    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }
}
