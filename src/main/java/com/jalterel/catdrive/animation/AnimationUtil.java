/*
 * Runs view animations through two builders, translate and fade, that both feed one runner, plus a
 * property animator for spinning. The six translate entry points differ only in which edge the
 * view moves from or to, measured in its own width or height: 1 or -1 is one full size away and 0
 * is its place. run applies one visibility rule for every slide and fade.
 */
package com.jalterel.catdrive.animation;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * Slide and fade helpers for the bars and panels of the viewers. Each translate method slides the
 * view by its own size and leaves it with the given visibility: showing ones set it at once,
 * hiding ones when the slide ends.
 */
public class AnimationUtil {
    /**
     * Length of every slide and fade, in milliseconds.
     */
    private static final long DURATION = 300;

    /**
     * Slides a top bar up out of sight.
     */
    public static void translateViewTop_Bottom2Top(Context context, View view, int visibility) {
        // Y goes from 0 to -1: from its place to one full height above it.
        translate(view, 0, 0, 0, -1, visibility);
    }

    /**
     * Slides a top bar down into sight.
     */
    public static void translateViewTop_Top2Bottom(Context context, View view, int visibility) {
        translate(view, 0, 0, -1, 0, visibility);
    }

    /**
     * Slides a bottom bar down out of sight.
     */
    public static void translateViewBottom_Top2Bottom(Context context, View view, int visibility) {
        // Y goes from 0 to 1: from its place to one full height below it.
        translate(view, 0, 0, 0, 1, visibility);
    }

    /**
     * Slides a bottom bar up into sight.
     */
    public static void translateViewBottom_Bottom2Top(Context context, View view, int visibility) {
        translate(view, 0, 0, 1, 0, visibility);
    }

    /**
     * Slides a right-hand panel out to the right.
     */
    public static void translateViewRight_Left2Right(Context context, View view, int visibility) {
        // X goes from 0 to 1: from its place to one full width to the right.
        translate(view, 0, 1, 0, 0, visibility);
    }

    /**
     * Slides a right-hand panel in from the right.
     */
    public static void translateViewRight_Right2Left(Context context, View view, int visibility) {
        translate(view, 1, 0, 0, 0, visibility);
    }

    /**
     * Fades a view out and leaves it GONE.
     */
    public static void alpha2Gone(Context context, View view) {
        fade(view, 1f, 0f, View.GONE);
    }

    /**
     * Makes a view VISIBLE and fades it in.
     */
    public static void alpha2Visible(Context context, View view) {
        fade(view, 0f, 1f, View.VISIBLE);
    }

    /**
     * Starts turning the view clockwise, one turn a second, until the returned animator is
     * cancelled.
     */
    public static ObjectAnimator rotateCW(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f);
        animator.setDuration(1000);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        // Linear, so the turn speed stays even and does not pause where each 0 to 360 repeat
        // begins.
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
        return animator;
    }

    private static void translate(View view, float fromX, float toX, float fromY, float toY, int visibility) {
        // RELATIVE_TO_SELF makes the values fractions of the view's own size, so a view 120 px
        // tall that moves to -1 ends 120 px above its place.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(DURATION);
        run(view, animation, visibility);
    }

    private static void fade(View view, float from, float to, int visibility) {
        AlphaAnimation animation = new AlphaAnimation(from, to);
        animation.setDuration(DURATION);
        run(view, animation, visibility);
    }

    private static void run(final View view, Animation animation, final int visibility) {
        // Stops any animation still running on the view, so the new one is not combined with an
        // earlier slide or fade.
        view.clearAnimation();
        // A view being shown is made visible at once so it can be seen for the whole slide or
        // fade. Any other visibility, such as GONE or INVISIBLE, is applied only when the
        // animation ends, so the view stays drawn while it leaves.
        if (visibility == View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        } else {
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Needed because view animations do not move the view itself: without it, a
                    // bar that slid out would reappear in place when the animation ends.
                    view.setVisibility(visibility);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
        view.startAnimation(animation);
    }
}
